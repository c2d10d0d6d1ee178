/*
 * Shows one trial-play task. initData reads a task id and a type flag from the launching Intent
 * and asks the presenter for the detail, which comes back through the TaskDetailView callbacks.
 * getTaskDetailSuccess fills the header, the role panel, the game buttons and the sub-task list,
 * and starts a once-per-second Timer; its TimerTask lowers taskTime and posts to the Handler,
 * which redraws the remaining time on the main thread. Reward claims arrive from the adapter via
 * onReceiveClick, which stores the row and reward label that getTaskRewardSuccess later reads. A
 * role update locks its button for two minutes through MyCountDownTimer, and onDestroy cancels
 * both timers.
 */
package com.ralrevel.module_play.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.bean.Result;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.MyListView;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.adapter.TaskDetailAdapter;
import com.ralrevel.module_play.bean.TaskDetailBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.TaskDetailPresenter;
import com.ralrevel.module_play.view.TaskDetailView;
import com.ralrevel.module_play.widget.RewardFailDialog;
import com.ralrevel.module_play.widget.RewardSuccessDialog;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskDetailActivity extends BaseActivity<TaskDetailPresenter, PlayModel> implements View.OnClickListener, TaskDetailView, TaskDetailAdapter.OnReceiveClickListener {
    private ImageView gameIcon;
    private TextView gameName;
    private TextView taskNum;
    private TextView taskIntegral;
    private TextView updateGameRole;
    private TextView currentGameName;
    private LinearLayout noRole;
    private LinearLayout alreadyRole;
    private LinearLayout gotoGameLayout;
    private CircleImageView accountHeader;
    private TextView accountName;
    private TextView accountLevel;
    private TextView accountRechargeAmt;
    private TextView downloadGame;
    private TextView gotoGame;
    private MyListView listView;
    private TextView taskEndTime;

    private TaskDetailAdapter adapter;
    /**
     * Backing list shared with the adapter. It is cleared and refilled in place on each detail
     * load, so the adapter keeps the same reference and notifyDataSetChanged is enough to show new
     * rows.
     */
    private List<TaskDetailBean.XyTaskBean.XyTaskInfosBean> data = new ArrayList<>();

    private String taskId;
    /**
     * A value of 0, which is also the default when the extra is missing, selects the selected-task
     * request; any other value selects the my-task request.
     */
    private int type;
    private String downLoadApkUrl;
    private String gotoGameUrl;
    private String gameType;

    /**
     * Xy_id of this user's task record, sent with role updates and reward claims; it stays null
     * until the first detail load succeeds.
     */
    private String taskUserId;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_task_detail;
    }

    @Override
    protected void initView() {
        gameIcon = findViewById(R.id.gameIcon);
        gameName = findViewById(R.id.gameName);
        taskNum = findViewById(R.id.taskNum);
        taskIntegral = findViewById(R.id.taskIntegral);
        updateGameRole = findViewById(R.id.updateGameRole);
        currentGameName = findViewById(R.id.currentGameName);
        noRole = findViewById(R.id.noRole);
        alreadyRole = findViewById(R.id.alreadyRole);
        gotoGameLayout = findViewById(R.id.gotoGameLayout);
        accountHeader = findViewById(R.id.accountHeader);
        accountName = findViewById(R.id.accountName);
        accountLevel = findViewById(R.id.accountLevel);
        accountRechargeAmt = findViewById(R.id.accountRechargeAmt);
        downloadGame = findViewById(R.id.downloadGame);
        gotoGame = findViewById(R.id.gotoGame);
        listView = findViewById(R.id.listView);
        taskEndTime = findViewById(R.id.taskEndTime);
        // All three buttons go to onClick, which dispatches by view id.
        updateGameRole.setOnClickListener(this);
        downloadGame.setOnClickListener(this);
        gotoGame.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("试玩详情");
        taskId = getIntent().getStringExtra("taskId");
        type = getIntent().getIntExtra("type", 0);
        if (type == 0) {
            mPresenter.getSelectedTaskDetail(taskId);
        } else {
            mPresenter.getMyTaskDetail(taskId);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.updateGameRole) {
            mPresenter.updateGameRole(taskUserId);
        } else if (id == R.id.downloadGame) {
            // Without a URL no ACTION_VIEW intent is started and the toast reports the empty
            // address instead.
            if (MyUtil.isEmpty(downLoadApkUrl)) {
                ToastUtils.showToast(mContext, "游戏下载地址为空");
                return;
            }
            Intent intent = new Intent();
            intent.setData(Uri.parse(downLoadApkUrl));
            intent.setAction(Intent.ACTION_VIEW);
            startActivity(intent);
        } else if (id == R.id.gotoGame) {
            // H5 games open in PlayWebActivity, which receives the play URL under the "url" key.
            Bundle bundle = new Bundle();
            bundle.putString("url", gotoGameUrl);
            readyGo(PlayWebActivity.class, bundle);
        }
    }

    /**
     * Milliseconds left until the task end time; set in getTaskDetailSuccess and reduced by 1000
     * on each Timer tick.
     */
    private long taskTime;
    private Timer taskTimer;
    /**
     * Runs on the Timer's background thread, so it only updates taskTime and posts message 0 (time
     * left) or 1 (reached zero) rather than touching views. With 2500 ms left and the first run at
     * delay 0, the ticks leave 1500 and 500 (message 0), then -500 (message 1).
     */
    private TimerTask timerTask = new TimerTask() {

        @Override
        public void run() {
            taskTime = taskTime - 1000;
            if (taskTime > 0)
                handler.sendEmptyMessage(0);
            else
                handler.sendEmptyMessage(1);
        }
    };
    /**
     * Receives the timer messages on the main thread. Message 0 redraws the countdown in red HTML;
     * any other value shows the expired text, cancels the Timer so no further ticks arrive, and
     * refreshes the adapter rows.
     */
    private Handler handler = new Handler() {
        @SuppressLint("SetTextI18n")
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Spanned spanned = Html.fromHtml("任务剩余时间：" + "<font color= #E51717>" + MyUtil.stringForTime(taskTime) + "</font>");
                taskEndTime.setText(spanned);
            } else {
                taskEndTime.setText("任务已过期");
                taskTimer.cancel();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    };

    @Override
    public void getTaskDetailSuccess(TaskDetailBean taskDetailBean) {
        taskUserId = String.valueOf(taskDetailBean.getXy_id());
        Glide.with(mContext).load(taskDetailBean.getXy_task().getXy_mobile_buttom_img()).into(gameIcon);
        gameName.setText(String.format("%s%s", taskDetailBean.getXy_task().getXy_gname(), taskDetailBean.getXy_task().getXy_task_name()));
        taskNum.setText(String.format("任务数量：%s/%s", taskDetailBean.getXy_task().getXy_task_remaining(), taskDetailBean.getXy_task().getXy_task_count()));
        // The reward text is not in the response; it comes from the launching Intent's "text"
        // extra.
        taskIntegral.setText(getIntent().getStringExtra("text"));
        currentGameName.setText(taskDetailBean.getXy_task().getXy_gname());
        if (MyUtil.isEmpty(taskDetailBean.getXy_rname())) {
            noRole.setVisibility(View.VISIBLE);
        } else {
            alreadyRole.setVisibility(View.VISIBLE);

            Glide.with(mContext).load(AppConfig.getHeaderImg()).into(accountHeader);
            accountName.setText(taskDetailBean.getXy_rname());
            accountLevel.setText(taskDetailBean.getXy_rlevel());
            accountRechargeAmt.setText(String.valueOf(taskDetailBean.getXy_pay_money()));
        }
        // Only the two known game types show the launch area: mobile games get the download button
        // and H5 games the in-app play button. Any other value hides the whole area.
        gameType = taskDetailBean.getXy_task().getXy_gtype();
        if ("手游".equals(gameType)) {
            gotoGameLayout.setVisibility(View.VISIBLE);
            downloadGame.setVisibility(View.VISIBLE);
            gotoGame.setVisibility(View.GONE);
        } else if ("H5".equals(gameType)) {
            gotoGameLayout.setVisibility(View.VISIBLE);
            downloadGame.setVisibility(View.GONE);
            gotoGame.setVisibility(View.VISIBLE);
        } else {
            gotoGameLayout.setVisibility(View.GONE);
        }
        downLoadApkUrl = taskDetailBean.getXy_task().getXy_android_uri();
        gotoGameUrl = taskDetailBean.getXy_task().getXy_play_uri();
        // End time minus now, so the value is already negative when the end time has passed.
        taskTime = MyUtil.getStringToDate(mContext, taskDetailBean.getXy_task().getXy_task_end()) - System.currentTimeMillis();
        int status = taskDetailBean.getXy_user_task_status();
        // Status 0 is the only state with a live countdown. Statuses 1, 2 and 3 show fixed texts,
        // and any other value leaves the label unchanged.
        if (status == 0) {
            if (taskTime > 0) {
                // The null check stops repeated detail loads from scheduling a second Timer. The
                // label is also drawn directly here, so it is filled whether or not a Timer is
                // started.
                if (taskTimer == null) {
                    taskTimer = new Timer();
                    taskTimer.schedule(timerTask, 0, 1000);
                }
                Spanned spanned = Html.fromHtml("任务剩余时间：" + "<font color= #E51717>" + MyUtil.stringForTime(taskTime) + "</font>");
                taskEndTime.setText(spanned);
            } else {
                taskEndTime.setText("任务已过期");
            }
        } else if (status == 1) {
            taskEndTime.setText("任务已完成");
        } else if (status == 2) {
            taskEndTime.setText("任务已过期");
        } else if (status == 3) {
            taskEndTime.setText("任务已下架");
        }

        data.clear();
        data.addAll(taskDetailBean.getXy_task().getXy_task_infos());
        // The adapter gets taskTime and status only through its constructor; later reloads just
        // call notifyDataSetChanged and pass it neither value.
        if (adapter == null) {
            adapter = new TaskDetailAdapter(mContext, data, taskTime, status, this);
            listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTaskDetailFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    /**
     * Row index and reward label set by onReceiveClick and read by getTaskRewardSuccess, so they
     * always describe the most recent claim.
     */
    private int mPosition;
    private String taskReward;

    @Override
    public void getTaskRewardSuccess(Result<Object> objectResult) {
        // A completed request can still be refused. On success the claimed row's status becomes 2
        // and the reward is shown. On refusal RewardFailDialog shows the server message, and its
        // button triggers a role update.
        if (objectResult.isSuccess()) {
            data.get(mPosition).setXy_status(2);
            adapter.notifyDataSetChanged();

            new RewardSuccessDialog(mContext, taskReward).show();
        } else {
            new RewardFailDialog(mContext, objectResult.msg, new RewardFailDialog.OnClickListener() {
                @Override
                public void onClick() {
                    mPresenter.updateGameRole(taskUserId);
                }
            }).show();
        }
    }

    @Override
    public void getTaskRewardFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void updateGameRoleSuccess(TaskDetailBean taskDetailBean) {
        ToastUtils.showToast(mContext, "更新游戏角色成功");

        // Unlike the first load, this sets both panels explicitly, because either may already be
        // visible.
        if (MyUtil.isEmpty(taskDetailBean.getXy_rname())) {
            noRole.setVisibility(View.VISIBLE);
            alreadyRole.setVisibility(View.GONE);
        } else {
            noRole.setVisibility(View.GONE);
            alreadyRole.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(AppConfig.getHeaderImg()).into(accountHeader);
            accountName.setText(taskDetailBean.getXy_rname());
            accountLevel.setText(taskDetailBean.getXy_rlevel());
            accountRechargeAmt.setText(String.valueOf(taskDetailBean.getXy_pay_money()));
        }

        // The button stays disabled until MyCountDownTimer finishes, 2 * 60 * 1000 = 120000 ms
        // later.
        updateGameRole.setEnabled(false);

        // A single instance is reused, and calling start again restarts the countdown from the
        // full two minutes.
        if (myCountDownTimer == null) {
            myCountDownTimer = new MyCountDownTimer(2 * 60 * 1000, 1000);
        }
        myCountDownTimer.start();
    }

    @Override
    public void updateGameRoleFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    private MyCountDownTimer myCountDownTimer;

    public class MyCountDownTimer extends CountDownTimer {

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second: 119999 ms remaining shows as 119.
            updateGameRole.setText(String.format("更新游戏角色(%s秒)", String.valueOf(millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
            // Re-enables the button and restores its plain label once the two minutes are up.
            myCountDownTimer.cancel();
            updateGameRole.setEnabled(true);
            updateGameRole.setText("更新游戏角色");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both timers keep firing after the screen closes unless they are cancelled here, and
        // their callbacks touch this activity's views.
        if (taskTimer != null)
            taskTimer.cancel();
        if (myCountDownTimer != null)
            myCountDownTimer.cancel();
    }

    @Override
    public void onReceiveClick(int position) {
        // Reward types 0, 1 and 2 each map to their own unit label; any other type leaves
        // taskReward unchanged.
        mPosition = position;
        if (data.get(position).getXy_reward_type() == 0) {
            taskReward = data.get(position).getXy_reward() + "平台币";
        } else if (data.get(position).getXy_reward_type() == 1) {
            taskReward = data.get(position).getXy_reward() + "积分";
        } else if (data.get(position).getXy_reward_type() == 2) {
            taskReward = data.get(position).getXy_reward() + "点券";
        }
        // The claim sends the user's task record id and the sub-task's own id; the outcome arrives
        // in getTaskRewardSuccess or getTaskRewardFail.
        mPresenter.getTaskReward(taskUserId, String.valueOf(data.get(position).getXy_id()));
    }
}
