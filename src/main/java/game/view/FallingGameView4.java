/*
 * Sets up and runs a level of a falling platform game on an Android surface, filling in the
 * inherited fields of GameView23 and handing drawing to a render thread. The surface callbacks set
 * the order. surfaceCreated loads the sounds, builds the player from the stored "personagem" and
 * "roupa" preferences, lays out the platforms, enemies, items, hearts and buttons relative to the
 * screen size, and starts an FpsRenderThread. surfaceChanged, which Android calls after creation,
 * then runs restoreGame over that default layout. surfaceDestroyed saves, stops and joins the
 * thread and releases the media players.
 */
package game.view;

import settings.PreferenceHelper;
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
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;

public class FallingGameView4 extends GameView23 {

	
	
	/**
	 * Keeps the activity so that surfaceCreated can build its media players from the application
	 * context.
	 */
	public FallingGameView4(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		// Registers this view for its own surface callbacks. Without this, none of the three
		// overrides below would run and the level would never be built or saved.
		getHolder().addCallback(this);
		// Gestures go to GestureHandler, which inherits the same fields this view fills in.
		gestureDetector = new GestureDetector(context, new GestureHandler());
		setFocusable(true);
	}

	@Override 
	public void surfaceDestroyed(SurfaceHolder holder){
		// The loop body runs only once: retry is cleared after the try block whether the join
		// returned or was interrupted.
		boolean retry = true;
		while(retry){
			try{
				// Stopping the music first keeps it from playing while the state is written and
				// the thread is torn down.
				if(backgroundMusic.isPlaying()){
					backgroundMusic.stop();
				}
				// saving is true for exactly the span of saveGame and false again afterwards, the
				// same pattern surfaceChanged uses around restoreGame.
				saving=true;
				saveGame();
				saving = false;
				// The thread's running field is cleared directly here, while surfaceCreated starts
				// the thread through setRunning. join then blocks until the thread's loop exits,
				// so the media players are only released once it has stopped.
				gameTimer.running = false;
				gameTimer.join();
				// Releases all fourteen media players that surfaceCreated creates. Twelve are
				// fixed, and lowLifeSound and touchSound depend on the character.
				SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
						coinSound, itemSound, collectSound, chopSound, toolSound, digSound,
						toggleSound, lowLifeSound, touchSound);

			}
			catch(InterruptedException e){
				// An interrupted join skips the release call, and the loop still ends because
				// retry is cleared after the catch.
				e.printStackTrace();
			}
			retry = false;
		}
	}


	/**
	 * This is copied into levelId at the start of surfaceCreated, so with the value 8 the level id
	 * is 8. maxLife is set separately per character.
	 */
	public int initialLives = 8;
	
	@Override
	public void surfaceChanged(SurfaceHolder holder,int format, int width, int height){
		// Android calls surfaceChanged at least once right after surfaceCreated, so restoreGame
		// runs after the default level below has been built and can overwrite it.
		saving = true;
		restoreGame();
		saving = false;


	}
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		// Each fresh surface starts from new lists and reset flags below, so nothing built by an
		// earlier surface is kept apart from what restoreGame loads afterwards.
		levelId = initialLives;
		
		backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.farmfrolics);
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
		
		// Sizes come from the system display metrics, not from the surface's width and height, so
		// every position below is a fraction of the full screen.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		// For example, a height of 1920 gives a unit size of 30.
		unitSize = screenHeight / 64;

		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
		// A zero scale factor becomes 1, so scale is never zero after this step.
		if (scale == 0) {
			scale = 1;
		}
		
		SharedPreferences p = PreferenceHelper.getPreferences(getContext());

		p.edit();

		// Both the sound choice and the character chain below branch on this stored value, which
		// defaults to 0 when it is absent.
		int personagem = p.getInt("personagem", 0);
        
		// Characters 2 and 5 get one pair of damage and death sounds, and every other value gets
		// the other pair.
		if (personagem == 2 || personagem == 5) {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else {		
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal); 
		}


		// Each character sets maxLife and savedLife to the same start value: 7, 4, 6, 5, 11, 6 and 3
		// for personagem 0 to 6. The player is only assigned for personagem 0 to 6 and, for
		// personagem 0, roupa 0 to 4; the calls after this chain use it.
		if(personagem == 0){
			maxLife = 7;
			savedLife = 7;

			// Only character 0 reads the "roupa" preference. It picks the running bitmap, while
			// all five outfits share the same hurt bitmap and geometry.
			int roupa = p.getInt("roupa", 0);

			if (roupa == 0) {
				Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
				Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				// The player starts at half the screen width and one sixteenth of its height and
				// is one tenth wide by one fifteenth high; on a 1080 by 1920 screen that gives x
				// 540, y 120, width 108 and height 128.
				player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (roupa == 1) {
				Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
				Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (roupa == 2) {
				Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
				Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (roupa == 3) {
				Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
				Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (roupa == 4) {
				Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
				Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}

			// Character 0 uses a limit of 16, acceleration 1.01 and mode 0. The other branches
			// vary only the limit (8 to 24), the acceleration (1.00 to 1.02) and the mode, which
			// always equals the personagem value.
			player.setLimit(16);
			player.setAcceleration((float) 1.01);
			player.setMode(0);
		}
		else if(personagem == 1){
			maxLife = 4;
			savedLife = 4;
			Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
			Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
			player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(8);
			player.setAcceleration((float) 1.01);
			player.setMode(1);
		}
		else if(personagem == 2){
			maxLife = 6;
			savedLife = 6;
			Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
			Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
			player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration((float) 1.00);
			player.setMode(2);
		}
		else if(personagem == 3){
			maxLife = 5;
			savedLife = 5;
			Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
			Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
			player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration((float) 1.01);
			player.setMode(3);
		}
		else if(personagem == 4){
			maxLife = 11;
			savedLife = 11;
			Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
			Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
			player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(12);
			player.setAcceleration((float) 1.02);
			player.setMode(4);
		}
		else if(personagem == 5){
			maxLife = 6;
			savedLife = 6;
			Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
			Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
			player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration((float) 1.01);
			player.setMode(5);
		}
		else if(personagem == 6){
			maxLife = 3;
			savedLife = 3;
			Bitmap playerRun = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
			Bitmap playerHurt = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
			player = new Player(playerRun, playerHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration((float) 1.01);
			player.setMode(6);
		}
		

	


		// The start point overrides the constructor position. With a width of 1080, x becomes
		// (int)(1080 * .8) = 864, and y stays at one sixteenth of the height.
		player.setStartX((int)(screenWidth*.8));
		player.setStartY(screenHeight/16);
		
		
		
		player.setLapCount(0);

		// The offsets are half the player's frame, so on a 108 by 128 frame they are 54 and 64.
		// jumpHeight is derived from the frame height through MathUtil.fraction with 3 and 4.
		playerOffsetX = (player.getFrameWidth() / 2);
		playerOffsetY = (player.getFrameHeight() / 2);
		jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0F, 4.0F);

		// The nine frames explosao0 to explosao8 are built once into this one list, and every
		// enemy in this method receives the same list instance.
		ArrayList<Bitmap> explodeSprites = new ArrayList<Bitmap>();
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
		explodeSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

		Bitmap rainbowFlyRun = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		// Moves horizontally between a quarter of the width and the maximum set by
		// setMaxXFraction, at nine tenths of the first screen's height.
		Enemy ibaMalenoa = new Enemy(explodeSprites, rainbowFlyRun, 1, screenWidth / 2, (screenHeight * 9) / 10, screenWidth / 8, screenHeight / 12);
		ibaMalenoa.setMinX(screenWidth/4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, ibaMalenoa);
		enemies.add(ibaMalenoa);

		Bitmap axeRed = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		// The axe pickup is active from the start and is tagged "machado". It goes into books, not
		// chests, along with the other tagged pickup further down.
		Item machadoVermelho = new Item(axeRed, 1 * screenWidth / 4, screenHeight / 4 - screenHeight / 16, screenWidth / 12, screenHeight / 16);
		machadoVermelho.setActive(true);
		machadoVermelho.setTag("machado");
		books.add(machadoVermelho);

		Bitmap keyRed = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		Item chaveVermelha = new Item(keyRed, 9 * screenWidth / 10, screenHeight - screenHeight / 13, screenWidth / 10, screenHeight / 15);
		chests.add(chaveVermelha);

		Bitmap keyYellow = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// The y value is 2 * screenHeight - screenHeight / 10, which is 3648 on a 1920-pixel
		// height, so this key lies beyond one screen height.
		Item chaveAmarela = new Item(keyYellow, 9 * screenWidth / 10, 2 * screenHeight - screenHeight / 10, screenWidth / 10, screenHeight / 15);
		chests.add(chaveAmarela);


		Bitmap ground0 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		Sprite platform0 = new Sprite(ground0, screenWidth / 4, screenHeight / 4, screenWidth, screenHeight / 20);
		blocks.add(platform0);

		Bitmap tree1 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
		Bitmap cutbase1 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap base1 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
		// Takes three bitmaps, the standing tree, its cut stump and a wooden base, plus a position
		// and three width-and-height pairs, one for each bitmap.
		AnimatedSprite2 arvore1 = new AnimatedSprite2
				(tree1, cutbase1, base1, screenWidth/2, screenHeight/4 - screenHeight/5 + screenHeight/40, 
						screenWidth/5, screenHeight/5, screenWidth / 10, screenHeight / 16, screenWidth/5, screenHeight/20);

		Bitmap ground1 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);//avore cortada
		// This small platform starts paused. Its depth and the tree's offset are both set to 111,
		// and it lies at the tree's y, a little right of the tree's x.
		Sprite platform1 = new Sprite(ground1, screenWidth/2+screenWidth/10, screenHeight/4 - screenHeight/5 + screenHeight/40, screenWidth/20, screenHeight/20);
		platform1.setPaused(true);
		platform1.setDepth(111);
		blocks.add(platform1);
		arvore1.setCounter(1);
		arvore1.setOffset(111);

		logs.add(arvore1);		
		
		Bitmap ground5 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		// These ledges step down in plusSteps increments of 12 (12, 24, 36, 48, 60, 72) below a
		// quarter of the screen. Each is a quarter of the width wide, and they alternate between x
		// 0 and x screenWidth/4.
		Sprite platform5 = new Sprite(ground5, 0, MathUtil.plusSteps(screenHeight, 15, 12, screenHeight / 4), screenWidth/4, screenHeight/20);
		blocks.add(platform5);

		Bitmap groundA2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		Sprite platformA2 = new Sprite(groundA2, screenWidth/4, MathUtil.plusSteps(screenHeight, 15, 24, screenHeight / 4), screenWidth/4, screenHeight/20);
		blocks.add(platformA2);

		Bitmap groundA3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);		
		Sprite platformA3 = new Sprite(groundA3, 0, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4), screenWidth/4, screenHeight/20);
		blocks.add(platformA3);

		Bitmap groundA4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		Sprite platformA4 = new Sprite(groundA4, screenWidth/4, MathUtil.plusSteps(screenHeight, 15, 48, screenHeight / 4), screenWidth/4, screenHeight/20);
		blocks.add(platformA4);

		Bitmap groundA5 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		Sprite platformA5 = new Sprite(groundA5, 0, MathUtil.plusSteps(screenHeight, 15, 60, screenHeight / 4), screenWidth/4, screenHeight/20);
		blocks.add(platformA5);

		Bitmap groundA6 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		Sprite platformA6 = new Sprite(groundA6, screenWidth/4, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4), screenWidth/4, screenHeight/20);
		blocks.add(platformA6);

		Bitmap groundA7 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		// The last step, 80, gives a floor wider than the screen by an eighth, and the key below
		// and the fill sprite after it are placed from this same y.
		Sprite platformA7 = new Sprite(groundA7, 0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4), screenWidth+screenWidth/8, screenHeight/20);
		blocks.add(platformA7);

		Bitmap keyA7 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		Item chavesA = new Item(keyA7, 9 * screenWidth / 10, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) -screenHeight/10, screenWidth / 10, screenHeight / 15);
		chests.add(chavesA);
		
		Bitmap ff = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
		// The fill starts at the floor's y plus the floor's height of screenHeight/20, so it sits
		// directly under platformA7 and matches its width.
		ground = new Sprite(ff, 0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4)+ screenHeight/20, screenWidth+screenWidth/8, screenHeight/3+screenHeight/8);

		// One heart per life, i running from 1 to maxLife inclusive, so the count follows the chosen
		// character.
		for (int i = 1; i <= maxLife; i++) {
			Bitmap heart = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			// Every heart shares the same y and size, one sixteenth of the width by one
			// thirty-second of the height; only x changes, computed by heartX from the index i.
			Sprite life = new Sprite(heart, MathUtil.heartX(screenWidth, 16, i, screenWidth), 1 * screenHeight / 32, screenWidth / 16, screenHeight / 32);
			lifeSprites.add(life);
		}

		Bitmap menu = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
		exitButton = new Sprite(menu, 0, 1 * screenHeight / 32, screenWidth / 10, screenHeight / 15);

		// The pivot is the centre of the menu button, relative to the button itself.
		rotationPivotX = exitButton.getWidth() / 2;
		rotationPivotY = exitButton.getHeight() / 2;

		Bitmap musicOff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
		Bitmap musicOn = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);

		// The music toggle sits at x screenWidth/10, right next to the exit button, whose width is
		// also screenWidth/10, on the same row.
		musicButton = new ToggleSprite(musicOff, musicOn, screenWidth / 10, 1 * screenHeight / 32, screenWidth / 10, screenHeight / 15);

		// The smaller screen side sets the text size, so portrait and landscape screens of the
		// same size get the same text.
		if (screenHeight < screenWidth) {
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		}
		else {
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}

		paint.setColor(Color.BLACK);

		Bitmap bg0 = BitmapFactory.decodeResource(getResources(), R.drawable.background);
		// The background is an eighth larger than the screen in both directions, for example 1215
		// by 2160 on a 1080 by 1920 screen.
		background = new Sprite(bg0, 0, 0, screenWidth+ screenWidth/8, screenHeight + screenHeight /8);

		Bitmap backpack = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
		// This second tagged book sits near the bottom of the third screen height, at 3 *
		// screenHeight - screenHeight / 12.
		Item livro3 = new Item(backpack, screenWidth / 2, 3 * screenHeight - screenHeight / 12, screenWidth / 12, screenHeight / 16);
		livro3.setTag("libroverde");
		books.add(livro3);

		Bitmap insectC = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		// Moves vertically from half the screen height to the full height. Its frame offset and
		// scroll limit are set to the same two bounds.
		Enemy bug1 = new Enemy(explodeSprites, insectC, 1, 0, screenHeight / 2, screenWidth/8, screenHeight/12);
		bug1.setMinY(screenHeight / 2);
		bug1.setMaxY(screenHeight);
		bug1.setFrameOffset(screenHeight / 2);
		bug1.setScrollLimit(screenHeight);
		enemies.add(bug1);
		
		Bitmap rainbowFlyRun1 = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		Enemy meninaBlue = new Enemy(explodeSprites, rainbowFlyRun1, 1, screenWidth / 2, (screenHeight * 3) / 2, screenWidth / 8, screenHeight / 12);
		meninaBlue.setMinX(screenWidth/2);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, meninaBlue);
		enemies.add(meninaBlue);

		Bitmap fashFlyFly = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		// With (int)(screenHeight * 5.3) this enemy is at y 10176 on a 1920-pixel height, and it
		// moves only between a third and a half of the width.
		Enemy green1 = new Enemy(explodeSprites, fashFlyFly, 3, screenWidth / 3, (int)(screenHeight*5.3), screenWidth / 8, screenHeight / 12);
		green1.setMinX(screenWidth/3);
		green1.setMaxX(screenWidth/2);		
		enemies.add(green1);

		Bitmap fashFlyFly2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		// (screenHeight * 4) / 2 is twice the height, and this enemy moves vertically between two
		// and three screen heights, with its frame offset and scroll limit matching those bounds.
		Enemy bug2 = new Enemy(explodeSprites, fashFlyFly2, 3, screenWidth * 3 / 4, (screenHeight * 4) / 2, screenWidth / 8, screenHeight / 12);
		bug2.setMinY((screenHeight * 4) / 2);
		bug2.setMaxY(screenHeight * 3);
		bug2.setFrameOffset((screenHeight * 4) / 2);
		bug2.setScrollLimit(screenHeight * 3);
		enemies.add(bug2);

		Bitmap fashFlyFly1 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		Enemy bug3 = new Enemy(explodeSprites, fashFlyFly1, 3, screenWidth / 4, screenHeight*3, screenWidth / 8, screenHeight / 12);
		bug3.setMinX(screenWidth/4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, bug3);
		enemies.add(bug3);		

		Bitmap fashFlyFly5 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		Enemy fashFlyFly6 = new Enemy(explodeSprites, fashFlyFly5, 3, screenWidth / 4, screenHeight*4, screenWidth / 8, screenHeight / 12);
		fashFlyFly6.setMinX(screenWidth/4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, fashFlyFly6);
		enemies.add(fashFlyFly6);

		Bitmap fashFlyFly2_ = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		Enemy fashFly = new Enemy(explodeSprites, fashFlyFly2_, 3, screenWidth / 4, (int)(screenHeight*4.5), screenWidth / 8, screenHeight / 12);
		fashFly.setMinX(screenWidth/4);
		MathUtil.setMaxXFraction(screenWidth, 3, 4, fashFly);
		enemies.add(fashFly);

		Bitmap cogumelo = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap cogumelo2 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
		// The four tool buttons share one y and one size, each built from a normal and a "sel"
		// bitmap. The wood button is at screenWidth - screenWidth/9, and the axe, stone and
		// pickaxe buttons take their x from minusFraction with 2, 3 and 4 ninths.
		woodButton = new FlipSprite(cogumelo, cogumelo2, screenWidth - screenWidth/9, MathUtil.plusFraction(screenHeight, 2,32, screenHeight * 1 / 32), screenWidth / 10,
				screenHeight / 15);

		Bitmap machado = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		Bitmap machado2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
		axeButton = new FlipSprite(machado, machado2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2,32, screenHeight * 1 / 32),
				screenWidth / 10, screenHeight / 15);
		
		Bitmap fpedra = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		Bitmap fpedra2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
		stoneButton = new FlipSprite(fpedra, fpedra2, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2,32, screenHeight * 1 / 32),
				screenWidth / 10, screenHeight / 15);

		Bitmap picareta = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		Bitmap picareta2 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		pickaxeButton = new FlipSprite(picareta, picareta2, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2,32, screenHeight * 1 / 32),
				screenWidth / 10, screenHeight / 15);

		SurfaceHolder _surfaceHolder = getHolder();
		// The thread gets this view and is started last, after every sprite, list and sound above
		// has been assigned. surfaceDestroyed later stops it and waits for it to finish.
		gameTimer = new FpsRenderThread(_surfaceHolder,this,60L);
		gameTimer.setRunning(true);
		gameTimer.start();
	}
}
