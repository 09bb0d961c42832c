/*
 * Rebuilds a RateItemList from a parcel written by its writeToParcel, reading field records until
 * the end position returned by readHeader. Field 1 becomes the rank, and field 2 becomes a typed
 * list of ItemEntry objects built with ItemEntry.CREATOR. Unknown ids are skipped, and a missing
 * field leaves the rank at 0 or the items null.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import parcel.ParcelReader;

public final class RateItemListCreator implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int readHeader = ParcelReader.readHeader(parcel);
        ArrayList items = null;
        int rank = 0;
        while (parcel.dataPosition() < readHeader) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case 1:
                    rank = ParcelReader.readInt(parcel, readInt);
                    break;
                case 2:
                    items = ParcelReader.readTypedList(parcel, readInt, ItemEntry.CREATOR);
                    break;
                default:
                    ParcelReader.skipUnknown(parcel, readInt);
                    break;
            }
        }
        ParcelReader.skipToEnd(parcel, readHeader);
        return new RateItemList(rank, items);
    }

    public final Object[] newArray(int i) {
        return new RateItemList[i];
    }
}
