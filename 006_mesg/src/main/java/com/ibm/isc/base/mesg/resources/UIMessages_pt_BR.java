/*
 * Brazilian Portuguese text for the UIMessages bundle. For a pt_BR locale,
 * ResourceBundle.getBundle tries this class first, then the pt bundle, then the base bundle, so a
 * key missing here is taken from those; a plain pt locale never selects this class. The
 * ListResourceBundle superclass reads the rows from getContents into its key map.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.

public class UIMessages_pt_BR extends ListResourceBundle {
	/**
	 * Returns the shared static array, which the superclass reads once to fill its lookup.
	 */
	public Object[][] getContents() {
     return resources;
	}

	/**
	 * Each row pairs a key with its message; the seven keys and their CWLAA codes match the other
	 * language classes, and trailing spaces in a value are kept.
	 */
	private static final Object[][] resources = { 
		{"ISC_WELCOME_COMPS1", "CWLAA3503E: Ocorreu um erro ao recuperar a lista de conjuntos utilizando APIs do datastore. A lista de conjuntos não pode ser exibida na página de Boas-Vindas do Integrated Solutions Console."},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E: Ocorreu um erro de entrada/saída ao recuperar a lista de componentes utilizando as APIS do datastore. A lista de conjuntos não pode ser exibida na página de Boas-Vindas do Integrated Solutions Console."},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E:  A chave para título do conjunto conforme especificado no componente xml não foi localizada, portanto o título do conjunto exibido é o valor isckey.  "},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E:  O pacote de recurso especificado no componente xml não foi localizado, portanto o título do conjunto exibido é o valor isckey."},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E: Ocorreu um erro ao tratar de um pedido. A ação solicitada na página de Boas-Vindas do Integrated Solutions Console não foi bem-sucedida."},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E: Ocorreu uma exceção de acionador na Biblioteca de Componentes da Web. A ação solicitada na página de Boas-Vindas do Integrated Solutions Console não foi bem-sucedida."},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: Ocorreu uma exceção durante a conversão da chave do formato utf 8 para o formato unicode, o título do conjunto pode não ser exibido corretamente. "}

	};
}
