/*
 * Builds one playable level on a SurfaceView and ties its setup and teardown to the surface
 * lifecycle inherited from GameView23. When the surface is created, surfaceCreated makes fresh
 * sound players and object lists, picks the player character and outfit from shared preferences,
 * places platforms, enemies, items, stone traps, logs and HUD buttons in screen-relative
 * coordinates, and then starts the render thread. Android calls surfaceChanged at least once after
 * surfaceCreated, so restoreGame runs on the objects just built. surfaceDestroyed stops and
 * releases the music, saves with the saving flag raised, and stops and joins the render thread.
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

import java.util.ArrayList;
import game.util.SoundUtil;

import static game.util.MathUtil.scaleFactor;
import static game.util.MathUtil.setMaxXFraction;
import static game.util.MathUtil.fractionOf;
import static game.util.MathUtil.configureRock;
import static game.util.MathUtil.boundLeft;
import static game.util.MathUtil.plusFraction;
import static game.util.MathUtil.setupMoving;
import static game.util.MathUtil.setupPart;
import static game.util.MathUtil.boundTop;
import static game.util.MathUtil.heartX;
import static game.util.MathUtil.fraction;
import static game.util.MathUtil.minusFraction;
import static game.util.MathUtil.boundRight;
import static game.util.MathUtil.spread;
import static game.util.MathUtil.boundBottom;
import static game.util.MathUtil.plusSteps;
import static game.util.MathUtil.boundSpeed;

/**
 * Fills in the fields declared by GameView23 (object lists, player, sounds, buttons, flags, screen
 * size) with this level's layout. Gesture handling, drawing, saveGame and restoreGame come from
 * the superclass.
 */
public class GameView37 extends GameView23 {

    /**
     * Copied into levelId at the start of every surfaceCreated. It is public, so a caller can
     * change it between construction and surface creation.
     */
    public int initialSpeed = 25;

