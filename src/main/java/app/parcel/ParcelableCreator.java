/*
 * Restores ViewPager saved state by delegating to ViewPager.SavedState.CREATOR.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.viewpager.widget.ViewPager;

public final class ParcelableCreator implements Parcelable.ClassLoaderCreator<ViewPager.SavedState> {
    @Override
    public ViewPager.SavedState[] newArray(int size) {
        return new ViewPager.SavedState[size];
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in, ClassLoader loader) {
        // The cast passes the supplied class loader on to the state's nested parcelable; it holds
        // only if CREATOR implements ClassLoaderCreator.
        return ((Parcelable.ClassLoaderCreator<ViewPager.SavedState>) ViewPager.SavedState.CREATOR).createFromParcel(in, loader);
    }

    @Override
    public ViewPager.SavedState createFromParcel(Parcel in) {
        return ViewPager.SavedState.CREATOR.createFromParcel(in);
    }
}
