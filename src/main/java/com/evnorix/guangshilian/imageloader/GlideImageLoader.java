/*
 * Banner image loader that takes either GsTup items or any other object. For other objects,
 * toString supplies the address passed to GlideUtil.loadGs.
 */
package com.evnorix.guangshilian.imageloader;

import android.content.Context;
import android.widget.ImageView;

import com.evnorix.guangshilian.entry.GsTup;
import com.evnorix.guangshilian.utils.GlideUtil;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner 图片加载：条目是 GsTup，相对路径补全主机（同 GlideUtil.loadGs）
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path passes a null url on to GlideUtil.loadGs.
        String url = path instanceof GsTup ? ((GsTup) path).getUrl() : (path == null ? null : path.toString());
        // Center crop makes each image fill the banner slot.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtil.loadGs(context, url, imageView);
    }
}
