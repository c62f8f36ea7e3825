/*
 * A GLSurfaceView that implements VideoSurface by passing sizes and frames to a GLRenderer. It
 * redraws only on demand, and each new frame requests one render.
 */
package com.lanraren.emu.views;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.View;

import com.lanraren.emu.listeners.VideoSurface;

import java.nio.ByteBuffer;

public class GLVideoView extends GLSurfaceView implements VideoSurface {

    protected GLRenderer renderer = null;

    public GLVideoView(Context context) {
        super(context);
        initView();
    }

    public GLVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void onLayout(boolean changed, int l, int t, int r, int b) {

    }

    protected void initView() {
        // Keeps the screen on while it is shown and takes focus so it can receive key input.
        this.setKeepScreenOn(true);
        this.setFocusable(true);
        this.setFocusableInTouchMode(true);
        this.requestFocus();

        renderer = new GLRenderer();

        this.setRenderer(renderer);
        // Must follow setRenderer, which creates the GL thread. In this mode a frame is drawn only
        // when requestRender is called.
        this.setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void setDataByteBuffer(ByteBuffer data) {
        renderer.setDataByteBuffer(data);
        // Queues one draw of the new frame on the GL thread.
        requestRender();
    }

    @Override
    public void setVideoSize(int videoWidth, int videoHeight) {
        // No redraw is requested here; the new size applies from the next frame.
        renderer.setVideoSize(videoWidth,videoHeight);
    }

}
