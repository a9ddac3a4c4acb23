/*
 * Builds one game level from screen-relative coordinates when the drawing surface appears, and
 * tears it down when the surface goes away. surfaceCreated loads every sound and reads the chosen
 * character from the default shared preferences. It then fills the inherited lists (blocks,
 * cdList, bullets, coins, enemies, hazards, decorations, sprites, chList) with platforms,
 * collectible rocks and trees, patrolling enemies and one NPC, and only after that starts a
 * SceneRenderThread over this view. surfaceChanged applies saved progress through loadGame, and
 * surfaceDestroyed saves, stops and joins that thread, and releases the audio. Each collectible
 * rock or tree is tied to its paused blocks only by a shared group number, so both sides must be
 * edited together.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceManager;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

import java.util.ArrayList;

/**
 * Level subclass of GameView3. It supplies the three surface callbacks and all of the level's
 * content, while the fields it fills and the saveGame and loadGame methods it calls come from the
 * superclass. Every position below is a multiple or fraction of screenWidth and screenHeight, so
 * the layout scales with the display instead of using fixed pixels. As on any Android canvas, x
 * grows to the right and y grows downward, so negative y values lie above the first screen.
 */
public class GameView38 extends GameView3 {
    /**
     * Copied into level2 at the start of every surfaceCreated, so it is the starting value each
     * time the surface is rebuilt. A new value assigned from outside takes effect only at the next
     * surfaceCreated, not in a level that is already built.
     */
    public int defaultSpeed = 26;

