/*
 * Shows a list of RechargeCouponBean.DataBean entries in a RecyclerView, one row per entry with a
 * rounded game image, the game name and a line with two coupon counts. The caller supplies the
 * list and an ItemClickCallback, and the adapter reads that list by position in both
 * onBindViewHolder and getItemCount. A tap on a row is reported back only as the row's index, so
 * the caller looks up the entry in its own reference to the same list.
 */
package com.ralrevel.module_gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.bean.RechargeCouponBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;

import java.util.List;

public class RechargeCouponHomeAdapter extends RecyclerView.Adapter<RechargeCouponHomeAdapter.ViewHolder> {
    private Context context;
    /**
     * The list is stored by reference, not copied, so changes the caller makes show only after the
     * adapter is notified through the usual RecyclerView notify calls.
     */
    private List<RechargeCouponBean.DataBean> data;
    private ItemClickCallback listener;

    public RechargeCouponHomeAdapter(Context context, List<RechargeCouponBean.DataBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener=listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; passing parent
        // still lets the layout's root params take effect.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_recharge_coupon_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes the entry's image URL, a corner radius of 10 and the common_icon_corners_default
        // mipmap to GlideUtils for this row's header view.
        GlideUtils.setCornersRadiusImage(holder.gift_recharge_coupon_item_header,data.get(position).getXy_game_img(),
                10,R.mipmap.common_icon_corners_default);
        holder.gift_recharge_coupon_item_name.setText(data.get(position).getXy_game_name());
        // Both counts start at 0 so that an entry whose xy_zhekou or xy_daijin object is missing
        // still binds instead of throwing.
        int zk_count=0;
        if (data.get(position).getXy_zhekou()!=null){
            zk_count=data.get(position).getXy_zhekou().getCount();
        }
        int dj_count=0;
        if (data.get(position).getXy_daijin()!=null){
            dj_count=data.get(position).getXy_daijin().getCount();
        }
        // dj_count fills the first %s and zk_count the second, so dj_count 2 and zk_count 0 give
        // "2个代金券，0个折扣券".
        holder.gift_recharge_coupon_item_intro.setText(String.format("%s个代金券，%s个折扣券",dj_count,zk_count));
        // A new listener is set on every bind because holders are reused across positions, and
        // each listener reports the position it was bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows.
        return data.size();
    }

    /**
     * Looks up the three views once, when the holder is created, so that each bind only sets their
     * content.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView gift_recharge_coupon_item_header;
        TextView gift_recharge_coupon_item_name;
        TextView gift_recharge_coupon_item_intro;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gift_recharge_coupon_item_header = itemView.findViewById(R.id.gift_recharge_coupon_item_header);
            gift_recharge_coupon_item_name=itemView.findViewById(R.id.gift_recharge_coupon_item_name);
            gift_recharge_coupon_item_intro=itemView.findViewById(R.id.gift_recharge_coupon_item_intro);

        }
    }
}
