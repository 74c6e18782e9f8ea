/* Stand-in for the Pangle SDK's reward video ad; see TTAdSdk. A tap on it ends the video, verifies the reward and closes it. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onRewardVerify(boolean rewardVerify);

        void onAdClose();
    }

    private RewardAdInteractionListener mListener;

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        TTAdNative.showOver(activity, "AD  ✕", 0xFF2E7D32, () -> {
            mListener.onRewardVerify(true);
            mListener.onAdClose();
        });
        mListener.onAdShow();
    }
}
