/*
 * Lists the tasks fetched through MyTaskPresenter and opens TaskDetailActivity for a tapped row.
 * initView sets up the XRecyclerView and asks the presenter for the list, and the presenter
 * answers through getMyTaskListSuccess or getMyTaskListFail. The success path flattens the four
 * groups of the MyTask result into the data list, giving each entry a state number from 0 to 3.
 * That same list backs MyTaskAdapter, so onItem can use an adapter position as an index into data.
 */
package com.ralrevel.module_play.ui.fragment;

import android.os.Bundle;
import android.os.Handler;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.ralrevel.lib_base.base.BaseFragment;
import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.adapter.MyTaskAdapter;
import com.ralrevel.module_play.bean.MyTask;
import com.ralrevel.module_play.bean.MyTaskBean;
import com.ralrevel.module_play.model.PlayModel;
import com.ralrevel.module_play.presenter.MyTaskPresenter;
import com.ralrevel.module_play.ui.TaskDetailActivity;
import com.ralrevel.module_play.view.MyTaskView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的任务
 */
public class MyTaskFragment extends BaseFragment<MyTaskPresenter, PlayModel> implements MyTaskAdapter.OnItemClickListener, MyTaskView {
    private XRecyclerView xRecyclerView;
    /**
     * Null until the first successful load, then kept and reused when the view is built again.
     */
    private MyTaskAdapter adapter;
    /**
     * Handed to the adapter when it is created; later loads refill it in place and only notify the
     * adapter.
     */
    private List<MyTaskBean> data = new ArrayList<>();

    /**
     * The arguments bundle is empty; nothing is read back from it in this class.
     */
    public static MyTaskFragment newInstance() {
        Bundle args = new Bundle();
        MyTaskFragment fragment = new MyTaskFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int initLayoutId() {
        return R.layout.paly_fragment_selected_task;
    }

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
        // The listener fetches nothing: each callback just ends its spinner after a 1000 ms delay
        // posted on a new Handler.
        xRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(() -> xRecyclerView.refreshComplete(), 1000);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(() -> xRecyclerView.loadMoreComplete(), 1000);
            }
        });
        // Runs every time initView runs, so each rebuilt view starts a fresh load; the result
        // replaces data completely.
        mPresenter.getMyTaskList();

    }

    /**
     * position indexes data directly, which holds the conduct, over, expired and under tasks in
     * that order; the detail screen receives the task id, type 1 and the state text passed in by
     * the adapter.
     */
    @Override
    public void onItem(int position, String state) {
        Bundle bundle = new Bundle();
        bundle.putString("taskId", data.get(position).getTaskId());
        bundle.putInt("type", 1);
        bundle.putString("text", state);
        readyGo(TaskDetailActivity.class, bundle);
    }

    @Override
    public void getMyTaskListSuccess(MyTask myTaskBeans) {
        // Clearing first makes each response replace the list rather than add to it; a null result
        // leaves data empty but still reaches the adapter update below, so an empty list is shown.
        data.clear();
        if (myTaskBeans != null) {
            // Conduct entries keep every reward info, including those with zero reward, and get
            // state 0.
            for (int i = 0; i < myTaskBeans.getConduct().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int ii = 0; ii < myTaskBeans.getConduct().get(i).getXy_task().getXy_task_infos().size(); ii++) {
                    // Each type and amount is followed by its own comma, so two infos with rewards
                    // 5 and 0 give the reward string "5,0," here.
                    xy_reward_type = xy_reward_type + myTaskBeans.getConduct().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward_type() + ",";
                    xy_reward = xy_reward + myTaskBeans.getConduct().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() + ",";
                }
                // The title is the game name and the task name joined with no separator, and the
                // numeric id becomes a string.
                data.add(new MyTaskBean(String.valueOf(myTaskBeans.getConduct().get(i).getXy_id()),
                        myTaskBeans.getConduct().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTaskBeans.getConduct().get(i).getXy_task().getXy_gname() + myTaskBeans.getConduct().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type,
                        xy_reward,
                        0,
                        myTaskBeans.getConduct().get(i).getXy_task().getXy_task_end()));
            }
            // The over, expired and under groups differ from conduct only in skipping infos whose
            // reward is not above zero, and in their state numbers 1, 2 and 3; with rewards 5 and
            // 0 the reward string is "5," instead of "5,0,".
            for (int i = 0; i < myTaskBeans.getOver().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int ii = 0; ii < myTaskBeans.getOver().get(i).getXy_task().getXy_task_infos().size(); ii++) {
                    // Type and amount are appended together under the same test, so the two
                    // strings stay aligned entry for entry.
                    if (myTaskBeans.getOver().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() > 0) {
                        xy_reward_type = xy_reward_type + myTaskBeans.getOver().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward_type() + ",";
                        xy_reward = xy_reward + myTaskBeans.getOver().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() + ",";
                    }
                }
                data.add(new MyTaskBean(String.valueOf(myTaskBeans.getOver().get(i).getXy_id()),
                        myTaskBeans.getOver().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTaskBeans.getOver().get(i).getXy_task().getXy_gname() + myTaskBeans.getOver().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type,
                        xy_reward,
                        1,
                        myTaskBeans.getOver().get(i).getXy_task().getXy_task_end()));
            }
            for (int i = 0; i < myTaskBeans.getExpired().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int ii = 0; ii < myTaskBeans.getExpired().get(i).getXy_task().getXy_task_infos().size(); ii++) {
                    if (myTaskBeans.getExpired().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() > 0) {
                        xy_reward_type = xy_reward_type + myTaskBeans.getExpired().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward_type() + ",";
                        xy_reward = xy_reward + myTaskBeans.getExpired().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() + ",";
                    }
                }
                data.add(new MyTaskBean(String.valueOf(myTaskBeans.getExpired().get(i).getXy_id()),
                        myTaskBeans.getExpired().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTaskBeans.getExpired().get(i).getXy_task().getXy_gname() + myTaskBeans.getExpired().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type,
                        xy_reward,
                        2,
                        myTaskBeans.getExpired().get(i).getXy_task().getXy_task_end()));
            }
            for (int i = 0; i < myTaskBeans.getUnder().size(); i++) {
                String xy_reward_type = "";
                String xy_reward = "";
                for (int ii = 0; ii < myTaskBeans.getUnder().get(i).getXy_task().getXy_task_infos().size(); ii++) {
                    if (myTaskBeans.getUnder().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() > 0) {
                        xy_reward_type = xy_reward_type + myTaskBeans.getUnder().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward_type() + ",";
                        xy_reward = xy_reward + myTaskBeans.getUnder().get(i).getXy_task().getXy_task_infos().get(ii).getXy_reward() + ",";
                    }
                }
                data.add(new MyTaskBean(String.valueOf(myTaskBeans.getUnder().get(i).getXy_id()),
                        myTaskBeans.getUnder().get(i).getXy_task().getXy_mobile_buttom_img(),
                        myTaskBeans.getUnder().get(i).getXy_task().getXy_gname() + myTaskBeans.getUnder().get(i).getXy_task().getXy_task_name(),
                        xy_reward_type,
                        xy_reward,
                        3,
                        myTaskBeans.getUnder().get(i).getXy_task().getXy_task_end()));
            }
        }
        // The adapter is built and bound once, on the first successful load; later loads only
        // notify it, because data was refilled in place.
        if (adapter == null) {
            adapter = new MyTaskAdapter(mContext, data, this);
            xRecyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failure leaves data and the adapter as they were and only shows the message as a toast.
     */
    @Override
    public void getMyTaskListFail(String msg) {
        ToastUtils.showToast(mContext, msg);
    }
}
