/*
 * Searches games by name and shows the results as a paged list whose items open
 * GameDetailActivity. A search starts from the keyboard search action or the search button, and
 * both restart at page 1. Pull-to-refresh reloads page 1 and pull-up loads the next page, each
 * after a one-second delay. The triggers and the presenter callbacks share page, firstPagePending,
 * gameName and data; the callbacks clear or append results and step page back when a request
 * fails.
 */
package com.ralrevel.module_main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.KeyBoardUtils;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameListAdapter;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.SearchGamePresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.SearchGameView;

import java.util.ArrayList;
import java.util.List;

public class SearchGameActivity extends BaseActivity<SearchGamePresenter, MainModel> implements SearchGameView, TextView.OnEditorActionListener, ItemClickCallback {

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_search_game;
    }

    private EditText                    main_game_search;
    private TextView                    main_game_chat_now_search;
    private XRecyclerView               xRecyclerView;
    private GameListAdapter             adapter;
    private TextView                    main_search_game_empty;

    @Override
    protected void initView() {
        main_game_search = (EditText) findViewById(R.id.main_game_search);
        main_game_chat_now_search = (TextView) findViewById(R.id.main_game_chat_now_search);
        main_search_game_empty = (TextView) findViewById(R.id.main_search_game_empty);

        main_game_search.setOnEditorActionListener(this);

        main_game_chat_now_search.setOnClickListener(this);

        //初始化RecyclerView
        xRecyclerView = (XRecyclerView) findViewById(R.id.main_search_game_xRecyclerView);
        // Both pull gestures start disabled, so nothing can refresh or load more until a search
        // has succeeded; getGameListSuccess turns them on.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);//设置是否可以下拉刷新
        xRecyclerView.setLoadingMoreEnabled(false);//设置是否可以上拉加载
        xRecyclerView.refresh();

        // Results are later changed by clearing and appending to data in place, never by assigning
        // a new list, followed by notifyDataSetChanged.
        adapter = new GameListAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);

    }
    private int                         page = 1;
    /**
     * True while a page-1 request is outstanding. Meanwhile onLoadMore skips its request, so a
     * next page is not fetched before page 1 has replaced the old results.
     */
    private boolean firstPagePending;
    /**
     * The last accepted, trimmed search text. Refresh and load-more reuse it rather than reading
     * the field again.
     */
    private String                      gameName;
    private List<GameListBean>          data = new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);

        setTitles("搜索游戏");

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getGameList("","", gameName, "", page);
                    // refreshComplete runs right after the request is sent, so the spinner stops
                    // without waiting for the result.
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // If a page-1 request has not answered yet, the gesture only ends the loading
                    // indicator and page stays unchanged.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    // page moves forward before the request; getGameListFail steps it back when
                    // the load fails.
                    page++;
                    mPresenter.getGameList("","", gameName, "", page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if(actionId == EditorInfo.IME_ACTION_SEARCH){
            // Returning true consumes the search action even when the text is empty and only a
            // toast is shown.
            gameName = main_game_search.getText().toString().trim();
            if (MyUtil.isEmpty(gameName)) {
                ToastUtils.showToast(mContext, "请输入游戏名称");
                return true;
            }
            KeyBoardUtils.closeKeyboard(main_game_search, mContext);
            // A new search restarts at page 1 and marks the first page pending; onClick and
            // onRefresh repeat the same steps.
            page = 1;
            firstPagePending = true;
            mPresenter.getGameList("","", gameName, "", page);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.main_game_chat_now_search) {
            gameName = main_game_search.getText().toString().trim();
            if (MyUtil.isEmpty(gameName)) {
                ToastUtils.showToast(mContext, "请输入游戏名称");
                return;
            }
            KeyBoardUtils.closeKeyboard(main_game_search, mContext);
            page = 1;
            firstPagePending = true;
            mPresenter.getGameList("","", gameName, "", page);
        }
    }


    @Override
    public void getGameListSuccess(List<GameListBean> gameListBeans) {
        firstPagePending = false;
        // These calls repeat on every success; the first success unlocks the gestures that
        // initView disabled.
        xRecyclerView.setPullRefreshEnabled(true);//设置是否可以下拉刷新
        xRecyclerView.setLoadingMoreEnabled(true);//设置是否可以上拉加载
        main_search_game_empty.setVisibility(View.GONE);
        // On page 1 the old list is cleared and the empty label is shown if nothing matched. On
        // later pages an empty result appends nothing and leaves the label hidden, so the list
        // just stops growing.
        if (page == 1) {
            if (MyUtil.isEmpty(gameListBeans)) {
                main_search_game_empty.setVisibility(View.VISIBLE);
            }
            data.clear();
        }
        data.addAll(gameListBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameListFail(String message) {
        firstPagePending = false;
        // Example: loading page 3 fails, page drops back to 2, and the next pull-up asks for page
        // 3 again. At page 1 it stays 1.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext,message);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // position is used directly as an index into data. The detail screen receives the game id
        // as a string, plus its name.
        bundle.putString("gid", String.valueOf(data.get(position).getId()));
        bundle.putString("gName", data.get(position).getName());
        readyGo(GameDetailActivity.class,bundle);
    }
}
