package com.valranex.app.util;

import android.os.Handler;
import android.os.Message;

/**
 * handler
 * 
 */
public class HandlerUtils {

	/**
	 * 取消所有的处理
	 * 
	 * @param handler
	 */
	public final static void cancelAll(Handler handler) {
		if (handler != null) {
			// A null token removes every pending callback and message on this handler, including
			// ones posted by other code that shares it.
			handler.removeCallbacksAndMessages(null);
		}
	}

	/**
	 * 发送空消息
	 * 
	 * @param handler
	 * @param what
	 */
	public final static void sendEmpty(Handler handler, int what) {
		sendEmptyDelayed(handler, what, 0);
	};

	/**
	 * 延时发送空消息
	 * 
	 * @param handler
	 * @param what
	 */
	public final static void sendEmptyDelayed(Handler handler, int what,
			long delayTime) {
		if (handler != null) {
			// A null handler is silently ignored, here and in the other helpers.
			handler.sendEmptyMessageDelayed(what, delayTime);
		}
	}

	/**
	 * 延时发送消息
	 * 
	 * @param handler
	 * @param message
	 */
	public final static void sendMessageDelayed(Handler handler,
			Message message, long delayTime) {
		if (handler != null) {
			handler.sendMessageDelayed(message, delayTime);
		}
	}

	/**
	 * 添加runnable对象
	 * 
	 * @param runnable
	 */
	public final static void postRunnable(Handler handler, Runnable runnable) {
		postRunnableDelayed(handler, runnable, 0);
	}

	/**
	 * 添加runnable对象,并设置延迟时间
	 * 
	 * @param runnable
	 */
	public final static void postRunnableDelayed(Handler handler,
			Runnable runnable, long delayTime) {
		// A null runnable is also ignored.
		if (handler != null && runnable != null) {
			// The delay is counted in uptime, so it does not advance while the device is in deep
			// sleep.
			handler.postDelayed(runnable, delayTime);
		}
	}

	/**
	 * 清除所有
	 * 
	 * @param handler
	 */
	public final static void clearCallbacks(Handler handler) {
		cancelAll(handler);
	}

	/**
	 * 删除消息队列中指定的消息
	 * 
	 * @param what
	 */
	public final static void removeMessages(Handler handler, int what) {
		if (handler != null) {
			handler.removeMessages(what);
		}
	}

	/**
	 * 删除指定的runnable对象
	 * 
	 * @param handler
	 * @param runnable
	 */
	public final static void removeCallback(Handler handler, Runnable runnable) {
		if (handler != null && runnable != null) {
			handler.removeCallbacks(runnable);
		}
	}

	/**
	 * 获取message对象
	 * 
	 * @param what
	 * @param arg1
	 * @param arg2
	 * @return
	 */
	public final static Message obtainMessage(int what, int arg1, int arg2) {
		// A fresh Message rather than one from the pool. A message can be sent only once; sending
		// the same instance again throws.
		Message message = new Message();
		message.what = what;
		message.arg1 = arg1;
		message.arg2 = arg2;
		return message;
	}
}
