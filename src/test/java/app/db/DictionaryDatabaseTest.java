package app.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sydanix.easykannadatyping.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shipped assets/eng_dic as the keyboard's suggestion tasks read it. */
@RunWith(RobolectricTestRunner.class)
public class DictionaryDatabaseTest {

    private Application app;

    @Before
    public void copyDictionary() {
        app = RuntimeEnvironment.getApplication();
        // SplashActivity copies assets/eng_dic into the app's databases folder
        Robolectric.buildActivity(SplashActivity.class).create();
    }

    @Test
    public void aPickedWordComesFirstNextTime() {
        DictionaryDatabase db = new DictionaryDatabase(app);
        // Before any pick, the shipped dictionary puts ಅಣ್ಣ first for "anna".
        assertEquals("ಅಣ್ಣ", db.suggestWords("anna", "anna").get(0));
        // CandidateClickListener stores the pick for the typed key
        db.insertWord("anna", "ಅನ್ನ", "");
        assertEquals("ಅನ್ನ", db.getSelectedWord("anna"));
        // A new instance reads the pick from the database file rather than from the first
        // instance.
        assertEquals("ಅನ್ನ", new DictionaryDatabase(app).suggestWords("anna", "anna").get(0));
    }
}
