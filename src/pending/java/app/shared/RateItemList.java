/*
 * Parcelable holding a rank and a list of items, written as numbered fields: field 1 is the rank
 * and field 2 the typed list. RateItemListCreator reads these same numbers back, so the field ids
 * must stay the same in both classes.
 */
package app.shared;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.ParcelWriter;
import parcel.ParcelableBase;

import java.util.List;

public final class RateItemList extends ParcelableBase {
    public static final Parcelable.Creator<RateItemList> CREATOR = new RateItemListCreator();
    public final int rank;
    public List items;

    public RateItemList(int rank, List items) {
        this.rank = rank;
        this.items = items;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        int header = ParcelWriter.beginHeader(dest, 20293);
        // Field 1 is declared as 4 bytes, the size of the int written right after it.
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.rank);
        ParcelWriter.writeTypedList(dest, 2, this.items);
        ParcelWriter.endHeader(dest, header);
    }
}
