/*
 * Checks the saved-pictures screen in Robolectric: its pictures tab lists PNG files from the app's
 * external pictures folder newest first, its frames tab lists templates stored in the database,
 * and a tapped template starts the picture editor with position and size extras. Each test seeds
 * files or rows before calling start(), and idles the main looper after setup and after each click
 * so queued work runs before the asserts read the views.
 */
package com.elrodor.babypicsfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.dbHelper.DbHelper;
import com.elrodor.babypicsfree.utils.InfoTemplate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActivityMyPictureTest {

    /**
     * Writes an 8×8 PNG and then stamps its modification time; setLastModified comes after close
     * so no later write changes the stamp.
     */
    private void savePicture(String name, long time) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        file.setLastModified(time);
    }

    private ActivityMyPicture start() {
        ActivityMyPicture activity = Robolectric.setupActivity(ActivityMyPicture.class);
        // Runs work queued on the main looper during setup before any assertion reads the views.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void picturesTabShowsSavedPicturesNewestFirst() throws Exception {
        // The times are 1e12 and 1.5e12 ms, so newer.png carries the later stamp and must come out
        // as item 0.
        savePicture("older.png", 1_000_000_000_000L);
        savePicture("newer.png", 1_500_000_000_000L);
        ActivityMyPicture activity = start();

        GridView grid = (GridView) activity.findViewById(R.id.pictures_grid);
        assertEquals(2, grid.getAdapter().getCount());
        // Child count checks that both cells were laid out, not only counted by the adapter.
        assertEquals(2, grid.getChildCount());
        // Adapter items are Uris; the last path segment is the file name.
        assertEquals("newer.png", ((Uri) grid.getAdapter().getItem(0)).getLastPathSegment());
        assertEquals("older.png", ((Uri) grid.getAdapter().getItem(1)).getLastPathSegment());
        assertEquals(View.GONE, activity.findViewById(R.id.no_pictures_txt).getVisibility());
    }

    @Test
    public void withNothingStoredHintAndInstructionsShow() {
        ActivityMyPicture activity = start();
        // With no files in the pictures folder the empty hint is expected to show.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_pictures_txt).getVisibility());

        activity.findViewById(R.id.tab_frames).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Switching tabs hides the pictures pane; with no templates stored the instructions pane
        // shows instead.
        assertEquals(View.GONE, activity.findViewById(R.id.pictures_rel).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.inst_rel).getVisibility());
    }

    @Test
    public void framesTabListsTemplatesAndOpensEditorOnTappedOne() {
        DbHelper db = DbHelper.getInstance(RuntimeEnvironment.getApplication());
        db.insertTemplate(new InfoTemplate("raw1_1485317692788", "raw1_1485317692128", "DEFAULT"));
        db.insertTemplate(new InfoTemplate("raw1_1485323662711", "raw1_1485323662132", "DEFAULT"));
        ActivityMyPicture activity = start();

        activity.findViewById(R.id.tab_frames).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // With templates present the instructions pane stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.inst_rel).getVisibility());

        // Clicks position 1 as a user tap would; the editor is not launched, its intent is read
        // back from the shadow.
        grid.performItemClick(grid.getChildAt(1), 1, grid.getItemIdAtPosition(1));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityPictureCreate.class.getName(), intent.getComponent().getClassName());
        // The default of true makes this fail when the extra is missing, not only when it is true.
        assertFalse(intent.getBooleanExtra("loadUserFrame", true));
        // The -1 default likewise shows the index was sent and equals the tapped position.
        assertEquals(1, intent.getIntExtra("index", -1));
        // Exact values depend on the cell's layout, so only a positive width and the presence of
        // left and top are checked.
        assertTrue(intent.getIntExtra("width", 0) > 0);
        assertTrue(intent.hasExtra("left") && intent.hasExtra("top"));
    }
}
