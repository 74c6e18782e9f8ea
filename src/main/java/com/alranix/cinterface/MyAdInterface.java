/*
 * Base ad-integration class whose ad methods do nothing or return false, plus a static holder for
 * the single delegate. A subclass instance registers through setDelegate, and callers fetch it
 * with getDelegate. getDelegate returns null until registration, so every caller null-checks. The
 * false defaults of isInterstitial and isShowAds let BaseAppActivity count an onStop as a real
 * background move.
 */
package com.alranix.cinterface;

import android.app.Application;

import com.alranix.base.BaseAppActivity;

public class MyAdInterface {
    public MyAdInterface() {
    }

    static MyAdInterface m_delegate;

    /**
     * This instance method writes the static field, so any instance replaces the delegate for
     * every caller.
     */
    public void setDelegate(MyAdInterface myDelegate) {
        m_delegate = myDelegate;
    }

    public static MyAdInterface getDelegate() {
        return m_delegate;
    }

    public boolean checkAD(int type) {
        return false;
    }

    public void initActivity(BaseAppActivity activity) {
    }

    public void initAd(BaseAppActivity mAppActivity, boolean showGuanggao) {

    }

    public boolean getIsLoadedBanner() {
        return false;
    }

    public void playVideo(String openReward) {}
	public void playVideo(int type, String openReward) {}
	public void playBanner(String id, int positionType) {}
    public void removeBannerAtADType(int type) {}
    public void playInterstitialAd(String id) {}
    public void onLoadAD(String id, int type) {}

    public void onDestroy() {}

    public void onResume() {}

    public void onPause(){}

    public boolean isInterstitial() { return false; }
    public boolean isShowAds() { return false; }

    public void initAtApplication(Application application) {

    }

    public void initFacebookAd(BaseAppActivity activity) {

    }

}
