/*
 * Runs a scripted tutorial on a SurfaceView. A timeline keyed on elapsedTicks walks the player
 * left and right, starts two climbs, shows one hint string per stage, and finally opens either the
 * first level or the options screen. updateGame adapts speeds to the frame rate from clock, then
 * resolves platform contact, climbing, lives and hazard pickups. draw paints the scene from the
 * same shared fields, including the spinner and player spin animations that touches start. The
 * lists, sprites, sounds, activity, clock and gestureDetector are never assigned here and must be
 * set before the first frame, since neither draw nor updateGame checks them for null.
 */
package game.view;

import androidx.preference.PreferenceManager;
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

import com.valritro.fallinginlifegame2.ActivityLevel1;
import com.valritro.fallinginlifegame2.ActivityOptions;
import com.valritro.fallinginlifegame2.R;

import game.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

public abstract class GameView20 extends SurfaceView implements SurfaceHolder.Callback {


    public List<Sprite> platforms = new ArrayList<Sprite>();
    public List<Sprite> lifeIcons = new ArrayList<Sprite>();
    public List<Enemy> items = new ArrayList<Enemy>();
    public List<Item> hazards = new ArrayList<Item>();
    public CanvasRenderThread clock;

    /**
     * Full-display pixel sizes, read from the system resources when the object is built rather
     * than taken from the view's own size; every on-screen fraction below (buttons, text position,
     * step speed) is derived from them.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;

    /**
     * screenHeight / 64 is integer division before widening, so a height of 1000 gives 15.0, not
     * 15.625; each climbing frame lifts the player by this times speedScale.
     */
    public float unitSize = screenHeight / 64;

    public Player player;
    public Activity activity;
    public Sprite spinner;

    public GestureDetector gestureDetector;

    public boolean ascending = false;
    public boolean flipping = false;
    public boolean facingRight = true;

    public int frameCounter = 0;
    public int ascendFrames = 0;
    /**
     * Lives count from the previous update; a drop below it plays the hit sound once and is then
     * recorded here.
     */
    public int lastLives = 7;
    
    /**
     * Used as the length of one tutorial beat. updateGame loads it from clock.fps for the speed
     * recalculation and then resets it to 60, so the timeline thresholds later in that update
     * count in 60-tick beats.
     */
    public long beatLength = 30;
    public float speedScale = 1;
    public boolean flying = false;
    public int elapsedTicks = 0;

    public int maxLives = 7;

    public boolean paused = false;

    public long beatDelta = 0;
    /**
     * Beat value kept from the previous update and compared with the new one to decide whether the
     * speeds must be recomputed.
     */
    public long previousBeat = 60;
    
    /**
     * Latch so that a finished spinner turn opens the options screen only once.
     */
    public boolean menuPending = true;
    /**
     * 16 is the climb length at speedScale 1; updateGame shrinks it as speedScale grows.
     */
    public int ascendFramesMax = 16;
    public int spinSpeed = 10;

    /**
     * Rotation pivot offsets, added to the sprite's position when the canvas is rotated.
     */
    public int spinnerCenterX = 12;
    public int spinnerCenterY = 15;
    
    public int playerCenterX = 25;
    public int playerCenterY = 30;
	
    /**
     * Evaluates to 45; on contact with a platform the player's top edge is placed this many pixels
     * above the platform's top.
     */
    public int jumpHeight = Math.round(30 * 1.5f);
    
    public long currentBeat = 30;

    /**
     * Step scaled to a 1536-pixel-wide reference: a width of 1080 gives 1080 / 1536 * 12 = 8.4375
     * pixels per step, before speedScale is applied.
     */
    public float baseStepSpeed = screenWidth / 1536.0f * 12;
    public float stepSpeed = baseStepSpeed;

    /**
     * One-shot latches, so each climb fires once even though many ticks fall inside its window.
     */
    public boolean firstAscendTriggered = false;
    public boolean secondAscendTriggered = false;
    public boolean itemsActivated = false;
    public boolean levelStarted = false;
    /**
     * Set when the player touches a hazard; it turns the last walk segments of the timeline to the
     * right.
     */
    public boolean extraStep = false;
    /**
     * When set, updateGame adds one extra step per update in the movingRight direction, still
     * limited by the screen edges.
     */
    public boolean autoWalk = false;
    /**
     * When true, touches on the walkthrough button are ignored; the button is still drawn.
     */
    public boolean walkthroughEnabled = false;
    public boolean movingRight = false;

    public GameView20(Context context) {
        super(context);
    }

