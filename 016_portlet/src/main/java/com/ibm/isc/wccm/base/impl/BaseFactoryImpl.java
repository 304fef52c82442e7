/*
 * Creates base objects through WccmModel.create, which finds the EClass by package and class name;
 * the package factory then builds the matching Impl class by reflection.
 */
package com.ibm.isc.wccm.base.impl;

import com.ibm.isc.wccm.base.BaseFactory;
import com.ibm.isc.wccm.base.Text;
import com.ibm.isc.wccm.base.NlsRef;
import com.ibm.isc.wccm.base.NlsString;
import com.ibm.isc.wccm.base.impl.WccmModel;

public class BaseFactoryImpl implements BaseFactory {
	public Text createText() { return WccmModel.create("base", "Text"); }
	public NlsRef createNlsRef() { return WccmModel.create("base", "NlsRef"); }
	public NlsString createNlsString() { return WccmModel.create("base", "NlsString"); }
}
