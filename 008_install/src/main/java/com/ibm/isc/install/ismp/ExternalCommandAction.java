package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.SystemServices;
import com.installshield.util.GenericProgress;
import com.installshield.util.Progress;
import com.installshield.wizard.CancelableWizardAction;
import com.installshield.wizard.ProgressRenderer;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * An ISMP Wizard Bean which executes an operating system level command. The
 * command output is only logged. A ProgressWatcher object can be provided
 * which will watch status while the process executes and update progress
 * accordingly. See interface ProgressWatcher.
 */
public class ExternalCommandAction extends CancelableWizardAction
{
	 public static final String copyright =
	        "Licensed Materials - Property of Acme Software, " +
	        "(C) Copyright Acme Software 2004 - All Rights reserved. " +
	        "US Government Users Restricted Rights - " +
	        "Use, duplication or disclosure restricted by " +
	        "GSA ADP Schedule Contract with Acme Software.";
	 
    /**
     * Text between this tag and PASSWORD_KEY_END is treated as a password. It runs in the real
     * command, and logs and the progress panel show PASSWORD_REMOVED instead.
     */
    public static final String PASSWORD_KEY = "<pwd>";
    public static final String PASSWORD_KEY_END = "</pwd>";
	
	protected String    command = "";
    protected String    descriptionText = "";
    
    protected String    progressWatcherClass = "";
    protected String    progressWatcherArguments[] = { "" };
        
	protected String    returnCode = "";
	
	/**
	 * All three intervals are milliseconds passed to Thread.sleep: 4000 ms between progress polls,
	 * 300 ms between cancel checks and between output reads.
	 */
	protected int		progressUpdateInterval   	= 4000;
	protected int		cancelCheckInterval	 		= 300;		
	protected int		outputBufferClearInterval   = 300;
    protected String 	descriptionTextResolved	 = "";
    protected String 	commandNameResolved 		= "";		//resolved command with PASSWORD_REMOVED
	protected Process 	proc 				= null;			//spawned command process
	/**
	 * Both flags are shared with the watcher threads. commandFinished tells every watcher loop to
	 * stop, and cancelFlag makes execute report -1.
	 */
	protected volatile boolean	cancelFlag			= false;
    protected volatile boolean   commandFinished       = false;

	/*
	 * Simple get/sets here
	 */
    /**
     * @return Operating system command to execute.
     */
    public String getCommand () { return command; }
    public void setCommand (String command) { this.command = command; }
    
    /**
     * @return Status text displayed during processing.
     */
    public String getDescriptionText () { return descriptionText; }
    public void setDescriptionText ( String descriptionText ) { this.descriptionText = descriptionText; 	}

    /**
     * @return Name of class implementing the ProgressWatcher interface. It is instantiated
     * using no-args constructor.
     */
    public String getProgressWatcherClass () { return progressWatcherClass; }
    public void setProgressWatcherClass ( String progressWatcherClass ) 
    { 
        this.progressWatcherClass = progressWatcherClass;
    }

    /**
     * @return Arguments passed to the ProgressWatcher through setArguments.
     */
    public String[] getProgressWatcherArguments () { return progressWatcherArguments; }
    /**
     * The array is stored by reference, and ProgressWatcherRunner overwrites its entries with
     * resolved values, so the caller's array changes too.
     */
    public void setProgressWatcherArguments ( String[] progressWatcherArguments ) 
    {
        this.progressWatcherArguments = progressWatcherArguments;
    }

    /**
     * @return Exit return code of native local program.
     */
    public String getReturnCode() 		{ return returnCode; }
    public void setReturnCode(String returnCode)		{ this.returnCode = returnCode; }
    
