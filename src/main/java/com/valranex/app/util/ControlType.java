package com.valranex.app.util;

/**
 * Every control of the on-screen pad. X and Y are the combo keys: their names are the keys of
 * Preferences.KEY_TYPES and of the stored combos, so name() finds their masks.
 */
public enum ControlType {
    INPUT_A, INPUT_B, INPUT_C, INPUT_D, INPUT_E, INPUT_F,
    INPUT_COIN, INPUT_START,
    INPUT_LEFT, INPUT_TOP, INPUT_RIGHT, INPUT_BOTTOM,
    INPUT_LEFT_TOP, INPUT_RIGHT_TOP, INPUT_LEFT_BOTTOM, INPUT_RIGHT_BOTTOM,
    INPUT_DIRECTION,
    /**
     * Renaming X or Y changes the keys under which their stored masks are found.
     */
    X, Y
}
