/*
 * Shows a paged list of trade listings for one game and opens a listing in a web page. Each
 * request sends gameId, gameType, a fixed sort value and the page counter to the presenter.
 * Pull-to-refresh resets the page to 1 and load-more increments it, both after a one-second delay.
 * getSmallTradeListSuccess replaces the list on page 1 and appends on later pages.
 * getSmallTradeListFail steps the page back so the next load-more asks for the same page again.
 * firstPagePending stops load-more from moving on while page 1 is loading, and an empty trade base
 * URL means no request and an empty view.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.net.ApiService;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailTradeAdapter;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailTradePresenter;
import com.ralrevel.module_main.view.GameDetailTradeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情---小号交易
 */
public class GameDetailTradeFragment extends BaseFragment<GameDetailTradePresenter, MainModel>
        implements GameDetailTradeView, ItemClickCallback {
    private XRecyclerView xRecyclerView;
    private GameDetailTradeAdapter adapter;
    private List<GameDetailTradeBean.DatasBean> data = new ArrayList<>();

    private String gameId;
    private String gameType;
    /**
     * Sent with every request and not reassigned in this class, so the sort order stays fixed.
     */
    private String gameSort = "最新发布";
    /**
     * The page last requested. The callbacks read it to decide between replacing and appending, so
     * it must still match the request when the reply arrives.
     */
    private int page = 1;
    /**
     * True while a page 1 request is waiting for its reply.
     */
    private boolean firstPagePending;

    public static GameDetailTradeFragment newInstance(String gid, String gameType) {
        Bundle bundle = new Bundle();
        GameDetailTradeFragment tabFragment = new GameDetailTradeFragment();
        bundle.putString("gameId", gid);
        bundle.putString("gameType", gameType);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }


    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail_trade;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.main_fragment_trade_recyclerView);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置滚动方向为垂直滚动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Unlike the gift list, this list has both pull-to-refresh and load-more turned on, which
        // drive page through the listener set in initData.
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();

        adapter = new GameDetailTradeAdapter(mContext, data, this);
        // 设置adapter
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        //获取数据
        gameId = getArguments().getString("gameId");
        gameType = getArguments().getString("gameType");

        // xRecyclerView is assigned in initView, so this line relies on initView having run before
        // initData.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After the 1000 ms delay the page is reset and a request sent. refreshComplete
                // runs right after the request goes out, not when its reply comes back.
                new Handler().postDelayed(() -> {
                    page = 1;
                    requestData();
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Example: a refresh sets page to 1 and firstPagePending to true. If load-more
                    // fired before that reply came back, page would become 2, and the success
                    // callback would then append the fresh first page to the old rows instead of
                    // replacing them. Here the load-more just ends, and page stays 1.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    page++;
                    requestData();
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });

        //请求网络获取数据
        requestData();

    }

    /**
     * 请求网络获取数据
     */
    private void requestData() {
        //如果返回的地址为空，那么就显示空界面
        if (!MyUtil.isEmpty(ApiService.SMALL_TRADE_BASE_URL)) {
            //获取交易列表
            if (page == 1) {
                // The flag is set only for page-1 requests. Either callback clears it.
                firstPagePending = true;
            }
            // The presenter answers through getSmallTradeListSuccess or getSmallTradeListFail.
            mPresenter.getSmallTradeList(gameId, gameType, gameSort, page);
        } else {
            // With no trade base URL, no request is sent and the pending flag is left alone.
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
    }

    @Override
    public void getSmallTradeListSuccess(GameDetailTradeBean tradeBean) {
        // Cleared on any reply, for any page, because only page-1 requests set it.
        firstPagePending = false;
        //如果是第一页的话，先去清空数据
        if (page == 1) {
            data.clear();
        }
        data.addAll(tradeBean.getDatas());
        //如果集合为空，那么就显示空布局
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getSmallTradeListFail(String message) {
        firstPagePending = false;
        // Example: the request for page 3 fails, so page goes back to 2 and the next load-more
        // asks for page 3 again. A failed page 1 leaves page at 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        //拼接完整的URL
        String url = ApiService.SMALL_TRADE_BASE_URL +
                "/page/content.html?type=post&id=" + data.get(position).getTrade();
        //传递url链接
        bundle.putString("url", url);
        bundle.putString("title", "支付");
        bundle.putBoolean("isCheckToken", true);
        bundle.putBoolean("source", true);

        // Opens the route "/home/web/Activity" with the URL, the title and the two boolean flags
        // in this bundle.
        RouterUtil.navigation(mContext,
                "/home/web/Activity", bundle);
    }
}
