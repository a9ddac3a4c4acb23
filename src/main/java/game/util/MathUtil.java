/*
 * Each layout helper evaluates one fixed int or double expression, so the result truncates exactly
 * where that expression divides. The set-up helpers write several fields onto one sprite, enemy or
 * player in a single call. The preference helpers append an index to the caller's StringBuilder to
 * form a key. startDelayed posts startActivity to the main looper.
 */
package game.util;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Random;

import game.view.AnimatedSprite2;
import game.view.Enemy;
import game.view.Player;
import game.view.Sprite;

/**
 * Static helpers the screens and levels share: layout arithmetic in screen pixels, sprite set-ups,
 * preference keys and screen starts. Integer arithmetic truncates in the order written.
 */
public final class MathUtil {

    private MathUtil() {
    }

    public static int minusFraction(int a, int b, int c, int d) {
        // Multiplies before dividing: minusFraction(1080, 2, 9, 1080) is 1080 - 240 = 840.
        return d - a * b / c;
    }

    // Base plus a fraction, multiplied first:
    // plusFraction(h, 2, 32, h/32) is 120 + 60 = 180 on a 1920 px height.
    public static int plusFraction(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int plusSteps(int a, int b, int c, int d) {
        // Divides first and drops the remainder: plusSteps(1080, 256, 7, 10) is 4 * 7 + 10 = 38.
        return a / b * c + d;
    }

    public static int heartX(int a, int b, int c, int d) {
        // For a width of 1080 split into 16, heart i starts at 1080 - 67i, which is 1013 for the
        // first heart.
        return d - a / b * c;
    }

    public static int spread(int a, int b, int c, int d) {
        // Works left to right and each division truncates: spread(1080, 8, 3, 2) is 135 * 3 / 2 =
        // 202.
        return a / b * c / d;
    }

    public static int minusPartOf(int a, int b, int c, int d, int e) {
        return e - a / b * c / d;
    }

    public static int randomY(int a, int b, int c, int d, int e) {
        // All three factors are multiplied before the one division, so a*b*c must fit in an int.
        return e - a * b * c / d;
    }

    // Saved value times the current size; the caller divides by the saved size.
    public static int scale(int a, int b, int c, int d) {
        return a * b;
    }

    public static double scaledProduct(int a, int b, int c, int d) {
        // The value is widened before multiplying, so the product is a double and does not wrap as
        // an int product would.
        return (double) a * b;
    }

    // Saved value rescaled to the current size: 300 saved on 1080 wide gives 400 on 1440.
    public static double rescale(int a, int b, int c, int d, int e, int f) {
        // An e of zero gives infinity or NaN here, not an exception.
        return (double) a * b / e;
    }

    public static float scaleRatio(int a, int b, int c, int d, int e, int f) {
        return (float) ((double) a * b / e);
    }

    // Screen scale: h/256, h/256*2 and h/512 in turn as GameView14 writes them; the last stands,
    // integer divided: 1920 gives 3, under 512 gives 0.
    public static float scaleFactor(int a, int b, int c, int d, int e, int f) {
        // Both operands are int, so the quotient truncates before it is widened; an f of zero
        // throws ArithmeticException.
        return e / f;
    }

    // Three quarters of the player's frame, rounded: 90 for a 120 px frame.
    public static int fraction(float value, float num, float den) {
        // Math.round rounds halves up: 125 * 3 / 4 = 93.75 gives 94.
        return Math.round(value * num / den);
    }

    // Width times tenths: w * 2.5 / 10 is a quarter of the width.
    public static double fractionOf(double a, double b, double c, double d) {
        return a * c / d;
    }

    // Whole screen widths: 1.9 * 1080 = 2052.
    public static double times(double a, double b, double c, double d) {
        return a * d;
    }

    public static double plusPartOf(int a, int b, double c, int d, int e) {
        // a / c divides in floating point: 1080 / 2.5 + 100 is 532.0.
        return d + a / c;
    }

    // A draw scaled to pixels: 109999 * 1920 / 10000 = 21119.
    public static int randomScaled(Random random, int bound, int scale, int divisor) {
        // bound must be positive, and the draw times scale must fit in an int.
        return random.nextInt(bound) * scale / divisor;
    }

    // A draw across the width less a margin: nextInt(w - w/10).
    public static int randomOffset(int a, int b, int c, int d, Random random) {
        // The bound must be positive or nextInt throws: 1080 - 108 gives a draw from 0 to 971.
        return random.nextInt(d - a * b / c);
    }

    // Lists the tree and draws the next tree's width divisor, min to min + range - 1.
    public static int place(List<AnimatedSprite2> list, AnimatedSprite2 sprite, Random random,
            int range, int min) {
        list.add(sprite);
        return random.nextInt(range) + min;
    }

    // Enemy patrol limits as fractions of the width: 1080 * 3 / 4 = 810.
    public static void setMaxXFraction(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void setMinXFraction(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    // The player's start height as a fraction of the screen: 2/5 of 1920 is 768.
    public static void placePlayer(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    // The first block of a stone that starts placed, set as placing a stone sets it:
    // x + w/24, y - h/64, width third - w/12; the origin keeps the place through a level reset.
    public static void boundLeft(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void boundRight(int a, int b, int c, Sprite sprite) {
        // Stores the same c + a/b as boundLeft does, but as the origin rather than the position.
        sprite.setOriginX(c + a / b);
    }

    public static void boundTop(int a, int b, int c, Sprite sprite) {
        // Subtracts where boundLeft adds: 1920 / 64 = 30 puts the block 30 px above y.
        sprite.setPosY(c - a / b);
    }

    public static void boundBottom(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void boundSpeed(int a, int b, int c, Sprite sprite) {
        // Writes c - a/b into the width: 360 - 1080 / 12 = 270.
        sprite.setWidth(c - a / b);
    }

    // The block keeps its placed width through a reset, stays active and marked,
    // and takes the stone's number.
    public static void setupMoving(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    // A stone's other blocks: hidden, inactive, and the stone's number as depth.
    public static void setupPart(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    // A stone that starts placed (counter 22): ended, active, animating, at its third size,
    // as a level reset keeps it.
    public static void configureRock(AnimatedSprite2 sprite, int counter, boolean ended,
            boolean active, boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    // Kind (1 tree, 2 rock) and group number base + index, returned as the depth of the
    // sprite's blocks: 111 + 1 = 112.
    public static int assignGroup(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        // The id is stored and also returned, so the caller can give the linked blocks the same
        // number as their depth.
        sprite.setOffset(id);
        return id;
    }

    public static int spriteWidthOffset(AnimatedSprite2 sprite, int divisor, int start) {
        // Truncating division, then start is added: a 216 px sprite with divisor 2 and start 100
        // gives 208.
        return sprite.getWidth() / divisor + start;
    }

    public static int playerWidthOffset(Player player, int divisor, int start) {
        return player.getFrameWidth() / divisor + start;
    }

    public static int playerHeightOffset(Player player, int divisor, int start) {
        return player.getFrameHeight() / divisor + start;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static boolean getIndexedBoolean(int index, StringBuilder prefix,
            SharedPreferences prefs, boolean fallback) {
        return prefs.getBoolean(keyOf(index, prefix), fallback);
    }

    public static String keyOf(int index, StringBuilder prefix) {
        // append changes prefix in place, so a builder reused with 1 and then 2 gives k1 and then
        // k12 for prefix k.
        return prefix.append(index).toString();
    }

    public static int readInt(int index, StringBuilder prefix, SharedPreferences prefs,
            int fallback) {
        // fallback is returned when the key is absent; a stored value of another type makes getInt
        // throw ClassCastException.
        return prefs.getInt(keyOf(index, prefix), fallback);
    }

    // Start a screen with the flags and close this one, as the ad listener does;
    // startDelayed waits on the main looper first.
    public static void startActivity(Activity activity, Class<?> screen, int flags) {
        Intent intent = new Intent(activity, screen);
        // setFlags replaces the intent's flags rather than adding to them.
        intent.setFlags(flags);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startDelayed(int delayMillis, Activity activity, Class<?> screen,
            int flags) {
        // The start runs on the main thread after delayMillis, whichever thread posts it.
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> startActivity(activity, screen, flags), delayMillis);
    }
}
