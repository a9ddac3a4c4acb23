/*
 * Builds one level on top of GameView23 and handles its surface lifecycle. When the surface is
 * created it loads sounds and reads the chosen character and outfit from default shared
 * preferences. It then builds the player, platforms, enemies, keys, books, HUD sprites and tool
 * buttons, and starts the render thread last. On each surface change, progress is restored. When
 * the surface is destroyed, the music stops, progress is saved, the render thread is stopped and
 * joined, and the remaining sounds are released. Layout values are fractions of the display size,
 * and the level's content spans three screen heights.
 */
package game.view;

import androidx.preference.PreferenceManager;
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

import java.util.ArrayList;

/**
 * Only the surface callbacks and the level content are defined here; player, blocks, enemies, the
 * sound players and the saving flag are inherited from GameView23.
 */
public class GameView42 extends GameView23 {
	//Variáveis
	public int initialLives=5;

	/**
	 * Order matters here: the lists must exist before anything is added, the player must exist
	 * before its offsets and jump height are taken, and the render thread starts last so that its
	 * first frame sees a complete level.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder){
		levelId = initialLives; //5
		// Every player is built from the application context; backgroundMusic is released on its
		// own in surfaceDestroyed, and the other twelve players are released together there.
		backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.italianmon);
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
		// Fresh lists on every surface creation, so recreating the surface replaces the previous
		// level's sprites instead of appending to them.
		blocks = new ArrayList<Sprite>();
		chests = new ArrayList<Item>();
		enemies= new ArrayList<Enemy>();
		books = new ArrayList<Item>();
		lifeSprites = new ArrayList<Sprite>();
		logs = new ArrayList<>();
		platforms = new ArrayList<>();
		stones = new ArrayList<>();
		// Jump state and menu access are reset so a recreated surface does not inherit a jump that
		// was in progress.
		jumpCounter = 0;
		canGoToMenu = true;
		jumping = false;
		jumpBlocked = false;
		// These are the whole display's metrics, not this view's measured size; every position and
		// size below is derived from these two values.
		screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		// For example, a height of 1920 gives a unitSize of 30 with integer division.
		unitSize=screenHeight/64; //tamanho padrão para se usar nos cálculos e decisões de tamanhos
		scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
		// The guard ensures that a zero scale is replaced by 1.
		if (scale==0){
			scale=1; //evita escala zero
		}
		SharedPreferences sharedpreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
		sharedpreferences.edit();
		// A missing preference reads as 0, which selects the hero branch below.
		int personagem = sharedpreferences.getInt("personagem", 0);
		// Characters 2 and 5 get the alternate damage and death sounds; every other value,
		// including unknown ones, falls to the else branch.
		if (personagem==2||personagem==5) {
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else{
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			touchSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}
		// Per character value, life and limit are 0: 7/16, 1: 4/8, 2: 6/16, 3: 5/16, 4: 11/12, 5:
		// 6/24 and 6: 3/24; acceleration is 1.01 except 1.0 for 2 and 1.02 for 4, and mode equals
		// the character value. savedLife starts equal to maxLife before surfaceChanged calls
		// restoreGame.
		if (personagem==0) { //herói
			maxLife=7;
			savedLife=maxLife;
			// The outfit preference only swaps the normal bitmap; all five outfits share the same
			// hurt bitmap.
			int clothes = sharedpreferences.getInt("roupa", 0);
			if (clothes == 0) { //herói normal
				Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
				Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				// Every character branch passes the same start point and size; they differ only in
				// bitmaps, life, jump limit, acceleration and mode.
				player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			}
			else if (clothes == 1) { //roupa azul
				Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
				Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			}
			else if (clothes == 2) { //roupa verde
				Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
				Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			}
			else if (clothes == 3) { //roupa rosa
				Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
				Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			}
			else if (clothes == 4) { //roupa amarela
				Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
				Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			}
			// Applied after whichever outfit branch ran, so every hero outfit gets the same limit,
			// acceleration and mode.
			player.setLimit(16);
			player.setAcceleration(1.01F);
			player.setMode(0);
		}
		else if (personagem == 1) { //vovô
			maxLife=4;
			savedLife=maxLife;
			Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
			Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
			player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			player.limit = 8;
			player.acceleration = 1.01F;
			player.mode = 1;
		}
		else if (personagem == 2) { //prima
			maxLife=6;
			savedLife=maxLife;
			Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
			Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
			player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			player.limit = 16;
			player.acceleration = 1.0F;
			player.mode = 2;
		}
		else if (personagem == 3) { //titio
			maxLife=5;
			savedLife=maxLife;
			Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
			Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
			player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			player.setLimit(16);
			player.setAcceleration(1.01F);
			player.setMode(3);
		}
		else if (personagem == 4) { //filho
			maxLife=11;
			savedLife=maxLife;
			Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
			Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
			player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			player.setLimit(12);
			player.setAcceleration(1.02F);
			player.setMode(4);
		}
		else if (personagem == 5) { //irma
			maxLife=6;
			savedLife=maxLife;
			Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
			Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
			player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			player.setLimit(24);
			player.setAcceleration(1.01F);
			player.setMode(5);
		}
		else if (personagem == 6) { //cunhado
			maxLife=3;
			savedLife=maxLife;
			Bitmap playerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
			Bitmap playerBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
			player = new Player(playerBitmap, playerBitmap2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); //coord inicial
			player.setLimit(24);
			player.setAcceleration(1.01F);
			player.setMode(6);
		}
		// The start point is reset here after the branches, overwriting both the current and the
		// start coordinates; with a 1080x1920 display, the player starts at (540, 120).
		player.posX = player.startX = screenWidth/2;
		player.posY = player.startY = screenHeight/16;
		player.frameIndex = 0;
		// Half the frame size, kept so the player can be centred on a point instead of anchored at
		// its corner.
		playerOffsetX = player.getFrameWidth()/2;
		playerOffsetY = player.getFrameHeight()/2;
		// The jump height is derived from the player's frame height, so it scales with the sprite
		// chosen above.
		jumpHeight = MathUtil.fraction(player.getFrameHeight(),3.0F,4.0F);
		// All nine explosion frames go into one list, and that same list object is handed to every
		// enemy below, so the enemies share their frames.
		ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
		bitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
		Bitmap enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
		// First enemy, of kind 1, placed at mid-width in the first screen band, with its
		// horizontal range set from half to full screen width.
		Enemy branco = new Enemy(bitmaps, enemyBitmap, 1, screenWidth/2, screenHeight*9/10, screenWidth/8, screenHeight/12); //coord inicial
		branco.setMinX(screenWidth/2);
		branco.setMaxX(screenWidth);
		enemies.add(branco);
		Bitmap groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		// The full-width ground sits at the bottom of the third screen height; with a 1080x1920
		// display, y = 5760 - 60 = 5700 and width = 1080 + 135 = 1215.
		Sprite block = new Sprite(groundBitmap, 0, screenHeight*3 - screenHeight/32, screenWidth+screenWidth/8, screenHeight/20); //chão completo
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		// The platforms step down the level at quarter- and half-screen intervals, alternating
		// left, middle and right x positions; each one decodes the ground bitmap again rather than
		// reusing the earlier one.
		block = new Sprite(groundBitmap, screenWidth/4, screenHeight/4, screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth*3/4, screenHeight*3/4, screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth*2/4, screenHeight*2/4, screenWidth/3, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth/4, screenHeight, screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		// The fractionOf calls pass 12.5, 17.5, 22.5 and 27.5 over 10.0 for the in-between
		// platform heights, and the result is cast to int.
		block = new Sprite(groundBitmap, 0, (int)MathUtil.fractionOf(screenHeight,screenHeight,12.5,10.0), screenWidth / 2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth*3/4, screenHeight*3/2, screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth/4, (int)MathUtil.fractionOf(screenHeight,screenHeight,17.5,10.0), screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth*2/4, screenHeight*2, screenWidth/3, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth/4, (int)MathUtil.fractionOf(screenHeight,screenHeight,22.5,10.0), screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth*3/4, screenHeight*5/2, screenWidth/2, screenHeight/20);
		blocks.add(block);
		groundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
		block = new Sprite(groundBitmap, screenWidth/4, (int)MathUtil.fractionOf(screenHeight,screenHeight,27.5,10.0), screenWidth/2, screenHeight/20);
		blocks.add(block);
		Bitmap heartBitmap;
		Sprite lifeSprite;
		// The loop runs from 1 to maxLife inclusive, making one heart per life point; for example,
		// the hero (maxLife 7) gets seven hearts in a row at y = screenHeight/32, each placed by
		// heartX from its index.
		for (int i=1;i<=maxLife;i=i+1){
			heartBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
			lifeSprite = new Sprite(heartBitmap, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
			lifeSprites.add(lifeSprite);
		}
		Bitmap menuBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
		// The pivot is half the button's size, so rotation is about its centre.
		exitButton = new Sprite(menuBitmap, 0, screenHeight*1/32, screenWidth/10, screenHeight/15); //x, y, largura, altura
		rotationPivotX = exitButton.getWidth()/2;
		rotationPivotY = exitButton.getHeight()/2;
		Bitmap musicOffBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
		Bitmap musicOnBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
		// The music toggle starts at x = screenWidth/10, which equals the exit button's width, so
		// the two sit side by side on the same row.
		musicButton = new ToggleSprite(musicOffBitmap, musicOnBitmap, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15); //x, y, largura, altura
		// Text size is based on the shorter side, so a landscape display uses its height and a
		// portrait one its width.
		if (screenHeight<screenWidth){
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		}
		else{
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}
		paint.setColor(Color.BLACK);
		Bitmap bkgrnd = BitmapFactory.decodeResource(getResources(), R.drawable.background); //fundo
		// Like the ground, the background is one eighth larger than the screen in each direction,
		// leaving margin beyond the visible area.
		background = new Sprite(bkgrnd, 0, 0, screenWidth+screenWidth/8, screenHeight+screenHeight/8);
		Bitmap keyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		// One key is placed near the bottom of each screen band; with a height of 1920, the y
		// values are 1920 - 147 = 1773, 3840 - 192 = 3648 and 5760 - 192 = 5568.
		Item key = new Item(keyBitmap, screenWidth*8/10, screenHeight-screenHeight/13, screenWidth/10, screenHeight/15); //x, y, width, height
		chests.add(key);
		keyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		key = new Item(keyBitmap, screenWidth*5/10, screenHeight*2-screenHeight/10, screenWidth/10, screenHeight/15); //x, y, width, height
		chests.add(key);
		keyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		key = new Item(keyBitmap, screenWidth*1/10, screenHeight*3-screenHeight/10, screenWidth/10, screenHeight/15); //x, y, width, height
		chests.add(key);
		Bitmap bookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
		// The two books sit at mid-width near the bottom of the level (4800 and 5760 - 160 = 5600
		// for a height of 1920), and each is told apart by its tag.
		Item book = new Item(bookBitmap, screenWidth/2,  screenHeight*5/2, screenWidth/12, screenHeight/16); //x, y, width, height
		book.setTag("librovermelho");
		books.add(book);
		bookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
		book = new Item(bookBitmap, screenWidth/2,  screenHeight*3-screenHeight/12, screenWidth/12, screenHeight/16); //x, y, width, height
		book.setTag("libroverde");
		books.add(book);
		enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
		// This enemy is bounded vertically from half a screen to one screen, with a frame offset
		// and scroll limit matching those bounds.
		Enemy vermelho = new Enemy(bitmaps, enemyBitmap, 4, 0, screenHeight/2, screenWidth/8, screenHeight/12); //coord inicial
		vermelho.setMinY(screenHeight/2);
		vermelho.setMaxY(screenHeight);
		vermelho.setFrameOffset(screenHeight/2);
		vermelho.setScrollLimit(screenHeight);
		enemies.add(vermelho);
		enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
		// The same vertical setup as the previous enemy, but spanning from one to three screen
		// heights.
		Enemy verde = new Enemy(bitmaps, enemyBitmap, 3, screenWidth*3/4, screenHeight*2/2, screenWidth/8, screenHeight/12); //coord inicial
		verde.setMinY(screenHeight*2/2);
		verde.setMaxY(screenHeight*3);
		verde.setFrameOffset(screenHeight*2/2);
		verde.setScrollLimit(screenHeight*3);
		enemies.add(verde);
		enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
		// The cast truncates the product; for example, 1920 * 2.8 gives 5376.
		Enemy vermel = new Enemy(bitmaps, enemyBitmap, 4, screenWidth/4, (int)(screenHeight*2.8), screenWidth/8, screenHeight/12); //coord inicial
		// The upper x bound is set through MathUtil from the screen width with 3 and 4, instead of
		// by a direct setMaxX call.
		vermel.setMinX(screenWidth/4); MathUtil.setMaxXFraction(screenWidth, 3, 4, vermel);
		enemies.add(vermel);
		enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
		Enemy vermel2 = new Enemy(bitmaps,  enemyBitmap, 4, 0, (int)(screenHeight*2.5), screenWidth/8, screenHeight/12); //coord inicial
		vermel2.setMinX(0); MathUtil.setMaxXFraction(screenWidth, 3, 4, vermel2);
		enemies.add(vermel2);
		enemyBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
		Enemy outro = new Enemy(bitmaps,  enemyBitmap, 4, screenWidth/4, (int)(screenHeight*1.9), screenWidth/8, screenHeight/12); //coord inicial
		outro.setMinX(screenWidth/4); outro.setMaxX(screenWidth);
		enemies.add(outro);
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
		// The fill starts where the ground block ends, ground y plus the block height of
		// screenHeight/20; with a height of 1920, that is 5700 + 96 = 5796.
		ground = new Sprite(bitmap, 0, screenHeight*3 - screenHeight/32+screenHeight/20, screenWidth+screenWidth/8, screenHeight/3+screenHeight/8); //preenchimento abaixo do chão
		Bitmap button1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
		Bitmap button2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
		// The four tool buttons share one row, since all use the same y expression; wood sits at
		// screenWidth - screenWidth/9, and axe, stone and pickaxe pass step counts 2, 3 and 4 to
		// minusFraction.
		woodButton = new FlipSprite(button1Bitmap, button2Bitmap, screenWidth-screenWidth/9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
		button1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
		button2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
		axeButton = new FlipSprite(button1Bitmap, button2Bitmap, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
		button1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
		button2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
		stoneButton = new FlipSprite(button1Bitmap, button2Bitmap, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
		button1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		button2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		pickaxeButton = new FlipSprite(button1Bitmap, button2Bitmap, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
		SurfaceHolder holder1 = getHolder();
		// The thread is given this view's holder and the value 60L; it is started only after every
		// sprite above exists.
		gameTimer = new FpsRenderThread(holder1,this, 60L);
		gameTimer.setRunning(true);
		gameTimer.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// The loop body runs only once, because retry is cleared after the try/catch whether or
		// not join was interrupted.
		boolean retry = true;
		while(retry) {
			try {
				// stop is called only while the music is playing, and the player is released
				// either way.
				if(backgroundMusic.isPlaying()){
					backgroundMusic.stop();
				}
				backgroundMusic.release();
				//gravar progresso
				saving = true;
				// The save runs while the render thread is still running, with the saving flag
				// raised only for its duration.
				saveGame();
				saving = false;
				// Clearing running lets the thread leave its loop, and join waits for it to exit
				// before the sounds are released; an interrupt during join skips the sound
				// release.
				gameTimer.running = false;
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
     * The Activity is kept because surfaceCreated builds every MediaPlayer from its application
     * context.
     */
    public GameView42(Context context, Activity act) {
        super(context);
        activity = act;
        // Registering the callback is what makes Android call the three surface methods above on
        // this view.
        getHolder().addCallback(this);
		// Touch gestures are interpreted by GestureHandler through this detector.
		gestureDetector = new GestureDetector(context, new GestureHandler());
        setFocusable(true);
    }

	/**
	 * Android calls this after surfaceCreated and again on every format or size change, so the
	 * saved state is restored over the freshly built level and again on each change, with the
	 * saving flag raised during the restore.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		saving = true;
		restoreGame();
		saving = false;
	}
}
