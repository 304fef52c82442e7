/*
 * Builds a silent-install response file from the property files of an existing console
 * installation. main opens the shared static writer and writes fixed options. It then reads
 * product.reg through ProductReg and feeds a fixed sequence of property files through processFile,
 * which maps each key to a "-W name=" option using five static tables. Static flags set while
 * reading one file decide which tables apply to later files, so the order of the processFile calls
 * matters. main ends by writing defaults for options that no input file supplies.
 */
package com.ibm.isc.migration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Migrates basic ISC5 properties to an ISC6 response file.
 *   Usage: java ResponseFile <ISC5 runtime path> <isc.properties path> <ISC6 install CD path> <output filename>
 */
public class ResponseFile {
	/**
	 * Keys written whenever they appear, unless processFile clears the mapping for the current
	 * mode; each value is an option prefix to which the quoted value is appended.
	 */
	private static HashMap m_map = new HashMap();
	/**
	 * Consulted only after DbType=db2 has been read earlier in the same file, and only when the
	 * general table produced nothing for the key.
	 */
	private static HashMap m_db2map = new HashMap();
	/**
	 * Used only once Database.Type has been read as cloudscapens.
	 */
	private static HashMap m_csnsmap = new HashMap();
	/**
	 * Applies only once bLDAP is set, which happens at the end of a file that chose
	 * LDAPUserRegistry_1, so only files read after that one use it.
	 */
	private static HashMap m_ldapmap = new HashMap();
	/**
	 * Used for keys read while bSecurityEnabled is true, including later lines of the same file
	 * after enabled=true.
	 */
	private static HashMap m_security = new HashMap();
	/**
	 * Opened by main; processFile and ProductReg write to it, so they must run only after main has
	 * created it.
	 */
	private static BufferedWriter m_out;
	private static String m_lineSeparator = System.getProperty("line.separator");
	private static String m_osName = System.getProperty("os.name");
	/**
	 * These flags are static, so a value seen in one file changes how later files are mapped and
	 * which defaults main writes at the end.
	 */
	private static boolean bSecurityEnabled=false;
	private static boolean bLDAP=false;
	private static boolean bDbOnly=false;
	/**
	 * Set for both recognised registry types; it lets WasUserid and WasPassword through, and it
	 * keeps PortalAdminIdShort and PortalAdminPwd out of securityConfig unless the registry is
	 * database-only.
	 */
	private static boolean bWasSecurity=false;
	/**
	 * Set when AppServer.Type is anything other than ewase.
	 */
	private static boolean bFullWas=false;
	private static boolean bCSNS=false;
	private static boolean bServiceNameFound=false;

