/*
 * Robolectric tests that call the bridge the way the page's JavaScript would and check the effect
 * on the activity. setUp builds the activity, takes the WebView as the content view's only child,
 * and fetches the bridge registered as "android". The tests cover the hidden-then-shown start,
 * asset interception, opening links, and passing ad and consent calls on; the stub managers make
 * those calls visible as log lines.
 */
package com.elmera.nachaojizhaobutong.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class WebviewComponentTest {
    private WebviewComponent _activity;
    private WebView _webview;
    private WebviewJSToAndroid _bridge;

    @Before
    public void setUp() {
        _activity = Robolectric.setupActivity(WebviewComponent.class);
        // setContentView makes the WebView the first child of android.R.id.content.
        _webview = (WebView) ((ViewGroup) _activity.findViewById(android.R.id.content)).getChildAt(0);
        _bridge = (WebviewJSToAndroid) shadowOf(_webview).getJavascriptInterface("android");
    }

    @Test
    public void startThenShowAndReload() {
        assertEquals(WebviewComponent.GAME_URL, shadowOf(_webview).getLastLoadedUrl());
        assertEquals(View.INVISIBLE, _webview.getVisibility());
        _bridge.showWebview();
        _bridge.reloadWebview();
        assertEquals(View.VISIBLE, _webview.getVisibility());
        assertEquals(1, shadowOf(_webview).getReloadInvocations());
    }

    @Test
    public void servesMappedAssetsOnly() {
        _bridge.initWebviewData(new String[]{"https://game/img/"}, new String[]{"images/"},
                new String[]{"https://game/img/clock"});
        WebviewClientCustom client = (WebviewClientCustom) shadowOf(_webview).getWebViewClient();
        // This URL maps to "images/android-logo-mask.png", so that file must be in the test
        // assets; the ".png" name gives "image/png".
        assertEquals("image/png", client.shouldInterceptRequest(_webview, "https://game/img/android-logo-mask.png").getMimeType());
        // clock_font.png matches both lists, and the exclusion prefix wins, so the request goes to
        // the network.
        assertNull(client.shouldInterceptRequest(_webview, "https://game/img/clock_font.png"));
        // The URL is mapped, but opening the absent asset throws IOException, which yields null.
        assertNull(client.shouldInterceptRequest(_webview, "https://game/img/missing.png"));
    }

    @Test
    public void openUrlStartsView() {
        _bridge.openUrl("https://example.com/");
        Intent intent = shadowOf(_activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://example.com/", intent.getDataString());
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the empty-URL call passes only if the bridge keeps that
        // from escaping.
        shadowOf(_activity.getApplication()).checkActivities(true);
        _bridge.openUrl("");
    }

    @Test
    public void adsAndPrivacyReachManagers() {
        _bridge.showBanner();
        _bridge.hideBanner();
        _bridge.showInterstitial();
        _bridge.showRewarded();
        _bridge.showPrivacyOptionsForm();
        // Each of the four ad calls must reach the manager exactly once, and each stub method logs
        // one line under its tag.
        assertEquals(4, ShadowLog.getLogsForTag("MainAdmobManager").size());
        assertEquals(1, ShadowLog.getLogsForTag("CmpManager").size());
    }
}
