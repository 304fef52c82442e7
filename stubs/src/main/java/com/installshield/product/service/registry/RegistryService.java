/*
 * Stand-in for the installer framework's product registry. It is kept in the file vpd.registry of
 * the folder named by the system property wizard.registry.dir (default: the working directory),
 * one product a line: uid|version|installLocation|name|installStatus|uninstaller, optionally
 * followed by |parentUid|parentVersion|parentInstallLocation. Read when made and by
 * initializeRegistry; finalizeRegistry writes it back.
 */
package com.installshield.product.service.registry;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.SoftwareVersion;
import com.installshield.wizard.service.ServiceException;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class RegistryService {
    public static final String NAME = "registryService";
    private final File file;
    private final List<SoftwareObject> objects = new ArrayList<>();

    public RegistryService() {
        file = new File(System.getProperty("wizard.registry.dir", "."), "vpd.registry");
        try {
            initializeRegistry();
        } catch (ServiceException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized void initializeRegistry() throws ServiceException {
        objects.clear();
        if (!file.isFile()) return;
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                String[] f = line.split("\\|", -1);
                if (line.trim().isEmpty() || line.startsWith("#")) continue;
                SoftwareObjectKey parent = f.length >= 9 ? new SoftwareObjectKey(f[6], new SoftwareVersion(f[7]), f[8]) : null;
                objects.add(new SoftwareObject(new SoftwareObjectKey(f[0], new SoftwareVersion(f[1]), f[2]), f[3],
                        Integer.parseInt(f[4].trim()), f[5], parent));
            }
        } catch (IOException | RuntimeException e) {
            throw new ServiceException("cannot read " + file + ": " + e, e);
        }
    }

    public synchronized void finalizeRegistry() throws ServiceException {
        StringBuilder sb = new StringBuilder();
        for (SoftwareObject o : objects) {
            sb.append(o.getKey()).append('|').append(o.getName()).append('|').append(o.getInstallStatus()).append('|').append(o.getUninstaller());
            if (o.getParent() != null) sb.append('|').append(o.getParent());
            sb.append('\n');
        }
        try {
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new ServiceException("cannot write " + file + ": " + e, e);
        }
    }

    public synchronized SoftwareObject[] getSoftwareObjects(String uid) {
        return objects.stream().filter(o -> o.getKey().getUID().equals(uid)).toArray(SoftwareObject[]::new);
    }

    public synchronized SoftwareObject getSoftwareObject(String uid, String installLocation) {
        for (SoftwareObject o : getSoftwareObjects(uid)) {
            if (new File(o.getInstallLocation()).getAbsolutePath().equals(new File(installLocation).getAbsolutePath())) return o;
        }
        return null;
    }

    public synchronized SoftwareObjectKey[] getSoftwareObjectKeysWithParent(SoftwareObjectKey parent) {
        return objects.stream().filter(o -> parent.equals(o.getParent())).map(SoftwareObject::getKey).toArray(SoftwareObjectKey[]::new);
    }

    public synchronized void removeSoftwareObject(SoftwareObjectKey key) {
        objects.removeIf(o -> o.getKey().equals(key));
    }
}
