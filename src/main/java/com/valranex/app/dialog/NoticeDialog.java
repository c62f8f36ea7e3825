/*
 * Two-button confirm dialog with a title. Cancel goes through cancelAndExit, like back, while sure
 * calls onSure, which by default only dismisses. Subclasses override onSure or onCancelClicked and
 * can use the three text views once bindViews has run.
 */
package com.valranex.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cc.config.Resources2;

public class NoticeDialog extends FullscreenDialog{
    protected TextView cancelView;
    protected TextView sureView;
    protected TextView titleView;

    public NoticeDialog(Context context) {
        super(context);
    }

    /**
     * The default leaves the game paused. An override should call super so the dialog is still
     * dismissed and unregistered.
     */
    protected void onSure() {
        dismiss();
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_archive_notice;
    }

    /**
     * The cancel button acts like back: it dismisses, then calls resumeGame.
     */
    protected void onCancelClicked() {
        cancelAndExit();
    }

    @Override
    protected void bindViews(View rootView) {
        // The views are found through the dialog, so these ids must exist in the notice layout, or
        // the listener setup below fails.
        titleView = findViewById(Resources2.ItemIds.dlg_archive_notice_title);
        cancelView = findViewById(Resources2.ItemIds.dlg_archive_notice_cancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelClicked();
            }
        });
        sureView = findViewById(Resources2.ItemIds.dlg_archive_notice_sure);
        sureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
    }
}
