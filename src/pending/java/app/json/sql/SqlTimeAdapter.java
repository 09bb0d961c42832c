package app.json.sql;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.util.DateParser;
import w5.h_2;
import w5.s_2;
import w5.x_2;
import w5.y_2;

/**
 * Reads and writes java.sql.Time as 12-hour text with an AM/PM marker. For example, 14:05:09 is
 * written "02:05:09 PM".
 */
public final class SqlTimeAdapter extends x_2 {
    public static final SqlTimeFactory FACTORY = new SqlTimeFactory();
    public final SimpleDateFormat format;

    /** Hands out a {@link SqlTimeAdapter} for {@link java.sql.Time} only. */
    public static final class SqlTimeFactory implements y_2 {
        @Override
        public final <T> x_2<T> a(h_2 gson, D5.a_2<T> type) {
            return type.a == Time.class ? (x_2<T>) new SqlTimeAdapter() : null;
        }
    }

    public SqlTimeAdapter() {
        // The marker follows the default locale. The pattern holds no date, so a parsed value
        // falls on the epoch day in the default time zone.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object a(E5.a_2 in) {
        Time time;
        // On a NULL token, p0 is called and null is returned without touching the format.
        if (in.x0() == E5.b_2.NULL) {
            in.p0();
            return null;
        }
        String s = in.s0();
        try {
            // SimpleDateFormat is not thread-safe, hence the lock on this.
            synchronized (this) {
                time = new Time(this.format.parse(s).getTime());
            }
            return time;
        } catch (ParseException e) {
            StringBuilder message = DateParser.buildMessage("Failed parsing '", s, "' as SQL Time; at path ");
            message.append(in.F());
            throw new s_2(message.toString(), e);
        }
    }

    @Override
    public final void b(E5.c_2 out, Object value) {
        Time time = (Time) value;
        if (time == null) {
            out.D();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.format.format(time);
        }
        out.g0(formatted);
    }
}
