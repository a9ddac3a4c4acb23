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

/**
 * Game view whose level, player and controls are all built in surfaceCreated and saved or loaded
 * around surface changes.
 */
public class GameView16 extends GameView12 {
	/**
	 * Copied into currentLevel at the start of surfaceCreated.
	 */
	public int baseSpeed = 39;

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry = true;
        while (retry) {
            try {
                // Stop happens only while the music is playing; every player is released once the
                // loop thread has ended.
                if (musicSound.isPlaying()) {
                    // parar musica de fundo
                    musicSound.stop();
                }
                // o jogo parou de rodar
                // salva o jogo na memória flash
                resizing = true;
                // resizing is true only for the duration of the save, the same bracket
                // surfaceChanged puts around loadGame.
                saveGame();
                resizing = false;
                // zera o  laço
                gameClock.running = false;
                // a thread atual espera o fim da gameClock
                gameClock.join();
                SoundUtil.release(musicSound, ambientSound, rollSound, deathSound, resetSound,
                        keySound, bookSound, itemSound, hitSound, equipSound, collectSound,
                        toggleSound, alarmSound, jumpSound);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // retry is cleared on every path, including after an interrupted join, so the loop
            // body runs exactly once and join is not retried.
            retry = false;
        }
    }

    public GameView16(Context context, Activity act) {

        super(context);
        // activity must be set before the callback is registered, because surfaceCreated reads
        // activity.getApplicationContext() for every sound.
        activity = act;
        // adquire superfície do SurfaceView

        getHolder().addCallback(this);
        // cria um gerenciador de eventos de toque
        gestureDetector = new GestureDetector(context, new GameView12.GestureListener());
        // Permite o uso de eventos de toque
        setFocusable(true);
    }

