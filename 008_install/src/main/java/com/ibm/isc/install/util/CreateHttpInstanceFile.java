/*
 * Creates an HTTP server instance on an IBM i system by calling the QzuiCreateInstance procedure
 * of a service program through the jt400 library. Both main and createHttpServer set the name, the
 * config file and a root of "/www/<name>/", then call createHttpInstanceFile. That method packs
 * these values into fixed-width parameters, runs the call, prints any returned messages and
 * disconnects the AS400 object held by the instance.
 */
package com.ibm.isc.install.util;

import com.ibm.as400.access.AS400;
import com.ibm.as400.access.AS400Bin4;
import com.ibm.as400.access.AS400DataType;
import com.ibm.as400.access.AS400Message;
import com.ibm.as400.access.AS400Structure;
import com.ibm.as400.access.AS400Text;
import com.ibm.as400.access.ProgramParameter;
import com.ibm.as400.access.ServiceProgramCall;

public class CreateHttpInstanceFile {

	/**
	 * Reads args[0] and args[1] without checking the count, so with fewer than two arguments only
	 * the usage line prints before the array access throws.
	 */
	public static void main(String[] args) {
		System.out.println("Usage: QSH CMD('java -cp /builduser:/QIBM/ProdData/HTTP/Public/jt400/lib/jt400.jar CreateHttpInstanceFile <new_http_instance_name> <path_to_httpd.conf_file>')");
		CreateHttpInstanceFile inst = new CreateHttpInstanceFile();
		inst.setHttpServerName(args[0].trim());
		inst.setHttpRelativeConfigFileName(args[1]);
		inst.setHttpServerRootSlash("/www/" + inst.getHttpServerName() + "/");
		boolean result = inst.createHttpInstanceFile();
		System.out.println("Result:" + Boolean.toString(result));

	}

	/**
	 * Unlike main, this does not trim the name; it returns 0 when the procedure call ran and 1
	 * otherwise.
	 */
	public static int createHttpServer(String serverName, String configFile) {
		CreateHttpInstanceFile inst = new CreateHttpInstanceFile();
		inst.setHttpServerName(serverName);
		inst.setHttpRelativeConfigFileName(configFile);
		inst.setHttpServerRootSlash("/www/" + inst.getHttpServerName() + "/");
		boolean result = inst.createHttpInstanceFile();
		System.out.println("Result:" + Boolean.toString(result));
		return result ? 0 : 1;
	}

	private String httpServerName = "";

    public String getHttpServerName() {
        return httpServerName;
    }

    public void setHttpServerName(String httpserver) {
        this.httpServerName = httpserver;
    }

	private String httpRelativeConfigFileName = "";

    public String getHttpRelativeConfigFileName() {
        return httpRelativeConfigFileName;
    }

    public void setHttpRelativeConfigFileName(String httpconfigfile) {
        this.httpRelativeConfigFileName = httpconfigfile;
    }

	private String httpServerRootSlash = "";

    public String getHttpServerRootSlash() {
        return httpServerRootSlash;
    }

    public void setHttpServerRootSlash(String httpserverrootslash) {
        this.httpServerRootSlash = httpserverrootslash;
    }

	/**
	 * Shared by each call of createHttpInstanceFile on this object, whose finally block
	 * disconnects all its services after every call.
	 */
	private AS400 as400 = new AS400();

	public AS400 getAS400() {
		return as400;
	}

