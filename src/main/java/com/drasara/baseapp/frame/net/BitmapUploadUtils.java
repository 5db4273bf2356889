/*
 * Turns an image file into JPEG bytes for upload in two passes. It first decodes at a reduced
 * resolution so the longer side is divided down toward 960 pixels, then re-encodes at falling
 * quality until the result is at most about 100 KB. getinSampleSize supplies the sampling factor
 * from the bounds read by the first decode.
 */
package com.drasara.baseapp.frame.net;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.ByteArrayOutputStream;

/**
 * 上传前的图片压缩（分辨率压缩和质量压缩）
 */
public class BitmapUploadUtils {

    /*
     * 计算图片按照比例后的大小用于分辨率的压缩，再进行质量压缩
     */
    public static byte[] perUploadPicBytes(String filepath) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Bounds-only decode: fills outWidth and outHeight from the file without allocating
        // pixels, which getinSampleSize needs.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);
        // 对图片进行合适的压缩(主要是针对分辨率)
        int inSampleSize = getinSampleSize(options);
        options.inSampleSize = inSampleSize;
        // 缩放后 读取Bitmap
        options.inJustDecodeBounds = false;
        try {
            BitmapFactory.decodeFile(filepath, options).compress(
                    Bitmap.CompressFormat.JPEG, 80, baos);
        }catch (OutOfMemoryError e) {
            Log.e("OutOfMemoryError", "图片上传压缩初次分辨率失败");
            //内存不足时增大采样率后重试
            options.inSampleSize += 2;
            BitmapFactory.decodeFile(filepath, options).compress(
                    Bitmap.CompressFormat.JPEG, 80, baos);
        }
        Bitmap resultBitmap;
        // After the full decode these fields hold the sampled size, not the file's original size.
        Log.e("压缩后分辨率：", options.outWidth + "*" + options.outHeight);
        Log.e("分辨率压缩后的大小:", (baos.toByteArray().length / 1024) + "");

        // 质量压缩
        int options2 = 90;
        // 只解码一次Bitmap，之后反复以更低的质量压缩
        resultBitmap = null;
        // Sizes are compared in whole kilobytes by integer division, so up to 100 KB plus 1023
        // bytes passes; quality starts at 90 and drops by 5 each round.
        while ((baos.toByteArray().length / 1024) > 100) {
            if(resultBitmap == null)
            {
                resultBitmap = BitmapFactory.decodeByteArray(baos.toByteArray(), 0, baos.toByteArray().length);
            }
            else
            {
                baos.reset();// 清空baos
            }
            resultBitmap.compress(Bitmap.CompressFormat.JPEG, options2, baos);
            options2 -= 5;// 每次都减少5
            Log.e("length:",baos.toByteArray().length+"");
        }
        byte[] array = baos.toByteArray();
        Log.e("质量压缩后的大小:", (array.length / 1024) + "");
        return array;
    }

    /*
     * 计算inSampleSize，用于压缩图片
     */
    public static int getinSampleSize(BitmapFactory.Options options) {
        int inSampleSize = 1;
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;
        if (outHeight > outWidth && outHeight > 960f) {
            // For example a 3000x4000 portrait gives ceil(4000/960) = ceil(4.17) = 5, a 1920x1080
            // landscape gives 2, and an image with neither side above 960 keeps 1.
            inSampleSize = (int) Math.ceil(outHeight / 960f);
        } else if (outHeight <= outWidth && outWidth > 960f) {
            inSampleSize = (int) Math.ceil(outWidth / (float) 960f);
        }
        System.out.println("压缩前分辨率：" + outWidth + "*" + outHeight + "     压缩倍数：" + inSampleSize);
        return inSampleSize;
    }

}
