/*
 * Supplies the seven weekday headers for a grid, one text cell per position, reusing an offered
 * cell.
 */
package com.ralrevel.module_sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_sign.R;

/**
 * 周几的表头，从周日开始，与DateUtil.getFirstDayOfMonth一致
 */
public class SignWeekAdapter extends BaseAdapter {

    /**
     * getCount is this length, so positions stay in 0 to 6 and index it directly; position 0 shows
     * 日.
     */
    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};
    private Context context;

    public SignWeekAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return WEEK.length;
    }

    @Override
    public Object getItem(int position) {
        return WEEK[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no reused cell is given; the label is set either way, since a reused
        // cell still shows its earlier label.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_item_gv, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.sign_tvWeek)).setText(WEEK[position]);
        return convertView;
    }
}
