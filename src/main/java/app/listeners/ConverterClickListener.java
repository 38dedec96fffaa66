/*
 * Handles the buttons of two screens, the MAP calculator and the eAG/A1c converter, with one
 * listener class whose type code picks the branch. A calculate branch reads the screen's binding,
 * shows a snackbar when a field is empty, and otherwise parses the input and writes a two-decimal
 * result. A reset branch clears the inputs and restores "0.00". The type must match the activity
 * passed in, since each branch casts target to the activity class it expects.
 */
package app.listeners;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import databinding.ActivityEagBinding;
import databinding.ActivityMapBinding;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.tools.converter.EAGA1cConverterActivity;
import id.talmenix.dmmdassist.tools.map.MAPCalculatorActivity;

/**
 * The type selects the action: 1 calculates and 2 resets the MAP calculator, 4 calculates and 5
 * resets the eAG/A1c converter, and any other type (0 and 3 by convention) closes the screen.
 */
public final class ConverterClickListener implements View.OnClickListener {

	/**
	 * Kept as the common Activity type so that finish and getString work for either screen; the
	 * branches cast it back to reach the binding.
	 */
	public final Activity target;
	public final int type;

	/**
	 * MAPCalculatorActivity passes types 0, 1 and 2. The two overloads only narrow what can be
	 * passed, and both store the same way.
	 */
	public ConverterClickListener(final MAPCalculatorActivity target, final int type) {
		this.type = type;
		this.target = target;
	}

	public ConverterClickListener(final EAGA1cConverterActivity target, final int type) {
		this.type = type;
		this.target = target;
	}

	@Override
	public final void onClick(final View view) {
		switch (type) {
			case 1: {
				// This cast succeeds only when the listener came from the MAP constructor; an EAG
				// target with type 1 throws ClassCastException.
				ActivityMapBinding binding = ((MAPCalculatorActivity) target).binding;
				if (TextUtils.isEmpty(binding.systolicInput.getText().toString())
						|| TextUtils.isEmpty(binding.diastolicInput.getText().toString())) {
					// The 3 or 4 passed here goes on to SnackbarDismissListener. The break skips
					// the calculation, so the previous result stays on screen.
					showEmptyFieldSnackbar(binding.contentLayout, 3);
					break;
				}
				// parseInt accepts only whole numbers, so text such as "120.5" throws
				// NumberFormatException.
				int systolic = Integer.parseInt(binding.systolicInput.getText().toString());
				// The 2.0 makes the sum a double; with 2 instead, 280 / 3 would truncate to 93 and
				// print "93.00". String.format uses the default locale, so the decimal separator
				// follows the device setting.
				int diastolic = Integer.parseInt(binding.diastolicInput.getText().toString());
				// Mean arterial pressure: (systolic + 2 × diastolic) / 3, e.g. 120/80 shows "93.33".
				binding.mapResultText.setText(String.format("%.2f", (systolic + 2.0 * diastolic) / 3));
				break;
			}
			case 2: {
				ActivityMapBinding binding = ((MAPCalculatorActivity) target).binding;
				binding.systolicInput.setText("");
				binding.diastolicInput.setText("");
				// Matches the two-decimal text that a calculation writes.
				binding.mapResultText.setText("0.00");
				break;
			}
			case 4: {
				ActivityEagBinding binding = ((EAGA1cConverterActivity) target).binding;
				if (TextUtils.isEmpty(binding.a1cInput.getText().toString())) {
					showEmptyFieldSnackbar(binding.contentLayout, 4);
					break;
				}
				// Decimals are accepted here: 6.5 gives 28.7 × 6.5 − 46.7 = 139.85.
				double a1c = Double.parseDouble(binding.a1cInput.getText().toString());
				// Estimated average glucose in mg/dL from HbA1c in %, e.g. 7 shows "154.20".
				binding.eagResultText.setText(String.format("%.2f", 28.7 * a1c - 46.7));
				break;
			}
			case 5: {
				ActivityEagBinding binding = ((EAGA1cConverterActivity) target).binding;
				binding.a1cInput.setText("");
				binding.eagResultText.setText("0.00");
				break;
			}
			default:
				target.finish();
				break;
		}
	}

	/**
	 * Builds a short snackbar anchored on layout, with a close action, white action text and the
	 * color1 background, then shows it.
	 */
	private void showEmptyFieldSnackbar(final View layout, final int snackBarType) {
		Snackbar snackBar = Snackbar.make(layout, target.getString(R.string.txt_isian_tidak_boleh_kosong), Snackbar.LENGTH_SHORT);
		View snackBarView = snackBar.getView();
		// The snackbar instance goes to SnackbarDismissListener together with the type, so that
		// listener acts on this very snackbar.
		snackBar.setAction(target.getString(R.string.txt_tutup), new SnackbarDismissListener(snackBar, snackBarType));
		snackBar.setActionTextColor(ContextCompat.getColor(target, android.R.color.white));
		snackBarView.setBackgroundColor(ContextCompat.getColor(target, R.color.color1));
		snackBar.show();
	}
}
