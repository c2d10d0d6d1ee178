package com.ralrevel.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_vip.R;
import com.ralrevel.module_vip.bean.StarLightGiftBean;

import java.util.List;

/**
 * Lists the star gifts; the claim control of a claimable gift (state 1) calls onReceive.
 */
public class VipGiftAdapter extends BaseAdapter {
    private Context context;
    private List<StarLightGiftBean> data;
    private OnClickListener listener;

    public interface OnClickListener {
        void onReceive(int position);
    }

    public VipGiftAdapter(Context context, List<StarLightGiftBean> data, OnClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_home_gift_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        StarLightGiftBean bean = data.get(position);
        holder.vip_gift_item_name.setText(bean.getXy_starshine_name());
        holder.vip_gift_item_reward.setText(bean.getXy_starshine_state() == 2
                ? String.format("%s  %s领取", bean.getXy_starshine_reward(), bean.getXy_starshine_reward_time())
                : bean.getXy_starshine_reward());
        int state = bean.getXy_starshine_state();
        holder.vip_gift_item_receive.setText(state == 1 ? "领取" : state == 2 ? "已领取" : "未达成");
        holder.vip_gift_item_receive.setBackgroundResource(state == 1 ? R.drawable.vip_buy_item_orange_btn_bg : R.drawable.vip_buy_item_gray_btn_bg);
        holder.vip_gift_item_receive.setOnClickListener(state != 1 ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onReceive(position);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView vip_gift_item_name;
        TextView vip_gift_item_reward;
        TextView vip_gift_item_receive;

        public ViewHolder(View view) {
            vip_gift_item_name = (TextView) view.findViewById(R.id.vip_gift_item_name);
            vip_gift_item_reward = (TextView) view.findViewById(R.id.vip_gift_item_reward);
            vip_gift_item_receive = (TextView) view.findViewById(R.id.vip_gift_item_receive);
        }
    }
}
