/*
 * Supplies the Brazilian Portuguese texts for the deploy and remove messages of Integrated
 * Solutions Console components, as a ListResourceBundle keyed by short message names. When the
 * standard ResourceBundle lookup resolves this class for the pt_BR locale, it calls getContents to
 * read the key/text pairs into its own table. Later lookups by key are served from that table.
 * Each text begins with a CWLAA code and may carry positional placeholders such as {0} and {1},
 * which the caller fills in, for example with MessageFormat. A key missing here is looked up in a
 * parent bundle found through the usual locale fallback, if one exists.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * The resources for deployMessages_pt_BR
 */
public class deployMessages_pt_BR extends ListResourceBundle {

	/**
	 * ResourceBundle constructor
	 */
	public deployMessages_pt_BR() {
	} //constructor


	/**
	 * Overrides getContents
	 * @return The array of resources
	 */
	public Object[][] getContents() {
		// Returns the static array itself, not a copy; ListResourceBundle reads it when it first
		// builds its lookup table, taking column 0 of each row as the String key and column 1 as
		// the value. For example, getString("warNotFound") yields "CWLAA2001E: Não foi possível
		// localizar o arquivo WAR {0}. ", and formatting that with "app.war" puts the name in
		// place of {0}. Each row must have exactly two elements, and each key must be a non-null
		// String, or loading the bundle fails.
		return resources;
	} //getContents


