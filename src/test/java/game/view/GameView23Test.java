/*
 * Plays GameView23 through several level activities by way of LevelHost, checking its walking,
 * jumping, landing, enemy hits, restarts, chest completion, save slots and seeded layouts. Touches
 * go straight to onTouchEvent with explicit down and event times, so tap, double-tap and
 * long-press timing is set by hand instead of by waiting. level5 is the shared setup, openChests
 * drives a level to completion, and layout reduces a built level to a comparable list. Results are
 * read from the view's fields, from the next started Intent and from the SharedPreferences
 * returned by LevelHost.prefs().
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valritro.fallinginlifegame2.ActivityLevel28;
import com.valritro.fallinginlifegame2.ActivityLevel29;
import com.valritro.fallinginlifegame2.ActivityLevel49;
import com.valritro.fallinginlifegame2.ActivityLevel5;
import com.valritro.fallinginlifegame2.ActivityLevelA2;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** GameView23's rules, played through level 5 (GameView42), A2 (GameView2) and levels 28, 29, 49. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameView23Test {

    /**
     * The separate down and event times let a test make a press look long or short without any
     * real delay.
     */
    private static void touch(GameView23 view, int action, long down, long at, float x, float y) {
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    /** The player stands on the level's first platform, away from enemies. */
    private static LevelHost level5() {
        LevelHost host = LevelHost.open(ActivityLevel5.class);
        // Forty frames give the player time to land before any test reads positions.
        host.frames(40);
        return host;
    }

    @Test
    public void longPressWalksAndDoubleTapJumps() {
        LevelHost host = level5();
        GameView23 view = (GameView23) host.view;
        Player player = view.player;
        long t = SystemClock.uptimeMillis();
        // The point is the centre of the player's current frame.
        float px = player.getPosX() + player.getFrameWidth() / 2f, py = player.getPosY() + player.getFrameHeight() / 2f;
        touch(view, MotionEvent.ACTION_DOWN, t, t, px, py);
        touch(view, MotionEvent.ACTION_UP, t, t, px, py);
        assertTrue("touching the player spins it", player.active);

        // Three quarters of the width falls in the right half of the screen, which is the side
        // that walks right.
        float x = view.screenWidth * 3 / 4f, y = view.screenHeight * 5 / 8f;
        int startX = player.getPosX();
        t = SystemClock.uptimeMillis();
        touch(view, MotionEvent.ACTION_DOWN, t, t, x, y);
        // Idling 600 ms lets the long-press callback posted at DOWN run.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue("a held press on the right half walks", view.longPressed && view.pressRight);
        host.frames(5);
        assertTrue(player.getPosX() > startX + 30);
        t = SystemClock.uptimeMillis();
        // A down time 600 ms before the UP makes the release end a held press rather than count as
        // a tap.
        touch(view, MotionEvent.ACTION_UP, t - 600, t, x, y);
        int stopX = player.getPosX();
        host.frames(5);
        assertEquals("lifting the finger stops the walk", stopX, player.getPosX());

        int groundY = view.ground.getPosY();
        t = SystemClock.uptimeMillis();
        // Two 50 ms taps, starting 120 ms apart, form the double tap.
        touch(view, MotionEvent.ACTION_DOWN, t, t, x, y);
        touch(view, MotionEvent.ACTION_UP, t, t + 50, x, y);
        touch(view, MotionEvent.ACTION_DOWN, t + 120, t + 120, x, y);
        touch(view, MotionEvent.ACTION_UP, t + 120, t + 170, x, y);
        assertTrue("a double tap jumps", view.jumping);
        host.frames(1);
        // The player rises by moving the world: the ground's y grows instead of the player's
        // shrinking.
        assertTrue("the world scrolls down as the player rises", view.ground.getPosY() > groundY);
    }

    @Test
    public void platformsHoldThePlayerAndEnemiesCostLife() {
        LevelHost host = level5();
        GameView23 view = (GameView23) host.view;
        Player player = view.player;
        Sprite platform = view.blocks.get(1);
        // The player starts 40 pixels above standing height, so the twenty frames cover a short
        // fall onto the platform.
        player.setPosY(platform.getPosY() - player.getFrameHeight() - 40);
        host.frames(20);
        assertEquals("the player lands on the platform", platform.getPosY() - view.jumpHeight, player.getPosY());
        assertEquals(view.maxLife, player.remaining);

        Enemy enemy = view.enemies.get(0);
        // Pushing recoverCounter past timeLimit ends recovery, so the next contact counts as a
        // hit.
        view.recoverCounter = view.timeLimit + 1;
        player.setPosX(enemy.getX());
        player.setPosY(enemy.getY());
        host.frames(1);
        assertEquals("touching an enemy costs its sheet width in life", view.maxLife - enemy.getSheetWidth(), player.remaining);
        host.frames(1);
        assertEquals("no second hit while recovering", view.maxLife - enemy.getSheetWidth(), player.remaining);
    }

    @Test
    public void lifeAtZeroRestartsTheLevelInPlace() {
        LevelHost host = level5();
        GameView23 view = (GameView23) host.view;
        Player player = view.player;
        // State is changed before the death so the restart can be seen to undo it.
        view.chests.get(0).setActive(false);
        view.books.get(0).setActive(false);
        view.hasRedBook = true;
        player.setPosX(0);
        player.setRemaining(0);
        host.frames(1);
        assertEquals(view.maxLife, player.remaining);
        assertEquals(player.getStartX(), player.getPosX());
        assertTrue(view.chests.get(0).getActive());
        assertTrue(view.books.get(0).getActive());
        assertFalse(view.hasRedBook);
        // The restart happens inside the same activity, so no new screen has been started.
        assertEquals("the level stays open", null, host.nextStarted());
    }

    /** Opens each chest in turn under the player, then waits for the level to end. */
    private static void openChests(LevelHost host) {
        GameView23 view = (GameView23) host.view;
        // Each chest is moved onto the player and one frame is run, which is enough to take it.
        for (Item chest : view.chests) {
            chest.setPosX(view.player.getPosX());
            chest.setPosY(view.player.getPosY());
            host.frames(1);
            assertFalse(chest.getActive());
        }
        assertTrue(view.allKeysCollected);
        // Completion waits timeLimit ticks, and two more are run for margin.
        host.frames(view.timeLimit + 2);
        Intent next = host.nextStarted();
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void keyChestCompletesTheLevelAndKeepsTheHigherRecord() {
        SharedPreferences prefs = LevelHost.prefs();
        // The stored record of 10 is higher than level 5, so finishing level 5 must not lower it.
        prefs.edit().putInt("levelCompleto", 10).commit();
        LevelHost host = level5();
        GameView23 view = (GameView23) host.view;
        // The first two keys only count as coins.
        Item first = view.chests.get(0);
        first.setPosX(view.player.getPosX());
        first.setPosY(view.player.getPosY());
        host.frames(1);
        assertFalse(first.getActive());
        assertFalse(view.allKeysCollected);
        // Chest 1 is skipped, which is why moedas52 stays false below while the flags for chests 0
        // and 2 are set.
        Item key = view.chests.get(2);
        key.setPosX(view.player.getPosX());
        key.setPosY(view.player.getPosY());
        host.frames(1);
        assertTrue(view.allKeysCollected);
        host.frames(view.timeLimit + 2);
        assertEquals(ActivityOptions.class.getName(), host.nextStarted().getComponent().getClassName());
        assertEquals("levelCompleto is only raised", 10, prefs.getInt("levelCompleto", 0));
        assertTrue(prefs.getBoolean("moedas51", false));
        assertFalse(prefs.getBoolean("moedas52", false));
        assertTrue(prefs.getBoolean("moedas53", false));
        host.leave();
        // A default of 0 here also fits an absent key, so this shows only that no save of 1 was
        // left.
        assertEquals("a finished level leaves no save", 0, prefs.getInt("jogoSalvo", 0));
    }

    @Test
    public void levels28_29_49SetTheirCoinsAndFreeTheBrotherInLaw() {
        SharedPreferences prefs = LevelHost.prefs();
        // screens and levels are parallel arrays: entry i is opened, finished and then checked
        // against levels[i].
        Class<?>[] screens = {ActivityLevel28.class, ActivityLevel29.class, ActivityLevel49.class};
        int[] levels = {28, 29, 49};
        for (int i = 0; i < screens.length; i++) {
            LevelHost host = LevelHost.open(screens[i].asSubclass(Activity.class));
            host.frames(10);
            openChests(host);
            // The levels finish in ascending order, so each one raises levelCompleto to its own
            // number.
            assertEquals(levels[i], prefs.getInt("levelCompleto", 0));
            host.leave();
        }
        assertTrue(prefs.getBoolean("moedas281", false));
        assertTrue(prefs.getBoolean("moedas282", false));
        assertTrue(prefs.getBoolean("moedas291", false));
        assertTrue(prefs.getBoolean("moedas491", false));
        assertTrue(prefs.getBoolean("moedas492", false));
        assertTrue(prefs.getBoolean("moedas493", false));
        // This flag is checked only after all three levels have run.
        assertTrue(prefs.getBoolean("personagem491", false));
    }

    @Test
    public void leavingSavesAndComingBackRestores() {
        LevelHost host = level5();
        GameView23 view = (GameView23) host.view;
        Item first = view.chests.get(0);
        first.setPosX(view.player.getPosX());
        first.setPosY(view.player.getPosY());
        Item book = view.books.get(0);
        book.setPosX(view.player.getPosX());
        book.setPosY(view.player.getPosY());
        // One frame takes both the chest and the book, because both were moved onto the player.
        host.frames(1);
        view.player.setRemaining(view.maxLife - 2);
        // The menu button spins, saves and goes back to the picker; the surface then goes too.
        long t = SystemClock.uptimeMillis();
        // Adding 5 to the exit button's corner puts the touch inside it.
        float x = view.exitButton.getPosX() + 5, y = view.exitButton.getPosY() + 5;
        touch(view, MotionEvent.ACTION_DOWN, t, t, x, y);
        touch(view, MotionEvent.ACTION_UP, t, t, x, y);
        host.frames(40);
        assertEquals(ActivityOptions.class.getName(), host.nextStarted().getComponent().getClassName());
        SharedPreferences prefs = LevelHost.prefs();
        assertEquals(1, prefs.getInt("jogoSalvo", 0));
        // jogoLevel holds the level number of the save, here 5.
        assertEquals(5, prefs.getInt("jogoLevel", 0));
        host.leave();

        // No frames run after reopening, so the values below come only from the restore.
        GameView23 back = (GameView23) LevelHost.open(ActivityLevel5.class).view;
        assertFalse("the key taken stays taken", back.chests.get(0).getActive());
        assertTrue(back.chests.get(1).getActive());
        assertFalse(back.books.get(0).getActive());
        // Taking the first book comes back as hasRedBook.
        assertTrue(back.hasRedBook);
        assertEquals(back.maxLife - 2, back.player.remaining);
    }

    /**
     * Lists every block's origin and base width, every chest's origin and the enemy count in a
     * fixed order, so two builds compare equal only if all of these match.
     */
    private static List<Integer> layout(GameView23 view) {
        List<Integer> layout = new ArrayList<>();
        for (Sprite block : view.blocks) {
            layout.add(block.getOriginX());
            layout.add(block.getOriginY());
            layout.add(block.getBaseWidth());
        }
        for (Item chest : view.chests) {
            layout.add(chest.getOriginX());
            layout.add(chest.getOriginY());
        }
        layout.add(view.enemies.size());
        return layout;
    }

    @Test
    public void a2BuildsFromItsSeedAndSavesInItsOwnSlot() {
        SharedPreferences prefs = LevelHost.prefs();
        // A drawn seed is stored and kept.
        LevelHost host = LevelHost.open(ActivityLevelA2.class);
        // The default of true means the check passes only if false was actually written on
        // opening.
        assertFalse(prefs.getBoolean("aletorioa2", true));
        long seed = prefs.getLong("seeda2", 0);
        List<Integer> first = layout((GameView23) host.view);
        host.leave();
        // Clearing A2's own save flag makes the next open build from the seed instead of
        // restoring.
        prefs.edit().putInt("jogoSalvo707", 0).commit();
        host = LevelHost.open(ActivityLevelA2.class);
        assertEquals(seed, prefs.getLong("seeda2", 0));
        assertEquals("same seed, same layout", first, layout((GameView23) host.view));
        host.leave();
        // The new seed is always different from the stored one: 54321 if that was 12345, and 12345
        // otherwise.
        prefs.edit().putInt("jogoSalvo707", 0).putLong("seeda2", seed == 12345 ? 54321 : 12345).commit();
        host = LevelHost.open(ActivityLevelA2.class);
        assertNotEquals("another seed, another layout", first, layout((GameView23) host.view));

        // Its save is its own: a level 5 save stays in place, and A2 comes back as left.
        prefs.edit().putInt("jogoSalvo", 1).putInt("jogoLevel", 5).commit();
        GameView23 view = (GameView23) host.view;
        host.frames(10);
        view.player.setRemaining(view.maxLife - 1);
        view.chests.get(0).setActive(false);
        host.leave();
        assertEquals(1, prefs.getInt("jogoSalvo", 0));
        assertEquals(5, prefs.getInt("jogoLevel", 0));
        assertEquals(707, prefs.getInt("jogoLevel707", 0));
        // jogoSalvo707 is not cleared this time, so the level is restored instead of rebuilt.
        view = (GameView23) LevelHost.open(ActivityLevelA2.class).view;
        assertEquals(view.maxLife - 1, view.player.remaining);
        assertFalse(view.chests.get(0).getActive());
    }

    @Test
    public void theMusicButtonSwitchesTheMusicFromTheFirstFrame() {
        GameView23 view = (GameView23) LevelHost.open(ActivityLevel5.class).frames(1).view;
        // musicPreference is 0 or 1 here, so 1 - before is the other setting.
        int before = view.musicPreference;
        long t = SystemClock.uptimeMillis();
        // Only DOWN is sent; the switch must already be saved without any UP. The default of -1 in
        // the check means a missing write fails.
        touch(view, MotionEvent.ACTION_DOWN, t, t, view.musicButton.getX() + 1, view.musicButton.getY() + 1);
        assertEquals(1 - before, LevelHost.prefs().getInt("preferenciaMusica", -1));
    }

}
