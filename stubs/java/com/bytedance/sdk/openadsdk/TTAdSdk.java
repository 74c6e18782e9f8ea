/*
 * Plain stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), an ad service that is not
 * rebuilt here. It holds only the members that the project calls. There is no network: every load
 * with a code id succeeds on the main thread with an ad that shows a plain view and calls its
 * listeners as a shown ad does; a load without a code id fails.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.util.Log;

public class TTAdSdk {
    private static TTAdManager sAdManager;

    public static void init(Context context, TTAdConfig config) {
        Log.i("TTAdSdk", "init " + config.appId + " " + config.appName);
        sAdManager = new TTAdManager();
    }

    /** Null until init. */
    public static TTAdManager getAdManager() {
        return sAdManager;
    }
}
