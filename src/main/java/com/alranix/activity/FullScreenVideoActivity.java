/*
 * Keeps at most one preloaded full-screen video for a code id and plays it on request, reporting
 * through CommonCallBack. init stores the activity and code id and starts the first load. Each
 * show takes the ad out of mAd before playing it, and closing the ad starts the next load, so
 * getLoadStatus is true only between a finished load and the next show.
 */
package com.alranix.activity;

import android.app.Activity;
import android.util.Log;

import com.alranix.common.CommonCallBack;
import com.alranix.ttad.TTAdSdkManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/**
 * Full-screen video used as the interstitial. An ad is shown once, and the next one loads when it
 * closes.
 */
public class FullScreenVideoActivity {
    private Activity mActivity;
    private String mCodeId;
    /**
     * Set only by a successful load and cleared at show time; a load error leaves it as it was and
     * starts no retry.
     */
    private TTFullScreenVideoAd mAd;

    public void init(Activity activity, String codeId) {
        mActivity = activity;
        mCodeId = codeId;
        tryLoadAd();
    }

    public boolean getLoadStatus() {
        return mAd != null;
    }

    public void tryLoadAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(mCodeId).build();
        TTAdSdkManager.get().createAdNative(mActivity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("FullScreenVideoActivity", "load error " + code + " " + message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                mAd = ad;
            }
        });
    }

    /**
     * callSucess once the ad was shown and closed; with no ad ready, callFail and a new load.
     */
    public void showInteractionAd(final CommonCallBack callBack) {
        if (mAd == null) {
            callBack.callFail();
            tryLoadAd();
            return;
        }
        TTFullScreenVideoAd ad = mAd;
        // Cleared before showing, so a second call during playback fails and reloads instead of
        // replaying a spent ad.
        mAd = null;
        ad.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdClose() {
                // The game hears of success only here, after the close, and the refill starts only
                // after it.
                callBack.callSucess();
                tryLoadAd();
            }
        });
        ad.showFullScreenVideoAd(mActivity);
    }
}
