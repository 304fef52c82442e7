/*
 * Stand-in for the help server's launcher (the help server is a host program that cannot be had),
 * packed by the stubs build as its own jar (classifier "helpbase") that the deploy service loads
 * from <Eclipse.Location>/plugins/org.eclipse.help.base_3.0.1/helpbase.jar. It serves no help: it
 * records each command (start, shutdown) with its port in <eclipsehome>/helpserver.log.
 */
package org.eclipse.help.standalone;

import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.util.Date;

public class Infocenter {

    public static void main(String[] args) throws IOException {
        String command = null;
        String eclipseHome = ".";
        String port = null;
        for (int i = 0; i + 1 < args.length; i++) {
            if (args[i].equals("-command")) {
                command = args[++i];
            } else if (args[i].equals("-eclipsehome")) {
                eclipseHome = args[++i];
            } else if (args[i].equals("-port")) {
                port = args[++i];
            }
        }
        try (Writer log = new FileWriter(eclipseHome + "/helpserver.log", true)) {
            log.write(new Date() + " " + command + " port " + port + "\n");
        }
    }
}
