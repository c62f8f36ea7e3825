/*
 * Wraps the platform alert dialog so its three buttons take plain view click listeners instead of
 * dialog listeners. Each setter stores its listener and registers the button text with a null
 * dialog listener. show() then fetches each button and attaches the stored listener in place of
 * the dialog's own click handler. A button wired this way does not dismiss the dialog when tapped;
 * it does only what the listener does.
 */
package app.crypto;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import com.cloudinject.feature.ann.Dex2C;

@Dex2C
public class ThreeButtonDialog extends AlertDialog {

    private View.OnClickListener positiveListener;

    private View.OnClickListener negativeListener;

    private View.OnClickListener neutralListener;

    private Button positiveButton;

    private Button negativeButton;

    private Button neutralButton;

    public ThreeButtonDialog(Context context) {
        super(context);
    }

    public void setPositiveButton(String text, final View.OnClickListener listener){
        this.positiveListener = listener;
        setButton(AlertDialog.BUTTON_POSITIVE,text,(DialogInterface.OnClickListener)null);
    }

    public void setNegativeButton(String text, final View.OnClickListener listener){
        this.negativeListener = listener;
        setButton(AlertDialog.BUTTON_NEGATIVE,text,(DialogInterface.OnClickListener)null);
    }

    public void setNeutralButton(String text, final View.OnClickListener listener){
        this.neutralListener = listener;
        setButton(AlertDialog.BUTTON_NEUTRAL,text,(DialogInterface.OnClickListener)null);
    }

    @Override
    public void show() {
        // Button views exist only once the dialog has been shown, so getButton has to run after
        // super.show(); called earlier, it returns null.
        super.show();
        positiveButton = getButton(AlertDialog.BUTTON_POSITIVE);
        // A button with no stored listener keeps the dialog's default handling, which dismisses
        // the dialog.
        if(positiveButton != null && positiveListener != null){
            positiveButton.setOnClickListener(positiveListener);
        }

        negativeButton = getButton(AlertDialog.BUTTON_NEGATIVE);
        if(negativeButton != null && negativeListener != null){
            negativeButton.setOnClickListener(negativeListener);
        }

        neutralButton = getButton(AlertDialog.BUTTON_NEUTRAL);
        if(neutralButton != null && neutralListener != null){
            neutralButton.setOnClickListener(neutralListener);
        }
    }
}
