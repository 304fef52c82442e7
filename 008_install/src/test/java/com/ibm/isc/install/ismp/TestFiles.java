package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardRunner;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

/** Test helpers: an application server folder, a jar of given classes, the wizard runner in a child JVM. */
public class TestFiles {

    /** A server folder with the stand-in commands of stubs/appserver/bin and the given configuration lines. */
    public static Path appServer(Path dir, String... adminConfig) throws IOException {
        Path server = dir.resolve("appserver");
        Files.createDirectories(server.resolve("bin"));
        Files.createDirectories(server.resolve("config"));
        try (var scripts = Files.list(Paths.get("..", "stubs", "appserver", "bin"))) {
            for (Path s : (Iterable<Path>) scripts::iterator) {
                Files.copy(s, server.resolve("bin").resolve(s.getFileName())).toFile().setExecutable(true);
            }
        }
        Files.write(server.resolve("config/admin.properties"), Arrays.asList(adminConfig));
        return server;
    }

    /** Writes a jar holding the class files of the given classes. */
    public static Path jar(Path jar, Class<?>... classes) throws IOException {
        Files.createDirectories(jar.getParent());
        try (OutputStream os = Files.newOutputStream(jar); JarOutputStream j = new JarOutputStream(os)) {
            for (Class<?> c : classes) {
                String name = c.getName().replace('.', '/') + ".class";
                j.putNextEntry(new ZipEntry(name));
                try (InputStream in = c.getClassLoader().getResourceAsStream(name)) {
                    j.write(in.readAllBytes());
                }
            }
        }
        return jar;
    }

    /** The wizard runner in a child JVM with this test's class path, after cpFirst if given; leading -D arguments are JVM options. */
    public static ProcessBuilder runner(Path cpFirst, String... args) {
        List<String> cmd = new ArrayList<>(List.of(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp",
                (cpFirst == null ? "" : cpFirst + File.pathSeparator) + System.getProperty("java.class.path")));
        int i = 0;
        while (i < args.length && args[i].startsWith("-D")) cmd.add(args[i++]);
        cmd.add(WizardRunner.class.getName());
        cmd.addAll(Arrays.asList(args).subList(i, args.length));
        return new ProcessBuilder(cmd);
    }
}
