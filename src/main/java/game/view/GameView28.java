/*
 * Builds a complete level each time the drawing surface appears, runs it on a render thread, and
 * tears it down when the surface goes away. surfaceCreated creates fourteen MediaPlayers and reads
 * the chosen character and clothes from the default shared preferences. From them it builds the
 * player with its lives, speed limit, acceleration and mode. It then lays out one enemy, five
 * platforms, one heart per life, the menu and music buttons, a key and four tool buttons, all
 * sized as fractions of the screen, and finally starts a GameRenderThread that receives this view.
 * surfaceChanged reloads state through loadGame; surfaceDestroyed stops the music, saves, joins
 * the thread and releases every sound, raising resizing around both the load and the save.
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

import androidx.preference.PreferenceManager;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

import java.util.ArrayList;

/**
 * Level view that builds its sounds, character, enemy, platforms, hearts and tool buttons when the
 * surface is created, runs them in a GameRenderThread, and saves when the surface is destroyed.
 */
public class GameView28 extends GameView12 {
    /**
     * Copied into currentLevel at the start of every surfaceCreated, so it must be set before the
     * surface is created for a different starting level to take effect; it defaults to 1.
     */
    public int startState = 1;

    /**
     * Registering this view as its own SurfaceHolder callback is what makes surfaceCreated,
     * surfaceChanged and surfaceDestroyed run on it. The activity is kept because surfaceCreated
     * takes the application context from it for every MediaPlayer. setFocusable lets the view
     * receive key events.
     */
    public GameView28(Context context, Activity activity){
        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }

