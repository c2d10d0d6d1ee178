/*
 * Shows FabuBean records in a ListView. initView builds the adapter over the data list, and
 * initData sets the status bar and title and then calls FabuPresenter.getFabu. The presenter
 * answers through FabuView: getFabuSuccess adds the beans to the list and notifies the adapter,
 * and getFabuFail shows the message as a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.FabuAdapter;
import com.ralrevel.module_record.bean.FabuBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.FabuPresenter;
import com.ralrevel.module_record.view.FabuView;

import java.util.ArrayList;
import java.util.List;

public class RecordFabuActivity extends BaseActivity<FabuPresenter, RecordModel> implements FabuView{
    private ListView listView;
    /**
     * Handed to FabuAdapter at construction; it is only added to, never replaced.
     */
    private List<FabuBean> data = new ArrayList<>();
    private FabuAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_fabu;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_fabu_listView);
        adapter = new FabuAdapter(mContext,data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // No super.initData call comes first here, so only this screen's own setup runs.
        initStatusBar(true);
        setTitles(R.string.res_record_main_fabu);
        mPresenter.getFabu();
    }

    @Override
    public void getFabuSuccess(List<FabuBean> fabuBeans) {
        // When the result is empty or missing, the empty-state view is shown.
        if (MyUtil.isEmpty(fabuBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        data.addAll(fabuBeans);
        // The adapter must already exist from initView, since it is dereferenced here.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getFabuFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
