/*
 * Builds and runs one level of a vertically scrolling platform game on the surface that the
 * inherited getHolder supplies. Android drives the work through the three SurfaceHolder callbacks.
 * surfaceCreated loads the sound clips and reads the chosen character and outfit from preferences.
 * It then builds the player, a floor, platforms stacked at negative y above the screen, trees with
 * soil blocks, items, enemies and the HUD buttons, and starts the render thread last.
 * surfaceChanged restores saved progress over that freshly built level, and surfaceDestroyed stops
 * the music, saves, stops the thread and frees every sound. All state touched here is inherited
 * from GameView23.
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

import java.util.ArrayList;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

/**
 * Every field assigned below, such as the object lists, the sound players, player, the screen
 * sizes and gameTimer, is inherited; this class only fills them for this level and handles the
 * surface lifecycle.
 */
public class GameView10 extends GameView23 {

    /**
     * Copied into levelId every time the surface is created, so this value identifies the level.
     */
    public int defaultSpeed = 13;

//Método para destruição
    @Override
    public void surfaceDestroyed (SurfaceHolder holder) {
        boolean retry = true;
        while (retry) {
            try {
                // The music is stopped only if it is still playing at this moment.
                if (backgroundMusic.isPlaying()) {
                    // Checking isPlaying first means music that has already stopped or never
                    // started is not stopped a second time.
                    backgroundMusic.stop();
                }
                // saving is held true only while saveGame runs, bracketing the save the same way
                // surfaceChanged brackets restoreGame.
                saving = true; saveGame(); saving=false;
                // The running flag is cleared before join, so the render loop can leave its loop
                // and join can return instead of waiting on a thread that keeps drawing.
                gameTimer.running = false;
                gameTimer.join();
            } catch (InterruptedException e) {e.printStackTrace();}
            // Release comes after the join has returned or been interrupted, so the players are
            // freed once the render thread is no longer expected to use them; these fourteen
            // players are exactly the ones surfaceCreated creates.
            SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
                    coinSound, itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                    lowLifeSound, touchSound);
            retry = false;
        }
    }

    /**
     * Keeps the activity for its application context, which every MediaPlayer in surfaceCreated is
     * created from.
     */
    public GameView10(Context context, Activity activity) {
        super(context);
        this.activity=activity;
        // Registering this view as its own holder callback is what makes Android call
        // surfaceCreated, surfaceChanged and surfaceDestroyed below; without it the level would
        // never be built.
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureHandler());
        // Focusable lets the view take input focus.
        setFocusable(true);
    }




    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls surfaceChanged at least once after surfaceCreated, so restoreGame runs
        // after the default level objects already exist and can overwrite their state; saving
        // stays true only for the duration of the restore.
        saving=true; restoreGame(); saving=false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Runs first so the level identity is set before any object is built.
        levelId = defaultSpeed;
        //Sons de jogo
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

        BitmapFactory.Options options = new BitmapFactory.Options( );
        options.inJustDecodeBounds = true;

        //Cria nova lista de objetos no jogo
        blocks = new ArrayList<Sprite>();
        // The lists are replaced, not cleared, on every surface creation, so recreating the
        // surface rebuilds the level from scratch instead of appending a second copy of every
        // object.
        chests = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        books = new ArrayList<Item>();
        lifeSprites = new ArrayList<Sprite>();
        logs = new ArrayList<AnimatedSprite2>();
        platforms = new ArrayList<ColorBar>();
        stones = new ArrayList<AnimatedSprite2>();

        // Jump state is reset here so a level started again after the surface was destroyed does
        // not begin mid-jump or with jumping blocked.
        jumpCounter=0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;
        // These are the full display size in pixels from system metrics, not the view's own size;
        // the worked numbers below use a 1080 by 1920 portrait screen.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Integer division: 1920 / 64 gives 30, and any height below 64 pixels would give 0.
        unitSize = screenHeight / 64;

        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // Whatever MathUtil.scaleFactor returns, scale is never left at zero afterwards; a zero
        // result becomes 1.
        if (scale == 0) scale = 1;
        SharedPreferences settings = PreferenceHelper.getPreferences(getContext());
        settings.edit();
        // Missing keys fall back to 0, so a fresh install plays character 0 in outfit 0.
        int personagem = settings.getInt("personagem", 0);
        int roupa = settings.getInt("roupa", 0);
        // Characters 2 and 5 get their own pair of clips for lowLifeSound and touchSound; every
        // other character value shares the default pair.
        if (personagem == 2 || personagem == 5) {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        //Cria Sprites
        if (personagem == 0) { //boy


                // Character 0 is the only one whose savedLife is written as a literal rather than
                // copied from maxLife; both come out as 7 here.
                maxLife = 7;

            savedLife = 7;
            // The outfit picks only the normal bitmap; all five outfits share the same hurt
            // bitmap.
            if (roupa == 0) {
                // Every character is built with the same position (w/2, h/16) and size (w/10,
                // h/15); at 1080 by 1920 that is 108 by 128 pixels placed at (540, 120).
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (roupa == 1) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (roupa == 2) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (roupa == 3) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            else if (roupa == 4) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            // Limits per character are 16, 8, 16, 16, 12, 24 and 24 for characters 0 to 6;
            // acceleration is 1.01 except 1.0 for character 2 and 1.02 for character 4.
            player.setLimit(16 * 1);
            player.setAcceleration(1.01f);
            // The mode passed to the player equals the character number in every branch.
            player.setMode(0);
        }
        else if (personagem == 1) { //vovo

            // Life points per character run 7, 4, 11, 6, 5, 6 and 3 for characters 0, 1, 4, 2, 3,
            // 5 and 6; maxLife also sets how many hearts are drawn further down.
            maxLife = 4;

            savedLife = maxLife;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo), BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(8 * 1);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }
        else if (personagem == 2) { //prima

            maxLife = 6;

            savedLife = maxLife;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima), BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16 * 1);
            player.setAcceleration(1.0f);
            player.setMode(2);
        }
        else if (personagem == 3) { //tio

            maxLife = 5;

            savedLife = maxLife;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio), BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16 * 1);
            player.setAcceleration(1.01f);
            player.setMode(3);

        }
        else if (personagem == 4) { // filho

            maxLife = 11;

            savedLife = maxLife;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho), BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            // Evaluated left to right as 48 / 4, so the integer result is 12 rather than 16 * 0 =
            // 0.
            player.setLimit(16 * 3 / 4);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }
        else if (personagem == 5) { //irma

            maxLife = 6;

            savedLife = maxLife;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma), BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            // 16 * 3 is 48, and 48 / 2 gives 24.
            player.setLimit(16 * 3 / 2);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else if (personagem == 6) { //cunhado

            maxLife = 3;

            savedLife = maxLife;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado), BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado), maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16 * 3 / 2);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }
        // The start point is the screen centre, (540, 960) at 1080 by 1920, which differs from the
        // position given to the constructor.
        player.setStartX(screenWidth / 2);
        player.setStartY(screenHeight / 2);
        player.setLapCount(0);
        // These offsets are half the player's frame size and hold one per-character value each.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

        // Nine explosion frames are gathered once, and the same list object is handed to every
        // enemy created below.
        ArrayList<Bitmap> deadFrames = new ArrayList<>();
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        deadFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // This enemy starts at y = -9h/10, which is -1728 at a height of 1920, i.e. above the
        // visible area, and is given the horizontal range w/2 to w.
        Enemy newEnemy = new Enemy (deadFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),1, screenWidth/2, - 9 * screenHeight/10, screenWidth/8, screenHeight/12);
        newEnemy.setMinX(screenWidth/2);
        newEnemy.setMaxX(screenWidth);
        enemies.add(newEnemy);

        // Floor block: at h = 1920 its top is 1920 - 60 = 1860, it is 96 high, and it is w + w/8 =
        // 1215 wide at w = 1080, wider than the screen.
        Sprite newBlock = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0, screenHeight - (screenHeight / 32), screenWidth + (screenWidth/8), screenHeight/20); //chao
        blocks.add(newBlock);
        // Negative y places platforms above the top edge; at h = 1920 the blocks with plain
        // fractions sit at -480, -1440, -960, -1920, -2880, -3840 and -4800. Blocks 6, 8, 10 and
        // 12 take their y from MathUtil.fractionOf instead.
        Sprite newBlock2 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0,  - (screenHeight / 4), screenWidth / 2, screenHeight/20); //chao 2
        blocks.add(newBlock2);
        Sprite newBlock3 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao),  3 * screenWidth/4, -3 * screenHeight/4, screenWidth/2, screenHeight/20); //chao 3
        blocks.add(newBlock3);
        Sprite newBlock4 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao),  2 * screenWidth/4, -2 * screenHeight/4, screenWidth/3, screenHeight/20); //chao 4
        blocks.add(newBlock4);
        Sprite newBlock5 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth/4, -screenHeight, screenWidth/2, screenHeight/20); //chao 5
        blocks.add(newBlock5);
        Sprite newBlock6 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao),  0, (int) MathUtil.fractionOf(screenHeight, screenHeight, -12.5, 10.0), screenWidth/2, screenHeight/20); //chao 6
        blocks.add(newBlock6);
        Sprite newBlock7 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao),  3 * screenWidth/4, -3 * screenHeight/2, screenWidth/2, screenHeight/20); //chao 7
        blocks.add(newBlock7);
        Sprite newBlock8 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth/4, (int) MathUtil.fractionOf(screenHeight, screenHeight, -17.5, 10.0), screenWidth/2, screenHeight/20); //chao 8
        blocks.add(newBlock8);
        Sprite newBlock9 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 2 * screenWidth/4, -2 * screenHeight, screenWidth/3, screenHeight/20); //chao 9
        blocks.add(newBlock9);
        Sprite newBlock10 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth/4, (int) MathUtil.fractionOf(screenHeight, screenHeight, -22.5, 10.0), screenWidth/2, screenHeight/20); //chao 10
        blocks.add(newBlock10);
        Sprite newBlock11 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 3 * screenWidth/4, -5*screenHeight/2, screenWidth/2, screenHeight/20); //chao 11
        blocks.add(newBlock11);
        Sprite newBlock12 = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth/4, (int) MathUtil.fractionOf(screenHeight, screenHeight, -27.5, 10.0), screenWidth/2, screenHeight/20); //chao 12
        blocks.add(newBlock12);

        // One heart per life point, counted from 1 to maxLife inclusive, so character 4 shows 11
        // hearts and character 6 shows 3; each heart is w/16 by h/32 at y = h/32.
        for (int f=1; f<=maxLife; f++) {
            Sprite newLife = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart), MathUtil.heartX(screenWidth, 16, f, screenWidth), 1 * screenHeight / 32, screenWidth / 16, screenHeight / 32);
            lifeSprites.add(newLife);
        }

        // The exit button sits at the top-left; its half width and half height are kept as
        // rotation pivot values.
        exitButton = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.menu), 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        rotationPivotX = exitButton.getWidth() / 2;
        rotationPivotY = exitButton.getHeight() / 2;



        // The music toggle sits directly to the right of the exit button, at x = w/10, with the
        // same size.
        musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff), BitmapFactory.decodeResource(getResources(), R.drawable.musicaon), screenWidth /10, screenHeight * 1/32, screenWidth / 10, screenHeight / 15);



                // Text size is based on the smaller screen dimension, so on a 1080 by 1920
                // portrait screen the width 1080 is passed.
                if(screenHeight < screenWidth) {
                    paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
                } else {
                    paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
                }
                paint.setColor(Color.BLACK);




