/*
 * Builds and runs one forest level on top of ForestLevelView. The constructor registers this view
 * as its own surface callback. When the surface is created, surfaceCreated loads every sound and
 * reads the chosen character and outfit from default shared preferences. It then builds the player
 * with that character's life, limit and acceleration, lays out enemies, keys, platforms, books, an
 * axe, 58 trees and the HUD buttons, and starts the render thread last. surfaceChanged then calls
 * loadGame over these fresh objects, and surfaceDestroyed stops the music, saves, joins the thread
 * and releases every sound.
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

import java.util.ArrayList;

public class GameView46 extends ForestLevelView {
    /**
     * Copied into levelNumber as the first step of surfaceCreated, so levelNumber is 30 for this
     * view.
     */
    public int speedLimit = 30;

    /**
     * Tears the level down in a fixed order: music, then saveGame, then the render thread, then
     * the sound effects.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs once, because retry is set to false at its end whether or not join
        // was interrupted.
        boolean retry = true;
        while(retry){
            try{
                // The background music is stopped if it is playing at this moment, and always
                // released.
                if (musicBackground.isPlaying()) { musicBackground.stop(); }
                musicBackground.release();
                // saving is true only while saveGame runs, and surfaceChanged wraps loadGame the
                // same way.
                saving=true; saveGame(); saving=false;
                // Clearing running and then calling join blocks until the render thread has ended,
                // so the releases below happen after it stops.
                timer.running=false; timer.join();
            }catch(InterruptedException e) {e.printStackTrace();}
            // These releases sit outside the try, so they still run after an InterruptedException
            // has been caught and printed.
            soundEnemy.release(); soundJump.release(); soundEnemyBlocked.release(); soundReset.release();
            soundCoin.release(); soundItem.release(); soundChop.release(); soundHit.release();
            soundButton.release(); soundDrop.release(); soundToggle.release();
            soundNpcA.release(); soundNpcB.release(); soundNpcAltA.release(); soundNpcAltB.release();
            soundDamage.release(); soundPlayerTouch.release();
            retry=false;
        }
    }


    /**
     * Keeps the activity because surfaceCreated takes its application context for every
     * MediaPlayer. addCallback makes the surface lifecycle methods of this class run. setFocusable
     * lets the view receive input focus.
     */
    public GameView46(Context context, Activity activity) {
        super(context);

        this.activity=activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new ForestLevelView.GestureListener());
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Runs after surfaceCreated has built the default lists and player, so loadGame works on
        // objects that already exist.
        saving=true; loadGame(); saving=false; // carrega os dados
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Set before anything else is built, so every later step sees the level number.
        levelNumber=speedLimit;

        // Every clip uses the application context rather than the activity, so no clip holds a
        // reference to the activity itself.
        musicBackground=MediaPlayer.create(activity.getApplicationContext(), R.raw.nightatthebeach);
        soundEnemy=MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        soundJump=MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        soundEnemyBlocked=MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        soundReset=MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        soundCoin=MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        soundItem=MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        soundChop=MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        soundHit=MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        soundButton=MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        soundDrop=MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        soundToggle=MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
        soundNpcA=MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menino);
        soundNpcB=MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menina);
        soundNpcAltA=MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menino);
        soundNpcAltB=MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menina);



        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        //inicia as listas de sprites
        logs = new ArrayList<Sprite>();
        // All lists are created anew on each surfaceCreated, so objects from an earlier surface
        // are dropped before the map is rebuilt.
        coins = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        items = new ArrayList<Item>();
        hearts = new ArrayList<Sprite>();
        trees = new ArrayList<AnimatedSprite2>();
        liquids = new ArrayList<ColorBar>();
        stones = new ArrayList<AnimatedSprite2>();

        // Jump state starts cleared: no jumps counted, not jumping, and jumping allowed.
        jumpCounter=0;

        active = true; // inicia ativo
        jumping = false; // inicia sem pulo
        jumpBlocked =false; // inicia com pulo liberado

        // parametros da tela
        screenWidth= Resources.getSystem().getDisplayMetrics().widthPixels;
        // The sizes come from the system display metrics, the whole screen in pixels, not from
        // this view's size. Every position below is a fraction of these two values.
        screenHeight= Resources.getSystem().getDisplayMetrics().heightPixels;
        // For example, a screen height of 1920 gives a spacing of 30 pixels.
        buttonSpacing =screenHeight/64;

        // Derived from the screen height by MathUtil.scaleFactor. A result of 0 is replaced by 1
        // on the next line.
        scaleFactor = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        if(scaleFactor==0) {scaleFactor =1;}

        // personagem escolhido
        SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit();
        // The key "personagem" selects the character, and 0 is used when nothing was stored.
        int chosenPlayer=prefs.getInt("personagem",0);

        // carrega o som do dano de acordo com o personagem
        if (chosenPlayer==5 || chosenPlayer==2) {
            // Only characters 2 and 5 get these damage and touch clips. Every other value,
            // including one outside 0 to 6, gets the clips in the else branch.
            soundDamage=MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            soundPlayerTouch=MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else {
            soundDamage=MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            soundPlayerTouch=MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each character branch sets maxLife and savedLife to the same value and picks its
        // bitmaps, limit and acceleration. The values run 0: 7/16/1.01, 1: 4/8/1.01, 2: 6/16/1.0,
        // 3: 5/16/1.01, 4: 11/12/1.02, 5: 6/24/1.01 and 6: 3/24/1.01. setMode then receives the
        // character number.
        if (chosenPlayer==0) {
            maxLife = 7;
            savedLife = 7;

            // Only character 0 reads "roupa": outfits 0 to 4 choose the body bitmap, while the
            // hurt bitmap is the same for every outfit.
            int roupaEscolhida=prefs.getInt("roupa",0);
            if (roupaEscolhida==0) {
                // Every Player starts at (w/2, h/16) with size (w/10, h/15); on a 1080x1920 screen
                // that is (540, 120) and 108x128.
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (roupaEscolhida==1) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            else if (roupaEscolhida==2) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            else if (roupaEscolhida==3) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if (roupaEscolhida==4) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), maxLife,
                        screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            player.setLimit(16);
            player.setAcceleration(1.01f);

            // mode=0 -> sprite heroi
            player.setMode(0);
        }
        else if (chosenPlayer==1) {
            maxLife = 4;
            savedLife = 4;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo),BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),maxLife,
                    screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01f);

            // mode=1 -> sprite vovo
            player.setMode(1);
        }
        else if (chosenPlayer==2) {
            maxLife = 6;
            savedLife = 6;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima),BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),maxLife,
                    screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.0f);

            // mode=2 -> sprite prima
            player.setMode(2);
        }

        else if (chosenPlayer==3) {
            maxLife = 5;
            savedLife = 5;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio),BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),maxLife,
                    screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);

            // mode=3 -> sprite titio
            player.setMode(3);
        }

        else if (chosenPlayer==4) {
            maxLife = 11;
            savedLife = 11;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho),BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),maxLife,
                    screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);

            // mode=4 -> sprite filho
            player.setMode(4);
        }

        else if (chosenPlayer==5) {
            maxLife = 6;
            savedLife = 6;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma),BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),maxLife,
                    screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);

            // mode=5 -> sprite irma
            player.setMode(5);
        }

        else if (chosenPlayer==6) {
            maxLife = 3;
            savedLife = 3;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),maxLife,
                    screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);

            // mode=6 -> sprite cunhado
            player.setMode(6);
        }

        // After the character branches, the start x is set to the screen centre and
        // MathUtil.placePlayer places the player again using 3 and 5.
        player.setStartX(screenWidth / 2);
        MathUtil.placePlayer(screenHeight,3,5,player);
        // The player's offsets are half its frame size; a 108x128 frame gives 54 and 64.
        playerOffsetX =player.getFrameWidth()/2;
        playerOffsetY =player.getFrameHeight()/2;
        player.setLapCount(0);
        // Computed from the frame height by MathUtil.fraction with 3 and 4.
        platformOffset=MathUtil.fraction(player.getFrameHeight(),3.0f,4.0f);

        // constroi a animaçao do inimigo

        ArrayList<Bitmap>explosionFrames=new ArrayList<Bitmap>();
        // All nine frames go into one list, and the same list object is passed to every Enemy
        // below, so all enemies share it.
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
        Enemy enemy;


        // ---------------------- //
        //      MAPA DA FASE      //


        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
                1,screenWidth / 2, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        // minX and maxX bound each enemy's range; this first one covers w/2 to w.
        enemy.setMinX(screenWidth / 2);enemy.setMaxX(screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista


        // cria os logs do mapa

        // log da tela inicial
        Sprite aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta),screenWidth * -7,screenHeight - screenHeight / 32,16 * screenWidth,screenHeight / 16);
        logs.add(aux);

        aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao),screenWidth *-7,screenHeight-screenHeight/32+screenHeight/17,screenWidth* 16,screenHeight / 16);
        logs.add(aux);

        // barras vermelhas de vida
        for (int i = 1; i <= maxLife; i++) {
            Sprite heart = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(screenWidth,16,i,screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            hearts.add(heart);
        }

        // The exit button sits at x = 0, and the camera offsets are half its size.
        exitButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu),0,screenHeight*1/32,screenWidth/10,screenHeight/15);
        cameraOffsetX = exitButton.getWidth()/2;
        cameraOffsetY = exitButton.getHeight()/2;


        // botao musica
        musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff), BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),screenWidth/10,screenHeight*1/32, screenWidth/10,screenHeight/15);

        //tamanho do texto
        if (screenHeight<screenWidth)
            textPaint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        else
            textPaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));

        // The text size set just above comes from whichever screen side is shorter.
        textPaint.setColor(Color.BLACK);


        // The background is one eighth larger than the screen each way; 1080x1920 gives 1215x2160.
        background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.floresta),0,0,screenWidth+screenWidth/8,screenHeight+screenHeight/8);

        // -----------------
        // KEYS
        // -----------------

        // key 1
        Item item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave),
                -2*screenWidth-screenWidth/20,screenHeight*255/256-screenHeight/5+screenHeight/32,screenWidth/10,screenHeight/15);
        // Keys are stored in the coins list, and there are three of them in total. This first key
        // is at x = -2w - w/20 and sits h/32 below the enemies' ground-level y.
        coins.add(item);

        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
                2,-2*screenWidth, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        // minX is set by MathUtil.setMinXFraction from the screen width with -5 and 2, and maxX is
        // -2w, where this enemy starts.
        MathUtil.setMinXFraction(screenWidth,-5,2,enemy);enemy.setMaxX(-2*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista

        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
                3,-4*screenWidth, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(-4*screenWidth);enemy.setMaxX(-3*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista

        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4,-5*screenWidth, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(-5*screenWidth);enemy.setMaxX(-4*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista

        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
                1,-6*screenWidth, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(-6*screenWidth);enemy.setMaxX(-5*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista

        // key 2
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave),
                2*screenWidth-screenWidth/20,screenHeight/10,screenWidth/10,screenHeight/15);
        // Key 2 hangs high at h/10, near x = 2w.
        coins.add(item);

        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
                5,screenWidth, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        enemy.setMinX(screenWidth);enemy.setMaxX(2*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista


        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4,5*screenWidth/2, screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 8, screenHeight / 12);
        // The start is 5w/2, minX comes from MathUtil with 5 and 2, and maxX is 3w.
        MathUtil.setMinXFraction(screenWidth,5,2,enemy);enemy.setMaxX(3*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista


        // Three raised platforms climb toward key 3. The first spans -w to 2w at h/4, the second
        // 2w to 3w at h/5, and the third 3w to 3.25w at h/6; all are h/20 thick.
        aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta),-screenWidth, screenHeight*1/4, 3*screenWidth,screenHeight / 20);
        logs.add(aux);


        aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta),2*screenWidth, screenHeight*1/5,1*screenWidth,screenHeight / 20);
        logs.add(aux);

        aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta),3*screenWidth,screenHeight*1/6,screenWidth/4,screenHeight / 20);
        logs.add(aux);


        // key 3
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave),
                4*screenWidth,screenHeight/8,screenWidth/10,screenHeight/15);
        coins.add(item);

        enemy = new Enemy(explosionFrames,BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4,3*screenWidth, screenHeight/8, screenWidth / 8, screenHeight / 12);
        // This enemy moves at the key height h/8, not on the ground. Its range from -2w to 4w is
        // the widest on the map, and it starts at 3w.
        enemy.setMinX(-2*screenWidth);enemy.setMaxX(4*screenWidth);
        enemies.add(enemy); // adiciona o inimigo a lista





        //casa da fase
        aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torre),-6*screenWidth,0,screenWidth*3/4,screenHeight*3/2);
        // The two tower sprites use the same bitmap, are 1.5 screen heights tall and stand at -6w
        // and 6w.
        mountainLeft = aux;

        aux = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torre),6*screenWidth,0,screenWidth*3/4,screenHeight*3/2);
        mountainRight = aux;
        int k;


        // livro
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.livrobermelho),
                -10*screenWidth/2,screenHeight*255/256-screenHeight/5+screenHeight/32,screenWidth/12,screenHeight/16);
        // Each entry in items carries a tag string. The tags differ from the drawable names.
        item.setTag("librovermelho");
        items.add(item);


        // livro
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.livrobmarelo),
                (int)(4.5*screenWidth),screenHeight*255/256-screenHeight/5+screenHeight/32,screenWidth/12,screenHeight/16);
        // Book tags, like the first one, do not repeat their drawable names.
        item.setTag("libroamarelo");
        items.add(item);


        // livro
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.livrobzul),
                -screenWidth,screenHeight/8,screenWidth/12,screenHeight/16);
        // Two books are placed at h/8, one at -w and one at w, the same height as the raised key
        // and enemy.
        item.setTag("libroazul");
        items.add(item);


        // livro
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.livroberde),
                screenWidth,screenHeight/8,screenWidth/12,screenHeight/16);
        item.setTag("libroverde");
        items.add(item);

        // machado
        item =new Item(BitmapFactory.decodeResource(getResources(),R.drawable.machado),
                (int)(-3.3*screenWidth),screenHeight*255/256-screenHeight/10,screenWidth/12,screenHeight/16);
        // The axe is the only item in items that is set active here. It is told apart from the
        // books only by its tag.
        item.setActive(true);
        item.setTag("machado");
        items.add(item);


        // foreach arvore
        for (k=0;k<58;k++) {
            AnimatedSprite2 collectible = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore2),BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                    BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
                    MathUtil.plusFraction(k, screenWidth, 5, (int)(-5.5 * screenWidth)), screenHeight * 255 / 256 - screenHeight / 5, screenWidth / 5,screenHeight/5,
                    screenWidth/10, screenHeight/16,screenWidth / 5,screenHeight/20);

            // The value returned by assignGroup for this tree becomes the depth of the ground
            // piece below. This links each tree to its ground piece.
            int randDepth= MathUtil.assignGroup(collectible,1,k,111);

            // The ground piece uses the tree's x plus w/10, which is half a tree width. It is w/20
            // wide.
            Sprite terra = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), MathUtil.plusFraction(k, screenWidth, 5, (int)(-5.5 * screenWidth)) + screenWidth / 10,
                    screenHeight * 255 / 256 - screenHeight / 5, screenWidth/20, screenHeight/20);

            // Ground pieces are paused and added to logs, while the trees go to their own list.
            terra.setPaused(true);
            terra.setDepth(randDepth);
            logs.add(terra);


            trees.add(collectible);
        }



        // The tool buttons share one y, from MathUtil.plusFraction with 2 and 32 added to h/32.
        // The wood button is at w - w/9, and the axe, stone and pickaxe x values come from
        // MathUtil.minusFraction with 2, 3 and 4 over 9.
        buttonWood = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.troncosel),
                screenWidth-screenWidth/9, MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10, screenHeight/15);

        buttonAxe = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.machado), BitmapFactory.decodeResource(getResources(), R.drawable.machadosel),
                                                            MathUtil.minusFraction(screenWidth,2,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10, screenHeight/15);

        buttonStone = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.pedra),BitmapFactory.decodeResource(getResources(),R.drawable.pedrasel),
                                                            MathUtil.minusFraction(screenWidth,3,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10, screenHeight/15);

        buttonPickaxe = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta),BitmapFactory.decodeResource(getResources(),R.drawable.picaretasel),
                                                            MathUtil.minusFraction(screenWidth,4,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10, screenHeight/15);



        // The render thread is started only after every object above exists, and surfaceDestroyed
        // stops and joins it. The thread gets the holder, this view and 60L.
        timer = new ResultRenderThread(getHolder(),this,60L);
        timer.setRunning(true);
        timer.start();

    }//end surface created
}
