/*
 * Sets up and tears down one game level on an Android SurfaceView, filling state inherited from
 * GameView12. surfaceCreated builds that state: sound players, fresh object lists, a player picked
 * from the saved character and outfit preferences, one enemy, ground, three trees each paired with
 * a platform, an axe item, a key, heart icons, menu and item buttons. It then starts the render
 * thread. surfaceChanged loads the saved game over those defaults, and surfaceDestroyed stops the
 * music, saves, joins the thread and releases the remaining sound players, with the resizing flag
 * raised around each save and load.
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
import settings.PreferenceHelper;

import java.util.ArrayList;

/**
 * Level view that reuses GameView12's fields; only the constructor and the three surface callbacks
 * are defined here.
 */
public class GameView6 extends GameView12{


    /**
     * Public and non-final, so a value assigned before surfaceCreated runs is the one copied into
     * currentLevel.
     */
    public int defaultCount = 10;
    
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        currentLevel = defaultCount;

        // Each character branch below reassigns lives, so this 7 only stands when the saved
        // character index matches none of them.
        lives = 7;

        //Inicialização dos audios que serão utilizados durante o jogo.
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.farmfrolics);
        // Each player is created again on every surfaceCreated and released in surfaceDestroyed;
        // the alarm and jump players are created further down because they depend on the
        // character.
        ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        rollSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        deathSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        resetSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        keySound = MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        bookSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        itemSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        hitSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        equipSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        collectSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);

        new BitmapFactory.Options().inJustDecodeBounds = true;


        // New lists on every surface creation, so objects from an earlier surface are dropped
        // before this level's objects are added.
        platforms = new ArrayList<>();
        keys = new ArrayList<>();
        enemies = new ArrayList<>();
        collectibles = new ArrayList<>();
        anchors = new ArrayList<>();
        creaturesCo = new ArrayList<>();
        liquids = new ArrayList<>();
        creaturesCd = new ArrayList<>();



        // Run state is reset here because the same view can receive surfaceCreated again after a
        // surfaceDestroyed.
        frameCounter = 0;
        gameRunning = true;
        jumping = false;
        paused = false;

        // Integer division: a screenHeight of 1920 gives a unitSize of 30.
        unitSize = screenHeight/64;
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // Keep scale at 1 or more, so the passive movement can never come out as zero on a
        // small screen.
        if (scale == 0) scale = 1;


        // These system-wide display metrics feed every size and position computed below.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;



        // The saved character index picks both the voice sounds and the player setup; 0 is used
        // when nothing has been saved.
        SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
        preferences.edit();
        int personagem = preferences.getInt("personagem",0);

        // Characters 2 and 5 get their own hurt and jump sounds; every other index, including
        // unknown ones, gets the default pair.
        if (personagem == 2 || personagem == 5) {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);

        }
        else{
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }


        //Configura as vidas e imagens de acordo com o personagem selecionado pelo jogador.
        if (personagem == 0){

            lives= 7;//Altere o número de vidas.


            // The outfit only changes the normal bitmap; every skin shares the same hurt bitmap,
            // position and size.
            int skin = preferences.getInt("roupa",0);
            if (skin == 0){//imagem inicial
                Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.heroi);
                Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);
            }
            else if (skin == 1){//primeira skin
                Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);
            }
            else if (skin == 2){//segunda skin
                Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);
            }
            else if (skin == 3){//terceira skin
                Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);
            }
            else if (skin == 4){//quarta skin
                Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);
                player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);
            }

            // limit, acceleration and mode are set after construction in every branch, and mode
            // always equals the character index.
            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 0;
            // maxLives must match lives in every branch, since each character sets
            // both to the same count.
            maxLives = 7;

        }
        else if (personagem == 1){

            // Character 1 has the lowest limit of all, 8, with 4 lives.
            lives = 4;
            Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);

            player.limit = 8;
            player.acceleration = 1.01f;
            player.mode = 1;
            maxLives = 4;

        }
        else if (personagem == 2){

            lives = 6;
            Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);
            player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);

            player.limit = 16;
            // Character 2 alone uses acceleration 1 instead of 1.01 or 1.02.
            player.acceleration = 1f;
            player.mode = 2;
            maxLives = 6;

        }
        else if (personagem == 3){

            lives = 5;
            Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);
            player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);

            player.limit = 16;
            player.acceleration = 1.01f;
            player.mode = 3;
            maxLives = 5;

        }
        else if (personagem == 4){

            // Character 4 has the most lives, 11, and the highest acceleration, 1.02.
            lives = 11;
            Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);
            player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);

            player.limit = 12;
            player.acceleration = 1.02f;
            player.mode = 4;
            maxLives = 11;

        }
        else if (personagem == 5){

            lives = 6;
            Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);
            player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);

            // Characters 5 and 6 share the highest limit, 24.
            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 5;
            maxLives = 6;

        }
        else if (personagem == 6){

            // Character 6 has the fewest lives, 3.
            lives = 3;
            Bitmap imgP = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            Bitmap bhp = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);
            player = new Player(imgP, bhp, lives, screenWidth/2, screenHeight/16,screenWidth/10, screenHeight/15);

            player.limit = 24;
            player.acceleration = 1.01f;
            player.mode = 6;
            maxLives = 3;

        }



        // Start and current coordinates are written together so they match; on a 1080 by 1920
        // display the player begins at 864, 1536.
        player.startX = player.posX = screenWidth *8/10;
        player.startY = player.posY = screenHeight*4/5;
        player.active = false;
        player.lapCount = 0;



        // Half-sizes and dangerRange come from the player's frame size, so they follow whichever
        // character bitmap was chosen above.
        halfPlayerWidth = player.frameWidth/2;
        halfPlayerHeight = player.frameHeight/2;
        dangerRange = MathUtil.fraction(player.frameHeight, 3f,4f);



        //Cria os frames das explosões.
        ArrayList<Bitmap> f = new ArrayList<>();
        // Nine frames, explosao0 to explosao8, kept in the order added and copied with
        // Bitmap.createBitmap before storing.
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao0)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao1)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao2)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao3)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao4)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao5)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao6)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao7)));
        f.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(),R.drawable.explosao8)));

        //Cria a primeira inimiga na posição inicial.
        Bitmap b = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        // Uses the nine explosion frames built above. It patrols vertically, from the top of the
        // screen down to half its height.
        Enemy enemy = new Enemy(f,b, 1, screenWidth*1/5, screenHeight*1/5,screenWidth/8,screenHeight/12);
        enemy.minY = 0;
        // On a 1920-pixel-tall screen maxY is 960.
        enemy.maxY = screenHeight/2;
        enemies.add(enemy);


        //Cria o chao na parte de baixo da tela.
        Bitmap chao = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The ground runs from x 0 to one eighth past the right edge; its top is screenHeight/32
        // above the bottom, 1860 on a 1920 display, and with height 120 it extends past the bottom
        // edge.
        Sprite sprite1 = new Sprite(chao, 0,screenHeight-screenHeight/32,screenWidth+screenWidth/8,screenHeight/16);
        platforms.add(sprite1);

        //Cria o preenchimento abaixo do chao principal.
        Bitmap preenche = BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // The fill starts screenHeight/17 below the ground top, 1860 + 112 = 1972 on a 1920
        // display, already below the visible area.
        sprite1 = new Sprite(preenche, 0,screenHeight-screenHeight/32+screenHeight/17,screenWidth+screenWidth/8,screenHeight/16);
        platforms.add(sprite1);




        //=== Cria a primeira arvore na tela ===//
        Bitmap arvore = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        Bitmap tronco = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap fundo = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The tree's top is screenHeight - h/32 - h/5 + h/40, 1524 for h 1920, and its height h/5
        // is 384, so its bottom at 1908 overlaps the ground top at 1860.
        AnimatedSprite2 a = new AnimatedSprite2(arvore, tronco, fundo, 0,screenHeight-screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/5,screenHeight/5, screenWidth/10,screenHeight/16,screenWidth/5,screenHeight/20);
        a.counter = 1;
        // offset ties this tree to the platform created next. Each pair must use the same id, and
        // ids must differ between trees.
        a.offset = 111;

        //Adiciona uma plataforma para cada arvore na tela sendo proporcional a sua artura ou largura.
        Bitmap bchao = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The tree's platform shares the tree's y, starts screenWidth/10 right of the tree and is
        // screenWidth/20 wide, giving 108 and 54 on a 1080-wide display.
        sprite1 = new Sprite(bchao, 0+screenWidth/10, screenHeight-screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/20,screenHeight/20);
        // Every tree platform starts paused, unlike the ground and fill.
        sprite1.paused = true;
        sprite1.depth = 111;
        platforms.add(sprite1);
        creaturesCo.add(a);



        //=== Cria a segunda arvore na tela ===//
        arvore = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        tronco = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        fundo = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The second tree sits one tree-width right, at screenWidth/5 (216 on 1080), so the three
        // trees lie side by side from x 0.
        a = new AnimatedSprite2(arvore, tronco, fundo, screenWidth/5,screenHeight-screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/5,screenHeight/5, screenWidth/10,screenHeight/16,screenWidth/5,screenHeight/20);
        a.counter = 1;
        a.offset = 112;

        //Adiciona uma plataforma para cada arvore na tela sendo proporcional a sua artura ou largura.
        bchao = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // As with the first tree, the platform is screenWidth/10 in from the tree: 216 + 108 = 324
        // on a 1080-wide display.
        sprite1 = new Sprite(bchao, screenWidth/10+screenWidth/5, screenHeight-screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/20,screenHeight/20);
        sprite1.paused = true;
        sprite1.depth = 112;
        platforms.add(sprite1);
        creaturesCo.add(a);

        //=== Cria a terceira arvore na tela ===//
        arvore = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        tronco = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        fundo = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The third tree begins at 2*screenWidth/5, 432 on 1080, ending at 648.
        a = new AnimatedSprite2(arvore, tronco, fundo, 2*screenWidth/5,screenHeight-screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/5,screenHeight/5, screenWidth/10,screenHeight/16,screenWidth/5,screenHeight/20);
        a.counter = 1;
        a.offset = 113;

        //Adiciona uma plataforma para cada arvore na tela sendo proporcional a sua artura ou largura.
        bchao = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // Platform x is 432 + 108 = 540 on a 1080-wide display.
        sprite1 = new Sprite(bchao, 2*screenWidth/5+screenWidth/10, screenHeight-screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/20,screenHeight/20);
        sprite1.paused = true;
        sprite1.depth = 113;
        platforms.add(sprite1);
        creaturesCo.add(a);


        //Cria o machado

        Bitmap machado = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The axe's x subtracts a height fraction from half the width, 540 - 120 = 420 on 1080 by
        // 1920, and its top is at 1800, screenHeight/16 above the bottom.
        Item item = new Item(machado, screenWidth/2-screenHeight/16, screenHeight-screenHeight/16, screenWidth/12, screenHeight/16);
        item.active = true;
        item.tag = "machado";
        collectibles.add(item);


        //Cria os corações de vida do jogador
        for (int i = 1; i <= lives; i++){
            // One heart per life of the selected character, so character 4 gets 11 and character 6
            // gets 3; i runs from 1 and is passed to heartX for each icon's x.
            Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.heart);
            Sprite anchor = new Sprite(icon, MathUtil.heartX(screenWidth, 16,i,screenWidth), screenHeight*1/32,screenWidth/16,screenHeight/32);
            anchors.add(anchor);
        }

        Bitmap m = BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // The menu sprite sits at the top-left; its half-sizes are taken from the sprite's own
        // width and height right after.
        wheelTop = new Sprite(m, 0, screenHeight*1/32,screenWidth/10,screenHeight/15);
        halfMenuWidth = wheelTop.width/2;
        halfMenuHeight = wheelTop.height/2;

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap bmus = BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // The music toggle starts at screenWidth/10, exactly where the menu sprite of width
        // screenWidth/10 ends, so the two sit edge to edge at the same y and size.
        musicButton = new ToggleSprite(icon, bmus, screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);





        // The text size comes from the shorter screen side, whichever orientation the display has.
        if (screenHeight < screenWidth){
            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));
        }
        else paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));
        paint.setColor(Color.BLACK);


        Bitmap bc = BitmapFactory.decodeResource(getResources(), R.drawable.background);
        // The background is one eighth larger than the display in each direction, the same extra
        // width the ground uses.
        background = new Sprite(bc, 0,0,screenWidth+screenWidth/8,screenHeight+screenHeight/8);


        Bitmap chave = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        // The single key is placed at mid-width near the top, with the same size as the selection
        // buttons.
        item = new Item(chave, screenWidth/2,screenHeight/15,screenWidth/10,screenHeight/15);
        keys.add(item);


        //Cria os botões de seleção dos itens
        icon = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        bmus = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // All four selection buttons share one y and size, so they form a single row. logButton is the
        // rightmost, at screenWidth - screenWidth/9, which is 960 on a 1080-wide screen.
        logButton = new FlipSprite(icon, bmus, screenWidth-screenWidth/9, MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        bmus = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(icon, bmus, MathUtil.minusFraction(screenWidth, 2, 9,screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        bmus = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(icon, bmus, MathUtil.minusFraction(screenWidth, 3, 9,screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);

        icon = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        bmus = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(icon, bmus, MathUtil.minusFraction(screenWidth, 4, 9,screenWidth), MathUtil.plusFraction(screenHeight, 2, 32, screenHeight*1/32), screenWidth/10, screenHeight/15);


        //Inicia a thread do jogo por último
        SurfaceHolder surfaceHolder = getHolder();
        // running is set true before start, and surfaceDestroyed clears it before joining the
        // thread.
        gameClock = new GameRenderThread(surfaceHolder, this, 60L);
        gameClock.running = true;
        gameClock.start();
    }



    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The loop body runs exactly once: retry is cleared at its end whether or not join was
        // interrupted.
        boolean retry = true;
        while(retry){
            try {
                // stop is called only while playing, but release is called either way, so
                // musicSound is unusable until surfaceCreated creates a new one.
                if (musicSound.isPlaying()) {
                    musicSound.stop();
                }
                musicSound.release();
                //Salva o jogo ao fechar a tela.
                resizing = true;
                // The game is saved while the render thread is still running, before running is
                // cleared.
                saveGame();
                resizing = false;

                gameClock.running = false;
                // join waits for the render thread to return; if it is interrupted the trace is
                // printed and teardown goes on without waiting further.
                gameClock.join();
            }
            catch (InterruptedException e){
                e.printStackTrace();
            }

            // The remaining players, including the character-specific alarm and jump sounds, are
            // released after join returns or is interrupted.
            for (MediaPlayer sound : new MediaPlayer[]{ambientSound, rollSound, deathSound, resetSound,
                    keySound, bookSound, itemSound, hitSound, equipSound, collectSound, toggleSound,
                    alarmSound, jumpSound}) {
                sound.release();
            }

            retry = false;
        }
    }

    /**
     * Registers the view as its own surface callback, so the three surface methods run on surface
     * events; the stored activity supplies the application context used to create every sound.
     */
    public GameView6(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        getHolder().addCallback(this);
        gestureDetector = new GestureDetector(context,new GestureListener());
        // Focusable so the view can receive key input.
        setFocusable(true);
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls surfaceChanged after surfaceCreated, so the loaded save replaces the
        // defaults built there. resizing is true only while the load runs.
        resizing = true;
        // Runs on every format or size change, so each such change reloads the save over the
        // current in-memory state.
        loadGame();
        resizing = false;
    }

}
