/*
 * Fronts the ad SDK for a Cocos2d-x game through one shared instance. initApplication configures
 * and starts TTAdSdk and keeps the callback used to open the main screen; initActivity stores the
 * game activity and starts the splash ad. The init methods for banner, interstitial and reward
 * video each build a wrapper bound to that stored activity, so initActivity must run first. Show,
 * load and status calls then pick the wrapper by the AppMacros ad type.
 */
package com.alranix.ttad;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.alranix.activity.BannerExpressActivity;
import com.alranix.activity.FullScreenVideoActivity;
import com.alranix.activity.RewardVideoActivity;
import com.alranix.activity.SplashActivity;
import com.alranix.activity.TTAdSplash;
import com.alranix.common.AppMacros;
import com.alranix.common.CommonCallBack;
import com.alranix.utils.WeakHandler;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TTAdSdkManager {

    private TTAdManager mTTAdManager;
    private TTAdNative mTTAdNative;
    /**
     * Bound to the main looper, so posted work runs on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private static TTAdSdkManager instance = null;



    private BannerExpressActivity m_banner;
    private FullScreenVideoActivity mFullScreenVideoActivity;
    private TTAdSplash mTTAdSplash;
    public static String SplashId = "";

    private RewardVideoActivity m_rewardVideo;
    private Cocos2dxActivity mAppActivity;
    private CallBackActivity mCallBackActivity;

    public static TTAdSdkManager getInstance(){
        if (instance == null) {
            instance = new TTAdSdkManager();
        }
        return instance;
    }


    /**
     * Must run before get(), since mTTAdManager is only assigned here; the callback may be null,
     * in which case goToMainActivity does nothing.
     */
    public void initApplication(Context context, String appID, String appName, String channel,CallBackActivity callBackActivity) {
        mCallBackActivity = callBackActivity;
        //使用SDK之前必须初始化
        TTAdSdk.init(context,new TTAdConfig.Builder()
                .appId(appID)
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(appName)
                .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(true) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI,TTAdConstant.NETWORK_STATE_3G) //允许直接下载的网络状态集合
                .supportMultiProcess(false) //是否支持多进程，true支持
                .build());
        //获取TTAdManager对象
        mTTAdManager = TTAdSdk.getAdManager();
    }


    public void initActivity(Cocos2dxActivity appActivity,WeakHandler handler) {

        mAppActivity = appActivity;
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        },500);
        // Each call builds a new splash wrapper that replaces any earlier one, and HasLoaded and
        // removeSplash act on this latest one.
        mTTAdSplash = new TTAdSplash();
        mTTAdSplash.init(mAppActivity,"",handler);//展示splash广告
    }

    /**
     * Static shortcut that returns null until initApplication has run.
     */
    static public TTAdManager get() {
        return getInstance().mTTAdManager;
    }

    /**
     * Replaces any earlier banner wrapper; showBanner, hideBanner and onDestroy skip silently
     * while none exists.
     */
    public void initBanner(int shape_type,String codeId){
        m_banner = new BannerExpressActivity();
        m_banner.init(mAppActivity, shape_type,codeId);
    }
    public void showBanner(){
        if (m_banner != null){
            m_banner.showBanner();
        }
    }
    public void hideBanner(){
        if (m_banner != null) {
            m_banner.hideBanner();
        }

    }


    public void initInteraction(String codeId){
        mFullScreenVideoActivity = new FullScreenVideoActivity();
        mFullScreenVideoActivity.init(mAppActivity,codeId);
    }
    /**
     * Unlike the banner calls there is no null check, so initInteraction must have run first.
     */
    public void showInteraction(CommonCallBack p_callBack){
        mFullScreenVideoActivity.showInteractionAd(p_callBack);
    }

    public void initRewardVideo(String codeId){
        m_rewardVideo = new RewardVideoActivity();
        m_rewardVideo.init(mAppActivity,codeId);
    }
    /**
     * Likewise needs initRewardVideo to have run first.
     */
    public void showRewardVideo(CommonCallBack p_callBack){
        m_rewardVideo.showRewardVideo(p_callBack);
    }

    /**
     * Banner types fall through to the false default; AT_Interstitial returns the full-screen
     * wrapper's own flag, and any type not listed also yields false.
     */
    public boolean getLoadStatus(int type){
        boolean b = false;
        switch (type){
            case AppMacros.AT_Banner_Top:
            case AppMacros.AT_Banner_Bottom:
                break;
            case AppMacros.AT_Interstitial:
                b = mFullScreenVideoActivity.getLoadStatus();
                break;
            case AppMacros.AT_RewardVideo:
                b = m_rewardVideo.getLoadStatus();
                break;
        }
        return b;
    }

    /**
     * Both banner types reload the same single banner wrapper; unlisted types are ignored.
     */
    public void tryLoadAd(int type){
        switch (type){
            case AppMacros.AT_Banner_Top:
            case AppMacros.AT_Banner_Bottom:
                m_banner.tryLoadAd();
                break;
            case AppMacros.AT_Interstitial:
                mFullScreenVideoActivity.tryLoadAd();
                break;
            case AppMacros.AT_RewardVideo:
                m_rewardVideo.tryLoadAd();
                break;
        }
    }

    /**
     * Starts SplashActivity on top of the stored game activity, so initActivity must have run.
     */
    public void showSplashActivity(){
        Intent intent = new Intent(mAppActivity, SplashActivity.class);
        mAppActivity.startActivity(intent);
    }

    public void goToMainActivity(Context activity){
        if (mCallBackActivity != null){
            mCallBackActivity.goToMainActivity(activity);
        }
    }

    /**
     * False when no splash wrapper exists yet, otherwise the wrapper's own answer.
     */
    public boolean HasLoaded(){
        boolean b = false;
        if (mTTAdSplash != null){
            b = mTTAdSplash.HasLoaded();
        }
        return b;
    }
    public void removeSplash(){
        if (mTTAdSplash != null){
            mTTAdSplash.removeSplash();
        }
    }

    /**
     * Only the banner is released here; the other wrappers are left as they are.
     */
    public void onDestroy(){
        if (m_banner != null){
            m_banner.onDestroy();
        }
    }
}
