/*
 * Validates a silent-uninstall response file before the uninstall runs, and reports the result
 * through the message and returnCode properties. execute parses the response file with its own
 * line reader, then runs the Java version check, the response-file checks and the temp directory
 * check; each check appends localized text to the shared msgvec. validateRspFile copies values
 * from isc.properties and from ISCAction.ISCActionCall into the same Properties object under
 * PROG.* keys. The product, app server and admin checks read those keys, so they must run after
 * it. Five of the checks can be bypassed through comma-separated skip lists in the response file.
 */
package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.SystemServices;
import com.ibm.isc.install.util.TEXT;
import com.ibm.isc.install.util.WASUtilities;
import com.installshield.product.service.registry.RegistryService;
import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.regex.Pattern;

public class ISCUninstallCheck extends WizardAction
{
    public static final String copyright = "Licensed Materials - Property of Example Corp., (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

    private static final String fs = File.separator;
    /**
     * Chooses the start/stop script suffix: ".bat" on Windows, none on OS/400, ".sh" elsewhere.
     */
    private static final String scriptExt = SystemServices.isWindows()?".bat":(SystemServices.isOs400()?"":".sh");
    /**
     * Only Windows wraps the script path in double quotes, so a path containing spaces stays one
     * token there.
     */
    private static final String quoteChar = SystemServices.isWindows()?"\"":"";
    /**
     * Passed to ISCAction.ISCActionCall as the version that installed copies are compared against.
     */
    private static final String CURRENT_ISC_VERSION = "6.0.1";
    /**
     * Lowest accepted java.version, compared token by token in checkJava.
     */
    private static final String MIN_JAVA_VERSION = "1.4.2";
    /**
     * Collects the messages of one execute run; it is recreated at the start of each run, and
     * setMessage(Vector) turns it into the message property.
     */
    private Vector msgvec;

    /**
     * Results of compareVersionStrings, named for the first argument's order relative to the
     * second.
     */
    private static final int A_GT_B = 1;
    private static final int A_LT_B = -1;
    private static final int A_EQ_B = 0;

    private String rspFile = "";
    public String getRspFile(){return rspFile;}
    public void setRspFile(String rspFile){this.rspFile = rspFile;}

    private String langCode = "";
    public String getLangCode(){return langCode;}
    public void setLangCode(String langCode){this.langCode = langCode;}

    private String countryCode = "";
    public String getCountryCode(){return countryCode;}
    public void setCountryCode(String countryCode){this.countryCode = countryCode;}

    private String variantCode = "";
    public String getVariantCode(){return variantCode;}
    public void setVariantCode(String variantCode){this.variantCode = variantCode;}

    private String message = "";
    public String getMessage(){return message;}
    public void setMessage(String message){this.message = message;}
    /**
     * Joins every entry with a trailing newline, so two messages give "a\nb\n" and an empty vector
     * gives "".
     */
    private void setMessage(Vector vec)
    {
    	StringBuffer msg = new StringBuffer(100);
    	for (int i = 0; i < vec.size(); ++i)
    	{
    		msg.append(vec.get(i)+"\n");
    	}
    	message = msg.toString();
    }
    	
    private String returnCode = "";
    public String getReturnCode(){return returnCode;}
    public void setReturnCode(String returnCode){this.returnCode = returnCode;}
   
