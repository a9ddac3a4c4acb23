/*
 * Checks the House screen, GameView5, through ActivityLevelHouse. It counts which rescued family
 * members are drawn for the personagem flags that are set, checks that pressing the menu button
 * leads to ActivityOptions, and checks that family positions persist across visits until the
 * credits screen's restart confirmation resets them. Drawing is captured by FloorLog, which counts
 * bitmaps drawn on the floor line. Preferences are cleared or set before each open, because what
 * is shown depends on what is stored when the screen opens.
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.appcompat.app.AlertDialog;

import com.valritro.fallinginlifegame2.ActivityLevelCreditos;
import com.valritro.fallinginlifegame2.ActivityLevelHouse;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The House (GameView5) shows the family rescued so far; its menu button goes back to the picker. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class HouseTest {

    /** Counts the bitmaps drawn standing on the floor, where the family walks. */
    static final class FloorLog extends Canvas {
        int members;

        FloorLog() {
            super(Bitmap.createBitmap(LevelHost.width(), LevelHost.height(), Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            int h = LevelHost.height();
            // This is an exact match on the top edge, using integer division; for a height of 1920
            // the floor line is 1440 - 128 = 1312. A bitmap drawn even one pixel off that line is
            // not counted.
            if (top == h * 3 / 4 - h / 15) {
                members++;
            }
            // Still draws the bitmap, so counting does not change the canvas output.
            super.drawBitmap(bitmap, left, top, paint);
        }
    }

    /**
     * Clears all preferences, sets only the given flags true, and opens the House for five frames.
     * It then draws one frame into a FloorLog and leaves, and returns how many bitmaps landed on
     * the floor line.
     */
    private static int membersShown(String... flags) {
        android.content.SharedPreferences.Editor editor = LevelHost.prefs().edit().clear();
        for (String flag : flags) {
            editor.putBoolean(flag, true);
        }
        editor.commit();
        LevelHost host = LevelHost.open(ActivityLevelHouse.class).frames(5);
        FloorLog log = new FloorLog();
        host.view.draw(log);
        host.leave();
        return log.members;
    }

    @Test
    public void showsTheRescuedFamilyAndTheMenuGoesBackToThePicker() {
        // Each rescued flag in the set is expected to add one member on the floor: two flags show
        // two members, five flags show five.
        assertEquals(2, membersShown("personagem61", "personagem261"));
        assertEquals(5, membersShown("personagem191", "personagem201", "personagem341",
                "personagem491", "personagem261"));

        LevelHost host = LevelHost.open(ActivityLevelHouse.class).frames(1);
        long now = SystemClock.uptimeMillis();
        // The menu button is pressed near (width / 20, height / 32 + 10). Within 36 frames its
        // turn must complete and start ActivityOptions.
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                LevelHost.width() / 20f, LevelHost.height() / 32f + 10, 0);
        host.view.onTouchEvent(down);
        host.frames(36);
        Intent next = host.nextStarted();
        assertNotNull("a full turn of the menu button opens the picker", next);
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void theFamilyStaysWhereItWasLeftUntilTheCreditsRestartTheHouse() {
        // Two members are rescued. Member 0 is moved to half the width and member 1 to a third,
        // and a reopened House must keep both x values. After the credits' restart dialog is
        // confirmed, member 0 starts at 0 and member 1 at w * 3 / 6, and restartHouse reads false.
        LevelHost.prefs().edit().putBoolean("personagem61", true).putBoolean("personagem261", true).commit();
        int w = LevelHost.width();
        LevelHost host = LevelHost.open(ActivityLevelHouse.class);
        GameView5 house = (GameView5) host.view;
        house.family.get(0).setX(w / 2);
        house.family.get(1).setX(w / 3);
        host.leave();

        host = LevelHost.open(ActivityLevelHouse.class);
        house = (GameView5) host.view;
        assertEquals(w / 2, house.family.get(0).getX());
        assertEquals(w / 3, house.family.get(1).getX());
        host.leave();

        ActivityLevelCreditos credits = (ActivityLevelCreditos) LevelHost.open(ActivityLevelCreditos.class).activity;
        credits.sendRestartHouse(null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs pending main-looper work, so whatever the positive click queued is done before the
        // House reopens.
        ShadowLooper.idleMainLooper();
        house = (GameView5) LevelHost.open(ActivityLevelHouse.class).view;
        assertEquals(0, house.family.get(0).getX());
        assertEquals(w * 3 / 6, house.family.get(1).getX());
        assertFalse(LevelHost.prefs().getBoolean("restartHouse", true));
    }
}
