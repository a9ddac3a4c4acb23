/*
 * Builds a game scene on a drawing surface from saved preferences and then hands it to a render
 * thread. The constructor registers the view as its own surface callback, so Android calls
 * surfaceCreated and later surfaceDestroyed, possibly several times over the view's life.
 * surfaceCreated reads the chosen character and outfit to set lives, sprites, sounds and movement
 * values. It counts saved coin flags and an extra-coin number into a grid of key icons, and it
 * lays out platforms, the floor, hearts, the menu button and the background. Only after all of
 * that does it start an OverlayRenderThread, which surfaceDestroyed stops and joins before
 * releasing the four sound players kept in fields.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

/**
 * The scene lives in fields inherited from GameView14 and is shared with the render thread, so
 * surfaceCreated fills every field before that thread starts.
 */
public class GameView9 extends GameView14 {
    /**
     * Only the constructor touches this field in this class, setting it to -1.
     */
    public int lastIndex;

    /**
     * Android calls this before the surface is torn down, and the surface must not be drawn on
     * after it returns, so the render thread has to finish before this method does.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Stops the render thread with a single join attempt, even if it is interrupted.
        boolean pending = true;
        while (pending) {
            try {
                // The running flag is cleared before join, so the render thread is told to stop
                // before this thread waits for it to end.
                this.frameTimer.running = false;
                this.frameTimer.join();
                // surfaceCreated creates the players again.
                SoundUtil.release(this.jumpSound, this.respawnSound, this.hurtSound, this.tapSound);
            } catch (InterruptedException e) {
                // An interrupted join jumps here, so the release call in the try is skipped for
                // this pass; the loop still ends because pending is cleared after the try either
                // way.
                e.printStackTrace();
            }
            pending = false;
        }
    }

    /**
     * The constructor only wires callbacks and input; all scene state is built in surfaceCreated,
     * so nothing here depends on screen size or preferences.
     */
    public GameView9(Context context, Activity activity) {
        super(context);
        // Starts at -1 for each new view.
        this.lastIndex = -1;
        this.activity = activity;
        // Without this registration surfaceCreated would never be called, and no scene or render
        // thread would exist.
        getHolder().addCallback(this);
        // The detector is made once per view and is not rebuilt when the surface is recreated,
        // unlike the scene state.
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        // Focusable lets the view receive key events as well as touches.
        setFocusable(true);
    }

