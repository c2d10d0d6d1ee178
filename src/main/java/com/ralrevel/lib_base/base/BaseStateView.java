/*
 * One overlay view for the loading, empty and error states: it inflates its layout into itself,
 * starts hidden, and each show call makes it visible with either the loading part or the info
 * part. The empty states reuse the error path with no tips line and no click listener, and
 * showContent hides the whole overlay.
 */
package com.ralrevel.lib_base.base;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.R;

/**
 * The loading, empty and error states of BaseActivity and BaseAppCompatFragment, laid over their
 * content; showContent hides it again.
 */
class BaseStateView extends FrameLayout implements BaseView {

    private final View loading;
    private final View info;
    private final ImageView image;
    private final TextView reason;
    private final TextView tips;

    BaseStateView(Context context) {
        super(context);
        inflate(context, R.layout.base_layout_state, this);
        loading = findViewById(R.id.base_state_loading);
        info = findViewById(R.id.base_state_info);
        image = findViewById(R.id.base_state_image);
        reason = findViewById(R.id.base_state_reason);
        tips = findViewById(R.id.base_state_tips);
        setBackgroundResource(R.color.base_color_ffffff);
        // Clickable so taps on the overlay stop here instead of reaching the page beneath.
        setClickable(true);
        setVisibility(GONE);
    }

    @Override
    public void showLoading() {
        setVisibility(VISIBLE);
        loading.setVisibility(VISIBLE);
        info.setVisibility(GONE);
    }

    @Override
    public void showContent() {
        setVisibility(GONE);
    }

    @Override
    public void showNetError(View.OnClickListener listener) {
        showNetError(getContext().getString(R.string.base_net_error), listener);
    }

    @Override
    public void showNetError(String reason, View.OnClickListener listener) {
        showNetError(0, reason, getContext().getString(R.string.base_retry), listener);
    }

    @Override
    public void showNetError(int resId, String reason, String tips, View.OnClickListener listener) {
        setVisibility(VISIBLE);
        loading.setVisibility(GONE);
        info.setVisibility(VISIBLE);
        // A resId of 0 means no picture, as the shorter overloads pass.
        image.setVisibility(resId == 0 ? GONE : VISIBLE);
        if (resId != 0) image.setImageResource(resId);
        this.reason.setText(reason);
        this.tips.setText(tips);
        // A null tips text hides the line, which is how the empty states drop the retry hint.
        this.tips.setVisibility(tips == null ? GONE : VISIBLE);
        info.setOnClickListener(listener);
        // setOnClickListener makes the view clickable even for a null listener, so this undoes
        // that when there is nothing to retry.
        info.setClickable(listener != null);
    }

    @Override
    public void showEmpty(String reason) {
        showEmpty(0, reason);
    }

    @Override
    public void showEmpty() {
        showEmpty(getContext().getString(R.string.base_empty));
    }

    @Override
    public void showEmpty(int resId, String reason) {
        showNetError(resId, reason, null, null);
    }
}
