/*
 * Builds, saves and tears down one game level on a surface view. The constructor registers the
 * view as its own surface callback, so the system then calls surfaceCreated, surfaceChanged and
 * surfaceDestroyed in turn. surfaceCreated loads sounds, reads the chosen character and outfit
 * from preferences, and fills inherited lists and fields (blocks, chests, enemies, books, logs,
 * platforms, hearts, buttons, background), sizing and placing each as a fraction of the display.
 * The render thread starts only after all of that exists. surfaceChanged then restores saved state
 * over the fresh level, and surfaceDestroyed saves, stops the thread and releases the media
 * players.
 */
package game.view;

import settings.PreferenceHelper;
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
 * Holds no state of its own beyond initialSpeed; every list, sprite, sound and flag it assigns is
 * inherited from GameView23 or above, so renaming or retyping one means changing the parent.
 */
public class GameView18 extends GameView23 {

    /**
     * Public starting value copied into levelId each time a surface is created, so changing it
     * after that point only affects the next surface.
     */
    public int initialSpeed = 16;

    public GameView18(Context context, Activity activity) {

        // The view is created before the activity is stored, so the activity field is still unset
        // inside the super constructor.
        super(context);

        this.activity = activity;
        // Registering this view as the holder's callback is what makes the system call the three
        // surface methods below; without it no level is built and no thread starts.
        getHolder().addCallback(this);

        // Touch gestures are routed to GestureHandler through this detector; the detector needs
        // the context passed here.
        gestureDetector = new GestureDetector(context, new GestureHandler());
        // Focusable so the view can receive input events.
        setFocusable(true);

    }

    //Chamado pelo sistema quando o surface é criado
    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        //Cria os recursos necessários

        //Valor inicial
        levelId = initialSpeed;

