/*
 * Handles a click on one of the profile screen's actions, chosen by the position given at
 * construction. Positions 0 and 1 inflate a registration or login layout into a fresh untitled
 * dialog with a transparent window. They bind its views by id and hand the binding, a new auth
 * holder, the activity and the dialog to an AuthClickListener on the submit button. Position 2
 * signs out through the activity's FirebaseAuth, resets the session Tracker's user name and email,
 * shows a toast and finishes the activity; any other position just finishes it. A missing view in
 * either layout ends the click with a NullPointerException naming that view.
 */
package app.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import auth.AuthClickListener;
import auth.LoginAuthHolder;
import auth.RegisterAuthHolder;

import binding.RegisterDialogBinding;

import checks.NullChecks;

import com.google.firebase.auth.FirebaseAuth;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.profile.ProfileActivity;

import session.Tracker;

import binding.LoginDialogBinding;

import androidx.viewbinding.ViewBindings;

public final class ProfileDialogListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 registers, 1 logs in, 2 signs out, and any other value
     * closes the activity.
     */
    public final int position;
    public final ProfileActivity activity;

    public ProfileDialogListener(ProfileActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every case ends in return or throw, so no case falls through into the next.
        switch (this.position) {
            case 0: {
                NullChecks.requireParameter(activity, "activity");

                // A new holder and dialog are made on each click, so nothing from an earlier
                // dialog carries over.
                RegisterAuthHolder holder = new RegisterAuthHolder();
                final Dialog dialog = new Dialog(activity);
                // The layout is inflated with no parent and is not attached; the dialog becomes
                // its parent at setContentView below.
                View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_daftar, null, false);
                // i10 holds the id being looked up, so when a lookup fails the throw below names
                // the view that was missing.
                int i10 = R.id.btn_daftar;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
                if (textView != null) {
                    i10 = R.id.cb_persetujuan;
                    CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(inflate, i10);
                    if (checkBox != null) {
                        i10 = R.id.et_email;
                        EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i10);
                        if (editText != null) {
                            i10 = R.id.et_konfirmasi_password;
                            EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, i10);
                            if (editText2 != null) {
                                i10 = R.id.et_nama_lengkap;
                                EditText editText3 = (EditText) ViewBindings.findChildViewById(inflate, i10);
                                if (editText3 != null) {
                                    i10 = R.id.et_password;
                                    EditText editText4 = (EditText) ViewBindings.findChildViewById(inflate, i10);
                                    if (editText4 != null) {
                                        RegisterDialogBinding registerBinding = new RegisterDialogBinding(
                                                (LinearLayout) inflate, textView, checkBox, editText, editText2, editText3, editText4
                                        );

                                        // FEATURE_NO_TITLE must be requested before
                                        // setContentView, or Android throws.
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        Window window = dialog.getWindow();
                                        if (window != null) {
                                            // A transparent background lets only the inflated
                                            // layout's own background show.
                                            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                        }
                                        // The root is cast to LinearLayout here and in the
                                        // binding, so the layout's root must be a LinearLayout or
                                        // a ClassCastException follows.
                                        dialog.setContentView((LinearLayout) inflate);
                                        // Only the btn_daftar view gets a listener here; the other
                                        // bound views reach it inside registerBinding.
                                        textView.setOnClickListener(new AuthClickListener(registerBinding, activity, holder, dialog));
                                        dialog.show();
                                        return;
                                    }
                                } else {
                                    i10 = R.id.et_nama_lengkap;
                                }
                            } else {
                                i10 = R.id.et_konfirmasi_password;
                            }
                        }
                    } else {
                        i10 = R.id.cb_persetujuan;
                    }
                } else {
                    i10 = R.id.btn_daftar;
                }



                // Reached only when a lookup returned null. For example, if et_email is absent
                // from dialog_daftar, i10 is still R.id.et_email and the message carries that
                // resource's full name.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));




            }
            case 1: {
                NullChecks.requireParameter(activity, "activity");

                LoginAuthHolder holder = new LoginAuthHolder();
                final Dialog dialog = new Dialog(activity);
                View inflate = dialog.getLayoutInflater().inflate(R.layout.dialog_masuk, null, false);
                // Same id tracking as the register branch, over the three views of dialog_masuk.
                int i10 = R.id.btn_masuk;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i10);
                if (textView != null) {
                    i10 = R.id.et_email;
                    EditText editText = (EditText) ViewBindings.findChildViewById(inflate, i10);
                    if (editText != null) {
                        i10 = R.id.et_password;
                        EditText editText2 = (EditText) ViewBindings.findChildViewById(inflate, i10);
                        if (editText2 != null) {
                            // The dialog below is filled and wired through the binding's root and
                            // button fields rather than through the local views.
                            LoginDialogBinding loginBinding = new LoginDialogBinding((LinearLayout) inflate, textView, editText, editText2);


                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            Window window = dialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }

                            dialog.setContentView(loginBinding.root);
                            loginBinding.button.setOnClickListener(new AuthClickListener(loginBinding, activity, holder, dialog));
                            dialog.show();
                            return;
                        }
                    }
                }

                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i10)));
            }
            case 2: {
                NullChecks.requireParameter(activity, "activity");
                // auth is read straight from the activity's field, so it can be null if the
                // activity has not set it yet.
                FirebaseAuth firebaseAuth = activity.auth;


                // throwUninitialized throws; throw null ends this path
                // regardless, so firebaseAuth is non-null below.
                if (firebaseAuth == null) {
                    NullChecks.throwUninitialized("auth");
                    throw null;
                }
                // Signing out comes first; then both Tracker fields are overwritten with "-".
                firebaseAuth.signOut();
                Tracker.getInstance().setUserName("-");
                Tracker.getInstance().setUserEmail("-");
                // The toast is shown before finish, so it appears as the activity closes.
                Toast.makeText(activity, activity.getString(R.string.txt_anda_berhasil_keluar), Toast.LENGTH_SHORT).show();
                activity.finish();
                return;

            }
            default:
                // Unknown positions only check the activity and close it; no dialog opens and no
                // sign-out happens.
                NullChecks.requireParameter(activity, "activity");
                activity.finish();
        }
    }
}
