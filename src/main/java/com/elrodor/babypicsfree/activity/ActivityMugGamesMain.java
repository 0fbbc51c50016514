/*
 * Runs the app's home screen: it routes taps on eight image views to the gallery picker, the
 * camera, saved pictures, templates, gift and web pages, and on the first launch fills the
 * database with built-in templates on a worker thread. A picked or captured image travels through
 * onActivityResult into loadBitmapFromUri or ImageUtils.loadBitmap, lands in the public static
 * selectedBitmap and is left there when ActivityPictureCreate starts. selectedBitmap is shared
 * state: the main thread, the seeding thread and the picker methods all write it. An interstitial
 * ad, loaded once in onCreate, is shown before the gallery and saved-pictures flows when it is
 * ready, and those flows continue from the ad's close callback. onCreate must finish its setup
 * before any tap, dialog or decode runs, since they read the views, typeface, preferences and
 * screen size it sets.
 */
package com.elrodor.babypicsfree.activity;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elrodor.babypicsfree.R;
import com.elrodor.babypicsfree.data.DataTemplates;
import com.elrodor.babypicsfree.dbHelper.DbHelper;
import com.elrodor.babypicsfree.utils.ExifUtils;
import com.elrodor.babypicsfree.utils.ImageUtils;
import com.elrodor.babypicsfree.utils.InfoComponent;
import com.elrodor.babypicsfree.utils.InfoTemplate;
import com.elrodor.babypicsfree.utils.TextInfo;

import java.io.File;
import java.io.FileDescriptor;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves as the click listener for all eight views wired in initViews; onClick tells
 * them apart only by view id, so a new button needs both a setOnClickListener call there and a
 * matching branch in onClick.
 */
public class ActivityMugGamesMain extends Activity implements View.OnClickListener {

