/*
 * Rebuilds a Barcode.DriverLicense from fourteen string fields with ids 2 to 15, read in whatever
 * order the parcel lists them. Other ids are skipped, and any absent field stays null.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.DriverLicense} back from a Parcel, field by field by id.
 */
public class DriverLicenseCreator implements Parcelable.Creator<Barcode.DriverLicense> {

    @Override
    public Barcode.DriverLicense createFromParcel(Parcel parcel) {
        // Returns the position where this object's data ends; the loop reads headers only up to
        // it, and a bad header throws ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Every field is a string, dates included, so no date is parsed or checked in this
        // creator. Each value reaches the constructor exactly as read.
        String addressCity = null;
        String addressState = null;
        String addressStreet = null;
        String addressZip = null;
        String birthDate = null;
        String documentType = null;
        String expiryDate = null;
        String firstName = null;
        String gender = null;
        String issueDate = null;
        String issuingCountry = null;
        String lastName = null;
        String licenseNumber = null;
        String middleName = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            // Ids follow the alphabetical order of the field names, from 2 for addressCity to 15
            // for middleName. For example, a parcel with only ids 9 and 13 gives a license with
            // firstName and lastName set and the other twelve fields null.
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    addressCity = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    addressState = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    addressStreet = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    addressZip = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    birthDate = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    documentType = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    expiryDate = SafeParcelReader.createString(parcel, header);
                    break;
                case 9:
                    firstName = SafeParcelReader.createString(parcel, header);
                    break;
                case 10:
                    gender = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    issueDate = SafeParcelReader.createString(parcel, header);
                    break;
                case 12:
                    issuingCountry = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    lastName = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    licenseNumber = SafeParcelReader.createString(parcel, header);
                    break;
                case 15:
                    middleName = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    // The header carries the field's size, so the skip moves straight to the next
                    // header.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException when the read position does not land exactly on objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        // The arguments keep the same order as the ids, so a new field needs a new case and an
        // argument in the matching position.
        return new Barcode.DriverLicense(addressCity, addressState, addressStreet, addressZip, birthDate, documentType, expiryDate, firstName, gender, issueDate, issuingCountry, lastName, licenseNumber, middleName);
    }

    @Override
    public Barcode.DriverLicense[] newArray(int size) {
        return new Barcode.DriverLicense[size];
    }
}
