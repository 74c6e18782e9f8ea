/*
 * Wraps TeaAgent and AppLogNewUtils for event reporting. initApplication configures TeaAgent with
 * a fixed app name, channel and aid. initActivity stores the activity that onResume and onPause
 * pass to TeaAgent, so it must run before those lifecycle calls. sentTeaEventUtilsAndroid turns a
 * pipe-separated key/value string into a JSONObject and reports it through onEventV3.
 */
package com.alranix.service;

import android.app.Application;
import android.util.Log;

import com.ss.android.common.applog.TeaAgent;
import com.ss.android.common.applog.TeaConfigBuilder;
import com.ss.android.common.lib.AppLogNewUtils;
import com.alranix.base.BaseAppActivity;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class TeaAgentManager  {


    private static TeaAgentManager instance;
    private Cocos2dxActivity mAppActivity;

    public static TeaAgentManager getInstance() {
        if (instance == null) {
            instance = new TeaAgentManager();
        }
        return instance;
    }

    public void initApplication(Application app) {
        TeaAgent.init(TeaConfigBuilder.create(app)
                .setAppName("binfenxiaozhuankuaiand")
                .setChannel("xiaomi")
                .setAid(170923)
                .createTeaConfig());
    }

    public void initActivity(BaseAppActivity activity) {
        mAppActivity =activity;
    }

    public void setHeaderInfo(){

    }

    public void onEventV3(String event, JSONObject params) {
        AppLogNewUtils.onEventV3(event,params);
    }

    /**
     * params 为 key|value|key|value... 形式的字符串
     * @param eventName
     * @param params
     */
    public void sentTeaEventUtilsAndroid(String eventName,String params){
        String key = "";
        String value = "";
        String[] keyArray = params.split("\\|");
        JSONObject jsonObject = new JSONObject();
        try {
            for(int i=0;i<keyArray.length/2;i++){
                key = keyArray[i*2];
                value = keyArray[i*2 + 1];
                // These keys are stored as JSON ints. A non-numeric value throws
                // NumberFormatException, which ends the parsing there; the pairs read so far are sent.
                if(key.equals("coin_num")){//金币的加和减 int int
                    jsonObject.put(key, Integer.parseInt(value));
                }else if(key.equals("sccore") || key.equals("coin_left") || key.equals("item_num")){
                    jsonObject.put(key, Integer.parseInt(value));
                }else if(key.equals("time")){//本次游戏时长 int
                    jsonObject.put(key, Integer.parseInt(value));
                }else if(key.equals("coin_num")){
                    jsonObject.put(key, Integer.parseInt(value));
                }else{
                    // Keys not listed above are kept as JSON strings, so "level|3" is sent as
                    // "level":"3" rather than as a number.
                    jsonObject.put(key, value);
                }
            }
        } catch (JSONException | NumberFormatException e) {
            e.printStackTrace();
        }
        // The event is sent even when parsing stopped early, carrying whatever pairs were added
        // before the exception.
        onEventV3(eventName, jsonObject);
        Log.e("JniService", jsonObject.toString());
    }

    public void onResume() {
        TeaAgent.onResume(mAppActivity);
    }

    public void onPause() {
        TeaAgent.onPause(mAppActivity);
    }



}
