package com.installshield.wizardx.panels;

/** Stand-in for the installer framework's input field on a user input panel. */
public class UserInputField {
    private String name = "";
    private String value = "";
    private String validatorData = "";

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getValue() { return value; }
    public void setValue(String value) { this.value = value; }
    public String getValidatorData() { return validatorData; }
    public void setValidatorData(String validatorData) { this.validatorData = validatorData; }
}
