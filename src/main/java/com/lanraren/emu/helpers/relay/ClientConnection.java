/*
 * Public mutable fields with no logic that hold one relay client's state; ClientRelay sets the
 * index and the two client streams when it accepts a socket.
 */
package com.lanraren.emu.helpers.relay;

import java.io.InputStream;
import java.io.OutputStream;

public class ClientConnection {
    public InputStream relayInput;

    public InputStream peerInput;
    public OutputStream relayOutput;
    public int sessionId;
    public int clientIndex;
    public InputStream clientInput;
    public OutputStream clientOutput;

    public InputStream sourceInput;
    public OutputStream sourceOutput;

    public int localPort;
}
