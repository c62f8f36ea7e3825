/*
 * Prompt dialog that shows a web page in a WebView created by the constructor, with JavaScript and
 * multiple windows enabled. Navigation in the page goes through WebDialogUrlClient, and new
 * windows go through WebDialogChromeClient. A dismiss listener is attached at the same time.
 */
package app.crypto;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebDialog extends PromptDialog {

    WebView webView;

    private String url;
    Context mContext;

    public WebDialog(Context context,String url) {
        super(context);
        this.mContext = context;
        this.url = url;
        initWebView();
    }

    public void initWebView() {
        webView = new WebView(mContext);

        final WebSettings settings = webView.getSettings();

        settings.setJavaScriptEnabled(true);
        settings.setSupportMultipleWindows(true);
        this.webView.setWebViewClient(new WebDialogUrlClient(this));
        this.webView.setWebChromeClient(new WebDialogChromeClient(this));

        this.setOnDismissListener(new PluginDismissListener(this));
        // The URL starts loading and the WebView becomes the dialog's view before anyone calls
        // show().
        this.webView.loadUrl(url);
        this.setView(webView);
    }

    /**
     * Left empty because the web page fills the dialog, so text messages are ignored.
     */
    @Override
    public void setMessage(String message) {

    }
}
