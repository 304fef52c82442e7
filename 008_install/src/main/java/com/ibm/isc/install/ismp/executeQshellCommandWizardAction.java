package com.ibm.isc.install.ismp;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.IFSFileInputStream;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.isc.install.util.SystemServices;
import com.ibm.wizard.platform.as400.IBMAS400PpkUtils;
import com.ibm.wizard.platform.as400.service.os400.OS400Service;
import com.installshield.util.FileUtils;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.awt.FlowLabel;
import com.installshield.wizard.service.ServiceException;

import java.awt.Button;
import java.awt.Container;
import java.awt.TextArea;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Runs a command on OS/400 through QSH, with its output redirected to a log file. The command runs
 * on its own thread while the wizard waits for it to end.
 */
public class executeQshellCommandWizardAction extends WizardAction
{
  public static final String copyright =
     "Licensed Materials - Property of Example Vendor, " +
     "" + "(C) Copyright Example Vendor 2004 - All Rights reserved. " +
     "US Government Users Restricted Rights - Use, duplication or " +
     "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";

  private static final String NEXT = "next";
  private static final String CANCEL = "cancel";
  private TextArea outputViewer = null;

  private String description;
  private String errorMessage;
  private String successMessage;
  private String command;
  private String logFile;
  private String runAs;
  private boolean useMsDosEncoding;
  private volatile boolean running; 
  private InputStream log = null; 
  private Container content = null;
  private FlowLabel descriptionLabel;
  private Button cancelButton = null;
  private Button nextButton = null;
  private boolean canContinue; 
  private Thread qshellThread = null;

  private final String SUCCESS = "0";
  private final int FAILURE = -1;
  private int exitCode = FAILURE;

  /**
   * Starts at "-1" and is set to "0" by the command thread only when a message of type 1 comes
   * back.
   */
  protected String returnCode = "-1"; 

  /**
   * The command line to invoke.
   */
  public String getCommand()
  {
    return command;
  }

  public void setCommand(String command)
  {
    this.command = command;
  }

  /**
   * The description.
   */
  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  /**
   * The error message to display if the command returns an error.
   */
  public String getErrorMessage()
  {
    return errorMessage;
  }

  public void setErrorMessage(String errorMessage)
  {
    this.errorMessage = errorMessage;
  }

  /**
   * The message to display if the command succeeds.
   */
  public String getSuccessMessage()
  {
    return successMessage;
  }

  public void setSuccessMessage(String successMessage)
  {
    this.successMessage = successMessage;
  }

  /**
   * The name of the log file to which the command output is redirected.
   */
  public String getLogFile()
  {
    return logFile;
  }

  public void setLogFile(String logFile)
  {
    this.logFile = logFile;
  }

  /**
   * The userid (and other args) to use.
   */
  public String getRunAs()
  {
    return runAs;
  }

  public void setRunAs(String runAs)
  {
    this.runAs = runAs;
  }

  /**
   * Whether the MSDOS code page for the user's locale should be used.
   */
  public boolean getUseMsDosEncoding()
  {
    return useMsDosEncoding;
  }

  public void setUseMsDosEncoding( boolean useMsDosEncoding )
  {
    this.useMsDosEncoding = useMsDosEncoding;
  }

  /**
   * Get the value of attribute 'returnCode'.
   */
  public String getReturnCode()
  {
    return returnCode;
  }

  /**
   * Used to set the response code from the executed program or script.
   */
  public void setReturnCode( String ec )
  {
    returnCode = ec;
  }

  /**
   * Builds the command which will be executed.
   */
  private String buildFullCommand()
  {
    // Relative paths are placed under the install location. For example, installLocation "/inst",
    // command "bin/run.sh" and log "out.log" give "QSH CMD('/inst/bin/run.sh > /inst/out.log')"
    // when normalizing leaves the paths unchanged.
    String cmd = resolveString(this.command);
    String fullPathToLogFile = (this.logFile == null) ? null : resolveString(this.logFile);
    if (!FileUtils.isAbsolute(cmd)) {
      // Relative commands are resolved against the install location.
      String dir = resolveString("$P(installLocation)");
      cmd = IBMAS400PpkUtils.normalizePathToAS400(dir) + "/" + cmd;
    }
    else {
      cmd = "/" + cmd;
    }

    if (fullPathToLogFile == null || fullPathToLogFile.equals("")) {
      fullPathToLogFile = null;
    }
    else if (!FileUtils.isAbsolute(fullPathToLogFile)) {
      String dir = resolveString("$P(installLocation)");
      fullPathToLogFile = IBMAS400PpkUtils.normalizePathToAS400(
         dir + "/" + fullPathToLogFile); 
    }
    else {
      fullPathToLogFile = IBMAS400PpkUtils.normalizePathToAS400(
         "/" + fullPathToLogFile); 
    }
    
    // Single quotes delimit the QSH command string, so each quote inside the command or the log
    // path is doubled.
    String fullCommand = "QSH CMD('" + (cmd + (fullPathToLogFile == null ? "" : " > " + fullPathToLogFile)).replace("'", "''") + "')";
    
    return fullCommand;
  }


