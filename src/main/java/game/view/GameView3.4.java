package game.view;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valritro.fallinginlifegame2.ActivityOptions;

import game.util.MathUtil;
import settings.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The game surface. update() runs one frame of movement, collisions, pickups, progress saving and
 * level reset on the shared sprite lists.
 */
public class GameView3 extends SurfaceView implements SurfaceHolder.Callback
{

    public MediaPlayer bgMusic;
    public MediaPlayer levelDownSound;
    public MediaPlayer clickSound;
    public MediaPlayer coinSound2;
    public MediaPlayer pickupSound;
    public MediaPlayer hitSound3;

    //Threads
    public SceneRenderThread backgroundScene;

    public Activity activity;
    public MediaPlayer enemySoundLeft;
    public Player player;
    public MediaPlayer enemySoundRight;
    public long lastFrameTime;

    //Sprites
    public Sprite hud;
    public MediaPlayer shotSoundLeft;
    public Sprite playButton;
    public MediaPlayer menuSound;
    public Sprite terrain;
    public FlipSprite axeButton;
    public FlipSprite logButton;
    public FlipSprite pickaxeButton;
    public FlipSprite stoneButton;
    public FixedTimestepThread soundRender;
    public Sprite leftMountain;
    public Sprite rightMountain;

    /**
     * This turns false after the first level-end transition, so progress is written and the next
     * activity started only once.
     */
    public boolean canTransition = true;

    public Paint fillPaint = new Paint();

    public Paint strokePaint = new Paint();

    public int level = 1;

    public List<ColorBar> decorations = new ArrayList<>();
    public List<Sprite> blocks = new ArrayList<>();
    public List<Enemy> enemies = new ArrayList<>();
    public List<Npc> hazards = new ArrayList<>();
    public List<Item> coins = new ArrayList<>();
    public List<Long> frameTimes = new ArrayList<>();
    public List<Item> chList = new ArrayList<>();
    public List<AnimatedSprite2> bullets = new ArrayList<>();
    public List<AnimatedSprite2> cdList = new ArrayList<>();

