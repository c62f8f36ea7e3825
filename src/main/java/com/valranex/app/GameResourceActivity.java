package com.valranex.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.span.LinkSpan;
import com.valranex.app.util.ToastManager;

/**
 * Launcher base: a subclass builds the launch intent in prepareData (replacing the activity's
 * intent); it is handed to the application and the game activity is started with its data and
 * extras. The game activity gets no ACTION_MAIN, which it would take for a self-test launch.
 */
public abstract class GameResourceActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// prepareData must run first: it may replace the intent that getIntent returns below.
		prepareData();
		Intent launch = getIntent();
		EmuApplication.instance.handleIntent(launch);

		// A new intent rather than the launch one, so only data and extras carry over and no
		// ACTION_MAIN reaches the game activity.
		Intent intent = new Intent(this, EmuApplication.instance.getMainActivityClass());
		intent.setData(launch.getData());
		if (launch.getExtras() != null) {
			intent.putExtras(launch.getExtras());
		}
		startActivity(intent);
		// The launcher finishes, so back from the game does not return to it.
		finish();
	}

	public abstract void prepareData();

	/**
	 * Suffix of the game file that the launch names.
	 */
	protected String getFileSuffix() {
		return ".zip";
	}

	/**
	 * Shows the group number as a link; a tap copies it. An empty group hides the view.
	 */
	public static void showQqGroupLink(TextView textView, final String qqGroup) {
		if (TextUtils.isEmpty(qqGroup)) {
			textView.setVisibility(View.GONE);
			return;
		}
		SpannableString text = new SpannableString(qqGroup);
		text.setSpan(new LinkSpan() {
			@Override
			public void onSpanClick(View widget) {
				ClipboardManager clipboard = (ClipboardManager) widget.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
				// The group number serves as both the clip label and the copied text.
				clipboard.setPrimaryClip(ClipData.newPlainText(qqGroup, qqGroup));
				ToastManager.INSTANCE.showShortRes(Resources2.StringIds.toast_copy_qq_group_success);
			}
		}, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		textView.setText(text);
		// Without LinkMovementMethod the span would receive no taps.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
		textView.setVisibility(View.VISIBLE);
	}
}
