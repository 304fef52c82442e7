package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.StringTokenizer;

/**
 *
 * GetFQHostName is utility class that gets the fully qualified host name
 * from the system.
 */
public class GetFQHostName
{
	public static final String copyright = "Licensed Materials - Property of IBM, "
	     + "(C) Copyright IBM Corp. 2004 - All Rights reserved. "
	     + "US Government Users Restricted Rights - Use, duplication or disclosure "
	     + "restricted by GSA ADP Schedule Contract with IBM Corp.";



	/**
	 * The flag variable to indicate no domain name found
	 */

	public static boolean noDomainNameFound = false;

	/**
	 * The variable that matches the NOT_DEFINED in
	 * GetDefaultSUProperties for fully qualified host name
	 */
	public static final String NOT_DEFINED = "not_defined";

	/**
	 * The variable for storing the fully qualified host name
	 */
	private static String fqHostName = "not_defined";

	/**
	 * The short version of the host name.  Must not include domain.
	 * Usually empty.
	 */
	private static String shortHostName = "";


	/**
	 * The getFQHostName method determines what kind of platform the installer
	 * is running, and uses the appropriate techique to find the fully qualified
	 * name
	 *
	 * @return String containing the fully qualified host name
	 *
	 *
	 */
	public static String getFQHostName()

	{

		String tmpHost = "";

		// The first complete lookup is cached in fqHostName and returned as-is afterwards. An
		// UnknownHostException is not cached, so a later call tries again.
		try
		{

			// check whether we already know the fully qualified name.
			if (!(fqHostName.equals("not_defined")))
			     return fqHostName;

			InetAddress thisAddress = InetAddress.getLocalHost();
			String sHost = thisAddress.getHostName();
			int periodIndex = sHost.indexOf('.');

			// A name that already has a dot is returned without caching it or touching
			// noDomainNameFound.
			if (periodIndex != -1)
			    return sHost;

		    // This must be set before the checks below, because checkResolv and checkDNSDomainName
		    // prefix their domain with it.
		    shortHostName = sHost;

			// The next step depends on the platform type
			if (SystemServices.isWindows())
			{
				// Windows tries the registry, then nslookup, then ipconfig. ipconfig supplies only
				// a domain, which is appended to the short name.
				tmpHost = checkRegistry();
				if (tmpHost.indexOf('.') == -1)
				{
					tmpHost = checkNSLookUp();
					if (	tmpHost.indexOf('.') == -1)
					   {
					   	   String domain = checkIPConfig();
						   if (domain.length() != 0)
						   	   sHost = sHost + "." + domain;
					   }
					else
						sHost = tmpHost;

				}
				else
					sHost = tmpHost;
			}
			else
			{
				/*Need to check a couple of places - hostname, dnsdomainname,
				  /etc/resolv.conf and finally nslookup */

				/* If hostname returns a fully qualified name, we can just use that.
				   It is possible that hostname may have a null response if it
				   encounters an error.  */
				tmpHost = checkHostName();
				// Each later check runs only when the previous one returned "". A result without a
				// dot is discarded at the test below.
				if ( tmpHost.equals("") && SystemServices.isLinux() )
					tmpHost = checkDNSDomainName();
				if ( tmpHost.equals("") )
					tmpHost = checkResolv();
				if ( tmpHost.equals("") )
					tmpHost = checkNSLookUp();
				if (tmpHost.indexOf('.') != -1)
					sHost = tmpHost;
	      	}

	   		// save what we found for future reference
			fqHostName = sHost;

			// if the name found has no domain part, flag that no
			// domain name was found
			if (fqHostName.indexOf('.')== -1)
		 	   noDomainNameFound = true;

			return fqHostName;

		} catch (UnknownHostException e)
		{
			noDomainNameFound = true;
			return "";
		}
	}


