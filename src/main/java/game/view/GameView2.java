/*
 * Builds a playable level each time the drawing surface is created, and tears it down when the
 * surface goes away. surfaceCreated first picks music and effect sounds and builds the chosen
 * character from shared preferences. It then derives six Random streams from a stored seed to
 * place tools, books, a key, a floor, platforms with trees and rocks, enemies and a background,
 * and starts the render thread last. surfaceChanged restores saved progress onto that level.
 * surfaceDestroyed saves, stops and joins the thread, and releases the media players.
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

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;


/**
 * Every entity list, media player, flag and the thread field that this class fills are inherited
 * from GameView23; initialScore is the only field declared here. The three surface callbacks are
 * the entry points. SurfaceHolder calls them in the order created, changed, destroyed, which is
 * what lets the level be built, then restored, then saved.
 */
public class GameView2 extends GameView23 {

    /**
     * levelId is set to this value each time the surface is created.
     */
    public int initialScore = 707;

    /**
     * Shuts the level down in the order music, save, thread, sounds. The save happens before the
     * thread is told to stop. When join returns normally, the render loop has exited before the
     * sound players below are released. The while loop body always runs exactly once, because
     * retry is cleared at the end of the first pass.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        //release the thread
        boolean retry = true;

        while(retry){

            try{

                // Music is stopped only while playing, and is always released.
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                // A released MediaPlayer cannot be started again. The next surfaceCreated assigns
                // a fresh player to backgroundMusic, so the released one is never reused.
                backgroundMusic.release();

                saving = true;
                saveGame();
                saving = false;

                // The thread is told to stop only after saveGame has run, so it may still
                // be looping during the save. saving is raised around the save the same
                // way surfaceChanged does around restoreGame.
                gameTimer.running = false;
                // join blocks the calling thread until the render thread returns from its run
                // method. An InterruptedException jumps to the catch with running already false
                // but the wait unfinished.
                gameTimer.join();
            }catch(InterruptedException e){
                e.printStackTrace();
            }
            // This call sits after the try-catch, so the thirteen effect and voice players are
            // released whether or not join was interrupted. The list holds one entry for each of
            // the eleven effect players and the two character voice players created in
            // surfaceCreated.
            SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound, itemSound,
                    collectSound, chopSound, toolSound, digSound, toggleSound, lowLifeSound,
                    touchSound);
            // Only one attempt is made, even after an interruption
            retry = false;

        }

    }

    /**
     * Only wires the view; no level data exists until the surface is created. The activity is kept
     * because surfaceCreated asks it for the application context when creating every media player.
     * Registering this view as the holder's callback is what makes the three surface methods run
     * at all. Focus is enabled so the gesture detector receives input.
     */
    public GameView2(Context context, Activity activity)
    {
        super(context);

        this.activity = activity;

        //Attaching  call backs to the game view

        getHolder().addCallback(this);
        //Initializing the Gesture Detector Class
        //and setting the Listener for our custom gesture detection
        gestureDetector = new GestureDetector(context, new GestureHandler());


        //Setting the focusable of the view to true
        //so that the gestures are detected
        setFocusable(true);
    }

