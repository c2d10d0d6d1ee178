/*
 * Rebuilds a ViewFlipper of single-line text rows from a list of items and cycles them when there
 * are two or more. setViews replaces all rows and restarts flipping. Each row's click looks up the
 * listener at tap time and passes the row's list index, so a listener set after setViews still
 * gets taps.
 */
package com.ralrevel.lib_common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.ralrevel.lib_common.R;
import com.ralrevel.lib_common.bean.AutoVerticalViewDataData;

import java.util.List;

/**
 * A one-line notice ticker: shows the titles one after another, each sliding up out of view every
 * three seconds. A tap reports the position of the line shown.
 */
public class AutoVerticalViewView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener listener;

    public AutoVerticalViewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        // Fractions are of the row's own height: the new row rises from one height below into
        // place while the old one leaves to one height above, both over 500 ms within each 3000 ms
        // interval.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }

    public void setViews(List<AutoVerticalViewDataData> views) {
        // Flipping stops before the children go, so no flip runs over a half-built set; an empty
        // list leaves no rows at all.
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // A final copy of i for the lambda; e.g. the third row always reports 2.
            final int position = i;
            TextView line = new TextView(getContext());
            line.setText(views.get(i).getTitle());
            line.setTextColor(getResources().getColor(R.color.common_color_333333));
            line.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            line.setSingleLine();
            line.setEllipsize(TextUtils.TruncateAt.END);
            line.setGravity(Gravity.CENTER_VERTICAL);
            line.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(position);
            });
            addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // A single row stays still, since flipping starts only with two or more rows.
        if (views.size() > 1) startFlipping();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
