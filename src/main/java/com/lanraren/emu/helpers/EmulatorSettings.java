/*
 * Collects integer option keys and sends a fixed set of option values to Emulator through
 * applySettings. Most values are constants. Three come from code: option 57 from supportsFeature
 * on the private singleton, and options 48 and 49 from AudioHelper's frames per buffer and sample
 * rate. The protected static rom fields are sent after the constants, followed by the driver name
 * and a version string. applySettings has no guard, so each call sends every value again.
 */
package com.lanraren.emu.helpers;

import com.lanraren.emu.Emulator;

public class EmulatorSettings {
    /**
     * Option keys passed as the first argument of Emulator.setIntOption or setStringOption. Each
     * _ALT name has the same number as its plain twin (SETTING_1_ALT and SETTING_1 are both 1), so
     * either name selects the same option.
     */
    public static final int SETTING_0  = 0;
    public static final int SETTING_1  = 1;
    public static final int SETTING_1_ALT  = 1;
    public static final int SETTING_2_ALT  = 2;
    public static final int SETTING_2  = 2;
    public static final int SETTING_3  = 3;
    public static final int SETTING_4  = 4;
    public static final int SETTING_5  = 5;
    public static final int SETTING_6  = 6;
    public static final int SETTING_7  = 7;
    public static final int SETTING_8  = 8;
    public static final int SETTING_9  = 9;
    public static final int SETTING_9_ALT  = 9;
    public static final int SETTING_10 = 10;
    public static final int SETTING_12 = 12;
    public static final int SETTING_13 = 13;
    public static final int SETTING_14 = 14;
    public static final int SETTING_15 = 15;
    public static final int SETTING_16 = 16;
    public static final int SETTING_17 = 17;
    public static final int SETTING_18 = 18;
    public static final int SETTING_19 = 19;
    public static final int SETTING_20 = 20;
    public static final int SETTING_21 = 21;
    public static final int SETTING_22 = 22;
    public static final int SETTING_23 = 23;
    public static final int SETTING_24 = 24;
    public static final int SETTING_25 = 25;
    public static final int SETTING_26 = 26;
    public static final int SETTING_27 = 27;
    public static final int SETTING_28 = 28;
    public static final int SETTING_29 = 29;
    public static final int SETTING_30 = 30;
    public static final int SETTING_31 = 31;
    public static final int SETTING_32 = 32;
    public static final int SETTING_33 = 33;
    public static final int SETTING_34 = 34;
    public static final int SETTING_35 = 35;
    public static final int SETTING_36 = 36;
    public static final int SETTING_37 = 37;
    public static final int SETTING_38 = 38;
    public static final int SETTING_39 = 39;
    public static final int SETTING_40 = 40;
    public static final int SETTING_41 = 41;
    public static final int SETTING_42 = 42;
    public static final int SETTING_43 = 43;
    public static final int SETTING_44 = 44;
    public static final int SETTING_45 = 45;
    public static final int SETTING_46 = 46;
    public static final int SETTING_47 = 47;
    public static final int SETTING_48 = 48;
    public static final int SETTING_49 = 49;
    public static final int SETTING_50 = 50;
    public static final int SETTING_51 = 51;
    public static final int SETTING_52 = 52;
    public static final int SETTING_53 = 53;
    public static final int SETTING_54 = 54;
    public static final int SETTING_55 = 55;
    public static final int SETTING_56 = 56;
    public static final int SETTING_57 = 57;
    public static final int SETTING_58 = 58;
    public static final int SETTING_59 = 59;
    public static final int SETTING_60 = 60;
    public static final int SETTING_61 = 61;

    /**
     * applySettings uses VERSION as the key for the version string it sends through
     * setStringOption.
     */
    public static final int VERSION = 8;
    public static final int PAUSE = 11;

    /**
     * Built once in the static block below as a plain EmulatorSettings, so applySettings always
     * sees this class's own supportsFeature, even when a subclass overrides it.
     */
    private static final EmulatorSettings instance;

    static {
        instance = new EmulatorSettings();
    }


    /**
     * Per-rom values that applySettings reads at call time. They are protected so this package or
     * a subclass can assign them before the call; if nothing assigns them, the initial 0, -1 and
     * empty-name values are sent as they are.
     */
    protected static int romState = 0;
    protected static int romFlags = 0;
    protected static int romType = 0;
    protected static int inputMode = -1;
    protected static int dipMode = -1;
    protected static int coinMode = -1;
    protected static int category = -1;
    protected static int dipCount = -1;
    protected static String driverName = "";


    /**
     * Returns false here, so applySettings sends 0 for SETTING_57.
     */
    public boolean supportsFeature() {
        return false;
    }

    // Pushes the default options and the current rom values to the native core.
    public static void applySettings() {
        Emulator.setIntOption(EmulatorSettings.SETTING_1, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_8, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_10, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_14, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_16, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_15, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_13, 0x00AC44);
        Emulator.setIntOption(EmulatorSettings.SETTING_12, -1);
        Emulator.setIntOption(EmulatorSettings.SETTING_51, 0);

        Emulator.setIntOption(EmulatorSettings.SETTING_20, 3);
        Emulator.setIntOption(EmulatorSettings.SETTING_21, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_23, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_24, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_56, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_31, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_33, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_34, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_35, 1);
        Emulator.setIntOption(EmulatorSettings.SETTING_36, 0);

        Emulator.setIntOption(EmulatorSettings.SETTING_55, 0);
        // Evaluated on every call: a false result from supportsFeature gives 0 and a true result
        // gives 1.
        Emulator.setIntOption(EmulatorSettings.SETTING_57, EmulatorSettings.instance.supportsFeature() ? 1 : 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_58, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_60, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_61, -1);
        Emulator.setIntOption(EmulatorSettings.SETTING_29, 0);
        Emulator.setIntOption(EmulatorSettings.SETTING_30, -1);
        Emulator.setIntOption(EmulatorSettings.SETTING_32, -1);
        Emulator.setIntOption(EmulatorSettings.SETTING_50, 1);
        // Both audio values are read from AudioHelper when this line runs. A later change there
        // reaches Emulator only through another applySettings call.
        Emulator.setIntOption(EmulatorSettings.SETTING_48, AudioHelper.getFramesPerBuffer());
        Emulator.setIntOption(EmulatorSettings.SETTING_49, AudioHelper.getSampleRate());


        // SETTING_9 goes through setStringOption, not setIntOption.
        Emulator.setStringOption(EmulatorSettings.SETTING_9, "");

        // These rom fields are read at call time. Assigning them after applySettings has no effect
        // until it runs again.
        Emulator.setIntOption(EmulatorSettings.SETTING_27, romState);
        Emulator.setIntOption(EmulatorSettings.SETTING_41, romFlags);
        Emulator.setIntOption(EmulatorSettings.SETTING_42, romType);

        Emulator.setIntOption(EmulatorSettings.SETTING_44, inputMode);
        Emulator.setIntOption(EmulatorSettings.SETTING_45, dipMode);
        Emulator.setIntOption(EmulatorSettings.SETTING_43, coinMode);
        Emulator.setIntOption(EmulatorSettings.SETTING_47, category);
        Emulator.setIntOption(EmulatorSettings.SETTING_46, dipCount);

        // The driver name and the version are sent through setStringOption under the keys
        // SETTING_4 and VERSION.
        Emulator.setStringOption(EmulatorSettings.SETTING_4, driverName);
        Emulator.setStringOption(EmulatorSettings.VERSION, "1.9.3.0001");

    }
}
