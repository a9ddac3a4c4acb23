/*
 * Calls release on every non-null argument in order; a released player cannot be used again, so
 * callers must create new ones before playing.
 */
package game.util;

import android.media.MediaPlayer;

/**
 * Releases the sound players a view created in surfaceCreated, once its render thread has stopped.
 * A player that MediaPlayer.create could not make is null and is skipped.
 */
public final class SoundUtil {
    private SoundUtil() {
    }

    public static void release(MediaPlayer... players) {
        for (MediaPlayer player : players) {
            if (player != null) {
                player.release();
            }
        }
    }
}
