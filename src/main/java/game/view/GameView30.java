/*
 * Builds and runs one level of a side-scrolling platform game on an Android SurfaceView, as a
 * subclass of GameView3 whose inherited fields it fills in. surfaceCreated does all of the setup
 * in one pass. It creates the sound players and reads the saved character choice to build the
 * player and its lives. It then lays out platforms, trees, rocks, items, enemies, an Npc and the
 * HUD buttons in the inherited lists and fields, and only at the end starts a SceneRenderThread on
 * this view's holder. surfaceChanged loads saved progress into that fresh state. surfaceDestroyed
 * saves progress, stops and joins the thread, and releases the sound players.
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
import com.valritro.fallinginlifegame2.R;
import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

import java.util.ArrayList;

/**
 * The three SurfaceHolder callbacks make up the whole lifecycle: the constructor registers them,
 * surfaceCreated rebuilds the level from nothing each time, and surfaceDestroyed tears it down.
 */
public class GameView30 extends GameView3 {
    /**
     * Default starting value for level2, copied in at the top of every surfaceCreated. Because it
     * is public and read only there, setting it after construction takes effect on the next
     * surface, not on one already running.
     */
    public int initialSpeed = 20;

    /**
     * Runs when Android takes the drawing surface away. Progress is written before the render loop
     * is asked to stop, and teardown uses objects that surfaceCreated assigned, so it assumes a
     * surfaceCreated has run before it.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The body runs exactly once: retries is set to 0 after the try block whether join
        // finished or was interrupted, so an interrupted wait is not repeated.
        int retries = 1;
        while (retries != 0) {
            try {
                // When the track is playing, it is stopped. Every player, this one included, is
                // released once the render thread has returned. A released MediaPlayer cannot be
                // started again; surfaceCreated assigns new ones on the next surface.
                if (this.bgMusic.isPlaying()) {
                    this.bgMusic.stop();
                }

                // isResetting is raised only for the length of saveGame and lowered straight
                // afterwards; surfaceChanged wraps loadGame the same way, and these are the only
                // places this class changes the flag.
                this.isResetting = true;
                // saveGame is inherited from GameView3; it runs while the render thread is still
                // marked running, since running is cleared only on the next lines.
                this.saveGame();
                this.isResetting = false;
                // Clearing running tells the SceneRenderThread loop to finish. join then blocks
                // this callback until the thread has returned.
                this.backgroundScene.running = false;
                // join can throw InterruptedException. Because the release call sits in the same
                // try, an interrupted join jumps to the catch and skips releasing the players.
                this.backgroundScene.join();
                // Releases the same eighteen players that surfaceCreated assigns: sixteen created
                // for every character, plus characterSound and coinSound from the character
                // branch. A player added in surfaceCreated has to be listed here too, or it is
                // never released.
                SoundUtil.release(this.bgMusic, this.hitSound, this.hitSound2, this.switchSound,
                        this.clickSound, this.coinSound2, this.gameOverSound, this.hitSound3,
                        this.blockSound, this.bounceSound, this.coinSound3, this.explodeSound,
                        this.enemySoundLeft, this.enemySoundRight, this.shotSoundLeft,
                        this.menuSound, this.characterSound, this.coinSound);
            } catch (InterruptedException e) {
                // Printing the trace is the only handling. The method then returns normally, and
                // the render thread may not have finished.
                e.printStackTrace();
            }
            retries = 0;
        }
    }

    /**
     * Builds nothing of the level: lists, player and sounds all wait for surfaceCreated, so
     * between construction and the first surface those inherited fields keep whatever GameView3
     * gives them.
     */
    public GameView30(Context context, Activity activity) {
        super(context);
        // The activity is kept only for its application context, which surfaceCreated passes to
        // every MediaPlayer.create call.
        this.activity = activity;
        // Registering this view as its own holder's callback is what makes Android call
        // surfaceCreated, surfaceChanged and surfaceDestroyed; without it no setup, loading,
        // saving or teardown would run.
        this.getHolder().addCallback(this);
        // The detector and its GestureHandler are created once per view, not per surface, so they
        // survive when the surface is destroyed and created again.
        this.gestureDetector = new GestureDetector(context, new GestureHandler());
        // A view has to be focusable before Android will give it focus and deliver key events to
        // it.
        this.setFocusable(true);
    }

