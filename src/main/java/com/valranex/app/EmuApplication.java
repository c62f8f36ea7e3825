/*
 * Holds app-wide emulator state: a static instance set on construction, the game settings parsed
 * from the launch intent, and the menu item lists. handleIntent fills gameConfig from the intent's
 * data and extras, then loads preferences for the chosen ROM name; getKeyCodeFor, hasCheats,
 * hasHelp and getIntro read that result later. onCreate sets up shared helpers, builds the
 * net-play and key-set menus, and registers a network receiver and an activity lifecycle tracker.
 * Most other methods are empty or return fixed defaults here.
 */
package com.valranex.app;

import android.app.Application;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.MotionEvent;

import cc.config.Resources2;

import com.valranex.app.callback.ActivityTracker;
import com.valranex.app.callback.BaseView;
import com.valranex.app.callback.EnableListener;
import com.valranex.app.callback.ResultListener;
import com.valranex.app.callback.ToggleListener;
import com.valranex.app.prefs.ControlSettings;
import com.valranex.app.prefs.Preferences;
import com.valranex.app.model.AppConfig;
import com.valranex.app.model.ArchiveFile;
import com.valranex.app.model.CheatCode;
import com.valranex.app.model.CheatItem;
import com.valranex.app.model.FileOp;
import com.valranex.app.model.MenuItem;
import com.valranex.app.net.RequestCallback;
import com.valranex.app.providers.ProviderTable;
import com.valranex.app.receiver.NetworkChangeReceiver;
import com.valranex.app.util.ControlType;
import com.valranex.app.util.ImageLoaderHelper;
import com.valranex.app.util.Logger;
import com.valranex.app.util.ScreenMetrics;
import com.valranex.app.util.ToastManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EmuApplication extends Application {

	public final static int MAX_PLAYERS = 8;
	/**
	 * Assigned in the constructor, so it points at the most recently constructed application; the
	 * activities reach the shared config through it.
	 */
	public static EmuApplication instance;
	public final static int MAX_SAVE_SLOTS = 6;
	
	/**
	 * Filled by handleIntent and read by getRomName, getIntro, hasCheats, hasHelp and
	 * getKeyCodeFor.
	 */
	public AppConfig gameConfig = new AppConfig();
	
	private boolean running;
	/**
	 * Starts empty. onCreate fills the net-play and key-set lists, and GameActivity clears and
	 * fills this one in its test mode.
	 */
	public List<MenuItem> mainMenuItems = new ArrayList<>();
	protected List<MenuItem> netPlayMenuItems = new ArrayList<>();
	protected List<MenuItem> keySetMenuItems = new ArrayList<>();
	private ActivityTracker lifecycleTracker = new ActivityTracker();

	public EmuApplication() {
		instance = this;
	}
	
	public int[] getSupportedKeyCodes() {
		return null;
	}

	public void onMultipleKeysChanged() {
	}

	public String getRomName() {
		return this.gameConfig.romName;
	}

	/**
	 * Input counts as locked while control editing is on; GameActivity's button handlers return
	 * early in that state.
	 */
	public boolean isInputLocked(){
		return ControlSettings.INSTANCE.isEditing();
	}

	/**
	 * Returns the code unchanged. handleIntent stores this result as each combo item's mask, which
	 * getKeyCodeFor later returns.
	 */
	public int translateKey(int keyCode) {
		return keyCode;
	}

	public void handleIntent(Intent intent) {
		Logger.log(Logger.bundleToString(intent.getExtras()));

		this.gameConfig.romUri = intent.getData();
		// The file is built from the URI path only, so the scheme and any authority are dropped.
		this.gameConfig.romFile = new File(this.gameConfig.romUri.getPath());
		String nameExtra = intent.getStringExtra("name");
		// Combo keys are rebuilt on every intent.
		this.gameConfig.comboKeys.clear();
		
		try{
			// The "name" extra is parsed as JSON. On any failure the raw string becomes the
			// romName, and combo items added before the failure are kept.
			JSONObject config = new JSONObject(nameExtra);
			this.gameConfig.romName = config.getString("romName");
			// The current showTime is kept when the value is absent.
			this.gameConfig.showTime = config.optInt("showTime", this.gameConfig.showTime);
			// Example: {"romName":"mslugx","showTime":10,"combo":[{"key":"X","value":48}]} yields
			// romName mslugx, showTime 10 and one combo item with key X, value 48 and mask 48 from
			// the base translateKey.
			JSONArray combo = config.optJSONArray("combo");
			if (combo != null) {
				for (int i = 0; i < combo.length(); i++) {
					CheatCode item = new CheatCode();
					JSONObject object = combo.getJSONObject(i);
					item.key = object.getString("key");
					// type is looked up by the combo key name. mask holds the translated code that
					// getKeyCodeFor returns.
					item.type = Preferences.KEY_TYPES.get(item.key);
					item.value = object.getInt("value");
					item.mask = instance.translateKey(item.value);
					this.gameConfig.comboKeys.add(item);
				}
			}
			this.gameConfig.helpText = config.optString("intro");
		}catch(Exception e){
			e.printStackTrace();
			this.gameConfig.romName = nameExtra;
		}
		
		// These extras are read whether or not the JSON parse succeeded; an absent extra leaves
		// its field null.
		this.gameConfig.gameDir = intent.getStringExtra("default_path");
		this.gameConfig.archiveTitle = intent.getStringExtra("dlg_main");
		this.gameConfig.cheatJson = 	intent.getStringExtra("cheat");
		this.gameConfig.helpUrl = intent.getStringExtra("emu_help");
		this.gameConfig.archiveUrl = intent.getStringExtra("archive_help");

		// Cleared before parsing, so a new intent never keeps cheats from the previous one, even
		// when the cheat string is empty.
		this.gameConfig.cheats.clear();
		
		if (!TextUtils.isEmpty(this.gameConfig.cheatJson)) {
			try {
				JSONArray jsonCheats = new JSONArray(this.gameConfig.cheatJson);
				int length = jsonCheats.length();
				// An exception at any entry ends the loop through the empty catch; cheats added
				// before it are kept.
				for (int i = 0; i < length; i++) {
					CheatItem cheatItem = new CheatItem();
					JSONObject object = jsonCheats.getJSONObject(i);
					JSONArray jsonOptions = object.getJSONArray("items");
					int lengthOptions = jsonOptions.length();
					cheatItem.options = new String[lengthOptions];
					for (int j = 0; j < lengthOptions; j++) {
						cheatItem.options[j] = jsonOptions.getString(j);
					}
					// Exactly two options mark a switch. Items ["off","on"] give isSwitch true;
					// three options give false.
					cheatItem.isSwitch = lengthOptions == 2;
					cheatItem.title = object.getString("desc");

					// Entries without an index keep the -1 default; they are parsed but not added.
					cheatItem.index = 	object.optInt("index", -1);
					if(cheatItem.index != -1)
						this.gameConfig.cheats.add(cheatItem);
				}

			} catch (Exception e) { }
		}


		// Runs last so preferences are loaded under the final romName, whichever branch set it.
		Preferences.INSTANCE.load(this, this.gameConfig.romName);
	}
	
	public void onMotionEvent(MotionEvent event) {
	}

	public void handleArchiveAction(ArchiveFile slot, FileOp op, ResultListener listener) {
	}
	
	
	public void applyCheat(CheatItem item) {
		
	}
	
	public void startNetHost(ToggleListener listener) {
		
	}

	public void extractRomsAsync(BaseView listener) {
		
	}
	

	public void onEmulationEvent(RequestCallback event) {
		
	}
	
	public void recordInput(ControlType type, boolean pressed) {
		
	}

	public void onKeyBound(String key, int mask){}
	
	public void joinNetGame(String address, EnableListener listener){}

	public void setRunning(boolean value) {
		running = value;
	}


	public void onSaveStateLoaded(RequestCallback requestCallback) {
		
	}

	public void setRomPath(String dir) {}
	public boolean isMultipleKey(String key) {
		return false;
	}
	
	
	/**
	 * Combo keys are checked first, matched by the name of their type, and the first match returns
	 * its mask; otherwise Preferences supplies the code. Every combo key needs a KEY_TYPES entry,
	 * since a null type makes name() throw here.
	 */
	public int getKeyCodeFor(String keyName) {
		for(CheatCode item : this.gameConfig.comboKeys){
			if(item.type.name().equals(keyName)) {
				return item.mask;
			}
		}

		return Preferences.INSTANCE.getKeyCode(keyName);
	}


	protected Class getSettingsActivityClass() {
		return null;
	}

	protected Class getMainActivityClass() {
		return null;
	}


	public List<MenuItem> getMainMenuItems() {
		return mainMenuItems;
	}

	public List<MenuItem> getNetPlayMenuItems() {
		return netPlayMenuItems;
	}
	
	public List<MenuItem> getKeySetMenuItems() {
		return keySetMenuItems;
	}


	public void disconnectNetPlay() {
		
	}

	public List<ArchiveFile> getArchiveSlots() {
		return null;
	}

	public boolean isNetPlaying() {
		return false;
	}

	public void onGameResumed() {
		
	}

	public void resumeGame() {
		
	}


	public void onGamePaused() {
		
	}
	

	/**
	 * The image loader and screen metrics are set up first. The net-play and key-set lists are
	 * filled here, so they stay empty until onCreate has run.
	 */
	@Override
	public void onCreate() {
		super.onCreate();
		
		ImageLoaderHelper.initImageLoader(this);
		ScreenMetrics.INSTANCE.init(this);
		
		// GameActivity.showNetPlayMenu handles each of these three kinds: create, join and
		// disconnect.
		netPlayMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_net_play_create), MenuItem.ItemKind.NET_CREATE));
		netPlayMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_net_play_join), MenuItem.ItemKind.NET_JOIN));
		netPlayMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_net_play_disconnect), MenuItem.ItemKind.NET_DISCONNECT));
	
		keySetMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_key_set_size), MenuItem.ItemKind.KEY_SET_SIZE));
		keySetMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_key_set_combo), MenuItem.ItemKind.KEY_SET_COMBO));
		keySetMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_key_set_mul_hit), MenuItem.ItemKind.KEY_SET_MUL_HIT));
		keySetMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_key_set_reset), MenuItem.ItemKind.KEY_SET_RESET));
		
		ToastManager.init(this);
		IntentFilter intentFilter = new IntentFilter();
		// Every action in NetworkChangeReceiver.ACTIONS is added to one filter, so a single
		// receiver instance gets them all.
		for (String action : NetworkChangeReceiver.ACTIONS) {
			intentFilter.addAction(action);
		}
		this.registerReceiver(new NetworkChangeReceiver(), intentFilter);
		// The tracker registered here is the one that refreshGameControls notifies.
		this.registerActivityLifecycleCallbacks(lifecycleTracker);
	}

	public void onTouchEvent(MotionEvent event) {
		
	}

	public void pauseGame() {
		
	}

	public int getMaxPlayers() {
		return MAX_PLAYERS;
	}

	/**
	 * Tests the raw cheat string rather than the parsed list, so a non-empty string with no
	 * indexed entries still reports cheats.
	 */
	public boolean hasCheats() {
		return !TextUtils.isEmpty(this.gameConfig.cheatJson);
	}

	public void exit() {
		
	}

	public void refreshGameControls(){
		this.lifecycleTracker.notifyGameActivity();
	}

	public boolean hasHelp() {
		return !TextUtils.isEmpty(this.gameConfig.helpUrl);
	}


	public boolean isRomLoaded() {
		return false;
	}

	public void onRomUnloaded() {
		
	}

	/**
	 * Returns an empty array, not null, so callers can loop over it without a check.
	 */
	public ProviderTable[] getContentProviders() {
		return new ProviderTable[0];
	}
	
	public void onInitialized(){
		
	}

	public String getIntro() {
		return this.gameConfig.helpText;
	}

	public boolean isRunning(){
		return this.running;
	}

}
