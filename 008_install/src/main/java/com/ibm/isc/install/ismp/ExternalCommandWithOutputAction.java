package com.ibm.isc.install.ismp;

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
 * Execute an external command and capture the output of the command.  Uses display text for state, 
 * and percent completion from a ProgressWatcher implementing class. 
 */
public class ExternalCommandWithOutputAction extends CancelableWizardAction
{
    public static final String copyright = 
        "Licensed Materials - Property of IBM, " + 
        "(C) Copyright IBM Corp. 2004 - All Rights reserved. " + 
        "US Government Users Restricted Rights - " + 
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
	public static final String PASSWORD_KEY = "<pwd>";
	public static final String PASSWORD_KEY_END ="</pwd>";
	
    
    /** Error message output from the command. */
    protected String stdErrText = "";
    public String getStdErrText()
    {
        return stdErrText;
    }

    public void setStdErrText( String stdErrText )
    {
        this.stdErrText = stdErrText;
    }

    
    /** Standard message output from the command. */
    protected String stdOutText = "";
    public String getStdOutText()
    {
        return stdOutText;
    }

    public void setStdOutText( String stdOutText )
    {
        this.stdOutText = stdOutText;
    }

    
    /** Command string to be executed.  */
    protected String command = "";
    public String getCommand()
    {
        return command;
    }

    public void setCommand( String command )
    {
        this.command = command;
    }

    
    /** Text string that is displayed as install state while the command undergoes execution. */
    protected String descriptionText = "";
    public String getDescriptionText()
    {
        return descriptionText;
    }

    public void setDescriptionText( String descriptionText )
    {
        this.descriptionText = descriptionText;
    }

    
    /** ProgressWatcher implementing class used to calculate the percent completion of the action. */
    protected String progressWatcherClass = "";
    public String getProgressWatcherClass()
    {
        return progressWatcherClass;
    }

    public void setProgressWatcherClass( String progressWatcherClass )
    {
        this.progressWatcherClass = progressWatcherClass;
    }

    
    /** Arguments passed to the progressWatcher implementing class (arguments are implementing class specific). */
    protected String[] progressWatcherArguments = {""};
    public String[] getProgressWatcherArguments()
    {
        return progressWatcherArguments;
    }

    public void setProgressWatcherArguments( String[] progressWatcherArguments )
    {
        this.progressWatcherArguments = progressWatcherArguments;
    }

    
    /** The return code from the command. */
    protected String returnCode = "";
    public String getReturnCode()
    {
        return returnCode;
    }

    public void setReturnCode( String returnCode )
    {
        this.returnCode = returnCode;
    }




	/** The time, in milliseconds between updates to percent completion. */
    protected int progressUpdateInterval = 4000;
    
    /** The time, in milliseconds between running the cancel check - this is the minimum "Interrupt" time. */
    protected int cancelCheckInterval = 300;
    
    /** The time, in milliseconds to buffer output of stdOut/stdErr. */
    protected int outputBufferClearInterval = 300;
    

    
    /** Contains the resolved form of descriptionText. */
    protected String descriptionTextResolved = "";
    
    /** Contains the resolved form of command, for use in messages/logging. */
    protected String commandNameResolved = "";
    
    /** The process running the command. */
    protected Process proc = null;

    
	/** Cancel flag */
    protected volatile boolean cancelFlag = false;
	
	/** Set to true at the command finishes. Allows the cancel watcher to stop itself. */
	protected volatile boolean commandFinished = false;
	
	
	
