/*
 * Serves page requests from the app's bundled assets instead of the network. Three prefix lists,
 * set through the setters, decide what happens to each URL. A URL matching any "not local" prefix
 * always goes to the network. Otherwise the first matching local prefix is swapped for the asset
 * folder at the same index, and that asset is returned with a MIME type guessed from its file
 * name. Anything unmatched or unreadable returns null, and the WebView then loads it normally.
 */
package com.elmera.nachaojizhaobutong.webview;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.IOException;
import java.net.URLConnection;

//本地资源拦截
public class WebviewClientCustom extends WebViewClient {
    private String[] _localAssetStartStrList = {};
    private String[] _localAssetLocalUrlList = {};
    private String[] _notLocalAssetStartStrList = {};

    public void setLocalAssetStartStrList(String[] list) {
        _localAssetStartStrList = list;
    }

    public void setLocalAssetLocalUrlList(String[] list) {
        _localAssetLocalUrlList = list;
    }

    public void setNotLocalAssetStartStrList(String[] list) {
        _notLocalAssetStartStrList = list;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        //非本地资源走网络
        for (String start : _notLocalAssetStartStrList) {
            if (url.startsWith(start)) {
                return null;
            }
        }
        for (int i = 0; i < _localAssetStartStrList.length; i++) {
            String start = _localAssetStartStrList[i];
            if (url.startsWith(start)) {
                String path = _localAssetLocalUrlList[i] + url.substring(start.length());
                try {
                    return new WebResourceResponse(URLConnection.guessContentTypeFromName(path), null,
                            view.getContext().getAssets().open(path));
                } catch (IOException e) {
                    return null;
                }
            }
        }
        return null;
    }
}
