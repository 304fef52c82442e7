/* Stand-in for the installer framework's tree of wizard beans, looked up by bean id. */
package com.installshield.wizard;

import java.util.LinkedHashMap;
import java.util.Map;

public class WizardTree {
    private final Map<String, WizardBean> beans = new LinkedHashMap<>();

    public void add(WizardBean bean) { beans.put(bean.getBeanId(), bean); }

    public WizardBean findWizardBean(String id) { return beans.get(id); }
}