	/**
	 * Execute the command and display output as desired. 
	 */
	public void execute( WizardBeanEvent event )
	{
	    // Clear command complete flag
	    commandFinished = false;
	    
	    // Resolve description text and set state
	    descriptionTextResolved = resolveString(descriptionText);
 	    
	    // Create command name, resolving any keys and insure password removal
	    String commandNameResolvedWithPasskey = resolveString( command );
	    // The command runs with the <pwd> tags stripped but the password text kept, while logs get
	    // the masked form. For example, "setup -p <pwd>x</pwd>" runs as "setup -p x" and is logged
	    // as "setup -p PASSWORD_REMOVED".
	    String commandNameResolvedWithPass = removePasskey(commandNameResolvedWithPasskey);
	    commandNameResolved = hidePassword(commandNameResolvedWithPasskey);

	    // Set initial state
	    setState(descriptionTextResolved, 0);
	    
	    
		logEvent( this, "msg2", "Executing command: " + commandNameResolved );
	
		try 
		{
		    // Runtime.exec(String) splits the command on whitespace with no shell quoting, so an
		    // argument cannot contain spaces.
		    proc = Runtime.getRuntime().exec( commandNameResolvedWithPass );
		    logEvent( this, "msg2", "Process: " + proc.toString());
		}
		catch( Exception e )
		{
			logEvent( this, "msg2", "Unexpected error: cannot execute task: " + e );
			
			// On a launch failure the output is cleared and the return code is set to -1; the final
			// 100% state is not shown.
			setStdErrText( "" );
			setStdOutText( "" );
			setReturnCode( "-1" );
			return;
		}
		
		// These buffers are filled by the watcher threads and read here only after both watchers
		// report they have stopped.
		StringBuffer stdErrBuf = new StringBuffer();
		StringBuffer stdOutBuf = new StringBuffer();

		
		if (proc != null)
		{
		    // Create StdErr and stdOut readers, and normal execution watcher
		    OutputWatcher stdErrOW = new OutputWatcher( this, proc.getErrorStream(), "StdErr", stdErrBuf);
		    OutputWatcher stdOutOW = new OutputWatcher( this, proc.getInputStream(), "StdOut", stdOutBuf);		    
		    stdErrOW.start();
		    stdOutOW.start();
		    
			// Create the cancel check thread
			(new CancelWatcher( this )).start();

			// Create progress watcher runner if needed
     		(new ProgressWatcherRunner( this )).start();
     		
     		// Execute the command
			while (!cancelFlag)
			{
				try
				{
					// An interrupt only triggers another wait after a short pause. Leaving this
					// loop needs the process to end or cancelFlag to be set.
					proc.waitFor();
					
					// Command finished successfully, progress to complete state
					break;
				}
				catch (InterruptedException ie)
				{
				    // Will keep trying but will check if canceled each time
				    try
				    {
				        // Wait less than minimum update time
				        Thread.sleep(cancelCheckInterval);
				    }
				    catch (Exception e)
				    {
				    }
				}
			}
			
			// Setting this flag stops all three helper threads. The output watchers then do one
			// final drain of their streams.
			commandFinished = true;
	
			logEvent( this, "msg2", "Command finished, waiting for output threads." );

			// While output watchers run, wait until they are finished
	        while (stdErrOW.isRunning() || stdOutOW.isRunning())
	        {
	            try
	            {
	                Thread.sleep(outputBufferClearInterval);
	            }
	            catch (Exception e)
	            {
	            }
	        }
	        
			logEvent( this, "msg2", "Command finished, output threads finished." );

			try
			{
			    proc.getOutputStream().close();
			}
			catch (Exception e)
			{
			}

		}
		else
		{
		    commandFinished = true;
		}

		// -1 is reported both for a cancelled run and for a missing process, so it cannot be told
		// apart from a command that itself exits with -1.
		int exitCode = -1;
		
		if (cancelFlag)
		{
		    exitCode = -1;
		}
		else
		{
		    if (proc != null)
		    {
		        exitCode = proc.exitValue();
		    }
		    else
		    {
		        exitCode = -1;
		    }
		}
				
		String stdErrStr = stdErrBuf.toString();
		String stdOutStr = stdOutBuf.toString();

		// Remove trailing line feed
		if (stdErrStr.length() > 0)
		{
            // Each captured line gets a "\n" appended, so one trailing newline is dropped here.
            // For example, lines "a" and "b" give "a\nb\n", which becomes "a\nb".
            if (stdErrStr.charAt(stdErrStr.length()-1) == '\n')
            {
                stdErrStr = stdErrStr.substring(0, stdErrStr.length()-1);
            }
		}
		
		// Remove trailing line feed
		if (stdOutStr.length() > 0)
		{
            if (stdOutStr.charAt(stdOutStr.length()-1) == '\n')
            {
                stdOutStr = stdOutStr.substring(0, stdOutStr.length()-1);
            }
		}
		
		// Set output values
		setStdErrText( stdErrStr.trim());
		setStdOutText( stdOutStr.trim());
		// The exit code is stored as text, for example "0" or "-1".
		setReturnCode( exitCode + "" );
        logEvent( this, "msg2", "Return code = " + getReturnCode() );

        
		
		// Complete state
		setState(descriptionTextResolved, 100);
        logEvent( this, "msg2", "Executing command: completed" );

	}
	
	
	