	protected boolean createHttpInstanceFile() {
		int BY_REF = ProgramParameter.PASS_BY_REFERENCE;
		int BY_VAL = ProgramParameter.PASS_BY_VALUE;

		ProgramParameter[] parms = new ProgramParameter[5];

		// The first parameter is a 10-byte text field, so the name is cut or space-padded to 10,
		// e.g. "MYSERVER" becomes "MYSERVER  ".
		String httpNamePadded = paddString(getHttpServerName(), 10);
		AS400Text nameArg = new AS400Text(10, getAS400());

		// The order and sizes of these fields set the byte layout passed to the procedure;
		// inputValues below must list its objects in the same order, with a String for each text
		// field and an Integer for each Bin4.
		AS400DataType inputStruct[] = {
				new AS400Text(10, getAS400()), /* serverName size=10 char */
				new AS400Text(2, getAS400()), /* align size=2 char */
				new AS400Bin4(),     /* confOptionSize size=4 bin */
				new AS400Bin4(),     /* numConfOption size=4 bin */
				new AS400Text(10, getAS400()), /* httpServerInstance size=10 char */
				new AS400Text(10, getAS400()), /* usrAdmin size=10 char */
				new AS400Text(10, getAS400()), /* jvmInstance size=10 char */
				new AS400Text(10, getAS400()),  /* usrAdminJVM size=10 char */
				new AS400Text(512, getAS400()),   /* httpRelativeConfigFilename size=512 char */
				new AS400Text(512, getAS400()) /* httpServerRootSlash size=512 char */
		};
		AS400Structure inputConv = new AS400Structure(inputStruct);
		String padConfFile = paddString(getHttpRelativeConfigFileName(), 512);
		String padRoot = paddString(getHttpServerRootSlash(), 512);
		// "*GLOBAL" padded to 10 fills serverName, httpServerInstance and jvmInstance, while both
		// user fields get 10 blanks and both option counts are zero.
		String globalPad = paddString("*GLOBAL", 10);
		Object inputValues[] = {
				globalPad, /* serverName */
				"  ",                      /* align */
				new Integer(0),            /* confOptionSize */
				new Integer(0),            /* numConfOption */
				globalPad,        			/* httpServerInstance */
				paddString("", 10), 		   /* usrAdmin */
				globalPad,             /* jvmInstance */
				paddString("", 10),           /* usrAdminJVM */
				padConfFile, /* httpRelativeConfigFilename */
				padRoot /* httpServerRootSlash */
		};

        byte errcodeBytes[] = new byte[16];
		for (int i = 0; i < 16; i++) {
            errcodeBytes[i] =0;
        }

		try {
			AS400Bin4 bin4 = new AS400Bin4();
			AS400Text format = new AS400Text(8, getAS400());
			parms[0] = new ProgramParameter(BY_REF, nameArg.toBytes(httpNamePadded));
			parms[1] = new ProgramParameter(BY_REF, inputConv.toBytes(inputValues));
			// Passes the packed structure's length as a 4-byte binary: 10+2+4+4+4*10+512+512 =
			// 1084 bytes.
			parms[2] = new ProgramParameter(BY_REF, bin4.toBytes(inputConv.getByteLength()));
			parms[3] = new ProgramParameter(BY_REF, format.toBytes("INSD0110") );
			parms[4] = new ProgramParameter(BY_REF, errcodeBytes);

			ServiceProgramCall spc = new ServiceProgramCall(getAS400());
			// A true result from run leads to returning true whatever integer the procedure hands
			// back, since retval is only printed.
			if (spc.run(getAS400(), "/QSYS.LIB/QHTTPSVR.LIB/QZHBCONF.SRVPGM", "QzuiCreateInstance", ServiceProgramCall.RETURN_INTEGER, parms)) {
				int retval = bin4.toInt(spc.getReturnValue());
				System.out.println("Return is: " + retval);
				AS400Message[] messageList = spc.getMessageList();
				for (int i = 0; i < messageList.length; i++)
				{
				    System.out.print("MessageID:" + messageList[i].getID());
				    System.out.println(" MessageText:" + messageList[i].getText());
				}
				return true;
			}
			else {
				// Messages are printed on this path too, so the reason for a failed call shows in
				// the console output.
				AS400Message[] messageList = spc.getMessageList();
				for (int i = 0; i < messageList.length; i++)
				{
				    System.out.print("MessageID:" + messageList[i].getID());
				    System.out.println(" MessageText:" + messageList[i].getText());
				}
				return false;
			}
		}
		catch(Exception e) {
			// Any exception is printed here and then falls through to the final return false.
			System.out.println("ExceptionMessage:"+ e.getMessage());
			e.printStackTrace();
		}
		finally {
			// Runs after either return or an exception, so the connection is closed on every path.
			getAS400().disconnectAllServices();
		}
		return false;
	}

	/**
	 * Returns null for null input; otherwise returns exactly len characters, e.g. ("abc", 5) gives
	 * "abc  " and ("abcdef", 5) gives "abcde".
	 */
	public String paddString(String in, int len) {
		if (in == null)
			return null;
		int beginIndx = 0;
		if (in.length() >= len) {
			int endIndx = len;

			String subStr = in.substring(beginIndx, endIndx);
			return subStr;
		} else {
			StringBuffer outBuff = new StringBuffer(in);

			for (int i = in.length(); i < len; i++) {
				outBuff.append(" ");
			}
			String outStr = outBuff.toString();
			return outStr;
		}

	}

}
