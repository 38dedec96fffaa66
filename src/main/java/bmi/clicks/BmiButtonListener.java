/*
 * Handles the BMI screen's button clicks, with one listener per button whose fixed action code
 * picks what a click does. A calculate click reads weight and height from the activity's binding
 * and writes the BMI to two decimals with a category label, or shows a Snackbar if either field is
 * empty. A reset click clears the inputs and result views.
 */
package bmi.clicks;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import databinding.ActivityBmiBinding;
import app.listeners.SnackbarDismissListener;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.tools.bmi.BMICalculatorActivity;

public final class BmiButtonListener implements View.OnClickListener {

  // 0 = back, 1 = calculate, anything else = reset
  public final int action;
  public final BMICalculatorActivity activity;

  /**
   * The action is fixed at construction, so each button needs its own instance.
   */
  public BmiButtonListener(BMICalculatorActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    switch (this.action){
      case 0:
        activity.finish();
        break;
      case 1:
        // Both fields must be non-empty before parsing. Otherwise the Snackbar appears and the
        // previous result stays on screen.
        if (!TextUtils.isEmpty(activity.binding.editTextBmiWeight.getText().toString()) && !TextUtils.isEmpty(activity.binding.editTextBmiHeight.getText().toString())){
          int wei = Integer.parseInt(activity.binding.editTextBmiWeight.getText().toString());
          // Height is entered in centimetres; one division by its square keeps a BMI that sits on a
          // cut point exact (64 and 160 give 25). For example, 70 and 175 give 70 × 10000 / (175 ×
          // 175) ≈ 22.86, which is the normal category.
          double tall = (double) Integer.parseInt(activity.binding.editTextBmiHeight.getText().toString());
          // The 10000.0 literal makes the arithmetic double, so no integer division truncates the
          // result.
          double result = wei * 10000.0/(tall*tall);
          // String.format uses the device's default locale, so the decimal separator may be a
          // comma.
          activity.binding.textViewValueBmi.setText(String.format("%.2f", result));
          String theCategory = "";
          // Each lower bound is inclusive, so exactly 18.5 falls in the second band and exactly 23
          // in the third. The bands cover every number, so the category stays empty only for NaN.
          if (result < 18.5){
            theCategory = activity.getString(R.string.txt_bb_kurang);
          } else if (18.5 <= result && result < 23) {
            theCategory = activity.getString(R.string.txt_bb_normal);
          } else if (23 <= result && result < 25) {
            theCategory = activity.getString(R.string.txt_bb_berlebih);
          } else if (25 <= result && result < 30) {
            theCategory = activity.getString(R.string.txt_obese_i);
          } else if (result >= 30) {
            theCategory = activity.getString(R.string.txt_obese_ii);
          }
          activity.binding.textViewCategoryBmi.setText(theCategory);
        } else {
          Snackbar snackBar = Snackbar.make(activity.binding.constBmi, activity.getString(R.string.txt_isian_tidak_boleh_kosong), Snackbar.LENGTH_SHORT);
          View snackBarView = snackBar.getView();
          snackBar.setAction(activity.getString(R.string.txt_tutup), new SnackbarDismissListener(snackBar, 1));
          snackBar.setActionTextColor(ContextCompat.getColor(activity.binding.root.getContext(), android.R.color.white));
          snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color1));
          snackBar.show();
        }
        break;
      // Any code other than 0 or 1 lands here and resets the form.
      default:
        activity.binding.editTextBmiWeight.setText("");
        activity.binding.editTextBmiHeight.setText("");
        activity.binding.textViewValueBmi.setText("0.00");
        activity.binding.textViewCategoryBmi.setText("-");
    }
  }
}
