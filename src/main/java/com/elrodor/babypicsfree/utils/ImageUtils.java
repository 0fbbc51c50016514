/*
 * Static helpers that turn image sources into bitmaps sized for the screen or for a requested box,
 * and that derive cropped, scaled, tiled or styled results from them. Loading starts with
 * getFilePath and then runs a two-pass decode in decodeScaled. The first pass reads only the
 * bounds, and calculateSampleSize picks an integer sample size from them. A Matrix then shrinks
 * the decoded bitmap to the target through calculateScaledOptions and turns it by the EXIF
 * rotation. loadBitmap passes the longer usable screen side as the target and saveAsPng passes
 * 800, and squareCropScale recycles the bitmap it is given.
 */
package com.elrodor.babypicsfree.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.elrodor.babypicsfree.widget.CustomTypefaceSpan;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtils {
    // Loads bitmap using android media with uri.
    public static Bitmap loadBitmap(Uri theUri, Context context) throws IOException {
        // The string may be a file path or a URI string; the catch below parses it back with
        // Uri.parse for the media-store fallback.
        String filepath = getFilePath(theUri, context);
        try {
            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            // The usable height leaves out 92dp. On a 1080x1920 screen at density 3.0 this is 1920
            // - 276 = 1644, so the target below is max(1080, 1644) = 1644.
            int height = size.y - dpToPx(context, 92);
            int width = size.x;
            int dimension = width > height ? width : height;
            return decodeScaled(filepath, dimension);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure in the scaled path falls back to a full-size load through the media
            // store. A failed decode counts, since its null bitmap throws on getWidth.
            return MediaStore.Images.Media.getBitmap(context.getContentResolver(), Uri.parse(filepath));
        }
    }

    // decodes image and scales it to reduce memory consumption
    public static Bitmap decodeScaled(String filepath, int maxDimension) {
        // The first pass fills only outWidth and outHeight, without allocating pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filepath, options);

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        // Example: a 4000x3000 file with maxDimension 1920 gets sample size 2, so it decodes at
        // about 2000x1500.
        options2.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxDimension);
        Bitmap unscaledBitmap = BitmapFactory.decodeFile(filepath, options2);
        Matrix mtx = new Matrix();
        // Sampling only gets within an integer factor of the target. This exact scale takes
        // 2000x1500 down to 1920x1440, a ratio of 0.96 on both axes.
        if (unscaledBitmap.getWidth() > maxDimension || unscaledBitmap.getHeight() > maxDimension) {
            BitmapFactory.Options options3 = calculateScaledOptions(unscaledBitmap.getWidth(),
                    unscaledBitmap.getHeight(), maxDimension);

            float scaleX = options3.outWidth / (float) unscaledBitmap.getWidth();
            float scaleY = options3.outHeight / (float) unscaledBitmap.getHeight();
            mtx.postScale(scaleX, scaleY);
        }
        // Scaling is added to the matrix before rotation, so the size check above works on the
        // unrotated image.
        int sdk = Integer.parseInt(Build.VERSION.SDK);
        if (sdk > Build.VERSION_CODES.DONUT) {
            int rotation = ExifUtils.getRotationDegrees(filepath);
            if (rotation != 0) {
                mtx.postRotate(rotation);
            }
        }
        // Scale and rotation are applied in one pass, and filtering is on so the downscale is
        // smoothed.
        return Bitmap
                .createBitmap(unscaledBitmap, 0, 0, unscaledBitmap.getWidth(), unscaledBitmap.getHeight(), mtx, true);
    }

    // decodes a drawable resource subsampled so its longer side stays at or above the longer
    // requested side
    public static Bitmap decodeSampledBitmap(Context context, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, options);

        BitmapFactory.Options options2 = new BitmapFactory.Options();
        options2.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight,
                reqWidth > reqHeight ? reqWidth : reqHeight);
        return BitmapFactory.decodeResource(context.getResources(), resId, options2);
    }

    // calc ratio to scale bitmap
    static public BitmapFactory.Options calculateScaledOptions(int realWidth, int realHeight, int desiredDimension) {
        // Only outWidth and outHeight are filled; the options object just carries a width/height
        // pair and is not used to decode anything.
        BitmapFactory.Options toReturn = new BitmapFactory.Options();
        float resolutionRatio;
        // The longer side maps to desiredDimension, and width counts as longer on a tie. The other
        // side keeps the aspect ratio and is rounded to nearest by the +0.5f, so 3000x4000 with
        // 1000 gives a ratio of 0.25 and 750x1000.
        if (realWidth >= realHeight) {
            resolutionRatio = desiredDimension / (float) realWidth;

        } else {
            resolutionRatio = desiredDimension / (float) realHeight;
        }
        toReturn.outWidth = (int) (realWidth * resolutionRatio + 0.5f);
        toReturn.outHeight = (int) (realHeight * resolutionRatio + 0.5f);
        return toReturn;
    }

    // calc sampling factor
    private static int calculateSampleSize(int realWidth, int realHeight, int desiredScaledDimension) {
        // Returns the largest i for which i times the target does not exceed the longer side.
        // Example: a longer side of 1000 with target 300 steps through 300, 600 and 900, then 1200
        // > 1000 gives 3, so the decoded side stays at or above the target.
        int realDimension = realWidth > realHeight ? realWidth : realHeight;
        int possibleSampleSize = Integer.MAX_VALUE;
        for (int i = 1; i < Integer.MAX_VALUE; i++) {
            int scaledRealDimension = i * desiredScaledDimension;
            if (scaledRealDimension > realDimension) {
                // When the target already exceeds the longer side, i=1 breaks here with 0, and the
                // return below turns that into 1.
                possibleSampleSize = i - 1;
                break;
            }
        }
        // don't return 0 for sample size, it's illegal
        return possibleSampleSize > 0 ? possibleSampleSize : 1;
    }

    public static String getFilePath(Uri selectedImageUri, Context context) {
        String toReturn;
        ContentResolver cr = context.getContentResolver();
        // The cursor is closed on every path, including a failed read.
        try (Cursor cursor = cr.query(selectedImageUri, null, null, null, null)) {
            if (cursor != null) {
                cursor.moveToFirst();
                // This uses the file-path column; the query can return rows where the column is
                // absent or the cursor is empty, which ends in the catch below, or where the value
                // is null, which keeps the URI string as the catch does.
                int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                toReturn = cursor.getString(column_index);
                if (toReturn == null) toReturn = selectedImageUri.toString();
            } else {
                // A null cursor keeps only the path part of the URI rather than the full URI
                // string.
                toReturn = selectedImageUri.getPath();
            }
        } catch (Exception e) {
            e.printStackTrace();
            toReturn = selectedImageUri.toString();
        }
        return toReturn;
    }
    
    /**
     * Computes a size that keeps the bitmap's aspect ratio for a wr x hr box. A too-wide bitmap is
     * narrowed to wr, then shortened to hr if it is still too tall; a too-tall one is handled the
     * other way round. A bitmap that already fits is enlarged along the width when w/h > 0.75,
     * along the height when h/w > 1.5, and otherwise set to wr and then clamped to hr.
     */
    public static Bitmap scaleToFit(Bitmap b, int wr, int hr) {
        try {
            float ratio1, ratio2;
            float w = b.getWidth(), h = b.getHeight();
            Log.i("testings", (float) wr + "  " + (float) hr + "  and  " + w + "  " + h);
            ratio1 = w / h;
            ratio2 = h / w;
            if (w > wr) {
                w = wr;
                h = w * ratio2;
                Log.i("testings", "if (wd > wr) " + w + "  " + h);
                if (h > hr) {
                    h = hr;
                    w = h * ratio1;
                    Log.i("testings", "  if (he > hr) " + w + "  " + h);
                } else {
                    Log.i("testings", " in else " + w + "  " + h);
                }
            } else if (h > hr) {
                h = hr;
                w = h * ratio1;
                Log.i("testings", "  if (he > hr) " + w + "  " + h);
                if (w > wr) {
                    w = wr;
                    h = w * ratio2;
                } else {
                    Log.i("testings", " in else " + w + "  " + h);
                }
            } else if (ratio1 > .75f) {
                w = wr;
                h = wr * ratio2;
                Log.i("testings", " if (rat1 > .75f) ");
            } else if (ratio2 > 1.5f) {
                h = hr;
                w = hr * ratio1;
                Log.i("testings", " if (rat2 > 1.5f) ");
            } else {
                w = wr;
                h = w * ratio2;
                Log.i("testings", " in else ");
                if (h > hr) {
                    h = hr;
                    w = h * ratio1;
                    Log.i("testings", "  if (he > hr) " + w + "  " + h);
                } else {
                    Log.i("testings", " in else " + w + "  " + h);
                }
            }
            // Float sizes are truncated and the scaling is unfiltered; any exception leaves the
            // input bitmap returned unchanged.
            return Bitmap.createScaledBitmap(b, (int) w, (int) h, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    public static int dpToPx(Context context, int dp) {
        // Density comes from the system resources rather than from the given context, and the
        // result is truncated, so 92dp at density 2.625 gives 241.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static Bitmap squareCropScale(Bitmap b, int w, int h) {
        // The input is copied and then recycled, so callers must not use b after this call.
        Bitmap mutable = b.copy(b.getConfig(), true);
        b.recycle(); // release
        int iw = mutable.getWidth();
        int ih = mutable.getHeight();
        // Keeps a centered square whose side is the shorter dimension, then scales it to w x h,
        // which stretches the image unless w equals h.
        mutable = ih > iw ? cropCenter(mutable, iw, iw) : cropCenter(mutable, ih, ih);
        return Bitmap.createScaledBitmap(mutable, w, h, true);
    }

    public static Bitmap cropCenter(Bitmap bitmap, int w, int h) {
        if (bitmap == null)
            return null;
        int sourceW = bitmap.getWidth();
        int sourceH = bitmap.getHeight();
        
        // The bitmap is returned as it is only when both sides are strictly smaller than
        // requested. Otherwise each side is cropped to the request, or kept whole when it is
        // shorter. Example: 300x500 cropped to 300x300 starts at (0, 100) and yields 300x300.
        if (sourceW < w && sourceH < h) {
            return bitmap;
        }
        int startX = (sourceW > w) ? (sourceW - w) / 2 : 0;
        int startY = (sourceH > h) ? (sourceH - h) / 2 : 0;
        return Bitmap.createBitmap(bitmap, startX, startY, (w > sourceW) ? sourceW : w,
                (h > sourceH) ? sourceH : h);
    }

    public static Bitmap createTiledBitmap(Context context, int tile, int width, int height) {
        Rect rect = new Rect(0, 0, width, height);
        Paint paint = new Paint();
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // Density scaling is off, so the tile is decoded at its stored pixel size rather than
        // scaled for the screen.
        opts.inScaled = false;
        paint.setShader(new BitmapShader(BitmapFactory.decodeResource(context.getResources(), tile, opts),
                Shader.TileMode.REPEAT, Shader.TileMode.REPEAT));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The repeating shader fills the whole width x height rect, starting from the top-left
        // corner.
        canvas.drawRect(rect, paint);
        return bitmap;
    }

    public static void saveAsPng(String src, String dest) throws IOException {
        // The image is limited to 800px on its longer side before saving.
        Bitmap bitmap = decodeScaled(src, 800);
        // decodeScaled has already applied the EXIF rotation, so the saved PNG is upright. The
        // quality value has no effect on PNG, and the stream is closed even if compress throws.
        try (FileOutputStream out = new FileOutputStream(dest)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static CharSequence typefaceString(Context context, Typeface typeface, int resid) {
        SpannableString styledString = new SpannableString(context.getResources().getString(resid));
        // The span covers the whole string, from index 0 to its length. Copying it through the
        // builder keeps the span in the returned sequence.
        styledString.setSpan(new CustomTypefaceSpan(typeface), 0, context.getResources().getString(resid).length(), 0);
        // Initialize a new SpannableStringBuilder instance
        SpannableStringBuilder ssb = new SpannableStringBuilder();

        ssb.append(styledString);

        return ssb.subSequence(0, ssb.length());
    }

}
