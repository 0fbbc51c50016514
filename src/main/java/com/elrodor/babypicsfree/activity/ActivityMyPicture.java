/*
 * Lists the PNG pictures in the app's external Pictures directory in a grid, newest first, and
 * hosts FragmentDefFrames in a second pane. onCreate wires the views and the two tab labels.
 * onResume builds a new grid adapter from the directory each time, so the list is never kept
 * between visits. showTab is the one place that sets both panes' visibility and the tabs' dimming.
 */
package com.elrodor.babypicsfree.activity;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterPic;
import com.elrodor.babypicsfree.fragments.FragmentDefFrames;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/**
 * My Creation: two tabs, the pictures saved by ActivityPictureCreate (newest first) and the
 * stored default frames, whose taps open the editor.
 */
public class ActivityMyPicture extends AppCompatActivity {

    TextView tabPictures, tabFrames, hintText;
    GridView gridView;
    View picturesLayout, framesLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.my_picture_activity);
        tabPictures = (TextView) findViewById(R.id.tab_pictures);
        tabFrames = (TextView) findViewById(R.id.tab_frames);
        hintText = (TextView) findViewById(R.id.no_pictures_txt);
        gridView = (GridView) findViewById(R.id.pictures_grid);
        picturesLayout = findViewById(R.id.pictures_rel);
        framesLayout = findViewById(R.id.frames_container);

        // On recreation the fragment manager restores the fragment it already holds, so adding it
        // only on the first create keeps a single copy in the container.
        if (savedInstanceState == null)
            getFragmentManager().beginTransaction().add(R.id.frames_container, new FragmentDefFrames()).commit();

        tabPictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(true);
            }
        });
        tabFrames.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTab(false);
            }
        });
        showTab(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every return, so a picture just saved in the editor shows at once.
        List<Uri> pictures = new ArrayList<>();
        // listFiles gives null when the directory cannot be read; the list then stays empty and
        // the hint shows.
        File[] files = getExternalFilesDir(Environment.DIRECTORY_PICTURES).listFiles();
        if (files != null) {
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File a, File b) {
                    // Arguments are reversed for newest first: for files modified at 100 and 300,
                    // compare(100-file, 300-file) is positive, so the 300 file sorts ahead.
                    return Long.compare(b.lastModified(), a.lastModified());
                }
            });
            // Filtering after the sort keeps that order, and files without the .png ending are
            // skipped.
            for (File file : files)
                if (file.getName().endsWith(".png"))
                    pictures.add(Uri.fromFile(file));
        }
        gridView.setAdapter(new AdapterPic(this, pictures));
        hintText.setVisibility(pictures.isEmpty() ? View.VISIBLE : View.GONE);
    }

    void showTab(boolean showPictures) {
        picturesLayout.setVisibility(showPictures ? View.VISIBLE : View.GONE);
        framesLayout.setVisibility(showPictures ? View.GONE : View.VISIBLE);
        tabPictures.setAlpha(showPictures ? 1f : 0.5f);
        // The hidden tab's label is dimmed to half opacity.
        tabFrames.setAlpha(showPictures ? 0.5f : 1f);
    }
}
