/*
 * Binds a list of gift pack entries to rows. Each row shows either a claim button or a copy
 * button, plus badge icons for entries that have a score or VIP value. Taps are not handled here;
 * the row's position is passed to GiftClickCallback, so the callback owner must index into the
 * same list that was given to the constructor. The list is stored as the reference passed in, and
 * its size is read on every getItemCount call.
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

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.module_gift.R;
import com.ralrevel.module_gift.bean.GiftPackBean;
import com.ralrevel.module_gift.callback.GiftClickCallback;

import java.util.List;

public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.ViewHolder>{

    private Context context;
    /**
     * Shared with the caller, so changes to it appear on screen only after the caller notifies the
     * adapter.
     */
    private List<GiftPackBean.DataBean> data;
    private GiftClickCallback listener;

    public GiftDetailAdapter(Context context, List<GiftPackBean.DataBean> data, GiftClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_activity_gift_detail_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.gift_detail_item_giftName.setText(data.get(position).getXy_pack_name());
        // This is set for every row, but the else branch below overwrites it with the pack number,
        // so only type "1" rows end up showing the content.
        holder.gift_detail_icon_giftContent.setText(data.get(position).getXy_pack_content());

        // 1 显示领取按钮，其他显示礼包码并可复制
        if(data.get(position).getPack_type().equals("1")){
            // Only the exact string "1" takes this branch; any other pack type falls through to
            // the copy layout.
            holder.gift_detail_item_draw.setVisibility(View.VISIBLE);
            holder.gift_detail_item_copy.setVisibility(View.GONE);

            holder.gift_detail_icon_giftContent.setText(data.get(position).getXy_pack_content());
        }else{
            holder.gift_detail_item_copy.setVisibility(View.VISIBLE);
            holder.gift_detail_item_draw.setVisibility(View.GONE);

            // Example: a row with pack type "2" shows its pack number and the copy button, and the
            // claim button is hidden.
            holder.gift_detail_icon_giftContent.setText(data.get(position).getPack_number());
        }


        // Each branch sets the visibility explicitly, because a recycled row keeps the state of
        // the item it last showed.
        if(!MyUtil.isEmpty(data.get(position).getXy_pack_score())){
            holder.gift_detail_item_integral.setVisibility(View.VISIBLE);
        }else{
            holder.gift_detail_item_integral.setVisibility(View.GONE);
        }

        if(!MyUtil.isEmpty(data.get(position).getXy_pack_vip())){
            holder.gift_detail_item_vip.setVisibility(View.VISIBLE);
        }else{
            holder.gift_detail_item_vip.setVisibility(View.GONE);
        }

        // Both buttons get a listener on every bind and capture the bound position, but only the
        // visible button can be tapped, since GONE views receive no clicks.
        holder.gift_detail_item_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDraw(position);
            }
        });

        holder.gift_detail_item_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCopy(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Holds the row's child views, looked up once per inflated row so that binding does not repeat
     * findViewById.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private TextView gift_detail_item_giftName;
        private TextView gift_detail_icon_giftContent;
        private ImageView gift_detail_item_integral;
        private ImageView gift_detail_item_vip;
        private ImageView gift_detail_item_role;
        private TextView gift_detail_item_draw;
        private TextView gift_detail_item_copy;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gift_detail_item_giftName = itemView.findViewById(R.id.gift_detail_item_giftName);
            gift_detail_icon_giftContent = itemView.findViewById(R.id.gift_detail_icon_giftContent);
            gift_detail_item_integral = itemView.findViewById(R.id.gift_detail_item_integral);
            gift_detail_item_vip = itemView.findViewById(R.id.gift_detail_item_vip);
            gift_detail_item_role = itemView.findViewById(R.id.gift_detail_item_role);
            gift_detail_item_draw = itemView.findViewById(R.id.gift_detail_item_draw);
            gift_detail_item_copy = itemView.findViewById(R.id.gift_detail_item_copy);
        }
    }
}
