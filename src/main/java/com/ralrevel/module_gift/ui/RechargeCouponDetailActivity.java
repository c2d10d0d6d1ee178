/*
 * Lists the recharge coupons of one game, taken from the "gid" extra, in pages, and lets the user
 * claim a coupon or copy its code. initData requests page 1 and installs a loading listener. The
 * success and fail callbacks adjust page and firstPagePending, which the delayed refresh and
 * load-more handlers read. Claims remember the tapped row in mPosition so receiveCouponSuccess can
 * store the code there.
 */
package com.ralrevel.module_gift.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.RechargeCouponDetailAdapter;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.callback.RechargeCouponDetailCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.RechargeCouponDetailPresenter;
import com.ralrevel.module_gift.view.RechargeCouponDetailView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值券详情
 */
public class RechargeCouponDetailActivity extends BaseActivity<RechargeCouponDetailPresenter, GiftModel> implements RechargeCouponDetailView, RechargeCouponDetailCallback {
    private XRecyclerView xRecyclerView;
    /**
     * Page currently requested or last loaded, starting at 1; refresh resets it and load-more
     * advances it.
     */
    private int page = 1;
    /**
     * True from a page-1 request until its result or error arrives; while it is set, load-more
     * does nothing, so page 2 cannot be requested before page 1 has filled the list.
     */
    private boolean firstPagePending;
    private List<RechargeCouponDetailBean.DataBean> data = new ArrayList<>();
    private RechargeCouponDetailAdapter adapter;
    private String gameId;
    private int mPosition;
    private ClipboardManager clipboardManager;

    @Override
    protected int initLayoutId() {
        return R.layout.gift_activity_recharge_coupon_detail;
    }

    @Override
    protected void initView() {
        xRecyclerView = findViewById(R.id.recharge_coupon_detail_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new RechargeCouponDetailAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("充值券详情");
        clipboardManager = (ClipboardManager) mContext.getSystemService(CLIPBOARD_SERVICE);
        gameId = getIntent().getStringExtra("gid");
        firstPagePending = true;
        mPresenter.getRechargeCouponListInfo(gameId, page);
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // After a 1000 ms delay the page resets to 1; refreshComplete() is called right
                // away, not when the response lands.
                new Handler().postDelayed(() -> {
                    page = 1;
                    firstPagePending = true;
                    mPresenter.getRechargeCouponListInfo(gameId, page);
                    xRecyclerView.refreshComplete();
                }, 1000);

            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> {
                    // Guards against paging past a first page that is still loading; the spinner
                    // is closed without a request.
                    if (firstPagePending) {
                        xRecyclerView.loadMoreComplete();
                        return;
                    }
                    page++;
                    mPresenter.getRechargeCouponListInfo(gameId, page);
                    xRecyclerView.loadMoreComplete();
                }, 1000);

            }
        });
    }

    @Override
    public void getRechargeCouponListInfoSuccess(RechargeCouponDetailBean rechargeCouponDetailBean) {
        firstPagePending = false;
        // Only page 1 replaces the list; later pages append. An empty first page also shows the
        // empty placeholder.
        if (page == 1) {
            data.clear();
            if (MyUtil.isEmpty(rechargeCouponDetailBean.getData())) {
                showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");

            }
        }
        data.addAll(rechargeCouponDetailBean.getData());
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getRechargeCouponListInfoFail(String message) {
        firstPagePending = false;
        // Rolls back a failed later page so the next load-more asks for it again: a failure on
        // page 3 sets page to 2, and the next load-more requests 3.
        if (page > 1) page--;
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void receiveCouponSuccess(Object o) {
        try {
            // The claim result is read as JSON, and its "code" field, empty if absent, becomes the
            // row's code and marks the row received. A result that does not parse is only logged,
            // with no toast.
            JSONObject jsonObject = new JSONObject(o.toString());
            String code = jsonObject.optString("code");
            data.get(mPosition).setCode(code);
            data.get(mPosition).setReceive(true);
            adapter.notifyDataSetChanged();
            ToastUtils.showToast(mContext, "领取成功");
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void receiveCouponFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void receiveCoupon(int position) {
        mPosition = position;
        // Without a token the user is sent to the login route instead, and nothing is claimed.
        if (AppConfig.getToken() != null) {
            mPresenter.receiveCoupon(String.valueOf(data.get(position).getXy_discode_id()));

        } else {
            RouterUtil.navigationGreen(mContext, "/login/LoginActivity");
        }

    }

    @Override
    public void copyCode(int position) {
        ClipData mClipData = ClipData.newPlainText("Label", data.get(position).getCode());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }
}
