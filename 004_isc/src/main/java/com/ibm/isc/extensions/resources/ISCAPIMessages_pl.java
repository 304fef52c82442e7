/*
 * Holds the Polish counterpart of the ISC API message table, a ListResourceBundle whose
 * getContents exposes a static array of key/text rows. ResourceBundle.getBundle chooses it for
 * Polish locales from the _pl class-name suffix.
 */
package com.ibm.isc.extensions.resources;

import java.util.ListResourceBundle;

/**
 * This is the translated message table for the ISC API.
 * <br>This is the Polish translation table of ISCAPIMessages.
 */
@SuppressWarnings("all")
public class ISCAPIMessages_pl extends ListResourceBundle {

    /**
     * Supplies the rows that ListResourceBundle turns into its key-to-text map. Keys are matched
     * exactly, case included, so a key spelled differently from the one a caller asks for is not
     * found here and the lookup moves on to the parent bundle.
     */
    public Object[] [] getContents() {
      // Hands back the shared static array directly; the bundle copies its rows into its own
      // lookup map when first used.
      return resources;
    }
    
    static private final Object[][] resources = {
        {"ERROR_COULD_NOT_ADD_PAGE_2",
         "EJPTM0012E: Nie mo\u017cna doda\u0107 strony {0} pod {1}."},
        {"ERROR_COULD_NOT_ADD_PORTLET_3",
         "EJPTM0000E: Nie mo\u017cna uruchomi\u0107 portletu {0} na {1} pod {2}."},
        {"ERROR_COULD_NOT_CREATE_PROPERTY_VALUES_FROM_CONTEXT_1",
         "EJPTM0013E: Nie mo\u017cna utworzy\u0107 obiektu PropertyValue[] z kontekstu {0}."},
        {"ERROR_COULD_NOT_DISCOVER_PORTLETS_ON_PAGE_1",
         "EJPTM0010E: Na stronie {0} nie mo\u017cna wykry\u0107 portlet\u00f3w."},
        {"ERROR_COULD_NOT_GET_CURRENT_PAGE_ID_0",
         "EJPTM0014E: Nie mo\u017cna pobra\u0107 bie\u017c\u0105cej strony."},
        {"ERROR_COULD_NOT_INITIALIZE_CONTEXT_HANDLER_0",
         "EJPTM0002E: Nie mo\u017cna zainicjowa\u0107 procedury obs\u0142ugi kontekstu."},
        {"ERROR_COULD_NOT_INITIALIZE_HANDLE_FACTORY_0",
         "EJPTM0001E: Nie mo\u017cna zainicjowa\u0107 obiektu HandleFactory."},
        {"ERROR_COULD_NOT_MAP_PORTLET_DEFINITION_1",
         "EJPTM0008E: Nie mo\u017cna znale\u017a\u0107 obiektu PortletDefinition {0}."},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PAGE_CONTEXT_2",
         "EJPTM0005E: Nie mo\u017cna udost\u0119pni\u0107 nowego kontekstu strony {0} dla {1}."},
        {"ERROR_COULD_NOT_PROVIDE_NEW_PORTLET_CONTEXT_2",
         "EJPTM0006E: Nie mo\u017cna udost\u0119pni\u0107 nowego kontekstu portletu {0} dla {1}."},
        {"ERROR_COULD_NOT_REMOVE_PAGE_1",
         "EJPTM0018E: Nie mo\u017cna usun\u0105\u0107 strony {0}."},
        {"ERROR_COULD_NOT_REMOVE_PORTLET_2",
         "EJPTM0017E: Nie mo\u017cna usun\u0105\u0107 portletu {0} ze strony {1}."},
        {"ERROR_COULD_NOT_RESOLVE_EXTENSION_POINT_ID_1",
         "EJPTM0003E: Nie zdefiniowano identyfikatora obiektu punktu rozszerzenia {0}."},
        {"ERROR_COULD_NOT_RETRIEVE_CONTENT_MODEL_1",
         "EJPTM0011E: Nie mo\u017cna odczyta\u0107 modelu tre\u015bci strony {0}."},
        {"ERROR_COULD_NOT_RETRIEVE_PAGE_ITERATOR_1",
         "EJPTM0004E: Nie mo\u017cna odczyta\u0107 iteratora stron obiektu BasePage {0}."},
        {"ERROR_COULD_NOT_SET_PAGE_0",
         "EJPTM0009E: Nie mo\u017cna ustawi\u0107 bie\u017c\u0105cej strony."},
        {"ERROR_COULD_NOT_SET_PORTLET_0",
         "EJPTM0016E: Nie mo\u017cna ustawi\u0107 bie\u017c\u0105cego portletu."},
        {"ERROR_GENERAL_EXCEPTION_1",
         "EJPTM0020E: Wyst\u0105pi\u0142 wyj\u0105tek og\u00f3lny {0}."},
        {"ERROR_IN_MODEL_HANDLING_0",
         "EJPTM0015E: W procedurze obs\u0142ugi modelu zg\u0142oszony zosta\u0142 wyj\u0105tek."},
        {"ERROR_PAGE_HANDLE_IS_NULL_1",
         "EJPTM0019E: Obiekt PageHandle ma warto\u015b\u0107 null {0}."},
        {"ERROR_PORTLET_INSTANCE_IS_NULL_0",
         "EJPTM0007E: W \u017c\u0105daniu nie okre\u015blono portletu docelowego."},
    };

}
