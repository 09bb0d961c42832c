package app.json.sql;

import java.sql.Date;
import java.text.ParseException;
import java.text.SimpleDateFormat;

import app.util.DateParser;
import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Reads and writes java.sql.Date as text in the pattern "MMM d, yyyy".
 */
public final class SqlDateAdapter extends TypeAdapter {
    public static final SqlDateFactory FACTORY = new SqlDateFactory();
    public final SimpleDateFormat format;

    /** Hands out a {@link SqlDateAdapter} for {@link java.sql.Date} only. */
    public static final class SqlDateFactory implements TypeAdapterFactory {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            return type.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter() : null;
        }
    }

    public SqlDateAdapter() {
        // The pattern uses the default locale, so month abbreviations written under one locale may
        // fail to parse under another.
        this.format = new SimpleDateFormat("MMM d, yyyy");
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        Date date;
        // On a NULL token, p0 is called and null is returned without touching the format.
        if (in.peek() == com.google.gson.stream.JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            // SimpleDateFormat is not thread-safe, so parse and format share a lock on this
            // adapter.
            synchronized (this) {
                date = new Date(this.format.parse(s).getTime());
            }
            return date;
        } catch (ParseException e) {
            // The error quotes the offending text and ends with in.getPreviousPath().
            StringBuilder message = new StringBuilder("Failed parsing '").append(s).append("' as SQL Date; at path ");
            message.append(in.getPreviousPath());
            throw new JsonSyntaxException(message.toString(), e);
        }
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        Date date = (Date) value;
        if (date == null) {
            out.nullValue();
            return;
        }
        String formatted;
        synchronized (this) {
            formatted = this.format.format(date);
        }
        out.value(formatted);
    }
}
