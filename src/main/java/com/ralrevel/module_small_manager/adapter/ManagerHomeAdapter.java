package com.ralrevel.module_small_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.bean.ManagerListBean;

import java.util.List;

/**
 * Lists the games where the user has sub-accounts: icon, name and how many sub-accounts.
 */
public class ManagerHomeAdapter extends BaseAdapter {
    private Context context;
    private List<ManagerListBean> data;

    public ManagerHomeAdapter(Context context, List<ManagerListBean> data) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.manager_home_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ManagerListBean bean = data.get(position);
        GlideUtils.setImageView(holder.manager_home_item_icon, R.mipmap.common_icon_corners_default, bean.getIcon());
        holder.manager_home_item_name.setText(bean.getGname());
        holder.manager_home_item_count.setText(String.format("%s个小号", bean.getUsers().size()));
        return convertView;
    }

    private static class ViewHolder {
        ImageView manager_home_item_icon;
        TextView manager_home_item_name;
        TextView manager_home_item_count;

        public ViewHolder(View view) {
            manager_home_item_icon = (ImageView) view.findViewById(R.id.manager_home_item_icon);
            manager_home_item_name = (TextView) view.findViewById(R.id.manager_home_item_name);
            manager_home_item_count = (TextView) view.findViewById(R.id.manager_home_item_count);
        }
    }
}
