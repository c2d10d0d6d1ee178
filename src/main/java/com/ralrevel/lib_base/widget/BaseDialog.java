/*
 * An abstract dialog that builds itself through hooks. onCreate drops the title, sets the layout
 * from initLayoutId and makes the window background transparent. It then calls initWindow,
 * initView and initData in that order, so window settings such as windowDeploy come before views
 * are looked up and data is bound. Clicks on views that use this dialog as their listener reach
 * onViewClick.
 */
package com.ralrevel.lib_base.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog base: the hooks run in onCreate (at the first show), after the subclass constructor has
 * set its fields; views given this as click listener report to onViewClick.
 */
public abstract class BaseDialog extends Dialog implements View.OnClickListener {

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, because asking for it after
        // the content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(initLayoutId());
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initWindow();
        initView();
        initData();
    }

    protected abstract int initLayoutId();

    protected abstract void initWindow();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void onViewClick(View v);

    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    /**
     * Overwrites only width, height and gravity in the window's current attributes and applies
     * them. Width and height take pixels or MATCH_PARENT/WRAP_CONTENT.
     */
    protected void windowDeploy(int width, int height, int gravity) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = width;
        params.height = height;
        params.gravity = gravity;
        getWindow().setAttributes(params);
    }
}
