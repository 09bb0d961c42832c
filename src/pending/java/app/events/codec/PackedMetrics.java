/*
 * Parcelable record of four ints and a millisecond timestamp. writeToParcel opens an object with
 * beginObject and writes fields 1 to 4 as ints and field 5 as a long. Each field is preceded by
 * writeFieldHeader with its id and byte size, and endObject closes the object at the saved header
 * position. PackedMetricsCreator reads the same ids back.
 */
package app.events.codec;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelWriter;
import parcelio.ParcelableBase;

public final class PackedMetrics extends ParcelableBase {

    public static final Parcelable.Creator<PackedMetrics> CREATOR = new PackedMetricsCreator();
    public final int fieldOne;
    public final int fieldTwo;
    public final int fieldThree;
    public final int fieldFour;
    public final long timestampMillis;

    /**
     * The arguments map in order to fieldOne through fieldFour and then timestampMillis.
     */
    public PackedMetrics(int connectionPacked, int connectionLimit, int freePacked, int freeLimit, long lastUpdateMillis) {
        this.fieldOne = connectionPacked;
        this.fieldTwo = connectionLimit;
        this.fieldThree = freePacked;
        this.fieldFour = freeLimit;
        this.timestampMillis = lastUpdateMillis;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerPosition = ParcelWriter.beginObject(dest, 20293);
        ParcelWriter.writeFieldHeader(dest, 1, 4);
        dest.writeInt(this.fieldOne);
        ParcelWriter.writeFieldHeader(dest, 2, 4);
        dest.writeInt(this.fieldTwo);
        ParcelWriter.writeFieldHeader(dest, 3, 4);
        dest.writeInt(this.fieldThree);
        ParcelWriter.writeFieldHeader(dest, 4, 4);
        dest.writeInt(this.fieldFour);
        ParcelWriter.writeFieldHeader(dest, 5, 8);
        dest.writeLong(this.timestampMillis);
        ParcelWriter.endObject(dest, headerPosition);
    }
}
