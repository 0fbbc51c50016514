/*
 * Runs a caption-editing screen. The user types text and styles it with a font, text color and
 * opacity, shadow color and radius, and a background image or color, and the screen returns these
 * settings in the result Intent. Starting values come from the launching Intent's extras and are
 * applied after onCreate. buildResultBundle writes them back under the same keys when OK is
 * pressed. Tabs swap the bottom panel between font, color, shadow and background controls, and a
 * layout listener reopens the last tab once the soft keyboard closes.
 */
package com.elrodor.babypicsfree.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterColorList;
import com.elrodor.babypicsfree.adapter.AdapterHorizontalListView;
import com.elrodor.babypicsfree.adapter.AdapterImageView;
import com.elrodor.babypicsfree.adapter.AdapterImageViewPager;
import com.elrodor.babypicsfree.utils.ImageUtils;
import com.elrodor.babypicsfree.utils.SelectionOnFont;
import com.elrodor.babypicsfree.widget.AutoFitEditText;

import unnamed.ColorPickerDialog;
import androidx.appcompat.app.AppCompatActivity;

public class ActivityText extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private RelativeLayout keyboardTab, fontTab, colorTab, shadowTab, backgroundTab, okButton, backButton;
    private ImageView previewImage;
    private TextView hintText;
    private SeekBar textAlphaSeekBar, shadowSeekBar, bgAlphaSeekBar;
    private Typeface typeface;
    private AutoFitEditText textEditor;
    private InputMethodManager im;
    private RelativeLayout bottomLayout, fontPanel, colorPanel, shadowPanel, backgroundPanel;
    private ViewPager fontPager;
    private AdapterImageViewPager adapterImageViewPager;
    /**
     * bgAlpha is a 0–255 preview opacity. A bgColor of 0 and a bgDrawable of "0" each mean "none"
     * for that kind of background. Picking one kind resets the other, so normally only one is set.
     */
    private int bgAlpha = 255, bgColor = 0;
    private String bgDrawable = "0";
    /**
     * Cleared when the keyboard is seen open and set again by a keyboard-tab click. While it is
     * false, a keyboard closing makes the layout listener re-click currentTab.
     */
    boolean touchpress = true;
    private Bundle extras;
    private String fontName = "";
    String textColorHex = "", shadowColorHex = "";
    /**
     * Drawables shown as thumbnails in the background list. Item clicks do not read this array;
     * they look up a drawable by name from the clicked position.
     */
    int[] bgDrawableIds = new int[]{R.drawable.s_btxt0, R.drawable.s_btxt1, R.drawable.s_btxt2,
            R.drawable.s_btxt3, R.drawable.s_btxt4, R.drawable.s_btxt5,
            R.drawable.s_btxt6, R.drawable.s_btxt7, R.drawable.s_btxt8,
            R.drawable.s_btxt9, R.drawable.s_btxt10, R.drawable.s_btxt11,
            R.drawable.s_btxt12, R.drawable.s_btxt13, R.drawable.s_btxt14,
            R.drawable.s_btxt15, R.drawable.s_btxt16, R.drawable.s_btxt17,
            R.drawable.s_btxt18, R.drawable.s_btxt19, R.drawable.s_btxt20,
            R.drawable.s_btxt21, R.drawable.s_btxt22, R.drawable.s_btxt23,
            R.drawable.s_btxt24};
    private boolean keyboardRequested = true;
    /**
     * Palette shared by the text, shadow and background color lists; each list gets its own
     * AdapterColorList over these strings.
     */
    String[] colorPalette = new String[]{"#4182b6", "#4149b6", "#7641b6", "#b741a7", "#c54657", "#d1694a",
            "#24352a", "#b8c847", "#67bb43", "#41b691", "#293b2f", "#1c0101", "#420a09",
            "#b4794b", "#4b86b4", "#93b6d2", "#72aa52", "#67aa59", "#fa7916", "#16a1fa",
            "#165efa", "#1697fa"};
    /**
     * Holds the last value reported by any seek bar. Its initial 100 is the starting position of
     * the text opacity bar set in initViews.
     */
    int progress = 100;
    /**
     * The defaults for shadowColor, shadowProgress, textAlpha and textColor match the fallbacks
     * restoreFromIntent uses when an extra is absent.
     */
    private int shadowColor = Color.parseColor("#7641b6");
    private int shadowProgress = 5;
    private int textAlpha = 100;
    private int textColor = Color.parseColor("#4149b6");
    private String text = "";
    int lastProgress = 0;

    int pendingIndex = 0;
    /**
     * The last panel tab (font, color, shadow or background) the user opened; the keyboard tab
     * never replaces it. It starts as fontTab in initViews.
     */
    View currentTab;
    AdView adView;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.text_activity);
        typeface = Typeface.createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");
        im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        initViews();
        initFontPager();


        // Deferred with post so it runs after onCreate has returned; restoreFromIntent sizes the
        // background bitmap from textEditor's width and height. The keyboard tab is then clicked
        // so the editor opens with the keyboard requested.
        previewImage.post(new Runnable() {
            @Override
            public void run() {
                restoreFromIntent();
                keyboardTab.performClick();

            }
        });
        Typeface headerTypeface = Typeface.createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");

        TextView headerText = (TextView) findViewById(R.id.headertext);
        headerText.setTypeface(headerTypeface);
        // Fires on every layout pass. It switches the UI between keyboard mode and panel mode
        // according to whether the soft keyboard currently covers part of the window.
        textEditor.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (isKeyboardShown(textEditor.getRootView())) {
                            ((ImageView)keyboardTab.getChildAt(0)).setImageResource(R.drawable.ic_keyboard_press);
                            // The bottom panel is hidden, not removed, while typing, and
                            // touchpress is cleared so the panel comes back when the keyboard
                            // closes.
                            bottomLayout.setVisibility(View.INVISIBLE);
                            highlightTab(R.id.laykeyboard);
                            touchpress = false;
                        } else {
                            ((ImageView)keyboardTab.getChildAt(0)).setImageResource(R.drawable.ic_keyboard);
                            // When the keyboard is closed and touchpress is false, the saved tab
                            // is clicked again to show its panel. A tab click hides the keyboard
                            // without setting touchpress, so it can pass through here more than
                            // once.
                            if (!touchpress) {
                                highlightTab(currentTab.getId());
                                currentTab.performClick();
                            }
                        }
                    }
                }
        );

        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("YOUR_TEST_DEVICE_ID")
                .build();

        adView.loadAd(adRequest);
        // Set an AdListener on the AdView
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // Code to be executed when an ad finishes loading.
                adView.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void onPause() {
        // Each lifecycle callback is forwarded to the AdView when it exists.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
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
     * Measures how far the visible window frame stops short of the root view's bottom and treats
     * any gap above 128 dp as an open keyboard. With a density of 2.0 the threshold is 256 px, so
     * a 600 px gap counts as shown and a 100 px gap does not.
     */
    private boolean isKeyboardShown(View rootView) {
       /* 128dp = 32dp * 4, minimum button height 32dp and generic 4 rows soft keyboard */
        final int SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD = 128;

        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);


        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        /* heightDiff = rootView height - status bar height (r.top) - visible frame height (r.bottom - r.top) */
        int heightDiff = rootView.getBottom() - r.bottom;
        /* Threshold size: dp to pixels, multiply with display density */
        boolean isKeyboardShown = heightDiff > SOFT_KEYBOARD_HEIGHT_DP_THRESHOLD * dm.density;

        Log.i("testing", "isKeyboardShown ? " + isKeyboardShown + ", heightDiff:" + heightDiff + ", density:" + dm.density
                + "root view height:" + rootView.getHeight() + ", rect:" + r);
        return isKeyboardShown;
    }

    /**
     * Looks up every view and attaches all listeners. It must run before initFontPager and before
     * the posted restore, since both use the fields assigned here.
     */
    private void initViews() {
        textEditor = (AutoFitEditText) findViewById(R.id.auto_fit_edit_text);
        previewImage = (ImageView) findViewById(R.id.lay_back_txt);
        backButton = (RelativeLayout) findViewById(R.id.btn_back);
        okButton = (RelativeLayout) findViewById(R.id.btn_ok);
        hintText = (TextView) findViewById(R.id.hint_txt);
        bottomLayout = (RelativeLayout) findViewById(R.id.lay_below);
        keyboardTab = (RelativeLayout) findViewById(R.id.laykeyboard);
        fontTab = (RelativeLayout) findViewById(R.id.lay_txtfont);
        colorTab = (RelativeLayout) findViewById(R.id.lay_txtcolor);
        shadowTab = (RelativeLayout) findViewById(R.id.lay_txtshadow);
        backgroundTab = (RelativeLayout) findViewById(R.id.lay_txtbg);
        fontPanel = (RelativeLayout) findViewById(R.id.font_grid_rel);
        colorPanel = (RelativeLayout) findViewById(R.id.color_rel);
        shadowPanel = (RelativeLayout) findViewById(R.id.shadow_rel);
        backgroundPanel = (RelativeLayout) findViewById(R.id.bg_rel);
        // Gives the layout listener a tab to restore even if the user has opened only the
        // keyboard.
        currentTab = fontTab;
        textAlphaSeekBar = (SeekBar) findViewById(R.id.seekBar1);
        shadowSeekBar = (SeekBar) findViewById(R.id.seekBar2);
        bgAlphaSeekBar = (SeekBar) findViewById(R.id.seekBar3);

        textAlphaSeekBar.setProgress(progress);
        // The hint overlay is shown only while the editor holds no characters at all; whitespace
        // alone still hides it.
        textEditor.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (s.length() == 0) {
                    hintText.setVisibility(View.VISIBLE);
                } else {
                    hintText.setVisibility(View.GONE);
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.txt_bg_none).setOnClickListener(this);
        AdapterHorizontalListView bgdrawableListView = (AdapterHorizontalListView) findViewById(R.id.listview);
        bgdrawableListView.setAdapter(new AdapterImageView(this, bgDrawableIds));

        bgdrawableListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The background is chosen by name: position 3 becomes "btxt3", which is resolved
                // with getIdentifier. The name is stored in bgDrawable so it can be resolved the
                // same way on restore. A name with no matching drawable gives resource id 0.
                previewImage.setVisibility(View.VISIBLE);
                String drawableName = "btxt" + position;
                int resID = getResources().getIdentifier(drawableName, "drawable", getPackageName());
                bgDrawable = drawableName;
                // Choosing an image clears any background color, so the two kinds stay exclusive.
                bgColor = 0;
                previewImage.setImageBitmap(ImageUtils.decodeSampledBitmap(ActivityText.this,
                        resID, textEditor.getWidth(), textEditor.getHeight()));
            }
        });
        findViewById(R.id.color_picker3).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The picker opens on the current background color. A pick replaces any background
                // image with a flat color; cancelling changes nothing.
                ColorPickerDialog colorPicker = new ColorPickerDialog(ActivityText.this,
                        bgColor, new ColorPickerDialog.OnColorPickedListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int color) {
                        // Background
                        bgDrawable = "0";
                        bgColor = color;
                        previewImage.setImageBitmap(null);
                        previewImage.setBackgroundColor(bgColor);
                        previewImage.setVisibility(View.VISIBLE);
                    }
                });
                colorPicker.show();
            }
        });
        findViewById(R.id.color_picker2).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens on the current shadow color; the picked color goes to applyColor as a
                // shadow color (type 2).
                ColorPickerDialog colorPicker = new ColorPickerDialog(ActivityText.this,
                        shadowColor, new ColorPickerDialog.OnColorPickedListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int color) {
                        applyColor(color, 2);
                    }
                });
                colorPicker.show();
            }
        });
        findViewById(R.id.color_picker1).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens on the current text color; the picked color goes to applyColor as a text
                // color (type 1).
                ColorPickerDialog colorPicker = new ColorPickerDialog(ActivityText.this,
                        textColor, new ColorPickerDialog.OnColorPickedListener() {
                    @Override
                    public void onCancel(ColorPickerDialog dialog) {
                    }

                    @Override
                    public void onColorPicked(ColorPickerDialog dialog, int color) {
                        applyColor(color, 1);
                    }
                });
                colorPicker.show();
            }
        });

        AdapterHorizontalListView bglistview = (AdapterHorizontalListView) findViewById(R.id.color_listview3);
        final ListAdapter bgcolorAdapter = new AdapterColorList(this, colorPalette);
        bglistview.setAdapter(bgcolorAdapter);

        bglistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bgDrawable = "0";
                // The adapter's item is cast straight to int, so getItem must return the parsed
                // color value, not the hex string.
                bgColor = (int) bgcolorAdapter.getItem(position);
                previewImage.setImageBitmap(null);
                previewImage.setBackgroundColor(bgColor);
                previewImage.setVisibility(View.VISIBLE);
            }
        });
        AdapterHorizontalListView shadowlistview = (AdapterHorizontalListView) findViewById(R.id.color_listview2);
        final ListAdapter shadowcolorAdapter = new AdapterColorList(this, colorPalette);
        shadowlistview.setAdapter(shadowcolorAdapter);

        shadowlistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Palette clicks take the same route as picker choices: 2 targets the shadow and 1
                // targets the text.
                applyColor((int) shadowcolorAdapter.getItem(position),2);
            }
        });
        AdapterHorizontalListView listView = (AdapterHorizontalListView) findViewById(R.id.color_listview1);
        final ListAdapter colorAdapter = new AdapterColorList(this, colorPalette);
        listView.setAdapter(colorAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                applyColor((int) colorAdapter.getItem(position),1);
            }
        });
        backButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        keyboardTab.setOnClickListener(this);
        fontTab.setOnClickListener(this);
        colorTab.setOnClickListener(this);
        shadowTab.setOnClickListener(this);
        backgroundTab.setOnClickListener(this);
        textAlphaSeekBar.setOnSeekBarChangeListener(this);
        shadowSeekBar.setOnSeekBarChangeListener(this);
        bgAlphaSeekBar.setOnSeekBarChangeListener(this);
        // Sets the default shadow radius of 5 after the listener is attached, so onProgressChanged
        // applies it to the editor.
        shadowSeekBar.setProgress(5);

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(textEditor, 0);
    }

    /**
     * Wires the font pager. A font picked in any page becomes the editor's typeface, and fontName
     * is stored for the result bundle.
     */
    private void initFontPager() {
        fontPager=(ViewPager)findViewById(R.id.imageviewPager);
        adapterImageViewPager=new AdapterImageViewPager(this,getFragmentManager());
        adapterImageViewPager.setSelectionListener(new SelectionOnFont() {
            @Override
            public void onFontSelected(String font) {
                fontName = font;
                // The current text is applied again after the typeface change; setText runs the
                // editor's text watchers with the new typeface in place.
                Editable t=textEditor.getText();
                textEditor.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
                textEditor.setText(t);
                textEditor.invalidate();

            }
        });
        fontPager.setAdapter(adapterImageViewPager);
        fontPager.setCurrentItem(0);
    }

    /**
     * Copies every styling extra into the fields, using the field defaults for absent keys, and
     * then pushes each value into the views. Without extras, the screen keeps its defaults. The
     * bundle is kept in extras so buildResultBundle can write into it.
     */
    private void restoreFromIntent() {
        extras = getIntent().getExtras();
        if (extras != null) {
            text = extras.getString("text", "");
            fontName = extras.getString("fontName", "");
            textColor = extras.getInt("tColor", Color.parseColor("#4149b6"));
            textAlpha = extras.getInt("tAlpha", 100);
            shadowColor = extras.getInt("shadowColor", Color.parseColor("#7641b6"));
            shadowProgress = extras.getInt("shadowProg", 5);
            bgDrawable = extras.getString("bgDrawable", "0");
            bgColor = extras.getInt("bgColor", 0);
            bgAlpha = extras.getInt("bgAlpha", 255);
            textEditor.setText(text);
            // The bars are set before the colors are applied. applyColor reads the shadow bar's
            // progress as the radius, so a restored shadowProg of 8 gives a radius-8 shadow in the
            // restored color.
            textAlphaSeekBar.setProgress(textAlpha);
            shadowSeekBar.setProgress(shadowProgress);
            try {

                applyColor(textColor, 1);
                applyColor(shadowColor, 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A stored image name is decoded at the editor's current size. A stored color is then
            // set as the preview's background, beneath any image.
            if (!bgDrawable.equals("0")) {
                previewImage.setImageBitmap(ImageUtils.decodeSampledBitmap(ActivityText.this,
                        getResources().getIdentifier(bgDrawable, "drawable", getPackageName()),
                        textEditor.getWidth(), textEditor.getHeight()));
                previewImage.setVisibility(View.VISIBLE);
                previewImage.postInvalidate();
                previewImage.requestLayout();
            }
            if (bgColor != 0) {
                previewImage.setBackgroundColor(bgColor);
                previewImage.setVisibility(View.VISIBLE);
            }
            bgAlphaSeekBar.setProgress(bgAlpha);
            // If fontName names no asset (including the empty default), createFromAsset throws,
            // and the editor keeps its current typeface.
            try {
                textEditor.setTypeface(Typeface.createFromAsset(getAssets(), fontName));
            } catch (Exception e) {

            }


        }
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                // OK needs at least one non-whitespace character. Otherwise a warning toast is
                // shown and the screen stays open.
                if (textEditor.getText().toString().trim().length() > 0) {

                    im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);

                    Intent i = new Intent();
                    i.putExtras(buildResultBundle());
                    setResult(Activity.RESULT_OK, i);
                    finish();
                } else {
                    Toast.makeText(this, getResources().getString(R.string.warn_text), Toast.LENGTH_SHORT).show();
                }
                break;

            // Finishes without calling setResult, so the caller receives RESULT_CANCELED and no
            // extras.
            case R.id.btn_back:
                im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                finish();
                break;

            // Only requests the keyboard. The layout listener then hides the bottom panel once the
            // keyboard is actually shown. currentTab is left unchanged so the previous panel can
            // return.
            case R.id.laykeyboard:
                keyboardRequested = true;
                touchpress = true;
                highlightTab(view.getId());
                im.showSoftInput(textEditor, 0);

                break;


            // The four panel tabs each show exactly one panel, record themselves as currentTab and
            // hide the keyboard.
            case R.id.lay_txtfont:
                highlightTab(view.getId());
                currentTab = view;
                fontPanel.setVisibility(View.VISIBLE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                break;

            case R.id.lay_txtcolor:
                highlightTab(view.getId());
                currentTab = view;
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.VISIBLE);
                shadowPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                break;

            case R.id.lay_txtshadow:
                highlightTab(view.getId());
                currentTab = view;
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.VISIBLE);
                backgroundPanel.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.VISIBLE);
                im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                break;

            case R.id.lay_txtbg:
                highlightTab(view.getId());
                currentTab = view;
                fontPanel.setVisibility(View.GONE);
                colorPanel.setVisibility(View.GONE);
                shadowPanel.setVisibility(View.GONE);
                backgroundPanel.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                im.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
                break;
            // Clears both background markers, so the result bundle reports no background image or
            // color.
            case R.id.txt_bg_none:
                previewImage.setVisibility(View.GONE);
                bgDrawable = "0";
                bgColor = 0;
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
        lastProgress = progress;
        switch (seekBar.getId()) {

            case R.id.seekBar1:
                // Opacity is progress over the bar's maximum. With a maximum of 100, progress 40
                // gives an alpha of 0.4.
                float alpha = (float) seekBar.getProgress() / seekBar.getMax();

                textEditor.setAlpha(alpha);
                break;

            case R.id.seekBar2:
                // Until a shadow color has gone through applyColor, shadowColorHex is empty and the
                // shadow uses the fixed orange. A radius of 0 removes the shadow layer.
                if (shadowColorHex.equals("")) {

                    textEditor.setShadowLayer(progress, 0, 0,
                            Color.parseColor("#fdab52"));

                } else {

                    textEditor.setShadowLayer(progress, 0, 0,
                            Color.parseColor("#" + shadowColorHex));
                }
                break;

            case R.id.seekBar3:
                // Background progress is read on a 0–255 scale, matching bgAlpha. Progress 128
                // gives about 0.5.
                previewImage.setAlpha(progress / 255.0f);
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Writes into the incoming extras bundle when there is one, so keys this screen does not set
     * go back to the caller unchanged. The alpha and shadow values come from the seek bars, not
     * the fields, so they match what is on screen.
     */
    private Bundle buildResultBundle() {
        if (extras == null)
            extras = new Bundle();
        text = textEditor.getText().toString().trim();
        // The text is trimmed first, then each newline becomes a space. For example, "Hi\nthere"
        // becomes "Hi there".
        text = text.replace("\n", " ");
        extras.putString("text", text);
        extras.putString("fontName", fontName);
        extras.putInt("tColor", textColor);
        extras.putInt("tAlpha", textAlphaSeekBar.getProgress());
        extras.putInt("shadowColor", shadowColor);
        extras.putInt("shadowProg", shadowSeekBar.getProgress());
        extras.putString("bgDrawable", bgDrawable);
        extras.putInt("bgColor", bgColor);
        extras.putInt("bgAlpha", bgAlphaSeekBar.getProgress());

        return extras;
    }
    /**
     * Type 1 stores and applies a text color; type 2 stores a shadow color and applies it at the
     * shadow bar's current radius. Any other type does nothing. The hex string is kept so later
     * radius changes can reuse the same shadow color.
     */
    private void applyColor(int color, int type){
        try {
            if (type == 1){
                textColor = color;
                // Padded to eight digits, so the alpha survives: 0xFF4149B6 gives "ff4149b6" and
                // 0x0A123456 gives "0a123456", and each parses back to itself.
                textColorHex = String.format("%08x", color);
                textEditor.setTextColor(Color.parseColor("#" + textColorHex));
            }else if(type == 2){
                shadowColor = color;
                // The radius comes from the shadow bar so that a color change keeps the radius the
                // user set.
                int finalProgress = shadowSeekBar.getProgress();
                shadowColorHex = String.format("%08x", color);
                textEditor.setShadowLayer(finalProgress, 0, 0,
                        Color.parseColor("#" + shadowColorHex));
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }



    /**
     * Resets the keyboard, font, color and shadow icons to their normal images, then shows the
     * pressed image only for the tab whose id matches. Any other id, including the background
     * tab's, leaves all four normal.
     */
    public void highlightTab(int id) {
        ((ImageView) keyboardTab.getChildAt(0))
                .setImageResource(R.drawable.ic_keyboard);
        ((ImageView) fontTab.getChildAt(0))
                .setImageResource(R.drawable.ic_text);
        ((ImageView) colorTab.getChildAt(0))
                .setImageResource(R.drawable.ic_color);
        ((ImageView) shadowTab.getChildAt(0))
                .setImageResource(R.drawable.ic_dropshedow);
        if (id == R.id.laykeyboard) {
            ((ImageView) keyboardTab.getChildAt(0))
                    .setImageResource(R.drawable.ic_keyboard_press);
        }
        if (id == R.id.lay_txtfont) {
            ((ImageView) fontTab.getChildAt(0))
                    .setImageResource(R.drawable.ic_text_press);
        }
        if (id == R.id.lay_txtcolor) {
            ((ImageView) colorTab.getChildAt(0))
                    .setImageResource(R.drawable.ic_color_press);
        }
        if (id == R.id.lay_txtshadow) {
            ((ImageView) shadowTab.getChildAt(0))
                    .setImageResource(R.drawable.ic_dropshedow_press);
        }


    }



}
