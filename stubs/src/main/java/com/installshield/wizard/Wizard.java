package com.installshield.wizard;

import com.installshield.wizard.service.WizardServices;

/** Stand-in for the installer framework's wizard: its user interface (null when silent), services, bean tree and progress display. */
public class Wizard {
    private final WizardUI ui;
    private final WizardServices services = new WizardServices(this);
    private final WizardTree tree = new WizardTree();
    private ProgressRenderer progressRenderer;
    private volatile boolean canceled;

    public Wizard(WizardUI ui) { this.ui = ui; }

    public WizardUI getUI() { return ui; }
    public WizardServices getServices() { return services; }
    public WizardTree getWizardTree() { return tree; }
    public ProgressRenderer getProgressRenderer() { return progressRenderer; }
    public void setProgressRenderer(ProgressRenderer r) { progressRenderer = r; }
    public boolean isCanceled() { return canceled; }
}
