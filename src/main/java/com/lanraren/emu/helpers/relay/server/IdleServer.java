package com.lanraren.emu.helpers.relay.server;

/**
 * Adds nothing; it inherits RelayServer's empty onAccept and its bind port.
 */
public class IdleServer extends RelayServer {
}
