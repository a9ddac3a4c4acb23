/*
 * Sets up, saves and tears down one level of a side-view game drawn on a surface, using the fields
 * and gesture handling inherited from GameView23. Android calls surfaceCreated first. It loads the
 * sounds, reads the chosen character from default shared preferences and builds the terrain,
 * items, enemies and on-screen buttons from fixed-seed generators scaled to the display. It starts
 * the render thread last. surfaceChanged, which Android calls at least once after creation, then
 * restores saved progress over that fresh layout. surfaceDestroyed saves progress, stops and joins
 * the render thread and releases the media players.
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

import java.util.ArrayList;
import java.util.Random;

import game.util.MathUtil;
import game.util.SoundUtil;

/**
 * Beyond the constructor, one field and the three surface callbacks, this class adds nothing;
 * every list, sprite, sound, flag and the render thread it assigns are inherited rather than
 * declared here.
 */
public class GameView22 extends GameView23{

    /**
     * Public and not final, so a caller that changes it before the surface is created changes the
     * levelId that surfaceCreated assigns.
     */
    public int maxLives = 40;

    /**
     * Stores the activity first because surfaceCreated takes every MediaPlayer's context from
     * activity.getApplicationContext(). Registering this view as its own holder callback is what
     * makes Android invoke the three surface methods below. Gestures are routed to a
     * GameView23.GestureHandler.
     */
    public GameView22(Context ctx, Activity activ) {
        super(ctx);
        activity = activ;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(ctx, new GameView23.GestureHandler());
        setFocusable(true);


    }