    static {
    	m_map.put("Console.Service", "-W serviceConfig.consoleServiceID=");
    	m_map.put("Help.Service", "-W serviceConfig.helpServiceID=");
    	m_map.put("Eclipse.Port", "-W eclipseConfig.port=");	// skipped on OS/400
    	m_map.put("Database.Type", "-W dbChoice.dbChoice=");
    	m_map.put("AppServer.soapPort", "-W ewaseNewConfig.soapPort=");
    	m_map.put("AppServer.bootstrapPort", "-W ewaseNewConfig.bootstrapPort=");
    	m_map.put("AppServer.httpsPort", "-W ewaseNewConfig.httpsPort=");
    	m_map.put("AppServer.httpPort", "-W ewaseNewConfig.httpPort=");
    	m_map.put("AppServer.Location", "-W appServerInstance.rootDir=");
    	m_map.put("CSNS.Service", "-W csnsServiceConfig.serviceName=");
    	m_map.put("CSNS.ServicePort", "-W csnsConfig.Port=");
    	m_map.put("WasUserid", "-W wasAdminConfig.username=");
    	m_map.put("WasPassword", "-W wasAdminConfig.password=");
    	m_map.put("CellName", "-W appServerConfig.cell=");
    	m_map.put("NodeName", "-W appServerConfig.node=");
    	// PortalAdminIdShort and PortalAdminPwd are also in the LDAP table; in LDAP mode
    	// processFile drops this mapping, so only the SecurityLDAP_PortalProps option is written.
    	m_map.put("PortalAdminIdShort", "-W securityConfig.adminUser=");
    	m_map.put("PortalAdminPwd", "-W securityConfig.adminPass=");
    	m_map.put("BOOTSTRAP_ADDRESS", "-W generalConfig.bootstrapPort=");
    	m_map.put("SOAP_CONNECTOR_ADDRESS", "-W generalConfig.soapPort=");
    	m_map.put("SSL.Port", "-W generalConfig.httpsPort=");
    	m_map.put("PortalServer.Port", "-W generalConfig.port=");

    	m_ldapmap.put("LDAPHostName", "-W SecurityLDAP_LDAPProps.LDAPHostName=");
    	m_ldapmap.put("LDAPPort", "-W SecurityLDAP_LDAPProps.LDAPPort=");
    	m_ldapmap.put("LDAPAdminUId", "-W SecurityLDAP_LDAPProps.LDAPAdminUId=");
    	m_ldapmap.put("LDAPAdminPwd", "-W SecurityLDAP_LDAPProps.LDAPAdminPwd=");
    	m_ldapmap.put("LDAPBindID", "-W SecurityLDAP_LDAPProps.LDAPBindID=");
    	m_ldapmap.put("LDAPBindPassword", "-W SecurityLDAP_LDAPProps.LDAPBindPassword=");
    	m_ldapmap.put("LDAPSuffix", "-W SecurityLDAP_LDAPProps.LDAPSuffix=");
    	m_ldapmap.put("LdapUserPrefix", "-W SecurityLDAP_LDAPProps.LdapUserPrefix=");
     	m_ldapmap.put("LDAPUserSuffix", "-W SecurityLDAP_LDAPProps.LDAPUserSuffix=");
    	m_ldapmap.put("LdapGroupPrefix", "-W SecurityLDAP_LDAPProps.LdapGroupPrefix=");
    	m_ldapmap.put("LDAPGroupSuffix", "-W SecurityLDAP_LDAPProps.LDAPGroupSuffix=");
    	m_ldapmap.put("LDAPUserObjectClass", "-W SecurityLDAP_LDAPProps.LDAPUserObjectClass=");
    	m_ldapmap.put("LDAPGroupObjectClass", "-W SecurityLDAP_LDAPProps.LDAPGroupObjectClass=");
    	m_ldapmap.put("LDAPGroupMember", "-W SecurityLDAP_LDAPProps.LDAPGroupMember=");
    	m_ldapmap.put("LDAPsslEnabled", "-W SecurityLDAP_LDAPProps.LDAPsslEnabled=");
    	m_ldapmap.put("PortalAdminId", "-W SecurityLDAP_PortalProps.PortalAdminId=");
    	m_ldapmap.put("PortalAdminIdShort", "-W SecurityLDAP_PortalProps.PortalAdminIdShort=");
    	m_ldapmap.put("PortalAdminPwd", "-W SecurityLDAP_PortalProps.PortalAdminPwd=");
    	m_ldapmap.put("PortalAdminGroupId", "-W SecurityLDAP_PortalProps.PortalAdminGroupId=");
    	m_ldapmap.put("PortalAdminGroupIdShort", "-W SecurityLDAP_PortalProps.PortalAdminGroupIdShort=");

    	m_db2map.put("DbLibrary", "-W db2Config.dbLibrary=");
    	m_db2map.put("DbUser", "-W db2Config.adminUser=");
    	m_db2map.put("DbPassword", "-W db2Config.adminPass=");
    	m_db2map.put("WpsDbName", "-W db2Config.wpsDB=");
    	m_db2map.put("WmmDbName", "-W db2Config.wmmDB=");
    	m_csnsmap.put("db2j.drda.portNumber", "-W csnsConfig.port=");
    	
        m_security.put("LTPAPassword", "-W securityConfig_LTPAProps.LTPAPassword=");
        m_security.put("LTPATimeout", "-W securityConfig_LTPAProps.LTPATimeout=");
        m_security.put("SSODomainName", "-W securityConfig_LTPAProps.SSODomainName=");
    }

