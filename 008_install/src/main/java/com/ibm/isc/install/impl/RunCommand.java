/*
 * Builds one shell command line from a command string and a vector of arguments, runs it through
 * cmd.exe /C on Windows or /bin/sh -xc elsewhere, and then either waits for the exit code or
 * returns a reader over the child's standard output. Secret text wrapped in the pwdKey and
 * pwdEndKey markers has its markers stripped before execution, while a parallel copy with that
 * text replaced by asterisks is built. When extra environment entries are given, they are appended
 * to the current environment, which getDefaultEnv collects by running set or env through
 * runCommandWithOutput. The child's streams are pumped on background threads or by IOTee instances
 * so that the child does not stall on a full pipe.
 */
package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.IOTee;
import com.ibm.isc.install.util.ProcessNotStartedException;
import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Enumeration;
import java.util.Vector;

/**
 * 
 * Utility class to run commands on the local machine.
 * 
 * 
 */

public class RunCommand {
    public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    // This will be different based on the OS

    private static char quoteChar = '\'';

    static {
        // cmd.exe quotes with double quotes and sh with single quotes; quoteArgument and the
        // masked command line both use whichever character is chosen here.
        if (SystemServices.isWindows()) {
            quoteChar = '"';
        }
    }

    /**
     * A command or argument may wrap secret text in this marker and pwdEndKey; the markers never
     * reach the shell, and in the masked copy each character between them becomes '*'.
     */
    public static final String pwdKey = "<pwd>";

    public static final String pwdEndKey = "</pwd>";

    // Runs the command through the system shell and reports whether it
    // exited with return code 0.
    public static boolean runCommand(String command)
        throws ProcessNotStartedException, IOException {
        // An empty argument vector and a null environment mean the command string runs as given
        // and the child inherits this process's environment unchanged.
        return runCommand(command, new Vector(), null);
    }

    public static boolean runCommand(String command, Vector parm)
        throws ProcessNotStartedException, IOException {
        return runCommand(command, parm, null);
    }

    public static boolean runCommand(String command, Vector parm,
                                     Vector vEnvParms)
        throws ProcessNotStartedException, IOException {
        // Any nonzero exit code, including a shell error for an unknown command, yields false.
        return runCommandWithReturnCode(command, parm, vEnvParms) == 0;
    }

    public static int runCommandWithReturnCode(String command)
        throws ProcessNotStartedException, IOException {
        return runCommandWithReturnCode(command, new Vector(), null);
    }

    public static int runCommandWithReturnCode(String command, Vector parm)
        throws ProcessNotStartedException, IOException {
        return runCommandWithReturnCode(command, parm, null);
    }

