/*
 * Glide helpers that load a URL into an ImageView with all versions kept in the disk cache, plus
 * placeholder and error images. The variants without a number use the app's two default drawables.
 * The variants ending in 2 take both resource ids from the caller.
 */
package com.valvotra.xianjinfenqiguanjia.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.valvotra.xianjinfenqiguanjia.R;

/**
 * 图片加载（Glide）
 */
public class ImageLoaderUtils {

    public static void display(Context context, ImageView imageView, String url) {
        // crossFade fades from the placeholder to the loaded image.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.zhanweitu_prci84mg).error(R.mipmap.zhanweitu_error_i84mg)
                .crossFade().into(imageView);
    }

    public static void displaySmallPhoto(Context context, ImageView imageView, String url) {
        // Passes the default placeholder and error images.
        displaySmallPhoto2(context, imageView, url, R.mipmap.zhanweitu_prci84mg, R.mipmap.zhanweitu_error_i84mg);
    }

    public static void displaySmallPhoto2(Context context, ImageView imageView, String url, int placeholder, int error) {
        // asBitmap loads a still bitmap, and thumbnail(0.5f) shows a half-size load first while
        // the full image arrives.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).thumbnail(0.5f).into(imageView);
    }

    public static void displayBigPhoto2(Context context, ImageView imageView, String url, int placeholder, int error) {
        // Same as displaySmallPhoto2 without the thumbnail pass.
        Glide.with(context).load(url).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).into(imageView);
    }

    public static void displayCorner(Context context, ImageView imageView, String url) {
        // Goes through displayRound2 with the default images.
        displayRound2(context, imageView, url, R.mipmap.zhanweitu_prci84mg, R.mipmap.zhanweitu_error_i84mg);
    }

    public static void displayRound(Context context, ImageView imageView, String url) {
        displayRound2(context, imageView, url, R.mipmap.zhanweitu_prci84mg, R.mipmap.zhanweitu_error_i84mg);
    }

    public static void displayRound2(Context context, ImageView imageView, String url, int placeholder, int error) {
        // centerCrop scales the image to fill the view and cuts off what overflows;
        // DiskCacheStrategy.ALL caches both the source and the transformed result.
        Glide.with(context).load(url).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholder).error(error).centerCrop()
                .into(imageView);
    }
}
