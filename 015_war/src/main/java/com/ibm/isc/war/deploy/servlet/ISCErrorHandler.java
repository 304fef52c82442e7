package com.ibm.isc.war.deploy.servlet;

import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/** 
 * Collects the warnings and errors reported while parsing an XML file.
 */

public class ISCErrorHandler implements ErrorHandler {

    private static final java.lang.String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2003 - All Rights reserved. "   + 
            "US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
   
    /**
     * Set only by error() and fatalError(), never by warning(), and never reset, so use one
     * instance per parse.
     */
    private boolean error = false;
    
    private String xmlFileName;
    
    private StringBuffer validationInfo = null;
    private String newline = null;
    
   
    
    /**
     * The buffer starts with a line separator so the first report begins on its own line. If
     * nothing is reported, getMessages() returns just that separator.
     */
    public ISCErrorHandler(String xmlFileName  ) {
        
        this.xmlFileName = xmlFileName;
        newline = System.getProperty("line.separator");
        validationInfo = new StringBuffer();
        validationInfo.append(newline);
        
    }  
    
    
    public ISCErrorHandler(String xmlFileName, boolean silent  ) {
     this(xmlFileName);   
    }  
    
    /**
     * Each report adds two lines, a header with file, line and column and then the parser's
     * message, in the order the parser reported them.
     */
    public String getMessages(){
      
        String result = null;
        result = validationInfo.toString();
        return result;
    }
      
/**
 * Records a warning reported by the parser.
 *
 * @param exception The warning information encapsulated in a
 *                  SAX parse exception.
 * @exception org.xml.sax.SAXException Any SAX exception, possibly
 *            wrapping another exception.
 * @see org.xml.sax.SAXParseException
 */
        public void warning (SAXParseException exception)
    throws SAXException
    {
        
        String errorLine1 = "Warning in " + this.xmlFileName + " line " + exception.getLineNumber() + " column " + exception.getColumnNumber() + "."+ newline ;
        String errorLine2 = exception.getMessage() + newline;
        validationInfo.append(errorLine1);
        validationInfo.append(errorLine2);
             
    }

/**
 * Records a recoverable error reported by the parser and marks
 * the parse as failed.
 *
 * @param exception The error information encapsulated in a
 *                  SAX parse exception.
 * @exception org.xml.sax.SAXException Any SAX exception, possibly
 *            wrapping another exception.
 * @see org.xml.sax.SAXParseException
 */
    public void error (SAXParseException exception)
    throws SAXException
    {
        // A warning alone leaves the flag false, so callers can tell errors from warnings.
        error = true;
        String errorLine1 = "Error in " + this.xmlFileName + " line " + exception.getLineNumber() + " column " + exception.getColumnNumber() + "."+ newline ;
        String errorLine2 = exception.getMessage() + newline;
        validationInfo.append(errorLine1);
        validationInfo.append(errorLine2);
         
    }

/**
 * Records a non-recoverable error reported by the parser and marks
 * the parse as failed.
 *
 * @param exception The error information encapsulated in a
 *                  SAX parse exception.
 * @exception org.xml.sax.SAXException Any SAX exception, possibly
 *            wrapping another exception.
 * @see org.xml.sax.SAXParseException
 */
    public void fatalError (SAXParseException exception)
    throws SAXException
    {
        // The exception is recorded, not rethrown, so the caller must check parseError() once
        // parsing returns.
        error = true;
        String errorLine1 = "FatalError in " + this.xmlFileName + " line " + exception.getLineNumber() + " column " + exception.getColumnNumber() + "."+ newline ;
        String errorLine2 = exception.getMessage() + newline;
        validationInfo.append(errorLine1);
        validationInfo.append(errorLine2);
    
    }
    
    /**
     * True once any error or fatal error has been recorded; warnings alone never make it true.
     */
    public boolean parseError() {
    return error;
}
}