	/**
	 * Set the install state given a description and percent completion
	 */
	protected void setState(String description, int percentComplete)
	{
		// Update display
	    Progress pstate = new GenericProgress();
	    pstate.setStatusDescription( description );
	    pstate.setStatusDetail( "" );
	    pstate.setPercentComplete( percentComplete );
	    
	    // The renderer can be null, for example when no progress panel is showing. In that case
	    // the state change is simply not displayed.
	    ProgressRenderer pr = getProgressRenderer();
	    if( pr != null )
	    {
	        getProgressRenderer().updateProgress(pstate);
	    }
	}

	
	
	/**
	 * Strips out the <pwd> & </pwd> tags, leaving the password text in place.
	 * 
	 * @param originalText The original text, possibly containing tagged passwords.
	 * @return The text with all <pwd> and </pwd> tags removed.
	 */
	protected String removePasskey( String originalText )
	{
		// Remove every <pwd> and </pwd> tag.
		String copy = new String( originalText );

		// All opening tags are removed first, then all closing tags. For example, "a<pwd>b</pwd>c"
		// becomes "abc".
		while( copy.indexOf( PASSWORD_KEY ) > -1 ){
			copy = copy.substring( 0, copy.indexOf( PASSWORD_KEY ) )
					+ copy.substring( copy.indexOf( PASSWORD_KEY ) + PASSWORD_KEY.length());
		}
		while( copy.indexOf( PASSWORD_KEY_END ) > -1 ){
			copy = copy.substring( 0, copy.indexOf( PASSWORD_KEY_END ) )
					+ copy.substring( copy.indexOf( PASSWORD_KEY_END ) + PASSWORD_KEY_END.length());
		}
		return copy;
	}

	
	
	/**
	 * Replaces the password information with "PASSWORD_REMOVED".  Marked by <pwd> & </pwd> tags.
	 * 
	 * @param originalText The original text, possibly containing tagged passwords.
	 * @return The text with each tagged password replaced, or the original text if <pwd> tags not found.
	 */
	protected String hidePassword( String originalText )
	{
		// Replace everything from <pwd> to </pwd> inclusive.
		String copy = new String( originalText );

		// Each pass replaces everything from the first <pwd> through the first </pwd>, so tags
		// must come in order-matched pairs. For example, "x<pwd>s</pwd>y" becomes
		// "xPASSWORD_REMOVEDy".
		while( copy.indexOf( PASSWORD_KEY ) > -1 ){
			copy = copy.substring( 0, copy.indexOf( PASSWORD_KEY ) )
					+ "PASSWORD_REMOVED" + copy.substring(copy.indexOf(PASSWORD_KEY_END) + (PASSWORD_KEY_END.length()));
		}

		return copy;
	}



	/**
	 * Checks for cancel button selection and terminates this action.
	 */
	protected static class CancelWatcher extends Thread
	{
		private final ExternalCommandWithOutputAction owner;

		protected CancelWatcher( ExternalCommandWithOutputAction owner )
		{
			this.owner = owner;
		}

		public void run()
		{
			owner.logEvent( this, "msg2", "Created Cancelwatcher" );

			// The check repeats every cancelCheckInterval ms until execute sets commandFinished.
			while ( ! owner.commandFinished )
			{
				try
				{
					// Check if Cancel button selected
					owner.checkCanceled();
					
					// If not canceled, just wait for the next check cycle (but allow interrupts)
					try
					{
						// Wait less than minimum update time
						Thread.sleep( owner.cancelCheckInterval );
					}
					catch (Exception e)
					{
					}
				}
				catch (Exception e)
				{
					owner.logEvent( this, "msg2", "Cancel requested by user" );
					// The child is killed before the exit so it does not outlive the installer.
					owner.proc.destroy();
					owner.logEvent( this, "msg2", "Terminated command due to user cancel: " + owner.commandNameResolved );
					owner.cancelFlag = true;
					
					owner.setState(owner.descriptionTextResolved, 0);

					owner.logEvent(this, "msg2", "Exiting installer due to user cancel");
					// The installer process ends here with status -1, so execute never completes
					// its remaining steps.
					System.exit(-1);
				}
			}
		}
	}



