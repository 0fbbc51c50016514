/*
 * Lists the templates stored with TYPE "DEFAULT" in a grid and, on a tap, opens
 * ActivityPictureCreate for the chosen position. The list is read once in onCreateView through
 * DbHelper, handed to AdapterDefFrames, and also decides whether the instruction panel is shown. A
 * tap measures the tapped thumbnail on screen and sends its position and size, with the grid
 * index, as intent extras.
 */
package com.elrodor.babypicsfree.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.activity.ActivityPictureCreate;
import com.elrodor.babypicsfree.adapter.AdapterDefFrames;
import com.elrodor.babypicsfree.dbHelper.DbHelper;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.utils.OnDataChanged;
import com.elrodor.babypicsfree.widget.CustomSquareImageView;

import java.util.ArrayList;

public class FragmentDefFrames extends Fragment implements OnDataChanged {

    private GridView gridView;
    private AdapterDefFrames adapter;
    private RelativeLayout instructionLayout;
    private ArrayList<InfoTemplate> templates;
    private Typeface typeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "GOTHAM-BOOK.OTF");
        final View v = inflater.inflate(R.layout.my_frame_fragment, container, false);

        DbHelper dbHelper = DbHelper.getInstance(getActivity());
        templates = dbHelper.queryTemplates("DEFAULT");
        // queryTemplates has already closed its database; this closes the helper itself, which
        // getInstance created fresh for this call.
        dbHelper.close();

        instructionLayout = (RelativeLayout) v.findViewById(R.id.inst_rel);

        // An empty result shows the instruction panel and any stored template hides it. Because
        // the list is loaded only here, both the panel and the grid keep this state until the view
        // is rebuilt.
        if (templates.size() == 0)
            instructionLayout.setVisibility(View.VISIBLE);
        else
            instructionLayout.setVisibility(View.GONE);

        gridView = (GridView) v.findViewById(R.id.gridview);
        adapter = new AdapterDefFrames(getActivity(), templates);
        gridView.setAdapter(adapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), ActivityPictureCreate.class);
                // The item layout's thumbnail_image must be a CustomSquareImageView, or this cast
                // fails when an item is tapped.
                CustomSquareImageView gridViewThumbnail = (CustomSquareImageView) view.findViewById(R.id.thumbnail_image);
                int[] screenLocation = new int[2];
                // Fills screenLocation with the view's x and y in screen pixels; for example, a
                // thumbnail at 40,300 sends left=40 and top=300.
                gridViewThumbnail.getLocationOnScreen(screenLocation);
                if (position != 0) {
                    intent
                            .putExtra("left", screenLocation[0])
                            .putExtra("top", screenLocation[1])
                            .putExtra("width", gridViewThumbnail.getWidth())
                            .putExtra("height", gridViewThumbnail.getHeight())
                            .putExtra("loadUserFrame", false)
                            .putExtra("index", position)
                            .putExtra("openingAnim", true);
                } else {
                    intent
                            .putExtra("left", screenLocation[0])
                            .putExtra("top", screenLocation[1])
                            .putExtra("width", gridViewThumbnail.getWidth())
                            .putExtra("height", gridViewThumbnail.getHeight())
                            .putExtra("loadUserFrame", false)
                            .putExtra("index", position)
                            .putExtra("openingAnim", true);
                }
                startActivity(intent);
            }
        });

        return v;
    }

}
