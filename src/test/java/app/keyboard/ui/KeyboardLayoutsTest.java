package app.keyboard.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.inputmethodservice.Keyboard;

import com.sydanix.easykannadatyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/** The res/xml keyboards as SoftKeyboard.onInitializeInterface builds them. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardLayoutsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static Set<Integer> codes(Keyboard... keyboards) {
        Set<Integer> codes = new HashSet<>();
        for (Keyboard keyboard : keyboards) {
            for (Keyboard.Key key : keyboard.getKeys()) {
                if (key.text == null) {
                    codes.add(key.codes[0]);
                }
            }
        }
        return codes;
    }

    @Test
    public void emailFieldsGetTheEmailRow() {
        Set<Integer> normal = codes(new CustomKeyboard(app, R.xml.qwerty, R.integer.keyboard_normal));
        Set<Integer> email = codes(new CustomKeyboard(app, R.xml.qwerty, R.integer.keyboard_email));
        assertTrue(normal.contains(-10000));
        assertFalse(normal.contains((int) '@'));
        assertTrue(email.contains((int) '@'));
        for (char c = 'a'; c <= 'z'; c++) {
            assertTrue(normal.contains((int) c) && email.contains((int) c));
        }
    }

    @Test
    public void kannadaPagesHoldEveryLetterAndSign() {
        Set<Integer> kannada = codes(new CustomKeyboard(app, R.xml.other), new CustomKeyboard(app, R.xml.other_shift));
        int[][] ranges = {
                {0x0C82, 0x0C83}, {0x0C85, 0x0C8B}, {0x0C8E, 0x0C90}, {0x0C92, 0x0CA8}, {0x0CAA, 0x0CB3},
                {0x0CB5, 0x0CB9}, {0x0CBE, 0x0CC4}, {0x0CC6, 0x0CC8}, {0x0CCA, 0x0CCD}};
        for (int[] range : ranges) {
            for (int c = range[0]; c <= range[1]; c++) {
                assertTrue(Integer.toHexString(c), kannada.contains(c));
            }
        }
        for (int code : kannada) {
            assertTrue("" + code, code < 0 || code == 10 || code == 32 || code == 44 || code == 46 || (code >= 0x0C80 && code <= 0x0CFF));
        }
        assertTrue(kannada.contains(-10001) && kannada.contains(-1) && kannada.contains(-2) && kannada.contains(-5));
    }
}
