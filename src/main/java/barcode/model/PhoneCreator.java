/*
 * Rebuilds a Barcode.Phone from an int type at id 2 and the number string at id 3; any other id is
 * skipped.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.Phone} back from a Parcel, field by field by id.
 */
public class PhoneCreator implements Parcelable.Creator<Barcode.Phone> {

    @Override
    public Barcode.Phone createFromParcel(Parcel parcel) {
        // Returns where this object's data ends, which bounds the loop; a bad header throws
        // ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // A missing id 2 leaves the type at 0 and a missing id 3 leaves the number null. A parcel
        // holding only id 3 gives type 0 with that number.
        int type = 0;
        String number = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    number = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless the read position equals objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.Phone(type, number);
    }

    @Override
    public Barcode.Phone[] newArray(int size) {
        return new Barcode.Phone[size];
    }
}
