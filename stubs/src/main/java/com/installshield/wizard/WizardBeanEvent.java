package com.installshield.wizard;

/** Stand-in for the installer framework's event handed to an action when it runs. */
public class WizardBeanEvent {
    private final Wizard wizard;

    public WizardBeanEvent(Wizard wizard) { this.wizard = wizard; }
}
