/*
 * Shows a paged, pull-to-refresh list of games for one style passed in the arguments. initData
 * installs the refresh and load-more listener and sends the first page-1 request. The presenter
 * answers through getGameListSuccess or getGameListFail, which share page and firstPagePending
 * with the listener. A tap on a row opens the game detail screen.
 */
package com.ralrevel.module_main.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameListAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameListPresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.GameListView;

import java.util.ArrayList;
import java.util.List;

public class GameListFragment extends BaseFragment<GameListPresenter, MainModel> implements GameListView, ItemClickCallback {


    private XRecyclerView xRecyclerView;
    private GameListAdapter adapter;

    /**
     * Page of the latest request; 1 means the answer replaces the rows, larger values append to
     * them.
     */
    private int page = 1;
    /**
     * Set while a page-1 request is outstanding; load-more is skipped until a result callback
     * clears it.
     */
    private boolean firstPagePending;

    private List<GameListBean> data = new ArrayList<>();

    public static GameListFragment newInstance(String style) {
        Bundle bundle = new Bundle();
        GameListFragment fragment = new GameListFragment();
        bundle.putString("style", style);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_list;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.main_game_list_xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(manager);

        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(true);
        xRecyclerView.setLoadingMoreEnabled(true);
        xRecyclerView.refresh();

        adapter = new GameListAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // style is sent as the second argument of every getGameList call this fragment makes.
        String style = getArguments().getString("style");
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs after 1000 ms; refreshComplete follows the request at once, not its answer.
                new Handler().postDelayed(() -> {
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getGameList("", style, "", "", page);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // While page 1 is pending, only the load-more spinner is ended.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    // Incremented before the request; getGameListFail decrements it if this page
                    // fails, e.g. a failed page 4 leaves page at 3.
                    page++;
                    mPresenter.getGameList("", style, "", "", page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);

            }
        });

        //初始加载
        firstPagePending = true;
        // page is still 1 here, so this is a first-page request.
        mPresenter.getGameList("", style, "", "", page);
    }

    @Override
    public void getGameListSuccess(List<GameListBean> gameListBeans) {
        firstPagePending = false;
        // An empty first page shows the empty state; the rows are appended in every case.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(gameListBeans)) {
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            }
        }
        data.addAll(gameListBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameListFail(String msg) {
        firstPagePending = false;
        // A toast is shown and a failed later page is stepped back so it is requested again.
        // The existing rows keep their current values.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, msg);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position is used as an index into data, so it relies on the adapter's rows having the
        // same order.
        bundle.putString("gid", String.valueOf(data.get(position).getId()));
        bundle.putString("gName", data.get(position).getName());
        readyGo(GameDetailActivity.class, bundle);
    }

}
