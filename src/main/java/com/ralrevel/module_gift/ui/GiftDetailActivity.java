/*
 * Shows the gift packs of one game, identified by the "gid" intent extra, and lets the user claim
 * a pack or copy its code. initView wires an XRecyclerView, with pull-refresh and load-more
 * disabled, to a GiftDetailAdapter that shares the data list and calls back through
 * GiftClickCallback; initData loads the list once. A claim records the tapped row in mPosition, so
 * the success callback updates that row's state and code.
 */
package com.ralrevel.module_gift.ui;

import android.content.ClipData;
import android.content.ClipboardManager;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.adapter.GiftDetailAdapter;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.callback.GiftClickCallback;
import com.ralrevel.module_gift.model.GiftModel;
import com.ralrevel.module_gift.presenter.GiftDetailPresenter;
import com.ralrevel.module_gift.view.GiftDetailView;

import java.util.ArrayList;
import java.util.List;

public class GiftDetailActivity extends BaseActivity<GiftDetailPresenter, GiftModel> implements GiftDetailView, GiftClickCallback {
    /**
     * Owned here and shared by reference with the adapter, so changes need only
     * notifyDataSetChanged().
     */
    private List<GiftPackBean.DataBean> data = new ArrayList<>();
    private XRecyclerView xRecyclerView;
    private GiftDetailAdapter adapter;
    private ClipboardManager clipboardManager;
    /**
     * Row of the last claim request, read when the claim result arrives.
     */
    private int mPosition;
    @Override
    protected int initLayoutId() {
        return R.layout.gift_activity_gift_detail;
    }

    @Override
    protected void initView() {
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        xRecyclerView = findViewById(R.id.gift_detail_xRecyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        adapter = new GiftDetailAdapter(mContext, data, this);
        xRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles("礼包详情");
        String gameId = getIntent().getStringExtra("gid");
        mPresenter.getGiftPackList(gameId);
    }

    @Override
    public void getGiftPackListSuccess(GiftPackBean giftPackBean) {
        // An empty or missing list shows the empty placeholder and leaves the list untouched;
        // otherwise rows are appended, which works because the list is loaded only once.
        if (MyUtil.isEmpty(giftPackBean.getData())) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
            return;
        }
        data.addAll(giftPackBean.getData());
        adapter.notifyDataSetChanged();


    }

    @Override
    public void getGiftPackListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void receiveGiftPackSuccess(String s) {
        data.get(mPosition).setPack_type("2");//领取后将状态置为2
        data.get(mPosition).setPack_number(s);//领取后激活码
        adapter.notifyDataSetChanged();//刷新适配器,
    }

    @Override
    public void receiveGiftPackFail(String message) {
        ToastUtils.showToast(mContext, message);

    }

    @Override
    public void onDraw(int position) {
        mPosition = position;
        // A pack with a VIP requirement can be claimed only when the user's level is at least that
        // value. For example, a requirement of "3" with level 2 shows a toast and sends nothing,
        // while an empty requirement skips the check.
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip())) {//要求vip等级
            int pack_vip = Integer.parseInt(data.get(position).getXy_pack_vip());
            if (pack_vip > AppConfig.getVipLevel()) {//vip等级不满足要求
                ToastUtils.showToast(mContext, "vip等级不满足要求");
                return;
            }
        }
        mPresenter.receiveGiftPack(data.get(position).getXy_pack_id());//领取礼包
    }

    @Override
    public void onCopy(int position) {
        // Copies the row's pack_number, which holds the code set by receiveGiftPackSuccess.
        ClipData mClipData = ClipData.newPlainText("Label", data.get(position).getPack_number());
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");

    }
}
