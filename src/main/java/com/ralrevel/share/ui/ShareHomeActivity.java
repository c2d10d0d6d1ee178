/*
 * Shows the share home screen: a paged task list, the signed-in user's header with three share
 * counters, and a red-package icon that a remote switch can reveal. On creation it asks the
 * presenter for the switch and the first task page. onStart re-reads the stored login state and,
 * when a token exists, requests the user's share stats. Presenter callbacks fill the list and
 * counters, while page and firstPagePending keep refresh, load-more and failures appending pages
 * in order. Taps open detail, summary, red-package, login or settings screens, with login required
 * where user data is missing.
 */
package com.ralrevel.share.ui;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.PreferenceUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.TaskListsAdapter;
import com.ralrevel.share.bean.ShareRedPackSwitchBean;
import com.ralrevel.share.bean.ShareTaskBean;
import com.ralrevel.share.bean.ShareUserInfoBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareTaskPresenter;
import com.ralrevel.share.presenter.contract.ShareMainView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under a router path so other modules can open it by path. It is the view for
 * ShareTaskPresenter and handles both list item taps and view clicks itself.
 */
@Route(path = "/share/home/Activity")
public class ShareHomeActivity extends BaseActivity<ShareTaskPresenter, ShareModel> implements ShareMainView, TaskListsAdapter.OnItemClickListener, View.OnClickListener {
    private TextView mTvUsername;
    private TextView mTvAccount;
    private TextView mTvLoginOut;
    private TextView mTvInvite;
    private TextView mTvCharge;
    private TextView mTvPrize;
    private ImageView mIvPortrait;
    private ImageView mIvRed;
    private XRecyclerView xRecyclerView;
    /**
     * Backing list shared with the adapter by reference. It must be cleared and appended in place,
     * never replaced, or the adapter would keep showing the old list.
     */
    private List<ShareTaskBean> taskList = new ArrayList<>();
    private TaskListsAdapter taskListAdapter;
    /**
     * One-based number of the last task page requested. It is raised before a load-more request
     * and rolled back by getShareTaskListFail.
     */
    private int page = 1;
    /**
     * True while a page-1 request is outstanding. Load-more is ignored until its result or failure
     * arrives, so a later page cannot be appended before page 1 clears the list.
     */
    private boolean firstPagePending;
    private int pageSize = 10;
    /**
     * Last stats from getShareUserInfoSuccess, or null when logged out or not yet loaded. The
     * counter taps in onClick do nothing while it is null.
     */
    private ShareUserInfoBean userInfoBean;

    @Override
    protected int initLayoutId() {
        return R.layout.share_home_activity;
    }

