/*
 * Vertical LinearLayout that centres its children inside 15dp of padding on every side;
 * setWillNotDraw(false) lets onDraw run even without a background.
 */
package com.valranex.app.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.valranex.app.util.ScreenMetrics;

public class DlgParentLayout extends LinearLayout {

	public DlgParentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER);
		int p = ScreenMetrics.INSTANCE.dpToPx(15.0F);
		setPadding(p, p, p, p);
		setOrientation(VERTICAL);
		setWillNotDraw(false);	// make on draw dispatched
	}

}