    /**
     * Size changes are ignored: layout uses display metrics read in surfaceCreated, so a new size
     * only takes effect the next time the surface is created.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    /**
     * Rebuilds the whole scene from scratch on every call: new lists, a new player, new sound
     * players and a new render thread, so nothing carries over from an earlier surface except the
     * preference values it reads.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        int coins;
        // Default of 7 lives, which stays in force when the saved character number matches none of
        // the branches below.
        this.maxLives = 7;
        MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
        this.jumpSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
        MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
        this.respawnSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
        MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);
        new BitmapFactory.Options().inJustDecodeBounds = true;
        // Fresh lists drop every obstacle, key icon and heart left from a previous surface before
        // new ones are added.
        this.obstacles = new ArrayList<>();
        this.hazards = new ArrayList<>();
        this.lifeIcons = new ArrayList<>();
        // Per-run flags are reset so a recreated surface opens on the menu with the player not
        // jumping or in the air.
        this.jumpTicks = 0;
        this.showMenu = true;
        this.jumpRequested = false;
        this.airborne = false;
        // Uses screenHeight as it stands before the display metrics are read below, that is the
        // value from a previous call or the one GameView14 set; for 1920 it gives 30.
        this.scrollStep = this.screenHeight / 64;
        float scale = MathUtil.scaleFactor(this.screenHeight, 256, this.screenHeight, 2, this.screenHeight, 512);
        this.pixelScale = scale;
        // A zero result from scaleFactor is replaced by 1.0, so pixelScale is never left at zero.
        if (scale == 0.0f) {
            this.pixelScale = 1.0f;
        }
        // Resources.getSystem() reports the full display size in pixels, not the view's own size,
        // and every layout value below is derived from these two numbers.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.edit();
        // "personagem" selects the character by number, 0 when nothing was saved; the same number
        // is later passed to setMode.
        int character = preferences.getInt("personagem", 0);
        // Characters 2 and 5 share one alternate pair of hurt and tap sounds; every other number,
        // including unknown ones, gets the default pair.
        if (character == 2 || character == 5) {
            this.hurtSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagemmenina);
            this.tapSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            this.hurtSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagem);
            this.tapSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortal);
        }
        // Each branch sets maxLives and lastLives to the same count and builds a Player from a
        // normal and a hurt bitmap. It then applies a limit and an acceleration: 0 gets 7 lives
        // and limit 16, 1 gets 4 and 8, 2 gets 6 and 16, 3 gets 5 and 16, 4 gets 11 and 12, 5 gets
        // 6 and 24, and 6 gets 3 and 24. Acceleration is 1.01 except 1.0 for character 2 and 1.02
        // for character 4.
        if (character == 0) {
            this.maxLives = 7;
            this.lastLives = 7;
            // "roupa" picks one of five colour bitmaps numbered 0 to 4, all sharing the
            // heroi_machucado hurt bitmap; any other value assigns no player in this branch, so
            // the calls below act on whatever this.player already held.
            int outfit = preferences.getInt("roupa", 0);
            if (outfit == 0) {
                // Every character gets the same four layout values: half the width, a sixteenth of
                // the height, a tenth of the width and a fifteenth of the height, which is 540,
                // 120, 108 and 128 on a 1080 by 1920 display.
                Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
                this.player = sprite;
            } else if (outfit == 1) {
                Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
                this.player = sprite;
            } else if (outfit == 2) {
                Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
                this.player = sprite;
            } else if (outfit == 3) {
                Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
                this.player = sprite;
            } else if (outfit == 4) {
                Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
                this.player = sprite;
            }
            this.player.setLimit(16);
            this.player.setAcceleration(1.01f);
            this.player.setMode(0);
        } else if (character == 1) {
            this.maxLives = 4;
            this.lastLives = 4;
            // The local sprite and this.player are the same object, so setLimit on one and the
            // later setters on the other all reach one player.
            Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo), BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player = sprite;
            sprite.setLimit(8);
            this.player.setAcceleration(1.01f);
            this.player.setMode(1);
        } else if (character == 2) {
            this.maxLives = 6;
            this.lastLives = 6;
            Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima), BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player = sprite;
            sprite.setLimit(16);
            this.player.setAcceleration(1.0f);
            this.player.setMode(2);
        } else if (character == 3) {
            this.maxLives = 5;
            this.lastLives = 5;
            Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio), BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player = sprite;
            sprite.setLimit(16);
            this.player.setAcceleration(1.01f);
            this.player.setMode(3);
        } else if (character == 4) {
            this.maxLives = 11;
            this.lastLives = 11;
            Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho), BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player = sprite;
            sprite.setLimit(12);
            this.player.setAcceleration(1.02f);
            this.player.setMode(4);
        } else if (character == 5) {
            this.maxLives = 6;
            this.lastLives = 6;
            Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma), BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player = sprite;
            sprite.setLimit(24);
            this.player.setAcceleration(1.01f);
            this.player.setMode(5);
        } else if (character == 6) {
            this.maxLives = 3;
            this.lastLives = 3;
            Player sprite = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado), BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado), this.maxLives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player = sprite;
            sprite.setLimit(24);
            this.player.setAcceleration(1.01f);
            this.player.setMode(6);
        }
        // Applied to whichever player was assigned above, so this.player must be set by now. Start
        // X is nine tenths of the width and start Y a thirty-second of the height, giving 972 and
        // 60 on 1080 by 1920.
        this.player.setStartX((this.screenWidth * 9) / 10);
        this.player.setStartY(this.screenHeight / 32);
        this.player.setAlternate(false);
        // Pivots are half the frame size, the frame centre, for example 54 and 64 for a 108 by 128
        // frame.
        this.playerPivotX = this.player.getFrameWidth() / 2;
        this.playerPivotY = this.player.getFrameHeight() / 2;
        // jumpOffset is derived from the player's frame height through MathUtil.fraction with 3
        // and 4, so it scales with the chosen character's frame.
        this.jumpOffset = MathUtil.fraction(this.player.getFrameHeight(), 3.0f, 4.0f);
        // Two platforms sit at six twenty-fifths of the height, each three tenths of the width
        // wide and flush with one screen edge; on a 1000-pixel width they cover 0 to 300 and 700
        // to 1000, leaving a 400-pixel gap.
        this.obstacles.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0, (this.screenHeight * 6) / 25, (this.screenWidth * 3) / 10, this.screenHeight / 16));
        this.obstacles.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (this.screenWidth * 7) / 10, (this.screenHeight * 6) / 25, (this.screenWidth * 3) / 10, this.screenHeight / 16));
        // The portasafe sprite, kept as ground, starts a thirtieth of the width left of that gap
        // (300 - 33 = 267 for width 1000) at four thirty-seconds of the height and is a sixth of
        // the height tall; its width comes from plusFraction.
        this.ground = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.portasafe), ((this.screenWidth * 3) / 10) - (this.screenWidth / 30), (this.screenHeight * 4) / 32, MathUtil.plusFraction(this.screenWidth, 2, 30, (this.screenWidth * 4) / 10), this.screenHeight / 6);
        // coins counts how many of the 100 saved "moedas" flags are true, so it ranges from 0 to
        // 100; a key never saved reads as false and adds nothing, and the first flag seeds the
        // count instead of incrementing it.
        if (preferences.getBoolean("moedas11", false)) {
            coins = 1;
        } else {
            coins = 0;
        }
        if (preferences.getBoolean("moedas21", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas31", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas41", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas51", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas52", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas53", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas61", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas62", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas63", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas71", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas81", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas82", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas83", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas91", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas92", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas93", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas101", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas111", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas112", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas113", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas121", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas131", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas141", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas151", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas161", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas162", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas163", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas171", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas181", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas182", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas183", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas191", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas192", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas193", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas201", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas202", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas203", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas211", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas221", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas222", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas223", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas231", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas232", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas241", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas242", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas243", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas251", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas252", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas261", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas271", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas281", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas282", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas291", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas301", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas302", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas303", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas311", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas312", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas321", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas322", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas323", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas331", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas341", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas342", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas343", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas351", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas352", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas353", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas361", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas362", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas371", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas372", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas381", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas382", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas383", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas391", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas401", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas402", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas411", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas412", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas421", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas422", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas431", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas432", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas441", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas442", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas443", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas451", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas461", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas471", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas472", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas473", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas481", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas482", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas491", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas492", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas493", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas501", false)) {
            coins++;
        }
        if (preferences.getBoolean("moedas502", false)) {
            coins++;
        }
        // One key icon per collected coin, ten per row, stacked upwards from the bottom of the screen.
        for (int index = 0; index < coins; index++) {
            // x is a tenth of the width per column minus a sixty-fourth: for width 1000, column 3
            // lands at 300 - 15 = 285. Icons are an eighth of the width (125) on 100-pixel
            // spacing, so neighbours overlap by 25.
            if (index < 10) {
                // Row 0 sits at height minus a thirteenth; rows 1 and 2 subtract a fifteenth once
                // and twice, giving 1773, 1645 and 1517 for height 1920.
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * index) - (this.screenWidth / 64), this.screenHeight - (this.screenHeight / 13), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 10 && index < 20) {
                int column = index - 10;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), (this.screenHeight - (this.screenHeight / 13)) - (this.screenHeight / 15), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 20 && index < 30) {
                int column = index - 20;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), ((this.screenHeight - (this.screenHeight / 13)) - (this.screenHeight / 15)) - (this.screenHeight / 15), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 30 && index < 40) {
                int column = index - 30;
                // From row 3 on, MathUtil.heartX receives the row number (3 to 9) with the same
                // base. Since coins never exceeds 100, the last branch, for indexes 90 to 99,
                // covers every possible index.
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 3, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 40 && index < 50) {
                int column = index - 40;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 4, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 50 && index < 60) {
                int column = index - 50;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 5, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 60 && index < 70) {
                int column = index - 60;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 6, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 70 && index < 80) {
                int column = index - 70;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 7, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 80 && index < 90) {
                int column = index - 80;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 8, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            } else if (index >= 90 && index < 100) {
                int column = index - 90;
                this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, 9, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
            }
        }
        // scoreOffset keeps the flag-based count apart from score, which starts at the extra-coin
        // number read next.
        this.scoreOffset = coins;
        // "numeroDeMoedasAMais" holds extra coins not tied to a flag, 0 when never saved.
        int extraCoins = preferences.getInt("numeroDeMoedasAMais", 0);
        this.score = extraCoins;
        // With no extra coins the wooden floor sits at the bottom, at height minus a
        // thirty-second, spanning the full width and a sixteenth of the height tall.
        if (extraCoins == 0) {
            this.obstacles.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 0, this.screenHeight - (this.screenHeight / 32), this.screenWidth, this.screenHeight / 16));
        } else {
            // rows is the number of full groups of ten, and the floor position passes rows + 1 to
            // MathUtil.minusFraction on the same base; 25 extra coins give rows 2 and pass 3.
            int rows = extraCoins / 10;
            int floorY = MathUtil.minusFraction(rows + 1, this.screenHeight, 15, this.screenHeight - (this.screenHeight / 32));
            this.obstacles.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 0, floorY, this.screenWidth, this.screenHeight / 16));
            // The outer loop runs rows + 1 times, and the inner loop places up to ten icons per
            // pass while decrementing extraCoins, stopping once it reaches 0.
            for (int row = 0; row < rows + 1; row++) {
                // score was set before this loop, so using up extraCoins here leaves score
                // unchanged. A negative saved value gives rows 0 and places no icons, because the
                // inner condition fails at once.
                for (int column = 0; column < 10 && extraCoins > 0; extraCoins--, column++) {
                    // level comes from the coins still left, not from the outer row. For 12 extra
                    // coins, pass one gives columns 0 to 2 level 1 (12, 11, 10 left) and columns 3
                    // to 9 level 0, then pass two places columns 0 and 1 at level 0.
                    int level = extraCoins / 10;
                    this.hazards.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth / 10) * column) - (this.screenWidth / 64), MathUtil.heartX(this.screenHeight, 15, level + 1, this.screenHeight - (this.screenHeight / 13)), this.screenWidth / 8, this.screenHeight / 12));
                }
            }
        }
        // Hearts run right to left from the right edge, one per life. For width 1000 the step is
        // 62, so life 1 sits at 938 and life 7 at 566, all at a thirty-second of the height.
        for (int life = 1; life <= this.maxLives; life++) {
            this.lifeIcons.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart), this.screenWidth - ((this.screenWidth / 16) * life), (this.screenHeight * 1) / 32, this.screenWidth / 16, this.screenHeight / 32));
        }
        int height = this.screenHeight;
        int width = this.screenWidth;
        // Text size is based on the smaller screen side, so a 1080 by 1920 portrait display uses
        // 1080.
        if (height < width) {
            this.paint.setTextSize(MathUtil.plusSteps(height, 256, 7, 10));
        } else {
            this.paint.setTextSize(MathUtil.plusSteps(width, 256, 7, 10));
        }
        // As an ARGB int, -16777216 is 0xFF000000, opaque black.
        this.paint.setColor(-16777216);
        // The menu button sits at the top-left, a thirty-second of the height down, with the same
        // tenth-by-fifteenth size as the player; it is kept as spinButton with its centre as
        // pivot.
        Sprite menuSprite = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu), 0, (this.screenHeight * 1) / 32, this.screenWidth / 10, this.screenHeight / 15);
        this.spinButton = menuSprite;
        this.spinPivotX = menuSprite.getWidth() / 2;
        this.spinPivotY = this.spinButton.getHeight() / 2;
        // The background starts one screen height above the top and is 2h + h/8 tall and w + w/8
        // wide, so it reaches well past every screen edge.
        this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.safe), 0, -this.screenHeight, this.screenWidth + (this.screenWidth / 8), (this.screenHeight * 2) + (this.screenHeight / 8));
        // The thread is created and started last, once every field it may read is filled. A new
        // thread is needed on each call because a Java Thread can be started only once, which is
        // why surfaceDestroyed joins the old one.
        this.frameTimer = new OverlayRenderThread(getHolder(), this, 60L);
        this.frameTimer.setRunning(true);
        this.frameTimer.start();
    }
}