	/**
	 * Collects normal output stream from the external command to prevent deadlock
	 */
	protected static class OutputWatcher extends Thread
	{
	    InputStream stream;
	    String tag;
	    StringBuffer sBuffer;
	    volatile boolean running;
	    private final ExternalCommandWithOutputAction owner;

		public OutputWatcher( ExternalCommandWithOutputAction owner, InputStream stream, String tag, StringBuffer sBuffer )
		{
		    this.owner = owner;
			this.stream = null;
			this.stream = stream;
			this.tag = tag;
			this.sBuffer = sBuffer;
			this.running = true;
		}
		
		public boolean isRunning()
		{
		    return running;
		}

		public void run()
		{
		    // execute polls this flag after the command ends and waits until it turns false.
		    running = true;
		    
    		owner.logEvent( this, "msg2", "OutputWatcher: Created " + tag + " OutputWatcher" );

			BufferedReader brStream = new BufferedReader( new InputStreamReader(stream) );

			// Watch std out until the command is complete
			while ( ! owner.commandFinished )
	
			{
				try
				{
					String data = brStream.readLine();

					while ( data != null )
					{
					    owner.logEvent(this, "msg2", "OutputWatcher: " + tag + ": " + data);
					    sBuffer.append(data + "\n");
                		data = brStream.readLine();
					}
					
					// Finished for this time so wait for late output
                    try
                    {
                        // Wait less than minimum update time
                        Thread.sleep( owner.outputBufferClearInterval );
                    }
                    catch (Exception e)
                    {
                    }

				}
				catch( Exception e )
				{
					owner.logEvent( this, "msg2", "OutputWatcher: Error reading process output in ExternalCommandWithOutputAction: " + tag + ": " + e );
				}
			}
    			
			// Read any output left after the command finished
			try
			{
			    // This last pass picks up output written between the final inner read and the
			    // commandFinished flag being set.
			    String data = brStream.readLine();
			    
				while ( data != null )
				{
				    owner.logEvent(this, "msg2", "OutputWatcher: " + tag + ": " + data);
				    sBuffer.append(data + "\n");
				    data = brStream.readLine();
				}
				
			}
			catch( Exception e )
			{
				owner.logEvent( this, "msg2", "OutputWatcher: Error reading process output in ExternalCommandWithOutputAction: " + tag + ": " + e );
			}		
			
			try
			{
			    brStream.close();
			}
			catch( Exception e )
			{
			}
			
			running = false;
   		}
	}



	/**
     * Calculate process percent completion based on ProgressWatcher implementing class. Must have
     * ProgressWatcherClass implemented.
     */
    protected static class ProgressWatcherRunner extends Thread
    {
        private final ExternalCommandWithOutputAction owner;

        protected ProgressWatcherRunner( ExternalCommandWithOutputAction owner )
        {
            this.owner = owner;
        }

