/*
 * Ratio-sized image view that tints its drawable with pressedColor while the view is pressed.
 * refreshDrawableState runs on each drawable-state change, including press and release, so the
 * tint follows the press.
 */
package com.valranex.app.widget.icon;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import cc.config.Resources2;

public class RatioColorFilterImageView extends RatioImageView {
	protected boolean colorFilterEnabled = true;
	/**
	 * Default is translucent black, replaced by the styleable colour attribute when the view is
	 * inflated from XML.
	 */
	protected int pressedColor = 0x30000000;

	public RatioColorFilterImageView(Context context) {
		super(context);
	}

	public RatioColorFilterImageView(Context context, int x, int y) {
		super(context, x, y);
	}

	public RatioColorFilterImageView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray typedArray = context.obtainStyledAttributes(attrs, Resources2.StyleableIds.RatioColorFilterImageView);
		pressedColor = typedArray.getInt(Resources2.StyleableIds.RatioColorFilterImageView_RatioColorFilterImageView_color, pressedColor);
		typedArray.recycle();
	}

	public boolean getColorFilterEnabled() {
		return colorFilterEnabled;
	}

	/**
	 * Acts on the drawable current at call time; one set afterwards stays untinted until the next
	 * state refresh.
	 */
	protected void applyPressedFilter() {
		if (getDrawable() != null) {
			if (isPressed())
				getDrawable().setColorFilter(pressedColor, PorterDuff.Mode.SRC_ATOP);
			else
				getDrawable().clearColorFilter();
		}
	}

	@Override
	public void refreshDrawableState() {
		super.refreshDrawableState();
		if (getColorFilterEnabled()) applyPressedFilter();
	}
}
