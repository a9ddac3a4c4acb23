/*
 * Builds and runs one fixed game level on an Android SurfaceView, rebuilding all of it each time
 * the drawing surface is created. surfaceCreated reads the chosen character from shared
 * preferences and loads that character's sprites, sounds and life count. It then lays out
 * platforms, twenty enemies, four tagged collectibles, one key, hearts and buttons, and starts a
 * render thread last. Android calls surfaceChanged after surfaceCreated, so loadGame runs on top
 * of the freshly built level, while surfaceDestroyed saves, stops the thread and frees the sounds.
 * Both loadGame and saveGame run with the inherited resizing flag set to true and cleared
 * afterwards.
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
 * Nearly every field used here (lists, sounds, sprites, screen sizes, flags) is inherited from
 * GameView12; this class adds only startLives.
 */
public class GameView39 extends GameView12 {
    /**
     * Set to 4 by the constructor and copied into currentLevel, not into lives, at the start of
     * surfaceCreated.
     */
    public int startLives;
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs exactly once, because retry is cleared after the try block whether or
        // not join was interrupted.
        boolean retry = true;
        while (retry) {
            try {
                // The player is stopped only if it is playing, and always released.
                if (musicSound.isPlaying()) {
                    musicSound.stop();
                }
                musicSound.release();
                // resizing stays true only while saveGame runs, the same bracket that
                // surfaceChanged puts around loadGame.
                resizing = true;
                saveGame();
                resizing = false;
                // running is cleared before join, which blocks until the render thread has
                // finished. If join is interrupted, the catch prints the trace and
                // SoundUtil.release is skipped, so in that case those players are not released
                // here.
                gameClock.running = false;
                gameClock.join();
                // Releases the thirteen effect players created in surfaceCreated; musicSound was
                // already released separately above.
                SoundUtil.release(ambientSound, rollSound, deathSound, resetSound, keySound,
                        bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
                        alarmSound, jumpSound);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }
    }

    /**
     * Registers this view as its own SurfaceHolder callback, so the three surface methods drive
     * setup, resize and teardown; no level content exists until surfaceCreated runs.
     */
    public GameView39(Context context, Activity activity) {
        super(context);
        // surfaceCreated reads whatever startLives holds at that moment, which is 4 unless the
        // public field was reassigned first.
        this.startLives = 4;
        // The activity is kept because surfaceCreated builds every MediaPlayer from its
        // application context.
        this.activity = activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        // Lets the view take focus so it can receive key events.
        setFocusable(true);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls this at least once after surfaceCreated, so loadGame works on the lists
        // and player that surfaceCreated has just built.
        resizing = true;
        loadGame();
        resizing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each creation resets level state from scratch: currentLevel comes from startLives, and
        // lives gets a provisional 7 that the character branch below replaces for tipo 0 to 6.
        currentLevel = startLives;
        lives = 7;
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.italianmon);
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

        Bitmap b;
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // New lists are allocated on every surface creation, so platforms, enemies and items from
        // an earlier surface are dropped rather than added to.
        platforms = new ArrayList<Sprite>();
        keys = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        collectibles = new ArrayList<Item>();
        anchors = new ArrayList<Sprite>();
        creaturesCo = new ArrayList<AnimatedSprite2>();
        liquids = new ArrayList<ColorBar>();
        creaturesCd = new ArrayList<AnimatedSprite2>();

