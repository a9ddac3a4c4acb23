/*
 * Builds and tears down one level on the view's drawing surface, on top of GameView23.
 * surfaceCreated loads the sounds, sets up the player from stored preferences and lays out a
 * seeded map of snow platforms with trees, ore rocks, items, hearts, buttons and enemies. It
 * starts the 60-frame render thread only as its last step. surfaceChanged restores saved progress
 * into that fresh state, and surfaceDestroyed saves, stops and joins the thread, then frees the
 * sound players. surfaceDestroyed relies on surfaceCreated having run first, because that is where
 * backgroundMusic and gameTimer are created.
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

import game.util.MathUtil;
import game.util.SoundUtil;

import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;
import java.util.Random;

/**
 * Apart from the constructor, this class only overrides the three SurfaceHolder callbacks; the
 * fields they fill (lists, player, buttons, sounds, gameTimer) are inherited and read by code
 * outside this class.
 */
public class GameView29 extends GameView23 {

	/**
	 * Copied into levelId at the start of every surfaceCreated, so a new value must be set before
	 * the surface is created to take effect.
	 */
	public int initialTimer = 43;
	
	/**
	 * The teardown order matters: music first, then the save with saving raised, then the render
	 * thread is stopped and awaited, and only after that are the sound players released.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		while (retry) {
			try {
				// stop music
				if (backgroundMusic.isPlaying()) {
					// Stop happens only when the music is playing at this moment; release always
					// happens. A released player cannot be restarted, and a new one is created in
					// surfaceCreated.
					backgroundMusic.stop();
				}
				backgroundMusic.release();
				// save progress
				saving = true;
				saveGame();
				saving = false;
				// running is cleared before join, and join blocks until the render thread's run
				// method has returned.
				gameTimer.running = false;

				// If the wait is interrupted, control jumps to the catch, and the
				// SoundUtil.release call below is not reached.
				gameTimer.join();
				// the sound players are created again in surfaceCreated
				SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
						itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
						lowLifeSound, touchSound);
			} catch (InterruptedException e) {
				// The interruption is only printed; retry is then set to false, so the loop ends
				// either way.
				e.printStackTrace();
			}
			// a single attempt, also when interrupted
			retry = false;
		}
	}
	
	/**
	 * The activity is stored before the callback is registered, because surfaceCreated takes
	 * activity.getApplicationContext() for every MediaPlayer it builds.
	 */
	public GameView29(Context context, Activity activity) {
		super(context);
		this.activity = activity;
				
		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);
		
		// setting the gesture detector
		gestureDetector = new GestureDetector(context, new GameView23.GestureHandler());
		
