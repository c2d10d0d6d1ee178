/*
 * Pages recharge coupons into a list with pull-to-refresh and load-more. initView builds the list
 * and an adapter that share data, and initData installs the loading listener and requests page 1.
 * Success on page 1 replaces the rows and later pages append; a failed later page rolls page back.
 * firstPagePending blocks load-more until the page-1 response arrives, so a page 2 request cannot
 * be sent before page 1 has answered.
 */
package com.ralrevel.module_gift.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.RechargeCouponHomeAdapter;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.RechargeCouponPresenter;
import com.ralrevel.module_gift.ui.RechargeCouponDetailActivity;
import com.ralrevel.module_gift.view.RechargeCouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值优惠券碎片
 */

public class RechargeCouponFragment extends BaseFragment<RechargeCouponPresenter, GiftModel> implements RechargeCouponView, ItemClickCallback {
    private XRecyclerView xRecyclerView;
    /**
     * 1-based number of the page most recently requested; success and failure both read it to
     * decide what to do.
     */
    private int page = 1;
    /**
     * Set when a page-1 request is sent and cleared by either callback; while it is set, load-more
     * does nothing.
     */
    private boolean firstPagePending;
    private RechargeCouponHomeAdapter adapter;
    private List<RechargeCouponBean.DataBean> data = new ArrayList<>();


    @Override
    protected int initLayoutId() {
        return R.layout.gift_fragment_list;
    }

    public static RechargeCouponFragment newInstance() {
        Bundle args = new Bundle();
        RechargeCouponFragment fragment = new RechargeCouponFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.gift_fragment_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        /*是否允许下拉刷新*/
        xRecyclerView.setPullRefreshEnabled(true);
        /*是否允许上拉刷新*/
        xRecyclerView.setLoadingMoreEnabled(true);

        xRecyclerView.refresh();
        adapter = new RechargeCouponHomeAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        super.initData();
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs after a one-second delay; refreshComplete ends the spinner as soon as the
                // request is sent, not when the reply arrives.
                new Handler().postDelayed(() -> {
                    // Resetting page first makes the success callback clear the old rows instead
                    // of appending.
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getGameRechargeCouponList(page);
                    xRecyclerView.refreshComplete();
                }, 1000L);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Ignores load-more while page 1 is outstanding, but still ends the footer
                    // spinner so it does not keep spinning.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    // For example, after page 2 this requests page 3; if that fails, the fail
                    // callback sets page back to 2, so the next load-more asks for 3 again.
                    page += 1;
                    mPresenter.getGameRechargeCouponList(page);
                    xRecyclerView.loadMoreComplete();
                }, 1000L);
            }
        });
        // The initial load sets the flag just as a refresh does, so early load-more calls are
        // ignored.
        firstPagePending = true;
        mPresenter.getGameRechargeCouponList(page);
    }

    @Override
    public void getGameRechargeCouponListSuccess(RechargeCouponBean rechargeCouponBean) {
        firstPagePending = false;
        // Page 1 replaces the contents; an empty first page shows the placeholder and still falls
        // through to the add below.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(rechargeCouponBean.getData())) {
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            }
        }
        data.addAll(rechargeCouponBean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameRechargeCouponListFail(String message) {
        firstPagePending = false;
        // A failed page 1 leaves page at 1; a failed later page steps back one, e.g. a failed page
        // 3 leaves page at 2.
        if (page > 1) {
            page -= 1;
        }
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // The numeric id is turned into a String under the key gid, the same key and type that
        // GiftFragment passes.
        bundle.putString("gid", String.valueOf(data.get(position).getXy_gid()));
        readyGo(RechargeCouponDetailActivity.class, bundle);
    }
}
