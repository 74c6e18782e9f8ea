/*
 * Loads one express banner for a code id and keeps at most one loaded ad at a time. showBanner
 * attaches that ad's view to the activity's content, and hideBanner detaches it without destroying
 * the ad. init must run first, because each load and show uses the activity and code id it stores.
 */
package com.alranix.activity;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alranix.common.AppMacros;
import com.alranix.ttad.TTAdSdkManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

/**
 * Express banner over the game screen: at the bottom for AT_Banner_Bottom, else at the top.
 */
public class BannerExpressActivity {
    private Activity mActivity;
    private int mShapeType;
    private String mCodeId;
    /**
     * Null until a load succeeds and again after onDestroy; show and hide do nothing while it is
     * null.
     */
    private TTNativeExpressAd mBannerAd;

    public void init(Activity activity, int shapeType, String codeId) {
        mActivity = activity;
        mShapeType = shapeType;
        mCodeId = codeId;
        tryLoadAd();
    }

    public void tryLoadAd() {
        AdSlot adSlot = new AdSlot.Builder().setCodeId(mCodeId).build();
        TTAdSdkManager.get().createAdNative(mActivity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("BannerExpressActivity", "load error " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // An empty list keeps the current ad, so an empty refill does not drop a banner
                // already loaded.
                if (ads.isEmpty()) {
                    return;
                }
                // Destroys the previous ad before taking the new one, so only the newest is held.
                onDestroy();
                mBannerAd = ads.get(0);
            }
        });
    }

    public void showBanner() {
        if (mBannerAd == null) {
            return;
        }
        View view = mBannerAd.getExpressAdView();
        // Adding a view that already has a parent throws, so a repeated show while it is on screen
        // does nothing.
        if (view.getParent() == null) {
            int gravity = mShapeType == AppMacros.AT_Banner_Bottom ? Gravity.BOTTOM : Gravity.TOP;
            mActivity.addContentView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, gravity));
        }
    }

    public void hideBanner() {
        if (mBannerAd != null && mBannerAd.getExpressAdView().getParent() != null) {
            ((ViewGroup) mBannerAd.getExpressAdView().getParent()).removeView(mBannerAd.getExpressAdView());
        }
    }

    public void onDestroy() {
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
