/*
 * Puts pictures into ImageViews with Glide in three ways: a plain load, a load resized to a set
 * size with a priority, or a bitmap load shown with rounded corners. Glide.with ties each request
 * to the lifecycle of the given context.
 */
package com.miroza.shoppingguide.util.picload;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.miroza.shoppingguide.util.picload.glide.GlideCacheConfig;

/**
 * Loads pictures into views with Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, int width, int height, Priority priority, ImageView imageView) {
        // override makes Glide decode the picture at width by height pixels instead of the view's
        // size. The priority orders this request against others waiting.
        Glide.with(context).load(url).override(width, height).priority(priority).into(imageView);
    }

    /** Loads a picture with its corners rounded by a radius in pixels; placeholder 0 is none. */
    public static void loadRoundImage(Context context, final int radius, int placeholder, GlideCacheConfig.CacheType cacheType,
                                      String url, ImageView imageView) {
        // asBitmap makes the result a Bitmap, so setResource can wrap it. The disk cache follows
        // the strategy of the chosen CacheType.
        Glide.with(context).load(url).asBitmap().placeholder(placeholder).diskCacheStrategy(cacheType.strategy)
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // Replacing setResource swaps the plain bitmap for a
                        // RoundedBitmapDrawable. Only the loaded picture is rounded; the
                        // placeholder is set through another path.
                        RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
                        // The radius is in raw pixels, so 8 gives 8-pixel corners at any density.
                        rounded.setCornerRadius(radius);
                        view.setImageDrawable(rounded);
                    }
                });
    }
}
