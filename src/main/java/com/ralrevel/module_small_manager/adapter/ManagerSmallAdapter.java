/*
 * Shows a list of ManagerSmallBean rows, each with a name plus edit and delete icons, and passes
 * icon taps to the caller's OnClickListener by row position. Rows whose isdel value is 2 count as
 * locked: taps on them show a toast and never reach the listener. The list is held by reference,
 * not copied, so the caller's later changes to it are what getView reads.
 */
package com.ralrevel.module_small_manager.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import com.ralrevel.lib_base.utils.ToastUtils;
import com.ralrevel.module_small_manager.R;
import com.ralrevel.module_small_manager.bean.ManagerSmallBean;

import java.util.List;

public class ManagerSmallAdapter extends BaseAdapter {

    private List<ManagerSmallBean> data;

    /**
     * Receives only the position of the tapped row, so the caller looks the row up in its own
     * list.
     */
    public interface OnClickListener{
        void onEdit(int position);
        void onDelete(int position);
    }


    private OnClickListener listener;

    public ManagerSmallAdapter(Context context,List<ManagerSmallBean> data,OnClickListener listener) {
        this.context=context;
        this.data=data;
        this.listener=listener;
    }


    private Context context;
    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // Ids are the positions themselves, so they do not stay with a row when the list changes.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.manager_small_number_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.manager_small_number_item_name.setText(data.get(position).getUname());
        // Listeners are replaced on every bind, so a recycled row reports its current position
        // rather than the one it was created for; isdel is read at tap time, not at bind time.
        holder.manager_small_number_item_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.get(position).getIsdel()!=2){
                    listener.onEdit(position);
                }else {
                    ToastUtils.showToast(context,"小号已锁定");
                }
            }
        });
        holder.manager_small_number_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(data.get(position).getIsdel()!=2){
                    listener.onDelete(position);
                }else {
                    ToastUtils.showToast(context,"小号已锁定");
                }
            }
        });

        return convertView;
    }

    private static class ViewHolder {
        AppCompatTextView manager_small_number_item_name;
        ImageView manager_small_number_item_edit;
        ImageView manager_small_number_item_delete;

        public ViewHolder(View convertView) {
            manager_small_number_item_name = (AppCompatTextView) convertView.findViewById(R.id.manager_small_number_item_name);
            manager_small_number_item_edit = (ImageView) convertView.findViewById(R.id.manager_small_number_item_edit);
            manager_small_number_item_delete = (ImageView) convertView.findViewById(R.id.manager_small_number_item_delete);
        }
    }
}
