/*
 * Builds a level's whole scene each time the Android surface is created, and saves or restores it
 * as the surface changes or goes away. surfaceCreated first loads the sounds. It then reads the
 * chosen character, and for one character the outfit, from the default shared preferences to build
 * the player with its life, limit and acceleration. Next it places enemies, keys, books, ground,
 * hearts and toolbar buttons at positions worked out from the display size. It starts the render
 * thread last, once all that state exists. surfaceChanged wraps restoreGame in the saving flag,
 * and surfaceDestroyed stops the music, saves, then stops and joins the thread.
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

import java.util.ArrayList;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

/**
 * Holds the level setup for the game view. The scene state lives in fields inherited from
 * GameView23, which the surface callbacks below fill, restore and tear down.
 */
public class GameSurface extends GameView23 {
    /**
     * Copied into levelId each time the surface is created, so every new surface begins at this
     * value, 11 unless it is changed before creation.
     */
    public int initialLength = 11;

    /**
     * Registers this view as its own surface callback, so surfaceCreated runs only once the
     * surface exists. Touches are routed through a GestureHandler. The activity is kept so its
     * application context can be used to create every sound player.
     */
    public GameSurface(Context context, Activity activity) {
        super(context);

        this.activity = activity;

        // Create a callback to detect creation of this SurfaceView
        getHolder().addCallback(this);

        // Create our gesture listener for touch input
        gestureDetector = new GestureDetector(context, new GestureHandler());

        // Allow the SurfaceView to process input interactions
        setFocusable(true);
    }

