package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import game.util.MathUtil;
import settings.PreferenceHelper;
import com.valritro.fallinginlifegame2.ActivityOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Game surface for one level: update advances the world each tick, onTouchEvent handles taps,
 * drags and tool use, draw renders, and saveGame/restoreGame keep the level in shared preferences.
 */
public abstract class GameView23 extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * A long press picks a walking direction from the screen half; a double tap starts a jump.
     */
    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener{

        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            longPressed = true;
            float touchX= event.getX();
           // A press at or past screenWidth / 2 walks right, anything left of it walks left;
           // update moves the player by speed each tick until the finger lifts.
           if(touchX>=screenWidth/2){
               pressRight=true;
                player.alternate=true;
            }else{
                pressRight=false;
                player.alternate=false;
           }
        }
        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Ignored while jumpBlocked is set; the jump itself runs in update.
            if(jumpBlocked!=true){
                if(!jumpSound.isPlaying()) {
                    jumpSound.start();
                }
                jumping=true;
            }
            return super.onDoubleTap(event);
        }
    }

    public Player player;

    public Sprite background;
    public Sprite ground;
    public Sprite exitButton;
    public ToggleSprite musicButton;
    public FlipSprite axeButton;
    public FlipSprite woodButton;
    public FlipSprite pickaxeButton;
    public FlipSprite stoneButton;
    public FpsRenderThread gameTimer;
    public GestureDetector gestureDetector;
    public Activity activity;
    public boolean canGoToMenu = true;
    public float dragStartX, dragStartY;
    /**
     * Read only when restoring level 707.
     */
    public boolean loadLifeOnRestore = true;
    public Paint paint = new Paint();
    public MediaPlayer backgroundMusic;
    public MediaPlayer startSound;
    public MediaPlayer jumpSound;
    public MediaPlayer collectSound;
    public MediaPlayer trapSound;
    public MediaPlayer lowLifeSound;
    public MediaPlayer coinSound;
    public MediaPlayer trapFailSound;
    public MediaPlayer touchSound;
    public MediaPlayer itemSound;
    public MediaPlayer digSound;
    public MediaPlayer chopSound;
    public MediaPlayer toolSound;
    public MediaPlayer toggleSound;
    public List<Sprite> lifeSprites = new ArrayList<Sprite>();
    public List<ColorBar> platforms = new ArrayList<ColorBar>();
    public List<Item> chests = new ArrayList<Item>();
    /**
     * 1-based position of the chest that completes the level.
     */
    public int keyCount=3;
    public int keysCollected=0;
    public List<AnimatedSprite2> logs=new ArrayList<AnimatedSprite2>();
    public List<AnimatedSprite2> stones=new ArrayList<AnimatedSprite2>();
    public boolean hasAxe=false;
    public boolean hasPickaxe=false;
    public int woodCount=0;
    public int stoneCount=0;
    public List<Sprite> blocks=new ArrayList<Sprite>();
    public List<Enemy> enemies=new ArrayList<Enemy>();
    public List<Item> books=new ArrayList<Item>();
    public List<Long> recentFrameTimes=new ArrayList<Long>();
    public int screenWidth= Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight=Resources.getSystem().getDisplayMetrics().heightPixels;
    public int musicPreference=1;
    /**
     * Integer division happens before widening: 1080 gives 16.0 and 1000 gives 15.0. This is the
     * step for jumps and climbs.
     */
    public float unitSize=screenHeight/64;
    public float scale=MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
    public boolean allKeysCollected=false;
    public  boolean jumping=false;
    public  boolean jumpBlocked=false;
    public  boolean turnedAround=false;
    public  boolean facingRight=true;
    public int jumpBlockCounter=0;
    public int recoverCounter=0;
    public int jumpCounter=0;
    /**
     * Last life value seen by update; a lower current value plays the low-life sound.
     */
    public int savedLife=7;
    public int advanceCounter=0;
    public int levelId=1;
    public boolean hasBlueBook=false;
    public boolean hasGreenBook=false;
    public boolean hasRedBook=false;
    public boolean hasYellowBook=false;
    public int maxLife=7;
    public boolean gravityInverted=false;
    public int jumpHeight=Math.round(45.0F);
    public float baseSpeed=(float)screenWidth/1536*12;
    public float speed=baseSpeed;
    /**
     * Minimum upward drag per event that starts a jump: 1080 gives 33.
     */
    public int jumpThreshold=screenHeight/32;
    public int verticalOffset=0;
    /**
     * Pivot offsets from the player's corner for the spin in draw.
     */
    public int playerOffsetX=25;
    public int playerOffsetY=30;
    /**
     * Pivot offsets from the exit button's corner for its spin.
     */
    public int rotationPivotX=12;
    public int rotationPivotY=15;
    /**
     * Depth range of blocks left inactive after a reset; equal values switch the rule off.
     */
    public int trapIdMin=0;
    public int trapIdMax=0;
    public long elapsedTime=30;
    public boolean musicToggling=false;
    public boolean woodCooldownActive=false;
    public boolean stoneCooldownActive=false;
    public long musicCooldownTime;
    public long woodCooldownTime;
    public long stoneCooldownTime;
    public int musicCounter=0;
    public int woodCounter=0;
    public int stoneCounter=0;
    public long frameGap=0;
    /**
     * Previous tick's frame duration, starting at 60.
     */
    public long frameTarget=60;
    public int timeLimit=120;
    public int rotationStep=10;
    public boolean speedBoost=false;
    public long frameDuration=30;
    public float speedFactor=1;
    public boolean jumpingUp=false;
    public boolean longPressed=false;
    public boolean pressRight=false;
    public boolean canMoveRight=true;
    public boolean canMoveLeft=true;
    public int historyIndex=0;
    public int tickCounter=0;
    public int healthTimer=0;
    public boolean saving=false;
    public boolean showFps=false;
    public boolean showCoords=false;
    public int lastPlayerX=0;
    public int percentX=0;
    public int lastOffsetY=0;
    public int percentY=0;

    /**
     * One game tick: timing, regeneration, autosave, collisions, jump, scrolling, pickups, level
     * end and horizontal motion, in that order. It does nothing while saving, and at zero life it
     * resets the level instead.
     */
    public void update() {
        if (!saving) {
            if (player.getRemaining() > 0) {
                elapsedTime = gameTimer.getFps();
                // Readings of 1 or less are ignored and the previous frameDuration is kept, so a
                // single bad sample cannot inflate speedFactor.
                if (elapsedTime > 1) {
                    frameDuration = elapsedTime;
                }
                // frameTarget holds the previous tick's duration (it is set from frameDuration
                // further down), so frameGap is the change between two consecutive ticks, not a
                // distance from a fixed goal. Example: 30 followed by 45 gives a gap of -15, which
                // triggers the recalculation below.
                frameGap = frameTarget - frameDuration;
                // ring of the last ten frame durations
                if (historyIndex < recentFrameTimes.size()) {
                    recentFrameTimes.set(historyIndex, frameDuration);
                } else {
                    recentFrameTimes.add(historyIndex, frameDuration);
                }
                historyIndex++;
                // The list grows by add until it holds ten entries and is overwritten in place
                // after that. The cooldown code in onTouchEvent reads the entries recorded so far.
                if (historyIndex == 10) {
                    historyIndex = 0;
                }
                // Regeneration gives back one life each time healthTimer passes 30 times the frame
                // duration, e.g. every 900 ticks at a duration of 30. Life never rises above
                // maxLife, and savedLife follows the new value so the low-life sound below does
                // not play for a gain.
                if (healthTimer >= 30 * frameDuration) {
                    healthTimer = 0;
                    if (player.getRemaining() < maxLife) {
                        int recoveredLife = player.getRemaining() + 1;
                        player.setRemaining(recoveredLife);
                        player.setCycleLimit(recoveredLife);
                        savedLife = recoveredLife;
                    }
                } else {
                    healthTimer++;
                }
                // Autosave every 3601 ticks. saving is raised around the call so onTouchEvent
                // drops touches and update does nothing while the preferences are written.
                if (tickCounter >= 3600) {
                    saving = true;
                    saveGame();
                    saving = false;
                    tickCounter = 0;
                } else {
                    tickCounter++;
                }
                // The speed values are recomputed only when the frame duration jumps by more than
                // 5 in either direction; small drifts keep the last speedFactor, speed and scale.
                // speedBoost is cleared in that case, which sends the jump and climb steps back to
                // plain unitSize while speedFactor is still passed to every update call.
                if (frameGap <= 5 && frameGap >= -5) {
                    speedBoost = false;
                } else {
                    // A zero or negative duration is replaced by 15 so the division below never
                    // divides by zero; 15 gives 60 / 15 = 4, which is also the cap.
                    if (frameDuration <= 0) {
                        frameDuration = 15;
                    }
                    // speedFactor scales per-tick movement to the measured duration against a base
                    // of 60. Example: 30 gives 2.0, 20 gives 3.0, and 10 would give 6.0 but is
                    // capped at 4.
                    speedFactor = ((float) 60) / ((float) frameDuration);
                    if (speedFactor > 4) {
                        speedFactor = 4;
                    }
                    // timeLimit is the length in ticks of the enemy recovery window and of the
                    // wait before leaving a finished level; a duration of 30 makes it 60.
                    timeLimit = (int)(frameDuration * 2);
                    rotationStep = (int)(10 * speedFactor);
                    speedBoost = true;
                    speed = speedFactor*baseSpeed;
                    // This is integer division: a 1080-pixel screen gives 2, and anything under
                    // 512 gives 0, which becomes 1. The result is then multiplied by speedFactor,
                    // so 1080 at factor 2 yields 4. It replaces the MathUtil.ratioSum value set in
                    // the field and in restoreGame.
                    scale = screenHeight / 512;
                    if (scale == 0) {
                        scale = 1;
                    }
                    scale *= speedFactor;
                }

                frameTarget = frameDuration;
                if (!backgroundMusic.isPlaying() && musicPreference == 1) {
                    backgroundMusic.start();
                } else {
                    if (musicPreference == 0) {
                        if (backgroundMusic.isPlaying()) backgroundMusic.pause();
                    }
                }
                // These three counters advance only here and stop just past 1000. They are
                // compared and cleared in onTouchEvent, so a cooldown ends on the first touch
                // after its counter passes the limit, never by itself.
                if (musicToggling) {
                    if (musicCounter <= 1000) {
                        musicCounter++;
                    }
                }
                if (woodCooldownActive) {
                    if (woodCounter <= 1000) {
                        woodCounter++;
                    }
                }
                if (stoneCooldownActive) {
                    if (stoneCounter <= 1000) {
                        stoneCounter++;
                    }
                }
                // A block stops the player when their boxes overlap. The first test marks the
                // player's bottom as below the block's top; the next three clear it when the
                // player is wholly left of, wholly right of, or wholly below the block. Only the
                // first overlapping active block counts, and unless a jump is running the player
                // is snapped to jumpHeight above that block's top.
                boolean isBlocked = false;
                for (Sprite block : blocks) {
                    if (!block.getActive()) continue;
                    if (player.getPosY() + player.getFrameHeight() > block.getPosY())
                        isBlocked = true;
                    if (player.getPosX() + player.getFrameWidth() < block.getPosX())
                        isBlocked = false;
                    if (block.getPosX() + block.getWidth() < player.getPosX())
                        isBlocked = false;
                    if (player.getPosY() >= block.getHeight() + block.getPosY())
                        isBlocked = false;
                    if (isBlocked) {
                        if (!jumping) {
                            player.setPosY(block.getPosY() - jumpHeight);
                        }
                        break;
                    }
                }
                // Mode 6 frees the jump every tick, regardless of the block counter below.
                if (player.getMode() == 6) {
                    jumpBlocked = false;
                }
                // An enabled platform holds the player only when its kind equals the player's lap
                // count, which the "pocaoagua" and "pocaolava" pickups set to 0 and 1. A match
                // locks the player, sets the minimum speed to scale and resets the distances; a
                // mismatch sets remaining life to 0, and the next update runs the reset branch.
                Boolean fall = true;
                for (ColorBar platform : platforms) {
                    if (platform.isEnabled() && (player.getPosX() + player.getFrameWidth() >= platform.getLeft()) && (platform.getLeft() + platform.getWidth() >= player.getPosX()) && (player.getPosY() + player.getFrameHeight() >= platform.getTop()) && (platform.getTop() + platform.getHeight() >= player.getPosY())) {
                        if (player.getLapCount() == platform.getKind()) {
                            jumpBlocked = false;
                            fall = false;
                            player.setLocked(true);
                            player.setMinSpeed(scale);
                            player.setDistance(0);
                            // blocks must hold at least one entry: its first element is the
                            // reference for travelled distance here and in the mode switch below.
                            blocks.get(0).setTravelled(0);
                        } else {
                            player.setRemaining(0);
                        }
                    }
                }
                // With no platform under the player the lock is released and the minimum speed
                // goes back to the frame height; that value then caps every scrolling object
                // through setMaxSpeed.
                if (fall == true) {
                    player.setLocked(false);
                    player.setMinSpeed((float) player.getFrameHeight());
                }
                // The jump is freed again after the player has stood on a block for
                // player.getThreshold() ticks. The counter grows only on ticks where isBlocked is
                // true and is reset to 0 when it reaches the threshold.
                if (jumpBlockCounter == player.getThreshold()) {
                    jumpBlocked = false;
                    jumpBlockCounter = 0;
                } else {
                    if (jumpBlockCounter < player.getThreshold()) {
                        if (isBlocked == true) jumpBlockCounter++;
                    }
                }
                jumpingUp = false;
                // While jumping, the player rises one step per tick until it nears mid-screen;
                // past that line the player holds still and every world object, enemy bounds and
                // the ground move down by the same step instead. The step is unitSize, times
                // speedFactor when speedBoost is set: on a 1080-pixel screen unitSize is 16, so 32
                // pixels at factor 2.
                if (jumping) {
                    jumpBlocked = true;
                    jumpingUp = true;
                    if (player.getPosY() > screenHeight / 2 - player.getFrameHeight()) {
                        player.setPosY(speedBoost ? (player.getPosY() - ((int) (unitSize * speedFactor))) : (player.getPosY() - ((int) unitSize)));
                    } else {
                        // If the player is more than half a frame above that line it is pushed
                        // back down one step, and jumpCounter is decremented to cancel this tick's
                        // increment, which lengthens the jump.
                        if (player.getPosY() < screenHeight / 2 - player.getFrameHeight() - player.getFrameHeight() / 2) {
                            jumpCounter--;
                            player.setPosY(speedBoost ? (player.getPosY() + ((int) (unitSize * speedFactor))) : (player.getPosY() + ((int) unitSize)));
                        }
                        for (Sprite block : blocks) {
                            block.setPosY(speedBoost ? block.getPosY() + ((int) (unitSize * speedFactor)) : block.getPosY() + ((int) unitSize));
                        }
                        for (Enemy enemy : enemies) {
                            int newY = speedBoost ? enemy.getY() + ((int) (unitSize * speedFactor)) : enemy.getY() + ((int) unitSize);
                            enemy.setMinY(speedBoost ? enemy.getMinY() + ((int) (unitSize * speedFactor)) : enemy.getMinY() + ((int) unitSize));
                            enemy.setMaxY(speedBoost ? enemy.getMaxY() + ((int) (unitSize * speedFactor)) : enemy.getMaxY() + ((int) unitSize));
                            enemy.setY(newY);
                        }
                        for (Item book : books) {
                            book.setPosY(speedBoost ? book.getPosY() + ((int) (unitSize * speedFactor)) : book.getPosY() + ((int) unitSize));
                        }
                        for (Item chest : chests) {
                            chest.setPosY(speedBoost ? chest.getPosY() + ((int) (unitSize * speedFactor)) : chest.getPosY() + ((int) unitSize));
                        }
                        for (AnimatedSprite2 log : logs) {
                            log.setPosY(speedBoost ? log.getPosY() + ((int) (unitSize * speedFactor)) : log.getPosY() + ((int) unitSize));
                        }
                        for (AnimatedSprite2 stone : stones) {
                            stone.setPosY(speedBoost ? stone.getPosY() + ((int) (unitSize * speedFactor)) : stone.getPosY() + ((int) unitSize));
                        }
                        for (ColorBar platform : platforms) {
                            platform.setTop(speedBoost ? platform.getTop() + ((int) (unitSize * speedFactor)) : platform.getTop() + ((int) unitSize));
                        }
                        ground.setPosY(speedBoost ? ground.getPosY() + ((int) (unitSize * speedFactor)) : ground.getPosY() + ((int) unitSize));
                        // verticalOffset is the ground's origin minus its current height, so it
                        // turns negative as the jump pushes the ground down. draw shows it as a
                        // percent of screen height, and the reset branch uses it to restore enemy
                        // bounds.
                        verticalOffset = ground.getOriginY() - ground.getPosY();
                    }
                    // For the rest of this tick a running jump counts as blocked, so the update
                    // calls below get isBlocked true unless the jump ended in this tick.
                    isBlocked = true;
                    // landing on a placed stone ends the jump
                    for (AnimatedSprite2 stone : stones) {
                        if (stone.isEnded()) {
                            // A placed stone catches the player when the boxes overlap, with the
                            // stone's right edge pulled in by an eighth of its width, its left
                            // edge taken from MathUtil.spriteWidthOffset, and the player's bottom
                            // at or below the stone's middle.
                            if (player.getPosX() + player.getFrameWidth() >= MathUtil.spriteWidthOffset(stone, 8, stone.getPosX()))
                                if (player.getPosX() <= (stone.getPosX() + stone.getWidth() - (stone.getWidth() / 8)))
                                    if (player.getPosY() <= stone.getPosY() + stone.getHeight())
                                        if (player.getPosY() + player.getFrameHeight() >= stone.getPosY() + stone.getHeight() / 2) {
                                            jumpCounter = 0;
                                            jumping = false;
                                            jumpingUp = false;
                                            isBlocked = false;
                                        }
                        }
                    }
                    // jumpCounter is incremented right after this reset, so the next jump starts
                    // counting from 1.
                    if (jumpCounter >= player.getLimit()) {
                        jumpCounter = 0;
                        jumping = false;
                        jumpingUp = false;
                        isBlocked = false;
                    }
                    jumpCounter++;
                }

                // savedLife trails remaining life; any drop plays the low-life sound once and
                // records the new value.
                if (player.getRemaining() < savedLife) {
                    if (!lowLifeSound.isPlaying()) lowLifeSound.start();
                    savedLife = player.getRemaining();
                }

                // With the player's top above mid-screen the player moves itself, with
                // acceleration, while the world stays still. Entering this mode copies the first
                // block's distance and speed into the player; leaving it hands the player's
                // distance and speed to every scrolling object, so both modes share one distance
                // and one speed.
                if (player.getPosY() - player.getFrameHeight() < screenHeight / 2) {
                    if (gravityInverted != true) {
                        gravityInverted = true;
                        player.setDistance(blocks.get(0).getTravelled());
                        player.setSpeed(blocks.get(0).getSpeed());
                    }
                    player.update(isBlocked, jumpingUp, speedFactor, frameDuration, player.getAcceleration());
                } else {
                    // In world-scrolling mode the player climbs one step per tick while not
                    // blocked and still below the line from MathUtil.playerHeightOffset, drawing
                    // it back toward the middle.
                    if (isBlocked == false && player.getPosY() - player.getFrameHeight() > MathUtil.playerHeightOffset(player, 2, screenHeight / 2)) {
                        player.setPosY(speedBoost ? (player.getPosY() - ((int) (unitSize * speedFactor))) : (player.getPosY() - ((int) unitSize)));
                    }
                    if (gravityInverted == true) {
                        gravityInverted = false;
                        for (Sprite block : blocks) {
                            block.setTravelled(player.getDistance());
                            block.setSpeed(player.getSpeed());
                        }
                        for (Enemy enemy : enemies) enemy.setSpeed(player.getSpeed());
                        for (Item book : books) book.setSpeed(player.getSpeed());
                        for (Item chest : chests) chest.setSpeed(player.getSpeed());
                        for (AnimatedSprite2 log : logs) log.setSpeed(player.getSpeed());
                        for (AnimatedSprite2 stone : stones) stone.setSpeed(player.getSpeed());
                        for (ColorBar platform : platforms) platform.setSpeed(player.getSpeed());
                        ground.setSpeed(player.getSpeed());
                    } else {
                        player.setDistance(blocks.get(0).getTravelled());
                    }
                    // Every scrolling object is capped at the player's minimum speed, which is
                    // scale on a matching platform and the frame height otherwise.
                    ground.setMaxSpeed(player.getMinSpeed());
                    ground.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    verticalOffset = ground.getOriginY() - ground.getPosY();
                    for (Sprite block : blocks) {
                        block.setMaxSpeed(player.getMinSpeed());
                        block.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    // Enemy vertical bounds are rebuilt each tick from their base values minus
                    // verticalOffset, so they follow the ground instead of drifting.
                    for (Enemy enemy : enemies) {
                        enemy.setBrake(player.getMinSpeed());
                        enemy.setMinY(enemy.getFrameOffset() - verticalOffset);
                        enemy.setMaxY(enemy.getScrollLimit() - verticalOffset);
                        enemy.move(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    for (Item book : books) {
                        book.setMaxSpeed(player.getMinSpeed());
                        book.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    for (Item chest : chests) {
                        chest.setMaxSpeed(player.getMinSpeed());
                        chest.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    for (AnimatedSprite2 log : logs) {
                        log.setDecay(player.getMinSpeed());
                        log.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    for (AnimatedSprite2 stone : stones) {
                        stone.setDecay(player.getMinSpeed());
                        stone.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    for (ColorBar platform : platforms) {
                        platform.setDecay(player.getMinSpeed());
                        platform.update(isBlocked, speedFactor, frameDuration, player.getAcceleration());
                    }
                    // The player gets zero acceleration here because the world carries the motion.
                    player.update(isBlocked,jumpingUp,speedFactor, frameDuration,0);
                }

                // After a hit the player cannot be hurt again for timeLimit ticks. Mode 1 is
                // immune to enemies whose sheet width is 4 or 5; mode 3 loses one life per hit;
                // every other mode loses as many lives as the enemy's sheet width. recoverCounter
                // is reset but the loop goes on, so several overlapping enemies can all hit in the
                // same tick.
                if (recoverCounter > timeLimit) {
                    for (Enemy enemy : enemies) {
                        if (enemy.isActive() == true && player.getPosX() + player.getFrameWidth() >= enemy.getX() && enemy.getX() + enemy.getFrameWidth() >= player.getPosX() && player.getPosY() + player.getFrameHeight() >= enemy.getY() && enemy.getY() + enemy.getFrameHeight() >= player.getPosY()) {
                            if ((player.getMode() != 1) || (enemy.getSheetWidth() != 5 && enemy.getSheetWidth() != 4)) {
                                if (player.getMode() == 3) {
                                    player.setRemaining(player.getRemaining() - 1);
                                } else {
                                    player.setRemaining(player.getRemaining() - enemy.getSheetWidth());
                                }
                                recoverCounter = 0;
                            }
                        }
                    }
                } else {
                    recoverCounter++;
                }
                // Each active book is picked up once on overlap and then deactivated. Picking up
                // "machado" or "picareta" also selects that tool's button and clears the other
                // three, which is what arms chopping or digging in onTouchEvent.
                for (Item book : books) {
                    if (book.getActive() == true) {
                        if (player.getPosX() + player.getFrameWidth() >= book.getPosX()) {
                            if (book.getPosX() + book.getWidth() >= player.getPosX()) {
                                if (player.getPosY() + player.getFrameHeight() >= book.getPosY()) {
                                    if (book.getPosY() + book.getHeight() >= player.getPosY()) {
                                        if (book.getTag() == "libroazul") {
                                            hasBlueBook = true;
                                        } else if (book.getTag() == "libroverde") {
                                            hasGreenBook = true;
                                        } else if (book.getTag() == "librovermelho") {
                                            hasRedBook = true;
                                        } else if (book.getTag() == "libroamarelo") {
                                            hasYellowBook = true;
                                        } else if (book.getTag() == "machado") {
                                            hasAxe = true;
                                            axeButton.setFrameIndex(1);
                                            woodButton.setFrameIndex(0);
                                            pickaxeButton.setFrameIndex(0);
                                            stoneButton.setFrameIndex(0);
                                        } else if (book.getTag() == "picareta") {
                                            hasPickaxe = true;
                                            axeButton.setFrameIndex(0);
                                            woodButton.setFrameIndex(0);
                                            pickaxeButton.setFrameIndex(1);
                                            stoneButton.setFrameIndex(0);
                                        } else if (book.getTag() == "pocaoagua") {
                                            player.setLapCount(0);
                                        } else if (book.getTag() == "pocaolava") {
                                            player.setLapCount(1);
                                        }
                                        if (!itemSound.isPlaying()) itemSound.start();
                                        book.setActive(false);
                                    }
                                }
                            }
                        }
                    }
                }
                // A log that is hidden and not active has been chopped and lies on the ground;
                // overlapping it collects it (active true, one more wood). Stones below follow the
                // same rule.
                for (AnimatedSprite2 log : logs) {
                    if (log.isVisible() == false && log.isActive() == false) {
                        if (player.getPosX() + player.getFrameWidth() >= log.getPosX())
                            if (log.getPosX() + log.getWidth() >= player.getPosX())
                                if (player.getPosY() + player.getFrameHeight() >= log.getPosY())
                                    if (log.getPosY() + log.getHeight() >= player.getPosY()) {
                                        if (!collectSound.isPlaying()) collectSound.start();
                                        log.setActive(true);
                                        woodCount++;
                                    }
                    }
                }
                for (AnimatedSprite2 stone : stones) {
                    if (stone.isVisible() == false && stone.isActive() == false) {
                        if (player.getPosX() + player.getFrameWidth() >= stone.getPosX())
                            if (stone.getPosX() + stone.getWidth() >= player.getPosX())
                                if (player.getPosY() + player.getFrameHeight() >= stone.getPosY())
                                    if (stone.getPosY() + stone.getHeight() >= player.getPosY()) {
                                        if (!collectSound.isPlaying()) collectSound.start();
                                        stone.setActive(true);
                                        stoneCount++;
                                    }
                    }
                }
                // index counts chests from 1. Only the chest at position keyCount completes the
                // level; the others only count as coins. Example: with keyCount 3, opening chests
                // one and two leaves the level open, and opening chest three sets keysCollected to
                // 3.
                if (allKeysCollected == false) {
                    int index = 0;
                    for (Item chest : chests) {
                        index++;
                        if (chest.getActive() == true) {
                            if (player.getPosX() + player.getFrameWidth() >= chest.getPosX()) {
                                if (chest.getPosX() + chest.getWidth() >= player.getPosX()) {
                                    if (player.getPosY() + player.getFrameHeight() >= chest.getPosY()) {
                                        if (chest.getPosY() + chest.getHeight() >= player.getPosY()) {
                                            if (!coinSound.isPlaying()) coinSound.start();
                                            chest.setActive(false);
                                            if (index == keyCount) keysCollected = keyCount;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Pushing keysCollected one past keyCount makes this branch fire only once.
                if (keysCollected == keyCount) {
                    keysCollected += 1;
                    allKeysCollected = true;
                }
                // The level ends timeLimit ticks after the key chest is opened; canGoToMenu keeps
                // the progress write and the activity switch to a single run.
                if (allKeysCollected == true && advanceCounter > timeLimit) {
                    if (canGoToMenu == true) {
                        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        // "levelCompleto" is only ever raised. Each opened chest is stored under
                        // "moedas" followed by levelId and its 1-based position, e.g. level 4,
                        // chest 2 gives "moedas42". Level 707 instead adds one to
                        // "numeroDeMoedasAMais".
                        if (levelId != 707) {
                            int b = prefs.getInt("levelCompleto", 0);
                            if (b < levelId) {
                                editor.putInt("levelCompleto", levelId);
                                editor.commit();
                            }
                            b = 1;
                            for (Item chest : chests) {
                                if (chest.getActive() == false) {
                                    editor.putBoolean(MathUtil.builderOf("moedas").append(levelId).append(b).toString(), true);
                                    editor.commit();
                                }
                                b++;
                            }
                        } else {
                            editor.putInt("numeroDeMoedasAMais", prefs.getInt("numeroDeMoedasAMais", 0) + 1);
                            editor.commit();
                        }
                        canGoToMenu = false;
                        Intent menu = new Intent(this.activity, ActivityOptions.class);
                        // FLAG_ACTIVITY_CLEAR_TOP reuses an ActivityOptions already in the task
                        // and removes whatever sits above it; finish() closes this activity as
                        // well.
                        menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(menu);
                        activity.finish();
                    }
                } else {
                    if (allKeysCollected == true) advanceCounter++;
                }
                for (Enemy enemy : enemies) {
                    if (enemy.isFinished() != true) {
                        enemy.update(speedFactor, frameDuration);
                    }
                }
                // Movement is refused only at a screen edge when pushing further into it: at the
                // right edge while pressRight is set, at the left edge while it is not.
                boolean canMove=!(((player.getPosX() + player.getFrameWidth()) >= screenWidth) ? pressRight : ((player.getPosX() <= 0) && (!pressRight)));
                // During a long press the blocking flags are rebuilt each tick from visible logs
                // and placed stones. A stone blocks to the right when its left edge lies within
                // the player's span and to the left when its right edge does; logs use edges from
                // the MathUtil offset helpers.
                if (longPressed && canMove) {
                    canMoveRight = true;
                    for (AnimatedSprite2 log : logs) {
                        if (log.isVisible()) {
                            if (player.getPosX() + player.getFrameWidth() >= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                                if (MathUtil.playerWidthOffset(player, 2, player.getPosX()) <= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                                    if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= log.getPosY())
                                        if (player.getPosY() <= log.getPosY() + log.getHeight()) {
                                            canMoveRight = false;
                                        }
                        }
                    }
                    for (AnimatedSprite2 stone : stones) {
                        if (stone.isEnded()) {
                            if (player.getPosX() + player.getFrameWidth() >= stone.getPosX())
                                if (player.getPosX() <= stone.getPosX())
                                    if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= stone.getPosY())
                                        if (player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                                            canMoveRight = false;
                                        }
                        }
                    }
                    canMoveLeft = true;
                    for (AnimatedSprite2 log : logs) {
                        if (log.isVisible()) {
                            if (player.getPosX() <= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                                if (MathUtil.playerWidthOffset(player, 2, player.getPosX()) >= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                                    if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= log.getPosY())
                                        if (player.getPosY() <= log.getPosY() + log.getHeight()) {
                                            canMoveLeft = false;
                                        }
                        }
                    }
                    for (AnimatedSprite2 stone : stones) {
                        if (stone.isEnded()) {
                            if (player.getPosX() <= stone.getPosX() + stone.getWidth())
                                if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() + stone.getWidth())
                                    if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= stone.getPosY())
                                        if (player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                                            canMoveLeft = false;
                                        }
                        }
                    }
                }
                // A long press moves the player by speed each tick, to the right only while
                // canMoveRight holds and to the left only while canMoveLeft holds.
                if (longPressed && pressRight && canMove) {
                    if (pressRight) {
                        if (!canMoveRight) return;
                    }
                    player.moveBy(speed);
                } else {
                    if (longPressed) {
                        if (!pressRight && canMove) {
                            if (!pressRight)
                                if (canMoveLeft) {
                                    player.moveBy(-speed);
                                }
                        }
                    } else {
                        return;
                    }
                }
            } else {
                // Life at 0 or below restarts the level in place: life, position, items, keys and
                // every object return to their starting state, without reading the preferences.
                player.setRemaining(maxLife);
                player.setCycleLimit(maxLife);
                savedLife = maxLife;
                player.setPosX(player.getStartX());
                player.setPosY(player.getStartY());
                player.setDistance(0);
                player.setCycleIndex(0);
                player.setLapCount(0);
                jumpBlocked = false;
                player.setSpeed(player.getBaseSpeed());
                hasBlueBook = false;
                hasGreenBook = false;
                hasRedBook = false;
                hasYellowBook = false;
                hasAxe = false;
                hasPickaxe = false;
                keysCollected = 0;
                allKeysCollected = false;
                for (Enemy enemy : enemies) {
                    enemy.setFinished(false);
                    enemy.setActive(true);
                    enemy.firstFrame(true);
                    enemy.setY(enemy.getSpawnY());
                    // verticalOffset still holds its pre-reset value here and is cleared only at
                    // the end, so the bounds shifted by -verticalOffset during play are shifted
                    // back.
                    enemy.setMinY(enemy.getMinY() + verticalOffset);
                    enemy.setMaxY(enemy.getMaxY() + verticalOffset);
                    enemy.setSpeed(player.getBaseSpeed());
                }
                for (Item book : books) {
                    book.setActive(true);
                    book.setPosY(book.getOriginY());
                    book.setSpeed(player.getBaseSpeed());
                }
                for (Item chest : chests) {
                    chest.setActive(true);
                    chest.setPosY(chest.getOriginY());
                    chest.setSpeed(player.getBaseSpeed());
                }
                for (ColorBar platform : platforms) {
                    platform.setEnabled(true);
                    platform.setTop(platform.getOriginTop());
                    platform.setSpeed(player.getBaseSpeed());
                }
                for (AnimatedSprite2 log : logs) {
                    log.setVisible(true);
                    log.setEnded(false);
                    log.setActive(false);
                    log.setAnimating(false);
                    log.setHeight(log.getScaledHeight());
                    log.setWidth(log.getScaledWidth());
                    log.setPosY(log.getStartY());
                    log.setPosX(log.getStartX());
                    log.setSpeed(player.getBaseSpeed());
                }
                woodCount = 0;
                for (AnimatedSprite2 stone : stones) {
                    // Stones whose counter is 22 keep the placed state (ended, active, animating,
                    // third size) through the reset; all others become fresh, uncollected stones.
                    if (stone.getCounter() != 22) {
                        stone.setVisible(true);
                        stone.setEnded(false);
                        stone.setActive(false);
                        stone.setAnimating(false);
                        stone.setHeight(stone.getScaledHeight());
                        stone.setWidth(stone.getScaledWidth());

                    } else {
                        stone.setVisible(stone.isVisible());
                        stone.setEnded(true);
                        stone.setActive(true);
                        stone.setAnimating(true);
                        stone.setHeight(stone.getThirdHeight());
                        stone.setWidth(stone.getThirdWidth());
                    }
                    stone.setPosY(stone.getStartY());
                    stone.setPosX(stone.getStartX());
                    stone.setSpeed(player.getBaseSpeed());
                }
                stoneCount = 0;
                // Depth 0 blocks only return to their original height. Other blocks get their base
                // width and origin back and are reactivated, except that when trapIdMin and
                // trapIdMax differ, unmarked blocks whose depth lies in that range stay inactive.
                // With the default 0 and 0 every such block is reactivated.
                for (Sprite block : blocks) {
                    if (block.getDepth() == 0) {
                        block.setPosY(block.getOriginY());
                        block.setTravelled(0);
                    } else {
                        if (trapIdMin != trapIdMax) {
                            if ((block.getDepth() >= trapIdMin && block.getDepth() <= trapIdMax) && !block.getMarked()) {
                                block.setWidth(block.getBaseWidth());
                                block.setPosY(block.getOriginY());
                                block.setPosX(block.getOriginX());
                                block.setTravelled(0);
                                block.setActive(false);
                            } else {
                                block.setWidth(block.getBaseWidth());
                                block.setPosY(block.getOriginY());
                                block.setPosX(block.getOriginX());
                                block.setTravelled(0);
                                block.setActive(true);
                            }
                        } else {
                            block.setWidth(block.getBaseWidth());
                            block.setPosY(block.getOriginY());
                            block.setPosX(block.getOriginX());
                            block.setTravelled(0);
                            block.setActive(true);
                        }
                    }
                    block.setSpeed(player.getBaseSpeed());
                }
                ground.setPosY(ground.getOriginY());
                ground.setTravelled(0);
                ground.setSpeed(player.getBaseSpeed());
                if (!startSound.isPlaying()) startSound.start();
                // Cleared last because the enemy loop above still needs the old value.
                verticalOffset = 0;
            }
        }
    }

    /**
     * Each touch is checked against the player, buttons, enemies, logs and stones before the
     * gesture detector and the drag logic see it. isBlocked here means a button took the touch,
     * which stops the same touch from also placing a log or stone. Touches are dropped during an
     * autosave.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (saving) return false;
        float touchX = event.getX();
        float touchY = event.getY();
        // Touching the player sets it active, which makes draw spin it through a full turn.
        if ((touchX >= player.getPosX()) && (touchX <= player.getPosX() + player.getFrameWidth()))
            if ((touchY >= player.getPosY()) && (touchY <= player.getPosY() + player.getFrameHeight())) {
                touchSound.start();
                player.setActive(true);
            }
        Boolean isBlocked = false;
        // The exit button only starts its spin here; draw saves and leaves once the spin
        // completes.
        if ((touchX >= exitButton.getPosX()) && (touchX <= exitButton.getPosX() + exitButton.getWidth()))
            if ((touchY >= exitButton.getPosY()) && (touchY <= exitButton.getPosY() + exitButton.getHeight())) {
                isBlocked = true;
                exitButton.setMirrored(true);
            }
        // The label lets the "turn off" branch break out, so the "turn on" test that follows does
        // not undo it within the same touch.
        loop:
        if (!musicToggling) {
            if ((touchX >= musicButton.getX()) && (touchX <= musicButton.getX() + musicButton.getWidth()))
                if ((touchY >= musicButton.getY()) && (touchY <= musicButton.getY() + musicButton.getHeight())) {
                    isBlocked = true;
                    // The cooldown is the mean of 30 and the nonzero recorded frame durations,
                    // counted in update ticks. Example: ten entries of 30 give (30 + 300) / 11 =
                    // 30. Only the entries the ring in update has recorded so far are read.
                    musicCooldownTime = 30;
                    int tempNum = 0;
                    for (int i = 0; i < recentFrameTimes.size(); i++) {
                        if (recentFrameTimes.get(i) != 0) {
                            tempNum++;
                            musicCooldownTime += recentFrameTimes.get(i);
                        }
                    }
                    musicCooldownTime /= (tempNum + 1);
                    if (musicPreference == 1) {
                        musicPreference = 0;
                        musicToggling = true;
                        musicButton.setFrameIndex(0);
                        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("preferenciaMusica", musicPreference);
                        editor.commit();
                        break loop;
                    }
                    if (musicPreference == 0) {
                        musicPreference = 1;
                        musicToggling = true;
                        musicButton.setFrameIndex(1);
                        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
                        SharedPreferences.Editor editor = prefs.edit();
                        editor.putInt("preferenciaMusica", musicPreference);
                        editor.commit();
                    }
                }
        } else {
            // A touch during the cooldown only checks whether it has run out; the toggle itself
            // needs a further touch. musicCounter advances only in update.
            if (musicCounter > musicCooldownTime) {
                musicToggling = false;
                musicCounter = 0;
            }
        }
        for (Enemy enemy : enemies) {
            if (enemy.isActive() == true) {
                if ((touchX >= enemy.getX()) && (touchX <= enemy.getX() + enemy.getFrameWidth()))
                    if ((touchY >= enemy.getY()) && (touchY <= enemy.getY() + enemy.getFrameHeight())) {
                        // Sheet width 1 enemies can always be tapped away; widths 2 to 5 need the
                        // blue, green, red and yellow book respectively. A tap without the
                        // matching book makes the enemy attack.
                        if ((enemy.getSheetWidth() == 1) ||
                                ((enemy.getSheetWidth() == 2) && hasBlueBook == true) ||
                                ((enemy.getSheetWidth() == 3) && hasGreenBook == true) ||
                                ((enemy.getSheetWidth() == 4) && hasRedBook == true) ||
                                ((enemy.getSheetWidth() == 5) && hasYellowBook == true)) {
                            enemy.setActive(false);
                            trapFailSound.start();
                        } else {
                            enemy.setAttacking(true);
                             trapSound.start();
                        }
                    }
            }
        }

        // With the axe selected, tapping an uncut log starts the chop: it is hidden, shifted a
        // quarter width right and two thirds of its height down, set to its source size, and the
        // blocks whose depth equals its offset are deactivated so update no longer collides with
        // them. Tapping a placed log takes it back into the wood count.
        if (hasAxe && axeButton.getFrameIndex() == 1) {
            for (AnimatedSprite2 log : logs) {
                if (log.isVisible()) {
                    if (log.isAnimating() != true)
                        if ((touchX >= log.getPosX()) && (touchX <= log.getPosX() + log.getWidth()))
                            if ((touchY >= log.getPosY()) && (touchY <= log.getPosY() + log.getHeight())) {
                                log.setAnimating(true);
                                log.setVisible(false);
                                log.setPosX(log.getPosX() + (log.getWidth() / 4));
                                log.setPosY(log.getPosY() + (log.getHeight() * 2 / 3));
                                log.setWidth(log.getSourceWidth());
                                log.setHeight(log.getSourceHeight());
                                for (Sprite block : blocks) {
                                    if (log.getOffset() == block.getDepth()) {
                                        block.setActive(false);
                                    }
                                }
                                if (!chopSound.isPlaying()) chopSound.start();
                            }
                } else {
                    if (log.isEnded()) {
                        if ((touchX >= log.getPosX()) && (touchX <= log.getPosX() + log.getWidth()))
                            if ((touchY >= log.getPosY()) && (touchY <= log.getPosY() + log.getHeight())) {
                                log.setEnded(false);
                                woodCount += 1;
                                for (Sprite block : blocks) {
                                    if (log.getOffset() == block.getDepth()) {
                                        block.setActive(false);
                                    }
                                }
                                if (!chopSound.isPlaying()) chopSound.start();
                            }
                    }
                }
            }
        } else {
            // Without the axe selected, tapping a visible log only flips it.
            for (AnimatedSprite2 log : logs) {
                if (log.isVisible()) {
                    if ((touchX >= log.getPosX()) && (touchX <= log.getPosX() + log.getWidth()))
                        if ((touchY >= log.getPosY()) && (touchY <= log.getPosY() + log.getHeight())) {
                            log.setFlipped(log.isFlipped() ? false : true);
                            if (toggleSound.isPlaying() != true) toggleSound.start();
                        }
                }
            }
        }

        // The pickaxe does the same to stones, shifting them a quarter width right and a third of
        // their height down.
        if (hasPickaxe && pickaxeButton.getFrameIndex() == 1) {
            for (AnimatedSprite2 stone : stones) {
                if (stone.isVisible()) {
                    if (stone.isAnimating() != true)
                        if ((touchX >= stone.getPosX()) && (touchX <= stone.getPosX() + stone.getWidth()))
                            if ((touchY >= stone.getPosY()) && (touchY <= stone.getPosY() + stone.getHeight())) {
                                stone.setAnimating(true);
                                stone.setVisible(false);
                                stone.setPosX(stone.getPosX() + (stone.getWidth() / 4));
                                stone.setPosY(stone.getPosY() + (stone.getHeight() * 1 / 3));
                                stone.setWidth(stone.getSourceWidth());
                                stone.setHeight(stone.getSourceHeight());
                                for (Sprite block : blocks) {
                                    if (stone.getOffset() == block.getDepth()) {
                                        block.setActive(false);
                                    }
                                }
                                if (!chopSound.isPlaying()) chopSound.start();
                            }
                } else {
                    if (stone.isEnded()) {
                        if ((touchX >= stone.getPosX()) && (touchX <= stone.getPosX() + stone.getWidth()))
                            if ((touchY >= stone.getPosY()) && (touchY <= stone.getPosY() + stone.getHeight())) {
                                stone.setEnded(false);
                                stoneCount += 1;
                                for (Sprite block : blocks) {
                                    if (stone.getOffset() == block.getDepth()) {
                                        block.setActive(false);
                                    }
                                }
                                if (!chopSound.isPlaying()) chopSound.start();
                            }
                    }
                }
            }
        } else {
            for (AnimatedSprite2 stone : stones) {
                if (stone.isVisible()) {
                    if ((touchX >= stone.getPosX()) && (touchX <= stone.getPosX() + stone.getWidth()))
                        if ((touchY >= stone.getPosY()) && (touchY <= stone.getPosY() + stone.getHeight())) {
                            if (toggleSound.isPlaying() != true) toggleSound.start();
                        }
                }
            }
        }

        // Tool buttons answer only once the matching tool is owned, and exactly one of the four is
        // left selected.
        if (hasAxe) {
            if ((touchX >= axeButton.getX()) && (touchX <= axeButton.getX() + axeButton.getWidth()))
                if ((touchY >= axeButton.getY()) && (touchY <= axeButton.getY() + axeButton.getHeight())) {
                    isBlocked = true;
                    axeButton.setFrameIndex(1);
                    woodButton.setFrameIndex(0);
                    pickaxeButton.setFrameIndex(0);
                    stoneButton.setFrameIndex(0);
                    if (toolSound.isPlaying() != true) toolSound.start();
                }
            if ((touchX >= woodButton.getX()) && (touchX <= woodButton.getX() + woodButton.getWidth()))
                if ((touchY >= woodButton.getY()) && (touchY <= woodButton.getY() + woodButton.getHeight())) {
                    isBlocked = true;
                    axeButton.setFrameIndex(0);
                    woodButton.setFrameIndex(1);
                    pickaxeButton.setFrameIndex(0);
                    stoneButton.setFrameIndex(0);
                    if (toolSound.isPlaying() != true) toolSound.start();
                }
        }

        if (hasPickaxe) {
            if ((touchX >= pickaxeButton.getX()) && (touchX <= pickaxeButton.getX() + pickaxeButton.getWidth()))
                if ((touchY >= pickaxeButton.getY()) && (touchY <= pickaxeButton.getY() + pickaxeButton.getHeight())) {
                    isBlocked = true;
                    axeButton.setFrameIndex(0);
                    woodButton.setFrameIndex(0);
                    pickaxeButton.setFrameIndex(1);
                    stoneButton.setFrameIndex(0);
                    if (toolSound.isPlaying() != true) toolSound.start();
                }
            if ((touchX >= stoneButton.getX()) && (touchX <= stoneButton.getX() + stoneButton.getWidth()))
                if ((touchY >= stoneButton.getY()) && (touchY <= stoneButton.getY() + stoneButton.getHeight())) {
                    isBlocked = true;
                    axeButton.setFrameIndex(0);
                    woodButton.setFrameIndex(0);
                    pickaxeButton.setFrameIndex(0);
                    stoneButton.setFrameIndex(1);
                    if (toolSound.isPlaying() != true) toolSound.start();
                }
        }

        // place the first collected log on the touched block or at the touch point
        createLog:
        if (!isBlocked) {
            // Placement is skipped while the wood cooldown runs; the touch that finds it expired
            // does not place.
            if (!woodCooldownActive) {
                if (woodCount > 0) {
                    if (woodButton.getFrameIndex() == 1) {
                        woodCooldownTime = 30;
                        int tempNum = 0;
                        for (int i = 0; i < recentFrameTimes.size(); i++) {
                            if (recentFrameTimes.get(i) != 0) {
                                tempNum++;
                                woodCooldownTime += recentFrameTimes.get(i);
                            }
                        }
                        woodCooldownTime /= (tempNum + 1);
                        // The cooldown starts before the search, so a touch with no placeable log
                        // still starts it.
                        woodCooldownActive = true;
                        AnimatedSprite2 log = null;
                        // The first log that is collected (active) and not yet placed (not ended)
                        // is used.
                        for (AnimatedSprite2 candidate : logs) {
                            if (candidate.isActive() && candidate.isEnded() != true) {
                                log = candidate;
                                break;
                            }
                        }
                        if (log == null) break createLog;
                        boolean isEmpty = true;
                        for (Sprite block : blocks) {
                            if ((touchX >= block.getPosX()) && (touchX <= block.getPosX() + block.getWidth()))
                                if ((touchY >= block.getPosY()) && (touchY <= block.getPosY() + block.getHeight())) {
                                    // On an active depth-0 block the log stands upright at its
                                    // scaled size, centred on the touch x with its lower tenth
                                    // below the block's top, and becomes uncollected and visible
                                    // again. The first block whose depth equals the log's offset
                                    // moves to the touch point as its collision box.
                                    if ((block.getDepth() == 0) && (block.getActive())) {
                                        log.setEnded(false);
                                        log.setActive(false);
                                        log.setAnimating(false);
                                        log.setWidth(log.getScaledWidth());
                                        log.setHeight(log.getScaledHeight());
                                        log.setPosX((int) (touchX - log.getScaledWidth() / 2));
                                        log.setPosY(block.getPosY() - log.getScaledHeight() * 9 / 10);
                                        log.setVisible(true);
                                        woodCount -= 1;
                                        for (Sprite newBlock : blocks) {
                                            if (log.getOffset() == newBlock.getDepth()) {
                                                newBlock.setPosX((int) touchX);
                                                newBlock.setPosY(block.getPosY() - log.getScaledHeight() * 9 / 10);
                                                newBlock.setWidth(newBlock.getBaseWidth());
                                                newBlock.setActive(true);
                                                break;
                                            }
                                        }
                                    } else {
                                        // Depth-0 blocks that are inactive, other inactive blocks
                                        // and the log's own block are skipped, so the search goes
                                        // on to other blocks under the touch.
                                        if ((block.getDepth() == 0) || (!block.getActive()) || (block.getDepth() == log.getOffset())) {
                                            continue;
                                        }
                                        // On any other block the log lies on top at a third of its
                                        // size, its top three quarters of that height above the
                                        // block's top, and its own block moves with it.
                                        woodCount -= 1;
                                        log.setPosX(block.getPosX());
                                        log.setPosY(block.getPosY() - log.getThirdHeight() / 2 - log.getThirdHeight() / 4);
                                        log.setEnded(true);
                                        log.setWidth(log.getThirdWidth());
                                        log.setHeight(log.getThirdHeight());
                                        for (Sprite newBlock : blocks) {
                                            if (log.getOffset() == newBlock.getDepth()) {
                                                newBlock.setPosX(log.getPosX());
                                                newBlock.setPosY(log.getPosY());
                                                newBlock.setWidth(log.getThirdWidth());
                                                newBlock.setActive(true);
                                                break;
                                            }
                                        }
                                    }
                                    isEmpty = false;
                                    break;
                                }

                        }
                        // With no block under the touch the log is centred on the touch point at
                        // third size.
                        if (isEmpty) {
                            woodCount -= 1;
                            log.setPosX((int) touchX - (log.getThirdWidth() / 2));
                            log.setPosY((int) touchY - (log.getThirdHeight() / 2));
                            log.setEnded(true);
                            log.setWidth(log.getThirdWidth());
                            log.setHeight(log.getThirdHeight());

                            for (Sprite block : blocks) {
                                if (log.getOffset() == block.getDepth()) {
                                    block.setPosX(log.getPosX());
                                    block.setPosY(log.getPosY());
                                    block.setWidth(log.getThirdWidth());
                                    block.setActive(true);
                                    break;
                                }
                            }
                        }
                        if (!digSound.isPlaying()) digSound.start();
                        if (woodCount < 0) woodCount = 0;
                    }
                }
            } else {
                if (woodCounter > woodCooldownTime) {
                    woodCooldownActive = false;
                    woodCounter = 0;
                }
            }
        }
        // place the first collected stone on the touched block or at the touch point
        createStone:
        if (!isBlocked) {
            if (!stoneCooldownActive) {
                if (stoneCount > 0) {
                    if (stoneButton.getFrameIndex() == 1) {
                        stoneCooldownTime = 30;
                        int tempNum = 0;
                        for (int i = 0; i < recentFrameTimes.size(); i++) {
                            if (recentFrameTimes.get(i) != 0) {
                                tempNum++;
                                stoneCooldownTime += recentFrameTimes.get(i);
                            }
                        }
                        stoneCooldownTime /= (tempNum + 1);
                        stoneCooldownActive = true;
                        AnimatedSprite2 stone = null;
                        for (AnimatedSprite2 candidate : stones) {
                            if (candidate.isActive() && candidate.isEnded() != true) {
                                stone = candidate;
                                break;
                            }
                        }
                        if (stone == null) break createStone;
                        boolean isEmpty = true;
                        for (Sprite block : blocks) {
                            if ((touchX >= block.getPosX()) && (touchX <= block.getPosX() + block.getWidth()))
                                if ((touchY >= block.getPosY()) && (touchY <= block.getPosY() + block.getHeight())) {
                                    // On an active depth-0 block the stone stands at its scaled
                                    // size with its lower quarter below the block's top.
                                    if ((block.getDepth() == 0) && (block.getActive())) {
                                        stone.setEnded(false);
                                        stone.setActive(false);
                                        stone.setAnimating(false);
                                        stone.setWidth(stone.getScaledWidth());
                                        stone.setHeight(stone.getScaledHeight());
                                        stone.setPosX((int) (touchX - stone.getScaledWidth() / 2));
                                        stone.setPosY(block.getPosY() - stone.getScaledHeight() * 15 / 20);
                                        stone.setVisible(true);
                                        stoneCount -= 1;
                                        int count = 0;
                                        for (Sprite newBlock : blocks) {
                                            if (stone.getOffset() == newBlock.getDepth()) {
                                                // Every block sharing the stone's offset is
                                                // activated; the first three are laid out at fixed
                                                // screen fractions from the stone. On 1920 by 1080:
                                                // 137 right; 43 down; 256 right and 21 down.
                                                if (count == 0) {
                                                    newBlock.setPosX(stone.getPosX() + screenWidth / 14);
                                                    newBlock.setPosY(stone.getPosY());
                                                } else if (count == 1) {
                                                    newBlock.setPosX(stone.getPosX());
                                                    newBlock.setPosY(stone.getPosY() + (screenHeight * 4) / 100);
                                                } else if (count == 2) {
                                                    newBlock.setPosX(stone.getPosX() + (screenWidth * 2) / 15);
                                                    newBlock.setPosY(stone.getPosY() + (screenHeight * 2) / 100);
                                                }
                                                newBlock.setWidth(newBlock.getBaseWidth());
                                                newBlock.setActive(true);
                                                count += 1;
                                            }
                                        }
                                    } else {
                                        if ((block.getDepth() == 0) || (!block.getActive()) || (block.getDepth() == stone.getOffset())) {
                                            continue;
                                        }
                                        stoneCount -= 1;
                                        // On another block the stone sits screenWidth / 24 to the
                                        // left with its bottom screenHeight / 64 below the block's
                                        // top. On 1920 by 1080 that is 80 and 16; its block then
                                        // goes back 80 right and 16 up, with the third width minus
                                        // 160.
                                        stone.setPosX(block.getPosX() - screenWidth / 24);
                                        stone.setPosY(block.getPosY() + screenHeight / 64 - stone.getThirdHeight());
                                        stone.setEnded(true);
                                        stone.setWidth(stone.getThirdWidth());
                                        stone.setHeight(stone.getThirdHeight());
                                        for (Sprite newBlock : blocks) {
                                            if (stone.getOffset() == newBlock.getDepth()) {
                                                newBlock.setPosX(stone.getPosX() + screenWidth / 24);
                                                newBlock.setPosY(stone.getPosY() - screenHeight / 64);
                                                newBlock.setWidth(stone.getThirdWidth() - screenWidth / 12);
                                                newBlock.setActive(true);
                                                break;
                                            }
                                        }
                                    }
                                    isEmpty = false;
                                    break;
                                }

                        }
                        if (isEmpty) {
                            stoneCount -= 1;
                            stone.setPosX((int) touchX - (stone.getThirdWidth() / 2));
                            stone.setPosY((int) touchY - (stone.getThirdHeight() / 2));
                            stone.setEnded(true);
                            stone.setWidth(stone.getThirdWidth());
                            stone.setHeight(stone.getThirdHeight());
                            for (Sprite block : blocks) {
                                if (stone.getOffset() == block.getDepth()) {
                                    block.setPosX(stone.getPosX() + screenWidth / 24);
                                    block.setPosY(stone.getPosY() - screenHeight / 64);
                                    block.setWidth(stone.getThirdWidth() - screenWidth / 12);
                                    block.setActive(true);
                                    break;
                                }
                            }
                        }
                        if (!digSound.isPlaying()) digSound.start();
                        if (stoneCount < 0) stoneCount = 0;
                    }
                }
            } else {
                if (stoneCounter > stoneCooldownTime) {
                    stoneCooldownActive = false;
                    stoneCounter = 0;
                }
            }
        }
        // The detector runs after the game checks above, so long presses and double taps act on
        // the state they left.
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // Only DOWN, MOVE and UP reach the drag logic; every other action returns here.
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                dragStartX = touchX;
                dragStartY = touchY;
                longPressed = false;
            }
            break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP: {
                longPressed = false;
            }
            break;
            default:
                return true;
        }
        // Drag handling runs while no long press is active. Each event moves the player by the
        // horizontal distance since the previous event and then resets the start point, so the
        // player follows the finger one to one. An upward step of more than jumpThreshold between
        // two events, 33 pixels on a 1080-pixel screen, starts a jump.
        if (!longPressed) {
            float dragDiffX = touchX - dragStartX;
            float dragDiffY = touchY - dragStartY;
            // A zero horizontal change keeps the previous direction.
            if (dragDiffX < 0) {
                pressRight = false;
                player.setAlternate(false);
            } else if (dragDiffX > 0) {
                pressRight = true;
                player.setAlternate(true);
            }
            canMoveRight = true;
            for (AnimatedSprite2 log : logs) {
                if (log.isVisible()) {
                    if (player.getPosX() + player.getFrameWidth() >= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                        if (MathUtil.playerWidthOffset(player, 2, player.getPosX()) <= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                            if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= log.getPosY())
                                if (player.getPosY() <= log.getPosY() + log.getHeight()) {
                                    canMoveRight = false;
                                }
                }
            }
            for (AnimatedSprite2 stone : stones) {
                if (stone.isEnded()) {
                    if (player.getPosX() + player.getFrameWidth() >= stone.getPosX())
                        if (player.getPosX() <= stone.getPosX())
                            if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= stone.getPosY())
                                if (player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                                    canMoveRight = false;
                                }
                }
            }
            canMoveLeft = true;
            for (AnimatedSprite2 log : logs) {
                if (log.isVisible()) {
                    if (player.getPosX() <= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                        if (MathUtil.playerWidthOffset(player, 2, player.getPosX()) >= MathUtil.spriteWidthOffset(log, 2, log.getPosX()))
                            if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= log.getPosY())
                                if (player.getPosY() <= log.getPosY() + log.getHeight()) {
                                    canMoveLeft = false;
                                }
                }
            }
            for (AnimatedSprite2 stone : stones) {
                if (stone.isEnded()) {
                    if (player.getPosX() <= stone.getPosX() + stone.getWidth())
                        if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() + stone.getWidth())
                            if (MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= stone.getPosY())
                                if (player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                                    canMoveLeft = false;
                                }
                }
            }
            // At the right edge only a leftward drag passes; elsewhere a drag passes when the
            // player is past the left edge or is dragging right.
            boolean canMove =(((player.getPosX() + player.getFrameWidth()) >= screenWidth) ? ((dragDiffX < 0) ? true : false) : ((player.getPosX() > 0) || (dragDiffX > 0)) ? true : false);
            if ((canMove) && (pressRight == true && canMoveRight == true || pressRight == false && canMoveLeft == true))
                player.moveBy(dragDiffX);
            dragStartX = touchX;
            if ((dragDiffY < -jumpThreshold) && (jumpBlocked != true)) {
                if (!jumpSound.isPlaying()) jumpSound.start();
                jumping = true;
            }
            dragStartY = touchY;
        }
        return true;
    }

    /**
     * Only the debug overlay flags are read here. player, the sprites, lists, sounds, activity,
     * gameTimer and gestureDetector are public fields that update, draw and onTouchEvent use
     * without null checks, apart from the background, ground, exitButton and musicButton checks in
     * draw, so they must be set before the first tick.
     */
    public GameView23(Context context) {
        super(context);

        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
        showFps = prefs.getBoolean("mostrafps", false);
        showCoords = prefs.getBoolean("mostracoord", false);
    }

    /**
     * Draws background, platforms, blocks, ground, chests, player, books, enemies, logs, stones,
     * platform overlay, stats and buttons in that order, so later items cover earlier ones. It
     * also completes the player and exit-button spins.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas == null) return;
        if (this.background != null) {
            if (this.background.active == true) {
                this.background.draw(canvas);
            } else {
                // An inactive background is replaced by a flat cyan fill.
                canvas.drawColor(Color.CYAN);
            }
        }
        for (ColorBar platform : platforms) {
            if (platform.enabled) {
                platform.drawSolid(canvas);
            }
        }
        for (Sprite block : blocks) {
            if (block.active) {
                block.draw(canvas);
            }
        }
        if (ground != null) {
            ground.draw(canvas);
        }
        for (Item chest : chests) {
            if (chest.active) {
                chest.draw(canvas, frameDuration);
            }
        }
        if (player.active == true) {
            // turnedAround latches the spin direction: the first frame of a spin takes it from
            // player.alternate, and later frames keep it until the spin finishes.
            if (player.alternate != false || turnedAround != false) {
                if (player.alternate == true && turnedAround == false) {
                    facingRight = true;
                    turnedAround = true;
                }
            } else {
                facingRight = false;
                turnedAround = true;
            }
            // The angle moves by rotationStep per frame, so a full turn takes 36 frames at 10 and
            // 18 at 20.
            player.spare = (facingRight) ? (player.spare - rotationStep) : (player.spare + rotationStep);
            canvas.save();
            canvas.rotate(player.spare, player.posX + playerOffsetX, player.posY + playerOffsetY);
            player.draw(canvas);
            canvas.restore();
            // The spin ends at a full turn in either direction and the player goes back to plain
            // drawing.
            if (player.spare <= -360 || player.spare >= 360) {
                player.spare = 0;
                player.active = false;
                turnedAround = false;
            }
        } else {
            player.draw(canvas);
        }
        for (Item book : books) {
            if (book.active) {
                book.draw(canvas, frameDuration);
            }
        }
        for (Enemy enemy : enemies) {
            if (enemy.finished != true) {
                enemy.draw(canvas);
            }
        }
        // Logs are drawn while uncollected or placed; a collected log waiting to be placed is not
        // drawn.
        for (AnimatedSprite2 log : logs) {
            if (log.active == false || log.ended == true) {
                log.draw(canvas, frameDuration);
            }
        }
        for (AnimatedSprite2 stone : stones) {
            if (stone.active == false || stone.ended == true) {
                stone.draw(canvas, frameDuration);
            }
        }
        // Platforms are drawn twice, solid behind everything and as an overlay above the world.
        for (ColorBar platform : platforms) {
            if (platform.enabled) {
                platform.drawGhost(canvas);
            }
        }
        if (this.showFps || this.showCoords) {
            String stats = "";
            if (this.showFps) {
                stats = MathUtil.builderOf("f:").append(this.frameDuration).append(" ").toString();
            }
            if (this.showCoords) {
                // Percentages are recomputed only when the source value changes. Example: posX 960
                // on a 1920-pixel screen shows 50.
                if (this.lastPlayerX != player.posX) {
                    this.percentX = player.posX * 100 / this.screenWidth;
                    this.lastPlayerX = player.posX;
                }
                if (this.lastOffsetY != this.verticalOffset) {
                    this.percentY = this.verticalOffset * 100 / this.screenHeight;
                    this.lastOffsetY = this.verticalOffset;
                }
                stats = stats + "x:" + this.percentX + " y:" + this.percentY;
            }
            canvas.drawText(stats, 0, this.screenHeight / 8, this.paint);
        }
        if (this.exitButton != null) {
            if (this.exitButton.mirrored == true) {
                // The exit spin runs backwards by rotationStep per frame; at -360 it saves once
                // and opens ActivityOptions.
                exitButton.offset = exitButton.offset - rotationStep;
                canvas.save();
                canvas.rotate(exitButton.offset, exitButton.posX + rotationPivotX, exitButton.posY + rotationPivotY);
                exitButton.draw(canvas);
                canvas.restore();
                if (exitButton.offset <= -360) {
                    exitButton.offset = 0;
                    exitButton.mirrored = false;
                    if (canGoToMenu == true) {
                        canGoToMenu = false;
                        this.saving = true;
                        saveGame();
                        this.saving = false;
                        Intent intent = new Intent(this.activity, ActivityOptions.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        this.activity.startActivity(intent);
                        this.activity.finish();
                    }
                }
            } else {
                exitButton.draw(canvas);
            }
        }
        if (musicButton != null) {
            musicButton.draw(canvas);
        }
        // lifeSprites must hold at least as many entries as the remaining life, so at least
        // maxLife.
        for (int a = 0; a < player.remaining; a++) {
            lifeSprites.get(a).draw(canvas);
        }
        if (hasAxe) {
            String woodDisplay = MathUtil.builderOf("x").append(woodCount).toString();
            canvas.drawText(woodDisplay, woodButton.x, woodButton.y - woodButton.height / 10, this.paint);
            woodButton.draw(canvas);
            axeButton.draw(canvas);
        }
        if (hasPickaxe) {
            String stoneDisplay = MathUtil.builderOf("x").append(stoneCount).toString();
            canvas.drawText(stoneDisplay, stoneButton.x, stoneButton.y - stoneButton.height / 10, this.paint);
            stoneButton.draw(canvas);
            pickaxeButton.draw(canvas);
        }
    }

    /**
     * Reloads the music setting and, when a save exists for this same level, the whole level
     * state. Level 707 uses its own keys with the "707" suffix, so its save and the save of the
     * other levels never overwrite each other. Positions are taken as stored when the screen size
     * matches the saved "width" and "height", and are passed through MathUtil rescaling otherwise.
     */
    public void restoreGame() {
        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
        musicPreference = prefs.getInt("preferenciaMusica", 1);
        musicButton.setFrameIndex(musicPreference);

        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        jumpThreshold = screenHeight / 32;
        unitSize = screenHeight / 64;
        scale = MathUtil.scaleFactor(screenHeight, 256, screenHeight, 2, screenHeight, 512);
        int tempW, tempH, width, height;
        // A 0 from MathUtil.ratioSum is replaced by 1 so later scaling does not collapse to zero.
        if (scale == 0) scale = 1;
        // baseSpeed is 12 pixels per tick at 1536 pixels wide; 1920 gives 15.0.
        speed = baseSpeed = (float) screenWidth / 1536 * 12;
        // positions saved on a screen of another size are rescaled to the current one
        if (levelId != 707) {
            int saved = prefs.getInt("jogoSalvo", 0);
            int lvl = prefs.getInt("jogoLevel", 0);
            // Restores only when the save flag is 1 and the save belongs to this level; otherwise
            // the field defaults stay.
            if ((saved == 1) && (levelId == lvl)) {
                width = prefs.getInt("width", 0);
                height = prefs.getInt("height", 0);
                tempW = Resources.getSystem().getDisplayMetrics().widthPixels;
                tempH = Resources.getSystem().getDisplayMetrics().heightPixels;
                jumping = prefs.getBoolean("pulo", false);
                jumpBlocked = prefs.getBoolean("bloqueiaPulo", false);
                turnedAround = prefs.getBoolean("jaPegueiSentido", false);
                facingRight = prefs.getBoolean("sentDireita", false);
                jumpBlockCounter = prefs.getInt("contadorDesbloqueiaPulo", 0);
                recoverCounter = prefs.getInt("contRecupera", 0);
                jumpCounter = prefs.getInt("contadorPulo", 0);
                savedLife = prefs.getInt("guardaVida", 0);
                advanceCounter = prefs.getInt("contAvanca", 0);
                hasBlueBook = prefs.getBoolean("possuiAzul", false);
                hasRedBook = prefs.getBoolean("possuiVermelho", false);
                hasYellowBook = prefs.getBoolean("possuiAmarelo", false);
                hasGreenBook = prefs.getBoolean("possuiVerde", false);
                player.setAlternate(prefs.getBoolean("sentidoDireita", false));
                player.setRemaining(prefs.getInt("vida", 0));
                // "guardaVida" is written twice in saveGame; the later put, savedLife, is what
                // this reads.
                player.setCycleLimit(prefs.getInt("guardaVida", 0));
                keyCount = prefs.getInt("numerodeChaves", 0);
                keysCollected = prefs.getInt("numerodeChavesColetadas", 0);
                gravityInverted = prefs.getBoolean("trocaModoGravidade", false);
                jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0F, 4.0F);
                hasAxe = prefs.getBoolean("possuiMachado", false);
                hasPickaxe = prefs.getBoolean("possuiPicareta", false);
                woodCount = prefs.getInt("numerodeTroncosColetados", 0);
                stoneCount = prefs.getInt("numerodePedrasColetadas", 0);
                woodButton.setFrameIndex(prefs.getInt("botaoTronco", 0));
                axeButton.setFrameIndex(prefs.getInt("botaoMachado", 0));
                pickaxeButton.setFrameIndex(prefs.getInt("botaoPicareta", 0));
                stoneButton.setFrameIndex(prefs.getInt("botaoPedra", 0));
                if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                    verticalOffset = prefs.getInt("deslocamentoY", 0);
                } else {
                    verticalOffset = (int) (MathUtil.scaledProduct(tempH, prefs.getInt("deslocamentoY", 0), tempH, prefs.getInt("deslocamentoY", 0)) / height);
                }
                if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                    player.setPosX(prefs.getInt("posX", 0));
                    player.setPosY(prefs.getInt("posY", 0));
                    player.setDistance(prefs.getInt("guardaAltura", 0));
                } else {
                    player.setPosX((int) (MathUtil.scaledProduct(tempW, prefs.getInt("posX", 0), tempW, prefs.getInt("posX", 0)) / width));
                    player.setPosY((int) (MathUtil.scaledProduct(tempH, prefs.getInt("posY", 0), prefs.getInt("posY", 0), tempH) / height));
                    player.setDistance((int) (MathUtil.rescale(tempH, prefs.getInt("guardaAltura", 0), tempH, prefs.getInt("guardaAltura", 0), height, height)));
                }
                // The player's base speed is the longer screen side over 256: 1920 gives 7.5.
                if (screenHeight < screenWidth) {
                    player.setBaseSpeed(screenWidth / 256.0F);
                } else {
                    player.setBaseSpeed(screenHeight / 256.0F);
                }
                // Without a stored value the player starts at its base speed.
                player.setSpeed(prefs.getFloat("gravidade", player.getBaseSpeed()));
                player.setLapCount(prefs.getInt("guardaTipoResistencia", player.getLapCount()));
                if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                    ground.setPosX(prefs.getInt("posXTerra", 0));
                    ground.setPosY(prefs.getInt("posYTerra", 0));
                } else {
                    ground.setPosX((int) (MathUtil.scaledProduct(tempW, prefs.getInt("posXTerra", 0), prefs.getInt("posXTerra", 0), tempW) / width));
                    ground.setPosY((int) (MathUtil.scaledProduct(tempH, prefs.getInt("posYTerra", 0), prefs.getInt("posYTerra", 0), tempH) / height));
                    ground.setOriginX((int) (MathUtil.rescale(tempW, prefs.getInt("posXOriTerra", 0), tempW, prefs.getInt("posXOriTerra", 0), width, width)));
                    ground.setOriginY((int) (MathUtil.rescale(tempH, prefs.getInt("posYOriTerra", 0), prefs.getInt("posYOriTerra", 0), tempH, height, height)));
                }
                ground.setSpeed(prefs.getFloat("grTerra", 0));
                for (int a = 0; a < enemies.size(); a++) {
                    // Enemies default to finished when their flag is absent, while chests,
                    // platforms, books and blocks default to active.
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoIni"), prefs, false) != true) {
                        enemies.get(a).setFinished(true);
                        enemies.get(a).setActive(false);
                    } else {
                        enemies.get(a).setFinished(false);
                        enemies.get(a).setActive(true);
                    }
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        enemies.get(a).setX(prefs.getInt(MathUtil.builderOf("posXIni").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setY(prefs.getInt(MathUtil.builderOf("posYIni").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMinX(prefs.getInt(MathUtil.builderOf("posXIniInicial").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMinY(prefs.getInt(MathUtil.builderOf("posYIniInicial").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMaxX(prefs.getInt(MathUtil.builderOf("posXIniFinal").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMaxY(prefs.getInt(MathUtil.builderOf("posYIniFinal").append(String.valueOf(a)).toString(), 0));
                    } else {
                        enemies.get(a).setX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXIni"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXIni"), prefs, 0), tempW) / width));
                        enemies.get(a).setY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYIni"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYIni"), prefs, 0), tempH) / height));
                        enemies.get(a).setMinX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXIniInicial"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXIniInicial"), prefs, 0), tempW, width, width)));
                        enemies.get(a).setMinY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYIniInicial"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYIniInicial"), prefs, 0), tempH, height, height)));
                        enemies.get(a).setMaxX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXIniFinal"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXIniFinal"), prefs, 0), tempW, width, width)));
                        enemies.get(a).setMaxY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYIniFinal"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYIniFinal"), prefs, 0), tempH, height, height)));
                        enemies.get(a).setSpawnX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriIni"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriIni"), prefs, 0), width, width)));
                        enemies.get(a).setSpawnY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriIni"), prefs, 0), tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriIni"), prefs, 0), height, height)));
                    }
                    enemies.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grIni").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < chests.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoCh"), prefs, true) != true) {
                        chests.get(a).setActive(false);
                    } else {
                        chests.get(a).setActive(true);
                    }
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        chests.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXCh").append(String.valueOf(a)).toString(), 0));
                        chests.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYCh").append(String.valueOf(a)).toString(), 0));
                    } else {
                        chests.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXCh"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXCh"), prefs, 0), tempW) / width));
                        chests.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYCh"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYCh"), prefs, 0), tempH) / height));
                        chests.get(a).setOriginX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCh"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCh"), prefs, 0), width, width)));
                        chests.get(a).setOriginY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriCh"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriCh"), prefs, 0), tempH, height, height)));
                    }
                    chests.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grCh").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < platforms.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoLq"), prefs, true) != true) {
                        platforms.get(a).setEnabled(false);
                    } else {
                        platforms.get(a).setEnabled(true);
                    }
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        platforms.get(a).setLeft(prefs.getInt(MathUtil.builderOf("posXLq").append(String.valueOf(a)).toString(), 0));
                        platforms.get(a).setTop(prefs.getInt(MathUtil.builderOf("posYLq").append(String.valueOf(a)).toString(), 0));
                    } else {
                        platforms.get(a).setLeft((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXLq"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXLq"), prefs, 0), tempW) / width));
                        platforms.get(a).setTop((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYLq"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYLq"), prefs, 0), tempH) / height));
                        platforms.get(a).setOriginLeft((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLq"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLq"), prefs, 0), width, width)));
                        platforms.get(a).setOriginTop((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriLq"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriLq"), prefs, 0), tempH, height, height)));
                    }
                    platforms.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grLq").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < books.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoLi"), prefs, true) != true) {
                        books.get(a).setActive(false);
                    } else {
                        books.get(a).setActive(true);
                    }
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        books.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXLi").append(String.valueOf(a)).toString(), 0));
                        books.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYLi").append(String.valueOf(a)).toString(), 0));
                    } else {
                        books.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXLi"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXLi"), prefs, 0), tempW) / width));
                        books.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYLi"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYLi"), prefs, 0), tempH) / height));
                        books.get(a).setOriginX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLi"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLi"), prefs, 0), width, width)));
                        books.get(a).setOriginY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriLi"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriLi"), prefs, 0), tempH, height, height)));
                    }
                    books.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grLi").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < blocks.size(); a++) {
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        blocks.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXLs").append(String.valueOf(a)).toString(), 0));
                        blocks.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYLs").append(String.valueOf(a)).toString(), 0));
                        blocks.get(a).setWidth(prefs.getInt(MathUtil.builderOf("larguraLs").append(String.valueOf(a)).toString(), 0));
                    } else {
                        blocks.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXLs"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXLs"), prefs, 0), tempW) / width));
                        blocks.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYLs"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYLs"), prefs, 0), tempH) / height));
                        blocks.get(a).setOriginX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLs"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXOriLs"), prefs, 0), tempW, width, width)));
                        blocks.get(a).setOriginY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriLs"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriLs"), prefs, 0), tempH, height, height)));
                        blocks.get(a).setWidth((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraLs"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraLs"), prefs, 0), width, width)));
                    }
                    blocks.get(a).setActive(prefs.getBoolean(MathUtil.builderOf("vivoLs").append(String.valueOf(a)).toString(), true));
                    blocks.get(a).setDepth(prefs.getInt(MathUtil.builderOf("pidLs").append(String.valueOf(a)).toString(), 0));
                    blocks.get(a).setPaused(prefs.getBoolean(MathUtil.builderOf("nDesenhaLs").append(String.valueOf(a)).toString(), false));
                    blocks.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grLs").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < logs.size(); a++) {
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        logs.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXCo").append(String.valueOf(a)).toString(), 0));
                        logs.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYCo").append(String.valueOf(a)).toString(), 0));
                        logs.get(a).setWidth(prefs.getInt(MathUtil.builderOf("larguraCo").append(String.valueOf(a)).toString(), 0));
                        logs.get(a).setHeight(prefs.getInt(MathUtil.builderOf("alturaCo").append(String.valueOf(a)).toString(), 0));
                    } else {
                        logs.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXCo"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXCo"), prefs, 0), tempW) / width));
                        logs.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYCo"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYCo"), prefs, 0), tempH) / height));
                        logs.get(a).setStartX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCo"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXOriCo"), prefs, 0), tempW, width, width)));
                        logs.get(a).setStartY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriCo"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriCo"), prefs, 0), tempH, height, height)));
                        logs.get(a).setWidth((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraCo"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraCo"), prefs, 0), width, width)));
                        logs.get(a).setHeight((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("alturaCo"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("alturaCo"), prefs, 0), tempH, height, height)));
                    }
                    logs.get(a).setVisible(prefs.getBoolean(MathUtil.builderOf("vivoCo").append(String.valueOf(a)).toString(), true));
                    // The saved "pidCo" value comes from getOffset and is restored through
                    // setOffset.
                    logs.get(a).setOffset(prefs.getInt(MathUtil.builderOf("pidCo").append(String.valueOf(a)).toString(), 0));
                    logs.get(a).setAnimating(prefs.getBoolean(MathUtil.builderOf("consumiuCo").append(String.valueOf(a)).toString(), false));
                    logs.get(a).setActive(prefs.getBoolean(MathUtil.builderOf("recolhidoCo").append(String.valueOf(a)).toString(), false));
                    logs.get(a).setEnded(prefs.getBoolean(MathUtil.builderOf("produziuCo").append(String.valueOf(a)).toString(), false));
                    logs.get(a).setCounter(prefs.getInt(MathUtil.builderOf("tipoCo").append(String.valueOf(a)).toString(), 0));
                    logs.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grCo").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < stones.size(); a++) {
                    if (tempW == prefs.getInt("width", 0) && tempH == prefs.getInt("height", 0)) {
                        stones.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXCd").append(String.valueOf(a)).toString(), 0));
                        stones.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYCd").append(String.valueOf(a)).toString(), 0));
                        stones.get(a).setWidth(prefs.getInt(MathUtil.builderOf("larguraCd").append(String.valueOf(a)).toString(), 0));
                        stones.get(a).setHeight(prefs.getInt(MathUtil.builderOf("alturaCd").append(String.valueOf(a)).toString(), 0));
                    } else {
                        stones.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXCd"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXCd"), prefs, 0), tempW) / width));
                        stones.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYCd"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYCd"), prefs, 0), tempH) / height));
                        stones.get(a).setStartX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCd"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXOriCd"), prefs, 0), tempW, width, width)));
                        stones.get(a).setStartY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriCd"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriCd"), prefs, 0), tempH, height, height)));
                        stones.get(a).setWidth((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraCd"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraCd"), prefs, 0), width, width)));
                        stones.get(a).setHeight((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("alturaCd"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("alturaCd"), prefs, 0), tempH, height, height)));
                    }
                    stones.get(a).setVisible(prefs.getBoolean(MathUtil.builderOf("vivoCd").append(String.valueOf(a)).toString(), true));
                    stones.get(a).setOffset(prefs.getInt(MathUtil.builderOf("pidCd").append(String.valueOf(a)).toString(), 0));
                    stones.get(a).setAnimating(prefs.getBoolean(MathUtil.builderOf("consumiuCd").append(String.valueOf(a)).toString(), false));
                    stones.get(a).setActive(prefs.getBoolean(MathUtil.builderOf("recolhidoCd").append(String.valueOf(a)).toString(), false));
                    stones.get(a).setEnded(prefs.getBoolean(MathUtil.builderOf("produziuCd").append(String.valueOf(a)).toString(), false));
                    stones.get(a).setCounter(prefs.getInt(MathUtil.builderOf("tipoCd").append(String.valueOf(a)).toString(), 0));
                    stones.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grCd").append(String.valueOf(a)).toString(), 0));
                }
            }
        } else {
            int saved = prefs.getInt("jogoSalvo707", 0);
            int lvl = prefs.getInt("jogoLevel707", 0);
            if ((saved == 1) && (levelId == lvl)) {
                width = prefs.getInt("width707", 0);
                height = prefs.getInt("height707", 0);
                tempW = Resources.getSystem().getDisplayMetrics().widthPixels;
                tempH = Resources.getSystem().getDisplayMetrics().heightPixels;
                jumping = prefs.getBoolean("pulo707", false);
                jumpBlocked = prefs.getBoolean("bloqueiaPulo707", false);
                turnedAround = prefs.getBoolean("jaPegueiSentido707", false);
                facingRight = prefs.getBoolean("sentDireita707", false);
                jumpBlockCounter = prefs.getInt("contadorDesbloqueiaPulo707", 0);
                recoverCounter = prefs.getInt("contRecupera707", 0);
                jumpCounter = prefs.getInt("contadorPulo707", 0);
                advanceCounter = prefs.getInt("contAvanca707", 0);
                hasBlueBook = prefs.getBoolean("possuiAzul707", false);
                hasRedBook = prefs.getBoolean("possuiVermelho707", false);
                hasYellowBook = prefs.getBoolean("possuiAmarelo707", false);
                hasGreenBook = prefs.getBoolean("possuiVerde707", false);
                player.setAlternate(prefs.getBoolean("sentidoDireita707", false));
                // Only level 707 can skip restoring life, through loadLifeOnRestore.
                if (loadLifeOnRestore == true) {
                    savedLife = prefs.getInt("guardaVida707", 0);
                    player.setRemaining(prefs.getInt("vida707", 0));
                    player.setCycleLimit(prefs.getInt("guardaVida707", 0));
                }
                keyCount = prefs.getInt("numerodeChaves707", 0);
                keysCollected = prefs.getInt("numerodeChavesColetadas707", 0);
                gravityInverted = prefs.getBoolean("trocaModoGravidade707", false);
                jumpHeight = MathUtil.fraction(player.getFrameHeight(), 3.0F, 4.0F);
                hasAxe = prefs.getBoolean("possuiMachado707", false);
                hasPickaxe = prefs.getBoolean("possuiPicareta707", false);
                woodCount = prefs.getInt("numerodeTroncosColetados707", 0);
                stoneCount = prefs.getInt("numerodePedrasColetadas707", 0);
                woodButton.setFrameIndex(prefs.getInt("botaoTronco707", 0));
                axeButton.setFrameIndex(prefs.getInt("botaoMachado707", 0));
                pickaxeButton.setFrameIndex(prefs.getInt("botaoPicareta707", 0));
                stoneButton.setFrameIndex(prefs.getInt("botaoPedra707", 0));
                if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                    verticalOffset = prefs.getInt("deslocamentoY707", 0);
                } else {
                    verticalOffset = (int) (MathUtil.scaledProduct(tempH, prefs.getInt("deslocamentoY707", 0), tempH, prefs.getInt("deslocamentoY707", 0)) / height);
                }
                if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                    player.setPosX(prefs.getInt("posX707", 0));
                    player.setPosY(prefs.getInt("posY707", 0));
                    player.setDistance(prefs.getInt("guardaAltura707", 0));
                } else {
                    player.setPosX((int) (MathUtil.scaledProduct(tempW, prefs.getInt("posX707", 0), tempW, prefs.getInt("posX707", 0)) / width));
                    player.setPosY((int) (MathUtil.scaledProduct(tempH, prefs.getInt("posY707", 0), prefs.getInt("posY707", 0), tempH) / height));
                    player.setDistance((int) (MathUtil.rescale(tempH, prefs.getInt("guardaAltura707", 0), tempH, prefs.getInt("guardaAltura707", 0), height, height)));
                }
                if (screenHeight < screenWidth) {
                    player.setBaseSpeed(screenWidth / 256.0F);
                } else {
                    player.setBaseSpeed(screenHeight / 256.0F);
                }
                player.setSpeed(prefs.getFloat("gravidade707", player.getBaseSpeed()));
                player.setLapCount(prefs.getInt("guardaTipoResistencia707", player.getLapCount()));
                if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                    ground.setPosX(prefs.getInt("posXTerra707", 0));
                    ground.setPosY(prefs.getInt("posYTerra707", 0));
                } else {
                    ground.setPosX((int) (MathUtil.scaledProduct(tempW, prefs.getInt("posXTerra707", 0), prefs.getInt("posXTerra707", 0), tempW) / width));
                    ground.setPosY((int) (MathUtil.scaledProduct(tempH, prefs.getInt("posYTerra707", 0), prefs.getInt("posYTerra707", 0), tempH) / height));
                    ground.setOriginX((int) (MathUtil.rescale(tempW, prefs.getInt("posXOriTerra707", 0), tempW, prefs.getInt("posXOriTerra707", 0), width, width)));
                    ground.setOriginY((int) (MathUtil.rescale(tempH, prefs.getInt("posYOriTerra707", 0), prefs.getInt("posYOriTerra707", 0), tempH, height, height)));
                }
                ground.setSpeed(prefs.getFloat("grTerra707", 0));
                for (int a = 0; a < enemies.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoIni707"), prefs, false) != true) {
                        enemies.get(a).setFinished(true);
                        enemies.get(a).setActive(false);
                    } else {
                        enemies.get(a).setFinished(false);
                        enemies.get(a).setActive(true);
                    }
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        enemies.get(a).setX(prefs.getInt(MathUtil.builderOf("posXIni707").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setY(prefs.getInt(MathUtil.builderOf("posYIni707").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMinX(prefs.getInt(MathUtil.builderOf("posXIniInicial707").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMinY(prefs.getInt(MathUtil.builderOf("posYIniInicial707").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMaxX(prefs.getInt(MathUtil.builderOf("posXIniFinal707").append(String.valueOf(a)).toString(), 0));
                        enemies.get(a).setMaxY(prefs.getInt(MathUtil.builderOf("posYIniFinal707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        enemies.get(a).setX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXIni707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXIni707"), prefs, 0), tempW) / width));
                        enemies.get(a).setY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYIni707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYIni707"), prefs, 0), tempH) / height));
                        enemies.get(a).setMinX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXIniInicial707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXIniInicial707"), prefs, 0), tempW, width, width)));
                        enemies.get(a).setMinY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYIniInicial707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYIniInicial707"), prefs, 0), tempH, height, height)));
                        enemies.get(a).setMaxX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXIniFinal707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXIniFinal707"), prefs, 0), tempW, width, width)));
                        enemies.get(a).setMaxY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYIniFinal707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYIniFinal707"), prefs, 0), tempH, height, height)));
                        enemies.get(a).setSpawnX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriIni707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriIni707"), prefs, 0), width, width)));
                        enemies.get(a).setSpawnY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriIni707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriIni707"), prefs, 0), tempH, height, height)));
                    }
                    enemies.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grIni707").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < chests.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoCh707"), prefs, true) != true) {
                        chests.get(a).setActive(false);
                    } else {
                        chests.get(a).setActive(true);
                    }
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        chests.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXCh707").append(String.valueOf(a)).toString(), 0));
                        chests.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYCh707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        chests.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXCh707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXCh707"), prefs, 0), tempW) / width));
                        chests.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYCh707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYCh707"), prefs, 0), tempH) / height));
                        chests.get(a).setOriginX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCh707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCh707"), prefs, 0), width, width)));
                        chests.get(a).setOriginY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriCh707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriCh707"), prefs, 0), tempH, height, height)));
                    }
                    chests.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grCh707").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < platforms.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoLq707"), prefs, true) != true) {
                        platforms.get(a).setEnabled(false);
                    } else {
                        platforms.get(a).setEnabled(true);
                    }
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        platforms.get(a).setLeft(prefs.getInt(MathUtil.builderOf("posXLq707").append(String.valueOf(a)).toString(), 0));
                        platforms.get(a).setTop(prefs.getInt(MathUtil.builderOf("posYLq707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        platforms.get(a).setLeft((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXLq707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXLq707"), prefs, 0), tempW) / width));
                        platforms.get(a).setTop((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYLq707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYLq707"), prefs, 0), tempH) / height));
                        platforms.get(a).setOriginLeft((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLq707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLq707"), prefs, 0), width, width)));
                        platforms.get(a).setOriginTop((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriLq707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriLq707"), prefs, 0), tempH, height, height)));
                    }
                    platforms.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grLq707").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < books.size(); a++) {
                    if (MathUtil.getIndexedBoolean(a, MathUtil.builderOf("vivoLi707"), prefs, true) != true) {
                        books.get(a).setActive(false);
                    } else {
                        books.get(a).setActive(true);
                    }
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        books.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXLi707").append(String.valueOf(a)).toString(), 0));
                        books.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYLi707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        books.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXLi707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXLi707"), prefs, 0), tempW) / width));
                        books.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYLi707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYLi707"), prefs, 0), tempH) / height));
                        books.get(a).setOriginX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLi707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLi707"), prefs, 0), width, width)));
                        books.get(a).setOriginY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriLi707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriLi707"), prefs, 0), tempH, height, height)));
                    }
                    books.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grLi707").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < blocks.size(); a++) {
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        blocks.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXLs707").append(String.valueOf(a)).toString(), 0));
                        blocks.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYLs707").append(String.valueOf(a)).toString(), 0));
                        blocks.get(a).setWidth(prefs.getInt(MathUtil.builderOf("larguraLs707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        blocks.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXLs707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXLs707"), prefs, 0), tempW) / width));
                        blocks.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYLs707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYLs707"), prefs, 0), tempH) / height));
                        blocks.get(a).setWidth((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraLs707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("larguraLs707"), prefs, 0), tempW, width, width)));
                        blocks.get(a).setOriginX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLs707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriLs707"), prefs, 0), width, width)));
                        blocks.get(a).setOriginY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriLs707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriLs707"), prefs, 0), tempH, height, height)));
                    }
                    blocks.get(a).setActive(prefs.getBoolean(MathUtil.builderOf("vivoLs707").append(String.valueOf(a)).toString(), true));
                    blocks.get(a).setDepth(prefs.getInt(MathUtil.builderOf("pidLs707").append(String.valueOf(a)).toString(), 0));
                    blocks.get(a).setPaused(prefs.getBoolean(MathUtil.builderOf("nDesenhaLs707").append(String.valueOf(a)).toString(), false));
                    blocks.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grLs707").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < logs.size(); a++) {
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        logs.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXCo707").append(String.valueOf(a)).toString(), 0));
                        logs.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYCo707").append(String.valueOf(a)).toString(), 0));
                        logs.get(a).setWidth(prefs.getInt(MathUtil.builderOf("larguraCo707").append(String.valueOf(a)).toString(), 0));
                        logs.get(a).setHeight(prefs.getInt(MathUtil.builderOf("alturaCo707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        logs.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXCo707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXCo707"), prefs, 0), tempW) / width));
                        logs.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYCo707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYCo707"), prefs, 0), tempH) / height));
                        logs.get(a).setWidth((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraCo707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("larguraCo707"), prefs, 0), tempW, width, width)));
                        logs.get(a).setHeight((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("alturaCo707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("alturaCo707"), prefs, 0), tempH, height, height)));
                        logs.get(a).setStartX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCo707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCo707"), prefs, 0), width, width)));
                        logs.get(a).setStartY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriCo707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriCo707"), prefs, 0), tempH, height, height)));
                    }
                    logs.get(a).setVisible(prefs.getBoolean(MathUtil.builderOf("vivoCo707").append(String.valueOf(a)).toString(), true));
                    logs.get(a).setOffset(prefs.getInt(MathUtil.builderOf("pidCo707").append(String.valueOf(a)).toString(), 0));
                    logs.get(a).setAnimating(prefs.getBoolean(MathUtil.builderOf("consumiuCo707").append(String.valueOf(a)).toString(), false));
                    logs.get(a).setActive(prefs.getBoolean(MathUtil.builderOf("recolhidoCo707").append(String.valueOf(a)).toString(), false));
                    logs.get(a).setEnded(prefs.getBoolean(MathUtil.builderOf("produziuCo707").append(String.valueOf(a)).toString(), false));
                    logs.get(a).setCounter(prefs.getInt(MathUtil.builderOf("tipoCo707").append(String.valueOf(a)).toString(), 0));
                    logs.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grCo707").append(String.valueOf(a)).toString(), 0));
                }
                for (int a = 0; a < stones.size(); a++) {
                    if (tempW == prefs.getInt("width707", 0) && tempH == prefs.getInt("height707", 0)) {
                        stones.get(a).setPosX(prefs.getInt(MathUtil.builderOf("posXCd707").append(String.valueOf(a)).toString(), 0));
                        stones.get(a).setPosY(prefs.getInt(MathUtil.builderOf("posYCd707").append(String.valueOf(a)).toString(), 0));
                        stones.get(a).setWidth(prefs.getInt(MathUtil.builderOf("larguraCd707").append(String.valueOf(a)).toString(), 0));
                        stones.get(a).setHeight(prefs.getInt(MathUtil.builderOf("alturaCd707").append(String.valueOf(a)).toString(), 0));
                    } else {
                        stones.get(a).setPosX((int) (MathUtil.scaledProduct(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXCd707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posXCd707"), prefs, 0), tempW) / width));
                        stones.get(a).setPosY((int) (MathUtil.scaledProduct(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYCd707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYCd707"), prefs, 0), tempH) / height));
                        stones.get(a).setWidth((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("larguraCd707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("larguraCd707"), prefs, 0), tempW, width, width)));
                        stones.get(a).setHeight((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("alturaCd707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("alturaCd707"), prefs, 0), tempH, height, height)));
                        stones.get(a).setStartX((int) (MathUtil.rescale(tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCd707"), prefs, 0), tempW, MathUtil.readInt(a, MathUtil.builderOf("posXOriCd707"), prefs, 0), width, width)));
                        stones.get(a).setStartY((int) (MathUtil.rescale(tempH, MathUtil.readInt(a, MathUtil.builderOf("posYOriCd707"), prefs, 0), MathUtil.readInt(a, MathUtil.builderOf("posYOriCd707"), prefs, 0), tempH, height, height)));
                    }
                    stones.get(a).setVisible(prefs.getBoolean(MathUtil.builderOf("vivoCd707").append(String.valueOf(a)).toString(), true));
                    stones.get(a).setOffset(prefs.getInt(MathUtil.builderOf("pidCd707").append(String.valueOf(a)).toString(), 0));
                    stones.get(a).setAnimating(prefs.getBoolean(MathUtil.builderOf("consumiuCd707").append(String.valueOf(a)).toString(), false));
                    stones.get(a).setActive(prefs.getBoolean(MathUtil.builderOf("recolhidoCd707").append(String.valueOf(a)).toString(), false));
                    stones.get(a).setEnded(prefs.getBoolean(MathUtil.builderOf("produziuCd707").append(String.valueOf(a)).toString(), false));
                    stones.get(a).setCounter(prefs.getInt(MathUtil.builderOf("tipoCd707").append(String.valueOf(a)).toString(), 0));
                    stones.get(a).setSpeed(prefs.getFloat(MathUtil.builderOf("grCd707").append(String.valueOf(a)).toString(), 0));
                }
            }
        }
    }

    /**
     * Writes the full state only while the level is unfinished; once all keys are collected it
     * clears the save flag so the level starts fresh next time. All puts go into one editor
     * committed at the end.
     */
    public void saveGame() {
        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        if (levelId != 707) {
            if (allKeysCollected != true) {
                editor.putInt("jogoSalvo", 1);
                editor.putInt("jogoLevel", levelId);
                // The screen size is stored so restoreGame can tell whether positions need
                // rescaling.
                editor.putInt("width", screenWidth);
                editor.putInt("height", screenHeight);
                editor.putInt("posX", player.getPosX());
                editor.putInt("posY", player.getPosY());
                editor.putInt("vida", player.getRemaining());
                editor.putInt("guardaAltura", player.getDistance());
                editor.putInt("guardaVida", player.getCycleLimit());
                editor.putBoolean("sentidoDireita", player.isAlternate());
                editor.putFloat("gravidade", player.getSpeed());
                editor.putInt("guardaTipoResistencia", player.getLapCount());
                editor.putInt("numerodeChaves", keyCount);
                editor.putInt("numerodeChavesColetadas", keysCollected);
                editor.putBoolean("pulo", jumping);
                editor.putBoolean("bloqueiaPulo", jumpBlocked);
                editor.putBoolean("jaPegueiSentido", turnedAround);
                editor.putBoolean("sentDireita", facingRight);
                editor.putBoolean("trocaModoGravidade", gravityInverted);
                editor.putInt("deslocamentoY", verticalOffset);
                editor.putInt("contadorDesbloqueiaPulo", jumpBlockCounter);
                editor.putInt("contRecupera", recoverCounter);
                editor.putInt("contadorPulo", jumpCounter);
                // This second put of "guardaVida" replaces the cycle limit written above in the
                // same editor.
                editor.putInt("guardaVida", savedLife);
                editor.putInt("contAvanca", advanceCounter);
                editor.putBoolean("possuiAzul", hasBlueBook);
                editor.putBoolean("possuiVerde", hasGreenBook);
                editor.putBoolean("possuiVermelho", hasRedBook);
                editor.putBoolean("possuiAmarelo", hasYellowBook);
                editor.putInt("posXTerra", ground.getPosX());
                editor.putInt("posYTerra", ground.getPosY());
                editor.putInt("posXOriTerra", ground.getOriginX());
                editor.putInt("posYOriTerra", ground.getOriginY());
                editor.putFloat("grTerra", ground.getSpeed());
                for (int a = 0; a < enemies.size(); a++) {
                    // restoreGame reads each of these back by the same prefix and index; renaming
                    // a prefix here needs the same change there.
                    editor.putBoolean(MathUtil.keyOf(a,MathUtil.builderOf("vivoIni")), enemies.get(a).isActive());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXIni")), enemies.get(a).getX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYIni")), enemies.get(a).getY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXOriIni")), enemies.get(a).getSpawnX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYOriIni")), enemies.get(a).getSpawnY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXIniInicial")), enemies.get(a).getMinX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYIniInicial")), enemies.get(a).getMinY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXIniFinal")), enemies.get(a).getMaxX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYIniFinal")), enemies.get(a).getMaxY());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grIni")), enemies.get(a).getSpeed());
                }
                for (int a = 0; a < chests.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a, MathUtil.builderOf("vivoCh")), chests.get(a).getActive());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXCh")), chests.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYCh")), chests.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriCh")), chests.get(a).getOriginX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriCh")), chests.get(a).getOriginY());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grCh")), chests.get(a).getSpeed());
                }
                for (int a = 0; a < platforms.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a, MathUtil.builderOf("vivoLq")), platforms.get(a).isEnabled());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXLq")), platforms.get(a).getLeft());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYLq")), platforms.get(a).getTop());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriLq")), platforms.get(a).getOriginLeft());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriLq")), platforms.get(a).getOriginTop());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grLq")), platforms.get(a).getSpeed());
                }
                for (int a = 0; a < books.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a, MathUtil.builderOf("vivoLi")), books.get(a).getActive());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXLi")), books.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYLi")), books.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriLi")), books.get(a).getOriginX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriLi")), books.get(a).getOriginY());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grLi")), books.get(a).getSpeed());
                }
                for (int a = 0; a < blocks.size(); a++) {
                    editor.putInt(MathUtil.keyOf(a, MathUtil.builderOf("posXLs")), blocks.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYLs")), blocks.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriLs")), blocks.get(a).getOriginX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriLs")), blocks.get(a).getOriginY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("pidLs")), blocks.get(a).getDepth());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("vivoLs")), blocks.get(a).getActive());
                    editor.putBoolean(MathUtil.keyOf(a, new StringBuilder().append("nDesenhaLs")), blocks.get(a).getPaused());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("larguraLs")), blocks.get(a).getWidth());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grLs")), blocks.get(a).getSpeed());
                }
                editor.putBoolean("possuiMachado", hasAxe);
                editor.putInt("numerodeTroncosColetados", woodCount);
                editor.putBoolean("possuiPicareta", hasPickaxe);
                editor.putInt("numerodePedrasColetadas", stoneCount);
                editor.putInt("botaoPedra", stoneButton.getFrameIndex());
                editor.putInt("botaoPicareta", pickaxeButton.getFrameIndex());
                editor.putInt("botaoTronco", woodButton.getFrameIndex());
                editor.putInt("botaoMachado", axeButton.getFrameIndex());
                for (int a = 0; a < logs.size(); a++) {
                    editor.putInt(MathUtil.keyOf(a, MathUtil.builderOf("posXCo")), logs.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYCo")), logs.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXOriCo")), logs.get(a).getStartX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYOriCo")), logs.get(a).getStartY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("pidCo")), logs.get(a).getOffset());
                    editor.putBoolean(MathUtil.keyOf(a, new StringBuilder().append("vivoCo")), logs.get(a).isVisible());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("larguraCo")), logs.get(a).getWidth());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("alturaCo")), logs.get(a).getHeight());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("tipoCo")), logs.get(a).getCounter());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("consumiuCo")), logs.get(a).isAnimating());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("recolhidoCo")), logs.get(a).isActive());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("produziuCo")), logs.get(a).isEnded());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grCo")), logs.get(a).getSpeed());
                }
                for (int a = 0; a < stones.size(); a++) {
                    editor.putInt(MathUtil.keyOf(a, MathUtil.builderOf("posXCd")), stones.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYCd")), stones.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXOriCd")), stones.get(a).getStartX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYOriCd")), stones.get(a).getStartY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("pidCd")), stones.get(a).getOffset());
                    editor.putBoolean(MathUtil.keyOf(a, new StringBuilder().append("vivoCd")), stones.get(a).isVisible());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("larguraCd")), stones.get(a).getWidth());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("alturaCd")), stones.get(a).getHeight());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("tipoCd")), stones.get(a).getCounter());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("consumiuCd")), stones.get(a).isAnimating());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("recolhidoCd")), stones.get(a).isActive());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("produziuCd")), stones.get(a).isEnded());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grCd")), stones.get(a).getSpeed());
                }
            } else {
                editor.putInt("jogoSalvo", 0);
            }
        } else {
            if (allKeysCollected != true) {
                editor.putInt("jogoSalvo707", 1);
                editor.putInt("jogoLevel707", levelId);
                editor.putInt("width707", screenWidth);
                editor.putInt("height707", screenHeight);
                editor.putInt("posX707", player.getPosX());
                editor.putInt("posY707", player.getPosY());
                editor.putInt("vida707", player.getRemaining());
                editor.putInt("guardaAltura707", player.getDistance());
                editor.putInt("guardaVida707", player.getCycleLimit());
                editor.putBoolean("sentidoDireita707", player.isAlternate());
                editor.putFloat("gravidade707", player.getSpeed());
                editor.putInt("guardaTipoResistencia707", player.getLapCount());
                editor.putInt("numerodeChaves707", keyCount);
                editor.putInt("numerodeChavesColetadas707", keysCollected);
                editor.putBoolean("pulo707", jumping);
                editor.putBoolean("bloqueiaPulo707", jumpBlocked);
                editor.putBoolean("jaPegueiSentido707", turnedAround);
                editor.putBoolean("sentDireita707", facingRight);
                editor.putBoolean("trocaModoGravidade707", gravityInverted);
                editor.putInt("deslocamentoY707", verticalOffset);
                editor.putInt("contadorDesbloqueiaPulo707", jumpBlockCounter);
                editor.putInt("contRecupera707", recoverCounter);
                editor.putInt("contadorPulo707", jumpCounter);
                editor.putInt("guardaVida707", savedLife);
                editor.putInt("contAvanca707", advanceCounter);
                editor.putBoolean("possuiAzul707", hasBlueBook);
                editor.putBoolean("possuiVerde707", hasGreenBook);
                editor.putBoolean("possuiVermelho707", hasRedBook);
                editor.putBoolean("possuiAmarelo707", hasYellowBook);
                editor.putInt("posXTerra707", ground.getPosX());
                editor.putInt("posYTerra707", ground.getPosY());
                editor.putInt("posXOriTerra707", ground.getOriginX());
                editor.putInt("posYOriTerra707", ground.getOriginY());
                editor.putFloat("grTerra707", ground.getSpeed());
                for (int a = 0; a < enemies.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a,MathUtil.builderOf("vivoIni707")), enemies.get(a).isActive());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXIni707")), enemies.get(a).getX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYIni707")), enemies.get(a).getY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXOriIni707")), enemies.get(a).getSpawnX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYOriIni707")), enemies.get(a).getSpawnY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXIniInicial707")), enemies.get(a).getMinX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYIniInicial707")), enemies.get(a).getMinY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXIniFinal707")), enemies.get(a).getMaxX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYIniFinal707")), enemies.get(a).getMaxY());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grIni707")), enemies.get(a).getSpeed());
                }
                for (int a = 0; a < chests.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a, MathUtil.builderOf("vivoCh707")), chests.get(a).getActive());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXCh707")), chests.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYCh707")), chests.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriCh707")), chests.get(a).getOriginX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriCh707")), chests.get(a).getOriginY());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grCh707")), chests.get(a).getSpeed());
                }
                for (int a = 0; a < platforms.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a, MathUtil.builderOf("vivoLq707")), platforms.get(a).isEnabled());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXLq707")), platforms.get(a).getLeft());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYLq707")), platforms.get(a).getTop());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriLq707")), platforms.get(a).getOriginLeft());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriLq707")), platforms.get(a).getOriginTop());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grLq707")), platforms.get(a).getSpeed());
                }
                for (int a = 0; a < books.size(); a++) {
                    editor.putBoolean(MathUtil.keyOf(a, MathUtil.builderOf("vivoLi707")), books.get(a).getActive());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXLi707")), books.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYLi707")), books.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriLi707")), books.get(a).getOriginX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriLi707")), books.get(a).getOriginY());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grLi707")), books.get(a).getSpeed());
                }
                for (int a = 0; a < blocks.size(); a++) {
                    editor.putInt(MathUtil.keyOf(a, MathUtil.builderOf("posXLs707")), blocks.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYLs707")), blocks.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posXOriLs707")), blocks.get(a).getOriginX());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("posYOriLs707")), blocks.get(a).getOriginY());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("pidLs707")), blocks.get(a).getDepth());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("vivoLs707")), blocks.get(a).getActive());
                    editor.putBoolean(MathUtil.keyOf(a, new StringBuilder().append("nDesenhaLs707")), blocks.get(a).getPaused());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("larguraLs707")), blocks.get(a).getWidth());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grLs707")), blocks.get(a).getSpeed());
                }
                editor.putBoolean("possuiMachado707", hasAxe);
                editor.putInt("numerodeTroncosColetados707", woodCount);
                editor.putBoolean("possuiPicareta707", hasPickaxe);
                editor.putInt("numerodePedrasColetadas707", stoneCount);
                editor.putInt("botaoPedra707", stoneButton.getFrameIndex());
                editor.putInt("botaoPicareta707", pickaxeButton.getFrameIndex());
                editor.putInt("botaoTronco707", woodButton.getFrameIndex());
                editor.putInt("botaoMachado707", axeButton.getFrameIndex());
                for (int a = 0; a < logs.size(); a++) {
                    editor.putInt(MathUtil.keyOf(a, MathUtil.builderOf("posXCo707")), logs.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYCo707")), logs.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXOriCo707")), logs.get(a).getStartX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYOriCo707")), logs.get(a).getStartY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("pidCo707")), logs.get(a).getOffset());
                    editor.putBoolean(MathUtil.keyOf(a, new StringBuilder().append("vivoCo707")), logs.get(a).isVisible());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("larguraCo707")), logs.get(a).getWidth());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("alturaCo707")), logs.get(a).getHeight());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("tipoCo707")), logs.get(a).getCounter());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("consumiuCo707")), logs.get(a).isAnimating());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("recolhidoCo707")), logs.get(a).isActive());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("produziuCo707")), logs.get(a).isEnded());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grCo707")), logs.get(a).getSpeed());
                }
                for (int a = 0; a < stones.size(); a++) {
                    editor.putInt(MathUtil.keyOf(a, MathUtil.builderOf("posXCd707")), stones.get(a).getPosX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYCd707")), stones.get(a).getPosY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posXOriCd707")), stones.get(a).getStartX());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("posYOriCd707")), stones.get(a).getStartY());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("pidCd707")), stones.get(a).getOffset());
                    editor.putBoolean(MathUtil.keyOf(a, new StringBuilder().append("vivoCd707")), stones.get(a).isVisible());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("larguraCd707")), stones.get(a).getWidth());
                    editor.putInt(MathUtil.keyOf(a, new StringBuilder().append("alturaCd707")), stones.get(a).getHeight());
                    editor.putInt(MathUtil.keyOf(a,new StringBuilder().append("tipoCd707")), stones.get(a).getCounter());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("consumiuCd707")), stones.get(a).isAnimating());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("recolhidoCd707")), stones.get(a).isActive());
                    editor.putBoolean(MathUtil.keyOf(a,new StringBuilder().append("produziuCd707")), stones.get(a).isEnded());
                    editor.putFloat(MathUtil.keyOf(a, new StringBuilder().append("grCd707")), stones.get(a).getSpeed());
                }
            } else {
                editor.putInt("jogoSalvo707", 0);
            }
        }
        editor.commit();
    }
}
