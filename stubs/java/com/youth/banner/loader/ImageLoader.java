/*
 * Stand-in for the Banner library's ImageLoader: the app subclasses it to draw each banner
 * image (path is one element of the list given to Banner.setImages) into the page's ImageView.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** 每一页的图片控件, 铺满并裁剪 */
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
