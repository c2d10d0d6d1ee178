/*
 * Binds each game in the list it holds by reference to a grid cell with a rounded icon and the
 * name. A recycled view is reused when given; otherwise a cell is inflated. The icon and name
 * views are looked up again on every bind.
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
 * The home grid of recommended games: icon and name per cell. Taps are handled by the grid's own
 * OnItemClickListener.
 */
public class RecommendGameAdapter extends BaseAdapter {
    private Context context;
    private List<GameListBean> data;

    public RecommendGameAdapter(Context context, List<GameListBean> data) {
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
        // Ids are positions, so they change when the list order changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.main_recommend_game_item, parent, false);
        }
        ImageView icon = view.findViewById(R.id.main_recommend_game_item_icon);
        TextView name = view.findViewById(R.id.main_recommend_game_item_name);
        // Loads image1 with the same corner value 10 and default corner image as the home game
        // rows.
        GlideUtils.setCornersRadiusImage(icon, data.get(position).getImage1(), 10, R.mipmap.common_icon_corners_default);
        name.setText(data.get(position).getName());
        return view;
    }
}