    /**
     * Teardown order: music stops first, then state is saved while isResetting is true, and only
     * then is the loop thread told to stop and joined. The loop thread is therefore still running
     * during saveGame.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Single pass: an interrupted join is not retried.
        boolean retry = true;
        while (retry) {
            retry = false;
            try {
                // stop is attempted only while the player reports that it is playing. release then
                // runs in every case, so bgMusic must not be used again until surfaceCreated
                // creates a new player.
                if (bgMusic.isPlaying()) {
                    bgMusic.stop();
                }
                bgMusic.release();
                isResetting = true;
                saveGame();
                isResetting = false;
                // running is cleared as a plain field, whereas surfaceCreated starts the thread
                // through setRunning(true). join then blocks this callback until the thread has
                // ended, so the release of the sound players below only happens once the loop
                // thread is no longer running.
                backgroundScene.running = false;
                backgroundScene.join();
                // Releases the seventeen players made in surfaceCreated other than bgMusic: the
                // fifteen fixed ones plus characterSound and coinSound. Together with the bgMusic
                // release above, every MediaPlayer created there is released here.
                SoundUtil.release(hitSound, hitSound2, switchSound, clickSound, coinSound2,
                        gameOverSound, hitSound3, blockSound, bounceSound, coinSound3, explodeSound,
                        enemySoundLeft, enemySoundRight, shotSoundLeft, menuSound, characterSound,
                        coinSound);
            } catch (InterruptedException e) {
                // Only an interrupted join reaches this catch. The trace is printed, and because
                // retry was already set to false before the try, the loop ends and the callback
                // returns normally.
                e.printStackTrace();
            }
        }
    }

    public GameView38(Context context, Activity activity)
    {
        // GameView3 receives only the Context. The Activity is kept separately because
        // surfaceCreated needs activity.getApplicationContext() for every MediaPlayer.create call.
        super(context);
        this.activity = activity;

        // Registering this view as the holder's callback is what makes Android call
        // surfaceCreated, surfaceChanged and surfaceDestroyed. Without it no level would be built
        // and the loop thread would never start.
        getHolder().addCallback(this);
        // The detector is kept in the inherited gestureDetector field and sends the gestures it
        // recognises to a new GestureHandler.
        gestureDetector = new GestureDetector(context, new GestureHandler());
        // Focusable so the view can receive key focus, alongside the gestures handled by
        // gestureDetector.
        setFocusable(true);
    }

    /**
     * Android calls surfaceChanged at least once after surfaceCreated, so the saved state loaded
     * here is applied on top of the default level that surfaceCreated has just built. It runs
     * again on every later size or format change. The loop thread was already started at the end
     * of surfaceCreated, so it is running while loadGame runs.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        isResetting = true;
        // isResetting is true only while loadGame runs, the same bracket used around saveGame in
        // surfaceDestroyed.
        loadGame();
        isResetting = false;
    }

    /**
     * Rebuilds the whole level from scratch on each call. Every list is replaced with a new
     * ArrayList, counters and flags are reset, and all bitmaps are decoded again. The loop thread
     * is started as the very last step. Objects enter their lists in the order this method creates
     * them, so list order follows the order of the code below, with each fixed rock's blocks
     * always going into blocks before the rock goes into cdList.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        // level2 starts from defaultSpeed (26 unless changed) on every creation, whatever value it
        // held when the surface was last destroyed.
        level2 = defaultSpeed;
        // enabled is a boxed Boolean that is always true. It is passed unchanged as the enabled
        // flag of every setupMoving call for the moving rocks 200 to 207.
        Boolean enabled = true;
        // frozen is set to true here, and nothing later in this method sets it back, so a freshly
        // built level always starts with frozen true.
        frozen = true;

        // Every player is created from the application context rather than the Activity. bgMusic
        // is only created here, not started; playback is left to code outside this method.
        bgMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.wackywaiting);
        hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        hitSound2 = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        switchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        clickSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        coinSound2 = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        gameOverSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        hitSound3 = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        blockSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        bounceSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        coinSound3 = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        explodeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
        enemySoundLeft = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menino);
        enemySoundRight = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menina);
        shotSoundLeft = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menino);
        menuSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menina);

        new BitmapFactory.Options().inJustDecodeBounds = true;
        // Each list is a new instance on every surfaceCreated, so objects from an earlier surface
        // are dropped rather than added to twice when the surface is recreated. Anything still
        // holding a reference to an old list keeps seeing the old contents.
        blocks = new ArrayList<>();
        chList = new ArrayList<>();
        enemies = new ArrayList<>();
        coins = new ArrayList<>();
        sprites = new ArrayList<>();
        bullets = new ArrayList<>();
        decorations = new ArrayList<>();
        hazards = new ArrayList<>();
        // cdList collects every rock-style AnimatedSprite2, including the moving ones. Trees go into
        // bullets instead, and the key goes into chList.
        cdList = new ArrayList<>();
        // The jump state gets its starting values before the player exists, so a recreated surface
        // never carries over a jump that was in progress when the previous surface was destroyed.
        jumpCounter = 0;
        canTransition = true;
        jumping = false;
        jumpBlocked = false;

        // The sizes come from Resources.getSystem(), which describes the whole display, not from
        // the width and height passed to this surface. Every coordinate that follows is derived
        // from these two values; the worked numbers below use a 1080 by 1920 portrait display.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem()
                .getDisplayMetrics().heightPixels;
        // scrollStep is one sixty-fourth of the height, so on a 1920 px display it is 1920 / 64 =
        // 30 pixels.
        scrollStep = screenHeight/64;
        // speedScale is derived from screenHeight through MathUtil.scaleFactor with the constants
        // 256, 2 and 512. An exact 0.0 result is replaced by 1.0 just below, so speedScale is
        // never zero when this method ends.
        speedScale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        if(speedScale==0.0F)
        {
            speedScale=1.0F;
        }
        // The character number and, for character 0, the outfit are read from the default
        // SharedPreferences with 0 as the fallback. A fresh install with nothing saved therefore
        // plays character 0 in outfit 0.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit();
        int personagem = prefs.getInt("personagem", 0);
        // Characters 2 and 5 get the menina variants of characterSound and coinSound. Every other
        // value, including values outside 0 to 6, gets danopersonagem and mortal, so these two
        // players are always created.
        if(personagem==2||personagem==5)
        {
            characterSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else
        {
            characterSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // The expected range is 0 to 6. Each branch sets maxLevel and savedLife to the same value,
        // passes maxLevel to Player and calls setMode with the personagem number itself.
        // Per character (levels, limit, acceleration): 0 is 7, 16, 1.01; 1 is 4, 8, 1.01; 2 is 6,
        // 16, 1.0; 3 is 5, 16, 1.01; 4 is 11, 12, 1.02; 5 is 6, 24, 1.01; 6 is 3, 24, 1.01. For a
        // value outside 0 to 6 no branch assigns player, and the calls after the chain run on
        // whatever player already held.
        if(personagem==0)
        {
            maxLevel=7;
            savedLife=7;
            // Character 0 is the only one whose look depends on a second preference. roupa values
            // 0 to 4 each pick a different first bitmap, while all five keep heroi_machucado as
            // the second bitmap and use the same constructor arguments.
            int roupa = prefs.getInt("roupa", 0);
            if(roupa==0) {
                // The Player arguments are the same for every character: the two bitmaps,
                // maxLevel, then x screenWidth/2, y screenHeight/16, width screenWidth/10 and
                // height screenHeight/15. On 1080 by 1920 that is x 540, y 120 and a 108 by 128
                // size. Only the bitmaps and maxLevel differ between characters.
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if(roupa==1) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if(roupa==2) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if(roupa==3) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else
            if(roupa==4) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }
        else
        if(personagem==1) {
            maxLevel=4;
            savedLife=4;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                    maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }else
        if(personagem==2) {
            maxLevel=6;
            savedLife=6;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                    maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.0f);
            player.setMode(2);
        }
        else
        if(personagem==3) {
            maxLevel=5;
            savedLife=5;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                    maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }
        else
        if(personagem==4) {
            maxLevel=11;
            savedLife=11;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                    maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }
        else
        if(personagem==5) {
            maxLevel=6;
            savedLife=6;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                    maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else
        if(personagem==6) {
            maxLevel=3;
            savedLife=3;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                    maxLevel, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }
        // These calls apply to whichever player the chain above produced. setStartX gets a third
        // of the width (360 on a 1080 px display), while the constructor was given half the width.
        // MathUtil.placePlayer then receives screenHeight, 2 and 5 with the player, and the lap
        // count restarts at 0.
        player.setStartX(screenWidth/3);
        MathUtil.placePlayer(screenHeight, 2, 5, player);
        player.setLapCount(0);
        // offsetX and offsetY are half of the player's frame size. They are read here, after the
        // player exists, so they follow the frame of the character that was actually built rather
        // than a fixed size.
        offsetX=player.getFrameWidth()/2;
        offsetY=player.getFrameHeight()/2;

        // jumpDistance comes from MathUtil.fraction applied to the player's frame height with 3.0
        // and 4.0. It must therefore be computed after the player is created, and it changes with
        // the chosen character's frame.
        jumpDistance=MathUtil.fraction(player.getFrameHeight(),3.0f,4.0f);
        // One list of nine explosion frames, explosao0 to explosao8 in that order, is built once.
        // The same list object is handed to every Enemy and to the Npc below, so they all share
        // these bitmaps instead of each decoding its own.
        ArrayList<Bitmap> explosionAssets = new ArrayList<>();
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosionAssets.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // ch0 is the starting floor. It begins four widths left of the origin and is six widths
        // long, so it covers x from -4w to 2w. Its top is at screenHeight - screenHeight/32 (1860
        // on 1920) and its height is screenHeight/16 (120), so it reaches 60 px past the bottom
        // edge of the screen.
        Sprite ch0=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth * -4, screenHeight - screenHeight / 32, screenWidth * 6, screenHeight / 16);
        // "inicial" is set on ch0 only, so ch0 is the one block in blocks that can be found by its
        // label.
        ch0.setLabel("inicial");
        blocks.add(ch0);
        // ch2 starts at 2w, where ch0 ends, but a third of a screen below the bottom edge: its y
        // is 1920/3 + 1920 = 2560. It runs six widths, to 8w.
        Sprite ch2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth * 2, screenHeight / 3 + screenHeight, screenWidth * 6, screenHeight / 16);
        blocks.add(ch2);
        // A small ledge in the first screen: on 1080 by 1920 it sits at x 270 and y 960, halfway
        // down, with a 216 by 96 size.
        Sprite ch3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth/4, screenHeight / 2, screenWidth/5, screenHeight / 20);
        blocks.add(ch3);
        // These chao platforms step upward as x falls: 5.9w at three quarters of the height, 5.4w
        // at half, 4.8w at a quarter and 3.7w at y 0. Their widths grow from a fifth of a screen
        // to a full screen as they climb.
        Sprite ch=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(5.9*screenWidth), screenHeight*3/4, screenWidth/5, screenHeight/20);
        blocks.add(ch);
        Sprite chb=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(5.4*screenWidth), screenHeight/2, screenWidth/2, screenHeight/20);
        blocks.add(chb);
        Sprite chc=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(4.8*screenWidth), screenHeight/4, screenWidth, screenHeight/20);
        blocks.add(chc);
        Sprite ch00=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(3.7*screenWidth), 0, screenWidth, screenHeight/20);
        blocks.add(ch00);

        // A tree AnimatedSprite2 takes three bitmaps and four width/height pairs. Its y is
        // screenHeight/40 - screenHeight/5, which is 48 - 384 = -336 on a 1920 px height, so it
        // sits above the top edge of the first screen.
        AnimatedSprite2 tree8=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
                BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
                (int)(3.8*screenWidth), screenHeight/40 + (0-screenHeight/5), screenWidth / 5, screenHeight/5, screenWidth / 10, screenHeight/16, screenWidth / 5, screenHeight/20);
        // tree8's x of 3.8w lies on ch00, which spans 3.7w to 4.7w with its top at y 0. The h/40
        // term puts the tree's base h/40 below that top, so on 1920 the tree overlaps the platform
        // by 48 px.
        tree8.setCounter(1);
        tree8.setOffset(8);
        // ch4t is the tree's only paused block. It sits w/10 to the right of the tree's x at the
        // tree's y, is w/20 by h/20, and gets depth 8, the number tree8 received from setOffset.
        // Trees get one such block, while every rock below gets three.
        Sprite ch4t=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/10 + (int)(3.8*screenWidth), screenHeight/40 + (0-screenHeight/5), screenWidth/20, screenHeight/20);
        ch4t.setPaused(true);
        ch4t.setDepth(8);
        blocks.add(ch4t);
        // The tree goes into bullets, and its block has already gone into blocks. The two lists
        // are linked only through the shared number 8, so changing one number without the other
        // breaks the pairing.
        bullets.add(tree8);

        // The climb continues above the first screen, with each platform higher the farther left
        // it sits: 3.2w at -h/4, 2.8w at -h/2, 2.0w at -h and 1.8w at -h - h/4 (-2400 on 1920).
        // ch0m and ch002a take their y from MathUtil.minusFraction instead of a plain fraction.
        Sprite ch00a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(3.2*screenWidth), 0-screenHeight/4, screenWidth/2, screenHeight/20);
        blocks.add(ch00a);
        Sprite ch0a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(2.8*screenWidth), 0-screenHeight/2, screenWidth, screenHeight/20);
        blocks.add(ch0a);
        Sprite ch0m=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(2.5*screenWidth), MathUtil.minusFraction(screenHeight,3,4,0), screenWidth, screenHeight/20);
        blocks.add(ch0m);
        Sprite ch1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(2.0*screenWidth), 0-screenHeight, screenWidth/5, screenHeight/20);
        blocks.add(ch1);
        Sprite ch002=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(1.8*screenWidth), 0-screenHeight-screenHeight/4, screenWidth/6, screenHeight/20);
        blocks.add(ch002);
        Sprite ch002a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(1.8*screenWidth), MathUtil.minusFraction(screenHeight,2,4,0-screenHeight), screenWidth/6, screenHeight/20);
        blocks.add(ch002a);
        // ch0b is a six-width floor starting at 2w, covering 2w to 8w like ch2 but far higher. The
        // y expression minusFraction(screenHeight, 3, 4, -screenHeight) is reused, less
        // screenHeight/16, for the two items that follow.
        Sprite ch0b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*2, MathUtil.minusFraction(screenHeight,3,4,0-screenHeight), screenWidth*6, screenHeight/20);
        blocks.add(ch0b);

        // Each item's y is the top of ch0b minus the item's own height h/16, so the item's bottom
        // edge sits exactly on that floor. Book items only get a tag. The tags used in this level
        // are libroamarelo, librovermelho, libroazul, libroverde, machado and picareta.
        Item coin=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo),
                (int)(4.0*screenWidth), MathUtil.minusFraction(screenHeight,3,4,0-screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
        coin.setTag("libroamarelo");
        coins.add(coin);
        // spray sits at 3w on the same floor as the book at 4w, and it uses the same height rule,
        // so the bottoms of both items line up on ch0b.
        Item spray=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.machado),
                screenWidth*3, MathUtil.minusFraction(screenHeight,3,4,0-screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
        // spray is added to coins already active, so it can be picked up.
        spray.setActive(true);
        spray.setTag("machado");
        coins.add(spray);

        // ch0c is one screen wide, from 5.3w to 6.3w, at y -h - h/8, which is -2160 on 1920. The
        // rock that follows stands on it.
        Sprite ch0c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(5.3*screenWidth), 0-screenHeight-screenHeight/8, screenWidth, screenHeight/20);
        blocks.add(ch0c);

        // Each rock is followed by three hidden blocks sharing its group id.
        AnimatedSprite2 rock23=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(5.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,0-screenHeight-screenHeight/8), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        // Every rock-style AnimatedSprite2 in this method gets kind 2 and every tree gets kind 1. The
        // group id has to match the one set on the hidden blocks that follow.
        rock23.setCounter(2);
        rock23.setOffset(23);
        // Fixed-rock block layout, repeated for every rock placed by hand. Block a sits at the
        // rock's x plus w/14 and the rock's y. Block b keeps the rock's x and takes its y from
        // plusFraction(screenHeight, 4, 100, rockY). Block c takes its x from
        // plusFraction(screenWidth, 2, 15, rockX) and its y from plusFraction(screenHeight, 2,
        // 100, rockY). All three are w/20 by h/20 (54 by 96 on 1080 by 1920).
        Sprite rock23a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(5.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,0-screenHeight-screenHeight/8), screenWidth / 20, screenHeight/20);
        rock23a.setPaused(true);
        rock23a.setDepth(23);
        blocks.add(rock23a);
        Sprite rock23b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(5.6*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,0-screenHeight-screenHeight/8)), screenWidth / 20, screenHeight/20);
        rock23b.setPaused(true);
        rock23b.setDepth(23);
        blocks.add(rock23b);
        Sprite rock23c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(5.6*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,0-screenHeight-screenHeight/8)), screenWidth / 20, screenHeight/20);
        rock23c.setPaused(true);
        rock23c.setDepth(23);
        blocks.add(rock23c);
        // Every fixed rock is added to cdList only after its three blocks are in blocks. Its y is
        // minusFraction(screenHeight, 3, 40, Y), where Y is the y of the platform it stands on;
        // here that is ch0c's -h - h/8, and the x of 5.6w lies inside ch0c.
        cdList.add(rock23);

        // ch4a at 6.3w begins where ch0c ends, but half a screen lower. ch6a then gives a
        // three-width run at y 0, from 6.9w to 9.9w.
        Sprite ch4a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(6.3*screenWidth), 0-screenHeight/2, screenWidth/2, screenHeight/20);
        blocks.add(ch4a);
        Sprite ch6a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(6.9*screenWidth), 0, screenWidth*3, screenHeight/20);
        blocks.add(ch6a);

        // Enemy arguments: the shared explosion frames, a body bitmap, a number, then x, y and a
        // w/8 by h/12 size. In this level each body bitmap is always paired with the same number:
        // iniazul 2, iniverde 3, inivermelho 4, iniamarelo 5 and inibranco 1.
        Enemy ne10=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, screenWidth*2, 0-screenHeight/6, screenWidth/8, screenHeight/12);
        // setMinX and setMaxX bound the enemy's horizontal range. ne10 starts at its lower bound
        // 2w and can range to 13w. That is an eleven-width span, the widest in this method after
        // ne5daz's 0 to 20.6w.
        ne10.setMinX(screenWidth*2);
        ne10.setMaxX(screenWidth*13);
        enemies.add(ne10);

        // rock24 stands on ch6a: its y base is 0, ch6a's top, and its x of 7.3w lies between 6.9w
        // and 9.9w.
        AnimatedSprite2 rock24=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(7.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,0), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock24.setCounter(2);
        rock24.setOffset(24);
        Sprite rock24a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(7.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,0), screenWidth / 20, screenHeight/20);
        rock24a.setPaused(true);
        rock24a.setDepth(24);
        blocks.add(rock24a);
        Sprite rock24b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(7.3*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,0)), screenWidth / 20, screenHeight/20);
        rock24b.setPaused(true);
        rock24b.setDepth(24);
        blocks.add(rock24b);
        Sprite rock24c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(7.3*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,0)), screenWidth / 20, screenHeight/20);
        rock24c.setPaused(true);
        rock24c.setDepth(24);
        blocks.add(rock24c);
        cdList.add(rock24);

        // rock25 repeats rock24's bitmaps, position and size exactly, and its three blocks repeat
        // rock24's blocks as well. Only the group number 25 differs, so the two rocks and their
        // two sets of blocks occupy the same spot.
        AnimatedSprite2 rock25=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(7.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,0), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock25.setCounter(2);
        rock25.setOffset(25);
        Sprite rock25a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(7.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,0), screenWidth / 20, screenHeight/20);
        rock25a.setPaused(true);
        rock25a.setDepth(25);
        blocks.add(rock25a);
        Sprite rock25b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(7.3*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,0)), screenWidth / 20, screenHeight/20);
        rock25b.setPaused(true);
        rock25b.setDepth(25);
        blocks.add(rock25b);
        Sprite rock25c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(7.3*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,0)), screenWidth / 20, screenHeight/20);
        rock25c.setPaused(true);
        rock25c.setDepth(25);
        blocks.add(rock25c);
        cdList.add(rock25);

        // ch7b, ch7c and chb2 continue to the right at heights of a quarter, three quarters and a
        // half. chb2, from 12w to 13w at y h/2, carries the rubi rock that follows.
        Sprite ch7b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(7.2*screenWidth), screenHeight/4, screenWidth, screenHeight/20);
        blocks.add(ch7b);
        Sprite ch7c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*10, screenHeight*3/4, screenWidth*2, screenHeight/20);
        blocks.add(ch7c);
        Sprite chb2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*12, screenHeight/2, screenWidth, screenHeight/20);
        blocks.add(chb2);

        // The rubi variant swaps rock, pedra and prock for rockrubi, rubi and prockrubi. Its other
        // arguments and the group handling stay the same as for plain rocks. rock26 stands on
        // chb2: its base is h/2 and its x of 12.5w lies inside 12w to 13w.
        AnimatedSprite2 rock26=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(12.5*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight/2), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock26.setCounter(2);
        rock26.setOffset(26);
        Sprite rock26a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(12.5*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight/2), screenWidth / 20, screenHeight/20);
        rock26a.setPaused(true);
        rock26a.setDepth(26);
        blocks.add(rock26a);
        Sprite rock26b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(12.5*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight/2)), screenWidth / 20, screenHeight/20);
        rock26b.setPaused(true);
        rock26b.setDepth(26);
        blocks.add(rock26b);
        Sprite rock26c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(12.5*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight/2)), screenWidth / 20, screenHeight/20);
        rock26c.setPaused(true);
        rock26c.setDepth(26);
        blocks.add(rock26c);
        cdList.add(rock26);

        // ch11b spans 13.3w to 14.3w at y h/4. The next rock uses that same h/4 as its base.
        Sprite ch11b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(13.3*screenWidth), screenHeight/4, screenWidth, screenHeight/20);
        blocks.add(ch11b);

        // rock27 at 13.5w stands on ch11b and follows the same group and block rules, with group
        // 27.
        AnimatedSprite2 rock27=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(13.5*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight/4), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock27.setCounter(2);
        rock27.setOffset(27);
        Sprite rock27a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(13.5*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight/4), screenWidth / 20, screenHeight/20);
        rock27a.setPaused(true);
        rock27a.setDepth(27);
        blocks.add(rock27a);
        Sprite rock27b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(13.5*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight/4)), screenWidth / 20, screenHeight/20);
        rock27b.setPaused(true);
        rock27b.setDepth(27);
        blocks.add(rock27b);
        Sprite rock27c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(13.5*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight/4)), screenWidth / 20, screenHeight/20);
        rock27c.setPaused(true);
        rock27c.setDepth(27);
        blocks.add(rock27c);
        cdList.add(rock27);

        // ch16b spans 14.5w to 15.5w at seven tenths of the height, 1344 on 1920, and is the floor
        // for rock28 at 15.1w.
        Sprite ch16b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(14.5*screenWidth), screenHeight*7/10, screenWidth, screenHeight/20);
        blocks.add(ch16b);

        AnimatedSprite2 rock28=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(15.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*7/10), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock28.setCounter(2);
        rock28.setOffset(28);
        Sprite rock28a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(15.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*7/10), screenWidth / 20, screenHeight/20);
        rock28a.setPaused(true);
        rock28a.setDepth(28);
        blocks.add(rock28a);
        Sprite rock28b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(15.1*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*7/10)), screenWidth / 20, screenHeight/20);
        rock28b.setPaused(true);
        rock28b.setDepth(28);
        blocks.add(rock28b);
        Sprite rock28c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(15.1*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*7/10)), screenWidth / 20, screenHeight/20);
        rock28c.setPaused(true);
        rock28c.setDepth(28);
        blocks.add(rock28c);
        cdList.add(rock28);

        // ch17 and ch17a lead right, up to the level of y 0. ch17a spans 16.2w to 17.7w and
        // carries the red book placed next.
        Sprite ch17=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(15.4*screenWidth), screenHeight*4/10, screenWidth/2, screenHeight/20);
        blocks.add(ch17);
        Sprite ch17a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(16.2*screenWidth), 0, (int)(1.5*screenWidth), screenHeight / 20);
        blocks.add(ch17a);
        // livrob's y is -h/16 and its height is h/16, so its bottom edge is at y 0, the top of
        // ch17a, and its x of 16.8w lies on that platform.
        Item livrob=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho),
                (int)(16.8*screenWidth), 0-screenHeight / 16, screenWidth / 12, screenHeight/16);
        livrob.setTag("librovermelho");
        coins.add(livrob);
        Sprite ch14a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(17.8*screenWidth), screenHeight*1/4, screenWidth/4, screenHeight/20);
        blocks.add(ch14a);
        Sprite ch14b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*18, screenHeight*1/2, screenWidth, screenHeight/20);
        blocks.add(ch14b);

        // rock29 stands on ch14b, which spans 18w to 19w at y h/2. rock33 later uses the same x of
        // 18.3w, but on the -2h tier, so the two do not overlap.
        AnimatedSprite2 rock29=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(18.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/2), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock29.setCounter(2);
        rock29.setOffset(29);
        Sprite rock29a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(18.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/2), screenWidth / 20, screenHeight/20);
        rock29a.setPaused(true);
        rock29a.setDepth(29);
        blocks.add(rock29a);
        Sprite rock29b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(18.3*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/2)), screenWidth / 20, screenHeight/20);
        rock29b.setPaused(true);
        rock29b.setDepth(29);
        blocks.add(rock29b);
        Sprite rock29c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(18.3*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/2)), screenWidth / 20, screenHeight/20);
        rock29c.setPaused(true);
        rock29c.setDepth(29);
        blocks.add(rock29c);
        cdList.add(rock29);

        // ch14c is a quarter width wide at 19w and y h/4. ne41 is placed to stand on it.
        Sprite ch14c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*19, screenHeight*1/4, screenWidth/4, screenHeight/20);
        blocks.add(ch14c);

        // ne41's y is h/4 - h/12, so the bottom of its h/12-tall body is at h/4, the top of ch14c.
        // It can range from 19w to 20w.
        Enemy ne41=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, screenWidth*19, screenHeight*1/4-screenHeight/12, screenWidth/8, screenHeight/12);
        ne41.setMinX(screenWidth*19);
        ne41.setMaxX(screenWidth*20);
        enemies.add(ne41);

        Sprite ch17dd=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(19.4*screenWidth), 0, screenWidth/4, screenHeight/20);
        blocks.add(ch17dd);
        // ne42's y of -h/12 puts the bottom of its body at y 0, the line shared by ch17dd and
        // ch17a. Its range is only 18.5w to 19.1w.
        Enemy ne42=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, (int)(18.5*screenWidth), 0-screenHeight/12, screenWidth/8, screenHeight/12);
        ne42.setMinX((int)(18.5*screenWidth));
        ne42.setMaxX((int)(19.1*screenWidth));
        enemies.add(ne42);

        Sprite ch17dda=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(19.8*screenWidth), screenHeight*-1/4, screenWidth/4, screenHeight/20);
        blocks.add(ch17dda);
        Sprite ch17ddb=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(20.2*screenWidth), screenHeight*-1/2, screenWidth*3/4, screenHeight/20);
        blocks.add(ch17ddb);

        // ne5da's body ends at -h/2, the y of ch17ddb. It starts at 18.5w inside its 18.1w to
        // 19.1w range.
        Enemy ne5da=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, (int)(18.5*screenWidth), screenHeight*-1/2-screenHeight/12, screenWidth/8, screenHeight/12);
        ne5da.setMinX((int)(18.1*screenWidth));
        ne5da.setMaxX((int)(19.1*screenWidth));
        enemies.add(ne5da);

        // ch17ddc and ch17ddd continue upward to -3h/4 and -h near 21w. ch17ddd, from 20.6w to
        // 21.1w, carries rock44.
        Sprite ch17ddc=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*21, screenHeight*-3/4, screenWidth/3, screenHeight/20);
        blocks.add(ch17ddc);
        Sprite ch17ddd=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(20.6*screenWidth), -screenHeight, screenWidth*2/4, screenHeight/20);
        blocks.add(ch17ddd);

        // rock44 uses -screenHeight as its base, ch17ddd's y, and its x of 20.7w lies on that
        // platform.
        AnimatedSprite2 rock44=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(20.7*screenWidth), MathUtil.minusFraction(screenHeight,3,40,-screenHeight), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock44.setCounter(2);
        rock44.setOffset(44);
        Sprite rock44a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(20.7*screenWidth), MathUtil.minusFraction(screenHeight,3,40,-screenHeight), screenWidth / 20, screenHeight/20);
        rock44a.setPaused(true);
        rock44a.setDepth(44);
        blocks.add(rock44a);
        Sprite rock44b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(20.7*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,-screenHeight)), screenWidth / 20, screenHeight/20);
        rock44b.setPaused(true);
        rock44b.setDepth(44);
        blocks.add(rock44b);
        Sprite rock44c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(20.7*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,-screenHeight)), screenWidth / 20, screenHeight/20);
        rock44c.setPaused(true);
        rock44c.setDepth(44);
        blocks.add(rock44c);
        cdList.add(rock44);

        // ch17dx and ch17dz take their y from minusFraction on -screenHeight with 1/4 and 2/4.
        // ne5daz below reuses ch17dz's expression as its base.
        Sprite ch17dx=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*21, MathUtil.minusFraction(screenHeight,1,4,-screenHeight), screenWidth/3, screenHeight/20);
        blocks.add(ch17dx);
        Sprite ch17dz=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(20.2*screenWidth), MathUtil.minusFraction(screenHeight,2,4,-screenHeight), screenWidth*3/4, screenHeight/20);
        blocks.add(ch17dz);

        // ne5daz starts at x 0, its lower bound, and can range to 20.6w, the widest span given to
        // any enemy here. Its body ends on the y base of ch17dz.
        Enemy ne5daz=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, 0, MathUtil.minusFraction(screenHeight,2,4,-screenHeight)-screenHeight/12, screenWidth/8, screenHeight/12);
        ne5daz.setMinX(0);
        ne5daz.setMaxX((int)(20.6*screenWidth));
        enemies.add(ne5daz);

        Sprite ch17ddb1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*21, MathUtil.minusFraction(screenHeight,3,4,-screenHeight), screenWidth/3, screenHeight/20);
        blocks.add(ch17ddb1);
        // ch17ddb1z at -2h starts the upper tiers. From here the layout runs back to the left as
        // it climbs, through the -2h tier around 14.5w to 21w and the -3h tier around 6.5w to
        // 14.3w. ch1z1 and ch2z1 then close the path near 6w.
        Sprite ch17ddb1z=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(20.2*screenWidth), screenHeight*-2, screenWidth*3/4, screenHeight/20);
        blocks.add(ch17ddb1z);
        Sprite ch17dz1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(19.3*screenWidth), MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2), screenWidth, screenHeight/20);
        blocks.add(ch17dz1);

        // rock30's base is minusFraction(screenHeight, 1, 4, -2h), the y of ch17dz1, which spans
        // 19.3w to 20.3w; the rock's x of 19.7w lies inside it.
        AnimatedSprite2 rock30=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(19.7*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock30.setCounter(2);
        rock30.setOffset(30);
        Sprite rock30a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(19.7*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock30a.setPaused(true);
        rock30a.setDepth(30);
        blocks.add(rock30a);
        Sprite rock30b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(19.7*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2))), screenWidth / 20, screenHeight/20);
        rock30b.setPaused(true);
        rock30b.setDepth(30);
        blocks.add(rock30b);
        Sprite rock30c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(19.7*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2))), screenWidth / 20, screenHeight/20);
        rock30c.setPaused(true);
        rock30c.setDepth(30);
        blocks.add(rock30c);
        cdList.add(rock30);

        // ch17ddda1z is two widths long, from 17.2w to 19.2w at y -2h. Rocks 31, 32 and 33 all use
        // -2h as their base and sit at 17.3w, 17.7w and 18.3w on it.
        Sprite ch17ddda1z=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(17.2*screenWidth), screenHeight*-2, screenWidth*2, screenHeight/20);
        blocks.add(ch17ddda1z);

        // ne5dza1 is the only enemy with the inibranco bitmap and the number 1. It can range from
        // 17.4w to 19.1w, starting at its lower bound.
        Enemy ne5dza1=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1, (int)(17.4*screenWidth), MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2)-screenHeight/12, screenWidth/8, screenHeight/12);
        ne5dza1.setMinX((int)(17.4*screenWidth));
        ne5dza1.setMaxX((int)(19.1*screenWidth));
        enemies.add(ne5dza1);

        // rock31 is rubi, rock32 plain and rock33 rubi again. All three share the -2h base and
        // follow the same block rules, with groups 31, 32 and 33.
        AnimatedSprite2 rock31=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(17.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock31.setCounter(2);
        rock31.setOffset(31);
        Sprite rock31a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(17.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2), screenWidth / 20, screenHeight/20);
        rock31a.setPaused(true);
        rock31a.setDepth(31);
        blocks.add(rock31a);
        Sprite rock31b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(17.3*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock31b.setPaused(true);
        rock31b.setDepth(31);
        blocks.add(rock31b);
        Sprite rock31c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(17.3*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock31c.setPaused(true);
        rock31c.setDepth(31);
        blocks.add(rock31c);
        cdList.add(rock31);

        AnimatedSprite2 rock32=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(17.7*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock32.setCounter(2);
        rock32.setOffset(32);
        Sprite rock32a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(17.7*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2), screenWidth / 20, screenHeight/20);
        rock32a.setPaused(true);
        rock32a.setDepth(32);
        blocks.add(rock32a);
        Sprite rock32b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(17.7*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock32b.setPaused(true);
        rock32b.setDepth(32);
        blocks.add(rock32b);
        Sprite rock32c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(17.7*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock32c.setPaused(true);
        rock32c.setDepth(32);
        blocks.add(rock32c);
        cdList.add(rock32);

        AnimatedSprite2 rock33=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(18.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock33.setCounter(2);
        rock33.setOffset(33);
        Sprite rock33a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(18.3*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2), screenWidth / 20, screenHeight/20);
        rock33a.setPaused(true);
        rock33a.setDepth(33);
        blocks.add(rock33a);
        Sprite rock33b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(18.3*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock33b.setPaused(true);
        rock33b.setDepth(33);
        blocks.add(rock33b);
        Sprite rock33c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(18.3*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock33c.setPaused(true);
        rock33c.setDepth(33);
        blocks.add(rock33c);
        cdList.add(rock33);

        // ch17za1, chk34ca, ch17z2 and ch183 step the -2h tier leftward. ch183 spans 14.8w to
        // 16.8w with a y of minusFraction(screenHeight, 2, 4, -2h).
        Sprite ch17za1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(17.0*screenWidth), MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2), screenWidth/3, screenHeight/20);
        blocks.add(ch17za1);
        Sprite chk34ca=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(16.5*screenWidth), screenHeight*-2, screenWidth, screenHeight/20);
        blocks.add(chk34ca);
        Sprite ch17z2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(15.6*screenWidth), MathUtil.minusFraction(screenHeight,1,4,screenHeight*-2), screenWidth*3/4, screenHeight/20);
        blocks.add(ch17z2);
        Sprite ch183=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(14.8*screenWidth), MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2), screenWidth*2, screenHeight/20);
        blocks.add(ch183);

        // rock34 and rock35 stand on ch183: both use its y expression as their base, and their x
        // values of 15.1w and 15.4w lie inside 14.8w to 16.8w.
        AnimatedSprite2 rock34=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(15.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock34.setCounter(2);
        rock34.setOffset(34);
        Sprite rock34a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(15.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock34a.setPaused(true);
        rock34a.setDepth(34);
        blocks.add(rock34a);
        Sprite rock34b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(15.1*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2))), screenWidth / 20, screenHeight/20);
        rock34b.setPaused(true);
        rock34b.setDepth(34);
        blocks.add(rock34b);
        Sprite rock34c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(15.1*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2))), screenWidth / 20, screenHeight/20);
        rock34c.setPaused(true);
        rock34c.setDepth(34);
        blocks.add(rock34c);
        cdList.add(rock34);

        AnimatedSprite2 rock35=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(15.4*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock35.setCounter(2);
        rock35.setOffset(35);
        Sprite rock35a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(15.4*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2)), screenWidth / 20, screenHeight/20);
        rock35a.setPaused(true);
        rock35a.setDepth(35);
        blocks.add(rock35a);
        Sprite rock35b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(15.4*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2))), screenWidth / 20, screenHeight/20);
        rock35b.setPaused(true);
        rock35b.setDepth(35);
        blocks.add(rock35b);
        Sprite rock35c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(15.4*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-2))), screenWidth / 20, screenHeight/20);
        rock35c.setPaused(true);
        rock35c.setDepth(35);
        blocks.add(rock35c);
        cdList.add(rock35);

        // ch17za2 and ch17z2c lead up to the -3h tier. ch17z2c spans 13.3w to 14.3w at exactly
        // -3h, which is -5760 on 1920.
        Sprite ch17za2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(14.5*screenWidth), MathUtil.minusFraction(screenHeight,3,4,screenHeight*-2), screenWidth/3, screenHeight/20);
        blocks.add(ch17za2);
        Sprite ch17z2c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(13.3*screenWidth), screenHeight*-3, screenWidth, screenHeight/20);
        blocks.add(ch17z2c);
        // ch17z2cc spans 11.3w to 13.3w on the base minusFraction(screenHeight, 1, 4, -3h). The
        // two rubi rocks that follow stand on it at 11.5w and 12.9w.
        Sprite ch17z2cc=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(11.3*screenWidth), MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3), screenWidth*2, screenHeight/20);
        blocks.add(ch17z2cc);

        AnimatedSprite2 rock36=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(11.5*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock36.setCounter(2);
        rock36.setOffset(36);
        Sprite rock36a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(11.5*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock36a.setPaused(true);
        rock36a.setDepth(36);
        blocks.add(rock36a);
        Sprite rock36b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(11.5*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock36b.setPaused(true);
        rock36b.setDepth(36);
        blocks.add(rock36b);
        Sprite rock36c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(11.5*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock36c.setPaused(true);
        rock36c.setDepth(36);
        blocks.add(rock36c);
        cdList.add(rock36);

        AnimatedSprite2 rock37=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(12.9*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock37.setCounter(2);
        rock37.setOffset(37);
        Sprite rock37a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(12.9*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock37a.setPaused(true);
        rock37a.setDepth(37);
        blocks.add(rock37a);
        Sprite rock37b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(12.9*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock37b.setPaused(true);
        rock37b.setDepth(37);
        blocks.add(rock37b);
        Sprite rock37c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(12.9*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,1,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock37c.setPaused(true);
        rock37c.setDepth(37);
        blocks.add(rock37c);
        cdList.add(rock37);

        // ch17za3 spans 9.5w to 11.5w on minusFraction(screenHeight, 2, 4, -3h). The yellow enemy
        // and rocks 38 to 40 all use that same expression.
        Sprite ch17za3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(9.5*screenWidth), MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3), screenWidth*2, screenHeight/20);
        blocks.add(ch17za3);
        // ne20cbb1's body ends on ch17za3's top. It can range from 9.5w to 10.5w, which is only
        // the left half of the platform.
        Enemy ne20cbb1=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, (int)(9.5*screenWidth), MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)-screenHeight/12, screenWidth/8, screenHeight/12);
        ne20cbb1.setMinX((int)(9.5*screenWidth));
        ne20cbb1.setMaxX((int)(10.5*screenWidth));
        enemies.add(ne20cbb1);

        // rocks 38, 39 and 40 at 9.6w, 10.1w and 10.6w all stand on ch17za3, about half a width
        // apart.
        AnimatedSprite2 rock38=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(9.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock38.setCounter(2);
        rock38.setOffset(38);
        Sprite rock38a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(9.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock38a.setPaused(true);
        rock38a.setDepth(38);
        blocks.add(rock38a);
        Sprite rock38b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(9.6*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock38b.setPaused(true);
        rock38b.setDepth(38);
        blocks.add(rock38b);
        Sprite rock38c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(9.6*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock38c.setPaused(true);
        rock38c.setDepth(38);
        blocks.add(rock38c);
        cdList.add(rock38);

        AnimatedSprite2 rock39=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(10.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock39.setCounter(2);
        rock39.setOffset(39);
        Sprite rock39a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(10.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock39a.setPaused(true);
        rock39a.setDepth(39);
        blocks.add(rock39a);
        Sprite rock39b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(10.1*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock39b.setPaused(true);
        rock39b.setDepth(39);
        blocks.add(rock39b);
        Sprite rock39c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(10.1*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock39c.setPaused(true);
        rock39c.setDepth(39);
        blocks.add(rock39c);
        cdList.add(rock39);

        AnimatedSprite2 rock40=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(10.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock40.setCounter(2);
        rock40.setOffset(40);
        Sprite rock40a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(10.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock40a.setPaused(true);
        rock40a.setDepth(40);
        blocks.add(rock40a);
        Sprite rock40b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(10.6*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock40b.setPaused(true);
        rock40b.setDepth(40);
        blocks.add(rock40b);
        Sprite rock40c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(10.6*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock40c.setPaused(true);
        rock40c.setDepth(40);
        blocks.add(rock40c);
        cdList.add(rock40);

        // ch17za4 spans 8.9w to 9.9w at minusFraction(screenHeight, 3, 4, -3h). rock41 next is
        // built with the same rules.
        Sprite ch17za4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(8.9*screenWidth), MathUtil.minusFraction(screenHeight,3,4,screenHeight*-3), screenWidth, screenHeight/20);
        blocks.add(ch17za4);

        AnimatedSprite2 rock41=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(9.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,3,4,screenHeight*-4)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock41.setCounter(2);
        rock41.setOffset(41);
        Sprite rock41a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(9.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,3,4,screenHeight*-4)), screenWidth / 20, screenHeight/20);
        rock41a.setPaused(true);
        rock41a.setDepth(41);
        blocks.add(rock41a);
        Sprite rock41b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(9.1*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,3,4,screenHeight*-4))), screenWidth / 20, screenHeight/20);
        rock41b.setPaused(true);
        rock41b.setDepth(41);
        blocks.add(rock41b);
        Sprite rock41c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(9.1*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,3,4,screenHeight*-4))), screenWidth / 20, screenHeight/20);
        rock41c.setPaused(true);
        rock41c.setDepth(41);
        blocks.add(rock41c);
        cdList.add(rock41);

        // ch1za1 spans 7.7w to 8.7w on the same base as ch17za3, and rock42 at 8.1w stands on it.
        Sprite ch1za1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(7.7*screenWidth), MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3), screenWidth, screenHeight/20);
        blocks.add(ch1za1);

        AnimatedSprite2 rock42=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                (int)(8.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock42.setCounter(2);
        rock42.setOffset(42);
        Sprite rock42a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(8.1*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock42a.setPaused(true);
        rock42a.setDepth(42);
        blocks.add(rock42a);
        Sprite rock42b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(8.1*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock42b.setPaused(true);
        rock42b.setDepth(42);
        blocks.add(rock42b);
        Sprite rock42c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(8.1*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock42c.setPaused(true);
        rock42c.setDepth(42);
        blocks.add(rock42c);
        cdList.add(rock42);

        // ch1za2 spans 6.5w to 7.5w on that same base again, and carries rock43 at 6.6w.
        Sprite ch1za2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(6.5*screenWidth), MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3), screenWidth, screenHeight/20);
        blocks.add(ch1za2);
        // ne200aaa1zz's range of 6.5w to 9.2w covers the x extent of ch1za2 and ch1za1 together.
        Enemy ne200aaa1zz=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, (int)(9.5*screenWidth), MathUtil.minusFraction(screenHeight,3,4,screenHeight*-4)-screenHeight/12, screenWidth/8, screenHeight/12);
        ne200aaa1zz.setMinX((int)(6.5*screenWidth));
        ne200aaa1zz.setMaxX((int)(9.2*screenWidth));
        enemies.add(ne200aaa1zz);

        AnimatedSprite2 rock43=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                (int)(6.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock43.setCounter(2);
        rock43.setOffset(43);
        Sprite rock43a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (int)(6.6*screenWidth), MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3)), screenWidth / 20, screenHeight/20);
        rock43a.setPaused(true);
        rock43a.setDepth(43);
        blocks.add(rock43a);
        Sprite rock43b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int)(6.6*screenWidth), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock43b.setPaused(true);
        rock43b.setDepth(43);
        blocks.add(rock43b);
        Sprite rock43c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,(int)(6.6*screenWidth)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(screenHeight,2,4,screenHeight*-3))), screenWidth / 20, screenHeight/20);
        rock43c.setPaused(true);
        rock43c.setDepth(43);
        blocks.add(rock43c);
        cdList.add(rock43);

        // These last two platforms fill the vertical gap near the key: ch1z1 at 6.2w, -2.5h (-4800
        // on 1920) and ch2z1 at 5.8w, -1.5h (-2880).
        Sprite ch1z1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(6.2*screenWidth), (int)(-2.5*screenHeight), screenWidth/2, screenHeight/20);
        blocks.add(ch1z1);
        Sprite ch2z1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                (int)(5.8*screenWidth), (int)(-1.5*screenHeight), screenWidth, screenHeight/20);
        blocks.add(ch2z1);

        // bonus (logs) starts at 0 and combo (stones) at 40 on every surface creation.
        bonus=0;
        combo=40;

        Npc ne90q;
        // The NPC's bitmap is chosen against the player's. Character 4 is built with filho, so it
        // gets heroi, and every other character gets filho. Because character 0 uses heroi
        // variants and the other characters use their own bitmaps, the NPC never uses the same
        // body bitmap as the player.
        if(personagem!=4) {
            Bitmap bmp100c = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            // Npc takes the same leading arguments as Enemy, with the number 2, and the player's
            // w/10 by h/15 size. Its y puts the bottom of its body h/64 (30 px on 1920) below the
            // line minusFraction(screenHeight, 3, 4, -screenHeight), which is ch0b's top, and its
            // x of 5.0w lies inside ch0b's 2w to 8w.
            ne90q = new Npc(explosionAssets,
                    bmp100c, 2, (int) (5.0 * screenWidth), screenHeight/64 + (MathUtil.minusFraction(screenHeight, 3, 4, 0 - screenHeight) - screenHeight / 15), screenWidth / 10, screenHeight / 15);
        }
        else
        {
            Bitmap bmp100c = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
            ne90q = new Npc(explosionAssets,
                    bmp100c, 2, (int) (5.0 * screenWidth), screenHeight/64 + (MathUtil.minusFraction(screenHeight, 3, 4, 0 - screenHeight) - screenHeight / 15), screenWidth / 10, screenHeight / 15);
        }
        // minY and maxY are the same expression, so the NPC has no vertical travel.
        // Horizontally it is bounded between 5.0w and 5.3w; originX and originY keep that range
        // for the reset and the save.
        ne90q.setMinY(screenHeight/64 + (MathUtil.minusFraction(screenHeight, 3, 4, 0 - screenHeight) - screenHeight / 15));
        ne90q.setMaxY(screenHeight/64 + (MathUtil.minusFraction(screenHeight, 3, 4, 0 - screenHeight) - screenHeight / 15));
        ne90q.setOriginX((int)(5.0 * screenWidth));
        ne90q.setMinX((int)(5.0 * screenWidth));
        ne90q.setOriginY((int)(5.3 * screenWidth));
        ne90q.setMaxX((int)(5.3 * screenWidth));
        // Marked solid (the menino voice) and animating, with a speech chosen by personagem and a
        // fixed reply.
        ne90q.setSolid(true);
        ne90q.setAnimating(true);
        // The 40 formatted into both speech strings is a literal that happens to equal combo
        // set above. Changing one does not change the other.
        ne90q.setPrimaryLabel(personagem == 0 ? getResources().getString(R.string.falafilho1, 40)
                : getResources().getString(R.string.falagen2, 40));
        ne90q.setSecondaryLabel(getResources().getString(R.string.falatio2));
        ne90q.setTertiaryLabel("");
        // The NPC is the only object put in hazards in this method.
        hazards.add(ne90q);

        // comboTimer starts at 200 on every creation. bonusTimer is defined from it, so it stays
        // seven higher (207) if the 200 is changed.
        comboTimer = 200;
        bonusTimer=comboTimer+7;

        // Moving rocks: groups 200-203 start at twice the screen width.
        AnimatedSprite2 rock200=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        // Each moving rock goes through configureRock with 22 and three true flags, is then made
        // hidden and visible, and gets its group, 200 here. That group has to equal the last
        // argument given to setMovement and configureBlock for its hidden blocks.
        MathUtil.configureRock(rock200, 22, true, true, true);
        rock200.setVisible(false);
        rock200.setHidden(true);
        rock200.setVisible(true);
        rock200.setOffset(200);
        // Only block a of a moving rock receives bounds and motion. Left and right come from the
        // start x with 24, top and bottom from the start y with 64, and boundSpeed and setupMoving
        // both use spread(screenWidth, 10, 16, 9) with 12. setupMoving also carries enabled, true
        // and the group. Blocks b and c get only setupPart.
        Sprite rock200a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock200a.setPaused(true);
        // All four bound calls for a block must be given the same start x and start y that were
        // used to build its rock. Otherwise the block's bounds would be computed from a different
        // spot than the one the rock occupies.
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock200a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), rock200a);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock200a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), rock200a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock200a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock200a, enabled, true, 200);
        blocks.add(rock200a);
        Sprite rock200b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        // setupPart receives true, false and the group, in place of the separate setPaused and
        // setDepth calls used for the fixed rocks' blocks.
        MathUtil.setupPart(rock200b, true, false, 200);
        blocks.add(rock200b);
        Sprite rock200c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock200c, true, false, 200);
        blocks.add(rock200c);
        cdList.add(rock200);

        // rocks 200 to 203 share one x, minusPartOf(screenWidth, 10, 16, 9, 2w), and differ only
        // in y. With the base screenHeight*255/256, rock200 uses minusFraction with 0/10 and rocks
        // 201 to 203 use plusFraction with 1/10, 2/10 and 3/10, which stacks the four rocks in a
        // vertical column.
        AnimatedSprite2 rock201=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        MathUtil.configureRock(rock201, 22, true, true, true);
        rock201.setVisible(false);
        rock201.setHidden(true);
        rock201.setVisible(true);
        rock201.setOffset(201);
        Sprite rock201a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock201a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock201a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), rock201a);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock201a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), rock201a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock201a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock201a, enabled, true, 201);
        blocks.add(rock201a);
        Sprite rock201b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,4,100,MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock201b, true, false, 201);
        blocks.add(rock201b);
        Sprite rock201c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock201c, true, false, 201);
        blocks.add(rock201c);
        cdList.add(rock201);

        AnimatedSprite2 rock202=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        MathUtil.configureRock(rock202, 22, true, true, true);
        rock202.setVisible(false);
        rock202.setHidden(true);
        rock202.setVisible(true);
        rock202.setOffset(202);
        Sprite rock202a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock202a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock202a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), rock202a);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock202a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), rock202a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock202a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock202a, enabled, true, 202);
        blocks.add(rock202a);
        Sprite rock202b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,4,100,MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock202b, true, false, 202);
        blocks.add(rock202b);
        Sprite rock202c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock202c, true, false, 202);
        blocks.add(rock202c);
        cdList.add(rock202);

        AnimatedSprite2 rock203=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        MathUtil.configureRock(rock203, 22, true, true, true);
        rock203.setVisible(false);
        rock203.setHidden(true);
        rock203.setVisible(true);
        rock203.setOffset(203);
        Sprite rock203a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock203a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock203a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), rock203a);
        MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), rock203a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), rock203a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock203a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock203a, enabled, true, 203);
        blocks.add(rock203a);
        Sprite rock203b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2), MathUtil.plusFraction(screenHeight,4,100,MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock203b, true, false, 203);
        blocks.add(rock203b);
        Sprite rock203c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,MathUtil.minusPartOf(screenWidth,10,16,9,screenWidth*2)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock203c, true, false, 203);
        blocks.add(rock203c);
        cdList.add(rock203);

        // kr0 is the only decoration in this level and is enabled and not hidden. It is given 0,
        // then 2w, screenHeight and 6w, the same 2w start and 6w length as ch2 and ch0b, and a
        // height from fractionOf(screenHeight, screenHeight, 3.8, 10.0).
        ColorBar kr0=new ColorBar(0, screenWidth * 2, screenHeight, screenWidth*6, (int) MathUtil.fractionOf(screenHeight, screenHeight, 3.8, 10.0));
        kr0.setEnabled(true);
        kr0.setHidden(false);
        decorations.add(kr0);

        // Moving rocks: groups 204-207 start at eight times the screen width.
        AnimatedSprite2 rock204=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                screenWidth * 8, MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        // rocks 204 to 207 repeat the 200 to 203 column exactly, except that x is a plain
        // screenWidth * 8. The bound calls for their a blocks therefore pass screenWidth * 8
        // directly instead of a minusPartOf result.
        MathUtil.configureRock(rock204, 22, true, true, true);
        rock204.setVisible(false);
        rock204.setHidden(true);
        rock204.setVisible(true);
        rock204.setOffset(204);
        Sprite rock204a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + screenWidth * 8, MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock204a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, screenWidth * 8, rock204a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), rock204a);
        MathUtil.boundRight(screenWidth, 24, screenWidth * 8, rock204a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256), rock204a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock204a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock204a, enabled, true, 204);
        blocks.add(rock204a);
        Sprite rock204b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock204b, true, false, 204);
        blocks.add(rock204b);
        Sprite rock204c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,screenWidth * 8), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,0,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock204c, true, false, 204);
        blocks.add(rock204c);
        cdList.add(rock204);

        AnimatedSprite2 rock205=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        MathUtil.configureRock(rock205, 22, true, true, true);
        rock205.setVisible(false);
        rock205.setHidden(true);
        rock205.setVisible(true);
        rock205.setOffset(205);
        Sprite rock205a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + screenWidth * 8, MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock205a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, screenWidth * 8, rock205a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), rock205a);
        MathUtil.boundRight(screenWidth, 24, screenWidth * 8, rock205a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256), rock205a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock205a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock205a, enabled, true, 205);
        blocks.add(rock205a);
        Sprite rock205b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,4,100,MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock205b, true, false, 205);
        blocks.add(rock205b);
        Sprite rock205c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,screenWidth * 8), MathUtil.plusFraction(screenHeight,2,100,MathUtil.plusFraction(screenHeight,1,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock205c, true, false, 205);
        blocks.add(rock205c);
        cdList.add(rock205);

        AnimatedSprite2 rock206=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        MathUtil.configureRock(rock206, 22, true, true, true);
        rock206.setVisible(false);
        rock206.setHidden(true);
        rock206.setVisible(true);
        rock206.setOffset(206);
        Sprite rock206a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + screenWidth * 8, MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock206a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, screenWidth * 8, rock206a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), rock206a);
        MathUtil.boundRight(screenWidth, 24, screenWidth * 8, rock206a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256), rock206a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock206a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock206a, enabled, true, 206);
        blocks.add(rock206a);
        Sprite rock206b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,4,100,MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock206b, true, false, 206);
        blocks.add(rock206b);
        Sprite rock206c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,screenWidth * 8), MathUtil.plusFraction(screenHeight,2,100,MathUtil.plusFraction(screenHeight,2,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock206c, true, false, 206);
        blocks.add(rock206c);
        cdList.add(rock206);

        AnimatedSprite2 rock207=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        MathUtil.configureRock(rock207, 22, true, true, true);
        rock207.setVisible(false);
        rock207.setHidden(true);
        rock207.setVisible(true);
        rock207.setOffset(207);
        Sprite rock207a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + screenWidth * 8, MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), screenWidth / 20, screenHeight/20);
        rock207a.setPaused(true);
        MathUtil.boundLeft(screenWidth, 24, screenWidth * 8, rock207a);
        MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), rock207a);
        MathUtil.boundRight(screenWidth, 24, screenWidth * 8, rock207a);
        MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256), rock207a);
        MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock207a);
        MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), rock207a, enabled, true, 207);
        blocks.add(rock207a);
        Sprite rock207b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth * 8, MathUtil.plusFraction(screenHeight,4,100,MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock207b, true, false, 207);
        blocks.add(rock207b);
        Sprite rock207c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,screenWidth * 8), MathUtil.plusFraction(screenHeight,2,100,MathUtil.plusFraction(screenHeight,3,10,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
        MathUtil.setupPart(rock207c, true, false, 207);
        blocks.add(rock207c);
        cdList.add(rock207);

        // pickaxe is added to coins already active, like spray.
        Item pickaxe=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.picareta),
                (int)(8.3*screenWidth), screenHeight - screenHeight/16, screenWidth/12, screenHeight/16);
        pickaxe.setActive(true);
        pickaxe.setTag("picareta");
        coins.add(pickaxe);
        // chz5014 repeats ch0's y and height, so with ch0 (-4w to 2w) it forms the bottom line
        // again from 8w to 34w. Between 2w and 8w that line is open: ch2 lies a third of a screen
        // lower, and chz50a, added later, covers 4w to 7.5w.
        Sprite chz5014=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                screenWidth*8, screenHeight - screenHeight/32, screenWidth*26, screenHeight/16);
        blocks.add(chz5014);

        // One heart sprite per life, since q runs from 1 to maxLevel inclusive: character 4 gets
        // 11 hearts and character 6 gets 3. Each heart is w/16 by h/32 at y h/32, and its x comes
        // from heartX with the 1-based index q.
        for (int q = 1; q <= maxLevel; q++) {
            Sprite hearta = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(screenWidth, 16, q, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            sprites.add(hearta);
        }
        // The key is the only Item without a tag, and the only object added to chList rather than
        // coins.
        Item ankhb = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (int)(5.5*screenWidth), screenHeight * -1, screenWidth / 10, screenHeight/15);
        // extraCoinA is set true right after the key is added to chList. The key sits at 5.5w, one
        // full screen height above the first screen.
        chList.add(ankhb);
        extraCoinA=true;

        // The ground patrollers cover consecutive ranges: 2w to 5w, 6w to 10w, 11w to 15w, 16w to
        // 20w and 21w to 25w. Each starts at its lower bound except ne10e19, which starts at 24w.
        // ne10e19 is also the only one of them placed high, at y h/6.
        Enemy ne14a=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, screenWidth*2, screenHeight*255/256 - screenHeight/5, screenWidth/8, screenHeight/12);
        ne14a.setMinX(screenWidth*2);
        ne14a.setMaxX(screenWidth*5);
        enemies.add(ne14a);
        Enemy ne14av=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, screenWidth*6, screenHeight-screenHeight/6, screenWidth/8, screenHeight/12);
        ne14av.setMinX(screenWidth*6);
        ne14av.setMaxX(screenWidth*10);
        enemies.add(ne14av);
        Enemy ne10e17=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, screenWidth*11, screenHeight*255/256 - screenHeight/5, screenWidth/8, screenHeight/12);
        ne10e17.setMinX(screenWidth*11);
        ne10e17.setMaxX(screenWidth*15);
        enemies.add(ne10e17);
        Enemy ne10e18=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, screenWidth*16, screenHeight*255/256 - screenHeight/5, screenWidth/8, screenHeight/12);
        ne10e18.setMinX(screenWidth*16);
        ne10e18.setMaxX(screenWidth*20);
        enemies.add(ne10e18);
        Enemy ne10e19=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, screenWidth*24, screenHeight/6, screenWidth/8, screenHeight/12);
        ne10e19.setMinX(screenWidth*21);
        ne10e19.setMaxX(screenWidth*25);
        enemies.add(ne10e19);
        // ne10e3 starts at 3w on y 0, and its range of 0 to 5w overlaps ne14a's 2w to 5w.
        Enemy ne10e3=new Enemy(explosionAssets,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, screenWidth*3, 0, screenWidth/8, screenHeight/12);
        ne10e3.setMinX(0);
        ne10e3.setMaxX(screenWidth*5);
        enemies.add(ne10e3);

        // The two mountains are 3/4 w by 1.5h and sit at -w/2 and 23w, just outside most of the
        // platforms. They are held in their own fields rather than in a list.
        this.leftMountain = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torredeserto),
                -screenWidth/2, 0, screenWidth * 3 / 4, screenHeight * 3/2);
        this.rightMountain = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torredeserto),
                screenWidth * 23, 0, screenWidth * 3 / 4, screenHeight * 3/2);

        // rocks 20, 21 and 22 are the first collectibles near the start. On 1080 px, rock20's x is
        // 216 + 216 = 432 and rock21's is 540 + 216 = 756, while rock22 uses
        // plusFraction(screenWidth, 3, 4, w/5). All three use the ground y h*255/256 - h/10.
        AnimatedSprite2 rock20=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                screenWidth/5 + screenWidth/5, screenHeight*255/256 - screenHeight/10, screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock20.setCounter(2);
        rock20.setOffset(20);
        Sprite rock20a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (screenWidth/5 + screenWidth/5), screenHeight*255/256 - screenHeight/10, screenWidth / 20, screenHeight/20);
        rock20a.setPaused(true);
        rock20a.setDepth(20);
        blocks.add(rock20a);
        Sprite rock20b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/5 + screenWidth/5, MathUtil.plusFraction(screenHeight,4,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
        rock20b.setPaused(true);
        rock20b.setDepth(20);
        blocks.add(rock20b);
        Sprite rock20c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,screenWidth/5 + screenWidth/5), MathUtil.plusFraction(screenHeight,2,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
        rock20c.setPaused(true);
        rock20c.setDepth(20);
        blocks.add(rock20c);
        cdList.add(rock20);

        AnimatedSprite2 rock21=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                screenWidth/2 + screenWidth/5, screenHeight*255/256 - screenHeight/10, screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock21.setCounter(2);
        rock21.setOffset(21);
        Sprite rock21a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/14 + (screenWidth/2 + screenWidth/5), screenHeight*255/256 - screenHeight/10, screenWidth / 20, screenHeight/20);
        rock21a.setPaused(true);
        rock21a.setDepth(21);
        blocks.add(rock21a);
        Sprite rock21b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth/2 + screenWidth/5, MathUtil.plusFraction(screenHeight,4,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
        rock21b.setPaused(true);
        rock21b.setDepth(21);
        blocks.add(rock21b);
        Sprite rock21c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,screenWidth/2 + screenWidth/5), MathUtil.plusFraction(screenHeight,2,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
        rock21c.setPaused(true);
        rock21c.setDepth(21);
        blocks.add(rock21c);
        cdList.add(rock21);

        AnimatedSprite2 rock22=new AnimatedSprite2(
                BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                MathUtil.plusFraction(screenWidth,3,4,screenWidth/5), screenHeight*255/256 - screenHeight/10, screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        rock22.setCounter(2);
        rock22.setOffset(22);
        Sprite rock22a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,3,4,screenWidth/5) + screenWidth/14, screenHeight*255/256 - screenHeight/10, screenWidth / 20, screenHeight/20);
        rock22a.setPaused(true);
        rock22a.setDepth(22);
        blocks.add(rock22a);
        Sprite rock22b=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,3,4,screenWidth/5), MathUtil.plusFraction(screenHeight,4,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
        rock22b.setPaused(true);
        rock22b.setDepth(22);
        blocks.add(rock22b);
        Sprite rock22c=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                MathUtil.plusFraction(screenWidth,2,15,MathUtil.plusFraction(screenWidth,3,4,screenWidth/5)), MathUtil.plusFraction(screenHeight,2,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
        rock22c.setPaused(true);
        rock22c.setDepth(22);
        blocks.add(rock22c);
        cdList.add(rock22);

        // The blue and green books sit at 8w and 14w. Their y of h*255/256 - h/5 + h/32 puts them
        // above the ground rocks' y of h*255/256 - h/10.
        Item its=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul),
                screenWidth*8, screenHeight*255/256 - screenHeight/5 + screenHeight/32, screenWidth/12, screenHeight/16);
        its.setTag("libroazul");
        coins.add(its);
        Item livro=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livroberde),
                screenWidth*14, screenHeight*255/256 - screenHeight/5 + screenHeight/32, screenWidth/12, screenHeight/16);
        livro.setTag("libroverde");
        coins.add(livro);

        // The first of four generated runs. Their pieceIndex ranges (0 to 3, 4 to 9, 10 to 19,
        // 20 to 29) do not overlap, so assignGroup never sees the same pieceIndex twice. The value
        // it returns is what the three hidden blocks get, which keeps them tied to this
        // collectible. Rocks pass 2 and 222 and trees pass 1 and 111, and 2 and 1 are the same
        // numbers the hand-placed rocks and trees use for setCounter. Here x = 4w + pieceIndex*w
        // covers 4w to 7w.
        for (int pieceIndex = 0; pieceIndex < 4; pieceIndex++) {
            // With pieceIndex 0 to 3, x runs 4w, 5w, 6w, 7w (4320 to 7560 on 1080). The y base
            // h*255/256 is the top of chz50a, so these rocks follow the same stand-on-a-platform
            // rule as the hand-placed ones.
            AnimatedSprite2 rock=new AnimatedSprite2(
                    BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                    BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                    BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                    pieceIndex*screenWidth + screenWidth*4, MathUtil.minusFraction(screenHeight,3,40,screenHeight*255/256), screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
            int group = MathUtil.assignGroup(rock, 2, pieceIndex, 222);
            Sprite rockA=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    screenWidth/14 + (screenWidth*4 + pieceIndex*screenWidth), MathUtil.minusFraction(screenHeight,3,40,screenHeight*255/256), screenWidth / 20, screenHeight/20);
            rockA.setPaused(true);
            rockA.setDepth(group);
            blocks.add(rockA);
            Sprite rockB=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    screenWidth*4 + pieceIndex*screenWidth, MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
            rockB.setPaused(true);
            rockB.setDepth(group);
            blocks.add(rockB);
            Sprite rockC=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    MathUtil.plusFraction(screenWidth,2,15,screenWidth*4 + pieceIndex*screenWidth), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,screenHeight*255/256)), screenWidth / 20, screenHeight/20);
            rockC.setPaused(true);
            rockC.setDepth(group);
            blocks.add(rockC);
            cdList.add(rock);
        }
        // pieceIndex runs from 4 to 9, so x = 4w + pieceIndex*w places these rocks from 8w to 13w at ground level.
        for (int pieceIndex = 4; pieceIndex < 10; pieceIndex++) {
            // This second run does not use minusFraction; its y is h*255/256 - h/10, the same as
            // rock20 to rock22. It is otherwise built like the first run.
            AnimatedSprite2 rock=new AnimatedSprite2(
                    BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                    BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                    BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                    screenWidth*4 + pieceIndex*screenWidth, screenHeight*255/256 - screenHeight/10, screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
            int group = MathUtil.assignGroup(rock, 2, pieceIndex, 222);
            Sprite rockA=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    screenWidth/14 + (screenWidth*4 + pieceIndex*screenWidth), screenHeight*255/256 - screenHeight/10, screenWidth / 20, screenHeight/20);
            rockA.setPaused(true);
            rockA.setDepth(group);
            blocks.add(rockA);
            Sprite rockB=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    screenWidth*4 + pieceIndex*screenWidth, MathUtil.plusFraction(screenHeight,4,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
            rockB.setPaused(true);
            rockB.setDepth(group);
            blocks.add(rockB);
            Sprite rockC=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    MathUtil.plusFraction(screenWidth,2,15,screenWidth*4 + pieceIndex*screenWidth), MathUtil.plusFraction(screenHeight,2,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
            rockC.setPaused(true);
            rockC.setDepth(group);
            blocks.add(rockC);
            cdList.add(rock);
        }
        // chz50a spans 4w to 7.5w at y h*255/256. The last rock of the first run covers 7w to
        // 7.2w, so every rock of that run lies on it.
        Sprite chz50a=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                screenWidth*4, screenHeight*255/256, (int)(3.5*screenWidth), screenHeight/16);
        blocks.add(chz50a);

        // offset = pieceIndex - 10 runs from 0 to 9. x = 4.1w + offset*w/3 therefore places trees
        // a third of a width apart (360 px on 1080), from 4.1w to 7.1w, over the same strip as the
        // first rock run.
        for (int pieceIndex = 10; pieceIndex < 20; pieceIndex++) {
            int offset = pieceIndex - 10;
            // The tree's y adds h/40 to a top h/5 above h*255/256, so, as with tree8, its base
            // reaches h/40 below chz50a's top.
            AnimatedSprite2 tree=new AnimatedSprite2(
                    BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
                    BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                    BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
                    (int)(screenWidth * 4.1 + offset * screenWidth / 3), screenHeight/40 + screenHeight*255/256 - screenHeight/5, screenWidth / 5, screenHeight/5, screenWidth / 10, screenHeight/16, screenWidth / 5, screenHeight/20);
            int group = MathUtil.assignGroup(tree, 1, pieceIndex, 111);
            // Each tree gets one paused block, w/10 right of its x at its y and w/20 by h/20, the
            // same layout as ch4t uses for tree8. The tree itself goes into bullets, not cdList.
            Sprite treeTop=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    screenWidth/10 + (int)(screenWidth * 4.1 + offset * screenWidth / 3), screenHeight/40 + screenHeight*255/256 - screenHeight/5, screenWidth/20, screenHeight/20);
            treeTop.setPaused(true);
            treeTop.setDepth(group);
            blocks.add(treeTop);
            bullets.add(tree);
        }
        // offset = pieceIndex - 20 runs from 0 to 9. x = 14.3w + offset*w/2 places rubi rocks half
        // a width apart (540 px), from 14.3w to 18.8w, at the ground rocks' y.
        for (int pieceIndex = 20; pieceIndex < 30; pieceIndex++) {
            int offset = pieceIndex - 20;
            AnimatedSprite2 rock=new AnimatedSprite2(
                    BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                    BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                    BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                    (int)(screenWidth * 14.3 + offset * screenWidth / 2), screenHeight*255/256 - screenHeight/10, screenWidth / 5, screenHeight/10, screenWidth / 10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
            int group = MathUtil.assignGroup(rock, 2, pieceIndex, 222);
            Sprite rockA=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    screenWidth/14 + (int)(screenWidth * 14.3 + offset * screenWidth / 2), screenHeight*255/256 - screenHeight/10, screenWidth / 20, screenHeight/20);
            rockA.setPaused(true);
            rockA.setDepth(group);
            blocks.add(rockA);
            Sprite rockB=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    (int)(screenWidth * 14.3 + offset * screenWidth / 2), MathUtil.plusFraction(screenHeight,4,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
            rockB.setPaused(true);
            rockB.setDepth(group);
            blocks.add(rockB);
            Sprite rockC=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                    MathUtil.plusFraction(screenWidth,2,15,(int)(screenWidth * 14.3 + offset * screenWidth / 2)), MathUtil.plusFraction(screenHeight,2,100,screenHeight*255/256 - screenHeight/10), screenWidth / 20, screenHeight/20);
            rockC.setPaused(true);
            rockC.setDepth(group);
            blocks.add(rockC);
            cdList.add(rock);
        }

        // Low-memory fallback: skip the large images and switch to light text.
        try {
            // The three decoded images and both paint setups share one try. An OutOfMemoryError
            // from any of them lands in the catch, which assigns backLayer, playButton, iconWidth,
            // iconHeight, hud and both paints again, so anything the try set partway is
            // overwritten.
            backLayer = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.deserto),
                    0, 0, screenWidth/8 + screenWidth, screenHeight/8 + screenHeight);
            playButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu),
                    0, screenHeight * 1 / 32, screenWidth/10, screenHeight/15);
            iconWidth=playButton.getWidth()/2;
            iconHeight=playButton.getHeight()/2;
            hud = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff),
                    BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                    screenWidth/10, screenHeight * 1 / 32, screenWidth/10, screenHeight/15);
            // Text size is the smaller screen dimension / 256 * 7, plus 16 for stroke and 10 for
            // fill. On a 768 px wide portrait display, 768/256*7 = 21, giving 37 and 31. -16777216
            // is the ARGB value 0xFF000000, opaque black.
            strokePaint.setTextSize((screenHeight < screenWidth ? screenHeight : screenWidth) / 256 * 7 + 16);
            strokePaint.setColor(-16777216);
            fillPaint.setTextSize((screenHeight < screenWidth ? screenHeight : screenWidth) / 256 * 7 + 10);
            fillPaint.setColor(-16777216);
        } catch (OutOfMemoryError e) {
            // In the fallback, backLayer is built without a bitmap and paused. The menub,
            // musicaoffb and musicaonb bitmaps replace the normal buttons, and both paints become
            // -1, which is 0xFFFFFFFF, opaque white.
            backLayer = new Sprite(0, 0, screenWidth/8 + screenWidth, screenHeight/8 + screenHeight);
            backLayer.setPaused(true);
            playButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menub),
                    0, screenHeight * 1 / 32, screenWidth/10, screenHeight/15);
            iconWidth=playButton.getWidth()/2;
            iconHeight=playButton.getHeight()/2;
            hud = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb),
                    BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb),
                    screenWidth/10, screenHeight * 1 / 32, screenWidth/10, screenHeight/15);
            // The fallback passes the smaller dimension to MathUtil.plusSteps with 256, 7 and the
            // same 16 and 10 as the main branch, choosing that dimension with an if instead of a
            // conditional expression.
            if (screenHeight < screenWidth) {
                strokePaint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 16));
            } else {
                strokePaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 16));
            }
            strokePaint.setColor(-1);
            if (screenHeight < screenWidth) {
                fillPaint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
            } else {
                fillPaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
            }
            fillPaint.setColor(-1);
        }
        try {
            // terrain spans -2w to 26w. Its top is h - h/32 + h/16, which is where ch0 ends: 1860
            // + 120 = 1980 on 1920. If decoding runs out of memory, a bitmap-less paused sprite
            // takes the same place and size.
            terrain = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao),
                    screenWidth * -2, screenHeight - screenHeight/32 + screenHeight/16, screenWidth * 28, screenHeight);
        } catch (OutOfMemoryError e) {
            terrain = new Sprite(screenWidth * -2, screenHeight/16 + (screenHeight - screenHeight/32), screenWidth * 28, screenHeight);
            terrain.setPaused(true);
        }

        // The four item buttons form one row at y plusFraction(screenHeight, 2, 32, h/32), each
        // w/10 by h/15 with a plain and a sel bitmap. The log button is at w - w/9 (960 on 1080);
        // the axe, stone and pickaxe buttons take their x from minusFraction(screenWidth, 2, 3 and
        // 4, 9, screenWidth).
        logButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.troncosel),
                screenWidth - screenWidth/9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);
        axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.machado),
                BitmapFactory.decodeResource(getResources(), R.drawable.machadosel),
                MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);
        stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel),
                MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);
        pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta),
                BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel),
                MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);

        SurfaceHolder surfaceHolder = getHolder();
        // The thread receives the holder, this view and 60L. It is built only after every field
        // above has been assigned, because once start is called it runs concurrently with the rest
        // of the lifecycle, including surfaceChanged and surfaceDestroyed.
        backgroundScene = new SceneRenderThread(surfaceHolder, this, 60L);
        backgroundScene.setRunning(true);
        // start is the final statement, so a failure anywhere earlier in this method leaves no
        // loop thread running.
        backgroundScene.start();
    }
}