        public void run()
        {
            // If no progress class, just return
            if (owner.progressWatcherClass.equals(""))
            {
                return;
            }
            
            owner.logEvent( this, "msg2", "Created ProgressWatcherRunner, ProgressWatcher class: " + owner.progressWatcherClass );
            ProgressWatcher pw;

            // Create the implementing class for ProgressWatcher
            try
            {
                Class progWatcherClass = Class.forName(owner.progressWatcherClass);
                // The class needs a public no-argument constructor and must implement
                // ProgressWatcher.
                pw = (ProgressWatcher) progWatcherClass.newInstance();
            }
            catch (Exception e)
            {
                owner.logEvent( this, "msg2", "Cannot instantiate ProgressWatcher implementing class: " + owner.progressWatcherClass + ": " + e );
                return;
            }
            
            // Resolve progress watcher arguments
            for (int i=0; i< owner.progressWatcherArguments.length; i++)
            {
                // The owner's array is resolved in place, so later runs see the already-resolved
                // values.
                owner.progressWatcherArguments[i] = owner.resolveString(owner.progressWatcherArguments[i]);
            }

            // Load progress watcher class with arguments
            pw.setArguments(owner.progressWatcherArguments);
            
            // Update state until command completes
            while (! owner.commandFinished )
            {
                // A watcher exception reports 0% for that cycle rather than stopping the updates.
                int progress = 0;
                
                try
                {
                    progress = pw.getProgress();
                }
                catch (Exception e)
                {
                    owner.logEvent( this, "msg2", "ProgressWatcher threw exception: " + e );
                }

                owner.setState(owner.descriptionTextResolved, progress);
                
                try
                {
                    Thread.sleep(owner.progressUpdateInterval);
                }
                catch (Exception e)
                {
                }
            }
        }
    }

    
    
    // Cached classes for build
    static Class outputWatcherClass; 
	static Class cancelWatcherClass; 
	static Class progressWatcherRunnerClass; 
	static Class progressWatcherInterfaceClass;
	static Class standardProgressRendererClass;

    /**
     * Load all classes needed to run, including specific to the command if defined.
     */
    public void build(WizardBuilderSupport support)
    {

        // Put optional ProgressWatcher class and its needed classes to build, and cache/reload
        // those needed by this class
        if (!progressWatcherClass.equals(""))
		{
			try 
			{
				// Try class and add
				Class progWatcherClass = Class.forName(progressWatcherClass);
				support.putClass(progWatcherClass.getName());
	
				// Instantiate and add optional classes
				ProgressWatcher watcher = (ProgressWatcher) progWatcherClass.newInstance();
				Class[] reqs = watcher.getRequiredClasses();
				if (reqs != null)
				{
				    for (int i=0; i<reqs.length; i++)
				    {
				        support.putClass(reqs[i].getName());
				    }
				}
				
			} 
			catch (ClassNotFoundException e)
			{
                support.logEvent(this, "err", "Unable to build " + getClass().getName() + ": cannot find class: " + progressWatcherClass + ": " + e);
			}
            catch (Exception e)
            {
                support.logEvent(this, "err", "Unable to build " + getClass().getName() + ": " + e);
            }
		}

        // Put non-optional classes used that we need to cache
		try
        {
			// Nested classes are separate class files, named with "$", and each must be packaged
			// explicitly. The Class objects are cached in static fields after the first lookup.
			support.putClass( ((outputWatcherClass != null) ? outputWatcherClass: 
				(  outputWatcherClass = loadClass( "com.ibm.isc.install.ismp.ExternalCommandWithOutputAction$OutputWatcher" )   )) .getName() );
			
			support.putClass( ((cancelWatcherClass != null) ? cancelWatcherClass: 
				(  cancelWatcherClass = loadClass( "com.ibm.isc.install.ismp.ExternalCommandWithOutputAction$CancelWatcher" )   )) .getName() );
			
			support.putClass( ((progressWatcherRunnerClass != null) ? progressWatcherRunnerClass: 
				(  progressWatcherRunnerClass = loadClass( "com.ibm.isc.install.ismp.ExternalCommandWithOutputAction$ProgressWatcherRunner" )   )) .getName() );

			support.putClass( ((progressWatcherInterfaceClass != null) ? progressWatcherInterfaceClass: 
				(  progressWatcherInterfaceClass = loadClass( "com.ibm.isc.install.ismp.ProgressWatcher" )   )) .getName() );
			
			support.putClass( ((standardProgressRendererClass != null) ? standardProgressRendererClass: 
				(  standardProgressRendererClass = loadClass( "com.installshield.wizardx.progress.StandardProgressRenderer" )   )) .getName() );

        } 
        catch( Exception e )
        {
            support.logEvent(this, "err", "Unable to build " + getClass().getName() + " :" + e);
        }
    }

	/**
	 *	Support for builder
	 */
    static Class loadClass(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch( ClassNotFoundException e )
        {
            // This is an Error, not an Exception, so the catch below does not handle it and build
            // ends with it.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
