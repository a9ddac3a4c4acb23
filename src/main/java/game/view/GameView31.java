/*
 * Builds, saves and tears down one level on a surface-backed view. When the surface is created,
 * surfaceCreated loads the sound players and picks the character and its tuning from default
 * shared preferences. It then fills the inherited lists with floors, two seeded layers of
 * platforms carrying trees and ore rocks, eight fixed rock groups, collectibles, chave items and
 * seventy patrolling enemies, sets up the HUD, and last starts a SceneRenderThread. The framework
 * then calls surfaceChanged, which runs loadGame over that fresh level; surfaceDestroyed runs
 * saveGame, stops and joins the thread and releases the sound players. All random placement uses
 * fixed seeds, so the grid layout repeats on every run and only its scaling to pixels follows the
 * display.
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
import java.util.Random;

/**
 * None of the lists, sprites, sounds, sizes or flags used below is declared here apart from
 * initialTimer; they are fields this class inherits, and the three surface callbacks are what
 * fill, reload, save and free that shared state.
 */
public class GameView31 extends GameView3 {


    /**
     * Read once per surfaceCreated, where it becomes the starting value of level2; changing it
     * only affects surfaces created afterwards.
     */
    public int initialTimer =44;


    /**
     * Teardown runs in a fixed order: music first, then a save bracketed by isResetting, then the
     * render thread is stopped and joined, and only after the join are the remaining sound players
     * freed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {

        boolean retry = true;
        // The loop body runs exactly once: retry is set false after the try statement whether the
        // body finished normally or join was interrupted.
        while(retry)
        {
            try {
                // Only a player that is currently playing is stopped; every player is released.
                if(bgMusic.isPlaying()){bgMusic.stop();}
                // bgMusic is handled on its own here, so it is not among the players passed to
                // SoundUtil.release below.
                bgMusic.release();
                // isResetting is true only while saveGame runs and is cleared straight after, the
                // same bracket surfaceChanged puts around loadGame.
                isResetting=true;
                saveGame();
                isResetting=false;
                // The running field is cleared directly, while surfaceCreated used setRunning to
                // set it; join then blocks this callback until the thread has finished.
                backgroundScene.running=false;
                backgroundScene.join();
                // Reached only after join returns, so the render thread has ended before these
                // seventeen players are passed to SoundUtil.release. Together with bgMusic they
                // are every player surfaceCreated creates.
                SoundUtil.release(hitSound, hitSound2, switchSound, clickSound, coinSound2,
                        gameOverSound, hitSound3, blockSound, bounceSound, coinSound3, explodeSound,
                        enemySoundLeft, enemySoundRight, shotSoundLeft, menuSound, characterSound,
                        coinSound);
            } catch (InterruptedException e) {

                // When join is interrupted the stack trace is printed and control skips
                // SoundUtil.release, leaving those players as they were; saveGame has already run
                // by then.
                e.printStackTrace();
            }
            retry = false;
        }

    }




    /**
     * Only wires the view for surface and input events; no sprites, sounds or lists are made here,
     * that work waits for surfaceCreated. act is kept so surfaceCreated can reach the application
     * context.
     */
    public GameView31(Context context, Activity act)
    {

        super(context);
        activity=act;

        // Registering this view as the holder's callback is what makes the framework call
        // surfaceCreated, surfaceChanged and surfaceDestroyed on it; without it the level would
        // never be built.
        getHolder().addCallback(this);
        // Touch gestures are routed through a GestureHandler built on the same context.
        gestureDetector = new GestureDetector(context, new GestureHandler());
        // Lets the view take input focus.
        setFocusable(true);

    }


