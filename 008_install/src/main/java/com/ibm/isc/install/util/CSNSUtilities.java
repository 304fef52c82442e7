package com.ibm.isc.install.util;

import com.ibm.isc.install.impl.DriverShell;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;

public class CSNSUtilities {
    public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String fs = File.separator;

    private static final String ps = File.pathSeparator;

    private static final String cr = "\n";

    // Init script written to /etc/init.d on Linux; the @...@ tokens are
    // replaced afterwards
    private static final String TEMPLATE = "#!/bin/sh"
            + cr
            + "# chkconfig: 235 99 10" + cr
            + "# description: Start or stop the ISC Cloudscape Network Server '@SERVICENAME@' server"
            + cr + "#" + cr + "### BEGIN INIT INFO" + cr
            + "# Provides: @SERVICENAME@" + cr
            + "# Required-Start: $network $httpd" + cr
            + "# Required-Stop: $network $httpd" + cr
            + "# Default-Start: " + cr
            + "# Default-Stop: 0 6" + cr
            + "# Description: Start or stop the ISC Cloudscape Network Server '@SERVICENAME@' server"
            + cr + "### END INIT INFO" + cr + "export APP_JAVAHOME="
            + "@JAVAHOME@" + cr + "export CSNS_LIB=" + "@CSNSLIB@"
            + cr + "export DB2J_SYSTEMHOME=" + "@DB2JSYSTEMHOME@" + cr
            + "export SERVICE_NAME=" + "@SERVICENAME@" + cr
            + "[ -f $APP_JAVAHOME/bin/java ] || exit 0" + cr
            + "[ -f $CSNS_LIB/db2j.jar ] || exit 0" + cr + "name='"
            + "ISC Cloudscape Network Server" + " $SERVICE_NAME'" + cr
            + "start () {" + cr
            + "        echo -n $\"Starting $name\"" + cr
            + "        $APP_JAVAHOME/bin/java -Ddb2j.system.home=$DB2J_SYSTEMHOME "
            + "-cp $CSNS_LIB/db2j.jar:$CSNS_LIB/db2jcc.jar:"
            + "$CSNS_LIB/db2jcc_license_c.jar:$CSNS_LIB/db2jcview.jar:"
            + "$CSNS_LIB/db2jnet.jar:$CSNS_LIB/db2jtools.jar:"
            + "$CSNS_LIB/jh.jar "
            + "com.ibm.db2j.drda.DB2jServer start >> /dev/null 2>&1 &"
            + cr + "        echo" + cr + "}" + cr + "stop () {" + cr
            + "        echo -n $\"Stopping $name\"" + cr
            + "        $APP_JAVAHOME/bin/java -Ddb2j.system.home=$DB2J_SYSTEMHOME "
            + "-cp $CSNS_LIB/db2j.jar:$CSNS_LIB/db2jcc.jar:"
            + "$CSNS_LIB/db2jcc_license_c.jar:$CSNS_LIB/db2jcview.jar:"
            + "$CSNS_LIB/db2jnet.jar:$CSNS_LIB/db2jtools.jar:"
            + "$CSNS_LIB/jh.jar "
            + "com.ibm.db2j.drda.DB2jServer shutdown >> "
            + "/dev/null 2>&1" + cr + "        echo" + cr + "}" + cr
            + "case \"$1\" in" + cr + "'start')" + cr
            + "        start" + cr + "        ;;" + cr + "'stop')" + cr
            + "        stop" + cr + "        ;;" + cr + "'restart')"
            + cr + "        stop" + cr + "        start" + cr
            + "        ;;" + cr + "*)" + cr
            + "        echo \"Usage: $0 { start | stop | restart }\""
            + cr + "        ;;" + cr + "esac";

