/*
 * Main relay server that listens on PORT_BASE and, for each accepted client, sends over that
 * client's own socket the ports of three side servers for video, audio and input. The side servers
 * are built lazily by the first client and shared by every later one. Their creation is
 * synchronized, so each exists at most once. The instance subscribes to the video and audio
 * helpers in its constructor. onDestroy removes both subscriptions and closes every client's
 * streams and the side servers.
 */
package com.lanraren.emu.helpers.relay.server;

import com.lanraren.emu.helpers.AudioHelper;
import com.lanraren.emu.helpers.VideoHelper;
import com.lanraren.emu.helpers.relay.ClientConnection;
import com.lanraren.emu.helpers.relay.Ports;
import com.lanraren.emu.listeners.AudioSink;
import com.lanraren.emu.listeners.VideoListener;

import java.io.IOException;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ClientRelay extends RelayServer implements AudioSink, VideoListener {

    /**
     * Each of the three side servers is null until the first client arrives; its start method then
     * creates it and starts it once.
     */
    private NoOpServer videoServer;

    private IdleServer audioServer;

    private InputDrainServer inputServer;

    /**
     * Added to on the accept thread while the video thread walks it.
     */
    List<ClientConnection> clients = new CopyOnWriteArrayList<>();

    /**
     * Subscribing here rather than in run() means the object is registered before start();
     * onDestroy undoes both subscriptions.
     */
    public ClientRelay() {
        VideoHelper.INSTANCE.addListener(this);
        AudioHelper.instance.addSink(this);
    }

    /**
     * The first call builds the server and defers the init message to its listener. Later calls
     * send at once using getLocalPort(). Write errors are printed, not rethrown, so onAccept still
     * goes on to the audio and input setup.
     */
    public synchronized void startVideoRelay(ClientConnection client) {
        if (videoServer == null) {
            videoServer = new NoOpServer();
            videoServer.setListener(new PortListener() {
                @Override
                public void onPortBound(int port) {
                    try {
                        // Runs on the new video server's thread after its bind, and only for the
                        // client captured when the server was created.
                        PacketWriter.sendVideoInit(client.clientOutput, port, client.clientIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            videoServer.start();
        } else {
            try {
                PacketWriter.sendVideoInit(client.clientOutput, videoServer.getLocalPort(), client.clientIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same create-once-or-reuse pattern as startVideoRelay, announcing the audio server's port in
     * an audio init message.
     */
    public synchronized void startAudioRelay(ClientConnection client) {
        if (audioServer == null) {
            audioServer = new IdleServer();
            audioServer.setListener(new PortListener() {
                @Override
                public void onPortBound(int port) {
                    try {
                        PacketWriter.sendAudioInit(client.clientOutput, port, client.clientIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            audioServer.start();
        } else {
            try {
                PacketWriter.sendAudioInit(client.clientOutput, audioServer.getLocalPort(), client.clientIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void writeAudio(byte[] data, int size) {
    }

    @Override
    protected void onAccept(Socket socket) throws IOException {
        ClientConnection c = new ClientConnection();
        // The index is the list size before this client is added, so clients get 0, 1, 2 and so on
        // in accept order.
        c.clientIndex = clients.size();
        c.clientInput = socket.getInputStream();
        c.clientOutput = socket.getOutputStream();

        // Called on this server's accept thread, so clients are set up one at a time in arrival
        // order.
        startVideoRelay(c);
        startAudioRelay(c);
        startInputRelay(c);
        // Added after all three relay setups, so a listed client has already requested its
        // side-server ports.
        clients.add(c);
    }

    /**
     * Same create-once-or-reuse pattern as the video and audio relays, announcing the input
     * server's port in an input init message.
     */
    public synchronized void startInputRelay(ClientConnection client) {
        if (inputServer == null) {
            inputServer = new InputDrainServer();
            inputServer.setListener(new PortListener() {
                @Override
                public void onPortBound(int port) {
                    try {
                        PacketWriter.sendInputInit(client.clientOutput, port, client.clientIndex);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            inputServer.start();
        } else {
            try {
                PacketWriter.sendInputInit(client.clientOutput, inputServer.getLocalPort(), client.clientIndex);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected int getBindPort() {
        // A fixed port lets clients find the main server; the side servers keep the base class's 0
        // and get a system-chosen port.
        return Ports.PORT_BASE;
    }

    @Override
    public void changeVideo(int videoWidth, int videoHeight, int viewWidth, int viewHeight) {
    }

    @Override
    public void dumpVideo(ByteBuffer buffer) {
        // Reads the copy-on-write list by index while the accept thread may append; an entry added
        // after size() is read is not visited this pass.
        for (int i = clients.size() - 1; i >= 0; i--) {
            ClientConnection client = clients.get(i);
            if (client == null) continue;

            int sessionId = client.sessionId;
        }
    }

    @Override
    public void onDestroy() {
        VideoHelper.INSTANCE.removeListener(this);
        AudioHelper.instance.removeSink(this);
        try {
            for (ClientConnection c : clients) {
                // Each close has its own try, so a failure on one stream does not skip the others.
                try {
                    c.clientInput.close();
                } catch (Exception e) {
                }
                try {
                    c.clientOutput.close();
                } catch (Exception e) {
                }
            }

            // A side server never created is null here; the resulting exception is caught, so the
            // remaining servers are still torn down.
            try {
                videoServer.onDestroy();
            } catch (Exception e) {
            }
            try {
                audioServer.onDestroy();
            } catch (Exception e) {
            }
            try {
                inputServer.onDestroy();
            } catch (Exception e) {
            }

            this.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
