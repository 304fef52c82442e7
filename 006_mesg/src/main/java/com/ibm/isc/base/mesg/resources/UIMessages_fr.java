/*
 * French text for the UIMessages bundle: ResourceBundle.getBundle picks this class by its _fr
 * suffix for a French locale, and the ListResourceBundle superclass then calls getContents to
 * build its key lookup. The seven keys are the same as in the other language classes, and each
 * message starts with the same CWLAA code for its key, so one error shows one code in every
 * language.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.


public class UIMessages_fr extends ListResourceBundle {
	/**
	 * Returns the static table itself rather than a copy; the superclass reads it when the first
	 * key is looked up.
	 */
	public Object[][] getContents() {
     return resources;
	}

	/**
	 * Each row is a {key, message} pair, and a message comes back exactly as written, trailing
	 * spaces included.
	 */
	private static final Object[][] resources = { 
		{"ISC_WELCOME_COMPS1", "CWLAA3503E : Erreur lors de l'extraction de la liste des suites à l'aide des API de magasin de données. La liste des suites ne peut pas être affichée dans la page de bienvenue de la console ISC."},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E : Erreur d'E-S lors de l'extraction de la liste des composants à l'aide des API de magasin de données. La liste des suites ne peut pas être affichée dans la page de bienvenue de la console ISC."},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E : La clé de titre de suite indiquée dans le fichier component.xml est introuvable. Le titre de suite affiché possède donc la valeur isckey.  "},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E : Le regroupement de ressources mentionné dans le fichier component.xml est introuvable. Le titre de suite affiché possède donc la valeur isckey."},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E : Erreur lors du traitement d'une requête. L'action requise exécutée sur la page de bienvenue de la console ISC a échoué. "},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E : Une exception liée au déclencheur s'est produite dans la bibliothèque de composants Web. L'action requise exécutée sur la page de bienvenue de la console ISC a échoué."},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E : Exception lors de la conversion de la clé du format UTF8 au format Unicode. Le titre de la suite risque donc de ne pas s'afficher correctement. "}

	};
}