    public void execute(WizardBeanEvent event)
    {
    	//Set the locale...
        String lc = resolveString(this.getLangCode()).trim();
        String cc = resolveString(this.getCountryCode()).trim();
        String vc = resolveString(this.getVariantCode()).trim();

        if (!lc.equals(""))
        {
            Locale loc = new Locale(lc, cc, vc);

            TEXT.setLocale(loc);
        }

    	msgvec = new Vector();
        boolean isOK = true;
        Properties rspProps;

    	File respFile = new File(resolveString(this.getRspFile()));
    	if (!respFile.isFile())
    	{
			msgvec.add(TEXT.get("ISCCHECK_BAD_RESPONSE_FILE"));
        	isOK = false;
    	}
    	else
    	{
    		// Starts as an empty set so that, if parsing throws, checkJava and checkTempDir below
    		// still get a non-null set (with no skip lists).
    		rspProps = new Properties();
    		try
    		{
				rspProps = getRspProps(new File(resolveString(this.getRspFile())));
    		}
    		catch (Exception npe)
    		{
				msgvec.add(TEXT.get("ISCCHECK_BAD_RESPONSE_FILE"));
				isOK = false;
    		}
    		// The &= assigns before the test, so validateRspFile runs only when the file parsed
    		// and Java passed. Because &= does not short-circuit, checkJava still runs after a
    		// parse failure.
    		if (isOK &= checkJava(rspProps))
    		{
    			isOK &= validateRspFile(rspProps);
    		}
    		// Runs whatever the earlier results were, so a temp directory message can appear
    		// alongside the others.
    		isOK &= checkTempDir(rspProps);
    	}
    	
    	setMessage(msgvec);
    	// The return code is the string "0" only when every check passed, and "1" otherwise.
    	setReturnCode(isOK?Integer.toString(0):Integer.toString(1));
    }

    private boolean validateRspFile(Properties rspProps)
    {
        boolean valid = true;

        //Make sure we don't have any invalid keys...
        String badKeys[] = new String[0];
        // Each key listed in badKeys that is present adds one message; with the empty list here,
        // nothing is reported.
        valid &= checkInvalidKeys(rspProps, badKeys);

        //Make sure we are in silent mode...
        if (!rspProps.containsKey("-silent"))
    	{
			msgvec.add(TEXT.get("ISCCHECK_NOT_SILENT"));
        	valid &= false;
    	}

        //Get the values from ISC properties file...
        String key = "";
    	String value ="";
    	// isc.properties is read from the parent of the installer directory, e.g. an installer dir
    	// "/opt/x/uninst" gives "/opt/x/isc.properties".
    	GetInstallerDir gid = new GetInstallerDir();
    	String iscPropsLoc = gid.getInstallerDir();
    	File fipl = new File(iscPropsLoc);
    	fipl = fipl.getParentFile();
    	iscPropsLoc = fipl.getAbsolutePath() + fs + "isc.properties";
    	Properties iscProps = new Properties();
    	try
    	{
            FileInputStream ipfis = new FileInputStream(iscPropsLoc);
            try
            {
                iscProps.load(ipfis);
            }
            finally
            {
                ipfis.close();
            }
    	}
    	catch (Exception e)
    	{
			msgvec.add(TEXT.get("ISCCHECK_BAD_FILE", iscPropsLoc));
        	valid &= false;
            // Without isc.properties there are no AppServer values for the later steps, so
            // validation stops here.
            return valid;
    	}
    	key = "AppServer.Type";
    	String ast = (String)iscProps.get(key);
    	if (ast != null)
    	{
            // The PROG. prefix keeps these program-derived values apart from the user's keys in
            // the shared set; keys missing from isc.properties are simply not added.
            rspProps.put("PROG." + key, ast);
    	}
    	key = "AppServer.Profile";
    	String asp = (String)iscProps.get(key);
    	if (asp != null)
    	{
            rspProps.put("PROG." + key, asp);
    	}
    	key = "AppServer.Location";
    	String asl = (String)iscProps.get(key);
    	if (asl != null)
    	{
            rspProps.put("PROG." + key, asl);
    	}

    	//Call the ISCAction method to get various values...
    	RegistryService rs = null;
    	try
    	{
    		rs = (RegistryService) getService("registryService");
    	}
    	catch (Exception e)
    	{
			msgvec.add(TEXT.get("ISCCHECK_CANT_LOAD_REGISTRY_SERVICE"));
           	valid &= false;
    		return valid;
    	}
        // When the type is absent or "ewase" (any case), an empty location is passed instead of
        // AppServer.Location. The result array holds a return code, the security state, the
        // install location and the app server location at indexes 0 to 3.
        String[] iar = ISCAction.ISCActionCall("IBM Integrated Solutions Console", ast==null||ast.equalsIgnoreCase("ewase")?"":asl, asp, CURRENT_ISC_VERSION, rs);
    	rspProps.put("PROG.AppServer.Security", iar[1]);
    	rspProps.put("PROG.ISC.Loc", iar[2]);
    	rspProps.put("PROG.ISC.Props", iar[2] + fs + "isc.properties");
        rspProps.put("PROG.ISC.Registry", iar[2] + fs + "product.reg");
    	rspProps.put("PROG.AppServer.Loc", iar[3]);
        int iscActionReturnCode = Integer.parseInt(iar[0]);
    	// The action's return code picks the outcome. 4 adds nothing, 5, 6, 8 and 9 each add their
    	// message and fail, 7 goes on to the uninstall checks, and any other code passes silently.
    	switch (iscActionReturnCode)
    	{
    		case 4:
    			break;
    		case 5:
                msgvec.add(TEXT.get("ISCCHECK_ISC_NOT_INSTALLED"));
            	valid &= false;
    			break;
    		case 6:
				msgvec.add(TEXT.get("ISCCHECK_OLD_ISC_INSTALLED"));
            	valid &= false;
    			break;
    		case 7:
            	// Reached only for code 7, after all PROG.* keys above have been stored, which
            	// validateUninstall depends on.
            	valid &= validateUninstall(rspProps);
    			break;
    		case 8:
                msgvec.add(TEXT.get("ISCCHECK_NEW_ISC_INSTALLED"));
            	valid &= false;
    			break;
    		case 9:
				msgvec.add(TEXT.get("ISCCHECK_ISCACTION_FAIL"));
            	valid &= false;
    			break;
    	}

        return valid;
    }
    