    /**
     * Reads one properties file line by line and writes an option for each recognised key. A
     * missing or unreadable file only prints the exception, and main goes on to the next file. The
     * local flags reset for each file, while the static flags carry over.
     */
    private void processFile(String filename)
    {
    	try {
			FileReader fr = new FileReader(filename);
	    	BufferedReader in = new BufferedReader(fr);
	    	boolean bDB2=false;
	    	String securityType=null;
	    	String saveAppServerLocation=null;
	    	String line = null;
	    	boolean bConsoleServiceKeyFound=false;
	    	boolean bHelpServiceKeyFound=false;
	    	
	    	while ((line = in.readLine()) != null) {
				String key;
				String value;
				String output;
	    		
	    		if (line.startsWith("#")) {
	    			continue;
	    		}
	    		// Splits at the first '=', so "url=a=b" gives key "url" and value "a=b"; both
	    		// sides are trimmed.
	    		int index=line.indexOf('=');
	    		if (index == -1) {
	    			// bogus line
	    			continue;
	    		}
	    		key = line.substring(0, index);
	    		key = key.trim();
	    		value = line.substring(index+1);
	    		value = value.trim();
	    		// mask password values in the console output
	    		String lowerKey = key.toLowerCase();
	    		// Only the console echo is masked; the match is case-insensitive, so DbPassword
	    		// and LDAPAdminPwd print as asterisks while the response file gets the real value.
	    		boolean bSecret = lowerKey.indexOf("password") != -1 || lowerKey.indexOf("pwd") != -1;
	    		System.out.println("Key: "+key+", Value: "+(bSecret ? "********" : value));
	    		
				if (key.equals("enabled")) {
					if (value.equals("true")) {
						bSecurityEnabled=true;
					} else {
						bSecurityEnabled=false;
					}
				}
				if (key.equals("securityType")) {
					// CustomUserRegistry_1  or LDAPUserRegistry_1
					securityType=value;
				}
				if (key.equals("DbType")) {
					if (value.equals("db2")) {
						bDB2=true;
					}
				}
				if (key.equals("Database.Type")) {
					if (value.equals("cloudscapens")) {
						bCSNS=true;
					}
				}
				// The continue skips every mapping below, so on OS/400 no option is written for
				// this key.
				if (key.equals("Eclipse.Port") && m_osName.equals("OS/400")) {
					// skip
					continue;
				}
				if (key.equals("CSNS.Service")) {
					bServiceNameFound=true;
				}
				if (key.equals("Console.Service")) {
					bConsoleServiceKeyFound=true;
				}
				if (key.equals("Help.Service")) {
					bHelpServiceKeyFound=true;
				}
				output = (String) m_map.get(key);
				
				// The location is kept locally but never written from here; main later writes
				// appServerInstance.rootDir empty.
				if (key.equals("AppServer.Location")) {
					saveAppServerLocation=value;
					output=null;
				}
				if (key.equals("WasUserid") && !bWasSecurity) {
					output=null;
				}
				if (key.equals("WasPassword") && !bWasSecurity) {
					output=null;
				}
				// On a full WAS server the cell and node options are written with empty values;
				// otherwise they are omitted. This depends on AppServer.Type having been read
				// earlier, in this file or a previous one.
				if (key.equals("CellName")) {
					if (bFullWas) {
						value="";
					} else {
						output=null;
					}
				}
				if (key.equals("NodeName")) {
					if (bFullWas) {
						value="";
					} else {
						output=null;
					}
				}
				if (key.equals("PortalAdminIdShort") && !bDbOnly && bWasSecurity) {
					output=null;
				}
				if (key.equals("PortalAdminPwd") && !bDbOnly && bWasSecurity) {
					output=null;
				}
				// AppServer.Type has no mapping, so it only sets bFullWas; the blanked value is
				// never written.
				if (key.equals("AppServer.Type")) {
					if (value.equals("ewase")) {
						value="";
					} else {
						bFullWas=true;
						value="";
					}
				}
				
				
				// Each option is the prefix plus the value in double quotes; for example, key
				// SSL.Port with value 9443 gives -W generalConfig.httpsPort="9443".
				if (output != null) {
					m_out.write(output + "\""+value+"\"" + m_lineSeparator);
					if (key.equals("CellName")) {
						String profileOut = (String) m_map.get("Profile");
						if (profileOut != null ) {
							// empty value for profile
							m_out.write(profileOut + "\"" + "\"" + m_lineSeparator);
						}
					}
					
				} else if (bDB2) {
					// The DB2 table is tried only when the general table gave nothing, so a key
					// cleared above can still fall through to it.
					output = (String) m_db2map.get(key);
					if (output != null) {
						m_out.write(output + "\""+value+"\"" + m_lineSeparator);
					}
				}
				
				// The LDAP, security and CSNS tables are checked regardless of the branch above,
				// so one key can produce more than one option; in LDAP mode PortalAdminIdShort is
				// cleared from the general table and written once here.
				if (bLDAP) {
					// LDAP specific keys
					output = (String) m_ldapmap.get(key);
					if (output != null) {
						m_out.write(output + "\""+value+"\"" + m_lineSeparator);
					}
				}
				if (bSecurityEnabled) {
					output = (String) m_security.get(key);
					if (output != null) {
						m_out.write(output + "\""+value+"\"" + m_lineSeparator);
					}
				}
				if (bCSNS) {
					output = (String) m_csnsmap.get(key);
					if (output != null) {
						m_out.write(output + "\""+value+"\"" + m_lineSeparator);
					}
				}
				
	    	}
	    	// The security choice is decided only after the whole file is read, so the flags set
	    	// here affect the following files and not the remaining lines of this one. With
	    	// enabled=false the choice is none; an unrecognised registry type appends no value.
	    	if ( securityType !=null ) {
	    		String securityOut="-W securityChoice.securityChoice=";
	    		if (bSecurityEnabled == false ) {
	    			securityOut=securityOut+"\"none\"";
	    		} else {
	    			if (securityType.equals("CustomUserRegistry_1")) {
	    				securityOut=securityOut+"\"dbonly\"";
	    				bDbOnly=true;
	    				bWasSecurity=true;
	    			} else if (securityType.equals("LDAPUserRegistry_1")) {
	    				securityOut=securityOut+"\"dbldap\"";
	    				bLDAP=true;
	    				bWasSecurity=true;
	    			}
	    		}
	    		m_out.write(securityOut + m_lineSeparator);
	    	}
	    	// Blank console and help service IDs are written only for isc.properties, and only
	    	// when that file lacks the key.
	    	if ( filename.endsWith("isc.properties")) {
	    		if (!bConsoleServiceKeyFound) {
					String output = (String) m_map.get("Console.Service");
					m_out.write(output + "\"" + "\"" + m_lineSeparator);
	    		}	    		
	    	}
	    	if ( filename.endsWith("isc.properties")) {
	    		if (!bHelpServiceKeyFound) {
					String output = (String) m_map.get("Help.Service");
					m_out.write(output + "\"" + "\"" + m_lineSeparator);
	    		}	    		
	    	}

	    	in.close();
		} catch (Exception e) {
			System.out.println(e);
		}
	}
    
