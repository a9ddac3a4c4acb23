/*
 * Builds one vertically stacked level whenever the view's surface is created, and tears it down
 * when the surface goes away. surfaceCreated loads the sounds and picks the player's sprite and
 * stats from the "personagem" and "roupa" preferences. It then places blocks, chests, enemies,
 * books, hearts and buttons at screen-proportional coordinates and finally starts the render
 * thread. Android calls surfaceChanged at least once after surfaceCreated, so restoreGame always
 * runs on a level that is already built. surfaceDestroyed stops and releases the music, saves,
 * stops and joins the render thread, then releases the effect sounds.
 */
package game.view;

import androidx.preference.PreferenceManager;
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

import java.util.ArrayList;

/**
 * Holds no level state of its own: every field it assigns is inherited, so the save and restore
 * logic of the superclass works on exactly what surfaceCreated builds here.
 */
public class FallingGameView
extends GameView23
{
    /**
     * Copied into levelId each time a surface is created, so a change to this public field only
     * takes effect at the next surfaceCreated.
     */
    public int startValue = 35;

    /**
     * Teardown runs in a fixed order: music first, then the save while the render thread is still
     * alive, then the thread is stopped and joined, and only after the join are the effect sounds
     * released.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        boolean retry = true;
        while (retry)
        {
            try
            {
                // Stop happens only when the music is playing at this moment; release always happens.
                if (this.backgroundMusic.isPlaying())
                {
                    this.backgroundMusic.stop();
                }
                // Once released, a MediaPlayer cannot be used again, which is why surfaceCreated
                // builds a fresh backgroundMusic each time instead of reusing this one.
                this.backgroundMusic.release();
                // saving is true only for the length of the saveGame call and is cleared right
                // after; surfaceChanged follows the same pattern around restoreGame.
                this.saving = true;
                saveGame();
                this.saving = false;
                // Clearing the flag lets the thread's loop end, and join then blocks the UI thread
                // until that thread has actually finished.
                this.gameTimer.running = false;
                this.gameTimer.join();
                // Sits after join in the same try block, so if join is interrupted the catch is
                // taken and these sounds are not released on this pass.
                SoundUtil.release(this.trapSound, this.jumpSound, this.trapFailSound,
                        this.startSound, this.coinSound, this.itemSound, this.collectSound,
                        this.chopSound, this.toolSound, this.digSound, this.toggleSound,
                        this.lowLifeSound, this.touchSound);
            }
            catch (InterruptedException ie)
            {
                ie.printStackTrace();
            }
            // a single pass, also when the join was interrupted
            retry = false;
        }
    }

    /**
     * Only wiring is done here: addCallback makes this view receive the three surface callbacks,
     * and the gesture detector is set up for touch input. All level objects are built later, in
     * surfaceCreated.
     */
    public FallingGameView(Context context, Activity activity)
    {
        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        this.gestureDetector = new GestureDetector(context, new GestureHandler());
        // Lets the view take focus, so it can receive input events.
        setFocusable(true);
    }

    /**
     * Format and size arguments are ignored, and the saved game is reloaded on every call. Because
     * Android may call this again when the surface changes, a restore can also happen mid-session.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        this.saving = true;
        restoreGame();
        this.saving = false;
    }

    /**
     * Rebuilds the whole level from scratch on every surface creation: new lists, new player, new
     * sprites. Anything that should survive a recreation has to come back through restoreGame in
     * surfaceChanged.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // levelId is set from startValue, which is 35 unless changed before this call.
        this.levelId = startValue;
        this.backgroundMusic = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.sadtownn);
        this.trapSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
        this.jumpSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
        this.trapFailSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
        this.startSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
        this.coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);

        this.itemSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhelivro);
        this.collectSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhetronco);
        this.chopSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.usamartelo);
        this.toolSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.trocaop1);
        this.digSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.colocatronco);
        this.toggleSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.movearvore);


        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Fresh lists replace any from an earlier surface, so recreating the surface never
        // duplicates blocks or enemies.
        this.blocks = new ArrayList();
        this.chests = new ArrayList();
        this.enemies = new ArrayList();
        this.books = new ArrayList();
        this.lifeSprites = new ArrayList();
        this.logs = new ArrayList();
        this.platforms = new ArrayList();
        this.stones = new ArrayList();
        // Jump and menu state are reset before play starts. canGoToMenu starts true and both jump
        // flags start false.
        this.jumpCounter = 0;
        this.canGoToMenu = true;
        this.jumping = false;
        this.jumpBlocked = false;
        // System display metrics describe the whole display, not this view. The worked numbers
        // below assume 1080x1920.
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Integer division: 1920 / 64 gives 30.
        this.unitSize = (this.screenHeight / 64);
        this.scale = MathUtil.scaleFactor(this.screenHeight, 256, this.screenHeight, 2, this.screenHeight, 512);
        // A zero result from scaleFactor is replaced by 1.0, so scale is never 0.
        if (this.scale == 0.0F) {
            this.scale = 1.0F;
        }
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.edit();
        // A missing "personagem" key reads as 0, which is the first branch below.
        int player = preferences.getInt("personagem", 0);
        // Only personagem 2 and 5 get the second pair of damage and death sounds. Every other
        // value, including ones with no branch below, gets the first pair.
        if ((player !=2) && (player !=5))
        {
            this.lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagem);
            this.touchSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortal);
        } else {
            this.lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagemmenina);
            this.touchSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortalmenina);
        }
        // Per character (maxLife, limit, acceleration): 0 gives 7, 16, 1.01; 1 gives 4, 8, 1.01; 2
        // gives 6, 16, 1.0; 3 gives 5, 16, 1.01; 4 gives 11, 12, 1.02; 5 gives 6, 24, 1.01; 6
        // gives 3, 24, 1.01. In each branch the mode equals the character index and savedLife
        // equals maxLife.
        if (player == 0)
        {
            this.maxLife = 7;
            this.savedLife = 7;
            // Only "roupa" 0 through 4 build a Player; the outfits differ only in the normal
            // bitmap and share one hurt bitmap. For any other value, this.player keeps whatever it
            // held before when setLimit runs.
            int outfit = preferences.getInt("roupa", 0);
            if (outfit == 0) {
                // Every Player in this method uses the same box: x = W/2, y = H/16, width = W/10,
                // height = H/15, which is 540, 120, 108 and 128 at 1080x1920.
                this.player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 1) {
                this.player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 2) {
                this.player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 3) {
                this.player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (outfit == 4) {
                this.player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            }
            this.player.setLimit(16);
            this.player.setAcceleration(1.01F);
            this.player.setMode(0);
        }
        // Avó
        else if (player == 1) {
            this.maxLife = 4;
            this.savedLife = 4;
            this.player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                    this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(8);
            this.player.setAcceleration(1.01F);
            this.player.setMode(1);
        }
        // Prima
        else if (player == 2) {
            this.maxLife = 6;
            this.savedLife = 6;
            this.player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                    this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(16);
            this.player.setAcceleration(1.0F);
            this.player.setMode(2);
        }
        // Tio
        else if (player == 3) {
            this.maxLife = 5;
            this.savedLife = 5;
            this.player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                    this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(16);
            this.player.setAcceleration(1.01F);
            this.player.setMode(3);
        }
        // Filho
        else if (player == 4) {
            this.maxLife = 11;
            this.savedLife = 11;
            this.player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                    this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(12);
            this.player.setAcceleration(1.02F);
            this.player.setMode(4);
        }
        // Irma
        else if (player == 5) {
            this.maxLife = 6;
            this.savedLife = 6;
            this.player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                    this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(24);
            this.player.setAcceleration(1.01F);
            this.player.setMode(5);
        }
        // Cunhado
        else if (player == 6) {
            this.maxLife = 3;
            this.savedLife = 3;
            this.player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                    this.maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            this.player.setLimit(24);
            this.player.setAcceleration(1.01F);
            this.player.setMode(6);
        }

        // The start point differs from the constructor position. It is 0.8 * 1080 = 864
        // horizontally and 1920 / 16 = 120 vertically.
        this.player.setStartX((int)(0.8D * this.screenWidth));
        this.player.setStartY(this.screenHeight / 16);
        this.player.setLapCount(0);
        // Half the frame size in each axis, for example 54 and 64 if the frame is 108x128.
        this.playerOffsetX = (this.player.getFrameWidth() / 2);
        this.playerOffsetY = (this.player.getFrameHeight() / 2);
        this.jumpHeight = MathUtil.fraction(this.player.getFrameHeight(), 3.0F, 4.0F);
        // One list of nine frames is passed to every Enemy below, so all enemies share the same
        // explosion frame list.
        ArrayList<Bitmap> explosionFrames = new ArrayList<>();
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        /** INIMIGO 1 */
        Enemy enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, this.screenWidth / 2,
                11 * this.screenHeight / 10,
                this.screenWidth / 8, this.screenHeight / 12);
        // The first enemy starts at y = 11 * 1920 / 10 = 2112, just below the bottom edge. Only
        // its horizontal range is set here, from W/4 to W.
        enemy.setMinX(this.screenWidth / 4);
        enemy.setMaxX(this.screenWidth);
        this.enemies.add(enemy);

        /** BAÚ 1 CHAVE */
        Item chest1 = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (int) MathUtil.fractionOf(this.screenWidth, this.screenWidth, 2.5D, 10.0D),
                MathUtil.plusSteps(this.screenHeight, 15, 15, this.screenHeight / 4),
                this.screenWidth / 10, this.screenHeight / 15);
        // All three chests use the same "chave" drawable, each decoded separately.
        this.chests.add(chest1);

        /** BAÚ 2 CHAVE */
        Item chest2 = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (int)MathUtil.fractionOf(this.screenWidth, this.screenWidth, 6.7E+00D,
                        10.0D),
                MathUtil.plusSteps(this.screenHeight, 15, 51, this.screenHeight / 4),
                this.screenWidth / 10, this.screenHeight / 15);
        this.chests.add(chest2);

        /** CHAO INICIAL */
        Sprite block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                this.screenWidth / 4,
                this.screenHeight / 4,
                this.screenWidth / 2,
                this.screenHeight / 20);
        // The first block is centred: x = 270, width = 540, so it spans 270 to 810 at y = H/4 =
        // 480.
        this.blocks.add(block);

        /** CHAO 2 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                3 * this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 16, this.screenHeight / 4),
                this.screenWidth / 3,
                this.screenHeight / 20);
        // x = 810 plus width 360 reaches 1170, so this block runs past the right edge of a
        // 1080-wide screen. From here on, each block's plusSteps call uses a larger third
        // argument.
        this.blocks.add(block);
        /** CHAO 3 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                0,
                MathUtil.plusSteps(this.screenHeight, 15, 19, this.screenHeight / 4),
                this.screenWidth / 3, this.screenHeight / 20);
        // Blocks with x = 0 start at the left edge. They alternate with right-side blocks such as
        // this one and CHAO 6.
        this.blocks.add(block);
        /** CHAO 4*/
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                2 * this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 25, this.screenHeight / 4),
                this.screenWidth / 2,
                this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 5 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 30, this.screenHeight / 4),
                this.screenWidth / 3, this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 6 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                3 * this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 36, this.screenHeight / 4),
                this.screenWidth / 2,
                this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 7 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                0,
                MathUtil.plusSteps(this.screenHeight, 15, 42, this.screenHeight / 4),
                this.screenWidth / 3,
                this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 8 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                1 * this.screenWidth / 3,
                MathUtil.plusSteps(this.screenHeight, 15, 48, this.screenHeight / 4),
                this.screenWidth / 4,
                this.screenHeight / 20);
        // The third arguments 48 here and 49 in CHAO 9 are only one step apart, so these two
        // narrow blocks sit close together vertically.
        this.blocks.add(block);
        /** CHAO 9 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 49, this.screenHeight / 4),
                this.screenWidth / 5,
                this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 10 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                2 * this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 55, this.screenHeight / 4),
                this.screenWidth / 2,
                this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 11 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                0,
                MathUtil.plusSteps(this.screenHeight, 15, 57, this.screenHeight / 4),
                this.screenWidth / 5,
                this.screenHeight / 20);
        this.blocks.add(block);
        /** CHAO 12 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                (int)MathUtil.fractionOf(this.screenWidth, this.screenWidth, 1.5D, 10.0D),
                MathUtil.plusSteps(this.screenHeight, 15, 61, this.screenHeight / 4),
                8 * this.screenWidth / 10,
                this.screenHeight / 20);
        // At 8W/10 this is the widest block before CHAO 13.
        this.blocks.add(block);

        /** INIMIGO 2 BRANCO*/
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1, 0,
                MathUtil.plusSteps(this.screenHeight, 15, 59, this.screenHeight / 4),
                this.screenWidth / 8, this.screenHeight / 12);
        // The horizontal range covers the full width, from 0 to W.
        enemy.setMinX(0);
        enemy.setMaxX(this.screenWidth);

        // The Y bounds are written out inline. At H = 1920, 1920 / 15 = 128; 128 * 59 + 480 gives
        // 8032, and 128 * 65 + 480 gives 8800.
        enemy.setMinY(this.screenHeight / 15 * 59 + this.screenHeight / 4);
        enemy.setMaxY(this.screenHeight / 15 * 65 + this.screenHeight / 4);

        // frameOffset and scrollLimit take the same pair of values as minY and maxY. The next
        // three enemies follow this pattern too.
        enemy.setFrameOffset(this.screenHeight / 15 * 59 + this.screenHeight / 4);
        enemy.setScrollLimit(this.screenHeight / 15 * 65 + this.screenHeight / 4);
        this.enemies.add(enemy);

        // Its Y range uses steps 15 to 22, which is 2400 to 3296 at H = 1920.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4,
                this.screenWidth / 3,
                MathUtil.plusSteps(this.screenHeight, 15, 15, this.screenHeight / 4),
                this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(0);
        enemy.setMaxX(this.screenWidth);

        enemy.setMinY(this.screenHeight / 15 * 15 + this.screenHeight / 4);
        enemy.setMaxY(this.screenHeight / 15 * 22 + this.screenHeight / 4);

        enemy.setFrameOffset(this.screenHeight / 15 * 15 + this.screenHeight / 4);
        enemy.setScrollLimit(this.screenHeight / 15 * 22 + this.screenHeight / 4);
        this.enemies.add(enemy);

        /** INIMIGO 3 */
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4,
                this.screenWidth / 4,
                MathUtil.plusSteps(this.screenHeight, 15, 25, this.screenHeight / 4),
                this.screenWidth / 8,
                this.screenHeight / 12);
        // Steps 25 to 27, so the Y range is 3680 to 3936 at H = 1920.
        enemy.setMinX(0);
        enemy.setMaxX(this.screenWidth);

        enemy.setMinY(this.screenHeight / 15 * 25 + this.screenHeight / 4);
        enemy.setMaxY(this.screenHeight / 15 * 27 + this.screenHeight / 4);

        enemy.setFrameOffset(this.screenHeight / 15 * 25 + this.screenHeight / 4);
        enemy.setScrollLimit(this.screenHeight / 15 * 27 + this.screenHeight / 4);
        this.enemies.add(enemy);

        /** INIMIGO 4 */
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4,
                this.screenWidth / 5,
                MathUtil.plusSteps(this.screenHeight, 15, 37, this.screenHeight / 4),
                this.screenWidth / 8, this.screenHeight / 12);
        // Steps 37 to 39, so the Y range is 5216 to 5472 at H = 1920.
        enemy.setMinX(0);
        enemy.setMaxX(this.screenWidth);
        enemy.setMinY(this.screenHeight / 15 * 37 + this.screenHeight / 4);
        enemy.setMaxY(this.screenHeight / 15 * 39 + this.screenHeight / 4);
        enemy.setFrameOffset(this.screenHeight / 15 * 37 + this.screenHeight / 4);
        enemy.setScrollLimit(this.screenHeight / 15 * 39 + this.screenHeight / 4);
        this.enemies.add(enemy);

        /** CHAO 13 */
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve),
                0,
                MathUtil.plusSteps(this.screenHeight, 15, 80, this.screenHeight / 4),
                this.screenWidth / 8 + this.screenWidth,
                this.screenHeight / 20);
        // Width W/8 + W, 1215 at W = 1080, matches the ground and background widths. Its step
        // value of 80 is the highest of any block.
        this.blocks.add(block);

        /** BAÚ 3 CHAVE */
        Item chest3 = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                2 * this.screenWidth / 10,
                MathUtil.plusSteps(this.screenHeight, 15, 77, this.screenHeight / 4),
                this.screenWidth / 10, this.screenHeight / 15);
        this.chests.add(chest3);

        // Ground y is CHAO 13's y plus H/20, which is CHAO 13's height, so the fill starts right
        // under that block. Its height is H/3 + H/8 = 640 + 240 = 880.
        this.ground = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao), 0,
                MathUtil.plusSteps(this.screenHeight, 15, 80, this.screenHeight / 4) + this.screenHeight / 20,
                this.screenWidth / 8 + this.screenWidth,
                this.screenHeight / 3 + this.screenHeight / 8);

