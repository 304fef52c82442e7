/*
 * Supplies the Brazilian Portuguese text for the tasking message keys through
 * java.util.ResourceBundle, which picks this class by its _pt_BR suffix for that locale. The base
 * ListResourceBundle loads the table returned by getContents on first use and answers every later
 * lookup from its own cached map. A key absent from this table falls back to the parent bundle
 * chain.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * Contains messages issued by tasking classes during the processing of 
 * an Action request.
 */
public class TaskingMessages_pt_BR extends ListResourceBundle
{
     /**
      * Returns the static table itself, so every instance of this bundle shares one array.
      * ListResourceBundle reads it only while building its lookup map, and a null entry there
      * causes a NullPointerException.
      */
     public Object[][] getContents() { return resources; }

     /**
      * Rows need not follow the numbers in the message identifiers, since lookup goes by key and
      * row order has no effect. Each message keeps the same CWLAA identifier as the matching key
      * in the other locale bundles. Any {n} placeholder must keep its index, because the caller
      * supplies arguments by position. In PORTLET_NOT_CREATED the portlet is still {1} and the
      * application {0}, even though Portuguese word order differs.
      */
     private static final Object[][] resources =
     {
         {"MISSING_ACCESS","CWLAA1002E: O usuário {0} não possui permissão para executar uma ação solicitada."},
         {"UNEXPECTED","CWLAA1001E: Ocorreu um erro inesperado. Entre em contato com o representante de serviço."},
         {"PAGE_NOT_FOUND","CWLAA1004E: A página base {0} não foi localizada. O usuário pode não ter permissão suficiente para visualizar a página."},
         {"TEMPLATE_UID_INFO","CWLAA1005I: A página base a ser ativada é {0} ."},
         {"REDIRECT","CWLAA1006E: Ocorreu um problema ao criar o URL redirecionado. Entre em contato com o representante de serviço."},
         {"CREATE_URL","CWLAA1007E: Ocorreu um erro ao criar o redirecionamento para o URL."},
         {"NO_PAGE_UID_FOUND","CWLAA1008E: O UID para a página solicitada está ausente no URL de pedido."},
         {"ACTION_FAILED","CWLAA1009E: Ocorreu um erro ao enviar uma ação a um portlet."},
         {"PORTLET_DISCOVERY_FAILED","CWLAA1010E: Ocorreu um erro no repositório de dados ao descobrir as instâncias de portlet na página."},
         {"NOTIFY_LISTENER_FAILED_DB","CWLAA1011E: Ocorreu um erro no repositório de dados ao notificar um atendente de  instância de portlet de um evento fechado."},
         {"LISTENER_UNEXPECTED_ERROR","CWLAA1012E: Um atendente de instância de portlet gerou um erro ao receber um evento fechado."},
         {"AUTO_PAGE_DELETE_FAILED","CWLAA1013E: Ocorreu um erro ao excluir as páginas após o final de uma sessão do usuário."},
         {"MODEL_ERROR","CWLAA1014E: Ocorreu um erro ao consultar um modelo de portal."},
         {"PORTLET_TITLE_ERROR_DB","CWLAA1015E: Ocorreu um erro no repositório de dados ao recuperar o título do portlet {0}."},
         {"COMMAND_EXCEPTION","CWLAA1016E: Ocorreu um CommandException. A ação solicitada não pode ser executada."},
         {"COMMAND_FAILED_EXCEPTION","CWLAA1017E: Ocorreu um CommandFailedException. A ação solicitada não pode ser executada."},
         {"COMMAND_FAILED","CWLAA1003E: A ação solicitada não foi bem-sucedida. Entre em contato com o representante de serviço."},
         {"PORTLET_NOT_CREATED","CWLAA1019E: O portlet {1} concreto no aplicativo portlet {0} concreto não pode ser ativado no contexto."},
         {"PAGE_NOT_CREATED","CWLAA1020E: A página {0} não pode ser ativada no contexto."},
         {"NULL_PORTLET_INSTANCE","CWLAA1021E: O portlet de destino não foi especificado no pedido. "},
         {"NULL_PAGE_HANDLE","CWLAA1022E: Uma página de destino não foi especificado no pedido."},
         {"PORTLET_APPL_NOT_FOUND","CWLAA1023E: O aplicativo de portlet {0} concreto não está instalado."},
         {"PORTLET_NOT_FOUND","CWLAA1024E: O portlet {0} concreto não foi localizado no aplicativo portlet concreto especificado."}
     };
}
