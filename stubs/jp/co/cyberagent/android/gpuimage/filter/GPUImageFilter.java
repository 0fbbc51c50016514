/*
 * Stand-in for GPUImage's filter base class, whose GL shaders cannot run here: a filter is a colour
 * matrix applied on the CPU; apply returns a new bitmap and leaves its input alone.
 */
package jp.co.cyberagent.android.gpuimage.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

public class GPUImageFilter {
    private final ColorMatrix colorMatrix = new ColorMatrix();

    public ColorMatrix getColorMatrix() {
        return colorMatrix;
    }

    public Bitmap apply(Bitmap source) {
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(colorMatrix));
        new Canvas(output).drawBitmap(source, 0, 0, paint);
        return output;
    }
}
