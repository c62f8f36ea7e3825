/*
 * Shows the hosting notices, with this device's local IP in red after the second one, and starts a
 * net-play host as soon as the views are bound. The host result comes back through a toggle
 * callback, and the cancel button routes to cancelAndExit.
 */
package com.valranex.app.dialog.netplay;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.ToggleListener;
import com.valranex.app.dialog.FullscreenDialog;
import com.valranex.app.util.AnimatorUtil;
import com.valranex.app.util.NetworkUtils;
import com.valranex.app.util.ToastManager;
import com.valranex.app.widget.dlg.DlgLayout;

import cc.emu.app.R;

public class NetPlayCreateDialog extends FullscreenDialog {
    public NetPlayCreateDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_net_play_create;
    }

    @Override
    protected void cancelAndExit() {
        // Cancelling calls disconnectNetPlay; this override does not dismiss the dialog itself.
        EmuApplication.instance.disconnectNetPlay();
    }

    @Override protected void bindViews(View view) {
        ((DlgLayout)findViewById(R.id.dlg_net_play_create_layout)).setCancelClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cancelAndExit();
            }
        });
        TextView t1 = findViewById(R.id.dlg_net_play_create_1);
        t1.setText(getResources().getString(R.string.dlg_net_play_create_notice_1));
        TextView t3 = findViewById(R.id.dlg_net_play_create_3);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(getResources().getString(R.string.dlg_net_play_create_notice_3));
        // start and end bracket only the appended IP, so the red span colors the address and
        // leaves the notice text alone.
        int start = builder.length();
        String address = NetworkUtils.getLocalIp();
        // A null or empty IP appends nothing, so start equals end and the span covers no
        // characters.
        builder.append(TextUtils.isEmpty(address)?"":address);
        int end = builder.length();
        ForegroundColorSpan span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.color_red));
        AnimatorUtil.applySpan(builder, span, start, end);
        t3.setText(builder);
        // Hosting starts inside bindViews, so every binding of this dialog starts a host. On
        // success the dialog is dismissed and a success toast is shown. On failure only an error
        // toast is shown, and the dialog stays open for cancel.
        EmuApplication.instance.startNetHost(new ToggleListener() {
            @Override
            public void onToggled(boolean newState) {
                if( newState ){
                    dismiss();
                    ToastManager.INSTANCE.showLongRes(R.string.toast_create_net_success);
                } else {
                    ToastManager.INSTANCE.showLongRes(R.string.toast_create_net_error);
                }
            }
        });
    }
}