    /**
     * Teardown runs in a fixed order: stop and release the music, save the game, then end the
     * render thread and wait for it. Saving happens before the thread is stopped.
     */
    @Override
    public void surfaceDestroyed(    SurfaceHolder surfaceHolder){
        boolean retry = true;
        // retry is set to false after the try/catch whether or not join was interrupted, so the
        // loop body runs a single time.
        while (retry) {
            try {
                // backgroundMusic is released and not used again after this point; surfaceCreated
                // creates a fresh one.
                if (backgroundMusic.isPlaying()) {
                    // stop is guarded by isPlaying, so music that has already stopped is not
                    // stopped again before release.
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                // saving is true only while saveGame runs and is reset right after it.
                // surfaceChanged uses the same bracket around restoreGame.
                saving=true;
                saveGame();
                saving=false;
                // The running field is cleared directly here, while surfaceCreated uses
                // setRunning(true). join then blocks the calling thread until gameTimer finishes.
                gameTimer.running = false;
                gameTimer.join();
            } catch (InterruptedException ex) {
                // An interrupted join is only printed. The method then returns without waiting any
                // longer for the render thread.
                ex.printStackTrace();
            }
            retry = false;
        }
    }

    /**
     * Keeps the activity so that every MediaPlayer.create call can use its application context.
     * The constructor builds no level objects; those are made in surfaceCreated.
     */
    public GameView37(Context context, Activity activity){
        super(context);
        this.activity = activity;
        // Registering this view as the holder's callback is what makes Android call
        // surfaceCreated, surfaceChanged and surfaceDestroyed. Without it no level would be built
        // and no thread started.
        getHolder().addCallback(this);
        // The GestureDetector wraps a new GestureHandler, which receives the gestures this
        // detector recognises.
        gestureDetector = new GestureDetector(context, new GestureHandler());
        setFocusable(true);
    }

    /**
     * regime, width and height are ignored. Each size or format change reloads the saved game
     * state onto the objects that surfaceCreated built.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int regime, int width, int height) {

        saving = true;
        restoreGame();
        saving = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder){

        // levelId is reset from initialSpeed every time the surface is created, so a recreated
        // surface starts from the same value.
        levelId = initialSpeed;

        // New MediaPlayer instances are created on each surfaceCreated. surfaceDestroyed releases
        // backgroundMusic.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.wackywaiting);

        // The thirteen effect players are released before new ones are assigned. When the surface
        // is recreated, this lets go of the players from the previous surface instead of
        // abandoning them. lowLifeSound and touchSound are released here but created later, after
        // the character preference has been read.
        SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound, itemSound,
                collectSound, chopSound, toolSound, digSound, toggleSound, lowLifeSound,
                touchSound);
        // Every effect player uses the application context rather than the activity.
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

        // The lists are replaced rather than cleared. A second surfaceCreated therefore starts
        // from empty lists and does not append a duplicate level to the old objects.
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();

        // Jump and menu state go back to their starting values, so a recreated surface does not
        // resume in the middle of a jump.
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;

        // Both sizes come from the system display metrics, which give the full display rather than
        // this view's bounds. Every position below is derived from these two numbers. For example,
        // on a 1080 by 2340 display unitSize is 2340/64 = 36, because integer division drops the
        // .5625.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        unitSize = screenHeight/64;
        scale = scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        // A zero result from scaleFactor is replaced with 1, so scale is never zero after this
        // line.
        if(scale == 0){scale = 1;}

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferences.edit();
        // A missing "personagem" key reads as 0, which selects the first character branch.
        int personagem = preferences.getInt("personagem", 0);

        // Characters 2 and 5 get the alternate pair of hurt and death sounds; every other value
        // gets the default pair.
        if (personagem == 2 || personagem == 5) {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch sets maxLife and savedLife to the same number and builds the Player at x
        // screenWidth/2, y screenHeight/16, size screenWidth/10 by screenHeight/15. The branches
        // differ only in bitmaps, limit, acceleration and mode, and mode always equals personagem.
        // Life, limit and acceleration by branch: 0 gives 7, 16, 1.01; 1 gives 4, 8, 1.01; 2 gives
        // 6, 16, 1.0; 3 gives 5, 16, 1.01; 4 gives 11, 12, 1.02; 5 gives 6, 24, 1.01; 6 gives 3,
        // 24, 1.01.
        if (personagem == 0) {
            maxLife = 7;
            savedLife = 7;

            // Only character 0 reads "roupa" (default 0). Its value picks the body bitmap among
            // five drawables, while all five outfits share the same injured bitmap.
            int roupaCor = preferences.getInt("roupa",   0);
            if(roupaCor == 0) {
                Bitmap heroiBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // On a 1080 by 2340 display, the Player is placed at x 540, y 146 (2340/16
                // truncated), with size 108 by 156.
                player = new Player(heroiBitmap,injuredBitmap,maxLife,screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }else if(roupaCor == 1){
                Bitmap heroiAzul = BitmapFactory.decodeResource(getResources(),R.drawable.heroiazul);
                Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiAzul,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }else if(roupaCor == 2){
                Bitmap heroiVerde = BitmapFactory.decodeResource(getResources(),R.drawable.heroiverde);
                Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiVerde,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (roupaCor == 3) {
                Bitmap heroiRosa = BitmapFactory.decodeResource(getResources(),R.drawable.heroirosa);
                Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiRosa,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }else if (roupaCor == 4) {
                Bitmap heroiAmarelo = BitmapFactory.decodeResource(getResources(),R.drawable.heroiamarelo);
                Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiAmarelo,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }

            // Limit, acceleration and mode are set after the outfit chain, so all five outfits of
            // character 0 share them.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);

        }else if (personagem == 1) {
            maxLife = 4;
            savedLife = 4;

            Bitmap vovoUIBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.vovo);
            Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(vovoUIBitmap,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);

        }else if (personagem == 2) {
            maxLife = 6;
            savedLife = 6;

            Bitmap primaUIBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.prima);
            Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(primaUIBitmap,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.0f);
            player.setMode(2);

        }else if (personagem == 3) {
            maxLife = 5;
            savedLife = 5;

            Bitmap titioUIBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.titio);
            Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(titioUIBitmap,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);

        }else if (personagem == 4) {
            maxLife = 11;
            savedLife = 11;

            Bitmap filhoUIBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.filho);
            Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(filhoUIBitmap,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);

        } else if (personagem == 5) {
            maxLife = 6;
            savedLife = 6;

            Bitmap irmaUIBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.irma);
            Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(irmaUIBitmap,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);

        } else if (personagem == 6) {
            maxLife = 3;
            savedLife = 3;

            Bitmap cunhadoUIBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.cunhado);
            Bitmap injuredBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(cunhadoUIBitmap,injuredBitmap,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);

        }

        // The start position replaces the constructor's x. With width 1080, 1080 * 0.2 = 216 after
        // the cast truncates, and start y is 2340/16 = 146.
        player.setStartX((int) (screenWidth * 0.2));
        player.setStartY(screenHeight / 16);
        player.setAlternate(true);
        player.setLapCount(0);
        // Both offsets and jumpHeight come from the Player's frame size. A character built with a
        // different frame size changes these values too, so they must be computed after the
        // character chain.
        playerOffsetX = player.getFrameWidth()/2;
        playerOffsetY = player.getFrameHeight()/2;
        jumpHeight = fraction(player.getFrameHeight(), 3f, 4f);

        // The nine frames are added in order 0 to 8. This single list is passed to every Enemy
        // below, so all enemies share one explosion animation.
        ArrayList<Bitmap> explosionFrames = new ArrayList<>();
        Bitmap explosionBitmap0 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao0);
        Bitmap explosionBitmap1 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao1);
        Bitmap explosionBitmap2 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao2);
        Bitmap explosionBitmap3 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao3);
        Bitmap explosionBitmap4 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao4);
        Bitmap explosionBitmap5 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao5);
        Bitmap explosionBitmap6 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao6);
        Bitmap explosionBitmap7 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao7);
        Bitmap explosionBitmap8 = BitmapFactory.decodeResource(getResources(),R.drawable.explosao8);
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap0));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap1));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap2));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap3));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap4));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap5));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap6));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap7));
        explosionFrames.add(Bitmap.createBitmap(explosionBitmap8));

        // durationMultiplier is 1, so durationMultiplier*5 below equals the literal 5 passed to
        // other enemies. Changing this variable alters only the enemies that use it, not those
        // given literals.
        int durationMultiplier = 1;
        Bitmap enemyFrontBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.inibranco);
        // This first enemy starts at y screenHeight*11/10, which is 2574 on a 2340-pixel screen
        // and so just below the first screen. Its x range runs from screenWidth/4 up to the bound
        // that setMaxXFraction sets.
        Enemy enemyFront = new Enemy(explosionFrames,enemyFrontBitmap,durationMultiplier, screenWidth / 2, screenHeight * 11 / 10, screenWidth / 8, screenHeight/12);
        enemyFront.setMinX(screenWidth / 4);
        setMaxXFraction(screenWidth,3,4,enemyFront);
        enemies.add(enemyFront);

        Bitmap chaveBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        // The two keys go into chests at x 108, y 7020 and x 756, y 11466 on a 1080 by 2340
        // display. The second key's y is 5*2340 - 234.
        Item chest = new Item(chaveBitmap, screenWidth * 1 / 10, screenHeight*3, screenWidth/10, screenHeight/15);
        chests.add(chest);

        // chaveBitmap and chest are reused for the second key. That only works because the first
        // Item was added to chests before the variables were reassigned.
        chaveBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        chest = new Item(chaveBitmap, screenWidth * 7 / 10, screenHeight * 5 - screenHeight / 10, screenWidth/10, screenHeight/15);
        chests.add(chest);

        Bitmap platformBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // The first sand block starts at y screenHeight/4 (585 on 2340) and spans half the width.
        Sprite platform = new Sprite(platformBitmap, 0, screenHeight/4, screenWidth/2, screenHeight/20);
        blocks.add(platform);

        Bitmap platform0Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // From here on, platform heights are written as
        // plusSteps(screenHeight,15,k,screenHeight/4). k rises down the list: 8, 11, 20, 24, 30,
        // 36, 41, 50, 54, 61, 72, then 80 for the floor section. Several blocks are screenWidth
        // wide yet start at a positive x, so they extend past the right edge.
        Sprite platform0 = new Sprite(platform0Bitmap, screenWidth*3/4, plusSteps(screenHeight,15,8,screenHeight/4), screenWidth, screenHeight/20);
        blocks.add(platform0);
        Bitmap platform1Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform1 = new Sprite(platform1Bitmap, 0, plusSteps(screenHeight,15,11,screenHeight/4), screenWidth/4, screenHeight/20);
        blocks.add(platform1);
        Bitmap platform2Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform2 = new Sprite(platform2Bitmap, screenWidth*2/4, plusSteps(screenHeight,15,20,screenHeight/4), screenWidth/4, screenHeight/20);
        blocks.add(platform2);
        Bitmap platform3Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform3 = new Sprite(platform3Bitmap, screenWidth/4, plusSteps(screenHeight,15,24,screenHeight/4), screenWidth, screenHeight/20);
        blocks.add(platform3);
        Bitmap platform4Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform4 = new Sprite(platform4Bitmap, screenWidth*3/4, plusSteps(screenHeight,15,30,screenHeight/4), screenWidth/4, screenHeight/20);
        blocks.add(platform4);
        Bitmap platform5Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform5 = new Sprite(platform5Bitmap, 0, plusSteps(screenHeight,15,36,screenHeight/4), screenWidth/3, screenHeight/20);
        blocks.add(platform5);
        Bitmap platform6Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform6 = new Sprite(platform6Bitmap, screenWidth*1/3, plusSteps(screenHeight,15,41,screenHeight/4), screenWidth/4, screenHeight/20);
        blocks.add(platform6);
        Bitmap platform7Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform7 = new Sprite(platform7Bitmap, screenWidth/4, plusSteps(screenHeight,15,50,screenHeight/4), screenWidth, screenHeight/20);
        blocks.add(platform7);
        Bitmap platform8Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform8 = new Sprite(platform8Bitmap, screenWidth*2/4, plusSteps(screenHeight,15,54,screenHeight/4), screenWidth, screenHeight/20);
        blocks.add(platform8);

        Bitmap platform9Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform9 = new Sprite(platform9Bitmap, 0, plusSteps(screenHeight,15,61,screenHeight/4), screenWidth/5, screenHeight/20);
        blocks.add(platform9);
        Bitmap platform10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // fractionOf returns a non-integer type that is truncated by the cast. The block is 9/10
        // of the width, 972 on a 1080-pixel screen.
        Sprite platform10 = new Sprite(platform10Bitmap, (int) fractionOf(screenWidth,screenWidth,1.5,10), plusSteps(screenHeight,15,72,screenHeight/4), screenWidth*9/10, screenHeight/20);
        blocks.add(platform10);

        Bitmap enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo);
        // Seven enemies sit at k 65 to 71 between platform9 and platform10. Each is limited to x
        // from screenWidth/2 to screenWidth. They alternate the iniamarelo and inivermelho bitmaps
        // with duration arguments 5 and 4, and the last two both use inivermelho.
        Enemy enemy10 = new Enemy(explosionFrames, enemy10Bitmap, 5, 0, plusSteps(screenHeight,15,65,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        // enemy10 is reassigned for each new enemy; every one is added to enemies before the next
        // reassignment, so none is lost.
        enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho);
        enemy10 = new Enemy(explosionFrames,enemy10Bitmap,4,screenWidth/2, plusSteps(screenHeight,15,66,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo);
        enemy10 = new Enemy(explosionFrames,enemy10Bitmap,durationMultiplier*5,0, plusSteps(screenHeight,15,67,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho);
        enemy10 = new Enemy(explosionFrames,enemy10Bitmap,4,screenWidth/2, plusSteps(screenHeight,15,68,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo);
        enemy10 = new Enemy(explosionFrames,enemy10Bitmap,durationMultiplier*5,screenWidth*3/4, plusSteps(screenHeight,15,69,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho);
        enemy10 = new Enemy(explosionFrames,enemy10Bitmap,4,screenWidth/2, plusSteps(screenHeight,15,70,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        enemy10Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho);
        enemy10 = new Enemy(explosionFrames,enemy10Bitmap,4,screenWidth/2, plusSteps(screenHeight,15,71,screenHeight/4), screenWidth/8, screenHeight/12);
        enemy10.setMinX(screenWidth/2);
        enemy10.setMaxX(screenWidth);
        enemies.add(enemy10);

        // The five stones below take offsets 203 to 207 (trapIdMin plus 0 to 4), so
        // trapIdMax equals the last of them, trapIdMin + 4. A sixth stone needs trapIdMax
        // raised to match, and changing trapIdMin needs trapIdMax moved with it.
        trapIdMin = 203;
        trapIdMax = 207;

        Bitmap rockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        Bitmap pedraBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap pRockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Each stone group shares one offset across its AnimatedSprite2 and three blocks (here
        // trapIdMin). The stone goes into stones only after its blocks are in blocks;
        // keep the offset identical across all four when editing a group.
        AnimatedSprite2 item = new AnimatedSprite2(rockBitmap, pedraBitmap, pRockBitmap, screenWidth * 4 / 10, minusFraction(screenHeight,5,10,plusSteps(screenHeight,15,72,screenHeight/4)) , screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16,spread(screenWidth,10,16,9),screenHeight/10);
        // All five stones get the same configureRock arguments and start with visible false and
        // hidden false.
        configureRock(item, 22, true, true, true);
        item.setVisible(false);
        item.setHidden(false);
        item.setOffset(trapIdMin);

        Bitmap blockActionBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The moving block of this group sits a fourteenth of the width to the right of the
        // stone's x. On a 1080-pixel screen that is 432 + 77 = 509. It starts paused, with its
        // bounds, speed and motion set by the MathUtil helpers around the same anchors as the
        // stone.
        Sprite blockAction = new Sprite(blockActionBitmap, screenWidth * 4 / 10 + screenWidth / 14,minusFraction(screenHeight,5,10,plusSteps(screenHeight,15,72,screenHeight/4)), screenWidth / 20, screenHeight / 20);
        blockAction.setPaused(true);
        boundLeft(screenWidth, 24, screenWidth * 4 / 10, blockAction);
        boundTop(screenHeight,64,plusFraction(screenHeight,-5,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction);
        boundRight(screenWidth, 24, screenWidth * 4 / 10, blockAction);
        boundBottom(screenHeight,64, plusFraction(screenHeight,-5,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction);
        boundSpeed(screenWidth, 12, spread(screenWidth,10,16,9), blockAction);
        setupMoving(screenWidth, 12, spread(screenWidth,10,16,9), blockAction, true, true, trapIdMin);
        blocks.add(blockAction);

        Bitmap lifeActionBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The two remaining blocks of the group sit at the stone's x (432) and at
        // plusFraction(screenWidth,2,15,432), slightly lower by 4 and 2 hundredths. They are set
        // up with setupPart rather than setupMoving and carry the same offset.
        Sprite blockAction0 = new Sprite(lifeActionBitmap, screenWidth * 4 / 10, plusFraction(screenHeight,4,100,minusFraction(screenHeight,5,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction0,true,false,trapIdMin);
        blocks.add(blockAction0);

        Bitmap lifeActionBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction1 = new Sprite(lifeActionBitmap1, plusFraction(screenWidth,2,15,screenWidth*4/10), plusFraction(screenHeight,2,100,minusFraction(screenHeight,5,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction1,true,false,trapIdMin);
        blocks.add(blockAction1);
        stones.add(item);

        // The groups alternate artwork: groups 0, 2 and 4 use rock, pedra and prock, while groups
        // 1 and 3 use rockrubi, rubi and prockrubi. Their placement code is otherwise parallel.
        Bitmap rockBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
        Bitmap rubiBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
        Bitmap pRubyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
        AnimatedSprite2 item1 = new AnimatedSprite2(rockBitmap1, rubiBitmap, pRubyBitmap, screenWidth * 4 / 10, minusFraction(screenHeight,4,10,plusSteps(screenHeight,15,72,screenHeight/4)) , screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16,spread(screenWidth,10,16,9),screenHeight/10);
        configureRock(item1, 22, true, true, true);
        item1.setVisible(false);
        item1.setHidden(false);
        // trapIdMin+1 must match the offset given to this group's setupMoving and both setupPart
        // calls.
        item1.setOffset(trapIdMin+1);

        Bitmap blockActionBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction2 = new Sprite(blockActionBitmap1, screenWidth * 4 / 10 + screenWidth / 14,minusFraction(screenHeight,4,10,plusSteps(screenHeight,15,72,screenHeight/4)), screenWidth / 20, screenHeight / 20);
        blockAction2.setPaused(true);
        boundLeft(screenWidth, 24, screenWidth * 4 / 10, blockAction2);
        boundTop(screenHeight,64,plusFraction(screenHeight,-4,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction2);
        boundRight(screenWidth, 24, screenWidth * 4 / 10, blockAction2);
        boundBottom(screenHeight,64, plusFraction(screenHeight,-4,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction2);
        boundSpeed(screenWidth, 12, spread(screenWidth,10,16,9), blockAction2);
        setupMoving(screenWidth, 12, spread(screenWidth,10,16,9), blockAction2, true, true, trapIdMin+1);
        blocks.add(blockAction2);

        Bitmap lifeActionBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction01 = new Sprite(lifeActionBitmap2, screenWidth * 4 / 10, plusFraction(screenHeight,4,100,minusFraction(screenHeight,4,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction01,true,false,trapIdMin+1);
        blocks.add(blockAction01);

        Bitmap lifeActionBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction11 = new Sprite(lifeActionBitmap3, plusFraction(screenWidth,2,15,screenWidth*4/10), plusFraction(screenHeight,2,100,minusFraction(screenHeight,4,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction11,true,false,trapIdMin+1);
        blocks.add(blockAction11);
        stones.add(item1);

        Bitmap rockBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        Bitmap pedraBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap pRockBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        AnimatedSprite2 item2 = new AnimatedSprite2(rockBitmap2, pedraBitmap1, pRockBitmap1, screenWidth * 4 / 10, minusFraction(screenHeight,3,10,plusSteps(screenHeight,15,72,screenHeight/4)) , screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16,spread(screenWidth,10,16,9),screenHeight/10);
        configureRock(item2, 22, true, true, true);
        item2.setVisible(false);
        item2.setHidden(false);
        item2.setOffset(trapIdMin+2);

        Bitmap blockActionBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction3 = new Sprite(blockActionBitmap2, screenWidth * 4 / 10 + screenWidth / 14,minusFraction(screenHeight,3,10,plusSteps(screenHeight,15,72,screenHeight/4)), screenWidth / 20, screenHeight / 20);
        blockAction3.setPaused(true);
        boundLeft(screenWidth, 24, screenWidth * 4 / 10, blockAction3);
        boundTop(screenHeight,64,plusFraction(screenHeight,-3,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction3);
        boundRight(screenWidth, 24, screenWidth * 4 / 10, blockAction3);
        boundBottom(screenHeight,64, plusFraction(screenHeight,-3,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction3);
        boundSpeed(screenWidth, 12, spread(screenWidth,10,16,9), blockAction3);
        setupMoving(screenWidth, 12, spread(screenWidth,10,16,9), blockAction3, true, true, trapIdMin+2);
        blocks.add(blockAction3);

        Bitmap lifeActionBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction02 = new Sprite(lifeActionBitmap4, screenWidth * 4 / 10, plusFraction(screenHeight,4,100,minusFraction(screenHeight,3,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction02,true,false,trapIdMin+2);
        blocks.add(blockAction02);

        Bitmap lifeActionBitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction12 = new Sprite(lifeActionBitmap5, plusFraction(screenWidth,2,15,screenWidth*4/10), plusFraction(screenHeight,2,100,minusFraction(screenHeight,3,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction12,true,false,trapIdMin+2);
        blocks.add(blockAction12);
        stones.add(item2);

        Bitmap rockBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
        Bitmap rubiBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
        Bitmap pRubyBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
        // This stone's y is written with plusFraction and -2, while its blocks use minusFraction
        // with 2. Keep the group's four heights in step when editing.
        AnimatedSprite2 item3 = new AnimatedSprite2(rockBitmap3, rubiBitmap1, pRubyBitmap1, screenWidth * 4 / 10, plusFraction(screenHeight,-2,10,plusSteps(screenHeight,15,72,screenHeight/4)) , screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16,spread(screenWidth,10,16,9),screenHeight/10);
        configureRock(item3, 22, true, true, true);
        item3.setVisible(false);
        item3.setHidden(false);
        item3.setOffset(trapIdMin+3);

        Bitmap blockActionBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction4 = new Sprite(blockActionBitmap3, screenWidth * 4 / 10 + screenWidth / 14,minusFraction(screenHeight,2,10,plusSteps(screenHeight,15,72,screenHeight/4)), screenWidth / 20, screenHeight / 20);
        blockAction4.setPaused(true);
        boundLeft(screenWidth, 24, screenWidth * 4 / 10, blockAction4);
        boundTop(screenHeight,64,plusFraction(screenHeight,-2,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction4);
        boundRight(screenWidth, 24, screenWidth * 4 / 10, blockAction4);
        boundBottom(screenHeight,64, plusFraction(screenHeight,-2,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction4);
        boundSpeed(screenWidth, 12, spread(screenWidth,10,16,9), blockAction4);
        setupMoving(screenWidth, 12, spread(screenWidth,10,16,9), blockAction4, true, true, trapIdMin+3);
        blocks.add(blockAction4);

        Bitmap lifeActionBitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction03 = new Sprite(lifeActionBitmap6, screenWidth * 4 / 10, plusFraction(screenHeight,4,100,minusFraction(screenHeight,2,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction03,true,false,trapIdMin+3);
        blocks.add(blockAction03);

        Bitmap lifeActionBitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction13 = new Sprite(lifeActionBitmap7, plusFraction(screenWidth,2,15,screenWidth*4/10), plusFraction(screenHeight,2,100,minusFraction(screenHeight,2,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction13,true,false,trapIdMin+3);
        blocks.add(blockAction13);
        stones.add(item3);

        Bitmap rockBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        Bitmap pedraBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap pRockBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        AnimatedSprite2 item4 = new AnimatedSprite2(rockBitmap4, pedraBitmap2, pRockBitmap2, screenWidth * 4 / 10, minusFraction(screenHeight,1,10,plusSteps(screenHeight,15,72,screenHeight/4)) , screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16,spread(screenWidth,10,16,9),screenHeight/10);
        configureRock(item4, 22, true, true, true);
        item4.setVisible(false);
        item4.setHidden(false);
        item4.setOffset(trapIdMin+4);

        Bitmap blockActionBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction5 = new Sprite(blockActionBitmap4, screenWidth * 4 / 10 + screenWidth / 14,minusFraction(screenHeight,1,10,plusSteps(screenHeight,15,72,screenHeight/4)), screenWidth / 20, screenHeight / 20);
        blockAction5.setPaused(true);
        boundLeft(screenWidth, 24, screenWidth * 4 / 10, blockAction5);
        boundTop(screenHeight,64,plusFraction(screenHeight,-1,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction5);
        boundRight(screenWidth, 24, screenWidth * 4 / 10, blockAction5);
        boundBottom(screenHeight,64, plusFraction(screenHeight,-1,10,plusSteps(screenHeight,15,72,screenHeight/4)),blockAction5);
        boundSpeed(screenWidth, 12, spread(screenWidth,10,16,9), blockAction5);
        setupMoving(screenWidth, 12, spread(screenWidth,10,16,9), blockAction5, true, true, trapIdMin+4);
        blocks.add(blockAction5);

        Bitmap lifeActionBitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction05 = new Sprite(lifeActionBitmap8, screenWidth * 4 / 10, plusFraction(screenHeight,4,100,minusFraction(screenHeight,1,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction05,true,false,trapIdMin+4);
        blocks.add(blockAction05);

        Bitmap lifeActionBitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite blockAction15 = new Sprite(lifeActionBitmap9, plusFraction(screenWidth,2,15,screenWidth*4/10), plusFraction(screenHeight,2,100,minusFraction(screenHeight,1,10,plusSteps(screenHeight,15,72,screenHeight/4))), screenWidth / 20, screenHeight / 20);
        setupPart(blockAction15,true,false,trapIdMin+4);
        blocks.add(blockAction15);
        stones.add(item4);

        Bitmap platform13Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // The floor strip at k 80 is screenWidth + screenWidth/8 wide, 1215 on a 1080-pixel
        // screen, so it overhangs the right edge the same way the ground and background do.
        Sprite platform13 = new Sprite(platform13Bitmap, 0, plusSteps(screenHeight,15,80,screenHeight/4), screenWidth+screenWidth/8, screenHeight/20);
        blocks.add(platform13);

        Bitmap logBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.arvore);
        Bitmap trunkBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);
        Bitmap logPlatformBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);

        // Each log is placed a fifth of the height minus a fortieth above the k 80 floor, that is
        // 468 - 58 = 410 pixels above it on a 2340-pixel screen. Its offset (111 here) must equal
        // the depth of the paused block beside it.
        AnimatedSprite2 log = new AnimatedSprite2(logBitmap, trunkBitmap, logPlatformBitmap, screenWidth/8, plusSteps(screenHeight,15,80,screenHeight/4)-screenHeight/5+screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
        log.setCounter(1);
        log.setOffset(111);

        Bitmap platform14Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // This paused block sits screenWidth/10 to the right of its log (135 + 108 = 243 on 1080).
        // setDepth(111) links it to the log whose offset is 111.
        Sprite platform14 = new Sprite(platform14Bitmap, screenWidth/8+screenWidth/10, plusSteps(screenHeight,15,80,screenHeight/4)-screenHeight/5+screenHeight/40, screenWidth/20, screenHeight/20);
        platform14.setPaused(true);
        platform14.setDepth(111);
        blocks.add(platform14);
        // As with the stones, the log is added to logs after its block is in blocks.
        logs.add(log);

        logBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.arvore);
        trunkBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);
        logPlatformBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);

        // The second log follows the same pattern at x screenWidth/3 with pairing value 112. A
        // third log needs a new value matched in both places.
        AnimatedSprite2 log2 = new AnimatedSprite2(logBitmap, trunkBitmap, logPlatformBitmap, screenWidth/3, plusSteps(screenHeight,15,80,screenHeight/4)-screenHeight/5+screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
        log2.setCounter(1);
        log2.setOffset(112);

        Bitmap platform15Bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        Sprite platform15 = new Sprite(platform15Bitmap, screenWidth/3+screenWidth/10, plusSteps(screenHeight,15,80,screenHeight/4)-screenHeight/5+screenHeight/40, screenWidth/20, screenHeight/20);
        platform15.setPaused(true);
        platform15.setDepth(112);
        blocks.add(platform15);
        logs.add(log2);

        Bitmap machadoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The machado item is the only entry in books that is set active here. Its y is the floor
        // height plus screenHeight/40 minus screenHeight/16, which is 88 pixels above the floor on
        // a 2340-pixel screen.
        Item machado = new Item(machadoBitmap, screenWidth * 1 / 10, plusSteps(screenHeight,15,80,screenHeight/4)+screenHeight/40-screenHeight/16, screenWidth/12, screenHeight/16);
        machado.setActive(true);
        machado.setTag("machado");
        books.add(machado);

        Bitmap bluePowerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.poderazul);
        // Although bluePower is built as an Item like the books, it is added to chests, not books.
        Item bluePower = new Item(bluePowerBitmap, screenWidth * 8 / 10, plusSteps(screenHeight,15,80,screenHeight/4)-screenHeight/15, screenWidth/10, screenHeight/15);
        chests.add(bluePower);

        Bitmap areiaBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // ground starts screenHeight/20 below the k 80 floor and is screenHeight/3 +
        // screenHeight/8 tall, which is 780 + 292 = 1072 on 2340. It is kept in its own field
        // rather than in blocks.
        ground = new Sprite(areiaBitmap, 0, plusSteps(screenHeight,15,80,screenHeight/4)+screenHeight/20, screenWidth+screenWidth/8, screenHeight/3+screenHeight/8);

        // One heart is made per life point, from i = 1 to maxLife inclusive. For character 4 that
        // gives 11 hearts, for character 6 three. The loop must stay after the character chain
        // that sets maxLife.
        for(int i = 1; i <= maxLife; i++) {
            Bitmap lifeBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.heart);
            Sprite life = new Sprite(lifeBitmap, heartX(screenWidth,16,i,screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            lifeSprites.add(life);
        }
        Bitmap exitButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        exitButton = new Sprite(exitButtonBitmap, 0 ,screenHeight*1/32, screenWidth/10, screenHeight/15);
        // The rotation pivot is the exit button's centre, half its width and half its height.
        rotationPivotX = exitButton.getWidth()/2;
        rotationPivotY = exitButton.getHeight()/2;

        Bitmap OnOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap OnOffBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // ToggleSprite receives the musicaoff bitmap first and musicaon second. It sits just right
        // of the exit button at x screenWidth/10.
        musicButton = new ToggleSprite(OnOffBitmap, OnOffBitmap1, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);

        // Text size follows the smaller screen side, so rotating the display does not change it.
        // In portrait 1080 by 2340, the width is the value used.
        if(screenHeight < screenWidth) {
            paint.setTextSize(plusSteps(screenHeight,256,7,10));
        }
        else{
            paint.setTextSize(plusSteps(screenWidth,256,7,10));
        }
        paint.setColor(Color.BLACK);

        Bitmap bgB1 = BitmapFactory.decodeResource(getResources(), R.drawable.deserto);
        // The background is an eighth larger than the screen in both directions, 1215 by 2632 on a
        // 1080 by 2340 display.
        background = new Sprite(bgB1,0,0,screenWidth+screenWidth/8,screenHeight+screenHeight/8);

        Bitmap greenBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        // The book tags "libroverde" and "libroazul" are spelled as they stand; code elsewhere
        // that matches on a tag must use the same strings. The green book sits at y 4680 - 195 =
        // 4485 and the blue one at y 9360 on a 2340-pixel screen.
        Item greenBook = new Item(greenBookBitmap, screenWidth/5, screenHeight*2-screenHeight/12, screenWidth/12, screenHeight/16);
        greenBook.setTag("libroverde");
        books.add(greenBook);

        Bitmap blueBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        Item blueBook = new Item(blueBookBitmap, screenWidth*2/4, screenHeight*4, screenWidth/12, screenHeight/16);
        blueBook.setTag("libroazul");
        books.add(blueBook);

        Bitmap enemyFrontBitmap1 = BitmapFactory.decodeResource(getResources(),R.drawable.iniazul);
        // enemyFront1 is the only enemy given a vertical range, frame offset and scroll limit. Its
        // y runs from screenHeight/2 to screenHeight.
        Enemy enemyFront1 = new Enemy(explosionFrames,enemyFrontBitmap1,2, 0, screenHeight/2, screenWidth/8, screenHeight/12);
        enemyFront1.setMinX(0);
        setMaxXFraction(screenWidth,3,4,enemyFront1);
        enemyFront1.setMinY(screenHeight/2);
        enemyFront1.setMaxY(screenHeight);
        enemyFront1.setFrameOffset(screenHeight/2);
        enemyFront1.setScrollLimit(screenHeight);
        enemies.add(enemyFront1);

        Bitmap enemyFrontBitmap2 = BitmapFactory.decodeResource(getResources(),R.drawable.inibranco);
        Enemy enemyFront2 = new Enemy(explosionFrames,enemyFrontBitmap2,1,0, screenHeight*3/2, screenWidth/8, screenHeight/12);
        enemyFront2.setMinX(0);
        setMaxXFraction(screenWidth,3,4,enemyFront2);
        enemies.add(enemyFront2);

        Bitmap enemyFrontBitmap3 = BitmapFactory.decodeResource(getResources(),R.drawable.iniazul);
        // screenHeight*5.2 is computed as a double and truncated, so on a 2340-pixel screen the
        // enemy starts at y 12168. The 5.3 and 5.4 enemies below work the same way.
        Enemy enemyFront3 = new Enemy(explosionFrames,enemyFrontBitmap3,2,screenWidth/3, (int) (screenHeight*5.2), screenWidth/8, screenHeight/12);
        enemyFront3.setMinX(0);
        enemyFront3.setMaxX(screenWidth);
        enemies.add(enemyFront3);

        Bitmap enemyFrontBitmap4 = BitmapFactory.decodeResource(getResources(),R.drawable.inibranco);
        // screenHeight*4/2 is evaluated left to right as integers, so the enemy starts at y 4680
        // on a 2340-pixel screen.
        Enemy enemyFront4 = new Enemy(explosionFrames,enemyFrontBitmap4,1,screenWidth*1/4, screenHeight*4/2, screenWidth/8, screenHeight/12);
        enemyFront4.setMinX(screenWidth/4);
        enemyFront4.setMaxX(screenWidth);
        enemies.add(enemyFront4);

        Bitmap enemyFrontBitmap5 = BitmapFactory.decodeResource(getResources(),R.drawable.iniverde);
        Enemy enemyFront5 = new Enemy(explosionFrames,enemyFrontBitmap5,3,screenWidth/4, screenHeight*3, screenWidth/8, screenHeight/12);
        enemyFront5.setMinX(0);
        setMaxXFraction(screenWidth,3,4,enemyFront5);
        enemies.add(enemyFront5);

        Bitmap enemyFrontBitmap6 = BitmapFactory.decodeResource(getResources(),R.drawable.iniazul);
        Enemy enemyFront6 = new Enemy(explosionFrames,enemyFrontBitmap6,2,0, (int) (screenHeight*5.4), screenWidth/8, screenHeight/12);
        enemyFront6.setMinX(0);
        setMaxXFraction(screenWidth,3,4,enemyFront6);
        enemies.add(enemyFront6);

        Bitmap enemyFrontBitmap7 = BitmapFactory.decodeResource(getResources(),R.drawable.iniverde);
        Enemy enemyFront7 = new Enemy(explosionFrames,enemyFrontBitmap7,3,screenWidth/4, (int) (screenHeight*5.3), screenWidth/8, screenHeight/12);
        enemyFront7.setMinX(0);
        enemyFront7.setMaxX(screenWidth);
        enemies.add(enemyFront7);

        Bitmap woodButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodButtonSBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one row at plusFraction(screenHeight,2,32,screenHeight/32).
        // The wood button is at x screenWidth - screenWidth/9, which is 960 on 1080. Each
        // FlipSprite takes a normal bitmap and a selected (sel) bitmap.
        woodButton = new FlipSprite(woodButtonBitmap, woodButtonSBitmap, screenWidth-screenWidth/9, plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth/10, screenHeight/15);

        Bitmap axeButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap axeButtonSBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        // The axe, stone and pickaxe buttons step left using
        // minusFraction(screenWidth,n,9,screenWidth) with n = 2, 3 and 4, so n sets their order
        // across the row.
        axeButton = new FlipSprite(axeButtonBitmap, axeButtonSBitmap, minusFraction(screenWidth,2,9,screenWidth), plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth/10, screenHeight/15);

        Bitmap stoneButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap stoneButtonSBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(stoneButtonBitmap, stoneButtonSBitmap, minusFraction(screenWidth,3,9,screenWidth), plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth/10, screenHeight/15);

        Bitmap pickButtonBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickButtonSBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickButtonBitmap, pickButtonSBitmap, minusFraction(screenWidth,4,9,screenWidth), plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth/10, screenHeight/15);

        SurfaceHolder holder = getHolder();
        // The render thread is created last, after every list and sprite exists, so its first pass
        // sees a complete level. A new thread is made for each surface because a Java Thread
        // cannot be started twice, and surfaceDestroyed joins the previous one.
        gameTimer = new FpsRenderThread(holder, this, 60L);
        // setRunning(true) is called before start, so the flag is already set when the new thread
        // begins. surfaceDestroyed clears the same flag through the running field.
        gameTimer.setRunning(true);

        gameTimer.start();
    }

}
