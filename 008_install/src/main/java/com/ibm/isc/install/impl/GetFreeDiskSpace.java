package com.ibm.isc.install.impl;

import com.ibm.isc.install.util.MountPointInvalidException;
import com.ibm.isc.install.util.SystemServices;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

/**
 * <P>Syntax getFreeDiskSpace(String mountPoint)<BR>
 * <P><code>mountPoint</code> The mount point for which to process</P>
 * <P>Retrieve information about a specified disk.</P>
 * <P>Returns the amount of free space on a disk, in KB.</P>
 * @return The free space on the disk at the specified mount point
 * @throws MountPointInvalidException if mountPoint is null, empty or does not exist
 */
public class GetFreeDiskSpace {
	public static final String copyright = "Licensed Materials - Property of IBM, "
	     + "(C) Copyright IBM Corp. 2004 - All Rights reserved. "
	     + "US Government Users Restricted Rights - Use, duplication or disclosure "
	     + "restricted by GSA ADP Schedule Contract with IBM Corp.";

	// Main entry point handling the select system routines.
	public static long getFreeDiskSpace(String mountPoint)
      throws MountPointInvalidException {
		if ((mountPoint == null) || (mountPoint.length() == 0))
			throw new MountPointInvalidException(
					"GetFreeDiskSpace.getFreeDiskSpace@0054: "
							+ "mountPoint null or zero-length");

		// Make sure the mount point is valid!
		try {
			File f = new File(mountPoint);
			if (!f.exists())
				throw new MountPointInvalidException(
						"GetFreeDiskSpace.getFreeDiskSpace@0057: "
								+ mountPoint + " does not exist");
		} catch (MountPointInvalidException e) {
			throw e;
		} catch (Exception e) {
			System.out
					.println("GetFreeDiskSpace.getFreeDiskSpace@0058:GetFreeDiskSpace.Verify"
							+ mountPoint + e);
		}

		// Query the system for the target platform.
		// Results in this platform calling the correct routine to verify
		// that the mount point exists, file system exists,
		// and the system can acquire the free disk space at the mount point.
		try {
			// The platform is kept because 10 and 20 skip an extra column below.
			int platform = SystemServices.getPlatform();
			long result;
			switch (platform) {
                case 0:
                case 10:
                case 20:
				{
					BufferedReader in = runDf(mountPoint);
					try {

					String foo = in.readLine();
					if (foo.startsWith("df:"))
						throw new MountPointInvalidException(
								"GetFreeDiskSpace.getFreeDiskSpace@0070: "
										+ "df returned error: " + foo);

					// After the name and total are skipped, platform 0 reads the third token and
					// 10 and 20 the fourth. "fs 204800 92160 112640 ..." gives 92160 or 112640
					// respectively.
					StringTokenizer tok = new StringTokenizer(in
							.readLine());
					// Skip the file name token
					tok.nextToken();
					// A long file name is wrapped, with the numbers on the next line.
					if (!tok.hasMoreTokens())
						tok = new StringTokenizer(in.readLine());
					// Skip the 1-KB tokens.
					tok.nextToken();
					// These platforms have one more column before the free space.
                    if (platform == 10
                            || platform == 20) {
						tok.nextToken();
					}
					try {
						// Long.decode keeps values beyond the int range, unlike the size and usage
						// readers.
						if (tok.hasMoreTokens())
							return Long.decode(tok.nextToken())
									.longValue();
						// Otherwise the free value is on the next line.
						tok = new StringTokenizer(in.readLine());
						result = Long.decode(tok.nextToken()).longValue();
						// This break is reached only when the free value is on a later line, and
						// result is then returned after the switch.
						break;
					} catch (Exception e) {
						System.out
								.println("GetFreeDiskSpace.getFreeDiskSpace@0084:GetFreeDiskSpace.Verify"
										+ mountPoint + e);
						return -1;
					}
					} finally {
						in.close();
					}
				}
                case 50:
					// Free space is size minus used from two separate queries, e.g. 204800 − 92160
					// = 112640.
					return SystemServices.getDiskSize(mountPoint)
							- SystemServices.getDiskUtilization(mountPoint);
				default:
					System.out
							.println("GetFreeDiskSpace.getFreeDiskSpace@0088:GetFreeDiskSpace.UnhandledSystemType");
					return -1;
			}
			return result;
		} catch (Exception e) {
			System.out
					.println("GetFreeDiskSpace.getFreeDiskSpace@0091:GetFreeDiskSpace.GeneralFailure"
							+ e);
			return -1;
		}
	}

	/**
	 * Runs 'df -k' for the given mount point, passing it as a single argument.
	 */
	private static BufferedReader runDf(String mountPoint) throws IOException {
		ProcessBuilder pb = new ProcessBuilder(new String[] {"df", "-k", mountPoint});
		pb.redirectErrorStream(true);
		// stderr is merged so that a "df:" error shows up as the first line.
		final Process p = pb.start();
		return new BufferedReader(new InputStreamReader(p.getInputStream())) {
			public void close() throws IOException {
				try {
					super.close();
				} finally {
					p.destroy();
				}
			}
		};
	}

	// main used for bench unit testing.
	public static void main(String[] args) {
		System.out.println("GetFreeDiskSpace .... calling.");
		try {
			System.out.println(getFreeDiskSpace(args[0]));
		} catch (Exception e) {
			System.out.println(e.getMessage());
		}
		System.out.println("GetFreeDiskSpace .... done.");
	}
} // class
