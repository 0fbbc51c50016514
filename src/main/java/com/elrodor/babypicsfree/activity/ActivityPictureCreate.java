/*
 * Builds a picture on a FrameLayout whose child order is its drawing order. The canvas holds
 * either one centre-cropped photo filling it, or a stored template: photo-filled shapes, the frame
 * image, then stickers and texts, all placed in canvas pixels. Every placed view shares one drag
 * listener that also turns short touches into clicks. The photo, text and template screens are
 * started for a result and merged back in onActivityResult, the photo through
 * ActivityPhotoEditor's static bitmap. save renders the current views into a PNG in the Pictures
 * directory that ActivityMyPicture lists.
 */
package com.elrodor.babypicsfree.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.widget.TextViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterStickerViewPager;
import com.elrodor.babypicsfree.adapter.AdapterStickerViewPager1;
import com.elrodor.babypicsfree.data.DataTemplates;
import com.elrodor.babypicsfree.dbHelper.DbHelper;
import com.elrodor.babypicsfree.utils.Constants;
import com.elrodor.babypicsfree.utils.GetSnapListener;
import com.elrodor.babypicsfree.utils.ImageUtils;
import com.elrodor.babypicsfree.utils.InfoComponent;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.utils.TextInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The picture editor: the photo alone or inside a stored template (frame, photo shapes, stickers
 * and texts), with stickers and texts added on top. Template values are in the frame image's
 * pixels and are scaled to the canvas.
 */
