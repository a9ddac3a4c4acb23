package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

//-----------------------------------------
// ResultRenderThread
//-----------------------------------------
public class ResultRenderThread extends Thread
{
	public boolean running;
	public SurfaceHolder holder;
	public ForestLevelView renderer;
	public static Canvas canvas;
	public long currentFps;
	public long targetFps;
	public Context context;
	
	public ResultRenderThread(SurfaceHolder surfaceHolder, ForestLevelView gameView, long target_fps)
	{
		targetFps = target_fps;
		holder = surfaceHolder;
		renderer = gameView;
		this.context = context;
	}
	
	public long getFps()
	{
		return currentFps;
	}
	
	public void setRunning(boolean value)
	{
		running = value;
	}
	
	/**
	 * Per pass: lock, update then draw under the holder lock, post, then sleep out the frame
	 * budget. An overrun makes the sleep time negative; the exception is caught and the next pass
	 * starts at once.
	 */
	@Override
	public void run()
	{
		long startTime;
		// Whole milliseconds, so 60 fps gives 16 ms.
		long cyclesPerMillisecond;
		long totalTime = 0L;
		int frameCount = 0;
		
		// Milliseconds per frame at the target rate
		cyclesPerMillisecond = 1000 / targetFps;
		
		// Main game loop...
		while(running)
		{	
			// Frame speed management...
			// sleep our thread based on the targeted frames per second...
			startTime = System.nanoTime();
			
			// Lock the canvas to allow drawing operations...
			canvas = null;
			try {
				canvas = holder.lockCanvas();
				synchronized (holder) {
					
					// Execute our game logic...
					renderer.updateGame();
					
					// Draw the game elements...
					renderer.draw(canvas);
				}
			} catch (Exception e) { }
			finally {	
				// Posting in finally releases the canvas even if update or draw throws.
				try {
					if(canvas != null) {
						holder.unlockCanvasAndPost(canvas);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			// Attempt to maintain the specified frames per second...
			try	{ Thread.sleep(cyclesPerMillisecond - ((System.nanoTime() - startTime) / 1000000L)); }
			catch(Exception e) {}
			
			// Determine the actual number of frames per second...//
			totalTime += System.nanoTime() - startTime;
		    frameCount++;
		    if(frameCount == targetFps)	{
		        // For example, 60 frames in 1020 ms average 17 ms, giving 1000 / 17 = 58.
		        currentFps = 1000 / ((totalTime / frameCount) / 1000000);
		        frameCount = 0;
		        totalTime = 0;
		    }
		}
	}
}
