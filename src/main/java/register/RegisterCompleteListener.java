/*
 * Handles the result of an account-creation task. A failed task only shows the service's error
 * text. A successful one writes a User record with the given email and display name under
 * users/<uid> in the realtime database, copies both values into the shared Tracker, confirms with
 * a toast, dismisses the dialog and asks the ProfileActivity to redraw. The four fields are fixed
 * at construction, so one listener serves one registration attempt.
 */
package register;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.FirebaseDatabase;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.app.firebase.models.User;
import id.talmenix.dmmdassist.profile.ProfileActivity;

import session.Tracker;

/**
 * On success saves the profile under the new user's id, fills Tracker and closes the dialog; on
 * failure shows the service's message and keeps the dialog open.
 */
public final class RegisterCompleteListener implements OnCompleteListener<AuthResult> {
    public final String email;
    public final String displayName;
    public final Context context;
    public final Dialog dialog;

    public RegisterCompleteListener(String email, String displayName, Context context, Dialog dialog) {
        this.email = email;
        this.displayName = displayName;
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // Only reached on success, where the result carries the newly created user whose id keys
        // the database record.
        String uid = task.getResult().getUser().getUid();
        // The write is started but not awaited, so the toast, dismissal and screen refresh run
        // whether or not it later succeeds.
        FirebaseDatabase.getInstance().getReference("users").child(uid).setValue(new User(email, displayName));
        Tracker.getInstance().setUserName(displayName);
        Tracker.getInstance().setUserEmail(email);
        Toast.makeText(context, context.getString(R.string.txt_pendaftaran_berhasil), Toast.LENGTH_SHORT).show();
        // context must be the ProfileActivity, since it is cast for showUser after the dialog
        // closes.
        dialog.dismiss();
        ((ProfileActivity) context).showUser();
    }
}
