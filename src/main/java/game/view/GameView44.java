/*
 * Builds and runs one fixed level of the game on top of GameView12. When the surface appears,
 * surfaceCreated creates the sound players and reads the chosen character and outfit from the
 * default shared preferences. It then places the player, enemies, platforms, hearts, buttons,
 * collectibles and key at positions taken as fractions of the screen size, and starts a
 * GameRenderThread. surfaceChanged restores state through loadGame, and surfaceDestroyed saves
 * through saveGame, stops the render thread and releases the sound players; save and load both run
 * with the inherited resizing flag set. The constructor registers the view as its own holder
 * callback, which is what makes these three methods run.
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
 * Holds no game state of its own beyond startState; every field assigned below is inherited from
 * GameView12, and only the surface lifecycle and the constructor are defined here.
 */
public class GameView44 extends GameView12 {

    /**
     * Level copied into currentLevel every time surfaceCreated runs; it is public, so callers can
     * change it before the surface is created.
     */
    public int startState = 2;

    /**
     * Rebuilds the whole level from scratch each time the surface is created, then starts the
     * render loop as its very last step, so the thread never sees half-built collections.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        currentLevel = startState; // seta o nível para mesmo nível inicial

        //sons
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.italianmon);
        // Every MediaPlayer is created from the application context; alarmSound and jumpSound are
        // left for later because their clip depends on the selected character.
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

        //opções para decodificação
        BitmapFactory.Options options = new BitmapFactory.Options();
        //retorna null. momento da decodificação é ignorado e fornece os limites máximos
        options.inJustDecodeBounds = true;

        //data para armazenar objetos nas coleções
        platforms = new ArrayList<Sprite>(); //plataformas
        // The lists are newly allocated on each call, so entities from an earlier surface are
        // dropped rather than added to.
        keys = new ArrayList<Item>(); //chaves
        enemies = new ArrayList<Enemy>(); //inimigos
        collectibles = new ArrayList<Item>(); //itens coletáveis
        anchors = new ArrayList<Sprite>(); //corações
        creaturesCo = new ArrayList<AnimatedSprite2>(); //criaturas coloridas
        liquids = new ArrayList<ColorBar>(); // líquidos
        creaturesCd = new ArrayList<AnimatedSprite2>(); // criaturas cinzas
        
        //frame counter
        frameCounter = 0;

        //flag do jogo em execução
        gameRunning = true;

        //inicializa a variável jumping
        jumping = false;

        //inicializa a variável para pausar o jogo
        paused = false;

        //tamanho padrão do desenho
        unitSize = screenHeight / 64;

        //escala
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);


        // unitSize and the factor above are computed from screenHeight as it stands on entry,
        // before the display metrics below overwrite screenWidth and screenHeight; a zero factor
        // falls back to 1.0f, the neutral multiplier.
        if (scale == 0) {
            scale = 1.0f;
        }

        //definindo a largura da tela
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

        //definindo a altura da tela
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        //define o personagem
        SharedPreferences mySharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        mySharedPreferences.edit();
        // A missing key yields 0, the boy; this one int then selects the sounds, lives, sprites,
        // limit, acceleration and player.mode below.
        int personagem = mySharedPreferences.getInt("personagem", 0);

        //som de dano e de mortal do personagem
        if (personagem == 2 || personagem == 5) { //prima e irmã
            // Characters 2 and 5 share the alternate damage and jump clips; every other value,
            // including ones outside 0 to 6, gets the default pair.
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch sets lives and maxLives to the same value, and player.mode always
        // equals personagem. Lives also decide how many hearts are drawn further down.
        if (personagem == 0) { //menino
            lives = 7;
            maxLives = 7;
            // The outfit, 0 by default, only swaps the normal sprite; all five outfits share the
            // same hurt bitmap.
            int roupa = mySharedPreferences.getInt("roupa", 0);
            if(roupa == 0){
                // Every character is built with the same trailing position and size arguments, so
                // only the bitmaps and lives differ between branches.
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(roupa == 1){ //camiseta azul
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(roupa == 2){ //camiseta verde
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(roupa == 3){ //camiseta rosa
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(roupa == 4){ //camiseta amarela
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            // limit ranges from 8 (grandfather) to 24 (sister and brother-in-law) across
            // characters, and acceleration from 1.00 to 1.02.
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 0;
        } else if (personagem == 1) { //avô
            lives = 4;
            maxLives = 4;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo), BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado), lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 8;
            player.acceleration = 1.01f;
            player.mode = 1;
        } else if (personagem == 2) { //prima
            lives = 6;
            maxLives = 6;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima), BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado), lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.00f;
            player.mode = 2;
        } else if (personagem == 3) { //titio
            lives = 5;
            maxLives = 5;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio), BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado), lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 3;
        } else if (personagem == 4) { //filho
            lives = 11;
            maxLives = 11;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho), BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado), lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 12;
            player.acceleration = 1.02f;
            player.mode = 4;
        } else if (personagem == 5) { //irma
            lives = 6;
            maxLives = 6;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma), BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada), lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 5;
        } else if (personagem == 6) { //cunhado
            lives = 3;
            maxLives = 3;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado), BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado), lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 6;
        }

        //configurando posição inicial do jogador
        player.startX = player.posX = screenWidth / 4;
        player.startY = player.posY = screenHeight / 16;
        player.lapCount = 0;

        //metade das medidas do jogador
        halfPlayerWidth = player.frameWidth / 2;
        halfPlayerHeight = player.frameHeight / 2;
        
        //escala de velocidade a partir da altura do jogador
        dangerRange = MathUtil.fraction(player.frameHeight, 3.0f, 4.0f);

        //Cria a animação da explosão aqui e armazena em uma lista de bitmaps.
        ArrayList<Bitmap> bmpExp = new ArrayList<Bitmap>();
        // Nine frames, added in order 0 to 8; this same list instance is passed to both enemies,
        // so they share the frames.
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        bmpExp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // Inimigos brancos
        Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);

        //parâmetros são: animação de sprites, sprite original, direção, x, y, largura, altura
        Enemy enemy1 = new Enemy(bmpExp, bmp2, 1, screenWidth * 4 / 5, screenHeight * 27 / 40, screenWidth / 8, screenHeight / 12);
        // Both enemies get the same horizontal bounds, from half the screen width to the full
        // width.
        enemy1.minX = screenWidth / 2;
        enemy1.maxX = screenWidth;
        enemies.add(enemy1);

        //inimigos azuis
        bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);

        // Same size as the first enemy but placed lower, at x 540, y 1728 on a 1080x1920 screen,
        // with direction 2 instead of 1.
        Enemy enemy2 = new Enemy(bmpExp, bmp2, 2, screenWidth / 2, screenHeight * 9 / 10, screenWidth / 8, screenHeight / 12);
        enemy2.minX = screenWidth / 2;
        enemy2.maxX = screenWidth;
        enemies.add(enemy2);

        //chão
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        // On 1080x1920: chao2 is 60, chao4 120, chao5 135 and chao7 1215, so the ground starts at
        // y 1860 and is 1215 wide and 120 high, overhanging both the right and bottom edges.
        int chao2 = (screenHeight / 32);
        int chao4 = screenHeight / 16;
        int chao5 = screenWidth / 8;
        int chao7 = screenWidth + chao5;
        Sprite s1 = new Sprite(b, 0, screenHeight - chao2, chao7, chao4); //último termo é altura
        platforms.add(s1);

        //plataforma do chão preenchida
        b = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // On 1920 high: 1920 - 60 = 1860, plus 1920 / 17 = 112 gives 1972, so this filler starts
        // below the bottom edge of the screen.
        int chao1 = screenHeight - (screenHeight / 32);
        chao1 = screenHeight / 17 + chao1; //fica logo abaixo do chão
        s1 = new Sprite(b, 0, chao1, chao7, chao4);
        platforms.add(s1);

        ///chão do lado esquerdo. elevado
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        int elev1 = screenWidth / 2;
        int elev2 = screenHeight / 20;
        // Left raised platform, on 1080x1920 at x 0, y 480, 540 wide and 96 high.
        Sprite s4 = new Sprite(b, 0, screenHeight / 4, elev1, elev2);
        platforms.add(s4);

        //plataforma da direita
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        int elev3 = (screenWidth / 3);
        // Right platform, on 1080x1920 at x 810, y 1440, 360 wide; it shares elev2 for its height.
        Sprite s2 = new Sprite(b, screenWidth * 3 / 4, screenHeight * 3 / 4, elev3, elev2);
        platforms.add(s2);

        ////chao do meio do mapa elevado
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // Middle platform, on 1080x1920 at x 270, y 1536, 540 wide and 96 high, just below
        // enemy2's height band.
        Sprite s5 = new Sprite(b, screenWidth * 1 / 4, screenHeight * 8 / 10, ((screenWidth) / 2), ((screenHeight) / 20));
        platforms.add(s5);

        //Chão 2
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // Platform at x 540, y 960 on 1080x1920, 360 wide; platforms end up in the list as ground,
        // filler, left, right, middle, then this one.
        Sprite s6 = new Sprite(b, screenWidth * 2 / 4, screenHeight * 2 / 4, (screenWidth / 3), (screenHeight / 20));
        platforms.add(s6);

        //corações, um por vida
        for (int i = 1; i <= lives; i++) {
            b = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            int esp = MathUtil.heartX(screenWidth, 16, i, screenWidth);
            int espHeart = screenHeight * 1 / 32;
            int espWidth = screenWidth / 16;
            int espHeight = screenHeight / 32;
            Sprite heart = new Sprite(b, esp, espHeart, espWidth, espHeight);
            anchors.add(heart);
        }

        //botão menu
        b = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // Menu button at the left edge, one thirty-second down; its half sizes are read back from
        // the sprite rather than recomputed.
        wheelTop = new Sprite(b, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        halfMenuWidth = wheelTop.width / 2;
        halfMenuHeight = wheelTop.height / 2;

        //botão áudio
        Bitmap musiOFF = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musiON = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // Placed at x screenWidth / 10, exactly the menu button's width, so it sits right beside
        // it with the same y and size.
        musicButton = new ToggleSprite(musiOFF, musiON, (screenWidth / 10), (screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        //textos
        if (screenHeight < screenWidth) {
            // Text size is based on the smaller screen dimension, so portrait and landscape on the
            // same device give the same size.
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        } else {
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }

        paint.setColor(Color.BLACK);

        //plano de fundo
        b = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        // Drawn one eighth larger than the screen in both directions, 1215x2160 on a 1080x1920
        // screen.
        background = new Sprite(b, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);

        //LIVRO AZUL
        b = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);

        Item bluebook = new Item(b, (screenWidth * 1 / 2), (screenHeight * 14 / 32), (screenWidth / 12), (screenHeight / 16));
        // The blue book is the only item here that gets a tag.
        bluebook.tag = "libroazul";

        collectibles.add(bluebook);

        //CHAVE
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // On 1080x1920 the key lies at x 864 and y 1920 - 147 = 1773, near the bottom ground.
        Item key = new Item(b, (screenWidth * 8 / 10), screenHeight - (screenHeight / 13), screenWidth / 10, screenHeight / 15);
        keys.add(key);

        //botão tronco
        Bitmap bButton = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bButton1 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // All four tool buttons share this y and size; the log button is at screenWidth -
        // screenWidth / 9 (960 on a 1080 wide screen), and the others differ only by the step 2, 3
        // or 4 passed to minusFraction.
        logButton = new FlipSprite(bButton, bButton1, screenWidth - (screenWidth / 9), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);

        //botão machado
        bButton = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        bButton1 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(bButton, bButton1, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);

        //botão pedra
        bButton = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        bButton1 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(bButton, bButton1, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);

        //botão picareta
        bButton = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        bButton1 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(bButton, bButton1, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);

        // Cria e inicia o Loop do jogo.
        SurfaceHolder sfhTrack = getHolder();
        // The thread is given this view's holder, the view itself and 60.
        gameClock = new GameRenderThread(sfhTrack, this, 60);
        // running is raised before start(), so the flag is already true when the new thread
        // begins.
        gameClock.running = true;
        gameClock.start(); //é o que roda ele

    } // fim do surfacecreated

    /**
     * The loop body runs exactly once: retry flips to false after the first pass whether join
     * finished or was interrupted, so an interruption is only logged and the release below still
     * happens.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //para a execução do game loop
        boolean retry = true;
        while (retry) {
            try {
                // Music is stopped here only when it is playing at this moment; every player is
                // released once the loop has ended.
                if (musicSound.isPlaying()) {
                    musicSound.stop();
                }

                // resizing is set only while saveGame runs and is cleared before the thread is
                // told to stop.
                resizing = true;
                saveGame();
                resizing = false;
                // Clearing running and then joining blocks this callback until the render thread
                // has ended.
                gameClock.running = false;
                gameClock.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = !retry;
        }

        // All fourteen players, including the two chosen per character, are released only after
        // the render thread has been joined or the join was interrupted.
        SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
                bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound, alarmSound,
                jumpSound);
    }// fim de surfaceDestroyed



    /**
     * Stores the activity, which surfaceCreated later needs for its application context when
     * creating sounds.
     */
    public GameView44(Context context, Activity activity) {
        super(context);
        this.activity = activity;

        // Without this registration none of the surface callbacks above would be called for this
        // view.
        getHolder().addCallback(this);

        // Touch gestures are routed through the listener class inherited from GameView12.
        gestureDetector = new GestureDetector(context, new GameView12.GestureListener());
        // Lets the view take focus so that it can receive input.
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls this at least once after surfaceCreated, so loadGame runs after the level
        // objects above have been built, with resizing set only for the length of the call.
        resizing = true;
        loadGame();
        resizing = false;
       
    }
}
