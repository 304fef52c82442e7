/*
 * A DomCreator subclass that declares no members and inherits everything unchanged.
 */
package com.ibm.isc.war.deploy.servlet;

public class RemoveDomCreator extends DomCreator {
}
