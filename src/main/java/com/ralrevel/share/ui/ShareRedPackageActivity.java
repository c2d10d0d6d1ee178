/*
 * Shows the user's red-package balances and a paged list of red-package records, with a button
 * that opens the withdrawal screen. The three balance texts come from string extras on the
 * launching intent and are shown as given. The unwithdrawn amount is kept so it can be passed on
 * as the withdrawal balance. The record list loads through the presenter, with curPage and
 * firstPagePending coordinating refresh, load-more and failures in the same scheme as the other
 * share lists.
 */
package com.ralrevel.share.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.share.R;
import com.ralrevel.share.adpater.RedListsAdapter;
import com.ralrevel.share.bean.ShareRedBean;
import com.ralrevel.share.model.ShareModel;
import com.ralrevel.share.presenter.ShareRedPackagePresenter;
import com.ralrevel.share.presenter.contract.ShareRedPackageView;

import java.util.ArrayList;
import java.util.List;

public class ShareRedPackageActivity extends BaseActivity<ShareRedPackagePresenter, ShareModel> implements ShareRedPackageView{

    private RedListsAdapter redListsAdapter;
    /**
     * Shared with the adapter by reference; it is cleared on page 1 and appended to otherwise.
     */
    private List<ShareRedBean> redBeanList = new ArrayList<>();
    private int curPage = 1;
    /**
     * True while page 1 is outstanding. Load-more is skipped until the result or failure clears
     * it.
     */
    private boolean firstPagePending;
    private XRecyclerView xRecyclerView;
    /**
     * Unwithdrawn amount text from the "noCash" extra. It is forwarded unchanged as the "balance"
     * extra of the withdrawal screen, which compares requested amounts against it.
     */
    private String noCash;

    @Override
    protected int initLayoutId() {
        return R.layout.share_red;
    }

    @Override
    protected void initView() {
        TextView mTvCashTimes = findViewById(R.id.tv_cash_times);
        TextView mTvHasCash = findViewById(R.id.tv_has_cash);
        TextView mTvNoCash = findViewById(R.id.tv_no_cash);
        xRecyclerView = findViewById(R.id.cash_xRecyclerView);
        Intent intent = getIntent();
        String cashTimes = intent.getStringExtra("cashTimes");
        String hasCash = intent.getStringExtra("hasCash");
        noCash = intent.getStringExtra("noCash");
        mTvCashTimes.setText(cashTimes);
        mTvHasCash.setText(hasCash);
        mTvNoCash.setText(noCash);

        initRedListView();
        initListener();
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.money_red);
    }


    private void initListener() {
        findViewById(R.id.btn_share_cash).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On a successful withdrawal, the withdrawal screen finishes this activity, so
                // these figures are not left showing after the balance changes.
                Intent intent = new Intent(mContext, ShareRedCashActivity.class);
                intent.putExtra("balance", noCash);
                startActivity(intent);
            }
        });

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    // Resets to page 1 with the pending flag set, so the next success clears the
                    // list and load-more waits.
                    curPage = 1;
                    firstPagePending = true;
                    mPresenter.getRedList(curPage);
                    xRecyclerView.refreshComplete();
                }, 1000);            //refresh data here
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // A load-more that fires while page 1 is pending is dropped, and only its
                    // spinner is stopped.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    // Example: after pages 1 and 2, this asks for page 3. If that fails,
                    // getRedListFail rolls curPage back to 2 so the next load-more retries page 3.
                    curPage += 1;
                    mPresenter.getRedList(curPage);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
        // The first request is marked pending before it is sent, so an early load-more cannot
        // request page 2.
        firstPagePending = true;
        mPresenter.getRedList(curPage);
    }

    private void initRedListView() {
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
    public void getRedListSuccess(List<ShareRedBean> shareRedBeans) {
        firstPagePending = false;
        // Page 1 replaces the records, and later pages append to them.
        if (curPage ==1 ){
            redBeanList.clear();
        }
        redBeanList.addAll(shareRedBeans);
        if (redListsAdapter==null){
            redListsAdapter = new RedListsAdapter(mContext,redBeanList);
            xRecyclerView.setAdapter(redListsAdapter);
        }else{
            redListsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getRedListFail(String errorMsg) {
        firstPagePending = false;
        // A page-1 failure keeps curPage at 1; only later pages are rolled back for retry.
        if (curPage > 1) curPage--;
        ToastUtils.showToast(mContext,errorMsg);
    }
}
