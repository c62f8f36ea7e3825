/*
 * Draws an on-screen button as a background image with an icon centred on it, both scaled to the
 * bounds. onBoundsChange positions both layers, draw paints the background and then the icon, and
 * color filters are applied to both layers.
 */
package com.valranex.app.input.pad;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.valranex.app.EmuApplication;

import cc.emu.app.R;

public class ButtonDrawable extends ColorDrawable {

    private Drawable baseDrawable;
    private Drawable iconDrawable;

    public ButtonDrawable(Drawable iconDrawable) {
        super();
        // Only the background is mutated here. The icon is used as passed in, so filters set
        // through this drawable act on that same icon object.
        baseDrawable = EmuApplication.instance.getResources().getDrawable(R.drawable.icon_btn_bg).mutate();
        this.iconDrawable = iconDrawable;
    }

    @Override
    public void clearColorFilter() {
        baseDrawable.clearColorFilter();
        iconDrawable.clearColorFilter();
    }

    @Override
    public void draw(Canvas canvas) {
        // No bounds are set here; draw relies on onBoundsChange having positioned both layers.
        baseDrawable.draw(canvas);
        iconDrawable.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return baseDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return baseDrawable.getIntrinsicWidth();
    }

    // The icon is scaled with the background and centred in it
    @Override
    protected void onBoundsChange(Rect bounds) {
        baseDrawable.setBounds(bounds);
        int width = bounds.width();
        int height = bounds.height();
        // Example: bounds of 120x120, a 60-wide background and a 30-wide icon give a 60x60 icon at
        // left + 30, top + 30. The background's intrinsic sizes must be nonzero for the division.
        int iconW = width * iconDrawable.getIntrinsicWidth() / getIntrinsicWidth();
        int iconH = height * iconDrawable.getIntrinsicHeight() / getIntrinsicHeight();
        int offsetX = bounds.left + width/2 - iconW / 2;
        int offsetY = bounds.top + height/2 - iconH/ 2;
        iconDrawable.setBounds(offsetX, offsetY, offsetX + iconW, offsetY + iconH);
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        baseDrawable.setColorFilter(color, mode);
        iconDrawable.setColorFilter(color, mode);
    }
}
