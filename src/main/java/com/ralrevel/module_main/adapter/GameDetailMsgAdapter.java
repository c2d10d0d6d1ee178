/*
 * Shows a game's user messages as RecyclerView rows: avatar, masked user name, time and message
 * text, plus a toggle that expands or collapses the message. Before display the name is cut to its
 * first character followed by six asterisks. The toggle keeps no separate flag. It reads its own
 * label to decide which way to switch, so the label text is the expanded or collapsed state.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.GameDetailMsgBean;

import java.util.List;

public class GameDetailMsgAdapter extends RecyclerView.Adapter<GameDetailMsgAdapter.ViewHolder> {

    private Context context;
    private List<GameDetailMsgBean> data;

    public GameDetailMsgAdapter(Context context, List<GameDetailMsgBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_fragment_game_detail_msg_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Avatar is loaded through GlideUtils with corner radius 3 and the default header image as
        // placeholder.
        GlideUtils.setCornersRadiusImage(holder.main_game_detail_msg_item_header, data.get(position).getXy_userface(), 3, R.mipmap.common_icon_default_header);
        //用户名只显示首字
        String name = data.get(position).getXy_uname();
        // Null or empty names skip masking and are passed on as they are. Otherwise "abc" becomes
        // "a******", so every shown name has the same length whatever the real one.
        if (name != null && name.length() > 0){
            name = name.substring(0,1)+"******";
        }
        holder.main_game_detail_msg_item_name.setText(name);
        holder.main_game_detail_msg_item_time.setText(data.get(position).getXy_createtime());
        holder.main_game_detail_msg_item_msg.setText(data.get(position).getXy_msg());

        // Local reference for the anonymous listener below; the listener works on this holder's
        // views rather than on a data entry.
        ViewHolder finalHolder = holder;
        holder.main_game_detail_msg_item_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String text = finalHolder.main_game_detail_msg_item_look.getText().toString();
                // The label "查看全文" means the text is collapsed: expanding clears the ellipsis and
                // lifts the single-line limit, then relabels the button "收起". Any other label
                // collapses the text to three lines ending in an ellipsis.
                if ("查看全文".equals(text)){
                    finalHolder.main_game_detail_msg_item_look.setText("收起");
                    finalHolder.main_game_detail_msg_item_msg.setEllipsize(null);
                    finalHolder.main_game_detail_msg_item_msg.setSingleLine(false);
                }else {
                    finalHolder.main_game_detail_msg_item_look.setText("查看全文");
                    finalHolder.main_game_detail_msg_item_msg.setEllipsize(TextUtils.TruncateAt.END);
                    finalHolder.main_game_detail_msg_item_msg.setLines(3);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder{

        ImageView main_game_detail_msg_item_header;
        TextView main_game_detail_msg_item_name;
        TextView main_game_detail_msg_item_time;
        TextView main_game_detail_msg_item_msg;
        TextView main_game_detail_msg_item_look;

        public ViewHolder(View itemView) {
            super(itemView);

            main_game_detail_msg_item_header = itemView.findViewById(R.id.main_game_detail_msg_item_header);
            main_game_detail_msg_item_name = itemView.findViewById(R.id.main_game_detail_msg_item_name);
            main_game_detail_msg_item_time = itemView.findViewById(R.id.main_game_detail_msg_item_time);
            main_game_detail_msg_item_msg = itemView.findViewById(R.id.main_game_detail_msg_item_msg);
            main_game_detail_msg_item_look = itemView.findViewById(R.id.main_game_detail_msg_item_look);

        }
    }
}
