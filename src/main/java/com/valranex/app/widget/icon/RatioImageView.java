/*
 * ImageView that forces its measured size to the ratioX:ratioY aspect when both values are
 * positive. With either one at the default -1, or otherwise not positive, measuring is left to
 * ImageView. Setting an image and drawing swallow any exception that ImageView throws.
 */
package com.valranex.app.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import cc.config.Resources2;

public class RatioImageView extends ImageView {
	protected int ratioX = -1;
	protected int ratioY = -1;

	public RatioImageView(Context context) {
		super(context);
	}

	public RatioImageView(Context context, int x, int y) {
		super(context);
		this.ratioX = x;
		this.ratioY = y;
	}

	public RatioImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, Resources2.StyleableIds.RatioImageView);
		ratioX = typedArray.getInt(Resources2.StyleableIds.RatioImageView_RatioImageView_X, -1);
		ratioY = typedArray.getInt(Resources2.StyleableIds.RatioImageView_RatioImageView_Y, -1);
		typedArray.recycle();
	}

	public void setImageBitmapSafe(Bitmap bm, String urlString) {
		try {
			super.setImageBitmap(bm);
		} catch (Exception e) {
		}
	}

	/**
	 * Does not request a new layout, so the ratio takes effect on the next measure pass.
	 */
	public void setRatio(int x, int y) {
		this.ratioX = x;
		this.ratioY = y;
	}

	public int getRatio_x() {
		return ratioX;
	}

	public int getRatio_y() {
		return ratioY;
	}

	/**
	 * Integer arithmetic truncates. The divisor must be non-zero, which onMeasure ensures by
	 * checking both values before calling.
	 */
	protected int heightToWidth(int height) {
		return height * ratioX / ratioY;
	}

	protected int widthToHeight(int width) {
		return width * ratioY / ratioX;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception e) {
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		// An exact width wins, then an exact height; with neither, the width spec's size is made
		// exact. Example: ratio 16:9 with an exact width of 320 gives an exact height of 180, and
		// ratio 3:2 with a width of 100 gives 66.
		if (ratioY > 0 && ratioX > 0) {
			if (widthMode == MeasureSpec.EXACTLY) {
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthToHeight(width), MeasureSpec.EXACTLY);
			} else if (heightMode == MeasureSpec.EXACTLY) {
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(heightToWidth(height), MeasureSpec.EXACTLY);
			} else {
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
				heightMeasureSpec = MeasureSpec.makeMeasureSpec(widthToHeight(width), MeasureSpec.EXACTLY);
			}
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		try {
			super.setImageDrawable(drawable);
		} catch (Exception e) {
		}
	}
	@Override
	public void setImageURI(Uri uri) {
		try {
			super.setImageURI(uri);
		} catch (Exception e) {
		}
	}

	public void setRatio_x(int x) {
		this.ratioX = x;
	}

	public void setRatio_y(int y) {
		this.ratioY = y;
	}

}
