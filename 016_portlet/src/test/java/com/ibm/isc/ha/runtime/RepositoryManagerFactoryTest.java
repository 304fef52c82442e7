/*
 * Checks repository transactions against files under a temporary repository root. A started
 * transaction refuses a second start. A roll back restores changed files and deletes files created
 * during the transaction. After the roll back, no transaction is left to commit.
 */
package com.ibm.isc.ha.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.isclite.portlet.util.PortletUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Repository transactions: a roll back writes the files back, one transaction at a time. */
class RepositoryManagerFactoryTest {

    @Test
    void rollbackRestoresTheRepositoryFiles(@TempDir Path root) throws Exception {
        // The root is set before the base URI is read, so navigation.xml is written inside the
        // temporary directory.
        System.setProperty("was.repository.root", root.toString());
        Path nav = Paths.get(PortletUtils.getBaseURI(), "navigation.xml");
        Files.createDirectories(nav.getParent());
        Files.writeString(nav, "<navigation/>");
        RepositoryManagerFactory.beginTransaction();
        assertThrows(RepositoryException.class, RepositoryManagerFactory::beginTransaction);
        // Inside the transaction, one file is overwritten with broken XML and another is newly
        // created; the roll back must undo both.
        Files.writeString(nav, "<broken");
        Path wires = nav.resolveSibling("eventsandwires.xml");
        Files.writeString(wires, "<wires/>");
        RepositoryManagerFactory.rollbackTransaction();
        assertEquals("<navigation/>", Files.readString(nav));
        assertFalse(Files.exists(wires));
        assertThrows(RepositoryException.class, RepositoryManagerFactory::commitTransaction);
    }
}
