/*
 * Lets JavaScript in the WebView call into Android through @JavascriptInterface methods. init must
 * run first to store the activity, WebView client, JS callback object and WebView component, and
 * onDestroy clears them again. The page's calls go to the WebView client (asset URL lists), the
 * custom WebView component (show or reload, posted to the UI thread), the consent manager, the ad
 * manager singleton, or an external app through an ACTION_VIEW intent.
 */
package com.elmera.nachaojizhaobutong.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JavascriptInterface;

import com.safedk.android.utils.Logger;
import com.elmera.nachaojizhaobutong.admob.CmpManager;
import com.elmera.nachaojizhaobutong.admob.MainAdmobManager;

public class WebviewJSToAndroid {
    /**
     * Set by init and nulled by onDestroy; every bridge method that uses these needs init to have
     * run first.
     */
    private Activity _activity;
    private WebviewClientCustom _webviewClientCustom;
    private WebviewAndroidToJS _webviewAndroidToJS;
    private WebviewComponent _component;

    private boolean _isInitData = false;

    /**
     * Makes initPayments act only on its first call; later calls return early.
     */
    private boolean _isInitPayment = false;

    public WebviewJSToAndroid() {

    }

    /**
     * Must be called before the page can invoke the bridge, since the callbacks below read these
     * fields directly.
     */
    public void init(Activity activity, WebviewClientCustom webviewClientCustom, WebviewAndroidToJS webviewAndroidToJS, WebviewComponent component) {
        _activity = activity;
        _webviewClientCustom = webviewClientCustom;
        _webviewAndroidToJS = webviewAndroidToJS;
        _component = component;
    }

    /**
     * Drops every reference so the bridge no longer holds the activity or the WebView objects.
     */
    public void onDestroy() {
        _activity = null;
        _webviewClientCustom = null;
        _webviewAndroidToJS = null;
        _component = null;
    }

    //初始化js url数据
    @JavascriptInterface
    public void initWebviewData(String[] nativeAssetStringStartList, String[] nativeAssetLocalUrlList, String[] notNativeAssetStringStartList) {
        // Bridge methods run on a WebView background thread, not the UI thread; this one touches
        // no views and calls the client's setters directly with the arrays unchanged.
        _webviewClientCustom.setLocalAssetStartStrList(nativeAssetStringStartList);
        _webviewClientCustom.setLocalAssetLocalUrlList(nativeAssetLocalUrlList);
        _webviewClientCustom.setNotLocalAssetStartStrList(notNativeAssetStringStartList);
    }

    //显示webview
    @JavascriptInterface
    public void showWebview() {
        // Component work is posted to the UI thread because view calls from the bridge thread are
        // not allowed.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //自定义webview组件显示
                _component.showWebview();
            }
        });
    }

    @JavascriptInterface
    public void login() {

    }

    @JavascriptInterface
    public void logout() {

    }

    @JavascriptInterface
    public void showPrivacyOptionsForm() {
        // Posted to the UI thread so the consent form is shown from the main thread.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CmpManager.getInstance().showPrivacyOptionsForm();
            }
        });
    }

    //初始化支付数据
    @JavascriptInterface
    public void initPayments(String[] productIdsArray) {
        // A second call, whatever its product IDs, returns here without changing anything.
        if (_isInitPayment) {
            return;
        }
        _isInitPayment = true;

    }

    @JavascriptInterface
    public void payOrder(long amount,
                         String orderType,
                         String orderId,
                         int areaId,
                         int vipLevel,
                         String roleId,
                         String roleName) {

    }

    //更新角色数据
    @JavascriptInterface
    public void updateRoleInfoWith(long accountId,
                                   String role,
                                   String zone,
                                   int level,
                                   int gold,
                                   int power) {

    }

    //显示浮球
    @JavascriptInterface
    public void showFloatBall() {
    }

    //隐藏浮球
    @JavascriptInterface
    public void hideFloatBall() {
    }

    //重新加载webview
    @JavascriptInterface
    public void reloadWebview() {
        // Reload is posted to the UI thread for the same reason as showWebview.
        _activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //自定义webview组件重新加载
                _component.reloadWebview();
            }
        });
    }

    //打开网页
    @JavascriptInterface
    public void openUrl(String url) {
        // ACTION_VIEW lets the system choose the handling app, such as a browser for an http link.
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // If no installed app can handle the URI, the exception is caught and the call does
        // nothing.
        try {
            safedk_Activity_startActivity(_activity, intent);
        } catch (ActivityNotFoundException e) {
        }
    }

    //显示banner广告
    @JavascriptInterface
    public void showBanner() {
        // The ad calls go straight from the bridge thread to the ad manager singleton, with no
        // runOnUiThread.
        MainAdmobManager.getInstance().showBanner();
    }

    //隐藏banner广告
    @JavascriptInterface
    public void hideBanner() {
        MainAdmobManager.getInstance().hideBanner();
    }

    //显示插屏广告
    @JavascriptInterface
    public void showInterstitial() {
        MainAdmobManager.getInstance().showInterstitial();
    }

    //显示激励广告
    @JavascriptInterface
    public void showRewarded() {
        // The page's rewarded call maps to the manager's showRewardedVideo.
        MainAdmobManager.getInstance().showRewardedVideo();
    }

    //SafeDK 包装的 startActivity 调用，intent 为空时不启动
    public static void safedk_Activity_startActivity(Activity activity, Intent intent) {
        // Logs before the null check, so a null intent still writes a log line.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        // Only the intent is checked for null here; the activity is used as given.
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
