// Stand-in replacement of the ImageSelector library (ISNav), written for this project.
// Plain: starts the system picker / camera for result with the caller's request code. The app reads
// the extra "result" (list: ArrayList<String> of paths, camera: one path String) from the result
// Intent; listResult/cameraResult build such an Intent (e.g. for a test handing back a picked file).
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;

import com.yuyh.library.imgsel.common.ImageLoader;
import com.yuyh.library.imgsel.config.ISCameraConfig;
import com.yuyh.library.imgsel.config.ISListConfig;

import java.util.ArrayList;
import java.util.List;

public class ISNav {
    public static final String RESULT = "result";
    private static final ISNav INSTANCE = new ISNav();
    private ImageLoader loader;

    public static ISNav getInstance() {
        return INSTANCE;
    }

    public void init(ImageLoader imageLoader) {
        loader = imageLoader;
    }

    public void toListActivity(Activity activity, ISListConfig config, int requestCode) {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        if (config != null && config.multiSelect) i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        start(activity, i, requestCode);
    }

    public void toCameraActivity(Activity activity, ISCameraConfig config, int requestCode) {
        start(activity, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    private static void start(Activity activity, Intent i, int requestCode) {
        try {
            activity.startActivityForResult(i, requestCode);
        } catch (ActivityNotFoundException ignored) {
        }
    }

    public static Intent listResult(List<String> paths) {
        return new Intent().putStringArrayListExtra(RESULT, new ArrayList<>(paths));
    }

    public static Intent cameraResult(String path) {
        return new Intent().putExtra(RESULT, path);
    }
}