    /**
     * Método chamado quando a superfície de desenho é alterada (exemplo: rotação)
     *
     * @param holder surface view
     * @param format formato de cores
     * @param width  largura
     * @param height altura
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        resizing = true;
        // método que carrega um jogo existente
        loadGame();
        resizing = false;

    }

    /**
     * Método chamado quando o jogo é iniciado ou reiniciado
     *
     * @param surfaceHolder surface view
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // define a velocidade atual como a velocidade base
        currentLevel = baseSpeed;
        // define o número de vidas para um valor padrão
        lives = 7;
        // cria a musica de fundo
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.spacecadet);
        // cria o som de estar com dano
        ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        // cria o som do personagem pulando
        rollSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        // cria o som da explosão
        deathSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        // cria o som do derrota
        resetSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        // cria o som de coleta
        keySound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        // cria o som de recolher livro
        bookSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        // cria o som de recolher tronco
        itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        // cria o som de usar o martelo
         hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        // cria o som de trocar de opção
        equipSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        // cria o som de colocar tronco
        collectSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        // cria o som de mover a árvore
        toggleSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

        // indica que deve  carregar apenas as bordas do bitmap retorna um valor nulo
        BitmapFactory.Options options = new BitmapFactory.Options();
        // options is not passed to any decode call in this method, so every bitmap below is
        // decoded in full.
        options.inJustDecodeBounds = true;
        // define uma lista com plataformas do jogo
        platforms = new ArrayList<>();
        // define uma lista com chaves do jogo
        keys = new ArrayList<>();
        // define uma lista com inimigos do jogo
        enemies = new ArrayList<>();
        // define uma lista com itens coletáveis do jogo
        collectibles = new ArrayList<>();
        // define uma lista com as vidas exibidas
        anchors = new ArrayList<>();
        // define uma lista com árvores do jogo
       creaturesCo = new ArrayList<>();
        // define uma lista com líquidos do jogo
        liquids = new ArrayList<>();
        // define uma lista com pedras do jogo
        creaturesCd = new ArrayList<>();


        // define os valores iniciais da pontuação
        frameCounter = 0;
        // ainda não pausou o jogo
        gameRunning = true;
        // não está pulando
        jumping = false;
        // não está parado
        paused = false;

        // define o tamanho da menor unidade
        unitSize = screenHeight / 64;

        // calcula a escala
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);

        // A zero result from scaleRatio is replaced by 1, so scale never stays zero.
        if (scale == 0) {
            // a escala é neutra
            scale = 1;
        }

        // captura as medidas do dispositivo móvel
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // The player, enemies, platforms and buttons below are all sized from these two values;
        // for example, a 1080 by 1920 display gives a player box of 108 by 128.
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // acessa o banco de dados
        SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
        // acessa o Shared Preferences
        preferences.edit();
        // The stored character must be 0 to 6; only those values assign player, and player is used
        // unconditionally after the character branches.
        int c = preferences.getInt("personagem", 0);
        // Characters 2 and 5 get the alternative files for alarmSound and jumpSound; every other
        // value gets the default pair.
        if(c == 2 || c == 5){
            // cria o som do personagem ferido
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            // cria o som do personagem morrendo
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }else {
            // cria o som do personagem ferido
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            // cria o som do personagem morrendo
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // Obs.: A primeira medida deve ser a largura, e a
        // segunda medida sempre a altura.

        // cria o personagem escolhido nas preferências
        if (c == 0) {

            // lives is set again per character, overriding the 7 set at the start; maxLives always
            // equals it, and the heart loop below draws one heart per life.
            lives = 7;
            maxLives = 7;
            // roupa selects one of five bitmaps for values 0 to 4; all of them share the same hurt
            // bitmap, and any other value assigns no player in this branch.
            int g = preferences.getInt("roupa", 0);
            if(g == 0) {
                Bitmap heroi = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap heroiinv = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroi, heroiinv, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(g == 1){
                Bitmap heroi = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap heroiinv = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroi, heroiinv, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(g == 2){
                Bitmap heroi = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap heroiinv = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroi, heroiinv, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }else if(g == 3){
                    Bitmap heroi = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                    Bitmap heroiinv = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                    player = new Player(heroi, heroiinv, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if(g == 4){
                Bitmap heroi = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap heroiinv = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(heroi, heroiinv, lives, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            // Jump limits differ per character (16, 8, 16, 16, 12, 24, 24 for c 0 to 6), and
            // setMode always receives the same number as c.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }else if(c == 1){//vovo

            lives = 4;
            maxLives = 4;
            Bitmap vovo = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap vovoinv = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(vovo, vovoinv, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }else if(c == 2){//prima

            lives = 6;
            maxLives = 6;
            Bitmap prima = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap primainv = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(prima, primainv, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1f);
            player.setMode(2);
        }else if(c == 3){//tio

            lives = 5;
            maxLives = 5;
            Bitmap tio = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap tioinv = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(tio, tioinv, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }else if(c == 4){//filho

            lives = 11;
            maxLives = 11;
            Bitmap filho = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap filhoinv = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(filho, filhoinv, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);

        }else if(c == 5){//irma

            lives = 6;
            maxLives = 6;
            Bitmap irma = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap irmainv = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(irma, irmainv, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }else if(c == 6){//cunhado

            lives = 3;
            maxLives = 3;
            Bitmap marido = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap maridoinv = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(marido, maridoinv, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }





        // The start position given to the constructor is overwritten here: x becomes nine tenths
        // of the width, 972 on a 1080 wide screen.
        player.setStartX(screenWidth*9/10);
        MathUtil.placePlayer(screenHeight, 1, 10, player);
        player.setActive(false);
        // setPosY(0) comes after placePlayer, so the player starts at the top edge and hidden,
        // whatever placePlayer did to y.
        player.setPosY(0);

        // define a mínima largura da metade
        // metade da altura
        halfPlayerWidth = player.getFrameWidth() / 2;
        // Integer halves of the player size; 128 gives 64, and an odd size rounds down.
        halfPlayerHeight = player.getFrameHeight() / 2;
        // dangerRange is derived from the player height only, so it follows the character chosen
        // above.
        dangerRange = MathUtil.fraction(player.getFrameHeight(),3f, 4f);

        // define uma lista de frames para a animação da explosão
        ArrayList<Bitmap> explosion = new ArrayList<>();
        // One list of nine explosion frames, 0 to 8, is passed to all five enemies as the same
        // instance.
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explosion.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        // define inimigos
        // cria uma imagem
        Bitmap inibluebit = BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // cria uma animação com a imagem
        Enemy inibluespr = new Enemy(explosion, inibluebit, 2, screenWidth*3/5, 1*screenHeight*15/20, screenWidth / 8, screenHeight / 12);
        // define o limite esquerdo do inimigo
        inibluespr.setMinX(0);
        // posiciona o sprite
        MathUtil.setMaxXFraction(screenWidth, 4, 5, inibluespr);
        // acrescenta o inimigo a lista de inimigos
        enemies.add(inibluespr);

        // cria uma imagem
        Bitmap iniyellowbit = BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo);
        // A left bound of half the width, 540 on a 1080 wide screen, while the other enemies use 0 or
        // none.
        Enemy inicyellowspr = new Enemy(explosion, iniyellowbit, 5, screenWidth*2/4, screenHeight*8/20, screenWidth / 8, screenHeight / 12);
        // define o limite esquerdo do inimigo
        inicyellowspr.setMinX(screenWidth/2);
        // posiciona o sprite
        MathUtil.setMaxXFraction(screenWidth, 4, 5, inicyellowspr);
        // acrescenta o inimigo a lista de inimigos
        enemies.add(inicyellowspr);

        // cria uma imagem
        Bitmap inirborbit = BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho);
        // x is 0*screenWidth/4, so this enemy starts at the left edge; with setMaxX(screenWidth)
        // its range spans the full width.
        Enemy inirborspr = new Enemy(explosion, inirborbit, 4, 0*screenWidth/4, 17*screenHeight/20, screenWidth / 8, screenHeight / 12);
        // define o limite esquerdo do inimigo
        inirborspr.setMinX(0);
        // define o domínio de atuação do inimigo
        inirborspr.setMaxX(screenWidth);
        // acrescenta o inimigo a lista de inimigos
        enemies.add(inirborspr);

        // cria uma imagem
        Bitmap iniwhitebit = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        Enemy iniwhitespr = new Enemy(explosion, iniwhitebit, 1, screenWidth*3/4, 1*screenHeight*13/20, screenWidth / 8, screenHeight / 12);
        // define o limite esquerdo do inimigo
        iniwhitespr.setMinX(0);
        // define o domínio de atuação do inimigo
        iniwhitespr.setMaxX(screenWidth);
        // acrescenta o inimigo a lista de inimigos
        enemies.add(iniwhitespr);

        // cria uma imagem
        Bitmap inigreenbit = BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        Enemy inigreenspr = new Enemy(explosion, inigreenbit, 3, screenWidth*1/5, 1*screenHeight*3/10, screenWidth / 8, screenHeight / 12);
        // posiciona o inimigo
        MathUtil.setMinXFraction(screenWidth, 1, 5, inigreenspr);
        // define o domínio de atuação do inimigo
        inigreenspr.setMaxX(screenWidth);
        // acrescenta o inimigo a lista de inimigos
        enemies.add(inigreenspr);

        // define o chão base do jogo
        // o bitmap é uma imagem do sprite do chão
        Bitmap floorbit = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // cria o sprite do chão base
        Sprite floorspr = new Sprite(floorbit, 0, (screenHeight - screenHeight / 32), screenWidth + screenWidth / 8, screenHeight / 16);
        // adiciona o sprite do chão base a lista de sprites do chão
        platforms.add(floorspr);

        Bitmap tree2bit = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap wood2bit = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodfloor2bit = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The tree sits on the base floor: on a 1920 high screen the floor top is 1920 - 60 =
        // 1860, the tree top 1860 - 384 + 48 = 1524, so its 384 high box ends 48 below the floor
        // top.
        AnimatedSprite2 tree2Spr = new AnimatedSprite2(tree2bit, wood2bit, woodfloor2bit, screenWidth*3/4, (screenHeight - screenHeight / 32)-screenHeight/5 + screenHeight / 40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,  screenWidth/5, screenHeight/20);
        tree2Spr.setCounter(1);
        // Each tree or rock shares its depth value with the floor pieces created next to it: 111,
        // 112 and 9 for the trees, 23 for the rock and its three floors.
        tree2Spr.setOffset(111);

        // define um chão junto à árvore
        // o bitmap é uma imagem do sprite do chão
        Bitmap floor2bit = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // cria o sprite do chão
        Sprite floor2spr = new Sprite(floor2bit, (screenWidth*3/4)+(screenWidth/10), (screenHeight - screenHeight / 32)-screenHeight/5+ screenHeight / 40, screenWidth/20, screenHeight/20);
        floor2spr.setActive(true);
        floor2spr.setDepth(111);
        // adiciona o sprite do chão a lista de sprites do chão
        platforms.add(floor2spr);

        // Trees go to creaturesCo and the rock goes to creaturesCd; the floor pieces paired with
        // them go to platforms.
        creaturesCo.add(tree2Spr);

        Bitmap treebit = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap woodbit = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodfloorbit = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        AnimatedSprite2 treesp = new AnimatedSprite2(treebit, woodbit, woodfloorbit, screenWidth*2/4, (screenHeight - screenHeight / 32)-screenHeight/5 + screenHeight / 40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,  screenWidth/5, screenHeight/20);
        treesp.setCounter(1);
        treesp.setOffset(112);

        // define um chão junto à árvore
        // o bitmap é uma imagem do sprite do chão
        Bitmap floorbit2 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // cria o sprite do chão
        Sprite floorspr2 = new Sprite(floorbit2, (screenWidth*2/4)+(screenWidth/10), (screenHeight - screenHeight / 32)-screenHeight/5+ screenHeight / 40, screenWidth/20, screenHeight/20);
        floorspr2.setActive(true);
        floorspr2.setDepth(112);
        // adiciona o sprite do chão a lista de sprites do chão
        platforms.add(floorspr2);

        creaturesCo.add(treesp);
        // define um chão de nivel
        // bitmap do chão
        Bitmap floorbit4 = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // This fill strip starts below the base floor: on a 1920 high screen at 1860 + 112 = 1972,
        // past the bottom edge.
        Sprite floorspr4 = new Sprite(floorbit4, 0, (screenHeight - screenHeight / 32)+screenHeight/17, screenWidth + screenWidth / 8, screenHeight / 16);
        platforms.add(floorspr4);

        // define um chão de nivel
        // bitmap do chão
        Bitmap floorbit3 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // A short ledge at four fifths of the width and two fifths of the height, 864 by 768 on a
        // 1080 by 1920 screen, one sixth of the width long.
        Sprite floorspr3 = new Sprite(floorbit3, 4*screenWidth/5, 2*screenHeight/5, 1*screenWidth/6, screenHeight/20);
        platforms.add(floorspr3);

        Bitmap floorbit33 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite floorspr33 = new Sprite(floorbit33, 1*screenWidth/4, 1*screenHeight/5, 2*screenWidth/4, screenHeight/20);
        platforms.add(floorspr33);

        Bitmap rockbit = BitmapFactory.decodeResource(getResources(), R.drawable.rock);
        Bitmap frockbit = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap broclofrockbit = BitmapFactory.decodeResource(getResources(), R.drawable.prock);
        AnimatedSprite2 rocksp = new AnimatedSprite2(rockbit, frockbit, broclofrockbit, screenWidth/2, MathUtil.minusFraction(screenHeight,3, 40, 1*screenHeight/5), screenWidth/5, screenHeight/10, screenWidth/10, screenHeight/16,  MathUtil.spread(screenWidth, 10, 16, 9), screenHeight/10);
                rocksp.setCounter(2);
                rocksp.setOffset(23);

        // define um chão de nivel
        // bitmap do chão
        Bitmap floorbit6 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite floorspr6 = new Sprite(floorbit6, screenWidth/2+screenWidth/14, MathUtil.minusFraction(screenHeight,3, 40, 1*screenHeight/5), screenWidth/20, screenHeight/20);
        floorspr6.setActive(true);
        floorspr6.setDepth(23);
        platforms.add(floorspr6);

        Bitmap floorbit7 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite floorspr7 = new Sprite(floorbit7, screenWidth/2, MathUtil.plusFraction(screenHeight, 4, 100, MathUtil.minusFraction(screenHeight,3, 40, 1*screenHeight/5)), screenWidth/20, screenHeight/20);
        floorspr7.setActive(true);
        floorspr7.setDepth(23);
        platforms.add(floorspr7);

        Bitmap floorbit8 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        Sprite floorspr8 = new Sprite(floorbit8, MathUtil.plusFraction(screenWidth, 2, 15, screenWidth/2), MathUtil.plusFraction(screenHeight, 2, 100, MathUtil.minusFraction(screenHeight,3, 40, 1*screenHeight/5)), screenWidth/20, screenHeight/20);
        floorspr8.setActive(true);
        floorspr8.setDepth(23);
        platforms.add(floorspr8);

        creaturesCd.add(rocksp);
        // define um chão de nivel
        // bitmap do chão
        Bitmap floorbit5 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // This ledge, at three fifths of the height, carries the third tree, whose y is computed
        // from the same 3*screenHeight/5.
        Sprite floorspr5 = new Sprite(floorbit5, 1*screenWidth/5, 3*screenHeight/5, 2*screenWidth/4, screenHeight/20);
        platforms.add(floorspr5);

        Bitmap treebit2 = BitmapFactory.decodeResource(getResources(), R.drawable.arvore2);
        Bitmap woodbit2 = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap woodfloorbit2 = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // Same offsets as the first tree, but measured from the ledge at 3*screenHeight/5 instead
        // of the base floor.
        AnimatedSprite2 tree2sp = new AnimatedSprite2(treebit2, woodbit2, woodfloorbit2, screenWidth/4, 3*screenHeight/5 - screenHeight / 5 + screenHeight / 40, screenWidth/5, screenHeight/5, screenWidth/10, screenHeight/16,  screenWidth/5, screenHeight/20);
        tree2sp.setCounter(1);
        tree2sp.setOffset(9);

        // define um chão junto à árvore
        // o bitmap é uma imagem do sprite do chão
        Bitmap floorbit62 = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // cria o sprite do chão
        Sprite floorspr62 = new Sprite(floorbit62, (screenWidth/4)+(screenWidth/10), (3*screenHeight/5)-screenHeight/5+ screenHeight / 40, screenWidth/20, screenHeight/20);
        floorspr62.setActive(true);
        floorspr62.setDepth(9);
        // adiciona o sprite do chão a lista de sprites do chão
        platforms.add(floorspr62);

        creaturesCo.add(tree2sp);
        // cria as vidas
        for (int i = 1; i <= lives; i++) {
            Bitmap heartbit = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite heartspr = new Sprite(heartbit,MathUtil.heartX(screenWidth, 16,i, screenWidth), screenHeight*1/32, screenWidth/16, screenHeight/32);
            anchors.add(heartspr);
        }

        // carrega a imagem do botão de menu
        Bitmap menuSpriteBit = BitmapFactory.decodeResource(getResources(), R.drawable.menub);
        wheelTop = new Sprite(menuSpriteBit, 0, screenHeight * 1 / 32, screenWidth / 10, screenHeight / 15);
        // halfMenuWidth holds half the menu button width, and halfMenuHeight half its height.
        halfMenuWidth = wheelTop.getWidth() / 2;
        halfMenuHeight = wheelTop.getHeight() / 2;

        // cria um botão para ligar e desligar a música tema
        // carrega as imagens
        Bitmap musicbit1 = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoffb);
        Bitmap musicbit2 = BitmapFactory.decodeResource(getResources(), R.drawable.musicaonb);

        // The music button starts at a tenth of the width, right where the menu button, a tenth of
        // the width wide at x 0, ends.
        musicButton = new ToggleSprite(musicbit1, musicbit2, screenWidth /10, screenHeight * 1 / 32, screenWidth/10, screenHeight/15);

        // configura o texto
        paint.setTextSize(MathUtil.plusSteps(screenWidth, 256,7, 10));
        paint.setColor(Color.WHITE);

        // cria a imagem da lua
        Bitmap backgbit = BitmapFactory.decodeResource(getResources(), R.drawable.lua);
        background = new Sprite(backgbit, screenWidth/16, screenHeight/8, screenWidth/6, screenHeight/10);

        Bitmap blueBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // cria o item
        Item blueBookCollectible = new Item(blueBookBitmap, screenWidth*24/32, screenHeight*21/32, screenWidth/12, screenHeight/16);
        blueBookCollectible.setTag("libroazul");
        collectibles.add(blueBookCollectible);

        Bitmap greenBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        // cria o item
        Item greenBookCollectible = new Item(greenBookBitmap, screenWidth*3/5, screenHeight*24/32, screenWidth/12, screenHeight/16);
        greenBookCollectible.setTag("libroverde");
        collectibles.add(greenBookCollectible);

        Bitmap redBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobermelho);
        // cria o item
        Item redBookCollectible = new Item(redBookBitmap, screenWidth*1/32, screenHeight*23/32, screenWidth/12, screenHeight/16);
        redBookCollectible.setTag("librovermelho");
        collectibles.add(redBookCollectible);

        Bitmap yellowBookBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.livrobmarelo);
        // cria o item
        Item yellowBookCollectible = new Item(yellowBookBitmap, screenWidth*1/5, screenHeight*11/32, screenWidth/ 12, screenHeight/16);
        yellowBookCollectible.setTag("libroamarelo");
        collectibles.add(yellowBookCollectible);

        Bitmap key = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // cria o item
        Item keySpr = new Item(key, screenWidth*1/10, screenHeight*15/32, screenWidth/10, screenHeight/15);
        keys.add(keySpr);

        // carrega a imagem do botão de madeira
        Bitmap trob = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap troco = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // The log button is placed a ninth of the width in from the right edge, at 960 on a 1080
        // wide screen.
        logButton = new FlipSprite(trob, troco, screenWidth-screenWidth/9, MathUtil.plusFraction(screenHeight, 2,32, 1*screenHeight/32), screenWidth/10, screenHeight/15);
        // carrega a imagem do botão do machado
        Bitmap machadob = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        Bitmap machadoc = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(machadob, machadoc, MathUtil.minusFraction(screenWidth, 2, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2,32, 1*screenHeight/32), screenWidth/10, screenHeight/15);

        // carrega a imagem do botão de pedra
        Bitmap pedrab = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        Bitmap pedrac = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(pedrab, pedrac, MathUtil.minusFraction(screenWidth, 3, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2,32, 1*screenHeight/32), screenWidth/10, screenHeight/15);

        // carrega a imagem do botão da picareta
        Bitmap picab = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        Bitmap picac = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        // The loop thread is created and started only after this last button, so it begins with
        // every list, sprite and sound already built.
        pickaxeButton = new FlipSprite(picab, picac, MathUtil.minusFraction(screenWidth, 4, 9, screenWidth), MathUtil.plusFraction(screenHeight, 2,32, 1*screenHeight/32), screenWidth/10, screenHeight/15);

        // cria o contexto gráfico
        SurfaceHolder holder = getHolder();
        // cria a thread que executa os loops
        gameClock = new GameRenderThread(holder, this, 60L);
        // ativa a thread que executa os loops
        gameClock.setRunning(true);
        // inicia a thread que executa os loops
        gameClock.start();

    }


}
