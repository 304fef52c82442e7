/*
 * Stores a user ID and password for a component in the credential vault, creating the component's
 * slot when it does not exist yet. storeUserID drives the flow: it looks up the slot configuration
 * by component ID, and if none exists it finds the status vault segment and creates an inactive
 * system slot there. It then adds the secret, or modifies the existing one if adding fails.
 * randomPassword builds passwords for such slots, and deleteSlot removes a slot. Failures from
 * vault commands are logged, and callers see them only as null results or a false return.
 */
package com.ibm.isc.war.deploy.servlet;

import com.ibm.isc.base.mesg.StatusMessages;
import com.ibm.wps.command.CommandException;
import com.ibm.wps.command.credentialvault.CreateSlotCommand;
import com.ibm.wps.command.credentialvault.DeleteSlotCommand;
import com.ibm.wps.command.credentialvault.GetSlotConfigCommand;
import com.ibm.wps.logging.LogManager;
import com.ibm.wps.logging.Logger;
import com.ibm.wps.portletservice.credentialvault.CredentialSlotConfig;
import com.ibm.wps.puma.User;
import com.ibm.wps.services.credentialvault.Vault;
import com.ibm.wps.services.credentialvault.VaultSegmentConfig;
import com.ibm.wps.sso.credentialvault.CredentialSlot;
import com.ibm.wps.sso.credentialvault.secrets.UserPasswordCredentialSecret;
import com.ibm.wps.util.ObjectID;

import java.io.IOException;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

import javax.security.auth.Subject;

public class SlotManager
{
private static final String copyright =
        "Licensed Materials - Property of Sample Vendor, "+
        "(C) Copyright Sample Vendor 2003 - All Rights reserved. "+
        "US Government Users Restricted Rights - Use, duplication "+
        "or disclosure restricted by GSA ADP Schedule Contract with "+
        "Sample Vendor.";

    /**
     * Logger keyed by this class; the class object is looked up once through classForName and then
     * reused from slotManagerClass.
     */
    private static final Logger iLogger =
        LogManager.getLogManager().getLogger(
                    SlotManager.slotManagerClass == null
                    ? (SlotManager.slotManagerClass = classForName(
                            "com.ibm.isc.war.deploy.servlet.SlotManager"))
                    : SlotManager.slotManagerClass);

    /**
     * Name of the vault segment that new component slots are created in when storeUserID finds no
     * existing slot configuration.
     */
    public static final String STATUS_SEGMENT = "ISCStatusSegment";
    public static final String COMPONENT_ID = "componentid";

    /**
     * Common-name pattern that the constructor replaces with the puma.commonname property; the
     * default stays if the property is absent.
     */
    private String cnTemplate = "{0} {1}";
    /**
     * SecureRandom, so generated password characters cannot be predicted from earlier output.
     */
    private Random randomNumberGenerator = new SecureRandom();

    public SlotManager() {
        // Classpath resource read once per instance; the finally block closes the stream whether
        // or not loading succeeds.
        InputStream is =
           this.getClass().getResourceAsStream("/config/puma.properties");
        Properties pumaProps = new Properties();

        try {
            pumaProps.load(is);
            cnTemplate = pumaProps.getProperty("puma.commonname", cnTemplate);
        } catch (IOException ioe){ioe.printStackTrace();}
        finally {
            if (is != null) {
                try { is.close(); } catch (IOException ioe) {}
            }
        }
    }

