/*
 * Fills a row for one order with game name, order number and status, amount and time.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.View;

import com.ralrevel.module_record.bean.OrderBean;

import java.util.List;

public class OrderAdapter extends RecordItemAdapter<OrderBean> {

    public OrderAdapter(Context context, List<OrderBean> list) {
        super(context, list);
    }

    @Override
    protected void bind(Holder holder, OrderBean bean) {
        holder.img.setVisibility(View.GONE);
        holder.title.setText(bean.getTrade_game_name());
        // Only status "1" reads as paid; any other value, null included, shows 未支付.
        holder.text.setText("订单号：" + bean.getTrade_order() + ("1".equals(bean.getTrade_status()) ? "  已支付" : "  未支付"));
        // Two decimals, so 12.5 shows ¥12.50.
        holder.value.setText(String.format("¥%.2f", bean.getTrade_money()));
        holder.time.setText(bean.getTrade_addtime());
    }
}
