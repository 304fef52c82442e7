package com.ibm.isc.install.ismp;

import com.ibm.isc.install.util.ExitCodes;
import com.ibm.isc.install.util.WASUtilities;
import com.installshield.product.SoftwareObject;
import com.installshield.product.service.registry.RegistryService;
import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * Works out what is installed for the install checks: which console instance the registry holds
 * for the application server, how its version compares, and which security the server uses.
 */
public class ISCAction {

    /**
     * Returns { install state (ExitCodes.ISCACTION_*_ISC_*), security (ExitCodes.ISCACTION_SECURITY_*),
     * console directory, application server directory }. The instance is the registered one under
     * uid whose isc.properties names the same AppServer.Location (any instance when appServerLoc is
     * blank); its ISC.Version is compared with version.
     */
    public static String[] ISCActionCall(String uid, String appServerLoc, String profile, String version, RegistryService rs) {
        String[] result = {String.valueOf(ExitCodes.ISCACTION_ISC_NOT_INSTALLED), String.valueOf(ExitCodes.ISCACTION_SECURITY_ERROR), "", appServerLoc};
        try {
            SoftwareObject[] objs = rs.getSoftwareObjects(uid);
            for (int i = 0; i < objs.length; i++) {
                File iscProps = new File(objs[i].getInstallLocation(), "isc.properties");
                if (!iscProps.isFile()) continue;
                Properties props = new Properties();
                FileInputStream in = new FileInputStream(iscProps);
                try {
                    props.load(in);
                } finally {
                    in.close();
                }
                String asl = props.getProperty("AppServer.Location", appServerLoc);
                if (!appServerLoc.equals("") && !new File(asl).getAbsolutePath().equals(new File(appServerLoc).getAbsolutePath())) continue;
                int cmp = WASUtilities.compareVersionStrings(props.getProperty("ISC.Version", ""), version);
                result[0] = String.valueOf(cmp < 0 ? ExitCodes.ISCACTION_OLD_ISC_INSTALLED
                        : cmp > 0 ? ExitCodes.ISCACTION_NEW_ISC_INSTALLED : ExitCodes.ISCACTION_CUR_ISC_INSTALLED);
                result[2] = objs[i].getInstallLocation();
                result[3] = asl;
                break;
            }
            result[1] = String.valueOf(getSecurity(result[3], profile));
        } catch (Exception e) {
            result[0] = String.valueOf(ExitCodes.ISCACTION_ISC_ERROR);
        }
        return result;
    }

    private static int getSecurity(String appServerLoc, String profile) {
        String registry = WASUtilities.getActiveUserRegistry(appServerLoc, profile);
        if (registry == null) return ExitCodes.ISCACTION_SECURITY_ERROR;
        if (!WASUtilities.getGlobalSecurityEnabled(appServerLoc, profile)) return ExitCodes.ISCACTION_SECURITY_NONE;
        if (registry.indexOf("LocalOS") >= 0) return ExitCodes.ISCACTION_SECURITY_LOCALOS;
        if (registry.indexOf("LDAP") >= 0) return ExitCodes.ISCACTION_SECURITY_LDAP;
        return registry.indexOf("Custom") >= 0 ? ExitCodes.ISCACTION_SECURITY_CUR : ExitCodes.ISCACTION_SECURITY_ERROR;
    }
}
