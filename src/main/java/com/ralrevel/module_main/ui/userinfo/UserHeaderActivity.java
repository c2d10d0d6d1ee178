/*
 * Lets the user pick an avatar from a list that the presenter fetches, shown in a grid. initData
 * starts the load with getHeaderList. The result fills both the grid adapter and the data list. A
 * tap returns that entry's image address to the caller under the key "url", using the result code
 * PersonCenterActivity checks, then closes.
 */
package com.ralrevel.module_main.ui.userinfo;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.lib_common.config.RequestCodeConfig;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.adapter.UserHeaderAdapter;
import com.ralrevel.module_main.bean.UserHeaderBean;
import com.ralrevel.module_main.model.MainModel;
import com.ralrevel.module_main.presenter.UserHeaderPresenter;
import com.ralrevel.module_main.view.UserHeaderView;

import java.util.ArrayList;
import java.util.List;

public class UserHeaderActivity extends BaseActivity<UserHeaderPresenter, MainModel> implements UserHeaderView, AdapterView.OnItemClickListener {

    private GridView gridView;
    /**
     * Backs onItemClick. It is filled from the same list, in the same order, as the adapter, so a
     * grid position indexes the same entry here.
     */
    private List<UserHeaderBean> data = new ArrayList<>();

    @Override
    protected int initLayoutId() {
        return R.layout.main_activity_user_header;
    }

    @Override
    protected void initView() {
        gridView = findViewById(R.id.main_user_header_gridView);
        gridView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.main_userHeader);
        mPresenter.getHeaderList();
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        Intent intent = new Intent();
        intent.putExtra("url", data.get(position).getXy_img());
        // PersonCenterActivity reads "url" only when this result code arrives with its avatar
        // request code.
        setResult(RequestCodeConfig.ResultCode.USER_HEADER_RESULT_PERSON_CENTER, intent);
        finish();
    }

    @Override
    public void getHeaderListSuccess(List<UserHeaderBean> userHeaderBeans) {
        data.addAll(userHeaderBeans);
        // The adapter gets the freshly received list, while data keeps a copy for position
        // lookups.
        UserHeaderAdapter adapter = new UserHeaderAdapter(mContext, userHeaderBeans);
        gridView.setAdapter(adapter);
    }

    @Override
    public void getHeaderListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }
}
