package game.util;

public final class MathUtil {
}
