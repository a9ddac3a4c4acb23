/*
 * Runs one side-scrolling forest level on an Android SurfaceView. updateGame advances physics,
 * collisions, pickups, the level goal and walking on each tick. draw paints the current state in
 * layers, and onTouchEvent turns taps, swipes and gestures into movement, jumps, tool use and menu
 * actions. The player mostly stays in place while the world moves: every scroll shifts each log,
 * enemy, npc, coin, item, tree, stone, liquid and both mountains by the same amount, and
 * scrollOffset records that shift. All state lives in public fields shared by these paths and the
 * GestureListener, and the saving flag keeps updates and touches out while saveGame writes.
 * saveGame and loadGame mirror each other through index-suffixed SharedPreferences keys, so the
 * abstract class relies on the level to build its sprites and lists in the same order every time.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class ForestLevelView extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * Source of the per-tick rate value. Each normal tick, updateGame reads timer.getFps() into
     * lastFrameTime and copies it into frameTime only when it is above 1.
     */
    public ResultRenderThread timer;
    public Sprite background;
    public Sprite mountainLeft;
    public Sprite mountainRight;
    /**
     * Guards leaving the level so that it happens at most once. Both the exit spin in draw and the
     * completion branch in updateGame check it, clear it, and only then start ActivityOptions and
     * finish the activity. A second pass through either path therefore does nothing.
     */
    public boolean active = true;
    public Player player;
    /**
     * Selects the hint drawn at the end of draw: 0 draws nothing, 1 draws the primaryLabel and 2
     * the secondaryLabel of npcs.get(0). updateGame rewrites it for every npc on every tick, so
     * with several npcs the last one in the list decides.
     */
    public int hintType = 0;
    /**
     * A tap on it sets mirrored. draw then rotates it by rotationSpeed degrees per frame around
     * posX + cameraOffsetX, posY + cameraOffsetY, and after a full turn it saves and leaves the
     * level.
     */
    public Sprite exitButton;
    public ToggleSprite musicButton;
    public FlipSprite buttonWood;
    public FlipSprite buttonAxe;
    public FlipSprite buttonStone;
    public FlipSprite buttonPickaxe;
    public Paint textPaint = new Paint();
    public Paint hintPaint = new Paint();
    /**
     * 1 means the background music plays and 0 means it is paused. onTouchEvent flips it and
     * stores it under preferenciaMusica, and loadGame reads it back on every call, whether or not
     * a saved game exists.
     */
    public int musicPref = 1;
    /**
     * Both overlay switches come from the mostrafps and mostracoord preferences in the
     * constructor. They turn on the small text line drawn at one eighth of the screen height.
     */
    public boolean showFps = false;
    public boolean showCoords = false;
    /**
     * Each world-object list is walked by index in saveGame and loadGame, and that index is
     * appended to the preference key. A level must therefore add its objects in the same order
     * every time, or a saved game lands on the wrong objects. Lists that grow after a save simply
     * find no keys for the new entries and use defaults.
     */
    public List<ColorBar> liquids = new ArrayList<>();
    public List<Sprite> logs = new ArrayList<>();
    public List<Sprite> hearts = new ArrayList<>();
    public List<Enemy> enemies = new ArrayList<>();
    public List<Npc> npcs = new ArrayList<>();
    public List<Item> items = new ArrayList<>();
    /**
     * Ring buffer of the last ten frameTime values, written at frameIndex by updateGame. Slots
     * still at 0 are skipped when the music, wood and stone cooldown delays average it, so those
     * delays still make sense before the buffer has filled.
     */
    public List<Long> frameTimes = new ArrayList<>(Collections.nCopies(10, 0L));
    public List<Item> coins = new ArrayList<>();
    public List<AnimatedSprite2> trees = new ArrayList<>();
    public List<AnimatedSprite2> stones = new ArrayList<>();
    /**
     * Number of coins needed to finish when no character is chosen. When keysCollected reaches it,
     * updateGame adds one more so that the equality is not met again, and sets allKeysCollected.
     */
    public int keyCount = 3;
    public int keysCollected = 0;
    /**
     * Carried pieces. They rise when the player walks into a chopped tree or mined stone, or taps
     * a placed piece with the tool selected. They fall by one for each placement tap and are
     * clamped at 0 afterwards.
     */
    public int woodCount = 0;
    public int stoneCount = 0;
    /**
     * Read once from the system display metrics when the field is initialised. screenHeight is
     * filled in the constructor, and loadGame re-reads both.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight;
    /**
     * Pixels the player rises per jump tick, multiplied by speedFactor when movement is rescaled.
     * It is screenHeight / 64 computed in integer arithmetic before the store, so a height of 1080
     * gives 16, not 16.875.
     */
    public float buttonSpacing;
    /**
     * Set to screenHeight / 512 in integer arithmetic, so any height below 512 gives 0. updateGame
     * replaces 0 by 1 before multiplying by speedFactor. While the player is inside a matching
     * liquid, this value becomes its minimum speed.
     */
    public float scaleFactor;
    /**
     * Scroll distance in pixels between walking-animation steps. Each time mountainLeft has moved
     * more than this since lastScrollX, the player advances one frame. A screen 1920 pixels wide
     * gives 30.
     */
    public int examineRange;
    /**
     * On respawn, logs whose depth lies in idRangeStart..idRangeEnd and that are not marked are
     * reset to inactive. Equal values, including the default 0 and 0, switch this rule off, and
     * every other log is reset to active.
     */
    public int idRangeStart = 0;
    public int idRangeEnd = 0;
    /**
     * Set when the level goal is met. It starts the advanceCounter delay before leaving, stops
     * further coin pickup, and makes saveGame clear the saved game instead of writing one.
     */
    public boolean allKeysCollected = false;
    public boolean jumping = false;
    public boolean jumpBlocked = false;
    public boolean directionSet = false;
    public boolean facingRight = true;
    /**
     * Counts ticks spent standing on a log. When it equals player.getThreshold(), jumpBlocked is
     * cleared and the count restarts, so a landing must be held that long before the next jump is
     * allowed.
     */
    public int keyBlockCounter = 0;
    /**
     * Ticks since the player last took enemy damage. Contact only hurts once this exceeds
     * recoverFrames, which gives a grace period after each hit.
     */
    public int recoverCounter = 0;
    /**
     * Ticks of the current jump's rise. The rise ends when this reaches player.getLimit() or when
     * the player meets a placed stone.
     */
    public int jumpCounter = 0;
    /**
     * Last life value seen by updateGame. When player.getRemaining() drops below it, the damage
     * sound plays and this value is lowered to match. Regeneration and respawn raise it together
     * with life, so gains are never taken for damage.
     */
    public int savedLife = 7;
    /**
     * Ticks counted after allKeysCollected. The level is left once this exceeds recoverFrames.
     */
    public int advanceCounter = 0;
    public Activity activity;
    public MediaPlayer musicBackground;
    /**
     * Largest horizontal movement a single touch event may produce, in pixels. A screen 1920
     * pixels wide gives 60.
     */
    public int dragLimit = screenWidth / 32;
    public int levelNumber = 1;
    public int lastScrollX = 0;
    /**
     * Latest usable value from timer.getFps(). Many values derive from it: speedFactor = 60 /
     * frameTime, the regeneration period of frameTime * 30 ticks, and recoverFrames = 2 *
     * frameTime.
     */
    public long frameTime = 30L;
    /**
     * Multiplier applied to movement while scaledMovement is set, equal to 60 / frameTime and
     * capped at 4. A frameTime of 30 gives 2, while a frameTime of 10 would give 6 and is capped
     * to 4.
     */
    public float speedFactor = 1.0F;
    /**
     * True only on ticks where a jump rise was applied and not cut short. It is passed to
     * player.update together with standing.
     */
    public boolean jumpAirborne = false;
    /**
     * Each book lets a tap disable enemies with one sheet-width value: blue 2, green 3, red 4,
     * yellow 5. The books are set by item pickup, saved and loaded, and cleared on respawn.
     */
    public boolean hasBlueBook = false;
    public boolean hasGreenBook = false;
    public boolean hasRedBook = false;
    public boolean hasYellowBook = false;
    /**
     * Owning a tool draws its two buttons and their counter. While that tool's button is the
     * selected one, taps on trees or stones chop or mine them instead of only playing a sound.
     */
    public boolean hasAxe = false;
    public boolean hasPickaxe = false;
    public MediaPlayer soundCoin;
    public MediaPlayer soundDamage;
    public MediaPlayer soundNpcA;
    public MediaPlayer soundNpcB;
    public MediaPlayer soundNpcAltA;
    public MediaPlayer soundNpcAltB;
    public MediaPlayer soundReset;
    public MediaPlayer soundToggle;
    public MediaPlayer soundJump;
    public MediaPlayer soundItem;
    public MediaPlayer soundChop;
    public MediaPlayer soundButton;
    public MediaPlayer soundPlayerTouch;
    public MediaPlayer soundEnemy;
    public MediaPlayer soundEnemyBlocked;
    public MediaPlayer soundDrop;
    public MediaPlayer soundHit;
    /**
     * Life restored on respawn, and the cap for regeneration, which adds one heart every frameTime
     * * 30 ticks.
     */
    public int maxLife = 7;
    /**
     * Pivot offsets for the spins in draw. The player offsets are added to the player's corner,
     * and the camera offsets to the exit button's corner.
     */
    public int playerOffsetX = 25;
    public int playerOffsetY = 30;
    public int cameraOffsetX = 12;
    public int cameraOffsetY = 15;
    /**
     * Upward movement between two processed touch events that triggers a jump. A screen 1080
     * pixels high gives 33, so the finger must rise more than 33 pixels within one event.
     */
    public int dragThreshold;
    /**
     * Base scroll per walking tick: 12 pixels on a screen 1536 pixels wide, scaled linearly, so
     * 1920 gives 15 and 1280 gives 10. After a rate change, scrollStep becomes speedFactor times
     * this.
     */
    public float baseScrollStep;
    public float scrollStep;
    /**
     * Vertical gap between a log's top and the player's posY when the player is snapped onto it.
     * loadGame recomputes it as three quarters of the player frame height, rounded.
     */
    public int platformOffset = Math.round(45f);
    /**
     * Total rightward world scroll, recomputed after every scroll step as mountainRight's origin
     * minus its current posX. It is saved and rescaled on load, and on respawn it moves enemy
     * ranges back before being zeroed.
     */
    public int scrollOffset = 0;
    public GestureDetector gestureDetector;
    public long lastFrameTime = 30L;
    /**
     * Start of the current drag segment. After each processed move both are replaced by the latest
     * pointer, so each delta is measured from the previous event, not from the first touch.
     */
    public float touchStartX, touchStartY;
    /**
     * Set by a long press and cleared by the next down or up event. While it is set, updateGame
     * walks or scrolls each tick in the movingRight direction, and the drag code in onTouchEvent
     * is skipped.
     */
    public boolean isDragging = false;
    public boolean movingRight = false;
    /**
     * While a lock is set, updateGame counts its ticks up to 1001. A later touch that finds the
     * count above the matching delay clears both the lock and the count. The delays are averaged
     * rate values, so the wait is roughly that many ticks.
     */
    public boolean musicToggleLocked = false;
    public boolean stoneCooldownActive = false;
    public boolean woodCooldownActive = false;
    public long musicToggleDelay;
    public long woodPlaceDelay;
    public long stonePlaceDelay;
    public int musicToggleTicks = 0;
    public int stoneCooldownTicks = 0;
    public int woodCooldownTicks = 0;
    /**
     * Change in frameTime since the previous tick. A change of more than 5 in either direction
     * recomputes speedFactor and the values derived from it.
     */
    public long frameDiff = 0L;
    public long previousFrameTime = 60L;
    /**
     * Grace ticks after an enemy hit, and also the wait before leaving a finished level. When the
     * rate changes it is set to 2 * frameTime, so 30 gives 60.
     */
    public int recoverFrames = 120;
    /**
     * Degrees added per drawn frame to the player and exit-button spins. A full spin takes 360 /
     * rotationSpeed frames, which is 36 at the default of 10.
     */
    public int rotationSpeed = 10;
    /**
     * True on ticks where frameTime moved by more than 5. Scrolling, dragging and jumping then
     * multiply their steps by speedFactor.
     */
    public boolean scaledMovement = false;
    /**
     * Cleared when a standing tree or a placed stone is in the way on that side. The flags are
     * checked before the world scrolls or the player moves in that direction.
     */
    public boolean canScrollRight = true;
    public boolean canScrollLeft = true;
    /**
     * Switches the level goal. Without a chosen character, collecting keyCount coins finishes the
     * level; with one, touching an animating npc does.
     */
    public boolean characterChosen = false;
    public int frameIndex = 0;
    /**
     * Ticks since the last autosave; at 3600, updateGame runs saveGame.
     */
    public int elapsedTicks = 0;
    /**
     * Ticks since the last regenerated heart.
     */
    public int lifeRegenTicks = 0;
    /**
     * Raised around every saveGame call. While it is set, updateGame does nothing and onTouchEvent
     * returns false without acting.
     */
    public boolean saving = false;
    /**
     * Cache for the coordinates overlay. The percentages are recomputed only when scrollOffset or
     * the player's posY has changed since the last draw.
     */
    public int lastScrollOffset = 0;
    public int scrollPercent = 0;
    public int lastPlayerY = 0;
    public int playerYPercent = 0;

    /**
     * Writes the whole level state to the default SharedPreferences as one batch, committed at the
     * end. Positions are stored in raw pixels together with the screen size, so loadGame can
     * rescale them on another screen. Once the goal is reached it writes only jogoSalvo 0, so a
     * finished level is not resumed. Callers raise saving around the call so that the update and
     * touch paths stay out while the lists are read.
     */
    public void saveGame() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        SharedPreferences.Editor editor = preferences.edit();

        // jogoSalvo 1 together with jogoLevel is what loadGame checks before restoring anything.
        // width and height record the screen these pixel values belong to.
        if (allKeysCollected == false) {
            editor.putInt("jogoSalvo", 1);
            editor.putInt("jogoLevel", levelNumber);
            editor.putInt("width", screenWidth);
            editor.putInt("height", screenHeight);
            // Player position and movement state. In loadGame, posX is rescaled by the width ratio
            // and posY and distance by the height ratio; the other values are copied as they are.
            editor.putInt("posX", player.posX);
            editor.putInt("posY", player.posY);
            editor.putInt("vida", player.remaining);
            editor.putInt("guardaAltura", player.distance);
            editor.putInt("guardaVida", player.cycleLimit);
            editor.putBoolean("sentidoDireita", player.alternate);
            editor.putFloat("gravidade", player.speed);
            editor.putInt("guardaTipoResistencia", player.lapCount);
            // Key counts, jump state, direction latch and counters are plain values that need no
            // rescaling.
            editor.putInt("numerodeChaves", keyCount);
            editor.putInt("numerodeChavesColetadas", keysCollected);
            editor.putBoolean("pulo", jumping);
            editor.putBoolean("bloqueiaPulo", jumpBlocked);
            editor.putBoolean("jaPegueiSentido", directionSet);
            editor.putBoolean("sentDireita", facingRight);
            editor.putInt("deslocamento", scrollOffset);
            editor.putInt("contadorDesbloqueiaPulo", keyBlockCounter);
            editor.putInt("contRecupera", recoverCounter);
            editor.putInt("contadorPulo", jumpCounter);
            editor.putInt("guardaVida", savedLife);
            editor.putInt("contAvanca", advanceCounter);
            // The four book flags decide which enemies a tap can disable.
            editor.putBoolean("possuiAzul", hasBlueBook);
            editor.putBoolean("possuiVerde", hasGreenBook);
            editor.putBoolean("possuiVermelho", hasRedBook);
            editor.putBoolean("possuiAmarelo", hasYellowBook);

            // Both mountains store their current and origin positions. The right mountain's origin
            // is the reference for scrollOffset, and the two mountains bound how far the world may
            // scroll each way.
            editor.putInt("posXMontanhaEsquerda", mountainLeft.posX);
            editor.putInt("posYMontanhaEsquerda", mountainLeft.posY);
            editor.putInt("posXOriMontanhaEsquerda", mountainLeft.originX);
            editor.putInt("posYOriMontanhaEsquerda", mountainLeft.originY);
            editor.putFloat("grMontanhaEsquerda", mountainLeft.speed);

            editor.putInt("posXMontanhaDireita", mountainRight.posX);
            editor.putInt("posYMontanhaDireita", mountainRight.posY);
            editor.putInt("posXOriMontanhaDireita", mountainRight.originX);
            editor.putInt("posYOriMontanhaDireita", mountainRight.originY);
            editor.putFloat("grMontanhaDireita", mountainRight.speed);

            // Per-object keys end with the list index, so enemy 0 uses vivoIni0, posXIni0 and so
            // on. Each list writes only as many entries as it currently holds.
            for (int i = 0; i < enemies.size(); i++) {
                editor.putBoolean("vivoIni" + i, enemies.get(i).active);
                editor.putInt("posXIni" + i, enemies.get(i).x);
                editor.putInt("posYIni" + i, enemies.get(i).y);
                editor.putInt("posXOriIni" + i, enemies.get(i).spawnX);
                editor.putInt("posYOriIni" + i, enemies.get(i).spawnY);
                editor.putInt("posXIniInicial" + i, enemies.get(i).minX);
                editor.putInt("posYIniInicial" + i, enemies.get(i).minY);
                editor.putInt("posXIniFinal" + i, enemies.get(i).maxX);
                editor.putInt("posYIniFinal" + i, enemies.get(i).maxY);
                editor.putFloat("grIni" + i, enemies.get(i).speed);
            }
            // NPCs store their animating flag in the vivo key; loadGame reads it with a default of
            // true.
            for (int i = 0; i < npcs.size(); i++) {
                editor.putBoolean("vivoNpc" + i, npcs.get(i).animating);
                editor.putInt("posXNpc" + i, npcs.get(i).posX);
                editor.putInt("posYNpc" + i, npcs.get(i).posY);
                editor.putInt("posXOriNpc" + i, npcs.get(i).startX);
                editor.putInt("posYOriNpc" + i, npcs.get(i).startY);
                editor.putInt("posXNpcInicial" + i, npcs.get(i).minX);
                editor.putInt("posYNpcInicial" + i, npcs.get(i).minY);
                editor.putInt("posXNpcFinal" + i, npcs.get(i).maxX);
                editor.putInt("posYNpcFinal" + i, npcs.get(i).maxY);
                editor.putFloat("grNpc" + i, npcs.get(i).currentSpeed);
            }
            // Coins store active, which is false once the coin has been collected, so loading
            // restores which coins are still on the field.
            for (int i = 0; i < coins.size(); i++) {
                editor.putBoolean("vivoCh" + i, coins.get(i).active);
                editor.putInt("posXCh" + i, coins.get(i).posX);
                editor.putInt("posYCh" + i, coins.get(i).posY);
                editor.putInt("posXOriCh" + i, coins.get(i).originX);
                editor.putInt("posYOriCh" + i, coins.get(i).originY);
                editor.putFloat("grCh" + i, coins.get(i).speed);
            }
            for (int i = 0; i < liquids.size(); i++) {
                editor.putBoolean("vivoLq" + i, liquids.get(i).enabled);
                editor.putInt("posXLq" + i, liquids.get(i).left);
                editor.putInt("posYLq" + i, liquids.get(i).top);
                editor.putInt("posXOriLq" + i, liquids.get(i).originLeft);
                editor.putInt("posYOriLq" + i, liquids.get(i).originTop);
                editor.putFloat("grLq" + i, liquids.get(i).speed);
                editor.putFloat("grLq" + i, liquids.get(i).speed);
            }
            for (int i = 0; i < items.size(); i++) {
                editor.putBoolean("vivoLi" + i, items.get(i).active);
                editor.putInt("posXLi" + i, items.get(i).posX);
                editor.putInt("posYLi" + i, items.get(i).posY);
                editor.putInt("posXOriLi" + i, items.get(i).originX);
                editor.putInt("posYOriLi" + i, items.get(i).originY);
                editor.putFloat("grLi" + i, items.get(i).speed);
            }
            // Logs also store depth, the id that links them to a tree or stone with a matching
            // offset, and width, which placement changes.
            for (int i = 0; i < logs.size(); i++) {
                editor.putInt("posXLs" + i, logs.get(i).posX);
                editor.putInt("posYLs" + i, logs.get(i).posY);
                editor.putInt("posXOriLs" + i, logs.get(i).originX);
                editor.putInt("posYOriLs" + i, logs.get(i).originY);
                editor.putInt("pidLs" + i, logs.get(i).depth);
                editor.putBoolean("vivoLs" + i, logs.get(i).active);
                editor.putBoolean("nDesenhaLs" + i, logs.get(i).paused);
                editor.putInt("larguraLs" + i, logs.get(i).width);
                editor.putFloat("grLs" + i, logs.get(i).speed);
            }

            // Tool ownership, carried counts, and which of the four tool buttons shows frame 1,
            // meaning it is selected.
            editor.putBoolean("possuiMachado", hasAxe);
            editor.putInt("numerodeTroncosColetados", woodCount);
            editor.putBoolean("possuiPicareta", hasPickaxe);
            editor.putInt("numerodePedrasColetadas", stoneCount);
            editor.putInt("botaoPedra", buttonStone.frameIndex);
            editor.putInt("botaoPicareta", buttonPickaxe.frameIndex);
            editor.putInt("botaoTronco", buttonWood.frameIndex);
            editor.putInt("botaoMachado", buttonAxe.frameIndex);

            // Trees and stones store their size and the flags that mark them as standing
            // (visible), chopped (animating), collected (active) or placed (ended). counter is
            // stored as their type value.
            for (int i = 0; i < trees.size(); i++) {
                editor.putInt("posXCo" + i, trees.get(i).posX);
                editor.putInt("posYCo" + i, trees.get(i).posY);
                editor.putInt("posXOriCo" + i, trees.get(i).startX);
                editor.putInt("posYOriCo" + i, trees.get(i).startY);
                editor.putInt("pidCo" + i, trees.get(i).offset);
                editor.putBoolean("vivoCo" + i, trees.get(i).visible);
                editor.putInt("larguraCo" + i, trees.get(i).width);
                editor.putInt("alturaCo" + i, trees.get(i).height);
                editor.putInt("tipoCo" + i, trees.get(i).counter);
                editor.putBoolean("consumiuCo" + i, trees.get(i).animating);
                editor.putBoolean("recolhidoCo" + i, trees.get(i).active);
                editor.putBoolean("produziuCo" + i, trees.get(i).ended);
                editor.putFloat("grCo" + i, trees.get(i).speed);
            }
            for (int i = 0; i < stones.size(); i++) {
                editor.putInt("posXCd" + i, stones.get(i).posX);
                editor.putInt("posYCd" + i, stones.get(i).posY);
                editor.putInt("posXOriCd" + i, stones.get(i).startX);
                editor.putInt("posYOriCd" + i, stones.get(i).startY);
                editor.putInt("pidCd" + i, stones.get(i).offset);
                editor.putBoolean("vivoCd" + i, stones.get(i).visible);
                editor.putInt("larguraCd" + i, stones.get(i).width);
                editor.putInt("alturaCd" + i, stones.get(i).height);
                editor.putInt("tipoCd" + i, stones.get(i).counter);
                editor.putBoolean("consumiuCd" + i, stones.get(i).animating);
                editor.putBoolean("recolhidoCd" + i, stones.get(i).active);
                editor.putBoolean("produziuCd" + i, stones.get(i).ended);
                editor.putFloat("grCd" + i, stones.get(i).speed);
            }
        }
        else {
            // For a finished level only the flag is cleared. Older per-object keys remain, but
            // loadGame ignores them while jogoSalvo is 0.
            editor.putInt("jogoSalvo", 0);
        }
        // commit writes synchronously, so the state is stored before the caller continues, for
        // example before the exit path starts the next activity.
        editor.commit();
    }

    /**
     * Paints one frame from back to front: background, solid liquids, logs, coins, buttons,
     * hearts, tool counters, player, items, enemies, npcs, trees, stones, liquid overlays,
     * mountains, then text. Besides painting, it advances the exit-button and player spins, and a
     * finished exit spin saves and leaves the level from here. The body is skipped for a null
     * canvas.
     */
    @Override
    public void draw(Canvas displayCanvas) {
        super.draw(displayCanvas);
        if (displayCanvas != null) {
            if(background != null) {
                // An inactive background is replaced by a plain cyan fill. With no background set,
                // nothing here clears the canvas.
                if (background.active) {
                    background.draw(displayCanvas);
                } else {
                    displayCanvas.drawColor(Color.CYAN);
                }
            }

            // Liquids are drawn twice: the solid part here, under everything else, and a ghost
            // layer after the stones, which is painted over the player, enemies, trees and stones.
            for (ColorBar piece : liquids) {
                if (piece.enabled) {
                    piece.drawSolid(displayCanvas);
                }
            }
            for (Sprite log : logs) {
                if (log.active) {
                    log.draw(displayCanvas);
                }
            }
            for (Item coin : coins) {
                if (coin.active) {
                    coin.draw(displayCanvas, frameTime);
                }
            }

            if(exitButton != null) {
                // mirrored marks a spin in progress. Each frame subtracts rotationSpeed from
                // offset and draws the button rotated by that angle. At 10 degrees per frame the
                // turn ends after 36 frames.
                if (exitButton.mirrored) {
                    exitButton.offset -= rotationSpeed;
                    displayCanvas.save();
                    displayCanvas.rotate(exitButton.offset, exitButton.posX + cameraOffsetX, exitButton.posY + cameraOffsetY);
                    exitButton.draw(displayCanvas);
                    displayCanvas.restore();
                    // At a full negative turn the spin resets. If the level is still active, it is
                    // saved and left; clearing active first keeps any later pass from launching
                    // the activity again.
                    if (exitButton.offset <= -360) {
                        exitButton.offset = 0;
                        exitButton.mirrored = false;
                        if (active) {
                            active = false;
                            saving = true;
                            ForestLevelView.this.saveGame();
                            saving = false;
                            Intent intent = new Intent(activity, ActivityOptions.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    }
                } else {
                    exitButton.draw(displayCanvas);
                }
            }
            if(musicButton != null) {
                musicButton.draw(displayCanvas);
            }

            // One heart is drawn per remaining life, so hearts must hold at least player.remaining
            // entries.
            for (int i = 0; i < player.remaining; i++) {
                hearts.get(i).draw(displayCanvas);
            }

            if(hasAxe == true) {
                // The counter text sits a tenth of the button height above the button's top edge.
                displayCanvas.drawText("x" + (woodCount), buttonWood.x, buttonWood.y - buttonWood.height/10, textPaint);
                buttonWood.draw(displayCanvas);
                buttonAxe.draw(displayCanvas);
            }
            if(hasPickaxe == true) {
                displayCanvas.drawText("x" + (stoneCount), buttonStone.x, buttonStone.y - buttonStone.height/10, textPaint);
                buttonStone.draw(displayCanvas);
                buttonPickaxe.draw(displayCanvas);
            }

            // player.active is set by tapping the player and starts a spin. The direction is
            // latched once per spin from player.alternate: facing right turns by -rotationSpeed
            // per frame, otherwise by +rotationSpeed, around the point playerOffsetX,
            // playerOffsetY from the player's corner.
            if(player.active) {
                if((!player.alternate) && (!directionSet)){
                    facingRight = false;
                    directionSet = true;
                }
                else{
                    if((player.alternate) && (!directionSet)){
                        facingRight = true;
                        directionSet = true;
                    }
                }
                if(facingRight){
                    player.spare = player.spare - rotationSpeed;
                }
                else {
                    player.spare = player.spare + rotationSpeed;
                }
                displayCanvas.save();
                displayCanvas.rotate(player.spare, player.posX + playerOffsetX, player.posY + playerOffsetY);
                player.draw(displayCanvas);
                displayCanvas.restore();

                // After a whole turn in either direction, spare returns to 0 and the latch is
                // released, so the next spin can take a new direction.
                if ((player.spare <= -360)||(player.spare >= 360)){
                    player.spare = 0;
                    player.active = false;
                    directionSet = false;
                }
            } else{
                player.draw(displayCanvas);
            }

            for (Item item : items) {
                if (item.active) {
                    item.draw(displayCanvas, frameTime);
                }
            }
            for (Enemy enemy : enemies) {
                if (!enemy.finished) {
                    enemy.draw(displayCanvas);
                }
            }
            for (Npc npc : npcs) {
                npc.draw(displayCanvas);
            }

            // Trees and stones are painted while they are uncollected (active false) or placed as
            // a platform (ended). Collected pieces carried by the player are not drawn.
            for (AnimatedSprite2 tree : trees) {
                if (!tree.active || tree.ended) {
                    tree.draw(displayCanvas, frameTime);
                }
            }
            for (AnimatedSprite2 stone : stones) {
                if (!stone.active || stone.ended) {
                    stone.draw(displayCanvas, frameTime);
                }
            }

            // Ghost layer of each enabled liquid, drawn above all objects but below the mountains
            // and text.
            for (ColorBar piece : liquids) {
                if (piece.enabled) {
                    piece.drawGhost(displayCanvas);
                }
            }

            if(mountainLeft != null) {
                mountainLeft.draw(displayCanvas);
            }
            if(mountainRight != null) {
                mountainRight.draw(displayCanvas);
            }

            // Debug text shows the frame value and positions as percentages of the screen. For
            // example, scrollOffset 960 on a screen 1920 pixels wide shows x:50, and posY 540 on a
            // screen 1080 pixels high shows y:50.
            if(showFps||showCoords) {
                String infoText = "";

                if(showFps) {
                    infoText = "f:" + (frameTime) + " ";
                }

                if(showCoords) {
                    if (lastScrollOffset != scrollOffset) {
                        scrollPercent = (scrollOffset) * 100 / screenWidth;
                        lastScrollOffset = scrollOffset;
                    }
                    if (lastPlayerY != player.posY) {
                        playerYPercent = (player.posY * 100) / screenHeight;
                        lastPlayerY = player.posY;
                    }
                    infoText += "x:" + scrollPercent + " y:" + playerYPercent;
                }

                displayCanvas.drawText(infoText, 0, screenHeight/8, textPaint);
            }

            // Hints 1 and 2 both read npcs.get(0), so a level whose npcs set a hint needs at least
            // one npc in the list.
            switch (hintType) {
                case 1: {
                    displayCanvas.drawText(npcs.get(0).primaryLabel, screenWidth/32, screenHeight/6, hintPaint);
                    break;
                }
                case 2: {
                    displayCanvas.drawText(npcs.get(0).secondaryLabel, screenWidth/32, screenHeight/6, hintPaint);
                    break;
                }
            }
        }
    }

    /**
     * Derives screen-relative sizes from the system display metrics. The integer divisions happen
     * before the results are stored in float fields, so on 1920 by 1080 buttonSpacing is 16,
     * scaleFactor 2, examineRange 30, dragThreshold 33 and baseScrollStep 15. Sprites, sounds,
     * lists, the timer and the gesture detector are not created here; they must exist before the
     * first update, draw or touch.
     */
    public ForestLevelView(Context context) {
        super(context);
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        buttonSpacing = screenHeight / 64;
        scaleFactor = screenHeight / 512;
        examineRange = screenWidth / 64;
        dragThreshold = screenHeight / 32;
        baseScrollStep = ((float)screenWidth)/1536.0f * 12.0f;
        scrollStep = baseScrollStep;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
        showFps = prefs.getBoolean("mostrafps",false);
        showCoords = prefs.getBoolean("mostracoord",false);
    }

    /**
     * Restores a saved game onto sprites and lists the level has already built, so it must run
     * after they are created, with the lists in the same order as when they were saved. The music
     * preference and screen-derived sizes are refreshed on every call. Everything else is restored
     * only when jogoSalvo is 1 and jogoLevel matches levelNumber; otherwise the freshly built
     * state is kept.
     */
    public void loadGame() {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        int savedGame = preferences.getInt("jogoSalvo", 0);
        int savedLevel = preferences.getInt("jogoLevel", 0);

        // Applied before the saved-game check, so the music choice holds for a new game as well.
        int savedMusicPref = preferences.getInt("preferenciaMusica",1);
        musicButton.setFrameIndex(savedMusicPref);
        musicPref = savedMusicPref;

        // The screen size is read again, and the derived sizes below use the same formulas as the
        // constructor. scaleFactor is left as it was.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

        examineRange = screenWidth / 64;
        dragLimit = screenWidth / 32;
        dragThreshold = screenHeight / 32;
        buttonSpacing = screenHeight / 64;

        baseScrollStep = ((float)screenWidth)/1536.0f * 12.0f;
        scrollStep = baseScrollStep;

        // A saved game from another level is ignored here; its keys remain until the next saveGame
        // overwrites them.
        if ((savedGame == 1)&&(savedLevel == levelNumber)) {
            int storedWidth = preferences.getInt("width", 0);
            int storedHeight = preferences.getInt("height", 0);
            int currentWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
            int currentHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

            jumping = preferences.getBoolean("pulo", false);
            jumpBlocked = preferences.getBoolean("bloqueiaPulo", false);
            directionSet = preferences.getBoolean("jaPegueiSentido", false);
            facingRight = preferences.getBoolean("sentDireita", false);
            keyBlockCounter = preferences.getInt("contadorDesbloqueiaPulo", 0);
            recoverCounter = preferences.getInt("contRecupera", 0);
            jumpCounter = preferences.getInt("contadorPulo", 0);
            // guardaVida is read for both savedLife and the player's cycle limit.
            savedLife = preferences.getInt("guardaVida", 0);
            advanceCounter = preferences.getInt("contAvanca", 0);
            hasBlueBook = preferences.getBoolean("possuiAzul", false);
            hasRedBook = preferences.getBoolean("possuiVermelho", false);
            hasYellowBook = preferences.getBoolean("possuiAmarelo", false);
            hasGreenBook = preferences.getBoolean("possuiVerde", false);

            player.setAlternate(preferences.getBoolean("sentidoDireita", false));
            player.setRemaining(preferences.getInt("vida", 0));
            player.setCycleLimit(preferences.getInt("guardaVida", 0));
            keyCount = preferences.getInt("numerodeChaves", 0);
            keysCollected = preferences.getInt("numerodeChavesColetadas", 0);
            // Depends on the player frame height, so the player sprite must be ready before
            // loading.
            platformOffset = Math.round(player.getFrameHeight() * 3.0f / 4.0f);

            // positions saved on a screen of another size are rescaled to the current one
            if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                scrollOffset = preferences.getInt("deslocamento", 0);
            } else {
                // For example, a game saved on a screen 1920 pixels wide with scrollOffset 960 and
                // loaded on one 1280 pixels wide gives 1280 * 960 / 1920 = 640. The arithmetic is
                // done in double, so the product cannot overflow int, and the cast truncates
                // toward zero.
                scrollOffset = (int) ((double) currentWidth * preferences.getInt("deslocamento", 0) / storedWidth);
            }
            if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                player.setPosX(preferences.getInt("posX", 0));
                player.setPosY(preferences.getInt("posY", 0));
                player.setDistance(preferences.getInt("guardaAltura", 0));
            } else {
                player.setPosX((int) ((double) currentWidth * preferences.getInt("posX", 0) / storedWidth));
                player.setPosY((int) ((double) currentHeight * preferences.getInt("posY", 0) / storedHeight));
                player.setDistance((int) ((double) currentHeight * preferences.getInt("guardaAltura", 0) / storedHeight));
            }
            // The base speed follows the longer screen side, so 1920 by 1080 gives 1920 / 256 =
            // 7.5. A missing gravidade key falls back to this base speed.
            if (screenHeight < screenWidth) {
                player.setBaseSpeed((float) screenWidth / 256f);
            }
            else{
                player.setBaseSpeed((float) screenHeight / 256f);
            }
            player.setSpeed(preferences.getFloat("gravidade", player.getBaseSpeed()));
            player.setLapCount(preferences.getInt("guardaTipoResistencia", player.getLapCount()));

            if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                // On the same screen, only the current position is written back and the origin
                // keeps the value the level built. On a different screen, the origin is rescaled
                // as well.
                mountainLeft.setPosX(preferences.getInt("posXMontanhaEsquerda", 0));
                mountainLeft.setPosY(preferences.getInt("posYMontanhaEsquerda", 0));
            } else {
                mountainLeft.setPosX((int) ((double) currentWidth * preferences.getInt("posXMontanhaEsquerda", 0) / storedWidth));
                mountainLeft.setPosY((int) ((double) currentHeight * preferences.getInt("posYMontanhaEsquerda", 0) / storedHeight));
                mountainLeft.setOriginX((int) ((double) currentWidth * preferences.getInt("posXOriMontanhaEsquerda", 0) / storedWidth));
                mountainLeft.setOriginY((int) ((double) currentHeight * preferences.getInt("posYOriMontanhaEsquerda", 0) / storedHeight));
            }
            mountainLeft.setSpeed(preferences.getFloat("grMontanhaEsquerda", 0));

            if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                mountainRight.setPosX(preferences.getInt("posXMontanhaDireita", 0));
                mountainRight.setPosY(preferences.getInt("posYMontanhaDireita", 0));
            } else {
                mountainRight.setPosX((int) ((double) currentWidth * preferences.getInt("posXMontanhaDireita", 0) / storedWidth));
                mountainRight.setPosY((int) ((double) currentHeight * preferences.getInt("posYMontanhaDireita", 0) / storedHeight));
                mountainRight.setOriginX((int) ((double) currentWidth * preferences.getInt("posXOriMontanhaDireita", 0) / storedWidth));
                mountainRight.setOriginY((int) ((double) currentHeight * preferences.getInt("posYOriMontanhaDireita", 0) / storedHeight));
            }
            mountainRight.setSpeed(preferences.getFloat("grMontanhaDireita", 0));


            // vivoIni defaults to false, so an enemy with no saved entry is loaded as finished and
            // inactive. NPCs, coins, liquids and items instead default to active.
            for (int i = 0; i < enemies.size(); i++) {
                if (!preferences.getBoolean("vivoIni" + i, false)) {
                    enemies.get(i).setFinished(true);
                    enemies.get(i).setActive(false);
                } else {
                    enemies.get(i).setFinished(false);
                    enemies.get(i).setActive(true);
                }
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    enemies.get(i).setX(preferences.getInt("posXIni" + i, 0));
                    enemies.get(i).setY(preferences.getInt("posYIni" + i, 0));
                    enemies.get(i).setMinX(preferences.getInt("posXIniInicial" + i, 0));
                    enemies.get(i).setMinY(preferences.getInt("posYIniInicial" + i, 0));
                    enemies.get(i).setMaxX(preferences.getInt("posXIniFinal" + i, 0));
                    enemies.get(i).setMaxY(preferences.getInt("posYIniFinal" + i, 0));
                } else {
                    // The rescaled branch also covers the movement bounds and the spawn point, so
                    // they keep the same proportion of the screen as the position.
                    enemies.get(i).setX((int) ((double) currentWidth * preferences.getInt("posXIni" + i, 0) / storedWidth));
                    enemies.get(i).setY((int) ((double) currentHeight * preferences.getInt("posYIni" + i, 0) / storedHeight));
                    enemies.get(i).setMinX((int) ((double) currentWidth * preferences.getInt("posXIniInicial" + i, 0) / storedWidth));
                    enemies.get(i).setMinY((int) ((double) currentHeight * preferences.getInt("posYIniInicial" + i, 0) / storedHeight));
                    enemies.get(i).setMaxX((int) ((double) currentWidth * preferences.getInt("posXIniFinal" + i, 0) / storedWidth));
                    enemies.get(i).setMaxY((int) ((double) currentHeight * preferences.getInt("posYIniFinal" + i, 0) / storedHeight));
                    enemies.get(i).setSpawnX((int) ((double) currentWidth * preferences.getInt("posXOriIni" + i, 0) / storedWidth));
                    enemies.get(i).setSpawnY((int) ((double) currentHeight * preferences.getInt("posYOriIni" + i, 0) / storedHeight));
                }
                enemies.get(i).setSpeed(preferences.getFloat("grIni" + i, 0));
            }
            for (int i = 0; i < npcs.size(); i++) {
                if (!preferences.getBoolean("vivoNpc" + i, true)) {
                    npcs.get(i).setAnimating(false);
                } else {
                    npcs.get(i).setAnimating(true);
                }
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    npcs.get(i).setX(preferences.getInt("posXNpc" + i, 0));
                    npcs.get(i).setY(preferences.getInt("posYNpc" + i, 0));
                    npcs.get(i).setMinX(preferences.getInt("posXNpcInicial" + i, 0));
                    npcs.get(i).setMinY(preferences.getInt("posYNpcInicial" + i, 0));
                    npcs.get(i).setMaxX(preferences.getInt("posXNpcFinal" + i, 0));
                    npcs.get(i).setMaxY(preferences.getInt("posYNpcFinal" + i, 0));
                } else {
                    npcs.get(i).setX((int) ((double) currentWidth * preferences.getInt("posXNpc" + i, 0) / storedWidth));
                    npcs.get(i).setY((int) ((double) currentHeight * preferences.getInt("posYNpc" + i, 0) / storedHeight));
                    npcs.get(i).setMinX((int) ((double) currentWidth * preferences.getInt("posXNpcInicial" + i, 0) / storedWidth));
                    npcs.get(i).setMinY((int) ((double) currentHeight * preferences.getInt("posYNpcInicial" + i, 0) / storedHeight));
                    npcs.get(i).setMaxX((int) ((double) currentWidth * preferences.getInt("posXNpcFinal" + i, 0) / storedWidth));
                    npcs.get(i).setMaxY((int) ((double) currentHeight * preferences.getInt("posYNpcFinal" + i, 0) / storedHeight));
                    npcs.get(i).setStartX((int) ((double) currentWidth * preferences.getInt("posXOriNpc" + i, 0) / storedWidth));
                    npcs.get(i).setStartY((int) ((double) currentHeight * preferences.getInt("posYOriNpc" + i, 0) / storedHeight));
                }
                npcs.get(i).setCurrentSpeed(preferences.getFloat("grNpc" + i, 0));
            }
            for (int i = 0; i < coins.size(); i++) {
                if (!preferences.getBoolean("vivoCh" + i, true)) {
                    coins.get(i).setActive(false);
                } else {
                    coins.get(i).setActive(true);
                }
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    coins.get(i).setPosX(preferences.getInt("posXCh" + i, 0));
                    coins.get(i).setPosY(preferences.getInt("posYCh" + i, 0));
                } else {
                    coins.get(i).setPosX((int) ((double) currentWidth * preferences.getInt("posXCh" + i, 0) / storedWidth));
                    coins.get(i).setPosY((int) ((double) currentHeight * preferences.getInt("posYCh" + i, 0) / storedHeight));
                    coins.get(i).setOriginX((int) ((double) currentWidth * preferences.getInt("posXOriCh" + i, 0) / storedWidth));
                    coins.get(i).setOriginY((int) ((double) currentHeight * preferences.getInt("posYOriCh" + i, 0) / storedHeight));
                }
                coins.get(i).setSpeed(preferences.getFloat("grCh" + i, 0));
            }
            for (int i = 0; i < liquids.size(); i++) {
                if (!preferences.getBoolean("vivoLq" + i, true)) {
                    liquids.get(i).setEnabled(false);
                } else {
                    liquids.get(i).setEnabled(true);
                }
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    liquids.get(i).setLeft(preferences.getInt("posXLq" + i, 0));
                    liquids.get(i).setTop(preferences.getInt("posYLq" + i, 0));
                } else {
                    liquids.get(i).setLeft((int) ((double) currentWidth * preferences.getInt("posXLq" + i, 0) / storedWidth));
                    liquids.get(i).setTop((int) ((double) currentHeight * preferences.getInt("posYLq" + i, 0) / storedHeight));
                    liquids.get(i).setOriginLeft((int) ((double) currentWidth * preferences.getInt("posXOriLq" + i, 0) / storedWidth));
                    liquids.get(i).setOriginTop((int) ((double) currentHeight * preferences.getInt("posYOriLq" + i, 0) / storedHeight));
                }
                liquids.get(i).setSpeed(preferences.getFloat("grLq" + i, 0));
            }
            for (int i = 0; i < items.size(); i++) {
                if (!preferences.getBoolean("vivoLi" + i, true)) {
                    items.get(i).setActive(false);
                } else {
                    items.get(i).setActive(true);
                }
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    items.get(i).setPosX(preferences.getInt("posXLi" + i, 0));
                    items.get(i).setPosY(preferences.getInt("posYLi" + i, 0));
                } else {
                    items.get(i).setPosX((int) ((double) currentWidth * preferences.getInt("posXLi" + i, 0) / storedWidth));
                    items.get(i).setPosY((int) ((double) currentHeight * preferences.getInt("posYLi" + i, 0) / storedHeight));
                    items.get(i).setOriginX((int) ((double) currentWidth * preferences.getInt("posXOriLi" + i, 0) / storedWidth));
                    items.get(i).setOriginY((int) ((double) currentHeight * preferences.getInt("posYOriLi" + i, 0) / storedHeight));
                }
                items.get(i).setSpeed(preferences.getFloat("grLi" + i, 0));
            }
            // Log defaults differ from the other lists: vivoLs defaults to false and nDesenhaLs to
            // true. Width is rescaled with the screen width because placement changes it.
            for (int i = 0; i < logs.size(); i++) {
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    logs.get(i).setPosX(preferences.getInt("posXLs" + i, 0));
                    logs.get(i).setPosY(preferences.getInt("posYLs" + i, 0));
                    logs.get(i).setWidth(preferences.getInt("larguraLs" + i, 0));
                } else {
                    logs.get(i).setPosX((int) ((double) currentWidth * preferences.getInt("posXLs" + i, 0) / storedWidth));
                    logs.get(i).setPosY((int) ((double) currentHeight * preferences.getInt("posYLs" + i, 0) / storedHeight));
                    logs.get(i).setOriginX((int) ((double) currentWidth * preferences.getInt("posXOriLs" + i, 0) / storedWidth));
                    logs.get(i).setOriginY((int) ((double) currentHeight * preferences.getInt("posYOriLs" + i, 0) / storedHeight));
                    logs.get(i).setWidth((int) ((double) currentWidth * preferences.getInt("larguraLs" + i, 0) / storedWidth));
                }
                logs.get(i).setActive(preferences.getBoolean("vivoLs" + i,false));
                logs.get(i).setDepth(preferences.getInt("pidLs" + i,0));
                logs.get(i).setPaused(preferences.getBoolean("nDesenhaLs" + i,true));
                logs.get(i).setSpeed(preferences.getFloat("grLs" + i, 0));
            }

            // Restoring the button frames restores which tool is selected, and that decides how
            // taps on trees and stones behave.
            hasAxe = preferences.getBoolean("possuiMachado", false);
            hasPickaxe = preferences.getBoolean("possuiPicareta", false);
            woodCount = preferences.getInt("numerodeTroncosColetados", 0);
            stoneCount = preferences.getInt("numerodePedrasColetadas", 0);
            buttonWood.setFrameIndex(preferences.getInt("botaoTronco", 0));
            buttonAxe.setFrameIndex(preferences.getInt("botaoMachado", 0));
            buttonPickaxe.setFrameIndex(preferences.getInt("botaoPicareta", 0));
            buttonStone.setFrameIndex(preferences.getInt("botaoPedra", 0));

            for (int i = 0; i < trees.size(); i++) {
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    trees.get(i).setPosX(preferences.getInt("posXCo" + i, 0));
                    trees.get(i).setPosY(preferences.getInt("posYCo" + i, 0));
                    trees.get(i).setWidth(preferences.getInt("larguraCo" + i, 0));
                    trees.get(i).setHeight(preferences.getInt("alturaCo" + i, 0));
                } else {
                    trees.get(i).setPosX((int) ((double) currentWidth * preferences.getInt("posXCo" + i, 0) / storedWidth));
                    trees.get(i).setPosY((int) ((double) currentHeight * preferences.getInt("posYCo" + i, 0) / storedHeight));
                    trees.get(i).setWidth((int) ((double) currentWidth * preferences.getInt("larguraCo" + i, 0) / storedWidth));
                    trees.get(i).setHeight((int) ((double) currentHeight * preferences.getInt("alturaCo" + i, 0) / storedHeight));
                    trees.get(i).setStartX((int) ((double) currentWidth * preferences.getInt("posXOriCo" + i, 0) / storedWidth));
                    trees.get(i).setStartY((int) ((double) currentHeight * preferences.getInt("posYOriCo" + i, 0) / storedHeight));
                }
                // The flags are restored after size and position. counter holds the type value
                // that respawn compares with 22 for stones.
                trees.get(i).setVisible(preferences.getBoolean("vivoCo" + i,true));
                trees.get(i).setOffset(preferences.getInt("pidCo" + i,0));
                trees.get(i).setAnimating(preferences.getBoolean("consumiuCo" + i,false));
                trees.get(i).setActive(preferences.getBoolean("recolhidoCo" + i,false));
                trees.get(i).setEnded(preferences.getBoolean("produziuCo" + i,false));
                trees.get(i).setCounter(preferences.getInt("tipoCo" + i,0));
                trees.get(i).setSpeed(preferences.getFloat("grCo" + i, 0));
            }
            for (int i = 0; i < stones.size(); i++) {
                if((Resources.getSystem().getDisplayMetrics().widthPixels == preferences.getInt("width", 0)) && (Resources.getSystem().getDisplayMetrics().heightPixels == preferences.getInt("height", 0))) {
                    stones.get(i).setPosX(preferences.getInt("posXCd" + i, 0));
                    stones.get(i).setPosY(preferences.getInt("posYCd" + i, 0));
                    stones.get(i).setWidth(preferences.getInt("larguraCd" + i, 0));
                    stones.get(i).setHeight(preferences.getInt("alturaCd" + i, 0));
                } else {
                    stones.get(i).setPosX((int) ((double) currentWidth * preferences.getInt("posXCd" + i, 0) / storedWidth));
                    stones.get(i).setPosY((int) ((double) currentHeight * preferences.getInt("posYCd" + i, 0) / storedHeight));
                    stones.get(i).setWidth((int) ((double) currentWidth * preferences.getInt("larguraCd" + i, 0) / storedWidth));
                    stones.get(i).setHeight((int) ((double) currentHeight * preferences.getInt("alturaCd" + i, 0) / storedHeight));
                    stones.get(i).setStartX((int) ((double) currentWidth * preferences.getInt("posXOriCd" + i, 0) / storedWidth));
                    stones.get(i).setStartY((int) ((double) currentHeight * preferences.getInt("posYOriCd" + i, 0) / storedHeight));
                }
                stones.get(i).setVisible(preferences.getBoolean("vivoCd" + i,true));
                stones.get(i).setOffset(preferences.getInt("pidCd" + i,0));
                stones.get(i).setAnimating(preferences.getBoolean("consumiuCd" + i,false));
                stones.get(i).setActive(preferences.getBoolean("recolhidoCd" + i,false));
                stones.get(i).setEnded(preferences.getBoolean("produziuCd" + i,false));
                stones.get(i).setCounter(preferences.getInt("tipoCd" + i,0));
                stones.get(i).setSpeed(preferences.getFloat("grCd" + i, 0));
            }
        }
    }

    /**
     * Advances the level by one tick unless a save is running. With no life left, it respawns by
     * resetting the player, inventory and every object to its origin. Otherwise it measures the
     * rate, regenerates life and autosaves, resolves platforms, liquids, jumping, damage, pickups
     * and the goal, updates enemies and npcs, and finally walks or scrolls while a long press is
     * held. Many steps read flags that onTouchEvent sets, such as jumping, isDragging and
     * movingRight.
     */
    public void updateGame() {
        if (!saving) {
            if (player.getRemaining() <= 0) {
                // Respawn restores full life and puts the player back at its start, with distance,
                // cycle index and lap count cleared. Every book, tool and collected key is
                // dropped.
                player.setRemaining(maxLife);
                player.setCycleLimit(maxLife);
                savedLife = maxLife;
                player.setPosX(player.getStartX());
                player.setPosY(player.getStartY());
                player.setDistance(0);
                player.setCycleIndex(0);
                player.setLapCount(0);
                hasBlueBook = false;
                hasGreenBook = false;
                hasRedBook = false;
                hasYellowBook = false;
                hasAxe = false;
                hasPickaxe = false;
                keysCollected = 0;
                allKeysCollected = false;

                // scrollOffset is negated so that subtracting it adds the old offset back. After a
                // 500-pixel scroll, a range shifted from 800 to 300 returns to 800. Enemies
                // themselves go to their spawn x.
                scrollOffset *= -1;
                for (Enemy enemy : enemies) {
                    enemy.setFinished(false);
                    enemy.setActive(true);
                    enemy.firstFrame(true);
                    enemy.setX(enemy.getSpawnX());
                    enemy.setMinX(enemy.getMinX() - scrollOffset);
                    enemy.setMaxX(enemy.getMaxX() - scrollOffset);
                }
                for (Npc npc : npcs) {
                    npc.setAnimating(true);
                    npc.setVisible(true);
                    npc.setX(npc.getStartX());
                    npc.setMinX(npc.getOriginX());
                    npc.setMaxX(npc.getOriginY());
                }
                for (Item item : items) {
                    item.setActive(true);
                    item.setPosX(item.getOriginX());
                }
                for (Item coin : coins) {
                    coin.setActive(true);
                    coin.setPosX(coin.getOriginX());
                }
                for (ColorBar piece : liquids) {
                    piece.setEnabled(true);
                    piece.setLeft(piece.getOriginLeft());
                }
                // Trees stand again at their start position and scaled size, and carried wood is
                // discarded.
                for (AnimatedSprite2 tree : trees) {
                    tree.setVisible(true);
                    tree.setEnded(false);
                    tree.setActive(false);
                    tree.setAnimating(false);
                    tree.setHeight(tree.getScaledHeight());
                    tree.setWidth(tree.getScaledWidth());
                    tree.setPosY(tree.getStartY());
                    tree.setPosX(tree.getStartX());
                }
                woodCount = 0;
                for (AnimatedSprite2 stone : stones) {
                    int resetWidth;
                    // type 22 stones start the level already placed
                    if (stone.getCounter() != 22) {
                        stone.setVisible(true);
                        stone.setEnded(false);
                        stone.setActive(false);
                        stone.setAnimating(false);
                        stone.setHeight(stone.getScaledHeight());
                        resetWidth = stone.getScaledWidth();
                    } else {
                        // A type-22 stone keeps its current visible flag and returns to its placed
                        // state: ended, active, animating and third size.
                        stone.setVisible(stone.isVisible());
                        stone.setEnded(true);
                        stone.setActive(true);
                        stone.setAnimating(true);
                        stone.setHeight(stone.getThirdHeight());
                        resetWidth = stone.getThirdWidth();
                    }
                    stone.setWidth(resetWidth);
                    stone.setPosY(stone.getStartY());
                    stone.setPosX(stone.getStartX());
                }
                stoneCount = 0;
                for (Sprite log : logs) {
                    // Depth-0 logs only move back to their origin. Other logs also regain their
                    // base width and zero travel, and are then activated unless the idRange rule
                    // deactivates them.
                    if (log.getDepth() == 0) {
                        log.setPosX(log.getOriginX());
                        log.setPosY(log.getOriginY());
                    } else {
                        if ((idRangeStart != idRangeEnd) && (log.getDepth() >= idRangeStart) && (log.getDepth() <= idRangeEnd) && (!log.getMarked())) {
                            log.setWidth(log.getBaseWidth());
                            log.setPosY(log.getOriginY());
                            log.setPosX(log.getOriginX());
                            log.setTravelled(0);
                            log.setActive(false);
                        } else {
                            log.setWidth(log.getBaseWidth());
                            log.setPosY(log.getOriginY());
                            log.setPosX(log.getOriginX());
                            log.setTravelled(0);
                            log.setActive(true);
                        }
                    }
                }
                mountainRight.setPosX(mountainRight.getOriginX());
                mountainLeft.setPosX(mountainLeft.getOriginX());
                // The reset sound starts only when it is not already playing, the same guard most
                // sounds here use.
                if (!soundReset.isPlaying()) {
                    soundReset.start();
                }
                // Cleared last because the enemy loop above needed the old value.
                scrollOffset = 0;
            }
            else {
                // Values of 1 or less are ignored and the previous frameTime is kept.
                lastFrameTime = timer.getFps();
                if(lastFrameTime > 1) {
                    frameTime = lastFrameTime;
                }
                frameDiff = previousFrameTime - frameTime;
                // Ring-buffer write: frameIndex wraps from 10 back to 0, so the ten slots always
                // hold the latest ten values.
                frameTimes.set(frameIndex, frameTime);
                frameIndex++;
                if(frameIndex == 10){
                    frameIndex = 0;
                }

                // One heart is regenerated every frameTime * 30 ticks, up to maxLife; with
                // frameTime 30 that is 900 ticks. The cycle limit and savedLife move with it, so
                // the gain is not mistaken for damage.
                if(lifeRegenTicks >= frameTime * 30L){
                    lifeRegenTicks = 0;
                    if(player.getRemaining() < maxLife){
                        int life = player.getRemaining() + 1;
                        player.setRemaining(life);
                        player.setCycleLimit(life);
                        savedLife = life;
                    }
                }
                else{
                    lifeRegenTicks++;
                }

                // Autosave every 3600 ticks, guarded by saving in the same way as the exit path.
                if(elapsedTicks >= 60*60) {
                    saving = true;
                    saveGame();
                    saving = false;
                    elapsedTicks = 0;
                }
                else{
                    elapsedTicks++;
                }
                // Only a change of more than 5 rescales movement. For example, frameTime 20 gives
                // speedFactor 3, recoverFrames 40, rotationSpeed 30 and scrollStep 3 *
                // baseScrollStep; on a screen 1080 pixels high, scaleFactor becomes 2 * 3 = 6.
                // Smaller changes keep the last values but turn scaledMovement off.
                if ((frameDiff > 5) || (frameDiff < -5)) {
                    if(frameTime <= 0){
                        frameTime = 15;
                    }
                    speedFactor = 60.0f / frameTime;
                    if (speedFactor > 4f) {
                        speedFactor = 4f;
                    }
                    recoverFrames = (int) (frameTime + frameTime);
                    rotationSpeed = (int) (10f * speedFactor);
                    scaledMovement = true;
                    scrollStep = speedFactor * baseScrollStep;
                    scaleFactor = (screenHeight / 512);
                    if (scaleFactor == 0) {
                        scaleFactor = 1;
                    }
                    scaleFactor *= speedFactor;
                } else {
                    scaledMovement = false;
                }
                previousFrameTime = frameTime;

                // Music follows musicPref on every tick: it starts when wanted and silent, and
                // pauses when unwanted and playing.
                if ((!musicBackground.isPlaying()) && (musicPref == 1)) {
                    musicBackground.start();
                } else {
                    if ((musicPref == 0) && (musicBackground.isPlaying())) {
                        musicBackground.pause();
                    }
                }

                // The cooldown counters stop at 1001, so they stay bounded while no touch clears
                // them.
                if (musicToggleLocked) {
                    if (musicToggleTicks <= 1000) {
                        musicToggleTicks++;
                    }
                }
                if (woodCooldownActive) {
                    if (woodCooldownTicks <= 1000) {
                        woodCooldownTicks++;
                    }
                }
                if (stoneCooldownActive) {
                    if (stoneCooldownTicks <= 1000) {
                        stoneCooldownTicks++;
                    }
                }

                // Finds the first active log the player overlaps: feet below the log top,
                // horizontal overlap, and head above the log bottom. Unless a jump is rising, the
                // player is snapped platformOffset above that log. The first match ends the
                // search, and standing stays true for the rest of the tick.
                boolean standing = false;
                for (Sprite log : logs) {
                    if (!log.getActive()) {
                        continue;
                    }
                    if (player.getPosY() + player.getFrameHeight() > log.getPosY()) {
                        standing = true;
                    }
                    if (player.getPosX() + player.getFrameWidth() < log.getPosX()) {
                        standing = false;
                    }
                    if (log.getPosX() + log.getWidth() < player.getPosX()) {
                        standing = false;
                    }
                    if (player.getPosY() >= log.getPosY() + log.getHeight()) {
                        standing = false;
                    }
                    if (!standing) {
                        continue;
                    }
                    if (!jumping) {
                        player.setPosY(log.getPosY() - platformOffset);
                    }
                    break;
                }

                // Mode 6 frees the jump on every tick.
                if(player.getMode() == 6) {
                    jumpBlocked = false;
                }

                // Liquid overlap is tested inclusively. A liquid whose kind equals the player's
                // lap count locks the player, unblocks the jump, sets the minimum speed to
                // scaleFactor and resets distance. Any other kind sets life to 0, which respawns
                // on the next tick. Potions set the lap count to 0 or 1, so they decide which
                // liquid is safe.
                Boolean clear = true;
                for (ColorBar piece : liquids) {
                    if (!piece.isEnabled()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= piece.getLeft() &&
                        piece.getLeft() + piece.getWidth() >= player.getPosX() &&
                        player.getPosY() + player.getFrameHeight() >= piece.getTop() &&
                        piece.getTop() + piece.getHeight() >= player.getPosY()) {
                        if (player.getLapCount() == piece.getKind()) {
                            jumpBlocked = false;
                            clear = false;
                            player.setLocked(true);
                            player.setMinSpeed(scaleFactor);
                            player.setDistance(0);
                        } else {
                            player.setRemaining(0);
                        }
                    }
                }
                // With no matching liquid this tick, the lock is released and the minimum speed
                // returns to the frame height.
                if (clear) {
                    player.setLocked(false);
                    player.setMinSpeed((float) player.getFrameHeight());
                }

                // The counter advances only on standing ticks and only up to the player's
                // threshold.
                if (keyBlockCounter == player.getThreshold()) {
                    jumpBlocked = false;
                    keyBlockCounter = 0;
                } else if (keyBlockCounter < player.getThreshold() && standing) {
                    keyBlockCounter++;
                }

                jumpAirborne = false;
                // Jump rise: the player moves up buttonSpacing pixels per tick and standing true
                // is passed on. The rise ends early when the player reaches the lower half of a
                // placed stone, inset by an eighth of its width on each side. It also ends after
                // player.getLimit() ticks. jumpCounter still increments once after that reset, so
                // the next jump starts counting at 1.
                if (jumping) {
                    jumpBlocked = true;
                    jumpAirborne = true;
                    int nextY = player.getPosY() - (int) buttonSpacing;
                    if (scaledMovement) {
                        nextY = player.getPosY() - (int) (buttonSpacing * speedFactor);
                    }
                    player.setPosY(nextY);
                    standing = true;
                    for (AnimatedSprite2 stone : stones) {
                        if (!stone.isEnded()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= stone.getWidth() / 8 + stone.getPosX() &&
                            player.getPosX() <= stone.getPosX() + stone.getWidth() - (stone.getWidth() / 8) &&
                            player.getPosY() <= stone.getPosY() + stone.getHeight() &&
                            player.getPosY() + player.getFrameHeight() >= stone.getPosY() + (stone.getHeight() / 2)) {
                            jumpCounter = 0;
                            jumping = false;
                            jumpAirborne = false;
                            standing = false;
                        }
                    }
                    if (jumpCounter >= player.getLimit()) {
                        jumpCounter = 0;
                        jumping = false;
                        jumpAirborne = false;
                        standing = false;
                    }
                    jumpCounter++;
                }

                // Any drop in life since the last tick plays the damage sound, whatever caused the
                // drop.
                if (player.getRemaining() < savedLife) {
                    if (!soundDamage.isPlaying()) {
                        soundDamage.start();
                    }
                    savedLife = player.getRemaining();
                }
                // Player physics run after platforms, liquids and the jump have set standing and
                // jumpAirborne, and before the collision checks below, which use the new position.
                player.update(standing, jumpAirborne, speedFactor, frameTime, player.getAcceleration());

                // Enemy contact counts only after the grace period; inside it the counter simply
                // advances. Every touching active enemy can hit in the same tick.
                if (recoverCounter > recoverFrames) {
                    for (Enemy enemy : enemies) {
                        if (!enemy.isActive()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= enemy.getX() &&
                            enemy.getX() + enemy.getFrameWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= enemy.getY() &&
                            enemy.getY() + enemy.getFrameHeight() >= player.getPosY()) {
                            // Mode 1 is immune to enemies with sheet width 4 or 5. Mode 3 loses
                            // one heart, and any other mode loses as many hearts as the enemy's
                            // sheet width, so a value of 3 costs three. Each hit restarts the
                            // grace period.
                            if ((player.getMode() != 1) || ((enemy.getSheetWidth() != 5) && (enemy.getSheetWidth() != 4))) {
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

                // Touching an active item applies its effect by tag, plays the item sound once and
                // removes the item.
                for (Item item : items) {
                    if (!item.getActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= item.getPosX() &&
                        item.getPosX() + item.getWidth() >= player.getPosX() &&
                        player.getPosY() + player.getFrameHeight() >= item.getPosY() &&
                        item.getPosY() + item.getHeight() >= player.getPosY()) {
                        if (item.getTag() == "libroazul") {
                            hasBlueBook = true;
                        } else if (item.getTag() == "libroverde") {
                            hasGreenBook = true;
                        } else if (item.getTag() == "librovermelho") {
                            hasRedBook = true;
                        } else if (item.getTag() == "libroamarelo") {
                            hasYellowBook = true;
                        } else if (item.getTag() == "machado") {
                            // A tool pickup also selects that tool's button and deselects the
                            // other three.
                            hasAxe = true;
                            buttonAxe.setFrameIndex(1);
                            buttonWood.setFrameIndex(0);
                            buttonPickaxe.setFrameIndex(0);
                            buttonStone.setFrameIndex(0);
                        } else if (item.getTag() == "picareta") {
                            hasPickaxe = true;
                            buttonAxe.setFrameIndex(0);
                            buttonWood.setFrameIndex(0);
                            buttonPickaxe.setFrameIndex(1);
                            buttonStone.setFrameIndex(0);
                        } else if (item.getTag() == "pocaoagua") {
                            // Potions set the lap count that decides which liquid kind is safe to
                            // enter.
                            player.setLapCount(0);
                        } else if (item.getTag() == "pocaolava") {
                            player.setLapCount(1);
                        }
                        if (!soundItem.isPlaying()) {
                            soundItem.start();
                        }
                        item.setActive(false);
                    }
                }
                // A chopped tree (not visible) that is not yet collected is picked up by walking
                // into it. This adds one wood, and active then marks the tree as carried.
                for (AnimatedSprite2 tree : trees) {
                    if (tree.isVisible() || tree.isActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= tree.getPosX() &&
                        tree.getPosX() + tree.getWidth() >= player.getPosX() &&
                        player.getPosY() + player.getFrameHeight() >= tree.getPosY() &&
                        tree.getPosY() + tree.getHeight() >= player.getPosY()) {
                        if (!soundChop.isPlaying()) {
                            soundChop.start();
                        }

                        tree.setActive(true);
                        woodCount++;
                    }
                }
                // Mined stones are collected by walking into them in the same way, adding one
                // stone.
                for (AnimatedSprite2 stone : stones) {
                    if (stone.isVisible() || stone.isActive()) {
                        continue;
                    }
                    if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() &&
                        stone.getPosX() + stone.getWidth() >= player.getPosX() &&
                        player.getPosY() + player.getFrameHeight() >= stone.getPosY() &&
                        stone.getPosY() + stone.getHeight() >= player.getPosY()) {
                        if (!soundChop.isPlaying()) {
                            soundChop.start();
                        }

                        stone.setActive(true);
                        stoneCount++;
                    }
                }

                // Coins stop counting once the goal is met.
                if (!allKeysCollected) {
                    for (Item coin : coins) {
                        if (!coin.getActive()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= coin.getPosX() &&
                            coin.getPosX() + coin.getWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= coin.getPosY() &&
                            coin.getPosY() + coin.getHeight() >= player.getPosY()) {
                            if (!soundCoin.isPlaying()) {
                                soundCoin.start();
                            }

                            coin.setActive(false);
                            keysCollected++;
                        }
                    }
                }

                // Without a chosen character, the goal is all coins. With one, touching any
                // animating npc stops it, meets the goal and plays one of two sounds chosen by
                // isSolid.
                if (!characterChosen) {
                    if (keysCollected == keyCount) {
                        keysCollected += 1;
                        allKeysCollected = true;
                    }
                } else {
                    for (Npc npc : npcs) {
                        if (!npc.isAnimating()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= npc.getX() &&
                            npc.getX() + npc.getWidth() >= player.getPosX() &&
                            player.getPosY() + player.getFrameHeight() >= npc.getY() &&
                            npc.getY() + npc.getHeight() >= player.getPosY()) {
                            npc.setAnimating(false);
                            allKeysCollected = true;
                            if (npc.isSolid()) {
                                if (!soundNpcAltA.isPlaying()) {
                                    soundNpcAltA.start();
                                }
                            } else {
                                if (!soundNpcAltB.isPlaying()) {
                                    soundNpcAltB.start();
                                }
                            }
                        }
                    }
                }

                // After the goal, the level waits recoverFrames ticks. Then, once only because of
                // active, it records progress and returns to ActivityOptions.
                if (allKeysCollected) {
                    if (advanceCounter > recoverFrames) {
                        if (active) {
                            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                            SharedPreferences.Editor editor = preferences.edit();

                            // levelCompleto only grows: it is rewritten only when this level
                            // number is higher than the stored best.
                            int bestLevel = preferences.getInt("levelCompleto", 0);
                            if (bestLevel < levelNumber) {
                                editor.putInt("levelCompleto", levelNumber);
                                editor.commit();
                            }
                            // Collected coins are recorded by 1-based position, with the numbers
                            // concatenated: level 2, coin 3 gives moedas23. Keys for coins not
                            // collected are left untouched, so earlier records survive.
                            int coinId = 1;
                            for (Item coin : coins) {
                                if (!coin.getActive()) {
                                    editor.putBoolean("moedas" + levelNumber + coinId, true);
                                    editor.commit();
                                }
                                coinId++;
                            }
                            // The key is built by string concatenation, so level 2 gives
                            // personagem21.
                            if (characterChosen) {
                                editor.putBoolean("personagem" + levelNumber + 1, true);
                                editor.commit();
                            }
                            active = false;
                            Intent intent = new Intent(activity, ActivityOptions.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(intent);
                            activity.finish();
                        }
                    } else {
                        advanceCounter++;
                    }
                }

                // Enemies keep updating while inactive; only finished ones stop.
                for (Enemy enemy : enemies) {
                    if (!enemy.isFinished()) {
                        enemy.update(speedFactor, frameTime);
                    }
                }

                // Each npc is updated while animating and then tested for being on screen, which
                // sets hintType. The visible flag acts as a first-sight marker: the first time an
                // npc is on screen, it is cleared and one of two sounds chosen by isSolid plays.
                for (Npc npc : npcs) {
                    if (npc.isAnimating()) {
                        npc.update(speedFactor, frameTime);
                    }
                    if ((npc.getX() < screenWidth) && (npc.getX() + npc.getWidth() > 0)) {
                        if (npc.isAnimating()) {
                            hintType = 1;
                        } else {
                            hintType = 2;
                        }
                        if (npc.isVisible()) {
                            npc.setVisible(false);
                            if (npc.isSolid()) {
                                if (!soundNpcA.isPlaying()) {
                                    soundNpcA.start();
                                }
                            } else {
                                if (!soundNpcB.isPlaying()) {
                                    soundNpcB.start();
                                }
                            }
                        }
                    } else {
                        // An npc off screen clears the hint, even if an earlier npc in the list
                        // had set one this tick.
                        hintType = 0;
                    }
                }

                // no movement while pressing against the screen edge in the walking direction
                boolean moveAllowed;
                // The branch depends on the edge: at the right edge, movement is blocked only when
                // walking right; otherwise it is blocked only at the left edge when walking left.
                // Walking away from an edge is always allowed.
                if ((player.getPosX() + player.getFrameWidth() >= screenWidth) ? movingRight : ((player.getPosX() <= 0) && !movingRight)) {
                    moveAllowed = false;
                } else {
                    moveAllowed = true;
                }

                // The wall checks run on each tick of a long press. A standing tree blocks
                // rightward movement once the player's right edge has passed the tree's centre
                // while the player's own centre has not; leftward movement is the mirror case. A
                // placed stone blocks rightward movement when the player spans its left edge, and
                // leftward when it spans its right edge. Vertically, the player's middle must be
                // below the obstacle's top.
                if (isDragging && moveAllowed) {
                    canScrollRight = true;
                    for (AnimatedSprite2 tree : trees) {
                        if (!tree.isVisible()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= tree.getWidth() / 2 + tree.getPosX() &&
                            player.getFrameWidth() / 2 + player.getPosX() <= tree.getWidth() / 2 + tree.getPosX() &&
                            player.getFrameHeight() / 2 + player.getPosY() >= tree.getPosY() &&
                            player.getPosY() <= tree.getPosY() + tree.getHeight()) {
                            canScrollRight = false;
                        }
                    }
                    for (AnimatedSprite2 stone : stones) {
                        if (!stone.isEnded()) {
                            continue;
                        }
                        if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() &&
                            player.getPosX() <= stone.getPosX() &&
                            player.getFrameHeight() / 2 + player.getPosY() >= stone.getPosY() &&
                            player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                            canScrollRight = false;
                        }
                    }
                    canScrollLeft = true;
                    for (AnimatedSprite2 tree : trees) {
                        if (!tree.isVisible()) {
                            continue;
                        }
                        if (player.getPosX() <= tree.getWidth() / 2 + tree.getPosX() &&
                            player.getFrameWidth() / 2 + player.getPosX() >= tree.getWidth() / 2 + tree.getPosX() &&
                            player.getFrameHeight() / 2 + player.getPosY() >= tree.getPosY() &&
                            player.getPosY() <= tree.getPosY() + tree.getHeight()) {
                            canScrollLeft = false;
                        }
                    }
                    for (AnimatedSprite2 stone : stones) {
                        if (!stone.isEnded()) {
                            continue;
                        }
                        if (player.getPosX() <= stone.getPosX() + stone.getWidth() &&
                            player.getPosX() + player.getFrameWidth() >= stone.getPosX() + stone.getWidth() &&
                            player.getFrameHeight() / 2 + player.getPosY() >= stone.getPosY() &&
                            player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                            canScrollLeft = false;
                        }
                    }
                }

                // Past 60 percent of the width (1152 pixels on a screen 1920 wide), the player
                // stays in place and the world scrolls left by scrollStep. Every list and both
                // mountains move by the same amount, so relative positions never drift. Scrolling
                // stops once the player reaches mountainRight's x. Before the threshold, the
                // player walks instead.
                if (isDragging && movingRight && moveAllowed) {
                    if (player.getPosX() + player.getFrameWidth() >= (screenWidth / 10 + screenWidth / 2)) {
                        if (movingRight && canScrollRight) {
                            if (player.getPosX() < mountainRight.getPosX()) {
                                for (Sprite log : logs) {
                                    int logX = log.getPosX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        logX = log.getPosX() - (int) (scrollStep * speedFactor);
                                    }
                                    log.setPosX(logX);
                                }
                                for (Enemy enemy : enemies) {
                                    int enemyX = enemy.getX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        enemyX = enemy.getX() - (int) (scrollStep * speedFactor);
                                        // Enemy and npc bounds move with them, so their ranges
                                        // stay attached to the scrolled ground.
                                        enemy.setMinX(enemy.getMinX() - (int) (scrollStep * speedFactor));
                                        enemy.setMaxX(enemy.getMaxX() - (int) (scrollStep * speedFactor));
                                    } else {
                                        enemy.setMinX(enemy.getMinX() - (int) scrollStep);
                                        enemy.setMaxX(enemy.getMaxX() - (int) scrollStep);
                                    }
                                    enemy.setX(enemyX);
                                }
                                for (Npc npc : npcs) {
                                    int npcX = npc.getX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        npcX = npc.getX() - (int) (scrollStep * speedFactor);
                                        npc.setMinX(npc.getMinX() - (int) (scrollStep * speedFactor));
                                        npc.setMaxX(npc.getMaxX() - (int) (scrollStep * speedFactor));
                                    } else {
                                        npc.setMinX(npc.getMinX() - (int) scrollStep);
                                        npc.setMaxX(npc.getMaxX() - (int) scrollStep);
                                    }
                                    npc.setX(npcX);
                                }
                                for (Item coin : coins) {
                                    int coinX = coin.getPosX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        coinX = coin.getPosX() - (int) (scrollStep * speedFactor);
                                    }
                                    coin.setPosX(coinX);
                                }
                                for (Item item : items) {
                                    int itemX = item.getPosX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        itemX = item.getPosX() - (int) (scrollStep * speedFactor);
                                    }
                                    item.setPosX(itemX);
                                }
                                for (AnimatedSprite2 tree : trees) {
                                    int treeX = tree.getPosX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        treeX = tree.getPosX() - (int) (scrollStep * speedFactor);
                                    }
                                    tree.setPosX(treeX);
                                }
                                for (AnimatedSprite2 stone : stones) {
                                    int stoneX = stone.getPosX() - (int) scrollStep;
                                    if (scaledMovement) {
                                        stoneX = stone.getPosX() - (int) (scrollStep * speedFactor);
                                    }
                                    stone.setPosX(stoneX);
                                }
                                for (ColorBar piece : liquids) {
                                    int pieceLeft = piece.getLeft() - (int) scrollStep;
                                    if (scaledMovement) {
                                        pieceLeft = piece.getLeft() - (int) (scrollStep * speedFactor);
                                    }
                                    piece.setLeft(pieceLeft);
                                }
                                int leftX = mountainLeft.getPosX() - (int) scrollStep;
                                if (scaledMovement) {
                                    leftX = mountainLeft.getPosX() - (int) (scrollStep * speedFactor);
                                }
                                mountainLeft.setPosX(leftX);
                                int rightX = mountainRight.getPosX() - (int) scrollStep;
                                if (scaledMovement) {
                                    rightX = mountainRight.getPosX() - (int) (scrollStep * speedFactor);
                                }
                                mountainRight.setPosX(rightX);
                                // scrollOffset is recomputed from the mountain rather than
                                // accumulated, so it always matches the world's actual shift.
                                scrollOffset = mountainRight.getOriginX() - mountainRight.getPosX();
                            }
                            // The walk animation advances every examineRange pixels of scroll,
                            // however many ticks that takes.
                            if (Math.abs(lastScrollX - mountainLeft.getPosX()) > examineRange) {
                                lastScrollX = mountainLeft.getPosX();
                                player.nextFrame();
                            }
                        }
                    } else {
                        // Below the threshold the player moves right by scrollStep, unscaled.
                        player.moveBy(scrollStep);
                    }
                } else if (isDragging && !movingRight && moveAllowed) {
                    // Leftward mirror case: below 40 percent of the width (768 on a screen 1920
                    // wide), the world scrolls right. It does so only while the player is right of
                    // five sixths of the left mountain's width measured from its x, which bounds
                    // scrolling on that side.
                    if (player.getPosX() <= screenWidth / 2 - screenWidth / 10) {
                        if (!movingRight && canScrollLeft) {
                            if (player.getPosX() > mountainLeft.getWidth() * 5 / 6 + mountainLeft.getPosX()) {
                                // Same shift as the rightward case with the sign reversed, applied
                                // to every list and both mountains.
                                for (Sprite log : logs) {
                                    int logX = log.getPosX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        logX = log.getPosX() + (int) (scrollStep * speedFactor);
                                    }
                                    log.setPosX(logX);
                                }
                                for (Enemy enemy : enemies) {
                                    int enemyX = enemy.getX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        enemyX = enemy.getX() + (int) (scrollStep * speedFactor);
                                        enemy.setMinX(enemy.getMinX() + (int) (scrollStep * speedFactor));
                                        enemy.setMaxX(enemy.getMaxX() + (int) (scrollStep * speedFactor));
                                    } else {
                                        enemy.setMinX(enemy.getMinX() + (int) scrollStep);
                                        enemy.setMaxX(enemy.getMaxX() + (int) scrollStep);
                                    }
                                    enemy.setX(enemyX);
                                }
                                for (Npc npc : npcs) {
                                    int npcX = npc.getX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        npcX = npc.getX() + (int) (scrollStep * speedFactor);
                                        npc.setMinX(npc.getMinX() + (int) (scrollStep * speedFactor));
                                        npc.setMaxX(npc.getMaxX() + (int) (scrollStep * speedFactor));
                                    } else {
                                        npc.setMinX(npc.getMinX() + (int) scrollStep);
                                        npc.setMaxX(npc.getMaxX() + (int) scrollStep);
                                    }
                                    npc.setX(npcX);
                                }
                                for (Item coin : coins) {
                                    int itemX = coin.getPosX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        itemX = coin.getPosX() + (int) (scrollStep * speedFactor);
                                    }
                                    coin.setPosX(itemX);
                                }
                                for (Item item : items) {
                                    int itemX = item.getPosX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        itemX = item.getPosX() + (int) (scrollStep * speedFactor);
                                    }
                                    item.setPosX(itemX);
                                }
                                for (AnimatedSprite2 tree : trees) {
                                    int treeX = tree.getPosX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        treeX = tree.getPosX() + (int) (scrollStep * speedFactor);
                                    }
                                    tree.setPosX(treeX);
                                }
                                for (AnimatedSprite2 stone : stones) {
                                    int stoneX = stone.getPosX() + (int) scrollStep;
                                    if (scaledMovement) {
                                        stoneX = stone.getPosX() + (int) (scrollStep * speedFactor);
                                    }
                                    stone.setPosX(stoneX);
                                }
                                for (ColorBar piece : liquids) {
                                    int pieceLeft = piece.getLeft() + (int) scrollStep;
                                    if (scaledMovement) {
                                        pieceLeft = piece.getLeft() + (int) (scrollStep * speedFactor);
                                    }
                                    piece.setLeft(pieceLeft);
                                }
                                int leftX = mountainLeft.getPosX() + (int) scrollStep;
                                if (scaledMovement) {
                                    leftX = mountainLeft.getPosX() + (int) (scrollStep * speedFactor);
                                }
                                mountainLeft.setPosX(leftX);
                                int rightX = mountainRight.getPosX() + (int) scrollStep;
                                if (scaledMovement) {
                                    rightX = mountainRight.getPosX() + (int) (scrollStep * speedFactor);
                                }
                                mountainRight.setPosX(rightX);
                                scrollOffset = mountainRight.getOriginX() - mountainRight.getPosX();
                            }
                            if (Math.abs(lastScrollX - mountainLeft.getPosX()) > examineRange) {
                                lastScrollX = mountainLeft.getPosX();
                                player.nextFrame();
                            }
                        }
                    } else {
                        // Above the left threshold, the player moves left by scrollStep.
                        player.moveBy(-scrollStep);
                    }
                }
            }
        }
    }

    /**
     * Handles each touch event in a fixed order: player spin, exit and music buttons, taps on
     * enemies and npcs, tool use on trees and stones, tool-button selection, placement of carried
     * wood and stone, then the gesture detector and drag movement. One tap can match several of
     * these; pointerConsumed only stops button taps from also placing pieces. The event is handled
     * when not saving and reported unhandled while a save runs.
     */
    @Override
    public boolean onTouchEvent(MotionEvent touchEvent) {
        if (!saving) {
            float pointerX = touchEvent.getX();
            float pointerY = touchEvent.getY();

            // Tapping the player plays its sound and starts the spin that draw animates.
            if (pointerX >= player.getPosX() &&
                pointerX <= player.getPosX() + player.getFrameWidth() &&
                pointerY >= player.getPosY() &&
                pointerY <= player.getPosY() + player.getFrameHeight()) {
                soundPlayerTouch.start();
                player.setActive(true);
            }

            Boolean pointerConsumed = false;
            // These bounds use the non-short-circuit &, so all four comparisons run; for booleans
            // the result is the same as with &&.
            if (pointerX >= exitButton.getPosX() &
                pointerX <= exitButton.getWidth() + exitButton.getPosX() &
                pointerY >= exitButton.getPosY() &
                pointerY <= exitButton.getHeight() + exitButton.getPosY()) {
                exitButton.setMirrored(true);
                pointerConsumed = true;
            }
            // The toggle locks after each switch. Its delay is 30 plus the nonzero buffer values,
            // divided by their count plus one: ten slots of 30 give (30 + 300) / 11 = 30, and an
            // empty buffer gives 30. The lock is released only by a later touch anywhere on
            // screen, once updateGame's tick count passes the delay.
            if (!musicToggleLocked) {
                if (pointerX >= musicButton.getX() &
                    pointerX <= musicButton.getWidth() + musicButton.getX() &
                    pointerY >= musicButton.getY() &
                    pointerY <= musicButton.getHeight() + musicButton.getY()) {
                    pointerConsumed = true;
                    musicToggleDelay = 30;
                    int averageFrames = 0;
                    for (int i = 0; i < 10; i++) {
                        if (frameTimes.get(i) != 0) {
                            averageFrames++;
                            musicToggleDelay += frameTimes.get(i);
                        }
                    }

                    musicToggleDelay /= (long) (averageFrames + 1);

                    // Flips the preference, shows it on the button and stores it at once.
                    // updateGame starts or pauses the music on its next tick.
                    if (musicPref == 1) {
                        musicPref = 0;
                        musicToggleLocked = true;
                        musicButton.setFrameIndex(0);
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("preferenciaMusica", musicPref);
                        editor.commit();
                    } else if (musicPref == 0) {
                        musicPref = 1;
                        musicToggleLocked = true;
                        musicButton.setFrameIndex(1);
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putInt("preferenciaMusica", musicPref);
                        editor.commit();
                    }
                }
            } else {
                if (musicToggleTicks > musicToggleDelay) {
                    musicToggleLocked = false;
                    musicToggleTicks = 0;
                }
            }

            // Tapping an active enemy disables it when its sheet width is 1, or when the book
            // matching its value is owned. Otherwise the enemy is set to attacking.
            for (Enemy enemy : enemies) {
                if (!enemy.isActive()) {
                    continue;
                }
                if (pointerX >= enemy.getX() &&
                    pointerX <= enemy.getX() + enemy.getFrameWidth() &&
                    pointerY >= enemy.getY() &&
                    pointerY <= enemy.getY() + enemy.getFrameHeight()) {
                    if (enemy.getSheetWidth() == 1 ||
                        (enemy.getSheetWidth() == 2 && hasBlueBook) ||
                        (enemy.getSheetWidth() == 3 && hasGreenBook) ||
                        (enemy.getSheetWidth() == 4 && hasRedBook) ||
                        (enemy.getSheetWidth() == 5 && hasYellowBook)) {
                        enemy.setActive(false);
                        soundEnemyBlocked.start();
                    } else {
                        enemy.setAttacking(true);
                        soundEnemy.start();
                    }
                }
            }
            // Tapping an animating npc plays one of two sounds chosen by isSolid and has no other
            // effect.
            for (Npc npc : npcs) {
                if (!npc.isAnimating()) {
                    continue;
                }
                if (pointerX >= npc.getX() &&
                    pointerX <= npc.getX() + npc.getWidth() &&
                    pointerY >= npc.getY() &&
                    pointerY <= npc.getY() + npc.getHeight()) {
                    if (npc.isSolid()) {
                        if (!soundNpcA.isPlaying()) {
                            soundNpcA.start();
                        }
                    } else {
                        if (!soundNpcB.isPlaying()) {
                            soundNpcB.start();
                        }
                    }
                }
            }
            // With the axe selected, a tap on a standing tree that is not already chopped chops
            // it. The tree is hidden and set animating, moved a quarter of its width right and two
            // thirds of its height down, and resized to its source size. Its linked logs, those
            // whose depth equals its offset, are switched off.
            if(hasAxe && buttonAxe.getFrameIndex() == 1) {
                for (AnimatedSprite2 tree : trees) {
                    if(tree.isVisible()) {
                        if (!tree.isAnimating()) {
                            if (pointerX >= tree.getPosX() &&
                                pointerX <= tree.getPosX() + tree.getWidth() &&
                                pointerY >= tree.getPosY() &&
                                pointerY <= tree.getPosY() + tree.getHeight()
                            ) {
                                tree.setAnimating(true);
                                tree.setVisible(false);
                                tree.setPosX(tree.getWidth() / 4 + tree.getPosX());
                                tree.setPosY(tree.getHeight() * 2 / 3 + tree.getPosY());
                                tree.setWidth(tree.getSourceWidth());
                                tree.setHeight(tree.getSourceHeight());
                                for (Sprite log : logs) {
                                    if (tree.getOffset() == log.getDepth()) {
                                        log.setActive(false);
                                    }
                                }
                                if(!soundHit.isPlaying()) {
                                    soundHit.start();
                                }
                            }
                        }
                    }
                    else if(tree.isEnded()) {
                        // A tap on a placed tree (ended) picks it up again for one wood, and its
                        // linked logs are switched off in the same way.
                        if (pointerX >= tree.getPosX() &&
                            pointerX <= tree.getPosX() + tree.getWidth() &&
                            pointerY >= tree.getPosY() &&
                            pointerY <= tree.getPosY() + tree.getHeight()
                        ) {
                            tree.setEnded(false);
                            woodCount++;
                            for (Sprite log : logs) {
                                if (tree.getOffset() == log.getDepth()) {
                                    log.setActive(false);
                                }
                            }
                            if(!soundHit.isPlaying()) {
                                soundHit.start();
                            }
                        }
                    }
                }
            }
            else {
                // Without the axe selected, tapping a standing tree only flips its image and plays
                // the toggle sound.
                for (AnimatedSprite2 tree : trees) {
                    if (tree.isVisible()) {
                        if (pointerX >= tree.getPosX() &&
                            pointerX <= tree.getPosX() + tree.getWidth() &&
                            pointerY >= tree.getPosY() &&
                            pointerY <= tree.getPosY() + tree.getHeight()) {
                            tree.setFlipped(!tree.isFlipped());
                            if (!soundToggle.isPlaying()) {
                                soundToggle.start();
                            }

                        }
                    }
                }
            }
            // Mining follows the same rules as chopping, except that the mined stone moves down by
            // a third of its height.
            if(hasPickaxe && buttonPickaxe.getFrameIndex() == 1) {
                for (AnimatedSprite2 stone : stones) {
                    if (stone.isVisible()) {
                        if (!stone.isAnimating()) {
                            if (pointerX >= stone.getPosX() &&
                                pointerX <= stone.getPosX() + stone.getWidth() &&
                                pointerY >= stone.getPosY() &&
                                pointerY <= stone.getPosY() + stone.getHeight()
                            ) {
                                stone.setAnimating(true);
                                stone.setVisible(false);
                                stone.setPosX(stone.getWidth() / 4 + stone.getPosX());
                                stone.setPosY(stone.getHeight() * 1 / 3 + stone.getPosY());
                                stone.setWidth(stone.getSourceWidth());
                                stone.setHeight(stone.getSourceHeight());
                                for (Sprite log : logs) {
                                    if (stone.getOffset() == log.getDepth()) {
                                        log.setActive(false);
                                    }
                                }
                                if(!soundHit.isPlaying()) {
                                    soundHit.start();
                                }
                            }
                        }
                    }
                    else if(stone.isEnded()) {
                        if (pointerX >= stone.getPosX() &&
                            pointerX <= stone.getPosX() + stone.getWidth() &&
                            pointerY >= stone.getPosY() &&
                            pointerY <= stone.getPosY() + stone.getHeight()
                        ) {
                            stone.setEnded(false);
                            stoneCount++;
                            for (Sprite log : logs) {
                                if (stone.getOffset() == log.getDepth()) {
                                    log.setActive(false);
                                }
                            }
                            if(!soundHit.isPlaying()) {
                                soundHit.start();
                            }
                        }
                    }
                }
            }
            else
            {
                // Without the pickaxe selected, tapping a standing stone only plays the toggle
                // sound.
                for (AnimatedSprite2 stone : stones) {
                    if (stone.isVisible()) {
                        if (pointerX >= stone.getPosX() &&
                            pointerX <= stone.getPosX() + stone.getWidth() &&
                            pointerY >= stone.getPosY() &&
                            pointerY <= stone.getPosY() + stone.getHeight()) {
                            if (!soundToggle.isPlaying()) {
                                soundToggle.start();
                            }
                        }
                    }
                }
            }
            // The four tool buttons act as one selection: tapping any of them sets its frame to 1
            // and the other three to 0, and marks the tap as consumed. The axe and wood buttons
            // respond only when the axe is owned, and the pickaxe and stone buttons only when the
            // pickaxe is owned.
            if(hasAxe) {
                if (pointerX >= buttonAxe.getX() &
                    pointerX <= buttonAxe.getWidth() + buttonAxe.getX() &
                    pointerY >= buttonAxe.getY() &
                    pointerY <= buttonAxe.getHeight() + buttonAxe.getY()) {
                    pointerConsumed = true;
                    buttonAxe.setFrameIndex(1);
                    buttonWood.setFrameIndex(0);
                    buttonPickaxe.setFrameIndex(0);
                    buttonStone.setFrameIndex(0);
                    if (!soundButton.isPlaying()) {
                        soundButton.start();
                    }
                }
                if (pointerX >= buttonWood.getX() &
                    pointerX <= buttonWood.getWidth() + buttonWood.getX() &
                    pointerY >= buttonWood.getY() &
                    pointerY <= buttonWood.getHeight() + buttonWood.getY()) {
                    pointerConsumed = true;
                    buttonAxe.setFrameIndex(0);
                    buttonWood.setFrameIndex(1);
                    buttonPickaxe.setFrameIndex(0);
                    buttonStone.setFrameIndex(0);
                    if (!soundButton.isPlaying()) {
                        soundButton.start();
                    }
                }
            }
            if(hasPickaxe) {
                if (pointerX >= buttonPickaxe.getX() &
                    pointerX <= buttonPickaxe.getWidth() + buttonPickaxe.getX() &
                    pointerY >= buttonPickaxe.getY() &
                    pointerY <= buttonPickaxe.getHeight() + buttonPickaxe.getY()) {
                    pointerConsumed = true;
                    buttonAxe.setFrameIndex(0);
                    buttonWood.setFrameIndex(0);
                    buttonPickaxe.setFrameIndex(1);
                    buttonStone.setFrameIndex(0);
                    if (!soundButton.isPlaying()) {
                        soundButton.start();
                    }
                }
                if (pointerX >= buttonStone.getX() &
                    pointerX <= buttonStone.getWidth() + buttonStone.getX() &
                    pointerY >= buttonStone.getY() &
                    pointerY <= buttonStone.getHeight() + buttonStone.getY()) {
                    pointerConsumed = true;
                    buttonAxe.setFrameIndex(0);
                    buttonWood.setFrameIndex(0);
                    buttonPickaxe.setFrameIndex(0);
                    buttonStone.setFrameIndex(1);
                    if (!soundButton.isPlaying()) {
                        soundButton.start();
                    }
                }
            }

            // Placement of carried wood. The first qualifying tap starts a cooldown sized like the
            // music lock. During it, taps place nothing; a tap that finds the tick count past the
            // delay ends the cooldown. The piece placed is the first tree that is collected and
            // not yet placed.
            if (!pointerConsumed) {
                if (!woodCooldownActive) {
                    if ((woodCount > 0)&&(buttonWood.getFrameIndex() == 1)) {
                        woodPlaceDelay = 30;
                        int averageFrames = 0;
                        for (int i = 0; i < 10; i++) {
                            if (frameTimes.get(i) != 0) {
                                averageFrames++;
                                woodPlaceDelay += frameTimes.get(i);
                            }
                        }

                        woodPlaceDelay /= (long) (averageFrames + 1);
                        woodCooldownActive = true;

                        // only the first collected log that is not placed yet is put down per tap
                        AnimatedSprite2 tree = null;
                        for (AnimatedSprite2 candidate : trees) {
                            if (candidate.isActive() && !candidate.isEnded()) {
                                tree = candidate;
                                break;
                            }
                        }
                        if (tree != null) {
                            boolean noLogTouched = true;
                            // Only the first suitable log under the pointer is used. An active
                            // depth-0 log replants a standing tree. Another active log that does
                            // not belong to this tree gets a placed piece stacked on it. Inactive
                            // logs and the tree's own logs are skipped and the search goes on.
                            for (Sprite log : logs) {
                                if (!(pointerX >= log.getPosX() &&
                                    pointerX <= log.getPosX() + log.getWidth() &&
                                    pointerY >= log.getPosY() &&
                                    pointerY <= log.getPosY() + log.getHeight())) {
                                    continue;
                                }
                                if (log.getDepth() != 0 || !log.getActive()) {
                                    if (log.getDepth() == 0 || !log.getActive() || log.getDepth() == tree.getOffset()) {
                                        continue;
                                    }
                                    woodCount--;
                                    tree.setPosX(log.getPosX());
                                    // The stacked piece sits three quarters of its third height
                                    // above the log top. The first log linked to the tree moves to
                                    // the piece's corner at third width, which turns the piece
                                    // into a platform.
                                    tree.setPosY(log.getPosY() - tree.getThirdHeight() / 2 - tree.getThirdHeight() / 4);
                                    tree.setEnded(true);
                                    tree.setWidth(tree.getThirdWidth());
                                    tree.setHeight(tree.getThirdHeight());
                                    for (Sprite log2 : logs) {
                                        if (tree.getOffset() == log2.getDepth()) {
                                            log2.setPosX(tree.getPosX());
                                            log2.setPosY(tree.getPosY());
                                            log2.setWidth(tree.getThirdWidth());
                                            log2.setActive(true);
                                            break;
                                        }
                                    }
                                } else {
                                    // Replanting returns the tree to its standing, uncollected
                                    // state at scaled size, centred on the tap, with its top 9/10
                                    // of its height above the log. The first linked log moves to
                                    // the tap position at base width.
                                    tree.setEnded(false);
                                    tree.setActive(false);
                                    tree.setAnimating(false);
                                    tree.setWidth(tree.getScaledWidth());
                                    tree.setHeight(tree.getScaledHeight());
                                    tree.setPosX((int) (pointerX - tree.getScaledWidth() / 2));
                                    tree.setPosY(log.getPosY() - tree.getScaledHeight() * 9 / 10);
                                    tree.setVisible(true);
                                    woodCount--;
                                    for (Sprite log2 : logs) {
                                        if (tree.getOffset() == log2.getDepth()) {
                                            log2.setPosX((int) pointerX);
                                            log2.setPosY(log.getPosY() - tree.getScaledHeight() * 9 / 10);
                                            log2.setWidth(log2.getBaseWidth());
                                            log2.setActive(true);
                                            break;
                                        }
                                    }
                                }
                                noLogTouched = false;
                                break;
                            }
                            // With no log under the pointer, the piece is placed centred on the
                            // tap, even in mid-air, and its linked log lies along its top edge.
                            if (noLogTouched) {
                                woodCount--;
                                tree.setPosX((int)pointerX - tree.getThirdWidth() / 2);
                                tree.setPosY((int)pointerY - tree.getThirdHeight() / 2);
                                tree.setEnded(true);
                                tree.setWidth(tree.getThirdWidth());
                                tree.setHeight(tree.getThirdHeight());
                                for (Sprite log : logs) {
                                    if (tree.getOffset() == log.getDepth()) {
                                        log.setPosX(tree.getPosX());
                                        log.setPosY(tree.getPosY());
                                        log.setWidth(tree.getThirdWidth());
                                        log.setActive(true);
                                        break;
                                    }
                                }

                            }
                            if(!soundDrop.isPlaying()) {
                                soundDrop.start();
                            }
                            if(woodCount < 0){
                                woodCount = 0;
                            }
                        }
                    }
                }
                else {
                    // A tap during the cooldown only checks whether it has expired.
                    if (woodCooldownTicks > woodPlaceDelay) {
                        woodCooldownActive = false;
                        woodCooldownTicks = 0;
                    }
                }
            }
            // Stone placement follows the same rules as wood, with its own offsets and cooldown.
            if (!pointerConsumed) {
                if (!stoneCooldownActive) {
                    if ((stoneCount > 0)&&(buttonStone.getFrameIndex() == 1)) {
                        stonePlaceDelay = 30;
                        int averageFrames = 0;
                        for (int i = 0; i < 10; i++) {
                            if (frameTimes.get(i) != 0) {
                                averageFrames++;
                                stonePlaceDelay += frameTimes.get(i);
                            }
                        }

                        stonePlaceDelay /= (long) (averageFrames + 1);
                        stoneCooldownActive = true;

                        // only the first collected stone that is not placed yet is put down per tap
                        AnimatedSprite2 stone = null;
                        for (AnimatedSprite2 candidate : stones) {
                            if (candidate.isActive() && !candidate.isEnded()) {
                                stone = candidate;
                                break;
                            }
                        }
                        if (stone != null) {
                            boolean noLogTouched = true;
                            for (Sprite log : logs) {
                                if (!(pointerX >= log.getPosX() &&
                                        pointerX <= log.getPosX() + log.getWidth() &&
                                        pointerY >= log.getPosY() &&
                                        pointerY <= log.getPosY() + log.getHeight())) {
                                    continue;
                                }
                                if (log.getDepth() != 0 || !log.getActive()) {
                                    if (log.getDepth() == 0 || !log.getActive() || log.getDepth() == stone.getOffset()) {
                                        continue;
                                    }
                                    stoneCount--;
                                    // A stacked stone shifts left by screenWidth / 24 (80 on a
                                    // screen 1920 wide) and overlaps the log by screenHeight / 64.
                                    // Its linked log is inset by that 80 on each side, third width
                                    // minus screenWidth / 12, so the walkable top is narrower than
                                    // the image.
                                    stone.setPosX(log.getPosX() - screenWidth / 24);
                                    stone.setPosY(screenHeight / 64 + log.getPosY() - stone.getThirdHeight());
                                    stone.setEnded(true);
                                    stone.setWidth(stone.getThirdWidth());
                                    stone.setHeight(stone.getThirdHeight());
                                    for (Sprite log2 : logs) {
                                        if (stone.getOffset() == log2.getDepth()) {
                                            log2.setPosX(screenWidth / 24 + stone.getPosX());
                                            log2.setPosY(stone.getPosY() - screenHeight / 64);
                                            log2.setWidth(stone.getThirdWidth() - screenWidth / 12);
                                            log2.setActive(true);
                                            break;
                                        }
                                    }
                                } else {
                                    // A replanted stone sits three quarters of its height above
                                    // the log, and all its linked logs are rebuilt. logId counts
                                    // the matches, and the first three get fixed offsets; on 1920
                                    // by 1080 that is x + 137, then x and 43 pixels lower, then x
                                    // + 256 and 21 pixels lower. Any further matches keep their
                                    // position but still get base width and become active.
                                    stone.setEnded(false);
                                    stone.setActive(false);
                                    stone.setAnimating(false);
                                    stone.setWidth(stone.getScaledWidth());
                                    stone.setHeight(stone.getScaledHeight());
                                    stone.setPosX((int) (pointerX - stone.getScaledWidth() / 2));
                                    stone.setPosY(log.getPosY() - stone.getScaledHeight() * 15 / 20);
                                    stone.setVisible(true);
                                    stoneCount--;
                                    int logId = 0;
                                    for (Sprite log2 : logs) {
                                        if (stone.getOffset() == log2.getDepth()) {
                                            if (logId == 0) {
                                                log2.setPosX(screenWidth / 14 + stone.getPosX());
                                                log2.setPosY(stone.getPosY());
                                            } else if (logId == 1) {
                                                log2.setPosX(stone.getPosX());
                                                log2.setPosY((screenHeight * 4) / 100 + stone.getPosY());
                                            } else if (logId == 2) {
                                                log2.setPosX(screenWidth * 2 / 15 + stone.getPosX());
                                                log2.setPosY((screenHeight * 2) / 100 + stone.getPosY());
                                            }
                                            log2.setWidth(log2.getBaseWidth());
                                            log2.setActive(true);
                                            logId++;
                                        }
                                    }
                                }
                                noLogTouched = false;
                                break;
                            }
                            // With no log under the pointer, the stone is centred on the tap, and
                            // its linked log is inset on its top edge as in the stacked case.
                            if (noLogTouched) {
                                stoneCount--;
                                stone.setPosX((int)pointerX - stone.getThirdWidth() / 2);
                                stone.setPosY((int)pointerY - stone.getThirdHeight() / 2);
                                stone.setEnded(true);
                                stone.setWidth(stone.getThirdWidth());
                                stone.setHeight(stone.getThirdHeight());
                                for (Sprite log : logs) {
                                    if (stone.getOffset() == log.getDepth()) {
                                        log.setPosX(screenWidth / 24 + stone.getPosX());
                                        log.setPosY(stone.getPosY() - screenHeight / 64);
                                        log.setWidth(stone.getThirdWidth() - screenWidth / 12);
                                        log.setActive(true);
                                        break;
                                    }
                                }
                            }
                            if(!soundDrop.isPlaying()) {
                                soundDrop.start();
                            }
                            if(stoneCount < 0){
                                stoneCount = 0;
                            }
                        }
                    }
                }
                else {
                    if (stoneCooldownTicks > stonePlaceDelay) {
                        stoneCooldownActive = false;
                        stoneCooldownTicks = 0;
                    }
                }
            }
            // The detector sees every event before the drag handling below.
            gestureDetector.onTouchEvent(touchEvent);
            // A down event records the start point, and like an up event it clears isDragging and
            // falls into the move handling with a zero or final delta. A move event runs that
            // handling only while no long press has set isDragging, so a long press hands walking
            // over to updateGame.
            switch (touchEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.touchStartX = pointerX;
                    this.touchStartY = pointerY;
                    this.isDragging = false;
                    // falls through
                case MotionEvent.ACTION_UP:
                    this.isDragging = false;
                    // falls through
                case MotionEvent.ACTION_MOVE:
                    if (!isDragging) {
                        float deltaX = pointerX - touchStartX;
                        float deltaY = pointerY - touchStartY;

                        // Any horizontal change sets the facing and walking direction, even a
                        // change too small to move anything; a zero change keeps the previous
                        // direction.
                        if (deltaX < 0) {
                            movingRight = false;
                            player.setAlternate(false);
                        } else if (deltaX > 0) {
                            movingRight = true;
                            player.setAlternate(true);
                        }
                        // The delta is clamped to plus or minus dragLimit, so a fast 200-pixel
                        // swipe on a screen 1920 wide moves only 60.
                        if (deltaX > dragLimit) {
                            deltaX = dragLimit;
                        }
                        if (deltaX < -dragLimit) {
                            deltaX = -dragLimit;
                        }

                        int dragAmount = Math.abs((int) deltaX);

                        // The same wall checks as in updateGame, recomputed here because a drag
                        // can happen without a long press having run them.
                        canScrollRight = true;
                        for (AnimatedSprite2 tree : trees) {
                            if (!tree.isVisible()) {
                                continue;
                            }
                            if (player.getPosX() + player.getFrameWidth() >= tree.getWidth() / 2 + tree.getPosX() &&
                                player.getFrameWidth() / 2 + player.getPosX() <= tree.getWidth() / 2 + tree.getPosX() &&
                                player.getFrameHeight() / 2 + player.getPosY() >= tree.getPosY() &&
                                player.getPosY() <= tree.getPosY() + tree.getHeight()) {
                                canScrollRight = false;
                            }
                        }
                        for (AnimatedSprite2 stone : stones) {
                            if (!stone.isEnded()) {
                                continue;
                            }
                            if (player.getPosX() + player.getFrameWidth() >= stone.getPosX() &&
                                player.getPosX() <= stone.getPosX() &&
                                player.getFrameHeight() / 2 + player.getPosY() >= stone.getPosY() &&
                                player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                                canScrollRight = false;
                            }
                        }
                        canScrollLeft = true;
                        for (AnimatedSprite2 tree : trees) {
                            if (!tree.isVisible()) {
                                continue;
                            }
                            if (player.getPosX() <= tree.getWidth() / 2 + tree.getPosX() &&
                                player.getFrameWidth() / 2 + player.getPosX() >= tree.getWidth() / 2 + tree.getPosX() &&
                                player.getFrameHeight() / 2 + player.getPosY() >= tree.getPosY() &&
                                player.getPosY() <= tree.getPosY() + tree.getHeight()) {
                                canScrollLeft = false;
                            }
                        }
                        for (AnimatedSprite2 stone : stones) {
                            if (!stone.isEnded()) {
                                continue;
                            }
                            if (player.getPosX() <= stone.getPosX() + stone.getWidth() &&
                                player.getPosX() + player.getFrameWidth() >= stone.getPosX() + stone.getWidth() &&
                                player.getFrameHeight() / 2 + player.getPosY() >= stone.getPosY() &&
                                player.getPosY() <= stone.getPosY() + stone.getHeight()) {
                                canScrollLeft = false;
                            }
                        }

                        // There are three zones by the player's position. Beyond 60 percent,
                        // walking left moves the player and walking right scrolls the world by
                        // dragAmount. Between 40 and 60 percent, the player moves if the wall flag
                        // for that direction is clear. Below 40 percent, walking right moves the
                        // player and walking left scrolls the world.
                        if (player.getPosX() + player.getFrameWidth() >= (screenWidth / 10 + screenWidth / 2)) {
                            if (!movingRight) {
                                // Walking left in the right zone moves the player by the signed
                                // delta, toward the centre, without a wall check.
                                player.moveBy(deltaX);
                            } else if (canScrollRight) {
                                if (player.getPosX() < mountainRight.getPosX()) {
                                    for (Sprite log : logs) {
                                        // Drag scrolling uses the clamped absolute delta instead
                                        // of scrollStep, scaled by speedFactor when movement is
                                        // rescaled. It shifts every list and both mountains in the
                                        // same way as the long-press path.
                                        int logX = log.getPosX() - dragAmount;
                                        if (scaledMovement) {
                                            logX = log.getPosX() - (int) (dragAmount * speedFactor);
                                        }
                                        log.setPosX(logX);
                                    }
                                    for (Enemy enemy : enemies) {
                                        int enemyX = enemy.getX() - dragAmount;
                                        if (scaledMovement) {
                                            enemyX = enemy.getX() - (int) (dragAmount * speedFactor);
                                            enemy.setMinX(enemy.getMinX() - (int) (dragAmount * speedFactor));
                                            enemy.setMaxX(enemy.getMaxX() - (int) (dragAmount * speedFactor));
                                        } else {
                                            enemy.setMinX(enemy.getMinX() - dragAmount);
                                            enemy.setMaxX(enemy.getMaxX() - dragAmount);
                                        }
                                        enemy.setX(enemyX);
                                    }
                                    for (Npc npc : npcs) {
                                        int npcX = npc.getX() - dragAmount;
                                        if (scaledMovement) {
                                            npcX = npc.getX() - (int) (dragAmount * speedFactor);
                                            npc.setMinX(npc.getMinX() - (int) (dragAmount * speedFactor));
                                            npc.setMaxX(npc.getMaxX() - (int) (dragAmount * speedFactor));
                                        } else {
                                            npc.setMinX(npc.getMinX() - dragAmount);
                                            npc.setMaxX(npc.getMaxX() - dragAmount);
                                        }
                                        npc.setX(npcX);
                                    }
                                    for (Item coin : coins) {
                                        int coinX = coin.getPosX() - dragAmount;
                                        if (scaledMovement) {
                                            coinX = coin.getPosX() - (int) (dragAmount * speedFactor);
                                        }
                                        coin.setPosX(coinX);
                                    }
                                    for (Item item : items) {
                                        int itemX = item.getPosX() - dragAmount;
                                        if (scaledMovement) {
                                            itemX = item.getPosX() - (int) (dragAmount * speedFactor);
                                        }
                                        item.setPosX(itemX);
                                    }
                                    for (AnimatedSprite2 tree : trees) {
                                        int treeX = tree.getPosX() - dragAmount;
                                        if (scaledMovement) {
                                            treeX = tree.getPosX() - (int) (dragAmount * speedFactor);
                                        }
                                        tree.setPosX(treeX);
                                    }
                                    for (AnimatedSprite2 stone : stones) {
                                        int stoneX = stone.getPosX() - dragAmount;
                                        if (scaledMovement) {
                                            stoneX = stone.getPosX() - (int) (dragAmount * speedFactor);
                                        }
                                        stone.setPosX(stoneX);
                                    }
                                    for (ColorBar piece : liquids) {
                                        int pieceLeft = piece.getLeft() - dragAmount;
                                        if (scaledMovement) {
                                            pieceLeft = piece.getLeft() - (int) (dragAmount * speedFactor);
                                        }
                                        piece.setLeft(pieceLeft);
                                    }
                                    int leftX = mountainLeft.getPosX() - dragAmount;
                                    if (scaledMovement) {
                                        leftX = mountainLeft.getPosX() - (int) (dragAmount * speedFactor);
                                    }
                                    mountainLeft.setPosX(leftX);
                                    int rightX = mountainRight.getPosX() - dragAmount;
                                    if (scaledMovement) {
                                        rightX = mountainRight.getPosX() - (int) (dragAmount * speedFactor);
                                    }
                                    mountainRight.setPosX(rightX);
                                    scrollOffset = mountainRight.getOriginX() - mountainRight.getPosX();
                                }
                                if (Math.abs(lastScrollX - mountainLeft.getPosX()) > examineRange) {
                                    lastScrollX = mountainLeft.getPosX();
                                    player.nextFrame();
                                }
                            }
                        } else if (player.getPosX() > screenWidth / 2 - screenWidth / 10) {
                            if (movingRight && canScrollRight || !movingRight && canScrollLeft) {
                                // Middle zone: the player moves by the signed delta only when the
                                // wall flag for its direction is clear.
                                player.moveBy(deltaX);
                            }
                        } else if (movingRight) {
                            player.moveBy(deltaX);
                        } else if (canScrollLeft) {
                            // Left-zone scrolling is bounded by the left mountain in the same way
                            // as the long-press path.
                            if (player.getPosX() > mountainLeft.getWidth() * 5 / 6 + mountainLeft.getPosX()) {
                                for (Sprite log : logs) {
                                    int logX = log.getPosX() + dragAmount;
                                    if (scaledMovement) {
                                        logX = log.getPosX() + (int) (dragAmount * speedFactor);
                                    }
                                    log.setPosX(logX);
                                }
                                for (Enemy enemy : enemies) {
                                    int enemyX = enemy.getX() + dragAmount;
                                    if (scaledMovement) {
                                        enemyX = enemy.getX() + (int) (dragAmount * speedFactor);
                                        enemy.setMinX(enemy.getMinX() + (int) (dragAmount * speedFactor));
                                        enemy.setMaxX(enemy.getMaxX() + (int) (dragAmount * speedFactor));
                                    } else {
                                        enemy.setMinX(enemy.getMinX() + dragAmount);
                                        enemy.setMaxX(enemy.getMaxX() + dragAmount);
                                    }
                                    enemy.setX(enemyX);
                                }
                                for (Npc npc : npcs) {
                                    int npcX = npc.getX() + dragAmount;
                                    if (scaledMovement) {
                                        npcX = npc.getX() + (int) (dragAmount * speedFactor);
                                        npc.setMinX(npc.getMinX() + (int) (dragAmount * speedFactor));
                                        npc.setMaxX(npc.getMaxX() + (int) (dragAmount * speedFactor));
                                    } else {
                                        npc.setMinX(npc.getMinX() + dragAmount);
                                        npc.setMaxX(npc.getMaxX() + dragAmount);
                                    }
                                    npc.setX(npcX);
                                }
                                for (Item coin : coins) {
                                    int coinX = coin.getPosX() + dragAmount;
                                    if (scaledMovement) {
                                        coinX = coin.getPosX() + (int) (dragAmount * speedFactor);
                                    }
                                    coin.setPosX(coinX);
                                }
                                for (Item item : items) {
                                    int itemX = item.getPosX() + dragAmount;
                                    if (scaledMovement) {
                                        itemX = item.getPosX() + (int) (dragAmount * speedFactor);
                                    }
                                    item.setPosX(itemX);
                                }
                                for (AnimatedSprite2 tree : trees) {
                                    int treeX = tree.getPosX() + dragAmount;
                                    if (scaledMovement) {
                                        treeX = tree.getPosX() + (int) (dragAmount * speedFactor);
                                    }
                                    tree.setPosX(treeX);
                                }
                                for (AnimatedSprite2 stone : stones) {
                                    int stoneX = stone.getPosX() + dragAmount;
                                    if (scaledMovement) {
                                        stoneX = stone.getPosX() + (int) (dragAmount * speedFactor);
                                    }
                                    stone.setPosX(stoneX);
                                }
                                for (ColorBar piece : liquids) {
                                    int pieceLeft = piece.getLeft() + dragAmount;
                                    if (scaledMovement) {
                                        pieceLeft = piece.getLeft() + (int) (dragAmount * speedFactor);
                                    }
                                    piece.setLeft(pieceLeft);
                                }
                                int leftX = mountainLeft.getPosX() + dragAmount;
                                if (scaledMovement) {
                                    leftX = mountainLeft.getPosX() + (int) (dragAmount * speedFactor);
                                }
                                mountainLeft.setPosX(leftX);
                                int rightX = mountainRight.getPosX() + dragAmount;
                                if (scaledMovement) {
                                    rightX = mountainRight.getPosX() + (int) (dragAmount * speedFactor);
                                }
                                mountainRight.setPosX(rightX);
                                scrollOffset = mountainRight.getOriginX() - mountainRight.getPosX();
                            }
                            if (Math.abs(lastScrollX - mountainLeft.getPosX()) > examineRange) {
                                lastScrollX = mountainLeft.getPosX();
                                player.nextFrame();
                            }
                        }
                        // Only x restarts here. y restarts after the jump check, so an upward
                        // swipe must exceed dragThreshold within one event.
                        touchStartX = pointerX;
                        // deltaY is negative for upward motion. With a threshold of 33, a rise of
                        // 40 pixels in one event starts a jump unless the jump is blocked.
                        if (deltaY < -dragThreshold && !jumpBlocked) {
                            if (!soundJump.isPlaying()) {
                                soundJump.start();
                            }
                            jumping = true;
                        }
                        touchStartY = pointerY;
                    }

                    break;

                default:
                    break;
            }
            // Returning true keeps this view receiving the rest of the touch sequence.
            return true;
        }
        return false;
    }

    /**
     * Gesture callbacks that write the view's fields directly. A long press picks the walking
     * direction from the half of the screen it lands on, a double tap jumps, and onDown reports
     * every down event as handled.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener
    {
        @Override
        public void onLongPress(MotionEvent event)
        {
            // The left half walks left, and the right half (from screenWidth / 2 on) walks right.
            // updateGame keeps walking until the next down or up event clears isDragging.
            isDragging = true;
            if(event.getX() >= screenWidth/2)
            {
                movingRight = true;
                player.alternate = true;
            }
            else
            {
                movingRight = false;
                player.alternate = false;
            }
        }

        @Override
        public boolean onDoubleTap(MotionEvent e)
        {
            // Same rule as the swipe jump: the tap is ignored while jumpBlocked is set. The rise
            // itself sets that flag, and landing, liquids or mode 6 clear it.
            if(!jumpBlocked)
            {
                if (!soundJump.isPlaying())
                {
                    soundJump.start();
                }
                jumping = true;
            }
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDown(MotionEvent e)
        {
            // Returning true reports the down event as handled.
            return true;
        }
    }
}
