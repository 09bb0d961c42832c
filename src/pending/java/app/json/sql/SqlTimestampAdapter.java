package app.json.sql;

import java.sql.Timestamp;
import java.util.Date;

import w5.h_2;
import w5.x_2;
import w5.y_2;

/**
 * Handles java.sql.Timestamp by delegating to whatever adapter is registered for java.util.Date.
 */
public final class SqlTimestampAdapter extends x_2 {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();
    public final x_2<Date> dateAdapter;

    /** Hands out a {@link SqlTimestampAdapter} that delegates to the {@link Date} adapter. */
    public static final class SqlTimestampFactory implements y_2 {
        @Override
        public final <T> x_2<T> a(h_2 gson, D5.a_2<T> type) {
            if (type.a == Timestamp.class) {
                gson.getClass();
                // The Date adapter is fetched once per factory call and kept for the life of the
                // new adapter.
                x_2 adapter = gson.c(new D5.a_2<>(Date.class));
                return (x_2<T>) new SqlTimestampAdapter(adapter);
            }
            return null;
        }
    }

    public SqlTimestampAdapter(x_2 jsonTypeAdapter) {
        this.dateAdapter = jsonTypeAdapter;
    }

    @Override
    public final Object a(E5.a_2 in) {
        // A null from the Date adapter stays null. Otherwise only the millisecond value is carried
        // into the Timestamp.
        Date date = this.dateAdapter.a(in);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void b(E5.c_2 out, Object value) {
        // A Timestamp is a Date, so the Date adapter writes it as is.
        this.dateAdapter.b(out, (Timestamp) value);
    }
}
