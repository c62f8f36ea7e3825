package com.valranex.app.model;

import java.io.File;

public class ArchiveFile {
    public int index;
    public long time;
    public String label;
    public boolean used;

    public File imageFile;
    public File stateFile;

    /**
     * 时间戳对应的 jpg 文件名
     * */
    public String getJpgName(){
        // Both file names come from the timestamp: time 1700 gives "1700.jpg" and "1700.dat". Two
        // entries with the same time share their files.
        return time+".jpg";
    }

    public String getDatName(){
        return time+".dat";
    }

    /**
     * stateFile must be set. Missing parent folders are created, and a failed mkdirs is ignored.
     */
    public void ensureStateDir() {
        stateFile.getParentFile().mkdirs();
    }

    public void ensureImageDir() {
        imageFile.getParentFile().mkdirs();
    }
}
