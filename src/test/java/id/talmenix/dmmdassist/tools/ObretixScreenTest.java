/*
 * Exercises the recommendation screen: check() types weight and height, sets the eight criterion
 * spinners from a digit string and clicks check. state() turns the five result icons and four note
 * visibilities into one short code such as "CXCXX 0010", so each rule is a single string
 * comparison. reset() and the empty-input test both expect the idle state "OOOOO 0000", with every
 * icon a circle and every note hidden.
 */
package id.talmenix.dmmdassist.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;
import android.widget.TextView;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.main.MainActivity;
import id.talmenix.dmmdassist.tools.obretix.ObretixRecommendationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ObretixScreenTest {
    /**
     * Spinner i in this array takes digit i of check()'s spin string.
     */
    private static final int[] SPINNERS = {R.id.criterion_spinner_1, R.id.criterion_spinner_2,
            R.id.criterion_spinner_3, R.id.criterion_spinner_4, R.id.criterion_spinner_5,
            R.id.criterion_spinner_6, R.id.criterion_spinner_7, R.id.criterion_spinner_8};
    private static final int[] RESULTS = {R.id.result_text_1, R.id.result_text_2,
            R.id.result_text_3, R.id.result_text_4, R.id.result_text_5};
    private static final int[] NOTES = {R.id.note_text_1, R.id.note_text_2, R.id.note_text_3, R.id.note_text_4};
    private static final int[] INPUTS = {R.id.first_input, R.id.weight_input, R.id.height_input};
    /**
     * Set by open(); every helper reads this screen.
     */
    private Activity a;

    /** Opens the screen from the main screen's tools menu. */
    private void open() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_obretix).performClick();
        a = Robolectric.buildActivity(ObretixRecommendationActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private TextView tv(int id) {
        return a.findViewById(id);
    }

    /** Fills the inputs, sets spinner i to digit i of spin, clicks check; returns the state. */
    private String check(String w, String h, String spin) {
        // The first input always gets "x". Only weight and height vary between rows.
        String[] in = {"x", w, h};
        for (int i = 0; i < 3; i++) tv(INPUTS[i]).setText(in[i]);
        // Each digit is a selection index, so spin needs eight digits.
        for (int i = 0; i < 8; i++) ((Spinner) a.findViewById(SPINNERS[i])).setSelection(spin.charAt(i) - '0');
        a.findViewById(R.id.btn_check).performClick();
        return state();
    }

    /** The five result icons (C check, X cross, O circle) and four note visibilities (1 shown). */
    private String state() {
        StringBuilder s = new StringBuilder();
        for (int id : RESULTS) {
            // Icons are told apart by the drawable resource their left compound drawable was made
            // from.
            int res = shadowOf(tv(id).getCompoundDrawables()[0]).getCreatedFromResId();
            // Any other icon becomes '?', so an unexpected drawable fails the comparison visibly.
            s.append(res == R.drawable.ic_check ? 'C' : res == R.drawable.ic_cross ? 'X' : res == R.drawable.ic_circle ? 'O' : '?');
        }
        s.append(' ');
        for (int id : NOTES) s.append(tv(id).getVisibility() == android.view.View.VISIBLE ? '1' : '0');
        return s.toString();
    }

    private void reset() {
        a.findViewById(R.id.btn_reset).performClick();
        // Reset brings back all circles and hidden notes, and empties the inputs.
        assertEquals("OOOOO 0000", state());
        for (int id : INPUTS) assertEquals("", tv(id).getText().toString());
    }

    @Test
    public void fromToolsMenu() {
        open();
        // 70 / 1.70² = 24.22 gives CXCXX, and 50 / 1.70² = 17.30 gives all checks.
        assertEquals("CXCXX 0010", check("70", "170", "00000000"));
        assertEquals("CCCCC 0010", check("50", "170", "00000000"));
        // Spinner 2 at index 1 turns every result into a cross and shows note 1.
        assertEquals("XXXXX 1010", check("50", "170", "01000000"));
        reset();
        a.findViewById(R.id.btn_close).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void resultAndNoteRules() {
        open();
        String[][] rows = {
                // weight, height, spinners 1-8, results 1-5 + notes 1-4
                {"23", "100", "00000000", "CXCXX 0010"}, // BMI 23 counts as high
                {"22", "100", "00000000", "CCCCC 0010"},
                {"40", "170", "00000000", "CCCCC 0010"}, // BMI below 18.5
                {"50", "170", "00101000", "XXXXX 0010"}, // spinner 5
                {"50", "170", "00110000", "XXXXX 0010"}, // spinner 4
                {"50", "170", "00100001", "XCCCX 0010"}, // spinner 8
                {"50", "170", "00000100", "CXCXC 0010"}, // spinner 6
                {"50", "170", "00100010", "CCCCC 0000"}, // note 4 needs spinner 3 at 0
                {"50", "170", "11000000", "XXXXX 1000"}, // note 2 needs spinner 2 at 0
                {"50", "170", "10000001", "XCCCX 0010"}, // note 2 needs spinner 8 at 0
                {"50", "170", "10000010", "CCCCC 0101"},
        };
        // The joined row is the failure message, so a failing row names itself.
        for (String[] r : rows) assertEquals(String.join(" ", r), r[3], check(r[0], r[1], r[2]));
        reset();
    }

    @Test
    public void emptyInputShowsSnackbarOnly() {
        for (int empty = 0; empty < 3; empty++) {
            // A fresh screen each pass, so nothing is left from the previous pass.
            open();
            // Fills the two inputs other than INPUTS[empty], e.g. empty = 0 puts 70 in weight and
            // 170 in height.
            tv(INPUTS[(empty + 1) % 3]).setText("70");
            tv(INPUTS[(empty + 2) % 3]).setText("170");
            a.findViewById(R.id.btn_check).performClick();
            ShadowLooper.idleMainLooper();
            TextView snack = a.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
            assertEquals("input " + empty, a.getString(R.string.txt_isian_tidak_boleh_kosong), snack.getText().toString());
            // A blocked check leaves every icon and note in the idle state.
            assertEquals("OOOOO 0000", state());
        }
    }
}
