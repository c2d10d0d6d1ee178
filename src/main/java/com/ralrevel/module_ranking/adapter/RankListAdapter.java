/*
 * RecyclerView adapter for the ranking list. Each row shows its 1-based rank, a masked user name,
 * the wealth value and an avatar loaded through GlideUtils with a default placeholder. It keeps
 * the list it was constructed with by reference, so getItemCount and binding always read the
 * owner's current contents. The owner must call a notify method after changing that list.
 */
package com.ralrevel.module_ranking.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_ranking.R;
import com.ralrevel.module_ranking.bean.RankingListBean;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RankListAdapter extends RecyclerView.Adapter<RankListAdapter.ViewHolder> {

    private Context context;

    /**
     * Shared with the caller, not copied, and rows index into it by adapter position.
     */
    private List<RankingListBean> data;

    public RankListAdapter(Context context, List<RankingListBean> data) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.ranking_fragment_list_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The rank shown is position plus one, so the first row reads 1. It is concatenated onto
        // an empty string because setText with a bare int would be read as a resource id.
        int i =position+1;
        StringBuffer buffer = new StringBuffer();
        holder.rank_id.setText(""+i);
        String Uname=data.get(position).getUname();
        String stars;
        // Mask the last four characters, or the whole name if it is short
        if (Uname.length() >= 5) {
            stars = Uname.substring(0, Uname.length() - 4);
            buffer.append(stars);
            buffer.append("****");
        } else {
            for (int j = 0; j < Uname.length(); j++) {
                buffer.append("*");
            }
        }
        holder.rank_name.setText(buffer.toString());
        // The empty-string prefix turns the wealth number into text, so setText does not treat it
        // as a resource id.
        holder.rank_caifu.setText(""+data.get(position).getTotalWealth());
        GlideUtils.setImageView(holder.rank_item_img,R.mipmap.common_icon_corners_default,data.get(position).getUface());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }



     /**
      * Looks up the four row views once at creation, so every later bind reuses them.
      */
     public class ViewHolder extends RecyclerView.ViewHolder{
        TextView rank_id,rank_name,rank_caifu;
        CircleImageView rank_item_img;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            rank_id=itemView.findViewById(R.id.rank_id);
            rank_name=itemView.findViewById(R.id.rank_name);
            rank_caifu=itemView.findViewById(R.id.rank_caifu);
            rank_item_img=itemView.findViewById(R.id.rank_item_img);
        }
    }
}
