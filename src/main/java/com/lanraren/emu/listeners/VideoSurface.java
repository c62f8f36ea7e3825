package com.lanraren.emu.listeners;

import android.view.View;

import java.nio.ByteBuffer;

/**
 * Shows emulator frames. setVideoSize must come before setDataByteBuffer so that frames match the
 * current dimensions.
 */
public interface VideoSurface {
    /**
     * direct access to view object correlating this surface
     *
     * @return get the surface
     */
    public View getView();

    /**
     * cleanup
     */
    public void onDestroy();

    /**
     * set video size
     *
     * @param width  video width
     * @param height video height
     */
    public void setVideoSize(int width, int height);

    /**
     * video source
     *
     * @param data video frame data
     */
    public void setDataByteBuffer(ByteBuffer data);
}
