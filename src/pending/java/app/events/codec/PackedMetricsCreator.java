/*
 * Reads a PackedMetrics back from the layout that PackedMetrics.writeToParcel produces. After
 * readHeader gives the end offset, each field header is routed by id: 1 to 4 fill the int slots, 5
 * fills the timestamp, and any other id goes to skipField. ensureEnd runs before the constructor
 * receives the values in field order.
 */
package app.events.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class PackedMetricsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Absent fields stay 0; for example, a parcel holding only field 5 yields four zero ints
        // plus its timestamp. A repeated id keeps its last value.
        int[] fieldMetrics = {0, 0, 0, 0};
        long timeConnected = 0;
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Casting to char keeps the header's low 16 bits as the field id.
            char fieldId = (char) header;
            if (fieldId != 1) {
                if (fieldId != 2) {
                    if (fieldId != 3) {
                        if (fieldId != 4) {
                            if (fieldId != 5) {
                                ParcelReader.skipField(parcel, header);
                            } else {
                                timeConnected = ParcelReader.readLong(parcel, header);
                            }
                        } else {
                            fieldMetrics[3] = ParcelReader.readInt(parcel, header);
                        }
                    } else {
                        fieldMetrics[2] = ParcelReader.readInt(parcel, header);
                    }
                } else {
                    fieldMetrics[1] = ParcelReader.readInt(parcel, header);
                }
            } else {
                fieldMetrics[0] = ParcelReader.readInt(parcel, header);
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        return new PackedMetrics(fieldMetrics[0],  fieldMetrics[1],  fieldMetrics[2],  fieldMetrics[3],  timeConnected);
    }

    @Override
    public final Object[] newArray(int size) {
        return new PackedMetrics[size];
    }
}
