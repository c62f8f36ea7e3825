/*
 * Reuses the notice dialog as an exit prompt: it sets the exit title and hides the close control.
 * On confirm, it dismisses first and then calls EmuApplication.exit.
 */
package com.valranex.app.dialog;

import android.content.Context;
import android.view.View;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.widget.dlg.DlgLayout;

public class ExistsDialog extends NoticeDialog{

    public ExistsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSure() {
        // Dismissing first means the dialog is closed and unregistered before the app exits.
        super.onSure();

        EmuApplication.instance.exit();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        DlgLayout layout = rootView.findViewById(Resources2.ItemIds.dlg_archive_notice_layout);
        layout.setShowClose(false);
        titleView.setText(Resources2.StringIds.dlg_exists_game);
    }
}
