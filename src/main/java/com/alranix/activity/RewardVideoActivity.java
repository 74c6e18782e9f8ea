/*
 * Keeps at most one preloaded reward video for a code id and plays it on request. init stores the
 * activity and code id and starts the first load. A show takes the ad out of mAd and plays it, and
 * the close starts the next load. The game's callback depends on the reward verification, not on
 * the close.
 */
package com.alranix.activity;

import android.app.Activity;
import android.util.Log;

import com.alranix.common.CommonCallBack;
import com.alranix.ttad.TTAdSdkManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * Reward video. An ad is shown once, and the next one loads when it closes.
 */
public class RewardVideoActivity {
    private Activity mActivity;
    private String mCodeId;
    /**
     * Null until a load succeeds and again from the moment the ad is shown, which getLoadStatus
     * reports.
     */
    private TTRewardVideoAd mAd;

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
        TTAdSdkManager.get().createAdNative(mActivity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("RewardVideoActivity", "load error " + code + " " + message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mAd = ad;
            }
        });
    }

    /**
     * callSucess once the reward is verified; with no ad ready, callFail and a new load.
     */
    public void showRewardVideo(final CommonCallBack callBack) {
        if (mAd == null) {
            callBack.callFail();
            tryLoadAd();
            return;
        }
        TTRewardVideoAd ad = mAd;
        // Cleared before showing, so a second request during playback fails and loads afresh
        // rather than reusing this ad.
        mAd = null;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                // A false verification calls nothing at all, neither callSucess nor callFail.
                if (rewardVerify) {
                    callBack.callSucess();
                }
            }

            @Override
            public void onAdClose() {
                // Closing only reloads; the result was already given, or withheld, in
                // onRewardVerify.
                tryLoadAd();
            }
        });
        ad.showRewardVideoAd(mActivity);
    }
}
