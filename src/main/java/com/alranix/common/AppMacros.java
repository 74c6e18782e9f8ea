/*
 * Shared constants: distribution channel name strings, and numeric codes for login types, share
 * targets, languages, ad placements, reward sources and call results, plus the name of a data
 * file. Nothing here is computed. The values matter only where other code compares against them,
 * so changing a value changes what those comparisons match.
 */
package com.alranix.common;

public class AppMacros {
    public static final String CHANNEL_GP = "GooglePlay";//谷歌

    public static final String CHANNEL_GPMirror = "GPMirror";
    public static final String CHANNEL_IRONSOURCE = "IRONSOURCE";

    public static final String CHANNEL_WGG = "WGG";

    public static final String CHANNEL_VIVO_INDIA = "vivoIndia";//--vivo 印度
    public static final String CHANNEL_VIVO_INDONESIA = "vivoIndonesia";//--vivo 印尼

    public static final String CHANNEL_MI = "MISTROE";//--xiaomi
    public static final String CHANNEL_MI_NEW = "minew";//--xiaomi新渠道包
    public static final String CHANNEL_MI_AndroidGo = "MISTROE_AndroidGo";//--xiaomi go

    public static final String CHANNEL_MiGP = "MiGP";
    public static final String CHANNEL_HUAWEI = "Huawei";
    public static final String CHANNEL_OPPO = "oppo";

    public static final String CHANNEL_OPPOINDONESIA = "oppoIndonesia";
    public static final String CHANNEL_OPPOINDIA = "oppoIndia";

    public static final String CHANNEL_SANSUNG = "Sansung"; //--三星


    /**
     * Holds the same string as CHANNEL_OPPOINDIA, so a channel id equal to either one matches both
     * names.
     */
    public static final String CHANNEL_OPPO_INDIA = "oppoIndia";
    public static final String CHANNEL_9APP = "9app"; //9app
    public static final String CHANNEL_SMALI = "smali";
    public static final String CHANNEL_SHAREIT = "Shareit";//SHAREIT

    //FB登录，OPPO登录，SHAREIT登录
    public static final int LoginType_FB = 1;            //facebook登录
    /**
     * In each code group here and below, numbering starts at 1 and overlaps the other groups, so a
     * value such as 2 only has meaning next to the parameter it was passed in.
     */
    public static final int LoginType_OPPO = 2;            //oppo登录
    public static final int LoginType_SHAREIT = 3;            //SHAREIT登录

    //系统分享，FB分享，WhatApp分享，Messenger分享
    public static final int ShareType_System = 1;            //系统分享
    public static final int ShareType_FB = 2;            //facebook分享
    public static final int ShareType_WhatApp = 3;            //WhatApp分享
    public static final int ShareType_Messenger = 4;            //Messenger分享

    //语言
    public static final int EM_LANGUAGE_NON = -1;            // -1 没选中
    /**
     * Language codes run from -1, meaning none chosen, to 6. Since 0 is a real language, a test
     * for "no selection" has to compare with EM_LANGUAGE_NON rather than with zero.
     */
    public static final int EM_LANGUAGE_CH = 0;                //中文
    public static final int EM_LANGUAGE_ENGLISH = 1;            //英语
    public static final int EM_LANGUAGE_INDONESIAN = 2;        //印尼
    public static final int EM_LANGUAGE_MARATHI = 3;            //印度-马拉地语
    public static final int EM_LANGUAGE_HINDI = 4;                //印度-印地语
    public static final int EM_LANGUAGE_GUJARATI = 5;            //印度-Gujarati
    public static final int EM_LANGUAGE_TAMIL = 6;            //印度-泰米尔语

    public static final int AT_Banner_Top = 1; //横幅广告
    public static final int AT_Banner_Bottom = 2; //横幅广告
    public static final int AT_Interstitial = 3; // 插屏广告
    public static final int AT_RewardVideo = 4; // 激励广告

    public static final int RT_LoginReward = 1; // 登录后获得奖励
    public static final int RT_WakeReward = 2; // 唤醒后获得奖励

    /**
     * Result codes 1 to 5 mix outcomes with user choices in one range, so a handler has to check
     * for each value explicitly.
     */
    public static final int CALL_SUCCESS	= 1;	//成功
    public static final int CALL_FALIED	= 2;	//失败
    public static final int CALL_SURE	= 3;	//确定
    public static final int CALL_CANCEL	= 4;	//取消
    public static final int CALL_GO		= 5;	// 去游戏

    public static final String FileDataName = "myData";
}
