/*
 * Parcelable holder for a single Bundle. writeToParcel writes the bundle as field number 1 between
 * the I_2.m and I_2.o calls, and the m_2 instance in CREATOR rebuilds holders from a parcel.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import K3.I_2;
import K3.m_2;

public final class BundleHolder extends i3.a_2 {
    public static final Parcelable.Creator<BundleHolder> CREATOR = new m_2();

    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i10) {
        int header = I_2.m(parcel, 20293);
        I_2.b(parcel, 1, this.bundle);
        I_2.o(parcel, header);
    }
}
