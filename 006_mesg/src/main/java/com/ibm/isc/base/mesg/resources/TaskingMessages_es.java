/*
 * Provides the Spanish texts for the tasking message keys, chosen by ResourceBundle.getBundle for
 * locales whose language is es. The base TaskingMessages class stands behind it for any key
 * missing here. The row keys, and the message IDs that open each text, match the base table, so
 * the same key yields the same ID in Spanish output as in English. Accented letters are stored as
 * Unicode escape sequences, which the compiler converts.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * 
 * Messages for the tasking package
 * 
 * 
 */

public class TaskingMessages_es extends ListResourceBundle {

	/**
	 * ListResourceBundle calls this on first lookup and indexes every row by its key. Because the
	 * field is static, every instance of this class shares the same array.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Key lookup is exact and case-sensitive. A key spelled differently from the base table would
	 * not override the English text, and getString would return the base text instead without any
	 * error. In PORTLET_NOT_CREATED, the arguments ("appA", "portletB") give a sentence naming
	 * portletB as the portlet and appA as the application, the same mapping as in every other
	 * locale.
	 */
	private static final Object[][] resources = {
			{
					"ACTION_FAILED",
					"CWLAA1009E: Se ha producido un error al enviar una acci\u00f3n a un portlet." },

			{
					"AUTO_PAGE_DELETE_FAILED",
					"CWLAA1013E: Se ha producido un error al suprimir p\u00e1ginas una vez finalizada la sesi\u00f3n de un usuario." },

			{
					"COMMAND_EXCEPTION",
					"CWLAA1016E: Se ha producido una excepci\u00f3n de mandato.  No se puede realizar la acci\u00f3n solicitada." },

			{
					"COMMAND_FAILED",
					"CWLAA1003E: La acci\u00f3n solicitada no ha sido satisfactoria.  P\u00f3ngase en contacto con el representante de servicio t\u00e9cnico. " },

			{
					"COMMAND_FAILED_EXCEPTION",
					"CWLAA1017E: Se ha producido una excepci\u00f3n CommandFailedException.  No se puede realizar la acci\u00f3n solicitada." },

			{
					"CREATE_URL",
					"CWLAA1007E: Se ha producido un error al crear la redirecci\u00f3n para el URL." },

			{
					"LISTENER_UNEXPECTED_ERROR",
					"CWLAA1012E: Un escucha de instancia de portlet ha generado un error al recibir un suceso pr\u00f3ximo." },

			{
					"MISSING_ACCESS",
					"CWLAA1002E: El usuario {0} no tiene permiso para realizar la acci\u00f3n solicitada." },

			{
					"MODEL_ERROR",
					"CWLAA1014E: Se ha producido un error al consultar un modelo de portal." },

			{
					"NOTIFY_LISTENER_FAILED_DB",
					"CWLAA1011E: Se ha producido un error en el repositorio de datos al notificar un escucha de instancia de portlet de un suceso pr\u00f3ximo." },

			{
					"NO_PAGE_UID_FOUND",
					"CWLAA1008E: Falta el UID de la p\u00e1gina solicitada del URL solicitado." },

			{
					"NULL_PAGE_HANDLE",
					"CWLAA1022E: No se ha especificado una p\u00e1gina de destino en la petici\u00f3n." },
			{
					"NULL_PORTLET_INSTANCE",
					"CWLAA1021E: No se ha especificado un portlet de destino en la petici\u00f3n. " },

			{
					"PAGE_NOT_CREATED",
					"CWLAA1020E: No se puede iniciar la p\u00e1gina {0} en contexto." },

			{
					"PAGE_NOT_FOUND",
					"CWLAA1004E: No se ha encontrado la p\u00e1gina base {0}. Es posible que el usuario no tenga permiso para ver la p\u00e1gina." },

			{
					"PORTLET_APPL_NOT_FOUND",
					"CWLAA1023E: La aplicaci\u00f3n de portlet concreto {0} no est\u00e1 instalada." },

			{
					"PORTLET_DISCOVERY_FAILED",
					"CWLAA1010E: Se ha producido un error en el repositorio de datos al hallar las instancias de portlet en la p\u00e1gina." },

			{
					"PORTLET_NOT_CREATED",
					"CWLAA1019E: El portlet concreto {1} en la aplicaci\u00f3n de portlet concreta {0} no se pueden iniciar en contexto." },

			{
					"PORTLET_NOT_FOUND",
					"CWLAA1024E: No se ha encontrado el portlet concreto {0} en la aplicaci\u00f3n de portlet concreto que se ha especificado." },

			{
					"PORTLET_TITLE_ERROR_DB",
					"CWLAA1015E: Se ha producido un error en el repositorio de datos al recuperar el t\u00edtulo de un portlet {0}." },

			{
					"REDIRECT",
					"CWLAA1006E: Se ha producido un error al crear el URL de redireccionamiento.  P\u00f3ngase en contacto con el representante de servicio t\u00e9cnico." },

			{
					"TEMPLATE_UID_INFO",
					"CWLAA1005I: La p\u00e1gina base que se va a iniciar es {0} ." },

			{
					"UNEXPECTED",
					"CWLAA1001E: Se ha producido un error inesperado.  P\u00f3ngase en contacto con el representante de servicio t\u00e9cnico." }, };

}
