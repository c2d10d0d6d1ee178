/*
 * A deprecated BaseQuickAdapter that binds only the task title and prize text into
 * share_task_recycle_item. TaskListsAdapter uses the same layout and adds the image and click
 * handling.
 */
package com.ralrevel.share.adpater;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ralrevel.share.R;
import com.ralrevel.share.bean.ShareTaskBean;

import java.util.List;

@Deprecated
public class TaskListAdapter extends BaseQuickAdapter<ShareTaskBean, BaseViewHolder> {


    public TaskListAdapter(List<ShareTaskBean> data) {
        // The layout id goes to the base class, which inflates each row and calls convert once per
        // item.
        super(R.layout.share_task_recycle_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, ShareTaskBean entry) {
        // getData() must be non-null for each entry, or convert throws.
        baseViewHolder
                .setText(R.id.tv_item_task_title, entry.getData().getXy_task_title())
                .setText(R.id.tv_item_prize, entry.getData().getXy_prize());

    }
}