    private boolean validateUninstall(Properties rspProps)
    {
        boolean valid = true;

        valid &= checkProductID(rspProps); 
        // The app server and admin checks run only when this product is the last one registered;
        // otherwise only the product ID is checked.
        if (frameworkShouldUninstall(rspProps)) {
        	valid &= checkAppServer(rspProps);
	        valid &= checkAppServerAdmin(rspProps);
        }
        return valid;
    }
    
    private boolean checkProductID(Properties rspProps)
    {
    	
    	// Determine if the users wants to skip the Product ID check...
    	if (rspProps.containsKey("-W UninstallAdvancedOptions.checkSkipList"))
    	{
    		// The skip list is split on commas without trimming, so "Java, Product" yields "
    		// Product", which does not match "Product".
    		String skipChecks = (String)rspProps.get("-W UninstallAdvancedOptions.checkSkipList");
    		if (skipChecks != null)
    		{
	    		StringTokenizer skipTok = new StringTokenizer(skipChecks, ",");
	    		while (skipTok.hasMoreTokens())
	    		{
					String skippedCheck = skipTok.nextToken();
					if (skippedCheck.equalsIgnoreCase("Product"))
					{
						return true;
					}
	    			
	    		}
    		}
    	}    	
    	
    	
    	
        boolean valid = true;

        //Check the product ID...
        String key = "";
        String value ="";
        key = "-W uUninstallProductConfig.productID";
        value = (String)rspProps.get(key);
        if (value != null)
        {
        	// The pattern also matches an empty string, so an empty ID passes here and skips the
        	// registry lookup below, leaving the check valid.
        	if (!Pattern.matches("[a-zA-Z0-9_-]*",value))
        	{
				msgvec.add(TEXT.get("ISCCHECK_GENERIC_BAD_VALUE", new String[]{value, key}));
            	valid &= false;
        	}
        	if (!value.equals(""))
        	{
        		String iscreg = (String)rspProps.get("PROG.ISC.Registry");
        		Properties props = new Properties();
        		FileInputStream fis = null;
        		try
        		{
        			fis = new FileInputStream(iscreg);
        			props.load(fis);
        		}
        		catch (Exception e)
        		{
                //can't open registry...
        			msgvec.add(TEXT.get("ISCCHECK_BAD_FILE", iscreg));
        			// An unreadable registry fails the check at once, even if a pattern message
        			// was already added above.
        			return false;
        		}
        		finally
        		{
        			if (fis != null)
        			{
        				try
        				{
        					fis.close();
        				}
        				catch (IOException ioe)
        				{
        				}
        			}
        		}
        		// The ID must be a key in product.reg; a value that failed the pattern is still
        		// looked up and can add a second message.
        		if (!props.containsKey(value))
        		{
					msgvec.add(TEXT.get("ISCCHECK_GENERIC_BAD_VALUE", new String[]{value, key}));
	            	valid &= false;
        		}
        	}
        }
        else
        {
			msgvec.add(TEXT.get("ISCCHECK_MISSING_KEY", key));
        	valid &= false;
        }

        return valid;
    }
    
