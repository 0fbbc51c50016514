/*
 * Robolectric tests check the filters FilterToolsGPUImage builds by running them directly on a
 * small one-colour bitmap: several types must give their expected tone, the seek bar's middle
 * value 50 must leave neutral adjustments unchanged, and each FilterType must map to its own
 * filter class. The last test checks that the frames screen hands back the photo itself when no
 * frame is chosen. applied() runs a filter on a 2 x 2 uniform bitmap and reads one pixel, and
 * filter and assertColor come from PhotoToolsTest.
 */
package com.elrodor.babypicsfree.activity;

import static com.elrodor.babypicsfree.activity.PhotoToolsTest.assertColor;
import static com.elrodor.babypicsfree.activity.PhotoToolsTest.filter;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.activity.FilterToolsGPUImage.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.Set;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolRulesTest {
    /**
     * Mid colour with three different channels, so a raise or drop in any one channel is visible.
     */
    static final int MID = Color.rgb(200, 100, 50);

    /**
     * The bitmap is uniform, so pixel (0, 0) stands for the whole result.
     */
    static int applied(GPUImageFilter filter, int color) {
        Bitmap b = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return filter.apply(b).getPixel(0, 0);
    }

    @Test
    public void colourMatricesGiveTheirTone() {
        int gray = applied(FilterToolsGPUImage.createFilterForType(null, FilterType.GRAYSCALE), MID);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));
        int sepia = applied(filter(FilterType.SEPIA, 50), Color.rgb(128, 128, 128));
        assertTrue(Color.red(sepia) > Color.green(sepia) && Color.green(sepia) > Color.blue(sepia));
        int brighter = applied(filter(FilterType.BRIGHTNESS, 75), MID);
        assertTrue(Color.red(brighter) > 200 && Color.green(brighter) > 100 && Color.blue(brighter) > 50);
        int darker = applied(filter(FilterType.EXPOSURE, 25), MID);
        assertTrue(Color.red(darker) < 200 && Color.blue(darker) < 50);
        // 100 / 3 is integer division, giving 33, a third of the range; pure red is then expected
        // to turn mostly green.
        int hue = applied(filter(FilterType.HUE, 100 / 3), Color.rgb(200, 0, 0));
        assertTrue(Color.green(hue) > 150 && Color.red(hue) < 50);
        // The seek bars start at 50, which leaves the neutral adjustments unchanged ...
        for (FilterType type : new FilterType[]{FilterType.CONTRAST, FilterType.BRIGHTNESS,
                FilterType.SATURATION, FilterType.EXPOSURE, FilterType.WHITE_BALANCE}) {
            assertColor(MID, applied(filter(type, 50), MID));
            // Both a filter adjusted to 50 and an unadjusted one must be neutral within 2 per
            // channel.
            assertColor(MID, applied(FilterToolsGPUImage.createFilterForType(null, type), MID));
        }
        // ... and what a colour matrix cannot express passes through.
        assertEquals(MID, applied(filter(FilterType.SWIRL, 80), MID));
    }

    @Test
    public void everyTypeHasItsOwnFilterClass() {
        Set<Class<?>> classes = new HashSet<>();
        for (FilterType type : FilterType.values()) {
            classes.add(FilterToolsGPUImage.createFilterForType(null, type).getClass());
        }
        // The set removes repeats, so two types that share a class would bring the count below 29.
        assertEquals(29, classes.size());
    }

    @Test
    public void framesDoneWithNoFrameKeepsThePhoto() {
        Bitmap photo = PhotoToolsTest.photo();
        // Done with no frame chosen hands back the photo itself
        ActivityPhotoEditor.editedBitmap = photo;
        // Done is pressed without picking a frame; assertSame then checks the very same object
        // comes back, not a copy.
        Robolectric.setupActivity(ActivityFrames.class).findViewById(R.id.done).performClick();
        assertSame(photo, ActivityPhotoEditor.editedBitmap);
    }
}