		// Make the GameView focusable so it can handle touch events
		setFocusable(true);
	}
	
	/**
	 * Android calls surfaceChanged at least once after surfaceCreated, so restoreGame runs on a
	 * level that surfaceCreated has just built and can overlay saved progress onto it.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		saving = true;
		restoreGame();
		saving = false;
	}
	
	/**
	 * Runs in a fixed order: sounds, empty lists, screen metrics, the character, map items and
	 * platforms, hearts, buttons, enemies and backgrounds. The render thread is started last of
	 * all. Every list is replaced with a new one, so a repeated surface creation starts from an
	 * empty level.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		
		// Load all game sounds
		levelId = initialTimer;
		// These twelve players, together with lowLifeSound and touchSound created further down,
		// are the thirteen that surfaceDestroyed hands to SoundUtil.release.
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
		BitmapFactory.Options options = new BitmapFactory.Options();
  	 	options.inJustDecodeBounds = true;
		
		
		// New lists rather than cleared ones, so nothing added during a previous surface lifetime
		// remains.
		blocks = new ArrayList<>(); // array de blocos do chão
		chests = new ArrayList<>();
		enemies = new ArrayList<>(); // array de inimigos
		books = new ArrayList<>();
		lifeSprites = new ArrayList<>();
		logs = new ArrayList<>();
		platforms = new ArrayList<>();
		stones = new ArrayList<>();
		// Jump state is reset here so a new surface does not inherit a jump that was in progress.
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = jumpBlocked = false;
		// System resources give the full display size, not the size of this view, and every
		// position and size below is derived from these two values.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		
		// Example: a 1920 pixel high screen gives a unit of 30 pixels.
		unitSize = screenHeight / 64;
		
		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
		// Falls back to no scaling whenever scaleFactor yields zero.
		if(scale == 0) {scale = 1.0f;}
		
		// the character chosen by the player
		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
		sharedPreferences.edit();
		// With nothing stored under "personagem", character is 0.
		int character = sharedPreferences.getInt("personagem", 0);
		
		// Characters 2 and 5 get the alternate pair of hurt and death sounds; every other value,
		// including ones outside 0 to 6, gets the default pair.
		if(character == 2 || character == 5) {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}
		// The stored character must be 0 to 6, because player is only assigned in these branches
		// and is used unconditionally at the end of the chain. The table gives maxLife, limit and
		// acceleration: 0 is 7/16/1.01, 1 is 4/8/1.01, 2 is 6/16/1, 3 is 5/16/1.01, 4 is
		// 11/12/1.02, 5 is 6/24/1.01 and 6 is 3/24/1.01.
		if (character == 0) {
			
			// maxLife also sets the number of heart sprites built further down; savedLife starts
			// out equal to it.
			maxLife = 7;
			savedLife = 7;
			
			// the outfit chosen by the player
			int outfit = sharedPreferences.getInt("roupa", 0);
			// Outfit values 0 to 4 each pick a different normal image while sharing one hurt
			// image; player is assigned only inside these branches, so the stored "roupa" value
			// must lie in that range.
			if(outfit == 0) {
				Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
				Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				// Every character is constructed with the same geometry. For example, a 1080 by
				// 1920 screen gives x 540, y 120 and a size of 108 by 128; the start x is then
				// overridden after the chain.
				player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			} else if(outfit == 1) { //azul
				Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
				Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			} else if(outfit == 2) { //verde
				Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
				Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			} else if(outfit == 3) { //rosa
				Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
				Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			} else if(outfit == 4) { //amarelo
				Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
				Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			} 
			player.setLimit(16);
			player.setAcceleration(1.01f);
			// In each of the seven branches the mode passed to setMode equals the character
			// number.
			player.setMode(0);
		}
		else if (character == 1) {
			
			maxLife = 4;
			savedLife = 4;
			
			Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
			Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
			player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(8);
			player.setAcceleration(1.01f);
			player.setMode(1);
		}
		else if (character == 2) {
			
			maxLife = 6;
			savedLife = 6;
			Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
			Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
			player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(16);
			player.setAcceleration(1f);
			player.setMode(2);
		}
		else if (character == 3) {
			
			maxLife = 5;
			savedLife = 5;
			Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
			Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
			player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(3);
		}
		else if (character == 4) {
			
			maxLife = 11;
			savedLife = 11;
			Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
			Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
			player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(12);
			player.setAcceleration(1.02f);
			player.setMode(4);
		}
		else if (character == 5) {
			
			maxLife = 6;
			savedLife = 6;
			Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
			Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
			player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(5);
		}
		else if (character == 6) {
			
			maxLife = 3;
			savedLife = 3;
			Bitmap characterImage = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
			Bitmap characterHurtImage = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
			player = new Player(characterImage, characterHurtImage, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(6);
		}
		// Example: a 1080 pixel wide screen gives a start x of 864.
		player.setStartX((int) (screenWidth * 0.8));
                // The start y matches the y given to the Player constructor, and the lap count
                // always starts at zero.
                player.setStartY(screenHeight/16);
                player.setLapCount(0);
		
		// Half of the frame size is kept so that positions can be taken from the player's centre.
		playerOffsetX = player.getFrameWidth()/2;
		playerOffsetY = player.getFrameHeight()/2;
		
		jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3, 4);
		
		// explosion animation frames, handed to every enemy
		ArrayList<Bitmap> extinguishImages = new ArrayList<Bitmap>();
	
		// Nine explosion frames, 0 to 8; the same list object is passed to every enemy, so all
		// enemies share it.
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));			
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
		extinguishImages.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
		
		// creating the tools, keys and book, then the snow platforms (fixed seeds give the same map every time)
		ArrayList<Integer> sameLineRoofPlatforms = new ArrayList<Integer>();
		ArrayList<Integer> roofPlatforms = new ArrayList<Integer>();
		// Each generator has its own fixed seed, so the layout repeats only while the number and
		// order of calls on each one stay the same; an extra nextInt on one of them shifts every
		// later value it returns.
		Random circle = new Random(141912);
		Random circleY = new Random(97134699);
		Random circleO = new Random(98115412);
		Random itemRand = new Random(94123576);
		Bitmap pickItemImage = BitmapFactory.decodeResource(getResources(), R.drawable.picareta );
		// Each item gets an x taken as a share of the screen width, here half, and a y computed by
		// MathUtil from the screen height.
		int pos = (int)(0.5 * screenWidth);
		int pi = MathUtil.plusSteps(screenHeight, 15, 100, screenHeight / 4);
		Item pickItem = new Item(pickItemImage, pos, pi, screenWidth/12, screenHeight/16);
		pickItem.setActive(true);
		pickItem.setTag("picareta");
		// Both tools go into books with a tag, while the two keys and the yellow book below go
		// into chests untagged.
		books.add (pickItem);

		Bitmap axeTool = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		pos = (int)(0.4 * screenWidth);
		int ai = MathUtil.plusSteps(screenHeight, 15, 53, screenHeight / 4);
		Item axeItem = new Item(axeTool, pos, ai, screenWidth/12, screenHeight/16);
		axeItem.setActive(true);
		(axeItem).setTag ("machado");
		books.add (axeItem);
		Bitmap e1Item = BitmapFactory.decodeResource(getResources(), R.drawable.chave );

		pos = (int)MathUtil.fractionOf(screenWidth, screenWidth, 7.5, 10);
		int e1i = MathUtil.plusSteps(screenHeight, 15, 107, screenHeight / 4);
		Item e1ItemN = new Item(e1Item, pos, e1i, screenWidth/10, screenHeight/15);
		chests.add ( e1ItemN);
		Bitmap e1ItemB = BitmapFactory.decodeResource(getResources(), R.drawable.chave );

		pos = (int)MathUtil.fractionOf(screenWidth, screenWidth, 4.7, 10);
		int e1iB = MathUtil.plusSteps(screenHeight, 15, 142, screenHeight / 4);
		Item e1ItemRoxo = new Item(e1ItemB, pos, e1iB, screenWidth/10, screenHeight/15);
		chests.add ( e1ItemRoxo);
		Bitmap eBook = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo );

		// The last argument, screenHeight * 23 + screenHeight, is 24 screen heights, the same y as
		// the base snow ground below.
		int e1iO = MathUtil.minusFraction (screenHeight, 3, 15, screenHeight * 23 + screenHeight);
		// Multiplication comes before division, so a 1080 pixel wide screen gives x 5400 / 10 =
		// 540.
		Item e1Orange = new Item(eBook, screenWidth * 5 /10, e1iO, screenWidth/10, screenHeight/15);
		chests.add ( e1Orange);
		Bitmap snowGround = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
		// The base floor lies 24 screen heights down and is an eighth wider than the screen. On a
		// 1080 by 1920 screen it sits at y 46080, is 1215 wide and 96 high.
		Sprite b1 = new Sprite(snowGround, 0, (screenHeight * 23 + screenHeight), screenWidth + screenWidth / 8, screenHeight/20);
		blocks.add (b1);
		// offset flips before it is first read, so band 0 uses the initial list, band 5 replaces
		// it, band 10 keeps band 5's list, band 15 replaces it, and so on in pairs.
		boolean offset = true;
		// i runs 0, 5, ... 115, giving 24 bands of five attempts each, so there are at most 120
		// platforms.
		for (int i = 0; i < 120; i += 5) {
			offset = !offset;
			if (offset){
				roofPlatforms = new ArrayList<Integer>();
			}
			for (int j = 0; j < 5; j++) {
				int x = circle.nextInt(2500);
				// Band k = i / 5 draws y in k*10000 to k*10000 + 9999. Because 10000 units map to
				// one screen height, band k lies between k and k+1 screen heights, above the floor
				// at 24.
				int y = circleY.nextInt(50*200) + (i / 5 * 10000);
				// ox ends up 2, 3 or 4, so the platform is a half, a third or a quarter of the
				// screen wide; only 3 gets trees and only 2 gets rocks.
				int ox = 1 + circleO.nextInt (3);
				ox += 1;
				// A y strictly within 1250 units (an eighth of a screen height, 240 pixels at
				// 1920) above or below a y in the current list is redrawn from the same band, and
				// count is reset.
				for (int count  = 0 ; count < roofPlatforms.size() ; count  +=1 ) {
					if (y > roofPlatforms.get(count) - 25 * 50 && y < (roofPlatforms.get(count))) {
						y = circleY.nextInt(50*200) + (i / 5 * 10000);
						count = 0;
					}
					else if (y < (roofPlatforms.get(count)) + 25 * 50 && y > (roofPlatforms.get(count))) {
						y = circleY.nextInt(50*200) + (i / 5 * 10000);
						count = 0;
					}
				}
				// This check does not redraw. A clash with any earlier accepted y, in any band,
				// drops the attempt, so a band can end up with fewer than five platforms.
				boolean repeatS = false;
				for (int count = 0; count < sameLineRoofPlatforms.size (); count ++) {
					if (y > (sameLineRoofPlatforms.get(count)) - 25 * 50 && y < (sameLineRoofPlatforms.get(count))) {
						repeatS = true;
					}
					else if (y < (sameLineRoofPlatforms.get(count)) + 25 * 50 && y > (sameLineRoofPlatforms.get(count))) {
						repeatS = true;
					}
				}
				
				// The empty branch means a rejected attempt adds nothing, though its draws from
				// circle, circleY and circleO are already spent.
				if (repeatS) {
				}
				else {
					roofPlatforms.add (y);
					sameLineRoofPlatforms.add (y);
					// x from 0 to 2499 maps to the left half of the screen. For example, x 2000
					// gives 432 on a 1080 wide screen, and y 125000 gives 24000 on a 1920 high
					// one.
					int xSDL = x * screenWidth / (50 * 100);
					int ySDL = y * screenHeight / (50 * 200);
					Bitmap s1 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
					Sprite b1R = new Sprite(s1, xSDL, ySDL, screenWidth / ox, screenHeight / 20);
                    blocks.add(b1R);	
					if (ox == 3) {
						// Only even attempts (0, 2 and 4) on third-width platforms get a tree, and
						// only then is itemRand drawn, so trees and rocks consume the same stream.
						if (j % 2 == 0) {
							// extraOffset is 7 to 10, placing the tree a seventh to a tenth of the
							// screen width right of the platform's left edge.
							int extraOffset = itemRand.nextInt (4) + 7;
							Bitmap boardImage = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve );
							Bitmap sampleImage = BitmapFactory.decodeResource(getResources(), R.drawable.tronco );
							Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
							// The tree is a fifth of the screen high and starts screenHeight/5 -
							// screenHeight/40 above the platform top, so its bottom is
							// screenHeight/40 below that top. At 1920 it spans ySDL - 336 to ySDL
							// + 48.
							AnimatedSprite2 extraItem = new AnimatedSprite2 (boardImage, sampleImage, backgroundImage, xSDL + screenWidth / extraOffset, ySDL - screenHeight/5 + screenHeight / 40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16 , screenWidth/5, screenHeight/20);
							extraItem.setCounter(1);
							// The tree's offset and its paused ground block's depth get the same
							// value; for example, i = 10 and j = 2 give 11 * 1234 + 2 = 13576.
							extraItem.setOffset((i+1)*1234 + j);
							Bitmap backgroundImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao );
							Sprite extraBackground2 = new Sprite(backgroundImage2, xSDL + screenWidth / extraOffset + screenWidth / 10, ySDL - screenHeight/ 5 + screenHeight/40 , screenWidth/20, screenHeight/20);
							extraBackground2.setPaused(true);
							extraBackground2.setDepth((i+1)*1234 + j);
							blocks.add (extraBackground2);
							logs.add (extraItem);
						}
					}
					else if (ox == 2) {
						
						// itemroll is 0 to 99. 0 to 25 (26 values) gives ruby, 26 to 50 diamond,
						// 51 to 75 gold, and 76 to 99 (24 values) plain stone.
						int itemroll = itemRand.nextInt (100);
						AnimatedSprite2 item;
						if (itemroll <= 25) {
							Bitmap boardImage = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi );
							Bitmap sampleImage = BitmapFactory.decodeResource(getResources(), R.drawable.rubi );
							Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
							item = new AnimatedSprite2 (boardImage, sampleImage, backgroundImage, xSDL + screenWidth / 4, MathUtil.minusFraction (screenHeight, 3, 40, ySDL), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16 , MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						}
						else if (itemroll <= 25 * 2) {
							Bitmap boardImage = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima );
							Bitmap sampleImage = BitmapFactory.decodeResource(getResources(), R.drawable.dima );
							Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
							item = new AnimatedSprite2 (boardImage, sampleImage, backgroundImage, xSDL + screenWidth / 4, MathUtil.minusFraction (screenHeight, 3, 40, ySDL), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16 , MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						}
						else if (itemroll <= 25 * 3) {
							Bitmap boardImage = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro );
							Bitmap sampleImage = BitmapFactory.decodeResource(getResources(), R.drawable.ouro );
							Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
							item = new AnimatedSprite2 (boardImage, sampleImage, backgroundImage, xSDL + screenWidth / 4, MathUtil.minusFraction (screenHeight, 3, 40, ySDL), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16 , MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						}
						else {
							Bitmap boardImage = BitmapFactory.decodeResource(getResources(), R.drawable.rock );
							Bitmap sampleImage = BitmapFactory.decodeResource(getResources(), R.drawable.pedra );
							Bitmap backgroundImage = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
							item = new AnimatedSprite2 (boardImage, sampleImage, backgroundImage, xSDL + screenWidth / 4, MathUtil.minusFraction (screenHeight, 3, 40, ySDL), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16 , MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						}
						// Rocks get counter 2, against 1 for trees. Their offset (i+1)*3234 + j is
						// repeated as the depth of the three paused ground blocks added next.
						item.setCounter(2);
						item.setOffset((i+1)*3234 + j);
						Bitmap backgroundImage2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao );
						Sprite extraBackground2 = new Sprite(backgroundImage2, xSDL + screenWidth / 4 + screenWidth / 14, MathUtil.minusFraction (screenHeight, 3, 40, ySDL), screenWidth/20, screenHeight/20);
						extraBackground2.setPaused(true);
						extraBackground2.setDepth((i+1)*3234 + j);
						blocks.add (extraBackground2);

						Bitmap backgroundImage2a = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
						Sprite extraBackground2a = new Sprite(backgroundImage2a, xSDL + screenWidth/4, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction (screenHeight, 3, 40, ySDL)), screenWidth/20, screenHeight/20);
						extraBackground2a.setPaused(true);
						extraBackground2a.setDepth((i+1)*3234 + j);

						blocks.add (extraBackground2a);
						Bitmap backgroundImage2b = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
						Sprite extraBackground2b = new Sprite(backgroundImage2b, MathUtil.plusFraction(screenWidth, 2, 15, xSDL + screenWidth/4), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction (screenHeight, 3, 40, ySDL)), screenWidth/20, screenHeight/20);
						extraBackground2b.setPaused(true);
						extraBackground2b.setDepth((i+1)*3234 + j);
						blocks.add (extraBackground2b);
						stones.add (item);
					}
				}
			}
		}
		
		// One heart per life point; for example, character 4 gets 11 hearts. All hearts share the
		// y that lifeOrder (always 1 here) gives, screenHeight/32.
		Bitmap heartImage = null;
		int lifeOrder = 1;
		for (int i=1; i<=maxLife; i++) {
			heartImage = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			Sprite heart = new Sprite (heartImage, MathUtil.heartX(screenWidth, 16, i, screenWidth), lifeOrder* screenHeight/32, screenWidth/16, screenHeight/32);
             lifeSprites.add (heart);
		}
		Bitmap pauseButtonImage = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
		// The menu button sits at the left edge on the hearts' row, and its rotation pivot is its
		// own centre.
		exitButton = new Sprite(pauseButtonImage, 0, lifeOrder * screenHeight/32, screenWidth/10, screenHeight/15);
		rotationPivotX = exitButton.getWidth() / 2;
		rotationPivotY = exitButton.getHeight() / 2;
		
		Bitmap musicButtonOffImage = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
		Bitmap musicButtonOnImage = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
		// The music toggle sits right next to the menu button, one button width (screenWidth/10)
		// from the left.
		musicButton = new ToggleSprite(musicButtonOffImage, musicButtonOnImage, screenWidth/10, lifeOrder* screenHeight/32, screenWidth/10, screenHeight/15);
		
		// Makes the paint pattern to be used in the canvas object
		if(screenHeight < screenWidth) {
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		}
		else {
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}
		paint.setColor(Color.WHITE);

		// the buttons for the inventory
		Bitmap redButton = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		// Each inventory button pairs a normal image with a selected one. All four share one y
		// just below the hearts' row, and the wood button is placed a ninth of the screen from the
		// right edge.
		Bitmap blueButton = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
		woodButton = new FlipSprite(redButton, blueButton, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * lifeOrder /32), screenWidth/10, screenHeight/15);
		
		redButton = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		blueButton = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
		// The axe, stone and pickaxe buttons differ only in the 2, 3 and 4 passed with 9, which
		// step them leftwards from the wood button.
		axeButton = new FlipSprite(redButton, blueButton, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight* lifeOrder/32), screenWidth/10, screenHeight/15);

		redButton = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		blueButton = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
		stoneButton = new FlipSprite(redButton, blueButton, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight* lifeOrder/32), screenWidth/10, screenHeight/15);

		redButton = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		blueButton = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		pickaxeButton = new FlipSprite(redButton, blueButton, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight* lifeOrder/32), screenWidth/10, screenHeight/15);

		// creating the enemies; stops early when memory runs out
		Random enemyType = new Random(987221);
		// 69 enemies, each placed half a screen height lower than the previous one. For example, i
		// = 10 on a 1920 screen gives 1920 + 19200 / 2 = 11520. The x draw and the type draw share
		// the enemyType stream.
		for (int i = 0; i < 69; i++) {
			int enemyX = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, enemyType);
			// type is 0 to 8. Types 0 to 3 each have their own image and value (5, 2, 3, 4), and
			// the remaining five types share the white image with value 1.
			int type = enemyType.nextInt(9);
			Enemy enemy;
			try {
				if (type == 0) {
					Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
					enemy = new Enemy(extinguishImages, enemyImage, 5, enemyX, screenHeight + screenHeight * i/2, screenWidth/8, screenHeight/12);				
				}
				else if (type == 1) {
					Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
					enemy = new Enemy(extinguishImages, enemyImage, 2, enemyX, screenHeight + screenHeight * i/2, screenWidth/8, screenHeight/12);
				}
				else if (type == 2) {
					Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
					enemy = new Enemy(extinguishImages, enemyImage, 3, enemyX, screenHeight + screenHeight * i/2, screenWidth/8, screenHeight/12);
				}
				else if (type == 3) {
					Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
					enemy = new Enemy(extinguishImages, enemyImage, 4, enemyX, screenHeight + screenHeight * i/2, screenWidth/8, screenHeight/12);
				}
				else {
					Bitmap enemyImage = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
				enemy = new Enemy(extinguishImages, enemyImage, 1, enemyX, screenHeight + screenHeight * i/2, screenWidth/8, screenHeight/12);
				}
				}
			catch (final OutOfMemoryError ex) {
		// break ends the loop with the enemies built so far; leaving the loop is also what lets
		// enemy count as assigned in the lines below, under Java's definite-assignment rule.
		break;
				}
				enemy.setMinX(0);
				// Every enemy's horizontal range spans the whole screen width.
				enemy.setMaxX(screenWidth);
			enemies.add(enemy);
		}
		
		// creating a sprite (the moon) and a background sprite (the ground)
		try {
			Bitmap groundImage = BitmapFactory.decodeResource(getResources(), R.drawable.lua);
			background = new Sprite(groundImage, screenWidth / 16, screenHeight / 8, screenWidth / 6, screenHeight / 10);
		}
		catch (final OutOfMemoryError error) {
			// Without the image, a sprite of the same geometry is built without a bitmap and
			// paused.
			background = new Sprite(screenWidth / 16, screenHeight / 8, screenWidth / 6, screenHeight / 10);
			background.setPaused(true);
		}
		
		try {
			Bitmap groundImage = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
			// The filler starts at 24 screen heights plus screenHeight/20, directly under the base
			// snow floor of that height. On a 1920 screen that is 46080 + 96 = 46176.
			ground = new Sprite(groundImage, 0, screenHeight * 24 + screenHeight/20, (screenWidth + screenWidth/8), (screenHeight/3 + screenHeight/8));
		}
		catch (final OutOfMemoryError error) {
			// On failure, the same fallback as the moon is used: same geometry, no bitmap, paused.
			ground = new Sprite(0, screenHeight * 24 + screenHeight/20, (screenWidth + screenWidth/8), (screenHeight/3 + screenHeight/8));
			ground.setPaused(true);
		}

		// the dynamic (game thread based) loop
		gameTimer = new FpsRenderThread(getHolder(), this, 60);

		
		// the game timer begins just when the visual composition is over
		gameTimer.setRunning(true);
		// running is set before start, so the thread's loop sees it as true from the first
		// iteration, and start comes last so that every object built above already exists.
		gameTimer.start();
	}
	
}
