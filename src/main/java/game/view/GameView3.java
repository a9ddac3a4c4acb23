/*
 * Runs one scrolling level on a SurfaceView. draw paints the scene from shared public fields and
 * object lists, update advances one frame, and onTouchEvent with the nested GestureHandler turns
 * touches into moves, jumps, tool use and placement. saveGame and loadGame move the same state to
 * and from the default SharedPreferences, key for key. The player is kept inside a middle band of
 * the screen by shifting every world object by the same step, and scrollOffsetX and scrollOffsetY
 * record how far the scenery has moved from its origin. The player, scenery sprites, hud, tool
 * buttons and lists must all exist before the first draw, update, touch or loadGame, because these
 * methods dereference them without checks.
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

import androidx.preference.PreferenceManager;

import com.valritro.fallinginlifegame2.ActivityOptions;

import game.util.MathUtil;
import settings.PreferenceHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Surface view that draws the game scene. It holds the level state: the player, scenery sprites,
 * one list per object kind, and the key, tool and counter fields. update() runs one frame of
 * movement, collisions, pickups, progress saving and level reset; onTouchEvent turns touch input
 * into game actions; saveGame() writes the state to the default SharedPreferences and loadGame()
 * restores it. Level 777 (A4) keeps its own save slot, every key suffixed "777". Subclasses build
 * the level in surfaceCreated.
 */
public abstract class GameView3 extends SurfaceView implements SurfaceHolder.Callback {

    //Gesture detector
    public GestureDetector gestureDetector;
    //Sound players
    public MediaPlayer bgMusic;
    /**
     * Played when a tapped active enemy cannot be switched off with the keys held; the enemy is
     * then set attacking. It is started without an isPlaying check.
     */
    public MediaPlayer hitSound;
    /**
     * Signals a jump start, from a double tap or from an upward drag longer than blockHeight, and
     * only while jumpBlocked is clear.
     */
    public MediaPlayer hitSound2;
    /**
     * Played when a tapped enemy is switched off because its sheet width is 1 or the matching key
     * flag is set.
     */
    public MediaPlayer switchSound;
    /**
     * Played once at the end of the reset branch of update, after life reached zero and the whole
     * level was put back.
     */
    public MediaPlayer clickSound;
    /**
     * Played when the player overlaps an active chest from chList and takes it, which raises
     * coinsCollected.
     */
    public MediaPlayer coinSound2;
    /**
     * Played for every pickup from coins, whatever its tag, just before that item is deactivated.
     */
    public MediaPlayer gameOverSound;
    /**
     * Played when the player walks over a felled tree or broken stone that is neither visible nor
     * collected, and so collects it.
     */
    public MediaPlayer hitSound3;
    /**
     * Played when the selected axe or pickaxe fells a tree or breaks a stone, and when an already
     * placed piece is tapped and taken back into the carried count.
     */
    public MediaPlayer blockSound;
    /**
     * Played when one of the four tool buttons is tapped while its tool is owned.
     */
    public MediaPlayer bounceSound;
    /**
     * Played when a carried log or stone is put down by a touch, whichever of the three placement
     * paths was taken.
     */
    public MediaPlayer coinSound3;
    /**
     * Supplies the frame timing that update reads through getFps each frame. Readings of 0 or 1
     * are ignored, so frameInterval keeps its last value; it must be assigned before the first
     * update.
     */
    public SceneRenderThread backgroundScene;
    /**
     * Played when a standing tree or stone is tapped while its tool is not selected; for trees the
     * tap also flips the sprite.
     */
    public MediaPlayer explodeSound;
    /**
     * Both exits to the options screen start ActivityOptions from this activity with
     * FLAG_ACTIVITY_CLEAR_TOP and then finish it: the play button spin in draw and the level
     * finish in update.
     */
    public Activity activity;
    /**
     * Played for a hazard whose isSolid is true, on its first frame on screen in update and when a
     * visible one is tapped; enemySoundRight covers non-solid hazards in the same two places.
     */
    public MediaPlayer enemySoundLeft;
    public MediaPlayer enemySoundRight;
    /**
     * Played when a solid hazard on screen stops animating because the log and stone targets are
     * met; menuSound plays in the same case for a non-solid hazard.
     */
    public MediaPlayer shotSoundLeft;
    /**
     * Shared by draw, update, onTouchEvent and both persistence methods; all of them read it
     * without a null check.
     */
    public Player player;
    public MediaPlayer menuSound;
    /**
     * Wait for the stone cooldown. onTouchEvent sets it to (30 plus the recorded non-zero frame
     * times) divided by their count plus one, and rightCooldown clears on a later touch once
     * activeCount, counted per update, is above it.
     */
    public long frameDelay;
    /**
     * A tap on it sets mirrored; draw then turns it by pendingY degrees each frame and, at a full
     * negative turn, saves the game and leaves for the options screen.
     */
    public Sprite playButton;
    /**
     * Played when update sees the player's life below savedLife, meaning life was lost since the
     * last frame; regeneration raises savedLife together with life, so it does not trigger this.
     */
    public MediaPlayer characterSound;
    /**
     * Holds an averaged frame time, not a rate: musicCooldownTicks, counted per update, must pass
     * it before the music toggle accepts another tap. With fps 22 the toggle is released by the
     * first touch after 23 counted frames.
     */
    public long fps;
    /**
     * Background layer; draw paints it when active and a cyan fill instead when it is inactive.
     */
    public Sprite backLayer;
    public MediaPlayer coinSound;
    /**
     * Gate for the log cooldown: fading is cleared by a touch once leftCooldownTicks, counted per
     * update, is above this value.
     */
    public long leftDelay;
    /**
     * Ground scenery. Its origin Y minus its current Y gives scrollOffsetY, and a block labelled
     * "inicial" pins its Y to a sixteenth of the screen height below that block.
     */
    public Sprite terrain;
    /**
     * The four tool buttons share one selection: tapping one sets its frame index to 1 and the
     * other three to 0. Chopping needs axeButton at 1, breaking needs pickaxeButton at 1, and
     * placing needs logButton or stoneButton at 1.
     */
    public FlipSprite axeButton;
    public FlipSprite logButton;
    public FlipSprite pickaxeButton;
    public FlipSprite stoneButton;
    /**
     * Music toggle; its frame index mirrors level, 1 on and 0 off, and is set from the stored
     * preference at the start of loadGame.
     */
    public ToggleSprite hud;
    /**
     * Left scroll limit: the world scrolls right only while the player's X is beyond this sprite's
     * X plus five sixths of its width. Its X change since the last step also drives
     * player.nextFrame.
     */
    public Sprite leftMountain;
    /**
     * Right scroll limit: the world scrolls left only while the player's X is below this sprite's
     * X. Its origin X minus its current X gives scrollOffsetX.
     */
    public Sprite rightMountain;
    /**
     * Last touch point. Each move is measured against it and then overwrites it, so every move
     * event sees only the step since the previous event, not since the finger went down.
     */
    public float downX;
    public float downY;
    /**
     * Passed to the player as its minimum speed while it overlaps a decoration of its own kind.
     * update recomputes it as screenHeight / 512 in integer math, raised to 1 if that is 0, then
     * times scrollFactor: a 1920 height with scrollFactor 2 gives 3 * 2 = 6.
     */
    public float speedScale;
    /**
     * Float holding an integer result: screenHeight / 64 is divided as ints before assignment, so
     * the fraction is always dropped.
     */
    public float scrollStep;
    /**
     * Cleared the first time either the play button spin or the level finish starts the options
     * screen, so neither path can start the activity or save a second time.
     */
    public boolean canTransition = true;
    /**
     * Read only by the "777" restore. When false, that restore leaves the player's life and the
     * savedLife field as they are instead of taking the saved values.
     */
    public boolean keepLife = true;
    //Paint objects
    public Paint fillPaint = new Paint();
    /**
     * Used only for the hazard labels in draw; fillPaint draws the log and stone counts and the
     * fps and coordinate line.
     */
    public Paint strokePaint = new Paint();
    /**
     * Music on (1) or off (0). Starts at 1, the same fallback loadGame uses when no music
     * preference is stored, so a first run and a fresh install agree.
     */
    public int level = 1;
    /**
     * Holds ColorBar objects, but its saved entries use the "Lq" prefix, e.g. "posXLq0". Keep this
     * pairing in mind when adding keys: coins uses "Li", which is easy to confuse.
     */
    public List<ColorBar> decorations = new ArrayList<>();
    /**
     * Ground and platform sprites, saved under "Ls" keys. update places the player on the first
     * active block it overlaps and uses index 0 as the reference for travelled distance and speed,
     * so the list must not be empty. A block whose depth equals a tree's or stone's offset moves
     * and switches with that piece.
     */
    public List<Sprite> blocks = new ArrayList<>();
    /**
     * Life icons: draw paints entries 0 to player.remaining - 1, so the list must hold at least as
     * many entries as the player's life can reach.
     */
    public List<Sprite> sprites = new ArrayList<>();
    /**
     * Saved under "Ini" keys. A tap switches one off if its sheet width is 1 or the matching key
     * is held; otherwise touching it costs life once recoverCounter allows.
     */
    public List<Enemy> enemies = new ArrayList<>();
    /**
     * Saved under "Npc" keys. draw reads labels from index 0 whenever spriteState is 1 or 2, and
     * spriteState becomes non-zero only while update loops over this list, so it is never read
     * empty.
     */
    public List<Npc> hazards = new ArrayList<>();
    /**
     * Item objects saved under the "Li" prefix, e.g. "vivoLi1".
     */
    public List<Item> coins = new ArrayList<>();
    /**
     * The last ten frame intervals, written in turn by update; onTouchEvent averages the entries
     * recorded so far.
     */
    public List<Long> frameTimes = new ArrayList<>();
    /**
     * Restored by index from "Ch" keys. Only position, Ori, alive state and speed are read for
     * these; no start or end coordinates.
     */
    public List<Item> chList = new ArrayList<>();
    /**
     * Trees, under "Co" keys. Beyond position they also carry width, height, pid, type and the
     * consumed, collected and produced flags.
     */
    public List<AnimatedSprite2> bullets = new ArrayList<>();
    /**
     * Rocks, also AnimatedSprite2, restored with exactly the same steps as bullets but under "Cd"
     * keys. A field added to one loop has to be added to the other.
     */
    public List<AnimatedSprite2> cdList = new ArrayList<>();
    /**
     * The number of chests that completes the level when coinsCollected reaches it. It starts at
     * 3, but a loaded save without a stored count sets it to 0, not 3.
     */
    public int keyCount = 3;
    /**
     * Chests taken. When it equals keyCount and frozen is false, update adds one more and sets
     * busy, so the count ends one past keyCount and the finish check cannot fire again: with
     * keyCount 3 the third chest makes it 3, then 4.
     */
    public int coinsCollected = 0;
    /**
     * Stones (rightCount) the level's Npc asks for before it finishes the level.
     */
    public int combo = 0;
    /**
     * Logs (leftCount) the level's Npc asks for before it finishes the level.
     */
    public int bonus = 0;
    //Screen dimensions
    /**
     * Taken from the system display metrics, meaning the whole display rather than this view's
     * measured size. loadGame reads it again, so a rotation since construction is picked up there.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    /**
     * Set from the system display metrics in the constructor and again in loadGame; every vertical
     * size and threshold here is a fraction of it.
     */
    public int screenHeight;
    /**
     * Distance leftMountain must move from the X stored in difficulty before player.nextFrame is
     * called again: 16 on a 1080 width.
     */
    public int cellSize;
    /**
     * Level finished. While set, chests cannot be taken, saveGame writes jogoSalvo 0 instead of
     * the state, and advanceCounter counts up toward the transition. Only the reset branch of
     * update clears it.
     */
    public boolean busy;
    /**
     * Read only at the level transition and only when frozen: with characterOwned false,
     * extraCoinA adds chest flags 2 and 3; with it true, extraCoinB adds flag 2 and flag 3 is
     * always written.
     */
    public boolean extraCoinA;
    public boolean characterOwned;
    public boolean extraCoinB;
    /**
     * Set by a double tap or an upward drag. While set, update lifts the player or shifts the
     * world each frame, and clears it at the player's jump limit or on landing on a placed stone.
     */
    public boolean jumping;
    /**
     * Set on every jumping frame; cleared once jumpUnlockCounter reaches the player's threshold,
     * while inside a decoration of the player's kind, or on every frame the player's mode is 6.
     */
    public boolean jumpBlocked;
    //Direction flag
    public boolean directionSet;
    /**
     * Spin direction for the player in draw, fixed once per spin from player.alternate.
     */
    public boolean facingRight;
    /**
     * Frames with ground contact since jumping was last unlocked.
     */
    public int jumpUnlockCounter;
    /**
     * Frames since the last enemy hit; contact damage only applies while it is above
     * cooldownLimit, and each hit sets it back to 0.
     */
    public int recoverCounter;
    /**
     * Frames into the current jump; the jump ends when it reaches player.getLimit().
     */
    public int jumpCounter;
    /**
     * Mirrors the player's cycle limit. Both are read from the same "guardaVida" key on restore.
     */
    public int savedLife;
    /**
     * Frames counted since busy was set; the transition runs once it is above cooldownLimit.
     */
    public int advanceCounter;
    /**
     * Largest horizontal step a single move event can make, in either direction: 33 on a 1080
     * width.
     */
    public int blockWidth;
    /**
     * Must be set before loadGame. A save is restored only when its stored level equals this
     * value, and the value 777 switches to the separate "777" key set.
     */
    public int level2;
    /**
     * Holds leftMountain's X at the last player.nextFrame call; the next call waits until the
     * mountain is more than cellSize away from it.
     */
    public int difficulty;
    /**
     * Latest usable timing from backgroundScene, starting at 30. It divides 60 to give
     * scrollFactor, is recorded in frameTimes, and is passed to every object update and timed
     * draw.
     */
    public long frameInterval;
    /**
     * 60 / frameInterval capped at 4, recomputed only when the interval changes by more than 5
     * between frames: 30 gives 2, 10 gives 6, capped to 4.
     */
    public float scrollFactor;
    /**
     * Cleared at the start of each frame's jump step and set while jumping; passed to
     * player.update.
     */
    public boolean dragging;
    /**
     * Key flags: each lets a tap switch off enemies of one sheet width, blue 2, green 3, red 4 and
     * yellow 5. They are set by picking up items with the matching tag and cleared by the level
     * reset.
     */
    public boolean hasBlue;
    public boolean hasGreen;
    public boolean hasRed;
    public boolean hasYellow;
    /**
     * Tool flags: owning a tool shows its two buttons with the carried count in draw and lets taps
     * act on trees or stones while its button is selected.
     */
    public boolean hasAxe;
    public boolean hasPickaxe;
    //Logs and stones carried
    public int leftCount;
    /**
     * Stones carried; raised by pickups and by taking a placed stone back, lowered by each
     * placement and never below 0.
     */
    public int rightCount;
    /**
     * Life cap for regeneration and the life given back by the level reset.
     */
    public int maxLevel;
    //Rotation pivot offsets
    public int offsetX;
    public int offsetY;
    /**
     * Pivot offset from playButton's position for its spin in draw, together with iconHeight.
     */
    public int iconWidth;
    public int iconHeight;
    /**
     * Upward distance a single move event must exceed to start a jump: 60 on a 1920-pixel height.
     */
    public int blockHeight;
    /**
     * Horizontal step per frame during a long press before frame-rate scaling; jumpSpeed is
     * scrollFactor times it after each recompute.
     */
    public float baseSpeed;
    /**
     * Horizontal step actually used for long-press walking and world scrolling in update.
     */
    public float jumpSpeed;
    /**
     * How far above a block's top the player's Y is placed while it stands on that block.
     */
    public int jumpDistance;
    //Scenery offset from its origin
    public int scrollOffsetX;
    /**
     * Both offsets are origin minus current position, of rightMountain for X and terrain for Y, so
     * a scroll to the left makes X positive and a scroll downward makes Y negative. The level
     * reset uses them to move enemy bounds back, then zeroes both.
     */
    public int scrollOffsetY;
    /**
     * True while the player's Y minus its frame height is above mid-screen; the player alone is
     * updated vertically then, otherwise all scenery objects are updated.
     */
    public boolean holding;
    /**
     * Depth range used by the level reset: when the two differ, unmarked blocks with depth from
     * comboTimer to bonusTimer come back inactive.
     */
    public int comboTimer;
    public int bonusTimer;
    /**
     * Raw reading of backgroundScene.getFps() for the current frame.
     */
    public long clockNow;
    /**
     * Long press in progress: update walks or scrolls every frame toward the side given by loaded,
     * and drag moves are skipped. Any ACTION_DOWN or ACTION_UP clears it.
     */
    public boolean bouncing;
    /**
     * Direction of the last long press or drag, true toward the right; update and onTouchEvent
     * pick the walking and scrolling branch from it.
     */
    public boolean loaded;
    /**
     * Log placement cooldown running; leftCooldownTicks counts it.
     */
    public boolean fading;
    //Stone cooldown running
    public boolean rightCooldown;
    /**
     * Music toggle cooldown running; musicCooldownTicks counts it.
     */
    public boolean flashing;
    /**
     * Frames counted for the stone cooldown; update stops raising it after 1001.
     */
    public int activeCount;
    /**
     * Next slot of frameTimes to write, cycling 0 to 9.
     */
    public int frameIndex;
    /**
     * Frames counted for the music cooldown; update stops raising it after 1001.
     */
    public int musicCooldownTicks;
    /**
     * Frames counted for the log cooldown; update stops raising it after 1001.
     */
    public int leftCooldownTicks;
    /**
     * Previous interval minus the current one; outside -5 to 5 it triggers the frame-rate
     * recompute in update.
     */
    public long frameDelta;
    /**
     * Interval of the previous frame, starting at 60.
     */
    public long durationMillis;
    /**
     * Frames of wait before enemy contact can hurt again and before the transition runs; 2 *
     * frameInterval after a recompute, e.g. 60 at an interval of 30.
     */
    public int cooldownLimit;
    //Rotation step per frame
    public int pendingY;
    /**
     * True only on frames right after a rate recompute; every shift in update then uses (int)(step
     * * scrollFactor) instead of the plain step.
     */
    public boolean debug;
    /**
     * Cleared when a standing tree or placed stone meets the player's side in that direction,
     * which stops walking and scrolling that way; canPushLeft does the same toward the left.
     */
    public boolean canPushRight;
    public boolean canPushLeft;
    /**
     * Which hazard text draw shows: 0 none, 1 the primary and tertiary label, 2 the secondary
     * label.
     */
    public int spriteState;
    /**
     * When true, collecting keyCount chests does not finish the level, and a finish through a
     * hazard writes the extra reward flags.
     */
    public boolean frozen;
    /**
     * Frames since the last periodic save.
     */
    public int elapsedTicks;
    /**
     * Frames since the last regeneration step.
     */
    public int hitCount;
    /**
     * Raised around each saveGame call made from draw and update; update does nothing and
     * onTouchEvent returns false while it is set.
     */
    public boolean isResetting;
    /**
     * Read from the "mostrafps" and "mostracoord" preferences in the constructor only, so changing
     * them takes effect on the next view.
     */
    public boolean showFps;
    public boolean showXy;
    /**
     * touchX and touchY cache the last offsets converted, touchCoordX and touchCoordY the
     * resulting percentages, so draw divides again only when an offset changes.
     */
    public int touchX;
    public int touchCoordX;
    public int touchY;
    public int touchCoordY;

