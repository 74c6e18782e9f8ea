/*
 * Registers itself as the UMInterface delegate on first getInstance, so JniService's analytics
 * calls reach it. initApplication configures UMCocosConfigure and BuglyManager from an application
 * context. initActivity stores the activity and switches UMGameAgent to manual page collection, so
 * pages are not recorded automatically. Resume and pause are forwarded to UMGameAgent,
 * MobclickAgent and TCManager. Event counts and level start, finish and fail are passed to
 * TCManager.
 */
package com.alranix.service;

import android.content.Context;
import android.content.Intent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.analytics.UMGameAnalytics;
import com.umeng.analytics.game.UMGameAgent;
import com.umeng.common.UMCocosConfigure;
import com.alranix.cinterface.UMInterface;
import com.alranix.talkingdata.TCManager;
import com.alranix.util.AppInfoUtil;
import com.wogameo.bugly.BuglyManager;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class UMService extends UMInterface {

	private static UMService instance;
	private Cocos2dxActivity appActivity;

	public static UMService getInstance() {
		if (instance == null) {
			instance = new UMService();
			instance.setDelegate(instance);
		}
		return instance;
	}

	public void initApplication(Context context) {
		UMCocosConfigure.init(context, "YOUR_UMENG_APP_KEY", AppInfoUtil.m_channelId,1, "");
		BuglyManager.getInstance().initWithApplication(context,"YOUR_BUGLY_APP_ID");
	}

	public void initActivity(Cocos2dxActivity activity) {
		// The activity stored here is the one the onResume and onPause calls pass to the SDKs, so
		// initActivity must run before them.
		appActivity = activity;
		UMGameAnalytics.init(appActivity);
		UMGameAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
	}

	public void onResume() {
		UMGameAgent.onResume(appActivity);
		MobclickAgent.onResume(appActivity);
		TCManager.getInstance().onResume();
	}

	public void onPause() {
		UMGameAgent.onPause(appActivity);
		MobclickAgent.onPause(appActivity);
		TCManager.getInstance().onPause();
	}

	public void onEventCount(String eventid, String extra, Map map){
        // The extra argument is dropped; only the event id and the key/value map reach TCManager.
        TCManager.getInstance().onEvent(eventid,map);
	}

    @Override
    public void onEventCalculation(String eventid, String extra, Map map, int num) {

    }

    @Override
	public void startLevel(String levelName){
        TCManager.getInstance().onBegin(levelName);
	}

	@Override
	public void finishLevel(String levelName) {
        TCManager.getInstance().onCompleted(levelName);
	}

    @Override
    public void failLevel(String levelName) {
        // Every failure is reported with the same fixed reason, "fail".
        TCManager.getInstance().onFailed(levelName,"fail");
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}
}
