/*
 * Turns touch points into eight-way direction input and draws a knob that follows the finger
 * inside a circle. onBoundsChange lays out the outer square, the knob size and the radius.
 * setCenter, or an onTouch with change set, builds the circular touch region and marks the stick
 * active. onTouch and moveKnob then take an angle from centerX/centerY, place the knob and call
 * recordInput, and reset clears active and lays the stick out again from the last bounds.
 */
package com.valranex.app.input.pad;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.valranex.app.EmuApplication;
import com.valranex.app.util.ControlType;

import cc.emu.app.R;

/**
 * On-screen stick with a background drawn in outerBounds and a knob drawn in knobBounds. Touches
 * become one of eight directions sent through recordInput.
 */
public class AnalogStickDrawable extends ColorDrawable {
    /**
     * Upper bound of the right-hand sector that wraps around 0 degrees. The other sector limits,
     * 67.5 to 337.5, are written as literals.
     */
    protected static final float SECTOR_HALF_ANGLE = 22.5f;

    private Rect outerBounds;
    private Rect knobBounds;
    /**
     * Half the bounds width, set in onBoundsChange; a knob pushed outside the circle is held at
     * this distance from the centre.
     */
    private float radius;

    /**
     * Centre used for every angle; set by setCenter and recomputed from outerBounds on each
     * accepted onTouch.
     */
    protected int centerX;
    protected int centerY;

    /**
     * Circle of radius around the centre, clipped to outerBounds; for a point inside it the knob
     * sits exactly under the finger.
     */
    protected Region touchRegion;
    protected Path touchPath;
    
    /**
     * Set by setCenter and by onTouch when change is true, and cleared only by reset. While it is
     * set, setCenter refuses to move the stick, and onTouch accepts move events outside
     * outerBounds.
     */
    protected boolean active;

    /**
     * Last bounds passed to onBoundsChange, kept so reset can redo the layout.
     */
    private Rect bounds = new Rect();

    /**
     * mutate gives these drawables their own state, so color filters set on this stick do not
     * spread to other drawables loaded from the same resources.
     */
    private Drawable baseDrawable = EmuApplication.instance.getResources().getDrawable(R.drawable.icon_control_bg).mutate();
    private Drawable knobDrawable = EmuApplication.instance.getResources().getDrawable(R.drawable.icon_control).mutate();

    public AnalogStickDrawable() {
        super();
        this.outerBounds = new Rect();
        this.knobBounds = new Rect();
        this.touchRegion = new Region();
        this.touchPath = new Path();
    }

