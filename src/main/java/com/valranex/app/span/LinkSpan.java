/*
 * A clickable text span drawn in a set color with an optional underline, yellow and underlined by
 * default. Subclasses put their behaviour in onSpanClick; onClick calls it and then invalidates
 * the view.
 */
package com.valranex.app.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;

/**
 * 链接样式的Span对象
 *
 */
public class LinkSpan extends ClickableSpan {

	/**
	 * 文本颜色
	 */
	protected int color;
	/**
	 * 是否高亮
	 */
	protected boolean highlighted;
	/**
	 * 是否带有下划线
	 */
	protected boolean underline;

	protected boolean pressed;

	public LinkSpan() {
		color = EmuApplication.instance.getResources().getColor(Resources2.ColorIds.color_yellow);
		underline = true;
	}

	public boolean isHighlighted() {
		return highlighted;
	}

	public LinkSpan setColor(int color) {
		this.color = color;
		return this;
	}

	public LinkSpan setHighlighted(boolean highlighted) {
		this.highlighted = highlighted;
		return this;
	}

	public void onSpanClick(View widget) {

	}

	@Override
	public final void onClick(View widget) {
		onSpanClick(widget);
		// Redrawing makes updateDrawState run again, so any color or underline change made in
		// onSpanClick shows up.
		widget.invalidate();
	}

	public LinkSpan setUnderline(boolean underline) {
		this.underline = underline;
		return this;
	}

	public void setPressed(boolean pressed) {
		this.pressed = pressed;
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		ds.setColor(color);
		ds.setUnderlineText(underline);
	}

}
