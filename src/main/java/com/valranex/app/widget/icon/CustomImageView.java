/*
 * Image view that draws only a background drawable, scaled up when needed so it covers the whole
 * view, then centred by translating the canvas. onLayout sizes the drawable and stores the
 * centring offsets, and onDraw applies them.
 */
package com.valranex.app.widget.icon;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import cc.config.Resources2;

public class CustomImageView extends ImageView {
	Drawable bgDrawable = getResources().getDrawable(Resources2.DrawableIds.icon_bg);
	
	public CustomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	int lastWidth;
	int lastHeight;

	int offsetX;
	int offsetY;

	@Override
	protected void onDraw(Canvas canvas) {
		if (bgDrawable != null) {
			canvas.save();

			canvas.translate(-offsetX, -offsetY);

			bgDrawable.draw(canvas);

			canvas.restore();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (lastWidth != getWidth() || lastHeight != getHeight()) {
			int sw = getWidth();
			int sh = getHeight();
			int dw = bgDrawable.getIntrinsicWidth();
			int dh = bgDrawable.getIntrinsicHeight();
			// A drawable at least as large as the view in both directions keeps its intrinsic size
			// and is cropped around the centre. Otherwise a short side is scaled to the view,
			// keeping the aspect ratio. For example, a 100x100 drawable in a 200x100 view becomes
			// 200x200, with offsets 0 and 50.
			if (dw < sw || dh < sh) {
				if (dw >= sw && dh < sh) {
					// scale up the height
					dw = sh * dw / dh;
					dh = sh;
				} else if (dw < sw && dh >= sh) {
					// scale up the width
					dh = sw * dh / dw;
					dw = sw;
				} else if (dw < sw && dh < sh) {
					// When both sides are short, a relatively wider drawable is matched on height,
					// so its width still overflows the view.
					if (1.0f * dw / dh >= 1.0f * sw / sh) {
						// scale up the height
						dw = sh * dw / dh;
						dh = sh;
					} else {
						// scale up the width
						dh = sw * dh / dw;
						dw = sw;
					}
				} else {
					// otherwise the drawable gets empty bounds
					dw = 0;
					dh = 0;
				}
			}
			// calculate offset
			offsetX = (dw - sw) / 2;
			offsetY = (dh - sh) / 2;
			// update bounds
			bgDrawable.setBounds(0, 0, dw, dh);
		}
	}
}
