/*
 * Bundles the log-in dialog's root layout, action button and email and password fields into final
 * fields; the caller finds each view and passes it in, and nothing here looks anything up.
 */
package binding;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of dialog_masuk, looked up by ProfileDialogListener.
 */
public final class LoginDialogBinding {
    public final LinearLayout root;
    public final TextView button;
    public final EditText etEmail;
    public final EditText etPassword;

    public LoginDialogBinding(LinearLayout root, TextView button, EditText etEmail, EditText etPassword) {
        this.root = root;
        this.button = button;
        this.etEmail = etEmail;
        this.etPassword = etPassword;
    }
}
