/* Stand-in for TeaAgent's event sender; see com.ss.android.common.applog.TeaAgent. */
package com.ss.android.common.lib;

import com.ss.android.common.applog.TeaAgent;

import org.json.JSONObject;

public class AppLogNewUtils {
    public static void onEventV3(String event, JSONObject params) {
        TeaAgent.record("onEventV3 " + event + " " + params);
    }
}
