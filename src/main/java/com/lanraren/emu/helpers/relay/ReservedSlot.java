/*
 * Declares an empty class with no fields or methods.
 */
package com.lanraren.emu.helpers.relay;

public class ReservedSlot {
}