	/**
	 * The checkHostName method uses the hostname command to get the fully
	 * qualified name.
	 *
	 *
	 */
	public static String checkHostName()
	{
		try
		{
			// Output without a dot counts as no result. No output gives null, whose exception ends
			// as "".
			BufferedReader in = SystemServices.runCommandWithOutput("hostname", null);
			String hostname = in.readLine();
			in.close();
			if (hostname.indexOf('.') == -1)
				return "";
			else
				return hostname;
		} catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * The checkResolv method retrieves the domain setting in /etc/resolv.conf
	 *
	 *
	 */
	public static String checkResolv()
	{
		try
		{
			// Only the first line containing "domain" is used, and its second token is the domain,
			// e.g. "domain example.com" gives shortHostName + ".example.com".
			BufferedReader in = SystemServices.runCommandWithOutput(
				        "grep domain /etc/resolv.conf", null);
			String aLine = in.readLine();
			in.close();
			StringTokenizer st = new StringTokenizer(aLine);
			st.nextToken();
			String domain = st.nextToken();
			if (domain == null || domain.equals(""))
				return "";
			else
				return shortHostName + "." + domain;
		} catch (Exception e)
		{
			return "";
		}
	}


	/**
	 * The checkRegistry method reads the registry entries for
	 * domain and hostname.
	 *
	 */

	public static String checkRegistry()
	{
		try
		{
			WindowsRegistryObject reg = new  WindowsRegistryObject();
			// HKEY_LOCAL_MACHINE
			reg.setKeyRoot(-2147483646);
			reg.setKeyName(
				"SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Hostname");
			String hostname = (String) reg.getValue();
			reg.setKeyName(
				"SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\Domain");
			String domain = (String) reg.getValue();
			// DhcpDomain is consulted only when Domain is absent or empty.
			if (domain == null || domain.equals(""))
			{
				reg.setKeyName(
					"SYSTEM\\CurrentControlSet\\Services\\Tcpip\\Parameters\\DhcpDomain");
				domain = (String) reg.getValue();
			}

			String fqhostname = "";

			// Throwing here routes to the catch, so the caller receives "". A null Hostname value
			// also ends there.
			if (domain == null || domain.equals(""))
				throw new Exception(
					"Windows platform could not find keys in registry");
			else
				fqhostname = hostname.trim() + "." + domain.trim();

			return fqhostname;
		} catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * The checkDNSDomainName method tries the dnsdomainname command to retrieve
	 * the fully qualified host name on Linux systems
	 *
	 *
	 */
	public static String checkDNSDomainName()
	{
		try
		{
			BufferedReader ins = SystemServices.runCommandWithOutput("dnsdomainname", null);
			String domainname = ins.readLine();
			ins.close();
			if (domainname == null || domainname.equals(""))
				return "";
			else
				return  shortHostName + "." + domainname;

		} catch (Exception e)
		{
			return "";
		}
	}

	/**
	 * Looks up the local address with nslookup and returns the first name
	 * with at least four dot-separated parts on the line before the address.
	 */
	public static String checkNSLookUp()
	{
		BufferedReader ins = null;
		try
		{
			String ip = InetAddress.getLocalHost().getHostAddress();
			ins = SystemServices.runCommandWithOutput("nslookup " + ip, null);
			String aLine = null;
			String previousLine = "";

			aLine = ins.readLine();
			while (aLine != null)
			{
				// The name is taken from the line before the one holding the address. A previous
				// line "Name: host.dept.example.com" splits on whitespace and ':' into "Name" and
				// "host.dept.example.com", and the latter is returned.
				if ((aLine.indexOf(ip)) >= 0)
				{
					StringTokenizer strTok = new StringTokenizer(previousLine, " \t\n\r\f:");
					while (strTok.hasMoreTokens())
					{
						String tok = strTok.nextToken();
						StringTokenizer tokTok = new StringTokenizer(tok, ".");
						// A name needs at least four dot-separated parts, so "host.example.com" is
						// skipped. A dotted IPv4 address on that line also has four parts.
						if (tokTok.countTokens() >= 4)
							return tok;
					}

				}
				previousLine = aLine;
				aLine = ins.readLine();
			}
		} catch (Exception e)
		{
			return "";
		}
		finally
		{
			try { if (ins != null) ins.close(); } catch (Exception ignored) {}
		}
		return "";
	}

	/**
	 * Scans the ipconfig output and returns the first token with at least
	 * two dot-separated parts on the line before the local address.
	 */
	public static String checkIPConfig()
	{
		BufferedReader ins = null;
		try
		{
			String ip = InetAddress.getLocalHost().getHostAddress();
			ins = SystemServices.runCommandWithOutput("ipconfig", null);
			String aLine = null;
			String previousLine = "";

			aLine = ins.readLine();
			while (aLine != null)
			{
				if ((aLine.indexOf(ip)) >= 0)
				{
					StringTokenizer strTok = new StringTokenizer(previousLine, " \t\n\r\f:");
					while (strTok.hasMoreTokens())
					{
						String tok = strTok.nextToken();
						StringTokenizer tokTok = new StringTokenizer(tok, ".");
						// Two parts suffice here. From "DNS Suffix . : example.com", the token "."
						// has no parts and "example.com" has two, so it is returned as the domain.
						if (tokTok.countTokens() >= 2)
							return tok;
					}	
				}
				previousLine = aLine;
				aLine = ins.readLine();
			}
		} catch (Exception e)
		{
			return "";
		}
		finally
		{
			try { if (ins != null) ins.close(); } catch (Exception ignored) {}
		}
		return "";
	}

	// The following is for unit testing only.
	public static void main(String [] realargs)
	{
		System.out.println("Testing getFQHostName()="+getFQHostName());
	}
}
