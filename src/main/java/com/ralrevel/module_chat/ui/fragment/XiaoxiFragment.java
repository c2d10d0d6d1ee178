/*
 * Shows XiaoxiBean rows loaded through the presenter. The list reloads on every start and also
 * whenever an EventBus event with code QUNLIAO_PUSH arrives. The fragment registers with EventBus
 * in initView and unregisters in onDestroy, so it receives events between those two points. As
 * with the other lists, the adapter shares the data list, which is refilled in place.
 */
package com.ralrevel.module_chat.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.event.EventBusEvent;
import com.ralrevel.lib_common.event.EventCode;
import com.ralrevel.lib_common.event.EventBusUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.adapter.XiaoxiAdapter;
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.model.ChatModel;
import com.ralrevel.module_chat.presenter.XiaoxiPresenter;
import com.ralrevel.module_chat.view.XiaoxiView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XiaoxiFragment extends BaseFragment<XiaoxiPresenter, ChatModel> implements XiaoxiView {

    //获取Fragment实例
    public static XiaoxiFragment newInstance() {
        Bundle args = new Bundle();
        XiaoxiFragment fragment = new XiaoxiFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.chat_fragment_xiaoxi;
    }

    private ListView xiaoxi_listView;
    private List<XiaoxiBean> data = new ArrayList<>();
    private XiaoxiAdapter adapter;

    @Override
    protected void initView() {
        // This registration pairs with the unregister in onDestroy; moving either call alters when
        // push events trigger reloads.
        EventBusUtils.register(this);
        xiaoxi_listView = (ListView) mView.findViewById(R.id.xiaoxi_listView);

        adapter = new XiaoxiAdapter(mContext, data);
        xiaoxi_listView.setAdapter(adapter);
    }


    /**
     * ThreadMode.MAIN runs this handler on the main thread, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void mainThreadEvent(EventBusEvent<Object> eventBusEvent) {
        // Events with any other code are ignored; a matching event triggers the same full reload
        // that onStart performs.
        if (eventBusEvent.getCode() == EventCode.QUNLIAO_PUSH) {
            mPresenter.getXiaoxi();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        mPresenter.getXiaoxi();
    }

    @Override
    public void getXiaoxiSuccess(List<XiaoxiBean> beans) {
        if (MyUtil.isEmpty(beans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        } else {
            showContent();
        }
        // The shared list is cleared and refilled so the adapter picks up the new rows on notify.
        data.clear();
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getXiaoxiFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this call EventBus would keep a reference to the destroyed fragment and keep
        // delivering events to it.
        EventBusUtils.unregister(this);
    }
}
