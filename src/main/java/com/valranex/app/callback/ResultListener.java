/*
 * Reports whether a file operation succeeded; ArchiveDialogTask passes one to handleArchiveAction.
 */
package com.valranex.app.callback;

import com.valranex.app.model.FileOp;

public interface ResultListener {
    void onResult(FileOp op, boolean success);
}
