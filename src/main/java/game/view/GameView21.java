/*
 * Builds and runs one playable level, with initialLevel 17 copied into levelId, on top of the
 * shared GameView23 state, driven by the three SurfaceHolder callbacks. surfaceCreated resets the
 * level fields, loads sounds and bitmaps, and picks the player's stats and look from the saved
 * "personagem" and "roupa" preferences. It lays out the ground, key, potions, liquid bar, hearts
 * and HUD buttons, then starts a 60L FpsRenderThread last. Android calls surfaceChanged after
 * surfaceCreated, so restoreGame runs on top of the freshly built defaults and again on every
 * later size or format change. surfaceDestroyed stops and releases the music, saves, stops and
 * joins the render thread, then releases every sound effect.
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
 * Fills only fields inherited from GameView23; each callback reads and writes that shared state,
 * so the three overrides depend on Android calling them in created, changed, destroyed order.
 */
public class GameView21 extends GameView23 {
    /**
     * Copied into levelId on each surfaceCreated; because it is public, a caller can change it
     * before the surface exists to start from another level id.
     */
    public int initialLevel = 17;

    /**
     * Order matters here: music is stopped and released, the game is saved, then the thread is
     * stopped and joined before the sounds are freed.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Single pass: the loop ends after the first attempt, interrupted or not
        boolean retry = true;
        while(retry) {
            try {
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                // saving is true only while saveGame runs; surfaceChanged brackets restoreGame
                // with the same flag.
                saving = true;
                saveGame();
                saving = false;
                // Clearing running and then calling join blocks this callback until the render
                // thread has finished, so it does not keep drawing on a surface that is being
                // destroyed.
                gameTimer.running = false;
                gameTimer.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Placed after the try block so the effects are released even when join is
            // interrupted; lowLifeSound and touchSound are whichever pair surfaceCreated picked
            // for the character.
            SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound, itemSound,
                    collectSound, chopSound, toolSound, digSound, toggleSound, lowLifeSound,
                    touchSound);
            retry = false;
        }
    }

    /**
     * Registering this view as its own holder callback is what makes Android invoke the three
     * surface overrides; the stored activity supplies the application context for every
     * MediaPlayer created later.
     */
    public GameView21(Context context, Activity activity) {
        super(context);

        this.activity = activity;
        SurfaceHolder holder = getHolder();
        holder.addCallback(this);

        // gesture detection
        gestureDetector = new GestureDetector(context, new GameView23.GestureHandler());

        // Lets the view take focus so it can receive key events.
        setFocusable(true);
    }

