package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

/**
 * This action writes the given text to the ISMP log file.
 *
 */
public class LogMessageAction extends WizardAction{

	public static final String copyright =
			"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - " +
			"All Rights reserved. US Government Users Restricted Rights - Use, " +
			"duplication or disclosure restricted by GSA ADP Schedule Contract " +
			"with IBM Corp.";

	/**
	 * Executed when this action is called from within ISMP.
	 */
	public void execute( WizardBeanEvent event ) 
	{


		/*
		 * We always log at the MSG2 level.
		 */
		logEvent(this, "msg2", this.resolveString(getMessage()));
		
	}
	
    /**
     * The message is resolved when the action runs, so variables show their values at that moment.
     * The default empty message writes an empty msg2 entry.
     */
    private String message = "";
    public String getMessage()
    {
        return message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
}
