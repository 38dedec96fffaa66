/*
 * Handles taps on the calorie calculator screen, and the action number fixed at construction
 * decides what a tap does. Action 0 reads age, weight, height and three spinner positions from the
 * activity's binding, then derives BMI, ideal weight, basal calories and four corrections and
 * writes them to the result views. Action 1 clears the inputs and puts placeholders back in the
 * result views, and any other value finishes the activity. The listener keeps no state besides the
 * activity and action, so every tap works from the current input texts.
 */
package calorie.listener;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.tools.calorie.CalorieCalculatorActivity;

import app.listeners.SnackbarDismissListener;

public final class CalorieClickListener implements View.OnClickListener{
    public final CalorieCalculatorActivity activity;
    public final int action;
    public CalorieClickListener(CalorieCalculatorActivity activity, int action){
        this.action = action;
        this.activity = activity;
    }
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Only blank fields are refused here; text that is not a whole decimal int, such
                // as a lone minus sign, reaches parseInt below and makes it throw
                // NumberFormatException.
                if (TextUtils.isEmpty(activity.binding.ageInput.getText().toString()) || TextUtils.isEmpty(activity.binding.weightInput.getText().toString()) || TextUtils.isEmpty(activity.binding.heightInput.getText().toString())) {
                    Snackbar snackBar = Snackbar.make(activity.binding.contentLayout, activity.getString(R.string.txt_isian_tidak_boleh_kosong), Snackbar.LENGTH_SHORT);
                    View snackBarView = snackBar.getView();
                    snackBar.setAction(activity.getString(R.string.txt_tutup), new SnackbarDismissListener(snackBar, 2));
                    snackBar.setActionTextColor(ContextCompat.getColor(activity.binding.root.getContext(), android.R.color.white));
                    snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color1));
                    snackBar.show();
                } else {
                    // The formulas use spinner positions, not values: gender position 0 gets the
                    // 160 cm limit and 30 kcal per kg, position 1 gets the 150 cm limit and 25
                    // kcal per kg.
                    int ge = activity.binding.genderSpinner.getSelectedItemPosition();
                    final int um = Integer.parseInt(activity.binding.ageInput.getText().toString());
                    final int bb = Integer.parseInt(activity.binding.weightInput.getText().toString());
                    final int tb = Integer.parseInt(activity.binding.heightInput.getText().toString());
                    int ka = activity.binding.activitySpinner.getSelectedItemPosition();
                    int ja = activity.binding.conditionSpinner.getSelectedItemPosition();
                    // Body mass index from weight (kg) and height (cm), in one division so that 64 kg
                    // and 160 cm give exactly 25
                    double imt = (double)bb * 10000 / ((double)tb * tb);
                    int weightCorrection = 0;
                    // 1 = underweight, 2 = overweight, 0 = normal
                    int stImt1;
                    // A height of 0 makes imt NaN when weight is also 0 and Infinity otherwise;
                    // NaN fails both tests and lands in 0, while Infinity lands in 2.
                    if (imt < 18.5) {
                        stImt1 = 1;
                    } else if (imt >= 23.0) {
                        stImt1 = 2;
                    } else {
                        stImt1 = 0;
                    }
                    // Ideal body weight, reduced by 10% above the height limit
                    double bbi = (double)(ge == 0 && tb > 160 || ge == 1 && tb > 150 ? (tb - 100) * 0.9 : tb - 100);
                    // Basal calories per kg of ideal body weight
                    int bkpiu = (int)((ge == 0 ? 30 : 25) * bbi);
                    // Age correction
                    int ageCorrection;
                    // Ranges are tested from 40 upward, so the um < 70 branch only catches ages
                    // below 40, which get no correction, and 70 or more takes 20% off; the int
                    // cast truncates toward zero, so -94.5 becomes -94.
                    if (40 <= um && 49 >= um) {
                        ageCorrection = (int)(-1 * (0.05 * bkpiu));
                    } else if (50 <= um && 59 >= um) {
                        ageCorrection = (int)(-1 * (0.1 * bkpiu));
                    } else if (60 <= um && 69 >= um) {
                        ageCorrection = (int)(-1 * (0.15 * bkpiu));
                    } else if (um < 70) {
                        ageCorrection = 0;
                    } else {
                        ageCorrection = (int)(-1 * (0.2 * bkpiu));
                    }
                    // Activity correction
                    int activityCorrection;
                    // Positions 0 to 4 add 10% to 50% of basal calories; any other position,
                    // including AdapterView.INVALID_POSITION (-1) when nothing is selected, adds
                    // nothing.
                    switch(ka) {
                        case 0:
                            activityCorrection = (int)(0.1 * bkpiu);
                            break;
                        case 1:
                            activityCorrection = (int)(0.2 * bkpiu);
                            break;
                        case 2:
                            activityCorrection = (int)(0.3 * bkpiu);
                            break;
                        case 3:
                            activityCorrection = (int)(0.4 * bkpiu);
                            break;
                        case 4:
                            activityCorrection = (int)(0.5 * bkpiu);
                            break;
                        default:
                            activityCorrection = 0;
                    }

                    int conditionCorrection = 0;
                    // Position 0 has no case and keeps the initial 0, as does any position above
                    // 3; positions 1 to 3 add 10%, 20% and 30%.
                    switch(ja) {
                        case 1:
                            conditionCorrection = (int)(bkpiu * 0.1);
                            break;
                        case 2:
                            conditionCorrection = (int)(bkpiu * 0.2);
                            break;
                        case 3:
                            conditionCorrection = (int)(bkpiu * 0.3);
                    }

                    // Body weight correction
                    switch(stImt1) {
                        // Underweight adds 20%, and state 2 subtracts 20%; it covers every BMI
                        // from 23 up, both obese classes included, while normal keeps 0.
                        case 1:
                            weightCorrection = (int)(bkpiu * 0.2);
                            break;
                        case 2:
                            weightCorrection = (int)(bkpiu * 0.2 * -1);
                    }

                    // Example: male, 45 years, 70 kg, 170 cm, activity 1, condition 0 gives imt
                    // 24.22 (state 2), bbi 63.0, bkpiu 1890, age -94, activity 378, condition 0,
                    // weight -378, so tal = 1796.
                    final int tal = bkpiu + ageCorrection + activityCorrection + conditionCorrection + weightCorrection;
                    // String.format without a Locale uses the device default, so the decimal
                    // separator may be a comma; the same holds for the ideal weight text.
                    activity.binding.bmiText.setText(String.format("%.2f", imt));
                    String bmiCategory;
                    // The thresholds 18.5 and 23.0 match the stImt1 tests, so the category shown
                    // agrees with the weight correction; the final else is reached only when imt
                    // is NaN, because NaN fails every comparison.
                    if (imt < 18.5) {
                        bmiCategory = activity.getString(R.string.txt_bb_kurang);
                    } else if (18.5 <= imt && imt < 23.0) {
                        bmiCategory = activity.getString(R.string.txt_bb_normal);
                    } else if (23.0 <= imt && imt < 25.0) {
                        bmiCategory = activity.getString(R.string.txt_bb_berlebih);
                    } else if (25.0 <= imt && imt < 30.0) {
                        bmiCategory = activity.getString(R.string.txt_obese_i);
                    } else if (imt >= 30.0) {
                        bmiCategory = activity.getString(R.string.txt_obese_ii);
                    } else {
                        bmiCategory = "";
                    }

                    activity.binding.bmiCategoryText.setText(bmiCategory);
                    activity.binding.idealWeightText.setText(String.format("%.2f", bbi));
                    activity.binding.basalCalorieText.setText(String.valueOf(bkpiu));
                    activity.binding.ageCorrectionText.setText(String.valueOf(ageCorrection));
                    activity.binding.activityCorrectionText.setText(String.valueOf(activityCorrection));
                    activity.binding.conditionCorrectionText.setText(String.valueOf(conditionCorrection));
                    activity.binding.weightCorrectionText.setText(String.valueOf(weightCorrection));
                    activity.binding.totalCalorieText.setText(String.valueOf(tal));
                }
                break;
            case 1:
                // Spinner selections stay as they are; only the three text inputs and the result
                // views are reset.
                activity.binding.ageInput.setText("");
                activity.binding.weightInput.setText("");
                activity.binding.heightInput.setText("");
                activity.binding.bmiText.setText("0.00");
                activity.binding.bmiCategoryText.setText("-");
                activity.binding.idealWeightText.setText("0.00");
                activity.binding.basalCalorieText.setText("0");
                activity.binding.ageCorrectionText.setText("0");
                activity.binding.activityCorrectionText.setText("0");
                activity.binding.conditionCorrectionText.setText("0");
                activity.binding.weightCorrectionText.setText("0");
                activity.binding.totalCalorieText.setText("0");
                break;
            default:
                // Any action other than 0 or 1 closes the calculator screen.
                this.activity.finish();
                break;
        }
    }
}
