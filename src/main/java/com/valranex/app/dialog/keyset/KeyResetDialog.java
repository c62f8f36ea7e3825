package com.valranex.app.dialog.keyset;

import android.content.Context;
import android.view.View;

import cc.config.Resources2;

import com.valranex.app.config.DataStore;
import com.valranex.app.dialog.NoticeDialog;

/**
 * Asks before resetting the key settings; confirming clears this game's combos and multi-hit
 * keys, closes the dialog and resumes the game.
 */
public class KeyResetDialog extends NoticeDialog {

    public KeyResetDialog(Context context) {
        super(context);
    }

    @Override
    protected void onSure() {
        // Confirm goes through onConfirm, so a subclass can replace the reset without overriding
        // onSure.
        onConfirm();
    }

    protected void onConfirm() {
        // Cleared before cancelAndExit closes the dialog.
        DataStore.INSTANCE.clear();
        cancelAndExit();
    }

    @Override
    protected void bindViews(View rootView) {
        super.bindViews(rootView);
        titleView.setText(Resources2.StringIds.dlg_key_set_reset_notice);
    }
}
