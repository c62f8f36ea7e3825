package com.valranex.app.widget.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.input.pad.ButtonDrawable;
import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.prefs.Preferences;
import com.valranex.app.util.ControlType;
import com.valranex.app.util.ScreenMetrics;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-screen pad: the direction stick at the bottom left, the buttons A to F and the combo keys
 * in rows of three at the bottom right, coin and start between them (or above the stick), all
 * scaled by the ControlSettings slider. Every touch event rebuilds the pad word from the controls
 * under the fingers: EmuApplication.onTouchEvent, recordInput for each control, then
 * onMotionEvent, which sends the word. While the controls are edited, the ControlPanelDrawable is
 * drawn on top and takes the touches instead.
 */
public abstract class MultiTouchView extends View {
    /**
     * The control each pointer id is on: emptyControl when it is on none, null when it is up.
     */
    protected TouchControlBase[] touchControls = new TouchControlBase[10];
    /**
     * Marks a pointer that is down on no control. It is non-null, so the pointer's moves still
     * reach onPointerMove.
     */
    protected TouchControlBase emptyControl = new TouchControlBase();
    protected DirectionControl directionControl = new DirectionControl();

    /**
     * Letter keys first, coin and start last.
     */
    private final List<TouchControlBase> buttons = new ArrayList<>();
    private final ControlPanelDrawable panel;
    private int layoutScale;
    /**
     * Set when the panel's save ended editing: the panel stays until its notice is closed.
     */
    private boolean saved;

