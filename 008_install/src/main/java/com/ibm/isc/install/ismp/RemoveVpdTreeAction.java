/*
 * Deletes a product's entries from the installer's software registry. execute fetches the registry
 * service into a field and initializes the registry. It then resolves productName and
 * productLocation and looks up the matching software object. The object's key goes to removeTree,
 * which removes that entry and every descendant, and then the registry is finalized. Failures are
 * logged and end the action.
 */
package com.ibm.isc.install.ismp;

import com.installshield.product.SoftwareObject;
import com.installshield.product.SoftwareObjectKey;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

public class RemoveVpdTreeAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor, (C) Copyright Sample Vendor 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";


  /**
   * Location of the product
   */
  private String productLocation = "";
  /**
   * Setter for property productLocation.
   */
  public void setProductLocation(String productLocation) {
    this.productLocation = productLocation;
  }

  /**
   * Getter for property productLocation.
   */
  public String getProductLocation() {
    return this.productLocation;
  }
  
  /**
   * Name of the product
   */
  private String productName = "";
  /**
   * Setter for property productName.
   */
  public void setProductName(String productName) {
    this.productName = productName;
  }

  /**
   * Getter for property productName.
   */
  public String getProductName() {
    return this.productName;
  }
 
 
  
  /**
   * execute sets this before calling removeTree, which reads it, so removeTree relies on that
   * order.
   */
  RegistryService regservice=null;

  public RemoveVpdTreeAction() {
  }
  
  public void execute(WizardBeanEvent event) {
    
   try{
	   regservice = (RegistryService)getService("registryService");
   } catch(Exception e) {
     logEvent(this,"msg2","Error: cannot get registry service to update vpd.properties");
     return;
   }
   try {
     logEvent(this,"msg2","Initializing registry...");
			regservice.initializeRegistry();
			String pName = resolveString(getProductName());
			String pLoc = resolveString(getProductLocation());

      logEvent(this,"msg2","pName = "+pName);
      logEvent(this,"msg2","pLoc = "+pLoc);

			SoftwareObject pObj = regservice.getSoftwareObject(pName,pLoc);
      logEvent(this,"msg2","pObj = "+pObj);
      SoftwareObjectKey pKey = pObj.getKey();
     logEvent(this,"msg2","pKey = "+pKey);
     // With no key, nothing is removed and finalizeRegistry is not called.
     if (pKey==null) {
       logEvent(this,"msg2","No key found for "+pName);
     }
     else {
       logEvent(this,"msg2","Removing tree...");
       removeTree(pKey);
       logEvent(this,"msg2","Finalizing registry...");
       regservice.finalizeRegistry();
       logEvent(this,"msg2","Successfully removed entries for "+pName);
     }
   } catch(Exception e) {
     // Any exception from initialization, lookup or removal ends up here, so finalizeRegistry is
     // skipped.
     logEvent(this,"msg2","Error: Exception thrown while updating registry: "+e);
     return;
   }
 }
 
 
  
 //Recursively remove all nodes of the tree rooted by the given key
  private void removeTree(SoftwareObjectKey key) throws Exception {
			// A node's children are fetched before the node itself is removed, and then each child
			// subtree is removed the same way. Removal therefore runs top-down, and the recursion
			// is as deep as the tree.
			SoftwareObjectKey[] keyChildren = regservice.getSoftwareObjectKeysWithParent(key);
     logEvent(this,"msg2","  Removing: "+key);
     regservice.removeSoftwareObject(key);
     for (int i = 0; i < keyChildren.length; i++) {
						removeTree(keyChildren[i]);
     }
  }

}
