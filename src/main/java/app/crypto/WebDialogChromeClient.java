/*
 * Answers the page's requests to open a new window by creating a separate WebView with JavaScript
 * on. That WebView's link loads are passed to WebDialogClient, which hands them to
 * IntentUtils.openUri instead of loading them in place.
 */
package app.crypto;

import android.os.Message;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebDialogChromeClient extends WebChromeClient {

    final WebDialog dialog;

    WebDialogChromeClient(WebDialog dialog){
        this.dialog = dialog;
    }

    @Override
    public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, final Message message) {
        WebView newWindow = new WebView(webView.getContext());
        newWindow.getSettings().setJavaScriptEnabled(true);
        newWindow.setWebViewClient(new WebDialogClient(this));
        // The message carries a WebViewTransport. Setting the new WebView on it and sending the
        // message back gives the window to the opener, and returning true reports that a window
        // was created.
        WebView.WebViewTransport webViewTransport = (WebView.WebViewTransport) message.obj;
        webViewTransport.setWebView(newWindow);
        message.sendToTarget();
        return true;
    }
}
