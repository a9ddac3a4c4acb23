/*
 * Drives an activity through Robolectric as a device would and, when its window holds a
 * SurfaceView, takes over that view's rendering. Construction registers every R.raw sound, builds
 * and sets up the activity, finds the first SurfaceView in the decor tree, and sizes a frame
 * bitmap to the display. open then hands over the surface through the holder's callbacks and stops
 * the view's own threads, so from then on only frames() advances the game. renewSurface and leave
 * replay the destroy callbacks. The view's internals are reached by reflection along its class
 * chain: MediaPlayer fields, Thread fields and a no-argument update method.
 */
package com.valritro.fallinginlifegame2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.PreferenceManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Plays the host's part for the start and the tests: registers the raw sounds with Robolectric's
 * media player, opens an activity, hands a level view its surface through the callbacks on its
 * holder, and runs its update and draw onto a bitmap.
 */
public final class LevelHost {
    /**
     * Kept so leave can take the activity through pause, stop and destroy after setup.
     */
    public final ActivityController<? extends Activity> controller;
    public final Activity activity;
    /**
     * Null when the window has no SurfaceView; frames, players, renewSurface and stopRenderThreads
     * dereference it, so call them only when it is non-null.
     */
    public final SurfaceView view;
    /**
     * Display-sized ARGB_8888 bitmap that frames draws into; it is never cleared, so each frame is
     * painted over the ones before.
     */
    public final Bitmap frame;

    private LevelHost(Class<? extends Activity> screen, Intent intent) {
        // Runs before setup, so any player the activity creates while starting finds its source
        // already known to ShadowMediaPlayer.
        registerSounds();
        // setup() takes the activity through create, start, resume and visible, so the decor view
        // exists for the search below.
        controller = Robolectric.buildActivity(screen, intent).setup();
        activity = controller.get();
        view = findSurface(activity.getWindow().getDecorView());
        frame = view == null ? null : Bitmap.createBitmap(width(), height(), Bitmap.Config.ARGB_8888);
    }

    public static LevelHost open(Class<? extends Activity> screen) {
        // The default intent names only the class, like an explicit start with no extras.
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Opens the screen; a level also gets its surface and stops its own render thread. */
    public static LevelHost open(Class<? extends Activity> screen, Intent intent) {
        LevelHost host = new LevelHost(screen, intent);
        if (host.view != null) {
            host.giveSurface();
        }
        return host;
    }

    private void giveSurface() {
        // Each callback gets surfaceCreated and then surfaceChanged with the display size, the
        // order Android uses; any Thread the callbacks store in the view's fields is therefore
        // there when stopRenderThreads reads them.
        for (SurfaceHolder.Callback callback : callbacks(view)) {
            callback.surfaceCreated(view.getHolder());
            callback.surfaceChanged(view.getHolder(), PixelFormat.RGBA_8888, width(), height());
        }
        stopRenderThreads();
    }

    /** The surface goes and comes back, as when the app is left and returned to. */
    public void renewSurface() {
        // Every callback sees the destroy first; giveSurface then creates the surface again and
        // stops whatever threads the new surface started.
        for (SurfaceHolder.Callback callback : callbacks(view)) {
            callback.surfaceDestroyed(view.getHolder());
        }
        giveSurface();
    }

    /** The sound players the view holds now. */
    public List<MediaPlayer> players() throws IllegalAccessException {
        List<MediaPlayer> players = new ArrayList<>();
        // The walk goes from the view's own class up to View, excluding View, so MediaPlayer
        // fields in intermediate base classes count and platform fields are skipped; subclass
        // fields come first, and null fields are left out.
        for (Class<?> c = view.getClass(); c != View.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (field.getType() == MediaPlayer.class) {
                    // Needed because the player fields are read even when private.
                    field.setAccessible(true);
                    MediaPlayer player = (MediaPlayer) field.get(view);
                    if (player != null) {
                        players.add(player);
                    }
                }
            }
        }
        return players;
    }

