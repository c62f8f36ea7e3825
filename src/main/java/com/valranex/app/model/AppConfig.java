/*
 * Mutable holder for one game's settings: help and archive page addresses built from a fixed
 * prefix plus an id, the help text, the ROM location, the cheat list and the combo keys.
 */
package com.valranex.app.model;

import android.net.Uri;

import com.valranex.app.util.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AppConfig {
    public static final String FORUM_URL_PREFIX = "http://android-api.forum.example/api/v3/forum/subjectDetail/";

    /**
     * 存档，帮助所在的帖子 ID
     * */
    public String helpUrl = FORUM_URL_PREFIX +"233696";
    public String archiveUrl= FORUM_URL_PREFIX +"233690";

    public String helpText = "“X”为A/B键的组合，功能：跳跃；“Y”为ABC键的组合，功能：跳跃扫射。";

    public String cheatJson;
    public String romName;
    public String archiveTitle;
    public String gameDir;

    public File romFile;
    public Uri romUri;
    public String qqGroup ="";

    public int showTime = 8;

    public List<CheatCode> comboKeys = new ArrayList<>();

    /**
     * 作弊选项
     * */
    public List<CheatItem> cheats = new ArrayList<>();


    public void setHelpId(String cid) {
        // Replaces the whole address, so repeated calls do not stack ids. A null id yields the
        // prefix followed by the text null.
        this.helpUrl = FORUM_URL_PREFIX + cid;
        Logger.log("setHelpId",cid);
        Logger.log("setArchiveId",helpUrl);
    }

    public void setArchiveId(String cid) {
        // Works like setHelpId, but sets the archive address.
        this.archiveUrl = FORUM_URL_PREFIX + cid;
        Logger.log("setArchiveId",cid);
        Logger.log("setArchiveId",archiveUrl);
    }

    public void setQQGroup(String gid) {
        // Stored exactly as given; the field starts as an empty string.
        qqGroup = gid;
        Logger.log("setQQGroup",gid);
    }
}
