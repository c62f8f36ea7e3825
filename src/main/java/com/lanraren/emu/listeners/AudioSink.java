/*
 * Receives raw audio bytes; only the first size bytes of data are valid.
 */
package com.lanraren.emu.listeners;

public interface AudioSink {
    public void writeAudio(byte[] data, int size);
}
