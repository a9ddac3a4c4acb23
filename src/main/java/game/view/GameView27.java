/*
 * Builds and runs one level of a side-view falling game on a SurfaceView, keeping all its state in
 * fields inherited from GameView23. When the surface is created it rebuilds everything from
 * scratch: sound players, the player character picked from shared preferences, two sections of
 * forest platforms and trees placed by fixed-seed random streams, keys, a book, an axe, enemies,
 * life hearts, buttons, background and ground. It then starts a render thread that is handed this
 * view. After that, surfaceChanged restores saved progress over the fresh level. surfaceDestroyed
 * saves progress, stops the thread and releases the sound players, which the next surfaceCreated
 * creates again.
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

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

import java.util.ArrayList;
import java.util.Random;

public class GameView27 extends GameView23 {
	/**
	 * Copied into levelId at the very start of surfaceCreated, so a caller that changes this
	 * public field before the surface is created changes the id the level runs under.
	 */
	public int initialValue = 42;
	
	/**
	 * Registers the view as its own SurfaceHolder callback so the three surface methods below are
	 * called on it. The activity is kept because each MediaPlayer.create call uses its application
	 * context.
	 */
	public GameView27(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		getHolder().addCallback(this);
		gestureDetector = new GestureDetector(context, new GestureHandler());
		setFocusable(true);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		// Format and size are ignored. Android calls surfaceChanged at least once after
		// surfaceCreated, so the restored state overwrites the defaults just built there, with the
		// saving flag raised for the duration.
		saving = true;
		restoreGame();
		saving = false;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Set before anything else, so every step below already sees the final level id.
		levelId = initialValue;
		
		// Every sound player is created anew on each surface creation and released in
		// surfaceDestroyed. MediaPlayer.create returns null when the player can't be built.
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

		// Inicializar as estruturas
		blocks = new ArrayList<Sprite>();
		chests = new ArrayList<Item>();
		enemies = new ArrayList<Enemy>();
		books = new ArrayList<Item>();
		lifeSprites = new ArrayList<Sprite>();
		logs = new ArrayList<AnimatedSprite2>();
		platforms = new ArrayList<ColorBar>();
		stones = new ArrayList<AnimatedSprite2>();

		// Inicializar as variáveis
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = false;
		jumpBlocked = false;

		// Pegar as dimensões da tela
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		unitSize = screenHeight / 64;
		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
		// A zero result from MathUtil is replaced by 1, so later code never works with a scale of
		// 0.
		if (scale == 0) {
			scale = 1;
		}

		// Preferências
		SharedPreferences sharedPref = PreferenceHelper.getPreferences(getContext());
		sharedPref.edit();

		// Personagem selecionado
		int character = sharedPref.getInt("personagem", 0);
		if (character == 2 || character == 5) {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.danopersonagemmenina);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		} else {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),
					R.raw.danopersonagem);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}
		// Each id from 0 to 6 sets life, sprites, limit, acceleration and a mode equal to the id.
		// Life and limit per id are 7/16, 4/8, 6/16, 5/16, 11/12, 6/24 and 3/24. Id 2 uses
		// acceleration 1.0, id 4 uses 1.02, and the rest use 1.01. savedLife always starts equal
		// to maxLife.
		if (character == 0) {
			maxLife = 7;
			savedLife = 7;
			// Only character 0 has outfit colours, read from "roupa" (0 to 4). All five colours
			// share the same injured sprite.
			int cor = sharedPref.getInt("roupa", 0);
			if (cor == 0) {
				Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroi);
				Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroi_machucado);
				// The player is placed at (w/2, h/16) and sized w/10 by h/15, e.g. 540, 120 and
				// 108 by 128 on a 1080 by 1920 screen.
				player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
						screenHeight / 16, screenWidth / 10, screenHeight / 15);
			} else if (cor == 1) {
				Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroiazul);
				Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroi_machucado);
				player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
						screenHeight / 16, screenWidth / 10, screenHeight / 15);
			} else if (cor == 2) {
				Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroiverde);
				Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroi_machucado);
				player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
						screenHeight / 16, screenWidth / 10, screenHeight / 15);
			} else if (cor == 3) {
				Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroirosa);
				Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroi_machucado);
				player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
						screenHeight / 16, screenWidth / 10, screenHeight / 15);
			} else if (cor == 4) {
				Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroiamarelo);
				Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
						R.drawable.heroi_machucado);
				player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
						screenHeight / 16, screenWidth / 10, screenHeight / 15);
			}
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(0);
		} else if (character == 1) {
			maxLife = 4;
			savedLife = 4;
			Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.vovo);
			Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
					R.drawable.vovomachucado);
			player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
					screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(8);
			player.setAcceleration(1.01f);
			player.setMode(1);
		} else if (character == 2) {
			maxLife = 6;
			savedLife = 6;
			Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.prima);
			Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
					R.drawable.primamachucado);
			player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
					screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration(1.0f);
			player.setMode(2);
		} else if (character == 3) {
			maxLife = 5;
			savedLife = 5;
			Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.titio);
			Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
					R.drawable.titiomachucado);
			player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
					screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(16);
			player.setAcceleration(1.01f);
			player.setMode(3);
		} else if (character == 4) {
			maxLife = 11;
			savedLife = 11;
			Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.filho);
			Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
					R.drawable.filhomachucado);
			player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
					screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(12);
			player.setAcceleration(1.02f);
			player.setMode(4);
		} else if (character == 5) {
			maxLife = 6;
			savedLife = 6;
			Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.irma);
			Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
					R.drawable.irmamachucada);
			player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
					screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(5);
		} else if (character == 6) {
			maxLife = 3;
			savedLife = 3;
			Bitmap sprite1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.cunhado);
			Bitmap sprite1Injured = BitmapFactory.decodeResource(getResources(),
					R.drawable.cunhadomachucado);
			player = new Player(sprite1, sprite1Injured, maxLife, screenWidth / 2,
					screenHeight / 16, screenWidth / 10, screenHeight / 15);
			player.setLimit(24);
			player.setAcceleration(1.01f);
			player.setMode(6);
		}
		// The start point differs from the construction point: 0.8 of the width, e.g. 864 on a
		// 1080-wide screen. The offsets are half the frame size.
		player.setStartX((int) (screenWidth * 0.8));
		player.setStartY(screenHeight / 16);
		player.setLapCount(0);
		playerOffsetX = player.getFrameWidth() / 2;
		playerOffsetY = player.getFrameHeight() / 2;

		// Altura padrão do pulo
		jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

		// The nine explosion frames are decoded once, and this same list object is passed to every
		// Enemy below.
		ArrayList<Bitmap> sprites2 = new ArrayList<Bitmap>();
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao0)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao1)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao2)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao3)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao4)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao5)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao6)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao7)));
			sprites2.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.explosao8)));
		

		// Blocos da fase
		final int MAX_TREES = 15;
		Bitmap sprite25 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
		// A floor block is set 10 screens down at y = 10h + h/4 (19680 for h = 1920). It is w +
		// w/8 wide, so it runs past the right edge.
		blocks.add(new Sprite(sprite25, 0, screenHeight / 4 + screenHeight * 10,
				screenWidth + screenWidth / 8, screenHeight / 20));
		ArrayList<Integer> forest1 = new ArrayList<Integer>();
		// Fixed seeds make the layout the same on every run. Each stream feeds one property, so
		// adding or removing a draw from one stream shifts every later value of that property.
		Random randomX = new Random(149778772L);
		Random randomY = new Random(97965146L);
		Random randomWidth = new Random(33212L);
		Random randomTreeType = new Random(123778L);
		int y;

		// Machado
		Bitmap sprite8 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		// The axe item goes into the books list, tagged "machado", at 0.3 of the width and 2.25
		// screens down.
		Item i5 = new Item(sprite8, (int) (screenWidth * 0.3), screenHeight * 2
				+ screenHeight / 4, screenWidth / 12, screenHeight / 16);
		i5.setActive(true);
		i5.setTag("machado");
		books.add(i5);

		// Árvores da primeira sessão da fase
		for (int i = 0; i < MAX_TREES; i++) {

			// The raw x of 0..2499 times w/5000 gives 0 up to just under w/2. The raw y of
			// 0..49999 times h/10000 gives 0 up to just under 5h, e.g. 25000 becomes 4800 for h =
			// 1920.
			int x = randomX.nextInt(2500);
			int yRnd = randomY.nextInt(50000);

			// widthR is 2, 3 or 4, so a platform is half, a third or a quarter of the width. Only
			// widths 2 and 3 get a tree.
			int widthR = randomWidth.nextInt(3) + 2;
			y = yRnd * screenHeight / 10000;
			x = x * screenWidth / 5000;
			// The new y is redrawn whenever it lies strictly within h/8 above or below an earlier
			// platform. Setting j to 0 restarts the scan over the list.
			for (int j = 0; j < forest1.size(); j++) {
				if (y > forest1.get(j) - (screenHeight / 8) && y < forest1.get(j)
						|| (y < forest1.get(j) + (screenHeight / 8) && y > forest1.get(j))) {
					y = MathUtil.randomScaled(randomY, 50000, screenHeight, 10000);
					j = 0;
				}
			}
			forest1.add(y);
			Bitmap sprite29 = BitmapFactory.decodeResource(getResources(),
					R.drawable.chaofloresta);
			blocks.add(new Sprite(sprite29, x, y, screenWidth / widthR, screenHeight / 20));

			// The tree is h/5 tall and its top sits at y - h/5 + h/40, so its bottom is at y +
			// h/40. That is half the h/20 platform thickness, e.g. 48 of 96 pixels for h = 1920.
			// treeType of 7..10 sets the tree's offset at w/7 to w/10.
			if (widthR == 3) {
				int treeType = randomTreeType.nextInt(4) + 7;
				Bitmap sprite32 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
				Bitmap sprite33 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				Bitmap sprite34 = BitmapFactory.decodeResource(getResources(),
						R.drawable.chaomadeira);
				AnimatedSprite2 collectible27 = new AnimatedSprite2(sprite32, sprite33, sprite34, x
						+ (screenWidth / treeType), y - (screenHeight / 5) + (screenHeight / 40),
						screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16,
						screenWidth / 5, screenHeight / 20);
				// The value MathUtil derives from the tree, the loop index and the constant
				// becomes the depth of a paused, bitmap-less w/20 by h/20 sprite. That sprite is
				// placed w/10 right of the tree and added to blocks.
				int value2 = MathUtil.assignGroup(collectible27, 1, i, 1234);
				Sprite sprite28 = new Sprite(x + (screenWidth / treeType) + (screenWidth / 10), y
						- (screenHeight / 5) + (screenHeight / 40), screenWidth / 20,
						screenHeight / 20);
				sprite28.setPaused(true);
				sprite28.setDepth(value2);
				blocks.add(sprite28);
				logs.add(collectible27);
			} else if (widthR == 2) {
				Bitmap sprite32 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
				Bitmap sprite33 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				Bitmap sprite34 = BitmapFactory.decodeResource(getResources(),
						R.drawable.chaomadeira);
				AnimatedSprite2 collectible27 = new AnimatedSprite2(sprite32, sprite33, sprite34, x
						+ (screenWidth / 4) - (screenWidth / 5), y - (screenHeight / 5)
						+ (screenHeight / 40), screenWidth / 5, screenHeight / 5, screenWidth / 10,
						screenHeight / 16, screenWidth / 5, screenHeight / 20);
				int value2 = MathUtil.assignGroup(collectible27, 1, i, 2234);
				Sprite sprite28 = new Sprite(x + (screenWidth / 4) - (screenWidth / 5)
						+ (screenWidth / 10), y - (screenHeight / 5) + (screenHeight / 40),
						screenWidth / 20, screenHeight / 20);
				sprite28.setPaused(true);
				sprite28.setDepth(value2);
				blocks.add(sprite28);
				logs.add(collectible27);
			}
		}

		// Árvores da segunda sessão da fase
		for (int i = 0; i < MAX_TREES; i++) {
			int x = randomX.nextInt(2500);
			// The second section lies from 5h up to just under 10h (9600 to 19199 for h = 1920),
			// above the floor block. The spacing check is wider at h/4 and also covers the first
			// section's heights.
			int yRnd = randomY.nextInt(50000) + 50000;

			int widthR = randomWidth.nextInt(3) + 2;
			y = yRnd * screenHeight / 10000;
			x = x * screenWidth / 5000;
			for (int j = 0; j < forest1.size(); j++) {
				if (y > forest1.get(j) - (screenHeight / 4) && y < forest1.get(j)
						|| (y < forest1.get(j) + (screenHeight / 4) && y > forest1.get(j))) {
					y = (randomY.nextInt(50000) + 50000) * screenHeight / 10000;
					j = 0;
				}
			}
			forest1.add(y);
			Bitmap sprite29 = BitmapFactory.decodeResource(getResources(),
					R.drawable.chaofloresta);
			blocks.add(new Sprite(sprite29, x, y, screenWidth / widthR, screenHeight / 20));

			if (widthR == 3) {
				// Width-3 trees alternate by loop index: even i uses arvore2, odd i uses arvore.
				// Both draw treeType, and every tree in this section uses the constant 3733.
				if (i % 2 == 0) {
					int treeType = randomTreeType.nextInt(4) + 7;
					Bitmap sprite32 = BitmapFactory
							.decodeResource(getResources(), R.drawable.arvore2);
					Bitmap sprite33 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
					Bitmap sprite34 = BitmapFactory.decodeResource(getResources(),
							R.drawable.chaomadeira);
					AnimatedSprite2 collectible27 = new AnimatedSprite2(sprite32, sprite33, sprite34, x
							+ (screenWidth / treeType), y - (screenHeight / 5)
							+ (screenHeight / 40), screenWidth / 5, screenHeight / 5,
							screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);
					int value2 = MathUtil.assignGroup(collectible27, 1, i, 3733);
					Sprite sprite28 = new Sprite(x + (screenWidth / treeType) + (screenWidth / 10),
							y - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20,
							screenHeight / 20);
					sprite28.setPaused(true);
					sprite28.setDepth(value2);
					blocks.add(sprite28);
					logs.add(collectible27);
				} else {
					int treeType = randomTreeType.nextInt(4) + 7;
					Bitmap sprite32 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
					Bitmap sprite33 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
					Bitmap sprite34 = BitmapFactory.decodeResource(getResources(),
							R.drawable.chaomadeira);
					AnimatedSprite2 collectible27 = new AnimatedSprite2(sprite32, sprite33, sprite34, x
							+ (screenWidth / treeType), y - (screenHeight / 5)
							+ (screenHeight / 40), screenWidth / 5, screenHeight / 5,
							screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

					int value2 = MathUtil.assignGroup(collectible27, 1, i, 3733);
					Sprite sprite28 = new Sprite(x + (screenWidth / treeType) + (screenWidth / 10),
							y - (screenHeight / 5) + (screenHeight / 40), screenWidth / 20,
							screenHeight / 20);
					sprite28.setPaused(true);
					sprite28.setDepth(value2);
					blocks.add(sprite28);
					logs.add(collectible27);
				}
			} else if (widthR == 2) {
				// Unlike the first section, width-2 platforms here use arvore2 with the treeType
				// offset, so the stream is drawn for every tree.
				int treeType = randomTreeType.nextInt(4) + 7;
				Bitmap sprite32 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
				Bitmap sprite33 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				Bitmap sprite34 = BitmapFactory.decodeResource(getResources(),
						R.drawable.chaomadeira);
				AnimatedSprite2 collectible27 = new AnimatedSprite2(sprite32, sprite33, sprite34, x
						+ (screenWidth / treeType), y - (screenHeight / 5) + (screenHeight / 40),
						screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16,
						screenWidth / 5, screenHeight / 20);

				int value2 = MathUtil.assignGroup(collectible27, 1, i, 3733);
				Sprite sprite28 = new Sprite(x + (screenWidth / treeType) + (screenWidth / 10), y
						- (screenHeight / 5) + (screenHeight / 40), screenWidth / 20,
						screenHeight / 20);
				sprite28.setPaused(true);
				sprite28.setDepth(value2);
				blocks.add(sprite28);
				logs.add(collectible27);
			}

		}

		// Chaves
		Bitmap sprite10 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// The two keys go into the chests list. Their x comes from 7.5 and 4.7 parts in ten of the
		// width, and their heights from step counts 44 and 99 in MathUtil.plusSteps.
		Item i2 = new Item(sprite10, (int) MathUtil.fractionOf(screenWidth, screenWidth,
				7.5, 10.0), MathUtil.plusSteps(screenHeight, 15, 44,
				screenHeight / 4), screenWidth / 10, screenHeight / 15);
		chests.add(i2);
		Bitmap sprite11 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		Item i3 = new Item(sprite11, (int) MathUtil.fractionOf(screenWidth, screenWidth,
				4.7, 10.0), MathUtil.plusSteps(screenHeight, 15, 99,
				screenHeight / 4), screenWidth / 10, screenHeight / 15);
		chests.add(i3);

		// Livro vermelho
		Bitmap sprite14 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
		// The red book sits at 0.2 of the width and y = 10h + h/15 (19328 for h = 1920), just
		// above the floor block's top at 19680.
		Item i6 = new Item(sprite14, screenWidth * 2 / 10, screenHeight * 10 + screenHeight / 15,
				screenWidth / 10, screenHeight / 15);
		chests.add(i6);

		// Inimigos
		Random enemyRandom = new Random(919999121L);
		int x;
		for (int i = 0; i < 33; i++) {

			Enemy enemy;
			x = MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, enemyRandom);
			// The branches are tested in order, so i = 0 takes the first one. Multiples of 7 (0,
			// 7, 14, 21, 28) get 5. Other multiples of 5 (six of them) get 4, 11 and 22 get 3, and
			// 13 and 26 get 2. The remaining 18 get 1.
			if (i % 7 == 0) {
				Bitmap sprite2a = BitmapFactory.decodeResource(getResources(),
						R.drawable.iniamarelo);
				y = MathUtil.plusFraction(i, screenHeight, 4, screenHeight)
						- (screenHeight / 12);
				enemy = new Enemy(sprites2, sprite2a, 5, x, y, screenWidth / 8, screenHeight / 12);
			} else if (i % 5 == 0) {
				Bitmap sprite2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.inivermelho);
				y = MathUtil.plusFraction(i, screenHeight, 4, screenHeight)
						- (screenHeight / 12);
				enemy = new Enemy(sprites2, sprite2, 4, x, y, screenWidth / 8, screenHeight / 12);
			} else if (i % 11 == 0) {
				Bitmap sprite2v = BitmapFactory.decodeResource(getResources(),
						R.drawable.iniverde);
				y = MathUtil.plusFraction(i, screenHeight, 4, screenHeight)
						- (screenHeight / 12);
				enemy = new Enemy(sprites2, sprite2v, 3, x, y, screenWidth / 8, screenHeight / 12);
			} else if (i % 13 == 0) {
				Bitmap sprite2z = BitmapFactory.decodeResource(getResources(),
						R.drawable.iniazul);
				y = MathUtil.plusFraction(i, screenHeight, 4, screenHeight)
						- (screenHeight / 12);
				enemy = new Enemy(sprites2, sprite2z, 2, x, y, screenWidth / 8, screenHeight / 12);
			} else {

				Bitmap sprite2b = BitmapFactory.decodeResource(getResources(),
						R.drawable.inibranco);
				y = MathUtil.plusFraction(i, screenHeight, 4, screenHeight)
						- (screenHeight / 12);
				enemy = new Enemy(sprites2, sprite2b, 1, x, y, screenWidth / 8, screenHeight / 12);
			}
			// Every enemy is limited to the screen width, from 0 to screenWidth.
			enemy.setMinX(0);
			enemy.setMaxX(screenWidth);
			enemies.add(enemy);
		}

		// Coração
		for (int i = 1; i <= maxLife; i++) {
			Bitmap sprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			int x0 = MathUtil.heartX(screenWidth, 16, i, screenWidth);
			Sprite spriteLife = new Sprite(sprite2, x0, screenHeight * 1 / 32, screenWidth / 16,
					screenHeight / 32);
			lifeSprites.add(spriteLife);
		}

		// Botoes
		// Sair
		Bitmap sprite4 = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
		exitButton = new Sprite(sprite4, 0, screenHeight * 1 / 32, screenWidth / 10,
				screenHeight / 15);
		// The pivot is the exit button's centre, half its width and half its height.
		rotationPivotX = exitButton.getWidth() / 2;
		rotationPivotY = exitButton.getHeight() / 2;

		// Musica
		Bitmap sprite9b = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
		Bitmap sprite9 = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
		musicButton = new ToggleSprite(sprite9b, sprite9, screenWidth / 10, screenHeight * 1 / 32,
				screenWidth / 10, screenHeight / 15);

		// Tamanho e cor do texto
		if (screenHeight < screenWidth) {
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		} else {
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}
		paint.setColor(Color.WHITE);

		// Background
		try {
			Bitmap sprite26 = BitmapFactory.decodeResource(getResources(), R.drawable.lua);
			background = new Sprite(sprite26, screenWidth / 16, screenHeight / 8,
					screenWidth / 6, screenHeight / 10);
		} // Para tratar a falta de memoria do celular
		catch (OutOfMemoryError e) {
			background = new Sprite(screenWidth / 16, screenHeight / 8, screenWidth / 6,
					screenHeight / 10);
			background.setPaused(true);
		}

		// Chão
		try {
			Bitmap sprite31 = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
			// The ground starts at 10h + h/4 + h/20, the bottom edge of the floor block, and fills
			// h/3 + h/8 below it. The same out-of-memory fallback applies.
			ground = new Sprite(sprite31, 0, (screenHeight * 10) + screenHeight / 4
					+ (screenHeight / 20), screenWidth + screenWidth / 8,
					screenHeight / 3 + screenHeight / 8);
		} catch (OutOfMemoryError e) {
			ground = new Sprite(0, (screenHeight * 10) + screenHeight / 4 + (screenHeight / 20),
					screenWidth + screenWidth / 8, screenHeight / 3 + screenHeight / 8);
			ground.setPaused(true);
		}

		// Botão de arvores
		Bitmap sprite26 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap sprite261 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
		// The four tool buttons share one height. Wood sits at w - w/9, and axe, stone and pickaxe
		// are placed with 2, 3 and 4 ninths in MathUtil.minusFraction.
		woodButton = new FlipSprite(sprite26, sprite261, screenWidth - screenWidth / 9,
				MathUtil.plusFraction(screenHeight, 2, 32, (screenHeight * 1 / 32)),
				screenWidth / 10, screenHeight / 15);
		Bitmap sprite27 = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		Bitmap sprite271 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
		axeButton = new FlipSprite(sprite27, sprite271,
				MathUtil.minusFraction(screenWidth, 2, 9, screenWidth),
				MathUtil.plusFraction(screenHeight, 2,
						32, (screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);
		Bitmap sprite5 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		Bitmap sprite6 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
		stoneButton = new FlipSprite(sprite5, sprite6,
				MathUtil.minusFraction(screenWidth, 3, 9, screenWidth),
				MathUtil.plusFraction(screenHeight, 2,
						32, (screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);
		Bitmap sprite3 = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		Bitmap sprite7 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		pickaxeButton = new FlipSprite(sprite3, sprite7,
				MathUtil.minusFraction(screenWidth, 4, 9, screenWidth),
				MathUtil.plusFraction(screenHeight, 2, 32,
						(screenHeight * 1 / 32)), screenWidth / 10, screenHeight / 15);

		// iniciar o timer
		final SurfaceHolder timerHolder = getHolder();
		// The thread is given this view and started only after every object above exists. Its
		// running flag is cleared in surfaceDestroyed.
		gameTimer = new FpsRenderThread(timerHolder, this, 60L);
		gameTimer.setRunning(true);
		gameTimer.start();

	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// retry becomes false after the first pass whatever happens, so the body runs once. The
		// sequence is: stop and release the music, save under the saving flag, stop and join the
		// thread, then release the sounds.
		boolean retry = true;
		while (retry) {
			try {
				// Music is stopped only if it is playing at that moment, and always released.
				if (backgroundMusic.isPlaying()) {
					backgroundMusic.stop();
				}
				backgroundMusic.release();
				saving = true;
				saveGame();
				saving = false;
				gameTimer.running = false;
				// join blocks until the render thread ends, so it no longer uses this view when
				// the method returns. If the wait is interrupted, the exception skips the sound
				// release that follows.
				gameTimer.join();
				// The sound players are created again in surfaceCreated.
				SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
						itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
						lowLifeSound, touchSound);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			retry = false;
		}
	}

}
