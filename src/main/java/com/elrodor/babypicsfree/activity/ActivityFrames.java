/*
 * Lets the user lay one of thirty frame images over the picture held in
 * ActivityPhotoEditor.editedBitmap and hand the framed result back. onCreate binds the views,
 * slides the footer in, copies the shared bitmap into sourceBitmap and framedBitmap, and shows it.
 * Each thumbnail click decodes its own drawable, composites it over sourceBitmap through
 * overlayBitmaps, stores the result in framedBitmap and displays it. The done control writes
 * framedBitmap back to the shared static field and closes; the back button closes without writing,
 * so the editor keeps its earlier bitmap.
 */
package com.elrodor.babypicsfree.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrodor.babypicsfree.R;

import androidx.appcompat.app.AppCompatActivity;

public class ActivityFrames extends AppCompatActivity {

    /**
     * headerLayout and contentLayout are only looked up here; footerLayout is the panel that
     * receives the slide-up animation when the screen opens.
     */
    RelativeLayout headerLayout, contentLayout,footerLayout;
    ImageView photoView;
    RelativeLayout doneLayout;
    SeekBar seekBar;
    TextView headerText;
    Typeface gothamTypeface, gothamTypefaceAlt;
    /**
     * Thirty thumbnail views bound to ids f1 through f30. Each listener names its own drawable
     * resource, so the image drawn for a thumbnail is fixed in that listener and not derived from
     * its position.
     */
    ImageView frameThumb1, frameThumb2, frameThumb3, frameThumb4, frameThumb5,
            frameThumb6,frameThumb7,frameThumb8,frameThumb9,frameThumb10,
            frameThumb11,frameThumb12,frameThumb13,frameThumb14,frameThumb15,
            frameThumb16,frameThumb17,frameThumb18,frameThumb19,frameThumb20,
            frameThumb21,frameThumb22,frameThumb23,frameThumb24,frameThumb25,
            frameThumb26,frameThumb27,frameThumb28,frameThumb29,frameThumb30;

    /**
     * sourceBitmap stays the unframed picture for the whole life of the screen, while framedBitmap
     * holds the latest composite and is what done publishes. Both start as the same reference, so
     * pressing done before choosing any frame writes the original bitmap back unchanged.
     */
    Bitmap sourceBitmap,framedBitmap;
    /**
     * bottomUpAnimation is started on the footer in onCreate; bottomDownAnimation is only loaded.
     */
    Animation bottomUpAnimation,bottomDownAnimation;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView; calling requestWindowFeature
        // after content is added throws an AndroidRuntimeException, so this order must be kept.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Every findViewById below depends on this layout being set first; an id missing from
        // frames_activity yields null and the later setOnClickListener call fails with a
        // NullPointerException.
        setContentView(R.layout.frames_activity);
        headerLayout = (RelativeLayout) findViewById(R.id.header);
        contentLayout = (RelativeLayout) findViewById(R.id.rel);
        footerLayout=(RelativeLayout) findViewById(R.id.footer);
        footerLayout.setVisibility(View.INVISIBLE);
        photoView=(ImageView)findViewById(R.id.image);
        doneLayout=(RelativeLayout)findViewById(R.id.done);
        seekBar=(SeekBar)findViewById(R.id.seek);
        headerText=(TextView)findViewById(R.id.headertext);
        frameThumb1=(ImageView)findViewById(R.id.f1);
        frameThumb2=(ImageView)findViewById(R.id.f2);
        frameThumb3=(ImageView)findViewById(R.id.f3);
        frameThumb4=(ImageView)findViewById(R.id.f4);
        frameThumb5=(ImageView)findViewById(R.id.f5);
        frameThumb6=(ImageView)findViewById(R.id.f6);
        frameThumb7=(ImageView)findViewById(R.id.f7);
        frameThumb8=(ImageView)findViewById(R.id.f8);
        frameThumb9=(ImageView)findViewById(R.id.f9);
        frameThumb10=(ImageView)findViewById(R.id.f10);
        frameThumb11=(ImageView)findViewById(R.id.f11);
        frameThumb12=(ImageView)findViewById(R.id.f12);
        frameThumb13=(ImageView)findViewById(R.id.f13);
        frameThumb14=(ImageView)findViewById(R.id.f14);
        frameThumb15=(ImageView)findViewById(R.id.f15);
        frameThumb16=(ImageView)findViewById(R.id.f16);
        frameThumb17=(ImageView)findViewById(R.id.f17);
        frameThumb18=(ImageView)findViewById(R.id.f18);
        frameThumb19=(ImageView)findViewById(R.id.f19);
        frameThumb20=(ImageView)findViewById(R.id.f20);
        frameThumb21=(ImageView)findViewById(R.id.f21);
        frameThumb22=(ImageView)findViewById(R.id.f22);
        frameThumb23=(ImageView)findViewById(R.id.f23);
        frameThumb24=(ImageView)findViewById(R.id.f24);
        frameThumb25=(ImageView)findViewById(R.id.f25);
        frameThumb26=(ImageView)findViewById(R.id.f26);
        frameThumb27=(ImageView)findViewById(R.id.f27);
        frameThumb28=(ImageView)findViewById(R.id.f28);
        frameThumb29=(ImageView)findViewById(R.id.f29);
        frameThumb30=(ImageView)findViewById(R.id.f30);


