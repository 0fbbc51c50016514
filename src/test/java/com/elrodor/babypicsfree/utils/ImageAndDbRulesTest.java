/*
 * Checks image-size rules and database storage under Robolectric with native graphics. One test
 * checks the sizes ImageUtils picks to fit a bound and the size it decodes a bundled drawable at.
 * Another stores two templates, a sticker component and a text entry through DbHelper and reads
 * every field back. A third loads a bitmap for a media row whose file-path column is null. The
 * last serializes a PNG into a file and checks that the frame grid shows it, while a cell for a
 * file that was never written gets no bitmap.
 */
package com.elrodor.babypicsfree.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterFrames;
import com.elrodor.babypicsfree.dbHelper.DbHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;

/**
 * The scale and sample-size maths of ImageUtils, its media-row load, the stored-frame grid, and
 * DbHelper's round trips.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageAndDbRulesTest {
    /**
     * All four tests share this Robolectric application context for resources, the cache directory
     * and the database.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void scaledOptionsFitTheLongerSideAndSampledDecodeHalvesOnlyWhenItCan() {
        // The longer side is set to the bound and the other side keeps the aspect: 4000x3000 into
        // 1000 is a quarter of each side, which gives 1000x750.
        BitmapFactory.Options wide = ImageUtils.calculateScaledOptions(4000, 3000, 1000);
        assertEquals(1000, wide.outWidth);
        assertEquals(750, wide.outHeight);
        // Here the height is the longer side: 1000 to 500 halves it, so the width of 333 becomes
        // 166.5, which the expected 167 shows is rounded up.
        BitmapFactory.Options tall = ImageUtils.calculateScaledOptions(333, 1000, 500);
        assertEquals(167, tall.outWidth);
        assertEquals(500, tall.outHeight);

        BitmapFactory.Options full = new BitmapFactory.Options();
        full.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only the drawable's width and height are read into the
        // options; no pixels are decoded.
        BitmapFactory.decodeResource(context.getResources(), R.drawable.btxt0, full);
        int w = full.outWidth, h = full.outHeight;
        // Asking for half the width and a quarter of the height still yields exactly half of each
        // side: a second halving would make the width drop below the requested w/2.
        Bitmap half = ImageUtils.decodeSampledBitmap(context, R.drawable.btxt0, w / 2, h / 4);
        assertEquals(w / 2, half.getWidth());
        assertEquals(h / 2, half.getHeight());
    }

    @Test
    public void dbHelperReadsBackWhatItStores() {
        DbHelper db = DbHelper.getInstance(context);
        // The returned row id is cast to int so it can be used as the template id of the rows
        // inserted below.
        int id = (int) db.insertTemplate(new InfoTemplate("thumb", "frame", "DEFAULT"));
        // A USER template is added so the DEFAULT query must filter by type and return one row.
        db.insertTemplate(new InfoTemplate("mine", "myframe", "USER"));
        db.insertComponent(new InfoComponent(id, 70.5f, -170f, 938, 400, 14.25f, -180f, "k_8", "STICKER", 3, -7829368, 40));
        db.insertTextInfo(new TextInfo(id, "BABY'S NAME", "font26.ttf", -772, 90, -16777216, 6, "btxt2", 5, 200,
                239.5f, 792f, 602, 156, -12.5f, "TEXT", 7));

        List<InfoTemplate> templates = db.queryTemplates("DEFAULT");
        assertEquals(1, templates.size());
        assertEquals(id, templates.get(0).getTemplateId());
        assertEquals("frame", templates.get(0).getFrameUri());

        // each value comes back from the column it went into (see DbHelper's field/column pairs)
        assertTrue(db.queryComponents(id, "SHAPE").isEmpty());
        InfoComponent c = db.queryComponents(id, "STICKER").get(0);
        // Joining every getter into one string compares all fields in a single assertion; float
        // fields print in Java's float form, for example -170f as -170.0.
        assertEquals(id + " 70.5 -170.0 938 400 14.25 -180.0 k_8 3 -7829368 40", c.getTemplateId() + " " + c.getPosX()
                + " " + c.getPosY() + " " + c.getWidth() + " " + c.getHeight() + " " + c.getRotation() + " "
                + c.getYRotation() + " " + c.getResName() + " " + c.getOrder() + " " + c.getStickerColor() + " " + c.getStickerOpacity());
        TextInfo t = db.queryTextInfos(id).get(0);
        assertEquals(id + "|BABY'S NAME|font26.ttf|-772|90|-16777216|6|btxt2|5|200|239.5|792.0|602|156|-12.5|TEXT|7",
                t.getTemplateId() + "|" + t.getText() + "|" + t.getFontName() + "|" + t.getTextColor() + "|"
                + t.getTextAlpha() + "|" + t.getShadowColor() + "|" + t.getShadowProg() + "|" + t.getBgDrawable()
                + "|" + t.getBgColor() + "|" + t.getBgAlpha() + "|" + t.getPosX() + "|" + t.getPosY() + "|"
                + t.getWidth() + "|" + t.getHeight() + "|" + t.getRotation() + "|" + t.getType() + "|" + t.getOrder());
    }

    @Test
    public void aMediaRowWithNoFilePathLoadsThroughTheResolver() throws Exception {
        // newer media stores leave the file-path column empty
        ShadowContentResolver.registerProviderInternal("media.test", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                // The one row the provider returns holds null in the DATA column, so no file path
                // is available to ImageUtils.
                MatrixCursor row = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                row.addRow(new Object[]{null});
                return row;
            }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        // The test only checks that a bitmap comes back even though the row gives no path.
        assertNotNull(ImageUtils.loadBitmap(Uri.parse("content://media.test/images/1"), context));
    }

    @Test
    public void frameGridShowsStoredFramesAndLeavesUnreadableOnesEmpty() throws Exception {
        BitmapDataObject frame = new BitmapDataObject();
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // The PNG bytes of an 8x8 bitmap are the frame's stored payload.
        frame.data = png.toByteArray();
        File stored = new File(context.getCacheDir(), "frame.dat");
        // writeObject only succeeds if BitmapDataObject is serializable; the adapter later reads
        // this file back.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(stored))) {
            out.writeObject(frame);
        }
        AdapterFrames frames = new AdapterFrames(context) { };
        frames.add(new InfoTemplate(Uri.fromFile(stored).toString(), null, null));
        // This file is never written, so this second entry stands for a frame that cannot be read.
        frames.add(new InfoTemplate(Uri.fromFile(new File(context.getCacheDir(), "gone.dat")).toString(), null, null));
        FrameLayout grid = new FrameLayout(context);
        assertNotNull(thumbnail(frames.getView(0, null, grid)));
        assertNull(thumbnail(frames.getView(1, null, grid)));
    }

    /**
     * The cast requires the cell's drawable to be a BitmapDrawable; an unreadable frame must leave
     * a BitmapDrawable with a null bitmap there, since a cell with no drawable at all would throw
     * NullPointerException here instead of returning null.
     */
    private static Bitmap thumbnail(View cell) {
        return ((BitmapDrawable) ((ImageView) cell.findViewById(R.id.thumbnail_image)).getDrawable()).getBitmap();
    }
}
