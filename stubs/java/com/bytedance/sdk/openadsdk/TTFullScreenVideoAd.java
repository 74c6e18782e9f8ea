/* Stand-in for the Pangle SDK's full-screen video ad; see TTAdSdk. A tap on it closes it. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    private FullScreenVideoAdInteractionListener mListener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        mListener = listener;
    }

    public void showFullScreenVideoAd(Activity activity) {
        TTAdNative.showOver(activity, "AD  ✕", 0xFF6A1B9A, () -> mListener.onAdClose());
        mListener.onAdShow();
    }
}
