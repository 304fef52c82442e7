/*
 * Stand-in for the DB2 database on an IBM i host (reached through jt400's jdbc:as400: URLs), a
 * server that cannot be had here. Chosen with -Djdbc.drivers=standin.as400.jdbc.StandInDriver, it
 * accepts jdbc:as400: URLs and hands each connection, with the URL's user and password, on to H2
 * in DB2 mode at the location named by -Dstandin.as400.db (an H2 database name such as
 * ./target/db). The host in the URL is not used.
 */
package standin.as400.jdbc;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.util.Collections;
import java.util.Properties;
import java.util.logging.Logger;

public class StandInDriver implements Driver {

    private static final String PREFIX = "jdbc:as400:";

    static {
        try {
            DriverManager.registerDriver(new StandInDriver());
            // jt400's own driver registers itself when its class loads (the tools load it before
            // they connect): move every other driver for jdbc:as400: behind this one.
            for (Driver d : Collections.list(DriverManager.getDrivers())) {
                if (!(d instanceof StandInDriver) && d.acceptsURL(PREFIX + "//localhost")) {
                    DriverManager.deregisterDriver(d);
                    DriverManager.registerDriver(d);
                }
            }
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String location = System.getProperty("standin.as400.db");
        if (location == null) {
            throw new SQLException("standin.as400.db is not set");
        }
        Properties props = new Properties();
        String[] parts = url.split(";");
        for (int i = 1; i < parts.length; i++) {
            int eq = parts[i].indexOf('=');
            String key = eq < 0 ? "" : parts[i].substring(0, eq).trim().toLowerCase();
            if (key.equals("user") || key.equals("password")) {
                props.setProperty(key, parts[i].substring(eq + 1));
            }
        }
        return DriverManager.getConnection("jdbc:h2:" + location + ";MODE=DB2", props);
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion() {
        return 1;
    }

    public int getMinorVersion() {
        return 0;
    }

    public boolean jdbcCompliant() {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException {
        throw new SQLFeatureNotSupportedException();
    }
}
