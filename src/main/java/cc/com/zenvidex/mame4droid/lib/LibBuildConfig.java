/*
 * Compile-time build values for the library module. The version name matches the app's, but the
 * version code and application id are its own, and there is an extra build number.
 */
package cc.com.zenvidex.mame4droid.lib;

public final class LibBuildConfig {
    public static final boolean DEBUG = false;
    public static final String applicationId = "cc.com.zenvidex.mame4droid.lib";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 2020071017;
    public static final String versionName = "1.9.3.0001";
    public static final int buildNumber = 32444945;
}
