/*
 * Shows DianquanBean records in a ListView, reusing the order screen's layout and list id.
 * initView wires the adapter over the data list, and initData asks DianquanPresenter to load. The
 * presenter replies through the DianquanView callbacks: getSuccess adds the beans to the list and
 * refreshes the adapter, and getFail shows the message as a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.DianquanAdapter;
import com.ralrevel.module_record.bean.DianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.DianquanPresenter;
import com.ralrevel.module_record.view.DianquanView;

import java.util.ArrayList;
import java.util.List;

public class RecordDianquanActivity extends BaseActivity<DianquanPresenter, RecordModel> implements DianquanView {
    private ListView listView;
    /**
     * Passed to the adapter in initView; the callbacks change it in place and the field is never
     * reassigned.
     */
    private List<DianquanBean> data = new ArrayList<>();
    private DianquanAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_order;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_order_listView);
        adapter = new DianquanAdapter(mContext,data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_dianquan);
        mPresenter.getDianquan();
    }

    @Override
    public void getSuccess(List<DianquanBean> beans) {
        // An empty or missing result shows the shared empty-state image and message.
        if (MyUtil.isEmpty(beans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // New beans are added after whatever the list already holds; nothing here clears it first.
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
