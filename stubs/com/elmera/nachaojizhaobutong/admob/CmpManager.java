// Stand-in for the UMP consent manager (UMP is served by no registry): logs each call.
package com.elmera.nachaojizhaobutong.admob;

import android.util.Log;

public class CmpManager {
    public static CmpManager getInstance() {
        return new CmpManager();
    }

    public void showPrivacyOptionsForm() {
        Log.d("CmpManager", "showPrivacyOptionsForm");
    }
}
