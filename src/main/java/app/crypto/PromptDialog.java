package app.crypto;

import android.content.Context;

/**
 * Three-button dialog with a text message; subclasses that show their own content replace
 * setMessage.
 */
public class PromptDialog extends ThreeButtonDialog {

    public PromptDialog(Context context) {
        super(context);
    }

    /**
     * Subclasses replace this; here it only passes the message to ThreeButtonDialog.
     */
    public void setMessage(String message) {
        super.setMessage(message);
    }
}
