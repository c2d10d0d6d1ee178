/*
 * Shows a paged list from ServiceReleasePresenter.getGameServiceList, loading page 1 as soon as
 * initData runs; tapping an item opens GameDetailActivity. Pull-to-refresh reloads page 1 and
 * pull-up fetches the next page, each after a one-second delay. firstPagePending holds off
 * load-more until the first page has answered, and a failed request steps page back so that the
 * same page is tried again.
 */
package com.ralrevel.module_main.ui;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.ServiceReleaseAdapter;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.callback.ItemClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.ServiceReleasePresenter;
import com.ralrevel.module_main.ui.detail.GameDetailActivity;
import com.ralrevel.module_main.view.ServiceReleaseView;

import java.util.ArrayList;
import java.util.List;

public class ServiceReleaseActivity extends BaseActivity<ServiceReleasePresenter, MainModel> implements ServiceReleaseView, ItemClickCallback {
    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_service_release;
    }

    private XRecyclerView                   xRecyclerView;
    private ServiceReleaseAdapter           adapter;

    @Override
    protected void initView() {

        //初始化RecyclerView
        xRecyclerView = (XRecyclerView) findViewById(R.id.main_service_release_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Both gestures are enabled from the start, because this list needs no input before it can
        // load.
        xRecyclerView.setPullRefreshEnabled(true);//设置是否可以下拉刷新
        xRecyclerView.setLoadingMoreEnabled(true);//设置是否可以上拉加载
        xRecyclerView.refresh();

        adapter = new ServiceReleaseAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);

    }

    /**
     * The last page requested. It is reset to 1 on refresh, advanced before each load-more request
     * and stepped back by getGameServiceListFail.
     */
    private int                             page = 1;
    private boolean firstPagePending;
    private List<ServiceReleaseBean>        data = new ArrayList<>();
    @Override
    protected void initData() {
        super.initData();

        initStatusBar(true);

        setTitles(R.string.main_newServiceRelease);

        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> {
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getGameServiceList(0, page);
                    xRecyclerView.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // While page 1 is still pending, a pull-up only ends the indicator and does
                    // not advance page.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    page++;
                    mPresenter.getGameServiceList(0, page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);
            }
        });

        // The first load is sent directly rather than through the listener. The pending flag is
        // set first, so an early pull-up cannot request page 2 before page 1 has answered.
        firstPagePending = true;
        mPresenter.getGameServiceList(0, page);
    }

    @Override
    public void getGameServiceListSuccess(List<ServiceReleaseBean> serviceReleaseBeans) {
        firstPagePending = false;
        // On page 1 the list is cleared before the empty check, so an empty first page leaves no
        // old rows behind the empty state. Later empty pages just add nothing.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(serviceReleaseBeans)) {
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            }
        }
        data.addAll(serviceReleaseBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGameServiceListFail(String message) {
        firstPagePending = false;
        // Example: page 4 fails, page returns to 3, and the next pull-up requests page 4 again.
        // Page 1 is never decremented.
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItemClick(int position) {
        Bundle bundle = new Bundle();
        // This list takes the id from getGid rather than getId; the detail screen receives it as a
        // string under the key gid.
        bundle.putString("gid", String.valueOf(data.get(position).getGid()));
        bundle.putString("gName", data.get(position).getName());
        readyGo(GameDetailActivity.class,bundle);
    }
}
