/*
 * Builds, reloads and tears down one level of the game on a SurfaceView that extends GameView12,
 * keeping all state in inherited fields. surfaceCreated creates the sound clips and reads the
 * chosen character and outfit from the default shared preferences. It then builds the player, five
 * enemies that share one explosion frame list, the platforms, a heart row, books, a key and the
 * tool buttons, and finally starts a GameRenderThread. surfaceChanged runs loadGame and
 * surfaceDestroyed runs saveGame, each with resizing set to true around the call. surfaceDestroyed
 * also stops and joins the render thread and releases the sounds. The constructor registers this
 * view as its own SurfaceHolder callback, which is what gets the three surface methods called.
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

public class GameView19 extends GameView12 {

    /**
     * Copied into currentLevel, not into lives, each time the surface is created, so changing it
     * before surfaceCreated changes the level number that is set.
     */
    public int initialLives = 3;

    //monta o nível: sons, personagem, inimigos, plataformas, itens e botões, e inicia a thread do jogo.
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // currentLevel is set again on every surfaceCreated, so a recreated surface starts from
        // initialLives, which is 3 by default.
        currentLevel = initialLives;
        // This 7 holds only until one of the character branches below sets lives and maxLives to
        // that character's own count.
        this.lives = 7;

        // The music clip is only created here; nothing in this file starts it, and
        // surfaceDestroyed stops it only if it is playing.
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.italianmon);

        // These clips are created on every surfaceCreated and passed together to SoundUtil.release
        // in surfaceDestroyed, so each surface life creates and releases one set.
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

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Each list is replaced by a new empty one, so sprites from an earlier surface are dropped
        // rather than added to.
        platforms = new ArrayList<Sprite>();
        keys = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        collectibles = new ArrayList<Item>();
        anchors = new ArrayList<Sprite>();
        creaturesCo = new ArrayList<AnimatedSprite2>();
        liquids = new ArrayList<ColorBar>();
        creaturesCd = new ArrayList<AnimatedSprite2>();
        // Per-run flags are reset before the render thread starts, so a recreated surface does not
        // begin paused or mid-jump.
        frameCounter = 0;
        gameRunning = true;
        paused = false;
        jumping = false;
        // unitSize and scale are worked out from the screenHeight held before the display metrics are
        // read at line 70, so they follow the earlier value, not the refreshed one.
        unitSize = screenHeight / 64;

        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero result from MathUtil.scaleFactor is replaced by 1, so scale is never 0 after this
        // check.
        if (scale == 0) {
            scale = 1;
        }

        // These are the full display's pixel sizes from the system resources, not the view's size,
        // and every position and size below is computed from them.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        //OBTER PERSONAGEM E INSTANCIAR:
        SharedPreferences preferencia = PreferenceManager.getDefaultSharedPreferences(getContext());
        preferencia.edit();
        // "personagem" defaults to 0 when it has never been saved, so a fresh install takes
        // character 0's branch with 7 lives.
        int personagem = preferencia.getInt("personagem", 0);

        // Set later to the built player's frame height and used only to derive dangerRange.
        int scaleSet;

        // Characters 2 and 5 get their own pair of alarmSound and jumpSound; every other value,
        // including unknown ones, gets the default pair.
        if (personagem == 2 || personagem == 5) {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch keeps lives and maxLives equal and passes lives to the Player, so the
        // heart row below shows that character's full count.
        if (personagem == 0) {
            // Character 0 is the only one whose body image comes from a second preference,
            // "roupa", which also defaults to 0.
            this.lives = 7;
            maxLives = 7;
            int clothes = preferencia.getInt("roupa", 0);
            // Outfits 0 to 4 change only the normal body bitmap; every outfit uses the same
            // heroi_machucado image for the damaged look.
            if (clothes == 0) {
                Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // The player is built with the current lives, a start of screenWidth/2 by
                // screenHeight/16 and a size of screenWidth/10 by screenHeight/15; on a 1080x1920
                // display that is (540, 120) and 108x128.
                player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (clothes == 1) {
                Bitmap normal = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap damaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(normal, damaged, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (clothes == 2) {
                Bitmap normal = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap damaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(normal, damaged, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (clothes == 3) {
                Bitmap normal = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap damaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(normal, damaged, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (clothes == 4) {
                Bitmap normal = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap damaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(normal, damaged, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            // limit, acceleration and mode are set after the outfit chain, so player has to
            // be assigned by one of its branches first.
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 0;

        } else if (personagem == 1) {
            // Character 1 has the lowest limit, 8; limit, acceleration and lives are the tuning
            // values that set the characters apart.
            this.lives = 4;
            maxLives = 4;
            Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 8;
            player.acceleration = 1.01f;
            // In every branch, mode equals the personagem value that selected it.
            player.mode = 1;
        } else if (personagem == 2) {
            this.lives = 6;
            maxLives = 6;
            Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.0f;
            player.mode = 2;
        } else if (personagem == 3) {
            this.lives = 5;
            maxLives = 5;
            Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 3;
        } else if (personagem == 4) {
            // Character 4 has the most lives, 11, and the highest acceleration, 1.02f, so its
            // heart row is the longest.
            this.lives = 11;
            maxLives = 11;
            Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 12;
            player.acceleration = 1.02f;
            player.mode = 4;
        } else if (personagem == 5) {
            this.lives = 6;
            maxLives = 6;
            Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 5;
        } else if (personagem == 6) {
            this.lives = 3;
            maxLives = 3;
            Bitmap playerImg = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap playerImgD = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(playerImg, playerImgD, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 6;
        }

        //define a posição do player no render inicial do app.
        player.posX = player.startX = screenWidth * 8 / 10;
        // The starting position set at construction is overwritten here and startX/startY
        // start equal to it; on a 1080x1920 display X is 864 and Y is 60.
        player.posY = player.startY = screenHeight / 32;
        // alternate and lapCount are reset here, so their values do not depend on what the Player
        // constructor sets.
        player.alternate = false;
        player.lapCount = 0;

        // The half sizes come from the built player's frame, so they differ by character and
        // outfit.
        halfPlayerWidth = player.frameWidth / 2;
        halfPlayerHeight = player.frameHeight / 2;
        scaleSet = player.frameHeight;

        // dangerRange comes from the player's frame height, so it depends on which character and
        // outfit were built above and must stay after the player is created.
        dangerRange = MathUtil.fraction(scaleSet, 3.0f, 4.0f);

        // The nine explosion bitmaps are added in order, from explosao0 to explosao8, and this
        // single list object is handed to all five enemies, so they share the same frame list.
        ArrayList<Bitmap> frames = new ArrayList<>();
        //-----------------------
        //ANIMAÇÃO EXPLOSÃO
        //-----------------------

        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao0)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao1)));

        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao2)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao3)));

        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao4)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao5)));

        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao6)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao7)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
                R.drawable.explosao8)));

        Bitmap grimrockReborn = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        Enemy grimrockEnemy;
        // Enemy 1 starts at (2/5 width, 1/5 height) and only its Y limits are set: 0 to a quarter
        // of the height, which is 0 to 480 on a 1920-pixel-high display.
        grimrockEnemy = new Enemy(frames, grimrockReborn, 1, screenWidth * 2 / 5, screenHeight * 1 / 5, screenWidth / 8, screenHeight / 12);
        grimrockEnemy.minY = 0;
        grimrockEnemy.maxY = screenHeight / 4;
        enemies.add(grimrockEnemy);

        Bitmap starkeweatherReborn = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        Enemy starkeweatherEnemy;
        // Enemy 2 gets only X limits, from half to four fifths of the width; on a 1080-pixel-wide
        // display that is 540 to 864.
        starkeweatherEnemy = new Enemy(frames, starkeweatherReborn, 2, screenWidth / 2, screenHeight * 13 / 20, screenWidth / 8, screenHeight / 12);
        starkeweatherEnemy.minX = screenWidth / 2;
        starkeweatherEnemy.maxX = screenWidth * 4 / 5;
        enemies.add(starkeweatherEnemy);

        Bitmap treeReborn = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        Enemy treeEnemy;
        // Enemy 3 is the only one given both X and Y limits; on 1080x1920 it may range over x 0 to
        // 270 and y 1248 to 1536.
        treeEnemy = new Enemy(frames, treeReborn, 3, 0, screenHeight * 13 / 20, screenWidth / 8, screenHeight / 12);
        treeEnemy.minX = 0;
        treeEnemy.maxX = screenWidth * 1 / 4;
        treeEnemy.minY = screenHeight * 13 / 20;
        treeEnemy.maxY = screenHeight * 16 / 20;
        enemies.add(treeEnemy);

        Bitmap browneereenReborn = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        Enemy browneereenEnemy;
        // Enemy 4 ranges from three quarters of the width to the right edge; on a 1080-pixel-wide
        // display that is 810 to 1080.
        browneereenEnemy = new Enemy(frames, browneereenReborn, 4, screenWidth * 3 / 4, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12);
        browneereenEnemy.minX = screenWidth * 3 / 4;
        browneereenEnemy.maxX = screenWidth;
        enemies.add(browneereenEnemy);

        Bitmap brolerReborn = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        Enemy brolerEnemy;
        // Enemy 5 starts at 2/8 of the width, with X limits from 5/16 to 4/8; on a 1080-pixel-wide
        // display that is a start of 270 and limits of 337 to 540.
        brolerEnemy = new Enemy(frames, brolerReborn, 5, screenWidth * 2 / 8, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12);
        brolerEnemy.minX = screenWidth * 5 / 16;
        brolerEnemy.maxX = screenWidth * 4 / 8;
        enemies.add(brolerEnemy);

        /*Load das plataformas*/
        Bitmap checkImage = BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        // The ground is an eighth wider than the screen and sits at screenHeight -
        // screenHeight/32; on 1080x1920 it is 1215 wide and placed at y 1860 with a height of 120.
        Sprite step0 = new Sprite(checkImage, 0, screenHeight - screenHeight / 32, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(step0);

        checkImage = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // The fill strip goes screenHeight/17 below the ground, at 1860 + 112 = 1972 on a
        // 1920-pixel-high display, under the visible ground.
        Sprite step00 = new Sprite(checkImage, 0, screenHeight - screenHeight / 32 + screenHeight / 17, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(step00);

        checkImage = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The four raised platforms are the right half at 1/5 height, the left half at 2/5 height,
        // and two short pieces at 4/5 height on the left and in the middle.
        Sprite step1 = new Sprite(checkImage, screenWidth * 2 / 4, screenHeight * 1 / 5, screenWidth * 2 / 4, screenHeight / 20);
        platforms.add(step1);

        checkImage = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite step2 = new Sprite(checkImage, 0, screenHeight * 2 / 5, screenWidth * 2 / 4, screenHeight / 20);
        platforms.add(step2);

        checkImage = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite step4 = new Sprite(checkImage, 0, screenHeight * 4 / 5, screenWidth * 3 / 10, screenHeight / 20);
        platforms.add(step4);

        checkImage = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite step5 = new Sprite(checkImage, screenWidth * 2 / 4, screenHeight * 4 / 5, screenWidth * 1 / 5, screenHeight / 20);
        platforms.add(step5);

        // The loop runs from 1 to lives inclusive, so it makes one heart per life of the chosen
        // character; the heart bitmap is decoded again on each pass.
        for (int l = 1; l <= lives; l++) {
            Bitmap heartImg = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite heart = new Sprite(heartImg, MathUtil.heartX(screenWidth, 16, l, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            anchors.add(heart);
        }
        //Carregamento do botão no canto esquerdo do aparelho
        Bitmap menuImg = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // The menu button sits at the top left, and its half sizes are kept in separate fields for
        // later use.
        wheelTop = new Sprite(menuImg, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        halfMenuWidth = wheelTop.width / 2;
        halfMenuHeight = wheelTop.height / 2;

        /**carregamento do botão ao lado do menu**/
        Bitmap musicImgOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musicImgOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // The music toggle sits directly right of the menu button, starting at screenWidth/10 and
        // sharing its row and size.
        musicButton = new ToggleSprite(musicImgOff, musicImgOn, screenWidth / 10,
                screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);

        // The text size is taken from the smaller screen side, so one device gets the same text
        // size in portrait and in landscape.
        if (screenHeight < screenWidth) {
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        } else {
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }

        paint.setColor(Color.BLACK);

        Bitmap backgroundImg = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        // The background is an eighth larger than the screen in each direction, matching the extra
        // eighth given to the ground's width.
        background = new Sprite(backgroundImg, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);

        /**novo licro azul**/
        Bitmap bzulImg = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        Item livrob = new Item(bzulImg, screenWidth * 1 / 32, screenHeight * 11 / 32, screenWidth / 12, screenHeight / 16);
        // The tag string is the only field set here, apart from image and position, that tells the
        // four books apart.
        livrob.tag = "libroazul";
        collectibles.add(livrob);
        /**novo licro verde**/
        Bitmap bverdeImg = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        Item livrov = new Item(bverdeImg, screenWidth * 3 / 5, screenHeight * 24 / 32, screenWidth / 12, screenHeight / 16);
        livrov.tag = "libroverde";
        collectibles.add(livrov);
        /**novo licro vermelho**/
        Bitmap bvermelhoImg = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        Item livrovm = new Item(bvermelhoImg, screenWidth * 1 / 32, screenHeight * 24 / 32, screenWidth / 12, screenHeight / 16);
        livrovm.tag = "librovermelho";
        collectibles.add(livrovm);
        /**novo licro amarelo**/
        Bitmap bamareloImg = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        Item livroa = new Item(bamareloImg, screenWidth * 4 / 5, screenHeight * 28 / 32, screenWidth / 12, screenHeight / 16);
        livroa.tag = "libroamarelo";
        collectibles.add(livroa);

        //Carregamento de chave
        Bitmap keyImg = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The level has one key, placed near the bottom left at screenHeight - screenHeight/13,
        // which is y 1773 on a 1920-pixel-high display.
        Item key = new Item(keyImg, screenWidth * 1 / 16, screenHeight - screenHeight / 13, screenWidth / 10, screenHeight / 15);
        keys.add(key);

        Bitmap logImg = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap selectedlogImg = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one y value from MathUtil.plusFraction. The log button is
        // placed at screenWidth - screenWidth/9, and the axe, stone and pickaxe buttons take x
        // from MathUtil.minusFraction with 2, 3 and 4 over 9.
        logButton = new FlipSprite(logImg, selectedlogImg, screenWidth - screenWidth / 9,
                MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        Bitmap axeImg = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap selectedaxeImg = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(axeImg, selectedaxeImg, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth),
                MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        Bitmap stoneImg = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap selectedstoneImg = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(stoneImg, selectedstoneImg, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth),
                MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        Bitmap pickImg = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap selectedpickImg = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickImg, selectedpickImg, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth),
                MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        //inicia a thread do jogo:
        holder = getHolder();
        // The thread gets the holder, this view and 60L; running is set to true before start(),
        // and surfaceDestroyed stops the thread by setting running to false and joining it.
        gameClock = new GameRenderThread(holder, this, 60L);

        gameClock.running = true;
        gameClock.start();
    }

    //responsável por parar o jogo quando ele é com tecla de Home, troca de aplicativos, tela em "Deitada", etc...
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs once, because retry becomes false at the end of the first pass
        // whether or not join was interrupted; an interruption only prints its stack trace.
        boolean retry = true;
        while (retry) {
            try {
                // The music is stopped only when it is playing at this moment, and always released.
                if (musicSound.isPlaying()) {
                    musicSound.stop();
                }
                // The music player is released on every pass, after an optional stop, so it must
                // be created again by surfaceCreated before any further use.
                musicSound.release();
                // resizing is true only while saveGame runs, the same way surfaceChanged wraps
                // loadGame.
                resizing = true;

                saveGame();
                resizing = false;
                // running is cleared before join, so the join can return; the sounds below are
                // released after the render thread has ended, unless the join was interrupted.
                gameClock.running = false;
                gameClock.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The release call sits outside the try, so the remaining thirteen sounds are released
            // even when join throws InterruptedException.
            SoundUtil.release(ambientSound, rollSound, deathSound, resetSound, keySound, bookSound,
                    itemSound, hitSound, equipSound, collectSound, toggleSound, alarmSound,
                    jumpSound);
            retry = false;
        }
    }

    /**
     * activity is stored before any surface callback can arrive, and surfaceCreated needs it to
     * reach the application context for every MediaPlayer.create call.
     */
    public GameView19(Context context,Activity activity) {
        super(context);
        this.activity = activity;

        //Declaração do getHolder de modo que seu ciclo de vida será apontado para o método surfaceDestroyed
        //e o mesmo pode ser utilizado para destruir a thread de execução de direito de modo que a mesma
        //só execute quando necessário.
        getHolder().addCallback(this);

        // The detector is given a new GestureListener; setFocusable lets the view take focus.
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }

    /**
     * Android calls this at least once right after surfaceCreated and again on every size or
     * format change, so loadGame runs after the level has been built and on each later change.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        resizing = true;
        loadGame();
        resizing = false;
    }

}