    //determine if multiple products are installed.  If so, false.  Else true.
    private boolean frameworkShouldUninstall(Properties rspProps)
    {
        // Reads product.reg, at the location built in validateRspFile, and counts its entries.
        String iscreg = (String)rspProps.get("PROG.ISC.Registry");
        Properties props = new Properties();
        try
        {
        	FileInputStream fis = new FileInputStream(iscreg);
        	props.load(fis);
        	fis.close();
        }
        catch (Exception e)
        {
            //can't open registry, we have no idea, so just return false;
        	return false;
        }        	
        String prod = (String)rspProps.get("-W uUninstallProductConfig.productID");
        // True when the registry is empty, or holds exactly one entry that equals the product ID
        // being removed. With entries {A, B} and ID A, the result is false and the server checks
        // are skipped.
        return ((props.size() == 0) || ((props.size() == 1) && ((prod != null) && (props.containsKey(prod)))));
    }
    
    private boolean checkAppServer(Properties rspProps)
    {
    	
    	// Determine if the users wants to skip the Application Server check...
    	if (rspProps.containsKey("-W UninstallAdvancedOptions.checkSkipList"))
    	{
    		String skipChecks = (String)rspProps.get("-W UninstallAdvancedOptions.checkSkipList");
    		if (skipChecks != null)
    		{
	    		StringTokenizer skipTok = new StringTokenizer(skipChecks, ",");
	    		while (skipTok.hasMoreTokens())
	    		{
					String skippedCheck = skipTok.nextToken();
					if (skippedCheck.equalsIgnoreCase("AppServer"))
					{
						return true;
					}
	    			
	    		}
    		}
    	}
    	
    	
        boolean valid = true;

        String key = "";
        String value ="";
        key = "PROG.AppServer.Loc";
        String appServerLoc = (String)rspProps.get(key);
        key = "PROG.AppServer.Type";
        String wastype = (String)rspProps.get(key);
        key = "PROG.AppServer.Profile";
        String appServerProfile = (String)rspProps.get(key);

        //check the security state reported for the AppServer
        key = "PROG.AppServer.Security";
        value = (String)rspProps.get(key);
        // Only a type that is present and not exactly "ewase" (case-sensitive here) is checked. A
        // security value of 7 then fails with ISCCHECK_DISABLE_CUR.
        if (wastype != null && !wastype.equals("ewase"))
        {
	        if (Integer.parseInt(value) == 7)
	    	{
				msgvec.add(TEXT.get("ISCCHECK_DISABLE_CUR"));
	        	valid &= false;
	    	}
        }
        

        return valid;
    }

