/*
 * Click handler that dismisses the snackbar it was built with; the ABI calculator's empty-field
 * warning uses it, with type 0, as the snackbar's action.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarDismissListener implements View.OnClickListener {

	public final Snackbar snackBar;
	/**
	 * This only picks a switch case, so any int, even one outside 0 to 4, ends in dismiss.
	 */
	public final int type;

	public SnackbarDismissListener(final Snackbar snackBar, final int type) {
		this.type = type;
		this.snackBar = snackBar;
	}

	@Override
	public final void onClick(final View view) {
		// Each type belongs to one calculator screen; all of them just close the snackbar.
		switch (type) {
			case 0:
				snackBar.dismiss();

				break;
			case 1:
				snackBar.dismiss();

				break;
			case 2:
				snackBar.dismiss();

				break;
			case 3:
				snackBar.dismiss();

				break;
			case 4:
				snackBar.dismiss();

				break;
			default:
				snackBar.dismiss();

				break;
		}
	}
}
