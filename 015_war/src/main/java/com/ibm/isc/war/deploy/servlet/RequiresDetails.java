/*
 * Holds a required uid and version as a value pair that is compared and hashed on both strings
 * together.
 */
package com.ibm.isc.war.deploy.servlet;

public class RequiresDetails {

		private String requiresUid;
		private String requiresVersion;
		
		public RequiresDetails (String requiresUid, String requiresVersion) {
			this.requiresUid = requiresUid;
			this.requiresVersion = requiresVersion;
		}
		
		
		String getRequiresUid() {
			return requiresUid;
		}
		
		
		String getRequiresVersion() {
			return requiresVersion;
		}
		 /**
		  * True only when the other object is a RequiresDetails with the same uid and the same
		  * version; both fields must be non-null.
		  */
		 public boolean equals(Object other) {
				System.out.println("In my .equals()" );
				if(other instanceof RequiresDetails) {
				 RequiresDetails details= (RequiresDetails) other;
				 if((getRequiresUid().equals(details.getRequiresUid()))
				  	&&(getRequiresVersion().equals(details.getRequiresVersion()))) {
		             return true;
		     }
		   }
		   return false;
		 }
		  
		 /**
		  * Adds the two string hashes, so equal pairs always get equal codes.
		  */
		 public int hashCode() {
		   return (requiresUid.hashCode() + requiresVersion.hashCode());
		 }
}