  /**
   * This is the main entrance to the class.
   */
  public void execute( WizardBeanEvent event )
  {
    // The command is built here only for the empty check. The command thread builds it again on
    // its own.
    String cmd = (this.command == null) ? "" : resolveString(this.command);
    if (cmd != null && !cmd.equals(""))
    {
      cmd = buildFullCommand();
    }
    
    ExternalCommandAction mpCmdAction = new ExternalCommandAction();
    mpCmdAction.hidePassword(cmd);
    
    if (cmd != null && !cmd.equals(""))
    {
      try 
      {
        // Notify that the command is running
        this.running = true;
        
        if ( isInteractive() ) 
        {
          // Disable the next button while the command is running
          this.canContinue = false;
          this.nextButton.setEnabled( false );
    
          // See if we can enable the cancel button
          try
          {
            this.cancelButton.setEnabled( true );
          }
          catch ( Exception e )
          {
          // if we get an error, just continue
          }
        }
    
        // The log file is created before the command starts, so the redirection has a target.
        if (logFile != null)
        {
          if (!logFile.equals(""))
          {
            createLogFile(resolveString(logFile));
          }
        }
        
        //-----------------------------------------------
        // Progress watcher from ExternalCommandAction
        //
        ExternalCommandAction action = new ExternalCommandAction();
        ExternalCommandAction.ProgressWatcherRunner myprogress =
         new ExternalCommandAction.ProgressWatcherRunner(action);
        myprogress.start();
        
        // Start the command thread
        this.qshellThread = new QshellCommandInvoker(this);
        // Running on a separate thread lets cancel() stop the command while execute waits.
        this.qshellThread.start();
        
        //---------------------------------------------------------
        // Spin on the state of the command thread until it is 
        // complete.
        //    
        this.waitForCommand(this.qshellThread);
      }
      catch (ServiceException ex)
      {
        // A ServiceException from createLogFile lands here before any thread has started. Nothing
        // then runs.
        logEvent(this, "err", getBeanId() + ": Service exception caught:1 " + ex);
      }
    }
    else
    {
      logEvent(this, "wrn", getBeanId() + ": no command specified");
    }
  }

  /**
   * Called when the user hits the cancel button in an interactive session.
   */
  public void cancel()
  {
    killCommand();
  }

  /**
   * The build method is overridden to add the inner
   * class to the final distributable.
   */
  public void build(WizardBuilderSupport support)
  {
    try
    {
      // Only the inner class is added, because the thread class has to ship in the distributable
      // along with this action.
      support.putClass(this.getClass().getName() + "$QshellCommandInvoker");
    }
    catch (Exception e)
    {
      support.logEvent(this, "err", "Unable to build " + this.getClass().getName());
    }
  }

  //---------------------------------------------------------
  // Private methods
  //

  /**
   * Determines if we are running interactively, i.e. whether an output
   * viewer is present.
   */
  private boolean isInteractive()
  {
    // Interactive means an output viewer is set. Without one, the buttons are never touched.
    return ( outputViewer != null );
  }

  /**
   * This method waits on the command thread to
   * finish running.
   */
  private void waitForCommand(Thread myThread)
  {
    /* 
    The calling thread keeps looping until running is set to false,
    which happens once the command thread has ended or the command is cancelled.
    */
    while (this.running)
    {
      try
      {
        // Polls every 150 ms until the command thread ends or killCommand clears running. An
        // interrupt restarts the poll.
        while( this.running && myThread.isAlive() )
        {
          Thread.sleep( 150L );
        }
     
        logEvent(this, "msg1", "Command completed");
     
        this.running = false;

        Thread.sleep( 100L );
      }
      catch ( InterruptedException e )
      {
        // don't worry if we are awakened...
      }
    }
  }

