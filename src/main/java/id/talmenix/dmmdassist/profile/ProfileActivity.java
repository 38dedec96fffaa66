/*
 * Sets up the profile screen, gives each of four buttons a ProfileDialogListener with its own
 * action code, then fills the user labels from Tracker. showUser is public because
 * LoginCompleteListener calls it after a successful log-in, to refresh the labels with what it has
 * just stored in Tracker.
 */
package id.talmenix.dmmdassist.profile;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.ProfileDialogListener;

import com.google.firebase.auth.FirebaseAuth;

import id.talmenix.dmmdassist.R;

import session.Tracker;

/**
 * The signed-in user's name and email, with register, log-in, sign-out and back.
 */
public class ProfileActivity extends AppCompatActivity {
    /**
     * Assigned in onCreate from FirebaseAuth.getInstance; null before that.
     */
    public FirebaseAuth auth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        auth = FirebaseAuth.getInstance();
        // Codes 0 to 3 go to register, log-in, sign-out and back, in that order.
        findViewById(R.id.btn_register).setOnClickListener(new ProfileDialogListener(this, 0));
        findViewById(R.id.btn_login).setOnClickListener(new ProfileDialogListener(this, 1));
        findViewById(R.id.btn_sign_out).setOnClickListener(new ProfileDialogListener(this, 2));
        findViewById(R.id.btn_back).setOnClickListener(new ProfileDialogListener(this, 3));
        // Runs after setContentView, so both labels exist; before any log-in they show whatever
        // Tracker currently holds.
        showUser();
    }

    /**
     * Shows the name and email that Tracker holds.
     */
    public void showUser() {
        ((TextView) findViewById(R.id.tv_user_name)).setText(Tracker.getInstance().getUserName());
        ((TextView) findViewById(R.id.tv_user_email)).setText(Tracker.getInstance().getUserEmail());
    }
}
