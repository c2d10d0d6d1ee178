/*
 * Centered dialog that shows a given message and offers three tappable views. Close and cancel
 * only dismiss it, while the update-game-role view dismisses it and then calls the listener passed
 * to the constructor. The constructor stores the message and listener, and initView looks up the
 * views and registers the dialog as their click listener. initData copies the stored message into
 * the text view, and onViewClick tells the taps apart by view id.
 */
package com.ralrevel.module_play.widget;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.widget.BaseDialog;
import com.ralrevel.module_play.R;

public class RewardFailDialog extends BaseDialog {
    private ImageView closeBtn;
    private TextView cancelBtn, updateGameRole;
    private TextView content;
    private RewardFailDialog.OnClickListener listener;
    private String msg;

   public interface OnClickListener{
       void onClick();
   }

    /**
     * The listener is invoked only from the update-game-role tap, never from close or cancel.
     */
    public RewardFailDialog(Context context, String msg, RewardFailDialog.OnClickListener listener) {
        super(context);
        this.listener = listener;
        this.msg = msg;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.play_task_detail_dialog_fail;
    }

    @Override
    protected void initWindow() {
        // Fixed width of 300 dp converted to pixels, height sized to the content, centered on
        // screen.
        windowDeploy(MyUtil.dip2px(getContext(), 300), WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        content = findViewById(R.id.content);
        closeBtn = findViewById(R.id.closeBtn);
        cancelBtn = findViewById(R.id.cancelBtn);
        updateGameRole = findViewById(R.id.updateGameRole);

        closeBtn.setOnClickListener(this);
        cancelBtn.setOnClickListener(this);
        updateGameRole.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // Depends on content having been bound in initView, and the message is shown as plain
        // text.
        content.setText(msg);
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn || id == R.id.cancelBtn) {
            dismiss();
        } else if (id == R.id.updateGameRole) {
            // Dismissing before the callback means the dialog is already closing by the time the
            // listener runs.
            dismiss();
            listener.onClick();
        }
    }
}
