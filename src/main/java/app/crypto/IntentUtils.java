/*
 * Launches external activities with a VIEW-style action string from CryptoBox.decrypt. openFile
 * opens a local path, through a FileProvider content URI on N and later and through a prefixed
 * plain URI before that. openUri tries a fixed list of package and class pairs in order. It stops
 * at the first one that starts, and falls back to an implicit intent if none does; every launch
 * failure is swallowed.
 */
package app.crypto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.util.Pair;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rxc.internal.operators.CryptoBox;

public class IntentUtils {


    public static void openFile(Activity activity, String path) {
        // From N on, the file is shared through FileProvider with a read-URI grant. The authority
        // is the package name plus a fixed suffix, and getUriForFile throws if no provider
        // declared for this app matches it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Intent intent = new Intent();
            intent.setAction(CryptoBox.decrypt("F955D6CD6E76262A237F1EF828990672E335C16AE8B38CDE5D74F2B17443C45E"));
            // setFlags replaces all earlier flags, so it has to come before addFlags or the
            // new-task flag would be lost.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            String authority = activity.getPackageName() + CryptoBox.decrypt("0AE6A788DFDCDA3D50B9C86353873E07");
            Uri contentUri = FileProvider.getUriForFile(activity, authority, new File(path));
            intent.setDataAndType(contentUri, CryptoBox.decrypt("F3FA29A454D58C28C4F60B1B8849588F1E9B06B8F047EB523746CF510B852A0C70A2FF0BA54F1049"));
            activity.startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setAction(CryptoBox.decrypt("F955D6CD6E76262A237F1EF828990672E335C16AE8B38CDE5D74F2B17443C45E"));
            intent.setDataAndType(Uri.parse(CryptoBox.decrypt("0BB7FC853A506591") + path), CryptoBox.decrypt("F3FA29A454D58C28C4F60B1B8849588F1E9B06B8F047EB523746CF510B852A0C70A2FF0BA54F1049"));
            activity.startActivity(intent);
        }
    }



    public static void openUri(@NonNullArg Context context, @NonNullArg String uri) {
        boolean started = false;
        List<Pair<String, String>> viewers = new ArrayList<>();
        viewers.add(new Pair<>(CryptoBox.decrypt("DD2C1288424038527C874A63AB96E4063D0FA5C4142F9205"), CryptoBox.decrypt("DD2C1288424038527C874A63AB96E4063309B4C99DD8B49990E3AE897DCF5565DAEE2E69BFB760F6")));
        viewers.add(new Pair<>(CryptoBox.decrypt("65B379CBCF5AC43FD2A3BF9F8D4786A9"), CryptoBox.decrypt("65B379CBCF5AC43FFFE8533B838B6BF7D7A1D9F8C0FC6D47514ECDD3C9DA0CE3")));
        viewers.add(new Pair<>(CryptoBox.decrypt("886194D4CE5867EE342728AF3077B62C"), CryptoBox.decrypt("886194D4CE5867EE456A6C74E6D6715B6B7BC4989EFF3AC239F52C28597A2210")));
        viewers.add(new Pair<>(CryptoBox.decrypt("412D01ADE25E2754E82CF9AD928BC2537CB65CB45902FFC0"), CryptoBox.decrypt("412D01ADE25E2754E82CF9AD928BC25332393E2D72D087BB4BEFB03036BE5BB0")));
        // Each pair is a package name and an activity class name, and setClassName makes the
        // intent explicit. If startActivity throws, for example when that component is absent, the
        // loop moves on to the next pair.
        for (Pair<String, String> viewer : viewers) {
            Intent intent = new Intent();
            intent.setAction(CryptoBox.decrypt("F955D6CD6E76262A237F1EF828990672E335C16AE8B38CDE5D74F2B17443C45E"));
            intent.setData(Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClassName(viewer.first, viewer.second);
            try {
                context.startActivity(intent);
                started = true;
                break;
            } catch (Throwable ee) {
                // ignore
            }
        }
        // Reached only when every explicit target failed. This intent names no component, so the
        // system chooses a handler, and a failure here is ignored too.
        if (!started) {
            Intent intent = new Intent();
            intent.setAction(CryptoBox.decrypt("F955D6CD6E76262A237F1EF828990672E335C16AE8B38CDE5D74F2B17443C45E"));
            intent.setData(Uri.parse(uri));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Throwable ee) {
                // ignore
            }
        }
    }



}
