/*
 * Binds a list of DataAlbum items to album cards showing the name in a custom font, a cover loaded
 * through Glide, and lock icons at positions 0, 5 and 6. Each of those positions has its own lock
 * view and a static counter shared by all instances. A lock hides once its album is bound with the
 * selected flag set, and the counter then keeps it hidden. The lock and unlock methods set the
 * flag at a fixed index and ask for a rebind of the position they are given.
 */
package com.elrodor.babypicsfree.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.data.DataAlbum;

import java.util.List;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class AdapterAlbums extends RecyclerView.Adapter<AdapterAlbums.MyViewHolder> {

    private Context context;
    private List<DataAlbum> albums;
    private int lastSelectedIndex = -1;
    private int lockedIndex = 5;

    int selectedIndex = -1;
    private boolean selectionEnabled = false;
    /**
     * These counters start at 0 and move to 1 at most, only inside onBindViewHolder. Because they
     * are static, they outlive this adapter and apply to every instance in the process.
     */
    static int firstAlbumLockState;
    static int sixthAlbumLockState;
    static int seventhAlbumLockState;

    Typeface typeface;
    int position;
    int headerCount = 0;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView thumbnailView;
        public ImageView lockView;
        public ImageView lock2View;
        public ImageView lock1View;

        public MyViewHolder(View view) {
            super(view);
            titleView = (TextView) view.findViewById(R.id.title);
            thumbnailView = (ImageView) view.findViewById(R.id.thumbnail);
            lockView = (ImageView) view.findViewById(R.id.lock);
            lock2View = (ImageView) view.findViewById(R.id.lock2);
            lock1View = (ImageView) view.findViewById(R.id.lock1);
        }
    }


    public AdapterAlbums(Context context, List<DataAlbum> albumsList) {
        this.context = context;
        // The font is loaded from assets once per adapter and reused for every title.
        typeface = Typeface.createFromAsset(context.getAssets(), "GOTHAM-BOOK.OTF");
        this.albums = albumsList;
        notifyDataSetChanged();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_album, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // Stores the position being bound; the lock checks below read this field rather than the
        // parameter.
        this.position = position;
        final DataAlbum album = albums.get(position);

        holder.titleView.setText(album.getName());
        holder.titleView.setTypeface(typeface);


        // The cover is a resource id. DATA caches the retrieved source data on disk rather than
        // the decoded result.
        Glide.with(context).load(album.getCoverResId()).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.thumbnailView);
        if (holder.thumbnailView != null) {
            Glide.with(context).load(album.getCoverResId()).diskCacheStrategy(DiskCacheStrategy.DATA).into(holder.thumbnailView);
        }

        // Worked case: counter 0 and position 0 bound with selected true hides lockView and sets
        // the counter to 1. The state-1 block below then runs in the same call. From then on,
        // position 0 is bound with its lock hidden whatever the flag, so lockItem0 no longer shows
        // it.
        if (firstAlbumLockState == 0) {
            if (this.position == 0) {

                if (albums.get(0).isSelected()) {
                    holder.lockView.setVisibility(View.GONE);
                    firstAlbumLockState++;
                } else {
                    holder.lockView.setVisibility(View.VISIBLE);
                }
            }
        }

        // Once the counter is 1, both branches set GONE, so the selected flag no longer affects
        // this lock.
        if (firstAlbumLockState == 1) {
            if (this.position == 0) {

                if (albums.get(0).isSelected()) {
                    holder.lockView.setVisibility(View.GONE);
                } else {
                    holder.lockView.setVisibility(View.GONE);
                }
            }
        }


        // Same two-step scheme for position 5 using lock2View. albums.get(5) is only reached when
        // position is 5, so shorter lists do not fail here.
        if (sixthAlbumLockState == 0) {
            if (this.position == 5) {

                if (albums.get(5).isSelected()) {
                    holder.lock2View.setVisibility(View.GONE);
                    sixthAlbumLockState++;
                } else {
                    holder.lock2View.setVisibility(View.VISIBLE);
                }
            }
        }

        if (sixthAlbumLockState == 1) {
            if (this.position == 5) {

                if (albums.get(5).isSelected()) {
                    holder.lock2View.setVisibility(View.GONE);
                } else {
                    holder.lock2View.setVisibility(View.GONE);
                }
            }
        }

        // Same scheme for position 6 using lock1View and the seventh counter.
        if (seventhAlbumLockState == 0) {
            if (this.position == 6) {

                if (albums.get(6).isSelected()) {
                    holder.lock1View.setVisibility(View.GONE);
                    seventhAlbumLockState++;
                } else {
                    holder.lock1View.setVisibility(View.VISIBLE);
                }
            }
        }
        if (seventhAlbumLockState == 1) {
            if (this.position == 6) {

                if (albums.get(6).isSelected()) {
                    holder.lock1View.setVisibility(View.GONE);
                } else {
                    holder.lock1View.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * The flag is always set on index 5, but the refresh targets the given position; the two only
     * match when the caller passes 5.
     */
    public void unlockItem5(int position) {
        albums.get(5).setSelected(true);
        notifyItemChanged(position);

    }

    public void unlockItem6(int position) {
        albums.get(6).setSelected(true);
        notifyItemChanged(position);
    }

    /**
     * Clearing the flag makes the lock visible again only while that album's static counter is
     * still 0.
     */
    public void lockItem6(int position) {
        albums.get(6).setSelected(false);
        notifyItemChanged(position);
    }

    public void unlockItem0(int position) {
        albums.get(0).setSelected(true);
        notifyItemChanged(position);

    }

    public void lockItem0(int position) {
        albums.get(0).setSelected(false);
        notifyItemChanged(position);
    }

    public void lockItem5(int position) {
        albums.get(5).setSelected(false);
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every position is its own view type, so RecyclerView never reuses a holder across positions.
     * Lock visibility set at 0, 5 or 6 therefore never appears on another card, at the cost of one
     * holder per item.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

}
