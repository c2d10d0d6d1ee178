/*
 * Feeds an AdapterView from a list of games held by reference, not copied, so the owner's changes
 * show after notifyDataSetChanged. getView inflates a row only when no recycled view is given and
 * keeps the row's child views in a ViewHolder stored as the view's tag. It then fills every field
 * again on each bind. Item ids are plain positions, so they are not stable across changes.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameListBean;

import java.util.List;

/**
 * One page of the home pagers: rows with icon, name, theme and style, and the intro. Taps are
 * handled by the list's own OnItemClickListener.
 */
public class GameAdapter extends BaseAdapter {
    private Context context;
    private List<GameListBean> data;

    public GameAdapter(Context context, List<GameListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.main_game_item, parent, false);
            holder = new ViewHolder(view);
            // The tag carries the holder to later binds, so findViewById runs once per inflated
            // row.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        GameListBean bean = data.get(position);
        GlideUtils.setCornersRadiusImage(holder.main_game_item_icon, bean.getImage1(), 10, R.mipmap.common_icon_corners_default);
        holder.main_game_item_name.setText(bean.getName());
        // E.g. theme RPG and style 2D give "RPG · 2D"; a null part prints as "null", as
        // String.format does.
        holder.main_game_item_type.setText(String.format("%s · %s", bean.getGtheme(), bean.getStype()));
        // Puts the label in front of the intro; a null content prints "null" after it.
        holder.main_game_item_intro.setText(String.format("简介：%s", bean.getContent()));
        return view;
    }

    private static class ViewHolder {
        ImageView main_game_item_icon;
        TextView main_game_item_name;
        TextView main_game_item_type;
        TextView main_game_item_intro;

        ViewHolder(View view) {
            main_game_item_icon = view.findViewById(R.id.main_game_item_icon);
            main_game_item_name = view.findViewById(R.id.main_game_item_name);
            main_game_item_type = view.findViewById(R.id.main_game_item_type);
            main_game_item_intro = view.findViewById(R.id.main_game_item_intro);
        }
    }
}
