/*
 * Binds a RecyclerView of group members, giving each row a round avatar and the member's username.
 * The adapter only displays data: it has no click handling, and the count follows the whole list
 * passed to the constructor.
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
import com.ralrevel.module_chat.bean.QunPeopleBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QunChengyuanAdapter extends RecyclerView.Adapter<QunChengyuanAdapter.ViewHolder> {
    private List<QunPeopleBean> data;
    private Context context;

    public QunChengyuanAdapter(Context context, List<QunPeopleBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_activity_qunchengyuan_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The corner placeholder drawable is shown until Glide loads the member's image.
        GlideUtils.setImageView(holder.ima_qunliao,R.mipmap.common_icon_corners_default,data.get(position).getXy_img());
        // The name shown comes from getXy_uname.
        holder.te_qunlname.setText(data.get(position).getXy_uname());
    }

    @Override
    public int getItemCount() {
        // Every member in the list gets a row, with no cap.
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView ima_qunliao;
        TextView te_qunlname;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ima_qunliao = itemView.findViewById(R.id.ima_qunliao);
            te_qunlname = itemView.findViewById(R.id.te_qunlname);
        }
    }
}
