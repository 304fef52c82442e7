/*
 * Picks a local TCP port that can currently be bound, starting one above a resolved previous port,
 * and stores it as a string in freePort. Availability is tested by briefly opening and closing a
 * server socket on each candidate.
 */
package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;

import java.net.BindException;
import java.net.ServerSocket;

public class GenerateFreePortNumber extends WizardAction {
	public static final String copyright = 
        "Licensed Materials - Property of IBM, " + 
        "(C) Copyright IBM Corp. 2004 - All Rights reserved. " + 
        "US Government Users Restricted Rights - " + 
        "Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	private String previousPort = "";
	public String getPreviousPort()
	{
		return previousPort;
	}

	public void setPreviousPort(String previousPort)
	{
		this.previousPort = previousPort;
	}

	private String freePort = "";
	public String getFreePort()
	{
		return freePort;
	}

	public void setFreePort(String freePort)
	{
		this.freePort = freePort;
	}

	public void execute(WizardBeanEvent event)
	{
		String startPort = resolveString(getPreviousPort());
		// A previous port that does not resolve to a number makes parseInt throw
		// NumberFormatException, which is not caught here.
		int previousPortnum = Integer.parseInt(startPort);
		// For a previous port of "9060" the first candidate is 9061, then 9062 and upward.
		int freePortnum = getIseriesOpenPort(previousPortnum + 1);
		setFreePort(Integer.toString(freePortnum));
	}

	public static int getIseriesOpenPort(int port) {
		if (isIseriesPortAvail(port)) {
			return port;
		} else {
			easyPorttest : {
				// The search wraps around past the highest port number and has no other bound.
				while (true) {
					port++;
					// Starting from 65535, a busy 65535 is followed by port 1.
					if (port > 65535) {
						port = 1;
					}
					if (isIseriesPortAvail(port)) {
						break easyPorttest;
					}
				}
			}
			return port;
		}
	}

	public static boolean isIseriesPortAvail(int port) {
		boolean portavail = true;
		ServerSocket ss = null;
		try {
			// Any Throwable, such as BindException or the IllegalArgumentException for a port
			// above 65535, counts as unavailable; 65536 then falls through to the wrap to 1.
			ss = new ServerSocket(port);
			ss.close();
			ss = null;
		} catch (BindException e3) {
			portavail = false;
		} catch (Throwable e) {
			portavail = false;
		}
		return portavail;
	}
}
