/*
 * Shows one of three paged lists (invited friends, friend charges or prizes), picked once in
 * initView by which intent extra is present, with a total in the header. The chosen branch builds
 * one adapter over its field list and asks the presenter for page 1. Pull-to-refresh resets to
 * page 1 and empties the list, and load-more requests the next page. The presenter's view
 * callbacks append each page to the shared list and stop both spinners, and a failed call steps
 * curPage back.
 */
package com.ralrevel.share.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MoneyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.ChargeListsAdapter;
import com.ralrevel.share.adpater.InviteListsAdapter;
import com.ralrevel.share.adpater.PrizeListsAdapter;
import com.ralrevel.share.bean.ShareChargeBean;
import com.ralrevel.share.bean.ShareFriendBean;
import com.ralrevel.share.bean.SharePrizeBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareCommonPresenter;
import com.ralrevel.share.presenter.contract.ShareCommonView;

import java.util.ArrayList;
import java.util.List;

public class ShareCommonActivity extends BaseActivity<ShareCommonPresenter, ShareModel> implements ShareCommonView {

    private InviteListsAdapter inviteListsAdapter;
    private ChargeListsAdapter chargeListsAdapter;
    private PrizeListsAdapter prizeListsAdapter;
    private List<ShareFriendBean> friendBeanList = new ArrayList<>();
    private List<ShareChargeBean> chargeBeanList = new ArrayList<>();
    private List<SharePrizeBean> prizeBeanList = new ArrayList<>();
    private TextView mTvTotal, mTvTotalType, mTvTotalTop;
    private XRecyclerView xRecyclerView;
    /**
     * type is 1 for invites, 2 for charges and 3 for prizes, and every listener and callback
     * branches on it; curPage is the 1-based page number last requested from the presenter.
     */
    private int type, curPage = 1;
    /**
     * Header text written to mTvTotal once at the end of initView.
     */
    private String total;

    @Override
    protected int initLayoutId() {
        return R.layout.share_common;
    }

    @Override
    protected void initView() {
        initStatusBar(true);

        mTvTotal = findViewById(R.id.tv_total);
        mTvTotalType = findViewById(R.id.tv_total_type);
        mTvTotalTop = findViewById(R.id.tv_total_top);

        xRecyclerView = findViewById(R.id.xRecyclerView);
        initRedListView();
        initListener();

        Intent intent = getIntent();
        // Checks run in order: a non-empty totalFriends wins even if totalCharges is also set, and
        // with neither set the prize branch runs, so total may be null when totalPrizes is absent
        // too.
        if (!TextUtils.isEmpty(intent.getStringExtra("totalFriends"))) {//好友邀请
            type = 1;
            total = intent.getStringExtra("totalFriends");
            setTitles(R.string.share_friend);
            mTvTotalType.setText(R.string.ge_friend);
            mTvTotalTop.setText(R.string.invite_success);
            initInviteAdapter();
            mPresenter.getInviteList(curPage);

        } else if (!TextUtils.isEmpty(intent.getStringExtra("totalCharges"))) {//好友充值
            type = 2;
            // Only the charge branch formats its total, and it leaves mTvTotalType and mTvTotalTop
            // as the layout set them.
            total = MoneyUtil.formatPrice(intent.getStringExtra("totalCharges"));
            setTitles(R.string.friend_charge);

            initChargeAdapter();
            mPresenter.getChargeList(curPage);
        } else {//我的奖品
            type = 3;
            total = intent.getStringExtra("totalPrizes");
            setTitles(R.string.share_my_prize);
            mTvTotalType.setText(R.string.ge_prize);
            mTvTotalTop.setText(R.string.get_success);
            initPrizeAdapter();
            mPresenter.getPrizeList(curPage);
        }
        mTvTotal.setText(total);
    }

    private void initListener() {
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the request removes the old rows at once, so the
                // success callback's addAll rebuilds the list from page 1 rather than appending to
                // stale data.
                curPage = 1;
                if (type == 1) {//好友邀请
                    friendBeanList.clear();
                    inviteListsAdapter.notifyDataSetChanged();
                    mPresenter.getInviteList(curPage);
                } else if (type == 2) {
                    chargeBeanList.clear();
                    chargeListsAdapter.notifyDataSetChanged();
                    mPresenter.getChargeList(curPage);
                } else if (type == 3) {
                    prizeBeanList.clear();
                    prizeListsAdapter.notifyDataSetChanged();
                    mPresenter.getPrizeList(curPage);
                }
            }

            @Override
            public void onLoadMore() {
                // Pre-increment sends the next page and keeps it in curPage, e.g. after page 1
                // this requests 2.
                if (type == 1) {//好友邀请
                    mPresenter.getInviteList(++curPage);
                } else if (type == 2) {
                    mPresenter.getChargeList(++curPage);
                } else {
                    mPresenter.getPrizeList(++curPage);
                }
            }
        });
    }

    private void initRedListView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);

        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();
    }

    private void initInviteAdapter() {
        // The adapter is given the same list instance that the callbacks fill, so it only needs
        // notifyDataSetChanged after each change.
        inviteListsAdapter = new InviteListsAdapter(mContext, friendBeanList);
        xRecyclerView.setAdapter(inviteListsAdapter);
    }

    private void initChargeAdapter() {
        chargeListsAdapter = new ChargeListsAdapter(mContext, chargeBeanList);
        xRecyclerView.setAdapter(chargeListsAdapter);
    }

    private void initPrizeAdapter() {
        prizeListsAdapter = new PrizeListsAdapter(mContext, prizeBeanList);
        xRecyclerView.setAdapter(prizeListsAdapter);
    }

    @Override
    public void getInviteListSuccess(List<ShareFriendBean> shareFriendBeans) {
        // Appends rather than replaces; a refresh has already cleared the list. Both completion
        // calls run because the callback does not know whether a refresh or a load-more started
        // it.
        friendBeanList.addAll(shareFriendBeans);
        inviteListsAdapter.notifyDataSetChanged();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void getInviteListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again,
        // e.g. a failed request for page 3 leaves curPage at 2; the guard keeps it at 1 after a
        // failed refresh.
        if (curPage > 1) curPage--;
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void getChargeListSuccess(List<ShareChargeBean> shareChargeBeans) {
        // Same append-and-stop-spinners flow as the invite callback, on the charge list.
        chargeBeanList.addAll(shareChargeBeans);
        chargeListsAdapter.notifyDataSetChanged();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void getChargeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        if (curPage > 1) curPage--;
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void getPrizeListSuccess(List<SharePrizeBean> sharePrizeBeans) {
        // Same append-and-stop-spinners flow as the invite callback, on the prize list.
        prizeBeanList.addAll(sharePrizeBeans);
        prizeListsAdapter.notifyDataSetChanged();
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }

    @Override
    public void getPrizeListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
        if (curPage > 1) curPage--;
        xRecyclerView.refreshComplete();
        xRecyclerView.loadMoreComplete();
    }
}
