/*
 * Wizard condition that asks an OS/400 system whether a licensed product is installed. The product
 * is identified by four properties: product ID, option, release level and feature ID. Each
 * evaluation resolves ISMP variables in those four properties, builds a Product on a new AS400
 * object and returns its isInstalled answer. Any exception is logged and the answer becomes false.
 * The connection's services are disconnected in a finally block whether the check succeeds or not.
 * describe prints the raw, unresolved property values, while evaluation logs the resolved ones.
 */
package com.ibm.isc.install.ismp;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.Product;
import com.installshield.util.StringResolverUtil;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.WizardServices;

/**
 *
 * OS400ProductInstalledCondition checks if a product is installed
 * with the given product ID, product option, release level and feature ID.
 * 
 */
public class OS400ProductInstalledCondition extends WizardBeanCondition {
    
    public static final String copyright =
    	"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - " +
    	"All Rights reserved. US Government Users Restricted Rights - Use, " +
    	"duplication or disclosure restricted by GSA ADP Schedule Contract " +
    	"with IBM Corp.";    
    
    /***********************************************************************
     * Property: productID
     ************************************************************************
     */ 
    private String productID = "";  
        
    /**
     * This setter and the other three store raw text; variable references in it are resolved only
     * during evaluateTrueCondition.
     */
    public void setProductID(String productID)
    {
        this.productID = productID;
    }
    public String getProductID()
    {
        return productID;
    }    
   
   /***********************************************************************
     * Property: productOption
     ************************************************************************
     */ 
    private String productOption = "";  
        
    public void setProductOption(String productOption)
    {
        this.productOption = productOption;
    }
    public String getProductOption()
    {
        return productOption;
    }
    
   /***********************************************************************
     * Property: releaseLevel
     ************************************************************************
     */ 
    private String releaseLevel = "";  
        
    public void setReleaseLevel(String releaseLevel)
    {
        this.releaseLevel = releaseLevel;
    }
    public String getReleaseLevel()
    {
        return releaseLevel;
    }
    
   /***********************************************************************
     * Property: featureID
     ************************************************************************
     */ 
    private String featureID = "";  
        
    public void setFeatureID(String featureID)
    {
        this.featureID = featureID;
    }
    public String getFeatureID()
    {
        return featureID;
    }
    
    /***********************************************************************
     * Description of the Bean
     ***********************************************************************
     */     
    public String defaultName()
    {
        return "OS400ProductInstalled";
    }
    public String describe() 
    {
        // A getEvaluate value of 1 selects the "must be installed" text; any other value selects
        // "must not be installed".
        if(getEvaluate() == 1)
        {        
            // Uses the unresolved getters, so any ISMP variable references appear literally in
            // this description.
            return( "Product must be installed " + "'" + getProductID() + "," +                	getProductOption() + "," + getReleaseLevel() + "," + getFeatureID() + "'" );
        }
        else
        {        
            return( "Product must not be installed " + "'" + getProductID() + "," + 
					getProductOption() + "," + getReleaseLevel() + "," +
					getFeatureID() + "'" );
		}        
    }    
    /***********************************************************************
     * Actual test method.
     ***********************************************************************
     */ 
    protected boolean evaluateTrueCondition() 
    {
    	logEvent(this, "msg2","Evaluating OS400ProductInstalledCondition:");
    
    	// A new AS400 object is created on every evaluation, with no system name or credentials
    	// given. It is released in the finally block below.
    	AS400 system = new AS400();
        	
    	String resolvedProductID = resolveString(this.getProductID());
		String resolvedProductOption = resolveString(this.getProductOption());
		String resolvedReleaseLevel = resolveString(this.getReleaseLevel());
		String resolvedFeatureID = resolveString(this.getFeatureID());
		
		// Logs the resolved values, which can differ from what describe shows.
		logEvent(this, "msg2", "Product ID=" + resolvedProductID + 
							", Product Option=" + resolvedProductOption +
							", Release Level=" + resolvedReleaseLevel + 
							", Feature ID=" + resolvedFeatureID);
              	
    	// Starting at false means any exception thrown by the constructor or by isInstalled leaves
    	// the result false.
    	boolean productInstalled = false;
    	try{
			// The four resolved strings are passed in this order: product ID, option, release
			// level, feature ID.
			Product product = new Product(system, resolvedProductID, 
						resolvedProductOption, resolvedReleaseLevel, resolvedFeatureID);
			
			productInstalled = product.isInstalled();
    	}catch(Exception e){
    		// Only the exception's toString is logged; the condition then evaluates to false.
    		logEvent(this, "err", e.toString());
    	}finally{
    		// Runs after both success and failure, so each evaluation closes the services it
    		// opened.
    		system.disconnectAllServices();
    	}
    	    	
		return productInstalled;
	}     
    /***********************************************************************
     * Resolve any ISMP variables
     ***********************************************************************
     */ 
    private String resolveString( String toResolve ) 
    {
        WizardServices ws = getWizardBean().getServices();
    	// A null service object is only logged here; it is still passed to the resolver below.
    	if (null==ws){
    	    logEvent(this, "msg2","  WizardServices ws is null.");
        }
        return (StringResolverUtil.resolveString(toResolve, null, null, null, ws));
    }
	
    
    
        
}