//  -----------------------------------------------------VIDAS--------------------------------------------------------------------------------------
        for (int i = 1;i <= this.maxLife;i++)
        {
            // i runs from 1 to maxLife inclusive, so there is one heart per life point, for
            // example 7 hearts for personagem 0.
            this.lifeSprites.add(new Sprite(
                    BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(this.screenWidth, 16, i, this.screenWidth),
                    1 * this.screenHeight / 32,
                    this.screenWidth / 16,
                    this.screenHeight / 32));
        }
        // H / 1 / 32 is just H / 32, which is 60, the same row as the hearts and the music button.
        this.exitButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu), 0, this.screenHeight / 1 / 32,
                this.screenWidth / 10,
                this.screenHeight / 15);
        // Half the exit button's size: 54 and 64 at 1080x1920.
        this.rotationPivotX = (this.exitButton.getWidth() / 2);
        this.rotationPivotY = (this.exitButton.getHeight() / 2);

        // x = W/10 equals the exit button's width, so the music toggle sits directly to its right.
        this.musicButton = new ToggleSprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff),
                BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                this.screenWidth / 10,
                1 * this.screenHeight / 32,
                this.screenWidth / 10,
                this.screenHeight / 15);

        // Text size follows the shorter screen side: the height when the screen is wider than
        // tall, otherwise the width.
        if (this.screenHeight < this.screenWidth) {
            this.paint.setTextSize(MathUtil.plusSteps(this.screenHeight, 256, 7, 10));
        } else {
            this.paint.setTextSize(MathUtil.plusSteps(this.screenWidth, 256, 7, 10));
        }
        this.paint.setColor(-16777216);

        // One eighth larger than the screen in each axis: 1215 x 2160 at 1080x1920.
        this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.neve), 0, 0,
                this.screenWidth / 8 + this.screenWidth,
                this.screenHeight / 8 + this.screenHeight);

        Bitmap greenBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);

        Item get_Book_Green = new Item(
                greenBookBitmap,
                3 * this.screenWidth / 5,
                5 * this.screenHeight - this.screenHeight / 12,
                this.screenWidth / 12, this.screenHeight / 16);

        // Each book gets its own tag string right after it is built. The books are added in the
        // order green, yellow, red, blue, not by height.
        get_Book_Green.setTag("libroverde");
        this.books.add(get_Book_Green);

        // The yellow book sits at y = 13H, which is 24960.
        Item get_Book_Yellow = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo),
                1 * this.screenWidth / 10,
                13 * this.screenHeight,
                this.screenWidth / 12, this.screenHeight / 16);

        get_Book_Yellow.setTag("libroamarelo");
        this.books.add(get_Book_Yellow);

        // The red book sits at y = 33H, which is 63360.
        Item get_Book_Red = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho),
                2 * this.screenWidth / 4,
                33 * this.screenHeight,
                this.screenWidth / 12, this.screenHeight / 16);

        get_Book_Red.setTag("librovermelho");
        this.books.add(get_Book_Red);

        // The blue book sits at y = 23H, the same height as the red enemy built further below.
        Item get_Book_Blue = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul),
                3 * this.screenWidth / 4,
                23 * this.screenHeight,
                this.screenWidth / 12, this.screenHeight / 16);

        get_Book_Blue.setTag("libroazul");
        this.books.add(get_Book_Blue);

        // This enemy gets only vertical bounds, H/2 to H (960 to 1920). setMinX and setMaxX are
        // never called for it.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, this.screenWidth / 2,
                this.screenHeight / 2,
                this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinY(this.screenHeight / 2);
        enemy.setMaxY(this.screenHeight);
        enemy.setFrameOffset(this.screenHeight / 2);
        enemy.setScrollLimit(this.screenHeight);
        this.enemies.add(enemy);

        // 13 * 1920 / 2 = 12480.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1, 0, 13 * this.screenHeight / 2,
                this.screenWidth / 8, this.screenHeight / 12);

        enemy.setMinX(0);
        // Its right bound comes from setMaxXFraction with 3 and 4 rather than setMaxX.
        MathUtil.setMaxXFraction(this.screenWidth, 3, 4, enemy);
        this.enemies.add(enemy);

        // 2.4 * 1920 = 4608.0, truncated by the cast to 4608.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, this.screenWidth / 3,
                (int)(2.4D * this.screenHeight),
                this.screenWidth / 8,
                this.screenHeight / 12);
        enemy.setMinX(0);
        enemy.setMaxX(this.screenWidth);
        this.enemies.add(enemy);

        // 14 * H / 2 = 7H, which is 13440.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, 1 * this.screenWidth / 4,
                14 * this.screenHeight / 2,
                this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth / 4);
        MathUtil.setMaxXFraction(this.screenWidth, 3, 4, enemy);
        this.enemies.add(enemy);

        // y = 23H = 44160, level with the blue book.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4,
                this.screenWidth / 4,
                23 * this.screenHeight,
                this.screenWidth / 8,
                this.screenHeight / 12);

        enemy.setMinX(this.screenWidth / 4);
        MathUtil.setMaxXFraction(this.screenWidth, 3, 4, enemy);
        this.enemies.add(enemy);
        // y = 34H = 65280, just below the red book at 33H.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, this.screenWidth / 4,
                34 * this.screenHeight,
                this.screenWidth / 8,
                this.screenHeight / 12);
        enemy.setMinX(0);
        MathUtil.setMaxXFraction(this.screenWidth, 3, 4, enemy);
        this.enemies.add(enemy);

        // 44.7 * 1920 = 85824.0, truncated to 85824. This is the deepest enemy position set in
        // this method.
        enemy = new Enemy(explosionFrames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, this.screenWidth / 4,
                (int)(44.7D * this.screenHeight),
                this.screenWidth / 8,
                this.screenHeight / 12);
        enemy.setMinX(0);
        enemy.setMaxX(this.screenWidth);
        this.enemies.add(enemy);

        Bitmap Bitmap_Log = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bitmap_logSelected = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);

        // Each FlipSprite takes a normal bitmap and a selected bitmap. The wood button sits at x =
        // 1080 - 120 = 960, and all four tool buttons share the same y from plusFraction.
        this.woodButton = new FlipSprite(Bitmap_Log, bitmap_logSelected, this.screenWidth - this.screenWidth / 9,
                MathUtil.plusFraction(this.screenHeight, 2, 32, 1 * this.screenHeight / 32),
                this.screenWidth / 10,
                this.screenHeight / 15);

        Bitmap Bitmap_Axe = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap bitmap_axeSelected = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);

        // The axe, stone and pickaxe x positions come from minusFraction with 2, 3 and 4 over 9.
        this.axeButton = new FlipSprite(Bitmap_Axe, bitmap_axeSelected, MathUtil.minusFraction(this.screenWidth, 2, 9, this.screenWidth),
                MathUtil.plusFraction(this.screenHeight, 2, 32, 1 * this.screenHeight / 32),
                this.screenWidth / 10,
                this.screenHeight / 15);

        Bitmap Bitmap_stone = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap bitmap_stoneSelected = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);

        this.stoneButton = new FlipSprite(Bitmap_stone, bitmap_stoneSelected, MathUtil.minusFraction(this.screenWidth, 3, 9, this.screenWidth),
                MathUtil.plusFraction(this.screenHeight, 2, 32, 1 * this.screenHeight / 32),
                this.screenWidth / 10,
                this.screenHeight / 15);

        Bitmap Bitmap_pickaxe = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap bitmap_pickaxeSelected = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);

        this.pickaxeButton = new FlipSprite(Bitmap_pickaxe, bitmap_pickaxeSelected,
                MathUtil.minusFraction(this.screenWidth, 4, 9, this.screenWidth),
                MathUtil.plusFraction(this.screenHeight, 2, 32, 1 * this.screenHeight / 32),
                this.screenWidth / 10,
                this.screenHeight / 15);

        // The render thread is created last, after every list, sprite and sound above is assigned.
        // It is given the holder and this view.
        this.gameTimer = new FpsRenderThread(getHolder(), this, 60L);
        // running is set before start, and surfaceDestroyed later clears the same running field
        // directly before joining.
        this.gameTimer.setRunning(true);
        this.gameTimer.start();
    }
}
