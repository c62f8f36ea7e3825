/*
 * Accept server whose handler only fetches each accepted socket's input stream and returns,
 * without closing the socket.
 */
package com.lanraren.emu.helpers.relay.server;

import java.io.IOException;
import java.net.Socket;

public class InputDrainServer extends RelayServer {
    @Override
    protected void onAccept(Socket socket) throws IOException {
        socket.getInputStream();
    }
}
