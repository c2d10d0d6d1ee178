/*
 * Lists the tasks fetched through SelectedTaskPresenter and opens TaskDetailActivity with type 0
 * for a tapped row. Loading is tied to onStart rather than initView. Each start empties data,
 * refreshes the adapter and requests the list, and getSelectedTaskListSuccess then appends the
 * results to data, which backs SelectedTaskAdapter.
 */
package com.ralrevel.module_play.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.adapter.SelectedTaskAdapter;
import com.ralrevel.module_play.bean.SelectedTaskBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.SelectedTaskPresenter;
import com.ralrevel.module_play.ui.TaskDetailActivity;
import com.ralrevel.module_play.view.SelectedTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * 精选任务
 */
public class SelectedTaskFragment extends BaseFragment<SelectedTaskPresenter, PlayModel> implements SelectedTaskAdapter.OnItemClickListener, SelectedTaskView {

    private XRecyclerView xRecyclerView;
    private SelectedTaskAdapter adapter;
    /**
     * Emptied in onStart and appended to on success; the adapter is built on this list.
     */
    private List<SelectedTaskBean> data = new ArrayList<>();

    public static SelectedTaskFragment newInstance() {
        Bundle args = new Bundle();
        SelectedTaskFragment fragment = new SelectedTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.paly_fragment_selected_task;
    }

    /**
     * Only configures the list; the request is made in onStart.
     */
    @Override
    protected void initView() {
        xRecyclerView = mView.findViewById(R.id.xRecyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(manager);
        // A view built again after a tab switch gets the adapter the last view had.
        if (adapter != null) xRecyclerView.setAdapter(adapter);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(17);
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingMoreEnabled(false);
        xRecyclerView.refresh();
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The callbacks load nothing and only stop the spinner after 1000 ms.
                new Handler().postDelayed(() -> xRecyclerView.refreshComplete(), 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> xRecyclerView.loadMoreComplete(), 1000);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The success callback appends with addAll, so without this clear every restart would
        // duplicate the rows; notifying at once keeps stale rows off screen while the request
        // runs.
        data.clear();
        if (adapter != null) adapter.notifyDataSetChanged();
        // Runs on every start, so the list is fetched again each time the fragment starts.
        mPresenter.getSelectedTaskList();
    }


    @Override
    public void onItem(int position, String state) {
        Bundle bundle = new Bundle();
        // position indexes data directly; the numeric xy_id is sent as a string, along with type 0
        // and the state text from the adapter.
        bundle.putString("taskId", String.valueOf(data.get(position).getXy_id()));
        bundle.putInt("type", 0);
        bundle.putString("text", state);
        readyGo(TaskDetailActivity.class, bundle);
    }

    @Override
    public void getSelectedTaskListSuccess(List<SelectedTaskBean> selectedTaskBeans) {
        // Appends to whatever onStart left, normally an empty list; addAll on a null list throws a
        // NullPointerException.
        data.addAll(selectedTaskBeans);
        // Built and bound once, on the first success; later results only notify it.
        if (adapter == null) {
            adapter = new SelectedTaskAdapter(mContext, data, this);
            xRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getSelectedTaskListFail(String msg) {
        // data stays as onStart cleared it, so the list is shown empty with the message as a
        // toast.
        ToastUtils.showToast(mContext, msg);

    }
}
