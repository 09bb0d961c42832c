package app.parcel;

import K3.I_2;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Three strings written as field ids 1 to 3. TripleStringParcelCreator reads the same ids back,
 * and any field that was not written comes back as null.
 */
public final class TripleStringParcel extends i3.a_2 {
    public static final Parcelable.Creator<TripleStringParcel> CREATOR = new TripleStringParcelCreator();

    public final String first;

    public final String second;

    public final String third;

    public TripleStringParcel(String first, String second, String third) {
        super();
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override  // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // The fields are written between the header opened here and closed below.
        int headerPosition = I_2.m(parcel, 20293);
        // These ids must match the cases in TripleStringParcelCreator. If an id is renumbered on
        // one side only, that value is no longer read back.
        I_2.h(parcel, 1, this.first);
        I_2.h(parcel, 2, this.second);
        I_2.h(parcel, 3, this.third);
        I_2.o(parcel, headerPosition);
    }
}
