/*
 * Turns touch-control events into a button bitmask and sends it to Emulator.sendPadData for pad 0.
 * recordInput ORs the mask of each control reported with pressed false into code, and also into
 * multiCode when the control's name is in multipleKeys. dispatchTouch then copies code into
 * currentCode, either sends it once or starts auto-repeat, and clears code and the label log.
 * Repeat runs on a dedicated HandlerThread whose handler flips pulseOn every 50 ms, so multiCode
 * bits alternate on and off while the other bits stay set. onTouchEvent zeroes multiCode, so
 * calling it after recordInput for the same event would discard the repeat bits.
 */
package com.lanraren.emu.helpers;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;

import com.valranex.app.config.DataStore;
import com.valranex.app.util.ControlType;
import com.valranex.app.util.Logger;
import com.lanraren.emu.Emulator;
import com.lanraren.emu.FBAApp;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class InputManager {

    /**
     * Direction bits sit in the low byte (0x01, 0x04, 0x10, 0x40) and buttons in the high byte. A
     * diagonal is two direction bits ORed together: left-top is 0x0001 | 0x0004 = 0x0005.
     */
    private static final int MASK_UP = 0x0001;
    private static final int MASK_LEFT = 0x0004;
    private static final int MASK_DOWN = 0x0010;
    private static final int MASK_RIGHT = 0x0040;


    private static final int MASK_START = 0x0100;
    private static final int MASK_COIN = 0x0200;
    private static final int MASK_E = 0x0400;
    private static final int MASK_F = 0x0800;
    private static final int MASK_C = 0x1000;
    private static final int MASK_A = 0x2000;
    private static final int MASK_B = 0x4000;
    private static final int MASK_D = 0x8000;

    /**
     * REPEAT_INTERVAL is the delay in milliseconds between pulses. Each pulse toggles the repeat
     * keys, so there are 20 toggles a second, which makes 10 presses a second.
     */
    private static final int MSG_REPEAT = 12;
    private static final int REPEAT_INTERVAL = 50;

    /**
     * Created eagerly. Its constructor starts the input thread, and the handler field stays null
     * until that thread's looper is prepared.
     */
    public static InputManager INSTANCE = new InputManager();

    private volatile boolean pulseOn;

    private Handler handler;

    /**
     * Maps each fixed control to its pad mask. recordInput looks up controls missing from this map
     * through FBAApp.
     */
    private static final Map<ControlType, Integer> keyCodes = new HashMap<>();

    static {

        //key
        keyCodes.put(ControlType.INPUT_A, MASK_A);
        keyCodes.put(ControlType.INPUT_B, MASK_B);
        keyCodes.put(ControlType.INPUT_C, MASK_C);
        keyCodes.put(ControlType.INPUT_D, MASK_D);
        keyCodes.put(ControlType.INPUT_E, MASK_E);
        keyCodes.put(ControlType.INPUT_F, MASK_F);

        keyCodes.put(ControlType.INPUT_COIN, MASK_COIN);
        keyCodes.put(ControlType.INPUT_START, MASK_START);

        //direction
        keyCodes.put(ControlType.INPUT_LEFT, MASK_LEFT);
        keyCodes.put(ControlType.INPUT_TOP, MASK_UP);
        keyCodes.put(ControlType.INPUT_RIGHT, MASK_RIGHT);
        keyCodes.put(ControlType.INPUT_BOTTOM, MASK_DOWN);


        keyCodes.put(ControlType.INPUT_LEFT_TOP, MASK_UP | MASK_LEFT);
        keyCodes.put(ControlType.INPUT_RIGHT_TOP, MASK_UP | MASK_RIGHT);
        keyCodes.put(ControlType.INPUT_LEFT_BOTTOM, MASK_DOWN | MASK_LEFT);
        keyCodes.put(ControlType.INPUT_RIGHT_BOTTOM, MASK_DOWN | MASK_RIGHT);
    }

    public static final int buttonMasks[] = {
            MASK_A, MASK_B, MASK_C, MASK_D, MASK_E, MASK_F};

    /**
     * Mask that recordInput builds for one event. dispatchTouch copies it into currentCode, and
     * clear then resets it to 0.
     */
    private int code = 0;

    public HashSet<String> multipleKeys = new HashSet<>();

    /**
     * Set when a repeat message is queued. Later scheduleRepeat calls do nothing until
     * cancelRepeat clears it.
     */
    private boolean scheduled;

    /**
     * Volatile because the repeat thread reads currentCode and multiCode while the touch path
     * writes them.
     */
    private volatile int currentCode;

    private volatile int multiCode;

    private InputManager() {
        InputThread thread = new InputThread("InputHelper");
        thread.start();
    }

    private class InputThread extends HandlerThread {


        public InputThread(String name) {
            super(name);
        }

        @Override
        protected void onLooperPrepared() {
            handler = new Handler(getLooper()) {
                @Override
                public void dispatchMessage(Message msg) {
                    super.dispatchMessage(msg);
                }

                @Override
                public void handleMessage(Message msg) {
                    // Ends the repeat chain once the touch path has zeroed currentCode: returning
                    // here sends no pad data and posts no further message.
                    if (currentCode == 0) {
                        return;
                    }
                    Logger.logd("handleMessage", currentCode, pulseOn);
                    if (MSG_REPEAT == msg.what) {
                        // toggle the repeating keys and reschedule while keys are held
                        pulse();
                        handler.sendEmptyMessageDelayed(MSG_REPEAT, REPEAT_INTERVAL);
                    }
                }
            };
        }
    }


    /**
     * Maps a 6-bit flag value to button masks, from bit 0x20 for A down to 0x1 for F. For example,
     * 0x21 gives MASK_A | MASK_F = 0x2800.
     */
    public static int convertFlags(int key) {
        int code = 0;
        if ((key & 0x20) != 0) {
            code |= MASK_A;
        }
        if ((key & 0x10) != 0) {
            code |= MASK_B;
        }
        if ((key & 0x8) != 0) {
            code |= MASK_C;
        }
        if ((key & 0x4) != 0) {
            code |= MASK_D;
        }
        if ((key & 0x2) != 0) {
            code |= MASK_E;
        }
        if ((key & 0x1) != 0) {
            code |= MASK_F;
        }
        return code;
    }

    /**
     * Returns early while the scheduled flag is set. With cancelPending true, queued repeat
     * messages are removed before the new one is sent.
     */
    private void scheduleRepeat(boolean cancelPending, long delay) {

        if (scheduled) {
            return;
        }
        scheduled = true;
        if (cancelPending) {

            cancelRepeat();
        }


        handler.sendEmptyMessageDelayed(MSG_REPEAT, delay);


    }

    /**
     * Sends currentCode with the multiCode bits ORed in or masked out, depending on the phase.
     * With currentCode 0x2040 and multiCode 0x2000, the pad alternates between 0x2040 and 0x0040.
     */
    private void pulse() {
        pulseOn = !pulseOn;
        Logger.logd(pulseOn, currentCode);


        Emulator.sendPadData(0, pulseOn ? currentCode | multiCode : currentCode & (~multiCode));
    }

    private void cancelRepeat() {
        handler.removeMessages(MSG_REPEAT);
        scheduled = false;
    }

    public void onAppCreate(Application application) {

        clear();

        refreshMultipleKeys();


    }

    private void clear() {
        code = 0;


        pressedLog.clear();
    }

    /**
     * Replaces the repeating control names with the set stored in DataStore. recordInput matches
     * controlType.name() against this set.
     */
    public void refreshMultipleKeys() {

        Set<String> keys = DataStore.INSTANCE.getMultipleKeys();

        Logger.logd("refreshMultipleHint", keys);

        multipleKeys.clear();
        multipleKeys.addAll(keys);

    }


    SpannableStringBuilder pressedLog = new SpannableStringBuilder();

    public void dispatchTouch(MotionEvent event) {
        // Publishes this event's mask for the repeat thread before deciding how to send it.
        currentCode = this.code;

        Logger.logd("sendAllCode", pressedLog.toString());

        Logger.logd("sendAllCode", currentCode, pulseOn);


        int actionMasked = event.getActionMasked();
        // While repeat keys are held, only a new finger down starts repeat, with no delay; move
        // events leave a running chain alone and it picks up the new currentCode. Without repeat
        // keys, repeat stops and the mask is sent once.
        if (multiCode > 0) {
            if (actionMasked == MotionEvent.ACTION_DOWN || actionMasked == MotionEvent.ACTION_POINTER_DOWN) {
                scheduleRepeat(true, 0);
            }
        } else {
            cancelRepeat();
            pulseOn = false;
            Emulator.sendPadData(0, currentCode);
        }

        // Resetting here makes the next event start from an empty mask, so every control still
        // held must be recorded again.
        clear();
    }

    public void recordInput(ControlType controlType, boolean pressed) {

        // Only calls with pressed false add to the mask; calls with pressed true change nothing.
        if (pressed) {

            return;
        }

        Integer keyCode = keyCodes.get(controlType);

        if (ControlType.INPUT_LEFT == controlType) {
            pressedLog.append("方向向左").append(",");
        } else if (ControlType.INPUT_TOP == controlType) {
            pressedLog.append("方向向上").append(",");
        } else if (ControlType.INPUT_RIGHT == controlType) {
            pressedLog.append("方向向右").append(",");
        } else if (ControlType.INPUT_BOTTOM == controlType) {
            pressedLog.append("方向向下").append(",");
        } else if (ControlType.INPUT_LEFT_TOP == controlType) {
            pressedLog.append("方向左上").append(",");
        } else if (ControlType.INPUT_RIGHT_TOP == controlType) {
            pressedLog.append("方向右上").append(",");
        } else if (ControlType.INPUT_LEFT_BOTTOM == controlType) {
            pressedLog.append("方向左下").append(",");
        } else if (ControlType.INPUT_RIGHT_BOTTOM == controlType) {
            pressedLog.append("方向右下").append(",");
        } else if (ControlType.INPUT_A == controlType) {
            pressedLog.append("按下A").append(",");
        } else if (ControlType.INPUT_B == controlType) {
            pressedLog.append("按下B").append(",");
        } else if (ControlType.INPUT_C == controlType) {
            pressedLog.append("按下C").append(",");
        } else if (ControlType.INPUT_D == controlType) {
            pressedLog.append("按下D").append(",");
        } else if (ControlType.INPUT_E == controlType) {
            pressedLog.append("按下E").append(",");
        } else if (ControlType.INPUT_F == controlType) {
            pressedLog.append("按下F").append(",");
        } else if (ControlType.INPUT_COIN == controlType) {

            // Coin is skipped when MASK_START is already set, and start below is skipped when
            // MASK_COIN is set.
            if ((this.code & MASK_START) != 0) {
                return;
            }
            pressedLog.append("投币").append(",");
        } else if (ControlType.INPUT_START == controlType) {
            if ((this.code & MASK_COIN) != 0) {
                return;
            }
            pressedLog.append("开始").append(",");
        } else {
            // Controls outside the fixed list take their code from FBAApp by name. A result of 0
            // means no mapping, and the control is ignored.
            keyCode = FBAApp.app.getKeyCodeFor(controlType.name());

            if (keyCode == 0) {
                return;
            }
            pressedLog.append(controlType.name()).append(",");
        }
        String type = controlType.name();

        // A control listed in multipleKeys sets its bits in multiCode as well as in code, so pulse
        // switches those bits off and on.
        if (multipleKeys.contains(type)) {
            multiCode |= keyCode;
        }

        if (null != keyCode) {
            this.code |= keyCode;
        }
    }

    /**
     * multiCode is cleared first so that recordInput can rebuild it. On up or cancel, repeat stops
     * and currentCode becomes 0, so any message still queued ends the chain.
     */
    public void onTouchEvent(MotionEvent motionEvent) {
        multiCode = 0;
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            cancelRepeat();
            currentCode = 0;
            pulseOn = false;

        }
    }
}
