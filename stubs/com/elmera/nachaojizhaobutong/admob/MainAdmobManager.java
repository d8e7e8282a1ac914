// Stand-in for the AdMob manager (AdMob is served by no registry): logs each call.
package com.elmera.nachaojizhaobutong.admob;

import android.util.Log;

public class MainAdmobManager {
    private static final String TAG = "MainAdmobManager";

    public static MainAdmobManager getInstance() {
        return new MainAdmobManager();
    }

    public void showBanner() {
        Log.d(TAG, "showBanner");
    }

    public void hideBanner() {
        Log.d(TAG, "hideBanner");
    }

    public void showInterstitial() {
        Log.d(TAG, "showInterstitial");
    }

    public void showRewardedVideo() {
        Log.d(TAG, "showRewardedVideo");
    }
}
