/*
 * Builds and tears down one snow-themed level on a SurfaceView. When the surface is created, it
 * loads sounds and picks the player's sprite and stats from the saved character choice. It then
 * lays out 100 platforms with trees, rocks and ground tiles from fixed-seed Random generators,
 * places books, keys, an axe, hearts, tool buttons and enemies, and starts the render thread last.
 * surfaceChanged then loads saved progress into that fresh layout. surfaceDestroyed saves
 * progress, stops and joins the render thread, and releases every media player. The lists and
 * fields filled here are inherited from GameView23, and the render thread reads them once it runs.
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
import game.util.MathUtil;
import game.util.SoundUtil;
import com.valritro.fallinginlifegame2.R;

/**
 * A level view whose whole layout is built in surfaceCreated. The layout is rebuilt on every new
 * surface, and because the generators are seeded with constants, every rebuild gives the same
 * positions.
 */
public class GameView11 extends GameView23 {//with Rocks
	/**
	 * Copied into levelId when the surface is created. Nothing shown here uses it for timing.
	 */
	public int frameDelay = 37;
	
	/**
	 * The retry loop makes one pass: retry is cleared at its end whether or not the join was
	 * interrupted.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
        while (retry) {
            try {
            	// Music is stopped here only while it is playing; every player is released once
            	// the render thread has ended.
            	if (backgroundMusic.isPlaying()){
            		backgroundMusic.stop();
            	}
            	// saving is raised only for the duration of saveGame. The same bracketing wraps
            	// restoreGame in surfaceChanged.
            	saving = true;
            	saveGame();
            	saving = false;
                // The render thread is told to stop and then joined, so no frame is drawn after
                // this point with players that are about to be released.
                gameTimer.running = false;
                gameTimer.join();
            } catch (InterruptedException e) {
                // An interrupted join is only logged. Control still falls through to the release
                // below.
                e.printStackTrace();
            }
            // Releasing after the join keeps the render thread from touching a player that is
            // being released. The list passed here covers each player created in surfaceCreated,
            // including the two picked by character.
            SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
                    coinSound, itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                    lowLifeSound, touchSound);
            // Ends the loop after its single pass.
            retry = false;
        }
	}
	
	/**
	 * Registers this view for its own surface callbacks, which drive the create, change and
	 * destroy methods below. It also wires touch gestures to GestureHandler and makes the view
	 * focusable so it can receive input focus.
	 */
	public GameView11(Context context, Activity act) {
		super(context);
		activity = act;
		getHolder().addCallback(this);
		gestureDetector = new GestureDetector(context, new GestureHandler());
		setFocusable(true);
	}
	
