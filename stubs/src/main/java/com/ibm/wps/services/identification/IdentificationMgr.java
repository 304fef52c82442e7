/*
 * Stand-in for the portal server's identification service (the portal server is a host program
 * that cannot be had): hands out object ids, resolves unique names and turns the serialized form
 * of an id (here: its plain string) back into the id.
 */
package com.ibm.wps.services.identification;

import com.ibm.portal.ObjectID;
import com.ibm.portal.serialize.SerializationException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class IdentificationMgr {

    private static final IdentificationMgr INSTANCE = new IdentificationMgr();

    private final Map ids = new HashMap();
    private final Map uniqueNames = new HashMap();
    private long counter;

    public static IdentificationMgr getIdentification() {
        return INSTANCE;
    }

    /** A new id; a unique name, if not null, then resolves to it. */
    public synchronized ObjectID createObjectID(String uniqueName) {
        return objectID("_" + (++counter) + "_", uniqueName);
    }

    /** The id with the given serialized form, made if there is none yet. */
    public synchronized ObjectID objectID(String serialized, String uniqueName) {
        Id id = (Id) ids.get(serialized);
        if (id == null) {
            id = new Id(serialized, uniqueName);
            ids.put(serialized, id);
            if (uniqueName != null) {
                uniqueNames.put(uniqueName, id);
            }
        }
        return id;
    }

    /** The id of the resource with the unique name, or null. */
    public synchronized ObjectID resolveUniqueName(String uniqueName) {
        return (ObjectID) uniqueNames.get(uniqueName);
    }

    public ObjectID deserialize(String serialized, int flags) throws SerializationException {
        if (serialized == null || serialized.trim().length() == 0 || serialized.indexOf(' ') >= 0) {
            throw new SerializationException("Not a serialized object id: " + serialized);
        }
        return objectID(serialized, null);
    }

    private static final class Id implements ObjectID, Serializable {

        private final String id;
        private final String uniqueName;

        Id(String id, String uniqueName) {
            this.id = id;
            this.uniqueName = uniqueName;
        }

        public String getUniqueName() {
            return uniqueName;
        }

        public String getOID() {
            return id;
        }

        public boolean equals(Object obj) {
            return obj instanceof Id && ((Id) obj).id.equals(id);
        }

        public int hashCode() {
            return id.hashCode();
        }

        public String toString() {
            return id;
        }
    }
}
