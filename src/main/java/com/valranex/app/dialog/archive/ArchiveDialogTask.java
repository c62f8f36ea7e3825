package com.valranex.app.dialog.archive;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.archive.ArchiveAdapter;
import com.valranex.app.callback.ResultListener;
import com.valranex.app.callback.StateListener;
import com.valranex.app.dialog.FullscreenDialog;
import com.valranex.app.dialog.NoticeDialog;
import com.valranex.app.model.ArchiveFile;
import com.valranex.app.model.FileOp;
import com.valranex.app.util.DialogManager;

/**
 * The save slots. Save and load close the dialog and run in the game; overwrite and delete ask
 * first. A delete keeps the dialog open and the list redraws when its result arrives.
 */
public class ArchiveDialogTask extends FullscreenDialog implements StateListener {

    private ArchiveAdapter adapter;

    public ArchiveDialogTask(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return Resources2.LayoutIds.dlg_arhive;
    }

    @Override
    protected void bindViews(View rootView) {
        adapter = new ArchiveAdapter(mContext);
        adapter.setItems(EmuApplication.instance.getArchiveSlots());
        adapter.setListener(this);
        ((ListView) findViewById(Resources2.ItemIds.dlg_archive_list)).setAdapter(adapter);
    }

    @Override
    public void onStateAction(final ArchiveFile file, final FileOp op) {
        // SAVE here overwrites a used slot and DEL removes one, so both ask first; CREATE and LOAD
        // run at once.
        if (FileOp.SAVE.equals(op) || FileOp.DEL.equals(op)) {
            DialogManager.getInstance().showDialog(new NoticeDialog(mContext) {
                @Override
                protected void onSure() {
                    super.onSure();
                    run(file, op);
                }

                @Override
                protected void onCancelClicked() {
                    // Back to the slots; the game stays paused.
                    dismiss();
                }
            });
        } else {
            run(file, op);
        }
    }

    private void run(ArchiveFile file, FileOp op) {
        // A delete keeps the list showing so the emptied slot redraws in place; every other action
        // closes the dialog first.
        if (!FileOp.DEL.equals(op)) {
            dismiss();
        }
        EmuApplication.instance.handleArchiveAction(file, op, new ResultListener() {
            @Override
            public void onResult(FileOp op, boolean success) {
                // handleArchiveAction resumed the game; it stays paused while the slots show.
                EmuApplication.instance.pauseGame();
                // Posted through the dialog's handler, so the adapter is touched on that handler's
                // thread whichever thread reports the result.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }
}
