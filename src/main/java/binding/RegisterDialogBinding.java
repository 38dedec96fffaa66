/*
 * Bundles the registration dialog's views into final fields that the constructor sets once; no
 * view lookup happens here.
 */
package binding;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Views of dialog_daftar, looked up by ProfileDialogListener.
 */
public final class RegisterDialogBinding {
    public final LinearLayout root;
    public final TextView button;
    public final CheckBox cbPersetujuan;
    public final EditText etEmail;
    public final EditText etConfirmPassword;
    public final EditText etName;
    public final EditText etPassword;

    /**
     * Three EditText parameters sit between the checkbox and etPassword, in the order email,
     * confirm-password, name. Swapping two of them still compiles but binds the wrong field, so
     * callers must keep this order.
     */
    public RegisterDialogBinding(LinearLayout root, TextView button, CheckBox cbPersetujuan, EditText etEmail,
                                 EditText etConfirmPassword, EditText etName, EditText etPassword) {
        this.root = root;
        this.button = button;
        this.cbPersetujuan = cbPersetujuan;
        this.etEmail = etEmail;
        this.etConfirmPassword = etConfirmPassword;
        this.etName = etName;
        this.etPassword = etPassword;
    }
}
