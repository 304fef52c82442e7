/*
 * InstallShield condition bean that reports whether the wizard is running with the user interface
 * named by the interfaceType property. evaluateTrueCondition maps the wizard's current UI object
 * to one of four lowercase labels through a chain of instanceof checks and compares that label,
 * ignoring case, with interfaceType after ISMP variables in it are resolved. describe builds the
 * sentence that evaluateTrueCondition logs before testing. build registers the wizard packages
 * whose UI classes the instanceof checks name.
 */
package com.ibm.isc.install.ismp;

import com.installshield.util.StringResolverUtil;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;
import com.installshield.wizard.awt.AWTWizardUI;
import com.installshield.wizard.console.ConsoleWizardUI;
import com.installshield.wizard.service.WizardServices;
import com.installshield.wizard.swing.SwingWizardUI;

/**
 * This class provides an InstallShield condition which checks to see if
 * ISMP is running in certain UI mode. Valid interface types are as follows
 * (compared case-insensitively):
 * 
 *  - AWT
 *  - Swing
 *  - Console
 *  - Silent 
 */
public class InterfaceCondition extends WizardBeanCondition {
    
    public static final String copyright =
    	"Licensed Materials - Property of IBM, ( C ) Copyright IBM Corp. 2004 - "
    	+ "All Rights reserved. US Government Users Restricted Rights - Use, "
    	+ "duplication or disclosure restricted by GSA ADP Schedule Contract "
    	+ "with IBM Corp.";     
    
    /***********************************************************************
     * Property: interfaceType
     ************************************************************************
     */ 
    private String interfaceType = "";  
        
    /**
     * Stores the raw value; variables in it are resolved only when describe or
     * evaluateTrueCondition runs, so they take the values current at that time.
     */
    public void setInterfaceType(String value)
    {
        interfaceType = value;
    }
    public String getInterfaceType()
    {
        return interfaceType;
    }

    /***********************************************************************
     * Description of the Bean
     ***********************************************************************
     */     
    public String defaultName()
    {
        return "InterfaceCondition";
    }
    public String describe() 
    {
        // A value of 1 from getEvaluate gives the "must be" wording; every other value gives "must
        // not be".
        if(getEvaluate() == 1)
        {        
            return( "ISMP interface must be " + "'" + resolveString(getInterfaceType())+ "'" );
        }
        else
        {        
            return( "ISMP interface must not be " + "'" + resolveString(getInterfaceType()) + "'" );
        }        
    }    
    /***********************************************************************
     * Actual test method.
     ***********************************************************************
     */ 	
    protected boolean evaluateTrueCondition() 
    {
    	logEvent(this, "msg2","Evaluating InterfaceCondition:");
        logEvent(this, "msg2",describe());
        
        // If getUI returns null, every instanceof test below is false, so the result falls through
        // to "silent".
        WizardUI ui = getWizardBean().getWizard().getUI();
        String target = resolveString( getInterfaceType() );
		String actual = "";
 
        // The first matching branch wins, so each UI object gets exactly one label.
        if ( ui instanceof AWTWizardUI )
        {            
            logEvent( this, "msg2", "running in AWT mode" );
            actual = "awt";
        }
        else if ( ui instanceof SwingWizardUI )
        {
            logEvent( this, "msg2", "running in Swing mode" );
            actual = "swing";
        }
        else if ( ui instanceof ConsoleWizardUI )
        {
            logEvent( this, "msg2", "running in Console mode" );
            actual = "console";
        }
        else
        {
            // Reached by any UI object that is not one of the three tested types, including null.
            logEvent( this, "msg2", "running in Silent mode" );
            actual = "silent";
        }
        
        // Example: interfaceType "Swing" with a SwingWizardUI gives
        // "swing".equalsIgnoreCase("Swing"), which is true. A target outside the four labels, such
        // as "gui", never matches, so the condition is then false in every mode.
        return actual.equalsIgnoreCase(target);
    }     
    /***********************************************************************
     * Resolve any ISMP variables
     ***********************************************************************
     */ 
    private String resolveString( String toResolve ) 
    {
        // The wizard bean's services supply the variable values used for resolution.
        WizardServices ws = getWizardBean().getServices();
        return (StringResolverUtil.resolveString(toResolve, null, null, null, ws));
    }
	/***********************************************************************
     * Build method for this condition. This method adds the packages to an
     * Archive which we want InstallShield to resolve automatically.
     ***********************************************************************
     */ 
    public void build( WizardBuilderSupport support ) 
    {
        // Any exception from putPackage is logged at error level and not rethrown, so the build
        // goes on without the remaining packages.
        try 
        {        
            support.putPackage("com.installshield.wizard");
            support.putPackage("com.installshield.wizard.awt");
            support.putPackage("com.installshield.wizard.console");
            support.putPackage("com.installshield.wizard.swing");
        } 
        catch (Exception e) 
        {
            support.logEvent(this, "err", 
              "Unable to build " + getClass().getName() + " :" + e);
        }
    } 	     
    
    
    
        
}