        // These flags and the frame counter are reset before the render thread is started at the
        // end of this method.
        frameCounter = 0;
        gameRunning = true;
        jumping = false;
        paused = false;
        // unitSize and scale use the value screenHeight holds at this point, before the field is
        // refreshed from the display metrics just below; with 1920 this gives a unitSize of 30.
        // The check that follows keeps scale from being left at 0.
        unitSize = screenHeight / 64;
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        if (scale == 0) scale = 1;
        // These are the system display metrics, the full display size in pixels rather than this
        // view's own size, and nearly every layout value below is a fraction of these two numbers.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        SharedPreferences pref = PreferenceHelper.getPreferences(getContext());
        pref.edit();
        // personagem selects the character, with 0 used when nothing is stored.
        int tipo = pref.getInt("personagem", 0);
        // Characters 2 and 5 get the alternate alarm and jump sounds; every other value, including
        // ones outside 0 to 6, gets the default pair.
        if (tipo ==2||tipo==5)
        {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else
        {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }
        // Each branch sets lives and maxLives to the same value, the life count passed to the
        // player. It also sets the jump limit, the acceleration and a mode equal to tipo.
        if ( tipo == 0) {
            lives = 7;
            maxLives = 7;
            // roupa picks one of five outfit images for character 0 only, with 0 used when unset;
            // every outfit shares the same hurt image, heroi_machucado.
            int r = pref.getInt("roupa", 0);
            if(r == 0) {
                Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // Every Player in this method gets the same four screen-derived numbers after the
                // life count; on a 1080x1920 display they are 540, 120, 108 and 128.
                player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(r==1)
            {
                Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(r==2)
            {
                Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(r==3)
            {
                Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(r==4)
            {
                Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            // Character 0 pairs a limit of 16 with acceleration 1.01; across the seven branches
            // the limit ranges from 8 for tipo 1 to 24 for tipos 5 and 6.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        } else if ( tipo == 1) {
            // Character 1 has the lowest limit, 8, together with 4 lives.
            lives = 4;
            maxLives = 4;
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }

        else if ( tipo == 2) {
            lives = 6;
            maxLives = 6;
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            // Character 2 is the only one with acceleration exactly 1; tipo 4 uses the highest,
            // 1.02.
            player.setAcceleration(1f);
            player.setMode(2);
        }

        else if ( tipo == 3) {
            lives = 5;
            maxLives = 5;
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }

        else if ( tipo == 4) {
            // Character 4 combines the most lives with a limit of 12 and the highest acceleration.
            lives = 11;
            maxLives = 11;
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }

        else if ( tipo == 5) {
            lives = 6;
            maxLives = 6;
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else if ( tipo == 6) {
            // Character 6 shares tipo 5's limit and acceleration but has the fewest lives, 3.
            lives = 3;
            maxLives = 3;
            Bitmap b1 = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(b1, b2, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }



        // These setters run after whichever branch built player, so every character gets the same
        // start values; on a 1080x1920 display they are x 972 and y 60.
        player.setStartX(screenWidth * 9 / 10);
        player.setStartY(screenHeight / 32);
        player.setAlternate(false);
        player.setLapCount(0);
        // The half sizes and dangerRange are read from the chosen character's frame, so they must
        // come after the branches that assign player; dangerRange is MathUtil.fraction of the
        // frame height with 3 and 4.
        halfPlayerWidth = player.getFrameWidth() / 2;
        halfPlayerHeight = player.getFrameHeight() / 2;
        dangerRange = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);
        // One list of nine explosion frames is built here, and the same list object is handed to
        // all twenty enemies.
        ArrayList<Bitmap> deathAnim = new ArrayList<Bitmap>();
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        deathAnim.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
        Bitmap eb;
        // Enemies are laid out in five rows of four, with one bitmap and one eI value from 1 to 5
        // per row. An enemy placed at n fifths of the width passes numerators n and n+1 over 5 to
        // MathUtil.setMinXFraction and setMaxXFraction.
        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        int eI = 1;
        // In rows one to four, y is the row's fifth of the height minus screenHeight/12, the same
        // amount passed as the enemy's height; on a 1920 px display row one gets 384 - 160 = 224.
        Enemy e1 = new Enemy(deathAnim, eb, eI, screenWidth*3/5, screenHeight*1/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 3, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        eI = 1;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*2/5, screenHeight*1/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 2, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 3, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        eI = 1;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*1/5, screenHeight*1/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 1, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 2, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        eI = 1;
        // The leftmost enemy of a row starts at 0, so its minimum is set directly with setMinX(0)
        // instead of through MathUtil.
        e1 = new Enemy(deathAnim, eb, eI, 0, screenHeight*1/5-screenHeight/12, screenWidth/8, screenHeight/12);
        e1.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 1, 5, e1);
        enemies.add(e1);

        // Rows with eI 2 and 4 run from one fifth to the right edge, while rows with eI 1, 3 and 5
        // run from 0 to four fifths.
        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        eI = 2;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*1/5, screenHeight*2/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 1, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 2, 5, e1);
        enemies.add(e1);
        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        eI = 2;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*2/5, screenHeight*2/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 2, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 3, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        eI = 2;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*3/5, screenHeight*2/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 3, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        eI = 2;
        // For the rightmost enemy the max numerator is 5 over 5, the full screen width.
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*4/5, screenHeight*2/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 4, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 5, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        eI = 3;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*3/5, screenHeight*3/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 3, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        eI = 3;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*2/5, screenHeight*3/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 2, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 3, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        eI = 3;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*1/5, screenHeight*3/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 1, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 2, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        eI = 3;
        e1 = new Enemy(deathAnim, eb, eI, 0, screenHeight*3/5-screenHeight/12, screenWidth/8, screenHeight/12);
        e1.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 1, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        eI = 4;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*1/5, screenHeight*4/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 1, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 2, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        eI = 4;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*2/5, screenHeight*4/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 2, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 3, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        eI = 4;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*3/5, screenHeight*4/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 3, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        eI = 4;

        e1 = new Enemy(deathAnim, eb, eI, screenWidth*4/5, screenHeight*4/5-screenHeight/12, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 4, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 5, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        eI = 5;
        // The last row is placed at screenHeight - screenHeight/10 instead of on a fifth line; on
        // a 1920 px display that is 1728.
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*3/5, screenHeight-screenHeight/10, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 3, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        eI = 5;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*2/5, screenHeight-screenHeight/10, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 2, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 3, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        eI = 5;
        e1 = new Enemy(deathAnim, eb, eI, screenWidth*1/5, screenHeight-screenHeight/10, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 1, 5, e1);
        MathUtil.setMaxXFraction(screenWidth, 2, 5, e1);
        enemies.add(e1);

        eb = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        eI = 5;
        e1 = new Enemy(deathAnim, eb, eI, 0, screenHeight-screenHeight/10, screenWidth/8, screenHeight/12);
        e1.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 1, 5, e1);
        enemies.add(e1);


        // Two floor strips: the surface at screenHeight - screenHeight/32, which is 1860 on a 1920
        // px display, and a filler below it offset by a further screenHeight/17. Both are an
        // eighth wider than the screen, as is the background.
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        ///////////////////////////PISO/////////////////////////////////////////////////////////////////
        Sprite p1 = new Sprite(b, 0, screenHeight - screenHeight / 32, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(p1);
        b = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        Sprite p2 = new Sprite(b, 0, screenHeight - screenHeight / 32 + screenHeight / 17, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(p2);
        ////////////////////////////////////////////////////////////////////////////////////////////
        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The four ledges alternate sides: those at one and three fifths of the height start at a
        // quarter of the width, those at two and four fifths start at 0, and each is three
        // quarters wide. The enemy rows above use the same fifths.
        Sprite p3 = new Sprite(b, screenWidth*1/4, screenHeight*1/5, screenWidth*3/4, screenHeight/20);
        platforms.add(p3);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite p6 = new Sprite(b, 0, screenHeight*2/5, screenWidth*3/4, screenHeight/20);
        platforms.add(p6);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite p7 = new Sprite(b, screenWidth*1/4, screenHeight*3/5, screenWidth*3/4, screenHeight/20);
        platforms.add(p7);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite p10 = new Sprite(b, 0, screenHeight*4/5, screenWidth*3/4, screenHeight/20);
        platforms.add(p10);

        // lives was set by the character branch above, so it also decides how many heart
        // sprites are placed: 7 for tipo 0, 4 for tipo 1, 11 for tipo 4 and 3 for tipo 6.
        for (int i = 1; i <= lives; i++) {
            b = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            // Each heart's x comes from MathUtil.heartX with its index i starting at 1, and all
            // hearts share the y of screenHeight/32.
            Sprite s = new Sprite(b, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
            anchors.add(s);
        }
        b = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // wheelTop uses the top-left slot of size screenWidth/10 by screenHeight/15, and the music
        // toggle below takes the next slot of the same size at x screenWidth/10.
        wheelTop = new Sprite(b, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        halfMenuWidth = wheelTop.getWidth() / 2;
        halfMenuHeight = wheelTop.getHeight() / 2;

        Bitmap musicoff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musicon = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        musicButton = new ToggleSprite(musicoff, musicon, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);
        // Text size follows the shorter screen side: on a 1080x1920 portrait display the width,
        // 1080, is passed to MathUtil.plusSteps.
        if(screenHeight < screenWidth)
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        else
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        paint.setColor(Color.BLACK);
        b = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        background = new Sprite(b, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
        ////////////////////////////////////////////////ITENS COLETÁVEIS E CHAVE

        b = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // The four collectibles alternate sides going down the screen: left at 11/32 and 24/32 of
        // the height, right at 3/5 minus 1/18 and at 29/32. Each carries a distinct tag string.
        Item key21 = new Item(b, screenWidth*1/32, screenHeight*11/32, screenWidth/12, screenHeight/16);
        key21.setTag("libroazul");
        collectibles.add(key21);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        key21 = new Item(b, screenWidth-screenWidth/12, screenHeight*3/5-screenHeight/18, screenWidth/12, screenHeight/16);
        key21.setTag("libroverde");
        collectibles.add(key21);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        key21 = new Item(b, screenWidth*1/32, screenHeight*24/32, screenWidth/12, screenHeight/16);
        key21.setTag("librovermelho");
        collectibles.add(key21);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        key21 = new Item(b, screenWidth-screenWidth/12, screenHeight*29/32, screenWidth/12, screenHeight/16);
        key21.setTag("libroamarelo");
        collectibles.add(key21);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The keys list holds a single item, placed near the bottom-left at x screenWidth/16.
        Item k1 = new Item(b, screenWidth*1/16, screenHeight-screenHeight/13, screenWidth/10, screenHeight/15);
        keys.add(k1);

        // Tool buttons: normal and selected images
        b = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap b2 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one y value from MathUtil.plusFraction, with x counted from
        // the right edge. This log button uses screenWidth/9 directly, and the other three pass 2,
        // 3 and 4 ninths to MathUtil.minusFraction.
        logButton = new FlipSprite(b, b2, screenWidth - (screenWidth / 9), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        b2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(b, b2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        b2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(b, b2, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        b = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        b2 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(b, b2, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

        /////////////////////////SUPERFÍCIE DE DESENHO///////

        final SurfaceHolder holder1 = getHolder();
        // Because the render thread is created and started last, it begins only after every field
        // this method sets has been assigned; 60L is passed as its third constructor argument.
        gameClock = new GameRenderThread(holder1, this, 60L);
        gameClock.setRunning(true);
        gameClock.start();
    }

}
