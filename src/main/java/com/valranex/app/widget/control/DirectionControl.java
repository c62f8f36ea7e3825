/*
 * Touch control of type INPUT_DIRECTION whose drawable is an AnalogStickDrawable; each method
 * hands its work to that drawable.
 */
package com.valranex.app.widget.control;

import com.valranex.app.input.pad.AnalogStickDrawable;
import com.valranex.app.util.ControlType;

public class DirectionControl extends TouchControlBase {
    private AnalogStickDrawable touchTracker;

    protected DirectionControl() {
        controlType = ControlType.INPUT_DIRECTION;

        touchTracker = new AnalogStickDrawable();
        drawable = touchTracker;
    }

    public boolean handleTouch(TouchControlBase current, int x, int y, boolean handleMove) {
        // dragging is true when the pointer is already bound to this control, and it is passed to
        // the stick as its dragging flag.
        boolean dragging = this.equals(current);
        return touchTracker.onTouch(dragging, x, y, handleMove);
    }

    public void reset() {
        touchTracker.reset();
    }

    public boolean isInside(int x, int y) {
        return touchTracker.setCenter(x, y);
    }

    public void moveTo(int x, int y) {
        touchTracker.moveKnob(x, y);
    }
}
