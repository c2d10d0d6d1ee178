/*
 * Binds the user's task records into RecyclerView rows showing a game image, game name, a reward
 * summary and a status line. Each bind turns a record's comma-separated reward type codes and
 * amounts into one reward sentence, and its status code into either a countdown of days or a fixed
 * label. A row tap hands the caller the row position and the reward text as displayed, not the raw
 * amounts.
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
import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.module_play.R;
import com.ralrevel.module_play.bean.MyTaskBean;

import java.util.List;

public class MyTaskAdapter extends RecyclerView.Adapter<MyTaskAdapter.ViewHolder> {
    private Context context;
    private List<MyTaskBean> data;
    private OnItemClickListener listener;

    public MyTaskAdapter(Context context, List<MyTaskBean> data, OnItemClickListener onItemClickListener) {
        this.context = context;
        // Keeps the caller's list reference, so item count and bound rows follow whatever that
        // list holds when the adapter is notified.
        this.data = data;
        listener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.play_fragment_my_task_item, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        // Runs for fresh and reused holders alike, so a view left unset on some path keeps the
        // previous row's content.
        Glide.with(context).load(data.get(position).getImg()).into(holder.item_img);
        holder.item_gameName.setText(data.get(position).getGameName());
        // Both values are comma-separated lists with a trailing comma
        String taskRewardType = data.get(position).getTaskRewardType().substring(0, data.get(position).getTaskRewardType().length() - 1);
        // Each string must be non-empty because its last character is dropped unconditionally; for
        // example type "0,1," and reward "100,50," become "0,1" and the amounts ["100","50"],
        // which the "0,1" branch formats as "100平台币，50积分".
        String taskReward = data.get(position).getTaskReward().substring(0, data.get(position).getTaskReward().length() - 1);
        String[] split = taskReward.split(",");
        // These exact type strings set the text and any other clears it, and each needs at least
        // as many amounts as it has codes.
        if (taskRewardType.equals("0")) {
            // Unlike the other branches this uses the whole trimmed amount string, so extra
            // amounts after a single type code would all appear here.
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
        } else {
            holder.item_taskIntegral.setText("");
        }
        if (data.get(position).getTaskStatus() == 0) {
            // Whole days left until the end time: the millisecond difference is divided by
            // 86,400,000 and truncated toward zero, so 36 hours left shows 1 and an end time 10
            // hours past shows 0.
            int day = (int) ((MyUtil.getStringToDate(context, data.get(position).getTaskEndTime()) - System.currentTimeMillis()) / (24 * 3600 * 1000));
            holder.item_taskStatus.setText(String.format("%d天后过期", day));
        } else if (data.get(position).getTaskStatus() == 1) {
            holder.item_taskStatus.setText("已完成");
        } else if (data.get(position).getTaskStatus() == 2) {
            holder.item_taskStatus.setText("已过期");
        } else if (data.get(position).getTaskStatus() == 3) {
            // Status values outside 0 to 3 set nothing, so a reused holder keeps the status text
            // from its earlier bind.
            holder.item_taskStatus.setText("已下架");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time and reads the reward text off the view,
                // so the listener receives whatever the branches above wrote, including an empty
                // string.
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
        TextView item_gameName, item_taskIntegral, item_taskStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            item_img = itemView.findViewById(R.id.item_img);
            item_gameName = itemView.findViewById(R.id.item_gameName);
            item_taskIntegral = itemView.findViewById(R.id.item_taskIntegral);
            item_taskStatus = itemView.findViewById(R.id.item_taskStatus);
        }
    }

    public interface OnItemClickListener {
        void onItem(int position, String integral);
    }
}