    /**
     * The format, width and height arguments are not read; sizes come from the display metrics
     * taken in surfaceCreated. Android calls this after surfaceCreated and again on later size or
     * format changes, and each call reloads saved progress.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.isResetting = true;
        // loadGame is inherited. By the time it runs, surfaceCreated has already filled every list
        // and built the player, so it works on a complete level.
        this.loadGame();
        this.isResetting = false;
    }

    /**
     * Order inside matters. First come the sounds, the fresh lists and counters, and the screen
     * metrics. Next comes the player, then the level objects whose positions all derive from
     * screenWidth and screenHeight, then the HUD. The render thread comes last. Sizes and
     * positions below are worked at a 1080 by 1920 display.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // level2 goes back to initialSpeed, 20 by default, every time a surface is created; any
        // value from earlier play is restored, if at all, by loadGame afterwards.
        this.level2 = this.initialSpeed;
        // frozen is set before the render thread starts; nothing in this class clears it.
        this.frozen = true;
        // Each player is created from the application context rather than the activity. These
        // sixteen do not depend on the saved character; the remaining two are picked after the
        // preferences are read.
        this.bgMusic = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.alphadance);
        this.hitSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
        this.hitSound2 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
        this.switchSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
        this.clickSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
        this.coinSound2 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);
        this.gameOverSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhelivro);
        this.hitSound3 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhetronco);
        this.blockSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.usamartelo);
        this.bounceSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.trocaop1);
        this.coinSound3 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.colocatronco);
        this.explodeSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.movearvore);
        this.enemySoundLeft = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.hurry_up_menino);
        this.enemySoundRight = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.hurry_up_menina);
        this.shotSoundLeft = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mission_completed_menino);
        this.menuSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mission_completed_menina);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // The nine lists are replaced with new empty ones on every call, so a surface recreated
        // after surfaceDestroyed starts from an empty level instead of appending a second copy of
        // every object to the old lists.
        this.blocks = new ArrayList<>();
        this.chList = new ArrayList<>();
        this.enemies = new ArrayList<>();
        this.coins = new ArrayList<>();
        this.sprites = new ArrayList<>();
        this.bullets = new ArrayList<>();
        this.decorations = new ArrayList<>();
        this.hazards = new ArrayList<>();
        this.cdList = new ArrayList<>();
        // Jump and transition state is reset for the same reason: every new surface begins with
        // jumpCounter at 0, no jump in progress or blocked, and transitions allowed.
        this.jumpCounter = 0;
        this.canTransition = true;
        this.jumping = false;
        this.jumpBlocked = false;
        // Resources.getSystem gives the whole display's metrics, not this view's size. Every
        // coordinate below is built from these two numbers, so a view smaller than the display
        // still gets a layout sized for the full display.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // One sixty-fourth of the height with integer division, e.g. 1920 / 64 = 30 pixels; a
        // height under 64 would give 0.
        this.scrollStep = this.screenHeight / 64;
        this.speedScale = MathUtil.scaleFactor(this.screenHeight, 256, this.screenHeight, 2, this.screenHeight, 512);
        // Only an exact 0 result is replaced by 1.0; any other value from MathUtil.scaleFactor,
        // however small, is kept.
        if (this.speedScale == 0.0F) {
            this.speedScale = 1.0F;
        }

        // Only two ints are read from these preferences in this method: "personagem" for the
        // character and, for character 0, "roupa" for the outfit.
        SharedPreferences preferences = PreferenceHelper.getPreferences(this.getContext());
        preferences.edit();
        // With nothing saved the default 0 applies, which picks the first character branch and its
        // outfit lookup.
        int character = preferences.getInt("personagem", 0);
        // Characters 2 and 5 get the menina variants of characterSound and coinSound. Every other
        // value, including one outside 0 to 6, gets danopersonagem and mortal.
        if (character != 2 && character != 5) {
            this.characterSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagem);
            this.coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortal);
        } else {
            this.characterSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagemmenina);
            this.coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortalmenina);
        }

        // character must be 0 to 6. No other value assigns player, and player is dereferenced
        // straight after this chain. For character 0, the "roupa" value must likewise be 0 to 4
        // for the same reason. Each branch sets maxLevel and savedLife to the same number. That
        // number is also passed to Player and fixes how many hearts are added further
        // down.
        if (character == 0) {
            // Character 0 has 7 lives; lives for characters 0 to 6 run 7, 4, 6, 5, 11, 6 and 3.
            this.maxLevel = 7;
            this.savedLife = 7;
            // The outfit changes only the normal body bitmap. All five outfits share
            // heroi_machucado as the second bitmap and use the same lives, position, size and
            // tuning.
            int outfit = preferences.getInt("roupa", 0);
            if (outfit == 0) {
                // Every Player constructor here takes the body and hurt bitmaps, the life count, x
                // w/2, y h/16 and a size of w/10 by h/15, which is x 540, y 120 and 108 by 128 at
                // 1080 by 1920. Only the bitmaps and the life count vary between characters.
                this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi), BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 1) {
                this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 2) {
                this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 3) {
                this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 4) {
                this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            }

            // These three calls differ per character. limit is 16 for characters 0, 2 and 3, 8 for
            // 1, 12 for 4, and 24 for 5 and 6. acceleration is 1.01 except 1.0 for 2 and 1.02 for
            // 4. setMode always receives the character number itself.
            this.player.setLimit(16);
            this.player.setAcceleration(1.01F);
            this.player.setMode(0);
        } else if (character == 1) {
            // Character 1: 4 lives and the lowest limit of the seven, 8.
            this.maxLevel = 4;
            this.savedLife = 4;
            // From character 1 on, each character has its own second bitmap instead of the shared
            // hero one.
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.vovo), BitmapFactory.decodeResource(this.getResources(), R.drawable.vovomachucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(8);
            this.player.setAcceleration(1.01F);
            this.player.setMode(1);
        } else if (character == 2) {
            // Character 2: 6 lives, and it is one of the two characters that switched to the
            // menina sound pair above.
            this.maxLevel = 6;
            this.savedLife = 6;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.prima), BitmapFactory.decodeResource(this.getResources(), R.drawable.primamachucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(16);
            // The only character whose acceleration is exactly 1.0.
            this.player.setAcceleration(1.0F);
            this.player.setMode(2);
        } else if (character == 3) {
            this.maxLevel = 5;
            this.savedLife = 5;
            // titio is also the Npc's default body bitmap further down; the Npc switches to heroi
            // when this character is chosen, so the two never look alike.
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.titio), BitmapFactory.decodeResource(this.getResources(), R.drawable.titiomachucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(16);
            this.player.setAcceleration(1.01F);
            this.player.setMode(3);
        } else if (character == 4) {
            // Character 4 has the most lives, 11, so its heart row further down is the longest.
            this.maxLevel = 11;
            this.savedLife = 11;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.filho), BitmapFactory.decodeResource(this.getResources(), R.drawable.filhomachucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(12);
            // The only character with acceleration 1.02.
            this.player.setAcceleration(1.02F);
            this.player.setMode(4);
        } else if (character == 5) {
            // Character 5: 6 lives, and the second character with the menina sound pair.
            this.maxLevel = 6;
            this.savedLife = 6;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.irma), BitmapFactory.decodeResource(this.getResources(), R.drawable.irmamachucada), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(24);
            this.player.setAcceleration(1.01F);
            this.player.setMode(5);
        } else if (character == 6) {
            // Character 6 has the fewest lives, 3, which gives a three-heart row.
            this.maxLevel = 3;
            this.savedLife = 3;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.cunhado), BitmapFactory.decodeResource(this.getResources(), R.drawable.cunhadomachucado), this.maxLevel, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(24);
            this.player.setAcceleration(1.01F);
            this.player.setMode(6);
        }

        // Both of these calls run for every character with the same arguments. The start x is w/3,
        // 360 at 1080 wide.
        this.player.setStartX(this.screenWidth / 3);
        // MathUtil.placePlayer gets the display height, 2, 5 and the player itself. It runs after
        // setStartX, so anything it changes on the player comes after the start x is set.
        MathUtil.placePlayer(this.screenHeight, 2, 5, this.player);
        // The lap count starts at 0 on every new surface.
        this.player.setLapCount(0);
        // The half-frame offsets are read back from the Player after construction, so they follow
        // the frame size Player reports. With a 108 by 128 frame they would be 54 and 64.
        this.offsetX = this.player.getFrameWidth() / 2;
        this.offsetY = this.player.getFrameHeight() / 2;
        // Taken from the frame height with 3 and 4 passed to MathUtil.fraction, once per surface;
        // since every character gets the same frame size argument, it does not vary by character.
        this.jumpDistance = MathUtil.fraction(this.player.getFrameHeight(), 3.0F, 4.0F);
        // Built once and shared by every Enemy and by the Npc. The order added here,
        // explosao0 to explosao8, is the order of the nine frames in the list.
        ArrayList<Bitmap> explosionFrames = new ArrayList<>();
        // Each frame is decoded and passed through Bitmap.createBitmap before it is added. The one
        // list object is then handed to fourteen Enemy constructors and the Npc.
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao0)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao1)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao2)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao3)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao4)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao5)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao6)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao7)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao8)));
        // The ground strip spans x from -w for 26w, with its top at h - h/32 and a height of h/16.
        // At 1080 by 1920 it runs from x -1080 to 27000, with its top at 1860 and its bottom at
        // 1980, 60 below the display's lower edge. It is added first, so it is blocks.get(0).
        Sprite platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), -this.screenWidth, this.screenHeight - this.screenHeight / 32, this.screenWidth * 26, this.screenHeight / 16);
        // This is the only block given a label in this method. Every platform shares the chao
        // bitmap, so the label is what tells this one apart.
        platform.setLabel("inicial");
        this.blocks.add(platform);
        // A w/5 ledge at mid height, w/4 from the left: x 270, y 960, 216 by 96 at 1080 by 1920.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 4, this.screenHeight / 2, this.screenWidth / 5, this.screenHeight / 20);
        this.blocks.add(platform);
        // From here the platforms climb. The multiplier passed to MathUtil.times grows from 1.9 to
        // 4.9 while y steps from 3h/4 through h/2, h/4 and 0 into negative values. Negative y lies
        // above the display's top edge on an Android canvas, so the level goes on upward past the
        // first screen. Each platform is h/20 tall, 96 at 1920.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 1.9D), this.screenHeight * 3 / 4, this.screenWidth / 5, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.4D), this.screenHeight / 2, this.screenWidth / 2, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.8D), this.screenHeight / 4, this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 3.0D), 0, this.screenWidth / 5, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 3.4D), 0 - this.screenHeight / 4, this.screenWidth / 2, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 3.8D), 0 - this.screenHeight / 2, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // The minusFraction(h, 3, 4, base) form recurs below with bases -h, -2h, -3h and -4h,
        // putting one platform at the matching spot on each of those heights.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 4.2D), MathUtil.minusFraction(this.screenHeight, 3, 4, 0), this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 4.6D), 0 - this.screenHeight, this.screenWidth / 5, this.screenHeight / 20);
        this.blocks.add(platform);
        // The level's second narrow step at multiplier 4.7, w/6 wide, sits h/4 above the -h
        // platform just before it: -1920 - 480 = -2400 at 1920.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 4.7D), 0 - this.screenHeight - this.screenHeight / 4, this.screenWidth / 6, this.screenHeight / 20);
        this.blocks.add(platform);
        // A 2w wide platform. The three trees at multipliers 5.5, 5.7 and 6.5 stand on it, each
        // taking this same y expression minus h/5 plus h/40.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 4.9D), MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight), 2 * this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        // The axe lies at 3w with y from minusFraction(h, 2, 16, h). It and the pickaxe are the
        // only items given setActive(true) here; the four books are added to coins without that
        // call.
        Item item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.machado), 3 * this.screenWidth, MathUtil.minusFraction(this.screenHeight, 2, 16, this.screenHeight), this.screenWidth / 12, this.screenHeight / 16);
        item.setActive(true);
        // The six items in coins are told apart only by these tags: "machado", "picareta",
        // "libroamarelo", "librovermelho", "libroazul" and "libroverde".
        item.setTag("machado");
        this.coins.add(item);
        // The pickaxe sits at multiplier 19.5 and y h/2, the same y as the w-wide platform added
        // later at 18w.
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.picareta), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.5D), this.screenHeight / 2, this.screenWidth / 12, this.screenHeight / 16);
        item.setActive(true);
        item.setTag("picareta");
        this.coins.add(item);
        // The tree pattern repeats throughout. It is a AnimatedSprite2 with three images, placed so
        // its base sinks h/40 into the platform below (y = platform top - h/5 + h/40). It is
        // followed by a paused w/20 by h/20 block at the tree's x + w/10 on the same y. The tree's
        // setOffset and the block's setDepth always get the same number. The tree goes in bullets
        // and the block in blocks. Worked example for a platform top of 1440 at 1080x1920: the
        // tree is at y 1104 and is 216x384, so its base is at 1488, 48 below the platform top; the
        // block is 108 to the right of the tree.
        AnimatedSprite2 tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.5D), MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        // Every hand-placed tree gets setCounter(1) and every hand-placed rock setCounter(2). The
        // thirty trees built in the loops go through MathUtil.assignGroup instead.
        tree.setCounter(1);
        // Hand-placed trees use offsets 1 to 10 and rocks 20 to 44, each number once. That shared
        // number is the only thing in this code linking a tree or rock to its blocks, so a new
        // object needs an unused number.
        tree.setOffset(8);
        // The block starts at the tree's x plus w/10, the horizontal centre of the w/5 wide tree,
        // on the tree's own y.
        Sprite block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.5D) + this.screenWidth / 10, MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        // Every w/20 block belonging to a tree or rock is paused. No platform is, except the
        // fallback terrain further down.
        block.setPaused(true);
        block.setDepth(8);
        this.blocks.add(block);
        // Trees go into bullets and their blocks into blocks; bullets receives nothing but trees
        // in this method.
        this.bullets.add(tree);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.7D), MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(9);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.7D) + this.screenWidth / 10, MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(9);
        this.blocks.add(block);
        this.bullets.add(tree);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.5D), MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(10);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.5D) + this.screenWidth / 10, MathUtil.minusFraction(this.screenHeight, 3, 4, 0 - this.screenHeight) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(10);
        this.blocks.add(block);
        this.bullets.add(tree);
        // A w-wide platform at multiplier 5.3 with y -h - h/8, -2160 at 1920. The first rock's y
        // is computed from this same base.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.3D), 0 - this.screenHeight - this.screenHeight / 8, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        // The rock pattern repeats throughout. It is a AnimatedSprite2 with images of 216x192, 108x120
        // and 192x192 at 1080x1920, followed by three paused w/20 by h/20 blocks that all take the
        // rock's setOffset number as their depth. The last width is computed as (w/10)*16/9 with
        // int division first: 108*16/9 = 192 at 1080, while a 1000-wide display gives 100*16/9 =
        // 177.
        AnimatedSprite2 rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.6D), MathUtil.minusFraction(this.screenHeight, 3, 40, 0 - this.screenHeight - this.screenHeight / 8), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(23);
        // The first of the rock's three blocks: rock x + w/14, 77 at 1080 since 1080 / 14
        // truncates to 77, on the rock's own y.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.6D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, 0 - this.screenHeight - this.screenHeight / 8), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(23);
        this.blocks.add(block);
        // The second block sits at the rock's x, with y from plusFraction(h, 4, 100, rock y).
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.6D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, 0 - this.screenHeight - this.screenHeight / 8)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(23);
        this.blocks.add(block);
        // The third block uses plusFraction(w, 2, 15, rock x) and plusFraction(h, 2, 100, rock y).
        // Every block repeats the rock's position expressions, so moving a rock means editing all
        // four constructors.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.6D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, 0 - this.screenHeight - this.screenHeight / 8)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(23);
        this.blocks.add(block);
        // Rocks go into cdList, which receives nothing else in this method; their blocks join the
        // shared blocks list.
        this.cdList.add(rock);
        // A w/2 platform at multiplier 6.3 and y -h/2, -960 at 1920.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.3D), 0 - this.screenHeight / 2, this.screenWidth / 2, this.screenHeight / 20);
        this.blocks.add(platform);
        // A 3w wide platform at y 0, the top edge of the first screen, starting at multiplier 6.9.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.9D), 0, 3 * this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        // Enemy takes the explosion frames, a body bitmap, a number, x, y and a w/8 by h/12 size,
        // 135 by 160 at 1080 by 1920. The number always matches the bitmap: iniazul 2, iniverde 3,
        // inivermelho 4, iniamarelo 5, inibranco 1. This one starts at 2w with y -h/6.
        Enemy enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniazul), 2, 2 * this.screenWidth, 0 - this.screenHeight / 6, this.screenWidth / 8, this.screenHeight / 12);
        // The x range is set after construction; this one covers 2w to 13w, 2160 to 14040 at 1080
        // wide.
        enemy.setMinX(2 * this.screenWidth);
        enemy.setMaxX(13 * this.screenWidth);
        this.enemies.add(enemy);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D), MathUtil.minusFraction(this.screenHeight, 3, 40, 0), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(24);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, 0), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(24);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, 0)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(24);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, 0)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(24);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D), MathUtil.minusFraction(this.screenHeight, 3, 40, 0), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(25);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, 0), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(25);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, 0)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(25);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.3D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, 0)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(25);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A w-wide platform at multiplier 7.2 and y h/4. The tree at 7.2 and the yellow book at
        // 8.0 are placed on it.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.2D), this.screenHeight / 4, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        // y is h/4 - h/5 + h/40 = 480 - 384 + 48 = 144 at 1920, so the tree's base at 144 + 384 =
        // 528 lies 48 below the platform top at 480.
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.2D), this.screenHeight / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(6);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.2D) + this.screenWidth / 10, this.screenHeight / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(6);
        this.blocks.add(block);
        this.bullets.add(tree);
        // The book's y is h/4 - h/16, so its h/16 height brings its bottom to h/4: 480 - 120 + 120
        // = 480 at 1920, resting on the platform top.
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobmarelo), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 8.0D), this.screenHeight / 4 - this.screenHeight / 16, this.screenWidth / 12, this.screenHeight / 16);
        item.setTag("libroamarelo");
        this.coins.add(item);
        // A 2w platform at 10w and 3h/4, 1440 at 1920; the tree with offset 7 at multiplier 10.1
        // stands on it.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth * 10, this.screenHeight * 3 / 4, 2 * this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.1D), this.screenHeight * 3 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(7);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.1D) + this.screenWidth / 10, this.screenHeight * 3 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(7);
        this.blocks.add(block);
        this.bullets.add(tree);
        // A w-wide platform at 12w and h/2; rock 26 at multiplier 12.5 uses h/2 as its base.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth * 12, this.screenHeight / 2, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.5D), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 2), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(26);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.5D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 2), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(26);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.5D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(26);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.5D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(26);
        this.blocks.add(block);
        this.cdList.add(rock);
        // From multiplier 13.3 on, platforms alternate heights, h/4, 7h/10, 4h/10 and 0, each
        // carrying a rock or an item.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 13.3D), this.screenHeight / 4, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 13.5D), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 4), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(27);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 13.5D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 4), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(27);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 13.5D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(27);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 13.5D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight / 4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(27);
        this.blocks.add(block);
        this.cdList.add(rock);
        // 7h/10 with multiplication first: 1920 * 7 / 10 = 1344.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 14.5D), this.screenHeight * 7 / 10, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 7 / 10), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(28);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 7 / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(28);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 7 / 10)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(28);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 7 / 10)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(28);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A narrow w/2 platform at 4h/10, 768 at 1920, between the 7h/10 platform and the one at y
        // 0.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.4D), this.screenHeight * 4 / 10, this.screenWidth / 2, this.screenHeight / 20);
        this.blocks.add(platform);
        // The only platform whose width also goes through MathUtil.times, with multiplier 1.5.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 16.2D), 0, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 1.5D), this.screenHeight / 20);
        this.blocks.add(platform);
        // The red book at y -h/16 ends exactly at y 0, the top of the platform just added.
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobermelho), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 16.8D), 0 - this.screenHeight / 16, this.screenWidth / 12, this.screenHeight / 16);
        item.setTag("librovermelho");
        this.coins.add(item);
        // 1/4 and 1/2 written with a multiplier of 1 still divide after multiplying: 1920 * 1 / 4
        // = 480.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.8D), this.screenHeight * 1 / 4, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // A w-wide platform at 18w and h/2; rock 29 at multiplier 18.3 stands on it.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth * 18, this.screenHeight * 1 / 2, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 1 / 2), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(29);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 1 / 2), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(29);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 1 / 2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(29);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * 1 / 2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(29);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A w/4 platform at 19w and h/4; the enemy added next stands on it.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth * 19, this.screenHeight * 1 / 4, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // The enemy's y is the platform top minus h/12, its own height, so its bottom rests on the
        // platform: 480 - 160 = 320 at 1920, bottom 480. It patrols from 19w to 20w.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniazul), 2, this.screenWidth * 19, this.screenHeight * 1 / 4 - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(19 * this.screenWidth);
        enemy.setMaxX(20 * this.screenWidth);
        this.enemies.add(enemy);
        // A w/4 platform at multiplier 19.4 and y 0.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.4D), 0, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // The same resting rule on y 0 gives -h/12, -160 at 1920. The range runs from multiplier
        // 18.5 to 19.1.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniverde), 3, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.5D), 0 - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.5D));
        enemy.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.1D));
        this.enemies.add(enemy);
        // -1 / 4 after multiplying: 1920 * -1 / 4 = -480.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.8D), this.screenHeight * -1 / 4, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // A 3w/4 platform at -h/2. The iniamarelo enemy next stands on it at -h/2 - h/12, with its
        // range given by multipliers 18.1 to 19.1.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.2D), this.screenHeight * -1 / 2, this.screenWidth * 3 / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo), 5, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.5D), this.screenHeight * -1 / 2 - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.1D));
        enemy.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.1D));
        this.enemies.add(enemy);
        // w * 2 / 4 and similar forms are computed left to right, multiplication first.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 21 * this.screenWidth, this.screenHeight * -3 / 4, this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        // w * 2 / 4 equals w/2 in int arithmetic, 540 at 1080.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.6D), -this.screenHeight, this.screenWidth * 2 / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // Offset 44 is out of positional order but unused elsewhere; the numbers only need to
        // differ, not follow the layout.
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.7D), MathUtil.minusFraction(this.screenHeight, 3, 40, -this.screenHeight), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(44);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.7D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, -this.screenHeight), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(44);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.7D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, -this.screenHeight)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(44);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.7D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, -this.screenHeight)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(44);
        this.blocks.add(block);
        this.cdList.add(rock);
        // Three w/3 platforms at 21w step down from -h through minusFraction(h, n, 4, -h) for n =
        // 1, 2, 3.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 21 * this.screenWidth, MathUtil.minusFraction(this.screenHeight, 1, 4, -this.screenHeight), this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.2D), MathUtil.minusFraction(this.screenHeight, 2, 4, -this.screenHeight), this.screenWidth * 3 / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // The inivermelho enemy stands on the 3w/4 platform at multiplier 20.2 and patrols from
        // 20.1 to 20.6.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.inivermelho), 4, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.1D), MathUtil.minusFraction(this.screenHeight, 2, 4, -this.screenHeight) - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.1D));
        enemy.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.6D));
        this.enemies.add(enemy);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth * 21, MathUtil.minusFraction(this.screenHeight, 3, 4, -this.screenHeight), this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        // The -2h layer begins here. From here the platforms run leftward as they climb:
        // multipliers fall from about 20 at -2h, to 16.5 to 14.5 at -3h, to 13.3 to 6.5 at -4h.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 20.2D), this.screenHeight * -2, this.screenWidth * 3 / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        // A w-wide platform; rock 30 at multiplier 19.7 is stacked on this y through two nested
        // minusFraction calls.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.3D), MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -2), this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.7D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -2)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(30);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.7D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(30);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.7D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -2))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(30);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.7D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -2))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(30);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A 2w platform at multiplier 17.2 carries the only inibranco enemy and rocks 31, 32 and
        // 33.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.2D), MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2), this.screenWidth * 2, this.screenHeight / 20);
        this.blocks.add(platform);
        // The only inibranco enemy, number 1, with its range set by multipliers 17.4 to 19.1.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.inibranco), 1, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.4D), MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2) - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.4D));
        enemy.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 19.1D));
        this.enemies.add(enemy);
        // Rocks 31, 32 and 33 at multipliers 17.3, 17.7 and 18.3 share this platform's y.
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.3D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(31);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.3D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(31);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.3D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(31);
        this.blocks.add(block);
        // This third block's y is written as minusFraction(h, 3, 40, -2h - 2h/4) + 2h/100, with
        // the platform height spelled out instead of nested around the rock's y. Moving the
        // platform means editing this expression too; rocks 32 to 35 and 38 to 40 use the same
        // form.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.3D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -2 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(31);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.7D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(32);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.7D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(32);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.7D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(32);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.7D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -2 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(32);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(33);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(33);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -2))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(33);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 18.3D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -2 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(33);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A w/3 platform at multiplier 17.0, the last on the -2h layer, using the minusFraction(h,
        // 3, 4, base) form with base -2h.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 17.0D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -2), this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        // The -3h layer starts with a w-wide platform at multiplier 16.5, -5760 at 1920.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 16.5D), this.screenHeight * -3, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.6D), MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -3), this.screenWidth * 3 / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 14.8D), MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3), this.screenWidth * 2, this.screenHeight / 20);
        this.blocks.add(platform);
        // Rocks 34 and 35 stand on the 2w platform at multiplier 14.8.
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(34);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(34);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(34);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.1D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -3 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(34);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.4D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(35);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.4D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(35);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.4D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -3))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(35);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 15.4D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -3 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(35);
        this.blocks.add(block);
        this.cdList.add(rock);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 14.5D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -3), this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(platform);
        // The -4h layer starts at multiplier 13.3 with a w-wide platform at -7680.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 13.3D), this.screenHeight * -4, this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        // A 2w platform; rocks 36 and 37 at multipliers 11.5 and 12.9 use the nested form with
        // base minusFraction(h, 1, 4, -4h).
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 11.3D), MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4), this.screenWidth * 2, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 11.5D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(36);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 11.5D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(36);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 11.5D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(36);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 11.5D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(36);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.9D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(37);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.9D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(37);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.9D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(37);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 12.9D)), MathUtil.plusFraction(this.screenHeight, 2, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 1, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(37);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A 2w platform at multiplier 9.5 carrying an iniverde enemy and rocks 38, 39 and 40.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.5D), MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4), this.screenWidth * 2, this.screenHeight / 20);
        this.blocks.add(platform);
        // The range runs from multiplier 9.5 to 10.5, starting at the left end of the platform.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniverde), 3, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.5D), MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4) - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.5D));
        enemy.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.5D));
        this.enemies.add(enemy);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.6D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(38);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.6D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(38);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.6D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(38);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.6D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -4 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(38);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.1D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(39);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.1D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(39);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.1D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(39);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.1D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -4 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(39);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.6D), MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4)), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(40);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.6D) + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4)), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(40);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.6D), MathUtil.plusFraction(this.screenHeight, 4, 100, MathUtil.minusFraction(this.screenHeight, 3, 40, MathUtil.minusFraction(this.screenHeight, 2, 4, this.screenHeight * -4))), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(40);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 10.6D)), MathUtil.minusFraction(this.screenHeight, 3, 40, this.screenHeight * -4 - this.screenHeight * 2 / 4) + this.screenHeight * 2 / 100, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(40);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A w/2 platform at multiplier 8.9 on the minusFraction(h, 3, 4, -4h) height.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 8.9D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4), this.screenWidth / 2, this.screenHeight / 20);
        this.blocks.add(platform);
        // This rock's y is written out as -4h - 3h/4 - 3h/40 instead of going through
        // minusFraction: -7680 - 1440 - 144 = -9264 at 1920. Rocks 41, 42 and 43 use this form,
        // and their blocks repeat it.
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.1D), this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(41);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.1D) + this.screenWidth / 14, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(41);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.1D), MathUtil.plusFraction(this.screenHeight, 4, 100, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(41);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.1D)), MathUtil.plusFraction(this.screenHeight, 2, 100, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(41);
        this.blocks.add(block);
        this.cdList.add(rock);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.7D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4), this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 8.1D), this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(42);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 8.1D) + this.screenWidth / 14, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(42);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 8.1D), MathUtil.plusFraction(this.screenHeight, 4, 100, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(42);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 8.1D)), MathUtil.plusFraction(this.screenHeight, 2, 100, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(42);
        this.blocks.add(block);
        this.cdList.add(rock);
        // A w-wide platform at multiplier 6.5. An iniazul enemy with number 2 and its range from
        // 6.5 to 9.2 is added next.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.5D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4), this.screenWidth, this.screenHeight / 20);
        this.blocks.add(platform);
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniazul), 2, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.5D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4) - this.screenHeight / 12, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.5D));
        enemy.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 9.2D));
        this.enemies.add(enemy);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.6D), this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(43);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.6D) + this.screenWidth / 14, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(43);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.6D), MathUtil.plusFraction(this.screenHeight, 4, 100, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(43);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.6D)), MathUtil.plusFraction(this.screenHeight, 2, 100, this.screenHeight * -4 - this.screenHeight * 3 / 4 - this.screenHeight * 3 / 40), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(43);
        this.blocks.add(block);
        this.cdList.add(rock);
        // Two trees, offsets 5 and 4, at multipliers 6.9 and 7.1 on the minusFraction(h, 3, 4,
        // -4h) height, each with the usual h/5 minus h/40 placement.
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.9D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(5);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.9D) + this.screenWidth / 10, MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(5);
        this.blocks.add(block);
        this.bullets.add(tree);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.1D), MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(4);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 7.1D) + this.screenWidth / 10, MathUtil.minusFraction(this.screenHeight, 3, 4, this.screenHeight * -4) - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(4);
        this.blocks.add(block);
        this.bullets.add(tree);
        // Three narrow w/4 ledges at -4h, -3h and -2h carry one tree each, with offsets 3, 2 and
        // 1.
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.3D), this.screenHeight * -4, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.3D), this.screenHeight * -4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(3);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.3D) + this.screenWidth / 10, this.screenHeight * -4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(3);
        this.blocks.add(block);
        this.bullets.add(tree);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.2D), this.screenHeight * -3, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.2D), this.screenHeight * -3 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(2);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 6.2D) + this.screenWidth / 10, this.screenHeight * -3 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(2);
        this.blocks.add(block);
        this.bullets.add(tree);
        platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.8D), this.screenHeight * -2, this.screenWidth / 4, this.screenHeight / 20);
        this.blocks.add(platform);
        tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.8D), this.screenHeight * -2 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(1);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 5.8D) + this.screenWidth / 10, this.screenHeight * -2 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(1);
        this.blocks.add(block);
        this.bullets.add(tree);
        // bonus 35 and combo 20 are repeated as literals in the Npc's third label below.
        // Changing one without the other makes the text disagree with these values.
        this.bonus = 35;
        this.combo = 20;
        Npc npc;
        if (character != 3) {
            // The Npc stands at multiplier 2.0 with y 59h/64, 1770 at 1920, and a w/10 by h/15
            // size. Its body is never the player's: titio unless the character is 3, whose body is
            // titio, and then heroi.
            npc = new Npc(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.titio), 2, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.0D), this.screenHeight * 59 / 64, this.screenWidth / 10, this.screenHeight / 15);
        } else {
            npc = new Npc(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi), 2, (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.0D), this.screenHeight * 59 / 64, this.screenWidth / 10, this.screenHeight / 15);
        }

        String greeting;
        // Character 0 gets falatio0 as the first label; every other character, 3 included, gets
        // falatio1.
        if (character == 0) {
            greeting = this.getResources().getString(R.string.falatio0);
        } else {
            greeting = this.getResources().getString(R.string.falatio1);
        }

        npc.setPrimaryLabel(greeting);
        // minY and maxY are the same 59h/64, so the Npc has no vertical range.
        npc.setMinY(this.screenHeight * 59 / 64);
        npc.setMaxY(this.screenHeight * 59 / 64);
        // The horizontal range runs from multiplier 2.0 to 2.7, with the origin x at the start of
        // that range.
        npc.setMinX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.0D));
        npc.setOriginX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.0D));
        npc.setMaxX((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.7D));
        npc.setOriginY((int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 2.7D));
        // The Npc is both animating and solid from creation.
        npc.setAnimating(true);
        npc.setSolid(true);
        // The second label is falatio2 with no format arguments; only the third is formatted.
        npc.setSecondaryLabel(this.getResources().getString(R.string.falatio2));
        // The format arguments 35 and 20 must match bonus and combo above.
        npc.setTertiaryLabel(this.getResources().getString(R.string.falatio3, Integer.valueOf(35), Integer.valueOf(20)));
        // The Npc is the only object added to hazards in this method.
        this.hazards.add(npc);
        // The left column holds seven w/5 by h/16 blocks at 19w. Block k, from 1 to 7, has y h -
        // h/32 - k*h/16 + k*h/32, so each is h/32 above the previous while h/16 tall, overlapping
        // it by half. Tops run 1800, 1740 … 1440 at 1920. This first y is written as h/32 + (h -
        // h/32 - h/16), which gives the same 1800.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight / 32 + (this.screenHeight - this.screenHeight / 32 - this.screenHeight / 16), this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        // Block 2: 1920 - 60 - 240 + 120 = 1740.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 2 / 16 + this.screenHeight * 2 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 3 / 16 + this.screenHeight * 3 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 4 / 16 + this.screenHeight * 4 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 5 / 16 + this.screenHeight * 5 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 6 / 16 + this.screenHeight * 6 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 7 / 16 + this.screenHeight * 7 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        // The bar fills the gap between the columns exactly. x is 19w + w/5, the left column's
        // right edge, and its 3w width ends at w/5 + 22w, where the right column starts: 20736 to
        // 23976 at 1080. Its height reduces to h - y, so it runs from block 6's top to the display
        // bottom: y 1500, height 420 at 1920.
        ColorBar bar = new ColorBar(1, this.screenWidth / 5 + 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 6 / 16 + this.screenHeight * 6 / 32, this.screenWidth * 3, -1 * (this.screenHeight - this.screenHeight / 32 - this.screenHeight * 6 / 16 + this.screenHeight * 6 / 32 - (this.screenHeight - this.screenHeight / 32)) + this.screenHeight / 32);
        bar.setEnabled(true);
        bar.setHidden(false);
        // The bar is the only object added to decorations in this method.
        this.decorations.add(bar);
        // The right column repeats the left column's seven y values at x w/5 + 22w, 23976 at 1080
        // wide.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 16 + this.screenHeight / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 2 / 16 + this.screenHeight * 2 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 3 / 16 + this.screenHeight * 3 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 4 / 16 + this.screenHeight * 4 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 5 / 16 + this.screenHeight * 5 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 6 / 16 + this.screenHeight * 6 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + 22 * this.screenWidth, this.screenHeight - this.screenHeight / 32 - this.screenHeight * 7 / 16 + this.screenHeight * 7 / 32, this.screenWidth / 5, this.screenHeight / 16);
        this.blocks.add(block);
        // The chaoareia strip covers the same 3w gap at ground height h - h/32, h/16 tall. It is
        // added after both columns.
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chaoareia), this.screenWidth / 5 + 19 * this.screenWidth, this.screenHeight - this.screenHeight / 32, this.screenWidth * 3, this.screenHeight / 16);
        this.blocks.add(block);

        // One heart icon per life, laid out from the right edge
        for (int heartIndex = 1; heartIndex <= this.maxLevel; ++heartIndex) {
            // Integer division comes first, so the spacing is w/16 = 67 at 1080. Heart i sits at x
            // 1080 - 67i, 1013 for the first and 611 for the seventh, each 67 by 60 at y 60.
            // Hearts are the only sprites added here, so the list holds maxLevel entries.
            block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.heart), this.screenWidth - this.screenWidth / 16 * heartIndex, this.screenHeight * 1 / 32, this.screenWidth / 16, this.screenHeight / 32);
            this.sprites.add(block);
        }

        // The menu sprite sits top-left at x 0 and y h/32, w/10 by h/15.
        this.playButton = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.menu), 0, this.screenHeight * 1 / 32, this.screenWidth / 10, this.screenHeight / 15);
        // iconWidth and iconHeight are half the size playButton reports after construction, 54 and
        // 64 for a 108 by 128 sprite.
        this.iconWidth = this.playButton.getWidth() / 2;
        this.iconHeight = this.playButton.getHeight() / 2;
        // The music toggle sits directly right of the menu button, at x w/10 with the same y and
        // size. Its first bitmap is musicaoff and its second musicaon.
        this.hud = new ToggleSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaoff), BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaon), this.screenWidth / 10, this.screenHeight * 1 / 32, this.screenWidth / 10, this.screenHeight / 15);
        // Text size uses the shorter display side: height when the display is wider than tall,
        // width otherwise, so both orientations give the same size on one device. strokePaint
        // passes 16 here, and fillPaint passes 10 further down.
        if (this.screenHeight < this.screenWidth) {
            this.strokePaint.setTextSize(MathUtil.plusSteps(this.screenHeight, 256, 7, 16));
        } else {
            this.strokePaint.setTextSize(MathUtil.plusSteps(this.screenWidth, 256, 7, 16));
        }

        this.strokePaint.setColor(-16777216);
        // Three chave items are all that chList receives: at multiplier 0.5 and -2h, at 9w and
        // -3h, and at multiplier 22.2 and -6h. None gets a tag or setActive.
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.chave), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 0.5D), this.screenHeight * -2, this.screenWidth / 10, this.screenHeight / 15);
        this.chList.add(item);
        // Four ground enemies and the inivermelho at 24w have consecutive x ranges: 2w–5w, 6w–10w,
        // 11w–15w, 16w–20w and 21w–25w. Most use y 255h/256 - h/5, 1912 - 384 = 1528 at 1920,
        // since 255 * 1920 / 256 truncates to 1912.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniazul), 2, 2 * this.screenWidth, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(2 * this.screenWidth);
        enemy.setMaxX(5 * this.screenWidth);
        this.enemies.add(enemy);
        // This iniverde uses h - h/6 for y instead, 1600 at 1920.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniverde), 3, 6 * this.screenWidth, this.screenHeight - this.screenHeight / 6, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(6 * this.screenWidth);
        enemy.setMaxX(10 * this.screenWidth);
        this.enemies.add(enemy);
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo), 5, 11 * this.screenWidth, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(11 * this.screenWidth);
        enemy.setMaxX(15 * this.screenWidth);
        this.enemies.add(enemy);
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniverde), 3, 16 * this.screenWidth, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(16 * this.screenWidth);
        enemy.setMaxX(20 * this.screenWidth);
        this.enemies.add(enemy);
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.chave), 9 * this.screenWidth, this.screenHeight * -3, this.screenWidth / 10, this.screenHeight / 15);
        this.chList.add(item);
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.chave), (int) MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 22.2D), this.screenHeight * -6, this.screenWidth / 10, this.screenHeight / 15);
        this.chList.add(item);
        // It starts at 24w, inside its 21w to 25w range, with y h/6, 320 at 1920.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.inivermelho), 4, 24 * this.screenWidth, this.screenHeight / 6, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(21 * this.screenWidth);
        enemy.setMaxX(25 * this.screenWidth);
        this.enemies.add(enemy);
        // The only enemy given a y range instead of an x range: minY 0 and maxY h/2. It starts at
        // 3w and y 0, with frame offset 0.
        enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo), 5, 3 * this.screenWidth, 0, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinY(0);
        enemy.setMaxY(this.screenHeight * 1 / 2);
        enemy.setFrameOffset(0);
        // The scroll limit equals maxY, h/2, 960 at 1920.
        enemy.setScrollLimit(this.screenHeight * 1 / 2);
        this.enemies.add(enemy);
        // Two torre sprites, 3w/4 wide and 3h/2 tall from y 0, bound the level. One sits at -w/2,
        // half left of the display at the start. The other sits at 23w, right of the right column,
        // whose right edge is 22w + 2w/5.
        this.leftMountain = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.torre), -this.screenWidth / 2, 0, this.screenWidth * 3 / 4, this.screenHeight * 3 / 2);
        this.rightMountain = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.torre), 23 * this.screenWidth, 0, this.screenWidth * 3 / 4, this.screenHeight * 3 / 2);
        // Three ground rocks sit at 2w/5, w/2 + w/5 and plusFraction(w, 3, 4, w/5), with offsets
        // 20, 21 and 22. A y of 255h/256 - h/10 puts each rock's bottom at 1912 at 1920, with its
        // top at 1720.
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), this.screenWidth / 5 + this.screenWidth / 5, this.screenHeight * 255 / 256 - this.screenHeight / 10, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(20);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + this.screenWidth / 5 + this.screenWidth / 14, this.screenHeight * 255 / 256 - this.screenHeight / 10, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(20);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 5 + this.screenWidth / 5, MathUtil.plusFraction(this.screenHeight, 4, 100, this.screenHeight * 255 / 256 - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(20);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, this.screenWidth / 5 + this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight, 2, 100, this.screenHeight * 255 / 256 - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(20);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), this.screenWidth / 2 + this.screenWidth / 5, this.screenHeight * 255 / 256 - this.screenHeight / 10, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(21);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 2 + this.screenWidth / 5 + this.screenWidth / 14, this.screenHeight * 255 / 256 - this.screenHeight / 10, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(21);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 2 + this.screenWidth / 5, MathUtil.plusFraction(this.screenHeight, 4, 100, this.screenHeight * 255 / 256 - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(21);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, this.screenWidth / 2 + this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight, 2, 100, this.screenHeight * 255 / 256 - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(21);
        this.blocks.add(block);
        this.cdList.add(rock);
        rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), MathUtil.plusFraction(this.screenWidth, 3, 4, this.screenWidth / 5), this.screenHeight * 255 / 256 - this.screenHeight / 10, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 10 * 16 / 9, this.screenHeight / 10);
        rock.setCounter(2);
        rock.setOffset(22);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 3, 4, this.screenWidth / 5) + this.screenWidth / 14, this.screenHeight * 255 / 256 - this.screenHeight / 10, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(22);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 3, 4, this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight, 4, 100, this.screenHeight * 255 / 256 - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(22);
        this.blocks.add(block);
        block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth, 2, 15, MathUtil.plusFraction(this.screenWidth, 3, 4, this.screenWidth / 5)), MathUtil.plusFraction(this.screenHeight, 2, 100, this.screenHeight * 255 / 256 - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(22);
        this.blocks.add(block);
        this.cdList.add(rock);
        // The blue and green books sit at 8w and 14w. Their y of 255h/256 - h/5 + h/32 is 1912 -
        // 384 + 60 = 1588 at 1920.
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobzul), 8 * this.screenWidth, this.screenHeight * 255 / 256 - this.screenHeight / 5 + this.screenHeight / 32, this.screenWidth / 12, this.screenHeight / 16);
        item.setTag("libroazul");
        this.coins.add(item);
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.livroberde), 14 * this.screenWidth, this.screenHeight * 255 / 256 - this.screenHeight / 5 + this.screenHeight / 32, this.screenWidth / 12, this.screenHeight / 16);
        item.setTag("libroverde");
        this.coins.add(item);

        // treeIndex runs on from 0 to 29 across the three loops, so MathUtil.assignGroup receives a
        // different index for each tree.
        int treeIndex;
        for (treeIndex = 0; treeIndex < 10; ++treeIndex) {
            // The first ten trees stand one display width apart, from w/5 to w/5 + 9w. Their y of
            // 255h/256 - h/5 puts the base at 1912, with none of the h/40 sink the hand-placed
            // trees use.
            tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), this.screenWidth / 5 + treeIndex * this.screenWidth, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
            // Instead of the explicit setCounter and setOffset calls, each loop tree goes to
            // MathUtil.assignGroup with 1, its index and 111. The returned value becomes its
            // block's depth.
            int depth = MathUtil.assignGroup(tree, 1, treeIndex, 111);
            // w/10 + i*w + w/5 is the tree's x plus w/10, the same block placement as the
            // hand-placed trees.
            block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 10 + treeIndex * this.screenWidth + this.screenWidth / 5, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 20, this.screenHeight / 20);
            block.setPaused(true);
            block.setDepth(depth);
            this.blocks.add(block);
            this.bullets.add(tree);
        }

        for (treeIndex = 10; treeIndex < 20; ++treeIndex) {
            // The second ten start at multiplier 4.1 and step by (i - 10)*w/3, multiplying before
            // dividing so rounding does not build up. At 1000 wide, i = 13 gives 3000 / 3 = 1000,
            // not 3 * 333 = 999.
            tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) (MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 4.1D) + (double) ((treeIndex - 10) * this.screenWidth / 3)), this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
            int depth = MathUtil.assignGroup(tree, 1, treeIndex, 111);
            block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 10 + (int) (MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 4.1D) + (double) ((treeIndex - 10) * this.screenWidth / 3)), this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 20, this.screenHeight / 20);
            block.setPaused(true);
            block.setDepth(depth);
            this.blocks.add(block);
            this.bullets.add(tree);
        }

        for (treeIndex = 20; treeIndex < 30; ++treeIndex) {
            // The third ten step half a width apart from multiplier 14.3, up to 9w/2 = 4860 at
            // 1080 for i = 29.
            tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), (int) (MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 14.3D) + (double) ((treeIndex - 20) * this.screenWidth / 2)), this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
            int depth = MathUtil.assignGroup(tree, 1, treeIndex, 111);
            block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), this.screenWidth / 10 + (int) (MathUtil.times((double) this.screenWidth, (double) this.screenWidth, (double) this.screenWidth, 14.3D) + (double) ((treeIndex - 20) * this.screenWidth / 2)), this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 20, this.screenHeight / 20);
            block.setPaused(true);
            block.setDepth(depth);
            this.blocks.add(block);
            this.bullets.add(tree);
        }

        // The same shorter-side rule as strokePaint, with 10 instead of 16.
        if (this.screenHeight < this.screenWidth) {
            this.fillPaint.setTextSize(MathUtil.plusSteps(this.screenHeight, 256, 7, 10));
        } else {
            this.fillPaint.setTextSize(MathUtil.plusSteps(this.screenWidth, 256, 7, 10));
        }

        this.fillPaint.setColor(-16777216);
        // The background is an eighth larger than the display in each direction: 1215 by 2160 at
        // 1080 by 1920. It is kept only in backLayer, not in any list.
        Sprite background = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.background), 0, 0, this.screenWidth + this.screenWidth / 8, this.screenHeight + this.screenHeight / 8);
        this.backLayer = background;

        try {
            // The terrain fill runs from x -2w for 28w, -2160 to 28080 at 1080, wider than the
            // ground strip. Its y of h - h/32 + h/16 is 1980 at 1920, exactly the ground strip's
            // bottom, and its height is h/3 + h/8 = 880.
            block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.preenchechao), -2 * this.screenWidth, this.screenHeight - this.screenHeight / 32 + this.screenHeight / 16, 28 * this.screenWidth, this.screenHeight / 3 + this.screenHeight / 8);
            this.terrain = block;
        } catch (OutOfMemoryError e) {
            // Fall back to a sprite without a bitmap when the fill texture cannot be loaded
            block = new Sprite(-2 * this.screenWidth, this.screenHeight - this.screenHeight / 32 + this.screenHeight / 16, 28 * this.screenWidth, this.screenHeight / 3 + this.screenHeight / 8);
            this.terrain = block;
            // Only the bitmap-less fallback is paused; a terrain that decoded normally is left
            // unpaused.
            block.setPaused(true);
        }

        // Four two-bitmap buttons sit in a row under the hearts at y plusFraction(h, 2, 32, h/32),
        // each w/10 by h/15. The log is at w - w/9, 960 at 1080, and axe, stone and pickaxe follow
        // with x from minusFraction(w, n, 9, w) for n = 2, 3 and 4. Each second bitmap is the sel
        // variant.
        this.logButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.troncosel), this.screenWidth - this.screenWidth / 9, MathUtil.plusFraction(this.screenHeight, 2, 32, this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);
        this.axeButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.machado), BitmapFactory.decodeResource(this.getResources(), R.drawable.machadosel), MathUtil.minusFraction(this.screenWidth, 2, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight, 2, 32, this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);
        this.stoneButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedrasel), MathUtil.minusFraction(this.screenWidth, 3, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight, 2, 32, this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);
        this.pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.picareta), BitmapFactory.decodeResource(this.getResources(), R.drawable.picaretasel), MathUtil.minusFraction(this.screenWidth, 4, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight, 2, 32, this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);
        SurfaceHolder surfaceHolder = this.getHolder();
        // The thread is created and started last, after every field it can read has been assigned.
        // Started earlier, its first frames could see the previous surface's objects or unassigned
        // fields.
        this.backgroundScene = new SceneRenderThread(surfaceHolder, this, 60L);
        // running is set through setRunning before start; surfaceDestroyed clears the same flag by
        // writing the field directly, then joins.
        this.backgroundScene.setRunning(true);
        this.backgroundScene.start();
    }
}
