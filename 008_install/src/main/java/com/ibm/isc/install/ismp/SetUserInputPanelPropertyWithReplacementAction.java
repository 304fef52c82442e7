/*
 * Sets one field of a user input panel to a value, optionally swapping part of that value first.
 * execute finds the panel by its resolved beanName and picks the first field whose name equals the
 * resolved propertyName. It then rewrites the resolved value by replacing the first
 * case-insensitive occurrence of replace with replaceWith. The result is stored on the field; if
 * no field matches, an error is logged and the panel is left unchanged.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizardx.panels.UserInputField;
import com.installshield.wizardx.panels.UserInputPanel;

/**
 * Set a bean property for use in other parts of the install.
 */

public class SetUserInputPanelPropertyWithReplacementAction extends WizardAction {
  public static final String copyright = "Licensed Materials - Property of Sample Vendor, (C) Copyright Sample Vendor 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.";
  
  protected String beanName = "";
  public String getBeanName() {
    return beanName;
  }
  public void setBeanName(String beanName) {
    this.beanName = beanName;
  }
  
  protected String propertyName = "";
  public String getPropertyName() {
    return propertyName;
  }
  public void setPropertyName(String propertyName) {
    this.propertyName = propertyName;
  }
  
  protected String value = "";
  public String getValue() {
    return value;
  }
  public void setValue(String value) {
    this.value = value;
  }
  
  protected String replace = "";
  public String getReplace() {
    return replace;
  }
  public void setReplace(String replace) {
    this.replace = replace;
  }
  
  protected String replaceWith = "";
  public String getReplaceWith() {
    return replaceWith;
  }
  public void setReplaceWith(String replaceWith) {
    this.replaceWith = replaceWith;
  }
  
  
  public void execute(WizardBeanEvent event) {

    logEvent(this,"msg2"
             ,"Attempting to set user input panel bean '"
                +resolveString(beanName)
                +"' property '"
                +resolveString(propertyName)
                +"' to '"
                +resolveString(value)
                +"'"
                +" replacing '"
                +resolveString(replace)
                +"' with '"
                +resolveString(replaceWith)
                +"'"
             );

    UserInputPanel inputPanel = (UserInputPanel)this.getWizardTree().
      findWizardBean(resolveString(beanName));

    UserInputField fields[] = inputPanel.getFields();

    int index=-1;
    // Names are compared exactly and case-sensitively, and the loop stops at the first match, so a
    // later field with the same name is never set.
    for (int i=0; i<fields.length; i++) {
      if (fields[i].getName().equals(resolveString(propertyName))) {
        index=i;
        break;
      }
    }
    if (index<0) {
      logEvent(this,"err"
               ,"Unexpected error: cannot find bean property to set "
               +resolveString(propertyName)
               );
      return;
    }

    // Both start as the resolved value, so when replace is not found, the field receives value
    // unchanged.
    String resolvedOldValue = resolveString(value);
    String resolvedNewValue = resolveString(value);
    String resolvedReplace = resolveString(replace);
    String resolvedReplaceWith = resolveString(replaceWith);
    // The step is skipped only when both are empty. An empty replace with a non-empty replaceWith
    // matches at index 0, so value "abc" with replaceWith "X" becomes "Xabc".
    if (!(resolvedReplace.equals("") && resolvedReplaceWith.equals(""))) {
        // Only the search uses lowercase copies; the cut is made in the original, so the rest
        // keeps its case. Value C:\Program Files\App with replace "program files" and replaceWith
        // "Apps" matches at 3, ends at 16 and gives C:\Apps\App.
        String tmpOldValue = resolvedOldValue.toLowerCase();
        String tmpReplace = resolvedReplace.toLowerCase();
        int strReplaceIdx = tmpOldValue.indexOf(tmpReplace);
        // only replace when the text occurs in the value
        if (strReplaceIdx >= 0) {
	int endReplaceIdx = strReplaceIdx + tmpReplace.length();
	resolvedNewValue = resolvedOldValue.substring(0,strReplaceIdx)
	                 + resolvedReplaceWith
			 + resolvedOldValue.substring(endReplaceIdx)
			 ;
        }
        logEvent(this,"msg2"
                  ,"New value is '"
                  +resolvedNewValue
                  +"'"
                  );
    }

    fields[index].setValue(resolvedNewValue);
    logEvent(this,"msg2","Setting bean property successful");
    return;

  }
  
  /**
   * Overrides build with an empty body, so the superclass build step is not run for this action.
   */
  public void build(WizardBuilderSupport support){}  
}
