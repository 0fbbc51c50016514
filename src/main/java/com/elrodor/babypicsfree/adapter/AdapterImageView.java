/*
 * Feeds drawable resource ids to square image cells; the id is both the item value and what each
 * cell shows, while the item id is just the position.
 */
package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elrodor.babypicsfree.utils.ImageUtils;

/**
 * One image cell per drawable id.
 */
public class AdapterImageView extends BaseAdapter {

    private Context context;
    private int[] drawableIds;

    public AdapterImageView(Context context, int[] drawableIds) {
        this.context = context;
        this.drawableIds = drawableIds;
    }

    @Override
    public int getCount() {
        return drawableIds.length;
    }

    @Override
    public Object getItem(int position) {
        return drawableIds[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because the only views this adapter builds are ImageViews, so any
        // recycled convertView is one.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            int size = ImageUtils.dpToPx(context, 60);
            imageView = new ImageView(context);
            imageView.setLayoutParams(new AbsListView.LayoutParams(size, size));
            // CENTER_CROP fills the square and crops whatever overflows, so images of any shape
            // fill the whole cell.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // The image is set on every bind because a recycled cell may still show the drawable of
        // another position.
        imageView.setImageResource(drawableIds[position]);
        return imageView;
    }
}
