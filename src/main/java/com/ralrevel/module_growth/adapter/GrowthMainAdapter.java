/*
 * Binds a list of GrowthListBean rows into a RecyclerView, inflating growth_activity_main_item for
 * each row to show its name, award text and an action button. The button's label and background
 * come from the row's progress code. A tap on the button hands the row's position, progress and
 * type to the OnItemClickListener given to the constructor, which onClick calls without a null
 * check.
 */
package com.ralrevel.module_growth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_growth.R;
import com.ralrevel.module_growth.bean.GrowthListBean;

import java.util.List;

public class GrowthMainAdapter extends RecyclerView.Adapter<GrowthMainAdapter.ViewHolder> {


    private Context context;
    private List<GrowthListBean> data;
    private OnItemClickListener listener;

    public GrowthMainAdapter(Context context, List<GrowthListBean> data,OnItemClickListener listener) {
        this.context = context;
        this.data = data;
        this.listener = listener;
    }


    @NonNull
    @Override
    public GrowthMainAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewHolder holder = new ViewHolder(LayoutInflater.from(context).inflate(R.layout.growth_activity_main_item,parent,false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull GrowthMainAdapter.ViewHolder holder, int position) {
        holder.growth_txt_name.setText(data.get(position).getName());
        holder.growth_txt_jiangli.setText(data.get(position).getAward());

        // Both codes are trimmed before use, so a value such as " 1 " takes the "1" branch below,
        // and the click listener also reports the trimmed strings.
        String progress = data.get(position).getProgress().trim();
        String type = data.get(position).getType().trim();
        if (progress != null){
            // Four progress codes are recognised, each with its own label: -2 and -1 get the gray
            // background, and 0 and 1 get the green one. Any other code leaves the label and
            // background as the reused view last had them.
            if ("-2".equals(progress)){
                holder.growth_txt_renwu.setText("自动领取");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_huise);
            }else if ("-1".equals(progress)){
                holder.growth_txt_renwu.setText("已完成");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_huise);
            }else if ("0".equals(progress)){
                holder.growth_txt_renwu.setText("去完成");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_green);
            }else if ("1".equals(progress)){
                holder.growth_txt_renwu.setText("领取");
                holder.growth_txt_renwu.setBackgroundResource(R.drawable.growth_btn_green);
            }
        }
        // The handler captures position, progress and type from this bind, so a tap reports the
        // values the row had when it was last bound.
        holder.growth_txt_renwu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItem(position,progress,type);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Receives taps on the action button, with progress and type as the trimmed strings of the
     * bound row.
     */
    public interface OnItemClickListener {
        void onItem(int position, String progress, String type);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView growth_txt_name;
        TextView growth_txt_jiangli;
        TextView growth_txt_renwu;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            growth_txt_name = itemView.findViewById(R.id.growth_txt_name);
            growth_txt_jiangli = itemView.findViewById(R.id.growth_txt_jiangli);
            growth_txt_renwu = itemView.findViewById(R.id.growth_txt_renwu);

        }
    }

}
