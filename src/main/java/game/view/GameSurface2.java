/*
 * Builds, restores and tears down one game level on a drawing surface, using state fields
 * inherited from GameView23. The platform calls the three surface callbacks in order.
 * surfaceCreated reads the saved character choice from the default SharedPreferences, loads sounds
 * and bitmaps, fills the shared lists of blocks, enemies, items, logs and hearts, places the
 * on-screen buttons, and starts a render thread. surfaceChanged then loads saved progress over
 * that fresh layout. surfaceDestroyed saves, stops and joins the thread, and releases the players.
 * The saving flag is raised around both the save and the restore.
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
import game.util.MathUtil;
import game.util.SoundUtil;
import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;

public class GameSurface2 extends GameView23 {

    /**
     * Public and copied into levelId each time the surface is created, so a new value takes effect
     * only if it is set before surfaceCreated runs.
     */
    public int levelNumber = 14;

    /**
     * Builds the whole level: sounds, the player for the saved character, enemies, trees, items
     * and buttons, then starts the render thread. levelId is set from levelNumber, not from the
     * character's life count.
     */
    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        /*
         * Criando o personagem.
         */
        levelId=levelNumber;
        // These two bitmaps are assigned only inside the character branches below, and each branch
        // passes them straight to a new Player.
        Bitmap character, charHurt;
        // Every MediaPlayer is created from the application context rather than from the view. All
        // of them, including the two voice sounds chosen later, are handed to SoundUtil.release in
        // surfaceDestroyed, so a sound added here must be added there too.
        backgroundMusic  =  MediaPlayer.create(activity.getApplicationContext(), R.raw.drummingsticks);
        trapSound  =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        jumpSound  =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.pulo);
        trapFailSound  =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.explosao);
        startSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.derrota);
        coinSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.coletar);
        itemSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhelivro);
        collectSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.recolhetronco);
        chopSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.usamartelo);
        toolSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.trocaop1);
        digSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound =
                MediaPlayer.create(activity.getApplicationContext(), R.raw.movearvore);
        BitmapFactory.Options options=new BitmapFactory.Options();
        options.inJustDecodeBounds=true;
        /*Cria a lista de plataformas*/
        blocks = new ArrayList<>();

        /*Cria a lista dos inimigos*/
        chests = new ArrayList<>();
        // The lists are replaced with new empty ones on every surface creation, so a recreated
        // surface never keeps objects from a previous one before restoreGame runs.
        enemies = new ArrayList<>();
        books= new ArrayList<>();
        lifeSprites=new ArrayList<>();
        logs=new ArrayList<>();
        platforms=new ArrayList<>();
        stones=new ArrayList<>();
        // Jump state is reset so that a new surface starts grounded, with no pending or blocked
        // jump.
        jumpCounter = 0;
        canGoToMenu=true;
        jumping=false;
        jumpBlocked=false;




        // Sizes come from the system display metrics, not from the view. Every position and size
        // below is an integer fraction of these two values.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // Integer division: a 1920-pixel-high screen gives a unitSize of 30.
        unitSize=screenHeight/64;
        scale = MathUtil.scaleFactor(screenHeight,256,screenHeight,2,screenHeight,512);
        // If MathUtil.scaleFactor returns 0, scale is forced to 1, so sizes multiplied by it can
        // never collapse to zero.
        if(scale==0)
            scale=1;


        SharedPreferences gameData = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor gameDataEditor = gameData.edit();
        // The saved "personagem" value picks the character and defaults to 0 when nothing is
        // stored. Only the values 0 to 6 create a player below.
        int character0 = gameData.getInt("personagem", 0);
        // Characters 2 and 5 get the alternate hurt and death sound pair. Every other value,
        // including unknown ones, gets the default pair.
        if(character0==2||character0==5){
            lowLifeSound  =
                    MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
            touchSound  =
                    MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        }
        else{
            lowLifeSound  =
                    MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
            touchSound  =
                    MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);

        }
        // Each branch sets maxLife and savedLife to the same number and sets mode to the character
        // value. Life, limit and acceleration by character: 0 is 7, 16, 1.01; 1 is 4, 8, 1.01; 2
        // is 6, 16, 1; 3 is 5, 16, 1.01; 4 is 11, 12, 1.02; 5 is 6, 24, 1.01; 6 is 3, 24, 1.01.
        if(character0==0){

            maxLife=7;
            savedLife=7;
            // The "roupa" value, default 0, is read only for character 0 and selects one of five
            // outfit images. All five outfits share the same hurt image, and only the values 0 to
            // 4 construct a player here.
            int character1 = gameData.getInt("roupa", 0);
            if(character1==0) {
                character = BitmapFactory.decodeResource(getResources(),R.drawable.heroi);
                 charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                // The frame size comes from the last two arguments. On a 1080x1920 screen that is
                // 108 by 128. The starting x and y given here are overwritten once the branches
                // are done.
                player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            if(character1==1){
                character = BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul);
                charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            if(character1==2){
                character = BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde);
                charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(character ,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            if(character1==3){
                character = BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa);
                charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(character ,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }
            if(character1==4){
                character = BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo);
                charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado);

                player = new Player(character ,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            player.limit=16;
            player.acceleration=1.01f;
            player.mode=0;
        }
        if(character0==1){

            maxLife=4;
            savedLife=4;
            character = BitmapFactory.decodeResource(getResources(), R.drawable.vovo);
            charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado);
            player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit=8;
            player.acceleration=1.01f;
            player.mode=1;
        }
        if(character0==2){
            maxLife=6;
            savedLife=6;
            character = BitmapFactory.decodeResource(getResources(), R.drawable.prima);
            charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado);

            player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit=16;
            player.acceleration=1;
            player.mode=2;
        }
        if(character0==3){
            maxLife=5;
            savedLife=5;
            character = BitmapFactory.decodeResource(getResources(), R.drawable.titio);
            charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado);

            player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit=16;
            player.acceleration=1.01f;
            player.mode=3;
        }
        if(character0==4){

            maxLife=11;
            savedLife=11;
            character = BitmapFactory.decodeResource(getResources(), R.drawable.filho);
            charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado);

            player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.limit=12;
            player.setAcceleration(1.02f);
            player.setMode(4);

        }
        if(character0==5){
            maxLife=6;
            savedLife=6;
            character = BitmapFactory.decodeResource(getResources(), R.drawable.irma);
            charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada);

            player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);

        }
        if(character0==6){// cunhado
            maxLife=3;
            savedLife=3;
            character = BitmapFactory.decodeResource(getResources(), R.drawable.cunhado);
            charHurt = BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado);

            player = new Player(character,charHurt, maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);

        }

        /*Pega a posição inicial do personagem*/
        player.startX = player.posX = screenWidth / 2;
        // The start position is set to half the width and three quarters of the height, replacing
        // the constructor's y. On a 1080x1920 screen that is (540, 1440). The posX and posY fields
        // are set together with startX and startY.
        player.startY = player.posY = screenHeight*3/4;
        player.lapCount = 0;
        // Half the frame size is kept as the offset from the player's position to its centre. On
        // 108 by 128 that gives 54 and 64.
        playerOffsetX = player.frameWidth / 2;
        playerOffsetY = player.frameHeight / 2;
        jumpHeight = MathUtil.fraction(player.frameHeight,3.0f,4.0f);
        // The nine explosion frames are added in order, 0 to 8. This one list is passed to every
        // Enemy built below rather than copied for each.
        ArrayList<Bitmap> explImg=new ArrayList<>();
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        explImg.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));
        Bitmap enemy = BitmapFactory.decodeResource(getResources(), R.drawable.inibranco);
        // The first enemy starts a quarter of a screen above the top edge and has a horizontal
        // range from half the width to the full width. The third constructor argument is 1 for
        // inibranco, 2 for every iniazul and 3 for every iniverde enemy in this method.
        Enemy en=new Enemy(explImg , enemy, 1, screenWidth/2, screenHeight*-1/4, screenWidth / 8, screenHeight / 12);
        /*Adiciona todos os inimigos na fase 0*/
        en.minX = screenWidth/2;
        en.maxX = screenWidth;
        enemies.add(en);



        /*Cria o chão*/
        Bitmap platformImg = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // The floor sits screenHeight/32 above the bottom and is wider than the screen by an
        // eighth. On 1080x1920 it is at y 1860, 1215 wide and 96 high.
        Sprite p = new Sprite(platformImg, 0, screenHeight- screenHeight / 32, screenWidth + screenWidth / 8, screenHeight / 20);
        /*Adiciona chão na lista de plataformas*/
        blocks.add(p);


        // One heart is made per point of maxLife, counting from 1, so lifeSprites.size() equals
        // maxLife.
        for (int i = 1; i<=maxLife; i++){
            Bitmap heartImg; heartImg=BitmapFactory.decodeResource(getResources(), R.drawable.heart);

            // Hearts share one row at screenHeight/32, each screenWidth/16 wide. Their x is
            // computed by MathUtil.heartX from the loop index i.
            Sprite s=new Sprite(heartImg, MathUtil.heartX(screenWidth,16,i,screenWidth),screenHeight*1/32, screenWidth/16, screenHeight/32);
            lifeSprites.add(s);

        }
        Bitmap menuBtn=BitmapFactory.decodeResource(getResources(), R.drawable.menu);
        // The exit button sits top-left at the heart row's height. The rotation pivot stored next
        // is the centre of this button.
        exitButton=new Sprite (menuBtn, 0, screenHeight*1/32, screenWidth/10, screenHeight/15);
        rotationPivotX = exitButton.getWidth() /2;
        rotationPivotY = exitButton.getHeight()/2;
        Bitmap musicMuted= BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff);
        Bitmap musicPlaying= BitmapFactory.decodeResource(getResources(), R.drawable.musicaon);
        // The music toggle is placed one button-width to the right of the exit button and has the
        // same size.
        musicButton= new ToggleSprite(musicMuted, musicPlaying,screenWidth/10, screenHeight*1/32, screenWidth/10, screenHeight/15);
        // The smaller of the two screen dimensions drives the text size, so portrait and landscape
        // get the same size on one device.
        if(screenHeight<screenWidth) paint.setTextSize(MathUtil.plusSteps(screenHeight, 256,7,10));
        else paint.setTextSize(MathUtil.plusSteps(screenWidth, 256,7,10));
        paint.setColor(Color.BLACK);



        Bitmap treeImg;
        Bitmap logImg;
        Bitmap stumpImg;
        treeImg = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        logImg = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        stumpImg = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The tree's y is screenHeight - h/32 - h/5 + h/40. On a 1920-high screen that is 1920 -
        // 60 - 384 + 48 = 1524, so the tree stands on the floor. The remaining size pairs are
        // passed for its log and stump images.
        AnimatedSprite2 cl=new AnimatedSprite2(treeImg, logImg, stumpImg,0, screenHeight -screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/5,screenHeight/5, screenWidth/10, screenHeight/16,screenWidth/5, screenHeight/20 );
        cl.setCounter(1);
        cl.setOffset(0x6f);//111
        Bitmap baseImg;
        baseImg = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        // A small paused block is placed a tenth of the width into the tree at the tree's height
        // and added to blocks. Its depth equals the tree's offset, 111, and the second tree uses
        // 112 for both, so keep each pair matched when editing.
        Sprite s = new Sprite(baseImg, 0+screenWidth/10, screenHeight -screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/20, screenHeight/20);
        s.setPaused(true);
        s.setDepth(0x6f);//111

        blocks.add(s);
        logs.add(cl);


        treeImg = BitmapFactory.decodeResource(getResources(), R.drawable.arvore);
        logImg = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        stumpImg = BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira);
        // The second tree mirrors the first at four fifths of the width. Its base block therefore
        // sits at 4/5 + 1/10, that is nine tenths of the width.
        cl=new AnimatedSprite2(treeImg, logImg, stumpImg,screenWidth*4/5, screenHeight -screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/5,screenHeight/5, screenWidth/10, screenHeight/16,screenWidth/5, screenHeight/20 );
        cl.setCounter(1);
        cl.setOffset(0x70);//112
        baseImg = BitmapFactory.decodeResource(getResources(), R.drawable.chao);
        s = new Sprite(baseImg, screenWidth*4/5+screenWidth/10, screenHeight -screenHeight/32-screenHeight/5+screenHeight/40,screenWidth/20, screenHeight/20);
        s.setPaused(true);
        s.setDepth(0x70);
        blocks.add(s);

        logs.add(cl);
        /*Cria um machado e coloca na lista itens*/
        Bitmap axeImg = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        // The axe starts on the floor row at x = w/4 - h/16. On 1080x1920 that gives (150, 1800).
        // It goes into the books list with the others, and it is the only item here explicitly set
        // active.
        Item ax=new Item(axeImg, screenWidth/4-screenHeight/16, screenHeight-screenHeight/16, screenWidth/12, screenHeight/16);
        ax.setActive(true);
        ax.setTag("machado");
        books.add(ax);
        /*Carrega a imagem de fundo*/

        Bitmap backgImg=BitmapFactory.decodeResource(getResources(), R.drawable.background);
        // The background is an eighth larger than the screen in both directions, matching the
        // oversized floor width.
        background=new Sprite(backgImg, 0,0,screenWidth + screenWidth / 8, screenHeight + screenHeight/8);

        /*Carrega a imagem da chave e adiciona na lista de chaves*/
        Bitmap keyImg = BitmapFactory.decodeResource(getResources(), R.drawable.chave);
        Item key = new Item(keyImg, screenWidth*7/10, screenHeight *-2, screenWidth / 10, screenHeight / 15);
        chests.add(key);
        // keyCount is set to 1 to match the single key just added to chests.
        keyCount=1;


        /*Carrega a imagem do livro*/
        Bitmap booksImg = BitmapFactory.decodeResource(getResources(), R.drawable.livrobzul);
        // The blue book is half a screen above the top. The green book is placed a twelfth of a
        // screen above the key, at -2h - h/12.
        Item b=new Item(booksImg, screenWidth/2, screenHeight*-1/2, screenWidth/12, screenHeight/16);
        b.setTag("libroazul");
        books.add(b);

        booksImg=BitmapFactory.decodeResource(getResources(), R.drawable.livroberde);
        b=new Item(booksImg, screenWidth/2, screenHeight*-2-screenHeight/12, screenWidth/12, screenHeight/16);
        b.setTag("libroverde");
        books.add(b);

        /*Carrega a imagem do inimigo*/
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // This enemy's vertical range runs from -h/2 to 0. Its frame offset equals its starting y
        // and its scroll limit equals its maximum y.
        en=new Enemy(explImg, enemy, 2, screenWidth/5, 0-screenHeight/2, screenWidth / 8, screenHeight / 12);
        en.setMinY( -screenHeight / 2);
        en.setMaxY(0);
        en.setFrameOffset(-screenHeight/2);
        en.setScrollLimit(0);
        enemies.add(en);
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        // Here screenHeight*-2/2 is -h, so the vertical range runs from -2h to -h. On a 1920-high
        // screen that is -3840 to -1920, around the key's height.
        en=new Enemy(explImg, enemy, 3, screenWidth*7/10, screenHeight*-2, screenWidth / 8, screenHeight / 12);
        en.setMinY(screenHeight*-2);
        en.setMaxY(screenHeight*-2/2);
        en.setFrameOffset(screenHeight*-2);
        en.setScrollLimit(screenHeight*-2/2);
        enemies.add(en);
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // The multiplication is done in double and then truncated, so 1920 * -1.5 gives -2880. The
        // maximum x is set through MathUtil.setMaxXFraction instead of a direct setter.
        en=new Enemy(explImg, enemy, 2, screenWidth/4, (int)(screenHeight*-1.5), screenWidth / 8, screenHeight / 12);
        en.setMinX(screenWidth/4);
        MathUtil.setMaxXFraction(screenWidth,3,4,en);
        enemies.add(en);
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        // The next two enemies patrol horizontally at -1.2h and -0.9h. The first covers the full
        // width and the second runs from a quarter of the width to the full width.
        en=new Enemy(explImg, enemy, 2, 0, (int)(screenHeight*-1.2), screenWidth / 8, screenHeight / 12);
        en.setMinX(0);
        en.setMaxX(screenWidth);
        enemies.add(en);
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniazul);
        en=new Enemy(explImg, enemy, 2, screenWidth/4, (int)(screenHeight*-0.9), screenWidth / 8, screenHeight / 12);
        en.setMinX(screenWidth/4);
        en.setMaxX(screenWidth);
        enemies.add(en);
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        // The last three enemies are on the first screen, at a quarter, half and three quarters of
        // the height, each ranging over the full width.
        en=new Enemy(explImg, enemy, 3, screenWidth*3/4, screenHeight/4, screenWidth / 8, screenHeight / 12);
        en.setMinX(0);
        en.setMaxX(screenWidth);
        enemies.add(en);
        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        en=new Enemy(explImg, enemy, 3, screenWidth/2, screenHeight/2, screenWidth / 8, screenHeight / 12);
        en.setMinX(0);
        en.setMaxX(screenWidth);
        enemies.add(en);

        enemy=BitmapFactory.decodeResource(getResources(), R.drawable.iniverde);
        en=new Enemy(explImg, enemy, 3, 0, screenHeight*3/4, screenWidth / 8, screenHeight / 12);
        en.setMinX(0);
        en.setMaxX(screenWidth);
        enemies.add(en);



        /*Carrega a imagem do botão*/
        Bitmap buttonImg = BitmapFactory.decodeResource(getResources(), R.drawable.tronco);
        Bitmap buttonPressedImg = BitmapFactory.decodeResource(getResources(), R.drawable.troncosel);
        // Create the buttons
        woodButton = new FlipSprite(buttonImg, buttonPressedImg, screenWidth - screenWidth / 9, MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth / 10, screenHeight / 15);

        buttonImg = BitmapFactory.decodeResource(getResources(), R.drawable.machado);
        buttonPressedImg = BitmapFactory.decodeResource(getResources(), R.drawable.machadosel);
        axeButton = new FlipSprite(buttonImg, buttonPressedImg, MathUtil.minusFraction(screenWidth,2,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth / 10, screenHeight / 15);

        buttonImg = BitmapFactory.decodeResource(getResources(), R.drawable.pedra);
        buttonPressedImg = BitmapFactory.decodeResource(getResources(), R.drawable.pedrasel);
        stoneButton = new FlipSprite(buttonImg, buttonPressedImg, MathUtil.minusFraction(screenWidth,3,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth / 10, screenHeight / 15);

        buttonImg = BitmapFactory.decodeResource(getResources(), R.drawable.picareta);
        buttonPressedImg = BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel);
        pickaxeButton = new FlipSprite(buttonImg, buttonPressedImg, MathUtil.minusFraction(screenWidth,4,9,screenWidth), MathUtil.plusFraction(screenHeight,2,32,screenHeight*1/32), screenWidth / 10, screenHeight / 15);

        Bitmap gap=BitmapFactory.decodeResource(getResources(), R.drawable.preenchechao);
        // The filler strip starts h/20 below the floor's top and is h/3 + h/8 tall, covering the
        // area beneath the floor.
        ground=new Sprite(gap, 0, screenHeight-screenHeight/32+screenHeight/20, screenWidth+screenWidth/8, screenHeight/3+screenHeight/8);
        SurfaceHolder holder1 = getHolder();
        // A new thread is built on each surface creation, because a Java Thread can be started
        // only once. The thread is given this view, its holder and the value 60L.
        gameTimer =new FpsRenderThread(holder1, this, 60L);
        // running is set before start so the thread's loop sees it true from its first check.
        // surfaceDestroyed clears it to end the loop.
        gameTimer.setRunning(true);
        gameTimer.start();
    }



    /**
     * The loop body runs once, because retry is cleared after the try block whether or not join
     * was interrupted. The game is saved under the saving flag before the render thread is
     * stopped and joined.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        boolean retry=true;
        while(retry){
            try {
                // Stop is called only when the music is playing, so a player that was never
                // started is not stopped.
                if(backgroundMusic.isPlaying()){
                    backgroundMusic.stop();
                }
                saving=true;
                saveGame();
                saving=false;
                // The running flag is cleared before join, so release happens only after the
                // thread has returned.
                gameTimer.running=false;
                gameTimer.join();
                SoundUtil.release(backgroundMusic, trapSound, jumpSound, trapFailSound, startSound,
                        coinSound, itemSound, collectSound, chopSound, toolSound, digSound,
                        toggleSound, lowLifeSound, touchSound);
            } catch (InterruptedException e) {
                // If join is interrupted, the exception skips the SoundUtil.release call, so the
                // players are not released on that path.
                e.printStackTrace();
            }
            retry=false;
        }
    }


    /**
     * The activity must be stored here because surfaceCreated uses it for every MediaPlayer.create
     * call. Registering this view as its own holder callback is what makes the three surface
     * methods above run.
     */
    public GameSurface2(Context context, Activity activity) {
        super(context);
        this.activity=activity;
        getHolder().addCallback(this);
        // Touch gestures for this view are routed to a GestureHandler through this detector.
        gestureDetector=new GestureDetector(context, new GestureHandler());
        setFocusable(true);

    }

    /**
     * Android calls this at least once after surfaceCreated, so restoreGame runs over the default
     * level just built. The saving flag is raised for the duration of the load.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
        // The width and height passed in are not used; layout comes from the display metrics read
        // in surfaceCreated. Each later call, such as on a size change, runs restoreGame again
        // over the current state.
        saving=true;
        restoreGame();
        saving=false;

    }
}
