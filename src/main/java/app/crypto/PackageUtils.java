/*
 * Reads package metadata through PackageManager: for this app, for an installed package by name,
 * or for an APK file by path through getPackageArchiveInfo. It covers activity names, requested
 * permissions, icons, labels, version name and code, install status and a hash of the first
 * signature. Many methods turn lookup failures into an empty list, null, an empty string or 0
 * instead of throwing.
 */
package app.crypto;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxc.internal.operators.CryptoBox;

public class PackageUtils {


    /**
     * Returns the class names of activities declared in the APK at absPath. An unparsable archive
     * makes info null, and the exception is caught and printed, so the result is the list built so
     * far.
     */
    public static List<String> getArchiveActivities(Context context, String absPath) {
        List<String> rs = new ArrayList<>();
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo info = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = info.activities;
            for (ActivityInfo a : activities) {
                rs.add(a.name);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return rs;
    }

    public static List<String> getRequestedPermissions(Context context) {
        List<String> rs = new ArrayList<>();
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] requestedPermissions = packageInfo.requestedPermissions;
            // A package with no requested permissions leaves this array null, so Arrays.asList
            // throws inside the try and the result is an empty list.
            rs.addAll(Arrays.asList(requestedPermissions));
        } catch (Throwable ee) {
            ee.printStackTrace();
        }
        return rs;
    }

    public static Drawable getArchiveIcon(Context context, String absPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo piInfo = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES);
        if (piInfo != null) {
            ApplicationInfo appInfo = piInfo.applicationInfo;
            // Pointing sourceDir and publicSourceDir at the archive lets loadIcon read resources
            // from an uninstalled APK. An OutOfMemoryError while loading is logged and null is
            // returned.
            appInfo.sourceDir = absPath;
            appInfo.publicSourceDir = absPath;
            try {
                return appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                Log.e(CryptoBox.decrypt("F20C81F0B487BB073A32F48C9906B9F5"), e.toString());
            }
        }
        return null;
    }

    public static Drawable getAppIcon(Context context) {
        PackageManager pm = context.getPackageManager();
        Drawable appIcon = null;
        try {
            String pkgName = context.getPackageName();
            // Returns null both when this package is not found and when decoding the icon runs out
            // of memory; the error is logged under a fixed tag.
            PackageInfo piInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            if (piInfo != null) {
                ApplicationInfo appInfo = piInfo.applicationInfo;
                try {
                    appIcon = appInfo.loadIcon(pm);
                } catch (OutOfMemoryError e) {
                    Log.e(CryptoBox.decrypt("F20C81F0B487BB073A32F48C9906B9F5"), e.toString());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appIcon;
    }

    public static String getAppLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        String appLabelName = null;
        try {
            String pkgName = context.getPackageName();
            PackageInfo piInfo = pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            if (piInfo != null) {
                ApplicationInfo appInfo = piInfo.applicationInfo;
                try {
                    appLabelName = appInfo.loadLabel(pm).toString();
                } catch (OutOfMemoryError e) {
                    Log.e(CryptoBox.decrypt("F20C81F0B487BB073A32F48C9906B9F5"), e.toString());
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appLabelName;
    }

    public static String getVersionName(Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo piInfo = pm.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_ACTIVITIES);
            version = piInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }

    /**
     * A missing package gives 0, which callers cannot tell apart from a real version code of 0.
     */
    public static int getVersionCode(Context context, String packageName) {
        int versionCode = 0;
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo piInfo = pm.getPackageInfo(packageName,
                    PackageManager.GET_ACTIVITIES);
            versionCode = piInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static int getArchiveVersionCode(Context context, File apkFile) {
        PackageManager pm = context.getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_ACTIVITIES);
        return pi.versionCode;
    }

    public static int getVersionCode(Context context) {
        return getVersionCode(context, context.getPackageName());
    }

    /**
     * A null context or empty name returns false without any lookup. Otherwise the package counts
     * as installed exactly when getPackageInfo does not throw NameNotFoundException.
     */
    public static boolean isInstalled(Context context, String packageName) {
        if (context == null
                || TextUtils.isEmpty(packageName)) {
            return false;
        }

        PackageInfo pi;
        try {
            pi = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_CONFIGURATIONS);
        } catch (PackageManager.NameNotFoundException e) {
            pi = null;
        }
        return pi != null;
    }

    public static int getSignatureHash(Context context, String packageName) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // Only the first signature is hashed. A package that is not found returns 0, the same
            // as a hash that happens to be 0.
            return info.signatures[0].hashCode();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }


    /**
     * Returns the package name declared inside the archive, or null when the file cannot be parsed
     * as a package.
     */
    public static String getArchivePackageName(Context context, String absPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = pm.getPackageArchiveInfo(absPath, PackageManager.GET_ACTIVITIES);
        if (packageInfo != null) {
            ApplicationInfo appInfo = packageInfo.applicationInfo;
            appInfo.sourceDir = absPath;
            appInfo.publicSourceDir = absPath;
            return appInfo.packageName;
        }
        return null;
    }


    public static int getArchiveSignatureHash(Context context, String absPath) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageArchiveInfo(absPath, PackageManager.GET_SIGNATURES);
            // Unlike getSignatureHash, this catches every Exception, so a null PackageInfo or an
            // empty signature array also yields 0.
            return info.signatures[0].hashCode();
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getVersionInfo(Context context) {
        String version = "";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo piInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES);
            // Joins versionName and versionCode between two fixed decrypted strings. On
            // NameNotFoundException the empty string is returned.
            version = piInfo.versionName + CryptoBox.decrypt("D328DDDF60061D3F") + piInfo.versionCode + CryptoBox.decrypt("A7F185B65733FA1C");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return version;
    }


    public static boolean isLongEnough(String packageName) {
        // True only for non-empty names of 22 characters or more; for example, a 21-character name
        // gives false.
        return Checks.isNotEmpty(packageName) && packageName.length() > 21;
    }


}
