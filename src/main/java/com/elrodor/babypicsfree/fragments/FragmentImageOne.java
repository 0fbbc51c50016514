/*
 * Builds the font list once per onCreateView; the anonymous adapter and the click listener both
 * index that same list, so a grid position always maps to the file name it shows.
 */
package com.elrodor.babypicsfree.fragments;

import android.app.Fragment;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterImageViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Font page of the text screen: every font file at the assets root, each name written in its own
 * face; a tap passes the file name to AdapterImageViewPager.notifySelection.
 */
public class FragmentImageOne extends Fragment {

    GridView gridView;
    List<String> fonts;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_frag, container, false);
        fonts = new ArrayList<>();
        try {
            // Only entries directly at the assets root are listed; fonts inside subfolders are not
            // found.
            for (String name : getActivity().getAssets().list("")) {
                // Lowercasing first makes the extension check case-insensitive, so a name ending
                // in .TTF or .Otf is kept too.
                String lower = name.toLowerCase();
                if (lower.endsWith(".ttf") || lower.endsWith(".otf"))
                    fonts.add(name);
            }
        } catch (IOException e) {
            // On an IOException the grid shows whatever names were added before the failure,
            // possibly none.
            e.printStackTrace();
        }

        gridView = (GridView) v.findViewById(R.id.grid);
        gridView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return fonts.size();
            }

            @Override
            public Object getItem(int position) {
                return fonts.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView cell = (TextView) convertView;
                if (cell == null) {
                    cell = new TextView(getActivity());
                    cell.setGravity(Gravity.CENTER);
                    // Padding is in raw pixels, not dp.
                    cell.setPadding(8, 24, 8, 24);
                }
                cell.setText(fonts.get(position));
                // A Typeface is loaded from the asset on every bind, including each rebind of a
                // recycled cell while scrolling.
                cell.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), fonts.get(position)));
                return cell;
            }
        });

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // The asset file name itself is passed, not a display label or the position.
                AdapterImageViewPager.notifySelection(fonts.get(position));
            }
        });

        return v;
    }

}
