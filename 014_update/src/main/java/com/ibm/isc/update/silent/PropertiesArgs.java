package com.ibm.isc.update.silent;

import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

/**
 * Update Installer Internal Class to retrieve arguments from the properties
 * file
 * 
 */

public class PropertiesArgs extends LogHandle {

    /**
     * Kept as a field only between open and close within ISCPropArgs.
     */
    private InputStream propFile = null;

    /**
     * load adds to this table without clearing it, so one instance used on several files can
     * return a key found in any file read earlier.
     */
    private Properties prop = new Properties();

    /**
     * Returns the value for key, or null when the key is absent or the file cannot be read; read
     * errors are logged, not thrown.
     */
    public String ISCPropArgs(String fileName, String key) {
        try {
            propFile = new FileInputStream(fileName);
            prop.load(propFile);
            propFile.close();
            String value = null;
            
            // If the entry exists in the properties file, the value is set to that.
            value = prop.getProperty(key);
            if (value != null) {
                return value;
            } else {
                return null;
            }

        } catch (java.io.IOException ioe) {
            closeQuietly(propFile);
            logPrint(IUIMessages.getString("CWLAA5008E", fileName));
            ioe.printStackTrace(getPrintWriter());
            logFlush();
            return null;
        }
    }

    /**
     * Sets the fix version in the isc.properties file
     * 
     * @param iscVer
     *            new fix version
     * @param fileName
     *            isc.properties file name
     * @param key
     *            fix ID
     * @param value
     *            version prior to the fix
     */

    public void setISCPropArgs(String iscVer, String fileName, String key,
        String value) {
        
		// Determines whether a new fix property is being set.  This affects
        // when the new <key>.PriorVersion property is written.
        boolean isInstall = true; 

        // Rewrites the file through a temporary copy, then swaps names. Keys match
        // case-insensitively: the key's own ".PriorVersion" line is dropped.
        BufferedReader buffIn = null;
        BufferedWriter buffOut = null;
        try {
            File orig = new File(fileName);
            // fileName must contain File.separator; otherwise lastIndexOf returns -1 and substring
            // throws StringIndexOutOfBoundsException.
            File dir = new File(fileName.substring(0, fileName
                    .lastIndexOf(File.separator)));
            // Create the temporary file in the same directory as the
            // properties file.
            File tmp = File.createTempFile("iscProp", null, dir);

            buffIn = new BufferedReader(new FileReader(orig));
            buffOut = new BufferedWriter(new FileWriter(tmp
                    .toString(), true));
            String input = "";
            
            while ((input = buffIn.readLine()) != null) {
                // Keep the original isc.version property
                if (input.toLowerCase().startsWith("isc.version=")){
                    buffOut.write(input);
                    buffOut.newLine();

                    // Write the new fix version entry immediately after isc.version.
                    input =  IUIConstants.KEY_ISC_FIX_VER + "=" + iscVer;
                    buffOut.write(input);
                    buffOut.newLine();
                // Skip past any existing fix version entries
                }else if(input.toLowerCase().startsWith(IUIConstants.KEY_ISC_FIX_VER.toLowerCase())){
                    continue;
                // Skip past any fix property being modified
                }else if(input.toLowerCase().startsWith(key.toLowerCase() + ".priorversion")){
                    // An existing entry for key means an update, so no new PriorVersion line is
                    // added below.
                    isInstall = false;
                    continue;
                // copy all other input lines
                } else {
                    buffOut.write(input);
                    buffOut.newLine();
                }
            }
            buffIn.close();
            
            // If this is a new fix property
            if (isInstall) {
                // The new property is set
                PrintWriter out = new PrintWriter (buffOut);
                String priorVersion = key + ".PriorVersion=" + value;
                out.println(priorVersion);
                out.close();
            }
            buffOut.close();
            
            // Rename the original file to a .bak file, deleting the .bak file
            // first if it already exists.
            File bak = new File(orig.toString() + "_" + key + ".BAK");
            if (bak.exists()) {
                bak.delete();
            }
            // If the original cannot be renamed it stays unchanged and nothing is logged.
            if (orig.renameTo(bak)) {
                orig.delete();
                if (tmp.renameTo(orig)) {
                    tmp.delete();
                    // The backup stays on disk until the JVM exits.
                    bak.deleteOnExit();
                } else {
                    // Throw an exception if the temp file could not be renamed
                    // to the original file name so that the error is logged.
                    throw new IOException("Exception occurred while renaming "
                            + tmp.toString() + " to " + orig.toString());
                }
            } else {
                // no need to throw an exception since the code didn't get to 
                // the rename of the temp file
                return;
            }

        } catch (java.io.IOException ioe) {
            closeQuietly(buffIn);
            closeQuietly(buffOut);
            logPrint(IUIMessages.getString("CWLAA5014E"));
            ioe.printStackTrace(getPrintWriter());
            logFlush();
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // ignored
            }
        }
    }

}
