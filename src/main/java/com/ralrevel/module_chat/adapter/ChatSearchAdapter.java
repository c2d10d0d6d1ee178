/*
 * Feeds a RecyclerView with chat search results. Each row shows a name, an avatar and a hint
 * chosen by the result's type. A tap passes the item's id and type, both as strings, to the
 * listener supplied in the constructor, so the caller decides whether to join a group or send a
 * friend request.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.ChatSearchBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ChatSearchAdapter extends RecyclerView.Adapter<ChatSearchAdapter.ViewHolder> {

    private List<ChatSearchBean> data;
    private Context context;
    private OnItemClickListener listener;

    /**
     * Receives the tapped item's id and type, both turned into strings by concatenating them with
     * "".
     */
    public interface OnItemClickListener {
        void onItem(String id, String type);
    }

    public ChatSearchAdapter(Context context, List<ChatSearchBean> data, OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_activity_search_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.search_txtname.setText(data.get(position).getXy_name());
        // The type is concatenated with "" so the comparison works whatever type getXy_type
        // returns: "1" means the join-group hint and "0" means the friend-request hint.
        if ("1".equals(""+data.get(position).getXy_type())){
            holder.search_txtadd.setText("点击进入群聊");
        } else if ("0".equals(""+data.get(position).getXy_type())) {
            // Any other type value sets no hint here, so the TextView keeps whatever text it
            // already had.
            holder.search_txtadd.setText("点击发送好友请求");
        }
        // The corner placeholder drawable is shown until Glide loads the item's image, or in its
        // place.
        GlideUtils.setImageView(holder.search_img_logo,R.mipmap.common_icon_corners_default,data.get(position).getXy_img());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound, so the listener reports the item
                // that sat at that index at bind time.
                listener.onItem(""+data.get(position).getXy_id(),""+data.get(position).getXy_type());
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the shared list directly, so the list must not be null.
        return data.size();
    }

    /**
     * Holds the row's three views, which are looked up once when the row is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView search_img_logo;
        TextView search_txtname;
        TextView search_txtadd;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            search_img_logo = itemView.findViewById(R.id.search_img_logo);
            search_txtname = itemView.findViewById(R.id.search_txtname);
            search_txtadd = itemView.findViewById(R.id.search_txtadd);
        }
    }
}
