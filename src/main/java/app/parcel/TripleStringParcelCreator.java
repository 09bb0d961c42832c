/*
 * Rebuilds a TripleStringParcel from SafeParcel data. It reads tagged fields up to the object's
 * end offset, keeps the strings for ids 1 to 3 and skips all other ids.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class TripleStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // The low 16 bits of the header word hold the field id, hence the char cast; the full
            // word is passed on because the reader also needs the size bits.
            switch ((char) field) {
                case 1:
                    first = SafeParcelReader.createString(parcel, field);
                    break;
                case 2:
                    second = SafeParcelReader.createString(parcel, field);
                    break;
                case 3:
                    third = SafeParcelReader.createString(parcel, field);
                    break;
                default:
                    // Unknown ids are skipped, so a parcel carrying extra fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, field);
            }
        }
        // Fails unless the read position lands exactly on the end offset.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new TripleStringParcel(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TripleStringParcel[size];
    }
}
