/*
 * Rebuilds a Barcode.WiFi from a safe-parcel blob. Each field header's id picks the target: 2 is
 * the password string, 3 the SSID string and 4 the encryption type int. Unknown ids are skipped,
 * and the position must end exactly at the object's end.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.WiFi} back from a Parcel, field by field by id.
 */
public class WiFiCreator implements Parcelable.Creator<Barcode.WiFi> {

    @Override
    public Barcode.WiFi createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String password = null;
        String ssid = null;
        // Starts at 0, so a parcel without field 4 yields encryption type 0, while the missing
        // strings stay null.
        int encryptionType = 0;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    password = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    ssid = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    encryptionType = SafeParcelReader.readInt(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.WiFi(password, ssid, encryptionType);
    }

    @Override
    public Barcode.WiFi[] newArray(int size) {
        return new Barcode.WiFi[size];
    }
}
