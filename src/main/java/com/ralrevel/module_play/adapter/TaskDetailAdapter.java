/*
 * Backs a ListView with one row per step of a single task, showing a 1-based step label, the
 * step's goal, its reward and a claim button. The button's look is decided first by a task-wide
 * status and a time value, both fixed when the adapter is built, and only while that status is 0
 * with time left by the step's own status. Rows are recycled through a holder kept in the view
 * tag, and a button tap reports only the row position to the listener.
 */
package com.ralrevel.module_play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.TaskDetailBean;

import java.util.List;

public class TaskDetailAdapter extends BaseAdapter {
    private Context context;
    private List<TaskDetailBean.XyTaskBean.XyTaskInfosBean> data;
    private OnReceiveClickListener listener;
    /**
     * Task-wide status applied to every row; it is only set in the constructor, so a change needs
     * a new adapter.
     */
    private int taskStatus;
    /**
     * Only its sign is used: above zero keeps the task open, zero or less shows every row as
     * expired while the status is 0.
     */
    private long taskTime;

    public TaskDetailAdapter(Context context, List<TaskDetailBean.XyTaskBean.XyTaskInfosBean> data, long taskTime, int taskStatus, OnReceiveClickListener onReceiveClickListener) {
        this.context = context;
        this.data = data;
        listener = onReceiveClickListener;
        this.taskTime = taskTime;
        this.taskStatus = taskStatus;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Positions double as ids, so an id follows the slot, not the step, when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A fresh row is inflated without a parent and its holder stored as the tag; a recycled
        // row reuses that holder instead of repeating the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.activity_task_detail_item, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.item_label.setText(String.format("任务%s", String.valueOf(position + 1)));
        // Goal and reward types outside 0 to 2 set nothing, so a recycled row keeps the text from
        // the row it showed before.
        if (data.get(position).getXy_task_type() == 0) {
            viewHolder.item_content.setText(String.format("等级达到%s", data.get(position).getXy_task_complate()));
        } else if (data.get(position).getXy_task_type() == 1) {
            viewHolder.item_content.setText(String.format("战斗力达到%s", data.get(position).getXy_task_complate()));
        } else if (data.get(position).getXy_task_type() == 2) {
            viewHolder.item_content.setText(String.format("充值达到%s", data.get(position).getXy_task_complate()));
        }
        if (data.get(position).getXy_reward_type() == 0) {
            viewHolder.item_reward.setText(String.format("奖励%s平台币", String.valueOf(data.get(position).getXy_reward())));
        } else if (data.get(position).getXy_reward_type() == 1) {
            viewHolder.item_reward.setText(String.format("奖励%s积分", String.valueOf(data.get(position).getXy_reward())));
        } else if (data.get(position).getXy_reward_type() == 2) {
            viewHolder.item_reward.setText(String.format("奖励%s点券", String.valueOf(data.get(position).getXy_reward())));
        }
        // Only status 0 with time left consults the step's own status: 1 is claimable, 2 already
        // claimed, and anything else hides the button; other covered outcomes show a disabled
        // button with a fixed label, and status values outside 0 to 3 leave the button as the
        // recycled row had it.
        if (taskStatus == 0) {
            if (taskTime > 0) {
                if (data.get(position).getXy_status() == 1) {
                    viewHolder.item_receive.setVisibility(View.VISIBLE);
                    viewHolder.item_receive.setEnabled(true);
                    viewHolder.item_receive.setText("领取");
                    // The claimable state sets a drawable background while the disabled states set
                    // a plain colour, so each visible branch sets its own background rather than
                    // keep the other kind from a recycled row.
                    viewHolder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_ff892C));
                    viewHolder.item_receive.setBackgroundResource(R.drawable.play_task_detail_stroke_orange_bg);
                } else if (data.get(position).getXy_status() == 2) {
                    viewHolder.item_receive.setVisibility(View.VISIBLE);
                    viewHolder.item_receive.setEnabled(false);
                    viewHolder.item_receive.setText("已领取");
                    viewHolder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
                    viewHolder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
                } else {
                    // Hiding leaves the enabled state, text and colours from the previous bind;
                    // they matter only once a later bind makes the button visible again and sets
                    // them.
                    viewHolder.item_receive.setVisibility(View.INVISIBLE);
                }
            } else {
                viewHolder.item_receive.setVisibility(View.VISIBLE);
                viewHolder.item_receive.setEnabled(false);
                viewHolder.item_receive.setText("已过期");
                viewHolder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
                viewHolder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
            }
        } else if (taskStatus == 1) {
            viewHolder.item_receive.setVisibility(View.VISIBLE);
            viewHolder.item_receive.setEnabled(false);
            viewHolder.item_receive.setText("已完成");
            viewHolder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
            viewHolder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
        } else if (taskStatus == 2) {
            viewHolder.item_receive.setVisibility(View.VISIBLE);
            viewHolder.item_receive.setEnabled(false);
            viewHolder.item_receive.setText("已过期");
            viewHolder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
            viewHolder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
        } else if (taskStatus == 3) {
            viewHolder.item_receive.setVisibility(View.VISIBLE);
            viewHolder.item_receive.setEnabled(false);
            viewHolder.item_receive.setText("已下架");
            viewHolder.item_receive.setTextColor(context.getResources().getColor(R.color.play_color_999999));
            viewHolder.item_receive.setBackgroundColor(context.getResources().getColor(R.color.play_color_ffffff));
        }
        // Set on every bind, but a disabled or invisible button gets no touch clicks, so in
        // practice taps arrive from the claimable state; the listener must look up the step by
        // position itself.
        viewHolder.item_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReceiveClick(position);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView item_label, item_content, item_reward, item_receive;

        public ViewHolder(View view) {
            item_label = (TextView) view.findViewById(R.id.item_label);
            item_content = (TextView) view.findViewById(R.id.item_content);
            item_reward = (TextView) view.findViewById(R.id.item_reward);
            item_receive = (TextView) view.findViewById(R.id.item_receive);
        }
    }

    public interface OnReceiveClickListener {
        void onReceiveClick(int position);
    }
}
