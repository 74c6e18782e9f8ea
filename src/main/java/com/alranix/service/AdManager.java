/*
 * Backs the ad delegate in MyAdInterface with TTAdSdkManager, so the static ad calls in JniService
 * (load, check, show, close) end up here. The first getInstance call registers the singleton as
 * that delegate. Setup runs in three steps: initApplication configures the SDK and its splash
 * exit, initActivity hands over the activity and handler, and initData registers the placements
 * and builds the two completion callbacks. Interstitial and video shows record a click with
 * AFManager first. A view is recorded only when the SDK calls the success callback.
 */
package com.alranix.service;

import android.content.Context;
import android.content.Intent;

import com.alranix.base.BaseAppActivity;
import com.alranix.cinterface.MyAdInterface;
import com.alranix.common.AppMacros;
import com.alranix.common.CommonCallBack;
import com.alranix.crushSaga.AppActivity;
import com.alranix.ttad.CallBackActivity;
import com.alranix.ttad.TTAdSdkManager;
import com.alranix.util.AppInfoUtil;
import com.alranix.utils.WeakHandler;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AdManager extends MyAdInterface{

    private static AdManager instance;
    private Cocos2dxActivity mAppActivity;
    private CommonCallBack mICallBack;
    private CommonCallBack mVCallBack;

    /**
     * Until this runs once, MyAdInterface.getDelegate() has no AdManager behind it, and
     * JniService's ad calls fall back to doing nothing or returning false.
     */
    public static AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
            instance.setDelegate(instance);
        }
        return instance;
    }

    public void initApplication(Context context) {
        TTAdSdkManager.SplashId = "887294189";
        // The callback starts AppActivity from whatever Context the SDK passes when the splash
        // finishes.
        TTAdSdkManager.getInstance().initApplication(context, "YOUR_TT_APP_ID", "缤纷消砖块", AppInfoUtil.m_channelId, new CallBackActivity() {
            @Override
            public void goToMainActivity(Context context) {
                context.startActivity(new Intent(context, AppActivity.class));
            }
        });
    }

    public void initActivity(BaseAppActivity activity, WeakHandler handler) {
        mAppActivity = activity;
        TTAdSdkManager.getInstance().initActivity(mAppActivity, handler);
    }

    /**
     * The callbacks are created here, so initData must run before any interstitial or video is
     * shown; otherwise those shows get null callbacks.
     */
    public void initData() {
        TTAdSdkManager.getInstance().initBanner(AppMacros.AT_Banner_Bottom, "933890671");
        TTAdSdkManager.getInstance().initInteraction("933890461");
        TTAdSdkManager.getInstance().initRewardVideo("933890336");
        mICallBack = new CommonCallBack() {
            @Override
            public void callSucess() {
                AFManager.getInstance().trackEventAdView(AppMacros.AT_Interstitial);
            }

            @Override
            public void callFail() {

            }
        };
        mVCallBack = new CommonCallBack() {
            @Override
            public void callSucess() {
                AFManager.getInstance().trackEventAdView(AppMacros.AT_RewardVideo);
            }

            @Override
            public void callFail() {

            }
        };
    }

    @Override
    public void onLoadAD(String id, int type) {
        // The placement id is ignored; the SDK chooses what to load from the type alone.
        TTAdSdkManager.getInstance().tryLoadAd(type);
    }

    @Override
    public boolean checkAD(int type) {
        return TTAdSdkManager.getInstance().getLoadStatus(type);
    }

    @Override
    public boolean getIsLoadedBanner() {
        // This is constant, so JniService.getADStatus reports false for banners even when one is
        // showing.
        return false;
    }

    @Override
    public void playBanner(String id, int type) {
        // Both arguments are ignored; the SDK shows the single banner registered in initData at
        // the bottom position.
        TTAdSdkManager.getInstance().showBanner();
    }

    @Override
    public void removeBannerAtADType(int type) {
        // This hides the banner for any type, including AT_Banner_Top.
        TTAdSdkManager.getInstance().hideBanner();
    }

    @Override
    public void playInterstitialAd(String id) {
        // The click is logged before the show request, so it is counted even if the SDK never
        // displays the ad.
        AFManager.getInstance().trackEventAdClick(AppMacros.AT_Interstitial);
        TTAdSdkManager.getInstance().showInteraction(mICallBack);
    }

    @Override
    public void playVideo(String id) {
        AFManager.getInstance().trackEventAdClick(AppMacros.AT_RewardVideo);
        TTAdSdkManager.getInstance().showRewardVideo(mVCallBack);
    }

    public void showSplashActivity() {
        TTAdSdkManager.getInstance().showSplashActivity();
    }

    public boolean HasLoaded() {
        return TTAdSdkManager.getInstance().HasLoaded();
    }

    public void removeSplash() {
        TTAdSdkManager.getInstance().removeSplash();
    }

}
