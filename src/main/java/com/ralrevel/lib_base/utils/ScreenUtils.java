package com.ralrevel.lib_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.MediaStore;
import android.view.View;

public class ScreenUtils {

    /**
     * Draws the view as it is shown into a bitmap and saves it to the gallery.
     */
    public static void saveScreenshotFromView(View view, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                "account_" + System.currentTimeMillis(), null);
    }
}
