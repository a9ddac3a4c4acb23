/*
 * Drives a game loop on a dedicated thread. Each iteration locks the surface's canvas, calls the
 * drawer's update and draw under the holder's lock, posts the canvas, and then sleeps for whatever
 * remains of the frame budget. setRunning(true) must come before start(); setRunning(false) stops
 * the loop after the frame in progress. getFps() reports a frame rate averaged over each block of
 * TARGET_FPS frames.
 */
package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class FpsRenderThread extends Thread {
    public long TARGET_FPS;

    public long fps;

    public SurfaceHolder surfaceHolder;
    public GameView23 drawer;
    /**
     * Static, so it is shared by every instance of this class; resetting it to null each iteration
     * keeps the finally block from posting a canvas left from an earlier frame.
     */
    public static Canvas sharedCanvas;
    public boolean running;
    public Context context;

    public FpsRenderThread(SurfaceHolder surfaceHolder, GameView23 drawer, long targetFps) {
        super();
        TARGET_FPS = targetFps;
        this.surfaceHolder = surfaceHolder;
        this.drawer = drawer;
        this.context = context;
    }

    public long getFps() {
        return fps;
    }

    public void setRunning(boolean running) {
        this.running = running;
    }

    @Override
    public void run() {
        // Budget in whole milliseconds; a target of 30 fps gives 33 ms.
        long targetFrameTime = 1000 / TARGET_FPS;
        long totalTime = 0;
        int frameCount = 0;
        while (running) {
            long startTime = System.nanoTime();

            sharedCanvas = null;
            try {
                // lockCanvas may return null, for example while no surface exists; the null check
                // in finally then skips posting.
                sharedCanvas = surfaceHolder.lockCanvas();
                synchronized (surfaceHolder) {
                    drawer.update();
                    drawer.draw(sharedCanvas);
                }
            } catch (Exception ignored) {
                // a failed frame is skipped; the canvas is still released below
            } finally {
                if (sharedCanvas != null) {
                    try {
                        surfaceHolder.unlockCanvasAndPost(sharedCanvas);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            long timeMillis = (System.nanoTime() - startTime) / 1000000;
            // An overrun frame gives a negative wait, which makes Thread.sleep throw; that is
            // ignored, and the loop begins the next frame with no pause.
            long waitTime = targetFrameTime - timeMillis;

            try {
                Thread.sleep(waitTime);
            } catch (Exception ignored) {
            }

            long nanoTime = System.nanoTime();
            // Measured after sleeping, so each sample is a full frame period; for example, 30
            // frames summing 1020 ms average 34 ms, and 1000 / 34 sets fps to 29.
            totalTime += nanoTime - startTime;
            frameCount++;
            if (frameCount == TARGET_FPS) {
                long averageTime = totalTime / frameCount / 1000000;
                fps = 1000 / averageTime;
                frameCount = 0;
                totalTime = 0;
            }
        }
    }
}
