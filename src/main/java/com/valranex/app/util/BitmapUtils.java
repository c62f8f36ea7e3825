package com.valranex.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class BitmapUtils {

	/**
	 * 灰色filter
	 */
	protected static int GRAY_FILTER_COLOR = 0x80000000;
	
	/**
	 * Corner bit masks read by createRoundPath: 8 top-left, 4 top-right, 2 bottom-left, 1
	 * bottom-right; a set bit keeps that corner rounded. MODE_12 (0xc) rounds only the top
	 * corners, and MODE_15 rounds all four.
	 */
	public static final int MODE_1 = 0x1;
	public static final int MODE_2 = 0x2;
	public static final int MODE_3 = 0x3;
	public static final int MODE_4 = 0x4;
	public static final int MODE_5 = 0x5;
	public static final int MODE_6 = 0x6;
	public static final int MODE_7 = 0x7;
	public static final int MODE_8 = 0x8;
	public static final int MODE_9 = 0x9;
	public static final int MODE_10 = 0xa;
	public static final int MODE_11 = 0xb;
	public static final int MODE_12 = 0xc;
	public static final int MODE_13 = 0xd;
	public static final int MODE_14 = 0xe;
	public static final int MODE_15 = 0xf;
	
	
	/**
	 * 将图片裁剪成圆形
	 * 
	 * @param bitmap
	 * @return
	 */
	public static Bitmap createCircleBitmap(Bitmap bitmap) {
		// ARGB_8888 gives the result an alpha channel, so pixels outside the oval stay
		// transparent.
		Bitmap target = Bitmap.createBitmap(bitmap.getWidth(),
				bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		Paint paint = new Paint();
		Rect dst = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		RectF rectF = new RectF(dst);
		paint.setAntiAlias(true);
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(0xff000000);
		// The oval is drawn first; SRC_IN then keeps bitmap pixels only where the oval is opaque.
		// A non-square source gives an ellipse.
		canvas.drawOval(rectF, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, dst, dst, paint);
		return target;
	}

	/**
	 * 将图片裁剪成特殊形状返回,颜色为黑色,如果想自己指定颜色,请调用另一个方法 roundCorners
	 * 
	 * @param bitmap
	 *            源图
	 * @param radius
	 *            圆角半径
	 * @param mode
	 *            取值为{@link BitmapUtils#MODE_1},{@link BitmapUtils#MODE_2},
	 *            {@link BitmapUtils#MODE_3},{@link BitmapUtils#MODE_4}
	 *            ,{@link BitmapUtils#MODE_5},{@link BitmapUtils#MODE_6}
	 *            ,{@link BitmapUtils#MODE_7},{@link BitmapUtils#MODE_8},
	 *            {@link BitmapUtils#MODE_9},{@link BitmapUtils#MODE_10}
	 *            ,{@link BitmapUtils#MODE_11},{@link BitmapUtils#MODE_12}
	 * @return 新图片
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int radius, int mode) {
		return roundCorners(bitmap, radius, mode, PorterDuff.Mode.SRC_IN);
	}

	
	public static Bitmap roundCorners(Bitmap bitmap, int radius, int mode,
			PorterDuff.Mode porterDuffMode){
		return roundCorners(bitmap, radius, mode, porterDuffMode,Color.BLACK);
	}
	
	/**
	 * 将图片裁剪成特殊形状返回
	 * 
	 * @param bitmap
	 *            源图
	 * @param radius
	 *            圆角半径
	 * @param mode
	 *            取值为{@link BitmapUtils#MODE_1},{@link BitmapUtils#MODE_2},
	 *            {@link BitmapUtils#MODE_3},{@link BitmapUtils#MODE_4}
	 *            ,{@link BitmapUtils#MODE_5},{@link BitmapUtils#MODE_6}
	 *            ,{@link BitmapUtils#MODE_7},{@link BitmapUtils#MODE_8},
	 *            {@link BitmapUtils#MODE_9},{@link BitmapUtils#MODE_10}
	 *            ,{@link BitmapUtils#MODE_11},{@link BitmapUtils#MODE_12}
	 * @param porterDuffMode
	 *            填充模式
	 * @param color
	 *            形状的填充颜色
	 * @return
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int radius, int mode,
			PorterDuff.Mode porterDuffMode,int color) {
		return roundCorners(bitmap, radius, mode, porterDuffMode, color, 0xFFFFFFFF);
	}
	
	
	/**
	 * 将图片裁剪成特殊形状返回
	 * @param bitmap
	 * @param radius
	 * @param mode
	 * @param porterDuffMode
	 * @param porterDuffColor 形状的填充颜色
	 * @param color 未使用
	 * @return
	 */
	public static Bitmap roundCorners(Bitmap bitmap, int radius, int mode,
			PorterDuff.Mode porterDuffMode,int porterDuffColor, int color) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		// The int radius is used for both rx and ry.
		Path path = createRoundPath(width, height, radius, mode);
		Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(target);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setColor(porterDuffColor);
		// The shape is drawn before the bitmap is composited onto it. With SRC_IN only the shape's
		// alpha matters, so porterDuffColor does not show; other modes can let it show.
		canvas.drawPath(path, paint);
		paint.setXfermode(new PorterDuffXfermode(porterDuffMode));
		canvas.drawBitmap(bitmap, 0, 0, paint);
		return target;
	}

	/**
	 * 根据模式获取形状
	 * 
	 * @param radius
	 *            圆角半径
	 * @param mode
	 *            取值为{@link BitmapUtils#MODE_1},{@link BitmapUtils#MODE_2},
	 *            {@link BitmapUtils#MODE_3},{@link BitmapUtils#MODE_4}
	 *            ,{@link BitmapUtils#MODE_5},{@link BitmapUtils#MODE_6}
	 *            ,{@link BitmapUtils#MODE_7},{@link BitmapUtils#MODE_8},
	 *            {@link BitmapUtils#MODE_9},{@link BitmapUtils#MODE_10}
	 *            ,{@link BitmapUtils#MODE_11},{@link BitmapUtils#MODE_12} <br>
	 *            8-左上 4-右上 2-左下 1-右下, 对应位为1的角保留圆角, 可任意组合
	 * @return
	 */
	public static Path createRoundPath(int width, int height, float radius,
			int mode) {
		return createRoundPath(0, 0, width, height, radius, mode);

	}

	public static Path createRoundPath(int left, int top, int right,
			int bottom, float rx, float ry, int mode) {
		float nLeft = left;
		float nTop = top;
		float nRight = right;
		float nBottom = bottom;
		Path path = new Path();
		RectF rect = new RectF(nLeft, nTop, nRight, nBottom);
		// All four corners start rounded, and each clear bit adds an rx × ry square over that
		// corner. Every shape uses the same direction under the default winding fill, so overlaps
		// fill as a union instead of cancelling.
		path.addRoundRect(rect, rx, ry, Path.Direction.CCW);
		if ((mode & 0x8) == 0) {
			path.addRect(nLeft, nTop, nLeft + rx, nTop + ry, Path.Direction.CCW);
		}
		if ((mode & 0x4) == 0) {
			path.addRect(nRight - rx, nTop, nRight, nTop + ry, Path.Direction.CCW);
		}
		if ((mode & 0x2) == 0) {
			path.addRect(nLeft, nBottom - ry, nLeft + rx, nBottom, Path.Direction.CCW);
		}

		if ((mode & 0x1) == 0) {
			path.addRect(nRight - rx, nBottom - ry, nRight, nBottom,
					Path.Direction.CCW);
		}
		return path;
	}

	public static Path createRoundPath(int left, int top, int right,
			int bottom, float radius, int mode) {
		return createRoundPath(left, top, right, bottom, radius, radius, mode);
	}

	/**
	 * 通过对Drawable设置filter达到将图片变灰或恢复的目的
	 * 
	 * @param drawable
	 *            图片
	 * @param enable
	 *            true恢复图片,false变灰
	 */
	public static void setGrayFilter(Drawable drawable, boolean enable) {
		if (drawable == null) {
			return;
		}
		if (enable) {
			drawable.clearColorFilter();
		} else {
			// SRC_ATOP blends the color only over opaque pixels, so transparent areas stay
			// transparent.
			drawable.setColorFilter(BitmapUtils.GRAY_FILTER_COLOR, PorterDuff.Mode.SRC_ATOP);
		}
	}

	/**
	 * 根据给定确定大小对图片进行裁剪(图片中心区域)
	 * 
	 * @param sourceBitmap
	 *            原图
	 * @param toWidth
	 *            视图宽度
	 * @param toHeight
	 *            视图高度
	 * @return
	 */
	public static Bitmap centerCrop(Bitmap sourceBitmap, int toWidth,
			int toHeight) {
		// Both target sizes must be positive: a zero gives an empty crop or a division by zero,
		// and either throws.
		int width = sourceBitmap.getWidth();
		int height = sourceBitmap.getHeight();
		int resizeX = 0;
		int resizeY = 0;
		int resizeWidth = width;
		int resizeHeight = height;
		// 原图比目标更高时裁剪高度，否则裁剪宽度
		if ((width * toHeight) < (height * toWidth)) {
			// Cross-multiplying compares aspect ratios without division. A 100×200 source for a
			// 50×50 target keeps the full width and a 100-pixel band starting at y = 50.
			resizeHeight = (toHeight * width) / toWidth;
			resizeY = (height - resizeHeight) / 2;
		} else {
			resizeWidth = (toWidth * height) / toHeight;
			resizeX = (width - resizeWidth) / 2;
		}
		Matrix matrix = new Matrix();
		matrix.setScale(toWidth * 1f / resizeWidth, toHeight * 1f / resizeHeight);
		return Bitmap.createBitmap(sourceBitmap, resizeX,
				resizeY, resizeWidth, resizeHeight, matrix, true);
	}
}
