/*
 * Shows game categories in a left list and the games of the selected category in a paged,
 * pull-to-refresh right list. A category tap marks it as the only selected entry, resets paging to
 * page 1 and asks the presenter for that category. The presenter answers through
 * getGameListSuccess or getGameListFail, which replace or extend the shared data list. page and
 * firstPagePending are shared by the request, the refresh and load-more callbacks and the result
 * callbacks, so load-more is skipped until the first page has answered. Download events from the
 * event bus update matching rows in place, and row callbacks open game detail, a picture viewer or
 * a web page.
 */
package com.ralrevel.module_main.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.db.DownLoadFileInfo;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.lib_common.utils.LoadingDialog;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.ClassifyAdapter;
import com.ralrevel.module_main.adapter.ClassifyDetalisAdapter;
import com.ralrevel.module_main.bean.ClassifyBean;
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameListPresenter;
import com.ralrevel.module_main.ui.SearchGameActivity;
import com.ralrevel.module_main.ui.WebActivity;
import com.ralrevel.module_main.ui.detail.LookGamePicActivity;
import com.ralrevel.module_main.view.GameListView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ClassifyFragment extends BaseFragment<GameListPresenter, MainModel> implements GameListView, ClassifyAdapter.ClassifyListener, ClassifyDetalisAdapter.CallBack, ClassifyDetalisAdapter.OnPicListener, ClassifyDetalisAdapter.CallH5Back {
    private RelativeLayout emlayout;
    private TextView main_classify_search;
    private RecyclerView classify_left;
    private XRecyclerView classify_right;
    private ClassifyAdapter mClassifyAdapter;
    private ClassifyDetalisAdapter classifyDetalisAdapter;
    private List<ClassifyBean> mGameTypes = new ArrayList<>();
    /**
     * Page number of the latest request; 1 means a successful answer replaces the rows, higher
     * values append to them.
     */
    private int page = 1;
    /**
     * True from sending a page-1 request until its success or failure callback runs; while it is
     * set, load-more requests nothing, so no later page is asked for before the first has
     * answered.
     */
    private boolean firstPagePending;

    /**
     * The same list object handed to the detail adapter; this class only clears and extends it and
     * never reassigns it.
     */
    private List<GameListBean> data = new ArrayList<>();
    /**
     * Reused for each picture tap and cleared before it is filled again.
     */
    private ArrayList<String> imgData = new ArrayList<>();

    public static ClassifyFragment newInstance() {
        Bundle args = new Bundle();
        ClassifyFragment fragment = new ClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * type must be a valid index into mGameTypes, 0 to 8 after initData; it reloads that category
     * from page 1 without changing the selection or the refresh listener, and it sends the entry's
     * classify text as is.
     */
    public void setNotify(int type){
        getGameList(mGameTypes.get(type).classify);
    }

    private void getGameList(String classify) {
        // Paging is reset and the pending flag raised before the request, so the result callback
        // treats the answer as page 1 and load-more waits for it.
        page = 1;
        firstPagePending = true;
        mPresenter.getGameList("", classify, "", "", page);
    }

    /**
     * Installs a new loading listener bound to classify, replacing the one from any earlier call,
     * so pull-to-refresh and load-more use the current category.
     */
    private void refreshAndLoadMore(String classify) {
        classify_right.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs after a 1000 ms delay; refreshComplete is called right after the request is
                // sent, not when its answer arrives.
                new Handler().postDelayed(() -> {
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getGameList("", classify, "", "",  page);
                    classify_right.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // While page 1 is outstanding, only the load-more spinner is ended, so the
                    // list can trigger load-more again later.
                    if (firstPagePending) {
                        classify_right.loadMoreComplete();
                        return;
                    }
                    // Advanced before the request; getGameListFail steps it back, e.g. a failed
                    // page 3 leaves page at 2, so the next load-more asks for page 3 again.
                    page++;
                    mPresenter.getGameList("", classify, "", "", page);
                    classify_right.loadMoreComplete();
                }, 1000);

            }
        });
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_classify;
    }

    @Override
    protected void initView() {
        // Registered here so onProgressLoading receives download events; onDestroy unregisters it.
        EventBusUtils.register(this);
        emlayout = mView.findViewById(R.id.emlayout);
        main_classify_search = mView.findViewById(R.id.main_classify_search);
        classify_left = mView.findViewById(R.id.classify_left);
        classify_right = mView.findViewById(R.id.classify_right);
        main_classify_search.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first entry starts selected, which matches the all-games request made at the end of
        // initData.
        mGameTypes.add(new ClassifyBean("全部", true));
        mGameTypes.add(new ClassifyBean("角色扮演", false));
        mGameTypes.add(new ClassifyBean("战争策略", false));
        mGameTypes.add(new ClassifyBean("模拟经营", false));
        mGameTypes.add(new ClassifyBean("休闲竞技", false));
        mGameTypes.add(new ClassifyBean("音乐互动", false));
        mGameTypes.add(new ClassifyBean("传奇", false));
        mGameTypes.add(new ClassifyBean("棋牌", false));
        mGameTypes.add(new ClassifyBean("3D游戏", false));
        mClassifyAdapter =new ClassifyAdapter(getContext(),mGameTypes);
        classify_left.setLayoutManager(new LinearLayoutManager(getContext()));
        mClassifyAdapter.setClassifyListener(this::classifyClick);
        classify_left.setAdapter(mClassifyAdapter);

        classifyDetalisAdapter =new ClassifyDetalisAdapter(getContext(),data);
        classify_right.setLayoutManager(new LinearLayoutManager(getContext()));
        classify_right.setRefreshProgressStyle(22);
        classify_right.setLoadingMoreProgressStyle(17);
        classify_right.setPullRefreshEnabled(true);
        classify_right.setLoadingMoreEnabled(true);
        // This fragment handles all three row callbacks: detail, picture and web play.
        classifyDetalisAdapter.setCallBack(this);
        classifyDetalisAdapter.setPicListener(this);
        classifyDetalisAdapter.setCallH5Back(this);
        classify_right.setAdapter(classifyDetalisAdapter);
        // Loads page 1 with an empty category and installs the refresh listener for that same
        // empty category.
        getGameList("");
        refreshAndLoadMore("");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.main_classify_search) {
            readyGo(SearchGameActivity.class);
        }
    }

    @Override
    public void classifyClick(int type) {
        // Every flag is cleared before the tapped one is set, so exactly one category is selected.
        for (ClassifyBean g:mGameTypes) {
            g.isSelected =false;
        }
        mGameTypes.get(type).isSelected=true;
        mClassifyAdapter.setDiffNewData(mGameTypes);
        mClassifyAdapter.notifyDataSetChanged();
        // The first entry is sent as an empty category string; every other entry sends its own
        // text.
        if(mGameTypes.get(type).classify.equals("全部")){
            getGameList("");
            refreshAndLoadMore("");
        }else{
            getGameList(mGameTypes.get(type).classify);
            refreshAndLoadMore(mGameTypes.get(type).classify);
        }
    }

    @Override
    public void CallListener(GameListBean gameListBean) {
        Bundle bundle = new Bundle();
        // The numeric id is sent as a string under gid for the detail route.
        bundle.putString("gid", gameListBean.getId() + "");
        bundle.putString("gName", gameListBean.getName());
        RouterUtil.navigation(getContext(), "/main/GameDetail", bundle);
    }

    @Override
    public void getGameListSuccess(List<GameListBean> gameListBeans) {
        // Any answer ends the pending state, so load-more works again.
        firstPagePending = false;
        LoadingDialog.dismissLoading();
        // Only page 1 clears the rows and switches between the empty view and the list; e.g. an
        // empty page 1 shows emlayout and hides the list, while an empty later page just appends
        // nothing.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(gameListBeans)) {
                emlayout.setVisibility(View.VISIBLE);
                classify_right.setVisibility(View.GONE);
            }else {
                emlayout.setVisibility(View.GONE);
                classify_right.setVisibility(View.VISIBLE);
            }
        }
        data.addAll(gameListBeans);
        classifyDetalisAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGameListFail(String msg) {
        firstPagePending = false;
        LoadingDialog.dismissLoading();
        ToastUtils.showToast(getContext(),msg);
        // A failed later page is stepped back so it is requested again; a failed page 1 shows the
        // empty view and keeps the current rows.
        if (page > 1) {
            page--;
        } else {
            emlayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void picListenner(GameListBean gameListBean, int type) {
        // The three images are sent in fixed order, with type as the start position in the viewer.
        imgData.clear();
        imgData.add(gameListBean.image4);
        imgData.add(gameListBean.image5);
        imgData.add(gameListBean.image6);
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img",imgData);
        bundle.putInt("position",type);
        Intent intent =new Intent(getActivity(), LookGamePicActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProgressLoading(EventBusEvent<Object> event) {
        // Each branch looks for rows whose id, as text, equals the task id, and notifies the
        // adapter once for each match.
        if (event.getCode() == EventCode.DOWN_LOAD_PROGRESSING) {
            DownLoadFileInfo info = (DownLoadFileInfo) event.getData();
            Log.e("Classify","正在下载...");
            for(int i=0;i<data.size();i++){
                Log.e("Classify","正在下载11111...");
                if (TextUtils.equals(data.get(i).getId()+"",info.getTaskID())) {
                    data.get(i).setInfo(info);
                    Log.e("Classify","正在下载22222...");
                    classifyDetalisAdapter.notifyDataSetChanged(data);
                }
            }
        } else if (event.getCode() == EventCode.DOWN_LOADED_SUCCESS) {
            DownLoadFileInfo info = (DownLoadFileInfo) event.getData();
            for(int i=0;i<data.size();i++){
                if (TextUtils.equals(data.get(i).getId()+"",info.getTaskID())) {
                    data.get(i).setInfo(info);
                    classifyDetalisAdapter.notifyDataSetChanged(data);
                }
            }
        }else if(event.getCode()==EventCode.DOWN_LOAD_ERROR){
            DownLoadFileInfo info = (DownLoadFileInfo) event.getData();
            for(int i=0;i<data.size();i++){
                // An error updates only rows that already hold download info, then forces their
                // downloading flag off.
                if (data.get(i).info!=null) {
                    if (TextUtils.equals(data.get(i).getId() + "", info.getTaskID())) {
                        data.get(i).setInfo(info);
                        data.get(i).info.setIsDownloading(false);
                        classifyDetalisAdapter.notifyDataSetChanged(data);
                    }
                }
            }
        }else if(event.getCode()==EventCode.DOWN_LOAD_STOP){
            DownLoadFileInfo info = (DownLoadFileInfo) event.getData();
            for(int i=0;i<data.size();i++){
                // A stop keeps the row's existing info and clears only its downloading flag.
                if (data.get(i).info != null && TextUtils.equals(data.get(i).getId() + "", info.getTaskID())) {
                    data.get(i).info.setIsDownloading(false);
                    classifyDetalisAdapter.notifyDataSetChanged(data);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onH5Listener(GameListBean gameListBean) {
        // Opens the row's play url in WebActivity with both boolean flags set to true.
        Bundle bundle = new Bundle();
        bundle.putString("url", gameListBean.getPlayurl());
        Log.e("hhhhhh5","url:"+gameListBean.getPlayurl());
        bundle.putBoolean("isCheckToken", true);
        bundle.putBoolean("source", true);
        readyGo(WebActivity.class, bundle);
    }
}
