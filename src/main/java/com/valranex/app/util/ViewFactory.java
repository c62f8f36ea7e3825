/*
 * Builds the accept/decline screen in code rather than from a layout: a centred vertical column of
 * the app's label and two buttons whose clicks go straight to the BaseView.
 */
package com.valranex.app.util;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.callback.BaseView;

public class ViewFactory {

    /**
     * The accept/decline screen: the app's name above an accept and a decline button, which call
     * the BaseView's onAccept and onDecline.
     */
    public static View create(Context context, final BaseView callback) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView text = new TextView(context);
        // The label is the app's name from its application info, as the package manager loads it.
        text.setText(context.getApplicationInfo().loadLabel(context.getPackageManager()));
        layout.addView(text);

        Button accept = new Button(context);
        // Both texts are string resource ids, resolved by setText(int).
        accept.setText(Resources2.StringIds.dlg_archive_action_sure);
        accept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap calls the callback again; the screen does not remove itself.
                callback.onAccept();
            }
        });
        layout.addView(accept);

        Button decline = new Button(context);
        decline.setText(Resources2.StringIds.dlg_archive_action_cancel);
        decline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onDecline();
            }
        });
        layout.addView(decline);
        // No LayoutParams are set; the caller's container sizes the layout when adding it.
        return layout;
    }
}
