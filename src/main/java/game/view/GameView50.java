/*
 * Builds a GameView3 level from a stored seed. surfaceCreated makes the sounds and the player for
 * the chosen character, then a seeded run of thirty platforms with trees, rocks, enemies and keys,
 * then the ground, HUD and tool buttons, and starts the render thread last. surfaceChanged then
 * loads the saved game over that fresh build, and surfaceDestroyed saves the game, stops the
 * thread and releases every sound. addTree and addRock each add a scenery sprite plus paused
 * blocks, tied to it by a shared id.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.SurfaceHolder;

import androidx.preference.PreferenceManager;

import com.valritro.fallinginlifegame2.R;

import java.util.ArrayList;
import java.util.Random;
import game.util.SoundUtil;

/**
 * Level A4 (code 777), shown by ActivityLevelA4. A GameView3 level whose platforms, trees, rocks,
 * enemies and keys are laid out from the seed stored under "seeda4". When "aletorioa4" is true a
 * new seed is drawn, stored under "seeda4" and the flag cleared, as GameView2 does for A2, so every
 * later surface rebuilds the same layout from the same seed. Positions are drawn in fractions of
 * the screen, so one seed gives the same layout on any display. The three keys finish the level;
 * GameView3 keeps A4's save under the "777" keys.
 */
public class GameView50 extends GameView3 {
    /**
     * Copied into level2 at the start of every surfaceCreated.
     */
    public int levelCode = 777;

    public GameView50(Context context, Activity activity) {
        super(context);
        this.activity = activity;
        // Registering the callback is what makes the three surface methods below run.
        this.getHolder().addCallback(this);
        this.gestureDetector = new GestureDetector(context, new GestureHandler());
        this.setFocusable(true);
    }

