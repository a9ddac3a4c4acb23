/*
 * Builds and runs one snow level for the falling game. When the drawing surface appears, it
 * creates the sounds and the player chosen in the saved preferences. It then lays out fixed ground
 * strips, seeded pseudo-random platforms with trees and rocks, enemies, moving rock groups, key
 * items and the on-screen buttons, and starts a SceneRenderThread on the same holder. The surface
 * callbacks run in a set order: surfaceCreated builds the world, surfaceChanged loads saved
 * progress onto it, and surfaceDestroyed saves progress, stops and joins the thread, then releases
 * the media players. All state lives in fields inherited from GameView3, and the render thread
 * receives the view itself through this. Fixed seeds give the same layout on every start for a
 * given display size.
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

import java.util.ArrayList;
import java.util.Random;

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

/**
 * Supplies only the surface lifecycle for this level. The other behaviour it calls, such as
 * saveGame, loadGame and the gesture handler, is inherited from GameView3.
 */
public class FallingGameView2 extends GameView3 {
	/**
	 * Copied into level2 each time surfaceCreated runs. Because it is public, a caller must change
	 * it before the surface is created for the new value to apply on that start.
	 */
	public int initialFrames = 36;

	/**
	 * Runs when the surface goes away. The while body runs exactly once, because retry is cleared
	 * after the try whether join returned or was interrupted. Progress is saved while the render
	 * thread is still running. The players are released only after join returns, so an
	 * InterruptedException from join skips the SoundUtil.release call entirely.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder arg0) {

		boolean retry = true;
		while (retry){
			try{
				// The music player is stopped here if it is playing. Every player is released
				// once the render thread has exited.
				if(bgMusic.isPlaying()){
					bgMusic.stop();
				}
				// isResetting is raised only for the length of saveGame and lowered right after
				// it. surfaceChanged brackets loadGame in the same way, so the flag is true only
				// while progress is being written or read.
				isResetting = true;
				saveGame();
				isResetting = false;
				// running is cleared before join is called. join then blocks this callback until
				// the render thread finishes, and the release below waits for that.
				backgroundScene.running = false;
				backgroundScene.join();
				// Receives all eighteen players created in surfaceCreated. These include
				// characterSound and coinSound, whose resources depend on the chosen character, so
				// any new player added in surfaceCreated must also be listed here to be released.
				SoundUtil.release(bgMusic, hitSound, hitSound2, switchSound, clickSound, coinSound2,
						gameOverSound, hitSound3, blockSound, bounceSound, coinSound3, explodeSound,
						enemySoundLeft, enemySoundRight, shotSoundLeft, menuSound, characterSound,
						coinSound);
			}
			catch(InterruptedException e){
				// Only the stack trace is printed. Control then falls through to the line that
				// clears retry, so the loop still ends on this pass without releasing the players.
				e.printStackTrace();
			}
			/* apenas uma tentativa de encerrar a thread*/
			retry = false;
		}
	}

	/**
	 * Stores the hosting Activity, which surfaceCreated uses to get the application context for
	 * every MediaPlayer. It also registers this view as its own SurfaceHolder callback, which is
	 * what makes the three surface methods in this class get called.
	 */
	public FallingGameView2(Context context, Activity activity) {
		super(context);
	    this.activity = activity;
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);
		
		// Gestures are routed to the handler nested in GameView3. Marking the view focusable lets
		// it receive key events as well as touches.
		gestureDetector = new GestureDetector(context, new GameView3.GestureHandler());
		setFocusable(true);
	}

    /**
     * The SurfaceHolder callback contract calls this at least once after surfaceCreated, and again
     * on each size or format change. loadGame therefore always overlays saved progress on a world
     * that surfaceCreated has already built. Every call reloads, and the width, height and format
     * arguments are ignored.
     */
    @Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
    	
		isResetting = true;
		loadGame();
		isResetting = false;
	}

	/**
	 * Rebuilds the whole level on every surface creation, replacing each list with a new
	 * ArrayList. The steps run in a fixed order: sounds, lists and flags, display metrics, player,
	 * fixed ground and items, NPC, random platforms, enemies, moving rock groups, hearts, keys,
	 * mountains, buttons and backgrounds. The render thread is started as the very last step, so
	 * it is never running while the world is half built.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder arg0) {
		
		// level2 restarts from initialFrames and frozen is set on each creation. No later line in
		// this method changes either of them.
		level2 = initialFrames;
		frozen = true;
		
		// Each player is created from the application context. These sixteen load the same
		// resources whatever the chosen character; characterSound and coinSound are picked further
		// down, after the saved character index is read.
		bgMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.sadtownn);
		hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
		hitSound2 = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
		switchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
		clickSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
		coinSound2 = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
		gameOverSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
		hitSound3 = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
		blockSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
		bounceSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
		coinSound3 = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
		explodeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
		enemySoundLeft = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menino);
		enemySoundRight = MediaPlayer.create(activity.getApplicationContext(), R.raw.hurry_up_menina);
		shotSoundLeft = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menino);
		menuSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mission_completed_menina);
		
		BitmapFactory.Options opt = new BitmapFactory.Options ();
		opt.inJustDecodeBounds = true;
		
		/* criação da lista de itens do jogo*/
		blocks = new ArrayList<>();
		// Fresh lists mean a second surfaceCreated does not append to the previous level's
		// objects. blocks collects the ground strips and the small blocks tied to trees and rocks,
		// bullets the tree objects, cdList the rock objects, coins the items, chList the keys,
		// sprites the hearts, hazards the NPC and decorations the two ColorBar areas.
		chList = new ArrayList<>();
		enemies = new ArrayList<>();
		coins = new ArrayList<>();
		sprites = new ArrayList<>();
		bullets = new ArrayList<>();
		decorations = new ArrayList<>();
		hazards = new ArrayList<>();
		cdList = new ArrayList<>();
		
		// Jump and transition state is reset so that a jump in progress from a previous run does
		// not carry over into the rebuilt level.
		jumpCounter = 0;
		canTransition = true;
		jumping = false;
		jumpBlocked = false; 
		
		/* obtenção da resolução de exibição: altura e largura*/
	    screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
	    // screenWidth and screenHeight come from the system display metrics rather than from the
	    // view's own size. Every position below is therefore in full-display pixels, and W and H
	    // in these comments stand for these two values.
	    int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
	    screenHeight = heightPixels;
	    
	    // Integer division drops the remainder: a display 2400 pixels high gives 2400/64 = 37.
	    scrollStep = heightPixels/64; /* será 15 em 960 e 30 em 1920*/
	    // A result of exactly 0.0f is replaced by 1.0f on the next line, so speedScale is never
	    // zero after these two lines.
	    speedScale = MathUtil.scaleFactor(heightPixels, 256, heightPixels, 2, heightPixels, 512);
	    if (speedScale == 0.0f) speedScale = 1.0f;
	    

    	// The saved character index is read with a default of 0, so when nothing has been saved
    	// yet the level plays as character 0.
    	SharedPreferences mConfig = PreferenceManager.getDefaultSharedPreferences(getContext()); // recuperação de valores salvos
    	mConfig.edit();
    	int character = mConfig.getInt("personagem", 0);
    	
    	// Characters 2 and 5 get an alternate pair of resources for characterSound and coinSound.
    	// Every other index, including values outside 0 to 6, takes the default pair.
    	if (character == 2 || character == 5) {
	    	characterSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
	    	coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
    	}

	    else {
	    	characterSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
	    	coinSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
	    }
    	
    	// Each branch sets maxLevel and savedLife to the same number, then builds the Player with
    	// its own normal and hurt bitmaps and sets limit, acceleration and mode. maxLevel also
    	// fixes how many hearts are drawn later. In every branch the mode passed equals the
    	// character index. Values outside 0 to 6 match no branch, so no new Player is assigned for
    	// them.
    	if (character == 0) {
    		maxLevel = 7;
    		savedLife = 7;
        	// Only character 0 reads the saved outfit index. Values 0 to 4 each choose a different
        	// body bitmap but share the same hurt bitmap. Any other value assigns no Player in
        	// this branch.
        	int roupa = mConfig.getInt("roupa", 0);
        	
        	if (roupa == 0) 
        		this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi), 
    		      		BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), maxLevel, screenWidth/2, screenHeight/16, 
    					screenWidth/10, screenHeight/15);
        	
        	else if (roupa == 1) 
        		this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiazul), 
      		      		BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), maxLevel, screenWidth/2, screenHeight/16, 
      					screenWidth/10, screenHeight/15);
        	
        	else if (roupa == 2) 
        		this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiverde), 
      		      		BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), maxLevel, screenWidth/2, screenHeight/16, 
      					screenWidth/10, screenHeight/15);
        	
        	else if (roupa == 3) 
        		this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroirosa), 
      		      		BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), maxLevel, screenWidth/2, screenHeight/16, 
      					screenWidth/10, screenHeight/15);
        	
        	else if (roupa == 4) 
        		this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiamarelo), 
      		      		BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado), maxLevel, screenWidth/2, screenHeight/16, 
      					screenWidth/10, screenHeight/15);
        	
            // These three setters run after the outfit chain, so they apply to whichever outfit
            // was built. Character 0 ends up with limit 16 and acceleration 1.01f.
            this.player.setLimit(16);
            this.player.setAcceleration(1.01f);
            this.player.setMode(0);
    	}
    	
    	else if (character == 1) {
    		// Character 1 has the smallest limit of all the branches, 8, together with 4 lives.
    		maxLevel = 4;
    		savedLife = 4;
        	this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.vovo), 
       		      		BitmapFactory.decodeResource(this.getResources(), R.drawable.vovomachucado), maxLevel, screenWidth/2, screenHeight/16, 
       					screenWidth/10, screenHeight/15);
    		
            this.player.setLimit(8);
            this.player.setAcceleration(1.01f);
            this.player.setMode(1);
    	}
    	
    	else if (character == 2) {
    		maxLevel = 6;
    		savedLife = 6;
        	this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.prima),
        			BitmapFactory.decodeResource(this.getResources(), R.drawable.primamachucado), maxLevel,
        			screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            
            // Character 2 is the only one with acceleration exactly 1.0f; every other branch uses
            // 1.01f or 1.02f.
            this.player.setLimit(16);
            this.player.setAcceleration(1.0f);
            this.player.setMode(2);
    	}
    	
    	else if (character == 3) {
    		maxLevel = 5;
    		savedLife = 5;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.titio),
            		BitmapFactory.decodeResource(this.getResources(), R.drawable.titiomachucado), maxLevel, 
            		screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            
            this.player.setLimit(16);
            this.player.setAcceleration(1.01f);
            this.player.setMode(3);
    	}
    	
    	else if (character == 4) {
    		// Character 4 has the most lives, 11, and the highest acceleration, 1.02f, so eleven
    		// hearts are built further down.
    		maxLevel = 11;
    		savedLife = 11;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.filho),
            		BitmapFactory.decodeResource(this.getResources(), R.drawable.filhomachucado), maxLevel, 
            		screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            
            this.player.setLimit(12);
            this.player.setAcceleration(1.02f);
            this.player.setMode(4);
    	}
    	
    	else if (character == 5) {
    		maxLevel = 6;
    		savedLife = 6;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.irma),
            		BitmapFactory.decodeResource(this.getResources(), R.drawable.irmamachucada), maxLevel, 
            		screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            
            // Characters 5 and 6 share the largest limit, 24. Character 6 has only 3 lives, the
            // fewest of any branch.
            this.player.setLimit(24);
            this.player.setAcceleration(1.01f);
            this.player.setMode(5);
    	}
    	
    	else if (character == 6) {
    		maxLevel = 3;
    		savedLife = 3;
            this.player = new Player(BitmapFactory.decodeResource(this.getResources(), R.drawable.cunhado),
            		BitmapFactory.decodeResource(this.getResources(), R.drawable.cunhadomachucado), maxLevel, 
            		screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            
            this.player.setLimit(24);
            this.player.setAcceleration(1.01f);
            this.player.setMode(6);
    	}
    	
        // Every character is built with the same frame size arguments, W/10 by H/15. Each also
        // gets the same start x, a third of the display width: on a 1080-wide display that is 360.
        this.player.setStartX(screenWidth/3); // onde o jogador deve aparecer no layout do começo 
        MathUtil.placePlayer(screenHeight, 2, 5, this.player);
        this.player.setLapCount(0);   
        
        // These halves and jumpDistance are read from the player after placePlayer. They follow
        // the chosen character's frame size, so changing the Player construction above changes
        // them too.
        this.offsetX = this.player.getFrameWidth()/2;
        this.offsetY = this.player.getFrameHeight()/2;
        this.jumpDistance = MathUtil.fraction(this.player.getFrameHeight(), 3.0f, 4.0f);
		
        /* quadros da animação de explosão*/
		ArrayList<Bitmap> explosion = new ArrayList<Bitmap>();
		// Nine explosion frames are decoded once. The same list object is passed to the NPC and to
		// every Enemy built below.
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao0)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao1)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao2)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao3)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao4)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao5)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao6)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao7)));
		explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(),
				R.drawable.explosao8)));

		// The five fixed ground strips alternate snow and sand: snow from -4W to 2W, sand from 2W
		// to 4W, snow from 4W to 20W, sand from 20W to 22W and snow from 22W to 32W. Snow sits at
		// H - H/32 and sand at H + H/3, below the bottom edge, so each sand stretch is a drop.
		// With H = 960, snow is at 930 and sand at 1280.
		this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.chaoneve), -4*screenWidth, 
				screenHeight - screenHeight/32, 6*screenWidth, screenHeight/16)); /* terreno inicial/plano*/
		// Only this first strip is given a label. None of the other blocks built in this method
		// gets one.
		this.blocks.get(this.blocks.size()-1).setLabel("inicial");

		this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.chaoareia), 2*screenWidth, 
				screenHeight + screenHeight/3, 2*screenWidth, screenHeight/16));

		// The long middle snow strip spans 16W. Its ends meet the two sand strips exactly, with no
		// gap and no overlap.
		this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.chaoneve), 4*screenWidth, 
				screenHeight - screenHeight/32, 16*screenWidth, screenHeight/16)); /* terreno inicial/plano*/

		this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.chaoareia), 20*screenWidth, 
				screenHeight + screenHeight/3, 2*screenWidth, screenHeight/16));
		
		this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.chaoneve), 22*screenWidth, 
				screenHeight - screenHeight/32, 10*screenWidth, screenHeight/16)); /* terreno inicial/plano*/
		
		/* -- livros e ferramentas colecionáveis no cenário*/

		this.coins.add(new Item(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.livrobmarelo), (int)(-1.0*screenWidth), 
				screenHeight*255/256 - screenHeight/5 + screenHeight/32, screenWidth/12, screenHeight/16)); 
		// Every book shares the height H*255/256 - H/5 + H/32. With H = 1024 that is 1020 - 204 +
		// 32 = 848.
		this.coins.get(this.coins.size()-1).setTag("libroamarelo");

		// The red book's x is (int)(20.1*W), which falls inside the second sand stretch from 20W
		// to 22W. With W = 1000 that is 20100.
		this.coins.add(new Item(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.livrobermelho), (int)(20.1*screenWidth), 
				screenHeight*255/256 - screenHeight/5 + screenHeight/32, screenWidth/12, screenHeight/16)); 
		this.coins.get(this.coins.size()-1).setTag("librovermelho");
		
		// The books at 8W and 14W both lie over the long snow strip that runs from 4W to 20W.
		this.coins.add(new Item(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.livrobzul), 8*screenWidth, 
				screenHeight*255/256 - screenHeight/5 + screenHeight/32, screenWidth/12, screenHeight/16)); 
		this.coins.get(this.coins.size()-1).setTag("libroazul");
		
		this.coins.add(new Item(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.livroberde), 14*screenWidth, 
				screenHeight*255/256 - screenHeight/5 + screenHeight/32, screenWidth/12, screenHeight/16)); 
		this.coins.get(this.coins.size()-1).setTag("libroverde");

		// The pickaxe at (int)(21.5*W) also lies over the sand stretch from 20W to 22W. Its height
		// comes from MathUtil.minusFraction instead of the formula the books use.
		this.coins.add(new Item(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.picareta), (int)(21.5*screenWidth), 
				MathUtil.minusFraction(screenHeight, 2, 16, screenHeight), screenWidth/12, screenHeight/16)); 
		// The pickaxe and the axe are set active, as the four books already are.
		this.coins.get(this.coins.size()-1).setActive(true);
		this.coins.get(this.coins.size()-1).setTag("picareta");

		// The axe is the only item placed at H - H/16. It sits over the long snow strip at 11W,
		// the same x as the first key.
		this.coins.add(new Item(BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.machado), 11*screenWidth, screenHeight - screenHeight/16, 
				screenWidth/12, screenHeight/16)); 
		this.coins.get(this.coins.size()-1).setActive(true);
		this.coins.get(this.coins.size()-1).setTag("machado");

		// combo starts at 0 and bonus at 37. The NPC text below passes its own literal 37 to the
		// string resource instead of reading bonus, so changing one does not change the other.
		combo = 0;
		bonus = 37;

		Npc npc;
		// The NPC takes character 5's bitmap unless the player is character 5, in which case it
		// takes character 0's default outfit bitmap. Only that swapped case is made solid.
		if (character != 5) {
			npc = new Npc(explosion, BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.irma), 2, (int)(23.7*screenWidth), 59*screenHeight/64, screenWidth/10, screenHeight/15);
			npc.setSolid(false);
			
		}
		
		else {
			npc = new Npc(explosion, BitmapFactory.decodeResource(this.getResources(), 
				R.drawable.heroi), 2, (int)(23.7*screenWidth), 59*screenHeight/64, screenWidth/10, screenHeight/15);
			npc.setSolid(true);
		}
		
		// Minimum and maximum y are both 59H/64, leaving no vertical range. x runs from
		// (int)(23.7W) to (int)(24.3W); with W = 1000 that is 23700 to 24300, over the last snow
		// strip.
		npc.setMinY(59*screenHeight/64);
		npc.setMaxY(59*screenHeight/64);
		npc.setMinX((int)(23.7*screenWidth));
		npc.setOriginX((int)(23.7*screenWidth));
		npc.setMaxX((int)(24.3*screenWidth));
		npc.setOriginY((int)(24.3*screenWidth));
		npc.setAnimating(true);
		
		if (character == 0)
			npc.setPrimaryLabel(getResources().
					getString(R.string.falagen2, 37)); 
		
		else npc.setPrimaryLabel(getResources().
				getString(R.string.falagen2, 37));
		// The NPC holds three label slots. The third is set to an empty string rather than being
		// left unset.
		npc.setSecondaryLabel(getResources().
				getString(R.string.falatio2));
		npc.setTertiaryLabel("");
		
		// The NPC goes into hazards, not enemies, and it is the only entry added to hazards in
		// this method.
		this.hazards.add(npc);

		// Four generators with fixed seeds drive the platform layout: rx and ry for positions,
		// rsize for widths and rb for decoration offsets. java.util.Random gives the same sequence
		// for a given seed, so the level is identical on every run for a given display size. Each
		// call consumes the next value, so adding, removing or reordering any nextInt call below
		// shifts every later position.
		Random rx = new Random(1589223L);
		Random ry = new Random(94445187L);
		Random rb = new Random(9424677L);
		Random rsize = new Random(9875L);

		// Parallel lists of accepted placements, kept in abstract units rather than pixels. Index
		// j in each list describes the same strip. Only the first placement loop fills and reads
		// them.
		ArrayList<Integer> xList = new ArrayList<Integer>();
		ArrayList<Integer> yList = new ArrayList<Integer>();
		ArrayList<Integer> blockWidthList = new ArrayList<Integer>();

		// First placement loop, with i from 1 to 99. Each pass draws a size of 1 to 4, an x in
		// -10000..129999 and a y in -2000..7999, in abstract units where 5000 units are one
		// display width and 10000 one display height. A candidate that touches an accepted strip
		// is dropped, but its random values have already been consumed.
		for (int i = 1; i < 100; i++) {

			// rsize is drawn on every pass, whether or not the candidate is later accepted. This
			// keeps every later draw in the same position in the sequence.
			int size = rsize.nextInt(4) + 1;
			int x = rx.nextInt(140000) - 10000;
			int y = ry.nextInt(10000) - 2000;
			Boolean test = false;
			// Width in abstract units that matches the pixel width W/size used for the Sprite. For
			// example, size 2 gives 2500 units, which converts to 2500*W/5000 = W/2. The 500 used
			// for height in the tests equals H/20 once converted, the strip's pixel height.
			int blocksize = 5000/size;
			/* verifica sobreposição com os blocos já posicionados*/
			for (int j = 0; j < xList.size(); j++) {

				// The first four tests check whether any corner of the candidate (x or x +
				// blocksize, y or y + 500) lies inside accepted strip j. Edges are inclusive, so
				// strips that only touch also count. One hit is enough to reject, but the loop
				// still runs over every j.
				if (x >= xList.get(j) && x <= xList.get(j) + blockWidthList.get(j) && y >= yList.get(j)
						&& y <= yList.get(j) + 500) {
						test = true;
				}

				if (x + blocksize >= xList.get(j) && x + blocksize <= xList.get(j) + blockWidthList.get(j)
						&& y >= yList.get(j) && y  <= yList.get(j) + 500) {
						test = true;
				}

				if (x >= xList.get(j) && x  <= xList.get(j) + blockWidthList.get(j) && y  + 500 >= yList.get(j)
						&& y  + 500 <= yList.get(j) + 500) {
						test = true;
				}

				if (x + blocksize >= xList.get(j) && x + blocksize <= xList.get(j) + blockWidthList.get(j)
						&& y + 500 >= yList.get(j) && y  + 500 <= yList.get(j) + 500) {
						test = true;
				}

				// From here the roles swap: strip j's four corners are tested against the
				// candidate's rectangle. This catches an accepted strip that lies wholly inside a
				// wider candidate.
				if (xList.get(j) >= x && xList.get(j) <= x + blocksize
						&& yList.get(j) >= y && yList.get(j) <= y + 500) {
						test = true;
				}

				if (xList.get(j) + blockWidthList.get(j) >= x && xList.get(j) + blockWidthList.get(j) <= x + blocksize
						&& yList.get(j) >= y && yList.get(j) <= y + 500) {
						test = true;
				}

				if (xList.get(j) >= x && xList.get(j) <= x + blocksize
						&& yList.get(j) + 500 >= y && yList.get(j) + 500 <= y + 500) {
						test = true;
				}

				if (xList.get(j) + blockWidthList.get(j) >= x && xList.get(j) + blockWidthList.get(j) <= x + blocksize
						&& yList.get(j) + 500 >= y && yList.get(j) + 500 <= y + 500) {
						test = true;
				}
			}
				

			// Only accepted candidates are recorded. Later candidates are therefore tested against
			// accepted strips and never against rejected ones.
			if (test == false) { // para não ser inserido em região ocupada

				xList.add(x);
				yList.add(y);
				blockWidthList.add(blocksize);

				/* converte as coordenadas sorteadas para pixels da tela*/
				x = x*screenWidth/5000;  
				// Like x on the line above, y is multiplied before dividing to keep precision in
				// integer math. For example, x = 2500 with W = 1080 gives 540, and y = 5000 with H
				// = 1920 gives 960. Both are used as pixels from here on.
				y = y*screenHeight/10000;
				
				// The strip's pixel width is W/size, so size 1 is a full display width and size 4
				// a quarter. Every accepted size gets a strip, but size 4 gets no decoration.
				this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
						R.drawable.chaoneve), 
						x, y, screenWidth/size,
						screenHeight/20));

				// Size 3 strips carry a tree only on even passes. Odd passes leave them bare.
				if (size == 3) {

					if (i%2 == 0) { // tree

						// div is 7 to 10, so the tree starts between W/10 and W/7 to the right of
						// the strip's left edge.
						int div = rb.nextInt(4) + 7;

						Bitmap image = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.arvore2neve);
						Bitmap image2 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.tronco);
						Bitmap image2_1 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.chaomadeira);

						// The tree's y is y - H/5 + H/40 and its height is H/5, which puts its
						// lower edge at y + H/40, inside the H/20-tall strip. With H = 1000 and y
						// = 400, the tree spans 225 to 425.
						AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
								x + screenWidth/div, y - screenHeight/5 + screenHeight/40, screenWidth/5,
								screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
						// assignGroup receives kind 1 for trees and 2 for rocks, the pass number
						// i, and a base of 1234, 2234 or 3234 depending on the branch. The
						// returned id is stored with setDepth on every block built for that
						// object, which is how the block and the object come to share a number.
						int id = MathUtil.assignGroup(obj, 1, i, 1234);

						// A paused block W/20 wide starts W/10 right of the tree's x, which is the
						// middle of the tree's W/5 width. It sits at the tree's top y.
						this.blocks.add(new Sprite(
								x + screenWidth/div + screenWidth/10, y - screenHeight/5 + screenHeight/40, 
								screenWidth/20, screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						// Trees are added to bullets and rocks to cdList, in this loop and in all
						// the later ones.
						this.bullets.add(obj);
					}
				}

				else if (size == 2) {

					// For positive i, i%2 != 1 means even. Even passes on size 2 strips get a gold
					// rock, and odd passes get a tree.
					if (i%2 != 1) {
						
						Bitmap image = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.rockouro);
						Bitmap image2 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.ouro);
						Bitmap image2_b = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.prockouro);

						// Rock objects sit at MathUtil.minusFraction(H, 3, 40, y) and are W/5 by
						// H/10. Each rock gets three paused blocks sharing its id: one W/14 to its
						// right at the rock's y, one at the rock's x lowered with plusFraction(H,
						// 4, 100, ...), and one moved right with plusFraction(W, 2, 15, ...) and
						// lowered with plusFraction(H, 2, 100, ...). The fixed moving groups later
						// use the same three-block layout.
						AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_b,
								x + screenWidth/4, MathUtil.minusFraction(screenHeight, 3, 40, y), screenWidth/5,
								screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						int id = MathUtil.assignGroup(obj, 2, i, 3234);
						this.blocks.add(new Sprite(
								x + screenWidth/4 + screenWidth/14, 
								MathUtil.minusFraction(screenHeight, 3, 40, y), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.blocks.add(new Sprite(
								x + screenWidth/4, 
								MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, y)), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.blocks.add(new Sprite(
								MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/4), 
								MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, y)), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.cdList.add(obj);
						
					}

					else { // tree

						Bitmap image = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.arvore2neve);
						Bitmap image2 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.tronco);
						Bitmap image2_1 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.chaomadeira);

						// This tree starts W/4 - W/5 right of the strip start, which is 50 with W
						// = 1000. Unlike the size 3 and size 1 branches, no rb value is drawn
						// here.
						AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
								x + screenWidth/4 - screenWidth/5, y - screenHeight/5 + screenHeight/40, screenWidth/5,
								screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
						int id = MathUtil.assignGroup(obj, 1, i, 2234);

						this.blocks.add(new Sprite(
								x + screenWidth/4 - screenWidth/5 + screenWidth/10, y - screenHeight/5 + screenHeight/40, 
								screenWidth/20, screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.bullets.add(obj);

					}

				}

				else if (size == 1) {

					// Size 1 strips, the widest, get the most decoration: two trees and a gold
					// rock on odd passes. On even passes only multiples of 3 get a plain rock, so
					// passes such as 2, 4, 8 and 10 leave the strip bare.
					if (i%2 == 1) {

						// div is 2 to 5 here, so the first tree starts between W/5 and W/2 from
						// the strip's left edge.
						int div = rb.nextInt(4) + 2;

						Bitmap image = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.arvore2neve);
						Bitmap image2 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.tronco);
						Bitmap image2_1 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.chaomadeira);

						AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
								x + screenWidth/div, y - screenHeight/5 + screenHeight/40, screenWidth/5,
								screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
						int id = MathUtil.assignGroup(obj, 1, i, 1234);
						this.blocks.add(new Sprite(
								x + screenWidth/div + screenWidth/10, y - screenHeight/5 + screenHeight/40, 
								screenWidth/20, screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						// place receives the bullets list, the first tree and rb, and its return
						// value becomes the divisor for the second tree's x, so it must not be
						// zero. The first tree has no bullets.add line of its own in this branch.
						int div2 = MathUtil.place(this.bullets, obj, rb, 4, 3);

						Bitmap image3 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.arvore2neve);
						Bitmap image4 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.tronco);
						Bitmap image5 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.chaomadeira);

						// The second tree's x is x + W/div2 - W/5, one tree width to the left of
						// the point given by place's result.
						AnimatedSprite2 obj2 = new AnimatedSprite2(image3, image4, image5,
								x + screenWidth/div2 - screenWidth/5, y - screenHeight/5 + screenHeight/40, screenWidth/5,
								screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
						id = MathUtil.assignGroup(obj2, 1, i, 2234);
						this.blocks.add(new Sprite(
								x + screenWidth/div2 - screenWidth/5 + screenWidth/10, y - screenHeight/5 + screenHeight/40, 
								screenWidth/20, screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						// place runs again, on the second tree with arguments 5 and 2, and its
						// result positions the gold rock. obj2 likewise has no bullets.add line in
						// this branch.
						int div3 = MathUtil.place(this.bullets, obj2, rb, 5, 2);

						Bitmap image6 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.rockouro);
						Bitmap image7 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.ouro);
						Bitmap image8 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.prockouro);

						AnimatedSprite2 obj3 = new AnimatedSprite2(image6, image7, image8,
								x + screenWidth/div3, MathUtil.minusFraction(screenHeight, 3, 40, y), screenWidth/5,
								screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						id = MathUtil.assignGroup(obj3, 2, i, 3234);
						this.blocks.add(new Sprite(
								x + screenWidth/div3 + screenWidth/14, MathUtil.minusFraction(screenHeight, 3, 40, y), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.blocks.add(new Sprite(
								x + screenWidth/div3, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, y)), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.blocks.add(new Sprite(
								MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div3), 
								MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, y)), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						// Of the three objects built in this branch, only the rock is added to a
						// list directly.
						this.cdList.add(obj3);

					}

					else if (i%3 == 0) {

						// div is 3 to 7, setting the plain rock's offset from the strip start.
						int div = rb.nextInt(5) + 3;
						
						Bitmap image = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.rock);
						Bitmap image2 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.pedra);
						Bitmap image2_1 = BitmapFactory
								.decodeResource(this.getResources(), R.drawable.prock);

						AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
								x + screenWidth/div, MathUtil.minusFraction(screenHeight, 3, 40, y), screenWidth/5,
								screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
						int id = MathUtil.assignGroup(obj, 2, i, 3234);
						this.blocks.add(new Sprite(
								x + screenWidth/div + screenWidth/14, MathUtil.minusFraction(screenHeight, 3, 40, y), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.blocks.add(new Sprite(
								x + screenWidth/div, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, y)), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.blocks.add(new Sprite(
								MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div), 
								MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, y)), screenWidth/20,
								screenHeight/20));
						this.blocks.get(this.blocks.size()-1).setPaused(true);
						this.blocks.get(this.blocks.size()-1).setDepth(id);
						this.cdList.add(obj);

					}

				}

			} 
		}

		// Second loop, with i from 100 to 124. size0 = 10 scales x into the range 10W to just
		// under 20W: with W = 1000, a draw of 0 gives (0 + 50000)*1000*10/50000 = 10000, and the
		// top draw 49999 gives 19999. No overlap test is made, and y comes from
		// MathUtil.minusFraction(i - 100, H, 25, 0), stepping with the pass index.
		int size0 = 10;
		
		for (int i = 100; i < 125; i++) {

			int size = rsize.nextInt(4) + 1;
			// rx keeps its sequence from the first loop, so the x values here depend on how many
			// draws that loop made.
			int x =  (rx.nextInt(50000) + 50000)*screenWidth*size0/50000;

			this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
						R.drawable.chaoneve),
					x, MathUtil.minusFraction(i - 100, screenHeight, 25, 0), screenWidth/size,
					screenHeight/20));

			// The decoration rules repeat the first loop's: size 3 trees on even passes, size 2
			// trees on odd passes and gold rocks on even ones, and size 1 two trees plus a gold
			// rock on odd passes and a plain rock on multiples of 6.
			if (size == 3) {

				if (i%2 == 0) { // tree

					int div = rb.nextInt(4) + 7;

					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/div, MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					int id = MathUtil.assignGroup(obj, 1, i, 1234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/10, 
							MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.bullets.add(obj);
				}
			}

			else if (size == 2) {
				
				// Odd passes are tested with i%2 == 1 directly. This gives the same split as the
				// first loop's i%2 != 1, with the two branches in the other order.
				if (i%2 == 1) { // tree

					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);
					
					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/5 - screenWidth/5, MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					int id = MathUtil.assignGroup(obj, 1, i, 2234);
					this.blocks.add(new Sprite(
							x + screenWidth/5 - screenWidth/5 + screenWidth/10, MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, 
							screenWidth/20, screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.bullets.add(obj);

				}

				else {
					
					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rockouro);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.ouro);
					Bitmap image2_b = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prockouro);
					
					// The gold rock on size 2 strips sits a fixed W/10 from the strip start, with
					// no rb draw.
					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_b,
							x + screenWidth/10, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0)), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
					int id = MathUtil.assignGroup(obj, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/10 + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0)), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/10, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/10), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj);

				}

			}

			else if (size == 1) {

				if (i%2 == 1) {

					int div = rb.nextInt(4) + 2;

					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/div, MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					int id = MathUtil.assignGroup(obj, 1, i, 1234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/10, 
							MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					// place receives 4 and 4 here, where the first loop passed 4 and 3 in the
					// matching branch.
					int div2 = MathUtil.place(this.bullets, obj, rb, 4, 4);

					Bitmap image3 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image4 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image5 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 obj2 = new AnimatedSprite2(image3, image4, image5,
							x + screenWidth/div2 - screenWidth/5, MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					id = MathUtil.assignGroup(obj2, 1, i, 2234);
					this.blocks.add(new Sprite(
							x + screenWidth/div2 - screenWidth/5 + screenWidth/10, 
							MathUtil.minusFraction(i - 100, screenHeight, 25, 0) - screenHeight/5 + screenHeight/40, screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					int div3 = MathUtil.place(this.bullets, obj2, rb, 5, 2);

					Bitmap image6 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rockouro);
					Bitmap image7 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.ouro);
					Bitmap image8 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prockouro);

					AnimatedSprite2 obj3 = new AnimatedSprite2(image6, image7, image8,
							x + screenWidth/div3, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0)), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
					id = MathUtil.assignGroup(obj3, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/div3 + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0)), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/div3, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div3), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj3);

				}

				else if (i%3 == 0) {

					int div = rb.nextInt(5) + 3;
					
					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rock);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.pedra);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prock);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/div, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0)), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
					int id = MathUtil.assignGroup(obj, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0)), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/div, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj);

				}

			}
		}

		// Third loop, with i from 125 to 149 and the same x range. y comes from
		// MathUtil.minusFraction(i - 125, H, 25, -H). Only size 1 strips are decorated, so sizes 2
		// to 4 stay bare.
		size0 = 10;
		
		for (int i = 125; i < 150; i++) { 

			int size = rsize.nextInt(4) + 1;
			int x =  (rx.nextInt(50000) + 50000)*screenWidth*size0/50000;

			this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
						R.drawable.chaoneve),
					x, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)), screenWidth/size,
					screenHeight/20));

			// Odd passes get one tree and a plain rock, and even passes get a gold rock. There is
			// no multiple-of-3 test, so every even pass on a size 1 strip is decorated.
			if (size == 1) {
				
				if (i%2 == 1) {

					int div = rb.nextInt(4) + 2;
					
					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/div, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					int id = MathUtil.assignGroup(obj, 1, i, 1234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/10, 
							MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)) - screenHeight/5 + screenHeight/40, screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					// place takes 5 and 2 here, and its result positions the plain rock rather
					// than a second tree.
					int div2 = MathUtil.place(this.bullets, obj, rb, 5, 2);

					Bitmap image3 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rock);
					Bitmap image4 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.pedra);
					Bitmap image5 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prock);

					AnimatedSprite2 obj2 = new AnimatedSprite2(image3, image4, image5,
							x + screenWidth/div2, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1))), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
					id = MathUtil.assignGroup(obj2, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/div2 + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/div2, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div2), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj2);

				}

				else {

					// div from 3 to 7 sets the gold rock's offset from the strip start.
					int div = rb.nextInt(5) + 3;

					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rockouro);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.ouro);
					Bitmap image2_b = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prockouro);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_b,
							x + screenWidth/div, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1))), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10
							);
					int id = MathUtil.assignGroup(obj, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/div, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 125, screenHeight, 25, screenHeight*(-1)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj);

				}

			}
			
		}
		
		// Fourth loop, with i from 150 to 174; y starts from MathUtil.minusFraction(i - 150, H,
		// 25, -2H). Size 1 strips get two trees and a plain rock on odd passes and a plain rock on
		// even passes.
		size0 = 10;
		
		for (int i = 150; i < 175; i++) { 

			int size = rsize.nextInt(4) + 1;
			int x =  (rx.nextInt(50000) + 50000)*screenWidth*size0/50000;

			this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
						R.drawable.chaoneve),
					x, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)), screenWidth/size,
					screenHeight/20));

			if (size == 1) {
				
				if (i%2 == 1) {

					int div = rb.nextInt(4) + 2;
					
					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/div, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					int id = MathUtil.assignGroup(obj, 1, i, 1234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/10, 
							MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)) - screenHeight/5 + screenHeight/40, screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);

					// place takes 4 and 5 in this loop for the second tree's divisor.
					int div2 = MathUtil.place(this.bullets, obj, rb, 4, 5);

					Bitmap image3 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.arvore2neve);
					Bitmap image4 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.tronco);
					Bitmap image5 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.chaomadeira);

					AnimatedSprite2 obj2 = new AnimatedSprite2(image3, image4, image5,
							x + screenWidth/div2 - screenWidth/5, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)) - screenHeight/5 + screenHeight/40, screenWidth/5,
							screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);
					id = MathUtil.assignGroup(obj2, 1, i, 2234);
					this.blocks.add(new Sprite(
							x + screenWidth/div2 - screenWidth/5 + screenWidth/10, 
							MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)) - screenHeight/5 + screenHeight/40, screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);

					int div3 = MathUtil.place(this.bullets, obj2, rb, 5, 2);

					Bitmap image6 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rock);
					Bitmap image7 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.pedra);
					Bitmap image8 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prock);

					AnimatedSprite2 obj3 = new AnimatedSprite2(image6, image7, image8,
							x + screenWidth/div3, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2))), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
					id = MathUtil.assignGroup(obj3, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/div3 + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/div3, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div3), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj3);

				}

				else {

					// Every even pass on a size 1 strip is decorated here, with no multiple-of-3
					// test.
					int div = rb.nextInt(5) + 3;

					Bitmap image = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.rock);
					Bitmap image2 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.pedra);
					Bitmap image2_1 = BitmapFactory
							.decodeResource(this.getResources(), R.drawable.prock);

					AnimatedSprite2 obj = new AnimatedSprite2(image, image2, image2_1,
							x + screenWidth/div, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2))), screenWidth/5,
							screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
					int id = MathUtil.assignGroup(obj, 2, i, 3234);
					this.blocks.add(new Sprite(
							x + screenWidth/div + screenWidth/14, 
							MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							x + screenWidth/div, 
							MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 150, screenHeight, 25, screenHeight*(-2)))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.blocks.add(new Sprite(
							MathUtil.plusFraction(screenWidth, 2, 15, x + screenWidth/div), 
							MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i - 100, screenHeight, 25, 0))), screenWidth/20,
							screenHeight/20));
					this.blocks.get(this.blocks.size()-1).setPaused(true);
					this.blocks.get(this.blocks.size()-1).setDepth(id);
					this.cdList.add(obj);
					
				}

			}
		}

		// Fifth loop, with i from 175 to 199, building bare strips only. y moves H/25 further up
		// on each pass from -3H: with H = 1000, pass 180 gives -3000 - 5*1000/25 = -3200.
		size0 = 10;
		
		for (int i = 175; i < 200; i++) { 

			int x =  (rx.nextInt(50000) + 50000)*screenWidth*size0/50000;

			// The size draw is made inline in the width argument, so rsize still advances once per
			// pass even though no size variable is kept.
			this.blocks.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), 
						R.drawable.chaoneve),
					x, -3*screenHeight - (i - 175)*screenHeight/25, screenWidth/(rsize.nextInt(4) + 1),
					screenHeight/20));

		}

		/* inimigos distribuídos pelo cenário*/
		Random rex = new Random(154156L);
		// The enemies use their own fixed-seed generators, so changes to the platform loops above
		// do not move them.
		Random rey = new Random(41896L);
		Random rrange = new Random(99875L);
		// The enemy area spans 22 display widths and 3 display heights. Both values are only used
		// to scale the draws below.
		int areaWidth = screenWidth*22;
		int areaHeight = screenHeight*3;

		// Five loops add 8, 8, 6, 7 and 5 enemies, 34 in all, with type codes 1, 3, 2, 4 and 5 in
		// that order. They share rex, rey and rrange, so each loop continues the sequences where
		// the previous one stopped, and changing one loop's count moves every enemy after it.
		for (int i = 0; i < 8; i++) {
			// The draw runs from -5000 to 104999 and is scaled by areaWidth/110000. The long cast
			// keeps the product out of int range. With W = 1000 (areaWidth 22000) the ends are
			// -1000 and 20999, roughly -W to 21W.
			int ex = (int)((rex.nextInt(110000) - 5000)*(long)areaWidth/110000);
			int range = MathUtil.randomScaled(rrange, 10000, areaWidth, 110000);
			// nextInt(30000) is negated and 10000 added, giving 10000 down to -19999, then scaled
			// by 3H/30000. With H = 2000, a draw of 0 gives 2000 = H, and the top draw gives
			// -19999*6000/30000 = -3999 after truncation toward zero.
			int ey = (rey.nextInt(30000)*-1 + 10000)*areaHeight/30000;
			Enemy enemy = new Enemy(explosion, BitmapFactory.decodeResource(this.getResources(),
					R.drawable.inibranco), 1, ex, ey, screenWidth/8, screenHeight/12);
			enemy.setMinX(ex);
			// maxX is ex + range plus a fixed W/5, so even a zero range leaves maxX W/5 above
			// minX.
			enemy.setMaxX(screenWidth/5 + (ex + range));
			this.enemies.add(enemy);
		}

		for (int i = 0; i < 8; i++) {
			int ex = (int)((rex.nextInt(110000) - 5000)*(long)areaWidth/110000);
			int range = MathUtil.randomScaled(rrange, 10000, areaWidth, 110000);
			int ey = (rey.nextInt(30000)*-1 + 10000)*areaHeight/30000;
			Enemy enemy = new Enemy(explosion, BitmapFactory.decodeResource(this.getResources(),
					R.drawable.iniverde), 3, ex, ey, screenWidth/8, screenHeight/12);
			enemy.setMinX(ex);
			enemy.setMaxX(screenWidth/5 + (ex + range));
			this.enemies.add(enemy);
		}

		for (int i = 0; i < 6; i++) {
			int ex = (int)((rex.nextInt(110000) - 5000)*(long)areaWidth/110000);
			int range = MathUtil.randomScaled(rrange, 10000, areaWidth, 110000);
			int ey = (rey.nextInt(30000)*-1 + 10000)*areaHeight/30000;
			Enemy enemy = new Enemy(explosion, BitmapFactory.decodeResource(this.getResources(),
					R.drawable.iniazul), 2, ex, ey, screenWidth/8, screenHeight/12);
			enemy.setMinX(ex);
			enemy.setMaxX(screenWidth/5 + (ex + range));
			this.enemies.add(enemy);
		}

		for (int i = 0; i < 7; i++) {
			int ex = (int)((rex.nextInt(110000) - 5000)*(long)areaWidth/110000);
			int range = MathUtil.randomScaled(rrange, 10000, areaWidth, 110000);
			int ey = (rey.nextInt(30000)*-1 + 10000)*areaHeight/30000;
			Enemy enemy = new Enemy(explosion, BitmapFactory.decodeResource(this.getResources(),
					R.drawable.inivermelho), 4, ex, ey, screenWidth/8, screenHeight/12);
			enemy.setMinX(ex);
			enemy.setMaxX(screenWidth/5 + (ex + range));
			this.enemies.add(enemy);
		}

		for (int i = 0; i < 5; i++) {
			int ex = (int)((rex.nextInt(110000) - 5000)*(long)areaWidth/110000);
			int range = MathUtil.randomScaled(rrange, 10000, areaWidth, 110000);
			int ey = (rey.nextInt(30000)*-1 + 10000)*areaHeight/30000;
			Enemy enemy = new Enemy(explosion, BitmapFactory.decodeResource(this.getResources(),
					R.drawable.iniamarelo), 5, ex, ey, screenWidth/8, screenHeight/12);
			enemy.setMinX(ex);
			enemy.setMaxX(screenWidth/5 + (ex + range));
			this.enemies.add(enemy);
		}
	 
		comboTimer = 200;
		bonusTimer = 215;

		Bitmap image5 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);

		Bitmap image6 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);

		Bitmap image6_1 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock); 

		// Each moving group is one AnimatedSprite2 plus three blocks tied by one number. setOffset on
		// the AnimatedSprite2 and the last argument of setupMoving and setupPart carry the same value,
		// 200 here. Groups 200 to 203 sit at MathUtil.minusPartOf(..., 2W), 204 to 207 at 4W, 208 to 211
		// at MathUtil.minusPartOf(..., 20W) and 212 to 215 at 22W. In each set, the first group's height
		// uses MathUtil.offset and the next three use MathUtil.pick with 1, 2 and 3.
		AnimatedSprite2 obj = new AnimatedSprite2(image5, image6, image6_1,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);

		// configureRock gets 22 and three true flags, identical for all sixteen groups. setOffset
		// then assigns the id that links the rock to its three blocks.
		MathUtil.configureRock(obj, 22, true, true, true);
		obj.setVisible(false);
		obj.setHidden(true); 
		obj.setVisible(true);
		obj.setOffset(200);
			
		Bitmap image7 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		// The top block starts W/14 right of the rock's x, the same offset the random rocks use,
		// and it is paused.
		Sprite sprite = new Sprite(image7, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth) + screenWidth/14, 
				MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);

		sprite.setPaused(true);
		
		// The four bound calls and boundSpeed each take the group's base x or y with a divisor: 24
		// for x, 64 for y and 12 for speed. setupMoving is then called with both flags true and
		// this group's id.
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite);
		MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite, true, true, 200);

		this.blocks.add(sprite);
 
		Bitmap image8 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		// This block gets no setPaused call, unlike the top block. setupPart is called with flags
		// true and false and the same id.
		Sprite sprite2 = new Sprite(image8, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);

		MathUtil.setupPart(sprite2, true, false, 200);

		this.blocks.add(sprite2);

		Bitmap image8_1 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite2_1 = new Sprite(image8_1, MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);

		MathUtil.setupPart(sprite2_1, true, false, 200);

		this.blocks.add(sprite2_1);

		// The rock joins cdList only after its three blocks are in blocks. Within blocks, each
		// group's top block comes first, followed by its two lower blocks.
		this.cdList.add(obj);
		
		Bitmap image120 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image121 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image122 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 201 repeats group 200 with the y base moved from minusFraction(H, 0, 10,
		// H*255/256) to plusFraction(H, 1, 10, H*255/256). Groups 202 and 203 use plusFraction
		// with 2 and 3.
		AnimatedSprite2 obj12 = new AnimatedSprite2(image120, image121, image122,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);

		MathUtil.configureRock(obj12, 22, true, true, true);
		obj12.setVisible(false);
		obj12.setHidden(true); 
		obj12.setVisible(true);
		// Each group's id must be unique and must match the last argument of its setupMoving call
		// and both setupPart calls. A copied group that kept an old id would share that number
		// with the earlier group.
		obj12.setOffset(201);
		
		Bitmap image13 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3 = new Sprite(image13, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth) + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite3.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite3);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite3);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite3);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite3);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3, true, true, 201);

		this.blocks.add(sprite3);
		
		Bitmap image131 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite41 = new Sprite(image131, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite41, true, false, 201);

		this.blocks.add(sprite41);

		Bitmap image132 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite42 = new Sprite(image132, MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite42, true, false, 201);

		this.blocks.add(sprite42);

		this.cdList.add(obj12);
		
		Bitmap image18 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 202 uses the y base plusFraction(H, 2, 10, H*255/256), with the same x base at 2W
		// as groups 200 and 201.
		AnimatedSprite2 obj2 = new AnimatedSprite2(image18, image19, image210,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);

		MathUtil.configureRock(obj2, 22, true, true, true);
		obj2.setVisible(false);
		obj2.setHidden(true); 
		obj2.setVisible(true);
		obj2.setOffset(202);
		
		Bitmap image133 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite43 = new Sprite(image133, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth) + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite43.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite43);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite43);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite43);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite43);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite43);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite43, true, true, 202);

		this.blocks.add(sprite43);
		
		Bitmap image134 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite44 = new Sprite(image134, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite44, true, false, 202);

		this.blocks.add(sprite44);

		Bitmap image135 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite45 = new Sprite(image135, MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite45, true, false, 202);

		this.blocks.add(sprite45);

		this.cdList.add(obj2);
		
		Bitmap image2_120 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image2_121 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image2_122 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 203 uses the y base plusFraction(H, 3, 10, H*255/256), completing the set of four
		// at this x.
		AnimatedSprite2 obj2_1 = new AnimatedSprite2(image2_120, image2_121, image2_122,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);

		MathUtil.configureRock(obj2_1, 22, true, true, true);
		obj2_1.setVisible(false);
		obj2_1.setHidden(true); 
		obj2_1.setVisible(true);
		obj2_1.setOffset(203);
		
		Bitmap image2_13 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite2_3 = new Sprite(image2_13, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth) + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2_3.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite2_3);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite2_3);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth), sprite2_3);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite2_3);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2_3);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2_3, true, true, 203);

		this.blocks.add(sprite2_3);
		
		Bitmap image2_134 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite2_4 = new Sprite(image2_134, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2_4, true, false, 203);

		this.blocks.add(sprite2_4);

		Bitmap image2_135 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite2_5 = new Sprite(image2_135, MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 2*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2_5, true, false, 203);

		this.blocks.add(sprite2_5);

		this.cdList.add(obj2_1);

		// This area starts at 2W and is 2W wide. It covers the same x span as the lower sand
		// strip between the first two snow strips. area2 does the same for 20W to 22W. Both areas
		// are enabled with their solid fill hidden, so only the translucent ghost pass is drawn.
		ColorBar area = new ColorBar(0, 2*screenWidth, screenHeight, 2*screenWidth,
				(int) MathUtil.fractionOf(screenHeight, screenHeight, 3.8, 10.0));
		area.setEnabled(true);
		area.setHidden(true);
		// decorations holds only this area and area2. No other line in this method adds to it.
		this.decorations.add(area);
		
		Bitmap image3_120 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image3_121 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image3_122 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Groups 204 to 207 use 4W directly as their base x, where the groups at 2W and 20W pass
		// through MathUtil.minusPartOf. 4W is the start of the long snow strip after the first
		// sand stretch.
		AnimatedSprite2 obj3 = new AnimatedSprite2(image3_120, image3_121, image3_122,
				4*screenWidth, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);

		MathUtil.configureRock(obj3, 22, true, true, true);
		obj3.setVisible(false);
		obj3.setHidden(true); 
		obj3.setVisible(true);
		obj3.setOffset(204); 
		
		Bitmap image3_13 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3_3 = new Sprite(image3_13, 4*screenWidth + screenWidth/14, 
				MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite3_3.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 4*screenWidth, sprite3_3);
		MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite3_3);
		MathUtil.boundRight(screenWidth, 24, 4*screenWidth, sprite3_3);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite3_3);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3_3);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3_3, true, true, 204);

		this.blocks.add(sprite3_3);
		
		Bitmap image3_134 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3_4 = new Sprite(image3_134, 4*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite3_4, true, false, 204);

		this.blocks.add(sprite3_4);

		Bitmap image3_135 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3_5 = new Sprite(image3_135, MathUtil.plusFraction(screenWidth, 2, 15, 
				4*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite3_5, true, false, 204);

		this.blocks.add(sprite3_5);

		this.cdList.add(obj3);
		
		Bitmap image1p = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image2p = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image3p = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 205 is the second at 4W, with the y base plusFraction(H, 1, 10, H*255/256).
		AnimatedSprite2 objp = new AnimatedSprite2(image1p, image2p, image3p,
				4*screenWidth, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(objp, 22, true, true, true);
		objp.setVisible(false);
		objp.setHidden(true); 
		objp.setVisible(true);
		objp.setOffset(205); 
		
		Bitmap image3wp = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3Dp = new Sprite(image3wp, 4*screenWidth + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite3Dp.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 4*screenWidth, sprite3Dp);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite3Dp);
		MathUtil.boundRight(screenWidth, 24, 4*screenWidth, sprite3Dp);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite3Dp);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3Dp);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3Dp, true, true, 205);

		this.blocks.add(sprite3Dp);
		
		Bitmap image3wbp = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3bp = new Sprite(image3wbp, 4*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite3bp, true, false, 205);

		this.blocks.add(sprite3bp);
		
		Bitmap image3w3bp = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3b3p = new Sprite(image3w3bp, MathUtil.plusFraction(screenWidth, 2, 15, 
				4*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite3b3p, true, false, 205);

		this.blocks.add(sprite3b3p);
		
		this.cdList.add(objp);

		Bitmap imagep2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image2p2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image3p2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 206 uses plusFraction with 2 for its y base and keeps 4W for x in all four bound
		// calls.
		AnimatedSprite2 objp2 = new AnimatedSprite2(imagep2, image2p2, image3p2,
				4*screenWidth, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(objp2, 22, true, true, true);
		objp2.setVisible(false);
		objp2.setHidden(true); 
		objp2.setVisible(true);
		objp2.setOffset(206); 
		
		Bitmap image2wp2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite2Dp2 = new Sprite(image2wp2, 4*screenWidth + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp2.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 4*screenWidth, sprite2Dp2);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite2Dp2);
		MathUtil.boundRight(screenWidth, 24, 4*screenWidth, sprite2Dp2);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite2Dp2);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp2);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp2, true, true, 206);

		this.blocks.add(sprite2Dp2);
		
		Bitmap image2wbp2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite2bp2 = new Sprite(image2wbp2, 4*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp2, true, false, 206);

		this.blocks.add(sprite2bp2);
		
		Bitmap image2w2bp2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite22bp2 = new Sprite(image2w2bp2, MathUtil.plusFraction(screenWidth, 2, 15, 
				4*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp2, true, false, 206);

		this.blocks.add(sprite22bp2);
		
		this.cdList.add(objp2);
		
		Bitmap image1p3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image2p3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image3p3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 207, the last at 4W, uses plusFraction with 3 for its y base.
		AnimatedSprite2 objp3 = new AnimatedSprite2(image1p3, image2p3, image3p3,
				4*screenWidth, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(objp3, 22, true, true, true);
		objp3.setVisible(false);
		objp3.setHidden(true); 
		objp3.setVisible(true);
		objp3.setOffset(207); 
		
		Bitmap image3wp3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3Dp3 = new Sprite(image3wp3, 4*screenWidth + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite3Dp3.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 4*screenWidth, sprite3Dp3);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite3Dp3);
		MathUtil.boundRight(screenWidth, 24, 4*screenWidth, sprite3Dp3);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite3Dp3);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3Dp3);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite3Dp3, true, true, 207);

		this.blocks.add(sprite3Dp3);
		
		Bitmap image3wbp3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite3bp3 = new Sprite(image3wbp3, 4*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite3bp3, true, false, 207);

		this.blocks.add(sprite3bp3);
		
		Bitmap image3w3bp3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chao);

		Sprite sprite33bp3 = new Sprite(image3w3bp3, MathUtil.plusFraction(screenWidth, 2, 15, 
				4*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite33bp3, true, false, 207);

		this.blocks.add(sprite33bp3);
		
		this.cdList.add(objp3);
		
		Bitmap image18p = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Groups 208 to 215 build their blocks with the Sprite constructor that takes no bitmap.
		// Groups 200 to 207 decode R.drawable.chao for each block instead.
		AnimatedSprite2 obj2p = new AnimatedSprite2(image18p, image19p, image210p,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p, 22, true, true, true);
		obj2p.setVisible(false);
		obj2p.setHidden(true); 
		obj2p.setVisible(true);
		obj2p.setOffset(208); 

		// Only this top block of group 208 is paused. Its two lower blocks are set up with
		// setupPart alone, as in the earlier groups.
		Sprite sprite2Dp = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth) + screenWidth/14, 
				MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp);
		MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite2Dp);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite2Dp);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp, true, true, 208);

		this.blocks.add(sprite2Dp);

		Sprite sprite2bp = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp, true, false, 208);

		this.blocks.add(sprite2bp);

		Sprite sprite22bp = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp, true, false, 208);

		this.blocks.add(sprite22bp);
		
		this.cdList.add(obj2p);
		
		Bitmap image18p2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p2 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 209 uses plusFraction with 1 for its y base, at the 20W x base.
		AnimatedSprite2 obj2p2 = new AnimatedSprite2(image18p2, image19p2, image210p2,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p2, 22, true, true, true);
		obj2p2.setVisible(false);
		obj2p2.setHidden(true); 
		obj2p2.setVisible(true);
		obj2p2.setOffset(209); 

		Sprite sprite2Dp2p2 = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth) + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp2p2.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp2p2);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite2Dp2p2);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp2p2);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite2Dp2p2);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp2p2);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp2p2, true, true, 209);

		this.blocks.add(sprite2Dp2p2);

		Sprite sprite2bp2p2 = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp2p2, true, false, 209);

		this.blocks.add(sprite2bp2p2);

		Sprite sprite22bp2p2 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp2p2, true, false, 209);

		this.blocks.add(sprite22bp2p2);
		
		this.cdList.add(obj2p2);
		
		Bitmap image18p3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p3 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 210 uses plusFraction with 2 for its y base.
		AnimatedSprite2 obj2p3 = new AnimatedSprite2(image18p3, image19p3, image210p3,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p3, 22, true, true, true);
		obj2p3.setVisible(false);
		obj2p3.setHidden(true); 
		obj2p3.setVisible(true);
		obj2p3.setOffset(210); 

		Sprite sprite2Dp3 = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth) + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp3.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp3);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite2Dp3);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp3);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite2Dp3);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp3);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp3, true, true, 210);

		this.blocks.add(sprite2Dp3);

		Sprite sprite2bp3 = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp3, true, false, 210);

		this.blocks.add(sprite2bp3);

		Sprite sprite22bp3 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp3, true, false, 210);

		this.blocks.add(sprite22bp3);
		
		this.cdList.add(obj2p3);
		
		Bitmap image18p4 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p4 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p4 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 211 uses plusFraction with 3 for its y base, the last group at 20W.
		AnimatedSprite2 obj2p4 = new AnimatedSprite2(image18p4, image19p4, image210p4,
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p4, 22, true, true, true);
		obj2p4.setVisible(false);
		obj2p4.setHidden(true); 
		obj2p4.setVisible(true);
		obj2p4.setOffset(211); 

		Sprite sprite2Dp4 = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth) + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp4.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp4);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite2Dp4);
		MathUtil.boundRight(screenWidth, 24, MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth), sprite2Dp4);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite2Dp4);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp4);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp4, true, true, 211);

		this.blocks.add(sprite2Dp4);

		Sprite sprite2bp4 = new Sprite(MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth),
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp4, true, false, 211);

		this.blocks.add(sprite2bp4);

		Sprite sprite22bp4 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				MathUtil.minusPartOf(screenWidth, 10, 16, 9, 20*screenWidth)), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp4, true, false, 211);

		this.blocks.add(sprite22bp4);
		
		this.cdList.add(obj2p4);

		ColorBar area2 = new ColorBar(1, 20*screenWidth, screenHeight, 2*screenWidth,
				(int) MathUtil.fractionOf(screenHeight, screenHeight, 3.8, 10.0));
		area2.setEnabled(true);
		area2.setHidden(true);
		this.decorations.add(area2);
		
		Bitmap image18p5 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p5 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p5 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Groups 212 to 215 use 22W, the start of the last snow strip, as their base x.
		AnimatedSprite2 obj2p5 = new AnimatedSprite2(image18p5, image19p5, image210p5,
				22*screenWidth, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p5, 22, true, true, true);
		obj2p5.setVisible(false);
		obj2p5.setHidden(true); 
		obj2p5.setVisible(true);
		obj2p5.setOffset(212); 

		Sprite sprite2Dp5 = new Sprite(22*screenWidth + screenWidth/14, 
				MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp5.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 22*screenWidth, sprite2Dp5);
		MathUtil.boundTop(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite2Dp5);
		MathUtil.boundRight(screenWidth, 24, 22*screenWidth, sprite2Dp5);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256), sprite2Dp5);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp5);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp5, true, true, 212);

		this.blocks.add(sprite2Dp5);

		Sprite sprite2bp5 = new Sprite(22*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp5, true, false, 212);

		this.blocks.add(sprite2bp5);

		Sprite sprite22bp5 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				22*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.minusFraction(screenHeight, 0, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp5, true, false, 212);

		this.blocks.add(sprite22bp5);
		
		this.cdList.add(obj2p5);
		
		Bitmap image18p6 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p6 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p6 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 213 uses plusFraction with 1 for its y base at 22W.
		AnimatedSprite2 obj2p6 = new AnimatedSprite2(image18p6, image19p6, image210p6,
				22*screenWidth, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p6, 22, true, true, true);
		obj2p6.setVisible(false);
		obj2p6.setHidden(true); 
		obj2p6.setVisible(true);
		obj2p6.setOffset(213); 

		Sprite sprite2Dp6 = new Sprite(22*screenWidth + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp6.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 22*screenWidth, sprite2Dp6);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite2Dp6);
		MathUtil.boundRight(screenWidth, 24, 22*screenWidth, sprite2Dp6);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256), sprite2Dp6);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp6);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp6, true, true, 213);

		this.blocks.add(sprite2Dp6);

		Sprite sprite2bp6 = new Sprite(22*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp6, true, false, 213);

		this.blocks.add(sprite2bp6);

		Sprite sprite22bp6 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				22*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 1, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp6, true, false, 213);

		this.blocks.add(sprite22bp6);
		
		this.cdList.add(obj2p6);

		Bitmap image18p7 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p7 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p7 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 214 uses plusFraction with 2 for its y base.
		AnimatedSprite2 obj2p7 = new AnimatedSprite2(image18p7, image19p7, image210p7,
				22*screenWidth, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p7, 22, true, true, true);
		obj2p7.setVisible(false);
		obj2p7.setHidden(true); 
		obj2p7.setVisible(true);
		obj2p7.setOffset(214); 

		Sprite sprite2Dp7 = new Sprite(22*screenWidth + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp7.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 22*screenWidth, sprite2Dp7);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite2Dp7);
		MathUtil.boundRight(screenWidth, 24, 22*screenWidth, sprite2Dp7);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256), sprite2Dp7);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp7);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp7, true, true, 214);

		this.blocks.add(sprite2Dp7);

		Sprite sprite2bp7 = new Sprite(22*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp7, true, false, 214);

		this.blocks.add(sprite2bp7);

		Sprite sprite22bp7 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				22*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 2, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp7, true, false, 214);

		this.blocks.add(sprite22bp7);
		
		this.cdList.add(obj2p7);
		
		Bitmap image18p8 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.rock);
		
		Bitmap image19p8 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.pedra);
		
		Bitmap image210p8 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.prock);
		
		// Group 215, the last moving group, uses plusFraction with 3 for its y base, so ids run
		// from 200 through 215 with no gaps.
		AnimatedSprite2 obj2p8 = new AnimatedSprite2(image18p8, image19p8, image210p8,
				22*screenWidth, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256),
				screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
		
		MathUtil.configureRock(obj2p8, 22, true, true, true);
		obj2p8.setVisible(false);
		obj2p8.setHidden(true); 
		obj2p8.setVisible(true);
		obj2p8.setOffset(215);

		Sprite sprite2Dp8 = new Sprite(22*screenWidth + screenWidth/14, 
				MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), screenWidth/20, screenHeight/20);
		sprite2Dp8.setPaused(true);
		
		MathUtil.boundLeft(screenWidth, 24, 22*screenWidth, sprite2Dp8);
		MathUtil.boundTop(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite2Dp8);
		MathUtil.boundRight(screenWidth, 24, 22*screenWidth, sprite2Dp8);
		MathUtil.boundBottom(screenHeight, 64, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256), sprite2Dp8);
		MathUtil.boundSpeed(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp8);
		MathUtil.setupMoving(screenWidth, 12, MathUtil.spread(screenWidth, 10, 16, 9), sprite2Dp8, true, true, 215);

		this.blocks.add(sprite2Dp8);

		Sprite sprite2bp8 = new Sprite(22*screenWidth,
				MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite2bp8, true, false, 215);

		this.blocks.add(sprite2bp8);

		Sprite sprite22bp8 = new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, 
				22*screenWidth), MathUtil.plusFraction(screenHeight, 2, 100, 
						MathUtil.plusFraction(screenHeight, 3, 10, screenHeight*255/256)), screenWidth/20, screenHeight/20);
		MathUtil.setupPart(sprite22bp8, true, false, 215);

		this.blocks.add(sprite22bp8);
		
		this.cdList.add(obj2p8);
		
		/* indicadores de vida*/
		for (int i = 1; i <= maxLevel; i++) {
			// One heart is added per life, with i running from 1 to maxLevel inclusive, so
			// character 6 gets 3 hearts and character 4 gets 11. Each heart decodes its own copy
			// of the bitmap, and heartX receives i, so each heart's x depends on its index.
			Bitmap life = BitmapFactory
					.decodeResource(this.getResources(), R.drawable.heart);
			Sprite lifeSprite = new Sprite(life, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
			sprites.add(lifeSprite);
		}
		
		/* ----- adição dos itens chave ----- */

		Bitmap image21 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chave);

		// One key is at 11W, three screen heights above the top (-3H). The other is at 21W, half a
		// screen down. The two flags set below make the level's end store "moedas363" and no
		// "personagem361"; "moedas361" and "moedas362" come from the two keys.
		Item ch = new Item(image21, 
				11*screenWidth, 
				-3*screenHeight, 
				screenWidth/10, 
				screenHeight/15);

		// Keys go to chList, which holds only these two after this method runs.
		this.chList.add(ch);
		
		Bitmap image22 = BitmapFactory
				.decodeResource(this.getResources(), R.drawable.chave);

		// The second key's y is (int)(0.5*H); with H = 1920 that is 960.
		Item ch2 = new Item(image22, 
				21*screenWidth, 
				(int)(0.5*screenHeight), 
				screenWidth/10, 
				screenHeight/15);

		this.chList.add(ch2);

		this.extraCoinA = true;
		this.characterOwned = true;
		
		Bitmap image7wn = BitmapFactory
				.decodeResource(this.getResources(),R.drawable.torrenneve);

		// The two mountain sprites bound the level: the left one at -3W, inside the first snow
		// strip that starts at -4W, and the right one at 26W, inside the last strip that ends at
		// 32W. Both are 3W/4 wide and 3H/2 tall.
		this.leftMountain = new Sprite(image7wn, -3*screenWidth, 
				0, 3*screenWidth/4, 3*screenHeight/2);

		Bitmap image8wn = BitmapFactory
				.decodeResource(this.getResources(),R.drawable.torrenneve);

		this.rightMountain = new Sprite(image8wn, 26*screenWidth, 
				0, 3*screenWidth/4, 3*screenHeight/2); 

		Bitmap image3 = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.tronco);

		Bitmap image4 = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.troncosel);

		// Four FlipSprites each get a normal and a selected bitmap, and all share the same y and
		// size. The log button sits W/9 from the right edge, and the other three x values come
		// from MathUtil.minusFraction with 2, 3 and 4 over 9.
		this.logButton = new FlipSprite (image3, image4, screenWidth - screenWidth/9,
				MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

		Bitmap image = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.machado);

		Bitmap image2 = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.machadosel);

		this.axeButton = new FlipSprite (image, image2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth),
				MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15); 

		Bitmap blcButton = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.pedra);

		Bitmap blcButton2 = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.pedrasel);

		this.stoneButton = new FlipSprite (blcButton, blcButton2, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth),
				MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15); 

		Bitmap pickImage = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.picareta);
		
		Bitmap pickImage2 = BitmapFactory
				.decodeResource(this.getResources(),
						R.drawable.picaretasel);
		
		this.pickaxeButton = new FlipSprite (pickImage, pickImage2, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth),
				MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15); 
		
		// The background and menu bitmaps are decoded inside a try. On OutOfMemoryError the catch
		// rebuilds the same fields with a bitmap-free paused background and the alternate menub
		// and music icons, so backLayer, playButton, hud and both paints are set on either path.
		try {
			
			Bitmap image1 = BitmapFactory
					.decodeResource(this.getResources(),
							R.drawable.neve);

			// The background is W/8 wider and H/8 taller than the display.
			this.backLayer = new Sprite(image1, 0, 0, screenWidth + screenWidth/8, screenHeight + screenHeight/8);
			
			Bitmap image10 = BitmapFactory
					.decodeResource(this.getResources(),
							R.drawable.menu);

			this.playButton = new Sprite(image10, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);

			// iconWidth and iconHeight are half of the play button's size. Both paths set them
			// from whichever playButton was built.
			this.iconWidth = this.playButton.getWidth()/2;
			this.iconHeight = this.playButton.getHeight()/2; 

			Bitmap image11 = BitmapFactory
					.decodeResource(this.getResources(),
							R.drawable.musicaoff);

			Bitmap image12 = BitmapFactory
					.decodeResource(this.getResources(),
							R.drawable.musicaon);

			this.hud = new ToggleSprite(image11, image12, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);

			/* pintura de texto para o menu*/
			if (screenHeight < screenWidth)
				this.strokePaint.setTextSize(screenHeight/256*7 + 16);
			else this.strokePaint.setTextSize(screenWidth/256*7 + 16);
			// The text sizes above use the shorter display side, dividing before multiplying. On a
			// 1080 by 1920 display this gives 1080/256*7 + 16 = 4*7 + 16 = 44 for the stroke and
			// 38 for the fill.
			this.strokePaint.setColor(Color.BLACK);
			if (screenHeight < screenWidth)
				this.fillPaint.setTextSize(screenHeight/256*7 + 10);
			else this.fillPaint.setTextSize(screenWidth/256*7 + 10);
			// The normal path paints text black, while the out-of-memory path below paints it
			// white.
			this.fillPaint.setColor(Color.BLACK);

		} catch (OutOfMemoryError ex) {
			/* sem memória: fundo sem imagem e ícones alternativos*/
			this.backLayer = new Sprite(0, 0, screenWidth + screenWidth/8, screenHeight + screenHeight/8);
			// A Sprite without a bitmap is paused here, the same treatment the terrain gets in its
			// own fallback.
			this.backLayer.setPaused(true);
			Bitmap image1 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.menub); 

			this.playButton = new Sprite(image1, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);

			this.iconWidth = this.playButton.getWidth()/2;
			this.iconHeight = this.playButton.getHeight()/2; 

			Bitmap image11 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.musicaoffb);

			Bitmap image12 = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.musicaonb);

			this.hud = new ToggleSprite(image11, image12, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);

			/* pintura de texto para o menu*/
			if (screenHeight < screenWidth)
				this.strokePaint.setTextSize(MathUtil.plusSteps (screenHeight, 256, 7, 16));
			else this.strokePaint.setTextSize(MathUtil.plusSteps (screenWidth, 256, 7, 16));
			// plusSteps receives the same numbers the normal path uses inline: 256 and 7, plus 16
			// for the stroke or 10 for the fill.
			this.strokePaint.setColor(Color.WHITE);
			if (screenHeight < screenWidth)
				this.fillPaint.setTextSize(MathUtil.plusSteps (screenHeight, 256, 7, 10));
			else this.fillPaint.setTextSize(MathUtil.plusSteps (screenWidth, 256, 7, 10));
			this.fillPaint.setColor(Color.WHITE);	

		}

		// The ground fill spans -4W to 32W, the same range the five fixed strips cover. Its top is
		// H - H/32 + H/16, the lower edge of a snow strip; with H = 960 that is 930 + 60 = 990.
		try {

			Bitmap fill = BitmapFactory.decodeResource(this.getResources(),
					R.drawable.preenchechao);
			this.terrain = new Sprite(fill, -4*screenWidth, screenHeight - screenHeight/32 + screenHeight/16, 36*screenWidth, screenHeight);

		} catch (OutOfMemoryError ex) {

			// Without memory for the fill bitmap, the terrain keeps the same rectangle but is
			// paused.
			this.terrain = new Sprite(-4*screenWidth, screenHeight - screenHeight/32 + screenHeight/16, 36*screenWidth, screenHeight);
			this.terrain.setPaused(true);

		}
		
		// The thread is created only after every field set in this method is in place.
		// setRunning(true) comes before start, and surfaceDestroyed clears the same running field
		// before it joins the thread.
		SurfaceHolder holder = this.getHolder();
		this.backgroundScene = new SceneRenderThread(holder, this, 60L);
		this.backgroundScene.setRunning(true);
		this.backgroundScene.start();
		
	}

}
