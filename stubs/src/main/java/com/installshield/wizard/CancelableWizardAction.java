package com.installshield.wizard;

/** Stand-in for the installer framework's action that the user may cancel. */
public class CancelableWizardAction extends WizardAction {
    /** Throws once the user has asked the wizard to cancel. */
    public void checkCanceled() throws Exception {
        if (getWizard() != null && getWizard().isCanceled()) throw new Exception("canceled by user");
    }
}
