/*
 * Lists invited friends using the shared share_common_recycle_item layout. Each row's name and
 * time come from a ShareFriendBean. The amount slot is reused to show a fixed invite-success
 * string in a fixed color, and the currency label is hidden.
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
import com.ralrevel.share.bean.ShareFriendBean;

import java.util.List;

public class InviteListsAdapter extends RecyclerView.Adapter<InviteListsAdapter.ViewHolder> {
    private Context context;
    private List<ShareFriendBean> data;

    public InviteListsAdapter(Context context, List<ShareFriendBean> data) {
        this.context = context;
        // The list is kept by reference, so the caller must notify the adapter after changing it.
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
        holder.mTvTitle.setText(data.get(position).getUname());
        holder.mTvDate.setText(data.get(position).getTime());
        // Every row shows the same string resource regardless of the bean, so this view carries a
        // status rather than an amount.
        holder.mTvMoney.setText(context.getString(R.string.invite_success));
        holder.mTvMoney.setTextColor(context.getResources().getColor(R.color.share_task_item_btn));
        holder.mTvMoney.setTextSize(DisplayUtil.dip2px(context, 6f));
        // The currency label is hidden on every bind and nothing in this adapter shows it again,
        // so no row displays it.
        holder.mTvRMB.setVisibility(View.GONE);


    }


    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The IDs come from the shared common layout. The time view here is tv_item_time, not the
         * tv_item_cash_time used in the cash layout.
         */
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
