/*
 * Builds a wizard in memory with one user input panel and runs two actions against it directly,
 * checking the value written into the panel's field. add() registers each bean under an id and
 * attaches it to the wizard, so the actions can find the panel by that id. The second action
 * resolves its value the same way as the first, then replaces one substring before setting it.
 */
package com.ibm.isc.install.ismp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizardx.panels.UserInputField;
import com.installshield.wizardx.panels.UserInputPanel;
import org.junit.jupiter.api.Test;

/** Actions that fill a user input panel of the same wizard. */
class WizardPlumbingTest {

    @Test
    void setsFieldsOfAnotherPanel() {
        Wizard wizard = new Wizard(null);
        // The $P(host) references below resolve to this product property.
        wizard.getServices().getProductProperties().setProperty("host", "example.org");
        UserInputPanel panel = new UserInputPanel();
        UserInputField host = new UserInputField();
        host.setName("hostName");
        // The unnamed first field means the action has to find the field by name, not by position.
        panel.setFields(new UserInputField[] {new UserInputField(), host});
        // The actions name their target panel by this bean id.
        add(wizard, "serverPanel", panel);

        SetUserInputPanelPropertyAction set = add(wizard, "set", new SetUserInputPanelPropertyAction());
        set.setBeanName("serverPanel");
        set.setPropertyName("hostName");
        set.setValue("$P(host)");
        set.execute(new WizardBeanEvent(wizard));
        assertEquals("example.org", host.getValue());

        SetUserInputPanelPropertyWithReplacementAction replace = add(wizard, "replace", new SetUserInputPanelPropertyWithReplacementAction());
        replace.setBeanName("serverPanel");
        replace.setPropertyName("hostName");
        // $P(host) is resolved first, then "9080" in the result becomes "9443".
        replace.setValue("$P(host):9080");
        replace.setReplace("9080");
        replace.setReplaceWith("9443");
        replace.execute(new WizardBeanEvent(wizard));
        assertEquals("example.org:9443", host.getValue());
    }

    /**
     * Sets the id and wizard, adds the bean to the wizard tree, and returns it with its own type
     * so its setters stay usable.
     */
    private static <T extends com.installshield.wizard.WizardBean> T add(Wizard wizard, String id, T bean) {
        bean.setBeanId(id);
        bean.setWizard(wizard);
        wizard.getWizardTree().add(bean);
        return bean;
    }
}
