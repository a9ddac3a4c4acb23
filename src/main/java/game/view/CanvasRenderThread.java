/*
 * Runs a fixed-rate game loop on its own thread. Each pass locks the surface's canvas, has the
 * drawer update the game and then draw onto that canvas, posts the canvas, and sleeps out the rest
 * of the frame budget. The public running flag must be set true before start(), or the loop exits
 * at once; clearing it ends the loop after the current frame.
 */
package game.view;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

public class CanvasRenderThread extends Thread {
    public long TARGET_FPS;

    public long fps;

    public SurfaceHolder surfaceHolder;
    public GameView20 drawer;
    /**
     * Static, so every instance of this class writes the same field; run() nulls it at the start
     * of each pass so the finally block never posts a stale canvas.
     */
    public static Canvas sharedCanvas;
    public boolean running;
    public Context context;

    public CanvasRenderThread(SurfaceHolder surfaceHolder, GameView20 drawer, long targetFps) {
        super();
        TARGET_FPS = targetFps;
        this.surfaceHolder = surfaceHolder;
        this.drawer = drawer;
        this.context = context;
    }

    @Override
    public void run() {
        // Integer frame budget in milliseconds; for example, 60 fps gives 1000 / 60 = 16 ms.
        long targetFrameTime = 1000 / TARGET_FPS;
        long totalTime = 0;
        int frameCount = 0;
        while (running) {
            long startTime = System.nanoTime();

            sharedCanvas = null;
            try {
                sharedCanvas = surfaceHolder.lockCanvas();
                // Holding the holder's lock keeps update and draw together as one step against
                // other code that synchronizes on the same holder.
                synchronized (surfaceHolder) {
                    drawer.updateGame();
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
            // When a frame overruns its budget, waitTime is negative and Thread.sleep throws; the
            // empty catch swallows that, so the next frame starts at once.
            long waitTime = targetFrameTime - timeMillis;

            try {
                Thread.sleep(waitTime);
            } catch (Exception ignored) {
            }

            long nanoTime = System.nanoTime();
            // The elapsed time is read after the sleep, so the average covers whole frame periods;
            // for example, 60 frames totalling 1020 ms average 17 ms and set fps to 58.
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
