/*
 * Robolectric tests open the effects, adjust, frames and border screens and the editor hub on a 40
 * x 30 two-colour photo stored in ActivityPhotoEditor.editedBitmap, the static the screens read
 * and that Done replaces. Expected results are built by applying the same FilterToolsGPUImage
 * filters to the photo directly and are compared with assertColor's tolerance of 2 per channel.
 * drag() imitates a user drag around setProgress, and findGrid walks a dialog's views to reach the
 * colour palette. setUp resets the static photo before each test because every screen and the hub
 * share it.
 */
package com.elrodor.babypicsfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.elrodor.babypicsfree.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import jp.co.cyberagent.android.gpuimage.GPUImageView;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

/** J8-J12: the four photo tools and their hub, through the screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoToolsTest {
    /**
     * LEFT fills columns 0 to 19 and RIGHT columns 20 to 39, so pixels (5, 5) and (30, 5) sample
     * one half each.
     */
    static final int LEFT = Color.rgb(200, 100, 50), RIGHT = Color.rgb(50, 150, 220);
    /**
     * The same object placed in editedBitmap, so tests can check whether Done replaced it.
     */
    Bitmap photo;

    /** 40 x 30, two colours side by side. */
    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(LEFT);
        for (int x = 20; x < 40; x++) {
            for (int y = 0; y < 30; y++) {
                b.setPixel(x, y, RIGHT);
            }
        }
        return b;
    }

    /**
     * Allows up to 2 per channel for rounding between the screen's rendering and a direct apply;
     * alpha is not compared.
     */
    static void assertColor(int expected, int actual) {
        assertTrue(Integer.toHexString(expected) + " vs " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= 2
                        && Math.abs(Color.green(expected) - Color.green(actual)) <= 2
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= 2);
    }

    /**
     * setProgress runs between the start and stop callbacks, so a listener that applies its change
     * only when tracking stops still sees the new value.
     */
    static void drag(SeekBar seek, int progress) {
        SeekBar.OnSeekBarChangeListener listener = shadowOf(seek).getOnSeekBarChangeListener();
        listener.onStartTrackingTouch(seek);
        seek.setProgress(progress);
        listener.onStopTrackingTouch(seek);
    }

    /**
     * Sets a filter from a seek bar percentage through FilterAdjuster, giving the reference that
     * the screens' results are compared with.
     */
    static GPUImageFilter filter(FilterToolsGPUImage.FilterType type, int percentage) {
        GPUImageFilter f = FilterToolsGPUImage.createFilterForType(null, type);
        new FilterToolsGPUImage.FilterAdjuster(f).adjust(percentage);
        return f;
    }

    @Before
    public void setUp() {
        photo = photo();
        ActivityPhotoEditor.editedBitmap = photo;
    }

    @Test
    public void effectsShowThumbnailsApplySepiaWithStrengthAndDoneWritesIt() throws Exception {
        // Runs AsyncTasks inline so all thumbnails are built before the asserts read them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        ActivityEffects activity = Robolectric.setupActivity(ActivityEffects.class);
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap sepiaThumb = ((BitmapDrawable) activity.findViewById(R.id.e1).getBackground()).getBitmap();
        Bitmap grayThumb = ((BitmapDrawable) activity.findViewById(R.id.e4).getBackground()).getBitmap();
        for (int i = 1; i <= 25; i++) {
            // Buttons e1 to e25 are looked up by resource name; each thumbnail must be 206 pixels
            // wide.
            View button = activity.findViewById(activity.getResources().getIdentifier("e" + i, "id", activity.getPackageName()));
            assertEquals(206, ((BitmapDrawable) button.getBackground()).getBitmap().getWidth());
        }
        // The thumbnail's corner is white padding, while (50, 100) lies on the filtered photo and
        // so must differ from the raw LEFT colour.
        assertEquals(Color.WHITE, sepiaThumb.getPixel(0, 0));
        assertNotEquals(LEFT, sepiaThumb.getPixel(50, 100));
        int gray = grayThumb.getPixel(50, 100);
        assertTrue(Color.red(gray) == Color.green(gray) && Color.green(gray) == Color.blue(gray));

        activity.findViewById(R.id.e1).performClick();
        SeekBar seek = activity.findViewById(R.id.seek);
        assertEquals(View.VISIBLE, seek.getVisibility());
        GPUImageView view = activity.findViewById(R.id.gpuimage);
        // Right after choosing sepia the preview shows it at full strength.
        int full = view.capture().getPixel(5, 5);
        assertNotEquals(LEFT, full);
        // Progress 0 brings back the original colour; progress 25 then sets the strength that Done
        // must bake into a new bitmap.
        seek.setProgress(0);
        assertColor(LEFT, view.capture().getPixel(5, 5));
        seek.setProgress(25);
        activity.findViewById(R.id.done).performClick();
        assertNotSame(photo, ActivityPhotoEditor.editedBitmap);
        assertColor(filter(FilterToolsGPUImage.FilterType.SEPIA, 25).apply(photo).getPixel(5, 5),
                ActivityPhotoEditor.editedBitmap.getPixel(5, 5));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adjustStacksContrastBrightnessSaturationAndSharpen() {
        ActivityCBSS activity = Robolectric.setupActivity(ActivityCBSS.class);
        drag((SeekBar) activity.findViewById(R.id.coseek), 80);
        drag((SeekBar) activity.findViewById(R.id.brseek), 60);
        drag((SeekBar) activity.findViewById(R.id.saseek), 20);
        drag((SeekBar) activity.findViewById(R.id.shseek), 90);
        activity.findViewById(R.id.done).performClick();

        // The reference stacks contrast, brightness and saturation in that order; sharpen at 90 is
        // left out because pixels (5, 5) and (30, 5) sit inside uniform areas, where sharpening
        // changes nothing.
        Bitmap expected = filter(FilterToolsGPUImage.FilterType.SATURATION, 20).apply(
                filter(FilterToolsGPUImage.FilterType.BRIGHTNESS, 60).apply(
                        filter(FilterToolsGPUImage.FilterType.CONTRAST, 80).apply(photo)));
        Bitmap result = ActivityPhotoEditor.editedBitmap;
        assertEquals(40, result.getWidth());
        assertColor(expected.getPixel(5, 5), result.getPixel(5, 5));
        assertColor(expected.getPixel(30, 5), result.getPixel(30, 5));
        // Confirms the adjustments changed the photo, so the equal-to-reference checks are not
        // passing trivially.
        assertNotEquals(photo.getPixel(5, 5), result.getPixel(5, 5));
        assertTrue(activity.isFinishing());

        // back on contrast after brightness: the baked contrast is not applied again
        ActivityPhotoEditor.editedBitmap = photo;
        ActivityCBSS again = Robolectric.setupActivity(ActivityCBSS.class);
        SeekBar contrast = again.findViewById(R.id.coseek);
        drag(contrast, 80);
        drag((SeekBar) again.findViewById(R.id.brseek), 60);
        // Moves contrast from 80 to 85; the test expects that 5-step change to be applied on top
        // of the neutral 50, giving contrast 55 after the baked contrast 80 and brightness 60.
        drag(contrast, contrast.getProgress() + 5);
        again.findViewById(R.id.done).performClick();
        assertColor(filter(FilterToolsGPUImage.FilterType.CONTRAST, 55).apply(
                filter(FilterToolsGPUImage.FilterType.BRIGHTNESS, 60).apply(
                        filter(FilterToolsGPUImage.FilterType.CONTRAST, 80).apply(photo))).getPixel(5, 5),
                ActivityPhotoEditor.editedBitmap.getPixel(5, 5));
    }

    @Test
    public void framesOverlayTheChosenFrameAtThePhotosSize() {
        ActivityFrames activity = Robolectric.setupActivity(ActivityFrames.class);
        // Picks the first frame before Done.
        activity.findViewById(R.id.f1).performClick();
        activity.findViewById(R.id.done).performClick();

        Bitmap result = ActivityPhotoEditor.editedBitmap;
        assertEquals(40, result.getWidth());
        assertEquals(30, result.getHeight());
        // The corner shows the frame while points inside still show the two halves of the photo.
        assertNotEquals(LEFT, result.getPixel(0, 0));
        assertColor(LEFT, result.getPixel(15, 15));
        assertColor(RIGHT, result.getPixel(25, 15));
    }

    @Test
    public void borderGrowsThePhotoByTheWidthInThePickedColour() {
        ActivityBorder activity = Robolectric.setupActivity(ActivityBorder.class);
        ((SeekBar) activity.findViewById(R.id.seek)).setProgress(10);
        activity.findViewById(R.id.color_button).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        GridLayout palette = findGrid(dialog.getWindow().getDecorView());
        // The fifth palette swatch is expected to be red.
        palette.getChildAt(4).performClick();
        activity.findViewById(R.id.done).performClick();

        Bitmap result = ActivityPhotoEditor.editedBitmap;
        assertEquals(60, result.getWidth());
        assertEquals(50, result.getHeight());
        assertEquals(Color.RED, result.getPixel(0, 0));
        assertEquals(Color.RED, result.getPixel(59, 49));
        assertEquals(LEFT, result.getPixel(10, 10));
        assertEquals(RIGHT, result.getPixel(49, 39));
    }

    /**
     * Depth-first search that returns the first GridLayout found, or null when the tree holds
     * none.
     */
    static GridLayout findGrid(View view) {
        if (view instanceof GridLayout) {
            return (GridLayout) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                GridLayout grid = findGrid(((ViewGroup) view).getChildAt(i));
                if (grid != null) {
                    return grid;
                }
            }
        }
        return null;
    }

    @Test
    public void hubOpensEachToolShowsTheEditAndDoneHandsItBack() {
        // The controller is kept so the hub can be paused and resumed as if returning from a tool.
        ActivityController<ActivityPhotoEditor> controller = Robolectric.buildActivity(ActivityPhotoEditor.class).setup();
        ActivityPhotoEditor hub = controller.get();
        int[] buttons = {R.id.btn_effects, R.id.btn_adjust, R.id.btn_frames, R.id.btn_border};
        Class<?>[] tools = {ActivityEffects.class, ActivityCBSS.class, ActivityFrames.class, ActivityBorder.class};
        Intent started = null;
        // Each button must start its matching tool; the loop leaves started holding the border
        // intent.
        for (int i = 0; i < buttons.length; i++) {
            hub.findViewById(buttons[i]).performClick();
            started = shadowOf(hub).getNextStartedActivity();
            assertEquals(tools[i].getName(), started.getComponent().getClassName());
        }
        // Border's Done with the default width; the 50-pixel width read below means 40 grew by 5
        // on each side.
        ActivityBorder border = Robolectric.buildActivity(ActivityBorder.class, started).setup().get();
        border.findViewById(R.id.done).performClick();
        // Reading the image after resume checks that the hub shows the edited bitmap when it comes
        // back.
        controller.pause().resume();
        Bitmap shown = ((BitmapDrawable) ((ImageView) hub.findViewById(R.id.editor_image)).getDrawable()).getBitmap();
        assertSame(ActivityPhotoEditor.editedBitmap, shown);
        assertEquals(50, shown.getWidth());

        hub.findViewById(R.id.btn_editor_done).performClick();
        // Done returns RESULT_OK and finishes, while back in the next test returns
        // RESULT_CANCELED.
        assertEquals(Activity.RESULT_OK, shadowOf(hub).getResultCode());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void hubBackButtonCancels() {
        ActivityPhotoEditor hub = Robolectric.setupActivity(ActivityPhotoEditor.class);
        hub.findViewById(R.id.btn_editor_back).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(hub).getResultCode());
        assertTrue(hub.isFinishing());
    }
}
