/*
 * Builds, restores and tears down one playable screen on a surface-backed view. The constructor
 * registers the view for its own surface events, so the platform calls surfaceCreated, then
 * surfaceChanged at least once, then surfaceDestroyed when the surface goes away. surfaceCreated
 * loads sounds and reads the chosen character and costume from default shared preferences. It then
 * lays out platforms, trees, enemies, items and HUD sprites as fractions of the display size, and
 * starts the render thread last. surfaceChanged restores progress through loadGame;
 * surfaceDestroyed stops the music, saves, stops and joins the render thread, then releases the
 * sound players.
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

/**
 * Every field this class assigns, apart from initialLives, comes from its superclass chain, so the
 * render thread and the save and load calls see the objects built here.
 */
public class GameView45  extends GameView12  {

	/**
	 * The retry loop body runs only once, because retry is cleared at its end whether join returns
	 * or is interrupted. An interrupt only prints its stack trace, and SoundUtil.release is still
	 * reached in that case.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		while(retry){
			try{
				// The music player is stopped only while it is playing. Every sound player is
				// released after the render thread has ended.
				if (musicSound.isPlaying()) { 
					musicSound.stop();
				}
				// resizing is true only while saveGame runs; surfaceChanged wraps loadGame the
				// same way.
				resizing = true;
				saveGame();
				resizing = false;
				// running is cleared before join, because join blocks this callback until the
				// render thread returns.
				gameClock.running = false;
				gameClock.join();
			}
			catch(InterruptedException ie){ie.printStackTrace();}
			// Fourteen players are released: the twelve created at the top of surfaceCreated plus
			// the alarm and jump clips chosen there by character.
			SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
					bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
					alarmSound, jumpSound);
			retry = false;
		}
		
	}

    /**
     * Read only at the start of surfaceCreated, where it is copied into currentLevel; the starting
     * life count comes from the character branch instead.
     */
    public int initialLives = 7;

	/**
	 * The activity is kept because surfaceCreated passes its application context to every
	 * MediaPlayer.create call. addCallback is what makes the three surface methods run at all, and
	 * setFocusable lets the view take focus.
	 */
	public GameView45(Context context, Activity activity){
		super(context);
		this.activity = activity;
		getHolder().addCallback(this);
		gestureDetector = new GestureDetector(context, new GestureListener());
		setFocusable(true);
	}