	/**
	 * Runs the command, waits for it, and stores its exit code as a string. A user cancel ends the
	 * whole installer instead of returning.
	 */
	public void execute(WizardBeanEvent be) 
	{
        commandFinished = false;

        //Create resolved text for UI and logging
        descriptionTextResolved = resolveString(descriptionText);
        // Three forms of the command exist. The tagged form is the source, the tag-stripped form
        // is executed, and only the hidden form is ever logged.
        String commandNameResolvedWithPasskey = resolveString(command);
        String commandNameResolvedWithPass = removePasskey(commandNameResolvedWithPasskey);
        commandNameResolved = hidePassword(commandNameResolvedWithPasskey);

		setState(descriptionTextResolved, 0);
        logEvent(this, "msg2", "Executing command: " + commandNameResolved); 
		
        try
        {
            String[] cmdArray = null;

            if(SystemServices.isWindows()) 
            {
                // The whole command goes to cmd.exe as one quoted argument after /C.
                cmdArray = new String[] {"cmd.exe","/C", "\"" + commandNameResolvedWithPass + "\""};
            } 
            else 
            {
                //No shell tracing, so the password is not echoed into the logged stderr
                cmdArray = new String[] {"/bin/sh", "-c", commandNameResolvedWithPass};
            }

            proc = Runtime.getRuntime().exec(cmdArray);
            logEvent(this, "msg2", "Process: " + proc.toString());
        }
        catch (Exception e) 
        {
            // On launch failure no watcher thread starts, the return code is set to -1
            // and progress stays at 0.
            logEvent(this, "msg2", "Unexpected error: cannot execute task: "+ e);
            setReturnCode("-1");
            return;
        }
        
        //If we were able to get a process object, then watch for completion
        if (proc != null) 
        {
            // Both pipes must be drained while the process runs, or a child that fills its output
            // buffer can block and waitFor never returns.
            OutputWatcher stdErrOW = new OutputWatcher(this, proc.getErrorStream(), "StdErr");
            OutputWatcher stdOutOW = new OutputWatcher(this, proc.getInputStream(), "StdOut");
            stdErrOW.start ();
            stdOutOW.start ();

            (new CancelWatcher(this)).start();

            (new ProgressWatcherRunner(this)).start();
            
            // An interrupted waitFor is retried after a short sleep unless a cancel has been
            // flagged.
            while (!cancelFlag) 
            {
                try 
                {
                    //Wait for process completion or go round again
                    proc.waitFor();
                    break;
                }
                catch (InterruptedException ie)
                {
                    try 
                    {
                        Thread.sleep(cancelCheckInterval);
                    }
                    catch (Exception e) { }
                }
            }
            
            // Output threads are not joined, so trailing output may be logged after the return
            // code.
            commandFinished = true;
            try { proc.getOutputStream().close(); } catch (Exception e) { }
            logEvent(this, "msg2", "Command finished, waiting for output threads.");
            logEvent(this, "msg2", "Command finished, output threads ignored.");
        }
        else commandFinished = true;
            
        int exitCode;

        // A cancelled run reports -1. Otherwise waitFor has returned, so exitValue does not throw.
        if (cancelFlag) exitCode = -1;
        else if (proc != null) exitCode = proc.exitValue();
        else exitCode = -1;
        
        setReturnCode(exitCode + "");
        logEvent(this, "msg2", "Return code = " + getReturnCode());  
            
        setState(descriptionTextResolved, 100);
        logEvent(this, "msg2", "Executing command: completed");  
	}
		
	/****************
	 * ProgressRenderer support
	 */
	protected void setState(String description, int percentComplete) 
	{
        // A fresh Progress is built for each update. When no renderer is attached, the update is
        // dropped.
        Progress pstate = new GenericProgress();
        pstate.setStatusDescription(description);
        pstate.setStatusDetail("");
        pstate.setPercentComplete(percentComplete);
        ProgressRenderer pr = getProgressRenderer();
        if (pr != null) getProgressRenderer().updateProgress(pstate);
	}

    /**
     * Support method which strips the passkey tags from the command, leaving
     * the text between them in place.
     * @param originalText, as provided originally.
     * @return Text with passkey tags removed from it.
     */
    protected String removePasskey(String originalText)
    {
        String copy = new String(originalText);
        
        //Process starting passkey
        while (copy.indexOf(PASSWORD_KEY) > -1)
        {
            // Every start tag is removed first, then every end tag, so "-p <pwd>s3</pwd>" becomes
            // "-p s3".
            copy = copy.substring(0, copy.indexOf(PASSWORD_KEY)) +
                    copy.substring(copy.indexOf(PASSWORD_KEY) + PASSWORD_KEY.length());
        }
        
        //Process ending passkey
        while (copy.indexOf(PASSWORD_KEY_END) > -1)
        {
            copy = copy.substring(0, copy.indexOf(PASSWORD_KEY_END)) +
                    copy.substring(copy.indexOf(PASSWORD_KEY_END) + PASSWORD_KEY_END.length());
        }
        
        return copy;
    }

    /**
     * Support method which replaces the passkey tags and the part of the command
     * between them with non-password text.
     * @param originalText, as provided originally.
     * @return Text with the password replaced.
     */
    protected String hidePassword(String originalText)
    {
        String copy = new String(originalText);
        
        //Process starting passkey
        while (copy.indexOf(PASSWORD_KEY) > -1)
        {
            // Each pass replaces everything from the first start tag through the first end tag
            // with PASSWORD_REMOVED, so "-p <pwd>s3</pwd> -x" becomes "-p PASSWORD_REMOVED -x".
            // Every start tag is expected to be followed by its end tag.
            copy = copy.substring(0, copy.indexOf(PASSWORD_KEY)) +
                    "PASSWORD_REMOVED" +
                    copy.substring(copy.indexOf(PASSWORD_KEY_END) + PASSWORD_KEY_END.length());
        }
        
        return copy;
    }

