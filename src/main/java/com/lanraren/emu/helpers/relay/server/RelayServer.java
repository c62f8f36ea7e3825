/*
 * Base accept-loop thread for the relay servers. Calling start() runs run(), which binds to
 * getBindPort() and stores the port actually bound. It then tells the listener that port and
 * passes each accepted socket to onAccept. Subclasses change behaviour by overriding onAccept and
 * getBindPort. A listener must be set before start() to be told the port, and getLocalPort()
 * returns 0 until the bind completes.
 */
package com.lanraren.emu.helpers.relay.server;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Binds once, reports the bound port, then accepts forever on this thread, passing each socket to
 * onAccept.
 */
public class RelayServer extends Thread {
    private int localPort;
    private PortListener listener;
    protected ServerSocket serverSocket;

    public void setListener(PortListener listener) {
        this.listener = listener;
    }

    protected void onAccept(Socket socket) throws IOException {

    }

    protected int getBindPort() {
        return 0;
    }

    public int getLocalPort() {
        return localPort;
    }

    public void onDestroy() {
    }

    @Override
    public void run() {
        try {
            serverSocket = new ServerSocket();
            // Reuse-address lets a fixed port be bound again while an earlier connection on it is
            // still in TIME_WAIT.
            serverSocket.setReuseAddress(true);
            serverSocket.bind(new InetSocketAddress(getBindPort()));
            // With a bind port of 0 the system picks a free port, so the real one must be read
            // back here.
            localPort = serverSocket.getLocalPort();
            if (listener != null) {
                listener.onPortBound(localPort);
            }
            for (; ; ) {
                Socket socket = serverSocket.accept();
                // An exception from one handler is printed and the loop keeps accepting; only a
                // bind or accept IOException ends the thread.
                try {
                    onAccept(socket);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public interface PortListener {
        void onPortBound(int port);
    }
}
