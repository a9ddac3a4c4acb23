/*
 * Holds five pre-scaled bitmaps for one on-screen sprite and draws one of them at posX, posY,
 * choosing by the ended, hidden, animating and flipped flags. The caller drives it once per frame.
 * update moves the sprite up the screen by a speed that a multiplier grows and an optional decay
 * cap limits. draw both picks the bitmap and advances the two-frame cycle, so the rate of draw
 * calls sets the animation rate. Base speed comes from the larger screen side, and update with
 * reset true restores it.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class AnimatedSprite2{
 
     public int sourceWidth;
     public int sourceHeight;
     public int thirdWidth;
     public int thirdHeight;
     public int screenHeight;
     public int screenWidth;
     /**
      * Fixed order: 0 is source at width×height, 1 is source built with a negated width, 2 and 3
      * are source2 the same way at sourceWidth×sourceHeight, and 4 is source3 at
      * thirdWidth×thirdHeight; draw indexes this list directly.
      */
     public List<Bitmap> frames;
     /**
      * Counts draw calls since the last change in the animating cycle and is reset to 0 on each
      * change.
      */
     public int frameTimer;
     public int frameIndex;
     public float baseScale;
     public float speed;
     /**
      * Tick seen by the previous update; it starts at 60, so a first tick more than 5 away from 60
      * counts as a jump.
      */
     public long lastTime;
     public long timeDelta;
     public int width;
     public int height;
     public int startX;
     public int startY;
     public int posX;
     public int posY;
     public boolean visible;
     public boolean active;
     public Bitmap scaledBitmap;
     public int scaledWidth;
     public int scaledHeight;
     public boolean flipped;
     public boolean timeJumped;
     public boolean animating;
     public boolean ended;
     public String label;
     public float decay;
     public int counter;
     public boolean hidden;
	public int offset;
 
    public AnimatedSprite2(Bitmap source, Bitmap source2,Bitmap source3, int x, int y, int width, int height, int sourceWidth, int sourceHeight, int thirdWidth, int thirdHeight){
         screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
         screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
         frames = new ArrayList<Bitmap>();
    	 frameTimer = 0;
         frameIndex = 2;
    	 speed = 8;
		 lastTime = 60;
		 timeDelta = 0;
		 timeJumped = false;
		 visible = true;
		 active = true;
		 ended = true;
		 decay = 0;
		 hidden = false;
		 
         scaledBitmap = Bitmap.createScaledBitmap(source, width, height, true);
         frames.add(Bitmap.createBitmap(scaledBitmap,0,0,width,height));
         
         // flipped
         scaledBitmap = Bitmap.createScaledBitmap(source, -width, height, true);
		 frames.add(Bitmap.createBitmap(scaledBitmap,0,0,width,height));
         
         scaledBitmap = Bitmap.createScaledBitmap(source2, sourceWidth, sourceHeight, true);
         frames.add(Bitmap.createBitmap(scaledBitmap,0,0,sourceWidth,sourceHeight));
         
         // flipped
         scaledBitmap = Bitmap.createScaledBitmap(source2, -sourceWidth, sourceHeight, true);
		 frames.add(Bitmap.createBitmap(scaledBitmap,0,0,sourceWidth,sourceHeight));
       	 
		scaledBitmap = Bitmap.createScaledBitmap(source3, thirdWidth, thirdHeight, true);
		frames.add(Bitmap.createBitmap(scaledBitmap,0,0,thirdWidth,thirdHeight));
   	 
         this.posX = x;
         this.posY = y;
         this.startX = x;
         this.startY = y;
         this.width = width;
         this.height = height;
         this.scaledWidth = width;
         this.scaledHeight = height;
         this.sourceWidth = sourceWidth;
         this.sourceHeight = sourceHeight;
         this.thirdWidth = thirdWidth;
         this.thirdHeight = thirdHeight;
         this.visible = true;
         // These overwrite the true values set earlier, so a new sprite starts inactive, not ended
         // and not animating.
         this.active = false;
         this.ended = false;
         this.animating = false;
         // The larger screen side divided by 256, e.g. 1920×1080 gives 7.5; baseScale keeps it so
         // that update can restore it on reset.
         speed = (screenHeight < screenWidth ? (float) screenWidth : screenHeight) / 256.0F;
         baseScale = speed;
         
     }

	public int getHeight() {
		return this.height;
	}
	public void setSpeed(float f) {
		this.speed = f;
	}

	public void setHeight(int i) {
		this.height = i;
	}

	public void draw(Canvas canvas, long m) {
		Bitmap bitmap;
		// Ended takes priority over animating and flipped: it shows frame 4, or draws nothing
		// while hidden.
		if(this.ended == true) {
			if(this.hidden == true) {
				return;
			}
			bitmap = frames.get(4);
		} else {
			if ( this.animating == true) {
				// The timer is checked before it is incremented, so with m = 3 the first switch
				// comes on the seventh call and later ones every six calls; m = 0 switches on
				// every call.
				if(frameTimer >= m * 2) { // change frame every m * 2 ticks
				  frameIndex++;
				  // Cycles only between frames 2 and 3.
				  if(frameIndex==4) {
					  frameIndex= 2;
				  }
				  frameTimer = 0;
				}
				frameTimer++;
				
				bitmap = frames.get(frameIndex);
			} else {
				// When idle, flipped true draws frame 0 and false draws frame 1.
				if(this.flipped == true) {
					bitmap = frames.get(0);
				} else {
					bitmap = frames.get(1);
				}
			}
		}
		// Draw the animation frame aligned appropriately to screen position
		canvas.drawBitmap(bitmap, posX, posY, null);
	}

	public void setLabel(String string) {
		this.label = string;
	}

	public void setAnimating(boolean b) {
		this.animating = b;
	}

	/**
	 * A tick more than 5 away from the previous one sets timeJumped, which scales this call's step
	 * by speedHack.
	 */
	public void update(boolean reset, float speedHack, long tick, float script) {
		this.timeDelta = this.lastTime -  tick;
		if(this.timeDelta > 5 || this.timeDelta < -5) {
			this.timeJumped = true;
		} else {
			this.timeJumped = false;
		}	
		this.lastTime = tick;
		if(reset == false) {
			// With a cap, e.g. speed 7.5, script 1.1 and decay 10, speed goes 8.25, 9.08, 9.98,
			// 10.98, then 10, so it can pass the cap for one call before being clamped; script 0
			// zeroes speed in either branch.
			if(this.decay != 0) {
				  // scale speed until it reaches the decay cap
				  if(this.speed < this.decay) {
					  this.speed = this.speed * script;
				  } else {
					if(script == 0) {
						this.speed = 0;
					} else {
						this.speed = this.decay;
					}
				  }
			  } else {
				  // Without a cap the multiplier compounds on every call; 1.0 keeps speed
				  // constant.
				  this.speed = this.speed * script;
			  }
			  if(this.timeJumped == true) {
				  // posY decreases, so the sprite moves up; e.g. round(100 - 8.25) gives 92.
				  this.posY = Math.round(this.posY - this.speed * speedHack);
			  } else {
				  this.posY = Math.round(this.posY - this.speed);
			  }
		} else {
			// Reset restores the base speed but leaves posY where it is.
			this.speed = this.baseScale;
		}
	}

	public int getSourceHeight() {
		return this.sourceHeight;
	}

	public void setDecay(float i) {
		this.decay = i;
	}

	public void setWidth(int i) {
		this.width = i;
	}

	public void setHidden(boolean b) {
		this.hidden = b;
	}

	public int getScaledHeight() {
		return this.scaledHeight;
	}

	public void setOffset(int y) {
		this.offset = y;
	}

	public void setEnded(boolean b) {
		this.ended = b;
	}

	public int getThirdHeight() {
		return this.thirdHeight;
	}

	public void setCounter(int i) {
		this.counter = i;
	}

	public void setActive(boolean b) {
		this.active = b;
	}

	public void setPosX(int i) {
		this.posX = i;
	}

	public void setFlipped(boolean flipped2) {
		this.flipped = flipped2;
	}

	public boolean isAnimating() {
		return this.animating;
	}

	public float getSpeed() {
		return this.speed;
	}

	public void setVisible(boolean b) {
		this.visible = b;
	}

	public void setStartX(int i) {
		this.startX = i;
	}

	public int getWidth() {
		return this.width;
	}

	public void setPosY(int i) {
		this.posY = i;
	}

	public int getSourceWidth() {
		return this.sourceWidth;
	}

	public void setStartY(int i) {
		this.startY = i;
	}

	public int getScaledWidth() {
		return this.scaledWidth;
	}

	public int getThirdWidth() {
		return this.thirdWidth;
	}

	public int getOffset() {
		return this.offset;
	}

	public boolean isEnded() {
		return this.ended;
	}

	public boolean isActive() {
		return this.active;
	}

	public int getCounter() {
		return this.counter;
	}

	public String getLabel() {
		return this.label;
	}

	public boolean isFlipped() {
		return this.flipped;
	}

	public boolean isVisible() {
		return this.visible;
	}

	public int getPosX() {
		return this.posX;
	}

	public int getStartX() {
		return this.startX;
	}

	public int getPosY() {
		return this.posY;
	}

	public int getStartY() {
		return this.startY;
	}

}