    public static void main(String[] args) {
        if (args.length > 0) {
            if (args[0].equals("startCSNSUnixService")) {
                if (args.length == 4) {
                    startCSNSUnixService(args[1], args[2], args[3]);
                    System.out.println("startCSNSUnixService() finished");
                }
                else {
                    System.out
                            .println("Invalid syntax. Use: startCSNSUnixService ID, libDir, dbPort");
                }
            }
            if (args[0].equals("stopCSNSUnixService")) {
                if (args.length == 2) {
                    stopCSNSUnixService(args[1]);
                    System.out.println("stopCSNSUnixService() finished");
                }
                else {
                    System.out
                            .println("Invalid syntax. Use: stopCSNSUnixService id");
                }
            }
            if (args[0].equals("createCSNSUnixService")) {
                if (args.length == 5) {
                    createCSNSUnixService(args[1], args[2], args[3], args[4]);
                    System.out.println("createCSNSUnixService() finished");
                }
                else {
                    System.out
                            .println("Invalid syntax. Use: createCSNSUnixService id javaHome db2jSystemHome libDir");
                }
            }
            if (args[0].equals("deleteCSNSUnixService")) {
                if (args.length == 2) {
                    deleteCSNSUnixService(args[1]);
                    System.out.println("deleteCSNSUnixService() finished");
                }
                else {
                    System.out
                            .println("Invalid syntax. Use: deleteCSNSUnixService id");
                }
            }
            if (args[0].equals("isCSNSAvailable")) {
                if (args.length == 3) {
                    boolean success = isCSNSAvailable(args[1], args[2]);
                    System.out.println("isCSNSAvailable() finished, "
                            + "returned " + success);
                }
                else {
                    System.out
                            .println("Invalid syntax. Use: isCSNSAvailable libDir dbPort");
                }
            }
        }
        else {
            System.out
                    .println("Usage: java com.ibm.isc.install.util.CSNSUtilities "
                            + "{ createCSNSUnixService | startCSNSUnixService "
                            + "| stopCSNSUnixService | deleteCSNSUnixService "
                            + "| isCSNSAvailable }");
        }
    }

    /**
     * Builds a classpath string from the contents of a directory. Does not
     * traverse subdirectories.
     * 
     * @param libDir
     *            A String representing a directory in the filesystem whose
     *            '*.jar' file contents are to be included in the classpath
     *            string.
     * @return A String value of all the .jar files in the given directory,
     *         separated by the system-specific PATH variable separator.
     */
    private static String buildCP(String libDir) {
        String classPath = "";
        File lib = new File(libDir);
        if (lib.isDirectory()) {
            FileFilter libfilter = new FileFilter() {
                public boolean accept(File pathname) {
                    return pathname.getName().endsWith(".jar");
                }
            };
            File[] jars = lib.listFiles(libfilter);
            for (int i = 0; i < jars.length; i++) {
                try {
                    classPath = classPath.concat(ps
                            + jars[i].getCanonicalPath());
                } catch (Exception e) {
                    System.out.println("concat error: " + e.toString());
                }
            }
        }
        if (!classPath.equals("")) {
            classPath = classPath.substring(1);
        }
        return classPath;
    }

    /**
     * Checks to see if the given ID is available to use as a the name of the
     * ISC Cloudscape Network Server. Returns true if this name is available and
     * false if it is not.
     * 
     * If the operation encounters any problems, it will return false, even if
     * there is no such service.
     */
    public static boolean isServiceNameAvailable(String id) {
        if ((id == null) || id.equals("")) return false;
        boolean rc = false;
        if (SystemServices.isLinux()) {
            File s = new File("/etc/init.d/" + id);
            rc = (!s.exists());
        }
        else {
            try {
                rc = (FileUtilities.getLineStartingWith("/etc/inittab", id
                        + ":") == null);
            } catch (Exception e) {
                rc = false;
            }
        }
        return rc;
    }

