/*
 * Draws the latest RGB 565 frame with OpenGL ES 1.1. Each onDrawFrame uploads frameData into one
 * texture and draws it with the OES draw-texture extension, scaled to fit the view with its aspect
 * ratio kept. setVideoSize and setDataByteBuffer supply the frame and its size. onSurfaceChanged
 * records the view size, and onSurfaceCreated resets the texture so it is rebuilt in the new
 * context. Nothing is drawn until both sizes are non-zero and a frame has been given.
 */
package com.lanraren.emu.views;

import android.opengl.GLSurfaceView;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

public class GLRenderer implements GLSurfaceView.Renderer {
	/**
	 * -1 means the current GL context has no texture yet.
	 */
	protected int textureId = -1;
	protected int clipX = 0;
	protected int clipY = 0;
	private int videoWidth;
	private int videoHeight;

	protected ByteBuffer frameData = null;
	/**
	 * Reused every frame and filled as left, bottom, width, height.
	 */
	private final int[] cropRect = new int[4];
	private int viewWidth;
	private int viewHeight;
	private boolean pending;

	private void deleteTexture(GL10 gl) {
		if (textureId != -1)
			gl.glDeleteTextures(1, new int[] { textureId }, 0);
	}

	public void release(GL10 gl) {
		deleteTexture(gl);
	}

	/**
	 * Creates the texture only when textureId is -1. Nearest filtering keeps pixels sharp,
	 * clamping stops edge texels from wrapping, and REPLACE draws texel colours unchanged.
	 */
	protected void createTexture(GL10 gl) {
		if (gl == null)
			return;

		if (this.textureId == -1) {

			int[] textures = new int[1];
		    gl.glDeleteTextures(1, new int[] { textureId }, 0);
			gl.glGenTextures(1, textures, 0);
			int newTextureId = textures[0];

    			gl.glBindTexture(GL11.GL_TEXTURE_2D, newTextureId);

    			gl.glTexParameterf(GL11.GL_TEXTURE_2D,GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
    			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER,GL11.GL_NEAREST);
    			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_S, GL11.GL_CLAMP_TO_EDGE);
    			gl.glTexParameterf(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_WRAP_T,GL11.GL_CLAMP_TO_EDGE);

    			gl.glTexEnvf(GL11.GL_TEXTURE_ENV, GL11.GL_TEXTURE_ENV_MODE,GL11.GL_REPLACE);

			this.textureId = newTextureId;
		}
		// Clears any pending GL error flag.
		gl.glGetError();
	}

	@Override
	public synchronized void onDrawFrame(GL10 gl) {
		// The sizes are also divisors in the scaling below, so a frame is skipped until all four
		// are known.
		if (viewWidth == 0 || viewHeight == 0 || videoWidth == 0 || videoHeight == 0)
			return;

		if(frameData == null)
			return;

		gl.glClearColor(0,0,0, 1.0f);
		gl.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);

		try {
			// The texture is created once per GL context. On OutOfMemoryError this frame is skipped and
			// textureId stays -1, so the next frame tries again.
			createTexture(gl);
		}
		catch(OutOfMemoryError e) {
			return;
		}

		gl.glBindTexture(GL11.GL_TEXTURE_2D, textureId);

		((Buffer) frameData).rewind();
		// GL reads the 16-bit pixels in the platform's native byte order.
		frameData.order(ByteOrder.nativeOrder());
		// The whole frame is uploaded on every draw, so the buffer needs videoWidth × videoHeight
		// × 2 bytes.
		gl.glTexImage2D(GL11.GL_TEXTURE_2D, 0,GL10.GL_RGB, videoWidth, videoHeight, 0,GL10.GL_RGB, GL10.GL_UNSIGNED_SHORT_5_6_5, frameData);

		cropRect[0] = 0;
		// Starting at the top row with a negative height flips the image, so the buffer's first
		// row appears at the top.
		cropRect[1] = videoHeight;
		cropRect[2] = videoWidth;
		cropRect[3] = -videoHeight;

		int dstWidth,dstHeight,dstX,dstY;

		float widthRatio = videoWidth * 1.0f / viewWidth;
		float heightRatio = videoHeight * 1.0f / viewHeight;

		// When height limits, the image is pillarboxed. For example, 320×240 video in a 1920×1080
		// view gives ratios 0.167 and 0.222, so dstWidth = 320×1080/240 = 1440 and dstX =
		// (1920−1440)/2 = 240.
		if(widthRatio <= heightRatio) {
			dstWidth = videoWidth * viewHeight / videoHeight;
			dstHeight = viewHeight;
			dstX = (viewWidth - dstWidth) / 2;
			dstY = 0;
		}
		else {
			// Width limits here, so the image fills the view's width and is centred vertically.
			dstWidth = viewWidth;
			dstHeight = videoHeight * viewWidth / videoWidth;
			dstX = 0;
			dstY = (viewHeight - dstHeight)/2;
		}

		((GL11) gl).glTexParameteriv(GL11.GL_TEXTURE_2D,GL11Ext.GL_TEXTURE_CROP_RECT_OES, cropRect, 0);
		((GL11Ext) gl).glDrawTexiOES(dstX, dstY, 0, dstWidth, dstHeight);
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {

		// Stores the view size for onDrawFrame's scaling and clears to grey until the first frame
		// is drawn.
		this.viewWidth = width;
		this.viewHeight = height;

		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		gl.glOrthof(0.0f, width, height, 0.0f, -1.0f, 1.0f);
		gl.glFrontFace(GL10.GL_CCW);

		gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// A new GL context has none of the old texture names: the texture is made again.
		textureId = -1;
		gl.glShadeModel(GL10.GL_SMOOTH);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glClearColor(0.5f, 0.5f, 0.5f, 1.0f);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// Texturing must be enabled for the draw-texture call to use the texture.
		gl.glEnable(GL11.GL_TEXTURE_2D);
		gl.glDisable(GL11.GL_DITHER);
		gl.glDisable(GL11.GL_LIGHTING);
		gl.glDisable(GL11.GL_CULL_FACE);
		gl.glDisable(GL11.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_MULTISAMPLE);
		gl.glEnable(GL11.GL_BLEND);
		gl.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}

	/**
	 * A null buffer is ignored, so the last frame keeps being drawn. The buffer is kept by
	 * reference, so the caller's later writes show up on the next draw.
	 */
	public void setDataByteBuffer(ByteBuffer pixBuf) {
		if (pixBuf == null)
			return;

		frameData = pixBuf;
	}

	/**
	 * Must match the frames passed to setDataByteBuffer, since the upload reads that many pixels.
	 */
	public void setVideoSize(int videoWidth,int videoHeight) {
		this.videoWidth = videoWidth;
		this.videoHeight = videoHeight;
	}
}
