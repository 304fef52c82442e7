package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizardx.panels.UserInputField;
import com.installshield.wizardx.panels.UserInputPanel;

/**
 * Sets the value of a field on a user input panel bean.
 */
public class SetUserInputPanelPropertyAction extends WizardAction {
  public static final String COPYRIGHT = "Licensed Materials - Property of Sample Vendor, " +
  "(C) Copyright Sample Vendor 2004 - All Rights reserved. US Government Users " +
  "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP " +
  "Schedule Contract with Sample Vendor.";
  
  /**
   * User Input Panel which holds bean to set property on
   */
  protected String beanName = "";
  
  /**
   * Getter for property beanName.
   */
  public String getBeanName() {
    return beanName;
  }
  
  /**
   * Setter for property beanName.
   */
  public void setBeanName(String beanName) {
    this.beanName = beanName;
  }
  
  /**
   * Name of the property to set value on
   */
  protected String propertyName = "";
  
  /**
   * Getter for property propertyName.
   */
  public String getPropertyName() {
    return propertyName;
  }
  
  /**
   * Setter for property propertyName.
   */
  public void setPropertyName(String propertyName) {
    this.propertyName = propertyName;
  }
  
  /**
   * Value to set for property
   */
  protected String value = "";
  
  /**
   * Getter for property 'value'.
   */
  public String getValue() {
    return value;
  }
  
  /**
   * Setter for property 'value'.
   */
  public void setValue(String value) {
    this.value = value;
  }
  
  
  /**
   * Finds the named UserInputPanel and sets the value of the first field whose name equals
   * propertyName.
   */
  public void execute(WizardBeanEvent event) {
  	
    logEvent(this,"msg2", "Attempting to set user input panel bean '" 
      + resolveString(beanName) + "' property '" 
      + resolveString(propertyName) + "' to '"
      + resolveString(value)+"'");

    /* get the panel named "beanName" from our wizard tree */
    UserInputPanel inputPanel = (UserInputPanel)this.getWizardTree().
      findWizardBean(resolveString(beanName));

    /* did we find such a panel? */
    if (inputPanel == null) {
   	  // Nothing is changed when no bean has that name.
   	  logEvent(this,"msg2", "Unable to find user input panel bean '" 
   	    +resolveString(beanName) + "'" );
   	  return;
    }
    
    UserInputField fields[] = inputPanel.getFields();

    int index=-1;
    for (int i=0; i<fields.length; i++) {
      // The name match is exact and case-sensitive. The first match wins and the method returns at
      // once.
      if (fields[i].getName().equals(resolveString(propertyName))) {
        index=i;

        fields[index].setValue(resolveString(value));
         logEvent(this,"msg2", "Setting bean property successful" );
         return;
      }
    }

    // Reached only when no field on the panel has that name.
    logEvent(this,"err","Unexpected error: cannot find bean property to set "
                             +resolveString(propertyName));
    
  }

  /**
   * Adds nothing to the build.
   */
  public void build(WizardBuilderSupport support){

  }
}
