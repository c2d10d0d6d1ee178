/*
 * Lays a cover image and a centred play mark over the player and turns taps into a small state
 * machine keyed on the cover's visibility: visible means not started, hidden means started. The
 * first tap hides both and calls startVideo. Later taps pause or resume the inherited videoView,
 * and the play mark shows only while it is paused. release puts the cover and mark back, so the
 * next tap starts over.
 */
package com.ralrevel.lib_common.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;

/**
 * Stand-in for JiaoZiVideoPlayer's cn.jzvd.JzvdStd: the player with a cover picture (thumbImageView) and a play mark over it. A tap starts the
 * video; while it plays a tap pauses or resumes it.
 */
public class JzvdStd extends Jzvd {

    public ImageView thumbImageView;
    private final ImageView startButton;

    public JzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Added before startButton, so the play mark is drawn above the cover.
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(v -> {
            if (thumbImageView.getVisibility() == VISIBLE) {
                // With an empty or null url the cover and mark stay in place and the tap does
                // nothing.
                if (TextUtils.isEmpty(url)) return;
                thumbImageView.setVisibility(GONE);
                startButton.setVisibility(GONE);
                startVideo();
            } else if (videoView.isPlaying()) {
                videoView.pause();
                startButton.setVisibility(VISIBLE);
            } else {
                videoView.start();
                startButton.setVisibility(GONE);
            }
        });
    }

    @Override
    protected void release() {
        super.release();
        thumbImageView.setVisibility(VISIBLE);
        startButton.setVisibility(VISIBLE);
    }
}
