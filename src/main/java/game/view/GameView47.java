/*
 * Builds and runs a side-scrolling forest level on an Android SurfaceView. The constructor
 * registers the view as its own surface callback. surfaceCreated then loads sounds, builds the
 * player from the saved character and outfit choice, lays out enemies, keys, books, trees,
 * platforms and tool buttons in screen-relative coordinates, and starts the render thread last.
 * surfaceChanged restores the saved game over those freshly built objects, and surfaceDestroyed
 * saves, stops the thread and frees the media players. The fields it fills are inherited from
 * ForestLevelView, so code there reads the lists and sprites built here.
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
 * Level whose world spans about seven screen widths left and nine right of the origin, and every
 * position is a multiple or fraction of the screen size so the layout scales with the device.
 */
public class GameView47 extends ForestLevelView {

    /**
     * Copied into levelNumber at the start of surfaceCreated, so changing it changes the level
     * number every later step sees.
     */
    public int initialCount = 9;

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Single pass: the loop flag is cleared after the first attempt
        boolean retry = true;
        while (retry) {
            // If join is interrupted, the sound release after it is skipped and only the stack
            // trace is printed; music release and saving have already happened by then.
            try {
                if (musicBackground.isPlaying()) {
                    musicBackground.stop();
                }
                // release runs whether or not the music was playing; the player must not be used
                // after this, so nothing after surfaceDestroyed may restart it.
                musicBackground.release();
                // The saving flag is raised only around saveGame, and the same pattern wraps
                // loadGame in surfaceChanged, so other code can check it to tell when state is
                // being written or read.
                saving = true;
                saveGame();
                saving = false;
                // Clearing running lets the thread's loop end, and join then blocks until it has
                // exited, so the sound players below are released only after the thread has
                // stopped.
                timer.running = false;
                timer.join();
                SoundUtil.release(soundEnemy, soundJump, soundEnemyBlocked, soundReset, soundCoin,
                        soundItem, soundChop, soundHit, soundButton, soundDrop, soundToggle,
                        soundNpcA, soundNpcB, soundNpcAltA, soundNpcAltB, soundDamage,
                        soundPlayerTouch);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }
    }

