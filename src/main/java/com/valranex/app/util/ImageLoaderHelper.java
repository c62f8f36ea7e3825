package com.valranex.app.util;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;

import cc.config.Resources2;

import com.a.a.b.c_2;
import com.a.a.b.d_2;
import com.a.a.b.e_2;

import java.util.Collection;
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
    public static c_2 createOptions(
            int defaultResId, boolean isCacheInDisk) {
        // RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha channel, so transparent
        // areas of an image are not kept.
        c_2 options = new c_2.a()
                .B(defaultResId)
                .C(defaultResId)
                .D(defaultResId)
                // 设置图片缩放类型
                .a(com.a.a.b.a.d.EXACTLY)
                .t(true)
                .v(isCacheInDisk)
                // 设置图片的解码类型
                .a(Bitmap.Config.RGB_565)
                // 构建完成
                .dG();
        return options;
    }


    public static final void loadImage(Context context, String url, com.a.a.b.f.a imageLoadingListener) {
        try {
            // Null or empty url becomes "", so the loader always gets a non-null string; any
            // exception, including one from the loader, is only printed.
            url = TextUtils.isEmpty(url) ? "" : url;
            d_2.dH().a(url, imageLoadingListener);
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
    public static final void loadImage(Context context, String url, c_2 options
            , com.a.a.b.f.a imageLoadingListener) {
        try {
            url = TextUtils.isEmpty(url) ? "" : url;
            d_2.dH().a(url, options, imageLoadingListener);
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
            c_2 options) {
        try {
            url = TextUtils.isEmpty(url) ? "" : url;
            d_2.dH().a(url, imageView, options);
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
                                          c_2 options, com.a.a.b.f.a imageLoadingListener) {
        try {
            url = TextUtils.isEmpty(url) ? "" : url;
            d_2.dH().a(url, imageView, options, imageLoadingListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initImageLoader(Application application) {
        // 2 * 1024 * 1024 is 2,097,152 and 50 * 1024 * 1024 is 52,428,800.
        e_2 config = new e_2.a(application).j(480, 800)
                .b(480, 800, null)
                .F(3).G(4).a(com.a.a.b.a.g.FIFO)
                .dR()
                .a(new com.a.a.a.b.a.f(2 * 1024 * 1024))
                .H(2 * 1024 * 1024).I(13)
                .K(50 * 1024 * 1024)
                .M(1000)
                .b(new com.a.a.a.a.b.b()).a(new com.a.a.b.d.a(application))
                .a(new com.a.a.b.b.a(true))
                .dS()
                .dT();
        // Configures the d_2.dH() instance that every other method here uses, so this must run
        // before them.
        d_2.dH().a(config);
    }

    /**
     * 加载图片框架的参数
     *
     * @return
     */
    public static c_2 createDefaultOptions(int id) {
        // Same as createOptions with isCacheInDisk always true.
        c_2 options = new c_2.a()
                .B(id)
                .C(id)
                .D(id)
                // 设置图片缩放类型
                .a(com.a.a.b.a.d.EXACTLY)
                .t(true)
                .v(true)
                // 设置图片的解码类型
                .a(Bitmap.Config.RGB_565)
                // 构建完成
                .dG();
        return options;
    }

    /**
     * 默认灰色占位图
     *
     * @return
     */
    public static c_2 getGrayOptions() {
        // Passes a color resource id where the other option builders take any id.
        return createDefaultOptions(Resources2.ColorIds.common_gray);
    }

    /**
     * 清除Lrucache中的数据
     */
    public static void clearMemoryCache() {
        d_2.dH().bH();
    }
    
    /**
     * 删除LruCache中的Bitmap,并对所有匹配以name为前缀的key的图片，执行bitmap.recycle()
     * */
	public static void removeCachedBitmaps(String name) {
		// Every key starting with name is recycled and removed; a recycled bitmap throws if drawn,
		// so views still holding one must load it again.
		com.a.a.a.b.d ruCache = d_2.dH().dK();
		Iterator<String> iterator = ((Collection<String>) ruCache.dd()).iterator();
		while (iterator.hasNext()) {
			String key = iterator.next();
			
			if (key.startsWith(name)) {
				Bitmap bm = (Bitmap) ruCache.get(key);
				// Skips bitmaps already recycled so none is recycled twice.
				if (bm != null && ! bm.isRecycled()) {
					bm.recycle();
				}
				ruCache.remove(key);
			}
		}
	}
}
