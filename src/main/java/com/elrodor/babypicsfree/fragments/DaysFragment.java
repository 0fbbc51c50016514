/*
 * Builds a sticker picker tab: the "daysGrid" set is loaded into a GridView through
 * AdapterStickerGrid, and taps go to the host activity.
 */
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

public class DaysFragment extends Fragment {

    GridView gridView;
    GetSnapListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_frag, container, false);

        AdapterStickerGrid stickerGridAdapter = new AdapterStickerGrid(getActivity(), "daysGrid");

        // A host activity that does not implement GetSnapListener makes this cast throw
        // ClassCastException during view creation.
        listener = (GetSnapListener) getActivity();

        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(stickerGridAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Sends the position of the tapped cell along with the constant 21 used only by
                // this tab.
                listener.onStickerSelected(position, 21);
            }
        });

        return v;
    }

}
