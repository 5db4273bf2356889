/*
 * Image helpers built on BitmapFactory and Bitmap. They cover decoding with power-of-two
 * subsampling, proportional shrinking, resolving a Uri to a file path, and compressing for upload.
 * perUploadPicBytes chains these steps: it decodes the image near 1080x1080, lowers the JPEG
 * quality in steps of 10 until the bytes fit a size limit, and writes the result to disk.
 */
package com.drasara.baseapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具: 转换, 缩放, 取路径, 上传前压缩
 */
public class BitmapUtils {

    /**
     * A BitmapDrawable hands back its own bitmap. Any other drawable is drawn onto a new ARGB_8888
     * bitmap of its intrinsic size.
     */
    public static Bitmap drawableToBitamp(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Colour and shape drawables report -1 as their intrinsic size. Clamping to 1 keeps
        // createBitmap from being given a zero or negative size.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** 按所需宽高取采样率解码文件 */
    public static Bitmap decodeSampledBitmapFromResource(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int inSampleSize = 1;
        // Doubles the sample size while the halved image still covers both requested sides.
        // Example: a 4000x3000 file with 1080x1080 requested passes at 2 (2000x1500) and fails at
        // 4 (1000x750), so it decodes at 2000x1500.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        options.inSampleSize = inSampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 等比缩放到不超过给定宽高 */
    public static Bitmap decodeSampledBitmapFromResource2(Bitmap bitmap, float maxWidth, float maxHeight) {
        if (bitmap == null) {
            return null;
        }
        // Capped at 1, so images are only shrunk and never enlarged. Example: 2000x1500 into
        // 1080x1080 gives min(0.54, 0.72) = 0.54, which is about 1080x810.
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 图片Uri对应的文件路径, 取不到时为null */
    public static String getImagePath(Uri uri, Context context) {
        if (uri == null) {
            return null;
        }
        // file Uris already carry the path. Other Uris are queried for the MediaStore DATA column.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // try-with-resources closes the cursor and accepts a null one. Any failure, including a
        // missing column, is printed and leaves path null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return path;
    }

    public static String perUploadPicBytes(String path, String dir, int maxKb) throws IOException {
        // Keeps the source file's name for the output file.
        return perUploadPicBytes(path, dir, new File(path).getName(), maxKb);
    }

    /** 压缩到不超过 maxKb 后存到 dir/name, 返回新路径 */
    public static String perUploadPicBytes(String path, String dir, String name, int maxKb) throws IOException {
        Bitmap bitmap = decodeSampledBitmapFromResource(path, 1080, 1080);
        // A null result means the path is missing or is not a decodable image.
        if (bitmap == null) {
            throw new IOException("not an image: " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        // Starts at quality 100 and drops by 10 per pass. It stops once the JPEG fits maxKb*1024
        // bytes or after the pass at quality 20. Example: if quality 70 is the first that fits,
        // passes run at 100, 90, 80 and 70. The last encoding is written even when it is still
        // over the limit.
        do {
            // Clearing the stream makes out hold only the latest encoding, not all attempts
            // appended together.
            out.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            quality -= 10;
        } while (out.size() > maxKb * 1024 && quality > 10);
        File file = new File(dir, name);
        // The mkdirs result is not checked, so a failed creation surfaces as the FileOutputStream
        // IOException.
        file.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(file)) {
            out.writeTo(fos);
        }
        return file.getAbsolutePath();
    }
}
