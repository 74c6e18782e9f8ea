/*
 * Sends app attribution events through AppsFlyer. initApplication starts the library for the app.
 * initActivity stores the activity that reportTrackSession and both ad events pass on, so it must
 * run before them.
 */
package com.alranix.service;

import android.app.Activity;
import android.app.Application;

import com.appsflyer.AFInAppEventParameterName;
import com.appsflyer.AFInAppEventType;
import com.appsflyer.AppsFlyerLib;

import java.util.HashMap;
import java.util.Map;

/**
 * AppsFlyer attribution: the session and the ad clicks and views, each carrying the ad type
 * (3 interstitial, 4 reward video).
 */
public class AFManager {
    private static final String AF_DEV_KEY = "YOUR_APPSFLYER_DEV_KEY";
    private static AFManager instance;
    private Activity mActivity;

    public static AFManager getInstance() {
        if (instance == null) {
            instance = new AFManager();
        }
        return instance;
    }

    public void initApplication(Application application) {
        AppsFlyerLib.getInstance().init(AF_DEV_KEY, null, application);
        AppsFlyerLib.getInstance().start(application);
    }

    public void initActivity(Activity activity) {
        mActivity = activity;
    }

    public void reportTrackSession() {
        // AnalyticsTest sees exactly one logSession per activity resume.
        AppsFlyerLib.getInstance().logSession(mActivity);
    }

    public void trackEventAdClick(int type) {
        trackAdEvent(AFInAppEventType.AD_CLICK, type);
    }

    public void trackEventAdView(int type) {
        trackAdEvent(AFInAppEventType.AD_VIEW, type);
    }

    /**
     * Each event carries a one-entry map holding the ad type under the ad-type parameter; AdsTest
     * sees an interstitial click as af_ad_click {af_adrev_ad_type=3}.
     */
    private void trackAdEvent(String event, int type) {
        Map<String, Object> values = new HashMap<String, Object>();
        values.put(AFInAppEventParameterName.AD_REVENUE_AD_TYPE, type);
        AppsFlyerLib.getInstance().logEvent(mActivity, event, values);
    }
}
