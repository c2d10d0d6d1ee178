/*
 * Fills a row for one balance change: xy_get_type as title, xy_remark as text, time, and the
 * signed amount followed by xy_type, so -5 shows -5 then that type text.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.View;

import com.ralrevel.module_record.bean.PtbBean;

import java.util.List;

public class PtbAdapter extends RecordItemAdapter<PtbBean> {

    public PtbAdapter(Context context, List<PtbBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(Holder holder, PtbBean bean) {
        holder.img.setVisibility(View.GONE);
        holder.title.setText(bean.getXy_get_type());
        holder.text.setText(bean.getXy_remark());
        holder.value.setText(signed(bean.getXy_value()) + bean.getXy_type());
        holder.time.setText(bean.getXy_createtime());
    }
}