        //Cria música de fundo
        backgroundMusic = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.alphadance);

        //Cria a maioria dos efeitos sonoros
        trapSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
        // Each player is created from the application context rather than the activity, so its
        // lifetime is not tied to the activity; all of them are released together in
        // surfaceDestroyed.
        jumpSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
        trapFailSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
        startSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
        coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);
        itemSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhelivro);
        collectSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhetronco);
        chopSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.usamartelo);
        toolSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.trocaop1);
        digSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.colocatronco);
        toggleSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.movearvore);

        //Opções de decodificação somente das dimensões (não utilizadas depois)
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        //Cria listas de componentes do jogo
        blocks = new ArrayList<>();
        chests = new ArrayList<>();
        enemies = new ArrayList<>();
        books = new ArrayList<>();
        lifeSprites = new ArrayList<>();
        logs = new ArrayList<>();
        platforms = new ArrayList<>();
        stones = new ArrayList<>();

        //Flags de controle de fluxo
        jumpCounter = 0;
        canGoToMenu = true;
        jumping = false;
        jumpBlocked = false;

        //Obtém as dimensões da tela
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        //Unidade de grid (divisor espacial geral)
        unitSize = screenHeight / 64;

        //Obtém uma escala geral baseada na altura da tela
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero result is replaced by 1 so the scale used later is never zero.
        if (scale == 0) {
            scale = 1;
        }

        //Escolhe dados de acordo com o personagem selecionado
        final SharedPreferences preferences = PreferenceHelper.getPreferences(getContext());
        preferences.edit();
        // Character index read under the key "personagem"; with no saved value it falls back to 0,
        // the first branch of the chain below.
        final int character = preferences.getInt("personagem", 0);

        //Som de dano do personagem
        if (character == 2 || character == 5) {
            lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagemmenina);
        } else {
            lowLifeSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagem);
        }

        //Som de morte
        if (character == 2 || character == 5) {
            touchSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            touchSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortal);
        }

        //Cria o personagem de acordo com a escolha do usuário

        //Herói
        if (character == 0) {
            // savedLife starts equal to maxLife so a new level begins at full life.
            maxLife = 7;
            savedLife = maxLife;

            //Recupera a roupa escolhida
            final int fantasyId = preferences.getInt("roupa", 0);

            // Outfit index read under the key "roupa"; only values 0 to 4 assign a player, and all
            // five reuse the same hurt bitmap, changing just the normal one.
            if (fantasyId == 0) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (fantasyId == 1) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiazul),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (fantasyId == 2) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiverde),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (fantasyId == 3) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroirosa),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            } else if (fantasyId == 4) {
                player = new Player(
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroiamarelo),
                        BitmapFactory.decodeResource(getResources(), R.drawable.heroi_machucado),
                        maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            }

            // The hero's values are limit 16, acceleration 1.01 and mode 0; the mode number always
            // equals the character index in each branch.
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(0);
        }

        //Vovó
        else if (character == 1) {
            // Four lives with limit 8, the lowest limit of all the characters.
            maxLife = 4;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovo),
                    BitmapFactory.decodeResource(getResources(), R.drawable.vovomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(8);
            player.setAcceleration(1.01f);
            player.setMode(1);
        }

        //Prima
        else if (character == 2) {
            maxLife = 6;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.prima),
                    BitmapFactory.decodeResource(getResources(), R.drawable.primamachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            // The only character with acceleration exactly 1.0.
            player.setAcceleration(1.0f);
            player.setMode(2);
        }

        //Titio
        else if (character == 3) {
            maxLife = 5;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.titio),
                    BitmapFactory.decodeResource(getResources(), R.drawable.titiomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(16);
            player.setAcceleration(1.01f);
            player.setMode(3);
        }

        //Filho
        else if (character == 4) {
            // Eleven lives, the most of any character, so this branch also produces the longest
            // heart row in the loop further down.
            maxLife = 11;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.filho),
                    BitmapFactory.decodeResource(getResources(), R.drawable.filhomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(12);
            player.setAcceleration(1.02f);
            player.setMode(4);
        }

        //Irmã
        else if (character == 5) {
            maxLife = 6;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.irma),
                    BitmapFactory.decodeResource(getResources(), R.drawable.irmamachucada),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            // Limit 24, shared only with character 6.
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(5);
        }

        //Cunhado
        else if (character == 6) {
            // Three lives, the fewest; limit 24 and acceleration 1.01.
            maxLife = 3;
            savedLife = maxLife;
            player = new Player(
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhado),
                    BitmapFactory.decodeResource(getResources(), R.drawable.cunhadomachucado),
                    maxLife, screenWidth / 2, screenHeight / 16, screenWidth / 10, screenHeight / 15);
            player.setLimit(24);
            player.setAcceleration(1.01f);
            player.setMode(6);
        }

        //Coloca o personagem no lado esquerdo da tela e centralizado verticalmente
        player.setStartX((int) (screenWidth * 0.25));
        player.setStartY(screenHeight / 2);

        //Guarda os offsets de renderização x e y
        playerOffsetX = player.getFrameWidth() / 2;
        playerOffsetY = player.getFrameHeight() / 2;

        //Zera o contador de voltas (tipo de resistência) do personagem
        player.setLapCount(0);

        //Altura do pulo. Armazenada para referência posterior
        jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0f, 4.0f);

        //Cria um sprite animado colocando cada frame em uma lista
        final ArrayList<Bitmap> frames = new ArrayList<>();
        // Nine frames decoded once; this same list object is passed to every Enemy built below.
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao0)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao1)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao2)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao3)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao4)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao5)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao6)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao7)));
        frames.add(Bitmap.createBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.explosao8)));

        //Instancia os baús (chaves)
        final Item chest1 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (9 * screenWidth / 10), (2 * screenHeight - (screenHeight / 10)),
                screenWidth / 10, screenHeight / 15);

        chests.add(chest1);

        //Baú 2
        final Item chest2 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                (1 * screenWidth / 10), (3 * screenHeight + (screenHeight / 20)),
                screenWidth / 10, screenHeight / 15);

        chests.add(chest2);

        //Chão quadrado 1
        final Sprite block1 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                0, (3 * screenHeight / 4),
                (screenWidth / 3), (screenHeight / 20));

        blocks.add(block1);

        //Instancia uma arvore
        final AnimatedSprite2 log1 = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
                BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
                (-screenWidth / 10), ((3 * screenHeight / 4) - (screenHeight / 5) + (screenHeight / 40)),
                screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

        log1.setCounter(1);
        // The offset 111 is matched by setDepth(111) on the paired ground piece below; that number
        // is the only value tying the tree to its piece, so the two must change together.
        log1.setOffset(111);

        //Chão palito 1
        final Sprite woodTrunk = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                ((-screenWidth / 10) + (screenWidth / 10)), ((3 * screenHeight / 4) - (screenHeight / 5) + (screenHeight / 40)),
                (screenWidth / 20), (screenHeight / 20));

        // Starts paused and is still added to blocks, so it is part of the block list from the
        // outset.
        woodTrunk.setPaused(true);
        woodTrunk.setDepth(111);

        blocks.add(woodTrunk);

        logs.add(log1);

        //Instancia uma arvore
        final AnimatedSprite2 log2 = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
                BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
                (screenWidth / 10), ((3 * screenHeight / 4) - (screenHeight / 5) + (screenHeight / 40)),
                screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

        log2.setCounter(1);
        // Offset 112 pairs this tree with woodTrunk2, whose depth is set to the same number.
        log2.setOffset(112);

        //Chão palito 2
        final Sprite woodTrunk2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                ((screenWidth / 10) + (screenWidth / 10)), ((3 * screenHeight / 4) - (screenHeight / 5) + (screenHeight / 40)),
                (screenWidth / 20), (screenHeight / 20));

        woodTrunk2.setPaused(true);
        woodTrunk2.setDepth(112);

        blocks.add(woodTrunk2);

        logs.add(log2);

        //Chão quadrado 2
        final Sprite block2 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                ((3 * screenWidth / 4)), (3 * screenHeight / 4),
                (screenWidth / 4), (screenHeight / 20));

        blocks.add(block2);

        //Instancia uma arvore
        final AnimatedSprite2 log3 = new AnimatedSprite2(BitmapFactory.decodeResource(getResources(), R.drawable.arvore),
                BitmapFactory.decodeResource(getResources(), R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(), R.drawable.chaomadeira),
                (int) MathUtil.fractionOf(screenWidth, screenWidth, 3.5, 5.0), ((3 * screenHeight / 4) - (screenHeight / 5) + (screenHeight / 40)),
                screenWidth / 5, screenHeight / 5, screenWidth / 10, screenHeight / 16, screenWidth / 5, screenHeight / 20);

        log3.setCounter(1);
        // Offset 113 pairs with woodTrunk3's depth of 113.
        log3.setOffset(113);

        //Chão palito 3
        final Sprite woodTrunk3 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chao),
                (int) MathUtil.fractionOf(screenWidth, screenWidth, 3.5, 5.0) + (screenWidth / 10), ((3 * screenHeight / 4) - (screenHeight / 5) + (screenHeight / 40)),
                (screenWidth / 20), (screenHeight / 20));

        woodTrunk3.setPaused(true);
        woodTrunk3.setDepth(113);

        blocks.add(woodTrunk3);

        logs.add(log3);

        //Machado
        final Item axe = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.machado),
                (int) MathUtil.fractionOf(screenWidth, screenWidth, 4.5, 5.0), ((3 * screenHeight / 4) - (screenHeight / 16)),
                screenWidth / 12, screenHeight / 16);

        axe.setActive(true);
        axe.setTag("machado");

        books.add(axe);

        //Instancia a poção de lava
        final Item instanticBook1 = new Item(BitmapFactory.decodeResource(getResources(),
                R.drawable.pocaolava),
                (screenWidth / 2), 0,
                screenWidth / 12, screenHeight / 16);

        instanticBook1.setActive(true);
        instanticBook1.setTag("pocaolava");

        books.add(instanticBook1);

        //Instancia um terreno de areia
        final Sprite terra = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.chaoareia),
                0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4),
                (screenWidth / 8 + (screenWidth)), (screenHeight / 20));

        blocks.add(terra);

        //Baú 3
        final Item chest3 = new Item(BitmapFactory.decodeResource(getResources(), R.drawable.chave),
                screenWidth * 4 / 10, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - (screenHeight / 10),
                screenWidth / 10, screenHeight / 15);

        chests.add(chest3);

        //Instancia um fundo
        ground = new Sprite(BitmapFactory.decodeResource(getResources(),
                R.drawable.preenchechao),
                0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) + (screenHeight / 20),
                screenWidth / 8 + (screenWidth), (screenHeight / 3) + (screenHeight / 8));

        // One heart per point of maxLife, numbered from 1, so lifeSprites ends with exactly
        // maxLife entries; for character 4 that is 11 hearts, each screenWidth/16 wide, with x
        // from MathUtil.heartX.
        for (int heart = 1; heart <= maxLife; heart++) {

            //Adiciona uma imagem para cada vida máxima
            final Sprite life1 = new Sprite(BitmapFactory.decodeResource(getResources(), R.drawable.heart),
                    MathUtil.heartX(screenWidth, 16, heart, screenWidth),
                    ((screenHeight) * 1 / 32),
                    (screenWidth / 16), (screenHeight / 32));

            lifeSprites.add(life1);

        }

        //Botão menu
        exitButton = new Sprite(BitmapFactory.decodeResource(getResources(),
                R.drawable.menu),
                0, ((screenHeight) * 1 / 32),
                (screenWidth / 10), (screenHeight / 15));

        // Pivot at the button's centre, half its width and height.
        rotationPivotX = exitButton.getWidth() / 2;
        rotationPivotY = exitButton.getHeight() / 2;

        //Instancia o botão de música (ToggleSprite)
        musicButton = new ToggleSprite(BitmapFactory.decodeResource(getResources(), R.drawable.musicaoff),
                BitmapFactory.decodeResource(getResources(), R.drawable.musicaon),
                (screenWidth / 10), ((screenHeight) * 1 / 32),
                (screenWidth / 10), (screenHeight / 15));

        // Text size is based on the shorter side: on a 1080 by 1920 portrait screen the width 1080
        // is used, in landscape the height.
        if (screenHeight < screenWidth) {

            paint.setTextSize(MathUtil.plusSteps(screenHeight, 256, 7, 10));

        } else {

            paint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 10));

        }

        paint.setColor(Color.BLACK);

        //Fundo
        background = new Sprite(BitmapFactory.decodeResource(getResources(),
                R.drawable.background),
                0, 0,
                screenWidth / 8 + (screenWidth), screenHeight / 8 + (screenHeight));

        //Livro amarelo
        final Item book1 = new Item(BitmapFactory.decodeResource(getResources(),
                R.drawable.livrobmarelo),
                0, (int) (screenHeight * 1.5),
                screenWidth / 12, screenHeight / 16);

        // Tags here are spelled "libro..." while the drawables are "livro..."; any code that looks
        // a book up by tag must use these exact strings.
        book1.setTag("libroamarelo");

        books.add(book1);

        //Livro
        final Item book2 = new Item(BitmapFactory.decodeResource(getResources(),
                R.drawable.livroberde),
                screenWidth / 2, (3 * screenHeight) - (screenHeight / 12),
                screenWidth / 12, screenHeight / 16);

        book2.setTag("libroverde");

        books.add(book2);

        //Livro
        final Item book3 = new Item(BitmapFactory.decodeResource(getResources(),
                R.drawable.livrobermelho),
                screenWidth / 2, (int) (screenHeight * 4.8),
                screenWidth / 12, screenHeight / 16);

        book3.setTag("librovermelho");

        books.add(book3);

        //Livro
        final Item book4 = new Item(BitmapFactory.decodeResource(getResources(),
                R.drawable.livrobzul),
                screenWidth / 4, (int) (screenHeight * 0.1),
                screenWidth / 12, screenHeight / 16);

        book4.setTag("libroazul");

        books.add(book4);

        //Inimigo branco, vai e vem 1
        final Enemy enemy1 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
                1, screenWidth / 2, (int) (screenHeight * 4.2),
                screenWidth / 8, screenHeight / 12);

        enemy1.setMinX(0);
        enemy1.setMaxX(screenWidth);

        enemies.add(enemy1);

        //Inimigo amarelo, vai e vem 1
        final Enemy enemy2 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
                5, (screenWidth / 3), (int) (screenHeight * 5.3),
                screenWidth / 8, screenHeight / 12);

        // Narrow range: with screenWidth 1080 it moves between 360 and 540.
        enemy2.setMinX(screenWidth / 3);
        enemy2.setMaxX(screenWidth / 2);

        enemies.add(enemy2);

        //Inimigo verde, para cima e para baixo
        final Enemy enemy7 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
                3, (screenWidth * 3 / 4), (screenHeight * 4 / 2),
                screenWidth / 8, screenHeight / 12);

        enemy7.setMinY(screenHeight * 4 / 2);
        enemy7.setMaxY(screenHeight * 3);
        enemy7.setFrameOffset(screenHeight * 4 / 2);
        enemy7.setScrollLimit(screenHeight * 3);

        enemies.add(enemy7);

        //Inimigo branco, vai e vem 2
        final Enemy enemy3 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inibranco),
                1, 0, (int) (screenHeight * 2.5),
                screenWidth / 8, screenHeight / 12);

        enemy3.setMinX(0);
        enemy3.setMaxX(screenWidth / 4);

        enemies.add(enemy3);

        //Inimigo amarelo, vai e vem 2
        final Enemy enemy5 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniamarelo),
                5, 0, (screenHeight * 3),
                screenWidth / 8, screenHeight / 12);

        enemy5.setMinX(0);
        // The upper bound is set through MathUtil.setMaxXFraction with 1 and 4 instead of a direct
        // setMaxX call.
        MathUtil.setMaxXFraction(screenWidth, 1, 4, enemy5);

        enemies.add(enemy5);

        //Inimigo azul, vai e vem 3
        final Enemy enemy6 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniazul),
                2, 0, (int) (screenHeight * 3.8),
                screenWidth / 8, screenHeight / 12);

        enemy6.setMinX(0);
        enemy6.setMaxX(screenWidth);

        enemies.add(enemy6);

        //Inimigo vermelho, vai e vem 4
        final Enemy enemy8 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.inivermelho),
                4, (screenWidth / 4), (screenHeight * 4),
                screenWidth / 8, screenHeight / 12);

        enemy8.setMinX(0);
        enemy8.setMaxX(screenWidth);

        enemies.add(enemy8);

        //Inimigo verde, vai e vem 5
        final Enemy enemy9 = new Enemy(frames,
                BitmapFactory.decodeResource(getResources(), R.drawable.iniverde),
                3, (screenWidth / 4), (int) (screenHeight * 4.5),
                screenWidth / 8, screenHeight / 12);

        enemy9.setMinX(0);
        enemy9.setMaxX(screenWidth);

        enemies.add(enemy9);

        //Barra de liquido flutuante
        final ColorBar barra = new ColorBar(1,
                0, MathUtil.plusSteps(screenHeight, 15, 80, screenHeight / 4) - (screenHeight * 2),
                screenWidth / 8 + (screenWidth), (int) (screenHeight * 2.5));

        barra.setEnabled(true);

        platforms.add(barra);

        //Botão para o tronco
        woodButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
                R.drawable.tronco),
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.troncosel),
                ((screenWidth) - (screenWidth / 9)), (MathUtil.plusFraction(screenHeight, 2, 32, ((screenHeight) * 1 / 32))),
                screenWidth / 10, screenHeight / 15);

        //Botão para o machado
        axeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
                R.drawable.machado),
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.machadosel),
                MathUtil.minusFraction(screenWidth, 2, 9, screenWidth),
                (MathUtil.plusFraction(screenHeight, 2, 32, ((screenHeight) * 1 / 32))),
                screenWidth / 10, screenHeight / 15);

        //Botão para a pedra
        stoneButton = new FlipSprite(BitmapFactory.decodeResource(getResources(),
                R.drawable.pedra),
                BitmapFactory.decodeResource(getResources(),
                        R.drawable.pedrasel),
                MathUtil.minusFraction(screenWidth, 3, 9, screenWidth),
                (MathUtil.plusFraction(screenHeight, 2, 32, ((screenHeight) * 1 / 32))),
                screenWidth / 10, screenHeight / 15);

        //Botão para a picareta
        pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(getResources(), R.drawable.picareta),
                BitmapFactory.decodeResource(getResources(), R.drawable.picaretasel),
                MathUtil.minusFraction(screenWidth, 4, 9, screenWidth),
                (MathUtil.plusFraction(screenHeight, 2, 32, ((screenHeight) * 1 / 32))),
                screenWidth / 10, screenHeight / 15);

        //Inicia a thread de renderização
        final SurfaceHolder surfaceHolder = getHolder();
        // Started only after every object above exists, since the thread is handed this view and
        // runs against its fields; the 60L is passed straight to the thread's constructor.
        gameTimer = new FpsRenderThread(surfaceHolder, this, 60L);
        gameTimer.setRunning(true);
        gameTimer.start();

    }

    //Para a música, salva o jogo e encerra a thread de renderização
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // retry is cleared at the end of the first pass whether or not join was interrupted, so
        // the loop body runs exactly once.
        boolean retry = true;

        while (retry) {

            try {
                // The music is stopped and released before saving, so no sound keeps playing while
                // the save runs.
                if (backgroundMusic.isPlaying()) {
                    backgroundMusic.stop();
                }
                backgroundMusic.release();
                // saving is true only while saveGame runs.
                saving = true;
                saveGame();
                saving = false;
                // Clearing running and then joining waits for the render thread to finish, so the
                // media players are not released while that thread may still be running.
                gameTimer.running = false;
                gameTimer.join();
                // Released after join; if join is interrupted the exception skips this call and
                // only the stack trace is printed.
                SoundUtil.release(trapSound, jumpSound, trapFailSound, startSound, coinSound,
                        itemSound, collectSound, chopSound, toolSound, digSound, toggleSound,
                        lowLifeSound, touchSound);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            retry = false;
        }
    }

    //Libera um efeito sonoro criado em surfaceCreated

    //Chamado pelo sistema se houver qualquer alteração no Surface. (Ex: orientação do dispositivo, nova visibilidade etc)
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        // Android calls surfaceChanged at least once after surfaceCreated, so saved state is laid
        // over the level just built; saving is true only while restoreGame runs.
        saving = true;
        restoreGame();
        saving = false;

    }
}
