package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

/**
 * Two-frame animated object. Frame 0 is as given and frame 1 is flipped, and draw alternates them.
 * Movement works as in Sprite, without a travelled count.
 */
public class Item {

    public int screenHeight;
    public int screenWidth;

    public List<Bitmap> frames;    // array of bitmap "frames"
    public Bitmap scaledBitmap;	// the scaled bitmap the latest frame was cut from
    public int posX, originX;		// the CURRENT X and original X coordinate of the sprite
    public int posY, originY;		// the current and original Y coordinate of the sprite
    public int width;			    // the width of the frames
    public int height;			    // the height of the frames
    public int frameTimer;         // counter to track frame length
    public int frameIndex;		    // the current index of the frame to be drawn
    public boolean active;		    // whether the sprite is active
    public float speed;            // rate sprite travels
    public float baseSpeed;        // initial speed to reset back to on restart
    public long lastTime;          // time of last timer tick
    public long timeDelta;         // difference between last tick and current
    public boolean timeJumped;     // notes if delta between last tick and current is abnormally high or low
    public String tag;             // label of sprite
    public float maxSpeed;         // maximum speed the sprite can travel

    public Item(Bitmap givenBitmap, int x, int y, int newWidth, int newHeight) {
        // Screen size is read once from the system display metrics at construction.
        screenHeight    = Resources.getSystem().getDisplayMetrics().heightPixels;
        screenWidth     = Resources.getSystem().getDisplayMetrics().widthPixels;

        speed           = 8.0f;
        lastTime        = 60l;
        timeDelta       = 0;

        // creating the list of frames
        frames = new ArrayList<Bitmap>();
        // creating the standard frame
        scaledBitmap = Bitmap.createScaledBitmap(givenBitmap, newWidth, newHeight, true);
        Bitmap frame = Bitmap.createBitmap(scaledBitmap, 0, 0, newWidth, newHeight);
        //adding the frame to the frames list
        frames.add(frame);
        // creating the horizontally mirrored frame
        scaledBitmap = Bitmap.createScaledBitmap(givenBitmap, -newWidth, newHeight, true);
        frame = Bitmap.createBitmap(scaledBitmap, 0, 0, newWidth, newHeight);
        //adding the frame to the frames list
        frames.add(frame);

        frameTimer      = 0;
        frameIndex      = 0;

        posX            = x;
        posY            = y;

        originX         = x;
        originY         = y;

        width           = newWidth;
        height          = newHeight;
        active          = true;
        timeJumped      = false;
        maxSpeed        = 0.0f;

        // Same rule as Sprite: the longer side / 256, so 1920 pixels gives 7.5 per update.
        baseSpeed = (screenHeight < screenWidth) ? screenWidth / 256.0f : screenHeight / 256.0f;

        speed = baseSpeed;
    }

    public void setPosX(int posX)           { this.posX = posX; }
    public void setPosY(int posY)           { this.posY = posY; }
    public void setOriginX(int originX)     { this.originX = originX; }
    public void setOriginY(int originY)     { this.originY = originY; }
    public int getPosX()                    { return posX; }
    public int getPosY()                    { return posY; }
    public int getOriginX()                 { return originX; }
    public int getOriginY()                 { return originY; }
    public boolean getActive()              { return active; }
    public void setActive(boolean active)   { this.active = active; }
    public int getWidth()                   { return width; }
    public int getHeight()                  { return height; }
    public void setTag(String tag)          { this.tag = tag; }
    public String getTag()                  { return tag; }
    public void setSpeed(float speed)       { this.speed = speed; }
    public float getSpeed()                 { return speed; }
    public void setMaxSpeed(float maxSpeed) { this.maxSpeed = maxSpeed; }

    public void draw(Canvas canvas, long animationLength) 	{

        // Each frame stays for 2 * animationLength draw calls, so 5 gives 10 draws per frame. Zero
        // or negative flips every call. Timing counts draws, not elapsed time.
        if (frameTimer >= animationLength * 2) {
            frameIndex++;
            // Wraps at 2 because frames holds exactly the two frames built in the constructor.
            if (frameIndex == 2) { frameIndex = 0; }
            frameTimer = 0;
        }

        frameTimer++;

        // drawing the current frame
        canvas.drawBitmap(frames.get(frameIndex), posX, posY, null);
    }

    public void update(boolean restart, float speedMultiplier, long currentTime, float speedIncrease) {
        timeDelta = lastTime-currentTime;

        // Same jump rule as Sprite: beyond 5 units either way, the step is scaled by
        // speedMultiplier.
        if (timeDelta > 5 || timeDelta < -5) {
            timeJumped = true;
        }
        else {
            timeJumped = false;
        }

        lastTime = currentTime;

        if (!restart) {

            // A maxSpeed of 0 means uncapped. With a cap, speed may overshoot for one tick before
            // it is clamped, and a zero increase at or over the cap stops the item.
            if (maxSpeed != 0.0f) {

                if (speed < maxSpeed) {
                    speed = speed * speedIncrease;
                }
                else {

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

            if (timeJumped) {
                posY = Math.round(posY - (speed * speedMultiplier ));
            }
            else {
                posY = Math.round(posY - speed);
            }

        }
        else {
            // Restart resets speed only. Position stays until the caller moves the item.
            speed = baseSpeed;
        }

    }

}
