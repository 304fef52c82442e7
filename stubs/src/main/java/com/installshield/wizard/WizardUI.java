package com.installshield.wizard;

/** Stand-in for the installer framework's user interface: messages are written to the console. */
public class WizardUI {
    public void displayUserMessage(String title, String message, int type) {
        System.out.println(title + ": " + message);
    }
}
