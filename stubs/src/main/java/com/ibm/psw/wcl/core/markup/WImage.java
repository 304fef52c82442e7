/*
 * Stand-in for the web component library's image (outside code no registry serves): renders an
 * HTML img element.
 */
package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.RenderingContext;

public class WImage {

    private final String source;
    private String altText;
    private String border;

    public WImage(String source) {
        this.source = source;
    }

    public void setAltText(String altText) {
        this.altText = altText;
    }

    public void setBorder(String border) {
        this.border = border;
    }

    String toHtml() {
        StringBuilder out = new StringBuilder("<img");
        Html.attribute(out, "src", source);
        Html.attribute(out, "alt", altText);
        Html.attribute(out, "title", altText);
        Html.attribute(out, "border", border);
        return out.append('>').toString();
    }
}
