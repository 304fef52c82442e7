package com.ibm.isc.install.ismp;

/**
 * Contract for a progress source. getProgress may throw, so callers handle that failure, and
 * getRequiredClasses names the classes an implementation needs.
 */
public interface ProgressWatcher {
   /*
    * Return the progress as an integer value
    */
   public int getProgress() throws Exception;
   
   /*
    * Pass arguments to the Progress Watcher
    */
   public void setArguments( String[] args );

   /*
    * Return an array containing the class objects that are
    * required by the watcher.
    */
   public Class[] getRequiredClasses();
}
