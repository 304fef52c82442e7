/*
 * Supplies the Spanish text for the same deploy and removal messages, which
 * ResourceBundle.getBundle selects through the _es suffix when the requested locale resolves to
 * Spanish. It uses the same keys and message codes as the English table. A caller asking for a key
 * such as PrereqComp therefore gets localized text, while the leading code, here CWLAA2019I, is
 * identical in every language and can be searched in logs regardless of locale. getContents
 * returns the static resources array, and ListResourceBundle builds its lookup map from that array
 * on first use.
 */
package com.ibm.isc.base.mesg.resources;

/**
 * Only the table differs from the English class; lookup, fallback and loading behaviour all come
 * from ListResourceBundle. For a locale such as es_MX, getBundle first tries a class with the
 * _es_MX suffix and settles on this one when none loads. A key missing from this table is then
 * looked up in the parent bundle rather than failing here. Because ResourceBundle instantiates the
 * class reflectively, it needs to remain public with an accessible no-argument constructor.
 */
public class deployMessages_es extends java.util.ListResourceBundle 
{
	/**
	 * Hands back the static array directly, not a copy, so all instances of this class share the
	 * same rows. ListResourceBundle copies each key and value pair into a map the first time any
	 * key is requested. A null key in any row makes that step throw NullPointerException, and for
	 * a repeated key only the value from its last row would remain.
	 */
	public Object[][] getContents() {
		// For example, getString("ErrReadFileinWar") returns "CWLAA2036E: No se ha podido leer el
		// archivo {0} en el archivo WAR {1}." with both markers still literal. Formatting that
		// pattern with the arguments help.xml and console.war fills {0} and {1} in that order,
		// giving "...leer el archivo help.xml en el archivo WAR console.war." The same argument
		// list works with the English pattern for this key.
		return resources;
	}

