/*
 * Stand-in for the web component library's hyperlink (outside code no registry serves): renders
 * an HTML anchor. A link made with a command listener is a trigger: its URL is given by whoever
 * manages it, and following it hands this link to the listener with its trigger parameters.
 */
package com.ibm.psw.wcl.core.markup;

import com.ibm.psw.wcl.core.ICommandListener;
import com.ibm.psw.wcl.core.RenderingContext;
import com.ibm.psw.wcl.core.renderer.output.IOutput;
import com.ibm.psw.wcl.core.renderer.output.html.HTMLDocumentFragmentWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class WHyperlink {

    private String url;
    private final String text;
    private final ICommandListener commandListener;
    private final Properties triggerParameters;
    private final List<WImage> images = new ArrayList<WImage>();
    private String onClick;

    public WHyperlink(String url, String text) {
        this.url = url;
        this.text = text;
        this.commandListener = null;
        this.triggerParameters = new Properties();
    }

    public WHyperlink(ICommandListener commandListener, String text, Properties triggerParameters) {
        this.text = text;
        this.commandListener = commandListener;
        this.triggerParameters = triggerParameters;
    }

    public ICommandListener getCommandListener() {
        return commandListener;
    }

    public Properties getTriggerParameters() {
        return triggerParameters;
    }

    public void setURL(String url) {
        this.url = url;
    }

    public void setOnClick(String onClick) {
        this.onClick = onClick;
    }

    public void add(WImage image) {
        images.add(image);
    }

    public IOutput getOutput(RenderingContext context) {
        StringBuilder out = new StringBuilder("<a");
        Html.attribute(out, "href", url);
        Html.attribute(out, "onclick", onClick);
        out.append('>');
        if (text != null) {
            out.append(Html.escape(text));
        }
        for (WImage image : images) {
            out.append(image.toHtml());
        }
        HTMLDocumentFragmentWrapper doc = context.getDocumentFactory().createHTMLDocumentFragmentWrapper();
        doc.createBuffers();
        doc.appendToContentBuffer(out.append("</a>").toString());
        return doc.createOutput(context);
    }
}
