// Stand-in replacement of the ImageSelector library's picker screens, written for this project.
// Starts the system picker (or camera), turns its answer into files in the app's cache (the picked
// content copied, the camera picture saved as JPEG) and returns them under "result" the way the app
// reads it: a list of paths from the picker, one path from the camera.
package com.yuyh.library.imgsel;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Hands the choice to the system picker or camera app instead of the library's own gallery and
 * crop screens; the camera result is the small preview bitmap from the "data" extra, saved as
 * JPEG.
 */
public class ImgSelActivity extends Activity {
    static final String MULTI = "multi";
    static final String CAMERA = "camera";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent i = getIntent().getBooleanExtra(CAMERA, false) ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(MULTI, false));
        try {
            startActivityForResult(i, 1);
        } catch (ActivityNotFoundException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && data != null) {
                if (getIntent().getBooleanExtra(CAMERA, false)) {
                    Bitmap photo = (Bitmap) data.getExtras().get("data");
                    File f = newFile(".jpg");
                    try (OutputStream out = new FileOutputStream(f)) {
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    }
                    setResult(RESULT_OK, new Intent().putExtra("result", f.getPath()));
                } else {
                    ArrayList<String> paths = new ArrayList<>();
                    int n = data.getClipData() == null ? 0 : data.getClipData().getItemCount();
                    for (int k = 0; k < n; k++) {
                        paths.add(copy(data.getClipData().getItemAt(k).getUri()));
                    }
                    if (n == 0 && data.getData() != null) {
                        paths.add(copy(data.getData()));
                    }
                    if (!paths.isEmpty()) {
                        setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
                    }
                }
            }
        } catch (IOException e) {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private String copy(Uri uri) throws IOException {
        File f = newFile("");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(f)) {
            byte[] buf = new byte[8192];
            for (int len; (len = in.read(buf)) != -1; ) {
                out.write(buf, 0, len);
            }
        }
        return f.getPath();
    }

    private File newFile(String suffix) throws IOException {
        return File.createTempFile("imgsel", suffix, getCacheDir());
    }
}
