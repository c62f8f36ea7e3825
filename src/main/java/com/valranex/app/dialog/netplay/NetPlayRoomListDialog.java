/*
 * Lists the net-play menu items as tappable rows, with a divider inflated between neighbouring
 * rows. Which rows are enabled depends on whether net play is running at bind time. Tapping an
 * enabled row dismisses the dialog and then hands the item to the listener set through
 * setListener. A toast warns when the network is not Wi-Fi.
 */
package com.valranex.app.dialog.netplay;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.ContextChangeListener;
import com.valranex.app.dialog.FullscreenDialog;
import com.valranex.app.model.MenuItem;
import com.valranex.app.util.NetworkUtils;
import com.valranex.app.util.ToastManager;

import cc.emu.app.R;

import java.util.List;

public class NetPlayRoomListDialog extends FullscreenDialog {

    /**
     * Fetched once in the constructor. bindViews reads isNetPlaying separately when it builds the
     * rows.
     */
    private List<MenuItem> items;
    /**
     * Optional; when it is null, tapping an enabled row only dismisses the dialog.
     */
    private ContextChangeListener listener;

    public NetPlayRoomListDialog(Context context) {
        super(context);
        items = EmuApplication.instance.getNetPlayMenuItems();
        // The warning appears when the dialog is constructed, before it is shown, and does not
        // stop it from opening.
        if (NetworkUtils.getNetworkType(context) != NetworkUtils.NetworkType.WIFI) {
            ToastManager.INSTANCE.showLongRes(R.string.toast_network_is_not_wifi);
        }
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public NetPlayRoomListDialog setListener(ContextChangeListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dlg_net_play;
    }

    @Override protected void bindViews(View view) {
        ViewGroup contentLayout = findViewById(R.id.dlg_net_play_content);
        int total = items.size();
        int count = 0;
        boolean netPlaying = EmuApplication.instance.isNetPlaying();
        for( final MenuItem item : items ) {
            TextView textView = (TextView)inflater.inflate(R.layout.dlg_main_item, null);
            // While playing only the disconnect item is enabled; otherwise everything but it
            boolean disabled = !netPlaying ? MenuItem.ItemKind.NET_DISCONNECT.equals(item.kind) : !MenuItem.ItemKind.NET_DISCONNECT.equals(item.kind);
            // Disabled rows get light gray text on a plain color background instead of the
            // transparent selector used by enabled rows.
            if( disabled ) {
                textView.setTextColor(getResources().getColor(R.color.color_text_gray_light));
                textView.setBackgroundResource(R.color.color_text);
            } else {
                textView.setTextColor(getResources().getColor(R.color.color_dlg_content_item_text));
                textView.setBackgroundResource(R.drawable.drawable_selector_transparent);
            }
            textView.setText(item.text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Disabled rows still carry a click listener, but it does nothing for them.
                    if( !disabled ) {
                        // The dialog is dismissed first, then the listener gets the dialog's
                        // context and the tapped item.
                        dismiss();
                        if (listener != null) {
                            listener.onContextChanged(mContext, item);
                        }
                    }
                }
            });
            contentLayout.addView(textView);
            // The pre-increment puts dividers only between rows: with 3 items, dividers follow the
            // first two rows, giving 2 in total.
            if( ++count<total ) {
                inflater.inflate(R.layout.dlg_main_line, contentLayout);
            }
        }
    }
}
