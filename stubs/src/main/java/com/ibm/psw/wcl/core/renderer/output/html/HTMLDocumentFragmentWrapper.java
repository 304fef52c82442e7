/*
 * Stand-in for the web component library's HTML fragment builder (outside code no registry
 * serves): collects markup in a content buffer and hands it out as an HTML fragment output.
 */
package com.ibm.psw.wcl.core.renderer.output.html;

import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;

public class HTMLDocumentFragmentWrapper {

    private StringBuilder content;

    public void createBuffers() {
        content = new StringBuilder();
    }

    public void appendToContentBuffer(String markup) {
        content.append(markup);
    }

    public IOutput createOutput(RenderingContext context) {
        final String markup = content.toString();
        return new IHTMLDocumentFragmentOutput() {
            public String serializeContentFragment() {
                return markup;
            }
        };
    }
}
