/*
 * Re-encodes an image file as a quality-100 JPEG on disk, and compresses a bitmap into PNG bytes
 * in memory.
 */
package com.evnorix.guangshilian.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;

public class PicUtils {

    /**
     * 把图片解码后以 JPG 写到 destPath，失败时不抛出
     */
    public static void convertToJpg(String srcPath, String destPath) {
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
        // A missing or undecodable source returns here, before destPath is opened, so no output
        // file is created.
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(destPath);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
            // The decoded bitmap is recycled whether or not the write succeeded.
            bitmap.recycle();
        }
    }

    /**
     * 微信缩略图字节
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value has no effect; recycling comes after compress,
        // when the bytes are already in the stream.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception ignored) {
        }
        return result;
    }
}
