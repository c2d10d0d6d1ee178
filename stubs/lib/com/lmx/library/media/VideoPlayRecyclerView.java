/*
 * Stand-in for VideoPlayRecyclerView (com.lmxjw3.media:videoplay, not served): a vertical
 * RecyclerView that snaps one page at a time and calls the adapter's onPageSelected for the first
 * page once laid out and for each page that snaps into place.
 */
package com.lmx.library.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class VideoPlayRecyclerView extends FrameLayout {

    private final RecyclerView recyclerView;
    private final LinearLayoutManager layoutManager;
    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private VideoPlayAdapter<?> adapter;
    private int selected = -1;

    public VideoPlayRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        snapHelper.attachToRecyclerView(recyclerView);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    selectSnapped();
                }
            }
        });
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            if (selected == -1) {
                selectSnapped();
            }
        });
    }

    public void setAdapter(VideoPlayAdapter<?> adapter) {
        this.adapter = adapter;
        selected = -1;
        recyclerView.setAdapter(adapter);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    private void selectSnapped() {
        View view = adapter == null ? null : snapHelper.findSnapView(layoutManager);
        if (view != null && layoutManager.getPosition(view) != selected) {
            selected = layoutManager.getPosition(view);
            adapter.onPageSelected(selected, view);
        }
    }
}
