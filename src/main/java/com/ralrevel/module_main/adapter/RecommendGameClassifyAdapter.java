/*
 * Supplies labelled category boxes to an AdapterView through BaseAdapter, reusing each row view
 * and keeping its holder in the view tag. Each time a box is bound it gets a background picked at
 * random from eight drawables. So a category's colour is not tied to its text and can change
 * whenever the view is rebound.
 */
package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralrevel.lib_common.utils.RandomUtils;
import com.ralrevel.module_main.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendGameClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<String> data;
    /**
     * Filled with eight backgrounds in the constructor; getView indexes it with a random value,
     * which must therefore lie from 0 to 7.
     */
    private List<Integer> drawables = new ArrayList<>();

    public RecommendGameClassifyAdapter(Context context, List<String> data) {
        this.context = context;
        this.data = data;

        drawables.add(R.drawable.main_classify_f24960);
        drawables.add(R.drawable.main_classify_bb78e5_bg);
        drawables.add(R.drawable.main_classify_e5ca78_bg);
        drawables.add(R.drawable.main_classify_788ae5_bg);
        drawables.add(R.drawable.main_classify_4ccedc);
        drawables.add(R.drawable.main_classify_f28762_bg);
        drawables.add(R.drawable.main_classify_72c578);
        drawables.add(R.drawable.main_classify_e67075_bg);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids shift if entries are inserted or removed.
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;
        // A new view is inflated and its holder stored in the tag; a recycled view reads the
        // holder back instead of searching its children again.
        if (view == null){
            view = LayoutInflater.from(context).inflate(R.layout.main_fragment_recommend_game_classify_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else {
            holder = (ViewHolder) view.getTag();
        }

        //背景随机
        int imgIndex = RandomUtils.randomInt(drawables.size());

        //显示分类盒子
        holder.main_recommend_game_classify.setText(data.get(position));
        // Set on every bind, so a recycled box never keeps the background of the category it
        // showed before.
        holder.main_recommend_game_classify.setBackgroundResource(drawables.get(imgIndex));

        return view;
    }

    public static class ViewHolder{
        TextView main_recommend_game_classify;

        private ViewHolder(View itemView){
            main_recommend_game_classify = itemView.findViewById(R.id.main_recommend_game_classify);
        }
    }
}