    /**
     * Runs after surfaceCreated and again whenever the surface changes, so any restored state
     * replaces the defaults just built; format, width and height are not used.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        saving = true;
        restoreGame();
        saving = false;
    }

    /**
     * Rebuilds the whole level from scratch on every surface creation: counters, sounds, fresh
     * lists, screen metrics, player, level sprites, HUD and tool buttons, then the render thread.
     * Starting the thread last means every field assigned here is set before it runs.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Reset on each creation, so a recreated surface starts again at initialLevel with one
        // key.
        levelId = initialLevel;
        keyCount = 1;


        // Sounds
        backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.alphadance);
        // Eleven effects are created here; the hurt and death pair (lowLifeSound, touchSound) is
        // created later because it depends on the chosen character.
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

        // New lists on each creation, so a recreated surface does not append a second copy of the
        // level to the old sprites.
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();


        // Jump and menu flags are reset so no jump carries over from a previous surface.
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;

        // Uses the system display metrics, i.e. the full display in pixels, not this view's
        // measured size; every position below is a fraction of these two values.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Integer division, e.g. a height of 1080 gives 1080 / 64 = 16.
        unitSize = screenHeight / 64;
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // Guards against a zero result from scaleFactor, so scale is never left at 0.
        if(scale == 0){
            scale = 1;
        }


        //Personagem escolhido
        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
        prefs.edit();

        // Defaults to character 0 when the preference has never been written.
        int personagemEscolhido = prefs.getInt("personagem", 0);

        // Characters 2 and 5 share one pair of hurt and death sounds; every other value uses the
        // second pair.
        if (personagemEscolhido == 2 || personagemEscolhido == 5) {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Each branch sets maxLife and savedLife to the same value and passes the character index
        // to setMode; all players start centred at x = width/2, y = height/16, sized width/10 by
        // height/15.
        if (personagemEscolhido == 0) {
            // Per character index, life / jump limit / acceleration: 0 is 7/16/1.01, 1 is
            // 4/8/1.01, 2 is 6/16/1.00, 3 is 5/16/1.01, 4 is 11/12/1.02, 5 is 6/24/1.01, 6 is
            // 3/24/1.01.
            maxLife = 7;
            savedLife = 7;

            // Only character 0 reads "roupa" (default 0); values 0 to 4 change the normal bitmap
            // while all five share the same hurt bitmap.
            int roupaEscolhida = prefs.getInt("roupa", 0);

            if (roupaEscolhida == 0) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupaEscolhida == 1) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupaEscolhida == 2) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupaEscolhida == 3) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupaEscolhida == 4) {
                player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            // Jump limit and acceleration vary per character.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }else if (personagemEscolhido == 1) { //vovo
            maxLife = 4;
            savedLife = 4;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }else if (personagemEscolhido == 2) { //prima
            maxLife = 6;
            savedLife = 6;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.00f);
            player.setMode(2);
        }else if (personagemEscolhido == 3) { //titio
            maxLife = 5;
            savedLife = 5;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }else if (personagemEscolhido == 4) { //filho
            maxLife = 11;
            savedLife = 11;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }else if (personagemEscolhido == 5) { //irma
            maxLife = 6;
            savedLife = 6;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }else if (personagemEscolhido == 6) { //cunhado
            maxLife = 3;
            savedLife = 3;
            player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }

        // Player position
        player.setStartX((int) (screenWidth * 0.5));

        // Matches the constructor's start point: for a width of 1920, (int)(1920 * 0.5) = 960 =
        // 1920 / 2.
        player.setStartY(screenHeight / 16);
        player.setLapCount(0);
        // Half the frame size, e.g. a 192 by 72 frame gives offsets 96 and 36, the distance from
        // the player's corner to its centre.
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

        // Explosion animation
        ArrayList<Bitmap> explosionAnimation = new ArrayList<>();
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosionAnimation.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

                //Chão
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
                // For a 1920 by 1080 screen this block sits at x 480, y 270, is 960 wide and 54
                // tall.
                Sprite ground0 = new Sprite(bitmap, screenWidth/4, screenHeight/4,screenWidth/2, screenHeight/20);
                blocks.add(ground0);

                Bitmap bitmapGround = BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia);
                int y = MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4);
                // Spans the screen width plus one eighth (1920 + 240 = 2160), the same extra width
                // as the ground fill, the liquid bar and the background.
                Sprite ground = new Sprite(bitmapGround, 0, y, screenWidth + (screenWidth / 8), screenHeight / 20);
                blocks.add(ground);




                //Chave
                Bitmap keyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
                // Goes into the chests list; x is 1920 * 5 / 10 = 960, and its top is the sand
                // ground's y minus screenHeight / 20, i.e. one ground height above that ground.
                chests.add(new Item(keyBitmap, screenWidth * 5 / 10, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight / 20, screenWidth / 10, screenHeight / 15));

                //liquidos
                Bitmap pocaolavaBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                // Every potion is active, one twelfth of the width wide and one sixteenth of the
                // height tall, tagged by kind and stored in books; x values are sixths of the
                // width and y values are multiples of the height, so most lie below the first
                // screen.
                Item potion1 = new Item(pocaolavaBitmap1, 0, (int) (screenHeight * 0.5), screenWidth / 12, screenHeight / 16);
                potion1.setActive(true);
                potion1.setTag("pocaolava");
                books.add(potion1);

                Bitmap pocaoaguaBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua);
                // screenHeight * 0 is 0, so this one potion with the "pocaoagua" tag sits at the
                // top centre; every other potion is tagged "pocaolava".
                Item potion2 = new Item(pocaoaguaBitmap, screenWidth / 2, screenHeight * 0, screenWidth / 12, screenHeight / 16);
                potion2.setActive(true);
                potion2.setTag("pocaoagua");
                books.add(potion2);

                Bitmap pocaolavaBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion3 = new Item(pocaolavaBitmap2, screenWidth * 4 / 6, (int) (screenHeight * 0.5), screenWidth / 12, screenHeight / 16);
                potion3.setActive(true);
                potion3.setTag("pocaolava");
                books.add(potion3);

                Bitmap pocaolavaBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion4 = new Item(pocaolavaBitmap3, screenWidth * 5 / 6, (int) (screenHeight * 0.5), screenWidth / 12, screenHeight / 16);
                potion4.setActive(true);
                potion4.setTag("pocaolava");
                books.add(potion4);

                Bitmap pocaolavaBitmap4 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion5 = new Item(pocaolavaBitmap4, 0, screenHeight * 1, screenWidth / 12, screenHeight / 16);
                potion5.setActive(true);
                potion5.setTag("pocaolava");
                books.add(potion5);

                Bitmap pocaolavaBitmap5 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion6 = new Item(pocaolavaBitmap5, screenWidth / 6, screenHeight * 1, screenWidth / 12, screenHeight / 16);
                potion6.setActive(true);
                potion6.setTag("pocaolava");
                books.add(potion6);

                Bitmap pocaolavaBitmap6 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion7 = new Item(pocaolavaBitmap6, screenWidth * 2 / 6, screenHeight * 1, screenWidth / 12, screenHeight / 16);
                potion7.setActive(true);
                potion7.setTag("pocaolava");
                books.add(potion7);

                Bitmap pocaolavaBitmap7 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion8 = new Item(pocaolavaBitmap7, screenWidth * 5 / 6, screenHeight * 1, screenWidth / 12, screenHeight / 16);
                potion8.setActive(true);
                potion8.setTag("pocaolava");
                books.add(potion8);

                Bitmap pocaolavaBitmap8 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                // Multiplication runs before division, so 1920 * 4 / 6 = 1280 with no early
                // truncation; (int)(1080 * 1.5) gives y 1620.
                Item potion9 = new Item(pocaolavaBitmap8, screenWidth * 4 / 6, (int) (screenHeight * 1.5), screenWidth / 12, screenHeight / 16);
                potion9.setActive(true);
                potion9.setTag("pocaolava");
                books.add(potion9);

                Bitmap pocaolavaBitmap9 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion10 = new Item(pocaolavaBitmap9, screenWidth * 5 / 6, (int) (screenHeight * 1.5), screenWidth / 12, screenHeight / 16);
                potion10.setActive(true);
                potion10.setTag("pocaolava");
                books.add(potion10);

                Bitmap pocaolavaBitmap10 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion11 = new Item(pocaolavaBitmap10, 0, (int) (screenHeight * 2.5), screenWidth / 12, screenHeight / 16);
                potion11.setActive(true);
                potion11.setTag("pocaolava");
                books.add(potion11);

                Bitmap pocaolavaBitmap11 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion12 = new Item(pocaolavaBitmap11, screenWidth / 6, (int) (screenHeight * 2.5), screenWidth / 12, screenHeight / 16);
                potion12.setActive(true);
                potion12.setTag("pocaolava");
                books.add(potion12);

                Bitmap pocaolavaBitmap12 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion13 = new Item(pocaolavaBitmap12, screenWidth * 2 / 6, (int) (screenHeight * 2.5), screenWidth / 12, screenHeight / 16);
                potion13.setActive(true);
                potion13.setTag("pocaolava");
                books.add(potion13);

                Bitmap pocaolavaBitmap13 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion14 = new Item(pocaolavaBitmap13, screenWidth * 3 / 6, (int) (screenHeight * 3.5), screenWidth / 12, screenHeight / 16);
                potion14.setActive(true);
                potion14.setTag("pocaolava");
                books.add(potion14);

                Bitmap pocaolavaBitmap14 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion15 = new Item(pocaolavaBitmap14, screenWidth * 4 / 6, (int) (screenHeight * 3.5), screenWidth / 12, screenHeight / 16);
                potion15.setActive(true);
                potion15.setTag("pocaolava");
                books.add(potion15);

                Bitmap pocaolavaBitmap15 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion16 = new Item(pocaolavaBitmap15, screenWidth * 5 / 6, (int) (screenHeight * 3.5), screenWidth / 12, screenHeight / 16);
                potion16.setActive(true);
                potion16.setTag("pocaolava");
                books.add(potion16);

                Bitmap pocaolavaBitmap16 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion17 = new Item(pocaolavaBitmap16, 0, screenHeight * 4, screenWidth / 12, screenHeight / 16);
                potion17.setActive(true);
                potion17.setTag("pocaolava");
                books.add(potion17);

                Bitmap pocaolavaBitmap17 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion18 = new Item(pocaolavaBitmap17, screenWidth * 5 / 6, screenHeight * 4, screenWidth / 12, screenHeight / 16);
                potion18.setActive(true);
                potion18.setTag("pocaolava");
                books.add(potion18);

                Bitmap pocaolavaBitmap18 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion19 = new Item(pocaolavaBitmap18, screenWidth * 4 / 6, (int) (screenHeight * 4.7), screenWidth / 12, screenHeight / 16);
                potion19.setActive(true);
                potion19.setTag("pocaolava");
                books.add(potion19);

                Bitmap pocaolavaBitmap19 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
                Item potion20 = new Item(pocaolavaBitmap19, screenWidth * 5 / 6, (int) (screenHeight * 4.7), screenWidth / 12, screenHeight / 16);
                potion20.setActive(true);
                potion20.setTag("pocaolava");
                books.add(potion20);

                // Ground

                Bitmap bitmapPreechechao = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
                // Starts where the sand ground ends (its y plus its height of screenHeight / 20),
                // so the fill sits directly beneath it; its height for 1080 is 360 + 135 = 495.
                int yPreechechao = MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) + screenHeight / 20;
                this.ground = new Sprite(bitmapPreechechao, 0, yPreechechao, screenWidth + (screenWidth / 8), (screenHeight / 3) + (screenHeight / 8));

                // One heart per point of maxLife, counted from 1, so character 0 gets 7 hearts and
                // character 6 gets 3; each is a sixteenth of the width wide.
                for (int i = 1; i <= maxLife; i++) {
                    Bitmap lifeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
                    lifeSprites.add(new Sprite(lifeBitmap,
                            MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight * 1 / 32,
                            screenWidth / 16, screenHeight / 32));
                }
                // Sits in the top-left corner; the rotation pivot is its centre, half its width
                // and height.
                exitButton = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu),
                        0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
                rotationPivotX = exitButton.getWidth() / 2;
                rotationPivotY = exitButton.getHeight() / 2;
                Bitmap musicOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
                Bitmap musicOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
                // Placed at x = width / 10, exactly where the exit button (x 0, width / 10 wide)
                // ends, so the two touch side by side at the same height.
                musicButton = new ToggleSprite(musicOff, musicOn, screenWidth/10, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);

                // Text
                if (screenHeight < screenWidth)
                    paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
                else
                    paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
                paint.setColor(Color.BLACK);


        // Background
        background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.background),
                0, 0, screenWidth + (screenWidth / 8), screenHeight + (screenHeight / 8));
        // ColorBar
        int alturaLiquido = MathUtil.minusFraction(screenHeight, 1, 4, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4));
        ColorBar liquid =  new ColorBar(0,  0, alturaLiquido, screenWidth + (screenWidth / 8), screenHeight);
        liquid.setEnabled(true);
        platforms.add(liquid);

        // Wood Button
        Bitmap woodBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodSelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // All four tool buttons share one y and the same size as the HUD buttons; the wood
        // button's x for 1920 is 1920 - 213 = 1707, and the axe, stone and pickaxe buttons use 2,
        // 3 and 4 ninths in minusFraction.
        woodButton = new FlipSprite(woodBitmap, woodSelBitmap, (screenWidth - (screenWidth/9)), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        // axe Button
        Bitmap axeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap axeSelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(axeBitmap, axeSelBitmap, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        // Stone Button
        Bitmap pedraBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap pedraSelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(pedraBitmap, pedraSelBitmap, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
        // PickAxe Button
        Bitmap pickaxeBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickaxeSelBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(pickaxeBitmap, pickaxeSelBitmap, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);


        // Thread
        SurfaceHolder holder30 = getHolder();
        // A fresh thread is built each time because a Java Thread cannot be started twice; the
        // previous one was joined in surfaceDestroyed. The running flag is set before start so it
        // is already true when the thread begins.
        gameTimer = new FpsRenderThread (holder30, this, 60L);
        gameTimer.setRunning(true);
        gameTimer.start();

    }
}
