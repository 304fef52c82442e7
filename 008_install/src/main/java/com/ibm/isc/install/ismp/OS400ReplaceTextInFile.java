package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.FileUtilities;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.io.IOException;

/**
 * Search a file for each of a set of strings; for every one found, replace
 * the corresponding new string with the replace string in the replace files.
 */
public class OS400ReplaceTextInFile extends WizardAction 
{
	public static final String copyright =
			"Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2004 - " +
			"All Rights reserved. US Government Users Restricted Rights - Use, " +
			"duplication or disclosure restricted by GSA ADP Schedule Contract " +
			"with IBM Corp.";


	/* searchFile: the file to search for the search strings.
	 */
	private String searchFile = "";

	public String getSearchFile()
	{
		return searchFile;
	}

	public void setSearchFile(String file)
	{
		searchFile = file;
	}


	/** array of strings to search for. Entry n corresonds to entry
	 * n in the newStrings array.
	 */
	private String[] searchStrings = new String[0];

	public String[] getSearchStrings()
	{
		return searchStrings;
	}

	public void setSearchStrings(String[] searchStrings)
	{
		this.searchStrings = searchStrings;
	}

	/** Array of strings to be replaced in the replace files when the
	 * matching search string is found in the search file.
	 * Entry n corresonds to entry n in the searchStrings array.
	 */

	private String[] newstrings = new String[0];

	public String[] getNewstrings()
	{
		return newstrings;
	}

	public void setNewstrings(String[] newstrings)
	{
		this.newstrings = newstrings;
	}

	/** Actual replace string to put into the file to replace one of the 
	 * newString values.
	 */
	private String replaceString = "";

	public String getReplaceString()
	{
		return replaceString;
	}

	public void setReplaceString(String replaceString)
	{
		this.replaceString = replaceString;
	}

	/** fullpathnames of files to do the replacements in.
	 */
	private String[] replaceFiles = new String[0];

	public String[] getReplaceFiles()
	{
		return replaceFiles;
	}

	public void setReplaceFiles(String[] filestr)
	{
		replaceFiles = filestr;
	}


	/**
	 * Executed when this action is called from within ISMP.
	 */
	public void execute( WizardBeanEvent event )
	{

		// Log entry
		logEvent(this, "msg2","OS400ReplaceTextInFile entry.");
		logEvent(this, "msg2","");

		// The one replace string is resolved once and used for every newstrings entry and every
		// file.
		String rs = resolveString( replaceString );

		String sf = resolveString( searchFile );
		String contents = null;
		try
		{
			// A read failure is only logged. contents stays null and is handled below like an
			// empty file.
			contents = FileUtilities.readFile(sf);
		}   
		catch(IOException ioe)
		{
		    logEvent(this, "err",
			     "Invalid searchFile: '"+sf+"'\n"+ioe.toString());
		}

		String[] rf = getReplaceFiles().clone();
		for (int i=0; i<rf.length; i++)
		{
			// The resolved paths go into a copy, so the bean's configured ones stay for a second
			// execute.
			rf[i] = resolveString(rf[i]);
		}

		// An unreadable or empty search file means no replacement is made in any file.
		if (null==contents || 0==contents.length())
		{
			logEvent(this, "err",
					 "Empty searchFile: '"+sf+"'");
		}
		else
		{
			logEvent(this, "msg2",
					 "searchFile ("+sf+") read, "+contents.length()+
					 " characters long");


			// Both arrays must be the same non-zero length; otherwise nothing is replaced, and
			// this is logged only at msg2.
			if (searchStrings.length != newstrings.length
			    || searchStrings.length<=0 )
			{
				logEvent(this, "msg2",
						 "Mismatched searchStrings and replacementStrings");
			}
			else
			{
				logEvent(this, "msg2",
						 "Replacing "+searchStrings.length+
						 " string patterns");

				for (int i=0; i<searchStrings.length; i++)
				{
					String ss = resolveString(searchStrings[i]);
					logEvent(this, "msg2", "searchString: "+ss);
					// Only the presence of the search string matters; the match is an exact,
					// case-sensitive substring, and the position is used only for logging.
					int idx = contents.indexOf(ss);
					if (idx>=0)
					{
						logEvent(this, "msg2",
								 "searchString found at "+idx);
						String pw = resolveString(newstrings[i]);
						for (int j=0; j<rf.length; j++)
						{
							// Each found pair is applied file by file, and a failure in one file
							// does not stop the others. With searchStrings {"A","B"} and
							// newstrings {"x","y"}, a search file holding only "B" causes just "y"
							// to be replaced by the replace string.
							boolean success = FileUtilities.updateTextInFile(rf[j], new String[] {pw}, new String[] {rs});
							if (success)
								logEvent(this, "msg2", "replacement sucessful in "+rf[j]);
							else
								logEvent(this, "wrn", "replacement failed in "+rf[j]);
						}
					} else {
					    logEvent(this, "msg2",
						     "searchString not found");
					}
				}

				logEvent(this, "msg2","Text replacement complete");
			}
		}


		// Log exit
		logEvent(this, "msg2","OS400ReplaceTextInFile exit.");
	}

}
