/*
 * Shows a two-column grid of 50 photo frame templates and routes a tap on one either to the
 * picture editor or back to the calling screen. Positions 0, 5 and 6 are gated by a rewarded
 * video. The first tap on one of them asks the user to watch, and the rewarded-video callbacks
 * then unlock the adapter item and launch it. Other positions may show an interstitial first and
 * launch when it closes. The static canProceed flag, the static rewardStep0/5/6 counters and the
 * selectedPosition field are shared by the tap handler and the ad callbacks, so those callbacks
 * act on whichever item was tapped last.
 */
package com.elrodor.babypicsfree.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.adapter.AdapterAlbums;
import com.elrodor.babypicsfree.confetti.CommonConfetti;
import com.elrodor.babypicsfree.confetti.ConfettiManager;
import com.elrodor.babypicsfree.data.DataAlbum;
import com.elrodor.babypicsfree.data.DataTemplates;
import com.elrodor.babypicsfree.utils.ImageUtils;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;
import com.bumptech.glide.Glide;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Implements RewardedVideoAdListener so the activity itself receives the video callbacks
 * registered in setupRewardedAd; the interstitial uses a separate anonymous AdListener.
 */
public class ActivityTemplate extends AppCompatActivity  implements RewardedVideoAdListener {

    private RecyclerView recyclerView;
    private AdapterAlbums albumAdapter;
    private List<DataAlbum> albums;
    /**
     * Launch gate. It is set false while an unlock dialog, a video load or a scheduled launch is
     * pending, so a second tap in that window does nothing. It is public and static, so one value
     * is shared by every instance for the life of the process.
     */
    public static boolean canProceed =true;
    /**
     * Created only by the Watch buttons, so the reward callbacks that dismiss it rely on coming
     * after a Watch tap.
     */
    ProgressDialog progressDialog;
    ImageView moreTemplateButton;
    InterstitialAd interstitialAd;
   /**
    * Adapter position of the last tap. The ad callbacks and the 300 ms launch runnables read this
    * field when they run, not a copy taken at tap time.
    */
   int selectedPosition;
    private Typeface typeface;
    private RewardedVideoAd rewardedVideoAd;
    public static int rewardStage=0;
    public static boolean templatesLoaded;
    /**
     * Set to 1 when the video starts and 2 in onRewarded; onRewardedVideoAdClosed counts only 2 as
     * an earned reward.
     */
    int rewardStatus=0;
    int spareStatus=0;
    /**
     * Per-item unlock counters for positions 0, 5 and 6. A value of 0 means the next tap shows the
     * unlock dialog; 1 means Watch was tapped and the item launches on tap. Being static, an
     * unlock lasts while the process lives, even across new instances of this screen.
     */
    static int rewardStep0=0;
    static int rewardStep5=0;
    static int rewardStep6=0;


    /**
     * Builds a new interstitial from the ad unit id in string resources and starts loading it. The
     * tap handler checks isLoaded, so a tap made before loading ends skips the ad and launches
     * directly.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Home is the up arrow enabled in onCreate; finishing returns to the previous screen.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(menuItem);

    }

    /**
     * Registers this activity before loading, so the loaded or failed callback reaches it. Each
     * Watch tap calls this again and starts a new load.
     */
    private void setupRewardedAd() {
        rewardedVideoAd.setRewardedVideoAdListener(this);
        loadRewardedAd();

    }

