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

    // Base minus a fraction, multiplied first:
    // minusFraction(w, 1, 9, w) is w - w/9, 1080 - 120 = 960.
    public static int anchorInt(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int b(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int columnOffset(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int columnPosition(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int columnX(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int computeOffset(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int computeSpan(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int fractionMinus(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int interpolateInt(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int minusFraction(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int mulDivSubtract(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offset(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offsetBetween(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offsetPosition(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offsetRange(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offsetValue(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int offsetX(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int pickIndex(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int scaleRange(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int scaleY(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int scaledInset(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int scaledX(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int shift(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int slotPosition(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int slotX(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int spacedPosition(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int spreadValue(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int stepValue(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int subtractFraction(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int toolButtonX(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    public static int wrapY(int a, int b, int c, int d) {
        return d - a * b / c;
    }

    // Base plus a fraction, multiplied first:
    // plusFraction(h, 2, 32, h/32) is 120 + 60 = 180 on a 1920 px height.
    public static int a(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int addFraction(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int adjust(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int clampValue(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int computePosition(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int edgeOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int fractionPlus(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int gridPosition(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int interpolateOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int linearOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int mulDivAdd(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int nudge(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int offsetBy(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int offsetY(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int pick(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int pickValue(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int plusFraction(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int portion(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int position(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int rangeInt(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int rangeValue(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int rangeValueInt(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int rowOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int rowPosition(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int scaleBetween(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int scaleInt(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int scaledOffset(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int scaledY(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int shiftRange(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int slotY(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    public static int toolButtonY(int a, int b, int c, int d) {
        return a * b / c + d;
    }

    // Divided first, then added: platform rows h/15*73 + h/4 (128*73 + 480 = 9824 on 1920),
    // text sizes side/256*7 + 10.
    public static int c(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int clamp(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int computeSize(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int divMulAdd(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int fit(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int fontSize(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int fractionSum(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int interpolateSize(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int jitterRange(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int mapInt(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int plusSteps(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int rowY(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int scaleAxis(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int scaleToScreen(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int scaledPos(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int scaledPosition(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int scaledTextSize(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int stagger(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int stepOffset(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int textScale(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int textSize(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    public static int textSizeFor(int a, int b, int c, int d) {
        return a / b * c + d;
    }

    // Hearts from the right edge, divided first: w - w/16*i, 1080 - 67 = 1013 for the first.
    public static int column(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int computeStep(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int d(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int divMulSubtract(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int fractionStep(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int fromEnd(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int gridOffset(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int heartX(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int iconPosition(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int minusSteps(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int offsetFor(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int offsetInt(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int offsetStep(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int place(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int scaledStep(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int seededRange(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int slotOffset(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int spacedOffset(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int spacingFor(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int spreadPosition(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int stackedPosition(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int step(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int stepFromEnd(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int stepPosition(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    public static int subtractMultiple(int a, int b, int c, int d) {
        return d - a / b * c;
    }

    // Divided first: the placed stone width w/10*16/9, 108*16/9 = 192 at 1080, 177 at 1000.
    public static int ceilingValue(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int combineFractions(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int computeSlot(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int fractionOf(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int fractionProduct(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int fractionRatio(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int gapFor(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int nestedFraction(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int offsetWidth(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int partOf(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int pickRandom(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int pickStep(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int scaledFraction(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int scaledSize(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int sizeX(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int spacedValue(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int spacing(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int spread(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int stepRange(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    public static int wrapIndex(int a, int b, int c, int d) {
        return a / b * c / d;
    }

    // A placed stone's width left of e: e - a/b*c/d, 2160 - 192 = 1968 for (w, 10, 16, 9, 2w).
    public static int ceilingValueWithOffset(int a, int b, int c, int d, int e) {
        return e - a / b * c / d;
    }

    public static int minusPartOf(int a, int b, int c, int d, int e) {
        return e - a / b * c / d;
    }

    public static int shift(int a, int b, int c, int d, int e) {
        return e - a / b * c / d;
    }

    // Platform rows upward from e: e - a*b*c/d, h - i*4*h/5.
    public static int randomInRange(int a, int b, int c, int d, int e) {
        return e - a * b * c / d;
    }

    public static int randomY(int a, int b, int c, int d, int e) {
        return e - a * b * c / d;
    }

    public static int scaleBetween(int a, int b, int c, int d, int e) {
        return e - a * b * c / d;
    }

    // Saved value times the current size; the caller divides by the saved size.
    public static int scale(int a, int b, int c, int d) {
        return a * b;
    }

    public static double scaledProduct(int a, int b, int c, int d) {
        return (double) a * b;
    }

    // Saved value rescaled to the current size: 300 saved on 1080 wide gives 400 on 1440.
    public static double rescale(int a, int b, int c, int d, int e, int f) {
        return (double) a * b / e;
    }

    public static float scaleRatio(int a, int b, int c, int d, int e, int f) {
        return (float) ((double) a * b / e);
    }

    // Screen scale: h/256, h/256*2 and h/512 in turn as GameView14 writes them; the last stands,
    // integer divided: 1920 gives 3, under 512 gives 0.
    public static float a(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float adjust(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float computeScale(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float contextScale(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float fitScale(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float interpolate(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float ratio(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float ratioSum(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float scale(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float scaleBetween(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float scaleFactor(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float scaleFor(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float scaleValue(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float scaledSum(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float screenScale(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    public static float tileScale(int a, int b, int c, int d, int e, int f) {
        return e / f;
    }

    // Three quarters of the player's frame, rounded: 90 for a 120 px frame.
    public static int a(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int clampSpeed(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int computeJump(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int computeOffset(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int fitScale(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int fraction(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int fractionOf(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int frameScale(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int interpolateFraction(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int jumpHeightFor(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int multiplyFraction(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int offsetFor(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int proportion(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int ratio(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int ratioOf(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scale(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleBetween(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleBy(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleByRatio(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleFloat(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleOffset(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleRatio(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleToInt(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleToSize(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaleValue(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaled(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    public static int scaledFraction(float value, float num, float den) {
        return Math.round(value * num / den);
    }

    // Width times tenths: w * 2.5 / 10 is a quarter of the width.
    public static double adjust(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double blend(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double heightRatio(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double interpolate(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double multiplyDivide(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double offsetFraction(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double proportionOf(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double randomRange(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double rangeScale(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double scale(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double scaleDouble(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double scaledOffset(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double scaledPosition(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double spreadRange(double a, double b, double c, double d) {
        return a * c / d;
    }

    public static double wave(double a, double b, double c, double d) {
        return a * c / d;
    }

    // Whole screen widths: 1.9 * 1080 = 2052.
    public static double b(double a, double b, double c, double d) {
        return a * d;
    }

    // A rock beside its platform: platform x + w/3.5.
    public static double jitterX(int a, int b, double c, int d, int e) {
        return d + a / c;
    }

    public static double mix(int a, int b, double c, int d, int e) {
        return d + a / c;
    }

    public static double rockPosition(int a, int b, double c, int d, int e) {
        return d + a / c;
    }

    public static double scaleBetween(int a, int b, double c, int d, int e) {
        return d + a / c;
    }

    // A draw scaled to pixels: 109999 * 1920 / 10000 = 21119.
    public static int randomOffset(Random random, int bound, int scale, int divisor) {
        return random.nextInt(bound) * scale / divisor;
    }

    public static int randomPosition(Random random, int bound, int scale, int divisor) {
        return random.nextInt(bound) * scale / divisor;
    }

    public static int randomScaled(Random random, int bound, int scale, int divisor) {
        return random.nextInt(bound) * scale / divisor;
    }

    // A draw across the width less a margin: nextInt(w - w/10).
    public static int randomBetween(int a, int b, int c, int d, Random random) {
        return random.nextInt(d - a * b / c);
    }

    public static int randomMargin(int a, int b, int c, int d, Random random) {
        return random.nextInt(d - a * b / c);
    }

    public static int randomOffset(int a, int b, int c, int d, Random random) {
        return random.nextInt(d - a * b / c);
    }

    public static int randomPosition(int a, int b, int c, int d, Random random) {
        return random.nextInt(d - a * b / c);
    }

    public static int randomSpread(int a, int b, int c, int d, Random random) {
        return random.nextInt(d - a * b / c);
    }

    public static int randomX(int a, int b, int c, int d, Random random) {
        return random.nextInt(d - a * b / c);
    }

    // Lists the tree and draws the next tree's width divisor, min to min + range - 1.
    public static int addWithRandomDivisor(List<AnimatedSprite2> list, AnimatedSprite2 sprite,
            Random random, int range, int min) {
        list.add(sprite);
        return random.nextInt(range) + min;
    }

    public static int place(List<AnimatedSprite2> list, AnimatedSprite2 sprite, Random random,
            int range, int min) {
        list.add(sprite);
        return random.nextInt(range) + min;
    }

    // Enemy patrol limits as fractions of the width: 1080 * 3 / 4 = 810.
    public static void adjust(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void applyFraction(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void applyLayout(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void applyRightBound(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void applyScale(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void placeSprite(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void placeX(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void positionEnemy(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void setEnemyMaxX(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void setMaxXFraction(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void setScaledMaxX(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void spreadEnemy(int a, int b, int c, Enemy enemy) {
        enemy.setMaxX(a * b / c);
    }

    public static void applyMinX(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    public static void offsetX(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    public static void placeEnemy(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    public static void scatter(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    public static void setEnemyMinX(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    public static void setMinXFraction(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    public static void setScaledMinX(int a, int b, int c, Enemy enemy) {
        enemy.setMinX(a * b / c);
    }

    // The player's start height as a fraction of the screen: 2/5 of 1920 is 768.
    public static void a(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void applyFraction(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void placeOn(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void placeOnGround(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void placePlayer(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void placePlayerY(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void placeSprite(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void placeY(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void positionPlayer(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void scaleBetween(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    public static void setScaledStartY(int a, int b, int c, Player player) {
        player.setStartY(a * b / c);
    }

    // The first block of a stone that starts placed, set as placing a stone sets it:
    // x + w/24, y - h/64, width third - w/12; the origin keeps the place through a level reset.
    public static void adjust(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void anchorLeft(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void applyLeftLimit(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void boundLeft(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void offsetSprite(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void patrolRight(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void setMoveStartX(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void setPlatformMaxX(int a, int b, int c, Sprite sprite) {
        sprite.setPosX(c + a / b);
    }

    public static void alignSprite(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void anchorRight(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void applyRightLimit(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void boundRight(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void patrolLeft(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void setMoveEndX(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void setPlatformMinX(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void shift(int a, int b, int c, Sprite sprite) {
        sprite.setOriginX(c + a / b);
    }

    public static void anchorBottom(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void applyTopLimit(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void boundTop(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void patrolUp(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void place(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void setMoveStartY(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void setPlatformMaxY(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void stackSprite(int a, int b, int c, Sprite sprite) {
        sprite.setPosY(c - a / b);
    }

    public static void anchorMiddle(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void anchorSprite(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void applyBottomLimit(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void boundBottom(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void patrolDown(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void setMoveEndY(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void setPlatformMinY(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void spacing(int a, int b, int c, Sprite sprite) {
        sprite.setOriginY(c - a / b);
    }

    public static void anchorTop(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void applyStep(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void bobVertical(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void boundSpeed(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void centerSprite(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void setMoveSpeed(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void setPlatformTargetX(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    public static void stagger(int a, int b, int c, Sprite sprite) {
        sprite.setWidth(c - a / b);
    }

    // The block keeps its placed width through a reset, stays active and marked,
    // and takes the stone's number.
    public static void adjust(int a, int b, int c, Sprite sprite, boolean active, boolean marked,
            int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void applyMotion(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void placeSprite(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void placeSpriteFlags(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void setMovement(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void setPlatformLink(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void setupMoving(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    public static void setupTrigger(int a, int b, int c, Sprite sprite, boolean active,
            boolean marked, int depth) {
        sprite.baseWidth = c - a / b;
        sprite.setActive(active);
        sprite.setMarked(marked);
        sprite.setDepth(depth);
    }

    // A stone's other blocks: hidden, inactive, and the stone's number as depth.
    public static void adjust(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void applyLink(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void configureBlock(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void configurePlatform(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void configureSprite(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void setupPart(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void setupSprite(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    public static void tuneSprite(Sprite sprite, boolean paused, boolean active, int depth) {
        sprite.setPaused(paused);
        sprite.setActive(active);
        sprite.setDepth(depth);
    }

    // A stone that starts placed (counter 22): ended, active, animating, at its third size,
    // as a level reset keeps it.
    public static void adjust(AnimatedSprite2 sprite, int counter, boolean ended, boolean active,
            boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    public static void configure(AnimatedSprite2 sprite, int counter, boolean ended,
            boolean active, boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    public static void configureCollectible(AnimatedSprite2 sprite, int counter, boolean ended,
            boolean active, boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    public static void configureRock(AnimatedSprite2 sprite, int counter, boolean ended,
            boolean active, boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    public static void setupCollectible(AnimatedSprite2 sprite, int counter, boolean ended,
            boolean active, boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    public static void setupObject(AnimatedSprite2 sprite, int counter, boolean ended,
            boolean active, boolean animating) {
        sprite.setCounter(counter);
        sprite.setEnded(ended);
        sprite.setActive(active);
        sprite.setAnimating(animating);
        sprite.setWidth(sprite.getThirdWidth());
        sprite.setHeight(sprite.getThirdHeight());
    }

    // Kind (1 tree, 2 rock) and link number base + index, returned as the depth of the
    // sprite's blocks: 111 + 1 = 112.
    public static int a(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int armBlock(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int assignCollectibleType(AnimatedSprite2 sprite, int counter, int index,
            int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int assignDepth(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int assignGroup(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int assignId(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int collectibleDepth(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int depthFor(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int seedFor(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int seededOffset(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int seededValue(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    public static int treeDepth(AnimatedSprite2 sprite, int counter, int index, int base) {
        int id = base + index;
        sprite.setCounter(counter);
        sprite.setOffset(id);
        return id;
    }

    // A sprite's edge pulled in by width/divisor: x + w/8, or its middle x + w/2.
    public static int collectibleMidX(AnimatedSprite2 sprite, int divisor, int start) {
        return sprite.getWidth() / divisor + start;
    }

    public static int offsetByWidth(AnimatedSprite2 sprite, int divisor, int start) {
        return sprite.getWidth() / divisor + start;
    }

    public static int spriteWidthOffset(AnimatedSprite2 sprite, int divisor, int start) {
        return sprite.getWidth() / divisor + start;
    }

    // The player's middle: x + frameWidth/2, y + frameHeight/2.
    public static int offsetByFrameWidth(Player player, int divisor, int start) {
        return player.getFrameWidth() / divisor + start;
    }

    public static int playerMidX(Player player, int divisor, int start) {
        return player.getFrameWidth() / divisor + start;
    }

    public static int playerWidthOffset(Player player, int divisor, int start) {
        return player.getFrameWidth() / divisor + start;
    }

    public static int offsetByHeight(Player player, int divisor, int start) {
        return player.getFrameHeight() / divisor + start;
    }

    public static int playerHeightOffset(Player player, int divisor, int start) {
        return player.getFrameHeight() / divisor + start;
    }

    public static int playerMidY(Player player, int divisor, int start) {
        return player.getFrameHeight() / divisor + start;
    }

    // Preference keys: keyOf(3, builderOf("vivoIni")) is "vivoIni3".
    public static StringBuilder buildLabel(String text) {
        return new StringBuilder(text);
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }

    public static boolean getIndexedBoolean(int index, StringBuilder prefix,
            SharedPreferences prefs, boolean fallback) {
        return prefs.getBoolean(keyOf(index, prefix), fallback);
    }

    public static String keyOf(int index, StringBuilder prefix) {
        return prefix.append(index).toString();
    }

    public static boolean readBoolean(int index, StringBuilder prefix, SharedPreferences prefs,
            boolean fallback) {
        return prefs.getBoolean(keyOf(index, prefix), fallback);
    }

    public static int readInt(int index, StringBuilder prefix, SharedPreferences prefs,
            int fallback) {
        return prefs.getInt(keyOf(index, prefix), fallback);
    }

    // Start a screen with the flags and close this one, as the ad listener does;
    // startDelayed waits on the main looper first.
    public static void startActivity(Activity activity, Class<?> screen, int flags) {
        Intent intent = new Intent(activity, screen);
        intent.setFlags(flags);
        activity.startActivity(intent);
        activity.finish();
    }

    public static void startDelayed(int delayMillis, Activity activity, Class<?> screen,
            int flags) {
        new Handler(Looper.getMainLooper()).postDelayed(
                () -> startActivity(activity, screen, flags), delayMillis);
    }
}
