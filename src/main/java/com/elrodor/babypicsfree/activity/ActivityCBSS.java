/*
 * Tunes contrast, brightness, saturation and sharpness of the shared edited bitmap with GPUImage
 * filters, one live filter at a time. Each seek bar drives a FilterAdjuster on its own filter
 * type. Touching a bar other than the last one released first captures the rendered image and
 * loads it into a new GPUImageView, which bakes in the earlier adjustment, and puts the other bars
 * back to 50. Done captures the live view into ActivityPhotoEditor.editedBitmap and closes; back
 * closes without writing.
 */
package com.elrodor.babypicsfree.activity;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrodor.babypicsfree.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Contrast, brightness, Saturation and Sharpness Activity
 */
public class ActivityCBSS extends AppCompatActivity {
    /**
     * contentLayout is the container whose children are swapped out on every bake-in.
     */
    RelativeLayout contentLayout, doneButton;

    ImageView imageView;
    TextView headerText, contrastText, brightnessText, saturationText, sharpenText;
    /**
     * Starting image read from the shared field; it also sits, hidden, in imageView.
     */
    Bitmap bitmap;

    // When set, touching that seek bar first bakes the current result into a fresh view
    boolean contrastPending = true, brightnessPending = true, saturationPending = true, sharpenPending = true;
    /**
     * The filter on the live view; applyFilter compares its class to decide whether to swap.
     */
    private GPUImageFilter filter;

