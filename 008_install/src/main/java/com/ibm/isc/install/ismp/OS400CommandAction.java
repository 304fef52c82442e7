package com.ibm.isc.install.ismp;

import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.IFSJavaFile;
import com.ibm.wizard.platform.as400.IBMAS400PpkUtils;
import com.ibm.wizard.platform.as400.service.os400.OS400Service;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.service.ServiceException;

import java.io.File;
import java.io.IOException;

/**
 * This action runs a command on OS/400 
 *
 */
public class OS400CommandAction extends WizardAction {

	/**
	 * Passwords in the command are wrapped as <pwd>secret</pwd>. removePasskey drops the tags for
	 * the real command. hidePassword swaps the tagged part for PASSWORD_REMOVED in logs. Tags must
	 * come in ordered start/end pairs.
	 */
	public static final String PASSWORD_KEY = "<pwd>";
	public static final String PASSWORD_KEY_END = "</pwd>";
	
	/***********************************************************************
	 * Property: command
	 ************************************************************************
	 */
	protected String command = "";

	public String getCommand() {
		return command;
	}

	public void setCommand(String command) {
		this.command = command;
	}

	/***********************************************************************
	 * Property: descriptionText
	 ************************************************************************
	 */
	protected String descriptionText = "";

	/**
	 * Message ID of the last OS/400 message returned by the command.
	 */
	public String msgID = "";