	/**
	 * Android calls this at least once after surfaceCreated and again on each format or size
	 * change. So every call loads saved state over the layout just built.
	 */
	@Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
            int height) {
		saving = true;
		restoreGame();
		saving = false;
    }
	
	/**
	 * The order of steps matters. The lists must exist before they are filled, and the player must
	 * exist before placePlayer and the offset fields read it. The render thread is started last so
	 * it never sees a half-built level.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		levelId = frameDelay;
		backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.sadtownn);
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
		blocks = new ArrayList<>();
		chests = new ArrayList<>();
		enemies = new ArrayList<>();
		books = new ArrayList<>();
		lifeSprites = new ArrayList<>();
		logs = new ArrayList<>();
		platforms = new ArrayList<>();
		stones = new ArrayList<>();
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = false;
		jumpBlocked = false;
		// Sizes come from the whole display's metrics, not from this view's measured size. Every
		// position below is a fraction of these two values.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    	screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels; 
    	// For example, a 1920-pixel-high screen gives 1920/64 = 30.
    	unitSize = screenHeight/64;
    	scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
    	// A zero scale is replaced by 1, so scale is never left at zero.
    	if (scale == 0){
    		scale = 1;
    	}
		SharedPreferences preferences = PreferenceHelper.getPreferences(this.getContext());
		preferences.edit();
		// The stored character id defaults to 0 when nothing has been saved.
		int characterId = preferences.getInt("personagem", 0);
		// Ids 2 and 5 get their own pair of hurt and death-style clips. Every other id, including
		// unknown ones, gets the default pair.
		if (characterId == 2 || characterId == 5){
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else{
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}
		// Ids 0 through 6 each get their own life total, limit, acceleration and mode. Only id 0
		// also reads an outfit id, which picks among five sheets while all of them share one hurt
		// sheet.
		if (characterId == 0){//menino
			maxLife = 7;
			// savedLife starts equal to maxLife for every character.
			savedLife = maxLife;
			int outfitId = preferences.getInt("roupa", 0);
			if (outfitId == 0){
				Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
		        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				// The player starts centred horizontally at a sixteenth of the height down, sized
				// a tenth of the width by a fifteenth of the height. On a 1080x1920 screen that is
				// x=540, y=120 and 108x128 pixels.
				player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			}
			else if (outfitId == 1){
				Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
		        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			}
			else if (outfitId == 2){
				Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
		        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			}
			else if (outfitId == 3){
				Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
		        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			}
			else if (outfitId == 4){
				Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
		        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			}
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(0);
		}
		else if (characterId == 1){//vovo
			maxLife = 4;
			savedLife = maxLife;
			Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
	        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
			player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			player.setLimit(8);
			player.setAcceleration(1.01f);
			player.setMode(1);
		}
		else if (characterId == 2){//prima
			maxLife = 6;
			savedLife = maxLife;
			Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
	        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
			player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			player.setLimit(16);
			player.setAcceleration(1f);
			player.setMode(2);
		}
		else if (characterId == 3){//titio
			maxLife = 5;
			savedLife = maxLife;
			Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
	        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
			player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(3);
		}
		else if (characterId == 4){//filho
			maxLife = 11;
			savedLife = maxLife;
			Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
	        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
			player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			player.setLimit(12);
			player.setAcceleration(1.02f);
			player.setMode(4);
		}
		else if (characterId == 5){//irma
			maxLife = 6;
			savedLife = maxLife;
			Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
	        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
			player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(5);
		}
		else if (characterId == 6){//cunhado
			maxLife = 3;
			savedLife = maxLife;
			Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
	        Bitmap hurtSheet = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
			player = new Player(sheet, hurtSheet, maxLife, screenWidth/2, screenHeight/16, screenWidth/10,screenHeight/15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(6);
		}
		// These two values are passed to placePlayer together with the screen height to set the
		// player's starting vertical position.
		int localStar = 3;
		int maxStar = 4;
		player.setStartX(screenWidth/2);
		MathUtil.placePlayer(screenHeight, localStar, maxStar, player);
		player.setLapCount(0);
		// Half the frame size, for example 54 and 64 for a 108x128 frame.
		playerOffsetX = player.getFrameWidth()/2;
		playerOffsetY = player.getFrameHeight()/2;
		jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3f, 4f);
		// One list of nine explosion frames is built once and handed to every enemy created below.
		ArrayList<Bitmap> explosionSheet = new ArrayList<Bitmap>();
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
		explosionSheet.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
		// The starting floor spans the full width plus an eighth. Here localX carries the width
		// and realWidth the height. On 1080x1920 it sits at y=1860 and is 1215 pixels wide and 96
		// high.
		Bitmap sheet = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
		int localY = screenHeight-screenHeight/32;
		int localX = screenWidth+screenWidth/8;
		int realWidth = screenHeight/20;
		Sprite start = new Sprite(sheet, 0, localY, localX, realWidth);
		blocks.add(start);
		// rand picks each platform's width divisor, and rand2 picks tree offsets. rand2 is drawn
		// only on tree rows, so keeping it separate leaves rand's sequence, and therefore every
		// platform, unchanged by the tree draws.
		Random rand = new Random(9456875);
		Random rand2 = new Random(9424677);
		// Holds the left x of the platform just placed, so objects on it can be positioned
		// relative to it. It is 0 on rows where i is a multiple of 7.
		int widthRatio = 0;
		// Each of the 100 rows draws newRatio from 2 to 5, giving a platform width of
		// screenWidth/newRatio. For example, 1080/3 = 360 pixels.
		for (int i = 1; i <= 100; i++){
			int newRatio = rand.nextInt(4)+2;
			// i%7 cycles the platform's left edge through seven fixed x values: 0, w/4, 2w/4, w/4,
			// 3w/5, w/5 and 2w/5. For example, on a 1080-wide screen, i=8 gives 8%7=1 and x=270.
			if (i%7 == 0){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 0, localY, localX, realWidth);
				blocks.add(block2);
				widthRatio = 0;
			}
			else if (i%7 == 1){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 1*screenWidth/4, localY, localX, realWidth);
				widthRatio = (1*screenWidth)/4;
				blocks.add(block2);
			}
			else if (i%7 == 2){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 2*screenWidth/4, localY, localX, realWidth);
				widthRatio = (2*screenWidth)/4;
				blocks.add(block2);
			}
			else if (i%7 == 3){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 1*screenWidth/4, localY, localX, realWidth);
				widthRatio = (1*screenWidth)/4;
				blocks.add(block2);
			}
			else if (i%7 == 4){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 3*screenWidth/5, localY, localX, realWidth);
				widthRatio = (3*screenWidth)/5;
				blocks.add(block2);
			}
			else if (i%7 == 5){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 1*screenWidth/5, localY, localX, realWidth);
				widthRatio = (1*screenWidth)/5;
				blocks.add(block2);
			}
			else if (i%7 == 6){
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaoneve);
				localY = MathUtil.minusFraction(i, screenHeight, 4, screenHeight);
				localX = screenWidth/newRatio;
				realWidth = screenHeight/20;
				Sprite block2 = new Sprite(sheet2, 2*screenWidth/5, localY, localX, realWidth);
				widthRatio = (2*screenWidth)/5;
				blocks.add(block2);
			}
			// The same newRatio that set the platform's width picks what stands on it. A 3 gives a
			// tree with one ground tile, a 2 gives a tree plus a gold rock with three tiles, a 4
			// gives a plain rock with three tiles, and a 5 gives nothing.
			if (newRatio == 3){
				// The tree's offset from the platform's left edge is screenWidth divided by 7 to
				// 10. For example, 1080/8 = 135.
				int objectRelativeWidth = rand2.nextInt(4)+7;
				Bitmap sheet5 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
				Bitmap logSheet = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				Bitmap trapSheet = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
				// The tree's y is the platform's y lifted by h/5 and lowered by h/40. On a
				// 1920-high screen that is 384 - 48 = 336 pixels above the platform.
				AnimatedSprite2 collectible = new AnimatedSprite2(sheet5, logSheet, trapSheet, widthRatio+screenWidth/objectRelativeWidth, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)-screenHeight/5+screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
				// The depth returned here is also stamped on the paused tile created next, so the
				// tile and the tree carry the same depth value.
				int depth = MathUtil.assignGroup(collectible, 1, i, 1234);
				Bitmap sheet4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				// The tile sits a tenth of the width to the right of the tree's x and starts
				// paused.
				Sprite block3 = new Sprite(sheet4, widthRatio+screenWidth/objectRelativeWidth+screenWidth/10, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)-screenHeight/5+screenHeight/40, screenWidth/20, screenHeight/20);
				block3.setPaused(true);
				block3.setDepth(depth);
				blocks.add(block3);
				logs.add(collectible);
			}
			else if (newRatio == 2){
				Bitmap sheet5 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2neve);
				Bitmap logSheet = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				Bitmap trapSheet = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
				// On these platforms the tree's x is widthRatio + w/4 - w/5, which is widthRatio +
				// w/20. For example, widthRatio + 54 on a 1080-wide screen.
				AnimatedSprite2 collectible = new AnimatedSprite2(sheet5, logSheet, trapSheet, widthRatio+screenWidth/4-screenWidth/5, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)-screenHeight/5+screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
				int depth = MathUtil.assignGroup(collectible, 1, i, 2234);
				Bitmap sheet4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				Sprite block3 = new Sprite(sheet4, widthRatio+screenWidth/4-screenWidth/5+screenWidth/10, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)-screenHeight/5+screenHeight/40, screenWidth/20, screenHeight/20);
				block3.setPaused(true);
				block3.setDepth(depth);
				blocks.add(block3);
				logs.add(collectible);
				Bitmap stoneSheet = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
				Bitmap itemSheet = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
				Bitmap trap2Sheet = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
				// The gold rock and its three tiles all derive from the same plusPartOf and
				// minusFraction expressions. Changing one coordinate means changing it
				// consistently in each of the four constructors.
				AnimatedSprite2 collectible2 = new AnimatedSprite2(stoneSheet, itemSheet, trap2Sheet, (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, widthRatio, widthRatio), MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
				// Rocks are grouped with 2 and trees with 1. Both rock kinds pass 3234 as the last
				// argument.
				int depth2 = MathUtil.assignGroup(collectible2, 2, i, 3234);
				Bitmap sheet6 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				// All three tiles below get depth2, so they share the rock's depth value and start
				// paused.
				Sprite chao3 = new Sprite(sheet6, (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, widthRatio, widthRatio)+screenWidth/14, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)), screenWidth/20, screenHeight/20);
				chao3.setPaused(true);
				chao3.setDepth(depth2);
				blocks.add(chao3);
				Bitmap sheet3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				Sprite chao = new Sprite(sheet3, (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, widthRatio, widthRatio), MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight))), screenWidth/20, screenHeight/20);
				chao.setPaused(true);
				chao.setDepth(depth2);
				blocks.add(chao);
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				Sprite chao2 = new Sprite(sheet2, MathUtil.plusFraction(screenWidth, 2, 15, (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, widthRatio, widthRatio)), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight))), screenWidth/20, screenHeight/20);
				chao2.setPaused(true);
				chao2.setDepth(depth2);
				blocks.add(chao2);                        
				stones.add(collectible2);
			}
			else if (newRatio == 4){
				Bitmap stoneSheet = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
				Bitmap itemSheet = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
				Bitmap trapSheet = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
				// The plain rock sits w/32 right of the platform's left edge, which is 33 pixels
				// on a 1080-wide screen. Its first tile is a further w/14 (77 pixels) to the
				// right.
				AnimatedSprite2 collectible = new AnimatedSprite2(stoneSheet, itemSheet, trapSheet, widthRatio+screenWidth/32, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
				int depth = MathUtil.assignGroup(collectible, 2, i, 3234);
				Bitmap sheet4 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				Sprite block3 = new Sprite(sheet4, widthRatio+screenWidth/32+screenWidth/14, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight)), screenWidth/20, screenHeight/20);
				block3.setPaused(true);
				// All three tiles for this rock share its depth.
				block3.setDepth(depth);
				blocks.add(block3);
				Bitmap sheet3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				Sprite chao = new Sprite(sheet3, widthRatio+screenWidth/32, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight))), screenWidth/20, screenHeight/20);
				chao.setPaused(true);
				chao.setDepth(depth);
				blocks.add(chao);
				Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				Sprite chao2 = new Sprite(sheet2, MathUtil.plusFraction(screenWidth, 2, 15, widthRatio+screenWidth/32), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i, screenHeight, 4, screenHeight))), screenWidth/20, screenHeight/20);
				chao2.setPaused(true);
				chao2.setDepth(depth);
				blocks.add(chao2);
				stones.add(collectible);
			}	
		}
		// Four books are placed at fixed fractions of the width (0.2, 0.4, 0.7 and 0.8) and far
		// above the screen at negative multiples of its height. For example, the first is at
		// -3*1920 = -5760 on a 1920-high screen. Each gets its own string tag.
		Bitmap sheet5 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
		Item lib = new Item(sheet5, (int)(((double)screenWidth)*0.2), -3*screenHeight, screenWidth/12, screenHeight/16);
		lib.setTag("libroamarelo");
		books.add(lib);
		Bitmap sheet6 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
		Item lib2 = new Item(sheet6, (int)(((double)screenWidth)*0.4), -9*screenHeight-screenHeight/16, screenWidth/12, screenHeight/16);
		lib2.setTag("librovermelho");
		books.add(lib2);
		Bitmap sheet7 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
		Item lib3 = new Item(sheet7, (int)(((double)screenWidth)*0.7), -19*screenHeight, screenWidth/12, screenHeight/16);
		lib3.setTag("libroazul");
		books.add(lib3);
		Bitmap sheet8 = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
		Item lib4 = new Item(sheet8, (int)(((double)screenWidth)*0.8), -21*screenHeight-screenHeight/16, screenWidth/12, screenHeight/16);
		lib4.setTag("libroverde");
		books.add(lib4);
		// One heart is drawn per point of maxLife, all on the row h/32 from the top. A character
		// with maxLife 7 gets seven hearts.
		localY = 1*screenHeight/32;
		for (int i = 1; i <= maxLife; i++){
			Bitmap sheet12 = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			localX = MathUtil.heartX(screenWidth, 16, i, screenWidth);
			realWidth = screenHeight/32;
			Sprite heart = new Sprite(sheet12, localX, localY, screenWidth/16, realWidth);
			lifeSprites.add(heart);
		}
		// The chests list receives two keys and an axe at -7, -15 and -24 screen heights.
		Bitmap sheet13 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		localX = 3*screenWidth/10;
		Item key = new Item(sheet13, localX, -7*screenHeight, screenWidth/10, screenHeight/15);
		chests.add(key);
		Bitmap sheet14 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		localX = 1*screenWidth/10;
		Item key2 = new Item(sheet14, localX, -15*screenHeight, screenWidth/10, screenHeight/15);
		chests.add(key2);
		Bitmap sheet16 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		localX = 8*screenWidth/10;
		Item machado = new Item(sheet16, localX, -24*screenHeight, screenWidth/10, screenHeight/15);
		chests.add(machado);
		// Set to 3, the number of entries just added to chests.
		keyCount = 3;
		Bitmap sheet17 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap sheet17b = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
		localX = screenWidth;
		localY = screenHeight;
		// Each tool button is a FlipSprite with a normal and a selected sheet. All four share one
		// y and one size of a tenth of the width by a fifteenth of the height. This one is placed
		// w/9 in from the right edge.
		woodButton = new FlipSprite(sheet17, sheet17b, localX-localX/9, MathUtil.plusFraction(localY, 2, 32, localY*1/32), localX/10, localY/15);
		Bitmap sheet18 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		Bitmap axeButton2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
		localX = screenWidth;
		localY = screenHeight;
		axeButton = new FlipSprite(sheet18, axeButton2, MathUtil.minusFraction(localX, 2, 9, localX), MathUtil.plusFraction(localY, 2, 32, localY*1/32), localX/10, localY/15);
		Bitmap sheet18b = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		Bitmap sheet18c = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
		localX = screenWidth;
		localY = screenHeight;
		stoneButton = new FlipSprite(sheet18b, sheet18c, MathUtil.minusFraction(localX, 3, 9, localX), MathUtil.plusFraction(localY, 2, 32, localY*1/32), localX/10, localY/15);
		Bitmap sheet18x = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		Bitmap sheet18y = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		localX = screenWidth;
		localY = screenHeight;
		pickaxeButton = new FlipSprite(sheet18x, sheet18y, MathUtil.minusFraction(localX, 4, 9, localX), MathUtil.plusFraction(localY, 2, 32, localY*1/32), localX/10, localY/15);
		// Enemies are made for rows 2 through 99 from another fixed seed. Each x is drawn from 0
		// up to but not including w - w/10, which is 0..971 on a 1080-wide screen, so the enemy's
		// left edge never starts in the last tenth. The y is h - h*i/4 - h/12; for example, i=2 on
		// a 1920-high screen gives 1920 - 960 - 160 = 800.
		Random rand3 = new Random(1549156);
		for (int i = 2; i < 100; i++){
			// The first matching test picks the enemy type and sheet, so the order decides shared
			// multiples. i=35 becomes type 2 (the multiple-of-7 branch) and i=55 becomes type 3.
			// Rows matching none of the tests get type 1.
			if (i%7 == 0){
				try {
					int posX = rand3.nextInt(screenWidth-screenWidth*1/10);
					Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
					Enemy e2 = new Enemy(explosionSheet, sheet2, 2, posX, screenHeight-screenHeight*i/4-screenHeight/12, screenWidth/8, screenHeight/12);
					e2.setMinX(0);
					e2.setMaxX(screenWidth);
					enemies.add(e2);
				} catch (OutOfMemoryError err) {
					break;
				}
			}
			else if (i%5 == 0){
				try {
					int posX = rand3.nextInt(screenWidth-screenWidth*1/10);
					Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
					Enemy e = new Enemy(explosionSheet, sheet2, 3, posX, screenHeight-screenHeight*i/4-screenHeight/12, screenWidth/8, screenHeight/12);
					e.setMinX(0);
					e.setMaxX(screenWidth);
					enemies.add(e);
				} catch (OutOfMemoryError err) {
					break;
				}
			}
			else if (i%11 == 0) {
				try {
					int posX = rand3.nextInt(screenWidth-screenWidth*1/10);
					Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
					Enemy e = new Enemy(explosionSheet, sheet2, 4, posX, screenHeight-screenHeight*i/4-screenHeight/12, screenWidth/8, screenHeight/12);
					e.setMinX(0);
					e.setMaxX(screenWidth);
					enemies.add(e);
				} catch (OutOfMemoryError err) {
					break;
				}
			}
			else if (i%13 == 0){
				try {
					int posX = rand3.nextInt(screenWidth-screenWidth*1/10);
					Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
					Enemy e2 = new Enemy(explosionSheet, sheet2, 5, posX, screenHeight-screenHeight*i/4-screenHeight/12, screenWidth/8, screenHeight/12);
					e2.setMinX(0);
					e2.setMaxX(screenWidth);
					enemies.add(e2);
				} catch (OutOfMemoryError err) {
					break;
				}
			}					
			else {
				try {
	                int posX = rand3.nextInt(screenWidth-screenWidth*1/10);
	                Bitmap sheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
	                Enemy e = new Enemy(explosionSheet, sheet2, 1, posX, screenHeight-screenHeight*i/4-screenHeight/12, screenWidth/8, screenHeight/12);
	                e.setMinX(0);
	                e.setMaxX(screenWidth);
	                enemies.add(e);
	            } catch (OutOfMemoryError err) {
	                break; // Para o loop se a memória estiver esgotada
	            }
			}
		}
	
		// If decoding any of these sheets runs out of memory, the catch rebuilds the background,
		// exit button and music button. The background becomes a sheetless paused sprite, the
		// buttons use alternate sheets, and the text turns white instead of black.
		try {
			Bitmap bgSheet2 = BitmapFactory.decodeResource(getResources(), R.drawable.neve);
	        background = new Sprite(bgSheet2, 0, 0, screenWidth+screenWidth/8, screenHeight+screenHeight/8);
	
	        Bitmap exitSheet = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
	        exitButton = new Sprite(exitSheet, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
	        // The exit button's centre serves as the rotation pivot.
	        rotationPivotX = exitButton.getWidth()/2;
	        rotationPivotY = exitButton.getHeight()/2;
	        
	        Bitmap musicOnSheet = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
	        Bitmap musicOffSheet = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
	        musicButton = new ToggleSprite(musicOnSheet, musicOffSheet, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);
	
	        // Text size follows the smaller screen dimension with integer division. For a
	        // 1080-high landscape screen that is 1080/256 = 4, so 4*7 + 10 = 38.
	        if (screenHeight < screenWidth) {
	            paint.setTextSize(screenHeight/256*7+10);
	        } else {
	            paint.setTextSize(screenWidth/256*7+10);
	        }
	        paint.setColor(Color.BLACK);
	    } catch (OutOfMemoryError err) {
	        // without the background image, fall back to the lighter sprites
	        background = new Sprite(0, 0, screenWidth+screenWidth/8, screenHeight+screenHeight/8);
	        background.setPaused(true);
	
	        Bitmap exitGameBSheet = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
	        exitButton = new Sprite(exitGameBSheet, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
	        rotationPivotX = exitButton.getWidth()/2;
	        rotationPivotY = exitButton.getHeight()/2;
	
	        Bitmap musicOnBSheet = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
	        Bitmap musicOffSheet = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
	        musicButton = new ToggleSprite(musicOnBSheet, musicOffSheet, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);
	
	        if (screenHeight < screenWidth) {
	            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
	        } else {
	            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
	        }
	        paint.setColor(Color.WHITE);
	    }
		try {
			// The fill starts at h - h/32 + h/20, exactly where the 96-pixel starting floor ends
			// on a 1920-high screen (1860 + 96 = 1956). It extends h/3 + h/8 = 880 pixels
			// downward.
			Bitmap cholder3 = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
			localY = screenHeight-screenHeight/32+screenHeight/20;
			localX = screenWidth+screenWidth/8;
			ground = new Sprite(cholder3, 0, localY, localX, screenHeight/3+screenHeight/8);
		} catch (OutOfMemoryError err) {
			// Without memory for the fill sheet, the ground becomes a sheetless paused sprite of
			// the same size and position.
			ground = new Sprite(0, screenHeight-screenHeight/32+screenHeight/20, screenWidth+screenWidth/8, screenHeight/3+screenHeight/8);
			ground.setPaused(true);
		}
		
		SurfaceHolder holder3 = getHolder();
		// The render thread gets this view and its holder. setRunning comes before start so the
		// thread begins in its running state, and surfaceDestroyed later clears the same flag and
		// joins the thread.
		gameTimer = new FpsRenderThread(holder3, this, 60L);
		gameTimer.setRunning(true);
		gameTimer.start();
	}	
}