	/**
	 * Rows are key and value pairs in which only the second element is translated. The keys must
	 * match the ones callers pass, so renaming a key here alone would make getString fall back to
	 * a parent bundle or throw. Accented characters such as ó and é are written directly in the
	 * source, so the file must be compiled with an encoding that preserves them, or the served
	 * text is garbled. The {0} and {1} markers keep their numbers from the English text, so one
	 * argument list fills either language even where the word order differs.
	 */
	private static final Object[][] resources =
	{
		{ "parameterCheck","CWLAA2002E: Se ha producido un error de sintaxis." },
		{ "FileNotReadable","CWLAA2003E: No se puede leer el archivo {0}." },
		{ "parserBuildError","CWLAA2004E: No se puede construir el analizador Xerces." },
		{ "parserError","CWLAA2005E: No se puede analizar el archivo {0}. " },
		{ "warNotReadable","CWLAA2006E: No se puede leer el archivo WAR {0}." },
		{ "ErrDOMParseAttr","CWLAA2007E: Se ha producido un error al analizar los atributos en el archivo {0}." },
		{ "FileUpdateErr","CWLAA2008E: No se puede actualizar el archivo {0}." },
		{ "FileBadlyFormed","CWLAA2009E: El formato del archivo {0} no es correcto." },
		{ "resourceUnreadable","CWLAA2010E: No se ha encontrado el recurso {0} necesario. " },
		{ "SuccessfulXSL","CWLAA2011I: La transformación XSL de {0} ha sido satisfactoria." },
		{ "FailedXSL","CWLAA2012E: Se ha producido un error al transformar el archivo {0}." },
		{ "DeployingComponentWar","CWLAA2013I: Desplegando el archivo WAR {0}." },
		{ "UnDeployingComponentUID","CWLAA2014I: Eliminando el componente {0} de Integrated Solutions Console." },
		{ "PreReqsFound","CWLAA2015I: Los componentes de Integrated Solutions Console que constituyen un requisito previo deben desplegarse antes de que se despliegue este componente." },
		{ "DependancyFound","CWLAA2016I: Los componentes de Integrated Solutions Console que constituyen un requisito previo deben eliminarse antes de que se elimine este componente." },
		{ "PreReqsPassed","CWLAA2017I: Los componentes que constituyen un requisito previo han pasado correctamente la comprobación. Ahora este componente ya puede desplegarse." },
		{ "DependancyChkPassed","CWLAA2018I: Los componentes que constituyen un requisito previo han pasado correctamente la comprobación. Ahora este componente ya puede eliminarse." },
		{ "PrereqComp","CWLAA2019I: El componente {0} de Integrated Solutions Console es un requisito previo." },
		{ "DependComp","CWLAA2020I: El componente {0} de Integrated Solutions Console es un requisito previo." },
		{ "ErrParseFile","CWLAA2021E: Se ha producido un error al analizar el archivo {0}." },
		{ "ErrXMLAccessDeploy","CWLAA2022E: El mandato interno no puede desplegar el componente. " },
		{ "XMLAccessSuccessDeploy","CWLAA2023I: El mandato interno ha desplegado el componente correctamente. " },
		{ "FileNotFound","CWLAA2024E: No se ha podido encontrar el archivo {0}." },
		{ "DeployHelpDir","CWLAA2025I: Desplegando los conjuntos de ayuda en el directorio {0}. " },
		{ "DeployHelp","CWLAA2026I: Desplegando los conjuntos de ayuda." },
		{ "DeployHelpSuccess","CWLAA2027I: El conjunto de ayuda se ha desplegado correctamente para este componente de Integrated Solutions Console." },
		{ "ErrWarEclipse","CWLAA2028E: Se ha producido un error al extraer los conjuntos de ayuda para este componente de Integrated Solutions Console. " },
		{ "StatusGroupUserCreate","CWLAA2029I: Creando un ID de usuario de grupo de estado para habilitar este componente para mostrar el estado." },
		{ "StatusGroupUserCreateSuccess","CWLAA2030I: Se ha creado correctamente el ID de usuario del grupo de estado. " },
		{ "ErrStatusGroupUserCreate","CWLAA2031E: Se ha producido un error al crear el ID de usuario del grupo de estado." },
		{ "PersistingFile","CWLAA2032I: Guardando el archivo {0}. " },
		{ "PersistedFile","CWLAA2033I: Se ha guardado el archivo {0}." },
		{ "ErrUndeployDirCreation","CWLAA2034E: Se ha producido un error al crear el directorio {0} en el que guardar los archivos." },
		{ "ErrPersistFile","CWLAA2035E: Se ha producido un error al guardar el archivo {0}." },
		{ "ErrReadFileinWar","CWLAA2036E: No se ha podido leer el archivo {0} en el archivo WAR {1}." },
		{ "ErrFileRemoval","CWLAA2037E: No se ha podido suprimir el archivo {0}." },
		{ "PrereqVersionFail","CWLAA2038I: Actualmente, está desplegada la versión errónea del componente que constituye un requisito previo {0}.  La versión necesaria es {1}." },
		{ "DeployPreReqRetry","CWLAA2039I: En primer lugar, despliegue el componente{0} que constituye un requisito previo, versión{1} y, a continuación, intente desplegar este componente." },
		{ "DependVersionFail","CWLAA2040I: El componente {0} versión {1} actualmente es un requisito previo de otro componente. " },
		{ "DependChkRetry","CWLAA2041I: Elimine el componente {0}, versión{1} que es un requisito previo. A continuación, intente eliminar este componente. " },
		{ "ErrCompNotDeployed","CWLAA2042I: El componente {0} no está desplegado y, por lo tanto, no puede eliminarse." },
		{ "ErrCompAlreadyDeployed","CWLAA2043I: El componente {0} ya está desplegado.  No se llevarán a cabo más acciones." },
		{ "ErrXMLAccessUndeploy","CWLAA2044E: El mandato interno no ha podido eliminar el componente." },
		{ "XMLAccessSuccessUndeploy","CWLAA2045I: El mandato interno ha eliminado el componente correctamente. " },
		{ "HelpsetDeleted","CWLAA2046I: Se suprimido el conjunto de ayuda {0}." },
		{ "HelpSetNotFound","CWLAA2047I: La ayuda {0} no está desplegada y, por lo tanto, no puede eliminarse." },
		{ "ErrHelpSetDeletion","CWLAA2048E: No se ha podido eliminar el conjunto de ayuda {0}." },
		{ "StatusGroupUserRemove","CWLAA2049I: Eliminando ID de usuario de grupo de estado para este componente." },
		{ "StatusGroupUserRemoveSuccess","CWLAA2050I: Se ha eliminado correctamente el ID de usuario del grupo de estado." },
		{ "ErrStatusGroupUserRemove","CWLAA2051E: Se ha producido un error al eliminar el ID de usuario del grupo de estado." },
		{ "PersistedFileDeletion","CWLAA2052I: Suprimiendo el archivo {0}." },
		{ "PersistedFileDeletionSuccess","CWLAA2053I: Se ha suprimido el archivo {0}." },
		{ "ErrFileDeletion","CWLAA2054E: No se puede suprimir el archivo {0} del componente {1}." },
		{ "SuccessComponentDeploy","CWLAA2055I: El componente {0} se ha desplegado correctamente." },
		{ "SuccessComponentUndeploy","CWLAA2056I: El componente {0} se ha eliminado correctamente." },
		{ "ErrXformingFile","CWLAA2057E: Se ha producido un error al transferir el archivo {0}." },
		{ "ErrAuthCredentials","CWLAA2058E: Error en la autenticación. Las credenciales de autenticación no son válidas." },
		{ "ErrXMLAccess","CWLAA2059E: El mandato interno ha devuelto un error.  La operación solicitada no se ha realizado correctamente." },
		{ "ErrNlsXmlAccessDOM","CWLAA2060E: Se ha producido un error al procesar las versiones de idioma de los títulos de página." },
		{ "ErrCompNotExists","CWLAA2504E: Este componente no se ha desplegado y, por tanto, no se puede eliminar. No se llevarán a cabo más acciones." },
		{ "ErrCompExists","CWLAA2500E: Este componente ya está desplegado. No se llevarán a cabo más acciones." },
		{ "InfoChkLog","CWLAA2503I: Consulte los registros para obtener más detalles." },
		{ "InfoXmlAcc","CWLAA2507I: La operación interna se ha llevado a cabo correctamente." },
		{ "InfoFullSuccess","CWLAA2508I: La operación entera se ha llevado a cabo correctamente." },
		{ "ErrOperation","CWLAA2073E: La operación ha resultado anómala." },
		{ "ErrPreReqFail","CWLAA2501E: Este componente necesita un componente que es un requisito previo y que no se ha desplegado aún. Despliéguelo primero y, a continuación, inténtelo de nuevo. Consulte los registros para determinar cuál es el componente que constituye un requisito previo." },
		{ "ErrPreReqVerFail","CWLAA2502E: Este componente necesita un componente que es un requisito previo.  La versión correcta del componente que constituye un requisito previo no se ha desplegado.  Despliegue la versión correcta e inténtelo de nuevo. Consulte los registros para determinar cuál es el componente que constituye un requisito previo." },
		{ "ErrDependChkFail","CWLAA2505E: Hay otro componente desplegado que requiere este componente.  Elimine primero todos los componentes dependientes y, a continuación, trate de eliminar dicho componente." },
		{ "warNotFound","CWLAA2001E: No se puede encontrar el archivo WAR {0}. "},
		{ "ErrStatusUserCreate","CWLAA2510E: La operación de despliegue principal se ha llevado a cabo correctamente, pero se ha producido un error al crear el grupo de usuarios de estado para este componente. Consulte los registros para obtener más detalles."},
		{ "ErrDeployHelp", "CWLAA2509E: La operación de despliegue principal se ha llevado a cabo correctamente, pero se ha producido un error al desplegar los archivos de ayuda. Consulte los registros para obtener más detalles."},
		{ "ErrRemoveHelp","CWLAA2511E: La operación de despliegue principal se ha llevado a cabo correctamente, pero se ha producido un error al eliminar los archivos de ayuda. Consulte los registros para obtener más detalles."},
		{ "ErrRemoveStatusUser","CWLAA2512E: La operación de eliminación principal se ha llevado a cabo correctamente, pero se ha producido un error al eliminar el grupo de usuarios de estado para este compone nte. Consulte los registros para obtener más detalles."},
		{ "ErrRemoveDesc","CWLAA2513E: La operación de despliegue principal se ha llevado a cabo correctamente, pero se ha producido un error al suprimir uno de los descriptores XML para este componente. Consulte los registros para obtener más detalles."},
		{ "ErrCompNotDeployedReplace","CWLAA2075I: El componente {0} no está desplegado y, por lo tanto, no se puede sustituirse."},
		{ "ErrXMLValid","CWLAA2514E: Uno o varios archivos XML no son válidos. Consulte el registro para obtener más detalles."},
		{ "HelpClassNotFound","CWLAA2515E: La clase de Infocenter no se ha encontrado en el archivo jar de ayuda de Eclipse. El servidor Eclipse no se puede reiniciar."},
		{ "MethodNotFound","CWLAA2516E: El método principal no se ha encontrado en el archivo jar de ayuda de Eclipse. El servidor Eclipse no se puede reiniciar."},
		{ "InvocationTargetException","CWLAA2517E: EL método principal de destino no se ha encontrado en el archivo jar de ayuda de Eclipse. El servidor Eclipse no se puede reiniciar. "},
		{ "MalformedURLException","CWLAA2518E: EL URL del archivo jar de Eclipse no es correcto. El servidor Eclipse no se puede reiniciar."},
		{ "IllegalAccessException","CWLAA2519E: Se ha producido una excepción de acceso ilegal al acceder al archivo jar de ayuda de Eclipse. El servidor Eclipse no se puede reiniciar."},
		{ "InterruptedException","CWLAA2520E: Se ha interrumpido la inactividad de la hebra. Es posible que el servidor Eclipse no se haya reiniciado después de haberse detenido."},
		{ "HelpSetNotInstalled","CWLAA2521I: Los archivos de ayuda no están instalados para el componente y, por lo tanto, no se pueden eliminar."},
		{ "ErrNls","CWLAA2070E: Se ha producido un error al procesar un paquete de recursos."},
		{ "ErrXmlAcc","CWLAA2506E: Se ha producido una anomalía interna al llevar a cabo esta operación."},
		{ "ErrPOST","CWLAA2072E: Se ha producido un error durante la operación HTTP POST."},
		{ "ErrParserFeature","CWLAA2074E: El analizador no da soporte a la función {0}."},
		{ "ErrValidatingXML","CWLAA2071E: El archivo XML no es compatible con el esquema de Integrated Solutions Console."}			
	};
}
