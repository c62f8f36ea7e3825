/*
 * Game activity that places a GL video surface under a full-screen loading notice and drives
 * emulator start-up from the ROM extraction callbacks. onReset starts emulation; onSizeChanged
 * maps extraction progress onto the first 20% of the bar; onHide sets the auto-run ROM and then
 * fills the remaining 80% over gameConfig.showTime seconds on a single-thread pool, after which it
 * sets Emulator.running and hides the notice; onShow exits the app. As a VideoListener it passes
 * frame size and frame data on to the surface. The main menu items are built once on the shared
 * application and the emulator is paused before the menu opens.
 */
package com.lanraren.emu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.config.Resources2;
import com.valranex.app.EmuApplication;
import com.valranex.app.GameActivity;
import com.valranex.app.callback.BaseView;
import com.valranex.app.model.AppConfig;
import com.valranex.app.model.MenuItem;
import com.valranex.app.util.ExecutorManager;
import com.lanraren.emu.helpers.ArchiveHelper;
import com.lanraren.emu.helpers.CheatManager;
import com.lanraren.emu.helpers.VideoHelper;
import com.lanraren.emu.helpers.rom.RomManager;
import com.lanraren.emu.listeners.VideoListener;
import com.lanraren.emu.listeners.VideoSurface;

import java.nio.ByteBuffer;

public class MAMEGameActivity extends GameActivity implements VideoListener {
    /**
     * Used only until showLoadingNotice replaces it with gameConfig.showTime.
     */
    private static final int DEFAULT_NOTICE_VALUE = 8;

    /**
     * Updated by each onSizeChanged and read by the simulated phase, which falls back to 100 if no
     * size update came.
     */
    private int romProgressMax = 100;

    /**
     * Replaced by gameConfig.showTime when the notice is shown.
     */
    private int waitSeconds = DEFAULT_NOTICE_VALUE;

    /**
     * Created in onCreate; the video callbacks check it for null.
     */
    private VideoSurface gameView;

    private void showLoadingNotice() {
        // 新建一个view
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; the match-parent layout params are supplied when it is added.
        final View noticeView = inflater.inflate(Resources2.LayoutIds.activity_game_notice, null);
        final ProgressBar progressBar = noticeView.findViewById(Resources2.ItemIds.activity_request_activity_progress);
        final TextView progressText = noticeView.findViewById(Resources2.ItemIds.activity_request_activity_progress_point);
        // 监听资源加载
        final EmuApplication app = EmuApplication.instance;
        final AppConfig c = app.gameConfig;
        waitSeconds = c.showTime;
        // Without a romUri no loading callbacks are registered. In that case nothing here hides
        // the notice or sets Emulator.running.
        if (c.romUri != null) {
            app.extractRomsAsync(new BaseView() {
                @Override
                public void onReset() {
                    //开始游戏=》加载资源
                    Emulator.startEmulation(getApplicationInfo().nativeLibraryDir,
                            RomManager.INSTANCE.getRomEnvDir().getAbsolutePath());
                }


                @Override
                public void onSizeChanged(final int value, final int max) {
                    // Written on the extraction callback's thread and read later in the progress
                    // loop.
                    romProgressMax = max;
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            progressBar.setMax(max);
                            // Extraction covers the first 20% of the bar: value 500 of max 1000
                            // gives offset 100 and shows 10.00%.
                            final int progressOffset = (int) (value * 0.2f);
                            progressBar.setProgress(progressOffset);
                            progressText.setText(String.format("%.02f%%", progressOffset * 100.f
                                    / max));
                        }
                    });
                }

                @Override
                public void onShow() {
                    // A show event from extraction quits the whole process.
                    FBAApp.app.exit();
                }

                @Override
                public void onHide() {
                    //模拟进度条
                    try {
                        // Blocks the callback's thread for 500 ms before the auto-run ROM is set.
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    String gameName = RomManager.INSTANCE.getGameName();
                    // A null or empty game name leaves the auto-run ROM unset.
                    if (!TextUtils.isEmpty(gameName)) {
                        Emulator.setAutoRunRom(gameName);
                    }
                    // The timed progress runs on the single pool so the callback thread is not
                    // held for the whole wait.
                    ExecutorManager.getInstance().runOnSinglePool(new Runnable() {
                        @Override
                        public void run() {
                            // One step every 100 ms: showTime 8 gives 80 steps, about 8 s; with 0
                            // or less the loop is skipped and the notice hides at once.
                            int steps = waitSeconds * 10;
                            for (int i = 0; i < steps; i++) {
                                try {
                                    Thread.sleep(100);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Rises from 1/steps up to exactly 1 on the last step.
                                final float progress = (i + 1) * 1.f / steps;
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // With romProgressMax 1000 and progress 0.5 this gives
                                        // 1000 × (0.2 + 0.4) = 600, shown as 60.00% when the bar
                                        // max is 1000.
                                        final int progressOffset = (int) (romProgressMax * (0.2f + 0.8f * progress));
                                        progressBar.setProgress(progressOffset);
                                        progressText.setText(String.format("%.02f%%", progressOffset * 100.f
                                                / progressBar.getMax()));
                                    }
                                });
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // From here on, pause, resume and restart send their writes to
                                    // the core.
                                    Emulator.running = true;
                                    noticeView.setVisibility(View.GONE);
                                }
                            });
                        }
                    });
                }
            });
        }

        // A clickable notice consumes touches, so the game view under it gets none while it is
        // shown.
        noticeView.setClickable(true);
        //添加
        gameLayout.addView(noticeView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void showMainMenu() {
        EmuApplication app = EmuApplication.instance;
        // Built only when the list is empty; the items stay on the application, so later calls
        // reuse them.
        if (app.mainMenuItems.isEmpty()) {
            if (ArchiveHelper.instance.isArchiveEnabled()) {
                app.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_archive),
                        MenuItem.ItemKind.ARCHIVE));
            }
            app.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_key_set),
                    MenuItem.ItemKind.KEY_SET));
            if (app.hasHelp()) {
                app.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_help),
                        MenuItem.ItemKind.HELP));
            }
            app.mainMenuItems.add(new MenuItem(getString(Resources2.StringIds.dlg_main_exists),
                    MenuItem.ItemKind.LOGOUT));
        }
        // The core and audio are paused before the menu is shown.
        Emulator.pause();
        super.showMainMenu();
    }

    @Override
    protected void openCheatDialog() {
        CheatManager.INSTANCE.onStart();
        super.openCheatDialog();
    }

    @Override
    public void changeVideo(final int videoWidth, final int videoHeight, final int viewWidth, final int viewHeight) {
        if (gameView != null) {
            // Only the video size reaches the surface; the view size arguments are not passed on.
            gameView.setVideoSize(videoWidth, videoHeight);
        }
    }

    @Override
    public void dumpVideo(final ByteBuffer data) {
        if (gameView != null) {
            gameView.setDataByteBuffer(data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //surface load!
        gameView = GameViewFactory.createGameView(this);
        // Index 0 keeps the surface under the loading notice, which is added afterwards.
        gameLayout.addView(gameView.getView(), 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Registered before loading starts so that size and frame callbacks reach this activity;
        // onDestroy removes it.
        VideoHelper.INSTANCE.addListener(this);

        showLoadingNotice();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Native video and audio helpers are torn down before the surface and the listener.
        Emulator.onDestroy();
        if (gameView != null) {
            gameView.onDestroy();
        }
        VideoHelper.INSTANCE.removeListener(this);
    }
}
