/*
 * Korean text for the UIMessages bundle, chosen by the _ko suffix; the ListResourceBundle
 * superclass turns the rows from getContents into its key lookup, with the same seven keys as the
 * other language classes.
 */
package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

//message file for UIMessages Bundle.

public class UIMessages_ko extends ListResourceBundle {
	/**
	 * Returns the single static array, so repeated calls share the same rows.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * KEY_NOT_FOUND_EXCEPTION maps to CWLAA3506E and MISSING_RESOURCE_BUNDLE to CWLAA3505E, as in
	 * the other languages.
	 */
	private static final Object[][] resources = {
		{"ISC_WELCOME_COMPS1", "CWLAA3503E: 데이터스토어 API를 사용하여 제품군 목록을 검색하던 중 오류가 발생했습니다. Integrated Solutions Console 환영 페이지에 제품군 목록을 표시할 수 없습니다."},

		{"ISC_WELCOME_COMPS2", "CWLAA3504E: 데이터스토어 API를 사용하여 구성요소 목록을 검색하는 중에 입/출력(I/O) 오류가 발생했습니다. Integrated Solutions Console 환영 페이지에 제품군 목록을 표시할 수 없습니다."},

		{"KEY_NOT_FOUND_EXCEPTION", "CWLAA3506E: component.xml에 지정된 제품군 제목의 키를 찾지 못해 표시된 제품군 제목이 isckey의 값이 됩니다.  "},

		{"MISSING_RESOURCE_BUNDLE", "CWLAA3505E: component.xml에 지정된 자원 번들을 찾지 못해 표시된 제품군 제목이 isckey의 값이 됩니다."},

		{"PS_REQUEST_EXCEPTION", "CWLAA3502E: 요청을 처리하던 중 오류가 발생했습니다. Integrated Solutions Console 환영 페이지에서 요청된 조치가 실패했습니다. "},

		{"PS_TRIGGER_EXCEPTION", "CWLAA3501E: 웹 구성요소 라이브러리에서 트리거 예외가 발생했습니다. Integrated Solutions Console 환영 페이지에서 요청된 조치가 실패했습니다."},

		{"UNSUPPORTED_ENCODING_EXCEPTION", "CWLAA3507E: UTF 8 형식에서 유니코드 형식으로 키를 변환하던 중 오류가 발생하여 제품군 제목이 올바르게 표시되지 않을 수 있습니다. "}
	};
}
