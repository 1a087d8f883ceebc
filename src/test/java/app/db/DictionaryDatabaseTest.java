package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.widget.Button;

import com.android.keyboard.SoftKeyboard;
import com.sydanix.easykannadatyping.R;
import com.sydanix.easykannadatyping.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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

    /** SoftKeyboard.transliterate with the Arr_Original/Arr_Encryption pair, as onStartInputView loads it. */
    private String key(String typed) {
        SoftKeyboard keyboard = Robolectric.buildService(SoftKeyboard.class).create().get();
        keyboard.originalLetters = new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.Arr_Original)));
        keyboard.mappedLetters = new ArrayList<>(Arrays.asList(app.getResources().getStringArray(R.array.Arr_Encryption)));
        keyboard.switchLanguageButton = new Button(app);
        keyboard.switchLanguageButton.setText(R.string.label_other_language); // the English keyboard is up
        return keyboard.transliterate(typed);
    }

    @Test
    public void englishWordsAreSuggestedByFrequency() {
        List<String> words = new DictionaryDatabase(app).lookupWords("hel", "english");
        assertEquals(Arrays.asList("hello", "help"), words);
    }

    @Test
    public void typedLatinLettersFindKannadaWords() {
        assertEquals("nan", key("Nan"));
        List<String> words = new DictionaryDatabase(app).suggestWords(key("Nan"), "Nan");
        assertEquals("ನಾನು", words.get(0));
        assertEquals("Nan", words.get(1)); // the typed text goes second
        assertTrue(words.contains("ನನ್ನ"));
    }

    @Test
    public void aPickedWordComesFirstNextTime() {
        DictionaryDatabase db = new DictionaryDatabase(app);
        assertEquals("ಅಣ್ಣ", db.suggestWords("anna", "anna").get(0));
        // CandidateClickListener stores the pick for the typed key
        db.insertWord("anna", "ಅನ್ನ", "");
        assertEquals("ಅನ್ನ", db.getSelectedWord("anna"));
        assertEquals("ಅನ್ನ", new DictionaryDatabase(app).suggestWords("anna", "anna").get(0));
    }
}
