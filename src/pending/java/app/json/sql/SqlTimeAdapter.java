package app.json.sql;

import java.sql.Time;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.util.DateParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Reads and writes java.sql.Time as 12-hour text with an AM/PM marker. For example, 14:05:09 is
 * written "02:05:09 PM".
 */
public final class SqlTimeAdapter extends TypeAdapter {
    public static final SqlTimeFactory FACTORY = new SqlTimeFactory();
    public final SimpleDateFormat format;

    /** Hands out a {@link SqlTimeAdapter} for {@link java.sql.Time} only. */
    public static final class SqlTimeFactory implements TypeAdapterFactory {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter() : null;
        }
    }

    public SqlTimeAdapter() {
        // The marker follows the default locale. The pattern holds no date, so a parsed value
        // falls on the epoch day in the default time zone.
        this.format = new SimpleDateFormat("hh:mm:ss a");
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        Time time;
        // On a NULL token, p0 is called and null is returned without touching the format.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            // SimpleDateFormat is not thread-safe, hence the lock on this.
            synchronized (this) {
                time = new Time(this.format.parse(s).getTime());
            }
            return time;
        } catch (ParseException e) {
            StringBuilder message = new StringBuilder("Failed parsing '").append(s).append("' as SQL Time; at path ");
            message.append(in.getPreviousPath());
            throw new JsonSyntaxException(message.toString(), e);
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        Time time = (Time) value;
        if (time == null) {
            out.nullValue();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.format.format(time);
        }
        out.value(formatted);
    }
}
