/*
 * Builds, restores, saves and tears down one tall game level on an Android surface, reusing the
 * fields and helpers it inherits from GameView23. Android calls surfaceCreated first; it fills
 * every sprite list, player, HUD button and sound, then starts the FpsRenderThread that draws
 * frames. surfaceChanged reloads saved progress into that state, and surfaceDestroyed saves it,
 * stops and joins the thread and frees the players. The level runs downward to a ground block
 * about twenty screen heights below the start. Fixed Random seeds give it the same layout on every
 * run. Collectibles are tied to their block sprites by a shared depth value.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.Random;

import com.valritro.fallinginlifegame2.R;
import settings.PreferenceHelper;
import game.util.MathUtil;
import game.util.SoundUtil;

public class GameView25 extends GameView23 {

    /**
     * Ignores the format, width and height it is given and only reloads the saved game, with
     * saving set to true just for the duration of restoreGame. It runs after surfaceCreated and
     * again on any later surface change, so every change reloads state on top of the freshly built
     * level.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
        saving = true;
        restoreGame();
        saving = false;
    }

    /**
     * Teardown order matters here: the music stops, the game is saved, and the render thread is
     * asked to stop and joined before any MediaPlayer is released. The while loop body runs
     * exactly once, because retry becomes false after the try whether or not join is interrupted.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry = true;
        while (retry) {
            try {
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                saving = true;
                saveGame();
                saving = false;
                // running is cleared before join, and join blocks until the render thread has
                // finished. If join is interrupted, the stack trace is printed and teardown still
                // goes on to release the sounds.
                gameTimer.running = false;
                gameTimer.join();
            } catch (InterruptedException f) {
                f.printStackTrace();
            }
            retry = false;
        }
        // All fourteen players created in surfaceCreated are passed here, including the two
        // character-specific ones. Because surfaceCreated creates them all again, each create and
        // destroy cycle allocates a fresh set.
        SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
                coinSound, itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                lowLifeSound, touchSound);
    }

    /**
     * Copied into levelId at the start of every surfaceCreated. Because it is public and not
     * final, code holding this view can change it before the surface exists to start at another
     * levelId.
     */
    public int initialCounter = 41;

    @SuppressWarnings("deprecation")
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // levelId is reset from initialCounter on every surface creation, so a value changed
        // during play does not survive a recreated surface.
        levelId = initialCounter;
        // Twelve of the fourteen sounds are loaded the same way for every character. The remaining
        // two depend on the character preference read further down.
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(),R.raw.spacecadet);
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

        // Every collection is replaced with a new empty list, so rebuilding the surface never adds
        // sprites on top of those from an earlier build.
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();

        // The jump state starts cleared on each build: no jumps counted, not jumping, jumping not
        // blocked, and the menu reachable.
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;

        //Determine a tela
        DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
        // These are the full display metrics from Resources.getSystem, not the view's own size.
        // unitSize is one sixty-fourth of the height, for example 1920 / 64 = 30 pixels.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        unitSize = screenHeight / 64;

        //Determine a escala
        scale = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        // A zero from MathUtil.scaleFactor is replaced by 1, so scale is never zero after this
        // step.
        if (scale == 0) {
            scale = 1;
        }

        SharedPreferences prefs = PreferenceHelper.getPreferences(this.getContext());
        SharedPreferences.Editor edit = prefs.edit();

        // A missing "personagem" preference reads as 0, so a first run gets character 0.
        final int character = prefs.getInt("personagem",0);

        // Characters 2 and 5 get one pair of resources for lowLifeSound and touchSound, and every
        // other value gets the other pair. Either way both fields are assigned.
        if(character==2||character==5) {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortalmenina);
        }else{
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortal);
        }

        // Each of the values 0 to 6 sets maxLife and savedLife to the same number and builds the
        // player at x = w/2, y = h/16 with size w/10 by h/15. Mode always equals the character
        // index. Life, limit and acceleration are 7, 16, 1.01 / 4, 8, 1.01 / 6, 16, 1.00 / 5, 16,
        // 1.01 / 11, 12, 1.02 / 6, 24, 1.01 / 3, 24, 1.01. Only these seven values assign player
        // in this chain.
        if (character == 0) {
            maxLife = 7;
            savedLife = maxLife;
            // Only character 0 reads the "roupa" preference, which defaults to 0. Values 0 to 4
            // change only the normal bitmap; all five share the same damaged bitmap. Only these
            // five values assign player inside this branch.
            final int clothing = prefs.getInt("roupa",0);
            if(clothing == 0) {
                Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // For a 1080 by 1920 screen, the player is built at (540, 120) with a size of 108
                // by 128 pixels.
                player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothing == 1){
                Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothing == 2){
                Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothing == 3){
                Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(clothing == 4){
                Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }else if (character == 1) {
            maxLife = 4;
            savedLife = maxLife;
            Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }else if (character == 2) {
            maxLife = 6;
            savedLife = maxLife;
            Bitmap heroBMP = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(heroBMP, heroBMPdamaged, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.00f);
            player.setMode(2);
        }else if (character == 3) {
            maxLife = 5;
            savedLife = maxLife;
            Bitmap heroBMP = BitmapFactory.decodeResource(getResources(),R.drawable.titio);
            Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.titiomachucado);
            player = new Player(heroBMP,heroBMPdamaged,maxLife,screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }else if (character == 4) {
            maxLife = 11;
            savedLife = maxLife;
            Bitmap heroBMP = BitmapFactory.decodeResource(getResources(),R.drawable.filho);
            Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.filhomachucado);
            player = new Player(heroBMP,heroBMPdamaged,maxLife,screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }else if (character == 5) {
            maxLife = 6;
            savedLife = maxLife;
            Bitmap heroBMP = BitmapFactory.decodeResource(getResources(),R.drawable.irma);
            Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.irmamachucada);
            player = new Player(heroBMP,heroBMPdamaged,maxLife,screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }else if (character == 6) {
            maxLife = 3;
            savedLife = maxLife;
            Bitmap heroBMP = BitmapFactory.decodeResource(getResources(),R.drawable.cunhado);
            Bitmap heroBMPdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.cunhadomachucado);
            player = new Player(heroBMP,heroBMPdamaged,maxLife,screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }

        // The start point is set separately from the constructor position, at 80% of the width and
        // one sixteenth of the height, for example (864, 120) on 1080 by 1920. The offsets hold
        // half the frame size, and jumpHeight is derived from the frame height through
        // MathUtil.fraction with 3 and 4.
        player.setStartX((int) (screenWidth*0.8));
        player.setStartY(screenHeight/16);
        player.setAlternate(false);
        player.setLapCount(0);
        playerOffsetX = player.getFrameWidth()/2;
        playerOffsetY = player.getFrameHeight()/2;
        jumpHeight = MathUtil.fraction(player.getFrameHeight(),3.0f,4.0f);

        // Nine explosion frames are decoded once, and this one list object is handed to all
        // thirty-three enemies built below.
        ArrayList<Bitmap> explosionFrames = new ArrayList<>();
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao0)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao1)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao2)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao3)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao4)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao5)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao6)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao7)));
        explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao8)));

        Bitmap blockBMP = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // The ground-level block sits at y = 20h + h/4, for example 38400 + 480 = 38880 when h =
        // 1920. At w + w/8 wide, it is wider than the screen.
        Sprite block = new Sprite(blockBMP,0,screenHeight*20+screenHeight/4,screenWidth+screenWidth/8,screenHeight/20);
        blocks.add(block);

        Bitmap blockBMP2 = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
        // This upper block starts at three quarters of the width and is 1.125 screen widths wide,
        // so most of it lies beyond the right edge.
        Sprite block2 = new Sprite(blockBMP2,screenWidth*3/4,screenHeight/4,screenWidth+screenWidth/8,screenHeight/20);
        blocks.add(block2);

        ArrayList<Bitmap> enemyFramesBlue = new ArrayList<>();

        // Each seeded generator feeds a single quantity: random for X, random2 for Y and for every
        // re-rolled Y, random3 for the platform width divisor, and random4 for the tree offset or
        // stone kind. Because re-rolls and random4 draws depend on earlier results, changing the
        // spacing rule or a branch condition shifts every value drawn after it.
        Random random = new Random(14791872);
        int randomX;
        Random random2 = new Random(987654698);
        int randomY;
        Random random3 = new Random(98198912);
        int randomSlotSize;
        Random random4 = new Random(941898477);
        int randomPosition;

        Bitmap playerBMP = BitmapFactory.decodeResource(getResources(),R.drawable.picareta);
        // Both tool items start one eighth of a screen above the top edge, at 0.6w and 0.8w. They
        // are active and tagged "picareta" and "machado", and they go into the books list.
        int scaledPositionX = (int) (screenWidth*0.6);        int scaledPositionY = 0-screenHeight/8;
        Item item = new Item(playerBMP,scaledPositionX,scaledPositionY,screenWidth/12,screenHeight/16);
        item.setActive(true);
        item.setTag("picareta");
        books.add(item);

        Bitmap playerBMP2 = BitmapFactory.decodeResource(getResources(),R.drawable.machado);
        int scaledPositionX2 = (int) (screenWidth*0.8);        int scaledPositionY2 = 0-screenHeight/8;
        Item item2 = new Item(playerBMP2,scaledPositionX2,scaledPositionY2,screenWidth/12,screenHeight/16);
        item2.setActive(true);
        item2.setTag("machado");
        books.add(item2);

        // i takes the values 0, 5 and 10, so there are three bands of five platforms each, fifteen
        // in all. The multiplier is 0, 60000 or 120000, and randomY is below 60000, so each band
        // covers six screen heights: band 0 lies in [0, 6h), band 1 in [6h, 12h) and band 2 in
        // [12h, 18h). For example, with h = 1920 and randomY = 30000 in band 1, y = 90000 * 1920 /
        // 10000 = 17280. x is randomX * w / 5000 with randomX below 2500, so it stays in the left
        // half. The products stay within int range for heights below about 11,900 pixels.
        for (int i = 0;i<15;i += 5){
            // position is recreated for each band, so the spacing check only compares platforms
            // within the same band, never across bands.
            ArrayList<Integer> position = new ArrayList<>();
            for (int j = 0;j<5;j += 1){
                randomX=random.nextInt(2500);
                randomY=random2.nextInt(60000);
                int multiplier = 60000*(i/5);
                int positionX = randomX*screenWidth/5000;
                int positionY = (randomY+multiplier)*screenHeight/10000;
                // random3 gives 2, 3 or 4, so a platform is w/2, w/3 or w/4 wide. Width w/3 may
                // carry a tree, width w/2 always carries a stone, and width w/4 carries nothing.
                randomSlotSize=random3.nextInt(3)+2;
                // Re-roll the height while it lies within one screen of an earlier platform
                for (int k = 0;k<position.size();k += 1){
                    if ((positionY>position.get(k)-screenHeight/1&&positionY<position.get(k))||(positionY<position.get(k)+screenHeight/1&&positionY>position.get(k))){
                        // The redrawn height keeps the same band multiplier, so a re-rolled
                        // platform never leaves its band.
                        positionY = (random2.nextInt(60000)+multiplier)*screenHeight/10000;
                        k=0;
                    }
                }
                position.add(positionY);
                Bitmap blockBMPim = BitmapFactory.decodeResource(getResources(),R.drawable.chaoareia);
                Sprite block3 = new Sprite(blockBMPim,positionX,positionY,screenWidth/randomSlotSize,screenHeight/20);
                blocks.add(block3);

                if (randomSlotSize == 3){
                    // Only j = 0, 2 and 4 get a tree, so a w/3 platform at an odd index stays
                    // bare. random4 gives a divisor of 7 to 10, which places the tree w/7 to w/10
                    // to the right of the platform's left edge.
                    if (j%2==0){
                        randomPosition=random4.nextInt(4)+7;
                        Bitmap soilBMP = BitmapFactory.decodeResource(getResources(),R.drawable.arvore);
                        Bitmap logBMP = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);
                        Bitmap stickBMP = BitmapFactory.decodeResource(getResources(),R.drawable.chaomadeira);

                        int plantPositionX = positionX+screenWidth/randomPosition;
                        // The tree's top is y - h/5 + h/40 and it is h/5 tall, so its bottom sits
                        // h/40 below the platform top. With h = 1920, it spans y - 336 to y + 48.
                        int plantPositionY = positionY-screenHeight/5+screenHeight/40;
                        AnimatedSprite2 collectible = new AnimatedSprite2(soilBMP,logBMP,stickBMP,plantPositionX,plantPositionY,screenWidth/5,screenHeight/5,screenWidth/10,screenHeight/16,screenWidth/5,screenHeight/20);
                        collectible.setCounter(1);
                        // Tree offsets are 1234 to 1238, 7404 to 7408 and 13574 to 13578. Stones
                        // below use (i+1)*3234 + j, which gives 3234 to 3238, 19404 to 19408 and
                        // 35574 to 35578. No two collectibles built here share an offset, so each
                        // depth value links one collectible to its own blocks.
                        final int offset = (i+1)*1234+j;
                        collectible.setOffset(offset);

                        // Despite its name, this value is an x coordinate: the tree's x plus w/10.
                        // The paused, bitmap-less Sprite is w/20 by h/20 and carries the tree's
                        // offset as its depth. It is added to blocks, while the tree itself goes
                        // into logs.
                        int logPositionY = positionX+screenWidth/randomPosition+screenWidth/10;
                        int logPositionSecondYOne = positionY-screenHeight/5+screenHeight/40;
                        Sprite log = new Sprite(logPositionY,logPositionSecondYOne,screenWidth/20,screenHeight/20);
                        log.setPaused(true);
                        log.setDepth(offset);
                        blocks.add(log);
                        logs.add(collectible);
                    }
                }else if (randomSlotSize == 2){
                    // randomStone is 0 to 99, so the four branches receive 26, 25, 25 and 24 of
                    // the 100 values. They differ only in their three bitmaps; every position and
                    // size is computed identically.
                    int randomStone = random4.nextInt(100);
                    AnimatedSprite2 collectible;
                    if (randomStone<=25){
                        Bitmap soilBMP = BitmapFactory.decodeResource(getResources(),R.drawable.rockrubi);
                        Bitmap ironBMP = BitmapFactory.decodeResource(getResources(),R.drawable.rubi);
                        Bitmap stoneBMP = BitmapFactory.decodeResource(getResources(),R.drawable.prockrubi);

                        // The stone sits a quarter width to the right of the platform's left edge.
                        // Its y comes from MathUtil.minusFraction applied to the platform y with 3
                        // and 40.
                        int stonePositionX = positionX+screenWidth/4;
                        int offsetSecond = MathUtil.minusFraction(screenHeight,3,40,positionY);
                        int stonePositionY = offsetSecond;
                        int stoneSecondX = screenWidth/5;
                        int stoneSecondY = screenHeight/10;
                        int stoneThirdX = screenWidth/10;
                        int stoneThirdY = screenHeight/16;
                        int stoneFourthX = MathUtil.spread(screenWidth,10,16,9);;
                        int stoneFourthY = screenHeight/10;

                        collectible = new AnimatedSprite2(soilBMP,ironBMP,stoneBMP,stonePositionX,stonePositionY,stoneSecondX,stoneSecondY,stoneThirdX,stoneThirdY,stoneFourthX,stoneFourthY);
                    } else if (randomStone<=50){
                        Bitmap soilBMP = BitmapFactory.decodeResource(getResources(),R.drawable.rockdima);
                        Bitmap ironBMP = BitmapFactory.decodeResource(getResources(),R.drawable.dima);
                        Bitmap stoneBMP = BitmapFactory.decodeResource(getResources(),R.drawable.prockdima);

                        int stonePositionX = positionX+screenWidth/4;
                        int offsetSecond = MathUtil.minusFraction(screenHeight,3,40,positionY);
                        int stonePositionY = offsetSecond;
                        int stoneSecondX = screenWidth/5;
                        int stoneSecondY = screenHeight/10;
                        int stoneThirdX = screenWidth/10;
                        int stoneThirdY = screenHeight/16;
                        int stoneFourthX = MathUtil.spread(screenWidth,10,16,9);;
                        int stoneFourthY = screenHeight/10;

                        collectible = new AnimatedSprite2(soilBMP,ironBMP,stoneBMP,stonePositionX,stonePositionY,stoneSecondX,stoneSecondY,stoneThirdX,stoneThirdY,stoneFourthX,stoneFourthY);
                    } else if (randomStone<=75){
                        Bitmap soilBMP = BitmapFactory.decodeResource(getResources(),R.drawable.rockouro);
                        Bitmap ironBMP = BitmapFactory.decodeResource(getResources(),R.drawable.ouro);
                        Bitmap stoneBMP = BitmapFactory.decodeResource(getResources(),R.drawable.prockouro);

                        int stonePositionX = positionX+screenWidth/4;
                        int offsetSecond = MathUtil.minusFraction(screenHeight,3,40,positionY);
                        int stonePositionY = offsetSecond;
                        int stoneSecondX = screenWidth/5;
                        int stoneSecondY = screenHeight/10;
                        int stoneThirdX = screenWidth/10;
                        int stoneThirdY = screenHeight/16;
                        int stoneFourthX = MathUtil.spread(screenWidth,10,16,9);;
                        int stoneFourthY = screenHeight/10;

                        collectible = new AnimatedSprite2(soilBMP,ironBMP,stoneBMP,stonePositionX,stonePositionY,stoneSecondX,stoneSecondY,stoneThirdX,stoneThirdY,stoneFourthX,stoneFourthY);
                    }else{
                        Bitmap soilBMP = BitmapFactory.decodeResource(getResources(),R.drawable.rock);
                        Bitmap ironBMP = BitmapFactory.decodeResource(getResources(),R.drawable.pedra);
                        Bitmap stoneBMP = BitmapFactory.decodeResource(getResources(),R.drawable.prock);

                        int stonePositionX = positionX+screenWidth/4;
                        int offsetSecond = MathUtil.minusFraction(screenHeight,3,40,positionY);
                        int stonePositionY = offsetSecond;
                        int stoneSecondX = screenWidth/5;
                        int stoneSecondY = screenHeight/10;
                        int stoneThirdX = screenWidth/10;
                        int stoneThirdY = screenHeight/16;
                        int stoneFourthX = MathUtil.spread(screenWidth,10,16,9);;
                        int stoneFourthY = screenHeight/10;

                        collectible = new AnimatedSprite2(soilBMP,ironBMP,stoneBMP,stonePositionX,stonePositionY,stoneSecondX,stoneSecondY,stoneThirdX,stoneThirdY,stoneFourthX,stoneFourthY);
                    }
                    // Stones get counter 2 where trees get 1, and their offset uses a different
                    // multiplier so the two kinds never share an offset.
                    collectible.setCounter(2);
                    final int offset = (i+1)*3234+j;
                    collectible.setOffset(offset);

                    // These names are reused with new meanings: this value is an x position, and
                    // the next three are sizes, all w/20 or h/20. Each of the three paused,
                    // bitmap-less blocks gets this stone's offset as its depth, which ties all
                    // three to this collectible.
                    int stoneFourthX = positionX + screenWidth/4 + screenWidth/14;
                    int stoneSecondX = screenWidth/20;
                    int stoneThirdX = screenWidth/20;
                    int stoneFourthY = screenHeight/20;

                    int offsetSecond = MathUtil.minusFraction(screenHeight,3,40,positionY);
                    int stPositionY = offsetSecond;

                    Sprite log = new Sprite(stoneFourthX,stPositionY,stoneSecondX,stoneFourthY);
                    log.setPaused(true);
                    log.setDepth(offset);
                    blocks.add(log);

                    int stonePBX = positionX + screenWidth/4;
                    int stoneSecondY = screenHeight/20;

                    // The second block is placed relative to the stone's own y through
                    // MathUtil.plusFraction, not relative to the platform y.
                    int stonePBY = MathUtil.plusFraction(screenHeight,4,100,offsetSecond);

                    Sprite log2 = new Sprite(stonePBX,stonePBY,stoneThirdX,stoneSecondY);
                    log2.setPaused(true);
                    log2.setDepth(offset);
                    blocks.add(log2);

                    int stonePCX = MathUtil.plusFraction(screenWidth,2,15,positionX + screenWidth/4);
                    int stonePCY = MathUtil.plusFraction(screenHeight,2,100,offsetSecond);

                    Sprite log3 = new Sprite(stonePCX,stonePCY,stoneSecondX,stoneFourthY);
                    log3.setPaused(true);
                    log3.setDepth(offset);
                    blocks.add(log3);

                    stones.add(collectible);
                }
            }
        }

        // Both keys and the book go into the chests list. The keys' positions come from MathUtil
        // helpers applied to the width and to a quarter of the height.
        Bitmap keyBMP = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        int keyPositionX = (int) MathUtil.fractionOf(screenWidth,screenWidth,6.5,10.0);
        int keyPositionY = MathUtil.plusSteps(screenHeight,15,55,screenHeight/4);
        Item key = new Item(keyBMP,keyPositionX,keyPositionY,screenWidth/10,screenHeight/15);
        chests.add(key);

        Bitmap keyBMP2 = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        int keyPositionX2 = (int) MathUtil.fractionOf(screenWidth,screenWidth,2.7,10.0);
        int keyPositionY2 = MathUtil.plusSteps(screenHeight,15,75,screenHeight/4);
        Item key2 = new Item(keyBMP2,keyPositionX2,keyPositionY2,screenWidth/10,screenHeight/15);
        chests.add(key2);

        Bitmap bookBMP = BitmapFactory.decodeResource(getResources(),R.drawable.livroberde);
        // The book's y is 20h + h/15, with a height of h/15, so it rests above the ground-level
        // block, whose top is at 20h + h/4.
        Item book = new Item(bookBMP,screenWidth*7/10,screenHeight*20+screenHeight/15,screenWidth/10,screenHeight/15);
        chests.add(book);

        // random5 is only consumed by MathUtil.randomOffset, once per enemy, so the enemy count
        // and loop order fix every x value drawn from it.
        Random random5 = new Random(465121);

        int enemyThirdX;
        int enemyQuintX;
        int enemyFourthY;
        Bitmap enemyBMP;
        int enemySecondY;
        int enemyThirdY;
        int enemyFourthX;
        int enemyQuintY;
        // The tests run in the order 7, 5, 11, 13, so i = 0 takes the first branch. That gives 5
        // enemies with the argument 4 (0, 7, 14, 21, 28), 6 with 3 (5, 10, 15, 20, 25, 30), 2 with
        // 2 (11, 22), 2 with 5 (13, 26) and 18 with 1. The variable names are shared scratch space
        // and change role between branches. In every branch, x comes from randomOffset, y is
        // plusFraction(i, h, 2, h) minus h/12, and the size is w/8 by h/12.
        for (int i = 0;i<33;i += 1){
            Enemy enemy;
            if (i%7==0){
                enemyThirdX = MathUtil.randomOffset(screenWidth,1,10,screenWidth,random5);
                enemyBMP = BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho);
                enemyFourthX = MathUtil.plusFraction(i,screenHeight,2,screenHeight);
                enemyQuintX = screenWidth/8;
                enemyQuintY = screenHeight/12;
                enemy = new Enemy(explosionFrames,enemyBMP,4,enemyThirdX,enemyFourthX-screenHeight/12,enemyQuintX,enemyQuintY);
            } else if (i%5==0){
                enemyThirdY = MathUtil.randomOffset(screenWidth,1,10,screenWidth,random5);
                enemyBMP = BitmapFactory.decodeResource(getResources(),R.drawable.iniverde);
                enemySecondY = MathUtil.plusFraction(i,screenHeight,2,screenHeight);
                enemyThirdX = screenWidth/8;
                enemyFourthX = screenHeight/12;
                enemy = new Enemy(explosionFrames,enemyBMP,3,enemyThirdY,enemySecondY-screenHeight/12,enemyThirdX,enemyFourthX);
            } else if (i%11==0){
                enemySecondY = MathUtil.randomOffset(screenWidth,1,10,screenWidth,random5);
                enemyBMP = BitmapFactory.decodeResource(getResources(),R.drawable.iniazul);
                enemyThirdY = MathUtil.plusFraction(i,screenHeight,2,screenHeight);
                enemyFourthY = screenWidth/8;
                enemyQuintY = screenHeight/12;
                enemy = new Enemy(explosionFrames,enemyBMP,2,enemySecondY,enemyThirdY-screenHeight/12,enemyFourthY,enemyQuintY);
            } else if(i%13==0){
                enemyQuintX = MathUtil.randomOffset(screenWidth,1,10,screenWidth,random5);
                enemyBMP = BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo);
                enemyQuintY = MathUtil.plusFraction(i,screenHeight,2,screenHeight);
                enemyFourthY = screenWidth/8;
                enemySecondY = screenHeight/12;
                enemy = new Enemy(explosionFrames,enemyBMP,5,enemyQuintX,enemyQuintY-screenHeight/12,enemyFourthY,enemySecondY);
            }else{
                enemyFourthY = MathUtil.randomOffset(screenWidth,1,10,screenWidth,random5);
                enemyBMP = BitmapFactory.decodeResource(getResources(),R.drawable.inibranco);
                enemyQuintX = MathUtil.plusFraction(i,screenHeight,2,screenHeight);
                enemySecondY = screenWidth/8;
                enemy = new Enemy(explosionFrames,enemyBMP,1,enemyFourthY,enemyQuintX-screenHeight/12,enemySecondY,screenHeight/12);
            }
            // Every enemy gets a horizontal range from 0 to the screen width.
            enemy.setMinX(0);
            enemy.setMaxX(screenWidth);
            enemies.add(enemy);
        }

        // One heart is drawn per point of maxLife, so character 4 gets 11 hearts and character 6
        // gets 3. The loop starts at 1 because i is passed to MathUtil.heartX to place each heart
        // along the row at y = h/32.
        for (int i = 1;i<=maxLife;i += 1){
            Bitmap heartBMP = BitmapFactory.decodeResource(getResources(),R.drawable.heart);
            int heartPositionX = MathUtil.heartX(screenWidth,16,i,screenWidth);
            Sprite heart = new Sprite(heartBMP,heartPositionX,screenHeight*1/32,screenWidth/16,screenHeight/32);
            lifeSprites.add(heart);
        }

        Bitmap buttonBMP = BitmapFactory.decodeResource(getResources(),R.drawable.menub);
        // The exit button sits at the top-left, and its rotation pivot is half its width and half
        // its height, its center.
        exitButton = new Sprite(buttonBMP, 0,screenHeight*1/32,screenWidth/10,screenHeight/15);
        rotationPivotX = exitButton.getWidth()/2;
        rotationPivotY = exitButton.getHeight()/2;

        Bitmap musicOFF = BitmapFactory.decodeResource(getResources(),R.drawable.musicaoffb);
        Bitmap musicON = BitmapFactory.decodeResource(getResources(),R.drawable.musicaonb);
        // The music toggle sits beside the exit button, one tenth of the width to the right, at
        // the same height and size.
        musicButton = new ToggleSprite(musicOFF,musicON,screenWidth/10,screenHeight*1/32,screenWidth/10,screenHeight/15);

        // The text size comes from whichever screen side is shorter, so it is the same in portrait
        // and landscape. The color is opaque white in ARGB.
        if (screenHeight<screenWidth){
            paint.setTextSize(MathUtil.plusSteps(screenHeight,256,7,10));
        }else{
            paint.setTextSize(MathUtil.plusSteps(screenWidth,256,7,10));
        }
        paint.setColor(0xFFFFFFFF);

        Bitmap buttonBMPw = BitmapFactory.decodeResource(getResources(),R.drawable.tronco);
        Bitmap buttonBMPwdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.troncosel);
        // Each of the four tool buttons holds two bitmaps, the normal one and the "sel" one. They
        // share one row at plusFraction(h, 2, 32, h/32). The wood button sits at w - w/9, and the
        // others take x from minusFraction with 2, 3 and 4 over 9.
        woodButton = new FlipSprite(buttonBMPw,buttonBMPwdamaged,screenWidth-screenWidth/9,MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap buttonBMPa = BitmapFactory.decodeResource(getResources(),R.drawable.machado);
        Bitmap buttonBMPadamaged = BitmapFactory.decodeResource(getResources(),R.drawable.machadosel);
        axeButton = new FlipSprite(buttonBMPa,buttonBMPadamaged,MathUtil.minusFraction(screenWidth,2,9,screenWidth),MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap buttonBMPs = BitmapFactory.decodeResource(getResources(),R.drawable.pedra);
        Bitmap buttonBMPsdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.pedrasel);
        stoneButton = new FlipSprite(buttonBMPs,buttonBMPsdamaged,MathUtil.minusFraction(screenWidth,3,9,screenWidth),MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        Bitmap buttonBMPp = BitmapFactory.decodeResource(getResources(),R.drawable.picareta);
        Bitmap buttonBMPpdamaged = BitmapFactory.decodeResource(getResources(),R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(buttonBMPp,buttonBMPpdamaged,MathUtil.minusFraction(screenWidth,4,9,screenWidth),MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32),screenWidth/10,screenHeight/15);

        // If decoding the background runs out of memory, a bitmap-less Sprite with the same
        // rectangle is built and paused, so background is never left unassigned.
        try{
            Bitmap backBMP = BitmapFactory.decodeResource(getResources(),R.drawable.lua);
            background = new Sprite(backBMP,screenWidth/16,screenHeight/8,screenWidth/6,screenHeight/10);
        }catch (OutOfMemoryError e){
            background = new Sprite(screenWidth/16,screenHeight/8,screenWidth/6,screenHeight/10);
            background.setPaused(true);
        }

        try {
            Bitmap backBMP = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
            // The ground fill starts directly under the ground-level block, whose top is 20h + h/4
            // and whose height is h/20. With h = 1920, it starts at 38880 + 96 = 38976 and is 640
            // + 240 = 880 pixels tall. It falls back to a paused, bitmap-less Sprite if memory
            // runs out.
            ground = new Sprite(backBMP, 0, screenHeight * 20 + screenHeight / 4 + screenHeight / 20, screenWidth + screenWidth / 8, screenHeight / 3 + screenHeight / 8);
        }catch (OutOfMemoryError e){
            ground = new Sprite(0, screenHeight * 20 + screenHeight / 4 + screenHeight / 20, screenWidth + screenWidth / 8, screenHeight / 3 + screenHeight / 8);
            ground.setPaused(true);
        }
        SurfaceHolder surfaceHolder2 = getHolder();
        // The render thread is created and started last, so every field above is assigned before
        // it begins. Its running flag is the same one surfaceDestroyed clears before joining it.
        gameTimer = new FpsRenderThread(surfaceHolder2, this,60L);
        gameTimer.setRunning(true);
        gameTimer.start();
    }

    /**
     * activity must be set before the holder callback is registered, because surfaceCreated reads
     * activity's application context to load every sound. Registering this view as the callback is
     * what makes Android call the three surface methods above. The gesture detector and
     * setFocusable prepare the view to receive input.
     */
    public GameView25(Context context, Activity activity) {

        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context,new GestureHandler());
        this.setFocusable(true);
    }

}