    /**
     * The number of chests that completes the level when coinsCollected reaches it.
     */
    public int keyCount = 3;
    public int coinsCollected = 0;
    public int comboTarget = 0;
    public int bonusTarget = 0;
    /**
     * Read from the system display metrics when the view is created.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight;
    public float scrollStep;
    public float speedScale;
    public int cellSize;
    public boolean busy;
    public boolean extraCoinA;
    public boolean characterOwned;
    public boolean extraCoinB;
    public boolean jumping;
    public boolean jumpBlocked;
    public int jumpUnlockCounter;
    public int recoverCounter;
    public int jumpCounter;
    public int savedLife;
    public int advanceCounter;
    public int level2;
    public int difficulty;
    public long frameInterval;
    public float scrollFactor;
    public boolean dragging;
    public boolean hasBlue;
    public boolean hasGreen;
    public boolean hasRed;
    public boolean hasYellow;
    public boolean hasAxe;
    public boolean hasPickaxe;
    public int combo;
    public int bonus;
    public int maxLevel;
    public float baseSpeed;
    public float jumpSpeed;
    public int jumpDistance;
    public int scrollOffsetX;
    public int scrollOffsetY;
    public boolean holding;
    public int comboTimer;
    public int bonusTimer;
    public long clockNow;
    public boolean bouncing;
    public boolean loaded;
    public boolean flashing;
    public boolean fading;
    public boolean rightCooldown;
    public int musicCooldownTicks;
    public int leftCooldownTicks;
    public int activeCount;
    public long frameDelta;
    public long durationMillis;
    public int cooldownLimit;
    public int pendingY;
    public boolean debug;
    public boolean canPushRight;
    public boolean canPushLeft;
    public int spriteState;
    public boolean frozen;
    public int frameIndex;
    public int elapsedTicks;
    public int hitCount;
    public boolean isResetting;
    public boolean debug2;


    // Per-frame game logic; resets the level when the player has no life left
    public void update() {
        // The whole frame is skipped while isResetting is set.
        if (!isResetting) {
            // At zero or less remaining life, the else branch at the bottom resets the level
            // instead of running a game frame.
            if (player.getRemaining() > 0) {
                // Frame timing
                this.clockNow = backgroundScene.getFps();
                // Readings of 0 or 1 are ignored, so one bad sample keeps the previous interval
                // instead of feeding 60/interval.
                if (clockNow > 1L) this.frameInterval = this.clockNow;
                // frameDelta compares this reading with durationMillis, which still holds the
                // previous one. durationMillis is only overwritten after the rate check, so moving
                // that assignment above this line would make the delta always 0.
                this.frameDelta = durationMillis - frameInterval;
                // frameIndex cycles through 0..9 and is used as the insert position. Each call
                // inserts, so the list grows by one every frame. The index always stays within
                // size, as add requires.
                frameTimes.add(frameIndex, frameInterval);
                frameIndex++;
                if (frameIndex == 10) frameIndex = 0;

                // Slow life regeneration
                if (hitCount >= (frameInterval * 30L)) {
                    hitCount = 0;
                    if(player.getRemaining() < maxLevel) {
                        int life = player.getRemaining() + 1;
                        player.setRemaining(life);
                        player.setCycleLimit(life);
                        savedLife = life;
                    }
                } else {
                    hitCount++;
                }

                // Periodic save
                if (elapsedTicks >= 3600) {
                    isResetting = true;
                    saveGame();
                    isResetting = false;
                    elapsedTicks = 0;
                } else {
                    elapsedTicks++;
                }

                // Frame-rate compensation when the frame interval changed
                if (!(frameDelta <= 5 && frameDelta >= -5)) {
                    // This guards the division below. An interval that was never set would
                    // otherwise divide by zero; 15 turns into scrollFactor 4.
                    if (this.frameInterval <= 0) {
                        this.frameInterval = 15;
                    }
                    this.scrollFactor = 60.0f / frameInterval;
                    // This caps the catch-up at 4×, so a very short interval such as 5 (which
                    // would give 12) cannot make objects jump across the screen.
                    if (this.scrollFactor > 4) {
                        this.scrollFactor = 4f;
                    }
                    cooldownLimit = (int) (frameInterval * 2);
                    pendingY = (int) (10 * scrollFactor);
                    // debug marks the frames where the scaled step (scrollStep or jumpSpeed ×
                    // scrollFactor) is used instead of the plain one in every movement loop below.
                    debug = true;
                    jumpSpeed = scrollFactor * baseSpeed;
                    // This is integer division. A 1920 px screen gives 3 and a 1280 px screen
                    // gives 2. Anything under 512 px gives 0, which is then forced to 1 before the
                    // rate factor is applied. For example, 3 × 2.0 gives 6.
                    this.speedScale = screenHeight/512;
                    if (speedScale == 0){
                        speedScale = 1;
                    }
                    speedScale *= scrollFactor;
                } else {
                    debug = false;
                }
                durationMillis = frameInterval;

                // Music cue
                if (!bgMusic.isPlaying() && level == 1) {
                    bgMusic.start();
                } else if (level == 0 && bgMusic.isPlaying()) {
                    bgMusic.pause();
                }

                // Flash timer
                if (flashing && musicCooldownTicks <= 1000) {
                    musicCooldownTicks++;
                }
                if (fading && leftCooldownTicks <= 1000) {
                    leftCooldownTicks++;
                }
                if (rightCooldown && activeCount <= 1000) {
                    activeCount++;
                }

                // Move collision
                boolean collision = false;

                //Collision sprites do cenario com jogador
                for (Sprite block : blocks) {
                    // The block labelled "inicial" drags the terrain with it, so the terrain stays
                    // screenHeight/16 below that block, e.g. 120 px on a 1920 px screen.
                    if (block.getLabel() == "inicial") {
                        if (block.getPosY() != terrain.getPosY() - (screenHeight/16)) {
                            terrain.setPosY(block.getPosY() + (screenHeight/16));
                        }
                    }
                    if (!block.getActive()) {
                        continue;
                    }

                    // For each active block, collision begins as true when the player's bottom is
                    // below the block's top. It is cleared by a miss on either side or when the
                    // player is entirely below the block. The first block still colliding stops
                    // the loop. Unless jumping, the player is snapped to jumpDistance above that
                    // block's top.
                    int playerCenterY = (player.getPosY() + player.getFrameHeight());
                    if (playerCenterY > block.getPosY()) {
                        collision = true;
                    }
                    if (player.getPosX() + player.getFrameWidth() < block.getPosX()) {
                        collision = false;
                    }
                    if (block.getPosX() + block.getWidth() < player.getPosX()) {
                        collision = false;
                    }
                    if (player.getPosY() >= block.getPosY() + block.getHeight()) {
                        collision = false;
                    }

                    if (!collision) {
                        continue;
                    }
                    if (!jumping) {
                        player.setPosY(block.getPosY() - jumpDistance);
                    }
                    break;
                }

                if (player.getMode() == 6) {
                    jumpBlocked = false;
                }

                // A decoration is passable only when its kind matches the player's lap count,
                // which the "pocaoagua" and "pocaolava" items set to 0 and 1. A match locks the
                // player and slows it to speedScale. A mismatch sets life to 0, and the next frame
                // resets the level.
                Boolean surface = true;

                //Collision sprites decorativos com jogador
                for (ColorBar decoration : decorations) {
                    if (decoration.isEnabled()) {
                        if (player.getPosX() + player.getFrameWidth() >= decoration.getLeft() && decoration.getLeft() + decoration.getWidth() >= player.getPosX() &&
                                player.getPosY() + player.getFrameHeight() >= decoration.getTop() && decoration.getTop() + decoration.getHeight() >= player.getPosY()) {
                            if (player.getLapCount() == decoration.getKind()) {
                                jumpBlocked = false;
                                surface = false;
                                player.setLocked(true);
                                player.setMinSpeed(speedScale);
                                player.setDistance(0);

                                continue;
                            }
                            player.setRemaining(0);
                        }
                    }

                }

                // With no matching decoration touched, the player is unlocked and its min speed
                // goes back to its frame height.
                if(surface){
                    player.setLocked(false);
                    player.setMinSpeed(player.getFrameHeight());
                }

                // Cooldown colisao jogador e chão
                if (jumpUnlockCounter == player.getThreshold()) {
                    jumpBlocked = false;
                    jumpUnlockCounter = 0;
                } else if (jumpUnlockCounter < player.getThreshold() && collision) {
                    jumpUnlockCounter++;
                }
                dragging = false;

                // Jump / scroll in Y
                if (jumping) {
                    jumpBlocked = true;
                    dragging = true;

                    if (player.getPosY() > screenHeight/2 - player.getFrameHeight()) {
                        int newPlayerY = player.getPosY() - (int) scrollStep;
                        if (debug) {
                            newPlayerY = player.getPosY() - (int) (scrollStep*scrollFactor);
                        }
                        player.setPosY(newPlayerY);
                    } else {
                        if (player.getPosY() < screenHeight/2 - player.getFrameHeight() - ( player.getFrameHeight() / 2 ) ) {
                            jumpCounter--;
                            int newPlayerY = player.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = player.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            player.setPosY(newPlayerY);
                        }
                        int newPlayerY;
                        for (Sprite block : blocks) {
                            newPlayerY = block.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = block.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            block.setPosY(newPlayerY);
                        }
                        for (Enemy enemy : enemies) {
                            newPlayerY = enemy.getY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = enemy.getY() + (int) (scrollStep*scrollFactor);
                                enemy.setMinY(enemy.getMinY() + (int) (scrollStep*scrollFactor));
                                enemy.setMaxY(enemy.getMaxY() + (int) (scrollStep*scrollFactor));
                            } else {
                                enemy.setMinY(enemy.getMinY() + (int) scrollStep);
                                enemy.setMaxY(enemy.getMaxY() + (int) scrollStep);
                            }
                            enemy.setY(newPlayerY);

                        }
                        for (Npc hazard : hazards) {
                            newPlayerY = hazard.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = hazard.getPosY() + (int) (scrollStep*scrollFactor);
                                hazard.setMinY(hazard.getMinY() + (int) (scrollStep*scrollFactor));
                                hazard.setMaxY(hazard.getMaxY() + (int) (scrollStep*scrollFactor));
                            } else {
                                hazard.setMinY(hazard.getMinY() + (int) scrollStep);
                                hazard.setMaxY(hazard.getMaxY() + (int) scrollStep);
                            }

                            hazard.setPosY(newPlayerY);

                        }

                        for (Item item : coins) {
                            newPlayerY = item.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = item.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            item.setPosY(newPlayerY);
                        }

                        for (Item item : chList) {
                            newPlayerY = item.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = item.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            item.setPosY(newPlayerY);
                        }

                        for (AnimatedSprite2 bullet : bullets) {
                            newPlayerY = bullet.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = bullet.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            bullet.setPosY(newPlayerY);
                        }

                        for (AnimatedSprite2 cd : cdList) {
                            newPlayerY = cd.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = cd.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            cd.setPosY(newPlayerY);
                        }

                        for (ColorBar decoration : decorations) {
                            newPlayerY = decoration.getTop() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = decoration.getTop() + (int) (scrollStep*scrollFactor);
                            }
                            decoration.setTop(newPlayerY);
                        }

                        newPlayerY = leftMountain.getPosY() + (int) scrollStep;
                        if (debug) {
                            newPlayerY = leftMountain.getPosY() + (int) (scrollStep*scrollFactor);
                        }
                        leftMountain.setPosY(newPlayerY);

                        newPlayerY = rightMountain.getPosY() + (int) scrollStep;
                        if (debug) {
                            newPlayerY = rightMountain.getPosY() + (int) (scrollStep*scrollFactor);
                        }
                        rightMountain.setPosY(newPlayerY);

                        newPlayerY = terrain.getPosY() + (int) scrollStep;
                        if (debug) {
                            newPlayerY = terrain.getPosY() + (int) (scrollStep*scrollFactor);
                        }
                        terrain.setPosY(newPlayerY);
                        // scrollOffsetY is how far the terrain has moved from its origin. Enemies
                        // and hazards use it to rebase their vertical limits, and the reset uses
                        // it to undo the scroll.
                        this.scrollOffsetY = terrain.getOriginY() - terrain.getPosY();
                    }
                    // A jump counts as a collision for the rest of the frame. It ends early when
                    // the player lands on an ended cd or when jumpCounter reaches the player's
                    // limit.
                    collision = true;
                    for (AnimatedSprite2 cd : cdList) {
                        if (cd.isEnded()) {
                            // To count as a landing, the player must overlap the cd horizontally,
                            // ignoring its right eighth, and the player's bottom must be in the
                            // lower half of the cd.
                            if (player.getPosX() + player.getFrameWidth() >= MathUtil.offsetByWidth(cd, 8, cd.getPosX()) && player.getPosX() <= (cd.getPosX() + cd.getWidth() - (cd.getWidth() / 8)) &&
                                    player.getPosY() <= ( cd.getPosY() + cd.getHeight() ) && player.getPosY() + player.getFrameHeight() >= cd.getPosY() + (cd.getHeight()/2)) {
                                jumpCounter = 0;
                                jumping = false;
                                dragging = false;
                                collision = false;
                            }
                        }
                    }

                    if (jumpCounter >= player.getLimit()) {
                        jumpCounter = 0;
                        jumping = false;
                        dragging = false;
                        collision = false;
                    }

                    jumpCounter++;
                }

                // The sound plays once per drop in life, and savedLife then follows the new value.
                // Gains are handled at the regeneration step, so they never reach this branch.
                if (player.getRemaining() < savedLife) { // jogador levou dano
                    if (!this.levelDownSound.isPlaying()) {
                        this.levelDownSound.start();
                    }
                    savedLife = player.getRemaining();
                }

                // World follows the player once it passes mid-screen
                if (player.getPosY() - player.getFrameHeight() < screenHeight/2) {
                    if (!holding) {
                        holding = true;
                        player.setDistance(blocks.get(0).getTravelled());
                        player.setSpeed(blocks.get(0).getSpeed());
                    }
                    player.update(collision, dragging, scrollFactor, frameInterval, player.getAcceleration());
                } else {
                    // Below mid-screen the world moves instead. Without a collision, the player is
                    // only pulled up the screen by scrollStep while it is farther down than the
                    // offset point.
                    if (!collision && (player.getPosY() - player.getFrameHeight() > MathUtil.offsetByHeight(player, 2, (screenHeight/2)))) {
                        int newPlayerY = player.getPosY() - (int) scrollStep;
                        if (debug) {
                            newPlayerY = player.getPosY() - (int) (scrollStep*scrollFactor);
                        }
                        player.setPosY(newPlayerY);
                    }

                    // Sincroniza a distância viajada
                    if (holding) {
                        holding = false;
                        for (Sprite block : blocks) {
                            block.setTravelled(player.getDistance());
                            block.setSpeed(player.getSpeed());
                        }

                        for (Enemy enemy : enemies) {
                            enemy.setSpeed(player.getSpeed());
                        }

                        for (Npc hazard : hazards) {
                            hazard.setSpeed(player.getSpeed());
                        }

                        for (Item item : coins) {
                            item.setSpeed(player.getSpeed());
                        }

                        for (Item item : chList) {
                            item.setSpeed(player.getSpeed());
                        }

                        for (AnimatedSprite2 bullet : bullets) {
                            bullet.setSpeed(player.getSpeed());
                        }

                        for (AnimatedSprite2 cd : cdList) {
                            cd.setSpeed(player.getSpeed());
                        }

                        for (ColorBar decoration: decorations) {
                            decoration.setSpeed(player.getSpeed());
                        }

                        terrain.setSpeed(player.getSpeed());
                        rightMountain.setSpeed(player.getSpeed());
                        leftMountain.setSpeed(player.getSpeed());
                    } else {
                        player.setDistance(blocks.get(0).getTravelled());
                    }


                    // Every world object is capped at the player's min speed. That is speedScale
                    // while the player is locked in a decoration, and its frame height otherwise.
                    terrain.setMaxSpeed(player.getMinSpeed());
                    terrain.update(collision, scrollFactor, frameInterval, player.getAcceleration());

                    rightMountain.setMaxSpeed(player.getMinSpeed());
                    rightMountain.update(collision, scrollFactor, frameInterval, player.getAcceleration());

                    leftMountain.setMaxSpeed(player.getMinSpeed());
                    leftMountain.update(collision, scrollFactor, frameInterval, player.getAcceleration());

                    scrollOffsetY = terrain.getOriginY() - terrain.getPosY();


                    for (Sprite block : blocks) {
                        block.setMaxSpeed(player.getMinSpeed());
                        block.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (Enemy enemy : enemies) {
                        enemy.setBrake(player.getMinSpeed());
                        // Enemy vertical limits are rebuilt each frame from their own offsets
                        // minus the terrain scroll. Hazards are pinned to -scrollOffsetY for both
                        // limits.
                        enemy.setMinY(enemy.getFrameOffset() - scrollOffsetY);
                        enemy.setMaxY(enemy.getScrollLimit() - scrollOffsetY);
                        enemy.move(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (Npc hazard : hazards) {
                        hazard.setScaleOverride(player.getMinSpeed());
                        hazard.setMinY(0 - scrollOffsetY);
                        hazard.setMaxY(0 - scrollOffsetY);
                        hazard.stepMotion(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (Item item : coins) {
                        item.setMaxSpeed(player.getMinSpeed());
                        item.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (Item item : chList) {
                        item.setMaxSpeed(player.getMinSpeed());
                        item.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (AnimatedSprite2 bullet : bullets) {
                        bullet.setDecay(player.getMinSpeed());
                        bullet.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (AnimatedSprite2 cd : cdList) {
                        cd.setDecay(player.getMinSpeed());
                        cd.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (ColorBar decoration: decorations) {
                        decoration.setDecay(player.getMinSpeed());
                        decoration.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    // The player gets zero acceleration here because the world objects above
                    // already carry the motion.
                    player.update(collision, dragging, scrollFactor, frameInterval, 0.0F);
                }

                // Mob collisions if recover counter expired
                if (recoverCounter > cooldownLimit) {
                    for (Enemy enemy : enemies) {
                        if (!enemy.isActive()) {
                            continue;
                        }
                        if (!(player.getPosX() + player.getFrameWidth() >= enemy.getX() &&
                                enemy.getX() + enemy.getFrameWidth() >= player.getPosX() &&
                                player.getPosY() + player.getFrameHeight() >= enemy.getY() &&
                                enemy.getY() + enemy.getFrameHeight() >= player.getPosY())) {
                            continue;
                        }

                        // Mode 1 ignores enemies whose sheet width is 4 or 5. Mode 3 always loses
                        // exactly 1 life. Otherwise the loss equals the enemy's sheet width.
                        if (player.getMode() == 1) {
                            if (enemy.getSheetWidth() == 5 || enemy.getSheetWidth() == 4) {
                                continue;
                            }
                        }

                        if(player.getMode() == 3) {
                            player.setRemaining(player.getRemaining() - 1);
                        } else {
                            player.setRemaining(player.getRemaining() - enemy.getSheetWidth());
                        }

                        recoverCounter = 0;
                    }
                } else {
                    recoverCounter++;
                }

                // Items
                for (Item item : coins) {
                    if (!item.getActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= item.getPosX() &&
                            item.getPosX() + item.getWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= item.getPosY() &&
                            item.getPosY() + item.getHeight() >= player.getPosY()) {

                        if (item.getTag() == "libroazul") {
                            this.hasBlue = true;
                        } else if (item.getTag() == "libroverde") {
                            this.hasGreen = true;
                        } else if (item.getTag() == "librovermelho") {
                            this.hasRed = true;
                        } else if (item.getTag() == "libroamarelo") {
                            this.hasYellow = true;
                        } else if (item.getTag() == "machado") {
                            this.hasAxe = true;
                            this.axeButton.setFrameIndex(1);
                            this.logButton.setFrameIndex(0);
                            this.pickaxeButton.setFrameIndex(0);
                            this.stoneButton.setFrameIndex(0);
                        } else if (item.getTag() == "picareta") {
                            this.hasPickaxe = true;
                            this.axeButton.setFrameIndex(0);
                            this.logButton.setFrameIndex(0);
                            this.pickaxeButton.setFrameIndex(1);
                            this.stoneButton.setFrameIndex(0);
                        } else if (item.getTag() == "pocaoagua") {
                            player.setLapCount(0);
                        } else if (item.getTag() == "pocaolava") {
                            player.setLapCount(1);
                        }

                        if (!pickupSound.isPlaying()) {
                            pickupSound.start();
                        }

                        // The item is deactivated so it is picked up once. Only the reset turns it
                        // back on.
                        item.setActive(false);
                    }
                }

                // combo points
                for (AnimatedSprite2 bullet : bullets) {
                    // Bullets and cds score only while neither visible nor active. Setting active
                    // after a hit makes each one count once until the reset clears it.
                    if (bullet.isVisible() || bullet.isActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= bullet.getPosX() &&
                            bullet.getPosX() + bullet.getWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= bullet.getPosY() &&
                            bullet.getPosY() + bullet.getHeight() >= player.getPosY()) {
                        if (!hitSound3.isPlaying()) {
                            hitSound3.start();
                        }
                        bullet.setActive(true);
                        combo++;
                    }
                }

                // bonus points
                for (AnimatedSprite2 cd : cdList) {
                    if (cd.isVisible() || cd.isActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= cd.getPosX() &&
                            cd.getPosX() + cd.getWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= cd.getPosY() &&
                            cd.getPosY() + cd.getHeight() >= player.getPosY()) {
                        if (!hitSound3.isPlaying()) {
                            hitSound3.start();
                        }
                        cd.setActive(true);
                        bonus++;
                    }
                }

                // chests
                if (!busy) {
                    for (Item chest : chList) {
                        if (!chest.getActive()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= chest.getPosX() &&
                                chest.getPosX() + chest.getWidth() >= player.getPosX() &&
                                player.getPosY() + player.getFrameHeight() >= chest.getPosY() &&
                                chest.getPosY() + chest.getHeight() >= player.getPosY()) {

                            if (!coinSound2.isPlaying()) {
                                coinSound2.start();
                            }

                            chest.setActive(false);
                            coinsCollected++;
                        }
                    }
                }

                // finished
                if (!frozen && coinsCollected == keyCount) {
                    coinsCollected++;
                    busy = true;
                }

                // prepara para a transicao
                if (busy && advanceCounter > cooldownLimit) {
                    if (canTransition) {
                        final SharedPreferences settings = PreferenceHelper.getPreferences(getContext());
                        final SharedPreferences.Editor editor = settings.edit();
                        // Level 777 records no progress; each clear instead adds 3 to
                        // "numeroDeMoedasAMais".
                        if(this.level2 != 777) {
                            int levels = settings.getInt("levelCompleto", 0);
                            // The stored completed level only ever rises. Replaying an earlier
                            // level leaves it unchanged.
                            if( levels < this.level2) {
                                editor.putInt("levelCompleto", this.level2);
                                editor.commit();
                            }
                            // The keys are built by string concatenation from the 1-based position
                            // in chList. For example, level 4's second chest gives "moedas42". In
                            // the same way, "personagem" + 4 + 1 below gives "personagem41", not a
                            // sum.
                            int counter = 1;
                            for (Item chest : chList) {
                                if (!chest.getActive()) {
                                    editor.putBoolean("moedas" + this.level2 + counter, true);
                                    editor.commit();
                                }
                                counter++;
                            }

                            // Only the frozen case stores the extra keys "2" and "3" for this
                            // level. When the character is not owned, both are stored only if
                            // extraCoinA is set. When it is owned, "3" is always stored and "2"
                            // only with extraCoinB.
                            if (frozen) {
                                if (!characterOwned) {
                                    editor.putBoolean("personagem" + this.level2 + 1, true);
                                    editor.commit();
                                    if (extraCoinA) {
                                        editor.putBoolean("moedas" + this.level2 + "2", true);
                                        editor.putBoolean("moedas" + this.level2 + "3", true);
                                        editor.commit();
                                    }
                                } else {
                                    if (extraCoinB) {
                                        editor.putBoolean("moedas" + this.level2 + "2", true);
                                    }
                                    editor.putBoolean("moedas" + this.level2 + "3", true);
                                    editor.commit();
                                }

                            }
                        } else {
                            int moedas = settings.getInt("numeroDeMoedasAMais", 0);
                            moedas += 3;
                            editor.putInt("numeroDeMoedasAMais", moedas);
                            editor.commit();
                        }
                        canTransition = false;
                        Intent intent = new Intent(this.activity, ActivityOptions.class);
                        // CLEAR_TOP together with finish leaves this activity off the back stack
                        // when returning to ActivityOptions.
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else if (busy) {
                    advanceCounter++;
                }

                // Enemy movement
                for (Enemy enemy : enemies) {
                    if (enemy.isFinished()) {
                        continue;
                    }
                    enemy.update(scrollFactor, frameInterval);
                }

                // Hazards on screen can finish the level and play their sounds
                for (Npc hazard : hazards) {
                    if (hazard.isAnimating()) {
                        hazard.update(scrollFactor, frameInterval);
                    }
                    // Only a hazard at least partly on screen can finish the level. This happens
                    // once the combo and bonus targets are both met. The hazard stops animating,
                    // so its sound plays a single time and busy starts the transition countdown.
                    if (hazard.getPosX() < screenWidth && hazard.getPosX() + hazard.getWidth() > 0) {
                        if (hazard.getPosY() < screenHeight && hazard.getPosY() + hazard.getHeight() > 0) {
                            if (combo >= comboTarget && bonus >= bonusTarget) {
                                if(hazard.isAnimating()) {
                                    if (hazard.isSolid()) {
                                        if (!shotSoundLeft.isPlaying()) {
                                            this.shotSoundLeft.start();
                                        }
                                    } else {
                                        if (!menuSound.isPlaying()) {
                                            this.menuSound.start();
                                        }
                                    }
                                }
                                busy = true;
                                hazard.setAnimating(false);
                            }

                            // spriteState ends up from the last hazard in the list: 0 off screen,
                            // 1 still animating, 2 stopped.
                            spriteState = hazard.isAnimating() ? 1 : 2;
                            // A visible hazard is hidden the first time it is on screen, and its
                            // solid or non-solid sound plays once.
                            if (hazard.isVisible()) {
                                hazard.setVisible(false);
                                if (hazard.isSolid()) {
                                    if (!enemySoundLeft.isPlaying()) {
                                        enemySoundLeft.start();
                                    }
                                } else {
                                    if (!enemySoundRight.isPlaying()) {
                                        enemySoundRight.start();
                                    }
                                }
                            }
                        }
                    } else {
                        spriteState = 0;
                    }
                }

                // Player bounds/world locked or not
                boolean insideBounds = !(player.getPosX() + player.getFrameWidth() >= screenWidth ? loaded : player.getPosX() <= 0 && !loaded);

                // A push in either direction is refused while a visible bullet, or an ended cd,
                // touches that side of the player within its vertical span.
                if (bouncing && insideBounds) {
                    canPushRight = true;

                    for (AnimatedSprite2 bullet : bullets) {
                        if (!bullet.isVisible()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= MathUtil.offsetByWidth(bullet, 2, bullet.getPosX()) &&
                                MathUtil.offsetByFrameWidth(player, 2, player.getPosX()) <= MathUtil.offsetByWidth(bullet, 2, bullet.getPosX()) &&
                                MathUtil.offsetByHeight(player, 2, player.getPosY()) >= bullet.getPosY() &&
                                player.getPosY() <= bullet.getPosY() + bullet.getHeight()) {
                            canPushRight = false;
                        }
                    }

                    for (AnimatedSprite2 cd : cdList) {
                        if (cd.isEnded()) {
                            if (player.getPosX() + player.getFrameWidth() >= cd.getPosX() &&
                                    player.getPosX() <= cd.getPosX() &&
                                    MathUtil.offsetByHeight(player, 2, player.getPosY()) >= cd.getPosY() &&
                                    player.getPosY() <= cd.getPosY() + cd.getHeight()) {
                                canPushRight = false;
                            }
                        }
                    }

                    canPushLeft = true;
                    for (AnimatedSprite2 bullet : bullets) {
                        if (!bullet.isVisible()) {
                            continue;
                        }
                        if (player.getPosX() <= MathUtil.offsetByWidth(bullet, 2, bullet.getPosX()) &&
                                MathUtil.offsetByFrameWidth(player, 2, player.getPosX()) >= MathUtil.offsetByWidth(bullet, 2, bullet.getPosX()) &&
                                MathUtil.offsetByHeight(player, 2, player.getPosY()) >= bullet.getPosY() &&
                                player.getPosY() <= bullet.getPosY() + bullet.getHeight()) {
                            canPushLeft = false;
                        }
                    }

                    for (AnimatedSprite2 cd : cdList) {
                        if (!cd.isEnded()) {
                            continue;
                        }
                        if (player.getPosX() <= (cd.getPosX() + cd.getWidth()) &&
                                player.getPosX() + player.getFrameWidth() >= (cd.getPosX() + cd.getWidth()) &&
                                MathUtil.offsetByHeight(player, 2, player.getPosY()) >= cd.getPosY() &&
                                player.getPosY() <= cd.getPosY() + cd.getHeight()) {
                            canPushLeft = false;
                        }
                    }
                }

                // Moving right: the player walks until near the middle, then the world scrolls left
                if (bouncing && loaded && insideBounds) {
                    // Moving right, the player walks until its right edge reaches 60% of the
                    // width, e.g. 108 + 540 = 648 on a 1080 px screen. After that the world
                    // scrolls left by jumpSpeed while the player is still left of the right
                    // mountain.
                    if (player.getPosX() + player.getFrameWidth() >= (screenWidth / 10) + (screenWidth / 2)) {
                        if (!loaded || !canPushRight) {
                            return;
                        }
                        if (player.getPosX() < rightMountain.getPosX()) {
                            int newPlayerX;
                            for (Sprite block : blocks) {
                                newPlayerX = block.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = block.getPosX() - (int) (jumpSpeed*scrollFactor);
                                }
                                block.setPosX(newPlayerX);
                            }
                            for (Enemy enemy : enemies) {
                                newPlayerX = enemy.getX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = enemy.getX() - (int) (jumpSpeed*scrollFactor);
                                    enemy.setMinX(enemy.getMinX() - (int) (jumpSpeed*scrollFactor));
                                    enemy.setMaxX(enemy.getMaxX() - (int) (jumpSpeed*scrollFactor));
                                } else {
                                    enemy.setMinX(enemy.getMinX() - (int) jumpSpeed);
                                    enemy.setMaxX(enemy.getMaxX() - (int) jumpSpeed);
                                }
                                enemy.setX(newPlayerX);
                            }
                            for (Npc hazard : hazards) {
                                newPlayerX = hazard.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = hazard.getPosX() - (int) (jumpSpeed*scrollFactor);
                                    hazard.setMinX(hazard.getMinX() - (int) (jumpSpeed*scrollFactor));
                                    hazard.setMaxX(hazard.getMaxX() - (int) (jumpSpeed*scrollFactor));
                                } else {
                                    hazard.setMinX(hazard.getMinX() - (int) jumpSpeed);
                                    hazard.setMaxX(hazard.getMaxX() - (int) jumpSpeed);
                                }
                                hazard.setPosX(newPlayerX);
                            }
                            for (Item item : chList) {
                                newPlayerX = item.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = item.getPosX() - (int) (jumpSpeed*scrollFactor);
                                }
                                item.setPosX(newPlayerX);
                            }
                            for (Item item : coins) {
                                newPlayerX = item.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = item.getPosX() - (int) (jumpSpeed*scrollFactor);
                                }
                                item.setPosX(newPlayerX);
                            }
                            for (AnimatedSprite2 bullet : bullets) {
                                newPlayerX = bullet.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = bullet.getPosX() - (int) (jumpSpeed*scrollFactor);
                                }
                                bullet.setPosX(newPlayerX);
                            }
                            for (AnimatedSprite2 cd : cdList) {
                                newPlayerX = cd.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = cd.getPosX() - (int) (jumpSpeed*scrollFactor);
                                }
                                cd.setPosX(newPlayerX);
                            }
                            for (ColorBar decoration : decorations) {
                                newPlayerX = decoration.getLeft() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = decoration.getLeft() - (int) (jumpSpeed*scrollFactor);
                                }
                                decoration.setLeft(newPlayerX);
                            }

                            newPlayerX = terrain.getPosX() - (int) jumpSpeed;
                            if (debug) {
                                newPlayerX = terrain.getPosX() - (int) (jumpSpeed*scrollFactor);
                            }

                            terrain.setPosX(newPlayerX);

                            newPlayerX = leftMountain.getPosX() - (int) jumpSpeed;
                            if (debug) {
                                newPlayerX = leftMountain.getPosX() - (int) (jumpSpeed*scrollFactor);
                            }

                            leftMountain.setPosX(newPlayerX);

                            newPlayerX = rightMountain.getPosX() - (int) jumpSpeed;
                            if (debug) {
                                newPlayerX = rightMountain.getPosX() - (int) (jumpSpeed*scrollFactor);
                            }

                            rightMountain.setPosX(newPlayerX);

                            // scrollOffsetX is the horizontal distance the world has scrolled. The
                            // reset uses it to put enemy limits back.
                            this.scrollOffsetX = rightMountain.getOriginX() - rightMountain.getPosX();
                        }

                        // The player's animation frame advances only after the left mountain has
                        // moved more than cellSize since the last advance. difficulty holds that
                        // last position.
                        if (Math.abs(difficulty - leftMountain.getPosX()) <= cellSize) {
                            return;
                        }
                        difficulty = leftMountain.getPosX();
                        player.nextFrame();
                        return;
                    }
                    player.decrementPosX(jumpSpeed);
                } else if (bouncing && !loaded && insideBounds) {
                    // Moving left: the player walks until near the middle, then the world scrolls right
                    if (player.getPosX() <= (screenWidth / 2) - (screenWidth / 10)) {
                        if (loaded || !canPushLeft) {
                            return;
                        }
                        if (player.getPosX() > (leftMountain.getWidth() * 5 / 6) + leftMountain.getPosX()) {
                            int newPlayerX;
                            for (Sprite block : blocks) {
                                newPlayerX = block.getPosX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = block.getPosX() + (int) (jumpSpeed*scrollFactor);
                                }
                                block.setPosX(newPlayerX);
                            }
                            for (Enemy enemy : enemies) {
                                newPlayerX = enemy.getX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = enemy.getX() + (int) (jumpSpeed*scrollFactor);
                                    enemy.setMinX(enemy.getMinX() + (int) (jumpSpeed*scrollFactor));
                                    enemy.setMaxX(enemy.getMaxX() + (int) (jumpSpeed*scrollFactor));
                                } else {
                                    enemy.setMinX(enemy.getMinX() + (int) jumpSpeed);
                                    enemy.setMaxX(enemy.getMaxX() + (int) jumpSpeed);
                                }
                                enemy.setX(newPlayerX);
                            }
                            for (Npc hazard : hazards) {
                                newPlayerX = hazard.getPosX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = hazard.getPosX() + (int) (jumpSpeed*scrollFactor);
                                    hazard.setMinX(hazard.getMinX() + (int) (jumpSpeed*scrollFactor));
                                    hazard.setMaxX(hazard.getMaxX() + (int) (jumpSpeed*scrollFactor));
                                } else {
                                    hazard.setMinX(hazard.getMinX() + (int) jumpSpeed);
                                    hazard.setMaxX(hazard.getMaxX() + (int) jumpSpeed);
                                }
                                hazard.setPosX(newPlayerX);
                            }
                            for (Item item : chList) {
                                newPlayerX = item.getPosX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = item.getPosX() + (int) (jumpSpeed*scrollFactor);
                                }
                                item.setPosX(newPlayerX);
                            }
                            for (Item item : coins) {
                                newPlayerX = item.getPosX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = item.getPosX() + (int) (jumpSpeed*scrollFactor);
                                }
                                item.setPosX(newPlayerX);
                            }
                            for (AnimatedSprite2 bullet : bullets) {
                                newPlayerX = bullet.getPosX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = bullet.getPosX() + (int) (jumpSpeed*scrollFactor);
                                }
                                bullet.setPosX(newPlayerX);
                            }
                            for (AnimatedSprite2 cd : cdList) {
                                newPlayerX = cd.getPosX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = cd.getPosX() + (int) (jumpSpeed*scrollFactor);
                                }
                                cd.setPosX(newPlayerX);
                            }
                            for (ColorBar decoration : decorations) {
                                newPlayerX = decoration.getLeft() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = decoration.getLeft() + (int) (jumpSpeed*scrollFactor);
                                }
                                decoration.setLeft(newPlayerX);
                            }
                            newPlayerX = terrain.getPosX() + (int) jumpSpeed;
                            if (debug) {
                                newPlayerX = terrain.getPosX() + (int) (jumpSpeed*scrollFactor);
                            }
                            terrain.setPosX(newPlayerX);

                            newPlayerX = leftMountain.getPosX() + (int) jumpSpeed;
                            if (debug) {
                                newPlayerX = leftMountain.getPosX() + (int) (jumpSpeed*scrollFactor);
                            }
                            leftMountain.setPosX(newPlayerX);

                            newPlayerX = rightMountain.getPosX() + (int) jumpSpeed;
                            if (debug) {
                                newPlayerX = rightMountain.getPosX() + (int) (jumpSpeed*scrollFactor);
                            }
                            rightMountain.setPosX(newPlayerX);

                            this.scrollOffsetX = rightMountain.getOriginX() - rightMountain.getPosX();
                        }

                        if (Math.abs(difficulty - leftMountain.getPosX()) <= cellSize) {
                            return;
                        }
                        difficulty = leftMountain.getPosX();
                        player.nextFrame();
                        return;
                    }
                    player.decrementPosX(-jumpSpeed);
                }
            } else {
                player.setRemaining(maxLevel);
                player.setCycleLimit(maxLevel);
                savedLife = maxLevel;
                player.setPosX(player.getStartX());
                player.setPosY(player.getStartY());
                player.setDistance(0);
                player.setCycleIndex(0);
                player.setLapCount(0);
                player.setSpeed(player.getBaseSpeed());
                hasBlue = false;
                hasGreen = false;
                hasRed = false;
                hasYellow = false;
                hasAxe = false;
                hasPickaxe = false;
                coinsCollected = 0;
                busy = false;

                // The sign is flipped so the subtraction below adds the offset back. For example,
                // after the world moved 200 px left, the offset of 200 becomes -200 and minX -
                // (-200) restores the limit. scrollOffsetY is added directly, because it is
                // already origin minus position.
                scrollOffsetX *= -1;
                for (Enemy enemy : enemies) {
                    enemy.setFinished(false);
                    enemy.setActive(true);
                    enemy.setFirstFrame(true);
                    enemy.setX(enemy.getSpawnX());
                    enemy.setMinX(enemy.getMinX() - scrollOffsetX);
                    enemy.setMaxX(enemy.getMaxX() - scrollOffsetX);
                    enemy.setY(enemy.getSpawnY());
                    enemy.setMinY(enemy.getMinY() + scrollOffsetY);
                    enemy.setMaxY(enemy.getMaxY() + scrollOffsetY);
                    enemy.setSpeed(player.getBaseSpeed());
                }
                for (Npc hazard : hazards) {
                    hazard.setAnimating(true);
                    hazard.setVisible(true);
                    hazard.setPosX(hazard.getStartX());
                    hazard.setMinX(hazard.getOriginX());
                    hazard.setMaxX(hazard.getOriginY());
                    hazard.setPosY(hazard.getStartY());
                    hazard.setSpeed(player.getBaseSpeed());
                }

                for (Item item : coins) {
                    item.setActive(true);
                    item.setPosX(item.getOriginX());
                    item.setPosY(item.getOriginY());
                    item.setSpeed(player.getBaseSpeed());
                }

                for (Item item : chList) {
                    item.setActive(true);
                    item.setPosX(item.getOriginX());
                    item.setPosY(item.getOriginY());
                    item.setSpeed(player.getBaseSpeed());
                }

                for (ColorBar decoration : decorations) {
                    decoration.setEnabled(true);
                    decoration.setLeft(decoration.getOriginLeft());
                    decoration.setTop(decoration.getOriginTop());
                    decoration.setSpeed(player.getBaseSpeed());
                }

                for (AnimatedSprite2 bullet : bullets) {
                    bullet.setVisible(true);
                    bullet.setEnded(false);
                    bullet.setActive(false);
                    bullet.setAnimating(false);
                    bullet.setHeight(bullet.getScaledHeight());
                    bullet.setWidth(bullet.getScaledWidth());
                    bullet.setPosY(bullet.getStartY());
                    bullet.setPosX(bullet.getStartX());
                    bullet.setSpeed(player.getBaseSpeed());
                }

                combo = 0;

                for (AnimatedSprite2 cd : cdList) {
                    // A cd whose counter is 22 comes back already ended and active at its third
                    // size. All others come back fresh at their scaled size.
                    if (cd.getCounter() == 22) {
                        cd.setVisible(cd.isVisible());
                        cd.setEnded(true);
                        cd.setActive(true);
                        cd.setAnimating(true);
                        cd.setHeight(cd.getThirdHeight());
                        cd.setWidth(cd.getThirdWidth());
                    } else {
                        cd.setVisible(true);
                        cd.setEnded(false);
                        cd.setActive(false);
                        cd.setAnimating(false);
                        cd.setHeight(cd.getScaledHeight());
                        cd.setWidth(cd.getScaledWidth());
                    }

                    cd.setPosY(cd.getStartY());
                    cd.setPosX(cd.getStartX());
                    cd.setSpeed(player.getBaseSpeed());
                }

                bonus = 0;

                for (Sprite block : blocks) {
                    // Depth-0 blocks are only moved back and keep their active state and width.
                    // When comboTimer differs from bonusTimer, unmarked blocks with a depth in
                    // that inclusive range are reset inactive. All other blocks are reset active.
                    if (block.getDepth() == 0) {
                        block.setPosX(block.getOriginX());
                        block.setPosY(block.getOriginY());
                        block.setTravelled(0);
                    } else {
                        if (comboTimer != bonusTimer) {
                            if (block.getDepth() >= comboTimer && block.getDepth() <= bonusTimer && !block.getMarked()) {
                                block.setWidth(block.getBaseWidth());
                                block.setPosY(block.getOriginY());
                                block.setPosX(block.getOriginX());
                                block.setTravelled(0);
                                block.setActive(false);
                                block.setSpeed(player.getBaseSpeed());
                                continue;
                            }
                        }
                        block.setWidth(block.getBaseWidth());
                        block.setPosY(block.getOriginY());
                        block.setPosX(block.getOriginX());
                        block.setTravelled(0);
                        block.setActive(true);
                    }
                    block.setSpeed(player.getBaseSpeed());
                }

                terrain.setPosX(terrain.getOriginX());
                terrain.setPosY(terrain.getOriginY());
                terrain.setTravelled(0);
                terrain.setSpeed(player.getBaseSpeed());


                rightMountain.setPosX(rightMountain.getOriginX());
                rightMountain.setPosY(rightMountain.getOriginY());
                rightMountain.setSpeed(player.getBaseSpeed());

                leftMountain.setPosX(leftMountain.getOriginX());
                leftMountain.setPosY(leftMountain.getOriginY());
                leftMountain.setSpeed(player.getBaseSpeed());
                if (!clickSound.isPlaying()) {
                    clickSound.start();
                }

                // The world is back at its origins, so both offsets start from 0 again.
                this.scrollOffsetX = 0;
                this.scrollOffsetY = 0;
            }
        }
    }
}
