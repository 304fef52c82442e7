package com.ibm.isc.install.ismp;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/** Test helper: an application server folder with the stand-in commands of stubs/appserver/bin and the given configuration lines. */
public class AppServerFolder {

    public static Path make(Path dir, String... adminConfig) throws IOException {
        Path server = dir.resolve("appserver");
        Files.createDirectories(server.resolve("bin"));
        Files.createDirectories(server.resolve("config"));
        try (var scripts = Files.list(Paths.get("..", "stubs", "appserver", "bin"))) {
            for (Path s : (Iterable<Path>) scripts::iterator) {
                Files.copy(s, server.resolve("bin").resolve(s.getFileName())).toFile().setExecutable(true);
            }
        }
        Files.write(server.resolve("config/admin.properties"), java.util.Arrays.asList(adminConfig));
        return server;
    }
}