    /**
     * Saves slotUserID and password as the user's secret in the slot named by componentID. Returns
     * false if no slot configuration could be found or set up, or if the secret could be neither
     * added nor modified. A failure when reading the credential back is only logged and does not
     * change the result.
     */
    public boolean storeUserID(      User user, 
                             final String componentID,
                             final String slotUserID,
                             final String password){

        boolean result = true;
        CredentialSlotConfig csc = null;

        if( iLogger.isLogging(112) )
            iLogger.entry(112, "storeUserID()");

        csc = findCredentialSlotConfig(componentID);

        // configuration does not exist so create it.
        if (csc == null) {

            // New slots go only into the status segment; without that segment no slot
            // configuration can be created, so the call is marked as failed.
            VaultSegmentConfig vsc = getVaultSegmentConfigByName(STATUS_SEGMENT);

            if(vsc != null) {
                csc = createCredentialSlotConfig(vsc, componentID);
            } else {
                result = false;
                if( iLogger.isLogging(112) )
                    iLogger.entry(112, "storeUserID()");
            }
        }

        UserPasswordCredentialSecret secret = null;
        CredentialSlot slot = null;
        try {

            // The slot is fetched by the same component ID that names its configuration, so this
            // lookup depends on the configuration found or created above.
            slot = CredentialSlot.retrieve(componentID);
            secret = new UserPasswordCredentialSecret(slotUserID, password.toCharArray());

            // Adding is tried first; an exception here is treated as a sign that a credential may
            // already exist, which leads to the modify fallback.
            Vault.addCredential(slot, secret, user);
        } catch(Exception e) {

            if(iLogger.isLogging(110))
                iLogger.text(110, "storeUserID()",
                    "Couldn't add the secret to the vault");
            try {

                // Fallback overwrites the existing secret; the result becomes false only if this
                // also fails.
                Vault.modifyCredential(slot, secret, user);
            } catch(Exception ee) {

                iLogger.message(102, "storeUserID()", 
                    StatusMessages.ErrModifyCredential, ee);
                ee.printStackTrace();
                result = false;
            }
        }

        try {
            // Reads the stored credential back only to trace its principals; the result has
            // already been decided at this point.
            Subject subject = Vault.getCredential(slot, user, null);
            if(iLogger.isLogging(110))
                iLogger.text(110, "storeUserID()", "Vault.getCredential(" + subject.getPrincipals().toString() + ")");
        } catch(Exception e) {
            iLogger.message(102, "storeUserID()", 
                StatusMessages.ErrGettingCred, e);
            e.printStackTrace();
        }

        if(iLogger.isLogging(110))
            iLogger.text(110, "storeUserID()", new Boolean(result).toString());
            
        if( iLogger.isLogging(112) )
            iLogger.exit(112, "storeUserID()");

        return result;
    }

    /**
     * Returns a password of exactly length characters: 'p', then length-2 random lowercase letters
     * or digits, then 'd'. For length 8 the middle holds 6 characters, giving 'p' plus six random
     * picks plus 'd'. A length of 2 or less leaves no middle and is rejected.
     */
    public String randomPassword(final int length) {

        String result = null;
        final int middle = length - 2;
        if (middle <= 0) {
            throw new IllegalArgumentException("length must be greater than 2");
        }

        final String characters = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuffer buffer = new StringBuffer(length);
        buffer.append('p');
        for (int i = 0; i < middle; i++) {
            // nextInt(36) picks an index from 0 to 35, so each middle character is drawn uniformly
            // from the 36-character set.
            buffer.append(characters.charAt(
                    randomNumberGenerator.nextInt(characters.length())));
        }
        buffer.append('d');

        result = buffer.toString();

        return result;
    }

