/*
 * Conditional JSP tag that includes its body only when a preference profile named
 * preferenceProfileName exists. doStartTag resolves the preference profile service through
 * ServiceManager using the Constants.PREFERENCE_PROFILE_SERVICE key, looks up the profile, and
 * treats any non-null result as existing. A failure to get the service or the profile is logged at
 * WARNING and counted as absent, so the body is skipped.
 */
package com.ibm.isclite.portlet.tags;

import com.ibm.isclite.runtime.Constants;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.datastore.preferenceprofiles.PreferenceProfileService;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class IsPreferenceProfileExistTag extends TagSupport {

	private static String CLASSNAME = IsPreferenceProfileExistTag.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    private String preferenceProfileName;

    public String getPreferenceProfileName(){
        return preferenceProfileName;
    }

    public void setPreferenceProfileName(String preferenceProfileName) {
        this.preferenceProfileName = preferenceProfileName;
    }

    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
    	logger.entering(CLASSNAME, "doStartTag()");
        boolean exist = false;

        try {
        	// The service is resolved on every doStartTag call rather than kept in a field, so
        	// each use of the tag gets whatever ServiceManager returns at that moment.
        	PreferenceProfileService preferenceProfileService = (PreferenceProfileService) ServiceManager.getService(Constants.PREFERENCE_PROFILE_SERVICE);

        	Object pp = preferenceProfileService.getPreferenceProfile(getPreferenceProfileName());
        	if(pp != null) {
        		exist = true;
        	}
        } catch(CoreException ce) {
        	logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception retrieving Security Service.. " + ce.getMessage());
        } catch(Exception e) {
        	logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception: " + e.getMessage());
        }

        logger.exiting(CLASSNAME, "doStartTag()");
        if(exist) return EVAL_BODY_INCLUDE;
        else return SKIP_BODY;
    }

}