    @Override
    protected void initView() {

        xRecyclerView = findViewById(R.id.xRecyclerview_task);
        mTvInvite = findViewById(R.id.tv_invite);
        mTvCharge = findViewById(R.id.tv_charge);
        mTvPrize = findViewById(R.id.tv_prize);
        mIvPortrait = findViewById(R.id.iv_share_portrait);
        mIvRed = findViewById(R.id.iv_share_red_package);
        mTvUsername = findViewById(R.id.tv_share_login);
        mTvAccount = findViewById(R.id.tv_share_login_tips);
        mTvLoginOut = findViewById(R.id.tv_login_out);
        mTvLoginOut.setOnClickListener(this);
        mTvUsername.setOnClickListener(this);
        mIvRed.setOnClickListener(this);
        findViewById(R.id.ll_charge).setOnClickListener(this);
        findViewById(R.id.ll_invite).setOnClickListener(this);
        findViewById(R.id.ll_prize).setOnClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(linearLayoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
    }

    @Override
    protected void initData() {
        initStatusBar(true);
        setTitles(R.string.title_center_share);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Both listener branches run after a one-second delay. refreshComplete is called
                // as soon as the request is sent, not when its result arrives.
                new Handler().postDelayed(() -> {
                    // Resetting to page 1 makes getShareTaskListSuccess clear the list before
                    // adding, so a refresh replaces the rows rather than appending to them.
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getTaskList(page, pageSize);
                    xRecyclerView.refreshComplete();
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // While page 1 is still loading, the load-more is dropped and only its spinner
                    // is stopped. This avoids asking for page 2 against a list that is about to be
                    // cleared.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    // Example: with pages 1 and 2 shown, this asks for page 3. If that fails,
                    // getShareTaskListFail rolls page back to 2, so the next load-more retries
                    // page 3.
                    page += 1;
                    mPresenter.getTaskList(page, pageSize);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });

        // The switch result only controls whether the red-package icon appears. It is requested
        // once per creation, unlike the user stats, which reload on every onStart.
        mPresenter.redPackSwitch();
        // Page 1 is marked pending before the first request so that an early load-more is held
        // back.
        firstPagePending = true;
        mPresenter.getTaskList(page, pageSize);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every onStart, the header is refreshed after returning from the
        // login or settings screens opened from here.
        initUserInfo();
    }

    private void initUserInfo() {
        String account = PreferenceUtil.getString(mContext, "account");
        // A non-empty token is the logged-in test here. The nickname falls back to the stored
        // account when it is empty.
        if (!TextUtils.isEmpty(AppConfig.getToken())) {
            if (MyUtil.isEmpty(AppConfig.getNickName())) {
                mTvUsername.setText(account);
            } else {
                mTvUsername.setText(AppConfig.getNickName());
            }
            mTvAccount.setText(String.format("账号：%s", account));
            mTvLoginOut.setVisibility(View.VISIBLE);
            GlideUtils.setCornersImage(mIvPortrait, R.drawable.icon_share_portrait, AppConfig.getHeaderImg());
            //获取用户分享数据
            mPresenter.getUserShareInfo();
        } else {
            mTvUsername.setText(getString(R.string.tv_share_login));
            mTvAccount.setText(getString(R.string.share_login_tips));
            mTvLoginOut.setVisibility(View.GONE);
            mIvPortrait.setImageResource(R.drawable.icon_share_portrait);
            // Clearing the stats makes the counter taps in onClick inert. It also sends a
            // red-package tap to login until the user signs in again.
            userInfoBean = null;
            mTvInvite.setText("0");
            mTvCharge.setText("0");
            mTvPrize.setText("0");
        }
    }

    @Override
    public void getShareTaskListSuccess(List<ShareTaskBean> shareTaskBeans) {
        // The pending flag is cleared first so that load-more is accepted again once any page-1
        // result arrives.
        firstPagePending = false;
        // Page 1 replaces the list, and later pages append to it.
        if (page == 1) {
            taskList.clear();
        }
        taskList.addAll(shareTaskBeans);
        // The adapter is built on the first result, using the shared taskList and this activity as
        // item listener. After that, only a change notification is needed because the list is
        // mutated in place.
        if (taskListAdapter == null) {
            taskListAdapter = new TaskListsAdapter(mContext, taskList, this);
            xRecyclerView.setAdapter(taskListAdapter);
        } else {
            taskListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShareTaskListFail(String errorMsg) {
        firstPagePending = false;
        // Undoes the load-more increment so the failed page is requested again next time. A page-1
        // failure leaves page at 1.
        if (page > 1) page--;
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void getShareUserInfoSuccess(ShareUserInfoBean shareUserInfoBean) {
        this.userInfoBean = shareUserInfoBean;
        // Each counter is a double from the bean, shown rounded to a whole number; for example,
        // 2.6 shows "3". A zero value shows "0" directly.
        double xyFriend = shareUserInfoBean.getXy_friend();
        if (xyFriend != 0) {
            mTvInvite.setText(Math.round(xyFriend) + "");
        } else {
            mTvInvite.setText("0");
        }
        double xyFriendPayTotal = shareUserInfoBean.getXy_friend_pay_total();
        if (xyFriendPayTotal != 0) {
            mTvCharge.setText(Math.round(xyFriendPayTotal) + "");
        } else {
            mTvCharge.setText("0");
        }
        double xyAwardCount = shareUserInfoBean.getXy_award_count();
        if (xyAwardCount != 0) {
            mTvPrize.setText(Math.round(xyAwardCount) + "");
        } else {
            mTvPrize.setText("0");
        }
    }

    @Override
    public void getShareUserInfoFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void redPackSwitchSuccess(List<ShareRedPackSwitchBean> shareRedPackSwitchBeans) {
        // Scans for an entry whose key is "sys_red_packet" and whose value is "1", and shows the
        // icon on the first match. This method never hides the icon, so no match leaves its
        // visibility as it was.
        for (int i = 0; i < shareRedPackSwitchBeans.size(); i++) {
            if ("sys_red_packet".equals(shareRedPackSwitchBeans.get(i).getKey())) {
                if ("1".equals(shareRedPackSwitchBeans.get(i).getValue())) {
                    mIvRed.setVisibility(View.VISIBLE);
                    break;
                }
            }
        }
    }

    @Override
    public void redPackSwitchFail(String errorMsg) {
        ToastUtils.showToast(mContext, errorMsg);
    }

    @Override
    public void onItem(int taskId) {
        // Only a null token routes to login here. With any token, the task id is passed to the
        // detail screen as the "taskId" extra.
        if (AppConfig.getToken() != null) {
            Intent intent = new Intent(mContext, ShareDetailActivity.class);
            intent.putExtra("taskId", taskId);
            startActivity(intent);
        } else {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One intent to the shared summary screen serves all three counter rows, each with a
        // different extra key ("totalFriends", "totalCharges", "totalPrizes"). The raw double is
        // turned to text, so 5.0 becomes "5.0", unlike the rounded counters.
        Intent intent = new Intent(mContext, ShareCommonActivity.class);
        // The logout text opens the settings screen rather than logging out here.
        if (id == R.id.tv_login_out) {
            RouterUtil.navigationGreen(mContext, "/setting/SettingActivity");
        } else if (id == R.id.ll_invite) {
            if (userInfoBean != null) {
                intent.putExtra("totalFriends", userInfoBean.getXy_friend() + "");
                startActivity(intent);
            }
        } else if (id == R.id.ll_charge) {
            if (userInfoBean != null) {
                intent.putExtra("totalCharges", userInfoBean.getXy_friend_pay_total() + "");
                startActivity(intent);
            }
        } else if (id == R.id.ll_prize) {
            if (userInfoBean != null) {
                intent.putExtra("totalPrizes", userInfoBean.getXy_award_count() + "");
                startActivity(intent);
            }
        } else if (id == R.id.tv_share_login) {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        } else if (id == R.id.iv_share_red_package) {
            // The red-package screen needs loaded stats and receives three balance values as
            // strings. Without stats, the user is sent to login instead.
            if (userInfoBean != null) {
                Intent intentRed = new Intent(mContext, ShareRedPackageActivity.class);
                intentRed.putExtra("cashTimes", userInfoBean.getXy_total_balance() + "");
                intentRed.putExtra("hasCash", userInfoBean.getXy_withdrawal() + "");
                intentRed.putExtra("noCash", userInfoBean.getXy_balance() + "");
                startActivity(intentRed);
            } else {
                RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
            }
        }
    }
}
