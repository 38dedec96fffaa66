/*
 * Opens each calculator from the main screen's tools buttons, fills its inputs through calc(),
 * clicks calculate and compares every input and result text at once, as the space-joined string
 * texts() builds. bands() runs input and expected-category pairs against a directly built screen
 * to pin the category edges. resetSnackbarBack() ends each menu test by checking reset, the
 * empty-input snackbar and its close action, and the back button.
 */
package id.talmenix.dmmdassist.tools;

import static com.google.android.material.R.id.snackbar_action;
import static com.google.android.material.R.id.snackbar_text;
import static id.talmenix.dmmdassist.R.string.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.*;
import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.main.MainActivity;
import id.talmenix.dmmdassist.tools.abi.ABICalculatorActivity;
import id.talmenix.dmmdassist.tools.bmi.BMICalculatorActivity;
import id.talmenix.dmmdassist.tools.calorie.CalorieCalculatorActivity;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalculatorScreensTest {
    /**
     * View ids per screen, inputs first and results after. calc() fills only as many leading ids
     * as it is given values, and texts() reads them all, so expected strings echo the inputs
     * before the results.
     */
    static int[] BMI = {R.id.edit_text_bmi_weight, R.id.edit_text_bmi_height, R.id.text_view_value_bmi,
            R.id.text_view_category_bmi}, ABI = {R.id.ankle_input, R.id.brachial_input, R.id.abi_result_text,
            R.id.interpretation_text}, CAL = {R.id.age_input, R.id.weight_input, R.id.height_input,
            R.id.basal_calorie_text, R.id.age_correction_text, R.id.activity_correction_text,
            R.id.condition_correction_text, R.id.weight_correction_text, R.id.total_calorie_text,
            R.id.bmi_text, R.id.ideal_weight_text, R.id.bmi_category_text};

    @Before
    public void us() {
        // US locale keeps '.' as the decimal mark in formatted results such as "22.86".
        Locale.setDefault(Locale.US);
    }

    static Activity open(int button, Class<? extends Activity> type) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Checks that the button's intent targets the expected screen before building it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void calc(Activity a, int[] ids, Object... values) {
        // Concatenating with "" turns any value into text, so numbers and strings can be mixed.
        for (int i = 0; i < values.length; i++) ((TextView) a.findViewById(ids[i])).setText("" + values[i]);
        a.findViewById(R.id.btn_calculate).performClick();
    }

    static String texts(Activity a, int... ids) {
        String s = "";
        // Each text is followed by one space, so expected strings always end with a trailing
        // space.
        for (int id : ids) s += ((TextView) a.findViewById(id)).getText() + " ";
        return s;
    }

    // Row "gender age kg cm activity condition"; returns the results.
    static String calorie(Activity a, String row) {
        // Row fields: v[0] gender, v[1..3] age, weight and height (typed), v[4] activity, v[5]
        // condition.
        String[] v = row.split(" ");
        int[] spin = {R.id.gender_spinner, R.id.activity_spinner, R.id.condition_spinner};
        // Spinner i takes v[0] for i = 0, and v[4] or v[5] for i = 1 or 2, each as a selection
        // index.
        for (int i = 0; i < 3; i++) ((Spinner) a.findViewById(spin[i])).setSelection(Integer.valueOf(v[i > 0 ? i + 3 : 0]));
        calc(a, CAL, v[1], v[2], v[3]);
        // Limit 4 leaves the three echoed inputs in the first three parts, so part 3 holds the
        // nine results, e.g. "45 70 170 1890 ..." gives "1890 ...".
        return texts(a, CAL).split(" ", 4)[3];
    }

    // Rows: first input, expected string id.
    static void bands(Class<? extends Activity> type, int[] ids, int second, int... rows) {
        Activity a = Robolectric.buildActivity(type).setup().get();
        for (int i = 0; i < rows.length; i += 2) {
            // Fills only the first two ids: the varying input and the fixed second one.
            calc(a, ids, rows[i], second);
            // The input value is the failure message, so a failing row names itself.
            assertEquals("" + rows[i], a.getString(rows[i + 1]) + " ", texts(a, ids[3]));
        }
    }

    static void resetSnackbarBack(Activity a, int[] ids, String reset, int back) {
        a.findViewById(R.id.btn_reset).performClick();
        assertEquals(reset, texts(a, ids));
        // Three blanks empty all three inputs on the calorie screen. On the two-input screens the
        // third blank goes to the value view.
        calc(a, ids, "", "", "");
        ShadowLooper.idleMainLooper();
        // The empty-input snackbar shows its text and then its "Tutup" action label.
        assertEquals("Isian tidak boleh kosong Tutup ", texts(a, snackbar_text, snackbar_action));
        a.findViewById(snackbar_action).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS); // before the snackbar's own timeout
        // Clicking the action removes the snackbar from the window.
        assertNull(a.findViewById(snackbar_text));
        a.findViewById(back).performClick();
        // The back or close button finishes the screen.
        assertTrue(a.isFinishing());
    }

    @Test
    public void bmiFromToolsMenu() {
        Activity a = open(R.id.btn_bmi, BMICalculatorActivity.class);
        // 70 / 1.75² = 70 / 3.0625 = 22.857, shown as 22.86.
        calc(a, BMI, 70, 175);
        assertEquals("70 175 22.86 " + a.getString(txt_bb_normal) + " ", texts(a, BMI));
        calc(a, BMI, 90, 170);
        // 90 / 1.70² = 90 / 2.89 = 31.14.
        assertEquals("90 170 31.14 " + a.getString(txt_obese_ii) + " ", texts(a, BMI));
        calc(a, BMI, 64, 160); // exactly 25, not a hair below it
        // 64 / 1.60² = 25.00 already falls in obese I, so each band includes its lower edge.
        assertEquals("64 160 25.00 " + a.getString(txt_obese_i) + " ", texts(a, BMI));
        // After reset both inputs are empty, the value is 0.00 and the category is "-".
        resetSnackbarBack(a, BMI, "  0.00 - ", R.id.btn_back);
    }

    /**
     * Each pair is the last or first weight of a band, e.g. 91 kg (22.75) is still normal and 92
     * kg (23.0) is already berlebih.
     */
    @Test
    public void bmiBandEdges() {
        // At 200 cm BMI = kg / 4: 74, 92, 100, 120 kg are exactly 18.5, 23, 25, 30.
        bands(BMICalculatorActivity.class, BMI, 200, 73, txt_bb_kurang, 74, txt_bb_normal, 91, txt_bb_normal,
                92, txt_bb_berlebih, 99, txt_bb_berlebih, 100, txt_obese_i, 119, txt_obese_i, 120, txt_obese_ii);
    }

    @Test
    public void calorieFromToolsMenu() {
        // First row, male 170 cm: ideal (170 − 100) × 0.9 = 63, basal 30 × 63 = 1890; age 45 gives
        // −5% (−94.5 truncated to −94), activity 1 gives +20% (378), BMI 24.22 gives −20% (−378);
        // total 1796.
        Activity a = open(R.id.btn_calorie, CalorieCalculatorActivity.class);
        assertEquals("1890 -94 378 0 -378 1796 24.22 63.00 " + a.getString(txt_bb_berlebih) + " ",
                calorie(a, "0 45 70 170 1 0"));
        // Female 155 cm: ideal 55*0.9, basal 25*49.5 truncated; age -10%, activity +30%, condition +20%
        assertEquals("1237 -123 371 247 0 1732 20.81 49.50 " + a.getString(txt_bb_normal) + " ",
                calorie(a, "1 55 50 155 2 2"));
        // Male 160 cm: ideal 60 with no 10% cut, basal 1800; activity 0 gives +10% (180), and BMI
        // exactly 25 gives −20% (−360); total 1620.
        assertEquals("1800 0 180 0 -360 1620 25.00 60.00 " + a.getString(txt_obese_i) + " ",
                calorie(a, "0 30 64 160 0 0"));
        // After reset the calorie screen shows three empty inputs, zeros, 0.00 values and "-".
        resetSnackbarBack(a, CAL, "   0 0 0 0 0 0 0.00 0.00 - ", R.id.btn_close);
    }

    @Test
    public void calorieCorrections() {
        Activity a = Robolectric.buildActivity(CalorieCalculatorActivity.class).setup().get();
        // Male 200 cm: basal 30*90. Age bands; activity, condition; BMI 18.25/18.5/22.75/23; height cuts.
        String[] rows = {"0 39 73 200 0 0=2700 0 270 0 540 3510", "0 40 74 200 1 1=2700 -135 540 270 0 3375",
                "0 49 91 200 2 2=2700 -135 810 540 0 3915", "0 50 92 200 3 3=2700 -270 1080 810 -540 3780",
                "0 59 80 200 4 0=2700 -270 1350 0 0 3780", "0 60 80 200 0 0=2700 -405 270 0 0 2565",
                "0 69 80 200 0 0=2700 -405 270 0 0 2565", "0 70 80 200 0 0=2700 -540 270 0 0 2430",
                "0 30 50 160 0 0=1800 0 180 0 0 1980", "1 30 45 150 0 0=1250 0 125 0 0 1375"};
        // e.g. the first row sums as 2700 + 0 + 270 + 0 + 540 = 3510.
        for (String row : rows) {
            String[] r = row.split("=");
            // Splitting at the first token that contains a '.' keeps only the six integer results
            // and drops BMI, ideal weight and category.
            assertEquals(r[0], r[1], calorie(a, r[0]).split(" \\S*\\.")[0]);
        }
    }

    @Test
    public void abiFromToolsMenu() {
        Activity a = open(R.id.btn_abi, ABICalculatorActivity.class);
        calc(a, ABI, 95, 100);
        // 95 / 100 = 0.95, which is normal.
        assertEquals("95 100 0.95 " + a.getString(txt_normal) + " ", texts(a, ABI));
        resetSnackbarBack(a, ABI, "  0.00 - ", R.id.btn_back);
    }

    @Test
    public void abiBands() {
        // With brachial fixed at 100 the ratio is ankle / 100, so these rows probe 0.40/0.41,
        // 0.69/0.70, 0.89/0.90 and 1.30/1.31. They show 0.40 is the lowest band and 1.30 still
        // counts as normal.
        bands(ABICalculatorActivity.class, ABI, 100, 40, txt_pad_berat, 41, txt_pad_sedang, 60, txt_pad_sedang,
                69, txt_pad_sedang, 70, txt_pad_ringan, 89, txt_pad_ringan, 90, txt_normal, 130, txt_normal,
                131, txt_arteri_sklerotik);
    }
}
