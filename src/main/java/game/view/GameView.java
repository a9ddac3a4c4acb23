/*
 * Builds and runs one game level on a SurfaceView: when the surface is created it loads the sound
 * players, reads the chosen character (and for character 0, the outfit) from shared preferences to
 * build the player, then places platforms, keys, books and patrolling enemies at positions scaled
 * from the display size, and starts a render thread at 60. When the surface changes it calls
 * restoreGame, and when it is destroyed it stops and releases the music, calls saveGame, stops the
 * thread and releases the effect players. Most fields are inherited from GameView23 and are shared
 * with the render thread, which gets this view. Android calls surfaceChanged at least once after
 * surfaceCreated, so everything built there already exists when the other two callbacks run.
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

import java.util.ArrayList;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

/**
 * Only the three surface callbacks and a constructor are defined here; the lists, sound players,
 * buttons, paint, flags and player used below are inherited.
 */
public class GameView extends GameView23 {

    /**
     * Copied into levelId each time the surface is created, so a value set before that moment is
     * the one the level uses.
     */
    public int cellSize = 32;

    /**
     * The activity is kept because surfaceCreated needs its application context to create every
     * MediaPlayer. Registering this view on its own holder is what routes the surface lifecycle
     * into the three overrides below.
     */
    public GameView (Context context, Activity activity) {
        super(context);
        this.activity = activity;

        getHolder().addCallback(this);

        // The gesture handler is the nested GameView23.GestureHandler, so touch gestures are
        // interpreted by inherited code.
        gestureDetector = new GestureDetector(context, new GameView23.GestureHandler());

        // Focusable so the view can take input focus and receive key events.
        setFocusable(true);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        levelId = cellSize;

        // MediaPlayer.create returns null when a resource cannot be prepared, and every later use
        // of these players assumes success. They are created on each surface creation and released
        // in surfaceDestroyed, so each create and destroy pair owns one set.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.nightatthebeach);
        trapSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        trapFailSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        startSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        collectSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        chopSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        toolSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        digSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

        final BitmapFactory.Options dims = new BitmapFactory.Options();
        dims.inJustDecodeBounds = true;

        // Fresh lists on every creation, so a recreated surface does not add a second copy of
        // every object to lists from the previous build.
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();

        // Jump state is reset here so a new surface never starts mid-jump or with jumping blocked.
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;


        // Sizes come from the system display metrics, not from the view, and every position below
        // is derived from them. For a 1080x1920 display unitSize is 1920/64 = 30, integer
        // division.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        unitSize = screenHeight / 64;

        // A zero result is replaced by 1f, so scale is never zero afterwards.
        scale = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        if(scale == 0){
            scale = 1f;
        }

        SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();

        // The stored character id picks the lives, sprites, sounds and movement numbers below; a
        // missing key gives 0.
        int person = preferences.getInt("personagem", 0);
        // Ids 2 and 5 get the alternate hurt and touch sounds; every other id, including ones with
        // no branch below, gets the default pair.
        if(person==2 || person==5){
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }
        // Each branch sets maxLife and savedLife to the same count and gives setMode the character
        // id itself. For example id 4 gives 11 lives, limit 12 and acceleration 1.02f. Only ids 0
        // to 6 assign player here; any other id leaves player as it was before this call.
        if (person == 0) {
            maxLife = 7;
            savedLife = 7;
            // Only character 0 reads the outfit; ids 0 to 4 each pick a body bitmap, all sharing
            // one hurt bitmap, and other values assign no player.
            int outfit = preferences.getInt("roupa", 0);
            if (outfit == 0) {
                Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.heroi);
                Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);
                // The numeric arguments are all screen fractions; on 1080x1920 they are 540, 120,
                // 108 and 128.
                player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            } else if (outfit == 1) {
                Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.heroiazul);
                Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);
                player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            } else if (outfit == 2) {
                Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.heroiverde);
                Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);
                player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            } else if (outfit == 3) {
                Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.heroirosa);
                Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);
                player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            } else if (outfit == 4) {
                Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.heroiamarelo);
                Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.heroi_machucado);
                player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            }

            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        } else if (person == 1) {
            maxLife = 4;
            savedLife = 4;
            Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.vovo);
            Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.vovomachucado);
            player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);

        } else if (person == 2) {
            maxLife = 6;
            savedLife = 6;
            Bitmap pure = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap hurt = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(pure, hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1f);
            player.setMode(2);

        } else if (person == 3) {
            maxLife = 5;
            savedLife = 5;
            Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.titio);
            Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.titiomachucado);
            player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);

        } else if (person == 4) {
            maxLife = 11;
            savedLife = 11;
            Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.filho);
            Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.filhomachucado);
            player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);

        } else if (person == 5) {
            maxLife = 6;
            savedLife = 6;
            Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.irma);
            Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.irmamachucada);
            player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);

        } else if (person == 6) {
            maxLife = 3;
            savedLife = 3;
            Bitmap pure = BitmapFactory.decodeResource(getResources(),R.drawable.cunhado);
            Bitmap hurt = BitmapFactory.decodeResource(getResources(),R.drawable.cunhadomachucado);
            player = new Player(pure,hurt,maxLife,screenWidth/2,screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }
        // The start point set here differs from the constructor's x: 0.8 of the width, 864 on a
        // 1080 wide display, truncated by the int cast.
        player.setStartX((int)(screenWidth*0.8));
        player.setStartY(screenHeight/16);
        player.setLapCount(0);

        // The offsets are half of the player's frame size and are derived after the player exists,
        // so they follow whichever character was built.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3f, 4f);

        // The nine frames are decoded in order 0 to 8, and the same list instance is handed to
        // every enemy below, so all enemies share one frame sequence.
        ArrayList<Bitmap> bitmaps = new ArrayList<>();
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao0)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao1)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao2)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao3)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao4)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao5)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao6)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao7)));
        bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao8)));

        // The y value height*11/10 is 2112 on a 1920 high display, below the first screen height;
        // the x range runs from a quarter of the width to the full width.
        Enemy iniverde2 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.iniverde),3,screenWidth/2,screenHeight*11/10, screenWidth/8,screenHeight/12);
        iniverde2.setMinX(screenWidth/4);
        iniverde2.setMaxX(screenWidth);
        enemies.add(iniverde2);

        // Keys are stored in the chests list; their x comes from MathUtil.fractionOf and their y
        // from MathUtil.plusSteps with the same step divisor 15 used by the blocks.
        Item chave = new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave), (int) MathUtil.fractionOf((double) screenWidth, (double) screenWidth, 4.5, 10.0), MathUtil.plusSteps(screenHeight,15,30,screenHeight/4), screenWidth/10,screenHeight/15);
        chests.add(chave);

        chave = new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave), (int) MathUtil.fractionOf((double) screenWidth, (double) screenWidth, 8.5, 10.0), MathUtil.plusSteps(screenHeight,15,66, screenHeight/4), screenWidth/10,screenHeight/15);
        chests.add(chave);

        // Each platform decodes the same bitmap again and is added to blocks. All are height/20
        // high, and along the list the third plusSteps argument rises from 6 to 80, with the first
        // block placed at plain height/4.
        Sprite bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), screenWidth/4,screenHeight/4,screenWidth/5,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth*3)/4,MathUtil.plusSteps(screenHeight,15,6,screenHeight/4),screenWidth/2,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), 0,MathUtil.plusSteps(screenHeight,15,9,screenHeight/4),screenWidth/4,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth*2)/4,MathUtil.plusSteps(screenHeight,15,15,screenHeight/4),screenWidth/5,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth)/4,MathUtil.plusSteps(screenHeight,15,20,screenHeight/4),screenWidth/2,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth*3)/4,MathUtil.plusSteps(screenHeight,15,26,screenHeight/4),screenWidth/4,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), 0,MathUtil.plusSteps(screenHeight,15,35,screenHeight/4),screenWidth/3,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth*1)/3,MathUtil.plusSteps(screenHeight,15,42,screenHeight/4),screenWidth/4,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth)/4,MathUtil.plusSteps(screenHeight,15,44,screenHeight/4),screenWidth/5,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (screenWidth*2)/4,MathUtil.plusSteps(screenHeight,15,52,screenHeight/4),screenWidth/2,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (0),MathUtil.plusSteps(screenHeight,15,57,screenHeight/4),screenWidth/5,screenHeight/20);
        blocks.add(bloco);

        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), (int) MathUtil.fractionOf((double) screenWidth, (double) screenWidth, 1.5, 10.0),MathUtil.plusSteps(screenHeight,15,72,screenHeight/4),screenWidth*2/10,screenHeight/20);
        blocks.add(bloco);

        // enemies below patrol vertically between the given rows
        Enemy iniverde = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inibranco),1,0,MathUtil.plusSteps(screenHeight,15,73,screenHeight/4),screenWidth/8,screenHeight/12);
        iniverde.setMinX(0);
        iniverde.setMaxX(screenWidth);
        // Limits are written inline with integer division first: on a 1920 high display 1920/15 =
        // 128, so 128*73 + 480 = 9824 for the minimum and 128*75 + 480 = 10080 for the maximum.
        // The same pair is also passed to setFrameOffset and setScrollLimit.
        iniverde.setMinY(screenHeight / 15 * 73 + screenHeight / 4);
        iniverde.setMaxY(screenHeight / 15 * 75 + screenHeight / 4);
        iniverde.setFrameOffset(screenHeight / 15 * 73 + screenHeight / 4);
        iniverde.setScrollLimit(screenHeight / 15 * 75 + screenHeight / 4);
        enemies.add(iniverde);

        // Same pattern as above; the constructor's y uses plusSteps with step 74, while the limits
        // use the inline formula for rows 74 to 77.
        Enemy iniverme = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho),4,screenWidth/3,MathUtil.plusSteps(screenHeight,15,74,screenHeight/4),screenWidth/8,screenHeight/12);
        iniverme.setMinX(0);
        iniverme.setMaxX(screenWidth);
        iniverme.setMinY(screenHeight / 15 * 74 + screenHeight / 4);
        iniverme.setMaxY(screenHeight / 15 * 77 + screenHeight / 4);
        iniverme.setFrameOffset(screenHeight / 15 * 74 + screenHeight / 4);
        iniverme.setScrollLimit(screenHeight / 15 * 77 + screenHeight / 4);
        enemies.add(iniverme);

        // Rows 75 to 77, starting at a quarter of the width.
        iniverme = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho),4,screenWidth/4,MathUtil.plusSteps(screenHeight,15,75,screenHeight/4),screenWidth/8,screenHeight/12);
        iniverme.setMinX(0);
        iniverme.setMaxX(screenWidth);
        iniverme.setMinY(screenHeight / 15 * 75 + screenHeight / 4);
        iniverme.setMaxY(screenHeight / 15 * 77 + screenHeight / 4);
        iniverme.setFrameOffset(screenHeight / 15 * 75 + screenHeight / 4);
        iniverme.setScrollLimit(screenHeight / 15 * 77 + screenHeight / 4);
        enemies.add(iniverme);

        // Rows 77 to 79; on 1080x1920 the inline minimum is 128*77 + 480 = 10336.
        iniverme = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho),4,screenWidth/5,MathUtil.plusSteps(screenHeight,15,77,screenHeight/4),screenWidth/8,screenHeight/12);
        iniverme.setMinX(0);
        iniverme.setMaxX(screenWidth);
        iniverme.setMinY(screenHeight / 15 * 77 + screenHeight / 4);
        iniverme.setMaxY(screenHeight / 15 * 79 + screenHeight / 4);
        iniverme.setFrameOffset(screenHeight / 15 * 77 + screenHeight / 4);
        iniverme.setScrollLimit(screenHeight / 15 * 79 + screenHeight / 4);
        enemies.add(iniverme);

        // The last platform is an eighth wider than the display, 1215 on a 1080 wide screen, the
        // same width as the ground and background.
        bloco = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta), 0,MathUtil.plusSteps(screenHeight,15,80,screenHeight/4),screenWidth+screenWidth/8,screenHeight/20);
        blocks.add(bloco);

        // This key reuses step 77, the same step as the last red enemy's start.
        chave = new Item(BitmapFactory.decodeResource(getResources(),R.drawable.chave), screenWidth*4/10, MathUtil.plusSteps(screenHeight, 15, 77, screenHeight/4), screenWidth/10,screenHeight/15);
        chests.add(chave);

        // The ground starts where the step 80 platform ends, since height/20 added here is that
        // platform's height. Its height is height/8 + height/3, which is 240 + 640 = 880 on a 1920
        // high display.
        ground = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao), 0,((MathUtil.plusSteps(screenHeight,15,80,screenHeight/4)+screenHeight/20)),screenWidth+screenWidth/8,(screenHeight/8)+(screenHeight/3));

        // One heart per life, counting from 1 to maxLife, so the number of heart sprites follows
        // the chosen character; the heart bitmap is decoded again on each pass.
        for (int i = 1; i <= maxLife; i++) {
            Bitmap life = BitmapFactory.decodeResource(getResources(),R.drawable.heart);
            Sprite newLife = new Sprite(life,MathUtil.heartX(screenWidth, 16, i, screenWidth),screenHeight*1/32,screenWidth/16, screenHeight/32);
            lifeSprites.add(newLife);
        }

        Bitmap bt = BitmapFactory.decodeResource(getResources(),R.drawable.menu);
        exitButton = new Sprite(bt,0,screenHeight*1/32,screenWidth/10,screenHeight/15);
        // The rotation pivot is half the exit button's size.
        rotationPivotX = exitButton.getWidth() / 2;
        rotationPivotY = exitButton.getHeight() / 2;

        Bitmap btOff = BitmapFactory.decodeResource(getResources(),R.drawable.musicaoff);
        Bitmap btOn = BitmapFactory.decodeResource(getResources(),R.drawable.musicaon);

        // Placed one button width to the right of the exit button, at width/10.
        musicButton = new ToggleSprite(btOff,btOn,screenWidth/10,screenHeight*1/32,screenWidth/10,screenHeight/15);

        // Text size is based on the shorter side of the display, so it matches in portrait and
        // landscape.
        if (screenHeight < screenWidth) {
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        } else {
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }
        paint.setColor(Color.BLACK);

        Bitmap bitMap = BitmapFactory.decodeResource(getResources(),R.drawable.floresta);
        // The background is an eighth larger than the display on both axes, 1215x2160 for
        // 1080x1920.
        background = new Sprite(bitMap,0,0,screenWidth+screenWidth/8,screenHeight+screenHeight/8);

        Bitmap livro1 = BitmapFactory.decodeResource(getResources(),R.drawable.livroberde);
        // Book positions use plain multiples of the height: on 1920 this one sits at 4*1920 - 160
        // = 7520, the next at 0, the third at (int)(1920*4.8) = 9216 and the last at 1920. Each
        // book gets a tag string.
        Item bk1 = new Item(livro1,screenWidth/5,screenHeight*4-(screenHeight/12),screenWidth/12,screenHeight/16);
        bk1.setTag("libroverde");
        books.add(bk1);

        Bitmap livro2 = BitmapFactory.decodeResource(getResources(),R.drawable.livrobmarelo);
        Item bk2 = new Item(livro2,(screenWidth*3)/10,screenHeight*0,screenWidth/12,screenHeight/16);
        bk2.setTag("libroamarelo");
        books.add(bk2);

        Bitmap livro3 = BitmapFactory.decodeResource(getResources(),R.drawable.livrobermelho);
        Item bk3 = new Item(livro3,(screenWidth*3)/4,(int)(screenHeight*4.8),screenWidth/12,screenHeight/16);
        bk3.setTag("librovermelho");
        books.add(bk3);

        Bitmap livro4 = BitmapFactory.decodeResource(getResources(),R.drawable.livrobzul);
        Item bk4 = new Item(livro4,(screenWidth)/4,screenHeight,screenWidth/12,screenHeight/16);
        bk4.setTag("libroazul");
        books.add(bk4);

        // Only vertical limits are set for this enemy, from height/2 to height, with the same pair
        // passed to setFrameOffset and setScrollLimit.
        Enemy iniverde3 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inibranco),1,(screenWidth)/2,screenHeight/2,screenWidth/8,screenHeight/12);
        iniverde3.setMinY(screenHeight/2);
        iniverde3.setMaxY(screenHeight);
        iniverde3.setFrameOffset(screenHeight/2);
        iniverde3.setScrollLimit(screenHeight);
        enemies.add(iniverde3);


        Enemy iniverde5 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inibranco),1,0,screenHeight*3/2,screenWidth/8,screenHeight/12);
        iniverde5.setMinX(0);
        // The maximum x is set by MathUtil.setMaxXFraction, which receives the enemy itself.
        MathUtil.setMaxXFraction(screenWidth, 3, 4, iniverde5);
        enemies.add(iniverde5);

        // Its start y is (int)(height*5.4), 10368 on a 1920 high display.
        Enemy iniverde6 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo),5,(screenWidth)/3,(int)(screenHeight*5.4),screenWidth/8,screenHeight/12);
        iniverde6.setMinX(0);
        iniverde6.setMaxX(screenWidth);
        enemies.add(iniverde6);

        iniverde = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.iniverde),3,(screenWidth*1)/4, screenHeight*4/2, screenWidth/8,screenHeight/12);
        iniverde.setMinX(screenWidth/4);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, iniverde);
        enemies.add(iniverde);

        Enemy iniverse4 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho),4,(screenWidth)/4,screenHeight*3,screenWidth/8,screenHeight/12);
        iniverse4.setMinX(screenWidth/4);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, iniverse4);
        enemies.add(iniverse4);

        Enemy iniverse7 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.iniazul),2,(screenWidth)/4,screenHeight*4,screenWidth/8,screenHeight/12);
        iniverse7.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 3, 4, iniverse7);
        enemies.add(iniverse7);

        iniverse7 = new Enemy(bitmaps,BitmapFactory.decodeResource(getResources(),R.drawable.iniverde),3,(screenWidth)/4,(int)(screenHeight*4.7),screenWidth/8,screenHeight/12);
        iniverse7.setMinX(0);
        iniverse7.setMaxX(screenWidth);
        enemies.add(iniverse7);

        Bitmap wd = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap wds = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // Each tool button holds a normal and a selected bitmap. The wood button sits at width -
        // width/9, 960 on a 1080 wide display; the other three x values use minusFraction with 2,
        // 3 and 4 ninths, and all four share one y.
        woodButton = new FlipSprite(wd, wds, screenWidth-screenWidth/9, MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap at = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap ats = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(at, ats, MathUtil.minusFraction(screenWidth,2,9, screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap sb = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap sbs = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(sb, sbs, MathUtil.minusFraction(screenWidth,3,9, screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap pb = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pbs = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pb, pbs, MathUtil.minusFraction(screenWidth,4,9, screenWidth),MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        SurfaceHolder surface = getHolder();
        GameView context = this;

        // A new thread is made on each surface creation because a Java Thread can be started only
        // once. The running flag is set before start so the loop is live from its first pass.
        gameTimer = new FpsRenderThread(surface,context,60L);
        gameTimer.setRunning(true);

        gameTimer.start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // The saving flag is raised only around the restoreGame call and cleared right after it.
        saving = true;
        restoreGame();
        saving = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs once: retry becomes false at its end whether or not join was
        // interrupted.
        boolean retry = true;
        while (retry) {
            try {
                // The music is stopped only if it is playing at this moment, and always released.
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                // saveGame runs after the music is released, inside the same raised saving flag
                // pattern used in surfaceChanged.
                saving = true;
                saveGame();
                saving = false;

                // Clearing running and then joining blocks this callback until the render thread
                // has ended. An interrupt during join is only printed, and execution continues
                // below.
                gameTimer.running = false;
                gameTimer.join();

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            // The effect players are created again in surfaceCreated.
            SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound, itemSound,
                    collectSound, chopSound, toolSound, digSound, toggleSound, lowLifeSound,
                    touchSound);

            retry = false;
        }
    }
}
