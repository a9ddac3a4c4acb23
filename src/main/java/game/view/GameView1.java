/*
 * Each surfaceCreated builds the level from nothing. It creates sound players, reads the character
 * and skin from preferences, and builds the player, ground tiles, a book, a key, three enemies
 * with movement limits, a tree linked to a small ground block, one heart per life, menu, music and
 * four tool buttons, the background and a liquid bar. Then it starts a GameRenderThread given 60L.
 * surfaceDestroyed stops the music, saves with resizing raised, stops and joins the thread, then
 * releases the effect players. The lists, sprites and flags it writes are inherited from
 * GameView12.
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
 * This is the level scene. It builds the whole level in surfaceCreated and ties the game loop
 * thread to the life of the surface.
 */
public class GameView1 extends GameView12 {

    /**
     * This value is copied into currentLevel when the surface is created, so it must be changed
     * before that happens.
     */
    public int speed = 12;

    /**
     * Every list, sprite and player is replaced here, so state from an earlier surface is dropped
     * until surfaceChanged calls loadGame.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // currentLevel takes the value of speed, which is 12 unless it is changed beforehand.
        currentLevel = speed;

        //Definir sons e músicas

        //Música de fundo
        musicSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.drummingsticks);

        // Every call to surfaceCreated creates a new set of players. MediaPlayer.create returns
        // null if creation fails.
        ambientSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.dano);
        // Each effect player is kept in a field so surfaceDestroyed can release the very instances
        // made here; all of them use the application context.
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

        //Definir opções de BitmapFactory para poder receber dados básicos de uma imagem de um arquivo sem ter que decodificá-lo
        BitmapFactory.Options optionsNoLoad = new BitmapFactory.Options();
        optionsNoLoad.inJustDecodeBounds = true;

        /*Inicialização do jogo*/

        //Lista de plataformas do jogo
        platforms = new ArrayList<>();

        //Lista de chaves
        keys = new ArrayList<>();

        //Lista de inimigos
        enemies = new ArrayList<>();

        //Lista de itens coletáveis
        collectibles = new ArrayList<>();

        //Lista de corações para exibição de vida do jogador
        anchors = new ArrayList<>();

        // creaturesCo receives the tree below; the tree is not a platform, only its linked block
        // is.
        creaturesCo = new ArrayList<>();

        //Lista de líquidos
        liquids = new ArrayList<>();

        // Nothing is added to creaturesCd in this method.
        creaturesCd = new ArrayList<>();

        /*Variáveis binárias do jogo*/

        frameCounter = 0;

        //Condicional binária se o jogo está rodando
        gameRunning = true;

        //Condicional binária se o jogador está pulando
        jumping = false;

        //Condicional binária do estado de pausa do jogo
        paused = false;

        /*Variáveis Int do jogo*/

        //Valor fixo de unidade base
        unitSize = screenHeight / 64;

        //Variável de escala dos elementos do jogo
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        // A zero scale is replaced with 1 so that sizes multiplied by it never collapse to zero.
        if (scale == 0){scale = 1;}

        //Definir tamanho de largura e altura com base nas métricas do aparelho/tela, efetivamente fixando-os no jogo
        int usedScreenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        // Resources.getSystem() gives the whole display's metrics, not this view's own width and
        // height.
        int usedScreenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        // Everything placed below is sized from the full display metrics. unitSize and scale above
        // were computed from screenHeight as it stood before this assignment.
        screenWidth = usedScreenWidth;
        screenHeight = usedScreenHeight;

        // Only reads follow: the character id for every player, and the skin only when the id is
        // 0.
        SharedPreferences sp = PreferenceHelper.getPreferences(getContext());
        sp.edit();

        //ID do personagem
        int characterId = sp.getInt("personagem", 0);

