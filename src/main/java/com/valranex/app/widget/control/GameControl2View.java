/*
 * Multi-touch view that gives the direction control first claim on each pointer. dispatchTouch
 * offers every down and move to that control before the base-class dispatch, and a pointer it
 * accepts is bound to it in touchControls.
 */
package com.valranex.app.widget.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class GameControl2View extends MultiTouchView {
    public GameControl2View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onTouchDown(int index, int x, int y, boolean wasDown) {
        TouchControlBase touchControl = touchControls[index];
        // Pointer slots that hold no control are ignored.
        if (touchControl == null) return;

        dispatchTouch(x, y, index, false, wasDown);
    }

    @Override
    protected void onPointerMove(MotionEvent motionEvent, int index, boolean wasDown) {
        int pointerIndex = motionEvent.findPointerIndex(index);
        if (!dispatchTouch((int) motionEvent.getX(pointerIndex), (int) motionEvent.getY(pointerIndex),
                index, wasDown, true)) {
            // When no control accepts the move, the pointer is bound to emptyControl instead.
            touchControls[index] = emptyControl;
        }
    }

    @Override
    protected boolean dispatchTouch(int x, int y, int index, boolean ignoreSame, boolean handleMove) {
        TouchControlBase touchControl = touchControls[index];
        if (directionControl.handleTouch(touchControl, x, y, handleMove)) {
            touchControls[index] = directionControl;
            return true;
        }

        return super.dispatchTouch(x, y, index, ignoreSame, handleMove);
    }
}
