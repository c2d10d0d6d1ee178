/*
 * Lists one game's gift packs and lets the user claim a pack and copy its code. initData reads the
 * game id from the arguments and asks the presenter for the list. The presenter answers through
 * getGiftPackListSuccess or getGiftPackListFail, which refill data for the adapter. The adapter
 * calls back onDraw and onCopy with a row index. onDraw checks the pack's VIP requirement against
 * AppConfig, then stores the row in mPosition and sets mClaimPending before asking the presenter
 * to claim. Both claim callbacks clear the flag. On success the returned code is written into that
 * row, so only one claim is ever in flight.
 */
package com.ralrevel.module_main.ui.detail.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.AppConfig;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.GameDetailGiftAdapter;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.callback.GiftClickCallback;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.GameDetailGiftPresenter;
import com.ralrevel.module_main.view.GameDetailGiftView;

import java.util.ArrayList;
import java.util.List;

/**
 * 游戏详情---礼包
 */
public class GameDetailGiftFragment extends BaseFragment<GameDetailGiftPresenter, MainModel>
        implements GameDetailGiftView, GiftClickCallback {
    private XRecyclerView xRecyclerView;
    private GameDetailGiftAdapter adapter;
    /**
     * Given to the adapter in initView and then refilled in place, never reassigned, so the
     * adapter keeps the same list reference.
     */
    private List<GiftPackBean.DataBean> data = new ArrayList<>();
    private ClipboardManager clipboardManager;
    /**
     * Row of the claim in flight. receiveGiftPackSuccess uses it to find the pack that gets the
     * returned code.
     */
    private int mPosition;
    /**
     * True from the moment a claim request is sent until a claim callback runs. While it is set,
     * onDraw ignores taps, so mPosition cannot be overwritten before the reply arrives.
     */
    private boolean mClaimPending;

    public static GameDetailGiftFragment newInstance(String gid) {
        Bundle bundle = new Bundle();
        GameDetailGiftFragment tabFragment = new GameDetailGiftFragment();
        bundle.putString("gid", gid);
        tabFragment.setArguments(bundle);
        return tabFragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.main_fragment_game_detail_gift;
    }

    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.main_game_detail_gift_xRecyclerView);
        clipboardManager = (ClipboardManager)
                mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        //线性布局
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        //设置滚动方向为垂直滚动
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // 设置布局管理器
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        // Pull-to-refresh and load-more are both off. The list is loaded once, in initData, with
        // no paging.
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();

        adapter = new GameDetailGiftAdapter(mContext, data, this);
        // 设置adapter
        xRecyclerView.setAdapter(adapter);


    }

    @Override
    protected void initData() {
        super.initData();
        //获取传递的数据
        String gameId = getArguments().getString("gid");
        //请求网络
        mPresenter.getGiftPackList(gameId);

    }

    @Override
    public void getGiftPackListSuccess(GiftPackBean giftPackBean) {
        data.clear();
        // A null data field in the reply is treated as an empty list, so the empty view is shown
        // instead of a crash.
        if (giftPackBean.getData() != null) {
            data.addAll(giftPackBean.getData());
        }
        if (MyUtil.isEmpty(data)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGiftPackListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void receiveGiftPackSuccess(String packNumber) {
        mClaimPending = false;

        // Sets pack_type to "2" and stores the returned code on the row onDraw remembered. onCopy
        // later copies that pack_number.
        data.get(mPosition).setPack_type("2");
        data.get(mPosition).setPack_number(packNumber);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void receiveGiftPackFail(String message) {
        // Clearing the flag on failure as well lets the user tap again to retry.
        mClaimPending = false;
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onDraw(int position) {
        // A second tap, on this row or another, while a claim is waiting is dropped without any
        // message.
        if (mClaimPending) {
            return;
        }
        mPosition = position;
        //解析礼包VIP
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip())) {
            int pack_vip = Integer.parseInt(data.get(position).getXy_pack_vip());
            //如果VIP等级不满足要求，提示用户
            if (pack_vip > AppConfig.getVipLevel()) {
                ToastUtils.showToast(mContext, "vip等级不满足要求");
                return;
            }
        }
        // The flag is set only after the VIP check passes, so a rejected tap never blocks later
        // claims.
        mClaimPending = true;
        mPresenter.receiveGiftPack(data.get(position).getXy_pack_id());

    }

    @Override
    public void onCopy(int position) {
        // 创建一个新的文本clip对象
        ClipData mClipData = ClipData.newPlainText("Label", data.get(position).getPack_number());
        // 把clip对象放在剪贴板中
        clipboardManager.setPrimaryClip(mClipData);
        ToastUtils.showToast(mContext, "内容已复制到剪切板");
    }


}
