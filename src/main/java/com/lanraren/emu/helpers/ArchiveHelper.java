/*
 * Keeps five save-state slots for the running game. Each slot's time is stored in
 * SharedPreferences under the slot index, and a used slot points to a JPEG preview in RomManager's
 * image dir and a state file in its saves dir. handleArchiveAction deletes a slot at once, while
 * load, save and create pass a state path to Emulator.runArchive and finish later in
 * onArchiveResult, which the static archiveCallBack forwards to. currentAction, targetSlot and
 * pendingSlot carry a request across that gap, and a new request overwrites them. attachContext
 * must run before loadSlots, and createVideoBitmap before any save, since the preview is
 * compressed from that bitmap.
 */
package com.lanraren.emu.helpers;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;

import cc.com.zenvidex.mame4droid.lib.R;

import com.valranex.app.model.ArchiveFile;
import com.valranex.app.model.FileOp;
import com.valranex.app.callback.ResultListener;
import com.valranex.app.util.ExecutorManager;
import com.valranex.app.util.ToastManager;
import com.lanraren.emu.Emulator;
import com.lanraren.emu.FBAApp;
import com.lanraren.emu.helpers.rom.RomManager;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.List;

public class ArchiveHelper {

    /**
     * Singleton that the static entry points archiveCallBack and setCanArchiveEnable act on.
     */
    public static final ArchiveHelper instance = new ArchiveHelper();
    public static final int STATE_ENABLED = 1;
    public static final int STATE_DISABLED = 2;
    /**
     * Each index is both a position in archiveSlots and, as a decimal string, a SharedPreferences
     * key.
     */
    public static final int slotIndices[] = {0,1,2,3,4};//only 5 slots
    private ArchiveFile archiveSlots[] = new ArchiveFile[5];
    private Bitmap videoBitmap;
    private SharedPreferences prefs;
    /**
     * The operation onArchiveResult reports on; a delete resets it to null because it needs no
     * callback.
     */
    private FileOp currentAction;
    private ArchiveFile targetSlot;
    /**
     * New files are written here rather than into targetSlot, so a failed write leaves the slot's
     * old files in place.
     */
    private ArchiveFile pendingSlot;
    /**
     * Stays 0 until setCanArchiveEnable is called, so isArchiveEnabled is false by default.
     */
    private int archiveEnabled;
    private Context mContext;

    /**
     * Forwards to the singleton's onArchiveResult, where 0 means success.
     */
    public static void archiveCallBack(int result) {
        instance.onArchiveResult(result);
    }

    public static void setCanArchiveEnable(int canArchiveState) {
        instance.archiveEnabled = canArchiveState;
    }

    /**
     * Rebuilds all five slots from the named preferences file. A missing key reads as 0 and leaves
     * that slot unused.
     */
    public void loadSlots(String savePrefName) {
        prefs = mContext.getSharedPreferences(savePrefName, Context.MODE_PRIVATE);
        for (int slotIndex : slotIndices) {
            long time = prefs.getLong(String.valueOf(slotIndex), 0l);
            ArchiveFile slot = new ArchiveFile();
            slot.index = slotIndex;
            archiveSlots[slotIndex] = slot;
            if (time != 0) {
                slot.time = time;
                slot.imageFile = new File(RomManager.INSTANCE.getImageDir(), slot.getJpgName());
                slot.stateFile = new File(RomManager.INSTANCE.getSavesDir(), slot.getDatName());
                slot.used = true;
            }
        }
    }

    public void attachContext(Application context) {
        mContext = context;
    }

    /**
     * The game is resumed and op recorded first. Only DEL reports to listener; LOAD, SAVE and
     * CREATE are reported by toasts from onArchiveResult.
     */
    public void handleArchiveAction(ArchiveFile slot, FileOp op, ResultListener listener) {
        FBAApp.app.resumeGame();
        currentAction = op;
        if (FileOp.DEL.equals(op)) {
            if (slot == null) {
                return;
            }
            currentAction = null;
            slot.imageFile.delete();
            slot.stateFile.delete();
            slot.used = false;
            if (listener != null) {
                listener.onResult(op, true);
            }
            // With the key gone, the next loadSlots treats the slot as empty.
            prefs.edit().remove(String.valueOf(slot.index)).apply();
            ToastManager.INSTANCE.showLongRes(R.string.toast_archive_del_success);
        } else if (FileOp.LOAD.equals(op)) {
            slot.ensureStateDir();
            Emulator.runArchive(slot.stateFile.getAbsolutePath(), 2);
        } else if (FileOp.SAVE.equals(op) || FileOp.CREATE.equals(op)) {
            // SAVE and CREATE share one write path and differ only in how onArchiveResult commits
            // the result.
            targetSlot = slot;
            startArchiveSave();
        }
    }

