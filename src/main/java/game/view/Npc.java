/*
 * Holds one character's position, size and animation frames, and moves it either back and forth
 * between set bounds or vertically under a speed that brakes or resets. The constructor scales the
 * source art, cuts three frames per facing and gait, and picks step sizes and a base speed from
 * the display. draw chooses a frame set from movingRight and walking and advances the walk cycle.
 * update moves a patrol and advances idle frames, and updateVertical changes currentSpeed and
 * posY. Both update methods compare currentTime with lastTime from the previous call and apply
 * delta only when it changed by more than 5.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class Npc {

    public int posX;
    public int posY;
    public int startX;
    public int startY;
    public int width;
    public int height;
    /**
     * Display size in pixels from the system resources, captured when the object is built; the
     * step sizes and thresholds below are derived from it.
     */
    public int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
    public int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
    public Bitmap sheet;
    public List<Bitmap> rightIdleFrames = new ArrayList<Bitmap>();
    public List<Bitmap> leftIdleFrames = new ArrayList<Bitmap>();
    public List<Bitmap> frames = new ArrayList<Bitmap>();
    public List<Bitmap> rightWalkFrames = new ArrayList<Bitmap>();
    public List<Bitmap> leftWalkFrames = new ArrayList<Bitmap>();
    /**
     * Placeholder only; the constructor replaces it with scale.
     */
    public float currentSpeed = 8;
    public long lastTime = 60;
    public long timeDelta = 0;
    public boolean moved = false;
    

    public int walkFrame = 0;
    public int idleFrame = 0;
    public int lastPosition = 0;
    public boolean walking = false;
    public boolean movingRight = true;
    public boolean movingDown = true;
    public boolean animating = true;
    public int frameTimer = 0;
    public float scale;
    public int originX;
    public int originY;
    public int maxX;
    public int maxY;
    public int minX;
    public int minY;
    public String primaryLabel;
    public String secondaryLabel;
    public String tertiaryLabel;
    public boolean visible = true;
    public boolean solid = true; 
    public int layer;
    /**
     * Steps are scaled to reference sizes: on a 1080x1920 portrait display X is 1080 / 1536 * 3 =
     * 2.109375 (rounded to 2) and Y is 1920 / 2048 * 4 = 3.75 (rounded to 4).
     */
    public float moveStepX = (float)screenWidth / 1536 * 3;
    public float moveStepY = (float)screenHeight / 2048 * 4;
    public float currentStepX = moveStepX;
    public int stepPixelsX = Math.round(currentStepX);
    public float stepFloatY = moveStepY;
    public int stepPixelsY = Math.round(stepFloatY);
    public int frameDelay = 15;
    /**
     * Distance the sprite must travel before the idle frame advances, for example 33 pixels on a
     * 1080-wide display.
     */
    public int thresholdX = screenWidth / 32;
    public int thresholdY = screenHeight / 32;
    /**
     * 0 means no cap, which selects the plain braking branch in updateVertical.
     */
    public float speedCap = 0;
    public Boolean pendingFlag = false;
    public Boolean readyFlag = false;
    
    public int phase = 0;
    public int maxFrames = 15;
    public int cycle = 0;
    public int frameLimit = 16;
    public float scaleFactor = 1.01f;

    /**
     * Every copy in frames is scaled to w by h. The source art is scaled to 3w by h and cut into
     * three w-wide frames at x = 0, w and 2w, since newW * 1 / 3 and newW * 2 / 3 are exact when
     * newW is 3w. Each of the four frame lists comes from its own createScaledBitmap call with
     * different signs on the size, and sheet keeps the last one.
     */
    public Npc(List<Bitmap> frames, Bitmap original, int index, int startX, int startY, int w, int h) {

        for (Bitmap b : frames) {
            this.frames.add(Bitmap.createScaledBitmap(b, w, h, true));
        }

        int newW = 3 * w;

        this.posX = startX;
        this.posY = startY;
        this.startX = startX;
        this.startY = startY;
        this.width = w;
        this.height = h;

        this.sheet = Bitmap.createScaledBitmap(original, -newW, h, true);

        this.rightIdleFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        this.rightIdleFrames.add(Bitmap.createBitmap(sheet, newW * 1 / 3, 0, w, h));
        this.rightIdleFrames.add(Bitmap.createBitmap(sheet, newW * 2 / 3, 0, w, h));


        this.sheet = Bitmap.createScaledBitmap(original, newW, h, true);

        this.leftIdleFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        this.leftIdleFrames.add(Bitmap.createBitmap(sheet, newW * 1 / 3, 0, w, h));
        this.leftIdleFrames.add(Bitmap.createBitmap(sheet, newW * 2 / 3, 0, w, h));

        this.sheet = Bitmap.createScaledBitmap(original, newW, -h, true);

        this.leftWalkFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        this.leftWalkFrames.add(Bitmap.createBitmap(sheet, newW * 1 / 3, 0, w, h));
        this.leftWalkFrames.add(Bitmap.createBitmap(sheet, newW * 2 / 3, 0, w, h));


        this.sheet = Bitmap.createScaledBitmap(original, -newW, -h, true);

        this.rightWalkFrames.add(Bitmap.createBitmap(sheet, 0, 0, w, h));
        this.rightWalkFrames.add(Bitmap.createBitmap(sheet, newW * 1 / 3, 0, w, h));
        this.rightWalkFrames.add(Bitmap.createBitmap(sheet, newW * 2 / 3, 0, w, h));

        // Speeds and the base fall speed follow the longer screen side
        if (screenHeight < screenWidth) {
            currentStepX = moveStepY;
            stepFloatY = moveStepX;
            moveStepX = currentStepX;
            moveStepY = stepFloatY;
            stepPixelsX = Math.round(currentStepX);
            stepPixelsY = Math.round(stepFloatY);
            currentSpeed = scale = screenWidth / 256.0f;
        } else {
            currentSpeed = scale = screenHeight / 256.0f;
        }

    }

    /**
     * During a walk frameTimer counts up to frameDelay before walkFrame advances. At 15, frame 0
     * shows for 16 draws and frame 1 for 16 more, then reaching 2 ends the walk, so walk frame 2
     * is never drawn. idleFrame must stay within 0 to 2.
     */
    public void draw(Canvas canvas) {
        if (movingRight) {
            if (!walking) {
                canvas.drawBitmap(rightIdleFrames.get(idleFrame), posX, posY, null);
            } else {
                canvas.drawBitmap(rightWalkFrames.get(walkFrame), posX, posY, null);
                if (frameTimer >= frameDelay) {
                    frameTimer = 0;
                    walkFrame++;
                } else {
                    frameTimer++;
                }
                if (walkFrame == 2) {
                    walkFrame = 0;
                    frameTimer = 0;
                    walking = false;
                }
            }
        } else if (!movingRight) {
            if (!walking) {
                canvas.drawBitmap(leftIdleFrames.get(idleFrame), posX, posY, null);
            } else {
                canvas.drawBitmap(leftWalkFrames.get(walkFrame), posX, posY, null);
                if (frameTimer >= frameDelay) {
                    frameTimer = 0;
                    walkFrame++;
                } else {
                    frameTimer++;
                }
                if (walkFrame == 2) {
                    walkFrame = 0;
                    frameTimer = 0;
                    walking = false;
                }
            }
        }
    }


    /**
     * Changes currentSpeed and then moves the sprite up the canvas by it, except while
     * accelerating. A currentTime change of more than 5 since the previous call marks moved, which
     * scales the move by delta.
     */
    public void updateVertical(boolean acceleration, float delta, long currentTime, float luxScale) {
        timeDelta = lastTime - currentTime;

        if (timeDelta <= 5 && timeDelta >= -5) {
            moved = false;
        } else {
            moved = true;
        }
        lastTime = currentTime;
        
        // With a cap of 10 and luxScale 1.02, a speed of 7.5 grows to 7.65, and a speed at or
        // above 10 is clamped to 10, or set to 0 when luxScale is 0.
        if (!acceleration && speedCap != 0) {
            // BRAKING
            if (currentSpeed < speedCap) {
                currentSpeed = currentSpeed * luxScale;
            } else {
                if (luxScale == 0) {
                    currentSpeed = 0;
                } else {
                    currentSpeed = speedCap;
                }
            }
        } else if (!acceleration) {
            // BRAKING
            currentSpeed = currentSpeed * luxScale;
        } else {
            // Accelerating restores the base speed and leaves posY unchanged for this call.
            currentSpeed = scale;
        }
        if (!acceleration) {
            if (moved) {
                posY = Math.round(posY - (currentSpeed * delta));
            } else {
                posY = Math.round(posY- currentSpeed);
            }
        }
        

    }


    /**
     * Moves a patrol one step and advances the idle frame. When currentTime differs from the
     * previous call by more than 5, the step sizes are rescaled by delta and frameDelay is reset
     * first.
     */
    public void update(float delta, long currentTime) {
        timeDelta = lastTime - currentTime;
        if (timeDelta <= 5 && timeDelta >= -5) {
            moved = false;
        } else {
            currentStepX = moveStepX * delta;
            stepFloatY = moveStepY * delta;
            stepPixelsX = Math.round(currentStepX);
            stepPixelsY = Math.round(stepFloatY);
            float timeScale = (float) currentTime / 30;
            float luxScale = (float) currentTime / 8;
            // frameDelay is currentTime / 8 rounded, so a currentTime of 60 gives 7.5, which
            // rounds to 8.
            frameDelay = Math.round(luxScale);
            moved = true;
        }
        lastTime = currentTime;
    

        if (animating == true) {

            // Bounces between minX and maxX. With minX 100, maxX 400 and width 50, posX 352 gives
            // a right edge of 402, which is at least 400, so the sprite turns left.
            if (minX != maxX) {
                if (posX + width >= maxX) {
                    movingRight = false;
                } else if (posX <= minX) {
                    movingRight = true;
                }
                if (movingRight == true) {
                    posX = posX + stepPixelsX;

                } else {
                    posX = posX - stepPixelsX;
                }
            }

            // The same bounce applied vertically between minY and maxY, with movingDown as the
            // direction.
            if (minY != maxY) {
                if (posY + height >= maxY) {
                    movingDown = false;
                } else if (posY <= minY) {
                    movingDown = true;
                }
                if (movingDown == true) {
                    posY = posY + stepPixelsY;

                } else {
                    posY = posY - stepPixelsY;
                }
            }

            // Advances the idle frame only after moving far enough
            if (minX != maxX) {
                // lastPosition is shared: it tracks X when a horizontal range is set and Y
                // otherwise. Until the distance exceeds the threshold, the method returns with the
                // frame unchanged.
                if (Math.abs(lastPosition - posX) > thresholdX) {
                    lastPosition = posX;
                } else {
                    return;
                }
                // Cycles the idle frame 0, 1, 2, 0.
                if (idleFrame == 2) {
                    idleFrame = 0;
                } else {
                    idleFrame++;
                }
            } else {
                if (Math.abs(lastPosition - posY) > thresholdY) {
                    lastPosition = posY;
                } else {
                    return;
                }
                if (idleFrame == 2) {
                    idleFrame = 0;
                } else {
                    idleFrame++;
                }
            }
        }
    }


    // Getters and Setter methods


    public void setSolid(boolean z) {
        this.solid = z;
    }

    public void setMovingRight(boolean movingRight) {
        this.movingRight = movingRight;
    }

    public void setVisible(boolean z) {
        this.visible = z;
    }

    public void setLayer(int i) {
        this.layer = i;
    }

    public void setX(int xPosition) {
        posX = xPosition;
    }

    public void setStartX(int xPosition) {
        startX = xPosition;
    }

    public void setY(int yPosition) {
        posY = yPosition;
    }

    public void setStartY(int yPosition) {
        startY = yPosition;
    }

    public void setOriginX(int originX) {
        this.originX = originX;
    }

    public void setOriginY(int originY) {
        this.originY = originY;
    }

    /**
     * Equal minX and maxX, both 0 by default, turn off horizontal patrol and make idle-frame
     * pacing follow Y instead.
     */
    public void setMaxX(int maxX) {
        this.maxX = maxX;
    }

    public void setMaxY(int maxY) {
        this.maxY = maxY;
    }

    public void setMinX(int minX) {
        this.minX = minX;
    }

    public void setMinY(int minY) {
        this.minY = minY;
    }

    public void setPrimaryLabel(String id) {
        this.primaryLabel = id;
    }

    public void setSecondaryLabel(String type) {
        this.secondaryLabel = type;
    }

    public void setTertiaryLabel(String meta) {
        this.tertiaryLabel = meta;
    }

    public void setAnimating(boolean b) {
        this.animating = b;
    }

    public void setPendingFlag(Boolean flag) {
        this.pendingFlag = flag;
    }

    public Boolean getReadyFlag() {
        return readyFlag;
    }

    public int getX() {
        return posX;
    }

    public int getStartX() {
        return startX;
    }

    public int getY() {
        return posY;
    }

    public int getStartY() {
        return startY;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getOriginX() {
        return originX;
    }

    public int getOriginY() {
        return originY;
    }

    public int getMaxX() {
        return maxX;
    }

    public int getMaxY() {
        return maxY;
    }

    public int getMinX() {
        return minX;
    }

    public int getMinY() {
        return minY;
    }

    public boolean isAnimating() {
        return animating;
    }

    public float getCurrentSpeed() {
        return currentSpeed;
    }

    public void setCurrentSpeed(float value) {
        this.currentSpeed = value;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    /**
     * A value of 0 removes the cap in updateVertical.
     */
    public void setSpeedCap(float t) {
        this.speedCap = t;
    }

    public void setFrameLimit(int fps) {
        this.frameLimit = fps;
    }

    public boolean isVisible() {
        return visible;
    }

    public boolean isSolid() {
        return solid;
    }
}