    public static int runCommandWithReturnCode(String command, Vector parm,
                                               Vector vEnvParms)
        throws ProcessNotStartedException, IOException {
        // A null or empty command is rejected with ProcessNotStartedException before any process
        // is created.
        if (command == null || command.length() == 0) {
            throw new ProcessNotStartedException(
                                                 "RunCommand.if@0134: command was null");
        }

        String temp = command;
        String hidden = command;

        // Each pass removes one marker pair from temp and masks the same span in hidden, so "login
        // <pwd>abc</pwd> x" becomes "login abc x" and "login *** x". Both strings grow in lockstep
        // and stay the same length, which is why hidden can be read at the same indexes as temp.
        while (temp.indexOf(RunCommand.pwdKey) > -1) {
            StringBuffer temp2 = new StringBuffer();
            StringBuffer temp3 = new StringBuffer();

            for (int i = 0; i < temp.indexOf(RunCommand.pwdKey); i++) {
                temp2.append(temp.charAt(i));
                temp3.append(hidden.charAt(i));
            }

            for (int i = temp.indexOf(RunCommand.pwdKey)
                         + RunCommand.pwdKey.length(); i < temp.indexOf(RunCommand.pwdEndKey); i++) {
                temp2.append(temp.charAt(i));
                temp3.append('*');
            }

            for (int i = temp.indexOf(RunCommand.pwdEndKey)
                         + RunCommand.pwdEndKey.length(); i < temp.length(); i++) {
                temp2.append(temp.charAt(i));
                temp3.append(hidden.charAt(i));
            }
            
            temp = temp2.toString();
            hidden = temp3.toString();
        }

        // A null argument vector is treated as empty, so only the command string itself runs.
        if (parm == null) {
            parm = new Vector();
        }
        Enumeration enumParms = parm.elements();
        while (enumParms.hasMoreElements()) {
            String element = (String) enumParms.nextElement();
            StringBuffer hiddenElement = new StringBuffer(
                                                         element);

            // An argument is unwrapped only when it both starts and ends with the markers. For
            // example, "<pwd>s3</pwd>" is passed as s3 and masked as **, while a marker in the
            // middle of an argument is passed literally.
            if (element.startsWith(pwdKey) && element.endsWith(pwdEndKey)) {
                element = element.substring(pwdKey.length(), element.length()
                                                             - pwdEndKey.length());
                hiddenElement = new StringBuffer(element);
                for (int i = 0; i < element.length(); i++) {
                    hiddenElement.setCharAt(i, '*');
                }
            }

            
            // The real argument goes through quoteArgument, which escapes embedded quote
            // characters. The masked copy is only wrapped in quoteChar and is not escaped.
            temp = (temp) + " " + quoteArgument(element);
            hidden =  (hidden) + " " + quoteChar + hiddenElement.toString() + quoteChar;
        }
        
        String.valueOf(System.currentTimeMillis());
       

        // exec replaces the whole environment when given an array, so the extra entries are
        // appended after the current NAME=value lines rather than passed alone.
        if (vEnvParms != null) {
            // We must at least get all of the environment variables that
            // currently exist.
            Vector vDefaults = getDefaultEnv();
            for (int i = 0; i < vEnvParms.size(); i++) {
                vDefaults.add(vEnvParms.get(i));
            }
            vEnvParms = vDefaults;
        }

        Process p;
        // The whole command line is a single string for cmd.exe to parse, which is why every
        // argument is quoted first.
        if (SystemServices.isWindows()) {
            String[] winCmdArray = {"cmd.exe", "/C", temp};
            p = java.lang.Runtime.getRuntime().exec(winCmdArray, vEnvParms==null?null:(String[])vEnvParms.toArray(new String[0]));
        } else {
            // The -x option makes sh trace each command it runs to standard error, and -c takes
            // temp as the script to run.
            String[] unixCmdArray = {"/bin/sh", "-xc", temp};
            p = java.lang.Runtime.getRuntime().exec(unixCmdArray, vEnvParms==null?null:(String[])vEnvParms.toArray(new String[0]));
        }
          
        // Closing the child's standard input right away means a child that reads input sees end of
        // file instead of waiting.
        p.getOutputStream().close();
        // Both output streams are read and discarded on their own threads, so the child cannot
        // block writing to a full pipe while waitFor is pending.
        drain(p.getInputStream());
        drain(p.getErrorStream());

        // If the wait is interrupted before the process ends, waiting goes on until it ends and
        // the interrupt flag is set again afterwards.
        boolean interrupted = false;
        while (true) {
            try{
                p.waitFor();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
        // exitValue is read only after waitFor has returned, so the process has ended and no
        // IllegalThreadStateException arises.
        return p.exitValue();
    }
    
    
    public static BufferedReader runCommandWithOutput(String command, Vector parm)
        throws ProcessNotStartedException, IOException {
        return runCommandWithOutput(command, parm, null);
    }
    
    /**
     * Parses and masks the command like runCommandWithReturnCode, but returns right after starting
     * the child without waiting for it; the caller reads standard output from the returned reader
     * until it returns null.
     */
    public static BufferedReader runCommandWithOutput(String command, Vector parm, Vector vEnvParms)
    throws ProcessNotStartedException, IOException {
        if (command == null || command.length() == 0) {
            throw new ProcessNotStartedException(
                                                 "RunCommand.if@0246: command was null");
        }

        String temp = command;
        String hidden = command;

        // Same marker removal as in runCommandWithReturnCode; the buffers are only presized to the
        // original command length.
        while (temp.indexOf(RunCommand.pwdKey) > -1) {
            StringBuffer temp2 = new StringBuffer(command.length());
            StringBuffer temp3 = new StringBuffer(command.length());

            for (int i = 0; i < temp.indexOf(RunCommand.pwdKey); i++) {
                temp2.append(temp.charAt(i));
                temp3.append(hidden.charAt(i));
            }

            for (int i = temp.indexOf(RunCommand.pwdKey)
                         + RunCommand.pwdKey.length(); i < temp.indexOf(RunCommand.pwdEndKey); i++) {
                temp2.append(temp.charAt(i));
                temp3.append('*');
            }

            for (int i = temp.indexOf(RunCommand.pwdEndKey)
                         + RunCommand.pwdEndKey.length(); i < temp.length(); i++) {
                temp2.append(temp.charAt(i));
                temp3.append(hidden.charAt(i));
            }

            temp = temp2.toString();
            hidden = temp3.toString();
        }

        if (parm == null) {
            parm = new Vector();
        }
        
        Enumeration e = parm.elements();
        while (e.hasMoreElements()) {
            String element = (String) e.nextElement();
            StringBuffer hiddenElement = new StringBuffer(
                                                         element);

            if (element.startsWith(pwdKey) && element.endsWith(pwdEndKey)) {
                element = element.substring(pwdKey.length(), element.length()
                                                             - pwdEndKey.length());
                hiddenElement = new StringBuffer(element);
                for (int i = 0; i < element.length(); i++) {
                    hiddenElement.setCharAt(i, '*');
                }
            }

            
            temp = (temp) + " " + quoteArgument(element);
            hidden =  (hidden) + " " + quoteChar + hiddenElement.toString() + quoteChar;
        }

        if (vEnvParms != null) {
            // We must at least get all of the environment variables that
            // currently exist.
            Vector vDefaults = getDefaultEnv();
            for (int i = 0; i < vEnvParms.size(); i++) {
                vDefaults.add(vEnvParms.get(i));
            }
            vEnvParms = vDefaults;
        }
        
        String.valueOf(System.currentTimeMillis());
       
        Process p;
        if (SystemServices.isWindows()) {
            String[] winCmdArray = {"cmd.exe", "/C", temp};
            p = java.lang.Runtime.getRuntime().exec(winCmdArray, vEnvParms==null?null:(String[])vEnvParms.toArray(new String[0]));
        } else {
            String[] unixCmdArray = {"/bin/sh", "-xc", temp};
            p = java.lang.Runtime.getRuntime().exec(unixCmdArray, vEnvParms==null?null:(String[])vEnvParms.toArray(new String[0]));
        }

        // Standard error is read and thrown away in the background, so only standard output
        // reaches the caller.
        drain(p.getErrorStream());

        // The reader for the caller is taken from the tee with getNewFeed before start is called
        // on the tee.
        IOTee tee = new IOTee(new BufferedReader(new InputStreamReader(p.getInputStream())));
       
        BufferedReader toReturn = tee.getNewFeed();

        tee.start();
        
        return toReturn;
    }
    
    public static BufferedReader runCommandWithInputOutput(String command, Vector parm, BufferedReader stdin)
    throws ProcessNotStartedException, IOException{
        return runCommandWithInputOutput(command, parm, null, stdin);
    }
    
    /**
     * Like runCommandWithOutput, except that lines from the caller's stdin reader are copied into
     * the child's standard input while its standard output is handed back.
     */
    public static BufferedReader runCommandWithInputOutput(String command, Vector parm, Vector vEnvParms, BufferedReader stdin)
            throws ProcessNotStartedException, IOException {

        if (command == null || command.length() == 0) {
            throw new ProcessNotStartedException(
                                                 "RunCommand.if@0352: command was null");
        }

        String.valueOf(System.currentTimeMillis());

        String temp = command;
        String hidden = command;

        while (temp.indexOf(RunCommand.pwdKey) > -1) {
            StringBuffer temp2 = new StringBuffer(command.length());
            StringBuffer temp3 = new StringBuffer(command.length());

            for (int i = 0; i < temp.indexOf(RunCommand.pwdKey); i++) {
                temp2.append(temp.charAt(i));
                temp3.append(hidden.charAt(i));
            }

            for (int i = temp.indexOf(RunCommand.pwdKey)
                         + RunCommand.pwdKey.length(); i < temp.indexOf(RunCommand.pwdEndKey); i++) {
                temp2.append(temp.charAt(i));
                temp3.append('*');
            }

            for (int i = temp.indexOf(RunCommand.pwdEndKey)
                         + RunCommand.pwdEndKey.length(); i < temp.length(); i++) {
                temp2.append(temp.charAt(i));
                temp3.append(hidden.charAt(i));
            }

            temp = temp2.toString();
            hidden = temp3.toString();
        }

        if (parm == null) {
            parm = new Vector();
        }
        
        Enumeration e = parm.elements();
        while (e.hasMoreElements()) {
            String element = (String) e.nextElement();
            StringBuffer hiddenElement = new StringBuffer(
                                                         element);

            if (element.startsWith(pwdKey) && element.endsWith(pwdEndKey)) {
                element = element.substring(pwdKey.length(), element.length()
                                                             - pwdEndKey.length());
                hiddenElement = new StringBuffer(element);
                for (int i = 0; i < element.length(); i++) {
                    hiddenElement.setCharAt(i, '*');
                }
            }

            
            temp = (temp) + " " + quoteArgument(element);
            hidden =  (hidden) + " " + quoteChar + hiddenElement.toString() + quoteChar;
        }

        if (vEnvParms != null) {
            // We must at least get all of the environment variables that
            // currently exist.
            Vector vDefaults = getDefaultEnv();
            for (int i = 0; i < vEnvParms.size(); i++) {
                vDefaults.add(vEnvParms.get(i));
            }
            vEnvParms = vDefaults;
        }
        
      
        Process p;
        if (SystemServices.isWindows()) {
            String[] winCmdArray = {"cmd.exe", "/C", temp};
            p = java.lang.Runtime.getRuntime().exec(winCmdArray, vEnvParms==null?null:(String[])vEnvParms.toArray(new String[0]));
        } else {
            String[] unixCmdArray = {"/bin/sh", "-xc", temp};
            p = java.lang.Runtime.getRuntime().exec(unixCmdArray, vEnvParms==null?null:(String[])vEnvParms.toArray(new String[0]));
        }

        // The caller's reader is the source of this tee, and setNewFeed points it at a writer over
        // the child's standard input.
        IOTee toProcess = new IOTee(stdin);
        toProcess.setNewFeed(new BufferedWriter(new OutputStreamWriter(p.getOutputStream())));
        
        toProcess.start();
      
        
        // A second tee exposes the child's standard output; its feed is fetched before start, as
        // in runCommandWithOutput.
        IOTee fromStdIn = new IOTee(new BufferedReader(new InputStreamReader(p.getInputStream())));
        BufferedReader toReturn = fromStdIn.getNewFeed();
        fromStdIn.start();

        return toReturn;
    }

    
    // Reads a stream of the child process to its end on a separate thread and then closes it,
    // so the child never blocks on a full pipe.
    private static void drain(final java.io.InputStream stream) {
        // Each drain uses its own thread, so a stream that is never closed ties up only that
        // thread.
        Thread t = new Thread() {
            public void run() {
                byte[] buf = new byte[4096];
                try {
                    // Bytes are read 4096 at a time and discarded until end of stream; an
                    // IOException ends the loop quietly and the stream is still closed.
                    while (stream.read(buf) != -1) {
                    }
                } catch (IOException e) {
                    // Ignore
                } finally {
                    try {
                        stream.close();
                    } catch (IOException e) {
                        // Ignore
                    }
                }
            }
        };
        // As a daemon, a drain thread still reading from a child that never closes its output does
        // not keep the JVM running.
        t.setDaemon(true);
        t.start();
    }

    // Wraps a single argument in the shell's quote character so that its
    // content is passed through literally, including embedded quotes.
    private static String quoteArgument(String arg) {
        StringBuffer sb = new StringBuffer(arg.length() + 2);
        sb.append(quoteChar);
        for (int i = 0; i < arg.length(); i++) {
            char c = arg.charAt(i);
            // An embedded quote is escaped in the shell's own way: on Unix, it's becomes
            // 'it'\''s', and on Windows, a"b becomes "a""b".
            if (c == quoteChar) {
                if (SystemServices.isWindows()) {
                    sb.append("\"\"");
                } else {
                    sb.append("'\\''");
                }
            } else {
                sb.append(c);
            }
        }
        sb.append(quoteChar);
        return sb.toString();
    }

    /**
     * Collects the current environment as NAME=value lines by running set or env through the
     * shell. It passes a null environment, so the call inherits the parent's variables and never
     * comes back here.
     */
    private static Vector getDefaultEnv()
            throws ProcessNotStartedException, IOException {
            Vector toReturn = new Vector();
            BufferedReader in;
            
            // On Unix, env lists every exported variable by its own name, with its value unquoted.
            if (SystemServices.isWindows()) {
                in = runCommandWithOutput("set", null);
            } else {
                // On Unix, we need to ensure that things are properly inherited. So we run env,
                // whose lines are all of the form somevar=somevalue (environment variables,
                // basically).
                in = runCommandWithOutput("env",
                                                             null);
            }
            // Each output line is stored as one entry without parsing, so a value that spans lines
            // becomes several entries.
            String aLine = in.readLine();
            while (aLine != null) {
                toReturn.add(aLine);
                aLine = in.readLine();
            }
            in.close();
            return toReturn;
        }

}
