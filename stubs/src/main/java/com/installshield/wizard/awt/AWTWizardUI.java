/* Stand-in for the installer framework's AWT user interface (a frame, made when first asked for). */
package com.installshield.wizard.awt;

import com.installshield.wizard.WizardUI;
import java.awt.Cursor;
import java.awt.Frame;

public class AWTWizardUI extends WizardUI {
    private Frame frame;

    public synchronized Frame getFrame() {
        if (frame == null) frame = new Frame();
        return frame;
    }

    public void setDefaultCursor() {
        if (frame != null) frame.setCursor(Cursor.getDefaultCursor());
    }
}
