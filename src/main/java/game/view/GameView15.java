/*
 * Builds and tears down one level of the game on a drawing surface, driven by the SurfaceHolder
 * callbacks this view registers for itself. surfaceCreated loads the sound players, reads the
 * chosen character and outfit from preferences to build the player with that character's lives and
 * movement fields, then places enemies, books, platforms, hearts, buttons, a key and a liquid bar
 * into inherited lists and fields, and finally starts the render thread. surfaceChanged calls
 * loadGame and surfaceDestroyed calls saveGame, each with the inherited resizing flag raised for
 * the duration of the call. surfaceDestroyed then stops and joins the render thread and releases
 * every sound player. All game state lives in fields declared outside this file, so these three
 * callbacks and the render thread share it.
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

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

import java.util.ArrayList;

/**
 * Level view whose only field of its own is startLives; the player, lists, sounds and buttons it
 * fills are inherited, so the parent's drawing and update code reads what surfaceCreated builds
 * here.
 */
public class GameView15 extends GameView12 {


    /**
     * Stores the activity so surfaceCreated can reach its application context for
     * MediaPlayer.create, and wires touch gestures to a GestureListener.
     */
    public GameView15(Context context, Activity activity2) {
        super(context);
        activity = activity2;
        // Registering this view as its own holder callback is what makes surfaceCreated,
        // surfaceChanged and surfaceDestroyed below run at all; without it nothing is ever built
        // or saved.
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }

    /**
     * Within this file it is read only once, in surfaceCreated, where its value 15 becomes
     * currentLevel.
     */
    public int startLives = 15;

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // currentLevel takes 15 from startLives, not a value loaded from preferences.
        currentLevel = startLives;
        // Default of 7 that stays in effect if the stored character number matches none of the
        // branches below, because only those branches assign lives again.
        lives = 7;

