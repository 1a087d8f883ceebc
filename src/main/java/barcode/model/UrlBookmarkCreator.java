/*
 * Rebuilds a Barcode.UrlBookmark from a safe-parcel blob. It reads fields until the position
 * reaches the end given by the object header: id 2 fills the title and id 3 the url. Other ids are
 * skipped, and absent fields stay null.
 */
package barcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads a {@link Barcode.UrlBookmark} back from a Parcel, field by field by id.
 */
public class UrlBookmarkCreator implements Parcelable.Creator<Barcode.UrlBookmark> {

    @Override
    public Barcode.UrlBookmark createFromParcel(Parcel parcel) {
        int objectEnd = SafeParcelReader.validateObjectHeader(parcel);
        String title = null;
        String url = null;

        // Looping by position rather than by a field count lets fields arrive in any order, and a
        // repeated id overwrites the earlier value.
        while (parcel.dataPosition() < objectEnd) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 2:
                    title = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    url = SafeParcelReader.createString(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, objectEnd);

        return new Barcode.UrlBookmark(title, url);
    }

    @Override
    public Barcode.UrlBookmark[] newArray(int size) {
        return new Barcode.UrlBookmark[size];
    }
}
