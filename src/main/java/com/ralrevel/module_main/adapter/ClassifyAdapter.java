package com.ralrevel.module_main.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.ClassifyBean;

import java.util.List;

/**
 * Renders the category list with BaseQuickAdapter, styling each row by its isSelected flag and
 * reporting taps through an optional ClassifyListener.
 */
public class ClassifyAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {
    private Context context;
    private ClassifyListener classifyListener;
    public ClassifyAdapter(Context context,List<ClassifyBean> data) {
        super(R.layout.main_fragment__classify_left_item, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ClassifyBean bean) {
        TextView classify = baseViewHolder.getView(R.id.classify);
        classify.setText(bean.classify);
        TextView classifySelected = baseViewHolder.getView(R.id.classifySelected);
        // Both branches set the text color, the indicator background and fake bold, so a reused
        // row never keeps the previous row's selection look.
        if (bean.isSelected){
            classify.setTextColor(context.getResources().getColor(R.color.main_color_2b2b2b));
            classifySelected.setBackgroundColor(context.getResources().getColor(R.color.main_color_F1304A));
            classify.getPaint().setFakeBoldText(true);
        }else{
            classify.setTextColor(context.getResources().getColor(R.color.main_color_333333));
            classifySelected.setBackgroundColor(context.getResources().getColor(R.color.main_color_ffffff));
            classify.getPaint().setFakeBoldText(false);
        }
        // getAdapterPosition is read when the tap happens, so it gives the row's current index
        // even if items have moved since binding. The listener is optional and set through
        // setClassifyListener, so taps before it is set do nothing.
        baseViewHolder.getView(R.id.classLeftItem).setOnClickListener(view -> {
            if (classifyListener != null)
                classifyListener.classifyClick(baseViewHolder.getAdapterPosition());
        });
    }

    public void setClassifyListener(ClassifyListener classifyListener) {
        this.classifyListener = classifyListener;
    }

    public interface ClassifyListener{
        /**
         * Receives the tapped row's adapter position, which RecyclerView reports as NO_POSITION
         * (-1) while the row is being removed.
         */
        void classifyClick(int positon);
    }
}
