package com.valranex.app.widget.dlg;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.widget.text.CustomTagsGridView;

/**
 * The options of a multi-option cheat as a grid of items; a tap hands the option's index and text
 * to the item click listener, and the selected item shows as selected.
 */
public class DlgCheatRadioView extends CustomTagsGridView<String> {

	public DlgCheatRadioView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces all items; the item's index is the option's index in options.
	 */
	public void setOptions(LayoutInflater inflater, final String[] options) {
		removeAllViews();
		for (int i = 0; i < options.length; i++) {
			// A final copy of i for the click listener; each item keeps its own index.
			final int position = i;
			TextView item = (TextView) inflater.inflate(Resources2.LayoutIds.dlg_cheat_item_radio_item, this, false);
			item.setText(options[i]);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The listener is read at tap time, so one set after setOptions still gets the
					// taps.
					if (onItemClickListener != null) {
						onItemClickListener.onItemClick(v, position, options[position]);
					}
				}
			});
			addView(item);
		}
		// Runs after the new items are added, so the current position can reach them.
		setSelection(currentPosition);
	}
}
