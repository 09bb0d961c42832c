/*
 * Carries an activity's result code and optional data Intent, and lets them cross a Parcel.
 * writeToParcel writes the code, then a 0/1 presence flag, then the Intent only when present, and
 * CREATOR reads the same fields back in the same order.
 */
package app.launcher

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator

/**
 * Wraps a result code and the resulting data {@link Intent}.
 */
@SuppressLint("BanParcelableUsage")
public class LaunchResult(
    /**
     * The result code. Typically, one of {@link Activity#RESULT_OK} or
     * {@link Activity#RESULT_CANCELED}.
     */
    public val resultCode: Int,
    /**
     * The data of the returned result. This may be null.
     */
    @JvmField public val data: Intent?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Known codes print by name, so -1 shows as RESULT_OK, while an unknown code such as 5 shows
     * as 5.
     */
    override fun toString(): String {
        return "ActivityResult" +
                "{resultCode=" +
                when (resultCode) {
                    Activity.RESULT_OK -> "RESULT_OK"
                    Activity.RESULT_CANCELED -> "RESULT_CANCELED"
                    else -> "$resultCode"
                } +
                ", data=$data}"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resultCode)
        // The flag lets the reader tell a null Intent apart, because nothing follows the flag when
        // data is null.
        dest.writeInt(if (data == null) 0 else 1)
        data?.writeToParcel(dest, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Creator<LaunchResult> =
            object : Creator<LaunchResult> {

                override fun createFromParcel(parcel: Parcel): LaunchResult {
                    return LaunchResult(
                        resultCode = parcel.readInt(),
                        data = if (parcel.readInt() == 0) null else Intent.CREATOR.createFromParcel(parcel)
                    )
                }

                override fun newArray(size: Int): Array<LaunchResult?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
