package com.ibm.isc.war.deploy.servlet;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

/*
 * Parses a multipart form request. Uploaded file parts are written into the
 * given directory; the myButton, Check and componentUID form fields are kept
 * and can be read back with getParameter.
 */

public class FileUploadManager {
   
    String FileName = null;
    String Option;
    String myButton;
    String Check;
    String componentUID;
    String Boundary, dirPath;
    File f;
    int REPLACE = 0;
        
    Vector parameters = new Vector();
    Vector files = new Vector();

    ServletInputStream in;
    BufferedServletInputStream bsin;
    
   /* constructor 
    *  uses the servlet request to pull out the items sent in
    */
   FileUploadManager( HttpServletRequest request, String actualDirPath)
   {
   	dirPath=null;
   	String line;
   	String content_type = request.getContentType();
   	// find content type and get boundary.
   	// the boundary lines in the body are prefixed with "--", so prepend it here
   	int bound = content_type.lastIndexOf("boundary=");
   	Boundary = new StringBuffer().append("--").append( content_type.substring(bound+9)).toString(); 

   	try
   	{
   	    in = request.getInputStream();

    	    // Wrap the ServletInputStream with BufferedServletInputStream
    	    // that can read lines of input.
    	    bsin =  new BufferedServletInputStream(in);
    	    dirPath = actualDirPath;
	    // for each line, 
    	    for (line = bsin.readLine(); line != null; line = bsin.readLine())
      	    {
	    	
   	    	if( line.indexOf( "Content-Disposition") > -1 )
      	    	{
		    HandleContentDisposition( line );
      	    	}
      	    }
      	} 
      	catch ( IOException e) 
      	{
      	   e.printStackTrace();
    	    
   	    }
	}
   
	// this method returns an enumeration of the file names correpsonding to the returned files.
	// they correspond to the file parameters.
	Enumeration getFileNames()
	{
		Enumeration FileNames = files.elements();
		return FileNames;
	}
	 
	//returns the file handler given the file name of the client's file
	File getFile( String name )
	{
		return( f );
	}
	  
	 // returns an enumeration of the parameter names
	 Enumeration getParameterNames()
	 {
		Enumeration params = parameters.elements();
		return params;
	 }
	  
	 // returns the value of the parameter as a string given the parameter name
	 String getParameter(String name)
	 {
		if( name.equals("myButton") )
			return Option;
		else if( name.equals("Check") )
			return Check;
		else if (name.equals("componentUID"))
		        return componentUID;
		else 	
			return null;
		
	 }
	  
	 void MakeFileName( String line )
	 {
		int index = line.indexOf("filename=");
		if( index > -1 )
			index = index + 10;
		int end = line.indexOf("\"",index);
		FileName = line.substring(index, end);
		if( FileName.length() == 0 ) {
			FileName = null;
		}
   		files.addElement( FileName );
	 }
		
	/**
	* Creates a file with a specified filename for uploading to.
	*
	* @param   fileName
	* @return  new File object
	*/
	private File createUploadFile(String fileName) throws IOException {
		f = new File(dirPath, fileName);
		if ( !f.exists() ) {
			f.createNewFile();
		}
		else {
			String body = null;
			String ext = null;
			int dot = fileName.lastIndexOf(".");
			if ( dot != -1 ) {
				body = fileName.substring(0, dot);
				ext = fileName.substring(dot);  // includes "."
			}
			else {
				body = fileName;
				ext = "";
			}
			// Increase the count until an empty spot is found.
			// Max out at 9999 to avoid an infinite loop
			int count = 0;
			while ( f.exists() && count < 9999 ) {
				count++;
			 	fileName = body + count + ext;
			 	f = new File(dirPath, fileName);
			}
			f.createNewFile();
		}
		return f;
	}

