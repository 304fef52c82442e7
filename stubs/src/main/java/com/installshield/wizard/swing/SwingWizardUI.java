package com.installshield.wizard.swing;

import com.installshield.wizard.WizardUI;

/** Stand-in for the installer framework's Swing user interface. */
public class SwingWizardUI extends WizardUI {
}
