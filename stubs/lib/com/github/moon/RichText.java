/*
 * Stand-in for RichText (com.github.moonChenHaohui:android_richtext, not served): a TextView that
 * shows an HTML string.
 */
package com.github.moon;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class RichText extends TextView {

    public RichText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichText text(String html) {
        setText(Html.fromHtml(html));
        return this;
    }
}
