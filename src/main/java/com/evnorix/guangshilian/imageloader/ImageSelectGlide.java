/*
 * Adapts the image selector's loader interface to Glide, loading the given path straight into the
 * view with no size or placeholder options.
 */
package com.evnorix.guangshilian.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuyh.library.imgsel.common.ImageLoader;

/**
 * 图片选择器用 Glide 显示本地图片
 */
public class ImageSelectGlide implements ImageLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