    /**
     * Creates a service on Unix systems
     * 
     * @param id
     *            On Linux, the name of the init script in /etc/init.d;
     *            elsewhere, the identifier of the entry in /etc/inittab.
     * @param javaHome
     *            The Java home directory whose bin/java starts the server.
     * @param db2jSystemHome
     *            The value passed to the server as db2j.system.home.
     * @param libDir
     *            A directory of .jar files that make up the classpath of the
     *            started service.
     */
    public static void createCSNSUnixService(String id, String javaHome,
            String db2jSystemHome, String libDir) {
        String rl = "a"; // Target Run Level
        String mode = "once"; // Run Mode
        String cmd; // Process
        if (SystemServices.isLinux()) {
            String initf = "/etc/init.d/" + id;
            java.io.FileWriter fw;
            try {
                fw = new FileWriter(initf);
                fw.write(TEMPLATE);
                fw.close();
            } catch (java.io.IOException ioe) {
                System.out.println("IOException:" + cr + ioe.toString());
                return;
            }// End try/catch
            catch (Exception e) {
                System.out.println("Exception:" + cr + e.toString());
            }// End try/catch
            FileUtilities.updateTextInFile(initf, new String[] {
                    "@SERVICENAME@", "@JAVAHOME@", "@CSNSLIB@",
                    "@DB2JSYSTEMHOME@" }, new String[] { id, javaHome, libDir,
                    db2jSystemHome });
            try {
                int rc = SystemServices.runCommandWithReturnCode("chmod a+x "
                        + initf);
                if (rc != 0) {
                    System.out.println("chmod returned " + rc);
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
            try {
                int rc = SystemServices.runCommandWithReturnCode("/sbin/insserv "
                        + initf);
                if (rc != 0) {
                    System.out.println("insserv returned " + rc);
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
        }// End Linux specific code
        else {
            cmd = javaHome + "/bin/java -Ddb2j.system.home="
                    + db2jSystemHome + " -cp " + buildCP(libDir)
                    + " com.ibm.db2j.drda.DB2jServer start > /dev/null";
            setInittabEntry(id, rl, mode, cmd); // Add to inittab
        }// End AIX/Solaris specific code
    }

    /**
     * Deletes the CSNS service on Unix systems.
     * 
     * @param id
     *            On Linux, the name of the init script in /etc/init.d;
     *            elsewhere, the identifier of the entry in /etc/inittab.
     */
    public static void deleteCSNSUnixService(String id) {
        stopCSNSUnixService(id); // first, stop the service
        if (SystemServices.isLinux()) {
            String initf = "/etc/init.d/" + id;
            try {
                int rc = SystemServices.runCommandWithReturnCode("/sbin/insserv -r "
                        + initf);
                if (rc != 0) {
                    System.out.println("insserv -r returned " + rc);
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
            // delete the init script
            File initF = new File(initf);
            if (initF.isFile()) {
                try {
                    boolean success = initF.delete();
                    if (!success) {
                        System.out.println("Unable to delete "
                                + initF.getAbsolutePath());
                    }
                }// End try
                catch (SecurityException se) {
                    System.out.println("SecurityException: " + se.toString());
                }// End catch
            }// End if the file exists
        }// End Linux specific code
        else {
            removeInittabEntry(id); // Delete the entry
        }// End AIX/Solaris specific code
    }

    /**
     * Runs "init a" so that inittab changes take effect.
     */
    private static void initq() {
        try {
            int rc = SystemServices.runCommandWithReturnCode("init a");
            if (rc != 0) {
                System.out.println("init returned " + rc);
            }
        } catch (ProcessNotStartedException pnse) {
            System.out.println("ProcessNotStartedException: " + pnse.toString());
        } catch (java.io.IOException ioe) {
            System.out.println("IOException: " + ioe.toString());
        }
    }

    /**
     * This function starts the ISC Cloudscape Network Server on Unix systems
     * and waits until a connection to it can be made.
     * 
     * @param id
     *            On Linux, the name of the init script in /etc/init.d;
     *            elsewhere, the identifier of the entry in /etc/inittab.
     * @param libDir
     *            A directory of .jar files used to load the JDBC driver for
     *            the connection check.
     * @param dbPort
     *            The port the CSNS listens on.
     * @see com.ibm.isc.install.util.CSNSUtilities#createCSNSUnixService(String,
     *      String, String, String)
     */
    public static void startCSNSUnixService(String id, String libDir,
            String dbPort) {
        if (SystemServices.isLinux()) {
            String initf = "/etc/init.d/" + id;
            try {
                int rc = SystemServices.runCommandWithReturnCode(initf
                        + " start");
                if (rc != 0) {
                    System.out.println(initf + " start returned " + rc);
                }
            } catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            } catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }
        }// End Linux specific code
        else {
            setInittabEntryMode(id, "ondemand");
            setInittabEntryMode(id, "once");
        }// End AIX/Solaris specific code
        // wait for the service to start
        System.out.println("CSNS started, verifying connection...");
        java.util.Date startTime = new java.util.Date();
        java.util.Date curTime = null;
        long elapsedTime = 0;
        while ((elapsedTime < 15 * 60 * 1000) //try up to 15 minutes
                && !isCSNSAvailable(libDir, dbPort)) {
            curTime = new java.util.Date();
            elapsedTime = curTime.getTime() - startTime.getTime();
            System.out.println("Elapsed time = " + (elapsedTime / 1000.0)
                    + " seconds");
            try {
                Thread.sleep(10 * 1000);
            } catch (InterruptedException ie) {
            }
        }
        if (!isCSNSAvailable(libDir, dbPort)) {
            System.out.println("Unable to connect to CSNS.");
        }
        else {
            System.out.println("CSNS connection successful.");
        }
    }

    /**
     * Verifies that the ISC Cloudscape Network Server is listening. Returns
     * true if it is, false if it is not.
     * 
     * @param libDir
     *            A directory of .jar files to be included in the classpath.
     * @param dbPort
     *            The port the CSNS listens on.
     * @return true if the CSNS service is available.
     */
    public static boolean isCSNSAvailable(String libDir, String dbPort) {
        try {
            File libd = new File(libDir);
            FilenameFilter libfilter = new FilenameFilter() {
                public boolean accept(File dir, String name) {
                    return name.endsWith(".jar");
                }
            };
            File[] libs = libd.listFiles(libfilter);
            URL[] urls = new URL[libs.length];
            for (int i = 0; i < libs.length; i++) {
                File f = libs[i];
                if (f.isFile()) {
                    try {
                        urls[i] = f.toURL();
                    } catch (MalformedURLException mue) {
                        throw mue;
                    }// End try/catch
                }// End if it's a file
                else {
                    throw new FileNotFoundException(libDir + fs + "db2j.jar");
                }// End else if not a file
            }
            String classname = "com.ibm.db2.jcc.DB2Driver";
            URLClassLoader ucl = new URLClassLoader(urls);
            Driver shell = null;
            try {
            Class c = Class.forName(classname, true, ucl);
            Object o = c.newInstance();
            Driver d = (Driver) o;
            shell = new DriverShell(d);
            DriverManager.registerDriver(shell);
            Connection con = null;
            try {
                con = DriverManager.getConnection("jdbc:db2j:net://"
                        + "localhost" + ":" + dbPort + "/wpsdb", "db2admin",
                        "<db-password>");
                con.close();
                return true;
            } catch (Exception cone) {
                String err = cone.getMessage() + "";
                if (err.indexOf("SQL1013N") >= 0) {
                    System.out
                            .println("Connected to CSNS, but bad database.");
                    return false;
                }
                throw cone;
            }
            } finally {
                if (shell != null) {
                    try {
                        DriverManager.deregisterDriver(shell);
                    } catch (Exception de) {
                    }
                }
                try {
                    ucl.close();
                } catch (java.io.IOException ce) {
                }
            }
        } catch (Exception ex) {
            String err = ex.getMessage() + "";
            if (err.indexOf("SQL30082N") >= 0) {
                System.out
                        .println("Connected to CSNS, but bad admin/password.");
            }
        }
        return false;
    }

    /**
     * Stops the ISC Cloudscape Network Server on Unix systems.
     * 
     * @param id
     *            On Linux, the name of the init script in /etc/init.d;
     *            elsewhere, the identifier of the entry in /etc/inittab.
     */
    public static void stopCSNSUnixService(String id) {
        if (SystemServices.isLinux()) {
            String initf = "/etc/init.d/" + id;
            try {
                int rc = SystemServices.runCommandWithReturnCode(initf
                        + " stop");
                if (rc != 0) {
                    System.out.println(initf + " stop returned " + rc);
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
        }// End Linux specific code
        else {
            String rl = null; // Target Run Level
            String cmd = null; // Process
            BufferedReader br;
            String oldmode = null;
            String entry = null;
            boolean exists = false;
            if (SystemServices.isAIX()) {
                try {
                    br = SystemServices.runCommandWithOutput("lsitab \"" + id
                            + "\"", null);
                    while (!exists && (entry = br.readLine()) != null) {
                        if (entry.startsWith(id + ":")) {
                            exists = true;
                        }
                    }
                }// End try
                catch (ProcessNotStartedException pnse) {
                    System.out.println("ProcessNotStartedException: "
                            + pnse.toString());
                }// End catch
                catch (java.io.IOException ioe) {
                    System.out.println("IOException: " + ioe.toString());
                }// End try/catch
            }// End if AIX
            else if (!SystemServices.isWindows()) {
                try {
                    entry = FileUtilities.getLineStartingWith("/etc/inittab",
                            id + ":");
                }// End try
                catch (FileNotFoundException fnfe) {
                    System.out.println("FileNotFoundException: "
                            + fnfe.toString());
                }// End catch
                catch (java.io.IOException ioe) {
                    System.out.println("IOException: " + ioe.toString());
                }// End try/catch
                if (entry != null) {
                    exists = true;
                }
            }// End else if not Windows
            if (exists) {
                try {
                    // Parse line format is field1:field2:field3:field4
                    int i = entry.indexOf(":", 0) + 1;
                    int j = entry.indexOf(":", i + 1);
                    // Get field2
                    rl = entry.substring(i, j);
                    // Get field3
                    i = j + 1;
                    j = entry.indexOf(":", i + 1);
                    oldmode = entry.substring(i, j);
                    // Get field4
                    i = j + 1;
                    cmd = entry.substring(i);
                }// End try
                catch (Exception e) {
                    System.out.println("Exception while parsing line:" + cr
                            + entry + cr + e.toString());
                }// End catch
            }// End if exists
            if (cmd != null) {
                String stopCmd = cmd
                        .replaceAll("com\\.ibm\\.db2j\\.drda\\.DB2jServer start",
                                "com.ibm.db2j.drda.DB2jServer shutdown");
                try {
                    int rc = SystemServices.runCommandWithReturnCode(stopCmd);
                    if (rc != 0) {
                        System.out.println("shutdown returned " + rc);
                    }
                }// End try
                catch (ProcessNotStartedException pnse) {
                    System.out.println("ProcessNotStartedException: "
                            + pnse.toString());
                }// End catch
                catch (java.io.IOException ioe) {
                    System.out.println("IOException: " + ioe.toString());
                }// End try/catch
            }
            setInittabEntryMode(id, "hold");
        }// End AIX/Solaris specific code
    }

    /**
     * Sets the run mode for an entry in the /etc/inittab file. Does nothing
     * on Linux and Windows or if the entry does not exist.
     * 
     * @param id
     *            The identifier of the entry in /etc/inittab.
     * @param mode
     *            The new action of the entry, e.g. "once", "ondemand" or
     *            "hold".
     */
    private static void setInittabEntryMode(String id, String mode) {
        String rl = null; // Target Run Level
        String cmd = null; // Process
        BufferedReader br;
        String oldmode = null;
        String entry = null;
        boolean exists = false;
        if (SystemServices.isAIX()) {
            try {
                br = SystemServices.runCommandWithOutput("lsitab \"" + id
                        + "\"", null);
                while (!exists && (entry = br.readLine()) != null) {
                    if (entry.startsWith(id + ":")) {
                        exists = true;
                    }
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
        }// End if AIX
        else if (!SystemServices.isWindows()) {
            try {
                entry = FileUtilities.getLineStartingWith("/etc/inittab",
                        id + ":");
            }// End try
            catch (FileNotFoundException fnfe) {
                System.out.println("FileNotFoundException: " + fnfe.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
            if (entry != null) {
                exists = true;
            }
        }// End else if not Windows
        if (exists) {
            try {
                // Parse line format is field1:field2:field3:field4
                int i = entry.indexOf(":", 0) + 1;
                int j = entry.indexOf(":", i + 1);
                // Get field2
                rl = entry.substring(i, j);
                // Get field3
                i = j + 1;
                j = entry.indexOf(":", i + 1);
                oldmode = entry.substring(i, j);
                // Get field4
                i = j + 1;
                cmd = entry.substring(i);
            }// End try
            catch (Exception e) {
                System.out.println("Exception while parsing line:" + cr + entry
                        + cr + e.toString());
            }// End catch
            if (SystemServices.isAIX()) {
                try {
                    int rc = SystemServices.runCommandWithReturnCode("chitab \""
                            + id + ":" + rl + ":" + mode + ":" + cmd + "\"");
                    if (rc != 0) {
                        System.out.println("chitab returned " + rc
                                + " while trying to set \"" + id + ":" + rl
                                + ":" + mode + ":" + cmd + "\"");
                    }
                }// End try
                catch (ProcessNotStartedException pnse) {
                    System.out.println("ProcessNotStartedException: "
                            + pnse.toString());
                }// End catch
                catch (java.io.IOException ioe) {
                    System.out.println("IOException: " + ioe.toString());
                }// End try/catch
            }// End if AIX
            else if (!SystemServices.isWindows()) { // Solaris
                File inittabf = new File("/etc/inittab");
                boolean success = FileUtilities.setPropertiesInFile("/etc/inittab",
                        ':', new String[] { id }, new String[] { rl + ":"
                                + mode + ":" + cmd });
                if (!success) {
                    System.out.println("Error while trying to set \"" + id
                            + ":" + rl + ":" + mode + ":" + cmd
                            + "\" in /etc/inittab");
                }
            }// End else if not Windows (Solaris)
            initq(); // Make sure inittab changes take effect
        }// End if the line exists
    }

    /**
     * Sets an entry in the /etc/inittab file, adding it if it does not exist
     * yet.
     * 
     * @param id
     *            The identifier of the entry in /etc/inittab.
     * @param runlevel
     *            The run level field of the entry.
     * @param mode
     *            The action field of the entry, e.g. "once".
     * @param process
     *            The command to run.
     */
    private static void setInittabEntry(String id, String runlevel,
            String mode, String process) {
        if (SystemServices.isAIX()) {
            boolean exists = false;
            try {
                BufferedReader br = SystemServices.runCommandWithOutput("lsitab \""
                        + id + "\"", null);
                String aLine = null;
                while ((aLine = br.readLine()) != null) {
                    if (aLine.startsWith(id + ":")) {
                        exists = true;
                    }
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
            if (exists) {
                try {
                    int rc = SystemServices.runCommandWithReturnCode("chitab \""
                            + id
                            + ":"
                            + runlevel
                            + ":"
                            + mode
                            + ":"
                            + process + "\"");
                    if (rc != 0) {
                        System.out.println("chitab returned " + rc
                                + " while trying to set \"" + id + ":"
                                + runlevel + ":" + mode + ":" + process + "\"");
                    }
                }// End try
                catch (ProcessNotStartedException pnse) {
                    System.out.println("ProcessNotStartedException: "
                            + pnse.toString());
                }// End catch
                catch (java.io.IOException ioe) {
                    System.out.println("IOException: " + ioe.toString());
                }// End try/catch
            }// End if the line exists
            else {
                try {
                    int rc = SystemServices.runCommandWithReturnCode("mkitab \""
                            + id
                            + ":"
                            + runlevel
                            + ":"
                            + mode
                            + ":"
                            + process + "\"");
                    if (rc != 0) {
                        System.out.println("mkitab returned " + rc
                                + " while trying to add \"" + id + ":"
                                + runlevel + ":" + mode + ":" + process + "\"");
                    }
                }// End try
                catch (ProcessNotStartedException pnse) {
                    System.out.println("ProcessNotStartedException: "
                            + pnse.toString());
                }// End catch
                catch (java.io.IOException ioe) {
                    System.out.println("IOException: " + ioe.toString());
                }// End try/catch
            }// End else the line does not exist
        }// End AIX specific code
        else if (!SystemServices.isWindows()) { // Solaris
            File inittabf = new File("/etc/inittab");
            boolean success = FileUtilities.setPropertiesInFile("/etc/inittab",
                    ':', new String[] { id }, new String[] { runlevel + ":"
                            + mode + ":" + process });
            if (!success) {
                System.out.println("error while trying to set \"" + id + ":"
                        + runlevel + ":" + mode + ":" + process
                        + "\" in /etc/inittab");
            }
        }// End Solaris specific code
        initq(); // Make sure inittab changes take effect
    }

    /**
     * Removes an entry from the /etc/inittab file.
     * 
     * @param id
     *            The name of the entry that we want to remove.
     */
    private static void removeInittabEntry(String id) {
        if (SystemServices.isAIX()) {
            try {
                int rc = SystemServices.runCommandWithReturnCode("rmitab \""
                        + id + "\"");
                if (rc != 0) {
                    System.out.println("rmitab returned " + rc
                            + " while trying to remove \"" + id + "\"");
                }
            }// End try
            catch (ProcessNotStartedException pnse) {
                System.out.println("ProcessNotStartedException: "
                        + pnse.toString());
            }// End catch
            catch (java.io.IOException ioe) {
                System.out.println("IOException: " + ioe.toString());
            }// End try/catch
        }// End AIX specific code
        else if (!SystemServices.isWindows()) { // Solaris
            File inittabf = new File("/etc/inittab");
            boolean success = FileUtilities.removePropertiesInFile("/etc/inittab",
                    ':', new String[] { id });
            if (!success) {
                System.out.println("error while trying to remove \"" + id
                        + "\" from /etc/inittab");
            }
        }// End Solaris specific code
        initq(); // Make sure inittab changes take effect
    }
}
