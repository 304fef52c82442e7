package com.installshield.wizard;

import com.installshield.util.Log;

/** Stand-in for the installer framework's condition on a bean; evaluate 1 asks for the condition, any other value for its negation. */
public abstract class WizardBeanCondition {
    private int evaluate = 1;
    private WizardBean wizardBean;

    public int getEvaluate() { return evaluate; }
    public void setEvaluate(int evaluate) { this.evaluate = evaluate; }
    public WizardBean getWizardBean() { return wizardBean; }
    public void setWizardBean(WizardBean bean) { wizardBean = bean; }

    protected abstract boolean evaluateTrueCondition();

    public boolean evaluate() { return evaluateTrueCondition() == (evaluate == 1); }

    public String defaultName() { return getClass().getName(); }
    public String describe() { return defaultName(); }
    public void logEvent(Object source, String type, Object message) { Log.logEvent(source, type, message); }
    public void build(WizardBuilderSupport support) { }
}
