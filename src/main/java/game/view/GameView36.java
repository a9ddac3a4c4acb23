/*
 * Builds one level of a vertically scrolling platform game on a drawing surface and releases it
 * when the surface goes away. When the surface is created, it loads the sounds and picks the
 * player's stats and bitmaps from stored preferences. It then lays out floors, platforms, trees,
 * rocks, items, enemies and on-screen buttons in the list fields inherited from GameView23, and
 * starts an FpsRenderThread last. Android then calls surfaceChanged, which reloads saved progress
 * on top of that fresh layout. On destroy it stops music, saves, joins the render thread and frees
 * every sound. The saving flag is set to true only around saveGame and restoreGame.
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
import java.util.Random;

/**
 * Adds only surface lifecycle handling and level construction; the fields and helpers it fills are
 * declared in GameView23.
 */
public class GameView36 extends GameView23
{
    /**
     * Copied into levelId at the start of surfaceCreated, so a new value only takes effect if it
     * is assigned before the surface is created.
     */
    public int initialCount = 48;
    /**
     * Shuts the level down in a fixed order: music first, then the save, then the render thread,
     * and only after the join the shared sound players. retry is cleared after the first pass, so
     * the body runs once whether or not join was interrupted.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder _holder)
    {
        boolean retry = true;
        while (retry)
        {
            try
            {
                // The stop call is skipped when the music is not playing, and release runs in both
                // cases.
                if (backgroundMusic.isPlaying())
                {
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                // saving stays true only while saveGame runs.
                saving = true;
                saveGame();
                saving = false;
                // Clearing running lets the render loop finish, and join blocks until that thread
                // has ended. The sounds released below are then no longer in use by it.
                gameTimer.running = false;
                gameTimer.join();
                SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
                        itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                        lowLifeSound, touchSound);
            } catch (InterruptedException e)
            {
                // If join is interrupted, control jumps here past SoundUtil.release, so in that
                // case the sound players are not released.
                e.printStackTrace();
            }
            retry = false;
        }
    }
    /**
     * The activity is kept so surfaceCreated can reach its application context for
     * MediaPlayer.create. Registering this view as the holder's callback is what makes Android
     * call the three surface methods below. setFocusable lets the view take input focus.
     */
    public GameView36(Context context,Activity _activity)
    {
        super(context);
        activity = _activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureHandler());
        this.setFocusable(true);
    }
    /**
     * Android calls this after surfaceCreated and again whenever the surface format or size
     * changes. Each call reloads saved progress into the level that surfaceCreated has already
     * built, and the format and size arguments are not used.
     */
    @Override
    public void surfaceChanged(SurfaceHolder _holder, int format, int width, int height)
    {
        saving = true;
        restoreGame();
        saving = false;
    }
    /**
     * Rebuilds the whole level from scratch each time the surface is created. It resets the state,
     * reads the character choice, places the player, generates 100 platform rows from fixed seeds,
     * adds items, enemies, hearts and buttons, and starts the render thread. Every list is
     * replaced, so objects from an earlier surface are dropped.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder)
    {
        levelId = initialCount;
        // Every sound uses the application context rather than the activity. MediaPlayer.create
        // returns null if the resource cannot be prepared.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(),R.raw.saddescent);
        trapSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.dano);
        jumpSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.pulo);
        trapFailSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.explosao);
        startSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.derrota);
        coinSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.coletar);
        itemSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhelivro);
        collectSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhetronco);
        chopSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.usamartelo);
        toolSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.trocaop1);
        digSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.colocatronco);
        toggleSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.movearvore);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // New list instances are made here, so a second surfaceCreated never adds to the previous
        // level's objects.
        blocks = new ArrayList<Sprite>();
        chests = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        books = new ArrayList<Item>();
        lifeSprites = new ArrayList<Sprite>();
        logs = new ArrayList<AnimatedSprite2>();
        platforms = new ArrayList<ColorBar>();
        stones = new ArrayList<AnimatedSprite2>();

        // Jump and menu state are reset before the player exists, so a recreated surface starts
        // with no jump in progress.
        jumpCounter = 0;
        canGoToMenu = true;
        int i=0,j,l;
        jumping = false;
        jumpBlocked = false;

        // These are the full display's pixel sizes from the system resources, not this view's
        // measured size. unitSize is one sixty-fourth of the height, so a 1920-pixel-high screen
        // gives 30.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        unitSize = screenHeight / 64;

        // The same 256 is reused below for the text size, so the font and scale are derived from
        // one reference value.
        int newResolution = 256;

        scale = MathUtil.scaleFactor( Resources.getSystem().getDisplayMetrics().heightPixels, newResolution,
                Resources.getSystem().getDisplayMetrics().heightPixels, 2,
                Resources.getSystem().getDisplayMetrics().heightPixels, 512);


        // A zero result from MathUtil.scaleFactor is replaced with 1, so scale is never left at 0
        // after this method.
        if(scale == 0)
            scale = 1;

        // The key "personagem" selects the character and defaults to 0 when it has never been
        // stored.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit();
        int playerMode = prefs.getInt("personagem",0);
        // Modes 2 and 5 load one pair of resources into lowLifeSound and touchSound. Every other
        // value, including values outside 0 to 6, takes the other pair.
        if(playerMode == 2 || playerMode == 5)
        {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortalmenina);
        }
        else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortal);
        }

        // The key "roupa" is read for every mode, but only mode 0 uses it to choose a bitmap.
        int skinId = prefs.getInt("roupa",0);
        // Each mode sets maxLife and savedLife to the same number and picks a limit and an
        // acceleration. Mode 0 gets 7, 50 and 1.01; mode 1 gets 4, 26 and 1.01; mode 2 gets 6, 50
        // and 1.0; mode 3 gets 5, 50 and 1.01; mode 4 gets 11, 38 and 1.02; mode 5 gets 6, 60 and
        // 1.01; mode 6 gets 3, 24 and 1.01. Every mode uses the same start box: on a 1080 by 1920
        // screen the player starts at 540, 120 with size 108 by 128.
        if(playerMode == 0)
        {
            maxLife = 7;
            savedLife = 7;
            // Skins 0 to 4 change only the first bitmap. The second bitmap, heroi_machucado, is
            // shared by all five.
            if(skinId == 0)
            {
                // Index 0 holds the skin's own bitmap and index 1 the shared one, passed to Player
                // in that order.
                Bitmap[] playerMirrorBitmap = {
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                };
                player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(skinId == 1)
            {
                Bitmap[] playerMirrorBitmap = {
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                };
                player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(skinId == 2)
            {
                Bitmap[] playerMirrorBitmap = {
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                };
                player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(skinId == 3)
            {
                Bitmap[] playerMirrorBitmap = {
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                };
                player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(skinId == 4)
            {
                Bitmap[] playerMirrorBitmap = {
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                };
                player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            // Limit, acceleration and mode are applied after the skin chain, so they hold for
            // every mode 0 skin.
            player.setLimit(50);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }
        else if(playerMode == 1)
        {
            maxLife = 4;
            savedLife = 4;
            Bitmap[] playerMirrorBitmap = {
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
            };
            // Modes 1 to 6 ignore the skin value and use a fixed bitmap pair each.
            player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(26);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }
        else if(playerMode == 2)
        {
            maxLife = 6;
            savedLife = 6;
            Bitmap[] playerMirrorBitmap = {
                    BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
            };
            player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(50);
            // Mode 2 is the only mode with an acceleration of exactly 1.0.
            player.setAcceleration(1.0f);
            player.setMode(2);
        }
        else if(playerMode == 3)
        {
            maxLife = 5;
            savedLife = 5;
            Bitmap[] playerMirrorBitmap = {
                    BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
            };
            player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(50);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }
        else if(playerMode == 4)
        {
            maxLife = 11;
            savedLife = 11;
            Bitmap[] playerMirrorBitmap = {
                    BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
            };
            player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(38);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }
        else if(playerMode == 5)
        {
            maxLife = 6;
            savedLife = 6;
            Bitmap[] playerMirrorBitmap = {
                    BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
            };
            player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(60);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else if(playerMode == 6)
        {
            maxLife = 3;
            savedLife = 3;
            Bitmap[] playerMirrorBitmap = {
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
            };
            player = new Player(playerMirrorBitmap[0], playerMirrorBitmap[1], maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }
        // The start x is reset to the screen centre after construction, and the lap count is
        // zeroed, so every mode begins from the same horizontal point.
        player.setStartX(screenWidth/2);
        MathUtil.placePlayer(screenHeight,3,4,player);
        player.setLapCount(0);

        // Half the frame size is used as the offset from the player's corner to its centre. A 108
        // by 128 frame gives 54 and 64.
        playerOffsetX = player.getFrameWidth()/2;
        playerOffsetY = player.getFrameHeight()/2;
        // The jump height comes from the frame height, so taller characters get a proportionally
        // higher jump.
        jumpHeight = MathUtil.fraction(player.getFrameHeight(),3.0f,4.0f);

        // The nine frames are added in resource order 0 to 8. This one list is passed to every
        // enemy built below, so all enemies share the same frames.
        ArrayList<Bitmap> explosion = new ArrayList<Bitmap>();
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        Bitmap blockBitmap;
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);

        // The floor is wider than the screen by one eighth. On a 1080 by 1920 screen it sits at y
        // 1860 with size 1215 by 96.
        Sprite block = new Sprite(blockBitmap,0,(screenHeight-screenHeight/32),screenWidth+(screenWidth/8),(screenHeight/20));
        blocks.add(block);

        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The axe rests one sixteenth of the height above the floor's top edge: on a 1920-pixel
        // screen that is y 1740, at x 756. It is active from the start and is stored in books with
        // the tagged books added later.
        Item axe = new Item(blockBitmap,(screenWidth*7)/10, (screenHeight-screenHeight/32)-screenHeight/16,screenWidth/12, (screenHeight/16));
        axe.setActive(true);
        axe.setTag("machado");
        books.add(axe);
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
        // These three fixed platforms start at mid-width, at half the height, at minus one third
        // and at minus one full height. The negative y values place them above the visible area
        // when the level starts.
        block = new Sprite(blockBitmap, (int)(screenWidth * 0.5),  screenHeight / 2,screenWidth/3, (screenHeight/20));

        blocks.add(block);
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
        block = new Sprite(blockBitmap, (int)(screenWidth * 0.5), -screenHeight/3,screenWidth/3, (screenHeight/20));

        blocks.add(block);
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
        block = new Sprite(blockBitmap, (int)(screenWidth * 0.5), -screenHeight/1,screenWidth/3, (screenHeight/20));

        blocks.add(block);

        // fixed seeds give the same level layout every time
        Random rnd = new Random(1178925L);
        // A second generator drives tree offsets and rock kinds. Its draws therefore never shift
        // the platform-size sequence that rnd produces.
        Random seedRng = new Random( 11181177L);

        // lastZ holds the x of the latest generated platform, so the decorations placed later in
        // the same iteration line up with it.
        int lastZ = 0;
        // Each of the 100 iterations adds exactly one platform to blocks, plus decoration chosen
        // by the platform size.
        for(i=1;i<=100;i++)
        {
            // The value is in 2 to 5 and divides the screen width to give the platform width: 540,
            // 360, 270 or 216 on a 1080-pixel screen. It also selects the decoration. A value of 3
            // gives a red or yellow tree, 2 a blue tree plus a rock, 4 a pink tree, and 5 nothing.
            int rnd_sizes = rnd.nextInt(4)+2;
            // The remainder cycles through seven fixed x positions: 0, w/4, 2w/4, w/4, 3w/5, w/5
            // and 2w/5. For w = 1080 these are 0, 270, 540, 270, 648, 216 and 432, and each branch
            // copies its x into lastZ.
            int e = i%7;
            if(e==0)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenHeight;
                // Only the x position changes between the seven branches. The y always comes from
                // MathUtil.randomY with the same arguments apart from i, and the height is always
                // one twentieth of the screen.
                block = new Sprite(blockBitmap,0,MathUtil.randomY(i,4,j,5,j),screenWidth/rnd_sizes,(j/20));
                blocks.add(block);
                lastZ = 0;
            }
            else if(e==1)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenWidth;
                l=screenHeight;
                block = new Sprite(blockBitmap,j/4,MathUtil.randomY(i,4,l,5,l),j/rnd_sizes, (l/20));
                lastZ = screenWidth/4;
                blocks.add(block);
            }
            else if(e==2)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenWidth;
                l=screenHeight;
                block = new Sprite(blockBitmap,(j*2)/4,MathUtil.randomY(i,4,l,5,l),j/rnd_sizes, (l/20));
                lastZ = (screenWidth*2)/4;
                blocks.add(block);
            }
            else if(e==3)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenWidth;
                l=screenHeight;
                block = new Sprite(blockBitmap,(j*1)/4,MathUtil.randomY(i,4,l,5,l),j/rnd_sizes, (l/20));
                lastZ = screenWidth/4;
                blocks.add(block);
            }
            else if(e==4)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenWidth;
                l=screenHeight;
                block = new Sprite(blockBitmap,(j*3)/5,MathUtil.randomY(i,4,l,5,l),j/rnd_sizes, (l/20));
                lastZ = (screenWidth*3)/5;
                blocks.add(block);
            }
            else if(e==5)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenWidth;
                l=screenHeight;
                block = new Sprite(blockBitmap,(j*1)/5,MathUtil.randomY(i,4,l,5,l),j/rnd_sizes, (l/20));
                lastZ = (screenWidth*1)/5;
                blocks.add(block);
            }
            else if(e==6)
            {
                blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
                j=screenWidth;
                l=screenHeight;
                block = new Sprite(blockBitmap,(j*2)/5,MathUtil.randomY(i,4,l,5,l),j/rnd_sizes, (l/20));
                lastZ = (screenWidth*2)/5;
                blocks.add(block);
            }

            // Only the size-3 case alternates two crown bitmaps: even i takes the red one and odd
            // i the yellow one. The geometry is the same in both branches.
            if(rnd_sizes==3)
            {
                AnimatedSprite2 tree;
                if(i%2 == 0)
                {
                    // sca is 7 to 10, so the tree is offset from the platform by a tenth to a
                    // seventh of the width. For w = 1080, sca = 7 and lastZ = 270, treeX is 154 +
                    // 270 = 424.
                    int sca = seedRng.nextInt(4)+7;
                    int treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight,tileX,tileY,tileWidth,tileHeight;
                    Sprite tile;
                    Bitmap cropbmp = BitmapFactory.decodeResource(getResources(),R.drawable.arvore2vermelha);
                    Bitmap barkbmp = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);
                    treeX = (screenWidth/sca)+lastZ;
                    // The tree's y is taken from the same row value as the platform and then
                    // raised by h/5 - h/40. For h = 1920 that is 384 - 48 = 336 pixels.
                    treeY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                    treeWidth = screenWidth/5;
                    treeHeight = screenHeight/5;
                    logWidth = screenWidth/10;
                    logHeight = screenHeight/16;
                    floorWidth = screenWidth/5;
                    floorHeight = screenHeight/20;
                    tree = new AnimatedSprite2(cropbmp,barkbmp,bmp,treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight);
                    // The value returned by assignGroup becomes the depth of the tile created
                    // next, so the tile and the tree carry the same number.
                    int zIndex = MathUtil.assignGroup(tree,1,i,1234);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    // The tile sits one tenth of the width to the right of the tree's x, at the
                    // same y, with size w/20 by h/20.
                    tileX = (screenWidth/sca)+lastZ+screenWidth/10;
                    tileY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                    tileWidth = screenWidth/20;
                    tileHeight = screenHeight/20;
                    tile = new Sprite(bmp,tileX,tileY,tileWidth,tileHeight);
                    // Every decoration tile is created paused and then given the depth of the
                    // object it accompanies.
                    tile.setPaused(true);
                    tile.setDepth(zIndex);
                    blocks.add(tile);
                }
                else
                {
                    int sca = seedRng.nextInt(4)+7;
                    int treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight,tileX,tileY,tileWidth,tileHeight;
                    Sprite tile;
                    Bitmap cropbmp = BitmapFactory.decodeResource(getResources(),R.drawable.arvore2amarela);
                    Bitmap barkbmp = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);;
                    Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);
                    treeX = (screenWidth/sca)+lastZ;
                    treeY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                    treeWidth = screenWidth/5;
                    treeHeight = screenHeight/5;
                    logWidth = screenWidth/10;
                    logHeight = screenHeight/16;
                    floorWidth = screenWidth/5;
                    floorHeight = screenHeight/20;
                    tree = new AnimatedSprite2(cropbmp,barkbmp,bmp,treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight);
                    int zIndex = MathUtil.assignGroup(tree,1,i,1234);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    tileX = (screenWidth/sca)+lastZ+screenWidth/10;
                    tileY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                    tileWidth = screenWidth/20;
                    tileHeight = screenHeight/20;
                    tile = new Sprite(bmp,tileX,tileY,tileWidth,tileHeight);
                    tile.setPaused(true);
                    tile.setDepth(zIndex);
                    blocks.add(tile);
                }
                // Exactly one tree is added to logs whichever crown colour was chosen.
                logs.add(tree);
            }
            else if(rnd_sizes==2)
            {
                // Unlike the other tree cases, this one draws no random offset. The tree sits at
                // w/4 - w/5 to the right of lastZ, so for w = 1080 and lastZ = 0 treeX is 270 -
                // 216 = 54, and assignGroup gets 2234 instead of 1234.
                int treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight,tileX,tileY,tileWidth,tileHeight;
                AnimatedSprite2 tree;
                Sprite tile,tile2;
                Bitmap cropbmp = BitmapFactory.decodeResource(getResources(),R.drawable.arvore2azul);
                Bitmap barkbmp = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);
                treeX = (screenWidth/4)+lastZ-(screenWidth/5);
                treeY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                treeWidth = screenWidth/5;
                treeHeight = screenHeight/5;
                logWidth = screenWidth/10;
                logHeight = screenHeight/16;
                floorWidth = screenWidth/5;
                floorHeight = screenHeight/20;
                tree = new AnimatedSprite2(cropbmp,barkbmp,bmp,treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight);
                int zIndex = MathUtil.assignGroup(tree,1,i,2234);
                bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                tileX = (screenWidth/4)+lastZ-(screenWidth/5)+screenWidth/10;
                tileY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                tileWidth = screenWidth/20;
                tileHeight = screenHeight/20;
                tile = new Sprite(bmp,tileX,tileY,tileWidth,tileHeight);
                tile.setPaused(true);
                tile.setDepth(zIndex);
                blocks.add(tile);
                logs.add(tree);

                // lifeSpot is 0 to 99 and picks one of four rock bitmap sets. It covers 0 to 25
                // (26 values), 26 to 50, 51 to 75, and 76 to 99 (24 values), so the first set is
                // slightly more likely and the last slightly less.
                int lifeSpot = seedRng.nextInt(100);
                if(lifeSpot <= 25)
                {
                    // The four rock branches differ only in their three bitmaps and in where
                    // stones.add happens. Each builds the rock from the same position and size
                    // expressions, then adds three paused tiles that share the rock's depth.
                    AnimatedSprite2 rock = new AnimatedSprite2(
                            BitmapFactory.decodeResource(getResources(), R.drawable.rockouro),
                            BitmapFactory.decodeResource(getResources(), R.drawable.ouro),
                            BitmapFactory.decodeResource(getResources(), R.drawable.prockouro),
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/5,
                            screenHeight/10,
                            screenWidth/10,
                            screenHeight/16,
                            MathUtil.spread(screenWidth,10,16,9),
                            screenHeight/10
                    );
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    // The number returned here is shared as depth by all three tiles of this rock.
                    // The group argument 2 is used for rocks and 1 for trees.
                    int zIndex2 = MathUtil.assignGroup(rock,2,i,3234);
                    // The first tile is w/14 to the right of the rock's x, at the rock's y.
                    tile = new Sprite(bmp,
                            screenWidth/14+(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/20,
                            screenHeight/20);
                    tile.setPaused(true);
                    tile.setDepth(zIndex2);
                    blocks.add(tile);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    // The second tile keeps the rock's x and moves the y by MathUtil.plusFraction
                    // with 4 and 100, starting from the rock's y.
                    tile2 = new Sprite(bmp,
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile2.setPaused(true);
                    tile2.setDepth(zIndex2);
                    blocks.add(tile2);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    // The third tile shifts both coordinates from the rock's position: x with 2
                    // and 15, and y with 2 and 100.
                    Sprite tile3 = new Sprite(bmp,
                            MathUtil.plusFraction(screenWidth,2,15,(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ)),
                            MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile3.setPaused(true);
                    tile3.setDepth(zIndex2);
                    blocks.add(tile3);

                    // In this branch the rock is added to stones after its tiles. The other
                    // branches add it after the first tile, but blocks receives the tiles in the
                    // same order.
                    stones.add(rock);
                }
                else if(lifeSpot <= 50)
                {
                    AnimatedSprite2 rock = new AnimatedSprite2(
                            BitmapFactory.decodeResource(getResources(), R.drawable.rock),
                            BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                            BitmapFactory.decodeResource(getResources(), R.drawable.prock),
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/5,
                            screenHeight/10,
                            screenWidth/10,
                            screenHeight/16,
                            MathUtil.spread(screenWidth,10,16,9),
                            screenHeight/10
                    );
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    int zIndex2 = MathUtil.assignGroup(rock,2,i,3234);
                    tile = new Sprite(bmp,
                            screenWidth/14+(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/20,
                            screenHeight/20);
                    tile.setPaused(true);
                    tile.setDepth(zIndex2);
                    blocks.add(tile);
                    stones.add(rock);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    tile2 = new Sprite(bmp,
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile2.setPaused(true);
                    tile2.setDepth(zIndex2);
                    blocks.add(tile2);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    Sprite tile3 = new Sprite(bmp,
                            MathUtil.plusFraction(screenWidth,2,15,(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ)),
                            MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile3.setPaused(true);
                    tile3.setDepth(zIndex2);
                    blocks.add(tile3);
                }
                else if(lifeSpot <= 75)
                {
                    AnimatedSprite2 rock = new AnimatedSprite2(
                            BitmapFactory.decodeResource(getResources(), R.drawable.rockdima),
                            BitmapFactory.decodeResource(getResources(), R.drawable.dima),
                            BitmapFactory.decodeResource(getResources(), R.drawable.prockdima),
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/5,
                            screenHeight/10,
                            screenWidth/10,
                            screenHeight/16,
                            MathUtil.spread(screenWidth,10,16,9),
                            screenHeight/10
                    );
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    int zIndex2 = MathUtil.assignGroup(rock,2,i,3234);
                    tile = new Sprite(bmp,
                            screenWidth/14+(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/20,
                            screenHeight/20);
                    tile.setPaused(true);
                    tile.setDepth(zIndex2);
                    blocks.add(tile);
                    stones.add(rock);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    tile2 = new Sprite(bmp,
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile2.setPaused(true);
                    tile2.setDepth(zIndex2);
                    blocks.add(tile2);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    Sprite tile3 = new Sprite(bmp,
                            MathUtil.plusFraction(screenWidth,2,15,(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ)),
                            MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile3.setPaused(true);
                    tile3.setDepth(zIndex2);
                    blocks.add(tile3);
                }
                else
                {
                    AnimatedSprite2 rock = new AnimatedSprite2(
                            BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
                            BitmapFactory.decodeResource(getResources(), R.drawable.rubi),
                            BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/5,
                            screenHeight/10,
                            screenWidth/10,
                            screenHeight/16,
                            MathUtil.spread(screenWidth,10,16,9),
                            screenHeight/10
                    );
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    int zIndex2 = MathUtil.assignGroup(rock,2,i,3234);
                    tile = new Sprite(bmp,
                            screenWidth/14+(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)),
                            screenWidth/20,
                            screenHeight/20);
                    tile.setPaused(true);
                    tile.setDepth(zIndex2);
                    blocks.add(tile);
                    stones.add(rock);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    tile2 = new Sprite(bmp,
                            (int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ),
                            MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile2.setPaused(true);
                    tile2.setDepth(zIndex2);
                    blocks.add(tile2);
                    bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                    Sprite tile3 = new Sprite(bmp,
                            MathUtil.plusFraction(screenWidth,2,15,(int)MathUtil.plusPartOf(screenWidth,screenWidth,3.5,lastZ,lastZ)),
                            MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40,MathUtil.minusFraction(i*4,screenHeight,5,screenHeight))),
                            screenWidth/20,
                            screenHeight/20);
                    tile3.setPaused(true);
                    tile3.setDepth(zIndex2);
                    blocks.add(tile3);
                }
            }
            else if(rnd_sizes==4)
            {
                // The size-4 case draws its offset divisor from 9 to 12, so the pink tree sits
                // closer to the platform's x than the size-3 trees do.
                int sca = seedRng.nextInt(4)+9;
                int treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight,tileX,tileY,tileWidth,tileHeight;
                AnimatedSprite2 tree;
                Sprite tile;
                Bitmap cropbmp = BitmapFactory.decodeResource(getResources(),R.drawable.arvore2rosa);
                Bitmap barkbmp = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);;
                Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);
                treeX = (screenWidth/sca)+lastZ;
                treeY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                treeWidth = screenWidth/5;
                treeHeight = screenHeight/5;
                logWidth = screenWidth/10;
                logHeight = screenHeight/16;
                floorWidth = screenWidth/5;
                floorHeight = screenHeight/20;
                tree = new AnimatedSprite2(cropbmp,barkbmp,bmp,treeX,treeY,treeWidth,treeHeight,logWidth,logHeight,floorWidth,floorHeight);
                int zIndex = MathUtil.assignGroup(tree,1,i,1234);
                bmp = BitmapFactory.decodeResource(getResources(),R.drawable.chao);
                tileX = (screenWidth/sca)+lastZ+screenWidth/10;
                tileY = MathUtil.minusFraction(i*4,screenHeight,5,screenHeight)-(screenHeight/5)+(screenHeight/40);
                tileWidth = screenWidth/20;
                tileHeight = screenHeight/20;
                tile = new Sprite(bmp,tileX,tileY,tileWidth,tileHeight);
                tile.setPaused(true);
                tile.setDepth(zIndex);
                blocks.add(tile);
                logs.add(tree);
            }
        }

        // The four tagged books are placed at multiples of the screen height above the start. For
        // h = 1920 they sit at y -9600, -25080, -40320 and -53880, at x 0.6w, 0.2w, 0.3w and 0.2w.
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        Item book = new Item(blockBitmap,(int)(screenWidth * 0.6), -screenHeight*5,screenWidth/12, (screenHeight/16));
        book.setTag("libroamarelo");
        books.add(book);
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        book = new Item(blockBitmap,(int)(screenWidth * 0.2), -screenHeight*13-(screenHeight/16),screenWidth/12, (screenHeight/16));
        book.setTag("librovermelho");
        books.add(book);
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        book = new Item(blockBitmap,(int)(screenWidth * 0.3), -screenHeight*21,screenWidth/12, (screenHeight/16));
        book.setTag("libroazul");
        books.add(book);
        blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        book = new Item(blockBitmap,(int)(screenWidth * 0.2), -screenHeight*28-(screenHeight/16),screenWidth/12, (screenHeight/16));
        book.setTag("libroverde");
        books.add(book);
        // A third fixed-seed generator gives the enemies their own x offsets, independent of the
        // platform and decoration draws.
        Random enemyRng = new Random(1445851L);
        // Thirty-eight enemies are made, one per screen height starting two screens up. For h =
        // 1920 and i = 2, y is 1920 - 3840 - 160 = -2080. The divisibility tests run in order 7,
        // 5, 11, 13, so 35 counts as a multiple of 7. That gives 5 enemies of type 3, 6 of type 4,
        // 3 of type 2, 3 of type 5 and 21 of type 1.
        for(i=2;i<40;i++)
        {
            Enemy enemy;
            int pushV;
            if (i%7==0)
            {
                pushV = MathUtil.randomOffset(screenWidth,1,10,screenWidth,enemyRng);
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
                // Every branch passes the shared explosion frames, a bitmap, a type number, the
                // random x and the same y and size formula. Only the bitmap and the type differ.
                enemy = new Enemy(explosion,bb,3, pushV, screenHeight - (screenHeight * i) - (screenHeight / 12), screenWidth / 8, screenHeight/12);
            }
            else if (i%5==0)
            {
                pushV = MathUtil.randomOffset(screenWidth,1,10,screenWidth,enemyRng);
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
                enemy = new Enemy(explosion,bb,4, pushV, screenHeight - (screenHeight * i) - (screenHeight / 12), screenWidth / 8, screenHeight/12);
            }
            else if(i%11==0)
            {
                pushV = MathUtil.randomOffset(screenWidth,1,10,screenWidth,enemyRng);
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
                enemy = new Enemy(explosion,bb,2, pushV, screenHeight - (screenHeight * i) - (screenHeight / 12), screenWidth / 8, screenHeight/12);
            }
            else if(i%13==0)
            {
                pushV = MathUtil.randomOffset(screenWidth,1,10,screenWidth,enemyRng);
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
                enemy = new Enemy(explosion,bb,5, pushV, screenHeight - (screenHeight * i) - (screenHeight / 12), screenWidth / 8, screenHeight/12);
            }
            else
            {
                pushV = MathUtil.randomOffset(screenWidth,1,10,screenWidth,enemyRng);
                Bitmap bb = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
                enemy = new Enemy(explosion,bb,1, pushV, screenHeight - (screenHeight * i) - (screenHeight / 12), screenWidth / 8, screenHeight/12);
            }
            // Every enemy is bounded horizontally to the full screen width, whatever its starting
            // x.
            enemy.setMinX(0);
            enemy.setMaxX(screenWidth);
            enemies.add(enemy);
        }
        // One heart sprite is added per point of maxLife, so the count follows the chosen
        // character: 3 hearts in mode 6, 11 in mode 4. The row sits at y h/32 with each heart w/16
        // by h/32, and MathUtil.heartX gives each index its x.
        for(i=1;i<=maxLife;i++)
        {
            int heartX,heartY,heartWidth,heartHeight;
            Bitmap bmp = BitmapFactory.decodeResource(getResources(),R.drawable.heart);
            heartX = MathUtil.heartX(screenWidth,16,i,screenWidth);
            heartY = (screenHeight*1)/32;
            heartWidth = screenWidth/16;
            heartHeight = screenHeight/32;
            Sprite lifeSprite = new Sprite(bmp,heartX,heartY,heartWidth,heartHeight);
            lifeSprites.add(lifeSprite);
        }
        blockBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
        // The exit button sits at the top-left, and its rotation pivot is half of the width and
        // height it reports: 54 and 64 for a 108 by 128 button.
        exitButton = new Sprite(blockBitmap,0,(screenHeight*1)/32,screenWidth/10, screenHeight/15);
        rotationPivotX = (exitButton.getWidth()/2);
        rotationPivotY = (exitButton.getHeight()/2);

        Bitmap bmpOff = BitmapFactory.decodeResource(getResources(),R.drawable.musicaoffb);
        Bitmap bmpOn = BitmapFactory.decodeResource(getResources(),R.drawable.musicaonb);
        // The music toggle sits directly to the right of the exit button, at the same y and size.
        musicButton = new ToggleSprite(bmpOff,bmpOn, screenWidth/10,(screenHeight*1)/32, screenWidth/10, screenHeight/15);
        // The text size is based on the smaller screen side, so a portrait 1080 by 1920 screen
        // uses its width and a landscape one uses its height.
        if(screenHeight < screenWidth)
            paint.setTextSize(MathUtil.plusSteps(screenHeight,newResolution,7,10));
        else
            paint.setTextSize(MathUtil.plusSteps(screenWidth,newResolution,7,10));
        paint.setColor(Color.WHITE);

        blockBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        // Two keys sit at 24 and 44 screen heights above the start, and the pickaxe at 69. All
        // three go into chests.
        Item new_key = new Item(blockBitmap,(screenWidth*8)/10, -screenHeight*24,screenWidth/10, screenHeight/15);
        chests.add(new_key);
        blockBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        new_key = new Item(blockBitmap,(screenWidth*4)/10, -screenHeight*44,screenWidth/10, screenHeight/15);
        chests.add(new_key);
        Bitmap p_bitmap = BitmapFactory.decodeResource(getResources(),R.drawable.picareta);
        Item pick = new Item(p_bitmap,(screenWidth*3)/10, -screenHeight*69,screenWidth/10, screenHeight/15);
        chests.add(pick);

        // keyCount is set to the three items just added to chests, the pickaxe included.
        keyCount = 3;

        blockBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap slotImage  = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four inventory buttons share one row at the y from plusFraction with 2 and 32. Each
        // button pairs a plain bitmap with a second bitmap whose resource name ends in sel. The
        // wood button is at w - w/9, which is 960 on a 1080-pixel screen, and the axe, stone and
        // pickaxe buttons step left through MathUtil.minusFraction with 2, 3 and 4 ninths.
        woodButton = new FlipSprite(
                blockBitmap,
                slotImage,
                screenWidth-(screenWidth/9),
                MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1)/32),
                screenWidth/10,
                screenHeight/15);
        blockBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        slotImage  = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(
                blockBitmap,
                slotImage,
                MathUtil.minusFraction(screenWidth,2,9,screenWidth),
                MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1)/32),
                screenWidth/10,
                screenHeight/15);
        blockBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        slotImage  = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(
                blockBitmap,
                slotImage,
                MathUtil.minusFraction(screenWidth,3,9,screenWidth),
                MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1)/32),
                screenWidth/10,
                screenHeight/15);
        blockBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        slotImage  = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(
                blockBitmap,
                slotImage,
                MathUtil.minusFraction(screenWidth,4,9,screenWidth),
                MathUtil.plusFraction(screenHeight,2,32,(screenHeight*1)/32),
                screenWidth/10,
                screenHeight/15);

        // If decoding the bitmap throws OutOfMemoryError, a sprite with the same box but no bitmap
        // is built and paused instead, so the background field is never left unset.
        try
        {
            blockBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.terra);
            background = new Sprite(
                    blockBitmap,
                    (screenWidth)/16,
                    (screenHeight)/8,
                    (screenWidth)/6,
                    (screenHeight)/10);
        }
        catch(OutOfMemoryError exc)
        {
            background = new Sprite(
                    (screenWidth)/16,
                    (screenHeight)/8,
                    (screenWidth)/6,
                    (screenHeight)/10);
            background.setPaused(true);
        }
        try
        {
            blockBitmap  = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechaolua);
            // The ground fill starts where the floor sprite ends. For h = 1920 that is y 1860 + 96
            // = 1956, so it begins just below the screen and is 640 + 240 = 880 high. It uses the
            // same OutOfMemoryError fallback as the background.
            ground = new Sprite(
                    blockBitmap,
                    0,
                    (screenHeight-screenHeight/32)+(screenHeight/20),
                    screenWidth+(screenWidth/8),
                    (screenHeight/3)+(screenHeight/8));
        }
        catch(OutOfMemoryError exc)
        {
            ground = new Sprite(
                    0,
                    (screenHeight-screenHeight/32)+(screenHeight/20),
                    screenWidth+(screenWidth/8),
                    (screenHeight/3)+(screenHeight/8));
            ground.setPaused(true);
        }
        // The render thread is created and started only after every list, sprite and sound above
        // is assigned, so its first frame sees a complete level. It gets the holder, this view and
        // 60L.
        SurfaceHolder holder2 = getHolder();
        gameTimer = new FpsRenderThread(holder2,this,60L);
        gameTimer.setRunning(true);
        gameTimer.start();
    };
}
