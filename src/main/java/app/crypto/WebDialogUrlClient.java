/*
 * Chooses how the dialog's main WebView handles each link it navigates to.
 */
package app.crypto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import rxc.internal.operators.CryptoBox;

class WebDialogUrlClient extends WebViewClient {

    final WebDialog dialog;

    WebDialogUrlClient(WebDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // URLs with this fixed prefix take the base class's decision. Every other URL returns
        // false, so the WebView loads it in place.
        if (url.startsWith(CryptoBox.decrypt("0C0285679C042A08"))) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        return false;
    }
}
