/*
 * Accept server whose handler ignores each accepted socket.
 */
package com.lanraren.emu.helpers.relay.server;

import java.net.Socket;

public class NoOpServer extends RelayServer {
    @Override
    protected void onAccept(Socket socket) {
    }
}
