package com.elrodor.babypicsfree.fragments;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterStickerGrid;
import com.elrodor.babypicsfree.utils.GetSnapListener;

/**
 * Sticker grid for the "shapeGrid" set; clicks report the position with category 17.
 */
public class ShapesFragment extends Fragment {

    GridView gridView;
    GetSnapListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_frag, container, false);

        AdapterStickerGrid stickerGridAdapter = new AdapterStickerGrid(getActivity(), "shapeGrid");

        // The host activity must implement GetSnapListener, or this cast throws
        // ClassCastException.
        listener = (GetSnapListener) getActivity();

        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(stickerGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // 17 must stay paired with the "shapeGrid" adapter key so the listener picks the
                // right set.
                listener.onStickerSelected(position, 17);
            }
        });

        return v;
    }

}
