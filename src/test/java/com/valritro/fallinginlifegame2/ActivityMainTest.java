/*
 * Opens the launch screen three times with different stored progress and checks where it goes: no
 * levelCompleto key leads to the tutorial, 0 to level 1, and 1 to the picker. Each launch must
 * also finish the launch screen.
 */
package com.valritro.fallinginlifegame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The start: the stored progress picks the first screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActivityMainTest {

    @Test
    public void firstLaunchOpensTutorialZeroOpensLevel1AndProgressOpensPicker() {
        assertStarts(ActivityLevelTutorial.class);
        LevelHost.prefs().edit().putInt("levelCompleto", 0).commit();
        assertStarts(ActivityLevel1.class);
        LevelHost.prefs().edit().putInt("levelCompleto", 1).commit();
        assertStarts(ActivityOptions.class);
    }

    /**
     * Opens a new launch screen each time, so every call sees the progress written just before it.
     */
    private static void assertStarts(Class<?> screen) {
        LevelHost host = LevelHost.open(ActivityMain.class);
        Intent next = host.nextStarted();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        assertTrue(host.activity.isFinishing());
    }
}
