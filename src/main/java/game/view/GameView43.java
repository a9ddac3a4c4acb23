/*
 * Builds one level of a side-scrolling game on a SurfaceView, then drives it through the three
 * SurfaceHolder callbacks. surfaceCreated reads the chosen character and outfit from preferences.
 * It loads sounds and bitmaps, lays out ground, platforms, enemies, keys, books, trees, an NPC and
 * the HUD in screen-relative coordinates, and only then starts the render thread. surfaceChanged
 * then loads saved progress over those defaults. surfaceDestroyed stops music, saves, joins the
 * thread and releases every MediaPlayer. All of this works through fields inherited from
 * ForestLevelView, so the order of these steps matters.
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

public class GameView43 extends ForestLevelView {

    /**
     * Copied into levelNumber at the start of surfaceCreated; because it is public, a caller can
     * change it any time before the surface is created.
     */
    public int val = 6;

    /**
     * Registering this view as its own SurfaceHolder callback is what makes Android call
     * surfaceCreated, surfaceChanged and surfaceDestroyed below; without it nothing is built or
     * drawn.
     */
    public GameView43(Context context, Activity act) {
        super(context);
        this.activity = act;
        getHolder().addCallback(this);
        // GestureListener is not declared in this class, so its handling of touches comes from the
        // inherited code.
        this.gestureDetector = new GestureDetector(context,new GestureListener());
        setFocusable(true);
    }

    /**
     * Runs each time the surface is created, so every list, sprite and sound is built fresh, and
     * the same objects are released again in surfaceDestroyed.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        levelNumber = val;
        characterChosen = true;
        // MediaPlayer.create returns null if a resource cannot be prepared, and the calls below
        // use these fields directly, so each raw resource must exist and decode.
        this.musicBackground = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.farmfrolics);
        this.soundEnemy = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.dano);
        this.soundJump = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.pulo);
        this.soundEnemyBlocked = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.explosao);
        this.soundReset = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.derrota);
        this.soundCoin = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.coletar);
        this.soundItem = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.recolhelivro);
        this.soundChop = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.recolhetronco);
        this.soundHit = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.usamartelo);
        this.soundButton = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.trocaop1);
        this.soundDrop = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.colocatronco);
        this.soundToggle = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.movearvore);
        this.soundNpcA = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.hurry_up_menino);
        this.soundNpcB = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.hurry_up_menina);
        this.soundNpcAltA = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.mission_completed_menino);
        this.soundNpcAltB = MediaPlayer.create(this.activity.getApplicationContext(),
                R.raw.mission_completed_menina);

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        // New lists replace any from an earlier surface, so returning to this view rebuilds the
        // level instead of adding a second copy of each object.
        this.logs = new ArrayList<>();
        this.coins = new ArrayList<>();
        this.enemies =  new ArrayList<>();
        this.items = new ArrayList<>();
        this.hearts = new ArrayList<>();
        this.trees = new ArrayList<>();
        this.liquids =  new ArrayList<>();
        this.npcs =  new ArrayList<>();
        this.stones = new ArrayList<>();

        // Jump and activity state start cleared each time; loadGame in surfaceChanged may later
        // change what the level shows.
        jumpCounter = 0;
        active = true;
        jumping = false;
        jumpBlocked = false;

        // Sizes come from the system display metrics, not from the surface; every coordinate below
        // is a fraction or multiple of these two values, written here as W and H.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Integer division, so on a 1080-pixel-high screen the spacing is 16 pixels.
        buttonSpacing = (screenHeight/64);
        scaleFactor = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero result from MathUtil.scaleFactor is forced to 1 so the factor is never zero.
        if (scaleFactor == 0) {
            scaleFactor = 1;
        }

        SharedPreferences settings = PreferenceHelper.getPreferences(getContext());
        SharedPreferences.Editor editor = settings.edit();
        int personagem = settings.getInt("personagem", 0);
        // Characters 2 and 5 get the alternate damage and touch sounds; every other value,
        // including unknown ones, gets the default pair.
        if (personagem == 2 || personagem == 5)  {
            this.soundDamage = MediaPlayer.create(this.activity.getApplicationContext(),
                    R.raw.danopersonagemmenina);
            this.soundPlayerTouch = MediaPlayer.create(this.activity.getApplicationContext(),
                    R.raw.mortalmenina);
        } else {
            this.soundDamage = MediaPlayer.create(this.activity.getApplicationContext(),
                    R.raw.danopersonagem);
            this.soundPlayerTouch = MediaPlayer.create(this.activity.getApplicationContext(),
                    R.raw.mortal);
        }
        // Each character value sets life, limit, acceleration and mode: 0 gives 7/16/1.01, 1 gives
        // 4/8/1.01, 2 gives 6/16/1.0, 3 gives 5/16/1.01, 4 gives 11/12/1.02, 5 gives 6/24/1.01 and
        // 6 gives 3/24/1.01. The mode always equals the character value, and savedLife starts
        // equal to maxLife.
        if (personagem == 0) {
            maxLife = 7;
			savedLife = 7;
			int roupa = settings.getInt("roupa", 0);
			// Outfit values 0 to 4 pick only the normal bitmap; the hurt bitmap and every size
			// argument are the same for all five.
			if (roupa == 0) {
                Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // For a 1920x1080 display the arguments after maxLife come to 960, 67, 192 and 72,
                // and every character branch passes these same values.
                player = new Player(pl, pl_hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupa == 1) {
                Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(pl, pl_hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupa == 2) {
                Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(pl, pl_hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupa == 3) {
                Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(pl, pl_hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (roupa == 4) {
                Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(pl, pl_hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        } else if (personagem == 1) {
            maxLife =  4;
	    	savedLife = 4;
	    	Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
	    	player = new Player(pl, pl_hurt, maxLife, screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(8);
	    	player.setAcceleration(1.01f);
            player.setMode(1);
		} else if (personagem == 2) {
            maxLife = 6;
            savedLife = 6;
            Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(pl, pl_hurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1f);
            player.setMode(2);
		} else if (personagem == 3) {
			maxLife = 5;
	    	savedLife = 5;
	    	Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
	    	player = new Player(pl, pl_hurt, maxLife, screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(16);
	    	player.setAcceleration(1.01f);
            player.setMode(3);
		} else if (personagem == 4) {
			maxLife = 11;
	    	savedLife = 11;
	    	Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
	    	player = new Player(pl, pl_hurt, maxLife, screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(12);
	    	player.setAcceleration(1.02f);
            player.setMode(4);
		} else if (personagem == 5) {
			maxLife = 6;
	    	savedLife = 6;
	    	Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
	    	player = new Player(pl, pl_hurt, maxLife, screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
	    	player.setAcceleration(1.01f);
            player.setMode(5);
		} else if (personagem == 6) {
			maxLife =  3;
	    	savedLife = 3;
	    	Bitmap pl = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap pl_hurt = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
	    	player = new Player(pl, pl_hurt, maxLife, screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
            player.setLimit(24);
	    	player.setAcceleration(1.01f);
            player.setMode(6);
		}
        // The start position repeats the constructor's W/2 and H/16, which keeps it correct for
        // whichever branch made the player.
        player.setStartX(screenWidth / 2);
        player.setStartY(screenHeight / 16);
        // Half the player's frame size, taken after the player exists because it depends on the
        // chosen bitmap.
        playerOffsetX = player.getFrameWidth()/2;
        playerOffsetY = player.getFrameHeight()/2;
        player.setCycleIndex(0);
        platformOffset = (MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f));

			// Enemies
            ArrayList<Bitmap> imgexp = new ArrayList<>();
			// These nine explosion frames form one list that is passed to every Enemy and to the
			// NPC, so adding or reordering frames changes them all.
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao0)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao1)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao2)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao3)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao4)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao5)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao6)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao7)));
			imgexp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
						R.drawable.explosao8)));
			Bitmap inimigo1 = BitmapFactory.decodeResource(this.getResources(), R.drawable.inibranco);
			// Starts at the left edge of its range: x W/2 to W along the ground row at 9H/10.
			Enemy ini0 = new Enemy(imgexp,inimigo1, 1, screenWidth/2, screenHeight*9/10,
					screenWidth/8,screenHeight/12);
			ini0.setMinX(screenWidth/2);
			ini0.setMaxX(screenWidth);
			enemies.add(ini0);

				// Ground/Walls
				Bitmap b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
				Sprite logTmp;
				// The main floor runs from -4W to 7W, wide enough to cover every object placed
				// below. Its top sits at H - H/32, which is 1047 on a 1080-pixel screen.
				logTmp = new Sprite(b, screenWidth*-4, (screenHeight - (screenHeight/32)), screenWidth*11,screenHeight/16);
				logs.add(logTmp);

				Bitmap bp = BitmapFactory.decodeResource(this.getResources(), R.drawable.preenchechao);
				// A filler strip H/17 lower, at 1110 for H = 1080, starting below the bottom of
				// the screen so the ground looks solid.
				logTmp = new Sprite(bp, screenWidth*-4, (screenHeight - (screenHeight/32) + (screenHeight/17))
						, screenWidth*11,screenHeight/16);
				logs.add(logTmp);

				b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
				// Floating platforms follow at heights H/4, H/2 and 3H/4. The three at 3H/4 from W
				// onward touch end to end: W to 1.5W, 1.5W to 2W, then 2W to 3.5W.
				logTmp = new Sprite(b, -screenWidth/4, (screenHeight/4),
						screenWidth, screenHeight/20);
				logs.add(logTmp);

				b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
				logTmp = new Sprite(b, -screenWidth, (screenHeight*2/4),
						screenWidth/2, screenHeight/20);
				logs.add(logTmp);

				b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
				logTmp = new Sprite(b, screenWidth*-2, screenHeight*3/4,
						screenWidth, screenHeight/20);
				logs.add(logTmp);

				b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
				logTmp = new Sprite(b, screenWidth*1, screenHeight*3/4,
						screenWidth/2, screenHeight/20);
				logs.add(logTmp);

			b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
			logTmp = new Sprite(b, screenWidth*3/2, (screenHeight*3/4),
					screenWidth/2, screenHeight/20);
			logs.add(logTmp);

            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
            logTmp = new Sprite(b, screenWidth*2, screenHeight*3/4,
                    screenWidth*3/2, screenHeight/20);
            logs.add(logTmp);

			// Hearts
			for (int i = 1; i <= maxLife; i++) {
                Bitmap bm = BitmapFactory.decodeResource(this.getResources(), R.drawable.heart);
                Sprite heartSprite = new Sprite(bm, MathUtil.heartX(screenWidth, 16, i, screenWidth),screenHeight*1/32,
                        screenWidth/16,screenHeight/32);
                hearts.add(heartSprite);
            }

			// Menu
			Bitmap btMenu = BitmapFactory.decodeResource(this.getResources(), R.drawable.menu);
			// The camera offsets below come from half of this menu button's size, not from the
			// player.
			exitButton = new Sprite(btMenu, 0, screenHeight*1/32, screenWidth/10,screenHeight/15);
			cameraOffsetX = exitButton.getWidth()/2;
			cameraOffsetY = exitButton.getHeight()/2;

            Bitmap musicaOff = BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaoff);
            Bitmap musicaOn = BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaon);
            // Placed W/10 to the right of the menu button, which is exactly the menu button's
            // width, so the two sit side by side.
            musicButton = new ToggleSprite(musicaOff, musicaOn, (screenWidth/10), (screenHeight*1/32), screenWidth/10,screenHeight/15);


			// Text
            if (screenHeight < screenWidth) {
                textPaint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
            } else {
                textPaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
            }
			textPaint.setColor(Color.BLACK);
            if (screenHeight < screenWidth) {
                hintPaint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 16));
            } else {
                hintPaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 16));
            }
			hintPaint.setColor(Color.BLACK);

			// Background
			b = BitmapFactory.decodeResource(this.getResources(), R.drawable.background);
			// One eighth larger than the screen in each direction.
			background = new Sprite(b, 0,0, screenWidth + screenWidth/8,screenHeight + screenHeight/8);

            // Chest keys
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chave);
            // Keys go into the coins list as Item objects: one on the ground row at -2W, one at
            // 2W, and one high up at 4.8W.
            coins.add(new Item(b, screenWidth * -2, (screenHeight - (screenHeight / 13)),
                    screenWidth/10, screenHeight / 15));

            // Enemies
            Bitmap inimigo4 = BitmapFactory.decodeResource(this.getResources(), R.drawable.iniazul);
			// maxX is pinned to the start x of -2W, and the lower bound comes from
			// MathUtil.setMinXFraction.
			Enemy ini1 = new Enemy(imgexp, inimigo4, 2, screenWidth * -2, screenHeight*9/10,
					screenWidth/8,screenHeight/12);
            MathUtil.setMinXFraction(screenWidth, -5, 2, ini1);
            ini1.setMaxX(screenWidth * -2);
		    enemies.add(ini1);

            // Chest keys
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chave);
            coins.add(new Item(b, screenWidth * 2, (screenHeight - (screenHeight / 13)),
                    screenWidth/10, screenHeight / 15));

            // Enemies
            Bitmap inimigo2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo);
			// Patrols from W to 2W, starting at its left bound.
			Enemy ini2 = new Enemy(imgexp, inimigo2, 5, screenWidth, screenHeight*9/10,
					screenWidth/8,screenHeight/12);
			ini2.setMinX(screenWidth);
			ini2.setMaxX(screenWidth * 2);
		 	enemies.add(ini2);
			Bitmap inimigo3 = BitmapFactory.decodeResource(this.getResources(), R.drawable.inivermelho);
			// Starts at 2.5W and its upper bound is 3W; the lower bound comes from
			// MathUtil.setMinXFraction.
			Enemy ini3 = new Enemy(imgexp, inimigo3,4, screenWidth * 5 / 2, screenHeight*9/10,
					screenWidth/8,screenHeight/12);
            MathUtil.setMinXFraction(screenWidth, 5, 2, ini3);
			ini3.setMaxX(screenWidth * 3);
		    enemies.add(ini3);

		    // Ground/Walls
		 	b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
		 	// This platform at 3W and H/2 shares its x with ini4 below, whose vertical range ends
		 	// at this same height.
		 	Sprite font = new Sprite(b, screenWidth * 3, (screenHeight * 2/4),
		 			screenWidth, screenHeight/20);
		    logs.add(font);

		    // Chest keys
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chave);
            coins.add(new Item(b, (int)(screenWidth * 4.8),
                    (screenHeight / 8), screenWidth / 10, screenHeight / 15));

            // Enemies
            Bitmap inimigo5 = BitmapFactory.decodeResource(this.getResources(), R.drawable.inivermelho);
			// Only Y bounds are set, from H/4 down to H/2, and the start y is the lower bound.
			Enemy ini4 = new Enemy(imgexp, inimigo5,4, screenWidth * 3, screenHeight*2/4,
					screenWidth/8,screenHeight/12);
			ini4.setMinY(screenHeight * 1/4);
			ini4.setMaxY(screenHeight * 2/4);
			enemies.add(ini4);

            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
            // Starts W/10 past 4W at 17H/20, which is 918 on a 1080-pixel screen, and is 2W wide.
            logTmp = new Sprite(b, screenWidth*4 + screenWidth/10, screenHeight*17/20,screenWidth*2,screenHeight/20);
            logs.add(logTmp);

			// Towers
			b = BitmapFactory.decodeResource(this.getResources(), R.drawable.torre);
			// The two towers stand at -3W and 6W, both inside the floor's span from -4W to 7W, and
			// each is 1.5 screens tall.
			mountainLeft = new Sprite(b, screenWidth * -3, 0, (screenWidth * 3 / 4),
					(screenHeight * 3 / 2));

            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.torre);
            mountainRight = new Sprite(b, screenWidth * 6, 0, (screenWidth * 3 / 4),
					(screenHeight * 3 / 2));

            // Chest books
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobermelho);
            // The red book shares x -2W with the first key but sits lower, at 25H/32. The yellow
            // book shares 4.8W with the high key, and the axe shares 5.7W with the NPC.
            Item item1 = new Item(b, screenWidth * -2, (screenHeight * 25 / 32),
                    screenWidth/12, screenHeight / 16);
            // Each item gets its own tag string, and the tag is the only field set here that tells
            // the four items apart besides bitmap and position.
            item1.setTag("librovermelho");
            items.add(item1);

            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobmarelo);
            Item item2 = new Item(b, (int)(screenWidth * 4.8), (screenHeight * 25 / 32),
                    screenWidth/12, screenHeight / 16);
            item2.setTag("libroamarelo");
            items.add(item2);

            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobzul);
            Item itemj = new Item(b, screenWidth * 4, (screenHeight * 25 / 32),
                    screenWidth/12, screenHeight / 16);
            itemj.setTag("libroazul");
            items.add(itemj);

            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.machado);
            itemj = new Item(b, (int)(screenWidth * 5.7), (screenHeight * 25 / 32),
                    screenWidth/12, screenHeight / 16);
            // The axe is stored in items alongside the books, but it is flagged as a tool.
            itemj.setActive(true);
            itemj.setTag("machado");
            items.add(itemj);

            // Trees
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore);
            Bitmap t = BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco);
            Bitmap tb = BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira);

            // The tree is built from tree, trunk and wooden-floor bitmaps, with its top at 63H/64
            // - H/5, which is 847 for H = 1080.
            AnimatedSprite2 arv1 = new AnimatedSprite2(b, t, tb, screenWidth * 5, (screenHeight * 63 / 64) - screenHeight/5,
                    screenWidth/5,screenHeight/5, screenWidth/10,screenHeight/16, screenWidth/5,screenHeight/20);
            // The same number, 111, goes into this tree's offset and into the depth of the paused
            // block below it. The second tree uses 112, so each tree and its block share a number
            // of their own.
            arv1.setCounter(1);
            arv1.setOffset(111);
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
            // A small paused block W/10 to the right of the tree's x, at the tree's top height.
            Sprite tr = new Sprite(b, (screenWidth * 5) + (screenWidth/10), (screenHeight * 63 / 64) - screenHeight/5,
                    screenWidth/20,screenHeight/20);
            tr.setPaused(true);
            tr.setDepth(111);
            logs.add(tr);
            trees.add(arv1);

            // Trees
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore);
            Bitmap t2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco);
            Bitmap tb2 = BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira);

            // Placed at 4.9W and higher than the first tree, with its top at 35H/40 - H/5, which
            // is 729 for H = 1080.
            AnimatedSprite2 arv2 = new AnimatedSprite2(b, t2, tb2, (int)(screenWidth * 4.9), (screenHeight * 35 / 40) - screenHeight/5,
                    screenWidth/5,screenHeight/5, screenWidth/10,screenHeight/16, screenWidth/5,screenHeight/20);
            arv2.setCounter(1);
            arv2.setOffset(112);
            b = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
            Sprite tr2 = new Sprite(b, (int) (screenWidth * 4.9) + (screenWidth/10),
                    (screenHeight * 35 / 40) - screenHeight/5,
                    screenWidth/20,screenHeight/20);
            tr2.setPaused(true);
            tr2.setDepth(112);
            logs.add(tr2);
            trees.add(arv2);

            // NPCs
            Npc n;
			// When character 1 is played the NPC uses the hero bitmap, and otherwise the vovo
			// bitmap. Both branches give the same position and bounds, and minY equals maxY, so
			// the NPC never moves vertically.
			if (personagem == 1) {
				Bitmap vov = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi);
				n = new Npc(imgexp, vov, 2, (int)(screenWidth * 5.7),
						(screenHeight * 59/64), screenWidth/10,screenHeight/15);
				n.setMinY(screenHeight * 59/64);
			    n.setMaxY(screenHeight * 59/64);
                n.setOriginX((int)(screenWidth * 5.7));
                n.setMinX((int)(screenWidth * 5.7));
            } else {
				Bitmap vov = BitmapFactory.decodeResource(this.getResources(), R.drawable.vovo);
				n = new Npc(imgexp, vov, 2, (int)(screenWidth * 5.7),
						(screenHeight * 59/64), screenWidth/10,screenHeight/15);
				n.setMinY(screenHeight * 59/64);
			    n.setMaxY(screenHeight * 59/64);
                n.setOriginX((int)(screenWidth * 5.7));
                n.setMinX((int)(screenWidth * 5.7));
            }
            // The NPC stays within 5.7W to 5.9W. It is solid (boy voice) and visible (it greets
            // once when first on screen).
            n.setOriginY((int)(screenWidth * 5.9));
			n.setMaxX((int)(screenWidth * 5.9));
            n.setSolid(true);
            n.setVisible(true);
            // Only character 0 gets the falavo lines; every other character gets falagen1 and
            // falatio2.
            if (personagem == 0) {
                n.setPrimaryLabel(getResources().getString(R.string.falavo1));
                n.setSecondaryLabel(getResources().getString(R.string.falavo2));
            } else {
                n.setPrimaryLabel(getResources().getString(R.string.falagen1));
                n.setSecondaryLabel(getResources().getString(R.string.falatio2));
            }
			npcs.add(n);

            // Buttons
            Bitmap bottonMadeira = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
            Bitmap bottonMadeira_1 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
            // Each tool button pairs a normal bitmap with its selected one. All four share one y
            // value, and their x values step leftward from W - W/9. The bottonMadeira variables
            // are reused for every button.
            buttonWood = new FlipSprite(bottonMadeira, bottonMadeira_1, (screenWidth - (screenWidth / 9))
                    , MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);

            bottonMadeira = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
            bottonMadeira_1 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
            buttonAxe = new FlipSprite(bottonMadeira, bottonMadeira_1,
                    (MathUtil.minusFraction(screenWidth, 2, 9, screenWidth))
                    , MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);

            bottonMadeira = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
            bottonMadeira_1 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
            buttonStone = new FlipSprite(bottonMadeira, bottonMadeira_1,
                    (MathUtil.minusFraction(screenWidth, 3, 9, screenWidth))
                    , MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth/10, screenHeight/15);

            bottonMadeira = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
            bottonMadeira_1 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
            buttonPickaxe = new FlipSprite(bottonMadeira, bottonMadeira_1,
                    (MathUtil.minusFraction(screenWidth, 4, 9, screenWidth))
                    , MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);

            SurfaceHolder surfaceHolder = getHolder();
		    // Started last, once every list, sprite and sound above has been assigned; 60L is
		    // passed to the thread's constructor.
		    timer = new ResultRenderThread(surfaceHolder, this, 60L);
		    timer.setRunning(true);
			timer.start();
	}

    /**
     * Android calls this at least once after surfaceCreated, so saved progress loaded here
     * overrides the defaults just built. The saving flag is raised only while the load runs.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        saving = true;
           loadGame();
        saving = false;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stop the music, save the game and wait once for the thread to end
        boolean retry = true;
        // The loop body runs once, because retry is cleared at its end whether or not the join was
        // interrupted.
        while(retry) {
            try {
                if (musicBackground.isPlaying()) {
                    musicBackground.stop();
                }
                // Saving happens before the thread is told to stop, and the saving flag is raised
                // only for the length of saveGame.
                saving = true;
                saveGame();
                saving = false;
                // Clearing running and then joining waits for the render thread to leave its loop.
                // Without an interrupt, no frame is still running when the players are released.
                timer.running = false;
                timer.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // surfaceCreated creates every player again, so all of them are released here.
            SoundUtil.release(musicBackground, soundEnemy, soundJump, soundEnemyBlocked, soundReset,
                    soundCoin, soundItem, soundChop, soundHit, soundButton, soundDrop, soundToggle,
                    soundNpcA, soundNpcB, soundNpcAltA, soundNpcAltB, soundDamage,
                    soundPlayerTouch);
            // Reached after the release on both paths, normal or interrupted, so the method
            // returns after one pass.
            retry = false;
        }
    }
}
