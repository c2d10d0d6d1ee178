/*
 * Shows a grid of avatars from a list of UserHeaderBean held by reference. Each cell is a bare
 * image, reused when recycled. GlideUtils sets its picture from xy_img, with the default header
 * image passed alongside.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.UserHeaderBean;

import java.util.List;

/**
 * The avatar grid: one image per cell. Taps are handled by the grid's own OnItemClickListener.
 */
public class UserHeaderAdapter extends BaseAdapter {
    private Context context;
    private List<UserHeaderBean> data;

    public UserHeaderAdapter(Context context, List<UserHeaderBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // Reads the list live, so items the owner adds count after notifyDataSetChanged.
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
            view = LayoutInflater.from(context).inflate(R.layout.main_user_header_item, parent, false);
        }
        // The inflated layout's root must itself be an ImageView, since the whole cell is cast to
        // one.
        GlideUtils.setImageView((ImageView) view, R.mipmap.common_icon_default_header, data.get(position).getXy_img());
        return view;
    }
}
