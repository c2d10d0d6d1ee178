/*
 * Shows ShoucangBean records in a ListView, reusing the play screen's layout. The list is reloaded
 * in onStart, so it is fetched again each time the screen becomes visible, for example after
 * coming back from a detail page. A row tap opens the game detail route, and the adapter's own
 * onItem callback calls isShoucang for that id. When that call succeeds, the list is fetched again
 * to reflect the change.
 */
package com.ralrevel.module_record.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.RouterUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_record.R;
import com.ralrevel.module_record.adapter.ShoucangAdapter;
import com.ralrevel.module_record.bean.ShoucangBean;
import com.ralrevel.module_record.model.RecordModel;
import com.ralrevel.module_record.presenter.ShoucangPresenter;
import com.ralrevel.module_record.view.ShoucangView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens both for whole-row clicks from the ListView and for the adapter's own item callback.
 */
public class RecordShoucangActivity extends BaseActivity<ShoucangPresenter, RecordModel> implements ShoucangView, ShoucangAdapter.OnItemClickListener, AdapterView.OnItemClickListener {
    private ListView listView;
    private List<ShoucangBean> data = new ArrayList<>();
    private ShoucangAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.record_activity_play;
    }

    @Override
    protected void initView() {
        listView = findViewById(R.id.record_play_listView);
        // Row clicks go to onItemClick below, separate from the adapter callback passed in the
        // next lines.
        listView.setOnItemClickListener(this);
        adapter = new ShoucangAdapter(mContext, data, this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.res_record_main_shoucang);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching here instead of in initData means every return to this screen triggers a fresh
        // load.
        mPresenter.getShoucang();
    }

    @Override
    public void getShoucangSuccess(List<ShoucangBean> shoucangBeans) {
        if (MyUtil.isEmpty(shoucangBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        // Clearing first is what keeps repeated loads from onStart and isShoucangSuccess from
        // stacking duplicate rows.
        data.clear();
        data.addAll(shoucangBeans);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getShoucangFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void isShoucangSuccess(Object o) {
        // The screen does not remove or change rows locally; it shows the change by reloading the
        // full list.
        mPresenter.getShoucang();
    }

    @Override
    public void isShoucangFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItem(int id) {
        // The int id is turned into a string for the presenter; 7 becomes "7". The second argument
        // is the fixed "1".
        mPresenter.isShoucang(id + "", "1");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Bundle b = new Bundle();
        // Position i indexes the data list directly, and the gid is converted to a string, so 42
        // becomes "42" under the key "gid".
        b.putString("gid", data.get(i).getXy_gid() + "");
        b.putString("gName", data.get(i).getXy_gname());
        RouterUtil.navigation(mContext,"/main/GameDetail",b);
    }
}
