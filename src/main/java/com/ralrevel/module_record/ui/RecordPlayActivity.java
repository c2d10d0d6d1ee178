/*
 * Shows PlayBean records in a ListView from the record_activity_play layout, which
 * RecordShoucangActivity also uses. initView attaches PlayAdapter to the data list, and initData
 * sets the title and calls PlayPresenter.getPlay. Results come back through PlayView:
 * getPlaySuccess adds them to the list and notifies the adapter, and getPlayFail shows the message
 * as a toast.
 */
package com.ralrevel.module_record.ui;

import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.PlayAdapter;
import com.ralrevel.module_record.bean.PlayBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.PlayPresenter;
import com.ralrevel.module_record.view.PlayView;

import java.util.ArrayList;
import java.util.List;

public class RecordPlayActivity extends BaseActivity<PlayPresenter, RecordModel> implements PlayView {
    private ListView listView;
    /**
     * The list PlayAdapter is built over; it is changed in place and never reassigned.
     */
    private List<PlayBean> data = new ArrayList<>();
    private PlayAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_play;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_play_listView);
        adapter = new PlayAdapter(mContext, data);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_play);
        mPresenter.getPlay();
    }

    @Override
    public void getPlaySuccess(List<PlayBean> playHomeBeans) {
        // Shows the empty-state image and message when the result is empty or missing.
        if (MyUtil.isEmpty(playHomeBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // Added after any existing rows; nothing clears the list before this.
        data.addAll(playHomeBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlayFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
