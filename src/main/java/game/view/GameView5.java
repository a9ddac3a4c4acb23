/*
 * Shows the house. surfaceCreated reads which family members the saved flags have freed and places
 * each of them on the floor, then starts a MenuRenderThread for this view. surfaceDestroyed stops
 * that thread and stores each member's x under "posXCasa" plus the member's index in the flag
 * list. Those stored positions place the members on the next visit, unless the credits screen has
 * asked for a restart. A touch on the menu button starts a spin that draw advances frame by frame,
 * and the finished spin opens the level picker.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.preference.PreferenceManager;

import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The house: the family members freed so far (the "personagem<level>1" flags the level picker
 * reads) walk across the room, and the menu button spins and returns to the level picker.
 */
public class GameView5 extends SurfaceView implements SurfaceHolder.Callback {
    public MenuRenderThread frameTimer;
    public Activity activity;
    public Sprite background;
    public Sprite floor;
    public Sprite menuButton;
    public List<Npc> family = new ArrayList<>();
    public boolean showMenu = true;
    /**
     * Degrees the button turns per frame; at 10, a full turn takes 36 frames.
     */
    public int rotationStep = 10;
    /**
     * Read from the system display metrics once, when the view is made; surfaceCreated lays
     * everything out from these two values.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    public GameView5(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        setFocusable(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        int w = screenWidth, h = screenHeight;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Raised by the credits screen: the family starts afresh from its first places.
        boolean restart = preferences.getBoolean("restartHouse", false);
        // Levels 6, 19, 20, 26, 34 and 49 each free one member: grandpa, cousin, uncle, son,
        // sister and brother-in-law.
        String[] flags = {"personagem61", "personagem191", "personagem201", "personagem261", "personagem341", "personagem491"};
        int[] sheets = {R.drawable.vovo, R.drawable.prima, R.drawable.titio, R.drawable.filho, R.drawable.irma, R.drawable.cunhado};
        background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.background), 0, 0, w + w / 8, h + h / 8);
        floor = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 0, h * 3 / 4, w, h / 16);
        family = new ArrayList<>();
        for (int i = 0; i < flags.length; i++) {
            if (preferences.getBoolean(flags[i], false)) {
                // Each member starts in its own sixth of the room, or where it stood when the
                // house was left, and walks the whole floor.
                int x = restart ? w * i / 6 : preferences.getInt("posXCasa" + i, w * i / 6);
                Npc member = new Npc(new ArrayList<Bitmap>(), BitmapFactory.decodeResource(getResources(), sheets[i]), i, x, h * 3 / 4 - h / 15, w / 10, h / 15);
                // The layer keeps the member's index in flags, and surfaceDestroyed uses it as the
                // position key. With only flags 2 and 4 set, the two members save under
                // "posXCasa2" and "posXCasa4", not under 0 and 1.
                member.setLayer(i);
                member.setMinX(0);
                member.setMaxX(w);
                family.add(member);
            }
        }
        // Cleared only after the loop, so this build uses the default places; the positions saved
        // when the house closes are used on the next build.
        if (restart) {
            preferences.edit().putBoolean("restartHouse", false).commit();
        }
        menuButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu), 0, h / 32, w / 10, h / 15);
        // Started last, so every field above is set before the first frame.
        frameTimer = new MenuRenderThread(getHolder(), this, 60L);
        frameTimer.setRunning(true);
        frameTimer.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // The loop body runs only once, because retry is cleared whether or not join was
        // interrupted.
        while (retry) {
            try {
                frameTimer.running = false;
                // Waiting for the thread to end means no frame moves a member while the positions
                // below are saved.
                frameTimer.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(getContext()).edit();
        for (Npc member : family) {
            editor.putInt("posXCasa" + member.layer, member.getX());
        }
        editor.commit();
    }

    public void update() {
        for (Npc member : family) {
            // Each member moves using the timer's current frame rate.
            member.update(1.0f, frameTimer.getFps());
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // Nothing is drawn when no canvas was obtained.
        if (canvas == null) return;
        super.draw(canvas);
        background.draw(canvas);
        floor.draw(canvas);
        for (Npc member : family) {
            member.draw(canvas);
        }
        // A touched menu button turns by rotationStep each frame; after a full turn it opens the
        // level picker once and closes the house.
        if (menuButton.mirrored) {
            // offset doubles as the angle in degrees; the negative steps turn the button
            // anticlockwise.
            menuButton.offset -= rotationStep;
            canvas.save();
            // The button rotates about its own centre, and save and restore keep the turn from
            // affecting anything drawn later.
            canvas.rotate(menuButton.offset, menuButton.posX + menuButton.width / 2, menuButton.posY + menuButton.height / 2);
            menuButton.draw(canvas);
            canvas.restore();
            if (menuButton.offset <= -360) {
                menuButton.offset = 0;
                menuButton.mirrored = false;
                // showMenu is never set back to true, so any later spin only turns the button.
                if (showMenu) {
                    showMenu = false;
                    Intent intent = new Intent(activity, ActivityOptions.class);
                    // With FLAG_ACTIVITY_CLEAR_TOP, a level picker already in the task is brought
                    // forward and the activities above it are closed; finish also ends this one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } else {
            menuButton.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        float x = e.getX();
        float y = e.getY();
        // Any touch event inside the button's bounds, moves included, starts or keeps the spin.
        // The angle is not reset, so a touch during a spin does not lengthen it.
        if (x >= menuButton.posX && x <= menuButton.posX + menuButton.width && y >= menuButton.posY && y <= menuButton.posY + menuButton.height) {
            menuButton.mirrored = true;
        }
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }
}
