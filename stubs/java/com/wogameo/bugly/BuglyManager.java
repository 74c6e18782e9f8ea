/*
 * Plain stand-in for the Bugly crash reporter's manager: it only logs its set-up. The served Bugly
 * SDK is not used because its crash handler ends the JVM that runs the tests.
 */
package com.wogameo.bugly;

import android.content.Context;
import android.util.Log;

public class BuglyManager {
    private static final BuglyManager instance = new BuglyManager();

    public static BuglyManager getInstance() {
        return instance;
    }

    public void initWithApplication(Context context, String appId) {
        Log.i("Bugly", "init " + appId);
    }
}
