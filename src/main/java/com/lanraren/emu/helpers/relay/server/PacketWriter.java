/*
 * Builds and writes the init messages that tell a relay client a side-server port. Each send
 * method fills a 4 KB buffer with four big-endian ints: a size field, a fixed service port from
 * Ports, the caller's bound port and the client index. Only the filled bytes are written.
 */
package com.lanraren.emu.helpers.relay.server;

import com.lanraren.emu.helpers.relay.Ports;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class PacketWriter {
    public static void sendVideoInit(OutputStream output, int localPort, int index) throws IOException {
        ByteBuffer payload = ByteBuffer.allocate(1024 * 4);

        // The 16 equals the byte count of the four ints, this field included.
        payload.putInt(16); // payload size
        payload.putInt(Ports.VIDEO_PORT);
        payload.putInt(localPort);
        payload.putInt(index);

        // position() is 16 after four putInt calls, so exactly 16 bytes go out; nothing here
        // flushes the stream.
        output.write(payload.array(), 0, payload.position());
    }

    public static void sendPayload(OutputStream output, int payloadType, int session, byte[] payload) {
        ByteBuffer buff = ByteBuffer.allocate(1024 * 4);
    }

    public static void sendAudioInit(OutputStream output, int localPort, int index) throws IOException {
        ByteBuffer payload = ByteBuffer.allocate(1024 * 4);

        payload.putInt(16); // payload size
        payload.putInt(Ports.AUDIO_PORT);
        payload.putInt(localPort);
        payload.putInt(index);

        output.write(payload.array(), 0, payload.position());
    }

    public static void sendInputInit(OutputStream output, int localPort, int index) throws IOException {
        ByteBuffer payload = ByteBuffer.allocate(1024 * 4);

        payload.putInt(16); // payload size
        payload.putInt(Ports.INPUT_PORT);
        payload.putInt(localPort);
        payload.putInt(index);

        output.write(payload.array(), 0, payload.position());
    }

}
