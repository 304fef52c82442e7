package com.ibm.isc.install;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/* **********************************************************************
 *
 * Convenience class for NLS.
 *
 * ********************************************************************** */
public class TEXT {

	
    //NLS variables
    static private ResourceBundle text = null;
    
    
	/* *******************************************************************
	 *
	 * Define the MRE text from property file.
	 * 
	 * ******************************************************************* */
    static {
        // Loads the bundle for the default locale before any get call can use it.
        TEXT.setLocale( Locale.getDefault() );
    }

	
	/* *******************************************************************
	 *
	 * Convenience method for for resource bundle.
	 * 
	 * ******************************************************************* */
    public synchronized static void setLocale( Locale locale )
        throws MissingResourceException
    {
        try {
            text = ResourceBundle.getBundle( "nls.ISCInstall", locale );
        } catch ( MissingResourceException e ) {
            // Falls back to English when the requested locale has no bundle. If English is missing
            // too, the exception escapes, and from the static block it stops the class from
            // loading.
            text = ResourceBundle.getBundle( "nls.ISCInstall", Locale.ENGLISH );
        }
    }

	
	/* *******************************************************************
	 *
	 * Convenience method for for getting NLS text.
	 * 
	 * ******************************************************************* */
    synchronized public static String get( String key )
    {
        String str = null;

        try {
            // A missing key yields null rather than an exception.
            str = text.getString( key );
        } catch ( MissingResourceException e ) {
            str = null;
        }
        
        return str;
    }

	
	/* *******************************************************************
	 *
	 * Convenience method for for getting NLS text with {0}.
	 * 
	 * ******************************************************************* */
    synchronized public static String get( String key , String matchTextSecondary ) {
        String[] matchText = { matchTextSecondary };
        // The single argument fills {0}.
        return get( key , matchText );
    }

	
	/* *******************************************************************
	 *
	 * Convenience method for for getting NLS text with {0} and {1}.
	 * 
	 * ******************************************************************* */
    synchronized public static String get( String key , String[] matchText ) {
        
    	int loc;
    	
    	//get the text for the property or message id
    	String transformedText;
        try {
        	
        	//get override text
            transformedText = text.getString( key );
            
            //NLSMessage will include {0}
            //so replace the matches with argument
            for ( int i = 0 ; i < matchText.length ; i++) {
            	// Every occurrence of {i} is replaced, so "{0} and {0}" with ["a"] gives "a and
            	// a".
            	String test = "{" + i + "}";
            	loc = transformedText.indexOf( test );
        		while ( loc >= 0) {
        			transformedText = transformedText.substring( 0 , loc ) + matchText[ i ] + transformedText.substring( loc + test.length() );
                	loc = transformedText.indexOf( test ); //get next one, since this one was replaced
        		}
            }
            
            //Handle overflow {x}.
            int extra = matchText.length;
            // Leftover placeholders are removed from {n} upward, where n is the argument count,
            // and removal stops at the first number not present. With one argument, "{0}{1}{3}"
            // becomes "a{3}".
            String test = "{" + extra + "}";
            for ( loc = transformedText.indexOf( test ) ; loc >= 0 ; loc = transformedText.indexOf( test ) ) {

                //remove {x}
                while ( loc >= 0) {
        			transformedText = transformedText.substring( 0 , loc ) + transformedText.substring( loc + test.length() );
                	loc = transformedText.indexOf( test ); //get next one, since this one was replaced
        		}

                extra++;
                test = "{" + extra + "}";
            }

            
        } catch ( MissingResourceException e ) {
            transformedText = null;
        }

        //Take text and use transform to get updated text.
        return transformedText;
    }


	/* *******************************************************************
	 *
	 * Display the converted properties file text.
	 * 
	 * ******************************************************************* */
	public static void main (String[] args) {

		//prime NLSMessage
		new TEXT();
		
		//display
    	System.out.println( TEXT.get( args[ 0 ] , java.util.Arrays.copyOfRange( args , 1 , args.length ) ) );

	}
}
