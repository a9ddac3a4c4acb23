/*
 * Draws a colored rectangle that update moves up the screen, either as a solid fill or as a
 * translucent ghost that reaches thickness pixels above its top. Speed handling matches
 * AnimatedSprite2.update: a per-call multiplier, an optional decay cap, and a scaled step when
 * ticks differ by more than 5. travel sums the whole-pixel distance moved since the last reset.
 * Both draw methods reuse one Rect and rebuild it from top and left on each call.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

public class ColorBar {

	public int top;
	public int left;
	public int originTop;
	public int originLeft;
	public int width;
	public int height;
	/**
	 * Shared by drawGhost and drawSolid; each rewrites all four sides before drawing, so the first
	 * draw replaces the values set in the constructor.
	 */
	public Rect bounds;
	public Paint solidPaint;
	public Paint ghostPaint;
	public int kind;
	public float speed;
	public boolean enabled;
	public long lastTime;
	public long timeDelta;
	public boolean jumped;
	public float decay;
	public float baseScale;
	public boolean suppressed;
	public int thickness;
	public boolean hidden;
	public int travel;
	public int screenHeight;
	public int screenWidth;


	public ColorBar(int kind, int x, int y, int width, int height) {
         screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
         screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
		 this.kind = kind;
		 enabled = true;
		 speed = 8;
		 lastTime = 60;
		 timeDelta = 0;
		 jumped = false;
		 suppressed = false;
		 decay = 0;
		 bounds = new Rect();
		 bounds.bottom = y+height;
		 bounds.top = y;
		 bounds.right = x + width;
		 bounds.left = x;
		 // Ghost extension, e.g. 1920 / 64 = 30 pixels on a screen 1920 pixels high.
		 thickness = screenHeight/64;
		 
         solidPaint = new Paint();
		 // Only kinds 0 and 1 get a color, and other kinds keep the Paint's default; colors are
		 // set only here, so a later setKind does not recolor.
		 if(kind==0) {
			 solidPaint.setColor(Color.rgb(0,119,190));
		 } else if(kind==1) {
			 solidPaint.setColor(Color.rgb(207,16,32));
		 }
         ghostPaint = new Paint();
		 if(kind==0) {
			 ghostPaint.setColor(Color.rgb(0,119,190));
		 } else if(kind==1) {
			 ghostPaint.setColor(Color.rgb(207,16,32));
		 }
		 // Alpha 100 of 255 makes the ghost partly see-through.
		 ghostPaint.setAlpha(100);
		 
		 this.left = x;
		 this.top = y;
		 this.originLeft = x;
	     this.originTop = y;
	     this.width = width;
		 this.height = height;
		 this.enabled = true;
		 this.hidden = false;
         speed = (screenHeight < screenWidth ? (float) screenWidth : screenHeight) / 256.0F;
         baseScale = speed;
         
	}

	public int getHeight() {
		return this.height;
	}

	public void setSpeed(float i) {
		this.speed = i;
	}

	public void setKind(int i) {
		this.kind = i;
	}

	public void drawGhost(Canvas canvas) {
		// suppressed hides only the ghost, while hidden hides only the solid bar.
		if(this.suppressed == true) {
			return;
		}
		this.bounds.top = this.top - this.thickness; 
        this.bounds.bottom = this.top+this.height;
        this.bounds.right = this.left + this.width;
        this.bounds.left = this.left;
        canvas.drawRect(this.bounds, this.ghostPaint);
	}

	public void setHidden(boolean b) {
		this.hidden = b;
	}

	/**
	 * The names are swapped relative to AnimatedSprite2.update: here the fourth argument is the
	 * per-call multiplier and the second scales the step after a tick jump.
	 */
	public void update(boolean reset, float script, long tick, float speedHack) {
		this.timeDelta = this.lastTime - tick;
		if(this.timeDelta > 5 || this.timeDelta < -5) {
			this.jumped = true;
		} else {
			this.jumped = false;
		}	
		this.lastTime = tick;
		if(reset == false) {
			  if(this.decay != 0) {
				  // scale speed until it reaches the decay cap
				  if(this.speed < this.decay) {
					  this.speed = this.speed * speedHack;
				  } else {
					if(speedHack == 0) {
						this.speed = 0;
					} else {
						this.speed = this.decay;
					}
				  }
			  } else {
				  this.speed = this.speed * speedHack;
			  }
			  if(this.jumped == true) {
				  this.top = Math.round(this.top - this.speed * script);
				  // travel truncates while top rounds, e.g. top 500 at speed 7.5 becomes 493 but
				  // travel grows by 7.
				  this.travel += (int) (this.speed*script);
			  } else {
				  this.top = Math.round(this.top - this.speed);
				  this.travel += (int) this.speed;
			  }
		} else {
			this.speed = this.baseScale;
			// Reset clears travel and restores the base speed but keeps top.
			this.travel = 0;
		}
	}

	public float getSpeed() {
		return this.speed;
	}

	public void drawSolid(Canvas canvas) {
		if(this.hidden == true) {
			return;
		}
		this.bounds.bottom = this.top+this.height;
        this.bounds.top = this.top;
        this.bounds.right = this.left + this.width;
        this.bounds.left = this.left;
        canvas.drawRect(this.bounds, this.solidPaint);
	}

	public void setEnabled(boolean b) {
		this.enabled = b;
	}

	public void setDecay(float i) {
		this.decay = i;
	}

	public void setLeft(int i) {
		this.left = i;
	}

	public int getWidth() {
		return this.width;
	}

	public void setOriginLeft(int i) {
		this.originLeft = i;
	}

	public int getKind() {
		return this.kind;
	}

	public void setTop(int i) {
		this.top = i;
	}

	public void setOriginTop(int i) {
		this.originTop = i;
	}

	public boolean isEnabled() {
		return this.enabled;
	}

	public int getLeft() {
		return this.left;
	}

	public int getOriginLeft() {
		return this.originLeft;
	}

	public int getTop() {
		return this.top;
	}

	public int getOriginTop() {
		return this.originTop;
	}

}
