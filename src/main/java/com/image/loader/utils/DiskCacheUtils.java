package com.image.loader.utils;

import com.nostra13.universalimageloader.cache.disc.DiskCache;

import java.io.File;

/** Provides operations on disk cache */
public final class DiskCacheUtils {
	
	private DiskCacheUtils() {
	}

	/** Returns file of cached image */
	public static File getCachedFile(String imageUri, DiskCache diskCache) {
		File file = diskCache.get(imageUri);
		// Returns null both when the cache has no entry for the URI and when its file is no longer
		// on disk.
		return file != null && file.exists() ? file : null;
	}
	
	/** Removes image file associated with incoming URI from disk */
	public static boolean deleteCachedFile(String imageUri, DiskCache diskCache){
		File file = diskCache.get(imageUri);
		return file != null && file.exists() && file.delete();
	}
}
