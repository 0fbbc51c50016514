/*
 * Lets the user preview GPU filters on the bitmap that the photo editor passes in through the
 * static field ActivityPhotoEditor.editedBitmap, and writes the filtered result back to that same
 * field when done is tapped. onCreate loads the bitmap into a GPUImageView, wires twenty-five
 * thumbnail buttons that each build a filter through FilterToolsGPUImage and send it to
 * applyFilter, and starts FilterThumbnailTask. The task renders every filter onto one 200 by 200
 * scaled copy with a separate GPUImage, frames each result with addBorder, and sets the results as
 * button backgrounds on the main thread. applyFilter keeps the current filter and its
 * FilterAdjuster, and the seek bar drives that adjuster. The ad view is paused, resumed and
 * destroyed along with the activity.
 */
package com.elrodor.babypicsfree.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Build;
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

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elrodor.babypicsfree.R;

import jp.co.cyberagent.android.gpuimage.GPUImageView;

import androidx.appcompat.app.AppCompatActivity;
import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class ActivityEffects extends AppCompatActivity {
  /**
   * On-screen renderer for the full-size source. Both applyFilter and the seek bar only change its
   * filter state and then call requestRender, and the done button reads the final image back from
   * it with capture().
   */
  GPUImageView gpuImageView;

  /**
   * Drives the strength of the active filter through filterAdjuster. applyFilter hides it when the
   * chosen filter cannot be adjusted and resets it to the midpoint of 50 on every filter change.
   */
  SeekBar filterSeekBar;
  /* filter tools */
  private GPUImageFilter currentFilter;
  /**
   * Stays null until the first call to applyFilter, which is why the seek bar listener checks for
   * null before calling adjust. It is rebuilt each time the filter class changes, so it always
   * wraps currentFilter.
   */
  private FilterToolsGPUImage.FilterAdjuster filterAdjuster;

  /**
   * The header, content and done references are looked up once in onCreate. Only the footer's
   * visibility and animation are changed afterwards.
   */
  RelativeLayout headerLayout, contentLayout, footerLayout, doneButton;
  /**
   * Both fields are loaded from the same asset as the header font, but in this class only the
   * local header typeface is applied to a view.
   */
  Typeface gothamTypeface, gothamTypefaceAlt;
  TextView headerTextView;
  /* image tools */
  Bitmap sourceBitmap;
  /* thumbnails tools */
  ImageView previewImage, sepiaButton, hueButton, pixelationButton, grayscaleButton, gammaButton, posterizeButton, embossButton, highlightShadowButton, rgbButton, monochromeButton, whiteBalanceButton, vignetteButton, toneCurveButton, lookupAmatorkaButton, gaussianBlurButton, dilationButton, kuwaharaButton, rgbDilationButton, toonButton, bulgeDistortionButton, exposureButton, swirlButton, falseColorButton, colorBalanceButton, levelsFilterMinButton;

  /* animation tools */
  Animation bottomUpAnimation, bottomDownAnimation;
  /**
   * Assigned near the end of onCreate, so the lifecycle callbacks below check it for null before
   * using it.
   */
  AdView adView;
  /**
   * GPUImage used only off screen by FilterThumbnailTask to render thumbnails. It is separate from
   * gpuImageView, so building thumbnails never changes the filter the user sees.
   */
  GPUImage filterProcessor;

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    // Window features have to be requested before setContentView, which is why the no-title and
    // fullscreen calls come before the layout is inflated.
    super.onCreate(savedInstanceState);
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    setContentView(R.layout.effects_activity);

    headerLayout = (RelativeLayout) findViewById(R.id.header);

    contentLayout = (RelativeLayout) findViewById(R.id.rel);

    footerLayout = (RelativeLayout) findViewById(R.id.footer);
    // The footer starts hidden and is made visible again just before its slide-up animation
    // starts, so it never appears before the animation begins.
    footerLayout.setVisibility(View.INVISIBLE);

    gpuImageView = (GPUImageView) findViewById(R.id.gpuimage);
    doneButton = (RelativeLayout) findViewById(R.id.done);
    filterSeekBar = (SeekBar) findViewById(R.id.seek);
    // 50 is the same neutral midpoint that applyFilter restores, so the slider shows the same
    // position before and after the first filter is chosen.
    filterSeekBar.setProgress(50);

    /* header */
    headerTextView = (TextView) findViewById(R.id.headertext);
    /* footer */
    previewImage = (ImageView) findViewById(R.id.image1);
    sepiaButton = (ImageView) findViewById(R.id.e1);
    hueButton = (ImageView) findViewById(R.id.e2);
    pixelationButton = (ImageView) findViewById(R.id.e3);
    grayscaleButton = (ImageView) findViewById(R.id.e4);
    gammaButton = (ImageView) findViewById(R.id.e5);
    posterizeButton = (ImageView) findViewById(R.id.e6);
    embossButton = (ImageView) findViewById(R.id.e7);
    highlightShadowButton = (ImageView) findViewById(R.id.e8);
    rgbButton = (ImageView) findViewById(R.id.e9);
    monochromeButton = (ImageView) findViewById(R.id.e10);
    whiteBalanceButton = (ImageView) findViewById(R.id.e11);
    vignetteButton = (ImageView) findViewById(R.id.e12);
    toneCurveButton = (ImageView) findViewById(R.id.e13);
    lookupAmatorkaButton = (ImageView) findViewById(R.id.e14);
    gaussianBlurButton = (ImageView) findViewById(R.id.e15);
    dilationButton = (ImageView) findViewById(R.id.e16);
    kuwaharaButton = (ImageView) findViewById(R.id.e17);
    rgbDilationButton = (ImageView) findViewById(R.id.e18);
    toonButton = (ImageView) findViewById(R.id.e19);
    bulgeDistortionButton = (ImageView) findViewById(R.id.e20);
    exposureButton = (ImageView) findViewById(R.id.e21);
    swirlButton = (ImageView) findViewById(R.id.e22);
    falseColorButton = (ImageView) findViewById(R.id.e23);
    colorBalanceButton = (ImageView) findViewById(R.id.e24);
    levelsFilterMinButton = (ImageView) findViewById(R.id.e25);

    /* animations */
    bottomUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_up);
    bottomDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_down);

    // The footer is shown and animated only after both animations are loaded, because
    // startAnimation needs the loaded bottomUpAnimation.
    footerLayout.setVisibility(View.VISIBLE);
    footerLayout.startAnimation(bottomUpAnimation);

    // This is a shared static handoff: the bitmap is read here and replaced by the done button. If
    // the field were null, the ratio call below would throw before anything is drawn.
    sourceBitmap = ActivityPhotoEditor.editedBitmap;

    // The float cast keeps the fractional part of the aspect ratio. For example, 1200 by 800 gives
    // 1.5, but integer division would give 1 and draw a square view.
    gpuImageView.setRatio((float) sourceBitmap.getWidth() / sourceBitmap.getHeight());
    gpuImageView.setImage(sourceBitmap);

    previewImage.setImageBitmap(sourceBitmap);
    // The preview image receives the source bitmap but is hidden straight away, so only
    // gpuImageView shows the photo.
    previewImage.setVisibility(View.INVISIBLE);

    gothamTypeface = Typeface.createFromAsset(this.getAssets(), "GOTHAM-BOOK.OTF");
    gothamTypefaceAlt = Typeface.createFromAsset(this.getAssets(), "GOTHAM-BOOK.OTF");
    Typeface headFontType = Typeface.createFromAsset(this.getAssets(), "GOTHAM-BOOK.OTF");
    headerTextView.setTypeface(headFontType);

    // The task starts before any listener is attached. Buttons can be tapped while thumbnails are
    // still rendering, because the click path uses gpuImageView and not the task's GPUImage.
    FilterThumbnailTask ftt = new FilterThumbnailTask();
    ftt.execute();

    /*buttons*/
    findViewById(R.id.btn_bck).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Closes without touching ActivityPhotoEditor.editedBitmap, so the editor keeps the bitmap
        // it had before this screen opened.
        finish();
      }
    });

    // Every filter button follows the same pattern: a new filter of a fixed FilterType goes
    // through applyFilter, then a render is requested. A repeat tap on the same effect leaves the
    // current filter and slider value alone, because applyFilter ignores filters of the same
    // class.
    sepiaButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        // FilterToolsGPUImage builds a new filter instance on every tap. applyFilter compares only
        // the class, so the instance made on a repeat tap is thrown away.
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.SEPIA));
        gpuImageView.requestRender();
      }
    });

    hueButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.HUE));
        gpuImageView.requestRender();
      }
    });

    pixelationButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.PIXELATION));
        gpuImageView.requestRender();
      }
    });

    grayscaleButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.GRAYSCALE));
        gpuImageView.requestRender();
      }
    });

    gammaButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.GAMMA));
        gpuImageView.requestRender();
      }
    });

    posterizeButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.POSTERIZE));
        gpuImageView.requestRender();
      }
    });

    embossButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.EMBOSS));
        gpuImageView.requestRender();
      }
    });

    highlightShadowButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.HIGHLIGHT_SHADOW));
        gpuImageView.requestRender();
      }
    });

    rgbButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.RGB));
        gpuImageView.requestRender();
      }
    });

    monochromeButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.MONOCHROME));
        gpuImageView.requestRender();
      }
    });

    whiteBalanceButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.WHITE_BALANCE));
        gpuImageView.requestRender();
      }
    });

    vignetteButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.VIGNETTE));
        gpuImageView.requestRender();
      }
    });

    toneCurveButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.TONE_CURVE));
        gpuImageView.requestRender();
      }
    });

    lookupAmatorkaButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.LOOKUP_AMATORKA));
        gpuImageView.requestRender();
      }
    });

    gaussianBlurButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.GAUSSIAN_BLUR));
        gpuImageView.requestRender();
      }
    });

    dilationButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.DILATION));
        gpuImageView.requestRender();
      }
    });

    kuwaharaButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.KUWAHARA));
        gpuImageView.requestRender();
      }
    });

    rgbDilationButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.RGB_DILATION));
        gpuImageView.requestRender();
      }
    });

    toonButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.TOON));
        gpuImageView.requestRender();
      }
    });

    bulgeDistortionButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.BULGE_DISTORTION));
        gpuImageView.requestRender();
      }
    });

    exposureButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.EXPOSURE));
        gpuImageView.requestRender();
      }
    });

    swirlButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.SWIRL));
        gpuImageView.requestRender();
      }
    });

    falseColorButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.FALSE_COLOR));
        gpuImageView.requestRender();
      }
    });

    colorBalanceButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.COLOR_BALANCE));
        gpuImageView.requestRender();
      }
    });

    // This is the last of the twenty-five buttons. Its FilterType has to match the one used for
    // levelsFilterMinThumbnail in doInBackground, or the picture on the button will not match the
    // effect it applies.
    levelsFilterMinButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        applyFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.LEVELS_FILTER_MIN));
        gpuImageView.requestRender();
      }
    });

    // The two touch-tracking callbacks are deliberately empty. All the work happens in
    // onProgressChanged, which also fires when applyFilter calls setProgress in code.
    filterSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      @Override
      public void onStopTrackingTouch(final SeekBar seekBar) {
      }

      @Override
      public void onStartTrackingTouch(final SeekBar seekBar) {
      }

      @Override
      public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Before the first filter is chosen there is no adjuster, so moving the slider only
        // requests a render of the unfiltered image.
        if (filterAdjuster != null) {
          filterAdjuster.adjust(progress);
        }
        // A render is requested even when the adjuster is null, which costs one redraw of the
        // current image.
        gpuImageView.requestRender();
      }
    });

    doneButton.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View view) {
        // capture() blocks until gpuImageView has rendered and read back its current frame, so the
        // stored bitmap includes the active filter at its current slider strength.
        try {
          // The captured image replaces the shared bitmap before finish(), so the editor sees the
          // filtered result when this activity closes.
          ActivityPhotoEditor.editedBitmap = gpuImageView.capture();
          finish();
        } catch (InterruptedException e) {
          // If the capture is interrupted, finish() is skipped: the activity stays open and the
          // shared bitmap keeps its old value.
          e.printStackTrace();
        }
      }
    });

    adView = (AdView) findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().addTestDevice("").build();
    adView.loadAd(adRequest);
    // The ad view becomes visible only after an ad has actually loaded, so a failed load leaves
    // the view in whatever state the layout set.
    adView.setAdListener(new AdListener() {
      @Override public void onAdLoaded() {
        super.onAdLoaded();
        adView.setVisibility(View.VISIBLE);
      }
    });
  }

  @Override
  public void onPause() {
    // The ad is paused before the superclass call and resumed after the superclass call in
    // onResume, so it is never running while the activity is not in the foreground.
    if (adView != null) {
      adView.pause();
    }
    super.onPause();
  }

  @Override
  public void onDestroy() {
    // Destroying the ad view before the superclass call releases its resources while the activity
    // is still valid.
    if (adView != null) {
      adView.destroy();
    }
    super.onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    if (adView != null) {
      adView.resume();
    }
  }

  /**
   * Swaps in a filter only when none is set yet or the new filter has a different class. Choosing
   * sepia twice keeps the first sepia instance along with its adjusted strength, while choosing
   * hue after sepia replaces the filter and resets the strength.
   */
  private void applyFilter(final GPUImageFilter filter) {
    if (currentFilter == null || (filter != null && !currentFilter.getClass().equals(filter.getClass()))) {
      currentFilter = filter;
      gpuImageView.setFilter(currentFilter);
      // The new adjuster is assigned before setProgress below. setProgress can fire
      // onProgressChanged, and that callback must reach the new filter, not the old one.
      filterAdjuster = new FilterToolsGPUImage.FilterAdjuster(currentFilter);
      // GONE rather than INVISIBLE lets the layout reclaim the slider's space for filters that
      // have no adjustable parameter.
      filterSeekBar.setVisibility(filterAdjuster.canAdjust() ? View.VISIBLE : View.GONE);
      // SeekBar only reports changes when its value actually changes. If it was already at 50, no
      // callback fires, so the explicit adjust on the next line is what applies the default
      // strength.
      filterSeekBar.setProgress(50);
      // The adjuster maps the slider's progress onto the filter's own parameter range, so every
      // new filter starts at the midpoint strength.
      filterAdjuster.adjust(filterSeekBar.getProgress());
      // Needed because setFilter alone does not trigger a redraw here. The click handlers also
      // request a render afterwards, so the first redraw reflects the filter and strength set just
      // above.
      gpuImageView.requestRender();
    }
  }

  /* adds border to bitmap*/
  private Bitmap addBorder(Bitmap resource, int borderWidth, int borderColor) {
    // The output grows by the border on both sides: a 200 by 200 bitmap with a border of 3 becomes
    // 206 by 206. It keeps the same pixel config as the input.
    Bitmap canvasBitmap = Bitmap.createBitmap(resource.getWidth() + borderWidth * 2, resource.getHeight() + borderWidth * 2, resource.getConfig());
    Canvas canvas = new Canvas(canvasBitmap);
    // The whole canvas is filled with the border colour first, then the source is drawn on top at
    // offset (borderWidth, borderWidth). The border is whatever the source does not cover.
    canvas.drawColor(borderColor);
    canvas.drawBitmap(resource, borderWidth, borderWidth, null);
    return canvasBitmap;
  }

  /**
   * AsyncTask that builds one filtered thumbnail for each effect button. onPreExecute and
   * onPostExecute run on the main thread and doInBackground runs on a worker thread. As an inner
   * class it reads the activity's sourceBitmap, buttons and filterProcessor directly.
   */
  class FilterThumbnailTask extends AsyncTask<Void, Void, Void> {
    /**
     * One field per button. Each is set in onPreExecute, replaced in doInBackground, and handed to
     * the matching button in onPostExecute.
     */
    Bitmap sepiaThumbnail, hueThumbnail, pixelationThumbnail, grayscaleThumbnail, gammaThumbnail, posterizeThumbnail, embossThumbnail, highlightShadowThumbnail, rgbThumbnail, monochromeThumbnail, whiteBalanceThumbnail, vignetteThumbnail, toneCurveThumbnail, lookupAmatorkaThumbnail, gaussianBlurThumbnail, dilationThumbnail, kuwaharaThumbnail, rgbDilationThumbnail, toonThumbnail, bulgeDistortionThumbnail, exposureThumbnail, swirlThumbnail, falseColorThumbnail, colorBalanceThumbnail, levelsFilterMinThumbnail;

    @Override
    protected void onPreExecute() {
      super.onPreExecute();

      /* every thumbnail starts from the same scaled copy of the source */
      levelsFilterMinThumbnail = Bitmap.createScaledBitmap(sourceBitmap, 200, 200, false);
      // All twenty-five fields point at the same scaled bitmap object. Each background step
      // reassigns only its own field, so every later step still starts from this unfiltered 200 by
      // 200 input.
      colorBalanceThumbnail = levelsFilterMinThumbnail;
      falseColorThumbnail = levelsFilterMinThumbnail;
      swirlThumbnail = levelsFilterMinThumbnail;
      exposureThumbnail = levelsFilterMinThumbnail;
      bulgeDistortionThumbnail = levelsFilterMinThumbnail;
      toonThumbnail = levelsFilterMinThumbnail;
      rgbDilationThumbnail = levelsFilterMinThumbnail;
      kuwaharaThumbnail = levelsFilterMinThumbnail;
      dilationThumbnail = levelsFilterMinThumbnail;
      gaussianBlurThumbnail = levelsFilterMinThumbnail;
      lookupAmatorkaThumbnail = levelsFilterMinThumbnail;
      toneCurveThumbnail = levelsFilterMinThumbnail;
      vignetteThumbnail = levelsFilterMinThumbnail;
      whiteBalanceThumbnail = levelsFilterMinThumbnail;
      monochromeThumbnail = levelsFilterMinThumbnail;
      rgbThumbnail = levelsFilterMinThumbnail;
      highlightShadowThumbnail = levelsFilterMinThumbnail;
      embossThumbnail = levelsFilterMinThumbnail;
      posterizeThumbnail = levelsFilterMinThumbnail;
      gammaThumbnail = levelsFilterMinThumbnail;
      grayscaleThumbnail = levelsFilterMinThumbnail;
      pixelationThumbnail = levelsFilterMinThumbnail;
      hueThumbnail = levelsFilterMinThumbnail;
      sepiaThumbnail = levelsFilterMinThumbnail;

      // Created on the main thread before the background work starts, then reused for every
      // thumbnail by swapping its filter between renders.
      filterProcessor = new GPUImage(getApplicationContext());
    }

    @Override
    protected Void doInBackground(Void... voids) {
      /* 1. sepia*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.SEPIA));
      // The field holds the shared scaled copy on input and the rendered 200 by 200 result on
      // output.
      sepiaThumbnail = filterProcessor.getBitmapWithFilterApplied(sepiaThumbnail);
      // Framing adds 3 pixels per side, so every finished thumbnail is 206 by 206 with a white
      // border.
      sepiaThumbnail = addBorder(sepiaThumbnail, 3, Color.WHITE);

      /* 2. hue*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.HUE));
      hueThumbnail = filterProcessor.getBitmapWithFilterApplied(hueThumbnail);
      hueThumbnail = addBorder(hueThumbnail, 3, Color.WHITE);

      /* 3. pixelation*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.PIXELATION));
      pixelationThumbnail = filterProcessor.getBitmapWithFilterApplied(pixelationThumbnail);
      pixelationThumbnail = addBorder(pixelationThumbnail, 3, Color.WHITE);

      /* 4. grayscale*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.GRAYSCALE));
      grayscaleThumbnail = filterProcessor.getBitmapWithFilterApplied(grayscaleThumbnail);
      grayscaleThumbnail = addBorder(grayscaleThumbnail, 3, Color.WHITE);

      /* 5. gamma*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.GAMMA));
      gammaThumbnail = filterProcessor.getBitmapWithFilterApplied(gammaThumbnail);
      gammaThumbnail = addBorder(gammaThumbnail, 3, Color.WHITE);

      /* 6. posterize*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.POSTERIZE));
      posterizeThumbnail = filterProcessor.getBitmapWithFilterApplied(posterizeThumbnail);
      posterizeThumbnail = addBorder(posterizeThumbnail, 3, Color.WHITE);

      /* 7. emboss*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.EMBOSS));
      embossThumbnail = filterProcessor.getBitmapWithFilterApplied(embossThumbnail);
      embossThumbnail = addBorder(embossThumbnail, 3, Color.WHITE);

      /* 8. highlight_shadow*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.HIGHLIGHT_SHADOW));
      highlightShadowThumbnail = filterProcessor.getBitmapWithFilterApplied(highlightShadowThumbnail);
      highlightShadowThumbnail = addBorder(highlightShadowThumbnail, 3, Color.WHITE);

      /* 9. rgb*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.RGB));
      rgbThumbnail = filterProcessor.getBitmapWithFilterApplied(rgbThumbnail);
      rgbThumbnail = addBorder(rgbThumbnail, 3, Color.WHITE);

      /* 10. monochrome*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.MONOCHROME));
      monochromeThumbnail = filterProcessor.getBitmapWithFilterApplied(monochromeThumbnail);
      monochromeThumbnail = addBorder(monochromeThumbnail, 3, Color.WHITE);

      /* 11. white_balance*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.WHITE_BALANCE));
      whiteBalanceThumbnail = filterProcessor.getBitmapWithFilterApplied(whiteBalanceThumbnail);
      whiteBalanceThumbnail = addBorder(whiteBalanceThumbnail, 3, Color.WHITE);

      /* 12. vignette*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.VIGNETTE));
      vignetteThumbnail = filterProcessor.getBitmapWithFilterApplied(vignetteThumbnail);
      vignetteThumbnail = addBorder(vignetteThumbnail, 3, Color.WHITE);

      /* 13. tone_curve*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.TONE_CURVE));
      toneCurveThumbnail = filterProcessor.getBitmapWithFilterApplied(toneCurveThumbnail);
      toneCurveThumbnail = addBorder(toneCurveThumbnail, 3, Color.WHITE);

      /* 14. lookup_amatorka*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.LOOKUP_AMATORKA));
      lookupAmatorkaThumbnail = filterProcessor.getBitmapWithFilterApplied(lookupAmatorkaThumbnail);
      lookupAmatorkaThumbnail = addBorder(lookupAmatorkaThumbnail, 3, Color.WHITE);

      /* 15. gaussian_blur*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.GAUSSIAN_BLUR));
      gaussianBlurThumbnail = filterProcessor.getBitmapWithFilterApplied(gaussianBlurThumbnail);
      gaussianBlurThumbnail = addBorder(gaussianBlurThumbnail, 3, Color.WHITE);

      /* 16. dilation*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.DILATION));
      dilationThumbnail = filterProcessor.getBitmapWithFilterApplied(dilationThumbnail);
      dilationThumbnail = addBorder(dilationThumbnail, 3, Color.WHITE);

      /* 17. kuwahara*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.KUWAHARA));
      kuwaharaThumbnail = filterProcessor.getBitmapWithFilterApplied(kuwaharaThumbnail);
      kuwaharaThumbnail = addBorder(kuwaharaThumbnail, 3, Color.WHITE);

      /* 18. rgb_dilation*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.RGB_DILATION));
      rgbDilationThumbnail = filterProcessor.getBitmapWithFilterApplied(rgbDilationThumbnail);
      rgbDilationThumbnail = addBorder(rgbDilationThumbnail, 3, Color.WHITE);

      /* 19. toon*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.TOON));
      toonThumbnail = filterProcessor.getBitmapWithFilterApplied(toonThumbnail);
      toonThumbnail = addBorder(toonThumbnail, 3, Color.WHITE);

      /* 20. bulge_distortion*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.BULGE_DISTORTION));
      bulgeDistortionThumbnail = filterProcessor.getBitmapWithFilterApplied(bulgeDistortionThumbnail);
      bulgeDistortionThumbnail = addBorder(bulgeDistortionThumbnail, 3, Color.WHITE);

      /* 21. exposure*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.EXPOSURE));
      exposureThumbnail = filterProcessor.getBitmapWithFilterApplied(exposureThumbnail);
      exposureThumbnail = addBorder(exposureThumbnail, 3, Color.WHITE);

      /* 22. swirl*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.SWIRL));
      swirlThumbnail = filterProcessor.getBitmapWithFilterApplied(swirlThumbnail);
      swirlThumbnail = addBorder(swirlThumbnail, 3, Color.WHITE);

      /* 23. false_color*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.FALSE_COLOR));
      falseColorThumbnail = filterProcessor.getBitmapWithFilterApplied(falseColorThumbnail);
      falseColorThumbnail = addBorder(falseColorThumbnail, 3, Color.WHITE);

      /* 24. color_balance*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.COLOR_BALANCE));
      colorBalanceThumbnail = filterProcessor.getBitmapWithFilterApplied(colorBalanceThumbnail);
      colorBalanceThumbnail = addBorder(colorBalanceThumbnail, 3, Color.WHITE);

      /* 25. levels_filter_min*/
      filterProcessor.setFilter(FilterToolsGPUImage.createFilterForType(ActivityEffects.this, FilterToolsGPUImage.FilterType.LEVELS_FILTER_MIN));
      levelsFilterMinThumbnail = filterProcessor.getBitmapWithFilterApplied(levelsFilterMinThumbnail);
      levelsFilterMinThumbnail = addBorder(levelsFilterMinThumbnail, 3, Color.WHITE);

      // There is no result value. The thumbnails travel to onPostExecute through the task's fields
      // instead.
      return null;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onPostExecute(Void aVoid) {
      super.onPostExecute(aVoid);
      // View.setBackground exists only from Jelly Bean onward, so older devices take the
      // deprecated setBackgroundDrawable path. Both branches set the same bitmaps on the same
      // buttons.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
        // Each thumbnail becomes the button's background, not its image source, so the framed
        // bitmap is stretched to the button's bounds.
        sepiaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), sepiaThumbnail));
        hueButton.setBackgroundDrawable(new BitmapDrawable(getResources(), hueThumbnail));
        pixelationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), pixelationThumbnail));
        grayscaleButton.setBackgroundDrawable(new BitmapDrawable(getResources(), grayscaleThumbnail));
        gammaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), gammaThumbnail));
        posterizeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), posterizeThumbnail));
        embossButton.setBackgroundDrawable(new BitmapDrawable(getResources(), embossThumbnail));
        highlightShadowButton.setBackgroundDrawable(new BitmapDrawable(getResources(), highlightShadowThumbnail));
        rgbButton.setBackgroundDrawable(new BitmapDrawable(getResources(), rgbThumbnail));
        monochromeButton.setBackgroundDrawable(new BitmapDrawable(getResources(), monochromeThumbnail));
        whiteBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), whiteBalanceThumbnail));
        vignetteButton.setBackgroundDrawable(new BitmapDrawable(getResources(), vignetteThumbnail));
        toneCurveButton.setBackgroundDrawable(new BitmapDrawable(getResources(), toneCurveThumbnail));
        lookupAmatorkaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), lookupAmatorkaThumbnail));
        gaussianBlurButton.setBackgroundDrawable(new BitmapDrawable(getResources(), gaussianBlurThumbnail));
        dilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), dilationThumbnail));
        kuwaharaButton.setBackgroundDrawable(new BitmapDrawable(getResources(), kuwaharaThumbnail));
        rgbDilationButton.setBackgroundDrawable(new BitmapDrawable(getResources(), rgbDilationThumbnail));
        toonButton.setBackgroundDrawable(new BitmapDrawable(getResources(), toonThumbnail));
        bulgeDistortionButton.setBackgroundDrawable(new BitmapDrawable(getResources(), bulgeDistortionThumbnail));
        exposureButton.setBackgroundDrawable(new BitmapDrawable(getResources(), exposureThumbnail));
        swirlButton.setBackgroundDrawable(new BitmapDrawable(getResources(), swirlThumbnail));
        falseColorButton.setBackgroundDrawable(new BitmapDrawable(getResources(), falseColorThumbnail));
        colorBalanceButton.setBackgroundDrawable(new BitmapDrawable(getResources(), colorBalanceThumbnail));
        levelsFilterMinButton.setBackgroundDrawable(new BitmapDrawable(getResources(), levelsFilterMinThumbnail));
      } else {
        // Passing getResources() lets each BitmapDrawable use the display density, which keeps the
        // 206-pixel thumbnails sized the same way on both branches.
        sepiaButton.setBackground(new BitmapDrawable(getResources(), sepiaThumbnail));
        hueButton.setBackground(new BitmapDrawable(getResources(), hueThumbnail));
        pixelationButton.setBackground(new BitmapDrawable(getResources(), pixelationThumbnail));
        grayscaleButton.setBackground(new BitmapDrawable(getResources(), grayscaleThumbnail));
        gammaButton.setBackground(new BitmapDrawable(getResources(), gammaThumbnail));
        posterizeButton.setBackground(new BitmapDrawable(getResources(), posterizeThumbnail));
        embossButton.setBackground(new BitmapDrawable(getResources(), embossThumbnail));
        highlightShadowButton.setBackground(new BitmapDrawable(getResources(), highlightShadowThumbnail));
        rgbButton.setBackground(new BitmapDrawable(getResources(), rgbThumbnail));
        monochromeButton.setBackground(new BitmapDrawable(getResources(), monochromeThumbnail));
        whiteBalanceButton.setBackground(new BitmapDrawable(getResources(), whiteBalanceThumbnail));
        vignetteButton.setBackground(new BitmapDrawable(getResources(), vignetteThumbnail));
        toneCurveButton.setBackground(new BitmapDrawable(getResources(), toneCurveThumbnail));
        lookupAmatorkaButton.setBackground(new BitmapDrawable(getResources(), lookupAmatorkaThumbnail));
        gaussianBlurButton.setBackground(new BitmapDrawable(getResources(), gaussianBlurThumbnail));
        dilationButton.setBackground(new BitmapDrawable(getResources(), dilationThumbnail));
        kuwaharaButton.setBackground(new BitmapDrawable(getResources(), kuwaharaThumbnail));
        rgbDilationButton.setBackground(new BitmapDrawable(getResources(), rgbDilationThumbnail));
        toonButton.setBackground(new BitmapDrawable(getResources(), toonThumbnail));
        bulgeDistortionButton.setBackground(new BitmapDrawable(getResources(), bulgeDistortionThumbnail));
        exposureButton.setBackground(new BitmapDrawable(getResources(), exposureThumbnail));
        swirlButton.setBackground(new BitmapDrawable(getResources(), swirlThumbnail));
        falseColorButton.setBackground(new BitmapDrawable(getResources(), falseColorThumbnail));
        colorBalanceButton.setBackground(new BitmapDrawable(getResources(), colorBalanceThumbnail));
        // This is the last assignment. From here on every button shows its effect's preview, and
        // the task's fields are not read again.
        levelsFilterMinButton.setBackground(new BitmapDrawable(getResources(), levelsFilterMinThumbnail));
      }
    }
  }
}
