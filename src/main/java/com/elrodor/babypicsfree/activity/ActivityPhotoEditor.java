/*
 * Runs one shared bitmap through four tool screens, then lets the user accept or discard the
 * result. The caller puts the photo in the static editedBitmap before starting this screen. Each
 * tool is started without asking for a result, so onResume shows editedBitmap again whenever a
 * tool closes. The caller learns the outcome only from the result code and reads editedBitmap
 * itself.
 */
package com.elrodor.babypicsfree.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elrodor.babypicsfree.R;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Hub of the photo tools: shows editedBitmap, which each tool reads on entry and replaces on its
 * Done. Done hands the edited photo back with RESULT_OK, Back with RESULT_CANCELED.
 */
public class ActivityPhotoEditor extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, so this screen, its tools and ActivityPictureCreate share one bitmap without passing
     * it through intents.
     */
    public static Bitmap editedBitmap;

    ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_editor_activity);
        imageView = (ImageView) findViewById(R.id.editor_image);
        findViewById(R.id.btn_effects).setOnClickListener(this);
        findViewById(R.id.btn_adjust).setOnClickListener(this);
        findViewById(R.id.btn_frames).setOnClickListener(this);
        findViewById(R.id.btn_border).setOnClickListener(this);
        findViewById(R.id.btn_editor_done).setOnClickListener(this);
        findViewById(R.id.btn_editor_back).setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // a tool that finished with Done has replaced the picture
        imageView.setImageBitmap(editedBitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_effects:
                // Tools are plain starts with no request code; their changes arrive only through
                // editedBitmap.
                startActivity(new Intent(this, ActivityEffects.class));
                break;
            case R.id.btn_adjust:
                startActivity(new Intent(this, ActivityCBSS.class));
                break;
            case R.id.btn_frames:
                startActivity(new Intent(this, ActivityFrames.class));
                break;
            case R.id.btn_border:
                startActivity(new Intent(this, ActivityBorder.class));
                break;
            case R.id.btn_editor_done:
                // No data travels with the result; ActivityPictureCreate reads editedBitmap only
                // on RESULT_OK.
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.btn_editor_back:
                // The on-screen back button takes the system back path, so both report
                // RESULT_CANCELED.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        finish();
    }
}
