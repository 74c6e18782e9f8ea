/*
 * Stand-in for the Pangle SDK's splash ad; see TTAdSdk. Once its view is shown it ends after three
 * seconds, or at once on a tap (skip).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdSkip();

        void onAdTimeOver();
    }

    private final View mView;
    private AdInteractionListener mListener;
    private boolean mEnded;

    TTSplashAd(Context context) {
        mView = TTAdNative.plainView(context, "AD  Skip", 0xFFC62828);
        mView.setOnClickListener(v -> end(true));
        mView.postDelayed(() -> end(false), 3000);
    }

    public View getSplashView() {
        return mView;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        mListener = listener;
    }

    private void end(boolean skipped) {
        if (!mEnded) {
            mEnded = true;
            if (skipped) {
                mListener.onAdSkip();
            } else {
                mListener.onAdTimeOver();
            }
        }
    }
}