  /**
   * Displays a message based on the exit code from the command.
   */
  private void checkExitCode()
  {
    logEvent(this, "msg2", "Exit code: " + exitCode);

    String message;

    // Any nonzero exit code selects errorMessage. The chosen text is resolved, and the frame is
    // repacked so it fits.
    if (exitCode != 0 ) 
    {
      message = errorMessage;
    }
    else
    {
      message = successMessage;
    }
    
    if ((message != null) && (!message.equals("")))
    {
      if (this.descriptionLabel != null)
      {
        this.descriptionLabel.setText(resolveString(message));
    
        ( (AWTWizardUI) getWizard().getUI() ).getFrame().pack();
      }
    }
  }

  /**
   * Called after the command has completed, this method will hold up
   * the wizard until the user presses the next button.  This allows them
   * to read the output of the command.
   */
  private void waitForContinue()
  {
    // Without a viewer this returns at once. Otherwise it polls every 100 ms until canContinue
    // becomes true.
    if ( !isInteractive() )
    {
      return;
    }

    // enable the next button again, now that we are waiting for the 
    // user to hit it
    this.nextButton.setEnabled( true );
  
    ( (AWTWizardUI) getWizard().getUI() ).setDefaultCursor();
  
    while( !this.canContinue )
    {
      try
      {
        Thread.sleep( 100L );
      }
      catch ( InterruptedException e )
      {
        // interrupted, just loop again...
      }
    }
  }

  /**
   * Called if the user cancels the installation
  */

  private void killCommand()
  {
    // The thread is interrupted and the error message shown only while it is still alive. running is
    // cleared either way, which releases waitForCommand.
    if ( this.qshellThread != null && this.qshellThread.isAlive() ) 
    {
      qshellThread.interrupt();
      logEvent( this, "msg1", "Terminated command" );
    
      if ((errorMessage != null) && (!errorMessage.equals("")))
      {
        if (this.descriptionLabel != null)
        {
          this.descriptionLabel.setText(resolveString(errorMessage));
    
          ( (AWTWizardUI) getWizard().getUI() ).getFrame().pack();
        }
      }
    }
    this.running = false;
  }

  /**
   * Creates the log file.
   */
  private void createLogFile(String logFile) throws ServiceException
  {
    try
    {
      // A relative name is placed under the install location with its trailing separator removed.
      // For example, "/inst/" and "out.log" give "/inst/out.log".
      if (!FileUtils.isAbsolute(logFile))
      {
        String dir = resolveString("$P(installLocation)");
        logFile = FileUtils.normalizeFileName(normalizeDir(dir) + "/" + logFile);
      }
      // A ServiceException from the service lookup is passed on to execute. An IOException is only
      // logged.
      OS400Service os400Svc = (OS400Service) getServices().getService("os400Service");

      logFile = IBMAS400PpkUtils.normalizePathToAS400(logFile); 
      File f = new IFSJavaFile(os400Svc.getAS400(), logFile);
      f.createNewFile();
  
      logEvent(this, "msg1", "Created log file " + logFile);
    }
    catch (IOException e)
    {
      logEvent(this, "msg1", "Can't create log file: " + logFile);
    }
  }

  /**
   * Open the log file.  If an IO exception occurs, then the underlying
   * error is logged and <code>null</code> is returned.
   */
  private InputStream openLogFile(String logFile)
  {
    // If logfile isn't an absolute path, use the current installation directory
    // to resolve a pathname for the logfile.
    if (!FileUtils.isAbsolute(logFile))
    {
      String dir = resolveString("$P(installLocation)");
      logFile = FileUtils.normalizeFileName(normalizeDir(dir) + "/" + logFile);
    }

    logEvent(this, "msg1", getBeanId() +"Log file path " + logFile);

    try
    {
      InputStream is = null;
      OS400Service os400Svc = (OS400Service) getServices().getService("os400Service");
      logFile = IBMAS400PpkUtils.normalizePathToAS400(logFile);
      is = new IFSFileInputStream( new IFSJavaFile(os400Svc.getAS400(), logFile) );

      return is;
    }
    catch (IOException ex)
    {
     logEvent(this, "err", getBeanId() + ": cannot write to log file " + logFile + ": " + ex);
    }
    catch( ServiceException ex )
    {
     logEvent( this, "err", getBeanId() + "Service exception caught:2 " + ex );
    }
    catch( AS400SecurityException ex )
    {
     logEvent( this, "err", getBeanId() + "Can't access file: " + logFile);
    }

    return null;
  }

  //---------------------------------------------------------
  // Private static methods
  //

