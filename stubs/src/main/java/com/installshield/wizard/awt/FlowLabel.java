package com.installshield.wizard.awt;

/** Stand-in for the installer framework's wrapping text label. */
public class FlowLabel extends java.awt.Label {
}