    /**
     * The ad unit id comes from string resources.
     */
    private void loadRewardedAd() {
        rewardedVideoAd.loadAd(getString(R.string.reward_id), new AdRequest.Builder().addTestDevice("").build());
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The spinner shown by Watch is closed in every callback that can end the wait, so it goes
        // away whichever callback comes first.
        progressDialog.dismiss();
        // Reopens the gate so the user can tap again after the failure.
        canProceed=true;
        // No video means no reward: the counter Watch raised goes back to 0, as on a close
        // without reward, so the next tap asks again.
        if (selectedPosition == 0) rewardStep0 = 0;
        if (selectedPosition == 5) rewardStep5 = 0;
        if (selectedPosition == 6) rewardStep6 = 0;
        // Shows the callback name as a short on-screen message.
        Toast.makeText(ActivityTemplate.this,"onRewardedVideoAdFailedToLoad",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        // The video is shown as soon as it loads, because loading only starts from a Watch tap.
        // isLoaded is checked again before showing.
        progressDialog.dismiss();
        if (rewardedVideoAd.isLoaded()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        progressDialog.dismiss();
    }

    @Override
    public void onRewardedVideoStarted() {
        progressDialog.dismiss();
        // Marks the video as started only; this value does not count as a reward in
        // onRewardedVideoAdClosed.
        rewardStatus=1;
    }

    @Override
    public void onRewardedVideoAdLeftApplication() {
        progressDialog.dismiss();

    }

    @Override
    public void onRewardedVideoAdClosed() {
        progressDialog.dismiss();
        // Unlocks the tapped gated item before checking for the reward; the branch below reverts
        // it when none was earned.
        if (selectedPosition == 0) {
            albumAdapter.unlockItem0(0);
        }
        if (selectedPosition == 5) {
            albumAdapter.unlockItem5(5);
        }
        if (selectedPosition == 6) {
            albumAdapter.unlockItem6(6);
        }
        // rewardStatus reaches 2 only in onRewarded, so this branch runs when the video was closed
        // before a reward was granted. In that case the item unlocked just above is locked again
        // and its step counter goes back to 0, so the next tap shows the unlock dialog again.
        // Items unlocked earlier keep their unlock.
        if (rewardStatus != 2) {
            if(selectedPosition==0&&rewardStep0==1){
                // Example: Watch raised rewardStep0 from 0 to 1. These two lines set it to 1 and
                // then decrement it to 0, so the next tap on position 0 shows the dialog again.
                rewardStep0=1;
                rewardStep0--;
                canProceed = true;
                albumAdapter.lockItem0(0);
            }
            if(selectedPosition==5&&rewardStep5==1) {
                rewardStep5=1;
                rewardStep5--;
                canProceed = true; albumAdapter.lockItem5(5);
            }
            if(selectedPosition==6&&rewardStep6==1) {
                rewardStep6=1;
                rewardStep6--;
                canProceed = true; albumAdapter.lockItem6(6);
            }
        } else {
            // Reward earned: onRewarded already set canProceed to true, so the unlocked item
            // launches here without another tap.
            if (canProceed) {
                canProceed = false;
                DataTemplates.defaultTab=selectedPosition;
                // Waits 300 ms before launching. The runnable reads selectedPosition when it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // With DataTemplates.enabled the editor opens on top of this screen.
                        // Otherwise the position goes back to the caller with result code 11111
                        // and this screen closes.
                        if (DataTemplates.enabled) {
                            Intent i = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                            i.putExtra("loadUserFrame", false).putExtra("index", selectedPosition).putExtra("openingAnim", true);
                            startActivity(i);
                        } else {
                            Log.w("msg","pos - "+selectedPosition+"--size-"+albums.size());
                            Intent resultIntent = new Intent();
                            // MESSAGE carries the position as a decimal string, for example "5"
                            // for the sixth template.
                            resultIntent.putExtra("MESSAGE",""+selectedPosition);
                            setResult(11111, resultIntent);
                            finish();
                        }



                    }
                }, 300);
            }
        }
    }

    @Override
    public void onRewarded(RewardItem rewardItem) {
        // Recording 2 here is what lets onRewardedVideoAdClosed launch the item instead of locking
        // it again.
        rewardStatus=2;
        // Opens the gate so the closed callback can launch the item.
        canProceed=true;
        if (selectedPosition == 0) {
            albumAdapter.unlockItem0(0);
        }
        if (selectedPosition == 5) {
            albumAdapter.unlockItem5(5);
        }
        if (selectedPosition == 6) {
            albumAdapter.unlockItem6(6);
        }
    }

    @Override
    public void onRewardedVideoCompleted() {

    }




    /**
     * Drawable ids that CommonConfetti uses as confetti pieces.
     */
    protected int[] confettiImages;

    /**
     * Container the confetti is drawn over, found in onCreate.
     */
    private ViewGroup viewFlipper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.temoplate_list_activity);
        // Resets the static gate because an earlier instance may have left it false.
        canProceed=true;
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the up arrow that onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setupToolbar();
        // The font is loaded from assets once here and reused for the dialog texts built in the
        // tap handler.
        typeface = Typeface.createFromAsset(getAssets(),"GOTHAM-BOOK.OTF");
        recyclerView=findViewById(R.id.recycler_view);
        templatesLoaded=false;
        // Starts the first interstitial load early so it may be ready by the first tap.
        loadInterstitialAd();
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(this);
        albums = new ArrayList<>();
        // The adapter is given the same list object that loadAlbums fills, so adding to albums and
        // then calling notifyDataSetChanged updates the grid.
        albumAdapter = new AdapterAlbums(this, albums);

        // Two columns: position p sits in row p / 2 and column p % 2.
        final RecyclerView.LayoutManager layoutManager=new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(albumAdapter);
        loadAlbums();
        viewFlipper=(ViewGroup) findViewById(R.id.viewflipper);
        confettiImages = new int[]{R.drawable.d3, R.drawable.d4,
                R.drawable.d5, R.drawable.d6, R.drawable.d7, R.drawable.d12,
                R.drawable.d15, R.drawable.d16, R.drawable.d17,
                R.drawable.d19,
                R.drawable.d21, R.drawable.d23,
                R.drawable.d24, R.drawable.d25, R.drawable.d26, R.drawable.d28};
