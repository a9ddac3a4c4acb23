/*
 * Builds one level on an Android SurfaceView and runs it, filling fields inherited from
 * GameView23. surfaceCreated loads the sounds and the player for the saved character choice. It
 * then lays out platforms, trees, rocks, keys, enemies, books, hearts and on-screen buttons over
 * many screen heights, and starts a render thread that receives this view. The Android surface
 * callbacks then call surfaceChanged, which restores saved state, and surfaceDestroyed, which
 * saves, stops the thread and releases the media players. Every Random used for the layout has a
 * constant seed, so its draws repeat from run to run. The saving flag is held true around both
 * restoreGame and saveGame.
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

import java.util.ArrayList;
import java.util.Random;

import settings.PreferenceHelper;
import com.valritro.fallinginlifegame2.R;
import game.util.MathUtil;
import game.util.SoundUtil;

public class GameView13 extends GameView23 {

	/**
	 * Copied into levelId each time surfaceCreated runs. Being public, it can be set before the
	 * surface exists to choose that value.
	 */
	public int initialLives = 38;


	/**
	 * Keeps the activity because every MediaPlayer.create call in surfaceCreated takes its
	 * application context. Registering this view as the holder callback is what makes the surface
	 * methods below run at all.
	 */
	public GameView13(Context context, Activity p_parent) {
		super(context);

		this.activity = p_parent;

		// Initialise the SurfaceHolder
		getHolder().addCallback(this);

		gestureDetector = new GestureDetector(context, new GestureHandler());

	    // Lets the view take focus, which Android requires before a view receives key events.
	    setFocusable(true);
	}




	///////////////////////////////////////////////////////////////
	//
	// surfaceChanged: runs whenever surface is changed
	//
	///////////////////////////////////////////////////////////////
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		
		// restoreGame runs with saving raised, and the flag drops only after it returns. Android
		// calls surfaceChanged at least once after surfaceCreated, so this restore runs after the
		// fresh level below has been built.
		saving = true;


		restoreGame();
		
		
		saving = false;
				
	}
	

	
	///////////////////////////////////////////////////////////////
	//
	// surfaceCreated
	//
	///////////////////////////////////////////////////////////////
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		

		// Each surface creation resets levelId from initialLives, 38 unless the field was changed.
		levelId = initialLives;


		// Every player is created from the application context rather than the activity. All of
		// them are released together in surfaceDestroyed.
		backgroundMusic = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.sadtownn);
		trapSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.dano);
		jumpSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.pulo);
		trapFailSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.explosao);
		startSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.derrota);
		coinSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.coletar);
		itemSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.recolhelivro);
		collectSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.recolhetronco);
		chopSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.usamartelo);
		toolSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.trocaop1);
		digSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.colocatronco);
		toggleSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.movearvore);



		// These options are configured here but not passed to any decode call in this method.
		BitmapFactory.Options dimensions = new BitmapFactory.Options();
		dimensions.inJustDecodeBounds = true;

	    // New lists are allocated on every surface creation, so a recreated surface starts from an
	    // empty level before the generation below refills it.
	    blocks = new ArrayList<Sprite>();
		chests = new ArrayList<Item>();
		enemies = new ArrayList<Enemy>();

		books = new ArrayList<Item>();


		lifeSprites = new ArrayList<Sprite>();

		logs = new ArrayList<AnimatedSprite2>();
		platforms = new ArrayList<ColorBar>();
		stones = new ArrayList<AnimatedSprite2>();

	    jumpCounter = 0;
		canGoToMenu = true;
	    jumping = false; 
	    jumpBlocked = false;

		// set screen size
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
	    // Integer division, so 1920 pixels high gives a unit of 30.
	    unitSize = screenHeight / 64;

		
		///////////////////////////////////////////////////////////////
		//
		// Initialise scale factors
		//
		///////////////////////////////////////////////////////////////
		
	    scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);

	    // Keeps scale nonzero when scaleFactor returns 0, falling back to 1.
	    if (scale == 0) {
	    	scale = 1;
	    }

		
		///////////////////////////////////////////////////////////////
		//
		// Initialise the player sprite
		//
		///////////////////////////////////////////////////////////////

		SharedPreferences shPrefs = PreferenceHelper.getPreferences(getContext());
        shPrefs.edit();

        final int DEFAULT_ARRAY_INDEX = 0;

        // The "personagem" preference selects one of seven character branches, 0 to 6, and
        // defaults to 0 when unset. The same value also picks the two voice sounds below.
        int mode = shPrefs.getInt("personagem", DEFAULT_ARRAY_INDEX);


        // Modes 2 and 5 share an alternate pair of hurt and death sound resources; every other
        // mode gets the default pair.
        if(mode == 2 || mode == 5) lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.danopersonagemmenina);
        else lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.danopersonagem);

        if(mode == 2 || mode == 5) touchSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.mortalmenina);
		else touchSound = MediaPlayer.create(this.activity.getApplicationContext(),R.raw.mortal);


        // Each branch sets maxLife (and savedLife to match), two bitmaps, a limit, an acceleration
        // and the mode number. Lives per mode 0 to 6 are 7, 4, 6, 5, 11, 6 and 3, and limits are
        // 16, 8, 16, 16, 12, 24 and 24.
        if(mode == 0){
            maxLife = 7;
             savedLife = maxLife;

            final int DEFAULT_ARRAY_ROUPA = 0;

            // Only mode 0 reads the "roupa" preference. Values 0 to 4 pick a different standing
            // bitmap, while the hurt bitmap is the same for all five.
            int skin = shPrefs.getInt("roupa", DEFAULT_ARRAY_ROUPA);
            if(skin == 0) {
                  Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                  Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                 // Each mode and skin branch builds the player with the same geometry: x at half
                 // the width, y at one sixteenth of the height, and a frame one tenth of the width
                 // by one fifteenth of the height.
                 player = new Player(playerStand, playerSstand, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(skin == 1) {
                  Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                  Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                 player = new Player(playerStand, playerSstand, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(skin == 2) {
                  Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                  Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                 player = new Player(playerStand, playerSstand, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(skin == 3) {
                  Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                  Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                 player = new Player(playerStand, playerSstand, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            else if(skin == 4) {
                  Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                  Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                 player = new Player(playerStand, playerSstand, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);

        }
        else if(mode == 1){
             maxLife = 4;
             savedLife = maxLife;

             Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
             Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);

             player = new Player(playerStand, playerSstand, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);

        }
        else if(mode == 2){
             maxLife = 6;
             savedLife = maxLife;

             Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
             Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

             player = new Player(playerStand, playerSstand, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            // This mode is the only one given acceleration 1 instead of 1.01 or more.
            player.setAcceleration(1);
            player.setMode(2);

        }
        else if(mode == 3){
             maxLife = 5;
             savedLife = maxLife;

             Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
             Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);

             player = new Player(playerStand, playerSstand, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);

        }
        else if(mode == 4){
             maxLife = 11;
             savedLife = maxLife;

             Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
             Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);

            player = new Player(playerStand, playerSstand, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);

        }
        else if(mode == 5){
            maxLife = 6;
            savedLife = maxLife;

             Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
             Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);

             player = new Player(playerStand, playerSstand, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);

        }

        else if(mode == 6){
            maxLife = 3;
            savedLife = maxLife;

             Bitmap playerStand = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
             Bitmap playerSstand = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);

             player = new Player(playerStand, playerSstand, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);

        }



		// Overrides the x given to the constructor: on a 1080-pixel-wide screen the start x
		// becomes 864, while the start y repeats the constructor's screenHeight/16.
		player.setStartX((int)(screenWidth*0.8));
		player.setStartY(screenHeight/16);
	    player.setLapCount(0);





		// Half the frame size, used as offsets from the player's corner to its centre.
		playerOffsetX = player.getFrameWidth()/2;
		playerOffsetY = player.getFrameHeight()/2;
	    
	    jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);
	    
	    
	    ///////////////////////////////////////////////////////////////
	    //
	    // Loading explosion sprites
	    //
	    ///////////////////////////////////////////////////////////////
	    
		ArrayList <Bitmap> explosionFrames = new ArrayList<Bitmap>();

		// Nine frames go into one list, and that same list object is passed to all 33 enemies
		// below.
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
		explosionFrames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

		///////////////////////////////////////////////////////////////
		//
		// Set Initial Level
		//
		///////////////////////////////////////////////////////////////

		Bitmap ground = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
		// Bottom floor of the level, placed a quarter screen below eleven screen heights. At 1920
		// pixels high its y is 480 + 21120 = 21600, and it is an eighth wider than the screen.
		Sprite base = new Sprite(ground,  0, screenHeight/4 + screenHeight*(11), screenWidth + screenWidth/8, screenHeight/20);
		blocks.add(base);


		// vertical positions to avoid
		ArrayList<Integer> verticalPositions = new ArrayList<Integer>();

		// randomize locations of obstacles
		Random horizontalRandoms = new Random(1479872);
		// Each obstacle property draws from its own constant-seeded generator, so one stream
		// changing how often it is used does not shift the values another stream produces.
		Random verticalRandoms = new Random(9754346);
		Random weightRandoms = new Random(987512);
		Random ignoreRandoms = new Random(9424677);


		// platforms
		for (int i = 0; i < 50; i++) {
			
			// The x draw lies in 1000..3499 and is scaled by screenWidth/5000, which places it
			// between 20% and about 70% of the width. At 1080 pixels, a draw of 2000 gives
			// 2000*1080/5000 = 432.
			int targetPlatformX = horizontalRandoms.nextInt(2500) + 1000;
			// The y draw lies in 0..109999 and is scaled by screenHeight/10000, spreading
			// platforms over about eleven screen heights. At 1920 pixels, a draw of 55000 gives
			// 10560.
			int targetPlatformY = verticalRandoms.nextInt(110000);
			// A value of 2, 3 or 4 sets the platform width to a half, third or quarter of the
			// screen, and it also chooses what is placed on the platform.
			int targetLength = weightRandoms.nextInt(3) + 2;

			targetPlatformX = (targetPlatformX * screenWidth) / 5000;
			targetPlatformY = (targetPlatformY * screenHeight) / 10000;
						
			for (int j = 0; j < verticalPositions.size(); j++) {
				
				// Rejects a y lying strictly within screenHeight/16 of an already stored y, on
				// either side. At 1920 pixels the band is 120, so 5050 clashes with a stored 5000,
				// but exactly 5000 passes because both comparisons are strict.
				if (((targetPlatformY > verticalPositions.get(j) - (screenHeight/16)) && (targetPlatformY < verticalPositions.get(j))) || ((targetPlatformY < verticalPositions.get(j) + (screenHeight/16)) && (targetPlatformY > verticalPositions.get(j)))) {
					
					// The replacement value comes from the same vertical generator, so every
					// redraw advances that seeded sequence.
					targetPlatformY = MathUtil.randomScaled(verticalRandoms, 110000, screenHeight, 10000);

					// Resetting j makes the redrawn value face the stored list again; because j++
					// runs next, that pass begins at index 1.
					j = 0;
				}	
			}

			// store vertical location to avoid
			verticalPositions.add(targetPlatformY);
			
			Bitmap platform = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
			Sprite newPlatform = new Sprite(platform,  targetPlatformX, targetPlatformY, screenWidth/targetLength, screenHeight/20);
			blocks.add(newPlatform);

			// now, decide if it will have something on it

			// if tree...
			if (targetLength == 3) {

				// Third-width platforms carry a tree only on even iterations. The ignoreRandoms
				// draw happens only here, so its sequence follows which platforms qualify.
				if (i%2 == 0) {
					// logs
					int logCount = ignoreRandoms.nextInt(4) + 7;
					Bitmap tree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
					Bitmap log = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
					Bitmap bark = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

					// The tree's x is pushed right by screenWidth/logCount, where logCount is 7 to
					// 10; at 1080 pixels and logCount 9 that offset is 120. Its y is a fifth of
					// the screen above the platform, less a fortieth.
					AnimatedSprite2 targetLog3 = new AnimatedSprite2(tree, log, bark, targetPlatformX + screenWidth/logCount, targetPlatformY - screenHeight/5 + screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);

					int targetType = MathUtil.assignGroup(targetLog3, 1, i, 1234);

					// paused placeholder block linked to the collectible
					Sprite tempLog2 = new Sprite(targetPlatformX + screenWidth/logCount + screenWidth/10, targetPlatformY - screenHeight/5 + screenHeight/40, screenWidth/20, screenHeight/20);
					tempLog2.setPaused(true);
					// The depth field carries the group value that assignGroup returned for the
					// linked sprite.
					tempLog2.setDepth(targetType);
					blocks.add(tempLog2);
					
					logs.add(targetLog3);
				}


			} else if (targetLength == 2) {

				// every other platform

				if (i%2 == 0) {
					Bitmap tree = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
					Bitmap log = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
					Bitmap bark = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 targetLog2 = new AnimatedSprite2(tree, log, bark, targetPlatformX + (screenWidth/4) - (screenWidth/5), targetPlatformY - screenHeight/5 + screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);

					int targetType = MathUtil.assignGroup(targetLog2, 1, i, 2234);
					
					// paused placeholder block linked to the collectible
					Sprite tempLog2 = new Sprite(targetPlatformX + (screenWidth/4) - (screenWidth/5) + screenWidth/10, targetPlatformY - screenHeight/5 + screenHeight/40, screenWidth/20, screenHeight/20);
					tempLog2.setPaused(true);
					tempLog2.setDepth(targetType);
					blocks.add(tempLog2);
					
					logs.add(targetLog2);


				} else {
					Bitmap rock = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
					Bitmap stone = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
					Bitmap stoneCrack = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);

					AnimatedSprite2 targetRock = new AnimatedSprite2(rock, stone, stoneCrack, targetPlatformX + (screenWidth/4), MathUtil.minusFraction(screenHeight, 3, 40, targetPlatformY), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);

					// Rocks are given group kind 2 and a different seed constant from the trees
					// (kind 1), so the two kinds of placeholder carry distinct depth values.
					int targetType = MathUtil.assignGroup(targetRock, 2, i, 3234);					
					
					// paused placeholder blocks linked to the collectible
					Sprite tempRock = new Sprite(targetPlatformX + (screenWidth/4) + screenWidth/14, MathUtil.minusFraction(screenHeight, 3, 40, targetPlatformY), screenWidth/20, screenHeight/20);
					tempRock.setPaused(true);
					tempRock.setDepth(targetType);
					blocks.add(tempRock);
						
					Sprite tempRock2 = new Sprite(targetPlatformX + (screenWidth/4), MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, targetPlatformY)), screenWidth/20, screenHeight/20);
					tempRock2.setPaused(true);
					tempRock2.setDepth(targetType);
					blocks.add(tempRock2);
						
					Sprite tempRock3 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, targetPlatformX + (screenWidth/4)),MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, targetPlatformY)), screenWidth/20, screenHeight/20);
					tempRock3.setPaused(true);
					tempRock3.setDepth(targetType);
					blocks.add(tempRock3);
						
					stones.add(targetRock);
					
				}

			}
			
			
		}


		Bitmap key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// The x positions are 2.5 and 6.7 tenths of the width, passed to wave.
		Item targetKey = new Item(key, (int)MathUtil.fractionOf(screenWidth, screenWidth, 2.5, 10), MathUtil.plusSteps(screenHeight, 15, 15, screenHeight/4), screenWidth/10, screenHeight/15);
		// The chests list is filled with three key items in total.
		chests.add(targetKey);

		key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		targetKey = new Item(key, (int)MathUtil.fractionOf(screenWidth, screenWidth, 6.7, 10), MathUtil.plusSteps(screenHeight, 15, 51, screenHeight/4), screenWidth/10, screenHeight/15);
		chests.add(targetKey);

		key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// This key sits just above the base floor: its y is screenHeight/15 past eleven screen
		// heights, while the floor begins a quarter screen past that mark.
		targetKey = new Item(key, screenWidth*2/10, screenHeight/15 + screenHeight*(11), screenWidth/10, screenHeight/15);
		chests.add(targetKey);


		
		
		///////////////////////////////////////////////////////////////
		//
		// Initialise the enemies
		//
		///////////////////////////////////////////////////////////////

		Random randoms2 = new Random(1549156);	

			
		// Creates 33 enemies, i from 0 to 32. The type is chosen by the first modulus that
		// matches, tested in the order 7, 5, 11, 13: 0, 7 and 14 take the first branch, 10 the
		// second, 22 the third, 26 the fourth, and indices such as 1 fall to the last.
		for (int i = 0; i < 33; i++){

			Enemy targetEnemy;

			if(i % 7 == 0) {
				// The x values are drawn from randoms2, whose constant seed repeats the same enemy
				// x sequence each run. The y depends on the index i, minus one enemy height
				// (screenHeight/12).
				targetEnemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, randoms2), MathUtil.plusFraction(i, screenHeight, 4, screenHeight) - screenHeight/12, screenWidth/8 , screenHeight/12);

			}
			else if (i % 5 == 0){
				targetEnemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde), 3, MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, randoms2), MathUtil.plusFraction(i, screenHeight, 4, screenHeight) - screenHeight/12, screenWidth/8 , screenHeight/12);
			}
			else if (i % 11 == 0){
				targetEnemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho), 4, MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, randoms2), MathUtil.plusFraction(i, screenHeight, 4, screenHeight) - screenHeight/12, screenWidth/8 , screenHeight/12);
			}
			else if (i % 13 == 0){
				targetEnemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo), 5, MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, randoms2), MathUtil.plusFraction(i, screenHeight, 4, screenHeight) - screenHeight/12, screenWidth/8 , screenHeight/12);
			}
			else {
				targetEnemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1, MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, randoms2), MathUtil.plusFraction(i, screenHeight, 4, screenHeight) - screenHeight/12, screenWidth/8 , screenHeight/12);

			}

						
			// Every enemy is bounded horizontally to the full screen width.
			targetEnemy.setMinX(0);
			targetEnemy.setMaxX(screenWidth);

			enemies.add(targetEnemy);			
		}


		// Draws one heart per life, with i starting at 1, so mode 6 shows 3 hearts and mode 4
		// shows 11.
		for (int i=1; i<=maxLife; i++) {
			Bitmap heart = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			Sprite life = new Sprite(heart, MathUtil.heartX(screenWidth, 16, i, screenWidth), 1*screenHeight/32, screenWidth/16, screenHeight/32);
			lifeSprites.add(life);
		}

		
		// Initialise exit button etc.
	    Bitmap menuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
	    // This button, its pivot, the music button and the text settings are assigned again inside
	    // the try block below, and those later values are the ones that remain.
	    exitButton = new Sprite(menuBitmap, 0, 1*screenHeight/32, screenWidth/10, screenHeight/15);

	    rotationPivotX = exitButton.getWidth()/2;
	    rotationPivotY = exitButton.getHeight()/2;
		

	    Bitmap musicOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
	    Bitmap musicOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
	    
	    musicButton = new ToggleSprite(musicOffBitmap, musicOnBitmap, screenWidth/10, 1*screenHeight/32, screenWidth/10, screenHeight/15);

		// Text size follows the smaller screen dimension.
		if (screenHeight < screenWidth) {
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		} else {
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}
		
	    paint.setColor(Color.BLACK);


		Bitmap bookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
		Item targetBook = new Item(bookBitmap, screenWidth * (3) / 5, screenHeight*(5) - screenHeight/12, screenWidth/12, screenHeight/16);
		targetBook.setTag("libroverde");
		books.add(targetBook);

		bookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
		targetBook = new Item(bookBitmap, screenWidth * 1 / 10, screenHeight*(2), screenWidth/12, screenHeight/16);
		targetBook.setTag("libroamarelo");
		books.add(targetBook);

		bookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
		targetBook = new Item(bookBitmap, screenWidth * 2 / 4, screenHeight*(7), screenWidth/12, screenHeight/16);
		targetBook.setTag("librovermelho");
		books.add(targetBook);

		bookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
		targetBook = new Item(bookBitmap, screenWidth*3/4, screenHeight*(8), screenWidth/12, screenHeight/16);
		targetBook.setTag("libroazul");
		books.add(targetBook);


		Bitmap stone1 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap stone2 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
	    // All four tool buttons share one row, slightly below the exit and music buttons. The wood
	    // button's x is screenWidth - screenWidth/9, so 960 on a 1080-pixel screen.
	    woodButton = new FlipSprite(stone1, stone2, screenWidth - (screenWidth/9), MathUtil.plusFraction(screenHeight, 2, 32, 1*screenHeight/32), screenWidth/10, screenHeight/15);

		stone1 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		stone2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
	    axeButton = new FlipSprite(stone1, stone2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, 1*screenHeight/32), screenWidth/10, screenHeight/15);

		stone1 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		stone2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
	    stoneButton = new FlipSprite(stone1, stone2, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, 1*screenHeight/32), screenWidth/10, screenHeight/15);

		stone1 = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		stone2 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
	    pickaxeButton = new FlipSprite(stone1, stone2, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, 1*screenHeight/32), screenWidth/10, screenHeight/15);



	    // If decoding runs out of memory, the catch swaps in a bitmap-less paused background and
	    // alternate button bitmaps.
	    try {  
	    	
	    	Bitmap backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.neve);
	    	
	    	background = new Sprite(backgroundBitmap, 0, 0, screenWidth+screenWidth/8, screenHeight+screenHeight/8);	    
		    
		    Bitmap exitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
		
		    exitButton = new Sprite(exitBitmap, 0, 1*screenHeight/32, screenWidth/10, screenHeight/15);
		
		    rotationPivotX = exitButton.getWidth()/2;
		    rotationPivotY = exitButton.getHeight()/2;
		

		    Bitmap musicOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
		    Bitmap musicOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
		    
		    musicButton = new ToggleSprite(musicOff, musicOn, screenWidth/10, 1*screenHeight/32, screenWidth/10, screenHeight/15);
		
			if (screenHeight < screenWidth) {
				// Integer division happens first: a 1080-pixel side gives (1080/256)*7+10 = 4*7+10
				// = 38.
				paint.setTextSize((screenHeight/256)*7+10);
			} else {
				paint.setTextSize((screenWidth/256)*7+10);
			}
			
		    paint.setColor(Color.BLACK);

		    
	    } 
	    catch(OutOfMemoryError e)  { 

	    	// A paused sprite with no bitmap keeps background non-null when the image cannot be
	    	// decoded.
	    	background = new Sprite(0, 0, screenWidth+screenWidth/8, screenHeight+screenHeight/8);
	    	background.setPaused(true);
		    
		    Bitmap exitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
		
		    exitButton = new Sprite(exitBitmap, 0, 1*screenHeight/32, screenWidth/10, screenHeight/15);
		
		    rotationPivotX = exitButton.getWidth()/2;
		    rotationPivotY = exitButton.getHeight()/2;
		

		    Bitmap musicOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
		    Bitmap musicOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
		    
		    musicButton = new ToggleSprite(musicOff, musicOn, screenWidth/10, 1*screenHeight/32, screenWidth/10, screenHeight/15);
		
			if (screenHeight < screenWidth) {
				paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
			} else {
				paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
			}
			
		    // The fallback draws text in white, while the normal path draws it in black.
		    paint.setColor(Color.WHITE);
	    }

	    try  {
			Bitmap groundbox= BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);

			// The ground fill begins screenHeight/20 below the base floor's top, which equals the
			// floor's own height, so it starts exactly where the floor ends.
			this.ground = new Sprite(groundbox, 0, screenHeight/4 + screenHeight*(11) + screenHeight/20, screenWidth + screenWidth/8, screenHeight/3 + screenHeight/8);
		}
	    catch(OutOfMemoryError e) {

			// As with the background, a paused sprite with no bitmap keeps ground non-null when
			// decoding fails.
			this.ground = new Sprite(0, screenHeight/4 + screenHeight*(11) + screenHeight/20, screenWidth + screenWidth/8, screenHeight/3 + screenHeight/8);
			this.ground.setPaused(true);
		}
	    
		
	
		///////////////////////////////////////////////////////////////
		//
		// Initialise and start the render thread
		//
		//////////////////////////////////////////////////////////////

		SurfaceHolder surfaceHolder = getHolder();
		// The thread is started last, after every list and sprite it may read through this view
		// has been assigned.
		gameTimer = new FpsRenderThread(surfaceHolder, this, 60);
		gameTimer.setRunning(true);
		gameTimer.start();

	}

	///////////////////////////////////////////////////////////////////////////////
	//
	// surfaceDestroyed : run when surface is destroyed
	//
	///////////////////////////////////////////////////////////////////////////////	

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {

		// The loop body runs once, because retry is cleared after the try whether or not join was
		// interrupted.
		boolean retry = true;
		
		while (retry) {
			
			try {
				
				if(backgroundMusic.isPlaying()) {
					// The music is stopped only if it is playing; stopping is unconditional for
					// the thread below.
					backgroundMusic.stop();
				}
								
				saving = true;
				
				// The game is saved while the render thread is still running, and the thread is
				// stopped only after saveGame returns.
				saveGame();
				
				saving = false;
				
				// Signal the render thread to stop running
				gameTimer.running = false;
				
				// Wait for the thread to finish
				gameTimer.join();

				// Release runs only after join returns, so the players are freed after the render
				// thread has ended. If join is interrupted, the catch skips this call.
				SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
						coinSound, itemSound, collectSound, chopSound, toolSound, digSound,
						toggleSound, lowLifeSound, touchSound);

			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			// a single attempt, whether or not the join was interrupted
			retry = false;
			
		}
	}

}
