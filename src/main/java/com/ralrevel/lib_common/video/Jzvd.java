package com.ralrevel.lib_common.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.VideoView;

/**
 * Stand-in for the JiaoZiVideoPlayer player (cn.jzvd.Jzvd) with only the members the app calls:
 * a small video player on android.widget.VideoView. setUp gives it the address; only one player
 * plays at a time, and releaseAllVideos stops it.
 */
public class Jzvd extends FrameLayout {

    private static Jzvd current;
    protected final VideoView videoView;
    protected String url;

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
        videoView = new VideoView(context);
        addView(videoView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
        videoView.setOnCompletionListener(mp -> release());
    }

    public static void releaseAllVideos() {
        if (current != null) current.release();
    }

    /**
     * Stops whatever played and shows this player ready to start the video at url.
     */
    public void setUp(String url, String title) {
        release();
        this.url = url;
    }

    protected void startVideo() {
        releaseAllVideos();
        current = this;
        videoView.setVideoPath(url);
        videoView.start();
    }

    protected void release() {
        videoView.stopPlayback();
        if (current == this) current = null;
    }
}