//Tronco 1

        AnimatedSprite2 newLog = new AnimatedSprite2 (BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 0, screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
        // Five trees sit in a row along the floor at x = 0, w/5, 2w/5, 3w/5 and 4w/5, each w/5
        // wide, so together they span the screen. At 1080 by 1920 their y is 1920 - 60 - 384 + 48
        // = 1524.
        newLog.setCounter(1);
        // The same number is given to the tree's offset and to its soil block's depth (111 here),
        // and each later pair uses the next number up to 115, which ties every tree to its own
        // soil block.
        newLog.setOffset(111);
        // Each soil block starts w/10 to the right of its tree and is w/20 wide; for the first
        // tree at w = 1080 that is x 108 to 162. It is added paused to the shared blocks list.
        Sprite logSoil = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0 + (screenWidth / 10), screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20, screenHeight / 20);
        logSoil.setPaused(true);
        logSoil.setDepth(111);
        blocks.add(logSoil);
        logs.add(newLog);
//Tronco 2

        newLog = new AnimatedSprite2 (BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth / 5, screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
        newLog.setCounter(1);
        newLog.setOffset(112);
        logSoil = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth / 5 + (screenWidth / 10), screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20, screenHeight / 20);
        logSoil.setPaused(true);
        logSoil.setDepth(112);
        blocks.add(logSoil);
        logs.add(newLog);
