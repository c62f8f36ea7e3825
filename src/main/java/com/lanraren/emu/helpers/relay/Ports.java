/*
 * Fixed port numbers and a client cap kept as constants; ClientRelay binds its main socket to
 * PORT_BASE, and PacketWriter writes VIDEO_PORT, AUDIO_PORT or INPUT_PORT into each init message.
 */
package com.lanraren.emu.helpers.relay;

public class Ports {
    public static final int PORT_BASE = 53395;
    public static final int PORT_SECOND = 53396;
    public static final int PORT_THIRD = 53397;
    public static final int PORT_FOURTH = 53398;
    public static final int PORT_FIFTH = 53399;
    public static final int MAX_CLIENTS = 100;
    public static final int VIDEO_PORT = 5432;
    public static final int VIDEO_PORT_ALT = 5433;
    public static final int AUDIO_PORT = 5688;
    public static final int AUDIO_PORT_ALT = 5689;
    public static final int INPUT_PORT = 5944;
    public static final int INPUT_PORT_ALT = INPUT_PORT;
}
