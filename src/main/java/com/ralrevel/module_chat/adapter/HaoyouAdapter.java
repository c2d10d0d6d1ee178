/*
 * Backs a ListView of friends, or candidate friends, using the classic convertView and ViewHolder
 * reuse. Each row's xy_state picks the action button's look and the hint text. Tapping the button
 * reports the state and id to the caller's listener. Tapping the row itself opens
 * RecyclerViewChatActivity directly as a one-to-one chat with type "0".
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.HaoyouBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HaoyouAdapter extends BaseAdapter {

    private List<HaoyouBean> data;
    private Context context;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        /**
         * Receives the row's xy_state and xy_id, so the caller can tell from the state whether to
         * add or remove the friend.
         */
        void onItem(int isfriend, int shopid);
    }

    public HaoyouAdapter(Context context, List<HaoyouBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        // The list is read live, so the list passed to the constructor must stay non-null.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The list position doubles as the item id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        HaoyouAdapter.ViewHolder holder = null;
        if (view == null) {
            // The row is inflated without a parent, so the layout parameters of the item root are
            // not applied.
            view = LayoutInflater.from(context).inflate(R.layout.chat_fragment_haoyou_item, null);
            holder = new HaoyouAdapter.ViewHolder(view);
            // The holder is stored as the view's tag, so a recycled row skips the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (HaoyouAdapter.ViewHolder) view.getTag();
        }
        holder.haoyou_txt_name.setText(data.get(i).getXy_name());
        GlideUtils.setImageView(holder.haoyou_img_logo, R.mipmap.common_icon_corners_default, data.get(i).getXy_img());
        // Copied into local variables so the click listener below captures the values from bind
        // time.
        int xy_state = data.get(i).getXy_state();
        int xy_id = data.get(i).getXy_id();
        // State 0 shows the add-friend button style and hint, and state 1 shows the alternate
        // style and the send-message hint; any other state changes neither.
        if (xy_state == 0) {
            holder.haoyou_jiejiao.setBackgroundResource(R.drawable.chat_haoyou_jiejiao);
            holder.haoyou_jiejiao.setText("结交");
            holder.haoyou_txt_content.setText("点击添加好友");
        } else if (xy_state == 1) {
            holder.haoyou_jiejiao.setBackgroundResource(R.drawable.chat_haoyou_juejao);
            holder.haoyou_jiejiao.setText("绝交");
            holder.haoyou_txt_content.setText("点击发送消息");
        }
        holder.haoyou_jiejiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the captured state and id, so a tap on row 2 with state 1 reports (1,
                // that row's id).
                listener.onItem(xy_state, xy_id);
            }
        });

        // This itemView is the LinearLayout with id itemView found in the ViewHolder, not the row
        // root.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, RecyclerViewChatActivity.class);
                // The id is concatenated with "" to turn it into a string, and the chat is started
                // as type "0".
                intent.putExtra("id", "" + data.get(i).getXy_id());
                intent.putExtra("title", data.get(i).getXy_name());
                intent.putExtra("type", "0");
                context.startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Caches the row's child views, stored on the row through setTag.
     */
    private static class ViewHolder {
        CircleImageView haoyou_img_logo;
        TextView haoyou_txt_name;
        TextView haoyou_txt_content;
        TextView haoyou_jiejiao;
        LinearLayout itemView;

        public ViewHolder(View view) {
            haoyou_img_logo = view.findViewById(R.id.haoyou_img_logo);
            haoyou_txt_name = view.findViewById(R.id.haoyou_txt_name);
            haoyou_txt_content = view.findViewById(R.id.haoyou_txt_content);
            haoyou_jiejiao = view.findViewById(R.id.haoyou_jiejiao);
            itemView = view.findViewById(R.id.itemView);
        }
    }

}
