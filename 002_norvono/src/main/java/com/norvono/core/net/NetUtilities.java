package com.norvono.core.net;

import java.io.IOException;
import java.net.Socket;

/**
 * Network utilities.
 */
public final class NetUtilities {

    private NetUtilities() { }

    /**
     * Closes the socket quietly; <code>null</code> is allowed.
     */
    public static void close(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            }
            catch (IOException e) {
                // nothing more to do with a socket that fails to close
            }
        }
    }
}
