/*
 * Checks every tool button on the main screen: each click must start the activity listed at the
 * same index, and that activity must then build and set up from the intent it was given.
 */
package id.talmenix.dmmdassist.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.profile.ProfileActivity;
import id.talmenix.dmmdassist.tools.abi.ABICalculatorActivity;
import id.talmenix.dmmdassist.tools.bmi.BMICalculatorActivity;
import id.talmenix.dmmdassist.tools.calorie.CalorieCalculatorActivity;
import id.talmenix.dmmdassist.tools.converter.EAGA1cConverterActivity;
import id.talmenix.dmmdassist.tools.map.MAPCalculatorActivity;
import id.talmenix.dmmdassist.tools.obretix.ObretixRecommendationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // buttons and screens are parallel arrays; a button added to one must be added at the same
        // index in the other.
        int[] buttons = {R.id.btn_obretix, R.id.btn_bmi, R.id.btn_calorie, R.id.btn_abi, R.id.btn_map,
                R.id.btn_eag_a1c, R.id.btn_profile};
        Class<?>[] screens = {ObretixRecommendationActivity.class, BMICalculatorActivity.class,
                CalorieCalculatorActivity.class, ABICalculatorActivity.class, MAPCalculatorActivity.class,
                EAGA1cConverterActivity.class, ProfileActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // Taking the next started intent removes it, so each iteration sees only the activity
            // its own click started.
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            // Building the target with the captured intent catches screens that fail during
            // create, start or resume.
            assertNotNull(Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), intent).setup().get());
        }
    }
}
