/*
 * Stand-in for the DB2 database on an IBM i host (reached through jt400's jdbc:as400: URLs), a
 * server that cannot be had here. Chosen with -Djdbc.drivers=standin.as400.jdbc.StandInDriver, it
 * accepts jdbc:as400: URLs and hands each connection, with the URL's user and password, on to H2
 * in DB2 mode at the location named by -Dstandin.as400.db (an H2 database name such as
 * ./target/db). The host in the URL is not used. As the real driver does, its result sets give
 * binary columns (DB2's FOR BIT DATA) from getString as uppercase hex.
 */
package standin.as400.jdbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.sql.Types;
import java.util.Collections;
import java.util.HexFormat;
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
        return (Connection) wrap(DriverManager.getConnection("jdbc:h2:" + location + ";MODE=DB2", props), Connection.class);
    }

    /** Wraps target as type, wrapping in turn the statements and result sets it returns. */
    private static Object wrap(Object target, Class<?> type) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (target instanceof ResultSet && method.getName().equals("getString")) {
                ResultSet rs = (ResultSet) target;
                int column = args[0] instanceof String ? rs.findColumn((String) args[0]) : (Integer) args[0];
                int sqlType = rs.getMetaData().getColumnType(column);
                if (sqlType == Types.BINARY || sqlType == Types.VARBINARY || sqlType == Types.LONGVARBINARY) {
                    byte[] bytes = rs.getBytes(column);
                    return bytes == null ? null : HexFormat.of().withUpperCase().formatHex(bytes);
                }
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Class<?> returned = method.getReturnType();
            if (result != null && (Statement.class.isAssignableFrom(returned) || returned == ResultSet.class)) {
                return wrap(result, returned);
            }
            return result;
        });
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
