/*
 * Fields can come in any order, and any of them can be missing. A parcel holding only id 3 gives
 * an Address with type 0 and those lines; with neither id, the lines stay null.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.Address} back from a Parcel, field by field by id.
 */
public class AddressCreator implements Parcelable.Creator<Barcode.Address> {

    @Override
    public Barcode.Address createFromParcel(Parcel parcel) {
        // Checks the object header and returns the position where this object's data ends. That
        // position bounds the loop so the bytes that follow are not read; a bad header throws
        // SafeParcelReader.ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        int type = 0;
        String[] addressLines = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    type = SafeParcelReader.readInt(parcel, header);
                    break;
                case 3:
                    addressLines = SafeParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless the read position is exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.Address(type, addressLines);
    }

    @Override
    public Barcode.Address[] newArray(int size) {
        return new Barcode.Address[size];
    }
}