    private boolean checkAppServerAdmin(Properties rspProps)
    {
    	
    	// Determine if the users wants to skip the administrator check...
    	if (rspProps.containsKey("-W UninstallAdvancedOptions.checkSkipList"))
    	{
    		String skipChecks = (String)rspProps.get("-W UninstallAdvancedOptions.checkSkipList");
    		if (skipChecks != null)
    		{
	    		StringTokenizer skipTok = new StringTokenizer(skipChecks, ",");
	    		while (skipTok.hasMoreTokens())
	    		{
					String skippedCheck = skipTok.nextToken();
					if (skippedCheck.equalsIgnoreCase("AppServerAdmin"))
					{
						return true;
					}
	    			
	    		}
    		}
    	}
    	
        boolean valid = true;

        //Check the AppServer admin information...
        String key = "";
        String value ="";
        String appServerLoc = (String)rspProps.get("PROG.AppServer.Loc");
        String appServerProfile = (String)rspProps.get("PROG.AppServer.Profile");
        String WASUserId = "";
        String WASPassword = "";
        key = "PROG.AppServer.Security";
        value = (String)rspProps.get(key);
        // For security value 5, the fixed placeholder credentials are used and the response-file
        // admin keys are not read.
        if (Integer.parseInt(value) == 5)
        {
            //AppServer is not security enabled use default id/pw
            WASUserId = "NOSECURITYUSER";
            WASPassword = "NOSECURITYPASS";
        }
        else
        {
        	//AppServer is security enabled...
        	//Check the WASUserId?...
        	key = "-W UninstallAdminConfig.adminUser";
        	value = (String)rspProps.get(key);
        	if (value != null)
        	{
        		// A key present with only blanks is reported as missing information rather than as
        		// a missing key.
        		if (!value.trim().equals(""))
        		{
        			WASUserId = value;
        		}
        		else
        		{
                    msgvec.add(TEXT.get("ISCCHECK_WASADMIN_INFORMATION_MISSING", key));
                	valid &= false;
        		}
        	}
        	else
        	{
    			msgvec.add(TEXT.get("ISCCHECK_MISSING_KEY", key));
            	valid &= false;
        	}
	
        	//Check the WASPassword?...
        	key = "-W UninstallAdminConfig.adminPass";
	    	value = (String)rspProps.get(key);
	    	if (value != null)
	    	{
	    		if (!value.trim().equals(""))
	    		{
	    			WASPassword = value;
	    		}
	    		else
	    		{
	                msgvec.add(TEXT.get("ISCCHECK_WASADMIN_INFORMATION_MISSING", key));
	            	valid &= false;
	    		}
	    	}
	    	else
	    	{
				msgvec.add(TEXT.get("ISCCHECK_MISSING_KEY", key));
	        	valid &= false;
	    	}
        }

        if (valid) //valid is still true only if the id/pass are available... do the check
        {
	        //Start the server, if it hasn't been started...
	        boolean startForCheck = false;
	        try
	        {
	        	// If the running check throws, startForCheck stays false, so the server is neither
	        	// started nor stopped.
	        	startForCheck = !WASUtilities.isServerRunning(appServerLoc, appServerProfile, WASUserId, WASPassword, "server1");
	        }
	        catch (Exception e)
	        {
	        }
	        if (startForCheck)
	        {
	        	// e.g. on Windows with location C:\AS and profile p this becomes
	        	// "C:\AS\bin\startServer.bat" server1 -profileName p, with the script path quoted.
	        	String cmd =  quoteChar + appServerLoc + fs + "bin" + fs + "startServer" + scriptExt + quoteChar + " server1 -profileName " + appServerProfile;
	            try
	            {
	                SystemServices.runCommand(cmd);
	            }
	            catch (Exception e)
	            {
	            }
	        }
	
	        // For a null or "ewase" type the message names the user. Otherwise it shows both
	        // response-file keys, with the password replaced by asterisks.
	        if (!WASUtilities.isValidWASUser(appServerLoc, appServerProfile, WASUserId, WASPassword))
	    	{
	            key = "PROG.AppServer.Type";
	            value = (String)rspProps.get(key);
	            if (value == null || value.equals("ewase"))
	            {
	            	msgvec.add(TEXT.get("ISCCHECK_NOT_ADMIN_USER", WASUserId));
	            }
	            else
	            {
	    			msgvec.add(TEXT.get("ISCCHECK_WASADMIN_INFORMATION_INCORRECT", new String[]{"-W UninstallAdminConfig.adminUser=" + WASUserId, "-W UninstallAdminConfig.adminPass=" + "********"}));
	            }
	        	valid &= false;
	    	}
	
	    	//Stop the server, if we started it...
	        if (startForCheck)
	        {
	        	String cmd =  quoteChar + appServerLoc + fs + "bin" + fs + "stopServer" + scriptExt + quoteChar + " server1 -profileName " + appServerProfile + " -user " + WASUserId + " -password " + WASPassword;
	            try
	            {
	                SystemServices.runCommand(cmd);
	            }
	            catch (Exception e)
	            {
	            }
	        }        
        }

    	return valid;
    }

