/*
 * Shows one row per coupon in a RecyclerView, each with an amount, a spend threshold, an expiry, a
 * game restriction and one action button. It reads everything from the list it was given. Button
 * taps go back to the RechargeCouponDetailCallback, with the row's index, so the caller can claim
 * a coupon or copy its code.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.RechargeCouponDetailBean;
import com.ralrevel.module_main.callback.RechargeCouponDetailCallback;

import java.util.List;

/**
 * 游戏详情优惠券列表适配器
 */
public class GameDetailCouponAdapter extends RecyclerView.Adapter<GameDetailCouponAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list, stored as given. The caller can update it in place (for
     * example, a row's receive flag) and then notify the adapter to redraw.
     */
    private List<RechargeCouponDetailBean.DataBean> data;
    private RechargeCouponDetailCallback listener;

    public GameDetailCouponAdapter(Context context, List<RechargeCouponDetailBean.DataBean> data, RechargeCouponDetailCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public GameDetailCouponAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GameDetailCouponAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_activity_game_detail_coupon_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GameDetailCouponAdapter.ViewHolder holder, int position) {
        // Type 0 shows a fixed amount, for example "¥5". Any other type shows a discount rate
        // instead, for example "8折".
        if (data.get(position).getXy_discode_type() == 0) {
            holder.main_game_detail_coupon_item_amt.setText(String.format("¥%s", data.get(position).getXy_discode_money()));
        } else {
            holder.main_game_detail_coupon_item_amt.setText(String.format("%s折", data.get(position).getXy_discode_blv()));
        }
        holder.main_game_detail_coupon_item_content.setText(String.format("满%s元使用", data.get(position).getXy_canuse_money()));
        holder.main_game_detail_coupon_item_time.setText(String.format("有效期至：%s前", data.get(position).getXy_discode_expritime()));
        // A gid of 0 marks a coupon for general recharge use. Any other gid limits it to the named
        // game, shown inside 《》.
        if (data.get(position).getXy_gid() == 0) {
            holder.main_game_detail_coupon_item_limit.setText(String.format("%s充值使用", data.get(position).getXy_game_name()));
        } else {
            holder.main_game_detail_coupon_item_limit.setText(String.format("仅限《%s》充值使用", data.get(position).getXy_game_name()));
        }
        // The same button doubles as claim and copy. Its label follows the row's receive flag at
        // bind time.
        if (data.get(position).isReceive()) {
            holder.main_game_detail_coupon_item_receive.setText("复制");
        } else {
            holder.main_game_detail_coupon_item_receive.setText("领取");
        }
        holder.main_game_detail_coupon_item_receive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read again when the button is tapped, not taken from the label. So
                // the callback chosen matches the data at that moment, even if the row has not
                // been rebound since the flag changed.
                if (data.get(position).isReceive()) {
                    listener.copyCode(position);
                } else {
                    listener.receiveCoupon(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        TextView main_game_detail_coupon_item_amt;
        TextView main_game_detail_coupon_item_content;
        TextView main_game_detail_coupon_item_time;
        TextView main_game_detail_coupon_item_receive;
        TextView main_game_detail_coupon_item_limit;

        /**
         * Looks up each TextView once when the row is created, so binding only sets text and never
         * searches the view tree.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            main_game_detail_coupon_item_amt = itemView.findViewById(R.id.main_game_detail_coupon_item_amt);
            main_game_detail_coupon_item_content = itemView.findViewById(R.id.main_game_detail_coupon_item_content);
            main_game_detail_coupon_item_time = itemView.findViewById(R.id.main_game_detail_coupon_item_time);
            main_game_detail_coupon_item_receive = itemView.findViewById(R.id.main_game_detail_coupon_item_receive);
            main_game_detail_coupon_item_limit = itemView.findViewById(R.id.main_game_detail_coupon_item_limit);
        }
    }
}
