package com.alranix.cinterface;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * Base for the analytics delegate, shaped like MyAdInterface. Events and levels are no-ops here;
 * pages are reported to Umeng, which runs in manual page mode.
 */
public class UMInterface {
    static UMInterface m_delegate;

    /**
     * An instance method writing the shared static field, so the last call wins.
     */
    public void setDelegate(UMInterface myDelegate) {
        m_delegate = myDelegate;
    }

    public static UMInterface getDelegate() {
        return m_delegate;
    }

    public void onResume() {}

    public void onPause() {}

    public void onEventCount(String eventid, String extra, Map map) {}

    public void onEventCalculation(String eventid, String extra, Map map, int num) {}

    public void onPageStart(String pageName) {
        MobclickAgent.onPageStart(pageName);
    }

    public void onPageEnd(String pageName) {
        MobclickAgent.onPageEnd(pageName);
    }

    public void startLevel(String levelName) {}

    public void finishLevel(String levelName) {}

    public void failLevel(String levelName) {}
}
