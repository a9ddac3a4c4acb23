/*
 * Builds one snowy level on an Android surface and runs its lifecycle through the SurfaceHolder
 * callbacks that the constructor registers. surfaceCreated sets the level number, lives and sound
 * players, and picks the player's stats and sprites from the stored "personagem" and "roupa"
 * preferences. It then places enemies, ground strips, tree and rock objects with their linked
 * platforms, hearts, menu, music and tool buttons, books and a key, and only after all of that
 * starts a GameRenderThread. surfaceChanged calls loadGame and surfaceDestroyed calls saveGame,
 * each with the inherited resizing flag raised around the call; surfaceDestroyed then stops and
 * joins the thread before releasing the sound players. All state lives in fields inherited from
 * GameView12, so surfaceCreated has to fill the players, lists and thread before surfaceDestroyed
 * uses them.
 */
package game.view;

import androidx.preference.PreferenceManager;
import com.valritro.fallinginlifegame2.R;
import game.util.MathUtil;
import game.util.SoundUtil;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import java.util.ArrayList;

/**
 * Adds only the surface callbacks and the level setup to GameView12; every field touched below is
 * inherited from it.
 */
public class GameView4 extends GameView12 {

	/**
	 * Copied into currentLevel at the start of surfaceCreated. Being public, it can be set after
	 * construction, and the change takes effect on the next surface creation.
	 */
	public int startState = 33;

//para a musica e libera os recursos,
	@Override
	public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
		// A do-while(false) body runs exactly once; it adds no looping here.
		do {
			try {
				// The music is stopped here only if it is playing at this moment; every player is
				// released after the loop thread has ended.
				if (musicSound.isPlaying()) { //isPlaying fica true enquanto a musica estiver
											  //sendo reproduzida
					musicSound.stop(); // parar de reproduzir a musica
					musicSound.release(); // libera os recursos do musicSound
				}
				// resizing is true only for the duration of saveGame and is lowered right after,
				// the same bracket surfaceChanged puts around loadGame.
				resizing = true;
				saveGame();
				resizing = false;
				// Clearing running lets the render loop leave on its own; join then blocks this
				// callback until that thread has finished.
				gameClock.running = false;
				// Waiting here means the thread is not drawing on the surface once this callback
				// returns.
				gameClock.join();
			} catch (InterruptedException interruptedexception) {
				// An interrupted join is only printed; control still falls through to the release
				// call below.
				interruptedexception.printStackTrace();
			}
			// Sits outside the try, so it runs whether join finished normally or was interrupted.
			SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
					bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
					alarmSound, jumpSound);
		} while (false);
	}

	/**
	 * activity2 is kept so surfaceCreated can reach the application context for
	 * MediaPlayer.create.
	 */
	public GameView4(Context context, Activity activity2) {
		super(context);
		activity = activity2;
		// Registering this view as the holder's callback is what makes surfaceCreated,
		// surfaceChanged and surfaceDestroyed run at all.
		getHolder().addCallback(this);
		// GestureListener decides how touches are read; the detector only routes motion events to
		// it.
		gestureDetector = new GestureDetector(context, new GestureListener());
		// Lets the view take focus so it can receive key events.
		setFocusable(true);
	}

	// acontece quando se muda a view de tamanho em mt celular
	@Override
	public void surfaceChanged(SurfaceHolder surfaceholder, int i, int j, int k) {
		// Same flag bracket as in surfaceDestroyed, here wrapped around loadGame.
		resizing = true;
		loadGame();
		resizing = false;
	}

