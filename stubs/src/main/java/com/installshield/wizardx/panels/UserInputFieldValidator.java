/* Stand-in for the installer framework's validator of one input field; validate() decides whether the panel may move on. */
package com.installshield.wizardx.panels;

import com.installshield.util.Log;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardUI;

public class UserInputFieldValidator {
    private UserInputField field = new UserInputField();
    private Wizard wizard;

    public UserInputField getField() { return field; }
    public void setWizard(Wizard wizard) { this.wizard = wizard; }
    public WizardUI getUserInterface() { return wizard == null ? null : wizard.getUI(); }
    public String resolveString(String s) { return wizard == null ? s : wizard.getServices().resolveString(s); }
    public void logEvent(Object source, String type, Object message) { Log.logEvent(source, type, message); }
    /** Gives the field the focus; there is no screen here. */
    public void selectField() { }
    public boolean validate() { return true; }
    public void build(WizardBuilderSupport support) { }
}
