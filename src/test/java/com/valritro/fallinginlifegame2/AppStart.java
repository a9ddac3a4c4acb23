/*
 * Walks the app's screens under Robolectric the way a launcher would: it opens the named activity
 * through LevelHost, takes a picture of it, then follows the intent that screen started, for at
 * most ten screens. A screen that holds a level SurfaceView is stepped for the requested frames,
 * and its frame bitmap is saved. Any other screen's decor view is drawn into a fresh bitmap. A
 * screen that finishes during setup without a surface is logged as routed and followed without a
 * picture. The stored progress is written before the first open, so it is in place before any
 * screen is created.
 */
package com.valritro.fallinginlifegame2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: launches a screen as Android would (ActivityMain unless -Dscreen names another),
 * follows each activity it starts, and writes a PNG of every screen shown to -Dout.
 * -Dprogress sets the stored levelCompleto first (absent: a first launch); -Dframes is how many
 * frames a level runs before its picture is taken. Run through Maven, see the README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // An empty default means no progress key is written, so preferences stay as on a first
        // launch; a value that is not a number makes parseInt throw and fails the run.
        String progress = System.getProperty("progress", "");
        if (!progress.isEmpty()) {
            LevelHost.prefs().edit().putInt("levelCompleto", Integer.parseInt(progress)).commit();
        }
        File out = new File(System.getProperty("out", "target/screens"));
        out.mkdirs();
        int frames = Integer.parseInt(System.getProperty("frames", "30"));
        String screen = System.getProperty("screen", "ActivityMain");
        // The name is qualified with the app's package, so -Dscreen=ActivityLevel6 opens
        // com.valritro.fallinginlifegame2.ActivityLevel6.
        Intent next = new Intent().setClassName(
                "com.valritro.fallinginlifegame2", "com.valritro.fallinginlifegame2." + screen);
        // The loop stops when a screen starts nothing or after ten steps, so two screens that keep
        // starting each other cannot loop forever; step also numbers the PNG files in the order
        // they were shown.
        for (int step = 1; next != null && step <= 10; step++) {
            ComponentName component = next.getComponent();
            // forName throws if the class is not on the classpath, and asSubclass throws
            // ClassCastException if it is not an Activity.
            Class<? extends Activity> type =
                    Class.forName(component.getClassName()).asSubclass(Activity.class);
            LevelHost host = LevelHost.open(type, next);
            // This screen only forwarded to another one; the loop still advances step, so the next
            // picture's number skips it.
            if (host.view == null && host.activity.isFinishing()) {
                System.out.println("routed: " + type.getSimpleName());
                next = host.nextStarted();
                continue;
            }
            Bitmap picture;
            if (host.view != null) {
                // frames() runs update and draw onto the host's display-sized bitmap and returns
                // the host, so the picture is that bitmap after the last frame.
                picture = host.frames(frames).frame;
            } else {
                View root = host.activity.getWindow().getDecorView();
                // Math.max(1, …) keeps createBitmap from getting a zero size, which it rejects,
                // when the decor view has not been laid out.
                picture = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                        Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(picture));
            }
            // For example, step 1 on ActivityMain writes 1-ActivityMain.png; a later visit to the
            // same class has a different step and does not overwrite it.
            File file = new File(out, step + "-" + type.getSimpleName() + ".png");
            write(picture, file);
            System.out.println("shown: " + type.getSimpleName() + " -> " + file);
            next = host.nextStarted();
        }
    }

    /**
     * PNG is lossless and ignores the quality argument; try-with-resources closes the stream even
     * if compress throws.
     */
    private static void write(Bitmap picture, File file) throws IOException {
        try (FileOutputStream stream = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
    }
}
