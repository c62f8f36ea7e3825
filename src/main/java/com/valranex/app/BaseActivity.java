/*
 * Shows the view ViewFactory builds and acts on its two callbacks. Decline closes this activity;
 * accept starts the class EmuApplication.instance names as main activity, then closes this one.
 * Both post their work to a Handler made with the activity, so it runs on the thread that created
 * it.
 */
package com.valranex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.valranex.app.callback.BaseView;
import com.valranex.app.util.ViewFactory;

public class BaseActivity extends Activity {

	Context mContext = this;
	
	Handler handler = new Handler();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		View view = ViewFactory.create(this, new BaseView() {
			
			@Override
			public void onDecline() {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						BaseActivity.this.finish();
					}
				});
			}
			
			@Override
			public void onAccept() {
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						Intent intent = new Intent(mContext,	EmuApplication.instance.getMainActivityClass());
						startActivity(intent);
						BaseActivity.this.finish();
					}
				});
			}
		});
		
		setContentView(view);

	}

}
