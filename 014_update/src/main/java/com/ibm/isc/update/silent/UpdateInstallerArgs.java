package com.ibm.isc.update.silent;

import com.ibm.isc.update.ptf.OSUtil;

import java.io.PrintStream;
import java.util.Vector;

/**
 * Update Installer Internal Class - to parse and manage command line arguments
 * 
 *   - parse stops reading the input line when it reaches a help or usage
 *     request, or an error
 *     
 *   - if parse detects an error, the errorArg and errorCode values are set as
 *     appropriate and the parse method exits 
 */
public class UpdateInstallerArgs {
    /* Input values set based on contents of command line */

    public boolean install = false;

    public boolean uninstall = false;

    public boolean noRestart = false; // This arg indicates not to restart the server. 
    
    public boolean getIDs = false;

    public boolean installDirInput = false;

    public String installDir = null;

    public boolean fixDirInput = false;

    public String fixDir = null;

    public boolean fixesInput = false;

    private Vector fixList = new Vector();

    public boolean wasAdminInput = false;

    public String wasAdmin = null;

    public boolean wasAdminPwInput = false;

    public String wasAdminPw = null;

    public boolean showVersion = false;

    public boolean showHelp = false;

    public boolean showUsage = false;
    
    /**
     * Set together with errorCode; errorCode is "CWLAA5001E" when an option lacks its value and
     * "CWLAA5002E" for an unrecognized argument.
     */
    public String errorArg = null;

    public String errorCode = null;

    /**
     * Once true, parse reads no further arguments; values already set are kept.
     */
    public boolean isComplete = false;

    public boolean suppressOutput = false;

    public boolean logOutput = true; // This arg indicates whether the user

    // wants to avoid logging output.

    public PrintStream logFile = System.out;

    
    /**
     * Sets installDir value for update options
     * 
     * @param dirName
     */
    protected void setInstallDir(String dirName) {
        installDirInput = true;
        installDir = dirName;
    }

    /**
     * Sets fixDir value for update options
     * 
     * @param dirName
     */
    protected void setFixDir(String dirName) {
        fixDirInput = true;
        fixDir = dirName;
    }

    /**
     * Gets the fix list
     * 
     * @return Fix List
     */
    protected Vector getFixList() {
        return fixList;
    }

    /**
     * Sets wasAdmin id value for update options
     * 
     * @param uName
     */
    protected void setWasAdmin(String uName) {
        wasAdminInput = true;
        wasAdmin = uName;
    }

    /**
     * Sets wasAdminPw password value for update options
     * 
     * @param pWord
     */
    protected void setWasAdminPw(String pWord) {
        wasAdminPwInput = true;
        wasAdminPw = pWord;
    }

    /**
     * Sets UUIF utility to install
     */
    protected void setToInstall() {
        install = true;
    }

    /**
     * Sets UUIF utility to uninstall
     */
    protected void setToUninstall() {
        uninstall = true;
    }

    /**
     * Sets UUIF utility to not restart
     */
    protected void setToNoRestart() {
        noRestart = true;
    }

    /**
     * Sets UUIF utility to get the IDs
     */
    protected void setToGetIDs() {
        getIDs = true;
    }

