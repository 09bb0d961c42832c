/*
 * Rebuilds an IntStringResult from a parcel. It reads field records up to the end position
 * returned by readHeader, taking field 1 as the int and field 2 as the string. Other field ids are
 * skipped, and a missing field leaves the number at 0 or the string null.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import parcel.ParcelReader;

public final class IntStringCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        String value = null;
        int number = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    number = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    value = ParcelReader.readString(parcel, readInt);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.skipToEnd(parcel, readHeader);
        return new IntStringResult(number, value);
    }

    public final Object[] newArray(int i) {
        return new IntStringResult[i];
    }
}
