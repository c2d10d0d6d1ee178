package com.ralrevel.share.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.MoneyUtil;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareChargeBean;

import java.util.List;

/**
 * 好友充值列表：好友、充值金额（元）与时间
 */
public class ChargeListsAdapter extends RecyclerView.Adapter<ChargeListsAdapter.ViewHolder> {
    private Context context;
    private List<ShareChargeBean> data;

    public ChargeListsAdapter(Context context, List<ShareChargeBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.share_common_recycle_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.mTvTitle.setText(data.get(position).getUname());
        holder.mTvDate.setText(data.get(position).getTime());
        holder.mTvMoney.setText(MoneyUtil.formatPrice(data.get(position).getMoney()));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvTitle, mTvDate, mTvMoney;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_item_friend_title);
            mTvMoney = itemView.findViewById(R.id.tv_charge_money);
            mTvDate = itemView.findViewById(R.id.tv_item_time);
        }
    }
}