    /**
     * Reads product.reg from the given directory and writes the product ID and name. When more
     * than one product line exists both are written empty, and with no product lines both stay
     * empty strings.
     */
    private void ProductReg(String homedir)
    {
    	try {
			FileReader fr = new FileReader(homedir + "/product.reg");
	    	BufferedReader in = new BufferedReader(fr);
	    	String id= new String();
	    	String name= new String();
	    	String line = null;
	    	int productCount=0;
	    	// Every non-comment, non-blank line counts as a product.
	    	while ((line = in.readLine()) != null) {
	    		if (line.startsWith("#") || line.trim().length() == 0) {
	    			continue;
	    		}
	    		productCount++;
	    		
	    		// StringTokenizer drops empty tokens and the inner loop keeps only the last pair,
	    		// so "ISC=Console" gives id ISC and name Console, while "a=b=c" ends with id c and
	    		// an empty name.
	    		StringTokenizer token = new StringTokenizer(line,"=");
	    		while (token.hasMoreTokens()) {
	    			id = token.nextToken();
	    			if (token.hasMoreTokens()) {
	    				name = token.nextToken();
	    			} else {
	    				name = "";
	    			}
	    		}
	    	}
	    	// id and name hold only the last line's pair, which is why they are used only when
	    	// exactly one product line was counted.
	    	if (productCount > 1) {
	    		m_out.write("-W productConfig.productID=\"\"" + m_lineSeparator);
	    		m_out.write("-W productConfig.productName=\"\"" + m_lineSeparator);
	    	} else {
				m_out.write("-W productConfig.productID=\""+id+"\"" + m_lineSeparator);
				m_out.write("-W productConfig.productName=\""+name+"\"" + m_lineSeparator);
	    	}
	    	in.close();
    	} catch (Exception e) {
			System.out.println(e);
    	}
    }
    