    /**
	 * Thread that watches for a user cancel and terminates the process.
	 */
	protected static class CancelWatcher extends Thread
	{
		private final ExternalCommandAction action;
		
		protected CancelWatcher( ExternalCommandAction action )
		{
			this.action = action;
		}
		
		/**
		 * Polls every cancelCheckInterval until the command finishes. Any exception from
		 * checkCanceled is treated as a cancel request.
		 */
		public void run() 
		{
            action.logEvent(this, "msg2", "Created Cancelwatcher");
            while (!action.commandFinished)
            {
                try
                {
                	//checkCanceled will throw an exception if user has requested to cancel
                	action.checkCanceled();
                    
                    try 
                    {
                        Thread.sleep(action.cancelCheckInterval);
                    }
                    catch (Exception e) { }
                }
	            catch (Exception e)
	            {
                    //Destroy the process, kill the ISMP process
	                action.logEvent(this, "msg2", "Cancel requested by user");
	                // The child is destroyed before System.exit so it does not outlive the
	                // installer. execute never reaches its return-code logging in this case.
	                action.proc.destroy();
	                action.logEvent(this, "msg2", "Terminated command due to user cancel: " + action.commandNameResolved);
	                action.cancelFlag = true;
	                action.setState(action.descriptionTextResolved, 0); //Switch back
	                action.logEvent(this, "msg2", "Exiting installer due to user cancel");
	                System.exit(-1);
	            }
            }
		}
	}
	
	/**
	 * Thread that reads a process output stream and logs it.
	 */
	protected static class OutputWatcher extends Thread
	{
		InputStream stream = null;
		String tag;
		boolean running;
        private final ExternalCommandAction action;
	
		public OutputWatcher ( ExternalCommandAction action, InputStream stream, String tag )
		{
            this.action = action;
			this.stream = stream;
			this.tag = tag;
			running  = false;
		}
		
		public boolean isRunning ()
		{
			return running;
		}

		/**
		 * readLine blocks until a full line or end of stream. After end of stream it returns null,
		 * and the loop sleeps and tries again until commandFinished is set.
		 */
		public void run() 
		{
			running = true;
			action.logEvent(this, "msg2","OutputWatcher: Created " + tag + " OutputWatcher");

			BufferedReader brStream = new BufferedReader(new InputStreamReader(stream));
            while (!action.commandFinished) //If command is finished, we can exit
            {
                try 
                {
                    String data = brStream.readLine();

                    // Reading stops as soon as the command is marked finished. The rest is read by
                    // the end-of-stream loop below.
                    while(data != null)
                    {
                        action.logEvent(this, "msg2","OutputWatcher: " + tag + ": " + data);
                        if (action.commandFinished) break;
                        data = brStream.readLine();
                    }
                    try 
                    {
                        Thread.sleep(action.outputBufferClearInterval);
                    }
                    catch (Exception e) { }
                }
                catch (Exception e) 
                {
                    // A read error is logged and the loop continues, so the same error can repeat
                    // once per interval until the command finishes.
                    action.logEvent(this, "msg2","OutputWatcher: " +
                        "Error reading process output in ExternalCommandWithOutputAction: " + tag + ": "+ e);
                }
            }

            // Reads to end of stream with no time limit, so this thread can outlive execute.
            try 
            {
                //Now command is complete, read the last of the output
                String data = brStream.readLine();

                while(data != null)
                {
                    action.logEvent(this, "msg2","OutputWatcher end: " + tag + ": " + data);
                    data = brStream.readLine();
                }
            }
            catch (Exception e) 
            {
                action.logEvent(this, "msg2","OutputWatcher: " +
                    "Error reading process output in ExternalCommandWithOutputAction: " + tag + ": "+ e);
            }
            try { brStream.close(); } catch (Exception e) { }
			running = false;
		}
	}
	
    /**
     * Thread that polls the ProgressWatcher and updates the progress display.
     */
    protected static class ProgressWatcherRunner extends Thread {
        
    	private final ExternalCommandAction action;
        		
        protected ProgressWatcherRunner( ExternalCommandAction action )
        {
    		this.action = action;
        }
        
