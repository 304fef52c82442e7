package com.ibm.isc.migration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * This class does the following
 * 1. Takes in an input file
 * 2. reads it one line at a time
 * 3. tokenizes the line based on the rules provided
 * 4. creates a SQL statement with these tokens
 * 5. writes the SQL statement to a file
 * 
 */
public class InsertSQL {

    /**
     * Holds one entry per parsed record across all input lines. Nothing is written until the whole
     * input has been read.
     */
    ArrayList <MyValues> myArray = new ArrayList <MyValues>(100);

    public class MyValues {
        public String userID = new String("");
	    public String loginID = new String(""); 
	    public String loginPassword = new String(""); 
	    public String salt = new String(""); 

    }	

    
	
	/**
     * This method takes in an input filename, splits it into a bunch of 
     * data elements based on the tokenizers provided and writes an
     * insert statement for each of them to the output file.
     * 
     * @param infileName
     * @param outfileName
     */
    private void tokenize( String infileName, String outfileName ) 
    {
        try
        {
			FileReader reader = new FileReader( infileName );
			BufferedReader in = new BufferedReader( reader );
			
			FileWriter writer = new FileWriter( outfileName );
			BufferedWriter out = new BufferedWriter( writer );
			
			String strLine = null;
			
			while( ( strLine = in.readLine() ) != null )
			{
				// The delimiters are !, " and comma. Consecutive delimiters are skipped, so an
				// empty field shifts the later values into earlier slots.
				StringTokenizer token = new StringTokenizer( strLine, "!\"," );

				// A line with more than four tokens yields several records, four tokens each.
				// Missing trailing fields stay as empty strings.
				while( token.hasMoreTokens() )
				{
					MyValues v = new MyValues();
                    
				    if ( token.hasMoreTokens () ) v.userID = token.nextToken();
				    if ( token.hasMoreTokens () ) v.loginID = token.nextToken();
					if ( token.hasMoreTokens () ) v.loginPassword = token.nextToken();
					if ( token.hasMoreTokens () ) v.salt = token.nextToken();

					myArray.add(v);
				}
			}
			
			// The schema and table names are fixed, so every statement targets
			// db2admin.wmmuserreg.
			String strDBUser = "db2admin";
			String strTable = "wmmuserreg";
			MyValues v = new MyValues();
			String strInsert = null;
			for ( int i = 0; i < myArray.size(); i++) {
				v = (MyValues) myArray.get(i);
				// quoted values have their single quotes doubled
				strInsert = "insert into " + strDBUser + "." + strTable 
							+ "(user_id, logonid, logonpassword, salt) values (" 
							+ v.userID + ", '" + v.loginID.replace("'", "''") + "', x'" + v.loginPassword.replace("'", "''") + "', '" + v.salt.replace("'", "''") + "');" + System.getProperty("line.separator");

				// userID is placed unquoted and so must already be a valid SQL literal. The
				// password goes inside x'...', so it must be hex digits.
				out.write( strInsert );
			}
			
			in.close();
			out.close();
        }
        catch( Exception e )
        {
            System.out.println( e );
        }
     }
    
   public static void main( String[] args )
    {
    	//Instantiate the class
        InsertSQL iSQL = new InsertSQL();
    	
    	//make sure that the input and output filenames are provided
        if ( args.length != 2 )
        {
            System.out.println("Usage: java InsertSQL <input filename> <output filename");
            System.exit(0);
        }
        
        // Read the input file and write the insert statements
        iSQL.tokenize( args[0], args[1] );
                    
    }
}
