/*
 * Shows a paged, pull-to-refresh list of notices and opens one in LookNoticeActivity when it is
 * tapped. page holds the page most recently requested, starting at 1. firstPagePending is true
 * while a page-1 request is outstanding. NoticeSucess and NoticeFailed clear it. Load-more checks
 * it so the page number cannot advance before page 1 has arrived. Refresh and load-more each wait
 * one second before asking NoticePresenter. NoticeSucess replaces the list for page 1 and appends
 * for later pages.
 */
package com.ralrevel.module_main.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.NoticeAdapter;
import com.ralrevel.module_main.bean.NoticeBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.NoticePresenter;
import com.ralrevel.module_main.view.NoticeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/Notice")
public class NoticeActivity extends BaseActivity<NoticePresenter, MainModel> implements NoticeView, NoticeAdapter.onItemClick {

    private XRecyclerView NoticeRecycler;
    private TextView main_notice_empty;
    private List<NoticeBean> data = new ArrayList<>();
    /**
     * The page number most recently requested, 1-based. It is rolled back in NoticeFailed when a
     * later page fails.
     */
    private int page = 1;
    private boolean firstPagePending;
    private NoticeAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.activity_notice;
    }

    @Override
    protected void initView() {
        initStatusBar(true);
        setTitles("公告");
        main_notice_empty = findViewById(R.id.main_notice_empty);
        NoticeRecycler = findViewById(R.id.NoticeRecycler);
        NoticeRecycler.setRefreshProgressStyle(22);
        NoticeRecycler.setLoadingMoreProgressStyle(17);
        //下拉刷新
        NoticeRecycler.setPullRefreshEnabled(true);
        //加载更多
        NoticeRecycler.setLoadingMoreEnabled(true);
        adapter = new NoticeAdapter(data);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        NoticeRecycler.setLayoutManager(linearLayoutManager);
        NoticeRecycler.setAdapter(adapter);

        // Set before the request so a load-more fired before the reply is ignored.
        firstPagePending = true;
        mPresenter.getNotice(page);
        // The listener is attached after the first request, so refresh and load-more work only
        // from here on.
        refreshAndLoadMore();
        adapter.setClick(this);

    }

    private void refreshAndLoadMore() {
        NoticeRecycler.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Runs after a one-second delay. refreshComplete is called as soon as the request
                // is sent, not when the reply arrives.
                new Handler().postDelayed(() -> {
                    //下拉刷新
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getNotice(page);
                    NoticeRecycler.refreshComplete();
                }, 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // While page 1 is pending, page must stay 1. Otherwise NoticeSucess would
                    // treat the first page as a later page and append it to stale data.
                    if (firstPagePending) {
                        NoticeRecycler.loadMoreComplete();
                        return;
                    }
                    // The page is advanced before the request. If the request fails, NoticeFailed
                    // undoes the increment.
                    page++;
                    mPresenter.getNotice(page);
                    NoticeRecycler.loadMoreComplete();
                }, 1000);
            }
        });
    }


    @Override
    public void NoticeSucess(List<NoticeBean> noticeBean) {
        // Any reply ends the pending state, so load-more is allowed again.
        firstPagePending = false;
        NoticeRecycler.setPullRefreshEnabled(true);
        NoticeRecycler.setLoadingMoreEnabled(true);
        main_notice_empty.setVisibility(View.GONE);
        // Page 1 replaces the list. If it is empty, the empty-state text shows and the old items
        // are still cleared.
        if (page == 1) {
            if (MyUtil.isEmpty(noticeBean)) {
                main_notice_empty.setVisibility(View.VISIBLE);
            }
            data.clear();
        }
        // Later pages are appended as they arrive, with no de-duplication.
        data.addAll(noticeBean);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void NoticeFailed(String err) {
        firstPagePending = false;
        // If page 3 fails, page goes back to 2, so the next load-more asks for 3 again. A page-1
        // failure leaves page at 1.
        if (page > 1) page--;
        ToastUtils.showToast(mContext, err);
    }

    @Override
    public void OnItemClickListener(NoticeBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("noticeBean", bean);
        // The bean goes under the "noticeBean" key that LookNoticeActivity reads on the
        // /main/Look/Notice route.
        RouterUtil.navigation(mContext, "/main/Look/Notice", bundle);
    }
}
