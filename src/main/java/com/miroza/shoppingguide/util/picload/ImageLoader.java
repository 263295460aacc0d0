package com.miroza.shoppingguide.util.picload;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;

/**
 * Loads pictures into views with Glide.
 */
public class ImageLoader {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, int width, int height, Priority priority, ImageView imageView) {
        Glide.with(context).load(url).override(width, height).priority(priority).into(imageView);
    }
}