//Tronco 3

        newLog = new AnimatedSprite2 (BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 2 * screenWidth / 5, screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
        newLog.setCounter(1);
        newLog.setOffset(113);
        logSoil = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 2 * screenWidth / 5 + (screenWidth / 10), screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20, screenHeight / 20);
        logSoil.setPaused(true);
        logSoil.setDepth(113);
        blocks.add(logSoil);
        logs.add(newLog);

//Tronco 4

        newLog = new AnimatedSprite2 (BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 3 * screenWidth / 5, screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
        newLog.setCounter(1);
        newLog.setOffset(114);
        logSoil = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 3 * screenWidth / 5 + (screenWidth / 10), screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20, screenHeight / 20);
        logSoil.setPaused(true);
        logSoil.setDepth(114);
        blocks.add(logSoil);
        logs.add(newLog);

//Tronco 5

        newLog = new AnimatedSprite2 (BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 4 * screenWidth / 5, screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
        newLog.setCounter(1);
        newLog.setOffset(115);
        logSoil = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.chao), 4 * screenWidth / 5 + (screenWidth / 10), screenHeight - (screenHeight / 32) - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20, screenHeight / 20);
        logSoil.setPaused(true);
        logSoil.setDepth(115);
        blocks.add(logSoil);
        logs.add(newLog);

        // The axe item is placed near the floor and is the only item that is set active here; its
        // tag is the string later code can match on.
        Item newBook = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.machado), screenWidth/2 - (screenHeight/16), screenHeight - (screenHeight / 16), screenWidth/12, screenHeight/16);
        newBook.setActive(true);
        newBook.setTag("machado");
        books.add(newBook);

        // The background is an eighth larger than the screen in both directions, 1215 by 2160 at
        // 1080 by 1920.
        background = new Sprite (BitmapFactory.decodeResource(getResources(), R.drawable.background), 0, 0, screenWidth + (screenWidth/8), screenHeight+(screenHeight/8)); //fundo

        // The key chest lies highest of the items, at -3h - h/5 = -6144 when h = 1920; keyCount of
        // 1 matches the single chest added.
        Item newChest = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), screenWidth * 1/ 10, -3 * screenHeight - (screenHeight/5), screenWidth/10, screenHeight/15);
        chests.add(newChest);
        keyCount = 1;


        // The red book is at y = -2.5h (-4800) and the green book at -3h - h/12 (-5920) for h =
        // 1920; neither is set active here.
        newBook = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho), screenWidth / 2, - (5 * screenHeight / 2), screenWidth/12, screenHeight/16);
        newBook.setTag("librovermelho");
        books.add(newBook);

        newBook = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livroberde), screenWidth / 2, - (3 * screenHeight) - (screenHeight/12), screenWidth/12, screenHeight/16);
        newBook.setTag("libroverde");
        books.add(newBook);




         // This enemy is given a vertical range, from -h/2 to 0, instead of a horizontal one, and
         // its frame offset equals its starting y.
         newEnemy = new Enemy (deadFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, screenWidth / 5, -(screenHeight /2), screenWidth/8, screenHeight/12);
        newEnemy.setMinY(-(screenHeight / 2));
        newEnemy.setMaxY(0);
        newEnemy.setFrameOffset(-(screenHeight / 2));
        newEnemy.setScrollLimit(0);
        enemies.add(newEnemy);

        newEnemy = new Enemy (deadFrames, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, 3 * screenWidth / 4, -3 * screenHeight, screenWidth/8, screenHeight/12);
        newEnemy.setMinY(- (3 * screenHeight));
        // 2 * h / 2 equals h, so this enemy's vertical range runs from -3h up to -h.
        newEnemy.setMaxY(-(2 * screenHeight / 2));
        newEnemy.setFrameOffset(- (3 * screenHeight));
        newEnemy.setScrollLimit(-(2 * screenHeight / 2));
        enemies.add(newEnemy);

        // The (int) cast truncates toward zero: -2.9 * 1920 is -5568.0, so this enemy starts at y
        // -5568.
        newEnemy = new Enemy (deadFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, screenWidth / 4, (int)(-2.9 * (screenHeight)), screenWidth/8, screenHeight/12);
        newEnemy.setMinX(screenWidth / 4);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, newEnemy);
        enemies.add(newEnemy);


        newEnemy = new Enemy (deadFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, 0, (int)(-2.5 * (screenHeight)), screenWidth/8, screenHeight/12);
        newEnemy.setMinX(0);
        newEnemy.setMaxX(screenWidth);
        enemies.add(newEnemy);

        newEnemy = new Enemy (deadFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, screenWidth / 4, (int)(-1.9 * (screenHeight)), screenWidth/8, screenHeight/12);
        newEnemy.setMinX(screenWidth / 4);
        newEnemy.setMaxX(screenWidth);
        enemies.add(newEnemy);


        // Each tool button gets a normal and a selected bitmap; all four share y from the same
        // MathUtil.plusFraction call and the size w/10 by h/15.
        Bitmap buttonWoodNormal = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap buttonWoodSelected = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The wood button is the rightmost, at w - w/9 (960 at w = 1080); the axe, stone and
        // pickaxe buttons pass 2, 3 and 4 over 9 to MathUtil.minusFraction for their x.
        woodButton = new FlipSprite(buttonWoodNormal, buttonWoodSelected, screenWidth - screenWidth/9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth / 10, screenHeight / 15);
        Bitmap buttonAxeNormal = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap buttonAxeSelected = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(buttonAxeNormal, buttonAxeSelected, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth / 10, screenHeight / 15);
        Bitmap buttonStoneNormal = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap buttonStoneSelected = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(buttonStoneNormal, buttonStoneSelected, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth / 10, screenHeight / 15);
        Bitmap buttonPickaxeNormal = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap buttonPickaxeSelected = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(buttonPickaxeNormal, buttonPickaxeSelected, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth / 10, screenHeight / 15);


        Bitmap groundFill = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // The ground fill starts just under the floor block, at 1920 - 60 + 96 = 1956 for h =
        // 1920, i.e. 36 pixels below the bottom edge, and is h/8 + h/3 = 880 high.
        ground = new Sprite (groundFill, 0, screenHeight-(screenHeight/32) + (screenHeight/20), screenWidth + (screenWidth/8), screenHeight/8 + screenHeight/3); //chao

        holder = getHolder();
        // The render thread is created and started last, after every list, sprite and sound
        // exists, so its first pass finds the level fully built; 60L is the value it is
        // constructed with.
        gameTimer = new FpsRenderThread(holder, this, 60L);
        gameTimer.setRunning(true);
        gameTimer.start();

    }




}
