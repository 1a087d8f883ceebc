/*
 * Checks that ParcelableCreator reads a ViewPager.SavedState through the class loader passed to
 * createFromParcel. A loader that records every class name it is asked for must see
 * android.graphics.Point, the type of the nested super state.
 */
package app.parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.Parcel;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {

    @Test
    public void savedStateIsReadWithTheClassLoaderGiven() {
        final List<String> asked = new ArrayList<>();
        // Delegates to the test's own loader, so loading still succeeds and only the requested
        // names are recorded.
        ClassLoader loader = new ClassLoader(getClass().getClassLoader()) {
            @Override
            public Class<?> loadClass(String name) throws ClassNotFoundException {
                asked.add(name);
                return super.loadClass(name);
            }
        };
        Parcel parcel = Parcel.obtain();
        new ViewPager.SavedState(new Point(3, 4)).writeToParcel(parcel, 0);
        // Rewinds to the start so the read begins at the first written value.
        parcel.setDataPosition(0);

        ViewPager.SavedState state = new ParcelableCreator().createFromParcel(parcel, loader);
        parcel.recycle();

        assertEquals(new Point(3, 4), state.getSuperState());
        assertTrue(asked.toString(), asked.contains("android.graphics.Point"));
    }
}
