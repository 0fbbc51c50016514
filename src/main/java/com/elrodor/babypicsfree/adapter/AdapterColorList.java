/*
 * Turns colour strings into square coloured cells, parsing each string anew every time an item is
 * fetched or a cell is bound.
 */
package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.elrodor.babypicsfree.utils.ImageUtils;

/**
 * One swatch per hex colour; getItem gives the colour as an Integer.
 */
public class AdapterColorList extends BaseAdapter {

    private Context context;
    private String[] colors;

    public AdapterColorList(Context context, String[] colors) {
        this.context = context;
        this.colors = colors;
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so a bad
        // entry fails only when its cell is bound or its item is fetched.
        return Color.parseColor(colors[position]);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View swatch = convertView;
        // Size is set only on a new view; a recycled one keeps its layout and just gets the new
        // colour below.
        if (swatch == null) {
            int size = ImageUtils.dpToPx(context, 40);
            swatch = new View(context);
            swatch.setLayoutParams(new AbsListView.LayoutParams(size, size));
        }
        swatch.setBackgroundColor((int) getItem(position));
        return swatch;
    }
}
