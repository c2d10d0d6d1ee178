/*
 * Binds a RecyclerView showing only the avatars of group members for a group detail screen,
 * limited to the first six entries of the shared member list. No names or clicks are bound.
 */
package com.ralrevel.module_chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_chat.R;
import com.ralrevel.module_chat.bean.QunPeopleBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class QunInfoAdapter extends RecyclerView.Adapter<QunInfoAdapter.ViewHolder> {
    private List<QunPeopleBean> data;
    private Context context;

    public QunInfoAdapter(Context context, List<QunPeopleBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.chat_activity_qunliaoxianggqing_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Only the image is bound, with the corner placeholder drawable shown until the load
        // completes.
        GlideUtils.setImageView(holder.quninfo_img, R.mipmap.common_icon_corners_default, data.get(position).getXy_img());
    }

    @Override
    public int getItemCount() {
        // Caps the row count at six, so 10 members give 6 rows and 4 members give 4 rows; only the
        // first six members are ever bound.
        if (data.size() > 6) {
            return 6;
        } else {
            return data.size();
        }
    }

    /**
     * Holds the single avatar view of a row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        CircleImageView quninfo_img;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            quninfo_img = itemView.findViewById(R.id.quninfo_img);
        }
    }
}
