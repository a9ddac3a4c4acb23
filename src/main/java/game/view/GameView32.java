/*
 * Sets up and tears down one game screen on an Android SurfaceView built on GameView12. When the
 * surface appears it loads sounds, resets the object lists and flags, and builds the player from
 * the character and outfit stored in shared preferences. It then lays out the ground, hearts, menu
 * and tool buttons against the display size, and only after that starts a render thread created
 * with the value 60. A surface change reloads saved state and destruction saves it, each wrapped
 * in the resizing flag. Sound players created in surfaceCreated are released in surfaceDestroyed
 * after the thread is stopped and joined, so the two callbacks work as a pair.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceManager;

import game.util.MathUtil;
import game.util.SoundUtil;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;

public class GameView32 extends GameView12 {
    /**
     * Public and read only once: surfaceCreated copies it into currentLevel, so a change made
     * later takes effect only the next time the surface is created.
     */
    public int fallSpeed = 45;

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // currentLevel is reset from fallSpeed on every surface creation, so with the default it
        // starts at 45.
        this.currentLevel = this.fallSpeed;

        // This is a default only. Each character branch below sets its own life count and copies
        // it to maxLives.
        this.lives = 7;
        // Each player here is a new MediaPlayer on the application context, and the matching
        // release happens in surfaceDestroyed, so a sound added here must also be added to that
        // release call.
        musicSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.saddescent);
        ambientSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
        rollSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
        deathSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
        resetSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
        keySound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);
        bookSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhelivro);
        itemSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhetronco);
        hitSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.usamartelo);
        equipSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.trocaop1);
        collectSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.movearvore);


        new BitmapFactory.Options().inJustDecodeBounds = true;

        // The lists are replaced rather than cleared, so objects from an earlier surface are
        // dropped each time; the ground, heart and key code below refills some of them.
        platforms = new ArrayList();
        keys = new ArrayList();
        enemies = new ArrayList();
        collectibles = new ArrayList();
        anchors = new ArrayList();
        creaturesCo = new ArrayList();
        liquids = new ArrayList();
        creaturesCd = new ArrayList();
        // Counters and flags return to a fresh run before the render thread is started at the end
        // of this method.
        frameCounter = 0;
        this.gameRunning = true;
        jumping = false;
        paused = false;

        // unitSize and scale are computed from screenHeight as it stands before the display
        // metrics are read below, so they follow the earlier value, not the refreshed one. With
        // 1920 it gives a unitSize of 1920 / 64 = 30.
        this.unitSize = this.screenHeight / 64;
        this.scale = MathUtil.scaleFactor(this.screenHeight, 256, this.screenHeight, 2, this.screenHeight, 512);
        // A zero result from scaleFactor is replaced by 1, so scale is never left at 0.
        if (this.scale == 0.0f) {
            this.scale = 1.0f;
        }
        // From here on screenWidth and screenHeight hold the display size reported by the system
        // resources, and all layout below uses these refreshed values.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The stored character index picks both the voice clips and the branch below; 0 is used
        // when nothing has been stored.
        int character = sharedPreferences.getInt("personagem", 0);
        // Characters 2 and 5 share the alternate alarm and jump clips; every other index,
        // including ones outside 0 to 6, gets the default pair.
        if (character == 2 || character == 5) {
            this.alarmSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagemmenina);
            this.jumpSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            this.alarmSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagem);
            this.jumpSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortal);
        }
        // Each branch sets lives, builds the player from a normal and a hurt bitmap, then sets
        // limit, acceleration and mode, with mode equal to the character index.
        if (character == 0) {
            this.lives = 7;
            this.maxLives = this.lives;
            // Only character 0 reads the stored outfit, default 0, to choose among five body
            // bitmaps, and all five share one hurt bitmap.
            int outfit = sharedPreferences.getInt("roupa", 0);
            if (outfit == 0) {
                this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 1) {
                this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 2) {
                this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 3) {
                this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 4) {
                this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            }
            this.player.limit = 50;
            this.player.acceleration = 1.01f;
            this.player.mode = 0;
        } else if (character == 1) {
            this.lives = 4;
            this.maxLives = this.lives;
            this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo), BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.limit = 26;
            this.player.acceleration = 1.01f;
            this.player.mode = 1;
        } else if (character == 2) {
            this.lives = 6;
            this.maxLives = this.lives;
            this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima), BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.limit = 50;
            this.player.acceleration = 1.0f;
            this.player.mode = 2;
        } else if (character == 3) {
            this.lives = 5;
            this.maxLives = this.lives;
            this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio), BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.limit = 50;
            this.player.acceleration = 1.01f;
            this.player.mode = 3;
        } else if (character == 4) {
            //Filho
            this.lives = 11;
            this.maxLives = this.lives;
            this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho), BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.limit = 38;
            this.player.acceleration = 1.02f;
            this.player.mode = 4;
        } else if (character == 5) {
            //Irma
            this.lives = 6;
            this.maxLives = this.lives;
            this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma), BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.limit = 60;
            this.player.acceleration = 1.01f;
            this.player.mode = 5;
        } else if (character == 6) {
            //Cunhado
            this.lives = 3;
            this.maxLives = this.lives;
            this.player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado), BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado), this.lives, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.limit = 24;
            this.player.acceleration = 1.01f;
            this.player.mode = 6;
        }
        // These assignments replace whatever position the constructor set. On a 1080 by 1920
        // display the player starts at x 108 and y 1536, and startX and startY keep that spot.
        this.player.posX = this.screenWidth * 1 / 10;
        this.player.startX = this.player.posX;
        this.player.posY = this.screenHeight * 8 / 10;
        this.player.startY = this.player.posY;
        this.player.active = true;
        this.player.lapCount = 0;
        // The halves come from the player's frame size with integer division, so an odd size such
        // as 121 gives 60.
        this.halfPlayerWidth = this.player.frameWidth / 2;
        this.halfPlayerHeight = this.player.frameHeight / 2;
        this.dangerRange = MathUtil.fraction(this.player.frameHeight, 3.0f, 4.0f);
        ArrayList<Bitmap> arrayList = new ArrayList<>();
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        arrayList.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
        // The ground sits a thirty-second of the height above the bottom and is an eighth wider
        // than the screen. At 1080 by 1920 its numbers work out to x 0, y 1920 - 60 = 1860, then
        // 1215 and 120.
        Bitmap groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
        int height = this.screenHeight;
        platforms.add(new Sprite(groundBitmap, 0, (height - (height / 32)), this.screenWidth + (this.screenWidth / 8), height / 16));
        Bitmap groundFillBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechaolua);
        // The fill strip is placed a seventeenth of the height further down, 1860 + 1920 / 17 =
        // 1860 + 112 = 1972 at 1920, which is below the bottom of the display.
        int fillHeight = this.screenHeight;
        platforms.add(new Sprite(groundFillBitmap, 0, (fillHeight - (fillHeight / 32)) + (fillHeight / 17), this.screenWidth + (this.screenWidth / 8), fillHeight / 16));
        // One heart sprite is added per life, counted from 1 to lives, so anchors holds as many
        // hearts as the chosen character has lives, for example 11 for character 4. Each heart
        // decodes its own bitmap.
        for (int heart = 1; heart <= this.lives; heart++) {
            anchors.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart), MathUtil.heartX(this.screenWidth, 16, heart, this.screenWidth), this.screenHeight * 1 / 32, this.screenWidth / 16, this.screenHeight / 32));
        }

        this.wheelTop = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menub), 0, this.screenHeight * 1 / 32, this.screenWidth / 10, this.screenHeight / 15);
        // The half sizes come from the menu sprite's own width and height fields, not from the
        // screen.
        this.halfMenuWidth = this.wheelTop.width / 2;
        this.halfMenuHeight = this.wheelTop.height / 2;
        // The music toggle takes the off bitmap first and the on bitmap second. Its x of a tenth
        // of the width equals the size value given to the menu sprite at x 0.
        this.musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb), BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb), this.screenWidth / 10, this.screenHeight * 1 / 32, this.screenWidth / 10, this.screenHeight / 15);
        this.paint.setTextSize(MathUtil.plusSteps(this.screenWidth, 256, 7, 10));
        // -1 is the ARGB int for opaque white.
        this.paint.setColor(-1);

            this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.terra), this.screenWidth / 16, this.screenHeight / 8, this.screenWidth / 6, this.screenHeight / 10);
            // The key's x is half the width less a twentieth, which is half of the tenth-of-width
            // value passed after it. At 1080 that is 540 - 54 = 486, so a 108-wide key spans 486
            // to 594, centred on the screen.
            keys.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), ((this.screenWidth * 5) / 10) - (this.screenWidth / 20), (this.screenHeight * 7) / 32, this.screenWidth / 10, this.screenHeight / 15));

        // The four tool buttons each take a plain and a selected bitmap and share one y from
        // plusFraction. The log button's x is the width less a ninth, 1080 - 120 = 960 at 1080,
        // and the other three get their x from minusFraction with 2, 3 and 4 over 9.
        this.logButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.troncosel), this.screenWidth - (this.screenWidth / 9), MathUtil.plusFraction(this.screenHeight, 2, 32, (this.screenHeight * 1) / 32), this.screenWidth / 10, this.screenHeight / 15);
        this.axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.machado), BitmapFactory.decodeResource(getResources(), R.drawable.machadosel), MathUtil.minusFraction(this.screenWidth, 2, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight, 2, 32, (this.screenHeight * 1) / 32), this.screenWidth / 10, this.screenHeight / 15);
        this.stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.pedra), BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel), MathUtil.minusFraction(this.screenWidth, 3, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight, 2, 32, (this.screenHeight * 1) / 32), this.screenWidth / 10, this.screenHeight / 15);
        this.pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta), BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel), MathUtil.minusFraction(this.screenWidth, 4, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight, 2, 32, (this.screenHeight * 1) / 32), this.screenWidth / 10, this.screenHeight / 15);
        SurfaceHolder surfaceHolder2 = getHolder();
        // The render thread is created and started last, so every list, sprite and sound it may
        // touch already exists when it begins.
        this.gameClock = new GameRenderThread(surfaceHolder2, this, 60L);
        this.gameClock.running = true;
        this.gameClock.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // surfaceChanged ignores the new format and size and only reloads saved state, with
        // resizing raised for the duration of loadGame.
        this.resizing = true;
        loadGame();
        this.resizing = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry = true;
        // Makes a single attempt, even when joining the loop thread is interrupted
        while (retry) {
            try {
                // Music is stopped before saving, and only when it is playing.
                if (musicSound.isPlaying()) {
                    musicSound.stop();
                }
                this.resizing = true;
                saveGame();
                this.resizing = false;
                // The loop is told to stop and then joined, so the thread has finished before the
                // players are released below.
                this.gameClock.running = false;
                this.gameClock.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Release sits after the try, so it also runs when the join is interrupted. Its list
            // must cover every player created in surfaceCreated, including the two chosen per
            // character.
            SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
                    bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
                    this.alarmSound, this.jumpSound);
            retry = false;
        }
    }

    public GameView32(Context context, Activity activity) {
        super(context);
        // The activity is kept for its application context, which every MediaPlayer.create call in
        // surfaceCreated uses.
        this.activity = activity;
        // Registering this view as the holder callback is what makes surfaceCreated,
        // surfaceChanged and surfaceDestroyed run.
        getHolder().addCallback(this);
        this.gestureDetector = new GestureDetector(context, new GestureListener());
        // Focusable, so the view can take focus and receive key events.
        setFocusable(true);
    }

}
