/*
 * Runs the app's launcher activity through the Robolectric lifecycle, renders its decor view into
 * a bitmap, saves it as a PNG and prints the saved path and the text of every shown TextView. The
 * activity is found from the package manager's launch intent, so the test follows whichever
 * activity the manifest marks as launcher rather than naming one.
 */
package com.elrodor.babypicsfree;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app on its host (Robolectric): the manifest's launcher activity, drawn to
 * target/screens/main.png. Runs only on request: mvn -q test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The component class name is loaded by reflection and narrowed with asSubclass, which
        // throws ClassCastException if it is not an Activity.
        Class<? extends Activity> main = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(main, launch).setup().visible().get();

        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        File file = new File("target/screens/main.png");
        // Creates the folder on first run; the result is ignored, and an existing folder is left
        // as it is.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 has no effect for PNG, which is lossless.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + file.getAbsolutePath());
        printLabels(screen);
    }

    private static void printLabels(View view) {
        // isShown also checks every ancestor, so labels inside hidden or gone parents are not
        // printed.
        if (view instanceof TextView && view.isShown()) {
            System.out.println("Label: " + ((TextView) view).getText());
        }
        // Recursion is depth first, so labels print in view-tree order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