        /**
         * An empty class name means no progress polling. The bar then stays at 0 until execute
         * sets 100.
         */
        public void run () {

            //No progress watcher, exit
            if (action.progressWatcherClass.equals(""))
            {
                return;
            }
            
            action.logEvent(this, "msg2", "Created ProgressWatcherRunner, ProgressWatcher class: " + action.progressWatcherClass); 
            
            ProgressWatcher pw = null;
            
            //Get instance of ProgressWatcher
            try
            {
                //Get the class
                Class progWatcherClass = Class.forName(action.progressWatcherClass);
                //Build an instance
                pw = (ProgressWatcher)progWatcherClass.newInstance();
            }
            catch (Exception e)
            {
                //Abort if cannot create instance
                action.logEvent(this, "msg2", "Cannot instantiate ProgressWatcher implementing class: " + action.progressWatcherClass + ": "+ e);
                // The command still runs without progress updates when the watcher cannot be
                // created.
                return;
            }
            
            //Resolve arguments into Installshield variables.
            for (int i = 0; i < action.progressWatcherArguments.length; i++)
            {
                // Resolution happens in place, so a second execute resolves the already-resolved
                // values again.
                action.progressWatcherArguments[i] = action.resolveString(action.progressWatcherArguments[i]);
            }
            //Now configure
            pw.setArguments(action.progressWatcherArguments);

            //Repeatedly call ProgressWatcher for progress.
            while(!action.commandFinished)
            {
                // If getProgress throws, 0 is reported for that round.
                int progress = 0;
                
                try
                {
                    progress = pw.getProgress();
                }
                catch (Exception e)
                {
                    action.logEvent(this, "msg2", "ProgressWatcher threw exception: " + e);
                }
                
                action.setState(action.descriptionTextResolved, progress);
                
                try {
                    // wait configurable period then check again
                    Thread.sleep(action.progressUpdateInterval);
                } catch (Exception ignore) { }
            }
        } 
    }

	/**
     * Pre-build all the required classes so they are available during installation. 
     */
    public void build( WizardBuilderSupport support ) 
    {
        //Process the class of the ProgressWatcher first
        if (!progressWatcherClass.equals("")) 
        {
            // The watcher is also instantiated at build time, so its no-arg constructor must work
            // in the build environment.
            try {
                //Get the actual class
                Class progWatcherClass = Class.forName(progressWatcherClass);
                //First add the implementation of the ProgressWatcher
                support.putClass(progWatcherClass.getName());
                //Now ask the ProgressWatcher what additional classes it needs
                ProgressWatcher watcher = (ProgressWatcher)progWatcherClass.newInstance();
                // A null result is allowed and adds nothing.
                Class[] reqs = watcher.getRequiredClasses();
                for (int i = 0; (reqs != null) && (i < reqs.length); i++) 
                {
                    support.putClass(reqs[i].getName());
                }
            } 
            catch (ClassNotFoundException e) 
            {
                // A missing watcher class is logged and the internal support classes below are
                // still added.
                support.logEvent(this,"err","Unable to build " + this.getClass().getName() + ": cannot find class: " + progressWatcherClass + ": " + e);
            } 
            catch (Exception e) 
            {
                support.logEvent(this,"err","Unable to build " + this.getClass().getName() + ": " + e);
            }
        }

        //Now add internal support classes.
        try
        {
            // Nested classes are named by their binary names with '$' so that support.putClass can
            // locate them.
            support.putClass((outputWatcherClass == null ? (outputWatcherClass = classForName("com.ibm.isc.install.ismp.ExternalCommandAction$OutputWatcher")) : outputWatcherClass).getName());
            support.putClass((cancelWatcherClass == null ? (cancelWatcherClass = classForName("com.ibm.isc.install.ismp.ExternalCommandAction$CancelWatcher")) : cancelWatcherClass).getName());
            support.putClass((progressWatcherRunnerClass == null ? (progressWatcherRunnerClass = classForName("com.ibm.isc.install.ismp.ExternalCommandAction$ProgressWatcherRunner")) : progressWatcherRunnerClass).getName());
            support.putClass((progressWatcherInterfaceClass == null ? (progressWatcherInterfaceClass = classForName("com.ibm.isc.install.ismp.ProgressWatcher")) : progressWatcherInterfaceClass).getName());
            support.putClass((standardProgressRendererClass == null ? (standardProgressRendererClass = classForName("com.installshield.wizardx.progress.StandardProgressRenderer")) : standardProgressRendererClass).getName());
        }
        catch (Exception e)
        {
            support.logEvent(this, "err","Unable to build " + this.getClass().getName() + " :"+e);
        }
    }
    
    /**
     * Cached lookups for build, filled on first use.
     */
    static Class outputWatcherClass, cancelWatcherClass, progressWatcherRunnerClass, progressWatcherInterfaceClass, standardProgressRendererClass;

    static Class classForName(String className) 
    {
        try 
        {
            return Class.forName(className);
        } 
        catch (ClassNotFoundException e) 
        {
            // NoClassDefFoundError is an Error, not an Exception, so it is not caught by the catch
            // in build and propagates out of it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
