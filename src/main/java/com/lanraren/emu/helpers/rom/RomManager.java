/*
 * Single shared manager for a game's folders on disk and the copying of its ROM files. setGame
 * stores the game config and builds the folders under its game dir: a ROM_ENV folder with a roms
 * subfolder, plus per-game image and saves folders. It also saves that dir to preferences.
 * extractRomsAsync then runs on a new thread, unpacking the bundled resource archive into ROM_ENV.
 * It copies the game archive into roms as romName.zip unless a readable zip is already there,
 * reporting progress and outcome to a BaseView. Copies share the progress counters and are
 * serialized on the instance monitor.
 */
package com.lanraren.emu.helpers.rom;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cc.com.zenvidex.mame4droid.ResourceIds;

import com.valranex.app.callback.BaseView;
import com.valranex.app.model.AppConfig;
import com.lanraren.emu.FBAApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Built at class load from FBAApp.app, so that instance and its preferences must already
 * exist.
 */
public class RomManager {
    public static final RomManager INSTANCE = new RomManager();
    public static final String NEOGEO_ZIP = "neogeo.zip";
    public static final String PGM_ZIP = "pgm.zip";
    private static final String ROM_DIR_PREF_KEY = "rom_dir";
    private static final String ROMS_FOLDER = "roms";
    private static final String ROM_ENV_FOLDER = "ROM_ENV";
    private static final String SAVES_FOLDER = "saves";
    /**
     * Shared 8 KB buffer, touched only inside copyStream while the instance lock is held.
     */
    private byte[] copyBuffer = new byte[8192];
    private Context mContext;
    private SharedPreferences prefs;
    private File romEnvDir;
    private File imageDir;

    private File savesDir;
    private AppConfig gameInfo;
    /**
     * bytesCopied accumulates across every copy of one extraction, and romSize is the total it is
     * reported against.
     */
    public int bytesCopied;
    public int romSize;

    /**
     * Preferences hold the dir passed to setRomPath, so until setRomPath runs again romEnvDir is
     * that parent dir rather than its ROM_ENV subfolder.
     */
    private RomManager() {
        mContext = FBAApp.app;

        prefs = FBAApp.app.preferences;
        romEnvDir = new File(prefs.getString(ROM_DIR_PREF_KEY, ""));
    }

    /**
     * Opens the source and has copyStream close it when done.
     */
    private void copyFile(File src, File dest, final BaseView listener) throws IOException {
        copyStream(new FileInputStream(src), dest, true, listener);
    }

    /**
     * Copies in 8 KB chunks, adding each to bytesCopied and reporting after every write, so
     * listener must be non-null unless the input is empty. The output is closed even on failure. A
     * false closeInput keeps a zip stream open for its next entry.
     */
    private void copyStream(InputStream in, File dest, boolean closeInput, BaseView listener) throws IOException {
        synchronized (this) {
            FileOutputStream out = new FileOutputStream(dest);
            try {
                int read = 0;
                while ((read = in.read(copyBuffer)) != -1) {
                    out.write(copyBuffer, 0, read);
                    bytesCopied += read;
                    listener.onSizeChanged(bytesCopied, romSize);
                }
            } finally {
                if (closeInput) {
                    in.close();
                }
                out.close();
            }
        }
    }

    /**
     * Throws NullPointerException if setGame has not been called yet.
     */
    public String getGameName() {
        return gameInfo.romName;
    }

    /**
     * Also repoints romEnvDir, so getRomsDir and extractBundledRoms use dir/ROM_ENV afterwards.
     */
    public File createRomEnvDir(String dir) {
        romEnvDir = new File(dir, ROM_ENV_FOLDER);
        if (!romEnvDir.exists()) {
            romEnvDir.mkdirs();
        }
        return romEnvDir;
    }

