/*
 * Wraps one nullable string and compares by it, so two KeyValue objects are equal when their
 * values match; NONE holds null. hashCode hashes the one-element array [value], so equal values
 * give equal hashes.
 */
package app.shared;

import java.util.Arrays;

import approval.ApproverItem;

public final class KeyValue implements ApproverItem.Keyed {
    public static final KeyValue NONE = new KeyValue((String) null);
    public final String value;

    public KeyValue(String value) {
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof KeyValue)) {
            return false;
        }
        return ActivityFeedItem.equal(this.value, ((KeyValue) obj).value);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.value});
    }
}
