/*
 * An abstract SurfaceView that runs one game screen. update() advances a tick: it scales speeds
 * from the frame timer, resolves obstacle and hazard contacts, runs jumps, and moves either the
 * player or the world. draw(Canvas) renders the scene and the spin animations. onTouchEvent and
 * GestureListener turn taps, swipes, long presses and double taps into the public flags that the
 * next update() and draw() read, such as jumpRequested, touchDown, touchRight, player.active and
 * spinButton.mirrored. The constructor only creates empty lists, so sprites, sounds, frameTimer,
 * gestureDetector and activity must be set before the first tick.
 */
package game.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.media.MediaPlayer;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.valritro.fallinginlifegame2.ActivityOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class GameView14 extends SurfaceView implements SurfaceHolder.Callback {
    /**
     * update() reads its currentFps each tick and uses it as the frame delay that drives all speed
     * scaling.
     */
    public OverlayRenderThread frameTimer;
    public boolean showMenu;
    public Sprite background;
    public Sprite ground;
    public Player player;
    public Sprite spinButton;
    public int screenWidth;
    public int screenHeight;
    public List<Item> hazards;
    public List<Sprite> obstacles;
    public List<Sprite> lifeIcons;
    public Paint paint;
    public GestureDetector gestureDetector;
    public float lastTouchX;
    public float lastTouchY;
    public int score;
    public float scrollStep;
    public float pixelScale;
    public boolean jumpRequested;
    public boolean airborne;
    public boolean spinStarted;
    public boolean spinClockwise;
    public int invulnerableTicks;
    public int jumpTicks;
    public Activity activity;
    public int lastLives;
    public int scoreOffset;
    public long frameDelay;
    public float speedFactor;
    public boolean scrolled;
    public boolean jumpActive;
    public int maxLives;
    public MediaPlayer tapSound;
    public MediaPlayer jumpSound;
    public MediaPlayer hurtSound;
    public MediaPlayer respawnSound;
    public boolean animating;
    public int frameIndex;
    public long frameDiff;
    public long targetFrame;
    public int rotationStep;
    public boolean scaled;
    public int playerPivotX;
    public int playerPivotY;
    public int spinPivotX;
    public int spinPivotY;
    public int jumpThreshold;
    public int jumpOffset; //Used to place the player on top of an obstacle.

    /**
     * Each tick runs in this order: timing scale, obstacle contact, hazard contact, jump movement,
     * the hurt sound, the player or world update, a respawn when lives run out, and finally
     * movement from a held touch.
     */
    public void update() {
        // Readings of 1 or less leave frameDelay at its previous value.
        lastTimer = frameTimer.currentFps;
        if(lastTimer > 1) {
            frameDelay = lastTimer;
        } //To avoid negative values.


        // Rescaling happens only when the delay moved by more than 5 since the last tick. For
        // example, the initial targetFrame 60 against a reading of 30 gives a difference of 30, so
        // the scale is recomputed.
        frameDiff = targetFrame - frameDelay;
        if((frameDiff > 5) || (frameDiff < -5)){ //To avoid scaling in some situations.
            if(frameDelay <= 0) {
                frameDelay = 15;
            }
            // With frameDelay 30, speedFactor is 2.0, rotationStep becomes 20 and moveStep becomes
            // twice baseSpeed. The fallback delay of 15 gives exactly the 4x cap.
            speedFactor = 60.0f / frameDelay;
            if(speedFactor > 4.0f){ //Capped at 4x (15 fps).
                speedFactor = 4.0f;
            }
            Math.round(1.0f * 16 / speedFactor);
            rotationStep = (int) (10 * speedFactor);
            scaled = true;
            moveStep = speedFactor * baseSpeed;
            // This is integer division: a 1920 px screen gives 3, and any height under 512 gives
            // 0, which is replaced by 1. The result is then multiplied by speedFactor, so 3 at 2.0
            // gives 6.
            pixelScale = screenHeight / 512;
            if(pixelScale == 0){
                pixelScale = 1;
            }
            pixelScale = pixelScale * speedFactor;
        } else {
            // While unscaled, jump motion below uses the raw scrollStep.
            scaled = false;
        }
        // The reading is stored so that the next tick measures its change against this one.
        targetFrame = frameDelay;
        if(animating){
            frameIndex++;
        }

        boolean sCollision = false;
        //Solid object handling. May or may not be jumped through.
        for(Sprite s: obstacles){
            // The flag is set when the player's bottom is below the obstacle's top, then cleared
            // if the two don't overlap horizontally or the player is wholly below it. Because of
            // the break, the first overlapping obstacle wins.
            if(player.posY + player.frameHeight > s.posY){
                sCollision = true;
            }
            if(player.posX + player.frameWidth < s.posX){
                sCollision = false;
            }
            if(s.posX + s.width < player.posX){
                sCollision = false;
            }
            if(player.posY >= s.posY + s.height){
                sCollision = false;
            }
            if(sCollision){
                if(!jumpRequested){
                    // Outside a jump, the player is snapped above the obstacle by jumpOffset.
                    player.posY = s.posY-jumpOffset;
                }
                break;
            }
        }
        // Clearing airborne every tick in mode 6 means the !airborne guards in the touch handlers
        // never block there.
        if(player.mode == 6){ //No jumps allowed in this mode.
            airborne = false;
        }

        //Hazards that, when touched, lock the player at minimum speed.
        Boolean iCollision = true;

        // iCollision stays true only when no active hazard overlaps the player. The empty branch
        // is the no-overlap case of an axis-aligned box test.
        for(Item i: hazards){
            if(i.active) {
                if ((player.posX + player.frameWidth < i.posX)
                        || (i.posX + i.width < player.posX)
                        || (player.posY + player.frameHeight < i.posY)
                        || (i.posY + i.height < player.posY)) {
                } else {
                    iCollision = false;
                    airborne = false;
                    player.locked = true;
                    player.minSpeed = pixelScale; //set at minimum.
                    player.distance = 0;
                    // Needs at least one obstacle. Its travelled value is the world distance that
                    // update() copies back into player.distance.
                    obstacles.get(0).travelled = 0;
                }
            }
        }
        // With no active hazard touched, the lock is released and the minimum speed returns to the
        // player's frame height.
        if(iCollision){
            player.locked = false;
            player.minSpeed = player.frameHeight; //put back to default.
        }
        // Counts ticks spent on an obstacle. Reaching player.threshold clears airborne and
        // restarts the count.
        if(invulnerableTicks == player.threshold){
            airborne = false;
            invulnerableTicks = 0;
        } else if(invulnerableTicks < player.threshold){
            if(sCollision) {
                invulnerableTicks++;
            }
        }
        // jumpActive is reset every tick and is only true while a jump is running. It goes to
        // player.update as its second argument.
        jumpActive = false;
        if(jumpRequested){
            airborne = true;
            jumpActive = true;
            if(score == 0){
                // With score 0 the player itself rises. For a 1920 px screen, scrollStep is 30, or
                // 60 per tick when scaled at 2.0.
                player.posY = (scaled ? player.posY - (int) (scrollStep * speedFactor) : player.posY - (int) scrollStep);
                // While jumpTicks is under player.limit, a contact is reported to player.update.
                // At the limit, the jump state is cleared.
                if(jumpTicks < player.limit) {
                    sCollision = true;
                } else {
                    jumpTicks = 0;
                    jumpRequested = false;
                    jumpActive = false;
                    sCollision = false;
                }
            } else {
                // With a nonzero score the player rises only until its top reaches half the screen
                // minus its height. Above that, obstacles, hazards, background and ground move
                // down instead, so the view follows the player.
                if(player.posY > screenHeight/2 - player.frameHeight){
                    player.posY = (scaled ? player.posY - (int) (scrollStep * speedFactor) : player.posY - (int) scrollStep);
                } else {
                    for (Sprite s : obstacles) {
                        s.posY = (scaled ? (s.posY + (int) (scrollStep * speedFactor)) : s.posY + (int) scrollStep);
                    }
                    for (Item i : hazards) {
                        i.posY = (scaled ? (i.posY + (int) (scrollStep * speedFactor)) : i.posY + (int) scrollStep);
                    }
                    background.posY = (scaled ? (background.posY + (int) (scrollStep * speedFactor)) : background.posY + (int) scrollStep);
                    ground.posY = (scaled ? (ground.posY + (int) (scrollStep * speedFactor)) : ground.posY + (int) scrollStep);
                }
                if(jumpTicks < player.limit) {
                    sCollision = true;
                } else {
                    jumpTicks = 0;
                    jumpRequested = false;
                    jumpActive = false;
                    sCollision = false;
                }
            }
            jumpTicks++;
        }
        // A drop in player.remaining starts the hurt sound once per drop, unless it is already
        // playing.
        if(player.remaining < lastLives){
            if(!hurtSound.isPlaying()){
                hurtSound.start();
            }
            lastLives = player.remaining;
        }
        if(score == 0) {
            player.update(sCollision, jumpActive, speedFactor, frameDelay, player.acceleration);
        } else {
            // The world moves while the player's top minus its height is at or below half the
            // screen. The player then gets acceleration 0, and each world sprite is capped at
            // player.minSpeed.
            if (player.posY - player.frameHeight >= screenHeight/2) {
                // On the first tick of this branch after the player moved, the player's distance
                // and speed are handed to every world sprite. After that, player.distance tracks
                // obstacle 0.
                if(scrolled){
                    scrolled = false;
                    for (Sprite s : obstacles) {
                        s.travelled = player.distance;
                        s.speed = player.speed;
                    }
                    for (Item i : hazards) {
                        i.speed = player.speed;
                    }
                    background.speed = player.speed;
                    ground.speed = player.speed;
                } else {
                    player.distance = obstacles.get(0).travelled;
                }
                ground.maxSpeed = player.minSpeed;
                ground.update(sCollision, speedFactor, frameDelay, player.acceleration);
                background.maxSpeed = player.minSpeed;
                background.update(sCollision, speedFactor, frameDelay, player.acceleration);
                for (Sprite s : obstacles) {
                    s.maxSpeed = player.minSpeed;
                    s.update(sCollision, speedFactor, frameDelay, player.acceleration);
                }
                for (Item i : hazards) {
                    i.maxSpeed = player.minSpeed;
                    i.update(sCollision, speedFactor, frameDelay, player.acceleration);
                }
                player.update(sCollision, jumpActive, speedFactor, frameDelay, 0);
            } else {
                // On the first tick back in player-driven motion, the player takes over distance
                // and speed from obstacle 0, so the motion continues without a jump.
                if(!scrolled){
                    scrolled = true;
                    player.distance = obstacles.get(0).travelled;
                    player.speed = obstacles.get(0).speed;
                }
                player.update(sCollision, jumpActive, speedFactor, frameDelay, player.acceleration);
            }
        }
        // Refills lives to maxLives, returns the player to its start point and plays the respawn
        // sound if it is idle.
        if(player.remaining <= 0){
            //If all lives are used up, restart life bar and position at start.
            player.remaining = maxLives;
            player.cycleLimit = player.remaining;
            lastLives = player.cycleLimit;
            player.posX = player.startX;
            player.posY = player.startY;
            player.cycleIndex = 0;
            if(!respawnSound.isPlaying()){
                respawnSound.start();
            }
        }
        //Actions performed on touch.
        boolean cond = (player.posX + player.frameWidth) >= screenWidth ? !(touchRight) : ((player.posX > 0) || touchRight);
        // touchDown is set by a long press, so a held touch moves the player by moveStep every
        // tick until the finger lifts or touches down again.
        if(touchDown && touchRight && cond) {
            player.moveBy(moveStep);
        } else if (touchDown && !touchRight && cond){
            player.moveBy(-moveStep);
        } else {
            return;
        }
    }
    /**
     * Set in the constructor to screenWidth / 1536 * 12, for example 8.4375 px on a 1080 px
     * screen. update() multiplies it by speedFactor.
     */
    public float baseSpeed;
    public float moveStep;
    public boolean touchDown;
    public boolean touchRight;
    /**
     * Holds the last frame timer reading; the constructor starts it at 30.
     */
    public long lastTimer;
    @Override
    public void draw(Canvas c) {
        super.draw(c);
        if (c != null) {
            background.draw(c);
            for(Sprite s: obstacles) {
                s.draw(c);
            }
            for(Item i: hazards) {
                i.draw(c, frameDelay);
            }
            // A tap sets mirrored. The button then turns by rotationStep per frame about its
            // pivot, and after a full -360 turn it stops.
            if(spinButton.mirrored){
                spinButton.offset -= rotationStep;
                c.save();
                c.rotate(spinButton.offset, spinButton.posX + spinPivotX, spinButton.posY + spinPivotY);
                spinButton.draw(c);
                c.restore();
                if(spinButton.offset <= -360){
                    spinButton.offset = 0;
                    spinButton.mirrored = false;
                    //Menu.
                    if(showMenu){
                        showMenu = false;
                        Intent intent = new Intent(activity, ActivityOptions.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        activity.startActivity(intent);
                        activity.finish();
                    }
                }
            } else {
                spinButton.draw(c);
            }
            // lifeIcons needs at least player.remaining entries.
            for(int i = 0; i < player.remaining; i++){
                lifeIcons.get(i).draw(c);
            }
            // The score is drawn at the left edge, one eighth of the screen height down.
            c.drawText("::"+(score + scoreOffset), 0, screenHeight / 8, paint);
            if(player.active){
                // The direction is chosen once per spin from player.alternate, which the long
                // press sets by screen side. Alternate gives spinClockwise true, which decreases
                // the angle.
                if(!player.alternate && !spinStarted){
                    spinClockwise = false;
                    spinStarted = true;
                } else if(player.alternate && !spinStarted) {
                    spinClockwise = true;
                    spinStarted = true;
                }
                if(spinClockwise) {
                    player.spare = player.spare - rotationStep;
                } else {
                    player.spare = player.spare + rotationStep;
                }
                c.save();
                c.rotate(player.spare, player.posX + playerPivotX, player.posY + playerPivotY);
                player.draw(c);
                c.restore();
                // The spin ends at a full turn either way, which clears player.active and allows
                // the next spin to pick its direction again.
                if(player.spare <= -360 || player.spare >= 360){
                    player.spare = 0;
                    player.active = false;
                    spinStarted = false;
                }
            } else {
                player.draw(c);
            }
            ground.draw(c);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        final float x = e.getX();
        final float y = e.getY();
        if(x >= player.posX && x <= player.posX + player.frameWidth && y >= player.posY && y <= player.posY + player.frameHeight){
            tapSound.start();
            player.active = true;
        }
        if(x >= spinButton.posX && x <= spinButton.posX + spinButton.width && y >= spinButton.posY && y <= spinButton.posY + spinButton.height){
            spinButton.mirrored = true;
        }
        gestureDetector.onTouchEvent(e);
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                lastTouchY = y;
                // A new touch records its anchor and clears any long-press hold. dx and dy below
                // are therefore 0 for this event.
                touchDown = false;
                break;
            case MotionEvent.ACTION_UP:
                touchDown = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            // Actions other than down, up and move return early, so they skip swipe handling.
            default:
                return true;
        }
        // Swipe handling runs only when no long press is holding. Each event moves the player by
        // the change since the previous event, with the same edge rule as update().
        if(!touchDown) { //touchDown == false.
            float dx = x - lastTouchX;
            float dy = y - lastTouchY;
            //Actions performed on swipe.
            if((player.posX + player.frameWidth >= screenWidth ? (dx < 0) : (player.posX > 0 ? true : dx > 0.0f))) {
                player.moveBy(dx);
            }
            //Update last (shared) variable position.
            lastTouchX = x;
            // An upward move of more than jumpThreshold in one event requests a jump if the player
            // is not airborne. On a 1920 px screen the threshold is 60 px.
            if(dy < -jumpThreshold){
                if(!airborne){
                    if(!jumpSound.isPlaying()){
                        jumpSound.start();
                    }
                    jumpRequested = true;
                }
            }
            lastTouchY = y;
        }
        return true;
    }
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown keeps the detector tracking, so long presses and double
            // taps reach this listener.
            return true;
        }
        @Override
        public void onLongPress(MotionEvent e) {
            // A hold on the right half moves the player right in update() and makes the next spin
            // use spinClockwise true. The left half does the opposite.
            touchDown = true;
            if(e.getX() >= screenWidth/2){
                touchRight = true;
                player.alternate = true;
            } else {
                touchRight = false;
                player.alternate = false;
            }
        }
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            // Uses the same airborne guard and sound as a swipe-up jump.
            if(!airborne){
                if(!jumpSound.isPlaying()){
                    jumpSound.start();
                }
                jumpRequested = true;
            }
            return super.onDoubleTap(e);
        }
    }
    public GameView14(Context context) {
        super(context);
        paint = new Paint();
        // Sizes come from the whole display's metrics, not from this view's bounds.
        screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        showMenu = true;
        score = 0;
        airborne = false;
        jumpRequested = false;
        spinStarted = false;
        spinClockwise = true;
        invulnerableTicks = 0;
        jumpTicks = 0;
        // lastLives must match maxLives at the start, or the first update() would play the hurt
        // sound.
        lastLives = 7;
        scoreOffset = 0;
        frameDelay = 30;
        speedFactor = 1.0f;
        scrolled = false;
        jumpActive = false;
        maxLives = 7;
        animating = false;
        frameIndex = 0;
        frameDiff = 0;
        // Starting at 60 against a frameDelay of 30 makes the first update() rescale as soon as
        // the timer gives a reading.
        targetFrame = 60;
        rotationStep = 10;
        scaled = false;
        playerPivotX = 25;
        playerPivotY = 30;
        spinPivotX = 12;
        spinPivotY = 15;
        jumpOffset = Math.round(45f);
        jumpThreshold = screenHeight / 32;
        lastTimer = 30;
        baseSpeed = screenWidth / 1536.0f * 12;
        moveStep = baseSpeed;
        pixelScale = Resources.getSystem().getDisplayMetrics().heightPixels / 256;
        // Integer division: a 1920 px screen gives 30.
        scrollStep = screenHeight / 64;
        pixelScale = Resources.getSystem().getDisplayMetrics().heightPixels / 256 * 2;
        // This final assignment decides the starting value: heightPixels / 512 in integer
        // division.
        pixelScale = Resources.getSystem().getDisplayMetrics().heightPixels / 512;
        touchDown = false;
        touchRight = false;
        // The lists start empty. update() reads obstacles.get(0), so at least one obstacle must be
        // added before those paths run.
        hazards = new ArrayList<>();
        obstacles = new ArrayList<>();
        lifeIcons = new ArrayList<>();
    }
}
