/*
 * Runs the game screen. It lays out the on-screen controls and the menu, cheat, hide and show
 * buttons, and routes menu choices to dialogs shown through DialogManager. Game state and checks
 * come from EmuApplication.instance, and every button handler does nothing while control editing
 * locks input. When started with ACTION_MAIN, it enters a test mode: it fills the launch intent
 * itself, runs handleIntent, turns editing on and builds the main menu before the layout is set.
 * Preference changes, pause and resume are forwarded to the controls or to the application.
 */
package com.valranex.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import cc.config.Resources2;

import com.valranex.app.callback.ContextAction;
import com.valranex.app.callback.ContextChangeListener;
import com.valranex.app.callback.ContextSelectListener;
import com.valranex.app.dialog.CheatDialog;
import com.valranex.app.dialog.ExistsDialog;
import com.valranex.app.dialog.MainDialog;
import com.valranex.app.dialog.archive.ArchiveDialogTask;
import com.valranex.app.dialog.keyset.KeyComboDialog;
import com.valranex.app.dialog.keyset.KeyMultiHitDialog;
import com.valranex.app.dialog.keyset.KeyResetDialog;
import com.valranex.app.dialog.keyset.KeySetDialog;
import com.valranex.app.dialog.netplay.NetPlayCreateDialog;
import com.valranex.app.dialog.netplay.NetPlayDisconnectDialog;
import com.valranex.app.dialog.netplay.NetPlayJoinDialog;
import com.valranex.app.dialog.netplay.NetPlayRoomListDialog;
import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.prefs.Preferences;
import com.valranex.app.model.MenuItem;
import com.valranex.app.util.DialogManager;
import com.valranex.app.util.HandlerUtils;
import com.valranex.app.util.ToastManager;
import com.valranex.app.widget.control.MultiTouchView;

import java.io.File;

public class GameActivity extends Activity implements SharedPreferences.OnSharedPreferenceChangeListener{

	/**
	 * Set only in onCreate for an ACTION_MAIN launch. It lets the main menu open without a loaded
	 * ROM and swaps the help URL in openHelp.
	 */
	private boolean autoTestMode;

	/**
	 * Assigned at the start of onCreate; every dialog here is built with it.
	 */
	protected Context mContext;
	
	protected RelativeLayout gameLayout;
	private MultiTouchView controlView;
	private View menuButton;
	private View cheatButton;
	private View hideButton;
	private View showButton;

