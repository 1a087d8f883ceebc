/*
 * Rebuilds a Barcode.Sms from a safe-parcel blob. The object header gives the end position, then
 * each field's header id routes its payload: id 2 becomes the message and id 3 the phone number.
 * Any other id is skipped, so extra fields do no harm, and a field that never appears stays null.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.Sms} back from a Parcel, field by field by id.
 */
public class SmsCreator implements Parcelable.Creator<Barcode.Sms> {

    @Override
    public Barcode.Sms createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String message = null;
        String phoneNumber = null;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    message = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    phoneNumber = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at objectEnd before the Sms is built from the
        // collected fields.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.Sms(message, phoneNumber);
    }

    @Override
    public Barcode.Sms[] newArray(int size) {
        return new Barcode.Sms[size];
    }
}
