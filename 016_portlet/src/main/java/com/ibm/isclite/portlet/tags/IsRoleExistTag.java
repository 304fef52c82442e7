/*
 * Conditional JSP tag that includes its body only when the current request holds the role
 * roleName. One fixed role name always passes without any lookup. For any other name, the roles
 * come from the security service obtained through ServiceManager, keyed by the HTTP session id.
 * Any exception during the lookup is logged at WARNING and leaves the check false, so the body is
 * skipped.
 */
package com.ibm.isclite.portlet.tags;

import com.ibm.isc.datastore.DatastoreException;
import com.ibm.isclite.runtime.CoreException;
import com.ibm.isclite.service.ServiceManager;
import com.ibm.isclite.service.security.SecurityService;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

public class IsRoleExistTag extends TagSupport {
	
	private static String CLASSNAME = IsRoleExistTag.class.getName();
    private static Logger logger = Logger.getLogger(CLASSNAME);

    private String roleName;

    public String getRoleName(){
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public int doEndTag() throws JspException {
        return EVAL_PAGE;
    }

    public int doStartTag() throws JspException {
        logger.entering(CLASSNAME, "doStartTag()");
        boolean itContains = false;

        // Because equals is called on the literal, a null roleName simply fails this test instead
        // of throwing.
        if("all authenticated portal users".equals(getRoleName())) {
            itContains = true;
        } else {
            HttpServletRequest request = (HttpServletRequest)pageContext.getRequest();

            try {
                // getSession() creates a session if the request has none, so the role lookup is
                // always given a session id.
                String userName = request.getSession().getId();
                SecurityService securityService = (SecurityService)ServiceManager.getService("com.ibm.isclite.service.security.SecurityService");
                List<String> roles = securityService.getApplicationRoles(userName);
                // A null role list leaves itContains false. For example, roleName "admin" with
                // roles [admin, monitor] gives true, and the body is included.
                if (roles != null)
                    itContains = roles.contains(getRoleName()); // check if the role exists in the users list of roles

            } catch(CoreException ce){
            	logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception retrieving Security Service.. " + ce.getMessage());
            } catch(DatastoreException e) {
            	logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception: " + e.getMessage());
       		} catch(Exception e) {
       			logger.logp(Level.WARNING, CLASSNAME, "doStartTag()", "Exception: " + e.getMessage());
       		}  
  
        }
        logger.exiting(CLASSNAME, "doStartTag()");

        if(itContains) return EVAL_BODY_INCLUDE;
        else return SKIP_BODY;
    }	
}
