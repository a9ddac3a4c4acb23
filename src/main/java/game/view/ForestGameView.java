/*
 * Builds and runs one game level on a drawing surface. When the surface is created, it loads the
 * sound players and reads the chosen character and outfit from preferences. It then builds the
 * player, enemies, items, blocks, stones, logs and on-screen buttons, sized and placed as
 * fractions of the display, and starts a render thread last. When the surface changes, restoreGame
 * is called with the saving flag raised. When it is destroyed, music is stopped and released, the
 * game is saved, the render thread is stopped and joined, and the sound players are released. The
 * lists and counters are inherited fields that are rebuilt on each surface creation, and the level
 * runs many screen heights downward.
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

import settings.PreferenceHelper;
import com.valritro.fallinginlifegame2.R;
import game.util.MathUtil;
import game.util.SoundUtil;

/**
 * A surface view for a single level. All of its per-level state lives in inherited fields, which
 * the three surface callbacks below fill, restore and tear down.
 */
public class ForestGameView extends GameView23{
	/**
	 * Copied into levelId at the start of every surfaceCreated call, so a value assigned before
	 * the surface appears is the one the level uses.
	 */
	public int initialTime = 23;
	
	/**
	 * Runs the teardown in a fixed order. Music is stopped first, then the game is saved, then the
	 * render thread is stopped and awaited, and only then are the other sound players released.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder paramSurfaceHolder)
	{
		// The loop body runs once, because retry is cleared after the try/catch whether or not
		// join was interrupted.
		boolean retry = true;
		while (retry){
		try{
			 // Music is stopped if it is playing, then released. A released MediaPlayer can't
			 // be used again, so surfaceCreated makes a new backgroundMusic.
			 if (backgroundMusic.isPlaying()){
	         backgroundMusic.stop();
	         }
	         backgroundMusic.release();
			 // saving is true only while saveGame runs here, and false again once it returns.
			 saving = true;
			 saveGame();
			 saving = false;
			 // Clearing running and then calling join blocks this callback until the render thread
			 // has ended. A thread cannot be restarted, which is why surfaceCreated builds a new
			 // FpsRenderThread each time.
			 gameTimer.running = false;
			 gameTimer.join();
			 // These players are each created again in surfaceCreated, so releasing them here
			 // leaves nothing that a later surface reuses.
			 SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
					itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
					lowLifeSound, touchSound);
		 }catch(InterruptedException e){e.printStackTrace();}
		retry = false;
		}
	}
	

	/**
	 * Stores the activity, registers this view for surface callbacks and installs a gesture
	 * detector. The level itself is built later, in surfaceCreated, once a surface exists.
	 */
	public ForestGameView( Context context, Activity mainActivity ) {
	  super(context);
	  // The activity is kept because every MediaPlayer.create call in surfaceCreated takes its
	  // application context.
	  this.activity = mainActivity;
	  // Without this registration, surfaceCreated, surfaceChanged and surfaceDestroyed would never
	  // be called, and no level would be built.
	  getHolder().addCallback(this);
	  // Touch gestures are routed through GestureHandler, which the detector calls back.
	  gestureDetector = new GestureDetector(context, new GestureHandler());
	  setFocusable(true);
	  }

