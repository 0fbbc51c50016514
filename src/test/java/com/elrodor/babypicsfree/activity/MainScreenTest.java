/*
 * Robolectric tests drive the main menu activity through its start, the gallery pick, the camera
 * capture and the menu buttons, checking which intents it starts and what it leaves in the static
 * selectedBitmap. start() builds a fresh activity before each test, granting storage permissions
 * and waiting until the background seeding writes its completion key, so template counts are final
 * and the seeding cannot reset selectedBitmap during a test. pickResult and the camera test answer
 * the started intents as a picker or camera would. assertEditorOpened checks the intent sent to
 * the editor, and jpeg() builds tagged photos and is package-visible for other test classes.
 */
package com.elrodor.babypicsfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.data.DataTemplates;
import com.elrodor.babypicsfree.dbHelper.DbHelper;
import com.elrodor.babypicsfree.mApp;
import com.elrodor.babypicsfree.utils.InfoTemplate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Set;

/** J1 start and seeding, J2 gallery, J3 camera, J4 main menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /**
     * Store page address the tests expect from the second ad button and from the positive exit
     * button; it is compared whole, so the activity's link and this value must change together.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.elrodor.babypicsfree";
    /**
     * Rebuilt by start() before every test; the tests read its views, its started intents and its
     * screen size from it.
     */
    private ActivityMugGamesMain main;

    @Before
    public void start() throws InterruptedException {
        // Granted before setup so the activity's start path and the later file reads find the
        // permissions already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(ActivityMugGamesMain.class).setup().get();
        // the seeding thread writes this key last; wait so it cannot reset selectedBitmap mid-test
        SharedPreferences prefs = main.getPreferences(Context.MODE_PRIVATE);
        // Polls at most 1200 times at 50 ms, about one minute, and then the assertion below fails
        // the test if the key never appeared.
        for (int i = 0; i < 1200 && !prefs.contains("isDataStored"); i++) Thread.sleep(50);
        assertTrue("seeding finished", prefs.contains("isDataStored"));
    }

    @Test
    public void startShowsEightButtonsAndSeedsTheTemplates() throws InterruptedException {
        // Checks that the manifest's application class is the one Robolectric created.
        assertTrue(RuntimeEnvironment.getApplication() instanceof mApp);
        int[] buttons = {R.id.btnStartGallery, R.id.btnStartCamera, R.id.iv_myCreation, R.id.iv_template,
                R.id.iv_ads, R.id.btnad1, R.id.btnad2, R.id.iv_setting};
        for (int id : buttons) {
            View b = main.findViewById(id);
            // Each button must be an ImageView that is visible through all its parents (isShown)
            // and has a click listener attached.
            assertTrue(b instanceof ImageView && b.isShown() && b.hasOnClickListeners());
        }
        DbHelper db = DbHelper.getInstance(main);
        // The "DEFAULT" kind holds the seeded templates; 51 is the count the seeding is expected
        // to store.
        List<InfoTemplate> templates = db.queryTemplates("DEFAULT");
        assertEquals(51, templates.size());
        int components = 0, texts = 0;
        for (InfoTemplate t : templates) {
            // Shapes and stickers are summed per template; each template must own at least one,
            // and the totals across all templates must reach 232 components and 112 texts.
            int c = db.queryComponents(t.getTemplateId(), "SHAPE").size() + db.queryComponents(t.getTemplateId(), "STICKER").size();
            assertTrue(c > 0);
            components += c;
            texts += db.queryTextInfos(t.getTemplateId()).size();
        }
        assertEquals(232, components);
        assertEquals(112, texts);
        // newest first: the last seeded template
        assertEquals("BABY'S NAME", db.queryTextInfos(templates.get(0).getTemplateId()).get(0).getText());

        // a second launch stores nothing more: wait for any thread it started
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        // A second launch of the same activity; any seeding it starts would run on a new thread.
        Robolectric.buildActivity(ActivityMugGamesMain.class).setup();
        // Joins each thread that did not exist before the second launch, for up to 10 s each, so a
        // duplicate seeding would finish before the count is read again.
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!before.contains(t)) {
                t.join(10000);
            }
        }
        // Still 51 shows the second launch stored no duplicate templates.
        assertEquals(51, db.queryTemplates("DEFAULT").size());
    }

    @Test
    public void aTemplateOpensAfterACancelledPickWithTheDefaultPicture() {
        main.findViewById(R.id.btnStartGallery).performClick();
        // A cancelled pick with null data must leave selectedBitmap null, which later makes the
        // editor fall back to its default picture.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        assertNull(ActivityMugGamesMain.selectedBitmap);
        main.findViewById(R.id.iv_template).performClick();
        ActivityTemplate gallery = Robolectric.buildActivity(ActivityTemplate.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Taps album 2 in the template gallery, then advances the main looper 400 ms so the
        // delayed launch of the editor fires.
        TemplateGalleryTest.tap((RecyclerView) gallery.findViewById(R.id.recycler_view), 2);
        TemplateGalleryTest.idle(400);
        ActivityPictureCreate editor = Robolectric.buildActivity(ActivityPictureCreate.class,
                shadowOf(gallery).getNextStartedActivity()).setup().get();
        // Lets the editor's posted layout work run so the canvas holds its children.
        shadowOf(Looper.getMainLooper()).idle();
        ImageView shape = (ImageView) ((ViewGroup) editor.findViewById(R.id.canvas)).getChildAt(0);
        // With no user picture the first canvas child is expected to show drawable b_28; comparing
        // the centre pixel of both checks that fallback.
        Bitmap picture = BitmapFactory.decodeResource(main.getResources(), R.drawable.b_28);
        assertEquals(picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2),
                ActivityPictureCreateTest.centre(shape));
    }

    @Test
    public void galleryPickOpensTheEditorAndANonImageShowsTheError() throws Exception {
        // A text file that no image decoder can read, used as the picked item.
        File notes = new File(main.getCacheDir(), "notes.txt");
        try (OutputStream out = new FileOutputStream(notes)) {
            out.write("not a picture".getBytes());
        }
        Intent pick = pickResult(Uri.fromFile(notes));
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The failed decode starts no activity and shows the not-an-image dialog instead.
        assertNull(shadowOf(main).getNextStartedActivity());
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(main.getString(R.string.error_NotImage), shadowOf(error).getMessage().toString());

        // 1000 x 500 tagged "turn 90": sampled, scaled to the screen's larger side, turned upright
        File photo = jpeg(new File(main.getCacheDir(), "pick.jpg"), 1000, 500, ExifInterface.ORIENTATION_ROTATE_90);
        pickResult(Uri.fromFile(photo));
        assertEditorOpened();
        // Example: on a 480 x 800 screen max is 800; the 1000 x 500 photo, turned by its tag, is
        // 500 x 1000, scaled so its long side is 800 and its width 400 (max/2, give or take 1 for
        // rounding).
        int max = (int) Math.max(main.screenWidth, main.screenHeight);
        assertEquals(max, ActivityMugGamesMain.selectedBitmap.getHeight());
        assertEquals(Math.round(max / 2f), ActivityMugGamesMain.selectedBitmap.getWidth(), 1);
    }

    @Test
    public void cameraPhotoOpensTheEditor() throws Exception {
        main.findViewById(R.id.btnStartCamera).performClick();
        Intent capture = shadowOf(main).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output uri must come from the app's file provider authority, so the camera writes
        // into app storage.
        assertEquals("com.elrodor.babypicsfree.provider", output.getAuthority());
        // the camera writes through the provider's uri: it must land in temp.jpg
        File shot = jpeg(new File(main.getCacheDir(), "shot.jpg"), 1000, 800, ExifInterface.ORIENTATION_NORMAL);
        // Writes the JPEG through the content resolver the way a camera app writes to the
        // EXTRA_OUTPUT uri.
        try (OutputStream out = main.getContentResolver().openOutputStream(output)) {
            out.write(java.nio.file.Files.readAllBytes(shot.toPath()));
        }
        // The result carries no data, as with camera apps that write to EXTRA_OUTPUT, so the
        // activity must read the file it handed out.
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEditorOpened();
        // The 1000 x 800 photo with normal orientation stays landscape: width becomes max and
        // height 0.8 of it, for example 800 and 640.
        int max = (int) Math.max(main.screenWidth, main.screenHeight);
        Bitmap b = ActivityMugGamesMain.selectedBitmap;
        assertEquals(max, b.getWidth());
        assertEquals(Math.round(max * 0.8f), b.getHeight(), 1);

        // a storage root that can't be listed does not crash the screen
        main.findViewById(R.id.btnStartCamera).performClick();
        capture = shadowOf(main).getNextStartedActivity();
        // Points external storage at a directory that is never created, so listing it returns
        // null; the test passes as long as handling the result throws nothing.
        ShadowEnvironment.setExternalStorageDirectory(new File(main.getCacheDir(), "unlisted").toPath());
        shadowOf(main).receiveResult(capture, Activity.RESULT_OK, null);
    }

    @Test
    public void menuButtonsOpenTheirScreensAndBackAsksBeforeExit() {
        assertEquals(ActivityMyPicture.class.getName(), click(R.id.iv_myCreation).getComponent().getClassName());
        // Cleared first so the assertion after the click proves opening the template screen sets
        // it back to true.
        DataTemplates.enabled = false;
        assertEquals(ActivityTemplate.class.getName(), click(R.id.iv_template).getComponent().getClassName());
        assertTrue(DataTemplates.enabled);
        assertEquals(GiftActivity.class.getName(), click(R.id.iv_ads).getComponent().getClassName());
        assertEquals(GiftActivity.class.getName(), click(R.id.btnad1).getComponent().getClassName());
        // The second ad button opens the store page directly through its data uri instead of an
        // in-app screen.
        assertEquals(STORE, click(R.id.btnad2).getDataString());
        Intent privacy = click(R.id.iv_setting);
        assertEquals(Intent.ACTION_VIEW, privacy.getAction());
        // Only the substring is checked, so the privacy address can change without breaking this
        // test.
        assertTrue(privacy.getDataString().contains("privacy"));

        // Back shows a confirmation dialog instead of finishing at once.
        main.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        // The positive button opens the store page and shows the thanks toast while the activity
        // stays open.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(STORE, shadowOf(main).getNextStartedActivity().getDataString());
        assertEquals(main.getString(R.string.thank_toast), ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The negative button is the one that finishes the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /**
     * Clicks a view and returns the intent it started; callers dereference it at once, so a click
     * that starts nothing fails the test.
     */
    private Intent click(int id) {
        main.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Answers the gallery button's pick intent with RESULT_OK and the given uri, then idles the
     * main looper so posted decode and launch work runs; returns the pick intent so callers can
     * check its action.
     */
    private Intent pickResult(Uri picked) {
        main.findViewById(R.id.btnStartGallery).performClick();
        Intent pick = shadowOf(main).getNextStartedActivity();
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        shadowOf(Looper.getMainLooper()).idle();
        return pick;
    }

    /**
     * The editor intent must ask to load the user frame with index -1; the default of 0 passed to
     * getIntExtra makes a missing extra fail.
     */
    private void assertEditorOpened() {
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivityPictureCreate.class.getName(), editor.getComponent().getClassName());
        assertTrue(editor.getBooleanExtra("loadUserFrame", false));
        assertEquals(-1, editor.getIntExtra("index", 0));
    }

    /**
     * Fills a w x h bitmap with one colour, saves it as JPEG at quality 90, then rewrites only the
     * EXIF orientation tag in place, so the pixels stay w x h and only the tag tells readers to
     * rotate.
     */
    static File jpeg(File file, int w, int h, int orientation) throws Exception {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (OutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }
}
