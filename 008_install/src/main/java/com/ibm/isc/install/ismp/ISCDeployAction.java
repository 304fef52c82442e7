/*
 * Runs as an installer wizard step that deploys a list of WAR files through a client class loaded
 * from a separate jar. execute reads a properties file whose values are WAR file names, joins each
 * with the WAR directory and passes it to deploy. deploy loads the client class from the deploy
 * jar and calls its static go method by reflection, targeting a deploy URL on localhost at the
 * configured port. The bean properties supply paths, credentials and the action flag, each passed
 * through resolveString before use, and execute stores attempted and successful counts as strings.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Enumeration;
import java.util.Properties;

public class ISCDeployAction extends WizardAction
{

	public static final String copyright = "Licensed Materials - Property of Example Corp, (C) Copyright Example Corp. 2004 - All Rights reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static final String fs = File.separator;
	private static final String deployClass = "com.ibm.isc.client.deploy.CLI.IscHttpClient";

	public void execute(WizardBeanEvent evt)
	{
		logEvent(this, "msg2", "ISCRUNTIME_DEPLOY_SOURCE " + resolveString(getPropertiesFile()));
		Properties props = new Properties();
		FileInputStream propsStream = null;
		try {
			propsStream = new FileInputStream(resolveString(getPropertiesFile()));
			props.load(propsStream);
		} catch (IOException ioe) {
			logEvent(this, "err", "ISCRUNTIME_DEPLOY_BADPROPS " + resolveString(getPropertiesFile()));
			// Returning here leaves attempted and successful at whatever they held before, which
			// is empty by default.
			return;
		} finally {
			if (propsStream != null) {
				try {
					propsStream.close();
				} catch (IOException closeEx) {
				}
			}
		}
		// Counts every entry, including ones whose WAR file later turns out to be missing.
		setAttempted(Integer.toString(props.size()));
		logEvent(this, "msg2", "ISCRUNTIME_DEPLOY_ATTEMPTING " + resolveString(getAttempted()));
		int success = 0;
		// Only the values are used, and keys are ignored; Properties enumerates in hash order, not
		// file order.
		Enumeration enumeration = props.elements();
		while (enumeration.hasMoreElements()) {
			// For example, WAR directory "/opt/wars" and value "a.war" give "/opt/wars" plus the
			// separator plus "a.war".
			if (deploy(resolveString(getWarDirectory()) + fs + ((String)enumeration.nextElement()))) {
				success++;
			}
		}
		setSuccessful(Integer.toString(success));
	}

	private boolean deploy(String warFile) {
		logEvent(this, "msg2", "ISCRUNTIME_DEPLOY_DEPLOYING " + warFile);
		File warFileHandle = new File(warFile);
		if (!warFileHandle.isFile()) {
			logEvent(this, "err", "ISCRUNTIME_DEPLOY_INVALID_WAR " + warFile);
			return false;
		}
		// A new loader is built for every WAR, with this class's loader as parent so the client
		// can resolve the installer's classes.
		ClassLoader parentLoader = getClass().getClassLoader();
		URL[] urlArray = new URL[1];
		// The jar is checked on each call, so a missing jar fails and logs once per WAR.
		File jarFile = new File(resolveString(getDeployJar()));
		if (!jarFile.isFile()) {
			logEvent(this, "err", "ISCRUNTIME_DEPLOY_INVALID_JAR " + resolveString(getDeployJar()));
			return false;
		}
		try {
			urlArray[0] = jarFile.toURL();
		} catch (MalformedURLException mue) {
			logEvent(this, "err", mue.toString());
			return false;
		}
		// Load the deploy client from the deploy jar and call its static "go" method reflectively
		URLClassLoader jarLoader = new URLClassLoader(urlArray, parentLoader);
		Class clientClass = null;
		try {
			clientClass = jarLoader.loadClass(deployClass);
		} catch (ClassNotFoundException cnfe) {
			logEvent(this, "err", cnfe.toString());
			return false;
		}

		Object[] args = { new String(resolveString(getDeployAction())), new String(warFile), new String(resolveString(getUserID())), new String(resolveString(getPassword())), new String( "http://localhost:" + resolveString(getPort()) + "/deploy/deploy")};
		try {
			// Every argument is a String, so go must declare exactly five String parameters for
			// getMethod to find it.
			Class[] argTypes = new Class[args.length];
			for (int i = 0; i < argTypes.length; i++) {
				argTypes[i] = args[i].getClass();
			}
			Method goMethod = clientClass.getMethod("go", argTypes);
			// The null target works only because go is static, and the cast requires go to return
			// an Integer.
			Integer result = (Integer) goMethod.invoke(null, args);
			logEvent(this, "msg2", "ISCRUNTIME_DEPLOY_COMPLETE " + result.toString());
			// Only results 0 and 1001 count as success; any other value is treated as a failure.
			return (result.intValue() == 0 || result.intValue() == 1001);
		} catch (IllegalAccessException iae) {
			logEvent(this, "err", iae.toString());
			return false;
		} catch (NoSuchMethodException nsme) {
			logEvent(this, "err", nsme.toString());
			return false;
		} catch (InvocationTargetException ite) {
			logEvent(this, "err", ite.toString());
			return false;
		}
	}

	private String propertiesFile = "";

	public String getPropertiesFile()
	{
		return propertiesFile;
	}

	public void setPropertiesFile(String propertiesFile)
	{
		this.propertiesFile = propertiesFile;
	}

	private String deployJar = "";

	public String getDeployJar()
	{
		return deployJar;
	}

	public void setDeployJar(String deployJar)
	{
		this.deployJar = deployJar;
	}

	private String warDirectory = "";

	public String getWarDirectory()
	{
		return warDirectory;
	}

	public void setWarDirectory(String warDirectory)
	{
		this.warDirectory = warDirectory;
	}

	private String userID = "";

	public String getUserID()
	{
		return userID;
	}

	public void setUserID(String userID)
	{
		this.userID = userID;
	}

	private String password = "";

	public String getPassword()
	{
		return password;
	}

	public void setPassword(String password)
	{
		this.password = password;
	}

	private String port = "";

    public String getPort() { return port; }

    public void setPort(String port) { this.port = port; }

	// set by execute: number of deployments attempted
	private String attempted = "";

	public String getAttempted()
	{
		return attempted;
	}

	public void setAttempted(String attempted)
	{
		this.attempted = attempted;
	}

	// set by execute: number of successful deployments
	private String successful = "";

	public String getSuccessful()
	{
		return successful;
	}

	public void setSuccessful(String successful)
	{
		this.successful = successful;
	}

	/**
	 * Passed as the first argument to go unless a setter overrides it.
	 */
	private String deployAction = "-d";

	public String getDeployAction()
	{
		return deployAction;
	}

	public void setDeployAction(String deployAction)
	{
		this.deployAction = deployAction;
	}

	/**
	 * Adds nothing to the build and only delegates to the superclass.
	 */
	public void build(WizardBuilderSupport support)
	{
		super.build(support);
	}
}
