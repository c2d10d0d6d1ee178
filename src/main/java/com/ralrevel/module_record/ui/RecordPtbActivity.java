/*
 * One screen that lists PtbBean records for either of two queries, chosen by the Intent extras
 * "title" and "xy_type" that RecordHomeActivity puts in its Bundle. initData uses "title" as the
 * header and passes "xy_type" to PtbPresenter.getPtb. The presenter answers through PtbView:
 * getSuccess adds the beans to the adapter's list and refreshes it, and getFail shows the message
 * as a toast. The screen reuses the order layout and list id.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.PtbAdapter;
import com.ralrevel.module_record.bean.PtbBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.PtbPresenter;
import com.ralrevel.module_record.view.PtbView;

import java.util.ArrayList;
import java.util.List;

/**
 * 描 述：平台幣  积分
 */

public class RecordPtbActivity extends BaseActivity<PtbPresenter, RecordModel> implements PtbView {
    private ListView listView;
    /**
     * PtbAdapter is built over this list; it is added to in place.
     */
    private List<PtbBean> data = new ArrayList<>();
    private PtbAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_order;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_order_listView);
        adapter = new PtbAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        // getStringExtra returns null when the extra is absent, so launching without the Home
        // bundle passes null on here and to getPtb.
        setTitles(getIntent().getStringExtra("title"));
        mPresenter.getPtb(getIntent().getStringExtra("xy_type"));//平台幣 or 积分
    }

    @Override
    public void getSuccess(List<PtbBean> beans) {
        // An empty or missing result shows the empty-state view.
        if (MyUtil.isEmpty(beans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // Added after any rows already held; the list is not cleared first.
        data.addAll(beans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
