package com.image.loader.core.process;

import android.graphics.Bitmap;

/**
 * Provides post-processing for {@link Bitmap}.
 */
public interface BitmapProcessor {
	/** Makes any transformations with incoming bitmap. */
	Bitmap apply(Bitmap bitmap);
}
