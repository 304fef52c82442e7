package com.installshield.wizard;

/** Stand-in for the installer framework's action bean: the wizard calls execute when the action is reached. */
public class WizardAction extends WizardBean {
    public void execute(WizardBeanEvent event) { }

    public ProgressRenderer getProgressRenderer() { return getWizard() == null ? null : getWizard().getProgressRenderer(); }
}