    public void extractRomsAsync(BaseView listener) {
        // Requires setGame first; the length is cast to int, so a file of 2^31 bytes or more wraps
        // to a wrong total.
        romSize = (int) gameInfo.romFile.length();
        // For a 1,000,000-byte archive the total passed to onSizeChanged becomes 33,444,945.
        romSize += 32444945;
        // Reset on each run because copyStream keeps adding across the bundled entries and the
        // game copy.
        bytesCopied = 0;
        Thread extract = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Bundled files are unpacked first and count toward the same progress total.
                    extractBundledRoms(listener);
                    File destRomDir = getRomsDir();
                    destRomDir.mkdirs();
                    File[] roms = destRomDir.listFiles();
                    if (roms != null) {
                        for (File f : roms) {
                            String name = f.getName();
                            if (NEOGEO_ZIP.equals(name) || PGM_ZIP.equals(name)) {
                                continue;
                            }
                            if (name.equals(gameInfo.romFile.getName())) {
                            }
                        }
                    }

                    listener.onReset();
                    File dest = new File(destRomDir, gameInfo.romName + ".zip");
                    // An existing archive that opens as a zip is not copied again
                    boolean isValid = false;
                    // A missing or truncated file fails to open, since a zip's central directory
                    // sits at its end, so it gets copied over.
                    try {
                        ZipFile zipFile = new ZipFile(dest);
                        zipFile.close();
                        isValid = true;
                    } catch (Exception ex) {

                    }

                    if (!isValid) {
                        copyFile(gameInfo.romFile, dest, listener);
                    } else {
                        // When the copy is skipped, progress jumps straight to full.
                        listener.onSizeChanged(romSize, romSize);
                    }

                    listener.onHide();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    listener.onShow();
                }
            }
        });

        extract.start();
    }

    /**
     * With an empty gameDir only gameInfo changes; the folders and the saved preference keep their
     * previous values.
     */
    public void setGame(AppConfig g) {
        gameInfo = g;
        // gameInfo must be set first, because setRomPath reads its romName.
        setRomPath(g.gameDir);
    }

    /**
     * Entries already on disk are skipped, so a rerun only fills in missing files. File entries
     * create their parent folders first, because an archive may list a file before its directory.
     */
    public void extractBundledRoms(BaseView listener) throws IOException {
        InputStream in = mContext.getResources().openRawResource(ResourceIds.MiscIds.files);
        ZipInputStream zipIn = new ZipInputStream(in);
        ZipEntry ze = null;

        try {
            while ((ze = zipIn.getNextEntry()) != null) {
                // Entry names resolve under romEnvDir, which is the ROM_ENV folder once setRomPath
                // has run.
                File dest = new File(romEnvDir, ze.getName());
                if (dest.exists() == false) {
                    if (ze.isDirectory()) {
                        dest.mkdirs();
                    } else {
                        dest.getParentFile().mkdirs();
                        // Reading the zip stream stops at the end of the current entry, and
                        // leaving it open lets getNextEntry advance.
                        copyStream(zipIn, dest, false, listener);
                    }

                }
            }
        } finally {
            zipIn.close();
            in.close();
        }
    }

    /**
     * Needs gameInfo set, since the image and saves paths are named after romName. Only the image
     * folder is created here. The dir is saved so the constructor can restore it on the next
     * launch.
     */
    public void setRomPath(String dir) {
        if (TextUtils.isEmpty(dir)) {
            return;
        }
        createRomEnvDir(dir);
        imageDir = new File(new File(dir, "image"), gameInfo.romName);
        imageDir.mkdirs();
        savesDir = new File(new File(dir, SAVES_FOLDER), gameInfo.romName);
        prefs.edit().putString(ROM_DIR_PREF_KEY, dir).apply();
    }

    public File getImageDir() {
        return imageDir;
    }

    /**
     * Built from romEnvDir on every call, so it follows the latest createRomEnvDir.
     */
    public File getRomsDir() {
        return new File(romEnvDir, ROMS_FOLDER);
    }

    public File getRomEnvDir() {
        return romEnvDir;
    }

    public File getSavesDir() {
        return savesDir;
    }
}
