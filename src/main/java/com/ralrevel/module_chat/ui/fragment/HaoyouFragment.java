/*
 * Shows a list of HaoyouBean rows loaded through the presenter every time the fragment starts.
 * Tapping a row, which the adapter reports through onItem, opens a confirmation dialog. Confirming
 * sends an isJiejiao request whose action is "1" or "-1", chosen by the row's xy_state, and a
 * successful request reloads the whole list. The adapter holds the same data list object, so every
 * refresh clears and refills that list in place and then notifies the adapter.
 */
package com.ralrevel.module_chat.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_base.widget.CustomDialog;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.HaoyouAdapter;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.HaoyouPresenter;
import com.ralrevel.module_chat.view.HaoyouView;

import java.util.ArrayList;
import java.util.List;

public class HaoyouFragment extends BaseFragment<HaoyouPresenter, ChatModel> implements HaoyouView, HaoyouAdapter.OnItemClickListener {

    //获取Fragment实例
    public static HaoyouFragment newInstance() {
        // The Bundle is empty, so the fragment carries no arguments; it is attached only so the
        // fragment has an arguments object.
        Bundle args = new Bundle();
        HaoyouFragment fragment = new HaoyouFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_fragment_haoyou;
    }

    private ListView haoyou_listView;
    /**
     * This list is handed to the adapter by reference in initView, so it must only be changed in
     * place; assigning a new list here would leave the adapter showing the old one.
     */
    private List<HaoyouBean> data = new ArrayList<>();
    private HaoyouAdapter adapter;

    @Override
    protected void initView() {
        haoyou_listView = (ListView)mView.findViewById(R.id.haoyou_listView);

        // The fragment passes itself as the adapter's click listener, which is how row taps reach
        // onItem.
        adapter =  new HaoyouAdapter(mContext,data,this);
        haoyou_listView.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart rather than initView refetches the list each time the fragment
        // becomes visible again.
        mPresenter.getHaoyou();
    }

    @Override
    public void getHaoyouSuccess(List<HaoyouBean> beans) {
        // The empty or content state is chosen from the incoming list before the displayed rows
        // are replaced.
        if (MyUtil.isEmpty(beans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        // Clearing and refilling the shared list, then notifying, swaps the adapter's rows without
        // building a new adapter.
        data.clear();
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getHaoyouFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void isJiejiaoSuccess(Object object) {
        // The list is reloaded after a successful change so each row shows its new xy_state.
        mPresenter.getHaoyou();
    }

    @Override
    public void isJiejiaoFail(String message) {
        ToastUtils.showToast(mContext, message);
    }


    @Override
    public void onItem(int xy_state, int xy_id) {
        // A new dialog is built on each tap, so listeners from an earlier tap never carry over;
        // the cancel button only dismisses it.
        CustomDialog customDialog = new CustomDialog(mContext,R.layout.chat_dialog);
        customDialog.show();
        customDialog.setGravity(Gravity.CENTER);
        // Both outside touches and the back key are blocked, so the dialog closes only through its
        // cancel or confirm button.
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.setCancelable(false);

        customDialog.findViewById(R.id.chat_setting_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });

        // For xy_state 0 the request sends "1", for 1 it sends "-1"; any other state sets no
        // confirm listener. For example, xy_state 0 and xy_id 42 give isJiejiao("1", "42").
        if (xy_state==0) {
            customDialog.setText(R.id.chat_setting_msg,"确定结交吗？");
            customDialog.findViewById(R.id.chat_setting_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    mPresenter.isJiejiao("1",xy_id+"");
                }
            });
        } else if(xy_state==1) {
            customDialog.setText(R.id.chat_setting_msg,"确定绝交吗？");
            customDialog.findViewById(R.id.chat_setting_sure).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customDialog.dismiss();
                    mPresenter.isJiejiao("-1",xy_id+"");
                }
            });
        }
    }



}
