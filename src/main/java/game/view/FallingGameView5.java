/*
 * Builds, restores, saves and tears down one game level on an Android surface, using lists,
 * sounds, buttons and flags inherited from GameView23. Registering the view as its own holder
 * callback makes Android drive the three surface methods. surfaceCreated loads the sounds, reads
 * the chosen character and outfit from shared preferences, and builds the player, enemies, keys,
 * ground blocks, rock stacks, trees, hearts and HUD buttons. It then starts an FpsRenderThread.
 * Android then calls surfaceChanged, which lays the saved state over those fresh defaults.
 * surfaceDestroyed stops the music, saves, stops and joins the render thread, and releases every
 * MediaPlayer, with the saving flag raised around both the load and the save.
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
 * Every field this view fills in is inherited: the sprite lists, the fourteen MediaPlayers,
 * player, paint, the buttons, gameTimer and the saving flag. Nothing here holds state of its own
 * apart from spawnLimit.
 */
public class FallingGameView5 extends GameView23{
    /**
     * Copied into levelId each time the surface is created. A change takes effect at the next
     * surfaceCreated.
     */
    public int spawnLimit=31;

    /*Salva o jogo antes de destruir a superfície*/
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs exactly once, because retry is cleared at the end of the first pass
        // whether or not join was interrupted. An interrupted join is therefore not repeated
        // before the players are released.
        boolean retry = true;
        while (retry) {
            try {
                // The isPlaying check means stop is only called on music that is actually playing.
                if(backgroundMusic.isPlaying()){
                    backgroundMusic.stop();
                }
                //pausa antes de salvar
                saving = true;
                // saveGame runs while saving is true, the same bracket surfaceChanged puts around
                // restoreGame. The music is stopped first, and the render thread is still alive
                // during the save.
                saveGame();
                saving = false;
                // running is cleared before join, and join blocks this thread until the render
                // thread ends. Because of that order, the MediaPlayers below are released only
                // after join returns normally.
                gameTimer.running = false;
                gameTimer.join();
            } catch (InterruptedException e) {
                // Only join throws InterruptedException here. After printing it, control still
                // reaches the release call, so the players are freed even when the wait was cut
                // short.
                e.printStackTrace();
            }
            // This list names the same fourteen players that surfaceCreated creates. Each surface
            // lifetime creates and releases one full set. A player added in surfaceCreated but
            // left out here would never be released.
            SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
                    coinSound, itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                    lowLifeSound, touchSound);
            // Ends the single pass of the loop.
            retry = false;
        }
    }

    public FallingGameView5(Context context, Activity act){
        super(context);
        // The activity is kept so surfaceCreated can pass its application context to every
        // MediaPlayer.create call.
        activity = act;
        // Without this registration, surfaceCreated, surfaceChanged and surfaceDestroyed would
        // never be called for this view.
        getHolder().addCallback(this);
        // Touch gestures on this view are routed through a GestureDetector to a GestureHandler.
        gestureDetector = new GestureDetector(context, new GestureHandler());
        // Makes the view focusable so it can receive focus.
        setFocusable(true);
    }

    /**
     * Android calls surfaceChanged at least once after surfaceCreated, so restoreGame runs after the
     * fresh level has been built and its saved state replaces those defaults. saving is true only
     * while the load runs.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        saving = true;
        //carregamento do estado salvo
        restoreGame();
        saving = false;
    }

    /**
     * Builds the whole level from scratch every time the surface is created. Every list is
     * replaced with a new empty one, so nothing from an earlier surface survives unless restoreGame
     * restores it.
     */
    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        levelId = spawnLimit;

        //iniciação do mediaplayer para executar música, sons de pulo, ataque, dano, etc;
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(),R.raw.nightatthebeach);
        trapSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.dano);
        jumpSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.pulo);
        trapFailSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.explosao);
        startSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.derrota);
        coinSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.coletar);
        itemSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhelivro);
        collectSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhetronco);
        chopSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.usamartelo);
        toolSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.trocaop1);

        // digSound and toggleSound complete the twelve fixed clips. The last two players,
        // lowLifeSound and touchSound, depend on the character and are created after preferences
        // are read.
        digSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.colocatronco);
        toggleSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.movearvore);


        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;



        //variáveis de controle para os laços de postagem de cenário e contagem de frames, além do estado do jogo (vitória, derrota, jogando).

        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();
        // The jump counter starts at zero and going to the menu is allowed from the start of a
        // fresh level.
        jumpCounter = 0;
        canGoToMenu = true;

        // Both jump flags are cleared so a new surface never starts with a jump in progress or
        // blocked.
        jumping=false;
        jumpBlocked=false;

        //pegando tamanhos da tela do celular
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Resources.getSystem() reports the metrics of the whole display, not the size of this
        // view. Every position and size below is a fraction of these two numbers. unitSize uses
        // integer division, so a 1920-pixel-tall screen gives 1920/64 = 30.
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        unitSize = screenHeight/64;
        scale = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        // If scaleFactor comes back as exactly 0.0, scale falls back to 1.
        if(scale == 0.0f)scale=1;

        //obtenção dos dados SharedPreferences que contém o personagem e a roupa
        SharedPreferences newPreference = PreferenceHelper.getPreferences(getContext());
        newPreference.edit();
        // With nothing stored under "personagem" the default 0 is used, so a first run takes the
        // character 0 branch.
        int character = newPreference.getInt("personagem",0);

        //inicialização das fontes de Personagem
        if(character==2||character==5){
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortalmenina);
        }
        else{
                lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagem);
                touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortal);
        }

        // Handles character values 0 through 6. maxLife and savedLife always start equal: 7,
        // 4, 6, 5, 11, 6 and 3 in that order. Jump limits are 16, 8, 16, 16, 12, 24 and 24.
        // Acceleration is 1.01 for all but character 2 (1.0) and character 4 (1.02).
        if(character==0){

            // inicializa vida e imagens do herói de acordo com a escolha de roupa
            maxLife = 7;
            savedLife = 7;
            // Only character 0 reads "roupa". Its default 0 selects the plain hero bitmap.
            int roupa = newPreference.getInt("roupa",0);
            // The five outfits differ only in the normal bitmap. All of them share the same hurt
            // bitmap.
            if(roupa==0) {
                Bitmap heroi = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap heroi_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // Every Player is built with the same geometry: position (width/2, height/16) and
                // size (width/10, height/15). On 1080x1920 that is (540, 120) and 108x128 pixels.
                player = new Player(heroi,heroi_machucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa==1) {
                Bitmap heroiazul = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap heroi_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiazul, heroi_machucado, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa==2) {
                Bitmap heroiVerde = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap heroi_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiVerde,heroi_machucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa==3) {
                Bitmap heroiRosa = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap heroi_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiRosa, heroi_machucado, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa==4) {
                Bitmap heroiamarelo = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap heroi_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroiamarelo,heroi_machucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            // In every branch the value passed to setMode equals the character number of that
            // branch.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }
        else if(character==1) {
            maxLife = 4;
            savedLife = 4;
            // Characters 1 to 6 each have a single fixed pair of normal and hurt bitmaps, and no
            // outfit choice.
            Bitmap vovo = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap vovo_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(vovo,vovo_machucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }
        else if(character==2) {
            maxLife = 6;
            savedLife = 6;
            Bitmap prima = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap prima_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(prima,prima_machucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1f);
            player.setMode(2);
        }
        else if(character==3) {
            maxLife = 5;
            savedLife = 5;
            Bitmap titio = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap titio_machucado = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(titio,titio_machucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }
        else if(character==4) {
            maxLife = 11;
            savedLife = 11;
            Bitmap filho = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap filhomachucado = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(filho,filhomachucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }
        else if(character==5) {
            maxLife = 6;
            savedLife = 6;
            Bitmap irma = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap irmamachucada = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(irma,irmamachucada,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else if(character==6) {
            maxLife = 3;
            savedLife = 3;
            Bitmap cunhado = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap cunhadoMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(cunhado, cunhadoMachucado,maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }

        // The constructor's position is recorded as the start point a reset returns to: x is half
        // the width and y a sixteenth of the height. For 1080x1920 that is 540 and 120. Facing
        // right with lap count 0 is the fresh-game state.
        player.setStartX((int)(screenWidth * 0.5));
        player.setStartY(screenHeight/16);
        player.setAlternate(true);
        player.setLapCount(0);
        // These are half the frame width and half the frame height, using integer division. They
        // depend on the character's sprite, so they are set only after the player exists.
        playerOffsetX = player.getFrameWidth()/2;
        playerOffsetY = player.getFrameHeight()/2;




        // Derived from the player's height, so the jump height follows the chosen character's
        // sprite size.
        jumpHeight = MathUtil.fraction(player.getFrameHeight(),3.0f,4.0f);
        // The nine explosion frames are decoded once and collected into one list. That same list
        // is handed to every Enemy built below, so all enemies share these Bitmap objects.
        Bitmap explosion_0 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0));
        Bitmap explosion_1 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1));
        Bitmap explosion_2 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2));
        Bitmap explosion_3 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3));
        Bitmap explosion_4 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4));
        Bitmap explosion_5 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5));
        Bitmap explosion_6 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6));
        Bitmap explosion_7 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7));
        Bitmap explosion_8 = Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8));
        ArrayList<Bitmap> explosionPS = new ArrayList<Bitmap>();
        explosionPS.add(explosion_0);
        explosionPS.add(explosion_1);
        explosionPS.add(explosion_2);
        explosionPS.add(explosion_3);
        explosionPS.add(explosion_4);
        explosionPS.add(explosion_5);
        explosionPS.add(explosion_6);
        explosionPS.add(explosion_7);
        explosionPS.add(explosion_8);
        Bitmap IBj = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        // inicializa primeiro inimigo da fase
        Enemy eA = new Enemy(explosionPS, IBj, 1, screenWidth/2, screenHeight+screenHeight/10,screenWidth/8,screenHeight/12);
        eA.setMinX(0);
        // The right bound is set through MathUtil with the fraction 3 over 4 of the width. The
        // left bound is 0.
        MathUtil.setMaxXFraction(screenWidth,3,4, eA);
        enemies.add(eA);

    // inicializa primeira chave
        Bitmap key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The keys go into chests, which later also receives the green power. With integer
        // arithmetic, width*1/10 gives x = 108 on 1080 wide, and y = 1920 + (int)(4800.0) = 6720.
        Item key1 = new Item(key, screenWidth*1/10, screenHeight+(int)(screenHeight*2.5),screenWidth/10,screenHeight/15);
        chests.add(key1);
    // inicializa segunda chave
        Bitmap key2 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // Here the multiplication by 4.9 is done in double before the cast. On 1920 tall that is
        // (int)(9408.0 - 192) = 9216. The x position width*7/10 is 756.
        Item key12 = new Item(key2, screenWidth*7/10, (int)(screenHeight*4.9-(screenHeight/10)), screenWidth/10,screenHeight/15);
        chests.add(key12);


        //coloca o primeiro chão
        Bitmap groundf = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // The first ground block sits at x 0, y = height/4 (480 on 1920), and is width/3 by
        // height/20 (360x96). The other blocks share that height/20 thickness and pass height/4 as
        // the base to plusSteps. Its third argument grows from 5 to 72 in the order the blocks are
        // added.
        Sprite ground1 = new Sprite(groundf, 0, screenHeight*1/4, screenWidth/3, screenHeight/20);
        blocks.add(ground1);
        Bitmap groundf1 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground2 = new Sprite(groundf1, (int)(screenWidth * 0.5), MathUtil.plusSteps(screenHeight,15,5,(screenHeight*1/4)), screenWidth/5, screenHeight/20);
        blocks.add(ground2);
        Bitmap groundf2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // This block is a full screen width wide.
        Sprite ground3 = new Sprite(groundf2, (int)(screenWidth * 0.75), MathUtil.plusSteps(screenHeight, 15, 9, (screenHeight*1/4)), screenWidth, screenHeight/20);
        blocks.add(ground3);
        Bitmap groundf3 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground4 = new Sprite(groundf3, (int)(screenWidth * 0.75), MathUtil.plusSteps(screenHeight,15,17,(screenHeight*1/4)), screenWidth/2, screenHeight/20);
        blocks.add(ground4);
        Bitmap groundf4 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground5 = new Sprite(groundf4, (int)(screenWidth * 0.25), MathUtil.plusSteps(screenHeight,15,22,(screenHeight*1/4)), screenWidth/4, screenHeight/20);
        blocks.add(ground5);
        Bitmap groundf5 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground6 = new Sprite(groundf5, (int)(screenWidth * 0.25), MathUtil.plusSteps(screenHeight,15,28,(screenHeight*1/4)), screenWidth/3, screenHeight/20);
        blocks.add(ground6);
        Bitmap groundf6 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground7 = new Sprite(groundf6, 0, MathUtil.plusSteps(screenHeight,15,33,(screenHeight*1/4)), screenWidth/2, screenHeight/20);
        blocks.add(ground7);
        Bitmap groundf7 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground8 = new Sprite(groundf7, screenWidth*2/3, MathUtil.plusSteps(screenHeight,15,45,(screenHeight*1/4)), screenWidth/5, screenHeight/20);
        blocks.add(ground8);
        Bitmap groundf8 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground9 = new Sprite(groundf8, screenWidth/3, MathUtil.plusSteps(screenHeight,15,52,(screenHeight*1/4)), screenWidth/2, screenHeight/20);
        blocks.add(ground9);
        Bitmap groundf9 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground10 = new Sprite(groundf9, (int)(screenWidth * 0.25), MathUtil.plusSteps(screenHeight,15,56,(screenHeight*1/4)), screenWidth/2, screenHeight/20);
        blocks.add(ground10);
        Bitmap groundf10 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        Sprite ground11 = new Sprite(groundf10, 0, MathUtil.plusSteps(screenHeight,15,61,(screenHeight*1/4)), screenWidth/3, screenHeight/20);
        blocks.add(ground11);
        Bitmap groundf11 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // The last lower block is placed with fractionOf using 1.5 over 10 and is nine tenths of
        // the width wide. Its plusSteps index of 72 is the base row the five rock stacks are
        // measured from.
        Sprite ground12 = new Sprite(groundf11, (int)(MathUtil.fractionOf(screenWidth,screenWidth,1.5,10.0)), MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)), screenWidth*9/10, screenHeight/20);
        blocks.add(ground12);

            //inimigos Slime Verde
            Bitmap GSlime = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
            // The six slimes after this point use consecutive plusSteps indices from 65 to 71,
            // skipping none. All of them are given the same horizontal range, from width/2 to
            // width.
            Enemy e2 = new Enemy(explosionPS, GSlime, 3, 0 ,MathUtil.plusSteps(screenHeight,15,65,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
            e2.setMinX(screenWidth/2);
            e2.setMaxX(screenWidth);
            enemies.add(e2);

            Bitmap BSlime = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
            Enemy e22 = new Enemy(explosionPS, BSlime, 2, screenWidth/2, MathUtil.plusSteps(screenHeight,15,66,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
            e22.setMinX(screenWidth/2);
            e22.setMaxX(screenWidth);
            enemies.add(e22);


        Bitmap GSlime2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        Enemy e3 = new Enemy(explosionPS, GSlime2, 3, 0 ,MathUtil.plusSteps(screenHeight,15,67,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        e3.setMinX(screenWidth/2);
        e3.setMaxX(screenWidth);
        enemies.add(e3);

        Bitmap BSlime2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        Enemy e23 = new Enemy(explosionPS, BSlime2, 2, screenWidth/2, MathUtil.plusSteps(screenHeight,15,68,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        e23.setMinX(screenWidth/2);
        e23.setMaxX(screenWidth);
        enemies.add(e23);

        Bitmap GSlime3 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        Enemy e32 = new Enemy(explosionPS, GSlime3, 3, screenWidth*3/4 ,MathUtil.plusSteps(screenHeight,15,69,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        e32.setMinX(screenWidth/2);
        e32.setMaxX(screenWidth);
        enemies.add(e32);

        Bitmap YSlime = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        Enemy e4 = new Enemy(explosionPS, YSlime, 5, screenWidth/2, MathUtil.plusSteps(screenHeight,15,70,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        e4.setMinX(screenWidth/2);
        e4.setMaxX(screenWidth);
        enemies.add(e4);

        Bitmap GSlime4 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        Enemy e42 = new Enemy(explosionPS, GSlime4, 3, screenWidth/2, MathUtil.plusSteps(screenHeight,15,71,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        e42.setMinX(screenWidth/2);
        e42.setMaxX(screenWidth);
        enemies.add(e42);

        //itens do Centro (rubi, plataformas onde ele é posto e desce, chão)

        trapIdMin = 203;
        trapIdMax = 207;

        // Each rock block follows the same pattern: a AnimatedSprite2 with three bitmaps, one hidden
        // linking platform on the rock's row, and two visible platforms just below it. All of them
        // share the rock's id. The rows are stacked by the second argument of minusFraction,
        // counting down from 5 to 1 for ids 203 to 207.
        Bitmap rRt = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
        Bitmap Rt = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
        Bitmap pRt = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
        // The rock's x is (int)(width*0.4), which is 432 on 1080 wide. Its first size is width/5
        // by height/10 (216x192), and its second is width/10 by height/16 (108x120).
        AnimatedSprite2 RR = new AnimatedSprite2(rRt, Rt, pRt, (int)(screenWidth * 0.4), MathUtil.minusFraction(screenHeight,5,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/5,screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth,10,16,9),screenHeight/10);
        MathUtil.configureRock(RR, 22, true , true, true);
        RR.setVisible(false);
        RR.setHidden(false);
        // This offset is the id shared with the three platforms built next. setupMoving and both
        // setupPart calls receive the same 203.
        RR.setOffset(203);

        Bitmap groundR = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The linking platform sits width/14 to the right of the rock's x, which is 432 + 77 = 509
        // on 1080 wide. It uses the same row value as the rock and is created paused.
        Sprite groundR1 = new Sprite(groundR, (int)(screenWidth * 0.4)+(screenWidth/14), MathUtil.minusFraction(screenHeight,5,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/20, screenHeight/20);
        groundR1.setPaused(true);

        //chão linear +x da plataforma do rubi
        MathUtil.boundLeft(screenWidth, 24, (int)(screenWidth * 0.4), groundR1);

        //chão vertical +y da plataforma do rubi
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,-5,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))),groundR1);

        //chão linear -x da plataforma do rubi
        MathUtil.boundRight(screenWidth, 24, (int)(screenWidth * 0.4), groundR1);

        //chão vertical -y da plataforma do rubi
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,-5,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), groundR1);

        //chão baixo onde cai o rubi
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundR1);

        //id da plataforma para o rubi
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundR1, true, true, 203);

        blocks.add(groundR1);

        Bitmap groundR2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The first visible platform sits at the rock's x. Its y is the rock's row adjusted
        // through plusFraction with 4 over 100, and setupPart gets true, false and the same id.
        Sprite groundR3 = new Sprite(groundR2, (int)(screenWidth*0.4), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,5,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundR3, true, false, 203);
        blocks.add(groundR3);

        Bitmap groundR4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The second visible platform is shifted along x with plusFraction 2 over 15 from 432, and
        // along y with 2 over 100 from the rock's row.
        Sprite groundR5 = new Sprite(groundR4, MathUtil.plusFraction(screenWidth,2,15,(int)(screenWidth*0.4)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,5,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundR5, true, false, 203);
        blocks.add(groundR5);

        // The rock is added to stones only after all three of its platforms are in blocks. The
        // next four stacks repeat this order.
        stones.add(RR);


        Bitmap rRs = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
        Bitmap Rs = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
        Bitmap pRs = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
        // The second stack differs from the first only in its bitmaps, its row argument 4 and its
        // id 204.
        AnimatedSprite2 RS = new AnimatedSprite2(rRs, Rs, pRs, (int)(screenWidth * 0.4), MathUtil.minusFraction(screenHeight,4,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/5,screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth,10,16,9),screenHeight/10);
        MathUtil.configureRock(RS, 22, true , true,true);
        RS.setVisible(false);
        RS.setHidden(false);
        RS.setOffset(204);

        Bitmap groundS = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundS1 = new Sprite(groundS, (int)(screenWidth* 0.4)+(screenWidth/14), MathUtil.minusFraction(screenHeight,4,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/20, screenHeight/20);
        groundS1.setPaused(true);

        //chão linear +x da plataforma da rocha diamantina
        MathUtil.boundLeft(screenWidth, 24, (int)(screenWidth * 0.4), groundS1);

        //chão vertical +y da plataforma da rocha diamantina
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,-4,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))),groundS1);

        //chão linear -x da plataforma da rocha diamantina
        MathUtil.boundRight(screenWidth, 24, (int)(screenWidth * 0.4), groundS1);

        //chão vertical -y da plataforma da rocha diamantina
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,-4,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), groundS1);

        //chão baixo onde cai o diamantina
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundS1);

        //id da plataforma para o diamantina
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundS1, true, true, 204);

        blocks.add(groundS1);

        Bitmap groundS2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundS3 = new Sprite(groundS2, (int)(screenWidth*0.4), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,4,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundS3, true, false, 204);
        blocks.add(groundS3);

        Bitmap groundS4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundS5 = new Sprite(groundS4, MathUtil.plusFraction(screenWidth,2,15,(int)(screenWidth*0.4)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,4,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundS5, true, false, 204);
        blocks.add(groundS5);

        stones.add(RS);


        Bitmap rRt2 = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
        Bitmap Rt2 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
        Bitmap pRt2 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
        AnimatedSprite2 RR2 = new AnimatedSprite2(rRt2, Rt2, pRt2, (int)(screenWidth * 0.4), MathUtil.minusFraction(screenHeight,3,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/5,screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth,10,16,9),screenHeight/10);
        MathUtil.configureRock(RR2, 22, true , true,true);
        RR2.setVisible(false);
        RR2.setHidden(false);
        RR2.setOffset(205);

        Bitmap groundRt2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundR22 = new Sprite(groundRt2, (int)(screenWidth* 0.4)+(screenWidth/14), MathUtil.minusFraction(screenHeight,3,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/20, screenHeight/20);
        groundR22.setPaused(true);

        //chão linear +x da plataforma do rubi
        MathUtil.boundLeft(screenWidth, 24, (int)(screenWidth * 0.4), groundR22);

        //chão vertical +y da plataforma do rubi
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,-3,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))),groundR22);

        //chão linear -x da plataforma do rubi
        MathUtil.boundRight(screenWidth, 24, (int)(screenWidth * 0.4), groundR22);

        //chão vertical -y da plataforma do rubi
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,-3,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), groundR22);

        //chão baixo onde cai o rubi
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundR22);

        //id da plataforma para o rubi
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundR22, true, true, 205);

        blocks.add(groundR22);

        Bitmap groundR23 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundR32 = new Sprite(groundR23, (int)(screenWidth*0.4), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundR32, true, false, 205);
        blocks.add(groundR32);

        Bitmap groundR42 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundR52 = new Sprite(groundR42, MathUtil.plusFraction(screenWidth,2,15,(int)(screenWidth*0.4)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundR52, true, false, 205);
        blocks.add(groundR52);

        stones.add(RR2);


        Bitmap rRs2 = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
        Bitmap Rs2 = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
        Bitmap pRs2 = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
        // Unlike its four siblings, this rock's row is given through plusFraction with -2 rather
        // than minusFraction with 2. That is the same form every stack passes to its vertical
        // bound calls.
        AnimatedSprite2 RS2 = new AnimatedSprite2(rRs2, Rs2, pRs2, (int)(screenWidth * 0.4), MathUtil.plusFraction(screenHeight,-2,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/5,screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth,10,16,9),screenHeight/10);
        MathUtil.configureRock(RS2, 22, true, true, true);
        RS2.setVisible(false);
        RS2.setHidden(false);
        RS2.setOffset(206);

        Bitmap groundSt2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The platforms of this stack still take their row from minusFraction with 2, as in the
        // other stacks.
        Sprite groundS12 = new Sprite(groundSt2, (int)(screenWidth* 0.4)+(screenWidth/14), MathUtil.minusFraction(screenHeight,2,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/20, screenHeight/20);
        groundS12.setPaused(true);

        //chão linear +x da plataforma do dima
        MathUtil.boundLeft(screenWidth, 24, (int)(screenWidth * 0.4), groundS12);

        //chão vertical +y da plataforma do dima
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,-2,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))),groundS12);

        //chão linear -x da plataforma do dima
        MathUtil.boundRight(screenWidth, 24, (int)(screenWidth * 0.4), groundS12);

        //chão vertical -y da plataforma do dima
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,-2,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), groundS12);

        //chão baixo onde cai o dima
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundS12);

        //id da plataforma para o dima
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundS12, true, true, 206);

        blocks.add(groundS12);

        Bitmap groundS22 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundS32 = new Sprite(groundS22, (int)(screenWidth*0.4), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,2,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundS32, true, false, 206);
        blocks.add(groundS32);

        Bitmap groundS42 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundS52 = new Sprite(groundS42, MathUtil.plusFraction(screenWidth,2,15,(int)(screenWidth*0.4)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,2,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundS52, true, false, 206);
        blocks.add(groundS52);

        stones.add(RS2);


        Bitmap rRt3 = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
        Bitmap Rt3 = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
        Bitmap pRt3 = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
        // The last stack uses row argument 1 and id 207, which is the trapIdMax set above.
        AnimatedSprite2 RR3 = new AnimatedSprite2(rRt3, Rt3, pRt3, (int)(screenWidth * 0.4), MathUtil.minusFraction(screenHeight,1,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/5,screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth,10,16,9),screenHeight/10);
        MathUtil.configureRock(RR3, 22, true , true,true);
        RR3.setVisible(false);
        RR3.setHidden(false);
        RR3.setOffset(207);

        Bitmap groundRt3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundR13 = new Sprite(groundRt3, (int)(screenWidth* 0.4)+(screenWidth/14), MathUtil.minusFraction(screenHeight,1,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), screenWidth/20, screenHeight/20);
        groundR13.setPaused(true);

        //chão linear +x da plataforma do rubi
        MathUtil.boundLeft(screenWidth, 24, (int)(screenWidth * 0.4), groundR13);

        //chão vertical +y da plataforma do rubi
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,-1,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))),groundR13);

        //chão linear -x da plataforma do rubi
        MathUtil.boundRight(screenWidth, 24, (int)(screenWidth * 0.4), groundR13);

        //chão vertical -y da plataforma do rubi
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,-1,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4))), groundR13);

        //chão baixo onde cai o rubi
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundR13);

        //id da plataforma para o rubi
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), groundR13, true, true, 207);

        blocks.add(groundR13);

        Bitmap groundR24 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundR33 = new Sprite(groundR24, (int)(screenWidth*0.4), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,1,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundR33, true, false, 207);
        blocks.add(groundR33);

        Bitmap groundR44 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite groundR53 = new Sprite(groundR44, MathUtil.plusFraction(screenWidth,2,15,(int)(screenWidth*0.4)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,1,10,MathUtil.plusSteps(screenHeight,15,72,(screenHeight*1/4)))), screenWidth/20, screenHeight/20);
        MathUtil.setupPart(groundR53, true, false, 207);
        blocks.add(groundR53);

        stones.add(RR3);

        //coloca o plataforma superior da florest
        Bitmap groundf12 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // The top platform at plusSteps index 80 is width + width/8 wide, 1215 on 1080. That
        // matches the width of the background and of the fill placed under it.
        Sprite ground13 = new Sprite(groundf12, 0, MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4)), screenWidth+screenWidth/8, screenHeight/20);
        blocks.add(ground13);

    //coloca a primeira árvore e seus itens
        Bitmap firstTree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap firstTreeLog = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The tree's y is the top platform's row minus height/5 plus height/40. Since the tree is
        // height/5 tall, its bottom ends height/40 below the platform's top edge: 48 pixels on
        // 1920. Its counter starts at 1.
        AnimatedSprite2 RTree = new AnimatedSprite2(firstTree, firstTreeLog, woodBitmap, screenWidth/32, MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4))-(screenHeight/5)+(screenHeight/40), screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
        RTree.setCounter(1);
        RTree.setOffset(111);

        Bitmap groundArea = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // The sand block is placed at width/10 + width/32 (108 + 33 = 141 on 1080), on the same y
        // as the tree. Its depth of 111 equals the tree's offset, and it is created paused.
        Sprite groundArea1 = new Sprite(groundArea, (screenWidth/10)+(screenWidth/32), MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4))-(screenHeight/5)+(screenHeight/40), screenWidth/20, screenHeight/20);
        groundArea1.setPaused(true);
        groundArea1.setDepth(111);
        blocks.add(groundArea1);
        logs.add(RTree);

    //coloca a segunda árvore e seus itens
        Bitmap firstT = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap firstTreeLo2g = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The second tree repeats the first at x = width*3/5 (648), with offset 112. Its sand
        // block sits width/10 further right, at 756, with depth 112.
        AnimatedSprite2 RTre = new AnimatedSprite2(firstT, firstTreeLo2g, woodBitmap2, screenWidth*3/5, MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4))-(screenHeight/5)+(screenHeight/40), screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
        RTre.setCounter(1);
        RTre.setOffset(112);

        Bitmap groundArea2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite groundArea12 = new Sprite(groundArea2, (screenWidth*3/5)+(screenWidth/10), MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4))-(screenHeight/5)+(screenHeight/40), screenWidth/20, screenHeight/20);
        groundArea12.setPaused(true);
        groundArea12.setDepth(112);
        blocks.add(groundArea12);
        logs.add(RTre);

    //coloca o machado
        Bitmap stick = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The axe pickup goes into books, not chests, and is the only item here explicitly set
        // active. Its y is a lower row minus height/16, so its bottom rests height/40 below that
        // row.
        Item stickElement = new Item(stick, screenWidth*1/10, MathUtil.plusSteps(screenHeight,15,42,(screenHeight*1/4))+(screenHeight/40)-(screenHeight/16),screenWidth/12,screenHeight/16);
        stickElement.setActive(true);
        stickElement.setTag("machado");
        books.add(stickElement);
    //coloca o poder verde
        Bitmap greenPower = BitmapFactory.decodeResource(getResources(), R.drawable.poderverde);
        // The green power's y is the top row minus height/15. Its height is also height/15, so its
        // bottom edge sits exactly on the top platform.
        Item GPR = new Item(greenPower, screenWidth*4/10, MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4))-(screenHeight/15), screenWidth/10, screenHeight/15);
        chests.add(GPR);
    //coloca o preenchimento abaixo da plataforma superior
        Bitmap forestOre = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // The fill starts height/20 below the top row, right under the platform's thickness. It is
        // height/3 + height/8 tall, which is 640 + 240 = 880 on 1920.
        ground = new Sprite(forestOre, 0, MathUtil.plusSteps(screenHeight,15,80,(screenHeight*1/4))+(screenHeight/20), screenWidth+screenWidth/8, (screenHeight/3)+(screenHeight/8));

        //coloca vida do jogador
        for (int i = 1; i <= maxLife; i++) {
            Bitmap heart = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite heart_heart = new Sprite(heart, MathUtil.heartX(screenWidth,16,i,screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
            lifeSprites.add(heart_heart);
        }

        Bitmap menu= BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // The menu button is width/10 wide at x 0, so the music button placed at x = width/10 sits
        // directly beside it. The rotation pivot is half the menu button's own width and height.
        exitButton = new Sprite(menu, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
        rotationPivotX = exitButton.getWidth()/2;
        rotationPivotY = exitButton.getHeight()/2;



        Bitmap musicOff= BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musicOn= BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        musicButton = new ToggleSprite(musicOff, musicOn, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);

        //texto do score final dependendo se é de lado ou de pé

        if(screenHeight<screenWidth){
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256,7,10));
        }
        else{
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256,7,10));
        }
        paint.setColor(Color.BLACK);

        //monta o background
        Bitmap background = BitmapFactory.decodeResource(getResources(), R.drawable.floresta);
        // The background is one eighth larger than the screen in both directions, 1215x2160 on
        // 1080x1920. It has the same width as the top platform and the ground fill.
        this.background = new Sprite(background, 0, 0, screenWidth+screenWidth/8, screenHeight+screenHeight/8);




        Bitmap redBook = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        // The red book is at x width/4 (270) and y height*4 (7680 on 1920). It shares the books
        // list with the axe, and the two are told apart by their tag strings.
        Item redbook = new Item(redBook, screenWidth*1/4,screenHeight*4,screenWidth/12, screenHeight/16);
        redbook.setTag("librovermelho");
        books.add(redbook);


        Bitmap yellowEnemy = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // This is the only enemy given vertical bounds: y between height and 3*height (1920 to
        // 5760), a frame offset of height and a scroll limit of 3*height.
        Enemy yellow2 = new Enemy(explosionPS, yellowEnemy, 5, 0, MathUtil.plusSteps(screenHeight,15,15,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        yellow2.setMinX(0);
        yellow2.setMaxX(screenWidth);
        yellow2.setMinY(screenHeight);
        yellow2.setMaxY(screenHeight*3);
        yellow2.setFrameOffset(screenHeight);
        yellow2.setScrollLimit(screenHeight*3);
        enemies.add(yellow2);

        //Inimigos da floresta
        Bitmap inibranco = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        Enemy EnemyB = new Enemy(explosionPS, inibranco, 1, 0, MathUtil.plusSteps(screenHeight,15,31,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        // Both horizontal bounds of this enemy come from MathUtil fractions, 1/4 and 3/4 of the
        // width.
        MathUtil.setMinXFraction(screenWidth, 1, 4, EnemyB);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, EnemyB);
        enemies.add(EnemyB);

        Bitmap iniverm = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        Enemy Enemy2 = new Enemy(explosionPS, iniverm, 4, screenWidth/3, MathUtil.plusSteps(screenHeight,15,44,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        Enemy2.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, Enemy2);
        enemies.add(Enemy2);

        Bitmap inivermelho = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        Enemy Enemy22 = new Enemy(explosionPS, inivermelho, 4, screenWidth*1/4, MathUtil.plusSteps(screenHeight,15,51,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        Enemy22.setMinX(0);
        Enemy22.setMaxX(screenWidth);
        enemies.add(Enemy22);

        Bitmap yellowEnemy2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        Enemy yellow3 = new Enemy(explosionPS, yellowEnemy2, 5, screenWidth/4, MathUtil.plusSteps(screenHeight,15,58,(screenHeight*1/4)),screenWidth/8,screenHeight/12);
        yellow3.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, yellow3);
        enemies.add(yellow3);

        Bitmap iniamarelo = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // These two enemies are placed with plain multiples of the height, not plusSteps. On 1920
        // tall, (int)(1920*5.4) = 10368, and the next one is at (int)(1920*5.3) = 10176.
        Enemy yellow4 = new Enemy(explosionPS, iniamarelo, 5, 0, (int)(screenHeight*5.4),screenWidth/8,screenHeight/12);
        yellow4.setMinX(0);
        yellow4.setMaxX(screenWidth);
        enemies.add(yellow4);

        Bitmap inivermelho2 = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        Enemy Enemy222 = new Enemy(explosionPS, inivermelho2, 4, screenWidth/4, (int)(screenHeight*5.3),screenWidth/8,screenHeight/12);
        Enemy222.setMinX(0);
        Enemy222.setMaxX(screenWidth);
        enemies.add(Enemy222);

        //botão do tronco
        Bitmap logBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap logBitmapSel = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one y, computed with plusFraction 2 over 32 from height/32.
        // This one is placed directly at width - width/9, which is 960 on 1080 wide.
        this.woodButton = new FlipSprite(logBitmap, logBitmapSel, screenWidth- screenWidth/9, MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1/32)), screenWidth/10, screenHeight/15);

        //botão do machado
        Bitmap machadoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap machadoBitmapSel = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        // The axe, stone and pickaxe buttons take their x from minusFraction with 2, 3 and 4 over
        // 9 of the width, in that order.
        axeButton = new FlipSprite(machadoBitmap, machadoBitmapSel, MathUtil.minusFraction(screenWidth,2,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1/32)), screenWidth/10, screenHeight/15);

        //botão da pedra
        Bitmap pedraBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap pedraBitmapSel = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        this.stoneButton = new FlipSprite(pedraBitmap, pedraBitmapSel, MathUtil.minusFraction(screenWidth,3,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1/32)), screenWidth/10, screenHeight/15);

        //botão da picareta
        Bitmap picaretaBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap picaretaBitmapSel = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        this.pickaxeButton = new FlipSprite(picaretaBitmap, picaretaBitmapSel, MathUtil.minusFraction(screenWidth,4,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1/32)), screenWidth/10, screenHeight/15);


        SurfaceHolder surfaceH = getHolder();
        // A new render thread is created on every surfaceCreated, because surfaceDestroyed joins
        // the previous one. It gets this view, the holder and 60L.
        gameTimer = new FpsRenderThread(surfaceH, this, 60L);
        // running is set before start, and the thread is started only after every field this
        // method assigns is in place.
        gameTimer.setRunning(true);
        gameTimer.start();

    }
}
