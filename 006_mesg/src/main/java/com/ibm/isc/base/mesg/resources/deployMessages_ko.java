package com.ibm.isc.base.mesg.resources;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds this class by the base name plus the "_ko" locale suffix.
 * Renaming the class, including changing the case of its first letter, stops Korean lookups from
 * reaching it. Any key not listed here is looked up in the parent bundle for the same base name.
 */
public class deployMessages_ko extends ListResourceBundle {

	/**
	 * Returns the same static array on every call. ListResourceBundle reads it once to build its
	 * own lookup table. Changes made to the array after the first lookup are therefore not seen
	 * through getString or getObject.
	 */
	public Object[][] getContents() {
		return resources;
	}

	/**
	 * Each entry is a two-element pair of a String key and its Korean message. ListResourceBundle
	 * throws NullPointerException if any key or value is null. Keys are matched exactly and
	 * case-sensitively, so misspellings such as "DependancyChkPassed" must stay as they are, or
	 * lookups by the existing key will miss. Entries are sorted by key, with lowercase keys after
	 * uppercase ones as in ASCII order. Lookup does not depend on this order; it only keeps the
	 * list easy to scan. The array is built once when the class is initialized.
	 */
	private static final Object[][] resources = { 

			// information message
			{"DependChkRetry", //$NON-NLS-1$
			 "CWLAA2041I: 사전 요구사항 구성요소 {0}, 버전 {1}을(를) 제거하십시오. 그런 다음, 이 구성요소를 제거해 보십시오. "}, //$NON-NLS-1$

			// information message
			{"DependComp", //$NON-NLS-1$
			 "CWLAA2020I: Integrated Solutions Console 구성요소 {0}은(는) 사전 요구사항입니다."}, //$NON-NLS-1$

			// information message
			{"DependVersionFail", //$NON-NLS-1$
			 "CWLAA2040I: 구성요소 {0} 버전 {1}은(는) 현재 다른 구성요소의 사전 요구사항입니다. "}, //$NON-NLS-1$

			// information message
			{"DependancyChkPassed", //$NON-NLS-1$
			 "CWLAA2018I: 사전 요구사항 구성요소 검사를 패스했습니다. 이제 이 구성요소를 전개할 수 있습니다."}, //$NON-NLS-1$

			// information message
			{"DependancyFound", //$NON-NLS-1$
			 "CWLAA2016I: 이 구성요소를 제거하기 전 사전 요구사항인 Integrated Solutions Console 구성요소를 제거해야 합니다."}, //$NON-NLS-1$

			// information message
			{"DeployHelp", //$NON-NLS-1$
			 "CWLAA2026I: 도움말 세트를 전개하는 중입니다."}, //$NON-NLS-1$

			// information message
			{"DeployHelpDir", //$NON-NLS-1$
			 "CWLAA2025I: 도움말 세트를 {0} 디렉토리에 전개하는 중입니다. "}, //$NON-NLS-1$

			// information message
			{"DeployHelpSuccess", //$NON-NLS-1$
			 "CWLAA2027I: 이 Integrated Solutions Console 구성요소에 대한 도움말 세트를 전개했습니다."}, //$NON-NLS-1$

			// information message
			{"DeployPreReqRetry", //$NON-NLS-1$
			 "CWLAA2039I: 먼저 사전 요구사항 구성요소 {0}, 버전 {1}을(를) 전개한 다음 이 구성요소를 전개해 보십시오."}, //$NON-NLS-1$

			// information message
			{"DeployingComponentWar", //$NON-NLS-1$
			 "CWLAA2013I: WAR 파일 {0}을(를) 전개 중입니다."}, //$NON-NLS-1$

			// error message
			{"ErrAuthCredentials", //$NON-NLS-1$
			 "CWLAA2058E: 인증 실패. 인증 신임이 올바르지 않습니다."}, //$NON-NLS-1$

			// information message
			{"ErrCompAlreadyDeployed", //$NON-NLS-1$
			 "CWLAA2043I: {0} 구성요소가 이미 전개되었습니다.  추가 조치가 취해지지 않습니다."}, //$NON-NLS-1$

			// error message
			{"ErrCompExists", //$NON-NLS-1$
			 "CWLAA2500E: 이 구성요소는 이미 전개되었습니다. 추가 조치가 취해지지 않습니다."}, //$NON-NLS-1$

			// information message
			{"ErrCompNotDeployed", //$NON-NLS-1$
			 "CWLAA2042I: {0} 구성요소가 전개되지 않아 제거할 수 없습니다."}, //$NON-NLS-1$

			// information message
			{"ErrCompNotDeployedReplace", //$NON-NLS-1$
			 "CWLAA2075I: {0} 구성요소가 전개되지 않아 바꿀 수 없습니다."}, //$NON-NLS-1$

			// error message
			{"ErrCompNotExists", //$NON-NLS-1$
			 "CWLAA2504E: 이 구성요소가 전개되지 않아 제거할 수 없습니다. 추가 조치가 취해지지 않습니다."}, //$NON-NLS-1$

			// error message
			 {"ErrDOMParseAttr", //$NON-NLS-1$
			  "CWLAA2007E: {0} 파일의 속성을 분석하던 중 오류가 발생했습니다."}, //$NON-NLS-1$			

			// error message
			{"ErrDependChkFail", //$NON-NLS-1$
			 "CWLAA2505E: 다른 전개된 구성요소에 이 구성요소가 필요합니다.  먼저 모든 종속 구성요소를 제거한 다음 이 구성요소를 제거해 보십시오."}, //$NON-NLS-1$

			// error message
			{"ErrDeployHelp", //$NON-NLS-1$
			 "CWLAA2509E: 기본 전개 조작은 완료되었으나 도움말 파일을 전개하던 중 오류가 발생했습니다. 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$

			// error message
			{"ErrFileDeletion", //$NON-NLS-1$
			 "CWLAA2054E: {1} 구성요소에서 {0} 파일을 삭제할 수 없습니다."}, //$NON-NLS-1$
						
			// error message
			{"ErrFileRemoval", //$NON-NLS-1$
			 "CWLAA2037E: {0} 파일을 삭제할 수 없습니다."}, //$NON-NLS-1$

			// error message
			{"ErrHelpSetDeletion", //$NON-NLS-1$
			 "CWLAA2048E: 도움말 세트 {0}을(를) 제거할 수 없습니다."}, //$NON-NLS-1$

			 // error message
			 {"ErrNls", //$NON-NLS-1$
			  "CWLAA2070E: 자원 번들 처리 오류입니다."}, //$NON-NLS-1$

			// error message
			{"ErrNlsXmlAccessDOM", //$NON-NLS-1$
			 "CWLAA2060E: 페이지 제목의 언어 버전을 처리하던 중 오류가 발생했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrOperation", //$NON-NLS-1$
				 "CWLAA2073E: 조작이 실패했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrPOST", //$NON-NLS-1$
			 "CWLAA2072E: HTTP POST 조작 중에 오류가 발생했습니다."}, //$NON-NLS-1$
			
			// error message
			{"ErrParseFile", //$NON-NLS-1$
			 "CWLAA2021E: {0} 파일을 분석하던 중 오류가 발생했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrParserFeature", //$NON-NLS-1$
			 "CWLAA2074E: 구문 분석기가 {0} 기능을 지원하지 않습니다."}, //$NON-NLS-1$

			// error message			
			{"ErrPersistFile", //$NON-NLS-1$
			 "CWLAA2035E: {0} 파일을 저장하던 중 오류가 발생했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrPreReqFail", //$NON-NLS-1$
			 "CWLAA2501E: 이 구성요소에는 전개되지 않은 사전 요구사항 구성요소가 필요합니다.  먼저 전제조건 구성요소를 전개한 후 다시 시도하십시오. 필요한 사전 요구사항 구성요소를 판별하려면 로그를 확인하십시오."}, //$NON-NLS-1$

			// error message
			{"ErrPreReqVerFail", //$NON-NLS-1$
			 "CWLAA2502E: 이 구성요소에는 사전 요구사항 구성요소가 필요합니다.  사전 요구사항 구성요소의 올바른 버전이 전개되지 않았습니다.  올바른 버전을 전개한 후 다시 시도하십시오. 필요한 사전 요구사항 구성요소를 판별하려면 로그를 확인하십시오."}, //$NON-NLS-1$

			// error message
			{"ErrReadFileinWar", //$NON-NLS-1$
			 "CWLAA2036E: WAR 파일 {1}의 {0} 파일을 읽을 수 없습니다."}, //$NON-NLS-1$

			// error message
			{"ErrRemoveDesc", //$NON-NLS-1$
			 "CWLAA2513E: 기본 전개 조작은 완료되었으나 이 구성요소의 XML 설명자 중 하나를 삭제하던 중 오류가 발생했습니다. 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$

			// error message
			{"ErrRemoveHelp", //$NON-NLS-1$
			 "CWLAA2511E: 기본 제거 조작은 완료되었으나 도움말 파일을 제거하던 중 오류가 발생했습니다. 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$

			// error message
			{"ErrRemoveStatusUser", //$NON-NLS-1$
			 "CWLAA2512E: 기본 제거 조작은 완료되었으나 이 구성요소의 상태 사용자 그룹을 제거하던 중 오류가 발생했습니다. 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$
						
			// error message
			{"ErrStatusGroupUserCreate", //$NON-NLS-1$
			 "CWLAA2031E: 상태 그룹 사용자 ID를 작성하던 중 오류가 발생했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrStatusGroupUserRemove", //$NON-NLS-1$
			 "CWLAA2051E: 상태 그룹 사용자 ID 제거 오류입니다."}, //$NON-NLS-1$

			// error message
			{"ErrStatusUserCreate", //$NON-NLS-1$
			 "CWLAA2510E: 기본 전개 조작은 완료되었으나 이 구성요소의 상태 사용자 그룹을 작성하던 중 오류가 발생했습니다. 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$

			// error message
			{"ErrUndeployDirCreation", //$NON-NLS-1$
			 "CWLAA2034E: 파일을 저장할 {0} 디렉토리를 작성하던 중 오류가 발생했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrValidatingXML", //$NON-NLS-1$
			 "CWLAA2071E: XML 파일이 Integrated Solutions Console의 스키마와 일치하지 않습니다."}, //$NON-NLS-1$

			// error message
			{"ErrWarEclipse", //$NON-NLS-1$
			 "CWLAA2028E: 이 Integrated Solutions Console 구성요소의 도움말 세트 압축 풀기 오류입니다. "}, //$NON-NLS-1$

			// error message
			{"ErrXMLAccess", //$NON-NLS-1$
			 "CWLAA2059E: 내부 명령에서 오류가 발생했습니다.  조작이 실패했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrXMLAccessDeploy", //$NON-NLS-1$
			 "CWLAA2022E: 내부 명령이 구성요소를 전개할 수 없습니다. "}, //$NON-NLS-1$
						
			// error message
			{"ErrXMLAccessUndeploy", //$NON-NLS-1$
			 "CWLAA2044E: 내부 명령이 구성요소 제거에 실패했습니다."}, //$NON-NLS-1$

			// error message
			{"ErrXMLValid", //$NON-NLS-1$
			 "CWLAA2514E: 하나 이상의 XML 파일이 올바르지 않습니다. 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$

			// code for error message
			{"ErrXformingFile", //$NON-NLS-1$
			 "CWLAA2057E: {0} 파일 변환 오류입니다."}, //$NON-NLS-1$

			// error message
			{"ErrXmlAcc", //$NON-NLS-1$
			 "CWLAA2506E: 이 조작을 수행하던 중 내부 실패가 발생했습니다."}, //$NON-NLS-1$

			// error message 
			{"FailedXSL", //$NON-NLS-1$
			 "CWLAA2012E: {0} 파일을 변환하던 중 오류가 발생했습니다."}, //$NON-NLS-1$

			// error message
			{"FileBadlyFormed", //$NON-NLS-1$
			 "CWLAA2009E: {0} 파일의 형식이 올바르지 않습니다."}, //$NON-NLS-1$

			// error message
			{"FileNotFound", //$NON-NLS-1$
			 "CWLAA2024E: {0} 파일을 찾지 못했습니다."}, //$NON-NLS-1$

			// code for error message
			{"FileNotReadable", //$NON-NLS-1$
			 "CWLAA2003E: {0} 파일을 읽을 수 없습니다."}, //$NON-NLS-1$
			
			// code for error message
			{"FileUpdateErr", //$NON-NLS-1$
			 "CWLAA2008E: {0} 파일을 갱신할 수 없습니다."}, //$NON-NLS-1$
			 
			// error message
			{"HelpClassNotFound", //$NON-NLS-1$
			 "CWLAA2515E: Eclipse 도움말 JAR 파일에 Infocenter 클래스가 없습니다. Eclipse 서버를 다시 시작할 수 없습니다."}, //$NON-NLS-1$
			 
			// information message
			{"HelpSetNotFound", //$NON-NLS-1$
			 "CWLAA2047I: {0} 도움말이 전개되지 않아 제거할 수 없습니다."}, //$NON-NLS-1$
						
			// information message
			{"HelpSetNotInstalled", //$NON-NLS-1$
			 "CWLAA2521I: 구성요소에 도움말 파일이 설치되어 있지 않아 제거할 수 없습니다."}, //$NON-NLS-1$

			// information message
			{"HelpsetDeleted", //$NON-NLS-1$
			 "CWLAA2046I: 도움말 세트 {0}이(가) 삭제되었습니다."}, //$NON-NLS-1$

			// error message
			{"IllegalAccessException", //$NON-NLS-1$
			 "CWLAA2519E: Eclipse 도움말 JAR 파일에 액세스하던 중 불법 액세스 예외가 발생했습니다. Eclipse 서버를 다시 시작할 수 없습니다."}, //$NON-NLS-1$
			 
			// information message
			{"InfoChkLog", //$NON-NLS-1$
			 "CWLAA2503I: 세부사항은 로그를 확인하십시오."}, //$NON-NLS-1$

			// information message
			{"InfoFullSuccess", //$NON-NLS-1$
			 "CWLAA2508I: 전체 조작이 완료되었습니다."}, //$NON-NLS-1$

			// information message
			{"InfoXmlAcc", //$NON-NLS-1$
			 "CWLAA2507I: 내부 조작이 완료되었습니다."}, //$NON-NLS-1$

			// error message
			{"InterruptedException", //$NON-NLS-1$
			 "CWLAA2520E: 스레드 일시 정지(sleep)가 인터럽트되었습니다. Eclipse 서버가 중지된 후 다시 시작되지 않았을 수 없습니다."}, //$NON-NLS-1$

			// error message
			{"InvocationTargetException", //$NON-NLS-1$
			 "CWLAA2517E: Eclipse 도움말 JAR 파일에서 대상 main method를 찾지 못했습니다. Eclipse 서버를 다시 시작할 수 없습니다. "}, //$NON-NLS-1$

			// error message
			{"MalformedURLException", //$NON-NLS-1$
			 "CWLAA2518E: Eclipse JAR 파일의 URL이 올바르지 않습니다. Eclipse 서버를 다시 시작할 수 없습니다."}, //$NON-NLS-1$

			// error message
			{"MethodNotFound", //$NON-NLS-1$
			 "CWLAA2516E: Eclipse 도움말 JAR 파일에서 main method를 찾지 못했습니다. Eclipse 서버를 다시 시작할 수 없습니다."}, //$NON-NLS-1$

			// code for information message
			{"PersistedFile", //$NON-NLS-1$
			 "CWLAA2033I: {0} 파일을 저장했습니다."}, //$NON-NLS-1$

			// code for information message
			{"PersistedFileDeletion", //$NON-NLS-1$
			 "CWLAA2052I: {0} 파일을 삭제 중입니다."}, //$NON-NLS-1$
			
			// code for information message
			{"PersistedFileDeletionSuccess", //$NON-NLS-1$
			 "CWLAA2053I: {0} 파일을 삭제했습니다."}, //$NON-NLS-1$

			// information message
			{"PersistingFile", //$NON-NLS-1$
			 "CWLAA2032I: {0} 파일을 저장하는 중입니다. "}, //$NON-NLS-1$

			// information message
			{"PreReqsFound", //$NON-NLS-1$
			 "CWLAA2015I: 이 구성요소를 전개하기 전 사전 요구사항인 Integrated Solutions Console 구성요소가 전개되어 있어야 합니다."}, //$NON-NLS-1$

			// information message
			{"PreReqsPassed", //$NON-NLS-1$
			 "CWLAA2017I: 사전 요구 사항 구성요소 검사를 패스했습니다. 이제 이 구성요소를 전개할 수 있습니다."}, //$NON-NLS-1$

			// information message
			{"PrereqComp", //$NON-NLS-1$
			 "CWLAA2019I: Integrated Solutions Console 구성요소 {0}은(는) 사전 요구사항입니다."}, //$NON-NLS-1$

			// information message
			{"PrereqVersionFail", //$NON-NLS-1$
			 "CWLAA2038I: 현재 사전 요구사항 구성요소 {0}의 잘못된 버전이 전개되었습니다.  필수 버전은 {1}입니다."}, //$NON-NLS-1$

			// code for information message
			{"StatusGroupUserCreate", //$NON-NLS-1$
			 "CWLAA2029I: 이 구성요소가 상태를 게시할 수 있도록 하기 위해 상태 그룹 사용자 ID를 작성하는 중입니다."}, //$NON-NLS-1$

			// code for information message
			{"StatusGroupUserCreateSuccess", //$NON-NLS-1$
			 "CWLAA2030I: 상태 그룹 사용자 ID를 작성했습니다. "}, //$NON-NLS-1$

			// information message
			{"StatusGroupUserRemove", //$NON-NLS-1$
			 "CWLAA2049I: 이 구성요소의 상태 그룹 사용자 ID를 제거 중입니다."}, //$NON-NLS-1$

			// information message
			{"StatusGroupUserRemoveSuccess", //$NON-NLS-1$
			 "CWLAA2050I: 상태 그룹 사용자 ID를 제거했습니다."}, //$NON-NLS-1$

			// code for information message
			{"SuccessComponentDeploy", //$NON-NLS-1$
			 "CWLAA2055I: {0} 구성요소를 전개했습니다."}, //$NON-NLS-1$

			// code for information message
			{"SuccessComponentUndeploy", //$NON-NLS-1$
			 "CWLAA2056I: {0} 구성요소를 제거했습니다."}, //$NON-NLS-1$

			// code for information message
			{"SuccessfulXSL", //$NON-NLS-1$
			 "CWLAA2011I: {0}의 XSL 변환이 완료되었습니다."}, //$NON-NLS-1$

			// code for information message
			{"UnDeployingComponentUID", //$NON-NLS-1$
			 "CWLAA2014I: Integrated Solutions Console 구성요소 {0}을(를) 제거 중입니다."}, //$NON-NLS-1$

			// information message
			{"XMLAccessSuccessDeploy", //$NON-NLS-1$
			 "CWLAA2023I: 내부 명령이 구성요소를 전개했습니다. "}, //$NON-NLS-1$

			// information message
			{"XMLAccessSuccessUndeploy", //$NON-NLS-1$
			 "CWLAA2045I: 내부 명령이 구성요소를 제거했습니다. "}, //$NON-NLS-1$

			// error message
			{"parameterCheck", //$NON-NLS-1$
			 "CWLAA2002E: 구문 오류가 발생했습니다."}, //$NON-NLS-1$
			 
			// error message
			{"parserBuildError", //$NON-NLS-1$
			 "CWLAA2004E: Xerces 구문 분석기를 구성할 수 없습니다."}, //$NON-NLS-1$
			 
			// error message
			{"parserError", //$NON-NLS-1$
			 "CWLAA2005E: {0} 파일을 분석할 수 없습니다. "}, //$NON-NLS-1$

			// error message
			{"resourceUnreadable", //$NON-NLS-1$
			 "CWLAA2010E: 필수 자원 {0}을(를) 찾지 못했습니다. "}, //$NON-NLS-1$
			 
			// error message
			{"warNotFound", //$NON-NLS-1$
			 "CWLAA2001E: WAR 파일 {0}을(를) 찾지 못했습니다. "}, //$NON-NLS-1$

			// error message
			{"warNotReadable", //$NON-NLS-1$
			 "CWLAA2006E: WAR 파일 {0}을(를) 읽을 수 없습니다."}, //$NON-NLS-1$

	};

}