	public static void main(String[] args) {
		try {
			// Expects the old runtime directory, the directory holding isc.properties and
			// product.reg, the installer directory holding the security, transports and ports
			// files, and the output path.
			if (args.length != 4) {
				System.out.println("Usage: java ResponseFile <ISC5 runtime path> <isc.properties path> <ISC6 install CD path> <output filename>");
				System.exit(0);
			}
			
			FileWriter fw = new FileWriter(args[3]);
			m_out= new BufferedWriter(fw);

			// Global static keys that don't come from the old config files
	    	m_out.write("-silent" + m_lineSeparator);
	    	m_out.write("-W AdvancedOptions.checkSkipList=\"\"" + m_lineSeparator);

			ResponseFile rf = new ResponseFile();
			// The call order fixes both the output order and the flag state; security.properties
			// must come before wpconfig.properties so the LDAP, WAS and database-only modes are
			// known when wpconfig's keys are mapped.
			rf.ProductReg(args[1]);
	    	rf.processFile(args[2]+"/security.properties");
	    	rf.processFile(args[2]+"/transports.properties");
	    	rf.processFile(args[2]+"/ports.properties");
	    	rf.processFile(args[1]+"/isc.properties");
	    	rf.processFile(args[0]+"/PortalServer/config/wpconfig.properties");
	    	// db2j.properties is read only if an earlier file set Database.Type to cloudscapens.
	    	if (bCSNS) {
	    		rf.processFile(args[0]+"/PortalServer/cloudscape/db2j.properties");
	    	}
	    	
    		
	    	// These embedded-server options have no source in the old files; they are written
	    	// empty, and only when no full WAS server was found.
	    	if (!bFullWas) {
				m_out.write("-W ewaseNewConfig.adminHttpPort=\"\"" + m_lineSeparator);
				m_out.write("-W ewaseNewConfig.adminHttpsPort=\"\"" + m_lineSeparator);
				m_out.write("-W ewaseNewConfig.orbListenerPort=\"\"" + m_lineSeparator);
				m_out.write("-W ewaseNewConfig.sas_ssl_serverauth_listener_address=\"\"" + m_lineSeparator);
				m_out.write("-W ewaseNewConfig.csiv2_ssl_serverauth_listener_address=\"\"" + m_lineSeparator);
				m_out.write("-W ewaseNewConfig.csiv2_ssl_mutualauth_listener_address=\"\"" + m_lineSeparator);
	    	}
	    	
	    	// not in old properties file
	    	if (bLDAP) {
	    		m_out.write("-W securityConfig_WMMProps.WmmSystemId=\"\"" + m_lineSeparator);
	    		m_out.write("-W securityConfig_WMMProps.WmmSystemIdPassword=\"\"" + m_lineSeparator);
	    	}

	    	// for db only security, realm should be iscportal 
	    	if (bDbOnly) {
	    		m_out.write("-W securityConfig_WMMProps_DB.WmmDefaultRealm=\"iscportal\"" + m_lineSeparator);
	    	}

	    	
	    	// not in old properties file
			m_out.write("-W generalConfig.adminHttpPort=\"\"" + m_lineSeparator);
			m_out.write("-W generalConfig.adminHttpsPort=\"\"" + m_lineSeparator);	
			
			// Uses a substring test here, while processFile compares the OS name exactly.
			if (m_osName.indexOf("OS/400") == -1) {
				
				m_out.write("-W generalConfig.sas_ssl_serverauth_listener_address=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfig.csiv2_ssl_serverauth_listener_address=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfig.csiv2_ssl_mutualauth_listener_address=\"\"" + m_lineSeparator);
				m_out.write("-W runtimeConfig.rootDir=\"\"" + m_lineSeparator);
				
			} else {
				// fields that aren't in the old properties files
				m_out.write("-W generalConfigi5os.sasSSLServerAuth=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.csiv2SSLServerAuth=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.csiv2SSLMutualAuth=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.dcsUnicast=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.sibEndpoint=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.sibEndpointSecure=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.sibMQEndpoint=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.sibEndpointSecure=\"\"" + m_lineSeparator);
				m_out.write("-W generalConfigi5os.orbListener=\"\"" + m_lineSeparator);
				
				// remote db stuff
				m_out.write("-W PortalRemoteDBSetup.UseRemoteDb=\"false\"" + m_lineSeparator);
				m_out.write("-W PortalRemoteDBSetup.RemoteSysName=\"\"" + m_lineSeparator);
				m_out.write("-W PortalRemoteDBSetup.RemoteSysUser=\"\"" + m_lineSeparator);
				m_out.write("-W PortalRemoteDBSetup.RemoteSysPwd=\"\"" + m_lineSeparator);
				
				
			}
			
			
			m_out.write("-W appServerInstance.rootDir=\"\"" + m_lineSeparator);
			
			m_out.write("-W appServerInstance.profile=\"\"" + m_lineSeparator);
			
			if (bCSNS) {
				if (!bServiceNameFound) {
					// The default service name is written last and without a trailing line
					// separator.
					m_out.write("-W csnsServiceConfig.serviceName=\"DS01\"");
				}
			}
			
			// Closing flushes the buffered output; it is reached only when nothing above threw.
			m_out.close();
			
    	} catch (Exception e) {
    		System.out.println(e);
    	}
	}

}
