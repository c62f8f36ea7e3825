/*
 * Holds the display size, density and status bar height in one shared instance that init fills
 * from a Context. The conversion methods read the density fields, which stay at 1.0 until init
 * runs, so calls made before init return unscaled values. getColor, getDrawable and
 * getDisplayMetrics use fields that are null until init runs.
 */
package com.valranex.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class ScreenMetrics {

	public static volatile ScreenMetrics INSTANCE = new ScreenMetrics();
	/**
	 * 屏幕度量信息
	 */
	private DisplayMetrics displayMetrics = null;
	/**
	 * 像素密度
	 */
	public float density = 1.0f;
	/**
	 * 缩放后的像素密度
	 */
	private float scaledDensity = 1.0f;
	/**
	 * 屏幕宽
	 */
	public int widthPixels = 0;
	/**
	 * 屏幕高
	 */
	public int heightPixels = 0;
	/**
	 * 状态栏高度
	 */
	public int statusBarHeight = 0;

	private Resources resources = null;

	private ScreenMetrics() {
	}

	/**
	 * dp转px
	 * 
	 * @param dpValue
	 * @return
	 */
	public int dpToPx(float dpValue) {
		// Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
		// + 0.5 = 28.
		return (int) (dpValue * density + 0.5f);
	}

	/**
	 * px转dp
	 * 
	 * @param pxValue
	 * @return
	 */
	public int pxToDp(Context context, float pxValue) {
		return (int) (pxValue / density + 0.5f);
	}

	/**
	 * dp转px
	 * 
	 * @param dpValue
	 * @return
	 */
	public float dpToPxF(float dpValue) {
		return dpValue * density;
	}

	/**
	 * sp转px
	 * 
	 * @param pxValue
	 * @return
	 */
	public float spToPx(Context context, float pxValue) {
		// scaledDensity follows the user's font size setting, so the same input can give a
		// different result from dpToPxF.
		return (pxValue * scaledDensity);
	}

	public float getDensity(Context context) {
		return density;
	}

	/**
	 * px转sp
	 * 
	 * @param pxValue
	 * @return
	 */
	public float pxToSp(Context context, float pxValue) {
		return pxValue / scaledDensity;
	}

	/**
	 * 初始化 必须先初始化才能调用以上的方法
	 */
	public void init(Context context) {
		resources = context.getResources();
		displayMetrics = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(displayMetrics);
		widthPixels = displayMetrics.widthPixels;
		heightPixels = displayMetrics.heightPixels;
		density = displayMetrics.density;
		scaledDensity = displayMetrics.scaledDensity;
		try {
			// The status bar height is read from the platform's internal dimen class by
			// reflection. If that fails and the Context is an Activity, the top of its visible
			// window frame is used instead; for any other Context, statusBarHeight keeps its
			// previous value.
			Class<?> clazz = Class.forName("com.android.internal.R$dimen");
			Object object = clazz.newInstance();
			int resId = clazz.getField("status_bar_height").getInt(object);
			statusBarHeight = context.getResources().getDimensionPixelSize(resId);
		} catch (Exception e) {
			if (context instanceof Activity) {
				Rect frame = new Rect();
				((Activity) context).getWindow().getDecorView()
						.getWindowVisibleDisplayFrame(frame);
				statusBarHeight = frame.top;
			}
		}
	}

	public int getColor(int resId) {
		return resources.getColor(resId);
	}

	public final DisplayMetrics getDisplayMetrics() {
		return displayMetrics;
	}

	public Drawable getDrawable(int resId) {
		return resources.getDrawable(resId);
	}
}
