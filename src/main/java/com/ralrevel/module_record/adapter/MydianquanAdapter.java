/*
 * Fills a row with a game's name and its 点券 balance, unsigned, so 10 shows 10点券; text and time
 * stay as the layout has them.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.View;

import com.ralrevel.module_record.bean.MydianquanBean;

import java.util.List;

public class MydianquanAdapter extends RecordItemAdapter<MydianquanBean> {

    public MydianquanAdapter(Context context, List<MydianquanBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(Holder holder, MydianquanBean bean) {
        holder.img.setVisibility(View.GONE);
        holder.title.setText(bean.getXy_gname());
        holder.value.setText(bean.getXy_value() + "点券");
    }
}
