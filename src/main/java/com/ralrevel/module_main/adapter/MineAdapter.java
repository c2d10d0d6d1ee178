/*
 * Turns a list of UserFuncLabel items into grid cells, reusing a recycled view when one is given.
 * Each bind sets the icon and name and replaces the cell's click listener, so a recycled cell
 * reports its current label. The listener reads call at tap time, so setCall may come after the
 * grid is shown.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.UserFuncLabel;

import java.util.List;

/**
 * A function grid of the mine tab: icon and name per cell. A tap on a cell is reported to the
 * MineItemCall with its label.
 */
public class MineAdapter extends BaseAdapter {
    private Context context;
    private List<UserFuncLabel> data;
    private MineItemCall call;

    public MineAdapter(Context context, List<UserFuncLabel> data) {
        this.context = context;
        this.data = data;
    }

    public void setCall(MineItemCall call) {
        this.call = call;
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
        if (view == null) {
            // There is no holder, so the two children are looked up again on every bind.
            view = LayoutInflater.from(context).inflate(R.layout.main_mine_item, parent, false);
        }
        ImageView icon = view.findViewById(R.id.main_mine_item_icon);
        TextView name = view.findViewById(R.id.main_mine_item_name);
        UserFuncLabel label = data.get(position);
        icon.setImageResource(label.getIconRes());
        name.setText(label.getName());
        // The cell handles its own clicks, so taps reach call rather than the grid's item
        // listener; with call unset a tap does nothing.
        view.setOnClickListener(v -> {
            if (call != null) {
                call.ItemClickListener(label);
            }
        });
        return view;
    }

    public interface MineItemCall {
        void ItemClickListener(UserFuncLabel label);
    }
}