    private boolean checkInvalidKeys(Properties rspProps, String badKeys[])
    {
        boolean valid = true;

        //Check for any invalid keys that might be present in the response file...
        String key = "";
    	String value ="";
    	for (int i = 0; i < badKeys.length; i++)
    	{
            key = badKeys[i];
        	value = (String)rspProps.get(key);
            if (value != null)
        	{
				msgvec.add(TEXT.get("ISCCHECK_INVALID_KEY", key));
            	valid &= false;
        	}
    	}

        return valid;
    }

    /**
     * Lines are parsed by hand so that keys keep their inner spaces, as in "-W
     * UninstallAdminConfig.adminUser"; Properties.load would end such a key at the first space.
     */
    private static Properties getRspProps(File rspFile)throws FileNotFoundException, IOException
    {
    	Properties props = new Properties();
        String key = "";
    	String value ="";
        BufferedReader rdr = new BufferedReader(new FileReader(rspFile));

        //Parse the response file line by line...
        int index;
        String line = "";
        StringBuffer ln = new StringBuffer();
    	while ((line=rdr.readLine()) != null)
    	{
    		// Whole-line trimming lets indented comments be skipped. The key keeps any space
    		// before '=', so "k = v" gives key "k " and value " v".
    		line = line.trim();
    		if (!line.startsWith("#")&&!line.startsWith("!"))
    		{
                index = line.indexOf("=");
    			// A line with no '=' becomes a key with an empty value, e.g. "-silent". An empty
    			// line or a line starting with '=' gives index 0 and is dropped.
    			if (index < 0)
    			{
    				index = line.length();
    			}
                if (index > 0)
                {
                    key = line.substring(0, index);
                    value = "";
                    if (index < (line.length() - 1))
                    {
        				value = line.substring(index+1);
                        if (value.length() >= 2)
                        {
            				// One pair of surrounding double quotes is removed, so "a b" in quotes
            				// becomes a b; a lone quote character is kept. A repeated key keeps
            				// its last value.
            				if (value.substring(0,1).equals("\"") && value.substring(value.length()-1).equals("\""))
        					{
            					value = value.substring(1, value.length()-1);
        					}
                        }
                    }
        			props.put(key, value);
                }
    		}
    	}
    	rdr.close();

    	return props;
    }

	private boolean checkJava(Properties rspProps)
	{
	 	
    	// Determine if the users wants to skip the Java version check...
    	if (rspProps.containsKey("-W UninstallAdvancedOptions.checkSkipList"))
    	{
    		String skipChecks = (String)rspProps.get("-W UninstallAdvancedOptions.checkSkipList");
    		if (skipChecks != null)
    		{
	    		StringTokenizer skipTok = new StringTokenizer(skipChecks, ",");
	    		while (skipTok.hasMoreTokens())
	    		{
					String skippedCheck = skipTok.nextToken();
					if (skippedCheck.equalsIgnoreCase("Java"))
					{
						return true;
					}
	    			
	    		}
    		}
    	}
		
		String java1 = System.getProperty("java.version");
		// The check fails only when MIN_JAVA_VERSION ranks above the running version. E.g. "1.4.2"
		// against "1.4.1_07" differs at the third token, 2 > 1, which fails; "1.5.0" passes at the
		// second token.
		if (compareVersionStrings(MIN_JAVA_VERSION, java1) == ISCUninstallCheck.A_GT_B)
		{
		    msgvec.add(TEXT.get("ISCCHECK_BAD_JAVA_VERSION", MIN_JAVA_VERSION));
		    return false; //too old
		}
		return true;
	}

