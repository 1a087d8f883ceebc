/*
 * Rebuilds a Barcode.CalendarDateTime from ids 2 to 9: six ints for year, month, day, hours,
 * minutes and seconds, a boolean for utc, and the raw string. Any other id is skipped. A parcel
 * with only ids 2 to 4 gives zero hours, minutes and seconds, utc false and a null raw value.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.CalendarDateTime} back from a Parcel, field by field by id.
 */
public class CalendarDateTimeCreator implements Parcelable.Creator<Barcode.CalendarDateTime> {

    @Override
    public Barcode.CalendarDateTime createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data, which bounds the loop; a bad header
        // throws ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int year = 0;
        int month = 0;
        int day = 0;
        int hours = 0;
        int minutes = 0;
        int seconds = 0;
        boolean utc = false;
        String rawValue = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    year = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    month = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    day = SafeParcelReader.readInt(parcel, header);
                    break;
                case 5:
                    hours = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    minutes = SafeParcelReader.readInt(parcel, header);
                    break;
                case 7:
                    seconds = SafeParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    // readBoolean reads the field as an int, so any non-zero value becomes true.
                    utc = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException if the read position has gone past objectEnd or falls short of it.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        // Values go to the constructor exactly as read, with no range check in this creator.
        return new Barcode.CalendarDateTime(year, month, day, hours, minutes, seconds, utc, rawValue);
    }

    @Override
    public Barcode.CalendarDateTime[] newArray(int size) {
        return new Barcode.CalendarDateTime[size];
    }
}