	/**
	 * The messages
	 */
  static private final Object[][] resources = {

	{"warNotFound", "CWLAA2001E: N\u00e3o foi poss\u00edvel localizar o arquivo WAR {0}. "},
	{"parameterCheck", "CWLAA2002E: Ocorreu um erro de sintaxe."},
	{"warNotReadable", "CWLAA2006E: N\u00e3o \u00e9 poss\u00edvel ler o arquivo WAR {0}."},
	{"FileNotReadable", "CWLAA2003E: N\u00e3o \u00e9 poss\u00edvel ler o arquivo {0}."},
	{"parserBuildError", "CWLAA2004E: N\u00e3o \u00e9 poss\u00edvel construir o analisador Xerces."},
	{"parserError", "CWLAA2005E: N\u00e3o \u00e9 poss\u00edvel analisar o arquivo {0}. "},
	{"resourceUnreadable", "CWLAA2010E: O recurso {0} requerido n\u00e3o foi localizado. "},
	{"FileBadlyFormed", "CWLAA2009E: O formato do arquivo {0} n\u00e3o est\u00e1 correto."},
	{"FileUpdateErr", "CWLAA2008E: N\u00e3o \u00e9 poss\u00edvel atualizar o arquivo {0}."},
	{"ErrDOMParseAttr", "CWLAA2007E: Ocorreu um erro ao analisar os atributos no arquivo {0}."},
	{"FailedXSL", "CWLAA2012E: Ocorreu um erro ao transformar o arquivo {0}."},
	{"SuccessfulXSL", "CWLAA2011I: A transforma\u00e7\u00e3o XSL de {0} foi bem-sucedida."},
	{"DeployingComponentWar", "CWLAA2013I: Implementando o arquivo WAR {0}."},
	{"UnDeployingComponentUID", "CWLAA2014I: Removendo o componente {0} do Integrated Solutions Console."},
	{"DeployPreReqRetry", "CWLAA2039I: Primeiramente implemente o componente {0}, vers\u00e3o {1} de pr\u00e9-requisito e, ent\u00e3o, tente implementar esse componente."},
	{"PreReqsFound", "CWLAA2015I: Os componentes do Integrated Solutions Console de pr\u00e9-requisito devem ser implementados antes que este componente seja implementado."},
	{"DependancyFound", "CWLAA2016I: Os componentes do Integrated Solutions Console de pr\u00e9-requisito devem ser removidos antes que este componente seja removido."},
	{"PreReqsPassed", "CWLAA2017I: A verifica\u00e7\u00e3o de componentes de pr\u00e9-requisito foi transmitida. Esse componente pode ser implementado agora."},
	{"DependancyChkPassed", "CWLAA2018I: A verifica\u00e7\u00e3o de componentes de pr\u00e9-requisito foi transmitida. Esse componente pode ser removido agora."},
	{"DependChkRetry", "CWLAA2041I: Remova o componente de pr\u00e9-requisito {0}, vers\u00e3o {1}. Em seguida, tentar remover este componente."},
	{"PrereqComp", "CWLAA2019I: O componente {0} do Integrated Solutions Console \u00e9 um pr\u00e9-requisito."},
	{"DependComp", "CWLAA2020I: O componente {0} do Integrated Solutions Console \u00e9 um pr\u00e9-requisito."},
	{"ErrParseFile", "CWLAA2021E: Ocorreu um erro ao analisar o arquivo {0}."},
	{"XMLAccessSuccessDeploy", "CWLAA2023I: O comando interno implementou o componente com \u00eaxito. "},
	{"ErrXMLAccessDeploy", "CWLAA2022E: O comando interno n\u00e3o pode implementar o componente. "},
	{"ErrXMLAccessUndeploy", "CWLAA2044E: O comando interno falhou ao remover o componente."},
	{"XMLAccessSuccessUndeploy", "CWLAA2045I: O comando interno removeu o componente com \u00eaxito. "},
	{"FileNotFound", "CWLAA2024E: O arquivo {0} n\u00e3o foi localizado."},
	{"DeployHelpDir", "CWLAA2025I: Implementando os conjuntos de ajuda no diret\u00f3rio {0}. "},
	{"DeployHelp", "CWLAA2026I: Implementando os conjuntos de ajuda."},
	{"DeployHelpSuccess", "CWLAA2027I: O conjunto de ajuda foi implementado com \u00eaxito para este componente do Integrated Solutions Console."},
	{"HelpSetNotInstalled", "CWLAA2521I: Os arquivos de ajuda n\u00e3o est\u00e3o instalados para o componente e, portanto, n\u00e3o podem ser removidos."},
	{"ErrWarEclipse", "CWLAA2028E: Erro ao extrair o conjunto de ajuda para este componente do Integrated Solutions Console. "},
	{"ErrStatusGroupUserCreate", "CWLAA2031E: Ocorreu um erro durante a cria\u00e7\u00e3o do ID do usu\u00e1rio do grupo de status."},
	{"StatusGroupUserCreate", "CWLAA2029I: Criando um ID de usu\u00e1rio de grupos de status para ativar esse componente para consultar status."},
	{"StatusGroupUserCreateSuccess", "CWLAA2030I: O ID do usu\u00e1rio do grupo de status foi criado com \u00eaxito. "},
	{"PersistingFile", "CWLAA2032I: Salvando o arquivo {0}. "},
	{"PersistedFile", "CWLAA2033I: Arquivo {0} salvo."},
	{"ErrUndeployDirCreation", "CWLAA2034E: Ocorreu um erro durante a cria\u00e7\u00e3o do diret\u00f3rio {0} para salvar os arquivos."},
	{"ErrFileRemoval", "CWLAA2037E: O arquivo {0} n\u00e3o pode ser exclu\u00eddo."},
	{"ErrReadFileinWar", "CWLAA2036E: N\u00e3o \u00e9 poss\u00edvel ler o arquivo {0} no arquivo WAR {1}."},
	{"ErrPersistFile", "CWLAA2035E: Ocorreu um erro ao salvar o arquivo {0}."},
	{"PrereqVersionFail", "CWLAA2038I: A vers\u00e3o errada do componente de pr\u00e9-requisito {0} est\u00e1 atualmente implementada. A vers\u00e3o requerida \u00e9 a {1}."},
	{"DependVersionFail", "CWLAA2040I: O componente {0} vers\u00e3o {1} \u00e9 atualmente um pr\u00e9-requisito para outro componente. "},
	{"ErrCompAlreadyDeployed", "CWLAA2043I: O componente {0} j\u00e1 est\u00e1 implementado. Nenhuma outra a\u00e7\u00e3o ser\u00e1 executada."},
	{"PersistedFileDeletion", "CWLAA2052I: Excluindo o arquivo {0}."},
	{"PersistedFileDeletionSuccess", "CWLAA2053I: Arquivo {0} exclu\u00eddo."},
	{"ErrFileDeletion", "CWLAA2054E: O arquivo {0} no componente {1} n\u00e3o pode ser exclu\u00eddo."},
	{"SuccessComponentDeploy", "CWLAA2055I: O componente {0} foi implementado com \u00eaxito."},
	{"SuccessComponentUndeploy", "CWLAA2056I: O componente {0} foi removido com \u00eaxito."},
	{"ErrXformingFile", "CWLAA2057E: Erro ao transformar o arquivo {0}."},
	{"ErrAuthCredentials", "CWLAA2058E: Falha na autentica\u00e7\u00e3o. As credenciais de autentica\u00e7\u00e3o n\u00e3o s\u00e3o v\u00e1lidas."},
	{"ErrNlsXmlAccessDOM", "CWLAA2060E: Ocorreu um erro ao processar as vers\u00f5es do idioma dos t\u00edtulos de p\u00e1gina."},
	{"ErrXMLAccess", "CWLAA2059E: O comando interno retornou um erro. A opera\u00e7\u00e3o n\u00e3o foi bem-sucedida."},
	{"ErrOperation", "CWLAA2073E: Falha na opera\u00e7\u00e3o."},
	{"ErrPOST", "CWLAA2072E: Ocorreu um erro durante a opera\u00e7\u00e3o HTTP POST."},
	{"ErrValidatingXML", "CWLAA2071E: O arquivo XML n\u00e3o est\u00e1 em conformidade com o esquema para o Integrated Solutions Console."},
	{"ErrNls", "CWLAA2070E: Erro ao processar o pacote de recursos."},
	{"ErrParserFeature", "CWLAA2074E: O analisador n\u00e3o suporta o recurso {0}."},
	{"ErrPreReqFail", "CWLAA2501E: Esse componente requer um componente de pr\u00e9-requisito que n\u00e3o foi implementado. Implemente o componente de pr\u00e9-requisito primeiro e, em seguida, tente novamente. Verifique os logs para determinar o componente de pr\u00e9-requisito requerido."},
	{"ErrPreReqVerFail", "CWLAA2502E: Esse componente requer um componente de pr\u00e9-requisito. A vers\u00e3o correta do componente de pr\u00e9-requisito n\u00e3o foi implementado. Implemente a vers\u00e3o correta e tente novamente. Verifique os logs para determinar o componente de pr\u00e9-requisito requerido."},
	{"ErrCompExists", "CWLAA2500E: Esse componente j\u00e1 est\u00e1 implementado. Nenhuma outra a\u00e7\u00e3o ser\u00e1 executada."},
	{"ErrCompNotExists", "CWLAA2504E: Este componente n\u00e3o est\u00e1 implementado e, portanto, n\u00e3o pode ser removido. Nenhuma outra a\u00e7\u00e3o ser\u00e1 executada."},
	{"ErrCompNotDeployed", "CWLAA2042I: O componente {0} n\u00e3o est\u00e1 implementado e, portanto, n\u00e3o pode ser removido."},
	{"ErrCompNotDeployedReplace", "CWLAA2075I: O componente {0} n\u00e3o \u00e9 implementado e, portanto, n\u00e3o pode ser substitu\u00eddo."},
	{"ErrDependChkFail", "CWLAA2505E: Outro componente implementado requer este componente. Primeiro remova todos os componentes dependentes e, em seguida, tente remover este componente."},
	{"ErrXmlAcc", "CWLAA2506E: Houve uma falha interna ao executar esta opera\u00e7\u00e3o."},
	{"InfoChkLog", "CWLAA2503I: Verifique os logs para obter mais detalhes."},
	{"InfoXmlAcc", "CWLAA2507I: A opera\u00e7\u00e3o interna foi conclu\u00edda com \u00eaxito."},
	{"InfoFullSuccess", "CWLAA2508I: Toda a opera\u00e7\u00e3o foi conclu\u00edda com \u00eaxito."},
	{"ErrDeployHelp", "CWLAA2509E: A principal opera\u00e7\u00e3o de implementa\u00e7\u00e3o foi conclu\u00edda com \u00eaxito, mas ocorreu um erro ao implementar os arquivos de ajuda. Verifique os logs para obter mais detalhes."},
	{"ErrStatusUserCreate", "CWLAA2510E: A principal opera\u00e7\u00e3o de implementa\u00e7\u00e3o foi conclu\u00edda com \u00eaxito, mas ocorreu um erro ao criar o grupo de usu\u00e1rio de status para este componente. Verifique os logs para obter mais detalhes."},
	{"ErrRemoveHelp", "CWLAA2511E: A principal opera\u00e7\u00e3o de remo\u00e7\u00e3o foi conclu\u00edda com \u00eaxito, mas ocorreu um erro ao remover os arquivos de ajuda. Verifique os logs para obter mais detalhes."},
	{"ErrRemoveStatusUser", "CWLAA2512E: A principal opera\u00e7\u00e3o de remo\u00e7\u00e3o foi conclu\u00edda com \u00eaxito, mas ocorreu um erro ao remover o grupo de usu\u00e1rio de status para este componente. Verifique os logs para obter mais detalhes."},
	{"ErrRemoveDesc", "CWLAA2513E: A principal opera\u00e7\u00e3o de implementa\u00e7\u00e3o foi conclu\u00edda com \u00eaxito, mas ocorreu um erro ao excluir um dos descritores XML para este componente. Verifique os logs para obter mais detalhes."},
	{"HelpsetDeleted", "CWLAA2046I: O conjunto de ajuda {0} foi exclu\u00eddo."},
	{"HelpClassNotFound", "CWLAA2515E: A classe Infocenter n\u00e3o foi localizada no arquivo Jar de Ajuda do Eclipse. O servidor Eclipse n\u00e3o pode ser iniciado novamente."},
	{"HelpSetNotFound", "CWLAA2047I: A ajuda {0} n\u00e3o est\u00e1 implementada e, portanto, n\u00e3o pode ser removida."},
	{"ErrHelpSetDeletion", "CWLAA2048E: N\u00e3o \u00e9 poss\u00edvel remover o conjunto de ajuda {0}."},
	{"StatusGroupUserRemove", "CWLAA2049I: Removendo o ID de usu\u00e1rio do grupo de status para este componente."},
	{"StatusGroupUserRemoveSuccess", "CWLAA2050I: O ID do usu\u00e1rio do grupo de status foi removido com \u00eaxito."},
	{"ErrStatusGroupUserRemove", "CWLAA2051E: Erro ao remover o ID do usu\u00e1rio do grupo de status."},
	{"ErrXMLValid", "CWLAA2514E: Um ou mais arquivos XML n\u00e3o s\u00e3o v\u00e1lidos. Verifique o log para obter detalhes."},
	{"MethodNotFound", "CWLAA2516E: O m\u00e9todo Main n\u00e3o foi localizado no arquivo Jar de Ajuda do Eclipse. O servidor Eclipse n\u00e3o pode ser iniciado novamente."},
	{"InvocationTargetException", "CWLAA2517E: O principal m\u00e9todo Target n\u00e3o foi localizado no arquivo Jar de Ajuda do Eclipse. O servidor Eclipse n\u00e3o pode ser iniciado novamente. "},
	{"MalformedURLException", "CWLAA2518E: O URL para o arquivo Jar do Eclipse n\u00e3o est\u00e1 correto. O servidor Eclipse n\u00e3o pode ser iniciado novamente."},
	{"IllegalAccessException", "CWLAA2519E: Ocorreu uma exce\u00e7\u00e3o de acesso inv\u00e1lido ao acessar o arquivo Jar de Ajuda do Eclipse. O servidor Eclipse n\u00e3o pode ser iniciado novamente."},
	{"InterruptedException", "CWLAA2520E: A suspens\u00e3o de encadeamento foi interrompida. O servidor Eclipse n\u00e3o pode ter iniciado novamente ap\u00f3s a parada."}
};

} //deployMessages_pt_BR
