/*
 * Shows OrderBean records in a ListView. initView builds OrderAdapter over the data list, and
 * initData sets the title and calls OrderPresenter.getOrder. The presenter replies through
 * OrderView: getSuccess adds the beans to the list and tells the adapter to redraw, and getFail
 * shows the message as a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.OrderAdapter;
import com.ralrevel.module_record.bean.OrderBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.OrderPresenter;
import com.ralrevel.module_record.view.OrderView;

import java.util.ArrayList;
import java.util.List;

public class RecordOrderActivity extends BaseActivity<OrderPresenter, RecordModel> implements OrderView {
    private ListView listView;
    /**
     * Given to the adapter in initView and only added to afterwards, so the field keeps the same
     * list object.
     */
    private List<OrderBean> data = new ArrayList<>();
    private OrderAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_order;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_order_listView);
        adapter = new OrderAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_dingdan);
        // Start the load only after the title is set, because the reply may come before the screen
        // finishes setting up.
        mPresenter.getOrder();
    }

    @Override
    public void getSuccess(List<OrderBean> orderBeans) {
        // An empty or missing result shows the empty-state view.
        if (MyUtil.isEmpty(orderBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        data.addAll(orderBeans);
        // Needed because adding to the list does not redraw the ListView by itself.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
