/*
 * Opens the MAP and eAG converters from the main screen, types values, clicks calculate and reads
 * the result text. The screen class is taken from the intent the button starts, so one open()
 * serves both. checkEmptyResetBack() then runs the shared behaviour: an empty input brings up the
 * snackbar, reset clears the inputs and shows "0.00", and back finishes the screen.
 */
package id.talmenix.dmmdassist.tools;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.main.MainActivity;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConverterScreensTest {
    /**
     * The screen under test, set by open() and used by every helper.
     */
    private Activity a;

    @Before
    public void us() {
        Locale.setDefault(Locale.US);
    }

    @SuppressWarnings("unchecked")
    private void open(int button) throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent i = shadowOf(main).getNextStartedActivity();
        // The class name comes from the intent, hence the unchecked cast.
        a = Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup().get();
    }

    private String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private void type(int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    private void click(int id) {
        a.findViewById(id).performClick();
        // Runs posted work so a snackbar is in the view tree before the caller looks for it.
        ShadowLooper.idleMainLooper();
    }

    private TextView snack(int id) {
        // Searching from the decor view finds the snackbar wherever it was attached in the window.
        return a.getWindow().getDecorView().findViewById(id);
    }

    private void checkEmptyResetBack(int result, int... inputs) {
        // No snackbar exists before the first calculate click.
        assertNull(snack(com.google.android.material.R.id.snackbar_text));
        click(R.id.btn_calculate);
        assertEquals("Isian tidak boleh kosong", snack(com.google.android.material.R.id.snackbar_text).getText().toString());
        assertEquals("Tutup", snack(com.google.android.material.R.id.snackbar_action).getText().toString());
        // Fills every input with "1" so reset has something to clear.
        for (int in : inputs) type(in, "1");
        click(R.id.btn_reset);
        assertEquals("0.00", text(result));
        for (int in : inputs) assertEquals("", text(in));
        // Reset leaves the screen open; only back finishes it.
        assertFalse(a.isFinishing());
        click(R.id.btn_back);
        assertTrue(a.isFinishing());
    }

    @Test
    public void map() throws Exception {
        open(R.id.btn_map);
        type(R.id.systolic_input, "120");
        type(R.id.diastolic_input, "80");
        click(R.id.btn_calculate);
        // (120 + 2 × 80) / 3 = 280 / 3 = 93.33.
        assertEquals("93.33", text(R.id.map_result_text));
        // Emptying one input is enough to trigger the empty-input snackbar.
        type(R.id.diastolic_input, "");
        checkEmptyResetBack(R.id.map_result_text, R.id.systolic_input, R.id.diastolic_input);
    }

    @Test
    public void eag() throws Exception {
        open(R.id.btn_eag_a1c);
        type(R.id.a1c_input, "7");
        click(R.id.btn_calculate);
        // 28.7 × 7 − 46.7 = 200.9 − 46.7 = 154.20.
        assertEquals("154.20", text(R.id.eag_result_text));
        type(R.id.a1c_input, "");
        checkEmptyResetBack(R.id.eag_result_text, R.id.a1c_input);
    }
}
