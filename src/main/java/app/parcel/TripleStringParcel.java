/*
 * Parcelable that carries three strings in the Play services SafeParcel format. writeToParcel tags
 * them as fields 1 to 3, and TripleStringParcelCreator reads them back by those tags.
 */
package app.parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import android.os.Parcel;
import android.os.Parcelable;

public final class TripleStringParcel extends AbstractSafeParcelable {
    /**
     * Parcel unmarshalling looks up this CREATOR to rebuild instances.
     */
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
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        // With the last argument false, a null string writes no field at all, so the reader leaves
        // that value null.
        SafeParcelWriter.writeString(parcel, 1, this.first, false);
        SafeParcelWriter.writeString(parcel, 2, this.second, false);
        SafeParcelWriter.writeString(parcel, 3, this.third, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
