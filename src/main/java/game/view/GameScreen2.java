/*
 * Builds and runs one level of a falling platform game on an Android SurfaceView, using fields
 * inherited from GameView23. When the surface is created, it loads the sounds, reads the chosen
 * character from preferences, creates the player, enemies, keys, books, stones, ground blocks and
 * on-screen buttons, and then starts a 60-tick render thread. surfaceChanged follows
 * surfaceCreated in the Android callback order and calls restoreGame over the freshly built level.
 * surfaceDestroyed saves, stops and joins the render thread, and only then releases the sound
 * players. Both save and restore raise the shared saving flag while they run.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import settings.PreferenceHelper;
import com.valritro.fallinginlifegame2.R;
import game.util.MathUtil;
import game.util.SoundUtil;

import java.util.ArrayList;

/**
 * Level screen whose whole layout is hard-coded in surfaceCreated, with every position and size
 * expressed as a fraction of the display width or height.
 */
public class GameScreen2 extends GameView23 {

    /**
     * Public so a caller can change it before the surface exists; surfaceCreated copies it into
     * levelId, so a change made afterwards has no effect until the surface is created again.
     */
    public int initialTime = 22;

    /**
     * Tears down the level when Android destroys the surface: stops and frees the music, saves,
     * and stops the render thread.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The loop body always runs exactly once, because retry is cleared after the try/catch
        // whether or not an exception was thrown.
        boolean retry = true;
        while (retry) {
            try {
                // stop is only called while the music is playing; release follows either way.
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                // saving stays raised only for the duration of saveGame, the same pattern
                // surfaceChanged uses around restoreGame.
                saving = true;
                saveGame();
                saving = false;

                // Clearing the running flag lets the render loop finish, and join blocks this UI
                // callback until it has. Without the join, the thread could still be drawing or
                // playing sounds after the surface is gone.
                gameTimer.running = false;
                gameTimer.join();

                // The render thread has exited, so the sound effects can be released. They are
                // created again in surfaceCreated.
                SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
                        itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                        lowLifeSound, touchSound);
            } catch (InterruptedException e) {
                // If join is interrupted, control jumps here and the sound release above is
                // skipped for this teardown.
                e.printStackTrace();
            }
            retry = false;
        }
    }

    /**
     * Stores the activity, whose application context is used for every MediaPlayer.create call in
     * surfaceCreated.
     */
    public GameScreen2(Context context, Activity activity) {
        super(context);

        this.activity = activity;
        // Registering this view as its own holder callback is what causes surfaceCreated,
        // surfaceChanged and surfaceDestroyed below to be called at all.
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureHandler());
        // Focus lets the view receive key events in addition to the touches routed through
        // gestureDetector.
        setFocusable(true);
    }

    /**
     * Android calls this at least once after surfaceCreated, so restoreGame runs on top of the
     * default layout built there, and runs again on every later size or format change.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder,int format,int width,int height) {
        saving = true;
        restoreGame();
        saving = false;
    }

    /**
     * Rebuilds the whole level from scratch each time the surface appears, then starts the render
     * thread as the last step.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // levelId is taken from initialTime on every surface creation.
        levelId = initialTime;

        // All players use the application context rather than the activity. The two voice sounds
        // are created later, once the character is known.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.wackywaiting);
        trapSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        trapFailSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        startSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        collectSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        chopSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        toolSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        digSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Fresh lists on each surface creation, so a recreated surface does not append a second
        // copy of every object to lists left from the previous one.
        blocks = new ArrayList<Sprite>();
        chests = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        books = new ArrayList<Item>();
        lifeSprites = new ArrayList<Sprite>();
        logs = new ArrayList<AnimatedSprite2>();
        platforms = new ArrayList<ColorBar>();
        stones = new ArrayList<AnimatedSprite2>();
        // Jump and menu state is reset here too, so a recreated surface starts with no jump in
        // progress and the menu reachable.
        jumpCounter = 0;
        canGoToMenu = true;

        jumping = false;
        jumpBlocked = false;

        // These are the metrics of the whole display, not of this view, so every layout value
        // below follows the physical screen size.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Example: a 1920-pixel-high display gives a unitSize of 30.
        unitSize = screenHeight / 64;

        // MathUtil.scaleFactor is given the screen height together with 256, 2 and 512; a result
        // of exactly 0.0 is replaced by 1.0f, so the scale is never zero.
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight , 2, screenHeight , 512);
        if (scale == 0.0){
            scale = 1.0f;
        }

        SharedPreferences SP = PreferenceHelper.getPreferences(this.getContext());
        SP.edit();

        // The character index defaults to 0 when nothing is stored. Indices 0 to 6 each get their
        // own life total, sprites, limit, acceleration and mode.
        int characterIndex = SP.getInt("personagem", 0);

        // characters 2 and 5 use the girl's voice
            if(characterIndex == 2 || characterIndex == 5) {
                // The voice pair is chosen before, and independently of, the character branch
                // below.
                lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
                touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
            }else{
                lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
                touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
            }

            // In every branch maxLife and savedLife are set to the same value, and the mode equals
            // the character index. Life totals: 0→7, 1→4, 2→6, 3→5, 4→11, 5→6, 6→3. Limits: 16, 8,
            // 16, 16, 12, 24, 24. Acceleration is 1.01f except for 2 (1.0f) and 4 (1.02f).
            if (characterIndex == 0){
                maxLife = 7;
                savedLife = 7;

                // Only character 0 reads the stored suit. Values 0 to 4 pick a body colour, while
                // the hurt sprite is the same in all five cases.
                int suit = SP.getInt("roupa", 0);
                    if (suit == 0) {
                        // Every Player below gets the same position and size arguments. On a
                        // 1080×1920 display these are x 540, y 120, width 108 and height 128.
                        player = new Player(
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                                maxLife, screenWidth / 2, screenHeight / 16,
                                screenWidth / 10, screenHeight / 15);
                    } else if (suit == 1) {
                        player = new Player(
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                                maxLife, screenWidth / 2, screenHeight / 16,
                                screenWidth / 10, screenHeight / 15);
                    } else if (suit  == 2) {
                        player = new Player(
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                                maxLife, screenWidth / 2, screenHeight / 16,
                                screenWidth / 10, screenHeight / 15);
                    } else if (suit == 3) {
                        player = new Player(
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                                maxLife, screenWidth / 2, screenHeight / 16,
                                screenWidth / 10, screenHeight / 15);
                    } else if (suit == 4) {
                        player = new Player(
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                                BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                                maxLife, screenWidth / 2, screenHeight / 16,
                                screenWidth / 10, screenHeight / 15);
                        }
                // These three settings sit outside the suit chain, so they apply to every suit of
                // character 0.
                player.setLimit(16);
                player.setAcceleration(1.01f);
                player.setMode(0);
                } else if (characterIndex == 1){
                maxLife = 4;
                savedLife = 4;

                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                        maxLife, screenWidth / 2, screenHeight / 16,
                        screenWidth / 10, screenHeight / 15);
                player.setLimit(8);
                player.setAcceleration(1.01f);
                player.setMode(1);
                } else if (characterIndex == 2){
                maxLife = 6;
                savedLife = 6;

                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                        BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                        maxLife, screenWidth / 2, screenHeight / 16,
                        screenWidth / 10, screenHeight / 15);
                player.setLimit(16);
                player.setAcceleration(1.0f);
                player.setMode(2);
                } else if (characterIndex == 3){
                maxLife = 5;
                savedLife = 5;

                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                        BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                        maxLife, screenWidth / 2, screenHeight / 16,
                        screenWidth / 10, screenHeight / 15);
                player.setLimit(16);
                player.setAcceleration(1.01f);
                player.setMode(3);
                } else if (characterIndex == 4){
                maxLife = 11;
                savedLife = 11;

                // filho
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                        BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                        maxLife, screenWidth / 2, screenHeight / 16,
                        screenWidth / 10, screenHeight / 15);
                player.setLimit(12);
                player.setAcceleration(1.02f);
                player.setMode(4);
                } else if (characterIndex == 5){
                maxLife = 6;
                savedLife = 6;

                // irma
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                        BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                        maxLife, screenWidth / 2, screenHeight / 16,
                        screenWidth / 10, screenHeight / 15);
                player.setLimit(24);
                player.setAcceleration(1.01f);
                player.setMode(5);
                } else if (characterIndex == 6){  // cunhado
                maxLife = 3;
                savedLife = 3;

                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                        BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                        maxLife, screenWidth / 2, screenHeight / 16,
                        screenWidth / 10, screenHeight / 15);
                player.setLimit(24);
                player.setAcceleration(1.01f);
                player.setMode(6);
                }

        // The start position is set separately from the constructor position. On a 1080-wide
        // display the start x is 864.
        player.setStartX((int)(screenWidth * 0.8));
        player.setStartY(screenHeight / 16);
        player.setAlternate(false);
        player.setLapCount(0);

        // Half the frame size, taken from whichever character was built above.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;

        // Computed only after the player exists, because it depends on the selected character's
        // frame height.
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

        // One list of nine explosion frames is built once and the same list instance is passed to
        // every enemy below.
        ArrayList<Bitmap> explosion = new ArrayList<Bitmap>();
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // The integer after the sprite matches the sprite colour throughout this method: 1 for
        // inibranco, 2 for iniazul, 3 for iniverde, 4 for inivermelho and 5 for iniamarelo. On a
        // 1920-high screen this enemy starts at y 1728.
        Enemy enemy1 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
                1, screenWidth / 2, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12
        );
        // The patrol range runs from a quarter of the width to the bound set by setMaxXFraction
        // with 3 and 4.
        enemy1.setMinX(screenWidth / 4);

        MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy1);

        enemies.add(enemy1);

        // Keys go into the chests list. On a 1920-high screen this one sits at y 1920 − 147 =
        // 1773, near the bottom of the first screen.
        Item key = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                screenWidth * 1 / 10, screenHeight - screenHeight / 13,
                screenWidth / 10, screenHeight / 15);

        chests.add(key);

        // Y values here run well past one screen height (3 × 1920 − 192 = 5568), as do many below,
        // up to 6.5 × screenHeight for enemy7. The level is therefore laid out over several screen
        // heights.
        Item key2 = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                screenWidth * 5 / 10, screenHeight * 3 - screenHeight / 10,
                screenWidth / 10, screenHeight / 15);

        chests.add(key2);

            // fractionOf receives the width twice together with 1.9 and 2; the result is cast to
            // int before it is used as x.
            Sprite path = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                 (int) MathUtil.fractionOf((double) screenWidth, (double) screenWidth, 1.9, 2), screenHeight / 4,
                screenWidth , screenHeight / 20);
        blocks.add(path);

        // The sand rows are placed by plusSteps, always with 15 and a growing step count (12, 28,
        // 36, 55, 60, 65, 80). Every row is screenHeight / 20 high.
        Sprite path2 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                0, MathUtil.plusSteps(screenHeight, 15, 12, screenHeight * 3 / 4),
                screenWidth / 3, screenHeight / 20);
        blocks.add(path2);

        Sprite path3 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth * 3 / 4, MathUtil.plusSteps(screenHeight, 15, 28, screenHeight / 4),
                screenWidth / 3, screenHeight / 20);
        blocks.add(path3);

        Sprite path4 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                0, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4),
                screenWidth / 2, screenHeight / 20);
        blocks.add(path4);

        // Sits on the row of path4 (step 36), raised by minusFraction with 3/40 of the height. The
        // three bitmaps are the rock, the gem it yields and a third rock image.
        AnimatedSprite2 rubi = new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int) (screenWidth * 0.2), MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4)),
                screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth, 10, 16, 9),
                screenHeight / 10);
        // The offset value 24 also appears as the depth of the three grass sprites that follow,
        // which ties them to this stone.
        rubi.setCounter(2);

        rubi.setOffset(24);

        // Three paused grass tiles surround each stone: one at the stone's y shifted right by
        // width/14, one at the stone's x moved down by plusFraction 4/100, and one moved by
        // plusFraction 2/15 across and 2/100 down.
        Sprite grass = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) (screenWidth * 0.2) + screenWidth / 14, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4)),
                screenWidth / 20, screenHeight / 20);
        grass.setPaused(true);
        grass.setDepth(24);

        blocks.add(grass);

        Sprite grass2 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) (screenWidth * 0.2), MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4))),
                screenWidth / 20, screenHeight / 20);
        grass2.setPaused(true);
        grass2.setDepth(24);

        blocks.add(grass2);

        Sprite grass3 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth, 2, 15, (int) (screenWidth * 0.2)), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4))),
                screenWidth / 20, screenHeight / 20);
        grass3.setPaused(true);
        grass3.setDepth(24);

        blocks.add(grass3);

        stones.add(rubi);

            // These four rows continue the descent below the first stone row.
            Sprite path5 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth / 4, MathUtil.plusSteps(screenHeight, 15, 55, screenHeight / 4),
                screenWidth / 5, screenHeight / 20);
        blocks.add(path5);

        Sprite path6 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                0, MathUtil.plusSteps(screenHeight, 15, 60, screenHeight / 4),
                screenWidth / 5, screenHeight / 20);
        blocks.add(path6);

        Sprite path7 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth / 4, MathUtil.plusSteps(screenHeight, 15, 65, screenHeight / 4),
                screenWidth / 3, screenHeight / 20);
        blocks.add(path7);

        Sprite path8 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4),
                screenWidth / 8 + screenWidth, screenHeight / 20);
        // This is the widest row, at screenWidth + screenWidth/8, the same extra eighth used by
        // the ground fill and the background.
        blocks.add(path8);

        // Placed one tenth of the screen height above the step-80 row.
        Item key3 = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                screenWidth * 9 / 10, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight / 10,
                screenWidth / 10, screenHeight / 15);

        chests.add(key3);

        // Same layout as the first stone, but at 0.4 of the width on the step-80 row. Offset 25
        // links it to the grass with depth 25.
        AnimatedSprite2 rubi2 = new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int) (screenWidth * 0.4), MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4)),
                screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth, 10, 16, 9),
                screenHeight / 10);
        rubi2.setCounter(2);
        rubi2.setOffset(25);

        Sprite grass4 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) (screenWidth * 0.4) + screenWidth / 14, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4)),
                screenWidth / 20, screenHeight / 20);
        grass4.setPaused(true);
        grass4.setDepth(25);

        blocks.add(grass4);

        Sprite grass5 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) (screenWidth * 0.4), MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4))),
                screenWidth / 20, screenHeight / 20);
        grass5.setPaused(true);
        grass5.setDepth(25);

        blocks.add(grass5);

        Sprite grass6 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth, 2, 15, (int) (screenWidth * 0.4)), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4))),
                screenWidth / 20, screenHeight / 20);
        grass6.setPaused(true);
        grass6.setDepth(25);

        blocks.add(grass6);

        stones.add(rubi2);


        // A plain rock rather than a gem rock, at 0.7 of the width on the same row, linked to the
        // depth-26 grass.
        AnimatedSprite2 rock3 = new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int) (screenWidth * 0.7), MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4)),
                screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth, 10, 16, 9),
                screenHeight / 10);
        rock3.setCounter(2);
        rock3.setOffset(26);

        Sprite grass7 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) (screenWidth * 0.7) + screenWidth / 14, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4)),
                screenWidth / 20, screenHeight / 20);
        grass7.setPaused(true);
        grass7.setDepth(26);

        blocks.add(grass7);

        Sprite grass8 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) (screenWidth * 0.7), MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4))),
                screenWidth / 20, screenHeight / 20);
        grass8.setPaused(true);
        grass8.setDepth(26);

        blocks.add(grass8);

        Sprite grass9 = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth, 2, 15, (int) (screenWidth * 0.7)), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4))),
                screenWidth / 20, screenHeight / 20);
        grass9.setPaused(true);
        grass9.setDepth(26);

        blocks.add(grass9);

        stones.add(rock3);

        //preenchimento
        Sprite fill = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao),
                0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) + screenHeight / 20,
                screenWidth + screenWidth / 8, screenHeight / 3 + screenHeight / 8);

        ground = fill;

        // The loop starts at 1 and ends at maxLife inclusive, so it draws exactly one heart per
        // life point. It has to run after the character branch has set maxLife.
        for (int i = 1; i <= maxLife; i++) {
            Sprite life = new Sprite(
                    BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            lifeSprites.add(life);
        }

        // The menu button sits at the left edge of the top bar, at y screenHeight / 32, in line
        // with the hearts.
        exitButton = new Sprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.menu),
                0, screenHeight * 1 / 32,
                screenWidth / 10 , screenHeight / 15);

        // The pivot is the centre of the exit button, computed from its final size.
        rotationPivotX = exitButton.getWidth() / 2;
        rotationPivotY = exitButton.getHeight() / 2;

        // x equals the exit button's width (screenWidth / 10), so the music toggle sits directly
        // to its right. The first bitmap is the off image.
        musicButton = new ToggleSprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff),
                BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                screenWidth / 10, screenHeight * 1 / 32,
                screenWidth / 10, screenHeight / 15);


        // The font is sized from the shorter side of the display. When the sides are equal, the
        // width branch runs, which gives the same value.
        if(screenHeight < screenWidth)
            paint.setTextSize((float) MathUtil.plusSteps(screenHeight, 256, 7, 10));
        else
            paint.setTextSize((float) MathUtil.plusSteps(screenWidth, 256, 7, 10));

        paint.setColor(Color.BLACK);

        // The background is an eighth larger than the screen in both directions, matching the
        // extra eighth on the widest row and on the fill.
        background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.deserto),
               0, 0, screenWidth + screenWidth / 8 , screenHeight + screenHeight / 8);

        // Each book carries a distinct tag string. They lie at different depths: yellow at y 0,
        // blue at one screen height, green near 3×, red at 4.8×.
        Item green = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livroberde),
                screenWidth / 3, screenHeight * 3 - screenHeight / 12 ,
                screenWidth / 12, screenHeight / 16);
        green.setTag("libroverde");
        books.add(green);


        Item yellow = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo),
                screenWidth * 9 / 10, screenHeight * 0 ,
                screenWidth / 12, screenHeight / 16);
        yellow.setTag("libroamarelo");
        books.add(yellow);

        Item red = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho),
                screenWidth / 2, (int)(screenHeight * 4.8),
                screenWidth / 12, screenHeight / 16);
        red.setTag("librovermelho");
        books.add(red);

        Item blue = new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul),
                screenWidth / 4, screenHeight ,
                screenWidth / 12, screenHeight / 16);
        blue.setTag("libroazul");
        books.add(blue);

        // Besides x bounds, this enemy gets a y range of H/2 to H, with a frame offset equal to
        // its minimum y and a scroll limit equal to its maximum y.
        Enemy enemy11 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
                5,
                0, screenHeight / 2, screenWidth / 8, screenHeight / 12
        );

        enemy11.setMinX(0);
        enemy11.setMaxX(screenWidth);
        enemy11.setMinY(screenHeight / 2);
        enemy11.setMaxY(screenHeight);
        enemy11.setFrameOffset(screenHeight / 2);
        enemy11.setScrollLimit(screenHeight);



            enemies.add(enemy11);

        // x range from half the width up to the setMaxXFraction 3/4 bound.
        Enemy enemy2 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4,
                screenWidth / 2, screenHeight * 3 / 2, screenWidth / 8, screenHeight / 12
        );

        enemy2.setMinX(screenWidth / 2);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy2);

            enemies.add(enemy2);

        // Placed at 5.3 × screenHeight; the cast truncates the result to int.
        Enemy enemy3 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
                2,
                0, (int) (screenHeight * 5.3), screenWidth / 8, screenHeight / 12
        );

        enemy3.setMinX(0);
        enemy3.setMaxX(screenWidth / 2);

            enemies.add(enemy3);

        // Only y bounds are set here (2H to 5H), again with the frame offset at the minimum and
        // the scroll limit at the maximum. Its x range is left as the constructor set it.
        Enemy enemy4 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4,
                screenWidth * 1 / 4, screenHeight * 4 / 2, screenWidth / 8, screenHeight / 12
        );


        enemy4.setMinY(screenHeight * 4 / 2);
        enemy4.setMaxY(screenHeight * 5);
        enemy4.setFrameOffset(screenHeight * 4 / 2);
        enemy4.setScrollLimit(screenHeight * 5);


            enemies.add(enemy4);

        // Same sprite and type number 1 as enemy1, lower in the level at 2 × screenHeight.
        Enemy enemy5 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
                1,
                screenWidth / 4, screenHeight * 2, screenWidth / 8, screenHeight / 12
        );

        enemy5.setMinX(screenWidth / 4);
        enemy5.setMaxX(screenWidth);


            enemies.add(enemy5);

        // Its x range is set to half the width through the full width.
        Enemy enemy6 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
                3,
                screenWidth / 4, screenHeight * 5, screenWidth / 8, screenHeight / 12
        );

        enemy6.setMinX(screenWidth / 2);
        enemy6.setMaxX(screenWidth);

            enemies.add(enemy6);

        // It can travel the full width, starting at 6.5 × screenHeight, the lowest point of any
        // object in this method.
        Enemy enemy7 = new Enemy(
                explosion,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
                2,
                screenWidth / 4, (int) (screenHeight * 6.5), screenWidth / 8, screenHeight / 12
        );

        enemy7.setMinX(0);
        enemy7.setMaxX(screenWidth);

            enemies.add(enemy7);

        // The tool row sits one step below the top bar, at plusFraction 2/32 added to screenHeight
        // / 32. Wood starts at screenWidth − screenWidth/9; the axe, stone and pickaxe use
        // minusFraction with counts 2, 3 and 4 over 9.
        woodButton = new FlipSprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.troncosel),
                screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
                screenWidth * 1 / 10, screenHeight / 15);
        axeButton = new FlipSprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.machado),
                BitmapFactory.decodeResource(getResources(), R.drawable.machadosel),
                MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
                screenWidth * 1 / 10, screenHeight / 15);

        stoneButton = new FlipSprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel),
                MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
                screenWidth * 1 / 10, screenHeight / 15);

        pickaxeButton = new FlipSprite(
                BitmapFactory.decodeResource(getResources(), R.drawable.picareta),
                BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel),
                MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
                screenWidth * 1 / 10, screenHeight / 15);


        // Started as the very last step, so every field the thread reads through this view already
        // exists when it draws its first frame.
        SurfaceHolder holder = getHolder();
        gameTimer = new FpsRenderThread(holder, this, 60L);

        // The running flag is set before start, so it is already true when the thread begins.
        // surfaceDestroyed clears it again.
        gameTimer.setRunning(true);
        gameTimer.start();

    }//surfaceCreated
}
