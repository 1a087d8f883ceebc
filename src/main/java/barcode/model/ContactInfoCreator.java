/*
 * Rebuilds a Barcode.ContactInfo. Id 2 is a nested PersonName and ids 3 and 4 are the organization
 * and title. Ids 5, 6 and 8 are typed arrays of Phone, Email and Address, and id 7 is a string
 * array of URLs. Other ids are skipped.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.ContactInfo} back from a Parcel, field by field by id.
 */
public class ContactInfoCreator implements Parcelable.Creator<Barcode.ContactInfo> {

    @Override
    public Barcode.ContactInfo createFromParcel(Parcel parcel) {
        // Returns where this object's data ends, which bounds the loop; a bad header throws
        // ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        Barcode.PersonName personName = null;
        String organization = null;
        String title = null;
        // An absent array field stays null rather than empty, so code using the result must handle
        // null phones, emails, urls and addresses.
        Barcode.Phone[] phones = null;
        Barcode.Email[] emails = null;
        String[] urls = null;
        Barcode.Address[] addresses = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    personName = SafeParcelReader.createParcelable(parcel, header, Barcode.PersonName.CREATOR);
                    break;
                case 3:
                    organization = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    // Reads a count, then builds each element with the given CREATOR; two phones
                    // written in order come back as a two-element array in that order.
                    phones = SafeParcelReader.createTypedArray(parcel, header, Barcode.Phone.CREATOR);
                    break;
                case 6:
                    emails = SafeParcelReader.createTypedArray(parcel, header, Barcode.Email.CREATOR);
                    break;
                case 7:
                    urls = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 8:
                    addresses = SafeParcelReader.createTypedArray(parcel, header, Barcode.Address.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless reading stopped exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.ContactInfo(personName, organization, title, phones, emails, urls, addresses);
    }

    @Override
    public Barcode.ContactInfo[] newArray(int size) {
        return new Barcode.ContactInfo[size];
    }
}
