/*
 * Backs a ListView of conversations, reusing rows through a tagged ViewHolder. Each row shows the
 * peer's or group's name, the text from getXy_unread_msg, an avatar and an unread badge. Tapping
 * the row opens RecyclerViewChatActivity, with the type extra taken from the item's xy_type.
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
import com.ralrevel.module_chat.bean.XiaoxiBean;
import com.ralrevel.module_chat.chatdemo.ui.RecyclerViewChatActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class XiaoxiAdapter extends BaseAdapter {

    private List<XiaoxiBean> data;
    private Context context;

    public XiaoxiAdapter(Context context, List<XiaoxiBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // The count comes from the list passed in the constructor, which must be non-null.
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            // The row is inflated without a parent, and the holder is tagged onto it for reuse.
            view = LayoutInflater.from(context).inflate(R.layout.chat_fragment_xiaoxi_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.chat_txt_name.setText(data.get(i).getXy_name());
        // The content line shows whatever getXy_unread_msg returns for the item.
        holder.chat_txt_content.setText(data.get(i).getXy_unread_msg());
        GlideUtils.setImageView(holder.chat_img_logo, R.mipmap.common_icon_corners_default, data.get(i).getXy_img());

        // Both branches set the visibility because rows are recycled; an unread count of 0 hides
        // the badge, and 3 shows "3".
        if (data.get(i).getXy_unread() == 0) {
            holder.chat_txtxiaoxi.setVisibility(View.GONE);
        } else {
            holder.chat_txtxiaoxi.setVisibility(View.VISIBLE);
            holder.chat_txtxiaoxi.setText(String.valueOf(data.get(i).getXy_unread()));
        }
        holder.chat_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // xy_type is concatenated with "" before comparing, so "0" opens a one-to-one
                // chat, and any other value, such as 2 or null, opens the chat with type "1".
                if ("0".equals("" + data.get(i).getXy_type())) {
                    Intent intent1 = new Intent(context, RecyclerViewChatActivity.class);
                    intent1.putExtra("id", "" + data.get(i).getXy_id());
                    intent1.putExtra("title", data.get(i).getXy_name());
                    intent1.putExtra("type", "0");
                    context.startActivity(intent1);
                } else {
                    Intent intent = new Intent(context, RecyclerViewChatActivity.class);
                    intent.putExtra("id", "" + data.get(i).getXy_id());
                    intent.putExtra("title", data.get(i).getXy_name());
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
            }
        });
        return view;
    }

    /**
     * Caches the row's five views so recycled rows skip the findViewById lookups.
     */
    private static class ViewHolder {
        LinearLayout chat_list;
        CircleImageView chat_img_logo;
        TextView chat_txt_name;
        TextView chat_txt_content;
        TextView chat_txtxiaoxi;

        public ViewHolder(View view) {
            chat_list = view.findViewById(R.id.chat_list);
            chat_img_logo = view.findViewById(R.id.chat_img_logo);
            chat_txt_name = view.findViewById(R.id.chat_txt_name);
            chat_txt_content = view.findViewById(R.id.chat_txt_content);
            chat_txtxiaoxi = view.findViewById(R.id.chat_txtxiaoxi);
        }
    }
}
