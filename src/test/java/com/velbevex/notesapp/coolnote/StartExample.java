/*
 * Starts the app the way the home screen would under Robolectric, follows each screen it opens to
 * the last one, prints that screen's visible texts and renders its whole window into a PNG file.
 * The launcher activity is found from the manifest, not named in code. Each screen is handed to
 * AppHost.startNext until it returns null. The result goes to standard output and the target
 * folder.
 */
package com.velbevex.notesapp.coolnote;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's start command: Robolectric plays Android's part. It starts the launcher activity
 * that the manifest names, follows it to the screen it opens, prints that screen's texts and
 * writes a picture of it to target/start-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Limiting the query to this app's package means only its own launcher entries come back.
        // get(0) throws IndexOutOfBoundsException if the manifest declares none.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        // Setting the resolved class makes the intent explicit, so it names exactly that one
        // activity.
        launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        AppHost.installProviders();
        Activity activity = AppHost.start(launch);
        // The loop body runs before the next startNext call, so activity always holds the last
        // non-null screen. For example, login opening main, then null, leaves activity as main.
        for (Activity next = activity; next != null; next = AppHost.startNext(activity)) {
            activity = next;
        }

        View root = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getSimpleName());
        printTexts(root);
        // The size comes from the decor view as laid out; Bitmap.createBitmap throws
        // IllegalArgumentException if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and FileOutputStream throws
        // FileNotFoundException if the target folder does not exist.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first in child order. A view that is INVISIBLE or GONE is skipped
     * together with its whole subtree, and a TextView with empty text prints nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
