/*
 * Models one animated sprite that either patrols back and forth inside a bounding box or, once
 * deactivated, plays a fixed sequence of idle frames and then reports itself finished. The
 * constructor slices one three-frame sheet into four mirrored frame sets and sizes speeds from the
 * device's display metrics. A caller is expected to call update() each tick and then draw(). The
 * caller should set the min/max bounds first, because an axis moves only when its min and max
 * differ. move() separately scrolls the sprite upward with braking, and setAttacking() starts a
 * short attack animation that draw() advances and ends by itself.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Enemy {

    public int x, y, spawnX, spawnY;
    /**
     * Read from the system display metrics, so the size is the whole display rather than the size
     * of any view.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public int frameHeight, frameWidth, maxX, maxY, minX, minY, lastPosition, walkFrameIndex, attackFrameIndex, phase, sheetWidth,
            stepX, stepY, stepFrameLimit, frameCounter, stepCounter, turnThresholdY, moveThresholdX, moveThresholdY, scrollLimit, frameOffset;
    public Bitmap sheet;
    public float speed, brake, baseSpeedX, baseSpeedY, currentSpeedX, currentSpeedY, baseScale;
    public long timestamp, deltaTime;
    public List<Bitmap> walkFrames, turnFrames, idleFrames, attackFramesLeft, attackFramesRight;
    public boolean finished, active, attacking, moving, facingRight, facingDown, firstFrame, reversed;

    /**
     * The idle frames are scaled to aspectRatioWidth by aspectRatioHeight, and that same width
     * becomes the width of one frame cut from the sheet. sheetWidth is only stored and returned by
     * getSheetWidth().
     */
    public Enemy(List<Bitmap> idleFrames, Bitmap sheet, int sheetWidth, int x, int y, int aspectRatioWidth, int aspectRatioHeight) {
        this.walkFrames = new ArrayList<>();
        this.turnFrames = new ArrayList<>();
        this.idleFrames = new ArrayList<>();
        this.attackFramesLeft = new ArrayList<>();
        this.attackFramesRight = new ArrayList<>();
        this.speed = 8f;
        this.timestamp = 60;
        this.deltaTime = 0;
        this.moving = false;
        this.phase = 1;

        this.attackFrameIndex = 0;
        this.walkFrameIndex = 0;
        this.lastPosition = 0;
        this.attacking = false;
        this.facingRight = true;
        this.facingDown = true;
        this.active = true;
        this.frameCounter = 0;
        this.firstFrame = true;
        this.stepCounter = 0;
        // Speeds are scaled against a 1536 by 2048 reference screen; for example, a 768 px wide
        // display gives a horizontal base speed of 1.5 px per step.
        this.baseSpeedX = (screenWidth / 1536f) * 3f;
        this.baseSpeedY = (screenHeight / 2048f) * 4f;
        this.currentSpeedX = baseSpeedX;
        this.currentSpeedY = baseSpeedY;
        this.stepX = Math.round(currentSpeedX);
        this.stepY = Math.round(currentSpeedY);
        this.stepFrameLimit = 7;
        this.turnThresholdY = 15;

        // Walk frames advance after this much travel; a 1536 px wide display gives 48 px.
        this.moveThresholdX = screenWidth / 32;
        this.moveThresholdY = screenHeight / 32;
        this.brake = 0;
        this.sheetWidth = sheetWidth;

        for (Bitmap bitmap : idleFrames) {
            bitmap = Bitmap.createScaledBitmap(bitmap, aspectRatioWidth, aspectRatioHeight, true);
            this.idleFrames.add(bitmap);
        }

        // The sheet is scaled to three frames wide, so each of the three slices below is exactly
        // frameWidth pixels wide.
        aspectRatioWidth = aspectRatioWidth * 3;

        this.x = x;
        this.y = y;
        this.spawnX = x;
        this.spawnY = y;
        this.frameWidth = aspectRatioWidth / 3;
        this.frameHeight = aspectRatioHeight;

        // negative target sizes mirror the sheet horizontally and/or vertically
        this.sheet = Bitmap.createScaledBitmap(sheet, -aspectRatioWidth, aspectRatioHeight, true);
        // Facing right while walking draws this horizontally mirrored set.
        walkFrames.add(Bitmap.createBitmap(this.sheet, 0, 0, frameWidth, aspectRatioHeight));
        walkFrames.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 1 / 3, 0, frameWidth, aspectRatioHeight));
        walkFrames.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 2 / 3, 0, frameWidth, aspectRatioHeight));

        // The unmirrored sheet gives the walking frames used when facing left.
        this.sheet = Bitmap.createScaledBitmap(sheet, aspectRatioWidth, aspectRatioHeight, true);
        turnFrames.add(Bitmap.createBitmap(this.sheet, 0, 0, frameWidth, aspectRatioHeight));
        turnFrames.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 1 / 3, 0, frameWidth, aspectRatioHeight));
        turnFrames.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 2 / 3, 0, frameWidth, aspectRatioHeight));

        // The vertically mirrored sheet supplies the attack frames drawn while facing left.
        this.sheet = Bitmap.createScaledBitmap(sheet, aspectRatioWidth, -aspectRatioHeight, true);
        attackFramesRight.add(Bitmap.createBitmap(this.sheet, 0, 0, frameWidth, aspectRatioHeight));
        attackFramesRight.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 1 / 3, 0, frameWidth, aspectRatioHeight));
        attackFramesRight.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 2 / 3, 0, frameWidth, aspectRatioHeight));

        // The sheet mirrored both ways supplies the attack frames drawn while facing right.
        this.sheet = Bitmap.createScaledBitmap(sheet, -aspectRatioWidth, -aspectRatioHeight, true);
        attackFramesLeft.add(Bitmap.createBitmap(this.sheet, 0, 0, frameWidth, aspectRatioHeight));
        attackFramesLeft.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 1 / 3, 0, frameWidth, aspectRatioHeight));
        attackFramesLeft.add(Bitmap.createBitmap(this.sheet, aspectRatioWidth * 2 / 3, 0, frameWidth, aspectRatioHeight));

        this.finished = false;

        // In landscape the X and Y speeds swap, so horizontal motion keeps the portrait-sized
        // vertical rate. baseScale, which move() later restores as the speed, is then taken from
        // the longer side.
        if (this.screenHeight < this.screenWidth) {
            this.currentSpeedX = baseSpeedY;
            this.currentSpeedY = baseSpeedX;
            this.baseSpeedX = currentSpeedX;
            this.baseSpeedY = currentSpeedY;
            this.stepX = Math.round(currentSpeedX);
            this.stepY = Math.round(currentSpeedY);
            this.baseScale = this.screenHeight > this.screenWidth ? screenHeight / 256f : screenWidth / 256f;
            this.speed = baseScale;
        } else {
            // In portrait, baseScale comes from the height; for example, a 2048 px tall display
            // gives 8.
            this.speed = baseScale = screenHeight / 256f;
        }
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void update(float speedModifier, long timestamp) {

        // The new timestamp is compared with the one stored by the previous update() or move().
        // Speeds are rescaled only when the two differ by more than 5, and moving records whether
        // that happened.
        long deltaTime = this.timestamp - timestamp;
        this.deltaTime = deltaTime;
        if (deltaTime > 5 || deltaTime < -5) {
            this.currentSpeedX = baseSpeedX * speedModifier;
            this.currentSpeedY = baseSpeedY * speedModifier;
            this.stepX = Math.round(currentSpeedX);
            this.stepY = Math.round(currentSpeedY);
            // The animation step limit follows the timestamp; a value of 60 gives round(7.5) = 8.
            this.stepFrameLimit = Math.round(timestamp / 8f);
            this.turnThresholdY = Math.round(timestamp / 8f);
            this.moving = true;
        } else {
            this.moving = false;
        }
        this.timestamp = timestamp;

        if (active) {
            // The sprite reverses on reaching either bound: the right edge (x + frameWidth) is
            // checked against maxX, and the left edge x against minX. Equal bounds disable the
            // axis.
            if (this.minX != this.maxX) {
                if (x + frameWidth >= maxX) {
                    facingRight = false;
                } else if (x <= minX) {
                    facingRight = true;
                }
                x = facingRight ? x + stepX : x - stepX;
            }
            if (this.minY != this.maxY) {
                if (y + frameHeight >= maxY) {
                    facingDown = false;
                } else if (y <= minY) {
                    facingDown = true;
                }
                y = facingDown ? y + stepY : y - stepY;
            }
            // Walk frames cycle 0, 1, 2 based on distance travelled: along x if the horizontal
            // range is set, otherwise along y. Frames therefore never advance per tick.
            if (this.minX != this.maxX) {
                if (Math.abs(lastPosition - x) > moveThresholdX) {
                    lastPosition = x;
                    if (walkFrameIndex == 2) {
                        walkFrameIndex = 0;
                    } else {
                        walkFrameIndex ++;
                    }
                }
            } else {
                if (Math.abs(lastPosition - y) > moveThresholdY) {
                    lastPosition = y;
                    if (walkFrameIndex == 2) {
                        walkFrameIndex = 0;
                    } else {
                        walkFrameIndex ++;
                    }
                }
            }
        } else {
            // Runs when inactive. The first call restarts the sequence at phase 0; after that,
            // phase rises by one every stepFrameLimit + 1 calls, and the sprite is marked finished
            // once phase reaches 8.
            if (firstFrame) {
                phase = 0;
                firstFrame = false;
            } else if (phase == 8) {
                finished = true;
            } else {
                if (stepCounter >= stepFrameLimit) {
                    stepCounter = 0;
                    phase++;
                } else {
                    stepCounter++;
                }
            }
        }
    }

    /**
     * Direction and the attacking flag choose the frame set; an inactive sprite always draws
     * idleFrames at the current phase.
     */
    public void draw(Canvas canvas) {
        if (facingRight && active) {
            if (attacking) {
                canvas.drawBitmap(attackFramesLeft.get(attackFrameIndex), x, y, null);
                // The attack advances one frame every turnThresholdY + 1 draws, so the animation
                // runs at draw rate rather than update rate.
                if (frameCounter >= turnThresholdY) {
                    frameCounter = 0;
                    attackFrameIndex++;
                } else {
                    frameCounter++;
                }

                // When the index reaches 2, the attack resets and ends, so the attack cycle shows
                // indices 0 and 1.
                if (attackFrameIndex == 2) {
                    attackFrameIndex = 0;
                    frameCounter = 0;
                    attacking = false;
                }
            } else {
                canvas.drawBitmap(walkFrames.get(walkFrameIndex), x, y, null);
            }
        } else if (!facingRight && active) {
            if (attacking) {
                canvas.drawBitmap(attackFramesRight.get(attackFrameIndex), x, y, null);
                if (frameCounter >= turnThresholdY) {
                    frameCounter = 0;
                    attackFrameIndex++;
                } else {
                    frameCounter++;
                }

                if (attackFrameIndex == 2) {
                    attackFrameIndex = 0;
                    frameCounter = 0;
                    attacking = false;
                }
            } else {
                canvas.drawBitmap(turnFrames.get(walkFrameIndex), x, y, null);
            }
        } else {
            // The phase reaches 8 before finished is set, so the constructor's idleFrames list
            // needs at least nine bitmaps for this call to stay in range.
            canvas.drawBitmap(idleFrames.get(phase), x, y, null);
        }
    }

    /**
     * Scrolls the sprite upward while down is false, shrinking the speed each call. Passing down
     * as true leaves y unchanged and restores the speed to baseScale.
     */
    public void move(boolean down, float speedModifier, long timestamp, float brakeStepModifier) {
        long deltaTime = this.timestamp - timestamp;
        this.deltaTime = deltaTime;
        if (deltaTime > 5 || deltaTime < -5) {
            this.moving = true;
        } else {
            this.moving = false;
        }
        this.timestamp = timestamp;
        if (!down) {
            // With a brake set, speed below the brake keeps decaying by the modifier, a zero
            // modifier stops the sprite, and any other case clamps speed to the brake. With no
            // brake, speed just decays; for example, 8 times 0.9 gives 7.2.
            if (brake != 0) {
                if (speed < brake) {
                    speed *= brakeStepModifier;
                } else if (brakeStepModifier == 0) {
                    speed = 0;
                } else {
                    speed = brake;
                }
            } else {
                speed *= brakeStepModifier;
            }

            // The speed modifier applies only when the timestamp changed by more than 5; otherwise
            // y drops by the raw speed, rounded to the nearest pixel.
            y = Math.round(moving ? y - speed * speedModifier : y - speed);
        } else {
            speed = baseScale;
        }
    }

    public void setAttacking(boolean attacking) {
        this.attacking = attacking;
    }

    public void setBrake(float brake) {
        this.brake = brake;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getMinX() {
        return minX;
    }

    public void setMinX(int minX) {
        this.minX = minX;
    }

    public int getMaxX() {
        return maxX;
    }

    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public int getMinY() {
        return minY;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public int getMaxY() {
        return maxY;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public int getSpawnX() {
        return spawnX;
    }

    public void setSpawnX(int spawnX) {
        this.spawnX = spawnX;
    }

    public int getSpawnY() {
        return spawnY;
    }

    public void setSpawnY(int spawnY) {
        this.spawnY = spawnY;
    }

    public boolean isReversed() {
        return reversed;
    }

    public void setReversed(boolean reversed) {
        this.reversed = reversed;
    }

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    /**
     * Setting this true again makes the next inactive update() restart the idle sequence from
     * phase 0.
     */
    public void firstFrame(boolean firstFrame) {
        this.firstFrame = firstFrame;
    }

    public int getSheetWidth() {
        return sheetWidth;
    }

    public int getScrollLimit() {
        return scrollLimit;
    }

    public void setScrollLimit(int scrollLimit) {
        this.scrollLimit = scrollLimit;
    }

    public int getFrameOffset() {
        return frameOffset;
    }

    public void setFrameOffset(int frameOffset) {
        this.frameOffset = frameOffset;
    }
}
