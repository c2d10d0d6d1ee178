/*
 * Stand-in for VideoPlayAdapter (com.lmxjw3.media:videoplay, not served): the adapter of a
 * VideoPlayRecyclerView, told which page has come into place.
 */
package com.lmx.library.media;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class VideoPlayAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract void onPageSelected(int itemPosition, View itemView);
}
