/*
 * Binds game-trade listings to RecyclerView rows showing icon, title, server, game name, total
 * recharge, price and game type. Text fields are built by prefixing the bean's value with a fixed
 * Chinese label or a yuan sign. A tap anywhere on the row reports its position to the
 * ItemClickCallback given at construction.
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

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameDetailTradeBean;
import com.ralrevel.module_main.callback.ItemClickCallback;

import java.util.List;

public class GameDetailTradeAdapter extends RecyclerView.Adapter<GameDetailTradeAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference; the row count and every bind read this list directly, so the caller owns
     * it and must notify the adapter after changing it.
     */
    private List<GameDetailTradeBean.DatasBean> data;
    private ItemClickCallback callback;

    public GameDetailTradeAdapter(Context context, List<GameDetailTradeBean.DatasBean> data, ItemClickCallback callback) {
        this.context = context;
        this.data = data;
        this.callback = callback;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row; passing the parent keeps
        // the XML layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_detail_trade_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Icon loads with corner radius 10 and the rounded default image as placeholder.
        GlideUtils.setCornersRadiusImage(holder.main_game_detail_trade_item_gameIcon, data.get(position).getGimg(), 10, R.mipmap.common_icon_corners_default);

        holder.main_game_detail_trade_item_title.setText(data.get(position).getTitle());
        holder.main_game_detail_trade_item_gameService.setText(data.get(position).getSname());
        // String.format with %s prints "null" for a null value, so a missing name shows as
        // "游戏名称：null" rather than an empty field.
        holder.main_game_detail_trade_item_gameName.setText(String.format("游戏名称：%s", data.get(position).getGname()));
        // The recharge total is shown without a currency sign, while the price below gets a
        // leading ¥, e.g. a price of "99" shows as "¥99".
        holder.main_game_detail_trade_item_gameRecharge.setText(String.format("总充值：%s", data.get(position).getPay()));

        //产品价格
        holder.main_game_detail_trade_item_price.setText(String.format("¥%s", data.get(position).getPrice()));

        //产品类型
        holder.main_game_detail_trade_item_gameType.setText(data.get(position).getGtype());

        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the position captured at bind time is passed; the callback must resolve it
                // against the same list.
                callback.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; every view field is
     * written once in the constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView main_game_detail_trade_item_gameIcon;           //游戏图标
        TextView main_game_detail_trade_item_title;              //交易标题
        TextView main_game_detail_trade_item_gameService;           //游戏服
        TextView main_game_detail_trade_item_gameName;          //游戏名称
        TextView main_game_detail_trade_item_gameRecharge;                //游戏充值
        TextView main_game_detail_trade_item_price;                //游戏价格
        TextView main_game_detail_trade_item_gameType;                //游戏类型

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            main_game_detail_trade_item_gameIcon = itemView.findViewById(R.id.main_game_detail_trade_item_gameIcon);
            main_game_detail_trade_item_title = itemView.findViewById(R.id.main_game_detail_trade_item_title);
            main_game_detail_trade_item_gameService = itemView.findViewById(R.id.main_game_detail_trade_item_gameService);
            main_game_detail_trade_item_gameName = itemView.findViewById(R.id.main_game_detail_trade_item_gameName);
            main_game_detail_trade_item_gameRecharge = itemView.findViewById(R.id.main_game_detail_trade_item_gameRecharge);
            main_game_detail_trade_item_price = itemView.findViewById(R.id.main_game_detail_trade_item_price);
            main_game_detail_trade_item_gameType = itemView.findViewById(R.id.main_game_detail_trade_item_gameType);
        }
    }
}
