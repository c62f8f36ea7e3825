package com.lanraren.emu.helpers.relay.server;

/**
 * Adds nothing; it inherits RelayServer's empty bindSocket and its bind port.
 */
public class IdleServer extends RelayServer {
}
