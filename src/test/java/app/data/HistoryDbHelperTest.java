/*
 * Checks HistoryDbHelper's two kinds of history in a Robolectric application. One row is inserted
 * of each type, and the type-1 query filters by search text. Clearing type 1 must leave the type-2
 * row in place.
 */
package app.data;

import static org.junit.Assert.assertEquals;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HistoryDbHelperTest {

    @Test
    public void historyIsKeptAndClearedByType() {
        HistoryDbHelper db = new HistoryDbHelper(RuntimeEnvironment.getApplication());
        db.insertHistory("hello", "ನಮಸ್ಕಾರ", "en", "kn", 1L, 1);
        db.insertHistory("water", "ನೀರು", "en", "kn", 2L, 2);

        ArrayList<HistoryItem> translated = db.queryHistoryByType1("hel", "created_date", "DESC");
        assertEquals(1, translated.size());
        assertEquals("ನಮಸ್ಕಾರ", translated.get(0).getTranslateText());
        assertEquals(1, db.queryHistoryByType2("", "created_date", "DESC").size());

        // clearHistoryType1 returns an Integer, 1 here, which matches the single type-1 row it
        // removes.
        assertEquals(Integer.valueOf(1), db.clearHistoryType1());
        assertEquals(0, db.queryHistoryByType1("", "created_date", "DESC").size());
        assertEquals(1, db.queryHistoryByType2("", "created_date", "DESC").size());
    }
}
