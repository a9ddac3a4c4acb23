/*
 * Builds and runs one level many screen widths wide as a SurfaceView subclass of ForestLevelView,
 * driven by the SurfaceHolder callbacks in the order Android delivers them. The constructor only
 * registers the view as its own holder callback and stores the activity and a gesture detector.
 * surfaceCreated reads the chosen character and outfit from default SharedPreferences, creates
 * every sound player, and lays out platforms, moving rock sets, liquid bars, trees, enemies, keys,
 * books and buttons in fractions and multiples of the display size, then starts a
 * ResultRenderThread that is handed this view. surfaceChanged then runs loadGame over that freshly
 * built state, and surfaceDestroyed saves, stops and joins the thread and releases the players.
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

import game.util.MathUtil;
import game.util.SoundUtil;

public class GameView7 extends ForestLevelView {

    /**
     * Seeds levelNumber: the constructor sets it to 34 and surfaceCreated copies it across each
     * time the surface is created. Because the field is public and is read only at creation, a
     * caller that changes it after construction but before the surface appears changes the
     * starting levelNumber. A change made later has no effect until the next surfaceCreated.
     */
    public int initialSpeed;


    /**
     * Tears the level down when the surface goes away. The while loop runs its body exactly once,
     * because retry is set to false at the end whether or not join was interrupted. An
     * interruption is only printed, and the players are still released. The game is saved before
     * the thread is told to stop.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        while (retry) {
            try {
                // Music is stopped only if it is playing at this moment. Every player, paused or
                // finished, is released once the timer has been told to stop.
                if (musicBackground.isPlaying()) {
                    musicBackground.stop();
                }
                // saving reads true while the saveGame call runs and false again right after it.
                // surfaceChanged puts the same bracket around loadGame.
                saving = true;
                saveGame();
                saving = false;
                // Clearing running asks the loop thread to finish, and join blocks this callback
                // until it has. As a result, the release below normally happens only after the
                // thread has ended. The exception is an interrupted join, which falls through to
                // the release.
                timer.running = false;
                timer.join();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Releases the same eighteen players that surfaceCreated creates: sixteen fixed ones
            // plus the two character-dependent damage and touch sounds. A player added in
            // surfaceCreated has to be added to this call as well, or it is never released here.
            SoundUtil.release(musicBackground, soundEnemy, soundJump, soundEnemyBlocked, soundReset,
                    soundCoin, soundItem, soundChop, soundHit, soundButton, soundDrop, soundToggle,
                    soundNpcA, soundNpcB, soundNpcAltA, soundNpcAltB, soundDamage,
                    soundPlayerTouch);
            retry = false;
        }

    }

    /**
     * Only wires the view up; no level content exists until surfaceCreated. Registering this view
     * as its own SurfaceHolder callback is what makes the platform call surfaceCreated,
     * surfaceChanged and surfaceDestroyed on it. The stored activity must be set before the
     * surface is created, because surfaceCreated takes its application context for every
     * MediaPlayer.
     */
    public GameView7(Context context, Activity activity) {
        super(context);

        // The value stored here is what surfaceCreated copies into levelNumber.
        this.initialSpeed = 34;

        //Objeto SurfaceHolder para o recurso de SurfaceView
        getHolder().addCallback(this);
        //guarda referêcnia ao activity principal
        this.activity = activity;
        //cria o detetor de gestos
        gestureDetector = new GestureDetector(context, new GameView7.GestureListener());
        //obtem permissão para o utilizador interagir com a GameView
        setFocusable(true);
    }

    /**
     * The platform calls this at least once after surfaceCreated, and again on any later format or
     * size change, so whatever loadGame restores lands on top of the level just built there. The
     * render thread was already started at the end of surfaceCreated, so the load runs while that
     * thread is live. The width and height passed in are not used, because the layout relies on
     * the display metrics read in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        saving = true;
        loadGame();
        saving = false;

    }

    /**
     * Builds the whole level from scratch every time the surface is created, in a fixed order.
     * First come counters and sounds, fresh lists, screen size and scale, and the player for the
     * stored character. Then come the map objects, the HUD, enemies and items, trees and the tool
     * buttons. Last of all, the render thread is created and started, only after every object in
     * this method has been assigned.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // levelNumber comes from initialSpeed, which is 34 as set by the constructor. keyCount
        // starts at 3, the same number of chave Items that are added to coins further down.
        this.levelNumber = initialSpeed;
        this.keyCount = 3;
        this.characterChosen = true;


        // Sixteen players are created here against the application context rather than the
        // activity. The damage and touch players are created later, because which files they use
        // depends on the stored character. surfaceDestroyed releases every one of them.
        musicBackground = MediaPlayer.create(activity.getApplicationContext(), R.raw.sadtownn);
        soundEnemy = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        soundJump = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        soundEnemyBlocked = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        soundReset = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        soundCoin = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        soundItem = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        soundChop = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        soundHit = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        soundButton = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        soundDrop = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        soundToggle = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
        soundNpcA = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menino);
        soundNpcB = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menina);
        soundNpcAltA = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menino);
        soundNpcAltB = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menina);


        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;

        //Cria os arrayLists
        logs = new ArrayList<Sprite>();
        // Every list, logs included, is replaced with a new empty one on each surface creation.
        // Re-creating the surface therefore rebuilds the map instead of appending a second copy to
        // the old objects. Objects are appended in build order, and that is the order each list
        // holds them in.
        coins = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        items = new ArrayList<Item>();
        hearts = new ArrayList<Sprite>();
        trees = new ArrayList<AnimatedSprite2>();
        liquids = new ArrayList<ColorBar>();
        npcs = new ArrayList<Npc>();
        stones = new ArrayList<AnimatedSprite2>();

        // Movement state is reset: jump counter at zero, view active, not jumping, jumps not
        // blocked. A re-created surface therefore starts without a jump carried over from before.
        jumpCounter = 0;
        this.active = true;
        this.jumping = false;
        this.jumpBlocked = false;


        // The size comes from the system display metrics, the full display in pixels, not from the
        // view or from the width and height given to surfaceChanged. Every position and size below
        // is an integer fraction or multiple of these two values. For a 1920 by 1080 landscape
        // display, screenWidth is 1920 and screenHeight is 1080, and the worked numbers in the
        // comments below use that size.
        int widtha = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenWidth = widtha;
        int heighta = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenHeight = heighta;

        // Integer division truncates: 1080 / 64 is 16.875, so buttonSpacing becomes 16.
        this.buttonSpacing = this.screenHeight / 64;

        // Whatever MathUtil.scaleFactor returns, an exact 0.0f is replaced by 1.0f, so code that
        // scales by this value never receives zero from here. Any other result is kept as it is.
        scaleFactor = MathUtil.scaleFactor(this.screenHeight, 256, this.screenHeight, 2, this.screenHeight, 512);
        if (scaleFactor == 0.0f) {
            scaleFactor = 1.0f;
        }


        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.edit();

        // personagem selects the character and defaults to 0 when nothing is stored under that
        // key. Only the values 0 to 6 have a branch in the chain below.
        int opcao = sharedPreferences.getInt("personagem", 0);
        // Characters 2 and 5 get the danopersonagemmenina and mortalmenina files for soundDamage
        // and soundPlayerTouch. Every other value, including ones with no character branch, gets
        // danopersonagem and mortal.
        if (opcao == 2 || opcao == 5) {
            soundDamage = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            soundPlayerTouch = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            soundDamage = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            soundPlayerTouch = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch sets maxLife and savedLife to the same value, builds the Player with the
        // same box, and sets mode to the character number itself. The values are: 0 life 7, limit
        // 16, acceleration 1.01; 1 life 4, limit 8, 1.01; 2 life 6, limit 16, 1.0; 3 life 5, limit
        // 16, 1.01; 4 life 11, limit 12, 1.02; 5 life 6, limit 24, 1.01; 6 life 3, limit 24, 1.01.
        if (opcao == 0) {

            maxLife = 7;

            savedLife = 7;

            // roupa matters only for character 0, where it picks the normal bitmap from five
            // outfits numbered 0 to 4. The hurt bitmap is heroi_machucado for every outfit.
            int opcao2 = sharedPreferences.getInt("roupa", 0);

            if (opcao2 == 0) {
                //Criando o Player
                Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);


                // Every Player in this method gets the same box. x is half the width, y is a
                // sixteenth of the height, width is a tenth of the width and height is a fifteenth
                // of the height. At 1920 by 1080 that is 960, 67, 192 and 72, since 1080 / 16
                // truncates to 67.
                player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (opcao2 == 1) {
                //Criando o Player
                Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);


                player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (opcao2 == 2) {
                //Criando o Player
                Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);


                player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (opcao2 == 3) {
                //Criando o Player
                Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);


                player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            } else if (opcao2 == 4) {
                //Criando o Player
                Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);


                player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            }


            // These three settings come after the outfit branches, so they apply to the
            // character-0 player whichever roupa built it.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        } else if (opcao == 1) {

            maxLife = 4;

            savedLife = 4;

            Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);

            player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        } else if (opcao == 2) {

            maxLife = 6;

            savedLife = 6;

            Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

            player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            player.setLimit(16);
            // Character 2 is the only one given an acceleration of exactly 1.0f. All the others
            // use 1.01f, except character 4 with 1.02f.
            player.setAcceleration(1.0f);
            player.setMode(2);
        } else if (opcao == 3) {

            maxLife = 5;

            savedLife = 5;

            Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);

            player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        } else if (opcao == 4) {

            // Character 4 has the largest maxLife, 11, so the heart loop further down builds
            // eleven heart sprites for it.
            maxLife = 11;

            savedLife = 11;

            Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);

            player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        } else if (opcao == 5) { //menina

            maxLife = 6;

            savedLife = 6;

            Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);

            player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        } else if (opcao == 6) {

            // Character 6 has the smallest maxLife, 3, which yields three heart sprites.
            maxLife = 3;

            savedLife = 3;

            Bitmap iniPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap deadPlayer = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);

            player = new Player(iniPlayer, deadPlayer, maxLife, this.screenWidth / 2, this.screenHeight / 16, this.screenWidth / 10, this.screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }


        // The start x repeats the half-width x given to the Player constructor. placePlayer is
        // called only after the whole branch chain, so it works on whichever Player that chain
        // built, using screenHeight with 3 and 5.
        player.setStartX(this.screenWidth / 2);
        MathUtil.placePlayer(this.screenHeight, 3, 5, player);

        // Both offsets are read after placement from the player's frame, half its width and half
        // its height; a 192 by 72 frame gives 96 and 36. platformOffset below is also derived from
        // the frame height through MathUtil.fraction with 3 and 4. All three therefore follow the
        // chosen character's sprite size.
        this.playerOffsetX = this.player.getFrameWidth() / 2;
        this.playerOffsetY = this.player.getFrameHeight() / 2;


        // The lap count starts at zero on every surface creation, like the jump counter above.
        player.setLapCount(0);


        platformOffset = MathUtil.fraction(player.getFrameHeight(),3.0f,4.0f);


        //Define as 9 bitmaps da animação da explosão
        ArrayList<Bitmap> animationImages = new ArrayList<Bitmap>();

        // The nine frames are added to animationImages in numeric order, 0 to 8. That single list
        // is handed to the Npc and to all seven Enemy objects, so they share one frame list, and
        // reordering these adds changes every one of their animations.
        Bitmap explosionBitmap0 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0));
        Bitmap explosionBitmap1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1));
        Bitmap explosionBitmap2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2));
        Bitmap explosionBitmap3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3));
        Bitmap explosionBitmap4 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4));
        Bitmap explosionBitmap5 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5));
        Bitmap explosionBitmap6 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6));
        Bitmap explosionBitmap7 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7));
        Bitmap explosionBitmap8 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8));

        animationImages.add(explosionBitmap0);
        animationImages.add(explosionBitmap1);
        animationImages.add(explosionBitmap2);
        animationImages.add(explosionBitmap3);
        animationImages.add(explosionBitmap4);
        animationImages.add(explosionBitmap5);
        animationImages.add(explosionBitmap6);
        animationImages.add(explosionBitmap7);
        animationImages.add(explosionBitmap8);

        //-----------------------------------------------------------------------------------------
        Bitmap iniBlock = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
        // The base floor runs from five screen widths left of the origin to 21 widths right of it,
        // 26 widths in all. That reaches past both towers placed at -3 and 16 widths. At 1920 by
        // 1080 its top is 1080 - 33 = 1047 and its height 67.
        Sprite block = new Sprite(iniBlock, -5 * this.screenWidth, this.screenHeight - this.screenHeight / 32, 26 * this.screenWidth, this.screenHeight / 16);

        logs.add(block);

        iniBlock = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // A second strip of the same span sits a seventeenth of the height lower than the floor:
        // 1047 + 63 = 1110, below the bottom edge of a 1080 display.
        block = new Sprite(iniBlock, -5 * this.screenWidth, this.screenHeight - this.screenHeight / 32 + this.screenHeight / 17, 26 * this.screenWidth, this.screenHeight / 16);
        logs.add(block);

        //--------------------------------------------------------------Mapa-------------------------------------------------------

        idRangeStart = 203;
        // 203 to 206 are the ids used by the four rock sets below. Each rock's setOffset value
        // equals the id passed to setupMoving and setupPart for its three chao blocks.
        idRangeEnd = 206;

        // All four rock sets are built the same way. Each is an AnimatedSprite2 made from three
        // bitmaps, configured with 22 and three trues, made not visible and not hidden, and tagged
        // with its id through setOffset. Then come three chao blocks carrying the same id, added
        // to logs before the rock goes into stones. The first block of each set gets the bounds,
        // speed and setupMoving; the other two get only setupPart.
        Bitmap iniRock = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        Bitmap iniIceBlock = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap iniPreRock = BitmapFactory.decodeResource(getResources(), R.drawable.prock);

        // The rock starts just past the first screen, at one width plus a fortieth (1920 + 48 =
        // 1968), with its top a tenth of the height above the bottom (1080 - 108 = 972). Both sets
        // with ids 203 and 206 use this y. The 204 and 205 sets instead use minusFraction of the
        // height with 2 and 10.
        AnimatedSprite2 rock = new AnimatedSprite2(iniRock, iniIceBlock, iniPreRock, this.screenWidth + this.screenWidth / 40, this.screenHeight - this.screenHeight / 10, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, MathUtil.spread(this.screenWidth, 10, 16, 9), this.screenHeight / 10);

        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(false);
        rock.setOffset(203);

        // The moving block sits a fourteenth of the width to the right of the rock (1968 + 137 =
        // 2105), at the rock's y, and is a twentieth of each side, 96 by 54. All four bound calls
        // take the rock's own x or y as their base, not the block's. boundSpeed and setupMoving
        // get the same spread value the rock was built with.
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth + this.screenWidth / 40 + this.screenWidth / 14, this.screenHeight - this.screenHeight / 10, this.screenWidth / 20, this.screenHeight / 20);
        // The two sets at the lower y start with setPaused(false), and the two at the
        // minusFraction y with setPaused(true). Their setupPart calls split the same way: false
        // for 203 and 206, true for 204 and 205.
        block.setPaused(false);
        MathUtil.boundLeft(this.screenWidth,24,this.screenWidth + this.screenWidth / 40, block);
        MathUtil.boundTop(this.screenHeight,64,this.screenHeight - this.screenHeight / 10,block);
        MathUtil.boundRight(this.screenWidth,24,this.screenWidth + this.screenWidth / 40,block);
        MathUtil.boundBottom(this.screenHeight,64,this.screenHeight - this.screenHeight / 10,block);
        MathUtil.boundSpeed(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block);
        MathUtil.setupMoving(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block,true,true,203);

        logs.add(block);

        // The two setupPart blocks of a set sit at the rock's x, and at the rock's x plus
        // plusFraction of the width with 2 and 15. Their y is the rock's y shifted through
        // plusFraction of the height, with 4 and with 2 over 100 respectively.
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth + this.screenWidth / 40, MathUtil.plusFraction(this.screenHeight,4,100,this.screenHeight - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,false,false,203);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth,2,15,this.screenWidth + this.screenWidth / 40), MathUtil.plusFraction(this.screenHeight,2,100,this.screenHeight - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,false,false,203);

        logs.add(block);

        // Each rock is added to stones only after its three blocks are in logs. Both lists hold
        // the sets in build order, which is 203, 204, 206, 205 rather than numeric order.
        stones.add(rock);

        iniRock = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        iniIceBlock = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        iniPreRock = BitmapFactory.decodeResource(getResources(), R.drawable.prock);

        rock = new AnimatedSprite2(iniRock, iniIceBlock, iniPreRock, this.screenWidth + this.screenWidth / 40, MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, MathUtil.spread(this.screenWidth, 10, 16, 9), this.screenHeight / 10);

        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(false);
        rock.setOffset(204);

        // Same layout as the 203 set at the same x. Every y in this set is minusFraction of the
        // height with 2 and 10, applied to the full height, instead of a tenth above the bottom.
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth + this.screenWidth / 40 + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        MathUtil.boundLeft(this.screenWidth,24,this.screenWidth + this.screenWidth / 40, block);
        MathUtil.boundTop(this.screenHeight,64,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight),block);
        MathUtil.boundRight(this.screenWidth,24,this.screenWidth + this.screenWidth / 40,block);
        MathUtil.boundBottom(this.screenHeight,64,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight),block);
        MathUtil.boundSpeed(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block);
        MathUtil.setupMoving(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block,true,true,204);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth + this.screenWidth / 40, MathUtil.plusFraction(this.screenHeight,4,100,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight)), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,true,false,204);
        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth,2,15,this.screenWidth + this.screenWidth / 40), MathUtil.plusFraction(this.screenHeight,2,100,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight)), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,true,false,204);

        logs.add(block);

        stones.add(rock);

        // A snow ledge a fifth of the width long starts at one width plus a fifth (2304), a
        // quarter of the way down (270). The sand strip built later starts at the same x.
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth + this.screenWidth / 5, this.screenHeight * 1 / 4, this.screenWidth / 5, this.screenHeight / 20);

        logs.add(block);

        // The hidden bar sits just under that ledge. Its y is 270 + 27 + 33 = 330 and its height
        // is half the height plus a sixty-fourth, 540 + 16 = 556, so it ends at 886. It is enabled
        // but hidden, while the wide bar built next is enabled and shown. The first argument is 0
        // for both bars here and 1 for the pair built at six widths.
        ColorBar liquid = new ColorBar(0, this.screenWidth + this.screenWidth / 5, this.screenHeight * 1 / 4 + this.screenHeight / 40 + this.screenHeight / 32, this.screenWidth / 5, this.screenHeight / 2 + this.screenHeight / 64);

        liquid.setEnabled(true);
        liquid.setHidden(true);

        liquids.add(liquid);

        // The y is the plusFraction result plus a thirty-second of the height. The height is (H -
        // H/32) minus that same result, written as a negated difference. y plus height therefore
        // comes to exactly screenHeight, whatever plusFraction returns. The bar spans three widths
        // starting at 1.2 widths, the same run as the first sand strip.
        liquid = new ColorBar(0, this.screenWidth + (this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight,6,32,MathUtil.minusFraction(this.screenHeight,6,16,this.screenHeight - this.screenHeight / 32)) + this.screenHeight / 32, this.screenWidth * 3, (MathUtil.plusFraction(this.screenHeight,6,32,MathUtil.minusFraction(this.screenHeight,6,16,this.screenHeight - this.screenHeight / 32)) - (this.screenHeight - this.screenHeight / 32)) * -1);

        liquid.setEnabled(true);
        liquid.setHidden(false);


        liquids.add(liquid);

        iniRock = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        iniIceBlock = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        iniPreRock = BitmapFactory.decodeResource(getResources(), R.drawable.prock);

        rock = new AnimatedSprite2(iniRock, iniIceBlock, iniPreRock, this.screenWidth * 4 + this.screenWidth / 5, this.screenHeight - this.screenHeight / 10, this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, MathUtil.spread(this.screenWidth, 10, 16, 9), this.screenHeight / 10);

        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(false);
        rock.setOffset(206);


        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 4 + this.screenWidth / 5 + this.screenWidth / 14, this.screenHeight - this.screenHeight / 10, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(false);
        MathUtil.boundLeft(this.screenWidth,24,this.screenWidth * 4 + this.screenWidth / 5, block);
        MathUtil.boundTop(this.screenHeight,64,this.screenHeight - this.screenHeight / 10,block);
        MathUtil.boundRight(this.screenWidth,24,this.screenWidth * 4 + this.screenWidth / 5,block);
        MathUtil.boundBottom(this.screenHeight,64,this.screenHeight - this.screenHeight / 10,block);
        MathUtil.boundSpeed(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block);
        MathUtil.setupMoving(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block,true,true,206);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (this.screenWidth * 4) + (this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight,4,100,this.screenHeight - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,false,false,206);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth,2,15,this.screenWidth * 4 + this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight,2,100,this.screenHeight - this.screenHeight / 10), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,false,false,206);

        logs.add(block);

        stones.add(rock);

        iniRock = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        iniIceBlock = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        iniPreRock = BitmapFactory.decodeResource(getResources(), R.drawable.prock);

        rock = new AnimatedSprite2(iniRock, iniIceBlock, iniPreRock, this.screenWidth * 4 + this.screenWidth / 5, MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight), this.screenWidth / 5, this.screenHeight / 10, this.screenWidth / 10, this.screenHeight / 16, MathUtil.spread(this.screenWidth, 10, 16, 9), this.screenHeight / 10);

        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(false);
        rock.setOffset(205);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 4 + this.screenWidth / 5 + this.screenWidth / 14, MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight), this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        MathUtil.boundLeft(this.screenWidth,24,this.screenWidth * 4 + this.screenWidth / 5, block);
        MathUtil.boundTop(this.screenHeight,64,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight),block);
        MathUtil.boundRight(this.screenWidth,24,this.screenWidth * 4 + this.screenWidth / 5,block);
        MathUtil.boundBottom(this.screenHeight,64,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight),block);
        MathUtil.boundSpeed(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block);
        MathUtil.setupMoving(this.screenWidth,12,MathUtil.spread(this.screenWidth,10,16,9),block,true,true,205);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (this.screenWidth * 4) + this.screenWidth / 5, MathUtil.plusFraction(this.screenHeight,4,100,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight)), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,true,false,205);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), MathUtil.plusFraction(this.screenWidth,2,15,this.screenWidth * 4 + this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight,2,100,MathUtil.minusFraction(this.screenHeight,2,10,this.screenHeight)), this.screenWidth / 20, this.screenHeight / 20);
        MathUtil.setupPart(block,true,false,205);

        logs.add(block);

        stones.add(rock);

        // Seven snow blocks stack at six widths, each a fifth of the width by a sixteenth of the
        // height. The first y works out to H - H/16, because the thirty-seconds cancel (1080 - 33
        // - 67 + 33 = 1013). The next six apply minusFraction over sixteenths and plusFraction
        // over thirty-seconds to the floor top, with the same step count in each, 2 up to 7.
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 16 + this.screenHeight / 32, this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, MathUtil.plusFraction(this.screenHeight,2,32,MathUtil.minusFraction(this.screenHeight,2,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, MathUtil.plusFraction(this.screenHeight,3,32,MathUtil.minusFraction(this.screenHeight,3,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, MathUtil.plusFraction(this.screenHeight,4,32,MathUtil.minusFraction(this.screenHeight,4,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, MathUtil.plusFraction(this.screenHeight,5,32,MathUtil.minusFraction(this.screenHeight,5,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, MathUtil.plusFraction(this.screenHeight,6,32,MathUtil.minusFraction(this.screenHeight,6,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6, MathUtil.plusFraction(this.screenHeight,7,32,MathUtil.minusFraction(this.screenHeight,7,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth / 5, this.screenHeight / 16);

        logs.add(block);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 6 + this.screenWidth / 5, this.screenHeight * 1 / 4, this.screenWidth / 5, this.screenHeight / 20);

        logs.add(block);

        // The ledge, hidden bar and wide bar at 6.2 widths repeat the pattern used at 1.2 widths,
        // with type 1 instead of 0. The hidden bar's y here is 270 + 27 + 16 = 313 and its height
        // a plain half of the height, 540.
        liquid = new ColorBar(1, this.screenWidth * 6 + this.screenWidth / 5, this.screenHeight * 1 / 4 + this.screenHeight / 40 + this.screenHeight / 64, this.screenWidth / 5, this.screenHeight / 2);

        liquid.setEnabled(true);
        liquid.setHidden(true);
        liquids.add(liquid);

        // Here the y is the plusFraction result itself, and the height adds a thirty-second to (H
        // - H/32) minus that result, so y plus height again equals screenHeight. Twelve widths
        // starting at 6.2 ends at 18.2 widths, inside the sand strip that runs to 26.2.
        liquid = new ColorBar(1, this.screenWidth * 6 + (this.screenWidth / 5), MathUtil.plusFraction(this.screenHeight,6,32,MathUtil.minusFraction(this.screenHeight,6,16,this.screenHeight - this.screenHeight / 32)), this.screenWidth * 12, (MathUtil.plusFraction(this.screenHeight,6,32,MathUtil.minusFraction(this.screenHeight,6,16,this.screenHeight - this.screenHeight / 32)) - (this.screenHeight - this.screenHeight / 32)) * -1 + this.screenHeight / 32);

        liquid.setEnabled(true);
        liquid.setHidden(false);


        liquids.add(liquid);

        // The raised platform is three widths long at half the height, from 12 to 15 widths. The
        // NPC and the trees with ids 4 to 8 are placed within that x range.
        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve), this.screenWidth * 12, this.screenHeight * 2 / 4, this.screenWidth * 3, this.screenHeight / 20);

        logs.add(block);


        Npc npc;
        // Character 5's own player bitmap is irma. For that choice the NPC uses heroi instead and
        // is made solid; for every other character it uses irma and is not solid.
        if (opcao != 5) {
            Bitmap iniIrma = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            npc = new Npc(animationImages, iniIrma, 2, (int) (this.screenWidth * 12.7), this.screenHeight * 2 / 4 - this.screenHeight / 20, this.screenWidth / 10, this.screenHeight / 15);
            npc.setSolid(false);
        } else {
            Bitmap iniIrma = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
            npc = new Npc(animationImages, iniIrma, 2, (int) (this.screenWidth * 12.7), this.screenHeight * 2 / 4 - this.screenHeight / 20, this.screenWidth / 10, this.screenHeight / 15);
            npc.setSolid(true);
        }

        // minY and maxY are the same value: half the height less a twentieth (540 - 54 = 486),
        // which is the NPC's start y. x is allowed from its start at 12.7 widths to 13.1 widths,
        // roughly 24384 to 25152 at 1920.
        npc.setMinY(this.screenHeight * 2 / 4 - this.screenHeight / 20);
        npc.setMaxY(this.screenHeight * 2 / 4 - this.screenHeight / 20);
        npc.setMinX((int) (this.screenWidth * 12.7));
        npc.setOriginX((int) (this.screenWidth * 12.7));
        npc.setMaxX((int) (this.screenWidth * 13.1));
        npc.setOriginY((int) (this.screenWidth * 13.1));
        npc.setAnimating(true);

        // Only character 0 gets falairma1 and falairma2 as labels. Every other character,
        // including 5, gets falagen1 and falatio2.
        if (opcao == 0) {
            npc.setPrimaryLabel(getResources().getString(R.string.falairma1));
            npc.setSecondaryLabel(getResources().getString(R.string.falairma2));
        } else {
            npc.setPrimaryLabel(getResources().getString(R.string.falagen1));
            npc.setSecondaryLabel(getResources().getString(R.string.falatio2));
        }

        npcs.add(npc);

        //---------------------------------------------------
        Bitmap iniSnow = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // Two sand strips share the base floor's top (1047). One runs from 1.2 to 4.2 widths, and
        // the other is 20 widths long starting at 6.2 widths. Both are appended to logs after the
        // map blocks built above.
        block = new Sprite(iniSnow, this.screenWidth + this.screenWidth / 5, this.screenHeight - this.screenHeight / 32, this.screenWidth * 3, this.screenHeight / 16);
        logs.add(block);

        iniSnow = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        block = new Sprite(iniSnow, this.screenWidth * 6 + this.screenWidth / 5, this.screenHeight - this.screenHeight / 32, this.screenWidth * 20, this.screenHeight / 16);
        logs.add(block);


        //Arvores
        //obtêm a Bitmaps de cada parte da árvore
        Bitmap iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        Bitmap iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        // Each tree on the raised platform is paired with a chao block a tenth of the width to its
        // right, at the same y. The tree gets an id through setOffset and the block gets the same
        // id through setDepth, 4 to 8 here. Both use y = 540 - 216 + 27 = 351 at 1080, and every
        // tree gets setCounter(1).
        AnimatedSprite2 tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 12.3), this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(4);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 12.3) + this.screenWidth / 10, this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(4);
        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 12.8), this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(5);


        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 12.8) + this.screenWidth / 10, this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(5);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 13.3), this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(6);


        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 13.3) + this.screenWidth / 10, this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(6);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 14.4), this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(7);


        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 14.4) + this.screenWidth / 10, this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(7);

        logs.add(block);

        trees.add(tree);


        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 14.6), this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(8);


        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 14.6) + this.screenWidth / 10, this.screenHeight * 2 / 4 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(8);

        logs.add(block);

        trees.add(tree);

        //Corações de vida, um por cada vida máxima
        for (int heart = 1; heart <= maxLife; heart++) {
            Bitmap iniHeart = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite heartSprite = new Sprite(iniHeart, MathUtil.heartX(this.screenWidth, 16, heart, this.screenWidth), this.screenHeight * 1 / 32, this.screenWidth / 16, this.screenHeight / 32);
            hearts.add(heartSprite);
        }

        //Botão menu
        exitButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu), 0, this.screenHeight * 1 / 32, this.screenWidth / 10, this.screenHeight / 15);
        this.cameraOffsetX = exitButton.getWidth() / 2;
        this.cameraOffsetY = exitButton.getHeight() / 2;

        //Botão música
        Bitmap iniMusicOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap iniMusicOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // The music toggle starts a tenth of the width from the left, where the menu button ends,
        // at the same y and size. Its two bitmaps are given off first, then on.
        musicButton = new ToggleSprite(iniMusicOff, iniMusicOn, this.screenWidth / 10, this.screenHeight * 1 / 32, this.screenWidth / 10, this.screenHeight / 15);

        //Tamanho do texto a partir do menor lado do ecrã
        if (this.screenHeight < this.screenWidth) {
            textPaint.setTextSize(MathUtil.plusSteps(this.screenHeight, 256, 7, 10));
        } else {
            textPaint.setTextSize(MathUtil.plusSteps(this.screenWidth, 256, 7, 10));
        }
        textPaint.setColor(Color.BLACK);
        if (this.screenHeight < this.screenWidth) {
            hintPaint.setTextSize(MathUtil.plusSteps(this.screenHeight, 256, 7, 16));
        } else {
            hintPaint.setTextSize(MathUtil.plusSteps(this.screenWidth, 256, 7, 16));
        }
        hintPaint.setColor(Color.BLACK);

        // The background is an eighth larger than the display in each direction, 2160 by 1215 at
        // 1920 by 1080, and is placed at the origin.
        background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.neve), 0, 0, this.screenWidth + this.screenWidth / 8, this.screenHeight + this.screenHeight / 8);

        //Chaves e inimigos
        Item key = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), this.screenWidth * 5, this.screenHeight * 255 / 256 - this.screenHeight / 15, this.screenWidth / 10, this.screenHeight / 15);
        coins.add(key);

        // Each Enemy takes the shared explosion frames, a bitmap and a number. Across all seven
        // enemies the number is always 2 for iniazul, 3 for iniverde, 4 for inivermelho and 5 for
        // iniamarelo. setMinX and setMaxX then set its horizontal limits in whole screen widths.
        Enemy enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, this.screenWidth * 2, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 2);
        enemy.setMaxX(this.screenWidth * 5);
        enemies.add(enemy);

        // This enemy starts at six widths, which is also its minX, with maxX at eight widths.
        enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, this.screenWidth * 6, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 6);
        enemy.setMaxX(this.screenWidth * 8);
        enemies.add(enemy);

        enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, this.screenWidth * 11, this.screenHeight / 2, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 11);
        enemy.setMaxX(this.screenWidth * 15);
        enemies.add(enemy);

        enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, this.screenWidth * 16, this.screenHeight / 3, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 15);
        enemy.setMaxX(this.screenWidth * 17);
        enemies.add(enemy);

        key = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), this.screenWidth * 3, this.screenHeight / 8, this.screenWidth / 10, this.screenHeight / 15);
        coins.add(key);

        key = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), this.screenWidth * 16 - this.screenWidth / 10, this.screenHeight / 8, this.screenWidth / 10, this.screenHeight / 15);
        coins.add(key);

        enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, this.screenWidth * 2, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 2);
        enemy.setMaxX(this.screenWidth * 3);
        enemies.add(enemy);

        enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, this.screenWidth * 14, this.screenHeight / 2, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 24);
        enemy.setMaxX(this.screenWidth * 25);
        enemies.add(enemy);

        enemy = new Enemy(animationImages, BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, this.screenWidth * 3, this.screenHeight / 4, this.screenWidth / 8, this.screenHeight / 12);
        enemy.setMinX(this.screenWidth * 9);
        enemy.setMaxX(this.screenWidth * 12);
        enemies.add(enemy);

        //Torres nos limites do mapa
        mountainLeft = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torrenneve), this.screenWidth * -3, 0, this.screenWidth * 3 / 4, this.screenHeight * 3 / 2);
        mountainRight = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torrenneve), this.screenWidth * 16, 0, this.screenWidth * 3 / 4, this.screenHeight * 3 / 2);

        //Livros e machado
        Item book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho), this.screenWidth * 2, this.screenHeight * 255 / 256 - this.screenHeight / 5 + this.screenHeight / 32, this.screenWidth / 12, this.screenHeight / 16);
        book.setTag("librovermelho");
        items.add(book);

        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo), this.screenWidth * 9, this.screenHeight / 7, this.screenWidth / 12, this.screenHeight / 16);
        book.setTag("libroamarelo");
        items.add(book);

        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul), this.screenWidth * 4, this.screenHeight * 255 / 256 - this.screenHeight / 5 + this.screenHeight / 32, this.screenWidth / 12, this.screenHeight / 16);
        book.setTag("libroazul");
        items.add(book);

        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livroberde), this.screenWidth * 14, this.screenHeight / 8, this.screenWidth / 12, this.screenHeight / 16);
        book.setTag("libroverde");
        items.add(book);

        // The axe lies a quarter of a width from the origin, a fifth plus a sixteenth of the
        // height above the bottom (1080 - 216 - 67 = 797). It is the only item given
        // setActive(true).
        book = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.machado), this.screenWidth * 1 / 4, this.screenHeight - this.screenHeight / 5 - this.screenHeight / 16, this.screenWidth / 12, this.screenHeight / 16);
        book.setActive(true);
        book.setTag("machado");
        items.add(book);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        // Ten ground trees follow, paired with blocks the same way as the platform trees. Ids 311
        // to 314 go to trees at 0.75, 0.5, 0.25 and 2 widths. Ids 316 to 319, then 220 and 221, go
        // to trees at 4.5 up to 5 widths. Their y is 1080 - 33 - 216 + 27 = 858.
        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, this.screenWidth * 3 / 4, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(311);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 3 / 4 + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(311);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, this.screenWidth * 2 / 4, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(312);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 2 / 4 + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(312);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, this.screenWidth * 1 / 4, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(313);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 1 / 4 + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(313);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, this.screenWidth * 2, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(314);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 2 + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(314);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        // The cluster from 4.5 to 5 widths puts six trees a tenth of a width apart (192 at 1920).
        // Each tree is a fifth of a width wide (384), so neighbouring trees overlap.
        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 4.5), this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(316);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 4.5) + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(316);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 4.6), this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(317);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 4.6) + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(317);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 4.7), this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(318);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 4.7) + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(318);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 4.8), this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(319);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 4.8) + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(319);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) (this.screenWidth * 4.9), this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        // Ids 220 and 221 here break from the 311 to 319 run used for the rest of this cluster.
        // Whatever the value, each tree and its block must carry the same one.
        tree.setOffset(220);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) (this.screenWidth * 4.9) + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(220);

        logs.add(block);

        trees.add(tree);

        //obtêm a Bitmaps de cada parte da árvore
        iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
        iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, this.screenWidth * 5, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
        tree.setCounter(1);
        tree.setOffset(221);

        block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), this.screenWidth * 5 + this.screenWidth / 10, this.screenHeight - this.screenHeight / 32 - this.screenHeight / 5 + this.screenHeight / 40, this.screenWidth / 20, this.screenHeight / 20);
        block.setPaused(true);
        block.setDepth(221);

        logs.add(block);

        trees.add(tree);

        //--------------------------------------------------------------------------------------------------------------

        for (int i = 20 - 20; i < 20; i++) {
            //obtêm a Bitmaps de cada parte da árvore
            iniTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
            iniTreeBody = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
            iniSoil = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

            // Twenty trees are placed, i from 0 to 19, a sixth of a width apart, starting two and
            // a half widths left of the origin. i * screenWidth / 6 is integer math and the 2.5
            // product is a double, so the cast truncates the sum. At 1920, i = 0 gives -4800 and i
            // = 19 gives 6080 - 4800 = 1280. The y is 1075 - 216 = 859, one pixel lower than the
            // hand-placed ground trees.
            tree = new AnimatedSprite2(iniTree, iniTreeBody, iniSoil, (int) ((i * this.screenWidth / 6) - this.screenWidth * 2.5), this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 5, this.screenHeight / 5, this.screenWidth / 10, this.screenHeight / 16, this.screenWidth / 5, this.screenHeight / 20);
            // assignId returns the id for this tree, and the block just below takes it through
            // setDepth. The tree and its chao block must share that id.
            int id = MathUtil.assignGroup(tree, 1, i, 111);

            // The block's x repeats the tree's x expression plus a tenth of a width. A change to
            // the tree spacing has to be made in both expressions, or the blocks drift away from
            // their trees.
            block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), (int) ((i * this.screenWidth / 6) - this.screenWidth * 2.5) + this.screenWidth / 10, this.screenHeight * 255 / 256 - this.screenHeight / 5, this.screenWidth / 20, this.screenHeight / 20);
            block.setPaused(true);
            block.setDepth(id);

            logs.add(block);

            trees.add(tree);
        }

        //--------------------------------------------------------------------------------------------------------------

        //botão tronco
        Bitmap iniButton = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap iniButtonSelected = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);

        // The four tool buttons share one y: plusFraction of the height with 2 and 32, on top of a
        // thirty-second. The wood button sits a ninth of the width in from the right edge (1920 -
        // 213 = 1707). The axe, stone and pickaxe buttons use minusFraction of the width with 2, 3
        // and 4 over ninths.
        buttonWood = new FlipSprite(iniButton, iniButtonSelected, this.screenWidth - this.screenWidth / 9, MathUtil.plusFraction(this.screenHeight,2, 32, this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);

        //Botão machado
        iniButton = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        iniButtonSelected = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);

        buttonAxe = new FlipSprite(iniButton, iniButtonSelected, MathUtil.minusFraction(this.screenWidth,2, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight,2, 32, this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);

        //Botão pedra
        iniButton = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        iniButtonSelected = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);

        buttonStone = new FlipSprite(iniButton, iniButtonSelected, MathUtil.minusFraction(this.screenWidth,3, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight,2,32,this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);

        //Botão picareta
        iniButton = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        iniButtonSelected = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);

        // The pickaxe button is the last object built. The render thread is created and started
        // only after it, with this view's holder and a 60L argument.
        buttonPickaxe = new FlipSprite(iniButton, iniButtonSelected, MathUtil.minusFraction(this.screenWidth,4, 9, this.screenWidth), MathUtil.plusFraction(this.screenHeight,2,32,this.screenHeight * 1 / 32), this.screenWidth / 10, this.screenHeight / 15);

        //--------------------------------------------------------------------------------------------------------

        holder = getHolder();
        //cria o ResultRenderThread para o tratamento da lógica de jogo
        timer = new ResultRenderThread(holder, this, 60L);
        //avisa que o loop está sendo executados
        timer.setRunning(true);
        //executa a lógica de jogo
        timer.start();
    }

}
