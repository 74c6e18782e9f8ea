/*
 * Wraps the TalkingDataGA analytics library behind one shared instance. initApplication runs once
 * with the application context to start the library and create an anonymous account keyed by the
 * library's device ID, with the channel stored as the game server. initActivity must come before
 * onResume, onPause and onEvent, because each of them passes the stored activity to the library;
 * mission calls go straight to TDGAMission and need no activity.
 */
package com.alranix.talkingdata;

import android.content.Context;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.Map;

import org.cocos2dx.lib.Cocos2dxActivity;

public class TCManager {
    private static TCManager instance = null;
    private Cocos2dxActivity mAppActivity;
    private TDGAAccount mAccount;
    /**
     * Created lazily on the first call; later calls return the same object.
     */
    public static TCManager getInstance(){
        if (instance == null) {
            instance = new TCManager();
        }
        return instance;
    }
    public void initApplication(Context context, String appID, String channel) {
        // 以下是一次性初始化
        TalkingDataGA.init(context, appID, channel);
        // The account must exist before its type and server are set, so these three lines stay in
        // this order.
        mAccount = TDGAAccount.setAccount(TalkingDataGA.getDeviceId());
        mAccount.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
        mAccount.setGameServer(channel);
    }
    public void initActivity(Cocos2dxActivity activity) {
        mAppActivity = activity;
    }
    public void onResume() {
        TalkingDataGA.onResume(mAppActivity);
    }
    public void onPause() {
        TalkingDataGA.onPause(mAppActivity);
    }
    public void onPageStart(String pageName) {
    }
    public void onPageEnd(String pageName) {
    }
    public void onEvent(String eventID, Map<String, Object> eventData) {
        TalkingDataGA.onEvent(mAppActivity, eventID, eventData);
    }
    public void setAccount(String accountId, int nAccountType, String accountName) {
    }
    public void onLogin(String accountId, int nAccountType, String accountName) {
    }
    public void onBegin(String eventID) {
        TDGAMission.onBegin(eventID);
    }
    public void onCompleted(String eventID) {
        TDGAMission.onCompleted(eventID);
    }
    public void onFailed(String eventID,String Err) {
        TDGAMission.onFailed(eventID, Err);
    }
}
