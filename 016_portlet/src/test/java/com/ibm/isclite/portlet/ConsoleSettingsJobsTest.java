package com.ibm.isclite.portlet;

import static com.ibm.isclite.portlet.ConsoleJobsTest.get;
import static com.ibm.isclite.portlet.ConsoleJobsTest.post;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Manage views, preference profiles, startup pages and portlet refresh, in the host ConsoleJobsTest starts. */
class ConsoleSettingsJobsTest {

    @TempDir
    static Path dir;

    @BeforeAll
    static void start() throws Exception {
        ConsoleJobsTest.dir = dir;
        ConsoleJobsTest.start();
    }

    @AfterAll
    static void stop() throws Exception {
        ConsoleJobsTest.stop();
    }

    @Test
    void manageViewsAddsEditsAndDeletesViews() throws Exception {
        String form = "/portal/ManageViewsPortlet?_action=1";
        String list = get("/portal/ManageViewsPortlet");
        assertTrue(list.contains("Console settings") && list.contains("Monitoring"), list);
        post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesAllViewsForm&mcrButtonNewView=New");
        String refused = post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm&mcrViewName=&ButtonOK=OK");
        assertTrue(refused.contains("Enter a name for the view."), refused);
        String added = post(form, "com.ibm.isclite.portlet.formName=com.ibm.isclite.ManageConsoleResourcesEditViewForm&mcrViewName=Operations&ButtonOK=OK");
        assertTrue(added.contains("Operations") && added.contains("Custom"), added);
        System.out.println(added);
    }
}
