package com.ibm.isc.update.silent;

import com.ibm.isc.update.ioservices.LogHandle;
import com.ibm.isc.update.mesg.IUIMessages;
import com.ibm.isc.update.ptf.OSUtil;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * IUI XML file parser
 */

public class XMLReaderIUI extends LogHandle{

	// Hashtables that contains fields from XML file
    private Hashtable installers;
    private Hashtable ants;
    /**
     * This holds FixesBean and CommandBean entries together, in the order their elements appear in
     * the file.
     */
    private Vector fixes;
    private Vector prodPrereqs;

    // Convenience variables
    private String location;
    /**
     * value holds text from the <parm> or <parm-ref> being parsed, and is reset to null after each
     * one.
     */
    private String value;
    /**
     * currentInstaller, currentParm and currentAnt name the most recently opened element of each
     * kind. Nested elements write into the tables they identify.
     */
    private String currentInstaller;
    private String currentParm;
    private String currentAnt;
    private String propFile;
    private String xmlFile;

    //Update variables
    private String updateID;
    private String updateName;
    private String updateDesc;
    private String updateBuildVer;
    private String updateBuildNum;

    /**
     * Creates a XML parser.
     */
	public XMLReaderIUI(String XMLfile, String Pfile) 
	throws java.io.IOException{

		installers = new Hashtable();
		ants = new Hashtable();
		fixes = new Vector(0);
		prodPrereqs = new Vector(0);
		location = "";
		value = null;
		currentInstaller = null;
		currentParm = null;
		currentAnt = null;
		propFile = null;
		xmlFile = null;
		updateID = null;
		updateName = null;
		updateDesc = null;
		updateBuildVer = null;
		updateBuildNum = null;
		
		propFile=Pfile;
		xmlFile=XMLfile;

		try{
			File input = new File(XMLfile);
			DocumentBuilderFactory factory =
			DocumentBuilderFactory.newInstance();
			// Validation is off, and no external DTD or external entity is loaded.
			factory.setValidating(false);
			// Do not resolve external general entities
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			DocumentBuilder parser = factory.newDocumentBuilder();
			Document doc = parser.parse(input);
			parseNode(doc);
		}
		catch (Exception e) {
			// Any failure in reading, validating or walking the tree ends up here, including
			// runtime exceptions from parseNode. The details go only to the log, because the
			// thrown IOException carries no message or cause.
			LogHandle.logPrint(IUIMessages.getString("CWLAA5006E",XMLfile));
			e.printStackTrace(LogHandle.getPrintWriter());
			LogHandle.logFlush();
			throw new java.io.IOException();
		} 
	}

	/**
     * Returns the name of the XML file being read.
     *
     * @return String - the name of the XML file being read
     */
	public String getName()
	{
		return xmlFile;
	}

	/**
     * Finds the top-most node, <update>, as well as the primary tag, <fixes>,
     * and sends it to be parsed.
     *
     * @param Document doc - DOM document containing the XML
     */
	private void parseNode(Document doc) {

		// getElementsByTagName searches every descendant in document order. Only the first <fixes>
		// whose parent is named "update" is used. Each misplaced <fixes> found before it logs an
		// error. If none qualifies, nothing is parsed and no exception is raised, so every
		// collection stays empty.
		Element elem = doc.getDocumentElement();
		NodeList itemList = elem.getElementsByTagName("fixes");
		Node id;
		Node parentID;
		for (int i = 0; i < itemList.getLength(); i++) {
			id = itemList.item(i);
			parentID = id.getParentNode();
			if ((parentID.getNodeName()).equalsIgnoreCase("update"))
			{
				parseUpdateNode(parentID);//call parseUpdateNode()
				// This walks the whole <update> element, not only <fixes>. Installers, ant
				// processes and prereqs that are siblings of <fixes> are read here.
				parseFromTop(parentID);
				break;
			} else {
				LogHandle.logPrint(
						IUIMessages.getString("CWLAA5007E",xmlFile));
				LogHandle.log("The root node must be <update>");
				LogHandle.logFlush();				
			}
		}
	}

