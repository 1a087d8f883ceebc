/*
 * Rebuilds a Barcode.Email from an int type at id 2 and the address, body and subject strings at
 * ids 3 to 5. Any other id is skipped.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.Email} back from a Parcel, field by field by id.
 */
public class EmailCreator implements Parcelable.Creator<Barcode.Email> {

    @Override
    public Barcode.Email createFromParcel(Parcel parcel) {
        // Returns the end of this object's data, which bounds the loop; a bad header throws
        // ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // The type defaults to 0 and the strings to null, so a parcel holding only id 3 gives an
        // Email with an address and nothing else.
        int type = 0;
        String address = null;
        String body = null;
        String subject = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    address = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    body = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    subject = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless the read position equals objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        // The argument order is type, address, body and subject, matching ids 2 to 5.
        return new Barcode.Email(type, address, body, subject);
    }

    @Override
    public Barcode.Email[] newArray(int size) {
        return new Barcode.Email[size];
    }
}
