package com.ibm.isc.base.services.status;

import com.ibm.isc.api.services.status.Status;
import com.ibm.isc.api.services.status.StatusBrokerService;
import com.ibm.isc.base.mesg.StatusMessages;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.services.ServiceManager;

import java.util.Iterator;
import java.util.Map;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.User;
import org.apache.jetspeed.portlet.service.PortletServiceUnavailableException;
import org.apache.jetspeed.portlet.service.spi.PortletServiceConfig;
import org.apache.jetspeed.portlet.service.spi.PortletServiceProvider;

public class StatusBrokerImpl extends StatusBroker
implements StatusBrokerService, PortletServiceProvider {

    public static final String COPYRIGHT =
        "Licensed Materials - Property of Example Corp., "
            + "(C) Copyright Example Corp. 2005 - All Rights reserved. US Government Users "
            + "Restricted Rights - Use, duplication or disclosure restricted by GSA ADP "
            + "Schedule Contract with Example Corp.";
    
    /**
     * Logs under the StatusBroker class name, not this one. If that class is missing,
     * initialization of StatusBrokerImpl fails with NoClassDefFoundError.
     */
    private static final Logger logger =
        LogManager.getLogManager().getLogger(
                (StatusBrokerImpl.statusBrokerClass == null)
                ? (StatusBrokerImpl.statusBrokerClass = loadClass("com.ibm.isc.base.services.status.StatusBroker"))
                : StatusBrokerImpl.statusBrokerClass);
    
    // Status entries per group and per user
    private Map groups = null;
    private Map users = null;

    // Users whose status is dirty
    private Map dirtyUsers = null;

    private long dirtyCounter = 0;

    
    /**
     * Creating the service only records that it is discontinued. The message is written at level
     * 102, but like every message in this class it appears only when level 112 is enabled.
     */
    public StatusBrokerImpl() {
        super();
        if (logger.isLogging(112)) {
            logger.entry(112, "StatusBrokerImpl()");
        }
        if (logger.isLogging(112)) {
            Object[] parms = {""};
            logger.message(102,
                    "StatusBrokerImpl()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parms);
        }
        if (logger.isLogging(112)) {
            logger.exit(112, "StatusBrokerImpl()");
        }
    }

    /**
     * Retrieve an instance of the StatusBroker.
     * <p>
     * 
     * @returns an instance of the StatusBroker.
     */
    public static StatusBroker getBroker() {
        // Looks the broker up under the StatusBroker class. The logger initializer has already set
        // statusBrokerClass, so this call never loads the class a second time.
        StatusBroker result = null;
        if (logger.isLogging(112)) {
            logger.entry(112, "StatusBroker.getBroker()");
        }
        result = (StatusBroker) ServiceManager.getService(
                (statusBrokerClass == null)
                ? (statusBrokerClass = loadClass("com.ibm.isc.base.services.status.StatusBroker"))
                : statusBrokerClass, true);
        if (logger.isLogging(112)) {
            logger.exit(112, "StatusBroker.getBroker()");
        }
        return result;
    }

    /**
     * Nothing is configured. The config is ignored, and this body raises no
     * PortletServiceUnavailableException itself.
     */
    public void init(PortletServiceConfig config)
        throws PortletServiceUnavailableException {
        if (logger.isLogging(112)) {
            logger.entry(112, "init");
        }
        if (logger.isLogging(112)) {
            logger.exit(112, "init");
        }

    }

    /**
     * Does nothing; the status service is discontinued.
     * @param m The existing track for the group or user
     * @param newStatusEntry The new status entry
     * @returns always 0
     */
    private int raiseStatus(Map m, Status newStatusEntry) {
        int result = 0;
        return result;
    }

    /**
     * Does nothing; the status service is discontinued.
     * @param componentID The id of the component
     * @param name The group or username
     * @param pageUID If this status applies to a portal page
     * @returns always 0
     */
    private int dropStatus(Map m, String componentID, String name,
            String pageUID) {
        int result = 0;
        return result;
    }

    /**
     * Logs that the status service is discontinued.
     * <p>
     * @param componentID The id of the component that is tracing the status
     * @param groupName The group for which this tracing will show up
     * @param pageUID The uid of the page on which traced status to be shown
     * @returns always 0
     */
    public int raiseGroupStatus(String componentID,
            String groupName,
            String pageUID) {
        // Arguments are not checked. Any value, including null, yields 0 and never one of the
        // INVALID_* codes.
        int result = 0;
        if (logger.isLogging(112)) {
            Object[] parms = {componentID, groupName, pageUID};
            logger.entry(112,
                    "raiseGroupStatus(String componentID, " +
                    "String groupName, String pageUID)", parms);
        }

        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "raiseGroupStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112, "raiseGroupStatus", result);
        }
        return result;
    }

    /**
     * Logs that the status service is discontinued.
     * <p>
     * @param componentID The id of the component that is tracing the status
     * @param user The handle of the user for which this tracing will show up
     * @param pageUID The uid of the page on which traced status to be shown
     * @returns always 0
     */
    public int raiseUserStatus(String componentID, User user, String pageUID) {
        int result = 0;
        String userID = null;
        if (logger.isLogging(112)) {
            Object[] parms = {componentID, user, pageUID};
            logger.entry(112,
                    "raiseUserStatus(String componentID, " +
                    "org.apache.jetspeed.portlet.User user, String pageUID)", parms);
        }


        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "raiseUserStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "raiseUserStatus(String componentID, " +
                    "org.apache.jetspeed.portlet.User user, String pageUID)", result);
        }
        return result;
    }

    /**
     * Logs that the status service is discontinued.
     * <p>
     * @param componentID The id of the component that is tracing the status
     * @param userName The login name of for which this tracing will show up
     * @param pageUID The uid of the page on which traced status to be shown
     * @returns always 0
     */
    public int raiseUserStatus(String componentID,
            String userName,
            String pageUID) {
        // Same as the User overload: the arguments are only logged and 0 is returned.
        int result = 0;
        String userID = null;
        if (logger.isLogging(112)) {
            Object[] parms = {componentID, userName, pageUID};
            logger.entry(112,
                    "raiseUserStatus(String componentID, " +
                    "String userName, String pageUID)", parms);
        }


        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "raiseUserStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "raiseUserStatus(String componentID, String userName, " +
                    "String pageUID)", result);
        }
        return result;
    }

    /**
     * Logs that the status service is discontinued.
     * <p>
     * @param componentID The id of the component that initialized the status,
     * and therefore is dropping it
     * @param groupName The group for which this tracing showed up
     * @param pageUID The uid of the page on which traced status was shown
     * @returns always 0
     */
    public int dropGroupStatus(String componentID,
            String groupName,
            String pageUID) {
        // Dropping never fails here. Every call returns 0, whatever was raised before.
        int result = 0;
        if (logger.isLogging(112)) {
            Object[] parms = {componentID, groupName, pageUID};
            logger.entry(112,
                    "dropGroupStatus(String componentID, " +
                    "String groupName, String pageUID)", parms);
        }

        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "dropGroupStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "dropGroupStatus(String componentID, "+
                    "String groupName, String pageUID)", result);
        }
        return result;
    }

    /**
     * Logs that the status service is discontinued.
     * <p>
     * @param componentID The id of the component that initialized the status,
     * and therefore is dropping it
     * @param userName The userName for which this tracing showed up
     * @param pageUID The uid of the page on which traced status was shown
     * @returns always 0
     */
    public int dropUserStatus(String componentID,
            String userName,
            String pageUID) {
        // Returns 0 even for a user that never had status raised.
        int result = 0;
        if (logger.isLogging(112)) {
            Object[] parms = {componentID, userName, pageUID};
            logger.entry(112,
                    "dropUserStatus(String componentID, " +
                    "String userName, String pageUID)", parms);
        }

        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "dropUserStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "dropUserStatus(String componentID, String userName, " +
                    "String pageUID)", result);
        }
        return result;
    }

    /**
     * Logs that the status service is discontinued.
     * @param req PortletRequest of the user
     * @returns always null
     */
    public Iterator getUserStatus(PortletRequest req) {
        if (logger.isLogging(112)) {
            logger.entry(112,
                    "getUserStatus(PortletRequest req)", req);
        }
        // Callers get null, not an empty Iterator, and must test for null before iterating.
        Iterator result = null;


        if (logger.isLogging(112)) {
            Object[] parmsI = {"null"};
            logger.message(102,
                    "getUserStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "getUserStatus(PortletRequest req)", result);
        }
        return result;
    }

    /**
     * Group validation helper.
     * @returns always false
     */
    boolean validGroup(String groupName) {
        // Package-private helper. Every group name, including null, is reported as not valid.
        boolean result = false;
        if (logger.isLogging(112)) {
            logger.entry(112,
                    "validGroup(String groupName)", groupName);
        }

        if (logger.isLogging(112)) {
            logger.exit(112,
                    "validGroup(String groupName)", result);
        }
        return result;
    }

    /**
     * Do we have any status for a user?
     * @returns always false
     */
    public boolean hasStatus(String userName) {
        // False for every name, so callers never find status to show.
        boolean result = false;
        if (logger.isLogging(112)) {
            logger.entry(112,
                    "hasStatus(String userName)", userName);
        }


        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "hasStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112, "hasStatus(String userName)", result);
        }
        return result;
    }

    /**
     * Do we have any status for a user?
     * @returns always false
     */
    public boolean hasStatus(User user) {
        // Same answer as the String overload. The User is only logged.
        boolean result = false;
        if (logger.isLogging(112)) {
            logger.entry(112,
                    "hasStatus(org.apache.jetspeed.portlet.User user)", user);
        }


        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "hasStatus()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "hasStatus(org.apache.jetspeed.portlet.User user)", result);
        }
        return result;
    }

    protected synchronized void dirty() {}


    /**
     * Synchronized so the 64-bit read is never split; another thread may read a plain long in two
     * halves. No shown method changes the counter, so this returns 0.
     */
    protected synchronized long getDirtyCounter() {
        long result = dirtyCounter;
        return result;
    }

    public boolean statusDirty(String userName) {
        // Always false, so no user is ever reported as having changed status.
        boolean result = false;
        if (logger.isLogging(112)) {
            logger.entry(112,
                    "statusDirty(String userName)", userName);
        }


        if (logger.isLogging(112)) {
            Object[] parmsI = {String.valueOf(result)};
            logger.message(102,
                    "statusDirty()",
                    StatusMessages.InfoStatusServiceDiscontinued,
                    parmsI);
        }
        if (logger.isLogging(112)) {
            logger.exit(112,
                    "statusDirty(String userName)", result);
        }
        return result;
    }

    /**
     * Releases the group and user status maps.
     */
    public void destroy() {
        if (logger.isLogging(112)) {
            logger.entry(112, "destroy()");
        }
        // Only the two status maps are cleared; dirtyUsers and dirtyCounter keep their values.
        // Unlike dirty() and getDirtyCounter(), this is not synchronized.
        groups = null;
        users = null;
        if (logger.isLogging(112)) {
            logger.exit(112, "destroy()");
        }
    }

    /**
     * Turns the checked ClassNotFoundException into an Error so this can be called from a static
     * field initializer, which may not throw checked exceptions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Must stay without an initializer. The logger initializer above assigns it first, and an
     * initializer here would run later and reset it to null.
     */
    static Class statusBrokerClass;
}
