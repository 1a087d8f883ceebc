/*
 * Rebuilds a Barcode by reading field headers up to the end of the object. Ids 2 to 5 are the
 * format, display value, raw value and value format, and 6 is the corner points. Ids 7 to 15 each
 * hold one nested typed payload, read through that type's CREATOR. Other ids are skipped, so a
 * parcel with extra fields still parses.
 */
package barcode.model;

import android.graphics.Point;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode} back from a Parcel, field by field by id.
 */
public class BarcodeCreator implements Parcelable.Creator<Barcode> {

    @Override
    public Barcode createFromParcel(Parcel parcel) {
        // Returns the position where this Barcode's data ends; the loop stops there and a header
        // that does not match throws ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Each local starts at 0 or null and keeps that value if its id never appears. For
        // example, a parcel with only ids 2 and 4 yields a Barcode with a format and raw value,
        // while the display value, corner points and all nine payloads stay null.
        int format = 0;
        String displayValue = null;
        String rawValue = null;
        int valueFormat = 0;
        Point[] cornerPoints = null;
        Barcode.Email email = null;
        Barcode.Phone phone = null;
        Barcode.Sms sms = null;
        Barcode.WiFi wifi = null;
        Barcode.UrlBookmark url = null;
        Barcode.GeoPoint geoPoint = null;
        Barcode.CalendarEvent calendarEvent = null;
        Barcode.ContactInfo contactInfo = null;
        Barcode.DriverLicense driverLicense = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // When an id appears twice, the later value overwrites the earlier one.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    format = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    displayValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    rawValue = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    valueFormat = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    // Reads a count followed by that many points, each built with Point.CREATOR,
                    // and keeps them in the order they were written.
                    cornerPoints = SafeParcelReader.createTypedArray(parcel, header, Point.CREATOR);
                    break;
                case 7:
                    // createParcelable reads the nested object inside its field's declared size,
                    // then moves the position to the end of that field.
                    email = SafeParcelReader.createParcelable(parcel, header, Barcode.Email.CREATOR);
                    break;
                case 8:
                    phone = SafeParcelReader.createParcelable(parcel, header, Barcode.Phone.CREATOR);
                    break;
                case 9:
                    sms = SafeParcelReader.createParcelable(parcel, header, Barcode.Sms.CREATOR);
                    break;
                case 10:
                    wifi = SafeParcelReader.createParcelable(parcel, header, Barcode.WiFi.CREATOR);
                    break;
                case 11:
                    url = SafeParcelReader.createParcelable(parcel, header, Barcode.UrlBookmark.CREATOR);
                    break;
                case 12:
                    geoPoint = SafeParcelReader.createParcelable(parcel, header, Barcode.GeoPoint.CREATOR);
                    break;
                case 13:
                    calendarEvent = SafeParcelReader.createParcelable(parcel, header, Barcode.CalendarEvent.CREATOR);
                    break;
                case 14:
                    contactInfo = SafeParcelReader.createParcelable(parcel, header, Barcode.ContactInfo.CREATOR);
                    break;
                case 15:
                    driverLicense = SafeParcelReader.createParcelable(parcel, header, Barcode.DriverLicense.CREATOR);
                    break;
                default:
                    // The unknown field's size comes from its header, so skipping it leaves the
                    // position at the next header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless the last field ended exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        // Arguments follow id order from 2 to 15. A new field therefore needs both a case above
        // and an argument in the matching position here.
        return new Barcode(format, displayValue, rawValue, valueFormat, cornerPoints, email, phone, sms, wifi, url, geoPoint, calendarEvent, contactInfo, driverLicense);
    }

    @Override
    public Barcode[] newArray(int size) {
        return new Barcode[size];
    }
}
