/*
 * Plays ForestLevelView's rules through real level activities under Robolectric. Touches are built
 * as MotionEvents and passed straight to onTouchEvent, the main looper's clock is advanced to keep
 * taps apart or to pair them, and LevelHost.frames steps the game in between. The helpers read and
 * set the view's fields directly (player, items, logs, buttons, flags), so a test can place an
 * item on the player or move a sprite instead of walking there. Each test opens a fresh level with
 * empty preferences, then checks the view's state, what the level wrote to preferences, or which
 * screen it started.
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valritro.fallinginlifegame2.ActivityLevel24;
import com.valritro.fallinginlifegame2.ActivityLevel6;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;
import com.valritro.fallinginlifegame2.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * ForestLevelView's rules, played through level 6 (GameView43, finished by touching the NPC) and
 * level 24 (GameView35, finished by its three keys).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class ForestLevelViewTest {

    private static void touch(ForestLevelView view, int action, long down, long at, float x, float y) {
        // obtain takes downTime first and then eventTime; the event comes from a pool and is
        // recycled right after dispatch, so the view must not keep it past onTouchEvent.
        MotionEvent e = MotionEvent.obtain(down, at, action, x, y, 0);
        view.onTouchEvent(e);
        e.recycle();
    }

    /** A second passes, so the taps never pair into a double tap. */
    private static long later() {
        // Advancing the looper also runs any delayed messages the last gesture posted, so every
        // gesture starts from a quiet view.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        return SystemClock.uptimeMillis();
    }

    private static void tap(ForestLevelView view, float x, float y) {
        long t = later();
        // Down and up are 50 ms apart with no move in between, far shorter than the 600 ms hold
        // the walking test uses as a long press.
        touch(view, MotionEvent.ACTION_DOWN, t, t, x, y);
        touch(view, MotionEvent.ACTION_UP, t, t + 50, x, y);
    }

    private static void tap(ForestLevelView view, FlipSprite button) {
        // FlipSprite is aimed at its centre through getX and getWidth; a 100×100 button at (20,
        // 40) is tapped at (70, 90).
        tap(view, button.getX() + button.getWidth() / 2f, button.getY() + button.getHeight() / 2f);
    }

    private static void tap(ForestLevelView view, AnimatedSprite2 sprite) {
        // AnimatedSprite2 reports position through getPosX and getPosY rather than getX and getY,
        // so it needs its own overload.
        tap(view, sprite.getPosX() + sprite.getWidth() / 2f, sprite.getPosY() + sprite.getHeight() / 2f);
    }

    /** Opens the level and runs enough frames for the taps' frame-time averages. */
    private static LevelHost open(Class<? extends Activity> level) {
        LevelHost host = LevelHost.open(level);
        host.frames(12);
        return host;
    }

    private static void bringToPlayer(LevelHost host, Item item) {
        // Pickup happens in the game's own update on the next frame, not by setting counters, so
        // collision and pickup rules are exercised.
        Player player = ((ForestLevelView) host.view).player;
        item.setPosX(player.getPosX());
        item.setPosY(player.getPosY());
        host.frames(1);
    }

    private static Item itemTagged(ForestLevelView view, String tag) {
        for (Item item : view.items) {
            // Items are matched by tag strings such as machado or pocaolava; a missing tag fails
            // the test instead of returning null.
            if (tag.equals(item.getTag())) {
                return item;
            }
        }
        throw new AssertionError("no item " + tag);
    }

    private static Sprite logOf(ForestLevelView view, int depth) {
        for (Sprite log : view.logs) {
            // A platform is matched by depth, which equals the getOffset of the tree or rock it
            // belongs to; this is how the tests pair a sprite with its platform.
            if (log.getDepth() == depth) {
                return log;
            }
        }
        throw new AssertionError("no log " + depth);
    }

    @Test
    public void walkingDraggingAndSwipingUpJumps() {
        LevelHost host = open(ActivityLevel6.class);
        ForestLevelView view = (ForestLevelView) host.view;
        Player player = view.player;
        int mountainX = view.mountainRight.getPosX();
        // Three quarters across lies in the right half of the screen, and five eighths down is
        // below the middle.
        float x = view.screenWidth * 3 / 4f, y = view.screenHeight * 5 / 8f;

        long clock = later();
        touch(view, MotionEvent.ACTION_DOWN, clock, clock, x, y);
        // A 600 ms hold with no move counts as a long press; the check runs before any frame, so
        // the touch handler sets the walk itself.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue("a long press on the right half walks right", view.isDragging && view.movingRight);
        host.frames(5);
        assertTrue("past the middle band the world scrolls", view.scrollOffset > 0);
        // The mountain moves left by exactly the scroll, so scenery is drawn at its start minus
        // scrollOffset.
        assertEquals(mountainX - view.scrollOffset, view.mountainRight.getPosX());
        touch(view, MotionEvent.ACTION_UP, clock, clock + 600, x, y);
        int offset = view.scrollOffset;
        host.frames(5);
        // After the finger lifts, five more frames leave the scroll unchanged.
        assertEquals("lifting the finger stops the walk", offset, view.scrollOffset);

        int startX = player.getPosX();
        clock = later();
        touch(view, MotionEvent.ACTION_DOWN, clock, clock, x, y);
        touch(view, MotionEvent.ACTION_MOVE, clock, clock + 20, x - 20, y);
        // The 20 px drag moves the player as soon as ACTION_MOVE arrives, with no frame in
        // between.
        assertEquals("a drag left inside the middle band moves the player", startX - 20, player.getPosX());
        assertFalse(player.isAlternate());

        // Rising 10 px more than dragThreshold turns the same gesture into a jump.
        touch(view, MotionEvent.ACTION_MOVE, clock, clock + 40, x - 20, y - view.dragThreshold - 10);
        assertTrue("an upward swipe jumps", view.jumping);
        touch(view, MotionEvent.ACTION_UP, clock, clock + 60, x - 20, y - view.dragThreshold - 10);
        int jumpY = player.getPosY();
        host.frames(1);
        // Smaller y is higher on screen, so one frame after the jump the player's y has fallen.
        assertTrue("the jump lifts the player", player.getPosY() < jumpY);
        assertTrue(view.jumpBlocked);

        // Both flags are cleared by hand so the double tap below starts from a state where jumping
        // is allowed again.
        view.jumping = false;
        view.jumpBlocked = false;
        clock = later();
        touch(view, MotionEvent.ACTION_DOWN, clock, clock, x, y);
        touch(view, MotionEvent.ACTION_UP, clock, clock + 50, x, y);
        // The second down comes 120 ms after the first, which pairs them; later() keeps every
        // other tap a full second apart.
        touch(view, MotionEvent.ACTION_DOWN, clock + 120, clock + 120, x, y);
        assertTrue("a double tap jumps", view.jumping);
        touch(view, MotionEvent.ACTION_UP, clock + 120, clock + 170, x, y);
    }

    @Test
    public void axeFellsATreeWhoseLogIsCarriedPlacedAndTakenBack() {
        LevelHost host = open(ActivityLevel6.class);
        ForestLevelView view = (ForestLevelView) host.view;
        Player player = view.player;
        AnimatedSprite2 tree = view.trees.get(0);
        Sprite platform = logOf(view, tree.getOffset());
        // The tree is moved to a known spot at x 100 before its geometry is recorded.
        tree.setPosX(100);
        // Recorded before the fall, because felling moves and resizes the tree.
        int treeX = tree.getPosX(), treeY = tree.getPosY(), treeW = tree.getWidth(), treeH = tree.getHeight();

        tap(view, tree);
        assertTrue("without the axe the tree stands", tree.isVisible() && !tree.isAnimating());

        bringToPlayer(host, itemTagged(view, "machado"));
        assertTrue(view.hasAxe);
        // Taking the axe selects its button, shown as frame 1.
        assertEquals("the axe comes selected", 1, view.buttonAxe.getFrameIndex());

        tap(view, tree);
        assertFalse("the axe fells the tree", tree.isVisible());
        assertTrue(tree.isAnimating());
        // The felled log moves a quarter of the width right and two thirds of the height down: a
        // 200×300 tree at (100, 500) becomes a log at (150, 700).
        assertEquals(treeX + treeW / 4, tree.getPosX());
        assertEquals(treeY + treeH * 2 / 3, tree.getPosY());
        assertEquals(tree.getSourceWidth(), tree.getWidth());
        assertFalse("its platform goes with it", platform.getActive());

        player.setPosX(tree.getPosX());
        player.setPosY(tree.getPosY());
        host.frames(1);
        assertEquals("walking into the log picks it up", 1, view.woodCount);
        // Picking up a log leaves its sprite active so it can be placed again; only woodCount
        // changes.
        assertTrue(tree.isActive());

        tap(view, view.buttonWood);
        assertEquals(1, view.buttonWood.getFrameIndex());
        // Selecting wood sets the axe button back to frame 0, so only one tool is selected at a
        // time.
        assertEquals("one tool at a time", 0, view.buttonAxe.getFrameIndex());
        float placeX = view.screenWidth * 3 / 4f, placeY = view.screenHeight / 2f;
        tap(view, placeX, placeY);
        assertEquals(0, view.woodCount);
        assertTrue("the log is placed in the air", tree.isEnded());
        // The placed log is centred on the tap using a third of the sprite's size: a third width
        // of 90 at tap x 810 puts it at 765.
        assertEquals((int) placeX - tree.getThirdWidth() / 2, tree.getPosX());
        assertEquals((int) placeY - tree.getThirdHeight() / 2, tree.getPosY());
        assertTrue("with its platform along its top", platform.getActive());
        assertEquals(tree.getPosX(), platform.getPosX());
        assertEquals(tree.getPosY(), platform.getPosY());
        // The platform matches the log's top-left corner and its third width.
        assertEquals(tree.getThirdWidth(), platform.getWidth());

        player.setPosX(tree.getPosX() + 20);
        player.setPosY(tree.getPosY() - 150);
        // Starting 150 px above, thirty frames are enough for the player to fall and land.
        host.frames(30);
        // The player rests platformOffset above the platform's top.
        assertEquals("the placed log holds the player", platform.getPosY() - view.platformOffset, player.getPosY());

        tap(view, view.buttonAxe);
        // The tap lands 5 px inside the log's bottom-right corner, so taking a placed log back is
        // tested away from its centre.
        tap(view, tree.getPosX() + tree.getWidth() - 5, tree.getPosY() + tree.getHeight() - 5);
        assertFalse("the axe takes a placed log back", tree.isEnded());
        assertEquals(1, view.woodCount);
        assertFalse(platform.getActive());
    }

    @Test
    public void pickaxeTakesAndBreaksRocksAndStonesArePlaced() {
        LevelHost host = open(ActivityLevel24.class);
        ForestLevelView view = (ForestLevelView) host.view;
        Player player = view.player;
        AnimatedSprite2 rock = view.stones.get(0);
        rock.setPosX(200);
        // hasPickaxe is set directly instead of collecting a pickaxe item.
        view.hasPickaxe = true;

        tap(view, view.buttonPickaxe);
        assertEquals(1, view.buttonPickaxe.getFrameIndex());
        tap(view, rock);
        assertFalse("the pickaxe takes a placed rock", rock.isEnded());
        assertEquals(1, view.stoneCount);
        // Every log with the rock's depth is checked, so any platform the rock had goes with it.
        for (Sprite log : view.logs) {
            if (log.getDepth() == rock.getOffset()) {
                assertFalse(log.getActive());
            }
        }

        tap(view, view.buttonStone);
        assertEquals(1, view.buttonStone.getFrameIndex());
        assertEquals(0, view.buttonPickaxe.getFrameIndex());
        // logs.get(0) serves as the ground; a tap 10 px below its top places the stone standing on
        // the ground rather than in the air.
        Sprite ground = view.logs.get(0);
        float groundX = 300;
        tap(view, groundX, ground.getPosY() + 10);
        assertEquals(0, view.stoneCount);
        assertTrue("a stone put on the ground stands as a rock", rock.isVisible());
        assertFalse(rock.isEnded());
        assertEquals((int) groundX - rock.getScaledWidth() / 2, rock.getPosX());
        // The standing rock is centred on the tap, and its top is 15/20 of its scaled height above
        // the ground: a scaled height of 120 puts the top 90 px up.
        assertEquals(ground.getPosY() - rock.getScaledHeight() * 15 / 20, rock.getPosY());

        tap(view, view.buttonPickaxe);
        int rockX = rock.getPosX(), rockY = rock.getPosY(), rockW = rock.getWidth(), rockH = rock.getHeight();
        tap(view, rock);
        assertFalse("the pickaxe breaks a standing rock", rock.isVisible());
        assertTrue(rock.isAnimating());
        // Breaking moves the rock a quarter of its width right and a third of its height down, and
        // sets its height to the source height.
        assertEquals(rockX + rockW / 4, rock.getPosX());
        assertEquals(rockY + rockH / 3, rock.getPosY());
        assertEquals(rock.getSourceHeight(), rock.getHeight());

        player.setPosX(rock.getPosX());
        player.setPosY(rock.getPosY());
        host.frames(1);
        assertEquals("walking into the broken rock picks up a stone", 1, view.stoneCount);
        assertTrue(rock.isActive());

        tap(view, view.buttonStone);
        // Forty frames let the stone cooldown pass; placing before then would leave stoneCount at
        // 1.
        host.frames(40);
        float placeX = view.screenWidth * 3 / 4f, placeY = view.screenHeight / 2f;
        tap(view, placeX, placeY);
        assertEquals("after the cooldown the stone is placed", 0, view.stoneCount);
        assertTrue(rock.isEnded());
        assertEquals((int) placeX - rock.getThirdWidth() / 2, rock.getPosX());
        Sprite platform = logOf(view, rock.getOffset());
        assertTrue(platform.getActive());
        // The platform sits screenWidth/24 right of and screenHeight/64 above the placed stone, 45
        // and 30 px on a 1080×1920 screen.
        assertEquals(rock.getPosX() + view.screenWidth / 24, platform.getPosX());
        assertEquals(rock.getPosY() - view.screenHeight / 64, platform.getPosY());
    }

    @Test
    public void theWrongLiquidRestartsTheLevelAndThePotionMakesItSafe() {
        LevelHost host = open(ActivityLevel24.class);
        ForestLevelView view = (ForestLevelView) host.view;
        Player player = view.player;
        // The key's x is recorded so the restart can be shown to put it back where it was.
        Item key = view.coins.get(0);
        int keyX = key.getPosX();
        bringToPlayer(host, key);
        assertEquals(1, view.keysCollected);
        bringToPlayer(host, itemTagged(view, "machado"));
        assertTrue(view.hasAxe);

        ColorBar lava = view.liquids.get(1);
        // liquids.get(1) must be kind 1, the lava this test is about.
        assertEquals(1, lava.getKind());
        // getLapCount rises from 0 to 1 when pocaolava is taken, so this test reads it as holding
        // the potion.
        assertEquals(0, player.getLapCount());
        // The lava is moved so its top-left corner is 10 px up and left of the player, overlapping
        // without walking.
        lava.setLeft(player.getPosX() - 10);
        lava.setTop(player.getPosY() - 10);
        host.frames(1);
        // Life reaches 0 in the frame of contact, and the restart comes one frame later.
        assertEquals("lava without its potion empties the life", 0, player.getRemaining());
        host.frames(1);
        assertEquals("and the level restarts", view.maxLife, player.getRemaining());
        // The restart undoes everything: player position, keys, key positions, the axe, and the
        // lava's place.
        assertEquals(player.getStartX(), player.getPosX());
        assertEquals(0, view.keysCollected);
        assertTrue(key.getActive());
        assertEquals(keyX, key.getPosX());
        assertFalse(view.hasAxe);
        assertEquals(lava.getOriginLeft(), lava.getLeft());
        // A restart stays in this activity, and nextStarted being null shows no screen was
        // started.
        assertNull("the level stays open", host.nextStarted());

        bringToPlayer(host, itemTagged(view, "pocaolava"));
        assertEquals(1, player.getLapCount());
        lava.setLeft(player.getPosX() - 10);
        lava.setTop(player.getPosY() - 10);
        host.frames(1);
        assertEquals("with the lava potion the lava holds the player", view.maxLife, player.getRemaining());
        // With the potion, contact keeps full life and sets player.locked.
        assertTrue(player.locked);
    }

    @Test
    public void theNpcSpeaksAndTouchingItFinishesTheLevel() {
        SharedPreferences prefs = LevelHost.prefs();
        // Progress 5 before level 6, so finishing the level raises the record to 6.
        prefs.edit().putInt("levelCompleto", 5).commit();
        LevelHost host = open(ActivityLevel6.class);
        ForestLevelView view = (ForestLevelView) host.view;
        Player player = view.player;
        Npc npc = view.npcs.get(0);
        String hello = host.activity.getString(R.string.falavo1);
        assertEquals(hello, npc.primaryLabel);
        // No hint shows before the NPC comes on screen.
        assertEquals(0, view.hintType);

        // The NPC is placed and kept between x 700 and 800, so it is on screen in the next frame.
        npc.setX(700);
        npc.setMinX(700);
        npc.setMaxX(800);
        host.frames(1);
        assertEquals("on screen the NPC says its first line", 1, view.hintType);
        assertFalse("and greets once", npc.isVisible());

        // Only the second key is taken before finishing, so only moedas62 must be stored
        // afterwards.
        bringToPlayer(host, view.coins.get(1));
        player.setPosX(npc.getX());
        player.setPosY(npc.getY());
        host.frames(1);
        assertTrue("touching the NPC finishes the level", view.allKeysCollected);
        assertEquals(2, view.hintType);
        assertEquals(host.activity.getString(R.string.falavo2), npc.secondaryLabel);
        // Finishing does not start the next screen in the same frame.
        assertNull("the level waits before leaving", host.nextStarted());

        // The level waits recoverFrames frames before leaving; the two extra frames make sure the
        // start has run.
        host.frames(view.recoverFrames + 2);
        Intent next = host.nextStarted();
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        assertTrue(host.activity.isFinishing());
        assertEquals(6, prefs.getInt("levelCompleto", 0));
        assertTrue(prefs.getBoolean("personagem61", false));
        assertTrue("the key taken is kept", prefs.getBoolean("moedas62", false));
        assertFalse(prefs.getBoolean("moedas61", false));
        assertFalse(prefs.getBoolean("moedas63", false));
    }

    @Test
    public void threeKeysFinishTheLevelAndKeepTheHigherRecord() {
        SharedPreferences prefs = LevelHost.prefs();
        // A record of 30 is above 24, so finishing level 24 must leave it at 30.
        prefs.edit().putInt("levelCompleto", 30).commit();
        LevelHost host = open(ActivityLevel24.class);
        ForestLevelView view = (ForestLevelView) host.view;
        bringToPlayer(host, view.coins.get(0));
        bringToPlayer(host, view.coins.get(1));
        assertEquals(2, view.keysCollected);
        assertFalse(view.allKeysCollected);
        bringToPlayer(host, view.coins.get(2));
        assertTrue("the third key finishes the level", view.allKeysCollected);

        host.frames(view.recoverFrames + 2);
        Intent next = host.nextStarted();
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        assertTrue(host.activity.isFinishing());
        assertEquals(30, prefs.getInt("levelCompleto", 0));
        for (int key = 1; key <= 3; key++) {
            assertTrue(prefs.getBoolean("moedas24" + key, false));
        }
        // No NPC was touched, so personagem241 stays unset.
        assertFalse(prefs.getBoolean("personagem241", false));

        host.leave();
        // The default here is 1, so only an explicit 0 passes: leaving a finished level must clear
        // jogoSalvo.
        assertEquals("a finished level is not resumed", 0, prefs.getInt("jogoSalvo", 1));
    }

    @Test
    public void theMenuButtonSavesAndReturningRestores() {
        LevelHost host = open(ActivityLevel24.class);
        ForestLevelView view = (ForestLevelView) host.view;
        float x = view.screenWidth * 3 / 4f, y = view.screenHeight * 5 / 8f;
        long clock = later();
        // A long press and five frames of walking make scrollOffset non-zero before the save.
        touch(view, MotionEvent.ACTION_DOWN, clock, clock, x, y);
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        host.frames(5);
        touch(view, MotionEvent.ACTION_UP, clock, clock + 600, x, y);
        bringToPlayer(host, view.coins.get(0));
        bringToPlayer(host, itemTagged(view, "machado"));
        AnimatedSprite2 tree = view.trees.get(0);
        tree.setPosX(100);
        tap(view, tree);
        assertFalse(tree.isVisible());
        int offset = view.scrollOffset, playerX = view.player.getPosX(), treeX = tree.getPosX();
        // These values are recorded before exit so the reopened level can be compared with them.
        int mountainX = view.mountainRight.getPosX(), keyX = view.coins.get(1).getPosX();
        assertTrue(offset > 0);

        // The tap lands 5 px inside the exit button's top-left corner.
        tap(view, view.exitButton.getPosX() + 5, view.exitButton.getPosY() + 5);
        // Forty frames give the exit time to start the picker and write the save.
        host.frames(40);
        Intent next = host.nextStarted();
        assertEquals("the menu button goes back to the picker",
                ActivityOptions.class.getName(), next.getComponent().getClassName());
        SharedPreferences prefs = LevelHost.prefs();
        assertEquals(1, prefs.getInt("jogoSalvo", 0));
        assertEquals(24, prefs.getInt("jogoLevel", 0));
        // The first activity is destroyed before a second one of the same level opens.
        host.leave();

        // The reopened level reads the save written above; scroll, scenery, keys, player, axe
        // selection and the felled tree must all come back.
        ForestLevelView back = (ForestLevelView) LevelHost.open(ActivityLevel24.class).view;
        assertEquals(offset, back.scrollOffset);
        assertEquals(mountainX, back.mountainRight.getPosX());
        assertEquals(keyX, back.coins.get(1).getPosX());
        assertEquals(playerX, back.player.getPosX());
        assertEquals(1, back.keysCollected);
        assertFalse(back.coins.get(0).getActive());
        assertTrue(back.hasAxe);
        assertEquals(1, back.buttonAxe.getFrameIndex());
        AnimatedSprite2 felled = back.trees.get(0);
        assertFalse(felled.isVisible());
        assertTrue(felled.isAnimating());
        assertEquals(treeX, felled.getPosX());
        assertFalse(itemTagged(back, "machado").getActive());
    }

    @Test
    public void theMusicButtonSwitchesTheMusicFromTheFirstFrame() {
        // frames returns the host, so the view is read after one frame, before any tap.
        ForestLevelView view = (ForestLevelView) LevelHost.open(ActivityLevel6.class).frames(1).view;
        int before = view.musicPref;
        tap(view, view.musicButton.getX() + 1, view.musicButton.getY() + 1);
        // The tap writes 1 minus the old value to preferenciaMusica, so 0 becomes 1 and 1 becomes
        // 0; the default of -1 fails if nothing was written.
        assertEquals(1 - before, LevelHost.prefs().getInt("preferenciaMusica", -1));
    }

}
