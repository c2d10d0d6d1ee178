/*
 * Wraps Glide to load a URL into an ImageView, with an optional placeholder/error drawable and
 * optional circle or rounded-corner cropping. Each loader binds the request to the view's Context,
 * so Glide ties the request to that context's lifecycle. The option builders return fresh
 * RequestOptions on each call, so requests never share option state.
 */
package com.ralrevel.lib_common.utils;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

public class GlideUtils {

    /**
     * Loads into a SimpleTarget rather than the view, so the request is not sized to the view and
     * the image decodes at its original size. The bitmap is set only when it arrives.
     */
    public static void setBigImage(ImageView image, int defaultImg, String url) {
        Glide.with(image.getContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().placeholder(defaultImg).error(defaultImg))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // This target does not override the load-started and load-failed
                        // callbacks, so the placeholder and error drawables never reach the view.
                        // The view changes only on success.
                        image.setImageBitmap(resource);
                    }
                });
    }

    /**
     * 加载圆形裁剪的图片
     */
    public static void setCornersImage(ImageView image, int defaultImg, String url) {
        // The second apply merges into the first. It sets no transformation, so the CircleCrop is
        // kept and the drawables are added.
        Glide.with(image.getContext())
                .load(url)
                .apply(getCircleCornersOptions())
                .apply(new RequestOptions().placeholder(defaultImg).error(defaultImg)).into(image);
    }

    public static void setImageView(ImageView image, int defaultImg, String url) {
        Glide.with(image.getContext()).load(url).apply(new RequestOptions().placeholder(defaultImg).error(defaultImg)).into(image);
    }
    public static void setImageView(ImageView image, String url) {
        // No placeholder, error drawable or transformation is configured for this load.
        Glide.with(image.getContext()).load(url).apply(new RequestOptions()).into(image);
    }
    /**
     * 带弧度的图片
     */
    public static void setCornersRadiusImage(ImageView image, String url, int radius, int defaultImg) {
        // getRoundedCornersOptions returns a new object on each call, so chaining placeholder and
        // error onto it affects no other request.
        Glide.with(image.getContext())
                .load(url)
                .apply(getRoundedCornersOptions(radius).placeholder(defaultImg).error(defaultImg))
                .into(image);
    }

    public static RequestOptions getRoundedCornersOptions(int roundingRadius) {
        // A zero or negative radius gives options with no transform at all, so the image is
        // neither cropped nor rounded.
        if (roundingRadius<=0){
            return new RequestOptions();
        }
        // transforms applies these in order, so the corners are rounded on the bitmap that
        // CenterCrop has already cropped.
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(roundingRadius));
    }

    public static RequestOptions getCircleCornersOptions() {
        return new RequestOptions().transforms(new CircleCrop());
    }

}
