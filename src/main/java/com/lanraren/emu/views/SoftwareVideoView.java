/*
 * Draws RGB 565 frames onto a SurfaceView with a Canvas, using its own render thread instead of
 * OpenGL. setDataByteBuffer stores a frame and notifies frameLock. The thread then wakes, copies
 * the frame into a bitmap sized by setVideoSize, and draws it scaled to fit the view with its
 * aspect ratio kept. The thread starts when the surface is created and stops when it is destroyed.
 * Sizes come from setVideoSize and onLayout, and frames that arrive before all are set are
 * skipped.
 */
package com.lanraren.emu.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import com.lanraren.emu.listeners.VideoSurface;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class SoftwareVideoView extends SurfaceView implements
        SurfaceHolder.Callback, VideoSurface {

    /**
     * Null while no surface exists; the render thread reads it once per frame.
     */
    private SurfaceHolder surfaceHolder;

    private RenderThread renderThread = null;

    /**
     * Replaced on every setVideoSize and filled from each frame before drawing.
     */
    private Bitmap bitmap;

    private int videoWidth;
    private int videoHeight;
    private int viewWidth;
    private int viewHeight;
    private Rect srcRect = new Rect();
    private Rect dstRect = new Rect();
    private Paint paint = new Paint();

    /**
     * Each view has its own lock, so a frame wakes only this view's render thread.
     */
    private final Object frameLock = new Object();
    /**
     * The latest frame, kept by reference, so the thread draws whatever the buffer holds when it
     * wakes.
     */
    public ByteBuffer frameBuffer;

    public SoftwareVideoView(Context context) {
        super(context);
        getHolder().addCallback(this);
        paint.setFilterBitmap(true);
    }

    private class RenderThread extends Thread {
        /**
         * Cleared by stopRenderThread; the loop checks it once per wake-up.
         */
        public boolean running;

        @Override
        public void run() {
            // One draw per wake-up. A notify while the thread is drawing is lost, so that frame is
            // skipped and the next one is drawn.
            while (running) {

                synchronized (frameLock) {
                    try {
                        frameLock.wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // Read once: the UI thread may clear the holder or replace the bitmap meanwhile.
                SurfaceHolder surfaceHolder = SoftwareVideoView.this.surfaceHolder;
                Bitmap bitmap = SoftwareVideoView.this.bitmap;
                ByteBuffer frameBuffer = SoftwareVideoView.this.frameBuffer;
                // A frame smaller than the bitmap (one from before the video size grew) is skipped.
                if (surfaceHolder == null
                        || bitmap == null
                        || frameBuffer == null
                        || frameBuffer.capacity() < bitmap.getByteCount()
                        || viewWidth <= 0 || viewHeight <= 0
                        || videoWidth <= 0 || videoHeight <= 0)
                    continue;

                // lockCanvas returns null when the surface is not available, and then nothing is
                // drawn.
                Canvas c = surfaceHolder.lockCanvas();
                if (c != null) {
                    ((Buffer) frameBuffer).rewind();
                    bitmap.copyPixelsFromBuffer(frameBuffer);

                    int dstWidth, dstHeight, dstX, dstY;

                    float widthRatio = videoWidth * 1.0f / viewWidth;
                    float heightRatio = videoHeight * 1.0f / viewHeight;

                    // For example, 384×224 video in a 1280×720 view gives ratios 0.3 and 0.311, so
                    // height limits: dstWidth = 384×720/224 = 1234 and dstX = (1280−1234)/2 = 23.
                    if(widthRatio <= heightRatio) {
                        dstWidth = videoWidth * viewHeight / videoHeight;
                        dstHeight = viewHeight;
                        dstX = (viewWidth - dstWidth) / 2;
                        dstY = 0;
                    }
                    else {
                        dstWidth = viewWidth;
                        dstHeight = videoHeight * viewWidth / videoWidth;
                        dstX = 0;
                        dstY = (viewHeight - dstHeight)/2;
                    }

                    // Replaces the full-view rectangle set in onLayout with the letterboxed one.
                    dstRect.set(dstX,dstY,dstX + dstWidth,dstY + dstHeight);
                    c.drawBitmap(bitmap, srcRect, dstRect, null);
                }

                try {
                    surfaceHolder.unlockCanvasAndPost(c);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }
    }

    /**
     * Only one render thread exists at a time.
     */
    private void startRenderThread() {
        if (renderThread == null) {
            renderThread = new RenderThread();
            renderThread.running = true;
            renderThread.start();
        }
    }

    /**
     * The interrupt ends the thread's wait, and dropping the reference lets the next
     * surfaceCreated start a new thread.
     */
    public void stopRenderThread() {
        if (renderThread != null) {
            try {
                renderThread.running = false;
                renderThread.interrupt();
            } catch (Exception e) {
            }
        }
        renderThread = null;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onDestroy() {
        stopRenderThread();
        surfaceHolder = null;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // These sizes feed the scaling in the render loop.
        viewWidth = getWidth();
        viewHeight = getHeight();
        dstRect.set(0, 0, getWidth(), getHeight());
    }

    @Override
    public void setDataByteBuffer(ByteBuffer data) {
        // Store the frame and wake the render thread.
        frameBuffer = data;
        synchronized (frameLock) {
            try {
                frameLock.notify();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // A new bitmap is made for each size. For 320×240 it needs 153600 bytes, and smaller
        // frames are skipped by the render thread.
        bitmap = Bitmap.createBitmap(videoWidth, videoHeight,
                Bitmap.Config.RGB_565);
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        srcRect.set(0, 0, videoWidth, videoHeight);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width,
                               int height) {
        // Keeps the holder current so later lockCanvas calls use it.
        this.surfaceHolder = holder;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        this.surfaceHolder = holder;
        // The holder is set before the thread starts, so its first frame can draw.
        startRenderThread();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Stops the thread before the surface goes away.
        onDestroy();
        surfaceHolder = null;
    }
}