	/** 
     * Beginning at the top of the tree, uses NodeList to list out all
     * available first-generation children nodes. These type of nodes
     * are then sent to have their subsequent nodes parsed.
     *
     * @param Node node - The XML node
     */
	private void parseFromTop(Node node) {
		NodeList children = node.getChildNodes();
		if ( children != null) {
			for (int i = 0; i < children.getLength(); i++) {
				parseTree(children.item(i));
			}
		} else 
			return;
	}

	/**
     * Finds out what type of node it is
     * and responds accordingly by parsing different details about
     * the nodes it's given. All values are sent to their
     * corresponding Hashtables.
     *
     * @param Node node - The XML node
     */
	private void parseTree(Node node) {
		NodeList list;

		// Only element nodes are handled. Text, comment and other node types reaching this switch
		// are ignored.
		switch (node.getNodeType()) {
		case Node.ELEMENT_NODE:				// Checks if it's an <ELEMENT> node
			if (node.getNodeName().equalsIgnoreCase("product-prereq")) { // Checks <product-prereq>
				ProdPrereqBean addProd = new ProdPrereqBean(); //New ProdPrereqBean
				parseProdPrereqNode(node, addProd);//call parseProdPrereqNode()
				prodPrereqs.add(addProd);
			} else if (node.getNodeName().equalsIgnoreCase("fixes")) {
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet			
			} else if (node.getNodeName().equalsIgnoreCase("fix")) { //Checks <fix>
				FixesBean addFix = new FixesBean(null, null, "fix"); //New FixesBean
				parseFixesNode(node, addFix); //call parseFixesNode()
				fixes.add(addFix);
			} else if (node.getNodeName().equalsIgnoreCase("fixpack")) { //Checks <fixpack>
				FixesBean addFix = new FixesBean(null, null, "fixpack"); //New FixesBean
				parseFixesNode(node, addFix); //call parseFixesNode()
				fixes.add(addFix);
			} else if (node.getNodeName().equalsIgnoreCase("command")) {//Checks <command>
				CommandBean addCommand = new CommandBean(null, null, null);//New CommandBean
				parseCommandNode(node, addCommand); //call parseCommandNode()
				fixes.add(addCommand);
			} else if (node.getNodeName().equalsIgnoreCase("ant-processors")) {
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														
			} else if (node.getNodeName().equalsIgnoreCase("ant-process")) { // Checks <ant-process>
				parseAntNode(node); //call parseAntNode()
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														// to go all the way down because don't know what
														// information is coming in.
			} else if (node.getNodeName().equalsIgnoreCase("ant-parm-list")) {
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														// to go all the way down because don't know what
														// information is coming in.	
			} else if (node.getNodeName().equalsIgnoreCase("ant-parm")) { // Checks <ant-parm>
				parseAntParmNode(node); //call parseAntParmNode()
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														// to go all the way down because don't know what
														// information is coming in.
			} else if (node.getNodeName().equalsIgnoreCase("installers")) {
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														// to go all the way down because don't know what
														// information is coming in.
			} else if (node.getNodeName().equalsIgnoreCase("installer")) { // Checks <installer>
				parseInstallerNode(node); //call parseInstallerNode()
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														// to go all the way down because don't know what
														// information is coming in.
			} else if (node.getNodeName().equalsIgnoreCase("invocation")) { // Checks <invocation>
				// Text children are concatenated into location. Element children, normally
				// <var-substitution>, append their quoted value to the same string. The result is
				// stored under the key "invocation" of the installer named by the last
				// <installer>. That means an <invocation> must come after an <installer> that had
				// a name attribute.
				location = "";
				list = node.getChildNodes();
				Node temp2;
				for (int i = 0; i < list.getLength(); i++) {
					temp2 = list.item(i);
					if (temp2.getNodeType() == Node.ELEMENT_NODE)
						parseTree(temp2);
					else if (temp2.getNodeType() == Node.TEXT_NODE) {
						location = location + temp2.getNodeValue();
					}

				}
				Hashtable store = (Hashtable) installers.get(currentInstaller);
				store.put("invocation", location);
				// location is cleared again so the next <invocation> or <var-substitution> starts
				// from an empty string.
				location = "";

			} else if (node.getNodeName().equalsIgnoreCase("var-substitution")) { // Checks <var-substitution>
				parseVarSubNode(node); //call method parseVarSubNode()

			} else if (node.getNodeName().equalsIgnoreCase("parm-list")) {
				parseFromTop(node); //call parseFromTop because it doesn't find a child yet
														// to go all the way down because don't know what
														// information is coming in.
			} else if (node.getNodeName().equalsIgnoreCase("parm")) { // Checks <parm>
				// This first stores keyword under the lower-cased parm name. The loop below then
				// appends to it through setParmValue.
				parseParmNode(node); //call method parseParmNode()

				/* Could have plain text or other nodes(var-substitution) */
				list = node.getChildNodes();
				Node temp2;
				for (int i = 0; i < list.getLength(); i++) {
					temp2 = list.item(i);
					// After each element child, its location is appended to the parm's keyword.
					if (temp2.getNodeType() == Node.ELEMENT_NODE) {
						parseTree(temp2);
						setParmValue(location);
						location = "";
					} else if (temp2.getNodeType() == Node.TEXT_NODE) {
						// Only the last text child is kept, because each text node overwrites
						// value. It is appended once, after the loop.
						value = temp2.getNodeValue();
					}
				}
				if (value != null)
					setParmValue(value); // In case a parm has both back to back
										 // (option-refs and plain text)
				value = null;

			} else if (node.getNodeName().equalsIgnoreCase("parm-ref")) { // Checks <parm-ref>
				parseParmNode(node); //call method parseParmNode()

				/* Only plain text is read here */
				list = node.getChildNodes();
				Node temp2;
				for (int i = 0; i < list.getLength(); i++) {
					temp2 = list.item(i);
					if (temp2.getNodeType() == Node.TEXT_NODE) {
						value = temp2.getNodeValue();
					}
				}
				if (value != null)
					setParmValue(value);
				value = null;

			} else {
				LogHandle.logPrint(IUIMessages.getString("CWLAA5006E",xmlFile));
				LogHandle.logFlush();
			}

			break;
		}
	}   // End of parseTree(Node node) method