//acontece quando a view aparece pela primeira vez
	@Override
	public void surfaceCreated(SurfaceHolder surfaceHolder) {
		// Level number comes from startState, 33 unless changed from outside.
		currentLevel = startState;

		// Default lives; each personagem branch below overwrites it with that character's own
		// count.
		lives = 7;
		// Each player is created from the application context rather than the activity. The two
		// character-specific players, alarmSound and jumpSound, are created further down once the
		// preference has been read.
		musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.sadtownn);
		ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
		rollSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
		deathSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
		resetSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota); //o som "derrota"
		keySound =MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
		bookSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
		itemSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
		hitSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
		equipSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
		collectSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
		toggleSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

		// carregando as imagens pro game. e o inJustDecodeBounds é pra ele EVITAR carregar as imagens, e so as medidas delas que são carregadas
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		//inicializando as variaveis
		platforms = new ArrayList();
		keys = new ArrayList();
		enemies = new ArrayList();
		collectibles = new ArrayList();
		anchors = new ArrayList();
		creaturesCo = new ArrayList();
		liquids = new ArrayList();
		creaturesCd = new ArrayList();
		frameCounter = 0;
		gameRunning = true;
		jumping = false;
		paused=false;
		unitSize = screenHeight / 64;		// tamanho da unidade representando alguns pixels em funçào da altura da tela
		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);		// escala .
		// If scaleFactor yields 0 the scale falls back to 1, so scale is never left at zero.
		if (scale == 0.0F) {
			scale = 1.0F;
		}
		// Reads the whole device display through the system Resources, not this view's measured
		// size.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;	// largura da tela em pixels.
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;	// altura da tela em pixels.

		// Reads the default shared preferences; with no stored "personagem" the default 0 is kept
		// and the first character is built.
		SharedPreferences battleScores = PreferenceManager.getDefaultSharedPreferences(getContext());
		SharedPreferences.Editor battleScoresEdit = battleScores.edit();
		int personagem = 0;
		personagem = battleScores.getInt("personagem", personagem);
		// Values 2 and 5 get one pair of hurt and jump sounds; every other value, including values
		// outside 0 to 6, gets the other pair.
		if((personagem == 2)||(personagem == 5)){
			alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else{
			alarmSound =MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}

		// Each branch sets lives, maxLives, sprite sheets, jump limit, acceleration and mode together.
		// A personagem value outside 0 to 6 assigns no player here.
		if (personagem == 0)  { // cria o personagem.
			lives = 7;
                  maxLives = 7;
			int roupa = 0;
			// "roupa" (default 0) only picks the normal sprite among five sheets; all five outfits
			// share the same hurt bitmap.
			roupa = battleScores.getInt("roupa", roupa);
			if(roupa == 0){
				Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroi);
				Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroi_machucado);
				// Every branch passes the same position and size: x screenWidth/2, y
				// screenHeight/16, width screenWidth/10, height screenHeight/15. On a 1080x1920
				// screen that is 540, 120, 108 and 128.
				player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if(roupa == 1){
				Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroiazul);
				Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroi_machucado);
				player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if(roupa == 2){
				Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroiverde);
				Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroi_machucado);
				player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if(roupa == 3){
				Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroirosa);
				Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroi_machucado);
				player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			else if(roupa == 4){
				Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroiamarelo);
				Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heroi_machucado);
				player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}

			// Limit, acceleration and mode are set after the outfit chain, so they apply to
			// whichever outfit was built.
			player.setLimit(16);
			player.setAcceleration(1.01F);
			player.setMode(0);
		} else if (personagem == 1)  {// cria o personagem.
			// Lives and maxLives are always set to the same number, so a new game starts at full
			// health: 4 here.
			lives = 4;
			maxLives = 4;
			Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.vovo);
			Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.vovomachucado);
			player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(8);
			player.setAcceleration(1.01F);
			player.setMode(1);
		} else if (personagem == 2)  { // cria o personagem.
			lives = 6;
			maxLives = 6;
			Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.prima);
			Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.primamachucado);
			player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration(1.00F);
			player.setMode(2);
		} else if (personagem == 3)  { // cria o personagem.
            lives = 5;
			maxLives = 5;
			Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.titio);
			Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.titiomachucado);
			player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration(1.01F);
			player.setMode(3);
		} else if (personagem == 4)  { // cria o personagem.
			// Most lives of the seven characters (11), with the highest acceleration (1.02) and a
			// jump limit of 12.
			lives = 11;
			maxLives = 11;
			Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.filho);
			Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.filhomachucado);
			player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(12);
			player.setAcceleration(1.02F);
			player.setMode(4);
		} else if (personagem == 5)  { // cria o personagem.
			lives = 6;
			maxLives = 6;
			Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.irma);
			Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.irmamachucada);
			player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration(1.01F);
			player.setMode(5);
		} else if (personagem == 6)  { // cria o personagem.
			// Fewest lives (3), paired with the largest jump limit (24), which it shares with
			// personagem 5.
			lives = 3;
			maxLives = 3;
			Bitmap sprite = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.cunhado);
			Bitmap hurt = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.cunhadomachucado);
			player = new Player(sprite, hurt, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration(1.01F);
			player.setMode(6);
		}


		// The start x is nine tenths of the width, 972 on a 1080-pixel-wide screen, which
		// overrides the x passed to the constructor.
		player.setStartX(screenWidth * 9 / 10); // determinando a posição inicial do player.
		MathUtil.placePlayer(screenHeight, 1, 10, player);
		// The player starts inactive and at posY 0; both are set after placePlayer, so they win
		// over anything it assigns.
		player.setActive(false);
		player.setPosY(0);

		// Half sizes are taken from the frame size the Player reports after it is built, not from
		// the constructor arguments.
		halfPlayerWidth = player.getFrameWidth() / 2;
		halfPlayerHeight = player.getFrameHeight() / 2;
		dangerRange = MathUtil.fraction(player.getFrameHeight(), 3F, 4F);

		// quadros da explosao dos inimigos
		ArrayList temp = new ArrayList();
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao0)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao1)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao2)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao3)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao4)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao5)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao6)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao7)));
		temp.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.explosao8)));

		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.iniazul);
		// The constructor x is overridden by setX(0) on the next line, so only the y of 2/5 of the
		// height holds.
		Enemy obj = new Enemy(temp, bitmap, 2, screenWidth * 3 / 5, screenHeight * 2 / 5, screenWidth / 8, screenHeight / 12);
		obj.setX(0);
		MathUtil.setMaxXFraction(screenWidth, 4, 5, obj);
		enemies.add(obj);

		bitmap = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.iniamarelo);
		// Placed near the top, at 2/20 of the height; setX moves it to the middle of the width.
		obj = new Enemy(temp, bitmap, 5, screenWidth / 2, screenHeight * 2 / 20, screenWidth / 8, screenHeight / 12);
		obj.setX(screenWidth / 2);
		MathUtil.setMaxXFraction(screenWidth, 4, 5, obj);
		enemies.add(obj);

		bitmap = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.inivermelho);
		// Spans the full width: x 0 and maxX screenWidth, at 15/20 of the height.
		obj = new Enemy(temp, bitmap, 4, 0, screenHeight * 15 / 20, screenWidth / 8, screenHeight / 12);
		obj.setX(0);
		obj.setMaxX(screenWidth);
		enemies.add(obj);

		bitmap = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.inibranco);
		// Only its lower bound is set from a fraction; its upper bound is the full width, as for
		// the red enemy.
		obj = new Enemy(temp, bitmap, 1, screenWidth * 3 / 4, screenHeight * 3 / 10, screenWidth / 8, screenHeight / 12);
		MathUtil.setMinXFraction(screenWidth, 3, 4, obj);
		obj.setMaxX(screenWidth);
		enemies.add(obj);

		bitmap = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.iniverde);
		// The only enemy with both bounds set from fractions, one fifth and four fifths of the
		// width.
		obj = new Enemy(temp, bitmap, 3, screenWidth * 1 / 5, screenHeight * 3 / 10, screenWidth / 8, screenHeight / 12);
		MathUtil.setMinXFraction(screenWidth, 1, 5, obj);
		MathUtil.setMaxXFraction(screenWidth, 4, 5, obj);
		enemies.add(obj);

		Bitmap snowGround1 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chaoneve);
		// The bottom ground strip starts screenHeight/32 above the bottom and is one eighth wider
		// than the screen: 1860 and 1215 on a 1080x1920 display.
		Sprite snowGround1Obj = new Sprite(snowGround1, 0, screenHeight - screenHeight / 32 ,screenWidth + screenWidth / 8, screenHeight / 16);
		platforms.add(snowGround1Obj);
		Bitmap tree = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.arvore2neve);
		Bitmap group = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.tronco);
		Bitmap tree1 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chaomadeira);

		// y is ground top minus tree height plus a small overlap: 1920-60-384+48 = 1524 on a
		// 1920-pixel-high screen, so the 384-pixel tree ends at 1908 inside the ground strip.
		AnimatedSprite2 o3 = new AnimatedSprite2(tree, group, tree1, screenWidth * 3 / 4, screenHeight - screenHeight / 32  - screenHeight / 5  + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
       o3.setCounter(1);
		// 111 is also given to setDepth on the small platform added next. That shared number is
		// the only link between the two, so change both together.
		o3.setOffset(111);

		Bitmap box = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chao);
        // The platform sits one tenth of the width right of the tree's x, at the tree's y.
        platforms.add(new Sprite(box, screenWidth * 3 / 4 + screenWidth / 10, screenHeight - screenHeight / 32 - screenHeight / 5  + screenHeight / 40  , screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setActive(true);
        platforms.get(platforms.size() - 1).setDepth(111);
		creaturesCo.add(o3);

		Bitmap tree2 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.arvore2neve);
		Bitmap group2 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.tronco);
		Bitmap tree3 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chaomadeira);

		// Same build as o3 but at half the width, with the shared number 112 for its platform.
		AnimatedSprite2 o31 = new AnimatedSprite2(tree2, group2, tree3, screenWidth * 2 / 4, screenHeight - screenHeight / 32  - screenHeight / 5  + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
		o31.setCounter(1);
		o31.setOffset(112);

		Bitmap box1 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chao);
		platforms.add(new Sprite(box1, screenWidth * 2 / 4 + screenWidth / 10, screenHeight - screenHeight / 32 - screenHeight / 5  + screenHeight / 40  , screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setActive(true);
		platforms.get(platforms.size() - 1).setDepth(112);
		creaturesCo.add(o31);

        Bitmap box3 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.preenchechao);
		// A filler strip placed under the bottom ground strip, at the same width.
		Sprite snowGround2Obj = new Sprite(box3, 0, screenHeight - screenHeight / 32  + screenHeight / 17 ,screenWidth + screenWidth / 8, screenHeight / 16);
		platforms.add(snowGround2Obj);

		Bitmap snowGground2 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chaoneve);
		// Upper shelf at one fifth of the height, running from a quarter of the width to the right
		// edge.
		Sprite snowGground2Obj = new Sprite(snowGground2, screenWidth * 1 / 4,screenHeight * 1 / 5 ,screenWidth * 3 / 4, screenHeight / 20);
		platforms.add(snowGground2Obj);

		Bitmap rock = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.rock);
		Bitmap rocks = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.pedra);
		Bitmap prock = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.prock);

		// The rock uses counter 2 where the trees use 1, and it goes into creaturesCd instead of
		// creaturesCo.
		AnimatedSprite2 o4 = new AnimatedSprite2(rock, rocks, prock, screenWidth / 2, MathUtil.minusFraction(screenHeight, 3, 40, screenHeight * 1 / 5), screenWidth / 5, screenHeight / 10, screenWidth / 10, screenHeight / 16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight / 10);
		o4.setCounter(2);
		// 23 is given to setDepth on all three platforms added next, so one rock is tied to three
		// platforms.
		o4.setOffset(23);

		Bitmap box4 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chao);
		platforms.add(new Sprite(box4, screenWidth / 2 + screenWidth / 14, MathUtil.minusFraction(screenHeight, 3, 40, screenHeight * 1 / 5), screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setActive(true);
		platforms.get(platforms.size() - 1).setDepth(23);

		Bitmap box5 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chao);
		// Each of these rock platforms is offset from the same base y,
		// MathUtil.minusFraction(screenHeight, 3, 40, screenHeight/5), by a different plusFraction
		// step.
		platforms.add(new Sprite(box5, screenWidth / 2, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight, 3, 40, screenHeight * 1 / 5)), screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setActive(true);
		platforms.get(platforms.size() - 1).setDepth(23);

		Bitmap box6 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chao);
		platforms.add(new Sprite(box6, MathUtil.plusFraction(screenWidth, 2, 15, screenWidth / 2), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight, 3, 40, screenHeight * 1 / 5)), screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setActive(true);
		platforms.get(platforms.size() - 1).setDepth(23);

		creaturesCd.add(o4);

		Bitmap snowGround3 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chaoneve);
		// Middle shelf at 3/5 of the height, from the left edge across three quarters of the
		// width.
		Sprite snowGround3Obj = new Sprite(snowGround3, 0, screenHeight * 3 / 5,screenWidth * 3 / 4, screenHeight / 20);
		platforms.add(snowGround3Obj);

		Bitmap tree5 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.arvore2neve);
		Bitmap group5 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.tronco);
		Bitmap tree6 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chaomadeira);

		// y uses the same formula as the ground trees, with the shelf top (3/5 of the height) in
		// place of the ground top, so this tree stands on the middle shelf.
		AnimatedSprite2 o5 = new AnimatedSprite2(tree5, group5, tree6, screenWidth / 4, (screenHeight * 3 /5) - screenHeight / 5 + screenHeight / 40, screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
		o5.setCounter(1);
		// Shared number 9, matched by setDepth on the platform created just below.
		o5.setOffset(9);
		//criando a platafoma
		Bitmap box7 = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.chao);
		platforms.add(new Sprite(box7, screenWidth / 4 + screenWidth / 10, (screenHeight * 3 /5) - screenHeight / 5  + screenHeight / 40,  screenWidth / 20, screenHeight / 20));
		platforms.get(platforms.size() - 1).setActive(true);
		platforms.get(platforms.size() - 1).setDepth(9);

		creaturesCo.add(o5);

		// um coracao por vida
		Sprite anchor = null;
		// Counts from 1 through lives inclusive, so there is one heart per life: 4 hearts for
		// personagem 1, 11 for personagem 4.
		for (int k1 = 1; k1 <= this.lives; k1++)
		{
			// The heart bitmap is decoded again on every pass, one decode per heart.
			Bitmap heart = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.heart);
			anchor = new Sprite(heart, MathUtil.heartX(screenWidth, 16, k1, screenWidth),
										  screenHeight * 1 / 32, screenWidth / 16, screenHeight / 32);
			anchors.add(anchor);
		}

		Bitmap menu = BitmapFactory.decodeResource(getResources(), com.valritro.fallinginlifegame2.R.drawable.menu);

		// The menu sprite sits at the top left; its half sizes are stored right after, taken from
		// the sprite's own getters.
		wheelTop = new Sprite(menu, 0,screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
		halfMenuWidth = wheelTop.getWidth() / 2;
		halfMenuHeight = wheelTop.getHeight() / 2;

		Bitmap musicoff = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
		Bitmap musicon = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
		// Placed one menu-width to the right of the menu sprite, at the same y and size.
		musicButton = new ToggleSprite(musicoff, musicon,
									  screenWidth / 10, screenHeight * 1 / 32,
									  screenWidth / 10, screenHeight / 15);

		paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		// -16777216 is the ARGB int 0xFF000000, opaque black, the same value as Color.BLACK.
		paint.setColor(-16777216);

		//criando o background
		Bitmap snow = BitmapFactory.decodeResource(getResources(), R.drawable.neve);
		// The background is one eighth larger than the screen in both directions.
		background = new Sprite(snow, 0, 0, screenWidth + screenWidth / 8, screenHeight + screenHeight /8);

        Bitmap book1 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
		// Each book carries a tag string to tell it apart; all four go into collectibles, while
		// the key goes into its own keys list.
		Item bookobj1 = new Item(book1, screenWidth * 24 / 32, screenHeight * 21 / 32, screenWidth / 12, screenHeight / 16);
		bookobj1.setTag("libroazul");
		collectibles.add(bookobj1);

		Bitmap book2 = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
		Item bookobj2 = new Item(book2, screenWidth * 3 / 5, screenHeight * 24 / 32, screenWidth / 12, screenHeight / 16);
		bookobj2.setTag("libroverde");
		collectibles.add(bookobj2);

		Bitmap book3 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
		Item bookobj3 = new Item(book3, screenWidth * 1 / 32, screenHeight * 23 / 32, screenWidth / 12, screenHeight / 16);
		bookobj3.setTag("librovermelho");
		collectibles.add(bookobj3);

		Bitmap book4 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
		Item bookobj4 = new Item(book4, screenWidth * 1 / 5, screenHeight * 4 / 32, screenWidth / 12, screenHeight / 16);
		bookobj4.setTag("libroamarelo");
		collectibles.add(bookobj4);

		Bitmap key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// The key uses the button size (screenWidth/10 by screenHeight/15), not the book size, and
		// sits near the bottom at 29/32 of the height.
		Item keyObj = new Item(key, screenWidth * 1 / 5, screenHeight * 29 / 32, screenWidth / 10, screenHeight / 15);
		keys.add(keyObj);

		Bitmap minibutton1 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap minibutton1sel = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
		// All four tool buttons share one y and one size; only the x changes, through the third
		// argument of minusFraction.
		this.logButton = new FlipSprite(minibutton1, minibutton1sel,
									 screenWidth  - screenWidth / 9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
												  screenWidth / 10, screenHeight / 15);

	//machado
		Bitmap minibutton2 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		Bitmap minibutton2sel = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
		this.axeButton = new FlipSprite(minibutton2, minibutton2sel,
									 MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
												  		    screenWidth / 10, screenHeight / 15);
	//pedra
		Bitmap minibutton3 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		Bitmap minibutton3sel = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
		this.stoneButton = new FlipSprite(minibutton3, minibutton3sel,
									 MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
												  		    screenWidth / 10, screenHeight / 15);

		//PICARETA
		Bitmap minibutton4 = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		Bitmap minibutton4sel = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		this.pickaxeButton = new FlipSprite(minibutton4, minibutton4sel,
									 MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32),
												  		    screenWidth / 10, screenHeight / 15);
	//cofiguração pra permitir manipular osgraphics
		SurfaceHolder surfaceHolder1 = getHolder();
		// A Java thread can be started only once, so each surfaceCreated builds a new GameRenderThread. It
		// starts last, after every list, sprite and button above exists.
		gameClock = new GameRenderThread(surfaceHolder1, this, 60L);
		// The running flag is set before start so the loop sees it true from its first pass;
		// surfaceDestroyed later sets running to false and joins this thread.
		gameClock.setRunning(true);
		gameClock.start();
	}



}
