/*
 * Drives GameView3 through real level activities under Robolectric and checks its rules by setting
 * and reading the view's package-visible fields. Each test opens a screen with open, which stores
 * the LevelHost in the static host. The helpers touchPlayer, runUntilNextScreen and
 * assertBackToOptions then act on that most recent screen, so open must come first. Data flows one
 * way: a test moves sprites or sets counters, runs frames so update reacts, then reads fields,
 * stored preferences or the next started Intent. Saves are checked by leaving with host.leave and
 * reopening, since preferences persist between opens within one test.
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.valritro.fallinginlifegame2.ActivityLevel20;
import com.valritro.fallinginlifegame2.ActivityLevel26;
import com.valritro.fallinginlifegame2.ActivityLevel36;
import com.valritro.fallinginlifegame2.ActivityLevel44;
import com.valritro.fallinginlifegame2.ActivityLevelA4;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** GameView3's rules, through its levels 20, 26, 36, 44 and A4 as their activities show them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class GameView3Test {

    /**
     * The screen most recently opened, by open or directly in the music test. Every helper below
     * reads it, so each helper acts only on that screen. Being static, it is replaced, not
     * cleared, when the next screen opens.
     */
    private static LevelHost host;

    private static GameView3 open(Class<? extends Activity> screen) {
        host = LevelHost.open(screen);
        GameView3 view = (GameView3) host.view;
        // Ten frames run before the view is returned, so every test starts from an already updated
        // level. The music test opens with a single frame instead, so it can act on the first
        // frames.
        host.frames(10);
        return view;
    }

    /** Puts an item on the player and runs one frame, so update's pickup test meets it. */
    private static void touchPlayer(GameView3 v, Item item) {
        // Putting the item at the player's exact position makes the two overlap whatever their
        // sizes, so the next frame's collision check in update counts it.
        item.setPosX(v.player.getPosX());
        item.setPosY(v.player.getPosY());
        host.frames(1);
    }

    /**
     * Checks for a started screen before each frame, so a start that is already pending is
     * returned at once. After 300 frames it fails with an AssertionError, which bounds how long a
     * level's ending may take.
     */
    private static Intent runUntilNextScreen() {
        for (int i = 0; i < 300; i++) {
            Intent next = host.nextStarted();
            if (next != null) {
                return next;
            }
            host.frames(1);
        }
        throw new AssertionError("no screen started");
    }

    /**
     * The mask keeps only the FLAG_ACTIVITY_CLEAR_TOP bit, so other flags on the Intent do not
     * matter. The level activity must also be finishing.
     */
    private static void assertBackToOptions(Intent next) {
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertTrue(host.activity.isFinishing());
    }

    /**
     * Single-pointer event whose down time and event time are both now, with metaState 0. Callers
     * pass it straight to onTouchEvent.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    /**
     * Level 44 ends on its third key. Two keys raise coinsCollected to 2 without setting busy, and
     * the third sets busy. The level then returns to options after storing levelCompleto 44 and
     * the three moedas44 flags. Leaving afterwards writes jogoSalvo as 0, so a finished level is
     * not resumed.
     */
    @Test
    public void keysCompleteTheLevelAndTheFinishedLevelLeavesNoSave() {
        GameView3 v = open(ActivityLevel44.class);
        touchPlayer(v, v.chList.get(0));
        touchPlayer(v, v.chList.get(1));
        assertEquals(2, v.coinsCollected);
        assertFalse(v.busy);
        touchPlayer(v, v.chList.get(2));
        assertTrue(v.busy);

        assertBackToOptions(runUntilNextScreen());
        SharedPreferences prefs = LevelHost.prefs();
        assertEquals(44, prefs.getInt("levelCompleto", 0));
        // Chest flags are the level number followed by the chest index, e.g. moedas441 through
        // moedas443.
        for (int chest = 1; chest <= 3; chest++) {
            assertTrue(prefs.getBoolean("moedas44" + chest, false));
        }
        host.leave();
        assertEquals(0, prefs.getInt("jogoSalvo", -1));
    }

    /**
     * Levels 20 and 36 finish only through the NPC. The keys alone leave busy false, and the level
     * ends only when leftCount reaches bonus and rightCount reaches combo while the NPC is nearby.
     * Level 20 also stores personagem201, while level 36 must store no personagem361, which is
     * checked after the loop.
     */
    @Test
    public void theNpcFinishesFrozenLevelsOnceTheCarriedLogsAndStonesReachItsAsk() {
        // Each row holds the activity class, the level number, and the preference flags expected
        // true once the level is finished.
        Object[][] levels = {
            {ActivityLevel20.class, 20, new String[] {"moedas201", "moedas202", "moedas203", "personagem201"}},
            {ActivityLevel36.class, 36, new String[] {"moedas361", "moedas362", "moedas363"}},
        };
        for (Object[] level : levels) {
            @SuppressWarnings("unchecked")
            GameView3 v = open((Class<? extends Activity>) level[0]);
            String name = "level " + level[1];
            // Keys alone do not finish these levels.
            for (Item key : v.chList) {
                touchPlayer(v, key);
            }
            host.frames(2);
            assertFalse(name, v.busy);

            // The NPC is moved to the screen centre and the counts are set one log short. The
            // request must appear as spriteState 1, but the level must not finish.
            Npc npc = v.hazards.get(0);
            npc.setX(v.screenWidth / 2);
            npc.setY(v.screenHeight / 2);
            v.leftCount = v.bonus - 1;
            v.rightCount = v.combo;
            host.frames(2);
            assertEquals(name + ": the NPC's request is shown", 1, v.spriteState);
            assertFalse(name, v.busy);
            // The opposite shortfall, enough logs but one stone short, is tried only when the
            // level asks for stones, i.e. combo is above 0.
            if (v.combo > 0) {
                v.leftCount = v.bonus;
                v.rightCount = v.combo - 1;
                host.frames(2);
                assertFalse(name + ": stones are asked too", v.busy);
            }

            // With both counts exactly at the ask, a single frame must set busy and switch to the
            // reply, spriteState 2.
            v.leftCount = v.bonus;
            v.rightCount = v.combo;
            host.frames(1);
            assertTrue(name, v.busy);
            assertEquals(name + ": the NPC's reply is shown", 2, v.spriteState);
            assertBackToOptions(runUntilNextScreen());
            SharedPreferences prefs = LevelHost.prefs();
            assertEquals(name, (int) (Integer) level[1], prefs.getInt("levelCompleto", 0));
            for (String flag : (String[]) level[2]) {
                assertTrue(name + " " + flag, prefs.getBoolean(flag, false));
            }
        }
        assertFalse(LevelHost.prefs().contains("personagem361"));
    }

    /**
     * Picking the item tagged picareta sets hasPickaxe, and the level is expected to ask for a
     * combo of 40. Each standing rock is tapped to break it, which hides it, then moved onto the
     * player so the next frame adds one to rightCount. At 39 stones the NPC is brought to the
     * player: the request shows, yet the level is not finished. The fortieth stone finishes it and
     * stores personagem261.
     */
    @Test
    public void level26IsFinishedByFortyStonesBrokenWithItsPickaxe() {
        GameView3 v = open(ActivityLevel26.class);
        for (Item item : v.coins) {
            if ("picareta".equals(item.getTag())) {
                touchPlayer(v, item);
            }
        }
        assertTrue(v.hasPickaxe);
        assertEquals(40, v.combo);
        Npc npc = v.hazards.get(0);
        for (AnimatedSprite2 rock : v.cdList) {
            // Moving rocks are left to move; the standing ones are broken.
            if (rock.isAnimating() || v.rightCount == 40) {
                continue;
            }
            // With the rock's corner at (200, 1000), the tap at (250, 1050) lands 50 px right of
            // and below that corner and is expected to hit the rock.
            rock.setPosX(200);
            rock.setPosY(1000);
            v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 250, 1050));
            assertFalse("the pickaxe breaks the rock", rock.isVisible());
            rock.setPosX(v.player.getPosX());
            rock.setPosY(v.player.getPosY());
            host.frames(1);
            // The NPC check is made when one stone is still missing, so it shows that 39 stones
            // are not enough.
            if (v.rightCount == 39) {
                npc.setX(v.player.getPosX());
                npc.setY(v.player.getPosY());
                host.frames(2);
                assertEquals("the NPC's request is shown", 1, v.spriteState);
                assertFalse("39 stones don't finish the level", v.busy);
            }
        }
        host.frames(1);
        assertTrue(v.busy);
        assertBackToOptions(runUntilNextScreen());
        SharedPreferences prefs = LevelHost.prefs();
        assertEquals(26, prefs.getInt("levelCompleto", 0));
        assertTrue(prefs.getBoolean("personagem261", false));
    }

    /**
     * Leaving level 44 writes jogoLevel 44 and leaves the jogoSalvo777 slot unwritten. Reopening
     * level 44 restores the flags, the counts, which keys are taken, remaining life, the log
     * button frame and the tree's state. keyCount reads 3 even though only one key was collected.
     * Opening level 20 right after starts fresh, because the save is tied to level 44.
     */
    @Test
    public void saveThenLoadRestoresTheLevelOnlyForTheLevelItWasSavedIn() {
        GameView3 v = open(ActivityLevel44.class);
        v.hasAxe = true;
        v.hasBlue = true;
        v.leftCount = 4;
        v.rightCount = 2;
        v.chList.get(1).setActive(false);
        v.coinsCollected = 1;
        v.player.setRemaining(5);
        v.logButton.setFrameIndex(1);
        // A tree made invisible but still active, a mixed state the reload must keep exactly.
        AnimatedSprite2 tree = v.bullets.get(0);
        tree.setVisible(false);
        tree.setActive(true);
        host.leave();
        assertEquals(44, LevelHost.prefs().getInt("jogoLevel", 0));
        assertFalse(LevelHost.prefs().contains("jogoSalvo777"));

        v = open(ActivityLevel44.class);
        assertTrue(v.hasAxe);
        assertTrue(v.hasBlue);
        assertFalse(v.hasPickaxe);
        assertEquals(4, v.leftCount);
        assertEquals(2, v.rightCount);
        assertEquals(1, v.coinsCollected);
        assertEquals(3, v.keyCount);
        assertTrue(v.chList.get(0).getActive());
        assertFalse(v.chList.get(1).getActive());
        assertEquals(5, v.player.getRemaining());
        assertEquals(1, v.logButton.getFrameIndex());
        assertFalse(v.bullets.get(0).isVisible());
        assertTrue(v.bullets.get(0).isActive());

        // Level 20 ignores a save written by level 44.
        v = open(ActivityLevel20.class);
        assertFalse(v.hasAxe);
        assertEquals(0, v.leftCount);
    }

    /**
     * Level A4 reports level2 as 777 and saves in its own slot, jogoSalvo777, leaving jogoSalvo
     * untouched. Its keys still finish the level, but they add to numeroDeMoedasAMais instead of
     * writing levelCompleto or moedas7771 flags. Leaving after the finish resets jogoSalvo777 to
     * 0.
     */
    @Test
    public void a4KeepsItsOwnSaveSlotAndItsKeysAddCoinsInsteadOfProgress() {
        // Storing aletorioa4 false with a fixed seeda4 keeps the same layout on every open, so the
        // saved key states line up with the same keys.
        LevelHost.prefs().edit().putBoolean("aletorioa4", false).putLong("seeda4", 42L).commit();
        GameView3 v = open(ActivityLevelA4.class);
        assertEquals(777, v.level2);
        v.hasAxe = true;
        v.leftCount = 3;
        v.chList.get(0).setActive(false);
        v.coinsCollected = 1;
        host.leave();
        SharedPreferences prefs = LevelHost.prefs();
        assertEquals(1, prefs.getInt("jogoSalvo777", 0));
        assertFalse(prefs.contains("jogoSalvo"));

        v = open(ActivityLevelA4.class);
        assertTrue(v.hasAxe);
        assertEquals(3, v.leftCount);
        assertEquals(1, v.coinsCollected);
        assertFalse(v.chList.get(0).getActive());
        // Key 0 was taken before the save, so keys 1 and 2 complete the three keys.
        touchPlayer(v, v.chList.get(1));
        touchPlayer(v, v.chList.get(2));
        assertTrue(v.busy);
        assertBackToOptions(runUntilNextScreen());
        // Three extra coins fits one per key: the restored coinsCollected of 1 plus the two keys
        // touched now.
        assertEquals(3, prefs.getInt("numeroDeMoedasAMais", 0));
        assertFalse(prefs.contains("levelCompleto"));
        assertFalse(prefs.contains("moedas7771"));
        host.leave();
        assertEquals(0, prefs.getInt("jogoSalvo777", -1));
    }

    /**
     * Flattens the origin x and y of every block, then every key, into one list. Two layouts
     * compare equal only if all origins match in the same order.
     */
    private static List<Integer> a4Layout(GameView3 v) {
        List<Integer> layout = new ArrayList<>();
        for (Sprite block : v.blocks) {
            layout.add(block.getOriginX());
            layout.add(block.getOriginY());
        }
        for (Item key : v.chList) {
            layout.add(key.getOriginX());
            layout.add(key.getOriginY());
        }
        return layout;
    }

    /**
     * With aletorioa4 true, opening A4 draws a seed, stores it in seeda4 and writes aletorioa4
     * false. Reopening then reuses the stored seed and gives an identical layout. Storing seed +
     * 1, with the jogoSalvo777 slot removed, must give a different layout.
     */
    @Test
    public void a4DrawsAndStoresANewSeedOnRequestAndTheSameSeedGivesTheSameLayout() {
        SharedPreferences prefs = LevelHost.prefs();
        prefs.edit().putBoolean("aletorioa4", true).commit();
        List<Integer> first = a4Layout(open(ActivityLevelA4.class));
        // The default here is true, so the assertion passes only if false was actually written.
        assertFalse(prefs.getBoolean("aletorioa4", true));
        assertTrue(prefs.contains("seeda4"));
        long seed = prefs.getLong("seeda4", 0);
        host.leave();

        assertEquals(first, a4Layout(open(ActivityLevelA4.class)));
        assertEquals(seed, prefs.getLong("seeda4", 0));
        host.leave();

        prefs.edit().putLong("seeda4", seed + 1).remove("jogoSalvo777").commit();
        assertNotEquals(first, a4Layout(open(ActivityLevelA4.class)));
    }

    /**
     * Checks three update rules on level 44: landing on a block, enemy damage followed by a
     * recovery window, and a restart when life runs out.
     */
    @Test
    public void updateCollisionsLandHurtAndResetThePlayer() {
        GameView3 v = open(ActivityLevel44.class);
        // Landing: a block under the player's feet holds it jumpDistance above the block's top.
        Sprite platform = v.blocks.get(5);
        // Block 5 is activated and placed half the player's frame width to its left, with its top
        // 10 px above the player's feet. Five frames later the player must rest exactly
        // jumpDistance above that top.
        platform.setActive(true);
        platform.setPosX(v.player.getPosX() - v.player.getFrameWidth() / 2);
        platform.setPosY(v.player.getPosY() + v.player.getFrameHeight() - 10);
        host.frames(5);
        assertEquals(platform.getPosY() - v.jumpDistance, v.player.getPosY());

        // An enemy costs its sheet width in life, then none until the recovery has run out.
        Enemy enemy = v.enemies.get(0);
        int life = v.player.getRemaining();
        // Setting recoverCounter past cooldownLimit lets the first overlap hurt. The unchanged
        // life after the second overlap, one frame later, shows that a hit starts a recovery
        // period.
        v.recoverCounter = v.cooldownLimit + 1;
        enemy.setX(v.player.getPosX());
        enemy.setY(v.player.getPosY());
        host.frames(1);
        // The damage equals the enemy's sheet width; for example, life 10 with a sheet width of 2
        // leaves 8.
        assertEquals(life - enemy.getSheetWidth(), v.player.getRemaining());
        enemy.setX(v.player.getPosX());
        enemy.setY(v.player.getPosY());
        host.frames(1);
        assertEquals(life - enemy.getSheetWidth(), v.player.getRemaining());

        // Out of life, the level starts over.
        v.hasAxe = true;
        v.leftCount = 3;
        v.coinsCollected = 2;
        v.chList.get(0).setActive(false);
        // Zero remaining life restarts the level within one frame. Life returns to maxLevel; the
        // axe, counts, coins and keys are reset; and the enemy goes back to its spawn x.
        v.player.setRemaining(0);
        host.frames(1);
        assertEquals(v.maxLevel, v.player.getRemaining());
        assertFalse(v.hasAxe);
        assertEquals(0, v.leftCount);
        assertEquals(0, v.coinsCollected);
        assertTrue(v.chList.get(0).getActive());
        assertEquals(enemy.getSpawnX(), enemy.getX());
    }

    /**
     * Checks the touch rules on level 20: a horizontal drag walks or scrolls, an upward drag
     * jumps, and a long press on the right half starts a walk.
     */
    @Test
    public void touchWalksScrollsAndJumps() {
        GameView3 v = open(ActivityLevel20.class);
        int x = v.player.getPosX();
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 540, 1400));
        v.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 560, 1400));
        // The drag from 540 to 560 moves the player the same 20 px while it is left of the middle,
        // and sets alternate for a rightward move.
        assertEquals("left of the middle the player walks", x + 20, v.player.getPosX());
        assertTrue(v.player.isAlternate());

        // At two thirds of the width the player stays put and the world moves instead. The next 20
        // px drag, from 560 to 580, shifts block 0 left by 20 and adds 20 to scrollOffsetX.
        v.player.setPosX(v.screenWidth * 2 / 3);
        int blockX = v.blocks.get(0).getPosX();
        v.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 580, 1400));
        assertEquals("right of the middle the world scrolls", v.screenWidth * 2 / 3, v.player.getPosX());
        assertEquals(blockX - 20, v.blocks.get(0).getPosX());
        assertEquals(20, v.scrollOffsetX);

        // Dragging back left by 10 px clears alternate, so the flag follows the direction of the
        // drag.
        v.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 570, 1400));
        assertFalse(v.player.isAlternate());

        // An upward drag of blockHeight + 1 from y 1400 does nothing while jumpBlocked is set.
        // Once it is cleared, a drag of 2 * blockHeight + 2 sets jumping.
        v.jumpBlocked = true;
        v.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 570, 1400 - v.blockHeight - 1));
        assertFalse(v.jumping);
        v.jumpBlocked = false;
        v.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 570, 1400 - 2 * v.blockHeight - 2));
        assertTrue(v.jumping);
        v.onTouchEvent(touch(MotionEvent.ACTION_UP, 570, 1400 - 2 * v.blockHeight - 2));

        // A long press on the right half walks the player on through update.
        v.player.setPosX(v.screenWidth / 4);
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, v.screenWidth * 3 / 4, 1400));
        // Idling the main looper for 600 ms runs the posted work that sets bouncing after a held
        // press. The frames that follow move the player right from a quarter of the width.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        assertTrue(v.bouncing);
        host.frames(3);
        assertTrue(v.player.getPosX() > v.screenWidth / 4);
    }

    /**
     * Picking the item tagged machado sets hasAxe and frame 1 on the axe button. Tapping the tree
     * hides it and deactivates every block whose depth equals the tree's offset. Moving the tree
     * onto the player raises leftCount to 1. Tapping the log button only selects it, showing frame
     * 1 and spending nothing. The next tap places the log there: leftCount drops to 0, the tree is
     * ended, and it is centred on the tap, e.g. x = 300 - thirdWidth / 2.
     */
    @Test
    public void theAxeCutsATreeWhoseLogIsCarriedAndPlaced() {
        GameView3 v = open(ActivityLevel20.class);
        // Keeps the last item tagged machado; if there is none, assertNotNull fails.
        Item axe = null;
        for (Item item : v.coins) {
            if ("machado".equals(item.getTag())) {
                axe = item;
            }
        }
        assertNotNull(axe);
        touchPlayer(v, axe);
        assertTrue(v.hasAxe);
        assertEquals(1, v.axeButton.getFrameIndex());

        AnimatedSprite2 tree = v.bullets.get(0);
        tree.setPosX(200);
        tree.setPosY(1000);
        // Tapping 50 px right of and 100 px below the tree's corner is expected to hit the tree.
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 250, 1100));
        assertFalse(tree.isVisible());
        for (Sprite block : v.blocks) {
            if (block.getDepth() == tree.getOffset()) {
                assertFalse(block.getActive());
            }
        }

        tree.setPosX(v.player.getPosX());
        tree.setPosY(v.player.getPosY());
        host.frames(1);
        assertEquals(1, v.leftCount);

        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, v.logButton.getX() + 5, v.logButton.getY() + 5));
        assertEquals(1, v.logButton.getFrameIndex());
        assertEquals(1, v.leftCount);
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 300, 600));
        assertEquals(0, v.leftCount);
        assertTrue(tree.isEnded());
        assertEquals(300 - tree.getThirdWidth() / 2, tree.getPosX());
    }

    @Test
    public void theMusicToggleSwitchesTheMusicFromTheFirstFrame() {
        // Only one frame runs, so the tap lands on a screen that has barely started.
        host = LevelHost.open(ActivityLevel20.class).frames(1);
        GameView3 v = (GameView3) host.view;
        int before = v.level;
        // A tap just inside the hud's corner toggles the music. preferenciaMusica is expected to
        // be 1 - level, which turns 0 into 1 and 1 into 0.
        v.onTouchEvent(touch(MotionEvent.ACTION_DOWN, v.hud.getX() + 1, v.hud.getY() + 1));
        assertEquals(1 - before, LevelHost.prefs().getInt("preferenciaMusica", -1));
    }

    @Test
    public void enemiesStartInsideTheirLevelOnAWideScreen() {
        // On both levels, no enemy may start farther left than one full screen width past the left
        // edge.
        for (Class<? extends Activity> screen : Arrays.asList(ActivityLevel36.class, ActivityLevel44.class)) {
            for (Enemy e : ((GameView3) LevelHost.open(screen).view).enemies) {
                assertTrue(screen.getSimpleName() + " enemy at " + e.getX(), e.getX() >= -LevelHost.width());
            }
        }
    }

}
