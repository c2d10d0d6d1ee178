/*
 * Binds a list of gift-pack entries to RecyclerView rows, one row per entry, showing the pack
 * name, a content line and two threshold badges. Each entry's pack type decides which button is
 * shown and what the content line holds. Type "1" shows the draw button with the pack content. Any
 * other type shows the copy button with the pack number. Button taps are not handled here: they
 * pass the row position to the GiftClickCallback given at construction, which decides what drawing
 * or copying means.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GiftPackBean;
import com.ralrevel.module_main.callback.GiftClickCallback;

import java.util.List;

public class GameDetailGiftAdapter extends RecyclerView.Adapter<GameDetailGiftAdapter.ViewHolder> {
    private Context context;
    /**
     * Held by reference, not copied, so getItemCount and binding read the caller's list as it is
     * now; after changing it the caller must notify the adapter, as RecyclerView requires.
     */
    private List<GiftPackBean.DataBean> data;
    private GiftClickCallback listener;

    public GameDetailGiftAdapter(Context context, List<GiftPackBean.DataBean> data, GiftClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the layout params declared in the item XML take effect.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_detail_gift_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.main_game_detail_gift_item_giftName.setText(data.get(position).getXy_pack_name());
        holder.main_game_detail_gift_item_giftContent.setText(data.get(position).getXy_pack_content());

        // Each branch sets both buttons' visibility because rows are recycled: a row last bound to
        // a type "1" entry would otherwise keep its draw button when rebound to another type. For
        // non-"1" types the content text set above is overwritten, so a type "2" entry shows
        // getPack_number() instead of the pack content.
        if (data.get(position).getPack_type().equals("1")){
            holder.main_game_detail_gift_item_draw.setVisibility(View.VISIBLE);
            holder.main_game_detail_gift_item_copy.setVisibility(View.GONE);
            holder.main_game_detail_gift_item_giftContent.setText(data.get(position).getXy_pack_content());
        } else {
            holder.main_game_detail_gift_item_copy.setVisibility(View.VISIBLE);
            holder.main_game_detail_gift_item_draw.setVisibility(View.GONE);
            holder.main_game_detail_gift_item_giftContent.setText(data.get(position).getPack_number());
        }

        //是否存在 积分门槛
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_score())){
            // Badges show only when the score or VIP value is non-empty by MyUtil.isEmpty; the
            // else branches hide them again on recycled rows that showed them before.
            holder.main_game_detail_gift_item_integral.setVisibility(View.VISIBLE);
        } else {
            holder.main_game_detail_gift_item_integral.setVisibility(View.GONE);
        }

        //是否存在 vip门槛
        if (!MyUtil.isEmpty(data.get(position).getXy_pack_vip())){
            holder.main_game_detail_gift_item_vip.setVisibility(View.VISIBLE);
        } else {
            holder.main_game_detail_gift_item_vip.setVisibility(View.GONE);
        }

        //领取礼包
        holder.main_game_detail_gift_item_draw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback receives only the position captured at bind time, so it must look
                // the entry up in the same list this adapter shows.
                listener.onDraw(position);
            }
        });

        //复制内容
        holder.main_game_detail_gift_item_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same position-only contract as the draw button; copying itself is left to the
                // callback.
                listener.onCopy(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does not repeat
     * findViewById on every scroll.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        private TextView main_game_detail_gift_item_giftName;              //礼包名称
        private TextView main_game_detail_gift_item_giftContent;           //礼包内容
        private ImageView main_game_detail_gift_item_integral;              //积分门槛
        private ImageView main_game_detail_gift_item_vip;                   //vip门槛
        private ImageView main_game_detail_gift_item_role;                  //角色限制
        private TextView main_game_detail_gift_item_draw;                  //领取按钮
        private TextView main_game_detail_gift_item_copy;                  //复制按钮

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            main_game_detail_gift_item_giftName = itemView.findViewById(R.id.main_game_detail_gift_item_giftName);
            main_game_detail_gift_item_giftContent = itemView.findViewById(R.id.main_game_detail_gift_item_giftContent);
            main_game_detail_gift_item_integral = itemView.findViewById(R.id.main_game_detail_gift_item_integral);
            main_game_detail_gift_item_vip = itemView.findViewById(R.id.main_game_detail_gift_item_vip);
            main_game_detail_gift_item_role = itemView.findViewById(R.id.main_game_detail_gift_item_role);
            main_game_detail_gift_item_draw = itemView.findViewById(R.id.main_game_detail_gift_item_draw);
            main_game_detail_gift_item_copy = itemView.findViewById(R.id.main_game_detail_gift_item_copy);

        }
    }
}
