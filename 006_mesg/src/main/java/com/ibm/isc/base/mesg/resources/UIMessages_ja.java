/*
 * Japanese text for the UIMessages bundle, picked by the _ja suffix; getContents hands the seven
 * key/message rows to the ListResourceBundle superclass, and each message begins with the same
 * CWLAA code as its key has elsewhere.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.


public class UIMessages_ja extends ListResourceBundle {
	/**
	 * Gives back the static table, which the superclass reads when it first needs a key.
	 */
	public Object[][] getContents() {
     return resources;
	}

	/**
	 * ISC_WELCOME_COMPS1 maps to CWLAA3503E and ISC_WELCOME_COMPS2 to CWLAA3504E, the same as in
	 * the other languages.
	 */
	private static final Object[][] resources = { 
		{"ISC_WELCOME_COMPS1", "CWLAA3503E: データ・ストア API を使用したスイート・リストの表示中に、エラーが発生しました。 スイート・リストを Integrated Solutions Console のウェルカム・ページに表示できません。"},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E: データ・ストア API を使用したコンポーネント・リストの表示中に、入出力エラーが発生しました。 スイート・リストを Integrated Solutions Console のウェルカム・ページに表示できません。"},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E:  コンポーネント XML で指定されたスイート・タイトルのキーが見つからなかったため、表示されたスイート・タイトルは isckey の値です。  "},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E:  コンポーネント XML で指定されたリソース・バンドルが見つからなかったため、表示されたスイート・タイトルは isckey の値です。"},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E: 要求の処理中にエラーが発生しました。 Integrated Solutions Console のウェルカム・ページで要求されたアクションは、正常に終了しませんでした。 "},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E: Web コンポーネント・ライブラリーでトリガー例外が発生しました。 Integrated Solutions Console のウェルカム・ページで要求されたアクションは、正常に終了しませんでした。"},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: UTF 8 フォーマットからユニコード・フォーマットへのキーの変換中に、例外が発生しました。スイート・タイトルは、正しく表示されない場合があります。 "}

	};
}
