/*
 * Builds level 28 each time the drawing surface appears. surfaceCreated loads the sounds, the
 * chosen character, the hearts and buttons, and the layout from buildLayout, then starts the
 * render thread. Android then calls surfaceChanged, which lays any saved progress over that fresh
 * set-up. surfaceDestroyed stops the music, saves, waits for the thread and frees the sounds. The
 * fields filled here (blocks, chests, enemies, player, the buttons) come from GameView23 and are
 * read by the render thread, so all of them are set before it starts. buildLayout is the only
 * level-specific step and is protected so it can be overridden.
 */
package game.view;

import androidx.preference.PreferenceManager;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;
import com.valritro.fallinginlifegame2.R;
import game.util.MathUtil;
import game.util.SoundUtil;

import java.util.ArrayList;

/**
 * Level 28: two screens tall with two keys ("moedas281" and "moedas282"); the second key ends the
 * level. Progress is saved and restored around the surface lifecycle, as in the other levels.
 * Levels 29 and 49 (GameView48, GameView49) share this set-up and give their own layout.
 */
public class GameView8 extends GameView23 {
	//Variáveis
	public int level=28;

	/**
	 * Runs on every surface creation, so every list and flag is rebuilt from scratch and nothing
	 * from an earlier surface carries over; saved progress is applied only later, in
	 * surfaceChanged.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		levelId = level;
		Context app = activity.getApplicationContext();
		Resources res = getResources();
		trapSound = MediaPlayer.create(app, R.raw.dano);
		jumpSound = MediaPlayer.create(app, R.raw.pulo);
		trapFailSound = MediaPlayer.create(app, R.raw.explosao);
		startSound = MediaPlayer.create(app, R.raw.derrota);
		coinSound = MediaPlayer.create(app, R.raw.coletar);
		itemSound = MediaPlayer.create(app, R.raw.recolhelivro);
		collectSound = MediaPlayer.create(app, R.raw.recolhetronco);
		chopSound = MediaPlayer.create(app, R.raw.usamartelo);
		toolSound = MediaPlayer.create(app, R.raw.trocaop1);
		digSound = MediaPlayer.create(app, R.raw.colocatronco);
		toggleSound = MediaPlayer.create(app, R.raw.movearvore);
		// New lists each time; buildLayout fills blocks, chests and enemies, and the heart loop
		// below fills lifeSprites.
		blocks = new ArrayList<Sprite>();
		chests = new ArrayList<Item>();
		enemies = new ArrayList<Enemy>();
		books = new ArrayList<Item>();
		lifeSprites = new ArrayList<Sprite>();
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = false;
		jumpBlocked = false;
		int w = screenWidth, h = screenHeight;
		// The chosen character (and, for the hero, the outfit) picks the sheets, lives, jump limit
		// and acceleration, with the same values as every other level.
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		// personagem indexes the seven-entry arrays below, so it must be 0 to 6; with no stored
		// value it is 0.
		int personagem = sharedpreferences.getInt("personagem", 0);
		int[] sheets = {R.drawable.heroi, R.drawable.vovo, R.drawable.prima, R.drawable.titio, R.drawable.filho, R.drawable.irma, R.drawable.cunhado};
		int[] outfits = {R.drawable.heroi, R.drawable.heroiazul, R.drawable.heroiverde, R.drawable.heroirosa, R.drawable.heroiamarelo};
		int[] hurt = {R.drawable.heroi_machucado, R.drawable.vovomachucado, R.drawable.primamachucado, R.drawable.titiomachucado, R.drawable.filhomachucado, R.drawable.irmamachucada, R.drawable.cunhadomachucado};
		// Parallel tables by character index: personagem 4 gets 11 lives, jump limit 12 and
		// acceleration 1.02F, while personagem 6 gets 3 lives and limit 24.
		int[] lives = {7, 4, 6, 5, 11, 6, 3};
		int[] limits = {16, 8, 16, 16, 12, 24, 24};
		float[] accelerations = {1.01F, 1.01F, 1.0F, 1.01F, 1.02F, 1.01F, 1.01F};
		// Only indices 2 and 5 pick the alternate damage and death sounds.
		boolean girl = personagem == 2 || personagem == 5;
		lowLifeSound = MediaPlayer.create(app, girl ? R.raw.danopersonagemmenina : R.raw.danopersonagem);
		touchSound = MediaPlayer.create(app, girl ? R.raw.mortalmenina : R.raw.mortal);
		// maxLife and savedLife start equal, for example 4 each for personagem 1.
		maxLife = savedLife = lives[personagem];
		// Only personagem 0 reads roupa, which must then be 0 to 4; outfits[0] is the same sheet
		// as sheets[0], so roupa 0 gives the plain hero.
		int body = personagem == 0 ? outfits[sharedpreferences.getInt("roupa", 0)] : sheets[personagem];
		// Starts centred horizontally at a sixteenth of the screen height, sized a tenth of the
		// width by a fifteenth of the height; setStartX and setStartY record the same point.
		player = new Player(BitmapFactory.decodeResource(res, body), BitmapFactory.decodeResource(res, hurt[personagem]), maxLife, w/2, h/16, w/10, h/15);
		player.setLimit(limits[personagem]);
		player.setAcceleration(accelerations[personagem]);
		player.setMode(personagem);
		player.setStartX(w/2);
		player.setStartY(h/16);
		player.frameIndex = 0;
		// Offsets are half the frame size, so a 108 by 128 frame gives 54 and 64; jumpHeight is
		// three quarters of the frame height, 96 for that frame.
		playerOffsetX = player.getFrameWidth()/2;
		playerOffsetY = player.getFrameHeight()/2;
		jumpHeight = player.getFrameHeight()*3/4;
		// Explosion frames 0 to 8, shared by every enemy.
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		// List order is frame order, so explosion frame n is explosaon.
		for (int id : new int[]{R.drawable.explosao0, R.drawable.explosao1, R.drawable.explosao2, R.drawable.explosao3, R.drawable.explosao4, R.drawable.explosao5, R.drawable.explosao6, R.drawable.explosao7, R.drawable.explosao8}) {
			bitmaps.add(BitmapFactory.decodeResource(res, id));
		}
		// Gets the shared explosion frames, so every enemy it creates uses the same list.
		buildLayout(app, res, w, h, bitmaps);
		// One heart per life, from the right edge leftwards.
		for (int i=1;i<=maxLife;i=i+1){
			// The division happens before the multiply: with w = 1080, w/16 = 67, so hearts sit at
			// x = 1013, 946, 879 and onwards, and seven lives end at 611.
			lifeSprites.add(new Sprite(BitmapFactory.decodeResource(res, R.drawable.heart), w - w/16*i, h/32, w/16, h/32));
		}
		exitButton = new Sprite(BitmapFactory.decodeResource(res, R.drawable.menu), 0, h/32, w/10, h/15);
		// The pivot is the centre of the menu button.
		rotationPivotX = exitButton.getWidth()/2;
		rotationPivotY = exitButton.getHeight()/2;
		// Sits one button width to the right of the menu button, on the same h/32 row.
		musicButton = new ToggleSprite(BitmapFactory.decodeResource(res, R.drawable.musicaoff), BitmapFactory.decodeResource(res, R.drawable.musicaon), w/10, h/32, w/10, h/15);
		paint.setTextSize(MathUtil.plusSteps(Math.min(w, h), 256, 7, 10));
		// An eighth larger than the screen both ways, for example 1215 by 2160 on a 1080 by 1920
		// screen.
		background = new Sprite(BitmapFactory.decodeResource(res, R.drawable.background), 0, 0, w + w/8, h + h/8);
		// The tool buttons are saved and restored by the base even in a level without tools.
		woodButton = new FlipSprite(BitmapFactory.decodeResource(res, R.drawable.tronco), BitmapFactory.decodeResource(res, R.drawable.troncosel), w - w/9, h*3/32, w/10, h/15);
		axeButton = new FlipSprite(BitmapFactory.decodeResource(res, R.drawable.machado), BitmapFactory.decodeResource(res, R.drawable.machadosel), w - w*2/9, h*3/32, w/10, h/15);
		stoneButton = new FlipSprite(BitmapFactory.decodeResource(res, R.drawable.pedra), BitmapFactory.decodeResource(res, R.drawable.pedrasel), w - w*3/9, h*3/32, w/10, h/15);
		pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(res, R.drawable.picareta), BitmapFactory.decodeResource(res, R.drawable.picaretasel), w - w*4/9, h*3/32, w/10, h/15);
		// Started last, so every field above is set before the first frame.
		gameTimer = new FpsRenderThread(getHolder(), this, 60L);
		gameTimer.setRunning(true);
		gameTimer.start();
	}

	/**
	 * The order matters: music is stopped and released, progress is saved, and the sound players
	 * are released only after join returns, so the render thread has ended before they go.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop body runs once, because retry is cleared after the try whatever happens; an
		// interrupted join prints its trace and the release call after it is not reached.
		boolean retry = true;
		while(retry) {
			try {
				if(backgroundMusic.isPlaying()){
					backgroundMusic.stop();
				}
				backgroundMusic.release();
				//gravar progresso
				saving = true;
				saveGame();
				saving = false;
				gameTimer.running = false;
				// Blocks until the render thread has finished.
				gameTimer.join();
				SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
						itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
						lowLifeSound, touchSound);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			retry = false;
		}
	}

	/**
	 * The level's own layout: its music, floor, platforms, enemies, books and keys. Levels 29 and
	 * 49 share the rest of this set-up and give their own.
	 */
	protected void buildLayout(Context app, Resources res, int w, int h, ArrayList<Bitmap> bitmaps) {
		// Matches the two keys added to chests at the end of this method.
		keyCount = 2;
		backgroundMusic = MediaPlayer.create(app, R.raw.sadtownn);
		// The level is two screens tall: the full floor first (the base measures distance on
		// blocks.get(0)), then platforms a quarter screen apart, alternating sides.
		Bitmap groundBitmap = BitmapFactory.decodeResource(res, R.drawable.chao);
		// The floor top is two screens down less h/32, so y = 3780 on a 1080 by 1920 screen; its
		// width, w + w/8, matches the background.
		blocks.add(new Sprite(groundBitmap, 0, h*2 - h/32, w + w/8, h/20));
		// Platforms step down by h/4 (480, 960, up to 3360 for h = 1920) and cycle x through w/4,
		// 0 and w/2; the last one is narrower, at w/3.
		blocks.add(new Sprite(groundBitmap, w/4, h/4, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, 0, h/2, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/2, h*3/4, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/4, h, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, 0, h*5/4, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/2, h*3/2, w/2, h/20));
		blocks.add(new Sprite(groundBitmap, w/4, h*7/4, w/3, h/20));
		// The fill starts right under the floor strip, at 3780 + 96 = 3876 for h = 1920.
		ground = new Sprite(BitmapFactory.decodeResource(res, R.drawable.preenchechao), 0, h*2 - h/32 + h/20, w + w/8, h/3 + h/8);
		// A white enemy walks the right half of the floor; a green one rises and falls on the
		// left between one and one and a half screens.
		Enemy branco = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.inibranco), 1, w/2, h*2 - h/32 - h/12, w/8, h/12);
		branco.setMinX(w/2);
		branco.setMaxX(w);
		enemies.add(branco);
		// Starts at the top of its vertical range, y = h.
		Enemy verde = new Enemy(bitmaps, BitmapFactory.decodeResource(res, R.drawable.iniverde), 3, 0, h, w/8, h/12);
		verde.setMinY(h);
		verde.setMaxY(h*3/2);
		verde.setFrameOffset(h);
		verde.setScrollLimit(h*3/2);
		enemies.add(verde);
		// Key 1 rests on the platform at three quarters of the first screen, key 2 on the floor.
		Bitmap keyBitmap = BitmapFactory.decodeResource(res, R.drawable.chave);
		// y is one key height above the platform at 3h/4, so the key rests on it: 1440 - 128 =
		// 1312 for h = 1920. Its x span, 864 to 972, lies inside that platform's 540 to 1080.
		chests.add(new Item(keyBitmap, w*8/10, h*3/4 - h/15, w/10, h/15));
		// Same rule against the floor top: 3780 - 128 = 3652.
		chests.add(new Item(keyBitmap, w/10, h*2 - h/32 - h/15, w/10, h/15));
	}

	/**
	 * activity is set before addCallback, so it is ready when surfaceCreated reads its application
	 * context.
	 */
	public GameView8(Context context, Activity act) {
		super(context);
		activity = act;
		getHolder().addCallback(this);
		gestureDetector = new GestureDetector(context, new GestureHandler());
		setFocusable(true);
	}

	/**
	 * Android calls this at least once after surfaceCreated, so every new surface gets a restore.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Restores saved progress of this level over the fresh set-up of surfaceCreated.
		saving = true;
		restoreGame();
		saving = false;
	}
}
