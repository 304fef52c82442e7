/*
 * Stand-in for the web component library's document factory (outside code no registry serves).
 */
package com.ibm.psw.wcl.core.renderer.output.html;

public class HTMLDocumentFactory {

    public HTMLDocumentFragmentWrapper createHTMLDocumentFragmentWrapper() {
        return new HTMLDocumentFragmentWrapper();
    }
}
