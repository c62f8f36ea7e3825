package app.crypto;

import android.content.DialogInterface;

/**
 * Releases the WebView of a WebDialog once the dialog is dismissed.
 */
class PluginDismissListener implements DialogInterface.OnDismissListener {

    final WebDialog dialog;

    PluginDismissListener(WebDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Loading stops before destroy; after this the dialog's WebView may not be used again.
        dialog.webView.stopLoading();
        dialog.webView.destroy();
    }
}
