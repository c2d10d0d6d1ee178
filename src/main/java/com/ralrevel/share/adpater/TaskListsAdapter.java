/*
 * Renders share tasks in share_task_recycle_item with an image, title and prize per row. Taps are
 * reported to the OnItemClickListener given to the constructor. Both the whole row and its detail
 * button send the same task id, so the caller handles one event whichever was tapped. Images load
 * through Glide with a cross-fade and fall back to a bundled task icon.
 */
package com.ralrevel.share.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareTaskBean;

import java.util.List;

public class TaskListsAdapter extends RecyclerView.Adapter<TaskListsAdapter.ViewHolder> {
    private Context context;
    private List<ShareTaskBean> data;
    /**
     * The click handlers call the listener without a null check, so a listener is required;
     * passing null makes any tap throw.
     */
    private OnItemClickListener listener;

    public TaskListsAdapter(Context context, List<ShareTaskBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the task's xy_task_id, not the adapter position.
         */
        void onItem(int id);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_task_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // Listeners are replaced on every bind so that a recycled holder reports the task of the
        // row it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(data.get(position).getData().getXy_task_id());
            }
        });
        // The button gets its own listener because a clickable child consumes the tap instead of
        // passing it to the row. It is looked up on each bind rather than cached in the
        // ViewHolder.
        holder.itemView.findViewById(R.id.btn_item_task_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItem(data.get(position).getData().getXy_task_id());
            }
        });
        // One icon serves as the placeholder while loading, the error image on failure, and the
        // fallback when the model is null. This keeps a recycled slot from showing the previous
        // row's image.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.icon_share_task)
                .error(R.drawable.icon_share_task)
                .fallback(R.drawable.icon_share_task);
        // Targeting the holder's ImageView makes Glide cancel any earlier load still pending for
        // that view, so a slow image from an old row cannot land on the new one.
        Glide.with(context)
                .load(data.get(position).getData().getXy_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(options)
                .into(holder.mIvTask);
        // Like the image, the title and prize are read from the nested data object, which must be
        // present.
        holder.mTvTitle.setText(data.get(position).getData().getXy_task_title());
        holder.mTvPrize.setText(data.get(position).getData().getXy_prize());

    }


    @Override
    public int getItemCount() {
        // The count comes from the shared list, so binding and counting always agree on its
        // current size.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvPrize;
        ImageView mIvTask;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_task_title);
            mTvPrize = itemView.findViewById(R.id.tv_item_prize);
            mIvTask = itemView.findViewById(R.id.iv_item_task);
        }
    }
}