	private boolean checkTempDir(Properties rspProps)
	{
		// Determine if the users wants to skip the temp dir check...
    	if (rspProps.containsKey("-W AdvancedOptions.checkSkipList"))
    	{
    		String skipChecks = (String)rspProps.get("-W AdvancedOptions.checkSkipList");
    		if (skipChecks != null)
    		{
	    		StringTokenizer skipTok = new StringTokenizer(skipChecks, ",");
	    		while (skipTok.hasMoreTokens())
	    		{
					String skippedCheck = skipTok.nextToken();
					if (skippedCheck.equalsIgnoreCase("TempDir"))
					{
						return true;
					}
	    			
	    		}
    		}
    	}
		
		String tempDir = SystemServices.getTempDir();
		if (tempDir == null || tempDir.equals(""))
		{
			msgvec.add(TEXT.get("ISCCHECK_BAD_TEMPDIR"));
			return false;
		}
		try
		{
			File tDir = new File(tempDir);
			// A path that is not an existing directory is sent to the same catch, so both cases
			// add the same message.
			if (!tDir.isDirectory())
			{
				throw new Exception("not a directory");
			}
		}
		catch (Exception e)
		{
			msgvec.add(TEXT.get("ISCCHECK_BAD_TEMPDIR"));
			return false;
		}
		return true;
	}
	
	private int compareVersionStrings(String versionA, String versionB) {
		// These are presumed to look like 1[._]2[._]3FP1 etc, or try to.

		StringTokenizer strTokA =new StringTokenizer (versionA, "._" );
		StringTokenizer strTokB = new StringTokenizer(versionB, "._");
		int aint = 0;
		int bint = 0;
		// The shorter string is padded with zeros, so "1.4.2" and "1.4.2_05" compare at the fourth
		// token as 0 against 5, giving A_LT_B.
		int count = Math.max(strTokA.countTokens(), strTokB.countTokens());


		for (int i = 0; i < count; i++)
		{
			// Get the corresponding tokens as base-36 numbers (0..9, a-z),
			// so that tokens containing letters can still be compared
			aint = 0;
			bint = 0;
			if (strTokA.hasMoreTokens()) {
			    try {
				// A token that is not base 36, such as "0-beta", or too large for an int, counts
				// as 0.
				aint = Integer.parseInt(strTokA.nextToken(), 36);
			    } catch (NumberFormatException afne) {
				aint = 0;
			    }
			}
			if (strTokB.hasMoreTokens()) {
			    try {
				bint = Integer.parseInt(strTokB.nextToken(), 36);
			    } catch (NumberFormatException bfne) {
				bint = 0;
			    }
			}

			if( aint < bint   ) return A_LT_B;
			if( aint > bint   ) return A_GT_B;
		}
		return A_EQ_B;
	}

    /**
     * Each class is looked up once and cached here, so rebuilding skips the Class.forName call.
     */
    static Class registryServiceClass;

    static Class iscActionClass;

    static Class getWasCellTypeClass;

    static Class getInstallerDirClass;

    public void build(WizardBuilderSupport support)
    {
      try
      {
        // Looking up each class before putClass makes a missing class surface at build time.
        support.putClass( (
            registryServiceClass != null
            ? registryServiceClass :
            (registryServiceClass = classForName(
                "com.installshield.product.service.registry.RegistryService"))).
                                  getName());
        support.putClass( (
            iscActionClass != null
            ? iscActionClass :
            (iscActionClass = classForName(
                "com.ibm.isc.install.ismp.ISCAction"))).
                                  getName());
        support.putClass( (
            getWasCellTypeClass != null
            ? getWasCellTypeClass :
            (getWasCellTypeClass = classForName(
                "com.ibm.isc.install.ismp.GetWASCellType"))).
                                  getName());
        support.putClass( (
            getInstallerDirClass != null
            ? getInstallerDirClass :
            (getInstallerDirClass = classForName(
                "com.ibm.isc.install.ismp.GetInstallerDir"))).
                                  getName());
        // The packages are registered with the builder alongside the classes above.
        support.putPackage("com.ibm.isc.install.impl");
        support.putPackage("com.ibm.isc.install.util");
        support.putPackage("ISC.common");
      }
      catch (Exception e)
      {
        support.logEvent(this, "err",
                         "Unable to build " + getClass().getName() + " :" + e);
      }
    }
    /**
     * Turns ClassNotFoundException into NoClassDefFoundError. That is an Error, so the catch
     * (Exception) in build does not log it, and it propagates.
     */
    static Class classForName(String className)
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
 }
