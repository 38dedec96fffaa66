/*
 * Handles clicks for the ABI calculator screen and for the main screen's profile button, with the
 * int type choosing the action. For the ABI screen, type 0 closes it, 1 reads both pressure fields
 * and either shows the index with its interpretation or warns with a snackbar, and 2 clears the
 * fields. The MainActivity constructor fixes type 3, which falls to the default branch and opens
 * the profile screen.
 */
package app.listeners;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.main.MainActivity;
import id.talmenix.dmmdassist.profile.ProfileActivity;
import id.talmenix.dmmdassist.tools.abi.ABICalculatorActivity;

public final class ToolButtonClickListener implements View.OnClickListener {

	/**
	 * Stored as Object and cast in each branch, so type and target must agree: types 0 to 2 need
	 * an ABICalculatorActivity and any other type needs a MainActivity, or the cast throws
	 * ClassCastException.
	 */
	public final Object target;
	public final int type;

	public ToolButtonClickListener(final ABICalculatorActivity target, final int type) {
		this.type = type;
		this.target = target;
	}

	public ToolButtonClickListener(final MainActivity target) {

		this.type = 3;
		this.target = target;
	}

	@Override
	public final void onClick(final View view) {
		switch (type) {
			case 0: {
				ABICalculatorActivity activity = (ABICalculatorActivity) target;
				activity.finish();

				break;
			}
			case 1: {
				ABICalculatorActivity activity = (ABICalculatorActivity) target;
				if (!TextUtils.isEmpty(activity.binding.ankleInput.getText().toString())
						&& !TextUtils.isEmpty(activity.binding.brachialInput.getText().toString())) {
					int anklePressure = Integer.parseInt(activity.binding.ankleInput.getText().toString());
					// Ankle-brachial index: ankle pressure divided by brachial pressure
					double abi = (double) anklePressure / Integer.parseInt(activity.binding.brachialInput.getText().toString());
					TextView abiResultText = activity.binding.abiResultText;
					// %.2f rounds to two decimals using the default locale, so the separator may
					// be a comma; for example, 110 / 130 = 0.846 shows as 0.85.
					abiResultText.setText(String.format("%.2f", abi));
					TextView interpretationText = activity.binding.interpretationText;
					String interpretation = "";
					// The bands are checked in order and cover every real value, so 0.846 lands in
					// the 0.7 to under 0.9 band. A zero brachial value gives Infinity, which lands
					// in the above-1.3 band. 0/0 gives NaN, which matches no band and leaves the
					// text empty.
					if (abi <= 0.4) {
						interpretation = activity.getString(R.string.txt_pad_berat);
					} else if (0.4 < abi && abi < 0.7) {
						interpretation = activity.getString(R.string.txt_pad_sedang);
					} else if (0.7 <= abi && abi < 0.9) {
						interpretation = activity.getString(R.string.txt_pad_ringan);
					} else if (0.9 <= abi && abi <= 1.3) {
						interpretation = activity.getString(R.string.txt_normal);
					} else if (abi > 1.3) {
						interpretation = activity.getString(R.string.txt_arteri_sklerotik);
					}
					interpretationText.setText(interpretation);

					// Leaves the switch, so the snackbar below runs only when either input is
					// empty.
					break;
				}
				Snackbar snackBar = Snackbar.make(activity.binding.contentLayout, activity.getString(R.string.txt_isian_tidak_boleh_kosong), Snackbar.LENGTH_SHORT);
				View snackBarView = snackBar.getView();
				snackBar.setAction(activity.getString(R.string.txt_tutup), new SnackbarDismissListener(snackBar, 0));
				snackBar.setActionTextColor(ContextCompat.getColor(activity.binding.getRoot().getContext(), android.R.color.white));
				snackBarView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color1));
				snackBar.show();

				break;
			}
			case 2: {
				ABICalculatorActivity activity = (ABICalculatorActivity) target;
				activity.binding.ankleInput.setText("");
				activity.binding.brachialInput.setText("");
				// Restores the starting display, in the same two-decimal format as a result.
				activity.binding.abiResultText.setText("0.00");
				activity.binding.interpretationText.setText("-");

				break;
			}
			default: {
				MainActivity activity = (MainActivity) target;
				activity.startActivity(new Intent(activity, ProfileActivity.class));

				break;
			}
		}
	}
}
