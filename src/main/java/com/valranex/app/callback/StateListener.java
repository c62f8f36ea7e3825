package com.valranex.app.callback;

import com.valranex.app.model.ArchiveFile;
import com.valranex.app.model.FileOp;

/**
 * What a save-slot row reports: the slot and the action asked for on it (CREATE on an empty slot,
 * LOAD, SAVE or DEL on a used one). The dialog that owns the rows hands it on to
 * EmuApplication.handleArchiveAction.
 */
public interface StateListener {
    /**
     * file is the row's slot; op names the action asked for on it.
     */
    void onStateAction(ArchiveFile file, FileOp op);
}
