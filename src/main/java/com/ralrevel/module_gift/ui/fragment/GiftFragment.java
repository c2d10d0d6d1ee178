/*
 * Shows a vertical list of game gift entries that is loaded once through the presenter, and opens
 * the detail screen for a row when it is tapped. Pull-to-refresh and load-more are switched off,
 * so the single request made in initView is the only load. Results are appended to the list the
 * adapter shares, and the row's game id is passed on to the detail screen.
 */
package com.ralrevel.module_gift.ui.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.GiftHomeAdapter;
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.GiftHomePresenter;
import com.ralrevel.module_gift.ui.GiftDetailActivity;
import com.ralrevel.module_gift.view.GiftHomeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏礼包碎片
 */

public class GiftFragment extends BaseFragment<GiftHomePresenter, GiftModel> implements GiftHomeView, ItemClickCallback {
    private XRecyclerView xRecyclerView;
    private GiftHomeAdapter adapter;
    /**
     * Shared by reference with the adapter, so rows added here appear once notifyDataSetChanged is
     * called.
     */
    private List<GiftHomeBean> data = new ArrayList<>();


    @Override
    protected int initLayoutId() {
        return R.layout.gift_fragment_list;
    }

    public static GiftFragment newInstance() {
        Bundle args = new Bundle();
        GiftFragment fragment = new GiftFragment();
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
        xRecyclerView.setPullRefreshEnabled(false);
        /*是否允许上拉刷新*/
        xRecyclerView.setLoadingMoreEnabled(false);

        xRecyclerView.refresh();
        adapter = new GiftHomeAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
        // The request is sent only after the adapter exists, so the success callback can always
        // notify it.
        mPresenter.getGameGiftList();
    }

    @Override
    public void getGameGiftListSuccess(List<GiftHomeBean> giftCenterBeans) {
        // An empty result shows the placeholder and then falls through; adding an empty list
        // changes nothing.
        if (MyUtil.isEmpty(giftCenterBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // Rows are appended, not replaced, so any further successful call adds to the existing
        // rows.
        data.addAll(giftCenterBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameGiftListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // Position indexes data directly, which matches the adapter because both use the same
        // list.
        bundle.putString("gid", data.get(position).getXy_game_id());
        readyGo(GiftDetailActivity.class, bundle);
    }
}
