/*
 * Drawing and touch logic for a switch-style toggle, owned by a host View that forwards its events
 * here. init creates the paint and rectangles and must run first. setBounds, called from the
 * host's layout, fixes the track and thumb geometry and enables animation. handleTouch drags the
 * thumb and, on release, picks the new state. setChecked reports that state to the host when the
 * host is an OnCheckListener, then animates the thumb. onDraw blends the track colour from
 * unchecked to checked according to the thumb's position.
 */
package com.valranex.app.widget.text;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;

import cc.config.Resources2;

import com.valranex.app.util.AnimatorUtil;
import com.valranex.app.util.ScreenMetrics;

public class CheckSlider {
	/**
	 * Pixel gap between the track edge and the thumb on every side.
	 */
	private final static int INSET = 4;

	protected boolean laidOut;
	protected ValueAnimator animator;
	Paint paint;
	RectF trackRect;
	RectF thumbRect;
	private VelocityTracker velocityTracker;

	int currentColor;
	int checkedColor;
	int uncheckedColor;
	int thumbColor;
	float thumbSize;
	float trackLeft;
	float trackRight;
	/**
	 * Distance the thumb's left edge moves between the two ends; onDraw divides by it to get a
	 * progress from 0 to 1.
	 */
	float travel;
	/**
	 * Extra width, 7.5dp, added to the thumb on the side facing the opposite end while it is
	 * pressed.
	 */
	float pressExpand;
	private int lastX;
	private int minFlingVelocity;
	private int maxFlingVelocity;

