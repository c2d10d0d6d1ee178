package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrevel.lib_base.R;

public class ToastUtils {

    private static Toast toast;
    private static TextView txtToast;

    /**
     * The Toast and its view are inflated from the application context of the first context
     * passed in, then reused for every later message.
     */
    public static synchronized void showToast(Context context, String msg) {

        if (null == toast) {
            // 第一次创建销毁前的所有显示都用一个toast对象
            Context appContext = context.getApplicationContext();
            toast = new Toast(appContext);
            View view = LayoutInflater.from(appContext).inflate(R.layout.layout_toast, null);
            txtToast = view.findViewById(R.id.txt_toast);
            txtToast.setText(msg);
            toast.setView(view);
            toast.setDuration(Toast.LENGTH_SHORT);
        } else {
            //已经显示过,直接修改文案
            txtToast.setText(msg);
        }
        toast.show();
    }

    /**
     * The toast is kept after cancel, so the next showToast reuses the same instance.
     */
    public static void cancelToast() {
        if (null != toast) {
            toast.cancel();
        }
    }
}
