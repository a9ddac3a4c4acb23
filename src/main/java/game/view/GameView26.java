/*
 * Builds one game level on a ForestLevelView surface and runs it through the three SurfaceHolder
 * callbacks. surfaceCreated loads the sound players and reads the saved character choice from
 * shared preferences, which sets the player's lives and movement values. It then lays out floors,
 * step columns, liquid bars, tagged items, enemies, one Npc and the on-screen buttons across about
 * 26 screen widths, and starts a ResultRenderThread as its last step. surfaceChanged then calls
 * loadGame. surfaceDestroyed stops the music, calls saveGame, stops and joins the thread and
 * releases every player. All of this state lives in inherited fields and lists, and each load and
 * save runs with the saving flag raised.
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
 * A level view whose behaviour is its constructor and three surface callbacks; every list, sprite,
 * sound player and the timer it assigns is an inherited field.
 */
public class GameView26 extends ForestLevelView {
    /**
     * Copied into levelNumber at the start of every surfaceCreated and not read anywhere else in
     * this class, so a new value must be set before the surface is created to have any effect.
     */
    public int initialLives=19;

    /**
     * The save runs before the render thread is told to stop, so saveGame works on the level as
     * the running thread last left it. The join comes before the release, so the thread has
     * finished before any player is released.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // retry is cleared after the first pass whatever happens, so the loop body runs exactly
        // once. An InterruptedException from join skips the release call and only prints the
        // trace.
        boolean retry = true;
        while (retry) {
            try {
                // The background player is stopped only while it is playing; every player is
                // released once the timer thread has ended.
                if(musicBackground.isPlaying()){
                    musicBackground.stop();
                }
                // saving is true only while saveGame runs, the same bracket that surfaceChanged
                // puts around loadGame.
                saving=true;
                saveGame();
                saving=false;
                // The running field is cleared directly and join then waits with no timeout, so
                // this callback blocks until the thread's loop ends.
                timer.running=false;
                timer.join();
                // Releases the same eighteen players that surfaceCreated creates, including the
                // damage and touch pair chosen by character id.
                SoundUtil.release(musicBackground, soundEnemy, soundJump, soundEnemyBlocked,
                        soundReset, soundCoin, soundItem, soundChop, soundHit, soundButton,
                        soundDrop, soundToggle, soundNpcA, soundNpcB, soundNpcAltA, soundNpcAltB,
                        soundDamage, soundPlayerTouch);
            }catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }
    }
    /**
     * Registers this view as its own SurfaceHolder callback, so the three surface methods are what
     * build, reload and tear down the level. Nothing is laid out here. The activity is stored
     * because surfaceCreated takes its application context for every sound player, so it has to be
     * non-null by then.
     */
    public GameView26(Context context, Activity activity) {
        super(context);
        this.activity=activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }
    /**
     * Android calls this at least once after surfaceCreated and again on a format or size change,
     * so each call runs loadGame over the level just built. The width and height passed in are not
     * used; layout sizes come from the display metrics read in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        saving=true;
        loadGame();
        saving=false;
    }
    /**
     * Rebuilds the whole level each time the surface is created, and the order of steps matters.
     * The player's frame size feeds the offsets, maxLife feeds the heart count, exitButton feeds
     * the camera offsets, and the render thread is started only once every list and sprite has
     * been assigned.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // levelNumber takes initialLives, 19, on every creation.
        levelNumber=initialLives;
        characterChosen=true;
        // MediaPlayer.create returns a prepared player, or null if creation fails. These sixteen
        // players do not depend on the character; the damage and touch sounds are picked further
        // down, once the saved id is read.
        musicBackground=MediaPlayer.create(activity.getApplicationContext(),R.raw.alphadance);
        soundEnemy=MediaPlayer.create(activity.getApplicationContext(),R.raw.dano);
        soundJump=MediaPlayer.create(activity.getApplicationContext(),R.raw.pulo);
        soundEnemyBlocked=MediaPlayer.create(activity.getApplicationContext(),R.raw.explosao);
        soundReset=MediaPlayer.create(activity.getApplicationContext(),R.raw.derrota);
        soundCoin=MediaPlayer.create(activity.getApplicationContext(),R.raw.coletar);
        soundItem=MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhelivro);
        soundChop=MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhetronco);
        soundHit=MediaPlayer.create(activity.getApplicationContext(),R.raw.usamartelo);
        soundButton=MediaPlayer.create(activity.getApplicationContext(),R.raw.trocaop1);
        soundDrop=MediaPlayer.create(activity.getApplicationContext(),R.raw.colocatronco);
        soundToggle=MediaPlayer.create(activity.getApplicationContext(),R.raw.movearvore);
        soundNpcA=MediaPlayer.create(activity.getApplicationContext(),R.raw.hurry_up_menino);
        soundNpcB=MediaPlayer.create(activity.getApplicationContext(),R.raw.hurry_up_menina);
        soundNpcAltA=MediaPlayer.create(activity.getApplicationContext(),R.raw.mission_completed_menino);
        soundNpcAltB=MediaPlayer.create(activity.getApplicationContext(),R.raw.mission_completed_menina);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        // Each list is replaced by a new empty one, so a second surfaceCreated builds a fresh
        // level instead of adding to the old lists.
        logs=new ArrayList<>();
        coins=new ArrayList<>();
        enemies=new ArrayList<>();
        items=new ArrayList<>();
        hearts=new ArrayList<>();
        trees=new ArrayList<>();
        liquids=new ArrayList<>();
        npcs=new ArrayList<>();
        stones=new ArrayList<>();
        // Jump counters and flags are reset together with the lists, so a recreated surface starts
        // with no jump in progress and jumping not blocked.
        jumpCounter=0;
        active=true;
        jumping=false;
        jumpBlocked=false;
        // Sizes come from the system display metrics, not from the surface. Worked numbers in
        // these comments use W=1080 and H=1920, where buttonSpacing is H/64, or 30.
        screenWidth=Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight=Resources.getSystem().getDisplayMetrics().heightPixels;
        buttonSpacing=screenHeight/64;

        scaleFactor=MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero result from MathUtil.scaleFactor is replaced by 1, so scaleFactor is never left
        // at zero.
        if(scaleFactor ==0f){
            scaleFactor=1f;
        }

        SharedPreferences saveDate= PreferenceHelper.getPreferences(getContext());
        saveDate.edit();
        // With nothing stored under personagem, the id is 0, so a fresh install gets character 0's
        // stats and outfit choice.
        int characterId=saveDate.getInt("personagem",0);
        // Ids 2 and 5 share one damage and touch pair and every other id gets the other pair, so
        // both players exist whatever id was saved.
        if (characterId==2||characterId==5) {
            soundDamage=MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagemmenina);
            soundPlayerTouch=MediaPlayer.create(activity.getApplicationContext(),R.raw.mortalmenina);
        }else {
            soundDamage=MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagem);
            soundPlayerTouch=MediaPlayer.create(activity.getApplicationContext(),R.raw.mortal);
        }
        // Each id from 0 to 6 sets maxLife and savedLife to the same value, then limit,
        // acceleration and mode. The values are 0: 7/16/1.01/0, 1: 4/8/1.01/1, 2: 6/16/1.0/2, 3:
        // 5/16/1.01/3, 4: 11/12/1.02/4, 5: 6/24/1.01/5 and 6: 3/24/1.01/6. An id outside 0 to 6
        // matches no branch and leaves player and maxLife as they were before this call.
        if(characterId==0){
            maxLife =7;
            savedLife =7;
            // Only id 0 reads roupa. Values 0 to 4 pick the body bitmap while the hurt bitmap
            // stays heroi_machucado; any other value builds no player in this branch. The trailing
            // arguments W/2, H/16, W/10, H/15 (540, 120, 108, 128) are the same for every
            // character.
            int chosenOutfit=saveDate.getInt("roupa",0);
            if(chosenOutfit==0){
                player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife,
                        screenWidth/2,
                        screenHeight/16,
                        screenWidth/10,
                        screenHeight/15);
            } else if (chosenOutfit==1) {
                player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife,
                        screenWidth/2,
                        screenHeight/16,
                        screenWidth/10,
                        screenHeight/15);
            } else if (chosenOutfit==2) {
                player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife,
                        screenWidth/2,
                        screenHeight/16,
                        screenWidth/10,
                        screenHeight/15);
            } else if (chosenOutfit==3) {
                player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife,
                        screenWidth/2,
                        screenHeight/16,
                        screenWidth/10,
                        screenHeight/15);
            } else if (chosenOutfit==4) {
                player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife,
                        screenWidth/2,
                        screenHeight/16,
                        screenWidth/10,
                        screenHeight/15);
            }
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }else if(characterId==1){
            maxLife =4;
            savedLife =4;
            player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                    maxLife,
                    screenWidth/2,
                    screenHeight/16,
                    screenWidth/10,
                    screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }else if(characterId==2){
            maxLife =6;
            savedLife =6;
            player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                    maxLife,
                    screenWidth/2,
                    screenHeight/16,
                    screenWidth/10,
                    screenHeight/15);
            player.setLimit(16);
            // Id 2 is the only character with acceleration exactly 1f; every other id uses more
            // than 1.
            player.setAcceleration(1f);
            player.setMode(2);
        }else if(characterId==3){
            maxLife =5;
            savedLife =5;
            player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                    maxLife,
                    screenWidth/2,
                    screenHeight/16,
                    screenWidth/10,
                    screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }else if(characterId==4){
            maxLife =11;
            savedLife =11;
            player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                    maxLife,
                    screenWidth/2,
                    screenHeight/16,
                    screenWidth/10,
                    screenHeight/15);
            player.setLimit(12);
            // Id 4 has the most lives, 11, and the largest acceleration, 1.02.
            player.setAcceleration(1.02f);
            player.setMode(4);
        }else if(characterId==5){
            maxLife =6;
            savedLife =6;
            player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                    maxLife,
                    screenWidth/2,
                    screenHeight/16,
                    screenWidth/10,
                    screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }else if(characterId==6){
            maxLife =3;
            savedLife =3;
            player=new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                    maxLife,
                    screenWidth/2,
                    screenHeight/16,
                    screenWidth/10,
                    screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }

        // Start x is set again after construction and placePlayer then positions the sprite
        // vertically, so the constructor coordinates only serve as an initial value.
        player.setStartX(screenWidth/2);
        MathUtil.placePlayer(screenHeight,3,5,player);

        // Offsets are half the frame size under integer division, so an odd frame of 129 pixels
        // gives 64. They need the player built and placed first.
        playerOffsetX=player.getFrameWidth()/2;
        playerOffsetY=player.getFrameHeight()/2;
        // The lap count restarts at zero on every creation.
        player.setLapCount(0);



        // Derived from the frame height with 3 and 4 passed to MathUtil.fraction, so it must come
        // after the player is built.
        platformOffset = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

        // Nine frames in order 0 to 8. This one list instance is passed to every Enemy and to the
        // Npc below, so they all share it.
        ArrayList<Bitmap> frames = new ArrayList<>();
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        //chao principal
        Sprite floor=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),-screenWidth*1,
                screenHeight-screenHeight/32,
                screenWidth*26,screenHeight/16);
        // The main floor starts at x -W with its top at H-H/32 and measures 26W by H/16. That is
        // -1080, 1860, 28080 by 120, so it spans from one screen left of origin to 25W, and it is
        // the first entry in logs.
        logs.add(floor);
        Sprite floorShadow=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao),-screenWidth*1,
                screenHeight-screenHeight/32+screenHeight/17,
                screenWidth*26,screenHeight/16);
        // The fill strip starts H/17 below the floor top, at 1860+112=1972, which is 52 pixels
        // past the bottom of a 1920 screen. It has the floor's x and width.
        logs.add(floorShadow);

        //level
        Sprite lvl1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                screenHeight-screenHeight/32-screenHeight/16+screenHeight/32,
                screenWidth/5,screenHeight/16);
        // The bottom step is at H-H/32-H/16+H/32. The H/32 terms cancel to H-H/16, or 1800. Steps
        // 2 to 7 pass k/16 and k/32, for k from 2 to 7, into MathUtil against the floor top
        // H-H/32. All seven share x=W and size W/5 by H/16, forming one column.
        logs.add(lvl1);
        Sprite lvl2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                MathUtil.plusFraction(screenHeight,2,32,MathUtil.minusFraction(screenHeight,2,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2);
        Sprite lvl3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                MathUtil.plusFraction(screenHeight,3,32,MathUtil.minusFraction(screenHeight,3,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3);
        Sprite lvl4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                MathUtil.plusFraction(screenHeight,4,32,MathUtil.minusFraction(screenHeight,4,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4);
        Sprite lvl5=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                MathUtil.plusFraction(screenHeight,5,32,MathUtil.minusFraction(screenHeight,5,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5);
        Sprite lvl6=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6);
        Sprite lvl7=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth,
                MathUtil.plusFraction(screenHeight,7,32,MathUtil.minusFraction(screenHeight,7,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl7);
        Sprite lvl8=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5,
                screenHeight*1/4,
                screenWidth/5,screenHeight/20);
        // A thinner ledge at x W+W/5 (1296) and y H/4 (480), sized W/5 by H/20 (216 by 96), just
        // right of the column.
        logs.add(lvl8);
        //special item
        Item lavaItem=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava),
                screenWidth + screenWidth/5 + screenWidth/20,
                MathUtil.minusFraction(screenHeight,3,16,screenHeight*1/4),
                screenWidth/12,screenHeight/16);
        lavaItem.setActive(true);
        lavaItem.setTag("pocaolava");
        // Its x, W+W/5+W/20, is 1350, which puts it 54 pixels in from the ledge's left edge. It is
        // active and tagged pocaolava, a tag shared with the item in the third section.
        items.add(lavaItem);
        // The hidden bar starts at the ledge's x, with y H/4+H/40+H/64 (480+48+30=558), and its
        // last two arguments are W/5 and H/2 (216 and 960). The first argument is 0 here and 1 in
        // the floor bar that follows, and the three sections alternate this pair as 0/1, 1/0, 0/1.
        ColorBar liquid=new ColorBar(0,
                screenWidth+screenWidth/5,
                screenHeight*1/4+screenHeight/40+screenHeight/64,
                screenWidth/5,
                screenHeight/2);
        liquid.setEnabled(true);
        liquid.setHidden(true);
        liquids.add(liquid);
        // Its y is the step-6 height, and its last argument is H/32 minus (step-6 y minus floor
        // top). Adding the two gives floor top plus H/32, which is exactly H (1860+60=1920)
        // whatever MathUtil returns. Its x and 7W width (7560) match the sand strip laid at the
        // same x.
        ColorBar floorLiquid=new ColorBar(1,
                screenWidth+screenWidth/5,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth*7,
                screenHeight/32+(MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32))-(screenHeight-screenHeight/32)) *-1 );
        floorLiquid.setEnabled(true);
        floorLiquid.setHidden(false);
        liquids.add(floorLiquid);

        //lvl2
        Sprite lvl2_1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                screenHeight-screenHeight/32-screenHeight/16+screenHeight/32,
                screenWidth/5,screenHeight/16);
        // A second seven-step column with the first column's heights, at x W+W/5+8W, or 9936.
        logs.add(lvl2_1);
        Sprite lvl2_2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                MathUtil.plusFraction(screenHeight,2,32,MathUtil.minusFraction(screenHeight,2,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2_2);
        Sprite lvl2_3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                MathUtil.plusFraction(screenHeight,3,32,MathUtil.minusFraction(screenHeight,3,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2_3);
        Sprite lvl2_4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                MathUtil.plusFraction(screenHeight,4,32,MathUtil.minusFraction(screenHeight,4,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2_4);
        Sprite lvl2_5=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                MathUtil.plusFraction(screenHeight,5,32,MathUtil.minusFraction(screenHeight,5,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2_5);
        Sprite lvl2_6=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2_6);
        Sprite lvl2_7=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*8,
                MathUtil.plusFraction(screenHeight,7,32,MathUtil.minusFraction(screenHeight,7,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl2_7);

        //sand floor
        Sprite lvl3_1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),screenWidth+screenWidth/5,
                screenHeight-screenHeight/32,
                screenWidth*7,screenHeight/16);
        // A sand strip at the floor top from 1.2W for 7W, covering 1296 to 8856. It is added to
        // logs after the main floor, which it overlaps.
        logs.add(lvl3_1);

        Sprite lvl4_2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                screenHeight-screenHeight/32-screenHeight/16+screenHeight/32,
                screenWidth/5,screenHeight/16);
        // The second section opens with a column at 10W (10800). Its steps repeat the first
        // column's heights.
        logs.add(lvl4_2);
        Sprite lvl4_3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                MathUtil.plusFraction(screenHeight,2,32,MathUtil.minusFraction(screenHeight,2,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4_3);
        Sprite lvl4_4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                MathUtil.plusFraction(screenHeight,3,32,MathUtil.minusFraction(screenHeight,3,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4_4);
        Sprite lvl4_5=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                MathUtil.plusFraction(screenHeight,4,32,MathUtil.minusFraction(screenHeight,4,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4_5);
        Sprite lvl4_6=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                MathUtil.plusFraction(screenHeight,5,32,MathUtil.minusFraction(screenHeight,5,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4_6);
        Sprite lvl4_7=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4_7);
        Sprite lvl4_8=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*10,
                MathUtil.plusFraction(screenHeight,7,32,MathUtil.minusFraction(screenHeight,7,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl4_8);
        Sprite lvl4_9=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*10,
                screenHeight*1/4,
                screenWidth/5,screenHeight/20);
        // The second ledge, at W+W/5+10W (12096), with the first ledge's height and size.
        logs.add(lvl4_9);
        Item waterItem=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua),
                screenWidth + screenWidth/5 + screenWidth*10 + screenWidth/20,
                MathUtil.minusFraction(screenHeight,3,16,screenHeight*1/4),
                screenWidth/12,screenHeight/16);
        waterItem.setActive(true);
        waterItem.setTag("pocaoagua");
        // At 12150, the same W/20 in from its ledge as the first item. It is active and tagged
        // pocaoagua.
        items.add(waterItem);
        // Here the hidden bar takes type 1 and the floor bar takes 0, the reverse of the first
        // section. Positions shift by exactly 10W.
        ColorBar liquid_3=new ColorBar(1,
                screenWidth+screenWidth/5+screenWidth*10,
                screenHeight*1/4+screenHeight/40+screenHeight/64,
                screenWidth/5,
                screenHeight/2);
        liquid_3.setEnabled(true);
        liquid_3.setHidden(true);
        liquids.add(liquid_3);
        ColorBar floorLiquid_2=new ColorBar(0,
                screenWidth+screenWidth/5+screenWidth*10,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth*7,
                screenHeight/32+(MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32))-(screenHeight-screenHeight/32)) *-1 );
        floorLiquid_2.setEnabled(true);
        floorLiquid_2.setHidden(false);
        liquids.add(floorLiquid_2);

        Sprite lvl3_2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                screenHeight-screenHeight/32-screenHeight/16+screenHeight/32,
                screenWidth/5,screenHeight/16);
        // A seven-step column at W+W/5+17W (19656), which is where the second sand strip, 12096
        // plus 7560, ends.
        logs.add(lvl3_2);
        Sprite lvl3_3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                MathUtil.plusFraction(screenHeight,2,32,MathUtil.minusFraction(screenHeight,2,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3_3);
        Sprite lvl3_4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                MathUtil.plusFraction(screenHeight,3,32,MathUtil.minusFraction(screenHeight,3,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3_4);
        Sprite lvl3_5=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                MathUtil.plusFraction(screenHeight,4,32,MathUtil.minusFraction(screenHeight,4,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3_5);
        Sprite lvl3_6=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                MathUtil.plusFraction(screenHeight,5,32,MathUtil.minusFraction(screenHeight,5,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3_6);
        Sprite lvl3_7=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3_7);
        Sprite lvl3_8=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*17,
                MathUtil.plusFraction(screenHeight,7,32,MathUtil.minusFraction(screenHeight,7,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl3_8);

        Sprite lvl4_1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),screenWidth+screenWidth/5+screenWidth*10,
                screenHeight-screenHeight/32,
                screenWidth*7,screenHeight/16);
        // The second sand strip covers 12096 to 19656, the same span as floorLiquid_2.
        logs.add(lvl4_1);

        Sprite lvl5_2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                screenHeight-screenHeight/32-screenHeight/16+screenHeight/32,
                screenWidth/5,screenHeight/16);
        // The third section opens with a column at 19W (20520).
        logs.add(lvl5_2);
        Sprite lvl5_3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                MathUtil.plusFraction(screenHeight,2,32,MathUtil.minusFraction(screenHeight,2,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5_3);
        Sprite lvl5_4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                MathUtil.plusFraction(screenHeight,3,32,MathUtil.minusFraction(screenHeight,3,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5_4);
        Sprite lvl5_5=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                MathUtil.plusFraction(screenHeight,4,32,MathUtil.minusFraction(screenHeight,4,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5_5);
        Sprite lvl5_6=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                MathUtil.plusFraction(screenHeight,5,32,MathUtil.minusFraction(screenHeight,5,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5_6);
        Sprite lvl5_7=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5_7);
        Sprite lvl5_8=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth*19,
                MathUtil.plusFraction(screenHeight,7,32,MathUtil.minusFraction(screenHeight,7,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl5_8);
        Sprite lvl5_9=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*19,
                screenHeight*1/4,
                screenWidth/5,screenHeight/20);
        // The third ledge, at 20.2W (21816).
        logs.add(lvl5_9);
        Item lavaItemSecond=new Item(BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava),
                screenWidth + screenWidth/5 + screenWidth*19 + screenWidth/20,
                MathUtil.minusFraction(screenHeight,3,16,screenHeight*1/4),
                screenWidth/12,screenHeight/16);
        lavaItemSecond.setActive(true);
        lavaItemSecond.setTag("pocaolava");
        // At 21870. It is the second item tagged pocaolava, so two entries in items carry that
        // tag.
        items.add(lavaItemSecond);
        ColorBar liquid_4=new ColorBar(0,
                screenWidth+screenWidth/5+screenWidth*19,
                screenHeight*1/4+screenHeight/40+screenHeight/64,
                screenWidth/5,
                screenHeight/2);
        liquid_4.setEnabled(true);
        liquid_4.setHidden(true);
        liquids.add(liquid_4);
        // A shorter bar, 3W (3240) wide, that matches finalFloor's span. By the same arithmetic as
        // the first floor bar, its bottom still lands at H.
        ColorBar floorLiquid_3=new ColorBar(1,
                screenWidth+screenWidth/5+screenWidth*19,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth*3,
                screenHeight/32+(MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32))-(screenHeight-screenHeight/32)) *-1 );
        floorLiquid_3.setEnabled(true);
        floorLiquid_3.setHidden(false);
        liquids.add(floorLiquid_3);

        Sprite lvl6_1=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                screenHeight-screenHeight/32-screenHeight/16+screenHeight/32,
                screenWidth/5,screenHeight/16);
        // The last column, at 23.2W (25056), is where the final sand strip, 21816 plus 3240, ends.
        // The main floor continues past it to 25W (27000).
        logs.add(lvl6_1);
        Sprite lvl6_2=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                MathUtil.plusFraction(screenHeight,2,32,MathUtil.minusFraction(screenHeight,2,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6_2);
        Sprite lvl6_3=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                MathUtil.plusFraction(screenHeight,3,32,MathUtil.minusFraction(screenHeight,3,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6_3);
        Sprite lvl6_4=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                MathUtil.plusFraction(screenHeight,4,32,MathUtil.minusFraction(screenHeight,4,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6_4);
        Sprite lvl6_5=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                MathUtil.plusFraction(screenHeight,5,32,MathUtil.minusFraction(screenHeight,5,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6_5);
        Sprite lvl6_6=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                MathUtil.plusFraction(screenHeight,6,32,MathUtil.minusFraction(screenHeight,6,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6_6);
        Sprite lvl6_7=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),screenWidth+screenWidth/5+screenWidth*22,
                MathUtil.plusFraction(screenHeight,7,32,MathUtil.minusFraction(screenHeight,7,16,screenHeight-screenHeight/32)),
                screenWidth/5,screenHeight/16);
        logs.add(lvl6_7);
        Sprite finalFloor=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),screenWidth+screenWidth/5+screenWidth*19,
                screenHeight-screenHeight/32,
                screenWidth*3,screenHeight/16);
        logs.add(finalFloor);

        //one heart per life
        for (int i = 1; i <= maxLife; i++) {
            // i runs from 1 to maxLife inclusive, so hearts holds one sprite per life: 7 for
            // character 0 and 3 for character 6. Each is W/16 by H/32 (67 by 60) at y H/32, and
            // its x comes from MathUtil.heartX with i.
            Sprite heart=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(screenWidth,16,i,screenWidth),
                    screenHeight*1/32,
                    screenWidth/16,screenHeight/32);
            hearts.add(heart);
        }

        // The menu sprite sits at the top left, x 0 and y H/32 (60). It takes the W/10 by H/15 box
        // (108 by 128) that the player also uses.
        exitButton=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu),
                0,
                screenHeight*1/32,
                screenWidth/10,
                screenHeight/15);
        // Half of exitButton's reported size, so these must follow its creation.
        cameraOffsetX=exitButton.getWidth()/2;
        cameraOffsetY=exitButton.getHeight()/2;

        // Starts at x W/10, right after the exit button's width, with the same y and size. The off
        // bitmap is passed before the on bitmap.
        musicButton=new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff),
                BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                screenWidth/10,screenHeight*1/32,screenWidth/10,screenHeight/15);

        // Sizes come from the shorter screen side, so one display gives the same value in portrait
        // and landscape. textPaint passes 7 and 10 and hintPaint 7 and 16 to MathUtil.plusSteps.
        textPaint.setTextSize(screenHeight<screenWidth?MathUtil.plusSteps(screenHeight,256,7,10):MathUtil.plusSteps(screenWidth,256,7,10));
        textPaint.setColor(Color.BLACK);

        hintPaint.setTextSize(screenHeight<screenWidth?MathUtil.plusSteps(screenHeight,256,7,16):MathUtil.plusSteps(screenWidth,256,7,16));
        hintPaint.setColor(Color.BLACK);

        // Placed at the origin and larger than the screen by one eighth on each axis: 1215 by
        // 2160.
        background=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.background),
                0,
                0,
                screenWidth+screenWidth/8,
                screenHeight+screenHeight/8
        );

        // x is (int)(1.2W), or 1296. For y the multiply comes before the divide: 1920*255=489600,
        // /256 gives 1912, minus H/15 (128) gives 1784. This and the next two Item objects go into
        // coins, not items.
        Item firstKey=new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave),
                (int) (screenWidth*1.2),
                screenHeight*255/256-screenHeight/15,
                screenWidth/10,
                screenHeight/15);
        coins.add(firstKey);
        // The four ground enemies share y H*255/256-H/5 (1912-384=1528) and size W/8 by H/12 (135
        // by 160). Each starts at its minX, and their bounds are 2W to 5W, 6W to 10W, 11W to 15W
        // and 16W to 20W, ranges that do not overlap. Their third arguments run 2, 3, 4, 5 in that
        // order.
        Enemy iniAzul=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
                2,
                screenWidth*2,
                screenHeight*255/256-screenHeight/5,
                screenWidth/8,
                screenHeight/12
                );
        iniAzul.setMinX(screenWidth*2);
        iniAzul.setMaxX(screenWidth*5);
        enemies.add(iniAzul);
        Enemy iniVerde=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(),R.drawable.iniverde),
                3,
                screenWidth*6,
                screenHeight*255/256-screenHeight/5,
                screenWidth/8,
                screenHeight/12);
        iniVerde.setMinX(screenWidth*6);
        iniVerde.setMaxX(screenWidth*10);
        enemies.add(iniVerde);
        Enemy iniVermelho=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho),
                4,
                screenWidth*11,
                screenHeight*255/256-screenHeight/5,
                screenWidth/8,
                screenHeight/12);
        iniVermelho.setMinX(screenWidth*11);
        iniVermelho.setMaxX(screenWidth*15);
        enemies.add(iniVermelho);
        Enemy iniAmarelo=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo),
                5,
                screenWidth*16,
                screenHeight*255/256-screenHeight/5,
                screenWidth/8,
                screenHeight/12);
        iniAmarelo.setMinX(screenWidth*16);
        iniAmarelo.setMaxX(screenWidth*20);
        enemies.add(iniAmarelo);

        // At (int)(1.8W), or 1944, and y H/8 (240), well above the ground row.
        Item key=new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave),
                (int) (screenWidth*1.8),
                screenHeight/8,
                screenWidth/10,
                screenHeight/15);
        coins.add(key);
        // x is 20W-W/20, or 21546. y is 1528+60=1588, the same y as the four tagged items further
        // down.
        Item key2=new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave),
                screenWidth*20-screenWidth/20,
                screenHeight*255/256-screenHeight/5+screenHeight/32,
                screenWidth/10,
                screenHeight/15);
        coins.add(key2);
        // The upper enemies sit at y H/5 (384) with one-width ranges, 2W to 3W here and 24W to 25W
        // next.
        Enemy iniVermelho1=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4,
                screenWidth*2,
                screenHeight/5,
                screenWidth/8,
                screenHeight/12);
        iniVermelho1.setMinX(screenWidth*2);
        iniVermelho1.setMaxX(screenWidth*3);
        enemies.add(iniVermelho1);
        Enemy iniAzul1=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
                2,
                screenWidth*24,
                screenHeight/5,
                screenWidth/8,
                screenHeight/12);
        iniAzul1.setMinX(screenWidth*24);
        iniAzul1.setMaxX(screenWidth*25);
        enemies.add(iniAzul1);
        // The only enemy given Y bounds instead of X: it sits at x 3W, starts at y 0, and is
        // bounded by minY 0 and maxY H/2 (960).
        Enemy iniAmarelo1=new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
                5,
                screenWidth*3,
                0,
                screenWidth/8,
                screenHeight/12);
        iniAmarelo1.setMinY(0);
        iniAmarelo1.setMaxY(screenHeight*1/2);
        enemies.add(iniAmarelo1);
        // Two tall sprites, W*3/4 by H*3/2 (810 by 2880), one starting half a width left of origin
        // and one at 23W.
        mountainLeft=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torre),
                -screenWidth/2,0,screenWidth*3/4,screenHeight*3/2);
        mountainRight=new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.torre),
                screenWidth*23,0,screenWidth*3/4,screenHeight*3/2);
        // Four tagged items at the ground y of 1588, each W/12 by H/16, placed at 11W, 9W, 22W and
        // 16W in the order added. Unlike the ledge items, none of them gets a setActive call here.
        Item book1=new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho),
                screenWidth*11,
                screenHeight*255/256-screenHeight/5+screenHeight/32,
                screenWidth/12,
                screenHeight/16
        );
        book1.setTag("librovermelho");
        items.add(book1);
        Item book2=new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo),
                screenWidth*9,
                screenHeight*255/256-screenHeight/5+screenHeight/32,
                screenWidth/12,
                screenHeight/16
        );
        book2.setTag("libroamarelo");
        items.add(book2);
        Item book3=new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul),
                screenWidth*22,
                screenHeight*255/256-screenHeight/5+screenHeight/32,
                screenWidth/12,
                screenHeight/16
        );
        book3.setTag("libroazul");
        items.add(book3);
        Item book4=new Item(
                BitmapFactory.decodeResource(getResources(), R.drawable.livroberde),
                screenWidth*16,
                screenHeight*255/256-screenHeight/5+screenHeight/32,
                screenWidth/12,
                screenHeight/16
        );
        book4.setTag("libroverde");
        items.add(book4);
        // Character 2 gets an Npc drawn with the heroi bitmap and set solid. Every other id gets
        // one drawn with the prima bitmap and not solid. Either way exactly one Npc is added.
        if (characterId==2) {
            Npc NPC=new Npc(frames,
                    BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                    2,
                    (int) (screenWidth*22.5),
                    screenHeight*59/64,
                    screenWidth/10,
                    screenHeight/15);
            // Maximum and minimum y are the same, H*59/64 (1800 on 1920). The x range 22.5W to
            // 22.8W is truncated to int, 24300 to 24624 on 1080 wide; originX keeps minX and
            // originY keeps maxX for a reset, and it starts at the left end heading right.
            NPC.setMaxY(screenHeight*59/64);
            NPC.setMinY(screenHeight*59/64);
            NPC.setMinX((int) (screenWidth*22.5));
            NPC.setOriginX((int) (screenWidth*22.5));
            NPC.setMaxX((int) (screenWidth*22.8));
            NPC.setOriginY((int) (screenWidth*22.8));
            NPC.setMovingRight(true);
            NPC.setSolid(true);
            if (characterId==0) {
                NPC.setPrimaryLabel(getResources().getString(R.string.falaprima1));
                NPC.setSecondaryLabel(getResources().getString(R.string.falaprima2));
            }else {
                NPC.setPrimaryLabel(getResources().getString(R.string.falagen1));
                NPC.setSecondaryLabel(getResources().getString(R.string.falatio2));
            }
            npcs.add(NPC);

        }else {
            // Same position, Y and X bounds, origin and starting direction as the other branch;
            // only the bitmap and setSolid(false) differ.
            Npc NPC=new Npc(frames,
                    BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    2,
                    (int) (screenWidth*22.5),
                    screenHeight*59/64,
                    screenWidth/10,
                    screenHeight/15);
            NPC.setMaxY(screenHeight*59/64);
            NPC.setMinY(screenHeight*59/64);
            NPC.setMinX((int) (screenWidth*22.5));
            NPC.setOriginX((int) (screenWidth*22.5));
            NPC.setMaxX((int) (screenWidth*22.8));
            NPC.setOriginY((int) (screenWidth*22.8));
            NPC.setMovingRight(true);
            NPC.setSolid(false);
            // Character 0 gets the falaprima1 and falaprima2 strings. Every other id reaching this
            // branch gets falagen1 and falatio2.
            if (characterId==0) {
                NPC.setPrimaryLabel(getResources().getString(R.string.falaprima1));
                NPC.setSecondaryLabel(getResources().getString(R.string.falaprima2));
            }else {
                NPC.setPrimaryLabel(getResources().getString(R.string.falagen1));
                NPC.setSecondaryLabel(getResources().getString(R.string.falatio2));
            }
            npcs.add(NPC);
        }

        Bitmap bt_madeira= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap bt_madeira_selected= BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one y, from MathUtil.plusFraction with 2 and 32 on H/32, and
        // the size W/10 by H/15. This one sits at W-W/9 (960), and the next three pass 2, 3 and 4
        // with 9 into minusFraction on W. Each FlipSprite takes its plain bitmap first and its
        // selected bitmap second.
        buttonWood=new FlipSprite(bt_madeira,bt_madeira_selected,screenWidth-(screenWidth/9),MathUtil.plusFraction(screenHeight, 2, 32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap bt_machado= BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap bt_machado_selected= BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        buttonAxe=new FlipSprite(bt_machado,bt_machado_selected,MathUtil.minusFraction(screenWidth,2,9,screenWidth),MathUtil.plusFraction(screenHeight, 2, 32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap bt_pedra= BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap bt_pedra_selected= BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        buttonStone=new FlipSprite(bt_pedra,bt_pedra_selected,MathUtil.minusFraction(screenWidth,3,9,screenWidth),MathUtil.plusFraction(screenHeight, 2, 32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap bt_martelo= BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap bt_martelo_selected= BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        buttonPickaxe=new FlipSprite(bt_martelo,bt_martelo_selected,MathUtil.minusFraction(screenWidth,4,9,screenWidth),MathUtil.plusFraction(screenHeight, 2, 32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        // Created and started only after every sprite and list above exists, with 60L passed to
        // its constructor. surfaceDestroyed stops and joins this same timer field.
        timer = new ResultRenderThread(getHolder(), this, 60L);
        timer.setRunning(true);
        timer.start();
    }
}
