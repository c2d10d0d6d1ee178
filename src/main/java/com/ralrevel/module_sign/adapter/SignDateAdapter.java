/*
 * Binds a list of SignDateBean entries to grid cells, one cell per entry, for a BaseAdapter-backed
 * view. getView reuses cells through a ViewHolder stored as the view tag, hides a cell whose day
 * text is "0", styles signed days differently from unsigned ones, and passes each cell click to
 * the SignCallback with that cell's position. The adapter keeps the caller's own list, not a copy.
 */
package com.ralrevel.module_sign.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.module_sign.R;
import com.ralrevel.module_sign.bean.SignDateBean;
import com.ralrevel.module_sign.callback.SignCallback;

import java.util.List;

/**
 * 签到日期
 */
public class SignDateAdapter extends BaseAdapter {

    private Context context;
    private List<SignDateBean> data;
    /**
     * Gets the position of any tapped cell; a null callback would throw on the first click.
     */
    private SignCallback signedSuccess;

    public SignDateAdapter(Context context, List<SignDateBean> data, SignCallback signedSuccess) {
        this.context = context;
        this.data = data;
        this.signedSuccess = signedSuccess;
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
        // The position doubles as the id, so an id matches the same entry only while the list
        // order stays the same.
        return position;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        // A null convertView means no recycled cell is available, so a new one is inflated and
        // gets a fresh holder as its tag; otherwise the holder saved at that earlier inflation is
        // reused.
        if (convertView == null) {
            //加载布局
            convertView = LayoutInflater.from(context).inflate(R.layout.sign_item_gv, null);
            viewHolder = new ViewHolder();
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up again on every bind, so the holder always points at the current
        // cell's children.
        viewHolder.tv = (TextView) convertView.findViewById(R.id.sign_tvWeek);
        viewHolder.rlItem = (RelativeLayout) convertView.findViewById(R.id.sign_rlItem);
        viewHolder.tv.setText(data.get(i).getDay());
        // The day is compared as text, so a null day would throw here; a day of "0" hides the
        // inner layout and leaves an empty slot in the grid.
        if (data.get(i).getDay().equals("0")) {
            viewHolder.rlItem.setVisibility(View.GONE);
        } else {
            viewHolder.rlItem.setVisibility(View.VISIBLE);

        }
        //判断是否已签到
        if (data.get(i).isSign()) {
            viewHolder.tv.setTextColor(Color.parseColor("#ffffff"));
            viewHolder.tv.setBackgroundResource(R.drawable.sign_yuan_juse);
        } else {
            viewHolder.tv.setTextColor(Color.parseColor("#666666"));
            viewHolder.tv.setBackgroundResource(R.drawable.sign_day_bg);
            viewHolder.tv.setEnabled(data.get(i).isSelected());
        }

        // The listener is set again on every bind so it captures the current position i, not the
        // position the recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signedSuccess.OnSignedSuccess(i);
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView tv; RelativeLayout rlItem;
    }

}
