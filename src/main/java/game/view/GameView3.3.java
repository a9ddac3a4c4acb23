package game.view;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface-backed view that owns the live game state: the player, the background sprites, the
 * object lists and the inventory counters. saveGame() writes all of it to the default
 * SharedPreferences.
 */
public class GameView3 extends SurfaceView implements SurfaceHolder.Callback
{
	public Player player;	
	public List<ColorBar> decorations = new ArrayList<ColorBar>();
	public List<Sprite> blocks = new ArrayList<Sprite>();
	public List<Enemy> enemies = new ArrayList<Enemy>();
	public List<Npc> hazards = new ArrayList<Npc>();
	public List<Item> coins = new ArrayList<Item>();
	public List<Item> chList = new ArrayList<Item>();
	public List<AnimatedSprite2> bullets = new ArrayList<AnimatedSprite2>();
	public List<AnimatedSprite2> cdList = new ArrayList<AnimatedSprite2>();
		
	/**
	 * keyCount starts at 3 and coinsCollected at 0. screenWidth is read once, at construction,
	 * from the system display metrics, so it is the display width and not this view's measured
	 * width. screenHeight stays 0 until something assigns it.
	 */
	public int keyCount = 3, coinsCollected = 0, screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels, screenHeight;
	public Sprite terrain, leftMountain, rightMountain;
	public FlipSprite stoneButton, pickaxeButton, logButton, axeButton;

	public boolean busy, jumping, jumpBlocked, directionSet;
	public int level2, jumpUnlockCounter, recoverCounter, jumpCounter, savedLife, advanceCounter,
	offsetX2, offsetY2, musicCooldownTicks;
	
	public int leftCount, rightCount;
	public boolean hasAxe, hasPickaxe;
	public boolean hasBlue, hasGreen, hasRed, hasYellow;
	
