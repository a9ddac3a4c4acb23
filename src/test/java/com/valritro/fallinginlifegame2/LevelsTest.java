/*
 * Runs the same two checks over every level activity: the fifty numbered ones plus ActivityLevelA2
 * and ActivityLevelA4. Each parameter row gives the class name, the level number that must be
 * saved, and the slot suffix carried by the save keys. Numbered levels save under the bare keys,
 * and the two extra levels save under keys ending in 707 or 777. The sound check is public and
 * static so that other tests can run it on a host they opened themselves.
 */
package com.valritro.fallinginlifegame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Every level opens from its activity, draws frames, and saves itself when left; its sounds go with
 * its surface and come back with it.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class LevelsTest {
    private final String name;
    private final int level;
    /**
     * Appended to jogoSalvo and jogoLevel; it is empty for the numbered levels.
     */
    private final String slot;

    public LevelsTest(String name, int level, String slot) {
        this.name = name;
        this.level = level;
        this.slot = slot;
    }

    /**
     * {0} names each run after its activity, so a failure reads as the level that broke, for
     * example ActivityLevel12.
     */
    @Parameters(name = "{0}")
    public static Collection<Object[]> levels() {
        List<Object[]> levels = new ArrayList<>();
        for (int i = 1; i <= 50; i++) {
            levels.add(new Object[] {"ActivityLevel" + i, i, ""});
        }
        // Level number and slot are both 707 here, so the save must put 707 under jogoLevel707 and
        // 1 under jogoSalvo707.
        levels.add(new Object[] {"ActivityLevelA2", 707, "707"});
        levels.add(new Object[] {"ActivityLevelA4", 777, "777"});
        return levels;
    }

    @Test
    public void buildsDrawsAndSavesWhenLeft() throws Exception {
        // Robolectric resets the application and its preferences between tests, so one level's
        // save cannot satisfy another level's check.
        LevelHost host = LevelHost.open(
                Class.forName("com.valritro.fallinginlifegame2." + name).asSubclass(Activity.class));
        assertNotNull(name + " shows a level view", host.view);
        host.frames(30);
        // Compares against a fresh transparent bitmap of the same size; after 30 frames, any drawn
        // pixel makes the two differ.
        assertFalse("the frame is drawn", host.frame.sameAs(Bitmap.createBitmap(
                host.frame.getWidth(), host.frame.getHeight(), Bitmap.Config.ARGB_8888)));
        // leave sends the surface's destroy callbacks and then pause, stop and destroy; the level
        // is expected to have saved by the end.
        host.leave();
        SharedPreferences prefs = LevelHost.prefs();
        // The default of 0 makes a missing key fail: jogoSalvo must be 1, and jogoLevel must be
        // the level's number, for example 12 for ActivityLevel12.
        assertEquals(1, prefs.getInt("jogoSalvo" + slot, 0));
        assertEquals(level, prefs.getInt("jogoLevel" + slot, 0));
    }

    @Test
    public void theSoundsGoWithTheSurfaceAndComeBackWithIt() throws Exception {
        LevelHost host = LevelHost.open(
                Class.forName("com.valritro.fallinginlifegame2." + name).asSubclass(Activity.class));
        assertSoundsRenewedWithTheSurface(host);
    }

    /** Every player of the old surface is released, and the new ones play the level on. */
    public static void assertSoundsRenewedWithTheSurface(LevelHost host) throws Exception {
        // Keeps references to the old player objects, so they can be checked even after the view
        // replaces its fields.
        List<MediaPlayer> before = host.players();
        // A level with no players would pass the release loop without checking anything, so at
        // least one player is required.
        assertFalse(before.isEmpty());
        host.renewSurface();
        for (MediaPlayer player : before) {
            // END is the shadow's state after release(), so each old player must have been
            // released, not merely stopped or paused.
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
        // Frames after the renewal make a level that still uses a released player, or that breaks
        // on the new surface, fail through the AssertionError that frames throws.
        host.frames(30);
    }
}
