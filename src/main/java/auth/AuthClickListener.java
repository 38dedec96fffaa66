package auth;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.auth.FirebaseAuth;

import authapi.AuthApiRequest;
import authapi.CreateUserRequest;
import authapi.RegisterDialogBinding;
import authapi.SignInRequest;

import binding.LoginDialogBinding;

import callbacks.AuthResultCallback;

import id.talmenix.dmmdassist.R;

import java.util.Objects;

import login.LoginCompleteListener;

import register.RegisterCompleteListener;

/**
 * Serves both the register and login dialogs. The constructor used fixes mode (0 for register, 1
 * for login), and onClick casts binding and owner back to the types that constructor took.
 */
public final class AuthClickListener implements View.OnClickListener {

    public final int mode;
    public final Object binding;
    public final Context context;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onClick(View v) {
        // Any mode other than 0 takes the login branch.
        switch (this.mode) {
            case 0: {
                RegisterDialogBinding binding = (RegisterDialogBinding) this.binding;
                Context ctx = this.context;
                RegisterAuthHolder $this = (RegisterAuthHolder) this.owner;
                Dialog dlg = this.dialog;
                String userName = ((EditText) binding.etEmail).getText().toString();
                String displayName = ((EditText) binding.etName).getText().toString();
                String passWord = ((EditText) binding.etPassword).getText().toString();
                String confirmPassWord = ((EditText) binding.etConfirmPassword).getText().toString();

                CheckBox cbPersetujuan = (CheckBox) binding.cbPersetujuan;

                // Checks run in field order and stop at the first failure, so each click marks at
                // most one field.
                if (TextUtils.isEmpty(userName)) {
                    ((EditText) binding.etEmail).setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (TextUtils.isEmpty(displayName)) {
                    ((EditText) binding.etName).setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (TextUtils.isEmpty(passWord)) {
                    ((EditText) binding.etPassword).setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                if (TextUtils.isEmpty(confirmPassWord)) {
                    ((EditText) binding.etConfirmPassword).setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }
                // Format is tested only once every field is non-empty, so an empty email gets the
                // empty-field error, not the format one.
                if (!Patterns.EMAIL_ADDRESS.matcher(userName).matches()) {
                    ((EditText) binding.etEmail).setError(ctx.getString(R.string.txt_format_email_tidak_benar));
                    return;
                }

                // A mismatch marks both password fields. The agreement box is looked at only after
                // the passwords match.
                if (Objects.equals(passWord, confirmPassWord)) {
                    // An unchecked agreement shows a toast only and sets no field error.
                    if (!cbPersetujuan.isChecked()) {
                        Toast.makeText(ctx, ctx.getString(R.string.txt_anda_perlu_menyetujui_syarat_dan_ketentuan), Toast.LENGTH_SHORT).show();
                    } else {
                        FirebaseAuth firebaseAuth = $this.auth;
                        Objects.requireNonNull(firebaseAuth);
                        // These repeat the emptiness checks above, so they cannot throw here.
                        Preconditions.checkNotEmpty(userName);
                        Preconditions.checkNotEmpty(passWord);

                        AuthApiRequest request = new CreateUserRequest(userName, passWord,
                                        firebaseAuth.i);
                        request.setApp(firebaseAuth.a);
                        request.setCallback(new AuthResultCallback(firebaseAuth));
                        // ctx must be an Activity or the cast throws. Tying the listener to that
                        // activity stops callbacks once it stops.
                        firebaseAuth.e.execute(request)
                                .addOnCompleteListener((Activity) ctx, new RegisterCompleteListener(userName, displayName, ctx, dlg));
                    }
                } else {
                    ((EditText) binding.etPassword).setError(ctx.getString(R.string.txt_password_tidak_sama));
                    ((EditText) binding.etConfirmPassword).setError(ctx.getString(R.string.txt_password_tidak_sama));
                }
                // Mismatch and unchecked-agreement paths reach here without sending any request.
                break;
            }

            default: {
                LoginDialogBinding binding = (LoginDialogBinding) this.binding;
                Context ctx = this.context;
                LoginAuthHolder $this = (LoginAuthHolder) this.owner;
                Dialog dlg = this.dialog;

                String username = ((EditText) binding.etEmail).getText().toString();
                String password = ((EditText) binding.etPassword).getText().toString();

                if (TextUtils.isEmpty(username)) {
                    ((EditText) binding.etEmail).setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }

                if (TextUtils.isEmpty(password)) {
                    ((EditText) binding.etPassword).setError(ctx.getString(R.string.txt_isian_tidak_boleh_kosong));
                    return;
                }

                if (!Patterns.EMAIL_ADDRESS.matcher(username).matches()) {
                    ((EditText) binding.etEmail).setError(ctx.getString(R.string.txt_format_email_tidak_benar));
                    return;
                }

                FirebaseAuth firebaseAuth = $this.auth;
                Objects.requireNonNull(firebaseAuth);

                // Already guaranteed by the TextUtils checks above.
                Preconditions.checkNotEmpty(username);
                Preconditions.checkNotEmpty(password);

                AuthApiRequest request = new SignInRequest(username,
                                password,
                                firebaseAuth.i);
                request.setApp(firebaseAuth.a);
                request.setCallback(new AuthResultCallback(firebaseAuth));
                // Same Activity cast as registration. The dialog goes to LoginCompleteListener and
                // is not closed here.
                firebaseAuth.e.execute(request)
                        .addOnCompleteListener((Activity) ctx, new LoginCompleteListener(ctx, dlg));
                break;
            }
        }
    }

    public AuthClickListener(RegisterDialogBinding binding, Context ctx, RegisterAuthHolder $this, Dialog dlg) {
        this.mode = 0;
        this.binding = binding;
        this.context = ctx;
        this.owner = $this;
        this.dialog = dlg;
    }

    public AuthClickListener(LoginDialogBinding binding, Context ctx, LoginAuthHolder $this, Dialog dlg) {
        this.mode = 1;
        this.binding = binding;
        this.context = ctx;
        this.owner = $this;
        this.dialog = dlg;
    }
}
