/*
 * Holds one on-screen object's position, size, optional scaled bitmap and a speed that is applied
 * by moving it upward. Both constructors read the display size to derive a base speed, and only
 * the second one creates a bitmap. Each call to update compares the given time with the previous
 * call's time, grows or caps the speed, then lowers posY and adds to travelled. Passing restart
 * instead puts speed and travelled back to their starting values. draw paints the bitmap at
 * posX/posY unless the sprite is paused.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

public class Sprite {

    public int screenHeight;
    public int screenWidth;

    public Bitmap bitmap;		// the actual bitmap
    public int posX, originX;			// the CURRENT X and originalX coordinate of the sprite
    public int posY, originY;			// the current and original Y coordinate of the sprite
    public int width;			// the width of the sprite/bitmap that you passed in the constructor
    public int height;			// the height of the sprite/bitmap that you passed in the constructor
    public int baseWidth;		// original width passed in the constructor
    public boolean active;		// whether the sprite is active
    /**
     * Boxed Boolean, so setMarked can store null even though both constructors start it at false.
     */
    public Boolean marked;     // sprite has been marked
    public int depth;          // depth of sprite
    public int travelled;      // how far sprite has travelled since created/last reset
    public float speed;        // rate sprite travels
    public float baseSpeed;    // initial speed to reset back to on restart
    public long lastTime;      // time of last timer tick
    public long timeDelta;     // difference between last tick and current
    public boolean timeJumped; // notes if delta between last tick and current is abnormally high or low
    public int offset;         // offset value
    public String label;       // label of sprite
    public boolean mirrored;   // is bitmap mirrored
    public boolean paused;     // is sprite paused
    public float maxSpeed;     // sets maximum speed of sprite

    /**
     * Leaves bitmap unset: only position, size and speed state are initialised here.
     */
    public Sprite(int x, int y, int newWidth, int newHeight) {
        screenHeight    = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth     = Resources.getSystem().getDisplayMetrics().widthPixels;

        active          = true;
        marked          = false;
        speed           = 8.0f;
        lastTime        = 60l;
        timeDelta       = 0;
        timeJumped      = false;
        paused          = false;
        maxSpeed        = 0.0f;

        posX            = x;
        posY            = y;

        originX         = x;
        originY         = y;

        width           = newWidth;
        baseWidth       = newWidth;

        height          = newHeight;
        offset          = 0;

        active          = true;

        // Uses the longer screen side, so a 1080x1920 display gives 1920 / 256 = 7.5 pixels per
        // update in either orientation. This replaces the 8.0 assigned above.
        baseSpeed = (screenHeight < screenWidth) ? screenWidth / 256.0f : screenHeight / 256.0f;

        speed           = baseSpeed;
    }

    public Sprite(Bitmap givenBitmap, int x, int y, int newWidth, int newHeight) {
        screenHeight    = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth     = Resources.getSystem().getDisplayMetrics().widthPixels;

        active          = true;
        marked          = false;
        speed           = 8.0f;
        lastTime        = 60l;
        timeDelta       = 0;
        timeJumped      = false;
        paused          = false;
        maxSpeed        = 0.0f;

        // The bitmap is scaled once here, and width and height record the requested size. setWidth
        // later changes only the field, not the bitmap.
        bitmap          = Bitmap.createScaledBitmap(givenBitmap, newWidth, newHeight, true);
        posX            = x;
        posY            = y;

        originX         = x;
        originY         = y;

        width           = newWidth;
        baseWidth       = newWidth;

        height          = newHeight;
        offset          = 0;

        active          = true;

        baseSpeed = (screenHeight < screenWidth) ? screenWidth / 256.0f : screenHeight / 256.0f;

        speed           = baseSpeed;
    }

    public void setPosX(int posX)           { this.posX = posX; }
    public void setPosY(int posY)           { this.posY = posY; }
    public void setOriginX(int originX)     { this.originX = originX; }
    public void setOriginY(int originY)     { this.originY = originY; }
    public void setActive(boolean active)   { this.active = active; }
    public int getPosX()                    { return posX; }
    public int getPosY()                    { return posY; }
    public int getOriginX()                 { return originX; }
    public int getOriginY()                 { return originY; }
    public boolean getActive()              { return active; }
    public int getWidth()                   { return width; }
    public int getBaseWidth()               { return baseWidth; }
    public void setWidth(int width)         { this.width = width; }
    public int getHeight()                  { return height; }
    public void setTravelled(int travelled) { this.travelled = travelled; }
    public int getTravelled()               { return travelled; }
    public void setMarked(Boolean marked)       { this.marked = marked; }
    public Boolean getMarked()                  { return marked; }
    public void setDepth(int depth)             { this.depth = depth; }
    public int getDepth()                       { return depth; }
    public void setSpeed(float speed)           { this.speed = speed; }
    public float getSpeed()                     { return speed; }
    public void setLabel(String label)          { this.label = label; }
    public String getLabel()                    { return label; }
    public void setMirrored(boolean mirrored)   { this.mirrored = mirrored; }
    public void setPaused(boolean paused)       { this.paused = paused; }
    public boolean getPaused()                  { return paused; }
    public void setMaxSpeed(float maxSpeed)     { this.maxSpeed = maxSpeed; }

    /**
     * Pausing only suppresses painting, since update still moves the sprite while paused.
     */
    public void draw(Canvas canvas) {
        if (!paused) {
            canvas.drawBitmap(bitmap, posX, posY, null);
        }
    }

    public void update(boolean restart, float speedMultiplier, long currentTime, float speedIncrease) {
        // The difference is previous minus current, so the sign is reversed, and a gap larger than
        // 5 either way counts as a jump. For example, last 100 and current 110 gives -10, so
        // timeJumped is set.
        timeDelta = lastTime-currentTime;

        if (timeDelta > 5 || timeDelta < -5) {
            timeJumped = true;
        }
        else {
            timeJumped = false;
        }

        // Stored before any movement so that the next call measures its gap from this tick.
        lastTime = currentTime;

        if (!restart) {

            // A maxSpeed of 0 means no cap, so speed compounds every call, for example 7.5 * 1.01
            // = 7.575 and then 7.65075.
            if (maxSpeed != 0.0f) {

                // The multiplication happens while below the cap, so speed can overshoot for one
                // call. With a max of 10 and factor 1.1, 9.9 becomes 10.89, and the next call
                // clamps it to 10.
                if (speed < maxSpeed) {
                    speed = speed * speedIncrease;
                }
                else {

                    // Once at or above the cap, an increase factor of exactly 0 stops the sprite
                    // instead of clamping it.
                    if (speedIncrease == 0.0f) {
                        speed = 0.0f;
                    }
                    else {
                        speed = maxSpeed;
                    }

                }

            }
            else {
                speed = speed * speedIncrease;
            }

            // Subtracting from posY moves the sprite up the screen. After a time jump the step is
            // scaled by speedMultiplier.
            if (timeJumped) {
                posY = Math.round(posY - (speed * speedMultiplier ));
                // travelled truncates while posY rounds, so the two can drift apart. With speed
                // 7.6, posY 100 becomes round(92.4) = 92, which is a drop of 8, but travelled
                // gains only 7.
                travelled += (int) (speed * speedMultiplier );
            }
            else {
                posY = Math.round(posY - speed);
                travelled += (int) speed;
            }

        }
        else {
            // Restart resets speed and distance but leaves posX/posY where they are, and callers
            // restore position separately, for example through setPosY with getOriginY.
            speed = baseSpeed;
            travelled = 0;
        }

    }

}