	// handle file contents
	File HandleFileContents() throws IOException
	{
		String NextLine;
		String name = new String("Content-Type");
		boolean eof = false;
		// strip any client-side directory from the file name
		int isPath = Math.max(FileName.lastIndexOf("\\"), FileName.lastIndexOf("/"));
		NextLine = new String(FileName.substring(isPath + 1, FileName.length()));
		FileOutputStream os = null;
		File f = null;
		
		try {
			f = createUploadFile(NextLine);
			os = new FileOutputStream(f);
			
		  	NextLine = bsin.readLine();
			int type;
			type = NextLine.indexOf("Content-Type:");
			if ( type != -1 )
				type = type + 13;		// length of "Content-Type:"
			else
				type = 0;
			String contentType = NextLine.substring( type );
				// skip to the next line which should be blank.
				// now read straigt binary until you hit next boundary.
			boolean flushBuffer  = false;
			byte[] bigBuff = new byte[ 80 * 1024 ];	 // 80K buffer, independent of the stream's chunk sizes
			byte[] Buff1 = new byte[ 1024 ];
			byte[] Buff2 = new byte[ 1024 ];
			int Buff1Length = 0; 
			int Buff2Length = 0;
			int maxRead = bigBuff.length - Buff1.length - 2;  // this is the max read til we should write
			
			// prime the pumps by reading 2 lines into the 2 diff buffers and keep track of their size.
			if ( NextLine.indexOf("Content-Type:") != -1 )
				Buff1Length = in.readLine(Buff1, 0, Buff1.length);  
			Buff2Length = in.readLine(Buff2, 0, Buff2.length);
			do
			{
				int bigBuffCount = 0;
				do 
				{
					// The first buffer is only written once the second one is known not to be
					// the boundary, so the line break before the boundary can be left out of the file.
					// The big buffer collects the lines independently of what the stream returns per read.
					byte[] tmp = Buff1;
					Buff1 = Buff2;
					Buff1Length = Buff2Length;
					Buff2 = tmp;
					Buff2Length = in.readLine(Buff2, 0, Buff2.length);
					if ( isBoundaryLine( Boundary, Buff2 ) )
					{
						eof = true;
						Buff1Length -=2; // drop the line break that precedes the boundary
					}
					System.arraycopy( Buff1, 0, bigBuff, bigBuffCount, Buff1Length );
					bigBuffCount += Buff1Length;
					if(  bigBuffCount > maxRead )
						flushBuffer = true;	
				} while ( !flushBuffer && !eof ); 
				// write out whatever the big buffer holds
				os.write( bigBuff, 0, bigBuffCount);
				bigBuffCount = 0;
				flushBuffer = false;
			} while ( !eof );
			
		}	
		catch ( IOException ioe )
		{
			System.out.println("IO Exception" + ioe.getMessage());
			ioe.printStackTrace();
			// the partial file is not kept, so it cannot be taken for the upload
			if ( os != null ) {
				os.close();
				os = null;
			}
			if ( f != null )
				f.delete();
			throw ioe;
		}
		catch  (Exception e )
		{
			System.out.println("Caught an exception" + e.getMessage());
			e.printStackTrace();
		}
		finally {
			if ( os != null )
				os.close();
		}
		return f;
	}
	 
	// handles a Content-Disposition line: either a file part or one of the
	// known form fields, whose value is on the second line after it.
	void HandleContentDisposition( String line ) throws IOException
	{
		String NextLine = line;

		int isFile = line.indexOf("name=\"file\"");
		if( isFile > -1 )
		{	     
			MakeFileName( line );
			if ( FileName != null )
				f = HandleFileContents();
		}
		
		int isMyButton = line.indexOf("name=\"myButton\"");
		if( isMyButton > -1 )
		{
			try {
				NextLine = bsin.readLine();
				NextLine = bsin.readLine();
				Option = new String( NextLine ); 
				parameters.addElement("myButton");
			}
			catch ( Exception newException )
			{
				newException.printStackTrace();
			}
		}
		int isComponentUID = line.indexOf("name=\"componentUID\"");
		if( isComponentUID > -1 )
		{
			try {
				NextLine = bsin.readLine();
				NextLine = bsin.readLine();
				componentUID = new String(NextLine);
				parameters.addElement("componentUID");
			}
			catch ( Exception newException )
			{
				newException.printStackTrace();
			}
		}
		
		int isCheck = line.indexOf("name=\"Check\"");
		if( isCheck > -1 )
		{
			try {
				NextLine = bsin.readLine();
				NextLine = bsin.readLine();
				Check = new String( NextLine );
				parameters.addElement("Check");
			}
			catch ( Exception newException )
			{
				newException.printStackTrace();
			}
		}
	}
	

	private boolean isBoundaryLine ( String Boundary, byte []line )
	{
		// A line is a boundary line when it starts with the whole boundary string.

	    boolean result = true;

	    result = Boundary.length() <= line.length;
	    
	    for (int i=0;
		 result && i < Boundary.length() && i < line.length;
		 i++)
	    {
	    	if (Boundary.charAt(i) != line[i]) 
	    	{
				result = false;
	    	}
	    }
	    
			return result;
	}
}
