package com.norvono.core.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.Reader;
import java.nio.channels.FileLock;

/**
 * Input/output utilities. close and release are quiet: they accept <code>null</code> and
 * swallow the IOException, since they run in finally blocks.
 */
public final class IOUtilities {

    private IOUtilities() { }

    public static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            }
            catch (IOException e) {
                // nothing more to do with a resource that fails to close
            }
        }
    }

    public static void release(FileLock lock) {
        if (lock != null) {
            try {
                lock.release();
            }
            catch (IOException e) {
                // the lock goes with its channel in any case
            }
        }
    }

    /**
     * Reads the reader to its end; the reader is not closed.
     */
    public static String readAll(Reader reader) throws NullPointerException, IOException {
        StringBuffer buf = new StringBuffer();
        char[] chars = new char[4096];
        int n;
        while ((n = reader.read(chars)) >= 0) {
            buf.append(chars, 0, n);
        }
        return buf.toString();
    }
}