        // Animations are loaded with the application context because they only need resources, not
        // the activity's theme.
        bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_up);

        bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_down);

        // The footer must be visible when startAnimation runs, otherwise the slide-up plays on a
        // view that is not drawn.
        footerLayout.setVisibility(View.VISIBLE);
        footerLayout.startAnimation(bottomUpAnimation);
        // Reads the picture the editor left in its static field. overlayBitmaps calls getWidth on
        // this value, so a thumbnail click needs it to be non-null; if it is null, the preview is
        // simply cleared here.
        sourceBitmap=ActivityPhotoEditor.editedBitmap;
        framedBitmap=ActivityPhotoEditor.editedBitmap;

        // The preview starts with the unframed picture until a thumbnail is chosen.
        photoView.setImageBitmap(sourceBitmap);

        // All three typefaces load the same asset file. Only headerTypeface is applied in this
        // class, to the header text.
        gothamTypeface = Typeface.createFromAsset(getAssets(),
                "GOTHAM-BOOK.OTF");
        gothamTypefaceAlt = Typeface.createFromAsset(getAssets(),
                "GOTHAM-BOOK.OTF");

        Typeface headerTypeface = Typeface.createFromAsset(this.getAssets(),
                "GOTHAM-BOOK.OTF");
        headerText.setTypeface(headerTypeface);
        // Back leaves without touching ActivityPhotoEditor.editedBitmap, discarding any frame that
        // was previewed.
        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        // Every thumbnail listener follows this same three-step pattern, differing only in the
        // drawable it decodes. The frame is decoded again on every click and composited over
        // sourceBitmap rather than framedBitmap, so choosing a second frame replaces the first
        // instead of stacking on top of it.
        frameThumb1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.sf1);

                // overlayBitmaps returns a new bitmap, so sourceBitmap is left untouched and can
                // be reused for the next choice.
                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);


                // Only the preview changes here; the result reaches the editor only if done is
                // pressed afterwards.
                photoView.setImageBitmap(framedBitmap);
            }
        });
        // Same decode, overlay and display sequence as the first thumbnail, using a different
        // frame drawable.
        frameThumb2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.frame2);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.frame3);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.frame4);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The drawable name here does not follow the pattern of its neighbours; the
                // listener decides which resource is used, so keep this pairing when reordering
                // thumbnails.
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.v5);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.frame6);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.frame7);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.frame8);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From this thumbnail onward the drawable names match the thumbnail numbers, but
                // each is still listed explicitly in its own listener.
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f9);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f10);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f11);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f12);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f13);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f14);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f15);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f16);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f17);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f18);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f19);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f20);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f21);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f22);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f23);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f24);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f25);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f26);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb27.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f27);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb28.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f28);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        frameThumb29.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f29);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });
        // The last thumbnail; adding a frame means binding a new view id and adding another
        // listener in this same form.
        frameThumb30.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bitmap framedPartOfBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.f30);

                framedBitmap=overlayBitmaps(sourceBitmap,framedPartOfBitmap);

                photoView.setImageBitmap(framedBitmap);
            }
        });

        // Done publishes whichever composite was shown last. Because framedBitmap starts equal to
        // sourceBitmap, this is also correct when no thumbnail was tapped.
        doneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor reads the shared static field, so the result must be stored there
                // before this screen closes.
                ActivityPhotoEditor.editedBitmap=framedBitmap;
                finish();
            }
        });
    }


    /**
     * Composites topImage over bottomImage into a fresh ARGB_8888 bitmap the size of bottomImage.
     * Both layers are stretched to those same bounds, so a frame whose size differs from the photo
     * is scaled to fit. For example, a 600×800 frame over a 1080×1440 photo is drawn at 1080×1440,
     * a factor of 1.8 on each axis. Neither input bitmap is modified.
     */
    private Bitmap overlayBitmaps(Bitmap bottomImage,Bitmap topImage){
        // ARGB_8888 keeps an alpha channel, so transparent areas of the frame let the photo
        // underneath show through in the result.
        Bitmap overlayBitmap=Bitmap.createBitmap(bottomImage.getWidth(),bottomImage.getHeight(), Bitmap.Config.ARGB_8888);
        Drawable[] layers = new Drawable[2];
        // LayerDrawable draws its array in index order, so index 0 is painted first and ends up
        // underneath; swapping these two would hide the photo behind the frame.
        layers[0] = new BitmapDrawable(bottomImage);
        layers[1] = new BitmapDrawable(topImage);

        LayerDrawable layerDrawable = new LayerDrawable(layers);

        Canvas canvas=new Canvas(overlayBitmap);

        // The canvas matches bottomImage's size, so these bounds make both layers fill the whole
        // output bitmap regardless of their own sizes.
        layerDrawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        // Drawing happens right away into overlayBitmap through the canvas; the drawables and the
        // canvas are not kept after this method returns.
        layerDrawable.draw(canvas);

        return overlayBitmap;
    }


    /**
     * Only delegates to the superclass; nothing is paused or saved here.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only delegates to the superclass. The bitmaps are not recycled here, and framedBitmap is not
     * written to a Bundle, so after the activity is recreated onCreate reads the shared static
     * field again and any unconfirmed frame choice is lost.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only delegates to the superclass; the preview is not refreshed when the activity resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
