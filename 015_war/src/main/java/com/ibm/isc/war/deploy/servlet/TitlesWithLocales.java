/*
 * Holds a title together with its locale as a value that is never changed after construction, with
 * equality and hashing based on both strings together.
 */
package com.ibm.isc.war.deploy.servlet;

public class TitlesWithLocales
{
  private static final String copyright =
        "Licensed Materials - Property of Sample Vendor, "+
        "(C) Copyright Sample Vendor 2003 - All Rights reserved. "+
        "US Government Users Restricted Rights - Use, duplication "+
        "or disclosure restricted by GSA ADP Schedule Contract with "+
        "Sample Vendor.";

    private String title;
    private String locale;

    public TitlesWithLocales(String title, String locale){
        this.title  = title;
        this.locale = locale;
    }

    public String getTitle(){return title;}
    public String getLocale(){return locale;}

    /**
     * Equal only to another TitlesWithLocales whose title and locale are both equal; both fields
     * must be non-null here and in hashCode.
     */
    public boolean equals (Object obj){
       if (obj instanceof TitlesWithLocales)
        {
            TitlesWithLocales compare = (TitlesWithLocales)obj;
           if(getTitle().equals(compare.getTitle())&&getLocale().equals(((TitlesWithLocales)obj).getLocale())) return true;
      else{
            return false;
      }
      }
      else{
      return false;
      }
     }

   public int hashCode(){
     // Summing the two hashes keeps equal pairs equal in hash; swapped pairs such as (x, y) and
     // (y, x) share a hash but are not equal.
     return title.hashCode()+ locale.hashCode();
   }

}
