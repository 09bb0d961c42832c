package app.json.sql;

import java.sql.Timestamp;
import java.util.Date;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;

/**
 * Handles java.sql.Timestamp by delegating to whatever adapter is registered for java.util.Date.
 */
public final class SqlTimestampAdapter extends TypeAdapter {
    public static final SqlTimestampFactory FACTORY = new SqlTimestampFactory();
    public final TypeAdapter<Date> dateAdapter;

    /** Hands out a {@link SqlTimestampAdapter} that delegates to the {@link Date} adapter. */
    public static final class SqlTimestampFactory implements TypeAdapterFactory {
        @Override
        public final <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            if (type.getRawType() == Timestamp.class) {
                gson.getClass();
                // The Date adapter is fetched once per factory call and kept for the life of the
                // new adapter.
                TypeAdapter adapter = gson.getAdapter(TypeToken.get(Date.class));
                return (TypeAdapter<T>) new SqlTimestampAdapter(adapter);
            }
            return null;
        }
    }

    public SqlTimestampAdapter(TypeAdapter jsonTypeAdapter) {
        this.dateAdapter = jsonTypeAdapter;
    }

    @Override
    public final Object read(com.google.gson.stream.JsonReader in) throws java.io.IOException {
        // A null from the Date adapter stays null. Otherwise only the millisecond value is carried
        // into the Timestamp.
        Date date = this.dateAdapter.read(in);
        if (date != null) {
            return new Timestamp(date.getTime());
        }
        return null;
    }

    @Override
    public final void write(com.google.gson.stream.JsonWriter out, Object value) throws java.io.IOException {
        // A Timestamp is a Date, so the Date adapter writes it as is.
        this.dateAdapter.write(out, (Timestamp) value);
    }
}
