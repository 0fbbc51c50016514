/*
 * Shows one sticker set as a grid of square thumbnails. The name given to the constructor selects
 * which array of drawable resource ids in Constants to use. getCount and getView resolve that name
 * through matching if-else chains, so the cell count and the per-cell lookup read the same array.
 * Each cell loads its resource id with Glide.
 */
package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.utils.Constants;
import com.elrodor.babypicsfree.widget.CustomSquareFrameLayout;
import com.elrodor.babypicsfree.widget.CustomSquareImageView;

import com.bumptech.glide.Glide;

public class AdapterStickerGrid extends BaseAdapter {

    private Context context;

    LayoutInflater inflater;
    /**
     * Matched case-sensitively with equals. Names do not follow array numbering: "OneGrid" reads
     * stickerIds3, "TwoGrid" stickerIds9, "TenGrid" stickerIds4 and "babyGrid" stickerIds2.
     */
    String gridName;

    public AdapterStickerGrid(Context context, String name) {
        this.context = context;
        this.gridName = name;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Returns the length of the array chosen for gridName, which bounds the positions passed
        // to getView; for example, "neonGrid" yields stickerIds17.length cells. Any name not
        // listed returns 0, so the grid shows no cells.
        if(gridName.equals("ZeroGrid")) {
            return Constants.stickerIds1.length;
        }else if(gridName.equals("OneGrid")) {
            return Constants.stickerIds3.length;
        }else if(gridName.equals("TwoGrid"))
            return Constants.stickerIds9.length;
        else if(gridName.equals("ThreeGrid")){
            return Constants.stickerIds10.length;
        }
        else if(gridName.equals("FourthGrid")){
            return Constants.stickerIds11.length;
        }
        else if(gridName.equals("FiveGrid")){
            return Constants.stickerIds12.length;
        }
        else if(gridName.equals("SexGrid")){
            return Constants.stickerIds13.length;
        }
        else if(gridName.equals("SevenGrid")){
            return Constants.stickerIds14.length;
        }
        else if(gridName.equals("EightGrid")){
            return Constants.stickerIds15.length;
        }
        else if(gridName.equals("NineGrid")){
            return Constants.stickerIds16.length;
        }
        else if(gridName.equals("TenGrid")){
            return Constants.stickerIds4.length;
        }
        else if(gridName.equals("ElavinGrid")){
            return Constants.stickerIds5.length;
        }
        else if(gridName.equals("TulbGrid")){
            return Constants.stickerIds6.length;
        }
        else if(gridName.equals("ThartinGrid")){
            return Constants.stickerIds7.length;
        }
        else if(gridName.equals("ForthtinGrid")){
            return Constants.stickerIds8.length;
        }

        else if(gridName.equals("babyGrid")) {

            return Constants.stickerIds2.length;

        }
        else if(gridName.equals("neonGrid")){

            return Constants.stickerIds17.length;
        }

        else if(gridName.equals("shapeGrid")){

            return Constants.stickerIds18.length;
        }
        else if(gridName.equals("alphabetGrid")){

            return Constants.stickerIds19.length;
        }
        else if(gridName.equals("numberGrid")){

            return Constants.stickerIds20.length;
        }
        else if(gridName.equals("monthGrid")){

            return Constants.stickerIds21.length;
        }
        else if(gridName.equals("daysGrid")){

            return Constants.stickerIds22.length;
        }

        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data, returning null and 0 for every position, so only
        // the position identifies a sticker.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without a parent; the grid attaches the returned view.
            convertView = inflater.inflate(R.layout.item_snap, null);
            // The holder caches the two views found in item_snap, so recycled cells skip
            // findViewById.
            holder = new ViewHolder();
            holder.root = (CustomSquareFrameLayout) convertView.findViewById(R.id.root);
            holder.imageView = (CustomSquareImageView) convertView.findViewById(R.id.thumbnail_image);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        // Each branch must pick the same array as the matching branch in getCount. Otherwise a
        // position could run past the array's end and throw ArrayIndexOutOfBoundsException, so a
        // new sticker set needs its name added to both chains.
        if(gridName.equals("ZeroGrid")) {
            loadSticker(Constants.stickerIds1[position], holder.imageView);
        }
        else if(gridName.equals("OneGrid")) {
            loadSticker(Constants.stickerIds3[position], holder.imageView);
        }
        else if(gridName.equals("TwoGrid")){
            loadSticker(Constants.stickerIds9[position], holder.imageView);
        }
        else if(gridName.equals("ThreeGrid")){
            loadSticker(Constants.stickerIds10[position], holder.imageView);
        }
        else if(gridName.equals("FourthGrid")){
            loadSticker(Constants.stickerIds11[position], holder.imageView);
        }
        else if(gridName.equals("FiveGrid")){
            loadSticker(Constants.stickerIds12[position], holder.imageView);
        }
        else if(gridName.equals("SexGrid")){
            loadSticker(Constants.stickerIds13[position], holder.imageView);
        }
        else if(gridName.equals("SevenGrid")){
            loadSticker(Constants.stickerIds14[position], holder.imageView);
        }
        else if(gridName.equals("EightGrid")){
            loadSticker(Constants.stickerIds15[position], holder.imageView);
        }
        else if(gridName.equals("NineGrid")){
            loadSticker(Constants.stickerIds16[position], holder.imageView);
        }
        else if(gridName.equals("TenGrid")){
            loadSticker(Constants.stickerIds4[position], holder.imageView);
        }
        else if(gridName.equals("ElavinGrid")){
            loadSticker(Constants.stickerIds5[position], holder.imageView);
        }
        else if(gridName.equals("TulbGrid")){
            loadSticker(Constants.stickerIds6[position], holder.imageView);
        }
        else if(gridName.equals("ThartinGrid")){
            loadSticker(Constants.stickerIds7[position], holder.imageView);
        }
        else if(gridName.equals("ForthtinGrid")){
            loadSticker(Constants.stickerIds8[position], holder.imageView);
        }
        else if(gridName.equals("babyGrid")) {
            loadSticker(Constants.stickerIds2[position], holder.imageView);
        }
        else if(gridName.equals("neonGrid")){
            loadSticker(Constants.stickerIds17[position], holder.imageView);
        }
        else if(gridName.equals("shapeGrid")){
            loadSticker(Constants.stickerIds18[position], holder.imageView);
        }
        else if(gridName.equals("alphabetGrid")){
            loadSticker(Constants.stickerIds19[position], holder.imageView);
        }
        else if(gridName.equals("numberGrid")){
            loadSticker(Constants.stickerIds20[position], holder.imageView);
        }
        else if(gridName.equals("monthGrid")){
            loadSticker(Constants.stickerIds21[position], holder.imageView);
        }
        else if(gridName.equals("daysGrid")){
            loadSticker(Constants.stickerIds22[position], holder.imageView);
        }
        // Every call starts a Glide load, even when a recycled view already shows the same
        // sticker; Glide cancels any earlier request bound to that ImageView.
        return convertView;
    }

    /**
     * The int is loaded as a resource id, and the placeholder also serves as the error image.
     */
    void loadSticker(int stickerResId, ImageView imageView){
        // centerCrop fills the square cell, trimming whatever overflows, and thumbnail(0.1f) shows
        // a tenth-size version first.
        Glide.with(context)
                .load(stickerResId)
                .thumbnail(0.1f)
                .dontAnimate()
                .centerCrop()
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image)
                .into(imageView);

    }


    /**
     * Only imageView is used for loading; root is stored alongside it.
     */
    public class ViewHolder {
        CustomSquareFrameLayout root;
        CustomSquareImageView imageView;
    }
}
