package com.valranex.app.widget.control;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.valranex.app.util.ControlType;

/**
 * One control of the on-screen pad: the input it stands for, the drawable showing it and the area
 * that takes its touches. A control without a drawable (the pad's empty control) takes none.
 */
public class TouchControlBase {
    protected ControlType controlType;
    protected Drawable drawable;
    protected final Rect bounds = new Rect();

    protected TouchControlBase() {
    }

    protected TouchControlBase(ControlType controlType, Drawable drawable) {
        this.controlType = controlType;
        this.drawable = drawable;
    }

    public ControlType getControlType() {
        return controlType;
    }

    public boolean isInside(int x, int y) {
        // A control without a drawable never takes touches, whatever its bounds.
        return drawable != null && bounds.contains(x, y);
    }

    public void setBounds(int left, int top, int right, int bottom) {
        bounds.set(left, top, right, bottom);
        if (drawable != null) drawable.setBounds(new Rect(bounds));
    }

    /**
     * A pressed control is drawn darkened.
     */
    public void draw(Canvas canvas, boolean pressed) {
        if (drawable == null) return;
        if (pressed) {
            // 0x80000000 is half-transparent black. SRC_ATOP darkens only the icon's own pixels
            // and leaves transparent areas untouched.
            drawable.setColorFilter(0x80000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            drawable.clearColorFilter();
        }
        drawable.draw(canvas);
    }
}