	/**
	 * Bound to the thread that constructs the activity; refreshControls posts its delayed redraw
	 * through it.
	 */
	protected Handler uiHandler = new Handler();

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Any key change redraws the controls. Registration happens in onCreate and is undone in
		// onDestroy.
		controlView.updateControls();
	}

	private void openHelp() {
		// The game is resumed before the help page opens with the URL stored in the shared config.
		EmuApplication.instance.resumeGame();
		if(autoTestMode){
			// This writes into the shared config, so later hasHelp calls see this URL too.
			EmuApplication.instance.gameConfig.helpUrl = "http://test-api.example/api/v3/forum/subjectDetail/12376";
		}
		WebViewActivity.open(this, EmuApplication.instance.gameConfig.helpUrl);
	}
	
	protected void showMainMenu() {
			// Outside test mode, a game with no loaded ROM gets only a toast.
			if(EmuApplication.instance.isRomLoaded() || autoTestMode) {
				DialogManager.getInstance().showDialog(new MainDialog(mContext).setListener(new ContextSelectListener() {
					
					@Override
					public void onContextSelected(Context c, MenuItem item) {
						switch (item.kind) {
						case ARCHIVE:
							openArchiveDialog();
							break;
						case NET:
							showNetPlayMenu();
							break;
							
						case KEY_SET:
							openKeySetMenu();
							break;

						case HELP:
							openHelp();
							break;

						// Exit goes through onBackPressed, which shows the exit dialog rather than
						// finishing directly.
						case LOGOUT:
							onBackPressed();
							break;

						default:
							break;
						}
						
					}
				}));
				
			} else {
				ToastManager.INSTANCE.showLongRes(Resources2.StringIds.toast_load_game);
			}

	}
	
	protected void openArchiveDialog(){
		DialogManager.getInstance().showDialog(new ArchiveDialogTask(mContext));
	}

	public void startNetCreate(){
		DialogManager.getInstance().showDialog(new NetPlayCreateDialog(mContext));
	}


	public void startNetJoin(){
		DialogManager.getInstance().showDialog(new NetPlayJoinDialog(mContext));
	}

	public void startNetDisconnect(){
		DialogManager.getInstance().showDialog(new NetPlayDisconnectDialog(mContext));
	}

	public void openKeySetMenu() {
		DialogManager.getInstance().showDialog(new KeySetDialog(mContext).setListener(new ContextAction() {
					@Override
					public void onContextAction(Context c, MenuItem item) {
						switch (item.kind) {
							case KEY_SET_SIZE:
								// Turning editing on locks input, so the activity's buttons ignore
								// clicks until editing is turned off; the redraw shows the
								// controls in that state.
								ControlSettings.INSTANCE.setEditing(true);
								controlView.updateControls();
								break;

							case KEY_SET_COMBO:
								DialogManager.getInstance().showDialog(new KeyComboDialog(mContext));
								break;

							case KEY_SET_MUL_HIT:
								DialogManager.getInstance().showDialog(new KeyMultiHitDialog(mContext));
								break;

							case KEY_SET_RESET:
								DialogManager.getInstance().showDialog(new KeyResetDialog(mContext){
									@Override
									protected void onConfirm() {
										// The base confirm runs first, then the settings are reset
										// and the controls redrawn to match.
										super.onConfirm();
										ControlSettings.INSTANCE.reset();
										controlView.updateControls();
									}
								});
								break;

							default:
								break;
						}
					}
				}));
	}
	
	
	protected void openCheatDialog() {

		// Checks run in order. No loaded ROM gives the load-game toast, net play gives the
		// no-cheat toast, and only otherwise does the cheat dialog open.
		if (EmuApplication.instance.isRomLoaded()) {
			if (EmuApplication.instance.isNetPlaying()) {
				ToastManager.INSTANCE.showLongRes(Resources2.StringIds.toast_net_play_not_use_cheat);
			} else {
				DialogManager.getInstance().showDialog(new CheatDialog(mContext));
			}
		} else {
			ToastManager.INSTANCE.showLongRes(Resources2.StringIds.toast_load_game);
		}
	}

	public void setControlsVisible(boolean visible) {
		menuButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		// The cheat button needs both cheats and visibility. With visible false, the menu, cheat
		// and hide buttons are gone and only the show button remains.
		cheatButton.setVisibility(EmuApplication.instance.hasCheats() && visible ? View.VISIBLE : View.GONE);
		hideButton.setVisibility(visible ? View.VISIBLE : View.GONE);
		showButton.setVisibility(visible ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		// Back never finishes the activity directly; it always opens the exit dialog.
		DialogManager.getInstance().showDialog(new ExistsDialog(mContext));
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		
		// Test setup runs before setContentView, so the config and main menu exist when the
		// buttons are wired.
		if(Intent.ACTION_MAIN.equals(getIntent().getAction())) {
			this.autoTestMode = true;
			// handleIntent needs non-null data, so a file in the app's files directory is
			// supplied; the game's folders go where the launcher puts them.
			getIntent().setData(Uri.fromFile(new File(getFilesDir(), "test.xml")));
			getIntent().putExtra("default_path", new File(getFilesDir(), "game").getAbsolutePath());
			getIntent().putExtra("name", "{\"romName\":\"mslugx\",\"showTime\":10,\"combo\":[{\"key\":\"X\",\"value\":48}],\"intro\":\"X为AB组合键，跳跃扫射；Y为BC组合，跳跃投炸弹\"}");
			// Parses the extras above into gameConfig, giving romName mslugx, showTime 10 and one
			// combo key X with value 48, and loads preferences under mslugx.
			EmuApplication.instance.handleIntent(getIntent());

			// With editing on, isInputLocked is true, so in test mode the four button handlers
			// return early until editing is cleared.
			ControlSettings.INSTANCE.setEditing(true);
			
			EmuApplication.instance.setRunning(true);
			
			// Cleared first, so a recreated activity does not add the five items twice.
			EmuApplication.instance.mainMenuItems.clear();
			EmuApplication.instance.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_archive), MenuItem.ItemKind.ARCHIVE));
			EmuApplication.instance.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_net_play), MenuItem.ItemKind.NET));
			EmuApplication.instance.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_key_set), MenuItem.ItemKind.KEY_SET));
			EmuApplication.instance.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_help), MenuItem.ItemKind.HELP));
			EmuApplication.instance.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_exists), MenuItem.ItemKind.LOGOUT));
		}
		
		setContentView(Resources2.LayoutIds.activity_game);
		
		Preferences.INSTANCE.registerOnSharedPreferenceChangeListener(this);
		
		controlView = findViewById(Resources2.ItemIds.activity_game_control);

		gameLayout = findViewById(Resources2.ItemIds.activity_game_layout);

		menuButton = findViewById(Resources2.ItemIds.activity_game_menu);
		menuButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clicks are ignored while the controls are being edited.
				if(EmuApplication.instance.isInputLocked())
					return;

				showMainMenu();
			}
		});
		
		hideButton = findViewById(Resources2.ItemIds.activity_game_hide);
		hideButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(EmuApplication.instance.isInputLocked())
					return;

				setControlsVisible(false);
			}
		});
		
		showButton = findViewById(Resources2.ItemIds.activity_game_show);
		showButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(EmuApplication.instance.isInputLocked())
					return;

				setControlsVisible(true);
			}
		});
		
		cheatButton = findViewById(Resources2.ItemIds.activity_game_cheat);
		cheatButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(EmuApplication.instance.isInputLocked())
					return;

				openCheatDialog();
			}
		});
		
		// Starts with the controls shown; the cheat button appears only when hasCheats is true.
		setControlsVisible(true);
		
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		Preferences.INSTANCE.unregisterOnSharedPreferenceChangeListener(this);
	}


	@Override
	protected void onPause() {
		super.onPause();
		// Only forwarded; EmuApplication's own onGamePaused and onGameResumed are empty.
		EmuApplication.instance.onGamePaused();
	}

	@Override
	protected void onResume() {
		super.onResume();

		EmuApplication.instance.onGameResumed();
	}

	public void refreshControls() {
		// The null check covers calls made before onCreate assigns the view. The redraw is handed
		// to HandlerUtils with uiHandler and a 1000 ms delay.
		if(controlView != null) {
			HandlerUtils.postRunnableDelayed(uiHandler, new Runnable() {
				@Override
				public void run() {
					controlView.invalidate();
				}
			}, 1000L);
		}
	}
	
	protected void showNetPlayMenu() {
		DialogManager.getInstance().showDialog(new NetPlayRoomListDialog(mContext).setListener(new ContextChangeListener() {
			
			@Override
			public void onContextChanged(Context c, MenuItem item) {
				// Create, join and disconnect each open their own dialog; other kinds are ignored.
				switch (item.kind) {
				case NET_CREATE:
					startNetCreate();
					break;
				case NET_JOIN:
					startNetJoin();
					break;
					
				case NET_DISCONNECT:
					startNetDisconnect();
					break;

				default:
					break;
				}
				
			}
		}));
	}


}