    public MultiTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        panel = new ControlPanelDrawable(context);
        // ControlType has letter keys only up to F, so valueOf accepts at most six key codes here.
        int[] keyCodes = EmuApplication.instance.getSupportedKeyCodes();
        for (int i = 0; keyCodes != null && i < keyCodes.length; i++) {
            addButton(ControlType.valueOf("INPUT_" + (char) ('A' + i)), 0);
        }
        // Combo keys follow the letters in KEY_TYPES order. layoutControls expects coin and start
        // to be the last two buttons.
        for (ControlType type : Preferences.KEY_TYPES.values()) {
            addButton(type, 0);
        }
        addButton(ControlType.INPUT_COIN, Resources2.DrawableIds.icon_coin);
        addButton(ControlType.INPUT_START, Resources2.DrawableIds.icon_start);
    }

    /**
     * A letter key shows icon_btn_blue_ and its letter (INPUT_A: a, X: x).
     */
    private void addButton(ControlType type, int iconId) {
        if (iconId == 0) {
            String name = type.name();
            iconId = getResources().getIdentifier("icon_btn_blue_" + name.substring(name.lastIndexOf('_') + 1).toLowerCase(),
                    "drawable", getContext().getPackageName());
        }
        // mutate gives this button its own drawable state, so darkening it when pressed does not
        // affect other users of the icon.
        Drawable icon = getResources().getDrawable(iconId).mutate();
        buttons.add(new TouchControlBase(type, new ButtonDrawable(icon)));
    }

    protected abstract void onTouchDown(int index, int x, int y, boolean wasDown);

    protected abstract void onPointerMove(MotionEvent motionEvent, int index, boolean wasDown);

    /**
     * Records the button under the pointer and gives it the pointer's slot; false when there is
     * none. With ignoreSame the pointer keeps its button while it stays inside it, even where
     * buttons overlap.
     */
    protected boolean dispatchTouch(int x, int y, int index, boolean ignoreSame, boolean handleMove) {
        TouchControlBase current = touchControls[index];
        TouchControlBase found = null;
        // The stick is never kept, so a pointer on it is matched against the buttons again.
        if (ignoreSame && current != null && current != directionControl && current.isInside(x, y)) {
            found = current;
        }
        // Where buttons overlap, the first in list order wins: letter keys, then combo keys, then
        // coin and start.
        for (int i = 0; found == null && i < buttons.size(); i++) {
            if (buttons.get(i).isInside(x, y)) found = buttons.get(i);
        }
        if (found == null) return false;
        touchControls[index] = found;
        // Recording the control is what adds this button to the current event's pad word.
        EmuApplication.instance.recordInput(found.controlType, false);
        return true;
    }

    private boolean isPanelShown() {
        return ControlSettings.INSTANCE.isEditing() || (saved && panel.isNoticeVisible());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (isPanelShown()) {
            // The notice (shown from the start) is closed first. The panel's save ends editing
            // (ControlSettings.setSliderEnabled) and the game, paused by the menus, goes on; the
            // notice shows again until closed.
            boolean editing = ControlSettings.INSTANCE.isEditing();
            panel.handleTouch(action, (int) event.getX(), (int) event.getY());
            // Only the change from editing to not editing, which is the save, resumes the game.
            // Closing the notice does not.
            if (editing && !ControlSettings.INSTANCE.isEditing()) {
                saved = true;
                EmuApplication.instance.resumeGame();
            }
            invalidate();
            return true;
        }
        EmuApplication.instance.onTouchEvent(event);
        int actionIndex = event.getActionIndex();
        for (int i = 0; i < event.getPointerCount(); i++) {
            int id = event.getPointerId(i);
            // Pointer ids of 10 or more have no slot and are ignored.
            if (id >= touchControls.length) continue;
            boolean actionPointer = i == actionIndex;
            // UP and CANCEL release every pointer; POINTER_UP releases only the lifting one.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL
                    || (action == MotionEvent.ACTION_POINTER_UP && actionPointer)) {
                // The stick is recentered when its finger lifts.
                if (touchControls[id] == directionControl) directionControl.reset();
                touchControls[id] = null;
            } else if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_POINTER_DOWN && actionPointer)) {
                touchControls[id] = emptyControl;
                onTouchDown(id, (int) event.getX(i), (int) event.getY(i), true);
            } else if (touchControls[id] != null) {
                // Fingers that stay down are recorded again: the pad word is rebuilt per event.
                onPointerMove(event, id, true);
            }
        }
        // The word is sent after every pointer has been handled, so it covers all fingers still
        // down.
        EmuApplication.instance.onMotionEvent(event);
        invalidate();
        return true;
    }

    /**
     * Lays the controls out again for the current size and slider value and redraws.
     */
    public void updateControls() {
        layoutControls();
        invalidate();
    }

    private void layoutControls() {
        int w = getWidth();
        int h = getHeight();
        // Before the first layout the view has no size. onSizeChanged lays the controls out once
        // the size is known.
        if (w == 0 || h == 0) return;
        panel.setBounds(0, 0, w, h);
        layoutScale = ControlSettings.INSTANCE.getSliderValue();
        int margin = ScreenMetrics.INSTANCE.dpToPx(16);
        int gap0 = ScreenMetrics.INSTANCE.dpToPx(8);
        int stick0 = directionControl.drawable.getIntrinsicWidth();
        // All buttons are laid out at the first button's intrinsic width.
        int size0 = buttons.get(0).drawable.getIntrinsicWidth();
        // The stick and three columns of buttons fit side by side: a narrow view shrinks them.
        float scale = Math.min(layoutScale / 100f, (w - 3f * margin) / (stick0 + 3 * size0 + 2 * gap0));
        int gap = (int) (gap0 * scale);

        int stick = (int) (stick0 * scale);
        directionControl.setBounds(margin, h - margin - stick, margin + stick, h - margin);

        int size = (int) (size0 * scale);
        // The last two buttons are coin and start. The others fill rows of three, starting at the
        // bottom right.
        int keys = buttons.size() - 2;
        for (int i = 0; i < keys; i++) {
            // Example: i = 4 is the middle column of the second row from the bottom, one size and
            // one gap left of the rightmost column.
            int left = w - margin - (3 - i % 3) * size - (2 - i % 3) * gap;
            int bottom = h - margin - (i / 3) * (size + gap);
            buttons.get(i).setBounds(left, bottom - size, left + size, bottom);
        }
        // Coin and start sit between the stick and the buttons, or above the stick when that gap
        // is too narrow.
        int small = size * 3 / 4;
        // free is the width between the stick's right edge and the leftmost button column.
        int free = w - margin - 3 * size - 2 * gap - (margin + stick);
        int cx = margin + stick + free / 2;
        int bottom = h - margin;
        // The test needs room for two small buttons, the gap between them and one gap on each
        // side.
        if (free < 2 * small + 3 * gap) {
            cx = margin + stick / 2;
            bottom -= stick + gap;
        }
        buttons.get(keys).setBounds(cx - gap / 2 - small, bottom - small, cx - gap / 2, bottom);
        buttons.get(keys + 1).setBounds(cx + gap / 2, bottom - small, cx + gap / 2 + small, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutControls();
    }

    private boolean isHeld(TouchControlBase control) {
        for (TouchControlBase held : touchControls) {
            if (held == control) return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The slider changes the size while it is dragged.
        if (layoutScale != ControlSettings.INSTANCE.getSliderValue()) layoutControls();
        directionControl.draw(canvas, false);
        for (TouchControlBase control : buttons) {
            // A button is drawn pressed while any pointer slot holds it.
            control.draw(canvas, isHeld(control));
        }
        if (isPanelShown()) panel.draw(canvas);
    }
}