	/**
	 * Android calls this at least once right after surfaceCreated. restoreGame therefore runs on a
	 * level whose objects have just been built, with saving held true for the duration of the
	 * call.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder paramSurfaceHolder, int paramInt1,
	  int paramInt2, int paramInt3) {
	  	saving = true;
	     restoreGame();
	     saving = false;
	}

	/**
	 * Builds the whole level from scratch and starts the render thread as its final step. Every
	 * position is derived from the display size, so the same layout scales to any screen.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder paramSurfaceHolder) {
		
		// levelId is reset from initialTime each time the surface is created.
		levelId = initialTime;

		// MediaPlayer.create prepares each player from a raw resource using the application
		// context, and it returns null if the player cannot be created. The two
		// character-dependent players are created further down, after the preferences are read.
		backgroundMusic = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.wackywaiting);
		trapSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
		jumpSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
		trapFailSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
		startSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
		coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);
		itemSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhelivro);
		collectSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhetronco);
		chopSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.usamartelo);
		toolSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.trocaop1);
		digSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.colocatronco);
		toggleSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.movearvore);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Define a opção como verdadeira para obter somente as dimensões
		options.inJustDecodeBounds = true;
		
		// Each list is replaced by a new empty one, so objects from an earlier surface are dropped
		// rather than added to.
		enemies = new ArrayList<Enemy>();
		chests = new ArrayList<Item>();
		stones = new ArrayList<AnimatedSprite2>();
		blocks = new ArrayList<Sprite>();
		books = new ArrayList<Item>();
		lifeSprites = new ArrayList<Sprite>();
		logs = new ArrayList<AnimatedSprite2>();
		platforms = new ArrayList<>();
		
		// The jump and menu flags are reset on every surface creation, so a new surface never
		// starts mid-jump.
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = false;
		jumpBlocked = false;

		// Dimensions come from the system display metrics, which give the full display in pixels
		// rather than this view's size.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		  screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		  // Integer division, so on a 1920-pixel-high display unitSize is 30.
		  unitSize = screenHeight / 64;
		  scale = MathUtil.scaleFactor(screenHeight, 256,
		      screenHeight, 2, screenHeight, 512);
		  // This guard means scale is never left at zero, whatever MathUtil.scaleFactor returns.
		  if (scale == 0)
		    scale = 1;
		  
		  //setup sound effects
		  //prefs
		  SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
		  prefs.edit();
		  // The saved character index defaults to 0 when nothing has been stored. It selects both
		  // the voice sounds just below and the player branch after them.
		  int chosen = prefs.getInt("personagem", 0);

		  // Characters 2 and 5 get a different pair of damage and touch sounds, while every other
		  // index falls to the else branch.
		  if (chosen == 2 || chosen == 5){
			  lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(),
				          R.raw.danopersonagemmenina);
			  touchSound = MediaPlayer.create(this.activity.getApplicationContext(),
				         R.raw.mortalmenina);
			  
		  }
		  else {
			  lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(),
			          R.raw.danopersonagem);
			  touchSound = MediaPlayer.create(this.activity.getApplicationContext(),
				         R.raw.mortal);
		  }

		  // Each branch sets maxLife and copies it into savedLife, builds the player with that
		  // life, and sets its limit, acceleration and a mode equal to the index. The lives run 7,
		  // 4, 6, 5, 11, 6 and 3 for indexes 0 to 6.
		  if (chosen == 0){
		  maxLife = 7; savedLife = maxLife;

		  // Only character 0 reads the outfit preference. Outfits 0 to 4 change the main bitmap,
		  // but all of them share the same hurt bitmap.
		  int chosenroupa = prefs.getInt("roupa", 0);

		  
		  if(chosenroupa == 0) {
		  // Size and position are fractions of the display. At 1080 by 1920, the player starts at
		  // x 540 and y 120 with a 108 by 128 box.
		  player = new Player(BitmapFactory.decodeResource(getResources(),
			        R.drawable.heroi), BitmapFactory.decodeResource(getResources(),
			        R.drawable.heroi_machucado), maxLife, screenWidth / 2,
			        screenHeight / 16, screenWidth / 10,
			        screenHeight / 15);
		  }
		  else if(chosenroupa == 1) {
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroi_machucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
		  }
		  else if(chosenroupa == 2) {
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroi_machucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
		  }
		  else if(chosenroupa == 3) {
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroi_machucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
		  }
		  else if(chosenroupa == 4) {
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(),
				        R.drawable.heroi_machucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
		  }

		  // Character 0 uses a limit of 16 and an acceleration of 1.01, whatever outfit was
		  // chosen.
		  player.setLimit(16);
		  player.setAcceleration(1.01f);
		  player.setMode(0);
		  }
		  //vovô
		  else if(chosen == 1){
			  maxLife = 4; savedLife = maxLife;
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.vovo), BitmapFactory.decodeResource(getResources(),
				        R.drawable.vovomachucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
			  player.setLimit(8);
			  player.setAcceleration(1.01f);
			  player.setMode(1);
		  }
		  //prima
		  else if(chosen == 2){
			  maxLife = 6; savedLife = maxLife;
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.prima), BitmapFactory.decodeResource(getResources(),
				        R.drawable.primamachucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
			  player.setLimit(16);
			  player.setAcceleration(1.0f);
			  player.setMode(2);
		  }
		  //tio
		  else if(chosen == 3){
			  maxLife = 5; savedLife = maxLife;
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.titio), BitmapFactory.decodeResource(getResources(),
				        R.drawable.titiomachucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
			  player.setLimit(16);
			  player.setAcceleration(1.01f);
			  player.setMode(3);
		  }
		  //filho
		  else if(chosen == 4){
			  maxLife = 11; savedLife = maxLife;
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.filho), BitmapFactory.decodeResource(getResources(),
				        R.drawable.filhomachucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
			  player.setLimit(12);
			  player.setAcceleration(1.02f);
			  player.setMode(4);
		  }
		  //irmã
		  else if(chosen == 5){
			  maxLife = 6; savedLife = maxLife;
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.irma), BitmapFactory.decodeResource(getResources(),
				        R.drawable.irmamachucada), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
			  player.setLimit(24);
			  player.setAcceleration(1.01f);
			  player.setMode(5);

		  }
		  //cunhado
		  else if(chosen == 6){
			  maxLife = 3; savedLife = maxLife;
			  player = new Player(BitmapFactory.decodeResource(getResources(),
				        R.drawable.cunhado), BitmapFactory.decodeResource(getResources(),
				        R.drawable.cunhadomachucado), maxLife, screenWidth / 2,
				        screenHeight / 16, screenWidth / 10,
				        screenHeight / 15);
			  player.setLimit(24);
			  player.setAcceleration(1.01f);
			  player.setMode(6);

		  }
		  // Overrides the start x the player was built with. At 1080 wide, (int)(1080 * 0.8) is
		  // 864.
		  player.setStartX((int)(screenWidth * 0.8));
		  
		  player.setStartY(screenHeight / 16);
		  player.setLapCount(0);
		  // Half-frame offsets are taken from the player built above, so they follow the
		  // character's frame size.
		  playerOffsetX = player.getFrameWidth()/2;
		  playerOffsetY = player.getFrameHeight()/2;
		  // jumpHeight is derived from the current player's frame height, so it scales with the
		  // display rather than being fixed.
		  jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

		  // Nine explosion frames are added in order from 0 to 8. The same list object is passed
		  // to every Enemy below, so all enemies share it.
		  ArrayList<Bitmap> explosionSprites = new ArrayList<Bitmap>();
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao0)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao1)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao2)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao3)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao4)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao5)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao6)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao7)));
		  explosionSprites.add(Bitmap.createBitmap(BitmapFactory.decodeResource(
				    getResources(), R.drawable.explosao8)));
		   
		  //enemies
			Enemy enemy_one = new Enemy(explosionSprites, BitmapFactory.decodeResource(
				    getResources(), R.drawable.inibranco),1, screenWidth / 2,
				    (screenHeight * 11/10), screenWidth / 8, screenHeight / 12);
			// enemy_one starts below the first screen: at 1920 high, screenHeight * 11 / 10 is
			// 2112. Its horizontal range starts at a quarter of the width.
			enemy_one.setMinX(screenWidth / 4); 
			MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy_one);

			// Enemies are added in creation order. The order of this list is the only link between
			// an enemy and its position in it.
			enemies.add(enemy_one);
			
			//Items
			//chest
			Item chest0 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
					screenWidth * 5 / 10, screenHeight * 0, screenWidth/10, screenHeight / 15);
			
			// chest0 sits at y 0, at the very top of the level. chest1 is at screenHeight * 5 -
			// screenHeight / 10, which is 9408 at 1920 high.
			chests.add(chest0);
			
			Item chest1 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
					screenWidth * 7 / 10, screenHeight * 5 - screenHeight / 10, screenWidth/10, screenHeight / 15);
			
			chests.add(chest1);


			// The ledges are placed at growing step counts of the same MathUtil.plusSteps call.
			// mattock1 spans the middle half of the width: at 1080 wide it runs from 270 to 810.
			Sprite mattock1 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					screenWidth / 4 , screenHeight / 4, screenWidth/2, screenHeight / 20);
			
			blocks.add(mattock1);
			
			// At 1080 wide, x 810 plus width 270 makes this ledge end exactly at the right edge of
			// the screen.
			Sprite mattock2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth * 3 / 4), MathUtil.plusSteps(screenHeight, 15, 6, screenHeight / 4), screenWidth/4, screenHeight / 20);
			
			blocks.add(mattock2);
			
			Sprite mattock3 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					0, MathUtil.plusSteps(screenHeight, 15, 12, screenHeight / 4), screenWidth/4, screenHeight / 20);
			
			blocks.add(mattock3);
			
			Sprite mattock4 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth * 2 / 4), MathUtil.plusSteps(screenHeight, 15, 15, screenHeight / 4), screenWidth/4, screenHeight / 20);
			
			blocks.add(mattock4);
			
			Sprite mattock5 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth / 4 ), MathUtil.plusSteps(screenHeight, 15, 24, screenHeight / 4), screenWidth/5, screenHeight / 20);
			
			blocks.add(mattock5);
			
			Sprite mattock6 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth * 3 / 4 ), MathUtil.plusSteps(screenHeight, 15, 29, screenHeight / 4), screenWidth/4, screenHeight / 20);
			
			blocks.add(mattock6);
			
			Sprite mattock7 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					0, MathUtil.plusSteps(screenHeight, 15, 36, screenHeight / 4), screenWidth/3, screenHeight / 20);
			
			blocks.add(mattock7);
			
			Sprite mattock8 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth * 1 / 3), MathUtil.plusSteps(screenHeight, 15, 40, screenHeight / 4), screenWidth/4, screenHeight / 20);
			
			blocks.add(mattock8);
			
			Sprite mattock9 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth / 4 ), MathUtil.plusSteps(screenHeight, 15, 48, screenHeight / 4), screenWidth/3, screenHeight / 20);
			
			blocks.add(mattock9);
			
			Sprite mattock10 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth * 2 / 4 ), MathUtil.plusSteps(screenHeight, 15, 55, screenHeight / 4), screenWidth/5, screenHeight / 20);
			
			blocks.add(mattock10);
			
			Sprite mattock11 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					0, MathUtil.plusSteps(screenHeight, 15, 60, screenHeight / 4), screenWidth/2, screenHeight / 20);
			
			blocks.add(mattock11);
			

			// This is the widest ledge, nine tenths of the screen wide, at step 72. The two stone
			// groups below are placed from the same step-72 base.
			Sprite mattock12 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(int)(MathUtil.fractionOf(screenWidth, screenWidth, 1.5, 10)), MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4), screenWidth*9/10, screenHeight / 20);
			
			blocks.add(mattock12);

			// For enemy_2 to enemy_5, the vertical bounds are written out as screenHeight/4 +
			// screenHeight/15 * n, with n matching the step count given to plusSteps for the
			// enemy's y.
			Enemy enemy_2 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
					5, 0, MathUtil.plusSteps(screenHeight, 15, 73, screenHeight / 4), screenWidth / 8, screenHeight / 12);
			
			enemy_2.setMinX(0);
			enemy_2.setMaxX(screenWidth);
			// At 1920 high, screenHeight/15 is 128 and screenHeight/4 is 480. Step 73 gives 9824
			// and step 75 gives 10080, a 256-pixel band. The division rounds down before the
			// multiplication.
			enemy_2.setMinY(screenHeight/4 + screenHeight/15 * 73);
			enemy_2.setMaxY(screenHeight/4 + screenHeight/15 * 75);
			enemy_2.setFrameOffset(screenHeight/4 + screenHeight/15 * 73);
			// In each of these four enemies, the frame offset equals its minY and the scroll limit
			// equals its maxY, so changing one bound means changing its pair as well.
			enemy_2.setScrollLimit(screenHeight/4 + screenHeight/15 * 75);
			enemies.add(enemy_2);
			
			Enemy enemy_3 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
					4, screenWidth / 3, MathUtil.plusSteps(screenHeight, 15, 74, screenHeight / 4), screenWidth / 8, screenHeight / 12);
			
			enemy_3.setMinX(0);
			enemy_3.setMaxX(screenWidth);
			enemy_3.setMinY(screenHeight/4 + screenHeight/15 * 74);
			enemy_3.setMaxY(screenHeight/4 + screenHeight/15 * 77);
			enemy_3.setFrameOffset(screenHeight/4 + screenHeight/15 * 74);
			enemy_3.setScrollLimit(screenHeight/4 + screenHeight/15 * 77);
			enemies.add(enemy_3);
			
			Enemy enemy_4 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
					5, screenWidth / 4, MathUtil.plusSteps(screenHeight, 15, 75, screenHeight / 4), screenWidth / 8, screenHeight / 12);
			
			enemy_4.setMinX(0);
			enemy_4.setMaxX(screenWidth);
			enemy_4.setMinY(screenHeight/4 + screenHeight/15 * 75);
			enemy_4.setMaxY(screenHeight/4 + screenHeight/15 * 77);
			enemy_4.setFrameOffset(screenHeight/4 + screenHeight/15 * 75);
			enemy_4.setScrollLimit(screenHeight/4 + screenHeight/15 * 77);
			enemies.add(enemy_4);
			
			Enemy enemy_5 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
					4, screenWidth / 5, MathUtil.plusSteps(screenHeight, 15, 77, screenHeight / 4), screenWidth / 8, screenHeight / 12);
			
			enemy_5.setMinX(0);
			enemy_5.setMaxX(screenWidth);
			enemy_5.setMinY(screenHeight/4 + screenHeight/15 * 77);
			enemy_5.setMaxY(screenHeight/4 + screenHeight/15 * 79);
			enemy_5.setFrameOffset(screenHeight/4 + screenHeight/15 * 77);
			enemy_5.setScrollLimit(screenHeight/4 + screenHeight/15 * 79);
			enemies.add(enemy_5);
			
			// 206 and 207 are the same ids passed to setOffset on the two stones and, as the last
			// argument, to setupMoving and setupPart for the sprites built with each stone. The
			// range therefore covers exactly those two groups.
			trapIdMin = 206; trapIdMax = 207;
			// The first stone group sits two tenths of a screen below the step-72 base, while the
			// second uses one tenth. Apart from that offset, the bitmaps and the id, the two
			// groups are built the same way.
			AnimatedSprite2 restore = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi),
					BitmapFactory.decodeResource(getResources(), R.drawable.rubi),BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi),
					(screenWidth * 6 / 10), MathUtil.plusFraction(screenHeight, 2, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), screenWidth / 5, screenHeight / 10,
					screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight / 10);
			
			// Both stones get identical settings from configureRock.
			MathUtil.configureRock(restore, 22, true, true, true);

			// The stone starts with visible set to false and hidden set to false, and restore2
			// below uses the same pair.
			restore.setVisible(false);
			restore.setHidden(false);
			restore.setOffset(206);
			
			// This floor is placed one fourteenth of the width to the right of its stone's x.
			Sprite floor = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
					(screenWidth * 6 / 10 + screenWidth / 14), 
					MathUtil.plusFraction(screenHeight, 2, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), screenWidth / 20, screenHeight / 20);
			
			// The floor starts paused. Its bounds, speed and moving setup come from the MathUtil
			// calls that follow, and the last of them ties it to id 206.
			floor.setPaused(true);
			
			MathUtil.boundLeft(screenWidth, 24, screenWidth * 6 / 10, floor);
			MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), floor);
			MathUtil.boundRight(screenWidth, 24, screenWidth * 6 / 10, floor);
			
			MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), floor);
			MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), floor);
			// setupMoving receives the same spread value that was passed to the stone's
			// constructor, so the floor and the stone are built from one width figure.
			MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), floor, true, true, 206);
			
			blocks.add(floor);
			
			// block is placed four hundredths of a screen below the stone's y, and block2 two
			// hundredths below it and two fifteenths of the width to the right. Both are tied to
			// id 206 by setupPart.
			Sprite block = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
					(screenWidth * 6 / 10), 
					MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 2, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4))), screenWidth / 20, screenHeight / 20);
			
			MathUtil.setupPart(block, true, false, 206);
			
			blocks.add(block);
			
			Sprite block2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
					MathUtil.plusFraction(screenWidth, 2, 15, screenWidth * 6 / 10), 
					MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.plusFraction(screenHeight, 2, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4))), 
					screenWidth / 20, screenHeight / 20);
			
			MathUtil.setupPart(block2, true, false, 206);
			
			blocks.add(block2);
			
			// The stone is added to stones only after its floor and blocks are in blocks. restore2
			// follows the same order.
			stones.add(restore);
			
			// The second group mirrors the first but uses its own bitmaps, a one-tenth vertical
			// offset and id 207.
			AnimatedSprite2 restore2 = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.rock),
					BitmapFactory.decodeResource(getResources(), R.drawable.pedra),BitmapFactory.decodeResource(getResources(), R.drawable.prock),
					(screenWidth * 6 / 10), MathUtil.plusFraction(screenHeight, 1, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), screenWidth / 5, screenHeight / 10,
					screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight / 10);
			
			MathUtil.configureRock(restore2, 22, true, true, true);

			restore2.setVisible(false);
			restore2.setHidden(false);
			restore2.setOffset(207);
			
			Sprite floor2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
					(screenWidth * 6 / 10 + screenWidth / 14), 
					MathUtil.plusFraction(screenHeight, 1, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), screenWidth / 20, screenHeight / 20);
			
			floor2.setPaused(true);
			
			MathUtil.boundLeft(screenWidth, 24, screenWidth * 6 / 10, floor2);
			MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), floor2);
			MathUtil.boundRight(screenWidth, 24, screenWidth * 6 / 10, floor2);
			
			MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4)), floor2);
			MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), floor2);
			MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), floor2, true, true, 207);
			
			blocks.add(floor2);
			
			Sprite block3 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
					(screenWidth * 6 / 10), 
					MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 1, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4))), screenWidth / 20, screenHeight / 20);
			
			MathUtil.setupPart(block3, true, false, 207);
			
			blocks.add(block3);
			
			Sprite block4 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
					MathUtil.plusFraction(screenWidth, 2, 15, screenWidth * 6 / 10), 
					MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.plusFraction(screenHeight, 1, 10, MathUtil.plusSteps(screenHeight, 15, 72, screenHeight / 4))), 
					screenWidth / 20, screenHeight / 20);
			
			MathUtil.setupPart(block4, true, false, 207);
			
			blocks.add(block4);
			
			// With both groups built, stones holds restore and restore2 in that order.
			stones.add(restore2);
			
			//Logs
			Sprite mainFloor = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4), screenWidth + screenWidth / 8, screenHeight / 20);
			
			// mainFloor at step 80 is one eighth of a screen wider than the display, the same
			// width given to ground and background.
			blocks.add(mainFloor);
			
			// The tree is a fifth of the screen high, and its y is the step-80 base minus that
			// height plus a fortieth. At 1920 high, its bottom therefore sits 48 pixels below the
			// top of mainFloor, inside the floor's 96-pixel height.
			AnimatedSprite2 woodT0 = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
					BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
					screenWidth / 2, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight / 5 + screenHeight / 40, 
					screenWidth / 5, screenHeight / 5, screenWidth / 10, 
					screenHeight / 16, screenWidth / 5, screenHeight / 20);
			
			// The id passed to setOffset here (111) is the one given to setDepth on woodTile just
			// below, pairing the tree with that tile. woodT1 and woodTile2 pair the same way with
			// 112.
			woodT0.setCounter(1);
			woodT0.setOffset(111);
			
			// woodTile shares the tree's y and sits one tenth of the width to its right. It starts
			// paused.
			Sprite woodTile = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth / 2 + screenWidth / 10), MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight / 5 + screenHeight / 40,
					screenWidth / 20, screenHeight / 20);
			
			woodTile.setPaused(true);
			woodTile.setDepth(111);
			
			blocks.add(woodTile);
			
			logs.add(woodT0);
			
			// woodT1 is the same tree built one third of the way across instead of halfway.
			AnimatedSprite2 woodT1 = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
					BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
					screenWidth / 3, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight / 5 + screenHeight / 40, 
					screenWidth / 5, screenHeight / 5, screenWidth / 10, 
					screenHeight / 16, screenWidth / 5, screenHeight / 20);
			
			woodT1.setCounter(1);
			woodT1.setOffset(112);
			
			Sprite woodTile2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
					(screenWidth / 3 + screenWidth / 10), MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - screenHeight / 5 + screenHeight / 40,
					screenWidth / 20, screenHeight / 20);
			
			woodTile2.setPaused(true);
			woodTile2.setDepth(112);
			
			blocks.add(woodTile2);
			
			logs.add(woodT1);
			
			// mattock0's height is screenHeight / 16, so its bottom ends a fortieth of a screen
			// below the step-80 base, level with the trees' bottoms. It starts active and goes
			// into books with its tag.
			Item mattock0 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.machado),
					screenWidth * 1 / 3, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) + screenHeight / 40 - screenHeight / 16, screenWidth/12, screenHeight / 16);
			
			mattock0.setActive(true);
			mattock0.setTag("machado");
			
			books.add(mattock0);
			
			// chest3 shares enemy_2's y at step 73 and sits at nine tenths of the width.
			Item chest3 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chaveporta),
					screenWidth * 9 / 10, MathUtil.plusSteps(screenHeight, 15, 73, screenHeight / 4), screenWidth/10, screenHeight / 15);
			
			chests.add(chest3);
			
			// ground starts screenHeight / 20 below the step-80 base. That is exactly where
			// mainFloor ends, since mainFloor is screenHeight / 20 high.
			ground = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao),
					0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) + screenHeight / 20, screenWidth + screenWidth / 8, screenHeight / 3 + screenHeight / 8);
			
			//SetupButtons
			
			for(int j = 1; j <= maxLife; j++){
				// j runs from 1 to maxLife, so one heart is built per point of the character's
				// starting life: 7 for character 0, or 3 for character 6.
				Sprite lifeSprite = new Sprite(BitmapFactory.decodeResource(getResources(),
			      R.drawable.heart), MathUtil.heartX(screenWidth, 16, j, screenWidth),screenHeight * 1 / 32,
			      screenWidth / 16, screenHeight / 32);
				lifeSprites.add(lifeSprite);
			}

			//Exit button
			exitButton = new Sprite(BitmapFactory.decodeResource(getResources(),
				      R.drawable.menu),0,screenHeight *1/32,
				      screenWidth / 10, screenHeight / 15);
				  // The rotation pivot is the centre of the exit button, half its width and half
				  // its height.
				  rotationPivotX = exitButton.getWidth()/2;
				  rotationPivotY = exitButton.getHeight()/2;

			//Music
				  musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(),
				        R.drawable.musicaoff),BitmapFactory.decodeResource(getResources(),
					        R.drawable.musicaon),screenWidth/10,screenHeight *1/32,
					        screenWidth / 10, screenHeight / 15);

			//Text properties
				  if (screenHeight < screenWidth){
				  // The text size is taken from the shorter display side, whichever orientation
				  // the screen is in.
				  paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
				  }
				  else{
					  paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
				  }
				  // The text colour is set once here. No other call in this file changes it
				  // afterwards.
				  paint.setColor(Color.BLACK);

			//background
			background = new Sprite(BitmapFactory.decodeResource(getResources(),
				      R.drawable.deserto),0,0,
				      screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);

				// The four books each carry a tag string that stands as written. At 1920 high,
				// this one's y is 1920 * 4 - 160, which is 7520.
				Item mattock = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livroberde),
						screenWidth / 3, screenHeight * 4 - screenHeight / 12, screenWidth/12, screenHeight / 16);
				mattock.setTag("libroverde");
				books.add(mattock);
			
				Item book2 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo),
						screenWidth * 9 / 10, screenHeight * 0, screenWidth/12, screenHeight / 16);
				book2.setTag("libroamarelo");
				books.add(book2);
			
				// The cast truncates 1920 * 4.8 to 9216.
				Item book3 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho),
						screenWidth / 2, (int)(screenHeight * 4.8), screenWidth/12, screenHeight / 16);
				book3.setTag("librovermelho");
				books.add(book3);
			
				Item book4 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul),
						screenWidth / 4, screenHeight, screenWidth/12, screenHeight / 16);
				book4.setTag("libroazul");
				books.add(book4);
		  
		  
		//enemies 
				Enemy enemy_6 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
						2, screenWidth / 2, screenHeight / 2, screenWidth / 8, screenHeight / 12);
				
				// enemy_6 gets only vertical bounds, from half a screen to one full screen, with
				// frame offset and scroll limit matching them. No x bounds are set for it here.
				enemy_6.setMinY(screenHeight / 2);
				enemy_6.setMaxY(screenHeight);
				enemy_6.setFrameOffset(screenHeight / 2);
				enemy_6.setScrollLimit(screenHeight);
				enemies.add(enemy_6);
				
				// enemy_7 starts at x 0 and one and a half screens down. Its left bound is 0, and
				// its right bound comes from the same three-quarter setMaxXFraction call used for
				// enemy_one.
				Enemy enemy_7 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
						1, 0, screenHeight *3/ 2, screenWidth / 8, screenHeight / 12);
				
				enemy_7.setMinX(0);
				MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy_7);
				enemies.add(enemy_7);
				
				// The cast truncates screenHeight * 5.4. enemy_8, like enemy_12, may range across
				// the full width.
				Enemy enemy_8 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
						2, screenWidth / 3, (int)(screenHeight * 5.4), screenWidth / 8, screenHeight / 12);
				
				enemy_8.setMinX(0);
				enemy_8.setMaxX(screenWidth);
				enemies.add(enemy_8);
				
				// screenHeight * 4 / 2 is two screens down. enemy_9 and enemy_10 keep the same
				// quarter-width left bound as enemy_one.
				Enemy enemy_9 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
						3, screenWidth * 1 / 4, screenHeight * 4 / 2, screenWidth / 8, screenHeight / 12);
				enemy_9.setMinX(screenWidth / 4);
				MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy_9);
				enemies.add(enemy_9);
				
				Enemy enemy_10 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
						3, screenWidth / 4, screenHeight * 3, screenWidth / 8, screenHeight / 12);
				enemy_10.setMinX(screenWidth / 4);
				MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy_10);
				
				enemies.add(enemy_10);
				
				Enemy enemy_11 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
						2, screenWidth / 4, screenHeight * 4, screenWidth / 8, screenHeight / 12);
				enemy_11.setMinX(0);
				MathUtil.setMaxXFraction(screenWidth, 3, 4, enemy_11);
				
				enemies.add(enemy_11);
				
				Enemy enemy_12 = new Enemy(explosionSprites, BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
						3, screenWidth / 4, (int)(screenHeight * 4.7), screenWidth / 8, screenHeight / 12);
				enemy_12.setMinX(0);
				enemy_12.setMaxX(screenWidth);
				enemies.add(enemy_12);
				
				//logs Buttons
				woodButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
					      R.drawable.tronco), BitmapFactory.decodeResource(getResources(),
						      R.drawable.troncosel),screenWidth - screenWidth / 9,MathUtil.plusFraction(screenHeight, 2, 32, screenHeight *1/32),
					        screenWidth / 10, screenHeight / 15);
			
				// The four tool buttons share one y and one size. woodButton sits at the width
				// minus a ninth, and the others use minusFraction with 2, 3 and 4 ninths.
				axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
					      R.drawable.machado), BitmapFactory.decodeResource(getResources(),
						      R.drawable.machadosel),MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight *1/32),
					        screenWidth / 10, screenHeight / 15);
				
				stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
					      R.drawable.pedra), BitmapFactory.decodeResource(getResources(),
						      R.drawable.pedrasel),MathUtil.minusFraction(screenWidth, 3, 9, screenWidth),MathUtil.plusFraction(screenHeight, 2, 32, screenHeight *1/32),
					        screenWidth / 10, screenHeight / 15);
				
				// Each FlipSprite gets a normal bitmap and a selected bitmap.
				pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
					      R.drawable.picareta), BitmapFactory.decodeResource(getResources(),
						      R.drawable.picaretasel),MathUtil.minusFraction(screenWidth, 4, 9, screenWidth),MathUtil.plusFraction(screenHeight, 2, 32, screenHeight *1/32),
					        screenWidth / 10, screenHeight / 15);
			
		  // The render thread is created and started only after every list, sprite and button
		  // above has been built, so it never runs before these fields are set.
		  SurfaceHolder holder = getHolder();
		  // A new thread object is made on each surface creation, because the one joined in
		  // surfaceDestroyed cannot be started again.
		  gameTimer = new FpsRenderThread(holder, this, 60L);
		  gameTimer.setRunning(true);
		  // The surface callback returns right after start, and drawing then continues on
		  // gameTimer's own thread.
		  gameTimer.start();
	}


}
