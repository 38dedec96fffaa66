/*
 * Handles a button click for either a registration dialog or a login dialog, depending on which
 * constructor built the listener. It reads the dialog's text fields and runs checks in a fixed
 * order; the first failure marks that field with an error and ends the click. Once all checks
 * pass, it builds a create-user or sign-in request from the FirebaseAuth held by the owner object
 * and runs it. The result goes to a completion listener registered against the context, which must
 * therefore be an Activity.
 */
package auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import authapi.AuthApiRequest;
import authapi.CreateUserRequest;
import authapi.SignInRequest;

import binding.LoginDialogBinding;
import binding.RegisterDialogBinding;

import callbacks.AuthResultCallback;

import id.talmenix.dmmdassist.R;

import java.util.Objects;

import login.LoginCompleteListener;

import register.RegisterCompleteListener;

public final class AuthClickListener implements View.OnClickListener {

    /**
     * Registration sets 0 and login sets 1, but any value other than 0 takes the login branch.
     */
    public final int mode;
    /**
     * Typed as Object so one class serves both dialogs; onClick casts binding and owner by mode,
     * so they must match the constructor that set it.
     */
    public final Object binding;
    public final Context context;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            // Registration: needs email, display name, password and confirmation.
            case 0: {
                RegisterDialogBinding binding = (RegisterDialogBinding) this.binding;
                Context ctx = this.context;
                RegisterAuthHolder holder = (RegisterAuthHolder) this.owner;
                Dialog dlg = this.dialog;
                String email = binding.etEmail.getText().toString();
                String displayName = binding.etName.getText().toString();
                String passWord = binding.etPassword.getText().toString();
                String confirmPassWord = binding.etConfirmPassword.getText().toString();

                CheckBox cbPersetujuan = binding.cbPersetujuan;

                // Checks run in this order: empty email, empty name, empty password, empty
                // confirmation, then email format.
                if (TextUtils.isEmpty(email)) {
                    binding.etEmail.setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (TextUtils.isEmpty(displayName)) {
                    binding.etName.setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (TextUtils.isEmpty(passWord)) {
                    binding.etPassword.setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (TextUtils.isEmpty(confirmPassWord)) {
                    binding.etConfirmPassword.setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    binding.etEmail.setError(ctx.getString(R.string.txt_format_email_tidak_benar));
                    return;
                }

                // A mismatch marks both password fields. A match still needs the terms checkbox
                // ticked before any request is sent.
                if (Objects.equals(passWord, confirmPassWord)) {
                    if (!cbPersetujuan.isChecked()) {
                        // An unchecked box only shows a short toast; no field error is set and
                        // nothing is sent.
                        Toast.makeText(ctx, ctx.getString(R.string.txt_anda_perlu_menyetujui_syarat_dan_ketentuan), Toast.LENGTH_SHORT).show();
                    } else {
                        FirebaseAuth firebaseAuth = holder.auth;
                        // Throws if the holder's FirebaseAuth is null. The two checkNotEmpty calls
                        // cannot fail here, because the empty checks above already returned.
                        Objects.requireNonNull(firebaseAuth);
                        Preconditions.checkNotEmpty(email);
                        Preconditions.checkNotEmpty(passWord);

                        // The request takes the auth instance's tenant id, then its app and a
                        // callback wrapping the same instance, all before it is executed.
                        AuthApiRequest request = new CreateUserRequest(email, passWord,
                                        firebaseAuth.tenantId);
                        request.setApp(firebaseAuth.app);
                        request.setCallback(new AuthResultCallback(firebaseAuth));
                        // The cast throws ClassCastException if the context is not an Activity.
                        // The listener also gets the email, display name, context and dialog.
                        firebaseAuth.accounts.execute(request)
                                .addOnCompleteListener((Activity) ctx, new RegisterCompleteListener(email, displayName, ctx, dlg));
                    }
                } else {
                    // Both fields get the same error, so the user sees which pair disagrees.
                    binding.etPassword.setError(ctx.getString(R.string.txt_password_tidak_sama));
                    binding.etConfirmPassword.setError(ctx.getString(R.string.txt_password_tidak_sama));
                }
                break;
            }

            // Login branch, reached for mode 1 or any value other than 0.
            default: {
                LoginDialogBinding binding = (LoginDialogBinding) this.binding;
                Context ctx = this.context;
                LoginAuthHolder holder = (LoginAuthHolder) this.owner;
                Dialog dlg = this.dialog;

                String email = binding.etEmail.getText().toString();
                String password = binding.etPassword.getText().toString();

                // Same order as registration minus the name and confirmation: empty email, empty
                // password, then email format.
                if (TextUtils.isEmpty(email)) {
                    binding.etEmail.setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    binding.etPassword.setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }

                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    binding.etEmail.setError(ctx.getString(R.string.txt_format_email_tidak_benar));
                    return;
                }

                FirebaseAuth firebaseAuth = holder.auth;
                Objects.requireNonNull(firebaseAuth);

                Preconditions.checkNotEmpty(email);
                Preconditions.checkNotEmpty(password);

                // Built like the registration request, but as a sign-in request; there is no
                // checkbox or password-confirmation step.
                AuthApiRequest request = new SignInRequest(email,
                                password,
                                firebaseAuth.tenantId);
                request.setApp(firebaseAuth.app);
                request.setCallback(new AuthResultCallback(firebaseAuth));
                firebaseAuth.accounts.execute(request)
                        .addOnCompleteListener((Activity) ctx, new LoginCompleteListener(ctx, dlg));
                break;
            }
        }
    }

    /**
     * Sets mode 0, so onClick treats binding and owner as the registration types.
     */
    public AuthClickListener(RegisterDialogBinding binding, Context ctx, RegisterAuthHolder holder, Dialog dlg) {
        this.mode = 0;
        this.binding = binding;
        this.context = ctx;
        this.owner = holder;
        this.dialog = dlg;
    }

    /**
     * Sets mode 1, so onClick casts binding and owner to the login types.
     */
    public AuthClickListener(LoginDialogBinding binding, Context ctx, LoginAuthHolder holder, Dialog dlg) {
        this.mode = 1;
        this.binding = binding;
        this.context = ctx;
        this.owner = holder;
        this.dialog = dlg;
    }
}