    /**
     * Paints back to front: background, mountains, terrain, the solid pass of decorations, blocks,
     * chests, player, items, enemies, hazards, trees, stones, the ghost pass of decorations, then
     * play button, hud, life icons, tool counters and text. It also advances the player spin and
     * the play button spin, so their speed follows how often draw runs, and the button spin can
     * save and leave the screen.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        // With a null canvas nothing is painted and both spins stay where they are.
        if (canvas != null) {
            //Draw background layer
            if (backLayer != null) {
                // An inactive backLayer is replaced by a plain cyan fill; a null backLayer gets
                // neither.
                if (backLayer.active) {
                    backLayer.draw(canvas);
                } else {
                    canvas.drawColor(Color.CYAN);
                }
            }
            //Draw left mountain
            if (leftMountain != null) {
                leftMountain.draw(canvas);
            }
            //Draw right mountain
            if (rightMountain != null) {
                rightMountain.draw(canvas);
            }
            //Draw the terrain
            if (terrain != null) {
                terrain.draw(canvas);
            }
            // Decorations are painted twice, drawSolid before blocks and drawGhost after all
            // moving objects, so the second pass lies over the player and items. Disabled ones are
            // skipped in both passes.
            for (ColorBar decoration : decorations) {
                if (decoration.enabled) {
                    decoration.drawSolid(canvas);
                }
            }
            for (Sprite block : blocks) {
                if (block.active) {
                    block.draw(canvas);
                }
            }
            for (Item ch : chList) {
                if (ch.active) {
                    ch.draw(canvas, frameInterval);
                }
            }
            //Draw player sprite
            if (player.active) {
                // An active player is spinning: a tap on the player sets active, and this block
                // turns it by pendingY degrees per frame. The direction is taken once per spin
                // from player.alternate, guarded by directionSet, so turning around mid-spin does
                // not reverse it.
                if (player.alternate == false && directionSet == false) {
                    facingRight = false;
                    directionSet = true;
                } else if (player.alternate == true && directionSet == false) {
                    facingRight = true;
                    directionSet = true;
                }
                // Facing right drives the angle negative, facing left positive; with pendingY 10
                // either reaches 360 in magnitude after 36 frames.
                if (facingRight == true) {
                    player.spare -= pendingY;
                } else {
                    player.spare += pendingY;
                }
                //Rotate until a full turn is reached
                canvas.save();
                // The pivot is the player's position plus the fixed offsets 25 and 30 from the
                // constructor, and save and restore keep the rotation from reaching later objects.
                canvas.rotate(player.spare, player.posX + offsetX, player.posY + offsetY);
                player.draw(canvas);
                canvas.restore();
                //Return the angle to default
                if (player.spare <= - 360 || player.spare >= 360) {
                    // At a full turn the angle goes back to 0, active is cleared to end the spin,
                    // and directionSet is cleared so the next spin reads alternate again.
                    player.spare = 0;
                    player.active = false;
                    directionSet = false;
                }
            } else {
                // An inactive player is drawn upright with no rotation.
                player.draw(canvas);
            }
            // The loop variable named player is an Item from coins and hides the player field
            // inside this loop only.
            for (Item player : coins) {
                if (player.active) {
                    player.draw(canvas, frameInterval);
                }
            }
            // Enemies are drawn until finished; a switched-off enemy that is not finished still
            // draws.
            for (Enemy enemy : enemies) {
                if (!enemy.finished) {
                    enemy.draw(canvas);
                }
            }
            // Hazards are drawn on every frame, whatever their animating or visible flags.
            for (Npc hazard : hazards) {
                hazard.draw(canvas);
            }
            //Draw bullets
            for (AnimatedSprite2 bullet : bullets) {
                // A tree is hidden only while it is collected (active) and not yet placed (not
                // ended), the state of a carried piece; standing, felled and placed pieces all
                // draw.
                if (!bullet.active || bullet.ended) {
                    bullet.draw(canvas, frameInterval);
                }
            }
            // Stones follow the same rule as trees.
            for (AnimatedSprite2 cd : cdList) {
                if (!cd.active || cd.ended) {
                    cd.draw(canvas, frameInterval);
                }
            }
            for (ColorBar decoration : decorations) {
                if (decoration.enabled) {
                    decoration.drawGhost(canvas);
                }
            }
            //Draw play button
            if (playButton != null) {
                // mirrored is set by a tap on the button; its offset then falls by pendingY each
                // frame around a pivot iconWidth and iconHeight past its position.
                if (playButton.mirrored == true) {
                    playButton.offset -= pendingY;
                    canvas.save();
                    canvas.rotate(playButton.offset, playButton.posX + iconWidth, playButton.posY + iconHeight);
                    playButton.draw(canvas);
                    canvas.restore();
                    //After a full turn, save and go to the options screen once
                    if (playButton.offset <= - 360) {
                        // offset and mirrored are reset before the check so another spin can
                        // start, but canTransition lets the save and activity change happen only
                        // on the first full turn.
                        playButton.offset = 0;
                        playButton.mirrored = false;
                        if (canTransition) {
                            canTransition = false;
                            // isResetting is raised while saveGame writes, so update and
                            // onTouchEvent do nothing during it.
                            isResetting = true;
                            saveGame();
                            isResetting = false;
                            // The same exit pattern as the level finish in update: CLEAR_TOP to
                            // ActivityOptions, then finish on the current activity.
                            Intent log = new Intent(activity, ActivityOptions.class);
                            log.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(log);
                            activity.finish();
                        }
                    }
                } else {
                    playButton.draw(canvas);
                }
            }
            // The hud is drawn after the play button; its frame shows the music state.
            if (hud != null) {
                hud.draw(canvas);
            }
            // One icon per point of life, taken from sprites in order: life 5 draws entries 0 to
            // 4.
            for (int i = 0; i < player.remaining; i++) {
                sprites.get(i).draw(canvas);
            }
            if (hasAxe == true){
                // The log count is drawn as "x" then leftCount, left-aligned at logButton's x and
                // a tenth of its height above its top.
                String msg0 = MathUtil.builderOf("x").append(leftCount).toString();
                canvas.drawText(msg0, logButton.x, logButton.y - logButton.height / 10, fillPaint);
                logButton.draw(canvas);
                axeButton.draw(canvas);
            }
            if (hasPickaxe == true){
                // The pickaxe pair does the same for rightCount above stoneButton.
                String msg0 = MathUtil.builderOf("x").append(rightCount).toString();
                canvas.drawText(msg0, stoneButton.x, stoneButton.y - stoneButton.height / 10, fillPaint);
                stoneButton.draw(canvas);
                pickaxeButton.draw(canvas);
            }
            //Show info
            if (showFps || showXy) {
                // The info line is built from an empty string so either part can appear alone.
                String screenInfo = "";
                if (showFps) {
                    // The "f:" value is frameInterval, the latest frame time reading, not an
                    // averaged rate.
                    screenInfo = MathUtil.builderOf("f:").append(frameInterval).append(" ").toString();
                }
                if (showXy) {
                    if (touchX != scrollOffsetX) {
                        // The scenery offset is turned into a percentage of the screen, multiplying
                        // before the integer divide. For example, x 540 on a 1080 width gives 50. It
                        // is recomputed only when the offset changes.
                        touchCoordX = scrollOffsetX * 100 / screenWidth;
                        touchX = scrollOffsetX;
                    }
                    // Y works the same against screenHeight: an offset of 480 on a 1920 height
                    // gives 25.
                    if (touchY != scrollOffsetY) {
                        touchCoordY = scrollOffsetY * 100 / screenHeight;
                        touchY = scrollOffsetY;
                    }
                    screenInfo = screenInfo + "x:" + touchCoordX + " y:" + touchCoordY;
                }
                // Drawn at the left edge, an eighth of the screen height down.
                canvas.drawText(screenInfo, 0, screenHeight / 8, fillPaint);
            }
            // Hazard text comes from index 0 of hazards, whichever hazard set spriteState.
            // Positions are a 32nd of the width across and a sixth or a 4.5th of the height down:
            // 320 and 426 on a 1920 height.
            if (spriteState == 1) {
                canvas.drawText(hazards.get(0).primaryLabel, screenWidth / 32, screenHeight / 6, strokePaint);
                canvas.drawText(hazards.get(0).tertiaryLabel, screenWidth / 32, (int)(screenHeight / 4.5), strokePaint);
            } else if (spriteState == 2) {
                canvas.drawText(hazards.get(0).secondaryLabel, screenWidth / 32, screenHeight / 6, strokePaint);
            }
        }
    }

    /**
     * Sizes everything from the system display metrics and gives each state field its starting
     * value, then reads the two info switches. No object lists or sprites are filled here; they
     * must be assigned before update, draw or loadGame run.
     */
    public GameView3(Context context) {
        super(context);
        // The height is read once into a local and shared by screenHeight, scrollStep, speedScale
        // and blockHeight.
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenHeight = heightPixels;
        // 1920 gives 30; the same step is used per frame for jump lifts, world shifts and drifts.
        scrollStep = heightPixels / 64;
        speedScale = MathUtil.scaleFactor(heightPixels, 256, heightPixels, 2, heightPixels, 512);
        int width = screenWidth;
        // On a 1080-pixel width, cellSize is 16 and blockWidth is 33.
        cellSize = width / 64;
        busy = false;
        extraCoinA = false;
        characterOwned = false;
        extraCoinB = false;
        jumping = false;
        jumpBlocked = false;
        directionSet = false;
        facingRight = true;
        jumpUnlockCounter = 0;
        recoverCounter = 0;
        jumpCounter = 0;
        // savedLife starts at 7, the same value as maxLevel; update plays the damage sound
        // whenever life falls below it.
        savedLife = 7;
        advanceCounter = 0;
        blockWidth = width / 32;
        // Defaults to level 1; it must hold the real level before loadGame, which restores a save
        // only when the stored level matches it.
        level2 = 1;
        difficulty = 0;
        // frameInterval 30 against durationMillis 60 gives frameDelta 30 on the first update, so
        // the rate recompute runs on the first frame unless the first reading is between 55 and
        // 65.
        frameInterval = 30L;
        scrollFactor = 1.0F;
        dragging = false;
        hasBlue = false;
        hasGreen = false;
        hasRed = false;
        hasYellow = false;
        hasAxe = false;
        hasPickaxe = false;
        leftCount = 0;
        rightCount = 0;
        // Life cap used by regeneration and by the reset branch.
        maxLevel = 7;
        // offsetX and offsetY are fixed pixels, the same on every screen size.
        offsetX = 25;
        offsetY = 30;
        iconWidth = 12;
        iconHeight = 15;
        // 1920 gives 60; an upward drag must beat this in one event to jump.
        blockHeight = heightPixels / 32;
        // width / 1536 * 12: 12 pixels per frame on a 1536 width and 8.4375 on 1080. Both start
        // equal; jumpSpeed changes only on a rate recompute.
        jumpSpeed = baseSpeed = width / 1536.0F * 12.0F;
        // Stays 45 until loadGame restores a save and recomputes it from the player's frame
        // height.
        jumpDistance = Math.round(45.0F);
        scrollOffsetX = 0;
        scrollOffsetY = 0;
        holding = false;
        comboTimer = 0;
        bonusTimer = 0;
        // Matches the starting frameInterval until the first reading arrives.
        clockNow = 30L;
        bouncing = false;
        loaded = false;
        fading = false;
        rightCooldown = false;
        flashing = false;
        activeCount = 0;
        frameIndex = 0;
        musicCooldownTicks = 0;
        frameDelta = 0L;
        // Starting "previous interval"; see frameInterval above for how it forces an early
        // recompute.
        durationMillis = 60L;
        // 120 frames of wait until the first recompute sets it to twice the frame interval.
        cooldownLimit = 120;
        // Degrees per frame for both spins until the first recompute sets it to 10 * scrollFactor:
        // scrollFactor 2 gives 20, a full turn in 18 frames.
        pendingY = 10;
        debug = false;
        canPushRight = true;
        canPushLeft = true;
        spriteState = 0;
        frozen = false;
        leftCooldownTicks = 0;
        elapsedTicks = 0;
        hitCount = 0;
        isResetting = false;
        showFps = false;
        showXy = false;
        touchX = 0;
        touchCoordX = 0;
        touchY = 0;
        touchCoordY = 0;
        // Only the two display switches are read here; the music choice and the saved game are
        // read in loadGame.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        showFps = preferences.getBoolean("mostrafps", false);
        showXy = preferences.getBoolean("mostracoord", false);
    }