    /**
     * Every list is re-created here instead of cleared, so a surface that is destroyed and created
     * again starts from a fresh layout rather than appending duplicates. The render thread is
     * started last, so every field it reads already exists when its loop begins.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder){
        currentLevel = startState;
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.italianmon);
        ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        rollSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        deathSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        resetSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        keySound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        bookSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        equipSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        collectSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;

        // creaturesCo, liquids and creaturesCd are created but stay empty in this level; only
        // platforms, keys, enemies and anchors receive items below.
        platforms = new ArrayList<Sprite>();
        keys = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        collectibles = new ArrayList<Item>();
        anchors = new ArrayList<Sprite>();
        creaturesCo = new ArrayList<AnimatedSprite2>();
        liquids = new ArrayList<ColorBar>();
        creaturesCd = new ArrayList<AnimatedSprite2>();
        frameCounter = 0;
        gameRunning = true;
        jumping = false;
        paused = false;

        // The size comes from the system display metrics, not from this view, so it is the full
        // screen size. For a 1080x1920 screen unitSize is 1920 / 64 = 30.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        unitSize = screenHeight / 64;

        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight , 2, screenHeight, 512);

        // Guards against MathUtil.scaleFactor returning zero, so a scale of 0 is never stored.
        if(scale == 0)
            scale = 1;

        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = pref.edit();
        // A missing preference reads as 0, which selects the adult character and then the clothes
        // lookup.
        int characterValue = pref.getInt("personagem", 0);
        // Character values 2 and 5 get the alternative hurt and jump sounds; every other value
        // gets the default pair.
        if(characterValue == 2 || characterValue == 5) {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }else{
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each character value from 0 to 6 sets lives and maxLives to the same count, decodes its
        // own normal and hurt sprites, and sets limit, acceleration and a mode equal to its value.
        if(characterValue == 0) {//adulto
            lives = 7;
            maxLives = 7;
            int clothesValue = pref.getInt("roupa", 0);
            if(clothesValue == 0) {
                Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // With a 1080x1920 screen the player is built at x 540, y 120 with a size of
                // 108x128; these start coordinates are set again after the character branches.
                player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothesValue == 1) {
                Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothesValue == 2) {
                Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothesValue == 3) {
                Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothesValue == 4) {
                Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            // limit and acceleration differ per character; the clothes choice only changes the
            // normal sprite, the hurt sprite is shared.
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 0;
        }
        if(characterValue == 1) {//vovo
            lives = 4;
            maxLives = 4;

            Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);

            player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 8;
            player.acceleration = 1.01f;
            player.mode = 1;
        }
        if(characterValue == 2) {//prima
            lives = 6;
            maxLives = 6;

            Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

            player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1;
            player.mode = 2;
        }
        if(characterValue == 3) {//titio
            lives = 5;
            maxLives = 5;

            Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);

            player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 3;
        }
        if(characterValue == 4) {//filho
            lives = 11;
            maxLives = 11;

            Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);

            player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 12;
            player.acceleration = 1.02f;
            player.mode = 4;
        }
        if(characterValue == 5){//irma
            lives = 6;
            maxLives = 6;

            Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);

            player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 5;
        }
        if(characterValue == 6) {//cunhado
            lives = 3;
            maxLives = 3;

            Bitmap heroBit = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap heroBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);

            player = new Player(heroBit, heroBit2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 6;
        }

        // Done after all branches, so every character shares the same start point and the
        // travelled distance restarts at 0 on each surface creation.
        player.posX = player.startX = screenWidth / 2;
        player.posY = player.startY = screenHeight / 16;
        player.distance = 0;
        // These values come from the frame size of the player just built, so they must follow the
        // character branches and depend on the chosen sprite.
        halfPlayerWidth = player.frameWidth / 2;
        halfPlayerHeight = player.frameHeight / 2;
        dangerRange = MathUtil.fraction(player.frameHeight, 3.0f, 4.0f);

        // The nine explosion frames are added in order 0 to 8 and handed to the enemy, so list
        // position is frame order.
        ArrayList<Bitmap> explosions = new ArrayList<Bitmap>();
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosions.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        Bitmap enemy1Bit = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        // The level's only enemy starts at x w/2, y 9h/10. minX and maxX are then set to w/2 and
        // w, which confines its horizontal range to the right half of the screen.
        enemies.add(new Enemy(explosions, enemy1Bit, 1, screenWidth / 2, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12));
        enemies.get(0).minX = screenWidth / 2;
        enemies.get(0).maxX = screenWidth;

        Bitmap platformBit0 = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
        // A ground strip and a fill strip below it, both w + w/8 wide; on 1080x1920 that is 1215
        // wide, with the ground at y 1860 and the fill at 1860 + 112 = 1972.
        platforms.add(new Sprite(platformBit0, 0, screenHeight - screenHeight / 32, screenWidth + screenWidth / 8, screenHeight / 16));
        Bitmap platformBit1 = BitmapFactory.decodeResource(getResources(),R.drawable.preenchechao);
        platforms.add(new Sprite(platformBit1, 0, (screenHeight - screenHeight / 32) + screenHeight / 17, screenWidth + screenWidth / 8, screenHeight / 16));

        Bitmap platformBit2 = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
        // Three ledges h/20 tall at quarter, three-quarter and half positions; the middle one is
        // narrower, w/3 instead of w/2.
        platforms.add(new Sprite(platformBit2, screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 20));
        Bitmap platformBit3 = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
        platforms.add(new Sprite(platformBit3, screenWidth * 3 / 4, screenHeight * 3 / 4, screenWidth / 2, screenHeight / 20));
        Bitmap platformBit4 = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
        platforms.add(new Sprite(platformBit4, screenWidth * 2 / 4, screenHeight * 2 / 4, screenWidth / 3, screenHeight / 20));

        // Runs from 1 to lives inclusive, so the heart count equals the starting lives, for
        // example 7 for the adult. The index i is passed to MathUtil.heartX for each heart's x.
        for(int i = 1; i <= lives; i++){
            Bitmap anchorBit = BitmapFactory.decodeResource(getResources(),R.drawable.heart);
            anchors.add(new Sprite(anchorBit, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32));
        }

        Bitmap anchorBit = BitmapFactory.decodeResource(getResources(),R.drawable.menu);
        // The menu sprite sits at the left edge; its half sizes are taken from the constructed
        // sprite's width and height, not from the screen.
        wheelTop = new Sprite(anchorBit, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        halfMenuWidth = wheelTop.width / 2;
        halfMenuHeight = wheelTop.height / 2;

        Bitmap musicButtonBit = BitmapFactory.decodeResource(getResources(),R.drawable.musicaoff);
        Bitmap musicButtonBit2 = BitmapFactory.decodeResource(getResources(),R.drawable.musicaon);
        musicButton = new ToggleSprite(musicButtonBit, musicButtonBit2, screenWidth / 10, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);

        // The text size is derived from the smaller screen dimension, so portrait and landscape
        // get the same size.
        if(screenHeight < screenWidth)
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        else
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));

        paint.setColor(Color.BLACK);

        Bitmap backgroundBit = BitmapFactory.decodeResource(getResources(),R.drawable.background);
        // The background is 1/8 larger than the screen in both directions, matching the extra w/8
        // width of the ground strips.
        background = new Sprite(backgroundBit, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);

        Bitmap keyBit = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The level's single key sits at x 8w/10, y h - h/13; on 1080x1920 that is 864, 1773.
        keys.add(new Item(keyBit, screenWidth * 8 / 10, screenHeight - screenHeight / 13, screenWidth / 10, screenHeight / 15));

        Bitmap logBit = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap logBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The log button sits at w - w/9. The axe, stone and pickaxe pass steps 2, 3 and 4 of
        // ninths to MathUtil.minusFraction, and all four share the same y from
        // MathUtil.plusFraction.
        logButton = new FlipSprite(logBit, logBit2, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        Bitmap axeBit = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap axeBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(axeBit, axeBit2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        Bitmap stoneBit = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap stoneBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(stoneBit, stoneBit2, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        Bitmap pickBit = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickBit2 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickBit, pickBit2, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        SurfaceHolder holderInMs = getHolder();
        // The thread gets the holder, this view and the value 60L. running is set before start, so
        // the flag is already true when the thread begins.
        gameClock = new GameRenderThread(holderInMs, this, 60L);
        gameClock.running = true;//sets GameRenderThread running
        gameClock.start();//calls run();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // resizing is true only while loadGame runs and is lowered right after it returns.
        resizing = true;
        loadGame();
        resizing = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body always runs exactly once, because retry is cleared at the end whether or
        // not the join was interrupted. An interruption is only printed, and the sounds are still
        // released.
        boolean retry = true;
        while(retry){
            try {
                // The music is stopped before saving so it no longer plays while the view shuts
                // down.
                if(musicSound.isPlaying()) {
                    musicSound.stop();
                }

                resizing = true;
                saveGame();
                resizing = false;
                // Clearing running and then joining makes this method wait for the thread to
                // finish before the sounds below are released.
                gameClock.running = false;//halts GameRenderThread
                gameClock.join();//waits for the thread to finish executing
            }catch(InterruptedException e){
                e.printStackTrace();
            }
            // Releases all fourteen players created in surfaceCreated, including the
            // character-specific alarm and jump sounds; the next surfaceCreated creates new ones.
            SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
                    bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
                    alarmSound, jumpSound);
            retry = false;
        }
    }
}
