/*
 * Shows a banner ad above a three-column grid of four other apps, each cell with a title and an
 * icon fetched from a web URL. Tapping a cell opens that app's store listing. The three public
 * arrays are read by adapter position, so entry i of each describes the same app. The banner is
 * loaded in onCreate and then receives the activity's pause, resume and destroy calls. Taps reach
 * onCreate's callback through ItemClickListener, which supplies the tapped cell's adapter
 * position.
 */
package com.elrodor.babypicsfree.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elrodor.babypicsfree.R;

import com.bumptech.glide.Glide;

public class GiftActivity extends Activity {

    /**
     * Parallel arrays indexed by grid position. Adding an app means appending to all three arrays
     * and raising getItemCount to match.
     */
    public String appNames[] = {"Baby Story Pics", "Baby Story Camera", "Baby Story Maker","Baby Pics Collage Photo Editor" };
    public String appPackageNames[] = {"com.elrodor.babystorypics", "com.elrodor.babystorycamera", "com.elrodor.babystoryphotomaker","com.elrodor.babycollage.babycollagepics" };
    public String appIconUrls[] = {"https://play-lh.googleusercontent.com/ctzZe1P_WvKkF5ggfQuuUPfv71K1Rzd_SMnRuMP0dl27ix_qD8h0S63q0a43EL57faGf=s180-rw", "https://play-lh.googleusercontent.com/_lCxa4vvRNXQ8UhnnbRPrQ-9aorONAQq6d4tT0qWgiFZZRYpeAOZhaj4Z6ltXGL-Z6M=s180-rw", "https://play-lh.googleusercontent.com/-5To7POOXeKUUyfkebiCtaFX6wdQf5R0dUtUONZo33D_AjhDffRssrxlFBPwBISTkwzS=s180-rw","https://play-lh.googleusercontent.com/VHcC_LYzvef5uKn0kkGFThEwiL2owTLlUIeFJCjhpKvdp5mPMiVz8-NFoxvbzBgZiuQ=s180-rw" };
    private AdView adView;

    @Override
    public void onPause() {
        // The ad pauses before the superclass call and resumes after it in onResume, so it is
        // active only while the activity is in the foreground.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        // Releases the banner before the activity is torn down; after this the view must not be
        // used again.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_gift);
        // Look up the AdView as a resource and load a request.
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("").build();
        adView.loadAd(adRequest);


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv);
        // Item changes never alter the RecyclerView's own size, which lets it skip a full
        // re-layout on adapter updates.
        recyclerView.setHasFixedSize(true);

        // With three columns, the four apps fill one full row plus the first cell of a second row.
        GridLayoutManager llm = new GridLayoutManager(this, 3);
        recyclerView.setLayoutManager(llm);

        RecycleAdapterDataMoreApp adapter = new RecycleAdapterDataMoreApp();
        recyclerView.setAdapter(adapter);

        // The position passed to onItemClick is the adapter position, which indexes
        // appPackageNames directly.
        recyclerView.addOnItemTouchListener(new ItemClickListener(this, recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageNames[position])));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageNames[position])));
                }
            }

            // Long presses do nothing on this screen.
            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));


    }

    /**
     * The View argument is unused; the signature fits an android:onClick handler. It opens the
     * developer's store page over https.
     */
    public void GetMoreApp(View view) {

        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio")));

    }

    /**
     * Inner, non-static class, so it can read the activity's arrays and hand GiftActivity.this to
     * Glide.
     */
    public class RecycleAdapterDataMoreApp extends RecyclerView.Adapter<RecycleAdapterDataMoreApp.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconView;
            public TextView titleView;

            public ViewHolder(View view) {
                super(view);
                titleView = (TextView) view.findViewById(R.id.txt_vp_item_list);
                iconView = (ImageView) view.findViewById(R.id.m_ic);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against parent with attachToRoot false, so the parent's layout params apply
            // while RecyclerView attaches the view itself.
            View itemView = LayoutInflater.from(getBaseContext()).inflate(R.layout.item_more_app, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.titleView.setText(String.format(appNames[position]));
            // Glide bound to the activity ties loads to its lifecycle. Loading into a recycled
            // ImageView replaces any earlier request for that view.
            Glide.with(GiftActivity.this).load(appIconUrls[position]).into(holder.iconView);
        }

        @Override
        public int getItemCount() {
            // Matches the length of the three arrays. A larger value would make onBindViewHolder
            // index past their end.
            return 4;
        }
    }


}
