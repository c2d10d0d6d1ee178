/*
 * Shows the sign-in reward rules as a RecyclerView list, one row per XySignOptionBean. Row 0 is
 * labelled as the daily reward, and every later row as the bonus for a run of consecutive days
 * taken from getXy_sign_day(). Each row's second line joins score, coin, experience and the custom
 * text into one string.
 */
package com.ralrevel.module_sign.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrevel.module_sign.R;
import com.ralrevel.module_sign.bean.XySignOptionBean;

import java.util.List;

public class SignListAdapter extends RecyclerView.Adapter<SignListAdapter.ViewHolder> {
    private Context context;
    private List<XySignOptionBean> data;


    public SignListAdapter(Context context, List<XySignOptionBean> data) {
        this.context = context;
        this.data = data;

    }

    @NonNull
    @Override
    public SignListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SignListAdapter.ViewHolder(LayoutInflater.from(context).inflate(R.layout.sign_activity_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // The first row never shows its own day count, whatever value it holds.
        if (position == 0) {
            holder.sign_itemte_qdday.setText("每日签到可获取：");
        } else {
            holder.sign_itemte_qdday.setText("连续" + data.get(position).getXy_sign_day() + "天可额外获赠：");
        }
        // The amounts are joined with the Chinese enumeration comma, for example 5, 2 and 10 with
        // text "x" give "5积分、2平台币、10经验、x"; a null custom text is printed as "null".
        holder.sign_itemte_qdjl.setText(data.get(position).getXy_sign_score() + "积分、"
                + data.get(position).getXy_sign_coin() + "平台币、"
                + data.get(position).getXy_sign_exp() + "经验、"
                + data.get(position).getXy_custom());
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    /**
     * Looks up both text views once, when the holder is created, so onBindViewHolder only has to
     * set their text.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView sign_itemte_qdday, sign_itemte_qdjl;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            sign_itemte_qdday = (TextView) itemView.findViewById(R.id.sign_itemte_qdday);
            sign_itemte_qdjl = (TextView) itemView.findViewById(R.id.sign_itemte_qdjl);
        }
    }
}
