package com.alranix.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.a_alranix_common_library.R;

/**
 * Enum singleton holding one reused Toast, so a new message replaces the text of the current toast
 * instead of stacking. The view is inflated with the application context, so no activity is held.
 */
public enum  CustomToast {
    INSTANCE;
    private Toast mToast;
    private TextView mTvToast;
    public void showToast(Context context,String msg){
        if(mToast == null){
            context = context.getApplicationContext();
            mToast = new Toast(context);
            mToast.setGravity(Gravity.CENTER,0,0);
            mToast.setDuration(Toast.LENGTH_LONG);
            LayoutInflater inflater = LayoutInflater.from(context);
            View view = inflater.inflate(R.layout.toast_custom_common,null);
            mTvToast = view.findViewById(R.id.tvCustomToast);
            mToast.setView(view);
        }
        mTvToast.setText(msg);
        mToast.show();

    }
    public void showToast(Context context,int msgID){
        showToast(context, context.getString(msgID));
    }
    public void cancelToast(){
        if (mToast != null){
            mToast.cancel();
            // Both fields are cleared so the next showToast builds a fresh toast rather than
            // reusing a cancelled one.
            mToast = null;
            mTvToast = null;
        }
    }
}
