/*
 * Centered dialog that announces a reward. The constructor stores the reward text, and initView
 * binds the views and registers the dialog for clicks on the close and receive views. initData
 * renders the reward inside a short HTML line, and both tappable views only dismiss the dialog.
 */
package com.ralrevel.module_play.widget;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.widget.BaseDialog;
import com.ralrevel.module_play.R;

public class RewardSuccessDialog extends BaseDialog {
    private ImageView closeBtn;
    private TextView rewardNum;
    private TextView receiveReward;
    private String reward;

    public RewardSuccessDialog(Context context, String reward) {
        super(context);
        this.reward = reward;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.play_task_detail_dialog_success;
    }

    @Override
    protected void initWindow() {
        // Same sizing as the failure dialog: 300 dp wide converted to pixels, wrapped height,
        // centered.
        windowDeploy(MyUtil.dip2px(getContext(), 300), WRAP_CONTENT, Gravity.CENTER);
    }

    @Override
    protected void initView() {
        closeBtn = findViewById(R.id.closeBtn);
        rewardNum = findViewById(R.id.rewardNum);
        receiveReward = findViewById(R.id.receiveReward);
        closeBtn.setOnClickListener(this);
        receiveReward.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        // The reward is placed inside a font tag, so Html.fromHtml renders it in its own color
        // after the fixed prefix text. For a reward of "50", the result is the prefix followed by
        // a colored 50.
        Spanned reardCnt = Html.fromHtml("获得奖励<font color= #E51717>"+reward+"</font>");
        rewardNum.setText(reardCnt);
    }

    @Override
    protected void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.closeBtn || id == R.id.receiveReward) {
            dismiss();
        }
    }
}
