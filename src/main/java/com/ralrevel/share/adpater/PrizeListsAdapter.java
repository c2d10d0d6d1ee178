/*
 * Lists earned task prizes in the shared common row layout. Each SharePrizeBean wraps a nested
 * data object, from which the task name, creation time and prize text are read. The currency label
 * is hidden on every row.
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

import com.ralrevel.lib_base.utils.DisplayUtil;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.SharePrizeBean;

import java.util.List;

public class PrizeListsAdapter extends RecyclerView.Adapter<PrizeListsAdapter.ViewHolder> {
    private Context context;
    private List<SharePrizeBean> data;

    public PrizeListsAdapter(Context context, List<SharePrizeBean> data) {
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
        // getData() is dereferenced without a null check, so each bean must carry its nested data
        // object or binding throws.
        holder.mTvTitle.setText(data.get(position).getData().getXy_task());

        holder.mTvDate.setText(data.get(position).getData().getXy_create_time());
        // The prize value fills the amount slot as returned, without the MoneyUtil formatting
        // applied to cash amounts.
        holder.mTvMoney.setText(data.get(position).getData().getXy_prize());
        // The text size is set on every bind, the same way as in the invite list.
        holder.mTvMoney.setTextSize(DisplayUtil.dip2px(context, 6f));
        // The currency label is hidden on each bind, so recycled rows never show a currency
        // marker.
        holder.mTvRMB.setVisibility(View.GONE);


    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvDate, mTvMoney, mTvRMB;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_friend_title);
            mTvMoney = itemView.findViewById(R.id.tv_charge_money);
            mTvRMB = itemView.findViewById(R.id.tv_rmb);
            mTvDate = itemView.findViewById(R.id.tv_item_time);
        }
    }
}
