package com.alratia.robot.ui.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alratia.R;

public class ToastUtils {

    /**
     * One view and one toast are reused, so rapid calls replace the text instead of queueing
     * toasts; the view is inflated from the application context of the first context passed.
     */
    private static View customView;
    private static Toast mToast;

    public static void showCustomToast(Context context,String message){
        if(context==null||TextUtils.isEmpty(message)){
            return;
        }
        if(customView==null){
            // The application context with the caller's configuration keeps the day/night colours.
            customView = LayoutInflater.from(context.getApplicationContext()
                    .createConfigurationContext(context.getResources().getConfiguration()))
                    .inflate(R.layout.toast_custom,null);
        }
        TextView textView = (TextView) customView.findViewById(R.id.toast_text);
        if(textView!=null){
            textView.setText(message);
        }
        if(mToast==null){
            mToast=new Toast(context.getApplicationContext());
            mToast.setDuration(Toast.LENGTH_SHORT);
            mToast.setView(customView);
        }else {
            mToast.setView(customView);
        }
        mToast.show();
    }

    public static void showCustomToast(Context context,int id){
        // context.getString runs before the null check, so context must be non-null here.
        showCustomToast(context,context.getString(id));
    }

}