	/**
	 * The platform calls this at least once after surfaceCreated, so loadGame runs against the
	 * lists, player and sprites that method has just built.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int type, int width, int height)
	{
		resizing = true;
		loadGame();
		resizing = false; 	 
	}

	/**
	 * Must complete before the render thread runs, which is why the thread is created and started
	 * on the last lines, after every list, sprite and sound exists.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		// currentLevel takes initialLives, which is 7; lives is also set to 7 here, but the
		// character branch below replaces it.
		currentLevel = initialLives;
		// Inicializar variáveis
		lives = 7;
		// These twelve players are the same for every character; the alarm and jump players are
		// created only after the character has been read from preferences.
		musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.farmfrolics);
		ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
		rollSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
		deathSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
		resetSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
		keySound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
		bookSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
		itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
		hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
		equipSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
		collectSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
		toggleSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		// The lists are newly assigned on each call, so a surface recreated after surfaceDestroyed
		// starts from an empty level instead of appending to the old one.
		platforms = new ArrayList<>();
		keys = new ArrayList<>();
		enemies = new ArrayList<>();
		collectibles = new ArrayList<>();
		anchors = new ArrayList<>();
		creaturesCo = new ArrayList<>();
		liquids = new ArrayList<>();
		creaturesCd  = new ArrayList<>();
		frameCounter  = 0;

		// The running, jumping and paused flags are reset here so a recreated surface does not
		// inherit them from the previous session.
		gameRunning = true;
		jumping = false;
		paused = false;

		// unitSize and scale read screenHeight before it is refreshed from the display metrics below,
		// so they use whatever value the field already holds; moving the refresh above them
		// changes both. With 1920 in the field, unitSize is 1920 / 64 = 30 (integer division).
		unitSize = screenHeight / 64;									// Unidade

		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);		// Escala
		// A zero result falls back to 1.0f, so scale is never left at zero after this line.
		if (scale == 0.0f){scale = 1.0f;}
		
		// Both sizes come from the system display metrics, which describe the whole display rather
		// than this view. Every position and size below is a fraction of these two values; with
		// 1080 by 1920, screenWidth / 10 is 108 and screenHeight / 15 is 128.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		
		SharedPreferences sharedPref;
		sharedPref = PreferenceManager.getDefaultSharedPreferences(getContext());
		sharedPref.edit();
		// The character index defaults to 0 when nothing is stored, which selects the first branch
		// below.
		int character = sharedPref.getInt("personagem", 0);
		
		// Only characters 2 and 5 take the second pair of alarm and jump clips; any other value,
		// including one outside 0 to 6, gets the first pair.
		if (character == 2 || character == 5){
			alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else{
			alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}
		
		// Each character sets lives and maxLives to the same value: 7, 4, 6, 5, 11, 6 and 3
		// for characters 0 to 6. It also sets its own limit, acceleration and mode. This overrides
		// the lives of 7 assigned at the top.
		if (character == 0){
			lives = 7;
			maxLives = 7;
			// The costume changes only the first bitmap, for costumes 0 to 4; all five share the
			// same second bitmap.
			int costume = sharedPref.getInt("roupa", 0);
			if (costume == 0){
				// Every branch passes the same last four arguments; at 1080 by 1920 they are 540,
				// 120, 108 and 128.
				player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroi), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (costume == 1){
				player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (costume == 2){
				player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (costume == 3){
				player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if (costume == 4){
				player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo), BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			// Limit is 16 here, 8 for character 1, 12 for 4 and 24 for 5 and 6. Acceleration is
			// 1.01 except 1.00 for character 2 and 1.02 for character 4, and mode equals the
			// character index in every branch.
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(0);
		}
		else if (character == 1){
			lives = 4;
			maxLives = 4;
			player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.vovo), BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(8);
			player.setAcceleration(1.01f);
			player.setMode(1);
		}
		else if (character == 2){
			lives = 6;
			maxLives = 6;
			player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.prima), BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration(1.00f);
			player.setMode(2);
		}
		else if (character == 3){
			lives = 5;
			maxLives = 5;
			player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.titio), BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(3);
		}
		else if (character == 4){
			lives = 11;
			maxLives = 11;
			player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.filho), BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(12);
			player.setAcceleration(1.02f);
			player.setMode(4);
		}
		else if (character == 5){
			lives = 6;
			maxLives = 6;
			player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.irma), BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(5);
		}
		else if (character == 6){
			lives = 3;
			maxLives = 3;
			player = new Player(BitmapFactory.decodeResource(getResources(), R.drawable.cunhado), BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado), lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(6);
		}
		
		// The start point is set after the branch, so it is the same for every character: at 1080
		// by 1920 it is 864 and 60. Multiplying by 8 before dividing by 10 keeps the integer
		// result exact for widths that are multiples of 10.
		player.setStartX(screenWidth * 8 / 10);
		player.setStartY(screenHeight / 32);
		player.setAlternate(false);
		player.setLapCount(0);

		// These half sizes are taken from whichever Player the branch built, so they follow the
		// chosen character's frame.
		halfPlayerWidth = player.getFrameWidth() / 2;
		halfPlayerHeight = player.getFrameHeight() / 2;

		// dangerRange is derived from the player's frame height, so it too changes with the
		// character.
		dangerRange = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

		// The same nine-frame list object is passed to both enemies below, so they share one set
		// of frames.
		ArrayList<Bitmap> dead = new ArrayList<>();
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
		dead.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
		//Inimigos
		enemies.add(new Enemy(dead, BitmapFactory.decodeResource(getResources(), R.drawable.inibranco), 1, screenWidth * 1 / 5, screenHeight * 1 / 5, screenWidth / 8, screenHeight / 12));
		// get(size() - 1) is the enemy just added. This first enemy gets only vertical bounds,
		// from 0 to half the screen height (960 at 1920).
		enemies.get(enemies.size() - 1).setMinY(0);
		enemies.get(enemies.size() - 1).setMaxY(screenHeight / 2);

		enemies.add(new Enemy(dead, BitmapFactory.decodeResource(getResources(), R.drawable.iniazul), 2, screenWidth / 2, screenHeight * 14 / 20, screenWidth / 8, screenHeight / 12));
		// The second enemy gets only horizontal bounds, covering the right half of the screen, 540
		// to 1080 at width 1080.
		enemies.get(enemies.size() - 1).setMinX(screenWidth / 2);
		enemies.get(enemies.size() - 1).setMaxX(screenWidth);

		//Chão
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0, screenHeight - screenHeight / 32, screenWidth + screenWidth / 8, screenHeight / 16));

		//Chão macio preenchido
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao), 0, screenHeight - screenHeight / 32 + screenHeight / 17, screenWidth + screenWidth / 8, screenHeight / 16));

		//Arvore 1
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 0 , screenHeight - screenHeight / 32 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Trees are numbered 111 to 119 through setOffset, and each is followed by a small
		// platform whose setDepth uses the same number, so tree and platform stay paired by that
		// value.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(111);

		// Each paired platform starts a tenth of the width to the right of its tree's x, at the
		// tree's y, and is a twentieth of the width wide. At 1920 that y is 1920 - 60 - 384 + 48 =
		// 1524.
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0 + screenWidth / 10, screenHeight - screenHeight / 32 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		// The paired platform is created paused, unlike the floors and ledges, which are left at
		// their defaults.
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(111);

		//Arvore 2
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth / 5, screenHeight - screenHeight / 32 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(112);

		// x is tree 2's x plus a tenth of the width, so at 1080 it is 216 + 108 = 324.
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth / 10 + screenWidth / 5, screenHeight - screenHeight / 32 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(112);

		//Plataforma do machado
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth * 2 / 4, screenHeight * 3 / 10, screenWidth * 2 / 4, screenHeight / 20));

		//Machado
		collectibles.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.machado), screenWidth / 2 - screenHeight / 16, screenHeight * 3 / 10 - screenHeight / 16, screenWidth / 12, screenHeight / 16));
		// The axe is made active at creation and tagged machado, and the blue book item added
		// later is tagged libroazul.
		collectibles.get(collectibles.size() - 1).setActive(true);
		collectibles.get(collectibles.size() - 1).setTag("machado");

		//Arvore 3
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth / 2, screenHeight * 3 / 10 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Tree 3 sits on the axe ledge instead of the floor; at 1920 its y is 576 - 384 + 48 =
		// 240.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(113);

		// This platform uses the same offsets from tree 3 as the floor pairs use from theirs.
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth / 10 + screenWidth / 2, screenHeight * 3 / 10 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(113);

		//Chão 2
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0, screenHeight * 11 / 20, screenWidth * 4 / 5, screenHeight / 20));

		//Arvore 4
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), 0 , screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Trees 4 to 7 stand on the second floor, whose top is at 1056 for height 1920, so their y
		// is 1056 - 384 + 48 = 720.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(114);

		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), 0 + screenWidth / 10, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(114);

		//Arvore 5
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth / 5, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Trees 4 to 7 step right by a fifth of the width each; at 1080 they start at 0, 216, 432
		// and 648 and end at 864, the exact width of the floor under them.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(115);

		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth / 10 + screenWidth / 5, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(115);

		//Arvore 6
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth * 2 / 5, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Tree 6 follows the same pattern, with offset and depth 116.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(116);

		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth * 2 / 5 + screenWidth / 10, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(116);

		//Arvore 7
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth * 3 / 5, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Tree 7 is the last one on the second floor; its right edge lines up with that floor's
		// end.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(117);

		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth * 3 / 5 + screenWidth / 10, screenHeight * 11 / 20 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(117);

		//Chão 3
		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth / 2, screenHeight * 8 / 10, screenWidth * 1 / 2, screenHeight / 20));

		//Arvore 8
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth / 2 , screenHeight * 8 / 10 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// Trees 8 and 9 stand on the third floor, whose top is 1536 at 1920, giving y 1536 - 384 +
		// 48 = 1200.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(118);

		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth / 2 + screenWidth / 10, screenHeight * 8 / 10 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(118);

		//Arvore 9
		creaturesCo.add(new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore), BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira), screenWidth * 3 / 4 , screenHeight * 8 / 10 - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20));
		// At width 1080, tree 9 starts at 810 and ends at 1026, which is still inside the screen.
		creaturesCo.get(creaturesCo.size() - 1).setCounter(1);
		creaturesCo.get(creaturesCo.size() - 1).setOffset(119);

		platforms.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao), screenWidth * 3 / 4 + screenWidth / 10, screenHeight * 8 / 10 - screenHeight / 5 + screenHeight / 40, screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setPaused(true);
		platforms.get(platforms.size() - 1).setDepth(119);

		

		// One heart icon per starting life, counting from 1 through lives inclusive, so
		// character 4 gets 11 icons and character 6 gets 3.
		for(int i = 1; i <= lives; i++)
		{
			// One heart sprite is added per starting life, so the number of hearts follows the
			// character's life count. The x position comes from MathUtil.heartX, which receives
			// the loop index.
			anchors.add(new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart),MathUtil.heartX(screenWidth, 16, i, screenWidth),screenHeight * 1 / 32,screenWidth / 16, screenHeight / 32));
		}
		
		//Botão do menu
		wheelTop = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.menu), 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
		// The half sizes are read from the menu sprite after it is built, so they match its actual
		// width and height.
		halfMenuWidth = wheelTop.getWidth() / 2;
		halfMenuHeight = wheelTop.getHeight() / 2;
		//Botão de música
		musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff), BitmapFactory.decodeResource(getResources(), R.drawable.musicaon), screenWidth / 10, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
		
		// Text size follows the smaller screen side: the height when it is less than the width,
		// otherwise the width, which includes a square display.
		if (screenHeight < screenWidth){
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		}
		else{
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}
		 
		// Text drawn with this paint is black, and the colour is set once for the whole session.
		paint.setColor(Color.BLACK);
 
		//Background
		background = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.background), 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight / 8);
		
		//Items
		collectibles.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul), screenWidth * 1 / 32, screenHeight * 11 / 32, screenWidth / 12, screenHeight / 16));
		// The second collectible is tagged libroazul, so the list holds two items that are told
		// apart by tag.
		collectibles.get(collectibles.size() - 1).setTag("libroazul");
		
		//Chaves
		keys.add(new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave), screenWidth - screenWidth / 10, screenHeight - screenHeight / 13, screenWidth / 10, screenHeight / 15));
		
		
		//Grupo de toggles
		//Toggle 1
		
		logButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.tronco), BitmapFactory.decodeResource(getResources(), R.drawable.troncosel), screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
		//Toggle 2
		axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.machado), BitmapFactory.decodeResource(getResources(), R.drawable.machadosel), MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
		//Toggle 3
		stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.pedra),BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel), MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
		//Toggle 4
		pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta), BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel), MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32), screenWidth / 10, screenHeight / 15);
		
		//Thread
		SurfaceHolder surfaceHolder = getHolder();
		// The thread receives this view and the surface holder; the third argument is passed as
		// 60L.
		gameClock = new GameRenderThread(surfaceHolder, this, 60L);
		// setRunning(true) comes before start, and start is the last step, so nothing above is
		// still being built when the thread begins.
		gameClock.setRunning(true);
		gameClock.start();		
	}
}
