/*
 * Runs the tutorial, GameScreen, under Robolectric and checks its scripted course. On a first
 * launch ActivityMain starts the tutorial, which walks itself to the end and opens ActivityLevel1.
 * The hint text follows elapsedTicks. The skip button jumps elapsedTicks to 23 * 60 only once. The
 * walkthrough button works only after levelCompleto has been stored, and then leads back to
 * ActivityOptions. Tests drive the screen with frames, direct taps through tap, and the
 * elapsedTicks field, and read TextLog texts, the next started Intent and preferences.
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valritro.fallinginlifegame2.ActivityLevel1;
import com.valritro.fallinginlifegame2.ActivityLevelTutorial;
import com.valritro.fallinginlifegame2.ActivityMain;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;
import com.valritro.fallinginlifegame2.LevelsTest;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The tutorial (GameScreen on GameView20): scripted walk, hints, skip and walkthrough, its end. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class TutorialTest {

    /** A canvas that keeps the texts drawn on it. */
    static final class TextLog extends Canvas {
        /**
         * Every string passed to drawText, in call order; the tests only check whether a string is
         * present.
         */
        final List<String> texts = new ArrayList<>();

        TextLog() {
            super(Bitmap.createBitmap(LevelHost.width(), LevelHost.height(), Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    /**
     * Runs a frame before each check and returns null once maxFrames have passed, instead of
     * failing, so callers assert non-null with their own message.
     */
    private static Intent runUntilStarted(LevelHost host, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            host.frames(1);
            Intent next = host.nextStarted();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    private static void tap(GameScreen view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        view.onTouchEvent(down);
        // Recycled once onTouchEvent has returned, since the event is not used again.
        down.recycle();
    }

    @Test
    public void firstLaunchPlaysTheTutorialToTheEndAndOpensLevel1() {
        // With nothing stored, ActivityMain is expected to start the tutorial first.
        Intent first = LevelHost.open(ActivityMain.class).nextStarted();
        assertEquals(ActivityLevelTutorial.class.getName(), first.getComponent().getClassName());

        LevelHost host = LevelHost.open(ActivityLevelTutorial.class);
        // The whole scripted walk must end within 3000 frames. Afterwards levelCompleto is 0, both
        // ascend flags and extraStep are set, and hazards slot 0 is null.
        Intent next = runUntilStarted(host, 3000);
        assertNotNull("the walk ends", next);
        assertEquals(ActivityLevel1.class.getName(), next.getComponent().getClassName());
        assertEquals(0, LevelHost.prefs().getInt("levelCompleto", -1));
        assertTrue(host.activity.isFinishing());
        GameScreen view = (GameScreen) host.view;
        assertTrue("both climbs ran", view.firstAscendTriggered && view.secondAscendTriggered);
        assertTrue("the walk left reached the book", view.extraStep);
        assertNull(view.hazards.get(0));
    }

    @Test
    public void hintFollowsTheElapsedTicks() {
        LevelHost host = LevelHost.open(ActivityLevelTutorial.class).frames(1);
        GameScreen view = (GameScreen) host.view;
        // One tick value from each hint band, in the same order as the hint strings. Drawing at
        // 1300 ticks also switches items.get(0) off, so draw itself changes state.
        int[] ticks = {0, 300, 600, 900, 1000, 1300};
        int[] hints = {R.string.arraste, R.string.manterPressionado, R.string.toqueDuplo,
                R.string.arresteUp, R.string.recolha, R.string.interaja};
        assertTrue(view.items.get(0).active);
        for (int i = 0; i < ticks.length; i++) {
            view.elapsedTicks = ticks[i];
            TextLog log = new TextLog();
            view.draw(log);
            assertTrue(ticks[i] + " ticks", log.texts.contains(view.getResources().getString(hints[i])));
        }
        // the last band switches the enemy off
        assertFalse(view.items.get(0).active);
    }

    @Test
    public void skipJumpsToTheEndOnceAndOpensLevel1() {
        LevelHost host = LevelHost.open(ActivityLevelTutorial.class).frames(10);
        GameScreen view = (GameScreen) host.view;
        int w = LevelHost.width();
        int h = LevelHost.height();
        // The skip button sits at half the width and 22/32 of the height. A tap sets elapsedTicks
        // to 23 * 60 = 1380. After five more frames, a second tap leaves the ticks as they are.
        tap(view, w / 2, 22 * h / 32);
        assertEquals(23 * 60, view.elapsedTicks);
        host.frames(5);
        int ticks = view.elapsedTicks;
        tap(view, w / 2, 22 * h / 32);
        assertEquals("a second tap does not skip again", ticks, view.elapsedTicks);

        // Once skipped, the end must come within 200 frames. It still writes levelCompleto 0 and
        // opens ActivityLevel1.
        Intent next = runUntilStarted(host, 200);
        assertNotNull(next);
        assertEquals(ActivityLevel1.class.getName(), next.getComponent().getClassName());
        assertEquals(0, LevelHost.prefs().getInt("levelCompleto", -1));
    }

    @Test
    public void walkthroughOnlyAfterAFirstRunAndThenBackToThePicker() {
        int w = LevelHost.width();
        int h = LevelHost.height();
        // first run: the walkthrough button does nothing
        LevelHost first = LevelHost.open(ActivityLevelTutorial.class).frames(1);
        GameScreen firstView = (GameScreen) first.view;
        int ticks = firstView.elapsedTicks;
        // The walkthrough button sits at 27/32 of the height. With nothing stored it leaves
        // elapsedTicks unchanged and writes no queroverdetonado.
        tap(firstView, w / 2, 27 * h / 32);
        assertEquals(ticks, firstView.elapsedTicks);
        assertFalse(LevelHost.prefs().contains("queroverdetonado"));
        first.leave();

        // With levelCompleto 3 stored, the same tap stores queroverdetonado true and jumps to 23 *
        // 60. The end then opens ActivityOptions and keeps levelCompleto at 3 instead of writing
        // 0.
        LevelHost.prefs().edit().putInt("levelCompleto", 3).commit();
        LevelHost host = LevelHost.open(ActivityLevelTutorial.class).frames(1);
        GameScreen view = (GameScreen) host.view;
        tap(view, w / 2, 27 * h / 32);
        assertTrue(LevelHost.prefs().getBoolean("queroverdetonado", false));
        assertEquals(23 * 60, view.elapsedTicks);
        Intent next = runUntilStarted(host, 200);
        assertNotNull(next);
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        assertEquals(3, LevelHost.prefs().getInt("levelCompleto", -1));
    }

    @Test
    public void itsSoundsGoWithTheSurfaceAndComeBackWithIt() throws Exception {
        // Hands the tutorial's host to the shared sound check in LevelsTest.
        LevelsTest.assertSoundsRenewedWithTheSurface(LevelHost.open(ActivityLevelTutorial.class));
    }

}