    /**
     * Rebuilds every list and object from scratch on each creation, so a recreated surface does
     * not carry objects left from the previous one. The render thread is started only at the very
     * end, after everything it draws has been set up.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        levelId = initialLength;
        // Releases the players held from any earlier surface before new ones replace them.
        // lowLifeSound and touchSound are included here even though they are only recreated
        // further down, once the character is known.
        SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound, itemSound,
                collectSound, chopSound, toolSound, digSound, toggleSound, lowLifeSound,
                touchSound);
        // Each sound is one MediaPlayer created from a raw resource with the activity's
        // application context. backgroundMusic is not in the release list above; it is stopped and
        // released in surfaceDestroyed instead.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.drummingsticks);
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

        // Description of the image controls (width, height, etc)
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // Fresh lists each time, so only the objects added below are present when the render
        // thread starts.
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();
        // Resets the jump and menu flags so a new surface does not resume a jump begun on an
        // earlier one.
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;
        // Sizes come from the system display metrics rather than from this view. For example, on a
        // 1080 by 1920 display unitSize is 1920 / 64 = 30.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        unitSize = screenHeight / 64;
        scale = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        // If scaleFactor yields 0, scale is set to 1 so that it is never left at zero.
        if (scale == 0)
            scale = 1;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.edit();

        // Character index from the "personagem" preference, 0 when unset. Indices 2 and 5 take the
        // alternate pair of hurt and touch sounds.
        int selectedCharacter = preferences.getInt("personagem", 0);
        if ((selectedCharacter == 2)||(selectedCharacter == 5)) // Female characters
        {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each character branch sets maxLife and savedLife to the same value. It builds the player
        // from a normal and a hurt bitmap and sets limit, acceleration and mode, where mode equals
        // the character index. Every player is created at width/10 by height/15 at (width/2,
        // height/16), which is 108 by 128 at (540, 120) on a 1080 by 1920 display.
        if (selectedCharacter == 0) {
            // Describes hero, frame by frame
            maxLife = 7;
            savedLife = maxLife;
            // For character 0 only, the "roupa" preference (0 when unset) chooses the outfit
            // bitmap. The hurt bitmap is the same for every outfit.
            int selectedClothing = preferences.getInt("roupa", 0);
            if (selectedClothing == 0) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (selectedClothing == 1) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (selectedClothing == 2) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (selectedClothing == 3) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (selectedClothing == 4) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            // These values vary by character: limit is 16 here, 8 for character 1, 12 for 4 and 24
            // for 5 and 6. Acceleration is 1.01f for most, 1f for character 2 and 1.02f for 4.
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 0;
        } else if (selectedCharacter == 1) // Grandfather
        {
            maxLife = 4;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                    maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.limit = 8;
            player.acceleration = 1.01f;
            player.mode = 1;
        } else if (selectedCharacter == 2) // Female cousin
        {
            maxLife = 6;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                    maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.limit = 16;
            player.acceleration = 1f;
            player.mode = 2;
        } else if (selectedCharacter == 3) // Uncle
        {
            maxLife = 5;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                    maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 3;
        } else if (selectedCharacter == 4) // Son
        {
            maxLife = 11;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                    maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.limit = 12;
            player.acceleration = 1.02f;
            player.mode = 4;
        } else if (selectedCharacter == 5) // Sister
        {
            maxLife = 6;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                    maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 5;
        } else if (selectedCharacter == 6) // Brother in law
        {
            maxLife = 3;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                    maxLife, screenWidth / 2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 6;
        }
        // Replaces the x given to the constructor with 80% of the width, 864 on a 1080-wide
        // display. The same x and y are stored in both the pos and start fields, and the lap count
        // starts at zero.
        player.posX = player.startX = (int) (screenWidth * 0.8);
        player.posY = player.startY = screenHeight/16;
        player.lapCount = 0;

        // Half the player's frame size, kept for later use as offsets.
        playerOffsetX = player.frameWidth / 2;
        playerOffsetY = player.frameHeight / 2;

        jumpHeight = MathUtil.fraction(player.frameHeight,3.0f,4.0f);

        // The nine explosion frames are loaded once into one list, and that same list object is
        // handed to every enemy created below.
        ArrayList<Bitmap> shatter = new ArrayList<>();
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        shatter.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // Each enemy gets the shared frames, its own bitmap, a number (1 here), a position and a
        // size of width/8 by height/12. minX and maxX give its horizontal range, here the middle
        // half of the screen: 270 to 810 on a 1080-wide display.
        Enemy enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1,
                screenWidth / 2, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12);
        enemy.minX = screenWidth / 4;
        enemy.maxX = (screenWidth * 3) / 4;
        enemies.add(enemy);

        // Items are placed at multiples of the screen height, so several of them lie below the
        // first screen. The second item, at 2 × 1920 − 192 = 3648 on a 1920-tall display, is
        // almost two screens down.
        Item chest = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (screenWidth * 7) / 10, (screenHeight / 4) + (screenHeight / 20), screenWidth / 10, screenHeight / 15);
        chests.add(chest);

        Item masterKey = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (screenWidth * 9) / 10, (screenHeight * 2) - (screenHeight / 10), screenWidth / 10, screenHeight / 15);
        chests.add(masterKey);


        // First ground block: full screen width, starting a quarter of the way across and a
        // quarter of the way down, height/20 tall.
        Sprite sprite = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth / 4, screenHeight / 4, screenWidth, screenHeight / 20);
        blocks.add(sprite);

        // The sand block's y value is reused for the key just above it (minus height/10) and for
        // the fill just below it (plus height/20, this block's own height). It also sets the first
        // platform's position. Changing it here alone would misalign those objects.
        sprite = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                0, MathUtil.plusSteps(screenHeight,15, 80, screenHeight / 4),
                 screenWidth + (screenWidth / 8), screenHeight / 20);
        blocks.add(sprite);

        masterKey = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (screenWidth * 9) / 10, MathUtil.plusSteps(screenHeight,15, 80, screenHeight / 4) - (screenHeight / 10), screenWidth / 10, screenHeight / 15);
        chests.add(masterKey);

        ground = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao),
                0, MathUtil.plusSteps(screenHeight,15, 80, screenHeight / 4) + (screenHeight / 20),
                screenWidth + (screenWidth / 8), screenHeight / 3 + (screenHeight / 8));

        // Adds one heart per point of maxLife, counting from 1, so heartX receives positions 1
        // through maxLife. That gives 7 hearts for character 0 and 3 for character 6, each
        // width/16 by height/32 on the row at height/32.
        for (int heart = 1; heart <= maxLife; heart++) {
            Sprite heartSprite = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(screenWidth,16,heart,screenWidth), (1 * screenHeight) / 32, screenWidth / 16, screenHeight / 32);
            lifeSprites.add(heartSprite);
        }

        // Prepares escape button and its rotation movement
        Sprite exit = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu),
                0, (1 * screenHeight) / 32, screenWidth / 10, screenHeight / 15);
        exitButton = exit;
        // The pivot is half the button's width and height, so the button turns about its centre.
        rotationPivotX = exitButton.width / 2;
        rotationPivotY = exitButton.height / 2;
        // The music toggle sits one button width to the right of the exit button, on the same row
        // and at the same size. It takes its off bitmap first and its on bitmap second.
        musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff), BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                screenWidth / 10, (1 * screenHeight) / 32, screenWidth / 10, screenHeight / 15);

        // Text size follows the smaller screen side
        if (screenHeight < screenWidth) {
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        } else {
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }
        // Text colour is set after the size and stays the same for both screen orientations.
        paint.setColor(-16777216);

        // The background is an eighth larger than the screen in each direction, like the width of
        // the ground blocks: 1215 by 2160 on a 1080 by 1920 display.
        background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.background),
                0, 0, screenWidth + (screenWidth / 8), screenHeight + (screenHeight / 8));

        // Each book carries a tag string, set right after creation. The books sit between 1.5 and
        // 4.8 screen heights down, so all of them start below the first screen.
        Item book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo),
                0, (int) (screenHeight * 1.5), screenWidth / 12, screenHeight / 16);
        book.tag = "libroamarelo";
        books.add(book);

        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livroberde),
                screenWidth / 2, (screenHeight * 3) - (screenHeight / 12), screenWidth / 12, screenHeight / 16);
        book.tag = "libroverde";
        books.add(book);

        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho),
                screenWidth / 2, (int) (screenHeight * 2.5), screenWidth / 12, screenHeight / 16);
        book.tag = "librovermelho";
        books.add(book);

        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul),
                screenWidth / 4, (int) (screenHeight * 4.8), screenWidth / 12, screenHeight / 16);
        book.tag = "libroazul";
        books.add(book);

        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1,
                screenWidth / 2, (screenHeight * 3) / 2, screenWidth / 8, screenHeight / 12);
        enemy.minX = screenWidth / 2;
        enemy.maxX = (screenWidth * 3) / 4;
        enemies.add(enemy);

        // Enemies differ by bitmap, by the number passed after it (1 to 5 here) and by range. Most
        // patrol a horizontal band between minX and maxX.
        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3,
                screenWidth / 3, (int) (screenHeight * 5.3), screenWidth / 8, screenHeight / 12);
        enemy.minX = screenWidth / 3;
        enemy.maxX = screenWidth / 2;
        enemies.add(enemy);

        // Unlike the others, this enemy gets a vertical range, minY to maxY, from 2 to 3 screen
        // heights: 3840 to 5760 on a 1920-tall display. frameOffset and scrollLimit are set to the
        // same two values.
        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3,
                (screenWidth * 3) / 4, (screenHeight * 4) / 2, screenWidth / 8, screenHeight / 12);
        enemy.minY = (screenHeight * 4) / 2;
        enemy.maxY = screenHeight * 3;
        enemy.frameOffset = (screenHeight * 4) / 2;
        enemy.scrollLimit = screenHeight * 3;
        enemies.add(enemy);

        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1,
                0, (int) (screenHeight * 2.5), screenWidth / 8, screenHeight / 12);
        enemy.minX = 0;
        enemy.maxX = screenWidth;
        enemies.add(enemy);

        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5,
                screenWidth / 4, screenHeight * 3, screenWidth / 8, screenHeight / 12);
        enemy.minX = screenWidth / 4;
        enemy.maxX = (screenWidth * 3) / 4;
        enemies.add(enemy);

        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2,
                0, (int) (screenHeight * 3.5), screenWidth / 8, screenHeight / 12);
        enemy.minX = 0;
        enemy.maxX = screenWidth;
        enemies.add(enemy);

        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4,
                screenWidth / 4, screenHeight * 4, screenWidth / 8, screenHeight / 12);
        enemy.minX = screenWidth / 4;
        enemy.maxX = (screenWidth * 3) / 4;
        enemies.add(enemy);

        enemy = new Enemy(shatter, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3,
                screenWidth / 4, (int) (screenHeight * 4.5), screenWidth / 8, screenHeight / 12);
        enemy.minX = screenWidth / 4;
        enemy.maxX = (screenWidth * 3) / 4;
        enemies.add(enemy);

        // The platform's top is the sand block's y minus two screen heights, and it is 2.5 screen
        // heights tall. It therefore spans from two screens above the sand line to half a screen
        // below it. It is enabled before being added.
        ColorBar platform = new ColorBar(0, 0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight * 2,
                screenWidth + (screenWidth / 8), (int) (screenHeight * 2.5));
        platform.setEnabled(true);
        platforms.add(platform);

        // heightDivisor and height feed the y position of all four tool buttons, so they share one
        // row. Along x, the wood button sits at width − width/9, and the others step left via
        // minusFraction with 2, 3 and 4 over 9.
        int heightDivisor = 2;
        int height = screenHeight*1/32;

        woodButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.troncosel),
                screenWidth - (screenWidth / 9),
                MathUtil.plusFraction(screenHeight,heightDivisor,32, height), screenWidth / 10, screenHeight / 15);
        axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.machado), BitmapFactory.decodeResource(getResources(), R.drawable.machadosel),
                MathUtil.minusFraction(screenWidth,2,9,screenWidth),
                MathUtil.plusFraction(screenHeight,heightDivisor,32, height), screenWidth / 10, screenHeight / 15);
        stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.pedra), BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel),
                MathUtil.minusFraction(screenWidth,3,9,screenWidth),
                MathUtil.plusFraction(screenHeight,heightDivisor,32, height), screenWidth / 10, screenHeight / 15);
        pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta), BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel),
                MathUtil.minusFraction(screenWidth,4,9,screenWidth),
                MathUtil.plusFraction(screenHeight,heightDivisor,32, height), screenWidth / 10, screenHeight / 15);

        // The thread gets this view's holder, this view and 60L. It is marked running before
        // start, and surfaceDestroyed clears that field and joins the thread.
        SurfaceHolder holder2 = getHolder();
        gameTimer = new FpsRenderThread(holder2, this, 60L);
        gameTimer.setRunning(true);
        gameTimer.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The saving flag is true only while restoreGame runs. Android calls surfaceChanged after
        // surfaceCreated, so the restore runs after the fresh scene has been built above.
        saving = true;
        restoreGame();
        saving = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop makes only one pass: both the normal path and the catch set retry to false.
        boolean retry = true;
        // Ends the game rendering thread
        while (retry) {
            try {
                // The music is stopped only if it is playing, then released in any case. After
                // that the game is saved with the saving flag raised, and only then is the render
                // thread stopped.
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                saving = true;
                saveGame();
                saving = false;
                // The thread is signalled through its running field and then joined. This method
                // therefore returns only after the thread has ended, or after the join is
                // interrupted, which is caught below.
                gameTimer.running = false;
                gameTimer.join();
                retry = false;
            } catch (InterruptedException e) {
                // Only one attempt is made
                retry = false;
                e.printStackTrace();
            }
        }
    }
}
