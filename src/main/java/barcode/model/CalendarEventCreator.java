/*
 * Rebuilds a Barcode.CalendarEvent. Ids 2 to 6 are the summary, location, organizer, description
 * and status strings, and ids 7 and 8 are the start and end, each a nested CalendarDateTime. Other
 * ids are skipped.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.CalendarEvent} back from a Parcel, field by field by id.
 */
public class CalendarEventCreator implements Parcelable.Creator<Barcode.CalendarEvent> {

    @Override
    public Barcode.CalendarEvent createFromParcel(Parcel parcel) {
        // Gives the end of this object's data, which bounds the loop; a bad header throws
        // ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String summary = null;
        String location = null;
        String organizer = null;
        String description = null;
        String status = null;
        // Start and end can each stay null on their own; a parcel with id 7 but no id 8 gives a
        // start with a null end.
        Barcode.CalendarDateTime start = null;
        Barcode.CalendarDateTime end = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    summary = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    location = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    organizer = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    description = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    status = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    // Both ids use the same CREATOR, so only the field id decides whether the
                    // value becomes the start or the end. createParcelable then moves the position
                    // to the end of the field.
                    start = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarDateTime.CREATOR);
                    break;
                case 8:
                    end = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarDateTime.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless reading ended exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.CalendarEvent(summary, location, organizer, description, status, start, end);
    }

    @Override
    public Barcode.CalendarEvent[] newArray(int size) {
        return new Barcode.CalendarEvent[size];
    }
}
