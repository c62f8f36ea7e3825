/*
 * Draws a dismissable message panel: a rounded rectangle holding word-wrapped text from resources,
 * with a close icon in the top-right corner. The width is fixed at 281 dp and the height comes
 * from the laid-out text, so a parent can size the panel from its intrinsic size before setting
 * bounds. onBoundsChange then places the background, the icon and the close hit area. While the
 * panel is visible, handleTouch consumes every touch and hides the panel when a press that began
 * on the close area is released.
 */
package com.valranex.app.widget.control;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.MotionEvent;

import cc.config.Resources2;

import com.valranex.app.util.ScreenMetrics;

public class NoticeDrawable extends ColorDrawable {
    private boolean closePressed;

    private Drawable closeIcon;

    private Paint paint;
    private int backgroundColor;
    private float cornerRadius;
    private RectF backgroundRect;

    private Rect closeTouchBounds;

    private int width;
    private int height;

    private Layout textLayout;
    private int textPaddingX;
    private int textPaddingY;

    public NoticeDrawable(Context context) {
        this.backgroundRect = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.closeTouchBounds = new Rect();

        // mutate gives this drawable its own state, so changes to it do not reach other users of
        // the same resource.
        this.closeIcon = context.getResources().getDrawable(Resources2.DrawableIds.dlg_close).mutate();

        this.cornerRadius = ScreenMetrics.INSTANCE.dpToPx(10);
        this.backgroundColor = 0xCC0D1B26;

        this.width = ScreenMetrics.INSTANCE.dpToPx(281);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(0xFF9CC5D8);

        textPaint.setTextSize(ScreenMetrics.INSTANCE.dpToPx(12));

        String text = context.getResources().getString(Resources2.StringIds.text_emu_adjust_notice);
        textPaddingX = ScreenMetrics.INSTANCE.dpToPx(13);
        textPaddingY = ScreenMetrics.INSTANCE.dpToPx(13);

        // The text width leaves room for the left padding, 27 dp and the close icon. At 1 px per
        // dp with a 24 px icon, that is 281 - 13 - 27 - 24 = 217 px.
        int maxWidth = this.width - textPaddingX;
        maxWidth -= ScreenMetrics.INSTANCE.dpToPx(22 + 5) + this.closeIcon.getIntrinsicWidth();

        this.textLayout = new StaticLayout(text, textPaint, maxWidth, Layout.Alignment.ALIGN_NORMAL,
                1.0f, ScreenMetrics.INSTANCE.dpToPx(5), false);

        // Text height plus padding above and below.
        this.height = textLayout.getHeight() + textPaddingY*2;
    }

    public boolean handleTouch(int action, int x, int y) {
        if (!isVisible()) return false;

        boolean contains = this.closeTouchBounds.contains(x, y);

        if (action == MotionEvent.ACTION_DOWN) {
            closePressed = contains;
        }
        else if (MotionEvent.ACTION_UP == action) {
            if (closePressed) {
                setVisible(false, false);
            }
        }
        else if (closePressed && !contains) {
            closePressed = false;
        }

        return true;
    }

    public boolean contains(int x, int y) {
        return getBounds().contains(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) return;

        paint.setColor(backgroundColor);
        canvas.drawRoundRect(this.backgroundRect, cornerRadius, cornerRadius, paint);

        canvas.save();
        // The layout draws from its own origin, so the canvas is shifted to the padded corner. It
        // is restored before the close icon, which is drawn at absolute bounds.
        canvas.translate(textPaddingX + backgroundRect.left, textPaddingY + backgroundRect.top);

        textLayout.draw(canvas);

        canvas.restore();

        this.closeIcon.draw(canvas);
    }

    @Override
    public int getIntrinsicHeight() {
        return this.height;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.width;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        this.backgroundRect.set(bounds);

        int left = bounds.right - ScreenMetrics.INSTANCE.dpToPx(10) - this.closeIcon.getIntrinsicWidth();
        int top = bounds.top + ScreenMetrics.INSTANCE.dpToPx(11);

        int right = left + this.closeIcon.getIntrinsicWidth();
        int bottom = top + this.closeIcon.getIntrinsicHeight();

        this.closeIcon.setBounds(left, top, right, bottom);

        int delta = ScreenMetrics.INSTANCE.dpToPx(10);
        // The close hit area extends 10 dp beyond the icon on every side, so taps just outside the
        // icon still count.
        this.closeTouchBounds.set(left - delta, top - delta, right + delta, bottom + delta);
    }
}
