/*
 * Checks the LocateTextInFile Ant task end to end. Each case writes a small properties file and a
 * build file into a fresh temporary directory, loads the build into a new Ant Project and runs its
 * only target. It then reads the property the task was told to set. The cases expect "true" only
 * when the text is found, a match that ignores case only with caseSensitive="False", and the
 * property left unset when the searched file does not exist.
 */
package com.ibm.isc.config.ant;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LocateTextInFileTest {

    @TempDir
    Path dir;

    /** Runs a build file that declares the task with taskdef and searches silent.properties. */
    private Project run(String file, String attributes) throws Exception {
        // The properties file is rewritten on every call, so one case can run several builds in
        // the same directory. The absent-file case still writes it, but it points the task at
        // another name.
        Files.writeString(dir.resolve("silent.properties"), "first=line\nSecurity=Enabled\n");
        File build = dir.resolve("build.xml").toFile();
        Files.writeString(build.toPath(), "<project default=\"check\">"
                + "<taskdef name=\"LocateTextInFile\" classname=\"com.ibm.isc.config.ant.LocateTextInFile\"/>"
                + "<target name=\"check\"><LocateTextInFile file=\"" + dir.resolve(file) + "\" property=\"check\" "
                + attributes + "/></target></project>");
        Project project = new Project();
        // init must come before configureProject so that the project knows Ant's core tasks,
        // taskdef among them.
        project.init();
        ProjectHelper.configureProject(project, build);
        project.executeTarget("check");
        return project;
    }

    @Test
    void setsPropertyWhenFileContainsText() throws Exception {
        assertEquals("true", run("silent.properties", "searchText=\"Security=Enabled\"").getProperty("check"));
        assertNull(run("silent.properties", "searchText=\"Disabled\"").getProperty("check"));
    }

    @Test
    void matchesCaseOnlyWhenAsked() throws Exception {
        assertNull(run("silent.properties", "searchText=\"security=enabled\"").getProperty("check"));
        assertEquals("true", run("silent.properties", "searchText=\"security=enabled\" caseSensitive=\"False\"").getProperty("check"));
    }

    @Test
    void missingFileLeavesPropertyUnset() throws Exception {
        Project project = run("absent.properties", "searchText=\"x\"");
        assertNull(project.getProperty("check"));
    }
}
