/*
 * Builds a desert level's whole game state each time the drawing surface is created, and runs it
 * on a render thread. It reads the chosen character and outfit from the default shared preferences
 * and picks voice clips, lives and movement tuning from them. Enemies, platforms, heart icons,
 * menu and tool buttons, books and a key are then placed at fractions of the screen size, and the
 * render thread is started last. On destruction it saves, stops and joins the thread, then frees
 * the sound players. On a surface change it reloads the saved game, with the resizing flag raised
 * around both calls.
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

import java.util.ArrayList;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

public class GameSurface3 extends GameView12
{
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // scrollSpeed is an instance field initialised to 21 after the superclass constructor
        // returns, so by the time the surface exists this copies 21 unless the field was changed
        // in between.
        currentLevel = scrollSpeed;
        // This value is replaced by each character branch below. Each branch also copies its value
        // to maxLives.
        lives = 7;
        // Each player is built from the application context held in activity, which the
        // constructor stores. The objects are all recreated on every surfaceCreated call.
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.wackywaiting);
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

        final BitmapFactory.Options backgroundOptions = new BitmapFactory.Options();
        backgroundOptions.inJustDecodeBounds = true;
        // Fresh lists on every creation mean a recreated surface starts from an empty level
        // instead of adding a second copy of each object.
        platforms = new ArrayList<>();
        keys = new ArrayList<>();
        enemies = new ArrayList<>();
        collectibles = new ArrayList<>();
        anchors = new ArrayList<>();
        creaturesCo = new ArrayList<>();
        liquids = new ArrayList<>();
        creaturesCd = new ArrayList<>();
        frameCounter = 0;
        gameRunning = true;
        jumping = false;
        paused = false;
        unitSize = screenHeight / 64;
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero scale would shrink every size it multiplies to nothing, so 1.0 is used instead.
        if (scale == 0.0f)
        {
            scale = 1.0f;
        }
        // Width and height are read from the system display metrics, so they cover the whole
        // display rather than only this view.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPreferences.edit();

        // "personagem" selects the character, with 0 as the default when nothing is stored. The
        // branches below handle the values 0 through 6.
        int selectedCharacter = sharedPreferences.getInt("personagem",0);

        // Characters 2 and 5 get the alternate alarm and jump clips. Every other value, including
        // the default 0, gets the standard pair.
        if(selectedCharacter == 2 || selectedCharacter == 5){
            //verificar sexo
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }else{
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch sets lives and copies it to maxLives before the player is built, because the
        // Player constructor and the heart loop further down both read lives. For example,
        // character 4 gets 11 lives, limit 12 and acceleration 1.02, while character 6 gets 3
        // lives, limit 24 and acceleration 1.01.
        if(selectedCharacter == 0)
        {
            lives = 7;
            maxLives = lives;

            // Only character 0 has outfits. "roupa" picks one of five sprites, 0 through 4, with 0
            // as the default. All five outfits share the same hurt sprite.
            int selectedEvolution = sharedPreferences.getInt("roupa", 0);

            if(selectedEvolution == 0)
            {
                Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(selectedEvolution == 1)
            {
                Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(selectedEvolution == 2)
            {
                Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(selectedEvolution == 3)
            {
                Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(selectedEvolution == 4)
            {
                Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            // These three values are applied after whichever outfit branch ran, so every outfit of
            // character 0 moves the same way.
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 0;
        }
        else if(selectedCharacter == 1)
        {
            lives = 4;
            maxLives = lives;

            Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 8;
            player.acceleration = 1.01f;
            player.mode = 1;

        }
        else if(selectedCharacter == 2)
        {
            lives = 6;
            maxLives = lives;

            Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.00f;
            player.mode = 2;
        }
        else if(selectedCharacter == 3)
        {
            lives = 5;
            maxLives = lives;

            Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 3;
        }
        else if(selectedCharacter == 4)
        {
            lives = 11;
            maxLives = lives;

            Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 12;
            player.acceleration = 1.02f;
            player.mode = 4;
        }
        else if(selectedCharacter == 5)
        {
            lives = 6;
            maxLives = lives;

            Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 5;
        }
        else if(selectedCharacter == 6)
        {
            lives = 3;
            maxLives = lives;

            Bitmap character = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap characterHurt = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(character, characterHurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 6;
        }

        // Multiply before dividing to keep integer precision. With a width of 1080, 1080 * 2 / 10
        // gives 216, while 1080 * (2 / 10) gives 0. These start values replace the position passed
        // to the Player constructor.
        player.posX = player.startX = screenWidth * 2 / 10;
        // startY is stored with posY so the player can later be returned to where the level began.
        // Both are height/32, which is 60 on a 1920-pixel screen.
        player.posY = player.startY = screenHeight / 32;
        player.alternate = true;
        player.lapCount = 0;
        // The half sizes are taken from the built player's frame size, so they must be computed
        // only after one of the character branches has created the player.
        halfPlayerWidth = player.frameWidth / 2;
        halfPlayerHeight = player.frameHeight / 2;
        // dangerRange comes from MathUtil.fraction applied to the player's frame height with the
        // arguments 3 and 4.
        dangerRange = MathUtil.fraction(player.frameHeight, 3.0f, 4.0f);

        // A single list of nine explosion frames is built once and handed to all five enemies, so
        // they all share the same frames.
        final ArrayList<Bitmap> explosion = new ArrayList<Bitmap>();
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // Each enemy gets a sprite, a number argument, a start position and a size of width/8 by
        // height/12. On a 1080 by 1920 screen, this enemy starts at x 648, y 768, and only its
        // vertical bounds are set, to 768 through 1536.
        Bitmap enemySprite = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        Enemy blueIni = new Enemy(explosion, enemySprite, 2, screenWidth * 3 / 5, screenHeight * 2 / 5, screenWidth / 8, screenHeight / 12);
        blueIni.minY = screenHeight * 2 / 5;
        blueIni.maxY = screenHeight * 4 / 5;
        enemies.add(blueIni);

        Bitmap enemy2Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // This enemy has only horizontal bounds, 540 through 864 on a 1080-wide screen. It starts
        // at y = 1920 * 2 / 20 = 192.
        Enemy yellowIni = new Enemy(explosion, enemy2Sprite, 5, screenWidth / 2, screenHeight * 2 / 20, screenWidth / 8, screenHeight / 12);
        yellowIni.minX = screenWidth / 2;
        yellowIni.maxX = screenWidth * 4 / 5;
        enemies.add(yellowIni);

        Bitmap enemy3Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // This enemy is the only one with both horizontal and vertical bounds. It may cross the
        // full width, from 0 to screenWidth, and its vertical bounds run from 15/20 to 18/20 of
        // the height.
        Enemy redIni = new Enemy(explosion, enemy3Sprite, 4, 0, screenHeight * 15 / 20, screenWidth / 8, screenHeight / 12);
        redIni.minX = 0;
        redIni.maxX = screenWidth;
        redIni.minY = screenHeight * 15 / 20;
        redIni.maxY = screenHeight * 18 / 20;
        enemies.add(redIni);

        Bitmap enemy4Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        Enemy whiteIni = new Enemy(explosion, enemy4Sprite, 1, screenWidth * 3 / 4, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12);
        whiteIni.minX = screenWidth * 3 / 4;
        whiteIni.maxX = screenWidth;
        enemies.add(whiteIni);

        Bitmap enemy5Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        Enemy greenIni = new Enemy(explosion, enemy5Sprite, 3, screenWidth * 1 / 5, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12);
        greenIni.minX = screenWidth * 1 / 5;
        greenIni.maxX = screenWidth * 4 / 5;
        enemies.add(greenIni);


        //chao1
        Bitmap platformSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // The ground floor sits height/32 above the bottom edge and is an eighth wider than the
        // screen. With a width of 1080 that is 1080 + 135 = 1215 pixels.
        Sprite platform = new Sprite(platformSprite, 0, screenHeight - screenHeight / 32, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(platform);

        //preenchimento do fundo
        Bitmap platform2Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // This filler strip uses the same width and sits height/17 below the ground floor,
        // covering the gap under it.
        Sprite platform2 = new Sprite(platform2Sprite, 0, screenHeight - screenHeight / 32 + screenHeight / 17, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(platform2);

        //chao2
        Bitmap platform3Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // The floating ledges are each height/20 thick. This one spans the left three tenths of
        // the width at two fifths of the height.
        Sprite platform3 = new Sprite(platform3Sprite, 0, screenHeight * 2 / 5, screenWidth * 3 / 10, screenHeight / 20);
        platforms.add(platform3);

        //chao3
        Bitmap platform4Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite platform4 = new Sprite(platform4Sprite, screenWidth * 2 / 4, screenHeight * 1 / 5, screenWidth * 2 / 4, screenHeight / 20);
        platforms.add(platform4);

        //chao4
        Bitmap platform5Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite platform5 = new Sprite(platform5Sprite, 0, screenHeight * 3 / 5, screenWidth * 2 / 4, screenHeight / 20);
        platforms.add(platform5);

        //chao5
        Bitmap platform6Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // This ledge's y comes from MathUtil.fractionOf with the arguments 2.5 and 5.0. Its int
        // cast drops any fraction.
        Sprite platform6 = new Sprite(platform6Sprite, screenWidth * 3 / 4, (int) MathUtil.fractionOf(screenHeight, screenHeight, 2.5d, 5.0d), screenWidth * 1 / 5, screenHeight / 20);
        platforms.add(platform6);


        // The loop counts from 1 so it creates exactly lives hearts, one per life of the chosen
        // character, each placed by MathUtil.heartX using its index.
        for (int i = 1; i <= lives; i++)
        {
            Bitmap anchorSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite anchor = new Sprite(anchorSprite, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            anchors.add(anchor);
        }

        Bitmap wheelSprite = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // The menu button sits at the left edge. The music toggle below starts at width/10, which
        // is the menu's own width, so it lies right beside it.
        wheelTop = new Sprite(wheelSprite, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);

        // Half sizes of the menu button, kept alongside the player's half sizes above.
        halfMenuWidth = wheelTop.width / 2;
        halfMenuHeight = wheelTop.height / 2;
        Bitmap musicOffSprite = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musicOnSprite = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        musicButton = new ToggleSprite(musicOffSprite, musicOnSprite, screenWidth / 10, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        
        // Text size is derived from the screen width, so on-screen text scales with the display.
        paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        paint.setColor(Color.BLACK);

        Bitmap backgroundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.deserto);
        // The background is an eighth larger than the screen in both directions, like the ground
        // strips.
        background = new Sprite(backgroundSprite, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);

        Bitmap book1Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // Each book carries a tag string set right after construction, and the books are kept in a
        // separate list from the key below.
        Item book1 = new Item(book1Sprite, screenWidth * 24 / 32, screenHeight * 17 / 32, screenWidth / 12, screenHeight / 16);
        book1.tag = "libroazul";
        collectibles.add(book1);

        Bitmap book2Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        Item book2 = new Item(book2Sprite, screenWidth * 3 / 5, screenHeight * 24 / 32, screenWidth / 12, screenHeight / 16);
        book2.tag = "libroverde";
        collectibles.add(book2);

        Bitmap book3Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        Item book3 = new Item(book3Sprite, screenWidth * 1 / 32, screenHeight * 4 / 32, screenWidth / 12, screenHeight / 16);
        book3.tag = "librovermelho";
        collectibles.add(book3);

        Bitmap book4Sprite = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        Item book4 = new Item(book4Sprite, screenWidth * 4 / 5, screenHeight * 4 / 32, screenWidth / 12, screenHeight / 16);
        book4.tag = "libroamarelo";
        collectibles.add(book4);

        Bitmap keySprite = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The key sits near the bottom-left, height/13 above the bottom edge, just above the
        // ground floor.
        Item key = new Item(keySprite, screenWidth * 1 / 16, screenHeight - screenHeight / 13, screenWidth / 10, screenHeight / 15);
        keys.add(key);

        Bitmap logSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap logSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one y from MathUtil.plusFraction. The log button is at width
        // - width/9, and the others get their x from MathUtil.minusFraction with 2, 3 and 4 over
        // 9.
        logButton = new FlipSprite(logSprite, logSelectedSprite, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        Bitmap axeSprite = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap axeSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(axeSprite, axeSelectedSprite, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        Bitmap stoneSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap stoneSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(stoneSprite, stoneSelectedSprite, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        Bitmap pickaxeSprite = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickaxeSelectedSprite = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickaxeSprite, pickaxeSelectedSprite, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        final SurfaceHolder holder2 = getHolder();
        // The thread is created with this view and the value 60. It is started only after every
        // object above exists, so the first frame never sees a half-built level.
        gameClock = new GameRenderThread(holder2, this, 60L);
        // running is set before start so the thread's first check of the flag already finds it
        // true.
        gameClock.running = true;
        gameClock.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder)
    {
        // retry is cleared after the try/catch whether or not the join was interrupted, so the
        // loop body runs exactly once.
        boolean retry = true;
        while (retry)
        {
            try
            {
                // Music is stopped and released here only while it is playing.
                if(musicSound.isPlaying())
                {
                    musicSound.stop();
                    musicSound.release();
                }

                // resizing is raised only for the length of saveGame, as surfaceChanged does
                // around loadGame.
                resizing = true;
                saveGame();
                resizing = false;

                // Clearing running and then joining waits until the render thread has finished, so
                // no frame is still using the level when the sounds below are freed.
                this.gameClock.running = false;
                this.gameClock.join();

                // The players are created again in surfaceCreated, so the current ones are freed
                // once the render thread has finished.
                SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound,
                        keySound, bookSound, itemSound, hitSound, equipSound, collectSound,
                        toggleSound, alarmSound, jumpSound);

            }
            catch (InterruptedException e)
            {
                // An interrupted join is only printed. The loop still ends and the sound release
                // is skipped for this call.
                e.printStackTrace();
            }
            retry = false;
        }
    }

    /**
     * The activity is stored so that surfaceCreated can reach the application context for its
     * MediaPlayer objects.
     */
    public GameSurface3(final Context context, Activity activity)
    {
        super(context);
        this.activity = activity;
        // Registering this view as its own holder callback is what makes surfaceCreated,
        // surfaceChanged and surfaceDestroyed run at all.
        getHolder().addCallback(this);
        // Touch gestures are routed to the listener class defined in GameView12.
        gestureDetector = new GestureDetector(context, new GameView12.GestureListener());
        // The view must be focusable to receive input events.
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        // Every surface change reloads the saved game, with resizing raised only while loadGame
        // runs.
        resizing = true;
        loadGame();
        resizing = false;
    }

    /**
     * Read only when the surface is created, where it becomes currentLevel. Changing it later does
     * not affect a level already built.
     */
    public int scrollSpeed = 21;
}