    /**
     * Saves the game and stops the render thread when the drawing surface goes away.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // The music is stopped only if it is playing.
            if (this.bgMusic.isPlaying()) {
                this.bgMusic.stop();
            }
            // isResetting is held true for the save, just as surfaceChanged holds it for the load.
            this.isResetting = true;
            this.saveGame();
            this.isResetting = false;
            // The thread is told to stop only after the save, and join then waits for its last
            // frame.
            this.backgroundScene.running = false;
            this.backgroundScene.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // These players are released after the join, so the thread has ended. An interrupted join
        // is only logged, and the release still runs. The array lists all eighteen players
        // assigned in surfaceCreated.
        MediaPlayer[] players = {this.bgMusic, this.hitSound, this.hitSound2, this.switchSound, this.clickSound, this.coinSound2, this.gameOverSound, this.hitSound3, this.blockSound, this.bounceSound, this.coinSound3, this.explodeSound, this.enemySoundLeft, this.enemySoundRight, this.shotSoundLeft, this.menuSound, this.characterSound, this.coinSound};
        for (MediaPlayer player : players) {
            SoundUtil.release(player);
        }
    }

    /**
     * Loads the "777" save on top of the level built in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.isResetting = true;
        // Android calls surfaceChanged after each surfaceCreated, so the save replaces the state
        // of the fresh build; any later size change loads it again.
        this.loadGame();
        this.isResetting = false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set first so that the "777" code is in place before any save or load.
        this.level2 = this.levelCode;
        this.bgMusic = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.nightatthebeach);
        this.hitSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.dano);
        this.hitSound2 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.pulo);
        this.switchSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.explosao);
        this.clickSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.derrota);
        this.coinSound2 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.coletar);
        this.gameOverSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhelivro);
        this.hitSound3 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.recolhetronco);
        this.blockSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.usamartelo);
        this.bounceSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.trocaop1);
        this.coinSound3 = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.colocatronco);
        this.explodeSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.movearvore);
        this.enemySoundLeft = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.hurry_up_menino);
        this.enemySoundRight = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.hurry_up_menina);
        this.shotSoundLeft = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mission_completed_menino);
        this.menuSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mission_completed_menina);
        // New lists are made each time, so a surface built again does not keep the sprites of the
        // last one.
        this.blocks = new ArrayList<>();
        this.chList = new ArrayList<>();
        this.enemies = new ArrayList<>();
        this.coins = new ArrayList<>();
        this.sprites = new ArrayList<>();
        this.bullets = new ArrayList<>();
        this.decorations = new ArrayList<>();
        this.hazards = new ArrayList<>();
        this.cdList = new ArrayList<>();
        this.jumpCounter = 0;
        this.canTransition = true;
        this.jumping = false;
        this.jumpBlocked = false;
        this.screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        this.screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        // The scroll step is a 64th of the height, e.g. 2160/64 = 33 pixels.
        this.scrollStep = this.screenHeight / 64;
        int w = this.screenWidth;
        int h = this.screenHeight;

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this.getContext());
        SharedPreferences.Editor editor = preferences.edit();
        int character = preferences.getInt("personagem", 0);
        // Characters 2 and 5 use the "menina" versions of these two sounds; every other character
        // uses the plain ones.
        if (character != 2 && character != 5) {
            this.characterSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagem);
            this.coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortal);
        } else {
            this.characterSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.danopersonagemmenina);
            this.coinSound = MediaPlayer.create(this.activity.getApplicationContext(), R.raw.mortalmenina);
        }

        // Per character, as in the other GameView3 levels: lives, jump limit and acceleration.
        // Character 0 wears the outfit stored under "roupa".
        int[] lives = {7, 4, 6, 5, 11, 6, 3};
        int[] limits = {16, 8, 16, 16, 12, 24, 24};
        float[] accelerations = {1.01F, 1.01F, 1.0F, 1.01F, 1.02F, 1.01F, 1.01F};
        int[] images = {R.drawable.heroi, R.drawable.vovo, R.drawable.prima, R.drawable.titio, R.drawable.filho, R.drawable.irma, R.drawable.cunhado};
        int[] hurtImages = {R.drawable.heroi_machucado, R.drawable.vovomachucado, R.drawable.primamachucado, R.drawable.titiomachucado, R.drawable.filhomachucado, R.drawable.irmamachucada, R.drawable.cunhadomachucado};
        int[] outfits = {R.drawable.heroi, R.drawable.heroiazul, R.drawable.heroiverde, R.drawable.heroirosa, R.drawable.heroiamarelo};
        // "personagem" indexes every array above, so it must be 0 to 6. For example, character 4
        // gets 11 lives, jump limit 12 and acceleration 1.02.
        int image = images[character];
        if (character == 0) {
            // "roupa" picks one of five outfits and must be 0 to 4; the hurt image stays
            // heroi_machucado whatever the outfit.
            image = outfits[preferences.getInt("roupa", 0)];
        }
        // Both values start from the character's lives, and the heart row below draws one heart
        // per life.
        this.maxLevel = lives[character];
        this.savedLife = lives[character];
        this.player = new Player(BitmapFactory.decodeResource(this.getResources(), image), BitmapFactory.decodeResource(this.getResources(), hurtImages[character]), this.maxLevel, w / 2, h / 16, w / 10, h / 15);
        this.player.setLimit(limits[character]);
        this.player.setAcceleration(accelerations[character]);
        this.player.setMode(character);
        this.player.setStartX(w / 3);
        this.player.setStartY(h * 2 / 5);
        this.player.setLapCount(0);
        // Half the frame size, e.g. a 108 by 72 frame gives 54 and 36.
        this.offsetX = this.player.getFrameWidth() / 2;
        this.offsetY = this.player.getFrameHeight() / 2;
        // Three quarters of the frame height, rounded, e.g. a 72-pixel frame gives 54.
        this.jumpDistance = Math.round(this.player.getFrameHeight() * 3.0F / 4.0F);

        // The level seed: drawn anew and stored when aletorioa4 is true, read back otherwise.
        long seed;
        if (preferences.getBoolean("aletorioa4", true)) {
            // nextInt returns an int, which is widened to long before it is stored, so every
            // stored seed lies within int range.
            seed = (new Random()).nextInt();
            editor.putLong("seeda4", seed);
            editor.putBoolean("aletorioa4", false);
            // Committed before the layout is built, so the cleared flag and the new seed are in
            // place for every later build.
            editor.commit();
        } else {
            // Read only when the flag is false, which is after a seed has been stored.
            seed = preferences.getLong("seeda4", 0);
        }
        // Every draw below comes from this one generator in a fixed order, so adding, removing or
        // reordering a draw changes the layout that every stored seed gives.
        Random random = new Random(seed);

        // The nine explosion frames are handed to each enemy made below.
        ArrayList<Bitmap> explosionFrames = new ArrayList<>();
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao0));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao1));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao2));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao3));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao4));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao5));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao6));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao7));
        explosionFrames.add(BitmapFactory.decodeResource(this.getResources(), R.drawable.explosao8));

        // The ground's top, h/32 above the bottom of the screen.
        int groundTop = h - h / 32;

        // The axe and the pickaxe lie on the ground near the start, with one tree and one rock
        // to use them on.
        Item item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.machado), w * 6 / 5, groundTop - h / 16, w / 12, h / 16);
        item.setActive(true);
        item.setTag("machado");
        this.coins.add(item);
        item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.picareta), w * 8 / 5, groundTop - h / 16, w / 12, h / 16);
        item.setActive(true);
        item.setTag("picareta");
        this.coins.add(item);
        // ids count up across trees and rocks alike, so each id pairs one scenery sprite with only
        // its own blocks.
        int id = 1;
        addTree(w * 2, groundTop, id++);
        addRock(w * 13 / 5, groundTop, id++);

        // Thirty platforms, each a quarter to three quarters of a width right of the one before
        // and at most one step (a tenth of the height) above it, so each can be reached with a
        // jump. Every platform may carry a tree, a rock or an enemy; platforms 10, 20 and 30
        // carry the keys. Every draw is in fractions of the screen, so the seed alone fixes the
        // layout.
        int x = w * 3;
        // step starts at 0, so the first platform is raised one step.
        int step = 0;
        int platformWidth = 0;
        for (int i = 1; i <= 30; i++) {
            // The gap is w*25/100 to w*75/100; with w = 1000, a draw of 30 moves x on by 550.
            x += w * (25 + random.nextInt(51)) / 100;
            // step moves by -1, 0 or +1 and never drops below 1. Every platform therefore stays at
            // least a tenth of the height above groundTop, and neighbouring platforms differ by at
            // most one step.
            step = Math.max(1, step + random.nextInt(3) - 1);
            // The platform width is 2 to 5 tenths of the screen width.
            platformWidth = w * (2 + random.nextInt(4)) / 10;
            int y = groundTop - step * h / 10;
            Sprite platform = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), x, y, platformWidth, h / 20);
            this.blocks.add(platform);
            // kind is drawn on every platform, key platforms included, so the sequence of draws is
            // the same whatever branch is taken. Kinds 3 to 5 leave the platform empty.
            int kind = random.nextInt(6);
            if (i % 10 == 0) {
                // The key is w/10 wide with its left edge w/20 left of the platform's middle, so
                // it is centred; it is raised h/40 above the platform's top.
                item = new Item(BitmapFactory.decodeResource(this.getResources(), R.drawable.chave), x + platformWidth / 2 - w / 20, y - h / 15 - h / 40, w / 10, h / 15);
                this.chList.add(item);
            } else if (kind == 0) {
                addTree(x, y, id++);
            } else if (kind == 1) {
                addRock(x, y, id++);
            } else if (kind == 2) {
                Enemy enemy = new Enemy(explosionFrames, BitmapFactory.decodeResource(this.getResources(), R.drawable.inibranco), 1, x, y - h / 12, w / 8, h / 12);
                // Its walk covers the platform's own width.
                enemy.setMinX(x);
                enemy.setMaxX(x + platformWidth);
                this.enemies.add(enemy);
            }
        }
        // The ground strip runs from one width left of the start to two widths past the last
        // platform. It goes first in blocks: the terrain follows the block labelled "inicial".
        int end = x + platformWidth;
        // The ground is h/16 thick, more than the h/20 platforms, and the terrain below starts at
        // its bottom.
        Sprite ground = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), -w, groundTop, end + 3 * w, h / 16);
        ground.setLabel("inicial");
        this.blocks.add(0, ground);

        for (int heartIndex = 1; heartIndex <= this.maxLevel; ++heartIndex) {
            // Hearts run right to left from the screen's right edge: heart 1 at w - w/16, heart 2
            // at w - 2*(w/16), and so on, each h/32 down from the top.
            this.sprites.add(new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.heart), w - w / 16 * heartIndex, h * 1 / 32, w / 16, h / 32));
        }
        this.playButton = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.menu), 0, h * 1 / 32, w / 10, h / 15);
        // Half the menu button's width and height.
        this.iconWidth = this.playButton.getWidth() / 2;
        this.iconHeight = this.playButton.getHeight() / 2;
        // The music toggle sits beside the menu button, one tenth of the width in.
        this.hud = new ToggleSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaoff), BitmapFactory.decodeResource(this.getResources(), R.drawable.musicaon), w / 10, h * 1 / 32, w / 10, h / 15);
        int shorter = h < w ? h : w;
        // The division happens before the multiply, so a 1080-pixel shorter side gives 1080/256 =
        // 4, then 4*7 + 16 = 44 for the stroke and 38 for the fill. The size therefore grows only
        // in steps of 256 pixels.
        this.strokePaint.setTextSize(shorter / 256 * 7 + 16);
        // -16777216 is 0xFF000000, opaque black.
        this.strokePaint.setColor(-16777216);
        this.fillPaint.setTextSize(shorter / 256 * 7 + 10);
        this.fillPaint.setColor(-16777216);
        this.backLayer = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.background), 0, 0, w + w / 8, h + h / 8);
        try {
            // The terrain spans -2w to end + 3w, one width further each side than the ground, with
            // its top at the ground's bottom.
            this.terrain = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.preenchechao), -2 * w, groundTop + h / 16, end + 5 * w, h / 3 + h / 8);
        } catch (OutOfMemoryError e) {
            // Without memory for the fill bitmap, the terrain keeps its bounds, paused.
            this.terrain = new Sprite(-2 * w, groundTop + h / 16, end + 5 * w, h / 3 + h / 8);
            this.terrain.setPaused(true);
        }
        this.leftMountain = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.torre), -w / 2, 0, w * 3 / 4, h * 3 / 2);
        // The right mountain stands at end + 2w, where the ground strip ends; the left one stands
        // at -w/2.
        this.rightMountain = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.torre), end + 2 * w, 0, w * 3 / 4, h * 3 / 2);
        // Just below the heart row, which ends at h/16.
        int buttonY = h * 3 / 32;
        // The four tool buttons sit w/9 apart, going left from the right edge: log, axe, stone,
        // then pickaxe.
        this.logButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.troncosel), w - w / 9, buttonY, w / 10, h / 15);
        this.axeButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.machado), BitmapFactory.decodeResource(this.getResources(), R.drawable.machadosel), w - w * 2 / 9, buttonY, w / 10, h / 15);
        this.stoneButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedrasel), w - w * 3 / 9, buttonY, w / 10, h / 15);
        this.pickaxeButton = new FlipSprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.picareta), BitmapFactory.decodeResource(this.getResources(), R.drawable.picaretasel), w - w * 4 / 9, buttonY, w / 10, h / 15);

        // Started only once every field above is assigned, so its frames find every sprite, list
        // and sound in place.
        this.backgroundScene = new SceneRenderThread(this.getHolder(), this, 60L);
        this.backgroundScene.setRunning(true);
        this.backgroundScene.start();
    }

    /**
     * A tree standing on the surface at top, with the paused block on its crown that shares its
     * id, as the other GameView3 levels build them.
     */
    public void addTree(int x, int top, int id) {
        int w = this.screenWidth;
        int h = this.screenHeight;
        // The tree is w/5 wide and h/5 tall, with its bottom h/40 below top, so it sinks slightly
        // into the surface it stands on.
        AnimatedSprite2 tree = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.arvore), BitmapFactory.decodeResource(this.getResources(), R.drawable.tronco), BitmapFactory.decodeResource(this.getResources(), R.drawable.chaomadeira), x, top - h / 5 + h / 40, w / 5, h / 5, w / 10, h / 16, w / 5, h / 20);
        tree.setCounter(1);
        tree.setOffset(id);
        // The block sits on the crown, starting at the tree's middle (x + w/10) and w/20 wide;
        // setDepth(id) matches the tree's setOffset(id).
        Sprite block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), x + w / 10, top - h / 5 + h / 40, w / 20, h / 20);
        block.setPaused(true);
        block.setDepth(id);
        this.blocks.add(block);
        // Trees go in bullets, while rocks go in cdList.
        this.bullets.add(tree);
    }

    /**
     * A rock standing on the surface at top, with its three paused blocks sharing its id.
     */
    public void addRock(int x, int top, int id) {
        int w = this.screenWidth;
        int h = this.screenHeight;
        // Top of a rock h/10 tall whose bottom lies h/40 below top.
        int y = top - h / 10 + h / 40;
        AnimatedSprite2 rock = new AnimatedSprite2(BitmapFactory.decodeResource(this.getResources(), R.drawable.rock), BitmapFactory.decodeResource(this.getResources(), R.drawable.pedra), BitmapFactory.decodeResource(this.getResources(), R.drawable.prock), x, y, w / 5, h / 10, w / 10, h / 16, w / 10 * 16 / 9, h / 10);
        rock.setCounter(2);
        rock.setOffset(id);
        // The three blocks sit at fixed offsets from the rock's top-left corner: (w/14, 0), (0,
        // 4h/100) and (2w/15, 2h/100).
        int[] blockX = {x + w / 14, x, x + w * 2 / 15};
        int[] blockY = {y, y + h * 4 / 100, y + h * 2 / 100};
        for (int i = 0; i < 3; i++) {
            Sprite block = new Sprite(BitmapFactory.decodeResource(this.getResources(), R.drawable.chao), blockX[i], blockY[i], w / 20, h / 20);
            block.setPaused(true);
            block.setDepth(id);
            this.blocks.add(block);
        }
        this.cdList.add(rock);
    }
}
