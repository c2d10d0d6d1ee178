/*
 * Home screen that lists games with their sub-accounts. Each time the activity starts it asks the
 * presenter for the list. The callback copies the results into the backing list the adapter was
 * given. Tapping a row forwards that game's sub-accounts and id to SmallNumberManagerActivity.
 */
package com.ralrevel.module_small_manager.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ralrevel.lib_base.base.BaseActivity;
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.adapter.ManagerHomeAdapter;
import com.ralrevel.module_small_manager.bean.ManagerListBean;
import com.ralrevel.module_small_manager.model.ManagerModel;
import com.ralrevel.module_small_manager.presenter.ManagerHomePresenter;
import com.ralrevel.module_small_manager.view.ManagerHomeView;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/small_manager/home/Activity")
public class SmallManagerHomeActivity extends BaseActivity<ManagerHomePresenter, ManagerModel> implements ManagerHomeView, AdapterView.OnItemClickListener {

    private ListView manager_home_listView;

    /**
     * Backing list owned by this activity and shared with the adapter. It is cleared and refilled
     * in place, so the adapter keeps seeing the same instance.
     */
    private List<ManagerListBean> data = new ArrayList<>();
    private ManagerHomeAdapter adapter;

    @Override
    protected int initLayoutId() {
        return R.layout.manager_activity_small_manager_home;
    }

    @Override
    protected void initView() {
        manager_home_listView = (ListView) findViewById(R.id.manager_home_listView);

        manager_home_listView.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        initStatusBar(true);
        setTitles(R.string.managerSmallNumber);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requesting here rather than in initData reloads the list when the user comes back from
        // the sub-account screen, so changes made there show up.
        mPresenter.getGameSmallList();
    }

    @Override
    public void getGameSmallListSuccess(List<ManagerListBean> managerListBeans) {
        // The empty placeholder is shown, but the method carries on, so the list is still cleared
        // and the adapter refreshed.
        if (MyUtil.isEmpty(managerListBeans)) {
            showEmpty(R.drawable.ic_empty, "暂时还没有数据哦~");
        }
        data.clear();

        data.addAll(managerListBeans);

        // The adapter is created on the first result; later results only notify it.
        if (adapter == null) {
            adapter = new ManagerHomeAdapter(mContext, data);
            manager_home_listView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGameSmallListFail(String message) {
        ToastUtils.showToast(mContext, message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ArrayList<ManagerListBean.UsersBean> usersBeans = (ArrayList<ManagerListBean.UsersBean>) data.get(position).getUsers();
        Bundle bundle = new Bundle();
        // The keys "smallList" and "gid" must match the ones read in
        // SmallNumberManagerActivity.initData.
        bundle.putParcelableArrayList("smallList", usersBeans);
        bundle.putLong("gid", data.get(position).getGid());

        readyGo(SmallNumberManagerActivity.class, bundle);
    }
}
