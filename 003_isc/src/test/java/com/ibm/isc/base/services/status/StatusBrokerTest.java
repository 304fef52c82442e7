/*
 * Checks that the broker from StatusBrokerImpl.getBroker implements StatusBrokerService yet does
 * nothing. Its raise and drop calls return 0, and its lookups give null or false. With wps.trace
 * set, a discontinuation notice naming the CWLAA4010I message is expected on standard error.
 */
package com.ibm.isc.base.services.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.isc.api.services.status.StatusBrokerService;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class StatusBrokerTest {

    @Test
    void servedBrokerIsADiscontinuedNoOpThatSaysSo() {
        ByteArrayOutputStream err = new ByteArrayOutputStream();
        PrintStream oldErr = System.err;
        // wps.trace is set and System.err redirected before the broker is fetched, so any notice
        // written during these calls lands in the buffer. The finally block restores System.err
        // and clears the property, so later tests run without them.
        System.setProperty("wps.trace", "true");
        System.setErr(new PrintStream(err, true));
        StatusBroker broker;
        try {
            broker = StatusBrokerImpl.getBroker();
            assertTrue(broker instanceof StatusBrokerService);
            assertEquals(0, broker.raiseGroupStatus("comp", "admins", "page"));
            assertEquals(0, broker.dropUserStatus("comp", "admin", "page"));
            assertNull(broker.getUserStatus(null));
            assertFalse(broker.hasStatus("admin"));
            assertFalse(broker.statusDirty("admin"));
        } finally {
            System.setErr(oldErr);
            System.clearProperty("wps.trace");
        }
        assertTrue(err.toString().contains("CWLAA4010I: The status service is discontinued in ISC v6. "
                + "This method will do nothing and just returns 0."), err.toString());
    }
}
