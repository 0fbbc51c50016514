/*
 * Robolectric tests open the template gallery, check its falling confetti and its 50 album rows,
 * and tap albums through the list's touch listener with tap(). Albums 0, 5 and 6 start locked;
 * open() clears the static reward steps and AdapterAlbums lock states before each test, since they
 * persist across activities in the process. Tapping a locked album asks to unlock it with a
 * rewarded video, and the tests either let the load fail or call the reward callbacks themselves.
 * idle() advances the main looper's clock so delayed launches fire, and reset() restores
 * DataTemplates.enabled, which one test clears.
 */
package com.elrodor.babypicsfree.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterAlbums;
import com.elrodor.babypicsfree.data.DataTemplates;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.reward.RewardedVideoAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J5 template gallery, and the lock rules of albums 0, 5 and 6. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TemplateGalleryTest {
    /**
     * Kept so a test can pause and resume the gallery as if coming back from the editor.
     */
    private ActivityController<ActivityTemplate> controller;
    private ActivityTemplate gallery;
    private RecyclerView albums;

    @Before
    public void open() {
        // process-wide lock state, kept by statics
        ActivityTemplate.rewardStep0 = ActivityTemplate.rewardStep5 = ActivityTemplate.rewardStep6 = 0;
        // These fields are set by reflection, so the names must match the adapter's static fields
        // exactly.
        for (String f : new String[]{"firstAlbumLockState", "sixthAlbumLockState", "seventhAlbumLockState"})
            ReflectionHelpers.setStaticField(AdapterAlbums.class, f, 0);
        controller = Robolectric.buildActivity(ActivityTemplate.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityTemplate.class)).setup();
        gallery = controller.get();
        albums = gallery.findViewById(R.id.recycler_view);
    }

    @After
    public void reset() {
        DataTemplates.enabled = true;
    }

    @Test
    public void galleryShowsAlbumsAndConfettiAndOpensOrReturnsAnAlbum() throws InterruptedException {
        ViewGroup confetti = gallery.findViewById(R.id.viewflipper);
        int before = confetti.getChildCount();
        // Advances 150 ms of looper time, during which at least 16 new pieces must be added.
        idle(150);
        // Robolectric runs each fall to its end: every piece ends at the bottom edge
        assertTrue(confetti.getChildCount() >= before + 16);
        for (int i = before; i < confetti.getChildCount(); i++) {
            View piece = confetti.getChildAt(i);
            // Every new piece must be visible and lie left of the right edge.
            assertTrue(piece.isShown() && piece.getTranslationX() < confetti.getWidth());
            assertEquals(confetti.getHeight(), piece.getTranslationY(), 0.5f);
        }

        assertEquals(50, albums.getAdapter().getItemCount());
        View first = item(0);
        // The trailing space is part of the expected title text.
        assertEquals("Birthday ", ((TextView) first.findViewById(R.id.title)).getText().toString());
        // Polls until the thumbnail's image arrives, since it is decoded off the main thread.
        assertNotNull(loaded((ImageView) first.findViewById(R.id.thumbnail)));
        assertEquals(View.VISIBLE, lock(0).getVisibility());
        assertEquals(View.VISIBLE, lock(5).getVisibility());
        assertEquals(View.VISIBLE, lock(6).getVisibility());
        // Album 2 is unlocked, so none of the three lock views may be shown.
        assertTrue(!item(2).findViewById(R.id.lock).isShown() && !item(2).findViewById(R.id.lock2).isShown()
                && !item(2).findViewById(R.id.lock1).isShown());

        gallery.findViewById(R.id.btn_more_template).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(gallery).getNextStartedActivity().getAction());

        tap(albums, 2);
        idle(400);
        Intent editor = shadowOf(gallery).getNextStartedActivity();
        assertEquals(ActivityPictureCreate.class.getName(), editor.getComponent().getClassName());
        // The gallery passes the album index and asks for the opening animation without loading a
        // user frame.
        assertEquals(2, editor.getIntExtra("index", -1));
        assertTrue(!editor.getBooleanExtra("loadUserFrame", true) && editor.getBooleanExtra("openingAnim", false));

        // back from the editor, then started by it for a result: the album index goes back instead
        controller.pause().resume();
        // With enabled false the gallery is treated as started for a result: it returns result
        // code 11111 with the index as the string "3" instead of opening the editor.
        DataTemplates.enabled = false;
        tap(albums, 3);
        idle(400);
        assertTrue(gallery.isFinishing());
        assertEquals(11111, shadowOf(gallery).getResultCode());
        assertEquals("3", shadowOf(gallery).getResultIntent().getStringExtra("MESSAGE"));
    }

    @Test
    public void lockedAlbumsStayLockedWhenNoVideoLoads() {
        // For each locked album: tap, confirm, the video load fails, nothing opens and the lock
        // stays; the next tap then shows a new dialog.
        for (int position : new int[]{0, 5, 6}) {
            tap(albums, position);
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(gallery.getString(R.string.unlock), shadowOf(ask).getMessage().toString());
            ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(400);
            // The toast carries the name of the failure callback, which shows the load failed.
            assertEquals("onRewardedVideoAdFailedToLoad", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(gallery).getNextStartedActivity());
            assertEquals(View.VISIBLE, lock(position).getVisibility());
            // the next tap asks again rather than opening the album
            tap(albums, position);
            idle(400);
            AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
            assertNotSame(ask, again);
            assertTrue(again.isShowing());
            assertNull(shadowOf(gallery).getNextStartedActivity());
            again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Dismisses the dialog so the next album starts from a clean screen.
            idle(50);
        }
    }

    @Test
    public void aRewardedVideoUnlocksItsAlbum() {
        // a video that loads: the ads library then calls back as below
        ReflectionHelpers.setField(gallery, "rewardedVideoAd", new RewardedVideoAd() {
            @Override
            public void loadAd(String adUnitId, AdRequest request) {
            }
        });
        tap(albums, 5);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        // Confirming alone does not unlock; the lock stays until the reward arrives.
        assertEquals(View.VISIBLE, lock(5).getVisibility());
        // what the ads library reports for a video watched to the end
        gallery.onRewarded(null);
        // The reward followed by closing the video unlocks album 5 and opens it with index 5.
        gallery.onRewardedVideoAdClosed();
        idle(400);
        assertEquals(View.GONE, lock(5).getVisibility());
        assertEquals(5, shadowOf(gallery).getNextStartedActivity().getIntExtra("index", -1));

        // a video for album 0 closed before its reward leaves album 5 unlocked
        tap(albums, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(50);
        gallery.onRewardedVideoStarted();
        gallery.onRewardedVideoAdClosed();
        // Album 0's video closed without a reward leaves album 5 unlocked, so this tap opens it
        // directly.
        tap(albums, 5);
        idle(400);
        assertEquals(5, shadowOf(gallery).getNextStartedActivity().getIntExtra("index", -1));
    }

    private View lock(int position) {
        // Album 0 uses lock, album 5 uses lock2, and any other position, here 6, uses lock1.
        return item(position).findViewById(position == 0 ? R.id.lock : position == 5 ? R.id.lock2 : R.id.lock1);
    }

    /**
     * Scrolls and idles so the holder is bound; an item that is not laid out has no holder and the
     * test fails.
     */
    private View item(int position) {
        albums.scrollToPosition(position);
        idle(50);
        return albums.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view's image once Glide's decoding thread has handed it to the main looper. */
    static Drawable loaded(ImageView view) throws InterruptedException {
        // At most 300 tries 10 ms apart, about 3 s, idling the main looper each time; returns null
        // if the image never arrived.
        for (int i = 0; i < 300 && view.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return view.getDrawable();
    }

    /**
     * Advances the looper's fake clock by ms and runs every posted task due by then.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger down and up on the item, as the list's touch listener expects. */
    static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle(50);
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        // The item's left and top are relative to the list, so the centre point is in the list's
        // own coordinates.
        float x = item.getLeft() + item.getWidth() / 2f, y = item.getTop() + item.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down and up share down time t and the same point 50 ms apart, so they form one short tap
        // gesture.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
