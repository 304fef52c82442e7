/*
 * One XML file of the console's repository (the folder PortletUtils.getBaseURI() names): read
 * as a DOM document, written back whole. A file not yet in the repository starts as the seed
 * of the same name shipped in com/ibm/isclite/repository/.
 */
package com.ibm.isclite.service.datastore;

import com.ibm.isc.ha.runtime.RepositoryException;
import com.ibm.isclite.portlet.util.PortletUtils;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class RepositoryFile {
	private final String name;
	public RepositoryFile(String name) { this.name = name; }
	public File getFile() { return new File(PortletUtils.getBaseURI(), name); }
	public synchronized Document load() throws RepositoryException {
		File f = getFile();
		try {
			if (!f.exists()) {
				f.getParentFile().mkdirs();
				try (InputStream seed = RepositoryFile.class.getResourceAsStream("/com/ibm/isclite/repository/" + name)) {
					if (seed == null) throw new IOException("no seed for " + name);
					Files.copy(seed, f.toPath());
				}
			}
			return builder().parse(f);
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new RepositoryException("jsp.message.error.repository.read", e);
		}
	}
	/** The shipped seed of the file. */
	public Document seed() throws com.ibm.isclite.runtime.CoreException {
		try (InputStream seed = RepositoryFile.class.getResourceAsStream("/com/ibm/isclite/repository/" + name)) {
			return builder().parse(seed);
		} catch (IOException | ParserConfigurationException | SAXException e) {
			throw new com.ibm.isclite.runtime.CoreException("jsp.message.error.repository.read", e);
		}
	}
	private static javax.xml.parsers.DocumentBuilder builder() throws ParserConfigurationException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		return dbf.newDocumentBuilder();
	}
	public synchronized void save(Document doc) throws RepositoryException {
		try {
			XPathExpression blank = XPathFactory.newInstance().newXPath().compile("//text()[normalize-space(.)='']");
			NodeList blanks = (NodeList) blank.evaluate(doc, XPathConstants.NODESET);
			for (int i = 0; i < blanks.getLength(); i++) blanks.item(i).getParentNode().removeChild(blanks.item(i));
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(getFile()));
		} catch (TransformerException | XPathExpressionException e) {
			throw new RepositoryException("jsp.message.error.repository.write", e);
		}
	}
	/** The document, for reading only: a repository that cannot be read is a runtime failure. */
	public Document read() {
		try {
			return load();
		} catch (RepositoryException e) {
			throw new IllegalStateException(getFile() + " cannot be read", e);
		}
	}
	/** The child elements of the element with that tag name. */
	public static List<Element> children(Element parent, String tag) {
		List<Element> list = new ArrayList<Element>();
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling())
			if (n instanceof Element && ((Element) n).getTagName().equals(tag)) list.add((Element) n);
		return list;
	}
	/** The document to change, for the services whose callers expect a CoreException. */
	public Document edit() throws com.ibm.isclite.runtime.CoreException {
		try {
			return load();
		} catch (RepositoryException e) {
			throw new com.ibm.isclite.runtime.CoreException(e.getMessage(), e);
		}
	}
	/** Writes the changed document, for the services whose callers expect a CoreException. */
	public void store(Document doc) throws com.ibm.isclite.runtime.CoreException {
		try {
			save(doc);
		} catch (RepositoryException e) {
			throw new com.ibm.isclite.runtime.CoreException(e.getMessage(), e);
		}
	}
}