   /**
     * Returns CredentialSlotConfig object for the named credential slot config.
     *
     * @return the CredentialSlotConfig of the named slot or null
     */
    private CredentialSlotConfig findCredentialSlotConfig(final String slotName){

        CredentialSlotConfig result = null;

        if( iLogger.isLogging(112) )
            iLogger.entry(112, "findCredentialSlotConfig()");

        try{
            //now we have to find the actual slot object
            GetSlotConfigCommand scc = new GetSlotConfigCommand();
            scc.setSlotName(slotName);
            
            // The command runs only when its parameters are complete; otherwise null is returned,
            // the same as when no slot exists.
            if (scc.isReadyToCallExecute())
            {
                scc.execute();    
                result = scc.getConfiguration();
            }            
        
        } catch (CommandException ce)
        {
            iLogger.message(102, "findCredentialSlotConfig()", 
                StatusMessages.findCredentialSlotConfig, ce);
            ce.printStackTrace();
        }
        

        if( iLogger.isLogging(112) )
            iLogger.exit( 112, "findCredentialSlotConfig()");

        return result;

    }
    /**
     * Scans all vault segments linearly and returns the first one whose name equals segmentName,
     * or null when none matches; the loop stops as soon as it finds a match.
     */
    private VaultSegmentConfig getVaultSegmentConfigByName(final String segmentName){

        VaultSegmentConfig result = null;

        if( iLogger.isLogging(112) )
            iLogger.entry(112, "getVaultSegmentConfigByName()");

        if( iLogger.isLogging(110) )
            iLogger.text(110, "getVaultSegmentConfigByName()", segmentName);

        Map vaultSegments = Vault.listSegments();
        Iterator iter = vaultSegments.values().iterator();

        while(iter.hasNext() && result == null)
        {
            Object o = iter.next();
            VaultSegmentConfig temp = (VaultSegmentConfig) o;
            final String tempSegmentName = temp.getName();
            if(tempSegmentName.equals(segmentName))
            {
                result = temp;
            }
        }

        if( iLogger.isLogging(112) )
            iLogger.exit(112, "getVaultSegmentConfigByName()");

        return result;
    }

   /**
     * Creates a CredentialSlotConfig with the given name. Note that this method does not
     * check the server to see if there is already a slot with the same name.
     *
     * @param vault The VaultSegmentConfig for the vault under which this slot
     * will be created. This may be null.
     * @param slotName Name of the slot to create.
     * @return the new CredentialSlotConfig object or null if a error occurs.
     */
    private CredentialSlotConfig createCredentialSlotConfig(
            final VaultSegmentConfig vault,
            final String slotName) {

        CredentialSlotConfig result = null;
        ObjectID vaultSegID = null;

        if( iLogger.isLogging(112) )
            iLogger.entry(112, "createCredentialSlotConfig()");

        if (vault != null)
        {
            vaultSegID = vault.getObjectID();
        }

        try{

            // create an inactive system credential slot in the given segment
            CreateSlotCommand scc = new CreateSlotCommand();
            scc.setResourceName(slotName);
            scc.setSecretType(1);
            // The slot is created inactive and flagged as a system credential. When no vault
            // segment was given, the segment ID is passed on as null.
            scc.setSegmentId(vaultSegID);
            scc.setActive(new Boolean(false));
            scc.setSystemCredential(new Boolean(true));
            if (scc.isReadyToCallExecute())
            {
                scc.execute();
                result = scc.getConfiguration();
            }
            
        } catch (CommandException ce)
        {
            iLogger.message(102, "createCredentialSlotConfig()", 
                StatusMessages.ErrCreatingCredSlot, ce);
            ce.printStackTrace();
        }

        if( iLogger.isLogging(112) )
            iLogger.exit( 112, "createCredentialSlotConfig()");
        return result;
    }

    /**
     * Delete the slot from the Credential Vault
     * @param slotName the name of the slot
     *
     */
    protected void deleteSlot(final String slotName){

        if( iLogger.isLogging(112) )
            iLogger.entry(112, "deleteSlot()");

        DeleteSlotCommand dsc= new DeleteSlotCommand();
        // The name given here is what the command receives as the slot identifier.
        dsc.setSlotId(slotName);

        try
        {
            // Any exception, checked or runtime, is logged and swallowed, so the caller cannot
            // tell whether the deletion happened.
            dsc.execute();
        } 
        catch (Exception e)
        {
            iLogger.message(102, "deleteSlot()", 
                StatusMessages.ErrDeleteSlot, e);
            e.printStackTrace();
        }

        if( iLogger.isLogging(112) )
            iLogger.exit(112, "deleteSlot()");

    }

    /**
     * Cache for the class object used by the logger initializer; it is filled on first use.
     */
    static Class slotManagerClass;

    /**
     * Loads a class by name and turns a missing class into NoClassDefFoundError, an unchecked
     * error that can be thrown from a static field initializer.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