    /**
     * Checks whether each arg is valid, and sets as appropriate
     * 
     * @param args
     */
    public void parse(String[] args) {
        // Options match case-insensitively. A value is the next argument that does not start with
        // '-'. An empty-string argument in a value position is not taken as a value. With no
        // arguments only showHelp is set.
        int argNo = 0;

        if (args.length == 0)
            showHelp = true;

        while ((!isComplete) && (argNo < args.length)) {
            String nextArg = args[argNo++];

            if (nextArg.equalsIgnoreCase("-installDir")) {
                // A value that starts with '-' is taken as the next option, so "-installDir -x"
                // ends parsing with errorArg "-installDir".
                if ((argNo < args.length) && (args[argNo].length() > 0) && (args[argNo].charAt(0) != '-')) {
                    int count = argNo++;
                    // Removes one trailing separator only: "C:\IBM\" becomes "C:\IBM", but
                    // "C:\IBM\\" becomes "C:\IBM\".
                    if (args[count].endsWith("\\")) {
                        String dir = args[count].substring(0,
                                args[count].lastIndexOf("\\"));
                        setInstallDir(dir);
                    } else if (args[count].endsWith("/")) {
                        String dir = args[count].substring(0,
                                args[count].lastIndexOf("/"));
                        setInstallDir(dir);
                    } else {
                        setInstallDir(args[count]);
                    }
                } else {
                    isComplete = true;
                    errorArg = nextArg;
                    errorCode = "CWLAA5001E";
                }
            } else if (nextArg.equalsIgnoreCase("-fixDir")) {
                if ((argNo < args.length) && (args[argNo].length() > 0) && (args[argNo].charAt(0) != '-')) {
                    int count = argNo++;
                    String dir = "";
                    // Strip a trailing separator from the fix directory argument
                    if (args[count].endsWith("\\")) { 
                        dir = args[count].substring(0, args[count].lastIndexOf("\\"));
                    } else if (args[count].endsWith("/")) {
                        dir = args[count].substring(0, args[count].lastIndexOf("/"));
                    } else {
                        dir = args[count];
                    }
                    // Stripping turns "C:\" into "C:", which on Windows names the drive's current
                    // directory, not its root; the '/' restores the root.
                    if ((OSUtil.isWindows() || OSUtil.isWinNT()) && (dir.endsWith(":"))) {
                        // If fixDir is the root of a drive (ex. C:), append
                        // a '/' on Windows.
                        dir = dir + "/";
                    }
                    setFixDir(dir);
                } else {
                    isComplete = true;
                    errorArg = nextArg;
                    errorCode = "CWLAA5001E";
                }
            } else if (nextArg.equalsIgnoreCase("-fixList")) {
                // Takes every following argument up to the next one starting with '-'. A repeated
                // -fixList appends to the same list, and duplicates are kept.
                while ((argNo < args.length) && (args[argNo].length() > 0) && (args[argNo].charAt(0) != '-')) {
                    fixesInput = true;
                    fixList.add(args[argNo++]);
                }
                // fixesInput is never reset, so once a list has been read a later empty -fixList
                // is not reported.
                if (!fixesInput) {
                    isComplete = true;
                    errorArg = nextArg;
                    errorCode = "CWLAA5001E";
                }
            } else if (nextArg.equalsIgnoreCase("-wasAdmin")) {
                if ((argNo < args.length) && (args[argNo].length() > 0) && (args[argNo].charAt(0) != '-')) {
                    setWasAdmin(args[argNo++]);
                } else {
                    isComplete = true;
                    errorArg = nextArg;
                    errorCode = "CWLAA5001E";
                }
            } else if (nextArg.equalsIgnoreCase("-wasAdminPw")) {
                if ((argNo < args.length) && (args[argNo].length() > 0) && (args[argNo].charAt(0) != '-')) {
                    setWasAdminPw(args[argNo++]);
                } else {
                    isComplete = true;
                    errorArg = nextArg;
                    errorCode = "CWLAA5001E";
                }
            } else if (nextArg.equalsIgnoreCase("-install")) {
                // Flags may repeat, and parse does not reject -install and -uninstall together.
                setToInstall();
            } else if (nextArg.equalsIgnoreCase("-uninstall")) {
                setToUninstall();
            } else if (nextArg.equalsIgnoreCase("-noRestart")) {
                setToNoRestart();
            } else if (nextArg.equalsIgnoreCase("-getIDs")) {
                setToGetIDs();
           } else if (nextArg.equalsIgnoreCase("-version")) {
                showVersion = true;
            } else if (nextArg.equalsIgnoreCase("-help")
                    || nextArg.equalsIgnoreCase("-?")
                    || nextArg.equalsIgnoreCase("/?")
                    || nextArg.equalsIgnoreCase("/u")
                    || nextArg.equalsIgnoreCase("/help")) {
                // Help stops parsing, so later arguments, even invalid ones, are never checked.
                isComplete = true; // nothing further needs to be checked
                showHelp = true;
            } else if (nextArg.equalsIgnoreCase("-usage")) {
                isComplete = true; // nothing further needs to be checked
                showUsage = true;
            } else {
                // Any unmatched argument, including a stray value, ends parsing.
                isComplete = true;
                errorArg = nextArg;
                errorCode = "CWLAA5002E";
            }
        }
    }
}
