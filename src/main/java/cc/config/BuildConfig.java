package cc.config;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String applicationId = "cc.game.emu_lib";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0";
}
