/*
 * Binds a list of game entries to rows that show the game image with rounded corners, the game
 * name and a gift pack count. A tap anywhere on a row is reported to ItemClickCallback with the
 * row's position. Rows are inflated from the caller's context, and the list is read by position on
 * every bind, so the caller must notify the adapter whenever it changes the list.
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
import com.ralrevel.module_gift.bean.GiftHomeBean;
import com.ralrevel.module_gift.callback.ItemClickCallback;

import java.util.List;

public class GiftHomeAdapter extends RecyclerView.Adapter<GiftHomeAdapter.ViewHolder>{

    private Context context;
    private List<GiftHomeBean> data;
    private ItemClickCallback listener;

    public GiftHomeAdapter(Context context, List<GiftHomeBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gift_fragment_gift_home_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Passes corner radius 10 and a default mipmap resource to GlideUtils, which decides how
        // the image is loaded and how the radius is applied.
        GlideUtils.setCornersRadiusImage(holder.gift_fragment_gift_center_item_header, data.get(position).getXy_game_img(),10, R.mipmap.common_icon_corners_default);

        holder.gift_fragment_gift_center_item_gameName.setText(data.get(position).getXy_game_name());
        // Example: a gift count of 3 is formatted as "3款礼包".
        holder.gift_fragment_gift_center_item_count.setText(String.format("%s款礼包",String.valueOf(data.get(position).getXy_gift_count())));

        // The listener is replaced on every bind with the position captured at that moment, so a
        // recycled row reports the item it is currently showing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Caches the three child views of one inflated row, so they are not looked up again on each
     * bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView gift_fragment_gift_center_item_header;
        TextView gift_fragment_gift_center_item_gameName;
        TextView gift_fragment_gift_center_item_count;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            gift_fragment_gift_center_item_header = itemView.findViewById(R.id.gift_fragment_gift_center_item_header);
            gift_fragment_gift_center_item_gameName = itemView.findViewById(R.id.gift_fragment_gift_center_item_gameName);
            gift_fragment_gift_center_item_count = itemView.findViewById(R.id.gift_fragment_gift_center_item_count);

        }
    }
}
