/*
 * Fills a record row for one 点券 change: game name as title, source as text, time, and the signed
 * amount with 点券 appended, so 10 shows +10点券 and -5 shows -5点券.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.View;

import com.ralrevel.module_record.bean.DianquanBean;

import java.util.List;

public class DianquanAdapter extends RecordItemAdapter<DianquanBean> {

    public DianquanAdapter(Context context, List<DianquanBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(Holder holder, DianquanBean bean) {
        holder.img.setVisibility(View.GONE);
        holder.title.setText(bean.getXy_gname());
        holder.text.setText(bean.getXy_get_source());
        holder.value.setText(signed(bean.getXy_value()) + "点券");
        holder.time.setText(bean.getXy_createtime());
    }
}