    public String getMsgID() {
        return msgID;
    }
    
    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }
    
	public String qshExitStatus;
	public String qshLogFile;

    public String getQshExitStatus() {
        return qshExitStatus;
    }
    
    public void setQshExitStatus(String qshExitStatus) {
    	this.qshExitStatus = qshExitStatus;
    }

    public String getQshLogFile() {
        return qshLogFile;
    }
    
    public void setQshLogFile(String qshLogFile) {
    	this.qshLogFile = qshLogFile;
    }

	/**
	 * Description of the command.
	 */
	public String getDescriptionText() {
		return descriptionText;
	}

	public void setDescriptionText(String message) {
		this.descriptionText = message;
	}
	
	/***********************************************************************
	 * Property: returnCode
	 ************************************************************************
	 */

	protected String returnCode = "";

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String message) {
		this.returnCode = message;
	}
	
		

	protected String descriptionTextResolved = "";

	protected String commandNameResolved = "";

	/**
	 * SUCCESS and FAILURE are the only values execute stores in returnCode.
	 */
	private final String SUCCESS = "0";

	private final String FAILURE = "-1";

	
	/**
	 * Execute this action using the given input object
	 */
	public void execute(WizardBeanEvent event) 
	{

		// execute the action
		setReturnCode(FAILURE);

		// resolve variables in inputs
		descriptionTextResolved = resolveString(descriptionText);

		// Tags are handled after resolution, so tags that come from resolved variables are
		// stripped or hidden too.
		String commandNameResolvedWithPasskey = resolveString(command);
		
		// remove the passkey marker tags
		String commandNameResolvedWithPass = removePasskey(commandNameResolvedWithPasskey);

		// create a version of the command without the passkey, suitable for logging
		commandNameResolved = hidePassword(commandNameResolvedWithPasskey);
		
		// say what you're doing
		logEvent(this,"msg2", "Executing command: "+ commandNameResolved);
		// returnCode stays FAILURE unless at least one returned message has type 1. A
		// ServiceException or an empty message list leaves it at -1.
		try 
		{
			String cmd = buildFullCommand(commandNameResolvedWithPass, getQshLogFile());
			OS400Service os400Svc = (OS400Service) getServices().getService("os400Service");
			// The return value of runCLCommand is not used; success is judged only from the
			// message list below.
			os400Svc.runCLCommand(os400Svc.getAS400(), cmd, null);
                 
			// determine if success: only messages of type 1 count as success
			AS400Message messageList[] = os400Svc.getLastMessageArray();
			for (int i = 0 ; i < messageList.length; i++)
			{
				// After the loop, msgID holds the ID of the last message. A later non-type-1
				// message does not reset an earlier SUCCESS.
				setMsgID(messageList[i].getID());
				String msgText = messageList[i].getText();
				int msgType = messageList[i].getType();
				String msgIDText = getMsgID() + " " + msgText;
				
				logEvent(this,"msg1", getBeanId() + "  OS/400 msgType: " + msgType + 
									  "  OS/400 msgID: " + getMsgID() +
									  "  OS/400 msgText: " + msgText);
				
				if (msgType == 1)
				{
					setReturnCode(SUCCESS);
					// Need to get QSHEXITSTATUS
					if (messageList[i].getID().equals("QSH0005")) {
						// qshExitStatus is set only from a type-1 QSH0005 message. Otherwise it
						// keeps its earlier value, which is null by default and logged as "null".
						setQshExitStatus(getNumberFromString(msgText));
					}
				}

			}
		} 
		catch (ServiceException e) 
		{
			// A service failure is only logged; returnCode stays FAILURE and execute returns
			// normally.
			logEvent(this,"err", getBeanId() + "Service exception caught: " + e);
		}
		
		logEvent(this, "msg2", "Return code: " + getReturnCode());
		logEvent(this, "msg2", "QshExitStatus: " + getQshExitStatus());
		logEvent(this,"msg2", "Executing command: completed");
		
	}


	/**
	 * Returns the first run of consecutive digits, or null if there is none. "exit status 12."
	 * gives "12". A minus sign is not kept, so "-1" gives "1".
	 */
	private String getNumberFromString(String strText) {

		String numberStr = null;

		for (int i = 0; i < strText.length(); i++) {

			char curChar = strText.charAt(i);

			if (Character.isDigit(curChar)) {
				numberStr = "" + curChar;
				// Check if there are more digits
				for (i=i+1; i < strText.length(); i++) {
					if (Character.isDigit(strText.charAt(i))) {
						numberStr = numberStr + strText.charAt(i);
					} else {
						break;
					}
				}
				
				// return new number string
				return numberStr;
			}
		}
		
		// return null if no number found
		return numberStr;
	}


	/**
	 * Create a command suitable for processing by the 400 server. If the log
	 * file variable is set to a value, create the log file and, for QSH
	 * commands, include a redirection to the log file indicated by this
	 * variable.
	 * 
	 * @param cmd - the command to execute 
	 * @param logFile - where to put the log output
	 * 
	 * @return the command to execute
	 * 
	 * @throws ServiceException
	 */
	private String buildFullCommand(String cmd, String logFile) throws ServiceException 
	{
		String logFileResolved = null;
		
		try
		{
			// No log file defined
			if (null == logFile || logFile.trim().equals(""))
			{
				// The blank check is made on the raw property, before variable resolution. A blank
				// value means no log file is created and the command runs unchanged.
				return cmd;
			}
			
			// Create the log file
			logFileResolved = resolveString(logFile);
			OS400Service os400Svc = (OS400Service) getServices().getService("os400Service");
            logFileResolved = IBMAS400PpkUtils.normalizePathToAS400 (logFileResolved);
            File f = new IFSJavaFile(os400Svc.getAS400(), logFileResolved);
            f.createNewFile();
            logEvent(this, "msg1", "Created log file " + logFileResolved);
                        
            String cmdWithLog = "";
            // Only commands starting with "QSH" or "qsh" get a redirection, so "Qsh" does not. The
            // text from the last single quote on is replaced. QSH CMD('ls /tmp') with log /x/log
            // becomes QSH CMD('ls /tmp > /x/log'). Such a command must contain a single quote, or
            // substring throws. Other commands still get the log file created but are not
            // redirected.
            if (cmd.trim().startsWith("QSH") || cmd.trim().startsWith("qsh"))
            {
            	// case sensitive string must have an unmatched quote removed
	            cmdWithLog = cmd.substring(0, (cmd.lastIndexOf('\'')))+ " > "+logFileResolved + "')";
            }
            else
            {
            	cmdWithLog = new String(cmd);
            }
                
            return cmdWithLog; 
		}
		catch (IOException e)
		{
			// If the log file cannot be created, the command still runs, without redirection.
			logEvent(this, "msg1", "Can't create log file: " + logFileResolved);
			return cmd;
		}
		
	}


	/**
	 * Provide a version of the argument with all password tags removed, for
	 * running commands.
	 * 
	 * @param originalText
	 * @return version of the string without the markers for passwords
	 */
	protected String removePasskey(String originalText) {
		// Each pass removes the first remaining tag until none are left. "PWD(<pwd>abc</pwd>)"
		// becomes "PWD(abc)".
		String copy = new String(originalText);

		// remove all initial tags
		while (copy.indexOf(PASSWORD_KEY) > -1)
			copy = copy.substring(0, copy.indexOf(PASSWORD_KEY))
					+ copy.substring(copy.indexOf(PASSWORD_KEY)
							+ PASSWORD_KEY.length());

		// remove all final tags
		while (copy.indexOf(PASSWORD_KEY_END) > -1)
			copy = copy.substring(0, copy.indexOf(PASSWORD_KEY_END))
					+ copy.substring(copy.indexOf(PASSWORD_KEY_END)
							+ PASSWORD_KEY_END.length());

		return copy;
	}

	/**
	 * Provide a version of the argument with passwords scrubbed out.
	 * 
	 * @param originalText
	 * @return version of the string without actual passwords
	 */
	protected String hidePassword(String originalText) {
		String copy = new String(originalText);

		// remove a password from a string
		while (copy.indexOf(PASSWORD_KEY) > -1) {
			// Everything from a start tag through the first end tag in the string is replaced.
			// "PWD(<pwd>abc</pwd>)" becomes "PWD(PASSWORD_REMOVED)".
			copy = copy.substring(0, copy.indexOf(PASSWORD_KEY))
					+ "PASSWORD_REMOVED"
					+
					// place after the ending key
					copy.substring(copy.indexOf(PASSWORD_KEY_END)
							+ PASSWORD_KEY_END.length());
		}
		return copy;
	}

	
	
	/**
	 * Create necessary bean components for the installer to see.
	 */
	public void build(WizardBuilderSupport support) 
	{
	}
}