    /**
     * Restores the music choice, screen-derived sizes and, when a matching save exists, the full
     * level state from the default SharedPreferences. Level 777 has its own key set (every key
     * suffixed "777"), so the regular save and the 777 save never overwrite each other. A save is
     * applied only when "jogoSalvo" (or "jogoSalvo777") is 1 and the stored level equals level2.
     * Otherwise only the music and sizes change and all objects keep their freshly built state.
     * Every missing key falls back to a default (0, false, 0f or the object's current value), so a
     * partial save loads without error but leaves those fields at the defaults. Stored positions
     * are taken verbatim only when the saved width and height both equal the current display. If
     * either differs, the values are rescaled through MathUtil against the saved dimensions.
     */
    public void loadGame() {
        // Preferencia atual do usuario
        SharedPreferences preferencias = PreferenceManager.getDefaultSharedPreferences(getContext());

        // Inicializa a música conforme a opção selecionada
        int preferenciaMusica = preferencias.getInt("preferenciaMusica", 1);
        hud.setFrameIndex(preferenciaMusica);
        // hud above is dereferenced before any save check, so it must be non-null on
        // every call.
        level = preferenciaMusica;

        //Calcula dimensoes da tela
        screenWidth = (Resources.getSystem().getDisplayMetrics().widthPixels);
        screenHeight = (Resources.getSystem().getDisplayMetrics().heightPixels);
        cellSize = screenWidth / 64;
        blockWidth = screenWidth / 32;
        blockHeight = screenHeight / 32;
        scrollStep = screenHeight / 64;
        int cada = screenHeight / 256;
        int incCos = screenHeight / 2;
        // jumpSpeed is reset to baseSpeed, dropping any frame-rate scaling until the next
        // recompute in update.
        baseSpeed = 12 * (screenWidth / 1536f);
        jumpSpeed = baseSpeed;

        // Both branches restore the same kinds of state. Apart from the "777" suffix, they differ
        // only in how life is handled (keepLife) and in how terrain and the mountains are rescaled.
        if (level2 != 777) {

            // Pega o status do jogo salvo: 0 - sem jogo salvo; 1 - jogo salvo
            int jogoSalvo = preferencias.getInt("jogoSalvo", 0);

            // Pega a fase na qual o jogo foi salvo
            int faseAtual = preferencias.getInt("jogoLevel", 0);

            // Descobre a resolução do dispositivo do usuário no momento do save
            int larguraDevice = preferencias.getInt("width", 0);
            // saveGame writes width and height in the same commit as jogoSalvo 1, so whenever the
            // save test below passes both are present for the size comparisons.
            int alturaDevice = preferencias.getInt("height", 0);

            // Descobrindo a resolução do dispositivo do usuário no momento do load
            int larguraHandle = (Resources.getSystem().getDisplayMetrics().widthPixels);
            // Read from the same system metrics as screenWidth and screenHeight, so within one call
            // these always equal them.
            int alturaHandle = (Resources.getSystem().getDisplayMetrics().heightPixels);

            // A save from another level, or one cleared by saveGame while busy, leaves every
            // object as built; only the music and sizes above changed.
            if (jogoSalvo == 1 && faseAtual == level2) {

                // O jogador está em um pulo?
                jumping = preferencias.getBoolean("pulo", false);

                // Está bloqueada a possibilidade de pular?
                jumpBlocked = preferencias.getBoolean("bloqueiaPulo", false);

                // O jogador já pegou o sentido?
                directionSet = preferencias.getBoolean("jaPegueiSentido", false);

                // O jogador está virado para direita?
                facingRight = preferencias.getBoolean("sentDireita", false);

                // Contador para desbloquear a ação de pular
                jumpUnlockCounter = preferencias.getInt("contadorDesbloqueiaPulo", 0);

                // Contador de recuperação
                recoverCounter = preferencias.getInt("contRecupera", 0);

                // Contador do pulo
                jumpCounter = preferencias.getInt("contadorPulo", 0);

                // Vida em formato inteiro
                savedLife = preferencias.getInt("guardaVida", 0);

                // Contador de avanço
                advanceCounter = preferencias.getInt("contAvanca", 0);

                // Já pegou a chave azul?
                hasBlue = preferencias.getBoolean("possuiAzul", false);

                // Já pegou a chave vermelha?
                hasRed = preferencias.getBoolean("possuiVermelho", false);

                // Já pegou a chave amarela?
                hasYellow = preferencias.getBoolean("possuiAmarelo", false);

                // Já pegou a chave verde?
                hasGreen = preferencias.getBoolean("possuiVerde", false);

                // Aplicando dados do jogador
                player.setAlternate(preferencias.getBoolean("sentidoDireita", false));// Sentido para o qual o jogador está virado
                // The player's facing just above comes from "sentidoDireita", while the
                // facingRight field was read from "sentDireita". These are two separate entries
                // and can disagree. Life falls back to 0 when the key is missing.
                player.setRemaining(preferencias.getInt("vida", 0));// Vida
                // Read from the same key as the savedLife field above, so the field and the
                // player's copy start equal.
                player.setCycleLimit(preferencias.getInt("guardaVida", 0));// Vida em formato inteiro

                // Quantidade de chaves que o jogador ainda tem que reunir para completar o level
                keyCount = preferencias.getInt("numerodeChaves", 0);

                //Quantidade de chaves que o jogador já pegou
                coinsCollected = preferencias.getInt("numerodeChavesColetadas", 0);

                // keyCount just above falls back to 0 when missing, not to the field's initial 3.
                // jumpDistance is computed before the player's scale is reset below, so it uses
                // whatever size the player has at this point.
                jumpDistance = MathUtil.fraction(player.getFrameHeight(), 3f, 4f);

                // Atualiza o deslocamento do cenário, conforme a resolução
                scrollOffsetX = (screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("deslocamento", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("deslocamento", 0), screenWidth, preferencias.getInt("deslocamento", 0)) / larguraDevice);
                // Every position below follows this pattern: the stored value as is when both
                // dimensions match, otherwise MathUtil.scale of it divided by the saved dimension
                // of that axis.
                scrollOffsetY = (screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("deslocamentoY", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("deslocamentoY", 0), screenHeight, preferencias.getInt("deslocamentoY", 0)) / alturaDevice);

                // Atualiza as coordenadas do player armazenadas, conforme à resolução
                player.setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posX", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("posX", 0), screenWidth, preferencias.getInt("posX", 0)) / larguraDevice));
                player.setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posY", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("posY", 0), preferencias.getInt("posY", 0), screenHeight) / alturaDevice));

                // Atualiza o valor da altura naquele momento do save, conforme a resolução
                player.setDistance((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("guardaAltura", 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("guardaAltura", 0), screenHeight, preferencias.getInt("guardaAltura", 0), alturaDevice, alturaDevice)));

                // Redefine a escala do jogador de acordo com a resolução atual
                if (alturaHandle < larguraHandle) {
                    // The player's base speed always comes from the current screen's larger
                    // dimension divided by 256, never from the save: 1080x1920 gives 7.5.
                    player.setBaseSpeed(larguraHandle / 256f);
                } else {
                    player.setBaseSpeed(alturaHandle / 256f);
                }

                // Recuperando a gravidade da save
                player.setSpeed(preferencias.getFloat("gravidade", player.getSpeed()));

                // Recuperando o tipo de resistência da save
                player.setLapCount(preferencias.getInt("guardaTipoResistencia", player.getLapCount()));

                // Atualiza as coordenadas da terrain armazenadas, conforme à resolução
                terrain.setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posXTerra", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("posXTerra", 0), preferencias.getInt("posXTerra", 0), screenWidth) / larguraDevice));
                // terrain's X just above and Y here follow the same verbatim-or-rescale rule. The
                // player's gravity and resistance type above use the player's current values as
                // fallback, so a save without them leaves the player unchanged.
                terrain.setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posYTerra", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("posYTerra", 0), preferencias.getInt("posYTerra", 0), screenHeight) / alturaDevice));

                // Atualiza o valor da original terrain armazenada, conforme à resolução
                if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                    // Ori values are written only when the resolution changed. On an exact match,
                    // "posXOriTerra" and "posYOriTerra" are never read and terrain keeps the Ori it
                    // was built with.
                    terrain.setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt("posXOriTerra", 0), screenWidth, preferencias.getInt("posXOriTerra", 0), larguraDevice, larguraDevice)));
                    terrain.setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("posYOriTerra", 0), screenHeight, preferencias.getInt("posYOriTerra", 0), alturaDevice, alturaDevice)));
                }

                // Guardando a gravidade da save
                terrain.setSpeed(preferencias.getFloat("grTerra", 0f));


                //Carregando as montanhas da save atual

                // Atualiza as coordenadas da leftMountain armazenadas, conforme à resolução
                leftMountain.setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posXMontanhaEsquerda", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("posXMontanhaEsquerda", 0), preferencias.getInt("posXMontanhaEsquerda", 0), screenWidth) / larguraDevice));
                // Same rule as terrain. terrain's gravity just above falls back to 0f when missing,
                // unlike the player's, which keeps its current value.
                leftMountain.setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posYMontanhaEsquerda", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("posYMontanhaEsquerda", 0), preferencias.getInt("posYMontanhaEsquerda", 0), screenHeight) / alturaDevice));

                // Atualiza o valor da original leftMountain armazenadas, conforme à resolução
                if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                    // As for terrain, Ori is touched only when the resolution changed.
                    leftMountain.setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt("posXOriMontanhaEsquerda", 0), screenWidth, preferencias.getInt("posXOriMontanhaEsquerda", 0), larguraDevice, larguraDevice)));
                    leftMountain.setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("posYOriMontanhaEsquerda", 0), screenHeight, preferencias.getInt("posYOriMontanhaEsquerda", 0), alturaDevice, alturaDevice)));
                }

                // Carrega a gravidade da save
                leftMountain.setSpeed(preferencias.getFloat("grMontanhaEsquerda", 0f));

                // Atualiza as coordenadas da rightMountain armazenadas, conforme à resolução
                rightMountain.setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posXMontanhaDireita", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("posXMontanhaDireita", 0), preferencias.getInt("posXMontanhaDireita", 0), screenWidth) / larguraDevice));
                // The right mountain follows the left one's rules, including Ori only on a
                // resolution change.
                rightMountain.setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posYMontanhaDireita", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("posYMontanhaDireita", 0), preferencias.getInt("posYMontanhaDireita", 0), screenHeight) / alturaDevice));

                // Atualiza o valor da original rightMountain armazenadas, conforme à resolução
                if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                    rightMountain.setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt("posXOriMontanhaDireita", 0), screenWidth, preferencias.getInt("posXOriMontanhaDireita", 0), larguraDevice, larguraDevice)));
                    rightMountain.setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("posYOriMontanhaDireita", 0), screenHeight, preferencias.getInt("posYOriMontanhaDireita", 0), alturaDevice, alturaDevice)));
                }

                // Carrega a gravidade da save
                rightMountain.setSpeed(preferencias.getFloat("grMontanhaDireita", 0f));

                // Walks only the enemies already in enemies. Saved entries beyond its size are
                // ignored, and list entries with no saved keys get position 0 and gravity 0f.
                // Enemies are the only kind whose alive lookup passes false as the last argument
                // of getIndexedBoolean. The NPC, boss, liquid and item loops pass true.
                for (int i = 0; i < enemies.size(); i++) {
                    // The enemy's finished and active flags are always set together from the one
                    // stored value, which saveGame takes from isActive.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoIni"), preferencias, false)) {
                        enemies.get(i).setFinished(false);

                        enemies.get(i).setActive(true);
                    } else {
                        enemies.get(i).setFinished(true);

                        enemies.get(i).setActive(false);
                    }

                    // "Restaura" as coordenadas atuais do inimigo, ajustando ou não para a resolução atual
                    enemies.get(i).setX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIni").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXIni").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIni").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    enemies.get(i).setY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIni").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYIni").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIni").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do inimigo, conforme à resolução
                    enemies.get(i).setMinX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXIniInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniInicial").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    // Patrol bounds are restored per axis; on a resolution change they go through
                    // MathUtil.scaleRatio with the saved dimension, the same call used for Ori
                    // values.
                    enemies.get(i).setMinY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYIniInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniInicial").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do inimigo, conforme à resolução
                    enemies.get(i).setMaxX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXIniFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniFinal").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    enemies.get(i).setMaxY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYIniFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniFinal").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do inimigo, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        // Ori only when the resolution changed, as for terrain.
                        enemies.get(i).setSpawnX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriIni").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriIni").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        enemies.get(i).setSpawnY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriIni").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriIni").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    enemies.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grIni").append(String.valueOf(i)).toString(), 0f));
                }

                // Only animating comes from the save, which saveGame takes from isAnimating;
                // visible stays as built. A hazard that finished the level before saving comes
                // back not animating.
                for (int i = 0; i < hazards.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoNpc"), preferencias, true)) {
                        hazards.get(i).setAnimating(true);
                    } else {
                        hazards.get(i).setAnimating(false);
                    }

                    // "Restaura" as coordenadas atuais do npc, ajustando ou não para a resolução atual
                    hazards.get(i).setX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpc").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXNpc").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpc").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    hazards.get(i).setY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpc").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYNpc").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpc").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do npc, conforme à resolução
                    hazards.get(i).setMinX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXNpcInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcInicial").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    hazards.get(i).setMinY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcInicial").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYNpcInicial").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcInicial").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do npc, conforme à resolução
                    hazards.get(i).setMaxX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXNpcFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcFinal").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    hazards.get(i).setMaxY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcFinal").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYNpcFinal").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcFinal").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do npc, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        hazards.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriNpc").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriNpc").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        hazards.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriNpc").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriNpc").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    hazards.get(i).setCurrentSpeed(preferencias.getFloat(new StringBuilder().append("grNpc").append(String.valueOf(i)).toString(), 0f));
                }

                // A chest taken before saving comes back inactive, and coinsCollected was restored
                // above, so the count and the chest flags agree.
                for (int i = 0; i < chList.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoCh"), preferencias, true)) {
                        chList.get(i).setActive(true);
                    } else {
                        chList.get(i).setActive(false);
                    }

                    // "Restaura" as coordenadas atuais do chefe, ajustando ou não para a resolução atual
                    chList.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCh").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXCh").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCh").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    chList.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCh").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYCh").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCh").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do chefe, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        chList.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCh").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCh").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        chList.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCh").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCh").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    chList.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grCh").append(String.valueOf(i)).toString(), 0f));
                }

                // ColorBar objects under "Lq" keys, e.g. "posXLq0". Restored like the boss list:
                // alive state, position, Ori and gravity.
                for (int i = 0; i < decorations.size(); i++) {
                    // Decorations restore enabled, which both draw and the collision loop in
                    // update check.
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLq"), preferencias, true)) {
                        decorations.get(i).setEnabled(true);
                    } else {
                        decorations.get(i).setEnabled(false);
                    }

                    // "Restaura" as coordenadas atuais do líquido, ajustando ou não para a resolução atual
                    decorations.get(i).setLeft((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLq").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXLq").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLq").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    decorations.get(i).setTop((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLq").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYLq").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLq").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do líquido, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        decorations.get(i).setOriginLeft((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLq").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLq").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        decorations.get(i).setOriginTop((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLq").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLq").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    decorations.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grLq").append(String.valueOf(i)).toString(), 0f));
                }

                // Items picked up before saving come back inactive, so they cannot be collected
                // twice; the key and tool flags they granted were restored above.
                for (int i = 0; i < coins.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLi"), preferencias, true)) {
                        coins.get(i).setActive(true);
                    } else {
                        coins.get(i).setActive(false);
                    }

                    // "Restaura" as coordenadas atuais do item, ajustando ou não para a resolução atual
                    coins.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLi").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXLi").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLi").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    coins.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLi").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYLi").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLi").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do item, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        coins.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLi").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLi").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        coins.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLi").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLi").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    coins.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grLi").append(String.valueOf(i)).toString(), 0f));
                }

                // Blocks read vivoLs directly with false as fallback and nDesenhaLs with true, so
                // a block missing from the save comes back inactive and paused. Only width is
                // stored; height stays as built.
                for (int i = 0; i < blocks.size(); i++) {
                    // "Restaura" as coordenadas atuais do sprite, ajustando ou não para a resolução atual
                    blocks.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLs").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXLs").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLs").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    blocks.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLs").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYLs").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLs").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do sprite, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        blocks.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLs").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXOriLs").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                        blocks.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLs").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLs").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    // The depth read after this ties the block to the tree or stone with the same
                    // offset, which placement and felling rely on.
                    blocks.get(i).setWidth((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraLs").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("larguraLs").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("larguraLs").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));

                    // Define se o sprite está vivo
                    blocks.get(i).setActive(preferencias.getBoolean(new StringBuilder().append("vivoLs").append(String.valueOf(i)).toString(), false));

                    // Atualiza o pid do sprite
                    blocks.get(i).setDepth(preferencias.getInt(new StringBuilder().append("pidLs").append(String.valueOf(i)).toString(), 0));

                    // Define se o sprite não deve ser desenhado
                    blocks.get(i).setPaused(preferencias.getBoolean(new StringBuilder().append("nDesenhaLs").append(String.valueOf(i)).toString(), true));

                    // Carrega a gravidade da save
                    blocks.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grLs").append(String.valueOf(i)).toString(), 0f));
                }

                // Recupera as ferramentas coletadas pelo player
                hasAxe = preferencias.getBoolean("possuiMachado", false);
                // A missing tool key means no tool and nothing carried, so draw shows no counter
                // for it.
                hasPickaxe = preferencias.getBoolean("possuiPicareta", false);
                leftCount = preferencias.getInt("numerodeTroncosColetados", 0);
                rightCount = preferencias.getInt("numerodePedrasColetadas", 0);
                // Button frames come back as saved; frame 1 marks the selected tool, which
                // onTouchEvent checks before chopping or placing.
                logButton.setFrameIndex(preferencias.getInt("botaoTronco", 0));
                axeButton.setFrameIndex(preferencias.getInt("botaoMachado", 0));
                pickaxeButton.setFrameIndex(preferencias.getInt("botaoPicareta", 0));
                stoneButton.setFrameIndex(preferencias.getInt("botaoPedra", 0));


                // Trees restore size as well as position, because felling and placing change a
                // tree's width and height.
                for (int i = 0; i < bullets.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    bullets.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCo").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCo").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    bullets.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCo").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCo").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));
                    bullets.get(i).setWidth((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCo").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("larguraCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCo").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    bullets.get(i).setHeight((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCo").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("alturaCo").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCo").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    // Start X and Y, where the level reset puts each tree, are rewritten only when
                    // the resolution changed.
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        bullets.get(i).setStartX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCo").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCo").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        bullets.get(i).setStartY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCo").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCo").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    bullets.get(i).setVisible(preferencias.getBoolean(new StringBuilder().append("vivoCo").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    bullets.get(i).setOffset(preferencias.getInt(new StringBuilder().append("pidCo").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    bullets.get(i).setAnimating(preferencias.getBoolean(new StringBuilder().append("consumiuCo").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    bullets.get(i).setActive(preferencias.getBoolean(new StringBuilder().append("recolhidoCo").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    bullets.get(i).setEnded(preferencias.getBoolean(new StringBuilder().append("produziuCo").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    bullets.get(i).setCounter(preferencias.getInt(new StringBuilder().append("tipoCo").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    bullets.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grCo").append(String.valueOf(i)).toString(), 0f));
                }

                // Same steps and fallbacks as the bullets loop, under "Cd" keys, e.g. "larguraCd0".
                for (int i = 0; i < cdList.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    cdList.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCd").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCd").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    cdList.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCd").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCd").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));
                    // Width and, on the next line, height are rescaled per axis as in bullets.
                    cdList.get(i).setWidth((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCd").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("larguraCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCd").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    cdList.get(i).setHeight((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCd").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("alturaCd").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCd").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        cdList.get(i).setStartX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCd").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCd").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        cdList.get(i).setStartY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCd").append(String.valueOf(i)).toString(), 0), screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCd").append(String.valueOf(i)).toString(), 0), alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    cdList.get(i).setVisible(preferencias.getBoolean(new StringBuilder().append("vivoCd").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    cdList.get(i).setOffset(preferencias.getInt(new StringBuilder().append("pidCd").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    cdList.get(i).setAnimating(preferencias.getBoolean(new StringBuilder().append("consumiuCd").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    cdList.get(i).setActive(preferencias.getBoolean(new StringBuilder().append("recolhidoCd").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    cdList.get(i).setEnded(preferencias.getBoolean(new StringBuilder().append("produziuCd").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    cdList.get(i).setCounter(preferencias.getInt(new StringBuilder().append("tipoCd").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    cdList.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grCd").append(String.valueOf(i)).toString(), 0f));
                }
            }
        } else {
            // Pega o status do jogo salvo: 0 - sem jogo salvo; 1 - jogo salvo
            int jogoSalvo = preferencias.getInt("jogoSalvo777", 0);

            // Pega a fase na qual o jogo foi salvo
            int faseAtual = preferencias.getInt("jogoLevel777", 0);

            // Descobre a resolução do dispositivo do usuário no momento do save
            int larguraDevice = preferencias.getInt("width777", 0);
            // The size check below uses the "777" width and height pair.
            int alturaDevice = preferencias.getInt("height777", 0);

            // Descobrindo a resolução do dispositivo do usuário no momento do load
            int larguraHandle = (Resources.getSystem().getDisplayMetrics().widthPixels);
            // Same system metrics as screenWidth and screenHeight, so these equal them within this
            // call.
            int alturaHandle = (Resources.getSystem().getDisplayMetrics().heightPixels);

            // Same test as the regular branch on the "777" keys: a missing "jogoSalvo777" reads as
            // 0, and the stored level must equal level2, which is 777 here.
            if (jogoSalvo == 1 && faseAtual == level2) {

                // O jogador está em um pulo?
                jumping = preferencias.getBoolean("pulo777", false);

                // Está bloqueada a possibilidade de pular?
                jumpBlocked = preferencias.getBoolean("bloqueiaPulo777", false);

                // O jogador já pegou o sentido?
                directionSet = preferencias.getBoolean("jaPegueiSentido777", false);

                // O jogador está virado para direita?
                facingRight = preferencias.getBoolean("sentDireita777", false);

                // Contador para desbloquear a ação de pular
                jumpUnlockCounter = preferencias.getInt("contadorDesbloqueiaPulo777", 0);

                // Contador de recuperação
                recoverCounter = preferencias.getInt("contRecupera777", 0);

                // Contador do pulo
                jumpCounter = preferencias.getInt("contadorPulo777", 0);

                // Contador de avanço
                advanceCounter = preferencias.getInt("contAvanca777", 0);

                // Já pegou a chave azul?
                hasBlue = preferencias.getBoolean("possuiAzul777", false);

                // Já pegou a chave vermelha?
                hasRed = preferencias.getBoolean("possuiVermelho777", false);

                // Já pegou a chave amarela?
                hasYellow = preferencias.getBoolean("possuiAmarelo777", false);

                // Já pegou a chave verde?
                hasGreen = preferencias.getBoolean("possuiVerde777", false);

                // Aplicando dados do jogador
                player.setAlternate(preferencias.getBoolean("sentidoDireita777", false));// Sentido para o qual o jogador está virado

                // Life is restored only when keepLife is true. Otherwise the player's current life
                // and the savedLife field carry over unchanged. The regular branch has no such
                // switch and always reads life.
                if (keepLife) {
                    // Vida em formato inteiro
                    savedLife = preferencias.getInt("guardaVida777", 0);

                    // With keepLife true, life comes from vida777 and the cycle limit from
                    // guardaVida777, the keys saveGame's 777 branch writes.
                    player.setRemaining(preferencias.getInt("vida777", 0));// Vida
                    player.setCycleLimit(preferencias.getInt("guardaVida777", 0));// Vida em formato inteiro
                }

                // Quantidade de chaves que o jogador ainda tem que reunir para completar o level
                keyCount = preferencias.getInt("numerodeChaves777", 0);

                //Quantidade de chaves que o jogador já pegou
                coinsCollected = preferencias.getInt("numerodeChavesColetadas777", 0);

                // Taken from the current frame height, as in the regular branch.
                jumpDistance = MathUtil.fraction(player.getFrameHeight(), 3f, 4f);

                // Atualiza o deslocamento do cenário, conforme a resolução
                scrollOffsetX = (screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("deslocamento777", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("deslocamento777", 0), screenWidth, preferencias.getInt("deslocamento777", 0)) / larguraDevice);
                // Scroll offsets and the player position use the same verbatim-or-rescale rule as
                // the regular branch.
                scrollOffsetY = (screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("deslocamentoY777", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("deslocamentoY777", 0), screenHeight, preferencias.getInt("deslocamentoY777", 0)) / alturaDevice);

                // Atualiza as coordenadas do player armazenadas, conforme à resolução
                player.setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posX777", 0) : (MathUtil.scale(screenWidth, preferencias.getInt("posX777", 0), screenWidth, preferencias.getInt("posX777", 0)) / larguraDevice));
                player.setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("posY777", 0) : (MathUtil.scale(screenHeight, preferencias.getInt("posY777", 0), preferencias.getInt("posY777", 0), screenHeight) / alturaDevice));

                // Atualiza o valor da altura naquele momento do save, conforme a resolução
                player.setDistance((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt("guardaAltura777", 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("guardaAltura777", 0), screenHeight, preferencias.getInt("guardaAltura777", 0), alturaDevice, alturaDevice)));

                // Redefine a escala do jogador de acordo com a resolução atual
                if (alturaHandle < larguraHandle) {
                    // The base speed again comes from the current display, not from the save.
                    player.setBaseSpeed(larguraHandle / 256f);
                } else {
                    player.setBaseSpeed(alturaHandle / 256f);
                }

                // Recuperando a gravidade da save
                player.setSpeed(preferencias.getFloat("gravidade777", player.getSpeed()));

                // Recuperando o tipo de resistência da save
                player.setLapCount(preferencias.getInt("guardaTipoResistencia777", player.getLapCount()));

                // Atualiza as coordenadas da terrain armazenadas, conforme à resolução
                if (screenWidth == larguraDevice && screenHeight == alturaDevice) {
                    // On an exact match terrain takes the stored position and keeps its built Ori;
                    // otherwise Ori is set from the stored Ori first, then the position is
                    // rescaled.
                    terrain.setPosX(preferencias.getInt("posXTerra777", 0));
                    terrain.setPosY(preferencias.getInt("posYTerra777", 0));
                } else {
                    terrain.setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt("posXOriTerra777", 0), screenWidth, preferencias.getInt("posXOriTerra777", 0), larguraDevice, larguraDevice)));
                    terrain.setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("posYOriTerra777", 0), screenHeight, preferencias.getInt("posYOriTerra777", 0), alturaDevice, alturaDevice)));
                    terrain.setPosX(MathUtil.scale(screenWidth, preferencias.getInt("posXTerra777", 0), preferencias.getInt("posXTerra777", 0), screenWidth) / larguraDevice);
                    terrain.setPosY(MathUtil.scale(screenHeight, preferencias.getInt("posYTerra777", 0), preferencias.getInt("posYTerra777", 0), screenHeight) / alturaDevice);
                }

                // Guardando a gravidade da save
                terrain.setSpeed(preferencias.getFloat("grTerra777", 0f));


                //Carregando as montanhas da save atual

                // Atualiza as coordenadas da leftMountain armazenadas, conforme à resolução
                if (screenWidth == larguraDevice && screenHeight == alturaDevice) {
                    // Exact match: the stored position is taken verbatim, and Ori is left as
                    // built. terrain's gravity above falls back to 0f.
                    leftMountain.setPosX(preferencias.getInt("posXMontanhaEsquerda777", 0));
                    leftMountain.setPosY(preferencias.getInt("posYMontanhaEsquerda777", 0));
                } else {
                    // Resolution changed: Ori first, then position, as for terrain in this branch.
                    leftMountain.setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt("posXOriMontanhaEsquerda777", 0), screenWidth, preferencias.getInt("posXOriMontanhaEsquerda777", 0), larguraDevice, larguraDevice)));
                    leftMountain.setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("posYOriMontanhaEsquerda777", 0), screenHeight, preferencias.getInt("posYOriMontanhaEsquerda777", 0), alturaDevice, alturaDevice)));
                    leftMountain.setPosX(MathUtil.scale(screenWidth, preferencias.getInt("posXMontanhaEsquerda777", 0), preferencias.getInt("posXMontanhaEsquerda777", 0), screenWidth) / larguraDevice);
                    leftMountain.setPosY(MathUtil.scale(screenHeight, preferencias.getInt("posYMontanhaEsquerda777", 0), preferencias.getInt("posYMontanhaEsquerda777", 0), screenHeight) / alturaDevice);
                }

                // Carrega a gravidade da save
                leftMountain.setSpeed(preferencias.getFloat("grMontanhaEsquerda777", 0f));

                // Atualiza as coordenadas da rightMountain armazenadas, conforme à resolução
                if (screenWidth == larguraDevice && screenHeight == alturaDevice) {
                    rightMountain.setPosX(preferencias.getInt("posXMontanhaDireita777", 0));
                    rightMountain.setPosY(preferencias.getInt("posYMontanhaDireita777", 0));
                } else {
                    rightMountain.setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt("posXOriMontanhaDireita777", 0), screenWidth, preferencias.getInt("posXOriMontanhaDireita777", 0), larguraDevice, larguraDevice)));
                    rightMountain.setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt("posYOriMontanhaDireita777", 0), screenHeight, preferencias.getInt("posYOriMontanhaDireita777", 0), alturaDevice, alturaDevice)));
                    rightMountain.setPosX(MathUtil.scale(screenWidth, preferencias.getInt("posXMontanhaDireita777", 0), preferencias.getInt("posXMontanhaDireita777", 0), screenWidth) / larguraDevice);
                    rightMountain.setPosY(MathUtil.scale(screenHeight, preferencias.getInt("posYMontanhaDireita777", 0), preferencias.getInt("posYMontanhaDireita777", 0), screenHeight) / alturaDevice);
                }

                // Carrega a gravidade da save
                rightMountain.setSpeed(preferencias.getFloat("grMontanhaDireita777", 0f));

                // The loops below repeat the regular ones with "777" placed before the index, e.g.
                // "posXIni7770" for enemy 0.
                for (int i = 0; i < enemies.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoIni777"), preferencias, false)) {
                        enemies.get(i).setFinished(false);

                        enemies.get(i).setActive(true);
                    } else {
                        enemies.get(i).setFinished(true);

                        enemies.get(i).setActive(false);
                    }

                    // "Restaura" as coordenadas atuais do inimigo, ajustando ou não para a resolução atual
                    enemies.get(i).setX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIni777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXIni777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIni777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    enemies.get(i).setY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIni777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYIni777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIni777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do inimigo, conforme à resolução
                    enemies.get(i).setMinX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXIniInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniInicial777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    enemies.get(i).setMinY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYIniInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniInicial777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do inimigo, conforme à resolução
                    enemies.get(i).setMaxX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXIniFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXIniFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXIniFinal777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    enemies.get(i).setMaxY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYIniFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYIniFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYIniFinal777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do inimigo, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        enemies.get(i).setSpawnX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriIni777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriIni777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        enemies.get(i).setSpawnY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriIni777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriIni777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    enemies.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grIni777").append(String.valueOf(i)).toString(), 0f));
                }

                for (int i = 0; i < hazards.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoNpc777"), preferencias, true)) {
                        hazards.get(i).setAnimating(true);
                    } else {
                        hazards.get(i).setAnimating(false);
                    }

                    // "Restaura" as coordenadas atuais do npc, ajustando ou não para a resolução atual
                    hazards.get(i).setX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpc777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXNpc777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpc777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    hazards.get(i).setY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpc777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYNpc777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpc777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada inicial do npc, conforme à resolução
                    hazards.get(i).setMinX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXNpcInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcInicial777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    hazards.get(i).setMinY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcInicial777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYNpcInicial777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcInicial777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada final do npc, conforme à resolução
                    hazards.get(i).setMaxX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXNpcFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXNpcFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXNpcFinal777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    hazards.get(i).setMaxY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYNpcFinal777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYNpcFinal777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYNpcFinal777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));

                    // Atualiza o valor da coordenada original do npc, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        hazards.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriNpc777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriNpc777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        hazards.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriNpc777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriNpc777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    hazards.get(i).setCurrentSpeed(preferencias.getFloat(new StringBuilder().append("grNpc777").append(String.valueOf(i)).toString(), 0f));
                }

                // Chests, decorations, items and blocks keep the regular branch's fallbacks on
                // their "777" keys.
                for (int i = 0; i < chList.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoCh777"), preferencias, true)) {
                        chList.get(i).setActive(true);
                    } else {
                        chList.get(i).setActive(false);
                    }

                    // "Restaura" as coordenadas atuais do chefe, ajustando ou não para a resolução atual
                    chList.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCh777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXCh777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCh777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    chList.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCh777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYCh777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCh777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do chefe, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        chList.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCh777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCh777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        chList.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCh777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriCh777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    chList.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grCh777").append(String.valueOf(i)).toString(), 0f));
                }

                // ColorBar objects on "Lq777" keys, e.g. "vivoLq7770".
                for (int i = 0; i < decorations.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLq777"), preferencias, true)) {
                        decorations.get(i).setEnabled(true);
                    } else {
                        decorations.get(i).setEnabled(false);
                    }

                    // "Restaura" as coordenadas atuais do líquido, ajustando ou não para a resolução atual
                    decorations.get(i).setLeft((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLq777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXLq777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLq777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    decorations.get(i).setTop((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLq777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYLq777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLq777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do líquido, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        decorations.get(i).setOriginLeft((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLq777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLq777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        decorations.get(i).setOriginTop((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLq777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriLq777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    decorations.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grLq777").append(String.valueOf(i)).toString(), 0f));
                }

                // Item objects on "Li777" keys, matching the regular coins loop.
                for (int i = 0; i < coins.size(); i++) {
                    if (MathUtil.getIndexedBoolean(i, new StringBuilder().append("vivoLi777"), preferencias, true)) {
                        coins.get(i).setActive(true);
                    } else {
                        coins.get(i).setActive(false);
                    }

                    // "Restaura" as coordenadas atuais do item, ajustando ou não para a resolução atual
                    coins.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLi777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXLi777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLi777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    coins.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLi777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYLi777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLi777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do item, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        coins.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLi777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLi777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        coins.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLi777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriLi777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    // Carrega a gravidade da save
                    coins.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grLi777").append(String.valueOf(i)).toString(), 0f));
                }

                // vivoLs777 falls back to false and nDesenhaLs777 to true, as in the regular
                // branch.
                for (int i = 0; i < blocks.size(); i++) {
                    // "Restaura" as coordenadas atuais do sprite, ajustando ou não para a resolução atual
                    blocks.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXLs777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXLs777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    blocks.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYLs777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYLs777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));

                    // Atualiza o valor da coordenada original do sprite, conforme à resolução
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        blocks.get(i).setOriginX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXOriLs777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                        blocks.get(i).setOriginY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriLs777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriLs777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    blocks.get(i).setWidth((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraLs777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("larguraLs777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("larguraLs777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));

                    // Define se o sprite está vivo
                    blocks.get(i).setActive(preferencias.getBoolean(new StringBuilder().append("vivoLs777").append(String.valueOf(i)).toString(), false));

                    // Atualiza o pid do sprite
                    blocks.get(i).setDepth(preferencias.getInt(new StringBuilder().append("pidLs777").append(String.valueOf(i)).toString(), 0));

                    // Define se o sprite não deve ser desenhado
                    blocks.get(i).setPaused(preferencias.getBoolean(new StringBuilder().append("nDesenhaLs777").append(String.valueOf(i)).toString(), true));

                    // Carrega a gravidade da save
                    blocks.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grLs777").append(String.valueOf(i)).toString(), 0f));
                }

                // Recupera as ferramentas coletadas pelo player
                hasAxe = preferencias.getBoolean("possuiMachado777", false);
                hasPickaxe = preferencias.getBoolean("possuiPicareta777", false);
                leftCount = preferencias.getInt("numerodeTroncosColetados777", 0);
                rightCount = preferencias.getInt("numerodePedrasColetadas777", 0);
                logButton.setFrameIndex(preferencias.getInt("botaoTronco777", 0));
                axeButton.setFrameIndex(preferencias.getInt("botaoMachado777", 0));
                pickaxeButton.setFrameIndex(preferencias.getInt("botaoPicareta777", 0));
                stoneButton.setFrameIndex(preferencias.getInt("botaoPedra777", 0));


                // Same steps and fallbacks as the regular bullets loop on "Co777" keys: vivo true,
                // consumed, collected and produced false, type and pid 0.
                for (int i = 0; i < bullets.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    bullets.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCo777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCo777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    bullets.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCo777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCo777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));
                    bullets.get(i).setWidth((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCo777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("larguraCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCo777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    bullets.get(i).setHeight((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCo777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("alturaCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCo777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        bullets.get(i).setStartX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCo777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCo777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        bullets.get(i).setStartY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCo777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriCo777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    bullets.get(i).setVisible(preferencias.getBoolean(new StringBuilder().append("vivoCo777").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    bullets.get(i).setOffset(preferencias.getInt(new StringBuilder().append("pidCo777").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    bullets.get(i).setAnimating(preferencias.getBoolean(new StringBuilder().append("consumiuCo777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    bullets.get(i).setActive(preferencias.getBoolean(new StringBuilder().append("recolhidoCo777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    bullets.get(i).setEnded(preferencias.getBoolean(new StringBuilder().append("produziuCo777").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    bullets.get(i).setCounter(preferencias.getInt(new StringBuilder().append("tipoCo777").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    bullets.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grCo777").append(String.valueOf(i)).toString(), 0f));
                }

                // Same as the bullets loop on "Cd777" keys. Keep the two loops in step.
                for (int i = 0; i < cdList.size(); i++) {
                    // "Restaura" as coordenadas atuais do item recolhível, ajustando ou não para a resolução atual
                    cdList.get(i).setPosX((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posXCd777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenWidth, preferencias.getInt(new StringBuilder().append("posXCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posXCd777").append(String.valueOf(i)).toString(), 0), screenWidth) / larguraDevice));
                    cdList.get(i).setPosY((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("posYCd777").append(String.valueOf(i)).toString(), 0) : (MathUtil.scale(screenHeight, preferencias.getInt(new StringBuilder().append("posYCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYCd777").append(String.valueOf(i)).toString(), 0), screenHeight) / alturaDevice));
                    cdList.get(i).setWidth((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("larguraCd777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("larguraCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("larguraCd777").append(String.valueOf(i)).toString(), 0), screenWidth, larguraDevice, larguraDevice)));
                    cdList.get(i).setHeight((screenWidth == larguraDevice && screenHeight == alturaDevice) ? preferencias.getInt(new StringBuilder().append("alturaCd777").append(String.valueOf(i)).toString(), 0) : (int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("alturaCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("alturaCd777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    if (larguraDevice != screenWidth || alturaDevice != screenHeight) {
                        cdList.get(i).setStartX((int) (MathUtil.scaleRatio(screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCd777").append(String.valueOf(i)).toString(), 0), screenWidth, preferencias.getInt(new StringBuilder().append("posXOriCd777").append(String.valueOf(i)).toString(), 0), larguraDevice, larguraDevice)));
                        cdList.get(i).setStartY((int) (MathUtil.scaleRatio(screenHeight, preferencias.getInt(new StringBuilder().append("posYOriCd777").append(String.valueOf(i)).toString(), 0), preferencias.getInt(new StringBuilder().append("posYOriCd777").append(String.valueOf(i)).toString(), 0), screenHeight, alturaDevice, alturaDevice)));
                    }

                    //Define se o collectible está vivo
                    cdList.get(i).setVisible(preferencias.getBoolean(new StringBuilder().append("vivoCd777").append(String.valueOf(i)).toString(), true));

                    //Atualizando o pid para o collectible
                    cdList.get(i).setOffset(preferencias.getInt(new StringBuilder().append("pidCd777").append(String.valueOf(i)).toString(), 0));

                    //Definindo se o collectible já foi consumido
                    cdList.get(i).setAnimating(preferencias.getBoolean(new StringBuilder().append("consumiuCd777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já foi recolhido
                    cdList.get(i).setActive(preferencias.getBoolean(new StringBuilder().append("recolhidoCd777").append(String.valueOf(i)).toString(), false));

                    //Definindo se o collectible já produziu
                    cdList.get(i).setEnded(preferencias.getBoolean(new StringBuilder().append("produziuCd777").append(String.valueOf(i)).toString(), false));

                    //Definindo o tipo do collectible
                    cdList.get(i).setCounter(preferencias.getInt(new StringBuilder().append("tipoCd777").append(String.valueOf(i)).toString(), 0));

                    // Carrega a gravidade da save
                    cdList.get(i).setSpeed(preferencias.getFloat(new StringBuilder().append("grCd777").append(String.valueOf(i)).toString(), 0f));
                }
            }
        }
    }

    /**
     * Fills one editor with the whole level state and commits it at the end. level2 picks the
     * slot: 777 uses keys ending in "777", any other level the regular keys, and the two share no
     * key. While busy only the slot's jogoSalvo is set to 0, so loadGame will not resume a
     * finished level; older data stays stored but is ignored.
     */
    public void saveGame()
    {
        // The default SharedPreferences, the same file loadGame reads.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        
        SharedPreferences.Editor editor = preferences.edit();
        
        // Level 777 keeps its own save slot, with every key suffixed by "777"
        if (level2 != 777 ) {
        	if ( !busy ) {
	        // The flag, level and dimensions are the values loadGame checks before reading
	        // anything else.
	        editor.putInt("jogoSalvo", 1 );
	        editor.putInt("jogoLevel", level2);
	        // width and height record this save's screen, so loadGame can choose between verbatim
	        // and rescaled values.
	        editor.putInt("width", screenWidth);
	        editor.putInt("height", screenHeight);	        
	        editor.putInt("posX", player.getPosX());
	        editor.putInt("posY", player.getPosY());
	        editor.putInt("vida", player.getRemaining());
	        editor.putInt("guardaAltura", player.getDistance());
	        // guardaVida is written twice in this block, first from the player's cycle limit and
	        // later from savedLife; the later put on the same key replaces the earlier one, so
	        // savedLife is what gets stored.
	        editor.putInt("guardaVida", player.getCycleLimit());	        
	        // sentidoDireita is the player's facing and is separate from sentDireita, which is
	        // written from facingRight below.
	        editor.putBoolean("sentidoDireita", player.isAlternate() );
	        editor.putFloat("gravidade", player.getSpeed() );
	        editor.putInt("guardaTipoResistencia", player.getLapCount() );
	        editor.putInt("numerodeChaves", keyCount);
	        editor.putInt("numerodeChavesColetadas", coinsCollected); 
	        editor.putBoolean("pulo", jumping );
	        editor.putBoolean("bloqueiaPulo", jumpBlocked );
	        editor.putBoolean("jaPegueiSentido", directionSet );	        
	        editor.putBoolean("sentDireita", facingRight );
	        editor.putInt("deslocamento", scrollOffsetX);
	        editor.putInt("deslocamentoY", scrollOffsetY);	        
	        editor.putInt("contadorDesbloqueiaPulo", jumpUnlockCounter);
	        editor.putInt("contRecupera", recoverCounter);	        	        
	        editor.putInt("contadorPulo", jumpCounter);	        	        	        
	        editor.putInt("guardaVida", savedLife);	        	        	        
	        editor.putInt("contAvanca", advanceCounter);	        	        
	        editor.putBoolean("possuiAzul", hasBlue);
	        editor.putBoolean("possuiVerde", hasGreen);
	        editor.putBoolean("possuiVermelho", hasRed);
	        editor.putBoolean("possuiAmarelo", hasYellow);
	        // Scenery writes current and Ori positions; loadGame reads the Ori values only when
	        // the resolution differs.
	        editor.putInt("posXTerra", terrain.getPosX());
	        editor.putInt("posYTerra", terrain.getPosY());	        	
	        editor.putInt("posXOriTerra", terrain.getOriginX());
	        editor.putInt("posYOriTerra", terrain.getOriginY());	        
	        editor.putFloat("grTerra", terrain.getSpeed());	 	        	        
	        editor.putInt("posXMontanhaEsquerda", leftMountain.getPosX());
	        editor.putInt("posYMontanhaEsquerda", leftMountain.getPosY());	        	        
	        editor.putInt("posXOriMontanhaEsquerda", leftMountain.getOriginX());
	        editor.putInt("posYOriMontanhaEsquerda", leftMountain.getOriginY());	        	               
	        editor.putFloat("grMontanhaEsquerda", leftMountain.getSpeed());	        	        
	        editor.putInt("posXMontanhaDireita", rightMountain.getPosX());
	        editor.putInt("posYMontanhaDireita", rightMountain.getPosY());	        	        
	        editor.putInt("posXOriMontanhaDireita", rightMountain.getOriginX());
	        editor.putInt("posYOriMontanhaDireita", rightMountain.getOriginY());
	        editor.putFloat("grMontanhaDireita", rightMountain.getSpeed());

	        // Per-object keys append the list index, e.g. "posXIni0". loadGame walks the same
	        // lists by index, so they must be built in the same order on load for values to land
	        // on the right objects.
	        for (int f = 0; f < enemies.size(); f++) {
		        // The stored alive flag is isActive; loadGame sets both active and finished from
		        // it.
		        editor.putBoolean("vivoIni" + f, enemies.get(f).isActive() );	        
		        editor.putInt("posXIni" + f, enemies.get(f).getX());
		        editor.putInt("posYIni" + f, enemies.get(f).getY());	        	        
		        editor.putInt("posXOriIni" + f, enemies.get(f).getSpawnX());
		        editor.putInt("posYOriIni" + f, enemies.get(f).getSpawnY());	        	               
        
		        editor.putInt("posXIniInicial" + f, enemies.get(f).getMinX());
		        editor.putInt("posYIniInicial" + f, enemies.get(f).getMinY());	        	               
		        editor.putInt("posXIniFinal" + f, enemies.get(f).getMaxX());
		        editor.putInt("posYIniFinal" + f, enemies.get(f).getMaxY());
		        
		        editor.putFloat("grIni" + f, enemies.get(f).getSpeed());
	        }
	        
	        for (int f = 0; f < hazards.size(); f++) {
		        // Hazards store isAnimating as their alive flag and getCurrentSpeed as gravity.
		        editor.putBoolean("vivoNpc" + f, hazards.get(f).isAnimating() );	        
		        editor.putInt("posXNpc" + f, hazards.get(f).getX());
		        editor.putInt("posYNpc" + f, hazards.get(f).getY());	        	        
		        editor.putInt("posXOriNpc" + f, hazards.get(f).getOriginX());
		        editor.putInt("posYOriNpc" + f, hazards.get(f).getOriginY());	        	               
        
		        editor.putInt("posXNpcInicial" + f, hazards.get(f).getMinX());
		        editor.putInt("posYNpcInicial" + f, hazards.get(f).getMinY());	        	               
		        editor.putInt("posXNpcFinal" + f, hazards.get(f).getMaxX());
		        editor.putInt("posYNpcFinal" + f, hazards.get(f).getMaxY());
		        
		        editor.putFloat("grNpc" + f, hazards.get(f).getCurrentSpeed());
	        }
	        
	        for (int f = 0; f < chList.size(); f++) {
		        // Chests store getActive, so a taken chest is saved as not alive.
		        editor.putBoolean("vivoCh" + f, chList.get(f).getActive() );	        
		        editor.putInt("posXCh" + f, chList.get(f).getPosX());
		        editor.putInt("posYCh" + f, chList.get(f).getPosY());	        	        
		        editor.putInt("posXOriCh" + f, chList.get(f).getOriginX());
		        editor.putInt("posYOriCh" + f, chList.get(f).getOriginY());	        	               		        
		        editor.putFloat("grCh" + f, chList.get(f).getSpeed());
	        }

	        
	        for (int f = 0; f < decorations.size(); f++) {
		        editor.putBoolean("vivoLq" + f, decorations.get(f).isEnabled() );	        
		        editor.putInt("posXLq" + f, decorations.get(f).getLeft());
		        editor.putInt("posYLq" + f, decorations.get(f).getTop());	        	        
		        editor.putInt("posXOriLq" + f, decorations.get(f).getOriginLeft());
		        editor.putInt("posYOriLq" + f, decorations.get(f).getOriginTop());	        	               		        
		        editor.putFloat("grLq" + f, decorations.get(f).getSpeed());
		        editor.putFloat("grLq" + f, decorations.get(f).getSpeed());
	        }

	        for (int f = 0; f < coins.size(); f++) {
		        editor.putBoolean("vivoLi" + f, coins.get(f).getActive() );	        
		        editor.putInt("posXLi" + f, coins.get(f).getPosX());
		        editor.putInt("posYLi" + f, coins.get(f).getPosY());	        	        
		        editor.putInt("posXOriLi" + f, coins.get(f).getOriginX());
		        editor.putInt("posYOriLi" + f, coins.get(f).getOriginY());	        	               		        
		        editor.putFloat("grLi" + f, coins.get(f).getSpeed());
	        }

	        // Blocks store depth under "pid", which links them to the tree or stone with the same
	        // offset.
	        for (int f = 0; f < blocks.size(); f++) {
        		editor.putInt("posXLs" + f, blocks.get(f).getPosX());
                editor.putInt("posYLs" + f, blocks.get(f).getPosY());	        	        
                editor.putInt("posXOriLs" + f, blocks.get(f).getOriginX());	 
                editor.putInt("posYOriLs" + f, blocks.get(f).getOriginY());	 
                editor.putInt("pidLs" + f, blocks.get(f).getDepth() );	 
                editor.putBoolean("vivoLs" + f, blocks.get(f).getActive());
                editor.putBoolean("nDesenhaLs" + f, blocks.get(f).getPaused() );
                editor.putInt("larguraLs" + f, blocks.get(f).getWidth() );                  
                editor.putFloat("grLs" + f, blocks.get(f).getSpeed());
	        }
	        	        
	        // Tool flags, carried counts and the four button frames, read back in the same group
	        // by loadGame.
	        editor.putBoolean("possuiMachado", hasAxe);
	        editor.putInt("numerodeTroncosColetados", leftCount );
	        editor.putBoolean("possuiPicareta", hasPickaxe);
	        editor.putInt("numerodePedrasColetadas", rightCount );	        
	        editor.putInt("botaoPedra", stoneButton.getFrameIndex() );
	        editor.putInt("botaoPicareta", pickaxeButton.getFrameIndex() );
	        editor.putInt("botaoTronco", logButton.getFrameIndex() );
	        editor.putInt("botaoMachado", axeButton.getFrameIndex() );
	        
	        // Trees store visible, animating, active and ended under "vivo", "consumiu",
	        // "recolhido" and "produziu"; together these tell standing, felled, carried and placed
	        // pieces apart.
	        for (int f = 0; f < bullets.size(); f++) {
        		editor.putInt("posXCo" + f, bullets.get(f).getPosX());
                editor.putInt("posYCo" + f, bullets.get(f).getPosY());	        	        
                editor.putInt("posXOriCo" + f, bullets.get(f).getStartX());	 
                editor.putInt("posYOriCo" + f, bullets.get(f).getStartY());
                editor.putInt("pidCo" + f, bullets.get(f).getOffset() );	 
                editor.putBoolean("vivoCo" + f, bullets.get(f).isVisible());
                editor.putInt("larguraCo" + f, bullets.get(f).getWidth() );                	              
                editor.putInt("alturaCo" + f, bullets.get(f).getHeight() );                	              
                editor.putInt("tipoCo" + f, bullets.get(f).getCounter() );                	              
                editor.putBoolean("consumiuCo" + f, bullets.get(f).isAnimating() );
                editor.putBoolean("recolhidoCo" + f, bullets.get(f).isActive() );
                editor.putBoolean("produziuCo" + f, bullets.get(f).isEnded() );
                editor.putFloat("grCo" + f, bullets.get(f).getSpeed());
	        }
	        
	        for (int f = 0; f < cdList.size(); f++) {
        		editor.putInt("posXCd" + f, cdList.get(f).getPosX());
                editor.putInt("posYCd" + f, cdList.get(f).getPosY());	        	        
                editor.putInt("posXOriCd" + f, cdList.get(f).getStartX());	 
                editor.putInt("posYOriCd" + f, cdList.get(f).getStartY());	 
                editor.putInt("pidCd" + f, cdList.get(f).getOffset() );	 
                editor.putBoolean("vivoCd" + f, cdList.get(f).isVisible());
                editor.putInt("larguraCd" + f, cdList.get(f).getWidth() );                	              
                editor.putInt("alturaCd" + f, cdList.get(f).getHeight() );                	              
                editor.putInt("tipoCd" + f, cdList.get(f).getCounter() );                	              
                editor.putBoolean("consumiuCd" + f, cdList.get(f).isAnimating() );
                editor.putBoolean("recolhidoCd" + f, cdList.get(f).isActive() );
                editor.putBoolean("produziuCd" + f, cdList.get(f).isEnded() );
                editor.putFloat("grCd" + f, cdList.get(f).getSpeed());
	        }
        } else {
        	// A finished level clears the regular flag instead of saving; the commit below still
        	// runs.
        	editor.putInt("jogoSalvo", 0 );
        }
        } else {
        	if ( !busy ) {
    	        // The 777 slot mirrors the regular block key for key with the suffix.
    	        editor.putInt("jogoSalvo777", 1 );
    	        editor.putInt("jogoLevel777", level2);
    	        editor.putInt("width777", screenWidth);
    	        editor.putInt("height777", screenHeight);	        
    	        editor.putInt("posX777", player.getPosX());
    	        editor.putInt("posY777", player.getPosY());
    	        editor.putInt("vida777", player.getRemaining());
    	        editor.putInt("guardaAltura777", player.getDistance());
    	        editor.putInt("guardaVida777", player.getCycleLimit());	        
    	        editor.putBoolean("sentidoDireita777", player.isAlternate() );
    	        editor.putFloat("gravidade777", player.getSpeed() );
    	        editor.putInt("guardaTipoResistencia777", player.getLapCount() );
    	        editor.putInt("numerodeChaves777", keyCount);
    	        editor.putInt("numerodeChavesColetadas777", coinsCollected); 
    	        editor.putBoolean("pulo777", jumping );
    	        editor.putBoolean("bloqueiaPulo777", jumpBlocked );
    	        editor.putBoolean("jaPegueiSentido777", directionSet );	        
    	        editor.putBoolean("sentDireita777", facingRight );
    	        editor.putInt("deslocamento777", scrollOffsetX);
    	        editor.putInt("deslocamentoY777", scrollOffsetY);	        
    	        editor.putInt("contadorDesbloqueiaPulo777", jumpUnlockCounter);
    	        editor.putInt("contRecupera777", recoverCounter);	        	        
    	        editor.putInt("contadorPulo777", jumpCounter);	        	        	        
    	        editor.putInt("guardaVida777", savedLife);	        	        	        
    	        editor.putInt("contAvanca777", advanceCounter);	        	        
    	        editor.putBoolean("possuiAzul777", hasBlue);
    	        editor.putBoolean("possuiVerde777", hasGreen);
    	        editor.putBoolean("possuiVermelho777", hasRed);
    	        editor.putBoolean("possuiAmarelo777", hasYellow);
    	        editor.putInt("posXTerra777", terrain.getPosX());
    	        editor.putInt("posYTerra777", terrain.getPosY());	        	
    	        editor.putInt("posXOriTerra777", terrain.getOriginX());
    	        editor.putInt("posYOriTerra777", terrain.getOriginY());	        
    	        editor.putFloat("grTerra777", terrain.getSpeed());	 	        	        
    	        editor.putInt("posXMontanhaEsquerda777", leftMountain.getPosX());
    	        editor.putInt("posYMontanhaEsquerda777", leftMountain.getPosY());	        	        
    	        editor.putFloat("grMontanhaEsquerda777", leftMountain.getSpeed());	        	        
    	        editor.putInt("posXOriMontanhaEsquerda777", leftMountain.getOriginX());
    	        editor.putInt("posYOriMontanhaEsquerda777", leftMountain.getOriginY());	        	               

    	        editor.putInt("posXMontanhaDireita777", rightMountain.getPosX());
    	        editor.putInt("posYMontanhaDireita777", rightMountain.getPosY());	        	        
    	        editor.putFloat("grMontanhaDireita777", rightMountain.getSpeed());	        	        
    	        editor.putInt("posXOriMontanhaDireita777", rightMountain.getOriginX());
    	        editor.putInt("posYOriMontanhaDireita777", rightMountain.getOriginY());
    	        

    	        for (int f = 0; f < enemies.size(); f++) {
    		        editor.putBoolean("vivoIni777" + f, enemies.get(f).isActive() );	        
    		        editor.putInt("posXIni777" + f, enemies.get(f).getX());
    		        editor.putInt("posYIni777" + f, enemies.get(f).getY());	        	        
    		        editor.putInt("posXOriIni777" + f, enemies.get(f).getSpawnX());
    		        editor.putInt("posYOriIni777" + f, enemies.get(f).getSpawnY());	        	               
                
    		        editor.putInt("posXIniInicial777" + f, enemies.get(f).getMinX());
    		        editor.putInt("posYIniInicial777" + f, enemies.get(f).getMinY());	        	               
    		        editor.putInt("posXIniFinal777" + f, enemies.get(f).getMaxX());
    		        editor.putInt("posYIniFinal777" + f, enemies.get(f).getMaxY());
    		        
    		        editor.putFloat("grIni777" + f, enemies.get(f).getSpeed());
    	        }
    	        
    	        for (int f = 0; f < hazards.size(); f++) {
    		        editor.putBoolean("vivoNpc777" + f, hazards.get(f).isAnimating() );	        
    		        editor.putInt("posXNpc777" + f, hazards.get(f).getX());
    		        editor.putInt("posYNpc777" + f, hazards.get(f).getY());	        	        
    		        editor.putInt("posXOriNpc777" + f, hazards.get(f).getOriginX());
    		        editor.putInt("posYOriNpc777" + f, hazards.get(f).getOriginY());	        	               
                
    		        editor.putInt("posXNpcInicial777" + f, hazards.get(f).getMinX());
    		        editor.putInt("posYNpcInicial777" + f, hazards.get(f).getMinY());	        	               
    		        editor.putInt("posXNpcFinal777" + f, hazards.get(f).getMaxX());
    		        editor.putInt("posYNpcFinal777" + f, hazards.get(f).getMaxY());
    		        
    		        editor.putFloat("grNpc777" + f, hazards.get(f).getCurrentSpeed());
    	        }
    	        
    	        for (int f = 0; f < chList.size(); f++) {
    		        editor.putBoolean("vivoCh777" + f, chList.get(f).getActive() );	        
    		        editor.putInt("posXCh777" + f, chList.get(f).getPosX());
    		        editor.putInt("posYCh777" + f, chList.get(f).getPosY());	        	        
    		        editor.putInt("posXOriCh777" + f, chList.get(f).getOriginX());
    		        editor.putInt("posYOriCh777" + f, chList.get(f).getOriginY());	        	               		        
    		        editor.putFloat("grCh777" + f, chList.get(f).getSpeed());
    	        }

    	        
    	        for (int f = 0; f < decorations.size(); f++) {
    		        editor.putBoolean("vivoLq777" + f, decorations.get(f).isEnabled() );	        
    		        editor.putInt("posXLq777" + f, decorations.get(f).getLeft());
    		        editor.putInt("posYLq777" + f, decorations.get(f).getTop());	        	        
    		        editor.putInt("posXOriLq777" + f, decorations.get(f).getOriginLeft());
    		        editor.putInt("posYOriLq777" + f, decorations.get(f).getOriginTop());	        	               		        
    		        editor.putFloat("grLq777" + f, decorations.get(f).getSpeed());
    	        }

    	        for (int f = 0; f < coins.size(); f++) {
    		        editor.putBoolean("vivoLi777" + f, coins.get(f).getActive() );	        
    		        editor.putInt("posXLi777" + f, coins.get(f).getPosX());
    		        editor.putInt("posYLi777" + f, coins.get(f).getPosY());	        	        
    		        editor.putInt("posXOriLi777" + f, coins.get(f).getOriginX());
    		        editor.putInt("posYOriLi777" + f, coins.get(f).getOriginY());	        	               		        
    		        editor.putFloat("grLi777" + f, coins.get(f).getSpeed());
    	        }

    	        for (int f = 0; f < blocks.size(); f++) {
            		editor.putInt("posXLs777" + f, blocks.get(f).getPosX());
                    editor.putInt("posYLs777" + f, blocks.get(f).getPosY());	        	        
                    editor.putInt("posXOriLs777" + f, blocks.get(f).getOriginX());	 
                    editor.putInt("posYOriLs777" + f, blocks.get(f).getOriginY());	 
                    editor.putInt("pidLs777" + f, blocks.get(f).getDepth() );	 
                    editor.putBoolean("vivoLs777" + f, blocks.get(f).getActive());
                    editor.putBoolean("nDesenhaLs777" + f, blocks.get(f).getPaused() );
                    editor.putInt("larguraLs777" + f, blocks.get(f).getWidth() );                  
                    editor.putFloat("grLs777" + f, blocks.get(f).getSpeed());
    	        }
    	        	        
    	        editor.putBoolean("possuiMachado777", hasAxe);
    	        editor.putInt("numerodeTroncosColetados777", leftCount );
    	        editor.putBoolean("possuiPicareta777", hasPickaxe);
    	        editor.putInt("numerodePedrasColetadas777", rightCount );	        
    	        editor.putInt("botaoPedra777", stoneButton.getFrameIndex() );
    	        editor.putInt("botaoPicareta777", pickaxeButton.getFrameIndex() );
    	        editor.putInt("botaoTronco777", logButton.getFrameIndex() );
    	        editor.putInt("botaoMachado777", axeButton.getFrameIndex() );
    	        
    	        for (int f = 0; f < bullets.size(); f++) {
            		editor.putInt("posXCo777" + f, bullets.get(f).getPosX());
                    editor.putInt("posYCo777" + f, bullets.get(f).getPosY());	        	        
                    editor.putInt("posXOriCo777" + f, bullets.get(f).getStartX());	 
                    editor.putInt("posYOriCo777" + f, bullets.get(f).getStartY());
                    editor.putInt("pidCo777" + f, bullets.get(f).getOffset() );	 
                    editor.putBoolean("vivoCo777" + f, bullets.get(f).isVisible());
                    editor.putInt("larguraCo777" + f, bullets.get(f).getWidth() );                	              
                    editor.putInt("alturaCo777" + f, bullets.get(f).getHeight() );                	              
                    editor.putInt("tipoCo777" + f, bullets.get(f).getCounter() );                	              
                    editor.putBoolean("consumiuCo777" + f, bullets.get(f).isAnimating() );
                    editor.putBoolean("recolhidoCo777" + f, bullets.get(f).isActive() );
                    editor.putBoolean("produziuCo777" + f, bullets.get(f).isEnded() );
                    editor.putFloat("grCo777" + f, bullets.get(f).getSpeed());
    	        }
    	        
    	        for (int f = 0; f < cdList.size(); f++) {
            		editor.putInt("posXCd777" + f, cdList.get(f).getPosX());
                    editor.putInt("posYCd777" + f, cdList.get(f).getPosY());	        	        
                    editor.putInt("posXOriCd777" + f, cdList.get(f).getStartX());	 
                    editor.putInt("posYOriCd777" + f, cdList.get(f).getStartY());	 
                    editor.putInt("pidCd777" + f, cdList.get(f).getOffset() );	 
                    editor.putBoolean("vivoCd777" + f, cdList.get(f).isVisible());
                    editor.putInt("larguraCd777" + f, cdList.get(f).getWidth() );                	              
                    editor.putInt("alturaCd777" + f, cdList.get(f).getHeight() );                	              
                    editor.putInt("tipoCd777" + f, cdList.get(f).getCounter() );                	              
                    editor.putBoolean("consumiuCd777" + f, cdList.get(f).isAnimating() );
                    editor.putBoolean("recolhidoCd777" + f, cdList.get(f).isActive() );
                    editor.putBoolean("produziuCd777" + f, cdList.get(f).isEnded() );
                    editor.putFloat("grCd777" + f, cdList.get(f).getSpeed());
    	        }
            } else {
            	// Clears only the 777 flag; the regular slot is untouched.
            	editor.putInt("jogoSalvo777", 0 );
            }
        }
        // commit writes synchronously before returning, so the save is stored before draw starts
        // the options screen after the play button spin.
        editor.commit();
    }

    // Per-frame game logic; resets the level when the player has no life left
    public void update() {
        // Runs one frame in a fixed order: timing, regeneration, periodic save, rate recompute,
        // music, cooldown counters, ground and decoration contact, jump, vertical follow, enemy
        // contact, pickups, chests, finish and transition, enemy and hazard updates, then
        // long-press walking or scrolling. Nothing runs while isResetting is set.
        if (!isResetting) {
            // Life above zero runs the frame; zero or less takes the reset branch at the end
            // instead, so a frame that sets life to 0 is followed by the reset on the next call.
            if (player.getRemaining() > 0) {
                // Frame timing
                this.clockNow = backgroundScene.getFps();
                // Readings of 0 or 1 are skipped, so frameInterval keeps its last value, 30 at
                // first.
                if (clockNow > 1L) this.frameInterval = this.clockNow;
                this.frameDelta = durationMillis - frameInterval;
                // frameIndex cycles through 0..9 and is used as the write position. The list grows
                // until it holds ten entries; after that each slot is overwritten in turn.
                if (frameTimes.size() < 10) {
                    // add at frameIndex appends during the first ten frames, because frameIndex
                    // then equals the list size.
                    frameTimes.add(frameIndex, frameInterval);
                } else {
                    frameTimes.set(frameIndex, frameInterval);
                }
                frameIndex++;
                if (frameIndex == 10) frameIndex = 0;

                // Slow life regeneration
                if (hitCount >= (frameInterval * 30L)) {
                    // Regeneration fires when hitCount reaches 30 times frameInterval: at an
                    // interval of 30 that is 900, one step about every 901 frames. Each step
                    // raises life, cycle limit and savedLife together, up to maxLevel.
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
                    // Saves about every 3601 frames, with isResetting raised so touches are
                    // ignored during the write.
                    isResetting = true;
                    saveGame();
                    isResetting = false;
                    elapsedTicks = 0;
                } else {
                    elapsedTicks++;
                }

                // Frame-rate compensation when the frame interval changed
                if (!(frameDelta <= 5 && frameDelta >= -5)) {
                    // A change of more than 5 from the last interval rescales the frame-dependent
                    // values: an interval of 20 gives scrollFactor 3, pendingY 30, cooldownLimit
                    // 40 and jumpSpeed three times baseSpeed. A non-positive interval is replaced
                    // by 15 before dividing.
                    if (this.frameInterval <= 0) {
                        this.frameInterval = 15;
                    }
                    this.scrollFactor = 60.0f / frameInterval;
                    // 60 / 10 would give 6; the cap keeps any step from growing past four times
                    // its base.
                    if (this.scrollFactor > 4) {
                        this.scrollFactor = 4f;
                    }
                    cooldownLimit = (int) (frameInterval * 2);
                    pendingY = (int) (10 * scrollFactor);
                    debug = true;
                    jumpSpeed = scrollFactor * baseSpeed;
                    // screenHeight / 512 is integer division: 1920 gives 3, and a height under 512
                    // gives 0, which is raised to 1 below.
                    this.speedScale = screenHeight/512;
                    if (speedScale == 0){
                        speedScale = 1;
                    }
                    speedScale *= scrollFactor;
                } else {
                    debug = false;
                }
                // Stored so the next frame compares against this frame's interval.
                durationMillis = frameInterval;

                // Music cue
                if (!bgMusic.isPlaying() && level == 1) {
                    // Music plays whenever level is 1 and pauses when it is 0; the hud tap in
                    // onTouchEvent flips level.
                    bgMusic.start();
                } else if (level == 0 && bgMusic.isPlaying()) {
                    bgMusic.pause();
                }

                // Flash timer
                if (flashing && musicCooldownTicks <= 1000) {
                    // These counters grow only while their flag is set and stop after 1001;
                    // onTouchEvent clears each flag once its counter passes the averaged delay.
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
                    // A block labelled "inicial" pins terrain's Y to screenHeight/16 below that
                    // block's Y, 120 on a 1920 height. This runs before the active check, so it
                    // also applies to an inactive block.
                    if (block.getLabel() == "inicial") {
                        if (block.getPosY() != terrain.getPosY() - (screenHeight/16)) {
                            terrain.setPosY(block.getPosY() + (screenHeight/16));
                        }
                    }
                    if (!block.getActive()) {
                        continue;
                    }

                    // Overlap test: collision is set when the player's bottom is below the block
                    // top, then cleared if they are apart horizontally or the player's top is at
                    // or below the block bottom.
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
                    // Landing: unless jumping, the player's Y is set to the block top minus
                    // jumpDistance, e.g. top 1500 with jumpDistance 90 gives 1410. Only the first
                    // overlapping active block counts, because of the break.
                    if (!jumping) {
                        player.setPosY(block.getPosY() - jumpDistance);
                    }
                    break;
                }

                // Mode 6 clears jumpBlocked on every frame, so jumping is never held back in that
                // mode.
                if (player.getMode() == 6) {
                    jumpBlocked = false;
                }

                // Stays true unless the player overlaps a decoration of its own kind; read after
                // the loop.
                Boolean surface = true;

                //Collision sprites decorativos com jogador
                for (ColorBar decoration : decorations) {
                    if (decoration.isEnabled()) {
                        if (player.getPosX() + player.getFrameWidth() >= decoration.getLeft() && decoration.getLeft() + decoration.getWidth() >= player.getPosX() &&
                                player.getPosY() + player.getFrameHeight() >= decoration.getTop() && decoration.getTop() + decoration.getHeight() >= player.getPosY()) {
                            // A decoration whose kind equals the player's lap count holds the
                            // player: locked, minimum speed speedScale and distance 0. The potion
                            // pickups set the lap count to 0 or 1.
                            if (player.getLapCount() == decoration.getKind()) {
                                jumpBlocked = false;
                                surface = false;
                                player.setLocked(true);
                                player.setMinSpeed(speedScale);
                                player.setDistance(0);

                                continue;
                            }
                            // Overlapping a decoration of another kind sets life to 0, so the next
                            // update takes the reset branch.
                            player.setRemaining(0);
                        }
                    }

                }

                // Outside any matching decoration the player is unlocked and its minimum speed
                // goes back to its frame height.
                if(surface){
                    player.setLocked(false);
                    player.setMinSpeed(player.getFrameHeight());
                }

                // Cooldown colisao jogador e chão
                if (jumpUnlockCounter == player.getThreshold()) {
                    // The counter rises only on frames with ground contact, so jumping unlocks
                    // after that many grounded frames.
                    jumpBlocked = false;
                    jumpUnlockCounter = 0;
                } else if (jumpUnlockCounter < player.getThreshold() && collision) {
                    jumpUnlockCounter++;
                }
                // Cleared here so only a jumping frame passes true to player.update.
                dragging = false;

                // Jump / scroll in Y
                if (jumping) {
                    // A jump first lifts the player by scrollStep per frame until its Y reaches
                    // mid-screen minus its frame height; after that the world moves down instead.
                    // With 1920 height and a 200 frame, the player rises to 760.
                    jumpBlocked = true;
                    dragging = true;

                    if (player.getPosY() > screenHeight/2 - player.getFrameHeight()) {
                        int newPlayerY = player.getPosY() - (int) scrollStep;
                        if (debug) {
                            newPlayerY = player.getPosY() - (int) (scrollStep*scrollFactor);
                        }
                        player.setPosY(newPlayerY);
                    } else {
                        // A player more than half a frame above that line is nudged back down, and
                        // jumpCounter is lowered so that frame does not count toward the jump
                        // limit.
                        if (player.getPosY() < screenHeight/2 - player.getFrameHeight() - ( player.getFrameHeight() / 2 ) ) {
                            jumpCounter--;
                            int newPlayerY = player.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = player.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            player.setPosY(newPlayerY);
                        }
                        // From here every world object is shifted down by the same step so it
                        // stays aligned with the others.
                        int newPlayerY;
                        for (Sprite block : blocks) {
                            newPlayerY = block.getPosY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = block.getPosY() + (int) (scrollStep*scrollFactor);
                            }
                            block.setPosY(newPlayerY);
                        }
                        // Enemy and hazard patrol bounds move with them, so their patrols follow
                        // the shifted world.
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
                            newPlayerY = hazard.getY() + (int) scrollStep;
                            if (debug) {
                                newPlayerY = hazard.getY() + (int) (scrollStep*scrollFactor);
                                hazard.setMinY(hazard.getMinY() + (int) (scrollStep*scrollFactor));
                                hazard.setMaxY(hazard.getMaxY() + (int) (scrollStep*scrollFactor));
                            } else {
                                hazard.setMinY(hazard.getMinY() + (int) scrollStep);
                                hazard.setMaxY(hazard.getMaxY() + (int) scrollStep);
                            }

                            hazard.setY(newPlayerY);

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
                        // Kept in step with terrain after every vertical shift.
                        this.scrollOffsetY = terrain.getOriginY() - terrain.getPosY();
                    }
                    // The frame is treated as a contact frame while jumping; ground and stone
                    // landings below can clear it again.
                    collision = true;
                    // Landing on a placed stone ends the jump: the player's horizontal span must
                    // meet the stone's, trimmed by an eighth of its width on the right, with the
                    // player's top at or above the stone's bottom and its bottom in or below the
                    // stone's lower half.
                    for (AnimatedSprite2 cd : cdList) {
                        if (cd.isEnded()) {
                            if (player.getPosX() + player.getFrameWidth() >= MathUtil.spriteWidthOffset(cd, 8, cd.getPosX()) && player.getPosX() <= (cd.getPosX() + cd.getWidth() - (cd.getWidth() / 8)) &&
                                    player.getPosY() <= ( cd.getPosY() + cd.getHeight() ) && player.getPosY() + player.getFrameHeight() >= cd.getPosY() + (cd.getHeight()/2)) {
                                jumpCounter = 0;
                                jumping = false;
                                dragging = false;
                                collision = false;
                            }
                        }
                    }

                    // Reaching the player's limit ends the jump the same way.
                    if (jumpCounter >= player.getLimit()) {
                        jumpCounter = 0;
                        jumping = false;
                        dragging = false;
                        collision = false;
                    }

                    // Runs even on the frame a jump ended, so jumpCounter is 1 when the next jump
                    // begins.
                    jumpCounter++;
                }

                // Any loss of life since the last frame plays the damage sound once and syncs
                // savedLife, so the sound does not repeat next frame.
                if (player.getRemaining() < savedLife) { // jogador levou dano
                    if (!this.characterSound.isPlaying()) {
                        this.characterSound.start();
                    }
                    savedLife = player.getRemaining();
                }

                // World follows the player once it passes mid-screen
                if (player.getPosY() - player.getFrameHeight() < screenHeight/2) {
                    // Above mid-screen the player moves itself; on entering this state it copies
                    // travelled distance and speed from blocks index 0 once.
                    if (!holding) {
                        holding = true;
                        // blocks must hold at least one entry here.
                        player.setDistance(blocks.get(0).getTravelled());
                        player.setSpeed(blocks.get(0).getSpeed());
                    }
                    // Player-driven vertical motion, with the player's own acceleration.
                    player.update(collision, dragging, scrollFactor, frameInterval, player.getAcceleration());
                } else {
                    // Below the band, the player drifts up by scrollStep per frame while not on
                    // ground, until MathUtil.playerHeightOffset says it has reached the middle.
                    if (!collision && (player.getPosY() - player.getFrameHeight() > MathUtil.playerHeightOffset(player, 2, (screenHeight/2)))) {
                        int newPlayerY = player.getPosY() - (int) scrollStep;
                        if (debug) {
                            newPlayerY = player.getPosY() - (int) (scrollStep*scrollFactor);
                        }
                        player.setPosY(newPlayerY);
                    }

                    // Sincroniza a distância viajada
                    if (holding) {
                        // On leaving the band, the player's distance and speed are pushed into
                        // every world object once, so the scenery continues from where the player
                        // left off.
                        holding = false;
                        for (Sprite block : blocks) {
                            block.setTravelled(player.getDistance());
                            block.setSpeed(player.getSpeed());
                        }

                        for (Enemy enemy : enemies) {
                            enemy.setSpeed(player.getSpeed());
                        }

                        for (Npc hazard : hazards) {
                            hazard.setCurrentSpeed(player.getSpeed());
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
                        // Otherwise the player's distance follows the reference block.
                        player.setDistance(blocks.get(0).getTravelled());
                    }


                    // Each scenery object is capped by the player's minimum speed and then moves
                    // itself with the player's acceleration; the player is updated last with zero
                    // acceleration.
                    terrain.setMaxSpeed(player.getMinSpeed());
                    terrain.update(collision, scrollFactor, frameInterval, player.getAcceleration());

                    rightMountain.setMaxSpeed(player.getMinSpeed());
                    rightMountain.update(collision, scrollFactor, frameInterval, player.getAcceleration());

                    leftMountain.setMaxSpeed(player.getMinSpeed());
                    leftMountain.update(collision, scrollFactor, frameInterval, player.getAcceleration());

                    // Recomputed from terrain after it has moved.
                    scrollOffsetY = terrain.getOriginY() - terrain.getPosY();


                    for (Sprite block : blocks) {
                        block.setMaxSpeed(player.getMinSpeed());
                        block.update(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (Enemy enemy : enemies) {
                        // Enemy vertical bounds are recomputed from each enemy's own frame offset
                        // and scroll limit, shifted by the scenery offset.
                        enemy.setBrake(player.getMinSpeed());
                        enemy.setMinY(enemy.getFrameOffset() - scrollOffsetY);
                        enemy.setMaxY(enemy.getScrollLimit() - scrollOffsetY);
                        enemy.move(collision, scrollFactor, frameInterval, player.getAcceleration());
                    }

                    for (Npc hazard : hazards) {
                        hazard.setSpeedCap(player.getMinSpeed());
                        // Hazards get both bounds at minus the vertical offset.
                        hazard.setMinY(0 - scrollOffsetY);
                        hazard.setMaxY(0 - scrollOffsetY);
                        hazard.updateVertical(collision, scrollFactor, frameInterval, player.getAcceleration());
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

                    // Acceleration 0 here, since the scenery carries the motion in this state.
                    player.update(collision, dragging, scrollFactor, frameInterval, 0.0F);
                }

                // Mob collisions if recover counter expired
                if (recoverCounter > cooldownLimit) {
                    // Contact damage runs only once recoverCounter is above cooldownLimit. Every
                    // hit in this pass resets it, and more than one enemy can hit in the same
                    // frame.
                    for (Enemy enemy : enemies) {
                        if (!enemy.isActive()) {
                            continue;
                        }
                        // Boxes that touch edge to edge still count as contact, since every
                        // comparison is inclusive.
                        if (!(player.getPosX() + player.getFrameWidth() >= enemy.getX() &&
                                enemy.getX() + enemy.getFrameWidth() >= player.getPosX() &&
                                player.getPosY() + player.getFrameHeight() >= enemy.getY() &&
                                enemy.getY() + enemy.getFrameHeight() >= player.getPosY())) {
                            continue;
                        }

                        // In mode 1, enemies of sheet width 4 or 5 do no harm.
                        if (player.getMode() == 1) {
                            if (enemy.getSheetWidth() == 5 || enemy.getSheetWidth() == 4) {
                                continue;
                            }
                        }

                        // Mode 3 loses one life per hit; otherwise the loss is the enemy's sheet
                        // width, e.g. 3 for width 3.
                        if(player.getMode() == 3) {
                            player.setRemaining(player.getRemaining() - 1);
                        } else {
                            player.setRemaining(player.getRemaining() - enemy.getSheetWidth());
                        }

                        recoverCounter = 0;
                    }
                } else {
                    // Counts frames toward the next allowed hit.
                    recoverCounter++;
                }

                // Items
                for (Item item : coins) {
                    // Only active items can be picked up; taking one deactivates it.
                    if (!item.getActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= item.getPosX() &&
                            item.getPosX() + item.getWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= item.getPosY() &&
                            item.getPosY() + item.getHeight() >= player.getPosY()) {

                        // Each tag literal below maps to one effect; other tags only play the
                        // pickup sound and disappear.
                        if (item.getTag() == "libroazul") {
                            this.hasBlue = true;
                        } else if (item.getTag() == "libroverde") {
                            this.hasGreen = true;
                        } else if (item.getTag() == "librovermelho") {
                            this.hasRed = true;
                        } else if (item.getTag() == "libroamarelo") {
                            this.hasYellow = true;
                        } else if (item.getTag() == "machado") {
                            // Picking up the axe selects it at once: axe button 1, the others 0.
                            // The pickaxe does the same for its own button.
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
                            // The two potions set the lap count that decorations compare against
                            // their kind.
                            player.setLapCount(0);
                        } else if (item.getTag() == "pocaolava") {
                            player.setLapCount(1);
                        }

                        // One sound for every pickup, whatever the tag.
                        if (!gameOverSound.isPlaying()) {
                            gameOverSound.start();
                        }

                        item.setActive(false);
                    }
                }

                // logs picked up
                for (AnimatedSprite2 bullet : bullets) {
                    // Only felled trees can be collected: hidden (not visible) and not yet
                    // collected. Collecting sets active, which draw treats as carried, and raises
                    // leftCount.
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
                        leftCount++;
                    }
                }

                // stones picked up
                for (AnimatedSprite2 cd : cdList) {
                    // Stones follow the same rule and raise rightCount.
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
                        rightCount++;
                    }
                }

                // chests
                if (!busy) {
                    // Once busy, chests can no longer be taken.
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
                    // Raising coinsCollected past keyCount makes this fire once; with the default
                    // keyCount 3, the third chest finishes the level unless frozen.
                    coinsCollected++;
                    busy = true;
                }

                // prepara para a transicao
                if (busy && advanceCounter > cooldownLimit) {
                    // The transition waits more than cooldownLimit frames after busy was set: 60
                    // at an interval of 30. canTransition makes it run only once.
                    if (canTransition) {
                        // Progress goes to the store from PreferenceHelper, not the default
                        // SharedPreferences used for saves.
                        final SharedPreferences settings = PreferenceHelper.getPreferences(getContext());
                        final SharedPreferences.Editor editor = settings.edit();
                        if(this.level2 != 777) {
                            // levelCompleto only ever rises: a stored 3 becomes 5 after level 5,
                            // and replaying level 2 leaves 5.
                            int levels = settings.getInt("levelCompleto", 0);
                            if( levels < this.level2) {
                                editor.putInt("levelCompleto", this.level2);
                                editor.commit();
                            }
                            // Every taken chest writes "moedas" + level + its 1-based index: level
                            // 4, chest 2 gives "moedas42".
                            int counter = 1;
                            for (Item chest : chList) {
                                if (!chest.getActive()) {
                                    editor.putBoolean("moedas" + this.level2 + counter, true);
                                    editor.commit();
                                }
                                counter++;
                            }

                            // The "+ 1" appends the text 1, so level 4 writes "personagem41".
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
                            // The 777 level writes no chest flags; each finish adds 3 to
                            // numeroDeMoedasAMais.
                            int moedas = settings.getInt("numeroDeMoedasAMais", 0);
                            moedas += 3;
                            editor.putInt("numeroDeMoedasAMais", moedas);
                            editor.commit();
                        }
                        // canTransition is cleared before leaving so later frames do not start the
                        // activity again.
                        canTransition = false;
                        Intent intent = new Intent(this.activity, ActivityOptions.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                } else if (busy) {
                    advanceCounter++;
                }

                // Enemy movement
                for (Enemy enemy : enemies) {
                    // Finished enemies neither move nor draw.
                    if (enemy.isFinished()) {
                        continue;
                    }
                    enemy.update(scrollFactor, frameInterval);
                }

                // Hazards on screen can finish the level and play their sounds
                for (Npc hazard : hazards) {
                    // Animating hazards update; the rest only take part in the on-screen checks
                    // below.
                    if (hazard.isAnimating()) {
                        hazard.update(scrollFactor, frameInterval);
                    }
                    // Only a hazard at least partly on screen can finish the level. This happens
                    // once the carried logs and stones reach the bonus and combo targets. The hazard
                    // stops animating, so its sound plays a single time and busy starts the
                    // transition countdown.
                    if (hazard.getX() < screenWidth && hazard.getX() + hazard.getWidth() > 0) {
                        if (hazard.getY() < screenHeight && hazard.getY() + hazard.getHeight() > 0) {
                            if (leftCount >= bonus && rightCount >= combo) {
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
                                // With bonus and combo left at 0, the first frame any hazard is on
                                // screen finishes the level.
                                busy = true;
                                hazard.setAnimating(false);
                            }

                            // Read after a possible stop, so a hazard that finished the level
                            // shows its secondary label. spriteState is overwritten per hazard, so
                            // the last on-screen or off-screen hazard in the list decides it.
                            spriteState = hazard.isAnimating() ? 1 : 2;
                            // visible is cleared on the hazard's first frame on screen, so this
                            // sound plays once per hazard until a reset sets it again; the tap
                            // sound in onTouchEvent also needs visible.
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
                        // An off-screen hazard clears the label state.
                        spriteState = 0;
                    }
                }

                // Player bounds/world locked or not
                boolean insideBounds = !(player.getPosX() + player.getFrameWidth() >= screenWidth ? loaded : player.getPosX() <= 0 && !loaded);

                // insideBounds is false when the player's right edge is at the screen width while
                // moving right, or its X is at 0 or less while moving left. The push flags are
                // refreshed only during a long press inside bounds.
                if (bouncing && insideBounds) {
                    canPushRight = true;

                    // Standing trees block the right side when the player's right edge reaches the
                    // tree's offset middle.
                    for (AnimatedSprite2 bullet : bullets) {
                        if (!bullet.isVisible()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= MathUtil.spriteWidthOffset(bullet, 2, bullet.getPosX()) &&
                                MathUtil.playerWidthOffset(player, 2, player.getPosX()) <= MathUtil.spriteWidthOffset(bullet, 2, bullet.getPosX()) &&
                                MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= bullet.getPosY() &&
                                player.getPosY() <= bullet.getPosY() + bullet.getHeight()) {
                            canPushRight = false;
                        }
                    }

                    // Placed stones block the right side when the player's span covers the stone's
                    // left edge at the same height.
                    for (AnimatedSprite2 cd : cdList) {
                        if (cd.isEnded()) {
                            if (player.getPosX() + player.getFrameWidth() >= cd.getPosX() &&
                                    player.getPosX() <= cd.getPosX() &&
                                    MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= cd.getPosY() &&
                                    player.getPosY() <= cd.getPosY() + cd.getHeight()) {
                                canPushRight = false;
                            }
                        }
                    }

                    // The left side uses the mirror-image tests against trees and placed stones.
                    canPushLeft = true;
                    for (AnimatedSprite2 bullet : bullets) {
                        if (!bullet.isVisible()) {
                            continue;
                        }
                        if (player.getPosX() <= MathUtil.spriteWidthOffset(bullet, 2, bullet.getPosX()) &&
                                MathUtil.playerWidthOffset(player, 2, player.getPosX()) >= MathUtil.spriteWidthOffset(bullet, 2, bullet.getPosX()) &&
                                MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= bullet.getPosY() &&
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
                                MathUtil.playerHeightOffset(player, 2, player.getPosY()) >= cd.getPosY() &&
                                player.getPosY() <= cd.getPosY() + cd.getHeight()) {
                            canPushLeft = false;
                        }
                    }
                }

                // Moving right: the player walks until near the middle, then the world scrolls left
                if (bouncing && loaded && insideBounds) {
                    // Walking right, the player stops at 60 percent of the width, 648 on 1080, and
                    // the world scrolls left instead.
                    if (player.getPosX() + player.getFrameWidth() >= (screenWidth / 10) + (screenWidth / 2)) {
                        // A blocked push ends this update here.
                        if (!loaded || !canPushRight) {
                            return;
                        }
                        // The world scrolls only while the player is left of rightMountain's X.
                        // With jumpSpeed 16.875 the step is 16, or (int)(16.875 * scrollFactor) on
                        // a debug frame.
                        if (player.getPosX() < rightMountain.getPosX()) {
                            int newPlayerX;
                            for (Sprite block : blocks) {
                                newPlayerX = block.getPosX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = block.getPosX() - (int) (jumpSpeed*scrollFactor);
                                }
                                block.setPosX(newPlayerX);
                            }
                            // Enemy and hazard patrol bounds move with them; other objects only
                            // shift position.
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
                                newPlayerX = hazard.getX() - (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = hazard.getX() - (int) (jumpSpeed*scrollFactor);
                                    hazard.setMinX(hazard.getMinX() - (int) (jumpSpeed*scrollFactor));
                                    hazard.setMaxX(hazard.getMaxX() - (int) (jumpSpeed*scrollFactor));
                                } else {
                                    hazard.setMinX(hazard.getMinX() - (int) jumpSpeed);
                                    hazard.setMaxX(hazard.getMaxX() - (int) jumpSpeed);
                                }
                                hazard.setX(newPlayerX);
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

                            // Updated from the mountain after every scroll.
                            this.scrollOffsetX = rightMountain.getOriginX() - rightMountain.getPosX();
                        }

                        // player.nextFrame runs only after leftMountain has moved more than
                        // cellSize since the last call, which paces the walk animation by scroll
                        // distance.
                        if (Math.abs(difficulty - leftMountain.getPosX()) <= cellSize) {
                            return;
                        }
                        difficulty = leftMountain.getPosX();
                        player.nextFrame();
                        return;
                    }
                    // Below the threshold, the player itself walks by jumpSpeed.
                    player.moveBy(jumpSpeed);
                } else if (bouncing && !loaded && insideBounds) {
                    // Moving left: the player walks until near the middle, then the world scrolls right
                    if (player.getPosX() <= (screenWidth / 2) - (screenWidth / 10)) {
                        // Walking left, the player stops at 40 percent of the width, 432 on 1080;
                        // a blocked push ends this update.
                        if (loaded || !canPushLeft) {
                            return;
                        }
                        // The world scrolls right only while the player is beyond leftMountain's X
                        // plus five sixths of its width.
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
                                newPlayerX = hazard.getX() + (int) jumpSpeed;
                                if (debug) {
                                    newPlayerX = hazard.getX() + (int) (jumpSpeed*scrollFactor);
                                    hazard.setMinX(hazard.getMinX() + (int) (jumpSpeed*scrollFactor));
                                    hazard.setMaxX(hazard.getMaxX() + (int) (jumpSpeed*scrollFactor));
                                } else {
                                    hazard.setMinX(hazard.getMinX() + (int) jumpSpeed);
                                    hazard.setMaxX(hazard.getMaxX() + (int) jumpSpeed);
                                }
                                hazard.setX(newPlayerX);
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
                    // Above the threshold, the player walks left by jumpSpeed.
                    player.moveBy(-jumpSpeed);
                }
            } else {
                // Life is 0 or less: the whole level is put back to its start, with full life and
                // all progress flags and counts cleared.
                player.setRemaining(maxLevel);
                player.setCycleLimit(maxLevel);
                savedLife = maxLevel;
                player.setPosX(player.getStartX());
                player.setPosY(player.getStartY());
                player.setDistance(0);
                player.setCycleIndex(0);
                player.setLapCount(0);
                player.setSpeed(player.getBaseSpeed());
                // Keys and tools are cleared along with the chest count; busy is cleared so the
                // level can finish again.
                hasBlue = false;
                hasGreen = false;
                hasRed = false;
                hasYellow = false;
                hasAxe = false;
                hasPickaxe = false;
                coinsCollected = 0;
                busy = false;

                // Negating the horizontal offset lets the lines below move enemy bounds back: a
                // world scrolled 300 to the left gives an offset of 300, turned into -300, and
                // minX - (-300) adds the 300 back.
                scrollOffsetX *= -1;
                for (Enemy enemy : enemies) {
                    enemy.setFinished(false);
                    enemy.setActive(true);
                    enemy.firstFrame(true);
                    enemy.setX(enemy.getSpawnX());
                    enemy.setMinX(enemy.getMinX() - scrollOffsetX);
                    enemy.setMaxX(enemy.getMaxX() - scrollOffsetX);
                    enemy.setY(enemy.getSpawnY());
                    // Vertical bounds add scrollOffsetY, which is negative after a downward
                    // scroll, moving them back up.
                    enemy.setMinY(enemy.getMinY() + scrollOffsetY);
                    enemy.setMaxY(enemy.getMaxY() + scrollOffsetY);
                    enemy.setSpeed(player.getBaseSpeed());
                }
                // Hazards go back to their start position with both horizontal bounds at originX,
                // animating and visible again.
                for (Npc hazard : hazards) {
                    hazard.setAnimating(true);
                    hazard.setVisible(true);
                    hazard.setX(hazard.getStartX());
                    hazard.setMinX(hazard.getOriginX());
                    hazard.setMaxX(hazard.getOriginX());
                    hazard.setY(hazard.getStartY());
                    hazard.setCurrentSpeed(player.getBaseSpeed());
                }

                // Items and chests are reactivated at their origin.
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

                // Every tree stands again at its start with its scaled size, neither collected nor
                // placed.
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

                // The carried logs are dropped with the reset.
                leftCount = 0;

                for (AnimatedSprite2 cd : cdList) {
                    // Stones whose counter is 22 come back already placed: ended, active,
                    // animating and at third size. All others come back standing.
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

                rightCount = 0;

                // Depth-0 blocks return to their origin and keep their active flag. Linked blocks
                // are reactivated, except that when comboTimer and bonusTimer differ, unmarked
                // ones in that depth range come back inactive: with 3 and 5, depths 3 to 5 stay
                // off.
                for (Sprite block : blocks) {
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

                // Terrain and both mountains return to their origins; only terrain's travelled
                // distance is zeroed.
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
                // The reset sound plays once the level is back at its start.
                if (!clickSound.isPlaying()) {
                    clickSound.start();
                }

                // Both offsets are zeroed last, after the enemy bounds used them.
                this.scrollOffsetX = 0;
                this.scrollOffsetY = 0;
            }
        }
    }

    /**
     * Gesture callbacks for the gestureDetector. A double tap jumps unless jumpBlocked is set. A long press
     * turns the player toward the touched half of the screen and sets bouncing, which suppresses
     * drag moves.
     */
    public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {

        /**
         * onTouchEvent ignores the detector's return value, so whether the view keeps getting
         * events is decided by onTouchEvent's own result, not this one.
         */
        @Override // android.view.GestureDetector.OnGestureListener
        public boolean onDown(MotionEvent event) {
            return true;
        }

        @Override // android.view.GestureDetector.OnDoubleTapListener
        public boolean onDoubleTap(MotionEvent e) {
            // A double tap jumps only while jumpBlocked is clear, playing the jump sound once.
            if (!GameView3.this.jumpBlocked) {
                if (!GameView3.this.hitSound2.isPlaying()) {
                    GameView3.this.hitSound2.start();
                }
                GameView3.this.jumping = true;
            }
            return super.onDoubleTap(e);
        }

        @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
        public void onLongPress(MotionEvent e) {
            // A long press sets bouncing, which makes update walk or scroll every frame until the
            // finger lifts.
            GameView3.this.bouncing = true;
            // The touched half picks the direction: x at or beyond the middle, 540 on 1080, goes
            // right.
            if (e.getX() >= GameView3.this.screenWidth / 2) {
                GameView3.this.loaded = true;
                GameView3.this.player.alternate = true;
                return;
            }
            GameView3.this.loaded = false;
            GameView3.this.player.alternate = false;
        }
    }

    /**
     * Returns false while isResetting. Under Android's touch dispatch, a rejected ACTION_DOWN
     * receives no further events of that gesture, and the gestureDetector is not fed either.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Each event runs every hit test in turn: player, enemies, hazards, trees, stones, play
        // button, hud and tool buttons. A touch on a button then skips placement, and finally the
        // gesture detector and the drag logic run. One touch can hit several objects.
        if (!this.isResetting) {
            float x = event.getX();
            float y = event.getY();
            // A tap on the player starts its spin in draw.
            if (x >= this.player.getPosX() && x <= this.player.getPosX() + this.player.getFrameWidth() && y >= this.player.getPosY() && y <= this.player.getPosY() + this.player.getFrameHeight()) {
                this.coinSound.start();
                this.player.setActive(true);
            }
            // Only active enemies under the touch react.
            for (Enemy e : this.enemies) {
                if (e.isActive() && x >= e.getX() && x <= e.getX() + e.getFrameWidth() && y >= e.getY() && y <= e.getY() + e.getFrameHeight()) {
                    // Sheet width 1 always switches off; 2 to 5 need the blue, green, red or
                    // yellow key. Without it the enemy turns to attacking.
                    if ((e.getSheetWidth() == 1) || (e.getSheetWidth() == 2 && this.hasBlue) || ((e.getSheetWidth() == 3 && this.hasGreen) || ((e.getSheetWidth() == 4 && this.hasRed) || (e.getSheetWidth() == 5 && this.hasYellow)))) {
                        e.setActive(false);
                        this.switchSound.start();
                    } else {
                        e.setAttacking(true);
                        this.hitSound.start();
                    }
                }
            }
            // Tapping a visible hazard only plays its sound.
            for (Npc npc : this.hazards) {
                if (npc.isVisible() && x >= npc.getX() && x <= npc.getX() + npc.getWidth() && y >= npc.getY() && y <= npc.getY() + npc.getHeight()) {
                    if (npc.isSolid()) {
                        if (!this.enemySoundLeft.isPlaying()) {
                            this.enemySoundLeft.start();
                        }
                    } else if (!this.enemySoundRight.isPlaying()) {
                        this.enemySoundRight.start();
                    }
                }
            }
            // With the axe selected, a tap on a standing tree fells it and a tap on a placed one
            // takes it back.
            if (this.hasAxe && this.axeButton.getFrameIndex() == 1) {
                for (AnimatedSprite2 tree : this.bullets) {
                    if (tree.isVisible()) {
                        // A standing tree is visible and not animating.
                        if (!tree.isAnimating() && x >= tree.getPosX() && x <= tree.getPosX() + tree.getWidth() && y >= tree.getPosY() && y <= tree.getPosY() + tree.getHeight()) {
                            tree.setAnimating(true);
                            tree.setVisible(false);
                            // The felled trunk moves right by a quarter width and down two thirds
                            // of its height, then takes its source size: a 200x300 tree at (100,
                            // 500) moves to (150, 700). Linked blocks are switched off.
                            tree.setPosX(tree.getPosX() + (tree.getWidth() / 4));
                            tree.setPosY(tree.getPosY() + ((tree.getHeight() * 2) / 3));
                            tree.setWidth(tree.getSourceWidth());
                            tree.setHeight(tree.getSourceHeight());
                            for (Sprite sprite : this.blocks) {
                                if (tree.getOffset() == sprite.getDepth()) {
                                    sprite.setActive(false);
                                }
                            }
                            if (!this.blockSound.isPlaying()) {
                                this.blockSound.start();
                            }
                        }
                    } else if (tree.isEnded() && x >= tree.getPosX() && x <= tree.getPosX() + tree.getWidth() && y >= tree.getPosY() && y <= tree.getPosY() + tree.getHeight()) {
                        // Taking a placed tree back clears ended and raises leftCount; it stays
                        // active, so draw hides it as carried.
                        tree.setEnded(false);
                        this.leftCount++;
                        for (Sprite sprite : this.blocks) {
                            if (tree.getOffset() == sprite.getDepth()) {
                                sprite.setActive(false);
                            }
                        }
                        if (!this.blockSound.isPlaying()) {
                            this.blockSound.start();
                        }
                    }
                }
            } else {
                // Without the axe selected, a tap on a standing tree mirrors it.
                for (AnimatedSprite2 tree : this.bullets) {
                    if (tree.isVisible() && x >= tree.getPosX() && x <= tree.getPosX() + tree.getWidth() && y >= tree.getPosY() && y <= tree.getPosY() + tree.getHeight()) {
                        tree.setFlipped(!tree.isFlipped());
                        if (!this.explodeSound.isPlaying()) {
                            this.explodeSound.start();
                        }
                    }
                }
            }
            // The pickaxe works the same on stones, except the broken stone moves down only a
            // third of its height: 100 for a 300-high stone.
            if (this.hasPickaxe && this.pickaxeButton.getFrameIndex() == 1) {
                for (AnimatedSprite2 stone : this.cdList) {
                    if (stone.isVisible()) {
                        if (!stone.isAnimating() && x >= stone.getPosX() && x <= stone.getPosX() + stone.getWidth() && y >= stone.getPosY() && y <= stone.getPosY() + stone.getHeight()) {
                            stone.setAnimating(true);
                            stone.setVisible(false);
                            stone.setPosX(stone.getPosX() + (stone.getWidth() / 4));
                            stone.setPosY(stone.getPosY() + ((stone.getHeight() * 1) / 3));
                            stone.setWidth(stone.getSourceWidth());
                            stone.setHeight(stone.getSourceHeight());
                            for (Sprite sprite : this.blocks) {
                                if (stone.getOffset() == sprite.getDepth()) {
                                    sprite.setActive(false);
                                }
                            }
                            if (!this.blockSound.isPlaying()) {
                                this.blockSound.start();
                            }
                        }
                    } else if (stone.isEnded() && x >= stone.getPosX() && x <= stone.getPosX() + stone.getWidth() && y >= stone.getPosY() && y <= stone.getPosY() + stone.getHeight()) {
                        // A placed stone tapped again is taken back into rightCount.
                        stone.setEnded(false);
                        this.rightCount++;
                        for (Sprite sprite : this.blocks) {
                            if (stone.getOffset() == sprite.getDepth()) {
                                sprite.setActive(false);
                            }
                        }
                        if (!this.blockSound.isPlaying()) {
                            this.blockSound.start();
                        }
                    }
                }
            } else {
                for (AnimatedSprite2 stone : this.cdList) {
                    // Without the pickaxe selected, a tap on a stone only plays a sound.
                    if (stone.isVisible() && x >= stone.getPosX() && x <= stone.getPosX() + stone.getWidth() && y >= stone.getPosY() && y <= stone.getPosY() + stone.getHeight() && !this.explodeSound.isPlaying()) {
                        this.explodeSound.start();
                    }
                }
            }
            // Set by any button hit, so that touch never places a log or stone.
            Boolean pauseMenuClicked = false;
            // Starts the play button spin in draw, which ends in a save and the options screen.
            if (x >= this.playButton.getPosX() && x <= this.playButton.getPosX() + this.playButton.getWidth() && y >= this.playButton.getPosY() && y <= this.playButton.getPosY() + this.playButton.getHeight()) {
                this.playButton.setMirrored(true);
                pauseMenuClicked = true;
            }
            // The music toggle takes a tap only while its cooldown is off.
            if (!this.flashing) {
                if (x >= this.hud.getX() && x <= this.hud.getX() + this.hud.getWidth() && y >= this.hud.getY() && y <= this.hud.getY() + this.hud.getHeight()) {
                    pauseMenuClicked = true;
                    long sum = 30;
                    int count = 0;
                    for (int i = 0; i < this.frameTimes.size(); i++) {
                        // Only recorded entries are read, and zero entries are skipped. The starting
                        // 30 counts as one extra sample: samples 16 and 20 with eight zeros give
                        // fps = (30 + 16 + 20) / 3 = 22, and all zeros give 30.
                        if (this.frameTimes.get(i).longValue() != 0) {
                            count++;
                            sum += this.frameTimes.get(i).longValue();
                        }
                    }
                    // The averaged frame time becomes the cooldown the next toggle must wait.
                    this.fps = sum / (count + 1);
                    // The new choice goes to the PreferenceHelper store under preferenciaMusica,
                    // while loadGame reads that key from the default SharedPreferences.
                    if (this.level == 1) {
                        this.level = 0;
                        this.flashing = true;
                        this.hud.setFrameIndex(0);
                        SharedPreferences.Editor prefs = PreferenceHelper.getPreferences(getContext()).edit();
                        prefs.putInt("preferenciaMusica", this.level);
                        prefs.commit();
                    } else if (this.level == 0) {
                        this.level = 1;
                        this.flashing = true;
                        this.hud.setFrameIndex(1);
                        SharedPreferences.Editor prefs2 = PreferenceHelper.getPreferences(getContext()).edit();
                        prefs2.putInt("preferenciaMusica", this.level);
                        prefs2.commit();
                    }
                }
            } else if (this.musicCooldownTicks > this.fps) {
                // The cooldown is cleared only by a later touch once enough frames have passed,
                // and that touch does not toggle.
                this.flashing = false;
                this.musicCooldownTicks = 0;
            }
            // Tool buttons respond only while their tool is owned, and selecting one deselects the
            // other three.
            if (this.hasAxe) {
                if (x >= this.axeButton.getX() && x <= this.axeButton.getX() + this.axeButton.getWidth() && y >= this.axeButton.getY() && y <= this.axeButton.getY() + this.axeButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setFrameIndex(1);
                    this.logButton.setFrameIndex(0);
                    this.pickaxeButton.setFrameIndex(0);
                    this.stoneButton.setFrameIndex(0);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
                if (x >= this.logButton.getX() && x <= this.logButton.getX() + this.logButton.getWidth() && y >= this.logButton.getY() && y <= this.logButton.getY() + this.logButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setFrameIndex(0);
                    this.logButton.setFrameIndex(1);
                    this.pickaxeButton.setFrameIndex(0);
                    this.stoneButton.setFrameIndex(0);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
            }
            if (this.hasPickaxe) {
                if (x >= this.pickaxeButton.getX() && x <= this.pickaxeButton.getX() + this.pickaxeButton.getWidth() && y >= this.pickaxeButton.getY() && y <= this.pickaxeButton.getY() + this.pickaxeButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setFrameIndex(0);
                    this.logButton.setFrameIndex(0);
                    this.pickaxeButton.setFrameIndex(1);
                    this.stoneButton.setFrameIndex(0);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
                if (x >= this.stoneButton.getX() && x <= this.stoneButton.getX() + this.stoneButton.getWidth() && y >= this.stoneButton.getY() && y <= this.stoneButton.getY() + this.stoneButton.getHeight()) {
                    pauseMenuClicked = true;
                    this.axeButton.setFrameIndex(0);
                    this.logButton.setFrameIndex(0);
                    this.pickaxeButton.setFrameIndex(0);
                    this.stoneButton.setFrameIndex(1);
                    if (!this.bounceSound.isPlaying()) {
                        this.bounceSound.start();
                    }
                }
            }
            // Log placement needs a touch that hit no button, no running cooldown, at least one
            // log, and the log button selected.
            if (!pauseMenuClicked) {
                // The cooldown starts as soon as a placement is tried, even when no piece is
                // found.
                if (!this.fading) {
                    if (this.leftCount > 0 && this.logButton.getFrameIndex() == 1) {
                        // Same average as for fps, stored in leftDelay, which leftCooldownTicks must
                        // pass before the next log can be placed.
                        long sum2 = 30;
                        int count2 = 0;
                        for (int i = 0; i < this.frameTimes.size(); i++) {
                            if (this.frameTimes.get(i).longValue() != 0) {
                                count2++;
                                sum2 += this.frameTimes.get(i).longValue();
                            }
                        }
                        this.leftDelay = sum2 / (count2 + 1);
                        this.fading = true;
                        // Only the first collected piece that is not placed yet is put down
                        AnimatedSprite2 piece = null;
                        // A candidate is collected (active) and not yet placed (not ended); placed
                        // and standing trees are skipped.
                        for (AnimatedSprite2 candidate : this.bullets) {
                            if (candidate.isActive() && !candidate.isEnded()) {
                                piece = candidate;
                                break;
                            }
                        }
                        if (piece != null) {
                            // Blocks under the touch are tried in list order; a block matching
                            // neither case is skipped and the next one tried.
                            boolean placeAtTouch = true;
                            for (Sprite target : this.blocks) {
                                if (x >= target.getPosX() && x <= target.getPosX() + target.getWidth() && y >= target.getPosY() && y <= target.getPosY() + target.getHeight()) {
                                    if (target.getDepth() == 0 && target.getActive()) {
                                        // Free ground slot: the piece stands up again
                                        piece.setEnded(false);
                                        piece.setActive(false);
                                        piece.setAnimating(false);
                                        piece.setWidth(piece.getScaledWidth());
                                        piece.setHeight(piece.getScaledHeight());
                                        piece.setPosX((int) (x - (piece.getScaledWidth() / 2)));
                                        // Standing up on a free ground block: the piece is
                                        // centered on the touch x and its top set 9/10 of its
                                        // scaled height above the block: block top 1500, height
                                        // 300 gives 1230. Its linked block moves under it.
                                        piece.setPosY(target.getPosY() - ((piece.getScaledHeight() * 9) / 10));
                                        piece.setVisible(true);
                                        this.leftCount--;
                                        for (Sprite sprite : this.blocks) {
                                            if (piece.getOffset() == sprite.getDepth()) {
                                                sprite.setPosX((int) x);
                                                sprite.setPosY(target.getPosY() - ((piece.getScaledHeight() * 9) / 10));
                                                sprite.setWidth(sprite.getBaseWidth());
                                                sprite.setActive(true);
                                                break;
                                            }
                                        }
                                    } else if (target.getDepth() != 0 && target.getActive() && target.getDepth() != piece.getOffset()) {
                                        // Dropping on another active linked block, not the piece's
                                        // own, lays the piece on top at third size.
                                        this.leftCount--;
                                        piece.setPosX(target.getPosX());
                                        // The top sits three quarters of the third height above
                                        // the block: a third height of 80 puts it 60 above.
                                        piece.setPosY((target.getPosY() - (piece.getThirdHeight() / 2)) - (piece.getThirdHeight() / 4));
                                        piece.setEnded(true);
                                        piece.setWidth(piece.getThirdWidth());
                                        piece.setHeight(piece.getThirdHeight());
                                        for (Sprite sprite : this.blocks) {
                                            if (piece.getOffset() == sprite.getDepth()) {
                                                sprite.setPosX(piece.getPosX());
                                                sprite.setPosY(piece.getPosY());
                                                sprite.setWidth(piece.getThirdWidth());
                                                sprite.setActive(true);
                                                break;
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                    placeAtTouch = false;
                                    break;
                                }
                            }
                            // No block under the touch: the piece lies centered on the touch at
                            // third size; a 120x80 third at (500, 900) goes to (440, 860).
                            if (placeAtTouch) {
                                this.leftCount--;
                                piece.setPosX(((int) x) - (piece.getThirdWidth() / 2));
                                piece.setPosY(((int) y) - (piece.getThirdHeight() / 2));
                                piece.setEnded(true);
                                piece.setWidth(piece.getThirdWidth());
                                piece.setHeight(piece.getThirdHeight());
                                for (Sprite sprite : this.blocks) {
                                    if (piece.getOffset() == sprite.getDepth()) {
                                        sprite.setPosX(piece.getPosX());
                                        sprite.setPosY(piece.getPosY());
                                        sprite.setWidth(piece.getThirdWidth());
                                        sprite.setActive(true);
                                        break;
                                    }
                                }
                            }
                            if (!this.coinSound3.isPlaying()) {
                                this.coinSound3.start();
                            }
                            // Each path lowers the count by one; this keeps it from going below 0.
                            if (this.leftCount < 0) {
                                this.leftCount = 0;
                            }
                        }
                    }
                } else if (this.leftCooldownTicks > this.leftDelay) {
                    // The log cooldown is cleared only by a later touch, which does not place
                    // anything itself.
                    this.fading = false;
                    this.leftCooldownTicks = 0;
                }
            }
            // Stone placement follows the log rules, with its own cooldown and count.
            if (!pauseMenuClicked) {
                if (!this.rightCooldown) {
                    if (this.rightCount > 0 && this.stoneButton.getFrameIndex() == 1) {
                        // Same average as for logs, kept in frameDelay.
                        this.frameDelay = 30;
                        int count3 = 0;
                        for (int i = 0; i < this.frameTimes.size(); i++) {
                            if (this.frameTimes.get(i).longValue() != 0) {
                                count3++;
                                this.frameDelay += this.frameTimes.get(i).longValue();
                            }
                        }
                        this.frameDelay /= count3 + 1;
                        this.rightCooldown = true;
                        // Only the first collected stone that is not placed yet is put down
                        AnimatedSprite2 stone = null;
                        for (AnimatedSprite2 candidate : this.cdList) {
                            if (candidate.isActive() && !candidate.isEnded()) {
                                stone = candidate;
                                break;
                            }
                        }
                        if (stone != null) {
                            boolean placeAtTouch2 = true;
                            for (Sprite target : this.blocks) {
                                if (x >= target.getPosX() && x <= target.getPosX() + target.getWidth() && y >= target.getPosY() && y <= target.getPosY() + target.getHeight()) {
                                    if (target.getDepth() == 0 && target.getActive()) {
                                        stone.setEnded(false);
                                        stone.setActive(false);
                                        stone.setAnimating(false);
                                        stone.setWidth(stone.getScaledWidth());
                                        stone.setHeight(stone.getScaledHeight());
                                        stone.setPosX((int) (x - (stone.getScaledWidth() / 2)));
                                        // A stone stands with its top 15/20 of its scaled height
                                        // above the ground block.
                                        stone.setPosY(target.getPosY() - ((stone.getScaledHeight() * 15) / 20));
                                        stone.setVisible(true);
                                        this.rightCount--;
                                        // Up to three linked blocks are arranged around a standing
                                        // stone, counted by part; on 1080x1920 part 0 is 77 right,
                                        // part 1 is 76 down, part 2 is 144 right and 38 down.
                                        // Further linked blocks only get base width and become
                                        // active.
                                        int part = 0;
                                        for (Sprite sprite : this.blocks) {
                                            if (stone.getOffset() == sprite.getDepth()) {
                                                if (part == 0) {
                                                    sprite.setPosX(stone.getPosX() + (this.screenWidth / 14));
                                                    sprite.setPosY(stone.getPosY());
                                                } else if (part == 1) {
                                                    sprite.setPosX(stone.getPosX());
                                                    sprite.setPosY(stone.getPosY() + ((this.screenHeight * 4) / 100));
                                                } else if (part == 2) {
                                                    sprite.setPosX(stone.getPosX() + ((this.screenWidth * 2) / 15));
                                                    sprite.setPosY(stone.getPosY() + ((this.screenHeight * 2) / 100));
                                                }
                                                sprite.setWidth(sprite.getBaseWidth());
                                                sprite.setActive(true);
                                                part++;
                                            }
                                        }
                                    } else if (target.getDepth() != 0 && target.getActive() && target.getDepth() != stone.getOffset()) {
                                        // On a block the stone sits a 24th of the width to its
                                        // left (45 on 1080) and its third height minus a 64th of
                                        // the height (30) above it; the linked block is set back
                                        // by the same amounts, to the target's X and third height
                                        // above it.
                                        this.rightCount--;
                                        stone.setPosX(target.getPosX() - (this.screenWidth / 24));
                                        stone.setPosY((target.getPosY() + (this.screenHeight / 64)) - stone.getThirdHeight());
                                        stone.setEnded(true);
                                        stone.setWidth(stone.getThirdWidth());
                                        stone.setHeight(stone.getThirdHeight());
                                        for (Sprite sprite : this.blocks) {
                                            if (stone.getOffset() == sprite.getDepth()) {
                                                sprite.setPosX(stone.getPosX() + (this.screenWidth / 24));
                                                sprite.setPosY(stone.getPosY() - (this.screenHeight / 64));
                                                // The linked block is a twelfth of the width
                                                // narrower than the stone: 90 narrower on 1080.
                                                sprite.setWidth(stone.getThirdWidth() - (this.screenWidth / 12));
                                                sprite.setActive(true);
                                                break;
                                            }
                                        }
                                    } else {
                                        continue;
                                    }
                                    placeAtTouch2 = false;
                                    break;
                                }
                            }
                            // No block under the touch: the stone lies centered on the touch, with
                            // its linked block offset as above.
                            if (placeAtTouch2) {
                                this.rightCount--;
                                stone.setPosX(((int) x) - (stone.getThirdWidth() / 2));
                                stone.setPosY(((int) y) - (stone.getThirdHeight() / 2));
                                stone.setEnded(true);
                                stone.setWidth(stone.getThirdWidth());
                                stone.setHeight(stone.getThirdHeight());
                                for (Sprite sprite : this.blocks) {
                                    if (stone.getOffset() == sprite.getDepth()) {
                                        sprite.setPosX(stone.getPosX() + (this.screenWidth / 24));
                                        sprite.setPosY(stone.getPosY() - (this.screenHeight / 64));
                                        sprite.setWidth(stone.getThirdWidth() - (this.screenWidth / 12));
                                        sprite.setActive(true);
                                        break;
                                    }
                                }
                            }
                            if (!this.coinSound3.isPlaying()) {
                                this.coinSound3.start();
                            }
                            if (this.rightCount < 0) {
                                this.rightCount = 0;
                            }
                        }
                    }
                } else if (this.activeCount > this.frameDelay) {
                    // The stone cooldown is cleared only by a later touch, which does not place.
                    this.rightCooldown = false;
                    this.activeCount = 0;
                }
            }
            // The gestureDetector sees the event only after all tap handling above.
            this.gestureDetector.onTouchEvent(event);
            // Actions 0, 1 and 2 are ACTION_DOWN, ACTION_UP and ACTION_MOVE; cancel and pointer
            // actions leave without dragging.
            switch (event.getAction()) {
                case 0:
                    this.downX = x;
                    this.downY = y;
                    // A new touch ends any long press and resets the reference point, so the drag
                    // code below sees no movement.
                    this.bouncing = false;
                    break;
                // Lifting the finger ends a long press, and this last step still runs as a drag.
                case 1:
                    this.bouncing = false;
                    break;
                case 2:
                    break;
                default:
                    // Other actions do not drag the view
                    return true;
            }
            // Dragging only acts when no long press is running.
            if (!this.bouncing) {
                float dx = x - this.downX;
                float dy = y - this.downY;
                // Any horizontal step sets the facing; a step of 0 keeps it.
                if (dx < 0.0f) {
                    this.loaded = false;
                    this.player.setAlternate(false);
                } else if (dx > 0.0f) {
                    this.loaded = true;
                    this.player.setAlternate(true);
                }
                // Steps are clamped to blockWidth: a 50-pixel move on 1080 counts as 33.
                if (dx > this.blockWidth) {
                    dx = this.blockWidth;
                }
                if (dx < (-this.blockWidth)) {
                    dx = -this.blockWidth;
                }
                // speedX is the clamped step's size, used for world scrolling; the player itself
                // moves by the signed dx.
                int speedX = Math.abs((int) dx);
                // Push flags are refreshed each drag with the same tests as the long press.
                this.canPushRight = true;
                for (AnimatedSprite2 g : this.bullets) {
                    if (g.isVisible() && this.player.getPosX() + this.player.getFrameWidth() >= MathUtil.spriteWidthOffset(g, 2, g.getPosX()) && MathUtil.playerWidthOffset(this.player, 2, this.player.getPosX()) <= MathUtil.spriteWidthOffset(g, 2, g.getPosX()) && MathUtil.playerHeightOffset(this.player, 2, this.player.getPosY()) >= g.getPosY() && this.player.getPosY() <= g.getPosY() + g.getHeight()) {
                        this.canPushRight = false;
                    }
                }
                for (AnimatedSprite2 m : this.cdList) {
                    if (m.isEnded() && this.player.getPosX() + this.player.getFrameWidth() >= m.getPosX() && this.player.getPosX() <= m.getPosX() && MathUtil.playerHeightOffset(this.player, 2, this.player.getPosY()) >= m.getPosY() && this.player.getPosY() <= m.getPosY() + m.getHeight()) {
                        this.canPushRight = false;
                    }
                }
                this.canPushLeft = true;
                for (AnimatedSprite2 r : this.bullets) {
                    if (r.isVisible() && this.player.getPosX() <= MathUtil.spriteWidthOffset(r, 2, r.getPosX()) && MathUtil.playerWidthOffset(this.player, 2, this.player.getPosX()) >= MathUtil.spriteWidthOffset(r, 2, r.getPosX()) && MathUtil.playerHeightOffset(this.player, 2, this.player.getPosY()) >= r.getPosY() && this.player.getPosY() <= r.getPosY() + r.getHeight()) {
                        this.canPushLeft = false;
                    }
                }
                for (AnimatedSprite2 d : this.cdList) {
                    if (d.isEnded() && this.player.getPosX() <= d.getPosX() + d.getWidth() && this.player.getPosX() + this.player.getFrameWidth() >= d.getPosX() + d.getWidth() && MathUtil.playerHeightOffset(this.player, 2, this.player.getPosY()) >= d.getPosY() && this.player.getPosY() <= d.getPosY() + d.getHeight()) {
                        this.canPushLeft = false;
                    }
                }
                if (this.player.getPosX() + this.player.getFrameWidth() >= (this.screenWidth / 2) + (this.screenWidth / 10)) {
                    // Past 60 percent of the width, a drag to the left moves the player; a drag to
                    // the right scrolls the world left if not blocked.
                    if (!this.loaded) {
                        this.player.moveBy(dx);
                    } else if (this.canPushRight) {
                        // The world scrolls only while the player is left of rightMountain's X.
                        if (this.player.getPosX() < this.rightMountain.getPosX()) {
                            Iterator<Sprite> blockIterator = this.blocks.iterator();
                            while (true) {
                                if (blockIterator.hasNext()) {
                                    Sprite sprite = blockIterator.next();
                                    int cameraMovementX2 = sprite.getPosX() - speedX;
                                    // In debug every object shifts by (int)(speedX *
                                    // scrollFactor) instead: speedX 60 with scrollFactor 1.5 gives
                                    // 90. The player is never shifted, so every world object list
                                    // has to be moved here to stay aligned.
                                    if (this.debug) {
                                        cameraMovementX2 = sprite.getPosX() - ((int) (speedX * this.scrollFactor));
                                    }
                                    sprite.setPosX(cameraMovementX2);
                                } else {
                                    break;
                                }
                            }
                            for (Enemy enemy : this.enemies) {
                                int cameraMovementX22 = enemy.getX() - speedX;
                                if (this.debug) {
                                    cameraMovementX22 = enemy.getX() - ((int) (speedX * this.scrollFactor));
                                    enemy.setMinX(enemy.getMinX() - ((int) (speedX * this.scrollFactor)));
                                    enemy.setMaxX(enemy.getMaxX() - ((int) (speedX * this.scrollFactor)));
                                } else {
                                    enemy.setMinX(enemy.getMinX() - speedX);
                                    enemy.setMaxX(enemy.getMaxX() - speedX);
                                }
                                enemy.setX(cameraMovementX22);
                            }
                            for (Npc npc : this.hazards) {
                                int cameraMovementX23 = npc.getX() - speedX;
                                if (this.debug) {
                                    cameraMovementX23 = npc.getX() - ((int) (speedX * this.scrollFactor));
                                    npc.setMinX(npc.getMinX() - ((int) (speedX * this.scrollFactor)));
                                    npc.setMaxX(npc.getMaxX() - ((int) (speedX * this.scrollFactor)));
                                } else {
                                    npc.setMinX(npc.getMinX() - speedX);
                                    npc.setMaxX(npc.getMaxX() - speedX);
                                }
                                npc.setX(cameraMovementX23);
                            }
                            for (Item item : this.coins) {
                                int cameraMovementX25 = item.getPosX() - speedX;
                                if (this.debug) {
                                    cameraMovementX25 = item.getPosX() - ((int) (speedX * this.scrollFactor));
                                }
                                item.setPosX(cameraMovementX25);
                            }
                            for (Item cookie : this.chList) {
                                int cameraMovementX26 = cookie.getPosX() - speedX;
                                if (this.debug) {
                                    cameraMovementX26 = cookie.getPosX() - ((int) (speedX * this.scrollFactor));
                                }
                                cookie.setPosX(cameraMovementX26);
                            }
                            for (AnimatedSprite2 tree : this.bullets) {
                                int cameraMovementX27 = tree.getPosX() - speedX;
                                if (this.debug) {
                                    cameraMovementX27 = tree.getPosX() - ((int) (speedX * this.scrollFactor));
                                }
                                tree.setPosX(cameraMovementX27);
                            }
                            for (AnimatedSprite2 stone : this.cdList) {
                                int cameraMovementX28 = stone.getPosX() - speedX;
                                if (this.debug) {
                                    cameraMovementX28 = stone.getPosX() - ((int) (speedX * this.scrollFactor));
                                }
                                stone.setPosX(cameraMovementX28);
                            }
                            for (ColorBar decoration : this.decorations) {
                                int cameraMovementX29 = decoration.getLeft() - speedX;
                                if (this.debug) {
                                    cameraMovementX29 = decoration.getLeft() - ((int) (speedX * this.scrollFactor));
                                }
                                decoration.setLeft(cameraMovementX29);
                            }
                            int cameraMovementX210 = this.terrain.getPosX() - speedX;
                            if (this.debug) {
                                cameraMovementX210 = this.terrain.getPosX() - ((int) (speedX * this.scrollFactor));
                            }
                            this.terrain.setPosX(cameraMovementX210);
                            int cameraMovementX211 = this.leftMountain.getPosX() - speedX;
                            if (this.debug) {
                                cameraMovementX211 = this.leftMountain.getPosX() - ((int) (speedX * this.scrollFactor));
                            }
                            this.leftMountain.setPosX(cameraMovementX211);
                            int cameraMovementX212 = this.rightMountain.getPosX() - speedX;
                            if (this.debug) {
                                cameraMovementX212 = this.rightMountain.getPosX() - ((int) (speedX * this.scrollFactor));
                            }
                            this.rightMountain.setPosX(cameraMovementX212);
                            // scrollOffsetX is refreshed after each scroll from rightMountain's end and
                            // start.
                            this.scrollOffsetX = this.rightMountain.getOriginX() - this.rightMountain.getPosX();
                        }
                        // Same pacing as the long press: nextFrame only after the mountain moved
                        // more than cellSize.
                        if (Math.abs(this.difficulty - this.leftMountain.getPosX()) > this.cellSize) {
                            this.difficulty = this.leftMountain.getPosX();
                            this.player.nextFrame();
                        }
                    }
                } else if (this.player.getPosX() > (this.screenWidth / 2) - (this.screenWidth / 10)) {
                    // In the middle band the player moves by dx unless blocked in that direction.
                    if (this.loaded && this.canPushRight) {
                        this.player.moveBy(dx);
                    } else if (!this.loaded && this.canPushLeft) {
                        this.player.moveBy(dx);
                    }
                } else if (this.loaded) {
                    // Left of 40 percent, a drag to the right moves the player.
                    this.player.moveBy(dx);
                } else if (this.canPushLeft) {
                    // A drag to the left scrolls the world right while the player is beyond five
                    // sixths of leftMountain's width from its X.
                    if (this.player.getPosX() > this.leftMountain.getPosX() + ((this.leftMountain.getWidth() * 5) / 6)) {
                        Iterator<Sprite> blockIterator = this.blocks.iterator();
                        while (true) {
                            if (blockIterator.hasNext()) {
                                Sprite sprite = blockIterator.next();
                                int cameraMovementX3 = sprite.getPosX() + speedX;
                                if (this.debug) {
                                    cameraMovementX3 = sprite.getPosX() + ((int) (speedX * this.scrollFactor));
                                }
                                sprite.setPosX(cameraMovementX3);
                            } else {
                                break;
                            }
                        }
                        for (Enemy enemy : this.enemies) {
                            int cameraMovementX31 = enemy.getX() + speedX;
                            if (this.debug) {
                                cameraMovementX31 = enemy.getX() + ((int) (speedX * this.scrollFactor));
                                enemy.setMinX(enemy.getMinX() + ((int) (speedX * this.scrollFactor)));
                                enemy.setMaxX(enemy.getMaxX() + ((int) (speedX * this.scrollFactor)));
                            } else {
                                enemy.setMinX(enemy.getMinX() + speedX);
                                enemy.setMaxX(enemy.getMaxX() + speedX);
                            }
                            enemy.setX(cameraMovementX31);
                        }
                        for (Npc npc : this.hazards) {
                            int cameraMovementX32 = npc.getX() + speedX;
                            if (this.debug) {
                                cameraMovementX32 = npc.getX() + ((int) (speedX * this.scrollFactor));
                                npc.setMinX(npc.getMinX() + ((int) (speedX * this.scrollFactor)));
                                npc.setMaxX(npc.getMaxX() + ((int) (speedX * this.scrollFactor)));
                            } else {
                                npc.setMinX(npc.getMinX() + speedX);
                                npc.setMaxX(npc.getMaxX() + speedX);
                            }
                            npc.setX(cameraMovementX32);
                        }
                        for (Item item : this.coins) {
                            int cameraMovementX34 = item.getPosX() + speedX;
                            if (this.debug) {
                                cameraMovementX34 = item.getPosX() + ((int) (speedX * this.scrollFactor));
                            }
                            item.setPosX(cameraMovementX34);
                        }
                        for (Item cookie : this.chList) {
                            int cameraMovementX35 = cookie.getPosX() + speedX;
                            if (this.debug) {
                                cameraMovementX35 = cookie.getPosX() + ((int) (speedX * this.scrollFactor));
                            }
                            cookie.setPosX(cameraMovementX35);
                        }
                        for (AnimatedSprite2 tree : this.bullets) {
                            int cameraMovementX36 = tree.getPosX() + speedX;
                            if (this.debug) {
                                cameraMovementX36 = tree.getPosX() + ((int) (speedX * this.scrollFactor));
                            }
                            tree.setPosX(cameraMovementX36);
                        }
                        for (AnimatedSprite2 stone : this.cdList) {
                            int cameraMovementX37 = stone.getPosX() + speedX;
                            if (this.debug) {
                                cameraMovementX37 = stone.getPosX() + ((int) (speedX * this.scrollFactor));
                            }
                            stone.setPosX(cameraMovementX37);
                        }
                        for (ColorBar decoration : this.decorations) {
                            int cameraMovementX38 = decoration.getLeft() + speedX;
                            if (this.debug) {
                                cameraMovementX38 = decoration.getLeft() + ((int) (speedX * this.scrollFactor));
                            }
                            decoration.setLeft(cameraMovementX38);
                        }
                        int cameraMovementX39 = this.terrain.getPosX() + speedX;
                        if (this.debug) {
                            cameraMovementX39 = this.terrain.getPosX() + ((int) (speedX * this.scrollFactor));
                        }
                        this.terrain.setPosX(cameraMovementX39);
                        int cameraMovementX310 = this.leftMountain.getPosX() + speedX;
                        if (this.debug) {
                            cameraMovementX310 = this.leftMountain.getPosX() + ((int) (speedX * this.scrollFactor));
                        }
                        this.leftMountain.setPosX(cameraMovementX310);
                        int cameraMovementX311 = this.rightMountain.getPosX() + speedX;
                        if (this.debug) {
                            cameraMovementX311 = this.rightMountain.getPosX() + ((int) (speedX * this.scrollFactor));
                        }
                        this.rightMountain.setPosX(cameraMovementX311);
                        this.scrollOffsetX = this.rightMountain.getOriginX() - this.rightMountain.getPosX();
                    }
                    if (Math.abs(this.difficulty - this.leftMountain.getPosX()) > this.cellSize) {
                        this.difficulty = this.leftMountain.getPosX();
                        this.player.nextFrame();
                    }
                }
                // Moving the reference point makes every step relative to the previous event.
                this.downX = x;
                // A jump needs an upward move of more than blockHeight within a single event, and
                // never happens while jumpBlocked is set.
                if (dy < (-this.blockHeight) && !this.jumpBlocked) {
                    if (!this.hitSound2.isPlaying()) {
                        this.hitSound2.start();
                    }
                    this.jumping = true;
                }
                this.downY = y;
            }
            // Every event is consumed while not resetting.
            return true;
        }
        // While a save runs every event is refused.
        return false;
    }
}