//backdrop banner start
ImageView imageView=(ImageView)findViewById(R.id.iv_ad);
        // The banner background is a frame animation; casting it to AnimationDrawable and calling
        // start runs it.
        imageView.setBackgroundResource(R.drawable.gift_anim);
        // The cast holds only while gift_anim is an animation-list drawable.
        AnimationDrawable frameAnimation =
                (AnimationDrawable) imageView.getBackground();
// Start the animation
        frameAnimation.start();
        //backdrop banner end
        //confetti code start
        new Handler().postDelayed(confettiTask, 100);
        //confetti code  end




        recyclerView.addOnItemTouchListener(new ItemClickListener(this, recyclerView, new ItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // Stored so the ad callbacks and the delayed launches know which item to act on.
                selectedPosition = position;
                // Recorded on every tap, including taps on items that are still locked.
                DataTemplates.defaultTab = selectedPosition;

                // Gated item 0, still locked. Setting canProceed false also keeps the final
                // else-if of this handler from launching the item in the same tap.
                if (selectedPosition == 0&&rewardStep0==0) {
                    canProceed=false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityTemplate.this, android.R.style.Theme_DeviceDefault_Dialog);
                    AlertDialog alertDialog = alertDialogBuilder
                            .setTitle(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher)
                            .setMessage(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.unlock))
                            .setNegativeButton(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.cancell), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    // Cancel leaves the item locked and reopens the gate.
                                    canProceed=true;
                                    rewardStep0=0;
                                }
                            })
                            .setPositiveButton(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.watch), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // Watch starts the video load, moves the counter to 1 and
                                    // shows a spinner that cannot be cancelled, so the user waits
                                    // until a rewarded callback dismisses it.
                                    setupRewardedAd();
                                    canProceed=false;
                                    rewardStep0++;
                                    progressDialog = ProgressDialog.show(ActivityTemplate.this, "", ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.loading_ad), true);
                                    progressDialog.setCancelable(false);
                                    dialog.dismiss();
                                }
                            })

                            .create();
                    // Applies the dialog's enter and exit animation style before it is shown.
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();
                }
                // Unlocked item 6 launches here. Setting canProceed false stops the position 6
                // check further down from launching it a second time in the same tap.
                if (selectedPosition == 6&&rewardStep6==1&&canProceed) {


                        canProceed = false;
                        DataTemplates.defaultTab=selectedPosition;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (DataTemplates.enabled) {
                                    Intent i = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                                    i.putExtra("loadUserFrame", false).putExtra("index", selectedPosition).putExtra("openingAnim", true);
                                    startActivity(i);
                                } else {
                                    Log.w("msg","pos - "+selectedPosition+"--size-"+albums.size());
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("MESSAGE",""+selectedPosition);
                                    setResult(11111, resultIntent);
                                    finish();
                                }


                            }
                        }, 300);
                    }

                // Gated item 5, still locked; same dialog flow as item 0 with its own counter.
                if (selectedPosition == 5&&rewardStep5==0) {
                    canProceed=false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityTemplate.this, android.R.style.Theme_DeviceDefault_Dialog);
                    AlertDialog alertDialog = alertDialogBuilder
                            .setTitle(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher)
                            .setMessage(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.unlock))
                            .setNegativeButton(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.cancell), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    canProceed=true;
                                    rewardStep5=0;
                                }
                            })
                            .setPositiveButton(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.watch), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    setupRewardedAd();
                                    canProceed=false;
                                    // Counter becomes 1; if the video closes without a reward,
                                    // onRewardedVideoAdClosed puts it back to 0.
                                    rewardStep5++;
                                    progressDialog = ProgressDialog.show(ActivityTemplate.this, "", ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.loading_ad), true);
                                    progressDialog.setCancelable(false);
                                    dialog.dismiss();
                                }
                            })

                            .create();
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();



                }

                // Unlocked item 5 launches here. The interstitial branch below excludes position
                // 5, and the last else-if then finds canProceed false.
                if (selectedPosition == 5&&rewardStep5==1&&canProceed) {


                    canProceed = false;
                    DataTemplates.defaultTab=selectedPosition;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (DataTemplates.enabled) {
                                Intent i = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                                i.putExtra("loadUserFrame", false).putExtra("index", selectedPosition).putExtra("openingAnim", true);
                                startActivity(i);
                            } else {
                                Log.w("msg","pos - "+selectedPosition+"--size-"+albums.size());
                                Intent resultIntent = new Intent();
                                resultIntent.putExtra("MESSAGE",""+selectedPosition);
                                setResult(11111, resultIntent);
                                finish();
                            }


                        }
                    }, 300);
                }

                // Gated item 6, still locked; same dialog flow with rewardStep6.
                if (selectedPosition == 6&&rewardStep6==0) {
                    canProceed=false;
                    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ActivityTemplate.this, android.R.style.Theme_DeviceDefault_Dialog);
                    AlertDialog alertDialog = alertDialogBuilder
                            .setTitle(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.app_name))
                            .setIcon(R.mipmap.ic_launcher)
                            .setMessage(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.unlock))
                            .setNegativeButton(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.cancell), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    canProceed=true;
                                    rewardStep6=0;
                                }
                            })
                            .setPositiveButton(ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.watch), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    setupRewardedAd();
                                    canProceed=false;
                                    rewardStep6++;
                                    progressDialog = ProgressDialog.show(ActivityTemplate.this, "", ImageUtils.typefaceString(ActivityTemplate.this,typeface,R.string.loading_ad), true);
                                    progressDialog.setCancelable(false);
                                    dialog.dismiss();
                                }
                            })

                            .create();
                    alertDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
                    alertDialog.show();



                }


                // For position 6 no interstitial is shown. A launch happens only when this tap
                // found it unlocked and no earlier block in this tap launched it.
                if(selectedPosition==6) {
                    if (rewardStep6 == 1 && canProceed) {


                        canProceed = false;
                        DataTemplates.defaultTab=selectedPosition;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (DataTemplates.enabled) {
                                    Intent i = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                                    i.putExtra("loadUserFrame", false).putExtra("index", selectedPosition).putExtra("openingAnim", true);
                                    startActivity(i);
                                } else {
                                    Log.w("msg","pos - "+selectedPosition+"--size-"+albums.size());
                                    Intent resultIntent = new Intent();
                                    resultIntent.putExtra("MESSAGE",""+selectedPosition);
                                    setResult(11111, resultIntent);
                                    finish();
                                }


                            }
                        }, 300);
                    }
                } else if(selectedPosition!=0&&selectedPosition!=5&&selectedPosition!=6&&interstitialAd.isLoaded()) {


                        // Non-gated positions with a ready interstitial launch only after the ad
                        // closes, not right away.
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                super.onAdClosed();
                                // A new interstitial is loaded after each close, so a later tap
                                // can show another ad.
                                loadInterstitialAd();
                                // Reopens the gate so this close can schedule the launch.
                                canProceed = true;
                                if (canProceed) {
                                    canProceed = false;
                                    DataTemplates.defaultTab=selectedPosition;
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (DataTemplates.enabled) {
                                                Intent i = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                                                i.putExtra("loadUserFrame", false).putExtra("index", selectedPosition).putExtra("openingAnim", true);
                                                startActivity(i);
                                            } else {
                                                Log.w("msg","pos - "+selectedPosition+"--size-"+albums.size());
                                                Intent resultIntent = new Intent();
                                                resultIntent.putExtra("MESSAGE",""+selectedPosition);
                                                setResult(11111, resultIntent);
                                                finish();
                                            }



                                        }

                                    }, 300);
                                }

                            }
                        });
                        // The listener is attached before show so the close event reaches it.
                        interstitialAd.show();
                } else if (canProceed) {
                            canProceed = false;
                            DataTemplates.defaultTab=selectedPosition;
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (DataTemplates.enabled) {
                                        Intent i = new Intent(ActivityTemplate.this, ActivityPictureCreate.class);
                                        i.putExtra("loadUserFrame", false).putExtra("index", selectedPosition).putExtra("openingAnim", true);
                                        startActivity(i);
                                    } else {
                                        Log.w("msg","pos - "+selectedPosition+"--size-"+albums.size());
                                        Intent resultIntent = new Intent();
                                        resultIntent.putExtra("MESSAGE",""+selectedPosition);
                                        setResult(11111, resultIntent);
                                        finish();
                                    }

                                }
                            }, 300);
                }

            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));

        //backdrop code start
        try {
            // Loads the header image with Glide; any exception is only printed, so setup continues
            // without the image.
            Glide.with(this).load(R.drawable.thumb_banner).into((ImageView) findViewById(R.id.backdrop));

        } catch (Exception e) {
            e.printStackTrace();
        }
