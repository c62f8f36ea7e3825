/*
 * Compile-time build values for the application: release build type, debugging off, no flavor,
 * plus its application id and version code and name.
 */
package cc.com.zenvidex.mame4droid;

public final class AppBuildConfig {
    public static final boolean DEBUG = false;
    public static final String applicationId = "cc.com.zenvidex.mame4droid.bbb";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 2020093073;
    public static final String versionName = "1.9.3.0001";
}
