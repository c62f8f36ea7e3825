/*
 * Puts text on the system clipboard through the context from App.getContext. The SDK level decides
 * whether the ClipData API or the older text clipboard is used.
 */
package app.crypto;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

import com.cloudinject.feature.App;

import rxc.internal.operators.CryptoBox;

public class ClipboardUtils {


    @SuppressLint("NewApi")
    public static void copyText(String text) {
        Context context = App.getContext();
        // From HONEYCOMB on, the text goes into a labelled plain-text ClipData set as the primary
        // clip. Below that, the older android.text.ClipboardManager is used with setText.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(CryptoBox.decrypt("2DE9081F7D1FE6F61DD4DF4DBBC0D714"));
            ClipData clip = ClipData.newPlainText(CryptoBox.decrypt("44F62FDFFBFD24BE"), text);
            clipboard.setPrimaryClip(clip);
        } else {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context.getSystemService(CryptoBox.decrypt("2DE9081F7D1FE6F61DD4DF4DBBC0D714"));
            clipboard.setText(text);
        }
    }
}
