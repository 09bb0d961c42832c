package app.json.sql;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.util.DateParser;
import w5.h_2;
import w5.s_2;
import w5.x_2;
import w5.y_2;

/**
 * Reads and writes java.sql.Date as text in the pattern "MMM d, yyyy".
 */
public final class SqlDateAdapter extends x_2 {
    public static final SqlDateFactory FACTORY = new SqlDateFactory();
    public final SimpleDateFormat format;

    /** Hands out a {@link SqlDateAdapter} for {@link java.sql.Date} only. */
    public static final class SqlDateFactory implements y_2 {
        @Override
        public final <T> x_2<T> a(h_2 gson, D5.a_2<T> type) {
            return type.a == Date.class ? (x_2<T>) new SqlDateAdapter() : null;
        }
    }

    public SqlDateAdapter() {
        // The pattern uses the default locale, so month abbreviations written under one locale may
        // fail to parse under another.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object a(E5.a_2 in) {
        Date date;
        // On a NULL token, p0 is called and null is returned without touching the format.
        if (in.x0() == E5.b_2.NULL) {
            in.p0();
            return null;
        }
        String s = in.s0();
        try {
            // SimpleDateFormat is not thread-safe, so parse and format share a lock on this
            // adapter.
            synchronized (this) {
                date = new Date(this.format.parse(s).getTime());
            }
            return date;
        } catch (ParseException e) {
            // The error quotes the offending text and ends with in.F().
            StringBuilder message = DateParser.buildMessage("Failed parsing '", s, "' as SQL Date; at path ");
            message.append(in.F());
            throw new s_2(message.toString(), e);
        }
    }

    @Override
    public final void b(E5.c_2 out, Object value) {
        Date date = (Date) value;
        if (date == null) {
            out.D();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.format.format(date);
        }
        out.g0(formatted);
    }
}
