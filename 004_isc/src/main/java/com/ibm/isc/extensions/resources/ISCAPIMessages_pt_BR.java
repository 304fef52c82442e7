/*
 * Holds the Brazilian Portuguese message table for the ISC API, a ListResourceBundle serving
 * key/text rows from its static resources array. The _pt_BR suffix makes ResourceBundle.getBundle
 * use it for the pt_BR locale. A plain pt locale without the country does not match this class, so
 * its lookup goes on to the other candidate bundles.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * This is the translated message table for the ISC API.
 * <br>This is the Brazilian Portuguese translation table of ISCAPIMessages.
 */
@SuppressWarnings("all")
public class ISCAPIMessages_pt_BR extends ListResourceBundle {

    /**
     * ListResourceBundle calls this to fill its lookup table, expecting two-element rows of String
     * key and text object.
     */
    public Object[] [] getContents() {
      // No copy is made; the static table is returned as is.
      return resources;
    }
    
    /**
     * With arguments ("p1", "home"), ERROR_COULD_NOT_REMOVE_PORTLET_2 fills {0} with "p1" and {1}
     * with "home". ERROR_COULD_NOT_ADD_PORTLET_3 keeps {0}, {1}, {2} in order, unlike the Japanese
     * and Korean texts. The EJPTM code and key set match the other tables, so a message looked up
     * under any of these locales names the same error.
     */
    static private final Object[][] resources = {
        {"ERROR_COULD_NOT_ADD_PAGE_2",
         "EJPTM0012E: A p\u00e1gina para {0} n\u00e3o p\u00f4de ser inclu\u00edda em {1}."},
        {"ERROR_COULD_NOT_ADD_PORTLET_3",
         "EJPTM0000E: O portlet {0} n\u00e3o p\u00f4de ser ativado em {1} no {2}."},
        {"ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",
         "EJPTM0013E: N\u00e3o foi poss\u00edvel criar o PropertyValue[] a partir do Contexto {0}."},
        {"ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",
         "EJPTM0010E: N\u00e3o foi poss\u00edvel descobrir portlets na p\u00e1gina {0}."},
        {"ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",
         "EJPTM0014E: N\u00e3o foi poss\u00edvel obter a p\u00e1gina atual."},
        {"ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",
         "EJPTM0002E: N\u00e3o foi poss\u00edvel inicializar o Context-Handler."},
        {"ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",
         "EJPTM0001E: N\u00e3o foi poss\u00edvel inicializar o HandleFactory."},
        {"ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",
         "EJPTM0008E: N\u00e3o foi poss\u00edvel localizar o PortletDefinition {0}."},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",
         "EJPTM0005E: N\u00e3o foi poss\u00edvel fornecer novo contexto de p\u00e1gina {0} para {1}."},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",
         "EJPTM0006E: N\u00e3o foi poss\u00edvel fornecer novo contexto de portlet {0} para {1}."},
        {"ERROR_COULD_NOT_REMOVE_PAGE_1",
         "EJPTM0018E: N\u00e3o foi poss\u00edvel remover a p\u00e1gina {0}."},
        {"ERROR_COULD_NOT_REMOVE_PORTLET_2",
         "EJPTM0017E: N\u00e3o foi poss\u00edvel remover o portlet {0} da p\u00e1gina {1}."},
        {"ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",
         "EJPTM0003E: O ObjectID para o ponto de extens\u00e3o {0} n\u00e3o est\u00e1 definido."},
        {"ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",
         "EJPTM0011E: N\u00e3o foi poss\u00edvel recuperar modelo de conte\u00fado da p\u00e1gina {0}."},
        {"ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",
         "EJPTM0004E: N\u00e3o foi poss\u00edvel recuperar o Page-Iterator para BasePage {0}."},
        {"ERROR_COULD_NOT_SET_PAGE_0",
         "EJPTM0009E: N\u00e3o foi poss\u00edvel definir a p\u00e1gina atual."},
        {"ERROR_COULD_NOT_SET_PORTLET_0",
         "EJPTM0016E: N\u00e3o foi poss\u00edvel definir o portlet atual."},
        {"ERROR_GENERAL_EXCEPTION_1",
         "EJPTM0020E: Ocorreu uma exce\u00e7\u00e3o geral {0}."},
        {"ERROR_IN_MODEL_HANDLING_0",
         "EJPTM0015E: Ocorreu uma exce\u00e7\u00e3o em Model-Handling."},
        {"ERROR_PAGE_HANDLE_IS_NULL_1",
         "EJPTM0019E: PageHandle \u00e9 nulo {0}."},
        {"ERROR_PORTLET_INSTANCE_IS_NULL_0",
         "EJPTM0007E: Um portlet de destino n\u00e3o foi especificado no pedido."},
    };

}
