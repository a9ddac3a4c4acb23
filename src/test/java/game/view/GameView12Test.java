/*
 * Runs level activities through LevelHost, which opens a level, advances its game with frames(n),
 * reports the next started Intent and leaves it, while each test reads and writes the public
 * fields of the game view it gets back. Checks cover landing, fall damage, enemy hits and
 * recovery, liquid deaths and restarts, key completion, saving and restoring, the axe and log
 * tools, touch gestures and the render thread. The touch helpers build MotionEvents at the current
 * uptime and pass them straight to onTouchEvent. Tests that check completion or saves read the
 * SharedPreferences from LevelHost.prefs(), and some seed them first.
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valritro.fallinginlifegame2.ActivityLevel1;
import com.valritro.fallinginlifegame2.ActivityLevel10;
import com.valritro.fallinginlifegame2.ActivityLevel12;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** The rules of the GameView12 levels, run through their activities as the host runs them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameView12Test {

    /**
     * Down time and event time are both the current uptime, and the meta state is 0. The event is
     * recycled right after dispatch, so the view must not keep a reference to it.
     */
    private static void touch(GameView12 view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.onTouchEvent(event);
        event.recycle();
    }

    /**
     * DOWN and UP land at the same point with no looper idling between them, so a long-press
     * timeout posted on the main looper cannot fire during the tap.
     */
    private static void tap(GameView12 view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Compares only the component's class name; an Intent with no component makes getComponent()
     * return null and the check fails with a NullPointerException.
     */
    private static void assertOpened(Class<? extends Activity> screen, Intent intent) {
        assertNotNull(intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void gravityLandsOnPlatformAndLongFallCostsLife() {
        LevelHost host = LevelHost.open(ActivityLevel1.class);
        // The cast throws ClassCastException if the host builds a different view for this
        // activity.
        GameView28 view = (GameView28) host.view;
        host.frames(60);
        // Level 1: the player drops from the top onto the platform at 1920/4 = 480 and stands
        // dangerRange above it, with no life lost for the short fall.
        assertEquals(480 - view.dangerRange, view.player.posY);
        // Thirty more frames show that the player stays on the platform and that the short drop
        // cost nothing.
        host.frames(30);
        assertEquals(480 - view.dangerRange, view.player.posY);
        assertEquals(7, view.player.remaining);
        // From the left edge nothing stops it before the ground at 1860: a fall longer than ten
        // frame heights costs one life.
        view.player.posX = 0;
        host.frames(200);
        assertEquals(1860 - view.dangerRange, view.player.posY);
        assertEquals(6, view.player.remaining);
    }

    @Test
    public void enemiesHurtAndTapsNeedTheMatchingBook() {
        LevelHost host = LevelHost.open(ActivityLevel12.class);
        GameView1 view = (GameView1) host.view;
        // Ten frames run before any enemy position is read, so the taps below use positions the
        // game loop has already handled.
        host.frames(10);
        // A tap without the yellow book leaves the enemy; with it the enemy goes.
        Enemy enemy = view.enemies.get(1);
        // Adding 10 to the enemy's top-left corner puts the tap inside its bounds.
        tap(view, enemy.getX() + 10, enemy.getY() + 10);
        assertTrue(enemy.isActive());
        view.hasYellowBook = true;
        tap(view, enemy.getX() + 10, enemy.getY() + 10);
        assertFalse(enemy.isActive());
        enemy = view.enemies.get(0);
        // A sheet width 5 enemy takes five lives from the adult, then none for timeLimit ticks.
        view.recoverCounter = view.timeLimit + 1;
        view.player.posX = enemy.getX();
        view.player.posY = enemy.getY();
        host.frames(1);
        // The adult starts with 7 lives and loses 5, which leaves 2.
        assertEquals(2, view.player.remaining);
        // The player is still on the enemy, but the hit restarted recovery, so this frame costs
        // nothing.
        host.frames(1);
        assertEquals(2, view.player.remaining);
    }

    @Test
    public void liquidOfOtherKindKillsAndDeathRestartsLevel() {
        LevelHost host = LevelHost.open(ActivityLevel12.class);
        GameView1 view = (GameView1) host.view;
        host.frames(10);
        // Level 12's lava (kind 1) holds a player of kind 1: it sinks slowly and lives.
        view.player.lapCount = 1;
        view.player.posX = 540;
        view.player.posY = 1500;
        host.frames(3);
        assertEquals(7, view.player.remaining);
        // locked is set while the player is held in liquid of its own kind.
        assertTrue(view.player.locked);
        // Of kind 0 the player dies, and the next tick restarts the level.
        view.player.lapCount = 0;
        // Key, collectible, book and enemy are all changed first, so the restart can be seen to
        // undo each one.
        view.keys.get(0).active = false;
        view.collectibles.get(0).active = false;
        view.hasYellowBook = true;
        view.enemies.get(2).setActive(false);
        host.frames(1);
        assertEquals(0, view.player.remaining);
        // The restart happens one tick after the death, not on the same tick.
        host.frames(1);
        assertEquals(7, view.player.remaining);
        assertEquals(view.player.startX, view.player.posX);
        assertEquals(view.player.startY, view.player.posY);
        assertTrue(view.keys.get(0).active);
        assertTrue(view.collectibles.get(0).active);
        assertFalse(view.hasYellowBook);
        assertTrue(view.enemies.get(2).isActive());
    }

    @Test
    public void level1KeyCompletesItAndReturnsToPicker() {
        SharedPreferences prefs = LevelHost.prefs();
        // commit writes synchronously, so the level opens with levelCompleto at 0 and completion
        // can be seen raising it to 1.
        prefs.edit().putInt("levelCompleto", 0).commit();
        LevelHost host = LevelHost.open(ActivityLevel1.class);
        GameView28 view = (GameView28) host.view;
        host.frames(10);
        Item key = view.keys.get(0);
        view.player.posX = key.posX;
        view.player.posY = key.posY;
        host.frames(1);
        assertFalse(key.active);
        // Right after the key is taken, the coin flag is still unset because completion waits out
        // timeLimit ticks.
        assertFalse(prefs.getBoolean("moedas11", false));
        // Two frames beyond timeLimit make sure the wait has ended.
        host.frames(view.timeLimit + 2);
        assertTrue(prefs.getBoolean("moedas11", false));
        assertEquals(1, prefs.getInt("levelCompleto", 0));
        assertOpened(ActivityOptions.class, host.nextStarted());
        assertTrue(host.activity.isFinishing());
        // Leaving a finished level clears the save, so it starts fresh.
        host.leave();
        // The default of 1 means the check passes only if 0 was actually written.
        assertEquals(0, prefs.getInt("jogoSalvo", 1));
    }

    @Test
    public void leavingSavesAndReturningRestores() {
        LevelHost host = LevelHost.open(ActivityLevel10.class);
        GameView6 view = (GameView6) host.view;
        host.frames(10);
        // Pick up the axe, cut the second tree and collect its log.
        Item axe = view.collectibles.get(0);
        // Only the horizontal position is moved; the pickup happens during the frames that follow.
        view.player.posX = axe.posX;
        host.frames(30);
        assertTrue(view.hasAxe);
        AnimatedSprite2 tree = view.creaturesCo.get(1);
        // The tap lands at the tree's centre, found from its position plus half its width and
        // height.
        tap(view, tree.posX + tree.width / 2, tree.posY + tree.height / 2);
        // Standing where the cut tree was collects its log.
        view.player.posX = tree.posX;
        host.frames(30);
        assertEquals(1, view.woodCount);
        view.player.posX = 700;
        host.frames(30);
        // The position is recorded after the player has settled, so the reopened level must match
        // it exactly.
        int posX = view.player.posX;
        int posY = view.player.posY;
        host.leave();

        // No frames run after reopening, so every value below comes from the restore and not from
        // play.
        host = LevelHost.open(ActivityLevel10.class);
        view = (GameView6) host.view;
        assertTrue(view.hasAxe);
        assertEquals(1, view.woodCount);
        assertEquals(posX, view.player.posX);
        assertEquals(posY, view.player.posY);
        assertFalse(view.collectibles.get(0).active);
        // A cut tree is restored invisible but still active.
        assertFalse(view.creaturesCo.get(1).visible);
        assertTrue(view.creaturesCo.get(1).active);
        assertTrue(view.creaturesCo.get(0).visible);
        assertFalse(view.platforms.get(3).active);
        assertTrue(view.platforms.get(2).active);
    }

    @Test
    public void axeCutsTreeAndLogIsPlacedBack() {
        LevelHost host = LevelHost.open(ActivityLevel10.class);
        GameView6 view = (GameView6) host.view;
        host.frames(10);
        AnimatedSprite2 tree = view.creaturesCo.get(2);
        // The tree and this platform are checked together: cutting or placing the tree switches
        // both.
        Sprite treeTop = view.platforms.get(4);
        // Without the axe a tap only flips the tree.
        tap(view, tree.posX + tree.width / 2, tree.posY + tree.height / 2);
        assertTrue(tree.visible);
        assertTrue(treeTop.active);
        // Walking onto the axe takes it and selects it.
        view.player.posX = view.collectibles.get(0).posX;
        host.frames(30);
        assertTrue(view.hasAxe);
        // Frame index 1 on the axe button shows the axe is selected.
        assertEquals(1, view.axeButton.getFrameIndex());
        tap(view, tree.posX + tree.width / 2, tree.posY + tree.height / 2);
        assertFalse(tree.visible);
        assertFalse(treeTop.active);
        view.player.posX = tree.posX;
        host.frames(30);
        assertEquals(1, view.woodCount);
        // The log button, then a tap on the ground, stands the tree up there again.
        tap(view, view.logButton.getX() + 10, view.logButton.getY() + 10);
        // Frame index 1 on the log button shows the log is selected for placing.
        assertEquals(1, view.logButton.getFrameIndex());
        // A tap at x 900 near the bottom stands the tree up centred on that x, so its left edge is
        // 900 minus half its width.
        tap(view, 900, 1880);
        assertEquals(0, view.woodCount);
        assertTrue(tree.visible);
        assertTrue(treeTop.active);
        assertEquals(900 - tree.width / 2, tree.posX);
    }

    @Test
    public void touchWalksJumpsAndMenuLeaves() {
        LevelHost host = LevelHost.open(ActivityLevel1.class);
        GameView28 view = (GameView28) host.view;
        host.frames(60);
        // The standing height is recorded once the player has landed, so the jump can be checked
        // as a return to it.
        int standY = view.player.posY;
        // A sideways drag moves the player by the drag.
        touch(view, MotionEvent.ACTION_DOWN, 200, 1200);
        // The drag moves 20 pixels to the right, and the asserted x of 560 is where the player
        // ends up after it.
        touch(view, MotionEvent.ACTION_MOVE, 220, 1200);
        assertEquals(560, view.player.posX);
        // An upward drag past jumpThreshold jumps: the player rises, then lands again.
        touch(view, MotionEvent.ACTION_MOVE, 220, 1100);
        touch(view, MotionEvent.ACTION_UP, 220, 1100);
        assertTrue(view.jumping);
        host.frames(5);
        assertTrue(view.player.posY < standY);
        host.frames(120);
        assertFalse(view.jumping);
        assertEquals(standY, view.player.posY);
        // A long press on the right half walks right each tick until released.
        touch(view, MotionEvent.ACTION_DOWN, 900, 1200);
        // Idling the main looper for 600 ms lets the long-press timeout, posted at DOWN, fire.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(view.longPressed);
        host.frames(5);
        // Each tick adds moveSpeed truncated to an int, so five ticks starting from 560 give 560 +
        // 5 × moveSpeed.
        assertEquals(560 + 5 * (int) view.moveSpeed, view.player.posX);
        touch(view, MotionEvent.ACTION_UP, 900, 1200);
        int x = view.player.posX;
        host.frames(5);
        assertEquals(x, view.player.posX);
        // A double tap jumps.
        tap(view, 300, 1200);
        // Only 100 ms pass between the two taps, so together they count as a double tap.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        tap(view, 300, 1200);
        assertTrue(view.jumping);
        // The jump has to finish before the menu tap, so the player is on the ground again.
        host.frames(120);
        // The menu button spins, then saves and goes back to the picker.
        tap(view, view.wheelTop.posX + 10, view.wheelTop.posY + 10);
        // Forty frames give the spin time to end before the save and the screen change.
        host.frames(40);
        assertOpened(ActivityOptions.class, host.nextStarted());
        assertEquals(1, LevelHost.prefs().getInt("jogoSalvo", 0));
        assertEquals(1, LevelHost.prefs().getInt("jogoLevel", 0));
    }

    @Test
    public void renderThreadUpdatesDrawsPostsAndMeasuresFps() throws Exception {
        LevelHost host = LevelHost.open(ActivityLevel1.class);
        GameView28 view = (GameView28) host.view;
        Bitmap bitmap = Bitmap.createBitmap(LevelHost.width(), LevelHost.height(), Bitmap.Config.ARGB_8888);
        AtomicInteger posted = new AtomicInteger();
        // Every lockCanvas returns a canvas on the same bitmap, and every post increments the
        // counter; the other holder methods do nothing.
        SurfaceHolder holder = new SurfaceHolder() {
            public Canvas lockCanvas() { return new Canvas(bitmap); }
            public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
            public void unlockCanvasAndPost(Canvas canvas) { posted.incrementAndGet(); }
            public void addCallback(Callback callback) { }
            public void removeCallback(Callback callback) { }
            public boolean isCreating() { return false; }
            public void setType(int type) { }
            public void setFixedSize(int width, int height) { }
            public void setSizeFromLayout() { }
            public void setFormat(int format) { }
            public void setKeepScreenOn(boolean screenOn) { }
            public Rect getSurfaceFrame() { return null; }
            public Surface getSurface() { return null; }
        };
        // The tick count is read before the thread starts, so only the thread's own updates are
        // counted.
        int ticks = view.frameCounter;
        GameRenderThread thread = new GameRenderThread(holder, view, 60L);
        // running is set before start, so the thread's loop begins at once.
        thread.running = true;
        thread.start();
        // After its 60th frame the thread knows the rate it runs at.
        for (int i = 0; i < 1000 && posted.get() <= 60; i++) {
            Thread.sleep(10);
        }
        // The flag is cleared and the thread joined before its fields are read, so no frame is
        // still running during the checks.
        thread.running = false;
        thread.join();
        assertTrue(posted.get() > 60);
        // Every posted frame must match exactly one game update.
        assertEquals(posted.get(), view.frameCounter - ticks);
        assertTrue(thread.currentFps > 0);
        // A newly created ARGB_8888 bitmap is fully transparent, so a difference from one shows
        // the thread drew something.
        assertFalse(bitmap.sameAs(Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
