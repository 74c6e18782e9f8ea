/*
 * Loads one splash ad, lays its view full-screen over the activity's content and reports the end
 * through a WeakHandler. A load error, a skip and a time-over each send MSG_SPLASH_END.
 * removeSplash sets mRemoved, which onSplashAdLoad checks before adding anything.
 */
package com.alranix.activity;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.alranix.ttad.TTAdSdkManager;
import com.alranix.utils.WeakHandler;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;

/**
 * Splash ad laid over the activity's screen. It takes itself off when the ad ends and then sends
 * MSG_SPLASH_END to the handler, the same message as AppActivity's splash timeout; once removed, a late
 * load is not shown.
 */
public class TTAdSplash {
    public static final int MSG_SPLASH_END = 1;
    private View mSplashView;
    /**
     * Set only when an ad is about to be added to the screen, so a load that comes after removal
     * leaves it false.
     */
    private boolean mHasLoaded;
    private boolean mRemoved;

    /**
     * An empty codeId means TTAdSdkManager.SplashId.
     */
    public void init(final Activity activity, String codeId, final WeakHandler handler) {
        // codeId must not be null, since isEmpty is called on it.
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId.isEmpty() ? TTAdSdkManager.SplashId : codeId).build();
        TTAdSdkManager.get().createAdNative(activity).loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("TTAdSplash", "load error " + code + " " + message);
                // The end is sent on an error too, so the host is not left waiting on a failed
                // load.
                handler.sendEmptyMessage(MSG_SPLASH_END);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                if (mRemoved) {
                    return;
                }
                mHasLoaded = true;
                mSplashView = ad.getSplashView();
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdSkip() {
                        removeSplash();
                        handler.sendEmptyMessage(MSG_SPLASH_END);
                    }

                    @Override
                    public void onAdTimeOver() {
                        // Time-over is handled exactly like a skip: the view is removed, then the
                        // end is sent.
                        onAdSkip();
                    }
                });
                activity.addContentView(mSplashView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    public boolean HasLoaded() {
        return mHasLoaded;
    }

    public void removeSplash() {
        // Set before the view check, so removal also blocks an ad whose load is still pending,
        // when mSplashView is still null.
        mRemoved = true;
        if (mSplashView != null && mSplashView.getParent() != null) {
            ((ViewGroup) mSplashView.getParent()).removeView(mSplashView);
        }
    }
}