    /**
     * SurfaceHolder calls this at least once right after surfaceCreated, and again on any format
     * or size change. restoreGame therefore always runs on top of a level that surfaceCreated has
     * already built and whose render thread is already running. The format, width and height
     * parameters are ignored, because sizes come from display metrics in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int i, int i1, int i2) {
        // saving is held true while the saved game is restored for the new surface.
        saving = true;
        restoreGame();
        saving = false;
    }

    /**
     * Rebuilds the whole level from scratch on each call, in this order: media players, character,
     * seeded layout, interface sprites, and only last the render thread. The layout depends on six
     * Random streams derived from one stored seed, so the order of draws on each stream decides
     * every position. Moving, adding or removing a draw changes the level that a given seed
     * produces. Unseeded Random is used only for the music choice and for making a new seed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Every surface creation sets levelId from initialScore and resets jumpCounter and the
        // end flags below.
        levelId = initialScore;

        Random randomnum = new Random();

        // nextInt(9) yields 0 to 8, one value per track, each with chance one in nine; 8 falls
        // through to the final else. This Random is unseeded and separate from the level streams,
        // so the track can change while the layout stays the same.
        int number = randomnum.nextInt(9);

        if (number == 0) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.alphadance);
        } else if (number == 1) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.saddescent);
        } else if (number == 2) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.spacecadet);
        } else if (number == 3) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.sadtownn);
        } else if (number == 4) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.nightatthebeach);
        } else if (number == 5) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.wackywaiting);
        } else if (number == 6) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.drummingsticks);
        } else if (number == 7) {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.farmfrolics);
        } else {
            backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.italianmon);
        }
        // The effect players are recreated on every surface creation, pairing with the release in
        // surfaceDestroyed. MediaPlayer.create returns an already prepared player, so none of
        // these needs a separate prepare call before it is started.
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

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // The entity lists are replaced rather than cleared, so anything left from an earlier
        // surface is dropped. They must exist before the generation code below starts adding to
        // them.
        blocks = new ArrayList<Sprite>();
        chests = new ArrayList<Item>();
        enemies = new ArrayList<Enemy>();
        books = new ArrayList<Item>();
        lifeSprites = new ArrayList<Sprite>();
        logs = new ArrayList<AnimatedSprite2>();
        platforms = new ArrayList<>();
        stones = new ArrayList<AnimatedSprite2>();

        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;

        // Defining the width and height of the screen
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Resources.getSystem reports the whole display, not this view, so every position below is
        // in whole-display pixels. unitSize uses integer division; for example, 1920 / 64 = 30.
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        unitSize = screenHeight / 64;

        scale = MathUtil.scaleFactor(this.screenHeight, 256, this.screenHeight, 2, this.screenHeight, 512); //Calcula o escalonamento das imagens

        // A zero factor from scaleFactor is replaced by 1.0, so scale is never zero after this
        // step.
        if (scale == 0.0f)
        {
            scale = 1.0f;
        }

        // One editor serves both the character check and the seed below. Each writer calls commit
        // right after its puts, and commit writes synchronously, so the values are stored before
        // the level is built from them.
        SharedPreferences sp = PreferenceHelper.getPreferences(getContext());
        SharedPreferences.Editor editor = sp.edit();

        // Definindo o jogador
        int personagem = sp.getInt("personagem",0);

        // personagem defaults to 0 when unset. Characters 2 and 5 get the first pair of voice
        // players. Every other value, including any outside 0 to 6, gets the second pair.
        if (personagem == 2 || personagem == 5) // Menina
        {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else // Menino
        {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each character sets maxLife and savedLife to the same number. It builds a Player at x
        // screenWidth / 2 and y screenHeight / 16, sized screenWidth / 10 by screenHeight / 15,
        // and sets the mode to its own id. The values by id are: 0 gives life 7, limit 16,
        // acceleration 1.01; 1 gives 4, 8, 1.01; 2 gives 6, 16, 1.00; 3 gives 5, 16, 1.01; 4 gives
        // 11, 12, 1.02; 5 gives 6, 24, 1.01; 6 gives 3, 24, 1.01. On a 1080 by 1920 display the
        // player is 108 by 128.
        if (personagem == 0) // Heroi
        {
            maxLife = 7;
            savedLife = maxLife;
            // Only character 0 has costumes. roupa picks one of five body images, 0 to 4, and all
            // five share the same hurt image.
            int costume = sp.getInt("roupa",0);
            if (costume == 0)
            {
                player =  new Player(BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi), BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi_machucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            }
            else if (costume == 1)
            {
                player =  new Player(BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi_machucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            }
            else if (costume == 2)
            {
                player =  new Player(BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi_machucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            }
            else if (costume == 3)
            {
                player =  new Player(BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi_machucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            }
            else if (costume == 4)
            {
                player =  new Player(BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(),
                        R.drawable.heroi_machucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            }
            // Limit, acceleration and mode are applied once after the costume chain, so they are
            // identical for every costume.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);

        }
        else if (personagem == 1) // Vovo
        {
            maxLife = 4;
            savedLife = maxLife;
            player =  new Player(BitmapFactory.decodeResource(getResources(),
                    R.drawable.vovo), BitmapFactory.decodeResource(getResources(),
                    R.drawable.vovomachucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }
        else if (personagem == 2) // Prima
        {
            maxLife = 6;
            savedLife = maxLife;
            player =  new Player(BitmapFactory.decodeResource(getResources(),
                    R.drawable.prima), BitmapFactory.decodeResource(getResources(),
                    R.drawable.primamachucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.00f);
            player.setMode(2);
        }
        else if (personagem == 3) // Titio
        {
            maxLife = 5;
            savedLife = maxLife;
            player =  new Player(BitmapFactory.decodeResource(getResources(),
                    R.drawable.titio), BitmapFactory.decodeResource(getResources(),
                    R.drawable.titiomachucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }
        else if (personagem == 4) // Filho
        {
            maxLife = 11;
            savedLife = maxLife;
            player =  new Player(BitmapFactory.decodeResource(getResources(),
                    R.drawable.filho), BitmapFactory.decodeResource(getResources(),
                    R.drawable.filhomachucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }
        else if (personagem == 5) // Irma
        {
            maxLife = 6;
            savedLife = maxLife;
            player =  new Player(BitmapFactory.decodeResource(getResources(),
                    R.drawable.irma), BitmapFactory.decodeResource(getResources(),
                    R.drawable.irmamachucada),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else if (personagem == 6) // Cunhado
        {
            maxLife = 3;
            savedLife = maxLife;
            player =  new Player(BitmapFactory.decodeResource(getResources(),
                    R.drawable.cunhado), BitmapFactory.decodeResource(getResources(),
                    R.drawable.cunhadomachucado),maxLife,screenWidth / 2,screenHeight / 16,screenWidth / 10,screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }

        // The start point a reset returns to is the centre of the screen. For example, on a 1080
        // px wide screen with a 108 px wide player, x is 540 - 54 = 486.
        player.setStartX((int)(screenWidth * 0.5) - player.getFrameWidth() / 2);
        // The vertical start is centred the same way as x; for example, 1920 / 2 - 128 / 2 = 896.
        player.setStartY((screenHeight / 2) - (player.getFrameHeight() / 2));
        player.setLapCount(0);
        // These are half-frame offsets, 54 and 64 for a 108 by 128 frame.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;
        // jumpHeight is derived only from the player's frame height, so it scales with the display
        // the same way the player does.
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.00f, 4.00f); //Calcula o escalonamento dos Sprites

        // loadLifeOnRestore is true only when the id stored under personagemA2 already equals the
        // current character. On a mismatch the new id is written right away, so the next creation
        // with the same character sees true.
        if (sp.getInt("personagemA2",0) != player.getMode())
        {
            loadLifeOnRestore = false;
            // The id written is player.getMode(), which each character branch above set to that
            // character's own number.
            editor.putInt("personagemA2",player.getMode());
            editor.commit();
        } // Determinando se o personagem foi alterado
        else
        {
            loadLifeOnRestore = true;
        }

        // Nine explosion frames, kept in order 0 to 8. This one list object is passed to every
        // Enemy built below, so all enemies receive the same frames.
        ArrayList<Bitmap> explosionImages = new ArrayList<Bitmap>();
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao0)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao1)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao2)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao3)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao4)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao5)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao6)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao7)));
        explosionImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
                R.drawable.explosao8)));

        long seedb;
        // When aletorioa2 is unset or true, a new seed is made, stored under seeda2, and the flag
        // is cleared, all in one commit. While the flag stays false, every later creation reads
        // the same seeda2 and replays the same random draws.
        if (sp.getBoolean("aletorioa2",true)) {
            // nextInt returns an int that is widened to long, so the stored seed always lies
            // within the int range.
            seedb = (new Random()).nextInt();
            editor.putLong("seeda2", seedb);
            editor.putBoolean("aletorioa2", false);
            editor.commit();
        } else
        {
            seedb = sp.getLong("seeda2", 0);
        }
        // seednum hands out six seeds in a fixed order, one per stream. random serves stages,
        // terrain, items, floor, level-wide styles, platform kinds, enemy count and colours, and
        // the background. random2 gives platform x, random3 gives platform y including overlap
        // redraws, random4 gives platform width, random5 serves trees and rock types, and random6
        // gives enemy margins. Keeping the streams apart means extra draws on one stream do not
        // shift the others.
        Random seednum = new Random(seedb);
        long seed = seednum.nextInt();
        Random random = new Random(seed);
        long seed2 = seednum.nextInt();
        Random random2 = new Random(seed2);
        long seed3 = seednum.nextInt();
        Random random3 = new Random(seed3);
        long seed4 = seednum.nextInt();
        Random random4 = new Random(seed4);
        long seed5 = seednum.nextInt();
        Random random5 = new Random(seed5);
        long seed6 = seednum.nextInt();
        Random random6 = new Random(seed6);
        // Holds the level-unit y of platforms accepted in the current pair of groups. The loop
        // below replaces it every second group.
        List<Integer> tempPlatforms = new ArrayList<Integer>();
        // The level holds a single key, so the first chest is the one that completes it.
        keyCount = 1;
        // nextInt(21) gives 0 to 20; adding 4 gives 4 to 24, and multiplying by 5 gives 20 to 120
        // in steps of 5. For example, a draw of 7 gives 55 stages, which the loop below walks as
        // 11 groups.
        int stages = (random.nextInt(21) + 4) * 5; //Fase pode variar de 20 a 120, gerando plataformas para grupos de 5
        // terreno 0 to 3 picks platformRate 1, 4, 6 or 8, and the next chain maps those to rate 6,
        // 3, 2 or 1. platformRate sets the minimum gap between platforms, 10000 / platformRate
        // level units: 10000, 2500, 1666 or 1250. rate sets how many screens one group of five
        // spans, so the widest gap comes with the tallest group.
        int terreno = random.nextInt(4);
        int platformRate;
        if (terreno == 0)
        {
            platformRate = 1;
        } else if (terreno == 1)
        {
            platformRate = 4;
        } else if (terreno == 2)
        {
            platformRate = 6;
        } else
        {
            platformRate = 8;
        }


        int rate = 0;
        if (platformRate == 1)
        {
            rate = 6;
        } else if (platformRate == 4)
        {
            rate = 3;
        } else if (platformRate == 6)
        {
            rate = 2;
        } else if (platformRate == 8)
        {
            rate = 1;
        } else
        {
            rate = 3;
        }

        // METODO ALEATORIO PARA GERACAO DE PLATAFORMAS

        //Defining two local variables

        int screen_width = screenWidth;

        int screen_height = screenHeight;



        // space is 1 to 8 and places an item at space tenths of the width, from 10 to 80 percent.
        // On a 1080 px display that is 108 to 864.
        int space = random.nextInt(8)+1;

        // Level length in screens
        int levelLength = stages / 5 * rate;

        // stages / 5 is the number of five-platform groups, 4 to 24. Each group spans rate
        // screens, so levelLength runs from 4 to 144 screens. For example, stages 40 with terreno
        // 1 gives rate 3 and levelLength 24. This newY is half the level in level units, 120000 in
        // that case, and is only passed to randomScaled.
        int newY = levelLength * 10000 / 2;

        //Setting the y of the newly created object
        int x = MathUtil.randomScaled(random, newY, screen_height, 10000);

        // The randomScaled value just above is the item's y, even though it is stored in x. It is
        // the first of each item's two draws from random.
        Bitmap picaretaImage = BitmapFactory.decodeResource(getResources(),R.drawable.picareta);
        // Items are screenWidth / 12 by screenHeight / 16, for example 90 by 120 on a 1080 by 1920
        // display.
        Item pickaxe = new Item(picaretaImage, space * screen_width / 10, x, screen_width / 12, screen_height / 16);
        // Only the pickaxe and the axe are marked active here; the four books below are created
        // without setActive.
        pickaxe.setActive(true);
        pickaxe.setTag("picareta");
        // Tools and books share the books list and are told apart by their tag and image.
        books.add(pickaxe);
        // Each item takes one randomScaled call and one nextInt(8) from random, in this order,
        // so adding or moving an item shifts everything drawn after it.
        space = random.nextInt(8)+1;

        //Setting the y of the newly created object
        x = MathUtil.randomScaled(random, newY, screen_height, 10000);

        Bitmap machadoImage = BitmapFactory.decodeResource(getResources(),R.drawable.machado);
        Item axe = new Item(machadoImage, space * screen_width / 10, x, screen_width / 12, screen_height / 16);
        axe.setActive(true);
        axe.setTag("machado");
        books.add(axe);
        space = random.nextInt(8)+1;

        //Setting the y of the newly created object
        x = MathUtil.randomScaled(random, newY, screen_height, 10000);

        Bitmap livroAmareloImage = BitmapFactory.decodeResource(getResources(),R.drawable.livrobmarelo);
        Item book;
        // book is reused for all four books. Each Item is added to the list before the variable is
        // reassigned, so all four stay in the list.
        book = new Item(livroAmareloImage, space * screen_width / 10, x, screen_width / 12, screen_height / 16);
        book.setTag("libroamarelo");
        books.add(book);
        space = random.nextInt(8)+1;

        //Setting the y of the newly created object
        x = MathUtil.randomScaled(random, newY, screen_height, 10000);
        Bitmap livroVerdeImage = BitmapFactory.decodeResource(getResources(),R.drawable.livroberde);
        book = new Item(livroVerdeImage, space * screen_width / 10, x, screen_width / 12, screen_height / 16);
        book.setTag("libroverde");
        books.add(book);
        space = random.nextInt(8)+1;

        //Setting the y of the newly created object
        x = MathUtil.randomScaled(random, newY, screen_height, 10000);
        Bitmap livroVermelhoImage = BitmapFactory.decodeResource(getResources(),R.drawable.livrobermelho);
        book = new Item(livroVermelhoImage, space * screen_width / 10, x, screen_width / 12, screen_height / 16);
        book.setTag("librovermelho");
        books.add(book);
        space = random.nextInt(8)+1;

        //Setting the y of the newly created object
        x = MathUtil.randomScaled(random, newY, screen_height, 10000);
        Bitmap livroAzulImage = BitmapFactory.decodeResource(getResources(),R.drawable.livrobzul);
        book = new Item(livroAzulImage, space * screen_width / 10, x, screen_width / 12, screen_height / 16);
        book.setTag("libroazul");
        books.add(book);


        // The key takes one more nextInt(8)+1 draw for its horizontal spot, but its y uses no
        // random draw.
        space = random.nextInt(8)+1;

        //Setting the y of the newly created object
        Bitmap keyImage = BitmapFactory.decodeResource(getResources(),R.drawable.chave);
        // The last argument, levelLength * screen_height, is the y of the floor platform built
        // below. The key is therefore placed relative to the floor instead of by randomScaled. The
        // key is screen_width / 10 by screen_height / 15, the same size as a player frame.
        x = MathUtil.minusFraction(screen_height, 3, 15, levelLength * screen_height);
        //Creating a new object by passing the current random values
        Item key = new Item(keyImage,
            (space * screen_width / 10),
                x,
                screen_width / 10,
                screen_height / 15);
        // The key is the only entry in chests.
        chests.add(key);


        // groundStyle is drawn even when boolFinish later chooses per-platform kinds, so the
        // random draws that follow land at the same position either way.
        int groundStyle = random.nextInt(5);

        //Choose whether each platform picks its own ground style
        int boolFinish = random.nextInt(2);
        Sprite platform;
        // With boolFinish 1, the floor takes its own kind from one more random draw, and each
        // accepted platform in the loop draws again. With boolFinish 0, the floor and every
        // platform use groundStyle, and random is not drawn again until after the loop.
        if (boolFinish == 1) {
            int groundKind = random.nextInt(5);
            // Kind 0 pairs the moon floor with the moon fill; kinds 1 to 4 share the plain fill.
            // The fill starts screenHeight / 20 below the floor top, which is exactly the floor's
            // height, and is screenHeight / 3 + screenHeight / 8 tall. For levelLength 24 on a
            // 1920 px display: floor y 46080, fill y 46176, fill height 640 + 240 = 880.
            if (groundKind == 0) {
                ground = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.preenchechaolua), 0, levelLength * screenHeight + screenHeight / 20, screen_width + screen_width / 8, screenHeight / 3 + screenHeight / 8);
            } else {
                ground = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.preenchechao), 0, levelLength * screenHeight + screenHeight / 20, screen_width + screen_width / 8, screenHeight / 3 + screenHeight / 8);
            }
            if (groundKind == 0) {
                // The floor spans screen_width plus an eighth and sits at levelLength *
                // screenHeight. The last group ends at 10000 * levelLength level units, which is
                // that same pixel y, so every generated platform lies above the floor. The floor
                // becomes the first entry in blocks.
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaolua),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else if (groundKind == 1) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaoneve),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else if (groundKind == 2) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaofloresta),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else if (groundKind == 3) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaoareia),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chao),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            }
        } else {
            if (groundStyle == 0) {
                // This branch uses the same floor and fill geometry as the one above, with
                // groundStyle choosing the images.
                ground = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.preenchechaolua), 0, levelLength * screenHeight + screenHeight / 20, screen_width + screen_width / 8, screenHeight / 3 + screenHeight / 8);
            } else {
                ground = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.preenchechao), 0, levelLength * screenHeight + screenHeight / 20, screen_width + screen_width / 8, screenHeight / 3 + screenHeight / 8);
            }
            if (groundStyle == 0) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaolua),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else if (groundStyle == 1) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaoneve),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else if (groundStyle == 2) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaofloresta),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else if (groundStyle == 3) {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chaoareia),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            } else {
                platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                        R.drawable.chao),
                        0,
                        levelLength * screenHeight,
                        screen_width + screen_width / 8,
                        screenHeight / 20);
            }
        }
        //Adding the object to the platforms list
        blocks.add(platform);
        // Four level-wide choices are drawn once, in this order. backgrounds, 0 to 12, picks tree
        // colours when vegetation is 0. vegetation 1 lets each tree pick its own colour. rockKind,
        // 0 to 3, fixes the rock type when mountains is 0. mountains 1 lets each rock pick its own
        // type.
        int backgrounds = random.nextInt(13);
        int vegetation = random.nextInt(2);
        int rockKind = random.nextInt(4);
        int mountains = random.nextInt(2);
        boolean bool;
        int newX;
        // allPlatforms keeps the level-unit y of every accepted platform across all groups and is
        // never reset inside the loop.
        List<Integer> allPlatforms = new ArrayList<>();
        bool = true;

        // row advances by 5 while below stages, so row / 5 is the group index, from 0 to stages /
        // 5 - 1. Group g takes y from 10000 * g * rate up to but not including 10000 * (g + 1) *
        // rate. With rate 3, group 2 covers 60000 to 89999, that is, from the top of screen 6 to
        // just before screen 9.
        for (int row = 0; row < stages; row+=5) {

            // bool starts true and flips at the top of each group, so tempPlatforms is replaced at
            // groups 1, 3, 5 and so on. Group 0 uses the empty list made earlier. Group 1 starts a
            // new list that group 2 keeps, and group 3 starts another, so the within-group check
            // covers group 0 alone, then the pairs 1 and 2, 3 and 4.
            bool = !bool;
            if (bool) {
                tempPlatforms = new ArrayList<>();
            }

            //LOOP I
            for (int line = 0; line <5; line++) {

                //Random horizontal position of the platform
                int randomNum2 = random2.nextInt(2500);


                //Random vertical position inside the group of 5
                int randomNum = random3.nextInt(10000*rate);

                //Setting the y of the newly created object in level units
                x = randomNum + 10000*(row/5)*rate;



                //Creating a random number between the range of 2 and 4 for the length of a beam
                int randomNum3 = random4.nextInt(3) + 2;

                // COMANDO QUE EVITA PLATAFORMAS SOBREPOSTAS NO GRUPO
                boolean resposta = false;
                // Before this point, each of the five tries per group has drawn once from random2,
                // random3 and random4, whether or not it is later kept. Because && binds tighter
                // than ||, the test is two windows: x strictly within the gap below an entry, or
                // strictly within it above. A hit redraws x from random3 inside the same group
                // band and resets i to 0, so each redraw costs extra random3 draws and shifts
                // every later y. With platformRate 4, an entry at 30000 rejects 27501 to 29999 and
                // 30001 to 32499.
                for (int i = 0; i < tempPlatforms.size(); i++) {
                    if (x > tempPlatforms.get(i) - 10000/platformRate && x < tempPlatforms.get(i) || x < tempPlatforms.get(i) + 10000/platformRate && x > tempPlatforms.get(i)) {
                        x = 10000 * (row / 5) * rate + random3.nextInt(10000 * rate);
                        i = 0;
                    }
                }

                // COMANDO QUE DESCARTA PLATAFORMAS SOBREPOSTAS
                resposta = false;
                // This is the same window test, run against every group so far, but a hit here
                // only sets resposta: x is not redrawn, and the try is dropped if any entry
                // matched. Entries of tempPlatforms are also in allPlatforms, so a position that
                // was redrawn above can still be dropped here.
                for (int i = 0; i < allPlatforms.size(); i++) {
                    if (x > allPlatforms.get(i) - 10000/platformRate && x < allPlatforms.get(i) || x < allPlatforms.get(i) + 10000/platformRate && x > allPlatforms.get(i)) {
                        resposta = true;
                    }
                }

                // Only accepted tries are recorded and built, so a group ends with up to five
                // platforms. A dropped try has still used random2, random3 and random4, but not
                // random or random5.
                if (!resposta) {
                    tempPlatforms.add(x);
                    allPlatforms.add(x);

                    //Setting the x and the y of the newly created object

                    newX = (randomNum2 * screen_width) / 5000;
                    // x is a vertical position in level units, 10000 per screen height. For
                    // example, x 25000 on a 1600 px screen gives newY 4000, two and a half screens
                    // down. newX uses randomNum2 from 0 to 2499 over 5000, so a platform starts
                    // between 0 and just under half the screen width. newY now holds pixels, no
                    // longer the value passed to randomScaled above.
                    newY = (x * screen_height) / 10000;


                    //Creating a new object by passing the current random values
                    if (boolFinish == 1) {
                        // Each accepted platform draws its kind from random here. With boolFinish
                        // 1, the number of accepted platforms therefore shifts every later random
                        // draw, so the enemy count, enemy colours and background all depend on it.
                        int platformKind = random.nextInt(5);
                        // Platforms are screen_width / randomNum3 wide and screenHeight / 20 tall.
                        // randomNum3 is 2, 3 or 4, giving half, a third or a quarter of the width;
                        // for example, 360 by 96 on a 1080 by 1920 display with randomNum3 3.
                        if (platformKind == 0) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaolua),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else if (platformKind == 1) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaoneve),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else if (platformKind == 2) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaofloresta),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else if (platformKind == 3) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaoareia),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chao),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        }
                    } else {
                        //plataforma normal
                        if (groundStyle == 0) {
                            // With boolFinish 0, groundStyle gives every platform the same image
                            // as the floor chosen above.
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaolua),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else if (groundStyle == 1) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaoneve),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else if (groundStyle == 2) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaofloresta),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else if (groundStyle == 3) {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chaoareia),
                                    newX,
                                    newY,
                                    (screen_width) / randomNum3,
                                    screenHeight / 20);
                        } else {
                            platform = new Sprite(BitmapFactory.decodeResource(getResources(),
                                    R.drawable.chao),
                                    newX,
                                    newY,
                                    (screen_width ) / randomNum3,
                                    screenHeight / 20);
                        }
                    }

                    //Adding the object to the platforms list
                    blocks.add(platform);
                    // randomNum3 also chooses the decoration: 3 may add a tree, 2 adds a rock, and
                    // 4 adds nothing.
                    if (randomNum3 == 3) {
                        if (line % 2 == 0) {
                            AnimatedSprite2 tree;
                            // randomArvore, 7 to 10, is drawn from random5 before any colour
                            // choice and sets the tree's x to newX + screen_width / randomArvore.
                            // On a 1080 px display that is 154 down to 108 px right of the
                            // platform's left edge.
                            int randomArvore = random5.nextInt(4) + 7;

                            if (vegetation == 1) {
                                // Seven varieties, one per treeKind 0 to 6, are drawn per tree
                                // from random5; 6 falls to the final else.
                                int treeKind = random5.nextInt(7);
                                if (treeKind == 0) {
                                    // Every tree variant shares the trunk and wood images and the
                                    // same geometry. Its y is newY - screen_height / 5 +
                                    // screen_height / 40, so a first box screen_height / 5 tall
                                    // ends screen_height / 40 below the platform top. On a 1920 px
                                    // display that is a top at newY - 336 and a bottom 48 px below
                                    // newY.
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2azul),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                } else if (treeKind == 1) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2amarela),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                } else if (treeKind == 2) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2rosa),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                } else if (treeKind == 3) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2vermelha),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                } else if (treeKind == 4) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2neve),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                } else if (treeKind == 5) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                } else {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                            } else {
                                // With vegetation 0, the level-wide backgrounds value picks the
                                // tree. Values 0 to 3 flip a coin on random5 between the two plain
                                // trees, and 4 and 5 always take the first plain tree. Values 6 to
                                // 10 each take one coloured variant, and 11 and 12 fall to the
                                // second plain tree. Only the coin branch draws from random5 here.
                                if (backgrounds <= 3) {
                                    if (random5.nextInt(2) == 1) {
                                        tree = new AnimatedSprite2(
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.arvore),
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.tronco),
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.chaomadeira),
                                                newX + screen_width / randomArvore,
                                                newY - screen_height / 5 + screen_height / 40,
                                                screen_width / 5,
                                                screen_height / 5,
                                                screen_width / 10,
                                                screen_height / 16,
                                                screen_width / 5,
                                                screen_height / 20);
                                    }
                                    else {
                                        tree = new AnimatedSprite2(
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.arvore2),
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.tronco),
                                                BitmapFactory.decodeResource(getResources(),
                                                        R.drawable.chaomadeira),
                                                newX + screen_width / randomArvore,
                                                newY - screen_height / 5 + screen_height / 40,
                                                screen_width / 5,
                                                screen_height / 5,
                                                screen_width / 10,
                                                screen_height / 16,
                                                screen_width / 5,
                                                screen_height / 20);
                                    }
                                }
                                else if (backgrounds <= 5) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                                else if (backgrounds == 6) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2vermelha),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                                else if (backgrounds == 7) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2azul),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                                else if (backgrounds == 8) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2amarela),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                                else if (backgrounds == 9) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2rosa),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                                else if (backgrounds == 10) {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2neve),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                                else {
                                    tree = new AnimatedSprite2(
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.arvore2),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.tronco),
                                            BitmapFactory.decodeResource(getResources(),
                                                    R.drawable.chaomadeira),
                                            newX + screen_width / randomArvore,
                                            newY - screen_height / 5 + screen_height / 40,
                                            screen_width / 5,
                                            screen_height / 5,
                                            screen_width / 10,
                                            screen_height / 16,
                                            screen_width / 5,
                                            screen_height / 20);
                                }
                            }
                            // Trees get counter 1 and rocks get counter 2; these are the only two
                            // counter values set in this method.
                            tree.setCounter(1);
                            tree.setOffset(1234 * (row + 1) + line);
                            // A sprite with no bitmap, placed screen_width / 10 right of the
                            // tree's x at the tree's y and sized screen_width / 20 by
                            // screen_height / 20. It is paused, takes the tree's offset as its
                            // depth, and goes into blocks, while the tree itself goes into logs.
                            Sprite shadow = new Sprite(newX + screen_width / randomArvore + screen_width / 10,
                                    newY - screen_height / 5 + screen_height / 40,
                                    screen_width / 20,
                                    screen_height / 20);
                            shadow.setPaused(true);
                            shadow.setDepth(1234 * (row + 1) + line);
                            blocks.add(shadow);
                            logs.add(tree);
                        }
                    } else if (randomNum3 == 2) {
                        AnimatedSprite2 rock;
                        if (mountains == 1) {
                            // randomNum2 is reused here after newX has already been computed from
                            // it, so the platform's position is unaffected. The roll now comes
                            // from random5, not random2.
                            randomNum2 = random5.nextInt(100);
                            // Rolls 0 to 99 split across the four rock types as 0 to 25 (26
                            // values), 26 to 50 and 51 to 75 (25 each), and 76 to 99 (24 values).
                            if (randomNum2 <= 25) {
                                // Every rock variant shares the same geometry. Its x is newX +
                                // screen_width / 4, its first size pair is screen_width / 5 by
                                // screen_height / 10, and its y comes from minusFraction on newY,
                                // the same y the three shadows below start from.
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rockrubi),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rubi),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prockrubi),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);

                            } else if (randomNum2 <= 50) {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rockdima),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.dima),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prockdima),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            } else if (randomNum2 <= 75) {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rockouro),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.ouro),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prockouro),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            } else {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rock),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.pedra),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prock),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            }
                        } else {
                            // With mountains 0, every rock in the level takes the type fixed by
                            // rockKind, and random5 is not drawn for it.
                            if (rockKind == 0) {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rockrubi),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rubi),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prockrubi),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            } else if (rockKind == 1) {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rockdima),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.dima),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prockdima),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            } else if (rockKind == 2) {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rockouro),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.ouro),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prockouro),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            } else {
                                rock = new AnimatedSprite2(
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.rock),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.pedra),
                                        BitmapFactory.decodeResource(getResources(),
                                                R.drawable.prock),
                                        newX + screen_width / 4,
                                        MathUtil.minusFraction(screen_height, 3, 40, newY),
                                        screen_width / 5,
                                        screen_height / 10,
                                        screen_width / 10,
                                        screen_height / 16,
                                        MathUtil.spread(screen_width, 10, 16, 9),
                                        screen_height / 10);
                            }
                        }

                        rock.setCounter(2);
                        rock.setOffset(3234 * (row + 1) + line);
                        // Three paused, bitmapless sprites take the rock's offset as their depth.
                        // The first sits screen_width / 14 right of the rock's x at the rock's y.
                        // The second is moved down by plusFraction, and the third is moved both
                        // right and down.
                        Sprite shadow1 = new Sprite(newX + screen_width / 4 + screen_width / 14,
                                MathUtil.minusFraction(screen_height, 3, 40, newY),
                                screen_width / 20,
                                screen_height / 20);
                        shadow1.setPaused(true);
                        shadow1.setDepth(3234 * (row + 1) + line);
                        blocks.add(shadow1);

                        Sprite shadow2 = new Sprite(newX + screen_width / 4,
                                MathUtil.plusFraction(screen_height, 4, 100, MathUtil.minusFraction(screen_height, 3, 40, newY)),
                                screen_width / 20,
                                screen_height / 20);
                        shadow2.setPaused(true);
                        shadow2.setDepth(3234 * (row + 1) + line);
                        blocks.add(shadow2);

                        Sprite shadow3 = new Sprite(MathUtil.plusFraction(screen_width, 2, 15, newX + screen_width / 4),
                                MathUtil.plusFraction(screen_height, 2, 100, MathUtil.minusFraction(screen_height, 3, 40, newY)),
                                screen_width / 20, screen_height / 20);
                        shadow3.setPaused(true);
                        shadow3.setDepth(3234 * (row + 1) + line);
                        blocks.add(shadow3);

                        // The rock goes into stones, while its three shadows went into blocks.
                        stones.add(rock);

                    }
                }
            }
        }

        // One heart per life point, num 1 to maxLife, so character 4 shows 11 hearts and character
        // 6 shows 3. Each heart is screenWidth / 16 by screenHeight / 32 at y screenHeight / 32,
        // with x from heartX on num.
        for (int num = 1; num <= maxLife; num++) {
            Sprite heart = new Sprite(BitmapFactory.decodeResource(getResources(),
                    R.drawable.heart),
                    MathUtil.heartX(screenWidth, 16, num, screenWidth),
                    1 * screenHeight / 32,
                    screenWidth / 16,
                    screenHeight / 32);
            lifeSprites.add(heart);
        }

        // Four tool buttons sit in one row at the same y, each with a normal and a selected image.
        // The wood button's x is screenWidth - screenWidth / 9, which is 1080 - 120 = 960 on a
        // 1080 px display. The other three take their x from minusFraction with 2, 3 and 4 ninths.
        woodButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.troncosel),
                screenWidth - screenWidth / 9,
                MathUtil.plusFraction(screenHeight, 2, 32, 1 * screenHeight / 32),
                screenWidth / 10,
                screenHeight /15);

        axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.machado),
                BitmapFactory.decodeResource(getResources(), R.drawable.machadosel),
                MathUtil.minusFraction(screenWidth, 2, 9, screenWidth),
                MathUtil.plusFraction(screenHeight, 2, 32, 1 * screenHeight / 32),
                screenWidth / 10,
                screenHeight /15);

        stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel),
                MathUtil.minusFraction(screenWidth, 3, 9, screenWidth),
                MathUtil.plusFraction(screenHeight, 2, 32, 1 * screenHeight / 32),
                screenWidth / 10,
                screenHeight /15);

        pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta),
                BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel),
                MathUtil.minusFraction(screenWidth, 4, 9, screenWidth),
                MathUtil.plusFraction(screenHeight, 2, 32, 1 * screenHeight / 32),
                screenWidth / 10,
                screenHeight /15);

        // enemieCount is the number of enemies per screen height: draw 0 gives 3, draw 1 gives 2
        // and draw 2 gives 1.
        int enemieRandom = random.nextInt(3);

        int enemieCount;

        if (enemieRandom == 0) {
            enemieCount = 3;
        }else if (enemieRandom == 1)
        {
            enemieCount = 2;
        } else
        {
            enemieCount = 1;
        }

        Enemy enemie;

        // The loop makes levelLength * enemieCount - 3 enemies; levelLength is at least 4, so at
        // least one is made. Enemy num sits at screenHeight + screenHeight * num / enemieCount,
        // starting one screen down and spaced screenHeight / enemieCount apart. With levelLength
        // 24 and enemieCount 2 on a 1920 px display, that is 45 enemies at 1920, 2880, 3840 and on
        // to 44160, above the floor at 46080.
        for (int num = 0; num < levelLength * enemieCount -3; num++) {
            //Random horizontal position of the enemy
            int initialMargin = screenWidth;
            int max_value = screenWidth;
            int min_value = 1;
            // Only the horizontal margin uses random6. The colour draw just after it uses random,
            // so enemy colours also depend on how many random draws the level made earlier.
            int margin = MathUtil.randomOffset(initialMargin, min_value, 10, max_value, random6);
            int enemieColor = random.nextInt(5);
            // An OutOfMemoryError while building an enemy ends the loop through break and keeps
            // the enemies already added. The statements after the try are never reached for that
            // num.
            try {
                // Colour 0 to 4 picks the image and passes type 1 to 5 as the third argument.
                if (enemieColor == 0) {
                    enemie = new Enemy(explosionImages, BitmapFactory.decodeResource(getResources(),
                            R.drawable.inibranco),
                            1,
                            margin,
                            screenHeight + screenHeight * num / enemieCount,
                            screenWidth / 8,
                            screenHeight / 12);
                } else if (enemieColor == 1) {
                    enemie = new Enemy(explosionImages, BitmapFactory.decodeResource(getResources(),
                            R.drawable.iniazul),
                            2,
                            margin,
                            screenHeight + screenHeight * num / enemieCount,
                            screenWidth / 8,
                            screenHeight / 12);
                } else if (enemieColor == 2) {
                    enemie = new Enemy(explosionImages, BitmapFactory.decodeResource(getResources(),
                            R.drawable.iniverde),
                            3,
                            margin,
                            screenHeight + screenHeight * num / enemieCount,
                            screenWidth / 8,
                            screenHeight / 12);
                } else if (enemieColor == 3) {
                    enemie = new Enemy(explosionImages, BitmapFactory.decodeResource(getResources(),
                            R.drawable.inivermelho),
                            4,
                            margin,
                            screenHeight + screenHeight * num / enemieCount,
                            screenWidth / 8,
                            screenHeight / 12);
                } else {
                    enemie = new Enemy(explosionImages, BitmapFactory.decodeResource(getResources(),
                            R.drawable.iniamarelo),
                            5,
                            margin,
                            screenHeight + screenHeight * num / enemieCount,
                            screenWidth / 8,
                            screenHeight / 12);
                }
            } catch (OutOfMemoryError error) {
                break;
            }
            // Each enemy is bounded horizontally to the full display width, 0 to screenWidth.
            enemie.setMinX(0);
            enemie.setMaxX(screenWidth);
            //Adding it to the enemies array list
            enemies.add(enemie);
        }

        // This local shadows the field of the same name, which is why the sprite assignments use
        // this.background. Values 0 and 1 give a small sprite at screenWidth / 16, screenHeight /
        // 8, sized screenWidth / 6 by screenHeight / 10. Values 2 to 5 give a full-display image a
        // further eighth wider and taller. The branch testing background <= 4 is reached only by
        // 4.
        int background = random.nextInt(6);

        // Without memory for the image an invisible placeholder is used and the light theme is chosen
        if (background == 0) {
            try {
                this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.terra),
                        screenWidth / 16,
                        screenHeight / 8,
                        screenWidth / 6,
                        screenHeight / 10);
            } catch (OutOfMemoryError error) {
                // The placeholder keeps the same box as the image it replaces, but has no bitmap
                // and is paused.
                this.background = new Sprite(screenWidth / 16,
                        screenHeight / 8,
                        screenWidth / 6,
                        screenHeight / 10);
                this.background.setPaused(true);
                // The local is tested again after this chain, so setting it to 0 here routes the
                // buttons below into the background <= 1 branch.
                background = 0;
            }
        } else if (background == 1) {
            try {
                this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.lua),
                        screenWidth / 16,
                        screenHeight / 8,
                        screenWidth / 6,
                        screenHeight / 10);
            } catch (OutOfMemoryError error) {
                this.background = new Sprite(screenWidth / 16,
                        screenHeight / 8,
                        screenWidth / 6,
                        screenHeight / 10);
                this.background.setPaused(true);
                background = 0;
            }
        } else if (background == 2) {
            try {
                this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.deserto),
                        0,
                        0,
                        screenWidth + screenWidth / 8,
                        screenHeight + screenHeight / 8);
            } catch (OutOfMemoryError error) {
                this.background = new Sprite(0,
                        0,
                        screenWidth + screenWidth / 8,
                        screenHeight + screenHeight / 8);
                this.background.setPaused(true);
                background = 0;
            }

        } else if (background == 3) {
            try {
                this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.floresta),
                        0,
                        0,
                        screenWidth + screenWidth / 8,
                        screenHeight + screenHeight / 8);
            } catch (OutOfMemoryError error) {
                this.background = new Sprite(0,
                        0,
                        screenWidth + screenWidth / 8,
                        screenHeight + screenHeight / 8);
                this.background.setPaused(true);
                background = 0;
            }

        } else if (background <= 4) {
            try {
                this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.neve),
                        0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
            } catch (OutOfMemoryError error) {
                this.background = new Sprite(0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
                this.background.setPaused(true);
                background = 0;
            }

        } else {
            try {
                this.background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.background),
                        0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
            } catch (OutOfMemoryError error) {
                this.background = new Sprite(0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
                this.background.setPaused(true);
                background = 0;
            }
        }


        // Backgrounds 0 and 1, and any background whose image failed to load, use the b image set
        // and white text; 2 to 5 use the other set and black text. Both branches place the exit
        // button at x 0 and the music toggle at x screenWidth / 10, each screenWidth / 10 by
        // screenHeight / 15 at y screenHeight / 32.
        if (background <= 1) {
            exitButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menub),
                    0,
                    1 * screenHeight / 32,
                    screenWidth / 10,
                    screenHeight /15);

            // The rotation pivot is the exit button's centre, half its width and half its height.
            rotationPivotX = exitButton.getWidth() / 2;
            rotationPivotY = exitButton.getHeight() / 2;

            // ToggleSprite takes the off image first and the on image second.
            musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb),
                    BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb),
                    screenWidth / 10,
                    1 * screenHeight / 32,
                    screenWidth / 10,
                    screenHeight /15);
            // The text size is computed from the shorter display side, so it comes out the same in
            // either orientation.
            if (screenHeight < screenWidth) {
                paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
            } else {
                paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
            }
            paint.setColor(Color.WHITE);
        } else {
            exitButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu),
                    0,
                    1 * screenHeight / 32,
                    screenWidth / 10,
                    screenHeight /15);

            rotationPivotX = exitButton.getWidth() / 2;
            rotationPivotY = exitButton.getHeight() / 2;

            musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff),
                    BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                    screenWidth / 10,
                    1 * screenHeight / 32,
                    screenWidth / 10,
                    screenHeight /15);
            if (screenHeight < screenWidth) {
                paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
            } else {
                paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
            }
            paint.setColor(Color.BLACK);
        }

        // The render thread is created and started last, after every list and sprite above exists,
        // so it never runs against a partly built level. A new thread object is made on each
        // creation, which is the one surfaceDestroyed later stops and joins.
        SurfaceHolder surfaceHolder = getHolder();
        gameTimer = new FpsRenderThread(surfaceHolder,this,60L);
        gameTimer.setRunning(true);
        gameTimer.start();
    }
}
