/*
 * Stand-in for the CORBA security credentials type of the application server (its security
 * service is a host program that cannot be had): what ServerSideAuthenticator hands back for an
 * authenticated user.
 */
package org.omg.SecurityLevel2;

public interface Credentials {
}
