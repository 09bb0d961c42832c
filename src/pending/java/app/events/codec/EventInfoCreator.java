/*
 * Rebuilds an EventInfo from a parcel written as one object of tagged fields. createFromParcel
 * gets the end offset from readHeader and reads field headers until the parcel reaches that
 * position. Ids 2 to 6 go to five strings, and ids 7 and 8 to EventDetail values read with
 * EventDetail.CREATOR. It then calls ensureEnd with the offset and copies everything into a new
 * EventInfo(0).
 */
package app.events.codec;

import android.os.Parcel;
import android.os.Parcelable;

import parcelio.ParcelReader;

public final class EventInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Fields missing from the parcel stay null and reach EventInfo as null; if an id repeats,
        // the later value overwrites the earlier one.
        String[] strings = new String[5];

        EventDetail[] dataArray = new EventDetail[2];
        int end = ParcelReader.readHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The char cast keeps the low 16 bits of the header as the field id; for example, a
            // header of 0x00100004 selects id 4, which fills the third string.
            switch ((char) header) {
                case 2:
                    strings[0] = ParcelReader.readString(parcel, header);
                    break;
                case 3:
                    strings[1] = ParcelReader.readString(parcel, header);
                    break;
                case 4:
                    strings[2] = ParcelReader.readString(parcel, header);
                    break;
                case 5:
                    strings[3] = ParcelReader.readString(parcel, header);
                    break;
                case 6:
                    strings[4] = ParcelReader.readString(parcel, header);
                    break;
                case 7:
                    dataArray[0] = ParcelReader.readParcelable(parcel, header, EventDetail.CREATOR);
                    break;
                case 8:
                    dataArray[1] = ParcelReader.readParcelable(parcel, header, EventDetail.CREATOR);
                    break;
                // Any other id, such as 1 or 9, goes to skipField, so the loop continues past it.
                default:
                    ParcelReader.skipField(parcel, header);
                    break;
            }
        }
        ParcelReader.ensureEnd(parcel, end);
        EventInfo eventInfo = new EventInfo(0);
        eventInfo.first = strings[0];
        eventInfo.second = strings[1];
        eventInfo.third = strings[2];
        eventInfo.fourth = strings[3];
        eventInfo.fifth = strings[4];
        eventInfo.firstDetail = dataArray[0];
        eventInfo.secondDetail = dataArray[1];
        return eventInfo;
    }

    @Override
    public final Object[] newArray(int size) {
        return new EventInfo[size];
    }
}
