/*
 * Finishes a log-in in two steps. When the sign-in task succeeds, it reads the user's record under
 * users/<uid> in the Realtime Database. When that read completes, it stores the name and email in
 * Tracker, closes the dialog and refreshes the profile screen. The context is cast to Activity for
 * the read's listener and to ProfileActivity at the end, so it must be a ProfileActivity.
 */
package login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;

import id.talmenix.dmmdassist.R;
import id.talmenix.dmmdassist.app.firebase.models.User;
import id.talmenix.dmmdassist.profile.ProfileActivity;

import session.Tracker;

/**
 * On success reads the user's saved profile into Tracker and closes the dialog; on failure shows
 * the service's message and keeps the dialog open.
 */
public final class LoginCompleteListener implements OnCompleteListener<AuthResult> {
    public final Context context;
    public final Dialog dialog;

    public LoginCompleteListener(Context context, Dialog dialog) {
        this.context = context;
        this.dialog = dialog;
    }

    @Override
    public void onComplete(Task<AuthResult> task) {
        if (!task.isSuccessful()) {
            // Returning here leaves the dialog open, so the user can try again.
            Toast.makeText(context, task.getException().getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        String uid = task.getResult().getUser().getUid();
        // get reads the node once instead of subscribing; passing the activity scopes the listener
        // to it, so the listener is removed when the activity stops.
        FirebaseDatabase.getInstance().getReference("users").child(uid).get()
                .addOnCompleteListener((Activity) context, (Task<DataSnapshot> read) -> {
                    // getValue maps the snapshot's children onto User's fields.
                    User user = read.getResult().getValue(User.class);
                    Tracker.getInstance().setUserName(user.getName());
                    Tracker.getInstance().setUserEmail(user.getEmail());
                    Toast.makeText(context, context.getString(R.string.txt_berhasil_masuk), Toast.LENGTH_SHORT).show();
                    // Tracker is updated before showUser runs, because showUser reads the name and
                    // email back from Tracker.
                    dialog.dismiss();
                    ((ProfileActivity) context).showUser();
                });
    }
}