        //-----------Music setup-----------

        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.drummingsticks);
        // Each player is created from the application context; these twelve, plus the two
        // character voices created further down, are the fourteen players released together in
        // surfaceDestroyed.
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


        //----Bitmap decode options--------
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;


        //----Initialize arrays--------
        platforms = new ArrayList<>();
        // Fresh lists are made on every surface creation, so a surface that is destroyed and
        // created again starts with only the objects added below.
        keys = new ArrayList<>();
        enemies = new ArrayList<>();
        collectibles = new ArrayList<>();
        anchors = new ArrayList<>();
        creaturesCo = new ArrayList<>();
        liquids = new ArrayList<>();
        creaturesCd = new ArrayList<>();

        // Frame count and state flags are reset here so a recreated surface starts running, not
        // paused and not mid-jump.
        frameCounter = 0;
        gameRunning = true;
        jumping = false;
        paused = false;
        // Integer division, so a height of 1920 gives a unit of 30 and any remainder is dropped.
        unitSize = screenHeight / 64;
        //------------------



        //----------Scale and screen height and width----------
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        if (scale == 0) scale = 1;

        // Width and height come from the system display metrics, so every position and size below
        // is a fraction of the full display rather than of this view's own bounds.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        //------------------
        SharedPreferences myPrefs = PreferenceHelper.getPreferences(super.getContext());
        myPrefs.edit();

        //-----Player character--------
        int playerCharacter = 0;
        // Stored character number; a missing key gives 0, which selects the first character
        // branch.
        playerCharacter = myPrefs.getInt("personagem", 0);


        Player player;

        // Characters 2 and 5 get their own pair of hurt and jump sounds; every other value,
        // including unknown ones, gets the default pair.
        if (playerCharacter == 2 || playerCharacter == 5)
        {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }

        else
        {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each character sets lives and maxLives together. lives is passed to
        // Player and is also the number of hearts drawn below, for example 7 for character 0 and 4
        // for character 1.
        if (playerCharacter == 0)
        {

            lives = 7;
            this.maxLives = 7;

            int roupaPersonagem;
            // Outfit is read only for character 0; each outfit swaps only the normal bitmap, while
            // the hurt bitmap is the same for all five.
            roupaPersonagem = myPrefs.getInt("roupa", 0);

            if (roupaPersonagem == 0)
            {
                Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);

                Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // On a 1080 by 1920 display the player starts at x 540, y 120 with a 108 by 128
                // box, using integer division throughout.
                player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
                this.player = player;
            }
            else if (roupaPersonagem == 1)
            {
                Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);

                Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
                this.player = player;
            }
            else if (roupaPersonagem == 2)
            {
                Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);

                Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
                this.player = player;
            }
            else if (roupaPersonagem == 3)
            {
                Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);

                Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
                this.player = player;
            }
            else if (roupaPersonagem == 4)
            {
                Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);

                Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
                this.player = player;
            }

            // An unknown outfit keeps the previously stored player
            player = this.player;
            // Character 0 gets limit 16 and acceleration 1.01; for comparison, character 1 uses
            // limit 8, character 4 uses 12 with 1.02, characters 5 and 6 use 24, and character 2
            // alone uses acceleration 1.00.
            player.limit = 16;
            player.acceleration = (float) 1.01;
            player.mode = 0;
        }
        else if (playerCharacter == 1)
        {
            lives = 4;
            this.maxLives = 4;
            Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);

            Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);

            player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            this.player = player;
            player.limit = 8;
            player.acceleration = (float) 1.01;
            player.mode = 1;
        }
        else if (playerCharacter == 2)
        {
            lives = 6;
            this.maxLives = 6;
            Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prima);

            Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

            player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            this.player = player;
            player.limit = 16;
            player.acceleration = 1.00f;
            player.mode = 2;
        }
        else if (playerCharacter == 3)
        {
            lives = 5;
            this.maxLives = 5;
            Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.titio);

            Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);

            player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            this.player = player;
            player.limit = 16;
            player.acceleration = (float) 1.01;
            player.mode = 3;
        }
        else if (playerCharacter == 4)
        {
            lives = 11;
            this.maxLives = 11;
            Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.filho);

            Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);

            player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            this.player = player;
            player.limit = 12;
            player.acceleration = (float) 1.02;
            // In every branch mode is set equal to the character number.
            player.mode = 4;
        }
        else if (playerCharacter == 5)
        {
            lives = 6;
            this.maxLives = 6;
            Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.irma);

            Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);

            player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            this.player = player;
            player.limit = 24;
            player.acceleration = (float) 1.01;
            player.mode = 5;
        }
        else if (playerCharacter == 6)
        {
            lives = 3;
            this.maxLives = 3;
            Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);

            Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);

            player = new Player(playerBitmap, playerBitmap2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            this.player = player;
            player.limit = 24;
            player.acceleration = (float) 1.01;
            player.mode = 6;
        }


        // Re-reads the stored player so the steps below act on this.player even when no branch
        // matched and the local was left unassigned.
        player = this.player;
        // Position is set again to the same values passed to the constructor, and copied into
        // startX and startY so later code has a point to return the player to.
        player.posX = screenWidth / 2;
        player.posY = 1 * (screenHeight ) / 16;
        player.startX = player.posX;
        player.startY = player.posY;

        // The player starts inactive.
        player.active = false;
        // Half sizes use integer division on the player's frame size, for example a frame width of
        // 108 gives 54.
        halfPlayerWidth = player.frameWidth / 2;
        halfPlayerHeight = player.frameHeight / 2;

        // Lap counter starts at zero for every new surface.
        player.lapCount = 0;

        //----Match dangerRange to player height------

        dangerRange = MathUtil.fraction(player.frameHeight, 3.0f, 4.0f);


        //-------Explosion frames---------

        ArrayList<Bitmap> enemyFrames = new ArrayList<Bitmap>();
        Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.explosao0);
        // All nine explosion frames, explosao0 to explosao8, go into one list that is handed to
        // all five enemies below, so changing this list changes the animation of every enemy.
        Bitmap enemyFrame = Bitmap.createBitmap(enemyImage);
        enemyFrames.add(enemyFrame);

        Bitmap enemyImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao1);
        Bitmap enemyFrame1 = Bitmap.createBitmap(enemyImage1);
        enemyFrames.add(enemyFrame1);

        Bitmap enemyImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao2);
        Bitmap enemyFrame2 = Bitmap.createBitmap(enemyImage2);
        enemyFrames.add(enemyFrame2);

        Bitmap enemyImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao3);
        Bitmap enemyFrame3 = Bitmap.createBitmap(enemyImage3);
        enemyFrames.add(enemyFrame3);

        Bitmap enemyImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao4);
        Bitmap enemyFrame4 = Bitmap.createBitmap(enemyImage4);
        enemyFrames.add(enemyFrame4);

        Bitmap enemyImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao5);
        Bitmap enemyFrame5 = Bitmap.createBitmap(enemyImage5);
        enemyFrames.add(enemyFrame5);

        Bitmap enemyImage6 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao6);
        Bitmap enemyFrame6 = Bitmap.createBitmap(enemyImage6);
        enemyFrames.add(enemyFrame6);

        Bitmap enemyImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao7);
        Bitmap enemyFrame7 = Bitmap.createBitmap(enemyImage7);
        enemyFrames.add(enemyFrame7);

        Bitmap enemyImage8 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao8);
        Bitmap enemyFrame8 = Bitmap.createBitmap(enemyImage8);
        enemyFrames.add(enemyFrame8);



        Bitmap enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        // First enemy gets only vertical bounds, from the top of the display to half its height;
        // on a 1920 high display that is 0 to 960.
        Enemy enemy = new Enemy(enemyFrames, enemyBitmap, 1, 1 * screenWidth / 5, 1 * screenHeight / 5, screenWidth / 8, screenHeight / 12);
        enemy.minY = 0;
        enemy.maxY = screenHeight / 2;
        enemies.add(enemy);

        Bitmap enemyBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        // Second enemy starts at the left edge at 11/20 of the height and gets only horizontal
        // bounds, 0 to 2/5 of the width, which is 432 on a 1080 wide display.
        Enemy enemy2 = new Enemy(enemyFrames, enemyBitmap2, 3, 0, 11 * screenHeight / 20, screenWidth / 8, screenHeight / 12);
        enemy2.minX = 0;
        enemy2.maxX = 2 * screenWidth / 5;
        enemies.add(enemy2);

        Bitmap enemyBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // Third enemy gets both bounds: x from 0 to 3/4 of the width, y from 13/20 to 16/20 of the
        // height, i.e. 1248 to 1536 on a 1920 high display, starting at the top of that band.
        Enemy enemy4 = new Enemy(enemyFrames, enemyBitmap4, 2, 0, 13 * screenHeight / 20, screenWidth / 8, screenHeight / 12);
        enemy4.minX = 0;
        enemy4.maxX = 3 * screenWidth / 4;
        enemy4.minY = 13 * screenHeight / 20;
        enemy4.maxY = 16 * screenHeight / 20;
        enemies.add(enemy4);

        Bitmap enemyBitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // Fourth enemy starts at its own minX, 3/4 of the width (810 on a 1080 display), with maxX
        // at the full width of 1080.
        Enemy enemy5 = new Enemy(enemyFrames, enemyBitmap5, 4, 3*screenWidth / 4, 9 * screenHeight / 10, screenWidth / 8, screenHeight / 12);
        enemy5.minX = 3*screenWidth / 4;
        enemy5.maxX = screenWidth  ;
        enemies.add(enemy5);

        Bitmap enemyBitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // Fifth enemy shares the fourth one's row at 9/10 of the height but covers the left half,
        // 0 to 540 on a 1080 display.
        Enemy enemy6 = new Enemy(enemyFrames, enemyBitmap6, 5, 0, 9 * screenHeight / 10, screenWidth / 8, screenHeight / 12);
        enemy6.minX = 0;
        enemy6.maxX = 4*screenWidth / 8;
        enemies.add(enemy6);



        Bitmap collectibleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // Four books are placed with a tag string each; the first sits at 1/4 width and 3/4
        // height, which is 270 by 1440 on a 1080 by 1920 display.
        Item collectible = new Item(collectibleBitmap, 1 * screenWidth / 4, 3 * screenHeight / 4, screenWidth / 12, screenHeight / 16);
        collectible.tag = "libroazul";
        collectibles.add(collectible);


        collectibleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        collectible = new Item(collectibleBitmap, 3 * screenWidth / 5, 3 * screenHeight / 4, screenWidth / 12, screenHeight / 16);
        collectible.tag = "libroverde";
        collectibles.add(collectible);


        collectibleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        collectible = new Item(collectibleBitmap, 7 * screenWidth / 32, 7 * screenHeight / 8, screenWidth / 12, screenHeight / 16);
        collectible.tag = "librovermelho";
        collectibles.add(collectible);

        collectibleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        collectible = new Item(collectibleBitmap, 0, 7 * screenHeight / 8, screenWidth / 12, screenHeight / 16);
        collectible.tag = "libroamarelo";
        collectibles.add(collectible);


        Bitmap platformBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia); // platform sand
        // Ground strip: y is the height minus 1/32 of it, 1920 minus 60 gives 1860, and its width
        // is 1/8 larger than the display, 1215 on a 1080 display.
        Sprite platform = new Sprite(platformBitmap, 0, screenHeight - 1 * (screenHeight ) / 32, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(platform);

        platformBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // Filler strip sits below the ground, offset by a further height/17, so 1860 plus 112
        // gives 1972 on a 1920 display, below the bottom edge.
        platform = new Sprite(platformBitmap, 0, screenHeight - 1 * (screenHeight) / 32 + screenHeight / 17, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(platform);

        platformBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia); // platform sand


        // Middle platform starts at half the width and half the height, 540 by 960 on a 1080 by
        // 1920 display, and is 1/3 of the width across.
        platform = new Sprite(platformBitmap, 2 * screenWidth / 4, 2 * screenHeight / 4, screenWidth / 3, screenHeight / 20);
        platforms.add(platform);

        platformBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);


        // Upper platform starts at 1/4 width and 1/4 height, 270 by 480, and spans half the width.
        platform = new Sprite(platformBitmap, 1 *screenWidth / 4, screenHeight / 4, screenWidth / 2, screenHeight / 20);
        platforms.add(platform);

        //---------------------

        //---------Anchor points-----------
        for (int c = 1; c <= lives; c++)
        {
            Bitmap anchorBitmap;
            anchorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heart); //heart
            // One heart is added for each unit of lives, with c running from 1 up to
            // lives, so lives 7 draws 7 hearts along the top row at y screenHeight/32.
            Sprite anchor = new Sprite(anchorBitmap, MathUtil.heartX(screenWidth, 16, c, screenWidth), 1 *screenHeight/ 32, screenWidth/ 16, screenHeight / 32);
            anchors.add(anchor);
        }
        //------------------------

        //----------Menu button----------
        Bitmap wheelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);

        // Menu button sits at the left edge of the top row, at the same y as the hearts,
        // screenHeight/32.
        wheelTop = new Sprite(wheelBitmap, 0, 1 * screenHeight / 32, screenWidth / 10, screenHeight / 15);

        // Half sizes of the menu button, stored in inherited fields for other code to read.
        halfMenuWidth = wheelTop.width/2;
        halfMenuHeight = wheelTop.height / 2;


        //----------Music button----------

        Bitmap musicOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);

        Bitmap musicOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);

        // Music toggle sits directly right of the menu button, since its x equals the menu
        // button's width of screenWidth/10.
        musicButton = new ToggleSprite(musicOffBitmap, musicOnBitmap, screenWidth / 10, 1 * screenHeight / 32, screenWidth / 10, screenHeight / 15);



        // Text size follows the shorter screen side
        if (screenHeight < screenWidth)
        {
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        }
        else
        {
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }
        // Text is drawn in black with the size chosen just above.
        paint.setColor(Color.BLACK);
        Bitmap seaBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        // Background is 1/8 larger than the display in both directions and is marked paused.
        background = new Sprite(seaBitmap, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
        background.paused = true;

        Bitmap keyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // Key sits at 8/10 of the width and one thirteenth of the height above the bottom, 864 by
        // 1773 on a 1080 by 1920 display.
        Item key = new Item(keyBitmap, 8 * (screenWidth) / 10, screenHeight - screenHeight / 13, 1 * (screenWidth) / 10, screenHeight / 15);
        keys.add(key);

        // Only liquid bar of the level, enabled from the start; its third and fifth arguments are
        // one third of the height and two thirds plus one eighth of it.
        ColorBar liquid = new ColorBar(0, 0, screenHeight / 3, screenWidth + screenWidth / 8, 2*(screenHeight)/3 + screenHeight / 8);
        liquid.enabled = true;
        liquids.add(liquid);

        Bitmap treeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap treeBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // Four tool buttons share one y from MathUtil.plusFraction; the log button's x is the
        // width minus a ninth of it, 960 on a 1080 display, while the axe, stone and pickaxe take
        // x from MathUtil.minusFraction with 2, 3 and 4.
        logButton = new FlipSprite(treeBitmap, treeBitmapSelected, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, 1 * (screenHeight ) / 32), screenWidth / 10, screenHeight / 15);

        final Bitmap axeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        final Bitmap axeBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(axeBitmap, axeBitmapSelected, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, 1 * (screenHeight) / 32), screenWidth / 10, screenHeight / 15);


        Bitmap stoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap stoneBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(stoneBitmap, stoneBitmapSelected, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, 1 * (screenHeight) / 32), screenWidth / 10, screenHeight / 15);

        Bitmap pickaxeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickaxeBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickaxeBitmap, pickaxeBitmapSelected, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, 1 * (screenHeight ) / 32), screenWidth / 10, screenHeight / 15);


        SurfaceHolder holder2 = getHolder();
        // Render thread gets this view's holder and the view itself, with 60 as its third
        // argument.
        gameClock = new GameRenderThread(holder2, this, 60L);
        gameClock.running = true;
        // Starting the thread as the last step means every field above is assigned first, and by
        // the Java memory model writes made before start are visible to the new thread.
        gameClock.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Loop body ends by clearing retry, so the body executes exactly one time whether the join
        // completes or is interrupted.
        boolean retry = true;
        // Runs once; an interrupted join is not retried
        while (retry)
        {
            try
            {
                // Music is stopped only while it is playing.
                if (musicSound.isPlaying())
                {
                    // Music is stopped before the save so nothing keeps playing while the view
                    // goes away.
                    musicSound.stop();
                }

                // resizing is raised only for the duration of saveGame, matching the same bracket
                // around loadGame in surfaceChanged.
                resizing = true;
                saveGame();
                resizing = false;
                // Stop gameClock thread
                gameClock.running = false;
                gameClock.join();
                // Sound players are released only after join returns, when the render thread has
                // finished; if join is interrupted, control jumps to the catch and this release is
                // not reached.
                SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound,
                        keySound, bookSound, itemSound, hitSound, equipSound, collectSound,
                        toggleSound, alarmSound, jumpSound);
            }
            catch (InterruptedException e)
            {
                // Interruption is only printed; the loop still ends because retry is cleared after
                // the catch.
                e.printStackTrace();
            }
            retry = false;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // The SurfaceHolder callback contract calls this at least once after surfaceCreated, so
        // whatever loadGame restores is applied to the objects just built there, with resizing
        // raised for the duration of the call.
        resizing = true;
        loadGame();
        resizing = false;
    }
}
