package com.ibm.isc.update.util;

import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;
import com.ibm.isc.update.silent.IUIConstants;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Vector;
import java.util.jar.JarFile;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Utility class to get the PTF ID value.
 * 
 */
public class FixIDUtils extends LogHandle {

    /**
     * getFixID - gets the ID for a PTF
     * 
     * @param jarName
     *            String name of jar file
     * @param fixName
     *            String name of PTF file
     * @param showInvalidJARfiles
     *            <code>true</code> print messages when invalid JAR files are
     *            identified; <code>false</code>return null when invalid JAR
     *            files are identified
     * @return Vector An array containing the ID for each PTF
     */
    public static Vector getFixID(String jarName, String fixName,
            boolean showInvalidJARfiles) {

        // Stays empty when no entry name contains "Driver" or no matching driver has an id. The
        // method returns null instead when anything throws.
        Vector id = new Vector(0);
        String entry = "";
        // Matched case-sensitively, anywhere in the entry name.
        String ext = "Driver";
        JarFile jar = null;
        try {
            // get the xml driver file

            jar = new JarFile(jarName);
            Enumeration enumeration = jar.entries();

            while (enumeration.hasMoreElements()) {
                entry = jar.getEntry(enumeration.nextElement().toString())
                        .toString();
                if (entry.indexOf(ext) != -1) {
                    InputStream in = jar.getInputStream(jar.getEntry(entry));
                    BufferedReader buffIn = new BufferedReader(
                            new InputStreamReader(in));
                    File tmp = File.createTempFile(fixName, null);
                    BufferedWriter buffOut = new BufferedWriter(new FileWriter(
                            tmp));
                    String input = "";
                    while ((input = buffIn.readLine()) != null) {
                        // As in DiskCheckUtil, whole lines containing applied.dtd are dropped
                        // before parsing.
                        if (input.indexOf("applied.dtd") == -1) {
                            buffOut.write(input);
                            buffOut.newLine();
                        }
                    }
                    buffIn.close();
                    buffOut.close();
                    // A driver that cannot be parsed, or has no id attribute, yields null and is
                    // skipped.
                    String value = readDriver(tmp, showInvalidJARfiles);
                    if (value != null) {
                        id.add(value);
                    }

                    if (!tmp.delete()) {
                        System.out.println("  Temporary file, "
                                + tmp.toString() + ", was not deleted.");
                    }

                }
            }
        } catch (Exception e) {
            if (showInvalidJARfiles) {
                System.out
                        .println(" Exception occurred when processing jar file: "
                                + jarName);
                e.printStackTrace();
            }
            // An exception from any entry discards the IDs already collected for this jar.
            return null;
        } finally {
            if (jar != null) {
                try {
                    jar.close();
                } catch (IOException e) {
                    // ignore
                }
            }
        }

        return id;
    }

    /**
     * Parse the specified driver XML file.
     * 
     * @param driverXML
     *            driverName.xml file which contains ID value
     * @param showInvalidJARfiles
     *            <code>true</code> print a message when the file cannot be
     *            read or parsed
     * @return name String value of PTF ID
     *         <p>
     *         <code>null</code> is returned when the file cannot be read or
     *         parsed
     */
    public static String readDriver(File driverXML, boolean showInvalidJARfiles) {

        try {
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
            String name = parseNode(doc);

            return name;

        } catch (Exception e) {
            if (showInvalidJARfiles) {
                System.out.println("  Error occured while reading/parsing "
                        + driverXML.toString());
            }
            return null;
        }

    }

    /**
     * Parse the XML document, specifically looking for the ID attribute
     * 
     * @param doc
     *            the XML doc to be parsed
     * @return name String value of PTF ID
     */
    private static String parseNode(Document doc) {

        // Only the root element's own attributes are checked. The name match is case-insensitive,
        // and the first match wins.
        Element elem = doc.getDocumentElement();
        NamedNodeMap attributes = elem.getAttributes();
        for (int i = 0; i < attributes.getLength(); ++i) {
            Node current = attributes.item(i);
            if (current.getNodeName().equalsIgnoreCase("id")) {
                String name = current.getNodeValue();
                return name;
            }
        }
        // Returned when the root element has no id attribute.
        return null;
    }

    /**
     * findJarName - finds the name of a jar that matches an input PTF id
     * 
     * @param fixDir
     *            String name of directory where jar files are located
     * @param id
     *            String value of PTF id
     * @return jarName String name of jar file
     */
    public static String findJarName(String fixDir, String id) {

        String jarName = null;
        File dir = new File(fixDir);
        // list() gives null when fixDir is not a readable directory, and the loop below then
        // throws NullPointerException.
        String files[] = dir.list();

        for (int i = 0; i < files.length; i++) {
            // The installer's own jar is skipped. name is the file name up to the first occurrence
            // of the jar extension.
            if (files[i].endsWith(IUIConstants.FILE_EXT_JAR)
                    && !files[i]
                            .equalsIgnoreCase(IUIConstants.IUI_PROGRAM_JAR_NAME)) {
                String name = files[i].substring(0, files[i]
                        .indexOf(IUIConstants.FILE_EXT_JAR));
                // use false for showInvalidJARfiles so no messages are
                // printed for invalid jars here
                Vector idList = getFixID(fixDir + File.separator + files[i],
                        name, false);
                if ((idList != null) && (idList.size() != 0)) {
                    for (int j = 0; j < idList.size(); ++j) {
                        String fixID = (String) idList.get(j);
                        // The loop does not stop on a match, so when several jars carry the id the
                        // last one listed wins; list() order is unspecified.
                        if (id.equals(fixID)) {
                            jarName = files[i];
                        }
                    }
                }
            }
        }

        if (jarName == null) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5031E", id));
            LogHandle.logFlush();
        }

        return jarName;
    }

    /**
     * findAntName - finds the name of a ant file that matches an input PTF id
     * 
     * @param fixDir
     *            String name of directory where the ant files are located
     * @param id
     *            String value of PTF id
     * @return antName String name of ant file
     */
    public static String findAntName(String fixDir, String id) {

        String antName = null;
        File dir = new File(fixDir);
        // list() gives null when fixDir is not a readable directory, and the loop below then
        // throws NullPointerException.
        String files[] = dir.list();

        for (int i = 0; i < files.length; i++) {
            if (files[i].endsWith(IUIConstants.FILE_EXT_XML)) {
                // name is everything before the first occurrence of the extension. It is compared
                // with id case-sensitively, and the last match in list order wins.
                String name = files[i].substring(0, files[i]
                        .indexOf(IUIConstants.FILE_EXT_XML));
                if (id.equals(name)) {
                    antName = files[i];
                }
            }
        }

        if (antName == null) {
            LogHandle.logPrint(IUIMessages.getString("CWLAA5041E", id));
            LogHandle.logFlush();
        }

        return antName;
    }
}
