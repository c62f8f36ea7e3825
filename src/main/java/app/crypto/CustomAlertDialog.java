/*
 * Builds a prompt dialog whose content is a layout loaded from a plugin's resources instead of the
 * app's own. The constructor inflates that layout once, finds the title, message, three buttons,
 * button row and two dividers by id, and hides every button and divider. Each button setter then
 * shows its button, sets its text and listener, and sets the dividers from which other buttons are
 * already visible, so the order of the setter calls decides which dividers appear. show() passes
 * either the inflated layout or a view given to setView to the parent, then displays the dialog.
 */
package app.crypto;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cloudinject.feature.ann.Dex2C;

import rxc.internal.operators.CryptoBox;

@Dex2C
public class CustomAlertDialog extends PromptDialog {

    private Context mContext;

    private View contentView;

    private TextView titleView;

    private View dividerBeforeNegative;

    private View dividerBeforeNeutral;
    private TextView messageView;

    private TextView positiveButton;

    private TextView negativeButton;

    private TextView neutralButton;

    private LinearLayout buttonContainer;

    private boolean cancelable;

    /**
     * Defaults cancelable to true.
     */
    public CustomAlertDialog(Context context){
        this(context,true);
    }

    public CustomAlertDialog(Context context,boolean cancelable) {
        super(context);
        this.cancelable = cancelable;
        mContext = context;

        initViews();
    }

    private void initViews(){
        // With a transparent window background, only what the inflated layout draws is visible,
        // not the default dialog backdrop.
        if(this.getWindow() != null){
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Ids are looked up by name in the plugin's id table, and the layout is inflated with the
        // plugin's context, so the layout and everything it refers to come from the plugin
        // package.
        Plugin plugin = PluginManager.getInstance()
                .getPlugin(CryptoBox.decrypt("F07AC86EE27AF30EC4D5F3842B47F8242D0033CFD814F4F49F9828F46A1D9785"));
        int layoutId = plugin.getResourceIds()
                .getLayoutId(CryptoBox.decrypt("485C1F3488C571E9CE6C5B59194088AC10DA5DBA4445AACB"));
        // Inflated without a parent; the view enters the dialog only when show() hands it to the
        // parent.
        contentView = LayoutInflater.from(plugin.getContext()).inflate(layoutId,null,false);
        titleView = (TextView) contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("B6EBA40A4703ACD3033570C754E3495A")));
        messageView = (TextView) contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("EA7043B83408558C57F40141D684601E")));
        positiveButton = (TextView) contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("54F1A687613DE487106C41AC0B2EDC92")));
        negativeButton = (TextView) contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("54F1A687613DE487B7090A478FDB4059")));
        neutralButton = (TextView) contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("54F1A687613DE487D99311F51858570F")));
        buttonContainer = contentView.findViewById(plugin.getResourceIds()
                .getViewId(CryptoBox.decrypt("CC1DD7C95D48200E76B7A77265F8F0C0")));
        dividerBeforeNegative = contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("BBA9A58CF9C5DB9A")));
        dividerBeforeNeutral = contentView
                .findViewById(plugin.getResourceIds().getViewId(CryptoBox.decrypt("B698276C46A30497")));
        // Every button and its dividers start hidden, so a button whose setter is never called
        // stays out of the layout.
        dividerBeforeNegative.setVisibility(View.GONE);
        dividerBeforeNeutral.setVisibility(View.GONE);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        neutralButton.setVisibility(View.GONE);

        // Rounded background for the button row: the eight values are x/y radius pairs for the
        // four corners, each 30 pixels.
        GradientDrawable buttonLayerDrawable = new GradientDrawable();
        buttonLayerDrawable.setShape(GradientDrawable.RECTANGLE);
        buttonLayerDrawable.setCornerRadii(new float[]{30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f, 30.0f});
        buttonLayerDrawable.setColor(Color.parseColor(CryptoBox.decrypt("10A98633697E4106")));
        buttonContainer.setBackground(buttonLayerDrawable);
    }

    @Override
    public void setMessage(String message) {
        // The null checks cover an id that the plugin layout doesn't contain, in which case
        // findViewById returned null.
        if(messageView != null)
            messageView.setText(message);
    }

    @Override
    public void setTitle(CharSequence title) {
        if(titleView != null)
            titleView.setText(title);
    }

    @Override
    public void setPositiveButton(String text, View.OnClickListener listener) {
        if(positiveButton == null)
            return;
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setText(text);
        positiveButton.setOnClickListener(listener);
    }

    @Override
    public void setNegativeButton(String text, View.OnClickListener listener) {
        if(negativeButton == null)
            return;

        // Divider visibility follows the buttons set before this call. If setPositiveButton ran
        // first, the divider before the negative button shows; if this setter runs first, that
        // divider stays hidden.
        if(positiveButton.getVisibility() == View.VISIBLE)
            dividerBeforeNegative.setVisibility(View.VISIBLE);
        else
            dividerBeforeNegative.setVisibility(View.GONE);

        if(neutralButton.getVisibility() == View.VISIBLE)
            dividerBeforeNeutral.setVisibility(View.VISIBLE);
        else
            dividerBeforeNeutral.setVisibility(View.GONE);

        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
    }

    @Override
    public void setNeutralButton(String text, View.OnClickListener listener) {
        if(neutralButton == null)
            return;

        // Same divider rule as the negative setter, checked against whichever buttons are visible
        // at the moment of this call.
        if(positiveButton.getVisibility() == View.VISIBLE)
            dividerBeforeNegative.setVisibility(View.VISIBLE);
        else
            dividerBeforeNegative.setVisibility(View.GONE);

        if(negativeButton.getVisibility() == View.VISIBLE)
            dividerBeforeNeutral.setVisibility(View.VISIBLE);
        else
            dividerBeforeNeutral.setVisibility(View.GONE);

        neutralButton.setVisibility(View.VISIBLE);
        neutralButton.setText(text);
        neutralButton.setOnClickListener(listener);
    }

    private View mView;

    @Override
    public void setView(View view) {
        // Only records the view, so a later call made before show() replaces an earlier one.
        mView = view;
    }

    @Override
    public void show() {
        // A view given to setView replaces the whole inflated layout, including the title, message
        // and buttons set through the setters.
        if(mView == null){
            super.setView(contentView);
        }else{
            super.setView(mView);
        }

        super.show();
    }
}
