package com.ibm.isc.install.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Exception;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400SecurityException;
import com.ibm.as400.access.BinaryConverter;
import com.ibm.as400.access.CharConverter;
import com.ibm.as400.access.ErrorCompletingRequestException;
import com.ibm.as400.access.ExtendedIllegalArgumentException;
import com.ibm.as400.access.ObjectDoesNotExistException;
import com.ibm.as400.access.ProgramCall;
import com.ibm.as400.access.ProgramParameter;

import java.io.IOException;

/**
 * Instances of this class represent job subsystem objects on an OS/400
 * server.
 **/
public class OS400Subsystem
{
	private static final String copyright = "Copyright (C) 1997-2002 Example Corp and others.";

	private boolean error100_ = false;

	private AS400 		system_	;
	private String		sbsName_;
	private String      sbsLibrary_  ;

	private String      sbsStatus_ ;

	/**
	* Constructs a OS400Subsystem object.
	* @param system The host server.
	* @param sbsName The name of the Subsystem.
	* @param sbsLibrary The name of the Subsystem Library.
	**/
	public OS400Subsystem (AS400 system,
		String sbsName,
		String sbsLibrary)
	{
		if (system == null)
		{
			throw new NullPointerException("system");
		}
		if (sbsName == null)
		{
			throw new NullPointerException("sbsName");
		}
		if (sbsLibrary == null)
		{
			throw new NullPointerException("sbsLibrary");
		}

		// Names must be exactly 10 characters (blank padded)
		String name = sbsName.toUpperCase();
		// Uppercasing does not pad, so callers must blank-pad to exactly ten characters, for
		// example "QSYSWRK" as "QSYSWRK   ". The twenty-byte qualified name built in refresh
		// depends on this fixed width.
		if (name.length() != 10)
		{
			throw new ExtendedIllegalArgumentException("sbsName", 1);
		}

		String lib = sbsLibrary.toUpperCase();
		if (lib.length() != 10)
		{
			throw new ExtendedIllegalArgumentException("sbsLibrary", 1);
		}

		system_   = system;
		sbsName_  = name;
		sbsLibrary_ = lib;
	}

	/**
	 * Return the subsystem status
	 * @return human readable string for subsystem status
	 */
	public String getSbsStatus()
		throws  AS400Exception,
		AS400SecurityException,
		ErrorCompletingRequestException,
		InterruptedException,
		IOException,
		ObjectDoesNotExistException
	{
		refresh();
		// Status is fetched from the host on every call, never cached. The trim drops the blank
		// padding of the ten-byte field.
		return sbsStatus_.trim();
	}


	/**
	 * Returns the value of the subsystem name property.
	 * @return The subsystem name.
	 **/
	public String getSbsName()
	{
			return sbsName_;
	}

	/**
	* Returns the value of the subsystem library property.
	 * @return The subsystem library.
	 **/
	public String getSbsLibrary()
	{
			return sbsLibrary_;
	}

	/**
	 * Returns the system.
	 * @return The system.
	 **/
	public AS400 getSystem()
	{
		return system_;
	}

	/**
	 * Refreshes the attributes of the object by retrieving them from the system.
**/
	private void refresh()
		throws AS400Exception,
		AS400SecurityException,
		ErrorCompletingRequestException,
		InterruptedException,
		IOException,
		ObjectDoesNotExistException
	{
		String format = null;
		int len = 0;
		format = "SBSI0100";
		// The receiver must hold the status field read later: offset 28 plus length 10 is 38
		// bytes, within the 77 requested.
		len = 77;

		// CCSID of the system, used to convert the parameter data
		int ccsid = system_.getCcsid();


		ProgramParameter[] parms = new ProgramParameter[5];
		parms[0] = new ProgramParameter(len); // receiver variable

		parms[1] = new ProgramParameter(BinaryConverter.intToByteArray(len));
		// receiver variable length

		parms[2] = new ProgramParameter(CharConverter.stringToByteArray(ccsid, system_, format));
		// format name

		parms[3] = new ProgramParameter(CharConverter.stringToByteArray(ccsid, system_,
			(sbsName_+sbsLibrary_)));// subsystem description name and library
		parms[4] = new ProgramParameter(new byte[4]);

		ProgramCall pc = new ProgramCall(
			system_, 
			"/QSYS.LIB/QWDRSBSD.PGM", 
			parms);
		// Declares the host program thread-safe, which lets the toolbox run it on the calling job
		// rather than a separate server job.
		pc.setThreadSafe(true);

		// Run the program.
		if (pc.run() != true)
		{
			// Get the messages
			AS400Message[] messages = pc.getMessageList();
			// A failed call raises the host messages as an AS400Exception, and sbsStatus_ keeps
			// its previous value.
			throw new AS400Exception(messages);

		}

		// Get the parms returned from the program call
		byte[] outputData = parms[0].getOutputData();
		BinaryConverter.byteArrayToInt(outputData, 0);
		BinaryConverter.byteArrayToInt(outputData, 4);

		CharConverter conv = new CharConverter(ccsid, system_);
		// Offset 28 = Subsystem status for SBSI0100 format
		sbsStatus_ = conv.byteArrayToString(outputData, 28, 10);
	}

	/**
	 * Returns the qualified library name.
	 * @return the qualified library name.
	**/
	public String toString()
	{
		// Padding is kept, so the result looks like "QSYS      /QSYSWRK   ".
		StringBuffer buf = new StringBuffer(sbsLibrary_);
		buf.append('/');
		buf.append(sbsName_);
		return buf.toString();
	}
}
