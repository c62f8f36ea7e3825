/*
 * Draws a panel with reset and save buttons, a slider track with an indicator, an icon under the
 * track and a NoticeDrawable popup below it. It also turns raw touch actions into slider changes
 * stored in ControlSettings. onBoundsChange lays out every element and sets centerX and
 * touchBounds, so it must run before handleTouch or draw give sensible results. Touches write the
 * value to ControlSettings and invalidate; draw reads it back to place the indicator, so this
 * class keeps no copy of the value.
 */
package com.valranex.app.widget.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;

import cc.config.Resources2;

import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.util.BitmapUtils;
import com.valranex.app.util.ScreenMetrics;

public class ControlPanelDrawable extends ColorDrawable {
    /**
     * Set on ACTION_DOWN when the gesture starts on that element; the result of handleTouch is
     * built from these.
     */
    private boolean resetDown;
    private boolean saveDown;
    private boolean adjustDown;

    /**
     * True while the finger that went down on the element stays on it. Dragging off a button
     * clears its flag so that release does nothing, and draw leaves the pressed button ungrayed.
     */
    private boolean resetPressed;
    private boolean savePressed;
    private boolean adjustPressed;

    private Drawable resetIcon;
    private Drawable saveIcon;

    private Drawable progressIcon;
    private Drawable indicatorIcon;

    private NoticeDrawable notice;

    private Rect progressBounds;
    private Rect indicatorBounds;
    private Rect touchBounds;
    private Drawable noticeIcon;

    private int buttonGap = 0;
    private int buttonTop = 0;

    private int progressOffset = 0;

    private int progressWidth;
    private int indicatorWidth = 0;
    /**
     * The distance the indicator's left edge can travel, split evenly on either side of the
     * centre. For example, a 200 px track and a 40 px indicator give 160, or 80 px each way.
     */
    private int sliderRange;

    private int progressBottom;

    private int centerX;
    private int centerY;

    private int noticeBottom;

    public ControlPanelDrawable(Context context) {
        progressBounds = new Rect();
        indicatorBounds = new Rect();
        touchBounds = new Rect();

        resetIcon = context.getResources().getDrawable(Resources2.DrawableIds.icon_reset);
        saveIcon = context.getResources().getDrawable(Resources2.DrawableIds.icon_save);
        progressIcon = context.getResources().getDrawable(Resources2.DrawableIds.icon_adjust_progress);
        indicatorIcon = context.getResources().getDrawable(Resources2.DrawableIds.icon_adjust_indicator);

        noticeIcon = context.getResources().getDrawable(Resources2.DrawableIds.icon_adjust_indicator_notice);

        buttonGap = ScreenMetrics.INSTANCE.dpToPx(20);
        buttonTop = ScreenMetrics.INSTANCE.dpToPx(15);
        progressOffset = ScreenMetrics.INSTANCE.dpToPx(27);

        this.progressWidth = progressIcon.getIntrinsicWidth();
        indicatorWidth = indicatorIcon.getIntrinsicWidth();

        this.sliderRange = this.progressWidth - indicatorWidth;

        this.notice = new NoticeDrawable(context);
        notice.setCallback(getCallback());
    }

    // Maps the horizontal distance from the slider centre to a value between 75 and 125
    private void handleAdjustTouch(int x, int y) {
        int value;
        // With sliderRange 160, a touch 40 px right of centre gives SLIDER_DEFAULT + 50 * 40 / 160
        // = SLIDER_DEFAULT + 12 after integer division, and any distance past 80 px is clamped to
        // +25. Left of centre the same distances give negative offsets, truncated toward zero.
        if (x > centerX) {
            x -= centerX;
            x = Math.min(x, sliderRange/2);
            value = ControlSettings.SLIDER_DEFAULT + 2 * 25 * x / sliderRange;
            ControlSettings.INSTANCE.setSliderValue(value);
        }
        else {
            x = centerX - x;
            x = Math.min(x, sliderRange/2);
            value = ControlSettings.SLIDER_DEFAULT + (-25*2) * x / sliderRange;
        }
        ControlSettings.INSTANCE.setSliderValue(value);

        invalidateSelf();
    }

    public boolean handleTouch(int action, int x, int y) {
        // A visible notice consumes every touch, because its handleTouch returns true whenever it
        // is visible. The buttons and slider do not react until the notice is closed.
        if (isNoticeVisible() && notice.handleTouch(action, x, y)) return true;

        Rect resetBounds = resetIcon.getBounds();
        boolean resetContains = resetBounds.contains(x, y);

        Rect saveBounds = saveIcon.getBounds();
        boolean saveContains = saveBounds.contains(x, y);

        // touchBounds spans the track's width and the indicator's height, so a press anywhere
        // along the track starts a drag, not only a press on the indicator.
        boolean adjustContains = touchBounds.contains(x, y);

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                resetPressed = resetContains;
                resetDown = resetContains;

                savePressed = saveContains;
                saveDown = saveContains;

                adjustPressed = adjustContains;
                adjustDown = adjustContains;

                if (adjustContains) {
                    handleAdjustTouch(x, y);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Only the first matching branch runs. Once the slider is grabbed, moves keep
                // updating it even outside touchBounds, and handleAdjustTouch clamps the value.
                if (resetPressed && !resetContains) {
                    resetPressed = false;
                }
                else if (savePressed && !saveContains) {
                    savePressed = false;
                }
                else if (adjustPressed) {
                    handleAdjustTouch(x, y);
                }

                break;

            case MotionEvent.ACTION_UP:
                if (resetPressed) {
                    ControlSettings.INSTANCE.resetSlider();
                }
                else if (savePressed) {
                    notice.setVisible(true, false);

                    ControlSettings.INSTANCE.setSliderEnabled(false);
                }
                else if (adjustPressed) {
                    handleAdjustTouch(x, y);
                }
            // ACTION_UP falls through to here, so both up and cancel clear the pressed flags and
            // end a slider drag. resetDown and saveDown are rewritten only by the next
            // ACTION_DOWN.
            case MotionEvent.ACTION_CANCEL:
                resetPressed = false;
                savePressed = false;

                adjustDown = false;
                adjustPressed = false;
                break;
        }

        // Tells the caller whether this gesture began on reset or save, or whether a slider drag
        // is still in progress.
        return resetDown || saveDown || adjustDown;
    }

