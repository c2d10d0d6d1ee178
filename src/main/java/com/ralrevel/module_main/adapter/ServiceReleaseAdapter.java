/*
 * Shows a list of ServiceReleaseBean entries in a RecyclerView, one inflated
 * main_service_release_item row per entry. RecyclerView calls onCreateViewHolder to inflate a row,
 * where ViewHolder looks up its five views once. It then calls onBindViewHolder to fill those
 * views from the entry at a position, and getItemCount limits the positions. The list and the
 * ItemClickCallback come from the constructor, and a row tap reports only its position back
 * through that callback.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.lib_base.utils.MyUtil;
import com.ralrevel.lib_common.utils.GlideUtils;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ServiceReleaseBean;
import com.ralrevel.module_main.callback.ItemClickCallback;

import java.util.List;

public class ServiceReleaseAdapter extends RecyclerView.Adapter<ServiceReleaseAdapter.ViewHolder> {

    private Context context;
    /**
     * Held by reference, not copied, so the adapter shows whatever the caller's list holds at bind
     * time; a null list fails in getItemCount.
     */
    private List<ServiceReleaseBean> data;
    /**
     * Must be non-null, because every row click calls it without a check.
     */
    private ItemClickCallback listener;

    public ServiceReleaseAdapter(Context context, List<ServiceReleaseBean> data, ItemClickCallback listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.main_service_release_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GlideUtils.setCornersRadiusImage(holder.main_fragment_service_release_item_header, data.get(position).getIcon(), 10, R.mipmap.common_icon_corners_default);
        holder.main_fragment_service_release_item_name.setText(data.get(position).getGname());
        // Hidden on every bind, so no row ever shows its intro view.
        holder.main_fragment_service_release_item_intro.setVisibility(View.GONE);
        // Both branches set visibility on each bind because holders are recycled: a row with an
        // empty theme must not keep the VISIBLE state left by an earlier item.
        holder.main_fragment_service_release_item_gameType.setVisibility(MyUtil.isEmpty(data.get(position).getTheme()) ? View.GONE : View.VISIBLE);
        holder.main_fragment_service_release_item_gameStyle.setVisibility(MyUtil.isEmpty(data.get(position).getStyle()) ? View.GONE : View.VISIBLE);
        holder.main_fragment_service_release_item_gameType.setText(data.get(position).getTheme());
        holder.main_fragment_service_release_item_gameStyle.setText(data.get(position).getStyle());
        // The listener captures the position given to this bind, so a tap reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Bound positions run from 0 to size minus one; an empty list shows no rows.
        return data.size();
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter; finding the views
     * once here avoids a lookup on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        ImageView main_fragment_service_release_item_header;
        TextView main_fragment_service_release_item_name;
        TextView main_fragment_service_release_item_intro;
        TextView main_fragment_service_release_item_gameType;
        TextView main_fragment_service_release_item_gameStyle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            main_fragment_service_release_item_header = itemView.findViewById(R.id.main_fragment_service_release_item_header);
            main_fragment_service_release_item_name = itemView.findViewById(R.id.main_fragment_service_release_item_name);
            main_fragment_service_release_item_intro = itemView.findViewById(R.id.main_fragment_service_release_item_intro);
            main_fragment_service_release_item_gameType = itemView.findViewById(R.id.main_fragment_service_release_item_gameType);
            main_fragment_service_release_item_gameStyle = itemView.findViewById(R.id.main_fragment_service_release_item_gameStyle);
        }
    }
}
