/*
 * Fills a record row for one post: image loaded through GlideUtils, game name, message and time;
 * the value field is never set, so it keeps the layout's content.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_record.bean.FabuBean;

import java.util.List;

public class FabuAdapter extends RecordItemAdapter<FabuBean> {

    public FabuAdapter(Context context, List<FabuBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(Holder holder, FabuBean bean) {
        GlideUtils.setImageView(holder.img, bean.getXy_img());
        holder.title.setText(bean.getXy_gname());
        holder.text.setText(bean.getXy_msg());
        holder.time.setText(bean.getXy_createtime());
    }
}