    /**
     * Builds the whole level in one pass, and the order of steps matters. Screen size must be
     * known before anything is sized. The Player must exist before its frame size feeds the
     * offsets and jumpHeight. maxLife must be set before the heart loop uses it. The render thread
     * starts only after every list is filled.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // levelId starts from maxLives (40), apart from the per-character lives set below.
        levelId = maxLives;

        // These twelve players, plus the two chosen by character further down, are the same
        // fourteen that surfaceDestroyed passes to SoundUtil.release.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.spacecadet);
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

        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // New lists are created on every surface creation, so a surface recreated after
        // surfaceDestroyed starts from empty lists instead of appending a second copy of the level
        // to the old ones.
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();
        // Jump state and the menu flag are reset together with the lists, so a recreated surface
        // never begins in the middle of a jump.
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;

        // These are the metrics of the whole display, in pixels, not the size of this view. Every
        // position and size below is an integer fraction of these two values.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;


        // Integer division truncates: a 1920-pixel height gives 30, and a 1000-pixel height gives
        // 15.
        unitSize = screenHeight / 64;

        // The MathUtil.scaleFactor result is used as it is, except that an exact 0.0f becomes
        // 1.0f, so scale is never left at zero.
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        if(scale == 0.0f)
            scale = 1.0f;

        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
        sharedPref.edit();
        // The character index stored under "personagem" defaults to 0 when absent. It chooses the
        // two voice sounds here, then the sprite sheets, life count and movement settings below.
        int p = sharedPref.getInt("personagem", 0);
        // Indexes 2 and 5 share one pair of resources for lowLifeSound and touchSound. Every other
        // value, including any outside 0 to 6, gets the other pair.
        if (p== 2 || p == 5) {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch sets maxLife and savedLife to the same count and sets the character id to
        // p itself. Only p 0 also reads an outfit from "roupa", and every outfit shares one hurt
        // sheet.
        if (p == 0) { // HEROI
            // Settings by p, as lives, limit and acceleration: 0 is 7, 16, 1.01f; 1 is 4, 8,
            // 1.01f; 2 is 6, 16, 1.0f; 3 is 5, 16, 1.01f; 4 is 11, 12, 1.02f; 5 is 6, 24, 1.01f; 6
            // is 3, 24, 1.01f. The mode passed to setMode is always p.
            maxLife = 7;
            savedLife = 7;
            // The outfit index under "roupa" is read only for this character and defaults to 0;
            // values 0 to 4 each select a different first sprite sheet.
            int r = sharedPref.getInt("roupa", 0);
            int im = 16;
            float vel = 1.01f;
            int level = 0;
            Bitmap spriteSheetR = null;
            Bitmap spriteSheetL = null;
            if (r == 0) {
                spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // Every Player in this method is built with the same geometry: x at half the
                // width, y at a sixteenth of the height, and a box of width/10 by height/15. On a
                // 1080 by 1920 display that is (540, 120) with a 108 by 128 box.
                player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (r == 1) {
                spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (r == 2) {
                spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (r == 3) {
                spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (r == 4) {
                spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level); //0 homem
        }
        else if (p == 1) {//VOVO
            maxLife = 4;
            savedLife = 4;
            int im = 8;
            float vel = 1.01f;
            int level = 1;
            Bitmap spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);

            player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level); //1 vovo
        }
        else if (p == 2) { // PRIMA
            maxLife = 6;
            savedLife = 6;
            int im = 16;
            float vel = 1.0f;
            int level = 2;
            Bitmap spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

            player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level);
        }
        else if (p == 3) { // TIO
            maxLife = 5;
            savedLife = 5;
            int im = 16;
            float vel = 1.01f;
            int level = 3;
            Bitmap spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level);
        }
        else if (p == 4) { //FILHO
            maxLife = 11;
            savedLife = 11;
            int im = 12;
            float vel = 1.02f;
            int level = 4;
            Bitmap spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level);
        }
        else if (p == 5) { //IRMA
            maxLife = 6;
            savedLife = 6;
            int im = 24;
            float vel = 1.01f;
            int level = 5;
            Bitmap spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level);
        }
        else if (p == 6) { //CUNHADO
            maxLife = 3;
            savedLife = 3;
            int im = 24;
            float vel = 1.01f;
            int level = 6;
            Bitmap spriteSheetR = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap spriteSheetL = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(spriteSheetR, spriteSheetL, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(im);
            player.setAcceleration(vel);
            player.setMode(level);
        }

        // The start point uses a different x from the constructor, 0.8 of the width truncated by
        // the int cast, so 1080 gives 864. startY repeats height/16.
        player.setStartX((int)(screenWidth*0.8));
        player.setStartY(screenHeight/16);
        player.setLapCount(0);
        // These offsets are half the frame size and can only be computed after the character's
        // Player exists, because the frame dimensions come from it.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY =  player.getFrameHeight() / 2;


        // jumpHeight is also derived from the frame height of the selected character, so it
        // differs between characters whose sheets differ.
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

        // The nine frames are added in order 0 to 8. This one list object is passed to every Enemy
        // built later, so all enemies share the same frame sequence.
        ArrayList<Bitmap> bitmapEnemy;
        bitmapEnemy = new ArrayList<>();

        Bitmap spritexp0 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao0);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp0));
        Bitmap spritexp1 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao1);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp1));
        Bitmap spritexp2 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao2);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp2));
        Bitmap spritexp3 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao3);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp3));
        Bitmap spritexp4 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao4);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp4));
        Bitmap spritexp5 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao5);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp5));
        Bitmap spritexp6 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao6);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp6));
        Bitmap spritexp7 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao7);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp7));
        Bitmap spritexp8 = BitmapFactory.decodeResource(getResources(), R.drawable.explosao8);
        bitmapEnemy.add(Bitmap.createBitmap(spritexp8));

        //criando obstáculos iniciais
        Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The base floor is the first entry in blocks. It sits at 10 heights plus a quarter: 19680
        // for a 1920 height. It is an eighth wider than the screen (1215 for 1080) and height/20
        // (96) tall.
        Sprite obstacle = new Sprite(sprite, 0, (screenHeight) * 10 + (screenHeight / 4), screenWidth + (screenWidth / 8), screenHeight / 20);
        blocks.add(obstacle);
        // Holds the y of every platform already accepted in the current band, so that new
        // platforms can be checked against them.
        ArrayList<Integer> oys = new ArrayList<>();
        // The seeds are fixed, so on a given screen size the layout is identical on every run.
        // Each stream advances only when its own call runs, so adding, removing or reordering a
        // draw shifts every later value taken from that stream.
        Random rr = new Random(14772L);
        Random rr2 = new Random(975146L);
        Random rr3 = new Random(98112L);
        Random rr4 = new Random(941477L);

        int width = screenWidth;
        int height = screenHeight;

        // The first band places 15 platforms with y between 0 and five screen heights, above the
        // second band and the base floor.
        for (int x = 0; x < 15; x++) {
            int randNumx = rr.nextInt(2500);
            int randNumx2 = rr2.nextInt(50000);
            // randNumx is below 2500, so coordx is below half the width. For example, 1250 × 1080
            // / 5000 = 270.
            int coordx = randNumx * width / 5000;
            // randNumx2 is below 50000, so coordy spans 0 to under five heights. For example,
            // 20000 × 1920 / 10000 = 3840. The largest product, 49999 × 1920, is about 96 million,
            // which is well inside int range.
            int coordy = randNumx2 * height / 10000;
            int randNumx3 = rr3.nextInt(3);

            // adicione 2 para não ter piso 1
            randNumx3 = randNumx3 + 2;
            // evita pisos muito próximos verticalmente
            for (int col = 0; col < oys.size(); col++) {
                // A y strictly within height/4 above or below an earlier y is rejected. With a
                // 1920 height and an earlier 3840, anything from 3361 to 4319 is redrawn, except
                // 3840 itself, because both comparisons are strict.
                if ((coordy > oys.get(col) - screenHeight / 4 && coordy < oys.get(col)) || (coordy < oys.get(col) + screenHeight / 4 && coordy > oys.get(col))) {
                    // The replacement is drawn from rr2 as well, so every rejection consumes extra
                    // values from that stream and moves all later y positions.
                    coordy = MathUtil.randomScaled(rr2, 50000, height, 10000);
                    col = 0;
                }
            }
            oys.add(coordy);
            Bitmap ground = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
            // All platforms are height/20 tall. Their width is the screen width divided by
            // randNumx3, for example 1080 / 3 = 360.
            Sprite piso = new Sprite(ground, coordx, coordy, width / randNumx3, screenHeight / 20);
            blocks.add(piso);


            // In this band, platforms of divisor 3 or 2 get a tree on even x. Divisor 2 gets a
            // rock on odd x. Divisor 3 with odd x and every divisor-4 platform stay bare.
            if (randNumx3 == 3) {
                if (x % 2 == 0) { // só colocar objeto em x par
                    int randNumy = rr4.nextInt(4);
                    // randNumy is 7 to 10, so the tree sits width/7 to width/10 past the
                    // platform's left edge: 154, 135, 120 or 108 pixels for a 1080 width.
                    randNumy = randNumy + 7;
                    Bitmap tree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
                    Bitmap trunk = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                    Bitmap woodGround = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                    // The top is height/5 minus height/40 above the platform's y, which is 336
                    // pixels for a 1920 height. The tree box is width/5 by height/5.
                    AnimatedSprite2 treeObject = new AnimatedSprite2(tree, trunk, woodGround, coordx + width / randNumy, coordy - screenHeight / 5 + screenHeight / 40, width / 5, screenHeight / 5, width / 10, screenHeight / 16, width / 5, screenHeight / 20);
                    // The value MathUtil.assignGroup returns for the tree is reused as the depth
                    // of the paused sprite below, which ties that bitmapless block to this tree.
                    int treeDepth = MathUtil.assignGroup(treeObject, 1, x, 1234);
                    // A bitmapless, paused sprite of width/20 by height/20 is placed width/10 to
                    // the right of the tree's x and added to blocks alongside the platforms.
                    Sprite treeSprite = new Sprite(coordx + width / randNumy + width / 10, coordy - screenHeight / 5 + screenHeight / 40, width / 20, screenHeight / 20);
                    treeSprite.setPaused(true);
                    treeSprite.setDepth(treeDepth);
                    blocks.add(treeSprite);
                    logs.add(treeObject);
                }
            } else if (randNumx3 == 2) {
                if (x % 2 == 0) { // só colocar objeto em x par
                    Bitmap tree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
                    Bitmap trunk = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                    Bitmap woodGround = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
                    // The tree's x is coordx + width/4 − width/5, which is width/20 past the edge:
                    // 54 pixels for a 1080 width.
                    AnimatedSprite2 treeObject = new AnimatedSprite2(tree, trunk, woodGround, coordx + width / 4 - width / 5, coordy - screenHeight / 5 + screenHeight / 40, width / 5, screenHeight / 5, width / 10, screenHeight / 16, width / 5, screenHeight / 20);
                    int treeDepth = MathUtil.assignGroup(treeObject, 1, x, 2234);
                    Sprite treeSprite = new Sprite(coordx + width / 4 - width / 5 + width / 10, coordy - screenHeight / 5 + screenHeight / 40, width / 20, screenHeight / 20);
                    treeSprite.setPaused(true);
                    treeSprite.setDepth(treeDepth);
                    blocks.add(treeSprite);
                    logs.add(treeObject);
                } else {
                    // rocha
                    int randNumy = rr4.nextInt(100);
                    Bitmap rock = null;
                    Bitmap rockgold = null;
                    Bitmap gold = null;
                    AnimatedSprite2 rockObject = null;
                    if (randNumy <= 25) {
                        rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                        gold = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                        rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                        rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                    } else if (randNumy <= 50) {
                        rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                        gold = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                        rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                        rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                    } else if (randNumy <= 75) {
                        rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                        gold = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                        rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                        rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                    } else if (randNumy <= 100) {
                        rock = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                        gold = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                        rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                        rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                    }
                    // All three paused sprites below take this one depth, so they stay grouped
                    // with this rock in the same way the single sprite is grouped with a tree.
                    int rockDepth = MathUtil.assignGroup(rockObject, 2, x, 3234);
                    // The first rock block sits width/4 + width/14 past the platform edge: 270 +
                    // 77 = 347 pixels for a 1080 width.
                    Sprite rockSprite = new Sprite(coordx + width / 4 + width / 14, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 20, screenHeight / 20);
                    rockSprite.setPaused(true);
                    rockSprite.setDepth(rockDepth);
                    blocks.add(rockSprite);

                    Sprite rockGroundSprite = new Sprite(coordx + width / 4, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, coordy)), width / 20, screenHeight / 20);
                    rockGroundSprite.setPaused(true);
                    rockGroundSprite.setDepth(rockDepth);
                    blocks.add(rockGroundSprite);

                    Sprite rockExtraSprite = new Sprite(MathUtil.plusFraction(width, 2, 15, coordx + width / 4), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, coordy)), width / 20, screenHeight / 20);
                    rockExtraSprite.setPaused(true);
                    rockExtraSprite.setDepth(rockDepth);
                    blocks.add(rockExtraSprite);

                    stones.add(rockObject);
                }
            }
        }

        // terreno 2
        oys = new ArrayList<>();

        for (int x = 0; x < 15; x++) {
            // Here x is taken directly from a bound of half the width, so it covers the same range
            // as in the first band without the scaling step.
            int randNumx = rr.nextInt(width / 2);
            int randNumx2 = rr2.nextInt(height * 5);
            int coordx = randNumx;
            // y spans five to under ten heights: 9600 to 19199 for a 1920 height. That places
            // every platform in this band above the base floor at 19680.
            int coordy = screenHeight * (5) + randNumx2;
            int randNumx3 = rr3.nextInt(3);

            // adicione 2 para não ter piso 1
            randNumx3 = randNumx3 + 2;
            // evita pisos muito próximos verticalmente
            for (int col = 0; col < oys.size(); col++) {
                if ((coordy > oys.get(col) - screenHeight / 4 && coordy < oys.get(col)) || (coordy < oys.get(col) + screenHeight / 4 && coordy > oys.get(col))) {
                    // The redraw repeats the same two-step formula as the original draw, using rr2
                    // again.
                    randNumx2 = rr2.nextInt(height * 5);
                    coordy = screenHeight * (5) + randNumx2;
                    col = 0;
                }
            }
            oys.add(coordy);
            Bitmap ground = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
            Sprite piso = new Sprite(ground, coordx, coordy, width / randNumx3, screenHeight / 20);
            blocks.add(piso);

            // In this band, a divisor-3 platform gets a tree only on even x. Every divisor-2
            // platform gets a rock whatever the parity. Divisor 4 stays bare.
            if (randNumx3 == 3) {
                if (x % 2 == 0) { // só colocar objeto em x par
                    int randNumy = rr4.nextInt(4);
                    randNumy = randNumy + 7;
                    Bitmap tree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
                    Bitmap trunk = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
                    Bitmap woodGround = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

                    AnimatedSprite2 treeObject = new AnimatedSprite2(tree, trunk, woodGround, coordx + width / randNumy, coordy - screenHeight / 5 + screenHeight / 40, width / 5, screenHeight / 5, width / 10, screenHeight / 16, width / 5, screenHeight / 20);
                    int treeDepth = MathUtil.assignGroup(treeObject, 1, x, 3733);
                    Sprite treeSprite = new Sprite(coordx + width / randNumy + width / 10, coordy - screenHeight / 5 + screenHeight / 40, width / 20, screenHeight / 20);
                    treeSprite.setPaused(true);
                    treeSprite.setDepth(treeDepth);
                    blocks.add(treeSprite);
                    logs.add(treeObject);
                }
            } else if (randNumx3 == 2) {
                // rocha
                int randNumy = rr4.nextInt(100);
                Bitmap rock = null;
                Bitmap rockgold = null;
                Bitmap gold = null;
                AnimatedSprite2 rockObject = null;
                if (randNumy <= 25) {
                    rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
                    gold = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
                    rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
                    rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                } else if (randNumy <= 50) {
                    rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
                    gold = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
                    rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
                    rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                } else if (randNumy <= 75) {
                    rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
                    gold = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
                    rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
                    rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                } else if (randNumy <= 100) {
                    rock = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
                    gold = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
                    rockgold = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
                    rockObject = new AnimatedSprite2(rock, gold, rockgold, coordx + width / 4, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 5, screenHeight / 10, width / 10, screenHeight / 16, MathUtil.spread(width, 10, 16, 9), screenHeight / 10);
                }
                // The last argument to assignGroup is different at each call site, and the result
                // is again shared by the rock's three paused sprites.
                int rockDepth = MathUtil.assignGroup(rockObject, 2, x, 4444);
                Sprite rockSprite = new Sprite(coordx + width / 4 + width / 14, MathUtil.minusFraction(screenHeight, 3, 40, coordy), width / 20, screenHeight / 20);
                rockSprite.setPaused(true);
                rockSprite.setDepth(rockDepth);
                blocks.add(rockSprite);

                Sprite rockGroundSprite = new Sprite(coordx + width / 4, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, coordy)), width / 20, screenHeight / 20);
                rockGroundSprite.setPaused(true);
                rockGroundSprite.setDepth(rockDepth);
                blocks.add(rockGroundSprite);

                Sprite rockExtraSprite = new Sprite(MathUtil.plusFraction(width, 2, 15, coordx + width / 4), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, coordy)), width / 20, screenHeight / 20);
                rockExtraSprite.setPaused(true);
                rockExtraSprite.setDepth(rockDepth);
                blocks.add(rockExtraSprite);

                stones.add(rockObject);
            }
        }

        // criar chaves/items
        Bitmap key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // Both keys and the book go into chests; the books list stays empty in this method.
        Item i = new Item(key, (int) MathUtil.fractionOf((double) screenWidth, (double) screenWidth, 7.5, 10), MathUtil.plusSteps(screenHeight, 15, 5, screenHeight / 4), screenWidth / 10, screenHeight / 15);
        chests.add(i);
        key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        i = new Item(key, (int) MathUtil.fractionOf((double) screenWidth, (double) screenWidth, 4.7, 10), MathUtil.plusSteps(screenHeight, 15, 33, screenHeight / 4), screenWidth / 10, screenHeight / 15);
        chests.add(i);

        Bitmap book = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // The book sits at a fifth of the width and one height/15 below ten heights: (216, 19328)
        // on 1080 by 1920, 352 pixels above the base floor's top.
        i = new Item(book, screenWidth * 2 / 10, screenHeight * 10 + screenHeight / 15, screenWidth / 10, screenHeight / 15);
        chests.add(i);

        // criar os inimigos
        Random rr5 = new Random(98775121L);
        // The tests run in order, so the first match wins. Multiples of 7 (0, 7, 14, 21, 28) give
        // 5 type-2 enemies. Other multiples of 5 give 6 of type 3. 11 and 22 give type 4. 13 and
        // 26 give type 5. The remaining 18 get type 1, for 33 in all.
        for (int ii = 0; ii < 33; ii++) {
            if (ii % 7 == 0) {
                // Every x comes from rr5, which has a fixed seed, so enemy placement repeats on
                // every run for a given width.
                int randNumy = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, rr5);
                Bitmap enemyBitmapA = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
                Enemy enemy = new Enemy(bitmapEnemy, enemyBitmapA, 2, randNumy, MathUtil.plusFraction(ii, screenHeight, 4, screenHeight) - screenHeight / 12, screenWidth / 8, screenHeight / 12);
                // Each enemy is limited to a horizontal range from 0 to the full screen width,
                // whatever its type.
                enemy.setMinX(0);
                enemy.setMaxX(screenWidth);
                enemies.add(enemy);
            } else if (ii % 5 == 0) {
                int randNumy = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, rr5);
                Bitmap enemyBitmapV = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
                Enemy enemy = new Enemy(bitmapEnemy, enemyBitmapV, 3, randNumy, MathUtil.plusFraction(ii, screenHeight, 4, screenHeight) - screenHeight / 12, screenWidth / 8, screenHeight / 12);
                enemy.setMinX(0);
                enemy.setMaxX(screenWidth);
                enemies.add(enemy);
            } else if (ii % 11 == 0) {
                int randNumy = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, rr5);
                Bitmap enemyBitmapV = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
                Enemy enemy = new Enemy(bitmapEnemy, enemyBitmapV, 4, randNumy, MathUtil.plusFraction(ii, screenHeight, 4, screenHeight) - screenHeight / 12, screenWidth / 8, screenHeight / 12);
                enemy.setMinX(0);
                enemy.setMaxX(screenWidth);
                enemies.add(enemy);
            } else if (ii % 13 == 0) {
                int randNumy = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, rr5);
                Bitmap enemyBitmapV = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
                Enemy enemy = new Enemy(bitmapEnemy, enemyBitmapV, 5, randNumy, MathUtil.plusFraction(ii, screenHeight, 4, screenHeight) - screenHeight / 12, screenWidth / 8, screenHeight / 12);
                enemy.setMinX(0);
                enemy.setMaxX(screenWidth);
                enemies.add(enemy);
            } else {
                int randNumy = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, rr5);
                Bitmap enemyBitmapV = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
                Enemy enemy = new Enemy(bitmapEnemy, enemyBitmapV, 1, randNumy, MathUtil.plusFraction(ii, screenHeight, 4, screenHeight) - screenHeight / 12, screenWidth / 8, screenHeight / 12);
                enemy.setMinX(0);
                enemy.setMaxX(screenWidth);
                enemies.add(enemy);
            }
        }

        // HEARTS
        for (int ii = 1; ii <= maxLife; ++ii) {
            // One heart is created per life, so the row has 3 to 11 hearts depending on the
            // character. A new bitmap is decoded for each heart.
            Bitmap item = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            // Hearts sit height/32 from the top (60 for 1920) and are width/16 by height/32 in
            // size.
            Sprite ho = new Sprite(item, MathUtil.heartX(screenWidth, 16, ii, screenWidth), (screenHeight * (1)) / 32, screenWidth / 16, screenHeight / 32);
            lifeSprites.add(ho);
        }

        // menu BUTTON
        Bitmap item = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
        // The menu button is at the left edge on the same row as the hearts, width/10 by
        // height/15.
        exitButton = new Sprite(item, 0, (screenHeight * (1)) / 32, screenWidth / 10, screenHeight / 15);

        // The pivot is half the button size, 54 by 64 on 1080 by 1920, and it is taken after the
        // sprite exists because it reads its size.
        rotationPivotX = exitButton.getWidth() / 2;
        rotationPivotY = exitButton.getHeight() / 2;

        // music BUTTON
        Bitmap musicOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
        Bitmap musicOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
        // The music toggle sits directly right of the menu button at x = width/10, with the same
        // size and row.
        musicButton = new ToggleSprite(musicOff, musicOn, screenWidth / 10, (screenHeight * (1)) / 32, screenWidth / 10, screenHeight / 15);

        // The text size is based on whichever screen side is shorter, so portrait and landscape on
        // the same display give the same text size.
        if (screenHeight < screenWidth) {
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        } else {
            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        }

        paint.setColor(Color.WHITE);

        Bitmap logBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap logBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The four tool buttons share one row, a little below the top row. The log button's x is
        // width − width/9, which is 960 for 1080; the others are placed by MathUtil.minusFraction
        // with factors 2, 3 and 4.
        woodButton = new FlipSprite(logBitmap, logBitmapSelected, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * (1)) / 32), screenWidth / 10, screenHeight / 15);

        Bitmap axeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap axeBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(axeBitmap, axeBitmapSelected, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * (1)) / 32), screenWidth / 10, screenHeight / 15);

        Bitmap stoneBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap stoneBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(stoneBitmap, stoneBitmapSelected, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * (1)) / 32), screenWidth / 10, screenHeight / 15);

        Bitmap pickaxeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickaxeBitmapSelected = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickaxeBitmap, pickaxeBitmapSelected, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * (1)) / 32), screenWidth / 10, screenHeight / 15);


        // sprite da lua
        try {
            // If decoding runs out of memory, a bitmapless sprite with the same bounds is made and
            // paused instead, so background is never null after this block.
            Bitmap item2 = BitmapFactory.decodeResource(getResources(), R.drawable.lua);
            background = new Sprite(item2, screenWidth / 16, screenHeight / 8, screenWidth / 6, screenHeight / 10);
        } catch (OutOfMemoryError e) {
            background = new Sprite(screenWidth / 16, screenHeight / 8, screenWidth / 6, screenHeight / 10);
            background.setPaused(true);
        }

        try {
            Bitmap bd = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
            // The fill starts where the base floor ends, 10 heights + height/4 + height/20 (19776
            // for 1920), with the same extra-wide width. It has the same out-of-memory fallback.
            ground = new Sprite(bd, 0, (screenHeight) * 10 + (screenHeight / 4) + screenHeight / 20, screenWidth + (screenWidth / 8), screenHeight / 3 + screenHeight / 8);
        } catch (OutOfMemoryError e) {
            ground = new Sprite(0, (screenHeight) * 10 + (screenHeight / 4) + screenHeight / 20, screenWidth + (screenWidth / 8), screenHeight / 3 + screenHeight / 8);
            ground.setPaused(true);
        }

        SurfaceHolder surfaceHolder = getHolder();
        // The thread is started only after every list and sprite above has been assigned, so its
        // first frame already sees the complete level.
        gameTimer = new FpsRenderThread(surfaceHolder, this, 60L);
        gameTimer.setRunning(true);
        gameTimer.start();

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls this at least once after surfaceCreated, so restoreGame always runs over
        // the level just generated. saving stays true only for the length of that call.
        saving = true;
        restoreGame();
        saving = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // retry is cleared after both the normal and the interrupted path, so the loop body runs
        // exactly once.
        boolean retry = true;
        while (retry) {
            try {
                // The background music is stopped and released here only if it is currently
                // playing.
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                    backgroundMusic.release();
                }
                // The save happens while the render thread is still running. saving is raised
                // around it, just as it is around the restore in surfaceChanged.
                saving = true;
                saveGame();
                saving = false;
                // running is cleared before join so the render thread's loop can end. join then
                // blocks this callback until that thread has exited.
                gameTimer.running = false;
                gameTimer.join();
                // This line runs only after join returns, so the players are released once the
                // render thread has ended. An interruption during join goes straight to the catch
                // and skips this release.
                SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
                        coinSound, itemSound, collectSound, chopSound, toolSound, digSound,
                        toggleSound, lowLifeSound, touchSound);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }

    }
}