    /**
     * Snapshots the whole state into one editor and writes it in a single commit. Nothing is
     * removed first, so keys from an earlier save that this call does not overwrite stay in the
     * file.
     */
    public void saveGame()
    {
        // Both save slots share this one preferences file. Only the key names keep them apart.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        
        SharedPreferences.Editor editor = preferences.edit();
        
        // Level 777 keeps its own save slot, with every key suffixed by "777"
        if (level2 != 777 ) {
        	// While busy, none of the state is written. Only the saved flag is cleared, so the
        	// older state keys from the last save stay behind, but the flag marks them as not
        	// valid.
        	if ( !busy ) {
	        // Set to 1 only after a full save. A loader should check this flag before it trusts
	        // any other key.
	        editor.putInt("jogoSalvo", 1 );
	        editor.putInt("jogoLevel", level2);
	        // The screen size is stored with the positions, so a loader can tell whether they came
	        // from a screen of another size.
	        editor.putInt("width", screenWidth);
	        editor.putInt("height", screenHeight);	        
	        // player, terrain, both mountains and all four buttons are dereferenced without
	        // checks. They must all be set before a save that is not busy, or this throws a
	        // NullPointerException before commit and nothing is written.
	        editor.putInt("posX", player.getX());
	        editor.putInt("posY", player.getY());
	        editor.putInt("vida", player.getLife());
	        editor.putInt("guardaAltura", player.getSavedHeight());
	        editor.putInt("guardaVida", player.getSavedLife());	        
	        editor.putBoolean("sentidoDireita", player.isFacingRight() );
	        // Gravity and the sprite scales are stored as floats. Every other numeric field is
	        // stored as an int.
	        editor.putFloat("gravidade", player.getGravity() );
	        editor.putInt("guardaTipoResistencia", player.getResistanceType() );
	        editor.putInt("numerodeChaves", keyCount);
	        editor.putInt("numerodeChavesColetadas", coinsCollected); 
	        editor.putBoolean("pulo", jumping );
	        editor.putBoolean("bloqueiaPulo", jumpBlocked );
	        editor.putBoolean("jaPegueiSentido", directionSet );	        
	        editor.putInt("deslocamento", offsetX2);
	        editor.putInt("deslocamentoY", offsetY2);	        
	        editor.putInt("contadorDesbloqueiaPulo", jumpUnlockCounter);
	        editor.putInt("contRecupera", recoverCounter);	        	        
	        editor.putInt("contadorPulo", jumpCounter);	        	        	        
	        editor.putInt("guardaVida", savedLife);	        	        	        
	        editor.putInt("contAvanca", advanceCounter);	        	        
	        editor.putBoolean("possuiAzul", hasBlue);
	        editor.putBoolean("possuiVerde", hasGreen);
	        editor.putBoolean("possuiVermelho", hasRed);
	        editor.putBoolean("possuiAmarelo", hasYellow);
	        editor.putInt("posXTerra", terrain.getX());
	        editor.putInt("posYTerra", terrain.getY());	        	
	        editor.putInt("posXOriTerra", terrain.getOriginX());
	        editor.putInt("posYOriTerra", terrain.getOriginY());	        
	        editor.putFloat("grTerra", terrain.getScale());	 	        	        
	        editor.putInt("posXMontanhaEsquerda", leftMountain.getX());
	        editor.putInt("posYMontanhaEsquerda", leftMountain.getY());	        	        
	        editor.putInt("posXOriMontanhaEsquerda", leftMountain.getOriginX());
	        editor.putInt("posYOriMontanhaEsquerda", leftMountain.getOriginY());	        	               
	        editor.putFloat("grMontanhaEsquerda", leftMountain.getScale());	        	        
	        editor.putInt("posXMontanhaDireita", rightMountain.getX());
	        editor.putInt("posYMontanhaDireita", rightMountain.getY());	        	        
	        editor.putInt("posXOriMontanhaDireita", rightMountain.getOriginX());
	        editor.putInt("posYOriMontanhaDireita", rightMountain.getOriginY());
	        editor.putFloat("grMontanhaDireita", rightMountain.getScale());

	        // Each list element is saved under its list index, and the list length itself is never
	        // written. A loader must rebuild the lists with the same order and length. For
	        // example, 4 enemies write vivoIni0 to vivoIni3. If an earlier save had 6, vivoIni4
	        // and vivoIni5 are left over from that save.
	        for (int f = 0; f < enemies.size(); f++) {
		        editor.putBoolean("vivoIni" + f, enemies.get(f).isAlive() );	        
		        editor.putInt("posXIni" + f, enemies.get(f).getX());
		        editor.putInt("posYIni" + f, enemies.get(f).getY());	        	        
		        editor.putInt("posXOriIni" + f, enemies.get(f).getOriginX());
		        editor.putInt("posYOriIni" + f, enemies.get(f).getOriginY());	        	               
        
		        // The start and end points are kept as well as the current and origin positions.
		        // This lets a moving object resume between the same two points after a load.
		        editor.putInt("posXIniInicial" + f, enemies.get(f).getStartX());
		        editor.putInt("posYIniInicial" + f, enemies.get(f).getStartY());	        	               
		        editor.putInt("posXIniFinal" + f, enemies.get(f).getEndX());
		        editor.putInt("posYIniFinal" + f, enemies.get(f).getEndY());
		        
		        editor.putFloat("grIni" + f, enemies.get(f).getScale());
	        }
	        
	        for (int f = 0; f < hazards.size(); f++) {
		        editor.putBoolean("vivoNpc" + f, hazards.get(f).isAlive() );	        
		        editor.putInt("posXNpc" + f, hazards.get(f).getX());
		        editor.putInt("posYNpc" + f, hazards.get(f).getY());	        	        
		        editor.putInt("posXOriNpc" + f, hazards.get(f).getOriginX());
		        editor.putInt("posYOriNpc" + f, hazards.get(f).getOriginY());	        	               
        
		        editor.putInt("posXNpcInicial" + f, hazards.get(f).getStartX());
		        editor.putInt("posYNpcInicial" + f, hazards.get(f).getStartY());	        	               
		        editor.putInt("posXNpcFinal" + f, hazards.get(f).getEndX());
		        editor.putInt("posYNpcFinal" + f, hazards.get(f).getEndY());
		        
		        editor.putFloat("grNpc" + f, hazards.get(f).getScale());
	        }
	        
	        // chList, decorations and coins only need alive state, position, origin and scale.
	        // They carry no id, size or start and end points.
	        for (int f = 0; f < chList.size(); f++) {
		        editor.putBoolean("vivoCh" + f, chList.get(f).isAlive() );	        
		        editor.putInt("posXCh" + f, chList.get(f).getX());
		        editor.putInt("posYCh" + f, chList.get(f).getY());	        	        
		        editor.putInt("posXOriCh" + f, chList.get(f).getOriginX());
		        editor.putInt("posYOriCh" + f, chList.get(f).getOriginY());	        	               		        
		        editor.putFloat("grCh" + f, chList.get(f).getScale());
	        }

	        
	        for (int f = 0; f < decorations.size(); f++) {
		        editor.putBoolean("vivoLq" + f, decorations.get(f).isAlive() );	        
		        editor.putInt("posXLq" + f, decorations.get(f).getX());
		        editor.putInt("posYLq" + f, decorations.get(f).getY());	        	        
		        editor.putInt("posXOriLq" + f, decorations.get(f).getOriginX());
		        editor.putInt("posYOriLq" + f, decorations.get(f).getOriginY());	        	               		        
		        editor.putFloat("grLq" + f, decorations.get(f).getScale());
		        editor.putFloat("grLq" + f, decorations.get(f).getScale());
	        }

	        for (int f = 0; f < coins.size(); f++) {
		        editor.putBoolean("vivoLi" + f, coins.get(f).isAlive() );	        
		        editor.putInt("posXLi" + f, coins.get(f).getX());
		        editor.putInt("posYLi" + f, coins.get(f).getY());	        	        
		        editor.putInt("posXOriLi" + f, coins.get(f).getOriginX());
		        editor.putInt("posYOriLi" + f, coins.get(f).getOriginY());	        	               		        
		        editor.putFloat("grLi" + f, coins.get(f).getScale());
	        }

	        // Blocks also store an id, a draw flag and a width. These let a loader recreate which
	        // block each entry was, not only where it stood.
	        for (int f = 0; f < blocks.size(); f++) {
        		editor.putInt("posXLs" + f, blocks.get(f).getX());
                editor.putInt("posYLs" + f, blocks.get(f).getY());	        	        
                editor.putInt("posXOriLs" + f, blocks.get(f).getOriginX());	 
                editor.putInt("posYOriLs" + f, blocks.get(f).getOriginY());	 
                editor.putInt("pidLs" + f, blocks.get(f).getId() );	 
                editor.putBoolean("vivoLs" + f, blocks.get(f).isAlive());
                editor.putBoolean("nDesenhaLs" + f, blocks.get(f).shouldDraw() );
                editor.putInt("larguraLs" + f, blocks.get(f).getWidth() );                  
                editor.putFloat("grLs" + f, blocks.get(f).getScale());
	        }
	        	        
	        // Tool ownership and the two collected counts are saved next to the button values. The
	        // counts and the button values are stored on their own, so they must be kept in step
	        // by whatever updates them.
	        editor.putBoolean("possuiMachado", hasAxe);
	        editor.putInt("numerodeTroncosColetados", leftCount );
	        editor.putBoolean("possuiPicareta", hasPickaxe);
	        editor.putInt("numerodePedrasColetadas", rightCount );	        
	        editor.putInt("botaoPedra", stoneButton.getValue() );
	        editor.putInt("botaoPicareta", pickaxeButton.getValue() );
	        editor.putInt("botaoTronco", logButton.getValue() );
	        editor.putInt("botaoMachado", axeButton.getValue() );
	        
	        // bullets and cdList share one key layout with a different infix, Co or Cd. Besides
	        // geometry, they store type and the consumed, collected and produced flags, so a
	        // loader can restore each item's progress.
	        for (int f = 0; f < bullets.size(); f++) {
        		editor.putInt("posXCo" + f, bullets.get(f).getX());
                editor.putInt("posYCo" + f, bullets.get(f).getY());	        	        
                editor.putInt("posXOriCo" + f, bullets.get(f).getOriginX());	 
                editor.putInt("posYOriCo" + f, bullets.get(f).getOriginY());
                editor.putInt("pidCo" + f, bullets.get(f).getId() );	 
                editor.putBoolean("vivoCo" + f, bullets.get(f).isAlive());
                editor.putInt("larguraCo" + f, bullets.get(f).getWidth() );                	              
                editor.putInt("alturaCo" + f, bullets.get(f).getHeight() );                	              
                editor.putInt("tipoCo" + f, bullets.get(f).getType() );                	              
                editor.putBoolean("consumiuCo" + f, bullets.get(f).isConsumed() );
                editor.putBoolean("recolhidoCo" + f, bullets.get(f).isCollected() );
                editor.putBoolean("produziuCo" + f, bullets.get(f).isProduced() );
                editor.putFloat("grCo" + f, bullets.get(f).getScale());
	        }
	        
	        for (int f = 0; f < cdList.size(); f++) {
        		editor.putInt("posXCd" + f, cdList.get(f).getX());
                editor.putInt("posYCd" + f, cdList.get(f).getY());	        	        
                editor.putInt("posXOriCd" + f, cdList.get(f).getOriginX());	 
                editor.putInt("posYOriCd" + f, cdList.get(f).getOriginY());	 
                editor.putInt("pidCd" + f, cdList.get(f).getId() );	 
                editor.putBoolean("vivoCd" + f, cdList.get(f).isAlive());
                editor.putInt("larguraCd" + f, cdList.get(f).getWidth() );                	              
                editor.putInt("alturaCd" + f, cdList.get(f).getHeight() );                	              
                editor.putInt("tipoCd" + f, cdList.get(f).getType() );                	              
                editor.putBoolean("consumiuCd" + f, cdList.get(f).isConsumed() );
                editor.putBoolean("recolhidoCd" + f, cdList.get(f).isCollected() );
                editor.putBoolean("produziuCd" + f, cdList.get(f).isProduced() );
                editor.putFloat("grCd" + f, cdList.get(f).getScale());
	        }
        } else {
        	// This branch runs only outside level 777. It clears only the main slot's flag and
        	// leaves the 777 slot as it was.
        	editor.putInt("jogoSalvo", 0 );
        }
        } else {
        	// The level 777 slot follows the same busy rule as the main slot.
        	if ( !busy ) {
    	        // Keys in this slot are the main-slot names with 777 added. The two slots never
    	        // overwrite each other's flag or scalar keys.
    	        editor.putInt("jogoSalvo777", 1 );
    	        editor.putInt("jogoLevel777", level2);
    	        editor.putInt("width777", screenWidth);
    	        editor.putInt("height777", screenHeight);	        
    	        editor.putInt("posX777", player.getX());
    	        editor.putInt("posY777", player.getY());
    	        editor.putInt("vida777", player.getLife());
    	        editor.putInt("guardaAltura777", player.getSavedHeight());
    	        editor.putInt("guardaVida777", player.getSavedLife());	        
    	        editor.putBoolean("sentidoDireita777", player.isFacingRight() );
    	        editor.putFloat("gravidade777", player.getGravity() );
    	        editor.putInt("guardaTipoResistencia777", player.getResistanceType() );
    	        editor.putInt("numerodeChaves777", keyCount);
    	        editor.putInt("numerodeChavesColetadas777", coinsCollected); 
    	        editor.putBoolean("pulo777", jumping );
    	        editor.putBoolean("bloqueiaPulo777", jumpBlocked );
    	        editor.putBoolean("jaPegueiSentido777", directionSet );	        
    	        editor.putInt("deslocamento777", offsetX2);
    	        editor.putInt("deslocamentoY777", offsetY2);	        
    	        editor.putInt("contadorDesbloqueiaPulo777", jumpUnlockCounter);
    	        editor.putInt("contRecupera777", recoverCounter);	        	        
    	        editor.putInt("contadorPulo777", jumpCounter);	        	        	        
    	        editor.putInt("guardaVida777", savedLife);	        	        	        
    	        editor.putInt("contAvanca777", advanceCounter);	        	        
    	        editor.putBoolean("possuiAzul777", hasBlue);
    	        editor.putBoolean("possuiVerde777", hasGreen);
    	        editor.putBoolean("possuiVermelho777", hasRed);
    	        editor.putBoolean("possuiAmarelo777", hasYellow);
    	        editor.putInt("posXTerra777", terrain.getX());
    	        editor.putInt("posYTerra777", terrain.getY());	        	
    	        editor.putInt("posXOriTerra777", terrain.getOriginX());
    	        editor.putInt("posYOriTerra777", terrain.getOriginY());	        
    	        editor.putFloat("grTerra777", terrain.getScale());	 	        	        
    	        editor.putInt("posXMontanhaEsquerda777", leftMountain.getX());
    	        editor.putInt("posYMontanhaEsquerda777", leftMountain.getY());	        	        
    	        editor.putFloat("grMontanhaEsquerda777", leftMountain.getScale());	        	        
    	        editor.putInt("posXOriMontanhaEsquerda777", leftMountain.getOriginX());
    	        editor.putInt("posYOriMontanhaEsquerda777", leftMountain.getOriginY());	        	               

    	        editor.putInt("posXMontanhaDireita777", rightMountain.getX());
    	        editor.putInt("posYMontanhaDireita777", rightMountain.getY());	        	        
    	        editor.putFloat("grMontanhaDireita777", rightMountain.getScale());	        	        
    	        editor.putInt("posXOriMontanhaDireita777", rightMountain.getOriginX());
    	        editor.putInt("posYOriMontanhaDireita777", rightMountain.getOriginY());
    	        

    	        // For per-item keys, 777 comes before the index. For example, enemy 2 in this slot
    	        // is stored as "vivoIni7772", where the main slot stores it as "vivoIni2".
    	        for (int f = 0; f < enemies.size(); f++) {
    		        editor.putBoolean("vivoIni777" + f, enemies.get(f).isAlive() );	        
    		        editor.putInt("posXIni777" + f, enemies.get(f).getX());
    		        editor.putInt("posYIni777" + f, enemies.get(f).getY());	        	        
    		        editor.putInt("posXOriIni777" + f, enemies.get(f).getOriginX());
    		        editor.putInt("posYOriIni777" + f, enemies.get(f).getOriginY());	        	               
                
    		        editor.putInt("posXIniInicial777" + f, enemies.get(f).getStartX());
    		        editor.putInt("posYIniInicial777" + f, enemies.get(f).getStartY());	        	               
    		        editor.putInt("posXIniFinal777" + f, enemies.get(f).getEndX());
    		        editor.putInt("posYIniFinal777" + f, enemies.get(f).getEndY());
    		        
    		        editor.putFloat("grIni777" + f, enemies.get(f).getScale());
    	        }
    	        
    	        for (int f = 0; f < hazards.size(); f++) {
    		        editor.putBoolean("vivoNpc777" + f, hazards.get(f).isAlive() );	        
    		        editor.putInt("posXNpc777" + f, hazards.get(f).getX());
    		        editor.putInt("posYNpc777" + f, hazards.get(f).getY());	        	        
    		        editor.putInt("posXOriNpc777" + f, hazards.get(f).getOriginX());
    		        editor.putInt("posYOriNpc777" + f, hazards.get(f).getOriginY());	        	               
                
    		        editor.putInt("posXNpcInicial777" + f, hazards.get(f).getStartX());
    		        editor.putInt("posYNpcInicial777" + f, hazards.get(f).getStartY());	        	               
    		        editor.putInt("posXNpcFinal777" + f, hazards.get(f).getEndX());
    		        editor.putInt("posYNpcFinal777" + f, hazards.get(f).getEndY());
    		        
    		        editor.putFloat("grNpc777" + f, hazards.get(f).getScale());
    	        }
    	        
    	        for (int f = 0; f < chList.size(); f++) {
    		        editor.putBoolean("vivoCh777" + f, chList.get(f).isAlive() );	        
    		        editor.putInt("posXCh777" + f, chList.get(f).getX());
    		        editor.putInt("posYCh777" + f, chList.get(f).getY());	        	        
    		        editor.putInt("posXOriCh777" + f, chList.get(f).getOriginX());
    		        editor.putInt("posYOriCh777" + f, chList.get(f).getOriginY());	        	               		        
    		        editor.putFloat("grCh777" + f, chList.get(f).getScale());
    	        }

    	        
    	        for (int f = 0; f < decorations.size(); f++) {
    		        editor.putBoolean("vivoLq777" + f, decorations.get(f).isAlive() );	        
    		        editor.putInt("posXLq777" + f, decorations.get(f).getX());
    		        editor.putInt("posYLq777" + f, decorations.get(f).getY());	        	        
    		        editor.putInt("posXOriLq777" + f, decorations.get(f).getOriginX());
    		        editor.putInt("posYOriLq777" + f, decorations.get(f).getOriginY());	        	               		        
    		        editor.putFloat("grLq777" + f, decorations.get(f).getScale());
    	        }

    	        for (int f = 0; f < coins.size(); f++) {
    		        editor.putBoolean("vivoLi777" + f, coins.get(f).isAlive() );	        
    		        editor.putInt("posXLi777" + f, coins.get(f).getX());
    		        editor.putInt("posYLi777" + f, coins.get(f).getY());	        	        
    		        editor.putInt("posXOriLi777" + f, coins.get(f).getOriginX());
    		        editor.putInt("posYOriLi777" + f, coins.get(f).getOriginY());	        	               		        
    		        editor.putFloat("grLi777" + f, coins.get(f).getScale());
    	        }

    	        for (int f = 0; f < blocks.size(); f++) {
            		editor.putInt("posXLs777" + f, blocks.get(f).getX());
                    editor.putInt("posYLs777" + f, blocks.get(f).getY());	        	        
                    editor.putInt("posXOriLs777" + f, blocks.get(f).getOriginX());	 
                    editor.putInt("posYOriLs777" + f, blocks.get(f).getOriginY());	 
                    editor.putInt("pidLs777" + f, blocks.get(f).getId() );	 
                    editor.putBoolean("vivoLs777" + f, blocks.get(f).isAlive());
                    editor.putBoolean("nDesenhaLs777" + f, blocks.get(f).shouldDraw() );
                    editor.putInt("larguraLs777" + f, blocks.get(f).getWidth() );                  
                    editor.putFloat("grLs777" + f, blocks.get(f).getScale());
    	        }
    	        	        
    	        editor.putBoolean("possuiMachado777", hasAxe);
    	        editor.putInt("numerodeTroncosColetados777", leftCount );
    	        editor.putBoolean("possuiPicareta777", hasPickaxe);
    	        editor.putInt("numerodePedrasColetadas777", rightCount );	        
    	        editor.putInt("botaoPedra777", stoneButton.getValue() );
    	        editor.putInt("botaoPicareta777", pickaxeButton.getValue() );
    	        editor.putInt("botaoTronco777", logButton.getValue() );
    	        editor.putInt("botaoMachado777", axeButton.getValue() );
    	        
    	        for (int f = 0; f < bullets.size(); f++) {
            		editor.putInt("posXCo777" + f, bullets.get(f).getX());
                    editor.putInt("posYCo777" + f, bullets.get(f).getY());	        	        
                    editor.putInt("posXOriCo777" + f, bullets.get(f).getOriginX());	 
                    editor.putInt("posYOriCo777" + f, bullets.get(f).getOriginY());
                    editor.putInt("pidCo777" + f, bullets.get(f).getId() );	 
                    editor.putBoolean("vivoCo777" + f, bullets.get(f).isAlive());
                    editor.putInt("larguraCo777" + f, bullets.get(f).getWidth() );                	              
                    editor.putInt("alturaCo777" + f, bullets.get(f).getHeight() );                	              
                    editor.putInt("tipoCo777" + f, bullets.get(f).getType() );                	              
                    editor.putBoolean("consumiuCo777" + f, bullets.get(f).isConsumed() );
                    editor.putBoolean("recolhidoCo777" + f, bullets.get(f).isCollected() );
                    editor.putBoolean("produziuCo777" + f, bullets.get(f).isProduced() );
                    editor.putFloat("grCo777" + f, bullets.get(f).getScale());
    	        }
    	        
    	        for (int f = 0; f < cdList.size(); f++) {
            		editor.putInt("posXCd777" + f, cdList.get(f).getX());
                    editor.putInt("posYCd777" + f, cdList.get(f).getY());	        	        
                    editor.putInt("posXOriCd777" + f, cdList.get(f).getOriginX());	 
                    editor.putInt("posYOriCd777" + f, cdList.get(f).getOriginY());	 
                    editor.putInt("pidCd777" + f, cdList.get(f).getId() );	 
                    editor.putBoolean("vivoCd777" + f, cdList.get(f).isAlive());
                    editor.putInt("larguraCd777" + f, cdList.get(f).getWidth() );                	              
                    editor.putInt("alturaCd777" + f, cdList.get(f).getHeight() );                	              
                    editor.putInt("tipoCd777" + f, cdList.get(f).getType() );                	              
                    editor.putBoolean("consumiuCd777" + f, cdList.get(f).isConsumed() );
                    editor.putBoolean("recolhidoCd777" + f, cdList.get(f).isCollected() );
                    editor.putBoolean("produziuCd777" + f, cdList.get(f).isProduced() );
                    editor.putFloat("grCd777" + f, cdList.get(f).getScale());
    	        }
            } else {
            	// Clears only the 777 slot's flag. The main slot's saved game is left untouched.
            	editor.putInt("jogoSalvo777", 0 );
            }
        }
        // commit writes to storage synchronously on the calling thread, and all the puts above
        // land together in one write. Calling this from the game loop blocks that loop until the
        // write finishes.
        editor.commit();
    }
}
