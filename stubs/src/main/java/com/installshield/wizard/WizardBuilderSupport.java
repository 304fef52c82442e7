/* Stand-in for the installer framework's build-time support: records what a bean asks to be packaged. */
package com.installshield.wizard;

import com.installshield.util.Log;
import java.util.LinkedHashSet;
import java.util.Set;

public class WizardBuilderSupport {
    private final Set<String> entries = new LinkedHashSet<>();

    public void putClass(String name) { entries.add("class " + name); }
    public void putPackage(String name) { entries.add("package " + name); }
    public void putRequiredService(String name) { entries.add("service " + name); }
    public void logEvent(Object source, String type, Object message) { Log.logEvent(source, type, message); }
}
