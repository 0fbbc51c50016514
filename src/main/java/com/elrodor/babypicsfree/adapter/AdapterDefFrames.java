package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.widget.CustomSquareImageView;

import java.io.InputStream;
import java.util.List;

/**
 * Picker grid adapter for built-in frames; each item's title is the name of a raw resource.
 */
public class AdapterDefFrames extends ArrayAdapter<InfoTemplate> {

    Context context;

    public AdapterDefFrames(Context context, List<InfoTemplate> objects) {
        super(context, 0, objects);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickerThumbnailHolder holder;
        // Views are reused through a tag-held holder, so visibility must be set on every bind
        // rather than only on inflation.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new PickerThumbnailHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PickerThumbnailHolder) convertView.getTag();
        }

        // The first cell shows the frame button instead of a thumbnail.
        if (position != 0) {
            holder.thumbnailImage.setVisibility(View.VISIBLE);
            holder.frameButton.setVisibility(View.GONE);
        } else {
            holder.thumbnailImage.setVisibility(View.GONE);
            holder.frameButton.setVisibility(View.VISIBLE);
        }

        InfoTemplate item = getItem(position);
        // The thumbnail name is wrapped in a Uri only to detect whether this recycled holder already
        // shows the same item.
        Uri holderUri = Uri.parse(item.getThumbUri());
        if (holder.uri == null || !holder.uri.equals(holderUri)) {
            // place holder logic used to load the thumbnail, we check here
            // to see if we need to load it from scratch or not.
            holder.uri = holderUri;

            // Load the thumbnail.
            // The raw resource is looked up by the thumbnail name; an unknown name gives id
            // 0, opening it throws, and the exception is logged with the position.
            try (InputStream raw = context.getResources().openRawResource(context.getResources().getIdentifier(item.getThumbUri(), "raw", context.getPackageName()))) {
                final Bitmap bmp = BitmapFactory.decodeStream(raw);
                holder.thumbnailImage.setImageBitmap(bmp);
            } catch (Exception e) {
                Log.i("error is", e.getMessage() + " ," + position);
            }

        }
        return convertView;
    }

    class PickerThumbnailHolder {
        /**
         * Uri of the thumbnail currently loaded into this holder.
         */
        Uri uri;

        CustomSquareImageView thumbnailImage;
        RelativeLayout frameButton;

        public PickerThumbnailHolder(View convertView) {
            thumbnailImage = (CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);
            frameButton = (RelativeLayout) convertView.findViewById(R.id.btn_cFrame);

        }

    }
}
