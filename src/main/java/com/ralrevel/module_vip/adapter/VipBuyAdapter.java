/*
 * Binds a list of VipBuyData entries to rows of a list widget, one inflated row per entry, and
 * reuses recycled rows through a ViewHolder kept in each row's tag. For each row, getView shows
 * the duration in days or in 30-day months, shows or hides the recommend badge, picks an orange or
 * gray background from the entry's flags, and shows day × price as a whole number of 元.
 */
package com.ralrevel.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.module_vip.R;
import com.ralrevel.module_vip.bean.VipBuyData;

import java.util.List;

public class VipBuyAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied, so after the owner changes it notifyDataSetChanged is needed
     * before the rows refresh.
     */
    private List<VipBuyData> data;

    public VipBuyAdapter(Context context, List<VipBuyData> data) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params on the row root in XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_home_buy_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int day = data.get(position).getDay();
        // Up to 7 days is shown as days; above that, integer division by 30 gives months, so 90
        // shows 3个月 while 20 shows 0个月.
        if (day > 7) {
            int mouth = day / 30;//按每月30天计算
            holder.vip_buy_item_day.setText(String.format("%s个月", mouth));
        } else {
            holder.vip_buy_item_day.setText(String.format("%s天", day));
        }
        // Both branches set the state, because a recycled row keeps whatever the entry it last
        // showed set.
        if (data.get(position).isRecommend()) {
            holder.vip_buy_item_recommend.setVisibility(View.VISIBLE);
        } else {
            holder.vip_buy_item_recommend.setVisibility(View.GONE);
        }

        if (data.get(position).isSelected()) {
            holder.vip_bug_itemView.setBackgroundResource(R.drawable.vip_buy_item_orange_btn_bg);
        } else {
            holder.vip_bug_itemView.setBackgroundResource(R.drawable.vip_buy_item_gray_btn_bg);
        }
        // The total is day × price and the int cast drops any fraction, so 31 days at a price of
        // 0.5 shows 15元.
        holder.vip_bug_item_price.setText(String.format("%s元", (int) (data.get(position).getDay() * data.get(position).getPrice())));
        return convertView;
    }

    private static class ViewHolder {
        FrameLayout vip_bug_itemView;
        ImageView vip_buy_item_recommend;
        TextView vip_buy_item_day;
        TextView vip_bug_item_price;

        public ViewHolder(View view) {
            vip_bug_itemView = (FrameLayout) view.findViewById(R.id.vip_bug_itemView);
            vip_buy_item_recommend = (ImageView) view.findViewById(R.id.vip_buy_item_recommend);
            vip_buy_item_day = (TextView) view.findViewById(R.id.vip_buy_item_day);
            vip_bug_item_price = (TextView) view.findViewById(R.id.vip_bug_item_price);
        }
    }
}
