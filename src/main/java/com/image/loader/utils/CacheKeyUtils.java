/*
 * Builds memory-cache keys that add a size suffix to an origin key, and finds, lists or removes
 * cached entries by key prefix. Each prefix helper walks every key of the passed MemoryCache and
 * tests startsWith. The comparator orders suffixed keys by their origin part.
 */
package com.image.loader.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.assist.ImageSize;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Provides keys operations for image cache */
public final class CacheKeyUtils {
	private static final String SIZE_SEPARATOR = "_";
	private static final String SIZE_MARKER = "x";

	private CacheKeyUtils() {
	}

	/** gets values from cache that match prefix */
	public static List<Bitmap> getValuesWithPrefix(String uri, MemoryCache cache) {
		List<Bitmap> values = new ArrayList<Bitmap>();

		Collection<String> keys  = cache.keys();
		for ( String key: keys) {
			if(key.startsWith(uri)) {
				values.add(cache.get(key));
			}
		}

		return values;
	}

	/**
	 * Example: origin "img/a" with a 100 by 200 size gives "img/a_100x200", which the prefix
	 * helpers then match by "img/a".
	 */
	public static String generateKey(String originKey, ImageSize size){
		return new StringBuilder(originKey)
				.append(SIZE_SEPARATOR) .append(size.getWidth())
				.append(SIZE_MARKER) .append(size.getHeight()).toString();
	}
	
	/** gets keys from cache that match prefix */
	public static List<String> getKeysWithPrefix(String uri, MemoryCache cache){
		List<String> keys = new ArrayList<String>();

		for(String key : cache.keys()) {
			if(key.startsWith(uri)) {
				keys.add(key);
			}
		}
		return keys;
	}
	
	/** Remove all keys from cache matched prefix */
	public static void removeKeysWithPrefix(String uri, MemoryCache cache){
		// Matching keys are gathered first and removed in a second pass, so the cache does not
		// change while its key collection is walked.
		List<String> removeKeys = new ArrayList<>();

		Collection<String> keys  = cache.keys();
		for (String key : keys) {
			if(key.startsWith(uri)) {
				removeKeys.add(key);
			} 
		}
		
		for (String key : removeKeys) {
			cache.remove(key);
		}
    
	}
	
	/** Compare keys to make items sort with origin key */
	public static Comparator<String> getKeyComparator(){
		return new Comparator<String>() {
			@Override
			public int compare(String lhs, String rhs) {
				// Each key is cut before its last "_", so "a_100x200" and "a_50x50" compare equal.
				// Both keys must contain the separator; otherwise substring gets -1 and throws.
				return lhs.substring(0, lhs.lastIndexOf(SIZE_SEPARATOR)).compareTo(rhs.substring(0, rhs.lastIndexOf(SIZE_SEPARATOR)));
			}
		};
	}
}
