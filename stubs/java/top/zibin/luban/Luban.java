// Stand-in replacement of the Luban library (image compression), written for this project.
// Each image larger than ignoreBy KB is decoded with downsampling (longest side at most 1280 px)
// and written as a new JPEG into the target dir; work runs off the main thread, callbacks on it.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private static final int MAX_SIDE = 1280;

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final Handler main = new Handler(Looper.getMainLooper());
        private final List<Object> sources = new ArrayList<>();
        private int ignoreKb = 100;
        private String targetDir;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public <T> Builder load(List<T> list) {
            if (list != null) sources.addAll(list);
            return this;
        }

        public Builder ignoreBy(int kb) {
            ignoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            targetDir = dir;
            return this;
        }

        /** Output is always JPEG here. */
        public Builder setFocusAlpha(boolean focusAlpha) {
            return this;
        }

        public Builder setCompressListener(OnCompressListener l) {
            listener = l;
            return this;
        }

        public void launch() {
            for (final Object src : sources) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStart();
                    }
                });
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            final File out = compress(src);
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onSuccess(out);
                                }
                            });
                        } catch (final Throwable e) {
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    listener.onError(e);
                                }
                            });
                        }
                    }
                }, "luban").start();
            }
        }

        private void post(Runnable r) {
            if (listener != null) main.post(r);
        }

        private File compress(Object src) throws IOException {
            // Any source that is not a File is turned into a path with String.valueOf. A Uri or
            // any other object therefore reaches onError as an IOException, because that path
            // names no file. The Luban library's list loader instead accepts String, File and Uri
            // sources, and throws IllegalArgumentException for any other type.
            File in = src instanceof File ? (File) src : new File(String.valueOf(src));
            if (!in.isFile()) throw new IOException("no such image: " + in);
            if (in.length() <= ignoreKb * 1024L) return in;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(in.getAbsolutePath(), o);
            if (o.outWidth <= 0 || o.outHeight <= 0) throw new IOException("not an image: " + in);
            int sample = 1;
            while (Math.max(o.outWidth, o.outHeight) / sample > MAX_SIDE) sample *= 2;
            o = new BitmapFactory.Options();
            o.inSampleSize = sample;
            Bitmap bmp = BitmapFactory.decodeFile(in.getAbsolutePath(), o);
            if (bmp == null) throw new IOException("cannot decode " + in);
            File dir = targetDir != null ? new File(targetDir) : new File(context.getCacheDir(), "luban_disk_cache");
            if (!dir.isDirectory() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
            File out = new File(dir, System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg");
            OutputStream os = new FileOutputStream(out);
            try {
                if (!bmp.compress(Bitmap.CompressFormat.JPEG, 60, os)) throw new IOException("cannot encode " + in);
            } finally {
                os.close();
                bmp.recycle();
            }
            return out;
        }
    }
}