	/**
	 * Does nothing before setBounds. When checked, the animated value is the thumb's left edge,
	 * otherwise its right edge, so the width is kept while moving, including any press expansion.
	 * Near the end, the far edge is pinned to the track edge. Example: a thumb 32 wide plus 10 of
	 * expansion, ending at left = trackRight - 32, would reach trackRight + 10, so it is cut back
	 * to trackRight and 32 wide.
	 */
	private void animateThumb(final View view, float start, float end, final boolean checked) {
		if (!laidOut)
			return;
		cancelAnimation();

		animator = new ValueAnimator();
		animator.setFloatValues(start, end);
		animator.setDuration(100);
		animator.setInterpolator(new AccelerateDecelerateInterpolator());
		animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float value = Float.parseFloat(animation.getAnimatedValue().toString());
				if (checked) {
					thumbRect.offsetTo(value, thumbRect.top);
					if (thumbRect.left >= trackRight - thumbSize - pressExpand)
						thumbRect.right = trackRight;
				} else {
					float width = thumbRect.width();
					thumbRect.offsetTo(value - width, thumbRect.top);
					if (thumbRect.right <= trackLeft + thumbSize + pressExpand)
						thumbRect.left = trackLeft;
				}
				view.invalidate();
			}
		});
		animator.addListener(new Animator.AnimatorListener() {
			@Override
			public void onAnimationCancel(Animator animation) {
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				if (checked)
					currentColor = checkedColor;
				else
					currentColor = uncheckedColor;
				view.invalidate();
			}

			@Override
			public void onAnimationRepeat(Animator animation) {
			}

			@Override
			public void onAnimationStart(Animator animation) {
			}
		});
		animator.start();
	}

	private void resetVelocityTracker() {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
	}

	private void recycleVelocityTracker() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	/**
	 * Example: bounds 1,1,101,41 give a thumb 32 tall and 32 wide from 5 to 37, with trackLeft 5,
	 * trackRight 97 and travel 60. When checked, the thumb is shifted by 60 to span 65 to 97.
	 */
	public void setBounds(int left, int top, int right, int bottom, boolean checked) {
		laidOut = true;
		trackRect.left = left;
		trackRect.top = top;
		trackRect.right = right;
		trackRect.bottom = bottom;
		thumbRect.top = top + INSET;
		thumbRect.bottom = bottom - INSET;
		trackLeft = left + INSET;
		trackRight = right - INSET;
		thumbSize = thumbRect.height();
		thumbRect.left = trackLeft;
		thumbRect.right = thumbRect.left + thumbRect.height();
		currentColor = uncheckedColor;
		if (checked) {
			currentColor = checkedColor;
			thumbRect.offset(trackRight - thumbRect.right, 0);
		}
		travel = trackRight - thumbSize - trackLeft;
	}

	public void handleTouch(MotionEvent ev, View view, boolean checked) {
		int velocityX;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The thumb grows toward the side it would move to.
			if (checked) {
				thumbRect.left -= pressExpand;
			} else {
				thumbRect.right += pressExpand;
			}
			resetVelocityTracker();
			break;
		case MotionEvent.ACTION_MOVE:
			int x = (int) ev.getX();
			// lastX is set at the end of every call, so each MOVE shifts the thumb by the distance
			// since the previous event.
			thumbRect.offset(x - lastX, 0);
			break;
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			VelocityTracker velocityTracker = this.velocityTracker;
			// Velocity is in pixels per second, capped at the system's maximum fling velocity.
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			velocityX = (int) velocityTracker.getXVelocity();
			boolean nextState = checked;
			// A fling faster than the minimum decides by its direction. Otherwise, once the view
			// is no longer pressed, the thumb centre is compared with the track's centre. A
			// plain tap toggles.
			if (Math.abs(velocityX) > minFlingVelocity) {
				if (velocityX > 0) {
					nextState = true;
				} else {
					nextState = false;
				}
			} else if (!view.isPressed()) {
				if (checked && thumbRect.centerX() < trackRect.centerX()) {
					nextState = false;
				} else if (!checked && thumbRect.centerX() > trackRect.centerX()) {
					nextState = true;
				}
			} else {
				nextState = !checked;
			}
			setChecked(view, nextState);
			break;
		default:
		}
		// keep the thumb inside the track and redraw
		velocityTracker.addMovement(ev);
		if (thumbRect.left < trackLeft) {
			thumbRect.offset(trackLeft - thumbRect.left, 0);
		} else if (thumbRect.right > trackRight) {
			thumbRect.offset(trackRight - thumbRect.right, 0);
		}
		lastX = (int) ev.getX();
		view.invalidate();
	}

	/**
	 * The listener is told before the animation starts, so the state changes at once. Before
	 * setBounds the animation is skipped, and the thumb is placed from the state passed to the
	 * next setBounds.
	 */
	public void setChecked(View view, boolean checked) {
		float start;
		float end;
		if (checked) {
			start = thumbRect.left;
			end = trackRight - thumbSize;
		} else {
			start = thumbRect.right;
			end = trackLeft + thumbSize;
		}
		if (view instanceof OnCheckListener) {
			((OnCheckListener) view).onCheckChanged(view, checked);
		}
		animateThumb(view, start, end, checked);
	}

	protected void cancelAnimation() {
		AnimatorUtil.cancel(animator);
		animator = null;
	}

	public void onDestroy() {
		cancelAnimation();
		recycleVelocityTracker();
	}

	public void onDraw(Canvas canvas) {
		try {
			// Progress runs from 0 at the left end to travel at the right; at 30 of 60, each
			// channel is halfway between the two colours. Alpha is always 255, and any exception
			// here is swallowed.
			float progress = thumbRect.left - trackLeft;

			currentColor = Color.argb(255, (int) (Color.red(uncheckedColor) + (Color.red(checkedColor) - Color.red(uncheckedColor)) * progress / travel),
					(int) (Color.green(uncheckedColor) + (Color.green(checkedColor) - Color.green(uncheckedColor)) * progress / travel),
					(int) (Color.blue(uncheckedColor) + (Color.blue(checkedColor) - Color.blue(uncheckedColor)) * progress / travel));

			paint.setColor(currentColor);
			canvas.drawRoundRect(trackRect, trackRect.height() / 2, trackRect.height() / 2, paint);
			paint.setColor(thumbColor);
			canvas.drawRoundRect(thumbRect, thumbRect.height() / 2, thumbRect.height() / 2, paint);
		} catch (Exception ex) {
		}
	}

	public CheckSlider init(Context context) {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackRect = new RectF();
		thumbRect = new RectF();

		// The checked colour is the same resource as the starting currentColor. Returning this
		// lets the caller chain init onto the constructor.
		currentColor = context.getResources().getColor(Resources2.ColorIds.color_red);
		uncheckedColor = context.getResources().getColor(Resources2.ColorIds.color_dlg_check_normal);
		checkedColor = currentColor;
		thumbColor  = context.getResources().getColor(Resources2.ColorIds.color_common_white);

		pressExpand = ScreenMetrics.INSTANCE.dpToPx(7.5F);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		return this;
	}

	public interface OnCheckListener {
		/**
		 * Called when the checked state of the view has changed.
		 *
		 * @param buttonView
		 *            The view whose state has changed.
		 * @param isChecked
		 *            The new checked state of buttonView.
		 */
		void onCheckChanged(View buttonView, boolean isChecked);
	}

}
