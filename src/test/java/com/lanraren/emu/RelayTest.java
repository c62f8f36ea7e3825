/*
 * Starts a ClientRelay and connects to the base port as a client, retrying up to 50 times at 100
 * ms while the relay starts listening. The relay must send three 16-byte messages, one per stream,
 * each naming the stream and a port that then accepts a connection.
 */
package com.lanraren.emu;

import static org.junit.Assert.assertEquals;

import com.lanraren.emu.helpers.relay.Ports;
import com.lanraren.emu.helpers.relay.server.ClientRelay;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RelayTest {

    @Test
    public void relayAnswersAClientWithTheBoundPortsOfItsThreeStreams() throws Exception {
        new ClientRelay().start();
        Socket client = null;
        for (int i = 0; client == null && i < 50; i++) {
            try {
                client = new Socket("127.0.0.1", Ports.PORT_BASE);
            } catch (IOException e) {
                Thread.sleep(100);
            }
        }
        client.setSoTimeout(5000);
        DataInputStream in = new DataInputStream(client.getInputStream());
        Map<Integer, Integer> ports = new HashMap<>();
        for (int i = 0; i < 3; i++) {
            // Each message: its size in bytes, the stream, the bound port, the client's index.
            assertEquals(16, in.readInt());
            ports.put(in.readInt(), in.readInt());
            assertEquals(0, in.readInt());
        }
        // The video, audio and input streams each appear once as a key, and every reported port
        // must accept a connection.
        assertEquals(Set.of(Ports.VIDEO_PORT, Ports.AUDIO_PORT, Ports.INPUT_PORT), ports.keySet());
        for (int port : ports.values()) {
            new Socket("127.0.0.1", port).close();
        }
        client.close();
    }
}
