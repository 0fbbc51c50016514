/*
 * Fills a grid of image thumbnails from a list of content URIs, reusing recycled cell views
 * through a holder. Each image loads asynchronously with Glide. The holder records which URI it
 * last loaded, so a recycled view that is asked for the same URI again skips a new request.
 */
package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.widget.CustomSquareFrameLayout;
import com.elrodor.babypicsfree.widget.CustomSquareImageView;

import java.util.List;

import com.bumptech.glide.Glide;

public class AdapterPic extends ArrayAdapter<Uri> {

    /**
     * Glide.with scopes each request to this context; when it is an activity, requests follow its
     * lifecycle.
     */
    Context context;
    public AdapterPic(Context context, List<Uri> mediaStoreImages) {
        // Resource id 0 is passed because getView inflates its own layout and never uses
        // ArrayAdapter's default view; getItem and getCount read the list held by the superclass.
        super(context, 0, mediaStoreImages);
        this.context = context;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ThumbnailHolder holder;
        if (convertView == null) {
            // Inflated with no parent; the grid attaches the returned view itself.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new ThumbnailHolder(convertView);

            convertView.setTag(holder);
        }
        else{
            holder = (ThumbnailHolder) convertView.getTag();
        }

        Uri pic = getItem(position);


        // Only reload when the view is recycled for a different image
        if (holder.uri == null || !holder.uri.equals(pic)) {
            // thumbnail(0.1f) first shows a tenth-size copy while the full image loads, and
            // no_image covers both loading and failure.
            Glide.with(context)
                    .load(pic.toString())
                    .thumbnail(0.1f)
                    .dontAnimate()
                    .centerCrop()
                    .placeholder(R.drawable.no_image)
                    .error(R.drawable.no_image)
                    .into( holder.thumbnail);
            // Set right after the request is issued, so the check above compares against the URI
            // this view now shows.
            holder.uri = pic;
        }

        return convertView;
    }

    /**
     * A holder's uri starts null, so a freshly inflated view always takes the first load.
     */
    class ThumbnailHolder {
        CustomSquareFrameLayout root;
        CustomSquareImageView thumbnail;
        Uri uri;

        public ThumbnailHolder(View convertView) {
            root = (CustomSquareFrameLayout) convertView.findViewById(R.id.root);
            thumbnail = (CustomSquareImageView) root.findViewById(R.id.thumbnail_image);
        }
    }
}
