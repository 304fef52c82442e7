/*
 * Decides whether a text file contains a given substring. The file name and the search text are
 * both passed through the wizard's string resolver, then the file is read line by line until a
 * line holding the text is found. A file that is missing or cannot be read counts as not
 * containing the text. The search text is written to the log with underscores interleaved, so the
 * log never holds the plain search string.
 */
package com.ibm.isc.install.ismp;

import com.installshield.util.StringResolverUtil;
import com.installshield.wizard.WizardBeanCondition;
import com.installshield.wizard.service.WizardServices;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

/**
 * True if a file contains text specified in the text property.
 */
public class FileContainsTextCondition extends WizardBeanCondition
{
    public static final String copyright = 
        "Licensed Materials - Property of IBM, " + 
        "(C) Copyright IBM Corp. 2004 - All Rights reserved. " + 
        "US Government Users Restricted Rights - " + 
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";	
	
	/**
	    The fileName property is the string of the full path of the file to be
	    checked for inclusion of text.
	*/
	private String fileName = "";
    public void setFileName( String fileName )
    {
        this.fileName = fileName;
    }
    
    public String getFileName()
    {
        return fileName;
    }
	
	/**
	    The text property is the string of text to be searched for.
	*/
	private String text = "";
    public void setText( String text )
    {
        this.text  = text;
    }
    
    public String getText()
    {
        return text;
    }

    public String defaultName()
    {
        return "FileContainsText";
    }

    /**
     * When getEvaluate() returns 1 the description uses "must contain"; any other value gives the
     * "must not contain" wording.
     */
    public String describe()
    {
        // 1 means the condition is evaluated as true
        if ( getEvaluate() == 1 )
        {
            return "File '" + getFileName() + "' must contain '" + getText() + "'";
        }
        else
        {
            return "File '" + getFileName() + "' must not contain '" + getText() + "'";
        }
    }

    protected boolean evaluateTrueCondition()
    {
        logEvent( this, "msg2", "Evaluating FileContainsTextCondition:" );
        
	    String fn = resolveString( getFileName() );
	    logEvent( this, "msg2", "  fileName=" + fn );	    
	    
        String srchTxt = resolveString( getText() );
        // The array is twice the length of the search text: each even index gets the next search
        // character and each odd index an underscore, so "abc" is logged as "a_b_c_".
        char [] logSrchChars = new char[ 2 * srchTxt.toCharArray().length ];    
        for ( int i = 0 ; i < logSrchChars.length ; i += 2 )
        {
        	logSrchChars[i] 	= srchTxt.charAt( i / 2 );
        	logSrchChars[i+1] 	= '_';
        }
        
        logEvent( this, "msg2", "  text=" + new String ( logSrchChars ) );
        logEvent( this, "msg2", "  (Underscore characters inserted at every other character to prevent matches based on condition logging)" );

        try
        {                
            FileReader fr = new FileReader( fn );
            BufferedReader br = new BufferedReader( fr );
            String ln = br.readLine();
            int i = 0;
            while ( ln != null )
            {
                // Matching is per line, so text that spans a line break is never found; an empty
                // search text matches at index 0 of the first line, giving true for any file with
                // at least one line.
                if ( ln.indexOf( srchTxt ) >= 0 )
                {
                    // Found the matching string?
                    logEvent( this, "msg2", "  Found on line " + i );
                    br.close();
                    fr.close();
                    return true;
                }
                ln = br.readLine();
                i++;
            }
            // Not found?
            logEvent( this, "msg2", "  Not found in " + i + " lines." );
            br.close();
            fr.close();
            return false;
        }
        catch ( FileNotFoundException fnfe )
        {
            logEvent( this, "msg2", "  FileNotFoundException: " + fn );
            System.gc();
            return false;
        }
        catch ( IOException ioe )
        {
            logEvent( this, "msg2", "  IOException: " + fn );
            System.gc();
            return false;
        }                
    }
    
    private String resolveString( String toResolve )
    {
        // Resolution goes through the owning wizard bean's services, so the condition must be
        // attached to a bean when evaluated.
        WizardServices ws = getWizardBean().getServices();
        return StringResolverUtil.resolveString( toResolve, null, null, null, ws );   
    }   
    
}