        //Som de dano do personagem
        if (characterId == 2 || characterId == 5){
            // Ids 2 and 5 share one hurt sound; every other id, even one outside 0 to 6, takes the
            // else branch.
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagemmenina);
        } else {
            alarmSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.danopersonagem);
        }


        //Som de pulo do jogador
        if (characterId == 2 || characterId == 5) {
            // The jump sound is split the same way, which keeps ids 2 and 5 paired.
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortalmenina);
        } else {
            jumpSound = MediaPlayer.create(activity.getApplicationContext(), R.raw.mortal);
        }

        // characterId must be 0 to 6, and hero_skin 0 to 4 for character 0. player is assigned
        // only in these branches and is used right after them. Every character starts with
        // lives equal to maxLives.
        if (characterId == 0){
            // Seven lives here means seven hearts, because the heart loop below runs once per
            // life.
            lives = 7;
            maxLives = 7;

            //Carregamento das sprites de cada jogador
            int hero_skin = sp.getInt("roupa", 0);

            // Every skin shares the same hurt sprite, heroi_machucado.
            if (hero_skin == 0){
                // Skin 0 decodes heroi; the skin branches differ only in the first bitmap and
                // share position and size.
                Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi);
                Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado);
                // On a 1080x1920 screen the player is placed at 540, 120 with a size of 108x128.
                player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (hero_skin == 1){
                Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiazul);
                Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado);
                player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (hero_skin == 2){
                Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiverde);
                Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado);
                player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (hero_skin == 3){
                Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroirosa);
                Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado);
                player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            } else if (hero_skin == 4){
                Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroiamarelo);
                Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.heroi_machucado);
                player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);
            }

            //Dados do personagem

            player.limit = 16;

            // limit and acceleration vary by character; character 0 pairs limit 16 with 1.01f.
            player.acceleration = 1.01f;

            // In every branch mode equals the character id, so the player carries that id from
            // here on.
            player.mode = 0;

        } else if (characterId == 1) {
            // Character 1 has the lowest limit of the seven, 8, and 4 lives.
            lives = 4;
            maxLives = 4;

            // Characters 1 to 6 each have one sprite pair and read no skin.
            Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vovo);
            Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.vovomachucado);
            player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);

            //Dados do personagem

            player.limit = 8;

            player.acceleration = 1.01f;

            player.mode = 1;

        } else if (characterId == 2) {
            // Character 2 is the only one with an acceleration of exactly 1.00f.
            lives = 6;
            maxLives = 6;

            Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.prima);
            Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.primamachucado);
            player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);

            //Dados do personagem

            player.limit = 16;

            player.acceleration = 1.00f;

            player.mode = 2;

        } else if (characterId == 3) {
            // Character 3 matches character 0 in limit, acceleration and sounds; only its sprites
            // and its 5 lives differ.
            lives = 5;
            maxLives = 5;

            Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.titio);
            Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.titiomachucado);
            player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);

            //Dados do personagem

            player.limit = 16;

            player.acceleration = 1.01f;

            player.mode = 3;

        } else if (characterId == 4) {
            // Character 4 has the most lives, 11, and the highest acceleration, 1.02f, with limit
            // 12.
            lives = 11;
            maxLives = 11;

            Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.filho);
            Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.filhomachucado);
            player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);

            //Dados do personagem

            player.limit = 12;

            player.acceleration = 1.02f;

            player.mode = 4;

        } else if (characterId == 5) {
            // Character 5 shares its sounds with character 2 but has limit 24 instead of 16.
            lives = 6;
            maxLives = 6;

            Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.irma);
            Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.irmamachucada);
            player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);

            //Dados do personagem

            player.limit = 24;

            player.acceleration = 1.01f;

            player.mode = 5;

        } else if (characterId == 6) {
            // Character 6 has the fewest lives, 3, and shares limit 24 with character 5.
            lives = 3;
            maxLives = 3;

            Bitmap pict000 = BitmapFactory.decodeResource(this.getResources(), R.drawable.cunhado);
            Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.cunhadomachucado);
            player = new Player(pict000, pict001, lives, screenWidth/2, screenHeight/16, screenWidth/10, screenHeight/15);

            //Dados do personagem

            player.limit = 24;

            player.acceleration = 1.01f;

            player.mode = 6;

        }

        // Every character was built with x = W/2; posX is then set to 0 here, after the branch.
        player.posX = 0;
        // distance and lapCount start at zero on each rebuilt level.
        player.distance = 0;
        // posY and startY both start at screenHeight/8, for example 240 on a 1920 px screen.
        player.posY = player.startY = screenHeight / 8;
        player.lapCount = 0;

        // The cached half sizes and dangerRange read the player's size, so they must follow player
        // creation.
        halfPlayerWidth = player.frameWidth / 2;
        // These are integer halves of the frame: a 128 px frame gives 64.
        halfPlayerHeight = player.frameHeight / 2;
        // For that 128 px frame, dangerRange is 96.
        dangerRange = MathUtil.fraction(player.frameHeight, 3.0f, 4.0f);

        //Inserir imagens de animação de explosão
        ArrayList<Bitmap> explodePicts = new ArrayList<>();

        // Frames are added in order 0 to 8. The same list is shared by all three enemies.
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao0)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao1)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao2)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao3)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao4)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao5)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao6)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao7)));
        explodePicts.add(Bitmap.createBitmap(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao8)));

        Bitmap pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
        int cpos2x = 0;
        // The first ground tile is placed at the left edge, at H/5.
        int cpos2y = screenHeight * 1 / 5;
        // Ground tiles are W/8 by H/20, which is 135 by 96 on 1080x1920.
        int csiz2x = screenWidth / 8;
        int csiz2y = screenHeight / 20;
        Sprite tile001 = new Sprite(pict001, cpos2x, cpos2y, csiz2x, csiz2y);
        // The first tile spans 0 to 135 across and 384 to 480 down on 1080x1920.
        platforms.add(tile001);

        pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
        // The second tile shares its x, 7W/10, with the book and e1.
        cpos2x = screenWidth * 7 / 10;
        // The second tile's top is 2H/5 = 768, and it spans 756 to 891 across on a 1080 px screen.
        cpos2y = screenHeight * 2 / 5;
        csiz2x = screenWidth / 8;
        csiz2y = screenHeight / 20;
        tile001 = new Sprite(pict001, cpos2x, cpos2y, csiz2x, csiz2y);
        platforms.add(tile001);

        //Livro
        pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.livrobmarelo);
        cpos2x = screenWidth * 7 / 10;
        // The book rests on the second platform: its y is the platform's y minus the book's
        // height. On a 1920 px screen that is 768 - 120 = 648, so its bottom edge sits at 768.
        cpos2y = screenHeight * 2 / 5 - screenHeight / 16;
        // The book is W/12 = 90 px wide, narrower than the 135 px tile beneath it.
        csiz2x = screenWidth / 12;
        csiz2y = screenHeight / 16;
        // Item takes the position first, then the size, as Sprite does.
        Item coll001 = new Item(pict001, cpos2x, cpos2y, csiz2x, csiz2y);
        // This name is stored as it stands on the item.
        coll001.tag = "libroamarelo";
        // The book goes to collectibles; it is the only item added there in this method.
        collectibles.add(coll001);

        //Inimigo vertical
        Bitmap activePicture = BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo);
        // e1 starts at the book's x and at H/4 = 480, which is its own minY, so it begins at the
        // top of its range.
        int sourceX = screenWidth * 7 / 10;
        int sourceY = screenHeight * 1 / 4;
        int width = screenWidth / 8;
        // Enemies are W/8 by H/12, which is 135 by 160 on 1080x1920.
        int height = screenHeight / 12;

        // All three enemies get the same 5 and the same explodePicts list.
        Enemy e1 = new Enemy(explodePicts, activePicture, 5, sourceX, sourceY, width, height);
        // Only minY and maxY are set for this enemy, giving it a range from H/4 to 3H/4.
        e1.minY = screenHeight * 1 / 4;
        // maxY 3H/4 is 1440 on a 1920 px screen, the same value ColorBar gets as its third
        // argument below.
        e1.maxY = screenHeight * 3 / 4;

        // Once this method finishes, enemies holds e1, e2 and e3 in that order.
        enemies.add(e1);

        //Plataforma
        pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
        // The third tile runs from W/2 - W/8 = 405 to 540, ending at the screen centre.
        cpos2x = screenWidth * 1 / 2 - screenWidth / 8;
        // The platform's bottom edge is at 3H/4, the same value that is passed to ColorBar below. On
        // a 1920 px screen the top is 1344 and the bottom is 1440.
        cpos2y = screenHeight * 3 / 4 - screenHeight / 20;
        csiz2x = screenWidth / 8;
        csiz2y = screenHeight / 20;
        tile001 = new Sprite(pict001, cpos2x, cpos2y, csiz2x, csiz2y);
        platforms.add(tile001);

        //Chave
        pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.chave);
        // W/2 - W/16 is 473, so the 108 px key spans 473 to 581 and reaches past the tile's right
        // edge at 540.
        cpos2x = screenWidth * 1 / 2 - screenWidth / 16;
        // The key stands on that platform: 1440 - 96 - 128 = 1216, so its bottom meets the
        // platform top at 1344.
        cpos2y = screenHeight * 3 / 4 - screenHeight / 20 - screenHeight / 15;
        // Keys use the same W/10 by H/15 size as the player and the buttons.
        csiz2x = screenWidth / 10;
        csiz2y = screenHeight / 15;
        Item key001 = new Item(pict001, cpos2x, cpos2y, csiz2x, csiz2y);
        // The key goes to keys, apart from collectibles, so the key and the book sit in separate
        // lists.
        keys.add(key001);

        //Inimigo horizontal
        activePicture = BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo);
        // e2 starts at the tile's left edge, 405, which is also its minX.
        sourceX = screenWidth / 2 - screenWidth / 8;
        // The enemy stands on the same platform: 1440 - 96 - 160 = 1184.
        sourceY = screenHeight * 3 / 4 - screenHeight / 20 - screenHeight / 12;
        width = screenWidth / 8;
        height = screenHeight / 12;

        Enemy e2 = new Enemy(explodePicts, activePicture, 5, sourceX, sourceY, width, height);
        // Only minX and maxX are set for this enemy, W/2 ± W/8, which is 405 to 675 on a 1080 px
        // screen.
        e2.minX = screenWidth / 2 - screenWidth / 8;
        // With minX 405 and maxX 675 the horizontal limits span 270 px, twice the enemy's 135 px
        // width.
        e2.maxX = screenWidth / 2 + screenWidth / 8;

        enemies.add(e2);

        //Árvore
        Bitmap treePict = BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore);
        // The three bitmaps reach AnimatedSprite2 in the order treePict, logPict, planPict, each
        // with its own size pair below.
        Bitmap logPict = BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco);
        Bitmap planPict = BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira);

        // The tree's x is W/2 - W/6 = 360 on a 1080 px screen.
        int cPosX = screenWidth * 1 / 2 - screenWidth / 6;
        // On a 1920 px screen this is 1440 - 48 - 384 = 1008.
        int cPosY = screenHeight * 3 / 4 - screenHeight / 40 - screenHeight / 5;
        // The tree itself is W/5 by H/5, which is 216 by 384.
        int cSizTrX = screenWidth / 5;
        int cSizTrY = screenHeight / 5;
        // logPict is sized W/10 by H/16, which is 108 by 120.
        int cSizLoX = screenWidth / 10;
        int cSizLoY = screenHeight / 16;
        // planPict is sized W/5 by H/20, which is 216 by 96.
        int cSizPlX = screenWidth / 5;
        int cSizPlY = screenHeight / 20;

        // The tree takes its position first, then the three size pairs in the same order as its
        // bitmaps.
        AnimatedSprite2 col0012 = new AnimatedSprite2(treePict, logPict, planPict, cPosX, cPosY, cSizTrX, cSizTrY, cSizLoX, cSizLoY, cSizPlX, cSizPlY);
        // The tree starts with counter 1.
        col0012.counter = 1;
        // The offset 111 ties this tree to the ground tile below, which is paused and has the
        // same depth. The two values must match.
        col0012.offset = 111;

        pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.chao);
        // The block's x is the tree's x plus W/10, 360 + 108 = 468, and its y equals the tree's,
        // 1008.
        cPosX = screenWidth * 1 / 2 - screenWidth / 6 + screenWidth / 10;
        cPosY = screenHeight * 3 / 4 - screenHeight / 40 - screenHeight / 5;
        // The block is W/20 by H/20, which is 54 by 96, smaller than the other tiles.
        cSizTrX = screenWidth / 20;
        cSizTrY = screenHeight / 20;
        // The block is built as a plain Sprite, like the other ground tiles.
        tile001 = new Sprite(pict001, cPosX, cPosY, cSizTrX, cSizTrY);
        //Ligar o chão à árvore pelo mesmo identificador
        tile001.paused = true;
        tile001.depth = 111;
        // The block is in platforms while the tree goes to creaturesCo, so the linked pair spans
        // two lists and only the shared 111 joins them.
        platforms.add(tile001);

        //Adicionar árvore
        creaturesCo.add(col0012);

        //Inimigo vertical
        activePicture = BitmapFactory.decodeResource(this.getResources(), R.drawable.iniamarelo);
        // e3 starts at W/2 - W/16 = 473, the key's x, and at its own minY, above the key.
        sourceX = screenWidth * 1 / 2 - screenWidth / 16;
        sourceY = screenHeight * 1 / 4;
        width = screenWidth / 8;
        height = screenHeight / 12;

        Enemy e3 = new Enemy(explodePicts, activePicture, 5, sourceX, sourceY, width, height);
        // minY H/4 matches e1's, so the two enemies given Y limits share the same top limit.
        e3.minY = screenHeight / 4;
        // maxY equals e2's y, so this enemy stops at the top of that platform.
        e3.maxY = screenHeight * 3 / 4 - screenHeight / 20 - screenHeight / 12;

        enemies.add(e3);

        //Adicionar corações para representar a vida do jogador.
        //Número de corações é igual à vida máxima do jogador
        for (int i = 1; i <= lives; i++) {
            // The heart bitmap is decoded again on each pass, once per heart.
            Bitmap heartPict = BitmapFactory.decodeResource(this.getResources(), R.drawable.heart);
            int cSizAnchX = screenWidth / 16;
            int cSizAncY = screenHeight / 32;
            // heartX gives W - (W/16) * i, so with 7 lives the hearts end at 1080 - 469 = 611.
            int cPosAncX = MathUtil.heartX(screenWidth, 16, i, screenWidth);
            // All hearts share y = H/32 = 60, the row the menu and music buttons also use.
            int cPosAncY = screenHeight * 1 / 32;

            Sprite anchor = new Sprite(heartPict, cPosAncX, cPosAncY, cSizAnchX, cSizAncY);
            // The loop runs lives times, so the heart count is the starting lives, 3 to 11
            // depending on the character.
            anchors.add(anchor);
        }

        //Inserir botão de menu
        pict001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.menu);
        // The menu button sits at the top-left, at x = 0 and y = H/32.
        cpos2x = 0;
        cpos2y = screenHeight * 1 / 32;
        csiz2x = screenWidth / 10;
        csiz2y = screenHeight / 15;
        // wheelTop holds the menu button; its size of W/10 by H/15 is 108 by 128.
        wheelTop = new Sprite(pict001, cpos2x, cpos2y, csiz2x, csiz2y);
        // The half sizes are cached from the button's final size.
        halfMenuWidth = wheelTop.width / 2;
        halfMenuHeight = wheelTop.height / 2;

        //Inserir botão de música
        Bitmap musicOffPict = BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaoff);
        Bitmap musicOnPict = BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaon);
        // x = W/10 = 108 equals the menu's width, so the music button starts where the menu ends.
        int cpos3x = screenWidth / 10;
        int cpos3y = screenHeight * 1 / 32;
        int csiz3x = screenWidth / 10;
        int csiz3y = screenHeight / 15;
        // ToggleSprite takes the off picture first, then the on picture.
        musicButton = new ToggleSprite(musicOffPict, musicOnPict, cpos3x, cpos3y, csiz3x, csiz3y);

        /*Definir tamanho da fonte dependendo da largura da tela*/

        float fontSize = MathUtil.plusSteps(screenWidth, 256, 7, 10);
        // The font size is set on the shared paint and scaled from the screen width.
        paint.setTextSize(fontSize);
        // Text drawn with this shared paint is black from here on.
        paint.setColor(Color.BLACK);

        // Carregar background image
        Bitmap backgroundPict = BitmapFactory.decodeResource(this.getResources(), R.drawable.background);
        cpos2x = 0;
        cpos2y = 0;
        // The background is 1/8 larger than the screen in each direction, for example 1215 wide on
        // a 1080 px screen.
        csiz2x = screenWidth + screenWidth / 8;
        csiz2y = screenHeight + screenHeight / 8;
        // The background is placed at 0, 0, so the extra eighth lies past the right and bottom
        // edges.
        background = new Sprite(backgroundPict, cpos2x, cpos2y, csiz2x, csiz2y);

        //Adicionar líquido
        cpos2x = screenHeight * 3 / 4;
        // The liquid bar is as wide as the background, W + W/8.
        csiz2x = screenWidth + screenWidth / 8;
        // Its height is H/4 + H/8, which is 480 + 240 = 720 on a 1920 px screen.
        csiz2y = screenHeight * 1 / 4 + screenHeight / 8;

        // ColorBar gets 1 and 0, then 3H/4 = 1440 through cpos2x, then the width and height.
        ColorBar l01 = new ColorBar(1, 0, cpos2x, csiz2x, csiz2y);
        // The liquid is active from the start.
        l01.enabled = true;
        liquids.add(l01);

        //Inserir botões
        //Tronco

        Bitmap logPic = BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco);
        Bitmap logPicInverse = BitmapFactory.decodeResource(this.getResources(), R.drawable.troncosel);
        // The log button is at W - W/9, which is 960 on a 1080 px screen. All four tool buttons
        // use the same rowOffset row.
        int cpos3xb = screenWidth - screenWidth / 9;
        // The tool row's y is 2H/32 + H/32 = 180 on 1920 px, below the menu row at 60.
        int cpos3yb = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32);
        int csiz3xb = screenWidth / 10;
        // Tool buttons are W/10 by H/15, the same size as the menu and music buttons.
        int csiz3yb = screenHeight / 15;
        // FlipSprite takes its two pictures in the order logPic, logPicInverse.
        logButton = new FlipSprite(logPic, logPicInverse, cpos3xb, cpos3yb, csiz3xb, csiz3yb);

        //Machado
        Bitmap pickAxePic = BitmapFactory.decodeResource(this.getResources(), R.drawable.machado);
        Bitmap pickAxePicInv = BitmapFactory.decodeResource(this.getResources(), R.drawable.machadosel);
        // The axe's x is W - 2W/9 = 840, one ninth of the width left of the log at 960.
        int cpos3xc = MathUtil.minusFraction(screenWidth, 2, 9, screenWidth);
        int cpos3yc = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32);
        int csiz3xc = screenWidth / 10;
        int csiz3yc = screenHeight / 15;
        axeButton = new FlipSprite(pickAxePic, pickAxePicInv, cpos3xc, cpos3yc, csiz3xc, csiz3yc);

        //Pedra
        Bitmap stonePick = BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra);
        Bitmap stonePickInv = BitmapFactory.decodeResource(this.getResources(), R.drawable.pedrasel);
        // The stone's x is W - 3W/9 = 720.
        int cpos3xd = MathUtil.minusFraction(screenWidth, 3, 9, screenWidth);
        int cpos3yd = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32);
        int csiz3xd = screenWidth / 10;
        int csiz3yd = screenHeight / 15;
        stoneButton = new FlipSprite(stonePick, stonePickInv, cpos3xd, cpos3yd, csiz3xd, csiz3yd);

        //Picareta

        Bitmap axePic001 = BitmapFactory.decodeResource(this.getResources(), R.drawable.picareta);
        Bitmap axePic001Inv = BitmapFactory.decodeResource(this.getResources(), R.drawable.picaretasel);
        // The pickaxe's x is W - 4W/9 = 600, so the buttons step left by 120 px: each is 108 wide
        // with a 12 px gap.
        int cpos3xe = MathUtil.minusFraction(screenWidth, 4, 9, screenWidth);
        int cpos3ye = MathUtil.plusFraction(screenHeight, 2, 32, screenHeight * 1 / 32);
        int csiz3xe = screenWidth / 10;
        int csiz3ye = screenHeight / 15;
        pickaxeButton = new FlipSprite(axePic001, axePic001Inv, cpos3xe, cpos3ye, csiz3xe, csiz3ye);

        //Estabelecer GameRenderThread como target do objeto holder de tipo SurfaceHolder
        SurfaceHolder holderThread = getHolder();
        // The loop is created only after every list and sprite above exists, so nothing it uses is
        // still unset.
        gameClock = new GameRenderThread(holderThread, this, 60L);

        //Executar o objeto gameClock, começando no método "run"
        gameClock.running = true;
        // running is set before start() so the flag is already true when the thread begins.
        gameClock.start();
    }

    /**
     * join runs before the effect players are released, so the loop thread has ended by then
     * unless the wait was interrupted.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        //Executa uma única tentativa de parar a música, salvar e encerrar a thread do jogo
        boolean retry = true;

        while (retry) {
            try {
                // The music player is stopped if it is playing at this moment, and released in
                // every case.
                if (musicSound.isPlaying()){
                    //Parar som
                    musicSound.stop();
                }
                // musicSound is released here, which is why it is left out of the SoundUtil list
                // below.
                musicSound.release();
                // The resizing flag brackets saveGame, matching how surfaceChanged brackets
                // loadGame.
                resizing = true;
                // The save runs while gameClock.running is still true; the stop flag is cleared
                // only afterwards.
                saveGame();
                resizing = false;

                //Dar comando de parada para o objeto "gameClock" e esperar seu término
                gameClock.running = false;
                // This blocks until the game loop thread ends, so the loop is no longer running
                // when this method returns. If the wait is interrupted, the trace is printed and
                // the method returns anyway.
                gameClock.join();
            } catch (InterruptedException ie) {
                ie.printStackTrace();
            }
            retry = false;
        }

        // The effect players are created again in surfaceCreated, so this set is released here.
        SoundUtil.release(ambientSound, rollSound, deathSound, resetSound, keySound, bookSound,
                itemSound, hitSound, equipSound, collectSound, toggleSound, alarmSound, jumpSound);
    }

    /**
     * All level setup happens in surfaceCreated, not here. This constructor only stores the
     * activity and registers the callbacks.
     */
    public GameView1(Context context, Activity activity) {
        // super(context) hands the context to GameView12; the activity is kept for surfaceCreated,
        // which takes its application context for every sound.
        super(context);
        this.activity = activity;

        //Colocar na SurfaceView a ligação com o SurfaceHolder dela, afirmando que esta classe é que deve implementar o método "surfaceCreated"
        getHolder().addCallback(this);

        //Instanciar detector de gestos
        gestureDetector = new GestureDetector(context, new GameView12.GestureListener());

        // The view must be focusable so it can receive key events.
        setFocusable(true);
    }

    /**
     * This runs on every format or size change, so loadGame is applied again each time, not only
     * after the first creation.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Android calls this at least once after surfaceCreated, so the saved state loaded here is
        // applied on top of the fresh level built there. The resizing flag is raised only while
        // loadGame runs.
        resizing = true;
        loadGame();
        resizing = false;
    }
}
