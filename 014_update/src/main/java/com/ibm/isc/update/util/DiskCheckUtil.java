package com.ibm.isc.update.util;

import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;
import com.ibm.isc.update.ptf.OSUtil;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.util.Enumeration;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DiskCheckUtil is a utility class which determines the amount of disk space
 * required for a set of PTFs and the amount of available disk space in a given
 * directory.
 */
public class DiskCheckUtil extends LogHandle {
    /**
     * Holds only the result of the latest getDiskSizeReq call, as a decimal string.
     */
    private static String diskSize = null;

    /**
     * Sum of the diskspace property-values parsed by the current getDiskSizeReq call.
     */
    private static long total = 0;

    /**
     * getDiskSizeReq - determines the amount of disk space required for a set
     * of PTFs
     * 
     * @param jarName
     *            is the name of the PTF .jar file
     * @param fixName
     *            is the name of PTF
     * @param ext
     *            is the extension of an XML file
     * @return String
     */
    public static String getDiskSizeReq(String jarName, String fixName,
            String ext) {
        String entry = "";
        total = 0;
        JarFile jar = null;

        // Each jar entry whose name contains ext anywhere is copied to a temp file and parsed. On
        // an I/O failure the warning is logged and the total gathered so far is still returned.
        try {
            // get the xml applied file

            jar = new JarFile(jarName);
            Enumeration enumeration = jar.entries();

            while (enumeration.hasMoreElements()) {
                // The entry is looked up again by its own name, so entry ends up holding that name
                // as a string.
                entry = jar.getEntry(enumeration.nextElement().toString())
                        .toString();
                if (entry.indexOf(ext) != -1) {
                    InputStream in = jar.getInputStream(jar.getEntry(entry));
                    BufferedReader buffIn = new BufferedReader(
                            new InputStreamReader(in));
                    // The temp file name starts with fixName. createTempFile needs a prefix of at
                    // least three characters, so a shorter fixName throws
                    // IllegalArgumentException, which neither catch below handles.
                    File tmp = File.createTempFile(fixName, null);
                    BufferedWriter buffOut = new BufferedWriter(new FileWriter(
                            tmp));
                    String input = "";
                    while ((input = buffIn.readLine()) != null) {
                        // Any line containing applied.dtd is dropped whole before parsing, so
                        // other text on that line is lost too.
                        if (input.indexOf("applied.dtd") == -1) {
                            buffOut.write(input);
                            buffOut.newLine();
                        }
                    }
                    buffIn.close();
                    buffOut.close();
                    // readDriver catches its own exceptions, so a bad driver file does not stop
                    // later entries from being read.
                    readDriver(tmp);
                    // A failed delete is only logged and processing continues.
                    if (!tmp.delete()) {
                        LogHandle.logPrint(IUIMessages.getString(
                                "CWLAA5023W", tmp.toString()));
                        LogHandle.logFlush();
                    }

                }
            }
        } catch (FileNotFoundException fnfe) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5020W",
                    jarName));
            fnfe.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
        } catch (IOException ioe) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5021W"));
            ioe.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
        } finally {
            if (jar != null) {
                try {
                    jar.close();
                } catch (IOException ex) {
                    LogHandle.log("IOException on close of " + jarName);
                }
            }
        }

        diskSize = String.valueOf(total);
        return diskSize;

    }

    /**
     * Parse the specified driver XML file.
     */
    public static void readDriver(File driverXML) {

        try {
            // These feature names are parser specific. A factory that does not recognise one
            // throws ParserConfigurationException, which reaches the catch below and skips the
            // file.
            DocumentBuilderFactory factory = DocumentBuilderFactory
                    .newInstance();
            // Do not resolve external entities or DTDs
            factory.setFeature(
                    "http://xml.org/sax/features/external-general-entities",
                    false);
            factory.setFeature(
                    "http://xml.org/sax/features/external-parameter-entities",
                    false);
            factory.setFeature(
                    "http://apache.org/xml/features/nonvalidating/load-external-dtd",
                    false);
            factory.setExpandEntityReferences(false);
            DocumentBuilder parser = factory.newDocumentBuilder();
            Document doc = parser.parse(driverXML);

            // do the parsing
            parseNode(doc);

        } catch (Exception e) {
            // Any failure here is logged, including a non-numeric value thrown from
            // parseCustPropNode. Amounts added to total before the failure stay there.
            LogHandle.logPrint(IUIMessages.getString("CWLAA5006E",
                    driverXML.toString()));
            e.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
        }

    }

    /**
     * Parse the XML document, specifically looking for the following element:
     * <custom-property>
     */
    private static void parseNode(Document doc) {

        Element elem = doc.getDocumentElement();
        // Get a list of all descendant nodes of elem with tag "custom-property"
        NodeList itemList = elem.getElementsByTagName("custom-property");

        // getElementsByTagName matches at any depth in document order, so nested custom-property
        // elements are counted too.
        for (int i = 0; i < itemList.getLength(); i++) {
            Node id = itemList.item(i);
            parseCustPropNode(id);
        }
    }

    /**
     * The following attributes are searched: property-name property-value
     */
    private static void parseCustPropNode(Node node) {

        // Attributes are handled in the map's order. A value is added only if it comes before a
        // property-name lacking "diskspace"; once such a name is met the method returns. An
        // element with no property-name attribute still has its value added.
        NamedNodeMap attributes = node.getAttributes();
        for (int i = 0; i < attributes.getLength(); ++i) {
            Node current = attributes.item(i);
            if (current.getNodeName().equalsIgnoreCase("property-name")) {
                // Lowercased so DiskSpace and DISKSPACE both match.
                String name = current.getNodeValue().toLowerCase();
                if (name.indexOf("diskspace") == -1) {
                    return;
                }
            } else if (current.getNodeName().equalsIgnoreCase("property-value")) {
                String value = current.getNodeValue();

                // An empty or non-numeric value throws NumberFormatException out to readDriver.
                // Long addition wraps silently on overflow.
                total = total + Long.parseLong(value);
            } else {
                LogHandle
                        .log("Unknown Node Name Found In <custom-property>");
            }
        } // end -> for (int i=0; ...)
    }

    /**
     * Determine amount of disk space in directory specified by <code>path</code>
     * 
     * @param path
     *            The specified directory to check for available disk space
     * @return String of the amount of disk space available in the directory.
     */
    public static String getAvailDiskSpace(String path) {
        // Stays null when no platform check matches, and null is then returned to the caller.
        String availDisk = null;

        // Call the appropriate disk space method
        // based on the current platform
        if (OSUtil.isWindows()) {
            availDisk = getWindowsSpace(path);
        } else if (OSUtil.isLinux()) {
            availDisk = getLinuxSpace(path);
        } else if (OSUtil.isSolaris()) {
            availDisk = getSolarisSpace(path);
        } else if (OSUtil.isAIX()) {
            availDisk = getAIXSpace(path);
        } else if (OSUtil.isISeries()) {
            availDisk = getISeriesSpace(path);
        } else {
            LogHandle
                    .log("Unknown platform to check for available disk space");
        }

        return availDisk;
    }

    /**
     * Determine the available disk space in <code>path</code> for Windows
     * Systems. The String returned is a byte count.
     * 
     * @param path
     *            The specified directory to check for available disk space.
     * @return String The number of bytes available for use in
     *         <code>path</code>.
     */
    private static String getWindowsSpace(String path) {
        // Free space is measured by growing a scratch file named Delete.Me in path. A file of that
        // name that already exists is opened, resized and then deleted.
        String filePath, freeSpace = null;
        // Stays -1 and is returned if the scratch file cannot be opened.
        long testPoint = -1;
        // Build java.io.File for path
        if (path.endsWith("\\") || path.endsWith("/")) {
            filePath = path + "Delete.Me";
        } else {
            filePath = path + "\\Delete.Me";
        }
        File deleteMe = new File(filePath);
        // Even though the file is going to get erased in the case of a failure
        // we want to make sure that it is removed on VM exit. If we are
        // successful we explicitly remove the file.
        deleteMe.deleteOnExit();
        try {
            // Resize the file until we get a failure. The largest length
            // that succeeds gives the amount of bytes free.
            RandomAccessFile raf = new RandomAccessFile(deleteMe, "rw");
            // The high water mark is the smallest length known to fail
            long hwm = Long.MAX_VALUE;
            // The low water mark is the largest length known to succeed
            long lwm = 0L;
            // Just randomly pick one gig to try first to try and make it faster
            // than just starting with 0 len file
            testPoint = 1000000000L;
            // Worked example: 1,000,000,000 succeeds, so lwm becomes 1e9 and the next try is 1e9 +
            // (Long.MAX_VALUE - 1e9) / 2. Each failure lowers hwm to the failed length and steps
            // back half the gap. Each success raises lwm and steps forward half the gap. The loop
            // ends only on a success with hwm - lwm == 1; the step then is 1 / 2 == 0, so
            // testPoint equals lwm.
            boolean notDone = true;
            // The essence of this test is we binary search for length where we
            // can set RAF length without failure.
            while (notDone) {
                try {
                    raf.setLength(testPoint);
                    // Success!!! Reset the low water mark.
                    if (testPoint > lwm)
                        lwm = testPoint;
                    // If the hwm is still higher than the lwm then we probably
                    // got to jump forward to get to a higher possible range
                    // in binary search
                    if (hwm > lwm)
                        testPoint += (hwm - lwm) / 2L;
                    // When we know the difference between HWM and LWM == 1
                    // we are done trying increase the amount of data in the
                    // file.
                    if ((hwm - lwm) == 1L)
                        notDone = false;
                } catch (IOException ex) {
                    // If we get an exception,
                    // set HWM to the testPoint and backup in the binary search
                    if (hwm > testPoint)
                        hwm = testPoint;
                    long temp = testPoint;
                    testPoint -= ((hwm - lwm) / 2L);
                    // With a gap of 1, half the gap is 0. The extra decrement moves to lwm, which
                    // is known to succeed, instead of retrying the same failed length forever.
                    if (testPoint == temp)
                        testPoint--;
                }
            }
            try {
                raf.close();
            } catch (IOException ex) {
                LogHandle.log("IOException on close of "
                        + deleteMe.getAbsolutePath());
            }
        } catch (IOException ex) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5021W"));
            ex.printStackTrace(LogHandle.getPrintWriter());
        } finally {
            // Perform the deletion
            if (deleteMe.delete() == false) {
                String msg = "Warning : The file " + filePath
                        + " was NOT deleted";
                System.err.println(msg);
            }
        }

        // After a finished search this is the largest length setLength accepted. It is returned
        // even if close failed.
        freeSpace = String.valueOf(testPoint);

        LogHandle.logFlush();

        return freeSpace;
    }

    /**
     * Determine the available disk space in <code>path</code> for Linux
     * Systems. The String returned is a byte count.
     * 
     * @param path
     *            The specified directory to check for available disk space.
     * @return String The number of bytes available for use in
     *         <code>path</code>.
     */
    private static String getLinuxSpace(String path) {
        long totalSpace = 0;
        long usedSpace = 0;
        String freeSpace = null;
        String df = "";
        // -k asks for kilobyte blocks and -P for the POSIX output layout.
        String dfOpts = "-kP";
        Vector lines = new Vector(0);
        File absPath = new File(path);
        try {
            // The command is passed as an array, so a path containing spaces stays one argument.
            Runtime run = Runtime.getRuntime();

            df = "df " + dfOpts + " ";
            LogHandle.log("Checking available disk space in " + path);
            LogHandle.log("");

            // Get the df line for the current partition
            Process proc = run.exec(new String[] { "df", dfOpts,
                    absPath.getAbsolutePath() });

            // Get all of the data on standard out
            BufferedReader buffIn = new BufferedReader(new InputStreamReader(
                    proc.getInputStream()));
            String output = "";
            // Reading to end of stream waits for df to close its output before destroy is called.
            while ((output = buffIn.readLine()) != null) {
                lines.add(output);
            }

            // Clean up the process
            proc.destroy();
        } catch (IOException ioe) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5021W"));
            LogHandle.log("Command used to retrieve disk space: " + df
                    + absPath.getAbsolutePath());
            ioe.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
            return freeSpace;
        }

        // Get line two of output returned by df
        String line = (String) lines.elementAt(1);

        // Check to see if the values listed are separated by spaces
        String trimmedLine = line.trim();
        if ((trimmedLine.indexOf(" ") < 0)
                && !lines.elementAt(2).toString().trim().startsWith("/")) {
            line = line + " " + lines.elementAt(2);
        }

        // Get the three values from the line
        StringTokenizer tok = new StringTokenizer(line);
        // Tokens are, in order, file system, total, used and available. A shortfall is only
        // logged, and the nextToken calls below then throw NoSuchElementException.
        if (tok.countTokens() < 4) {
            LogHandle.log("Returned line: " + line
                    + " has insufficient tokens.");
        }
        tok.nextToken();

        String total = tok.nextToken();
        String used = tok.nextToken();
        String available = tok.nextToken();

        // The numbers from df are returned in kilobytes
        // Multiply by 1024 to get in bytes
        try {
            totalSpace = Long.parseLong(total) * 1024;
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + total
                    + " ) within line ( " + line + " ).");
        }
        try {
            usedSpace = Long.parseLong(used) * 1024;
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + used
                    + " ) within line ( " + line + " ).");
        }
        try {
            // Example: 2048 becomes "2097152". If available is not a number, freeSpace stays null
            // and null is returned.
            freeSpace = String.valueOf(Long.parseLong(available) * 1024);
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + available
                    + " ) within line ( " + line + " ).");
        }

        LogHandle.logFlush();

        return (freeSpace);
    }

    /**
     * Determine the available disk space in <code>path</code> for Solaris
     * Systems. The String returned is a byte count.
     * 
     * @param path
     *            The specified directory to check for available disk space.
     * @return String The number of bytes available for use in
     *         <code>path</code>.
     */
    private static String getSolarisSpace(String path) {
        long totalSpace = 0;
        long usedSpace = 0;
        String freeSpace = null;
        String df = "";
        // Plain -k without -P. The parsing below matches getLinuxSpace.
        String dfOpts = "-k";
        Vector lines = new Vector(0);
        File absPath = new File(path);
        try {
            Runtime run = Runtime.getRuntime();

            df = "df " + dfOpts + " ";
            LogHandle.log("Checking available disk space in " + path);
            LogHandle.log("");

            // Get the df line for the current partition
            Process proc = run.exec(new String[] { "df", dfOpts,
                    absPath.getAbsolutePath() });

            // Get all of the data on standard out
            BufferedReader buffIn = new BufferedReader(new InputStreamReader(
                    proc.getInputStream()));
            String output = "";
            while ((output = buffIn.readLine()) != null) {
                lines.add(output);
            }

            // Clean up the process
            proc.destroy();
        } catch (IOException ioe) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5021W"));
            LogHandle.log("Command used to retrieve disk space: " + df
                    + absPath.getAbsolutePath());
            ioe.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
            return freeSpace;
        }

        // Get line two of output returned by df
        String line = (String) lines.elementAt(1);

        // Check to see if the values listed are separated by spaces
        String trimmedLine = line.trim();
        // Same wrapped-line handling and index limits as in getLinuxSpace.
        if ((trimmedLine.indexOf(" ") < 0)
                && !lines.elementAt(2).toString().trim().startsWith("/")) {
            line = line + " " + lines.elementAt(2);
        }

        // Get the three values from the line
        StringTokenizer tok = new StringTokenizer(line);
        if (tok.countTokens() < 4) {
            LogHandle.log("Returned line: " + line
                    + " has insufficient tokens.");
        }
        tok.nextToken();

        String total = tok.nextToken();
        String used = tok.nextToken();
        String available = tok.nextToken();

        // The numbers from df are returned in kilobytes
        // Multiply by 1024 to get in bytes
        try {
            totalSpace = Long.parseLong(total) * 1024;
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + total
                    + " ) within line ( " + line + " ).");
        }
        try {
            usedSpace = Long.parseLong(used) * 1024;
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + used
                    + " ) within line ( " + line + " ).");
        }
        try {
            freeSpace = String.valueOf(Long.parseLong(available) * 1024);
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + available
                    + " ) within line ( " + line + " ).");
        }

        LogHandle.logFlush();

        return (freeSpace);
    }

    /**
     * Determine the available disk space in <code>path</code> for AIX Systems.
     * The String returned is a byte count.
     * 
     * @param path
     *            The specified directory to check for available disk space.
     * @return String The number of bytes available for use in
     *         <code>path</code>.
     */
    private static String getAIXSpace(String path) {
        long totalSpace = 0;
        long usedSpace = 0;
        String freeSpace = null;
        String df = "";
        // Same command options and parsing as getLinuxSpace.
        String dfOpts = "-kP";
        Vector lines = new Vector(0);
        File absPath = new File(path);
        try {
            Runtime run = Runtime.getRuntime();

            df = "df " + dfOpts + " ";
            LogHandle.log("Checking available disk space in " + path);
            LogHandle.log("");

            // Get the df line for the current partition
            Process proc = run.exec(new String[] { "df", dfOpts,
                    absPath.getAbsolutePath() });

            // Get all of the data on standard out
            BufferedReader buffIn = new BufferedReader(new InputStreamReader(
                    proc.getInputStream()));
            String output = "";
            while ((output = buffIn.readLine()) != null) {
                lines.add(output);
            }

            // Clean up the process
            proc.destroy();
        } catch (IOException ioe) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5021W"));
            LogHandle.log("Command used to retrieve disk space: " + df
                    + absPath.getAbsolutePath());
            ioe.printStackTrace(LogHandle.getPrintWriter());
            LogHandle.logFlush();
            return freeSpace;
        }

        // Get line two of output returned by df
        String line = (String) lines.elementAt(1);

        // Check to see if the values listed are separated by spaces
        String trimmedLine = line.trim();
        if ((trimmedLine.indexOf(" ") < 0)
                && !lines.elementAt(2).toString().trim().startsWith("/")) {
            line = line + " " + lines.elementAt(2);
        }

        // Get the three values from the line
        StringTokenizer tok = new StringTokenizer(line);
        if (tok.countTokens() < 4) {
            LogHandle.log("Returned line: " + line
                    + " has insufficient tokens.");
        }
        tok.nextToken();

        String total = tok.nextToken();
        String used = tok.nextToken();
        String available = tok.nextToken();

        // The numbers from df are returned in kilobytes
        // Multiply by 1024 to get in bytes
        try {
            totalSpace = Long.parseLong(total) * 1024;
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + total
                    + " ) within line ( " + line + " ).");
        }
        try {
            usedSpace = Long.parseLong(used) * 1024;
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + used
                    + " ) within line ( " + line + " ).");
        }
        try {
            freeSpace = String.valueOf(Long.parseLong(available) * 1024);
        } catch (NumberFormatException ex) {
            LogHandle.log("Non numeric value ( " + available
                    + " ) within line ( " + line + " ).");
        }

        LogHandle.logFlush();

        return (freeSpace);
    }

    /**
     * Determine the available disk space in <code>path</code> for iSeries Systems.
     * The String returned is actually a hard-coded byte count. 
     * 
     * This is a place holder implementation.
     * 
     * @param path
     *            The specified directory to check for available disk space.
     * @return String The largest possible long value.
     */
    private static String getISeriesSpace(String path) {
        // No measurement is made and path is ignored; every call returns 9223372036854775807.
        return Long.toString(Long.MAX_VALUE);
    }
}
