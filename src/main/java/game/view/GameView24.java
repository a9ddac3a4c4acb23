/*
 * Builds and runs one game level on a surface-backed view: the constructor registers the view as
 * its own SurfaceHolder callback, and the three callbacks then drive its life. surfaceCreated
 * loads the sounds and creates the player from the character and outfit saved in preferences. It
 * then lays out ground, keys, enemies, books, potions, liquid bars and on-screen buttons in world
 * coordinates that reach several screen heights down, and last starts an FpsRenderThread over this
 * view. surfaceChanged restores saved state over those defaults, and surfaceDestroyed stops the
 * music, saves and joins the thread. The game state sits in fields inherited from GameView23 and
 * is shared with that thread.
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

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

/**
 * Adds no state beyond startSpeed; every other field it assigns is inherited, so the same fields
 * are read by the render thread it starts.
 */
public class GameView24 extends GameView23{

	/**
	 * Copied into levelId every time the surface is created.
	 */
	public int startSpeed = 18;

	/**
	 * Runs in a fixed order: music first, then the save, then the thread. Because join blocks
	 * until the loop thread's run method returns, the loop can no longer draw on the surface once
	 * this callback returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceholder) {
		boolean retry = true;
		while (retry) {
			try {
				// Stop only runs when the music is playing at this moment.
				if (backgroundMusic.isPlaying()) {
					backgroundMusic.stop();
				}
				// After release this MediaPlayer cannot be used again, so surfaceCreated must
				// create a new backgroundMusic before anything plays it.
				backgroundMusic.release();
				// saveGame runs with saving raised, and the flag is cleared again before the
				// loop thread is asked to stop.
				saving = true;
				saveGame();
				saving = false;
				// Shut down the game loop thread cleanly
				gameTimer.running = false;
				// join can throw InterruptedException; the catch below only prints it, so the
				// method still returns after one pass.
				gameTimer.join();
			} catch (InterruptedException ie) {
				ie.printStackTrace();
			}
			// Only a single attempt is made, even after an interruption
			retry = false;
		}
	}

	/**
	 * The activity is kept because surfaceCreated takes its application context for every
	 * MediaPlayer.create call. Creating the view does not build the level; that waits for
	 * surfaceCreated.
	 */
	public GameView24(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		// Registers this view for surfaceCreated, surfaceChanged and surfaceDestroyed; without it
		// none of the three methods here would ever run.
		getHolder().addCallback(this);
		// create this view's gestureDetector
		gestureDetector = new GestureDetector(context, new GestureHandler());
		// Lets the view take focus so it can receive key events as well as the touches read by the
		// gesture detector.
		setFocusable(true);
	}

