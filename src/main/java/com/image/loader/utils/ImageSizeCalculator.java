package com.image.loader.utils;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

import javax.microedition.khronos.opengles.GL10;

/** Provides calculations with image sizes, scales etc. */
public final class ImageSizeCalculator {

	private static final int MAX_BITMAP_DIMENSION = 2048;

	/**
	 * A square limit, set once when the class loads and shared by every calculation below.
	 */
	private static ImageSize maxBitmapSize;
	
    static {
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GL10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        // The limit never drops below 2048, even when the query reports a smaller or zero texture
        // size.
        int maxBitmapDimension = Math.max(maxTextureSize[0], MAX_BITMAP_DIMENSION);
        maxBitmapSize = new ImageSize(maxBitmapDimension, maxBitmapDimension);
    }

	private ImageSizeCalculator() {
	}

	/**
	 * Computes the smallest sample size at which the image fits into the maximum bitmap size.
	 */
	public static int computeMinSampleSize(ImageSize srcSize) {
        int width = srcSize.getWidth();
        int height = srcSize.getHeight();
        int maxWidth = maxBitmapSize.getWidth();
        int maxHeight = maxBitmapSize.getHeight();

		// Each ratio is rounded up so the image fits on both axes. For example, 5000x1000 against
		// 2048 gives max(3, 1) = 3.
		return Math.max((int) Math.ceil((float) width / maxWidth), (int) Math.ceil((float) height / maxHeight));
	}

	/**
	 * Computes sample size for subsampling original image to view size.<br />
	 *
	 * @param srcSize         Original image size
	 * @param targetSize      Target (View) size
	 * @param viewScaleType   {@link ViewScaleType} of target (View)
	 * @param powerOf2Scale   <i>true</i> - if sample size be a power of 2 (1, 2, 4, 8, ...)
	 * @return Computed sample size
	 */
	public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean powerOf2Scale) {
		final int width = srcSize.getWidth();
		final int height = srcSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		int scale = 1;
		switch (viewScaleType) {
			case FIT_INSIDE:
				if (powerOf2Scale) {
					final int halfWidth = width / 2;
					final int halfHeight = height / 2;
					// Doubles while either half dimension still exceeds the target, so the result
					// fits on both axes. For example, 4000x3000 into 500x500 has halves 2000x1500,
					// which stop at scale 4 (500x375).
					while ((halfWidth / scale) > targetWidth || (halfHeight / scale) > targetHeight) { // ||
						scale *= 2;
					}
				} else {
					// Integer division: a target larger than the source yields 0, which is raised
					// to 1 below.
					scale = Math.max(width / targetWidth, height / targetHeight); // max

				}
				break;
			case CROP:
				if (powerOf2Scale) {
					final int halfWidth = width / 2;
					final int halfHeight = height / 2;
					// Stops as soon as either half dimension reaches the target, so the image
					// still covers the view on both axes.
					while ((halfWidth / scale) > targetWidth && (halfHeight / scale) > targetHeight) { // &&
						scale *= 2;
					}
				} else {
					scale = Math.min(width / targetWidth, height / targetHeight); // min
				}
				break;
		}

		if (scale < 1) {
			scale = 1;
		}

		// Whatever the view-based result, the scale is grown further until the decoded size fits
		// the maximum bitmap size.
		return findSampleSize(width, height, scale, powerOf2Scale);
	}

	/**
	 * Computes scale of image - load scale
	 *
	 * @param imageSize        Original image size
	 * @param targetSize       Target (View) size
	 * @param viewScaleType    {@link ViewScaleType} of target (View)
	 * @param stretch          Whether or not I should stretch image if target view size is bigger than image size
	 * @return Computed scale of image
	 */
	public static float computeImageScale(ImageSize imageSize, ImageSize targetSize, ViewScaleType viewScaleType, boolean stretch) {
		final int width = imageSize.getWidth();
		final int height = imageSize.getHeight();
		final int targetWidth = targetSize.getWidth();
		final int targetHeight = targetSize.getHeight();

		// A ratio above 1 means the image is larger than the target on that axis.
		final float widthScale = (float) width / targetWidth;
		final float heightScale = (float) height / targetHeight;

		int destWidth;
		int destHeight;
		// FIT_INSIDE matches the more oversized axis and CROP the less oversized one; the other
		// side is derived from that axis's ratio.
		if (viewScaleType == ViewScaleType.FIT_INSIDE && widthScale >= heightScale
				|| viewScaleType == ViewScaleType.CROP && widthScale < heightScale) {
			destWidth = targetWidth;
			destHeight = (int) (height / widthScale);
		} else {
			destWidth = (int) (width / heightScale);
			destHeight = targetHeight;
		}

		float scale = 1;
		// Without stretch the image is only scaled down; with stretch it is scaled whenever both
		// sides differ. For example, 1000x500 into 500x500 with FIT_INSIDE gives 500x250 and scale
		// 0.5.
		if ((!stretch && destWidth < width && destHeight < height)
				|| (stretch && destWidth != width && destHeight != height)) {
			scale = (float) destWidth / width;
		}
		return scale;
	}

	private static int findSampleSize(int width, int height, int scale, boolean powerOf2Scale) {
        int maxWidth = maxBitmapSize.getWidth();
        int maxHeight = maxBitmapSize.getHeight();

		int computeWidth = width / scale;
		int computeHeight = height / scale;

		// Power-of-two mode keeps doubling, so a power-of-two input stays one; otherwise the scale
		// steps by one.
		while (computeWidth > maxWidth || computeHeight > maxHeight) {
            if (powerOf2Scale) {
                scale *= 2;
            } else {
                scale++;
            }
			computeWidth = width / scale;
			computeHeight = height / scale;
		}

		return scale;
	}

	/** Returns the target size, taking each non-positive dimension from <b>maxImageSize</b> */
	public static ImageSize determineTargetSize(ImageAware imageAware, ImageSize maxImageSize) {
        // Each axis falls back on its own. For example, a view of 0x300 with a max of 800x600
        // gives 800x300.
        int width = imageAware.getWidth();
        if (width <= 0) width = maxImageSize.getWidth();

        int height = imageAware.getHeight();
        if (height <= 0) height = maxImageSize.getHeight();

		return new ImageSize(width, height);
	}
}
