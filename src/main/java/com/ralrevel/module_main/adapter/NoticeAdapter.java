/*
 * Lists notices as RecyclerView rows with a title and a RichText body, and reports row taps to an
 * optional listener set through setClick. It inflates from the parent's context, so it needs no
 * Context in its constructor.
 */
package com.ralrevel.module_main.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.github.moon.RichText;
import com.ralrevel.module_main.R;
import com.ralrevel.module_main.bean.NoticeBean;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {

    private List<NoticeBean> noticeList;
    private onItemClick click;

    public NoticeAdapter(List<NoticeBean> noticeList) {
        this.noticeList = noticeList;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_activity_notice_item, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder holder, int position) {
        // The body goes through RichText's text method while the title is plain text.
        holder.noticeContent.text(noticeList.get(position).xy_content);
        holder.noticeTitle.setText(noticeList.get(position).xy_title);
        holder.noticeItem.setOnClickListener(view -> {
            // The listener is optional, so an unset listener makes a tap do nothing. The notice is
            // fetched from noticeList at tap time, using the position bound to this row.
            if (click != null) {
                click.OnItemClickListener(noticeList.get(position));
            }
        });
    }

    @Override

    public int getItemCount() {
        return noticeList.size();
    }

    /**
     * May be called before or after rows are bound, because the field is read on each tap rather
     * than at bind time.
     */
    public void setClick(onItemClick click) {
        this.click = click;
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout noticeItem;
        public TextView noticeTitle;
        public RichText noticeContent;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            noticeItem = itemView.findViewById(R.id.noticeItem);
            noticeTitle = itemView.findViewById(R.id.noticeTitle);
            noticeContent = itemView.findViewById(R.id.noticeContent);
        }
    }

    /**
     * Receives the whole tapped notice, not its index, so the receiver needs no access to the
     * list.
     */
    public interface onItemClick {
        void OnItemClickListener(NoticeBean noticeBean);
    }
}
