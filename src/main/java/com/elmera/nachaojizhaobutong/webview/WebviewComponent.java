/*
 * Hosts the game page in a full-screen WebView. onCreate wires the asset-intercepting client and
 * the JS bridge, which page scripts reach as "android", before loading GAME_URL. The view stays
 * hidden until the page calls showWebview through the bridge.
 */
package com.elmera.nachaojizhaobutong.webview;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

public class WebviewComponent extends Activity {
    //游戏服务器页面
    public static final String GAME_URL = "http://localhost:8080/index.html";

    private final WebviewJSToAndroid _webviewJSToAndroid = new WebviewJSToAndroid();
    private WebView _webview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebviewClientCustom client = new WebviewClientCustom();
        // The bridge gets the same client that is set on the WebView below, so the asset mappings
        // the page sends through the bridge apply to this view's requests.
        _webviewJSToAndroid.init(this, client, new WebviewAndroidToJS(), this);
        _webview = new WebView(this);
        // Page scripts can only call the "android" interface with JavaScript enabled.
        _webview.getSettings().setJavaScriptEnabled(true);
        _webview.setWebViewClient(client);
        _webview.addJavascriptInterface(_webviewJSToAndroid, "android");
        //页面调用showWebview后显示
        _webview.setVisibility(View.INVISIBLE);
        setContentView(_webview);
        _webview.loadUrl(GAME_URL);
    }

    @Override
    protected void onDestroy() {
        _webviewJSToAndroid.onDestroy();
        super.onDestroy();
    }

    public void showWebview() {
        _webview.setVisibility(View.VISIBLE);
    }

    public void reloadWebview() {
        _webview.reload();
    }
}
