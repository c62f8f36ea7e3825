/*
 * Layout that, once inflated, finds its group text view and hands it, together with the group
 * value from the application's game config, to GameResourceActivity.showQqGroupLink.
 */
package com.valranex.app.widget.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.config.Resources2;

import com.valranex.app.EmuApplication;
import com.valranex.app.GameResourceActivity;

public class LoadingFailNoticeLayout extends LinearLayout {

	private TextView qqGroupText;
	
	public LoadingFailNoticeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		
		qqGroupText = findViewById(Resources2.ItemIds.activity_loading_qq_group);
		
		setQQGroup(EmuApplication.instance.gameConfig.qqGroup);
	}
	
	@Override
	public boolean performClick() {
		return super.performClick();
	}
	
	@Override
	public boolean performLongClick(float x, float y) {
		return super.performLongClick(x, y);
	}
	
	/**
	 * Before onFinishInflate this passes a null text view, since qqGroupText is assigned there;
	 * later calls pass the new value to the same view.
	 */
	public void setQQGroup(String qqGroup) {
		GameResourceActivity.showQqGroupLink(qqGroupText, qqGroup);
	}
}