    /**
     * The width and height passed in are not read; every size comes from the display metrics taken
     * in surfaceCreated. The framework calls this at least once after surfaceCreated, so loadGame
     * runs over a level that already exists and whose render thread is already running.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder2, int format, int width, int height)
    {

        isResetting = true;
        // Runs on every surface change, not only the first, so a later size or format change also
        // calls loadGame again.
        loadGame();
        isResetting = false;


    }


    /**
     * Builds the whole level from scratch on each surface creation, in this order: sounds,
     * character, floors and towers, two layers of seeded platforms with decorations, eight fixed
     * rock groups and the ColorBar zone, hearts, HUD buttons, seventy enemies, moon and ground
     * fill, and last the render thread. Starting the thread at the end means it never sees
     * half-filled lists.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {

        // Whatever an earlier surface left in level2 is replaced here, before surfaceChanged calls
        // loadGame.
        level2=initialTimer;

        // Each player is built from the application context; surfaceDestroyed releases every one
        // created in this method.
        bgMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.spacecadet);

        // The fifteen players from hitSound to menuSound are the same for every character; only
        // characterSound and coinSound depend on the saved character, further down.
        hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        hitSound2 = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        switchSound  = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        clickSound   = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);

        coinSound2 = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        gameOverSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        hitSound3 = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        blockSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        bounceSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        coinSound3 = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        explodeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
        enemySoundLeft = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menino);
        enemySoundRight = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menina);
        shotSoundLeft =  MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menino);
        menuSound =  MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menina);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Stays true and is passed to every setupMoving call, one for each of the eight fixed rock
        // groups.
        Boolean motionEnabled = true;
        options.inJustDecodeBounds = true;

        // The lists are replaced, not cleared, so anything a previous surface put in them is
        // dropped and the level is rebuilt in full. hazards is created empty and nothing in this
        // method adds to it.
        blocks = new ArrayList<>();
        chList = new ArrayList<>();
        enemies = new ArrayList<>();
        coins = new ArrayList<>();
        sprites = new ArrayList<>();
        bullets = new ArrayList<>();
        decorations = new ArrayList<>();
        hazards = new ArrayList<>();
        cdList = new ArrayList<>();

        // Jump and transition flags go back to their starting values for the fresh level.
        jumpCounter = 0;
        canTransition = true;
        jumping = false;
        jumpBlocked = false;
        // These are the system display metrics, the whole display, not the surface size given to
        // surfaceChanged; every position and size below is a fraction or multiple of these two
        // numbers.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // With screenHeight = 1920, scrollStep is 30.
        scrollStep = screenHeight / 64;
        // speedScale depends only on the display height, passed three times, and the constants
        // 256, 2 and 512.
        speedScale = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);

        // A zero result from scaleFactor never reaches later uses of speedScale.
        if (speedScale == 0) {speedScale = 1.0f;}


        // The default shared preferences supply the character under personagem and, for character
        // 0, the outfit under roupa; both read 0 when the key is absent.
        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit();
        int level = prefs.getInt("personagem", 0);


        // Characters 2 and 5 get the danopersonagemmenina and mortalmenina clips for
        // characterSound and coinSound; every other stored value, unknown ones included, gets
        // danopersonagem and mortal.
        if (level == 2 || level == 5)
        {

            characterSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);

        }
        else {

            characterSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each character value from 0 to 6 has a branch that sets maxLevel and savedLife to the
        // same number and passes maxLevel to Player; setMode always receives the branch's own
        // value. maxLevel, limit and acceleration per value: 0 gives 7, 16, 1.01; 1 gives 4, 8,
        // 1.01; 2 gives 6, 16, 1.0; 3 gives 5, 16, 1.01; 4 gives 11, 12, 1.02; 5 gives 6, 24,
        // 1.01; 6 gives 3, 24, 1.01.
        if (level == 0) {

            maxLevel = 7;
            savedLife = 7;

            // Only character 0 reads an outfit: values 0 to 4 pick heroi, heroiazul, heroiverde,
            // heroirosa or heroiamarelo, and all five share the heroi_machucado hurt sprite.
            int outfit = prefs.getInt("roupa", 0);

            if (outfit == 0) {

                Bitmap heroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);

                Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // Every Player in this method gets the same four geometry arguments,
                // screenWidth/2, screenHeight/16, screenWidth/10 and screenHeight/15, which are
                // 540, 120, 108 and 128 on a 1080 by 1920 display.
                player = new Player(heroSprite, hurtHeroSprite, maxLevel,  screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if (outfit == 1) {



                Bitmap heroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);

                Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(heroSprite, hurtHeroSprite, maxLevel,  screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if (outfit == 2) {


                Bitmap heroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);

                Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(heroSprite, hurtHeroSprite, maxLevel,  screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if (outfit == 3) {



                Bitmap heroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);

                Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(heroSprite, hurtHeroSprite, maxLevel,  screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if (outfit == 4) {


                Bitmap heroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);

                Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(heroSprite, hurtHeroSprite, maxLevel,  screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }


            // The tuning calls sit after the outfit chain, so one set of limit 16, acceleration
            // 1.01 and mode 0 covers all five outfits.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);

        }
        else if (level == 1) {

            maxLevel=4;
            savedLife = 4;

            // Characters 1 to 6 each use one fixed sprite with its own hurt sprite; none of them
            // reads roupa.
            Bitmap heroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.vovo);

            Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.vovomachucado);

            player = new Player(heroSprite,hurtHeroSprite,maxLevel,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01F);
            player.setMode(1);

        }
        else if (level == 2) {

            maxLevel=6;
            savedLife = 6;

            Bitmap heroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.prima);

            Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.primamachucado);

            player = new Player(heroSprite,hurtHeroSprite,maxLevel,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.0F);
            player.setMode(2);

        }
        else if (level == 3) {

            maxLevel=5;
            savedLife = 5;

            Bitmap heroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.titio);

            Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.titiomachucado);

            player = new Player(heroSprite,hurtHeroSprite,maxLevel,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01F);
            player.setMode(3);

        }
        else if (level == 4) {

            // Character 4 has the largest maxLevel, 11, so the heart loop further down draws
            // eleven hearts; character 6 has the fewest, 3.
            maxLevel=11;
            savedLife = 11;

            Bitmap heroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.filho);

            Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.filhomachucado);

            player = new Player(heroSprite,hurtHeroSprite,maxLevel,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02F);
            player.setMode(4);

        }
        else if (level == 5) {

            maxLevel=6;
            savedLife = 6;

            Bitmap heroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.irma);

            Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.irmamachucada);

            player = new Player(heroSprite,hurtHeroSprite,maxLevel,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01F);
            player.setMode(5);

        }
        else if (level == 6) {

            maxLevel=3;
            savedLife = 3;

            Bitmap heroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.cunhado);

            Bitmap hurtHeroSprite = BitmapFactory.decodeResource(getResources(),R.drawable.cunhadomachucado);

            player = new Player(heroSprite,hurtHeroSprite,maxLevel,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01F);
            player.setMode(6);

        }


        // These calls follow the character chain and run for every character, so they act on
        // whichever Player the chain built.
        player.setStartX(screenWidth / 3);
        MathUtil.placePlayer(screenHeight,2, 5, player);
        player.setLapCount(0);


        // Half the player's frame size: for a frame 108 wide and 128 tall these would be 54 and
        // 64.
        offsetX = player.getFrameWidth() / 2;
        offsetY = player.getFrameHeight() / 2;

        // Depends only on the player's frame height and the constants 3 and 4.
        jumpDistance =  MathUtil.fraction(player.getFrameHeight(),(float)3, (float)4);

        // One list of nine frames, explosao0 to explosao8, is built once, and the same list object
        // is handed to all seventy enemies below, so changing it changes every enemy's explosion.
        ArrayList<Bitmap> explosionFrames = new ArrayList<Bitmap>();
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // ran gives platform x, ran2 platform y, ran4 platform width and ran3 the decoration
        // choices. Both platform layers draw from these same four generators, so the second layer
        // continues each sequence where the first stopped, and any extra or missing draw in the
        // first layer moves the whole second layer.
        Random ran = new Random(15889823);
        Random ran2 = new Random(9486187);
        Random ran3 = new Random(9429877);
        Random ran4 = new Random(9877895);
        // All values are in pixels, as multiples of the display width. With screenWidth = 1080: dist =
        // 30240, centerX = 15120, rightExtreme = 8640.
        int dist = screenWidth*28;
        int centerX = screenWidth*14;
        int rightExtreme = screenWidth*8;

        // bonusLevel is the left edge of the sunken section, -4320 when screenWidth = 1080. bonusLevel +
        // rightExtreme = 4sX is its right edge. The rocks and the trigger zone below are placed
        // from these two values.
        int bonusLevel = -4*screenWidth;

        Item coinAnimation;

        // Six collectibles go into coins with the tags libroamarelo, librovermelho, libroazul,
        // libroverde, picareta and machado; each is screenWidth/12 by screenHeight/16, 90 by 120
        // on a 1080 by 1920 display.
        Bitmap coin5a = BitmapFactory.decodeResource(getResources(),R.drawable.livrobmarelo);
        // Collectibles are placed at whole display widths: 13sX, 4sX, -11sX, -screenWidth, -screenWidth and 3sX.
        // Only picareta and machado are set active here.
        coinAnimation = new Item(coin5a,13*screenWidth, MathUtil.minusFraction(screenHeight,8, 16, screenHeight),screenWidth/12,screenHeight/16);
        coinAnimation.setTag("libroamarelo");
        coins.add(coinAnimation);


        Bitmap coin5d = BitmapFactory.decodeResource(getResources(),R.drawable.livrobermelho);
        coinAnimation = new Item(coin5d,4*screenWidth, MathUtil.minusFraction(screenHeight,5, 16, screenHeight),screenWidth/12,screenHeight/16);
        coinAnimation.setTag("librovermelho");
        coins.add(coinAnimation);



        Bitmap coin5 = BitmapFactory.decodeResource(getResources(),R.drawable.livrobzul);
        // Across the six coin calls, minusFraction gets screenHeight as its last argument for some
        // items and -screenHeight for others, as here; apart from that only the step count
        // changes.
        coinAnimation = new Item(coin5,-11*screenWidth, MathUtil.minusFraction(screenHeight,2, 16, -screenHeight),screenWidth/12,screenHeight/16);
        coinAnimation.setTag("libroazul");
        coins.add(coinAnimation);

        Bitmap coin5c = BitmapFactory.decodeResource(getResources(),R.drawable.livroberde);
        coinAnimation = new Item(coin5c,-1*screenWidth, MathUtil.minusFraction(screenHeight,2, 16, -screenHeight),screenWidth/12,screenHeight/16);
        coinAnimation.setTag("libroverde");
        coins.add(coinAnimation);

        Bitmap coin5e = BitmapFactory.decodeResource(getResources(),R.drawable.picareta);
        coinAnimation = new Item(coin5e,-1*screenWidth, MathUtil.minusFraction(screenHeight,8, 16, -screenHeight),screenWidth/12,screenHeight/16);
        coinAnimation.setActive(true);
        coinAnimation.setTag("picareta");
        coins.add(coinAnimation);


        Bitmap coin5f = BitmapFactory.decodeResource(getResources(),R.drawable.machado);
        coinAnimation = new Item(coin5f,3*screenWidth, MathUtil.minusFraction(screenHeight,6, 16, screenHeight),screenWidth/12,screenHeight/16);
        coinAnimation.setActive(true);
        coinAnimation.setTag("machado");
        coins.add(coinAnimation);


        // Three chave Items go into chList, each decoding chave again and sized screenWidth/10 by
        // screenHeight/15, larger than the coins. Their y calls differ in the last argument:
        // screenHeight here, -screenHeight for the second, and -2*screenHeight wrapped in
        // plusFraction for the third.
        Bitmap coin4 = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        Item coin4B = new Item(coin4,-3*screenWidth, MathUtil.minusFraction(screenHeight,2, 16, screenHeight),screenWidth/10,screenHeight/15);
        chList.add(coin4B);



        Bitmap coin5b = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        Item coin5B = new Item(coin5b,7*screenWidth, MathUtil.minusFraction(screenHeight,2, 16, -screenHeight),screenWidth/10,screenHeight/15);
        chList.add(coin5B);



        Bitmap coin6 = BitmapFactory.decodeResource(getResources(),R.drawable.chave);

        Item coin6A = new Item(coin6,9*screenWidth, MathUtil.plusFraction(screenHeight,4, 5, MathUtil.minusFraction(screenHeight,2, 16, -2*screenHeight)),screenWidth/10,screenHeight/15);
        chList.add(coin6A);

        // This is the top of the main floor, screenHeight/32 above the bottom of the display: 1860 when screenHeight =
        // 1920. The strips are screenHeight/16 tall, so they run past the bottom edge.
        int chaoh = screenHeight - screenHeight/32;

        Bitmap groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The left strip starts at -centerX - 4sX = -18sX and is 4sX + centerX + bonusLevel = 14sX
        // wide, so it ends at bonusLevel = -4sX. With screenWidth = 1080 that is -19440 to -4320.
        Sprite ground = new Sprite(groundSprite,-centerX-4*screenWidth,chaoh, 4*screenWidth+(centerX+bonusLevel), screenHeight/16);
        // Only this first strip gets a label, inicial; the sand floor and the right strip are
        // added without one.
        ground.setLabel("inicial");
        blocks.add(ground);


        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // The sand floor fills the gap from -4sX to 4sX, rightExtreme wide. It is sunk to screenHeight +
        // screenHeight/3, below the bottom of the display.
        ground = new Sprite(groundSprite,bonusLevel,screenHeight+screenHeight/3, rightExtreme, screenHeight/16);
        // The three floor pieces are added left, middle, right, before any platform, so they take
        // the first three places in blocks.
        blocks.add(ground);


        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The right strip starts at bonusLevel + rightExtreme = 4sX and is dist - centerX = 14sX
        // wide, ending at 18sX, the mirror of the left strip: 4320 to 19440 with screenWidth =
        // 1080.
        ground = new Sprite(groundSprite,bonusLevel+rightExtreme, chaoh, (dist-centerX), screenHeight/16);
        blocks.add(ground);


        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.torre);
        // The towers are kept in their own fields and never added to blocks. Each is 3/4 of a
        // display width by 1.5 display heights from y 0, 810 by 2880 on a 1080 by 1920 display;
        // the left one starts at -centerX = -14sX and so ends at -13.25sX.
        leftMountain = new Sprite(groundSprite,-centerX, 0, (screenWidth*3)/4, screenHeight*3/2);


        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.torre);
        // The right tower starts at dist - centerX = 14sX, 15120 with screenWidth = 1080. Platform
        // x lies in [-13sX, 13sX) and no platform is wider than sX, so every platform ends left of
        // this tower and starts right of the left tower's right edge.
        rightMountain = new Sprite(groundSprite,dist-centerX, 0, (screenWidth*3)/4, screenHeight*3/2);



        // These lists record each accepted platform in grid units, its x, y and width, and are
        // read only by the overlap test; the pixel sprites go to blocks.
        ArrayList<Integer> xGridList = new ArrayList<Integer>();
        ArrayList<Integer> yGridList = new ArrayList<Integer>();
        ArrayList<Integer> blockSizes = new ArrayList<Integer>();

        boolean draw;
        // 139 attempts, i from 1 to 139; a rejected attempt is not retried, so this layer holds at
        // most 139 platforms. i itself also decides which decorations a platform gets.
        for (int i = 1; i < 140; i++) {


            // randNum is 1 to 4 and picks the platform width: 5000, 2500, 1666 or 1250 grid units,
            // drawn as screenWidth, screenWidth/2, screenWidth/3 or screenWidth/4 pixels. ran, ran2 and ran4 are each drawn exactly
            // once per pass, whether or not the box is kept, so a rejected box never shifts later
            // positions.
            int randNum = ran4.nextInt(4) + 1;

            // offset_x is in [-65000, 65000) grid units, which scales to [-13sX, 13sX): -14040 to
            // 14039 pixels with screenWidth = 1080.
            int offset_x = ran.nextInt(130000) - 65000;
            // offset_y is in [-2000, 8000) grid units; with screenHeight = 1920 the platform top
            // lands between -384 and 1535 pixels, from a fifth of a display above the top edge to
            // 0.8 of the way down.
            int offset_y = ran2.nextInt(10000) - 2000;
            // Integer division gives 5000, 2500, 1666 or 1250, so the grid box for a third-width
            // platform is a little shorter than an exact third of 5000.
            int width = 5000/randNum;

            // Every box is gridSize units tall whatever its width. Scaled by the y factor used for
            // rand2, 500 units is screenHeight/20, the same height the platform is drawn with, so the grid
            // check matches the drawn platforms up to integer rounding.
            int gridSize = 500;
            // draw is set when the new block overlaps one already placed
            draw = false;

            // Eight inclusive tests run against each accepted box: four ask whether a corner of
            // the candidate lies in the old box, four whether a corner of the old box lies in the
            // candidate. Since every box is gridSize tall, any overlap puts some corner of one
            // inside the other, so all overlaps are caught, and boxes that only touch along an
            // edge count too. The scan continues after a hit; draw only moves from false to true.
            for (int j = 0; j < xGridList.size(); j++) {
                if (offset_x >= xGridList.get(j) && offset_x <= xGridList.get(j) + blockSizes.get(j) && offset_y >= yGridList.get(j) && offset_y <= yGridList.get(j) + gridSize)
                    draw = true;


                if (offset_x + width >= xGridList.get(j) && offset_x + width <= xGridList.get(j) + blockSizes.get(j) && offset_y >= yGridList.get(j) && offset_y <= yGridList.get(j) + gridSize)
                    draw = true;


                if (offset_x >= xGridList.get(j) && offset_x <= xGridList.get(j) + blockSizes.get(j) && offset_y + gridSize >= yGridList.get(j) && offset_y + gridSize <= yGridList.get(j) + gridSize)
                    draw = true;


                if (offset_x + width >= xGridList.get(j) && offset_x + width <= xGridList.get(j) + blockSizes.get(j) && offset_y + gridSize >= yGridList.get(j) && offset_y + gridSize <= yGridList.get(j) + gridSize)
                    draw = true;


                if (xGridList.get(j) >= offset_x && xGridList.get(j) <= offset_x + width && yGridList.get(j) >= offset_y && yGridList.get(j) <= offset_y + gridSize)
                    draw = true;


                if (xGridList.get(j) + blockSizes.get(j) >= offset_x && xGridList.get(j) + blockSizes.get(j) <= offset_x + width && yGridList.get(j) >= offset_y && yGridList.get(j) <= offset_y + gridSize)
                    draw = true;


                if (xGridList.get(j) >= offset_x && xGridList.get(j) <= offset_x + width && yGridList.get(j) + gridSize >= offset_y && yGridList.get(j) + gridSize <= offset_y + gridSize)
                    draw = true;


                if (xGridList.get(j) + blockSizes.get(j) >= offset_x && xGridList.get(j) + blockSizes.get(j) <= offset_x + width && yGridList.get(j) + gridSize >= offset_y && yGridList.get(j) + gridSize <= offset_y + gridSize)
                    draw = true;

            }


            // The box is recorded in grid units first, so later candidates in this layer are
            // tested against it, and only then turned into a pixel platform.
            if (draw == false) {
                xGridList.add(offset_x);
                yGridList.add(offset_y);
                blockSizes.add(width);
                // chao is decoded again for each platform, so each gets its own bitmap.
                groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
                // Grid to pixels: 5000 units are one display width and 10000 units one display
                // height. With screenWidth = 1080, offset_x = 13000 gives 1080 * 13000 / 5000 = 2808. With
                // screenHeight = 1920, offset_y = 5000 gives 960. The product is formed in int before
                // dividing and stays in range for screenWidth below about 33000.
                int rand = screenWidth * offset_x / 5000;
                int rand2 = screenHeight * offset_y / 10000;

                // Pixel width is screenWidth/randNum, 1080, 540, 360 or 270 with screenWidth =
                // 1080, and height screenHeight/20, 96 with screenHeight = 1920. randNum 4
                // platforms get no decoration in either layer.
                ground = new Sprite(groundSprite, rand, rand2, screenWidth/randNum, screenHeight / 20);
                blocks.add(ground);


                // The decoration depends on randNum and the parity of i. Trees go to bullets and
                // ore rocks to cdList, and each also puts one or three paused blocks into blocks
                // after its platform.
                if (randNum  == 3) {

                    // Only even i gets a tree. Platforms of width screenWidth/3 at odd i carry nothing
                    // extra.
                    if (i % 2 == 0) {

                        // ran3 is drawn only inside decoration branches, so its sequence follows
                        // which platforms survive, their widths and i. Any new draw here, or any
                        // change to which branch runs, reshuffles every later tree offset and ore
                        // kind. rand3 is 7 to 10, so the tree sits screenWidth/10 to screenWidth/7 right of the
                        // platform's left end: 108 to 154 when screenWidth = 1080.
                        int rand3 = ran3.nextInt(4) + 7;
                        Bitmap arvoreSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
                        Bitmap troncoSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        Bitmap madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        // The tree is screenWidth/5 by screenHeight/5 with its top at rand2 - screenHeight/5 + screenHeight/40, so its
                        // bottom sits screenHeight/40 below the platform top, halfway into the screenHeight/20
                        // platform. With screenHeight = 1920 and rand2 = 960: tree 624 to 1008, platform 960
                        // to 1056.
                        AnimatedSprite2 as = new AnimatedSprite2(arvoreSprite, troncoSprite, madeiraSprite, rand + screenWidth / rand3, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);


                        // Trees use group kind 1 and ore rocks kind 2; in both layers the last
                        // argument is 1234 for arvore2 trees, 2234 for arvore trees and 3234 for
                        // ore rocks. The result goes to setDepth on the tree's block.
                        int rand4 = MathUtil.assignGroup(as,1,i,1234);
                        // A paused screenWidth/20 by screenHeight/20 block starts at the middle of the tree's screenWidth/5
                        // width, level with its top. Its depth is the value assignGroup derives from
                        // this tree and i.
                        ground = new Sprite(rand + screenWidth / rand3 + screenWidth / 10, rand2 - screenHeight/5 + screenHeight / 40,screenWidth / 20, screenHeight / 20);
                        // Every block attached to a tree or ore rock in the two layers is paused
                        // this way; the floor strips and the platforms themselves are not.
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        // Trees from this branch and from the odd-i half-width branch are added to
                        // bullets directly.
                        bullets.add(as);

                    }


                }
                else if (randNum  == 2) {

                    // Half-width platforms: even i gets an ore rock at rand + screenWidth/4, odd i
                    // an arvore tree screenWidth/5 left of that point.
                    if (i % 2 == 0) {

                        Bitmap coinSprite;
                        Bitmap coinSprite2;
                        Bitmap coinSprite3;
                        AnimatedSprite2 animatedSprite2;


                        // One ran3 draw chooses the ore kind; this branch makes no other ran3
                        // draw.
                        int chance = ran3.nextInt(100);


                        // chance is 0 to 99 and the tests run in order, so rockrubi takes 0 to 25
                        // (26 values), rockdima 26 to 50 (25), rockouro 51 to 75 (25) and rock 76
                        // to 99 (24). The four sets differ only in their three bitmaps; position
                        // and size arguments match.
                        if (chance <= 25) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                            // The rock is screenWidth/5 by screenHeight/10 and its x is a quarter
                            // width into the platform, rand + 270 with screenWidth = 1080; its y
                            // comes from minusFraction over the platform top rand2.
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 50) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 75) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        }

                        // All three blocks below share this one depth, the value assignGroup derives
                        // from this sprite and i.
                        int rand4 = MathUtil.assignGroup(animatedSprite2,2,i,3234);
                        // Three paused screenWidth/20 by screenHeight/20 blocks follow the rock:
                        // the first screenWidth/14 right of the rock's x at the rock's y, the
                        // second at the rock's x with y from plusFraction over the rock's y, the
                        // third with both x and y from plusFraction. With screenWidth = 1080 the
                        // first is 77 pixels right of the rock's x and each block is 54 wide.
                        ground = new Sprite(rand + screenWidth / 4 + screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(rand + screenWidth / 4, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(MathUtil.plusFraction(screenWidth,2, 15, rand + screenWidth / 4), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);

                        // The rock goes to cdList, not bullets, after its three blocks are already
                        // in blocks.
                        cdList.add(animatedSprite2);

                    }
                    else {

                        // Odd i: the tree uses arvore, not arvore2, and makes no ran3 draw, so its
                        // place is fixed by the platform alone.
                        Bitmap breakTreeSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
                        Bitmap breakWoodSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        Bitmap madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        // With screenWidth = 1080 the x is rand + 270 - 216 = rand + 54, so its
                        // block below starts at rand + 162.
                        AnimatedSprite2 as = new AnimatedSprite2(breakTreeSprite, breakWoodSprite, madeiraSprite, rand + screenWidth / 4 - screenWidth / 5, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

                        int rand4 = MathUtil.assignGroup(as,1,i,2234);

                        ground = new Sprite(rand + screenWidth / 4 - screenWidth / 5 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);

                        bullets.add(as);
                    }
                }
                else if (randNum == 1) {

                    // Odd i on a full-width platform gets two trees and an ore. Even i gets an ore
                    // alone only when i is also a multiple of 3, that is when i % 6 == 0. Other
                    // even i get nothing, and screenWidth/4 platforms never get decorations.
                    if (i % 2 == 1) {

                        // rand3 is 2 to 5, so the first tree sits screenWidth/5 to screenWidth/2 right of the
                        // platform's left end.
                        int rand3 = ran3.nextInt(4) + 2;
                        // Full-width platform, odd i: an arvore2 tree, an arvore tree and an ore
                        // rock. ran3 is drawn for rand3, then handed to each place call, then
                        // drawn for the ore chance, in that order; reordering these steps changes
                        // every later decoration in both layers.
                        Bitmap arvoreSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
                        Bitmap troncoSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        Bitmap madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        AnimatedSprite2 as = new AnimatedSprite2(arvoreSprite, troncoSprite, madeiraSprite, rand + screenWidth / rand3, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

                        // The first tree's block uses the same offsets as in the third-width
                        // branch: screenWidth/10 right of the tree's x, level with its top.
                        int rand4 = MathUtil.assignGroup(as,1,i,1234);
                        ground = new Sprite(rand + screenWidth / rand3 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);

                        // This is handed the bullets list, the first tree and ran3. The divisor it
                        // returns places the second tree at rand + screenWidth/rand5 - screenWidth/5.
                        int rand5 = MathUtil.place(bullets, as, ran3, 4, 3);
                        arvoreSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
                        troncoSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        // The second tree's x sits one tree width, screenWidth/5, left of the
                        // point place picked; with screenWidth = 1080 and rand5 = 2 it is rand +
                        // 540 - 216 = rand + 324.
                        AnimatedSprite2 as2 = new AnimatedSprite2(arvoreSprite, troncoSprite, madeiraSprite, rand + screenWidth / rand5 - screenWidth / 5, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

                        rand4 = MathUtil.assignGroup(as2,1,i,2234);
                        ground = new Sprite(rand + screenWidth / rand5 - screenWidth / 5 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);

                        // rand6 becomes the divisor for the ore rock's x, rand +
                        // screenWidth/rand6; this call receives bullets and the second tree.
                        int rand6 = MathUtil.place(bullets, as2, ran3, 5, 2);

                        Bitmap coinSprite;
                        Bitmap coinSprite2;
                        Bitmap coinSprite3;
                        AnimatedSprite2 animatedSprite2;

                        // Same ore odds as the half-width branch, 26, 25, 25 and 24 of the 100
                        // values, but drawn only after both place calls.
                        int chance = ran3.nextInt(100);
                        if (chance <= 25) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                            // Only the x differs from the half-width branch: screenWidth/rand6
                            // instead of screenWidth/4.
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 50) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 75) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        }
                        // rand4 is reused: after the trees it now holds the ore rock's group
                        // value, which all three blocks below take.
                        rand4 = MathUtil.assignGroup(animatedSprite2,2,i,3234);
                        ground = new Sprite(rand + screenWidth / rand6 + screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(rand + screenWidth / rand6, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(MathUtil.plusFraction(screenWidth,2, 15, rand + screenWidth / rand6), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        // Neither tree of this branch is passed to bullets.add here; both reach
                        // place together with bullets, and only the ore rock is added, to cdList.
                        cdList.add(animatedSprite2);

                    }
                    else
                    if (i % 3 == 0) {

                        // No trees and no place call here; the rock's x divisor comes straight
                        // from ran3.
                        Bitmap coinSprite;
                        Bitmap coinSprite2;
                        Bitmap coinSprite3;
                        AnimatedSprite2 animatedSprite2;

                        // rand3 is 3 to 7, so the ore sits screenWidth/7 to screenWidth/3 right of the platform's
                        // left end. The result comes from the same ran3 stream as every other
                        // decoration.
                        int rand3 = ran3.nextInt(5) + 3;
                        // Drawn right after rand3, so this branch takes exactly two values from
                        // ran3.
                        int chance = ran3.nextInt(100);
                        if (chance <= 25) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 50) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 75) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        }
                        int rand4 = MathUtil.assignGroup(animatedSprite2,2,i,3234);
                        // With rand3 = 3 and screenWidth = 1080 the rock sits at rand + 360 and
                        // this first block at rand + 437.
                        ground = new Sprite(rand + screenWidth / rand3 + screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(rand + screenWidth / rand3, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(MathUtil.plusFraction(screenWidth,2, 15, rand + screenWidth / rand3), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        cdList.add(animatedSprite2);
                    }
                }
            }


        }





        // Fresh grid lists make the second layer's overlap test look only at second-layer boxes;
        // the first layer's boxes are not consulted.
        xGridList = new ArrayList<Integer>();
        yGridList = new ArrayList<Integer>();
        blockSizes = new ArrayList<Integer>();


        // i carries on from 140, so the parity tests, the i % 3 test and the i given to assignGroup
        // all differ from the first layer's.
        for (int i = 140; i < 280; i++) {
            // ran4, ran and ran2 carry on from where the first layer left them, so the number of
            // first-layer attempts decides which values this layer sees.
            int randNum = ran4.nextInt(4)+1;
            int offset_x = ran.nextInt(130000)-65000;
            // offset_y is in [-12000, -2000) grid units, the band just above the first layer's
            // [-2000, 8000). With screenHeight = 1920 that is -2304 to -384 pixels, one full
            // display height straight above the first layer's range.
            int offset_y = ran2.nextInt(10000)-10000-2000;
            int width = 5000/randNum;

            int gridSize = 500;
            draw = false;

            // Same eight corner tests as the first layer, against this layer's boxes only.
            for (int j = 0; j < xGridList.size(); j++) {
                if (offset_x >= xGridList.get(j) && offset_x <= xGridList.get(j)+blockSizes.get(j) && offset_y >= yGridList.get(j) && offset_y <= yGridList.get(j)+gridSize)
                    draw = true;


                if (offset_x+width >= xGridList.get(j) && offset_x+width <= xGridList.get(j)+blockSizes.get(j) && offset_y >= yGridList.get(j) && offset_y <= yGridList.get(j)+gridSize)
                    draw = true;


                if (offset_x >= xGridList.get(j) && offset_x <= xGridList.get(j)+blockSizes.get(j) && offset_y+gridSize >= yGridList.get(j) && offset_y+gridSize <= yGridList.get(j)+gridSize)
                    draw = true;



                if (offset_x+width >= xGridList.get(j) && offset_x+width <= xGridList.get(j)+blockSizes.get(j) && offset_y+gridSize >= yGridList.get(j) && offset_y+gridSize <= yGridList.get(j)+gridSize)
                    draw = true;


                if (xGridList.get(j) >= offset_x && xGridList.get(j) <= offset_x+width && yGridList.get(j) >= offset_y && yGridList.get(j) <= offset_y+gridSize)
                    draw = true;


                if (xGridList.get(j)+blockSizes.get(j) >= offset_x && xGridList.get(j)+blockSizes.get(j) <= offset_x+width && yGridList.get(j) >= offset_y && yGridList.get(j) <= offset_y+gridSize)
                    draw = true;


                if (xGridList.get(j) >= offset_x && xGridList.get(j) <= offset_x+width && yGridList.get(j)+gridSize >= offset_y && yGridList.get(j)+gridSize <= offset_y+gridSize)
                    draw = true;


                if (xGridList.get(j)+blockSizes.get(j) >= offset_x && xGridList.get(j)+blockSizes.get(j) <= offset_x+width && yGridList.get(j)+gridSize >= offset_y && yGridList.get(j)+gridSize <= offset_y+gridSize)
                    draw = true;


            }


            // Accepted boxes go through the same recording, scaling and decoration rules as in the
            // first layer; only i and the y band differ.
            if (draw == false) {
                xGridList.add(offset_x);
                yGridList.add(offset_y);
                blockSizes.add(width);
                groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
                // With screenWidth = 1080 and screenHeight = 1920, offset_x = -26000 gives -5616
                // and offset_y = -7000 gives -1344.
                int rand = screenWidth * offset_x / 5000;
                int rand2 = screenHeight * offset_y / 10000;

                // Same size rule as the first layer: screenWidth/randNum wide, screenHeight/20
                // tall.
                ground = new Sprite(groundSprite, rand, rand2, screenWidth/randNum, screenHeight / 20 );
                blocks.add(ground);

                if (randNum  == 3) {

                    // In this layer the even i run 140, 142 and so on up to 278.
                    if (i % 2 == 0) {

                        // With rand3 = 8 and screenWidth = 1080 the tree is at rand + 135 and its
                        // block at rand + 243.
                        int rand3 = ran3.nextInt(4) + 7;
                        Bitmap arvoreSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
                        Bitmap troncoSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        Bitmap madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        AnimatedSprite2 as = new AnimatedSprite2(arvoreSprite, troncoSprite, madeiraSprite, rand + screenWidth / rand3, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);


                        // Kind 1 with 1234 marks an arvore2 tree, as in the first layer; i is now
                        // 140 or more.
                        int rand4 = MathUtil.assignGroup(as,1,i,1234);
                        ground = new Sprite(rand + screenWidth / rand3 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        // Only this branch and the odd-i half-width branch add trees to bullets
                        // directly.
                        bullets.add(as);

                    }

                }
                else if (randNum  == 2) {

                    // Half-width platforms: even i gets an ore rock a quarter width in, odd i an
                    // arvore tree.
                    if (i % 2 == 0) {

                        Bitmap coinSprite;
                        Bitmap coinSprite2;
                        Bitmap coinSprite3;
                        AnimatedSprite2 animatedSprite2;


                        // A single ran3 draw picks the kind; the x is fixed at rand +
                        // screenWidth/4.
                        int chance = ran3.nextInt(100);

                        if (chance <= 25) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 50) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 75) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / 4, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        }

                        // One group value, from kind 2 and 3234, is shared by the three blocks.
                        int rand4 = MathUtil.assignGroup(animatedSprite2,2,i,3234);
                        ground = new Sprite(rand + screenWidth / 4 + screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(rand + screenWidth / 4, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(MathUtil.plusFraction(screenWidth,2, 15, rand + screenWidth / 4), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        // Ore rocks from both layers end up in the one cdList, together with the
                        // eight fixed rocks added after the loops.
                        cdList.add(animatedSprite2);
                    }
                    else {

                        Bitmap breakTreeSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
                        Bitmap breakWoodSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        Bitmap madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        // For screenWidth = 1080, screenWidth/4 - screenWidth/5 is 270 - 216 = 54,
                        // so the tree starts 54 pixels into the platform.
                        AnimatedSprite2 as = new AnimatedSprite2(breakTreeSprite, breakWoodSprite, madeiraSprite, rand + screenWidth / 4 - screenWidth / 5, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

                        int rand4 = MathUtil.assignGroup(as,1,i,2234);
                        ground = new Sprite(rand + screenWidth / 4 - screenWidth / 5 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        bullets.add(as);
                    }
                }
                else if (randNum == 1) {

                    // Full-width platform, odd i from 141 to 279: two trees and an ore rock, with
                    // the same ran3 order of rand3, two place calls, then chance.
                    if (i % 2 == 1) {

                        // rand3 = 2 puts the first tree at rand + 540 and rand3 = 5 at rand + 216,
                        // with screenWidth = 1080.
                        int rand3 = ran3.nextInt(4) + 2;
                        Bitmap arvoreSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
                        Bitmap troncoSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        Bitmap madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        AnimatedSprite2 as = new AnimatedSprite2(arvoreSprite, troncoSprite, madeiraSprite, rand + screenWidth / rand3, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

                        int rand4 = MathUtil.assignGroup(as,1,i,1234);
                        ground = new Sprite(rand + screenWidth / rand3 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);

                        // place receives bullets, the first tree, ran3 and the pair 4, 3; its
                        // result is the divisor for the second tree's x.
                        int rand5 = MathUtil.place(bullets, as, ran3, 4, 3);
                        arvoreSprite = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
                        troncoSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                        madeiraSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                        AnimatedSprite2 as2 = new AnimatedSprite2(arvoreSprite, troncoSprite, madeiraSprite, rand + screenWidth / rand5 - screenWidth / 5, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

                        rand4 = MathUtil.assignGroup(as2,1,i,2234);
                        // The block starts screenWidth/10 right of as2's left edge, the same offset every
                        // other tree block in this layer uses.
                        ground = new Sprite(rand + screenWidth / rand5 - screenWidth / 5 + screenWidth / 10, rand2 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);

                        // The second place call uses the pair 5, 2 and the second tree; its result
                        // positions the ore rock.
                        int rand6 = MathUtil.place(bullets, as2, ran3, 5, 2);

                        Bitmap coinSprite;
                        Bitmap coinSprite2;
                        Bitmap coinSprite3;
                        AnimatedSprite2 animatedSprite2;

                        // The ore draw comes after both place calls, so which kind appears depends
                        // on how many values place took from ran3.
                        int chance = ran3.nextInt(100);
                        if (chance <= 25) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 50) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 75) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand6, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        }
                        rand4 = MathUtil.assignGroup(animatedSprite2,2,i,3234);
                        ground = new Sprite(rand + screenWidth / rand6 + screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(rand + screenWidth / rand6, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(MathUtil.plusFraction(screenWidth,2, 15, rand + screenWidth / rand6), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        cdList.add(animatedSprite2);
                    }
                    else if (i % 3 == 0) {

                        // Even multiples of 3 in this layer are 144, 150 and so on up to 276.
                        Bitmap coinSprite;
                        Bitmap coinSprite2;
                        Bitmap coinSprite3;
                        AnimatedSprite2 animatedSprite2;

                        // Two ran3 draws: rand3 in 3 to 7, then chance.
                        int rand3 = ran3.nextInt(5) + 3;
                        int chance = ran3.nextInt(100);
                        if (chance <= 25) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 50) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else if (chance <= 75) {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        } else {

                            coinSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                            coinSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                            coinSprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                            animatedSprite2 = new AnimatedSprite2(coinSprite,
                                    coinSprite2,
                                    coinSprite3,
                                    rand + screenWidth / rand3, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);

                        }
                        int rand4 = MathUtil.assignGroup(animatedSprite2,2,i,3234);
                        ground = new Sprite(rand + screenWidth / rand3 + screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, rand2), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(rand + screenWidth / rand3, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        ground = new Sprite(MathUtil.plusFraction(screenWidth,2, 15, rand + screenWidth / rand3), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,3, 40, rand2)), screenWidth / 20, screenHeight / 20);
                        ground.setPaused(true);
                        ground.setDepth(rand4);
                        blocks.add(ground);


                        // Last use of ran3; nothing after the two loops draws from ran, ran2, ran3
                        // or ran4.
                        cdList.add(animatedSprite2);
                    }
                }
            }


        }



        // Both timers get fixed starting values on each surface creation, after the platforms and
        // before the fixed rocks.
        comboTimer = 200;
        bonusTimer = 215;


        // Eight hand-placed rock groups follow, four on the left edge of the sunken section and
        // four at bonusLevel + rightExtreme on its right edge. Each adds one rock to cdList and
        // three blocks to blocks, and none uses the random generators.
        Bitmap rockSprite;
        Bitmap stoneSprite;
        Bitmap pRockSprite;
        AnimatedSprite2 rock;

        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Left-edge rocks take their x from minusPartOf over bonusLevel. Their y starts from
        // screenHeight*255/256, 1912 with screenHeight = 1920 (489600 / 256 = 1912.5, truncated);
        // this one uses minusFraction with step 0, the next three plusFraction with steps 1, 2 and
        // 3 over 10.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        // All eight fixed rocks get the same configureRock arguments, 22 and three true flags; the
        // random-layer rocks get no configureRock call.
        MathUtil.configureRock(rock, 22, true, true, true);
        // setVisible is called twice with true passed last, and setHidden(true) sits between the
        // two calls; all eight fixed rocks repeat this sequence.
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        // This number ties the group together: the same 200 is passed to setupMoving and to both
        // setupPart calls for this rock's blocks. The eight groups use 200 to 207, one each.
        rock.setOffset(200);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // As with the random-layer ore blocks, the first block sits screenWidth/14 right of the
        // rock's x at the rock's y and starts paused; unlike them it then gets bounds, a speed and
        // setupMoving.
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel) + screenWidth/14, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        // Left and right bounds come from the same rock x with the constant 24, top and bottom
        // from the same rock y with 64; moving a rock means changing these four expressions
        // together with the Sprite's.
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), ground);
        // boundSpeed and setupMoving reuse the spread value the rock gets as one of its size
        // arguments, with 12 as their constant.
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        // motionEnabled is true, so every setupMoving call gets true for both flags; 200 matches
        // this group's setOffset.
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 200);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The second and third blocks are not paused; setupPart marks them with true, false and
        // the group number instead.
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 200);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The third block is placed from this rock's y, as for every other rock.
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel)), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 200);
        blocks.add(ground);
        // The rock goes to cdList after its three blocks, the same order as the random-layer ore
        // rocks.
        cdList.add(rock);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Second left-edge group: same x, y from plusFraction with step 1 over the 1912 base,
        // group number 201.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(201);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel) + screenWidth/14, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 201);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,4, 100, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 201);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel)), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 201);
        blocks.add(ground);
        cdList.add(rock);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Third left-edge group: step 2, group number 202.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(202);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel) + screenWidth/14, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 202);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,4, 100, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 202);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel)), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 202);
        blocks.add(ground);
        cdList.add(rock);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Fourth left-edge group: step 3, group number 203.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(203);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel) + screenWidth/14, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 203);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel), MathUtil.plusFraction(screenHeight,4, 100, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 203);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, MathUtil.minusPartOf(screenWidth,10, 16, 9, bonusLevel)), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 203);
        blocks.add(ground);
        cdList.add(rock);


        double heightD = screenHeight;
        // Computed in double from the display height with 3.8 and 10.0, then truncated to int by
        // the cast.
        int zoneHeight = (int) MathUtil.fractionOf(heightD, heightD, 3.8, 10.0);
        // The zone takes bonusLevel and rightExtreme, the same left edge and width as the sand
        // floor, with screenHeight, the bottom of the display, as its y.
        ColorBar zone = new ColorBar(0, bonusLevel, screenHeight, rightExtreme, zoneHeight);
        // The zone is enabled and shown from the start; it is the only entry decorations receives
        // in this method.
        zone.setEnabled(true);
        zone.setHidden(false);
        decorations.add(zone);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Right-edge groups 204 to 207 sit at bonusLevel + rightExtreme = 4sX, 4320 with
        // screenWidth = 1080, and reuse the four y steps of the left groups.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, bonusLevel + rightExtreme, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(204);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The first block is screenWidth/14 right of 4sX: 4320 + 77 = 4397 with screenWidth =
        // 1080.
        ground = new Sprite(groundSprite, screenWidth/14 + (bonusLevel + rightExtreme), MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 204);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 204);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // As in the first group, the third block is placed from this rock's y.
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.minusFraction(screenHeight,0, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 204);
        blocks.add(ground);
        cdList.add(rock);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Right-edge group 205, y step 1.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(205);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, screenWidth/14 + (bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 205);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 205);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.plusFraction(screenHeight,1, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 205);
        blocks.add(ground);
        cdList.add(rock);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Right-edge group 206, y step 2.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(206);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, screenWidth/14 + (bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 206);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 206);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.plusFraction(screenHeight,2, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 206);
        blocks.add(ground);
        cdList.add(rock);


        rockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        pRockSprite = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        // Right-edge group 207, y step 3.
        rock = new AnimatedSprite2(rockSprite, stoneSprite, pRockSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth,10, 16, 9), screenHeight / 10);
        MathUtil.configureRock(rock, 22, true, true, true);
        rock.setVisible(false);
        rock.setHidden(true);
        rock.setVisible(true);
        rock.setOffset(207);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, screenWidth/14 + (bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), screenWidth / 20, screenHeight / 20);
        ground.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), ground);
        MathUtil.boundRight(screenWidth, 24, bonusLevel + rightExtreme, ground);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256), ground);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10, 16, 9), ground, motionEnabled, true, 207);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, bonusLevel + rightExtreme, MathUtil.plusFraction(screenHeight,4, 100, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 207);
        blocks.add(ground);
        groundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ground = new Sprite(groundSprite, MathUtil.plusFraction(screenWidth,2, 15, bonusLevel + rightExtreme), MathUtil.plusFraction(screenHeight,2, 100, MathUtil.plusFraction(screenHeight,3, 10, screenHeight*255/256)), screenWidth / 20, screenHeight / 20);
        MathUtil.setupPart(ground, true, false, 207);
        blocks.add(ground);
        cdList.add(rock);


        // One heart per point of maxLevel, k from 1 to maxLevel, so character 0 gets 7 and
        // character 6 gets 3. Each decodes heart anew and is screenWidth/16 by screenHeight/32, 67
        // by 60 on a 1080 by 1920 display, in a row screenHeight/32 from the top, with heartX
        // giving each x from k.
        for (int k = 1; k <= maxLevel; k++) {
            Bitmap heartSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite heart = new Sprite(heartSprite, MathUtil.heartX(screenWidth,16, k, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
            sprites.add(heart);
        }


        // The button is 108 by 128 on a 1080 by 1920 display, the same size as the Player box.
        Bitmap menuSprite = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
        // The menu button sits at the left edge, and the music toggle one button width (screenWidth/10) to
        // its right, both screenHeight/32 from the top.
        playButton = new Sprite(menuSprite, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
        // Half the button's reported size: 54 and 64 for a 108 by 128 button.
        iconWidth = playButton.getWidth() / 2;
        iconHeight = playButton.getHeight() / 2;


        Bitmap musicOffSprite = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
        Bitmap musicOnSprite = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
        // The toggle gets the off bitmap first and the on bitmap second.
        hud = new ToggleSprite(musicOffSprite, musicOnSprite, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);


        // The text size follows the shorter display side: a 1080 by 1920 portrait display takes
        // the width branch and a 1920 by 1080 landscape one the height branch, so both pass 1080.
        // Equal sides take the width branch, which is the same value.
        if (screenHeight < screenWidth) {
            strokePaint.setTextSize(MathUtil.plusSteps(screenHeight,256, 7, 16));
        } else {
            strokePaint.setTextSize(MathUtil.plusSteps(screenWidth,256, 7, 16));
        }
        strokePaint.setColor(Color.WHITE);

        // fillPaint uses the same shorter side with 256 and 7, but 10 in place of strokePaint's 16
        // as the last argument.
        if (screenHeight < screenWidth) {
            fillPaint.setTextSize(MathUtil.plusSteps(screenHeight,256, 7, 10));
        } else {
            fillPaint.setTextSize(MathUtil.plusSteps(screenWidth,256, 7, 10));
        }
        fillPaint.setColor(Color.WHITE);


        // Four tool slots in a row on the right, each a FlipSprite holding a plain and a sel
        // bitmap: tronco, machado, pedra and picareta. All share one y from plusFraction over
        // screenHeight/32 and the size screenWidth/10 by screenHeight/15.
        Bitmap slotSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap slotSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The tronco slot's x is screenWidth - screenWidth/9, 1080 - 120 = 960; the other three
        // pass 2, 3 and 4 over 9 to minusFraction.
        logButton = new FlipSprite(slotSprite, slotSelectedSprite, screenWidth - screenWidth/9, MathUtil.plusFraction(screenHeight,2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

        slotSprite = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        slotSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(slotSprite, slotSelectedSprite, MathUtil.minusFraction(screenWidth,2, 9, screenWidth), MathUtil.plusFraction(screenHeight,2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

        slotSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        slotSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(slotSprite, slotSelectedSprite, MathUtil.minusFraction(screenWidth,3, 9, screenWidth), MathUtil.plusFraction(screenHeight,2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

        slotSprite = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        slotSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(slotSprite, slotSelectedSprite, MathUtil.minusFraction(screenWidth,4, 9, screenWidth), MathUtil.plusFraction(screenHeight,2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);


        // Three more fixed seeds make enemy starts and patrol ranges repeat on every run. All five
        // loops share these generators, so each loop continues where the previous one stopped and
        // reordering the loops moves every enemy.
        Random ranEnemyX = new Random(15419856);
        Random ranEnemyY = new Random(41554896);
        Random ranEnemyRange = new Random(9987875);
        // 27 display widths by 2 display heights: 29160 by 3840 pixels on a 1080 by 1920 display.
        int enemyAreaWidth = screenWidth*27;
        int enemyAreaHeight = screenHeight*2;

        // Five loops of 14 add 70 enemies: types 1, 3, 2, 4 and 5 with inibranco, iniverde,
        // iniazul, inivermelho and iniamarelo, in that order. Only the bitmap and the type number
        // change between loops.
        for (int n = 0; n < 14; n++) {
            // nextInt(135000) - 5000 is in [-5000, 130000). Scaling makes 135000 units equal 27
            // display widths, so x runs from -screenWidth to just under 26sX. The product is formed in long
            // before dividing, so it does not wrap on wide displays.
            int enemyX = (int) ((long) (ranEnemyX.nextInt(135000) - 5000) * enemyAreaWidth / 135000);
            // range comes from its own generator with 10000 and the same 135000-unit scale and
            // enemyAreaWidth as x.
            int range = MathUtil.randomScaled(ranEnemyRange, 10000, enemyAreaWidth, 135000);
            // -nextInt(20000) + 10000 is in (-10000, 10000]. Scaling makes 20000 units equal two
            // display heights, so y runs from just above -screenHeight to screenHeight. With screenHeight = 1920, a draw of 0
            // gives 1920.
            int enemyY = (ranEnemyY.nextInt(20000) * -1 + 10000) * enemyAreaHeight / 20000;
            Bitmap enemySprite = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
            // Each enemy is screenWidth/8 by screenHeight/12, 135 by 160 on a 1080 by 1920
            // display, and receives the shared explosion list.
            Enemy enemy = new Enemy(explosionFrames, enemySprite, 1, enemyX, enemyY, screenWidth/8, screenHeight/12);
            // The patrol's left end is the start x itself; with screenWidth = 1080, enemyX = 2000
            // and range = 3000 the right end set next is 216 + 5000 = 5216.
            enemy.setMinX(enemyX);
            // The patrol runs from the start x to start + range + screenWidth/5.
            enemy.setMaxX(screenWidth/5 + (enemyX + range));
            enemies.add(enemy);
        }

        // Second loop: type 3 with iniverde, same formulas, continuing the three enemy generators.
        for (int n = 0; n < 14; n++) {
            int enemyX = (int) ((long) (ranEnemyX.nextInt(135000) - 5000) * enemyAreaWidth / 135000);
            int range = MathUtil.randomScaled(ranEnemyRange, 10000, enemyAreaWidth, 135000);
            // The y product is formed in int: its size is at most 10000 times 2sH, 38400000 with
            // screenHeight = 1920, and it stays in int range while screenHeight is below about
            // 107000.
            int enemyY = (ranEnemyY.nextInt(20000) * -1 + 10000) * enemyAreaHeight / 20000;
            Bitmap enemySprite = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
            Enemy enemy = new Enemy(explosionFrames, enemySprite, 3, enemyX, enemyY, screenWidth/8, screenHeight/12);
            enemy.setMinX(enemyX);
            enemy.setMaxX(screenWidth/5 + (enemyX + range));
            enemies.add(enemy);
        }

        // Third loop: type 2 with iniazul.
        for (int n = 0; n < 14; n++) {
            int enemyX = (int) ((long) (ranEnemyX.nextInt(135000) - 5000) * enemyAreaWidth / 135000);
            int range = MathUtil.randomScaled(ranEnemyRange, 10000, enemyAreaWidth, 135000);
            int enemyY = (ranEnemyY.nextInt(20000) * -1 + 10000) * enemyAreaHeight / 20000;
            Bitmap enemySprite = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
            Enemy enemy = new Enemy(explosionFrames, enemySprite, 2, enemyX, enemyY, screenWidth/8, screenHeight/12);
            enemy.setMinX(enemyX);
            enemy.setMaxX(screenWidth/5 + (enemyX + range));
            enemies.add(enemy);
        }

        // Fourth loop: type 4 with inivermelho.
        for (int n = 0; n < 14; n++) {
            int enemyX = (int) ((long) (ranEnemyX.nextInt(135000) - 5000) * enemyAreaWidth / 135000);
            int range = MathUtil.randomScaled(ranEnemyRange, 10000, enemyAreaWidth, 135000);
            int enemyY = (ranEnemyY.nextInt(20000) * -1 + 10000) * enemyAreaHeight / 20000;
            Bitmap enemySprite = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
            Enemy enemy = new Enemy(explosionFrames, enemySprite, 4, enemyX, enemyY, screenWidth/8, screenHeight/12);
            enemy.setMinX(enemyX);
            enemy.setMaxX(screenWidth/5 + (enemyX + range));
            enemies.add(enemy);
        }

        // Fifth loop: type 5 with iniamarelo.
        for (int n = 0; n < 14; n++) {
            int enemyX = (int) ((long) (ranEnemyX.nextInt(135000) - 5000) * enemyAreaWidth / 135000);
            int range = MathUtil.randomScaled(ranEnemyRange, 10000, enemyAreaWidth, 135000);
            int enemyY = (ranEnemyY.nextInt(20000) * -1 + 10000) * enemyAreaHeight / 20000;
            Bitmap enemySprite = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
            Enemy enemy = new Enemy(explosionFrames, enemySprite, 5, enemyX, enemyY, screenWidth/8, screenHeight/12);
            enemy.setMinX(enemyX);
            enemy.setMaxX(screenWidth/5 + (enemyX + range));
            enemies.add(enemy);
        }


        // Only the moon and ground fill decodes are wrapped for OutOfMemoryError; on failure each
        // is replaced by a Sprite of the same box built without a bitmap and then paused.
        try {
            Bitmap moonSprite = BitmapFactory.decodeResource(getResources(), R.drawable.lua);
            // The moon is 180 by 192 at 67, 240 on a 1080 by 1920 display.
            backLayer = new Sprite(moonSprite, screenWidth/16, screenHeight/8, screenWidth/6, screenHeight/10);
        } catch (OutOfMemoryError e) {
            backLayer = new Sprite(screenWidth/16, screenHeight/8, screenWidth/6, screenHeight/10);
            backLayer.setPaused(true);
        }

        try {
            Bitmap fillSprite = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
            // The fill starts at -18sX and is 8sX + dist = 36sX wide, reaching 18sX, so it spans
            // both floor strips. Its top is screenHeight/16 below chaoh, at the bottom of those strips, and
            // it is a full display height deep.
            terrain = new Sprite(fillSprite, -centerX - screenWidth*4, screenHeight - screenHeight/32 + screenHeight/16, screenWidth*8 + dist, screenHeight);
        } catch (OutOfMemoryError e) {
            // Same position and size as the bitmap version, so only the image is lost.
            terrain = new Sprite(-centerX - screenWidth*4, screenHeight - screenHeight/32 + screenHeight/16, screenWidth*8 + dist, screenHeight);
            terrain.setPaused(true);
        }


        // keyCount starts at 3, the number of Items put in chList above, and frozen starts false.
        keyCount = 3;
        frozen = false;
        // Created last, once every list and sprite is in place, with the holder, this view and
        // 60L. A Thread can be started only once, so a new SceneRenderThread is made on every
        // surface creation.
        backgroundScene = new SceneRenderThread(getHolder(), this, 60L);
        // running is set before start, so the thread begins with it true; surfaceDestroyed later
        // clears the same field and joins this thread.
        backgroundScene.setRunning(true);
        // start returns at once; from here the thread runs alongside the framework's following
        // surfaceChanged call and its loadGame.
        backgroundScene.start();


    }






}
