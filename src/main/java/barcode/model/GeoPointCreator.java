/*
 * Rebuilds a Barcode.GeoPoint from two doubles, the latitude at id 2 and the longitude at id 3,
 * and skips any other id.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.GeoPoint} back from a Parcel, field by field by id.
 */
public class GeoPointCreator implements Parcelable.Creator<Barcode.GeoPoint> {

    @Override
    public Barcode.GeoPoint createFromParcel(Parcel parcel) {
        // Returns where this object's data ends, which bounds the loop; a bad header throws
        // ParseException.
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        // Both coordinates default to 0.0. A missing coordinate therefore comes out as 0 and
        // cannot be told apart from a real 0 here.
        double latitude = 0;
        double longitude = 0;

        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    // readDouble expects an 8-byte field and throws ParseException for a field of
                    // any other size.
                    latitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                case 3:
                    longitude = SafeParcelReader.readDouble(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws ParseException unless the read position is exactly at objectEnd.
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.GeoPoint(latitude, longitude);
    }

    @Override
    public Barcode.GeoPoint[] newArray(int size) {
        return new Barcode.GeoPoint[size];
    }
}
