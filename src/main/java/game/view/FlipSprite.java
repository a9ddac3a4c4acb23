/*
 * Holds two bitmaps scaled to the same width and height and draws the one that frameIndex selects
 * at a fixed x, y, starting with the first.
 */
package game.view;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.util.ArrayList;
import java.util.List;

public class FlipSprite {

	public List<Bitmap> frames;
	public int width;
	public int height;
	public int x;
	public int y;
	/**
	 * Holds the last scaled bitmap; draw uses only the entries in frames.
	 */
	public Bitmap scratch;
	/**
	 * Must be 0 or 1, because frames holds exactly two entries; any other value makes draw throw
	 * from List.get.
	 */
	public int frameIndex;

	public FlipSprite(Bitmap source, Bitmap bitmap2, int x, int y, int width,
			int height) {
        int screenHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
		frames = new ArrayList<Bitmap>();
    	frameIndex = 0;
    	
	      scratch = Bitmap.createScaledBitmap(source, width, height, true);
	       frames.add(Bitmap.createBitmap(scratch,0,0,width,height));
	       
	       scratch = Bitmap.createScaledBitmap(bitmap2, width, height, true);
	       frames.add(Bitmap.createBitmap(scratch,0,0,width,height));
	         
	         this.x = x;
	         this.y = y;
	         this.width = width;
	         this.height = height;		
	}

	public int getHeight() {
		return this.height;
	}

	public void setFrameIndex(int i) {
		this.frameIndex = i;
	}

	/**
	 * Nothing advances frameIndex here, so the shown frame changes only through setFrameIndex.
	 */
	public void draw(Canvas canvas) {
		Bitmap bitmap = frames.get(this.frameIndex);
		// Draw the animation frame aligned appropriately to screen position
		canvas.drawBitmap(bitmap, x, y, null);
	}

	public int getWidth() {
		return this.width;
	}

	public int getFrameIndex() {
		return this.frameIndex;
	}

	public int getX() {
		return this.x;
	}

	public int getY() {
		return this.y;
	}

}
