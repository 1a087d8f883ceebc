package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator<PagerView.SavedState> {
    @Override
    public PagerView.SavedState[] newArray(int size) {
        return new PagerView.SavedState[size];
    }

    @Override
    public PagerView.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        return new PagerView.SavedState(in, null);
    }

    @Override
    public PagerView.SavedState createFromParcel(Parcel in) {
        return new PagerView.SavedState(in, null);
    }
}
