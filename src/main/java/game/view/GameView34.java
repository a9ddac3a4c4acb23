/*
 * Builds one level on an Android SurfaceView and manages its lifetime through the three
 * SurfaceHolder callbacks. surfaceCreated loads the sounds and bitmaps, creates the player from
 * the character and costume stored in the default SharedPreferences, and fills the inherited lists
 * of blocks, logs, stones, books, enemies, chests and hearts. Positions are drawn from Random
 * instances with fixed seeds, so the same sequence of draws happens on every run. It ends by
 * starting an FpsRenderThread that is given this view. Android calls surfaceCreated before
 * surfaceChanged, which then restores saved progress over the freshly built level;
 * surfaceDestroyed saves progress, stops and joins the thread and releases every MediaPlayer.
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
import java.util.Random;

public class GameView34 extends GameView23{
	
	/**
	 * Starting level number; surfaceCreated copies it into levelId each time a surface is created,
	 * so every new surface starts from 47 whatever levelId held before.
	 */
	public int initialCounter = 47;
	
	/**
	 * Registering this view as the holder's callback is what makes Android call surfaceCreated,
	 * surfaceChanged and surfaceDestroyed below; without it no level would be built.
	 */
	public GameView34(Context context, Activity activity){
		super(context);
		// Kept because surfaceCreated takes the application context from this activity for every
		// MediaPlayer it creates.
		this.activity = activity;
		//registra a própria classe como callback da surface
		getHolder().addCallback(this);
		//instancia detector de gestos
		gestureDetector = new GestureDetector(context, new GestureHandler());
		
		// Focus lets the view receive key events.
		setFocusable(true);
	}
	
	/**
	 * Called after creation and again on size or format changes; the new width and height are
	 * ignored, because surfaceCreated already took the screen size from the display metrics.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		 // restoreGame runs with saving raised. saving is always false afterwards, even if it was
		 // true before this call.
		 saving = true;
		 restoreGame ();
		 saving = false;
		
	}
		/**
		 * Tears the level down in a fixed order: background music stopped and released, progress
		 * saved with saving raised, render thread stopped and waited for, then the effect players
		 * released.
		 */
		@Override
		//método executado ao terminar o jogo
		public void surfaceDestroyed(SurfaceHolder holder) {
			 // The loop body runs exactly once: retry is cleared after the try/catch whatever
			 // happens, so an interrupted join is not retried.
			 boolean retry = true;
			 while (retry) {
			 try {
				 //verifica se a musica está tocando e interrompe e cessa os recurso gastos por ela
				 if(backgroundMusic.isPlaying()){
					 backgroundMusic.stop();
				     }
				 // A released MediaPlayer cannot be used again; surfaceCreated makes a new one for
				 // the next surface.
				 backgroundMusic.release();
				 //jogo interompido
				 saving = true;
				 //o progresso do jogo salvo
				 saveGame ();
				 // saving is lowered again after saving, before the thread is stopped.
				 saving = false;
				//encerra thread
				 gameTimer.running = false;
				 // join blocks until the render thread finishes, so the players below are released
				 // only after that thread has ended. If the wait is interrupted, control goes to
				 // the catch and the SoundUtil.release call is skipped.
				 gameTimer.join();
				 // Releases the thirteen effect players created in surfaceCreated; backgroundMusic
				 // was already released above.
				 SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
						itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
						lowLifeSound, touchSound);
			 } catch (InterruptedException ex) {
				 ex.printStackTrace();
			 }
			 retry = false;
			 }
		}
		/**
		 * Builds the whole level from scratch in this order: sounds, empty lists, screen metrics,
		 * player, platforms with trees and stones, books, enemies, hearts, buttons, keys,
		 * backdrop, and last the render thread. Saved progress is applied afterwards, in
		 * surfaceChanged.
		 */
		@Override
		//método chamado ao iniciar o jogo
		public void surfaceCreated(SurfaceHolder holder) {
			// levelId is reset before anything else is built.
			levelId = initialCounter;
			//declara musicas e sons do jogo
			backgroundMusic = MediaPlayer.create(activity.getApplicationContext(),R.raw.saddescent);
			trapSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.dano);
		    jumpSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.pulo);
		    trapFailSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.explosao);
		    startSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.derrota);
		    coinSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.coletar);
		    itemSound= MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhelivro);
		    collectSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.recolhetronco);
		    chopSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.usamartelo);
		    toolSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.trocaop1);
		    digSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.colocatronco);
		    toggleSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.movearvore);
		    
		    //opções de decodificação dos bitmaps
		    final BitmapFactory.Options options = new BitmapFactory.Options();
	        //decodifica apenas as dimensões
	        options.inJustDecodeBounds = true;
			//inicia listas
		    blocks = new ArrayList<Sprite>();
			// Each list is replaced by a new empty one, so objects from an earlier surface are
			// dropped before the level is generated again.
			chests  = new ArrayList<Item>();
			enemies = new ArrayList<Enemy>();
			books = new ArrayList<Item>();
			lifeSprites = new ArrayList<Sprite>();
			logs = new ArrayList<AnimatedSprite2>();
			platforms = new ArrayList<>();
			stones = new ArrayList<AnimatedSprite2>();
			// Jump state starts cleared and menu access allowed, so a recreated surface does not
			// carry over a jump in progress.
			jumpCounter = 0;
		    canGoToMenu = true;
			jumping = false;
			jumpBlocked = false;
			//pegar o tamanho exato do célula
			screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
	        // Sizes come from the system display metrics, not from the surface, so every position
	        // below is a fraction of the whole display. With a 1080x1920 display, unitSize is
	        // 1920/64 = 30, and that size is used in the examples below.
	        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
	        //calcula tamanho da unidade nas grandezas do jogo
	        unitSize = screenHeight/64;
	        //pegar escala do dispositivo em relação a resolução de referencia 256
	        scale =  MathUtil.scaleFactor(screenHeight,256,screenHeight,2, screenHeight, 512);
	        // A zero scale is replaced by 1, so scale is never zero after this line.
	        if(scale==0) scale = 1;
	        //pegar as preferências registradas
	        SharedPreferences caixa = PreferenceManager.getDefaultSharedPreferences(this.getContext());
			caixa.edit();
			//seleção do personagem
			int selected = caixa.getInt("personagem", 0);
			
			  //som de dano depende do personagem
			if(selected==2 || selected == 5){
				// Selections 2 and 5 get the danopersonagemmenina and mortalmenina sounds; every
				// other value, including ones outside 0 to 6, gets danopersonagem and mortal.
				lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagemmenina);
			    touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortalmenina);
			}else{
				lowLifeSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.danopersonagem);
			    touchSound = MediaPlayer.create(activity.getApplicationContext(),R.raw.mortal);
			}
			
			//dependendo do personagem cria o jogador
			if(selected == 0){
				// Each character branch sets maxLife and the Player's limit, acceleration and
				// mode, and mode always equals the selected index. Values as life, limit,
				// acceleration: 0 gives 7, 50, 1.01; 1 gives 4, 26, 1.01; 2 gives 6, 50, 1.0; 3
				// gives 5, 50, 1.01; 4 gives 11, 38, 1.02; 5 gives 6, 60, 1.01; 6 gives 3, 24,
				// 1.01.
				maxLife=7;
				// savedLife starts equal to maxLife; maxLife also fixes how many heart sprites are
				// built near the end of this method.
				savedLife= maxLife;
				//verifica a roupa selecionada e cria objeto Player correspondente
				 int costume = caixa.getInt("roupa",0);
				 // Only character 0 reads the costume preference; the five costumes differ only in
				 // the first bitmap and all share heroi_machucado as the second.
				 if(costume == 0){
				 Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
				 Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				 // Every Player is built with the same rectangle: x at half the width, y at a
				 // sixteenth of the height, size a tenth of the width by a fifteenth of the
				 // height; at 1080x1920 that is (540, 120) with size 108x128.
				 player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
				 }else
				 if(costume == 1){
					 Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
					 Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
					 player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
				 }else
				 if(costume == 2){
					 Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
					 Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
					 player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					 }else
				 if(costume == 3){
					 Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
					 Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
					 player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
				 }else
			     if(costume == 4){
				 	Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
				    Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
				    player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
				  }
				 player.setLimit(50);
				 player.setAcceleration(1.01f);
				 player.setMode(0);
				}else if(selected == 1){
					maxLife =4;
					savedLife= maxLife;
					Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
					Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
					player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					player.setLimit(26);
					player.setAcceleration(1.01f);
					player.setMode(1);
				}
				else if(selected == 2){
					maxLife=6;
					savedLife= maxLife;
					Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
					Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
					player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					player.setLimit(50);
					player.setAcceleration(1.0f);
					player.setMode(2);
				}
				else if(selected == 3){
					maxLife=5;
					savedLife= maxLife;
					Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
					Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
					player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					player.setLimit(50);
					player.setAcceleration(1.01f);
					player.setMode(3);
				}
				else if(selected == 4){
					maxLife=11;
					savedLife= maxLife;
					Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
					Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
					player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					player.setLimit(38);
					player.setAcceleration(1.02f);
					player.setMode(4);
				}
				else if(selected == 5){
					maxLife=6;
					savedLife= maxLife;
					Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
					Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
					player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					player.setLimit(60);
					player.setAcceleration(1.01f);
					player.setMode(5);
				}
				else if(selected == 6){
					maxLife=3;
					savedLife= maxLife;
					Bitmap v = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
					Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
					player = new Player(v,m,maxLife,screenWidth/2, screenHeight/16,screenWidth/10,screenHeight/15);
					player.setLimit(24);
					player.setAcceleration(1.01f);
					player.setMode(6);
				}
				 //ajusta os valores de inicial e final das coordenadas do Player
				 player.setStartX(screenWidth/2);
				 // Runs after the character branches, so start x, placement and lap count are
				 // applied the same way whatever character was chosen.
				 MathUtil.placePlayer(screenHeight,3,4,player);
				//zera o contador de voltas na fase
				 player.setLapCount(0);
				//calcula o raio do objeto baseado no tamanho
				 playerOffsetX = player.getFrameWidth()/2;
				 playerOffsetY = player.getFrameHeight()/2;
				//ajusta a altura do pulo proporcionalmente ao tamanho vertical do jogador
				 jumpHeight = MathUtil.fraction(player.getFrameHeight(),3.0f, 4.0f);
				 //carrega frames de animações da explosão
				 ArrayList<Bitmap> explosionBitmaps = new ArrayList<Bitmap>();
				 // Nine frames, explosao0 to explosao8, in order; this one list instance is passed
				 // to every Enemy built below.
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
				 explosionBitmaps.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
			    //adiciona chão inicial da fase
			    Bitmap l = BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
			    // Initial floor across the bottom: y = 1920 - 60 = 1860, width 1080 + 135 = 1215
			    // so it runs past the right edge, height 96.
			    Sprite h = new Sprite(l,0, screenHeight - screenHeight/32,screenWidth + screenWidth/8, +screenHeight/20);
			    blocks.add(h);
			    // Fixed seeds give the same draws on every run. Platform widths use rand and
			    // collectible offsets and stone kinds use woodRand, so a branch that draws more
			    // from woodRand never shifts the rand sequence.
			    Random rand = new Random(941125);
			    Random woodRand = new Random(94181177);
			    //ajustes iniciais dos valores das coordenadas
			    int fx = 1;
			    int last = 0;
			    int t = 1;
			    int type = 0;
			    // Thirty iterations, fx 1 to 30, one platform each plus whatever collectible t
			    // selects.
			    while(fx<=30){
			    	//sorteia a largura do chão e o tipo de coletável
			        t = 	rand.nextInt(4)+2;
			    	// t is 2 to 5, giving width w/t (540 down to 216 at width 1080). fx%7 picks
			    	// one of seven fixed x columns repeating every seven platforms: 0, w/4, w/2,
			    	// w/4, 3w/5, w/5, 2w/5. For fx = 9, 9%7 = 2 gives x = 540. Each branch stores
			    	// its x in last for the collectible placed after it.
			    	if(fx%7==0){
			    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
			    		// The y is derived by MathUtil.randomY from the index fx and the screen
			    		// height; only the x column and width vary between branches.
			    		Sprite kk = new Sprite(d, 0,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
					        //adiciona o objeto em lista
					        blocks.add(kk);
					        last = 0;
					        
			    	}else
			    	if(fx%7==1){
			    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
			    		Sprite kk = new Sprite(d, screenWidth/4,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
						        //adiciona o objeto em lista
						        blocks.add(kk);  
						        last= screenWidth/4;
						  
				    }else
			    	if(fx%7==2){
			    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
			    		Sprite kk = new Sprite(d, screenWidth*2/4,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
						        //adiciona o objeto em lista
						        blocks.add(kk); 
						        last = screenWidth*2/4;
						      
				    }else
			    	if(fx%7==3){
			    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
			    		Sprite kk = new Sprite(d, screenWidth*1/4,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
						        //adiciona o objeto em lista
						        blocks.add(kk); 
							    last=screenWidth*1/4;
							    
					    }else
				    if(fx%7==4){
				    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
				    		Sprite kk = new Sprite(d, screenWidth*3/5,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
							        //adiciona o objeto em lista
							        blocks.add(kk); 
							     last= screenWidth*3/5;
							      
					    }else
				    if(fx%7==5){
				    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
				    		Sprite kk = new Sprite(d, screenWidth*1/5,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
							        //adiciona o objeto em lista
							        blocks.add(kk); 
							      last= screenWidth*1/5;
							      
					    }else
					if(fx%7==6){
					    		Bitmap d= BitmapFactory.decodeResource(getResources(), R.drawable.chaolua);
					    		Sprite kk = new Sprite(d, screenWidth*2/5,MathUtil.randomY(fx, 4, screenHeight, 5, screenHeight),screenWidth/t, screenHeight/20);
								        //adiciona o objeto em lista
								        blocks.add(kk); 
								    last= screenWidth*2/5;
								      	
						    }
					
			    	//coletavel eh tronco
			    	if(t == 3){
			    		// Even indices use arvore2vermelha and odd ones arvore2amarela; otherwise
			    		// both branches are the same.
			    		if(fx%2==0){
			    			// woodRand gives 7 to 10, so the log sits w/t right of the platform x:
			    			// 154, 135, 120 or 108 pixels at width 1080.
			    			t = 	woodRand.nextInt(4)+7;
				    	Bitmap bgg = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2vermelha);
				    	Bitmap tm = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				    	Bitmap su = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
				    	// The log's y is the MathUtil.minusFraction value for fx*4 moved up by h/5
				    	// - h/40 = 7h/40, which is 336 pixels at height 1920.
				    	AnimatedSprite2 log =  new AnimatedSprite2(bgg,tm,su, last+screenWidth/t, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,screenWidth/5,screenHeight/20);
				    	// assignGroup returns a number for this log; the dirt block below takes it
				    	// as its depth, so the log and its block carry the same value.
				    	type = MathUtil.assignGroup(log,1,fx,1234);
				     	//adiciona o objeto em lista
				    	logs.add(log);
				    	Bitmap dirt= BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				        // A paused dirt block, a twentieth of the width wide, w/10 (108) right of
				        // the log's x at the same y.
				        Sprite kk = new Sprite(dirt, last+screenWidth/t+screenWidth/10, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/20, screenHeight/20);
				        kk.setPaused(true);
				        kk.setDepth(type);
				        //adiciona o objeto em lista
				        blocks.add(kk);
				        }
			    		else{
			    			t = 	woodRand.nextInt(4)+7;
			    	Bitmap bgg = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2amarela);
			    	Bitmap tm = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
			    	Bitmap su = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
			    	AnimatedSprite2 log =  new AnimatedSprite2(bgg,tm,su, last+screenWidth/t, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,screenWidth/5,screenHeight/20);
			    	 type = MathUtil.assignGroup(log,1,fx,1234);
			     	//adiciona o objeto em lista
			    	logs.add(log);
			    	Bitmap dirt= BitmapFactory.decodeResource(getResources(), R.drawable.chao);
			        Sprite kk = new Sprite(dirt, last+screenWidth/t+screenWidth/10, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/20, screenHeight/20);
			        kk.setPaused(true);
			        kk.setDepth(type);
			        //adiciona o objeto em lista
			        blocks.add(kk);
			    		}
			    	}
			    	
			    	else
			    	//coletavel eh árvore seguida de pedra
			    	if(t==2){
			    		
			    		// Blue tree at last + w/4 - w/5 = last + w/20 (54 at width 1080), with no
			    		// woodRand draw for its offset; its dirt block goes w/10 further right.
			    		Bitmap bgg = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2azul);
				    	Bitmap tm = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				    	Bitmap su = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
				    	AnimatedSprite2 log =  new AnimatedSprite2(bgg,tm,su, last+screenWidth/4 - screenWidth/5, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,screenWidth/5,screenHeight/20);
				    	// Passes 2234 where the other tree branches pass 1234.
				    	type = MathUtil.assignGroup(log,1,fx,2234);
				    	Bitmap dirt= BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				        Sprite kk = new Sprite(dirt, last+screenWidth/4-screenWidth/5+screenWidth/10, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/20, screenHeight/20);
				        kk.setPaused(true);
				        //define a profundidade de acordo com tipo
				        kk.setDepth(type);
				        //adiciona o objeto em lista
				        blocks.add(kk);
				        logs.add(log);
				       	
				       	// t is reused as a 0 to 99 draw; the thresholds split it 26/25/25/24 among
				       	// the rockouro, rock, rockdima and rockrubi image sets.
				       	t = 	woodRand.nextInt(100);
				       //sorteia o tipo de pedra
				       	if(t<=25){
				       	Bitmap o = BitmapFactory.decodeResource(getResources(), R.drawable.rockouro);
				       	Bitmap p = BitmapFactory.decodeResource(getResources(), R.drawable.ouro);
				       	Bitmap pc = BitmapFactory.decodeResource(getResources(), R.drawable.prockouro);
				       	// Every stone branch builds the stone and three paused dirt blocks at the
				       	// same positions; only the three bitmaps differ. Positions start from last
				       	// through MathUtil.plusPartOf, so the stone follows the platform just
				       	// placed.
				       	AnimatedSprite2 stone = new AnimatedSprite2(o,p,pc,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16,MathUtil.spread(screenWidth, 10,16,9),screenHeight/10);
				     	// Group kind 2 with 3234, unlike the 1 used for trees; the three dirt
				     	// blocks below take this value as depth.
				     	type = MathUtil.assignGroup(stone,2,fx,3234);
				    	Bitmap duff = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				        // First block w/14 (77 at width 1080) right of the stone's x, at the
				        // stone's y.
				        Sprite vv = new Sprite(duff,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)+screenWidth/14, MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)),screenWidth/20, screenHeight/20);
				        vv.setPaused(true);
				        //define o tipo como profundidade
				        vv.setDepth(type);
				        //adiciona o objeto em lista
				        blocks.add(vv);
				        Bitmap duff2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				        // Second block at the stone's x, lowered by the plusFraction step with 4
				        // and 100.
				        Sprite vv2 = new Sprite(duff2,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
				        vv2.setPaused(true);
				        //define o tipo como profundidade
				        vv2.setDepth(type);
				        //adiciona o objeto em lista
				        blocks.add(vv2);
				        Bitmap duff3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
				        // Third block shifted right by the plusFraction step with 2 and 15 and
				        // down by the one with 2 and 100.
				        Sprite vv3 = new Sprite(duff3, MathUtil.plusFraction(screenWidth,2,15,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
				        vv3.setPaused(true);
				        //define o tipo como profundidade
				        vv3.setDepth(type);
				      //adiciona o objeto em lista
				        blocks.add(vv3);
				        // The stone is added after its three blocks, the same order in all four
				        // branches.
				        stones.add(stone);
				        
				       	}
				       	else
				       	if(t<=50){
				       		// Same layout as the branch above, with the rock, pedra and prock
				       		// images.
				       		Bitmap o = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
					       	Bitmap p = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
					       	Bitmap pc = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
					       	AnimatedSprite2 stone = new AnimatedSprite2(o,p,pc,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16,MathUtil.spread(screenWidth, 10,16,9),screenHeight/10);
					     	type = MathUtil.assignGroup(stone,2,fx,3234);
					    	Bitmap duff = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv = new Sprite(duff,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)+screenWidth/14, MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)),screenWidth/20, screenHeight/20);
					        vv.setPaused(true);
					        //define o tipo como profundidade
					        vv.setDepth(type);
					        //adiciona o objeto em lista
					        blocks.add(vv);
					        Bitmap duff2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv2 = new Sprite(duff2,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
					        vv2.setPaused(true);
					        //define o tipo como profundidade
					        vv2.setDepth(type);
					      //adiciona o objeto em lista
					        blocks.add(vv2);
					        Bitmap duff3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv3 = new Sprite(duff3, MathUtil.plusFraction(screenWidth,2,15,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
					        vv3.setPaused(true);
					        //define o tipo como profundidade
					        vv3.setDepth(type);
					      //adiciona o objeto em lista
					        blocks.add(vv3);
					        stones.add(stone);
				       	}
				       	else
				       	if(t<=75){
				       		// Same layout again, with the rockdima, dima and prockdima images.
				       		Bitmap o = BitmapFactory.decodeResource(getResources(), R.drawable.rockdima);
					       	Bitmap p = BitmapFactory.decodeResource(getResources(), R.drawable.dima);
					       	Bitmap pc = BitmapFactory.decodeResource(getResources(), R.drawable.prockdima);
					       	AnimatedSprite2 stone = new AnimatedSprite2(o,p,pc,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16,MathUtil.spread(screenWidth, 10,16,9),screenHeight/10);
					     	type = MathUtil.assignGroup(stone,2,fx,3234);
					    	Bitmap duff = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv = new Sprite(duff,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)+screenWidth/14, MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)),screenWidth/20, screenHeight/20);
					        vv.setPaused(true);
					        //define o tipo como profundidade
					        vv.setDepth(type);
					        //adiciona o objeto em lista
					        blocks.add(vv);
					        Bitmap duff2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv2 = new Sprite(duff2,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
					        vv2.setPaused(true);
					        //define o tipo como profundidade
					        vv2.setDepth(type);
					      //adiciona o objeto em lista
					        blocks.add(vv2);
					        Bitmap duff3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv3 = new Sprite(duff3, MathUtil.plusFraction(screenWidth,2,15,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
					        vv3.setPaused(true);
					        //define o tipo como profundidade
					        vv3.setDepth(type);
					      //adiciona o objeto em lista
					        blocks.add(vv3);
					        stones.add(stone);
				       	}
				       	else{
				       		// Draws 76 to 99 land here, with the rockrubi, rubi and prockrubi
				       		// images.
				       		Bitmap o = BitmapFactory.decodeResource(getResources(), R.drawable.rockrubi);
					       	Bitmap p = BitmapFactory.decodeResource(getResources(), R.drawable.rubi);
					       	Bitmap pc = BitmapFactory.decodeResource(getResources(), R.drawable.prockrubi);
					       	AnimatedSprite2 stone = new AnimatedSprite2(o,p,pc,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16,MathUtil.spread(screenWidth, 10,16,9),screenHeight/10);
					     	type = MathUtil.assignGroup(stone,2,fx,3234);
					    	Bitmap duff = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv = new Sprite(duff,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)+screenWidth/14, MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)),screenWidth/20, screenHeight/20);
					        vv.setPaused(true);
					        //define o tipo como profundidade
					        vv.setDepth(type);
					        //adiciona o objeto em lista
					        blocks.add(vv);
					        Bitmap duff2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv2 = new Sprite(duff2,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last), MathUtil.plusFraction(screenHeight,4,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
					        vv2.setPaused(true);
					        //define o tipo como profundidade
					        vv2.setDepth(type);
					      //adiciona o objeto em lista
					        blocks.add(vv2);
					        Bitmap duff3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
					        Sprite vv3 = new Sprite(duff3, MathUtil.plusFraction(screenWidth,2,15,(int) MathUtil.plusPartOf(screenWidth,screenWidth,3.5, last,  last)), MathUtil.plusFraction(screenHeight,2,100,MathUtil.minusFraction(screenHeight,3,40, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight))),screenWidth/20, screenHeight/20);
					        vv3.setPaused(true);
					        //define o tipo como profundidade
					        vv3.setDepth(type);
					      //adiciona o objeto em lista
					        blocks.add(vv3);
					        stones.add(stone);
				       	 }
				       	
			    	}
			    	else
					    if(t ==4){
			    	// Pink tree laid out like the t == 3 branch, but woodRand gives 9 to 12, so
			    	// the offset is 120, 108, 98 or 90 pixels at width 1080.
			    	Bitmap bgg = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2rosa);
			    	Bitmap tm = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
			    	Bitmap su = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
			    	t = 	woodRand.nextInt(4)+9;
			    	AnimatedSprite2 log =  new AnimatedSprite2(bgg,tm,su, last+screenWidth/t, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,screenWidth/5,screenHeight/20);
			    	type = MathUtil.assignGroup(log,1,fx,1234);
			    	//adiciona o objeto em lista
			    	logs.add(log);
			    	Bitmap dirt= BitmapFactory.decodeResource(getResources(), R.drawable.chao);
			        Sprite kk = new Sprite(dirt, last+screenWidth/t+screenWidth/10, MathUtil.minusFraction(fx*4, screenHeight, 5, screenHeight)-screenHeight/5 + screenHeight/40,screenWidth/20, screenHeight/20);
			        kk.setPaused(true);
			        kk.setDepth(type);
			     //adiciona o objeto em lista
			        blocks.add(kk);
				    }
			    
			    // Advanced only at the end, since every branch above reads fx.
			    fx++;
			    }
			    //inicialização dos livros
			    Bitmap bOurob = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
			    // Four books far above the screen, at negative multiples of the height; this one
			    // starts at (540, -9600) for 1080x1920. Each gets its own tag string.
			    Item bOuro = new Item(bOurob,(int)((double)screenWidth*0.5),screenHeight*-5,screenWidth/12,screenHeight/16);
			    bOuro.setTag("libroamarelo");
			    books.add(bOuro);
			    
			    Bitmap bgroob = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
			    // y = -3h - h/16 = -5880 at h = 1920, x = 324.
			    Item bgro = new Item(bgroob,(int)((double)screenWidth*0.3),screenHeight*-3 - screenHeight/16,screenWidth/12,screenHeight/16);
			    bgro.setTag("librovermelho");
			    books.add(bgro);
			    
			    Bitmap bazOurob = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
			    // y = -11h = -21120, x = 864.
			    Item bazOuro = new Item(bazOurob,(int)((double)screenWidth*0.8),screenHeight*-11,screenWidth/12,screenHeight/16);
			    bazOuro.setTag("libroazul");
			    books.add(bazOuro);
			    
			    
			    Bitmap berdeob = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
			    // y = -8h - h/16 = -15480, sharing x 864 with the previous book.
			    Item berde = new Item(berdeob,(int)((double)screenWidth*0.8),screenHeight*-8 - screenHeight/16,screenWidth/12,screenHeight/16);
			    berde.setTag("libroverde");
			    books.add(berde);
			    
			    // Separate fixed seed for enemy x positions, independent of the platform
			    // generators.
			    Random rr = new Random(1598856);
			    
			    // fy runs 2 to 49, one enemy per value, 48 in all.
			    for(int fy = 2;fy<50;fy++){
			    	// Checks run in order 7, 5, 11, 13, so the first divisor wins: fy = 35 is a
			    	// multiple of 5 and 7 but takes this iniverde branch. That gives 7 iniverde, 8
			    	// iniazul, 4 inivermelho, 3 iniamarelo and 26 inibranco enemies.
			    	if(fy%7==0){
				    	//cria inimigo dentro da célula
						int ct = MathUtil.randomOffset(screenWidth,1,10,screenWidth,rr);
			    		Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
						// The y subtracts h/12, equal to the enemy's own height (160 at h = 1920).
						// The third constructor value is 3 here and 2, 4, 5 and 1 in the other
						// branches.
						Enemy enemy = new Enemy(explosionBitmaps, bg,3, ct,MathUtil.minusFraction(fy, screenHeight, 2, screenHeight)-screenHeight/12,screenWidth/8, screenHeight/12);
				    	//define as coordenadas finais na célula
						enemy.setMinX(0);
						enemy.setMaxX(screenWidth);
						//adiciona o objeto em lista
						enemies.add(enemy);
			    	}
			    	else
			    	if(fy%5==0){
				    	//cria inimigo dentro da célula
						int ct = MathUtil.randomOffset(screenWidth,1,10,screenWidth,rr);
			    		Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
						Enemy enemy = new Enemy(explosionBitmaps, bg,2, ct,MathUtil.minusFraction(fy, screenHeight, 2, screenHeight)-screenHeight/12,screenWidth/8, screenHeight/12);
				    	//define as coordenadas finais na célula
						enemy.setMinX(0);
						enemy.setMaxX(screenWidth);
						//adiciona o objeto em lista
						enemies.add(enemy);
			    	
			    	}
			    	else
			    		if(fy%11==0){
					    	//cria inimigo dentro da célula
							int ct = MathUtil.randomOffset(screenWidth,1,10,screenWidth,rr);
				    		Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
							Enemy enemy = new Enemy(explosionBitmaps, bg,4, ct,MathUtil.minusFraction(fy, screenHeight, 2, screenHeight)-screenHeight/12,screenWidth/8, screenHeight/12);
					    	//define as coordenadas finais na célula
							enemy.setMinX(0);
							enemy.setMaxX(screenWidth);
							//adiciona o objeto em lista
							enemies.add(enemy);
			    		}
			    		else
			    			if(fy%13==0){
						    	//cria inimigo dentro da célula
								int ct = MathUtil.randomOffset(screenWidth,1,10,screenWidth,rr);
					    		Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
								Enemy enemy = new Enemy(explosionBitmaps, bg,5, ct,MathUtil.minusFraction(fy, screenHeight, 2, screenHeight)-screenHeight/12,screenWidth/8, screenHeight/12);
						    	//define as coordenadas finais na célula
								enemy.setMinX(0);
								enemy.setMaxX(screenWidth);
								//adiciona o objeto em lista
								enemies.add(enemy);
				    		}
				    		else{
				    	//cria inimigo dentro da célula
						int ct = rr.nextInt(screenWidth);
			    		Bitmap bg = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
						Enemy enemy = new Enemy(explosionBitmaps, bg,1, ct,MathUtil.minusFraction(fy, screenHeight, 2, screenHeight)-screenHeight/12,screenWidth/8, screenHeight/12);
				    	//define as coordenadas finais na célula
						enemy.setMinX(0);
						enemy.setMaxX(screenWidth);
						//adiciona o objeto em lista
						enemies.add(enemy);
				    		}
			    }
			    //ajusta posição na telae cria sprite para vida
			    for(int fz = 1; fz<=maxLife;fz++){
			    	// One heart per point of maxLife, fz from 1, so character 4 with maxLife 11
			    	// gets 11 hearts; x comes from MathUtil.heartX with fz, y is h/32.
			    	Bitmap bll = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
					Sprite life = new Sprite(bll, MathUtil.heartX(screenWidth, 16, fz, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
					//adiciona o objeto em lista
					lifeSprites.add(life);
			    }
			    
			    Bitmap en = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
				// Exit button at (0, h/32), the same row as the hearts.
				exitButton = new Sprite(en, 0,screenHeight*1/32,screenWidth/10, screenHeight/15);
				// Pivot is half of what getWidth and getHeight report, e.g. (54, 64) for a 108x128
				// button.
				rotationPivotX = exitButton.getWidth()/2;
				rotationPivotY = exitButton.getHeight()/2;
				Bitmap me = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
				Bitmap mec = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);
				// Music toggle sits w/10 right of the exit button, with musicaoffb and musicaonb
				// as its two images.
				musicButton = new ToggleSprite(me, mec,screenWidth/10,screenHeight*1/32, screenWidth/10, screenHeight/15);
				
				// The smaller screen side goes to MathUtil.plusSteps, so text size follows the
				// short side in either orientation.
				if(screenHeight<screenWidth){
					paint.setTextSize(MathUtil.plusSteps(screenHeight, 256,7, 10));				
					}else{
						//ajusta texto ao tamanho da célula
						paint.setTextSize(MathUtil.plusSteps( screenWidth, 256,7, 10));				
					}
				 //cor do texto
				paint.setColor(Color.WHITE);

					Bitmap k1 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
					// Three keys far above the screen at -14h, -19h and -23h (-26880, -36480 and
					// -44160 at h = 1920).
					Item primeiro = new Item(k1, 3*screenWidth/10,screenHeight*-14,screenWidth/10, screenHeight/15);
					chests.add(primeiro);
					Bitmap k2 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
					Item segundo = new Item(k2,  screenWidth*1/10,screenHeight*-19,screenWidth/10, screenHeight/15);
					chests.add(segundo);
					Bitmap k3 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
					Item terceiro = new Item(k3,screenWidth*8/10 , screenHeight*-23,screenWidth/10, screenHeight/15);
					chests.add(terceiro);
					
				    // keyCount matches the three keys just added to chests.
				    keyCount=3;
				    //inicia botões materiais
				    Bitmap tron = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
				    	Bitmap tronsel = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
				    	// Four tool buttons share one row; wood is at w - w/9 (960 at width 1080),
				    	// and the other three pass 2, 3 and 4 ninths of the width to
				    	// MathUtil.minusFraction.
				    	woodButton = new FlipSprite(tron,tronsel,screenWidth - screenWidth/9 ,MathUtil.plusFraction(screenHeight,2,32, screenHeight*1/32),screenWidth/10, screenHeight/15);
				    
				    Bitmap axe = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
				    	Bitmap axesel = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
				    	axeButton = new FlipSprite(axe,axesel,MathUtil.minusFraction(screenWidth,2,9, screenWidth),MathUtil.plusFraction(screenHeight,2,32, screenHeight*1/32),screenWidth/10, screenHeight/15);
				    	
			    	Bitmap stone = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
				    	Bitmap stonesel = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
				    	stoneButton = new FlipSprite(stone,stonesel,MathUtil.minusFraction(screenWidth,3,9, screenWidth),MathUtil.plusFraction(screenHeight,2,32, screenHeight*1/32),screenWidth/10, screenHeight/15);
				   	
				    Bitmap pick = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
				    	Bitmap picksel = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
				    	pickaxeButton = new FlipSprite(pick,picksel,MathUtil.minusFraction(screenWidth,4,9, screenWidth),MathUtil.plusFraction(screenHeight,2,32, screenHeight*1/32),screenWidth/10, screenHeight/15);
				    	
			    // A large decode can throw OutOfMemoryError; the catch then builds a Sprite
			    // without a bitmap over the same rectangle and pauses it instead of failing
			    // surface creation.
			    try {
				    	//cria fundo
				    	Bitmap g = BitmapFactory.decodeResource(getResources(), R.drawable.terra);
						background = new Sprite(g,screenWidth/16,screenHeight/8,screenWidth/6, screenHeight/10);
			    	}catch (OutOfMemoryError e) {
				    	//ou recursos minimos para tal
				    	background = new Sprite(screenWidth/16,screenHeight/8,screenWidth/6, screenHeight/10);
					    background.setPaused(true);
				    }	  
			    try {
				    	//chão de preenchimento no fundo
				    	Bitmap fill = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechaolua);
						// The fill starts at h - h/32 + h/20, where the initial floor block ends
						// (1956 at h = 1920), and is h/3 + h/8 = 880 tall; on OutOfMemoryError it
						// falls back like the background.
						ground = new Sprite(fill,0,(screenHeight - screenHeight/32) + screenHeight/20, screenWidth + screenWidth/8, (screenHeight/3) + screenHeight/8);
			    	}catch (OutOfMemoryError e) {
				    	//ou recursos minimos para tal
				    	ground = new Sprite(0,(screenHeight - screenHeight/32) + screenHeight/20, screenWidth + screenWidth/8, (screenHeight/3) + screenHeight/8);
					    ground.setPaused(true);
				    }
			    
				    // Created only after every list, sprite and the paint above are assigned, and
				    // given this view and its holder.
				    gameTimer = new FpsRenderThread(getHolder(), this, 60L);//cria a thread
				    // running is raised before start; surfaceDestroyed later clears it and joins
				    // this thread.
				    gameTimer.setRunning(true);//muda a variavel running da thread para true 
				    
				    gameTimer.start();//inicia a thread
		} 

}
