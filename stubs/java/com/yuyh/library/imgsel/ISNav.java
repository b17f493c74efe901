// Stand-in replacement of the ImageSelector library (ISNav), written for this project.
// Plain: opens ImgSelActivity, which asks the system picker or camera and answers the caller's request
// code with the extra "result" (list: ArrayList<String> of paths, camera: one path String).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.Intent;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

public class ISNav {
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader loader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class)
                .putExtra(ImgSelActivity.MULTI, config == null || config.multiSelect), requestCode);
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        activity.startActivityForResult(new Intent(activity, ImgSelActivity.class)
                .putExtra(ImgSelActivity.CAMERA, true), requestCode);
    }
}
