/* Stand-in for the Pangle SDK's ad loader; see TTAdSdk. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

public class TTAdNative {
    public interface ErrorListener {
        void onError(int code, String message);
    }

    public interface NativeExpressAdListener extends ErrorListener {
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener extends ErrorListener {
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
    }

    public interface RewardVideoAdListener extends ErrorListener {
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
    }

    public interface SplashAdListener extends ErrorListener {
        void onSplashAdLoad(TTSplashAd ad);
    }

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        load(slot, listener, () -> listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(mContext))));
    }

    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        load(slot, listener, () -> listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd()));
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        load(slot, listener, () -> listener.onRewardVideoAdLoad(new TTRewardVideoAd()));
    }

    public void loadSplashAd(AdSlot slot, SplashAdListener listener) {
        load(slot, listener, () -> listener.onSplashAdLoad(new TTSplashAd(mContext)));
    }

    /**
     * The real SDK fetches the ad from its servers; here the only check is for a code id, and
     * either answer is posted to the main looper, so the listener never runs inside the load call,
     * only when that looper next runs its queue.
     */
    private void load(AdSlot slot, ErrorListener listener, Runnable loaded) {
        if (slot.codeId == null || slot.codeId.isEmpty()) {
            mHandler.post(() -> listener.onError(40004, "no code id"));
        } else {
            mHandler.post(loaded);
        }
    }

    /** The plain view that an ad shows: one colour, one word. */
    static TextView plainView(Context context, String word, int color) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(color);
        return view;
    }

    /** Shows a full-screen ad over the activity; a tap closes it. */
    static void showOver(Activity activity, String word, int color, Runnable closed) {
        TextView view = plainView(activity, word, color);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            closed.run();
        });
        activity.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
}
