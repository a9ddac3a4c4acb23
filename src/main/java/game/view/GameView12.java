/*
 * Runs one screen of a platform game on a SurfaceView: update advances the world one tick,
 * onTouchEvent turns taps and drags into moves, jumps, tool use and button presses, and draw
 * paints the frame and finishes the player's and the menu button's spins. The three share the
 * public fields as state: the jump, cooldown and life counters, the tool and book flags, and the
 * lists of platforms, liquids, keys, enemies, trees and rocks. Trees and rocks pass from standing
 * to cut, collected and placed through useTool, the pickups in update and place, and placing moves
 * the platforms whose depth matches their offset. loadGame and saveGame keep the level in
 * SharedPreferences under keys built from each object's list position, so the lists must be filled
 * in the same order before a load as before the save.
 */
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

import settings.PreferenceHelper;
import com.valritro.fallinginlifegame2.ActivityOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the one-screen levels run by GameRenderThread: subclasses build the level in
 * surfaceCreated and call loadGame and saveGame around the surface's life; update advances the
 * level each tick, onTouchEvent handles taps, drags and tools, and draw renders it.
 */
public abstract class GameView12 extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * A long press picks a walking direction from the screen half; a double tap starts a jump.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        /**
         * Accepts every down event; onTouchEvent ignores what the detector returns and returns
         * true itself, so this value does not decide whether the view consumes a touch.
         */
        @Override
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent event) {
            // longPressed stays set until onTouchEvent clears it on the next ACTION_DOWN or
            // ACTION_UP; while it is set, update walks the player every tick and the drag code in
            // onTouchEvent is skipped, so lifting the finger ends the walk.
            longPressed = true;
            // A press at or past screenWidth / 2 walks right, anything left of it walks left.
            if (event.getX() >= screenWidth / 2) {
                pressRight = true;
                // Sets the field directly, where the drag code uses setAlternate; draw reads this
                // field on the first frame of a player spin to pick its direction.
                player.alternate = true;
            } else {
                pressRight = false;
                player.alternate = false;
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent event) {
            // Ignored while the jump is paused; the jump itself runs in update.
            if (!paused) {
                if (!rollSound.isPlaying()) rollSound.start();
                // Only paused is checked, not whether the player stands on something, so a double
                // tap in the air still starts a jump whenever paused is clear; update raises
                // paused as soon as the jump runs.
                jumping = true;
            }
            // SimpleOnGestureListener returns false here by default, so the double tap reports
            // itself unhandled to the detector.
            return super.onDoubleTap(event);
        }
    }

    /**
     * Never assigned in this class; update and draw call startActivity and finish on it when the
     * level ends or the menu spin completes, so a subclass must set it before either can happen.
     */
    public Activity activity;
    /**
     * Also left to subclasses; onTouchEvent passes it every event after its own hit tests, so long
     * presses and double taps are seen only after the buttons, enemies and tools have reacted to
     * the same event.
     */
    public GestureDetector gestureDetector;
    /**
     * update reads its currentFps once per tick and treats it as frames per second.
     */
    public GameRenderThread gameClock;
    /**
     * Position, life (getRemaining), mode, lap count and jump limits all live here; nearly every
     * step of update reads or writes it.
     */
    public Player player;
    public Sprite background;
    /**
     * The menu button: a touch starts its spin, and draw saves and leaves once the spin is done.
     */
    public Sprite wheelTop;
    /**
     * Its frame index always equals musicPreference, 0 or 1, both after a tap and after loadGame.
     */
    public ToggleSprite musicButton;
    /**
     * Tool buttons use frame 1 for selected and 0 otherwise; selectTool keeps at most one of the
     * four at 1, and the axe and pickaxe only work while their own button shows 1.
     */
    public FlipSprite logButton;
    public FlipSprite axeButton;
    public FlipSprite stoneButton;
    public FlipSprite pickaxeButton;
    /**
     * Default Paint used only for the log and stone counts drawn beside the tool buttons.
     */
    public Paint paint = new Paint();
    /**
     * update starts it whenever it is idle and musicPreference is 1, which also restarts it after
     * it finishes, and pauses it when the preference is 0.
     */
    public MediaPlayer musicSound;
    /**
     * Played when a tapped enemy cannot be removed and turns to attack.
     */
    public MediaPlayer ambientSound;
    /**
     * Started by both ways of starting a jump, the double tap and the upward drag.
     */
    public MediaPlayer rollSound;
    public MediaPlayer deathSound;
    public MediaPlayer resetSound;
    public MediaPlayer keySound;
    public MediaPlayer bookSound;
    public MediaPlayer itemSound;
    public MediaPlayer hitSound;
    public MediaPlayer equipSound;
    public MediaPlayer collectSound;
    public MediaPlayer toggleSound;
    public MediaPlayer alarmSound;
    public MediaPlayer jumpSound;
    /**
     * Depth 0 marks ground; a platform whose depth equals a tree's or rock's offset belongs to it
     * and is switched off, moved or resized with it. List position is the save key index, so the
     * order must not change between save and load.
     */
    public List<Sprite> platforms = new ArrayList<Sprite>();
    /**
     * Key order sets both the "vivoCh" save index and the 1-based position written as a "moedas"
     * flag when the level ends.
     */
    public List<Item> keys = new ArrayList<Item>();
    /**
     * A tap only makes an enemy inactive; update keeps updating and draw keeps drawing it until it
     * is finished.
     */
    public List<Enemy> enemies = new ArrayList<Enemy>();
    /**
     * Pickups whose tag update compares with fixed strings; an item with any other tag is still
     * taken and still plays the pickup sound.
     */
    public List<Item> collectibles = new ArrayList<Item>();
    /**
     * Hearts; draw shows one per remaining life.
     */
    public List<Sprite> anchors = new ArrayList<Sprite>();
    /**
     * Trees, cut with the axe into logs.
     */
    public List<AnimatedSprite2> creaturesCo = new ArrayList<AnimatedSprite2>();
    /**
     * Rocks, broken with the pickaxe into stones.
     */
    public List<AnimatedSprite2> creaturesCd = new ArrayList<AnimatedSprite2>();
    /**
     * Each liquid's kind is compared with the player's lap count: equal holds the player,
     * different kills.
     */
    public List<ColorBar> liquids = new ArrayList<ColorBar>();
    /**
     * Taken from the system display metrics, not from the view's own size, and read again in
     * loadGame so saved positions can be rescaled to it.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * A height of 1920 gives a jumpThreshold of 60 and a jump step of 30.
     */
    public int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    /**
     * Level number, used for the save and for the "levelCompleto" and "moedas" flags.
     */
    public int currentLevel = 1;
    /**
     * Life the level restarts with.
     */
    public int maxLives = 7;
    /**
     * Last life value seen by update; a lower current value plays the alarm sound.
     */
    public int lives = 7;
    /**
     * Ticks since the last autosave.
     */
    public int frameCounter = 0;
    /**
     * True until the level leaves for the menu, so progress is written and the screen switched
     * only once.
     */
    public boolean gameRunning = true;
    /**
     * Set by the double tap or an upward drag and cleared by update when the jump reaches
     * player.getLimit() ticks or lands on a placed stone.
     */
    public boolean jumping = false;
    /**
     * Set while no new jump may start.
     */
    public boolean paused = false;
    /**
     * Raised by the subclasses around loadGame and saveGame; update and touches do nothing
     * meanwhile.
     */
    public boolean resizing = false;
    /**
     * Step of a jump per tick: a height of 1920 gives 30.
     */
    public float unitSize = screenHeight / 64;
    /**
     * Sinking speed in a liquid of the player's kind.
     */
    public float scale = 1;
    /**
     * Pivot of the player's spin.
     */
    public int halfPlayerWidth;
    /**
     * Like halfPlayerWidth, never set here; draw adds both to the player's position to rotate it
     * about its centre.
     */
    public int halfPlayerHeight;
    /**
     * Pivot of the menu button's spin.
     */
    public int halfMenuWidth;
    /**
     * With halfMenuWidth, the centre of wheelTop used as the menu spin's pivot; set by subclasses.
     */
    public int halfMenuHeight;
    /**
     * How far above a platform's top the player stands: three quarters of its frame height.
     */
    public int dangerRange;

    /**
     * Position of the previous touch event, not of the first one: the drag code moves them on
     * every event, so each drag step is the distance since the last event.
     */
    public float dragStartX, dragStartY;
    /**
     * 1 plays the music, 0 pauses it; a tap on musicButton swaps the two and stores the result
     * under "preferenciaMusica".
     */
    public int musicPreference = 1;
    /**
     * Once true, update no longer looks at the keys, advanceCounter starts counting, and saveGame
     * clears the save flag instead of saving. With an empty key list it turns true on the first
     * tick.
     */
    public boolean allKeysCollected = false;
    /**
     * Owning the axe shows the log and axe buttons and lets them be selected; the pickaxe does the
     * same for the stone and pickaxe buttons.
     */
    public boolean hasAxe = false;
    public boolean hasPickaxe = false;
    /**
     * The four book flags let a tap remove enemies of sheet width 2, 3, 4 and 5 in that order.
     */
    public boolean hasBlueBook = false;
    public boolean hasGreenBook = false;
    public boolean hasRedBook = false;
    public boolean hasYellowBook = false;
    /**
     * Logs collected but not placed: raised by walking over a cut tree or taking a placed log back
     * with the axe, lowered when place succeeds, and drawn as "x" plus the count.
     */
    public int woodCount = 0;
    /**
     * The same count for stones, raised and lowered through the pickaxe and the stone button.
     */
    public int stoneCount = 0;
    /**
     * draw sets this on the first frame of a player spin and clears it at the end, so facingRight
     * holds one direction for the whole turn.
     */
    public boolean turnedAround = false;
    public boolean facingRight = true;
    /**
     * Counts ticks the player stands on a platform; at player.getThreshold() it clears paused and
     * starts again from 0.
     */
    public int jumpBlockCounter = 0;
    /**
     * Ticks since the last enemy hit; damage is possible only once it passes timeLimit.
     */
    public int recoverCounter = 0;
    /**
     * Ticks into the current jump, compared with player.getLimit().
     */
    public int jumpCounter = 0;
    /**
     * Ticks since the last key was taken; the level ends once it passes timeLimit.
     */
    public int advanceCounter = 0;
    /**
     * 12 pixels per tick on a 1536-pixel-wide screen, scaled to the width: 1080 gives 1080 / 1536
     * * 12 = 8.4375.
     */
    public float baseMoveSpeed = (float) screenWidth / 1536 * 12;
    public float moveSpeed = baseMoveSpeed;
    /**
     * Minimum upward drag per event that starts a jump: 1920 gives 60.
     */
    public int jumpThreshold = screenHeight / 32;
    /**
     * Frames per second measured by the render thread; the speeds are scaled against 60.
     */
    public long frameDuration = 30;
    /**
     * The rate seen on the previous tick, set at the end of each timing step; a change of more
     * than 5 from it rescales the speeds.
     */
    public long frameTarget = 60;
    /**
     * 60 divided by the measured rate, at most 4; it keeps its last value while the rate holds
     * steady.
     */
    public float speedFactor = 1;
    /**
     * True only on ticks where the rate changed by more than 5; the jump step is scaled by
     * speedFactor only then.
     */
    public boolean speedBoost = false;
    /**
     * Ticks of invulnerability after a hit and of delay before leaving a finished level; set to
     * twice the rate, so about two seconds whatever the rate.
     */
    public int timeLimit = 120;
    /**
     * Degrees a spin advances per drawn frame; 10 makes a full turn take 36 frames, and at 30 fps
     * speedFactor 2 raises it to 20, 18 frames, about the same time.
     */
    public int rotationStep = 10;
    /**
     * A music tap sets it; until musicCounter passes frameDuration, further taps on the button are
     * ignored.
     */
    public boolean musicToggling = false;
    /**
     * Cooldowns after a log or stone placement attempt, started even when place finds nothing to
     * place.
     */
    public boolean woodCooldownActive = false;
    public boolean stoneCooldownActive = false;
    public int musicCounter = 0;
    public int woodCounter = 0;
    public int stoneCounter = 0;
    /**
     * True only on ticks where the jump raised the player; passed on to player.update.
     */
    public boolean jumpingUp = false;
    /**
     * Set by GestureListener.onLongPress; while true update walks and the drag code is skipped.
     */
    public boolean longPressed = false;
    /**
     * Walking direction, true for right; set by the side of the long press or the sign of the last
     * sideways drag step.
     */
    public boolean pressRight = false;
    /**
     * Recomputed by checkObstacles just before each move; false when a standing tree or placed
     * stone is in the way on that side.
     */
    public boolean canMoveRight = true;
    public boolean canMoveLeft = true;

    /**
     * Builds nothing; the subclass fills the lists, sprites, sounds and player before the first
     * update, draw or touch.
     */
    public GameView12(Context context) {
        super(context);
    }

    /**
     * One tick: timing, autosave, collisions, jump, fall, pickups, keys, level end and walking,
     * in that order. At zero life it restarts the level instead.
     */
    public void update() {
        // While a save or load holds resizing nothing changes, neither timing nor world.
        if (resizing) return;
        // getRemaining is the player's life; at 0 or below the else branch restarts the level
        // instead of running the tick.
        if (player.getRemaining() > 0) {
            // currentFps is read as frames per second.
            long elapsedTime = gameClock.currentFps;
            // Readings of 1 or less keep the previous frameDuration.
            if (elapsedTime > 1) {
                frameDuration = elapsedTime;
            }
            // E.g. 60 on the last tick and 30 now gives 30, outside plus or minus 5, so the speeds
            // are rescaled below.
            long frameGap = frameTarget - frameDuration;
            // Autosave every 3601 ticks.
            if (frameCounter >= 3600) {
                // Raises resizing around the save, the same guard draw and the subclasses use.
                resizing = true;
                saveGame();
                resizing = false;
                frameCounter = 0;
            } else {
                frameCounter++;
            }
            // The speeds follow the measured rate only when it jumps by more than 5.
            if (frameGap <= 5 && frameGap >= -5) {
                // A steady rate leaves speedFactor, moveSpeed and the other derived values as they
                // were last set.
                speedBoost = false;
            } else {
                // frameDuration only ever takes readings above 1, so this guard keeps the division
                // below away from zero.
                if (frameDuration <= 0) {
                    frameDuration = 15;
                }
                // 30 fps gives 2.0, 60 fps gives 1.0; capped at 4.
                speedFactor = ((float) 60) / ((float) frameDuration);
                if (speedFactor > 4) {
                    speedFactor = 4;
                }
                // At 30 fps timeLimit is 60 ticks, two seconds at that rate.
                timeLimit = (int) (frameDuration * 2);
                rotationStep = (int) (10 * speedFactor);
                speedBoost = true;
                // E.g. 30 fps gives speedFactor 2, so on a 1080-wide screen 8.4375 * 2 = 16.875
                // pixels per tick.
                moveSpeed = speedFactor * baseMoveSpeed;
                // Integer division: a height of 1920 gives 3, not 3.75; below 512 it gives 0,
                // replaced with 1 so the sinking speed is never zero before scaling.
                scale = screenHeight / 512;
                if (scale == 0) {
                    scale = 1;
                }
                scale *= speedFactor;
            }
            // Later ticks compare with this tick's rate, not 60, so only a change between two
            // consecutive ticks rescales.
            frameTarget = frameDuration;
            // Checked every tick, so the music starts again on the tick after it ends, for as long
            // as the preference is 1.
            if (!musicSound.isPlaying() && musicPreference == 1) {
                musicSound.start();
            } else {
                if (musicPreference == 0) {
                    if (musicSound.isPlaying()) musicSound.pause();
                }
            }
            // Cooldown counters; onTouchEvent ends a cooldown on the first touch after it passes
            // frameDuration ticks, about a second.
            if (musicToggling && musicCounter <= 1000) musicCounter++;
            // Counters stop just past 1000 so they cannot grow without end while a cooldown waits
            // for a touch.
            if (woodCooldownActive && woodCounter <= 1000) woodCounter++;
            if (stoneCooldownActive && stoneCounter <= 1000) stoneCounter++;

            // A platform stops the player when their boxes overlap; unless a jump is running the
            // player then stands dangerRange above its top.
            boolean isBlocked = false;
            // Worked case: player at y 500 with height 100, platform top at 580 and height 40: 600
            // > 580 sets isBlocked, and it stays only if the boxes also overlap sideways and the
            // player's top is above 620.
            for (Sprite platform : platforms) {
                if (!platform.getActive()) continue;
                if (player.getPosY() + player.getFrameHeight() > platform.getPosY())
                    isBlocked = true;
                if (player.getPosX() + player.getFrameWidth() < platform.getPosX())
                    isBlocked = false;
                if (platform.getPosX() + platform.getWidth() < player.getPosX())
                    isBlocked = false;
                if (player.getPosY() >= platform.getHeight() + platform.getPosY())
                    isBlocked = false;
                if (isBlocked) {
                    if (!jumping) {
                        // Puts the player at the platform top minus dangerRange, e.g. top 580 and
                        // dangerRange 75 give 505; a running jump is left to move freely.
                        player.setPosY(platform.getPosY() - dangerRange);
                    }
                    // The first overlapping active platform in list order decides; later ones are
                    // not checked this tick.
                    break;
                }
            }
            // Mode 6 may jump again at any time.
            if (player.getMode() == 6) {
                paused = false;
            }
            // A liquid holds the player only when its kind equals the player's lap count, which
            // the "pocaoagua" and "pocaolava" pickups set to 0 and 1; any other liquid kills.
            boolean fall = true;
            // Every overlapping enabled liquid is checked, so touching two of different kinds both
            // holds and kills in the same tick.
            for (ColorBar liquid : liquids) {
                if (liquid.isEnabled() && (player.getPosX() + player.getFrameWidth() >= liquid.getLeft()) && (liquid.getLeft() + liquid.getWidth() >= player.getPosX()) && (player.getPosY() + player.getFrameHeight() >= liquid.getTop()) && (liquid.getTop() + liquid.getHeight() >= player.getPosY())) {
                    if (player.getLapCount() == liquid.getKind()) {
                        paused = false;
                        fall = false;
                        // Every tick inside sets locked, minSpeed to scale and distance to 0;
                        // leaving the liquid unlocks and restores minSpeed below.
                        player.setLocked(true);
                        player.setMinSpeed(scale);
                        player.setDistance(0);
                    } else {
                        // Life at 0 makes the next tick take the restart branch.
                        player.setRemaining(0);
                    }
                }
            }
            if (fall) {
                player.setLocked(false);
                // Outside a matching liquid the minimum speed is the player's frame height.
                player.setMinSpeed((float) player.getFrameHeight());
            }
            // A new jump is allowed after standing for player.getThreshold() ticks.
            if (jumpBlockCounter == player.getThreshold()) {
                // Reached after getThreshold() blocked ticks; e.g. a threshold of 10 re-enables
                // jumping 10 standing ticks after landing.
                paused = false;
                jumpBlockCounter = 0;
            } else {
                if (jumpBlockCounter < player.getThreshold()) {
                    // Counts only blocked ticks, so time in the air does not bring the next jump
                    // closer.
                    if (isBlocked) jumpBlockCounter++;
                }
            }
            // Cleared every tick, so it is true only on ticks where the jump block below raised
            // the player.
            jumpingUp = false;
            // A jump raises the player one step per tick for player.getLimit() ticks.
            if (jumping) {
                // Raising paused on every jump tick blocks a second jump until the player has
                // stood for the threshold.
                paused = true;
                jumpingUp = true;
                // E.g. unitSize 30 and speedFactor 2 raise the player 60 pixels this tick when
                // speedBoost is set, 30 otherwise.
                player.setPosY(speedBoost ? (player.getPosY() - ((int) (unitSize * speedFactor))) : (player.getPosY() - ((int) unitSize)));
                // The rising player is passed to player.update as blocked.
                isBlocked = true;
                // landing on a placed stone ends the jump
                for (AnimatedSprite2 stone : creaturesCd) {
                    // Only placed stones (ended) stop a jump; the player must overlap the middle
                    // three quarters of the stone's width and reach its lower half.
                    if (stone.isEnded()) {
                        // E.g. a stone at x 400 and width 160 counts the span from 420 to 540.
                        if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() + stone.getWidth() / 8)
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
                // Checked after this tick's rise, and the increment below runs even on the tick
                // the jump ends.
                if (jumpCounter >= player.getLimit()) {
                    jumpCounter = 0;
                    jumping = false;
                    jumpingUp = false;
                    isBlocked = false;
                }
                jumpCounter++;
            }

            // A life lower than at the last check plays the alarm once; the new value becomes the
            // reference, so a steady life stays silent.
            if (player.getRemaining() < lives) {
                if (!alarmSound.isPlaying()) alarmSound.start();
                lives = player.getRemaining();
            }

            // Falls while not blocked; landing takes life for a long fall unless locked.
            player.update(isBlocked, jumpingUp, speedFactor, frameDuration, player.getAcceleration());

            // After a hit the player cannot be hurt again for timeLimit ticks. Mode 1 is immune to
            // enemies of sheet width 4 and 5, mode 3 loses one life per hit, the others as many as
            // the enemy's sheet width.
            if (recoverCounter > timeLimit) {
                // Every overlapping active enemy hurts in the same tick; resetting recoverCounter
                // does not stop the loop.
                for (Enemy enemy : enemies) {
                    if (enemy.isActive() && player.getPosX() + player.getFrameWidth() >= enemy.getX() && enemy.getX() + enemy.getFrameWidth() >= player.getPosX() && player.getPosY() + player.getFrameHeight() >= enemy.getY() && enemy.getY() + enemy.getFrameHeight() >= player.getPosY()) {
                        // Worked cases: mode 1 against a sheet width 4 enemy takes nothing; mode 3
                        // against width 5 loses 1; mode 2 against width 3 loses 3.
                        if ((player.getMode() != 1) || (enemy.getSheetWidth() != 5 && enemy.getSheetWidth() != 4)) {
                            if (player.getMode() == 3) {
                                player.setRemaining(player.getRemaining() - 1);
                            } else {
                                player.setRemaining(player.getRemaining() - enemy.getSheetWidth());
                            }
                            // Restarts the invulnerability window only when damage was dealt.
                            recoverCounter = 0;
                        }
                    }
                }
            } else {
                recoverCounter++;
            }
            // Each collectible is picked up once; "machado" and "picareta" also select that tool.
            for (Item item : collectibles) {
                if (item.getActive() && overlaps(item.getPosX(), item.getPosY(), item.getWidth(), item.getHeight())) {
                    String tag = item.getTag();
                    if ("libroazul".equals(tag)) {
                        hasBlueBook = true;
                    } else if ("libroverde".equals(tag)) {
                        hasGreenBook = true;
                    } else if ("librovermelho".equals(tag)) {
                        hasRedBook = true;
                    } else if ("libroamarelo".equals(tag)) {
                        hasYellowBook = true;
                    } else if ("machado".equals(tag)) {
                        hasAxe = true;
                        // Picking up the axe also selects it, so it cuts at once; the pickaxe
                        // below works the same way.
                        selectTool(axeButton);
                    } else if ("picareta".equals(tag)) {
                        hasPickaxe = true;
                        selectTool(pickaxeButton);
                    } else if ("pocaoagua".equals(tag)) {
                        player.setLapCount(0);
                    } else if ("pocaolava".equals(tag)) {
                        player.setLapCount(1);
                    }
                    // Every pickup plays this sound, whatever its tag.
                    if (!bookSound.isPlaying()) bookSound.start();
                    // Inactive means taken; the restart branch makes all of them active again.
                    item.setActive(false);
                }
            }
            // A cut tree or broken rock lies hidden and uncollected; walking over it collects it.
            for (AnimatedSprite2 log : creaturesCo) {
                // Cut trees lie invisible and inactive; collecting makes them active, which hides
                // them in draw until they are placed.
                if (!log.isVisible() && !log.isActive() && overlaps(log.getPosX(), log.getPosY(), log.getWidth(), log.getHeight())) {
                    if (!itemSound.isPlaying()) itemSound.start();
                    log.setActive(true);
                    woodCount++;
                }
            }
            for (AnimatedSprite2 stone : creaturesCd) {
                if (!stone.isVisible() && !stone.isActive() && overlaps(stone.getPosX(), stone.getPosY(), stone.getWidth(), stone.getHeight())) {
                    if (!itemSound.isPlaying()) itemSound.start();
                    stone.setActive(true);
                    stoneCount++;
                }
            }
            // The level is done once every key is taken.
            if (!allKeysCollected) {
                // Keys taken this tick and keys still left are settled in one pass, so
                // allKeysCollected turns true on the tick the last key is touched.
                boolean keyLeft = false;
                for (Item key : keys) {
                    if (key.getActive() && overlaps(key.getPosX(), key.getPosY(), key.getWidth(), key.getHeight())) {
                        if (!keySound.isPlaying()) keySound.start();
                        key.setActive(false);
                    }
                    if (key.getActive()) keyLeft = true;
                }
                allKeysCollected = !keyLeft;
            }
            // timeLimit ticks after the last key the level raises "levelCompleto", stores each
            // taken key as "moedas" + level + its 1-based position, e.g. level 4, key 1 gives
            // "moedas41", and goes back to the level picker.
            if (allKeysCollected && advanceCounter > timeLimit) {
                // gameRunning makes this happen once even if further ticks run before the activity
                // closes.
                if (gameRunning) {
                    SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
                    SharedPreferences.Editor editor = prefs.edit();
                    // Keeps the highest level completed; finishing an earlier level again does not
                    // lower it.
                    if (prefs.getInt("levelCompleto", 0) < currentLevel) {
                        editor.putInt("levelCompleto", currentLevel);
                    }
                    // b counts every key, taken or not, so the number stays the key's list
                    // position.
                    int b = 1;
                    for (Item key : keys) {
                        if (!key.getActive()) {
                            editor.putBoolean("moedas" + currentLevel + b, true);
                        }
                        b++;
                    }
                    // commit writes synchronously, before the menu activity is started.
                    editor.commit();
                    gameRunning = false;
                    Intent menu = new Intent(activity, ActivityOptions.class);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an ActivityOptions already in the task
                    // forward and closes the activities above it.
                    menu.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(menu);
                    activity.finish();
                }
            } else {
                // Counts only once every key is taken.
                if (allKeysCollected) advanceCounter++;
            }
            for (Enemy enemy : enemies) {
                // Inactive enemies are still updated here; only finished ones are skipped.
                if (!enemy.isFinished()) {
                    enemy.update(speedFactor, frameDuration);
                }
            }
            // A long press walks by moveSpeed each tick, except into a screen edge, a standing
            // tree or a placed stone.
            boolean canMove = !(((player.getPosX() + player.getFrameWidth()) >= screenWidth) ? pressRight : ((player.getPosX() <= 0) && (!pressRight)));
            // The edge test: touching the right edge allows only left walking, touching the left
            // edge only right walking.
            if (longPressed && canMove) {
                checkObstacles();
                if (pressRight) {
                    // canMoveRight and canMoveLeft come from the checkObstacles call just above.
                    if (canMoveRight) player.moveBy(moveSpeed);
                } else {
                    if (canMoveLeft) player.moveBy(-moveSpeed);
                }
            }
        } else {
            // Life at 0 restarts the level: life, position, items, keys and every object return
            // to their starting state.
            player.setRemaining(maxLives);
            // The life limit and the remaining life both return to maxLives, and lives follows so
            // the restart does not sound the alarm.
            player.setCycleLimit(maxLives);
            lives = maxLives;
            player.setPosX(player.getStartX());
            player.setPosY(player.getStartY());
            player.setDistance(0);
            player.setCycleIndex(0);
            player.setLapCount(0);
            player.setSpeed(player.getBaseSpeed());
            paused = false;
            hasBlueBook = false;
            hasGreenBook = false;
            hasRedBook = false;
            hasYellowBook = false;
            hasAxe = false;
            hasPickaxe = false;
            // The level-end state is cleared, so every key must be taken again.
            allKeysCollected = false;
            advanceCounter = 0;
            for (Enemy enemy : enemies) {
                // Enemies return to their spawn points, alive and active, even those a tap
                // removed.
                enemy.setFinished(false);
                enemy.setActive(true);
                enemy.firstFrame(true);
                enemy.setX(enemy.getSpawnX());
                enemy.setY(enemy.getSpawnY());
            }
            for (Item item : collectibles) {
                item.setActive(true);
            }
            for (Item key : keys) {
                key.setActive(true);
            }
            for (ColorBar liquid : liquids) {
                liquid.setEnabled(true);
            }
            for (AnimatedSprite2 log : creaturesCo) {
                // Trees and rocks stand again and both counts go to 0, so placed and collected
                // logs and stones are lost.
                resetCreature(log);
            }
            woodCount = 0;
            for (AnimatedSprite2 stone : creaturesCd) {
                resetCreature(stone);
            }
            stoneCount = 0;
            for (Sprite platform : platforms) {
                // Platforms get back their base width and origin, undoing any move made by place
                // or loadGame.
                platform.setWidth(platform.getBaseWidth());
                platform.setPosX(platform.getOriginX());
                platform.setPosY(platform.getOriginY());
                platform.setActive(true);
            }
            // Tool button frames, frameCounter and the music state are left as they were.
            if (!resetSound.isPlaying()) resetSound.start();
        }
    }

    /**
     * True when the box at x, y, w, h overlaps the player's frame.
     */
    public boolean overlaps(int x, int y, int w, int h) {
        // Edges count: a box whose left equals the player's right edge still overlaps, e.g. player
        // x 100 width 80 and a box at x 180.
        return player.getPosX() + player.getFrameWidth() >= x && x + w >= player.getPosX()
                && player.getPosY() + player.getFrameHeight() >= y && y + h >= player.getPosY();
    }

    /**
     * Selects one of the four tool buttons and clears the other three.
     */
    public void selectTool(FlipSprite tool) {
        // Comparison is by identity; a sprite other than these four clears all of them.
        logButton.setFrameIndex(tool == logButton ? 1 : 0);
        axeButton.setFrameIndex(tool == axeButton ? 1 : 0);
        stoneButton.setFrameIndex(tool == stoneButton ? 1 : 0);
        pickaxeButton.setFrameIndex(tool == pickaxeButton ? 1 : 0);
    }

    /**
     * Back to an uncut tree or rock at its starting place and size.
     */
    public void resetCreature(AnimatedSprite2 creature) {
        // Four flags make the state: visible is standing; invisible and inactive is cut and lying;
        // active and not ended is collected and waiting; ended is placed. This sets the first.
        creature.setVisible(true);
        creature.setEnded(false);
        creature.setActive(false);
        creature.setAnimating(false);
        // Scaled size is the standing size; source size is used while lying cut, third size once
        // placed.
        creature.setHeight(creature.getScaledHeight());
        creature.setWidth(creature.getScaledWidth());
        creature.setPosY(creature.getStartY());
        creature.setPosX(creature.getStartX());
    }

    /**
     * Standing trees block walking into them from either side, placed stones too.
     */
    public void checkObstacles() {
        // Both directions start free on every call, so a side clears as soon as its obstacle is
        // gone.
        canMoveRight = true;
        canMoveLeft = true;
        for (AnimatedSprite2 log : creaturesCo) {
            if (log.isVisible()) {
                int middle = log.getPosX() + log.getWidth() / 2;
                // Vertical test: the player's middle height at or below the tree top and the
                // player's top at or above its bottom.
                if (player.getPosY() + player.getFrameHeight() / 2 >= log.getPosY() && player.getPosY() <= log.getPosY() + log.getHeight()) {
                    // Blocks the right when the tree's middle lies in the player's right half;
                    // e.g. player x 100 width 80 has halves 100 to 140 and 140 to 180, so a middle
                    // at 150 blocks the right and one at 120 the left.
                    if (player.getPosX() + player.getFrameWidth() >= middle && player.getPosX() + player.getFrameWidth() / 2 <= middle)
                        canMoveRight = false;
                    if (player.getPosX() <= middle && player.getPosX() + player.getFrameWidth() / 2 >= middle)
                        canMoveLeft = false;
                }
            }
        }
        for (AnimatedSprite2 stone : creaturesCd) {
            // Only placed stones block, and by their edges: the left edge inside the player's span
            // blocks the right, the right edge inside blocks the left.
            if (stone.isEnded()) {
                if (player.getPosY() + player.getFrameHeight() / 2 >= stone.getPosY() && player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                    if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() && player.getPosX() <= stone.getPosX())
                        canMoveRight = false;
                    if (player.getPosX() <= stone.getPosX() + stone.getWidth() && player.getPosX() + player.getFrameWidth() >= stone.getPosX() + stone.getWidth())
                        canMoveLeft = false;
                }
            }
        }
    }

    /**
     * True when the touch at x, y falls inside the box at left, top, w, h.
     */
    public boolean hit(float x, float y, int left, int top, int w, int h) {
        // All four edges are inclusive.
        return x >= left && x <= left + w && y >= top && y <= top + h;
    }

    /**
     * Each touch is checked against the player, the buttons, enemies, trees and rocks before the
     * gesture detector and the drag see it. isBlocked means a button took the touch, so it does
     * not also place a log or stone.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false while resizing leaves the event unconsumed and skips the gesture
        // detector too.
        if (resizing) return false;
        float touchX = event.getX();
        float touchY = event.getY();
        // Touching the player makes draw spin it through a full turn.
        if (hit(touchX, touchY, player.getPosX(), player.getPosY(), player.getFrameWidth(), player.getFrameHeight())) {
            // This runs for every action of a touch over the player, down, move and up alike.
            jumpSound.start();
            // Active makes draw spin the player one full turn and then clear it.
            player.setActive(true);
        }
        boolean isBlocked = false;
        if (hit(touchX, touchY, wheelTop.getPosX(), wheelTop.getPosY(), wheelTop.getWidth(), wheelTop.getHeight())) {
            // isBlocked marks that a button took this touch, so the touch places no log or stone.
            isBlocked = true;
            // Mirrored starts the menu spin in draw, which saves and leaves when it completes.
            wheelTop.setMirrored(true);
        }
        // A touch during the cooldown only checks whether the cooldown has run out; even the touch
        // that ends it does not toggle.
        if (!musicToggling) {
            if (hit(touchX, touchY, musicButton.getX(), musicButton.getY(), musicButton.getWidth(), musicButton.getHeight())) {
                isBlocked = true;
                // 1 becomes 0 and 0 becomes 1.
                musicPreference = (musicPreference == 1) ? 0 : 1;
                musicToggling = true;
                musicButton.setFrameIndex(musicPreference);
                SharedPreferences.Editor editor = PreferenceHelper.getPreferences(getContext()).edit();
                editor.putInt("preferenciaMusica", musicPreference);
                // Stored at once, so the choice survives even if the level is never saved.
                editor.commit();
            }
        } else {
            if (musicCounter > frameDuration) {
                musicToggling = false;
                musicCounter = 0;
            }
        }
        // Sheet width 1 enemies can always be tapped away; widths 2 to 5 need the blue, green,
        // red and yellow book. A tap without it makes the enemy attack.
        for (Enemy enemy : enemies) {
            // Tapping an enemy does not set isBlocked, so the same touch can also place a log or
            // stone.
            if (enemy.isActive() && hit(touchX, touchY, enemy.getX(), enemy.getY(), enemy.getFrameWidth(), enemy.getFrameHeight())) {
                if ((enemy.getSheetWidth() == 1) ||
                        ((enemy.getSheetWidth() == 2) && hasBlueBook) ||
                        ((enemy.getSheetWidth() == 3) && hasGreenBook) ||
                        ((enemy.getSheetWidth() == 4) && hasRedBook) ||
                        ((enemy.getSheetWidth() == 5) && hasYellowBook)) {
                    enemy.setActive(false);
                    deathSound.start();
                } else {
                    enemy.setAttacking(true);
                    ambientSound.start();
                }
            }
        }
        // With the axe selected a standing tree is cut: it falls as a log, a quarter width right
        // and two thirds of its height down, and its platforms go; a placed log is taken back.
        // Without it a tap flips the tree.
        useTool(creaturesCo, hasAxe && axeButton.getFrameIndex() == 1, touchX, touchY, 2 / 3f, true);
        // Rocks drop a third of their height when broken, and without the pickaxe a tap on one
        // only sounds.
        useTool(creaturesCd, hasPickaxe && pickaxeButton.getFrameIndex() == 1, touchX, touchY, 1 / 3f, false);

        // Tool buttons answer once the matching tool is owned.
        if (hasAxe) {
            // Each button answers only when its tool is owned, and plays the equip sound when
            // selected.
            if (hit(touchX, touchY, axeButton.getX(), axeButton.getY(), axeButton.getWidth(), axeButton.getHeight())) {
                isBlocked = true;
                selectTool(axeButton);
                if (!equipSound.isPlaying()) equipSound.start();
            }
            if (hit(touchX, touchY, logButton.getX(), logButton.getY(), logButton.getWidth(), logButton.getHeight())) {
                isBlocked = true;
                selectTool(logButton);
                if (!equipSound.isPlaying()) equipSound.start();
            }
        }
        if (hasPickaxe) {
            if (hit(touchX, touchY, pickaxeButton.getX(), pickaxeButton.getY(), pickaxeButton.getWidth(), pickaxeButton.getHeight())) {
                isBlocked = true;
                selectTool(pickaxeButton);
                if (!equipSound.isPlaying()) equipSound.start();
            }
            if (hit(touchX, touchY, stoneButton.getX(), stoneButton.getY(), stoneButton.getWidth(), stoneButton.getHeight())) {
                isBlocked = true;
                selectTool(stoneButton);
                if (!equipSound.isPlaying()) equipSound.start();
            }
        }

        // With the log or stone button selected a touch places the first collected one.
        if (!isBlocked) {
            // A touch starts the log cooldown; later touches only end it once woodCounter passes
            // frameDuration, and that touch places nothing.
            if (!woodCooldownActive) {
                if (woodCount > 0 && logButton.getFrameIndex() == 1) {
                    woodCooldownActive = true;
                    // The count falls only if place found a collected log; the cooldown starts
                    // either way.
                    if (place(creaturesCo, touchX, touchY, true)) woodCount -= 1;
                }
            } else if (woodCounter > frameDuration) {
                woodCooldownActive = false;
                woodCounter = 0;
            }
            if (!stoneCooldownActive) {
                if (stoneCount > 0 && stoneButton.getFrameIndex() == 1) {
                    stoneCooldownActive = true;
                    if (place(creaturesCd, touchX, touchY, false)) stoneCount -= 1;
                }
            } else if (stoneCounter > frameDuration) {
                stoneCooldownActive = false;
                stoneCounter = 0;
            }
        }
        // The detector sees the event after the hit tests; its return value is not used.
        gestureDetector.onTouchEvent(event);
        // getAction is not masked, so pointer events of a second finger fall to default and return
        // before the drag code.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch starts the drag here, so the down event's own drag step is 0 and
                // does not move the player.
                dragStartX = touchX;
                dragStartY = touchY;
                // Cleared on every down, so a long press lasts only for the touch that made it.
                longPressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
                // Lifting the finger stops the long-press walk; the up event itself still goes
                // through the drag code.
                longPressed = false;
                break;
            default:
                return true;
        }
        // Without a long press the player follows the finger sideways; an upward step of more
        // than jumpThreshold between two events starts a jump.
        if (!longPressed) {
            float dragDiffX = touchX - dragStartX;
            float dragDiffY = touchY - dragStartY;
            // A zero sideways step keeps the previous direction.
            if (dragDiffX < 0) {
                pressRight = false;
                player.setAlternate(false);
            } else if (dragDiffX > 0) {
                pressRight = true;
                player.setAlternate(true);
            }
            checkObstacles();
            // At the right edge only a leftward step moves; elsewhere any step moves except a
            // leftward or zero one at x 0 or less.
            boolean canMove = ((player.getPosX() + player.getFrameWidth()) >= screenWidth) ? (dragDiffX < 0) : ((player.getPosX() > 0) || (dragDiffX > 0));
            if (canMove && (pressRight ? canMoveRight : canMoveLeft))
                player.moveBy(dragDiffX);
            dragStartX = touchX;
            // Screen y grows downward, so a negative step is upward; e.g. with jumpThreshold 60
            // the finger must rise more than 60 pixels between two events.
            if ((dragDiffY < -jumpThreshold) && !paused) {
                if (!rollSound.isPlaying()) rollSound.start();
                jumping = true;
            }
            dragStartY = touchY;
        }
        // Every touch outside resizing is reported as consumed.
        return true;
    }

    /**
     * With the tool selected, cuts a touched standing tree or rock (moving it right by a quarter
     * of its width and down by the given share of its height, and dropping its platforms), or
     * takes a touched placed one back. Without the tool a touch only flips a tree, or sounds on a
     * rock.
     */
    public void useTool(List<AnimatedSprite2> creatures, boolean armed, float touchX, float touchY, float drop, boolean trees) {
        // armed is true only with the tool both owned and selected; drop is the share of height a
        // cut creature moves down; trees says whether these are trees, which flip and count as
        // wood.
        for (AnimatedSprite2 creature : creatures) {
            boolean touched = hit(touchX, touchY, creature.getPosX(), creature.getPosY(), creature.getWidth(), creature.getHeight());
            if (!touched) continue;
            if (!armed) {
                // Unarmed, hidden creatures ignore the touch; standing trees flip and standing
                // rocks only sound.
                if (creature.isVisible()) {
                    if (trees) creature.setFlipped(!creature.isFlipped());
                    if (!toggleSound.isPlaying()) toggleSound.start();
                }
                continue;
            }
            if (creature.isVisible()) {
                // A standing one already animating is left alone.
                if (creature.isAnimating()) continue;
                creature.setAnimating(true);
                creature.setVisible(false);
                // E.g. a tree 200 wide and 300 high moves 50 right and, with drop 2/3, 200 down,
                // then takes its source size while lying cut.
                creature.setPosX(creature.getPosX() + creature.getWidth() / 4);
                creature.setPosY(creature.getPosY() + (int) (creature.getHeight() * drop));
                creature.setWidth(creature.getSourceWidth());
                creature.setHeight(creature.getSourceHeight());
            } else if (creature.isEnded()) {
                creature.setEnded(false);
                if (trees) woodCount += 1; else stoneCount += 1;
            } else {
                // Lying cut or waiting to be placed: nothing to do.
                continue;
            }
            // Both cutting and taking back switch off every platform whose depth equals the
            // creature's offset.
            for (Sprite platform : platforms) {
                if (creature.getOffset() == platform.getDepth()) {
                    platform.setActive(false);
                }
            }
            if (!hitSound.isPlaying()) hitSound.start();
        }
    }

    /**
     * Places the first collected, unplaced log or stone: on the ground (a depth 0 platform) it
     * stands up again at full size; on another platform, or in the air, it lies at its third
     * size as a platform of its own. Returns false when none is waiting to be placed.
     */
    public boolean place(List<AnimatedSprite2> creatures, float touchX, float touchY, boolean trees) {
        AnimatedSprite2 creature = null;
        // List order decides which collected one is placed first.
        for (AnimatedSprite2 candidate : creatures) {
            if (candidate.isActive() && !candidate.isEnded()) {
                creature = candidate;
                break;
            }
        }
        // With nothing collected and unplaced the touch does nothing and no sound plays.
        if (creature == null) return false;
        Sprite under = null;
        for (Sprite platform : platforms) {
            if (hit(touchX, touchY, platform.getPosX(), platform.getPosY(), platform.getWidth(), platform.getHeight())) {
                // An active ground platform under the touch wins at once.
                if (platform.getDepth() == 0 && platform.getActive()) {
                    under = platform;
                    break;
                }
                // Skipped: inactive ground, inactive platforms and the creature's own platforms;
                // the first other active platform under the touch is used.
                if (platform.getDepth() == 0 || !platform.getActive() || platform.getDepth() == creature.getOffset()) {
                    continue;
                }
                under = platform;
                break;
            }
        }
        if (under != null && under.getDepth() == 0) {
            // Stands on the ground centred on the touch, its lower part below the ground's top.
            creature.setEnded(false);
            // Not active, not ended and visible is the standing state again, so it can be cut
            // anew.
            creature.setActive(false);
            creature.setAnimating(false);
            creature.setWidth(creature.getScaledWidth());
            creature.setHeight(creature.getScaledHeight());
            creature.setPosX((int) (touchX - creature.getScaledWidth() / 2));
            // A tree stands nine tenths of its height above the ground's top, a rock three
            // quarters, so the rest sinks below it; e.g. a 400-high tree is set 360 above the top.
            creature.setPosY(under.getPosY() - (trees ? creature.getScaledHeight() * 9 / 10 : creature.getScaledHeight() * 15 / 20));
            creature.setVisible(true);
            // Its platforms go back on top of it: a tree has one, a rock three.
            int count = 0;
            for (Sprite platform : platforms) {
                if (creature.getOffset() == platform.getDepth()) {
                    if (trees) {
                        platform.setPosX((int) touchX);
                        platform.setPosY(creature.getPosY());
                    } else if (count == 0) {
                        platform.setPosX(creature.getPosX() + screenWidth / 14);
                        platform.setPosY(creature.getPosY());
                    } else if (count == 1) {
                        platform.setPosX(creature.getPosX());
                        platform.setPosY(creature.getPosY() + (screenHeight * 4) / 100);
                    } else if (count == 2) {
                        platform.setPosX(creature.getPosX() + (screenWidth * 2) / 15);
                        platform.setPosY(creature.getPosY() + (screenHeight * 2) / 100);
                    }
                    // Each gets its base width back and is switched on again.
                    platform.setWidth(platform.getBaseWidth());
                    platform.setActive(true);
                    count += 1;
                    if (trees) break;
                }
            }
        } else {
            // Lies at third size on the touched platform, or centred on the touch in the air, and
            // its first platform becomes its walkable top.
            if (under != null) {
                if (trees) {
                    creature.setPosX(under.getPosX());
                    // A tree's top sits three quarters of its third height above the platform;
                    // e.g. a third height of 100 puts it 75 above.
                    creature.setPosY(under.getPosY() - creature.getThirdHeight() / 2 - creature.getThirdHeight() / 4);
                } else {
                    // A rock is set left by screenWidth / 24 (45 on a 1080 width) with its bottom
                    // screenHeight / 64 (30 on a 1920 height) below the platform's top.
                    creature.setPosX(under.getPosX() - screenWidth / 24);
                    creature.setPosY(under.getPosY() + screenHeight / 64 - creature.getThirdHeight());
                }
            } else {
                creature.setPosX((int) touchX - creature.getThirdWidth() / 2);
                creature.setPosY((int) touchY - creature.getThirdHeight() / 2);
            }
            // Ended marks it placed; it stays active, and draw shows it because it is ended.
            creature.setEnded(true);
            creature.setWidth(creature.getThirdWidth());
            creature.setHeight(creature.getThirdHeight());
            for (Sprite platform : platforms) {
                // Only the first matching platform moves; a rock's other platforms keep their
                // state.
                if (creature.getOffset() == platform.getDepth()) {
                    if (trees) {
                        platform.setPosX(creature.getPosX());
                        platform.setPosY(creature.getPosY());
                        platform.setWidth(creature.getThirdWidth());
                    } else {
                        // The rock's platform is inset by screenWidth / 24 on each side and raised
                        // by screenHeight / 64; on 1080 by 1920 that is 45 pixels each side and 30
                        // up.
                        platform.setPosX(creature.getPosX() + screenWidth / 24);
                        platform.setPosY(creature.getPosY() - screenHeight / 64);
                        platform.setWidth(creature.getThirdWidth() - screenWidth / 12);
                    }
                    platform.setActive(true);
                    break;
                }
            }
        }
        if (!collectSound.isPlaying()) collectSound.start();
        // True as soon as a creature was placed, whether on ground, on a platform or in the air.
        return true;
    }

    /**
     * Draws background, liquids, platforms, keys, player, collectibles, enemies, trees, rocks,
     * the liquids' overlay, the buttons, hearts and tools, later ones over earlier ones. It also
     * finishes the player's and the menu button's spins; the menu spin saves and leaves.
     */
    @Override
    public void draw(Canvas canvas) {
        // SurfaceHolder.lockCanvas can return null, and then nothing is drawn.
        if (canvas == null) return;
        super.draw(canvas);
        if (background != null) {
            // A paused background is replaced by a plain cyan fill.
            if (background.getPaused()) {
                canvas.drawColor(Color.CYAN);
            } else {
                background.draw(canvas);
            }
        }
        for (ColorBar liquid : liquids) {
            // Liquids are drawn twice: solid here under everything, and with drawGhost after the
            // sprites, so what is inside a liquid appears covered by it.
            if (liquid.enabled) liquid.drawSolid(canvas);
        }
        for (Sprite platform : platforms) {
            if (platform.active) platform.draw(canvas);
        }
        for (Item key : keys) {
            // frameDuration, the measured rate, is passed along to the animated sprites.
            if (key.active) key.draw(canvas, frameDuration);
        }
        if (player.active) {
            // The first frame of a spin takes its direction from player.alternate.
            if (!turnedAround) {
                facingRight = player.alternate;
                turnedAround = true;
            }
            // spare is the spin angle: it falls by rotationStep per frame when facingRight and
            // rises otherwise.
            player.spare = facingRight ? (player.spare - rotationStep) : (player.spare + rotationStep);
            canvas.save();
            // Rotating about the position plus halfPlayerWidth and halfPlayerHeight spins the
            // player about its centre; save and restore keep the rotation off everything drawn
            // later.
            canvas.rotate(player.spare, player.posX + halfPlayerWidth, player.posY + halfPlayerHeight);
            player.draw(canvas);
            canvas.restore();
            // A bound rather than equality ends the spin even if rotationStep changes mid-turn;
            // with a step of 10 it ends after 36 frames.
            if (player.spare <= -360 || player.spare >= 360) {
                player.spare = 0;
                player.active = false;
                turnedAround = false;
            }
        } else {
            player.draw(canvas);
        }
        for (Item item : collectibles) {
            if (item.active) item.draw(canvas, frameDuration);
        }
        for (Enemy enemy : enemies) {
            if (!enemy.finished) enemy.draw(canvas);
        }
        // A collected log or stone waiting to be placed is not drawn.
        for (AnimatedSprite2 log : creaturesCo) {
            // Standing or lying cut (not active) and placed (ended) ones are drawn.
            if (!log.active || log.ended) log.draw(canvas, frameDuration);
        }
        for (AnimatedSprite2 stone : creaturesCd) {
            if (!stone.active || stone.ended) stone.draw(canvas, frameDuration);
        }
        for (ColorBar liquid : liquids) {
            if (liquid.enabled) liquid.drawGhost(canvas);
        }
        if (wheelTop.mirrored) {
            // The menu spin runs backwards by rotationStep per frame; at -360 it saves once and
            // opens ActivityOptions.
            wheelTop.offset = wheelTop.offset - rotationStep;
            canvas.save();
            canvas.rotate(wheelTop.offset, wheelTop.posX + halfMenuWidth, wheelTop.posY + halfMenuHeight);
            wheelTop.draw(canvas);
            canvas.restore();
            // With a step of 10 this is reached after 36 frames.
            if (wheelTop.offset <= -360) {
                wheelTop.offset = 0;
                wheelTop.mirrored = false;
                // gameRunning keeps the save and the switch to a single time, and resizing stops
                // update and touches during the save.
                if (gameRunning) {
                    gameRunning = false;
                    resizing = true;
                    saveGame();
                    resizing = false;
                    Intent intent = new Intent(activity, ActivityOptions.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        } else {
            wheelTop.draw(canvas);
        }
        musicButton.draw(canvas);
        // anchors must hold at least as many hearts as the remaining life, e.g. 7 for maxLives 7;
        // a life of 0 or less draws none.
        for (int a = 0; a < player.remaining; a++) {
            anchors.get(a).draw(canvas);
        }
        if (hasAxe) {
            // The count sits above its button by a tenth of the button's height.
            canvas.drawText("x" + woodCount, logButton.x, logButton.y - logButton.height / 10, paint);
            logButton.draw(canvas);
            axeButton.draw(canvas);
        }
        if (hasPickaxe) {
            canvas.drawText("x" + stoneCount, stoneButton.x, stoneButton.y - stoneButton.height / 10, paint);
            stoneButton.draw(canvas);
            pickaxeButton.draw(canvas);
        }
    }

    /**
     * Reloads the music setting and, when the save under "jogoSalvo" belongs to this level, the
     * level's state. Positions saved on a screen of another size are rescaled to this one.
     */
    public void loadGame() {
        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
        // The music preference is read on every load, with or without a saved level.
        musicPreference = prefs.getInt("preferenciaMusica", 1);
        musicButton.setFrameIndex(musicPreference);
        // Refreshes the screen size and the values built from it; moveSpeed loses any speedFactor
        // scaling until the next rate change, and unitSize keeps its value from construction.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        jumpThreshold = screenHeight / 32;
        moveSpeed = baseMoveSpeed = (float) screenWidth / 1536 * 12;
        // Without a save flag of 1 for this same level, the level keeps the state its subclass
        // built.
        if (prefs.getInt("jogoSalvo", 0) != 1 || prefs.getInt("jogoLevel", 0) != currentLevel) return;
        int width = prefs.getInt("width", screenWidth);
        int height = prefs.getInt("height", screenHeight);
        // A stored size of 0 or less falls back to this screen, so the ratios below become 1 and
        // no division by zero happens.
        if (width <= 0) width = screenWidth;
        if (height <= 0) height = screenHeight;
        jumping = prefs.getBoolean("pulo", false);
        paused = prefs.getBoolean("bloqueiaPulo", false);
        jumpBlockCounter = prefs.getInt("contadorDesbloqueiaPulo", 0);
        recoverCounter = prefs.getInt("contRecupera", 0);
        jumpCounter = prefs.getInt("contadorPulo", 0);
        // lives is restored separately from the life itself.
        lives = prefs.getInt("guardaVida", maxLives);
        advanceCounter = prefs.getInt("contAvanca", 0);
        hasBlueBook = prefs.getBoolean("possuiAzul", false);
        hasGreenBook = prefs.getBoolean("possuiVerde", false);
        hasRedBook = prefs.getBoolean("possuiVermelho", false);
        hasYellowBook = prefs.getBoolean("possuiAmarelo", false);
        hasAxe = prefs.getBoolean("possuiMachado", false);
        hasPickaxe = prefs.getBoolean("possuiPicareta", false);
        woodCount = prefs.getInt("numerodeTroncosColetados", 0);
        stoneCount = prefs.getInt("numerodePedrasColetadas", 0);
        logButton.setFrameIndex(prefs.getInt("botaoTronco", 0));
        axeButton.setFrameIndex(prefs.getInt("botaoMachado", 0));
        pickaxeButton.setFrameIndex(prefs.getInt("botaoPicareta", 0));
        stoneButton.setFrameIndex(prefs.getInt("botaoPedra", 0));
        player.setAlternate(prefs.getBoolean("sentidoDireita", false));
        // Life and life limit both come from "vida".
        player.setRemaining(prefs.getInt("vida", maxLives));
        player.setCycleLimit(prefs.getInt("vida", maxLives));
        // Multiply first, then integer divide: x 540 saved on a width of 1080 becomes 540 * 1440 /
        // 1080 = 720 on a 1440 screen.
        player.setPosX(prefs.getInt("posX", 0) * screenWidth / width);
        player.setPosY(prefs.getInt("posY", 0) * screenHeight / height);
        player.setDistance(prefs.getInt("guardaAltura", 0) * screenHeight / height);
        player.setSpeed(prefs.getFloat("gravidade", player.getBaseSpeed()));
        player.setLapCount(prefs.getInt("guardaTipoResistencia", player.getLapCount()));
        for (int a = 0; a < enemies.size(); a++) {
            Enemy enemy = enemies.get(a);
            // A missing entry counts as dead: the enemy ends up finished and inactive.
            boolean alive = prefs.getBoolean("vivoIni" + a, false);
            enemy.setFinished(!alive);
            enemy.setActive(alive);
            // Missing positions fall back to the current one, still scaled by the ratio.
            enemy.setX(prefs.getInt("posXIni" + a, enemy.getX()) * screenWidth / width);
            enemy.setY(prefs.getInt("posYIni" + a, enemy.getY()) * screenHeight / height);
        }
        for (int a = 0; a < keys.size(); a++) {
            // Missing key and collectible entries default to active, that is, not yet taken.
            keys.get(a).setActive(prefs.getBoolean("vivoCh" + a, true));
        }
        for (int a = 0; a < collectibles.size(); a++) {
            collectibles.get(a).setActive(prefs.getBoolean("vivoLi" + a, true));
        }
        for (int a = 0; a < platforms.size(); a++) {
            Sprite platform = platforms.get(a);
            platform.setPosX(prefs.getInt("posXLs" + a, platform.getPosX()) * screenWidth / width);
            platform.setPosY(prefs.getInt("posYLs" + a, platform.getPosY()) * screenHeight / height);
            platform.setWidth(prefs.getInt("larguraLs" + a, platform.getWidth()) * screenWidth / width);
            platform.setActive(prefs.getBoolean("vivoLs" + a, true));
        }
        // Trees use the suffix "Co" and rocks "Cd", matching saveCreatures.
        loadCreatures(prefs, creaturesCo, "Co", width, height);
        loadCreatures(prefs, creaturesCd, "Cd", width, height);
    }

    /**
     * Restores each tree or rock by list index under its suffix: position and size rescaled like
     * the platforms, and the four flags that make up its state, each missing one falling back to
     * the standing state.
     */
    public void loadCreatures(SharedPreferences prefs, List<AnimatedSprite2> creatures, String suffix, int width, int height) {
        for (int a = 0; a < creatures.size(); a++) {
            AnimatedSprite2 creature = creatures.get(a);
            creature.setPosX(prefs.getInt("posX" + suffix + a, creature.getPosX()) * screenWidth / width);
            creature.setPosY(prefs.getInt("posY" + suffix + a, creature.getPosY()) * screenHeight / height);
            creature.setWidth(prefs.getInt("largura" + suffix + a, creature.getWidth()) * screenWidth / width);
            creature.setHeight(prefs.getInt("altura" + suffix + a, creature.getHeight()) * screenHeight / height);
            creature.setVisible(prefs.getBoolean("vivo" + suffix + a, true));
            creature.setAnimating(prefs.getBoolean("consumiu" + suffix + a, false));
            creature.setActive(prefs.getBoolean("recolhido" + suffix + a, false));
            creature.setEnded(prefs.getBoolean("produziu" + suffix + a, false));
        }
    }

    /**
     * Writes the level's state under "jogoSalvo" while it is unfinished; once every key is taken
     * it clears the flag so the level starts fresh next time.
     */
    public void saveGame() {
        SharedPreferences prefs = PreferenceHelper.getPreferences(getContext());
        SharedPreferences.Editor editor = prefs.edit();
        // Only an unfinished level is written; entries from an earlier save stay in storage but
        // loadGame ignores them once the flag is 0.
        if (!allKeysCollected) {
            editor.putInt("jogoSalvo", 1);
            editor.putInt("jogoLevel", currentLevel);
            // The screen size goes with the positions so loadGame can rescale them on another
            // screen.
            editor.putInt("width", screenWidth);
            editor.putInt("height", screenHeight);
            editor.putInt("posX", player.getPosX());
            editor.putInt("posY", player.getPosY());
            editor.putInt("vida", player.getRemaining());
            editor.putInt("guardaAltura", player.getDistance());
            editor.putInt("guardaVida", lives);
            editor.putBoolean("sentidoDireita", player.isAlternate());
            editor.putFloat("gravidade", player.getSpeed());
            editor.putInt("guardaTipoResistencia", player.getLapCount());
            editor.putBoolean("pulo", jumping);
            editor.putBoolean("bloqueiaPulo", paused);
            editor.putInt("contadorDesbloqueiaPulo", jumpBlockCounter);
            editor.putInt("contRecupera", recoverCounter);
            editor.putInt("contadorPulo", jumpCounter);
            editor.putInt("contAvanca", advanceCounter);
            editor.putBoolean("possuiAzul", hasBlueBook);
            editor.putBoolean("possuiVerde", hasGreenBook);
            editor.putBoolean("possuiVermelho", hasRedBook);
            editor.putBoolean("possuiAmarelo", hasYellowBook);
            editor.putBoolean("possuiMachado", hasAxe);
            editor.putBoolean("possuiPicareta", hasPickaxe);
            editor.putInt("numerodeTroncosColetados", woodCount);
            editor.putInt("numerodePedrasColetadas", stoneCount);
            // Tool button frames are stored one by one, so the selected tool survives a reload.
            editor.putInt("botaoTronco", logButton.getFrameIndex());
            editor.putInt("botaoMachado", axeButton.getFrameIndex());
            editor.putInt("botaoPicareta", pickaxeButton.getFrameIndex());
            editor.putInt("botaoPedra", stoneButton.getFrameIndex());
            // Every list is keyed by index, so loadGame needs the same objects in the same order.
            for (int a = 0; a < enemies.size(); a++) {
                editor.putBoolean("vivoIni" + a, enemies.get(a).isActive());
                editor.putInt("posXIni" + a, enemies.get(a).getX());
                editor.putInt("posYIni" + a, enemies.get(a).getY());
            }
            for (int a = 0; a < keys.size(); a++) {
                editor.putBoolean("vivoCh" + a, keys.get(a).getActive());
            }
            for (int a = 0; a < collectibles.size(); a++) {
                editor.putBoolean("vivoLi" + a, collectibles.get(a).getActive());
            }
            for (int a = 0; a < platforms.size(); a++) {
                editor.putInt("posXLs" + a, platforms.get(a).getPosX());
                editor.putInt("posYLs" + a, platforms.get(a).getPosY());
                editor.putInt("larguraLs" + a, platforms.get(a).getWidth());
                editor.putBoolean("vivoLs" + a, platforms.get(a).getActive());
            }
            saveCreatures(editor, creaturesCo, "Co");
            saveCreatures(editor, creaturesCd, "Cd");
        } else {
            editor.putInt("jogoSalvo", 0);
        }
        // commit writes synchronously; update and draw call this with resizing raised.
        editor.commit();
    }

    /**
     * Mirror of loadCreatures: the same key names with the same suffix and index, storing
     * position, size and the four state flags as they are on this screen.
     */
    public void saveCreatures(SharedPreferences.Editor editor, List<AnimatedSprite2> creatures, String suffix) {
        for (int a = 0; a < creatures.size(); a++) {
            AnimatedSprite2 creature = creatures.get(a);
            editor.putInt("posX" + suffix + a, creature.getPosX());
            editor.putInt("posY" + suffix + a, creature.getPosY());
            editor.putInt("largura" + suffix + a, creature.getWidth());
            editor.putInt("altura" + suffix + a, creature.getHeight());
            editor.putBoolean("vivo" + suffix + a, creature.isVisible());
            editor.putBoolean("consumiu" + suffix + a, creature.isAnimating());
            editor.putBoolean("recolhido" + suffix + a, creature.isActive());
            editor.putBoolean("produziu" + suffix + a, creature.isEnded());
        }
    }
}
