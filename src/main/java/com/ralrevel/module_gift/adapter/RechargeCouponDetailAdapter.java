/*
 * Binds coupon entries to rows that show the discount, the minimum spend, the expiry date, the
 * game the coupon applies to and a single action button. The button's label and its action both
 * depend on whether the coupon was already received. A received coupon offers to copy its code,
 * and any other coupon offers to claim it; in both cases RechargeCouponDetailCallback receives the
 * row position. The received flag is read again when the button is tapped, rather than captured at
 * bind time.
 */
package com.ralrevel.module_gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.bean.RechargeCouponDetailBean;
import com.ralrevel.module_gift.callback.RechargeCouponDetailCallback;

import java.util.List;

public class RechargeCouponDetailAdapter extends RecyclerView.Adapter<RechargeCouponDetailAdapter.ViewHolder>{

    private Context context;
    private List<RechargeCouponDetailBean.DataBean> data;
    private RechargeCouponDetailCallback listener;

    public RechargeCouponDetailAdapter(Context context, List<RechargeCouponDetailBean.DataBean> data, RechargeCouponDetailCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_activity_recharge_coupon_detail_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // 折扣类型 0固定金额 1折数
        if(data.get(position).getXy_discode_type() == 0 ){
            // Any type other than 0 takes the rate branch. Example: a fixed coupon with money 10
            // shows "¥10", and a rate coupon with blv 8 shows "8折".
            holder.gift_coupon_detail_item_amt.setText(String.format("¥%s",data.get(position).getXy_discode_money()));
        }else{
            holder.gift_coupon_detail_item_amt.setText(String.format("%s折",data.get(position).getXy_discode_blv()));
        }

        holder.gift_coupon_detail_item_content.setText(String.format("满%s元使用",data.get(position).getXy_canuse_money()));
        holder.gift_coupon_detail_item_time.setText(String.format("有效期至：%s前",data.get(position).getXy_discode_expritime()));

        // A gid of 0 uses the general wording with the game name, and any other gid limits use to
        // that one named game.
        if(data.get(position).getXy_gid()== 0){
            holder.gift_coupon_detail_item_limit.setText(String.format("%s充值使用",data.get(position).getXy_game_name()));
        }else{
            holder.gift_coupon_detail_item_limit.setText(String.format("仅限《%s》充值使用",data.get(position).getXy_game_name()));
        }




        // Both branches set the label, because a recycled row would otherwise keep the previous
        // item's text.
        if(data.get(position).isReceive()){
            holder.gift_coupon_detail_item_receive.setText("复制");
        }else{
            holder.gift_coupon_detail_item_receive.setText("领取");
        }



        holder.gift_coupon_detail_item_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is checked when the button is tapped, so the action follows the entry's
                // current state even if the row has not been rebound.
                if(data.get(position).isReceive()){
                    listener.copyCode(position);
                }else {
                    listener.receiveCoupon(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the five text views of one inflated row, so they are not looked up again on each
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        TextView gift_coupon_detail_item_amt;
        TextView gift_coupon_detail_item_content;
        TextView gift_coupon_detail_item_time;
        TextView gift_coupon_detail_item_receive;
        TextView gift_coupon_detail_item_limit;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            gift_coupon_detail_item_amt = itemView.findViewById(R.id.gift_coupon_detail_item_amt);
            gift_coupon_detail_item_content = itemView.findViewById(R.id.gift_coupon_detail_item_content);
            gift_coupon_detail_item_time = itemView.findViewById(R.id.gift_coupon_detail_item_time);
            gift_coupon_detail_item_receive = itemView.findViewById(R.id.gift_coupon_detail_item_receive);
            gift_coupon_detail_item_limit = itemView.findViewById(R.id.gift_coupon_detail_item_limit);
        }
    }
}
