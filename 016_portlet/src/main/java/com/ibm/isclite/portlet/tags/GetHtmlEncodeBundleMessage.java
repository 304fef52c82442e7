/*
 * JSP tag that looks up messageKey in the resource bundle bundleName for the request's locale,
 * HTML-encodes the text with Util.htmlEncode and writes it to the page output in place of any
 * body. The container sets both attributes through the setters before doStartTag runs. doStartTag
 * does all the work, and doEndTag only lets the rest of the page continue.
 */
package com.ibm.isclite.portlet.tags;

import com.ibm.isclite.common.util.Util;

import java.io.IOException;
import java.util.ResourceBundle;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * Writes the HTML-encoded message for messageKey from the resource bundle
 * bundleName, localized to the request's locale.
 */
public class GetHtmlEncodeBundleMessage extends TagSupport {
   
	private static String CLASSNAME = "EscapeCaractersTag";
	private static Logger logger = Logger.getLogger(CLASSNAME);

    private String bundleName = null;
  
    public String getBundleName(){
        return bundleName;
    }

    public void setBundleName(String bundleName) {
        this.bundleName = bundleName;
    }

    public int doEndTag() throws JspException {
    return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
    	final String methodName = "doStartTag";
        String retVal = "";
    
        HttpServletRequest req = (HttpServletRequest) pageContext.getRequest();        
        // If the bundle or the key is missing, ResourceBundle throws MissingResourceException,
        // which is not caught here and propagates out of doStartTag.
        ResourceBundle i18NBundle = ResourceBundle.getBundle(this.bundleName, req.getLocale());
        String msg = i18NBundle.getString(this.messageKey);

        retVal = Util.htmlEncode(msg);
        
        try {
            pageContext.getOut().write(retVal);           
        } catch(IOException e){
        	// A failed write is only logged; the tag still skips its body, so the page renders
        	// without the message.
        	logger.logp(Level.WARNING, CLASSNAME, methodName, "Cannot get the required message.");
        }
        
        return SKIP_BODY;
    }

    private String messageKey = null;

    public String getMessageKey(){
        return messageKey;
    }

    public void setMessageKey(String name) {
        this.messageKey = name;
    }	    
    
}
