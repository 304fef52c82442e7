package com.ibm.isc.api.services.tasks;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

/**
 * A Context represents a set of name-value pairs.
 * 
 *
 */
public class Context implements java.io.Serializable {
   
    private static final String COPYRIGHT = 
        "Licensed Materials - Property of IBM, (C) Copyright IBM Corp. 2005 - All Rights reserved."
         + " US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; 
    
    private Map items = null;
    
    /**
     * Creates an empty context.
     */
    public Context() {
        // The synchronized wrapper covers single get, put and remove calls. It does not cover
        // walking the iterator from getContextKeys while another thread changes the map.
        items = Collections.synchronizedMap( new java.util.HashMap() );
    }
    
    /**
     * Returns the value corresponding to the given context key.
     */
    public String getContextValue( String contextKey ) {
        return (String)items.get( contextKey );
    }
 
    /**
     * Sets the value of a context key.
     */
    public String setContextValue( String contextKey, String contextValue ) {
        // Returns the previous value, or null if there was none. HashMap also accepts null values,
        // so a null result does not prove the key was absent.
        return (String)items.put( contextKey, contextValue );
    }
    
    /**
     * Removes the value stored under the given context key.
     */
    public void removeContext( String contextKey ) {
        items.remove( contextKey );
    }
    
    /**
     * Returns an iterator over the set of context keys.
     */
    public Iterator getContextKeys() {
        // The iterator is backed by the map, so its remove deletes the entry from this context.
        return items.keySet().iterator();
    }
    
    /**
     * Returns the count of context key/values.
     */
    public int size() {
        return items.size();
    }
    
    /**
     * Returns a string representation of the context.
     */
    public String toString() {
        return items.toString();
    }

}
