/*
 * Rebuilds a Barcode.PersonName from seven string fields. Id 2 is the formatted name and id 3 the
 * pronunciation; ids 4 to 8 are the prefix, first, last, middle and suffix. Other ids are skipped.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.PersonName} back from a Parcel, field by field by id.
 */
public class PersonNameCreator implements Parcelable.Creator<Barcode.PersonName> {

    @Override
    public Barcode.PersonName createFromParcel(Parcel parcel) {
        // Returns the end of this object's data, which bounds the loop; a bad header throws
        // ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Each part stays null when its id is missing. This creator reads the formatted name as
        // its own field and does not build it from the parts. A parcel with only ids 5 and 6
        // therefore gives first and last names with a null formattedName.
        String formattedName = null;
        String pronunciation = null;
        String prefix = null;
        String first = null;
        String last = null;
        String middle = null;
        String suffix = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    formattedName = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    pronunciation = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    prefix = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    first = SafeParcelReader.createString(parcel, header);
                    break;
                case 6:
                    last = SafeParcelReader.createString(parcel, header);
                    break;
                case 7:
                    middle = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    suffix = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless reading ended exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        // Argument order matches ids 2 to 8.
        return new Barcode.PersonName(formattedName, pronunciation, prefix, first, last, middle, suffix);
    }

    @Override
    public Barcode.PersonName[] newArray(int size) {
        return new Barcode.PersonName[size];
    }
}
