/*
 * Starts one app screen in Robolectric, waits until its requests to the StandIn server stop, then
 * prints its visible texts and saves a PNG of its window. The StandIn rule sets the server URL
 * property before start runs. start builds an Intent from system properties, sets up the Activity,
 * idles the looper, walks the decor view with printTexts, and draws the view into a bitmap. The
 * Config qualifiers fix the screen size, and native graphics mode lets the draw produce real
 * pixels.
 */
package com.netease.nim.yunduo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app with Robolectric as its host, against the stand-in server: the launcher Activity,
 * or the one named by -Dstart.activity with string extras from -Dstart.extras (key=value,...).
 * Prints the texts on screen and saves a screenshot under target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {
    @Rule
    public StandIn standIn = new StandIn();

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity");
        // An unset or empty start.activity falls back to the package's launcher Intent; otherwise
        // the named class gets an explicit Intent.
        Intent intent = name == null || name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        String extras = System.getProperty("start.extras", "");
        // Each pair is cut at its first '=', so "id=7,t=a=b" gives id "7" and t "a=b"; pairs
        // without '=' are skipped, including the "" from an unset property.
        for (String pair : extras.split(",")) {
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        // The wait ends once 1500 ms pass with no new request, so data-driven screens have drawn
        // their replies.
        standIn.idleUntilQuiet(1500);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen.getName());
        printTexts(root);
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // The file is named after the Activity's simple name, so another run of the same screen
        // overwrites it.
        File shot = new File("target/screenshots/" + screen.getSimpleName() + ".png");
        shot.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // INVISIBLE and GONE views are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
