/*
 * Sets up, reloads and tears down one playable level on an Android drawing surface. When the
 * surface appears, surfaceCreated reads the chosen character and outfit from the default shared
 * preferences, creates the media players and the player, refills the platform, enemy, book, key,
 * heart and creature lists with positions taken as fractions of the display size, and starts the
 * render thread as its last step. surfaceChanged reloads saved state while the resizing flag is
 * set. surfaceDestroyed stops the music, saves, stops and joins that thread, then releases every
 * player. The lists and sizes are fields from the superclass chain and are handed to the render
 * thread through this view.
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

import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;
import game.util.SoundUtil;

import java.util.ArrayList;

public class GameView40 extends GameView12 {

    /**
     * Copied into currentLevel at every surfaceCreated, so a value set before the surface is
     * created decides the level number used.
     */
    public int gravity = 27;

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        boolean retry = true;
        // a tentativa de parar o thread é feita uma única vez
        while (retry) {
            try {
                // Music is stopped here if it is playing at this moment. Every player is released
                // once the thread has been told to stop.
                if (musicSound.isPlaying()){
                    musicSound.stop();
                }
                saveGame();
                // Clearing running lets the render loop end its current pass; join then blocks
                // this callback until that thread has exited, so the players released below are no
                // longer in use by it.
                gameClock.running = false;
                gameClock.join();
            } catch (InterruptedException e) {
                // If join is interrupted, the trace is printed and the method goes on to release
                // the players without waiting further.
                e.printStackTrace();
            }
            retry = false;
        }
        // Releases all fourteen players made in surfaceCreated, including the character-dependent
        // alarmSound and jumpSound, so using any of them again needs a new surfaceCreated.
        SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound, keySound,
                bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound, alarmSound,
                jumpSound);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // resizing is true only for the duration of loadGame; if loadGame throws, it is left true.
        resizing = true;
        loadGame();
        resizing = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // currentLevel takes the value of gravity, 27 by default, each time the surface is created.
        currentLevel = gravity;
        // Overwritten by each character branch below; only the value left after that branch sizes
        // the player and the row of hearts.
        lives = 7;
        // These twelve players do not depend on the character; the remaining two are made once the
        // preference has been read.
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.nightatthebeach);
        ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        rollSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        deathSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        resetSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        keySound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        bookSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        equipSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        collectSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound= MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

        new BitmapFactory.Options().inJustDecodeBounds = true;

        //ArrayList é a classe que usamos como 'bolsa'. Você pode remover, adicionar, pegar elementos de uma array list
        platforms = new ArrayList<>();
        // As with platforms, each list is replaced by a new empty one, so a recreated surface does
        // not keep objects from the previous one.
        keys = new ArrayList<>();
        enemies = new ArrayList<>();
        collectibles = new ArrayList<>();
        anchors = new ArrayList<>();
        creaturesCo = new ArrayList<>();
        liquids = new ArrayList<>();
        creaturesCd = new ArrayList<>();

        // Counters and flags are reset so a recreated surface starts from frame zero, running and
        // not mid-jump.
        frameCounter = 0;

        gameRunning = true;

        //o jogo começa sem estar pausado.
        paused = false;
        jumping = false;

        // unidade e escala são calculadas com a altura anterior, antes de ela ser atualizada abaixo
        unitSize = screenHeight / 64;
        // scale also uses the old screenHeight; a result of exactly 0 is replaced by 1.0f so scale
        // is never left at zero.
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        if (scale == 0){scale = 1.0f;}
        // From here on, width and height come from the system resources' display metrics, not from
        // the sizes passed to surfaceChanged. Worked numbers below assume a 1080 by 1920 display.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        prefs.edit();
        // Character index, 0 when nothing is stored; indexes 0 to 6 each have a branch below.
        int personagem = prefs.getInt("personagem", 0);
        int roupa;
        // Characters 2 and 5 get the alternate hurt and jump sounds; every other index, unknown
        // ones included, gets the default pair.
        if(personagem == 2 || personagem == 5){
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else{
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }
        // Each branch sets lives and maxLives to the same number, builds the player with that
        // count, then sets limit, acceleration and mode, where mode always equals the character
        // index. Lives by index 0 to 6: 7, 4, 6, 5, 11, 6, 3.
        if(personagem == 0){
            lives = 7;
            maxLives = 7;

            // Outfit index, read only for character 0; values 0 to 4 pick the body sprite, while
            // the hurt sprite is the same for every outfit.
            roupa = prefs.getInt("roupa", 0);

            if(roupa == 0){
                Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                // Every Player in this method starts at half the width and a sixteenth of the
                // height, sized width/10 by height/15: 540,120 and 108 by 128 px on 1080 by 1920.
                player = new Player(sprite, spriteMachucado, lives,
                        screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa == 1){
                Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(sprite, spriteMachucado, lives,
                        screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa == 2){
                Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(sprite, spriteMachucado, lives,
                        screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa == 3){
                Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(sprite, spriteMachucado, lives,
                        screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            else if(roupa == 4){
                Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(sprite, spriteMachucado, lives,
                        screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }
            // Set after the outfit choice, so all five outfits share limit 16, acceleration 1.01f
            // and mode 0.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }
        else if(personagem == 1){
            lives = 4;
            maxLives = 4;
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(sprite, spriteMachucado, lives,
                    screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            // Character 1 has the lowest limit of the seven, 8, against 12 to 24 for the others.
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }
        else if(personagem == 2){
            lives = 6;
            maxLives = 6;
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(sprite, spriteMachucado, lives,
                    screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            // Only character 2 uses acceleration 1.0f; character 4 uses 1.02f and the rest 1.01f.
            player.setAcceleration(1.0f);
            player.setMode(2);
        }
        else if(personagem == 3){
            lives = 5;
            maxLives = 5;
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(sprite, spriteMachucado, lives,
                    screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }
        else if(personagem == 4){
            lives = 11;
            maxLives = 11;
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(sprite, spriteMachucado, lives,
                    screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }
        else if(personagem == 5){
            lives = 6;
            maxLives = 6;
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(sprite, spriteMachucado, lives,
                    screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }
        else if(personagem == 6){
            lives = 3;
            maxLives = 3;
            Bitmap sprite = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap spriteMachucado = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(sprite, spriteMachucado, lives,
                    screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }
        // Applies to whichever branch ran: the start x is two tenths of the width, 216 px on 1080,
        // and placePlayer then positions the player from screenHeight with 4 and 5.
        player.setStartX(2*screenWidth/10);
        MathUtil.placePlayer(screenHeight,4,5, player);
        player.setAlternate(true);
        player.setLapCount(0);
        // The half sizes come from the player's frame, not from the width/10 and height/15 passed
        // to the constructor; dangerRange is derived from the full frame height.
        halfPlayerWidth = player.getFrameWidth()/2;
        halfPlayerHeight = player.getFrameHeight()/2;
        dangerRange = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);
        //Nós vamos criar outro array list para guardar os frames da animação da explosão dos subitens
        ArrayList<Bitmap> explosionSprite = new ArrayList<>();

        //adicionar frames obedecendo a ordem normal de uma animação
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        // The nine explosion frames go in order 0 to 8 into one list that all five enemies below
        // share.
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosionSprite.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        Bitmap iAzul = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        //vamos colocar os subitens na tela

                Enemy temp = new Enemy(explosionSprite, iAzul, 2, screenWidth*3/5, 2*screenHeight/5, screenWidth/8, screenHeight/12);
        // Blue enemy, built on the line above: it starts at 3/5 width and 2/5 height, 648,768 on
        // 1080 by 1920, at 135 by 160 px; its left bound is 0 and its right bound is set by
        // MathUtil from the width with 4 and 5.
        temp.setMinX(0);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, temp);
        //alguém pode notar que eu usei o 'temp' para todos os subitens
        enemies.add(temp);

        Bitmap iAmarelo = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);


        // Each Enemy reuses temp, but every instance is added to enemies before
        // temp is reassigned, so none is lost.
        temp = new Enemy(explosionSprite, iAmarelo, 5, screenWidth / 2, 2 * screenHeight / 20, screenWidth / 8, screenHeight / 12);
        // Yellow enemy starts at 540,192, and its left bound equals its start x, half the width.
        temp.setMinX(screenWidth/2);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, temp);
        enemies.add(temp);

        Bitmap iVermelho = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // Red enemy sits at 15/20 of the height, 1440 px, with bounds from 0 to the full
        // screenWidth.
        temp = new Enemy(explosionSprite, iVermelho, 4, 0, 15*screenHeight/20, screenWidth/8, screenHeight/12);
        temp.setMinX(0);
        temp.setMaxX(screenWidth);
        enemies.add(temp);

        Bitmap iBranco = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        // White enemy starts at 3/4 width, 810 px; its left bound comes from MathUtil and its
        // right bound is the full width.
        temp = new Enemy(explosionSprite, iBranco, 1, 3*screenWidth/4, 3*screenHeight/10, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 3, 4, temp);
        temp.setMaxX(screenWidth);
        enemies.add(temp);

        Bitmap iVerde = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        // Green enemy starts at 1/5 width, 216 px, with both bounds from MathUtil using fifths of
        // the width.
        temp = new Enemy(explosionSprite, iVerde, 3, 1*screenWidth/5, 3*screenHeight/10, screenWidth/8, screenHeight/12);
        MathUtil.setMinXFraction(screenWidth, 1, 5, temp);
        MathUtil.setMaxXFraction(screenWidth, 4, 5, temp);
        enemies.add(temp);

        Bitmap platformSprite = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // Main ground: top at height minus a thirty-second, 1860 px, and width plus an eighth,
        // 1215 px, so it reaches past the right edge.
        Sprite platform = new Sprite(platformSprite, 0, screenHeight-screenHeight/32,screenWidth + screenWidth/8,  screenHeight/16);
        platforms.add(platform);

        Bitmap arvore = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap arvore2 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap chaoMadeira = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        // Tree at 3/4 width, 810 px; its y is 1920-60-384+48 = 1524, so with its 384 px height it
        // ends 48 px below the ground top and overlaps the ground strip.
        AnimatedSprite2 temp2 = new AnimatedSprite2(arvore, arvore2, chaoMadeira, 3*screenWidth/4, screenHeight-screenHeight/32-screenHeight/5 + screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);


        temp2.setCounter(1);
        // Offset 111 matches the depth of platform2 below; the other trees use 112 and 9 and the
        // rock uses 23, each matched by the depth of its own platforms.
        temp2.setOffset(111);

        Bitmap plataforma = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite platform2 = new Sprite(plataforma, 3*screenWidth/4+screenWidth/10, screenHeight-screenHeight/32-screenHeight/5 + screenHeight/40, screenWidth/20, screenHeight/20);
        // Small platform at the tree's x plus a tenth, 918 px, and the tree's y, starting paused.
        platform2.setPaused(true);
        platform2.setDepth(111);
        platforms.add(platform2);
        // Trees go into creaturesCo and the rock into creaturesCd, while all their platforms join
        // the shared platforms list.
        creaturesCo.add(temp2);

        Bitmap arvore4 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap arvore5 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap chaoMadeira2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        // Second tree, same sizes and y as the first, at half the width, 540 px; its platform sits
        // at 648 px.
        AnimatedSprite2 temp4 = new AnimatedSprite2(arvore4, arvore5, chaoMadeira2, 2*screenWidth/4, screenHeight-screenHeight/32-screenHeight/5 + screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);


        temp4.setCounter(1);
        temp4.setOffset(112);

        Bitmap plataforma2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite platform3 = new Sprite(plataforma2, 2*screenWidth/4+screenWidth/10, screenHeight-screenHeight/32-screenHeight/5 + screenHeight/40, screenWidth/20, screenHeight/20);
        platform3.setPaused(true);
        platform3.setDepth(112);
        platforms.add(platform3);
        creaturesCo.add(temp4);

        Bitmap platformSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // Fill strip under the main ground at height minus a thirty-second plus a seventeenth,
        // 1860+112 = 1972 px, which starts below a 1920 px display.
        platform = new Sprite(platformSprite2, 0, screenHeight-screenHeight/32+screenHeight/17,screenWidth + screenWidth/8,  screenHeight/16);
        platforms.add(platform);

        Bitmap chao = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // Upper ledge across the right half, from x 540 at y 384, 540 by 96 px.
        platform = new Sprite(chao, screenWidth*2/4, screenHeight*1/5,screenWidth*2/4,  screenHeight/20);
        platforms.add(platform);

        Bitmap rock1 = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        Bitmap rock2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap prock = BitmapFactory.decodeResource(getResources(), R.drawable.prock);

        // The rock's y is computed by MathUtil from the ledge's y of height/5, and its
        // second-to-last size argument comes from MathUtil.spread.
        AnimatedSprite2 rock = new AnimatedSprite2(rock1, rock2, prock, screenWidth/2, MathUtil.minusFraction(screenHeight, 3,40,screenHeight*1/5), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16, MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
        // Counter 2, where each tree uses 1, and offset 23, the depth given to all three platforms
        // below.
        rock.setCounter(2-0);
        rock.setOffset(20+3);
        Bitmap plataformaChao = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite platform4 = new Sprite(plataformaChao, screenWidth/2+screenWidth/14, MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/5), screenWidth/20, screenHeight/20);
        platform4.setPaused(true);
        platform4.setDepth(23);
        platforms.add(platform4);

        Bitmap plataformaChao2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // Platforms 5 and 6 take their y from platform4's y through MathUtil.plusFraction with 4
        // and 100 and with 2 and 100; platform6 is also shifted right using 2 and 15.
        Sprite platform5 = new Sprite(plataformaChao2, screenWidth/2, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/5)), screenWidth/20, screenHeight/20);
        platform5.setPaused(true);
        platform5.setDepth(23);
        platforms.add(platform5);

        Bitmap platformChao5 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite platform6 = new Sprite(platformChao5, MathUtil.plusFraction(screenWidth, 2, 15, screenWidth/2), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight,3,40,screenHeight*1/5)), screenWidth/20, screenHeight/20);
        platform6.setPaused(true);
        platform6.setDepth(23);
        platforms.add(platform6);
        creaturesCd.add(rock);


        Bitmap chaoF2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaofloresta);
        // Left ledge at 3/5 height, 1152 px, across the left half.
        platform = new Sprite(chaoF2, 0, 3*screenHeight/5,screenWidth*2/4,  screenHeight/20);
        platforms.add(platform);

        Bitmap arvore6 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap arvore7 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap chaoMadeira3 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);

        // Third tree stands on the left ledge: y is 1152-384+48 = 816 at x 270, and its platform
        // gets the matching depth 9.
        AnimatedSprite2 temp6 = new AnimatedSprite2(arvore6, arvore7, chaoMadeira3, 1*screenWidth/4, 3*screenHeight/5-screenHeight/5 + screenHeight/40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16, screenWidth/5, screenHeight/20);


        temp6.setCounter(1);
        temp6.setOffset(9);

        Bitmap plat6 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite platform7 = new Sprite(plat6, 1*screenWidth/4+screenWidth/10, 3*screenHeight/5-screenHeight/5 + screenHeight/40, screenWidth/20, screenHeight/20);
        platform7.setPaused(true);
        platform7.setDepth(9);
        platforms.add(platform7);
        creaturesCo.add(temp6);

        // One heart is built per unit of lives, so the heart count follows the chosen
        // character: 7 for character 0, 4 for 1 and 11 for 4. Each heart is screenWidth/16 wide,
        // which is 67 px on a 1080 px screen.
        for(int i = 1; i <= lives; ++i) {
            // The heart bitmap is decoded again on every pass, once per life.
            Bitmap heartSprite = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            //all hearts have the same size, divide by 16 width and 32 height

            Sprite temp7 = new Sprite(heartSprite, MathUtil.heartX(screenWidth, 16, i, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
            anchors.add(temp7);

        }

        Bitmap menuSprite = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // Menu button at the top left, 0,60, with the music toggle right beside it at x 108; half
        // of the menu's width and height are kept for later use.
        wheelTop = new Sprite(menuSprite, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
        halfMenuWidth = wheelTop.getWidth()/2;
        halfMenuHeight = wheelTop.getHeight()/2;
        Bitmap semMusica = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap comMusica = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        musicButton = new ToggleSprite(semMusica, comMusica, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);
        // Text size is derived from screenWidth by MathUtil with 256, 7 and 10.
        paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        paint.setColor(Color.BLACK);
        Bitmap backgroundSprite = BitmapFactory.decodeResource(getResources(), R.drawable.floresta);
        // The background is an eighth larger than the display in both directions, 1215 by 2160 px.
        background = new Sprite(backgroundSprite, 0, 0, screenWidth + screenWidth/8, screenHeight + screenHeight/8);

        Bitmap bookS = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // Four books, each tagged with a string and added to collectibles; the blue one sits at
        // 810,1020 and the others at 3/5, 1/32 and 1/5 of the width.
        Item book = new Item(bookS, screenWidth*24/32, screenHeight*17/32, screenWidth/12, screenHeight/16);
        book.setTag("libroazul");
        collectibles.add(book);
        Bitmap book3 = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        Item book5 = new Item(book3,  3*screenWidth/5, screenHeight*24/32, screenWidth/12, screenHeight/16);
        book5.setTag("libroverde");
        collectibles.add(book5);
        Bitmap librov = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        Item bookV = new Item(librov, 1*screenWidth/32, screenHeight*16/32, screenWidth/12, screenHeight/16);
        bookV.setTag("librovermelho");
        collectibles.add(bookV);
        Bitmap book4 = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        Item book6 = new Item(book4,  1*screenWidth/5, screenHeight*4/32, screenWidth/12, screenHeight/16);
        book6.setTag("libroamarelo");
        collectibles.add(book6);

        Bitmap subItemSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The single key sits at 864,240, the same size as the buttons.
        Item subItem2 = new Item(subItemSprite2, 4*screenWidth/5, screenHeight*4/32,screenWidth/10, screenHeight/15);
        keys.add(subItem2);

        Bitmap logSprite = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap logSprite2 = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // Four tool buttons share one y from MathUtil; the log is a ninth from the right edge, and
        // axe, stone and pickaxe step left with 2, 3 and 4 ninths through MathUtil.minusFraction.
        this.logButton = new FlipSprite(logSprite, logSprite2, screenWidth - screenWidth/9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
        Bitmap axe = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap axe2 = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        this.axeButton = new FlipSprite(axe, axe2, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
        Bitmap stone = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap stone2 = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        this.stoneButton = new FlipSprite(stone, stone2, MathUtil.minusFraction(screenWidth,3,9,screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
        Bitmap pickaxe = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap pickaxe2 = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        this.pickaxeButton = new FlipSprite(pickaxe, pickaxe2, MathUtil.minusFraction(screenWidth,4,9,screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);
        //AQUI SOLICITAMOS E CRIAMOS O THREAD
        SurfaceHolder surfaceHolder = getHolder();
        // The thread is built and started only after every list and sprite exists, since it
        // receives this view; 60L is passed to it, and surfaceDestroyed later clears running and
        // joins it.
        gameClock = new GameRenderThread(surfaceHolder, this, 60L);
        gameClock.setRunning(true);
        gameClock.start();

    }

    /**
     * Stores the activity for the application context that MediaPlayer.create uses, then registers
     * this view as its own holder callback so the three surface methods run on creation, change
     * and destruction; gestures are routed through a GestureDetector to GestureListener, and
     * setFocusable lets the view take focus.
     */
    public GameView40(final Context context, Activity activity){
        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context, new GestureListener());
        setFocusable(true);
    }

}
