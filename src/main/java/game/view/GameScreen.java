/*
 * Builds the game's round state when its drawing surface appears and tears it down when the
 * surface goes away. The constructor registers the view as its own SurfaceHolder callback.
 * surfaceCreated then loads sounds and reads the chosen character and outfit from default shared
 * preferences to build the player with its lives and movement tuning. It also creates the starting
 * platform, heart icons, spinner, an enemy, a hazard item and the button paints, and only then
 * starts a CanvasRenderThread that is handed this view. surfaceDestroyed stops that thread, waits
 * for it to finish and releases the sound players created in surfaceCreated.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

public class GameScreen extends GameView20 {
    public int counter = 0;

    /**
     * Registering this view as its own holder callback is what makes surfaceCreated and
     * surfaceDestroyed run; the activity is kept because surfaceCreated takes the application
     * context from it for every MediaPlayer.
     */
    public GameScreen(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        MediaPlayer
            .create(this.activity.getApplicationContext(), R.raw.dano);
        MediaPlayer.create(this.activity
            .getApplicationContext(),
            R.raw.pulo);
        // These three players are kept in fields, together with hitSound and tapSound set below,
        // so that surfaceDestroyed can release all five at once.
        this.endSound = MediaPlayer
            .create(this.activity.getApplicationContext(),
                R.raw.explosao);
        this.deathSound = MediaPlayer
            .create(this.activity.getApplicationContext(),
                R.raw.derrota);
        this.pickupSound = MediaPlayer
            .create(this.activity.getApplicationContext(),
                R.raw.coletar);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The lists and flags are replaced on every surface creation, so a recreated surface
        // starts from empty collections with menuPending true, ascending false and ascendFrames
        // zero, rather than keeping sprites from before.
        platforms = new ArrayList<>();
        lifeIcons = new ArrayList<>();
        items = new ArrayList<>();
        hazards = new ArrayList<>();
        ascendFrames = 0;
        menuPending = true;
        ascending = false;
        // All later positions and sizes are fractions of these full display pixel sizes, taken
        // from the system metrics and not from the surface's own width and height.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        SharedPreferences local_shared_prefs = PreferenceManager
            .getDefaultSharedPreferences(getContext());
        local_shared_prefs.edit();
        // With no stored value the default 0 applies, so the first character branch below is used.
        int personagem = local_shared_prefs.getInt("personagem", 0);
        // Only characters 2 and 5 get the alternative hit and tap sounds; every other value,
        // including numbers outside 0 to 6, gets the default pair.
        if (personagem != 2 && personagem != 5) {
            hitSound = MediaPlayer.create(activity
                .getApplicationContext(), R.raw.danopersonagem);
            tapSound = MediaPlayer.create(this.activity
                .getApplicationContext(),
                R.raw.mortal);
        } else {
            hitSound = MediaPlayer.create(activity
                .getApplicationContext(), R.raw.danopersonagemmenina);
            tapSound = MediaPlayer.create(this.activity
                .getApplicationContext(),
                R.raw.mortalmenina);
        }
        if (personagem == 0) {
            // Each character stores its life count plus one in both maxLives and lastLives;
            // maxLives also sets how many heart icons are drawn, so this character shows 7 hearts.
            maxLives = 6 + 1;
            lastLives = 6 + 1;
            // The outfit value only picks the normal image for values 0 to 4, while all outfits
            // share the same hurt image.
            int roupa = local_shared_prefs.getInt("roupa", 0);
            if (roupa == 0) {
                // Every Player in this method gets the same placement arguments; on a 1080 by 1920
                // screen they are 540, 120, 108 and 128.
                this.player = new Player(
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi),
                    BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.heroi_machucado),
                    maxLives, this.screenWidth / 2,
                    this.screenHeight / 16,
                    this.screenWidth / 10,
                    this.screenHeight / 15);
            } else if (roupa == 1) {
                this.player = new Player(
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroiazul),
                    BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.heroi_machucado),
                    maxLives, this.screenWidth / 2,
                    this.screenHeight / 16,
                    this.screenWidth / 10,
                    this.screenHeight / 15);
            } else if (roupa == 2) {
                this.player = new Player(
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroiverde),
                    BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.heroi_machucado),
                    maxLives, this.screenWidth / 2,
                    this.screenHeight / 16,
                    this.screenWidth / 10,
                    this.screenHeight / 15);
            } else if (roupa == 3) {
                this.player = new Player(
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroirosa),
                    BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.heroi_machucado),
                    maxLives, this.screenWidth / 2,
                    this.screenHeight / 16,
                    this.screenWidth / 10,
                    this.screenHeight / 15);
            } else if (roupa == 4) {
                this.player = new Player(
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroiamarelo),
                    BitmapFactory.decodeResource(
                        getResources(),
                        R.drawable.heroi_machucado),
                    maxLives, this.screenWidth / 2,
                    this.screenHeight / 16,
                    this.screenWidth / 10,
                    this.screenHeight / 15);
            }
            // Characters differ only in lives, images, limit and acceleration; the size and
            // start arguments are the same for all.
            this.player.limit = 16;
            this.player.acceleration = 1.01f;
            // In every branch mode is set to the same number as personagem, so the Player carries
            // which character was picked.
            this.player.mode = 0;
        } else if (personagem == 1) {
            maxLives = 3 + 1;
            lastLives = 3 + 1;
            this.player = new Player(BitmapFactory.decodeResource(
                getResources(), R.drawable.vovo),
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.vovomachucado),
                maxLives, this.screenWidth / 2,
                this.screenHeight / 16, this.screenWidth / 10,
                this.screenHeight / 15);
            this.player.limit = 8;
            this.player.acceleration = 1.01f;
            this.player.mode = 1;
        } else if (personagem == 2) {
            maxLives = 5 + 1;
            lastLives = 5 + 1;
            this.player = new Player(
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.prima),
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.primamachucado),
                maxLives, this.screenWidth / 2,
                this.screenHeight / 16, this.screenWidth / 10,
                this.screenHeight / 15);
            this.player.limit = 16;
            this.player.acceleration = 1f;
            this.player.mode = 2;
        } else if (personagem == 3) {
            maxLives = 4 + 1;
            lastLives = 4 + 1;
            this.player = new Player(BitmapFactory.decodeResource(
                getResources(), R.drawable.titio),
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.titiomachucado),
                maxLives, this.screenWidth / 2,
                this.screenHeight / 16, this.screenWidth / 10,
                this.screenHeight / 15);
            this.player.limit = 16;
            this.player.acceleration = 1.01f;
            this.player.mode = 3;
        } else if (personagem == 4) {
            maxLives = 10 + 1;
            lastLives = 10 + 1;
            this.player = new Player(BitmapFactory.decodeResource(
                getResources(), R.drawable.filho),
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.filhomachucado),
                maxLives, this.screenWidth / 2,
                this.screenHeight / 16, this.screenWidth / 10,
                this.screenHeight / 15);
            this.player.limit = 12;
            this.player.acceleration = 1.02f;
            this.player.mode = 4;
        } else if (personagem == 5) {
            maxLives = 5 + 1;
            lastLives = 5 + 1;
            this.player = new Player(
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.irma),
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.irmamachucada),
                maxLives, this.screenWidth / 2,
                this.screenHeight / 16, this.screenWidth / 10,
                this.screenHeight / 15);
            this.player.limit = 24;
            this.player.acceleration = 1.01f;
            this.player.mode = 5;
        } else if (personagem == 6) {
            maxLives = 2 + 1;
            lastLives = 2 + 1;
            this.player = new Player(BitmapFactory.decodeResource(
                getResources(), R.drawable.cunhado),
                BitmapFactory.decodeResource(getResources(),
                    R.drawable.cunhadomachucado),
                maxLives, this.screenWidth / 2,
                this.screenHeight / 16, this.screenWidth / 10,
                this.screenHeight / 15);
            this.player.limit = 24;
            this.player.acceleration = 1.01f;
            this.player.mode = 6;
        }
        // These resets apply whatever character was built; posY and startY both become
        // screenHeight / 8, which is 240 on a 1920 pixel tall screen.
        this.player.frameIndex = 0;
        this.player.distance = 0;
        this.player.posY = this.player.startY = this.screenHeight / 8;
        this.player.locked = false;
        // The center offsets are half the player's frame size in integer pixels, so a frame width
        // of 108 gives 54.
        playerCenterX = this.player.frameWidth / 2;
        playerCenterY = this.player.frameHeight / 2;
        jumpHeight = MathUtil.fraction(this.player.frameHeight, 3f, 4f);
        // unitSize is a sixty-fourth of the screen height in integer pixels, for example 30 on a
        // 1920 pixel tall screen.
        unitSize = this.screenHeight / 64;
        // Animation frames of the explosion
        ArrayList<Bitmap> frames = new ArrayList<>();
        // The nine explosion images are added in index order 0 to 8, and this list is handed to
        // the enemy below in that order.
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao0)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao1)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao2)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao3)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao4)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao5)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao6)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao7)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
            getResources(), R.drawable.explosao8)));
        // add the initial platform
        Sprite initPlat = new Sprite(
            BitmapFactory.decodeResource(getResources(),
                R.drawable.chao),
            0, this.screenHeight * 2 / 4,
            this.screenWidth, this.screenHeight / 20);
        // The starting platform spans the full width with its top at half the screen height; on
        // 1920 pixels that is y 960 with a height of 96.
        platforms.add(initPlat);
        // Hearts are laid out leftwards from the right edge, and the division happens before the
        // multiply. On a 1080 pixel wide screen each step is 1080 / 16 = 67, so heart 1 sits at x
        // 1013, heart 2 at 946 and so on.
        for (int l = 1; l <= maxLives; l++) {
            lifeIcons
                .add(new Sprite(
                    BitmapFactory.decodeResource(getResources(),
                        R.drawable.heart),
                    this.screenWidth - this.screenWidth
                    / 16 * l,
                    this.screenHeight * 1 / 32,
                    this.screenWidth / 16,
                    this.screenHeight / 32));
        }
        // The spinner sits at the left edge on the same row as the hearts and has the same size as
        // the player.
        spinner = new Sprite(BitmapFactory.decodeResource(
            getResources(), R.drawable.menu),
            0, this.screenHeight * 1 / 32,
            this.screenWidth / 10, this.screenHeight / 15);
        // As with the player, these offsets are half the spinner's width and height.
        spinnerCenterX = spinner.width / 2;
        spinnerCenterY = spinner.height / 2;
        // The enemy's x is the screen width minus its own width, so its right side touches the
        // screen edge; on 1080 pixels that is x 945 with width 135.
        Enemy coldYeti = new Enemy(
            frames,
            BitmapFactory.decodeResource(getResources(),
                R.drawable.iniazul),
            2, this.screenWidth - this.screenWidth / 8,
            this.screenHeight * 13 / 32,
            this.screenWidth / 8, this.screenHeight / 12);
        items.add(coldYeti);
        // This item and the enemy share y = screenHeight * 13 / 32, which is 780 on 1920 pixels.
        // Their bottoms, at 900 and 940, stay above the platform top at 960.
        Item llibreta = new Item(BitmapFactory.decodeResource(
            getResources(), R.drawable.livrobzul),
            0, this.screenHeight * 13 / 32,
            this.screenWidth
            / 12,
            this.screenHeight / 16);
        llibreta.tag = "libroazul";
        // The tagged item goes into the hazards list, while the enemy above was put into items.
        hazards.add(llibreta);
        // Paints for the skip button
        this.skipPaint.setColor(Color.CYAN);
        this.skipPaint.setStyle(Paint.Style.STROKE);
        this.skipPaint.setStrokeWidth(4);
        this.skipTextPaint.setColor(Color.CYAN);
        // The skip text and the walkthrough text further down get their sizes from identical
        // MathUtil.plusSteps arguments, so both labels come out the same size.
        this.skipTextPaint
            .setTextSize(MathUtil.plusSteps(
                this.screenWidth, 16 * 16, 7, 16));
        // A missing levelCompleto entry reads as -1, and only then is the walkthrough enabled and
        // its button drawn white. Any stored value, even 0, leaves it disabled and cyan like the
        // skip button.
        int levelComplete = local_shared_prefs.getInt(
            "levelCompleto", -1);
        if (levelComplete == -1) {
            walkthroughEnabled = true;
            this.walkPaint.setColor(Color.WHITE);
            this.walkPaint.setStyle(Paint.Style.STROKE);
            this.walkPaint.setStrokeWidth(4);
            this.walkTextPaint.setColor(Color.WHITE);
        } else {
            walkthroughEnabled = false;
            this.walkPaint.setColor(Color.CYAN);
            this.walkPaint.setStyle(Paint.Style.STROKE);
            this.walkPaint.setStrokeWidth(4);
            this.walkTextPaint.setColor(Color.CYAN);
        }
        // The text size is set after the branch because it is the same in both cases.
        this.walkTextPaint
            .setTextSize(MathUtil.plusSteps(
                this.screenWidth, 16 * 16, 7, 16));
        // Load the key sprite
        Bitmap key = BitmapFactory.decodeResource(getResources(),
            R.drawable.chave);
        // Each key frame is scaled to a tenth of the screen width by a fifteenth of its height and
        // then cut at the origin to exactly that size.
        int keyStartX = this.screenWidth * 8 / 10;
        int keyStartY = this.screenHeight / 13;
        int keyW = this.screenWidth / 10;
        int keyH = this.screenHeight / 15;
        int maxY = Resources.getSystem().getDisplayMetrics().heightPixels;
        int maxX = Resources.getSystem().getDisplayMetrics().widthPixels;
        ArrayList<Bitmap> keyFrames = new ArrayList<>();
        // The first frame is the key scaled to keyW by keyH and then cropped to that same region
        // at the origin.
        keyFrames.add(Bitmap.createBitmap(Bitmap.createScaledBitmap(
            key,
            keyW,
            keyH, true), 0, 0, keyW, keyH));
        // mirrored frame
        keyFrames.add(Bitmap.createBitmap(Bitmap.createScaledBitmap(
            key,
            -keyW,
            keyH, true), 0, 0, keyW, keyH));
        // The render thread gets this view and is started last, after every field it could read
        // has been assigned. running is set to true before start so the thread sees the flag
        // already on.
        clock = new CanvasRenderThread(getHolder(), this, 60L);
        clock.running = true;
        clock.start();
    }

    /**
     * Nothing is resized here, because every size above came from the system display metrics and
     * not from the width and height passed in.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format,
            int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs exactly once, because retry is cleared after the try whether or not
        // the join was interrupted.
        boolean retry = true;
        while (retry) {
            try {
                // Clearing running first lets the thread leave its loop, and join then blocks
                // until it has. This way nothing is still drawing when the method returns and the
                // surface goes away.
                clock.running = false;
                clock.join();
                // surfaceCreated creates the players again.
                SoundUtil.release(endSound, deathSound, pickupSound, hitSound, tapSound);
            } catch (InterruptedException e) {
                // After an interrupted join only the stack trace is printed, and the release call
                // above is skipped for that pass.
                e.printStackTrace();
            }
            retry = false;
        }
    }
}
