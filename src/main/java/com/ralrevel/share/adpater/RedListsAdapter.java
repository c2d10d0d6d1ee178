/*
 * Shows ShareRedBean entries in the shared common row layout. Each bean's title, time and content
 * fill the title, date and amount views, and the currency label is hidden. Unlike the invite and
 * prize lists, this adapter leaves text size and color as the layout defines them.
 */
package com.ralrevel.share.adpater;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareRedBean;

import java.util.List;

public class RedListsAdapter extends RecyclerView.Adapter<RedListsAdapter.ViewHolder> {
    private Context context;
    private List<ShareRedBean> data;

    public RedListsAdapter(Context context, List<ShareRedBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_common_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.mTvTitle.setText(data.get(position).getTitle());
        holder.mTvDate.setText(data.get(position).getTime());
        // Free-form content goes into the amount slot, so the slot may show text rather than a
        // number.
        holder.mTvMoney.setText(data.get(position).getContent());
        // Hidden on every bind so recycled rows stay consistent.
        holder.tv_rmb.setVisibility(View.GONE);


    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * tv_rmb plays the same role as mTvRMB in the other common-layout adapters; only its name
         * differs.
         */
        TextView mTvTitle, mTvDate, mTvMoney, tv_rmb;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_friend_title);
            mTvMoney = itemView.findViewById(R.id.tv_charge_money);
            tv_rmb = itemView.findViewById(R.id.tv_rmb);
            mTvDate = itemView.findViewById(R.id.tv_item_time);
        }
    }
}
