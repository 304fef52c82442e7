/*
 * Scrubs passwords out of installer files. The searchFile is read first and acts as a gate: each
 * searchString that occurs in it enables the password at the same index. That password is then put
 * into every replace pattern at its '@' marker. Each resulting text, in up to four line-ending
 * forms, is searched for in every replace file and swapped for the same pattern carrying
 * replaceString. A changed file is written to a temporary file in its own directory and moved over
 * the original. Read or write problems with one file are logged, and the remaining files are still
 * processed.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.FileUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.nio.file.Files;

public class RemovePasswordsAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor, " +
  "(C) Copyright Sample Vendor 2004 - All Rights reserved. US " +
  "Government Users Restricted Rights - Use, duplication or " +
  "disclosure restricted by GSA ADP Schedule Contract with Sample " +
  "Vendor.";
  
  public void execute(WizardBeanEvent event) {
    logEvent(this,"msg2","RemovePasswordsAction entry.");

    // The loops below write the resolved strings into copies of the stored arrays, so this
    // bean's properties keep their configured values.
    String rs = resolveString(replaceString);
    // This method only reads sf; it is rewritten only if the same path also appears in
    // replaceFiles.
    String sf = resolveString(searchFile);
    String[] rf = getReplaceFiles().clone();
    for (int i=0; i<rf.length; i++)
      rf[i] = resolveString(rf[i]);
    String[] ss = getSearchStrings().clone();
    for (int i=0; i<ss.length; i++)
      ss[i] = resolveString(ss[i]);
    String[] rp = getReplacePatterns().clone();
    for (int i=0; i<rp.length; i++)
      rp[i] = resolveString(rp[i]);

    String contents = null;
    try {
      contents = FileUtilities.readFile(sf);
    }
    catch(IOException ioe) {
      logEvent(this,"err","Invalid searchFile: '"+sf+"'\n"
                                               +ioe.toString());
      return;
    }
    // A null or empty searchFile ends the action before any replacement, since no searchString
    // could be found in it.
    if (contents==null || contents.length()==0) {
      logEvent(this,"err","Empty searchFile: '"+sf+"'");
      logEvent(this,"msg2","RemovePasswordsAction exit.");
      return;
    }
    logEvent(this,"msg2","searchFile ("+sf+") read, "
                                      +contents.length()+" characters long");
    
    // searchStrings and passwords are paired by index, so their lengths must match and be
    // non-zero; two searchStrings with three passwords end the action with nothing replaced.
    if (ss.length != passwords.length || ss.length<=0) {
      logEvent(this,"msg2","Mismatched searchStrings and passwords");
      logEvent(this,"msg2","RemovePasswordsAction exit.");
      return;
    }
    
    logEvent(this,"msg2","Replacing "+ss.length+" password(s)");

    for (int i=0; i<ss.length; i++) {
      logEvent(this,"msg2","searchString: "+ss[i]);
      // Only whether the searchString is present matters; its position is used just for the log
      // line.
      int idx = contents.indexOf(ss[i]);
      if (idx < 0) {
        logEvent(this,"msg2","searchString not found");
        continue;
      }
      logEvent(this,"msg2","searchString found at "+idx+": "+ss[i]);
      // The password is resolved only after its searchString is found, and a blank or
      // whitespace-only value is skipped entirely.
      String pw = resolveString(passwords[i]);
      if (pw.trim().length()<=0)
        continue;
      logEvent(this,"msg2","    passwords["+i+"] = ********");
      for (int k=0; k<rp.length; k++) {
        // After these lines the pattern holds no '\r', only '\n' line breaks.
        String vanillarp = rp[k].replaceAll("\r\n","\n");
        vanillarp = vanillarp.replaceAll("\n\r", "\n");
        vanillarp = vanillarp.replaceAll("\r", "\n");
        // The first '@' marks where the password goes, and the text on both sides is kept in both
        // patterns. With "password=\"@\"", password secret and the default replaceString, spattern
        // becomes password="secret" and rpattern becomes password="PASSWORD_REMOVED_ACTION".
        int atidx = vanillarp.indexOf("@");
        String spattern = vanillarp.substring(0,atidx) + pw;
        String rpattern = vanillarp.substring(0,atidx) + rs;
        if (vanillarp.length() >= atidx+1) {
          spattern += vanillarp.substring(atidx+1);
          rpattern += vanillarp.substring(atidx+1);
        }
        // Index 0 keeps '\n', and the others swap every '\n' for '\r', '\r\n' or '\n\r'. So a
        // multi-line pattern "a\nb" also yields "a\rb", "a\r\nb" and "a\n\rb", matching files with
        // other line endings.
        String[] crlfs = new String[] {"\n","\r","\r\n","\n\r"};
        String[] spatterns = new String[crlfs.length];
        String[] rpatterns = new String[crlfs.length];
        for (int j=0; j<crlfs.length; j++) {
          if (crlfs[j].equals("\n")) {
            spatterns[j] = spattern;
            rpatterns[j] = rpattern;
          }
          else {
            spatterns[j] = spattern.replaceAll("\n",crlfs[j]);
            rpatterns[j] = rpattern.replaceAll("\n",crlfs[j]);
          }
        }

        // Each file is read from disk again for every pattern, so replacements already written for
        // earlier patterns or passwords are present in rcontents.
        for (int j=0; j<rf.length; j++) {
          String rcontents = null;
          try {
            rcontents = FileUtilities.readFile(rf[j]);
          }
          catch (Exception e) {
            rcontents = null;
            logEvent(this,"msg2","      error loading "+rf[j]
                                         +"\n"+e.getMessage());
          }
          if (rcontents == null)
            continue;
          int rcount = 0;
          for (int m=0; m<crlfs.length; m++) {
            // Variants 1 to 3 are searched only when spatterns[0] has a '\n' after its first
            // character; for a single-line pattern they equal variant 0 and would find nothing
            // new.
            if (m>0 && spatterns[0].indexOf("\n")<=0)
              continue;
            int pLen = spatterns[m].length();
            int p = 0;
            // The scan resumes just past the inserted replacement, so text inside rpattern is
            // never rescanned; rcount totals the matches over all variants.
            while ((p=rcontents.indexOf(spatterns[m],p)) >= 0) {
              rcount++;
              rcontents = rcontents.substring(0,p) + rpatterns[m]
                        + rcontents.substring(p+pLen);
              p += rpatterns[m].length();
            }
          }
          // A file with no match is left untouched on disk.
          if (rcount <= 0)
            continue;
          File target = new File(rf[j]);
          File tmp = null;
          try {
            // Creating the temporary file in the target's own directory keeps the later rename
            // within one file system.
            tmp = File.createTempFile("rpa", ".tmp", target.getAbsoluteFile().getParentFile());
            FileWriter fw = new FileWriter(tmp);
            try {
              fw.write(rcontents);
            }
            finally {
              fw.close();
            }
            // The new file keeps the permissions of the one it replaces.
            if (FileSystems.getDefault().supportedFileAttributeViews().contains("posix"))
              Files.setPosixFilePermissions(tmp.toPath(), Files.getPosixFilePermissions(target.toPath()));
            // File.renameTo may fail when the destination exists, so the target is deleted first;
            // if either step fails, the IOException goes to the handler below.
            if (!target.delete() || !tmp.renameTo(target))
              throw new IOException("Cannot replace "+rf[j]);
            logEvent(this,"msg2","    "+rcount
                                         +" replacements complete in "+rf[j]);
          }
          catch (IOException ioe) {
            // A failed write leaves the file as it was (or, if it was already removed, its new
            // contents in a temporary file beside it), and the action goes on.
            if (tmp != null && target.exists())
              tmp.delete();
            logEvent(this,"wrn","    "+rcount
                                        +" replacements incomplete in "+rf[j]);
          }
        }
      }
    }
    logEvent(this,"msg2","Password replacement complete");
    logEvent(this,"msg2","RemovePasswordsAction exit.");
  }

  private String searchFile = "";
  public String getSearchFile() {
    return searchFile;
  }
  public void setSearchFile(String searchFile) {
    this.searchFile = searchFile;
  }

  private String[] searchStrings = new String[0];
  public String[] getSearchStrings() {
    return searchStrings;
  }
  public void setSearchStrings(String[] searchStrings) {
    this.searchStrings = searchStrings;
  }

  /**
   * passwords[i] belongs to searchStrings[i]; both are resolved only when execute runs.
   */
  private String[] passwords = new String[0];
  public String[] getPasswords() {
    return passwords;
  }
  public void setPasswords(String[] passwords) {
    this.passwords = passwords;
  }

  /**
   * Text that takes each password's place in the rewritten patterns; it is resolved once per
   * execute.
   */
  private String replaceString = "PASSWORD_REMOVED_ACTION";
  public String getReplaceString() {
    return replaceString;
  }
  public void setReplaceString(String replaceString) {
    this.replaceString = replaceString;
  }

  private String[] replaceFiles = new String[0];
  public String[] getReplaceFiles() {
    return replaceFiles;
  }
  public void setReplaceFiles(String[] replaceFiles) {
    this.replaceFiles = replaceFiles;
  }

  /**
   * Each pattern holds one '@' standing for the password, and the literal text around it picks out
   * where a password sits in a file.
   */
  private String[] defaultReplacePatterns = new String[] {
    "adminPass=\"@\"",
    "password=\"@\"",
    "'password' to '@'",
    "'adminPass' to '@'",
    "SET VARIABLE: Replace @ TO: PortalAdminPwd",
    "SET VARIABLE: Replace @ TO: WasPassword",
    "SET VARIABLE: Replace @ TO: DbPassword",
    "SET VARIABLE: Replace @ TO: WpcpDbPassword",
    "SET VARIABLE: Replace @ TO: FeedbackDbPassword",
    "SET VARIABLE: Replace @ TO: WmmDbPassword",
    "SET VARIABLE: Replace @ TO: LDAPAdminPwd",
    "SET VARIABLE: Replace @ TO: LDAPBindPassword",
    "SET VARIABLE: Replace @ TO: LTPAPassword",
    "<pwd>@</pwd>",
    "-password @",
    "-pwd @",
  };
  /**
   * The default array is assigned without copying, and the getter returns the stored array itself;
   * execute clones it before resolving its entries.
   */
  private String[] replacePatterns = defaultReplacePatterns;
  public String[] getReplacePatterns() {
    return replacePatterns;
  }
  public void setReplacePatterns(String[] replacePatterns) {
    this.replacePatterns = replacePatterns;
  }
}
