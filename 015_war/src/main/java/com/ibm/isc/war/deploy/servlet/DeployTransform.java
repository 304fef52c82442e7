package com.ibm.isc.war.deploy.servlet;

import java.util.Dictionary;
import java.util.Enumeration;

import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamSource;

/**
 * This class handles any transformations that need to take place within the deployer process.
 *
 * 
 */
public class DeployTransform
{
    private static final String copyright = "Licensed Materials - Property of IBM, " //$NON-NLS-1$
        + "(C) Copyright IBM Corp. 2003" +  //$NON-NLS-1$
        " - All Rights reserved. " +  //$NON-NLS-1$
        "US Government Users Restricted Rights - Use, duplication or disclosure " +  //$NON-NLS-1$
        "restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    TransformerFactory tFactory = null;

    Source xslSource = null;

    /**
     * Constructor
     * 
     * @param xsl the Source for the XSL stylesheet to be used
     */
    public DeployTransform(Source xsl)
    {
        // One factory per instance, created once and reused for every transform call.
        tFactory = TransformerFactory.newInstance ();
        // A Source backed by a stream can be read only once, so such an instance supports a single
        // transform.
        xslSource = xsl;
    }

    /**
     * Constructor
     * 
     * @param xslFileName name of the file containing the XSL stylesheet to be used.
     */
    public DeployTransform(String xslFileName)
    {
        // The string is used as a system ID, so the stylesheet is re-read by name each time a
        // Transformer is built.
        this(new StreamSource(xslFileName));
    }

    /**
     * 
     * @param xml the Source for the xml document to be processed.
     * @param output the target of the output.
     * @throws Exception if the transformation fails
     */
    public void transform(Source xml, Result output) throws Exception
    {
        // A null dictionary means no stylesheet parameters are set.
        transform(xml, null, output);
    }

    /**
     * 
     * @param xml xml the Source for the xml document to be processed.
     * @param parms a list of parameters to be passed to the transformation
     * @param output the target of the output.
     * @throws Exception if the transformation fails
     */
	public void transform(Source xml, Dictionary parms, Result output) throws Exception {
		// Get a Transformer for the specified XSL
		Transformer t = tFactory.newTransformer(xslSource);

		// A fresh Transformer is built on each call, so parameters never carry over between calls.
		// Keys and values must be Strings, or the casts below throw ClassCastException.
		if (parms != null) {
			Enumeration keys = parms.keys();
			while (keys.hasMoreElements()) {
				String name = (String) keys.nextElement();
				String value = (String) parms.get(name);
				t.setParameter(name, value);
			}
		}

		// Transform the document by applying a set of transformation instructions
		t.transform(xml, output);
	}
}
