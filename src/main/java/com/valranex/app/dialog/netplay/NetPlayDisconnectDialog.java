package com.valranex.app.dialog.netplay;

import android.content.Context;
import android.view.View;

import com.valranex.app.EmuApplication;
import com.valranex.app.dialog.NoticeDialog;

import cc.emu.app.R;

public class NetPlayDisconnectDialog extends NoticeDialog {

    public NetPlayDisconnectDialog(Context context) {
        super(context);
    }

    /**
     * Confirming closes the dialog and calls disconnectNetPlay, the same hook the create and join
     * dialogs call on cancel.
     */
    @Override protected void onSure() {
        dismiss();
        EmuApplication.instance.disconnectNetPlay();
    }

    @Override protected void bindViews(View view) {
        super.bindViews(view);
        titleView.setText(R.string.toast_net_play_disconnect);
    }
}
