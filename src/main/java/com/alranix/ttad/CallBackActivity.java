/*
 * Lets the host app decide how to open its main screen.
 */
package com.alranix.ttad;

import android.content.Context;

public interface CallBackActivity {
    void goToMainActivity(Context context);
}
