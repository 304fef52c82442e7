package com.ibm.isc.install.util;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.PipedReader;
import java.io.PipedWriter;
import java.io.Writer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Thread that copies each line read from a reader to every feed, and closes the feeds at the end
 * of the input. A feed is either a reader handed out by getNewFeed or a writer given to setNewFeed.
 */
public class IOTee extends Thread {

    private final BufferedReader in;
    private final List<Writer> feeds = new CopyOnWriteArrayList<>();

    public IOTee(BufferedReader in) {
        this.in = in;
        setDaemon(true);
    }

    /** Returns a reader that receives every line from now on. */
    public BufferedReader getNewFeed() throws IOException {
        PipedReader r = new PipedReader(1 << 16);
        feeds.add(new PipedWriter(r));
        return new BufferedReader(r);
    }

    /** Adds a writer that receives every line from now on. */
    public void setNewFeed(BufferedWriter out) {
        feeds.add(out);
    }

    public void run() {
        try {
            for (String line; in != null && (line = in.readLine()) != null;) {
                for (Writer w : feeds) {
                    try {
                        w.write(line);
                        w.write(System.lineSeparator());
                        w.flush();
                    } catch (IOException e) {
                        feeds.remove(w); // that feed's reader has gone
                    }
                }
            }
        } catch (IOException e) {
            // the input has gone: end the feeds
        } finally {
            for (Writer w : feeds) {
                try {
                    w.close();
                } catch (IOException e) {
                    // already closed
                }
            }
        }
    }
}
