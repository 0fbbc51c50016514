/*
 * Frames the shared edited bitmap from ActivityPhotoEditor with a solid border and previews it.
 * The seek bar sets the width in pixels per side (0 to 100), and the color picker sets the color.
 * Each change redraws the frame from the untouched source bitmap, so borders never pile up. Done
 * writes the framed bitmap back to the shared static field and closes; back closes without
 * writing.
 */
package com.elrodor.babypicsfree.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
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

import unnamed.ColorPickerDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Adds a colored border of adjustable width around the edited photo.
 */
public class ActivityBorder extends AppCompatActivity {
    RelativeLayout header, contentLayout, footer, colorButton, doneButton;

    ImageView imageView;
    TextView headerText;
    /**
     * source stays the bitmap read at start, while result is replaced by a fresh framed copy on
     * every change.
     */
    Bitmap result, source;
    /**
     * Opaque ARGB starting color; the picker opens on whatever color is current at the time.
     */
    int borderColor = 0xFFB7B3B3;
    /**
     * Pixels added on each side; also the seek bar's starting position.
     */
    int borderWidth = 5;


    Animation bottomUpAnim, bottomDownAnim;
    SeekBar seekBar;
    private Typeface typefaceBook, typefaceBookAlt;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.borber_activity);

        header = (RelativeLayout) findViewById(R.id.header);
        contentLayout = (RelativeLayout) findViewById(R.id.rel);
        footer = (RelativeLayout) findViewById(R.id.footer);
        footer.setVisibility(View.INVISIBLE);
        imageView = (ImageView) findViewById(R.id.image);
        doneButton = (RelativeLayout) findViewById(R.id.done);
        colorButton = (RelativeLayout) findViewById(R.id.color_button);
        seekBar = (SeekBar) findViewById(R.id.seek);
        headerText = (TextView) findViewById(R.id.headertext);


        bottomUpAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_up);
        bottomDownAnim = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.bottom_down);

        footer.setVisibility(View.VISIBLE);
        footer.startAnimation(bottomUpAnim);
        source = ActivityPhotoEditor.editedBitmap;
        result = ActivityPhotoEditor.editedBitmap;
        // The first preview uses the default 5 px grey border before the user touches anything.
        result = addBorder(source, borderWidth, borderColor);
        imageView.setImageBitmap(result);
        seekBar.setMax(100);
        // The change listener is attached further down, so this only moves the thumb and redraws
        // nothing.
        seekBar.setProgress(borderWidth);


        typefaceBook = Typeface
                .createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");
        typefaceBookAlt = Typeface.createFromAsset(getAssets(),
                "GOTHAM-BOOK.OTF");
        Typeface typeface = Typeface.createFromAsset(getAssets(),
                "GOTHAM-BOOK.OTF");


        headerText.setTypeface(typeface);


        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the current color; a pick redraws from source with the current width,
                // while cancel changes nothing.
                new ColorPickerDialog(ActivityBorder.this, borderColor, new ColorPickerDialog.OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(ColorPickerDialog dialog, int color) {
                        borderColor = color;
                        result = addBorder(source, borderWidth, borderColor);
                        imageView.setImageBitmap(result);
                    }

                    @Override
                    public void onCancel(ColorPickerDialog dialog) {

                    }
                }).show();
            }
        });

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                // Progress is used directly as the width; at 0 the output matches the source size
                // and the color shows only through transparent source pixels.
                borderWidth = progresValue;

                result = addBorder(source, borderWidth, borderColor);
                imageView.setImageBitmap(result);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only here does the framed image replace the shared bitmap; leaving by back keeps
                // the earlier one.
                ActivityPhotoEditor.editedBitmap = result;
                finish();
            }
        });

    }

    /**
     * Builds a new bitmap larger by twice the width in each direction, fills it with the color,
     * then draws the source inset by the width. Example: a 400x300 source with width 5 gives
     * 410x310 with the photo at (5,5), leaving a 5 px band on all four sides. The output uses the
     * source's pixel config.
     */
    private Bitmap addBorder(Bitmap resource, int borderWidth, int borderColor) {

        final int width = resource.getWidth();
        final int height = resource.getHeight();

        final int newWidth = width + (borderWidth * 2);
        final int newHeight = height + (borderWidth * 2);

        Bitmap output = Bitmap.createBitmap(newWidth, newHeight,
                resource.getConfig());
        final Canvas canvas = new Canvas(output);
        // The fill must come before the source is drawn; the other way round, the color would
        // cover the photo.
        canvas.drawColor(borderColor);
        canvas.drawBitmap(resource, borderWidth, borderWidth, null);

        return output;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


}
