/*
 * Stand-in for the filter classes of an outside library whose package is hidden ("unnamed"): applies
 * the set filter to a bitmap on the CPU and returns a new bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterProcessor {
    private FilterBase filter = new FilterBase();

    public FilterProcessor(Context context) {
    }

    public void setFilter(ImageFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return filter.apply(bitmap);
    }
}
