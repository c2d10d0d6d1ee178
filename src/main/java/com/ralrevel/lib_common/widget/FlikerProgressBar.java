/*
 * Draws a pill-shaped progress bar with a status label and redraws whenever progress, stop or
 * finish changes. Each setter stores its value and invalidates. onDraw derives the colours, fill
 * width and text from the three fields: finish takes precedence over stop in the label, while stop
 * alone picks the fill colour.
 */
package com.ralrevel.lib_common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ralrevel.lib_common.R;

/**
 * A download button: a rounded bar filled to the progress (0-100) with its state as text,
 * "下载中 N%", "已暂停" when stopped, "下载完成" when finished.
 */
public class FlikerProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float progress;
    private boolean stop;
    private boolean finish;

    public FlikerProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        // 14 sp in pixels, e.g. 42 px at a scaledDensity of 3.
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(float progress) {
        // Only the top is capped: 130 becomes 100.
        this.progress = Math.min(progress, 100);
        invalidate();
    }

    public boolean isStop() {
        return stop;
    }

    public void setStop(boolean stop) {
        this.stop = stop;
        invalidate();
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
        invalidate();
    }

    /**
     * Marks the download done: full bar, "下载完成".
     */
    public void finishLoad() {
        finish = true;
        // Clearing stop keeps the fill in the running colour, since the colour reads only stop.
        stop = false;
        setProgress(100);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        int color = getResources().getColor(stop ? R.color.common_color_999999 : R.color.common_color_ff7a1a);
        rect.set(0, 0, getWidth(), getHeight());
        paint.setColor(getResources().getColor(R.color.common_color_ffe4d1));
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Clips to the filled width, e.g. 120 px of 300 at progress 40, then draws the whole pill
        // through the clip. The fill keeps the rounded left end and is cut straight at the
        // progress edge.
        rect.right = getWidth() * progress / 100;
        paint.setColor(color);
        canvas.save();
        canvas.clipRect(rect);
        rect.right = getWidth();
        canvas.drawRoundRect(rect, radius, radius, paint);
        // Restore drops the clip before the label, which has to span the full width.
        canvas.restore();
        // The int cast truncates, so 99.9 shows 99%.
        String text = finish ? "下载完成" : stop ? "已暂停" : "下载中 " + (int) progress + "%";
        paint.setColor(getResources().getColor(R.color.common_color_333333));
        // ascent is negative, so subtracting half of descent+ascent centres the glyphs: an ascent
        // of -40 and a descent of 10 put the baseline 15 px below the middle.
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
