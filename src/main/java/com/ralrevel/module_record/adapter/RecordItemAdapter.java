/*
 * Shared base for the record list adapters: getView inflates record_item only when no recycled row
 * is offered, caches the looked-up views in a Holder stored as the row's tag, and calls the
 * subclass's bind for every position, so bind must set each field it uses on every call.
 */
package com.ralrevel.module_record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrevel.module_record.R;

import java.util.List;

/**
 * The rows of the record lists: one record_item per bean of the list it was given, filled by bind.
 */
abstract class RecordItemAdapter<T> extends BaseAdapter {
    private Context mContext;
    /**
     * The list is kept by reference; changes to it show after notifyDataSetChanged.
     */
    private List<T> mList;

    RecordItemAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public T getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so ids are not stable across list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup parent) {
        Holder holder;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.record_item, parent, false);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        bind(holder, getItem(i));
        return view;
    }

    protected abstract void bind(Holder holder, T bean);

    /** A signed amount, e.g. +10 or -5. */
    static String signed(long value) {
        // Zero gets no sign and negatives keep their own minus: 10 gives +10, 0 gives 0, -5 gives
        // -5.
        return (value > 0 ? "+" : "") + value;
    }

    static class Holder {
        ImageView img;
        TextView title, text, time, value, btn;

        Holder(View view) {
            img = view.findViewById(R.id.record_item_img);
            title = view.findViewById(R.id.record_item_title);
            text = view.findViewById(R.id.record_item_text);
            time = view.findViewById(R.id.record_item_time);
            value = view.findViewById(R.id.record_item_value);
            btn = view.findViewById(R.id.record_item_btn);
        }
    }
}
