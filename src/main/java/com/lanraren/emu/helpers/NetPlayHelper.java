/*
 * Runs a net play session as host or as guest on a background pool and posts the outcome through a
 * main-looper handler. startHost and joinGame call Emulator.netPlayInit, then poll Emulator option
 * 54 once a second until it becomes non-zero or the shared canceled flag is set. On success they
 * set option 2 to 1 and resume the game; on cancel they set option 53 to 0. canceled starts true,
 * is set to false when a session begins, and is set back to true by failures and by disconnect,
 * which also tells both stored listeners the session is off.
 */
package com.lanraren.emu.helpers;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cc.com.zenvidex.mame4droid.lib.R;

import com.valranex.app.callback.EnableListener;
import com.valranex.app.callback.ToggleListener;
import com.valranex.app.util.ExecutorManager;
import com.valranex.app.util.HandlerUtils;
import com.valranex.app.util.NetworkUtils;
import com.valranex.app.util.ToastManager;
import com.lanraren.emu.Emulator;
import com.lanraren.emu.FBAApp;

public class NetPlayHelper {

    public static final NetPlayHelper INSTANCE = new NetPlayHelper();

    /**
     * Volatile because the worker loops read it while disconnect may set it from another thread.
     * Its starting value of true lets the first joinGame pass its guard.
     */
    private volatile boolean canceled = true;

    public static final int PORT = 55435;

    /**
     * Passed to HandlerUtils.postRunnable for every result callback.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * startHost stores its listener here on every call. disconnect reports false to it and then
     * clears it.
     */
    private ToggleListener hostListener;

    private EnableListener joinListener;

    /**
     * Shows a long toast for action codes 201 to 204; any other code shows nothing.
     */
    public static void netPlayWarn(String yesNo, int action) {
        if (action == 201) {
            ToastManager.INSTANCE.postLongRes(R.string.toast_net_disconnect);
        } else if (action == 202) {
            ToastManager.INSTANCE.postLongRes(R.string.toast_net_send_error);
        } else if (action == 203) {
            ToastManager.INSTANCE.postLongRes(R.string.toast_net_bind_error);
        } else if (action == 204) {
            ToastManager.INSTANCE.postLongRes(R.string.toast_net_game_no_found);
        }
    }

    public void startHost(final ToggleListener listener) {
        hostListener = listener;
        // Marks a session as running before the worker starts, so a joinGame called in the
        // meantime is refused.
        canceled = false;
        ExecutorManager.getInstance().runOnScheduledPool(new Runnable() {
            @Override
            public void run() {
                // A native init result of -1 ends the session, reports false to the listener and
                // skips the polling below.
                if (-1 == Emulator.netPlayInit(null, PORT, 0)) {
                    canceled = true;
                    HandlerUtils.postRunnable(handler, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onToggled(false);
                            }
                        }
                    });
                    return;
                }
                // With no local address, the host waits two seconds and then gives up, ending the
                // session and reporting false, as it does on a failed init.
                if (TextUtils.isEmpty(NetworkUtils.getLocalIpAddress())) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    canceled = true;
                    HandlerUtils.postRunnable(handler, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onToggled(false);
                            }
                        }
                    });
                    return;
                }

                // poll until option 54 becomes non-zero or the session is canceled
                while (Emulator.getIntOption(54) == 0 && !canceled) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // canceled can be true here because disconnect set it during the polling.
                if (canceled) {
                    Emulator.setIntOption(53, 0);
                } else {
                    Emulator.setIntOption(2, 1);
                }

                HandlerUtils.postRunnable(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onToggled(!canceled);
                        }
                        if (!canceled) {
                            FBAApp.app.resumeGame();
                        }
                    }
                });
            }
        });

    }

    /**
     * Refused with a short toast while a session is marked running; otherwise the join is
     * attempted on the pool.
     */
    public void joinGame(final String hostAddress, final EnableListener listener) {

        if (!canceled) {
            ToastManager.INSTANCE.postShortRes(R.string.toast_join_net_ing);
            return;
        }
        // Kept so disconnect() can report the session as off.
        joinListener = listener;
        ExecutorManager.getInstance().runOnScheduledPool(new Runnable() {

            @Override
            public void run() {
                // First attempt with the host address. On -1, false is reported and canceled is
                // left as it was. A null address (nothing typed) goes as "": null would host.
                if (-1 == Emulator.netPlayInit(hostAddress == null ? "" : hostAddress, PORT, 0)) {
                    HandlerUtils.postRunnable(handler, new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null)
                                listener.onEnabledChanged(false);
                        }
                    });
                    return;
                }

                // Set only after the first init succeeds, so a failed first attempt still leaves a
                // later join allowed.
                canceled = false;

                // keep retrying until option 54 becomes non-zero, a retry fails or the session is canceled
                while (Emulator.getIntOption(54) == 0 && !canceled) {
                    try {
                        // Each retry calls netPlayInit with a null address, port 0 and a last
                        // argument of 1. A -1 result sets canceled, and the loop ends after the
                        // sleep.
                        if (-1 == Emulator.netPlayInit(null, 0, 1)) {

                            canceled = true;
                        }

                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                if (canceled) {
                    Emulator.setIntOption(53, 0);
                } else {
                    Emulator.setIntOption(2, 1);
                }

                HandlerUtils.postRunnable(handler, new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onEnabledChanged(!canceled);
                        }
                        if (!canceled) {
                            FBAApp.app.resumeGame();
                        }
                    }
                });
            }
        });
    }


    /**
     * Reads the option on every call; nothing is cached here.
     */
    public boolean isConnected() {
        return Emulator.getIntOption(53) == 1;


    }

    /**
     * Runs on the calling thread and calls the listeners directly. Setting canceled makes a
     * running poll loop stop within about a second and take the cancel branch. The game is resumed
     * whether or not a session was running.
     */
    public void disconnect() {
        Emulator.setIntOption(53, 0);
        canceled = true;
        if (hostListener != null) {
            hostListener.onToggled(false);
            hostListener = null;
        }

        if (joinListener != null) {
            joinListener.onEnabledChanged(false);
            joinListener = null;
        }

        FBAApp.app.resumeGame();

    }


}
