/*
 * Round-trips a component list through the EMF resource that IscdsResourceFactoryImpl creates. The
 * test writes an XML file into a temporary directory, loads it, and checks the parsed attributes,
 * nested titles and requirements. It then adds a component built through IscdsFactory, saves the
 * same resource back to the file and loads it again. The load helper makes a new resource on every
 * call, so the reload reads what save wrote and not the objects still in memory.
 */
package com.ibm.isc.base.datastore.components;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.isc.base.datastore.components.util.IscdsResourceFactoryImpl;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IscdsResourceTest {

    /**
     * JUnit makes a fresh directory for each test and deletes it afterwards, so the fixed file
     * name iscds.xml cannot clash.
     */
    @TempDir
    Path dir;

    /**
     * Creates a new resource for the file URI on every call and returns its first content object;
     * the cast expects a Components root, so any other root type fails with ClassCastException and
     * an empty resource fails on get(0).
     */
    private Components load(Path file) throws Exception {
        Resource resource = new IscdsResourceFactoryImpl().createResource(URI.createFileURI(file.toString()));
        // EMPTY_MAP passes no load options, so the factory's own defaults decide how the XML is
        // parsed.
        resource.load(Collections.EMPTY_MAP);
        return (Components) resource.getContents().get(0);
    }

    @Test
    void loadsAddsSavesAndReloadsTheComponentList() throws Exception {
        Path file = dir.resolve("iscds.xml");
        // Two components: the second has a resourceBundle attribute, a suite title under the
        // locale isckey and a requires element naming the first; the first has two suite titles,
        // so their order can be checked.
        Files.writeString(file, "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<components>"
                + "<component uid=\"com.example.base\" version=\"1.0\" suiteID=\"base\" suiteversion=\"6.0\">"
                + "<component-title><title locale=\"en\">Base</title></component-title>"
                + "<suite-title><title locale=\"en\">Base Suite</title><title locale=\"de\">Basis</title></suite-title>"
                + "</component>"
                + "<component uid=\"com.example.app\" version=\"2.1\" suiteID=\"app\" suiteversion=\"2.0\" resourceBundle=\"nls.app\">"
                + "<component-title><title locale=\"en\">App</title></component-title>"
                + "<suite-title><title locale=\"isckey\">suite.title</title></suite-title>"
                + "<requires ref=\"com.example.base\" version=\"1.0\"/>"
                + "</component></components>");

        Components components = load(file);
        assertEquals(2, components.getComponent().size());
        Component app = (Component) components.getComponent().get(1);
        assertEquals("com.example.app", app.getUid());
        assertEquals("2.1", app.getVersion());
        assertEquals("nls.app", app.getResourceBundle());
        // The isckey title comes back as a plain locale string with the key text as its value; it
        // is not resolved through the bundle.
        Title suiteTitle = (Title) app.getSuiteTitle().getTitle().get(0);
        assertEquals("isckey", suiteTitle.getLocale());
        assertEquals("suite.title", suiteTitle.getValue());
        Requires requires = (Requires) app.getRequires().get(0);
        assertEquals("com.example.base", requires.getRef());
        Component base = (Component) components.getComponent().get(0);
        // Index 1 checks that titles keep document order, en first and de second.
        assertEquals("Basis", ((Title) base.getSuiteTitle().getTitle().get(1)).getValue());

        // The new component gets a suite title but no component title and no requires, so saving
        // must cope with these optional children being absent.
        Component added = IscdsFactory.eINSTANCE.createComponent();
        added.setUid("com.example.new");
        added.setVersion("3.0");
        added.setSuiteID("new");
        added.setSuiteversion("3.0");
        SuiteTitle title = IscdsFactory.eINSTANCE.createSuiteTitle();
        Title en = IscdsFactory.eINSTANCE.createTitle();
        en.setLocale("en");
        en.setValue("New Suite");
        title.getTitle().add(en);
        added.setSuiteTitle(title);
        components.getComponent().add(added);
        // Saving through eResource writes to the URI used by the load, so it overwrites the
        // original file.
        components.eResource().save(Collections.EMPTY_MAP);

        Components reloaded = load(file);
        assertEquals(3, reloaded.getComponent().size());
        // Index 2: the added component is appended after the two loaded ones and is still last
        // after the round trip.
        Component again = (Component) reloaded.getComponent().get(2);
        assertEquals("com.example.new", again.getUid());
        assertEquals("New Suite", ((Title) again.getSuiteTitle().getTitle().get(0)).getValue());
        // Checks that the untouched second component kept its requires reference through the save,
        // not only that the new component was written.
        assertEquals("com.example.base", ((Requires) ((Component) reloaded.getComponent().get(1)).getRequires().get(0)).getRef());
    }
}
