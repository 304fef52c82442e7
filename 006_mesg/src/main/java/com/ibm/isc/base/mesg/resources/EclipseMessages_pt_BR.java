/*
 * Holds the Brazilian Portuguese texts of ten help-launch error messages as key/text pairs.
 * ResourceBundle.getBundle picks this class for the pt_BR locale, and ListResourceBundle turns the
 * rows returned by getContents into its key lookup. A key missing here falls back to the less
 * specific bundles in the chain.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

public class EclipseMessages_pt_BR extends ListResourceBundle {
	/**
	 * Hands back the shared static table, not a copy; ListResourceBundle reads it when it first
	 * builds its lookup, so the rows below are the only place the texts live.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each row is a {key, text} pair, and the order of rows does not matter to lookup. Each text
	 * keeps the message ID that the same key has in the other EclipseMessages locale classes, so a
	 * logged ID reads the same in every language.
	 */
	private static final Object[][] resources = {

	{ "ADMIN_PORTLET_HELP", "CWLAA3006E: Ocorreu um erro ao criar o URL de ajuda para um portlet de administração no Integrated Solutions Console. A ajuda do Portlet não pode ser exibida." },
	{ "CONSOLE_PORTLET_HELP", "CWLAA3005E: Ocorreu um erro ao criar o URL de ajuda para um portlet Integrated Solutions Console. A ajuda do Portlet não pode ser exibida." },
	{ "CURRENT_PAGE", "CWLAA3008E: Ocorreu um erro ao recuperar a página atual. A página de ajuda não pode ser exibida." },
	{ "ECLIPSE_CONNECTION_FILE", "CWLAA3003E: O arquivo .connection não foi localizado. A ajuda para o Integrated Solutions Console não pode ser iniciada." },
	{ "ECLIPSE_HOME", "CWLAA3002E: Ocorreu um erro ao ler o diretório pessoal Eclipse do arquivo wps.properties. A ajuda para o Integrated Solutions Console não pode ser iniciada." },
	{ "ECLIPSE_PORT", "CWLAA3004E: Ocorreu um erro ao ler a porta para Eclipse. A ajuda para o Integrated Solutions Console não pode ser iniciada." },
	{ "ERROR_PAGE_HELP", "CWLAA3010E: Ocorreu uma exceção inesperada na marcação pageHelp. A página de ajuda não pode ser exibida." },
	{ "ERROR_PAGE_HELP_TAG", "CWLAA3009E: Ocorreu um erro ao recuperar e criar o URL de ajuda para a página Integrated Solutions Console. A página de ajuda não pode ser exibida." },
	{ "PAGE_HELP", "CWLAA3007E: Ocorreu um erro ao criar o URL de ajuda para uma página do Integrated Solutions Console. A página de ajuda não pode ser exibida." },
	{ "WPS_PRPERTIES_FILE", "CWLAA3001E: O arquivo wps.properties não foi localizado. A ajuda para o Integrated Solutions Console não pode ser iniciada." },
	
	};
}
