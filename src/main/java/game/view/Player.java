/*
 * Holds a sprite's position, facing, animation frames and a countdown called remaining, and draws
 * it onto an Android canvas. The constructor cuts two source images into four lists of three
 * frames each and derives step sizes and base speed from the display size. moveBy shifts the
 * sprite sideways, sets its facing and steps the front frame. update either advances it downward
 * on each tick or, once ready, lowers remaining by how far it travelled and then resets speed and
 * distance. draw shows cycling back frames while remaining is below cycleLimit, and otherwise
 * shows the current front frame.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Player {
    public List<Bitmap> frontLeftFrames;
    public List<Bitmap> frontRightFrames;
    public List<Bitmap> backLeftFrames;
    public List<Bitmap> backRightFrames;
    public Bitmap sheet;
    /**
     * Index 0 to 2 into the front lists; it wraps from 2 to 0 and starts at 1, so the first step
     * shows frame 2.
     */
    public int frameIndex = 1;
    public int posX, posY;
    public int frameWidth, frameHeight;
    public int startX, startY;
    public int distance;
    /**
     * Set from the screen width in the constructor; a 1080 px width gives maxStep 33,
     * stepThreshold 16 and flipThreshold 8.
     */
    public int maxStep, stepThreshold, flipThreshold;
    /**
     * The constructor overwrites cycleLimit with maxCycles, and draw lowers it over time;
     * cycleIndex steps through the three back frames.
     */
    public int frameTick = 0, cycleLimit = 7, cycleIndex = 0;
    public float speed = 8.0f, baseSpeed;
    public int threshold;
    public int spare;
    /**
     * remaining starts equal to cycleLimit, so draw shows front frames until update or
     * setRemaining lowers it.
     */
    public int levelDistance, remaining, lapCount;
    public int frameDelay;
    public boolean active;
    public boolean alternate = true;
    public boolean locked;
    public boolean timeWarp;
    public float acceleration;
    public float minSpeed;
    public int limit;
    public int mode;
    public long lastTime = 60L, elapsed = 0L;
    /**
     * Read from the system display metrics when the object is created, not from the view it draws
     * into.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public int lastPosX = 0;

    /**
     * Construct the player with sprite sheets and dimensions.
     */
    public Player(Bitmap front, Bitmap back,
                  int maxCycles,
                  int x, int y, int w, int h) {
        // initialize collections
        frontLeftFrames = new ArrayList<>();
        frontRightFrames = new ArrayList<>();
        backLeftFrames = new ArrayList<>();
        backRightFrames = new ArrayList<>();
        // configure movement thresholds based on screen size
        maxStep = screenWidth / 32;
        stepThreshold = screenWidth / 64;
        flipThreshold = screenWidth / 128;
        levelDistance = 600;
        frameDelay = 120;
        timeWarp = false;
        minSpeed = 0;
        locked = false;
        threshold = 15;
        limit = 16;
        acceleration = 1.01f;
        mode = 0;
        // The width of three frames side by side; frame k starts at fullW * k / 3, which is w * k,
        // so w = 40 gives offsets 0, 40 and 80.
        int fullW = w * 3;
        posX = x;
        posY = y;
        frameWidth = w;
        frameHeight = h;
        spare = 0;
        frameTick = 0;
        cycleLimit = maxCycles;
        remaining = maxCycles;
        cycleIndex = 0;
        lapCount = 0;
        // Replaces the 600 set above with ten frame heights, so h = 50 gives 500.
        levelDistance = h * 10;
        // build front-facing frame lists
        sheet = Bitmap.createScaledBitmap(front, -fullW, h, true);
        frontLeftFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        frontLeftFrames.add(Bitmap.createBitmap(sheet, fullW * 1 / 3, 0, w, h));
        frontLeftFrames.add(Bitmap.createBitmap(sheet, fullW * 2 / 3, 0, w, h));
        sheet = Bitmap.createScaledBitmap(front, fullW, h, true);
        frontRightFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        frontRightFrames.add(Bitmap.createBitmap(sheet, fullW * 1 / 3, 0, w, h));
        frontRightFrames.add(Bitmap.createBitmap(sheet, fullW * 2 / 3, 0, w, h));
        // build back-facing frame lists
        sheet = Bitmap.createScaledBitmap(back, -fullW, h, true);
        backLeftFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        backLeftFrames.add(Bitmap.createBitmap(sheet, fullW * 1 / 3, 0, w, h));
        backLeftFrames.add(Bitmap.createBitmap(sheet, fullW * 2 / 3, 0, w, h));
        sheet = Bitmap.createScaledBitmap(back, fullW, h, true);
        backRightFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        backRightFrames.add(Bitmap.createBitmap(sheet, fullW * 1 / 3, 0, w, h));
        backRightFrames.add(Bitmap.createBitmap(sheet, fullW * 2 / 3, 0, w, h));
        // initialize base speed from screen proportions
        int largest = (screenHeight < screenWidth) ? screenWidth : screenHeight;
        baseSpeed = largest / 256.0f;
        speed = baseSpeed;
    }

    /**
     * Advance to the next animation frame.
     */
    public void nextFrame() {
        // cycle through three frames
        frameIndex = (frameIndex == 2) ? 0 : (frameIndex + 1);
    }

    /**
     * Move horizontally and adjust facing/frame as needed.
     */
    public void moveBy(float dx) {
        // determine direction based on large horizontal delta
        if (dx < -flipThreshold) {
            alternate = false;
        } else if (dx > flipThreshold) {
            alternate = true;
        }
        // clamp maximum step
        if (dx > maxStep) {
            dx = maxStep;
        }
        if (dx < -maxStep) {
            dx = -maxStep;
        }
        posX += (int) dx;
        // update animation frame when movement passes threshold
        if (Math.abs(lastPosX - posX) > stepThreshold) {
            lastPosX = posX;
            frameIndex = (frameIndex == 2) ? 0 : (frameIndex + 1);
        }
    }

    /**
     * Set the limit value.
     */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /**
     * Draw the player onto the canvas.
     */
    public void draw(Canvas canvas) {
        // while remaining is below the cycle limit, draw back sprite for current cycle
        if (remaining < cycleLimit) {
            List<Bitmap> backs = alternate ? backLeftFrames : backRightFrames;
            Bitmap b = backs.get(cycleIndex);
            canvas.drawBitmap(b, posX, posY, null);
            frameTick++;
            // Once there have been frameDelay + 1 draws, cycleLimit drops by one. When it falls to
            // remaining, the condition above fails and front frames return.
            if (frameTick > frameDelay) {
                frameTick = 0;
                cycleLimit--;
            }
            // Advances on every draw, not on the frameTick schedule, so the back frame changes on
            // each call.
            cycleIndex++;
            if (cycleIndex == 3) {
                cycleIndex = 0;
            }
        } else {
            // draw front sprite based on facing
            List<Bitmap> fronts = alternate ? frontLeftFrames : frontRightFrames;
            Bitmap f = alternate ? fronts.get(frameIndex) : fronts.get(frameIndex);
            canvas.drawBitmap(f, posX, posY, null);
        }
    }

    /**
     * Lock or unlock changes to the remaining count.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Update physics, timing, and distance-based reduction of the remaining count.
     */
    public void update(boolean ready, boolean done, float multiplier, long now, float warpFactor) {
        // calculate delta time and handle time warp
        elapsed = lastTime - now;
        if (elapsed > 5 || elapsed < -5) {
            timeWarp = true;
            frameDelay = (int) (now + now);
        } else {
            timeWarp = false;
        }
        lastTime = now;
        // While not ready, the method only moves the sprite and returns early, so remaining is
        // never changed in this branch.
        if (!ready) {
            // With a nonzero minSpeed, a speed below it is scaled by warpFactor; otherwise it
            // snaps to minSpeed, or to 0 when warpFactor is 0. For example, minSpeed 4, speed 3
            // and warpFactor 1.1 give 3.3.
            if (minSpeed != 0) {
                if (speed < minSpeed) {
                    speed *= warpFactor;
                } else {
                    if (warpFactor == 0) {
                        speed = 0;
                    } else {
                        speed = minSpeed;
                    }
                }
            } else {
                speed *= warpFactor;
            }
            // posY rounds but distance truncates, so they can drift apart; at a speed of 7.5, posY
            // gains 8 while distance gains 7.
            if (timeWarp) {
                posY = Math.round(posY + speed * multiplier);
                distance += (int) (speed * multiplier);
            } else {
                posY = Math.round(posY + speed);
                distance += (int) speed;
            }
            return;
        }
        // reduce remaining count depending on the distance band reached
        if (!done && !locked) {
            if (mode == 2 || mode == 4) {
                if (distance > levelDistance) {
                    remaining--;
                }
            } else if (distance > levelDistance && distance < levelDistance * 2) {
                remaining--;
            } else if (distance > levelDistance * 2 && distance < levelDistance * 3) {
                remaining -= 2;
            } else if (distance > levelDistance * 3 && distance < levelDistance * 4) {
                remaining -= 3;
            } else if (distance > levelDistance * 4 && distance < levelDistance * 5) {
                remaining -= 4;
            } else if (distance > levelDistance * 5 && distance < levelDistance * 6) {
                remaining -= 5;
            } else if (distance > levelDistance * 6 && distance < levelDistance * 7) {
                remaining -= 6;
            } else if (distance > levelDistance * 7) {
                remaining -= 7;
            }
        }
        // reset speed and distance
        speed = baseSpeed;
        distance = 0;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setCycleIndex(int index) {
        cycleIndex = index;
    }


    public void setActive(boolean active) {
        this.active = active;
    }


    public int getLimit() {
        return limit;
    }

    public void setAlternate(boolean alt) {
        this.alternate = alt;
    }


    public void setAcceleration(float acceleration) {
        this.acceleration = acceleration;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getThreshold() {
        return threshold;
    }

    public void setBaseSpeed(float baseSpeed) {
        this.baseSpeed = baseSpeed;
    }


    /**
     * Changing this moves the point where draw switches between back and front frames.
     */
    public void setCycleLimit(int cycleLimit) {
        this.cycleLimit = cycleLimit;
    }


    public float getSpeed() {
        return speed;
    }


    public void setMinSpeed(float minSpeed) {
        this.minSpeed = minSpeed;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public float getAcceleration() {
        return acceleration;
    }


    public void setStartX(int startX) {
        this.startX = startX;
        // Also moves the sprite to the new start column.
        posX = startX;
    }

    public int getDistance() {
        return distance;
    }


    public void setStartY(int startY) {
        this.startY = startY;
        // Also moves the sprite to the new start row.
        posY = startY;
    }

    public float getBaseSpeed() {
        return baseSpeed;
    }


    public void setLapCount(int lapCount) {
        this.lapCount = lapCount;
    }


    public int getCycleLimit() {
        return cycleLimit;
    }


    /**
     * draw compares this against cycleLimit to choose between back and front frames.
     */
    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public int getFrameWidth() {
        return frameWidth;
    }


    public void setPosX(int posX) {
        this.posX = posX;
    }

    public float getMinSpeed() {
        return minSpeed;
    }


    public void setPosY(int posY) {
        this.posY = posY;
    }


    public int getMode() {
        return mode;
    }


    public int getStartX() {
        return startX;
    }


    public int getStartY() {
        return startY;
    }

    public boolean isAlternate() {
        return alternate;
    }


    public int getLapCount() {
        return lapCount;
    }

    public int getRemaining() {
        return remaining;
    }


    public int getPosX() {
        return posX;
    }


    public int getPosY() {
        return posY;
    }

}
