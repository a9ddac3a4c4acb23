/*
 * Builds one playable level on a SurfaceView subclass and ties Android's surface callbacks to
 * setup, load, save and teardown. surfaceCreated loads the sounds and picks the player's stats and
 * bitmaps from saved preferences. It then lays out enemies, platforms, trees, collectibles, hearts
 * and buttons as fractions of the display size, and last starts a GameRenderThread. Android calls
 * surfaceChanged at least once after that, so loadGame runs over the fresh layout.
 * surfaceDestroyed stops the music, runs saveGame, stops and joins the render thread and releases
 * every MediaPlayer, with the inherited resizing flag held true around both loadGame and saveGame.
 */
package game.view;

import androidx.preference.PreferenceManager;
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

import java.util.ArrayList;

public class GameView33 extends GameView12
{

    /**
     * Copied into currentLevel each time the surface is created, so a change only affects surfaces
     * created afterwards.
     */
    public int dropSpeed=46;
    /**
     * Runs when the surface goes away, in a fixed order: save first, then stop and join the render
     * thread, then release the sounds. retry is cleared at the end of the first pass whether join
     * completed or was interrupted, so the loop body runs exactly once.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

        boolean retry = true;
        while (retry) {
            try {
                if (musicSound.isPlaying()) {
                    musicSound.stop();
                }
                // resizing stays true for the whole saveGame call and is reset right after it.
                resizing=true;
                saveGame();
                resizing=false;
                // The thread's running field is cleared before join, and join then blocks this
                // thread until the render thread's run method has returned.
                gameClock.running=false;
                gameClock.join();
            }
            catch (InterruptedException e) {
// An interrupted join is only logged, and execution still reaches the release below, even though
// the render thread may not have finished.
e.printStackTrace();            }
            // Frees all fourteen players created in surfaceCreated: twelve fixed ones plus the
            // character-dependent alarm and jump sounds. The next surfaceCreated creates new ones.
            SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
                    bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
                    alarmSound, jumpSound);
            retry = false;
        }
    }

    /**
     * Registering this view as its own SurfaceHolder callback is what makes Android invoke the
     * three surface methods. The activity is stored so its application context can create the
     * MediaPlayers, and gestures go to a GestureListener.
     */
    public GameView33(Context context, Activity activity){
        super(context);

        this.activity=activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }

    /**
     * Called after surfaceCreated and again on every size or format change, so loadGame restores
     * saved state over the default layout just built. The width and height arguments are not used.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
    {
        resizing=true;
        loadGame();
        resizing=false;
    }


    /**
     * Rebuilds the whole level on every creation, with new lists, sprites, sound players and
     * render thread, so nothing from an earlier surface survives except what loadGame later
     * restores.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // currentLevel starts at dropSpeed, 46 unless the field was changed.
        currentLevel=dropSpeed;
        // Provisional value; every character branch below sets lives and maxLives again.
        lives=7;
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.spacecadet);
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

        // New lists each time, so entries from a previous surface are dropped rather than appended
        // to.
        keys = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        collectibles = new ArrayList<Item>();
        anchors = new ArrayList<Sprite>();
        creaturesCd = new ArrayList<AnimatedSprite2>();
        creaturesCo = new ArrayList<AnimatedSprite2>();
        liquids = new ArrayList<ColorBar>();
        platforms = new ArrayList<Sprite>();



        // Frame count and flags are reset so a recreated surface starts running, unpaused and not
        // mid-jump.
        frameCounter = 0;

        gameRunning = true;
        jumping = false;
        paused=false;
        // unitSize and scale use screenHeight as it stands before the display metrics are read
        // below, so they take whatever value the field held at this point.
        unitSize = screenHeight / 64;
        scale=MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero result is replaced by 1, so scale is never zero.
        if(scale==0){
            scale=1;
        }

        // Full display size in pixels from the system resources, not the surface size passed to
        // surfaceChanged. The worked numbers in later comments assume 1080 by 1920.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getContext());
        sp.edit();
        // A missing preference gives character 0.
        int character= sp.getInt("personagem", 0);
        // Characters 2 and 5 get one pair of alarm and jump sounds, and every other value gets the
        // other pair.
        if (character==2||character==5){
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);

        }
        else {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);

        }
        // The chain covers characters 0 to 6. Each branch sets lives and maxLives to the same
        // value and passes its own character number as the mode. Lives run 7, 4, 6, 5, 11, 6, 3
        // and limits 50, 26, 50, 50, 38, 60, 24, and acceleration is 1.01 except 1.0 for character
        // 2 and 1.02 for character 4.
        if(character==0) {
            lives = 7;
            maxLives=7;
            // The outfit preference changes only the normal bitmap, and every outfit shares the
            // same hurt bitmap. Only outfit values 0 to 4 construct a player in this branch.
            int clothes= sp.getInt("roupa", 0);
            Bitmap aBMP= null;
            Bitmap BMP = null;
            if(clothes==0){
                aBMP= BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                BMP= BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);

                // Spawns at half the width and a sixteenth of the height, sized a tenth of the
                // width by a fifteenth of the height: x 540, y 120, 108 by 128 on 1080 by 1920.
                player = new Player(
                         aBMP ,BMP , lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            else if(clothes==1){
                aBMP= BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                BMP= BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);

                player = new Player(
                         aBMP ,BMP , lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            else if(clothes==2){
                aBMP= BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                BMP= BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);

                player = new Player(
                         aBMP ,BMP , lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            else if(clothes==3){
                aBMP= BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                BMP= BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);

                player = new Player(
                         aBMP ,BMP , lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            else if(clothes==4){
                aBMP= BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                BMP= BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);

                player = new Player(
                         aBMP ,BMP , lives,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);

            }
            player.setLimit(50);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }
        else if(character==1) {
            lives=4;
            maxLives=4;
            Bitmap BMP = null;

            Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            BMP = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(
                    aBMP ,BMP , lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(26);
            player.setAcceleration(1.01f);

            player.setMode(1);
        }
        else if(character==2) {
            lives=6;
            maxLives=6;

            Bitmap BMP = null;

            Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            BMP = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(
                    aBMP ,BMP , lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(50);
            player.setAcceleration(1.0f);

            player.setMode(2);
        }
        else if(character==3) {
            lives=5;
            maxLives=5;
            Bitmap BMP = null;

            Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            BMP = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(
                    aBMP ,BMP, lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(50);
            player.setAcceleration(1.01f);

            player.setMode(3);
        }
        else if(character==4) {
            lives=11;
            maxLives=11;
            Bitmap BMP = null;

            Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            BMP = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(

                    aBMP ,BMP, lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(38);
            player.setAcceleration(1.02f);

            player.setMode(4);
        }
        else if(character==5) {
            lives=6;
            maxLives=6;
            Bitmap BMP = null;

            Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            BMP = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(

                    aBMP ,BMP, lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(60);
            player.setAcceleration(1.01f);

            player.setMode(5);
        }
        else if(character==6) {
            lives=3;
            maxLives=3;
            Bitmap BMP = null;

            Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            BMP = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(

                    aBMP ,BMP, lives,
                    screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);

            player.setMode(6);
        }



        // Whatever character was chosen, the start x moves to a tenth of the width (108). posY is
        // set to 0 after MathUtil.placePlayer runs, so that 0 is the final posY.
        player.setStartX(1*screenWidth / 10);
        MathUtil.placePlayer(screenHeight, 8, 10, player);
        player.setActive(true);
        player.setPosY(0);

        // Half-sizes come from the player's frame dimensions and are computed once here, so a
        // later frame-size change would not update them.
        halfPlayerWidth = player.getFrameWidth() / 2;
        halfPlayerHeight = player.getFrameHeight() / 2;

        // Derived from the frame height through MathUtil.fraction with 3 and 4.
        dangerRange = MathUtil.fraction(player.getFrameHeight(), 3f, 4f);

        // Nine explosion frames in order 0 to 8. The same list instance is passed to all five
        // enemies below, so a change to it affects every enemy.
        ArrayList<Bitmap> Steps = new ArrayList<Bitmap>();
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        Steps.add(Bitmap.createBitmap(

                BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));



        // All five enemies share the size w/8 by h/12 (135 by 160) and differ in bitmap, integer
        // third argument, start position and horizontal limits. This one starts at x 540, y 1440,
        // with minX 0 and a max set through MathUtil.setMaxXFraction with 4 and 5.
        Bitmap aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        Enemy enemy = new Enemy(

                Steps ,aBMP,4,screenWidth * 10 / 20, screenHeight * 15 / 20, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, enemy);

        enemies.add(enemy);

        Bitmap BMP =BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
                enemy = new Enemy(

                Steps ,BMP ,5,screenWidth / 2, screenHeight * 8 / 20, screenWidth / 8, screenHeight / 12);
        // Starts at x 540, y 768, and its minX equals its start x.
        enemy.setMinX(screenWidth / 2);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, enemy);

        enemies.add(enemy);

                aBMP = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        enemy = new Enemy(

                Steps ,aBMP ,2,0, screenHeight * 2 / 20, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(0);
        enemy.setMaxX(screenWidth);
        enemies.add(enemy);

        BMP =BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        enemy = new Enemy(

                Steps ,BMP ,1,screenWidth * 3 / 4, screenHeight * 13 / 20, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(0);
        enemy.setMaxX(screenWidth);
        enemies.add(enemy);

        BMP =BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        enemy = new Enemy(

                Steps ,BMP ,3,screenWidth * 1 / 5, screenHeight * 3 / 10, screenWidth / 8, screenHeight / 12);
       MathUtil.setMinXFraction(screenWidth, 1, 5, enemy);
        enemy.setMaxX(screenWidth);
        enemies.add(enemy);



        BMP=BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
        // Main ground strip with its top at h - h/32 (1860), h/16 tall (120) and w + w/8 wide
        // (1215), wider than the display.
        Sprite solid = new Sprite(
              BMP ,0, screenHeight - screenHeight/32, screenWidth+screenWidth/8, screenHeight / 16);

        platforms.add(solid);



        // The three lower trees sit at a quarter, half and three quarters of the width. Their y is
        // ground top minus tree height h/5 plus h/40, so 1860 - 384 + 48 = 1524, and with height
        // 384 each ends at 1908, overlapping the ground by h/40.
        BMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.arvore2rosa);
       Bitmap bMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.tronco);
         aBMP=
                BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);


        AnimatedSprite2 arvore3= new AnimatedSprite2(
                BMP, bMP,aBMP, screenWidth * 3 / 4, (screenHeight-(screenHeight/32)-(screenHeight/5))+(screenHeight/40), screenWidth/5, screenHeight / 5,
                screenWidth/10, screenHeight/16,screenWidth/5, screenHeight / 20);
        // The offset value 111 is reused as setDepth on the small platform created next; the four
        // tree and platform pairs use 111, 112, 113 and 9.
        arvore3.setCounter(1);
        arvore3.setOffset(111);

        bMP=BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        // Small paused platform, w/20 by h/20, placed w/10 right of its tree's x at the tree's y:
        // (918, 1524) for the tree at 3w/4.
        solid = new Sprite(
                bMP ,( screenWidth * 3 / 4)+(screenWidth/10), ((screenHeight - screenHeight/32)-(screenHeight/5))+(screenHeight/40),  screenWidth / 20, screenHeight / 20);
solid.setPaused(true);
solid.setDepth(111);
        platforms.add(solid);


        // Each tree goes into creaturesCo and its matching platform into platforms, in the same
        // order.
        creaturesCo.add(arvore3);

        BMP= BitmapFactory.decodeResource(getResources(), R.drawable.arvore2azul);
        bMP=      BitmapFactory
                .decodeResource(getResources(), R.drawable.tronco);
        aBMP=BitmapFactory
                .decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 arvore2= new AnimatedSprite2(
                BMP, bMP,aBMP, screenWidth * 2 / 4, (screenHeight-(screenHeight/32)-(screenHeight/5))+(screenHeight/40), screenWidth/5, screenHeight / 5,
                screenWidth/10, screenHeight/16,screenWidth/5, screenHeight / 20);
        arvore2.setCounter(1);
        arvore2.setOffset(112);

        bMP=BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        solid = new Sprite(
                bMP ,( screenWidth * 2 / 4)+(screenWidth/10), ((screenHeight - screenHeight/32)-(screenHeight/5))+(screenHeight/40),  screenWidth / 20, screenHeight / 20);
        solid.setPaused(true);
        solid.setDepth(112);
        platforms.add(solid);
        creaturesCo.add(arvore2);

        BMP= BitmapFactory.decodeResource(getResources(), R.drawable.arvore2amarela);
        bMP=    BitmapFactory
                .decodeResource(getResources(), R.drawable.tronco);
         aBMP=  BitmapFactory
                .decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 arvore1= new AnimatedSprite2(
                BMP, bMP,aBMP, screenWidth * 1 / 4, (screenHeight-(screenHeight/32)-(screenHeight/5))+(screenHeight/40), screenWidth/5, screenHeight / 5,
                screenWidth/10, screenHeight/16,screenWidth/5, screenHeight / 20);
        arvore1.setCounter(1);
        arvore1.setOffset(113);


        bMP=BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        solid = new Sprite(
                bMP ,( screenWidth * 1 / 4)+(screenWidth/10), ((screenHeight - screenHeight/32)-(screenHeight/5))+(screenHeight/40),  screenWidth / 20, screenHeight / 20);
        solid.setPaused(true);
        solid.setDepth(113);
        platforms.add(solid);


        creaturesCo.add(arvore1);


        BMP = BitmapFactory
                .decodeResource(getResources(), R.drawable.preenchechaolua);
           // Filler strip whose top is h/17 below the ground's top: 1860 + 112 = 1972, past the
           // bottom edge of a 1920-high display.
           solid = new Sprite(
                 BMP,0, (screenHeight - screenHeight/32)+(screenHeight/17), screenWidth+screenWidth/8, screenHeight / 16);

        platforms.add(solid);


        BMP = BitmapFactory
                .decodeResource(getResources(), R.drawable.chaolua);
        // Upper ledge at (w/5, h/5) = (216, 384), w/2 wide (540) and h/20 tall (96).
        solid = new Sprite(
                 BMP,( screenWidth * 1 / 5), screenHeight* 1/5,  screenWidth*2/4, screenHeight/20);

        platforms.add(solid);



        BMP = BitmapFactory
                .decodeResource(getResources(), R.drawable.arvore2vermelha);
        bMP = BitmapFactory
                .decodeResource(getResources(), R.drawable.tronco);
        aBMP = BitmapFactory
                .decodeResource(getResources(), R.drawable.chaomadeira);
        // The y reduces to h/40 = 48 because h*1/5 - h/5 is 0 in integer math. With height 384 the
        // tree ends at 432 and overlaps the ledge top at 384 by h/40, just as the lower trees
        // overlap the ground.
        AnimatedSprite2 arvore9 = new AnimatedSprite2(
                BMP, bMP, aBMP, screenWidth *  1/ 4,( (screenHeight * 1/5)-screenHeight / 5)+(screenHeight/40), screenWidth / 5, screenHeight / 5,
                screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
        arvore9.setCounter(1);
        arvore9.setOffset(9);


        bMP = BitmapFactory.decodeResource(getResources(), R.drawable.chao);

        // Same w/10 x offset and tree y as the lower pairs, giving (378, 48), with depth 9
        // matching the tree's offset.
        solid = new Sprite(
                bMP, (screenWidth * 1 / 4) + (screenWidth / 10), ((screenHeight * 1/5) -screenHeight /5)+(screenHeight/40)  , screenWidth / 20, screenHeight / 20);
        solid.setPaused(true);
        solid.setDepth(9);
        platforms.add(solid);


        creaturesCo.add(arvore9);


        // one heart icon per life
        for(int c=1;c<=lives;c++){
            // lives here is the chosen character's value, so anchors ends up with maxLives hearts.
            // c runs from 1 to lives and feeds MathUtil.heartX, with every heart at y h/32, and
            // the heart bitmap is decoded again on every pass.
            BMP=    BitmapFactory
                    .decodeResource(getResources(), R.drawable.heart);
            Sprite life=new Sprite(BMP,MathUtil.heartX(screenWidth, 16, c, screenWidth)
                    ,screenHeight * 1/32, screenWidth/16, screenHeight / 32);

            anchors.add(life);
        }

        BMP=     BitmapFactory
                .decodeResource(getResources(), R.drawable.menub);
        // The menu sprite is at the top-left, w/10 wide, and the music toggle starts at x w/10,
        // right beside it. halfMenuWidth and halfMenuHeight come from this sprite.
        wheelTop = new Sprite( BMP,0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        halfMenuWidth = wheelTop.getWidth() / 2;
        halfMenuHeight = wheelTop.getHeight() / 2;
        BMP=    BitmapFactory
                .decodeResource(getResources(), R.drawable.musicaoffb);
        bMP=    BitmapFactory
                .decodeResource(getResources(), R.drawable.musicaonb);
        musicButton= new ToggleSprite(BMP,bMP, screenWidth / 10, screenHeight * 1 / 32,screenWidth / 10, screenHeight / 15);

        // Text size is derived from the screen width through MathUtil.plusSteps, and text is drawn
        // in white.
        paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));

        paint.setColor(Color .WHITE);

        BMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.terra);
// This sprite is small, w/6 by h/10 (180 by 192), placed at (67, 240).
background= new Sprite(BMP,  screenWidth/16, screenHeight/8,screenWidth/6, screenHeight/10);

        BMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.livrobzul);
        // Four collectibles, each w/12 by h/16 (90 by 120). Apart from bitmap and position, the
        // tag string is the only thing that tells them apart.
        Item livro=new Item(
                BMP ,screenWidth * 14 / 32, screenHeight * 21 / 32, screenWidth / 12, screenHeight / 16);
        livro.setTag("libroazul");

        collectibles.add(livro);

        BMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.livroberde);
        livro=new Item(
                BMP  ,screenWidth * 4 / 5, screenHeight * 19 / 32, screenWidth / 12, screenHeight / 16);

        livro.setTag("libroverde");

        collectibles.add(livro);

        BMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.livrobermelho);
        livro=new Item(
                BMP  ,screenWidth * 5 / 32, screenHeight * 15 / 32, screenWidth / 12, screenHeight / 16);

        livro.setTag("librovermelho");

        collectibles.add(livro);

        BMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.livrobmarelo);
        livro=new Item(
                 BMP ,screenWidth * 2 / 5, screenHeight * 11 / 32, screenWidth / 12, screenHeight / 16);

        livro.setTag("libroamarelo");
        collectibles.add(livro);


        bMP= BitmapFactory
                .decodeResource(getResources(), R.drawable.chave);
        // The key is w/10 wide and starts at w/2 - w/20, so it is centred: 540 - 54 = 486,
        // spanning 486 to 594.
        Item key=new Item(  bMP ,(screenWidth*5/10)-(screenWidth/20), 3*screenHeight / 32, screenWidth / 10, screenHeight / 15);


        keys.add(key);


        BMP= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        bMP= BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // All four tool buttons share the size w/10 by h/15 and the same y from
        // MathUtil.plusFraction. logButton sits at w - w/9 (960), and the others take x from
        // MathUtil.minusFraction with 2, 3 and 4 over 9.
        logButton = new FlipSprite( BMP,bMP,
                screenWidth - (screenWidth / 9), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);


        BMP= BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        bMP= BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton= new FlipSprite(  BMP,bMP,
                MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        BMP= BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        bMP= BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton= new FlipSprite( BMP,bMP,
                MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        BMP= BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        bMP= BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite( BMP,bMP,
                MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        SurfaceHolder holder = getHolder();
        // The render thread is built and started last, so every field assigned above is already
        // set when it begins, with 60L as its third argument. surfaceDestroyed stops and joins
        // this same instance.
        gameClock = new GameRenderThread(holder, this, 60L);
        gameClock.setRunning(true);
                gameClock.start();
    }


}
