/*
 * Shows a list of withdrawal records in a RecyclerView, one row per ShareCashBean, inflated from
 * share_cash_recycle_item. Binding fills in the date, the amount formatted by MoneyUtil, and a
 * status label whose text and color depend on xy_cash_state. The adapter reads the list it was
 * given directly, so changes to that list appear only after the caller notifies the adapter.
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

import com.ralrevel.lib_base.utils.MoneyUtil;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareCashBean;

import java.util.List;

public class CashListsAdapter extends RecyclerView.Adapter<CashListsAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is held by reference; getItemCount and binding both read it live.
     */
    private List<ShareCashBean> data;

    public CashListsAdapter(Context context, List<ShareCashBean> data) {
        this.context = context;
        this.data = data;
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_cash_recycle_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.mTvDate.setText(data.get(position).getXy_create_time());
        // The amount passes through MoneyUtil.formatPrice before display rather than being shown
        // raw.
        holder.mTvMoney.setText(MoneyUtil.formatPrice(data.get(position).getXy_applay_money()));
        // State 0 shows the in-progress label and 1 the success label. Every other value,
        // including any unknown code, falls through to the failed label.
        if (data.get(position).getXy_cash_state() == 0) {
            holder.mTvStatus.setText("提现中");
            // Text and color are both set in every branch, because a recycled holder otherwise
            // keeps the color of the row it showed before.
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.share_task_prize));
        } else if (data.get(position).getXy_cash_state() == 1) {
            holder.mTvStatus.setText("提现成功");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.share_task_item_btn));
        } else {
            holder.mTvStatus.setText("提现失败");
            holder.mTvStatus.setTextColor(context.getResources().getColor(R.color.color_grey_three));
        }


    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvDate, mTvMoney, mTvStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_friend_title);
            mTvMoney = itemView.findViewById(R.id.tv_item_money);
            mTvStatus = itemView.findViewById(R.id.tv_item_cash_status);
            mTvDate = itemView.findViewById(R.id.tv_item_cash_time);
        }
    }
}
