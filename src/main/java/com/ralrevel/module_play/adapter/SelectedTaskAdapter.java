/*
 * Binds offered tasks into RecyclerView rows with an image, a title made of game name plus task
 * name, a remaining-over-total task counter and a reward summary. The summary is built from the
 * task's per-step reward entries: positive rewards are gathered by type code into two matching
 * comma-separated lists, which then select one of several fixed sentence formats. A row tap passes
 * the caller the position and the displayed reward text.
 */
package com.ralrevel.module_play.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.SelectedTaskBean;

import java.util.List;

public class SelectedTaskAdapter extends RecyclerView.Adapter<SelectedTaskAdapter.ViewHolder> {
    private Context context;
    private List<SelectedTaskBean> data;
    private OnItemClickListener listener;

    public SelectedTaskAdapter(Context context, List<SelectedTaskBean> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.data = data;
        listener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.play_fragment_selected_task_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        Glide.with(context).load(data.get(position).getXy_mobile_buttom_img()).into(holder.item_img);
        holder.item_gameName.setText(String.format("%s%s", data.get(position).getXy_gname(), data.get(position).getXy_task_name()));
        // Remaining comes first and total second, so 3 remaining of 10 reads "任务数量：3/10".
        holder.item_taskNum.setText(String.format("任务数量：%s/%s", data.get(position).getXy_task_remaining(), data.get(position).getXy_task_count()));
        // An empty reward list and a list whose rewards are all zero both end in the no-reward
        // text.
        if (data.get(position).getXy_task_infos().size() > 0) {
            String taskRewardType = "";
            String taskReward = "";
            // Collect types and amounts of the non-zero rewards as comma-separated lists, in
            // ascending type order
            for (String code : new String[]{"0", "1", "2"}) {
                for (int i = 0; i < data.get(position).getXy_task_infos().size(); i++) {
                    // Entries with zero or negative rewards are skipped, and each type code is
                    // compared as a string against the loop's code; the amount is appended in the
                    // same step as its code, keeping the two lists aligned by index.
                    if (data.get(position).getXy_task_infos().get(i).getXy_reward() > 0
                            && String.valueOf(data.get(position).getXy_task_infos().get(i).getXy_reward_type()).equals(code)) {
                        taskRewardType += data.get(position).getXy_task_infos().get(i).getXy_reward_type() + ",";
                        taskReward += data.get(position).getXy_task_infos().get(i).getXy_reward() + ",";
                    }
                }
            }
            // Nothing was collected, so there is no trailing comma to trim and the no-reward text
            // is shown instead.
            if (taskReward.isEmpty()) {
                holder.item_taskIntegral.setText("暂无奖励");
            } else {
                taskReward = taskReward.substring(0, taskReward.length() - 1);
                taskRewardType = taskRewardType.substring(0, taskRewardType.length() - 1);
                // Example: entries (type 1, 20) and (type 2, 5) yield types "1,2" and amounts
                // ["20","5"], shown as "20积分，5点券". A type list no branch covers, such as "0,0"
                // from two type-0 entries, sets nothing, so the holder keeps its earlier reward
                // text.
                String[] split = taskReward.split(",");
                // Codes are collected in ascending order, so types 2 then 0 in the info list
                // give "0,2", which matches a branch below.
                if (taskRewardType.equals("0")) {
                    holder.item_taskIntegral.setText(String.format("%s平台币", taskReward));
                } else if (taskRewardType.equals("0,1")) {
                    holder.item_taskIntegral.setText(String.format("%s平台币，%s积分", split[0], split[1]));
                } else if (taskRewardType.equals("0,2")) {
                    holder.item_taskIntegral.setText(String.format("%s平台币，%s点券", split[0], split[1]));
                } else if (taskRewardType.equals("0,1,2")) {
                    holder.item_taskIntegral.setText(String.format("%s平台币，%s积分，%s点券", split[0], split[1], split[2]));
                } else if (taskRewardType.equals("1")) {
                    holder.item_taskIntegral.setText(String.format("%s积分", split[0]));
                } else if (taskRewardType.equals("1,2")) {
                    holder.item_taskIntegral.setText(String.format("%s积分，%s点券", split[0], split[1]));
                } else if (taskRewardType.equals("2")) {
                    holder.item_taskIntegral.setText(String.format("%s点券", split[0]));
                }
            }
        } else {
            holder.item_taskIntegral.setText("暂无奖励");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener receives the text as displayed, so it may be the no-reward text or
                // a sentence from the branches above.
                listener.onItem(position, holder.item_taskIntegral.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_img;
        TextView item_gameName, item_taskNum, item_taskIntegral, item_Receive;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            item_gameName = itemView.findViewById(R.id.item_gameName);
            item_taskNum = itemView.findViewById(R.id.item_taskNum);
            item_taskIntegral = itemView.findViewById(R.id.item_taskIntegral);
            item_Receive = itemView.findViewById(R.id.item_Receive);
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, String integral);
    }
}