	/**
	 * Android calls surfaceChanged at least once after surfaceCreated. That means restoreGame runs on
	 * a level that has already been fully built, so saved state replaces the defaults set there.
	 * restoreGame is bracketed by saving in the same way saveGame is.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
		saving = true;
		restoreGame();
		saving = false;
	}

	/**
	 * Everything is rebuilt from scratch each time a surface is created: sounds, lists, score,
	 * player and level layout. levelId is reset to startSpeed.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder surfaceholder) {
		// Runs before anything else, so any code reached from this method already sees the reset
		// levelId.
		this.levelId = startSpeed;
		// The fields passed here still hold the players from any previous surface. backgroundMusic
		// is not in the list because surfaceDestroyed has already released it.
		SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound, itemSound,
				collectSound, chopSound, toolSound, digSound, toggleSound, lowLifeSound, touchSound);
		// MediaPlayer.create returns a prepared player, or null if it cannot create one; each
		// sound gets its own player built from the application context.
		backgroundMusic = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.alphadance);
		trapSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.dano);
		jumpSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.pulo);
		trapFailSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.explosao);
		startSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.derrota);
		coinSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.coletar);
		itemSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.recolhelivro);
		collectSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.recolhetronco);
		chopSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.usamartelo);
		toolSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.trocaop1);
		digSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.colocatronco);
		toggleSound = MediaPlayer.create(activity.getApplicationContext(),
				R.raw.movearvore);

		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		// Fresh lists replace any from an earlier surface, so recreating the surface does not add
		// the same enemies, keys or items a second time.
		blocks = new ArrayList<Sprite>();
		chests = new ArrayList<Item>();
		enemies = new ArrayList<Enemy>();
		books = new ArrayList<Item>();
		lifeSprites = new ArrayList<Sprite>();
		logs = new ArrayList<AnimatedSprite2>();
		platforms = new ArrayList<ColorBar>();
		stones = new ArrayList<AnimatedSprite2>();

		// Initialize game variables
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = false;
		jumpBlocked = false;

		// Get the screen width for scaling
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		// Get the screen height for scaling
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		// Integer division; a 1920-pixel-high screen gives 1920 / 64 = 30, an 800-pixel screen
		// gives 12.
		unitSize = screenHeight / 64;
		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
		// Only a result of exactly 0 is replaced with 1; any other value from scaleFactor is kept
		// as it is.
		if (scale == 0){ 
			scale = 1;
		}
		final SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
		prefs.edit();

		// Find which character was chosen by the player
		int playerCharacter = prefs.getInt("personagem", 0);
		// Characters 2 and 5 get one pair of low-life and touch sounds; every other value,
		// including ones with no branch below, gets the other pair.
		if (playerCharacter == 2 || playerCharacter == 5) {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.danopersonagemmenina);
			touchSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.mortalmenina);
		} else {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.danopersonagem);
			touchSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.mortal);
		}
		// Determine the player attributes based on the chosen character
		if (playerCharacter == 0) {
			maxLife = 7;
			savedLife = 7;
			// A missing "roupa" entry reads as 0. Values 0 to 4 each pick a different body image,
			// while all five share the same hurt image.
			int dressColor = prefs.getInt("roupa", 0);
			switch(dressColor){
			case 0:
				// Create player: default outfit
				Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
				Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				// All players start from the same box; on a 1080 by 1920 screen that is x 540, y
				// 120, width 108 and height 128.
				player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
				break;
				// change outfit color
			case 1:
				// Create player: blue outfit
				Bitmap blueDressImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
				Bitmap hurtBluePlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(blueDressImage, hurtBluePlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
				break;
			case 2:
				// Create player: green outfit
				Bitmap greenDressImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
				Bitmap hurtGreenPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(greenDressImage, hurtGreenPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
				break;
			case 3:
				// Create player: pink outfit
				Bitmap pinkDressImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
				Bitmap hurtPinkPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(pinkDressImage, hurtPinkPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
				break;
			case 4:
				Bitmap yellowDressImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
				Bitmap hurtYellowPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(yellowDressImage, hurtYellowPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
				break;
			}
			// Runs after the switch, so these settings apply to whichever outfit built the player.
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(0);
		} else if (playerCharacter == 1) {
			maxLife = 4;
			savedLife = 4;
			// Create player sprite
			Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
			Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
			player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(8);
			player.setAcceleration(1.01f);
			player.setMode(1);
		} else if (playerCharacter == 2) {
			maxLife = 6;
			savedLife = 6;
			// Create player sprite
			Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
			Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
			player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(16);
			player.setAcceleration(1f);
			player.setMode(2);
		} else if (playerCharacter == 3) {
			maxLife = 5;
			savedLife = 5;
			// Create player sprite
			Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
			Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
			player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(3);
		} else if (playerCharacter == 4) {
			maxLife = 11;
			savedLife = 11;
			// Create player sprite
			Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
			Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
			player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(12);
			player.setAcceleration(1.02f);
			player.setMode(4);
		}
		else if (playerCharacter == 5) {
			maxLife = 6;
			savedLife = 6;
			// Create player sprite
			Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.irma);;
			Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
			player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(5);
		} else if (playerCharacter == 6) {
			maxLife = 3;
			savedLife = 3;
			// Create player sprite
			Bitmap playerImage = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
			Bitmap hurtPlayerImage = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
			player = new Player(playerImage, hurtPlayerImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(6);
		}
		// Overrides the start point given to the constructor; on a 1080 by 1920 screen it becomes
		// x 540 and y 60.
		player.setStartX((int)(screenWidth * 0.5));
		player.setStartY(screenHeight/32);
		// Keep track of number of laps run.
		player.setLapCount(0);

		// Half the frame size, so the player's centre can be placed on a touch point by
		// subtracting these offsets.
		playerOffsetX = player.getFrameWidth()/2;
		playerOffsetY = player.getFrameHeight()/2;

		// Derived from the frame height just read, so jumpHeight changes with the chosen
		// character's frame size.
		jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3, 4);

		// Generate enemy Sprites
		// Enemy animation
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

		// Create White enemy
		Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		// On a 1080 by 1920 screen this enemy starts at x 540, y 1728 with a 135 by 160 frame, and
		// its minimum x is 270.
		Enemy enemy1 = new Enemy(explosion, enemyImage, 1, screenWidth/2, screenHeight*9/10, screenWidth/8, screenHeight/12);
		enemy1.setMinX(screenWidth / 4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy1);
		enemies.add(enemy1);

		// Create pickups
		// Key pickup
		Bitmap keyImage = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// Y values above screenHeight put items below the first screen; here y is 2 * 1920 - 192 =
		// 3648 on a 1920-high screen.
		Item key1 = new Item(keyImage, screenWidth*1/10, screenHeight*2 - screenHeight/10, screenWidth/10, screenHeight/15);
		chests.add(key1);

		Bitmap keyImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		Item key2 = new Item(keyImage2, screenWidth*2/10, screenHeight*3 - screenHeight/5, screenWidth/10, screenHeight/15);
		chests.add(key2);

		// Create Ground sprite
		Bitmap groundImage = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		// The first ground block starts a quarter of the screen in from the left and a quarter
		// down, spanning the full screen width.
		Sprite groundSprite = new Sprite(groundImage, screenWidth/4, screenHeight/4, screenWidth, screenHeight/20);
		blocks.add(groundSprite);

		Bitmap groundImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		int chaoX3 = 0;
		int chaoY3 = MathUtil.plusSteps(screenHeight, 15, 80, screenHeight/4);
		// At 1080 wide this block is 1080 + 135 = 1215 pixels, an eighth wider than the screen,
		// the same width used for the fill, background and liquid bars.
		int chaoWidth3 = screenWidth + screenWidth/8;
		int chaoHeight3 = screenHeight/20;
		Sprite groundSprite3 = new Sprite(groundImage3, chaoX3, chaoY3, chaoWidth3, chaoHeight3);
		blocks.add(groundSprite3);

		// Create pickups
		// Key pickup
		Bitmap keyImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		int chaveX3 = screenWidth*9/10;
		// Uses the same plusSteps expression as chaoY3, so this key sits a tenth of the screen
		// height above the top of groundSprite3.
		int chaveY3 = MathUtil.plusSteps(screenHeight, 15, 80, screenHeight/4) - screenHeight/10;
		int chaveWidth = screenWidth/10;
		int chaveHeight = screenHeight/15;
		Item key3 = new Item(keyImage3, chaveX3, chaveY3, chaveWidth, chaveHeight);
		chests.add(key3);	

		Bitmap groundFillImage = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
		int chaoX4 = 0;
		// Starts screenHeight / 20 below chaoY3, exactly the height of groundSprite3, so the fill
		// begins where that block ends; it goes into the ground field, not the blocks list.
		int chaoY4 = MathUtil.plusSteps(screenHeight, 15, 80, screenHeight/4) + screenHeight / 20;
		int chaoWidth4 = screenWidth + screenWidth/8;
		int chaoHeight4 = screenHeight/3 + screenHeight/8;
		ground = new Sprite(groundFillImage, chaoX4, chaoY4, chaoWidth4, chaoHeight4);

		// Create the player's heart Sprites
		Sprite heart;
		Bitmap heartImage;
		// One heart per life, numbered from 1. If maxLife is 0 no hearts are created.
		for (int i = 1; i <= maxLife; i++) {
			heartImage = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			int cX = MathUtil.heartX(screenWidth, 16, i, screenWidth);
			int cY = screenHeight*1/32;
			int cWidth = screenWidth/16;
			int cHeight = screenHeight/32;
			heart = new Sprite(heartImage, cX, cY, cWidth, cHeight);
			lifeSprites.add(heart);
		}
		// Create Menu sprite
		Bitmap menuImage = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
		int menuX = 0;
		int menuY = screenHeight*1/32;
		int menuWidth = screenWidth/10;
		int menuHeight = screenHeight/15;
		// Sits at the top-left corner; its pivot is half its size, 54 by 64 on a 1080 by 1920
		// screen.
		exitButton = new Sprite(menuImage, menuX, menuY, menuWidth, menuHeight);
		rotationPivotX = exitButton.getWidth()/2;
		rotationPivotY = exitButton.getHeight()/2;

		// Create Music button
		Bitmap musicOffImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.musicaoff);
		Bitmap musicOnImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.musicaon);
		// The x equals the menu button's width, so the music button starts where the menu button
		// ends: 0 to 108 and 108 to 216 on a 1080-wide screen.
		int musicX = screenWidth/10;
		int musicY = screenHeight*1/32;;
		int musicWidth = screenWidth/10;
		int musicHeight = screenHeight/15;
		musicButton = new ToggleSprite(musicOffImage, musicOnImage, musicX,
				musicY, musicWidth, musicHeight);

		// Paint settings
		// Set text size depending on resolution
		if (screenHeight < screenWidth)
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		else
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));

		// Set text color
		paint.setColor(Color.BLACK);

		// Create Background sprite
		Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.background);
		// An eighth larger than the screen each way, 1215 by 2160 on a 1080 by 1920 screen.
		background = new Sprite(backgroundImage, 0, 0, screenWidth + screenWidth/8, screenHeight + screenHeight/8);

		// Create pickups
		// Yellow book pickup
		Bitmap yellowBookImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.livrobmarelo);
		Item yellowBook = new Item(yellowBookImage, 0, (int)(screenHeight * 1.5), screenWidth/12, screenHeight/16);
		// Each book carries its own tag, which is what tells the entries in books apart, since
		// potions are added to the same list later.
		yellowBook.setTag("libroamarelo");
		books.add(yellowBook);

		// Green book pickup
		Bitmap greenBookImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.livroberde);
		Item greenBook = new Item(greenBookImage, screenWidth/2, screenHeight*3-screenHeight/12, screenWidth/12, screenHeight/16);
		greenBook.setTag("libroverde");
		books.add(greenBook);

		// Red book pickup
		Bitmap redBookImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.livrobermelho);
		Item redBook = new Item(redBookImage, screenWidth/8, (int) (screenHeight*2.3), screenWidth/12, screenHeight/16);
		redBook.setTag("librovermelho");
		books.add(redBook);

		// Blue book pickup
		Bitmap blueBookImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.livrobzul);
		Item blueBook = new Item(blueBookImage, screenWidth/4, screenHeight*4, screenWidth/12, screenHeight/16);
		blueBook.setTag("libroazul");
		books.add(blueBook);


		// Create White enemy
		Bitmap enemyImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		// This white enemy sits at y 1.5 * screenHeight and its minimum x is half the screen width
		// rather than a quarter.
		Enemy enemy7BranColFrente = new Enemy(explosion, enemyImage2, 1, screenWidth/2, screenHeight*3/2, screenWidth/8, screenHeight/12);
		enemy7BranColFrente.setMinX(screenWidth / 2);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy7BranColFrente);
		enemies.add(enemy7BranColFrente);

		// Create Green enemy
		Bitmap enemyImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		Enemy enemy3VerdeFrente1 = new Enemy(explosion, enemyImage3, 3, screenWidth/3, (int) (screenHeight*5.3), screenWidth/8, screenHeight/12);
		enemy3VerdeFrente1.setMinX(screenWidth /3);
		enemy3VerdeFrente1.setMaxX(screenWidth / 2);
		enemies.add(enemy3VerdeFrente1);

		// Green Enemy #2
		Bitmap enemyImagex = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		// Unlike the others, this enemy gets y limits from 2 * screenHeight to 3 * screenHeight,
		// with the frame offset and scroll limit set to the same two values.
		Enemy enemy3VerdeAlto1 = new Enemy(explosion, enemyImagex, 3, screenWidth*3/4, screenHeight*4/2, screenWidth/8, screenHeight/12);
		enemy3VerdeAlto1.setMinY(screenHeight*4/2);
		enemy3VerdeAlto1.setMaxY(screenHeight * 3);
		enemy3VerdeAlto1.setFrameOffset(screenHeight*4/2);
		enemy3VerdeAlto1.setScrollLimit(screenHeight * 3);
		enemies.add(enemy3VerdeAlto1);

		// White Enemy
		Bitmap enemyImage7 = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		// Starts at x 0 with limits 0 and screenWidth, so it may cross the full screen width.
		Enemy enemy7BranColFalta = new Enemy(explosion, enemyImage7, 1, 0, (int) (screenHeight*2.5), screenWidth/8, screenHeight/12);
		enemy7BranColFalta.setMinX(0);
		enemy7BranColFalta.setMaxX(screenWidth);
		enemies.add(enemy7BranColFalta);

		// Yellow Enemy #1
		Bitmap enemyImage8 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
		Enemy enemy8AmarEscada1 = new Enemy(explosion, enemyImage8, 5, 0, screenHeight*3, screenWidth/8, screenHeight/12);
		enemy8AmarEscada1.setMinX(0);
		enemy8AmarEscada1.setMaxX(screenWidth);
		enemies.add(enemy8AmarEscada1);

		// Yellow Enemy #2
		Bitmap enemyImage9 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
		// The yellow enemies share one column of y values starting at 3 * screenHeight, each later
		// one lower; this one is screenHeight / 12 below the first, one enemy height.
		Enemy enemy89AmarEscada2 = new Enemy(explosion, enemyImage9, 5, screenWidth/4, screenHeight*3 + screenHeight/12, screenWidth/8, screenHeight/12);
		enemy89AmarEscada2.setMinX(0);
		enemy89AmarEscada2.setMaxX(screenWidth);
		enemies.add(enemy89AmarEscada2);

		// Yellow Enemy #3
		Bitmap enemyImage10 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
		Enemy enemy10AmarEscada3 = new Enemy(explosion, enemyImage10, 5, screenWidth/2, MathUtil.plusFraction(screenHeight,2,12,(screenHeight*3)), screenWidth/8, screenHeight/12);
		enemy10AmarEscada3.setMinX(0);
		enemy10AmarEscada3.setMaxX(screenWidth);
		enemies.add(enemy10AmarEscada3);

		// Yellow Enemy #4
		Bitmap enemyImage11 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
		Enemy enemy11AmarEscada4 = new Enemy(explosion, enemyImage11, 5, screenWidth*3/4, MathUtil.plusFraction(screenHeight,3,12,(screenHeight*3)), screenWidth/8, screenHeight/12);
		enemy11AmarEscada4.setMinX(0);
		enemy11AmarEscada4.setMaxX(screenWidth);
		enemies.add(enemy11AmarEscada4);

		// Blue Enemy #1
		Bitmap enemyImage12 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
		// The blue group follows the yellow pattern half a screen lower, at 3.5 * screenHeight,
		// with the full-width x limits.
		Enemy enemy12AzulEscada1 = new Enemy(explosion, enemyImage12, 2, screenWidth/8, (int) (screenHeight*3.5), screenWidth/8, screenHeight/12);
		enemy12AzulEscada1.setMinX(0);
		enemy12AzulEscada1.setMaxX(screenWidth);
		enemies.add(enemy12AzulEscada1);

		Bitmap enemyImage13 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
		Enemy enemy13AzulEscada2 = new Enemy(explosion, enemyImage13, 2, screenWidth/3, (int) (screenHeight*3.5) + screenHeight/12, screenWidth/8, screenHeight/12);
		enemy13AzulEscada2.setMinX(0);
		enemy13AzulEscada2.setMaxX(screenWidth);
		enemies.add(enemy13AzulEscada2);

		Bitmap enemyImage14 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
		Enemy enemy14AzulEscada3 = new Enemy(explosion, enemyImage14, 2, screenWidth/5, MathUtil.plusFraction(screenHeight,2,12,(int)(screenHeight*3.5)), screenWidth/8, screenHeight/12);
		enemy14AzulEscada3.setMinX(0);
		enemy14AzulEscada3.setMaxX(screenWidth);
		enemies.add(enemy14AzulEscada3);

		Bitmap enemyImage15 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
		Enemy enemy15AzulEscada4 = new Enemy(explosion, enemyImage15, 2, screenWidth/7, MathUtil.plusFraction(screenHeight,3,12,(int)(screenHeight*3.5)), screenWidth/8, screenHeight/12);
		enemy15AzulEscada4.setMinX(0);
		enemy15AzulEscada4.setMaxX(screenWidth);
		enemies.add(enemy15AzulEscada4);

		//Vermelho
		Bitmap enemyImage16 = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
		Enemy enemy16vermelhoFalta = new Enemy(explosion, enemyImage16, 4, screenWidth/4, screenHeight*4, screenWidth/8, screenHeight/12);
		enemy16vermelhoFalta.setMinX(screenWidth / 4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy16vermelhoFalta);
		enemies.add(enemy16vermelhoFalta);

		// Verde
		Bitmap enemyImage17 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		Enemy enemy17verdaFrente = new Enemy(explosion, enemyImage17, 3, screenWidth/4, (int) (screenHeight*4.5), screenWidth/8, screenHeight/12);
		enemy17verdaFrente.setMinX(screenWidth / 4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy17verdaFrente);
		enemies.add(enemy17verdaFrente);


		// ColorBar contaminado1
		Bitmap poisonImage1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.pocaolava);
		// Potions go into books together with the books, and their tags tell the kinds apart. Each
		// potion is paired with the ColorBar created right after it.
		Item poison1 = new Item(poisonImage1, screenWidth - screenHeight/8, (int) (screenHeight * 0.5), screenWidth/12, screenHeight/16);
		poison1.setActive(true);
		poison1.setTag("pocaolava");
		books.add(poison1);

		// The first argument and setKind carry the same value, 1 for bars that follow a
		// "pocaolava" item and 0 for bars that follow a "pocaoagua" item, so kinds alternate 1, 0,
		// 1 down the level.
		ColorBar liquid1 = new ColorBar(1, 0, screenHeight, screenWidth + screenWidth/8, screenHeight/4);
		liquid1.setEnabled(true);
		liquid1.setKind(1);
		liquid1.setHidden(true);
		platforms.add(liquid1);

		// ColorBar purificado1
		Bitmap crystalImage1 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua);
		// Its y is the bar's y minus screenHeight / 16, the item's own height, so the item's
		// bottom edge meets the top of liquid2.
		Item crystal1 = new Item(crystalImage1, (int) (screenHeight*0.3), screenHeight + screenHeight/2-screenHeight/16, screenWidth/12, screenHeight/16);
		crystal1.setActive(true);
		crystal1.setTag("pocaoagua");
		books.add(crystal1);

		ColorBar liquid2 = new ColorBar(0, 0, screenHeight/2+screenHeight, screenWidth + screenWidth/8, screenHeight/4);
		liquid2.setEnabled(true);
		liquid2.setKind(0);
		liquid2.setHidden(true);
		platforms.add(liquid2);

		// ColorBar contaminado2
		Bitmap poisonImage2 = BitmapFactory.decodeResource(getResources(),R.drawable.pocaolava);
		// From here on each potion's y is the plusFraction value of its bar minus screenHeight /
		// 16, so each potion rests on the top edge of its bar.
		Item poison2 = new Item(poisonImage2, (int) (screenWidth*0.8), MathUtil.plusFraction(screenHeight,2,2,screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		poison2.setActive(true);
		poison2.setTag("pocaolava");
		books.add(poison2);

		ColorBar liquid3 = new ColorBar(1, 0, MathUtil.plusFraction(screenHeight,2,2,screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid3.setEnabled(true);
		liquid3.setKind(1);
		liquid3.setHidden(true);
		platforms.add(liquid3);

		// ColorBar purificado2
		Bitmap crystalImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua);
		Item crystal2 = new Item(crystalImage2, (int) (screenHeight*0.3), MathUtil.plusFraction(screenHeight, 3, 2, screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		crystal2.setActive(true);
		crystal2.setTag("pocaoagua");
		books.add(crystal2);

		// Every bar is screenHeight / 4 high, x 0, and as wide as the ground blocks; each one
		// starts enabled and hidden.
		ColorBar liquid4 = new ColorBar(0, 0, MathUtil.plusFraction(screenHeight, 3, 2, screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid4.setEnabled(true);
		liquid4.setKind(0);
		liquid4.setHidden(true);
		platforms.add(liquid4);

		// ColorBar contaminado
		Bitmap poisonImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
		Item poison3 = new Item(poisonImage3, (int) (screenWidth*0.8), MathUtil.plusFraction(screenHeight, 4, 2, screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		poison3.setActive(true);
		poison3.setTag("pocaolava");
		books.add(poison3);

		ColorBar liquid5 = new ColorBar(1, 0, MathUtil.plusFraction(screenHeight, 4, 2, screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid5.setEnabled(true);
		liquid5.setKind(1);
		liquid5.setHidden(true);
		platforms.add(liquid5);

		// ColorBar purificado
		Bitmap crystalImage3 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua);
		Item crystal3 = new Item(crystalImage3, (int) (screenHeight*0.4), MathUtil.plusFraction(screenHeight, 5, 2, screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		crystal3.setActive(true);
		crystal3.setTag("pocaoagua");
		books.add(crystal3);

		ColorBar liquid6 = new ColorBar(0, 0, MathUtil.plusFraction(screenHeight, 5, 2, screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid6.setEnabled(true);
		liquid6.setKind(0);
		liquid6.setHidden(true);
		platforms.add(liquid6);

		// ColorBar contaminado
		Bitmap poisonImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
		Item poison4 = new Item(poisonImage4, (int) (screenWidth*0.9), MathUtil.plusFraction(screenHeight, 6, 2, screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		poison4.setActive(true);
		poison4.setTag("pocaolava");
		books.add(poison4);

		ColorBar liquid7 = new ColorBar(1, 0, MathUtil.plusFraction(screenHeight, 6, 2, screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid7.setEnabled(true);
		liquid7.setKind(1);
		liquid7.setHidden(true);
		platforms.add(liquid7);

		// ColorBar purificado
		Bitmap crystalImage4 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaoagua);
		Item crystal4 = new Item(crystalImage4, (int) (screenHeight*0.2), MathUtil.plusFraction(screenHeight, 7, 2, screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		crystal4.setActive(true);
		crystal4.setTag("pocaoagua");
		books.add(crystal4);

		ColorBar liquid8 = new ColorBar(0, 0, MathUtil.plusFraction(screenHeight, 7, 2, screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid8.setEnabled(true);
		liquid8.setKind(0);
		liquid8.setHidden(true);
		platforms.add(liquid8);

		// ColorBar contaminado
		Bitmap poisonImage5 = BitmapFactory.decodeResource(getResources(), R.drawable.pocaolava);
		Item poison5 = new Item(poisonImage5, (int) (screenWidth*0.5), MathUtil.plusFraction(screenHeight, 8, 2, screenHeight)-screenHeight/16, screenWidth/12, screenHeight/16);
		poison5.setActive(true);
		poison5.setTag("pocaolava");
		books.add(poison5);

		ColorBar liquid9 = new ColorBar(1, 0, MathUtil.plusFraction(screenHeight, 8, 2, screenHeight), screenWidth + screenWidth/8, screenHeight/4);
		liquid9.setEnabled(true);
		liquid9.setKind(1);
		liquid9.setHidden(true);
		platforms.add(liquid9);

		// Create Tree Buttons
		Bitmap logButtonImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.tronco);
		Bitmap logButtonImageSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.troncosel);
		// The four tool buttons share one row below the menu row; this one sits at 1080 - 120 =
		// 960 on a 1080-wide screen, and the others step left by ninths through minusFraction.
		int botaoTroncoX = screenWidth - screenWidth/9;
		int botaoTroncoY = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32);
		int botaoTroncoWidth = screenWidth/10;
		int botaoTroncoHeight = screenHeight/15;
		// Each FlipSprite gets a normal and a selected image, so the same button can be drawn in
		// either state.
		this.woodButton = new FlipSprite(logButtonImage, logButtonImageSelected,
				botaoTroncoX, botaoTroncoY, botaoTroncoWidth, botaoTroncoHeight);

		// Axe Button
		Bitmap axeButtonImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.machado);
		Bitmap axeButtonImageSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.machadosel);
		int botaoMachadoX = MathUtil.minusFraction(screenWidth, 2, 9, screenWidth);
		int botaoMachadoY = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32);
		int botaoMachadoWidth = screenWidth/10;
		int botaoMachadoHeight = screenHeight/15;
		axeButton = new FlipSprite(axeButtonImage, axeButtonImageSelected,
				botaoMachadoX, botaoMachadoY, botaoMachadoWidth, botaoMachadoHeight);

		// Rock Button
		Bitmap rockButtonImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.pedra);
		Bitmap rockButtonImageSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.pedrasel);
		int botaoPedraX = MathUtil.minusFraction(screenWidth, 3, 9, screenWidth);
		int botaoPedraY = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32);
		int botaoPedraWidth = screenWidth/10;
		int botaoPedraHeight = screenHeight/15;
		stoneButton = new FlipSprite(rockButtonImage, rockButtonImageSelected,
				botaoPedraX, botaoPedraY, botaoPedraWidth, botaoPedraHeight);

		// Pickaxe Button
		Bitmap pickaxeButtonImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.picareta);
		Bitmap pickaxeButtonImageSelected = BitmapFactory.decodeResource(getResources(),
				R.drawable.picaretasel);
		int botaoPicaretaX = MathUtil.minusFraction(screenWidth, 4, 9, screenWidth);
		int botaoPicaretaY = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32);
		int botaoPicaretaWidth = screenWidth/10;
		int botaoPicaretaHeight = screenHeight/15;
		pickaxeButton = new FlipSprite(pickaxeButtonImage, pickaxeButtonImageSelected,
				botaoPicaretaX, botaoPicaretaY, botaoPicaretaWidth, botaoPicaretaHeight);


		// Start the game loop thread
		// Get this view's surface holder
		SurfaceHolder surfaceHolder = getHolder();
		// A new thread object is needed on every surface creation because a Java Thread cannot be
		// started twice; it is started only after all state above is assigned, at a target of 60
		// frames per second.
		gameTimer = new FpsRenderThread(surfaceHolder, this, 60L);
		// The running flag is set before start, and surfaceDestroyed clears it directly on
		// gameTimer.running before joining.
		gameTimer.setRunning(true);
		gameTimer.start();
	}

}
