/*
 * Lists the main-menu items as tappable text rows, with a divider between each pair. While a net
 * game is running, ARCHIVE rows are greyed out and tapping them does nothing. Any other tap
 * dismisses the dialog and then passes the item, with the dialog's context, to the listener if one
 * is set.
 */
package com.valranex.app.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.ContextSelectListener;
import com.valranex.app.model.MenuItem;

import java.util.List;

public class MainDialog extends FullscreenDialog {
    /**
     * Taken once at construction, so the menu shows the items as they were when the dialog was
     * built.
     */
    private List<MenuItem> items = EmuApplication.instance.getMainMenuItems();
    private ContextSelectListener listener;

    public MainDialog(Context context) {
        super(context);
    }

    /**
     * Must be set before a row is tapped; otherwise a tap only dismisses the dialog.
     */
    public MainDialog setListener(ContextSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_main;
    }

    @Override
    protected void bindViews(View rootView) {
        // Looked up on the dialog rather than on rootView, which works because BaseDialog sets the
        // content before bindViews.
        final ViewGroup contentLayout = findViewById(Resources2.ItemIds.dlg_main_content);
        int i=0;
        final int size = items.size();
        boolean isNetPlaying = EmuApplication.instance.isNetPlaying();
        for (final MenuItem item : items) {
            final TextView textView = (TextView) inflater.inflate(Resources2.LayoutIds.dlg_main_item,null);
            // The lock is fixed when the rows are built, so a net game starting or ending while
            // the dialog is open does not change it.
            boolean locked = isNetPlaying && MenuItem.ItemKind.ARCHIVE.equals(item.kind);
            if (locked){
                textView.setTextColor(getResources().getColor(Resources2.ColorIds.color_text_gray_light));
                textView.setBackgroundResource(Resources2.ColorIds.color_text);
            }else{
                textView.setTextColor(getResources().getColor(Resources2.ColorIds.color_dlg_content_item_text));
                textView.setBackgroundResource(Resources2.DrawableIds.drawable_selector_transparent);
            }
            textView.setText(item.text);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!locked){
                        // The dialog is dismissed before the callback runs, and under
                        // FullscreenDialog's rules this does not resume the game.
                        dismiss();
                        if (listener!=null)
                            listener.onContextSelected(mContext, item);
                    }
                }
            });
            contentLayout.addView(textView);
            i++;
            // i counts the rows added so far, so a line follows every row except the last: a size
            // of 4 gives 3 lines.
            if (i<size){
                // Passing contentLayout as the parent attaches the inflated line directly.
                inflater.inflate(Resources2.LayoutIds.dlg_main_line,contentLayout);
            }
        }

    }
}
