/*
 * Stand-in for the web component library's HTML fragment output (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.renderer.output.IOutput;

public interface IHTMLDocumentFragmentOutput extends IOutput {

    /** The fragment's HTML markup. */
    String serializeContentFragment();
}
