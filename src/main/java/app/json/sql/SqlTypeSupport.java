/*
 * Offers the three SQL type factories only if java.sql.Date can be loaded, and a flag records the
 * result; otherwise the factory fields stay null. The check and the assignments run once, in the
 * static initializer.
 */
package app.json.sql;

public final class SqlTypeSupport {
    public static SqlDateAdapter.SqlDateFactory SQL_DATE_FACTORY;
    public static SqlTimeAdapter.SqlTimeFactory SQL_TIME_FACTORY;
    public static SqlTimestampAdapter.SqlTimestampFactory SQL_TIMESTAMP_FACTORY;
    public static final boolean SQL_TYPES_AVAILABLE;

    static {
        boolean available;
        // The factories are only offered when the java.sql classes can be loaded.
        try {
            Class.forName("java.sql.Date");
            available = true;
        } catch (ClassNotFoundException ignored) {
            available = false;
        }
        SQL_TYPES_AVAILABLE = available;
        // The adapter classes, which refer to java.sql types, are touched only on this branch.
        if (available) {
            SQL_TIME_FACTORY = SqlTimeAdapter.FACTORY;
            SQL_DATE_FACTORY = SqlDateAdapter.FACTORY;
            SQL_TIMESTAMP_FACTORY = SqlTimestampAdapter.FACTORY;
        } else {
            SQL_TIME_FACTORY = null;
            SQL_DATE_FACTORY = null;
            SQL_TIMESTAMP_FACTORY = null;
        }
    }
}
