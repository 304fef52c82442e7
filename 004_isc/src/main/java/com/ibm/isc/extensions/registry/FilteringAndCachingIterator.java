package com.ibm.isc.extensions.registry;

import java.util.Iterator;

/**
 * Implementing sub-classes should return the next valid object
 * otherwise null.
 */
public abstract class FilteringAndCachingIterator implements Iterator {
    
    // This is a copyright statement
    @SuppressWarnings("unused")
	private static final String COPYRIGHT = 
        "Licensed Materials - Property of Example Vendor, (C) Copyright Example Vendor" +
        " 2005 - All Rights reserved." + 
        " US Government Users Restricted Rights - Use, duplication or disclosure" +
        " restricted by GSA ADP Schedule Contract with Example Vendor.";

    /**
     * This holds the object found by a look-ahead in hasNext; null means nothing is cached.
     * Because null marks the end, null can never be an element.
     */
    private Object nextObject = null;
    
    private boolean reachedEnd = false;
    
    public boolean hasNext() {
        if (reachedEnd) return false;
        if (nextObject != null) return true;
        nextObject = searchForNextRealObject();
        // Once the end is reached it stays reached, and searchForNextRealObject is not called
        // again.
        reachedEnd = (nextObject == null);
        return !reachedEnd;
    }
    
    public Object next() {
        // At the end, next returns null instead of throwing NoSuchElementException.
        if (reachedEnd) return null;
        Object foundObject = nextObject;
        if (nextObject != null) {
            nextObject = null;
        } else {
            // If next is called without a prior hasNext, it searches directly and records the end
            // the same way.
            foundObject = searchForNextRealObject();
            reachedEnd = (foundObject == null);
        }
        return foundObject;
    }
    
    public void remove() {
        // Removal is not supported.
        throw new UnsupportedOperationException();
    }
    
    /**
     * Reserved for subclasses. This should return the next valid object.
     * 
     * @return the next valid object or <code>null</code>
     */
    protected abstract Object searchForNextRealObject();
}
