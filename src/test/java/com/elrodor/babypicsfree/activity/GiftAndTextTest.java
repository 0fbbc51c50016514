/*
 * Checks two screens in Robolectric: the gift screen's list of apps with its store links, and the
 * text screen, whose OK button returns the chosen text, font, colours, shadow and background as
 * result extras. The text tests build the screen through open(), which idles with
 * TemplateGalleryTest's idle(50), and reach colour and background swatches by child position
 * through cell(). The last test sends every value in and expects each back unchanged, while a
 * blank text must keep the screen open.
 */
package com.elrodor.babypicsfree.activity;

import static com.elrodor.babypicsfree.activity.TemplateGalleryTest.idle;
import static com.elrodor.babypicsfree.activity.TemplateGalleryTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.widget.AutoFitEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** J6 gift screen, J7 text screen, and the text screen's extras round trip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftAndTextTest {

    @Test
    public void giftScreenListsFourAppsAndOpensTheStore() {
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        RecyclerView apps = gift.findViewById(R.id.rv);
        // The recycler's rows are read only after idling, once they have been laid out.
        idle(50);
        // Four rows laid out, one per listed app.
        assertEquals(4, apps.getChildCount());
        assertEquals("Baby Story Camera", ((TextView) apps.getChildAt(1).findViewById(R.id.txt_vp_item_list)).getText().toString());
        // Tapping row 1 starts an intent whose data is the store link for that app.
        tap(apps, 1);
        assertEquals("market://details?id=com.elrodor.babystorycamera", shadowOf(gift).getNextStartedActivity().getDataString());
        ArrayList<View> more = new ArrayList<>();
        // The more-apps control is found by its label text, since the test uses no id for it.
        gift.getWindow().getDecorView().findViewsWithText(more, gift.getString(R.string.lbl_more_apps),
                View.FIND_VIEWS_WITH_TEXT);
        more.get(0).performClick();
        // Only the developer-page part of the link is checked.
        assertTrue(shadowOf(gift).getNextStartedActivity().getDataString().contains("/store/apps/developer?id="));
    }

    @Test
    public void textScreenReturnsTheChosenTextFontColoursAndBackground() {
        ActivityText screen = open(new Intent());
        AutoFitEditText editor = screen.findViewById(R.id.auto_fit_edit_text);
        // setText runs AutoFitEditText's onTextChanged and its shrink-to-fit pass.
        editor.setText("Hello baby");
        screen.findViewById(R.id.lay_txtfont).performClick();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.font_grid_rel).getVisibility());
        GridView fonts = screen.findViewById(R.id.grid);
        // The font's position is searched for rather than fixed, so the test does not depend on
        // list order; -1 means not found.
        int font26 = -1;
        for (int i = 0; i < fonts.getCount(); i++)
            if (fonts.getItemAtPosition(i).equals("font26.ttf")) font26 = i;
        // At least 20 fonts are required, and font26.ttf must be among them.
        assertTrue(fonts.getCount() >= 20 && font26 >= 0);
        Typeface before = editor.getTypeface();
        fonts.performItemClick(null, font26, font26);
        // Identity, not equality, is compared: the tap must install a different Typeface object.
        assertNotSame(before, editor.getTypeface());

        screen.findViewById(R.id.lay_txtcolor).performClick();
        // Swatches are reached by position; cell 3 of the text colour list is expected to set
        // #b741a7.
        cell(screen, R.id.color_listview1, 3).performClick();
        assertEquals(Color.parseColor("#b741a7"), editor.getCurrentTextColor());
        screen.findViewById(R.id.lay_txtshadow).performClick();
        cell(screen, R.id.color_listview2, 5).performClick();
        ((SeekBar) screen.findViewById(R.id.seekBar2)).setProgress(8);
        // Shadow bar progress maps one to one to shadow radius: 8 gives 8.
        assertEquals(8f, editor.getShadowRadius(), 0f);
        screen.findViewById(R.id.lay_txtbg).performClick();
        // Background cell 2 is expected to come back as bgDrawable btxt2.
        cell(screen, R.id.listview, 2).performClick();
        ImageView preview = screen.findViewById(R.id.lay_back_txt);
        assertTrue(preview.isShown() && preview.getDrawable() != null);
        ((SeekBar) screen.findViewById(R.id.seekBar1)).setProgress(40);
        // The alpha bar is a percentage: progress 40 gives view alpha 0.4 and tAlpha 40 in the
        // result.
        assertEquals(0.4f, editor.getAlpha(), 0.01f);

        screen.findViewById(R.id.btn_ok).performClick();
        // OK finishes the screen with RESULT_OK.
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Bundle out = shadowOf(screen).getResultIntent().getExtras();
        assertEquals("Hello baby", out.getString("text"));
        assertEquals("font26.ttf", out.getString("fontName"));
        assertEquals(Color.parseColor("#b741a7"), out.getInt("tColor"));
        assertEquals(40, out.getInt("tAlpha"));
        assertEquals(Color.parseColor("#d1694a"), out.getInt("shadowColor"));
        assertEquals(8, out.getInt("shadowProg"));
        assertEquals("btxt2", out.getString("bgDrawable"));
        // bgColor is expected to be 0 when a drawable background was chosen.
        assertEquals(0, out.getInt("bgColor"));

        ActivityText blank = open(new Intent());
        ((AutoFitEditText) blank.findViewById(R.id.auto_fit_edit_text)).setText("   ");
        blank.findViewById(R.id.btn_ok).performClick();
        // Whitespace-only text is refused with the warn_text toast, and the screen stays open.
        assertEquals(blank.getString(R.string.warn_text), ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());
    }

    @Test
    public void incomingTextValuesComeBackOnOk() {
        // Every value the screen accepts is sent in, so each can be checked to come back unchanged
        // on OK with no user change.
        Intent in = new Intent().putExtra("text", "Hi\nthere").putExtra("fontName", "font1.ttf")
                .putExtra("tColor", 0xFF112233).putExtra("tAlpha", 60).putExtra("shadowColor", 0xFF445566)
                .putExtra("shadowProg", 9).putExtra("bgDrawable", "btxt3").putExtra("bgColor", 0)
                .putExtra("bgAlpha", 128).putExtra("order", 7);
        ActivityText screen = open(in);
        assertNotNull(((ImageView) screen.findViewById(R.id.lay_back_txt)).getDrawable());
        screen.findViewById(R.id.btn_ok).performClick();
        Bundle out = shadowOf(screen).getResultIntent().getExtras();
        // The only change is that the newline becomes a space: Hi\nthere becomes Hi there.
        assertEquals("Hi there", out.getString("text"));
        for (String key : new String[]{"fontName", "bgDrawable"})
            assertEquals(in.getStringExtra(key), out.getString(key));
        for (String key : new String[]{"tColor", "tAlpha", "shadowColor", "shadowProg", "bgColor", "bgAlpha", "order"})
            assertEquals(key, in.getIntExtra(key, -1), out.getInt(key, -2));

        // a shadow colour whose alpha is under 0x10 keeps it, and the shadow bar still moves
        ActivityText faint = open(new Intent().putExtra("shadowColor", 0x0A445566));
        ((SeekBar) faint.findViewById(R.id.seekBar2)).setProgress(4);
        // The full ARGB value is compared, so any change to the alpha byte fails.
        assertEquals(0x0A445566, ((AutoFitEditText) faint.findViewById(R.id.auto_fit_edit_text)).getShadowColor());
    }

    private static ActivityText open(Intent extras) {
        // putExtras copies the caller's extras onto an intent aimed at ActivityText, so an empty
        // Intent opens the screen with its defaults.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityText.class).putExtras(extras);
        ActivityText screen = Robolectric.buildActivity(ActivityText.class, intent).setup().get();
        idle(50);
        return screen;
    }

    private static View cell(Activity screen, int listId, int position) {
        // Assumes each list's first child is a row holding the swatches as its own children;
        // position indexes that row.
        return ((ViewGroup) ((ViewGroup) screen.findViewById(listId)).getChildAt(0)).getChildAt(position);
    }
}