    public GameView47(Context context, Activity activity) {
        // Construction only wires callbacks; all level objects are created later in
        // surfaceCreated, when the drawing surface exists.
        super(context);

        this.activity = activity;

        SurfaceHolder holder = getHolder();
        // Registering this view as the callback is what makes Android call surfaceCreated,
        // surfaceChanged and surfaceDestroyed below.
        holder.addCallback(this);

        // Touch gestures go through a GestureListener; setFocusable lets the view receive key
        // input.
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Android calls surfaceChanged after surfaceCreated, so loadGame overwrites the defaults
        // just built, such as player life and object states, with saved values.
        saving = true;
        loadGame();
        saving = false;

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set first so everything built below runs with this level's number.
        levelNumber = initialCount;
        musicBackground = MediaPlayer.create(activity.getApplicationContext(), R.raw.farmfrolics);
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

        // Two pairs of voice clips are loaded; their choice between variants at play time is made
        // elsewhere.
        soundNpcA = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menino);
        soundNpcB = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menina);
        soundNpcAltA = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menino);
        soundNpcAltB = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menina);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // These locals are reassigned for each new object and then added to a list, so the lists,
        // not these variables, keep every created object.
        Enemy enemy = null;

        Sprite log = null;

        Item item = null;

        Item book = null;

        Sprite heart = null;

        Sprite floor = null;

        //Empty arrays
        logs = new ArrayList<>();
        coins = new ArrayList<>();
        enemies = new ArrayList<>();
        items = new ArrayList<>();
        hearts = new ArrayList<>();
        trees = new ArrayList<>();
        liquids = new ArrayList<>();
        stones = new ArrayList<>();

        //Counters
        jumpCounter = 0;

        //Flags
        active = true;
        jumping = false;
        jumpBlocked = false;

        // Get device dimensions
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // For a 1920-pixel-high screen this gives 30 pixels of spacing.
        buttonSpacing = screenHeight / 64;

        scaleFactor = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);

        // A zero result is replaced by 1 so the scale used by later drawing is never zero.
        if (scaleFactor == 0){
            scaleFactor = 1f;
        }

        //Character Selection

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit();
        // Reads the stored character index, defaulting to 0 when none is saved; the branches below
        // cover 0 through 6.
        int whichCharacter = prefs.getInt("personagem", 0);
        // Characters 2 and 5 get the alternate damage and contact sounds; every other value,
        // including unknown ones, gets the default pair.
        if (whichCharacter == 2 || whichCharacter == 5) {
            soundDamage = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            soundPlayerTouch = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            soundDamage = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            soundPlayerTouch = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }
        // Each branch sets life, speed limit, acceleration and a mode equal to the character
        // index: 0 gets 7 life, 16, 1.01; 1 gets 4, 8, 1.01; 2 gets 6, 16, 1.0; 3 gets 5, 16,
        // 1.01; 4 gets 11, 12, 1.02; 5 gets 6, 24, 1.01; 6 gets 3, 24, 1.01.
        if(whichCharacter == 0) {

            maxLife = 7;
            // savedLife starts equal to maxLife so a new game begins at full health; loadGame in
            // surfaceChanged may replace it.
            savedLife = 7;

            // Only character 0 has outfits; outfits 0 to 4 change the normal bitmap while all
            // share the same damaged bitmap.
            int whichOutfit = prefs.getInt("roupa", 0);

            if(whichOutfit == 0) {
                Bitmap trooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap damagedTrooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

            // Player starts at half the screen width and one sixteenth of the height, sized a
            // tenth by a fifteenth of the screen; on 1080 by 1920 that is x 540, y 120, 108 by 128
            // pixels.
            player = new Player(trooper, damagedTrooper, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if(whichOutfit == 1) {
                Bitmap trooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap damagedTrooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // Create the player
                player = new Player(trooper, damagedTrooper, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if(whichOutfit == 2) {
                Bitmap trooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap damagedTrooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // Create the player
                player = new Player(trooper, damagedTrooper, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if(whichOutfit == 3) {
                Bitmap trooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap damagedTrooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // Create the player
                player = new Player(trooper, damagedTrooper, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if(whichOutfit == 4) {
                Bitmap trooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap damagedTrooper = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // Create the player
                player = new Player(trooper, damagedTrooper, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            //Player Limit
            player.setLimit(16);

            //Player acceleration
            player.setAcceleration(1.01F);

            player.setMode(0);
        } else if(whichCharacter == 1) {

            maxLife = 4;
            savedLife = 4;

            Bitmap grandma = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap damagedGrandma = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);

            // Create the player
            player = new Player(grandma, damagedGrandma, maxLife, screenWidth /2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            //Player Limit
            player.setLimit(8);

            //Player acceleration
            player.setAcceleration(1.01F);

            player.setMode(1);


        } else if(whichCharacter == 2) {

            maxLife = 6;
            savedLife = 6;

            Bitmap cousin = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap damagedCousin = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

            // Create the player
            player = new Player(cousin, damagedCousin, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            //Player Limit
            player.setLimit(16);

            //Player acceleration
            player.setAcceleration(1.0F);

            player.setMode(2);

        } else if(whichCharacter == 3) {

            maxLife = 5;
            savedLife = 5;

            Bitmap uncle = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap damagedUncle = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);

            // Create the player
            player = new Player(uncle, damagedUncle, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            //Player Limit
            player.setLimit(16);

            //Player acceleration
            player.setAcceleration(1.01F);

            player.setMode(3);

        }else if(whichCharacter == 4) {

            maxLife = 11;
            savedLife = 11;

            Bitmap son = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap damagedSon = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);

            // Create the player
            player = new Player(son, damagedSon, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            //Player Limit
            player.setLimit(12);

            //Player acceleration
            player.setAcceleration(1.02F);

            player.setMode(4);

        }  else if(whichCharacter == 5) {

            maxLife = 6;
            savedLife = 6;

            Bitmap sister = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap damagedSister = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);

            // Create the player
            player = new Player(sister, damagedSister, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            //Player Limit
            player.setLimit(24);

            //Player acceleration
            player.setAcceleration(1.01F);

            player.setMode(5);

        }  else if(whichCharacter == 6) {

            maxLife = 3;
            savedLife = 3;

            Bitmap brotherInLaw = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap damagedBrotherInLaw = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);

            // Create the player
            player = new Player(brotherInLaw, damagedBrotherInLaw, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            //Player Limit
            player.setLimit(24);

            //Player acceleration
            player.setAcceleration(1.01F);

            player.setMode(6);

        }



       // The start x is stored separately from the current position, and MathUtil then sets the
       // player's vertical placement from the screen height.
       player.setStartX(screenWidth / 2);
       MathUtil.placePlayer(screenHeight, 3, 5, player);

       // Half the frame size, used as the offset from the player's corner to its centre.
       playerOffsetX = player.getFrameWidth() / 2;
       playerOffsetY = player.getFrameHeight() / 2;
       player.setLapCount(0);

       // Platform offset is derived from the player's frame height, so platform alignment follows
       // the character size.
       platformOffset = MathUtil.fraction(player.getFrameHeight(), 3.0F, 4.0F);

        // Initialize explosion

        ArrayList<Bitmap> frames = new ArrayList<>();
        // All nine explosion frames go in one list that every enemy below receives, so they share
        // the same frames.
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        Bitmap enemyMan = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);

        // Create enemy
        enemy = new Enemy(frames, enemyMan, 1, screenWidth / 2, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        //Set movement range of enemy
        enemy.setMinX(screenWidth / 2);
        enemy.setMaxX(screenWidth);

        //Store enemy
        enemies.add(enemy);

        // Create ground
        Bitmap ground = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The ground starts seven widths left and is sixteen widths long, covering x from -7 to +9
        // screen widths, one thirty-second of the height above the bottom.
        log = new Sprite(ground, screenWidth * -7, screenHeight - screenHeight / 32, screenWidth * 16, screenHeight / 16);

        // Store floor
        logs.add(log);

        // Create ground filler
        Bitmap filler = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // The filler sits one seventeenth of the height below the ground strip so the area under
        // the ground is not left empty.
        floor = new Sprite(filler, screenWidth * -7, screenHeight - screenHeight / 32 + screenHeight / 17, screenWidth * 16, screenHeight / 16);

        // Store floor
        logs.add(floor);


        //Hearts
        for (int i = 1; i <= maxLife; i++) {
            Bitmap lifeHeart = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            heart = new Sprite(lifeHeart, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            hearts.add(heart);
        }


        //Menu Button
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);


        // The menu button sits at the top-left corner, at the same height as the hearts.
        this.exitButton = new Sprite(bitmap, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);

        //Find offsets for the menu button
        cameraOffsetX = exitButton.getWidth() / 2;
        cameraOffsetY = exitButton.getHeight() / 2;


        //Music button
        Bitmap musicoff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musicon = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);


        // The music toggle sits directly right of the menu button, one tenth of the width in.
        this.musicButton = new ToggleSprite(musicoff,musicon,screenWidth/10,screenHeight* 1/32, screenWidth / 10, screenHeight / 15);



        // Text size is based on the shorter screen side, so portrait and landscape get the same
        // size on one device.
        if (screenHeight < screenWidth) {
            this.textPaint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        } else {
            this.textPaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }

        this.textPaint.setColor(Color.BLACK);

        //background
        Bitmap backgr = BitmapFactory.decodeResource(getResources(), R.drawable.background);

        // Create the sprite
        background = new Sprite(backgr, 0 , 0 ,screenWidth + screenWidth / 8, screenHeight + screenHeight /8);



        // Create key
        Bitmap keyki = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // Keys are stored in the coins list. Subtracting width/20, half the key width, centres
        // this key on x = -2 screen widths; its y is the enemy ground line plus a thirty-second of
        // the height.
        item = new Item(keyki, screenWidth * -2 - screenWidth / 20, screenHeight * 255 / 256 - screenHeight / 5 + screenHeight / 32, screenWidth / 10, screenHeight / 15);
        coins.add(item);

        //Create Enemy 2
        Bitmap enemyChi = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        enemy = new Enemy(frames, enemyChi, 2, screenWidth *-2, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        // Enemy 2 patrols left of -2 screen widths; its lower bound comes from MathUtil and its
        // upper bound is its own start.
        MathUtil.setMinXFraction(screenWidth, -5, 2, enemy);
        enemy.setMaxX(screenWidth * -2);


        //Store enemy
        enemies.add(enemy);

        //Create Enemy 3
        Bitmap enemyXi1 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        // Enemies 3, 4 and 5 share type 3 and each patrol exactly one screen width: -4 to -3, -5
        // to -4 and -6 to -5.
        enemy = new Enemy(frames, enemyXi1, 3, screenWidth * -4, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        //Set movement range of enemy
        enemy.setMinX(screenWidth * -4);
        enemy.setMaxX(screenWidth * -3);

        //Store enemy
        enemies.add(enemy);

        //Create Enemy 4
        Bitmap enemyXi2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        enemy = new Enemy(frames, enemyXi2, 3, screenWidth * -5, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        //Set movement range of enemy
        enemy.setMinX(screenWidth * -5);
        enemy.setMaxX(screenWidth * -4);

        //Store enemy
        enemies.add(enemy);

        //Create Enemy 5
        Bitmap enemyXi3 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        enemy = new Enemy(frames, enemyXi3, 3, screenWidth * -6, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        //Set movement range of enemy
        enemy.setMinX(screenWidth * -6);
        enemy.setMaxX(screenWidth * -5);

        //Store enemy
        enemies.add(enemy);


        //Key 2
        Bitmap key2 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // Mirror of the first key, centred on +2 screen widths.
        item = new Item(key2, screenWidth * 2 - screenWidth / 20, screenHeight * 255 / 256 - screenHeight / 5 + screenHeight / 32, screenWidth / 10, screenHeight / 15);
        coins.add(item);

        //Create Enemy 6
        Bitmap enemyAmarelo = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // Type 5 enemy guarding the stretch from one to two screen widths, just before the second
        // key's position.
        enemy = new Enemy(frames, enemyAmarelo, 5, screenWidth, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        //Set movement range of enemy
        enemy.setMinX(screenWidth);
        enemy.setMaxX(screenWidth * 2);

        //Store enemy
        enemies.add(enemy);

        //Create Enemy 7
        Bitmap enemyGrande = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // Type 4 enemy starting at two and a half widths and stopping at three, where the raised
        // platform begins.
        enemy = new Enemy(frames, enemyGrande, 4, screenWidth * 5 / 2, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);

        MathUtil.setMinXFraction(screenWidth, 5, 2, enemy);
        enemy.setMaxX(screenWidth * 3);

        //Store enemy
        enemies.add(enemy);

        //Create upper ground
        Bitmap ground1 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // Raised platform one screen wide, from 3 to 4 widths, at a quarter of the screen height.
        log = new Sprite(ground1, screenWidth * 3, screenHeight * 1 / 4, screenWidth , screenHeight / 20);

        // Store floor
        logs.add(log);

        //Key 3
        Bitmap keyka = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // Key 3 floats at 3.5 widths, the middle of the raised platform, at an eighth of the
        // height, above the platform's top.
        item = new Item(keyka, (int) (screenWidth * 3.5), screenHeight / 8, screenWidth / 10, screenHeight / 15);
        coins.add(item);

        //Create Enemy 8
        Bitmap enemyCima = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // Unlike the others, this enemy moves vertically at x = 3 widths, between the top of the
        // screen and the raised platform's height.
        enemy = new Enemy(frames, enemyCima, 4, screenWidth * 3, 0, screenWidth / 8, screenHeight / 12);

        //Set movement range of enemy
        enemy.setMinY(0);
        enemy.setMaxY(screenHeight * 1 / 4);

        //Store enemy
        enemies.add(enemy);

        //Left tower
        Bitmap tower1 = BitmapFactory.decodeResource(getResources(), R.drawable.torre);
        // Towers stand at -6 and +6 widths, a screen and a half tall, and are kept in their own
        // fields rather than a list.
        mountainLeft = new Sprite(tower1, screenWidth * -6, 0,  screenWidth * 3/ 4, screenHeight * 3 / 2);

        //Right tower
        Bitmap tower2 = BitmapFactory.decodeResource(getResources(), R.drawable.torre);
        mountainRight = new Sprite(tower2, screenWidth * 6 , 0 ,  screenWidth * 3 / 4, screenHeight * 3 / 2);

        //Red Book creation
        Bitmap red = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        // Books go in the items list with a tag string; they sit a thirty-second of the height
        // below the enemy ground line.
        book = new Item(red, screenWidth * -5/ 2, screenHeight * 255 / 256 - screenHeight / 5 + screenHeight / 32, screenWidth / 12, screenHeight / 16);
        book.setTag("librovermelho");
        items.add(book);

        //Yellow Book creation
        Bitmap yellow = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        book = new Item(yellow, (int) (screenWidth * 4.8), screenHeight * 255 / 256 - screenHeight / 5 + screenHeight / 32, screenWidth / 12, screenHeight / 16);
        book.setTag("libroamarelo");
        items.add(book);

        //Blue Book creation
        Bitmap blue = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        book = new Item(blue, screenWidth * 4, screenHeight * 255 / 256 - screenHeight / 5 + screenHeight / 32, screenWidth / 12, screenHeight / 16);
        book.setTag("libroazul");
        items.add(book);

        //Green Book creation
        Bitmap green = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        book = new Item(green, screenWidth * -4, screenHeight * 255 / 256 - screenHeight / 5 + screenHeight / 32, screenWidth / 12, screenHeight / 16);
        book.setTag("libroverde");
        items.add(book);

        //Axe creation
        Bitmap axeBook = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The axe sits higher than the books, a sixteenth of the height above the ground line, and
        // it is the only item here marked active.
        book = new Item(axeBook, (int) (screenWidth * 0.7), screenHeight * 255 / 256 - screenHeight / 5 - screenHeight / 16, screenWidth / 12, screenHeight / 16);
        book.setActive(true);
        book.setTag("machado");
        items.add(book);

        // Receives the group value from assignGroup each pass and becomes that pass's platform
        // depth.
        int counter = 0;

        //Trees and their platforms

        for (int i = 0; i < 58; i++) {

            // Three bitmaps are decoded for every tree, plus one for its platform, so this loop
            // alone makes 232 decode calls.
            Bitmap collectTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
            Bitmap collectLog = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
            Bitmap collectLevel = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

            // Each tree holds three bitmaps and three sizes: a tree a fifth by a fifth of the
            // screen, a piece a tenth by a sixteenth, and a platform a fifth by a twentieth.
            AnimatedSprite2 collectible = new AnimatedSprite2(collectTree, collectLog, collectLevel, MathUtil.plusFraction(i, screenWidth, 5, (int) (screenWidth * -5.5)), screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

            counter = MathUtil.assignGroup(collectible, 1, i, 111);

            Bitmap round = BitmapFactory.decodeResource(getResources(), R.drawable.chao);

            Sprite wood = new Sprite(round, MathUtil.plusFraction(i, screenWidth, 5, (int) (screenWidth * -5.5)) + screenWidth / 10, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 20, screenHeight / 20);
            // Platforms start paused, and their depth ties each to the group value from
            // assignGroup.
            wood.setPaused(true);
            wood.setDepth(counter);
            // Ground, filler and the raised platform are already in logs, so tree i's platform is
            // at logs index 3 + i, while the tree itself is at trees index i.
            logs.add(wood);

            trees.add(collectible);

        }


        //Create the wood button
        Bitmap wood = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap slotWood = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);


        // The wood button is the rightmost of four tool buttons, inset a ninth of the width, all
        // on the same row below the hearts.
        buttonWood = new FlipSprite(wood, slotWood, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        //Create the axe button

        Bitmap ground2 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap slot2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);


        // The axe, stone and pickaxe buttons step left from the wood button using 2, 3 and 4
        // ninths from MathUtil.minusFraction.
        buttonAxe = new FlipSprite(ground2, slot2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        //Create the stone button

        Bitmap ground3 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap slot3 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);


        buttonStone = new FlipSprite(ground3, slot3, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        //Create the pickaxe button

        Bitmap ground4 = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap slot4 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);


        buttonPickaxe = new FlipSprite(ground4, slot4, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);



        // Instantiate the frame timer

        timer = new ResultRenderThread(getHolder(), this, 60L);

        // Mark the timer as running

        timer.setRunning(true);

        timer.start();


    }
}
