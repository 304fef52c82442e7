package com.installshield.wizard.console;

import com.installshield.wizard.WizardUI;

/** Stand-in for the installer framework's console user interface. */
public class ConsoleWizardUI extends WizardUI {
}