//backdrop code end

        moreTemplateButton = (ImageView) findViewById(R.id.btn_more_template);
        // Opens another app's store page, trying the store app scheme first.
        moreTemplateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.babystorycamera")));
                } catch (ActivityNotFoundException anfe) {
                    // Fallback when no app handles the store scheme: the same page opens in a web
                    // browser.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + "com.example.babystorycamera")));
                }
            }

        });


    }

    //setup toolbar code start
    private void setupToolbar() {
        // Hides the title while the app bar is expanded and shows it only when fully collapsed.
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbar.setTitle(" ");
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        appBarLayout.setExpanded(true);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Remembers whether the title is shown, so it is blanked only once when the bar starts
            // to expand again.
            boolean isShow = false;
            // A value of -1 means not measured yet; the range is read on the first callback and
            // kept after that.
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();

                }
                // Example: with a scroll range of 300, a vertical offset of -300 gives 0, so the
                // bar is fully collapsed and the title appears; at -299 it stays blank.
                if (scrollRange + verticalOffset == 0) {
                    collapsingToolbar.setTitle("Download Templates");
                    // The font is reloaded from assets on each full collapse.
                    Typeface typeface = Typeface.createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");
                    collapsingToolbar.setCollapsedTitleTypeface(typeface);
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbar.setTitle(" ");
                    isShow = false;
                }
            }
        });
    }

    /**
     * The order of adds sets the grid positions, and positions 0, 5 and 6 are the rewarded ones in
     * the tap handler. The first notify runs while the list is still empty.
     */
    private void loadAlbums() {
        albumAdapter.notifyDataSetChanged();
        // Album i takes covers[i]. The order here is not the numeric order of the drawable names,
        // for example covers[5] is tumb25 and covers[24] is tumb6.
        int[] covers = new int[]{
                R.drawable.tumb2,
                R.drawable.tumb1,
                R.drawable.tumb3,
                R.drawable.tumb4,
                R.drawable.tumb5,
                R.drawable.tumb25,
                R.drawable.tumb47,
                R.drawable.tumb8,
                R.drawable.tumb9,
                R.drawable.tumb10,
                R.drawable.tumb11,
                R.drawable.tumb12,
                R.drawable.tumb13,
                R.drawable.tumb14,
                R.drawable.tumb15,
                R.drawable.tumb16,
                R.drawable.tumb17,
                R.drawable.tumb18,
                R.drawable.tumb19,
                R.drawable.tumb20,
                R.drawable.tumb21,
                R.drawable.tumb22,
                R.drawable.tumb23,
                R.drawable.tumb24,
                R.drawable.tumb6,
                R.drawable.tumb26,
                R.drawable.tumb27,
                R.drawable.tumb28,
                R.drawable.tumb29,
                R.drawable.tumb30,
                R.drawable.tumb31,
                R.drawable.tumb32,
                R.drawable.tumb33,
                R.drawable.tumb34,
                R.drawable.tumb35,
                R.drawable.tumb36,
                R.drawable.tumb37,
                R.drawable.tumb38,
                R.drawable.tumb39,
                R.drawable.tumb40,
                R.drawable.tumb41,
                R.drawable.tumb42,
                R.drawable.tumb43,
                R.drawable.tumb44,
                R.drawable.tumb45,
                R.drawable.tumb46,
                R.drawable.tumb7,
                R.drawable.tumb48,
                R.drawable.tumb49,
                R.drawable.tumb51
        };

        // Position 0, gated by rewardStep0.
        DataAlbum album = new DataAlbum("Birthday ", 13, covers[0]);
        albums.add(album);
        album = new DataAlbum("6 Days", 8, covers[1]);
        albums.add(album);
        album = new DataAlbum("Beautiful", 11, covers[2]);
        albums.add(album);
        album = new DataAlbum("Candy Baby", 12, covers[3]);
        albums.add(album);
        album = new DataAlbum("Star", 14, covers[4]);
        albums.add(album);
        // Position 5, gated by rewardStep5.
        album = new DataAlbum("Tiny blessings", 1, covers[5]);
        albums.add(album);

        // Position 6, gated by rewardStep6.
        album = new DataAlbum(" Baby Name", 11, covers[6]);
        albums.add(album);
        album = new DataAlbum("I'm Here", 14, covers[7]);
        albums.add(album);
        album = new DataAlbum("Magic", 11, covers[8]);
        albums.add(album);
        album = new DataAlbum("Birthday", 17, covers[9]);
        albums.add(album);
        album = new DataAlbum("Pink Frame", 17, covers[10]);
        albums.add(album);
        album = new DataAlbum("Hello baby", 17, covers[11]);
        albums.add(album);
        album = new DataAlbum("Dreams", 17, covers[12]);
        albums.add(album);
        album = new DataAlbum("Love You", 17, covers[13]);
        albums.add(album);
        album = new DataAlbum("It's Boy ", 17, covers[14]);
        albums.add(album);
        album = new DataAlbum("My First Smile", 17, covers[15]);
        albums.add(album);
        album = new DataAlbum("Pretty", 17, covers[16]);
        albums.add(album);
        album = new DataAlbum("Sleepy", 17, covers[17]);
        albums.add(album);
        album = new DataAlbum("Duty", 13, covers[18]);
        albums.add(album);
        album = new DataAlbum("Great", 8, covers[19]);
        albums.add(album);
        album = new DataAlbum("Beautiful", 11, covers[20]);
        albums.add(album);
        album = new DataAlbum("First Snow", 12, covers[21]);
        albums.add(album);
        album = new DataAlbum("Sleep", 14, covers[22]);
        albums.add(album);

        // Position 23; non-gated items like this one may show the interstitial before launching.
        album = new DataAlbum("Girl", 1, covers[23]);
        albums.add(album);

        album = new DataAlbum("Twins", 11, covers[24]);
        albums.add(album);

        album = new DataAlbum("it's a boy ", 14, covers[25]);
        albums.add(album);
        album = new DataAlbum("Smile", 11, covers[26]);
        albums.add(album);
        album = new DataAlbum("Sleep", 17, covers[27]);
        albums.add(album);
        album = new DataAlbum("Birth", 17, covers[28]);
        albums.add(album);
        album = new DataAlbum("Little Princess", 17, covers[29]);
        albums.add(album);
        album = new DataAlbum("Monday", 17, covers[30]);
        albums.add(album);
        album = new DataAlbum("Baby Name", 17, covers[31]);
        albums.add(album);
        album = new DataAlbum("Best Gift ", 17, covers[32]);
        albums.add(album);
        album = new DataAlbum("Enjoy", 17, covers[33]);
        albums.add(album);
        album = new DataAlbum("3 Week", 17, covers[34]);
        albums.add(album);
        album = new DataAlbum("Belly", 17, covers[35]);
        albums.add(album);
        album = new DataAlbum("My Name", 13, covers[36]);
        albums.add(album);
        album = new DataAlbum("Sleep", 8, covers[37]);
        albums.add(album);
        album = new DataAlbum("Baby Coming", 11, covers[38]);
        albums.add(album);
        album = new DataAlbum("It's your day", 12, covers[39]);
        albums.add(album);
        album = new DataAlbum("On Board", 14, covers[40]);
        albums.add(album);
        album = new DataAlbum("Tiny", 1, covers[41]);
        albums.add(album);
        album = new DataAlbum("Sky", 11, covers[42]);
        albums.add(album);
        album = new DataAlbum("Papa", 14, covers[43]);
        albums.add(album);
        album = new DataAlbum("Love Mom", 11, covers[44]);
        albums.add(album);
        album = new DataAlbum("Little Ones", 17, covers[45]);
        albums.add(album);
        album = new DataAlbum("It's a Girl", 17, covers[46]);
        albums.add(album);
        album = new DataAlbum("6 Month", 17, covers[47]);
        albums.add(album);
        album = new DataAlbum("Starts", 17, covers[48]);
        albums.add(album);
        // Last of the 50 albums, position 49, using covers[49].
        album = new DataAlbum("Smile ", 17, covers[49]);
        albums.add(album);

        // notifying list adapter about data changes
        // so that it renders the list view with updated data
        albumAdapter.notifyDataSetChanged();

    }

    @Override
    public void onPause() {
        super.onPause();


        // Forwards the pause to the rewarded ad so it follows this activity's lifecycle.
        rewardedVideoAd.pause(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


        // Releases the rewarded ad together with this activity.
        rewardedVideoAd.destroy(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A launch clears canProceed so a second quick tap does not launch again; coming back to
        // this screen allows the next tap.
        canProceed = true;

        // Resumes the rewarded ad paused in onPause.
        rewardedVideoAd.resume(this);
    }

    // creates the confetti effect over the view flipper
    protected ConfettiManager createConfetti() {
        // start begins emitting and returns the manager, which the caller keeps in
        // confettiManagers.
        return CommonConfetti.create(viewFlipper, confettiImages).start();
    }

    /**
     * Keeps every started confetti manager referenced by this activity.
     */
    private final List<ConfettiManager> confettiManagers = new ArrayList<>();

    /**
     * Posted 100 ms after onCreate, so the confetti starts after the first layout pass is
     * scheduled.
     */
    private Runnable confettiTask = new Runnable() {
        @Override
        public void run() {
            confettiManagers.add(createConfetti());

        }
    };

    /**
     * Item decoration that spreads a fixed spacing over the columns of a grid so all columns get
     * equal gaps.
     */
    public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spanCount;
        private int spacing;
        private boolean includeEdge;

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Adapter position of the child; its column comes from position modulo spanCount.
            int position = parent.getChildAdapterPosition(view); // item position
            int column = position % spanCount; // item column

            if (includeEdge) {
                // Example with spanCount 2 and spacing 20: column 0 gets left 20 and right 10, and
                // column 1 gets left 10 and right 20. The outer edges get 20 and the middle gap is
                // 10 + 10 = 20. Integer division truncates when spacing is not a multiple of
                // spanCount.
                outRect.left = spacing - column * spacing / spanCount; // spacing - column * ((1f / spanCount) * spacing)
                outRect.right = (column + 1) * spacing / spanCount; // (column + 1) * ((1f / spanCount) * spacing)

                // Only the first row adds top spacing; every item adds bottom spacing, so rows are
                // separated by one spacing.
                if (position < spanCount) { // top edge
                    outRect.top = spacing;
                }
                outRect.bottom = spacing; // item bottom
            } else {
                // Same example without edges: column 0 gets left 0 and right 10, and column 1 gets
                // left 10 and right 0, so the spacing appears only between columns.
                outRect.left = column * spacing / spanCount; // column * ((1f / spanCount) * spacing)
                outRect.right = spacing - (column + 1) * spacing / spanCount; // spacing - (column + 1) * ((1f /    spanCount) * spacing)
                // Rows after the first get top spacing, so the first row touches the top edge.
                if (position >= spanCount) {
                    outRect.top = spacing; // item top
                }
            }
        }
    }



}