	/**
     * Parses the <update> node.
     *
     * @param Node node - XML Node called <update> containing all the main indexes
     * of the .xml file
     */
	private void parseUpdateNode(Node node){
		// Attribute names are matched case-insensitively. Unknown attributes are logged but do not
		// stop parsing.
		NamedNodeMap attributes = node.getAttributes();
		Node current ;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("id")){
				setUpdateID(current.getNodeValue());
			}
			else if (current.getNodeName().equalsIgnoreCase("product-name")){

				setUpdateName(current.getNodeValue());
			}
			else if (current.getNodeName().equalsIgnoreCase("description")){

				setUpdateDesc(current.getNodeValue());
			}
			else if (current.getNodeName().equalsIgnoreCase("build-version")){

				setUpdateBuildVer(current.getNodeValue());
			}
			else if (current.getNodeName().equalsIgnoreCase("build-number")){

				setUpdateBuildNum(current.getNodeValue());
			}
			else {
				LogHandle.log("Unknown Node Name Found In <update>");
			}
		}
	}

	/**
     * Sets the Update ID.
     *
     * @param String id - String that represents the Update ID
     */
	private void setUpdateID(String id){
		updateID = id;
	}
	
	/**
     * Returns the Update ID.
     *
     * @return  String - String that represents the Update ID
     */
	public String getUpdateID(){
		return updateID;
	}
	
	/**
     * Sets the Update Name.
     *
     * @param String name - String that represents the Update name
     */
	private void setUpdateName(String name){
		updateName = name;
	}

	/**
     * Returns the Update Name.
     *
     * @return  String - String that represents the Update name
     */
	public String getUpdateName(){
		return updateName;
	}

	/**
     * Sets the Update Description.
     *
     * @param String desc - String that represents the Update Description
     */
	private void setUpdateDesc(String desc){
		updateDesc = desc;
	}
	
	/**
     * Gets the Update Description.
     *
     * @return String - String that represents the Update Description
     */
	public String getUpdateDesc(){
		return updateDesc;
	}

	/**
     * Sets the Update Build Version.
     *
     * @param String buildVer - String that represents the Update Build Version
     */
	private void setUpdateBuildVer(String buildVer){
		updateBuildVer = buildVer;
	}

	/**
     * Returns the Update Build Version.
     *
     * @return String - String that represents the Update Build Version
     */
	public String getUpdateBuildVer(){
		return updateBuildVer;
	}

	/**
     * Sets the Update Build Number.
     *
     * @param String buildNum - String that represents the Update Build Number
     */
	private void setUpdateBuildNum(String buildNum){
		updateBuildNum = buildNum;
	}
	
	/**
     * Returns the Update Build Number.
     *
     * @return String - String that represents the Update Build Number
     */
	public String getUpdateBuildNum(){
		return updateBuildNum;
	}	
	
	/**
     * Parses the <product-prereq> node.
     *
     * @param Node node - XML Node called <product-prereq>
     * 
     *  @param ProdPrereqBean newProdPrereq - Bean store prod-prereq details
     */
	private void parseProdPrereqNode(Node node,ProdPrereqBean newProdPrereq){
		String productID = "";
		String buildVersion = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current ;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("product-id")){
				productID = current.getNodeValue();
				newProdPrereq.setProdID(productID);  

			}
			else if (current.getNodeName().equalsIgnoreCase("build-version")){
				buildVersion = current.getNodeValue();
				newProdPrereq.setBuildVersion(buildVersion); 

			}
			else {
				LogHandle.log("Unknown Node Name Found In <product-prereq>");
			}
		}

	}   // End of parseProdPrereqNode(Node node) method
	
	/**
     * Parses the <Fixes> node.
     *
     * @param Node node - XML Node called <fix> or <fixpack>
     * 
     * @param FixesBean newFix - Bean store fix details
     */
	private void parseFixesNode(Node node, FixesBean newFix) {
		String name = "";
		String installer = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current ;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("name")){
				name = current.getNodeValue();
				/* name could contain .jar which we don't want */
				if (name.indexOf(".jar") > -1 )
					name = name.substring(0, name.indexOf(".jar"));
				newFix.setFixName(name);
			}
			else if (current.getNodeName().equalsIgnoreCase("installer")){
				installer = current.getNodeValue();
				newFix.setFixInstaller(installer);  
			}
			else {
				LogHandle.log("Unknown Node Name Found In <fixes>");
			}
		}

	}   // End of parseFixesNode(Node node) method

	/**
     * Parses the <Command> node.
     *
     * @param Node node - XML Node called <command> containing the information to
     * run the ant processor.
     *
     * @param CommandBean newCommand - Bean to store Command's details
     */
	private void parseCommandNode(Node node, CommandBean newCommand){
		String antName = "";
		String installTask = "";
		String uninstallTask = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current ;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("ant-name")){
				antName = current.getNodeValue();
				/* antName could contain .xml which we don't want */
				if (antName.indexOf(".xml") > -1)
					antName = antName.substring(0, antName.indexOf(".xml"));
				newCommand.setAntFileName(antName);

			}
			else if (current.getNodeName().equalsIgnoreCase("install-task")){
				installTask = current.getNodeValue();
				newCommand.setInstallTask(installTask);  
			}
			else if (current.getNodeName().equalsIgnoreCase("uninstall-task")){
				uninstallTask = current.getNodeValue();
				newCommand.setUninstallTask(uninstallTask);  
			}
			else {
				LogHandle.log("Unknown Node Name Found In <command>");
			}
		}
	}   // End of parseCommandNode(Node node) method


	/**
     * Parses the <ant-process> node.
     *
     * @param Node node - XML Node called <ant-process>.
     * A Hashtable is made to store the parms of each ant process.
     */
	private void parseAntNode(Node node){
		String antName = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current ;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("ant-name")){
				antName = current.getNodeValue();
				// A repeated ant-name replaces the earlier table, so parms collected for the first
				// occurrence are lost.
				ants.put(antName, new Hashtable()); 
				currentAnt = antName;  // Used in parm values


			} else {
				LogHandle.log("Unknown Node Name Found In <ant-process>");
			}
		}
	}   // End of parseAntNode(Node node) method

	/**
     * Parses the <Ant-Parm> node.
     *
     * @param Node node - contains all the ant parms
     */
	private void parseAntParmNode(Node node){

		String property = "";
		String value = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current ;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("property")){
				property = current.getNodeValue();
			}
			else if (current.getNodeName().equalsIgnoreCase("value")){
				value = current.getNodeValue();

			}
			else {
				LogHandle.log("Unknown Node Name Found In <ant-parm>");
			}
		}
		// Find the table of current <ant-parm>
		Hashtable antParms = (Hashtable)ants.get(currentAnt);	
		// Certain value tokens are replaced by runtime values. Any other value is stored
		// literally. A missing value attribute stores "".
		if ( value.equals("isc_home")){
			value = UpdateInstaller.isc_home;
		}else if ( value.equals("fixDir")){
			String tmpVal = UpdateInstaller.args.fixDir;
			// One trailing backslash is removed, then one trailing slash. For example, "C:\fixes\"
			// gives "C:\fixes", and "/tmp/fix//" gives "/tmp/fix/".
			if (tmpVal.endsWith("\\")){
				tmpVal = tmpVal.substring(0, tmpVal.lastIndexOf("\\"));
			}
			if (tmpVal.endsWith("/")){
				tmpVal = tmpVal.substring(0, tmpVal.lastIndexOf("/"));
			}			
			value = tmpVal;
		}else if ( value.equals("was_home")){
		    // On iSeries the user-home variant is used instead of the install home.
		    if (OSUtil.isISeries()) {
		        value = UpdateInstaller.was_user_home;
		    } else {
		        value = UpdateInstaller.was_home;
		    }
		}else if ( value.equals("wps_home")){
			if (OSUtil.isISeries()) {
				value = UpdateInstaller.wps_user_home;
			} else {
				value = UpdateInstaller.wps_home;
			}
		}else if (value.equals("iui_home")) {
            String tmpVal = UpdateInstaller.iui_execution_directory;
            if (tmpVal.endsWith("\\")) {
                tmpVal = tmpVal.substring(0, tmpVal.lastIndexOf("\\"));
            }
            if (tmpVal.endsWith("/")) {
                tmpVal = tmpVal.substring(0, tmpVal.lastIndexOf("/"));
            }
            value = tmpVal;
        }else if ( value.equals("wasAdmin")){
			// Add the global value of wasAdmin to the Ant only if it has been input.
			
			if ((UpdateInstaller.args.wasAdminInput)){
				  value = UpdateInstaller.args.wasAdmin;
			}else {
				  // Not filled
				  LogHandle.log(
					IUIMessages.getString("CWLAA5042W",value,currentAnt));
						
			}
			
		}else if ( value.equals("wasAdminPw")){
			// Add the global value of wasAdminPw to the Ant only if it has been input.
			
			if ((UpdateInstaller.args.wasAdminPwInput)){
					 value = UpdateInstaller.args.wasAdminPw;
			}else {
					// Not filled
				  LogHandle.log(
					IUIMessages.getString("CWLAA5042W",value,currentAnt));
			}
			
		}

		antParms.put(property,value);
		LogHandle.logFlush();
	}   // End of parseAntParmNode(Node node) method

	/**
     * Parses the <Installer> nodes.
     *
     * @param Node node - Contains every element between
     * <installer> and </installer> such as nodes with <parm-list>
     */
	private void parseInstallerNode(Node node) {
		String name = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("name")) {
				name = current.getNodeValue();
				// A repeated installer name replaces the earlier table, discarding its parms and
				// invocation.
				installers.put(name, new Hashtable()); 
				currentInstaller = name; // Used in parm values
			} else {
				LogHandle.log("Unknown Node Name Found In <installer>");
			}
		}
	}  // End of parseInstallerNode(Node node) method

	/**
     * Parses the variable substitution "var-substitution" nodes.
     *
     * @param Node node - The XML node
     */
	private void parseVarSubNode(Node node) {
		// Note: Uses properties to look up all Substitutions except local Substitutions
		//       that are handled by IUI.
		String name = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("name")) {
				name = current.getNodeValue();
				String varName = name;
				PropertiesArgs subProp = new PropertiesArgs();
				// Unlike the "was_home" token in <ant-parm>, WAS_HOME here always resolves to
				// was_home, even on iSeries. Only WPS_HOME switches to the user home.
				if (name.equalsIgnoreCase("WPS_HOME")) {
				    if (OSUtil.isISeries()) {
				        name = UpdateInstaller.wps_user_home;
				    } else {
				        name = UpdateInstaller.wps_home;
				    }
				} else if (name.equalsIgnoreCase("WAS_HOME")) {
				    name = UpdateInstaller.was_home;
				} else if (name.equalsIgnoreCase("ECLIPSE_HOME")) {
				    name = UpdateInstaller.eclipse_home;
				} else {
					// Names other than the three built-ins are looked up in the properties file
					// given to the constructor.
					name = subProp.ISCPropArgs(propFile, name);
				}

				// The resolved value is wrapped in double quotes and appended to location. For
				// example, /opt/app becomes "/opt/app". An unresolved name appends nothing and
				// logs an error naming the XML file, the variable and the properties file.
				if (name != null) {
					location = location + '"' + name + '"';
				} else {

					LogHandle.logPrint(IUIMessages.getString(
							"CWLAA5011E", new Object[] {xmlFile,varName,propFile}));
					LogHandle.logFlush();
				}

			}
		}
	}  // End of parseVarSubNode(Node node) method

	/**
     * Parses the <parm> nodes.
     *
     * @param Node node - The <parm> or <parm-ref> node
     */
	private void parseParmNode(Node node) {
		String name = "";
		String keyword = "";
		NamedNodeMap attributes = node.getAttributes();
		Node current;

		for (int i = 0; i < attributes.getLength(); i++) {
			current = attributes.item(i);
			if (current.getNodeName().equalsIgnoreCase("name")) {
				name = current.getNodeValue();
				/* Parm names are stored in lower case */
				name = name.toLowerCase();

				currentParm = name; // Used in parm values

			} else if (current.getNodeName().equalsIgnoreCase("keyword")) {
				keyword = current.getNodeValue();
			} else {
				LogHandle.log("Unknown Node Name Found In <parm>");
			}
		}

		// The parm is added to the table of the most recent <installer>. Without a name attribute,
		// the key is "" and currentParm keeps the previous parm's name.
		Hashtable parms = (Hashtable) installers.get(currentInstaller);
		parms.put(name, keyword); 
	} // End of parseParmNode(Node node) method

	/**
     * Appends a value to the keyword of the current parm of the current installer.
     *
     * @param String value - The String value to append
     */
	private void setParmValue(String value) {
		Hashtable parms = (Hashtable) installers.get(currentInstaller);

		String keyword = (String) parms.get(currentParm);
		// A single space is inserted between the existing keyword and the appended value. For
		// example, keyword "-p" and value "8080" give "-p 8080". With an empty keyword the result
		// starts with a space.
		keyword = keyword + " " + value;
		parms.put(currentParm, keyword);

	} // End of setParmValue(String value) method

	
	/**
     * Returns fixes vector.
     *
     * @return fixes
     */

	public Vector getFixes(){
		// The collections are created in the constructor and never set to null, so the getters
		// always return the live instance. Changes made by callers affect this reader's data.
		if (fixes == null) 
			return null;
		else
			return fixes;
	}  // End of getFixes() method
	
	/**
     * Returns product pre-requiqsite vector.
     *
     * @return prodPrereq
     */

	public Vector getProdPrereqs(){
		if (prodPrereqs == null) 
			return null;
		else
			return prodPrereqs;
	}  // End of getProdPrereqs() method

	/**
     * Returns Installers Hashtable.
     *
     * @return installers
     */
	public Hashtable getInstallers(){
		if (installers == null) 
			return null;
		else
			return installers;
	}  // End of getInstallers() method

	/**
     * Returns ant processes Hashtable.
     *
     * @return ants
     */
	public Hashtable getAnts(){
		if (ants == null) 
			return null;
		else
			return ants;
	}  // End of getAnts() method

}
