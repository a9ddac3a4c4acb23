/*
 * Checks that the Safe screen draws one coin per true coin flag it holds, plus the
 * numeroDeMoedasAMais extra count, hearts for the default hero, and a total text. It does this by
 * drawing one frame into DrawLog. Bitmaps are told apart only by size, so any other bitmap with a
 * coin's or a heart's size would be counted as well.
 */
package game.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.valritro.fallinginlifegame2.ActivityLevelSafe;
import com.valritro.fallinginlifegame2.LevelHost;
import com.valritro.fallinginlifegame2.LevelsTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The Safe (GameView9 on GameView14) shows the coins and hearts the saved flags give. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class SafeTest {

    /** A canvas that counts the coin and heart bitmaps drawn on it and keeps the texts. */
    static final class DrawLog extends Canvas {
        int coins;
        int hearts;
        final List<String> texts = new ArrayList<>();

        DrawLog() {
            super(Bitmap.createBitmap(LevelHost.width(), LevelHost.height(), Bitmap.Config.ARGB_8888));
        }

        @Override
        public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
            int w = LevelHost.width();
            int h = LevelHost.height();
            // For a 1080 by 1920 screen a coin is 135 by 160 and a heart is 67 by 60, with the
            // width truncated by integer division.
            if (bitmap.getWidth() == w / 8 && bitmap.getHeight() == h / 12) {
                coins++;
            } else if (bitmap.getWidth() == w / 16 && bitmap.getHeight() == h / 32) {
                hearts++;
            }
            super.drawBitmap(bitmap, left, top, paint);
        }

        @Override
        public void drawText(String text, float x, float y, Paint paint) {
            texts.add(text);
            super.drawText(text, x, y, paint);
        }
    }

    /**
     * Runs two frames, draws one frame into a new DrawLog, then leaves so the next open starts a
     * new screen.
     */
    private static DrawLog openAndDraw() {
        LevelHost host = LevelHost.open(ActivityLevelSafe.class).frames(2);
        DrawLog log = new DrawLog();
        host.view.draw(log);
        host.leave();
        return log;
    }

    @Test
    public void countsEveryFlagAndTheExtraCoins() {
        SharedPreferences.Editor editor = LevelHost.prefs().edit();
        // 14 flags: past the first row of ten
        for (String key : new String[] {"moedas21", "moedas51", "moedas52", "moedas53", "moedas101",
                "moedas183", "moedas232", "moedas281", "moedas291", "moedas343", "moedas412",
                "moedas491", "moedas492", "moedas502"}) {
            editor.putBoolean(key, true);
        }
        // a flag the Safe does not hold, and a flag set false, count nothing
        editor.putBoolean("moedas13", true).putBoolean("moedas11", false);
        // All edits are committed together. The 14 true flags plus 12 extra give 26 coins drawn
        // and the text ::26; moedas13 and the false moedas11 add nothing.
        editor.putInt("numeroDeMoedasAMais", 12).commit();
        DrawLog log = openAndDraw();
        assertEquals(14 + 12, log.coins);
        assertEquals("the default hero has 7 lives", 7, log.hearts);
        assertTrue(log.texts.contains("::26"));
    }

    @Test
    public void itsSoundsGoWithTheSurfaceAndComeBackWithIt() throws Exception {
        // Hands the Safe's host to the shared sound check in LevelsTest.
        LevelsTest.assertSoundsRenewedWithTheSurface(LevelHost.open(ActivityLevelSafe.class));
    }

}
