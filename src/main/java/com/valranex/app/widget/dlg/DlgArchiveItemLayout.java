/*
 * Fills one save-slot row from an ArchiveFile and wires its four action controls. bind sets the
 * label, then the time and picture for a used slot or a prompt and a placeholder for an empty one.
 * It then calls bindAction once per control, which sets the control's visibility and replaces its
 * click listener. The listener is captured at bind time, so the row reports only to the most
 * recent listener and file.
 */
package com.valranex.app.widget.dlg;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.config.Resources2;
import cc.emu.app.R;

import com.valranex.app.callback.StateListener;
import com.valranex.app.model.ArchiveFile;
import com.valranex.app.model.FileOp;

/**
 * One save-slot row: label, save time and screenshot. An empty slot offers save (CREATE), a used
 * one load, overwrite (SAVE) and delete (DEL); each is reported to the StateListener.
 */
public class DlgArchiveItemLayout extends LinearLayout {

	public DlgArchiveItemLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Every view and all four listeners are set again on each call, so a row reused for another
	 * slot keeps nothing from the slot it showed before.
	 */
	public void bind(final ArchiveFile file, final StateListener listener) {
		((TextView) findViewById(R.id.dlg_archive_item_label)).setText(file.label);
		TextView timeView = findViewById(R.id.dlg_archive_item_time);
		ImageView imageView = findViewById(R.id.dlg_archive_item_image);
		if (file.used) {
			timeView.setText(DateFormat.format("yyyy-MM-dd HH:mm:ss", file.time));
			// BitmapFactory.decodeFile returns null when the file cannot be decoded, and
			// setImageBitmap(null) then leaves the image view empty.
			imageView.setImageBitmap(BitmapFactory.decodeFile(file.imageFile.getAbsolutePath()));
		} else {
			timeView.setText(Resources2.StringIds.dlg_archive_click_to_save);
			imageView.setImageResource(Resources2.DrawableIds.icon_bg);
		}
		// The create control is visible only when file.used is false, and the other three only
		// when it is true, so a row never shows both sets.
		bindAction(R.id.dlg_archive_item_create, !file.used, file, FileOp.CREATE, listener);
		bindAction(R.id.dlg_archive_item_load, file.used, file, FileOp.LOAD, listener);
		bindAction(R.id.dlg_archive_item_save, file.used, file, FileOp.SAVE, listener);
		bindAction(R.id.dlg_archive_item_del, file.used, file, FileOp.DEL, listener);
	}

	/**
	 * GONE rather than INVISIBLE lets the hidden controls give up their space in the row. The new
	 * click listener replaces any listener set by an earlier bind.
	 */
	private void bindAction(int id, boolean visible, final ArchiveFile file, final FileOp op, final StateListener listener) {
		View action = findViewById(id);
		action.setVisibility(visible ? View.VISIBLE : View.GONE);
		action.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With a null listener a click does nothing.
				if (listener != null) listener.onStateAction(file, op);
			}
		});
	}
}