    public boolean isNoticeVisible() {
        return notice.isVisible();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();

        BitmapUtils.setGrayFilter(resetIcon, !resetPressed);
        BitmapUtils.setGrayFilter(saveIcon, !savePressed);

        resetIcon.draw(canvas);
        saveIcon.draw(canvas);

        progressIcon.setBounds(progressBounds);

        progressIcon.draw(canvas);

        noticeIcon.draw(canvas);

        notice.draw(canvas);

        int adjustValue = ControlSettings.INSTANCE.getSliderValue();
        int left = 0;
        if (adjustValue > ControlSettings.SLIDER_DEFAULT) {
            // This reverses handleAdjustTouch. With sliderRange 160 and a value 12 above
            // SLIDER_DEFAULT, 160 / 2 * 12 / 25 = 38 in left-to-right integer arithmetic, so the
            // indicator's centre sits 38 px right of centerX.
            left = centerX - indicatorWidth / 2 + sliderRange / 2 * (adjustValue - ControlSettings.SLIDER_DEFAULT) / 25;
        }
        else {
            left = centerX - indicatorWidth / 2 + sliderRange / 2 * (adjustValue - ControlSettings.SLIDER_DEFAULT) / 25;
        }
        this.indicatorBounds.offsetTo(left, indicatorBounds.top);

        this.indicatorIcon.setBounds(indicatorBounds);
        this.indicatorIcon.draw(canvas);

        canvas.restore();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        // Centres the reset and save pair, with buttonGap between them, across the width. For
        // example, a width of 400, two 60 px icons and a 20 px gap give left 130, so reset spans
        // 130 to 190 and save spans 210 to 270.
        int left = (bounds.width() - this.resetIcon.getIntrinsicWidth() - saveIcon.getIntrinsicWidth() - buttonGap) / 2;
        int top = buttonTop;
        int right = left + this.resetIcon.getIntrinsicWidth();
        int bottom = top + this.resetIcon.getIntrinsicHeight();

        this.resetIcon.setBounds(left, top, right, bottom);

        left += this.resetIcon.getIntrinsicWidth();
        left += buttonGap;
        int saveLeft = left;

        top = buttonTop;
        right = left + this.saveIcon.getIntrinsicWidth();
        bottom = top + this.saveIcon.getIntrinsicHeight();

        this.saveIcon.setBounds(left, top, right, bottom);

        // The track is centred horizontally, progressOffset below the save button's bottom, and
        // its centre becomes centerX and centerY for the slider maths.
        left = (getBounds().width() - this.progressIcon.getIntrinsicWidth()) / 2;

        top = bottom + this.progressOffset;
        right = left + this.progressIcon.getIntrinsicWidth();
        bottom = top + this.progressIcon.getIntrinsicHeight();

        progressBottom = bottom;

        this.centerX = left + (right - left) / 2;
        this.centerY = top + (bottom - top) / 2;

        this.progressBounds.set(left, top, right, bottom);

        top = centerY - indicatorIcon.getIntrinsicHeight() / 2;
        right = saveLeft + this.indicatorWidth;
        bottom = top + this.indicatorIcon.getIntrinsicHeight();

        // The indicator is vertically centred on the track. Its horizontal position here is
        // provisional, because draw moves it to match the slider value.
        this.indicatorBounds.set(saveLeft, top, right, bottom);

        touchBounds.left = progressBounds.left;
        touchBounds.top = indicatorBounds.top;

        touchBounds.right = progressBounds.right;
        touchBounds.bottom = indicatorBounds.bottom;

        // The notice icon sits 14 dp below the track and the popup 22 dp below that icon, each
        // centred by its intrinsic width.
        left = bounds.left + (bounds.width() - noticeIcon.getIntrinsicWidth()) / 2;
        top = progressBottom + ScreenMetrics.INSTANCE.dpToPx(14);
        right = left + noticeIcon.getIntrinsicWidth();
        noticeBottom = bottom = top + noticeIcon.getIntrinsicHeight();

        noticeIcon.setBounds(left, top, right, bottom);

        left = bounds.left + (bounds.width() - notice.getIntrinsicWidth()) / 2;
        top = noticeBottom + ScreenMetrics.INSTANCE.dpToPx(22);

        right = left + notice.getIntrinsicWidth();
        bottom = top + notice.getIntrinsicHeight();

        this.notice.setBounds(left, top, right, bottom);
    }
}
