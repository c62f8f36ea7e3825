/*
 * Builds a fullscreen list of cheat rows from the current game config, one row per CheatItem, in
 * list order. Switch items get a check view that stores 0 or 1 in item.value and calls applyCheat
 * on a real change. Other items get a radio group whose chosen index becomes item.value. The
 * CheatItem objects are changed in place, so the config holds the new values after the dialog
 * closes.
 */
package com.valranex.app.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.callback.ItemClickListener;
import com.valranex.app.model.AppConfig;
import com.valranex.app.model.CheatItem;
import com.valranex.app.util.ScreenMetrics;
import com.valranex.app.widget.dlg.DlgCheatRadioView;
import com.valranex.app.widget.text.CheckSlider;
import com.valranex.app.widget.text.CheckView;

import java.util.List;

public class CheatDialog extends FullscreenDialog{

    /**
     * Read once when the dialog is constructed, so a gameConfig replaced later is not seen by this
     * dialog.
     */
    private AppConfig config = EmuApplication.instance.gameConfig;
    private LayoutInflater cheatInflater;

    public CheatDialog(Context context) {
        super(context);
        cheatInflater = LayoutInflater.from(context);
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_cheat;
    }

    @Override
    protected void bindViews(View rootView) {
        ViewGroup layout = rootView.findViewById(Resources2.ItemIds.dlg_cheat_content_layout);

        // An empty list leaves the content layout empty, with no dividers.
        List<CheatItem> items = config.cheats;
        int size = items.size();
        for (int i = 0; i < size; i++) {
            final CheatItem item = items.get(i);
            if (item.isSwitch){
                // Inflated with a null parent because the row is attached afterwards through
                // addView.
                View itemView = cheatInflater.inflate(Resources2.LayoutIds.dlg_cheat_item_switch,null);
                TextView textView = itemView.findViewById(Resources2.ItemIds.dlg_cheat_item_switch_text);
                textView.setText(item.title);
                final CheckView checkView = itemView.findViewById(Resources2.ItemIds.dlg_cheat_item_switch_check);
                checkView.setOnCheckListener(new CheckSlider.OnCheckListener() {
                    @Override
                    public void onCheckChanged(View v,boolean isChecked) {
                        // Changes that match the stored value are ignored, so applyCheat runs
                        // only on a real toggle.
                        if (isChecked){
                            if (item.value==1)
                                return;
                        }else{
                            if (item.value==0)
                                return;
                        }
                        item.value = isChecked?1:0;
                        EmuApplication.instance.applyCheat(item);
                    }
                });

                // Tapping anywhere on the row asks for the opposite of the stored state: a value
                // of 1 asks for unchecked, and any other value asks for checked.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        checkView.setCheck(item.value!=1);
                    }
                });
                // Only a value of 1 shows as checked. If CheckView reports this call to its
                // listener, values 0 and 1 already match and return early, so nothing is applied.
                checkView.setCheck(item.value==1);
                layout.addView(itemView);
            }else{
                View itemView = cheatInflater.inflate(Resources2.LayoutIds.dlg_cheat_item_radio,null);
                TextView textView = itemView.findViewById(Resources2.ItemIds.dlg_cheat_item_radio_text);
                textView.setText(item.title);
                final DlgCheatRadioView radioView = itemView.findViewById(Resources2.ItemIds.dlg_cheat_item_radio_group);
                radioView.setOptions(cheatInflater,item.options);
                radioView.setOnItemClickListener(new ItemClickListener<String>() {
                    @Override
                    public void onItemClick(View v, int pos, String data) {
                        // pos is the option index, so a radio item's value indexes item.options.
                        // The selection is set here by hand, and tapping the current option again
                        // still calls applyCheat.
                        item.value = pos;
                        radioView.setSelection(pos);
                        EmuApplication.instance.applyCheat(item);
                    }
                });
                // Sets the initial selection from the stored index, without calling applyCheat.
                radioView.setSelection(item.value);
                layout.addView(itemView);
            }
            // Dividers go only between rows: for 3 items, one is added after i=0 and one after
            // i=1, but none after i=2.
            if (i<size-1){
                View line = new View(mContext);
                line.setBackgroundResource(Resources2.ColorIds.color_dlg_content_line);
                // Full width, with a height of 1 dp converted to pixels.
                layout.addView(line,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,ScreenMetrics.INSTANCE.dpToPx(1.0F)));
            }
        }
    }

}
