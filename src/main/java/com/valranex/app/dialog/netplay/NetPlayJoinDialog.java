/*
 * Lets the user type a host IP and join a net-play game at it. On every edit a text watcher stores
 * the raw text in joinAddress and checks it against this device's subnet, showing a format hint
 * toast when it looks wrong. The join button passes joinAddress to joinNetGame, and an enable
 * callback dismisses on success or toasts an error. Cancel routes to disconnectNetPlay.
 */
package com.valranex.app.dialog.netplay;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.EnableListener;
import com.valranex.app.dialog.FullscreenDialog;
import com.valranex.app.util.NetworkUtils;
import com.valranex.app.util.ToastManager;
import com.valranex.app.widget.dlg.DlgLayout;

import cc.emu.app.R;

public class NetPlayJoinDialog extends FullscreenDialog {

    /**
     * Raw text of the address field, stored on every edit whether or not it passed the checks. It
     * is null until the first edit, and the join button sends it as it stands.
     */
    private String joinAddress;


    public NetPlayJoinDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_net_play_join;
    }

    @Override
    protected void cancelAndExit() {
        EmuApplication.instance.disconnectNetPlay();
    }

    @Override protected void bindViews(View view) {
        ((DlgLayout)findViewById(R.id.dlg_net_play_join_layout)).setCancelClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                cancelAndExit();
            }
        });
        // Let the soft keyboard show for the address input
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        EditText addressInput = findViewById(R.id.dlg_net_play_join_input);
        addressInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int ipInt = NetworkUtils.getIpAddress(mContext);
                // Bytes are read from the lowest upward and the top byte is dropped. For example,
                // if ipInt's low three bytes are 10, 0 and 1, the prefix is "10.0.1.".
                String subnetPrefix =
                        (ipInt & 0xFF) + "." +
                                ((ipInt >> 8) & 0xFF) + "." +
                                ((ipInt >> 16) & 0xFF) + ".";
                String input = s.toString();
                String[] parts = input.split("\\.");
                joinAddress = input;
                // Input that is still a beginning of the prefix, including the empty field, counts
                // as unfinished and gets no hint.
                if( subnetPrefix.startsWith(input) ){
                    return;
                }
                String tip = getResources().getString(R.string.toast_input_ip_format,subnetPrefix);
                // split drops trailing empty strings, so "10.0.2." has 3 parts and gets the hint
                // here unless it matched the prefix above.
                if( parts.length<4 ){
                    ToastManager.INSTANCE.showLong(tip);
                    return;
                }
                try{
                    int lastOctet = Integer.parseInt(parts[parts.length-1]);
                    if( lastOctet<=0 || lastOctet>=255 ){
                        throw new Exception("");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    ToastManager.INSTANCE.showLong(tip);
                }
            }
        });
        findViewById(R.id.dlg_net_play_join_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Success dismisses the dialog with a success toast. Failure shows an error toast
                // and keeps the dialog open so the user can try again.
                EmuApplication.instance.joinNetGame(joinAddress, new EnableListener() {
                    @Override
                    public void onEnabledChanged(boolean enable) {
                        if( enable ){
                            dismiss();
                            ToastManager.INSTANCE.showLongRes(R.string.toast_join_net_success);
                        } else {
                            ToastManager.INSTANCE.showLongRes(R.string.toast_join_net_error);
                        }

                    }
                });
            }
        });
    }
}
