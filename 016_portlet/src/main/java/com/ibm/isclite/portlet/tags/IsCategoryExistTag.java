/*
 * Conditional JSP tag that includes its body only when a category named categoryName exists.
 * doStartTag fetches the category service from ServiceManager by its interface name and asks it
 * for the category; a non-null result counts as existing. Any exception during the lookup is
 * logged at WARNING and treated as absent, so the body is skipped and the page does not fail.
 */
package com.ibm.isclite.portlet.tags;

import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.categories.CategoryService;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class IsCategoryExistTag extends TagSupport {

	private static String CLASSNAME = IsCategoryExistTag.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    private String categoryName;

    public String getCategoryName(){
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
    	logger.entering(CLASSNAME, "doStartTag()");
        boolean exist = false;

        try {
        	CategoryService catService = (CategoryService) ServiceManager.getService("com.ibm.isclite.service.datastore.categories.CategoryService");

        	Object category = catService.getCategory(getCategoryName());
        	if(category != null) {
        		exist = true;
        	}
        } catch(CoreException ce) {
        	logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception retrieving Security Service.. " + ce.getMessage());
        } catch(Exception e) {
        	logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception: " + e.getMessage());
        }

        logger.exiting(CLASSNAME, "doStartTag()");
        // EVAL_BODY_INCLUDE writes the body into the page unchanged and SKIP_BODY omits it;
        // doEndTag continues the page in both cases.
        if(exist) return EVAL_BODY_INCLUDE;
        else return SKIP_BODY;
    }
}
