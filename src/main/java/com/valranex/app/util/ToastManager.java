package com.valranex.app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastManager {
	/**
	 * Set by init, which must run before any show or post method, since every one of them reads
	 * it.
	 */
	private static Context mContext;
	
	public static volatile ToastManager INSTANCE = new ToastManager();
	private Toast currentToast = null;
	/**
	 * Bound to the main looper, so the post methods show the toast on the UI thread whatever
	 * thread calls them.
	 */
	private Handler mainHandler = new Handler(Looper.getMainLooper());

	private ToastManager() {
	}

	/**
	 * 在application中调用。
	 * <p>
	 * application.onCreate() => ToastManager.init(this);
	 * 
	 * @param context
	 */
	public static void init(Context context) {
		mContext = context;
	}

	/**
	 * 显示短Toast
	 * @param text
	 */
	public void showShort(String text) {
		showToast(text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示长Toast
	 * @param text
	 */
	public void showLong(String text) {
		showToast(text, Toast.LENGTH_LONG);
	}

	/**
	 * 延迟显示短Toast
	 * @param text
	 */
	public void postShort(String text) {
		// A zero delay still goes through the main handler, unlike showShort, which shows on the
		// calling thread.
		showTextDelayed(text, Toast.LENGTH_SHORT, 0l);
	}

	/**
	 * 延迟显示长Toast
	 * @param text
	 */
	public void postLong(String text) {
		showTextDelayed(text, Toast.LENGTH_LONG, 0l);
	}

	/**
	 * 显示Toast方法
	 * @param resId 资源Id
	 * @param length Toast长度
	 * @param delayMillis 延迟时间
	 */
	public void showResourceDelayed(int resId, int length, long delayMillis) {
		String text = mContext.getResources().getString(resId);
		showTextDelayed(text, length, delayMillis);
	}
	
	/**
	 * 显示Toast方法
	 * @param text Toast 文本
	 * @param length Toast长度
	 * @param millis 延迟时间
	 */
	public void showTextDelayed(final String text, final int length, long millis) {
		HandlerUtils.postRunnableDelayed(mainHandler, new Runnable() {
			@Override
			public void run() {
				showToast(text, length);
			}
		}, millis);
	}

	/**
	 * 显示短Toast
	 * @param resId
	 */
	public void showShortRes(int resId) {
		String text = mContext.getString(resId);
		showToast(text, Toast.LENGTH_SHORT);
	}

	/**
	 * 显示长Toast
	 * @param resId
	 */
	public void showLongRes(int resId) {
		String text = mContext.getString(resId);
		showToast(text, Toast.LENGTH_LONG);
	}
	
	/**
	 * 延迟显示短Toast
	 * @param resId
	 */
	public void postShortRes(int resId) {
		String text = mContext.getResources().getString(resId);
		showTextDelayed(text, Toast.LENGTH_SHORT, 0l);
	}

	/**
	 * 延迟显示长Toast
	 * 
	 * @param resId
	 */
	public void postLongRes(int resId) {
		String text = mContext.getResources().getString(resId);
		showTextDelayed(text, Toast.LENGTH_LONG, 0l);
	}

	/**
	 * 显示Toast方法
	 * 
	 * @param text
	 * @param length
	 */
	public void showToast(String text, int length) {
		// Null or empty text is ignored, and any toast already showing stays.
		if (TextUtils.isEmpty(text)) {
			return;
		}

		// Cancel the previous toast so the new text replaces it instead of waiting behind it.
		if (currentToast != null) {
			currentToast.cancel();
			currentToast = null;
		}

		currentToast = Toast.makeText(mContext, text, length);
		currentToast.show();

	}

}