public class ActivityPictureCreate extends AppCompatActivity implements GetSnapListener, View.OnClickListener {
    /**
     * Request codes telling onActivityResult which screen has returned.
     */
    private static final int REQUEST_TEXT = 1, REQUEST_PHOTO = 2, REQUEST_TEMPLATE = 3;
    private FrameLayout canvasLayout;
    private ViewPager stickerPager, stickerPager1;
    /**
     * The source picture; drawPhoto copies it into photoView or into each shape, and it is
     * replaced when the photo editor returns RESULT_OK.
     */
    private Bitmap photo;
    private ImageView photoView;
    /**
     * Shape views of the current template, each tagged with its mask's drawable id; drawPhoto
     * refills them whenever the photo changes.
     */
    private ArrayList<ImageView> shapeViews = new ArrayList<>();
    /**
     * Canvas pixels per frame-image pixel: a 1080 px wide canvas with a 540 px frame gives 2, so a
     * shape stored at x 100 lands at 200.
     */
    private float scale = 1f;
    /**
     * The text view open in ActivityText, or null while a new text is being made; onActivityResult
     * reads it.
     */
    private TextView editingText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_create_activity);
        canvasLayout = (FrameLayout) findViewById(R.id.canvas);
        stickerPager = (ViewPager) findViewById(R.id.sticker_pager);
        stickerPager1 = (ViewPager) findViewById(R.id.sticker_pager1);
        stickerPager.setAdapter(new AdapterStickerViewPager(this, getFragmentManager()));
        stickerPager1.setAdapter(new AdapterStickerViewPager1(this, getFragmentManager()));
        int[] buttons = {R.id.btn_back, R.id.btn_save, R.id.btn_photo, R.id.btn_text, R.id.btn_stickers,
                R.id.btn_stickers1, R.id.btn_templates};
        for (int id : buttons) {
            findViewById(id).setOnClickListener(this);
        }
        // Taken from the main screen's static field rather than from the intent.
        photo = ActivityMugGamesMain.selectedBitmap;
        // After a cancelled pick or capture there is none: the main screen's default picture.
        if (photo == null) {
            photo = BitmapFactory.decodeResource(getResources(), R.drawable.b_28);
        }
        // Posted so the canvas has its size before anything is placed on it.
        canvasLayout.post(new Runnable() {
            @Override
            public void run() {
                // A missing extra counts as true, so the plain photo is the default; a missing
                // index picks the first DEFAULT template.
                if (getIntent().getBooleanExtra("loadUserFrame", true)) {
                    photoView = new ImageView(ActivityPictureCreate.this);
                    photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    canvasLayout.addView(photoView, new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
                    drawPhoto();
                } else {
                    loadTemplate(getIntent().getIntExtra("index", 0));
                }
                // Runs after the first views are added, so they scale along with the canvas.
                if (getIntent().getBooleanExtra("openingAnim", false)) {
                    openingAnimation();
                }
            }
        });
    }

    /**
     * The canvas grows from the tapped cell when its rect was passed, otherwise from its centre.
     */
    private void openingAnimation() {
        Intent intent = getIntent();
        float startX = 0f, startY = 0f;
        if (intent.hasExtra("left")) {
            int[] location = new int[2];
            canvasLayout.getLocationOnScreen(location);
            // Pivot at the top-left so the scaled canvas keeps its corner on the translated point.
            canvasLayout.setPivotX(0);
            canvasLayout.setPivotY(0);
            // Start scale is cell size over canvas size: a 270 px cell on a 1080 px canvas starts
            // at 0.25.
            startX = intent.getIntExtra("width", 0) / (float) canvasLayout.getWidth();
            startY = intent.getIntExtra("height", 0) / (float) canvasLayout.getHeight();
            // The canvas is moved onto the cell's screen position; the animation brings the
            // translation back to 0.
            canvasLayout.setTranslationX(intent.getIntExtra("left", 0) - location[0]);
            canvasLayout.setTranslationY(intent.getIntExtra("top", 0) - location[1]);
        }
        // Without the rect both start scales stay 0, so the canvas grows from nothing over 400 ms.
        canvasLayout.setScaleX(startX);
        canvasLayout.setScaleY(startY);
        canvasLayout.animate().scaleX(1f).scaleY(1f).translationX(0f).translationY(0f).setDuration(400);
    }

    /**
     * index is a position in the DEFAULT list. Shapes lie under the frame and show the photo;
     * stickers and texts lie over it.
     */
    private void loadTemplate(int index) {
        // Clears the previous template together with any stickers and texts the user added, and
        // drops photoView so drawPhoto fills only the new shapes.
        canvasLayout.removeAllViews();
        shapeViews.clear();
        photoView = null;
        DbHelper dbHelper = DbHelper.getInstance(this);
        InfoTemplate template = dbHelper.queryTemplates("DEFAULT").get(index);
        // The frame is a raw resource looked up by the name stored in the template.
        Bitmap frame = BitmapFactory.decodeStream(getResources().openRawResource(
                getResources().getIdentifier(template.getFrameUri(), "raw", getPackageName())));
        // Only the width ratio is used, for positions and sizes on both axes, while the frame view
        // below is stretched to the whole canvas.
        scale = canvasLayout.getWidth() / (float) frame.getWidth();
        for (InfoComponent shape : dbHelper.queryComponents(template.getTemplateId(), "SHAPE")) {
            ImageView v = placeView(new ImageView(this), shape.getPosX() * scale, shape.getPosY() * scale,
                    shape.getWidth() * scale, shape.getHeight() * scale, shape.getRotation());
            // drawPhoto casts this tag back to Integer to decode the mask.
            v.setTag(getResources().getIdentifier(shape.getResName(), "drawable", getPackageName()));
            // The photo shapes stay in the frame's holes.
            v.setOnTouchListener(null);
            shapeViews.add(v);
        }
        // Added after the shapes, so it draws over them and they show only through its transparent
        // parts.
        ImageView frameView = new ImageView(this);
        frameView.setScaleType(ImageView.ScaleType.FIT_XY);
        frameView.setImageBitmap(frame);
        canvasLayout.addView(frameView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        for (InfoComponent sticker : dbHelper.queryComponents(template.getTemplateId(), "STICKER")) {
            ImageView v = placeView(new ImageView(this), sticker.getPosX() * scale, sticker.getPosY() * scale,
                    sticker.getWidth() * scale, sticker.getHeight() * scale, sticker.getRotation());
            v.setImageResource(getResources().getIdentifier(sticker.getResName(), "drawable", getPackageName()));
            // A stored colour of 0 means no tint.
            if (sticker.getStickerColor() != 0) {
                v.setColorFilter(sticker.getStickerColor());
            }
            // Opacity is stored in percent: 60 becomes alpha 0.6.
            v.setAlpha(sticker.getStickerOpacity() / 100f);
            // A Y rotation of -180 is shown as a horizontal mirror; other values are ignored.
            if (sticker.getYRotation() == -180) {
                v.setScaleX(-1);
            }
        }
        for (TextInfo info : dbHelper.queryTextInfos(template.getTemplateId())) {
            showText(placeView(new TextView(this), info.getPosX() * scale, info.getPosY() * scale,
                    info.getWidth() * scale, info.getHeight() * scale, info.getRotation()), info);
        }
        dbHelper.close();
        // Fills the shapes just created with the current photo.
        drawPhoto();
    }

    /**
     * Adds v to the canvas at x, y (canvas pixels) with its size and rotation; v can be dragged.
     */
    private <T extends View> T placeView(T v, float x, float y, float width, float height, float rotation) {
        // Sizes are truncated to whole pixels; with no gravity the view starts at the canvas's
        // top-left, so x and y are offsets from that corner.
        canvasLayout.addView(v, new FrameLayout.LayoutParams((int) width, (int) height));
        v.setTranslationX(x);
        v.setTranslationY(y);
        v.setRotation(rotation);
        // Shapes in loadTemplate remove this listener right after placement to stay fixed.
        v.setOnTouchListener(dragListener);
        return v;
    }

    /**
     * Puts the photo in the canvas, or into every shape: centre-cropped to a square, stretched to
     * the shape and cut by the shape mask's alpha.
     */
    private void drawPhoto() {
        if (photoView != null) {
            photoView.setImageBitmap(photo);
        }
        // A 1200 x 800 photo gives an 800 x 800 square.
        int side = Math.min(photo.getWidth(), photo.getHeight());
        Bitmap square = ImageUtils.cropCenter(photo, side, side);
        Paint maskPaint = new Paint();
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        for (ImageView v : shapeViews) {
            // The size comes from the layout params set by placeView, since the view may not be
            // measured yet.
            Rect rect = new Rect(0, 0, v.getLayoutParams().width, v.getLayoutParams().height);
            Bitmap clipped = Bitmap.createBitmap(rect.width(), rect.height(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(clipped);
            // The square is stretched to the shape's rect, so a 300 x 200 shape squashes it
            // vertically.
            canvas.drawBitmap(square, null, rect, null);
            // DST_IN keeps the photo only where the mask is opaque, scaling its alpha by the
            // mask's; the mask is decoded again for each shape on every call.
            canvas.drawBitmap(BitmapFactory.decodeResource(getResources(), (Integer) v.getTag()), null, rect, maskPaint);
            v.setImageBitmap(clipped);
        }
    }

    private void showText(TextView v, TextInfo info) {
        // The TextInfo tag is how onClick tells text views apart and how editText and
        // onActivityResult get the values back.
        v.setTag(info);
        // Needed because the drag listener consumes touches and reaches clicks only through
        // performClick.
        v.setOnClickListener(this);
        v.setGravity(Gravity.CENTER);
        TextViewCompat.setAutoSizeTextTypeWithDefaults(v, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        v.setText(info.getText());
        // An empty or unknown font name keeps the default face.
        try {
            v.setTypeface(Typeface.createFromAsset(getAssets(), info.getFontName()));
        } catch (Exception e) {
        }
        // Text alpha is a percent, unlike bgAlpha's 0..255: 50 gives 50 * 255 / 100 = 127 in
        // integer arithmetic.
        v.setTextColor(ColorUtils.setAlphaComponent(info.getTextColor(), info.getTextAlpha() * 255 / 100));
        // shadowProg is the blur radius as is; 0 removes the shadow layer.
        v.setShadowLayer(info.getShadowProg(), 0, 0, info.getShadowColor());
        Drawable background = null;
        // The string "0" means no background drawable; only then is the background colour used,
        // and colour 0 leaves no background.
        if (!info.getBgDrawable().equals("0")) {
            // mutate gives this view its own drawable state, so the alpha set below does not reach
            // other users of the same resource.
            background = ContextCompat.getDrawable(this,
                    getResources().getIdentifier(info.getBgDrawable(), "drawable", getPackageName())).mutate();
        } else if (info.getBgColor() != 0) {
            background = new ColorDrawable(info.getBgColor());
        }
        if (background != null) {
            background.setAlpha(info.getBgAlpha());
        }
        v.setBackground(background);
    }

    /**
     * Opens the text screen with the values of v, or empty for a new text when v is null.
     */
    private void editText(TextView v) {
        // Remembered for onActivityResult, which updates this view or, when null, creates one.
        editingText = v;
        Intent intent = new Intent(this, ActivityText.class);
        if (v != null) {
            TextInfo info = (TextInfo) v.getTag();
            // These keys match the ones onActivityResult reads back, so both places must change
            // together.
            intent.putExtra("text", info.getText()).putExtra("fontName", info.getFontName())
                    .putExtra("tColor", info.getTextColor()).putExtra("tAlpha", info.getTextAlpha())
                    .putExtra("shadowColor", info.getShadowColor()).putExtra("shadowProg", info.getShadowProg())
                    .putExtra("bgDrawable", info.getBgDrawable()).putExtra("bgColor", info.getBgColor())
                    .putExtra("bgAlpha", info.getBgAlpha());
        }
        startActivityForResult(intent, REQUEST_TEXT);
    }

    @Override
    public void onStickerSelected(int position, int category) {
        // A sticker is a square a third of the canvas wide with its corner at one third: on a 1080
        // px canvas, 360 px at (360, 360), centred horizontally.
        int size = canvasLayout.getWidth() / 3;
        ImageView v = placeView(new ImageView(this), size, size, size, size, 0);
        v.setImageResource(stickerIds(category)[position]);
    }

    /**
     * The array each grid category shows, as AdapterStickerGrid maps the grid names.
     */
    static int[] stickerIds(int category) {
        // The order is not numeric: position i must be the array the i-th grid category shows.
        // Categories run 0 to 21; any other throws ArrayIndexOutOfBoundsException.
        int[][] arrays = {Constants.stickerIds1, Constants.stickerIds3, Constants.stickerIds9,
                Constants.stickerIds10, Constants.stickerIds11, Constants.stickerIds12, Constants.stickerIds13,
                Constants.stickerIds14, Constants.stickerIds15, Constants.stickerIds16, Constants.stickerIds4,
                Constants.stickerIds5, Constants.stickerIds6, Constants.stickerIds7, Constants.stickerIds8,
                Constants.stickerIds2, Constants.stickerIds17, Constants.stickerIds18, Constants.stickerIds19,
                Constants.stickerIds20, Constants.stickerIds21, Constants.stickerIds22};
        return arrays[category];
    }

    /**
     * One listener serves every placed view; its fields hold only the current gesture's state.
     */
    private final View.OnTouchListener dragListener = new View.OnTouchListener() {
        float offsetX, offsetY, downX, downY;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getRawX();
                    downY = event.getRawY();
                    // The offset keeps the grab point under the finger; raw screen coordinates are
                    // used because the view's own coordinates move with it.
                    offsetX = v.getTranslationX() - downX;
                    offsetY = v.getTranslationY() - downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    v.setTranslationX(event.getRawX() + offsetX);
                    v.setTranslationY(event.getRawY() + offsetY);
                    break;
                case MotionEvent.ACTION_UP:
                    // A touch that hardly moved is a tap.
                    if (Math.abs(event.getRawX() - downX) + Math.abs(event.getRawY() - downY) < 10) {
                        // 4 px across and 5 down sum to 9, so that touch counts as a tap and
                        // reaches the view's click listener.
                        v.performClick();
                    }
                    break;
            }
            // Consuming every event keeps the rest of the gesture coming to this view.
            return true;
        }
    };

    @Override
    public void onClick(View view) {
        // Checked first, because text views made in code have no id the button checks below could
        // match.
        if (view instanceof TextView && view.getTag() instanceof TextInfo) {
            editText((TextView) view);
        } else if (view.getId() == R.id.btn_back) {
            finish();
        } else if (view.getId() == R.id.btn_save) {
            save();
        } else if (view.getId() == R.id.btn_photo) {
            // The photo editor works on the shared static bitmap, which is read back only on
            // RESULT_OK.
            ActivityPhotoEditor.editedBitmap = photo;
            startActivityForResult(new Intent(this, ActivityPhotoEditor.class), REQUEST_PHOTO);
        } else if (view.getId() == R.id.btn_text) {
            editText(null);
        } else if (view.getId() == R.id.btn_stickers) {
            // Showing one sticker pager always hides the other.
            stickerPager.setVisibility(stickerPager.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            stickerPager1.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_stickers1) {
            stickerPager1.setVisibility(stickerPager1.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            stickerPager.setVisibility(View.GONE);
        } else if (view.getId() == R.id.btn_templates) {
            // With the flag off, the template screen returns the chosen index instead of opening
            // a new editor; it is set back on when that screen returns.
            DataTemplates.enabled = false;
            startActivityForResult(new Intent(this, ActivityTemplate.class), REQUEST_TEMPLATE);
        }
    }

    private void save() {
        // The output has the canvas's on-screen size and holds its current child views.
        Bitmap bitmap = Bitmap.createBitmap(canvasLayout.getWidth(), canvasLayout.getHeight(), Bitmap.Config.ARGB_8888);
        canvasLayout.draw(new Canvas(bitmap));
        // The time gives each save a new name; the .png ending is what ActivityMyPicture lists.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), "pic_" + System.currentTimeMillis() + ".png");
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, getString(R.string.picture_saved, file.getAbsolutePath()), Toast.LENGTH_LONG).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TEMPLATE) {
            // Restored whatever the result, including a cancel.
            DataTemplates.enabled = true;
        }
        if (requestCode == REQUEST_TEXT && resultCode == RESULT_OK) {
            // The text comes back as ActivityText writes it, newlines turned into spaces.
            Bundle extras = data.getExtras();
            TextView v = editingText;
            TextInfo info;
            if (v == null) {
                int width = canvasLayout.getWidth();
                // A new text box: on a 1000 px canvas it is 800 x 200 at (100, 400), centred
                // horizontally.
                v = placeView(new TextView(this), width / 10f, width * 0.4f, width * 0.8f, width / 5f, 0);
                info = new TextInfo();
            } else {
                info = (TextInfo) v.getTag();
            }
            info.setText(extras.getString("text"));
            info.setFontName(extras.getString("fontName"));
            info.setTextColor(extras.getInt("tColor"));
            info.setTextAlpha(extras.getInt("tAlpha"));
            info.setShadowColor(extras.getInt("shadowColor"));
            info.setShadowProg(extras.getInt("shadowProg"));
            info.setBgDrawable(extras.getString("bgDrawable"));
            info.setBgColor(extras.getInt("bgColor"));
            info.setBgAlpha(extras.getInt("bgAlpha"));
            showText(v, info);
        } else if (requestCode == REQUEST_PHOTO && resultCode == RESULT_OK) {
            // A cancelled photo editor leaves the photo as it was.
            photo = ActivityPhotoEditor.editedBitmap;
            drawPhoto();
        } else if (requestCode == REQUEST_TEMPLATE && resultCode == 11111) {
            // The template screen returns code 11111 with the chosen index as a string.
            loadTemplate(Integer.parseInt(data.getStringExtra("MESSAGE")));
        }
    }
}
