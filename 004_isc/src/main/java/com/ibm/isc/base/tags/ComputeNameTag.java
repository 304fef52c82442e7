package com.ibm.isc.base.tags;

import com.ibm.isc.api.util.FormUtils;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.Tag;
import javax.servlet.jsp.tagext.TagSupport;

/**
 * A tag to compute the unique name of a form.
 * The computed name is printed to the page at the end of the tag.
 */
public class ComputeNameTag extends TagSupport {
	private static final String COPYRIGHT = "Licensed Materials - Property of IBM, " +
	"(C) Copyright IBM Corp. 2003 - All Rights reserved." +
	" US Government Users Restricted Rights - Use, duplication or disclosure" +
	" restricted by GSA ADP Schedule Contract with IBM Corp.";

	// The unique name
	private String uniquename;
	// The form name
	private String iFormname;
	
	public ComputeNameTag() {
		super();
		uniquename = null; 
		iFormname = null;
  }

  /**
	 * Computes the unique name.
   * @return EVAL_BODY_INCLUDE.
   * @see Tag#doStartTag
   */
  public int doStartTag() {
  	int result = Tag.EVAL_BODY_INCLUDE;
	  // The name is computed before the body runs but printed only in doEndTag, after the body.
	  uniquename = FormUtils.computeUniqueName(pageContext.getRequest(), 
	  		iFormname);
	  return result;
  }


  /**
	 * Outputs the unique name to the page, if one was computed.
   * @return EVAL_PAGE.
   * @see Tag#doEndTag
   */
  public int doEndTag() throws JspException {
  	try {
			// A null name means nothing is written.
			if (uniquename != null) 	
	  			pageContext.getOut().print(uniquename);
		} catch (IOException e) {
			resetCustomAttributes();
			throw new JspException("Could not write the form name to the page", e);
		}
  	// Clears the name and form name after each use, since the container may reuse this handler
  	// instance for a later tag and would otherwise print or compute from stale values.
  	resetCustomAttributes();
    return Tag.EVAL_PAGE;
	}

	/**
	 * Reset all custom attributes that may have been set.
	 */
  public void resetCustomAttributes() {
  	uniquename = null;
  	iFormname = null;
  }

	// Set form name
  public void setFormname(String name) { iFormname = name;}

}
