/*
 * Rebuilds a GoogleSignInAccount from a Parcel written as a sequence of tagged fields. The loop
 * reads each field's header int and uses its low 16 bits to choose the matching ParcelReader call.
 * It continues until the position reaches the end offset from validateObjectHeader, and
 * ensureAtEnd then checks the final position. Fields that never appear keep null or zero.
 */
package app.auth.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import app.parcel.ParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        Uri photoUrl = null;
        String id = null;
        String idToken = null;
        String email = null;
        String displayName = null;
        String serverAuthCode = null;
        String obfuscatedIdentifier = null;
        ArrayList<Scope> grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTimeSecs = 0;
        int versionCode = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps only the low 16 bits of the header as the field number, while
            // the full header is still passed on to each reader. Fields may come in any order, and
            // a repeated number overwrites the earlier value.
            switch ((char) header) {
                case 1:
                    versionCode = ParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    id = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    idToken = ParcelReader.createString(parcel, header);
                    break;
                case 4:
                    email = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    displayName = ParcelReader.createString(parcel, header);
                    break;
                case 6:
                    photoUrl = ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 7:
                    serverAuthCode = ParcelReader.createString(parcel, header);
                    break;
                // '\b' is 8; likewise '\t' is 9, '\n' is 10 and '\f' is 12, so the cases cover 1
                // to 12.
                case '\b':
                    expirationTimeSecs = ParcelReader.readLong(parcel, header);
                    break;
                case '\t':
                    obfuscatedIdentifier = ParcelReader.createString(parcel, header);
                    break;
                case '\n':
                    grantedScopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                    break;
                case 11:
                    givenName = ParcelReader.createString(parcel, header);
                    break;
                case '\f':
                    familyName = ParcelReader.createString(parcel, header);
                    break;
                default:
                    // Unrecognised field numbers are skipped instead of failing, so a parcel
                    // carrying extra fields still parses.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(versionCode, id, idToken, email, displayName, photoUrl, serverAuthCode, expirationTimeSecs, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed as GoogleSignInAccount so the array can hold what createFromParcel returns.
        return new GoogleSignInAccount[size];
    }
}
