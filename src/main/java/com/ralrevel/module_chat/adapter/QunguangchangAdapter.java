/*
 * Backs a ListView of public groups, reusing rows through convertView and a tagged ViewHolder.
 * Each row shows the group's name and avatar. Tapping the row's RelativeLayout opens
 * RecyclerViewChatActivity as a group chat, passing the group's id, name and type "1".
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.QunguangchangBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QunguangchangAdapter extends BaseAdapter {

    private List<QunguangchangBean> data;
    private Context context;

    public QunguangchangAdapter(Context context, List<QunguangchangBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The count comes straight from the list given in the constructor, so changes to that list
        // show up after notifyDataSetChanged.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The list position is used as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        QunguangchangAdapter.ViewHolder holder = null;
        if (view == null) {
            // The row is inflated without a parent, and the holder is then tagged onto the view
            // for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.chat_fragment_qunguangchang_item, null);
            holder = new QunguangchangAdapter.ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (QunguangchangAdapter.ViewHolder) view.getTag();
        }
        holder.guangchang_txtname.setText(data.get(i).getXy_name());
        GlideUtils.setImageView(holder.guangchang_img_logo, R.mipmap.common_icon_corners_default, data.get(i).getXy_img());
        // The listener is rebound on each getView call, so a recycled row always opens the group
        // now at index i.
        holder.chat_guangchang_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RecyclerViewChatActivity.class);
                // The id is turned into a string by concatenating it with "", and type "1" marks
                // the chat as a group chat for the activity.
                intent.putExtra("id", "" + data.get(i).getXy_id());
                intent.putExtra("title", data.get(i).getXy_name());
                intent.putExtra("type", "1");
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the row's child views, looked up once per inflated row.
     */
    private static class ViewHolder {
        RelativeLayout chat_guangchang_item;
        CircleImageView guangchang_img_logo;
        TextView guangchang_txtname;
        TextView guangchang_txtadd;

        public ViewHolder(View view) {
            chat_guangchang_item = view.findViewById(R.id.chat_guangchang_item);
            guangchang_img_logo = view.findViewById(R.id.guangchang_img_logo);
            guangchang_txtname = view.findViewById(R.id.guangchang_txtname);
            guangchang_txtadd = view.findViewById(R.id.guangchang_txtadd);
        }
    }
}
