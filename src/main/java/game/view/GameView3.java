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
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.preference.PreferenceManager;

import com.valritro.fallinginlifegame2.ActivityOptions;

import game.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Surface view that draws the game scene.
 */
public class GameView3 extends SurfaceView implements SurfaceHolder.Callback {

    //Gesture detector
    public GestureDetector gestureDetector;
    //Sound players
    public MediaPlayer firstSound;
    public MediaPlayer secondSound;
    public MediaPlayer thirdSound;
    public MediaPlayer fourthSound;
    public MediaPlayer fifthSound;
    public MediaPlayer sixthSound;
    public MediaPlayer seventhSound;
    public MediaPlayer eighthSound;
    public MediaPlayer ninthSound;
    public MediaPlayer tenthSound;
    public MediaPlayer eleventhSound;
    public GameView3Thread gameThread;
    public MediaPlayer twelfthSound;
    public Activity activity;
    public MediaPlayer thirteenthSound;
    public MediaPlayer fourteenthSound;
    public MediaPlayer fifteenthSound;
    public Player player;
    public MediaPlayer sixteenthSound;
    public long frameDelay;
    public Sprite playButton;
    public MediaPlayer seventeenthSound;
    public long frameRate;
    public Sprite backLayer;
    public MediaPlayer eighteenthSound;
    public long startTime;
    public Sprite terrain;
    public FlipSprite axeButton;
    public FlipSprite logButton;
    public FlipSprite pickaxeButton;
    public FlipSprite stoneButton;
    public ToggleSprite hud;
    public Sprite leftMountain;
    public Sprite rightMountain;
    public float scrollScale;
    public float scrollStep;
    public boolean canTransition = true;
    public boolean keepLife = true;
    //Paint objects
    public Paint fillPaint = new Paint();
    public Paint strokePaint = new Paint();
    public int level = 1;
    public List<ColorBar> decorations = new ArrayList<>();
    public List<Sprite> blocks = new ArrayList<>();
    public List<Sprite> sprites = new ArrayList<>();
    public List<Enemy> enemies = new ArrayList<>();
    public List<Npc> hazards = new ArrayList<>();
    public List<Item> coins = new ArrayList<>();
    public List<Long> frameTimes = new ArrayList<>();
    public List<Item> chList = new ArrayList<>();
    public List<AnimatedSprite2> bullets = new ArrayList<>();
    public List<AnimatedSprite2> cdList = new ArrayList<>();
    public int keyCount = 3;
    public int coinsCollected = 0;
    public int combo = 0;
    public int bonus = 0;
    //Screen dimensions
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight;
    public float sceneScaleX;
    public float sceneScaleY;
    public int widthUnit;
    public boolean busy;
    public boolean extraCoinA;
    public boolean characterOwned;
    public boolean extraCoinB;
    public boolean jumping;
    public boolean jumpBlocked;
    //Direction flag
    public boolean directionSet;
    public boolean facingRight;
    public int jumpUnlockCounter;
    public int healthRecoverCounter;
    public int jumpChangeCounter;
    public int savedLife;
    public int advanceCounter;
    public int blockWidth;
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
    public int leftCount;
    public int rightCount;
    public int startLife;
    //Rotation pivot offsets
    public int offsetX;
    public int offsetY;
    public int iconWidth;
    public int iconHeight;
    public int blockHeight;
    public float baseSpeed;
    public float jumpSpeed;
    public int jumpDistance;
    public int touchX2;
    public int touchY2;
    public boolean cooling;
    public int comboTimer;
    public int bonusTimer;
    public long clockNow;
    public boolean fadeComplete;
    public boolean busyFrame;
    public boolean fading;
    public boolean rightCooldown;
    public boolean shield;
    public int activeCount;
    public int frameIndex;
    public int stepCount;
    public long frameDelta;
    public long moveDelta;
    public int cycleLength;
    //Rotation step per frame
    public int pendingY;
    public boolean debug;
    public boolean soundOn;
    public boolean musicOn;
    public int spriteState;
    public boolean started;
    public int sprintAxe;
    public int sprintPickaxe;
    public int sprintTimer;
    public boolean isResetting;
    public boolean showFps;
    public boolean showXy;
    public int touchX;
    public int touchCoordX;
    public int touchY;
    public int touchCoordY;

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas != null) {
            //Draw background layer
            if (backLayer != null) {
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
                // The spin direction is chosen once per turn from player.alternate. directionSet
                // keeps it fixed until the turn ends.
                if (player.alternate == false && directionSet == false) {
                    facingRight = false;
                    directionSet = true;
                } else if (player.alternate == true && directionSet == false) {
                    facingRight = true;
                    directionSet = true;
                }
                if (facingRight == true) {
                    // Canvas.rotate treats positive degrees as clockwise, so facing right spins
                    // counter-clockwise. With pendingY at 10, a full turn takes 36 frames.
                    player.spare -= pendingY;
                } else {
                    player.spare += pendingY;
                }
                //Rotate until a full turn is reached
                canvas.save();
                // The pivot sits offsetX (25) and offsetY (30) pixels inside the sprite's
                // position, not at its corner.
                canvas.rotate(player.spare, player.posX + offsetX, player.posY + offsetY);
                player.draw(canvas);
                canvas.restore();
                //Return the angle to default
                if (player.spare <= - 360 || player.spare >= 360) {
                    player.spare = 0;
                    player.active = false;
                    directionSet = false;
                }
            } else {
                player.draw(canvas);
            }
            // This loop variable hides the player field, so player in this loop means a coin
            // animation.
            for (Item player : coins) {
                if (player.active) {
                    player.draw(canvas, frameInterval);
                }
            }
            for (Enemy enemy : enemies) {
                if (!enemy.finished) {
                    enemy.draw(canvas);
                }
            }
            for (Npc hazard : hazards) {
                hazard.draw(canvas);
            }
            //Draw bullets
            for (AnimatedSprite2 bullet : bullets) {
                if (!bullet.active || bullet.ended) {
                    bullet.draw(canvas, frameInterval);
                }
            }
            for (AnimatedSprite2 cd : cdList) {
                if (!cd.active || cd.ended) {
                    cd.draw(canvas, frameInterval);
                }
            }
            // Decorations are drawn a second time here so their ghost pass sits on top of the
            // sprites drawn since the solid pass.
            for (ColorBar decoration : decorations) {
                if (decoration.enabled) {
                    decoration.drawGhost(canvas);
                }
            }
            //Draw play button
            if (playButton != null) {
                if (playButton.mirrored == true) {
                    playButton.offset -= pendingY;
                    canvas.save();
                    // The play button only spins counter-clockwise. It pivots 12 and 15 pixels in
                    // from its position.
                    canvas.rotate(playButton.offset, playButton.posX + iconWidth, playButton.posY + iconHeight);
                    playButton.draw(canvas);
                    canvas.restore();
                    //After a full turn, save and go to the options screen once
                    if (playButton.offset <= - 360) {
                        playButton.offset = 0;
                        playButton.mirrored = false;
                        // canTransition is cleared before the switch, so later frames can't start
                        // the options screen twice. Nothing shown sets it back to true.
                        if (canTransition) {
                            canTransition = false;
                            // isResetting is true only while saveGame runs.
                            isResetting = true;
                            saveGame();
                            isResetting = false;
                            Intent log = new Intent(activity, ActivityOptions.class);
                            // CLEAR_TOP removes any activities above an existing options screen in
                            // the task. finish then closes this one.
                            log.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            activity.startActivity(log);
                            activity.finish();
                        }
                    }
                } else {
                    playButton.draw(canvas);
                }
            }
            if (hud != null) {
                hud.draw(canvas);
            }
            // This draws the first player.remaining entries of sprites, so the list must hold at
            // least that many.
            for (int i = 0; i < player.remaining; i++) {
                sprites.get(i).draw(canvas);
            }
            if (hasAxe == true){
                String msg0 = MathUtil.buildLabel("x").append(leftCount).toString();
                // The count is drawn a tenth of the button's height above the button's y.
                canvas.drawText(msg0, logButton.x, logButton.y - logButton.height / 10, fillPaint);
                logButton.draw(canvas);
                axeButton.draw(canvas);
            }
            if (hasPickaxe == true){
                String msg0 = MathUtil.buildLabel("x").append(rightCount).toString();
                canvas.drawText(msg0, stoneButton.x, stoneButton.y - stoneButton.height / 10, fillPaint);
                stoneButton.draw(canvas);
                pickaxeButton.draw(canvas);
            }
            //Show info
            if (showFps || showXy) {
                String screenInfo = "";
                if (showFps) {
                    screenInfo = MathUtil.buildLabel("f:").append(frameInterval).append(" ").toString();
                }
                if (showXy) {
                    if (touchX != touchX2) {
                        // The touch is turned into a percentage of the screen, multiplying before
                        // the integer divide. For example, x 540 on a 1080 width gives 50. It is
                        // recomputed only when the touch moves.
                        touchCoordX = touchX2 * 100 / screenWidth;
                        touchX = touchX2;
                    }
                    if (touchY != touchY2) {
                        touchCoordY = touchY2 * 100 / screenHeight;
                        touchY = touchY2;
                    }
                    screenInfo = screenInfo + "x:" + touchCoordX + " y:" + touchCoordY;
                }
                // Info text sits one eighth of the way down the screen.
                canvas.drawText(screenInfo, 0, screenHeight / 8, fillPaint);
            }
            if (spriteState == 1) {
                // States 1 and 2 read hazards.get(0), so hazards must not be empty then. The
                // second line sits at screenHeight / 4.5, for example 426 on a 1920-pixel height.
                canvas.drawText(hazards.get(0).primaryLabel, screenWidth / 32, screenHeight / 6, strokePaint);
                canvas.drawText(hazards.get(0).tertiaryLabel, screenWidth / 32, (int)(screenHeight / 4.5), strokePaint);
            } else if (spriteState == 2) {
                canvas.drawText(hazards.get(0).secondaryLabel, screenWidth / 32, screenHeight / 6, strokePaint);
            }
        }
    }

    public GameView3(Context context) {
        super(context);
        // The height also comes from the whole display, not from the view's measured size.
        int heightPixels = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenHeight = heightPixels;
        // Integer division happens before the float conversion, so the fraction is lost. For
        // example, 1000 / 64 gives 15.0, not 15.625.
        sceneScaleX = heightPixels / 64;
        sceneScaleY = MathUtil.scaledSum(heightPixels, 256, heightPixels, 2, heightPixels, 512);
        int width = screenWidth;
        // On a 1080-pixel width, widthUnit is 16 and blockWidth is 33.
        widthUnit = width / 64;
        busy = false;
        extraCoinA = false;
        characterOwned = false;
        extraCoinB = false;
        jumping = false;
        jumpBlocked = false;
        directionSet = false;
        facingRight = true;
        jumpUnlockCounter = 0;
        healthRecoverCounter = 0;
        jumpChangeCounter = 0;
        savedLife = 7;
        advanceCounter = 0;
        blockWidth = width / 32;
        level2 = 1;
        difficulty = 0;
        // This same interval is handed to every frame animation in draw and shown after "f:".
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
        startLife = 7;
        offsetX = 25;
        offsetY = 30;
        iconWidth = 12;
        iconHeight = 15;
        blockHeight = heightPixels / 32;
        // Speed scales with width against a 1536-pixel reference. For example, 1080 gives 8.4375.
        // Jump and base speed start equal.
        jumpSpeed = baseSpeed = width / 1536.0F * 12.0F;
        jumpDistance = Math.round(45.0F);
        touchX2 = 0;
        touchY2 = 0;
        cooling = false;
        comboTimer = 0;
        bonusTimer = 0;
        clockNow = 30L;
        fadeComplete = false;
        busyFrame = false;
        fading = false;
        rightCooldown = false;
        shield = false;
        activeCount = 0;
        frameIndex = 0;
        stepCount = 0;
        frameDelta = 0L;
        moveDelta = 60L;
        cycleLength = 120;
        pendingY = 10;
        debug = false;
        soundOn = true;
        musicOn = true;
        spriteState = 0;
        started = false;
        sprintAxe = 0;
        sprintPickaxe = 0;
        sprintTimer = 0;
        isResetting = false;
        showFps = false;
        showXy = false;
        touchX = 0;
        touchCoordX = 0;
        touchY = 0;
        touchCoordY = 0;
        // The preferences are read last so they override the false defaults set above. Keys that
        // are missing leave both flags false.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        showFps = preferences.getBoolean("mostrafps", false);
        showXy = preferences.getBoolean("mostracoord", false);
    }
}
