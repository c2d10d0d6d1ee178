/*
 * Fills a row for one played game with its image, name and time; text and value are never set, so
 * they keep the layout's content.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_record.bean.PlayBean;

import java.util.List;

public class PlayAdapter extends RecordItemAdapter<PlayBean> {

    public PlayAdapter(Context context, List<PlayBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(Holder holder, PlayBean bean) {
        GlideUtils.setImageView(holder.img, bean.getXy_img());
        holder.title.setText(bean.getXy_gname());
        holder.time.setText(bean.getXy_createtime());
    }
}
