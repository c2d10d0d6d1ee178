/*
 * Stand-in for the Weibo SDK 4.x's ImageObject (com.sina.weibo.sdk:core, not served): the image
 * part of a Weibo share.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject {

    private Bitmap image;

    public void setImageObject(Bitmap image) {
        this.image = image;
    }
}
