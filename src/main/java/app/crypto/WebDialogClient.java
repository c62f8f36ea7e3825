/*
 * For windows the page opens, every URL load goes to IntentUtils.openUri with the dialog's
 * context. Returning true stops the WebView from loading the URL itself.
 */
package app.crypto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebDialogClient extends WebViewClient {

    final WebDialogChromeClient chromeClient;

    WebDialogClient(WebDialogChromeClient chromeClient){
        this.chromeClient = chromeClient;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView webView, final String url) {
        IntentUtils.openUri(chromeClient.dialog.mContext,url);
        return true;
    }
}
