/*
 * Dialog container that lays out its visible children in a vertical stack and draws a close icon
 * 13dp in from the top-right corner. Layout computes both the icon's bounds and a larger hit
 * rectangle. Touch events record the last touch point and tint the icon while a press stays inside
 * that rectangle. performClick then reads the pressed flag to choose between the close action and
 * a normal click.
 */
package com.valranex.app.widget.dlg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.util.DialogManager;
import com.valranex.app.util.ScreenMetrics;

/**
 * Stacks visible children top to bottom and draws a close icon at the top right. A tap on the icon
 * runs the cancel listener, or resumeGame when none is set, and then dismisses all dialogs.
 */
public class DlgLayout extends LinearLayout {
	/**
	 * Coordinates of the most recent touch event in view space, read by isCloseHit.
	 */
	protected int touchX;
	protected int touchY;

	/**
	 * Set on a DOWN inside the close hit area. Cleared by moving out of it, by CANCEL, or by
	 * performClick, which consumes it.
	 */
	private boolean pressed;

	private Rect closeHitRect = new Rect();
	private Drawable closeIcon;
	private boolean showClose = true;
	private View.OnClickListener cancelClickListener;

	public DlgLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		closeIcon = getResources().getDrawable(Resources2.DrawableIds.dlg_close);
		setClickable(true);
	}

	/**
	 * Places the icon at its intrinsic size, 13dp from the top and right edges, and grows the hit
	 * rectangle by 10dp on every side so a touch slightly outside the icon still counts. It reads
	 * getWidth, so the result only means something once the view has a size.
	 */
	protected void updateCloseBounds() {
		if (closeIcon != null) {
			int padding = ScreenMetrics.INSTANCE.dpToPx(13.0F);
			int left = getWidth() - padding - closeIcon.getIntrinsicWidth();
			int top = padding;
			int right = left + closeIcon.getIntrinsicWidth();
			int bottom = top + closeIcon.getIntrinsicHeight();

			closeIcon.setBounds(left, top, right, bottom);

			closeHitRect.set(left, top, right, bottom);
			closeHitRect.inset(-ScreenMetrics.INSTANCE.dpToPx(10.0F), -ScreenMetrics.INSTANCE.dpToPx(10.0F));
		}
	}

	public boolean isCloseHit() {
		return closeIcon != null && closeHitRect.contains(touchX, touchY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (showClose && closeIcon != null) {
			closeIcon.draw(canvas);
		}
	}

	/**
	 * Replaces LinearLayout's own layout: each visible child spans the full width inside padding
	 * and margins and starts below the previous child's bottom margin, whatever the gravity or
	 * orientation.
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		updateCloseBounds();
		int top = getPaddingTop();
		for (int i = 0; i < getChildCount(); i++) {
			View c = getChildAt(i);
			if (c.getVisibility() == View.VISIBLE) {
				LayoutParams lp = (LayoutParams) c.getLayoutParams();

				// calculate top, left, and right
				t = top + lp.topMargin;
				l = getPaddingLeft() + lp.leftMargin;
				r = getWidth() - getPaddingRight() - lp.rightMargin;

				// calculate bottom
				b = getHeight() - t;	// free space
				// If the child plus its bottom margin and the bottom padding does not fit, the
				// child ends at the view height minus its bottom margin. Example: height 500, top
				// 400, measured 150, margin 10, padding 20 gives 100 < 180, so bottom becomes 490.
				if (b < c.getMeasuredHeight() + lp.bottomMargin + getPaddingBottom()) {
					// clip to the remaining space
					b = t + b - lp.bottomMargin;
				} else {
					b = t + c.getMeasuredHeight();
				}

				c.layout(l, t, r, b);
				top = b + lp.bottomMargin;
			}
		}
	}

	/**
	 * The coordinates are stored before the switch so isCloseHit sees this event's position.
	 * super.onTouchEvent still runs for every event, which drives the clickable view's pressed
	 * state and its call to performClick.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent ev) {

		touchX = (int)ev.getX();
		touchY = (int)ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// UP leaves pressed set, so performClick, which super.onTouchEvent triggers
			// afterwards, still sees the close tap. CANCEL clears it: the tap is over.
			if (pressed) {
				closeIcon.clearColorFilter();
				invalidate();
			}
			if (ev.getAction() == MotionEvent.ACTION_CANCEL) pressed = false;
			break;
		case MotionEvent.ACTION_DOWN:
			pressed = false;
			if (isCloseHit()) {
				pressed = true;
				// Dims the icon with a half-transparent black tint over its pixels while it is
				// held.
				closeIcon.setColorFilter(0x80000000, PorterDuff.Mode.SRC_ATOP);
				invalidate();
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (pressed && !isCloseHit()) {
				pressed = false;
				closeIcon.clearColorFilter();
				invalidate();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * A close tap never reaches super.performClick, so an OnClickListener set on this view runs
	 * only for taps outside the close area, or when showClose is false.
	 */
	@Override
	public boolean performClick() {
		boolean retVal = pressed;
		pressed = false;
		if (retVal && showClose) {
			if (cancelClickListener != null) cancelClickListener.onClick(this);
			else {
				EmuApplication.instance.resumeGame();
			}
			// Runs in both cases, after the cancel listener or resumeGame.
			DialogManager.getInstance().dismissAll(getContext());
		} else {
			retVal = super.performClick();
		}
		return retVal;
	}

	public void setCancelClickListener(OnClickListener cancelClickListener) {
		this.cancelClickListener = cancelClickListener;
	}

	public void setShowClose(boolean showClose) {
		this.showClose = showClose;
	}
}
