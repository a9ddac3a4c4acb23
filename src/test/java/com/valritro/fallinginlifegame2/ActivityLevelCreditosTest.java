/*
 * Opens the credits screen and checks its outgoing intents and its three restart confirmations.
 * The link handlers must start view intents for fixed pages, and either kind of back returns to
 * the picker with exactly CLEAR_TOP. Each restart dialog is answered through the latest dialog's
 * button, and the preferences are compared before and after, to show that only the positive answer
 * writes anything.
 */
package com.valritro.fallinginlifegame2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Credits: back to the picker, the two links, and the three restart dialogs. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ActivityLevelCreditosTest {

    /**
     * No preferences are set, so the screen opens on defaults.
     */
    private static ActivityLevelCreditos open() {
        return (ActivityLevelCreditos) LevelHost.open(ActivityLevelCreditos.class).activity;
    }

    @Test
    public void backReturnsToThePickerAndTheLinksOpenTheirPages() {
        ActivityLevelCreditos credits = open();
        // The handlers are called with a null view, so none of them may depend on their argument.
        credits.sendEnviaSite(null);
        Intent site = shadowOf(credits).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals("https://www.game-studio.example/helpthefamily/helpthefamily.html", site.getDataString());
        credits.sendEnviaYoutube(null);
        Intent channel = shadowOf(credits).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, channel.getAction());
        assertEquals("http://www.youtube.com/examplechannel", channel.getDataString());

        credits.sendVoltar(null);
        Intent back = shadowOf(credits).getNextStartedActivity();
        assertEquals(ActivityOptions.class.getName(), back.getComponent().getClassName());
        // The whole flag set is compared, so any extra flag would fail.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
        assertTrue(credits.isFinishing());
        credits = open();
        credits.onBackPressed();
        assertEquals(ActivityOptions.class.getName(),
                shadowOf(credits).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Idling runs the click's posted work before the caller reads preferences.
     */
    private static void answer(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void restartDialogsWriteOnlyOnOk() {
        SharedPreferences prefs = LevelHost.prefs();
        // Every value is non-default, so each reset can be seen.
        SharedPreferences.Editor editor = prefs.edit().putInt("levelCompleto", 50).putInt("numeroDeMoedasAMais", 4);
        for (String key : ActivityOptionsTest.TREASURES) {
            editor.putBoolean(key, true);
        }
        editor.commit();
        ActivityLevelCreditos credits = open();

        credits.sendRestartHouse(null);
        answer(DialogInterface.BUTTON_NEGATIVE);
        credits.sendRestartCofre(null);
        answer(DialogInterface.BUTTON_NEGATIVE);
        credits.sendRestartGame(null);
        answer(DialogInterface.BUTTON_NEGATIVE);
        // contains rather than getBoolean, so even a stored false would fail: cancelling writes
        // nothing at all.
        assertFalse(prefs.contains("restartHouse"));
        assertEquals(4, prefs.getInt("numeroDeMoedasAMais", -1));
        assertEquals(50, prefs.getInt("levelCompleto", -1));

        credits.sendRestartHouse(null);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(prefs.getBoolean("restartHouse", false));

        credits.sendRestartCofre(null);
        answer(DialogInterface.BUTTON_POSITIVE);
        // The cofre reset touches only numeroDeMoedasAMais; progress stays at 50.
        assertEquals(0, prefs.getInt("numeroDeMoedasAMais", -1));
        assertEquals(50, prefs.getInt("levelCompleto", -1));

        credits.sendRestartGame(null);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, prefs.getInt("levelCompleto", -1));
        // With a default of true, a removed key would fail, so each treasure must be written as
        // false rather than removed.
        for (String key : ActivityOptionsTest.TREASURES) {
            assertFalse(key, prefs.getBoolean(key, true));
        }
    }
}
