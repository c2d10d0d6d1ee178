/*
 * Fills a row for one favourite game with image, name and time, and shows the row's button.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.View;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_record.bean.ShoucangBean;

import java.util.List;

/**
 * Favourite games; the row's 取消收藏 button hands the game's xy_gid to the listener.
 */
public class ShoucangAdapter extends RecordItemAdapter<ShoucangBean> {
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItem(int id);
    }

    public ShoucangAdapter(Context context, List<ShoucangBean> list, OnItemClickListener listener) {
        super(context, list);
        mListener = listener;
    }

    @Override
    protected void bind(Holder holder, ShoucangBean bean) {
        GlideUtils.setImageView(holder.img, bean.getXy_img());
        holder.title.setText(bean.getXy_gname());
        holder.time.setText(bean.getXy_createtime());
        holder.btn.setVisibility(View.VISIBLE);
        // The listener is replaced on every bind and captures this bean, so a recycled row reports
        // the game it now shows, not the one it first showed.
        holder.btn.setOnClickListener(v -> mListener.onItem(bean.getXy_gid()));
    }
}
