/*
 * Wizard action that checks whether the resolved text property is longer than maxLength and reacts
 * when it is. execute resolves ISMP variables in text, errorTitle and errorMessage on every run.
 * It then recomputes failed, which getFailed exposes to later steps. A failure is logged at error
 * level. In AWT, Swing or console mode the message is shown to the user; in any other mode the JVM
 * is stopped.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.swing.SwingWizardUI;

/**
 * Display indicated message if indicated text size exceeds an indicated
 * size.
 */
public class LengthCheckAction extends WizardAction {
    public static final String copyright =
    	"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - " +
    	"All Rights reserved. US Government Users Restricted Rights - Use, " +
    	"duplication or disclosure restricted by GSA ADP Schedule Contract " +
    	"with IBM Corp.";    
    
    /***********************************************************************
     * Property: text
     ************************************************************************
     */ 
    protected String text = "";  
        
    public String getText()
    {
        return text;
    }
    public void setText(String text)
    {
        this.text = text;
    }

    /***********************************************************************
     * Property: maxLength
     ************************************************************************
     */ 
    protected int maxLength = 0;  
        
    /**
     * With the default of 0, any non-empty text fails the check.
     */
    public int getMaxLength()
    {
        return maxLength;
    }
    public void setMaxLength(int maxLength)
    {
        this.maxLength = maxLength;
    }

    /***********************************************************************
     * Property: errorTitle
     ************************************************************************
     */ 
    protected String errorTitle = "";  
        
    public String getErrorTitle()
    {
        return errorTitle;
    }
    public void setErrorTitle(String errorTitle)
    {
        this.errorTitle = errorTitle;
    }

    /***********************************************************************
     * Property: errorMessage
     ************************************************************************
     */ 
    protected String errorMessage = "";  
        
    public String getErrorMessage()
    {
        return errorMessage;
    }
    public void setErrorMessage(String errorMessage)
    {
        this.errorMessage = errorMessage;
    }

    /***********************************************************************
     * Property: failed
     ************************************************************************
     */ 
    protected boolean failed = false;  
        
    /**
     * Returns false until execute has run. After each run it holds that run's result, so a passing
     * run clears an earlier failure.
     */
    public boolean getFailed()
    {
        return failed;
    }
      
    
    /***********************************************************************
     * This is the method that runs the action.
     ***********************************************************************
     */ 
    public void execute(WizardBeanEvent event) 
    {

        // resolve variables in inputs
        String textResolved = resolveString(text);
        // The title and message are resolved on every run, even when the check passes and they are
        // not used.
        String errorTitleResolved = resolveString(errorTitle);
        String errorMessageResolved = resolveString(errorMessage);
        
        // String.length counts UTF-16 code units, not bytes or displayed characters.
        int length = textResolved.length();
        // The comparison is strict. With maxLength 8, a resolved text of 8 characters passes and
        // one of 9 characters fails.
        failed = length > maxLength;
        if (failed) {
            logEvent( this, "err", errorMessageResolved );
            WizardUI ui = getWizard().getUI();
            // A null UI matches none of these types, so it takes the exit branch.
            if ( ui instanceof AWTWizardUI ||
                 ui instanceof SwingWizardUI ||
                 ui instanceof ConsoleWizardUI )
                 ui.displayUserMessage(errorTitleResolved, errorMessageResolved, 4);
            else {
                // silent mode: no user to tell, so stop the installer
                logEvent( this, "msg2", "Exiting installer due to failed length check." );
                // System.exit ends the whole JVM at once; on POSIX systems the status -1 is seen
                // as 255.
                System.exit(-1);
            }
        }                
        
    }

    

    

    
        
}