    public static SharedPreferences prefs() {
        // The default preferences file; tests write progress here before opening a screen and read
        // the level's saves back afterwards.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /** Runs the view's update and draw as its render thread would, onto {@link #frame}. */
    public LevelHost frames(int count) {
        // Looked up once per call, not once per frame.
        Method update = tick(view.getClass());
        Canvas canvas = new Canvas(frame);
        for (int i = 0; i < count; i++) {
            try {
                // Update comes before draw, so each drawn frame shows the state just computed.
                update.invoke(view);
            } catch (ReflectiveOperationException e) {
                // The cause of an InvocationTargetException is the exception thrown inside update,
                // so the failure reports that and not the reflection wrapper.
                throw new AssertionError(e.getCause());
            }
            view.draw(canvas);
        }
        return this;
    }

    /** Leaves the level the way Android does: the surface goes, then the activity. */
    public void leave() {
        if (view != null) {
            for (SurfaceHolder.Callback callback : callbacks(view)) {
                callback.surfaceDestroyed(view.getHolder());
            }
        }
        // The surface callbacks come before pause, so the view loses its surface while the
        // activity is still resumed; the controller then takes the activity to destroyed, where
        // LevelsTest expects the save to be written.
        controller.pause().stop().destroy();
    }

    /** The next activity this screen started, or null. */
    public Intent nextStarted() {
        // Robolectric removes each intent from its queue as it returns it, so repeated calls give
        // the following start or null.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static int width() {
        // Sizes both the frame bitmap and the surfaceChanged call; with the tests'
        // w360dp-h640dp-xxhdpi qualifiers at 3 px per dp this is 1080 wide and 1920 high.
        return android.content.res.Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int height() {
        return android.content.res.Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /** Each R.raw sound is known to the media player, as a device knows its packaged files. */
    public static void registerSounds() {
        Context context = RuntimeEnvironment.getApplication();
        // R.raw's public static int fields are the raw resource ids; each is registered under an
        // android.resource URI built from the package name and the id, with a 50 ms duration and
        // no preparation delay.
        for (Field field : R.raw.class.getFields()) {
            try {
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                        "android.resource://" + context.getPackageName() + "/" + field.getInt(null)),
                        new ShadowMediaPlayer.MediaInfo(50, 0));
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static Iterable<SurfaceHolder.Callback> callbacks(SurfaceView view) {
        // Copied into a new list so a callback that adds or removes callbacks while being called
        // does not disturb the loop over the shadow's list.
        return new ArrayList<>(shadowOf(view).getFakeSurfaceHolder().getCallbacks());
    }

    /**
     * Depth-first in child order, and the first SurfaceView found wins; a screen with two gets
     * only the first one driven.
     */
    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) {
            return (SurfaceView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                SurfaceView found = findSurface(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The method the base's render thread calls each frame before draw. */
    private static Method tick(Class<?> type) {
        // Searches from the view's class up to Object, trying update before updateGame in each
        // class, so a subclass's method is found before its base's; only methods with no
        // parameters match.
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (String name : new String[] {"update", "updateGame"}) {
                try {
                    Method m = c.getDeclaredMethod(name);
                    m.setAccessible(true);
                    return m;
                } catch (NoSuchMethodException ignored) {
                    // look further up
                }
            }
        }
        // A view with neither method fails the test at once instead of drawing the same frame over
        // and over.
        throw new AssertionError("no update in " + type);
    }

    /**
     * The level's own render thread would race the test's frames (and Robolectric's holder gives it
     * no canvas), so it is stopped once the surface is handed over.
     */
    private void stopRenderThreads() {
        // Every Thread-typed field declared between the view's class and View counts; its class
        // needs a public boolean field named running, or getField throws and the test fails.
        for (Class<?> c = view.getClass(); c != View.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!Thread.class.isAssignableFrom(field.getType())) {
                    continue;
                }
                try {
                    field.setAccessible(true);
                    Thread thread = (Thread) field.get(view);
                    if (thread != null) {
                        // Clearing running lets the thread's loop end; join waits up to two
                        // seconds and then moves on even if the thread is still alive, so a stuck
                        // thread cannot hang the test.
                        thread.getClass().getField("running").setBoolean(thread, false);
                        thread.join(2000);
                    }
                } catch (ReflectiveOperationException | InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
    }
}
