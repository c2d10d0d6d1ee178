/*
 * Stand-in for Banner 1.x's ImageLoader (com.youth.banner:banner, not served at 1.x): shows one
 * element of the list given to Banner.setImages in a page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