    SeekBar contrastSeek, brightnessSeek, saturationSeek, sharpenSeek;
    /**
     * Null until the first bar is touched, so progress changes before that reach no filter.
     */
    private FilterToolsGPUImage.FilterAdjuster filterAdjuster;
    // TextView Font
    private Typeface typeface, typefaceAlt;
    /**
     * Replaced on every bake-in; the listeners read this field each time, so they always act on
     * the current view.
     */
    GPUImageView gpuImageView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.cbss_activity);

        gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
        contentLayout = (RelativeLayout) findViewById(R.id.rel);
        contrastSeek = (SeekBar) findViewById(R.id.coseek);
        brightnessSeek = (SeekBar) findViewById(R.id.brseek);
        saturationSeek = (SeekBar) findViewById(R.id.saseek);
        sharpenSeek = (SeekBar) findViewById(R.id.shseek);
        doneButton = (RelativeLayout) findViewById(R.id.done);
        imageView = (ImageView) findViewById(R.id.image1);
        // The listeners are attached further down, so these starting positions reach no adjuster.
        contrastSeek.setProgress(50);
        brightnessSeek.setProgress(50);
        saturationSeek.setProgress(50);
        sharpenSeek.setProgress(50);
        headerText = (TextView) findViewById(R.id.headertext);
        contrastText = (TextView) findViewById(R.id.cotext);
        brightnessText = (TextView) findViewById(R.id.brtext);
        saturationText = (TextView) findViewById(R.id.satext);
        sharpenText = (TextView) findViewById(R.id.shtext);


        this.typeface = Typeface
                .createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");
        typefaceAlt = Typeface.createFromAsset(getAssets(),
                "GOTHAM-BOOK.OTF");
        Typeface headerTypeface = Typeface.createFromAsset(getAssets(),
                "GOTHAM-BOOK.OTF");


        headerText.setTypeface(headerTypeface);
        contrastText.setTypeface(this.typeface, Typeface.BOLD);
        brightnessText.setTypeface(this.typeface, Typeface.BOLD);
        saturationText.setTypeface(this.typeface, Typeface.BOLD);
        sharpenText.setTypeface(this.typeface, Typeface.BOLD);


        bitmap = ActivityPhotoEditor.editedBitmap;
        // The ratio is width over height, so an 800x600 image gives about 1.33 and the view keeps
        // the image's shape.
        gpuImageView.setRatio((float) bitmap.getWidth()
                / bitmap.getHeight());
        gpuImageView.setImage(bitmap);

        imageView.setImageBitmap(bitmap);
        // Kept invisible; the GPU view is the visible preview.
        imageView.setVisibility(View.INVISIBLE);


        findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The four listeners mirror each other and differ only in filter type and in which pending
        // flag is cleared on release.
        contrastSeek
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    // Records contrast as the last bar released: touching it again keeps adjusting
                    // the same filter, while touching any other bar triggers a bake-in first.
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        contrastPending = false;
                        brightnessPending = true;
                        saturationPending = true;
                        sharpenPending = true;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        // Bake-in: capture what the current view renders, with every adjustment so
                        // far, and start a fresh view on that bitmap that has no filter of its own
                        // yet.
                        if (contrastPending) {
                            Bitmap b = null;
                            try {
                                // Returns the view's current rendered output, live filter
                                // included, as a new bitmap.
                                b = gpuImageView.capture();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            // The old view goes out with everything else in contentLayout and the
                            // new one is added, so the preview now shows the captured image.
                            contentLayout.removeAllViews();
                            gpuImageView = new GPUImageView(
                                    getApplicationContext());
                            gpuImageView.setRatio((float) b.getWidth()
                                    / b.getHeight());
                            gpuImageView.setImage(b);
                            gpuImageView.requestRender();

                            contentLayout.addView(gpuImageView);
                            // Runs before applyFilter: the setProgress calls inside fire the other
                            // bars' listeners while filterAdjuster still wraps the previous
                            // filter, not one on the new view.
                            resetOtherBars(seekBar);
                        }
                        // On a repeat touch of the same bar the class matches and the existing
                        // filter keeps its setting; otherwise a new contrast filter and adjuster
                        // are attached to the live view.
                        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityCBSS.this, FilterToolsGPUImage.FilterType.CONTRAST));
                        gpuImageView.requestRender();
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progressValue, boolean fromUser) {
                        // Reached both by user drags and by the programmatic setProgress in
                        // resetOtherBars; either way the value goes to whichever adjuster is
                        // current, not necessarily this bar's filter.
                        if (ActivityCBSS.this.filterAdjuster != null)
                            ActivityCBSS.this.filterAdjuster.adjust(progressValue);

                        // Redraws so each step of the drag shows at once.
                        gpuImageView.requestRender();

                    }
                });

        // Same bake-in, pending-flag and adjust pattern as contrast, with the brightness filter.
        brightnessSeek
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                        contrastPending = true;
                        brightnessPending = false;
                        saturationPending = true;
                        sharpenPending = true;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (brightnessPending) {
                            Bitmap b = null;
                            try {
                                b = gpuImageView.capture();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            contentLayout.removeAllViews();
                            gpuImageView = new GPUImageView(
                                    getApplicationContext());
                            gpuImageView.setRatio((float) b.getWidth()
                                    / b.getHeight());
                            gpuImageView.setImage(b);
                            gpuImageView.requestRender();

                            contentLayout.addView(gpuImageView);
                            resetOtherBars(seekBar);
                        }


                        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityCBSS.this, FilterToolsGPUImage.FilterType.BRIGHTNESS));

                        gpuImageView.requestRender();
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progressValue, boolean fromUser) {
                        if (ActivityCBSS.this.filterAdjuster != null)
                            ActivityCBSS.this.filterAdjuster.adjust(progressValue);

                        gpuImageView.requestRender();

                    }
                });


        // Same pattern as contrast, with the saturation filter.
        saturationSeek
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                        contrastPending = true;
                        brightnessPending = true;
                        saturationPending = false;
                        sharpenPending = true;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (saturationPending) {
                            Bitmap b = null;
                            try {
                                b = gpuImageView.capture();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            contentLayout.removeAllViews();
                            gpuImageView = new GPUImageView(
                                    getApplicationContext());
                            gpuImageView.setRatio((float) b.getWidth()
                                    / b.getHeight());
                            gpuImageView.setImage(b);
                            gpuImageView.requestRender();

                            contentLayout.addView(gpuImageView);
                            resetOtherBars(seekBar);
                        }
                        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityCBSS.this, FilterToolsGPUImage.FilterType.SATURATION));

                        gpuImageView.requestRender();
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progressValue, boolean fromUser) {
                        if (ActivityCBSS.this.filterAdjuster != null)
                            ActivityCBSS.this.filterAdjuster.adjust(progressValue);

                        gpuImageView.requestRender();

                    }
                });
        // Same pattern as contrast, with the sharpen filter.
        sharpenSeek
                .setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                        contrastPending = true;
                        brightnessPending = true;
                        saturationPending = true;
                        sharpenPending = false;
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                        if (sharpenPending) {
                            Bitmap b = null;
                            try {
                                b = gpuImageView.capture();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            contentLayout.removeAllViews();
                            gpuImageView = new GPUImageView(
                                    getApplicationContext());
                            gpuImageView.setRatio((float) b.getWidth()
                                    / b.getHeight());
                            gpuImageView.setImage(b);
                            gpuImageView.requestRender();

                            contentLayout.addView(gpuImageView);
                            resetOtherBars(seekBar);
                        }
                        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityCBSS.this, FilterToolsGPUImage.FilterType.SHARPEN));

                        gpuImageView.requestRender();
                    }

                    @Override
                    public void onProgressChanged(SeekBar seekBar,
                                                  int progressValue, boolean fromUser) {
                        if (ActivityCBSS.this.filterAdjuster != null)
                            ActivityCBSS.this.filterAdjuster.adjust(progressValue);

                        gpuImageView.requestRender();

                    }
                });
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The capture holds every baked-in step plus the live filter's current
                    // setting; if it is interrupted, the shared bitmap is left as it was and the
                    // screen stays open.
                    ActivityPhotoEditor.editedBitmap = gpuImageView.capture();
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Puts every bar but the touched one back to neutral after a bake-in: their adjustments are
     * now part of the image, so a later touch on one of them does not apply it again.
     */
    private void resetOtherBars(SeekBar touched) {
        // A fixed list of all four bars; the touched one is matched by reference.
        for (SeekBar bar : new SeekBar[]{contrastSeek, brightnessSeek, saturationSeek, sharpenSeek}) {
            if (bar != touched) {
                // Only bars not already at 50 fire onProgressChanged here, because setProgress to
                // the current value reports no change.
                bar.setProgress(50);
            }
        }
    }

    /**
     * Swaps in the given filter only when none is set yet or its class differs, then builds a new
     * adjuster for it. When a filter is already set, a null argument or one of the same class
     * keeps the present filter and adjuster. Example: contrast then brightness replaces both;
     * contrast then contrast keeps the first instance and its setting.
     */
    private void applyFilter(GPUImageFilter filter) {
        if (this.filter == null || (filter != null && !this.filter.getClass().equals(filter.getClass()))) {
            this.filter = filter;
            gpuImageView.setFilter(this.filter);
            filterAdjuster = new FilterToolsGPUImage.FilterAdjuster(this.filter);

        }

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
