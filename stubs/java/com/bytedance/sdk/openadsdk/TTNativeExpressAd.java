/* Stand-in for the Pangle SDK's express (banner) ad; see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {
    private final View mView;

    TTNativeExpressAd(Context context) {
        mView = TTAdNative.plainView(context, "AD", 0xFF1565C0);
    }

    public View getExpressAdView() {
        return mView;
    }

    public void destroy() {
        if (mView.getParent() != null) {
            ((ViewGroup) mView.getParent()).removeView(mView);
        }
    }
}
