/*
 * Key binding entry made of a key name, a control type, a value and a mask, with single-bit flag
 * constants running from 1 to 32.
 */
package com.valranex.app.model;

import com.valranex.app.util.ControlType;

public class CheatCode {

    public ControlType type;

    public static final int FLAG_1=0x00000001;
    public static final int FLAG_2=0x00000002;
    public static final int FLAG_4=0x00000004;
    public static final int FLAG_8=0x00000008;
    public static final int FLAG_16=0x00000010;
    public static final int FLAG_32=0x00000020;

    public String key;
    public int value;
    public int mask;

    @Override
    public String toString() {
        // Comma-joined with a trailing comma: key A, value 3 and mask 1 give A, then the type,
        // then 3,1, and a final comma.
        return key+","+type+","+value+","+mask+",";
    }
}
