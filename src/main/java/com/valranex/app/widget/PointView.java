/*
 * TextView that skips TextView's own drawing and paints its text at x = 0 in the current text
 * colour, vertically centred.
 */
package com.valranex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class PointView extends TextView {
    public PointView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());

        //Baseline that centres the text vertically
        float textY = (getHeight() - (paint.descent() - paint.ascent())) / 2 - paint.ascent();
        // Example: a height of 100, an ascent of -30 and a descent of 10 give (100 - 40) / 2 + 30
        // = 60 as the baseline.
        canvas.drawText(getText().toString(), 0, textY, paint);
        canvas.restore();
    }
}