  /**
   * Gets the ms/dos encoding (actually a code page in the MS world)
   * for the current locale.  If nothing matches, then code page 850
   * is returned.
   * 
   * @return The name of the ms/dos code page to convert to or from.
   */
  private static final String msDosEncoding()
  {
    // Example: zh_TW gives Cp950, zh_CN gives Cp936, ja_JP gives Cp934 and ko_KR gives Cp949.
    // Every other language falls back to Cp850.
    Locale sl = Locale.getDefault();
    String lang = sl.getLanguage();
    String country = sl.getCountry();

    if ( lang.equals( "zh" ) )
    {
      if ( country.equals( "TW" ) )
      {
        return "Cp950";
      }
      else
      {
        return "Cp936";
      }
    }
    else if ( lang.equals( "ja" ) )
    {
      return "Cp934";
    }
    else if ( lang.equals( "ko" ) )
    {
      return "Cp949";
    }
    else
    {
      return "Cp850";
    }
  }
  /**
   * Static nested thread that holds its action explicitly. It sends the CL command and logs each
   * OS/400 message that comes back.
   */
  private static class QshellCommandInvoker extends Thread
  {
    byte[] outputBuffer;
    String encoding;
    private int sizeLimit;
    private int size;
    private final executeQshellCommandWizardAction outer;

    private QshellCommandInvoker(executeQshellCommandWizardAction outer)
    {
      super();
      this.outer = outer;

      this.outputBuffer = new byte[1000];
      this.encoding = null;

      this.size = 0;
    }

    public void run()
    {
      OS400Service os400Svc;

      try {
        String cmd = outer.buildFullCommand();
        
        ExternalCommandAction mpCmdAction = new ExternalCommandAction();
        // The passkey is removed from the command before it goes to the system.
        cmd = mpCmdAction.removePasskey(cmd);
        
        os400Svc = (OS400Service) outer.getServices().getService("os400Service");
        // The messages read below are the ones left by this call. They must be fetched after it
        // and before any other command runs on the service.
        os400Svc.runCLCommand( os400Svc.getAS400(), cmd, null );
    
        // retrieve the OS/400 messages produced by the command
        AS400Message[] messageList = os400Svc.getLastMessageArray(); 
        for (int i = 0; i < messageList.length; i++)
        {
          String msgID = messageList[i].getID();
          String msgText = messageList[i].getText();
          int msgType = messageList[i].getType();
          String msgInfoLine = msgID + " " + msgText;

          outer.logEvent(this,"msg1", outer.getBeanId() + "OS/400 msgID: " + msgID );
          outer.logEvent(this,"msg1", outer.getBeanId() + "OS/400 msgText: " + msgText );
          outer.logEvent(this,"msg1", outer.getBeanId() + "OS/400 msgType: " + msgType );
          
          // One message of type 1 is enough to set returnCode to "0". Later messages never set it
          // back.
          if ( msgType == 1 )
          {
            outer.returnCode = "0"; 
          }          

          outer.logEvent(this,"msg1", outer.getBeanId() + "Exit code: " + outer.returnCode );
          outer.logEvent(this,"msg1", outer.getBeanId() + "OS/400 Msg: " + msgInfoLine );
        } 
        return;
      }
      catch (ServiceException e)
      {
        // On a service error, returnCode keeps its previous value.
        outer.logEvent(this, "err",outer.getBeanId() + "Service exception caught:3 " + e );
      }
    }
  }

/**
 * Normalizes the directory name for the target platform and removes a
 * trailing separator from it.
 */
  private static String normalizeDir(String dir)
  {
    // A null directory is returned as is. OS/400 targets strip "/", and other targets strip the
    // platform separator. For example, "/a/b/" becomes "/a/b".
    if (dir == null)
      return dir;
    
    String normalizedDir = null;
    if (SystemServices.isTargetOs400()) {
      normalizedDir = removeSuffix (IBMAS400PpkUtils.normalizePathToAS400(dir), "/");
    } else {
      normalizedDir = removeSuffix (FileUtils.normalizeFileName(dir), File.separator);
    }
    return normalizedDir;
  }

  /**
   * Removes at most one copy of the suffix, so "/a//" becomes "/a/". A null string is returned
   * unchanged.
   */
  private static String removeSuffix(String s, String suffix) 
  {
     if ((s != null) && (s.endsWith(suffix))) {
        return s.substring(0, s.length()-suffix.length());
     } else {
        return s;
     }
  }
  
}
