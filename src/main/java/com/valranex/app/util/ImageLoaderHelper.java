/*
 * Wraps Universal Image Loader. initImageLoader configures the shared ImageLoader singleton, and
 * the options builders set one placeholder resource for loading, for an empty URL and for failure.
 * The load and display methods turn a null or empty URL into "" and pass it to that singleton. Any
 * exception the loader throws is printed rather than rethrown. removeCachedBitmaps and
 * clearMemoryCache act on the loader's memory cache.
 */
package com.valranex.app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import cc.config.Resources2;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.Iterator;

/**
 * 加载图片助手类
 */
@SuppressLint("NewApi")
public class ImageLoaderHelper {

    /**
     * 加载图片框架的参数
     *
     * @return
     */
    public static DisplayImageOptions createOptions(
            int defaultResId, boolean isCacheInDisk) {
        // EXACTLY scales the decoded image to the target size. RGB_565 stores 2 bytes per pixel
        // instead of the 4 used by ARGB_8888, which halves memory but drops alpha.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(defaultResId)
                .showImageForEmptyUri(defaultResId)
                .showImageOnFail(defaultResId)
                // 设置图片缩放类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(isCacheInDisk)
                // 设置图片的解码类型
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 构建完成
                .build();
        return options;
    }


    /**
     * There is no view, so the bitmap reaches the caller only through imageLoadingListener.
     */
    public static final void loadImage(Context context, String url, ImageLoadingListener imageLoadingListener) {
        try {
            // Passing "" instead of null lets the loader treat the URL as empty and show the
            // empty-URI placeholder when the options set one.
            url = TextUtils.isEmpty(url) ? "" : url;
            ImageLoader.getInstance().loadImage(url, imageLoadingListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片
     *
     * @param context
     * @param url
     * @param options
     * @param imageLoadingListener
     */
    public static final void loadImage(Context context, String url, DisplayImageOptions options
            , ImageLoadingListener imageLoadingListener) {
        try {
            url = TextUtils.isEmpty(url) ? "" : url;
            ImageLoader.getInstance().loadImage(url, options, imageLoadingListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 加载图片，并绑定到ImageView的前提下
     *
     * @param url
     * @param imageView
     * @param options
     */
    public final static void displayImage(String url, ImageView imageView,
            DisplayImageOptions options) {
        try {
            url = TextUtils.isEmpty(url) ? "" : url;
            ImageLoader.getInstance().displayImage(url, imageView, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载图片，并绑定到ImageView的前提下
     *
     * @param url
     * @param imageView
     * @param options
     */
    public final static void displayImage(String url, ImageView imageView,
                                          DisplayImageOptions options, ImageLoadingListener imageLoadingListener) {
        try {
            url = TextUtils.isEmpty(url) ? "" : url;
            ImageLoader.getInstance().displayImage(url, imageView, options, imageLoadingListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initImageLoader(Application application) {
        // Memory-cached images are decoded to at most 480x800. Three worker threads take tasks in
        // FIFO order, and only one size of each image is kept in memory. The memory cache is an
        // LruMemoryCache of 2 * 1024 * 1024 = 2,097,152 bytes. The disk cache holds up to 50 MB
        // and 1000 files, named by the hash code of the URL.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(application).memoryCacheExtraOptions(480, 800)
                .diskCacheExtraOptions(480, 800, null)
                .threadPoolSize(3).threadPriority(4).tasksProcessingOrder(QueueProcessingType.FIFO)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .memoryCacheSize(2 * 1024 * 1024).memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(1000)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).imageDownloader(new BaseImageDownloader(application))
                .imageDecoder(new BaseImageDecoder(true))
                .writeDebugLogs()
                .build();
        // Configures the ImageLoader.getInstance() instance that every other method here uses, so this must run
        // before them.
        ImageLoader.getInstance().init(config);
    }

    /**
     * 加载图片框架的参数
     *
     * @return
     */
    public static DisplayImageOptions createDefaultOptions(int id) {
        // Same as createOptions, except that disk caching is always on.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(id)
                .showImageForEmptyUri(id)
                .showImageOnFail(id)
                // 设置图片缩放类型
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                // 设置图片的解码类型
                .bitmapConfig(Bitmap.Config.RGB_565)
                // 构建完成
                .build();
        return options;
    }

    /**
     * 默认灰色占位图
     *
     * @return
     */
    public static DisplayImageOptions getGrayOptions() {
        // Passes a color resource id as the placeholder for the loading, empty-URL and failure
        // states.
        return createDefaultOptions(Resources2.ColorIds.common_gray);
    }

    /**
     * 清除Lrucache中的数据
     */
    public static void clearMemoryCache() {
        // Only the memory cache is emptied; files in the disk cache stay.
        ImageLoader.getInstance().clearMemoryCache();
    }
    
    /**
     * 删除LruCache中的Bitmap,并对所有匹配以name为前缀的key的图片，执行bitmap.recycle()
     * */
	public static void removeCachedBitmaps(String name) {
		// Keys are matched by prefix: with name "abc_", the keys "abc_1" and "abc_2" match but
		// "xabc_1" does not.
		MemoryCache memoryCache = ImageLoader.getInstance().getMemoryCache();
		Iterator<String> iterator = memoryCache.keys().iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			
			if (key.startsWith(name)) {
				Bitmap bm = memoryCache.get(key);
				if (bm != null && ! bm.isRecycled()) {
					// Recycling frees the pixels at once, so any view still holding this bitmap
					// must not draw it again. The isRecycled check avoids recycling the same
					// bitmap twice.
					bm.recycle();
				}
				// The entry is removed even when the bitmap was missing or already recycled, so a
				// later lookup of that key does not return it.
				memoryCache.remove(key);
			}
		}
	}
}
