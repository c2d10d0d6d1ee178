package com.ralrevel.module_vip.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.module_vip.R;
import com.ralrevel.module_vip.bean.PayTypeBean;

import java.util.List;

/**
 * Grid of the pay types; the selected one is drawn orange.
 */
public class VipPayTypeAdapter extends BaseAdapter {
    private Context context;
    private List<PayTypeBean> data;

    public VipPayTypeAdapter(Context context, List<PayTypeBean> data) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.vip_home_pay_type_item, null);
        }
        TextView name = (TextView) convertView.findViewById(R.id.vip_pay_type_item_name);
        name.setText(data.get(position).getMethod_name());
        name.setBackgroundResource(data.get(position).isSelected() ? R.drawable.vip_buy_item_orange_btn_bg : R.drawable.vip_buy_item_gray_btn_bg);
        return convertView;
    }
}