    public List<ArchiveFile> getSlots() {
        // Fixed-size list backed by archiveSlots; its entries are null until loadSlots has run.
        return Arrays.asList(archiveSlots);
    }

    public boolean isArchiveEnabled() {
        return archiveEnabled == STATE_ENABLED;
    }

    /**
     * Stamps a new pendingSlot with the current time and targetSlot's index, so targetSlot must be
     * set first. On the scheduled pool it writes the preview, then starts the state write.
     */
    public void startArchiveSave() {
        pendingSlot = new ArchiveFile();
        pendingSlot.time = System.currentTimeMillis();
        pendingSlot.imageFile = new File(RomManager.INSTANCE.getImageDir(), pendingSlot.getJpgName());
        pendingSlot.stateFile = new File(RomManager.INSTANCE.getSavesDir(), pendingSlot.getDatName());
        pendingSlot.used = true;
        pendingSlot.index = targetSlot.index;
        pendingSlot.ensureStateDir();
        ExecutorManager.getInstance().runOnScheduledPool(new Runnable() {
            @Override
            public void run() {
                try {
                    pendingSlot.ensureImageDir();
                    FileOutputStream fos = new FileOutputStream(pendingSlot.imageFile);
                    try {
                        // The preview is whatever frame dumpVideo last copied. Any exception here,
                        // including a missing bitmap, is only logged, and the state write still
                        // runs.
                        videoBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Emulator.runArchive(pendingSlot.stateFile.getAbsolutePath(),
                            1);
            }
        });
    }

    public void dumpVideo(ByteBuffer buffer) {
        ((Buffer) buffer).rewind();
        // The buffer must hold at least width × height × 2 bytes, for example 153600 for a 320×240
        // bitmap.
        videoBitmap.copyPixelsFromBuffer(buffer);
    }

    public void createVideoBitmap(int width, int height) {
        videoBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
    }

    public void onArchiveResult(int result) {
        boolean succeeded = result == 0;
        if (FileOp.LOAD.equals(currentAction)) {
            if (succeeded) {
                ToastManager.INSTANCE.postShortRes(R.string.toast_archive_load_success);
            } else {
                ToastManager.INSTANCE.postShortRes(R.string.toast_archive_load_fail);
            }
        } else if (FileOp.SAVE.equals(currentAction)) {
            if (succeeded) {
                ToastManager.INSTANCE.postShortRes(R.string.toast_archive_cover_success);
                // Old files are deleted only after the new state was written, so a failed
                // overwrite keeps the previous save.
                if (targetSlot.used) {
                    targetSlot.imageFile.delete();
                    targetSlot.stateFile.delete();
                }
                targetSlot.imageFile = pendingSlot.imageFile;
                targetSlot.stateFile = pendingSlot.stateFile;
                targetSlot.time = pendingSlot.time;
                // Persisting the time lets the next loadSlots see the new save.
                prefs.edit().putLong(String.valueOf(targetSlot.index), targetSlot.time).apply();
            } else {
                ToastManager.INSTANCE.postShortRes(R.string.toast_archive_cover_fail);
            }
        } else if (FileOp.CREATE.equals(currentAction)) {
            if (succeeded) {
                targetSlot.imageFile = pendingSlot.imageFile;
                targetSlot.stateFile = pendingSlot.stateFile;
                targetSlot.time = pendingSlot.time;
                targetSlot.used = true;
                prefs.edit().putLong(String.valueOf(targetSlot.index), targetSlot.time).apply();
                ToastManager.INSTANCE.postShortRes(R.string.toast_archive_save_success);
            } else {
                ToastManager.INSTANCE.postShortRes(R.string.toast_archive_save_fail);
            }
        }
    }
}
