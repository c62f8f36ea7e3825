/*
 * Callback for RGB 565 video frames and for changes to the video and view sizes.
 */
package com.lanraren.emu.listeners;

import java.nio.ByteBuffer;

public interface VideoListener {
	/**
	 * @param buffer RGB 565
     */
	void dumpVideo(ByteBuffer buffer);

	void changeVideo(int videoWidth, int videoHeight, int viewWidth, int viewHeight);
}
