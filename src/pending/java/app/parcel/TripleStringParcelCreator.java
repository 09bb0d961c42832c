package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = i3.b_2.u(parcel);
        // Any field id that never appears in the parcel leaves its value null.
        String first = null;
        String second = null;
        String third = null;
        while (parcel.dataPosition() < end) {
            int field = parcel.readInt();
            // Only the low 16 bits of the header pick the field. The full int is still passed to
            // each reader.
            switch ((char) field) {
                case 1:
                    first = i3.b_2.d(parcel, field);
                    break;
                case 2:
                    second = i3.b_2.d(parcel, field);
                    break;
                case 3:
                    third = i3.b_2.d(parcel, field);
                    break;
                // Unknown field ids are skipped rather than rejected, so reading carries on to the
                // end.
                default:
                    i3.b_2.t(parcel, field);
            }
        }
        // This runs once, after the loop has stopped at end.
        i3.b_2.i(parcel, end);
        return new TripleStringParcel(first, second, third);
    }

    @Override
    public final Object[] newArray(int size) {
        return new TripleStringParcel[size];
    }
}
