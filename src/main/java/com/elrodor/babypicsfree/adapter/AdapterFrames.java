package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.utils.BitmapDataObject;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.widget.CustomSquareFrameLayout;
import com.elrodor.babypicsfree.widget.CustomSquareImageView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;

/**
 * Grid adapter for frames stored as serialized BitmapDataObject files; each item's thumbUri is parsed
 * as a Uri whose path is the file.
 */
public class AdapterFrames extends ArrayAdapter<InfoTemplate> {


    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        FrameThumbnailHolder holder;
        if (convertView == null)
        {
            convertView = LayoutInflater.from(getContext())
                    .inflate(R.layout.picker_grid_item_gallery_thumbnail, null);
            holder = new FrameThumbnailHolder(convertView);
            convertView.setTag(holder);
        }
        else
            holder = (FrameThumbnailHolder) convertView.getTag();
        InfoTemplate item = getItem(position);
        Uri holderUri = Uri.parse(item.getThumbUri());
        // The file is read and decoded only when the holder's item changes, so scrolling back to
        // the same item does no disk work.
        if (holder.uri == null || !holder.uri.equals(holderUri))
        {
            // place holder logic used to load the thumbnail, we check here
            // to see if we need to load it from scratch or not.
            holder.uri = holderUri;
            // Load the thumbnail.
            {
                // A failed read returns null here, and the cell is then left without a thumbnail.
                final BitmapDataObject bitmapDataObject = loadBitmapData(holderUri.getPath());
                final Bitmap bmp = bitmapDataObject == null ? null : BitmapFactory.decodeStream(new ByteArrayInputStream(bitmapDataObject.data));
                holder.thumbnailImage.setImageBitmap(bmp);
            }
        }
        return convertView;
    }

    /**
     * Reads a single serialized BitmapDataObject from the file; any I/O or class error is printed
     * and null is returned.
     */
    private BitmapDataObject loadBitmapData(String fileName)
    {
        BitmapDataObject bitmapData = null;
        try (final FileInputStream fin = new FileInputStream(new File(fileName));
             final ObjectInputStream ois = new ObjectInputStream(fin)) {
            bitmapData = (BitmapDataObject) ois.readObject();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return bitmapData;
    }

    protected AdapterFrames(Context context)
    {
        super(context, 0);
    }

    class FrameThumbnailHolder
    {
        /**
         * Uri of the thumbnail currently loaded into this holder.
         */
        Uri uri;

        CustomSquareFrameLayout rootLayout;
        CustomSquareImageView thumbnailImage;

        public FrameThumbnailHolder(View convertView)
        {

            rootLayout = (CustomSquareFrameLayout) convertView.findViewById(R.id.root);

            thumbnailImage = (CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);

        }
    }
}
