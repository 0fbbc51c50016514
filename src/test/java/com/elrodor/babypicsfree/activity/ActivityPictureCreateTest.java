/*
 * Drives the picture editor end to end in Robolectric: seed() stores two templates with their
 * shapes, sticker and text, hands the editor a red photo through a static field, and opens
 * template index 0 without a user frame. Tests read canvas children by position, so they rely on
 * the order the editor adds views, with later additions appended at the end. The text screen is
 * built for real inside editText, while the photo and template screens are only checked through
 * their intents and answered with receiveResult. resetFlag restores the static
 * DataTemplates.enabled so a change in one test does not leak into the next.
 */
package com.elrodor.babypicsfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.data.DataTemplates;
import com.elrodor.babypicsfree.dbHelper.DbHelper;
import com.elrodor.babypicsfree.utils.Constants;
import com.elrodor.babypicsfree.utils.InfoComponent;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.utils.TextInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityPictureCreateTest {
    private ActivityPictureCreate activity;
    /**
     * The editor's canvas frame; every placed photo, frame, sticker and text is one of its
     * children.
     */
    private FrameLayout canvas;

    /** Index 1 (stored first): one shape. Index 0: shape, a tinted mirrored sticker, a text. */
    @Before
    public void seed() {
        DbHelper db = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        // insertTemplate returns a long row id, narrowed to int because the component and text
        // constructors take an int template id.
        int id = (int) db.insertTemplate(new InfoTemplate("raw1_1485323662711", "raw1_1485323662132", "DEFAULT"));
        db.insertComponent(new InfoComponent(id, 270f, 270f, 540, 540, 0f, 0f, "sh_51", "SHAPE", 0, -7829368, 100));
        id = (int) db.insertTemplate(new InfoTemplate("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));
        db.insertComponent(new InfoComponent(id, 145f, 146f, 788, 788, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
        // The placement test reads this row back as translation 108/216, size 540×270, rotation
        // 30, a horizontal mirror from -180, alpha 0.4 from 40 and a colour filter.
        db.insertComponent(new InfoComponent(id, 108f, 216f, 540, 270, 30f, -180f, "k_37", "STICKER", 0, -7911352, 40));
        // The placement test expects posY -4 and width 1126 to be scaled like the components and
        // shadowProg 6 to become shadow radius 6; the text screen later receives font10.ttf and
        // shadowProg 6 as extras.
        db.insertTextInfo(new TextInfo(id, "Baby's Name", "font10.ttf", -1, 100, -16777216, 6, "0", 0, 255, 0f, -4f, 1126, 148, 0f, "TEXT", 1));
        db.close();
        // The intent carries no photo, so this static field must be set before the activity is
        // built; red lets tests recognise the photo by its centre pixel.
        ActivityMugGamesMain.selectedBitmap = solid(Color.RED);
        // loadUserFrame false with index 0 selects the template that seed() stored second.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityPictureCreate.class)
                .putExtra("loadUserFrame", false).putExtra("index", 0).putExtra("openingAnim", true);
        activity = Robolectric.buildActivity(ActivityPictureCreate.class, intent).setup().get();
        // Runs queued main-looper work before the canvas is looked up and read.
        idle();
        canvas = (FrameLayout) activity.findViewById(R.id.canvas);
    }

    @After
    public void resetFlag() {
        // A test that turns this static flag off must not leave it off for the next test, whatever
        // order JUnit runs them in.
        DataTemplates.enabled = true;
    }

    /**
     * Every pixel is the same colour, so the centre pixel that centre() reads identifies the
     * bitmap.
     */
    private static Bitmap solid(int color) {
        Bitmap b = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        return b;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the drawable's backing bitmap, so it throws ClassCastException unless the view holds a
     * BitmapDrawable; the centre is taken at integer halves, e.g. (150, 100) for a 300×200 bitmap.
     */
    static int centre(ImageView v) {
        Bitmap b = ((BitmapDrawable) v.getDrawable()).getBitmap();
        return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
    }

    /** Runs the real text screen on what the editor started, types text, taps OK, hands the result back. */
    private Intent editText(String text) {
        // Consumes the next started intent, so the caller must have just triggered the text
        // screen.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityText.class.getName(), started.getComponent().getClassName());
        // Built with the very intent the editor started, so the screen sees the same extras the
        // editor sent.
        ActivityText screen = Robolectric.buildActivity(ActivityText.class, started).setup().get();
        idle();
        ((EditText) screen.findViewById(R.id.auto_fit_edit_text)).setText(text);
        // OK stores the result on the text screen; receiveResult then delivers it to the editor
        // under the request code found by matching the original intent.
        screen.findViewById(R.id.btn_ok).performClick();
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        // Returned so callers can check the extras the editor sent.
        return started;
    }

    /** Taps the last cell of each page of the pager, returning the stickers it added. */
    private void tapEveryPage(int pagerId, int buttonId, int[][] expected) {
        activity.findViewById(buttonId).performClick();
        idle();
        ViewPager pager = (ViewPager) activity.findViewById(pagerId);
        for (int page = 0; page < expected.length; page++) {
            // smoothScroll false lets the page switch complete within one idle.
            pager.setCurrentItem(page, false);
            idle();
            GridView grid = null;
            // ViewPager keeps neighbouring pages as children too, so the current page is the child
            // whose left edge equals the scroll offset and which contains a grid.
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (pager.getChildAt(i).getLeft() == pager.getScrollX() && pager.getChildAt(i).findViewById(R.id.grid) != null) {
                    grid = (GridView) pager.getChildAt(i).findViewById(R.id.grid);
                }
            }
            // If the grid held more cells than the paired array, expected[page][last] would throw,
            // so tapping the last cell also checks the lengths line up.
            int last = grid.getAdapter().getCount() - 1;
            // Only the position matters here; the view and id are passed as null and 0.
            grid.performItemClick(null, last, 0);
            // The new sticker is read as the last child because additions are appended.
            ImageView sticker = (ImageView) canvas.getChildAt(canvas.getChildCount() - 1);
            // Drawables loaded from one resource share a ConstantState, so matching states show
            // the sticker came from that id.
            assertSame("page " + page, activity.getDrawable(expected[page][last]).getConstantState(),
                    sticker.getDrawable().getConstantState());
        }
    }

    @Test
    public void pictureEditorMakesAndSavesAPicture() throws Exception {
        // shape, frame, sticker, text
        assertEquals(4, canvas.getChildCount());
        // Child 0 is the photo shape showing the red seeded photo.
        assertEquals(Color.RED, centre((ImageView) canvas.getChildAt(0)));
        // The frame bitmap is 1080 wide, the base width the placement test divides the canvas
        // width by.
        assertEquals(1080, ((BitmapDrawable) ((ImageView) canvas.getChildAt(1)).getDrawable()).getBitmap().getWidth());
        assertNotNull(((ImageView) canvas.getChildAt(2)).getDrawable());
        TextView templateText = (TextView) canvas.getChildAt(3);
        assertEquals("Baby's Name", templateText.getText().toString());

        // a sticker from each pager lands in the middle and can be dragged
        activity.findViewById(R.id.btn_stickers).performClick();
        idle();
        // findViewById on the pager returns the first grid in child order.
        GridView grid = (GridView) activity.findViewById(R.id.sticker_pager).findViewById(R.id.grid);
        grid.performItemClick(null, 0, 0);
        activity.findViewById(R.id.btn_stickers1).performClick();
        idle();
        // Opening the second sticker pager hides the first.
        assertEquals(View.GONE, activity.findViewById(R.id.sticker_pager).getVisibility());
        grid = (GridView) activity.findViewById(R.id.sticker_pager1).findViewById(R.id.grid);
        grid.performItemClick(null, 0, 0);
        // Four template views plus the two added stickers.
        assertEquals(6, canvas.getChildCount());
        View sticker = canvas.getChildAt(5);
        // A new sticker lands at a third of the canvas width, integer-divided here, e.g. a 1000px
        // canvas gives 333.
        assertEquals(canvas.getWidth() / 3, sticker.getTranslationX(), 0.01f);
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        sticker.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 40, 30, 0));
        // A pointer move of 30,20 moves translationX by exactly 30, so the drag follows the finger
        // one to one.
        assertEquals(canvas.getWidth() / 3 + 30, sticker.getTranslationX(), 0.01f);
        // the photo shape stays in the frame's hole
        View shape = canvas.getChildAt(0);
        float shapeX = shape.getTranslationX();
        shape.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shape.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 40, 30, 0));
        // The same drag on the shape leaves its translation where it was placed.
        assertEquals(shapeX, shape.getTranslationX(), 0f);

        // a new text, then a tap on the template text
        activity.findViewById(R.id.btn_text).performClick();
        // The typed text comes back as a new canvas child at index 6.
        editText("Hello");
        assertEquals("Hello", ((TextView) canvas.getChildAt(6)).getText().toString());
        // A down and up at the same point count as a tap, which opens the text screen for that
        // template text.
        templateText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        templateText.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        Intent started = editText("Mia\nRose");
        // The request carries the template text's current values.
        assertEquals("Baby's Name", started.getStringExtra("text"));
        assertEquals("font10.ttf", started.getStringExtra("fontName"));
        assertEquals(6, started.getIntExtra("shadowProg", 0));
        // The typed newline comes back as a space: Mia\nRose becomes Mia Rose.
        assertEquals("Mia Rose", templateText.getText().toString());
        assertEquals(Color.WHITE, templateText.getCurrentTextColor());

        // the photo goes through the photo editor and comes back edited
        activity.findViewById(R.id.btn_photo).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPhotoEditor.class.getName(), started.getComponent().getClassName());
        // The photo editor receives the very same bitmap object through another static field.
        assertSame(ActivityMugGamesMain.selectedBitmap, ActivityPhotoEditor.editedBitmap);
        // The edited photo returns through the static field; the result intent is null.
        ActivityPhotoEditor.editedBitmap = solid(Color.BLUE);
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        // Blue at child 0 shows the edited photo replaced the red one in place.
        assertEquals(Color.BLUE, centre((ImageView) canvas.getChildAt(0)));

        // another template, chosen on the template screen, with the edited photo
        activity.findViewById(R.id.btn_templates).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTemplate.class.getName(), started.getComponent().getClassName());
        // While the template screen is open the flag is off.
        assertEquals(false, DataTemplates.enabled);
        // back out of it: the flag is on again, so the template screen opens editors again
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(DataTemplates.enabled);
        activity.findViewById(R.id.btn_templates).performClick();
        started = shadowOf(activity).getNextStartedActivity();
        // MESSAGE "1" selects template index 1, which the seed gave a single shape, so after
        // idling the canvas holds two views.
        shadowOf(activity).receiveResult(started, 11111, new Intent().putExtra("MESSAGE", "1"));
        assertTrue(DataTemplates.enabled);
        idle();
        assertEquals(2, canvas.getChildCount());
        // The edited blue photo is kept across the template change.
        assertEquals(Color.BLUE, centre((ImageView) canvas.getChildAt(0)));

        // save writes the canvas as a PNG
        activity.findViewById(R.id.btn_save).performClick();
        // Exactly one file in the folder shows the save wrote one PNG there.
        File[] files = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        assertEquals(1, files.length);
        // The toast names the saved file's full path.
        assertTrue(ShadowToast.getTextOfLatestToast().contains(files[0].getAbsolutePath()));
        // Redrawing the canvas and comparing with sameAs checks the file pixel for pixel, which
        // works because PNG is lossless.
        Bitmap expected = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(expected));
        Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
        assertTrue(saved.sameAs(expected));
        assertEquals(Color.BLUE, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void templateValuesArePlacedScaledToTheCanvas() {
        // Template values are authored for a 1080-wide canvas and multiplied by this ratio, e.g.
        // on a 540px canvas posX 145 becomes 72.5 and height 788 becomes 394.
        float scale = canvas.getWidth() / 1080f;
        View shape = canvas.getChildAt(0), sticker = canvas.getChildAt(2), text = canvas.getChildAt(3);
        assertEquals(145 * scale, shape.getTranslationX(), 0.01f);
        // Sizes are truncated to int while translations stay float, hence the casts only on sizes.
        assertEquals((int) (788 * scale), shape.getLayoutParams().height);
        assertEquals(108 * scale, sticker.getTranslationX(), 0.01f);
        assertEquals(216 * scale, sticker.getTranslationY(), 0.01f);
        assertEquals((int) (540 * scale), sticker.getLayoutParams().width);
        assertEquals((int) (270 * scale), sticker.getLayoutParams().height);
        assertEquals(30f, sticker.getRotation(), 0f);
        // The seeded flip value -180 shows up as a horizontal mirror, scaleX -1.
        assertEquals(-1f, sticker.getScaleX(), 0f);
        // Alpha 40 is read as a percentage, giving 0.4.
        assertEquals(0.4f, sticker.getAlpha(), 0.001f);
        assertNotNull(((ImageView) sticker).getColorFilter());
        assertEquals(-4 * scale, text.getTranslationY(), 0.01f);
        assertEquals((int) (1126 * scale), text.getLayoutParams().width);
        // The shadow radius is not scaled: shadowProg 6 stays 6.
        assertEquals(6f, ((TextView) text).getShadowRadius(), 0f);
    }

    @Test
    public void everyStickerPageAddsFromTheArrayItsGridShows() {
        // Pairs each page with the array its grid shows: page 0 stickerIds2, page 1 stickerIds1,
        // then 3, 9 through 16, then 4 through 8.
        tapEveryPage(R.id.sticker_pager, R.id.btn_stickers, new int[][]{Constants.stickerIds2, Constants.stickerIds1,
                Constants.stickerIds3, Constants.stickerIds9, Constants.stickerIds10, Constants.stickerIds11,
                Constants.stickerIds12, Constants.stickerIds13, Constants.stickerIds14, Constants.stickerIds15,
                Constants.stickerIds16, Constants.stickerIds4, Constants.stickerIds5, Constants.stickerIds6,
                Constants.stickerIds7, Constants.stickerIds8});
        // The second pager has six pages, stickerIds17 through 22 in order.
        tapEveryPage(R.id.sticker_pager1, R.id.btn_stickers1, new int[][]{Constants.stickerIds17,
                Constants.stickerIds18, Constants.stickerIds19, Constants.stickerIds20, Constants.stickerIds21,
                Constants.stickerIds22});
    }
}
