/*
 * Shows MydianquanBean records in a ListView built from the record_activity_my_dianquan layout.
 * initView attaches MydianquanAdapter to the data list, and initData sets the title and asks
 * MydianquanPresenter for the records. Results come back through MydianquanView: getSuccess adds
 * them to the list and notifies the adapter, and getFail shows the message as a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.MydianquanAdapter;
import com.ralrevel.module_record.bean.MydianquanBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.MydianquanPresenter;
import com.ralrevel.module_record.view.MydianquanView;

import java.util.ArrayList;
import java.util.List;

public class RecordMyDianquanActitvity extends BaseActivity<MydianquanPresenter, RecordModel> implements MydianquanView {
    private ListView listView;
    /**
     * The adapter is built over this list, and later updates change it in place instead of
     * assigning a new list.
     */
    private List<MydianquanBean> data = new ArrayList<>();
    private MydianquanAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_my_dianquan;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_my_dianquan_listView);
        adapter = new MydianquanAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_mydianquan);
        mPresenter.getMydianquan();
    }

    @Override
    public void getSuccess(List<MydianquanBean> mydianquanBeans) {
        // The empty-state image and message appear for an empty or missing result.
        if (MyUtil.isEmpty(mydianquanBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // Added after any rows already present; the list is not cleared first.
        data.addAll(mydianquanBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
