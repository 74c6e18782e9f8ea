/*
 * A set of static entry points that route requests to the activity saved by init, the ad delegate
 * in MyAdInterface, the analytics delegate in UMInterface, and a few services such as PayService
 * and UpdataService. Most calls that touch the activity are posted to the UI thread with
 * runOnUiThread. pushSuccess is the exception: it is posted to the GL thread with runOnGLThread.
 * Only initAndroidData, exitGame and show9appAdSdk check for a missing activity, so init must run
 * before the other activity-based calls. checkAD, the page calls and onEventCross run
 * synchronously on the caller's thread.
 */
package com.alranix.service;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import com.alranix.base.BaseAppActivity;
import com.alranix.cinterface.MyAdInterface;
import com.alranix.cinterface.UMInterface;
import com.alranix.common.AppMacros;
import com.alranix.common.Common;
import com.alranix.util.AppInfoUtil;
import com.alranix.util.DeviceUtil;

import java.util.HashMap;

public class JniService {

	private static BaseAppActivity appActivity;
	public static int pushGiftId = 0;

	public static void init(BaseAppActivity activity) {
		appActivity = activity;
	}

	private static void initAndroidData() {
		if (appActivity != null) {
			appActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					appActivity.initAndroidData();
				}
			});
		}
	}

	/**
	 * The Android id is preferred, and the id from DeviceUtil is used only when the Android id is
	 * an empty string.
	 */
	public static String getMyDeviceId() {
		if (Common.m_androidId.isEmpty()) {
			return DeviceUtil.m_deviceId;
		} else {
			return Common.m_androidId;
		}
	}

	public static String getAndroidId() {
		return Common.m_androidId;
	}

	public static String getUUID() {
		return DeviceUtil.m_uuid;
	}

	public static int getLanguageIdx() {
		return AppMacros.EM_LANGUAGE_ENGLISH;
	}

	public static int getMobileType() {
		return 1;
	}

	/**
	 * The type is ignored; every call simply finishes the activity.
	 */
	public static void exitGame(int type) {
		if (appActivity != null) {
			appActivity.finish();
		}
	}

	public static void httpUrl(String url) {

	}

	public static void moreGame() {

	}

	public static void onEvent(int type) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
			}
		});
	}

	public static void onTelephone(String str) {

	}

	public static void onEvent(int a, String b, int c) {

	}

	public static void downloadFile(String url, String name) {
		UpdataService.getInstance().downloadFile(url, name);
	}

	public static void shareToFriends(String title, String name, String url, String iconName) {

	}

	/**
	 * A choose value of 8 goes straight to PayService on the caller's thread. Any other value is
	 * posted to the activity's own toPay, and choose is dropped there.
	 */
	public static void toPay(final int type, final int choose) {
		if (choose == 8) {
			PayService.toPay(type);
		} else {
			appActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					appActivity.toPay(type);
				}
			});
		}
	}

	public static void upDateUM() {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void share(int type, String str, String content, String imgstr) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	public static void pushSuccess(){
		// This is posted to the GL thread rather than the UI thread, so
		// PushJniService.shareSuccess runs alongside the engine's rendering code.
		appActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
                PushJniService.shareSuccess();
			}
		});
	}

	public static void getFbFriendsData() {

	}

	public static void hideKeybord() {
		appActivity.hideVirtualButtons();
	}

	public static int getVersionCode() {
		return AppInfoUtil.getVersionCode(appActivity);
	}

	public static String getChannelName() {
		return AppInfoUtil.m_channelId;
	}

	public static void startRecorder() {
		Common.getInstance().startRecorder();
	}

	public static void stopRecorder() {
		Common.getInstance().stopRecorder();
	}

	public static void openUrl() {
		// The target URL is read from the "GiveAMarkUrl" property and opened with a generic
		// ACTION_VIEW intent.
		Uri uri = Uri.parse(PushJniService.getPropertyByKey("GiveAMarkUrl"));
		Intent intent = new Intent(Intent.ACTION_VIEW,uri);
		appActivity.startActivity(intent);
	}

	public static void openOtherUrl(String url) {
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW,uri);
        appActivity.startActivity(intent);
    }

	public static void bbs() {

	}

	public static void login(final int type) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The LoginType_FB type is swallowed here; every other type is passed to the
				// activity's login.
				switch (type) {
					case AppMacros.LoginType_FB:
						break;
					default:
						appActivity.login(type);
                        break;
				}
			}
		});
	}

	public static void logout(final int type) {
		appActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

			}
		});
	}

	private static void playVodeo(int type) {

	}

    public static void onLoadAD(final int type ,final String adPlacementId) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MyAdInterface.getDelegate()!=null){
                    // The arguments are reordered because the delegate takes (id, type) while this
                    // method receives (type, id).
                    MyAdInterface.getDelegate().onLoadAD(adPlacementId,type);
                }
            }
        });
    }

    public static boolean checkAD(int type) {
        // This runs synchronously and returns false when no ad delegate is registered.
        if(MyAdInterface.getDelegate()!=null){
            return MyAdInterface.getDelegate().checkAD(type);
        }
        return false;
    }

    public static void showAD(final int type,final String adPlacementId) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(MyAdInterface.getDelegate()!=null){
                    // Both banner types go to playBanner with their type. Interstitials and reward
                    // videos go to their own calls, and any other type is ignored.
                    switch (type){
                        case AppMacros.AT_Banner_Top:
                        case AppMacros.AT_Banner_Bottom:
                            MyAdInterface.getDelegate().playBanner(adPlacementId,type);
                            break;
                        case AppMacros.AT_Interstitial:
                            MyAdInterface.getDelegate().playInterstitialAd(adPlacementId);
                            break;
                        case AppMacros.AT_RewardVideo:
                            MyAdInterface.getDelegate().playVideo(adPlacementId);
                            break;
                    }
                }
            }
        });
    }

    public static void closeAD(final int type) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On the MI channel the activity closes every ad type itself. Elsewhere only the
                // two banner types are removed, and other types do nothing.
                if(AppInfoUtil.isCheckChannel(AppMacros.CHANNEL_MI)){
                    appActivity.closeAD(type);
                }else{
                    if(type==AppMacros.AT_Banner_Top||type==AppMacros.AT_Banner_Bottom){
                        if(MyAdInterface.getDelegate()!=null){
                            MyAdInterface.getDelegate().removeBannerAtADType(type);
                        }
                    }
                }
            }
        });
    }

    @Deprecated
    public static boolean getADStatus(final int type) {
        // Only banner types are queried; every other type, or a missing delegate, yields false.
        if(type==AppMacros.AT_Banner_Top||type==AppMacros.AT_Banner_Bottom){
            if(MyAdInterface.getDelegate()!=null){
                return MyAdInterface.getDelegate().getIsLoadedBanner();
            }
        }
        return false;
    }

    public static void submitScoreToGP(final int score, final int typeId) {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void openGPLeaderboards() {
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void launchMarket(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                CommonService.getInstance().launchMarket(appActivity);
            }
        });
    }

    //此代码只属于9app渠道
    //showAdSdkId==1 显示 showAdSdkId==0 隐藏
    public static void show9appAdSdk(final int showAdSdkId){
        // This does nothing unless the channel id ends with CHANNEL_9APP. An argument of 1 shows
        // the ad view, and any other value hides it.
        if(appActivity!=null&&AppInfoUtil.m_channelId.endsWith(AppMacros.CHANNEL_9APP)){
            if(showAdSdkId==1){
				appActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
                        appActivity.showAdView();
					}
				});
            }else{
				appActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
                        appActivity.hideAdView();
					}
				});
            }
        }
    }

    public static void applicationDidFinishLaunching(){
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                appActivity.closeLogo();
            }
        });
    }

    /**
     * 获取第一次安装的时间
     */
    public static String getFirstInstallTime() {
        // The timestamp from AppInfoUtil is returned as a decimal string, for example
        // 1700000000000 becomes "1700000000000".
        return Long.toString(AppInfoUtil.getFirstInstallTime(appActivity));
    }

    /**
     * 获取最后一次更新的时间
     */
    public static String getLastUpdateTime() {
        return AppInfoUtil.getLastUpdateTime(appActivity)+"";
    }


    /**
     * 友盟统计
     * */
    public static void onEventCount(final String eventid, final String key, final String value){
        // The log line is written on the caller's thread before the parsing is posted to the UI
        // thread.
        Log.e("onEventCount", eventid+" keyMap:"+key+"valueMap:"+value );
        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<String, String>();
                Bundle bundle = new Bundle();
                // The key and value strings are parallel comma-separated lists, where entry i of
                // value belongs to key i, so value needs at least as many entries as key. Empty
                // keys are skipped, so "a,,b" with "1,2,3" gives a=1 and b=3, and trailing empty
                // values are kept, so "a,b" with "1," gives a=1 and b="".
                String[] keyMap = key.split(",");
                String[] valueMap = value.split(",", -1);
                for(int i = 0; i < keyMap.length; i++){
                    if(!keyMap[i].isEmpty()){
                        map.put(keyMap[i], valueMap[i]);
                        bundle.putString(keyMap[i], valueMap[i]);
                    }
                }

                if(UMInterface.getDelegate()!=null){
                    // Only the map reaches the delegate, with an empty extra string.
                    UMInterface.getDelegate().onEventCount(eventid,"",map);
                }
            }
        });
    }

    /**
     *  有计算的统计，数字场景用
     */
    public static void onEventCalculation(final String eventid, final String key, final String value, final int num){
        Log.e("onEventCalculation", eventid+"key:"+key+"value:"+value );

        appActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                HashMap<String, String> map = new HashMap<String, String>();
                Bundle bundle = new Bundle();
                String[] keyMap = key.split(",");
                // The key and value strings are paired exactly as in onEventCount. The only
                // difference is that num is passed through to the delegate.
                String[] valueMap = value.split(",", -1);
                for(int i = 0; i < keyMap.length; i++){
                    if(!keyMap[i].isEmpty()){
                        map.put(keyMap[i], valueMap[i]);
                        bundle.putString(keyMap[i], valueMap[i]);
                    }
                }
                if(UMInterface.getDelegate()!=null){
                    UMInterface.getDelegate().onEventCalculation(eventid,"",map,num);
                }
            }
        });
    }

    public static void onPageStart(final String pageName){
        // This is synchronous and, unlike the event calls, is not posted to the UI thread.
        if(UMInterface.getDelegate()!=null){
            UMInterface.getDelegate().onPageStart(pageName);
        }
    }

    public static void onPageEnd(final String pageName){
        if(UMInterface.getDelegate()!=null){
            UMInterface.getDelegate().onPageEnd(pageName);
        }
    }

    public static void onEventCross(final int levelInt,int state){
        if(UMInterface.getDelegate()!=null){
            String levelName = String.valueOf(levelInt);
            // State 1 starts the level, 2 finishes it and 3 fails it. Any other state is ignored.
            // The level number is sent as its decimal string, so level 12 becomes "12".
            if(state==1){
                UMInterface.getDelegate().startLevel(levelName);
            }else if(state==2){
                UMInterface.getDelegate().finishLevel(levelName);
            }else if(state==3){
                UMInterface.getDelegate().failLevel(levelName);
            }
        }
    }
}
