/*
 * Feeds a list of ArchiveFile entries into list rows: getView inflates or reuses a row, writes a
 * numbered label into the item and binds the item and the shared StateListener to the row's
 * DlgArchiveItemLayout. setItems and setListener must be called before the list draws.
 */
package com.valranex.app.archive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cc.config.Resources2;

import com.valranex.app.callback.StateListener;
import com.valranex.app.model.ArchiveFile;
import com.valranex.app.widget.dlg.DlgArchiveItemLayout;

import java.util.List;

public class ArchiveAdapter extends BaseAdapter {

    public ArchiveAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ArchiveFile> items) {
        this.items = items;
    }

    private List<ArchiveFile> items;
    private Context mContext;
    private LayoutInflater inflater;
    private StateListener listener;

    @Override
    public int getCount() {
        // A null list, before setItems is called, shows as an empty list rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(Resources2.LayoutIds.dlg_archive_item, null);
        }
        DlgArchiveItemLayout layoutItem = convertView.findViewById(Resources2.ItemIds.dlg_archive_item);
        ArchiveFile archiveFile = items.get(position);
        // The label is rebuilt on every bind from the zero-based index; index 0 passes 1 to the
        // format string, so rows are numbered from one.
        archiveFile.label = mContext.getString(Resources2.StringIds.dlg_archive_item_text, archiveFile.index + 1);
        layoutItem.bind(archiveFile, listener);
        return convertView;
    }
}
