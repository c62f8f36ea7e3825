/*
 * View that hosts a CheckSlider and forwards layout, touch, drawing and detach to it. By
 * implementing OnCheckListener it receives the slider's setChecked notifications, so each state
 * change updates checked before reaching the external listener.
 */
package com.valranex.app.widget.text;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CheckView extends View implements CheckSlider.OnCheckListener {
	protected CheckSlider slider;
	protected boolean checked;
	protected CheckSlider.OnCheckListener checkListener;

	public CheckView(Context context, AttributeSet attrs) {
		super(context, attrs);
		slider = new CheckSlider().init(context);
		setClickable(true);
	}

	@Override
	public void onCheckChanged(View view, boolean isChecked) {
		checked = isChecked;
		if (checkListener != null) checkListener.onCheckChanged(view, isChecked);
	}

	public boolean getChecked() {
		return checked;
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (slider != null) slider.onDestroy();
		// The listener is dropped here, so it must be set again if the view is reattached.
		checkListener = null;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (slider != null) {
			slider.onDraw(canvas);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		if (slider != null) slider.setBounds(1, 1, getWidth() - 1, getHeight() - 1, checked);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The View's own handling runs first and updates the pressed state that the slider reads
		// on release. The slider is given the checked state from before this event.
		boolean ret = super.onTouchEvent(event);
		if (slider != null) slider.handleTouch(event, this, checked);
		return ret;
	}

	public void setCheck(boolean check) {
		if (slider != null) slider.setChecked(this, check);
	}

	public void setOnCheckListener(CheckSlider.OnCheckListener listener) {
		checkListener = listener;
	}
}