    public static boolean hasPickedImage = false;
    /**
     * Each view is looked up in initViews; they stay null until onCreate has called setContentView
     * and initViews in that order.
     */
    ImageView adsView, ad1Button, ad2Button, settingsView, cameraButton, galleryButton, myCreationView, templateView;
    /**
     * screenWidth is the full display width in pixels, and screenHeight is the display height
     * minus the pixel value ImageUtils.dpToPx gives for 92; loadBitmapFromUri bounds decoded
     * images by the larger of the two.
     */
    float screenHeight, screenWidth;
    /**
     * Static, so the value outlives this activity instance and other classes can read it. It is
     * set to the default drawable at startup, cleared before the gallery picker or camera opens,
     * and replaced by the decoded result on success.
     */
    public static Bitmap selectedBitmap = null;
    /**
     * Created and loading from onCreate; onClick calls isLoaded and show on it, so it must exist
     * before the first tap.
     */
    InterstitialAd interstitialAd;
    /**
     * Set by captureImageFromCamera to temp.jpg at the root of external storage, the file whose
     * content URI is passed to the camera app.
     */
    private File tempFile = null;
    /**
     * Loaded from an asset in onCreate and used for the text of the exit dialog and the error
     * dialog's button; it is null before onCreate.
     */
    private Typeface typeface;
    /**
     * Activity-private preferences from getPreferences, which only ever hold the isDataStored flag
     * here.
     */
    private SharedPreferences prefs;
    /**
     * Mirrors the stored flag; seedTemplates returns early when it is true, and the seeding thread
     * sets it once every row is written.
     */
    private boolean isDataStored = false;
    /**
     * Only assigned on the seeding thread, right before the flag is committed.
     */
    private SharedPreferences.Editor prefsEditor;
    /**
     * The two storage permissions checkStoragePermissions walks through;
     * onRequestPermissionsResult has a parameter of the same name that hides this field inside
     * that method.
     */
    String permissions[] = {                                      //array of permmision to request
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Setup order matters: the layout must be inflated before views are found, the flag read
     * before seeding decides whether to run, and the screen size known before any image is
     * decoded.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // findViewById in initViews returns null for every id unless this layout has been set
        // first.
        setContentView(R.layout.muggames_mainactivity);
        initViews();
        // The asset name must match a file in the assets folder exactly; createFromAsset throws
        // when the font asset cannot be found, which would stop onCreate.
        typeface = Typeface.createFromAsset(getAssets(), "GOTHAM-BOOK.OTF");
        // getPreferences keys its file to this activity's class name, so the seeding flag is
        // private to this screen.
        prefs = getPreferences(MODE_PRIVATE);
        // Defaults to false, so a fresh install, or wiped app data, makes seedTemplates insert the
        // full set again.
        isDataStored = prefs.getBoolean("isDataStored", false);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills displayMetrics with the pixel size of the default display, which feeds the decode
        // bound below.
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenWidth = displayMetrics.widthPixels;
        // Example: with widthPixels 1080 and heightPixels 1920, screenHeight is 1920 minus
        // whatever dpToPx returns for 92 on that screen's density.
        screenHeight = displayMetrics.heightPixels - ImageUtils.dpToPx(this, 92);
        // Runs after isDataStored is read, because seedTemplates checks that field to decide
        // whether to start the worker thread.
        seedTemplates();
        // The ad starts loading here so that it may be ready by the time the user taps gallery or
        // saved pictures.
        loadInterstitialAd();

        // Runtime permission requests exist only from API 23; on older releases the storage
        // permissions are granted at install time and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!checkStoragePermissions()) {                 //call function for permissions
                requestStoragePermissions();                 // call for function to permission
            }
        }
    }

    /**
     * Returns true only when both storage permissions are already granted. Otherwise it asks the
     * system for just the missing ones under request code 100 and returns false; the dialog's
     * result arrives later in onRequestPermissionsResult.
     */
    private boolean checkStoragePermissions() {
        List<String> permissionsNeeded = new ArrayList<String>();                              //list of permission need
        for (String name : permissions) {
            // Each permission is tested on its own, so the list holds zero, one or two names.
            if (ContextCompat.checkSelfPermission(this, name) != PackageManager.PERMISSION_GRANTED) {       //check if it is granted
                permissionsNeeded.add(name);                                                              //perm are not granted add them to permission need
            }
        }
        if (!permissionsNeeded.isEmpty()) {
            // Code 100 is used even when the list holds only the read permission, so
            // onRequestPermissionsResult's write branch handles either case from this call.
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 100);  // ask for the missing perms
            return false;
        }
        if (!permissionsNeeded.isEmpty()) {
            ActivityCompat.requestPermissions(this, permissionsNeeded.toArray(new String[permissionsNeeded.size()]), 1);
            return false;
        }
        // Reached only when the missing list is empty.
        return true;
    }

    /**
     * Handles the two permissions one at a time: for write it shows a toast when the system says a
     * rationale is due and otherwise requests it with code 100; for read it requests with code 1
     * whenever no rationale is due.
     */
    protected void requestStoragePermissions() {         //method to take Permission
        // Read and Write Permission for the External Storage of the device.

        // Write Permission
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Provide an additional rationale to the user if the permission was not granted and the user would benefit from additional context for the use of the permission.

            Toast.makeText(this, "Read and Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Write permission has not been granted yet. Request it directly.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
        }

        // Read Permission
        if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // asking for Read permission.

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Request code 1 is the value onRequestPermissionsResult maps to the read
                // permission.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        }
    }

    /**
     * The system calls this once per permission request; requestCode 100 belongs to the write and
     * batch requests and 1 to the read-only request.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Called when user makes choice for requested permission

        // For Write Permission request
        if (requestCode == 100) {                                   //check for condition
            // grantResults can be empty when the request is interrupted, so index 0 is read only
            // after this length check.
            if (grantResults.length > 0) {
                int storagePermResult = grantResults[0];                      //storing result of the request
            }

        }
        // For Read Permission request
        else if (requestCode == 1) {                          //check for condition
            // Same empty-array guard as the write branch, for the read request.
            if (grantResults.length > 0) {
                int readPermResult = grantResults[0];                   //storing result of the request
            }

        }

    }

    /**
     * Builds a fresh ad object, assigns the ad unit id kept in the string resource interstitial
     * and starts an asynchronous load; isLoaded reports false until that load completes. Only
     * onCreate calls this here.
     */
    public void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.interstitial));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Binds the eight image views, makes this activity the listener of each, and starts a looping
     * or one-shot animation from the roted_image resource on the ads view.
     */
    private void initViews() {
        galleryButton = (ImageView) findViewById(R.id.btnStartGallery);
        cameraButton = (ImageView) findViewById(R.id.btnStartCamera);
        myCreationView = (ImageView) findViewById(R.id.iv_myCreation);
        templateView = (ImageView) findViewById(R.id.iv_template);
        adsView = (ImageView) findViewById(R.id.iv_ads);
        ad1Button = (ImageView) findViewById(R.id.btnad1);
        ad2Button = (ImageView) findViewById(R.id.btnad2);
        settingsView = (ImageView) findViewById(R.id.iv_setting);
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        myCreationView.setOnClickListener(this);
        templateView.setOnClickListener(this);
        adsView.setOnClickListener(this);
        ad1Button.setOnClickListener(this);
        ad2Button.setOnClickListener(this);
        settingsView.setOnClickListener(this);
        // The cast holds only while the roted_image resource has a set element at its root; the
        // target must be assigned before start, or the animation has no view to act on.
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.roted_image);
        animatorSet.setTarget(adsView);
        animatorSet.start();

    }

    /**
     * Sets the default background bitmap at once, then, on the first launch only, writes the
     * built-in template set to the database on a worker thread, which keeps the many inserts off
     * the main thread. Each insertTemplate call returns the id that keys every component and text
     * row after it. A child row therefore belongs to the nearest insertTemplate above it, and
     * moving one across a template boundary attaches it to a different template.
     */
    private void seedTemplates() {

        // Called before the flag check, so selectedBitmap holds the default drawable on every
        // launch, seeded or not.
        loadBackgroundBitmap();
        if (isDataStored) {
            return;
        }

        // The thread runs beside the UI; it writes isDataStored, prefsEditor and possibly
        // selectedBitmap, all fields the main thread also uses.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The application context is passed, not the activity, so the helper does not keep
                // this screen alive after it closes.
                DbHelper dbHelper = DbHelper.getInstance(getApplicationContext());
                // Save the frame to the database.
                long id;
                // First of 51 blocks of the same shape: build an InfoTemplate from two strings and
                // "DEFAULT", insert it, then insert its component and text rows with the new id.
                // Below, "sequence value" means the integer right after the kind string on a
                // component row and the last integer on a text row. Here one SHAPE row has value
                // 0, and the STICKER and two text rows carry 0, 1 and 2.
                InfoTemplate template1 = new InfoTemplate("raw1_1485317692788", "raw1_1485317692128", "DEFAULT");
                // insertTemplate returns a long, but every child constructor narrows it with an
                // (int) cast; a row id larger than Integer.MAX_VALUE would wrap to a different
                // number in the child rows.
                id = dbHelper.insertTemplate(template1);
                // Each SHAPE row in these blocks passes -7829368 and 100 as its last two integers;
                // stickers vary those values.
                dbHelper.insertComponent(new InfoComponent((int) id, 145f, 146f, 788, 788, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 120f, 121f, 838, 838, 0f, 0f, "k_37", "STICKER", 0, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name", "font10.ttf", -1, 100, -16777216, 6, "0", 0, 255, 0f, -4f, 1126, 148, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font7.otf", -1, 100, -16777216, 5, "0", 0, 255, 144f, 962f, 796, 92, 0f, "TEXT", 2));

                // Three SHAPE rows, all "sh_51", with sequence values 0 to 2; six STICKER rows
                // with 0 to 5 and one text row with 6, so stickers and text continue one count
                // while shapes keep their own.
                InfoTemplate template2 = new InfoTemplate("raw1_1485323662711", "raw1_1485323662132", "DEFAULT");
                id = dbHelper.insertTemplate(template2);
                // The three SHAPE rows and the three "k_34" rows each pass -90.0f in the same
                // float position, while the h_ stickers pass 0f there.
                dbHelper.insertComponent(new InfoComponent((int) id, 50.409058f, 616.2306f, 554, 554, -90.0f, 0.0f, "sh_51", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 47.409058f, -89.76941f, 554, 554, -90.0f, 0.0f, "sh_51", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 470.40906f, 260.2306f, 560, 560, -90.0f, 0.0f, "sh_51", "SHAPE", 2, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 48f, 614f, 563, 563, -90.0f, 0.0f, "k_34", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 44f, -97f, 563, 563, -90.0f, 0.0f, "k_34", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 472f, 258f, 563, 563, -90.0f, 0.0f, "k_34", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 632f, -38f, 420, 420, 0f, 0f, "h_4", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 634f, 674f, 420, 420, 0f, 0f, "h_5", "STICKER", 4, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 59f, 313f, 360, 360, 0f, 0f, "h_9", "STICKER", 5, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE ", "font3.ttf", -1, 100, -16777216, 0, "0", 0, 255, 34f, 627f, 406, 92, 0f, "TEXT", 6));

                // One shape, one sticker and three text rows. The text rows are inserted after the
                // sticker yet hold sequence values 0, 2 and 3 around the sticker's 1, so insert
                // order within a block does not follow those values.
                InfoTemplate template3 = new InfoTemplate("raw1_1485343625506", "raw1_1485343624646", "DEFAULT");
                id = dbHelper.insertTemplate(template3);
                dbHelper.insertComponent(new InfoComponent((int) id, 5.9999366f, 167.99988f, 891, 891, 10.702178f, 0.0f, "sh_49", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -4.337515f, 160.75896f, 910, 910, 10.888992f, 0.0f, "k_32", "STICKER", 1, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Daddy's Little Girl", "font36.ttf", -1, 100, -16777216, 0, "0", 0, 255, 31f, -18f, 1016, 230, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Name", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 461f, 869f, 694, 98, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 575f, 967f, 466, 90, 0f, "TEXT", 3));



                // One shape, four stickers with values 0 to 3, two of them "g_7", then a single
                // text row at 4.
                InfoTemplate template4 = new InfoTemplate("raw1_1485325299321", "raw1_1485325298774", "DEFAULT");
                id = dbHelper.insertTemplate(template4);
                dbHelper.insertComponent(new InfoComponent((int) id, 25.068634f, 248.1721f, 853, 853, 12.815261f, 0.0f, "sh_49", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 19.999754f, 241.00003f, 867, 867, 12.87762f, 0f, "k_32", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -57.406197f, -108.068085f, 473, 473, -6.9152665f, 0f, "g_7", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 357.76703f, -65.96643f, 359, 359, 0f, 0f, "g_7", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 607f, -95f, 538, 538, 0f, 0f, "h_3", "STICKER", 3, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font3.ttf", -1, 100, -16777216, 0, "0", 0, 255, 408f, 959f, 716, 92, 0f, "TEXT", 4));



                // Four component rows and no text: one shape and three stickers with values 0 to
                // 2; the two "r_" stickers share the same -7911352 value.
                InfoTemplate template5 = new InfoTemplate("raw1_1484658632001", "raw1_1484658631416", "DEFAULT");
                id = dbHelper.insertTemplate(template5);
                dbHelper.insertComponent(new InfoComponent((int) id, 14.0f, 195.0f, 1055, 1055, 0.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 205.0f, -136.0f, 660, 660, 0.0f, 0.0f, "s_c59", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -40.0f, 61.0f, 266, 266, 0.0f, 0.0f, "r_3", "STICKER", 1, -7911352, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 852.0f, 110.0f, 219, 219, 0.0f, 0.0f, "r_12", "STICKER", 2, -7911352, 100));

                // One shape and three text rows with values 0 to 2 and no sticker; the first text
                // row is the only one here with a nonzero float after the two size integers.
                InfoTemplate template6 = new InfoTemplate("raw1_1485328195915", "raw1_1485328195123", "DEFAULT");
                id = dbHelper.insertTemplate(template6);
                dbHelper.insertComponent(new InfoComponent((int) id, 0.0f, 82.0f, 1241, 1241, 0.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "love", "font36.ttf", -12665631, 100, -16777216, 0, "0", 0, 255, 320f, 99.00003f, 438, 300, -17.032925f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY", "font3.ttf", -1, 100, -16777216, 0, "0", -11549983, 255, 0f, 44f, 1358, 44, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font12.ttf", -12140817, 100, -16777216, 0, "0", 0, 255, 220f, 978f, 636, 98, 0f, "TEXT", 2));

                // A shape, three stickers with values 0, 1 and 4, then two text rows filling 2 and
                // 3.
                InfoTemplate template7 = new InfoTemplate("raw1_1485328590279", "raw1_1485328589680", "DEFAULT");
                id = dbHelper.insertTemplate(template7);
                dbHelper.insertComponent(new InfoComponent((int) id, 100f, 39f, 879, 879, 0.0f, 0.0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 73f, 10f, 935, 935, 0.0f, 0.0f, "k_37", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 22f, 697f, 420, 420, 0f, 0f, "s_c54", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 530f, 550f, 350, 350, 0f, 0f, "bp4", "STICKER", 4, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font3.ttf", -1, 100, -16777216, 0, "0", 0, 255, 510f, 919f, 430, 92, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "your text here", "", -1, 100, -16777216, 0, "0", 0, 255, 589f, 983f, 284, 92, 0f, "TEXT", 3));

                // A shape, two stickers with 0 and 1, and four text rows with 2 to 5; the third
                // sticker-position integer is -1 only on "s_c53".
                InfoTemplate template8 = new InfoTemplate("raw1_1485336110979", "raw1_1485336110414", "DEFAULT");
                id = dbHelper.insertTemplate(template8);
                dbHelper.insertComponent(new InfoComponent((int) id, 203f, 168f, 675, 675, 0f, 0f, "sh_45", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 174f, 139f, 733, 733, 0f, 0f, "k_28", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -37f, 744f, 338, 338, 0f, 0f, "s_c53", "STICKER", 1, -1, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Daddy", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 614f, -32f, 430, 218, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR NAME", "font1.ttf", -1, 100, -16777216, 0, "0", 0, 255, 294f, 883f, 690, 98, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 404f, 982f, 472, 94, 0f, "TEXT", 4));
                dbHelper.insertTextInfo(new TextInfo((int) id, "THE WORLD'S BEST", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 34f, 47f, 588, 90, 0f, "TEXT", 5));

                // The most text rows of any block, nine, with values 2 to 9 and 11, around
                // stickers at 0, 1, 10 and 12. "than" appears as two separate text rows, and
                // "s_c64" passes 81 as its last integer where every other component here passes
                // 100.
                InfoTemplate template9 = new InfoTemplate("raw1_1485339369125", "raw1_1485339368571", "DEFAULT");
                id = dbHelper.insertTemplate(template9);
                dbHelper.insertComponent(new InfoComponent((int) id, 81f, 83f, 534, 534, 0f, 0f, "sh_48", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 78f, 78f, 538, 538, 0f, 0f, "k_31", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -15f, -15f, 721, 721, 0f, 0f, "s_c64", "STICKER", 1, 0, 81));
                dbHelper.insertComponent(new InfoComponent((int) id, 686f, -80f, 359, 359, 0f, 0f, "p_103", "STICKER", 10, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 700f, 500f, 359, 359, 0f, 0f, "bp36", "STICKER", 12, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "than", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 445f, 972f, 224, 46, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "dad's", "font12.ttf", -1365719, 100, -16777216, 0, "0", 0, 255, 649f, 965f, 224, 75, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "care", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 878f, 955f, 156, 132, 0f, "TEXT", 4));
                dbHelper.insertTextInfo(new TextInfo((int) id, "no care is greater", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 483f, 877f, 560, 92, 0f, "TEXT", 5));
                dbHelper.insertTextInfo(new TextInfo((int) id, "no love is greater", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 37f, 688f, 560, 92, 0f, "TEXT", 6));
                dbHelper.insertTextInfo(new TextInfo((int) id, "mom's", "font12.ttf", -1365719, 100, -16777216, 0, "0", 0, 255, 197f, 738f, 258, 184, 0f, "TEXT", 7));
                dbHelper.insertTextInfo(new TextInfo((int) id, "love", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 368f, 775f, 314, 90, 0f, "TEXT", 8));
                dbHelper.insertTextInfo(new TextInfo((int) id, "than", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 0f, 779f, 224, 46, 0f, "TEXT", 9));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font3.ttf", -1, 100, -16777216, 0, "0", 0, 255, 704f, 266f, 342, 276, 0f, "TEXT", 11));


                // One shape, six stickers with values 0, 1 and 4 to 7, and two text rows at 2 and
                // 3; the two "g_7" stickers carry different color-position integers and different
                // floats.
                InfoTemplate template10 = new InfoTemplate("raw1_1485342975647", "raw1_1485342975018", "DEFAULT");
                id = dbHelper.insertTemplate(template10);
                dbHelper.insertComponent(new InfoComponent((int) id, 47.968784f, 27.581697f, 742, 742, -23.081808f, 0.0f, "sh_49", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 447.0f, 637.0f, 276, 276, 0.0f, 0.0f, "g_2", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 39.303253f, 18.354866f, 753, 753, -23.706066f, 0.0f, "k_32", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 247.0f, 694.0f, 594, 594, 0.0f, 0.0f, "p_105", "STICKER", 4, -1, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 802.24207f, 834.2317f, 296, 296, 11.309925f, -180.0f, "g_7", "STICKER", 5, -16688243, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -16.999989f, 842.99994f, 296, 296, -7.985353f, 0.0f, "g_7", "STICKER", 6, -16622965, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 50.0f, 5.0f, 276, 276, 0.0f, 0.0f, "bp44", "STICKER", 7, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font17.ttf", -16493945, 100, -16777216, 0, "0", 0, 255, 741f, 230f, 330, 384, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "(your text here)", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 743f, 591f, 328, 92, 0f, "TEXT", 3));

                // Two "sh_49" shapes at 0 and 1, five stickers at 0, 2, 4, 5 and 6 including two
                // "k_32" and two "g_4", and text rows at 1 and 3.
                InfoTemplate template11 = new InfoTemplate("raw1_1485346506685", "raw1_1485346505849", "DEFAULT");
                id = dbHelper.insertTemplate(template11);
                dbHelper.insertComponent(new InfoComponent((int) id, 480.00006f, 401.0f, 531, 531, 17.792809f, 0.0f, "sh_49", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 46.999996f, 168.00002f, 531, 531, -13.838596f, 0.0f, "sh_49", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 476.5885f, 397.13443f, 536, 536, 17.517038f, 0.0f, "k_32", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 136.90598f, 609.292f, 124, 124, 22.866972f, 0.0f, "g_4", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 42.999958f, 163.00003f, 536, 536, -14.245976f, 0.0f, "k_32", "STICKER", 4, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 41.905926f, 629.29205f, 99, 99, -16.639174f, -180.0f, "g_4", "STICKER", 5, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 645.99994f, 116.00006f, 390, 390, 17.340908f, 0.0f, "p_38", "STICKER", 6, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "font12.ttf", -1, 100, -16777216, 0, "0", 0, 255, 27f, 717f, 510, 132, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 31f, 819f, 406, 94, 0f, "TEXT", 3));

                // One shape, five stickers with values 0 to 3 and 7, two of them "k_33", and three
                // text rows at 4 to 6.
                InfoTemplate template12 = new InfoTemplate("raw1_1485164476679", "raw1_1485164476097", "DEFAULT");
                id = dbHelper.insertTemplate(template12);
                dbHelper.insertComponent(new InfoComponent((int) id, -103.0f, 141.0f, 801, 801, 0.0f, 0.0f, "sh_51", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 536.6487f, 110.49048f, 865, 865, -90.0f, 0.0f, "k_33", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -807.3513f, 110.49048f, 865, 865, -90.0f, 0.0f, "k_33", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -211f, 359f, 366, 366, 0f, 0f, "k_86", "STICKER", 2, -1267297, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 542f, 264f, 559, 559, 0f, 0f, "k_74", "STICKER", 3, -416103, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -107f, 139f, 810, 810, 0f, 0f, "k_34", "STICKER", 7, -1, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 412f, 360f, 792, 94, 0f, "TEXT", 4));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Born Friday, April 22, 2017", "", -1, 100, -16777216, 0, "0", 0, 255, 544f, 435f, 532, 92, 0f, "TEXT", 5));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 628f, 620f, 366, 92, 0f, "TEXT", 6));

                // Two "sh_38" shapes at 0 and 1, three stickers at 0 to 2, and one text row at 3.
                InfoTemplate template13 = new InfoTemplate("raw1_1485167084316", "raw1_1485167083793", "DEFAULT");
                id = dbHelper.insertTemplate(template13);
                dbHelper.insertComponent(new InfoComponent((int) id, 11f, 10f, 530, 530, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 540f, 539f, 530, 530, 0f, 0f, "sh_38", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 546f, 4f, 531, 531, 0f, 0f, "k_37", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 5f, 545f, 531, 531, 0f, 0f, "k_37", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 580f, 37f, 464, 464, 0f, 0f, "p_26", "STICKER", 2, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 85f, 625f, 370, 372, 0f, "TEXT", 3));

                // Two "sh_38" shapes, two stickers at 0 and 1 with their own nonzero
                // color-position integers, and one text row at 2.
                InfoTemplate template14 = new InfoTemplate("raw1_1484829255239", "raw1_1484829254234", "DEFAULT");
                id = dbHelper.insertTemplate(template14);
                dbHelper.insertComponent(new InfoComponent((int) id, 541f, -13f, 555, 555, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -15f, 541f, 555, 555, 0f, 0f, "sh_38", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 651f, 775f, 318, 318, 0f, 0f, "p_91", "STICKER", 0, -16741205, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -22f, -24f, 585, 585, 0f, 0f, "p_62", "STICKER", 1, -16290163, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font10.ttf", -16747620, 100, -16777216, 0, "0", 0, 255, 575f, 521f, 476, 306, 0f, "TEXT", 2));


                // Two "sh_41" shapes, four stickers at 0, 1, 3 and 4 (two "k_24", two "s_c23"),
                // and one text row at 2 that fills the gap between them.
                InfoTemplate template15 = new InfoTemplate("raw1_1485171365309", "raw1_1485171363936", "DEFAULT");
                id = dbHelper.insertTemplate(template15);
                dbHelper.insertComponent(new InfoComponent((int) id, 37f, 567f, 458, 458, 0f, 0f, "sh_41", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 570f, 564f, 458, 458, 0f, 0f, "sh_41", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 29f, 561f, 469, 469, 0f, 0f, "k_24", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 564f, 559f, 468, 468, 0f, 0f, "k_24", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 926f, 2f, 122, 122, 0f, -180f, "s_c23", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 15f, 2f, 122, 122, 0f, 0f, "s_c23", "STICKER", 4, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font7.otf", -2136457, 100, -16777216, 0, "0", -1, 255, 0f, 23f, 1346, 98, 0f, "TEXT", 2));

                // One shape, whose size integers of 2970 are the largest passed by any row, one
                // sticker at 0, and four text rows at 1 to 4, two of them using "font41.ttf".
                InfoTemplate template16 = new InfoTemplate("raw1_1485175295011", "raw1_1485175294202", "DEFAULT");
                id = dbHelper.insertTemplate(template16);
                dbHelper.insertComponent(new InfoComponent((int) id, 0.07525635f, 0.4753418f, 2970, 2970, 0.0f, 0.0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 0f, 1760, 1760, 0f, 0f, "k_37", "STICKER", 0, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "B", "font41.ttf", -1, 100, -16777216, 13, "0", 0, 255, 33f, -63f, 180, 390, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Celebrating the", "font1.ttf", -1, 100, -16777216, 10, "0", 0, 255, 205f, 48f, 484, 92, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "irthday Of", "font41.ttf", -1, 100, -16777216, 13, "0", 0, 255, 100f, 125f, 478, 90, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "font7.otf", -1, 100, -16777216, 13, "0", 0, 255, 504f, 120f, 478, 90, 0f, "TEXT", 4));


                // One shape, two stickers at 0 and 1, and three text rows at 2 to 4, each with its
                // own nonzero first color-position integer.
                InfoTemplate template17 = new InfoTemplate("raw1_1485176180932", "raw1_1485176179482", "DEFAULT");
                id = dbHelper.insertTemplate(template17);
                dbHelper.insertComponent(new InfoComponent((int) id, 190.62119f, 0.11395264f, 1249, 1249, 90.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 2f, -16f, 373, 373, 0f, 0f, "s_c61", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 429f, -225f, 582, 582, 0f, 0f, "p_41", "STICKER", 1, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "font12.ttf", -15765889, 100, -16777216, 0, "0", 0, 255, 43f, 580f, 288, 190, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "43006", "font7.otf", -15373701, 100, -16777216, 0, "0", 0, 255, 8f, 914f, 362, 92, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "first bath", "font36.ttf", -15437689, 100, -16777216, 0, "0", 0, 255, -120f, 797f, 616, 118, 0f, "TEXT", 4));

                // One shape, two stickers at 1 and 2, and a single text row inserted last though
                // it holds value 0.
                InfoTemplate template18 = new InfoTemplate("raw1_1485177618454", "raw1_1485177616805", "DEFAULT");
                id = dbHelper.insertTemplate(template18);
                dbHelper.insertComponent(new InfoComponent((int) id, 154f, 161f, 768, 768, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 92f, 99f, 892, 892, 0f, 0f, "k_37", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 240f, -219f, 601, 601, 0f, 0f, "frame_30", "STICKER", 2, -12281169, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font40.ttf", -11824463, 100, -16777216, 0, "0", 0, 255, 146f, 982f, 792, 94, 0f, "TEXT", 0));


                // Twelve SHAPE rows, all "sh_38" and all sized 272, the most shapes in any block,
                // with shape values 0 to 11; then two stickers at 0 and 1 and one text row at 2.
                InfoTemplate template19 = new InfoTemplate("raw1_1485178568567", "raw1_1485178567938", "DEFAULT");
                id = dbHelper.insertTemplate(template19);
                dbHelper.insertComponent(new InfoComponent((int) id, 269f, -1f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 540f, -1f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 812f, -1f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 2, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 810f, 269f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 3, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 810f, 540f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 4, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 811f, 811f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 5, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 539f, 811f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 6, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 810f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 7, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 270f, 811f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 8, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 540f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 9, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 269f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 10, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, -2f, 272, 272, 0f, 0f, "sh_38", "SHAPE", 11, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 278f, 215f, 526, 526, 0f, 0f, "h_9", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 256f, 256f, 568, 568, 0f, 0f, "k_37", "STICKER", 1, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your text here", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 268f, 677f, 544, 92, 0f, "TEXT", 2));


                // One shape and three text rows at 0 to 2, no stickers; the shape passes 90.0f in
                // the float position where most shapes pass 0.
                InfoTemplate template20 = new InfoTemplate("raw1_1484906671219", "raw1_1484906670715", "DEFAULT");
                id = dbHelper.insertTemplate(template20);
                dbHelper.insertComponent(new InfoComponent((int) id, 206.26163f, -0.0115356445f, 1258, 1258, 90.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name", "font2.otf", -12813652, 100, -16777216, 0, "0", 0, 255, -9f, 645f, 392, 180, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "All of God's grace in one tiny face", "font36.ttf", -1814613, 100, -16777216, 0, "0", 0, 255, 13f, -36f, 370, 622, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Born Nov 1st, 2017", "", -12813652, 100, -16777216, 0, "0", 0, 255, 21f, 890f, 346, 116, 0f, "TEXT", 2));

                // One shape, one sticker at 0, and two text rows at 1 and 2.
                InfoTemplate template21 = new InfoTemplate("raw1_1484908953990", "raw1_1484908953353", "DEFAULT");
                id = dbHelper.insertTemplate(template21);
                dbHelper.insertComponent(new InfoComponent((int) id, 29f, -150f, 1022, 1022, 0.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 326f, 507f, 430, 430, 0f, 0f, "p_14", "STICKER", 0, -3643571, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Name Here", "font36.ttf", -5549248, 100, -16777216, 1, "0", 0, 255, 253f, 801f, 572, 240, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "", -5747926, 100, -16777216, 0, "0", 0, 255, 381f, 983f, 322, 92, 0f, "TEXT", 2));


                // One shape and two stickers, no text rows; the next block's insertTemplate
                // follows directly.
                InfoTemplate template22 = new InfoTemplate("raw1_1484909645644", "raw1_1484909644973", "DEFAULT");
                id = dbHelper.insertTemplate(template22);
                dbHelper.insertComponent(new InfoComponent((int) id, 49f, 49f, 982, 982, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 0f, 1628, 1628, 0f, 0f, "k_21", "STICKER", 0, -1199819, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 330f, -58f, 420, 420, 0f, 0f, "n_27", "STICKER", 1, -1, 100));

                // One shape, three stickers at 2 to 4, two text rows at 0 and 1, and then a fourth
                // sticker at 5 after the text rows.
                InfoTemplate template23 = new InfoTemplate("raw1_1484911454845", "raw1_1484911454147", "DEFAULT");
                id = dbHelper.insertTemplate(template23);
                dbHelper.insertComponent(new InfoComponent((int) id, -1f, -196f, 1249, 1249, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 178f, 850f, 168, 168, 0f, 0f, "s_c49", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 510f, 703f, 402, 402, 0f, 0f, "n_9", "STICKER", 3, 0, 100));
                // "s_c69" passes 10 as its last integer, unlike the 100 on the other rows of this
                // block.
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, -455f, 1185, 1185, 0f, 0f, "s_c69", "STICKER", 4, 0, 10));
                dbHelper.insertTextInfo(new TextInfo((int) id, "OUR LITTLE BOY IS TURNING", "font34.TTF", -1, 100, -16777216, 3, "0", 0, 255, 120f, 703f, 842, 90, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "NE", "font5.otf", -4128768, 100, -16777216, 0, "0", 0, 255, 276f, 851f, 366, 176, 0f, "TEXT", 1));
                // Still owned by template23, since id has not been reassigned; a component row can
                // sit after text rows as long as it stays above the next insertTemplate.
                dbHelper.insertComponent(new InfoComponent((int) id, 700.0f, 200.0f, 402, 402, 0f, 0f, "bp31", "STICKER", 5, 0, 100));


                // One shape, one sticker at 0, and three text rows at 1 to 3; the "Girl !" row
                // passes -3308636 where the other text rows pass -16777216.
                InfoTemplate template24 = new InfoTemplate("raw1_1484913960534", "raw1_1484913959716", "DEFAULT");
                id = dbHelper.insertTemplate(template24);
                dbHelper.insertComponent(new InfoComponent((int) id, 382f, 383f, 664, 664, 0f, 0f, "sh_46", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 377f, 379f, 677, 677, 0f, 0f, "k_29", "STICKER", 0, -2603129, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "WE'RE HAVING A", "", -6148254, 100, -16777216, 0, "0", 0, 255, 275f, 23f, 406, 94, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Girl !", "font10.ttf", -2857571, 100, -3308636, 6, "0", 0, 255, 625f, 15f, 450, 212, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "", -4770469, 100, -16777216, 0, "0", 0, 255, 575f, 236f, 440, 75, 0f, "TEXT", 3));

                // Two shapes of different names at 0 and 1, one sticker at 0, and one text row at
                // 1.
                InfoTemplate template25 = new InfoTemplate("raw1_1484914749262", "raw1_1484914748657", "DEFAULT");
                id = dbHelper.insertTemplate(template25);
                dbHelper.insertComponent(new InfoComponent((int) id, -4f, -1f, 533, 533, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 400.65967f, -9.28363f, 823, 823, 90.0f, 0.0f, "sh_37", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 1f, 542f, 543, 543, 0f, 0f, "s_b38", "STICKER", 0, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font36.ttf", -1, 100, -16777216, 0, "0", 0, 255, 411f, 899f, 786, 98, 0f, "TEXT", 1));


                // One shape, one "f_2" sticker at 0, and text rows at 1 and 2.
                InfoTemplate template26 = new InfoTemplate("raw1_1484916223342", "raw1_1484916222628", "DEFAULT");
                id = dbHelper.insertTemplate(template26);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 0f, 1989, 1989, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 374f, -41f, 333, 333, 0.0f, 0.0f, "f_2", "STICKER", 0, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY NAME", "font23.TTF", -1, 100, -16777216, 5, "0", 0, 255, 230f, 202f, 622, 75, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "DATE OF BIRTH", "", -1, 100, -16777216, 0, "0", 0, 255, 678f, 982f, 382, 94, 0f, "TEXT", 2));

                // Two "sh_51" shapes, four stickers at 0, 1, 2 and 4 (two "k_34", two "s_c75"),
                // and four text rows at 3, 5, 6 and 7.
                InfoTemplate template27 = new InfoTemplate("raw1_1484732173406", "raw1_1484732172899", "DEFAULT");
                id = dbHelper.insertTemplate(template27);
                dbHelper.insertComponent(new InfoComponent((int) id, -138f, 165f, 816, 816, 0f, 0f, "sh_51", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 405f, 169f, 816, 816, 0f, 0f, "sh_51", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -142f, 162f, 824, 824, 0f, 0f, "k_34", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 519f, 68f, 354, 354, 0f, 0f, "s_c75", "STICKER", 1, -515, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -24f, 70f, 354, 354, 0f, 0f, "s_c75", "STICKER", 2, -515, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 400f, 162f, 824, 824, 0f, 0f, "k_34", "STICKER", 4, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font50.ttf", -16777216, 100, -16777216, 0, "0", 0, 255, -261f, 192f, 844, 98, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font50.ttf", -16777216, 100, -16777216, 0, "0", 0, 255, 278f, 189f, 844, 98, 0f, "TEXT", 5));
                dbHelper.insertTextInfo(new TextInfo((int) id, "WHERE HAS THE TIME GONE?", "", -1, 100, -16777216, 3, "0", 0, 255, 81f, -11f, 924, 180, 0f, "TEXT", 6));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font3.ttf", -1, 100, -16777216, 0, "0", 0, 255, 57f, 982f, 956, 46, 0f, "TEXT", 7));

                // One shape, four stickers at 0, 1, 2 and 4, and text rows at 3 and 5.
                InfoTemplate template28 = new InfoTemplate("raw1_1484919875016", "raw1_1484919874110", "DEFAULT");
                id = dbHelper.insertTemplate(template28);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 82f, 1259, 1259, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 332f, 62f, 420, 420, 0f, 0f, "k_78", "STICKER", 0, -10439197, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 346f, 75f, 392, 392, 0f, 0f, "k_25", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 335f, 55f, 409, 409, 0f, 0f, "f_7", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 780f, 1279, 1279, 0f, 0f, "k_74", "STICKER", 4, -10832929, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby", "font36.ttf", -1, 100, -16777216, 0, "0", 0, 255, 416f, 309f, 250, 98, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, -2f, 980f, 1102, 92, 0f, "TEXT", 5));

                // One shape, one "g_4" sticker at 2, two text rows at 0 and 1, and then an "sp4"
                // sticker at 3 after the text rows, as in template23.
                InfoTemplate template29 = new InfoTemplate("raw1_1484972369858", "raw1_1484972369213", "DEFAULT");
                id = dbHelper.insertTemplate(template29);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 0f, 1434, 1434, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 328f, 874f, 185, 185, 0f, 0f, "g_4", "STICKER", 2, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "", -1, 100, -16777216, 13, "0", 0, 255, 509f, 868f, 488, 94, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "is one month", "font41.ttf", -1, 100, -16777216, 10, "0", 0, 255, 438f, 936f, 622, 138, 0f, "TEXT", 1));
                dbHelper.insertComponent(new InfoComponent((int) id, 150.9261f, 50.5399f, 800, 800, 0.0f, 0.0f, "sp4", "STICKER", 3, 0, 100));
                // template30 is built here but inserted only at the next numbered call; until then
                // id still holds template29's value, so any row placed between these lines would
                // join template29.
                InfoTemplate template30 = new InfoTemplate("raw1_1484973595353", "raw1_1484973594660", "DEFAULT");

                // From here id refers to template30.
                id = dbHelper.insertTemplate(template30);
                // One shape, one sticker at 0, and two text rows at 1 and 2.
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 0f, 1276, 1276, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 13f, -27f, 420, 420, 0f, 0f, "n_1", "STICKER", 0, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR NAME", "", -10835222, 100, -16777216, 5, "0", 0, 255, 663f, 905f, 358, 92, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Date Of Birth", "", -1, 100, -16777216, 5, "0", 0, 255, 665f, 980f, 318, 96, 0f, "TEXT", 2));

                // One shape and five text rows with no sticker; the "Oh" row matches the "Oh" row
                // of template32 in every argument except the id.
                InfoTemplate template31 = new InfoTemplate("raw1_1484975354110", "raw1_1484975353435", "DEFAULT");
                id = dbHelper.insertTemplate(template31);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 190f, 1405, 1405, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Oh", "font10.ttf", -3877037, 100, -16777216, 0, "0", 0, 255, 148f, 241f, 44, 120, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Boy!", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 481f, -97f, 502, 408, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "WE'RE HAVING A", "", -1, 100, -16777216, 0, "0", 0, 255, 112f, 16f, 400, 68, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 24f, 283f, 1030, 94, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "17 Jun 2017", "", -1, 100, -16777216, 0, "0", 0, 255, 217f, 104f, 194, 92, 0f, "TEXT", 3));

                // One shape, three stickers at 0 to 2, and five text rows at 3 to 7, all but one
                // using "font10.ttf".
                InfoTemplate template32 = new InfoTemplate("raw1_1484978702015", "raw1_1484978701462", "DEFAULT");
                id = dbHelper.insertTemplate(template32);
                dbHelper.insertComponent(new InfoComponent((int) id, 203f, 0.00012207031f, 1698, 1698, 90.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -28f, 735f, 420, 420, 0f, 0f, "k_74", "STICKER", 0, -9718549, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 11f, 219f, 368, 368, 0f, 0f, "k_24", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 31f, 238f, 328, 328, 0f, 0f, "k_77", "STICKER", 2, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Oh", "font10.ttf", -3877037, 100, -16777216, 0, "0", 0, 255, 148f, 241f, 44, 120, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby", "font10.ttf", -11617563, 100, -16777216, 0, "0", 0, 255, 66f, 395f, 242, 182, 0f, "TEXT", 4));
                dbHelper.insertTextInfo(new TextInfo((int) id, "SWEET", "font10.ttf", -2720316, 100, -16777216, 0, "0", 0, 255, 71f, 260f, 252, 260, 0f, "TEXT", 5));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Date Of Birth", "", -1, 100, -16777216, 0, "0", 0, 255, 52f, 936f, 282, 90, 0f, "TEXT", 6));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 6f, 810f, 380, 138, 0f, "TEXT", 7));

                // One shape, one sticker at 2, and text rows at 0 and 1.
                InfoTemplate template33 = new InfoTemplate("raw1_1484980711591", "raw1_1484980710970", "DEFAULT");
                id = dbHelper.insertTemplate(template33);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 191f, 1211, 1211, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 330f, 188f, 420, 420, 0f, 0f, "p_29", "STICKER", 2, -1, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Best.  Year.  Ever.", "font8.ttf", -1, 100, -16777216, 0, "0", 0, 255, 0f, -11f, 1138, 124, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S  NAME", "font17.ttf", -1, 100, -16777216, 0, "0", 0, 255, 103f, 124f, 870, 94, 0f, "TEXT", 1));


                // One shape, five stickers at 0 to 4 (four of them "p_104", each with its own
                // floats), and a single text row at 5.
                InfoTemplate template34 = new InfoTemplate("raw1_1484982753816", "raw1_1484982753130", "DEFAULT");
                id = dbHelper.insertTemplate(template34);
                dbHelper.insertComponent(new InfoComponent((int) id, 92.72212f, 41.52722f, 895, 895, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 99.60255f, 29.146135f, 158, 158, 12.01071f, 0f, "p_104", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 908.7665f, 886.90375f, 187, 187, 25.434418f, 0f, "p_104", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 820.1972f, 921.3739f, 154, 154, -13.022052f, 0f, "p_104", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -20.802738f, 8.37393f, 187, 187, -13.022052f, 0f, "p_104", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 331f, 670f, 420, 420, 0f, 0f, "p_12", "STICKER", 4, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name - 2017", "font7.otf", -1, 100, -16777216, 0, "0", 0, 255, 287f, 92f, 508, 46, 0f, "TEXT", 5));


                // One shape, three stickers at 2, 5 and 6, and four text rows filling 0, 1, 3 and
                // 4.
                InfoTemplate template35 = new InfoTemplate("raw1_1484984000772", "raw1_1484983999669", "DEFAULT");
                id = dbHelper.insertTemplate(template35);
                dbHelper.insertComponent(new InfoComponent((int) id, 196.99994f, 0.0f, 1398, 1398, 90.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 73f, 554f, 207, 207, 0f, 0f, "s_c50", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 49f, 23f, 256, 256, 0f, 0f, "p_93", "STICKER", 5, -13139533, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -394f, 8f, 1061, 1061, 0f, 0f, "k_33", "STICKER", 6, -11490095, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Lucky", "font7.otf", -5803471, 100, -16777216, 0, "0", 0, 255, 37f, 910f, 280, 92, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name", "font10.ttf", -7114958, 100, -16777216, 0, "0", 0, 255, 19f, 837f, 312, 92, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BOY", "font11.ttf", -1, 100, -16777216, 10, "0", 0, 255, 16f, 299f, 320, 280, 0f, "TEXT", 3));
                dbHelper.insertTextInfo(new TextInfo((int) id, "It's a", "font7.otf", -1, 100, -16777216, 11, "0", 0, 255, 81f, 255f, 176, 92, 0f, "TEXT", 4));

                // One shape, five stickers at 0, 3, 6, 7 and 8 (two "g_7"), and four text rows at
                // 1, 2, 4 and 5.
                InfoTemplate template36 = new InfoTemplate("raw1_1484990232782", "raw1_1484990232211", "DEFAULT");
                id = dbHelper.insertTemplate(template36);
                dbHelper.insertComponent(new InfoComponent((int) id, -189.0f, 2.670288e-05f, 1909, 1909, 90.0f, 0.0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 705.6803f, -10.4165945f, 299, 299, -112.399994f, 0f, "l_1", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 729.41833f, 313.57843f, 356, 356, -42.370094f, 0f, "l_3", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 404f, -1f, 1225, 1225, 0f, 0f, "k_33", "STICKER", 6, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 715f, 918f, 204, 204, 0f, 0f, "g_7", "STICKER", 7, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 888f, 916f, 204, 204, 0f, 0f, "g_7", "STICKER", 8, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "a star is", "font7.otf", -1, 100, -16777216, 9, "0", 0, 255, 815f, 165f, 258, 92, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Born", "font10.ttf", -1, 100, -16777216, 17, "0", 0, 255, 744f, 233f, 318, 198, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "font1.ttf", -1, 100, -16777216, 5, "0", 0, 255, 728f, 602f, 348, 208, 0f, "TEXT", 4));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Date Of Birth", "font4.otf", -1, 100, -16777216, 5, "0", 0, 255, 787f, 839f, 232, 92, 0f, "TEXT", 5));

                // Nine sticker rows, the most in any block, six of them "g_7" sized 233, around
                // one shape; no text rows.
                InfoTemplate template37 = new InfoTemplate("raw1_1484992098140", "raw1_1484992097478", "DEFAULT");
                id = dbHelper.insertTemplate(template37);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 191f, 2198, 2198, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 786f, -75f, 233, 233, 0f, 0f, "g_7", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 994f, -73f, 233, 233, 0f, 0f, "g_7", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -15.0f, -72f, 233, 233, 0f, 0f, "g_7", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 181f, -78f, 233, 233, 0f, 0f, "g_7", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 380f, -77f, 233, 233, 0f, 0f, "g_7", "STICKER", 4, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 582f, -76f, 233, 233, 0f, 0f, "g_7", "STICKER", 5, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 29f, 13f, 420, 420, 0f, 0f, "p_9", "STICKER", 6, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 297f, -87f, 780, 780, 0f, 0f, "k_8", "STICKER", 7, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 612f, 26f, 314, 314, 0f, 0f, "p_16", "STICKER", 8, -14206075, 100));


                // Two "sh_45" shapes, six stickers at 0 to 5 (two "k_28", three "g_7"), and text
                // rows at 6 and 7.
                InfoTemplate template38 = new InfoTemplate("raw1_1484994080296", "raw1_1484994079627", "DEFAULT");
                id = dbHelper.insertTemplate(template38);
                dbHelper.insertComponent(new InfoComponent((int) id, 12f, 11f, 516, 516, 0f, 0f, "sh_45", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 552f, 551f, 516, 516, 0f, 0f, "sh_45", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 11f, 7f, 522, 522, 0f, 0f, "k_28", "STICKER", 0, -1, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 552f, 550f, 522, 522, 0f, 0f, "k_28", "STICKER", 1, -1, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 505f, -36f, 603, 603, 0f, 0f, "h_2", "STICKER", 2, -3056506, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -8f, 505f, 207, 207, 0f, 0f, "g_7", "STICKER", 3, -2531202, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 169f, 507f, 207, 207, 0f, 0f, "g_7", "STICKER", 4, -2531202, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 360f, 510f, 207, 207, 0f, 0f, "g_7", "STICKER", 5, -2531202, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font36.ttf", -2793595, 100, -16777216, 0, "0", 0, 255, 31f, 683f, 498, 212, 0f, "TEXT", 6));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your text here", "font4.otf", -3185787, 100, -16777216, 0, "0", 0, 255, 78f, 964f, 412, 94, 0f, "TEXT", 7));


                // One shape, six stickers at 0, 1 and 3 to 6, and one text row at 2.
                InfoTemplate template39 = new InfoTemplate("raw1_1484997472923", "raw1_1484997472316", "DEFAULT");
                id = dbHelper.insertTemplate(template39);
                dbHelper.insertComponent(new InfoComponent((int) id, 71f, -111f, 937, 937, -90.0f, 0.0f, "sh_51", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 357f, 643f, 370, 370, 0f, 0f, "k_39", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 323f, 613f, 436, 436, 0f, 0f, "p_14", "STICKER", 1, -9926430, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 332f, 618f, 420, 420, 0f, 0f, "k_37", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 58f, -127f, 962, 962, -90.0f, 0.0f, "k_34", "STICKER", 4, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 1f, 732f, 344, 344, 0.0f, 0.0f, "s_c51", "STICKER", 5, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 734f, 732f, 344, 344, 0f, -180f, "s_c51", "STICKER", 6, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "font1.ttf", -1, 100, -16777216, 20, "0", 0, 255, 195f, 476f, 688, 198, 0f, "TEXT", 2));


                // One shape, four stickers at 0, 2, 3 and 4 (two "p_67"), and one text row at 1.
                InfoTemplate template40 = new InfoTemplate("raw1_1484998854154", "raw1_1484998853514", "DEFAULT");
                id = dbHelper.insertTemplate(template40);
                dbHelper.insertComponent(new InfoComponent((int) id, 36f, 230f, 622, 622, 0f, 0f, "sh_42", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 34f, 228f, 628, 628, 0f, 0f, "k_25", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 636f, 385f, 468, 468, 0f, 0f, "p_71", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 646.41785f, 26.044827f, 330, 330, 12.077571f, -180f, "p_67", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 763.69867f, 24.867193f, 330, 330, -12.6352415f, 0f, "p_67", "STICKER", 4, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR  TEXT  HERE", "font10.ttf", -1, 100, -16777216, 0, "0", 0, 255, 85f, 956f, 910, 96, 0f, "TEXT", 1));


                // One shape, four stickers at 0, 3, 5 and 6 (three "l_3" with matching floats and
                // colors), and text rows at 1, 2 and 4.
                InfoTemplate template41 = new InfoTemplate("raw1_1485001041838", "raw1_1485001041053", "DEFAULT");
                id = dbHelper.insertTemplate(template41);
                dbHelper.insertComponent(new InfoComponent((int) id, -118f, 139f, 784, 784, 0f, 0f, "sh_51", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 701.079f, 311.31827f, 206, 206, -37.515007f, 0f, "l_3", "STICKER", 0, -3192468, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 511.07916f, 316.31845f, 206, 206, -37.515007f, 0f, "l_3", "STICKER", 3, -3192468, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -126f, 127f, 807, 807, 0f, 0f, "k_34", "STICKER", 5, -3584397, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 874.0792f, 312.3184f, 206, 206, -37.515007f, 0f, "l_3", "STICKER", 6, -3192468, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Baby's Name", "font36.ttf", -3786392, 100, -5038768, 0, "0", 0, 255, 536f, 236f, 508, 146, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Born Friday, April 22", "", -3783829, 100, -16777216, 0, "0", 0, 255, 611f, 736f, 360, 92, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font7.otf", -2535047, 100, -16777216, 0, "0", 0, 255, 561f, 512f, 456, 172, 0f, "TEXT", 4));


                // Six "sh_01" shapes at 0 to 5, all sized 373, and three text rows at 0 to 2, with
                // no sticker.
                InfoTemplate template42 = new InfoTemplate("raw1_1485144643314", "raw1_1485144642375", "DEFAULT");
                id = dbHelper.insertTemplate(template42);
                dbHelper.insertComponent(new InfoComponent((int) id, 730f, 0.0f, 373, 373, 0f, 0f, "sh_01", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -16f, 0f, 373, 373, 0f, 0f, "sh_01", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 357f, 0f, 373, 373, 0f, 0f, "sh_01", "SHAPE", 2, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -19f, 707f, 373, 373, 0f, 0f, "sh_01", "SHAPE", 3, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 354f, 707f, 373, 373, 0f, 0f, "sh_01", "SHAPE", 4, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 727f, 707f, 373, 373, 0f, 0f, "sh_01", "SHAPE", 5, -7829368, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "All you need is", "font10.ttf", -1, 100, -16777216, 5, "0", 0, 255, 207f, 370f, 668, 100, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "LOVE", "font8.ttf", -1, 100, -16777216, 5, "0", 0, 255, 299f, 415f, 484, 226, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font11.ttf", -1, 100, -16777216, 5, "0", 0, 255, 97f, 605f, 880, 122, 0f, "TEXT", 2));


                // One shape and three text rows at 0 to 2, no stickers.
                InfoTemplate template43 = new InfoTemplate("raw1_1485147519101", "raw1_1485147518514", "DEFAULT");
                id = dbHelper.insertTemplate(template43);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 195f, 1254, 1254, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "introducing", "font13.ttf", -1, 100, -16777216, 5, "0", 0, 255, 303f, 14f, 476, 122, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY' NAME", "font17.ttf", -1, 100, -16777216, 5, "0", 0, 255, 57f, 129f, 966, 174, 0f, "TEXT", 1));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Born on September 7, 2017 ( Thursday )", "", -1, 100, -16777216, 5, "0", 0, 255, 46f, 279f, 990, 92, 0f, "TEXT", 2));

                // One shape, two stickers at 0 and 1, and one text row at 2.
                InfoTemplate template44 = new InfoTemplate("raw1_1484832539426", "raw1_1484832538791", "DEFAULT");
                id = dbHelper.insertTemplate(template44);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 81f, 1547, 1547, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 9f, 5f, 357, 357, 0f, 0f, "s_c48", "STICKER", 0, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 354f, -181f, 729, 729, 0f, 0f, "p_105", "STICKER", 1, -2958373, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font3.ttf", -4798518, 100, -16777216, 0, "0", 0, 255, 128f, 983f, 828, 92, 0f, "TEXT", 2));

                // Two "sh_40" shapes, three stickers at 0, 1 and 4, and text rows at 2 and 3.
                InfoTemplate template45 = new InfoTemplate("raw1_1485326339148", "raw1_1485326338171", "DEFAULT");
                id = dbHelper.insertTemplate(template45);
                dbHelper.insertComponent(new InfoComponent((int) id, 551f, 154f, 490, 490, 0f, 0f, "sh_40", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 21f, 152f, 490, 490, 0f, 0f, "sh_40", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 17f, 150f, 499, 499, 0f, 0f, "k_23", "STICKER", 0, -2726761, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 545f, 149f, 499, 499, 0f, 0f, "k_23", "STICKER", 1, -2726761, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 367f, 200f, 299, 299, 0f, 0f, "bp55", "STICKER", 4, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font3.ttf", -2538358, 100, -16777216, 0, "0", 0, 255, 267f, 12f, 528, 92, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "November 21, Monday, 2021", "", -2931331, 100, -16777216, 0, "0", -1, 255, 0f, 794f, 1422, 94, 0f, "TEXT", 3));


                // One shape, five stickers at 0, 1, 4, 5 and 6, where the two "s_c70" rows pass 40
                // as their last integer, and text rows at 2 and 3.
                InfoTemplate template46 = new InfoTemplate("raw1_1484918075076", "raw1_1484918074448", "DEFAULT");
                id = dbHelper.insertTemplate(template46);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, 91f, 1281, 1281, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -50f, 60f, 204, 204, 0f, 0f, "g_7", "STICKER", 0, -2412496, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 40f, 40f, 187, 187, 0f, 0f, "bp25", "STICKER", 1, -3855316, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 849f, 15f, 222, 222, 0f, 0f, "s_c48", "STICKER", 4, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 707f, 244f, 830, 830, 0f, -180f, "s_c70", "STICKER", 5, 0, 40));
                dbHelper.insertComponent(new InfoComponent((int) id, -453f, 243f, 830, 830, 0f, 0f, "s_c70", "STICKER", 6, 0, 40));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font4.otf", -11447983, 100, -16777216, 0, "0", 0, 255, 349f, 982f, 386, 96, 0f, "TEXT", 2));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Love Bug", "font13.ttf", -9013642, 100, -16777216, 0, "0", 0, 255, 217f, -7f, 632, 300, 0f, "TEXT", 3));


                // The smallest block: one shape and one sticker, no text.
                InfoTemplate template47 = new InfoTemplate("raw1_1484822442581", "raw1_1484822441900", "DEFAULT");
                id = dbHelper.insertTemplate(template47);
                dbHelper.insertComponent(new InfoComponent((int) id, -1.2430115f, 1.1490479f, 1182, 1182, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 1.823204f, -4.72052f, 1125, 1125, 0f, 0f, "s_c72", "STICKER", 0, -9502720, 100));

                // One shape, five stickers at 1 to 5 (the "s_c76" row passes 24 last), and one
                // text row at 0.
                InfoTemplate template48 = new InfoTemplate("raw1_1484825987322", "raw1_1484825986676", "DEFAULT");
                id = dbHelper.insertTemplate(template48);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, -196f, 1132, 1132, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 238f, -242f, 605, 605, 0f, 0f, "s_c76", "STICKER", 1, 0, 24));
                dbHelper.insertComponent(new InfoComponent((int) id, 238f, 512f, 606, 606, 0f, 0f, "s_c60", "STICKER", 2, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 409f, 897f, 256, 256, 0f, 0f, "g_7", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 765.99994f, 722.99976f, 343, 343, 17.371101f, -180f, "s_b5", "STICKER", 4, -9764864, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -20.000065f, 727.99976f, 343, 343, -17.255342f, 0f, "s_b5", "STICKER", 5, -9502720, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font2.otf", -1, 100, -16777216, 7, "0", 0, 255, 308f, 31f, 470, 92, 0f, "TEXT", 0));


                // Six "sh_38" shapes at 0 to 5, one sticker at 2, and two text rows at 0 and 1,
                // each passing its own value in the position where most text rows pass -16777216.
                InfoTemplate template49 = new InfoTemplate("raw1_1484828404199", "raw1_1484828403642", "DEFAULT");
                id = dbHelper.insertTemplate(template49);
                dbHelper.insertComponent(new InfoComponent((int) id, 740f, -2f, 362, 362, 0f, 0f, "sh_38", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -4f, -1f, 362, 362, 0f, 0f, "sh_38", "SHAPE", 1, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -6f, 723f, 362, 362, 0f, 0f, "sh_38", "SHAPE", 2, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 739f, 722f, 362, 362, 0f, 0f, "sh_38", "SHAPE", 3, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 368f, -1f, 362, 362, 0f, 0f, "sh_38", "SHAPE", 4, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 367f, 722f, 362, 362, 0f, 0f, "sh_38", "SHAPE", 5, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 202f, 85f, 675, 675, 0f, 0f, "p_105", "STICKER", 2, -5030289, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font7.otf", -4831875, 100, -7264174, 0, "0", 0, 255, 138f, 509f, 808, 100, 0f, "TEXT", 0));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "", -5289853, 100, -4175502, 0, "0", 0, 255, 110f, 624f, 856, 92, 0f, "TEXT", 1));


                // One shape, three stickers at 0 to 2 (two "k_33"), and one text row at 3.
                InfoTemplate template50 = new InfoTemplate("raw1_1484831035963", "raw1_1484831035306", "DEFAULT");
                id = dbHelper.insertTemplate(template50);
                dbHelper.insertComponent(new InfoComponent((int) id, 0f, -212f, 1614, 1614, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 209f, 500f, 660, 660, 0f, 0f, "h_16", "STICKER", 0, -16739116, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -340.00003f, 805.0001f, 1188, 1188, -90.0f, 0f, "k_33", "STICKER", 1, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -371.00003f, 790f, 1489, 1489, -90.0f, 0f, "k_33", "STICKER", 2, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "YOUR TEXT HERE", "font3.ttf", -15295277, 100, -16777216, 0, "0", 0, 255, 56f, 971f, 970, 116, 0f, "TEXT", 3));

                // Last block: one shape, seven stickers at 0 to 6 (four "p_67"), and text rows at
                // 7 and 8; after it the flag is set.
                InfoTemplate template51 = new InfoTemplate("raw1_1485170089897", "raw1_1485170089381", "DEFAULT");
                id = dbHelper.insertTemplate(template51);
                dbHelper.insertComponent(new InfoComponent((int) id, 70f, -170f, 938, 938, 0f, 0f, "sh_37", "SHAPE", 0, -7829368, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 332f, 360f, 420, 420, 0f, 0f, "s_b40", "STICKER", 0, -1, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -35.675655f, 605.3061f, 219, 219, 14.302617f, 0f, "p_67", "STICKER", 1, -1, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 41.9261f, 607.5399f, 219, 219, -12.02825f, -180f, "p_67", "STICKER", 2, -1, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 821.3244f, 604.30597f, 219, 219, 14.302617f, 0f, "p_67", "STICKER", 3, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 900.9262f, 604.54016f, 219, 219, -12.02825f, -180f, "p_67", "STICKER", 4, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, -10.9261f, 250.5399f, 250, 250, 0f, 0f, "sp2", "STICKER", 5, 0, 100));
                dbHelper.insertComponent(new InfoComponent((int) id, 850f, 250.5399f, 250, 250, 0f, 0f, "sp1", "STICKER", 6, 0, 100));
                dbHelper.insertTextInfo(new TextInfo((int) id, "BABY'S NAME", "font26.ttf", -772, 100, -16777216, 0, "0", 0, 255, 239f, 792f, 602, 156, 0f, "TEXT", 7));
                dbHelper.insertTextInfo(new TextInfo((int) id, "Your Text Here", "font1.ttf", -1, 100, -16777216, 0, "0", 0, 255, 112f, 937f, 848, 120, 0f, "TEXT", 8));


                Log.e("not rrrrr", "eeeee");
                // Set only after every insert above has returned, so the in-memory flag and the
                // stored flag both mean all 51 blocks were written.
                isDataStored = true;
                prefsEditor = prefs.edit();
                // Written under the same key onCreate reads at startup.
                prefsEditor.putBoolean("isDataStored", true);
                // commit writes synchronously, which is acceptable here because this runs on the
                // worker thread. If the process ends before this line, the flag stays false and
                // the next launch runs the whole seeding again from the first block.
                prefsEditor.commit();
                // Sets selectedBitmap to the default when seeding finishes, unless an image was
                // picked while the thread ran.
                if (selectedBitmap == null) loadBackgroundBitmap();
            }
        }).start();
    }

    /**
     * Replaces the default back behavior: the activity closes only through the dialog's negative
     * button, and dismissing the dialog any other way keeps the screen open.
     */
    @Override
    public void onBackPressed() {
        // Every label passes through ImageUtils.typefaceString with the asset font loaded in
        // onCreate, so this needs typeface set first.
        AlertDialog exitDialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                .setTitle(ImageUtils.typefaceString(this, typeface, R.string.exit_title))
                .setIcon(R.mipmap.ic_launcher)
                .setMessage(ImageUtils.typefaceString(this, typeface, R.string.exit_warning))
                .setNegativeButton(
                        ImageUtils.typefaceString(this, typeface, R.string.exit1),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // finish closes only this activity; the dialog goes with it.
                                finish();
                            }
                        })
                .setPositiveButton(
                        ImageUtils.typefaceString(this, typeface, R.string.rate_now),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the app's store page in whatever app handles the view
                                // intent, then closes the dialog and shows a thank-you toast; the
                                // activity itself stays open.
                                Intent i = new Intent(Intent.ACTION_VIEW);
                                i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elrodor.babypicsfree"));
                                startActivity(i);
                                dialog.cancel();
                                // The outer activity is named explicitly because this code runs
                                // inside an anonymous listener, where plain this would be the
                                // listener.
                                Toast.makeText(
                                        ActivityMugGamesMain.this,
                                        getResources().getString(R.string.thank_toast),
                                        Toast.LENGTH_SHORT).show();
                            }
                        })
                .create();
        // create is used instead of show so the window exists and its animation style can be set
        // before the dialog appears.
        exitDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        exitDialog.show();


    }

    /**
     * Dispatches on the tapped view's id; camera, template, gift, store and web taps go straight
     * on, while gallery and saved pictures may first show the interstitial.
     */
    @Override
    public void onClick(View v) {
        if (R.id.btnStartGallery == v.getId()) {

            // If the ad has not finished loading, the gallery opens at once with no ad.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

                // The listener is set after show; its onAdClosed carries on to the picker, so the
                // gallery opens only once the user closes the ad.
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        pickImageFromGallery();
                    }
                });
            } else {

                // Same end step as the ad path, without the ad.
                pickImageFromGallery();
            }
        } else if (R.id.btnStartCamera == v.getId()) {
            // The camera flow never shows the ad.
            captureImageFromCamera();

        } else if (R.id.iv_myCreation == v.getId()) {
            // Same ad gate as the gallery branch, leading to ActivityMyPicture instead.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();

                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        // Built from ActivityMugGamesMain.this because the plain this here is the
                        // AdListener.
                        Intent intent = new Intent(ActivityMugGamesMain.this, ActivityMyPicture.class);
                        startActivity(intent);
                    }
                });
            } else {
                startActivity(new Intent(this, ActivityMyPicture.class));
            }
        } else if (R.id.iv_template == v.getId()) {
            // The static flag is set before the activity starts, so its value is already in place
            // when ActivityTemplate opens.
            DataTemplates.enabled = true;
            startActivity(new Intent(this, ActivityTemplate.class));

        } else if (R.id.iv_ads == v.getId()) {
            // The ads view and the first ad button both open GiftActivity.
            startActivity(new Intent(this, GiftActivity.class));

        } else if (R.id.btnad1 == v.getId()) {
            startActivity(new Intent(this, GiftActivity.class));

        } else if (R.id.btnad2 == v.getId()) {
            // The second ad button opens the same store page as the exit dialog's positive button.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.elrodor.babypicsfree"));
            startActivity(i);

        } else if (R.id.iv_setting == v.getId()) {
            // The settings view opens a web page in the default viewer rather than a settings
            // screen.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse("http://apps.example/2017/04/privacy-policy.html"));
            startActivity(i);


        }


    }

    /**
     * Decodes the bundled default image into the shared field. It is called once before seeding
     * starts and again when seeding ends, if the field is then empty.
     */
    private void loadBackgroundBitmap() {
        // Decodes the drawable at full size with no sampling, on whichever thread calls it.
        selectedBitmap = BitmapFactory.decodeResource(getResources(),
                R.drawable.b_28);

    }

    /**
     * Clears selectedBitmap first, so a cancelled or failed pick leaves no earlier image behind,
     * then opens the system picker on external images with request code 9072.
     */
    private void pickImageFromGallery() {
        selectedBitmap = null;
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // 9072 is the code onActivityResult matches to the gallery path.
        startActivityForResult(intent, 9072);
    }

    /**
     * Clears selectedBitmap, then asks a camera app to write its photo into temp.jpg at the root
     * of external storage, shared through a FileProvider content URI; the result returns under
     * request code 9062.
     */
    private void captureImageFromCamera() {
        selectedBitmap = null;
        // Create Intent
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app read the passed URI; writing to it depends on what the camera app is
        // granted.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Save capture image to temp.jpg
        tempFile = new File(Environment.getExternalStorageDirectory(),
                "temp.jpg");
        // Put temporary file to the Uri
        intent.putExtra(MediaStore.EXTRA_OUTPUT,
                FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", tempFile));
        // Start Activity
        startActivityForResult(intent, 9062);
    }

    /**
     * Only successful results are handled; with any other result code nothing happens and
     * selectedBitmap stays null from the picker or camera method.
     */
    @Override
    protected void onActivityResult(int requestCode,
                                    int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {

            if (requestCode == 9072) {
                try {
                    // For a gallery pick the image URI comes from the returned intent; a null
                    // intent throws here, and the catch below shows both the error dialog and a
                    // toast.
                    Bitmap bitmap = loadBitmapFromUri(data.getData());

                    if (bitmap != null) {
                        // The decoded image goes into the static field, and the intent carries
                        // only the flags loadUserFrame true and index -1.
                        selectedBitmap = bitmap;
                        Log.w("msg", "" + selectedBitmap);
                        Intent startPictureCreate = new Intent(this, ActivityPictureCreate.class);
                        startPictureCreate.putExtra("loadUserFrame", true);
                        startPictureCreate.putExtra("index", -1);
                        startActivity(startPictureCreate);
                    } else {
                        // loadBitmapFromUri returns null for every failure it catches, so a file
                        // that cannot be opened or decoded lands here.
                        showImageErrorDialog();
                    }
                } catch (Exception e) {
                    // The catch covers exceptions thrown outside loadBitmapFromUri, such as the
                    // null intent or a failure to start ActivityPictureCreate.
                    Log.e("error type", "" + e.getMessage());
                    e.printStackTrace();
                    showImageErrorDialog();
                    Toast.makeText(this, "" + e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }

            // Checked separately from the gallery code, so both branches would run only if a code
            // matched both, which cannot happen with 9072 and 9062.
            if (requestCode == 9062) {
                File f = new File(Environment.getExternalStorageDirectory()
                        .toString());
                // If no entry is named temp.jpg, or the root can't be listed, f stays the storage
                // root directory itself.
                File[] entries = f.listFiles();
                // listFiles returns null when the root cannot be read, so the loop is guarded
                // instead of throwing.
                if (entries != null) for (File temp : entries) {
                    if (temp.getName().equals("temp.jpg")) {
                        f = temp;
                        break;
                    }
                }
                try {
                    // The file path is wrapped with Uri.parse, so ImageUtils.loadBitmap receives a
                    // path-style URI rather than the FileProvider URI given to the camera.
                    selectedBitmap = ImageUtils.loadBitmap(Uri.parse(f.getAbsolutePath()), this);
                    Intent startPictureCreate = new Intent(this, ActivityPictureCreate.class);
                    // Same two extras as the gallery path, so ActivityPictureCreate is started the
                    // same way for both sources.
                    startPictureCreate.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startPictureCreate.putExtra("loadUserFrame", true);
                    startPictureCreate.putExtra("index", -1);
                    startActivity(startPictureCreate);
                } catch (Exception e) {
                    // Failures end in the error dialog. selectedBitmap keeps its earlier value,
                    // which is null right after captureImageFromCamera.
                    e.printStackTrace();
                    // Any failure in loading or starting the next screen ends here, with only the
                    // dialog and no toast.
                    showImageErrorDialog();
                }
            }
        }
    }

    /**
     * Shows a one-button dialog saying the choice is not an image; the message uses the default
     * typeface while the OK button uses the asset font, so typeface must already be loaded.
     */
    private void showImageErrorDialog() {
        AlertDialog errorDialog = new AlertDialog.Builder(this, android.R.style.Theme_DeviceDefault_Dialog)
                .setMessage(ImageUtils.typefaceString(this, Typeface.DEFAULT, R.string.error_NotImage))
                .setPositiveButton(
                        ImageUtils.typefaceString(this, typeface, R.string.ok),
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        })
                .create();
        // As with the exit dialog, the animation style is set between create and show.
        errorDialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation_;
        errorDialog.show();
    }

    /**
     * Decodes the image behind a content URI in two passes (bounds first, then a sampled decode),
     * then scales it down to fit maxSize and rotates it by its EXIF angle in a single createBitmap
     * call. Returns null on any exception.
     */
    private Bitmap loadBitmapFromUri(Uri uri) {

        // try-with-resources closes the descriptor on every exit, including the return in the
        // catch; openFileDescriptor throws when the URI cannot be opened, and that also ends in
        // the catch and a null result.
        try (ParcelFileDescriptor parcelFileDescriptor =
                     getContentResolver().openFileDescriptor(uri, "r")) {
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, the decode allocates no pixels and only fills outWidth
            // and outHeight.
            options.inJustDecodeBounds = true;
            // The return value is ignored; only the options object is read afterwards.
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, options);

            // Calculate inSampleSize
            // inSampleSize will affect memory usage but not produce much affect on the quality.
            // Anyway, we will scale the bitmap later, so we just need to limit the memory usage
            // here to prevent an OOM (out of memory) error.

            BitmapFactory.Options sampleSizeOptions = new BitmapFactory.Options();
            // The bound is the larger of width and reduced height; for example, with screenWidth
            // 1080 and screenHeight 1644, maxSize is 1644.
            int maxSize = (int) (screenWidth > screenHeight ? screenWidth : screenHeight);

            // Example: a 4000 by 3000 source with maxSize 1644 gives sample size 2, so the decode
            // below yields about 2000 by 1500.
            sampleSizeOptions.inSampleSize = calculateSampleSize(options.outWidth, options.outHeight, maxSize);

            // A fresh options object is used, so inJustDecodeBounds is false and real pixels are
            // decoded; a null result throws at the next getWidth and ends in the catch.
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, sampleSizeOptions);

            Matrix matrix = new Matrix();

            // Scale the image
            if (bitmap.getWidth() > maxSize || bitmap.getHeight() > maxSize) {
                // Scaling is applied only when a side still exceeds maxSize after sampling;
                // ImageUtils.calculateScaledOptions supplies the target size in outWidth and
                // outHeight.
                BitmapFactory.Options opts = ImageUtils.calculateScaledOptions(
                        bitmap.getWidth(),
                        bitmap.getHeight(),
                        maxSize);
                // The x and y factors are computed separately as target over current size, so the
                // aspect ratio is kept only as far as calculateScaledOptions keeps it.
                matrix.postScale(
                        (float) opts.outWidth / bitmap.getWidth(),
                        (float) opts.outHeight / bitmap.getHeight());
            }

            // Rotate the image to correct exif degreee
            String path = ImageUtils.getFilePath(uri, this);

            // Rotation is read only on releases newer than DONUT; the path comes from
            // ImageUtils.getFilePath, not from the URI directly.
            if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.DONUT) {
                int degree = ExifUtils.getRotationDegrees(path);

                // A zero angle leaves the matrix as scale only, or as identity when no scaling was
                // needed.
                if (degree != 0) {
                    // postRotate runs after postScale, so the image is scaled first and then
                    // turned.
                    matrix.postRotate(degree);
                }
            }

            // Applies the matrix with filtering on; with an identity matrix and the full bounds,
            // the same bitmap may come back instead of a copy.
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        } catch (Exception e) {
            e.printStackTrace();
            // Callers treat null as "not an image"; onActivityResult shows the error dialog for
            // it.
            return null;
        }

    }


    /**
     * Returns the largest whole factor n for which the longer source side is still at least n
     * times dstWidth, with a floor of 1. Example: 4000 by 3000 with dstWidth 1920 tries 1 (1920),
     * 2 (3840) and stops at 3 (5760 is over 4000), giving 2.
     */
    private static int calculateSampleSize(int srcWidth, int srcHeight, int dstWidth) {
        // Only the longer side counts, so a portrait or landscape source of the same size gives
        // the same factor.
        int srcSize = Math.max(srcWidth, srcHeight);
        int inSampleSize;

        // Largest factor that still keeps the decoded size at or above dstWidth.
        for (inSampleSize = 1; inSampleSize < Integer.MAX_VALUE; inSampleSize++) {
            // The first factor whose product passes srcSize is one step too far, so the loop steps
            // back once before leaving.
            if (inSampleSize * dstWidth > srcSize) {
                inSampleSize--;
                break;
            }
        }

        // A source smaller than dstWidth leaves 0 after the step back; for example, 1000 with 1920
        // gives 0, which becomes 1 so the decode is never given a factor below 1.
        return inSampleSize > 0 ? inSampleSize : 1;
    }


    /**
     * onPause, onDestroy and onResume only forward to the base class; Activity requires each of
     * them to call super, or the framework throws.
     */
    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();

    }

}
