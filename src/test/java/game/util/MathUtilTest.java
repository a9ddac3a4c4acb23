/*
 * Pins MathUtil's arithmetic, its preference-key helpers, its sprite set-ups and its delayed
 * screen start to concrete numbers for a 1080 by 1920 screen. Each assertion is one worked case,
 * so a change in MathUtil's rounding or argument order shows up as a different number. Preference
 * cases write through LevelHost and read through PreferenceHelper, which also checks that both
 * reach the same store.
 */
package game.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.LevelHost;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import game.view.AnimatedSprite2;
import game.view.Sprite;
import settings.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** MathUtil against the worked values the views' comments give (file:line of the comment). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MathUtilTest {

    @Test
    public void fractionsAndOffsets() {
        assertEquals(960, MathUtil.minusFraction(1080, 1, 9, 1080));     // GameView38:1763 w - w/9
        assertEquals(180, MathUtil.plusFraction(1920, 2, 32, 1920 / 32)); // MathUtil: 120 + 60
        // 1013 equals 1080 − 1080/16, where the integer division gives 67.
        assertEquals(1013, MathUtil.heartX(1080, 16, 1, 1080));         // GameView9:573 life 1
        assertEquals(192, MathUtil.spread(1080, 10, 16, 9));            // GameView30:358 108*16/9
        // The expected 9824 equals 128 × 73 + 480, where 128 is 1920/15 and 480 is the last
        // argument.
        assertEquals(9824, MathUtil.plusSteps(1920, 15, 73, 1920 / 4));  // ForestGameView:402
    }

    @Test
    public void scaling() {
        assertEquals(3f, MathUtil.scaleFactor(1920, 256, 1920, 2, 1920, 512), 0f); // GameView14:97
        // scale's result is divided by 1080 here, while rescale takes 1080 as an argument; both
        // must give 400, which is 1440 × 300 / 1080.
        assertEquals(400, MathUtil.scale(1440, 300, 1440, 300) / 1080);   // ForestLevelView:618
        assertEquals(400, (int) MathUtil.rescale(1440, 300, 1440, 300, 1080, 1080));
        // 90 is 120 × 3 / 4.
        assertEquals(90, MathUtil.fraction(120f, 3f, 4f));               // ForestLevelView:610
        // 15444 is 1080 × 14.3; the int cast drops any fraction.
        assertEquals(15444, (int) MathUtil.times(1080.0, 1080.0, 1080.0, 14.3)); // GameView38:1673
        // This Random always returns bound − 1, the largest value nextInt may give, so the result
        // shows which bound MathUtil passed.
        Random last = new Random() {
            @Override
            public int nextInt(int bound) {
                return bound - 1;
            }
        };
        // 21119 means the bound was 21120, which is 110000 × 1920 / 10000.
        assertEquals(21119, MathUtil.randomScaled(last, 110000, 1920, 10000)); // GameView13:368
    }

    @Test
    public void preferenceKeys() {
        assertEquals("posXIni2", MathUtil.keyOf(2, MathUtil.builderOf("posXIni"))); // GameView3:780
        // Written through LevelHost's default preferences and read through PreferenceHelper, so
        // this case fails if the two use different files.
        LevelHost.prefs().edit().putBoolean("vivoIni0", true).putInt("posXLi3", 540).commit();
        SharedPreferences prefs = PreferenceHelper.getPreferences(RuntimeEnvironment.getApplication());
        assertTrue(MathUtil.getIndexedBoolean(0, MathUtil.builderOf("vivoIni"), prefs, false));
        // Index 1 was never written, so the default false passed in comes back.
        assertFalse(MathUtil.getIndexedBoolean(1, MathUtil.builderOf("vivoIni"), prefs, false));
        assertEquals(540, MathUtil.readInt(3, MathUtil.builderOf("posXLi"), prefs, 0));
    }

    @Test
    public void spriteSetUps() {
        // ForestLevelView:2179, a placed stone's block on 1920x1080: 80 px right, 16 px up, 160 px narrower
        Sprite block = new Sprite(0, 0, 96, 54);
        // The block starts inactive, so the final active state must come from the set-ups below.
        block.setActive(false);
        MathUtil.boundLeft(1920, 24, 1000, block);
        MathUtil.boundTop(1080, 64, 500, block);
        MathUtil.boundRight(1920, 24, 1000, block);
        MathUtil.boundBottom(1080, 64, 500, block);
        MathUtil.boundSpeed(1920, 12, 400, block);
        MathUtil.setupMoving(1920, 12, 400, block, true, true, 203);
        // The x and y expected here are also expected as the origin, so the set-ups must keep
        // position and origin in step.
        assertEquals(1080, block.getPosX());
        assertEquals(484, block.getPosY());
        assertEquals(1080, block.getOriginX());
        assertEquals(484, block.getOriginY());
        assertEquals(240, block.getWidth());
        assertEquals(240, block.getBaseWidth());
        assertTrue(block.getActive() && block.getMarked());
        assertEquals(203, block.getDepth());                 // GameView35:330 the rock's id, 203
        Sprite part = new Sprite(0, 0, 54, 120);
        // The part is still set up with depth 203, the same value as the block above.
        MathUtil.setupPart(part, true, false, 203);
        assertTrue(part.getPaused());
        assertFalse(part.getActive());
        assertEquals(203, part.getDepth());

        // GameView30:358, a rock at 1080x1920 has images 216x192, 108x120 and 192x192
        Bitmap image = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        AnimatedSprite2 rock = new AnimatedSprite2(image, image, image, 0, 0, 216, 192, 108, 120,
                MathUtil.spread(1080, 10, 16, 9), 1920 / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        assertEquals(192, rock.getWidth());
        assertEquals(192, rock.getHeight());
        assertTrue(rock.isEnded() && rock.isActive() && rock.isAnimating());
        assertEquals(22, rock.getCounter());

        // GameView18:300, trees and their blocks share 111, 112 and 113 in turn
        for (int i = 0; i < 3; i++) {
            // Each call returns and stores 111 + i as the offset: 111, then 112, then 113.
            assertEquals(111 + i, MathUtil.assignGroup(rock, 1, i, 111));
            assertEquals(111 + i, rock.getOffset());
        }
        // After the calls, the counter reads 1 instead of the 22 that configureRock gave.
        assertEquals(1, rock.getCounter());
    }

    @Test
    public void screenStarts() {
        // ActivityOptions:3769 CLEAR_TOP, and a 500 ms wait before the start
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        MathUtil.startDelayed(500, screen, ActivityOptions.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Advancing the paused main looper by 400 ms is still short of the 500 ms delay, so
        // nothing has started and the screen is not finishing.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // The next 100 ms reach 500 ms, so the start runs now.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityOptions.class.getName(), next.getComponent().getClassName());
        // Equality means CLEAR_TOP is the only flag, and the start is followed by finishing the
        // screen.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, next.getFlags());
        assertTrue(screen.isFinishing());
    }
}
