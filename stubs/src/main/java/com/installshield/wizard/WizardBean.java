/* Stand-in for the installer framework's wizard bean: id, wizard, services, string resolving and logging. */
package com.installshield.wizard;

import com.installshield.util.Log;
import com.installshield.wizard.service.ServiceException;
import com.installshield.wizard.service.WizardServices;

public class WizardBean {
    private String beanId = "";
    private Wizard wizard;

    public String getBeanId() { return beanId; }
    public void setBeanId(String beanId) { this.beanId = beanId; }
    public Wizard getWizard() { return wizard; }
    public void setWizard(Wizard wizard) { this.wizard = wizard; }
    public WizardServices getServices() { return wizard == null ? null : wizard.getServices(); }
    public WizardTree getWizardTree() { return wizard.getWizardTree(); }

    public Object getService(String name) throws ServiceException {
        if (getServices() == null) throw new ServiceException("no wizard services");
        return getServices().getService(name);
    }

    public String resolveString(String s) { return getServices() == null ? s : getServices().resolveString(s); }

    public void logEvent(Object source, String type, Object message) { Log.logEvent(source, type, message); }

    public void build(WizardBuilderSupport support) { }
}
