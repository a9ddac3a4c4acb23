/*
 * Sets up, runs and tears down one game level drawn on a surface, driven by the three
 * SurfaceHolder callbacks that the constructor registers. surfaceCreated loads sounds, reads the
 * chosen character and outfit from preferences, and builds every sprite list at positions derived
 * from the screen size: ground and platform pieces, rocks, trees, liquids, items, keys, enemies,
 * hearts and buttons. It then starts a ResultRenderThread. surfaceChanged, which Android calls
 * after surfaceCreated, restores saved state with loadGame. surfaceDestroyed saves with saveGame,
 * stops and joins the thread, and releases the media players. The lists, player, sounds and thread
 * are inherited fields, so the later callbacks rely on surfaceCreated having filled them.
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

import java.util.ArrayList;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

public class GameView35 extends ForestLevelView {
    /**
     * Copied into levelNumber at the start of every surfaceCreated. Because it is public and not
     * final, a value assigned before the surface is created is the one that run starts with; the
     * default is 24.
     */
    public int initialTimer = 24;

    /**
     * Tears the level down in a fixed order. The music is released first, then state is saved
     * while everything is still built, then the render thread is stopped and joined, and only
     * after that are the remaining sound players released.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // a única tentativa termina mesmo se a thread for interrompida
        while (retry) {
            try {
                // A playing background track is stopped, and the track is always released here.
                if (musicBackground.isPlaying()) {
                    musicBackground.stop();
                }
                musicBackground.release();
                //salvar posições
                saving = true;
                // saveGame runs after the background player is released but before the render
                // thread is stopped. The inherited saving flag is true only while saveGame runs
                // and is cleared right after it.
                saveGame();
                saving = false;
                //encerrar a thread
                timer.running = false;
                // join blocks until the render thread's run method returns. Clearing running just
                // before it is what lets that loop finish. If join is interrupted, control jumps
                // to the catch and the SoundUtil.release call below is skipped for this pass.
                timer.join();
                // Receives the seventeen players created in surfaceCreated: the fifteen fixed
                // effects plus soundDamage and soundPlayerTouch, whose resources depend on the
                // character. musicBackground is not in this list because it was released above.
                SoundUtil.release(soundEnemy, soundJump, soundEnemyBlocked, soundReset, soundCoin,
                        soundItem, soundChop, soundHit, soundButton, soundDrop, soundToggle,
                        soundNpcA, soundNpcB, soundNpcAltA, soundNpcAltB, soundDamage,
                        soundPlayerTouch);
            } catch (InterruptedException e) {
                // The exception is only printed. The loop still ends, because retry is cleared
                // unconditionally right after.
                e.printStackTrace();
            }
            // Set after the try/catch whatever happened inside it, so the while body executes
            // exactly once.
            retry = false;
        }
    }
//------------------------------------------------------------------
    public GameView35 (Context context, Activity activity){
        // The activity stored on the next line is needed later, because surfaceCreated reaches
        // resources through activity.getApplicationContext() for every MediaPlayer.create call. It
        // must therefore be set before the surface is created.
        super(context);
        // Kept in the inherited field, not a local, so that surfaceCreated, which runs later on a
        // surface callback, can read it.
        this.activity = activity;
        //inicializar listener das interaçoes de toque
        getHolder().addCallback(this);
        // initialize GestureDetector


        gestureDetector = new GestureDetector(context, new GestureListener());
        //foca eventos de toque
        setFocusable(true);

    }

    /**
     * Android calls this at least once after surfaceCreated, and again on each format or size
     * change. Each call reloads through loadGame, so saved state overwrites the starting positions
     * that surfaceCreated just built. The format, width and height parameters are not used.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The inherited saving flag is held true only for the duration of loadGame, mirroring how
        // surfaceDestroyed wraps saveGame.
        saving = true;
        loadGame();
        saving = false;
    }

    //-----------------------------------------------------------------------------
    //funçoes
    //----------------------------------------------------------------------------
    @Override
    public void surfaceCreated (SurfaceHolder holder)
    {
        // Both counters are reset on every surface creation. keyCount 3 matches the three keys
        // added to coins below.
        levelNumber = initialTimer;
        keyCount = 3;

        // surfaceCreated rebuilds the whole level from scratch on each call. It resets the
        // counters and flags, creates the sounds, sizes everything from the display metrics,
        // builds the player from the stored choices, fills the sprite lists, and only at the very
        // end starts the render thread. The thread is started last, so the lists and the player
        // are already complete before it runs.
        characterChosen = false;
        //carrega a música
        musicBackground = MediaPlayer.create(activity.getApplicationContext(), R.raw.wackywaiting);
        // Fifteen effect players are created here, each through the application context of the
        // stored activity. The two character-specific players are created further down, after the
        // preference index is read.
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

        //decodificador
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        //inicializa as listas de sprites
        logs = new ArrayList< Sprite> ();
        // Every list is replaced by a new empty one on each surfaceCreated. A recreated surface
        // therefore starts with fresh lists instead of appending a second copy of the level to the
        // old ones.
        coins = new ArrayList<>();
        enemies = new ArrayList<>();
        items = new ArrayList<>();
        hearts = new ArrayList< Sprite> ();
        trees = new ArrayList<>();
        liquids = new ArrayList<>();
        npcs = new ArrayList<>();
        stones = new ArrayList<>();
        // --------------------------------------------------- -----------------------
        //configuraçoes iniciais
        // ---------------------------------------------------------------------------
        jumpCounter = 0;
        // The jump state is cleared together with jumpCounter above, so a new surface never starts
        // in the middle of a jump left over from an earlier one.
        active = true;
        jumping = false;
        jumpBlocked = false;
        //dimensoes da tela
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Integer division truncates. For a 1920x1080 landscape display, screenHeight is 1080 and
        // buttonSpacing is 1080 / 64 = 16, not 16.875. The worked numbers below assume the same
        // 1920x1080 display.
        buttonSpacing = screenHeight / 64;


        //calcular a escala
        scaleFactor = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero scale is replaced with 1, so scaleFactor is never 0 after this point.
        if (scaleFactor == 0){
            scaleFactor = 1;
        }

        //configuraçoes salvas
        SharedPreferences settings = PreferenceHelper.getPreferences(getContext());
        settings.edit();

        //ler índice do personagem
        int indexCharacter = settings.getInt("personagem",0);

        //som quando o personagem for atingido pode ser diferente dependendo do personagem escolhido
        if(indexCharacter == 2 || indexCharacter == 5)
        {
            // Only stored indices 2 and 5 get this alternate pair. Because the else branch covers
            // every other value, including ones outside 0 to 6, soundDamage and soundPlayerTouch
            // are assigned on every path.
            soundDamage = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            soundPlayerTouch = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else
        {
            // Reached for indices 0, 1, 3, 4 and 6, and for any other stored value.
            soundDamage = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            soundPlayerTouch = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        //personagem principal
        if(indexCharacter == 0) {
            // Each character branch sets maxLife and savedLife to the same number and then sets
            // limit, acceleration and mode. Per index: 0 gives 7, 16, 1.01; 1 gives 4, 8, 1.01; 2
            // gives 6, 16, 1.00; 3 gives 5, 16, 1.01; 4 gives 11, 12, 1.02; 5 gives 6, 24, 1.01; 6
            // gives 3, 24, 1.01. In every branch the mode passed equals the index. maxLife also
            // fixes how many hearts the loop near the end creates.
            maxLife = 7;
            savedLife = 7;
            //carregar animaçoes diferentes para cada personagem que o jogador escolher
            int indexClothing = settings.getInt("roupa",0);
            //verificar índice de roupa
            if (indexClothing == 0) {
                // Only this character reads the "roupa" preference. Its value 0 to 4 picks one of
                // five normal bitmaps, while the damaged bitmap is heroi_machucado in all five
                // cases.
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // All player constructions use the same geometry. With 1920x1080 that is x 960, y
                // 1080 / 16 = 67, width 192 and height 1080 / 15 = 72; only the bitmaps and
                // maxLife differ between branches.
                player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (indexClothing == 1)
            {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (indexClothing == 2)
            {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (indexClothing == 3)
            {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (indexClothing == 4)
            {
                Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            // These three calls sit after the clothing chain, so they apply to whichever of the
            // five outfit players was built.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);

        }
        else if(indexCharacter == 1)//vovo
        {
            // Index 1 has the lowest limit of all branches, 8, and a life of 4, so four hearts are
            // created.
            maxLife = 4;
            savedLife = 4;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);

        }
        else if(indexCharacter == 2) //prima
        {
            // Index 2 is the only branch using acceleration 1.00; the others use 1.01, except
            // index 4 with 1.02.
            maxLife = 6;
            savedLife = 6;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.00f);
            player.setMode(2);

        }
        else if(indexCharacter == 3) //titio
        {
            maxLife = 5;
            savedLife = 5;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);

        }
        else if(indexCharacter == 4) //filho
        {
            // Index 4 has the largest life, 11, so the heart loop later adds eleven heart sprites.
            maxLife = 11;
            savedLife = 11;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);

        }
        else if(indexCharacter == 5) //irma
        {
            maxLife = 6;
            savedLife = 6;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            // Index 5 shares the highest limit, 24, with index 6. It also has the alternate damage
            // sounds chosen earlier.
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);

        }
        else if(indexCharacter == 6) //cunhado
        {
            // Index 6 has the smallest life, 3, which leaves three hearts on screen.
            maxLife = 3;
            savedLife = 3;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap bmpDamaged = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(bmp, bmpDamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);

        }
        //posicionar personagem principal no chão
        player.setPosX(screenWidth / 2);
        // placePlayer runs after the X position is set and before the offsets are read below.
        MathUtil.placePlayer(screenHeight, 3, 5, player);
        // The two offsets are half the player's frame size. They are read after placePlayer, so
        // they reflect the player as it stands after that call.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;
        // Runs after placePlayer, so whatever that call left in the Y position is replaced by 0.
        player.setPosY(0);
        // Derived from the frame height, so it can only be computed once the player exists.
        platformOffset = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

// decodificar animações
        ArrayList<Bitmap> frames11 = new ArrayList<>();
        // These nine explosion frames form a single list object. All seven Enemy constructions
        // below receive this same list, so changes to frames11 affect every enemy.
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        frames11.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
        //...........................................................................
        //areia
        Bitmap bmp12 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        //chao areia
        Sprite logsprite12 = new Sprite(bmp12,-screenWidth,screenHeight - screenHeight /32,screenWidth* 26,screenHeight /16);
        // The main floor starts one screen to the left and is 26 screens wide. With 1920x1080 it
        // spans x from -1920 to 48000, with its top at 1080 - 1080 / 32 = 1047 and a height of 67.
        logs.add(logsprite12);
        //preenchimento
        Bitmap bmp77 = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        //chao areia preenche o abaixo
        Sprite logsprite77 = new Sprite(bmp77,-screenWidth,screenHeight - screenHeight /32 + screenHeight /17,screenWidth* 26,screenHeight /16);
        // The filler strip sits one step lower: y = 1047 + 1080 / 17 = 1047 + 63 = 1110. That is
        // past the 1080 display height, directly under the main floor.
        logs.add(logsprite77);
        //...........................................................................
//inimigos
        idRangeStart = 203;
        // 203 to 206 are the four group ids used below. Each rock receives one through setOffset,
        // and the three floor pieces built beside it pass the same number to setupMoving or
        // setupPart.
        idRangeEnd = 206;
        //inimigo pedra
        //..........................................................................
        Bitmap bmp30 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);//imagem aérea
        Bitmap bmp31 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);//imagem lenhador
        Bitmap bmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);//reflexo
        // Three bitmaps per rock, in the roles named by the comments above. With 1920x1080,
        // rock1's x is 1920 + 48 = 1968 and its y is 1080 - 108 = 972; the rock1 to rock4
        // constructions differ only in position.
        AnimatedSprite2 rock1 = new AnimatedSprite2(bmp30,bmp31, bmp4,screenWidth + screenWidth/40 ,screenHeight-screenHeight/10,screenWidth/5,screenHeight/10,screenWidth/10,screenHeight/16, MathUtil.spread(screenWidth,10,16,9), screenHeight/10);
        MathUtil.configureRock(rock1,22, true, true, true);
        rock1.setVisible(false);
        rock1.setHidden(false);
        // Group id 203 links rock1 to logsprite73, logsprite75 and logsprite76, which all pass 203
        // below.
        rock1.setOffset(203);

        //chao 1..........................................................................
        //inimigo
        Bitmap bmp73 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // This moving piece sits screenWidth / 14 right of the rock's x: 1968 + 137 = 2105 for a
        // 1920-wide screen.
        Sprite logsprite73 = new Sprite(bmp73,screenWidth + screenWidth/40 + screenWidth/14,screenHeight - screenHeight /10,screenWidth/20,screenHeight /20);
        // Not paused in groups 203 and 206; the pieces for 204 and 205 are paused instead.
        logsprite73.setPaused(false);
        // The four bound calls take the rock's base coordinates, screenWidth + screenWidth / 40
        // and screenHeight - screenHeight / 10, not this piece's own x, which is screenWidth / 14
        // further right.
        MathUtil.boundLeft(screenWidth, 24, screenWidth + screenWidth/40, logsprite73);
        MathUtil.boundTop(screenHeight, 64, screenHeight - screenHeight/10, logsprite73);
        MathUtil.boundRight(screenWidth, 24, screenWidth + screenWidth/40, logsprite73);
        MathUtil.boundBottom(screenHeight, 64, screenHeight - screenHeight/10, logsprite73);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite73);
        // The speed value passed here is the same MathUtil.spread expression given to rock1's
        // constructor, and the final id, 203, matches rock1.setOffset.
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite73, true, true, 203);
        logs.add(logsprite73);
        //chao 2..........................................................................
        //fixo

        Bitmap bmp75 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite75 = new Sprite(bmp75,screenWidth + screenWidth/40,MathUtil.plusFraction(screenHeight, 4, 100, screenHeight - screenHeight / 10),screenWidth / 20,screenHeight /20);
        // For groups 203 and 206, setupPart gets false as its first flag; for 204 and 205 it gets
        // true.
        MathUtil.setupPart(logsprite75,  false, false, 203);
        logs.add(logsprite75);
        //chao 3
        Bitmap bmp76 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The third piece is offset on both axes by plusFraction from the rock's base coordinates,
        // so moving the rock's base means changing it here too.
        Sprite logsprite76 = new Sprite(bmp76, MathUtil.plusFraction(screenWidth, 2, 15, (screenWidth + screenWidth/40)), MathUtil.plusFraction(screenHeight, 2, 100,(screenHeight - screenHeight /10)), screenWidth/20,screenHeight /20);
        MathUtil.setupPart(logsprite76,  false, false, 203);
        logs.add(logsprite76);
        //...........................................................................
        stones.add(rock1);
//.........................................................................................................................................................................

//inimigo pedra
//..........................................................................

        Bitmap bmp34 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);//imagem aérea
        Bitmap bmp35 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);//imagem lenhador
        Bitmap bmp01 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);//reflexo
        // rock2 shares rock1's x and differs only in y, which comes from minusFraction on
        // screenHeight.
        AnimatedSprite2 rock2 = new AnimatedSprite2(bmp34,bmp35, bmp01,screenWidth + screenWidth/40 ,MathUtil.minusFraction(screenHeight, 2, 10, screenHeight),screenWidth/5,screenHeight/10,screenWidth/10,screenHeight/16, MathUtil.spread(screenWidth,10,16,9), screenHeight/10);
        MathUtil.configureRock(rock2,22, true, true, true);
        rock2.setVisible(false);
        rock2.setHidden(false);
        // Id 204 matches logsprite86, logsprite87 and logsprite88 below.
        rock2.setOffset(204);
        //chao 1..........................................................................
        //inimigo
        Bitmap bmp86 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The groups for 204 and 205 differ from those for 203 and 206. Their trigger piece is
        // paused (not drawn), and they pass true as the first flag to setupSprite.
        Sprite logsprite86 = new Sprite(bmp86,screenWidth + screenWidth/40 + screenWidth/14,MathUtil.minusFraction(screenHeight, 2, 10, screenHeight),screenWidth/20,screenHeight /20);
        logsprite86.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, screenWidth + screenWidth/40, logsprite86);
        MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight, 2, 10, screenHeight), logsprite86);
        MathUtil.boundRight(screenWidth, 24, screenWidth + screenWidth/40, logsprite86);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight, 2, 10, screenHeight), logsprite86);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite86);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite86, true, true, 204);
        logs.add(logsprite86);
        //chao 2..........................................................................
        //fixo
        Bitmap bmp87 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite87 = new Sprite(bmp87, screenWidth + screenWidth/40, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 2, 10, screenHeight)),screenWidth/20,screenHeight /20);
        // True as the first flag, unlike groups 203 and 206.
        MathUtil.setupPart(logsprite87,  true, false, 204);
        logs.add(logsprite87);

        //chao 3
        Bitmap bmp88 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite88 = new Sprite(bmp88, MathUtil.plusFraction(screenWidth, 2, 15, (screenWidth + screenWidth/40)), MathUtil.plusFraction(screenHeight, 2, 100,MathUtil.minusFraction(screenHeight, 2, 10, screenHeight)), screenWidth/20,screenHeight /20);
        MathUtil.setupPart(logsprite88,  true, false, 204);
        logs.add(logsprite88);

        //...........................................................................
        stones.add(rock2);
//chao segundo objetivo
        //...........................................................................
        //areia
        Bitmap bmp17 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        //chao areia
        Sprite logsprite17 = new Sprite(bmp17,screenWidth +screenWidth/5,screenHeight* 1/4 ,screenWidth/5,screenHeight /20);
        // A raised sand ledge one fifth of a screen wide. With 1920x1080 it sits at x 1920 + 384 =
        // 2304 and y 1080 * 1 / 4 = 270.
        logs.add(logsprite17);
        //objetivo 1
        Bitmap bmp505 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
        // The lava potion stands on that ledge, screenWidth / 20 in from its left edge: x = 2304 +
        // 96 = 2400.
        Item logsprite505 = new Item(bmp505,screenWidth + screenWidth/5 + screenWidth/20,MathUtil.minusFraction(screenHeight, 3, 16, screenHeight* 1/4),screenWidth/12,screenHeight /16);
        logsprite505.setActive(true);
        // Items are told apart by tag strings, so every tag must be spelled exactly as the code
        // that reads it expects.
        logsprite505.setTag("pocaolava");
        items.add(logsprite505);
        //liquido

          //liquido de lava
        ColorBar logsprite10 = new ColorBar(0,screenWidth +screenWidth/5,screenHeight* 1/4 + screenHeight/40 +screenHeight/32,screenWidth/5,screenHeight /2 + screenHeight/64);
        logsprite10.setEnabled(true);
        logsprite10.setHidden(true);
        liquids.add(logsprite10);
        //............................................................................
        //liquido de água
        ColorBar logsprite13 = new ColorBar(1, screenWidth +screenWidth/5,
                MathUtil.plusFraction(screenHeight, 6,32,MathUtil.minusFraction(screenHeight, 6, 16, screenHeight - screenHeight /32)) + screenHeight/32,
                        screenWidth*3,
                -(MathUtil.plusFraction(screenHeight, 6,32,MathUtil.minusFraction(screenHeight, 6, 16, screenHeight - screenHeight /32)) - (screenHeight - screenHeight /32)));

        // In the constructor above, let E be the nested plusFraction and minusFraction value and G
        // be screenHeight - screenHeight / 32. The top is E + screenHeight / 32 and the last
        // argument is G - E, so top plus height is G + screenHeight / 32. For 1080 that is 1047 +
        // 33 = 1080, the screen height. The bar is three screens wide.
        logsprite13.setEnabled(true);
        logsprite13.setHidden(false);
        liquids.add(logsprite13);


        //inimigo pedra
        //..........................................................................

            Bitmap bmp25 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);//imagem aérea
            Bitmap bmp6 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);//imagem lenhador
            Bitmap bmp8 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);//reflexo
            // rock3 starts the second pair of rocks at 4 * 1920 + 384 = 8064, using the same sizes
            // as rock1.
            AnimatedSprite2 rock3 = new AnimatedSprite2(bmp25,bmp6, bmp8,screenWidth * 4 + screenWidth/5 ,screenHeight-screenHeight/10,screenWidth/5,(screenHeight/10),screenWidth/10,(screenHeight/16), MathUtil.spread(screenWidth,10,16,9), screenHeight/10);
            MathUtil.configureRock(rock3,22, true, true, true);
            rock3.setVisible(false);
            rock3.setHidden(false);
        // Id 206 is set on rock3 even though it is the third rock built, while rock4 below gets
        // 205. The ids, not the build order, pair each rock with its pieces.
        rock3.setOffset(206);

        //chao 1..........................................................................
        //inimigo

        Bitmap bmp57 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // Same layout as group 203, shifted to rock3's base: x is 8064 + 137 = 8201 for a
        // 1920-wide screen.
        Sprite logsprite57 = new Sprite(bmp57,screenWidth * 4 + screenWidth /5 + screenWidth /14,screenHeight - screenHeight /10,screenWidth/20,screenHeight /20);
        logsprite57.setPaused(false);
            MathUtil.boundLeft(screenWidth, 24, screenWidth * 4 + screenWidth /5, logsprite57);
            MathUtil.boundTop(screenHeight, 64, screenHeight - screenHeight /10, logsprite57);
            MathUtil.boundRight(screenWidth, 24, screenWidth * 4 + screenWidth /5, logsprite57);
            MathUtil.boundBottom(screenHeight, 64, screenHeight - screenHeight /10, logsprite57);
            MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite57);
            // The final argument, 206, matches rock3.setOffset.
            MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite57, true, true, 206);

        logs.add(logsprite57);
        //chao 2..........................................................................
        //fixo

        Bitmap bmp58 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite58 = new Sprite(bmp58, screenWidth * 4 + screenWidth /5, MathUtil.plusFraction(screenHeight, 4, 100,(screenHeight - screenHeight /10)),screenWidth/20,screenHeight /20);
        // Group 206 passes false as its first flag, like group 203.
        MathUtil.setupPart(logsprite58,  false, false, 206);
        logs.add(logsprite58);

        //chao 3
        Bitmap bmp78 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite78 = new Sprite(bmp78, MathUtil.plusFraction(screenWidth, 2, 15, (screenWidth * 4 + screenWidth /5)), MathUtil.plusFraction(screenHeight, 2, 100,(screenHeight - screenHeight /10)),screenWidth/20,screenHeight /20);
        MathUtil.setupPart(logsprite78,  false, false, 206);
        logs.add(logsprite78);

        //...........................................................................
        stones.add(rock3);

//inimigo pedra
//..........................................................................

        Bitmap bmp38 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);//imagem aérea
        Bitmap bmp39 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);//imagem lenhador
        Bitmap bmp5 = BitmapFactory.decodeResource(getResources(), R.drawable.prock);//reflexo
        // rock4 shares rock3's x and takes the raised y used by rock2.
        AnimatedSprite2 rock4 = new AnimatedSprite2(bmp38,bmp39, bmp5,screenWidth * 4 + screenWidth/5,MathUtil.minusFraction(screenHeight, 2, 10, screenHeight),screenWidth/5,screenHeight/10,screenWidth/10,screenHeight/16, MathUtil.spread(screenWidth,10,16,9), screenHeight/10);
        MathUtil.configureRock(rock4,22, true, true, true);
        rock4.setVisible(false);
        rock4.setHidden(false);
        rock4.setOffset(205);
        //chao 1..........................................................................
        //inimigo
        Bitmap bmp59 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite59 = new Sprite(bmp59,screenWidth * 4 +screenWidth/5 + screenWidth/14,MathUtil.minusFraction(screenHeight, 2, 10, screenHeight),screenWidth/20,screenHeight /20);
        // Paused, like the moving piece of group 204.
        logsprite59.setPaused(true);
            MathUtil.boundLeft(screenWidth, 24, screenWidth * 4 + screenWidth/5, logsprite59);
            MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight, 2, 10, screenHeight), logsprite59);
            MathUtil.boundRight(screenWidth, 24, screenWidth * 4 + screenWidth/5, logsprite59);
            MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight, 2, 10, screenHeight), logsprite59);
            MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite59);
            // The id, 205, matches rock4.setOffset.
            MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth,10,16,9), logsprite59, true, true, 205);
        logs.add(logsprite59);
        //chao 2..........................................................................
        //fixo
        Bitmap bmp60 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite60 = new Sprite(bmp60, screenWidth * 4 + screenWidth/5, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 2, 10, screenHeight)),screenWidth/20,screenHeight /20);
        // Group 205 passes true as its first flag, like group 204.
        MathUtil.setupPart(logsprite60,  true, false, 205);
        logs.add(logsprite60);

        //chao 3
        Bitmap bmp65 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite65 = new Sprite(bmp65, MathUtil.plusFraction(screenWidth, 2, 15, (screenWidth * 4 + screenWidth/5)), MathUtil.plusFraction(screenHeight, 2, 100,MathUtil.minusFraction(screenHeight, 2, 10, screenHeight)), screenWidth/20,screenHeight /20);
        MathUtil.setupPart(logsprite65,  true, false, 205);
        logs.add(logsprite65);

        //...........................................................................
        stones.add(rock4);
//blocos de areia
        //...........................................................................
        //areia 0
        Bitmap bmp18 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // The first of a column of seven sand blocks, all at x = 6 * 1920 = 11520. Each term is
        // divided separately, so for 1080 the y is -33 + 1080 - 67 + 33 = 1013.
        Sprite logsprite18 = new Sprite(bmp18, screenWidth *6, -(screenHeight / 32) + screenHeight - screenHeight / 16 + screenHeight / 32,screenWidth/5,screenHeight /16);
        logs.add(logsprite18);

        //areia 1
        Bitmap bmp19 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        // Blocks 1 to 6 reuse one formula with the step argument 2 to 7 passed to both
        // minusFraction and plusFraction. Each block is the same screenWidth / 5 by screenHeight /
        // 16 size.
        Sprite logsprite19 = new Sprite(bmp19, screenWidth *6, MathUtil.plusFraction(screenHeight, 2, 32,MathUtil.minusFraction(screenHeight, 2, 16, screenHeight - screenHeight /32)),screenWidth/5,screenHeight /16);
        logs.add(logsprite19);

        //areia 2
        Bitmap bmp21 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite logsprite21 = new Sprite(bmp21, screenWidth *6, MathUtil.plusFraction(screenHeight, 3, 32,MathUtil.minusFraction(screenHeight, 3, 16, screenHeight - screenHeight /32)),screenWidth/5,screenHeight /16);
        logs.add(logsprite21);
        //areia 3
        Bitmap bmp22 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite logsprite22 = new Sprite(bmp22, screenWidth *6, MathUtil.plusFraction(screenHeight, 4, 32,MathUtil.minusFraction(screenHeight, 4, 16, screenHeight - screenHeight /32)),screenWidth/5,screenHeight /16);
        logs.add(logsprite22);
        //areia 4
        Bitmap bmp23 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite logsprite23 = new Sprite(bmp23, screenWidth *6, MathUtil.plusFraction(screenHeight, 5, 32,MathUtil.minusFraction(screenHeight, 5, 16, screenHeight - screenHeight /32)),screenWidth/5,screenHeight /16);
        logs.add(logsprite23);
        //areia 5
        Bitmap bmp24 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite logsprite24 = new Sprite(bmp24, screenWidth *6, MathUtil.plusFraction(screenHeight, 6, 32,MathUtil.minusFraction(screenHeight, 6, 16, screenHeight - screenHeight /32)),screenWidth/5,screenHeight /16);
        logs.add(logsprite24);
        //areia 6
        Bitmap bmp26 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
        Sprite logsprite26 = new Sprite(bmp26, screenWidth *6, MathUtil.plusFraction(screenHeight, 7, 32,MathUtil.minusFraction(screenHeight, 7, 16, screenHeight - screenHeight /32)),screenWidth/5,screenHeight /16);
        logs.add(logsprite26);
        //..................................................................
//chao 5 abaixo elevado

        Bitmap bmp89 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // A raised platform just right of the sand column: x = 11520 + 384 = 11904 at y 270 on a
        // 1920x1080 screen.
        Sprite logsprite89 = new Sprite(bmp89, screenWidth *6 + screenWidth/5, screenHeight* 1/4,screenWidth/5,screenHeight /20);
        logs.add(logsprite89);
//objetivo 2
        Bitmap bmp27 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua);
        // The water potion sits screenWidth / 20 in from that platform's left edge: 11904 + 96 =
        // 12000.
        Item logsprite25 = new Item(bmp27,screenWidth*6 + screenWidth/5 + screenWidth/20,MathUtil.minusFraction(screenHeight, 3, 16, screenHeight* 1/4),screenWidth/12,screenHeight /16);
        logsprite25.setActive(true);
        logsprite25.setTag("pocaoagua");
        items.add(logsprite25);
//liquido de água

        ColorBar logsprite14 = new ColorBar(1,screenWidth*6 +screenWidth/5,screenHeight* 1/4 + screenHeight/40 + screenHeight/64,screenWidth/5,screenHeight /2);
        // Water bar under the raised platform, mirroring lava bar 10: y = 270 + 27 + 16 = 313 and
        // height 540. It starts hidden, as bar 10 does.
        logsprite14.setEnabled(true);
        logsprite14.setHidden(true);
        liquids.add(logsprite14);

//liquido de lava
        ColorBar logsprite15 = new ColorBar(0,screenWidth*6 +screenWidth/5,
                MathUtil.plusFraction(screenHeight, 6,32,MathUtil.minusFraction(screenHeight, 6, 16, screenHeight - screenHeight /32)),
                screenWidth*12,
                -(MathUtil.plusFraction(screenHeight, 6,32,MathUtil.minusFraction(screenHeight, 6, 16, screenHeight - screenHeight /32)) - (screenHeight - screenHeight /32)) + screenHeight/32
                );
        // The same arithmetic as bar 13, split differently: the top is E and the height is G - E +
        // screenHeight / 32. The bottom again lands on 1047 + 33 = 1080. This lava bar is twelve
        // screens wide, starting at 11904.
        logsprite15.setEnabled(true);
        logsprite15.setHidden(false);
        liquids.add(logsprite15);


        //chao andar pedras ..........................................................................
        Bitmap bmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // A walkway two screens wide at x 9 * 1920 + 384 = 17664 and y 1080 * 3 / 4 = 810. Trees 1
        // to 3 stand on it.
        Sprite logsprite2 = new Sprite(bmp2, screenWidth*9 + screenWidth/5, screenHeight* 3/4,screenWidth*2,screenHeight /20);
        logs.add(logsprite2);

        //arvore1........................................................
        //objeto que cai
            Bitmap bmp40 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
            Bitmap bmp41 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
            Bitmap bmp7 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
            // For 1080, the y is 810 - 216 + 27 = 621, so the tree's top image sits above the
            // walkway line at 810.
            AnimatedSprite2 tree1  = new AnimatedSprite2(bmp40, bmp41, bmp7, screenWidth*10,
                    screenHeight* 3/4 - screenHeight /5+ screenHeight/40,
                    screenWidth/5,//largura da arvore em cima
                    screenHeight /5,//altura..
                    screenWidth / 10, //largura em baixo
                    screenHeight /16,//altura
                    screenWidth / 5, //escala vertical
                    screenHeight / 20);//escala do reflexo
            // Every tree gets counter 1, and the offsets run 1 to 9 in build order.
            tree1.setCounter(1);
            tree1.setOffset(1);
        Bitmap bmp110 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The paused trigger piece sits screenWidth / 10 right of the tree's x: 19200 + 192 =
        // 19392. The depth given to it below, 1, matches tree1.setOffset(1). All nine trees are
        // paired with their pieces this way.
        Sprite logsprite110 = new Sprite(bmp110, screenWidth*10 + screenWidth/10,screenHeight* 3/4
                -screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);

        logsprite110.setPaused(true);
        logsprite110.setDepth(1);
        logs.add(logsprite110);

        trees.add(tree1);

        //arvore2........................................................
        //objeto que cai
        Bitmap bmp42 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp43 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp9 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The cast is needed because screenWidth * 10.5 is a double. For 1920 that gives 20160,
        // and the piece below adds 192 to reach 20352.
        AnimatedSprite2 tree2  = new AnimatedSprite2(bmp42, bmp43, bmp9,(int) (screenWidth*10.5),
                screenHeight* 3/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        tree2.setCounter(1);
        tree2.setOffset(2);
        Bitmap bmp28 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite28 = new Sprite(bmp28, (int) (screenWidth*10.5) + screenWidth/10,screenHeight* 3/4
                -screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);
        logsprite28.setPaused(true);
        logsprite28.setDepth(2);
        logs.add(logsprite28);
        trees.add(tree2);
        //arvore3........................................................
        //objeto que cai
        Bitmap bmp46 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp45 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp44 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 tree3  = new AnimatedSprite2(bmp46, bmp45, bmp44,(int) (screenWidth*10.7),
                screenHeight* 3/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        // tree3 is the last tree on the walkway at 810. The trees from tree4 on use screenHeight *
        // 2 / 4 as their base instead.
        tree3.setCounter(1);
        tree3.setOffset(3);
        Bitmap bmp113 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite113 = new Sprite(bmp113,(int) (screenWidth*10.7) + screenWidth/10,
                screenHeight* 3/4 - screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);
        logsprite113.setPaused(true);
        logsprite113.setDepth(3);
        logs.add(logsprite113);

        trees.add(tree3);
        //chao 2..........................................................................
        Bitmap bmp118 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The upper platform at y 1080 * 2 / 4 = 540 is four screens wide: it spans 21120 to 28800
        // when 1920 wide.
        Sprite logsprite118 = new Sprite(bmp118,screenWidth*11,
                screenHeight* 2/4
                ,screenWidth*4,screenHeight /20);

        logs.add(logsprite118);
        //...........................................................................
        //arvore4........................................................
        //objeto que cai
        Bitmap bmp29 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
       Bitmap bmp32 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp20 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // From tree4 on, the y is 540 - 216 + 27 = 351, so these trees stand on the upper
        // platform.
        AnimatedSprite2 tree4  = new AnimatedSprite2(bmp29, bmp32, bmp20,(int) (screenWidth*11.3),
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        tree4.setCounter(1);
        tree4.setOffset(4);
        Bitmap bmp119 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite119 = new Sprite(bmp119,(int) (screenWidth *11.3) + screenWidth /10,
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40
               ,screenWidth/20,screenHeight /20);

       // Paused, and given depth 4 to match tree4.setOffset(4).
       logsprite119.setPaused(true);
        logsprite119.setDepth(4);
        logs.add(logsprite119);

       trees.add(tree4);
//objetivo machado
        Bitmap bmp80 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The axe stands on the upper platform, one item height above it: x = (int) (1920 * 11.5)
        // = 22080, y = 540 - 67 = 473.
        Item logsprite80 = new Item(bmp80,(int) (screenWidth*11.5) ,screenHeight* 2/4 - screenHeight /16,screenWidth/12,screenHeight /16);
        logsprite80.setActive(true);
        logsprite80.setTag("machado");
        items.add(logsprite80);
        //arvore5........................................................
//objeto que cai
        Bitmap bmp61 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp62 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp63 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 tree5  = new AnimatedSprite2(bmp61, bmp62, bmp63,(int) (screenWidth*11.8),
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        // Same counter and sequential offset pattern as the earlier trees; the piece below
        // receives depth 5.
        tree5.setCounter(1);
        tree5.setOffset(5);
        Bitmap bmp48 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite48 = new Sprite(bmp48,(int) (screenWidth *11.8) + screenWidth /10,
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);

        logsprite48.setPaused(true);
        logsprite48.setDepth(5);
        logs.add(logsprite48);

        trees.add(tree5);
        //arvore6........................................................
        Bitmap bmp68 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp69 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp64 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 tree6  = new AnimatedSprite2(bmp68, bmp69, bmp64,(int) (screenWidth*12.3),
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        // tree6 is offset 6, and its paused piece gets depth 6.
        tree6.setCounter(1);
        tree6.setOffset(6);
        Bitmap bmp70 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite70 = new Sprite(bmp70,(int) (screenWidth *12.3) + screenWidth /10,
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);

        logsprite70.setPaused(true);
        logsprite70.setDepth(6);
        logs.add(logsprite70);

        trees.add(tree6);
        //arvore7........................................................
//objeto que cai
        Bitmap bmp55 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp50 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 tree7  = new AnimatedSprite2(bmp55, bmp50, bmp3,(int) (screenWidth*12.4),
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        // tree7 stands only 0.1 screen right of tree6, so their tops overlap horizontally.
        tree7.setCounter(1);
        tree7.setOffset(7);
        Bitmap bmp71 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite71 = new Sprite(bmp71,(int) (screenWidth *12.4) + screenWidth /10,
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);

        logsprite71.setPaused(true);
        logsprite71.setDepth(7);
        logs.add(logsprite71);

        trees.add(tree7);
        //arvore8........................................................

        //objeto que cai
        Bitmap bmp56 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp51 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp47 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 tree8  = new AnimatedSprite2(bmp56, bmp51, bmp47,(int) (screenWidth*12.6),
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        // Offset 8 is paired with logsprite74.setDepth(8) below.
        tree8.setCounter(1);
        tree8.setOffset(8);

        Bitmap bmp74 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite74 = new Sprite(bmp74,(int) (screenWidth *12.6) + screenWidth /10,
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);

        logsprite74.setPaused(true);
        logsprite74.setDepth(8);
        logs.add(logsprite74);

        trees.add(tree8);
        //arvore9........................................................
        //objeto que cai
        Bitmap bmp66 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap bmp33 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp49 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 tree9  = new AnimatedSprite2(bmp66, bmp33, bmp49,(int) (screenWidth*13.3),
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40,
                screenWidth/5,//largura da arvore em cima
                screenHeight /5,//altura..
                screenWidth / 10, //largura em baixo
                screenHeight /16,//altura
                screenWidth / 5, //escala vertical
                screenHeight / 20);//escala do reflexo
        // tree9 is the last tree, and the only one after the axe that is more than half a screen
        // from its neighbour.
        tree9.setCounter(1);
        tree9.setOffset(9);

        Bitmap bmp52 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite logsprite52 = new Sprite(bmp52,(int) (screenWidth *13.3) + screenWidth /10,
                screenHeight* 2/4 - screenHeight /5+ screenHeight/40
                ,screenWidth/20,screenHeight /20);

        logsprite52.setPaused(true);
        logsprite52.setDepth(9);

        logs.add(logsprite52);
        // The ninth tree is added after its piece, keeping logs and trees in the same relative
        // order as for the other trees.
        trees.add(tree9);

        //..............................................
        //adiciona heart para a lista
        for(int i = 1; i <= maxLife; i++) {
            Bitmap heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite heartSta = new Sprite(heartBitmap, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1/32, screenWidth /16, screenHeight /32);
            hearts.add(heartSta);
        }

        //botão de saída
        Bitmap bmp37 = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // With 1920x1080 the exit button is 192 by 72 at the top-left corner, at y 33.
        exitButton = new Sprite(bmp37, 0, screenHeight * 1/32, screenWidth /10, screenHeight /15);
        // Both camera offsets are half of the exit button's size: 96 and 36 here.
        cameraOffsetX = exitButton.getWidth() / 2;
        cameraOffsetY = exitButton.getHeight() / 2;

        //botao de música
        Bitmap music1 = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap music2 = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // The x of screenWidth / 10 equals the exit button's width, so the music toggle sits
        // directly to its right.
        musicButton = new ToggleSprite(music1, music2, screenWidth /10, screenHeight * 1/32, screenWidth /10, screenHeight /15);

        //texto
        if(screenHeight < screenWidth){
            // The text size is based on the smaller screen dimension. On 1920x1080 that is 1080;
            // on a portrait screen it would be the width.
            textPaint.setTextSize(MathUtil.plusSteps(screenHeight,256,7,10));
        }
        else{
            textPaint.setTextSize(MathUtil.plusSteps(screenWidth,256,7,10));
        }
        textPaint.setColor(Color.BLACK);
        if(screenHeight < screenWidth){
            // Same choice of the smaller dimension as for textPaint, but with 16 as the last
            // argument instead of 10.
            hintPaint.setTextSize(MathUtil.plusSteps(screenHeight,256,7,16));
        }
        else{
            hintPaint.setTextSize(MathUtil.plusSteps(screenWidth,256,7,16));
        }
        hintPaint.setColor(Color.BLACK);

        //cenário
        Bitmap bka = BitmapFactory.decodeResource(getResources(), R.drawable.deserto);
        // The background is one eighth larger than the screen in each direction: 2160 by 1215 for
        // 1920x1080.
        background = new Sprite(bka, 0, 0, screenWidth + screenWidth/8, screenHeight + screenHeight/8);

        //chaves
        Bitmap kView1 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // With 1080 height, screenHeight * 255 / 256 truncates to 1075, so the key's y is 1075 -
        // 72 = 1003. The first key is at x 5760.
        Item key1 = new Item(kView1, screenWidth * 3, screenHeight * 255/256 - screenHeight /15, screenWidth /10, screenHeight /15);
        coins.add(key1);
        //inimigo1

        Bitmap enemyBmp1 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // Enemies share the y 1075 - 216 = 859 and a size of 240 by 90. Each one gets a minX and
        // maxX, and enemy1 starts at its own minX of two screens.
        Enemy enemy1 = new Enemy(frames11,enemyBmp1,2, screenWidth * 2, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy1.setMinX(screenWidth * 2);
        enemy1.setMaxX(screenWidth * 5);
        enemies.add(enemy1);

        //inimigo2
        Bitmap enemyBmp2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        // enemy2 starts at six screens, with a range of six to ten screens.
        Enemy enemy2 = new Enemy(frames11,enemyBmp2,3, screenWidth * 6, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy2.setMinX(screenWidth * 6);
        enemy2.setMaxX(screenWidth * 10);
        enemies.add(enemy2);

        //inimigo3
        Bitmap enemyBmp3 = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // enemy3 covers eleven to fifteen screens, which overlaps the upper platform region.
        Enemy enemy3 = new Enemy(frames11,enemyBmp3,4, screenWidth * 11, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy3.setMinX(screenWidth * 11);
        enemy3.setMaxX(screenWidth * 15);
        enemies.add(enemy3);

        //inimigo4
        Bitmap enemyBmp4 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // Unlike the others, enemy4 starts at sixteen screens, in the middle of its 15 to 17 range
        // rather than at minX.
        Enemy enemy4 = new Enemy(frames11,enemyBmp4,5, screenWidth * 16, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy4.setMinX(screenWidth * 15);
        enemy4.setMaxX(screenWidth * 17);
        enemies.add(enemy4);

        //chaves
        Bitmap kView2 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The second and third keys are high up at y 1080 / 8 = 135. Together with key1 they make
        // the three entries in coins that keyCount = 3 reflects.
        Item key2 = new Item(kView2, screenWidth * 4, screenHeight /8, screenWidth /10, screenHeight /15);
        coins.add(key2);
        Bitmap kView3 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        Item key3 = new Item(kView3, screenWidth * 16 - screenWidth /10, screenHeight /8, screenWidth /10, screenHeight /15);
        coins.add(key3);

        //sprites de segurança

        //inimigo 1
        Bitmap enemyBmp7 = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // enemy7 starts at the same point as enemy1 but uses a narrower range of two to three
        // screens.
        Enemy enemy7 = new Enemy(frames11,enemyBmp7,4, screenWidth * 2, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy7.setMinX(screenWidth * 2);
        enemy7.setMaxX(screenWidth * 3);
        enemies.add(enemy7);
        //inimigo 2
        Bitmap enemyBmp8 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // At 24 screens, enemy8 sits near the end of the main floor, which reaches -1 + 26 = 25
        // screens, and its range stops at 25.
        Enemy enemy8 = new Enemy(frames11,enemyBmp8,2, screenWidth * 24, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy8.setMinX(screenWidth * 24);
        enemy8.setMaxX(screenWidth * 25);
        enemies.add(enemy8);
        //inimigo 3
        Bitmap enemyBmp9 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // enemy9 covers nine to twelve screens. The list ends with seven enemies, all sharing
        // frames11.
        Enemy enemy9 = new Enemy(frames11,enemyBmp9,5, screenWidth * 9, screenHeight * 255/256 - screenHeight /5, screenWidth /8,screenHeight /12);
        enemy9.setMinX(screenWidth * 9);
        enemy9.setMaxX(screenWidth * 12);
        enemies.add(enemy9);

        //montanhas
        Bitmap st = BitmapFactory.decodeResource(getResources(), R.drawable.torredeserto);
        // The two towers are placed at -screenWidth / 2 and at sixteen screens. Each is three
        // quarters of a screen wide and one and a half screens tall.
        mountainLeft = new Sprite(st, -screenWidth /2, 0, screenWidth *3/4, screenHeight * 3/2);
        Bitmap sp = BitmapFactory.decodeResource(getResources(), R.drawable.torredeserto);
        mountainRight = new Sprite(sp, screenWidth *16, 0, screenWidth *3/4, screenHeight * 3/2);

        //livros (objetivos)

        //livro vermelho
        Bitmap bk1 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        // Books sit at y 859 + 33 = 892. The items list order is lava potion, water potion, axe,
        // then the red, yellow, blue and green books, even though the blue book's x of four
        // screens is left of the red one at seven.
        Item book1 = new Item(bk1, screenWidth * 7, screenHeight *255/256 - screenHeight /5
                + screenHeight/32, screenWidth /12, screenHeight /16);
        book1.setTag("librovermelho");
        items.add(book1);
        //livro amarelo
        Bitmap bk2 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        Item book2 = new Item(bk2, screenWidth * 9, screenHeight *255/256 - screenHeight /5
                + screenHeight/32, screenWidth /12, screenHeight /16);
        book2.setTag("libroamarelo");
        items.add(book2);
        //livro azul
        Bitmap bk3 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        Item book3 = new Item(bk3, screenWidth * 4, screenHeight *255/256 - screenHeight /5
                + screenHeight/32, screenWidth /12, screenHeight /16);
        book3.setTag("libroazul");
        items.add(book3);
        //livro verde
        Bitmap bk4 = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        Item book4 = new Item(bk4, screenWidth * 14, screenHeight *255/256 - screenHeight /5
                + screenHeight/32, screenWidth /12, screenHeight /16);
        book4.setTag("libroverde");
        items.add(book4);
        //botao de tronco
        Bitmap bmp3Bt = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bmp3ZBt = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The wood button sits at 1920 - 213 = 1707. The other three tool buttons take x from
        // minusFraction with 2, 3 and 4 ninths and share this row's y.
        buttonWood = new FlipSprite(bmp3Bt, bmp3ZBt, screenWidth - screenWidth /9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth /10, screenHeight / 15);

        //botao de machado
        Bitmap bmp3Bt4 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap bmp3ZBt4 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        buttonAxe = new FlipSprite(bmp3Bt4, bmp3ZBt4, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth /10, screenHeight / 15);

        //botao de pedra
        Bitmap bmp3Bt5 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap bmp3ZBt5 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        buttonStone = new FlipSprite(bmp3Bt5, bmp3ZBt5, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth /10, screenHeight / 15);

        //botao de picareta
        Bitmap bmp3Bt6 = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap bmp3ZBt6 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        buttonPickaxe = new FlipSprite(bmp3Bt6, bmp3ZBt6, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1/32), screenWidth /10, screenHeight / 15);


        //---------------------------------------------------------------------------
        //      thread
        //---------------------------------------------------------------------------
        SurfaceHolder hold = getHolder();
        // A new thread object is made on every surfaceCreated. A Java Thread cannot be started
        // twice, and surfaceDestroyed joins the previous one.
        timer = new ResultRenderThread(hold, this, 60L);
        //start the game loop thread
        timer.setRunning(true);
        // setRunning(true) comes before start, so the loop sees running as true from its first
        // check. surfaceDestroyed later sets running to false and joins.
        timer.start();
    }

}
