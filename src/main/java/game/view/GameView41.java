/*
 * Builds, runs and tears down one level on a SurfaceView subclass of GameView23, with nearly all
 * state held in inherited fields. Android calls surfaceCreated first: it loads sounds, sets the
 * player's stats and bitmaps from the stored character choice, and lays out blocks, trees, stones,
 * items, keys, HUD buttons and enemies from fixed-seed Random streams, then starts the frame
 * thread. Android then calls surfaceChanged at least once, which runs restoreGame on that freshly
 * built state. surfaceDestroyed stops the music, saves, joins the frame thread and frees the
 * sounds. The saving flag is raised around both the save call and the restore call.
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

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;
import settings.PreferenceHelper;

public class GameView41 extends GameView23
{	
	/**
	 * Copied into levelId at the start of surfaceCreated; it is not used anywhere else in this
	 * class.
	 */
	public int startLives= 50;
	
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// The flag is cleared right after the try/catch, so the loop body always runs exactly
		// once, whether or not join is interrupted.
		boolean retry= true; 
		while(retry)
		{
			try
			{
				// Stop is only called while playing; release follows either way, so this player
				// must be recreated by surfaceCreated before it can be used again.
				if(backgroundMusic.isPlaying())
				{
					backgroundMusic.stop();
				}
				backgroundMusic.release();
				// saving is true only while saveGame runs, and surfaceChanged brackets restoreGame
				// the same way.
				saving= true;
				saveGame();
				saving= false;
				// Clearing running lets the thread's loop end; join then blocks until the thread
				// has exited, so no frame is drawn after this point.
				gameTimer.running= false;  
				gameTimer.join();
				// These sounds are released only after join returns; if join throws
				// InterruptedException, control jumps to the catch and this release is skipped.
				SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
						itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
						lowLifeSound, touchSound);
			}
			catch(InterruptedException ex)
			{
				ex.printStackTrace();
			}
			retry = false;
		}
	}

	public GameView41(Context context,Activity activity) 
	{
		super(context);
		// The activity is needed later because every MediaPlayer in surfaceCreated is created from
		// its application context.
		this.activity= activity;
		// Registering this view as its own holder callback is what makes Android call
		// surfaceCreated, surfaceChanged and surfaceDestroyed below.
		getHolder().addCallback(this);
		gestureDetector= new GestureDetector(context, new GestureHandler());
		setFocusable(true);  
	}
	
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) 
	{
		// Android calls this at least once after surfaceCreated, so the lists, the player and the
		// frame thread built there already exist when restoreGame runs.
		saving= true;
		restoreGame();
		saving= false;
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) 
	{
		// Runs on every surface creation, so each return to this view rebuilds the whole level
		// from scratch, beginning with levelId.
		levelId= startLives;
		// MediaPlayer.create returns null when the resource cannot be prepared, and none of these
		// results are checked here.
		backgroundMusic = MediaPlayer.create(activity.getApplicationContext(), R.raw.saddescent);
		trapSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
		jumpSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
		trapFailSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
		startSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
		coinSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
		itemSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);  
		collectSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);   
		chopSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo); 
		toolSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);   
		digSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco); 
		toggleSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);  
		BitmapFactory.Options optionsFactory= new BitmapFactory.Options();
		optionsFactory.inJustDecodeBounds= true;
		// Fresh lists are made on each call, so a second surface creation does not add a second
		// copy of the level to the old lists.
		blocks= new ArrayList<Sprite>();
		chests= new ArrayList<Item>();
		enemies= new ArrayList<Enemy>();
		books= new ArrayList<Item>();
		lifeSprites= new ArrayList<Sprite>();
		logs= new ArrayList<AnimatedSprite2>();
		platforms= new ArrayList<>();
		stones= new ArrayList<AnimatedSprite2>();
		jumpCounter= 0;
		canGoToMenu= true;
		jumping= false;
		jumpBlocked= false;
		// These are the full display metrics from the system Resources, not the size of this view
		// or of the surface holder.
		screenWidth= Resources.getSystem().getDisplayMetrics().widthPixels; 
		screenHeight= Resources.getSystem().getDisplayMetrics().heightPixels; 
		// Example: a 1920-pixel-tall display gives unitSize 30.
		unitSize= screenHeight/64;
		scale= MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
		// A zero scale factor is replaced by 1, so later sizes computed from scale cannot collapse
		// to zero.
		if(scale==0)
		{
			scale=1;
		}
		SharedPreferences prefs= PreferenceHelper.getPreferences(getContext());
		prefs.edit();
		// The stored character index, with 0 as the default, selects the damage sounds here and
		// the stats and bitmaps in the chain below.
		int characterSkin= prefs.getInt("personagem", 0);
		// Only indexes 2 and 5 get the alternate lowLifeSound and touchSound resources; every
		// other index, including unknown ones, gets the default pair.
		if(characterSkin==2 || characterSkin==5)
		{
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
			touchSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
		}
		else
		{
			lowLifeSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
			touchSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
		}
		Bitmap playerSprite1;
		Bitmap playerSprite2;
		// Each branch sets maxLife and savedLife to the same value, builds the Player from a
		// normal bitmap and a second bitmap, and sets limit, acceleration and a mode equal to the
		// character index. On a 1080x1920 display the Player starts at x 540, y 120, with size 108
		// by 128.
		if(characterSkin==0)
		{
			maxLife= 7; 
			savedLife= 7; 
			// The second preference picks the first bitmap for index 0 only, across outfits 0 to
			// 4; the second bitmap is the same for all five outfits.
			int outfit= prefs.getInt("roupa", 0);
			if(outfit==0)
			{
				playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.heroi); 
				playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado); 
				player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			}
			else if(outfit==1)
			{
				playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
				playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);  
				player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			}
			else if(outfit==2)
			{
				playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);  
				playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);  
				player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			}
			else if(outfit==3)
			{
				playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa); 
				playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			}
			else if(outfit==4)
			{
				playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);  
				playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado); 
				player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			}
			// Character 0 gets limit 50 and acceleration 1.01; the other characters vary these,
			// for example index 4 gets 38 and 1.02 and index 6 gets 24 and 1.01.
			player.setLimit(50); 
			player.setAcceleration(1.01f); 
			player.setMode(0); 
		}
		else if(characterSkin==1)
		{
			maxLife= 4; 
			savedLife= 4; 
			playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.vovo);  
			playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
			player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			player.setLimit(26); 
			player.setAcceleration(1.01f); 
			player.setMode(1); 
		}
		else if(characterSkin==2)
		{
			maxLife= 6; 
			savedLife= 6; 
			playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.prima); 
			playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado); 
			player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			player.setLimit(50); 
			player.setAcceleration(1.0f); 
			player.setMode(2); 
		}
		else if(characterSkin==3)
		{
			maxLife= 5; 
			savedLife= 5; 
			playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.titio);  
			playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
			player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			player.setLimit(50); 
			player.setAcceleration(1.01f);
			player.setMode(3); 
		}
		else if(characterSkin==4)
		{
			maxLife= 11; 
			savedLife= 11; 
			playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.filho);  
			playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado); 
			player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			player.setLimit(38); 
			player.setAcceleration(1.02f); 
			player.setMode(4); 
		}
		else if(characterSkin==5)
		{
			maxLife= 6; 
			savedLife= 6; 
			playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.irma); 
			playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada); 
			player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			player.setLimit(60); 
			player.setAcceleration(1.01f); 
			player.setMode(5); 
		}
		else if(characterSkin==6)
		{
			maxLife= 3; 
			savedLife= 3; 
			playerSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.cunhado); 
			playerSprite2= BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado); 
			player= new Player(playerSprite1, playerSprite2, maxLife, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15); 
			player.setLimit(24);  
			player.setAcceleration(1.01f); 
			player.setMode(6); 
		}
		// These calls run after the branch chain, so they apply to whichever Player it built.
		player.setStartX(screenWidth/2); 
		MathUtil.placePlayer(screenHeight, 3, 4, player); 
		player.setLapCount(0); 
		// Half the frame size is kept as offsets; with a 108 by 128 frame they are 54 and 64.
		playerOffsetX= player.getFrameWidth()/2; 
		playerOffsetY= player.getFrameHeight()/2; 
		jumpHeight= MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f); 
		// This single list of nine bitmaps is passed to every Enemy built later, so all enemies
		// share the same frames.
		ArrayList<Bitmap> frames= new ArrayList<Bitmap>(); 
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6) ));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7) ));
		frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8) ));
		Bitmap blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);		
		// The first block is a floor strip near the bottom edge; at 1080x1920 it sits at y 1860,
		// is 96 tall and 1215 wide, one eighth wider than the screen.
		blocks.add(new Sprite(blockSprite, 0, screenHeight-screenHeight/32, screenWidth+screenWidth/8, screenHeight/20)); 
		// fixed seeds keep the level layout the same on every run
		Random random1= new Random(189875);
		// The second stream is drawn only by the decoration branches. Keeping it apart from
		// random1 means the per-row width draws from random1 stay the same no matter which
		// decorations appear.
		Random random2= new Random(9898657);
		int count=0;
		int offsetY= 0;
		int factorX= 0;
		int last;
		int item;
		int frequency=0;
		int chance;
		Bitmap logBlockSprite1;
		Bitmap collectBlockSprite1;
		Bitmap beltSprite;
		Bitmap stoneBlockSprite1;
		AnimatedSprite2 collectTree;
		AnimatedSprite2 collectStone;
		// Builds 200 rows. i%7 picks a fixed x position for each row's block, and count keeps that
		// x so the decorations below can be placed relative to it. Example: i=8 gives item 1, so
		// on a 1080-wide screen the block is at x 270 and count is 270.
		for(int i=1; i<=200; i++)
		{
			// last ranges from 2 to 5 and divides the screen width to give the block width, from
			// 540 down to 216 on a 1080-wide screen. Value 5 matches none of the decoration
			// branches, so that row gets only its block.
			last= random1.nextInt(4)+2; 
			item= i%7;
			if(item==0)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua); 
				blocks.add(new Sprite(blockSprite, 0, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count= 0;
			}
			else if(item==1)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua); 
				blocks.add(new Sprite(blockSprite, screenWidth/4, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count=screenWidth/4;	
			}
			else if(item==2)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
				blocks.add(new Sprite(blockSprite, screenWidth*2/4, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count=(screenWidth*2)/4;
			}
			else if(item==3)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
				blocks.add(new Sprite(blockSprite, screenWidth*1/4, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count=(screenWidth)/4;
			}
			else if(item==4)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
				blocks.add(new Sprite(blockSprite, screenWidth*3/5, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count=(screenWidth*3)/5;
			}
			else if(item==5)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua); 
				blocks.add(new Sprite(blockSprite, screenWidth*1/5, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count=(screenWidth*1)/5;	
			}
			else if(item==6)
			{
				blockSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua); 
				blocks.add(new Sprite(blockSprite, screenWidth*2/5, MathUtil.randomY(i, 4, screenHeight, 5, screenHeight), screenWidth/last, screenHeight/20));
				count=(screenWidth*2)/5;	
			}
			// Width divisor 3 adds one tree, whose bitmap alternates with the parity of i; width 2
			// adds a tree and a stone; width 4 adds a tree with a wider spacing range.
			if(last==3)
			{			
				if(i%2==0)
				{
					// frequency is 7 to 10. Example: with width 1080, frequency 9 and count 270,
					// factorX is 120 + 270 = 390.
					frequency= random2.nextInt(4)+7;
					logBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.arvore2vermelha);
					collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
					beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
					factorX= screenWidth/frequency+count; 
					offsetY= screenHeight/40+(MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)-screenHeight/5); 
					collectTree= new AnimatedSprite2(logBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);    
					// The group number returned here is stored as the hidden block's depth. In
					// this code, that shared number is the only link between the block and its
					// tree.
					int treeArm= MathUtil.assignGroup(collectTree, 1, i, 1234); 
					// hidden block linked to the tree
					Sprite treeBlock= new Sprite(screenWidth/10+factorX, offsetY, screenWidth/20, screenHeight/20);
					// This Sprite is built without a bitmap and is paused from the start; it is
					// added to blocks before its tree is added to logs.
					treeBlock.setPaused(true);
					treeBlock.setDepth(treeArm);
					blocks.add(treeBlock);
					logs.add(collectTree);
				}
				else
				{
					frequency= random2.nextInt(4)+7;
					logBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.arvore2amarela);
					collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
					beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
					factorX= screenWidth/frequency+count;
					offsetY= screenHeight/40+(MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)-screenHeight/5); 
					collectTree= new AnimatedSprite2(logBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);  
					int treeArm= MathUtil.assignGroup(collectTree, 1, i, 1234); 
					Sprite treeBlock= new Sprite(screenWidth/10+factorX, offsetY, screenWidth/20, screenHeight/20);
					treeBlock.setPaused(true);
					treeBlock.setDepth(treeArm);
					blocks.add(treeBlock);
					logs.add(collectTree);
				}
			}
			else if(last==2)
			{
				logBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.arvore2rosa);
				collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
				factorX= screenWidth/4+count-screenWidth/5; 
				offsetY= screenHeight/40+(MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)-screenHeight/5); 
				collectTree= new AnimatedSprite2(logBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);    
				int treeArm= MathUtil.assignGroup(collectTree, 1, i, 2234);
				Sprite treeBlock= new Sprite(screenWidth/10+factorX, offsetY, screenWidth/20, screenHeight/20);
				treeBlock.setPaused(true);
				treeBlock.setDepth(treeArm);
				blocks.add(treeBlock);
				logs.add(collectTree);
				// chance is 0 to 99, so the four stone kinds get 26, 25, 25 and 24 of the 100
				// values.
				chance= random2.nextInt(100); 
				if(chance<=25)
				{
					stoneBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
					collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
					beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
					factorX= (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, count, count); 
					offsetY= MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)); 
					collectStone= new AnimatedSprite2(stoneBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);   
				}
				else if(chance<=50)
				{
					stoneBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.rock);
					collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
					beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.prock);
					factorX= (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, count, count); 
					offsetY= MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)); 
					collectStone= new AnimatedSprite2(stoneBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);   
				}
				else if(chance<=75)
				{
					stoneBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
					collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.dima);
					beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
					factorX= (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, count, count); 
					offsetY= MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)); 
					collectStone= new AnimatedSprite2(stoneBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);    
				}
				else
				{
					stoneBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
					collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
					beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
					factorX= (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, count, count); 
					offsetY= MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)); 
					collectStone= new AnimatedSprite2(stoneBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);    
				}
				// Stones use group kind 2 and trees use group kind 1; the last argument also
				// differs between the width-2 tree, 2234, and the other trees, 1234.
				int stoneArm= MathUtil.assignGroup(collectStone, 2, i, 3234); 
				// Recomputed with the same arguments the branches used, so the three blocks below
				// are placed from the same x origin as the stone.
				factorX= (int)MathUtil.plusPartOf(screenWidth, screenWidth, 3.5, count, count); 
				int wallY= MathUtil.minusFraction(screenHeight, 3, 40, MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight));  
				// three hidden blocks linked to the stone
				Sprite stoneBlock1= new Sprite(screenWidth/14+factorX, wallY, screenWidth/20, screenHeight/20);
				stoneBlock1.setPaused(true);
				stoneBlock1.setDepth(stoneArm);
				blocks.add(stoneBlock1); 
				Sprite stoneBlock2= new Sprite(factorX, MathUtil.plusFraction(screenHeight, 4, 100, wallY), screenWidth/20, screenHeight/20);
				stoneBlock2.setPaused(true);
				stoneBlock2.setDepth(stoneArm);
				blocks.add(stoneBlock2);  
				Sprite stoneBlock3= new Sprite(MathUtil.plusFraction(screenWidth, 2, 15, factorX), MathUtil.plusFraction(screenHeight, 2, 100, wallY), screenWidth/20, screenHeight/20);
				stoneBlock3.setPaused(true);
				stoneBlock3.setDepth(stoneArm);
				blocks.add(stoneBlock3); 
				stones.add(collectStone);
			}
			else if(last==4)
			{			
				// The range 9 to 12 makes screenWidth/frequency smaller here than in the width-3
				// case, so this tree sits closer to count.
				frequency= random2.nextInt(4)+9;
				logBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.arvore2azul);
				collectBlockSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				beltSprite= BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
				factorX= screenWidth/frequency+count;
				offsetY= screenHeight/40+(MathUtil.minusFraction(i*4, screenHeight, 5, screenHeight)-screenHeight/5); 
				collectTree= new AnimatedSprite2(logBlockSprite1, collectBlockSprite1, beltSprite, factorX, offsetY, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);    
				int treeArm= MathUtil.assignGroup(collectTree, 1, i, 1234); 
				Sprite treeBlock= new Sprite(screenWidth/10+factorX, offsetY, screenWidth/20, screenHeight/20);
				treeBlock.setPaused(true);
				treeBlock.setDepth(treeArm);
				blocks.add(treeBlock);  
				logs.add(collectTree);
			}
		}
		// The books list receives four tagged books and then the axe and pickaxe items. Negative y
		// values place each item a whole number of screen heights above the start, for example y
		// -17280 for -9 × 1920.
		Bitmap itemSprite= BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo); 
		Item itemBook= new Item(itemSprite, (int)((double)screenWidth*0.7), -1*screenHeight*9, screenWidth/12, screenHeight/16);  
		itemBook.setTag("libroamarelo"); 
		books.add(itemBook);
		itemSprite= BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul); 
		itemBook= new Item(itemSprite, (int)((double)screenWidth*0.4), -1*screenHeight*16, screenWidth/12, screenHeight/16); 
		itemBook.setTag("libroazul"); 
		books.add(itemBook);
		itemSprite= BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho); 
		itemBook= new Item(itemSprite, (int)((double)screenWidth*0.3), -1*screenHeight*33-screenHeight/16, screenWidth/12, screenHeight/16);  
		itemBook.setTag("librovermelho"); 
		books.add(itemBook);
		itemSprite= BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);   
		itemBook= new Item(itemSprite, (int)((double)screenWidth*0.5), -1*screenHeight*43-screenHeight/16, screenWidth/12, screenHeight/16);  
		itemBook.setTag("libroverde"); 
		books.add(itemBook);
		itemSprite= BitmapFactory.decodeResource(getResources(), R.drawable.machado);   
		Item axeItem= new Item(itemSprite, screenWidth*5/10, -1*screenHeight*72, screenWidth/12, screenHeight/16); 
		// Of the six entries in books, only the axe and the pickaxe are explicitly set active
		// here.
		axeItem.setActive(true);  
		axeItem.setTag("machado"); 
		books.add(axeItem);
		itemSprite= BitmapFactory.decodeResource(getResources(), R.drawable.picareta);   
		Item pickaxeItem= new Item(itemSprite, screenWidth*2/10, -1*screenHeight*124, screenWidth/12, screenHeight/16); 
		pickaxeItem.setActive(true);  
		pickaxeItem.setTag("picareta"); 
		books.add(pickaxeItem);
		// One heart is made per point of maxLife, so the heart count follows the character chosen
		// above, from 3 up to 11.
		for(int i=1; i<=maxLife; i++)
		{
			Bitmap lifeSprite= BitmapFactory.decodeResource(getResources(), R.drawable.heart);  
			lifeSprites.add(new Sprite(lifeSprite, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32));
		} 
		Bitmap exitButtonSprite= BitmapFactory.decodeResource(getResources(), R.drawable.menub);
		exitButton= new Sprite(exitButtonSprite, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
		// The pivot is the centre of the exit button; on a 1080x1920 display that is 54 by 64.
		rotationPivotX= exitButton.getWidth()/2;
		rotationPivotY= exitButton.getHeight()/2;
		Bitmap musicButtonSpriteOff= BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
		Bitmap musicButtonSpriteOn= BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
		musicButton= new ToggleSprite(musicButtonSpriteOff, musicButtonSpriteOn, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);
		// Text size is computed from the shorter screen side, so rotating the device does not
		// change it.
		if(screenHeight<screenWidth)
		{
			paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
		}
		else
		{
			paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
		}
		paint.setColor(Color.WHITE); 
		// chests receives two key items and one cross item, at 54, 101 and 160 screen heights
		// above the start; keyCount below matches these three entries.
		Bitmap keySprite= BitmapFactory.decodeResource(getResources(), R.drawable.chave);  
		Item keyItem= new Item(keySprite, screenWidth*7/10, -1*screenHeight*54, screenWidth/10, screenHeight/15); 
		chests.add(keyItem);
		keySprite= BitmapFactory.decodeResource(getResources(), R.drawable.chave);
		keyItem= new Item(keySprite, screenWidth*4/10, -1*screenHeight*101, screenWidth/10, screenHeight/15);  
		chests.add(keyItem);
		Bitmap crossSprite= BitmapFactory.decodeResource(getResources(), R.drawable.cruz);
		keyItem= new Item(crossSprite, screenWidth*7/10, -1*screenHeight*160, screenWidth/10, screenHeight/15);  
		chests.add(keyItem);
		keyCount = 3;
		Bitmap treeSprite= BitmapFactory.decodeResource(getResources(), R.drawable.tronco);  
		Bitmap treeSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.troncosel); 
		// The four tool buttons share one row below the top HUD row. The wood button is at width
		// minus a ninth; the axe, stone and pickaxe buttons are stepped left through minusFraction
		// with 2, 3 and 4 ninths.
		woodButton= new FlipSprite(treeSprite, treeSprite1, screenWidth-screenWidth/9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
		treeSprite= BitmapFactory.decodeResource(getResources(), R.drawable.machado);  
		treeSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);  
		axeButton= new FlipSprite(treeSprite, treeSprite1, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15 ); 
		treeSprite= BitmapFactory.decodeResource(getResources(), R.drawable.pedra); 
		treeSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel); 
		stoneButton= new FlipSprite(treeSprite, treeSprite1, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15 ); 
		treeSprite= BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
		treeSprite1= BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
		pickaxeButton= new FlipSprite(treeSprite, treeSprite1, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15 ); 
		// Reseeding gives the enemy layout its own fixed sequence, independent of how many draws
		// the 200-row loop used.
		random1= new Random(149871); 
		Bitmap enemySprite;
		Enemy enemy;
		int enemyX;
		// Up to 48 enemies, one per screen height: i=2 puts the first at y -1920 on a 1920-tall
		// display, and each later enemy is one screen higher.
		for(int i=2; i<50; i++)
		{
			enemyX= MathUtil.randomOffset(screenWidth, 1, 10, screenWidth, random1);  
			// chance is 0 to 19: values 0 to 11 give kind 1 (60%), 12 to 16 give kind 2 (25%), and
			// 17, 18 and 19 give kinds 3, 4 and 5 (5% each).
			chance= random1.nextInt(20); 
			try
			{	
				if(chance<=11)
				{
					enemySprite= BitmapFactory.decodeResource(getResources(),R.drawable.inibranco);
					enemy= new Enemy(frames, enemySprite, 1, enemyX,screenHeight-(screenHeight*i), screenWidth/8, screenHeight/12);
				}
				else if(chance<=16)
				{
					enemySprite= BitmapFactory.decodeResource(getResources(),R.drawable.iniazul);
					enemy= new Enemy(frames, enemySprite, 2, enemyX, screenHeight-(screenHeight*i), screenWidth/8, screenHeight/12);
				}
				else if(chance<=17)
				{
					enemySprite= BitmapFactory.decodeResource(getResources(),R.drawable.iniverde);
					enemy= new Enemy(frames, enemySprite, 3, enemyX,screenHeight-(screenHeight*i), screenWidth/8, screenHeight/12);
				}
				else if(chance<=18)
				{
					enemySprite= BitmapFactory.decodeResource(getResources(),R.drawable.inivermelho);
					enemy= new Enemy(frames, enemySprite, 4, enemyX, screenHeight-(screenHeight*i), screenWidth/8, screenHeight/12);
				}
				else
				{
					enemySprite= BitmapFactory.decodeResource(getResources(),R.drawable.iniamarelo);
					enemy= new Enemy(frames, enemySprite, 5, enemyX, screenHeight-(screenHeight*i), screenWidth/8, screenHeight/12);
				}
			}
			catch(OutOfMemoryError ex)	
			{
				// Running out of memory ends enemy creation; enemies already added are kept, and
				// the one that failed is not added.
				break;
			}
			// Every enemy gets the same horizontal range, from 0 to the full screen width.
			enemy.setMinX(0);  
			enemy.setMaxX(screenWidth); 
			enemies.add(enemy);
		}
		try
		{
			Bitmap backSprite= BitmapFactory.decodeResource(getResources(), R.drawable.terra);
			background= new Sprite(backSprite, screenWidth/16, screenHeight/8 , screenWidth/6, screenHeight/10); 
		}
		catch(OutOfMemoryError ex)
		{
			// If the bitmap cannot be loaded, a bitmap-less paused Sprite with the same bounds is
			// used, so background is never left unassigned.
			background= new Sprite(screenWidth/16, screenHeight/8 , screenWidth/6, screenHeight/10);
			background.setPaused(true); 
		}
		try
		{
			Bitmap groundSprite= BitmapFactory.decodeResource(getResources(), R.drawable.preenchechaolua); 
			// The ground starts where the floor strip from the first block ends, at H - H/32 +
			// H/20, and is just as wide, one eighth wider than the screen.
			ground= new Sprite(groundSprite, 0, screenHeight-screenHeight/32+screenHeight/20,  screenWidth+screenWidth/8, screenHeight/3+screenHeight/8); 
		}
		catch(OutOfMemoryError ex)
		{
			// Same bounds as above, without a bitmap and paused, so ground is set even when memory
			// runs out.
			ground= new Sprite(  0, screenHeight-screenHeight/32+screenHeight/20,  screenWidth+screenWidth/8, screenHeight/3+screenHeight/8); 
			ground.setPaused(true);
		}
		holder= getHolder(); 
		// The frame thread is created and started only after every list, sprite and sound above
		// exists; surfaceDestroyed later stops it through its running field and join.
		gameTimer= new FpsRenderThread(holder, this, 60L);  
		gameTimer.setRunning(true); 
		gameTimer.start();		
	}
}