    /**
     * Returns true when the touch belongs to the stick, which is either a point inside outerBounds
     * or a move while active. A move outside the bounds while inactive returns false.
     */
    public boolean onTouch(boolean move, int x, int y, boolean change) {
        if ( (active && move) || outerBounds.contains(x, y)) {
            centerX = outerBounds.left + outerBounds.width() / 2;
            centerY = outerBounds.top + outerBounds.height() / 2;
            if (change) {
                touchPath.reset();
                touchPath.addCircle(centerX, centerY, this.radius, Path.Direction.CCW);
                touchRegion.setPath(touchPath, new Region(outerBounds));
                this.active = true;
            }
            // A point straight above or below the centre, or the centre itself, returns here
            // without moving the knob or sending input.
            if (x - centerX == 0) {
                return true;
            }
            // atan of dy/dx only spans -90..90 degrees. The branches below add 180 or 360 to reach
            // 0..360, measured clockwise from the right because screen y grows downward.
            double atanRadians = Math.atan((y - centerY) * 1.0 / (x - centerX));

            double knobX, knobY;
            double angle;
            double angleRadians = 0.0;
            double r = radius;
            // Example: a touch 10 px right and 10 px up gives atan(-1) = -45, and the last branch
            // adds 360 to make 315, which is INPUT_RIGHT_TOP. A touch 10 px left and 10 px down
            // gives -45 + 180 = 135, which is INPUT_LEFT_BOTTOM.
            if (centerX <= x && centerY <= y) {


                angle = Math.toDegrees(atanRadians);
                angleRadians = Math.toRadians(angle);

            } else if (centerX > x && centerY <= y) {
                angle = Math.toDegrees(atanRadians) + 180;
                angleRadians = Math.toRadians(angle);
            } else if (centerX > x && centerY > y) {
                angle = Math.toDegrees(atanRadians) + 180;
                angleRadians = Math.toRadians(angle);
            } else {
                angle = Math.toDegrees(atanRadians) + 360;
                angleRadians = Math.toRadians(angle);
            }

            // Outside the circle the knob is clamped to its edge
            if (touchRegion.contains(x, y)) {
                knobX = x;
                knobY = y;
            } else {
                // The clamped point lies on the circle at the same angle; with radius 100 and
                // angle 90 the knob centre goes 100 px below the centre.
                knobX = centerX + r * Math.cos(angleRadians);
                knobY = centerY + r * Math.sin(angleRadians);
            }
            // knobX/knobY is where the knob's centre goes, so half the knob size is subtracted to
            // get its top-left corner.
            int offsetX = (int)knobX - knobBounds.width() / 2;
            int offsetY = (int)knobY - knobBounds.height() / 2;
            knobBounds.offsetTo(offsetX, offsetY);
            double sectorAngle = angle % 360;

            // Map the angle to one of eight 45-degree direction sectors
            if (sectorAngle > SECTOR_HALF_ANGLE && sectorAngle <= 67.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_RIGHT_BOTTOM, false);
            } else if (sectorAngle > 67.5 && sectorAngle <= 112.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_BOTTOM, false);
            } else if (sectorAngle > 112.5 && sectorAngle <= 157.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_LEFT_BOTTOM, false);
            } else if (sectorAngle > 157.5 && sectorAngle <= 202.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_LEFT, false);
            } else if (sectorAngle > 202.5 && sectorAngle <= 247.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_LEFT_TOP, false);
            } else if (sectorAngle > 247.5 && sectorAngle <= 292.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_TOP, false);
            } else if (sectorAngle > 292.5 && sectorAngle <= 337.5) {
                EmuApplication.instance.recordInput(ControlType.INPUT_RIGHT_TOP, false);
            } else {
                // The final else covers both sides of 0 degrees, above 337.5 and up to 22.5, so
                // INPUT_RIGHT is the fallback sector.
                EmuApplication.instance.recordInput(ControlType.INPUT_RIGHT, false);
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Clears active and reruns onBoundsChange with the stored bounds, which puts both squares back
     * where the last bounds placed them and resets the radius.
     */
    public void reset() {
        this.active = false;
        onBoundsChange(bounds);
    }

    /**
     * Centres both squares on the given point and rebuilds the touch circle there. For example, a
     * 200-wide outerBounds centred at (300, 400) gets its left edge at 200. Returns false and
     * changes nothing while already active.
     */
    public boolean setCenter(int centerX, int centerY) {

        if (active) return false;

        this.centerX = centerX;
        this.centerY = centerY;

        //Now place the rect in the centre bounds
        int offsetX = centerX - outerBounds.width() / 2;
        int offsetY = centerY - outerBounds.height() / 2;
        outerBounds.offsetTo(offsetX, offsetY);

        offsetX = centerX - knobBounds.width() / 2;
        offsetY = centerY - knobBounds.height() / 2;
        knobBounds.offsetTo(offsetX, offsetY);

        touchPath.reset();
        touchPath.addCircle(this.centerX, this.centerY, radius, Path.Direction.CCW);
        touchRegion.setPath(touchPath, new Region(outerBounds));
        active = true;
        return true;
    }

    /**
     * Works like onTouch but skips the bounds check and never changes active. It uses
     * centerX/centerY as last set, places the knob, sends a direction, and returns early for
     * points straight above or below the centre.
     */
    public void moveKnob(int x, int y) {
        int offsetX = x - knobBounds.width() / 2;
        int offsetY = y - knobBounds.height() / 2;

        if (x - centerX == 0) {
            return;
        }
        double atanRadians = Math.atan((y - centerY) * 1.0 / (x - centerX));

        double knobX, knobY;
        double angle;
        double angleRadians = 0.0;
        double r = radius;
        if (centerX <= x && centerY <= y) {


            angle = Math.toDegrees(atanRadians);
            angleRadians = Math.toRadians(angle);

        } else if (centerX > x && centerY <= y) {
            angle = Math.toDegrees(atanRadians) + 180;
            angleRadians = Math.toRadians(angle);
        } else if (centerX > x && centerY > y) {
            angle = Math.toDegrees(atanRadians) + 180;
            angleRadians = Math.toRadians(angle);
        } else {
            angle = Math.toDegrees(atanRadians) + 360;
            angleRadians = Math.toRadians(angle);
        }

        // Outside the circle the knob is clamped to its edge
        if (touchRegion.contains(x, y)) {
            knobBounds.offsetTo(offsetX, offsetY);
        } else {
            knobX = centerX + r * Math.cos(angleRadians);
            knobY = centerY + r * Math.sin(angleRadians);
            offsetX = (int)knobX - knobBounds.width() / 2;
            offsetY = (int)knobY - knobBounds.height() / 2;
            knobBounds.offsetTo(offsetX, offsetY);
        }

        double sectorAngle = angle % 360;

        // Map the angle to one of eight 45-degree direction sectors
        if (sectorAngle > SECTOR_HALF_ANGLE && sectorAngle <= 67.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_RIGHT_BOTTOM, false);
        } else if (sectorAngle > 67.5 && sectorAngle <= 112.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_BOTTOM, false);
        } else if (sectorAngle > 112.5 && sectorAngle <= 157.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_LEFT_BOTTOM, false);
        } else if (sectorAngle > 157.5 && sectorAngle <= 202.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_LEFT, false);
        } else if (sectorAngle > 202.5 && sectorAngle <= 247.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_LEFT_TOP, false);
        } else if (sectorAngle > 247.5 && sectorAngle <= 292.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_TOP, false);
        } else if (sectorAngle > 292.5 && sectorAngle <= 337.5) {
            EmuApplication.instance.recordInput(ControlType.INPUT_RIGHT_TOP, false);
        } else if (sectorAngle != Double.NaN){
            EmuApplication.instance.recordInput(ControlType.INPUT_RIGHT, false);
        }



    }

    @Override
    public void clearColorFilter() {
        baseDrawable.clearColorFilter();
        knobDrawable.clearColorFilter();
    }

    @Override
    public void draw(Canvas canvas) {
        // Bounds are applied at every draw because the touch methods move outerBounds and
        // knobBounds directly. The knob is drawn second so it lies on top.
        baseDrawable.setBounds(outerBounds);
        baseDrawable.draw(canvas);
        knobDrawable.setBounds(knobBounds);
        knobDrawable.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        // Both intrinsic sizes come from the background image only.
        return baseDrawable.getIntrinsicHeight();
    }

    @Override
    public int getIntrinsicWidth() {
        return baseDrawable.getIntrinsicWidth();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.bounds = bounds;
        this.outerBounds.set(bounds);
        int width = bounds.width();
        int height = bounds.height();
        // The knob keeps its image's size relative to the background. With bounds 200 wide, a
        // 100-wide background and a 40-wide knob image, knobW is 80 and the knob's left edge is
        // bounds.left + 60. The background's intrinsic sizes must be nonzero for these integer
        // divisions.
        int knobW = width * knobDrawable.getIntrinsicWidth() / getIntrinsicWidth();
        int knobH = height * knobDrawable.getIntrinsicHeight() / getIntrinsicHeight();
        int offsetX = bounds.left + width / 2 - knobW / 2;
        int offsetY = bounds.top + height / 2 - knobH / 2;
        this.knobBounds.set(offsetX, offsetY, offsetX + knobW, offsetY + knobH);
        // Only the width is used, so non-square bounds still give a circle of half the width.
        this.radius = width / 2f;
    }

    @Override
    public void setColorFilter(int color, PorterDuff.Mode mode) {
        // The filter goes to both layers so the background and knob tint together.
        baseDrawable.setColorFilter(color, mode);
        knobDrawable.setColorFilter(color, mode);
    }
}