    /**
     * Paints the whole frame in a fixed order: background, platforms, spinner, life icons, player,
     * hint text, then hazards and items once the tutorial passes 12 beats, and finally the two
     * buttons on top. Draw order is layering, so a later step covers an earlier one.
     */
    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);

        if (canvas != null) {

            // SETS THE BACKGROUND COLOR
            final int backgroundColor = Color.rgb(51, 0, 51);
            canvas.drawColor(backgroundColor);

            //PLATFORMS
            for (Sprite s : platforms) {
                s.draw(canvas);
            }

            // mirrored acts as the spin-in-progress flag set by a tap. The offset drops by
            // spinSpeed every frame, so at 10 per frame a full turn takes 36 frames; at -360 the
            // spin stops and, once, the options screen opens and this activity finishes.
            if (spinner.mirrored) {
                spinner.offset = spinner.offset - spinSpeed;
                // save and restore keep the rotation from affecting anything drawn after the
                // spinner.
                canvas.save();
                canvas.rotate(spinner.offset, spinner.posX + spinnerCenterX, spinner.posY + spinnerCenterY);
                spinner.draw(canvas);
                canvas.restore();
                if (spinner.offset <= -360) {
                    spinner.offset = 0;
                    spinner.mirrored = false;
                    if (menuPending) {
                        menuPending = false;
                        Intent intent1 = new Intent(activity, ActivityOptions.class);
                        intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent1);
                        activity.finish();
                    }
                }
            } else {
                spinner.draw(canvas);
            }

            //DRAWS REMAINING LIVES OF PLAYER
            int i;
            // Draws the first player.remaining icons, so lifeIcons must hold at least that many
            // entries or get throws.
            for (i = 0; i < player.remaining; i++) {
                lifeIcons.get(i).draw(canvas);
            }


            if (player.active) {
                // ROTATE THE FLYING PLAYER 360 Degrees
                if (player.alternate == false && flipping == false) {
                    facingRight = false;
                    flipping = true;
                } else if (player.alternate == true && flipping == false) {
                    facingRight = true;
                    flipping = true;
                }
                if (facingRight) {
                    player.spare -= spinSpeed;
                } else {
                    player.spare += spinSpeed;
                }


                canvas.save();
                canvas.rotate(player.spare, player.posX + playerCenterX, player.posY + playerCenterY);

                player.draw(canvas);

                canvas.restore();
                // The spin ends at a full turn either way; at spinSpeed 20 that takes 18 frames,
                // after which the latch clears for the next tap.
                if (player.spare <= -360 || player.spare >= 360) {
                    player.spare = 0;
                    player.active = false;
                    flipping = false;
                }
            } else {
                player.draw(canvas);
            }


            //DRAWS TEXT
            Paint tPaint = new Paint();
            // A new Paint is built on every frame, and its text size comes from MathUtil.plusSteps
            // with the screen width.
            tPaint.setTextSize(MathUtil.plusSteps(screenWidth, 256, 7, 16));

            tPaint.setColor(Color.WHITE);

            // Hint stages by beat count; with 60-tick beats the cut points are 240, 480, 720 and
            // 960 ticks. Ticks 960 to 1199 match no condition and fall through to the last else,
            // which shows the recolha string.
            if (elapsedTicks < beatLength * 4) {
                canvas.drawText(getResources().getString(R.string.arraste), screenWidth / 32,
                        (float) (screenHeight / 6), tPaint);
            } else if (elapsedTicks < beatLength * 8) {
                canvas.drawText(getResources().getString(R.string.manterPressionado), screenWidth / 32,
                        (float) (screenHeight / 6), tPaint);
            } else if (elapsedTicks < beatLength * 12) {
                canvas.drawText(getResources().getString(R.string.toqueDuplo), screenWidth / 32,
                        (float) (screenHeight / 6), tPaint);
            } else if (elapsedTicks < beatLength * 16) {
                canvas.drawText(getResources().getString(R.string.arresteUp), screenWidth / 32,
                        (float) (screenHeight / 6), tPaint);
            } else if (elapsedTicks >= beatLength * 20) {
                canvas.drawText(getResources().getString(R.string.interaja), screenWidth / 32,
                        (float) (screenHeight / 6), tPaint);
                // Runs once, on the first frame at or after 20 beats: each non-null entry in items
                // is deactivated and endSound.start() is called for it.
                if (!itemsActivated) {
                    itemsActivated = true;
                    for (int z = 0; z < items.size(); z++) {
                        if (items.get(z) != null) {
                            items.get(z).active = false;
                            endSound.start();
                        }
                    }
                }

            } else {
                canvas.drawText(getResources().getString(R.string.recolha), screenWidth / 32,
                        (float) (screenHeight / 6), tPaint);
            }

            //AFTER CERTAIN TICKS, DRAW, AND ANIMATE THE DROPABLES
            if (elapsedTicks > beatLength * 12) {
                for (int z = 0; z < hazards.size(); z++) {
                    if (hazards.get(z) != null) {
                        hazards.get(z).draw(canvas, beatLength);
                    }
                }

                // DRAW ENEMIES
                for (int z = 0; z < items.size(); z++) {
                    if (items.get(z) != null) {
                        items.get(z).draw(canvas);
                    }
                }

            }

            // DRAW SKIP TUTORIAL BUTTON
            canvas.drawRect(6 * screenWidth / 32, 20 * screenHeight / 32, 26 * screenWidth / 32, 24 * screenHeight / 32, skipPaint);
            canvas.drawText(getResources().getString(R.string.skiptutorial), 9 * screenWidth / 32, 22 * screenHeight / 32, skipTextPaint);

            // DRAW WALKTHROUGH BUTTON
            canvas.drawRect(6 * screenWidth / 32, 25 * screenHeight / 32, 26 * screenWidth / 32, 29 * screenHeight / 32, walkPaint);
            canvas.drawText(getResources().getString(R.string.walkthrough), 9 * screenWidth / 32, 27 * screenHeight / 32, walkTextPaint);

        }
    }

    /**
     * Latches so that each button acts only on its first touch; they are never cleared here.
     */
    public boolean skipPressed = false;
    public boolean walkPressed = false;


    /**
     * Hit-tests the player, the spinner and both buttons independently, so one touch inside
     * overlapping areas triggers each of them. The action type is never checked, so a drag across
     * a region counts as well as a press. Every event is passed on to gestureDetector and reported
     * as consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // GETS THE POINTER'S X AND Y POSITION
        float x = event.getX();
        float y = event.getY();

        if (x >= player.posX && x <= (player.posX + player.frameWidth)) {
            if (y >= player.posY && y <= (player.posY + player.frameHeight)) {
                tapSound.start();
                player.active = true;
            }
        }
        if (x >= spinner.posX && x <= (spinner.posX + spinner.width)) {
            if (y >= spinner.posY && y <= (spinner.posY + spinner.height)) {
                spinner.mirrored = true;
            }
        }
        if (x >= 6 * screenWidth / 32 && x <= 26 * screenWidth / 32) {
            if (y >= 20 * screenHeight / 32 && y <= 24 * screenHeight / 32) {
                if (!skipPressed) {
                    skipPaint.setColor(Color.YELLOW);
                    skipTextPaint.setColor(Color.YELLOW);
                    // 23 * 60 = 1380 is the start of the 23-beat window with 60-tick beats, so the
                    // next standing update begins the last walk segment and one beat later the
                    // level is launched.
                    elapsedTicks = 23 * 60;
                    skipPressed = true;

                }
            }
        }
        if (!walkthroughEnabled) {
            if (x >= 6 * screenWidth / 32 && x <= 26 * screenWidth / 32) {
                if (y >= 25 * screenHeight / 32 && y <= 29 * screenHeight / 32) {
                    if (!walkPressed) {
                        walkPaint.setColor(Color.YELLOW);
                        walkTextPaint.setColor(Color.YELLOW);
                        // Stores the queroverdetonado flag synchronously with commit before the
                        // timeline is moved forward.
                        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(getContext());
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean("queroverdetonado", true);
                        editor.commit();
                        elapsedTicks = 23 * 60;
                        walkPressed = true;

                    }
                }
            }
        }
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /**
     * One simulation step, run in order: speed scaling from the frame rate, platform contact,
     * frame counter, climbing, lives, player.update, respawn, edge limit, the tutorial timeline,
     * and the hazard pickup. The standing value worked out by contact and climbing feeds both
     * player.update and the timeline, so those two steps must stay after it.
     */
    public void updateGame() {
        currentBeat = clock.fps;
        // An fps of 0 or 1 is ignored and the previous beatLength stays in use.
        if (currentBeat > 1) {
            beatLength = currentBeat;
        }

        beatDelta = previousBeat - beatLength;

        // Speeds are recomputed only when fps moved by more than 5 since the last frame.
        if (beatDelta > 5 || beatDelta < -5) {

            //BPM LOGIC
            if (beatLength <= 0) {
                beatLength = 15;
            }
            speedScale = 60f / beatLength;

            // LIMITS THE MAX SPEED SCALE
            if (speedScale > 4) {
                speedScale = 4;
            }

            ascendFramesMax = Math.round(16.0f / speedScale);

            spinSpeed = (int)(10.0f * speedScale);
            stepSpeed = baseStepSpeed * speedScale;
        }
        // The measured value is kept for the next comparison, and beatLength is then forced to 60
        // for the rest of this update.
        previousBeat = beatLength;
        beatLength = 60;

        boolean standing = false;

        //PLATFORM Y CHECK
        for (Sprite s : platforms) {
            if (!(player.posY + player.frameHeight > s.posY)) {
                standing = false;
            } else {
                standing = true;
            }

            if (!(player.posX + player.frameWidth < s.posX)) {
                //do nothing
            } else {
                standing = false;
            }

            if (!(s.posX + s.width < player.posX)) {
                //do nothing
            } else {
                standing = false;
            }

            if (!(player.posY >= s.posY + s.height)) {
                //do nothing
            } else {
                standing = false;
            }

            if (standing) {
                if (!ascending) {

                    player.posY = s.posY - jumpHeight;
                }
                break;
            }
        }

        // Counts 0 to 30 only while standing, then wraps to 0; a value of 30 resets even in
        // mid-air.
        if (frameCounter == 30) {
            frameCounter = 0;
        } else if (frameCounter < 30 && standing) {
            frameCounter++;

        }


        flying = false;

        if (ascending) {
            flying = true;

            // The lift is scaled by speedScale on every frame, as ascendFramesMax is, so the climb
            // height does not depend on fps.
            player.posY = player.posY - (int) (unitSize * speedScale);


            // The end check runs after the lift, so the ending frame also lifts. ascendFrames is
            // incremented after its reset, so it is 1 when the next climb begins. While climbing,
            // standing stays true, so the timeline keeps counting ticks.
            if (ascendFrames >= ascendFramesMax) {
                ascendFrames = 0;
                ascending = false;
                flying = false;
                standing = false;
            } else {
                standing = true;
            }

            ascendFrames++;
        }
        
        if (player.remaining < lastLives) {
            if (!hitSound.isPlaying()) {
                hitSound.start();
            }
            lastLives = player.remaining;
        }

        player.update(standing, flying, speedScale, beatLength, 1.02f);

        // Respawn once lives run out: lives, cycle limit and lastLives return to maxLives and the
        // player returns to its start point, so the hit sound is not played again for the refill.
        if (player.remaining <= 0) {
            player.remaining = maxLives;
            player.cycleLimit = maxLives;
            lastLives = maxLives;
            player.posX = player.startX;
            player.posY = player.startY;
            player.cycleIndex = 0;
            if (! deathSound.isPlaying()) {
                deathSound.start();
            }
        }

        //PLAYER X LIMIT
        boolean xMargin = false;
        if (player.posX + player.frameWidth >= screenWidth) {
            xMargin = !movingRight;
        } else if (player.posX <= 0) {
            xMargin = movingRight;
        } else {
            xMargin = true;
        }
        if (autoWalk) {
            if (movingRight && xMargin) {
                player.moveBy(stepSpeed);
            } else if (!movingRight && xMargin) {
                player.moveBy(-stepSpeed);
            }
        }
        // Ticks advance only on updates where standing is true. With 60-tick beats: 0-179 walk
        // right, 180-359 left, 360-419 right, 420-599 still, 600-659 first climb, 660-779 still,
        // 780-959 second climb, 960-1379 left, 1380-1439 left or right after a pickup, 1440-1499
        // launch. Steps happen only on even ticks, so one stepSpeed is applied per two updates.
        if (standing) {
            elapsedTicks++;
            boolean leftButton = false;
            boolean rightButton = false;
            if (elapsedTicks < 3 * beatLength) {
                leftButton = false;
                rightButton = true;
                movingRight = true;
                if (rightButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(stepSpeed);
                    }
                }
            } else if (elapsedTicks < 6 * beatLength) {
                leftButton = true;
                rightButton = false;
                movingRight = false;
                if (leftButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(-stepSpeed);
                    }
                }
            } else if (elapsedTicks < 7 * beatLength) {
                leftButton = false;
                rightButton = true;
                movingRight = true;
                if (rightButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(stepSpeed);
                    }
                }
            } else if (elapsedTicks < 10 * beatLength) {
                // Both buttons are cleared, so neither branch runs and the player stands still for
                // this window.
                leftButton = false;
                rightButton = false;
                if (leftButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(-stepSpeed);
                    }
                } else if (rightButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(stepSpeed);
                    }
                }
            } else if (elapsedTicks < 11 * beatLength) {
                // Fires on the first standing tick in the window; ascending then suspends the
                // platform snap until the climb ends.
                if (!firstAscendTriggered) {
                    firstAscendTriggered = true;
                    ascending = true;
                }
            } else if (elapsedTicks < 13 * beatLength) {
                leftButton = false;
                rightButton = false;
                if (leftButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(-stepSpeed);
                    }
                } else if (rightButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(stepSpeed);
                    }
                }
            } else if (elapsedTicks < 16 * beatLength) {
                if (!secondAscendTriggered) {
                    secondAscendTriggered = true;
                    ascending = true;
                }
            } else if (elapsedTicks < 20 * beatLength) {
                leftButton = true;
                rightButton = false;
                movingRight = false;
                if (leftButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(-stepSpeed);
                    }
                } else if (rightButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(stepSpeed);
                    }
                }
            } else if (elapsedTicks < 23 * beatLength) {
                leftButton = true;
                rightButton = false;
                movingRight = false;
                if (leftButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(-stepSpeed);
                    }
                } else if (rightButton) {
                    if (xMargin && elapsedTicks % 2 == 0) {
                        player.moveBy(stepSpeed);
                    }
                }
            } else if (elapsedTicks < 24 * beatLength) {
                leftButton = true;
                rightButton = false;
                movingRight = false;
                // A hazard pickup turns this window into a walk to the right instead of to the
                // left.
                if (leftButton && !extraStep) {
                    if (xMargin) {
                        if (elapsedTicks % 2 == 0) {
                            player.moveBy(-stepSpeed);
                        }
                    }
                } else {
                    if (extraStep) {
                        rightButton = true;
                        leftButton = false;
                        movingRight = true;
                        if (rightButton) {
                            if (xMargin && elapsedTicks % 2 == 0) {
                                player.moveBy(stepSpeed);
                            }
                        }
                    }
                }
            } else if (elapsedTicks < 25 * beatLength) {
                if (extraStep) {
                    rightButton = true;
                    leftButton = false;
                    movingRight = true;
                    if (rightButton) {
                        if (xMargin && elapsedTicks % 2 == 0) {
                            player.moveBy(stepSpeed);
                        }
                    }
                }

                // Runs once. levelCompleto is read with -1 as the default: when absent, 0 is
                // stored and ActivityLevel1 opens; otherwise ActivityOptions opens. finish then
                // closes this screen.
                if (!levelStarted) {
                    levelStarted = true;
                    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this.getContext());
                    SharedPreferences.Editor editor = settings.edit();
                    int completedLevel = settings.getInt("levelCompleto", -1);
                    Intent intent;
                    if (completedLevel == -1) {
                        // Starts the normal Level1
                        editor.putInt("levelCompleto", 0);
                        editor.commit();
                        intent = new Intent(activity, ActivityLevel1.class);
                    } else {
                        // Opens the options screen
                        intent = new Intent(activity, ActivityOptions.class);
                    }
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        }

        // Overlap means none of the four separations hold; the comparisons are strict, so sprites
        // that only share an edge count as touching.
        if (elapsedTicks > beatLength * 12) {

            for (Item p : hazards) {
                if (p != null) {
                    if ((player.posX + player.frameWidth < p.posX)
                            || (p.posX + p.width < player.posX)
                            || (player.posY + player.frameHeight < p.posY)
                            || (p.posY + p.height < player.posY)) {
                        //do nothing
                    } else {
                        if (!pickupSound.isPlaying()) {
                            pickupSound.start();
                        }
                        // Writes null into slot 0 of hazards. set does not change the list's size,
                        // so the enhanced for loop goes on without a
                        // ConcurrentModificationException, and later passes skip null entries.
                        hazards.set(0, null);
                        extraStep = true;
                    }
                }
            }
        }
    }
    /**
     * onLongPress does nothing, onDoubleTap keeps the default, and onDown reports the down event
     * as handled by returning true.
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public void onLongPress(MotionEvent e) {
        }

        @Override
        public boolean onDoubleTap(MotionEvent e) {
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }
    }


    /**
     * Button paints start with default settings and are turned yellow when their button is
     * pressed.
     */
    public Paint skipPaint = new Paint();
    public Paint skipTextPaint = new Paint();
    public Paint walkPaint = new Paint();
    public Paint walkTextPaint = new Paint();
    /**
     * Sound players are never created here and must be assigned before draw, onTouchEvent or
     * updateGame run.
     */
    public MediaPlayer endSound;
    public MediaPlayer deathSound;
    public MediaPlayer tapSound;
    public MediaPlayer pickupSound;
    public MediaPlayer hitSound;

}
