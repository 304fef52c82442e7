package com.ibm.isc.install.ismp;

import com.installshield.wizard.WizardAction;
import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class OpenHTTPConnectionAction extends WizardAction {

	public static final String	copyright	= "Licensed Materials - Property of Example Vendor, " +
												"(C) Copyright Example Vendor 2004 - All Rights reserved. " +
												"US Government Users Restricted Rights - Use, duplication or disclosure " +
												"restricted by GSA ADP Schedule Contract with Example Vendor.";
	// return codes to indicate success, failure, etc
	public static final String	SUCCESS		= "0";
	public static final String	FAILURE		= "1";
	public static final String	TIMEOUT		= "2";

	// parameters
	private String				hostname	= "";
	private String				port		= "";
	private String				uri			= "";
	private String				timeout		= "";
	private String				returnCode	= "";

	// Execute this wizard.
	public void execute (WizardBeanEvent event) {
		// Update returnCode with results - SUCCESS if hostname/port/uri can be accessed
		this.setReturnCode(isWebPageAccessible(resolveString(this.hostname), resolveString(this.port), resolveString(this.uri), Long.parseLong(resolveString(this.timeout))));
	} // end execute()

	// Get parameters -----------------

	public String getHostname () {
		return hostname;
	}

	public void setHostname (String hostname) {
		this.hostname = hostname;
	}

	public String getPort () {
		return port;
	}

	public void setPort (String port) {
		this.port = port;
	}

	public String getUri () {
		return uri;
	}

	public void setUri (String uri) {
		this.uri = uri;
	}

	public String getTimeout () {
		return timeout;
	}

	public void setTimeout (String timeout) {
		this.timeout = timeout;
	}

	// Get returnCode -----------------

	public String getReturnCode () {
		return returnCode;
	}

	public void setReturnCode (String returnCode) {
		this.returnCode = returnCode;
	}

	// Helper functions ----------------------------------------------------

	// Method to determine if hostname/port/uri can be accessed
	private String isWebPageAccessible (String hostname, String port, String uri, long timeout) {

		// Treat a port value composed entirely of whitespace as no port
		if (port == null || port.trim().equals("")) port = null;

		// Log that we're here, then instantiate the thread
		logEvent(this, "msg2", "OpenHTTPConnectionAction: http://" + hostname + (port != null ? ":" + port : "") + uri);
		// The request runs on its own thread so that a stalled connection cannot hold the wizard
		// past the timeout. The thread is only polled here, never joined.
		CheckPageThread cpt = new CheckPageThread(hostname, port, uri);
		cpt.start();

		// For a time limited iteration, convert seconds to milliseconds
		timeout *= 1000l;
		// The timeout is given in seconds, so "30" becomes 30000 ms. A negative timeout skips the
		// deadline check, and the loop then waits until the thread reports a result.
		long start = System.currentTimeMillis();
		// Polling happens once per second, so a result or the deadline is noticed up to about a
		// second late.
		while (true) {

			// Time to see how we're doing
			if (timeout >= 0) if ((System.currentTimeMillis() - start) >= timeout) {
				// Log the value set on failure, then return TIMEOUT
				switch (cpt.getRetVal()) {
					// At the deadline, a result that arrived just before it still counts, and only
					// a thread still WAITING yields TIMEOUT. A failure is logged with its HTTP
					// code and then falls through to FAILURE.
					case CheckPageThread.FAILURE :
						logEvent(this, "msg2", "OpenHTTPConnectionAction Failure:" + cpt.getHttpCode());
						break;
					case CheckPageThread.WAITING :
						return TIMEOUT;
					case CheckPageThread.SUCCESS :
						return SUCCESS;
				}
				return FAILURE;
			}

			// Interpret the results thus far
			switch (cpt.getRetVal()) {
				case CheckPageThread.FAILURE :
					logEvent(this, "msg2", "OpenHTTPConnectionAction Failure:" + cpt.getHttpCode());
					return FAILURE;
				case CheckPageThread.SUCCESS :
					return SUCCESS;
			}

			// Sleep and loop
			try {
				// An interrupt only shortens this poll interval and leaves the deadline unchanged.
				Thread.sleep(1000);
			} catch (InterruptedException ie) {
				// No need to worry if we get woken up before sleep time has elapsed
			}
		}
	}

	// Method to allow builder to force inner class into the build results
	public void build (final WizardBuilderSupport support) {
		try {
			// The inner class is private, so it is named here explicitly to be packaged with this
			// action. A failure is logged, not thrown.
			support.putClass(CheckPageThread.class.getName());
		} catch (Exception e) {
			support.logEvent(this, "err", "Unable to build " + this.getClass().getName() + " :" + e);
		}
	}

	// Inner class polls the hostname/port/uri in a separate thread
	private static class CheckPageThread extends Thread {

		// Legal values for retVal to indicate success, failure, or waiting for results
		public static final int	WAITING		= 0;
		public static final int	SUCCESS		= 1;
		public static final int	FAILURE		= -1;

		// Private instance variables
		private String			hostname	= null;
		private String			port		= null;
		private String			URI			= null;
		/**
		 * retVal moves once from WAITING to SUCCESS or FAILURE, and the polling thread only reads
		 * it.
		 */
		private volatile int	retVal		= WAITING;
		/**
		 * httpCode stays -1 when no response code was obtained, and the failure log then shows -1.
		 */
		private int				httpCode	= -1;

		// Constructor initializes parameters and resets retVal to WAITING
		public CheckPageThread (String hostname, String port, String URI) {
			this.hostname = hostname;
			this.URI = URI;
			this.port = port;
			this.retVal = WAITING;
		}

		// Executed in separate thread - it either completes the HTTP get or waits until we give up
		public void run () {
			this.retVal = WAITING;
			try {
				URL url = new URL("http://" + this.hostname + (this.port != null && !this.port.trim().equals("") ? ":" + this.port : "") + this.URI);
				HttpURLConnection conn = null;
				try {
					conn = (HttpURLConnection) url.openConnection();
				} catch (IOException ioe) {
					// Can't open the connection - we'll set retVal below as a failure
				}
				if (conn != null) {
					try {
						httpCode = conn.getResponseCode();
						// Only HTTP 200 counts, and any other response code, including other 2xx
						// codes, ends as FAILURE.
						if (httpCode == HttpURLConnection.HTTP_OK) {
							retVal = SUCCESS;
							return;
						}
					} finally {
						conn.disconnect();
					}
				}
			} catch (Exception e) {
				// Ignore - we'll set retVal below as a failure
			}
			// Reached for a malformed URL, a connection that could not be opened, any exception
			// during the request, or a non-200 code.
			this.retVal = FAILURE;
		}

		// Return whatever value we keep up to the minute
		public int getRetVal () {
			return retVal;
		}

		public int getHttpCode () {
			return httpCode;
		}
	}
}
