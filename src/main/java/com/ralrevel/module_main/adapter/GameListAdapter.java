/*
 * Binds game-list entries to RecyclerView rows showing icon, name, introduction, theme and style.
 * Every bind reads the entry straight from the list given at construction. Row taps forward the
 * position to the supplied ItemClickCallback, which owns what opening a game means.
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
import com.ralrevel.module_main.bean.GameListBean;
import com.ralrevel.module_main.callback.ItemClickCallback;

import java.util.List;

public class GameListAdapter extends RecyclerView.Adapter<GameListAdapter.ViewHolder> {
    private Context context;
    /**
     * Not copied: the caller's list is read on every bind and count, so it must stay in step with
     * the notifications the caller sends.
     */
    private List<GameListBean> data;
    private ItemClickCallback listener;


    public GameListAdapter(Context context, List<GameListBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false since RecyclerView adds the row itself; the parent supplies the
        // layout params.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        //显示游戏图标
        GlideUtils.setCornersRadiusImage(holder.main_fragment_game_list_item_header, data.get(position).getImage1(),
                10, R.mipmap.common_icon_corners_default);

        //游戏名称
        holder.main_fragment_game_list_item_name.setText(data.get(position).getName());

        //游戏简介
        holder.main_fragment_game_list_item_intro.setText(String.format("简介：%s", data.get(position).getContent()));

        //游戏类型
        holder.main_fragment_game_list_item_gameType.setText(data.get(position).getGtheme());

        //游戏风格
        holder.main_fragment_game_list_item_gameStyle.setText(data.get(position).getStype());

        //item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The index is the one captured when this row was bound; the listener must look it
                // up in the same list.
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count tracks the list's current size on each call.
        return data.size();
    }

    /**
     * Holds the five child views found once at creation so binding can set them directly.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView main_fragment_game_list_item_header;        //icon
        TextView main_fragment_game_list_item_name;           //游戏名称
        TextView main_fragment_game_list_item_intro;          //游戏简介
        TextView main_fragment_game_list_item_gameType;       //游戏类型
        TextView main_fragment_game_list_item_gameStyle;      //游戏风格

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            main_fragment_game_list_item_header = itemView.findViewById(R.id.main_fragment_game_list_item_header);
            main_fragment_game_list_item_name = itemView.findViewById(R.id.main_fragment_game_list_item_name);
            main_fragment_game_list_item_intro = itemView.findViewById(R.id.main_fragment_game_list_item_intro);
            main_fragment_game_list_item_gameType = itemView.findViewById(R.id.main_fragment_game_list_item_gameType);
            main_fragment_game_list_item_gameStyle = itemView.findViewById(R.id.main_fragment_game_list_item_gameStyle);

        }
    }
}
